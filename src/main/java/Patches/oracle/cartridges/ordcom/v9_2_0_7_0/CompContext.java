/*
 * Supplies calculated default values for one component's install variables, plus the context hooks
 * used during a patch install. `init` binds the shared variable handles and description constants
 * by name, then sets the phase-1 action count. `getCalculatedValueObject` resolves a variable name
 * by dispatching to one per-variable method. The shared-library and SQL-file defaults are built
 * from `ORACLE_HOME`, and the shared-library ones also depend on `s_operatingSystem`, which comes
 * from a query library call, so those variables must already hold values. The navigation and
 * dialog hooks either return -1 or do nothing.
 */
package Patches.oracle.cartridges.ordcom.v9_2_0_7_0;

import java.util.Vector;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbCondWizOperation;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiLibraryID;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiil.OiilExceptionHandler;
import oracle.sysman.oii.oiis.OiisCompConstants;
import oracle.sysman.oii.oiis.OiisCompContext;
import oracle.sysman.oii.oiis.OiisDialogLoadingException;
import oracle.sysman.oii.oiis.OiisGenericConstant;
import oracle.sysman.oii.oiis.OiisPatchContext;
import oracle.sysman.oii.oiis.OiisPreRequisiteVar;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixRetryException;

public class CompContext extends OiisPatchContext
{

    /**
     * Set to this object in the constructor, so every lookup made through it reads this context's
     * own variable set.
     */
    private OiisCompContext m_oCompContext;
    /**
     * Holds the library id built by the most recent `getCalculatedValueObject_s_operatingSystem`
     * call; each call replaces it.
     */
    private OiiiLibraryID libID;
    /**
     * Description constants, filled by name in `initConstants`; they stay null until `init` has
     * run.
     */
    private OiisGenericConstant IM_SHLIB_DESC;
    private OiisGenericConstant MDSYS_PASSWORD_DESC;
    private OiisGenericConstant MD_DESC;
    private OiisGenericConstant VIR_SHLIB_DESC;
    private OiisGenericConstant s_destOrdlib_DESC;
    private OiisGenericConstant s_operatingSystem_DESC;
    private OiisGenericConstant s_sourceOrdlib_DESC;
    /**
     * Variable handles bound by name in `initVariables`; `PRE_REQUISITE` is also replaced by
     * `setPreRequisite`.
     */
    private OiisVariable CLUSTER_NODES;
    private OiisVariable IM_SHLIB;
    private OiisVariable INVENTORY_LOCATION;
    private OiisVariable LOG_LOCATION;
    private OiisVariable MD;
    private OiisVariable MDSYS_PASSWORD;
    private OiisVariable ORACLE_HOME;
    private OiisVariable ORACLE_HOME_FOLDER;
    private OiisVariable ORACLE_HOME_KEY;
    private OiisVariable ORACLE_HOME_NAME;
    private OiisVariable ORACLE_HOME_SERVICE;
    private OiisVariable OUI_HOSTNAME;
    private OiisVariable PRE_REQUISITE;
    private OiisVariable PROD_HOME;
    private OiisVariable SELECTED_LANGUAGES;
    private OiisVariable USE_OLD_INSTALL_PREREQS;
    private OiisVariable VIR_SHLIB;
    private OiisVariable s_destOrdlib;
    private OiisVariable s_operatingSystem;
    private OiisVariable s_sourceOrdlib;

    public CompContext()
    {
        super(20, 0, 9);
        // Aliasing this lets the calculation methods use the same `m_oCompContext.getVariable`
        // calls as classes that are handed a context from outside.
        m_oCompContext = this;
        libID = null;
    }

    public void addChainElement(OiifbCondWizOperation operation)
    {
        super.addChainElement(operation);
    }

    public void doCalculation(String name)
        throws OiifbCancelException, OiisVarSettingException
    {
    }

    /**
     * Name matching is exact and case-sensitive, and covers only the seven component variables.
     * Any other name, including `ORACLE_HOME`, yields null, and a null name throws
     * NullPointerException.
     */
    public Object getCalculatedValueObject(String name)
        throws OiisVarSettingException, OiifbCancelException, OiixRetryException
    {
        if(name.equals("IM_SHLIB"))
            return getCalculatedValueObject_IM_SHLIB();
        if(name.equals("MD"))
            return getCalculatedValueObject_MD();
        if(name.equals("MDSYS_PASSWORD"))
            return getCalculatedValueObject_MDSYS_PASSWORD();
        if(name.equals("VIR_SHLIB"))
            return getCalculatedValueObject_VIR_SHLIB();
        if(name.equals("s_destOrdlib"))
            return getCalculatedValueObject_s_destOrdlib();
        if(name.equals("s_operatingSystem"))
            return getCalculatedValueObject_s_operatingSystem();
        if(name.equals("s_sourceOrdlib"))
            return getCalculatedValueObject_s_sourceOrdlib();
        else
            return null;
    }

    /**
     * Picks the library file from the OS name, compared case-insensitively: `NT_X86` gives a
     * backslash `\bin\...dll` path, `HP_UX` gives `/lib/...sl`, and any other value gives
     * `/lib/...so`. For example, `ORACLE_HOME` "/u01/home" with OS "Linux" yields
     * "/u01/home/lib/libordim9.so". The separators are written literally and the result is not
     * passed through `pathify`.
     */
    public Object getCalculatedValueObject_IM_SHLIB()
        throws OiifbCancelException, OiisVarSettingException, OiixRetryException
    {
        OiisVariable operatingSystem = m_oCompContext.getVariable("s_operatingSystem");
        OiisVariable oracleHome = m_oCompContext.getVariable("ORACLE_HOME");
        if(OiixFunctionOps.strEqualsIgnoreCase((String)operatingSystem.getValue(), "NT_X86"))
            return (String)oracleHome.getValue() + "\\bin\\oraordim9.dll";
        if(OiixFunctionOps.strEqualsIgnoreCase((String)operatingSystem.getValue(), "HP_UX"))
            return (String)oracleHome.getValue() + "/lib/libordim9.sl";
        else
            return (String)oracleHome.getValue() + "/lib/libordim9.so";
    }

    /**
     * Fixed default with no dependence on other variables.
     */
    public Object getCalculatedValueObject_MD()
        throws OiifbCancelException, OiisVarSettingException, OiixRetryException
    {
        return "md";
    }

    /**
     * Returns a fixed literal as the default.
     */
    public Object getCalculatedValueObject_MDSYS_PASSWORD()
        throws OiifbCancelException, OiisVarSettingException, OiixRetryException
    {
        return "mdsys";
    }

    /**
     * Same three-way OS choice as `getCalculatedValueObject_IM_SHLIB`, but for the libordvir9 file
     * name, so both defaults change together when `s_operatingSystem` changes.
     */
    public Object getCalculatedValueObject_VIR_SHLIB()
        throws OiifbCancelException, OiisVarSettingException, OiixRetryException
    {
        OiisVariable operatingSystem = m_oCompContext.getVariable("s_operatingSystem");
        OiisVariable oracleHome = m_oCompContext.getVariable("ORACLE_HOME");
        if(OiixFunctionOps.strEqualsIgnoreCase((String)operatingSystem.getValue(), "NT_X86"))
            return (String)oracleHome.getValue() + "\\bin\\oraordvir9.dll";
        if(OiixFunctionOps.strEqualsIgnoreCase((String)operatingSystem.getValue(), "HP_UX"))
            return (String)oracleHome.getValue() + "/lib/libordvir9.sl";
        else
            return (String)oracleHome.getValue() + "/lib/libordvir9.so";
    }

    /**
     * Unlike the shared-library defaults, this one does not branch on the OS. It builds a
     * forward-slash path and hands it to `OiixFunctionOps.pathify`. `CompInstallPhase1` uses it as
     * the instantiate destination.
     */
    public Object getCalculatedValueObject_s_destOrdlib()
        throws OiifbCancelException, OiisVarSettingException, OiixRetryException
    {
        OiisVariable oracleHome = m_oCompContext.getVariable("ORACLE_HOME");
        return OiixFunctionOps.pathify((String)oracleHome.getValue() + "/ord/admin/ordlib.sql");
    }

    /**
     * Resolves the OS name by running the `getOSName` query of the `generalQueries` library rather
     * than reading a variable. If the query returns "Unknown", that value matches neither `NT_X86`
     * nor `HP_UX`, so the `IM_SHLIB` and `VIR_SHLIB` defaults fall into their `.so` branch.
     */
    public Object getCalculatedValueObject_s_operatingSystem()
        throws OiifbCancelException, OiisVarSettingException, OiixRetryException
    {
        // Platform ids the query library is registered for
        Vector platforms = new Vector(27);
        platforms.addElement(new Integer(912));
        platforms.addElement(new Integer(208));
        platforms.addElement(new Integer(615));
        platforms.addElement(new Integer(50));
        platforms.addElement(new Integer(453));
        platforms.addElement(new Integer(601));
        platforms.addElement(new Integer(173));
        platforms.addElement(new Integer(467));
        platforms.addElement(new Integer(295));
        platforms.addElement(new Integer(87));
        platforms.addElement(new Integer(610));
        platforms.addElement(new Integer(198));
        platforms.addElement(new Integer(918));
        platforms.addElement(new Integer(913));
        platforms.addElement(new Integer(162));
        platforms.addElement(new Integer(2));
        platforms.addElement(new Integer(46));
        platforms.addElement(new Integer(211));
        platforms.addElement(new Integer(197));
        platforms.addElement(new Integer(110));
        platforms.addElement(new Integer(30));
        platforms.addElement(new Integer(21));
        platforms.addElement(new Integer(10021));
        platforms.addElement(new Integer(111));
        platforms.addElement(new Integer(90));
        platforms.addElement(new Integer(168));
        platforms.addElement(new Integer(888));
        // The query takes no input arguments, and an empty handler array is supplied.
        Vector arguments = new Vector(0);
        OiilExceptionHandler handlers[] = new OiilExceptionHandler[0];
        // Replaces the `libID` field as a side effect of computing the value.
        libID = new OiiiLibraryID("generalQueries", new OiiiVersion("10.1.0.3.0"), platforms, new OiiiVersion("0.0"));
        return (String)m_oCompContext.doQuery(libID, "getOSName", arguments, "Unknown", handlers, true);
    }

    public Object getCalculatedValueObject_s_sourceOrdlib()
        throws OiifbCancelException, OiisVarSettingException, OiixRetryException
    {
        OiisVariable oracleHome = m_oCompContext.getVariable("ORACLE_HOME");
        // Source template path, a sibling of `s_destOrdlib` under `ord/admin`. `CompInstallPhase1`
        // instantiates it into the destination and then removes it.
        return OiixFunctionOps.pathify((String)oracleHome.getValue() + "/ord/admin/ordlib0.sql");
    }

    /**
     * Both navigation hooks return -1, and `getWCCNext` delegates here, so changing this method
     * changes both.
     */
    public int getNextCondition(String name)
    {
        return -1;
    }

    public int getNextDialog(String name)
    {
        return -1;
    }

    public int getWCCNext(String name)
    {
        return getNextCondition(name);
    }

    /**
     * `initVariables` and `initConstants` read through the base context, so they run only after
     * `super.init` has been given the install id and session.
     */
    public void init(OiiiCompInstallID installId, OiicPullSession session)
    {
        super.init(installId, session);
        initVariables();
        initConstants();
        initActionsPerPhase();
    }

    public void initActionsPerPhase()
    {
        // The count 3 matches the three actions run by `CompInstallPhase1.stateChangeActions`;
        // keep the two in step when adding or removing an action.
        setIP1FlowCount(3);
    }

    public void initChainElements()
    {
    }

    public void initConstants()
    {
        OiisCompConstants compConstants = m_oCompContext.getCompConstants();
        IM_SHLIB_DESC = compConstants.getConstant("IM_SHLIB_DESC");
        MDSYS_PASSWORD_DESC = compConstants.getConstant("MDSYS_PASSWORD_DESC");
        MD_DESC = compConstants.getConstant("MD_DESC");
        VIR_SHLIB_DESC = compConstants.getConstant("VIR_SHLIB_DESC");
        s_destOrdlib_DESC = compConstants.getConstant("s_destOrdlib_DESC");
        s_operatingSystem_DESC = compConstants.getConstant("s_operatingSystem_DESC");
        s_sourceOrdlib_DESC = compConstants.getConstant("s_sourceOrdlib_DESC");
    }

    /**
     * Binds handles by name. The calculation methods do not use these fields; they fetch
     * `ORACLE_HOME` and `s_operatingSystem` again through `m_oCompContext`.
     */
    public void initVariables()
    {
        SELECTED_LANGUAGES = getVariable("SELECTED_LANGUAGES");
        PRE_REQUISITE = getVariable("PRE_REQUISITE");
        ORACLE_HOME_KEY = getVariable("ORACLE_HOME_KEY");
        INVENTORY_LOCATION = getVariable("INVENTORY_LOCATION");
        OUI_HOSTNAME = getVariable("OUI_HOSTNAME");
        ORACLE_HOME_SERVICE = getVariable("ORACLE_HOME_SERVICE");
        CLUSTER_NODES = getVariable("CLUSTER_NODES");
        USE_OLD_INSTALL_PREREQS = getVariable("USE_OLD_INSTALL_PREREQS");
        ORACLE_HOME_FOLDER = getVariable("ORACLE_HOME_FOLDER");
        PROD_HOME = getVariable("PROD_HOME");
        ORACLE_HOME_NAME = getVariable("ORACLE_HOME_NAME");
        ORACLE_HOME = getVariable("ORACLE_HOME");
        LOG_LOCATION = getVariable("LOG_LOCATION");
        s_operatingSystem = getVariable("s_operatingSystem");
        MDSYS_PASSWORD = getVariable("MDSYS_PASSWORD");
        MD = getVariable("MD");
        s_sourceOrdlib = getVariable("s_sourceOrdlib");
        s_destOrdlib = getVariable("s_destOrdlib");
        VIR_SHLIB = getVariable("VIR_SHLIB");
        IM_SHLIB = getVariable("IM_SHLIB");
    }

    public void initializeDialog(String name)
        throws OiifbCancelException, OiisDialogLoadingException
    {}

    public void setPreRequisite(OiisPreRequisiteVar preRequisite)
    {
        // Updates the base context first, then keeps the local `PRE_REQUISITE` handle pointing at
        // the same object.
        super.setPreRequisite(preRequisite);
        PRE_REQUISITE = preRequisite;
    }

    /**
     * Only `MD` and `MDSYS_PASSWORD` are routed to per-name methods. Every other name, listed or
     * not, returns without any check, and a null name throws NullPointerException.
     */
    public void validate(String name, Object value)
        throws OiisVarSettingException, OiifbCancelException, OiixRetryException
    {
        if(name.equals("IM_SHLIB"))
        {
            return;
        }
        else
        {
            if(name.equals("MD"))
            {
                validate_MD(value);
                return;
            }
            if(name.equals("MDSYS_PASSWORD"))
            {
                validate_MDSYS_PASSWORD(value);
                return;
            }
            if(name.equals("VIR_SHLIB"))
                return;
            if(name.equals("s_destOrdlib"))
                return;
            if(name.equals("s_operatingSystem"))
                return;
            if(name.equals("s_sourceOrdlib"))
                return;
            else
                return;
        }
    }

    public void validate_MD(Object value)
        throws OiisVarSettingException, OiifbCancelException, OiixRetryException
    {
        // The cast means a non-String value throws ClassCastException before any further check.
        String text = (String)value;
    }

    public void validate_MDSYS_PASSWORD(Object value)
        throws OiisVarSettingException, OiifbCancelException, OiixRetryException
    {
        String text = (String)value;
    }

}
