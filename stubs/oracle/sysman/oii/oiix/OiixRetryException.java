/* Stand-in for the installer host, which loads this component: written from what the component calls. */
package oracle.sysman.oii.oiix;

public class OiixRetryException extends Exception
{
    public OiixRetryException(String message)
    {
        super(message);
    }
}
