/* Stand-in for the installer host, which loads this component: written from what the component calls. */
package oracle.sysman.oii.oiix;

import java.io.File;

public class OiixFunctionOps
{
    public static boolean strEqualsIgnoreCase(String first, String second)
    {
        return first == null ? second == null : first.equalsIgnoreCase(second);
    }

    /** Turns both kinds of slash into this machine's separator. */
    public static String pathify(String path)
    {
        return path.replace('/', File.separatorChar).replace('\\', File.separatorChar);
    }
}
