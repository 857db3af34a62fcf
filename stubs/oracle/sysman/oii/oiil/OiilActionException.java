/* Stand-in for the installer host, which loads this component: written from what the component calls. */
package oracle.sysman.oii.oiil;

public class OiilActionException extends Exception
{
    public OiilActionException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
