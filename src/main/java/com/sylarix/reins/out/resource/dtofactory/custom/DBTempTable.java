/*
 * Manages one temporary table named flopay_temp through the DBManager passed to the constructor.
 * createTempTable builds the table from a caller-supplied query, truncateTempTable empties it and
 * dropTempTable removes it.
 */
package com.sylarix.reins.out.resource.dtofactory.custom;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * 对临时表进行创建、删除和清空的数据库操作
 */
public class DBTempTable
{
  protected DBManager dbManager = null;

  private static Logger logger = Logger.getLogger(DBTempTable.class);

  public DBTempTable(DBManager dbManager)
  {
    this.dbManager = dbManager;
  }

  public void createTempTable(String STRSql) throws Exception
  {
    // STRSql is appended verbatim after AS, so it must be a complete query. ON COMMIT PRESERVE
    // ROWS keeps the copied rows through commits until the session ends or the table is truncated.
    String statement = "CREATE GLOBAL TEMPORARY TABLE flopay_temp ON COMMIT PRESERVE ROWS AS " + STRSql;
    logger.debug(statement);
    this.dbManager.prepareStatement(statement);
    this.dbManager.executePreparedUpdate();
    logger.info("DBTempTable.createTempTable() success!");
  }

  public void truncateTempTable() throws Exception {
    String statement = "TRUNCATE TABLE flopay_temp";
    logger.debug(statement);
    this.dbManager.executeQuery(statement);
    logger.info("DBTempTable.truncateTempTable() success!");
  }

  public void dropTempTable() throws Exception {
    // Because the table name is fixed, createTempTable cannot succeed again until this drop has
    // run.
    String statement = "DROP TABLE flopay_temp";
    logger.debug(statement);
    this.dbManager.executeQuery(statement);
  }
}
