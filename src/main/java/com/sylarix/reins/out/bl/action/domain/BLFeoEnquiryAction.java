/*
 * Subclass of BLFeoEnquiryActionBase inheriting all its data access, plus a convertDto hook with
 * an empty body that changes nothing.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FeoEnquiryDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLFeoEnquiryAction extends BLFeoEnquiryActionBase
{
  private static Logger logger = Logger.getLogger(BLFeoEnquiryAction.class);

  public void convertDto(DBManager dbManager, FeoEnquiryDto feoEnquiryDto, String pageMode)
    throws Exception
  {
  }
}
