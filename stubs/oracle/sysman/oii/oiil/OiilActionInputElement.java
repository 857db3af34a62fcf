/* Stand-in for the installer host, which loads this component: written from what the component calls. */
package oracle.sysman.oii.oiil;

/** One named input of an action; varForm is the %name% form that the value was read from. */
public class OiilActionInputElement
{
    private String m_name;
    private String m_value;

    public OiilActionInputElement(String name)
    {
        this(name, null);
    }

    public OiilActionInputElement(String name, String value)
    {
        this(name, value, false, null);
    }

    public OiilActionInputElement(String name, String value, boolean secure, String varForm)
    {
        m_name = name;
        m_value = value;
    }

    public String getName()
    {
        return m_name;
    }

    public String getValue()
    {
        return m_value;
    }
}
