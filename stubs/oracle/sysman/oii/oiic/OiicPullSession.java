/* Stand-in for the installer host, which loads this component: written from what the component calls. */
package oracle.sysman.oii.oiic;

/** The session that the component's file groups are copied from: groups lie in the stage folder. */
public class OiicPullSession
{
    private String m_stageFolder;

    public OiicPullSession(String stageFolder)
    {
        m_stageFolder = stageFolder;
    }

    public String getStageFolder()
    {
        return m_stageFolder;
    }
}
