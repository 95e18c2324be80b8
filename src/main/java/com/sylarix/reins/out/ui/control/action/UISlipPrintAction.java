/*
 * Prepares a slip printout by passing enquiryNo, riskCode, printType and printKind to
 * SlipPrintPrepareSlipPrintCommand and returning its result cast to SlipPrintDto; exceptions from
 * the command pass straight to the caller.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.dto.custom.SlipPrintDto;
import com.sylarix.reins.out.ui.model.SlipPrintPrepareSlipPrintCommand;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

public class UISlipPrintAction
{
    public SlipPrintDto prepareSlipPrint(final String enquiryNo,final String riskCode,
                    final String printType,final String printKind) throws UserException,SQLException, Exception
    {
        SlipPrintPrepareSlipPrintCommand slipPrintPrepareSlipPrintCommand = new SlipPrintPrepareSlipPrintCommand(enquiryNo,riskCode,printType,printKind);
        return (SlipPrintDto) slipPrintPrepareSlipPrintCommand.execute();
    }
}
