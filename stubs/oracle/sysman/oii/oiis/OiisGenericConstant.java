/* Stand-in for the installer host, which loads this component: written from what the component calls. */
package oracle.sysman.oii.oiis;

public class OiisGenericConstant
{
    public OiisGenericConstant(String name)
    {
    }
}
