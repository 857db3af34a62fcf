/* Stand-in for the installer host, which loads this component: written from what the component calls. */
package oracle.sysman.oii.oiis;

import java.util.HashMap;

/** The component's constants: one handle per name. */
public class OiisCompConstants
{
    private HashMap m_constants = new HashMap();

    public OiisGenericConstant getConstant(String name)
    {
        if(!m_constants.containsKey(name))
            m_constants.put(name, new OiisGenericConstant(name));
        return (OiisGenericConstant)m_constants.get(name);
    }
}
