/* Stand-in for the installer host, which loads this component: written from what the component calls. */
package oracle.sysman.oii.oiis;

public class OiisPatchContext extends OiisCompContext
{
    public OiisPatchContext(int first, int second, int third)
    {
    }
}
