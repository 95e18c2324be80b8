/*
 * Wraps BLRepayAction, BLFloRepayAction and BLBillAction calls on repay records with per-call
 * connection handling. Each method opens its own DBManager on the sysconst.REINS_JNDI data source
 * and closes it in a finally block. The paging, print, lookup and count methods begin no
 * transaction. delete, arrangeRepay, checkRepay, chkPayShareDel, logOff and genRepay write inside
 * one, committing on success and rolling back and rethrowing on any exception.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.out.bl.action.custom.BLRepayAction;
import com.sylarix.reins.out.bl.action.domain.BLFloRepayAction;
import com.sylarix.reins.out.dto.custom.GreatClaimDto;
import com.sylarix.reins.out.dto.custom.RepayDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;

/**
 * A facade class that client access BLRepay.
 * This class only provide the client the interfaces that they want to access
 */
public class BLRepayFacade {
    /**分业务：得到paging*/
    public PageRecord findByConditions(String conditions, String treatyNo, String treatyNoTag,
                                       int pageNo, int rowsPerPage) throws SQLException, Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));

            // A null or empty treatyNo searches by conditions alone through BLFloRepayAction;
            // otherwise BLRepayAction also receives treatyNo and treatyNoTag.
            if ((treatyNo == null) || (treatyNo.equals(""))) {
                return new BLFloRepayAction().findByConditions(dbManager, conditions, pageNo, rowsPerPage);
            }
            return  new BLRepayAction().findByCondAndTreatyNo(dbManager, conditions,
                                                                        treatyNo, treatyNoTag, pageNo, rowsPerPage);
        } catch (SQLException sqle) {
            throw sqle;
        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();
        }
    }

    /**分合约:得到paging*/
    public PageRecord findByConditions(String conditions, int pageNo, int rowsPerPage) throws SQLException, Exception {
        // This overload always takes the conditions-only path, matching the first overload when no
        // treaty number is given.
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFloRepayAction().findByConditions(dbManager, conditions, pageNo, rowsPerPage);
        } catch (SQLException sqle) {
            throw sqle;
        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();
        }
    }

    //分业务：得到打印信息
    public GreatClaimDto PrintMessageFindByConditions(String conditions) throws SQLException, Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));

            // The GreatClaimDto for printing is built by BLFloRepayAction from the conditions
            // string on the open connection.
            return new BLFloRepayAction().PrintMessageFindByConditions(dbManager, conditions);

        } catch (SQLException sqle) {
            throw sqle;
        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();
        }
    }
    /**分业务：按主键查询*/
    public RepayDto findByPK(String repayNo) throws SQLException, Exception {
        DBManager dbManager = new DBManager();
        RepayDto repayDto = null;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // repayDto is returned after the finally block closes the connection; any failure is
            // rethrown instead of returning null.
            repayDto = new BLRepayAction().findByPK(repayNo, dbManager);
        } catch (SQLException sqle) {
            throw sqle;
        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();
        }
        return repayDto;
    }

    /**分业务：得到有效记录数*/
    public int getRowsCount(String conditions) throws SQLException, Exception {
        DBManager dbManager = new DBManager();
        int rowsCount = 0;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // Counts by conditions alone, the same source as the conditions-only paging path, so
            // the count and the pages match for a given conditions string.
            rowsCount = new BLFloRepayAction().getCount(dbManager, conditions);
        } catch (SQLException sqle) {
            throw sqle;
        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();
        }
        return rowsCount;
    }

    /**分业务：删除*/
    public void delete(String repayNo) throws Exception {
        DBManager dbManager = new DBManager();
        int rowsCount = 0;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // Deleting the repay record and calling putNo with the florepay name and the same
            // repayNo share one transaction, so both commit or neither does.
            new BLRepayAction().delete(repayNo, dbManager);
            new BLBillAction().putNo(dbManager, "florepay", repayNo);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

        //分业务：理赔提示
    public boolean arrangeRepay(String repayNo, String userCode) throws UserException, SQLException, Exception {
        DBManager dbManager = new DBManager();
        RepayDto repayDto = null;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The arranged RepayDto is computed before the transaction begins and then written
            // back by update inside it; true is returned only after commit, because any failure
            // throws rather than returning false.
            repayDto = new BLRepayAction().arrangeRepay(repayNo, userCode, dbManager);
            dbManager.beginTransaction();
            new BLRepayAction().update(repayNo, repayDto, dbManager);
            dbManager.commitTransaction();
            return true;
        }  catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

        //分业务：理赔提示
    public boolean checkRepay(String repayNo, String userCode) throws UserException, SQLException, Exception {
        DBManager dbManager = new DBManager();
        boolean checkResult = false;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // The check result is returned only after the transaction commits.
            checkResult = new BLRepayAction().checkRepay(repayNo, userCode, dbManager);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
        return checkResult;
    }

    //检查摊回明细
    public boolean chkPayShareDel(String repayNo,String userCode) throws UserException, SQLException, Exception {
        DBManager dbManager = new DBManager();
        boolean result = false;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // The detail check runs in its own transaction, and its boolean is returned after
            // commit.
            result = new BLRepayAction().chkPayShareDel(repayNo,userCode,dbManager);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
        return result;
    }

    /**分业务：logoff*/
    public void logOff(String repayNo) throws SQLException, Exception {
        DBManager dbManager = new DBManager();
        BLFloRepayAction blFloRepayAction = new BLFloRepayAction();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // BLFloRepayAction takes dbManager first; the log-off commits or rolls back as one
            // unit.
            blFloRepayAction.logOff(dbManager, repayNo);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    /*生成新的理赔提示号，具体处理在BLRepayAction中
    */
    public String genRepay(String certiNo,int dangerNo,String comCode,String userCode,int ClaimAddTimes)
             throws UserException, SQLException, Exception {
        String newRepayNo = "";
        DBManager dbManager = new DBManager();

        try {
             dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));

        dbManager.beginTransaction();

        // ClaimAddTimes is passed last, after dbManager; the new repay number is returned only
        // once the transaction commits.
        newRepayNo = new BLRepayAction().genRepay(certiNo,dangerNo,comCode,userCode,dbManager,
                                                      ClaimAddTimes);
        dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }

        return newRepayNo;
    }
}
