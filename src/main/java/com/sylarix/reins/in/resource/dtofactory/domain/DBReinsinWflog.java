/*
 * Data access class for the ReinsinWflog table that adds nothing to DBReinsinWflogBase. Its
 * constructor only hands the caller's DBManager to the parent, which all inherited operations use.
 */
package com.sylarix.reins.in.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 *******************************************
 * <p>
 * 摘要: ReinsinWflog表的数据访问类
 * </p>
 *******************************************
 */
public class DBReinsinWflog extends DBReinsinWflogBase {

	/** 通用记录日志类 */
	private static Logger logger = Logger.getLogger(DBReinsinWflog.class);

	/**
	 * 构造器
	 * 
	 * @param dbManager
	 *            DBManager的实例
	 */
	public DBReinsinWflog(DBManager dbManager) {
		super(dbManager);
	}

}
