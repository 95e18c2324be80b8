/*
 * Generates repolicies from notice numbers through two model commands. genSingleRepolicy passes
 * the notices, currency, exchange-rate map, comCode and creator code to its command and returns
 * the command's String result. genMultiRepolicy passes the same inputs without the rate map and
 * returns nothing.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.ui.model.RepolicyGenMultiRepolicyCommand;
import com.sylarix.reins.out.ui.model.RepolicyGenSingleCombineRepolicyCommand;

import java.sql.SQLException;
import java.util.HashMap;

public class UIRepolicyGenAction
{
    public String genSingleRepolicy(final String[] noticeNo,final String currency,final HashMap exchRates,
                final String comCode,final String createrCode)
    			throws SQLException, Exception
    {
        RepolicyGenSingleCombineRepolicyCommand repolicyGenSingleCombineRepolicyCommand
                                = new RepolicyGenSingleCombineRepolicyCommand(noticeNo,currency,exchRates,comCode,createrCode);
        // The command's result is cast to String and handed back unchanged.
        String repolicyno = (String) repolicyGenSingleCombineRepolicyCommand.execute();
        return repolicyno;
    }
    
    public void genMultiRepolicy(final String[] noticeNo,final String currency,
                final String comCode,final String createrCode)
    			throws SQLException, Exception
   	{
        RepolicyGenMultiRepolicyCommand repolicyGenMultiRepolicyCommand = new RepolicyGenMultiRepolicyCommand(noticeNo,currency,comCode,createrCode);
        repolicyGenMultiRepolicyCommand.execute();
    }

}
