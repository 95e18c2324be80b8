/*
 * Extends BLFhxPayRateInfoActionBase with a convertDto entry point that receives a DBManager, a
 * FhxPayRateInfoDto and a condition string, alongside every inherited persistence method.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhxPayRateInfoDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLFhxPayRateInfoAction extends BLFhxPayRateInfoActionBase {
	private static Logger logger = Logger.getLogger(BLFhxPayRateInfoAction.class);

  public void convertDto(DBManager dbManager, FhxPayRateInfoDto fhxPayRateInfoDto, String conditions) throws Exception {

  }

}
