/* Stand-in for the installer host, which loads this component: written from what the component calls. */
package oracle.sysman.oii.oiil;

/** Handles the exception whose class has this simple name, as the user may choose: retry or continue. */
public class OiilExceptionDlg extends OiilExceptionHandler
{
    private String m_name;
    private boolean m_continue;

    public OiilExceptionDlg(String name, Object message)
    {
        m_name = name;
    }

    public String getName()
    {
        return m_name;
    }

    public void setRetry(boolean retry)
    {
    }

    public void setContinue(boolean cont)
    {
        m_continue = cont;
    }

    public boolean isContinue()
    {
        return m_continue;
    }
}
