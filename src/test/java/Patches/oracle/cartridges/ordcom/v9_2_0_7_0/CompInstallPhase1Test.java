/*
 * Runs install phase 1 against a temporary Oracle home and checks its file steps: copying the
 * staged group, filling the ordlib template and removing the template. Each call of phase1 builds
 * a fresh context with CompActions over it, so the step counter that doAction prints starts again
 * at 1 on every run.
 */
package Patches.oracle.cartridges.ordcom.v9_2_0_7_0;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiil.OiilActionException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CompInstallPhase1Test
{
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * A relative stage path such as stage is resolved against the working directory when groups
     * are copied.
     */
    private CompInstallPhase1 phase1(File oracleHome, String stage) throws Exception
    {
        CompContext context = new CompContext();
        context.init(new OiiiCompInstallID(), new OiicPullSession(stage));
        context.getVariable("ORACLE_HOME").setValue(oracleHome.getPath());
        return new CompInstallPhase1(context, new CompActions(context));
    }

    @Test
    public void phase1InstantiatesOrdlibFromTheStagedTemplate() throws Exception
    {
        File oracleHome = temp.newFolder("oh");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // System.out is swapped to capture the progress lines that doAction prints, and it is
        // restored in finally so that a failing run does not leave it redirected.
        System.setOut(new PrintStream(out, true));
        try
        {
            phase1(oracleHome, "stage").stateChangeActions();
        }
        finally
        {
            System.setOut(stdout);
        }
        // The flow count is expected to be 3, and removeFile must have been reached as its last
        // step.
        assertTrue(out.toString().contains("phase 1 step 3 of 3: removeFile"));
        String ordlib = new String(Files.readAllBytes(new File(oracleHome, "ord/admin/ordlib.sql").toPath()), "UTF-8");
        // Each %NAME% is replaced by the variable's value and an unset one is left as it is, so
        // the missing % checked below means every placeholder got a value.
        assertTrue(ordlib.contains("'" + oracleHome + "/lib/libordim9.so'"));
        assertTrue(ordlib.contains("'" + oracleHome + "/lib/libordvir9.so'"));
        assertTrue(ordlib.contains("CONNECT md/mdsys"));
        assertFalse(ordlib.contains("%"));
        // removeFile has deleted the template copied in from the stage.
        assertFalse(new File(oracleHome, "ord/admin/ordlib0.sql").exists());
    }

    @Test
    public void aMissingGroupStopsThePhaseAndAMissingTemplateIsPassedOver() throws Exception
    {
        File oracleHome = temp.newFolder("oh");
        File stage = temp.newFolder("stage");
        try
        {
            // With an empty stage folder the group is missing, so copyGroup fails with
            // FileNotFoundException, and doAction ends in OiilActionException because no handler
            // lets the phase continue past it.
            phase1(oracleHome, stage.getPath()).stateChangeActions();
            fail("copyGroup of a missing group must stop phase 1");
        }
        catch(OiilActionException expected)
        {
        }
        // An empty script/ord in the stage lets copyGroup succeed and leave an ord directory. The
        // missing template is passed over, so no ordlib.sql is written and the run still ends
        // normally.
        assertTrue(new File(stage, "script/ord").mkdirs());
        phase1(oracleHome, stage.getPath()).stateChangeActions();
        assertTrue(new File(oracleHome, "ord").isDirectory());
        assertFalse(new File(oracleHome, "ord/admin/ordlib.sql").exists());
    }
}
