/*
 * Extends the FhxStatInfo base class with a convertDto entry point and a lookup, through
 * DBFhxStatInfo, of the highest serial number recorded for a treaty.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhxStatInfoDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhxStatInfo;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLFhxStatInfoAction extends BLFhxStatInfoActionBase {
	private static Logger logger = Logger.getLogger(BLFhxStatInfoAction.class);

	
	public void convertDto(DBManager dbManager , FhxStatInfoDto fhxStatInfoDto, String conditions) throws Exception {

	}
		
	/**
	 * 获取统计表最大的序号
	 * @param dbManager DBManager
	 * @param treatyNo String
	 * @return int
	 * @throws Exception
	 */
	public int getMaxSerial(DBManager dbManager,String treatyNo) throws Exception{

		DBFhxStatInfo dbFhxStatInfo =new DBFhxStatInfo(dbManager);
		FhxStatInfoDto fhxStatInfoDto = null;
		
		// The treaty number is passed as given, with no blank-to-"1=1" handling, since it is a key
		// rather than a condition; the int from DBFhxStatInfo.getMaxSerial is returned unchanged.
		int serialNo =dbFhxStatInfo.getMaxSerial(treatyNo);



		return serialNo;
	}
}
