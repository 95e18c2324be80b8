/*
 * Exposes policy operations on BLPolicyAction: save, delete, lookup by notice number, existence
 * check, paged search, and splitting a policy into item and total split records. Each method opens
 * a fresh connection from the sysconst.REINS_JNDI setting and closes it in finally. Write methods
 * run inside one transaction that commits on success and rolls back on any exception before
 * rethrowing. Reads use no transaction.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.custom.BLPolicyAction;
import com.sylarix.reins.out.dto.custom.PolicyDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.Collection;

public class BLPolicyFacade  {
    public BLPolicyFacade() {
    }

    public void save(PolicyDto policyDto) throws SQLException,Exception{
        DBManager dbManager = new DBManager();
        try{
           dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
          new BLPolicyAction().save(policyDto,dbManager);
            dbManager.commitTransaction();
        }catch(Exception e){
            dbManager.rollbackTransaction();
            throw e;
        }finally{
            dbManager.close();
        }
    }

    public void delete(String noticeNo) throws SQLException,Exception{
        DBManager dbManager = new DBManager();
        try{
           dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            //如果存在应该是不允许删除的
            new BLPolicyAction().checkDel(noticeNo,dbManager);
            // The transaction begins only after checkDel returns, so a failed check throws before
            // any change is made. The check and the delete use two separate action instances that
            // share this connection.
            dbManager.beginTransaction();
            new BLPolicyAction().delete(noticeNo,dbManager);
            dbManager.commitTransaction();
        }catch(Exception e){
            dbManager.rollbackTransaction();
            throw e;
        }finally{
            dbManager.close();
        }
    }

    public PolicyDto findByPrimaryKey(String fcoPolicyNoticeNo) throws SQLException,Exception{
        PolicyDto policyDto = null;
        DBManager dbManager = new DBManager();
        dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
        try{
            policyDto = new BLPolicyAction().findByPrimaryKey(fcoPolicyNoticeNo,dbManager);
        }catch(Exception ex){
            throw ex;
        }finally{
            dbManager.close();
        }
        return policyDto;
    }




    /**
     * Returns false only when the action reports no record; lookup failures propagate to the
     * caller instead.
     */
    public boolean isExist(String fcoPolicyNoticeNo) throws SQLException,Exception{
        boolean ifExist = false;
        DBManager dbManager = new DBManager();
        dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
        try{
            ifExist = new BLPolicyAction().isExist(fcoPolicyNoticeNo,dbManager);
        }catch(Exception ex){
            throw ex;
        }finally{
            dbManager.close();
        }
        return ifExist;
    }

    /**
     * 维护溢额再保分保表
     * @param policyDto PolicyDto
     * @param fcoItemSplitList Collection
     * @param fcoTotSplitList Collection
     * @param splitNoArray Collection
     * @param comCode String
     * @param userCode String
     * @return String
     * @throws SQLException
     * @throws Exception
     */
    public String splitPolicy(PolicyDto policyDto,Collection fcoItemSplitList,Collection fcoTotSplitList,Collection splitNoArray,String comCode,String userCode) throws UserException,SQLException,Exception{

        // Holds the action's result text, which is returned only after the commit succeeds and
        // never after a rollback.
        String message = "";
        DBManager dbManager = new DBManager();
        try{
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
           dbManager.beginTransaction();
            // Whatever the action writes through this connection for the policy and the three
            // collections is committed or rolled back together as one unit.
            message = new BLPolicyAction().splitPolicy(dbManager,policyDto,fcoItemSplitList,
                    fcoTotSplitList,splitNoArray,comCode,userCode);
            dbManager.commitTransaction();
        }catch(Exception e){
            dbManager.rollbackTransaction();
            throw e;
        }finally{
            dbManager.close();
        }
        return message;
    }

    /**
     * pageNo and rowsPerPage are passed straight through, and how the conditions string is applied
     * is left to the action.
     */
    public PageRecord findByConditions(String conditions, int pageNo, int rowsPerPage) throws SQLException, Exception {
        DBManager dbManager = new DBManager();
        try{
           dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
           // The page is returned from inside the try, so finally closes the connection after the
           // return value is computed but before the caller receives it.
           return new BLPolicyAction().findByConditions(dbManager,conditions,pageNo,rowsPerPage);
       }
       catch(SQLException sqle){
           throw sqle;
       }catch(Exception e){
           throw e;
       }finally{
           dbManager.close();
       }
    }




}
