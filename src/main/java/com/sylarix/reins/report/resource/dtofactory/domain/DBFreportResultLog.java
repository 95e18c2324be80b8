/*
 * Extends DBFreportResultLogBase only with a constructor that passes the DBManager up; it adds no
 * methods of its own.
 */
package com.sylarix.reins.report.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFreportResultLog extends DBFreportResultLogBase {
	
	private static Logger logger = Logger.getLogger(DBFreportResultLog.class);
	/**
     * 构造方法
     * @param aDBManager DBManager
     */
    public DBFreportResultLog(DBManager aDBManager) {
        super(aDBManager);
    }

}
