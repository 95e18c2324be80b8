/*
 * Wraps each BLBillAction numbering operation (issuing, returning, cancelling, pulling back,
 * occupying, checking and batch-initialising bill numbers) in its own unit of work on the REINS
 * data source. Every method follows the same order: create a DBManager, open it on the name stored
 * under sysconst.REINS_JNDI, begin a transaction, delegate, then commit. Any exception rolls back
 * and is rethrown, and the connection is closed in finally on both paths. The class keeps no
 * fields, so two calls never share a connection or a transaction.
 */
package com.sylarix.reins.function.insutil.bl.facade;

import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Vector;

/**
 * 单证号码的业务处理: 每个方法在自己的REINS连接和事务中调用BLBillAction
 */
public class BLBillFacade {
    /**
     * 按业务表取号
     */
    public String getNo(String tableName, String riskCode, String comCode, int year, String sessionID) throws Exception {
        // A fresh DBManager per call means this call commits or rolls back independently of any
        // other call.
        DBManager dbManager = new DBManager();
        String result = null;
        try {
            // Open sits inside the try, so even a failure to open reaches the catch and its
            // rollbackTransaction call before being rethrown.
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The transaction starts before BLBillAction runs, so all of its work on this
            // DBManager commits or rolls back as one unit.
            dbManager.beginTransaction();
            result = new BLBillAction().getNo(dbManager, tableName, riskCode, comCode, year, sessionID);
            // Commit happens only after the action returns normally; result is handed back after
            // the finally has closed the connection.
            dbManager.commitTransaction();
        } catch (Exception e) {
            // An exception from open, begin, the action or commit undoes the work and is rethrown
            // unchanged, so the caller never receives a partial result.
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            // Close runs on both the success and the rethrow paths, so no connection is left open
            // by this method.
            dbManager.close();
        }
        return result;
    }

    /**
     * 取账单号
     */
    public String getNo(String optType, String comCode, int year, String tfFlag, String brFlag, String classCode, String sessionID) throws Exception {
        // This overload passes optType, tfFlag, brFlag and classCode straight through to the
        // matching BLBillAction.getNo, with the same transaction handling as the table-based
        // overload.
        DBManager dbManager = new DBManager();
        String result = null;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            result = new BLBillAction().getNo(dbManager, optType, comCode, year, tfFlag, brFlag, classCode, sessionID);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
        return result;
    }

    /**
     * 取账单号, 不分险类(险类记为00)
     */
    public String getNo(String optType, String comCode, int year, String tfFlag, String brFlag, String sessionID) throws Exception {
        DBManager dbManager = new DBManager();
        String result = null;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // The class code is fixed to "00", so getNo(o, c, y, t, b, s) behaves exactly like
            // getNo(o, c, y, t, b, "00", s).
            result = new BLBillAction().getNo(dbManager, optType, comCode, year, tfFlag, brFlag, "00", sessionID);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
        return result;
    }

    /**
     * 还号
     */
    public void putNo(String tableName, String billNo) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // Nothing is returned, so the caller learns of a failure only through the rethrown
            // exception.
            new BLBillAction().putNo(dbManager, tableName, billNo);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    /**
     * 销号
     */
    public void deleteNo(String tableName, String billNo) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            new BLBillAction().deleteNo(dbManager, tableName, billNo);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    /**
     * 取出指定的退回号
     */
    public boolean pullNo(String tableName, String billNo, String groupNo) throws Exception {
        DBManager dbManager = new DBManager();
        boolean result = false;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // result starts as false but is never returned on failure, because the catch always
            // rethrows; a returned false comes from BLBillAction.pullNo itself.
            result = new BLBillAction().pullNo(dbManager, tableName, billNo, groupNo);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
        return result;
    }

    /**
     * 占用指定的号
     */
    public void occupy(String tableName, String billNo) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            new BLBillAction().occupy(dbManager, tableName, billNo);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    /**
     * 检查单号
     */
    public boolean checkNo(String tableName, String billNo, String groupNo, String checkFlag) throws Exception {
        DBManager dbManager = new DBManager();
        boolean result = false;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // Even this check runs inside a transaction and commits, the same as the writing
            // methods.
            result = new BLBillAction().checkNo(dbManager, tableName, billNo, groupNo, checkFlag);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
        return result;
    }

    /**
     * 批量初始化号码组
     */
    public boolean batchInitNo(Vector risks, Vector companies, Vector tables, String year, String flag) throws Exception {
        DBManager dbManager = new DBManager();
        boolean result = false;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // The Vectors are handed over unchanged within a single transaction, so an exception
            // at any point rolls back all work done on this DBManager during the call.
            result = new BLBillAction().batchInitNo(dbManager, risks, companies, tables, year, flag);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
        return result;
    }
}
