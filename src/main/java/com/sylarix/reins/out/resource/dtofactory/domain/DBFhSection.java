/*
 * All table access is inherited from DBFhSectionBase, and this subclass only passes the DBManager
 * given to its constructor on to that base.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * <p>Title:DBFhSection.java<／p>
 * <p>Description: 合约与险种的关联表的DB层<／p>
 */
public class DBFhSection extends DBFhSectionBase {
	
	//logger
    private static Logger logger = Logger.getLogger(DBFhSection.class);
    
	/** 
	 * 传入一个DBManager的构造函数,与数据库相关联的DBManager 
	 * @param aDbManager DBManager
	*/
	public DBFhSection(DBManager aDbManager) {
		super(aDbManager);
	}

}
