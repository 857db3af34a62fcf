/* Stand-in for the installer host, which loads this component: written from what the component calls. */
package oracle.sysman.oii.oiis;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbCondWizOperation;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiLibraryID;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilExceptionDlg;
import oracle.sysman.oii.oiil.OiilExceptionHandler;
import oracle.sysman.oii.oiix.OiixRetryException;

/**
 * The host's side of a component's context: variables, constants, the wizard chain, and the queries
 * and file actions that the component asks the host to run on this machine.
 */
public class OiisCompContext
{
    private static final Pattern VARIABLE = Pattern.compile("%([A-Za-z0-9_]+)%");

    private HashMap m_variables = new HashMap();
    private OiisCompConstants m_compConstants = new OiisCompConstants();
    private OiicPullSession m_session;
    private int m_IP1FlowCount;
    private int m_IP1Step;

    public void init(OiiiCompInstallID installId, OiicPullSession session)
    {
        m_session = session;
    }

    public OiisVariable getVariable(String name)
    {
        if(!m_variables.containsKey(name))
            m_variables.put(name, new OiisVariable(name, this));
        return (OiisVariable)m_variables.get(name);
    }

    public OiisCompConstants getCompConstants()
    {
        return m_compConstants;
    }

    public void setIP1FlowCount(int count)
    {
        m_IP1FlowCount = count;
    }

    public void addChainElement(OiifbCondWizOperation operation)
    {
    }

    public void setPreRequisite(OiisPreRequisiteVar preRequisite)
    {
        m_variables.put("PRE_REQUISITE", preRequisite);
    }

    /** The component calculates the values of its own variables; the host knows none. */
    public Object getCalculatedValueObject(String name)
        throws OiisVarSettingException, OiifbCancelException, OiixRetryException
    {
        return null;
    }

    /** The component checks a value before a variable takes it; the host accepts any. */
    public void validate(String name, Object value)
        throws OiisVarSettingException, OiifbCancelException, OiixRetryException
    {
    }

    /** Runs a query of a host library; an unknown library or query, or one that fails, gives defaultResult. */
    public Object doQuery(OiiiLibraryID libID, String query, Vector arguments, Object defaultResult,
                          OiilExceptionHandler[] handlers, boolean showDialog)
    {
        String osName = System.getProperty("os.name");
        if(!"generalQueries".equals(libID.getName()) || !"getOSName".equals(query) || osName == null)
            return defaultResult;
        if(osName.startsWith("Windows"))
            return "NT_X86";
        if(osName.equals("HP-UX"))
            return "HP_UX";
        return osName;
    }

    /**
     * Runs an action of the fileActions library. A failure whose class's simple name names a handler
     * that allows continue is reported and passed over; any other ends in OiilActionException. No
     * dialog is shown, so retry is never chosen.
     */
    public void doAction(OiiiLibraryID libID, String action, Vector inputs, OiilExceptionHandler[] handlers,
                         boolean showDialog, boolean secure, boolean log)
        throws OiilActionException
    {
        m_IP1Step++;
        System.out.println("phase 1 step " + m_IP1Step + " of " + m_IP1FlowCount + ": " + action);
        try
        {
            if(!"fileActions".equals(libID.getName()))
                throw new IllegalArgumentException("unknown library " + libID.getName());
            if(action.equals("copyGroup"))
                copyGroup(input(inputs, "copyGroup"));
            else if(action.equals("instantiateFile"))
                instantiateFile(existing(input(inputs, "source")), input(inputs, "destination"));
            else if(action.equals("removeFile"))
                Files.delete(existing(input(inputs, "source")));
            else
                throw new IllegalArgumentException("unknown action " + action);
        }
        catch(Exception e)
        {
            for(int i = 0; i < handlers.length; i++)
            {
                if(handlers[i] instanceof OiilExceptionDlg
                   && ((OiilExceptionDlg)handlers[i]).getName().equals(e.getClass().getSimpleName())
                   && ((OiilExceptionDlg)handlers[i]).isContinue())
                {
                    System.out.println("  " + action + " failed, passed over: " + e);
                    return;
                }
            }
            throw new OiilActionException(action + " failed: " + e, e);
        }
    }

    private static String input(Vector inputs, String name)
    {
        for(Iterator it = inputs.iterator(); it.hasNext();)
        {
            OiilActionInputElement element = (OiilActionInputElement)it.next();
            if(element.getName().equals(name))
                return element.getValue();
        }
        return null;
    }

    private static Path existing(String path)
        throws FileNotFoundException
    {
        if(path == null || !new File(path).exists())
            throw new FileNotFoundException(String.valueOf(path));
        return Paths.get(path);
    }

    /** Copies stage/group/ into ORACLE_HOME, keeping relative paths. */
    private void copyGroup(String group)
        throws Exception
    {
        Path source = existing(new File(m_session.getStageFolder(), group).getPath());
        Path destination = Paths.get((String)getVariable("ORACLE_HOME").getValue());
        try(Stream<Path> paths = Files.walk(source))
        {
            for(Iterator<Path> it = paths.iterator(); it.hasNext();)
            {
                Path from = it.next();
                Path to = destination.resolve(source.relativize(from).toString());
                if(Files.isDirectory(from))
                    Files.createDirectories(to);
                else
                    Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Writes source to destination with each %NAME% replaced by variable NAME's value, where it has one. */
    private void instantiateFile(Path source, String destination)
        throws Exception
    {
        Matcher matcher = VARIABLE.matcher(new String(Files.readAllBytes(source), "UTF-8"));
        StringBuffer text = new StringBuffer();
        while(matcher.find())
        {
            Object value = getVariable(matcher.group(1)).getValue();
            matcher.appendReplacement(text, Matcher.quoteReplacement(value == null ? matcher.group() : value.toString()));
        }
        matcher.appendTail(text);
        Files.write(Paths.get(destination), text.toString().getBytes("UTF-8"));
    }
}
