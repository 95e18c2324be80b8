/*
 * Accessor for the FreportNaturalRisk table that adds nothing of its own; every operation comes
 * from DBFreportNaturalRiskBase, which gets the DBManager.
 */
package com.sylarix.reins.report.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * 再保报表查询 ---自然灾害分报表险种配置表
 */
public class DBFreportNaturalRisk extends DBFreportNaturalRiskBase
{
	// @Constructor
	public DBFreportNaturalRisk(DBManager dbManager) 
	{
		super(dbManager);
	}

	private static Logger logger = Logger.getLogger(DBFreportNaturalRisk.class);	

}
