/* Stand-in for the installer host, which loads this component: written from what the component calls. */
package oracle.sysman.oii.oiis;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiix.OiixRetryException;

/**
 * A named variable of a component's context. Until a value is set, every read asks the context to
 * calculate it afresh.
 */
public class OiisVariable
{
    private String m_name;
    private OiisCompContext m_context;
    private Object m_value;

    public OiisVariable(String name, OiisCompContext context)
    {
        m_name = name;
        m_context = context;
    }

    public Object getValue()
        throws OiifbCancelException, OiisVarSettingException
    {
        if(m_value != null)
            return m_value;
        try
        {
            return m_context.getCalculatedValueObject(m_name);
        }
        catch(OiixRetryException e)
        {
            throw new OiisVarSettingException(m_name + ": " + e.getMessage());
        }
    }

    /** The context validates the value first; a value it refuses is not kept. */
    public void setValue(Object value)
        throws OiisVarSettingException, OiifbCancelException, OiixRetryException
    {
        m_context.validate(m_name, value);
        m_value = value;
    }
}
