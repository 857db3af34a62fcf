/*
 * Checks the values that a loaded component context calculates for its variables when ORACLE_HOME
 * is /u01/oh, and how the shared-library paths follow the operating-system variable. loadComponent
 * builds a fresh context before each test, so a value set in one test does not carry into the
 * other.
 */
package Patches.oracle.cartridges.ordcom.v9_2_0_7_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import org.junit.Before;
import org.junit.Test;

public class CompContextTest
{
    private CompContext context;

    @Before
    public void loadComponent() throws Exception
    {
        context = new CompContext();
        context.init(new OiiiCompInstallID(), new OiicPullSession("stage"));
        context.getVariable("ORACLE_HOME").setValue("/u01/oh");
    }

    @Test
    public void loadedComponentCalculatesItsVariablesOnThisMachine() throws Exception
    {
        assertEquals(-1, context.getNextDialog("any"));
        assertEquals(-1, context.getNextCondition("any"));
        assertEquals(-1, context.getWCCNext("any"));
        // Linux is expected only because the test's machine reports that OS name; elsewhere this
        // and the .so paths below would differ.
        assertEquals("Linux", context.getVariable("s_operatingSystem").getValue());
        assertEquals("/u01/oh/lib/libordim9.so", context.getVariable("IM_SHLIB").getValue());
        assertEquals("/u01/oh/lib/libordvir9.so", context.getCalculatedValueObject("VIR_SHLIB"));
        assertEquals("/u01/oh/ord/admin/ordlib0.sql", context.getVariable("s_sourceOrdlib").getValue());
        assertEquals("/u01/oh/ord/admin/ordlib.sql", context.getCalculatedValueObject("s_destOrdlib"));
        assertEquals("md", context.getVariable("MD").getValue());
        assertEquals("mdsys", context.getCalculatedValueObject("MDSYS_PASSWORD"));
        // Setting ORACLE_HOME gives it no calculated value: getCalculatedValueObject is still null
        // for it, while getVariable hands back the set value.
        assertNull(context.getCalculatedValueObject("ORACLE_HOME"));
        // An empty string counts as a set value, so getValue returns it instead of recalculating
        // mdsys; a variable recalculates only while its value is null.
        context.getVariable("MDSYS_PASSWORD").setValue("");
        assertEquals("", context.getVariable("MDSYS_PASSWORD").getValue());
    }

    @Test
    public void sharedLibraryPathsFollowThePlatform() throws Exception
    {
        // A later s_operatingSystem value changes the following calculations: nt_x86 gives bin
        // paths joined with backslashes and ending in .dll, and HP_UX gives lib paths ending in
        // .sl, still under the unchanged /u01/oh.
        context.getVariable("s_operatingSystem").setValue("nt_x86");
        assertEquals("/u01/oh\\bin\\oraordim9.dll", context.getCalculatedValueObject("IM_SHLIB"));
        assertEquals("/u01/oh\\bin\\oraordvir9.dll", context.getCalculatedValueObject("VIR_SHLIB"));
        context.getVariable("s_operatingSystem").setValue("HP_UX");
        assertEquals("/u01/oh/lib/libordim9.sl", context.getCalculatedValueObject("IM_SHLIB"));
        assertEquals("/u01/oh/lib/libordvir9.sl", context.getCalculatedValueObject("VIR_SHLIB"));
    }
}
