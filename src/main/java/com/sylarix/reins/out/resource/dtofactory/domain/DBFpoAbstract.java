/*
 * Gives DBFpoAbstractBase a constructor taking a caller-supplied DBManager. It adds no data-access
 * behaviour of its own.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFpoAbstract extends DBFpoAbstractBase {
	private static Logger log = Logger.getLogger(DBFpoAbstract.class.getName());

	/**
	 * 构造函数
	 * @param aDBManager DBManager
	 */
	public DBFpoAbstract(DBManager aDBManager) {
		super(aDBManager);
	}
}
