/*
 * Generates reinsurance data for endorsements and other business records against the REINS_JNDI
 * data source. Each public method opens its own DBManager, wraps the work in transactions, hands
 * that same manager to the action and DB helpers, rolls back and rethrows on any exception, and
 * closes it in finally. Endorsements are handled in a fixed order: make sure the policy has an
 * approved reinsurance policy, delete the endorsement's danger plan, total, item and unit rows,
 * rebuild the danger data, recompute reinsurance, then create a reendorsement for each danger
 * unit. Query conditions are built by string concatenation, and escapeSql doubles single quotes in
 * the values passed through it.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.platform.resource.dtofactory.domain.DBPrpDuser;
import com.sylarix.prpall.dto.domain.PrpCmainDto;
import com.sylarix.prpall.dto.domain.PrpLclaimDto;
import com.sylarix.prpall.dto.domain.PrpLcompensateDto;
import com.sylarix.prpall.dto.domain.PrpPheadDto;
import com.sylarix.prpall.dto.domain.PrpPmainDto;
import com.sylarix.prpall.dto.domain.PrpTmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCmain;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPhead;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPmain;
import com.sylarix.reins.out.bl.action.custom.BLCDangerGetAction;
import com.sylarix.reins.out.bl.action.custom.BLCarEndorCheckAction;
import com.sylarix.reins.out.bl.action.custom.BLLDangerGetAction;
import com.sylarix.reins.out.bl.action.custom.BLPDangerGetAction;
import com.sylarix.reins.out.bl.action.custom.BLTDangerGetAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpPdangerItemAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpPdangerPlanAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpPdangerTotAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpPdangerUnitAction;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoRepolicy;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoBranchD;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPdangerUnit;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.undwrt.bl.facade.BLReinsFacade;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

/**
 * The class has no fields, and every method creates its own connection and helpers, so calls share
 * no state through the instance.
 */
public class BLCarEndorCheckFacade{
    /*
     * 查询批单记录
     * *strQuery 语句条件
     * *businessType 业务类型
     */
    public Collection getAllEndorse(String strQuery,String businessType)
            throws Exception {
        // The action's result replaces this list, and any failure is rethrown, so this initial
        // empty list is never what gets returned.
        Collection carEndorList = new ArrayList();
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            BLCarEndorCheckAction blCarEndorCheckAction=new BLCarEndorCheckAction();
            // strQuery and businessType are passed through unchanged, and BLCarEndorCheckAction
            // decides how they filter the records.
            carEndorList=blCarEndorCheckAction.getAllEndorse(strQuery, businessType,dbManager);
            // The commit ends the transaction begun above before finally closes the connection.
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            // The original exception is rethrown after rollback, so callers see the action's own
            // failure, not a wrapper.
            throw e;
        } finally {
            dbManager.close();
        }
        return carEndorList;
    }
    /*
     * 获取批单主信息
     * *endorseNo 批单号
     */
    public PrpPmainDto getPrpPmain(String endorseNo)
            throws Exception {
        DBManager dbManager = new DBManager();
        PrpPmainDto prpPmainDto=new PrpPmainDto();
        BLCarEndorCheckAction blCarEndorCheckAction=new BLCarEndorCheckAction();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // Same pattern as getAllEndorse: the action reads through this method's connection,
            // and the DTO it returns replaces the empty one created above.
            prpPmainDto= blCarEndorCheckAction.getPrpPmain(endorseNo,dbManager);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
        return prpPmainDto;
    }
    /*
     * 生成批单再保数据
     * @endorseNo
     */
    public void generateReinsData(String endorseNo) throws Exception {
        DBManager dbManager = new DBManager();
        int dangerNo=0;
        String policyNo="";
        String comCode="";
        String underwriteCode="";
        Collection fcoRepolicyList=new ArrayList();
        Collection fcoRepolicyList2=new ArrayList();
        PrpPmainDto prpPmainDto=new PrpPmainDto();
        PrpDuserDto prpDuserDto=new PrpDuserDto();
        FcoRepolicyDto fcoRepolicyDto=null;
        //用于再保删除原有的数据
        BLPrpPdangerUnitAction blPrpPdangerUnitAction=new BLPrpPdangerUnitAction();
        BLPrpPdangerItemAction blPrpPdangerItemAction=new BLPrpPdangerItemAction();
        BLPrpPdangerTotAction blPrpPdangerTotAction=new BLPrpPdangerTotAction();
        BLPrpPdangerPlanAction blPrpPdangerPlanAction=new BLPrpPdangerPlanAction();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            DBPrpPmain dbPrpPmain=new DBPrpPmain(dbManager);
            DBPrpDuser dbPrpDuser=new DBPrpDuser(dbManager);
            // The endorsement's main record supplies the policy number, the underwriter code and,
            // later on, the class code used for the recalculation.
            prpPmainDto=dbPrpPmain.findByPrimaryKey(endorseNo);
            policyNo=prpPmainDto.getPolicyNo();
            underwriteCode=prpPmainDto.getUnderWriteCode();
//          存在分保单就不生成，不存在就生成
            //生成后以固定机构代码审核
            DBFcoRepolicy dbFcoRepolicy=new DBFcoRepolicy(dbManager);
            // If any reinsurance policy row already exists for this policy, generation and
            // approval are skipped entirely.
            fcoRepolicyList=dbFcoRepolicy.findByConditions("policyNo = '"+escapeSql(policyNo)+"'");
            if(fcoRepolicyList.size()==0){
                System.out.println("生成分保单数据");
                BLRepolicyFacade blRepolicyFacade=new BLRepolicyFacade();
                // BLRepolicyFacade is not given this DBManager, so the generated row is read back
                // through this method's connection on the next line.
                blRepolicyFacade.genRepolicy(policyNo, 1, "00000000",underwriteCode);
                fcoRepolicyList2=dbFcoRepolicy.findByConditions("policyNo = '"+escapeSql(policyNo)+"'");
                Iterator fcoRepolicyIter=fcoRepolicyList2.iterator();
                // Only the first row returned is approved, and the condition has no ordering, so
                // when there are several rows the database's return order decides which one.
                if(fcoRepolicyIter.hasNext()){
                    fcoRepolicyDto=(FcoRepolicyDto)fcoRepolicyIter.next();
                }
                System.out.println("分保单号为"+fcoRepolicyDto.getRepolicyNo());
                blRepolicyFacade.approve(fcoRepolicyDto.getRepolicyNo(), "00000000");
            }
            
            String conditions=""; 
            // All four deletes below share this condition, so only rows carrying this endorsement
            // number are removed; for example E'01 becomes endorseNo = 'E''01'.
            conditions=" endorseNo = '"+escapeSql(endorseNo)+"' ";
            /**
             * 在获取风险数据前，需要先统一删除批单的风险相关信息，以便重新生成
             */
            
            System.out.println("delete all at insert before");
            // All four tables are cleared before getPDangerInfo runs, so the rebuild never meets
            // this endorsement's old danger rows.
            blPrpPdangerPlanAction.deleteByConditions(dbManager, conditions);
            blPrpPdangerTotAction.deleteByConditions(dbManager, conditions);
            blPrpPdangerItemAction.deleteByConditions(dbManager, conditions);
            blPrpPdangerUnitAction.deleteByConditions(dbManager, conditions);
            

            // The deletions are committed at this point. A later failure rolls back only the
            // rebuilt data, and the old danger rows stay deleted.
            dbManager.commitTransaction();
            
            // A second transaction holds the rebuild, the recalculation and the reendorsement
            // generation, and it is committed only after the loop.
            dbManager.beginTransaction();
            //生成批改单的保单信息和风险单位信息
            BLPDangerGetAction blPDangerGetAction=new BLPDangerGetAction();
            // Rebuilds the endorsement's danger rows over this connection, and these are the unit
            // rows the query below reads.
            blPDangerGetAction.getPDangerInfo(endorseNo, policyNo, dbManager);
            
            // 重算再保数据
            BLReinsFacade blReinsFacade=new BLReinsFacade();
            // The recalculation is keyed by endorsement number with business type E, the same code
            // that selects the endorsement branch in generateDangerUnitDate.
            blReinsFacade.simulateRepolicyByDangerNo(endorseNo, prpPmainDto.getClassCode(), "E");
//            生成分批单  start
            System.out.println("再保生成分批单开始");
            Collection prpPdangerUnitList=new ArrayList();
            PrpPdangerUnitDto prpPdangerUnitDto=new PrpPdangerUnitDto();
            DBPrpPdangerUnit dbPrpPdangerUnit=new DBPrpPdangerUnit(dbManager);
            BLReendorFacade blReendorFacade=new BLReendorFacade();
            
            // Ordering by dangerNo makes the reendorsements get generated in ascending danger-unit
            // order.
            prpPdangerUnitList=dbPrpPdangerUnit.findByConditions(" endorseNo = '"+escapeSql(endorseNo)+"' order by dangerNo");
            // The organisation code comes from the underwriter's user record and is looked up
            // once, so every reendorsement of this endorsement shares it.
            prpDuserDto=dbPrpDuser.findByPrimaryKey(underwriteCode);
            comCode=prpDuserDto.getComCode();
            Iterator pDangerUnitIter=prpPdangerUnitList.iterator();
            while(pDangerUnitIter.hasNext()){
                prpPdangerUnitDto=(PrpPdangerUnitDto)pDangerUnitIter.next();
                dangerNo=prpPdangerUnitDto.getDangerNo();
                // policyNo is overwritten with each unit's own policy number, and that value is
                // what genReendor receives.
                policyNo=prpPdangerUnitDto.getPolicyNo();
                System.out.println(endorseNo+"="+dangerNo+"="+policyNo+"="+comCode+"="+underwriteCode);
                blReendorFacade.genReendor(endorseNo, dangerNo, policyNo, comCode, underwriteCode);
            }
            System.out.println("再保生成分批单结束");  
//          生成分批单  end
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }
    
    /*
     * 生成全部批单再保数据
     */
    public void generateAllReinsData() throws Exception {
        // Runs the generateReinsData steps for every endorsement getAllEndorse returns, and also
        // writes pay dates onto the reinsurance bill and plan rows.
        DBManager dbManager = new DBManager();
        int dangerNo=0;
        String endorseNo="";
        String policyNo="";
        String comCode="";
        String underwriteCode="";
        String sqlPolicyQuery = "";
        
        Collection allEndorseResult = null;
        Collection fcoRepolicyList=new ArrayList();
        Collection fcoRepolicyList2=new ArrayList();
        PrpPmainDto prpPmainDto=new PrpPmainDto();
        PrpDuserDto prpDuserDto=new PrpDuserDto();
        FcoRepolicyDto fcoRepolicyDto=null;
        //用于再保删除原有的数据
        BLPrpPdangerUnitAction blPrpPdangerUnitAction=new BLPrpPdangerUnitAction();
        BLPrpPdangerItemAction blPrpPdangerItemAction=new BLPrpPdangerItemAction();
        BLPrpPdangerTotAction blPrpPdangerTotAction=new BLPrpPdangerTotAction();
        BLPrpPdangerPlanAction blPrpPdangerPlanAction=new BLPrpPdangerPlanAction();
        // 获取待再保生成的批单
        BLCarEndorCheckAction blCarEndorCheckAction=new BLCarEndorCheckAction();
//      用于更新再保数据  
        DBFsoBranchD dbFsoBranchD;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            
            // Called with an empty condition and an empty business type, so which endorsements are
            // processed is left entirely to the action.
            allEndorseResult = blCarEndorCheckAction.getAllEndorse("",  "",dbManager);
            dbFsoBranchD = new DBFsoBranchD(dbManager);
            
            
            new DBPrpPmain(dbManager);
            DBPrpDuser dbPrpDuser=new DBPrpDuser(dbManager);
            // The collection is copied into an ArrayList only so the loop can index it, and every
            // element must be a PrpPmainDto or the cast below throws.
            ArrayList allEndorResult=new ArrayList(allEndorseResult);
            for(int i=0;i<allEndorResult.size();i++){
                prpPmainDto=(PrpPmainDto)allEndorResult.get(i);
                endorseNo=prpPmainDto.getEndorseNo();
                policyNo=prpPmainDto.getPolicyNo();
                underwriteCode=prpPmainDto.getUnderWriteCode();

//              存在分保单就不生成，不存在就生成
                //生成后以固定机构代码审核
                DBFcoRepolicy dbFcoRepolicy=new DBFcoRepolicy(dbManager);
                // The reinsurance-policy check runs per endorsement, so several endorsements of
                // one policy generate it at most once once the first has been committed.
                fcoRepolicyList=dbFcoRepolicy.findByConditions("policyNo = '"+escapeSql(policyNo)+"'");
                if(fcoRepolicyList.size()==0){
                    System.out.println("生成分保单数据");
                    BLRepolicyFacade blRepolicyFacade=new BLRepolicyFacade();
                    blRepolicyFacade.genRepolicy(policyNo, 1, "00000000",underwriteCode);
                    fcoRepolicyList2=dbFcoRepolicy.findByConditions("policyNo = '"+escapeSql(policyNo)+"'");
                    Iterator fcoRepolicyIter=fcoRepolicyList2.iterator();
                    if(fcoRepolicyIter.hasNext()){
                        fcoRepolicyDto=(FcoRepolicyDto)fcoRepolicyIter.next();
                    }
                    System.out.println("分保单号为"+fcoRepolicyDto.getRepolicyNo());
                    blRepolicyFacade.approve(fcoRepolicyDto.getRepolicyNo(), "00000000");
                }
                
                String conditions=""; 
                conditions=" endorseNo = '"+escapeSql(endorseNo)+"' ";
                /**
                 * 在获取风险数据前，需要先统一删除批单的风险相关信息，以便重新生成
                 */
                
                System.out.println("delete all at insert before");
                blPrpPdangerPlanAction.deleteByConditions(dbManager, conditions);
                blPrpPdangerTotAction.deleteByConditions(dbManager, conditions);
                blPrpPdangerItemAction.deleteByConditions(dbManager, conditions);
                blPrpPdangerUnitAction.deleteByConditions(dbManager, conditions);
                

                // This commit also commits the previous endorsement's rebuilt data. If the third
                // endorsement fails, the first two and the third's deletions stay committed, and
                // only the third's uncommitted rebuild is rolled back.
                dbManager.commitTransaction();
                
                dbManager.beginTransaction();
                //生成批改单的保单信息和风险单位信息
                BLPDangerGetAction blPDangerGetAction=new BLPDangerGetAction();
                blPDangerGetAction.getPDangerInfo(endorseNo, policyNo, dbManager);
                
                // 重算再保数据
                BLReinsFacade blReinsFacade=new BLReinsFacade();
                // Uses each endorsement's own class code, read from the same DTO as its numbers.
                blReinsFacade.simulateRepolicyByDangerNo(endorseNo, prpPmainDto.getClassCode(), "E");
//                生成分批单  start
                System.out.println("再保生成分批单开始");
                Collection prpPdangerUnitList=new ArrayList();
                PrpPdangerUnitDto prpPdangerUnitDto=new PrpPdangerUnitDto();
                PrpPheadDto prpPheadDto = new PrpPheadDto();
                DBPrpPdangerUnit dbPrpPdangerUnit=new DBPrpPdangerUnit(dbManager);
                DBPrpPhead dbPrpPhead=new DBPrpPhead(dbManager);
                BLReendorFacade blReendorFacade=new BLReendorFacade();
                
                prpPdangerUnitList=dbPrpPdangerUnit.findByConditions(" endorseNo = '"+escapeSql(endorseNo)+"' order by dangerNo");
                prpDuserDto=dbPrpDuser.findByPrimaryKey(underwriteCode);
                // Looked up once per endorsement, before the unit loop, from that endorsement's
                // underwriter.
                comCode=prpDuserDto.getComCode();
                Iterator pDangerUnitIter=prpPdangerUnitList.iterator();
                while(pDangerUnitIter.hasNext()){
                    prpPdangerUnitDto=(PrpPdangerUnitDto)pDangerUnitIter.next();
                    dangerNo=prpPdangerUnitDto.getDangerNo();
                    policyNo=prpPdangerUnitDto.getPolicyNo();
                    System.out.println(endorseNo+"="+dangerNo+"="+policyNo+"="+comCode+"="+underwriteCode);
                    blReendorFacade.genReendor(endorseNo, dangerNo, policyNo, comCode, underwriteCode);
                    // 付款日期取生效日期与核批日期中较晚者，并回写分保账单
                    prpPheadDto = dbPrpPhead.findByPrimaryKey(endorseNo);
                    Date validDate = prpPheadDto.getValidDate();
                    Date undwrtDate = prpPheadDto.getUnderWriteEndDate();
                    Date payDate;
                    // The later of the two dates wins. With a valid date of 10 March and
                    // underwriting ending 5 March, the pay date is 10 March; when both are equal,
                    // undwrtDate is used, which is the same value.
                    if(undwrtDate.before(validDate)){
                    	payDate = validDate;
                    }else{
                    	payDate = undwrtDate;
                    }
                    
                    
                    
                    // The Date is concatenated through its toString form. The target rows are
                    // found by mapping the endorsement number to its reendor number in fporeendor.
                    sqlPolicyQuery = "update fsoBranchD set payDate ='" + payDate +"',"
					+"accPaydate='" + payDate +"' "
					+"" +" where recertifyNo = (select reendorno from fporeendor where endorNo ='" + escapeSql(endorseNo) + "')";
		            dbFsoBranchD.updateDate(sqlPolicyQuery);
                    // The same pay date goes onto the plan rows found through the same fporeendor
                    // mapping, using reendorNo instead of recertifyNo.
                    sqlPolicyQuery = "update fsoreplan set payDate = '" + payDate +"' "
      				+" where reendorNo = (select reendorno from fporeendor where endorno ='" + escapeSql(endorseNo) + "')";
                    dbFsoBranchD.updateDate(sqlPolicyQuery);
                }
                System.out.println("再保生成分批单结束");  
//              生成分批单  end
            }
            // Commits the last endorsement's rebuilt data and pay dates, which no per-iteration
            // commit covers. With no endorsements it simply ends the first transaction.
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }
    
    /*
     * 检查生成分单的保单
     */
    public void generateFco() throws Exception {
        // Creates and approves a reinsurance policy for each policy main record that has no
        // fcorepolicy row yet, and touches no danger or endorsement data.
        DBManager dbManager = new DBManager();
        int dangerNo=0;
        int serial = 0;
        String policyNo="";
        String comCode="";
        String underwriteCode="";
        String strQuery="";
        Collection fcoRepolicyList=new ArrayList();
        Collection fcoRepolicyList2=new ArrayList();
        Collection prpCmainList=new ArrayList();
        new PrpDuserDto();
        FcoRepolicyDto fcoRepolicyDto=null;
        PrpCmainDto prpCmainDto=null;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            
            DBPrpCmain dbPrpCmain=new DBPrpCmain(dbManager);
            // The subquery limits the selection to policies missing from fcorepolicy, and ordering
            // by policy number fixes the processing and log order.
            strQuery=" policyno not in(select policyno from fcorepolicy) order by policyno";
            DBFcoRepolicy dbFcoRepolicy=new DBFcoRepolicy(dbManager);
            prpCmainList=dbPrpCmain.findByConditions(strQuery);
            Iterator prpCmainIter=prpCmainList.iterator();
            while(prpCmainIter.hasNext()){
                // serial only numbers the log lines, starting at 1 for the first policy.
                serial++;
                prpCmainDto=(PrpCmainDto)prpCmainIter.next();
                policyNo=prpCmainDto.getPolicyNo();
                underwriteCode=prpCmainDto.getUnderWriteCode();

                System.out.println(serial+" 正在处理的保单号为"+policyNo);
//              存在分保单就不生成，不存在就生成
                //生成后以固定机构代码审核
                fcoRepolicyList=dbFcoRepolicy.findByConditions("policyNo = '"+policyNo+"'");
                if(fcoRepolicyList.size()==0){
                    System.out.println("生成分保单数据");
                    BLRepolicyFacade blRepolicyFacade=new BLRepolicyFacade();
                    // As in the endorsement path, generation runs through BLRepolicyFacade without
                    // this connection, and the new row is then read back and its number approved.
                    blRepolicyFacade.genRepolicy(policyNo, 1, "00000000",underwriteCode);
                    fcoRepolicyList2=dbFcoRepolicy.findByConditions("policyNo = '"+policyNo+"'");
                    Iterator fcoRepolicyIter=fcoRepolicyList2.iterator();
                    if(fcoRepolicyIter.hasNext()){
                        fcoRepolicyDto=(FcoRepolicyDto)fcoRepolicyIter.next();
                    }
                    System.out.println("分保单号为"+fcoRepolicyDto.getRepolicyNo());
                    blRepolicyFacade.approve(fcoRepolicyDto.getRepolicyNo(), "00000000");
                }
            }
            // There is a single commit for the whole run, so a failure at any policy rolls back
            // everything this connection did since beginTransaction.
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }
    /*
     * 检查生成分单的保单
     */
    public void generateDangerUnitInfo() throws Exception {
        // Performs exactly the steps of generateFco: it selects policies missing from fcorepolicy
        // and creates and approves a reinsurance policy for each, building no danger-unit rows
        // itself.
        DBManager dbManager = new DBManager();
        int dangerNo=0;
        int serial = 0;
        String policyNo="";
        String comCode="";
        String underwriteCode="";
        String strQuery="";
        Collection fcoRepolicyList=new ArrayList();
        Collection fcoRepolicyList2=new ArrayList();
        Collection prpCmainList=new ArrayList();
        new PrpDuserDto();
        FcoRepolicyDto fcoRepolicyDto=null;
        PrpCmainDto prpCmainDto=null;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            
            DBPrpCmain dbPrpCmain=new DBPrpCmain(dbManager);
            // Uses the same selection condition as generateFco, so both methods pick the same
            // policies in the same order.
            strQuery=" policyno not in(select policyno from fcorepolicy) order by policyno";
            DBFcoRepolicy dbFcoRepolicy=new DBFcoRepolicy(dbManager);
            prpCmainList=dbPrpCmain.findByConditions(strQuery);
            Iterator prpCmainIter=prpCmainList.iterator();
            while(prpCmainIter.hasNext()){
                serial++;
                prpCmainDto=(PrpCmainDto)prpCmainIter.next();
                policyNo=prpCmainDto.getPolicyNo();
                underwriteCode=prpCmainDto.getUnderWriteCode();

                System.out.println(serial+" 正在处理的保单号为"+policyNo);
//              存在分保单就不生成，不存在就生成
                //生成后以固定机构代码审核
                fcoRepolicyList=dbFcoRepolicy.findByConditions("policyNo = '"+policyNo+"'");
                if(fcoRepolicyList.size()==0){
                    System.out.println("生成分保单数据");
                    BLRepolicyFacade blRepolicyFacade=new BLRepolicyFacade();
                    blRepolicyFacade.genRepolicy(policyNo, 1, "00000000",underwriteCode);
                    fcoRepolicyList2=dbFcoRepolicy.findByConditions("policyNo = '"+policyNo+"'");
                    Iterator fcoRepolicyIter=fcoRepolicyList2.iterator();
                    if(fcoRepolicyIter.hasNext()){
                        fcoRepolicyDto=(FcoRepolicyDto)fcoRepolicyIter.next();
                    }
                    // The number logged is the one approved on the next line.
                    System.out.println("分保单号为"+fcoRepolicyDto.getRepolicyNo());
                    blRepolicyFacade.approve(fcoRepolicyDto.getRepolicyNo(), "00000000");
                }
            }
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }
    /*
     * 根据业务号和业务类型生成再保风险数据
     * 业务类型：T投保单、P保单、E批单、L赔案、C赔款
     */
    public void generateDangerUnitDate(Collection selectedBusinessNo,String businessType)
            throws Exception {
        DBManager dbManager = new DBManager();
        // The connection is opened before the try, so an open failure propagates without rollback
        // or close.
        dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
        try {
            dbManager.beginTransaction();
            // businessType must be non-null because equals is called on it. Any code other than T,
            // P, E, L or C matches no branch, and only the empty transaction is committed.
            if(businessType.equals("T")){
                //获取投保单数据，生成再保数据
                BLTDangerGetAction blTDangerGetAction=new BLTDangerGetAction();
                PrpTmainDto prpTmainDto=null;
                // The elements must be of the DTO type for the chosen branch; for T, each
                // PrpTmainDto contributes only its proposal number.
                ArrayList businessNoList = new ArrayList(selectedBusinessNo);
                for(int i=0;i<businessNoList.size();i++){
                    prpTmainDto=(PrpTmainDto)businessNoList.get(i);
                    blTDangerGetAction.getTDangerInfo(prpTmainDto.getProposalNo(), dbManager);
                }
            }else if(businessType.equals("P")){
                //获取保单数据，生成再保数据
                BLCDangerGetAction blCDangerGetAction=new BLCDangerGetAction();
                PrpCmainDto prpCmainDto=null;
                ArrayList businessNoList = new ArrayList(selectedBusinessNo);
                for(int i=0;i<businessNoList.size();i++){
                    prpCmainDto=(PrpCmainDto)businessNoList.get(i);
                    // For P, only the policy number of each PrpCmainDto is passed.
                    blCDangerGetAction.getCDangerInfo(prpCmainDto.getPolicyNo(), dbManager);
                }
            }else if(businessType.equals("E")){
                //获取保单、批单数据，生成再保数据
                BLPDangerGetAction blPDangerGetAction=new BLPDangerGetAction();
                PrpPmainDto prpPmainDto=null;
                Iterator it = selectedBusinessNo.iterator();
                while(it.hasNext()){
                    prpPmainDto=(PrpPmainDto)it.next();
                    // For E, both the endorsement and the policy number are needed, matching the
                    // getPDangerInfo call in generateReinsData.
                    blPDangerGetAction.getPDangerInfo(prpPmainDto.getEndorseNo(), prpPmainDto.getPolicyNo(), dbManager);
                }
                
            }else if(businessType.equals("L")){
                //获取赔案数据，生成再保数据
                BLLDangerGetAction blLDangerGetAction=new BLLDangerGetAction();
                PrpLclaimDto prpLclaimDto=null;
                ArrayList businessNoList = new ArrayList(selectedBusinessNo);
                for(int i=0;i<businessNoList.size();i++){
                    prpLclaimDto=(PrpLclaimDto)businessNoList.get(i);
                    // For L, the whole claim DTO is passed instead of a single number.
                    blLDangerGetAction.getLDangerInfo(prpLclaimDto, dbManager);
                }
            }else if(businessType.equals("C")){
                //获取赔款数据，生成再保数据
                BLLDangerGetAction blLDangerGetAction=new BLLDangerGetAction();
                PrpLcompensateDto prpLcompensateDto=null;
                ArrayList businessNoList = new ArrayList(selectedBusinessNo);
                for(int i=0;i<businessNoList.size();i++){
                    prpLcompensateDto=(PrpLcompensateDto)businessNoList.get(i);
                    // C uses the same action as L, with a compensation DTO instead of a claim DTO.
                    blLDangerGetAction.getLDangerInfo(prpLcompensateDto, dbManager);
                }
            }
            // All records of one call share one transaction, so a failure on any record rolls back
            // the rows for every record.
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    // 转义SQL字符串字面量中的单引号，null原样返回
    private static String escapeSql(String value){
        // Each single quote is doubled, so O'Brien becomes O''Brien and stays inside the quoted
        // literal.
        return value==null?null:value.replace("'", "''");
    }
}
