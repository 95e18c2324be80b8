/*
 * All table access is inherited from DBFhRiskClassRetenBase, and this subclass only passes the
 * DBManager it is built with on to that base.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * <p>Title:DBFhRiskClassReten.java<／p>
 * <p>Description: 险种分级表的DB层<／p>
 */
public class DBFhRiskClassReten extends DBFhRiskClassRetenBase {
	
	//logger
    private static Logger logger = Logger.getLogger(DBFhRiskClassReten.class);
    
	/** 
	 * 传入一个DBManager的构造函数,与数据库相关联的DBManager 
	 * @param aDbManager DBManager
	*/
	public DBFhRiskClassReten(DBManager aDbManager) {
		super(aDbManager);
	}

}
