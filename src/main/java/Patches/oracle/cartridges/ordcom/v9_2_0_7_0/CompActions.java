package Patches.oracle.cartridges.ordcom.v9_2_0_7_0;

import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiLibraryID;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilExceptionHandler;
import oracle.sysman.oii.oiis.OiisCompContext;

/**
 * Runs the component's install actions by handing each to the installer through the component's
 * context, as CompContext hands over its queries.
 */
public class CompActions
{

    private OiisCompContext m_oCompContext;

    public CompActions(OiisCompContext compContext)
    {
        m_oCompContext = compContext;
    }

    public void doAction(OiiiLibraryID libID, String action, Vector inputs, OiilExceptionHandler handlers[],
                         boolean showDialog, boolean secure, boolean log)
        throws OiilActionException
    {
        m_oCompContext.doAction(libID, action, inputs, handlers, showDialog, secure, log);
    }
}
