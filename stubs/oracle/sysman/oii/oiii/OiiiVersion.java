/* Stand-in for the installer host, which loads this component: written from what the component calls. */
package oracle.sysman.oii.oiii;

public class OiiiVersion
{
    public OiiiVersion(String version)
    {
    }
}
