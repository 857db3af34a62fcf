/* Stand-in for the installer host, which loads this component: written from what the component calls. */
package oracle.sysman.oii.oiii;

import java.util.Vector;

public class OiiiLibraryID
{
    private String m_name;

    public OiiiLibraryID(String name, OiiiVersion version, Vector platforms, OiiiVersion minVersion)
    {
        m_name = name;
    }

    public String getName()
    {
        return m_name;
    }
}
