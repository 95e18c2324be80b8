/*
 * Concrete subclass of DBFhXReinstTimesBase that adds only its own logger and passes the database
 * manager straight to the base constructor.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFhXReinstTimes extends DBFhXReinstTimesBase {
  private static Logger logger = Logger.getLogger(DBFhXReinstTimes.class);

  /**
   * 构造函数
   * @param pDBManager 数据库管理器
   */
  public DBFhXReinstTimes(DBManager pDBManager) {
    super(pDBManager);
  }
}
