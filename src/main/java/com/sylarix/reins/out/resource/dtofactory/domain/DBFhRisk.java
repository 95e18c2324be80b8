/*
 * All table access is inherited from DBFhRiskBase, and this subclass only passes the DBManager
 * from its constructor on to that base.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * <p>Title:DBFhRisk.java<／p>
 * <p>Description: 业务险种DB层<／p>
 */
public class DBFhRisk extends DBFhRiskBase {
	
	//logger
    private static Logger log = Logger.getLogger(DBFhRisk.class.getName());
    
	/** 
	 * 传入一个DBManager的构造函数,与数据库相关联的DBManager 
	 * @param aDbManager DBManager
	*/
	public DBFhRisk(DBManager aDbManager) {
		super(aDbManager);
	}

}
