/*
 * Generates one re-endorsement by running ReendorGenSingleCombineReendorCommand once with the
 * notice numbers, re-policy, exchange rates, company code and creator code, and returns the String
 * the command yields as reendorno.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.ui.model.ReendorGenSingleCombineReendorCommand;

import java.sql.SQLException;
import java.util.HashMap;

public class UIReendorGenAction
{
  public UIReendorGenAction()
  {

  }

  public String genSingleReendor(String[] noticeNo,FcoRepolicyDto fcoRepolicyDto,HashMap exchRates,String comCode,String createrCode)
      throws SQLException, Exception
  {
    ReendorGenSingleCombineReendorCommand reendorGenSingleCombineReendorCommand = new ReendorGenSingleCombineReendorCommand(noticeNo,fcoRepolicyDto,exchRates,comCode,createrCode);
    String reendorno=(String)reendorGenSingleCombineReendorCommand.execute();
    
    return reendorno;
  }
}
