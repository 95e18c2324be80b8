/*
 * Builds and removes a session temporary table from an arbitrary SELECT using the supplied
 * DBManager. The instance remembers the last table it created, and dropTempTable only proceeds for
 * that name, so createTempTable must succeed first.
 */
package com.sylarix.reins.utility.resource.dtofactory.custom;

import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * Creates and drops global temporary tables.
 */
public class DBTempTable {
    /**
     * Database connection manager.
     */
    protected DBManager dbManager = null;
    /**
     * Name of the temporary table created by this instance.
     */
    protected String tempTable = "";
    //Logger
    private static Logger logger = Logger.getLogger(DBTempTable.class);
    /**
     * @param pManager DBManager database connection manager
     */
    public DBTempTable(DBManager pManager) {
        dbManager = pManager;
    }
    /**
     * Creates a global temporary table from the given query.
     * @param aTempName String
     * @param STRSql String
     * @throws Exception
     */
     public void createTempTable(String aTempName, String STRSql) throws Exception{
        // The table name and query text are concatenated as given; ON COMMIT PRESERVE ROWS keeps
        // the copied rows after a commit for the rest of the session.
        String sqlStatement = "CREATE GLOBAL TEMPORARY TABLE  " + aTempName + "  ON COMMIT PRESERVE ROWS AS " + STRSql;
        logger.debug(sqlStatement);
        dbManager.prepareStatement(sqlStatement);
        dbManager.executePreparedUpdate();
        // Recorded only after the update returns, so a failed create keeps the previous name.
        tempTable = aTempName;
        logger.info("DBTempTable.createTempTable() success!");
     }
     /**
     * Truncates and drops the temporary table; only the table created by this instance may be dropped.
     * @param aTempName String
     * @throws Exception
     */
     public void dropTempTable(String aTempName) throws Exception{
        String sqlStatement_drop = "DROP TABLE " + aTempName;
        String sqlStatement_truncate = "TRUNCATE TABLE " + aTempName;
        // tempTable is not reset after the drop, so repeating the drop for the same name passes
        // this check again.
        if (tempTable.equals(aTempName)) {
            logger.debug(sqlStatement_drop);
            dbManager.executeQuery(sqlStatement_truncate);
            dbManager.executeQuery(sqlStatement_drop);
        }else {
            throw new UserException(-98, -7001,this.getClass().getName()+".checkDel("+aTempName+")");
        }
     }
}
