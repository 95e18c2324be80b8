/*
 * Subclass of DBFloReitemBase that adds only its own logger and passes the given DBManager
 * straight to the base constructor.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * <p>Title: FloReitem 定制资源（类）</p>
 */

public class DBFloReitem extends DBFloReitemBase {
	
	private static Logger logger =Logger.getLogger(DBFloReitem.class);
	/**
	   * 构造方法，接收数据库操作类的一个实例
	   * @param dbManager DBManager 数据库操作类
	   */
	  public DBFloReitem(DBManager dbManager) {
	    super(dbManager);
	  }

	}
