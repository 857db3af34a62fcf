/* Stand-in for the installer host, which loads this component: written from what the component calls. */
package oracle.sysman.oii.oiis;

public class OiisPreRequisiteVar extends OiisVariable
{
    public OiisPreRequisiteVar(String name, OiisCompContext context)
    {
        super(name, context);
    }
}
