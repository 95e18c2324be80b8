/*
 * Runs each account operation as its own database unit of work. Every public method builds a
 * DBManager and opens it on the data source named by config key sysconst.REINS_JNDI. It then hands
 * that manager to an action class that does the actual reads and writes, commits, and closes the
 * manager in finally. The batch methods share one transaction across a whole list, while delete
 * begins and commits one per account number. genAcc, the batch methods, save and update roll back
 * on any exception; delete, settleFac and settleTreaty roll back only on SQLException.
 */
package com.sylarix.reins.in.bl.facade;

import com.sylarix.reins.common.dto.custom.AccountDto;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.in.bl.action.custom.BLAccAction;
import com.sylarix.reins.in.bl.action.custom.BLAccInAction;
import com.sylarix.reins.in.bl.action.domain.BLFciRepolicyAction;
import com.sylarix.reins.in.bl.action.domain.BLFliRepayAction;
import com.sylarix.reins.in.bl.action.domain.BLFpiReendorAction;
import com.sylarix.reins.in.dto.domain.FliRepayDto;
import com.sylarix.reins.in.dto.domain.FpiReendorDto;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class BLAccFacade {
    /**
     * @param policyNo
     * @param comCode
     * @throws SQLException
     * @throws Exception
     */
    public void genAcc(String policyNo, String comCode) throws SQLException,
            Exception {
        // The manager is created before the try so that catch and finally can reach it; the close
        // in finally runs on success and on failure alike.
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            BLAccAction blAccAction = new BLAccAction();
            dbManager.beginTransaction();
            // Bill generation runs inside the transaction; any exception from it goes to the
            // rollback below, which undoes the rows already written.
            blAccAction.genAcc(policyNo, comCode, dbManager);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }
    
    /**
     * 批量生成批单账单
     * @param reendorList
     * @throws SQLException
     * @throws Exception
     */
    public void genAccReendor(
            List reendorList) throws SQLException, Exception {
        DBManager dbManager = new DBManager();
        String reendorNo="";
        String comCode="";
        BLAccAction blAccAction = new BLAccAction();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // All endorsements share this one transaction, so a failure on any element also rolls
            // back the bills already generated for earlier elements of the list.
            dbManager.beginTransaction();
            // An empty list commits an empty transaction; a null list throws at size(), which
            // reaches the rollback.
            for (int i=0;i<reendorList.size();i++){
                // Elements must be FpiReendorDto; any other type throws ClassCastException and the
                // whole batch is rolled back.
                FpiReendorDto fpiReendorDto =(FpiReendorDto) reendorList.get(i);
                reendorNo = fpiReendorDto.getReendorNo();
                comCode = fpiReendorDto.getComCode();
                blAccAction.genAccReendor(reendorNo, comCode, dbManager);
            }
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }
    
    /**
     * 批量生成理赔账单
     * @param rePayList
     * @throws SQLException
     * @throws Exception
     */
    public void genAccRepay(
            List rePayList) throws SQLException, Exception {
        DBManager dbManager = new DBManager();
        String rePayNo="";
        String comCode="";
        BLAccAction blAccAction = new BLAccAction();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // As in genAccReendor, one transaction spans the whole list, so one failing repay
            // undoes the bills of every earlier repay in it.
            dbManager.beginTransaction();
            for (int i=0;i<rePayList.size();i++){
            	// Elements must be FliRepayDto, otherwise the cast fails and the batch rolls back.
            	FliRepayDto fliRepayDto = (FliRepayDto)rePayList.get(i);
                rePayNo = fliRepayDto.getRepayNo();
                comCode = fliRepayDto.getComCode();
                blAccAction.genAccRepay(rePayNo, comCode, dbManager);
            }
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    /**
     * Allocates a new account number and stamps it on the header, every item, every merged plan
     * and every merged plan detail. It then saves them all in one transaction and returns the
     * number. type must be non-null, and uwYear must parse as an integer, otherwise
     * NumberFormatException leads to rollback.
     */
    public String save(AccountDto accountDto, String comCode,String type) throws SQLException,Exception {
        BLAccInAction blAccAction = new BLAccInAction();
        Collection mergePlanList = accountDto.getMergePlanList();
        Collection mergePlanDetailList = accountDto.getMergePlanDetailList();
        String accNo = "";
        String uwYear = "";
        BLBillAction blBillAction = new BLBillAction();
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            uwYear = accountDto.getFzAccDto().getUwYear();
            String classCode = accountDto.getFzAccDto().getClassCode();
            // Only the exact string "Treaty" selects code "T" for getNo; any other value, e.g.
            // "treaty" or "Fac", selects "F". The other getNo arguments are the same in both
            // branches.
            if(type.equals("Treaty")){
            	accNo = blBillAction.getNo(dbManager, "I", comCode, Integer.parseInt(uwYear), "T", "R", classCode, "");
            }else{
            	accNo = blBillAction.getNo(dbManager, "I", comCode, Integer.parseInt(uwYear), "F", "R", classCode, "");
            }
            accountDto.getFzAccDto().setAccNo(accNo);
            accountDto.getFzAccDto().setMakeComCode(comCode);
            // sepeFlag is "1" when more than one merged plan exists and "0" otherwise; e.g. two
            // plans give "1", while one or zero plans give "0".
            if (mergePlanList.size() > 1) {              
            	accountDto.getFzAccDto().setSepeFlag("1");
			}else{
				accountDto.getFzAccDto().setSepeFlag("0");
			}
            
            // 将新账单号写回各明细
            if (accountDto.getFzItemDtoList()!=null) {
            	Iterator itfzitem = accountDto.getFzItemDtoList().iterator();
            	while (itfzitem.hasNext()) {
            		FzItemDto fzItemDto = (FzItemDto)itfzitem.next();
            		fzItemDto.setAccNo(accNo);
                      }
             }
            
            // Plans and plan details get the same number so that the rows written by
            // blAccAction.save refer to this account; a null list is skipped.
            if (mergePlanList != null) {
                Iterator itfzplan = mergePlanList.iterator();
                while (itfzplan.hasNext()) {
                    FzPlanMainDto fzPlanMainDto = (FzPlanMainDto)itfzplan.next();
                    fzPlanMainDto.setAccNo(accNo);
                }
            }
            if (mergePlanDetailList != null) {
                Iterator itfzplandetail = mergePlanDetailList.iterator();
                while (itfzplandetail.hasNext()) {
                    FzPlanDetailDto fzPlanDetailDto = (FzPlanDetailDto)itfzplandetail.next();
                    fzPlanDetailDto.setAccNo(accNo);
                }
            }
            // The merged lists replace the plan lists on the DTO, so the action persists the
            // merged plans rather than whatever the plan lists held before.
            accountDto.setFzPlanMainDtoList(mergePlanList);
            accountDto.setFzPlanDetailDtoList(mergePlanDetailList);
            blAccAction.save(accountDto, dbManager);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
        // Reached only after commit and close; on failure the exception propagates and no number
        // is returned.
        System.out.println("-------------accno--------"+accNo);
        return accNo;
    }

    /**
     * Deletes the listed accounts one by one, each in its own transaction, so accounts before a
     * failing one stay deleted. A null collection does nothing. A missing account raises
     * UserException(-98, -9001) naming that account number before any transaction is begun for it.
     */
    public void delete(Collection accNos) throws UserException, SQLException,Exception {
        DBManager dbManager = new DBManager();
        FzAccDto fzAccDto = null;
        int i = 0;
        String accNo = "";
        Iterator iterator = null;
        BLBillAction blBillAction = new BLBillAction();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            if (accNos != null) {
                iterator = accNos.iterator();
                while (iterator.hasNext()) {
                    accNo = (String) iterator.next();
                    fzAccDto = new BLFzAccAction().findByPrimaryKey(dbManager, accNo);
                    if (fzAccDto == null) {
                        throw new UserException(-98, -9001, this.getClass()
                                .getName()
                                + ".delete(" + accNo + ")");
                    }
                    // checkDel runs before the transaction starts; an exception from it ends the
                    // loop with earlier deletions already committed.
                    new BLFzAccAction().checkDel(dbManager, fzAccDto);
                    dbManager.beginTransaction();
                    new BLAccInAction().delete(accNo, "", dbManager);
                    // The record named by recertifyNo gets accFlag "0" according to accKind: "P"
                    // through BLFciRepolicyAction, "E" through BLFpiReendorAction, "C" through
                    // BLFliRepayAction, and any other kind updates none. accKind must be non-null.
                    if(fzAccDto.getAccKind().equals("P")){
                    	new BLFciRepolicyAction().setAccFlag(fzAccDto.getRecertifyNo(), "0", dbManager);
                    }
                    if(fzAccDto.getAccKind().equals("E")){
                    	new BLFpiReendorAction().setAccFlag(fzAccDto.getRecertifyNo(), "0", dbManager);
                    }
                    //理赔立账单删除时修改FLI_REPAY中的accflag字段
                    if(fzAccDto.getAccKind().equals("C")){
                    	new BLFliRepayAction().setAccFlag(fzAccDto.getRecertifyNo(), "0", dbManager);                    	
                    }
                    // The number is released inside the same transaction as the deletion, so both
                    // are committed together.
                    blBillAction.putNo(dbManager, "fzacc", accNo);//释放账单号
                    dbManager.commitTransaction();
                }
            }
        } catch (UserException usse) {
            throw usse;
        } catch (SQLException sqle) {
            dbManager.rollbackTransaction();
            throw sqle;
        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();
        }
    }

    /**
     * Applies the same plan-list swap as save but keeps the account number already on the DTO; the
     * update runs in one transaction that any exception rolls back.
     */
    public void update(AccountDto accountDto) throws SQLException,Exception {
        BLAccInAction blAccAction = new BLAccInAction();
        Collection mergePlanList = new ArrayList();
        Collection mergePlanDetailList = new ArrayList();
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            mergePlanList = accountDto.getMergePlanList();
            mergePlanDetailList = accountDto.getMergePlanDetailList();
            accountDto.setFzPlanMainDtoList(mergePlanList);
            accountDto.setFzPlanDetailDtoList(mergePlanDetailList);
            dbManager.beginTransaction();
            blAccAction.update(accountDto, dbManager);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }
    
    /**
     * Settlement is keyed by recertifyNo; the action works on this manager, and its changes are
     * committed only if it returns normally. As in delete, only SQLException triggers a rollback.
     */
    public void settleFac(String recertifyNo, String comCode, String userCode) throws UserException, SQLException,Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            new BLAccInAction().settleFac(dbManager, recertifyNo, comCode, userCode);
            dbManager.commitTransaction();
        } catch (UserException usse) {
            throw usse;
        } catch (SQLException sqle) {
            dbManager.rollbackTransaction();
            throw sqle;
        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();
        }
    }
    /**
     * Same flow as settleFac, but keyed by accNo and delegating to settleTreaty.
     */
    public void settleTreaty(String accNo, String comCode, String userCode) throws UserException, SQLException,Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            new BLAccInAction().settleTreaty(dbManager, accNo, comCode, userCode);
            dbManager.commitTransaction();
        } catch (UserException usse) {
            throw usse;
        } catch (SQLException sqle) {
            dbManager.rollbackTransaction();
            throw sqle;
        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();
        }
    }
}
