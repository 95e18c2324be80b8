/*
 * Exposes reinsurance endorsement operations by wrapping calls on BLReendorAction,
 * BLFpoReendorAction and BLBillAction with connection and transaction handling. Every public
 * method except reendorToRepolicy and repolicyToReendor creates its own DBManager, opens it on the
 * data source named by the sysconst.REINS_JNDI setting, passes it to the action, and closes it in
 * a finally block, so the connection is released on success and on failure. findByConditions,
 * getRowsCount, findByPrimaryKey, arrangeLegal and arrangeFac begin no transaction. The other
 * connected methods begin one after opening, commit once the action returns, and roll back and
 * rethrow on any exception. The class has no fields, so no state is carried from one call to the
 * next.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.out.bl.action.custom.BLReendorAction;
import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFpoReendorAction;
import com.sylarix.reins.out.dto.custom.ReendorDto;
import com.sylarix.reins.out.dto.custom.ReendorHandleInfoDto;
import com.sylarix.reins.out.dto.custom.RepolicyDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FpoReendorDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * A facade class that client access BLReendorAction.
 * This class only provide the client the interfaces that they want to access
 */
public class BLReendorFacade {

    /**分业务：得到paging*/
    public PageRecord findByConditions(String conditions, String treatyNo, String treatyNoTag,
                                       int pageNo, int rowsPerPage) throws Exception {
        // A fresh DBManager per call keeps connections from being shared between calls; the
        // finally block closes it whichever branch returns.
        DBManager dbManager = new DBManager();
        try {
            //open database :JNDI
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // If treaty number is null or empty
            if ((treatyNo == null) || (treatyNo.equals(""))) {
                // A null treatyNo and an empty "" both take this branch, which searches by
                // conditions alone through BLFpoReendorAction; note that dbManager is the first
                // argument here and the last in the other branch.
                return new BLFpoReendorAction().findByConditions(dbManager, conditions, pageNo, rowsPerPage);
            } else {
                // A non-empty treaty number is passed on together with treatyNoTag, so the query
                // also depends on those two values.
                return new BLReendorAction().findByConditions(conditions, treatyNo, treatyNoTag, pageNo,
                        rowsPerPage, dbManager);
            }
        } catch (Exception e) {
            throw e;
        } finally {
            // The finally block runs after the return value has been computed, so the page is
            // already built when the connection closes.
            dbManager.close();
        }
    }

    /**分业务：得到有效记录数*/
    public int getRowsCount(String conditions, String treatyNo, String treatyNoTag) throws Exception {
        DBManager dbManager = new DBManager();
        // The 0 is never returned on failure, because any exception is rethrown; on success it is
        // overwritten by the action's count.
        int rowsCount = 0;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // If treaty number is null or empty
            if ((treatyNo == null) || (treatyNo.equals(""))) {
                rowsCount = new BLFpoReendorAction().getCount(dbManager, conditions);
            } else {
                rowsCount = new BLReendorAction().getRowsCount(conditions, treatyNo, treatyNoTag, dbManager);
            }
        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();
        }
        return rowsCount;
    }

    /**
     * Produces one reinsurance endorsement from the endorNo array and returns the number
     * BLReendorAction generates; exchRates, comCode and createrCode are passed through unchanged.
     */
    public String genSingleCombineReendor(String[] endorNo, FcoRepolicyDto fcoRepolicyDto,
                                          HashMap exchRates, String comCode, String createrCode)
            throws Exception {
        BLReendorAction blReendorAction = new BLReendorAction();
        DBManager dbManager = new DBManager();
        String reendorNo = "";
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The transaction can only begin after open succeeds; everything the action writes
            // through dbManager belongs to this one transaction.
            dbManager.beginTransaction();
            reendorNo = blReendorAction.genSingleCombineReendor(endorNo, fcoRepolicyDto, exchRates,
                    comCode, createrCode, dbManager);
            dbManager.commitTransaction();
        } catch (Exception e) {
            // Rolling back before rethrowing undoes the action's writes through this DBManager, so
            // a failure partway through leaves nothing committed; the finally block still closes
            // the connection.
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
        // Reached only after a commit, so a caller that gets a number knows the generation was
        // committed.
        return reendorNo;
    }

    /**
     * Works on the caller's already open DBManager and returns exactly what
     * BLReendorAction.findByPrimaryKey returns for reendorNo.
     */
    private ReendorDto findByPrimaryKey(String reendorNo, DBManager dbManager) throws SQLException, Exception {
        ReendorDto reendorDto = new ReendorDto();
        BLReendorAction blReendorAction = new BLReendorAction();

        BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();
        FhTreatyDto fhTreatyDto = null;
        Collection fpoReFacList = new ArrayList();


        reendorDto = blReendorAction.findByPrimaryKey(reendorNo, dbManager);
        return reendorDto;
    }

    /**分业务：按主键查询再保批单*/
    public ReendorDto findByPrimaryKey(String reendorNo) throws SQLException, Exception {
        // The empty ReendorDto is replaced by the lookup result, so the caller receives whatever
        // the action returns.
        ReendorDto reendorDto = new ReendorDto();
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));

            // No transaction is begun around this lookup; the connection is only opened and then
            // closed in finally.
            reendorDto = findByPrimaryKey(reendorNo, dbManager);

        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();
        }

        return reendorDto;

    }

    //legal,fac and treaty

    public ReendorHandleInfoDto arrangeLegal(
            String coinsShare, Collection fpoRetotDtoList, Collection fcoShareDtoList,
            Collection fpoShareDtoList, Collection fcoAbstractDtoList,
            Collection fpoAbstractDtoList, FpoReendorDto fpoReendorDto) throws Exception {
        System.out.println("法分计算");
        // Passes coinsShare and the six DTO arguments unchanged to BLReendorAction.arrangeLegal
        // and returns its ReendorHandleInfoDto; the work runs on an open connection with no
        // transaction begun, committed or rolled back here.
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            BLReendorAction bLReendorAction = new BLReendorAction();
            return bLReendorAction.arrangeLegal(coinsShare, fpoRetotDtoList, fcoShareDtoList, fpoShareDtoList, fcoAbstractDtoList, fpoAbstractDtoList, fpoReendorDto, dbManager);
        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();
        }
    }

    /**
     * Passes the endorsement and the share, facultative, abstract and retention collections
     * unchanged to BLReendorAction.arrangeFac and returns its result, again with no transaction.
     */
    public ReendorHandleInfoDto arrangeFac(FpoReendorDto fpoReendorDto, Collection fcoShareDtoList,
                                        Collection fpoShareDtoList,
                                        Collection fpoFacDtoList,
                                        Collection fcoAbstractDtoList,
                                        Collection fpoAbstractDtoList,
                                        Collection fcoRetotDtoList,
                                        Collection fpoRetotDtoList) throws Exception {
        System.out.println("法分计算");
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            BLReendorAction bLReendorAction = new BLReendorAction();
            return bLReendorAction.arrangeFac(fpoReendorDto, fcoShareDtoList, fpoShareDtoList,
                                              fpoFacDtoList, fcoAbstractDtoList, fpoAbstractDtoList, fcoRetotDtoList, fpoRetotDtoList, dbManager);
        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();
        }
    }

    /**
     * Unlike arrangeLegal and arrangeFac, this runs the action inside a transaction, so whatever
     * BLReendorAction.arrangeTreaty writes is committed together or rolled back; the amount,
     * premium and retention values are forwarded as given.
     */
    public ReendorHandleInfoDto arrangeTreaty(FpoReendorDto fpoReendorDto, double unReAmount, double unRePremium,double retAmount,double retentionRate,
                              Collection fcoShareDtoList, Collection fpoShareDtoList,
                              Collection fcoAbstractDtoList,
                              Collection fpoAbstractDtoList,
                              Collection fhTreatyDtoList) throws Exception {
        BLReendorAction blReendorAction = new BLReendorAction();
        DBManager dbManager = new DBManager();
        ReendorHandleInfoDto reendorHandleInfoDto = new ReendorHandleInfoDto();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // The ReendorHandleInfoDto built above is replaced here, so on success the caller gets
            // the action's result.
            reendorHandleInfoDto = blReendorAction.arrangeTreaty(fpoReendorDto, unReAmount, unRePremium,retAmount,retentionRate, fcoShareDtoList, fpoShareDtoList,
                    fcoAbstractDtoList, fpoAbstractDtoList, fhTreatyDtoList, dbManager);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
        return reendorHandleInfoDto;
    }

    //end legal,fac and treaty



    /**分业务：保存变更信息*/
    public void save(ReendorDto reendorDto) throws SQLException, Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The save runs in one transaction; on failure the stack trace is printed first, then
            // the transaction is rolled back and the exception rethrown.
            dbManager.beginTransaction();
            new BLReendorAction().save(reendorDto, dbManager);
            dbManager.commitTransaction();
        } catch (Exception ex) {
            ex.printStackTrace();
            dbManager.rollbackTransaction();
            throw ex;
        } finally {
            dbManager.close();
        }
    }

    /**分业务：提交保存信息*/
    public void submitSave(ReendorDto reendorDto, RepolicyDto repolicyDto, String addretflag) throws SQLException, Exception {
        BLReendorAction blReendorAction = new BLReendorAction();
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // addretflag and both DTOs go straight to BLReendorAction.submitSave; all of its
            // writes commit or roll back together.
            blReendorAction.submitSave(reendorDto, repolicyDto, addretflag, dbManager);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    /*
    *审批再保批单
    */
    public void approve(String reendorNo, String approveCode) throws SQLException, Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // Approval by approveCode runs in its own transaction, so a failure inside the action
            // rolls back any change it made before the exception.
            new BLReendorAction().approve(reendorNo, approveCode, dbManager);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            e.printStackTrace();
            throw e;
        } finally {
            dbManager.close();
        }

    }

    /*
    *反审批再保批单
    */
    public void approveUndo(String reendorNo, String approveCode) 
                            throws UserException, SQLException, Exception {
	    BLReendorAction blReendorAction = new BLReendorAction();
        DBManager dbManager = new DBManager();
	    try {
        	dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
        	dbManager.beginTransaction();
                // Undoing an approval follows the same commit-or-rollback pattern as approve.
                blReendorAction.approveUndo(reendorNo, approveCode, dbManager);
                dbManager.commitTransaction();
        } catch (Exception e) {
        	dbManager.rollbackTransaction();
                throw e;
        } finally {
        	dbManager.close();
        }
    }

    /**分业务：删除变更信息*/
    public void delete(String reendorNo) throws SQLException, Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // The delete and the putNo call with the fporeendor name and the same reendorNo share
            // one transaction, so either both take effect or neither does.
            new BLReendorAction().delete(reendorNo, dbManager);
            new BLBillAction().putNo( dbManager, "fporeendor", reendorNo);
            dbManager.commitTransaction();
        } catch (Exception ex) {
            dbManager.rollbackTransaction();
            throw ex;
        } finally {
            dbManager.close();
        }
    }

/**
 * 再保批单转再保保单
 */
 public void reendorToRepolicy(ReendorDto reendorDto,RepolicyDto repolicyDto,String approveCode) throws Exception {
   // No DBManager is opened here; the action is called without one, so any connection or
   // transaction handling is left to BLReendorAction.
   BLReendorAction blReendorAction = new BLReendorAction();
   blReendorAction.reendorToRepolicy(reendorDto,repolicyDto,approveCode);
 }

  public void repolicyToReendor(RepolicyDto repolicyDto,ReendorDto reendorDto,String approveCode) throws
      Exception {
    BLReendorAction blReendorAction = new BLReendorAction();
    // Like reendorToRepolicy, this opens no connection, and the two DTO arguments are given in the
    // opposite order.
    blReendorAction.repolicyToReendor(repolicyDto, reendorDto, approveCode);
  }

 /**
  * [Method Description] 由批单生成再保批单
  * [Input]  String endorseNo 批单号
  *          int dangerNo
  *          String policyNo
  *          String comCode   操作机构
  *          String createrCode 操作人员
  * [Output] 该再保批单号
  */
 public String genReendor(String endorseNo, int dangerNo, String policyNo, String comCode,
                          String createrCode) throws Exception {
     DBManager dbManager = new DBManager();
     String reendorNo = "";
     try {
         dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
         dbManager.beginTransaction();
         // The new number is returned only after the transaction commits; on failure the exception
         // propagates and no number reaches the caller.
         reendorNo = new BLReendorAction().genReendor(endorseNo, dangerNo, policyNo, comCode, createrCode, dbManager);
         dbManager.commitTransaction();
     } catch (Exception e) {
         dbManager.rollbackTransaction();
         throw e;
     } finally {
         dbManager.close();
     }
     return reendorNo;
 }
}
