/* Stand-in for the installer host, which loads this component: written from what the component calls. */
package oracle.sysman.oii.oiis;

public class OiisDialogLoadingException extends Exception
{
    public OiisDialogLoadingException(String message)
    {
        super(message);
    }
}
