/* Plays the installer host's part: loads the component, shows its calculated variables and runs install phase 1. */
import Patches.oracle.cartridges.ordcom.v9_2_0_7_0.CompActions;
import Patches.oracle.cartridges.ordcom.v9_2_0_7_0.CompContext;
import Patches.oracle.cartridges.ordcom.v9_2_0_7_0.CompInstallPhase1;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiii.OiiiCompInstallID;

public class InstallerHostExample
{
    public static void main(String[] args)
        throws Exception
    {
        // With fewer than two arguments it prints the usage and exits with status 2 before
        // anything is built. args[0] is taken as ORACLE_HOME and args[1] as the stage folder.
        if(args.length < 2)
        {
            System.err.println("usage: java -cp target/classes InstallerHostExample ORACLE_HOME STAGE_FOLDER");
            System.exit(2);
        }
        CompContext compContext = new CompContext();
        compContext.init(new OiiiCompInstallID(), new OiicPullSession(args[1]));
        // ORACLE_HOME is set before the loop because the printed paths are calculated under it.
        compContext.getVariable("ORACLE_HOME").setValue(args[0]);
        String[] names = {"IM_SHLIB", "MD", "MDSYS_PASSWORD", "VIR_SHLIB", "s_destOrdlib", "s_operatingSystem", "s_sourceOrdlib"};
        for(int i = 0; i < names.length; i++)
            System.out.println(names[i] + " = " + compContext.getCalculatedValueObject(names[i]));
        // Phase 1 runs last, with CompActions over the same context, so its file steps write under
        // the ORACLE_HOME set above.
        new CompInstallPhase1(compContext, new CompActions(compContext)).stateChangeActions();
    }
}
