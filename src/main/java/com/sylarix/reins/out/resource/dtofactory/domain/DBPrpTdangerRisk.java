/*
 * Table access class that adds nothing beyond its parent, taking the same database manager and
 * passing it straight to the DBPrpTdangerRiskBase constructor.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * 描述: DB Class
 */
public class DBPrpTdangerRisk extends DBPrpTdangerRiskBase {

	/**
	 * 日志对象
	 */
	private static Logger logger = Logger.getLogger(DBPrpTdangerRisk.class);

	/**
	 * 描述: DB构造函数
	 * 
	 * @param dbManager
	 *            数据库管理类
	 */
	public DBPrpTdangerRisk(DBManager dbManager) {
		super(dbManager);
	}

}
