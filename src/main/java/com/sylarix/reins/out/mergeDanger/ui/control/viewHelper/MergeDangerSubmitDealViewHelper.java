/*
 * Finishes a merged danger-unit task in two modes that share one DBManager throughout. The first
 * mode regenerates one re-policy or re-endorsement per item. It copies the merge's unit
 * reinsurance rows into the proposal, policy and endorsement reinsurance tables, clears each
 * item's previous document and its bills, and then generates and approves a new document. The
 * second mode confirms the merge. It clears leftover rows numbered zero or below, adds a
 * zero-numbered copy and a sign-flipped reversal of every item's danger unit, and adds matching
 * task records with a suffixed type. It then issues, approves and stamps a document for each of
 * those rows and removes the temporary rows again. The companion methods copy reinsurance between
 * the base and unit tables in either direction, set each unit's danger flag from the calculate
 * flag, delete documents in child-before-header order, and decide whether an endorsement unit is
 * new.
 */
package com.sylarix.reins.out.mergeDanger.ui.control.viewHelper;

import com.sylarix.prpall.dto.domain.PrpCmainDto;
import com.sylarix.prpall.dto.domain.PrpPheadDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCmain;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPhead;
import com.sylarix.reins.common.resource.dtofactory.custom.DBPDangerUnit;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.out.bl.action.custom.BLReendorAction;
import com.sylarix.reins.out.bl.action.custom.BLRepolicyAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpCdangerCoinsAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpCdangerItemAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpCdangerPlanAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpCdangerTotAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpCdangerUnitAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpCreinsShareAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpCreinsTrialAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpPdangerCoinsAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpPdangerItemAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpPdangerPlanAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpPdangerTotAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpPdangerUnitAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpPreinsShareAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpPreinsTrialAction;
import com.sylarix.reins.out.dto.custom.RepolicyDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FpoReendorDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerCoinsDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerItemDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerPlanDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerTotDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpCreinsShareDto;
import com.sylarix.reins.out.dto.domain.PrpCreinsTrialDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerCoinsDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerItemDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerPlanDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerTotDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpPreinsShareDto;
import com.sylarix.reins.out.dto.domain.PrpPreinsTrialDto;
import com.sylarix.reins.out.dto.domain.PrpTdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpTreinsShareDto;
import com.sylarix.reins.out.dto.domain.PrpTreinstrialDto;
import com.sylarix.reins.out.mergeDanger.bl.action.domain.BLPrpCreinsShareUnitAction;
import com.sylarix.reins.out.mergeDanger.bl.action.domain.BLPrpCreinsTrialUnitAction;
import com.sylarix.reins.out.mergeDanger.bl.action.domain.BLPrpPreinsShareUnitAction;
import com.sylarix.reins.out.mergeDanger.bl.action.domain.BLPrpPreinsTrialUnitAction;
import com.sylarix.reins.out.mergeDanger.dto.domain.PrpCdangerMainItemDto;
import com.sylarix.reins.out.mergeDanger.dto.domain.PrpCreinsShareUnitDto;
import com.sylarix.reins.out.mergeDanger.dto.domain.PrpCreinsTrialUnitDto;
import com.sylarix.reins.out.mergeDanger.dto.domain.PrpPreinsShareUnitDto;
import com.sylarix.reins.out.mergeDanger.dto.domain.PrpPreinsTrialUnitDto;
import com.sylarix.reins.out.mergeDanger.resource.dtofactory.domain.DBPrpCdangerMainItem;
import com.sylarix.reins.out.mergeDanger.resource.dtofactory.domain.DBPrpCreinsShareUnit;
import com.sylarix.reins.out.mergeDanger.resource.dtofactory.domain.DBPrpCreinsTrialUnit;
import com.sylarix.reins.out.mergeDanger.resource.dtofactory.domain.DBPrpPreinsShareUnit;
import com.sylarix.reins.out.mergeDanger.resource.dtofactory.domain.DBPrpPreinsTrialUnit;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoAbstract;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoFac;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoRecoins;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoRepolicy;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoRetot;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoShare;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoAbstract;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoFac;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoRecoins;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoReendor;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoRetot;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoShare;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoBranch;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoBranchD;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoReplan;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCdangerUnit;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCreinsShare;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCreinsTrial;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPdangerUnit;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPreinsShare;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPreinsTrial;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpTdangerUnit;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpTreinsShare;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpTreinstrial;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.undwrt.bl.action.custom.BLReinsPTrialAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * 合并危险单位确认提交后的后续处理
 */
public class MergeDangerSubmitDealViewHelper {
    
    /**
     * 计算标志为N时的后续处理:重新生成再保单/再保批单并审核
     */
    public void submitTaskAccFlagN(String unitCertiNo , Collection policyDangerMainItems ,Collection endorseDangerMainItems ,DBManager dbManager) throws Exception {
        
        // Regenerates one document per item. Before this line, submitTaskAccFlagTrialUnitToTrial
        // runs with accFlag N and an empty certiFlag. That refreshes the base reinsurance tables
        // from this merge's unit rows, for items whose calculate flag has N as its third
        // character, before any document is generated below. This single DAO handles every
        // reCertifyNo write-back in both loops.
        DBPrpCdangerMainItem dbPrpCdangerMainItem = new DBPrpCdangerMainItem(dbManager);
        
        //将临分、保单、批单的单元分保数据转入分保表
        submitTaskAccFlagTrialUnitToTrial(unitCertiNo , "N" ,"" , dbManager ); 
        
        // Policy-side pass. A null or empty collection skips straight to the endorsement pass.
        // Each item of type T is left alone. Every other item goes through bill delete, document
        // delete, flag reset, generation, approval and write-back, in that order.
        if (policyDangerMainItems != null && policyDangerMainItems.size() > 0) {
	        Iterator it = policyDangerMainItems.iterator();
	        while (it.hasNext()) {
	            // The collection is raw, so each element is cast. Anything other than a
	            // PrpCdangerMainItemDto throws ClassCastException here.
	            PrpCdangerMainItemDto prpCdangerMainItemDto  = (PrpCdangerMainItemDto)it.next();
	            //单证号
	            String certiNo                                 = prpCdangerMainItemDto.getCertiNo();
	            //单证类型
	            String certiType                            = prpCdangerMainItemDto.getCertiType();
	            //保单号
	            String policyNo                             = prpCdangerMainItemDto.getPolicyNo();
	            //危险单位号
	            int dangerNo                                = prpCdangerMainItemDto.getDangerNo();
	            
	            //若是临分则不进行
	            if ("T".equals(certiType)) {
                } else {
                    
                    //删除以前生成的再保单账单信息
                    deleteRepolicyFso(policyNo,dangerNo,dbManager);
                    
                    //按危险单位号,删除再保单相关记录
                    deleteRepolicy(policyNo,dangerNo,dbManager);
                    
                    // deleteRepolicyFso ran before deleteRepolicy because the bill deletes find
                    // their rows through a subquery on fcorepolicy. Once the re-policy header is
                    // gone, that subquery finds nothing and the old bills would stay behind.
                    DBPrpCdangerUnit dbPrpCdangerUnit = new DBPrpCdangerUnit(dbManager);
                    BLRepolicyAction blRepolicyAction =  new BLRepolicyAction();

                    //从单危险单位表中取得危险单位
                    ArrayList prpCdangerList = (ArrayList)dbPrpCdangerUnit.findByConditions(" policyno='"+certiNo+"' and dangerno ="+dangerNo+" order by dangerno");
                    
                    //重置再保单号
                    String repolicyNo = "";
                    
                    // Only the first danger unit found for this certificate and danger number is
                    // used. When none exists, no document is generated. The reset repolicyNo is
                    // still written back below, which replaces any number the item held.
                    if(prpCdangerList != null && prpCdangerList.size() > 0){
                         PrpCdangerUnitDto prpCdangerUnitDto = new PrpCdangerUnitDto();
                         // The fresh DTO is replaced at once by the stored row. Only the stored
                         // row's policy number and danger number are read from here on.
                         prpCdangerUnitDto = (PrpCdangerUnitDto)prpCdangerList.get(0);
                         
                        //查询保单信息表
                        DBPrpCmain dbPrpCmain = new DBPrpCmain(dbManager);
                        // The policy main record supplies the issuing company (makeCom) and the
                        // creator (operatorCode) for both genRepolicy and approve. The policy must
                        // have a main record, because get(0) on an empty result throws
                        // IndexOutOfBoundsException.
                        List list = (ArrayList)dbPrpCmain.findByConditions(" policyno='"+prpCdangerUnitDto.getPolicyNo()+"'");
                        PrpCmainDto prpCmainDto = (PrpCmainDto)list.get(0);
                        // comCode is passed only to generation. createCode is passed to both
                        // generation and approval, so the same operator creates and approves the
                        // re-policy.
                        String comCode = prpCmainDto.getMakeCom();
                        String createCode = prpCmainDto.getOperatorCode();
                        
                        //将危险单位的再保标志置为0
                        updatePrpDanger(prpCdangerMainItemDto.getCertiNo(),prpCdangerMainItemDto.getCertiType(),prpCdangerMainItemDto.getDangerNo(),dbManager);
                        
                        //取得再保单号
                        repolicyNo = blRepolicyAction.genRepolicy(prpCdangerUnitDto.getPolicyNo(),prpCdangerUnitDto.getDangerNo(),comCode,createCode,dbManager);
                        
                        //再保单审核
                        blRepolicyAction.approve(repolicyNo,createCode,dbManager);
                   
                    }
                    
                    //回写再保单号
                    prpCdangerMainItemDto.setReCertifyNo(repolicyNo);
                    // The item is written back for every non-T policy item, whether a number was
                    // generated or not, so the task record always reflects this run.
                    dbPrpCdangerMainItem.update(prpCdangerMainItemDto);
                }
	        }
        }
        
        //对批单进行分保
        if (endorseDangerMainItems != null && endorseDangerMainItems.size() > 0) {
            // Endorsement pass. There is no T check here, so every item is processed. The item's
            // certiNo serves as the endorsement number.
            Iterator it = endorseDangerMainItems.iterator();
            while (it.hasNext()) {
                // Same raw-collection cast as the policy pass.
                PrpCdangerMainItemDto prpCdangerMainItemDto  = (PrpCdangerMainItemDto)it.next();
                //单证号
                String certiNo                                 = prpCdangerMainItemDto.getCertiNo();
                //单证类型
                String certiType                            = prpCdangerMainItemDto.getCertiType();
                //保单号
                String policyNo                             = prpCdangerMainItemDto.getPolicyNo();

                
                //批单号
                String endorseNo                            = prpCdangerMainItemDto.getCertiNo();
                // The danger number keys the cleanup and the unit lookup. As on the policy side,
                // deleteReendorFso must come before deleteReedor, because its subqueries read
                // FpoReendor and find nothing once that header is deleted.
                int dangerNo                                = prpCdangerMainItemDto.getDangerNo();
                
	            //删除以前生成的再保批单账单信息
                deleteReendorFso(endorseNo,dangerNo,dbManager);
	            
                //删除以前生成的再保批单
                deleteReedor(endorseNo,dangerNo,dbManager);
                
                // A new DAO and BLReendorAction are created per item. Both work through the shared
                // dbManager.
                DBPrpPdangerUnit dbPrpPdangerUnit = new DBPrpPdangerUnit(dbManager);
                BLReendorAction blReendorAction = new BLReendorAction();
                
                //从批单危险单位表中取得危险单位
                ArrayList prpPdangerList = (ArrayList)dbPrpPdangerUnit.findByConditions(" endorseNo='"+endorseNo+"'  and dangerno="+dangerNo+"order by dangerno");
                
                //重置再保批单号
                String reendorNo = "";
                
                // Only the first endorsement danger unit is used. Without one, no re-endorsement
                // is generated and the reset number is still written back to the item.
                if(prpPdangerList != null && prpPdangerList.size() > 0){
                     PrpPdangerUnitDto prpPdangerUnitDto = new PrpPdangerUnitDto();
                     prpPdangerUnitDto = (PrpPdangerUnitDto)prpPdangerList.get(0);
                     
                    //查询批单信息表
                    DBPrpPhead dbPrpPhead = new DBPrpPhead(dbManager);
                    // The endorsement head supplies makeCom and underWriteCode. The policy path
                    // uses the policy main record's operatorCode instead. An endorsement with no
                    // head record makes get(0) throw.
                    List list = (ArrayList)dbPrpPhead.findByConditions(" endorseno='"+prpPdangerUnitDto.getEndorseNo()+"'");
                    PrpPheadDto prpPheadDto = (PrpPheadDto)list.get(0);
                    String comCode = prpPheadDto.getMakeCom();
                    // createCode feeds genReendor and approve alike, so the head's underwriter
                    // creates and approves the re-endorsement.
                    String createCode = prpPheadDto.getUnderWriteCode();
                    
                    //将危险单位的再保标志置为0
                    updatePrpDanger(prpCdangerMainItemDto.getCertiNo(),prpCdangerMainItemDto.getCertiType(),prpCdangerMainItemDto.getDangerNo(),dbManager);
                    
                    //取得再保批单号
                    reendorNo = blReendorAction.genReendor(prpPdangerUnitDto.getEndorseNo(),prpPdangerUnitDto.getDangerNo(),prpPdangerUnitDto.getPolicyNo(),comCode,createCode,dbManager);
                    
                    //再保批单审核
                    blReendorAction.approve(reendorNo,createCode,dbManager);
                   
                }
                //回写再保批单号
                prpCdangerMainItemDto.setReCertifyNo(reendorNo);
                // Written back for every endorsement item, so the task record carries either the
                // new re-endorsement number or the reset value.
                dbPrpCdangerMainItem.update(prpCdangerMainItemDto);
            }
        }
    
   }
    
    
    /**
     * 后续处理----确认完成
     */
    public void submitTaskAccFlagY(String unitCertiNo , Collection policyDangerMainItems ,Collection endorseDangerMainItems ,HttpServletRequest request ,DBManager dbManager) throws Exception {

        // Confirms a merge in a fixed order. First, submitDangerUnitDealLast clears rows numbered
        // zero or below left by an earlier run. Then submitDangerUnitDealPre creates each unit's 0
        // copy and negated reversal, and submitDangerUnitToDangerMainItem adds the suffixed task
        // records. The loops below issue documents for those rows, and a last
        // submitDangerUnitDealLast removes them. The re-policies, re-endorsements and bill stamps
        // remain afterwards; only the temporary danger and reinsurance rows are removed.
        DBPrpCdangerMainItem dbPrpCdangerMainItem = new DBPrpCdangerMainItem(dbManager);
        // sql is rebuilt before each statement and reused for every update in both loops.
        String sql = "";
        //先删除残留的负号数据,再生成新的负号数据
        submitDangerUnitDealLast(unitCertiNo, policyDangerMainItems, endorseDangerMainItems, dbManager);
        // Pre must run before the task records are created and before either loop. The loops query
        // danger units numbered zero or below, and those exist only once Pre has inserted them.
        // The earlier cleanup keeps Pre from adding rows next to leftovers that carry the same
        // numbers.
        submitDangerUnitDealPre(unitCertiNo , policyDangerMainItems ,endorseDangerMainItems , dbManager );
        
        //生成负号的任务记录
        submitDangerUnitToDangerMainItem(unitCertiNo, policyDangerMainItems, endorseDangerMainItems, dbManager);
        
        //当前时间
		DateTime nowTime = new DateTime(DateTime.current(),13);
        
		//取得操作用户
        HttpSession session = request.getSession();
        // The session's userCode is read once. nowTime above is also computed once, so every
        // re-policy, re-endorsement, bill detail and plan row updated in this call gets the same
        // date and the same underwriter.
        String userCode      = (String)session.getAttribute("userCode");
        
        // Policy-side pass with T items skipped. Every danger unit of the policy numbered zero or
        // below gets its own re-policy, rather than one re-policy per item.
        if (policyDangerMainItems != null && policyDangerMainItems.size() > 0) {
            Iterator it = policyDangerMainItems.iterator();
            while (it.hasNext()) {
                // Raw-collection cast, as in the other passes.
                PrpCdangerMainItemDto prpCdangerMainItemDto  = (PrpCdangerMainItemDto)it.next();
                //单证号
                String certiNo                                 = prpCdangerMainItemDto.getCertiNo();
                //单证类型
                String certiType                            = prpCdangerMainItemDto.getCertiType();
                //保单号
                String policyNo                             = prpCdangerMainItemDto.getPolicyNo();
                //危险单位号
                int dangerNo                                = prpCdangerMainItemDto.getDangerNo();
                
                //若是临分则不进行
                if ("T".equals(certiType)) {                     
                } else {
                    
                    // The DAO and action are created per item and read through the shared
                    // dbManager, so they see the rows Pre inserted earlier in this call.
                    DBPrpCdangerUnit dbPrpCdangerUnit = new DBPrpCdangerUnit(dbManager);
                    
                    BLRepolicyAction blRepolicyAction =  new BLRepolicyAction();

                    //取得危险单位号不大于0的危险单位
                    ArrayList prpCdangerList = (ArrayList)dbPrpCdangerUnit.findByConditions(" policyno='"+certiNo+"' and dangerNo <=0 order by dangerno");
                    
                    //重置再保单号
                    String repolicyNo = "";
                    
                    // The query returns every unit of certiNo numbered zero or below, ordered
                    // ascending, not only the rows tied to this item's dangerNo. For an item with
                    // dangerNo 3, the reversal row -3 is issued before the copy row 0.
                    if(prpCdangerList != null && prpCdangerList.size() > 0){
                         
                    	sql = "";
                    	
                    	// The size is taken once. The loop then issues the flag reset, generation,
                    	// approval, the three date updates and the write-back for each unit in
                    	// turn.
                    	int cdangerSize = prpCdangerList.size();
                    	
                    	// Each iteration builds and runs four SQL updates after approval. A
                    	// failure in any statement throws out of the whole method, and the final
                    	// cleanup does not run.
                    	for(int i=0;i<cdangerSize;i++) {
                    	    
	                         PrpCdangerUnitDto prpCdangerUnitDto = new PrpCdangerUnitDto();
	                         prpCdangerUnitDto = (PrpCdangerUnitDto)prpCdangerList.get(i);
	                        //查询保单信息表
	                        DBPrpCmain dbPrpCmain = new DBPrpCmain(dbManager);
	                        // The policy main record supplies makeCom and operatorCode for
	                        // genRepolicy and approve. A policy without a main record makes get(0)
	                        // throw.
	                        List list = (ArrayList)dbPrpCmain.findByConditions(" policyno='"+prpCdangerUnitDto.getPolicyNo()+"'");
	                        PrpCmainDto prpCmainDto = (PrpCmainDto)list.get(0);
	                        String comCode = prpCmainDto.getMakeCom();
	                        // operatorCode is the creator passed to generation and approval. The
	                        // session user is written separately as underwritecode by the update
	                        // below.
	                        String createCode = prpCmainDto.getOperatorCode();
	                        
	                        //将危险单位的再保标志置为0
	                        updatePrpDanger(certiNo,certiType,prpCdangerUnitDto.getDangerNo(),dbManager);
	                        
	                        //负号危险单位对应的任务记录类型带后缀1
	                        String certiTypeFlag = certiType;
	                        // The suffix links each number to the right task record. Take an item
	                        // of type P with dangerNo 3, which has unit rows 0 and -3. Row 0 keeps
	                        // type P and updates the original record. Row -3 gets P1 and updates
	                        // the copy that submitDangerUnitToDangerMainItem inserted with type P1
	                        // and dangerNo -3.
	                        if (prpCdangerUnitDto.getDangerNo()!=0){
	                        	certiTypeFlag = certiType+"1";
	                        }
	                         
	                        //取得再保单号
	                        repolicyNo = blRepolicyAction.genRepolicy(prpCdangerUnitDto.getPolicyNo(),prpCdangerUnitDto.getDangerNo(),comCode,createCode,dbManager);
	                        
	                        //再保单审核
	                        blRepolicyAction.approve(repolicyNo,createCode,dbManager);
	                        
	                        //更新再保单核保时间和核保人
				        	sql = " update fcorepolicy set underwriteenddate = to_date('"+nowTime.toString()+"','yyyy-MM-dd') , underwritecode = '"+userCode+"' where repolicyNo = '"+repolicyNo+"' ";
				        	// Stamps the new re-policy with the approval date and the session
				        	// user. The nowTime string passes through the database's to_date with
				        	// a year-month-day mask.
				        	dbManager.executeUpdate(sql);	      
				        	//更新分保账单信息中的分账时间
				        	sql = " update fsobranchd set paydate = to_date('"+nowTime.toString()+"','yyyy-MM-dd') , accpaydate = to_date('"+nowTime.toString()+"','yyyy-MM-dd') where recertifyNo = '"+repolicyNo+"' ";
				        	// Bill detail rows of this re-policy, found by recertifyNo, get the
				        	// same date as both pay date and accounting pay date.
				        	dbManager.executeUpdate(sql);
				        	//更新分保计划中的分账时间
				        	sql = " update fsoreplan set paydate = to_date('"+nowTime.toString()+"','yyyy-MM-dd') , accpaydate = to_date('"+nowTime.toString()+"','yyyy-MM-dd') where repolicyno = '"+repolicyNo+"' and payType = 'P' ";
				        	// Only plan rows with payType P are dated in this loop. The
				        	// endorsement loop dates rows with payType E.
				        	dbManager.executeUpdate(sql);
				        	//回写任务记录生成的再保单号
				        	sql = " update prpCdangerMainItem set reCertiFyNo = '"+repolicyNo+"' "+
				        		  " where unitCertiNo = '"+unitCertiNo+"' "+
				        		  " and certiNo  = '"+certiNo+"' "+
				        		  " and certiType = '"+certiTypeFlag+"' ";
				        	// The task record is matched on merge number, certificate and suffixed
				        	// type. The danger number is not part of the match.
				        	dbManager.executeUpdate(sql);
                    	} 
                    }
                    
                }
	        }
        }

        //对批单进行分保
        if (endorseDangerMainItems != null && endorseDangerMainItems.size() > 0) {
            // Endorsement pass, with no T check. Each endorsement unit numbered zero or below gets
            // a re-endorsement. If that unit is new against its baseline, it first gets a
            // re-policy built by genZeroRepolicyInfo.
            Iterator it = endorseDangerMainItems.iterator();
            while (it.hasNext()) {
                PrpCdangerMainItemDto prpCdangerMainItemDto  = (PrpCdangerMainItemDto)it.next();
                //单证号
                String certiNo                                 = prpCdangerMainItemDto.getCertiNo();
                //单证类型
                String certiType                            = prpCdangerMainItemDto.getCertiType();
                //保单号
                String policyNo                             = prpCdangerMainItemDto.getPolicyNo();

                
                //批单号
                String endorseNo                            = prpCdangerMainItemDto.getCertiNo();
                
                // The DAO and action are created per item and share the caller's dbManager.
                DBPrpPdangerUnit dbPrpPdangerUnit = new DBPrpPdangerUnit(dbManager);
                BLReendorAction blReendorAction = new BLReendorAction();
                
                //取得危险单位号不大于0的危险单位
                ArrayList prpPdangerList = (ArrayList)dbPrpPdangerUnit.findByConditions(" endorseNo='"+endorseNo+"' and dangerNo <=0 order by dangerno");
                
                //重置再保批单号
                String reendorNo = "";
                
                int pdangerSize = prpPdangerList.size();
                
                // The endorsement's zero and negative units, in ascending order. The same suffix
                // rule as the policy loop links each generated number to one task record.
                if(prpPdangerList != null && prpPdangerList.size() > 0){
                	
                	sql = "";
                	
                	for(int i=0;i<pdangerSize;i++){
                	
	                     PrpPdangerUnitDto prpPdangerUnitDto = new PrpPdangerUnitDto();
	                     // The fresh DTO is replaced at once by the stored row. From here on, its
	                     // endorsement number, danger number, policy number and businessType1 are
	                     // used.
	                     prpPdangerUnitDto = (PrpPdangerUnitDto)prpPdangerList.get(i);
	                     
	                    //查询批单信息表
	                    DBPrpPhead dbPrpPhead = new DBPrpPhead(dbManager);
	                    // The endorsement head supplies makeCom and underWriteCode for genReendor
	                    // and approve. A missing head makes get(0) throw.
	                    List list = (ArrayList)dbPrpPhead.findByConditions(" endorseno='"+prpPdangerUnitDto.getEndorseNo()+"'");
	                    PrpPheadDto prpPheadDto = (PrpPheadDto)list.get(0);
	                    String comCode = prpPheadDto.getMakeCom();
	                    String createCode = prpPheadDto.getUnderWriteCode();
	                    
	                	//1.判断是否新增的危险单位
	                	int dangerNo = prpPdangerUnitDto.getDangerNo();
	                	// judgeIsNewDangerNo returns 0 when the unit exists in the baseline and
	                	// the unit's own number when it does not. For the copy row the number is
	                	// 0, so the result is 0 either way and no extra re-policy is made for it.
	                	int myNewDangerNo = judgeIsNewDangerNo(policyNo,endorseNo,dangerNo,dbManager);
	                	
	                	//2.新增危险单位生成零保费再保单
	                	if(myNewDangerNo != 0) {
	                		
		                	// The policy main record is fetched by its primary key, the policy
		                	// number alone. This differs from the condition query used in the
		                	// policy loop.
		                	DBPrpCmain dbPrpCmain = new DBPrpCmain(dbManager);
	                		// The policy's operatorCode, not the endorsement head's underwriter,
	                		// is the creator of this re-policy.
	                		PrpCmainDto prpCmainDto = dbPrpCmain.findByPrimaryKey(policyNo);
	                		String createrCode = prpCmainDto.getOperatorCode();
	                		
	                		BLRepolicyAction bLRepolicyAction = new BLRepolicyAction();
		                	RepolicyDto  repolicyDto =null;
		                	// genZeroRepolicyInfo takes the endorsement, the policy and the new
		                	// danger number, so the re-policy it builds is tied to the unit the
		                	// endorsement added.
		                	repolicyDto =  bLRepolicyAction.genZeroRepolicyInfo(endorseNo,policyNo,myNewDangerNo,createrCode,dbManager);
		                	// A null result means there is nothing to save. Only a built
		                	// RepolicyDto is stored through save.
		                	if(repolicyDto != null) {
		                		bLRepolicyAction.save(repolicyDto,dbManager);
		                	}
		                	
	                	}
	                	
		                //负号危险单位对应的任务记录类型带后缀1
		                String certiTypeFlag = certiType;
	        			// As in the policy loop, 0 keeps the plain type and updates the original
	        			// record. A negative number maps to the type with 1 appended, which is the
	        			// copy created earlier in this call.
	        			if (prpPdangerUnitDto.getDangerNo()!=0){
	        				certiTypeFlag = certiType+"1";
	        			}
		                //将危险单位的再保标志置为0
	        			updatePrpDanger(certiNo,certiType,dangerNo,dbManager);
	        			
	                    //取得再保批单号
	                    reendorNo = blReendorAction.genReendor(prpPdangerUnitDto.getEndorseNo(),prpPdangerUnitDto.getDangerNo(),prpPdangerUnitDto.getPolicyNo(),comCode,createCode,dbManager);
	                    // businessType1 is read from the endorsement unit and copied into the bill
	                    // detail rows below. The policy loop does not carry this field.
	                    String businessType1 = prpPdangerUnitDto.getBusinessType1();
	                    //再保批单审核
	                    blReendorAction.approve(reendorNo,createCode,dbManager);
	                    //更新再保批单核保时间和核保人
			        	sql = " update fporeendor set underwriteenddate = to_date('"+nowTime.toString()+"','yyyy-MM-dd') , underwritecode = '"+userCode+"' where reendorno = '"+reendorNo+"' ";
			        	// Stamps the re-endorsement with the approval date and the session user,
			        	// matched on reendorno.
			        	dbManager.executeUpdate(sql);
			        	//更新分保账单信息中的分账时间
			        	sql = " update fsobranchd set paydate = to_date('"+nowTime.toString()+"','yyyy-MM-dd') , accpaydate = to_date('"+nowTime.toString()+"','yyyy-MM-dd'),businessType1 = '"+businessType1+"'  where recertifyNo = '"+reendorNo+"' ";
			        	// Bill detail rows of the re-endorsement get both dates and the unit's
			        	// businessType1 in a single update.
			        	dbManager.executeUpdate(sql);
			        	//更新分保计划中的分账时间
			        	sql = " update fsoreplan set paydate = to_date('"+nowTime.toString()+"','yyyy-MM-dd') , accpaydate = to_date('"+nowTime.toString()+"','yyyy-MM-dd') where reendorno = '"+reendorNo+"' and payType = 'E' ";
			        	// Only plan rows with payType E are dated here, matched on reendorno.
			        	dbManager.executeUpdate(sql);
			        	//回写任务记录生成的再保批单号
			        	sql = " update prpCdangerMainItem set reCertiFyNo = '"+reendorNo+"' "+
			        		  " where unitCertiNo = '"+unitCertiNo+"' "+
			        		  " and certiNo  = '"+certiNo+"' "+
			        		  " and certiType = '"+certiTypeFlag+"' ";
			        	// Matched on merge number, certificate and suffixed type. After both loops
			        	// the final cleanup removes the zero and negative rows, but the numbers
			        	// written here stay on the task records.
			        	dbManager.executeUpdate(sql);
                	}
                }
              
            }
        }	        

        
    
        //删除生成的负号数据
        submitDangerUnitDealLast(unitCertiNo, policyDangerMainItems, endorseDangerMainItems, dbManager);
        
    }
    
    /**
     * 生成危险单位号为0的数据和负号冲回数据
     */
    private void submitDangerUnitDealPre(String unitCertiNo , Collection policyDangerMainItems ,Collection endorseDangerMainItems , DBManager dbManager ) throws Exception {
        
        //保单
        BLPrpCdangerUnitAction blPrpCdangerUnitAction         = new BLPrpCdangerUnitAction();        //保单分危险单位信息
        // For each non-T policy item, and for each endorsement item, this does three things. It
        // copies the item's danger-unit rows in five detail tables under dangerNo 0. It turns this
        // merge's unit reinsurance rows into base reinsurance rows numbered 0. It then inserts a
        // reversal numbered -dangerNo with amounts, premiums and fees negated. Example: dangerNo 3
        // with amount 1000 and premium 50 yields a copy (0, 1000, 50) and a reversal (-3, -1000,
        // -50), while row 3 stays as it was.
        BLPrpCdangerItemAction blPrpCdangerItemAction         = new BLPrpCdangerItemAction();        //保单分险别险种信息
        BLPrpCdangerTotAction  blPrpCdangerTotAction          = new BLPrpCdangerTotAction();         //保单分累计赔偿限额
        BLPrpCdangerPlanAction blPrpCdangerPlanAction         = new BLPrpCdangerPlanAction();        //保单分保费计划
        BLPrpCdangerCoinsAction blPrpCdangerCoinsAction       = new BLPrpCdangerCoinsAction();       //保单分共保信息
        BLPrpCreinsTrialUnitAction blPrpCreinsTrialUnitAction = new BLPrpCreinsTrialUnitAction();    //保单分再保临分单一风险单位表
        BLPrpCreinsTrialAction blPrpCreinsTrialAction         = new BLPrpCreinsTrialAction();        //保单分再保临分单表
        BLPrpCreinsShareUnitAction blPrpCreinsShareUnitAction = new BLPrpCreinsShareUnitAction();    //保单分再保合约单一风险单位表
        BLPrpCreinsShareAction blPrpCreinsShareAction         = new BLPrpCreinsShareAction();        //保单分再保合约单表
        
        // conditions is reassigned before every query. Each find uses the item's original
        // dangerNo, so the 0-numbered copies inserted along the way are never read back as
        // sources.
        String conditions = "";
        
            //保单处理
            if (policyDangerMainItems != null && policyDangerMainItems.size() > 0) {
                // Policy-side items. A null or empty collection skips to the endorsement side.
                Iterator it = policyDangerMainItems.iterator();
                while (it.hasNext()) {
                    PrpCdangerMainItemDto prpCdangerMainItemDto  = (PrpCdangerMainItemDto)it.next();
                    //单证号
                    String certiNo                                 = prpCdangerMainItemDto.getCertiNo();
                    //单证类型
                    String certiType                            = prpCdangerMainItemDto.getCertiType();
                    //保单号
                    String policyNo                             = prpCdangerMainItemDto.getPolicyNo();
                    //危险单位号
                    int dangerNo                                = prpCdangerMainItemDto.getDangerNo();
                    //前一合并单号
                    String preUnitCertiNo                        = prpCdangerMainItemDto.getPreUnitCertiNo();
                    
                    // T items get neither a copy nor a reversal.
                    if ("T".equals(certiType)) {
                    } else {
                        
                        String unitSql = "";
                        //复制一份危险单位号为0的危险单位信息
                        conditions = " policyno='"+policyNo+"'  and dangerno="+dangerNo; 
                        
                        // Found rows are renumbered to 0 in memory and passed to insertAll. The
                        // stored rows under the original number are read again later for the
                        // reversal, so these renumbered DTOs are not reused.
                        Collection prpCdangerUnitList = blPrpCdangerUnitAction.findByConditions(dbManager,conditions);
                        Iterator iterator = prpCdangerUnitList.iterator();
                        
                        while(iterator.hasNext()) {
                            PrpCdangerUnitDto prpCdangerUnitDto = (PrpCdangerUnitDto)iterator.next();
                            // Only dangerNo changes, so the copy carries the unit's full amounts
                            // under number 0.
                            prpCdangerUnitDto.setDangerNo(0);
                        }
                                // Inserted before the detail tables' copies, so every 0 copy below
                                // belongs to a unit row that already has its 0 copy.
                                blPrpCdangerUnitAction.insertAll(dbManager, prpCdangerUnitList);
                        
                        conditions = "policyno='"+policyNo+"' and dangerno="+dangerNo; 
                        
                        // Item/kind rows get the same copy-to-0 step.
                        Collection prpCdangerItemList = blPrpCdangerItemAction.findByConditions(dbManager,conditions);
                        iterator = prpCdangerItemList.iterator();
                        
                        while(iterator.hasNext()) {
                            PrpCdangerItemDto prpCdangerItemDto = (PrpCdangerItemDto)iterator.next();
                            prpCdangerItemDto.setDangerNo(0);
                        }
                                blPrpCdangerItemAction.insertAll(dbManager, prpCdangerItemList);
                        
                        conditions = "policyno='"+policyNo+"'  and dangerno="+dangerNo; 
                        
                        // Accumulated limit rows are copied to 0 unchanged apart from the number.
                        Collection prpCdangerTotList = blPrpCdangerTotAction.findByConditions(dbManager,conditions);
                        iterator = prpCdangerTotList.iterator();
                        
                        while(iterator.hasNext()) {
                            PrpCdangerTotDto prpCdangerTotDto = (PrpCdangerTotDto)iterator.next();
                            prpCdangerTotDto.setDangerNo(0);
                        }
                                blPrpCdangerTotAction.insertAll(dbManager, prpCdangerTotList);
                        
                        conditions = "policyno='"+policyNo+"' and dangerno="+dangerNo; 
                        
                        // Plan rows are copied to 0.
                        Collection prpCdangerPlanList    = blPrpCdangerPlanAction.findByConditions(dbManager,conditions);
                        iterator = prpCdangerPlanList.iterator();
                        
                        while(iterator.hasNext()) {
                            PrpCdangerPlanDto prpCdangerPlanDto = (PrpCdangerPlanDto)iterator.next();
                            prpCdangerPlanDto.setDangerNo(0);
                        }
                                blPrpCdangerPlanAction.insertAll(dbManager, prpCdangerPlanList);
                        
                        conditions = "policyno='"+policyNo+"'  and dangerno="+dangerNo; 
                        
                        // Coinsurance rows are copied to 0. This is the last of the five detail
                        // tables.
                        Collection prpCdangerCoinsList    = blPrpCdangerCoinsAction.findByConditions(dbManager,conditions);
                        iterator = prpCdangerCoinsList.iterator();
                        
                        while(iterator.hasNext()) {
                            PrpCdangerCoinsDto prpCdangerCoinsDto = (PrpCdangerCoinsDto)iterator.next();
                            prpCdangerCoinsDto.setDangerNo(0);
                        }
                                blPrpCdangerCoinsAction.insertAll(dbManager, prpCdangerCoinsList);
                        
                        /****************************************分保信息*****************************************/
                        String reinsTrailSql = "";
                        
                        //本合并单下的临分单元数据转为危险单位号为0的临分数据
                        conditions = "policyno = '"+policyNo+"' and certitype = 'P'  and unitCertiNo = '"+unitCertiNo+"'  and dangerno="+dangerNo;
                                     
                                     
                        // Only unit reinsurance rows of this merge (this unitCertiNo) with type P
                        // are taken. Rows from other merges and rows with suffixed types are
                        // ignored.
                        Collection prpCreinsTrialUnitList = blPrpCreinsTrialUnitAction.findByConditions(dbManager,conditions);
                        PrpCreinsTrialDto prpCreinsTrialDto = null;
                        iterator = prpCreinsTrialUnitList.iterator();
                        PrpCreinsTrialUnitDto prpCreinsTrialUnitDto = null;
                        // A new list is used, because the unit DTOs are converted into base trial
                        // DTOs rather than inserted themselves.
                        Collection prpCreinsTrialList = new ArrayList();
                        
                        while (iterator.hasNext()) {
                             prpCreinsTrialUnitDto = (PrpCreinsTrialUnitDto)iterator.next();
                             // The unit DTO is renumbered before conversion, so the base row
                             // produced by copyTrialUnitToTrial carries 0.
                             prpCreinsTrialUnitDto.setDangerNo(0);
                             
                             //临分危险单位分保信息转换给临分分保表
                            prpCreinsTrialDto = new PrpCreinsTrialDto();
                            // The unit DTO is converted with copyTrialUnitToTrial into a new base
                            // trial DTO, which is what gets inserted.
                            prpCreinsTrialDto.copyTrialUnitToTrial(prpCreinsTrialUnitDto);
                            prpCreinsTrialList.add(prpCreinsTrialDto);
                        }                       
                                   // The base trial table now holds this merge's trial
                                   // distribution under number 0, next to the previous
                                   // distribution under the original number.
                                   blPrpCreinsTrialAction.insertAll(dbManager, prpCreinsTrialList);
                        
                        conditions = "policyno = '"+policyNo+"' and certitype = 'P'   and unitCertiNo = '"+unitCertiNo+"' and dangerno="+dangerNo;
                                     
                        // Share unit rows of this merge go the same way through
                        // copyShareUnitToShare.
                        Collection prpCreinsShareUnitList = blPrpCreinsShareUnitAction.findByConditions(dbManager,conditions);
                        iterator               = prpCreinsShareUnitList.iterator();
                        PrpCreinsShareDto prpCreinsShareDto = null;
                        PrpCreinsShareUnitDto prpCreinsShareUnitDto = null;
                        Collection prpCreinsShareList = new ArrayList();
                        
                        //分保危险单位分保信息转换给分保表
                        while (iterator.hasNext()) {
                            prpCreinsShareUnitDto = (PrpCreinsShareUnitDto)iterator.next();
                            prpCreinsShareUnitDto.setDangerNo(0);
                            prpCreinsShareDto = new PrpCreinsShareDto();
                            prpCreinsShareDto.copyShareUnitToShare(prpCreinsShareUnitDto);
                            prpCreinsShareList.add(prpCreinsShareDto);
                        }
                                   // The base share table now holds this merge's share
                                   // distribution under number 0.
                                   blPrpCreinsShareAction.insertAll(dbManager, prpCreinsShareList);
                        
                        //生成负号的冲回数据
                        conditions = "policyno='"+policyNo+"' and dangerno="+dangerNo; 
                        
                        // The stored unit rows are re-read under the original number. The DTOs
                        // above were already renumbered to 0, so this fresh read gives an
                        // unchanged source for the reversal.
                        prpCdangerUnitList = blPrpCdangerUnitAction.findByConditions(dbManager,conditions);
                        iterator = prpCdangerUnitList.iterator();
                        
                        while(iterator.hasNext()) {
                            PrpCdangerUnitDto prpCdangerUnitDto = (PrpCdangerUnitDto)iterator.next();
                            // The negative number marks the reversal, so dangerNo 3 becomes -3.
                            // Amount, premium, discount fee, unit amount and limit amount are
                            // multiplied by -1.
                            prpCdangerUnitDto.setDangerNo(dangerNo * -1);
                            prpCdangerUnitDto.setAmount(prpCdangerUnitDto.getAmount() * -1);
                            prpCdangerUnitDto.setPremium(prpCdangerUnitDto.getPremium() * -1);
                            prpCdangerUnitDto.setDisFee(prpCdangerUnitDto.getDisFee() * -1);
                            // The share is written back with its sign kept, so the reversal keeps
                            // the same ratio while the amounts it applies to turn negative.
                            prpCdangerUnitDto.setDangerShare(prpCdangerUnitDto.getDangerShare());
                            prpCdangerUnitDto.setUnitAmount(prpCdangerUnitDto.getUnitAmount() * -1);
                            prpCdangerUnitDto.setLimitAmount(prpCdangerUnitDto.getLimitAmount() * -1);
                            // Net premium and tax use unary minus. The effect is the same as
                            // multiplying by -1; an amount of 120 becomes -120.
                            prpCdangerUnitDto.setSumNoTaxPremium(-prpCdangerUnitDto.getSumNoTaxPremium());
                            prpCdangerUnitDto.setSumTaxFee(-prpCdangerUnitDto.getSumTaxFee());
                        }
                        
                                // The reversal unit row is inserted before its detail rows,
                                // mirroring the order of the copy step.
                                blPrpCdangerUnitAction.insertAll(dbManager, prpCdangerUnitList);
                                System.err.println(policyNo);
                                
                                conditions = "policyno='"+policyNo+"' and dangerno="+dangerNo; 
                                
                                // Item/kind reversal. Amount, premium, net premium and tax are
                                // flipped, and the kind share is kept as read.
                                prpCdangerItemList = blPrpCdangerItemAction.findByConditions(dbManager,conditions);
                                iterator = prpCdangerItemList.iterator();
                                
                                while(iterator.hasNext()) {
                                    PrpCdangerItemDto prpCdangerItemDto = (PrpCdangerItemDto)iterator.next();
                                    prpCdangerItemDto.setDangerNo(dangerNo * -1);
                                    prpCdangerItemDto.setAmount(prpCdangerItemDto.getAmount() * -1);
                                    prpCdangerItemDto.setPremium(prpCdangerItemDto.getPremium() * -1);
                                    // Kind share is a ratio and keeps its sign.
                                    prpCdangerItemDto.setDangerKindShare(prpCdangerItemDto.getDangerKindShare());
                                    prpCdangerItemDto.setNoTaxPremium(-prpCdangerItemDto.getNoTaxPremium());
                                    prpCdangerItemDto.setTaxFee(-prpCdangerItemDto.getTaxFee());
                                }
                                
                                blPrpCdangerItemAction.insertAll(dbManager, prpCdangerItemList);
                                
                                conditions = "policyno='"+policyNo+"' and dangerno="+dangerNo; 
                                
                                // Accumulated limit reversal. Amount, premium and their Ex forms
                                // are flipped.
                                prpCdangerTotList = blPrpCdangerTotAction.findByConditions(dbManager,conditions);
                                iterator = prpCdangerTotList.iterator();
                                
                                while(iterator.hasNext()) {
                                    PrpCdangerTotDto prpCdangerTotDto = (PrpCdangerTotDto)iterator.next();
                                    prpCdangerTotDto.setDangerNo(dangerNo * -1);
                                    prpCdangerTotDto.setAmount(prpCdangerTotDto.getAmount() * -1);
                                    prpCdangerTotDto.setPremium(prpCdangerTotDto.getPremium() * -1);
                                    // AmountEx and PremiumEx flip like the plain fields. A pair of
                                    // 200 and 10 becomes -200 and -10.
                                    prpCdangerTotDto.setAmountEx(prpCdangerTotDto.getAmountEx() * -1);
                                    prpCdangerTotDto.setPremiumEx(prpCdangerTotDto.getPremiumEx() * -1);
                                }
                                
                                blPrpCdangerTotAction.insertAll(dbManager, prpCdangerTotList);
                                
                                conditions = "policyno='"+policyNo+"'  and dangerno="+dangerNo; 
                                
                                // Plan reversal changes only the number and planFee.
                                prpCdangerPlanList = blPrpCdangerPlanAction.findByConditions(dbManager,conditions);
                                iterator = prpCdangerPlanList.iterator();
                                
                                while(iterator.hasNext()) {
                                    PrpCdangerPlanDto prpCdangerPlanDto = (PrpCdangerPlanDto)iterator.next();
                                    prpCdangerPlanDto.setDangerNo(dangerNo * -1);
                                    // planFee 300 becomes -300. Other plan fields are copied as
                                    // read.
                                    prpCdangerPlanDto.setPlanFee(prpCdangerPlanDto.getPlanFee() * -1);
                                }
                                
                                blPrpCdangerPlanAction.insertAll(dbManager, prpCdangerPlanList);
                                
                                // Reuses the condition built for the plan rows, which names the
                                // same policy and danger number.
                                prpCdangerCoinsList = blPrpCdangerCoinsAction.findByConditions(dbManager,conditions);
                                iterator = prpCdangerCoinsList.iterator();
                                
                                while(iterator.hasNext()) {
                                    PrpCdangerCoinsDto prpCdangerCoinsDto = (PrpCdangerCoinsDto)iterator.next();
                                    prpCdangerCoinsDto.setDangerNo(dangerNo * -1);
                                    prpCdangerCoinsDto.setCoinsAmount(prpCdangerCoinsDto.getCoinsAmount() * -1);
                                    prpCdangerCoinsDto.setCoinsPremium(prpCdangerCoinsDto.getCoinsPremium() * -1);
                                }
                                
                                blPrpCdangerCoinsAction.insertAll(dbManager, prpCdangerCoinsList);
                                
                                //负号的分保信息:有前一合并单时取其单元分保数据,否则取分保表数据
                                if (!"".equals(preUnitCertiNo) && null != preUnitCertiNo ) {
                                    
                                    // Reached only when preUnitCertiNo is neither empty nor null;
                                    // a null value fails the second test and takes the else
                                    // branch. The reversal reads the previous merge's unit rows
                                    // for this policy and danger unit, so it cancels what that
                                    // merge recorded.
                                    conditions = "policyno = '"+policyNo+"' and unitcertino = '"+preUnitCertiNo+"' and certiType = 'P' and dangerno="+dangerNo;
                                                 
                                    prpCreinsTrialUnitList = blPrpCreinsTrialUnitAction.findByConditions(dbManager,conditions);
                                    iterator               = prpCreinsTrialUnitList.iterator();
                                    // A new list, separate from the one inserted earlier in this
                                    // iteration, so the 0 copies are not inserted twice.
                                    prpCreinsTrialList = new ArrayList();
                                    
                                    while(iterator.hasNext()) {
                                        prpCreinsTrialUnitDto = (PrpCreinsTrialUnitDto)iterator.next();
                                        // Amount, premium, commission, limit, acceptance amount,
                                        // net premium and tax are negated before conversion to a
                                        // base trial row. No rate field is touched.
                                        prpCreinsTrialUnitDto.setDangerNo(dangerNo * -1);
                                        prpCreinsTrialUnitDto.setAmount(prpCreinsTrialUnitDto.getAmount() * -1);
                                        prpCreinsTrialUnitDto.setPremium(prpCreinsTrialUnitDto.getPremium() * -1);
                                        prpCreinsTrialUnitDto.setCommission(prpCreinsTrialUnitDto.getCommission()*-1);
                                        prpCreinsTrialUnitDto.setLimitAmount(prpCreinsTrialUnitDto.getLimitAmount() * -1);
                                        prpCreinsTrialUnitDto.setAcceptanceAmount(prpCreinsTrialUnitDto.getAcceptanceAmount() * -1);
                                        prpCreinsTrialUnitDto.setSumNoTaxPremium(prpCreinsTrialUnitDto.getSumNoTaxPremium() * -1);
                                        // Net premium and tax flip with the rest. A tax of 8
                                        // becomes -8.
                                        prpCreinsTrialUnitDto.setSumTaxFee(prpCreinsTrialUnitDto.getSumTaxFee() * -1);
                                        
                                        //转负号再保分保信息
                                        prpCreinsTrialDto =  new PrpCreinsTrialDto();
	                                    prpCreinsTrialDto.copyTrialUnitToTrial(prpCreinsTrialUnitDto);
                                        prpCreinsTrialList.add(prpCreinsTrialDto);
                                    }
                                    
                                    // The converted reversal rows land in the base trial table
                                    // under -dangerNo.
                                    blPrpCreinsTrialAction.insertAll(dbManager, prpCreinsTrialList);
                                    
                                    conditions = "policyno = '"+policyNo+"' and unitcertino = '"+preUnitCertiNo+"' and certiType = 'P' and dangerno="+dangerNo;
                                                 
                                    // Share unit rows of the previous merge are flipped the same
                                    // way and converted with copyShareUnitToShare.
                                    prpCreinsShareUnitList = blPrpCreinsShareUnitAction.findByConditions(dbManager,conditions);
                                    iterator               = prpCreinsShareUnitList.iterator();
                                    prpCreinsShareList = new ArrayList();
                                    
                                    while(iterator.hasNext()) {
                                        prpCreinsShareUnitDto = (PrpCreinsShareUnitDto)iterator.next();
                                        prpCreinsShareUnitDto.setDangerNo(dangerNo * -1);
                                        prpCreinsShareUnitDto.setAmount(prpCreinsShareUnitDto.getAmount() * -1);
                                        prpCreinsShareUnitDto.setPremium(prpCreinsShareUnitDto.getPremium() * -1);
                                        prpCreinsShareUnitDto.setCommission(prpCreinsShareUnitDto.getCommission()*-1);
                                        prpCreinsShareUnitDto.setLimitAmount(prpCreinsShareUnitDto.getLimitAmount() * -1);
                                        prpCreinsShareUnitDto.setAcceptanceAmount(prpCreinsShareUnitDto.getAcceptanceAmount() * -1);
                                        prpCreinsShareUnitDto.setSumNoTaxPremium(prpCreinsShareUnitDto.getSumNoTaxPremium() * -1);
                                        // Tax flips last. Rates such as the share percentage are
                                        // left as read.
                                        prpCreinsShareUnitDto.setSumTaxFee(prpCreinsShareUnitDto.getSumTaxFee() * -1);
                                        
                                        //转负号再保分保信息
                                        prpCreinsShareDto =  new PrpCreinsShareDto();
	                                    prpCreinsShareDto.copyShareUnitToShare(prpCreinsShareUnitDto);
                                        prpCreinsShareList.add(prpCreinsShareDto);
                                    }
                                    
                                    blPrpCreinsShareAction.insertAll(dbManager, prpCreinsShareList);
                                } else {
                                    
                                    // Without a previous merge, the base reinsurance rows still
                                    // under the original number are reversed. The rows numbered 0
                                    // that were inserted above fall outside this condition.
                                    conditions = "policyno = '"+policyNo+"'  and dangerno="+dangerNo;
                                    
                                    // The base DTOs are flipped in place and inserted again as new
                                    // rows.
                                    prpCreinsTrialList = blPrpCreinsTrialAction.findByConditions(dbManager,conditions);
                                    iterator               = prpCreinsTrialList.iterator();
                                    
                                    while(iterator.hasNext()) {
                                        prpCreinsTrialDto = (PrpCreinsTrialDto)iterator.next();
                                        prpCreinsTrialDto.setDangerNo(dangerNo * -1);
                                        prpCreinsTrialDto.setAmount(prpCreinsTrialDto.getAmount() * -1);
                                        prpCreinsTrialDto.setPremium(prpCreinsTrialDto.getPremium() * -1);
                                        prpCreinsTrialDto.setCommission(prpCreinsTrialDto.getCommission() * -1);
                                        prpCreinsTrialDto.setLimitAmount(prpCreinsTrialDto.getLimitAmount() * -1);
                                        prpCreinsTrialDto.setAcceptanceAmount(prpCreinsTrialDto.getAcceptanceAmount() * -1);
                                        // Net premium and tax use unary minus. The effect is the
                                        // same as multiplying by -1.
                                        prpCreinsTrialDto.setNoTaxPremium(-prpCreinsTrialDto.getNoTaxPremium());
                                        prpCreinsTrialDto.setTaxFee(-prpCreinsTrialDto.getTaxFee());
                                    }
                                    
                                    blPrpCreinsTrialAction.insertAll(dbManager, prpCreinsTrialList);
                                    
                                    conditions = "policyno = '"+policyNo+"' and dangerno="+dangerNo;
                                    
                                    prpCreinsShareList = blPrpCreinsShareAction.findByConditions(dbManager,conditions);
                                    iterator           = prpCreinsShareList.iterator();
                                    
                                    while(iterator.hasNext()) {
                                        prpCreinsShareDto = (PrpCreinsShareDto)iterator.next();
                                        // The number is taken from the row itself. This equals
                                        // -dangerNo because the query filtered on dangerNo.
                                        prpCreinsShareDto.setDangerNo(prpCreinsShareDto.getDangerNo() * -1);
                                        prpCreinsShareDto.setAmount(prpCreinsShareDto.getAmount() * -1);
                                        prpCreinsShareDto.setPremium(prpCreinsShareDto.getPremium() * -1);
                                        prpCreinsShareDto.setCommission(prpCreinsShareDto.getCommission() * -1);
                                        prpCreinsShareDto.setLimitAmount(prpCreinsShareDto.getLimitAmount() * -1);
                                        prpCreinsShareDto.setAcceptanceAmount(prpCreinsShareDto.getAcceptanceAmount() * -1);
                                        prpCreinsShareDto.setNoTaxPremium(prpCreinsShareDto.getNoTaxPremium() * -1);
                                        prpCreinsShareDto.setTaxFee(prpCreinsShareDto.getTaxFee() * -1);
                                    }
                                    
                                    // Base share reversal rows are inserted under -dangerNo.
                                    blPrpCreinsShareAction.insertAll(dbManager, prpCreinsShareList);
                                }
                                
                    }
                    
                }
    
        }    
        
            //批单处理
            if (endorseDangerMainItems != null && endorseDangerMainItems.size() > 0) {
                // Endorsement items follow the same two steps without a T check, keyed by
                // endorsement number instead of policy number.
                Iterator it = endorseDangerMainItems.iterator();
                while (it.hasNext()) {
                    PrpCdangerMainItemDto prpCdangerMainItemDto  = (PrpCdangerMainItemDto)it.next();
                    //单证号
                    String certiNo                                 = prpCdangerMainItemDto.getCertiNo();
                    //单证类型
                    String certiType                            = prpCdangerMainItemDto.getCertiType();
                    //保单号
                    String policyNo                             = prpCdangerMainItemDto.getPolicyNo();

                    //批单号
                    String endorseNo                            = prpCdangerMainItemDto.getCertiNo();
                    //危险单位号
                    int dangerNo                                = prpCdangerMainItemDto.getDangerNo();
                    //前一合并单号
                    String preUnitCertiNo                        = prpCdangerMainItemDto.getPreUnitCertiNo();
                    
                    // The BL actions are created anew for each endorsement item, unlike the policy
                    // side, which reuses one set.
                    BLPrpPdangerUnitAction blPrpPdangerUnitAction         = new BLPrpPdangerUnitAction();        //批单分危险单位信息
                    BLPrpPdangerItemAction blPrpPdangerItemAction         = new BLPrpPdangerItemAction();        //批单分险别险种信息
                    BLPrpPdangerTotAction blPrpPdangerTotAction           = new BLPrpPdangerTotAction();         //批单累计赔偿限额
                    BLPrpPdangerPlanAction blPrpPdangerPlanAction         = new BLPrpPdangerPlanAction();        //批单保费计划
                    BLPrpPdangerCoinsAction blPrpPdangerCoinsAction       = new BLPrpPdangerCoinsAction();       //批单共保信息
                    BLPrpPreinsTrialUnitAction blPrpPreinsTrialUnitAction = new BLPrpPreinsTrialUnitAction();    //批单分再保临分单一风险单位表
                    BLPrpPreinsTrialAction blPrpPreinsTrialAction         = new BLPrpPreinsTrialAction();        //批单分再保临分单表
                    BLPrpPreinsShareUnitAction blPrpPreinsShareUnitAction = new BLPrpPreinsShareUnitAction();    //批单分再保合约单一风险单位表
                    BLPrpPreinsShareAction blPrpPreinsShareAction         = new BLPrpPreinsShareAction();        //批单分再保合约单表
                    
                    String unitSql = "";
                    //复制一份危险单位号为0的危险单位信息
                    conditions = "endorseno='"+endorseNo+"' and dangerno="+dangerNo; 
                    
                    // The endorsement danger unit rows are copied to 0, as on the policy side.
                    Collection prpPdangerUnitList = blPrpPdangerUnitAction.findByConditions(dbManager,conditions);
                    Iterator iterator               = prpPdangerUnitList.iterator();
                    
                    while(iterator.hasNext()) {
                        PrpPdangerUnitDto prpPdangerUnitDto = (PrpPdangerUnitDto)iterator.next();
                        prpPdangerUnitDto.setDangerNo(0);
                    }
                    // The endorsement unit copy goes in before its detail copies.
                    blPrpPdangerUnitAction.insertAll(dbManager, prpPdangerUnitList);
                    
                    // Item/kind, accumulated limit, plan and coinsurance copies follow, each
                    // renumbered to 0.
                    conditions = " endorseno='"+endorseNo+"' and dangerno="+dangerNo; 
                    
                    Collection prpPdangerItemList = blPrpPdangerItemAction.findByConditions(dbManager,conditions);
                    iterator                = prpPdangerItemList.iterator();
                    
                    while(iterator.hasNext()) {
                        PrpPdangerItemDto prpPdangerItemDto = (PrpPdangerItemDto)iterator.next();
                        prpPdangerItemDto.setDangerNo(0);
                    }
                    blPrpPdangerItemAction.insertAll(dbManager, prpPdangerItemList);
                    
                    conditions = " endorseno='"+endorseNo+"' and dangerno="+dangerNo; 
                    
                    Collection prpPdangerTotList = blPrpPdangerTotAction.findByConditions(dbManager,conditions);
                    iterator               = prpPdangerTotList.iterator();
                    
                    while(iterator.hasNext()) {
                        PrpPdangerTotDto prpPdangerTotDto = (PrpPdangerTotDto)iterator.next();
                        prpPdangerTotDto.setDangerNo(0);
                    }
                    blPrpPdangerTotAction.insertAll(dbManager, prpPdangerTotList);
                    
                    conditions = " endorseno='"+endorseNo+"' and dangerno="+dangerNo; 
                    
                    Collection prpPdangerPlanList = blPrpPdangerPlanAction.findByConditions(dbManager,conditions);
                    iterator              = prpPdangerPlanList.iterator();
                    
                    while(iterator.hasNext()) {
                        PrpPdangerPlanDto prpPdangerPlanDto = (PrpPdangerPlanDto)iterator.next();
                        prpPdangerPlanDto.setDangerNo(0);
                    }
                    blPrpPdangerPlanAction.insertAll(dbManager, prpPdangerPlanList);
                    
                    conditions = " endorseno='"+endorseNo+"' and dangerno="+dangerNo; 
                    
                    Collection prpPdangerCoinsList = blPrpPdangerCoinsAction.findByConditions(dbManager,conditions);
                    iterator              = prpPdangerCoinsList.iterator();
                    
                    while(iterator.hasNext()) {
                        PrpPdangerCoinsDto prpPdangerCoinsDto = (PrpPdangerCoinsDto)iterator.next();
                        prpPdangerCoinsDto.setDangerNo(0);
                    }
                    blPrpPdangerCoinsAction.insertAll(dbManager, prpPdangerCoinsList);
                    
                    /****************************************再保信息*****************************************/
                    String reinsTrailSql = "";
                    
                    //本合并单下的临分单元数据转为危险单位号为0的临分数据
                    conditions = "endorseno='"+endorseNo+"'  and certitype = 'E'   and unitCertiNo = '"+unitCertiNo+"'  and dangerno="+dangerNo;
                                 
                    
                    // Unit rows of this merge with type E are renumbered to 0 and turned into base
                    // endorsement trial rows.
                    Collection prpPreinsTrialUnitList = blPrpPreinsTrialUnitAction.findByConditions(dbManager,conditions);
                    
                    iterator                 = prpPreinsTrialUnitList.iterator();
                    PrpPreinsTrialDto prpPreinsTrialDto = null;
                    Collection prpPreinsTrialList = new ArrayList();
                    
                    while (iterator.hasNext()) {
                         PrpPreinsTrialUnitDto prpPreinsTrialUnitDto = (PrpPreinsTrialUnitDto)iterator.next();
                         // Renumbered before conversion, so the base row carries 0.
                         prpPreinsTrialUnitDto.setDangerNo(0);
                         
                         //临分危险单位分保信息转换给临分分保表
                         prpPreinsTrialDto = new PrpPreinsTrialDto();
                         // The unit DTO is converted with copyTrialUnitToTrial into a new
                         // endorsement trial DTO, which is what gets inserted.
                         prpPreinsTrialDto.copyTrialUnitToTrial(prpPreinsTrialUnitDto);
                         prpPreinsTrialList.add(prpPreinsTrialDto);
                    }                       
                    blPrpPreinsTrialAction.insertAll(dbManager, prpPreinsTrialList);
                    
                    conditions = "endorseno='"+endorseNo+"'  and certitype = 'E'   and unitCertiNo = '"+unitCertiNo+"' and dangerno="+dangerNo;
                                 
                    // Share unit rows of this merge with type E are converted with
                    // copyShareUnitToShare.
                    Collection prpPreinsShareUnitList = blPrpPreinsShareUnitAction.findByConditions(dbManager,conditions);
                    iterator                  = prpPreinsShareUnitList.iterator();
                    PrpPreinsShareDto prpPreinsShareDto = null;
                    Collection prpPreinsShareList = new ArrayList();
                    //分保危险单位分保信息转换给分保表
                    PrpPreinsShareUnitDto prpPreinsShareUnitDto = null;
                    
                    while (iterator.hasNext()) {
                         prpPreinsShareUnitDto = (PrpPreinsShareUnitDto)iterator.next();
                         prpPreinsShareUnitDto.setDangerNo(0);
                         
                         prpPreinsShareDto = new PrpPreinsShareDto();
                         prpPreinsShareDto.copyShareUnitToShare(prpPreinsShareUnitDto);
                         prpPreinsShareList.add(prpPreinsShareDto);
                    }
                    // The base endorsement share table now holds this merge's distribution under
                    // 0.
                    blPrpPreinsShareAction.insertAll(dbManager, prpPreinsShareList);    
                    
                    //生成负号的冲回数据
                    conditions = "endorseno='"+endorseNo+"' and dangerno="+dangerNo; 
                    
                    // Reversal of the endorsement unit. Besides the policy-side fields, every
                    // chg-prefixed field is negated too.
                    prpPdangerUnitList = blPrpPdangerUnitAction.findByConditions(dbManager,conditions);
                    iterator               = prpPdangerUnitList.iterator();
                    
                    while(iterator.hasNext()) {
                        PrpPdangerUnitDto prpPdangerUnitDto = (PrpPdangerUnitDto)iterator.next();
                        // Taken from the row itself. This equals -dangerNo because of the filter.
                        prpPdangerUnitDto.setDangerNo(prpPdangerUnitDto.getDangerNo() * -1);
                        prpPdangerUnitDto.setAmount(prpPdangerUnitDto.getAmount() * -1);
                        prpPdangerUnitDto.setPremium(prpPdangerUnitDto.getPremium() * -1);
                        prpPdangerUnitDto.setDisFee(prpPdangerUnitDto.getDisFee() * -1);
                        // The chg fields flip together with the base fields. ChgAmount 400 becomes
                        // -400.
                        prpPdangerUnitDto.setChgAmount(prpPdangerUnitDto.getChgAmount() * -1);
                        prpPdangerUnitDto.setChgPremium(prpPdangerUnitDto.getChgPremium() * -1);
                        prpPdangerUnitDto.setUnitamount(prpPdangerUnitDto.getUnitamount() * -1);
                        prpPdangerUnitDto.setLimitAmount(prpPdangerUnitDto.getLimitAmount() * -1);
                        prpPdangerUnitDto.setChgLimitAmount(prpPdangerUnitDto.getChgLimitAmount() * -1);
                        prpPdangerUnitDto.setSumNoTaxPremium(prpPdangerUnitDto.getSumNoTaxPremium() * -1);
                        prpPdangerUnitDto.setSumTaxFee(prpPdangerUnitDto.getSumTaxFee() * -1);
                        prpPdangerUnitDto.setChgNoTaxPremium(prpPdangerUnitDto.getChgNoTaxPremium() * -1);
                        prpPdangerUnitDto.setChgTaxFee(prpPdangerUnitDto.getChgTaxFee() * -1);
                    }
                    
                            // The reversal unit row is inserted before its detail reversals.
                            blPrpPdangerUnitAction.insertAll(dbManager, prpPdangerUnitList);
                            
                            conditions = "endorseno='"+endorseNo+"' and dangerno="+dangerNo; 
                            
                            // Item/kind reversal. Amounts, premiums, net premium, tax and all
                            // their chg forms are flipped.
                            prpPdangerItemList = blPrpPdangerItemAction.findByConditions(dbManager,conditions);
                            iterator                = prpPdangerItemList.iterator();
                            
                            while(iterator.hasNext()) {
                                PrpPdangerItemDto prpPdangerItemDto = (PrpPdangerItemDto)iterator.next();
                                prpPdangerItemDto.setDangerNo(prpPdangerItemDto.getDangerNo() * -1);
                                prpPdangerItemDto.setAmount(prpPdangerItemDto.getAmount() * -1);
                                prpPdangerItemDto.setPremium(prpPdangerItemDto.getPremium() * -1);
                                prpPdangerItemDto.setChgAmount(prpPdangerItemDto.getChgAmount() * -1);
                                prpPdangerItemDto.setChgPremium(prpPdangerItemDto.getChgPremium() * -1);
                                prpPdangerItemDto.setNoTaxPremium(prpPdangerItemDto.getNoTaxPremium() * -1);
                                prpPdangerItemDto.setTaxFee(prpPdangerItemDto.getTaxFee() * -1);
                                prpPdangerItemDto.setChgNoTaxPremium(prpPdangerItemDto.getChgNoTaxPremium() * -1);
                                prpPdangerItemDto.setChgTaxFee(prpPdangerItemDto.getChgTaxFee() * -1);
                            }
                            
                            blPrpPdangerItemAction.insertAll(dbManager, prpPdangerItemList);
                            
                            conditions = "endorseno='"+endorseNo+"' and dangerno="+dangerNo; 
                            
                            // Accumulated limit reversal. Only the Ex amounts and their chg forms
                            // are flipped here; plain amount and premium are left as read.
                            prpPdangerTotList = blPrpPdangerTotAction.findByConditions(dbManager,conditions);
                            iterator                = prpPdangerTotList.iterator();
                            
                            while(iterator.hasNext()) {
                                PrpPdangerTotDto prpPdangerTotDto = (PrpPdangerTotDto)iterator.next();
                                prpPdangerTotDto.setDangerNo(prpPdangerTotDto.getDangerNo() * -1);
                                // AmountEx 500 becomes -500, and ChgAmountEx follows the same
                                // rule.
                                prpPdangerTotDto.setAmountEx(prpPdangerTotDto.getAmountEx() * -1);
                                prpPdangerTotDto.setPremiumEx(prpPdangerTotDto.getPremiumEx() * -1);
                                prpPdangerTotDto.setChgAmountEx(prpPdangerTotDto.getChgAmountEx() * -1);
                                prpPdangerTotDto.setChgPremiumEx(prpPdangerTotDto.getChgPremiumEx() * -1);
                            }
                            
                            blPrpPdangerTotAction.insertAll(dbManager, prpPdangerTotList);
                            
                            conditions = "endorseno='"+endorseNo+"' and dangerno="+dangerNo; 
                            
                            // Plan reversal flips planFee and chgPlanFee.
                            prpPdangerPlanList = blPrpPdangerPlanAction.findByConditions(dbManager,conditions);
                            iterator               = prpPdangerPlanList.iterator();
                            
                            while(iterator.hasNext()) {
                                PrpPdangerPlanDto prpPdangerPlanDto = (PrpPdangerPlanDto)iterator.next();
                                prpPdangerPlanDto.setDangerNo(prpPdangerPlanDto.getDangerNo() * -1);
                                prpPdangerPlanDto.setPlanFee(prpPdangerPlanDto.getPlanFee() * -1);
                                // ChgPlanFee 50 becomes -50.
                                prpPdangerPlanDto.setChgPlanFee(prpPdangerPlanDto.getChgPlanFee() * -1);
                            }
                            
                            blPrpPdangerPlanAction.insertAll(dbManager, prpPdangerPlanList);
                            
                            conditions = "endorseno='"+endorseNo+"' and dangerno="+dangerNo;
                            // Coinsurance reversal also flips the middle cost fees and their chg
                            // forms.
                            prpPdangerCoinsList = blPrpPdangerCoinsAction.findByConditions(dbManager,conditions);
                            iterator = prpPdangerCoinsList.iterator();
                            
                            while(iterator.hasNext()) {
                                PrpPdangerCoinsDto prpPdangerCoinsDto = (PrpPdangerCoinsDto)iterator.next();
                                prpPdangerCoinsDto.setDangerNo(prpPdangerCoinsDto.getDangerNo() * -1);
                                prpPdangerCoinsDto.setCoinsAmount(prpPdangerCoinsDto.getCoinsAmount() * -1);
                                prpPdangerCoinsDto.setCoinsPremium(prpPdangerCoinsDto.getCoinsPremium() * -1);
                                prpPdangerCoinsDto.setChgCoinsAmount(prpPdangerCoinsDto.getChgCoinsAmount() * -1);
                                prpPdangerCoinsDto.setChgCoinsPremium(prpPdangerCoinsDto.getChgCoinsPremium() * -1);
                                // ChgMiddleCostFee is the last field flipped. The coinsurance
                                // rates are left as read.
                                prpPdangerCoinsDto.setMiddleCostFee(prpPdangerCoinsDto.getMiddleCostFee() * -1);
                                prpPdangerCoinsDto.setChgMiddleCostFee(prpPdangerCoinsDto.getChgMiddleCostFee() * -1);
                            }
                            
                            blPrpPdangerCoinsAction.insertAll(dbManager, prpPdangerCoinsList);
                            
                            //负号的分保信息:有前一合并单时取其单元分保数据,否则取分保表数据
                            if (!"".equals(preUnitCertiNo) && null != preUnitCertiNo ) {
                                
                                // Reached only for a preUnitCertiNo that is neither empty nor
                                // null. It reads the previous merge's E unit rows for this
                                // endorsement and danger unit.
                                conditions = "endorseno='"+endorseNo+"' and unitcertino = '"+preUnitCertiNo+"' and certiType = 'E' and dangerno="+dangerNo;
                                             
                                prpPreinsTrialUnitList = blPrpPreinsTrialUnitAction.findByConditions(dbManager,conditions);
                                iterator               = prpPreinsTrialUnitList.iterator();
                                // A fresh list, so the reversal copies do not mix with the 0
                                // copies already inserted from this merge.
                                Collection prpPreinsTrialDtoList = new ArrayList();
                                while(iterator.hasNext()) {
                                    PrpPreinsTrialUnitDto prpPreinsTrialUnitDto = (PrpPreinsTrialUnitDto)iterator.next();
                                    prpPreinsTrialUnitDto.setDangerNo(prpPreinsTrialUnitDto.getDangerNo() * -1);
                                    prpPreinsTrialUnitDto.setAmount(prpPreinsTrialUnitDto.getAmount() * -1);
                                    prpPreinsTrialUnitDto.setPremium(prpPreinsTrialUnitDto.getPremium() * -1);
                                    prpPreinsTrialUnitDto.setCommission(prpPreinsTrialUnitDto.getCommission()*-1);
                                    prpPreinsTrialUnitDto.setChgAmount(prpPreinsTrialUnitDto.getChgAmount() * -1);
                                    prpPreinsTrialUnitDto.setChgPremium(prpPreinsTrialUnitDto.getChgPremium() * -1);
                                    prpPreinsTrialUnitDto.setChgCommission(prpPreinsTrialUnitDto.getChgCommission()*-1);
                                    prpPreinsTrialUnitDto.setLimitAmount(prpPreinsTrialUnitDto.getLimitAmount() * -1);
                                    prpPreinsTrialUnitDto.setChgLimitAmount(prpPreinsTrialUnitDto.getChgLimitAmount() * -1);
                                    prpPreinsTrialUnitDto.setAcceptanceAmount(prpPreinsTrialUnitDto.getAcceptanceAmount() * -1);
                                    prpPreinsTrialUnitDto.setAcceptanceChgAmount(prpPreinsTrialUnitDto.getAcceptanceChgAmount() * -1);
                                    prpPreinsTrialUnitDto.setNoTaxPremium(prpPreinsTrialUnitDto.getNoTaxPremium() * -1);
                                    prpPreinsTrialUnitDto.setTaxFee(prpPreinsTrialUnitDto.getTaxFee() * -1);
                                    prpPreinsTrialUnitDto.setChgNoTaxPremium(prpPreinsTrialUnitDto.getChgNoTaxPremium() * -1);
                                    prpPreinsTrialUnitDto.setChgTaxFee(prpPreinsTrialUnitDto.getChgTaxFee() * -1);
                                    
                                    prpPreinsTrialDto = new PrpPreinsTrialDto();
                                    prpPreinsTrialDto.copyTrialUnitToTrial(prpPreinsTrialUnitDto);
                                    prpPreinsTrialDtoList.add(prpPreinsTrialDto);
                                }
                                
                                // Converted reversal rows are stored in the base endorsement trial
                                // table under -dangerNo.
                                blPrpPreinsTrialAction.insertAll(dbManager, prpPreinsTrialDtoList);
                                
                                conditions = "endorseno='"+endorseNo+"' and unitcertino = '"+preUnitCertiNo+"' and certiType = 'E' and dangerno="+dangerNo;
                                             
                                prpPreinsShareUnitList = blPrpPreinsShareUnitAction.findByConditions(dbManager,conditions);
                                iterator               = prpPreinsShareUnitList.iterator();
                                // The shared unit variable is reset before the share pass.
                                prpPreinsShareUnitDto = null;
                                Collection prpPreinsShareDtoList = new ArrayList();
                                
                                while(iterator.hasNext()) {
                                    prpPreinsShareUnitDto = (PrpPreinsShareUnitDto)iterator.next();
                                    prpPreinsShareUnitDto.setDangerNo(prpPreinsShareUnitDto.getDangerNo() * -1);
                                    prpPreinsShareUnitDto.setAmount(prpPreinsShareUnitDto.getAmount() * -1);
                                    prpPreinsShareUnitDto.setPremium(prpPreinsShareUnitDto.getPremium() * -1);
                                    prpPreinsShareUnitDto.setCommission(prpPreinsShareUnitDto.getCommission()*-1);
                                    prpPreinsShareUnitDto.setChgAmount(prpPreinsShareUnitDto.getChgAmount() * -1);
                                    prpPreinsShareUnitDto.setChgPremium(prpPreinsShareUnitDto.getChgPremium() * -1);
                                    prpPreinsShareUnitDto.setLimitAmount(prpPreinsShareUnitDto.getLimitAmount() * -1);
                                    prpPreinsShareUnitDto.setChgLimitAmount(prpPreinsShareUnitDto.getChgLimitAmount() * -1);
                                    prpPreinsShareUnitDto.setAcceptanceAmount(prpPreinsShareUnitDto.getAcceptanceAmount() * -1);
                                    prpPreinsShareUnitDto.setAcceptanceChgAmount(prpPreinsShareUnitDto.getAcceptanceChgAmount() * -1);
                                    prpPreinsShareUnitDto.setNoTaxPremium(prpPreinsShareUnitDto.getNoTaxPremium() * -1);
                                    prpPreinsShareUnitDto.setTaxFee(prpPreinsShareUnitDto.getTaxFee() * -1);
                                    prpPreinsShareUnitDto.setChgNoTaxPremium(prpPreinsShareUnitDto.getChgNoTaxPremium() * -1);
                                    prpPreinsShareUnitDto.setChgTaxFee(prpPreinsShareUnitDto.getChgTaxFee() * -1);
                                    
                                    prpPreinsShareDto = new PrpPreinsShareDto();
                                    prpPreinsShareDto.copyShareUnitToShare(prpPreinsShareUnitDto);
                                    prpPreinsShareDtoList.add(prpPreinsShareDto);
                                }
                                
                                blPrpPreinsShareAction.insertAll(dbManager, prpPreinsShareDtoList);
                            } else {
                                
                                // The base endorsement rows under the original number are
                                // reversed. The rows numbered 0 inserted above are outside this
                                // condition.
                                conditions = "endorseno='"+endorseNo+"' and dangerno="+dangerNo;
                                
                                // The DTOs are flipped in place and collected into a new list for
                                // insertion.
                                prpPreinsTrialList = blPrpPreinsTrialAction.findByConditions(dbManager,conditions);
                                Collection prpPreinsTrialDtoList = new ArrayList();
                                iterator               = prpPreinsTrialList.iterator();
                                
                                while(iterator.hasNext()) {
                                    prpPreinsTrialDto = (PrpPreinsTrialDto)iterator.next();
                                    prpPreinsTrialDto.setDangerNo(prpPreinsTrialDto.getDangerNo() * -1);
                                    prpPreinsTrialDto.setAmount(prpPreinsTrialDto.getAmount() * -1);
                                    prpPreinsTrialDto.setPremium(prpPreinsTrialDto.getPremium() * -1);
                                    prpPreinsTrialDto.setCommission(prpPreinsTrialDto.getCommission() * -1);
                                    prpPreinsTrialDto.setChgAmount(prpPreinsTrialDto.getChgAmount() * -1);
                                    prpPreinsTrialDto.setChgPremium(prpPreinsTrialDto.getChgPremium() * -1);
                                    prpPreinsTrialDto.setChgCommission(prpPreinsTrialDto.getChgCommission() * -1);
                                    prpPreinsTrialDto.setLimitamount(prpPreinsTrialDto.getLimitamount() * -1);
                                    prpPreinsTrialDto.setChgLimitAmount(prpPreinsTrialDto.getChgLimitAmount() * -1);
                                    prpPreinsTrialDto.setAcceptanceAmount(prpPreinsTrialDto.getAcceptanceAmount() * -1);
                                    prpPreinsTrialDto.setAcceptanceChgAmount(prpPreinsTrialDto.getAcceptanceChgAmount() * -1);
                                    prpPreinsTrialDto.setNoTaxPremium(prpPreinsTrialDto.getNoTaxPremium() * -1);
                                    prpPreinsTrialDto.setChgNoTaxPremium(prpPreinsTrialDto.getChgNoTaxPremium() * -1);
                                    prpPreinsTrialDto.setTaxFee(prpPreinsTrialDto.getTaxFee() * -1);
                                    prpPreinsTrialDto.setChgTaxFee(prpPreinsTrialDto.getChgTaxFee() * -1);
                                    
                                    // The flipped base DTO itself is collected. No conversion is
                                    // needed because source and target are the same table.
                                    prpPreinsTrialDtoList.add(prpPreinsTrialDto);
                                }
                                
                                blPrpPreinsTrialAction.insertAll(dbManager, prpPreinsTrialDtoList);
                                
                                conditions = "endorseno='"+endorseNo+"' and dangerno="+dangerNo;
                                
                                // Base share rows of the endorsement are flipped the same way.
                                prpPreinsShareList = blPrpPreinsShareAction.findByConditions(dbManager,conditions);
                                iterator           = prpPreinsShareList.iterator();
                                prpPreinsShareUnitDto = null;
                                Collection prpPreinsShareDtoList = new ArrayList();
                                while(iterator.hasNext()) {
                                    prpPreinsShareDto = (PrpPreinsShareDto)iterator.next();
                                    prpPreinsShareDto.setDangerNo(prpPreinsShareDto.getDangerNo() * -1);
                                    prpPreinsShareDto.setAmount(prpPreinsShareDto.getAmount() * -1);
                                    prpPreinsShareDto.setPremium(prpPreinsShareDto.getPremium() * -1);
                                    prpPreinsShareDto.setCommission(prpPreinsShareDto.getCommission() * -1);
                                    prpPreinsShareDto.setChgAmount(prpPreinsShareDto.getChgAmount() * -1);
                                    prpPreinsShareDto.setChgPremium(prpPreinsShareDto.getChgPremium() * -1);
                                    prpPreinsShareDto.setLimitAmount(prpPreinsShareDto.getLimitAmount() * -1);
                                    prpPreinsShareDto.setChgLimitAmount(prpPreinsShareDto.getChgLimitAmount() * -1);
                                    prpPreinsShareDto.setAcceptanceAmount(prpPreinsShareDto.getAcceptanceAmount() * -1);
                                    prpPreinsShareDto.setAcceptanceChgAmount(prpPreinsShareDto.getAcceptanceChgAmount() * -1);
                                    prpPreinsShareDto.setNoTaxPremium(prpPreinsShareDto.getNoTaxPremium() * -1);
                                    prpPreinsShareDto.setChgNoTaxPremium(prpPreinsShareDto.getChgNoTaxPremium() * -1);
                                    prpPreinsShareDto.setTaxFee(prpPreinsShareDto.getTaxFee() * -1);
                                    prpPreinsShareDto.setChgTaxFee(prpPreinsShareDto.getChgTaxFee() * -1);
                                    
                                    prpPreinsShareDtoList.add(prpPreinsShareDto);
                                }
                                
                                // The share reversal rows are inserted under -dangerNo. This ends
                                // the work for this endorsement item.
                                blPrpPreinsShareAction.insertAll(dbManager, prpPreinsShareDtoList);
                            }
                            
                        }
                        
            }        
   }

    /**
     * 删除危险单位号不大于0的危险单位及分保数据
     */
    private void submitDangerUnitDealLast(String unitCertiNo , Collection policyDangerMainItems ,Collection endorseDangerMainItems , DBManager dbManager ) throws Exception {
    
        // Deletes every row numbered zero or below for the item's policy or endorsement in seven
        // tables, whatever the item's own danger number. A policy with units 1, 2, 0 and -2 keeps
        // only 1 and 2. It is called at the start and end of submitTaskAccFlagY, so it clears both
        // leftovers and the rows Pre made.
        if (policyDangerMainItems != null && policyDangerMainItems.size() > 0) {
            Iterator it = policyDangerMainItems.iterator();
            // sql is reused for each statement. The policy side skips T items, just as Pre does.
            String sql = "";
            while (it.hasNext()) {
                PrpCdangerMainItemDto prpCdangerMainItemDto  = (PrpCdangerMainItemDto)it.next();
                //单证号
                String certiNo                                      = prpCdangerMainItemDto.getCertiNo();
                //单证类型
                String certiType                                    = prpCdangerMainItemDto.getCertiType();
                //保单号
                String policyNo                                     = prpCdangerMainItemDto.getPolicyNo();
                //危险单位号
                int dangerNo                                        = prpCdangerMainItemDto.getDangerNo();
                
                //若是临分则不进行
                if ("T".equals(certiType)) {
                } else {
                    
                    //prpcdangeritem prpcdangertot prpcdangerplan prpcdangercoins 的负单删除  
                    sql = " delete from prpcdangeritem where policyno = '"+policyNo+"'  and dangerno <= 0    ";        	
		        	// The four detail tables are cleared first, each by policy number and a
		        	// non-positive dangerno.
		        	dbManager.executeUpdate(sql);
		        	sql = " delete from prpcdangertot where policyno = '"+policyNo+"'  and dangerno <= 0    ";        	
		        	dbManager.executeUpdate(sql);
		        	sql = " delete from prpcdangerplan where policyno = '"+policyNo+"'  and dangerno <= 0    ";        	
		        	dbManager.executeUpdate(sql);
		        	sql = " delete from prpcdangercoins where policyno = '"+policyNo+"'  and dangerno <= 0    ";        	
		        	dbManager.executeUpdate(sql);
		        	
		        	//危险单位和分保信息的负单也要删除
		        	sql = " delete from prpcdangerunit where policyno = '"+policyNo+"'  and dangerno <= 0    ";        	
		        	// Then the unit table and both reinsurance tables, with the same condition.
		        	dbManager.executeUpdate(sql);
		        	sql = " delete from prpcreinsshare where policyno = '"+policyNo+"'  and dangerno <= 0    ";        	
		        	dbManager.executeUpdate(sql);
		        	sql = " delete from prpcreinstrial where policyno = '"+policyNo+"'  and dangerno <= 0    ";        	
		        	dbManager.executeUpdate(sql);
                    
                    
                }
            }
        }
    	
        // The endorsement side has no T check. Rows are matched by endorsement number, which the
        // item carries in certiNo.
        if (endorseDangerMainItems != null && endorseDangerMainItems.size() > 0) {
            Iterator it = endorseDangerMainItems.iterator();
            String sql = "";
            while (it.hasNext()) {
                PrpCdangerMainItemDto prpCdangerMainItemDto  = (PrpCdangerMainItemDto)it.next();
                //单证号
                String certiNo                                 = prpCdangerMainItemDto.getCertiNo();
                //单证类型
                String certiType                            = prpCdangerMainItemDto.getCertiType();
                //保单号
                String policyNo                             = prpCdangerMainItemDto.getPolicyNo();
                //批单号
                String endorseNo                            = prpCdangerMainItemDto.getCertiNo();
                
                //prppdangeritem prppdangertot prppdangerplan prppdangercoins 的负单删除
                sql = " delete from prppdangeritem where endorseno = '"+endorseNo+"'  and dangerno <= 0    ";        	
	        	// Endorsement detail tables are cleared by endorsement number and a non-positive
	        	// dangerno.
	        	dbManager.executeUpdate(sql);
	        	sql = " delete from prppdangertot where endorseno = '"+endorseNo+"'  and dangerno <= 0    ";        	
	        	dbManager.executeUpdate(sql);
	        	sql = " delete from prppdangerplan where endorseno = '"+endorseNo+"'  and dangerno <= 0    ";        	
	        	dbManager.executeUpdate(sql);
	        	sql = " delete from prppdangercoins where endorseno = '"+endorseNo+"'  and dangerno <= 0    ";        	
	        	dbManager.executeUpdate(sql);
	        	
	        	//危险单位和分保信息的负单也要删除
	        	sql = " delete from prppdangerunit where endorseno = '"+endorseNo+"'  and dangerno <= 0    ";        	
	        	// Then the endorsement unit table and both endorsement reinsurance tables.
	        	dbManager.executeUpdate(sql);
	        	sql = " delete from prppreinsshare where endorseno = '"+endorseNo+"'  and dangerno <= 0    ";        	
	        	dbManager.executeUpdate(sql);
	        	sql = " delete from prppreinstrial where endorseno = '"+endorseNo+"'  and dangerno <= 0    ";        	
	        	dbManager.executeUpdate(sql);
              
            }
        }
    }
    
    /**
     * 将单元分保数据(临分/合约)转入临分单、保单、批单的分保表
     */
    private void submitTaskAccFlagTrialUnitToTrial(String unitCertiNo, String accFlag ,String certiFlag, DBManager dbManager) throws Exception {
        
        // Copies unit reinsurance rows into the base tables for the merge's items whose calculate
        // flag has accFlag as its third character. Example: calculateFlag NNY matches accFlag Y,
        // because SQL substr(...,3,1) reads the third character. T rows go to the proposal tables
        // only, P rows to both the policy and the proposal tables, and E rows to the endorsement
        // tables. Each base table is cleared for the targeted keys, then refilled.
        DBPrpCreinsTrialUnit dbPrpCreinsTrialUnit = new DBPrpCreinsTrialUnit(dbManager);
        DBPrpCreinsShareUnit dbPrpCreinsShareUnit = new DBPrpCreinsShareUnit(dbManager);
        DBPrpPreinsTrialUnit dbPrpPreinsTrialUnit = new DBPrpPreinsTrialUnit(dbManager);
        DBPrpPreinsShareUnit dbPrpPreinsShareUnit = new DBPrpPreinsShareUnit(dbManager);
        DBPrpTreinstrial     dbPrpTreinsTrial     = new DBPrpTreinstrial(dbManager);
        DBPrpTreinsShare     dbPrpTreinsShare     = new DBPrpTreinsShare(dbManager);
        DBPrpCreinsTrial     dbPrpCreinsTrial     = new DBPrpCreinsTrial(dbManager);
        DBPrpCreinsShare     dbPrpCreinsShare     = new DBPrpCreinsShare(dbManager);
        DBPrpPreinsTrial     dbPrpPreinsTrial     = new DBPrpPreinsTrial(dbManager);
        DBPrpPreinsShare     dbPrpPreinsShare     = new DBPrpPreinsShare(dbManager);
        
        Collection shareListTemp        = null;
        Collection trialListTemp        = null;
        String conditions               = "";
        PrpTreinsShareDto prpTreinsShareDto = null;
        PrpTreinstrialDto prpTreinsTrialDto         = null;
        PrpCreinsShareDto prpCreinsShareDto = null;
        PrpCreinsTrialDto prpCreinsTrialDto         = null;
        PrpPreinsShareDto prpPreinsShareDto = null;
        PrpPreinsTrialDto prpPreinsTrialDto         = null;
        // The result lists are grouped by target: T lists for the proposal tables, C lists for the
        // policy tables and P lists for the endorsement tables.
        Collection shareTResultList  = new ArrayList();
        Collection trialTResultList  = new ArrayList();
        
        Collection shareCResultList  = new ArrayList();
        Collection trialCResultList  = new ArrayList();
        
        Collection sharePResultList  = new ArrayList();
        Collection trialPResultList  = new ArrayList();
        
        //临分单的单元分保数据
        conditions = " certiType = 'T"+certiFlag+"'and unitCertiNo = '"+unitCertiNo+"' and (proposalNo,dangerno) in (select certiNo,dangerno from prpCdangerMainItem where unitCertiNo = '"+unitCertiNo+"' and certiType = 'T' and substr(calculateFlag,3,1) = '"+accFlag+"' )   " ;
        
        // Trial and share unit rows share one condition. Each row needs the merge number, the type
        // letter plus certiFlag, and a (proposalNo, dangerno) pair found among this merge's T
        // items with the matching flag.
        trialListTemp    = dbPrpCreinsTrialUnit.findByConditions(conditions);
        shareListTemp    = dbPrpCreinsShareUnit.findByConditions(conditions);
        Iterator ite = null;
        //转换为合约分保DTO
        if(shareListTemp != null && shareListTemp.size() > 0) { 
            
            ite    = shareListTemp.iterator();
            
            while (ite.hasNext()) {
                // Proposal unit rows are read through the policy unit DAO and its DTO type, then
                // converted to proposal share DTOs.
                PrpCreinsShareUnitDto prpTreinsShareUnitDto = (PrpCreinsShareUnitDto)ite.next();
                prpTreinsShareDto  = new PrpTreinsShareDto();
                prpTreinsShareDto.copyShareUnitToShare(prpTreinsShareUnitDto);
                shareTResultList.add(prpTreinsShareDto);
            } 
        } 
        //转换为临分 
        if(trialListTemp != null && trialListTemp.size() > 0) { 
            
            ite   = trialListTemp.iterator();
            
            while(ite.hasNext()) {
                PrpCreinsTrialUnitDto prpTreinstrialUnitDto = (PrpCreinsTrialUnitDto)ite.next();
                prpTreinsTrialDto  = new PrpTreinstrialDto();
                prpTreinsTrialDto.copyTrialUnitToTrial(prpTreinstrialUnitDto);
                trialTResultList.add(prpTreinsTrialDto);
            }
        } 
        
        //保单的单元分保数据
        conditions = " certiType = 'P"+certiFlag+"' and unitCertiNo = '"+unitCertiNo+"' and  (policyno,dangerno) in (select certiNo,dangerno from prpCdangerMainItem where unitCertiNo = '"+unitCertiNo+"' and certiType = 'P' and substr(calculateFlag,3,1) = '"+accFlag+"' )   " ;
        
        // Policy unit rows are paired by (policyno, dangerno) with the merge's P items that have
        // the matching flag.
        trialListTemp     = dbPrpCreinsTrialUnit.findByConditions(conditions);
        shareListTemp    = dbPrpCreinsShareUnit.findByConditions(conditions);
        // conditions1 collects one clause per policy trial row, each ending in or. Rows for
        // proposals A/1 and B/2 give "(proposalNo ='A' and dangerNo=1) or(proposalNo ='B' and
        // dangerNo=2) or", which is trimmed at the last or before use.
        String conditions1 = "";       
        //转换为合约分保DTO
        if(shareListTemp != null && shareListTemp.size() > 0) { 
            
            ite    = shareListTemp.iterator();
            
            while (ite.hasNext()) {
                PrpCreinsShareUnitDto prpCreinsShareUnitDto = (PrpCreinsShareUnitDto)ite.next();
                prpCreinsShareDto  = new PrpCreinsShareDto();
                prpCreinsShareDto.copyShareUnitToShare(prpCreinsShareUnitDto);
                // The policy share row goes to the policy share list.
                shareCResultList.add(prpCreinsShareDto);
                //同时写入临分单分保表
                prpTreinsShareDto  = new PrpTreinsShareDto();
                // The same policy share row is also converted into a proposal share DTO, so the
                // proposal tables receive the policy's distribution too.
                prpTreinsShareDto.copyShareUnitToShare(prpCreinsShareUnitDto);
                shareTResultList.add(prpTreinsShareDto);
            } 
        } 
        //转换为临分 
        if(trialListTemp != null && trialListTemp.size() > 0) { 
            
            ite   = trialListTemp.iterator();
            
            while(ite.hasNext()) {
                PrpCreinsTrialUnitDto prpCreinstrialUnitDto = (PrpCreinsTrialUnitDto)ite.next();
                prpCreinsTrialDto  = new PrpCreinsTrialDto();
                prpCreinsTrialDto.copyTrialUnitToTrial(prpCreinstrialUnitDto);
                trialCResultList.add(prpCreinsTrialDto);
                //同时写入临分单分保表
                prpTreinsTrialDto  = new PrpTreinstrialDto();
                prpTreinsTrialDto.copyTrialUnitToTrial(prpCreinstrialUnitDto);
                // Trial rows are likewise copied to the proposal side. The proposal key of each
                // copy is then appended to conditions1, so those proposal rows are cleared before
                // insertion.
                trialTResultList.add(prpTreinsTrialDto);
                //拼接删除临分单分保数据的条件
                conditions1= conditions1+ "(proposalNo ='"+prpTreinsTrialDto.getProposalNo()+"' and dangerNo="+prpTreinsTrialDto.getDangerNo()+") or";
            }
        } 
        
        //批单的单元分保数据
        conditions = " certiType = 'E"+certiFlag+"' and unitCertiNo = '"+unitCertiNo+"' and (endorseno,dangerno) in (select certiNo,dangerno from prpCdangerMainItem where unitCertiNo = '"+unitCertiNo+"' and certiType = 'E' and substr(calculateFlag,3,1) = '"+accFlag+"' )   " ;
        
        // Endorsement unit rows are paired by (endorseno, dangerno) with the merge's E items that
        // have the matching flag. They go to the endorsement tables only.
        trialListTemp     = dbPrpPreinsTrialUnit.findByConditions(conditions);
        shareListTemp    = dbPrpPreinsShareUnit.findByConditions(conditions);
        
        //转换为合约分保DTO
        if(shareListTemp != null && shareListTemp.size() > 0) { 
            
            ite = shareListTemp.iterator();
            
            while(ite.hasNext()) { 
                PrpPreinsShareUnitDto prpPreinsShareUnitDto = (PrpPreinsShareUnitDto)ite.next();
                prpPreinsShareDto  = new PrpPreinsShareDto();
                prpPreinsShareDto.copyShareUnitToShare(prpPreinsShareUnitDto);
                // Endorsement share rows have no proposal-side copy.
                sharePResultList.add(prpPreinsShareDto);
            } 
        } 
        
        //转换为临分 
        if(trialListTemp != null && trialListTemp.size() > 0) { 
            
            ite         = trialListTemp.iterator();
            
            while(ite.hasNext()) {
                PrpPreinsTrialUnitDto prpPreinstrialUnitDto = (PrpPreinsTrialUnitDto)ite.next();
                
                // Endorsement trial rows have no proposal-side copy either.
                prpPreinsTrialDto  = new PrpPreinsTrialDto();
                prpPreinsTrialDto.copyTrialUnitToTrial(prpPreinstrialUnitDto);
                trialPResultList.add(prpPreinsTrialDto );
            }  
        } 
        
        //临分单分保表:先删除后插入
        conditions = " (proposalNo,dangerno) in (select certiNo,dangerno from prpCdangerMainItem where unitCertiNo = '"+unitCertiNo+"' and certiType = 'T' and substr(calculateFlag,3,1) = '"+accFlag+"' )   " ;
        // The first clear of the proposal tables covers this merge's T items with the matching
        // flag.
        dbPrpTreinsShare.deleteByConditions(conditions);
        dbPrpTreinsTrial.deleteByConditions(conditions);
        // When policy trial rows were found, the trailing or is cut and the clause replaces
        // conditions. The second clear then removes the proposal rows that the policy copies will
        // replace. With no policy trial rows, conditions keeps the T subquery, and the second
        // clear repeats the first.
        if (conditions1!=null && !"".equals(conditions1)){
        	// substring up to lastIndexOf("or") drops the final or and keeps the space before it.
        	conditions1 = conditions1.substring(0,conditions1.lastIndexOf("or"));
        	conditions = conditions1;
        }
        
        // Proposal rows named by the policy trial keys are cleared from both proposal tables.
        dbPrpTreinsShare.deleteByConditions(conditions);
        dbPrpTreinsTrial.deleteByConditions(conditions);
        
        //对其进行插入
        dbPrpTreinsTrial.insertAll(trialTResultList);
        // The proposal tables are refilled from both the T and the P unit rows.
        dbPrpTreinsShare.insertAll(shareTResultList);
        
        //保单分保表:先删除后插入
        conditions = " (policyno,dangerno) in (select certiNo,dangerno from prpCdangerMainItem where unitCertiNo = '"+unitCertiNo+"' and certiType = 'P' and substr(calculateFlag,3,1) = '"+accFlag+"' )   " ;
        
        // The policy tables are cleared for the merge's P items with this flag, then refilled.
        // Items with the other flag keep their rows.
        dbPrpCreinsShare.deleteByConditions(conditions);
        dbPrpCreinsTrial.deleteByConditions(conditions);
        
        // Trial rows are inserted before share rows, as in every table group here.
        dbPrpCreinsTrial.insertAll(trialCResultList);
        dbPrpCreinsShare.insertAll(shareCResultList);
        
        //批单分保表:先删除后插入
        conditions = " (endorseno,dangerno) in (select certiNo,dangerno from prpCdangerMainItem where unitCertiNo = '"+unitCertiNo+"' and certiType = 'E' and substr(calculateFlag,3,1) = '"+accFlag+"' )   " ;
        
        // The endorsement tables are cleared for the merge's E items with this flag.
        dbPrpPreinsShare.deleteByConditions(conditions);
        dbPrpPreinsTrial.deleteByConditions(conditions);
        
        // The endorsement tables are refilled from the endorsement unit rows.
        dbPrpPreinsTrial.insertAll(trialPResultList);
        dbPrpPreinsShare.insertAll(sharePResultList); 
        
    } 
    
    /**
     * 将临分单、保单、批单的分保表数据转入单元分保表
     */
    private void submitTaskAccFlagTrialToTrialUnit(String unitCertiNo, String accFlag ,String certiFlag,DBManager dbManager) throws Exception {
        
        // The reverse of the copy above. It reads base reinsurance rows for the merge's items with
        // the given flag and writes them as unit rows, typed with the letter plus certiFlag under
        // this merge, in place of earlier unit rows of those types. Proposal rows land in the same
        // unit tables as policy rows and are told apart by their T type.
        DBPrpCreinsTrialUnit dbPrpCreinsTrialUnit = new DBPrpCreinsTrialUnit(dbManager);
        DBPrpCreinsShareUnit dbPrpCreinsShareUnit = new DBPrpCreinsShareUnit(dbManager);
        DBPrpPreinsTrialUnit dbPrpPreinsTrialUnit = new DBPrpPreinsTrialUnit(dbManager);
        DBPrpPreinsShareUnit dbPrpPreinsShareUnit = new DBPrpPreinsShareUnit(dbManager);
        DBPrpTreinstrial     dbPrpTreinsTrial     = new DBPrpTreinstrial(dbManager);
        DBPrpTreinsShare     dbPrpTreinsShare     = new DBPrpTreinsShare(dbManager);
        DBPrpCreinsTrial     dbPrpCreinsTrial     = new DBPrpCreinsTrial(dbManager);
        DBPrpCreinsShare     dbPrpCreinsShare     = new DBPrpCreinsShare(dbManager);
        DBPrpPreinsTrial     dbPrpPreinsTrial     = new DBPrpPreinsTrial(dbManager);
        DBPrpPreinsShare     dbPrpPreinsShare     = new DBPrpPreinsShare(dbManager);
        
        Collection shareListTemp        = null;
        Collection trialListTemp        = null;
        String conditions               = "";
        PrpCreinsShareUnitDto prpCreinsShareUnitDto = null;
        PrpCreinsTrialUnitDto prpCreinsTrialUnitDto = null;
        PrpPreinsShareUnitDto prpPreinsShareUnitDto = null;
        PrpPreinsTrialUnitDto prpPreinsTrialUnitDto = null;
        // The C lists hold both the proposal-derived and the policy-derived unit rows, because
        // both share one pair of unit tables.
        Collection shareUnitCResultList  = new ArrayList();
        Collection trialUnitCResultList  = new ArrayList();
        
        Collection shareUnitPResultList  = new ArrayList();
        Collection trialUnitPResultList  = new ArrayList();
        
        //临分单分保数据
        conditions = " (proposalNo,dangerno) in (select certiNo,dangerno from prpCdangerMainItem where unitCertiNo = '"+unitCertiNo+"' and certiType = 'T' and substr(calculateFlag,3,1) = '"+accFlag+"' )   " ;
        
        // Base proposal rows of the merge's T items with the matching flag.
        shareListTemp    = dbPrpTreinsShare.findByConditions(conditions);
        trialListTemp    = dbPrpTreinsTrial.findByConditions(conditions);
        Iterator ite = null;
        //转换为合约单元DTO
        if(shareListTemp != null && shareListTemp.size() > 0) { 
            
            ite    = shareListTemp.iterator();
            
            while (ite.hasNext()) {
                PrpTreinsShareDto prpTreinsShareDto = (PrpTreinsShareDto)ite.next();
                prpCreinsShareUnitDto  = new PrpCreinsShareUnitDto();
             prpCreinsShareUnitDto.copyTreinsShare(prpTreinsShareDto);
              //设置certitype
              prpCreinsShareUnitDto.setCertiType("T"+certiFlag);
              // Proposal rows also take their proposal number as policyNo, so every row in the
              // shared unit table has a policy number.
              prpCreinsShareUnitDto.setPolicyNo(prpTreinsShareDto.getProposalNo());
              prpCreinsShareUnitDto.setUnitCertiNo(unitCertiNo) ;
                shareUnitCResultList.add(prpCreinsShareUnitDto);
            } 
        } 
        //转换为临分 
        if(trialListTemp != null && trialListTemp.size() > 0) { 
            
            ite   = trialListTemp.iterator();
            
            while(ite.hasNext()) {
                PrpTreinstrialDto prpTreinstrialDto = (PrpTreinstrialDto)ite.next();
                prpCreinsTrialUnitDto  = new PrpCreinsTrialUnitDto();
                prpCreinsTrialUnitDto.copyTreinsTrial(prpTreinstrialDto);
                //设置certitype
                prpCreinsTrialUnitDto.setCertiType("T"+certiFlag);
                // The trial side sets policyNo from the proposal number in the same way.
                prpCreinsTrialUnitDto.setPolicyNo(prpTreinstrialDto.getProposalNo());
                prpCreinsTrialUnitDto.setUnitCertiNo(unitCertiNo) ;
                trialUnitCResultList.add(prpCreinsTrialUnitDto);
            }
        }        
        
        //保单分保数据
        conditions = " (policyno,dangerno) in (select certiNo,dangerno from prpCdangerMainItem where unitCertiNo = '"+unitCertiNo+"' and certiType = 'P' and substr(calculateFlag,3,1) = '"+accFlag+"' )   " ;
        
        // Base policy rows of the merge's P items, typed P plus certiFlag.
        shareListTemp    = dbPrpCreinsShare.findByConditions(conditions);
        trialListTemp    = dbPrpCreinsTrial.findByConditions(conditions);
        
        //转换为合约单元DTO
        if(shareListTemp != null && shareListTemp.size() > 0) { 
            
            ite = shareListTemp.iterator();
            
            while(ite.hasNext()) { 
                PrpCreinsShareDto prpCreinsShareDto = (PrpCreinsShareDto)ite.next();
                prpCreinsShareUnitDto  = new PrpCreinsShareUnitDto();
                // copyCreinsShare fills the unit DTO. The type and merge number are then set after
                // it.
                prpCreinsShareUnitDto.copyCreinsShare(prpCreinsShareDto);
                //设置certitype
                prpCreinsShareUnitDto.setCertiType("P"+certiFlag);
                prpCreinsShareUnitDto.setUnitCertiNo(unitCertiNo) ;
                shareUnitCResultList.add(prpCreinsShareUnitDto);
            } 
        } 
        
        //转换为临分 
        if(trialListTemp != null && trialListTemp.size() > 0) { 
            
            ite        = trialListTemp.iterator();
            
            while(ite.hasNext()) {
                PrpCreinsTrialDto prpCreinstrialDto = (PrpCreinsTrialDto)ite.next();
                prpCreinsTrialUnitDto  = new PrpCreinsTrialUnitDto();
                prpCreinsTrialUnitDto.copyCreinsTrial(prpCreinstrialDto);
                //设置certitype
                prpCreinsTrialUnitDto.setCertiType("P"+certiFlag);
                prpCreinsTrialUnitDto.setUnitCertiNo(unitCertiNo) ;
                trialUnitCResultList.add(prpCreinsTrialUnitDto);
            }
        }
        
        //批单分保数据
        conditions = " (endorseno,dangerno) in (select certiNo,dangerno from prpCdangerMainItem where unitCertiNo = '"+unitCertiNo+"' and certiType = 'E' and substr(calculateFlag,3,1) = '"+accFlag+"' )   " ;
        
        // Base endorsement rows of the merge's E items, typed E plus certiFlag.
        shareListTemp    = dbPrpPreinsShare.findByConditions(conditions);
        trialListTemp    = dbPrpPreinsTrial.findByConditions(conditions);
        
        //转换为合约单元DTO
        if(shareListTemp != null && shareListTemp.size() > 0) { 
            
            ite = shareListTemp.iterator();
            
            while(ite.hasNext()) { 
                PrpPreinsShareDto prpPreinsShareDto = (PrpPreinsShareDto)ite.next();
                prpPreinsShareUnitDto     = new PrpPreinsShareUnitDto();
                // copyPreinsShare fills the unit DTO before the type and merge number are set.
                prpPreinsShareUnitDto.copyPreinsShare(prpPreinsShareDto);
                //设置certitype
                prpPreinsShareUnitDto.setCertiType("E"+certiFlag);
                prpPreinsShareUnitDto.setUnitCertiNo(unitCertiNo) ;
                shareUnitPResultList.add(prpPreinsShareUnitDto);
            } 
        } 
        
        //转换为临分 
        if(trialListTemp != null && trialListTemp.size() > 0) { 
            
            ite        = trialListTemp.iterator();
            
            while(ite.hasNext()) {
                PrpPreinsTrialDto prpPreinstrialDto = (PrpPreinsTrialDto)ite.next();
                
                prpPreinsTrialUnitDto     = new PrpPreinsTrialUnitDto();
                prpPreinsTrialUnitDto.copyPreinsTrial(prpPreinstrialDto);
                //设置certitype
                prpPreinsTrialUnitDto.setCertiType("E"+certiFlag);
                prpPreinsTrialUnitDto.setUnitCertiNo(unitCertiNo) ;
                trialUnitPResultList.add(prpPreinsTrialUnitDto);
            }
        }
        
        //删除原有的临分单元数据
        conditions = "  certiType in ('T"+certiFlag+"' ) and unitCertiNo = '"+unitCertiNo+"' and (proposalno,dangerno) in (select certiNo,dangerno from prpCdangerMainItem where unitCertiNo = '"+unitCertiNo+"' and certiType in ( 'T' , 'P' ) and substr(calculateFlag,3,1) = '"+accFlag+"' )   " ;
        // Old T unit rows of this merge are removed. The subquery accepts both T and P items for
        // the proposal key.
        dbPrpCreinsShareUnit.deleteByConditions(conditions);
        dbPrpCreinsTrialUnit.deleteByConditions(conditions);

        //删除原有的保单单元数据
        conditions = "  certiType in ('P"+certiFlag+"') and unitCertiNo = '"+unitCertiNo+"' and (policyNo,dangerno) in (select certiNo,dangerno from prpCdangerMainItem where unitCertiNo = '"+unitCertiNo+"' and certiType in ( 'T' , 'P' ) and substr(calculateFlag,3,1) = '"+accFlag+"' )   " ;
        
        // Old P unit rows are removed. The combined T and P lists are then inserted, trial before
        // share.
        dbPrpCreinsShareUnit.deleteByConditions(conditions);
        dbPrpCreinsTrialUnit.deleteByConditions(conditions);
        // Both proposal-derived and policy-derived trial rows go in through the same DAO.
        dbPrpCreinsTrialUnit.insertAll(trialUnitCResultList);
        dbPrpCreinsShareUnit.insertAll(shareUnitCResultList);

        //删除原有的批单单元数据
        conditions = "  certiType in ('E"+certiFlag+"') and unitCertiNo = '"+unitCertiNo+"' and (endorseno,dangerno) in (select certiNo,dangerno from prpCdangerMainItem where unitCertiNo = '"+unitCertiNo+"' and certiType = 'E' and substr(calculateFlag,3,1) = '"+accFlag+"' )   " ;
        // Old E unit rows of this merge are removed, then refilled.
        dbPrpPreinsShareUnit.deleteByConditions(conditions);
        dbPrpPreinsTrialUnit.deleteByConditions(conditions);
        // On the endorsement side, share rows are inserted before trial rows.
        dbPrpPreinsShareUnit.insertAll(shareUnitPResultList);
        dbPrpPreinsTrialUnit.insertAll(trialUnitPResultList);        
        
    }      
    
    /**
     * 为每条任务记录生成危险单位号取负、类型带后缀1的任务记录
     */
    public void submitDangerUnitToDangerMainItem(String unitCertiNo , Collection policyDangerMainItems ,Collection endorseDangerMainItems , DBManager dbManager )throws Exception{
        
        // Adds one task record per item, built with copyMinusMainItem, with the type suffixed 1
        // and the danger number negated. Example: item P with dangerNo 3 gives a record P1 with
        // -3. submitTaskAccFlagY later matches that record when it writes the re-policy number of
        // unit -3.
        Collection policyResultList  = null;
        Collection endorseResultList = null;
        String conditions        = "";
        
        DBPrpCdangerMainItem dbPrpCdangerMainItem = new DBPrpCdangerMainItem(dbManager);
        PrpCdangerMainItemDto prpCdangerMainItemDtoTemp = null;
        
        // Every policy-side item gets a copy. Nothing is inserted for a null or empty collection.
        if (policyDangerMainItems != null && policyDangerMainItems.size() > 0) {
                policyResultList = new ArrayList();
                Iterator it = policyDangerMainItems.iterator();
                while (it.hasNext()) {
                    PrpCdangerMainItemDto prpCdangerMainItemDto  = (PrpCdangerMainItemDto)it.next();
                    //单证号
                    String certiNo                                 = prpCdangerMainItemDto.getCertiNo();
                    //单证类型
                    String certiType                            = prpCdangerMainItemDto.getCertiType();
                    //保单号
                    String policyNo                             = prpCdangerMainItemDto.getPolicyNo();
                    //前一合并单号
                    String preUnitCertiNo                        = prpCdangerMainItemDto.getPreUnitCertiNo();
                    //危险单位号
                    int dangerNo                                = prpCdangerMainItemDto.getDangerNo(); 
                    
                    if ("T".equals(certiType)) {
                    }
                    // A new DTO per item, so the originals in the caller's collection keep their
                    // type and number.
                    prpCdangerMainItemDtoTemp = new PrpCdangerMainItemDto();
					prpCdangerMainItemDtoTemp.copyMinusMainItem(prpCdangerMainItemDto);
					prpCdangerMainItemDtoTemp.setCertiType(certiType+"1");
					// Negates the danger number held by the copy after copyMinusMainItem has
					// filled it.
					prpCdangerMainItemDtoTemp.setDangerNo(-prpCdangerMainItemDtoTemp.getDangerNo());
					policyResultList.add(prpCdangerMainItemDtoTemp); 
                }
                
                //添加保单数据
                if (policyResultList != null && policyResultList.size() > 0) {   
                    
                    // All policy copies go in one insertAll call.
                    dbPrpCdangerMainItem.insertAll(policyResultList);
                }
            }
            
            // Endorsement items get the same suffix and negation.
            if (endorseDangerMainItems != null && endorseDangerMainItems.size() > 0) {    //批单任务记录
                endorseResultList = new ArrayList();
                Iterator it = endorseDangerMainItems.iterator();
                while (it.hasNext()) {
                    PrpCdangerMainItemDto prpCdangerMainItemDto  = (PrpCdangerMainItemDto)it.next();
                    //单证号
                    String certiNo                                 = prpCdangerMainItemDto.getCertiNo();
                    //单证类型
                    String certiType                            = prpCdangerMainItemDto.getCertiType();
                    //保单号
                    String policyNo                             = prpCdangerMainItemDto.getPolicyNo();
                    //批单号
                    String endorseNo                            = prpCdangerMainItemDto.getCertiNo();
            
                    // A new DTO per endorsement item. Here the number is negated before the type
                    // is suffixed; the result is the same.
                    prpCdangerMainItemDtoTemp = new PrpCdangerMainItemDto();
					prpCdangerMainItemDtoTemp.copyMinusMainItem(prpCdangerMainItemDto);
					prpCdangerMainItemDtoTemp.setDangerNo(-prpCdangerMainItemDtoTemp.getDangerNo());
					prpCdangerMainItemDtoTemp.setCertiType(certiType+"1");
					endorseResultList.add(prpCdangerMainItemDtoTemp);
                }
            
                //添加批单数据
                if (endorseResultList != null && endorseResultList.size() > 0) {   
                    
                    // All endorsement copies go in one insertAll call.
                    dbPrpCdangerMainItem.insertAll(endorseResultList);
                }
            }
            
    }
    
    /**
     * 将分保数据以负号(类型后缀1)和正号(类型后缀2)写入单元分保表
     */
    public void submitReinsTrialToUnit(String unitCertiNo , Collection policyDangerMainItems ,Collection endorseDangerMainItems , DBManager dbManager )throws Exception{
        // Builds unit reinsurance rows for a confirmed merge. Each reinsurance row of an item's
        // positive danger units is written twice under this merge, once negated with the type
        // suffixed 1 and once as read with suffix 2. Rates such as commrate, taxrate, othrate and
        // sharerate are copied unchanged; only amounts, premiums, commissions and limits flip.
        // Example: a share row with amount 500 and commrate 20 gives P1 (-500, 20) and P2 (500,
        // 20).
        String conditions        = "";
        // Policy-side items. A null or empty collection skips both the deletes and the inserts.
        if (policyDangerMainItems != null && policyDangerMainItems.size() > 0) {
            DBPrpCreinsShareUnit dbPrpCreinsShareUnit = new DBPrpCreinsShareUnit(dbManager);
            DBPrpCreinsTrialUnit dbPrpCreinsTrialUnit = new DBPrpCreinsTrialUnit(dbManager);
            //删除临分单的单元分保数据
            conditions = "  certiType in ('T1','T2' ) and unitCertiNo = '"+unitCertiNo+"' and (proposalno,dangerno) in (select certiNo,dangerno from prpCdangerMainItem where unitCertiNo = '"+unitCertiNo+"' and certiType in ( 'T' , 'P' ) and substr(calculateFlag,3,1) = 'Y' )   " ;
            // Previous T1 and T2 unit rows of this merge are removed first, so repeated calls do
            // not stack copies. The subquery selects items whose calculate flag has Y as its third
            // character.
            dbPrpCreinsShareUnit.deleteByConditions(conditions);
            dbPrpCreinsTrialUnit.deleteByConditions(conditions);
            //删除保单的单元分保数据
            conditions = "  certiType in ('P1', 'P2') and unitCertiNo = '"+unitCertiNo+"' and (policyNo,dangerno) in (select certiNo,dangerno from prpCdangerMainItem where unitCertiNo = '"+unitCertiNo+"' and certiType in ( 'T' , 'P' ) and substr(calculateFlag,3,1) = 'Y' )   " ;
            // Previous P1 and P2 unit rows of this merge are removed the same way.
            dbPrpCreinsShareUnit.deleteByConditions(conditions);
            dbPrpCreinsTrialUnit.deleteByConditions(conditions);          
            
            
           // One iteration per item. Each item runs four insert-select statements through
           // dbManager.
           Iterator it = policyDangerMainItems.iterator();
            while (it.hasNext()) {
                PrpCdangerMainItemDto prpCdangerMainItemDto  = (PrpCdangerMainItemDto)it.next();
                String certiNo = prpCdangerMainItemDto.getCertiNo();
                String certiType = prpCdangerMainItemDto.getCertiType();
                String policyNo = prpCdangerMainItemDto.getPolicyNo();
                String preUnitCertiNo = prpCdangerMainItemDto.getPreUnitCertiNo();
                String sqlStr = "";
                
                // Only an empty preUnitCertiNo selects the base tables; any other value, null
                // included, takes the previous-merge branch. Base rows are limited to dangerno >
                // 0, so temporary zero and negative rows never feed the copies.
                if ("".equals(preUnitCertiNo)){
                    //无前一合并单时取分保表数据
                    if ("T".equals(certiType)){
                            //负号临分数据
                            sqlStr = " insert into prpcreinstrialunit            (unitcertino, certitype, policyno, proposalno, dangerno, serialno, dangerdesc, reinsmode, treatyno, sectionno, sharerate, currency, amount, premium, commission, flag, limitamount, acceptanceamount )     select '"+unitCertiNo+
                           "', 'T1', '', proposalno, dangerno, serialno, dangerdesc, reinsmode, treatyno, sectionno, sharerate, currency, -amount, -premium, -commission, flag, -limitamount, -acceptanceamount "+
                           "    from prptreinstrial where proposalno = '"+certiNo+
                           "' and dangerno > 0                  "; 
                            // T items read the proposal trial table by proposalno. The negated T1
                            // copy goes in first.
                            dbManager.executeUpdate(sqlStr);
                            //负号合约分保数据
                            sqlStr = " insert into prpcreinsshareunit        (unitcertino, certitype, policyno, proposalno, dangerno, serialno, reinsmode, treatyno, refno, sectionno, reinstype, reinsno, reinscode, reinsname, freinscode, freinsname, paycode, payname, sharerate, currency, amount, premium, commrate, commission, taxrate, othrate, currencyflag, facflag, remarks, flag, limitamount, acceptanceamount)     select '"+unitCertiNo+
                           "', 'T1', '',  proposalno, dangerno, serialno, reinsmode, treatyno, refno, sectionno, reinstype, reinsno, reinscode, reinsname, freinscode, freinsname, paycode, payname, sharerate, currency, -amount, -premium, commrate, -commission, taxrate, othrate, currencyflag, facflag, remarks, flag, -limitamount, -acceptanceamount "+
                           "    from prptreinsshare where proposalno = '"+certiNo+
                           "'  and dangerno > 0              "; 
                            // The negated T1 share copy. commrate, taxrate and othrate are copied
                            // unchanged.
                            dbManager.executeUpdate(sqlStr);
                            //正号临分数据
                            sqlStr = " insert into prpcreinstrialunit            (unitcertino, certitype, policyno, proposalno, dangerno, serialno, dangerdesc, reinsmode, treatyno, sectionno, sharerate, currency, amount, premium, commission, flag, limitamount, acceptanceamount )     select '"+unitCertiNo+
                           "', 'T2', '', proposalno, dangerno, serialno, dangerdesc, reinsmode, treatyno, sectionno, sharerate, currency, amount, premium, commission, flag, limitamount, acceptanceamount "+
                           "    from prptreinstrial where proposalno = '"+certiNo+
                           "'    and dangerno > 0               "; 
                            // The positive T2 trial copy from the same source rows.
                            dbManager.executeUpdate(sqlStr);
                            //正号合约分保数据
                            sqlStr = " insert into prpcreinsshareunit        (unitcertino, certitype, policyno, proposalno, dangerno, serialno, reinsmode, treatyno, refno, sectionno, reinstype, reinsno, reinscode, reinsname, freinscode, freinsname, paycode, payname, sharerate, currency, amount, premium, commrate, commission, taxrate, othrate, currencyflag, facflag, remarks, flag, limitamount, acceptanceamount)     select '"+unitCertiNo+
                           "', 'T2', '',  proposalno, dangerno, serialno, reinsmode, treatyno, refno, sectionno, reinstype, reinsno, reinscode, reinsname, freinscode, freinsname, paycode, payname, sharerate, currency, amount, premium, commrate, commission, taxrate, othrate, currencyflag, facflag, remarks, flag, limitamount, acceptanceamount "+
                           "    from prptreinsshare where proposalno = '"+certiNo+
                           "'    and dangerno > 0            "; 
                            // The positive T2 share copy completes the four rows per source pair.
                            dbManager.executeUpdate(sqlStr); 
                            
                        } else if("P".equals(certiType)){
                            //负号临分数据
                            sqlStr = " insert into prpcreinstrialunit            (unitcertino, certitype, policyno, proposalno, dangerno, serialno, dangerdesc, reinsmode, treatyno, sectionno, sharerate, currency, amount, premium, commission, flag, limitamount, acceptanceamount )     select '"+unitCertiNo+
                           "', 'P1', policyno, proposalno, dangerno, serialno, dangerdesc, reinsmode, treatyno, sectionno, sharerate, currency, -amount, -premium, -commission, flag, -limitamount, -acceptanceamount "+
                           "    from prpcreinstrial where policyno = '"+certiNo+
                           "'   and dangerno > 0                "; 
                            // P items read the policy tables by policyno. An item of any other
                            // type inserts nothing.
                            dbManager.executeUpdate(sqlStr);
                            //负号合约分保数据
                            sqlStr = " insert into prpcreinsshareunit        (unitcertino, certitype, policyno, proposalno, dangerno, serialno, reinsmode, treatyno, refno, sectionno, reinstype, reinsno, reinscode, reinsname, freinscode, freinsname, paycode, payname, sharerate, currency, amount, premium, commrate, commission, taxrate, othrate, currencyflag, facflag, remarks, flag, limitamount, acceptanceamount)     select '"+unitCertiNo+
                           "', 'P1', policyno,  proposalno, dangerno, serialno, reinsmode, treatyno, refno, sectionno, reinstype, reinsno, reinscode, reinsname, freinscode, freinsname, paycode, payname, sharerate, currency, -amount, -premium, commrate, -commission, taxrate, othrate, currencyflag, facflag, remarks, flag, -limitamount, -acceptanceamount "+
                           "    from prpcreinsshare where policyno = '"+certiNo+
                           "'    and dangerno > 0            "; 
                            // The negated P1 share copy. Rates stay positive.
                            dbManager.executeUpdate(sqlStr);
                            //正号临分数据
                            sqlStr = " insert into prpcreinstrialunit            (unitcertino, certitype, policyno, proposalno, dangerno, serialno, dangerdesc, reinsmode, treatyno, sectionno, sharerate, currency, amount, premium, commission, flag, limitamount, acceptanceamount )     select '"+unitCertiNo+
                           "', 'P2', policyno, proposalno, dangerno, serialno, dangerdesc, reinsmode, treatyno, sectionno, sharerate, currency, amount,premium, commission, flag, limitamount, acceptanceamount "+
                           "    from prpcreinstrial where policyno = '"+certiNo+
                           "'    and dangerno > 0               "; 
                            // The positive P2 trial copy.
                            dbManager.executeUpdate(sqlStr);                            
                            //正号合约分保数据
                            sqlStr = " insert into prpcreinsshareunit        (unitcertino, certitype, policyno, proposalno, dangerno, serialno, reinsmode, treatyno, refno, sectionno, reinstype, reinsno, reinscode, reinsname, freinscode, freinsname, paycode, payname, sharerate, currency, amount, premium, commrate, commission, taxrate, othrate, currencyflag, facflag, remarks, flag, limitamount, acceptanceamount)     select '"+unitCertiNo+
                           "', 'P2', policyno,  proposalno, dangerno, serialno, reinsmode, treatyno, refno, sectionno, reinstype, reinsno, reinscode, reinsname, freinscode, freinsname, paycode, payname, sharerate, currency, amount, premium, commrate, commission, taxrate, othrate, currencyflag, facflag, remarks, flag, limitamount, acceptanceamount "+
                           "    from prpcreinsshare where policyno = '"+certiNo+
                           "'    and dangerno > 0            "; 
                            dbManager.executeUpdate(sqlStr); 
                        }
                    
                } else  {
                    //有前一合并单时取其单元分保数据
                    if ("T".equals(certiType))
                    {
                            //负号临分数据
                            sqlStr = " insert into prpcreinstrialunit            (unitcertino, certitype, policyno, proposalno, dangerno, serialno, dangerdesc, reinsmode, treatyno, sectionno, sharerate, currency, amount, premium, commission, flag, limitamount, acceptanceamount )     select '"+unitCertiNo+
                           "', 'T1', '', proposalno, dangerno, serialno, dangerdesc, reinsmode, treatyno, sectionno, sharerate, currency, -amount, -premium, -commission, flag, -limitamount, -acceptanceamount "+
                           "    from prpcreinstrialunit where proposalno = '"+certiNo+
                           "' and certitype = 'T' and unitCertiNo = '"+preUnitCertiNo+
                           "'                 "; 
                            // Reads the previous merge's unit rows with plain type T under
                            // preUnitCertiNo. No dangerno filter applies here, so every unit of
                            // the proposal is copied.
                            dbManager.executeUpdate(sqlStr);
                            //负号合约分保数据
                            sqlStr = " insert into prpcreinsshareunit        (unitcertino, certitype, policyno, proposalno, dangerno, serialno, reinsmode, treatyno, refno, sectionno, reinstype, reinsno, reinscode, reinsname, freinscode, freinsname, paycode, payname, sharerate, currency, amount, premium, commrate, commission, taxrate, othrate, currencyflag, facflag, remarks, flag, limitamount, acceptanceamount)     select '"+unitCertiNo+
                           "', 'T1', '',  proposalno, dangerno, serialno, reinsmode, treatyno, refno, sectionno, reinstype, reinsno, reinscode, reinsname, freinscode, freinsname, paycode, payname, sharerate, currency, -amount, -premium, commrate, -commission, taxrate, othrate, currencyflag, facflag, remarks, flag, -limitamount, -acceptanceamount "+
                           "    from prpcreinsshareunit where proposalno = '"+certiNo+
                           "'   and certitype = 'T' and unitCertiNo = '"+preUnitCertiNo+
                           "'             "; 
                            // The negated T1 share copy from the previous merge's unit rows.
                            dbManager.executeUpdate(sqlStr);
                            //正号临分数据
                            sqlStr = " insert into prpcreinstrialunit            (unitcertino, certitype, policyno, proposalno, dangerno, serialno, dangerdesc, reinsmode, treatyno, sectionno, sharerate, currency, amount, premium, commission, flag, limitamount, acceptanceamount )     select '"+unitCertiNo+
                           "', 'T2', '', proposalno, dangerno, serialno, dangerdesc, reinsmode, treatyno, sectionno, sharerate, currency, amount, premium, commission, flag, limitamount, acceptanceamount "+
                           "    from prpcreinstrialunit where proposalno = '"+certiNo+
                           "' and certitype = 'T' and unitCertiNo = '"+preUnitCertiNo+
                           "'                 "; 
                            // The positive T2 copies come from the same previous-merge rows.
                            dbManager.executeUpdate(sqlStr);
                            //正号合约分保数据
                            sqlStr = " insert into prpcreinsshareunit        (unitcertino, certitype, policyno, proposalno, dangerno, serialno, reinsmode, treatyno, refno, sectionno, reinstype, reinsno, reinscode, reinsname, freinscode, freinsname, paycode, payname, sharerate, currency, amount, premium, commrate, commission, taxrate, othrate, currencyflag, facflag, remarks, flag, limitamount, acceptanceamount)     select '"+unitCertiNo+
                           "', 'T2', '',  proposalno, dangerno, serialno, reinsmode, treatyno, refno, sectionno, reinstype, reinsno, reinscode, reinsname, freinscode, freinsname, paycode, payname, sharerate, currency, amount, premium, commrate, commission, taxrate, othrate, currencyflag, facflag, remarks, flag, limitamount, acceptanceamount "+
                           "    from prpcreinsshareunit where proposalno = '"+certiNo+
                           "'   and certitype = 'T' and unitCertiNo = '"+preUnitCertiNo+
                           "'             "; 
                            dbManager.executeUpdate(sqlStr);
                    } else if ("P".equals(certiType)){
                            //负号临分数据
                            sqlStr = " insert into prpcreinstrialunit            (unitcertino, certitype, policyno, proposalno, dangerno, serialno, dangerdesc, reinsmode, treatyno, sectionno, sharerate, currency, amount, premium, commission, flag, limitamount, acceptanceamount )     select '"+unitCertiNo+
                           "', 'P1', policyno, proposalno, dangerno, serialno, dangerdesc, reinsmode, treatyno, sectionno, sharerate, currency, -amount, -premium, -commission, flag, -limitamount, -acceptanceamount "+
                           "    from prpcreinstrialunit where policyno = '"+certiNo+
                           "' and certitype = 'P' and unitCertiNo = '"+preUnitCertiNo+
                           "'                  "; 
                            // P items read the previous merge's plain P unit rows by policy
                            // number.
                            dbManager.executeUpdate(sqlStr);
                            //负号合约分保数据
                            sqlStr = " insert into prpcreinsshareunit        (unitcertino, certitype, policyno, proposalno, dangerno, serialno, reinsmode, treatyno, refno, sectionno, reinstype, reinsno, reinscode, reinsname, freinscode, freinsname, paycode, payname, sharerate, currency, amount, premium, commrate, commission, taxrate, othrate, currencyflag, facflag, remarks, flag, limitamount, acceptanceamount)     select '"+unitCertiNo+
                           "', 'P1', policyno,  proposalno, dangerno, serialno, reinsmode, treatyno, refno, sectionno, reinstype, reinsno, reinscode, reinsname, freinscode, freinsname, paycode, payname, sharerate, currency, -amount, -premium, commrate, -commission, taxrate, othrate, currencyflag, facflag, remarks, flag, -limitamount, -acceptanceamount "+
                           "    from prpcreinsshareunit where policyno = '"+certiNo+
                           "' and certitype = 'P' and unitCertiNo = '"+preUnitCertiNo+
                           "'               "; 
                            dbManager.executeUpdate(sqlStr);
                            //正号临分数据
                            sqlStr = " insert into prpcreinstrialunit            (unitcertino, certitype, policyno, proposalno, dangerno, serialno, dangerdesc, reinsmode, treatyno, sectionno, sharerate, currency, amount, premium, commission, flag, limitamount, acceptanceamount )     select '"+unitCertiNo+
                           "', 'P2', policyno, proposalno, dangerno, serialno, dangerdesc, reinsmode, treatyno, sectionno, sharerate, currency, amount, premium, commission, flag, limitamount, acceptanceamount "+
                           "    from prpcreinstrialunit where policyno = '"+certiNo+
                           "' and certitype = 'P' and unitCertiNo = '"+preUnitCertiNo+
                           "'                  "; 
                            dbManager.executeUpdate(sqlStr);
                            //正号合约分保数据
                            sqlStr = " insert into prpcreinsshareunit        (unitcertino, certitype, policyno, proposalno, dangerno, serialno, reinsmode, treatyno, refno, sectionno, reinstype, reinsno, reinscode, reinsname, freinscode, freinsname, paycode, payname, sharerate, currency, amount, premium, commrate, commission, taxrate, othrate, currencyflag, facflag, remarks, flag, limitamount, acceptanceamount)     select '"+unitCertiNo+
                           "', 'P2', policyno,  proposalno, dangerno, serialno, reinsmode, treatyno, refno, sectionno, reinstype, reinsno, reinscode, reinsname, freinscode, freinsname, paycode, payname, sharerate, currency, amount, premium, commrate, commission, taxrate, othrate, currencyflag, facflag, remarks, flag, limitamount, acceptanceamount "+
                           "    from prpcreinsshareunit where policyno = '"+certiNo+
                           "' and certitype = 'P' and unitCertiNo = '"+preUnitCertiNo+
                           "'               "; 
                            dbManager.executeUpdate(sqlStr); 
                    }
                }
            }
        }
        // Endorsement items. The unit DAOs are created only when there is at least one item.
        if (endorseDangerMainItems != null && endorseDangerMainItems.size() > 0) {//批单数据
                DBPrpPreinsShareUnit dbPrpPreinsShareUnit = new DBPrpPreinsShareUnit(dbManager);
                DBPrpPreinsTrialUnit dbPrpPreinsTrialUnit = new DBPrpPreinsTrialUnit(dbManager);
                //删除批单的单元分保数据
                conditions = "  certiType in ('E1' , 'E2') and unitCertiNo = '"+unitCertiNo+"' and endorseno in (select certiNo from prpCdangerMainItem where unitCertiNo = '"+unitCertiNo+"' and certiType = 'E' and substr(calculateFlag,3,1) = 'Y' )   " ;
                // Endorsement rows are cleared by endorsement number alone, without pairing the
                // danger number.
                dbPrpPreinsShareUnit.deleteByConditions(conditions);
                dbPrpPreinsTrialUnit.deleteByConditions(conditions);
                          
               Iterator it = endorseDangerMainItems.iterator();
                while (it.hasNext()) {
                    PrpCdangerMainItemDto prpCdangerMainItemDto  = (PrpCdangerMainItemDto)it.next();
                    String certiNo = prpCdangerMainItemDto.getCertiNo();
                    String certiType = prpCdangerMainItemDto.getCertiType();
                    String policyNo = prpCdangerMainItemDto.getPolicyNo();
                    String endorseNo = prpCdangerMainItemDto.getCertiNo();
                    String preUnitCertiNo = prpCdangerMainItemDto.getPreUnitCertiNo();
                    String sqlStr = "";
                    
                    // An empty preUnitCertiNo reads the endorsement base tables with dangerno > 0.
                    // Any other value reads the previous merge's E unit rows. The chg fields flip
                    // with the rest, while rates stay.
                    if ("".equals(preUnitCertiNo)){
                            //负号临分数据
                            sqlStr = " insert into prppreinstrialunit            (unitcertino, endorsecertino, certitype, endorseno, policyno, dangerno, serialno, dangerdesc, reinsmode, treatyno, sectionno, sharerate, currency, amount, premium, commission, chgamount, chgpremium, chgcommission, flag, limitamount, chglimitamount, acceptanceamount, acceptancechgamount )     select '"+unitCertiNo+
                           "','', 'E1', endorseno, policyno, dangerno, serialno, dangerdesc, reinsmode, treatyno, sectionno, sharerate, currency, -amount, -premium, -commission, -chgamount, -chgpremium, -chgcommission, flag, -limitamount, -chglimitamount, -acceptanceamount, -acceptancechgamount "+
                           "    from prppreinstrial where endorseno = '"+certiNo+
                           "'  and dangerno > 0                 "; 
                            // The negated E1 trial copy, with every chg amount, premium and
                            // commission negated.
                            dbManager.executeUpdate(sqlStr);
                            //负号合约分保数据
                            sqlStr = " insert into prppreinsshareunit        (unitcertino, endorsecertino, certitype, endorseno, policyno, dangerno, serialno, reinsmode, treatyno, refno, sectionno, reinstype, reinsno, reinscode, reinsname, freinscode, freinsname, paycode, payname, sharerate, currency, amount, premium, commrate, commission, taxrate, othrate, chgamount, chgpremium, currencyflag, facflag, remarks, flag, limitamount, chglimitamount, acceptanceamount, acceptancechgamount )     select '"+unitCertiNo+
                           "','', 'E1', endorseno, policyno, dangerno, serialno, reinsmode, treatyno, refno, sectionno, reinstype, reinsno, reinscode, reinsname, freinscode, freinsname, paycode, payname, sharerate, currency, -amount, -premium, commrate, -commission, taxrate, othrate, -chgamount, -chgpremium, currencyflag, facflag, remarks, flag, -limitamount, -chglimitamount, -acceptanceamount, -acceptancechgamount  "+
                           "    from prppreinsshare where endorseno = '"+certiNo+
                           "'  and dangerno > 0              "; 
                            // The negated E1 share copy. The rates and flags are copied as read.
                            dbManager.executeUpdate(sqlStr);
                            //正号临分数据
                            sqlStr = " insert into prppreinstrialunit            (unitcertino, endorsecertino, certitype, endorseno, policyno, dangerno, serialno, dangerdesc, reinsmode, treatyno, sectionno, sharerate, currency, amount, premium, commission, chgamount, chgpremium, chgcommission, flag, limitamount, chglimitamount, acceptanceamount, acceptancechgamount )     select '"+unitCertiNo+
                           "','', 'E2', endorseno, policyno, dangerno, serialno, dangerdesc, reinsmode, treatyno, sectionno, sharerate, currency, amount, premium, commission, chgamount, chgpremium, chgcommission, flag, limitamount, chglimitamount, acceptanceamount, acceptancechgamount "+
                           "    from prppreinstrial where endorseno = '"+certiNo+
                           "'   and dangerno > 0                "; 
                            // The positive E2 trial copy.
                            dbManager.executeUpdate(sqlStr);
                            //正号合约分保数据
                            sqlStr = " insert into prppreinsshareunit        (unitcertino, endorsecertino, certitype, endorseno, policyno, dangerno, serialno, reinsmode, treatyno, refno, sectionno, reinstype, reinsno, reinscode, reinsname, freinscode, freinsname, paycode, payname, sharerate, currency, amount, premium, commrate, commission, taxrate, othrate, chgamount, chgpremium, currencyflag, facflag, remarks, flag, limitamount, chglimitamount, acceptanceamount, acceptancechgamount )     select '"+unitCertiNo+
                           "','', 'E2', endorseno, policyno, dangerno, serialno, reinsmode, treatyno, refno, sectionno, reinstype, reinsno, reinscode, reinsname, freinscode, freinsname, paycode, payname, sharerate, currency, amount, premium, commrate, commission, taxrate, othrate, chgamount, chgpremium, currencyflag, facflag, remarks, flag, limitamount, chglimitamount, acceptanceamount, acceptancechgamount  "+
                           "    from prppreinsshare where endorseno = '"+certiNo+
                           "'    and dangerno > 0            "; 
                            dbManager.executeUpdate(sqlStr);                            
                        
                    } else  {
                            //负号临分数据
                            sqlStr = " insert into prppreinstrialunit            (unitcertino, endorsecertino, certitype, endorseno, policyno, dangerno, serialno, dangerdesc, reinsmode, treatyno, sectionno, sharerate, currency, amount, premium, commission, chgamount, chgpremium, chgcommission, flag, limitamount, chglimitamount, acceptanceamount, acceptancechgamount )     select '"+unitCertiNo+
                           "','', 'E1', endorseno, policyno, dangerno, serialno, dangerdesc, reinsmode, treatyno, sectionno, sharerate, currency, -amount, -premium, -commission, -chgamount, -chgpremium, -chgcommission, flag, -limitamount, -chglimitamount, -acceptanceamount, -acceptancechgamount "+
                           "    from prppreinstrialunit where endorseno = '"+certiNo+
                           "' and certitype = 'E' and unitCertiNo = '"+preUnitCertiNo+
                           "'                 "; 
                            // The previous merge's E unit rows, negated into E1.
                            dbManager.executeUpdate(sqlStr);
                            //负号合约分保数据
                            sqlStr = " insert into prppreinsshareunit        (unitcertino, endorsecertino, certitype, endorseno, policyno, dangerno, serialno, reinsmode, treatyno, refno, sectionno, reinstype, reinsno, reinscode, reinsname, freinscode, freinsname, paycode, payname, sharerate, currency, amount, premium, commrate, commission, taxrate, othrate, chgamount, chgpremium, currencyflag, facflag, remarks, flag, limitamount, chglimitamount, acceptanceamount, acceptancechgamount )     select '"+unitCertiNo+
                           "','', 'E1',endorseno, policyno, dangerno, serialno, reinsmode, treatyno, refno, sectionno, reinstype, reinsno, reinscode, reinsname, freinscode, freinsname, paycode, payname, sharerate, currency, -amount, -premium, commrate, -commission, taxrate, othrate, -chgamount, -chgpremium, currencyflag, facflag, remarks, flag, -limitamount, -chglimitamount, -acceptanceamount, -acceptancechgamount "+
                           "    from prppreinsshareunit where endorseno = '"+certiNo+
                           "'   and certitype = 'E' and unitCertiNo = '"+preUnitCertiNo+
                           "'             "; 
                            dbManager.executeUpdate(sqlStr);
                            //正号临分数据
                            sqlStr = " insert into prppreinstrialunit            (unitcertino, endorsecertino, certitype, endorseno, policyno, dangerno, serialno, dangerdesc, reinsmode, treatyno, sectionno, sharerate, currency, amount, premium, commission, chgamount, chgpremium, chgcommission, flag, limitamount, chglimitamount, acceptanceamount, acceptancechgamount )     select '"+unitCertiNo+
                           "','', 'E2', endorseno, policyno, dangerno, serialno, dangerdesc, reinsmode, treatyno, sectionno, sharerate, currency, amount, premium, commission, chgamount, chgpremium, chgcommission, flag, limitamount, chglimitamount, acceptanceamount, acceptancechgamount "+
                           "    from prppreinstrialunit where endorseno = '"+certiNo+
                           "' and certitype = 'E' and unitCertiNo = '"+preUnitCertiNo+
                           "'                 "; 
                            // The positive E2 trial copy from the previous merge's rows.
                            dbManager.executeUpdate(sqlStr);
                            //正号合约分保数据
                            sqlStr = " insert into prppreinsshareunit        (unitcertino, endorsecertino, certitype, endorseno, policyno, dangerno, serialno, reinsmode, treatyno, refno, sectionno, reinstype, reinsno, reinscode, reinsname, freinscode, freinsname, paycode, payname, sharerate, currency, amount, premium, commrate, commission, taxrate, othrate, chgamount, chgpremium, currencyflag, facflag, remarks, flag, limitamount, chglimitamount, acceptanceamount, acceptancechgamount )     select '"+unitCertiNo+
                           "','', 'E2',  endorseno, policyno, dangerno, serialno, reinsmode, treatyno, refno, sectionno, reinstype, reinsno, reinscode, reinsname, freinscode, freinsname, paycode, payname, sharerate, currency, amount, premium, commrate, commission, taxrate, othrate, chgamount, chgpremium, currencyflag, facflag, remarks, flag, limitamount, chglimitamount, acceptanceamount, acceptancechgamount "+
                           "    from prppreinsshareunit where endorseno = '"+certiNo+
                           "'   and certitype = 'E' and unitCertiNo = '"+preUnitCertiNo+
                           "'             "; 
                            dbManager.executeUpdate(sqlStr); 
                    }
                }
        }    
    }
    
    
    /**
     * 按计算标志更新各危险单位的合并危险单位标志
     */
    public void updateUnitDangerFlag(String unitCertiNo, DBManager dbManager) throws Exception {
        
        // Reads every task record of the merge and sets the unit danger flag on the matching
        // proposal, policy or endorsement danger unit. The flag is "11" when the calculate flag's
        // third character is Y and "10" otherwise. Records whose type is none of T, P or E, such
        // as the suffixed copies, match no branch and are skipped.
        ArrayList prpCdangerMainItemList    = new ArrayList();
        PrpCdangerMainItemDto prpCdangerMainItemDto = new PrpCdangerMainItemDto();
        DBPrpCdangerMainItem dbPrpCdangerMainItem   = new DBPrpCdangerMainItem(dbManager);

        //取得本合并单的任务记录
        prpCdangerMainItemList = (ArrayList)dbPrpCdangerMainItem.findByConditions(" unitCertiNo='"+unitCertiNo+"' ");

        //初始化危险单位号
        int dangerNo = 0;
        
        //定义危险单位
        DBPrpTdangerUnit dbPrpTdangerUnit = new DBPrpTdangerUnit(dbManager);
        DBPrpCdangerUnit dbPrpCdangerUnit = new DBPrpCdangerUnit(dbManager);
        DBPrpPdangerUnit dbPrpPdangerUnit = new DBPrpPdangerUnit(dbManager);

        PrpTdangerUnitDto prpTdangerUnitDto = null;
        PrpCdangerUnitDto prpCdangerUnitDto = null;
        PrpPdangerUnitDto prpPdangerUnitDto = null;
        
        // A merge with no task records leaves every unit unchanged.
        if(prpCdangerMainItemList != null && prpCdangerMainItemList.size() > 0) {
            
            for (int i=0;i<prpCdangerMainItemList.size();i++) {

                // substring(2,3) is the third character, the same one SQL
                // substr(calculateFlag,3,1) reads elsewhere; NNY gives Y. A flag shorter than
                // three characters throws StringIndexOutOfBoundsException.
                prpCdangerMainItemDto = (PrpCdangerMainItemDto)prpCdangerMainItemList.get(i);
                
                //取得计算标记
                String accFlag        = prpCdangerMainItemDto.getCalculateFlag().substring(2,3);
                //危险单位号
                dangerNo              = prpCdangerMainItemDto.getDangerNo();
                
                //临分单
                if (prpCdangerMainItemDto.getCertiType().equals("T")) {

                    // The proposal unit is fetched by certificate and danger number. It must
                    // exist, because the result is used directly.
                    prpTdangerUnitDto = dbPrpTdangerUnit.findByPrimaryKey(prpCdangerMainItemDto.getCertiNo(),dangerNo);
                   
                    // Only an exact Y sets "11". Lower case y or any other character gives "10".
                    if (accFlag.equals("Y")){
                        prpTdangerUnitDto.setUnitDangerFlag("11");
                    }else{
                        prpTdangerUnitDto.setUnitDangerFlag("10");
                    }
                    // The whole unit DTO is written back with the new flag.
                    dbPrpTdangerUnit.update(prpTdangerUnitDto);
                }
              
                //保单
                if (prpCdangerMainItemDto.getCertiType().equals("P")) {

                    // The policy unit is fetched by certificate and danger number, and the same
                    // existence rule applies.
                    prpCdangerUnitDto = dbPrpCdangerUnit.findByPrimaryKey(prpCdangerMainItemDto.getCertiNo(),dangerNo);
                   
                    if (accFlag.equals("Y")){
                        prpCdangerUnitDto.setUnitDangerFlag("11");
                    }else{
                        prpCdangerUnitDto.setUnitDangerFlag("10");
                    }
                    dbPrpCdangerUnit.update(prpCdangerUnitDto);
                }  
                
                
                //批单
                if (prpCdangerMainItemDto.getCertiType().equals("E")) {

                    // The endorsement unit is fetched by endorsement number and danger number, and
                    // the same existence rule applies.
                    prpPdangerUnitDto = dbPrpPdangerUnit.findByPrimaryKey(prpCdangerMainItemDto.getCertiNo(),dangerNo);
                   
                    if (accFlag.equals("Y")){
                        prpPdangerUnitDto.setUnitDangerFlag("11");
                    }else{
                        prpPdangerUnitDto.setUnitDangerFlag("10");
                    }
                    dbPrpPdangerUnit.update(prpPdangerUnitDto);
                }  
                
                
            }
        }      
    }    
    
    /**
     * 删除再保单
     */
    public void deleteRepolicy(String policyno,int dangerNo,DBManager dbManager) throws Exception{

        //再保单条件
        String repolicyconditions = "repolicyno in(select repolicyno from fcorepolicy where policyno='"+policyno+"' and dangerNo ="+dangerNo+")";
        // Removes the re-policy of one policy danger unit together with its five child tables,
        // then the header, and hands its number back through BLBillAction.putNo under the table
        // name fcorepolicy. The children go first because their condition finds the re-policy
        // numbers through a subquery on fcorepolicy; deleting the header first would leave them
        // matching nothing. The fso bills are deleted separately by deleteRepolicyFso, which
        // submitTaskAccFlagN calls beforehand.
        DBFcoRepolicy   dbFcorepolicy  = new DBFcoRepolicy(dbManager);
        //单号对应的表名
        String tableName = "fcorepolicy";
        //调用序列表的方法
        BLBillAction blBillAction = new BLBillAction();
        // This lookup decides whether anything is deleted. With no matching re-policy, the method
        // returns without a change.
        ArrayList list         = (ArrayList)dbFcorepolicy.findByConditions(repolicyconditions);
        // Only the first match's number is handed back, even when several re-policies share the
        // policy and the danger number.
        if (list!=null && list.size()>0){
               //取得再保单DTO
               FcoRepolicyDto fcoRepolicyDto = (FcoRepolicyDto)list.get(0);
               //取得再保单号
               String repolicyNo = fcoRepolicyDto.getRepolicyNo();
               
               // The child tables are cleared one by one with the same subquery condition.
               DBFcoRetot dbFcoRetot   = new DBFcoRetot(dbManager);
               dbFcoRetot.deleteByConditions(repolicyconditions);

               DBFcoRecoins dbFcoRecoins    = new DBFcoRecoins(dbManager);
               dbFcoRecoins.deleteByConditions(repolicyconditions);

               DBFcoFac dbFcoFac    = new DBFcoFac(dbManager);
               dbFcoFac.deleteByConditions(repolicyconditions);
               
               DBFcoAbstract dbFcoAbstract    = new DBFcoAbstract(dbManager);
               dbFcoAbstract.deleteByConditions(repolicyconditions);

               DBFcoShare dbFcoShare    = new DBFcoShare(dbManager);
               // The last child table. The header delete that follows uses a direct condition on
               // the policy number and danger number.
               dbFcoShare.deleteByConditions(repolicyconditions);

               //删除再保单
               dbFcorepolicy.deleteByConditions(" policyno='"+policyno+"'and dangerno ="+dangerNo);
               //归还单号
               blBillAction.putNo(dbManager,tableName,repolicyNo);
           }

       }
    
    
    /**
     * 删除再保批单
     */
    public void deleteReedor(String endorNo,int dangerNo,DBManager dbManager) throws Exception{
        
        
        // Same child-before-header order for a re-endorsement. The subquery reads FpoReendor, so
        // the children must go before the header. The number is handed back under the table name
        // fporeendor.
        String reendorconditions = "reendorno in(select reendorno from FpoReendor where endorNo='"+endorNo+"' and dangerno ="+dangerNo+")";

        DBFpoReendor   dbFpoReendor  = new DBFpoReendor(dbManager);
        //单号对应的表名
        String  tableName = "fporeendor";
        //调用序列表的方法
        BLBillAction blBillAction = new BLBillAction();
        
        //先查看再保批单是否存在再做删除处理
        
        ArrayList list         = (ArrayList)dbFpoReendor.findByConditions(reendorconditions);
        
        // Nothing is deleted when no re-endorsement exists for the endorsement and danger number.
        if (list!=null && list.size()>0){
            //取得再保批单DTO
            FpoReendorDto fpoReendorDto = (FpoReendorDto)list.get(0);
            //取得再保批单号
            String reendorNo = fpoReendorDto.getReendorNo();
            // Child tables are cleared through the subquery while the header still exists.
            DBFpoRetot dbFPoretot    = new DBFpoRetot(dbManager);
            dbFPoretot.deleteByConditions(reendorconditions);
            DBFpoAbstract dbFpoAbstract    = new DBFpoAbstract(dbManager);
            dbFpoAbstract.deleteByConditions(reendorconditions);
            
            DBFpoRecoins dbFpoRecoins    = new DBFpoRecoins(dbManager);
            dbFpoRecoins.deleteByConditions(reendorconditions);

            DBFpoFac dbFpoFac    = new DBFpoFac(dbManager);
            dbFpoFac.deleteByConditions(reendorconditions);

            DBFpoShare dbFpoShare    = new DBFpoShare(dbManager);
            // The last child table before the header delete.
            dbFpoShare.deleteByConditions(reendorconditions);

            //删除再保批单
            dbFpoReendor.deleteByConditions(" endorNo = '"+endorNo+"' and dangerno ="+dangerNo);

            //归还单号
            blBillAction.putNo(dbManager,tableName,reendorNo);
            
            
        }
        
    }
   /**
    * Deletes the plan, bill detail and bill rows of a policy danger unit's re-policies. Both
    * conditions locate them through fcorepolicy, so this must run while the re-policy header still
    * exists. That is why submitTaskAccFlagN calls it before deleteRepolicy.
    */
   public void deleteRepolicyFso(String policyno,int dangerNo,DBManager dbManager)throws Exception{
       // Plan rows carry the re-policy number in repolicyno, while bill rows use recertifyno.
       // Hence the two conditions.
       String replanConditions = " repolicyno in (select repolicyno   from fcorepolicy f  where f.policyno = '"+policyno+"'and f.dangerno ="+dangerNo+")";
       String conditions = "recertifyno in (select  repolicyno from fcorepolicy f  where f.policyno = '"+policyno+"' and f.dangerno ="+dangerNo+")";
       DBFsoReplan dbFsoReplan = new DBFsoReplan(dbManager);
       // The plan rows go first, then the bill detail rows, then the bill rows.
       dbFsoReplan.deleteByConditions(replanConditions);
       DBFsoBranchD dbFsoBranchD = new DBFsoBranchD(dbManager);
       dbFsoBranchD.deleteByConditions(conditions);
       DBFsoBranch dbFsoBranch = new DBFsoBranch(dbManager);
       dbFsoBranch.deleteByConditions(conditions);
   }
   
   /**
    * The same deletion for an endorsement danger unit, located through FpoReendor. It must run
    * before deleteReedor removes that header.
    */
   public void deleteReendorFso(String endorno,int dangerNo,DBManager dbManager)throws Exception{
       String replanConditions = " reendorno in( select reendorno  from FpoReendor where endorNo='"+endorno+"' and dangerno ="+dangerNo+")";
       // Bill rows are matched on recertifyno, and plan rows on reendorno.
       String Conditions = " recertifyno in(select reendorno from FpoReendor where endorNo='"+endorno+"' and dangerno ="+dangerNo+")";
       DBFsoReplan dbFsoReplan = new DBFsoReplan(dbManager);
       dbFsoReplan.deleteByConditions(replanConditions);
       DBFsoBranchD dbFsoBranchD = new DBFsoBranchD(dbManager);
       dbFsoBranchD.deleteByConditions(Conditions);
       DBFsoBranch dbFsoBranch = new DBFsoBranch(dbManager);
       dbFsoBranch.deleteByConditions(Conditions);
}
    
    
    /**
     * 将保单或批单危险单位的再保标志置为0
     */
    public void updatePrpDanger(String policyno,String certiType,int dangerNo,DBManager dbManager) throws Exception{
        
        // Sets reinsureFlag to "0" on every unit row of a policy (type P) or an endorsement (type
        // E) with the given danger number. For E, the first argument is matched against endorseNo.
        // Any other type, T or a suffixed one, changes nothing. The callers run it right before
        // generating a document for the unit.
        if (certiType.equals("P")){
             ArrayList prpCdangerList         = new ArrayList();
             DBPrpCdangerUnit dbPrpCdangerUnit = new DBPrpCdangerUnit(dbManager);
                //从保单危险单位表中取得危险单位
                prpCdangerList = (ArrayList)dbPrpCdangerUnit.findByConditions(" policyno='"+policyno+"' and dangerno="+dangerNo);
                
                
                
                // An empty result skips the loop, so no update happens.
                int cdangerSize = prpCdangerList.size();
                
                for(int i=0;i<cdangerSize;i++) {
                    
                    PrpCdangerUnitDto prpCdangerUnitDto = new PrpCdangerUnitDto();
                    prpCdangerUnitDto = (PrpCdangerUnitDto)prpCdangerList.get(i);            
                     
           
                     //再保标志置为0
                     prpCdangerUnitDto.setReinsureFlag("0");
                    // Each row is written back on its own through the DAO.
                    dbPrpCdangerUnit.update(prpCdangerUnitDto);
                     
                }
    
        }
         
        
        // The endorsement branch is an independent if, but a certiType cannot match both branches.
        if (certiType.equals("E")){
            ArrayList prpPdangerList         = new ArrayList();
            DBPrpPdangerUnit dbPrpPdangerUnit = new DBPrpPdangerUnit(dbManager);
               //从批单危险单位表中取得危险单位
               prpPdangerList = (ArrayList)dbPrpPdangerUnit.findByConditions(" endorseNo='"+policyno+"'  and dangerno="+dangerNo);
               
               int pdangerSize = prpPdangerList.size();
               
               for(int i=0;i<pdangerSize;i++) {
                   
                    PrpPdangerUnitDto prpPdangerUnitDto = new PrpPdangerUnitDto();
                    prpPdangerUnitDto = (PrpPdangerUnitDto)prpPdangerList.get(i);            
                    
                    //再保标志置为0
                    prpPdangerUnitDto.setReinsureFlag("0");
                    // Each endorsement unit row is written back with the flag reset.
                    dbPrpPdangerUnit.update(prpPdangerUnitDto);
                    
               }
   
       }
    }
    
	/**
	 * 判断批单的危险单位是否为新增的危险单位
	 * @param policyNo 保单号
	 * @param endorseNo 批单号
	 * @param dangerNo 危险单位号
     * @return 0 表示不是新增,否则返回新增的危险单位号
	 */
	private int judgeIsNewDangerNo(String policyNo,String endorseNo,int dangerNo,DBManager dbManager) throws Exception {
		
		//新增的危险单位号
		int newDangerNo = 0;
        
        //判断是否首次批改
        BLReinsPTrialAction blReinsPTrialAction = new BLReinsPTrialAction();
        // isFirstEndor chooses the baseline. For a first endorsement it is the policy's own units;
        // otherwise it is the units of the endorsement before this one.
        boolean isFirstEndorse = blReinsPTrialAction.isFirstEndor(endorseNo,policyNo,dbManager);
        
        //首次批改时与保单的危险单位比较
        if(isFirstEndorse) {
        	
        	DBPrpCdangerUnit dbPrpCdangerUnit = new DBPrpCdangerUnit(dbManager);
        	// Looked up by policy number and danger number.
        	PrpCdangerUnitDto prpCdangerUnitDto = dbPrpCdangerUnit.findByPrimaryKey(policyNo,dangerNo);
        	// A missing unit means the endorsement added it, so its number is returned.
        	if(prpCdangerUnitDto == null) {
        		newDangerNo = dangerNo;
        	}
        } else {
    		//否则与上一次批单的危险单位比较
        	DBPrpPdangerUnit dbPrpPdangerUnit = new DBPrpPdangerUnit(dbManager);
    		DBPDangerUnit dbPDangerUnit = new DBPDangerUnit();
    		// getPreviousEndorseNo supplies the endorsement whose units serve as the baseline.
    		String preEndorseNo = dbPDangerUnit.getPreviousEndorseNo(endorseNo,policyNo,dbManager);
    		// Looked up by that endorsement number and the same danger number.
    		PrpPdangerUnitDto prpPdangerUnitDto = dbPrpPdangerUnit.findByPrimaryKey(preEndorseNo,dangerNo);
    		if(prpPdangerUnitDto == null) {
    			newDangerNo = dangerNo;
    		} 
        }
		
		// Example: a second endorsement that adds unit 4 finds no unit 4 in the previous
		// endorsement and returns 4. For unit 2, which existed before, it returns 0. Because 0
		// also means "not new", a unit numbered 0 always reports 0.
		return newDangerNo;
	}

}
