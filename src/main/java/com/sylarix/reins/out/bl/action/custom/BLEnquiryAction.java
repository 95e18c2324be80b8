/*
 * Manages enquiry records and their child rows: items, totals, engagements, receive arrangements,
 * verifications, coinsurance, accept danger units and workflow logs. Each public method builds its
 * own DB helper objects over the caller's DBManager, so all reads and writes of one call go
 * through the same connection, and commit or rollback is left to the caller. Save methods replace
 * data by deleting under the key and then inserting. UpdEnquiryNo or UpdAcceptEnquiryNo stamp a
 * number onto every child before such a save. The create and copy methods read proposal, policy or
 * endorsement tables and turn that data into new or re-keyed enquiry rows.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.prpall.dto.domain.PrpCPfeeDto;
import com.sylarix.prpall.dto.domain.PrpCPitemKindDto;
import com.sylarix.prpall.dto.domain.PrpCPmainDto;
import com.sylarix.prpall.dto.domain.PrpCmainDto;
import com.sylarix.prpall.dto.domain.PrpPmainDto;
import com.sylarix.prpall.dto.domain.PrpTfeeDto;
import com.sylarix.prpall.dto.domain.PrpTmainDto;
import com.sylarix.prpall.dto.domain.PrpTmainDtoBase;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCPfee;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCPitemKind;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCPmain;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCmain;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPmain;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpTfee;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpTmainBase;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.out.bl.action.domain.BLFeoEnquiryAction;
import com.sylarix.reins.out.dto.custom.EnquiryDto;
import com.sylarix.reins.out.dto.domain.FeoAcceptDangerUnitDto;
import com.sylarix.reins.out.dto.domain.FeoAcceptEnquiryDto;
import com.sylarix.reins.out.dto.domain.FeoCoinsDto;
import com.sylarix.reins.out.dto.domain.FeoEngageDto;
import com.sylarix.reins.out.dto.domain.FeoEnquiryDto;
import com.sylarix.reins.out.dto.domain.FeoItemDto;
import com.sylarix.reins.out.dto.domain.FeoReinsReceiveDto;
import com.sylarix.reins.out.dto.domain.FeoReinsVerifyDto;
import com.sylarix.reins.out.dto.domain.FeoReinsWflogDto;
import com.sylarix.reins.out.dto.domain.FeoTotDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBEnquiry;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoAcceptDangerUnit;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoAcceptEnquiry;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoCoins;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoEngage;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoEnquiry;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoItem;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoReinsReceive;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoReinsVerify;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoReinsWflog;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoTot;
import com.sylarix.reins.utility.dto.custom.CodeNameDto;
import com.sylarix.reins.utility.ui.control.action.UICodeAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.undwrt.resource.dtofactory.custom.DBGetPreviousEndorseNo;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Holds no fields, so one instance can serve any number of calls. All state lives in the DTOs
 * passed in and in the database behind the given DBManager.
 */
public class BLEnquiryAction {
    
    // 删除
    public void delete(String enquiryNo, DBManager dbManager) throws SQLException, Exception{
        BLFeoEnquiryAction blFeoEnquiryAction = null;
        FeoEnquiryDto feoEnquiryDto = null;
        blFeoEnquiryAction = new BLFeoEnquiryAction();
        // Looks up the head row first. When no enquiry exists under this number the method returns
        // quietly, so deleting an unknown number does nothing and does not fail.
        feoEnquiryDto = blFeoEnquiryAction.findByPrimaryKey(dbManager,enquiryNo);
        if(feoEnquiryDto == null){
            return;
        }
        DBEnquiry dbEnquiry = new DBEnquiry();
        // Removal is left to DBEnquiry's number-only delete. It runs only after the head row was
        // found above.
        dbEnquiry.delete(enquiryNo, dbManager);
    }
    
    //查询
    public EnquiryDto findFeoAcceptByconditions(String conditions,DBManager dbManager) throws SQLException, Exception{
        // The result starts as an empty aggregate. A section is set only when its query returned
        // rows, so callers see the EnquiryDto's own defaults for any part that is missing.
        EnquiryDto enquiryDto = new EnquiryDto();
        FeoAcceptEnquiryDto feoAcceptEnquiryDto = new FeoAcceptEnquiryDto();
        Collection feoAcceptDangerUnitList = new ArrayList();
        Collection feoAcceptList =  new ArrayList();
        Collection feoReinsWflogList = new ArrayList();
        DBFeoAcceptEnquiry dbFeoAcceptEnquiry = new DBFeoAcceptEnquiry(dbManager);
        DBFeoAcceptDangerUnit dbFeoAcceptDangerUnit = new DBFeoAcceptDangerUnit(dbManager);
        DBFeoReinsWflog dbFeoReinsWflog = new DBFeoReinsWflog(dbManager);
        
        // One condition string is run against three tables. It may only name columns that the
        // accept, danger unit and workflow log tables all share.
        feoAcceptDangerUnitList = dbFeoAcceptDangerUnit.findByConditions(conditions);
        feoAcceptList = dbFeoAcceptEnquiry.findByConditions(conditions);
        // The order clause is added only after the first two queries have run, so only the
        // workflow logs come back sorted. For example, "enquiryNo='A1'" becomes "enquiryNo='A1'
        // order by  serialno". The caller's condition must therefore not already end in its own
        // order clause.
        conditions=conditions +" order by  serialno ";
        feoReinsWflogList = dbFeoReinsWflog.findByConditions(conditions);
        if(feoAcceptDangerUnitList!=null && feoAcceptDangerUnitList.size()>0){
            enquiryDto.setFeoAcceptDangerUnitList(feoAcceptDangerUnitList);
        }
        if(feoAcceptList!=null && feoAcceptList.size()>0){
            // Only the first accept row is kept. The cast expects findByConditions to return an
            // ArrayList.
            feoAcceptEnquiryDto=(FeoAcceptEnquiryDto)(((ArrayList)feoAcceptList).get(0));
            enquiryDto.setFeoAcceptEnquiryDto(feoAcceptEnquiryDto);
        }
        if(feoReinsWflogList!=null && feoReinsWflogList.size()>0){
            enquiryDto.setFeoReinsWflogList(feoReinsWflogList);
        }
        return enquiryDto;
    }

    // 查询
    public EnquiryDto findByPK(String enquiryNo,DBManager dbManager) throws SQLException, Exception{
        UICodeAction uiCodeAction = new UICodeAction(); 
        Iterator itCodeName = null;
        CodeNameDto codeNameDto = null;
        Collection codeNameDtoList = new ArrayList();
        DBEnquiry dbEnquiry = new DBEnquiry();
        // Loads the whole enquiry aggregate. Only the head is then given readable names for its
        // risk and class codes.
        EnquiryDto enquiryDto = dbEnquiry.findByPK(enquiryNo ,dbManager);
        FeoEnquiryDto feoEnquiryDto = enquiryDto.getFeoEnquiryDto();
        // When no head row exists the aggregate is returned as loaded, with no code lookups.
        if (feoEnquiryDto!=null) {
            // The risk code must be non-null here. An empty code skips the lookup and leaves the
            // name fields as they were.
            if (feoEnquiryDto.getRiskCode().length()>0)
            {
                // Every match overwrites the names, so the last CodeNameDto returned wins. When
                // nothing matches, the risk name and English name stay unchanged.
                codeNameDtoList = uiCodeAction.codeQuery("RiskCode",feoEnquiryDto.getRiskCode() ,"code","");
                itCodeName = codeNameDtoList.iterator();
                while (itCodeName.hasNext()) {
                    codeNameDto = (CodeNameDto)itCodeName.next();
                    feoEnquiryDto.setRiskName(codeNameDto.getCodeName());
                    feoEnquiryDto.setRiskEName(codeNameDto.getCodeEName());
                }
            }
            if (feoEnquiryDto.getClassCode().length()>0)
            {
                // The class code goes through the same lookup under the "ClassCode" code type. The
                // rules are the same: it must be non-null, empty is skipped, and the last match
                // wins.
                codeNameDtoList = uiCodeAction.codeQuery("ClassCode",feoEnquiryDto.getClassCode() ,"code","");
                itCodeName = codeNameDtoList.iterator();
                while (itCodeName.hasNext()) {
                    codeNameDto = (CodeNameDto)itCodeName.next();
                    feoEnquiryDto.setClassName(codeNameDto.getCodeName());
                    feoEnquiryDto.setClassEName(codeNameDto.getCodeEName());
                }
            }
        }
        return enquiryDto;
    }
    
    // 查询
    public EnquiryDto findByPK(String enquiryNo,String enquiryType,DBManager dbManager) throws SQLException, Exception{
        UICodeAction uiCodeAction = new UICodeAction();
        DBEnquiry dbEnquiry = new DBEnquiry();
        // This overload narrows the load by enquiry type and returns DBEnquiry's result as is.
        // Unlike the one-argument form, it fills in no risk or class names.
        EnquiryDto enquiryDto = dbEnquiry.findByPK(enquiryNo ,enquiryType,dbManager);
        return enquiryDto;
    }

    // 保存
    public void save(EnquiryDto enquiryDto,DBManager dbManager) throws SQLException, Exception{
        DBEnquiry dbEnquiry = new DBEnquiry();
        // The whole enquiry is replaced: every row under the head's number is deleted and the
        // aggregate is inserted again. The order matters, because inserting first would collide
        // with the rows still stored. Both steps use the same dbManager, so if the caller does not
        // wrap them in one transaction, a failed insert leaves the old rows deleted.
        // getFeoEnquiryDto must be non-null and carry the number.
        dbEnquiry.delete(enquiryDto.getFeoEnquiryDto().getEnquiryNo(),dbManager);
        dbEnquiry.insert(enquiryDto,dbManager);
    }
    
    // 保存临分接收信息
    public void saveFeoAccept(EnquiryDto enquiryDto,DBManager dbManager) throws SQLException, Exception{
        DBEnquiry dbEnquiry = new DBEnquiry();
        // The delete is keyed by number and enquiry type. Accept records of another type under the
        // same number survive, and only the type being saved is replaced.
        dbEnquiry.delete(enquiryDto.getFeoAcceptEnquiryDto().getEnquiryNo(),enquiryDto.getFeoAcceptEnquiryDto().getEnquiryType(),dbManager);
        dbEnquiry.insertAccept(enquiryDto,dbManager);

    }
    
    // 删除临分接收信息
    public void deleteFeoAccept(String enquiryNo, String enquiryType ,DBManager dbManager) throws SQLException, Exception {
        DBEnquiry dbEnquiry = new DBEnquiry();
        // Removes the accept records for this number and type through DBEnquiry's accept-specific
        // delete.
        dbEnquiry.deleteFeoAcceptInfo(enquiryNo, enquiryType ,dbManager);
    }

    //在添加数据基础上保存数据
    public void saveForDeductible(EnquiryDto enquiryDto,String isNewFenquiry, String certiType,DBManager dbManager) throws SQLException, Exception{
        DBEnquiry dbEnquiry = new DBEnquiry();
        // The receive list must hold at least one row, otherwise next() throws
        // NoSuchElementException. Only the first row's enquiry number and danger number decide
        // what is deleted, so every row is expected to share them.
        Iterator itertor = enquiryDto.getFeoReinsReceiveList().iterator();
        FeoReinsReceiveDto feoReinsReceiveDto = (FeoReinsReceiveDto) itertor.next();
        // isNewFenquiry goes unchanged to both the delete and the insert, so the two steps read it
        // the same way inside DBEnquiry. certiType is passed only to the insert.
        dbEnquiry.delete(feoReinsReceiveDto.getEnquiryNo(),feoReinsReceiveDto.getDangerNo(),isNewFenquiry,dbManager);
        dbEnquiry.insert(enquiryDto,isNewFenquiry,certiType,dbManager);
    }

    /**
     * Writes the given number onto the head and onto every child list in place, then returns the
     * same object so it can be chained into save. The item, total, receive, engage and verify
     * lists are iterated without a null check and must exist. The coinsurance list may be null or
     * empty.
     */
    public EnquiryDto UpdEnquiryNo(String enquiryNo,EnquiryDto enquiryDto) throws Exception{
        // The head must be present, because its number is the key that save later deletes and
        // inserts under.
        enquiryDto.getFeoEnquiryDto().setEnquiryNo(enquiryNo);
        int i = 0;
        Collection feoItemDtoList = new ArrayList();
        Collection feoTotDtoList = new ArrayList();
        Collection feoReinsReceiveDtoList = new ArrayList();
        Collection feoEngageList = new ArrayList();
        Collection feoReinsVerifyDtoList = new ArrayList();
        Collection feoCoinsDtoList = new ArrayList();
        feoItemDtoList = enquiryDto.getFeoItemDtoList();
        feoTotDtoList = enquiryDto.getFeoTotList();
        feoReinsReceiveDtoList = enquiryDto.getFeoReinsReceiveList();
        feoEngageList = enquiryDto.getFeoEngageDtoList();
        feoReinsVerifyDtoList = enquiryDto.getFeoReinsVerifyList();
        feoCoinsDtoList = enquiryDto.getFeoCoinsDtoList();
        Iterator ititem = feoItemDtoList.iterator();
        Iterator ittot = feoTotDtoList.iterator();
        Iterator itfac = feoReinsReceiveDtoList.iterator();
        Iterator itengage = feoEngageList.iterator();
        Iterator itverify = feoReinsVerifyDtoList.iterator();
        FeoTotDto feoTotDto =null;
        FeoItemDto  feoItemDto = null;
        FeoReinsReceiveDto feoReinsReceiveDto = null;
        FeoEngageDto feoEngageDto = null;
        FeoReinsVerifyDto feoReinsVerifyDto = null;
        FeoCoinsDto feoCoinsDto = null;
        while(ititem.hasNext()){
            feoItemDto = (FeoItemDto)ititem.next();
            feoItemDto.setEnquiryNo(enquiryNo);
        }
        while(ittot.hasNext()){
            feoTotDto = (FeoTotDto)ittot.next();
            feoTotDto.setEnquiryNo(enquiryNo);
        }
        while(itfac.hasNext()){
            feoReinsReceiveDto  = (FeoReinsReceiveDto)itfac.next();
            feoReinsReceiveDto.setEnquiryNo(enquiryNo);
        }
        // Engagement serial numbers are rebuilt from 1 in iteration order. For example, three
        // engagement rows holding serials 4, 7 and 9 leave with 1, 2 and 3, whatever they carried
        // before.
        int j = 0;
        while(itengage.hasNext()){
            j++;
            feoEngageDto  = (FeoEngageDto)itengage.next();
            feoEngageDto.setEnquiryNo(enquiryNo);
            feoEngageDto.setSerialNo(j);
        }
        while(itverify.hasNext()){
            feoReinsVerifyDto  = (FeoReinsVerifyDto)itverify.next();
            feoReinsVerifyDto.setEnquiryNo(enquiryNo);
        }
        // Coinsurance is optional, so this list alone is checked before it is walked. A null or
        // empty list just leaves nothing to stamp.
        if(feoCoinsDtoList !=null && feoCoinsDtoList.size()>0){
            Iterator itcoins = feoCoinsDtoList.iterator();
            while(itcoins.hasNext()){
                feoCoinsDto = (FeoCoinsDto)itcoins.next();
                feoCoinsDto.setEnquiryNo(enquiryNo);
            }
        }
        return enquiryDto;
    }

    /**
     * Does for accept data what UpdEnquiryNo does for enquiry data: the accept head, each danger
     * unit and each workflow log get the new number. Both lists must be non-null. No serial
     * numbers are renumbered here.
     */
    public EnquiryDto UpdAcceptEnquiryNo(String enquiryNo,EnquiryDto enquiryDto) throws Exception{
        enquiryDto.getFeoAcceptEnquiryDto().setEnquiryNo(enquiryNo);
        int i = 0;
        Collection feoAcceptDangerUnitList = new ArrayList();
        Collection feoReinsWflogList = new ArrayList();
        feoAcceptDangerUnitList = enquiryDto.getFeoAcceptDangerUnitList();
        feoReinsWflogList = enquiryDto.getFeoReinsWflogList();
        Iterator itDanUnit = feoAcceptDangerUnitList.iterator();
        Iterator itReinsWflogUnit = feoReinsWflogList.iterator();
        FeoAcceptDangerUnitDto feoDangerUnitDto = null;
        FeoReinsWflogDto feoReinsWflogDto = null;
        while(itDanUnit.hasNext()){
            feoDangerUnitDto = (FeoAcceptDangerUnitDto)itDanUnit.next();
            feoDangerUnitDto.setEnquiryNo(enquiryNo);
        }
        while (itReinsWflogUnit.hasNext()){
            feoReinsWflogDto = (FeoReinsWflogDto) itReinsWflogUnit.next();
            feoReinsWflogDto.setEnquiryNo(enquiryNo);
        }
        return enquiryDto;
    }
    // 临分登记审核
    public void verifyEnquiry(String enquiryNo, String userCode, String verifyDate, DBManager dbManager)throws SQLException, Exception{
        DBFeoEnquiry dbFeoEnquiry = new DBFeoEnquiry(dbManager);
        // The verify update runs inside DBFeoEnquiry for this number, user and date string. The
        // date is passed through as text, with no parsing here.
        dbFeoEnquiry.verifyEnquiry(enquiryNo, userCode, verifyDate);
    }
    
    // 临分审核
    public void verifyAcceptEnquiry(String enquiryNo, String enquiryType,String userCode, String remarks, String verifyDate, DBManager dbManager) throws SQLException, Exception{
        DBFeoAcceptEnquiry dbFeoAcceptEnquiry = new DBFeoAcceptEnquiry(dbManager);
        // The accept verification is keyed by number and type. The remarks go along with the user
        // and date into the DB helper.
        dbFeoAcceptEnquiry.verifyAcceptEnquiry(enquiryNo, enquiryType, userCode, remarks, verifyDate);
    }
    
    // 更新临分登记标志
    public void UpdateEnquiryFlag(String type, String certifyNo, String verifyFlag,DBManager dbManager) throws SQLException, Exception {
        DBFeoEnquiry dbFeoEnquiry = new DBFeoEnquiry(dbManager);
        // Sets the verify flag on enquiry rows found by type and certificate number. How type and
        // certifyNo pick the rows is decided inside DBFeoEnquiry.
        dbFeoEnquiry.UpdateEnquiryFlag(type, certifyNo, verifyFlag);
    }
    
    /**
     * Returns one full aggregate per matching head row, in the order the head query returned them.
     * Each aggregate goes through the one-argument findByPK, so it is loaded in full and gets the
     * code-name lookups. For example, 20 matching heads mean one condition query plus 20 findByPK
     * calls, each doing its own DBEnquiry load and up to two code lookups.
     */
    public Collection findByConditions(String conditions,DBManager dbManager) throws Exception {
        EnquiryDto enquiryDto = null;
        Collection enquiryList = new ArrayList();
        Collection feoEnquiryList = null;
        Iterator iterator = null;
        FeoEnquiryDto feoEnquiryDto = new FeoEnquiryDto();
        feoEnquiryList = new BLFeoEnquiryAction().findByConditions(dbManager, conditions);
        // A null result from the head query gives an empty list and not null. An empty result does
        // the same.
        if (feoEnquiryList != null) {
            iterator = feoEnquiryList.iterator();
            while (iterator.hasNext()) {
                feoEnquiryDto = (FeoEnquiryDto) iterator.next();
                enquiryDto = new EnquiryDto();
                // The listed head row only supplies the number. The aggregate added to the list is
                // loaded again from scratch, so changes made to feoEnquiryDto here would be lost.
                enquiryDto = findByPK(feoEnquiryDto.getEnquiryNo(),dbManager);
                enquiryList.add(enquiryDto);
            }
        }
        return enquiryList;
    }
    
    /*
     * 功能:根据投保单、保单、批单产生临分登记主单
     * 根据certiType判断是投保单、保单还是批单。
     */
    public EnquiryDto CreateFeoEnquiryDto (EnquiryDto enquiryDto,String certiType,DBManager dbManager) throws Exception {
        // One creation timestamp is built before the branch and written to whichever head is
        // filled.
        DateTime createDate = new DateTime(DateTime.current(),13);
        // certiType selects the source table: "T" reads the proposal, "P" the policy and "E" the
        // endorsement. Any other value returns the DTO untouched. certiType must be non-null.
        if(certiType.equals("T"))
        { 
            String proposalNo = "";
            PrpTmainDtoBase prpTmainDtoBase = null;
            proposalNo=enquiryDto.getFeoEnquiryDto().getProposalNo();
            DBPrpTmainBase dbPrpTmainBase = new DBPrpTmainBase(dbManager);
            // The proposal is read by the proposal number already on the head. The proposal row
            // must exist, because its fields are read straight away.
            prpTmainDtoBase = dbPrpTmainBase.findByPrimaryKey(proposalNo);
            enquiryDto.getFeoEnquiryDto().setEnquiryType("T");
            enquiryDto.getFeoEnquiryDto().setClassCode(prpTmainDtoBase.getClassCode());
            enquiryDto.getFeoEnquiryDto().setInsuredName(prpTmainDtoBase.getInsuredName());
            enquiryDto.getFeoEnquiryDto().setInsuredAddress(prpTmainDtoBase.getInsuredAddress());
            enquiryDto.getFeoEnquiryDto().setStartDate(prpTmainDtoBase.getStartDate());
            enquiryDto.getFeoEnquiryDto().setEndDate(prpTmainDtoBase.getEndDate());
            Collection prpTfeeDtoList = new ArrayList();
            DBPrpTfee dbPrpTfee = new DBPrpTfee(dbManager);
            // Only the first fee row of the proposal supplies the currency, taken from its
            // currency1. With no fee rows the head keeps the currency it came with. This branch,
            // unlike the policy and endorsement ones, does not set baseShare.
            prpTfeeDtoList = dbPrpTfee.findByConditions(" proposalNo='"+proposalNo +"'");
            Iterator itPrpTfeeDtoList = prpTfeeDtoList.iterator();
            if(itPrpTfeeDtoList.hasNext()){
                enquiryDto.getFeoEnquiryDto().setCurrency(((PrpTfeeDto)itPrpTfeeDtoList.next()).getCurrency1());
            }
            enquiryDto.getFeoEnquiryDto().setCreateDate(createDate);
            // Every branch starts a new head with verify flag "0" and a ten-character flag string
            // of zeros. The copy methods later set verify flag "1" on endorsement heads.
            enquiryDto.getFeoEnquiryDto().setVerifyFlag("0");
            enquiryDto.getFeoEnquiryDto().setFlag("0000000000");
        }
        else if(certiType.equals("P"))
        { 
            String policyNo = "";
            PrpCmainDto prpCmainDto = null;
            policyNo=enquiryDto.getFeoEnquiryDto().getPolicyNo();
            DBPrpCmain dbPrpCmain = new DBPrpCmain(dbManager);
            // The policy is read by the head's policy number and must exist. Its currency comes
            // straight from the policy row, not from fee rows.
            prpCmainDto = dbPrpCmain.findByPrimaryKey(policyNo);
            enquiryDto.getFeoEnquiryDto().setEnquiryType("P");
            enquiryDto.getFeoEnquiryDto().setClassCode(prpCmainDto.getClassCode());
            enquiryDto.getFeoEnquiryDto().setInsuredName(prpCmainDto.getInsuredName());
            enquiryDto.getFeoEnquiryDto().setInsuredAddress(prpCmainDto.getInsuredAddress());
            enquiryDto.getFeoEnquiryDto().setStartDate(prpCmainDto.getStartDate());
            enquiryDto.getFeoEnquiryDto().setEndDate(prpCmainDto.getEndDate());
            enquiryDto.getFeoEnquiryDto().setCurrency(prpCmainDto.getCurrency());
            // Policy and endorsement heads start with a base share of 100.
            enquiryDto.getFeoEnquiryDto().setBaseShare(100D);
            enquiryDto.getFeoEnquiryDto().setCreateDate(createDate);
            enquiryDto.getFeoEnquiryDto().setVerifyFlag("0");
            enquiryDto.getFeoEnquiryDto().setFlag("0000000000");

        }
        else if(certiType.equals("E"))
        {
            String endorseNo = "";
            PrpPmainDto prpPmainDto = null;
            endorseNo=enquiryDto.getFeoEnquiryDto().getEndorseNo();
            DBPrpPmain dbPrpPmain = new DBPrpPmain(dbManager);
            // The endorsement is read by the head's endorsement number and must exist. The same
            // header fields are copied as in the policy branch, and the type is set to "E".
            prpPmainDto = dbPrpPmain.findByPrimaryKey(endorseNo);
            enquiryDto.getFeoEnquiryDto().setEnquiryType("E");
            enquiryDto.getFeoEnquiryDto().setClassCode(prpPmainDto.getClassCode());
            enquiryDto.getFeoEnquiryDto().setInsuredName(prpPmainDto.getInsuredName());
            enquiryDto.getFeoEnquiryDto().setInsuredAddress(prpPmainDto.getInsuredAddress());
            enquiryDto.getFeoEnquiryDto().setStartDate(prpPmainDto.getStartDate());
            enquiryDto.getFeoEnquiryDto().setEndDate(prpPmainDto.getEndDate());
            enquiryDto.getFeoEnquiryDto().setCurrency(prpPmainDto.getCurrency());
            enquiryDto.getFeoEnquiryDto().setBaseShare(100D);
            enquiryDto.getFeoEnquiryDto().setCreateDate(createDate);
            enquiryDto.getFeoEnquiryDto().setVerifyFlag("0");
            enquiryDto.getFeoEnquiryDto().setFlag("0000000000");

        }
        return enquiryDto;
    }
    /*
     * 功能:判断是否为第一次批改
     */
    public boolean isFirstEndor(String endorseNo,String policyNo,DBManager dbManager) throws Exception {
        // The result is true only when no enquiry of type "E" is stored for this policy. For
        // example, a policy with one endorsement enquiry already saved gives false. The query
        // returns per policy, so an earlier endorsement of any number counts.
        boolean flag = false;
        String strQuery = "";
        Collection feoEnquiryList =null;
        DBFeoEnquiry dbFeoEnquiry = new DBFeoEnquiry(dbManager);
        strQuery = " policyNo ='"+ policyNo +"'" + " and EnquiryType ='E'";
        feoEnquiryList = dbFeoEnquiry.findByConditions(strQuery);
        // The query result must be non-null, because size() is called on it directly.
        if(feoEnquiryList.size() == 0)
        {
            flag = true;
            return  flag;
        }
        return flag;
    }

    
    /**
     * Builds a new endorsement enquiry for one danger unit. The source head is the policy-type
     * enquiry on the first endorsement, or the enquiry of the previous endorsement given by
     * preEndorseNo. Items and totals are rebuilt from the current PrpCPitemKind and PrpCPfee rows
     * of the policy. Engagements and receive rows are copied from the source enquiry. Everything
     * is inserted under a freshly allocated number.
     */
    public void CopyFeoEnquiryToEndorse (PrpPmainDto prpPmainDto,boolean isFirstEndor,String preEndorseNo,int dangerNo,DBManager dbManager) throws Exception {
        // Rates are rounded to four decimal places through this pattern before they are stored.
        DecimalFormat decimalFormat = new DecimalFormat("0.0000");
        String riskCode = "";          
        String comCode = "";           
        int year = 0 ;                
        double sumAmount = 0;          
        double sumPremium = 0;
        
        double itemAmount = 0;
        double itemPremium = 0;
        String enquiryNo = "";
        String InsuredAddress = "";
        String InsuredName = "";
        PrpCPmainDto prpCPmainDto = new PrpCPmainDto();
        FeoEnquiryDto feoEnquiryDto = null;
        FeoItemDto tempFeoItemDto = null;
        FeoTotDto tempFeoTotDto = null;
        FeoEngageDto tempFeoEngageDto = null;
        FeoReinsReceiveDto feoReinsReceiveDto = null;
        Collection feoEnquiryList = null;
        ArrayList feoEnquriyResult = null; 
        Collection tempFeoItemList = null;
        Collection cpFeeList = null;
        Collection tempFeoEngageList = null;
        Collection feoReinsReceiveList = new ArrayList();
        Collection  pFeoItemList = new ArrayList();
        Collection pFeoTotList = new ArrayList();
        Collection pFeoEngageList = new ArrayList();
        Collection pFeoReinsReceiveList = new ArrayList();
        String endorseNo =  prpPmainDto.getEndorseNo();
        String policyNo = prpPmainDto.getPolicyNo();
        // This policy filter selects the item-kind and fee rows, whatever the source enquiry.
        String strCondition = "  policyNo ='"+ policyNo +"'";
        String strFeoEnquiryCondition = "";
        DBFeoEnquiry dbFeoEnquiry = new DBFeoEnquiry(dbManager);
        //第一次批改
        if(isFirstEndor)
        {
            // The danger number is written as a quoted literal, so the stored column is compared
            // as text with the int's decimal form.
            strFeoEnquiryCondition = (new StringBuilder()).append(" policyNo ='").append(policyNo).append("'").append(" and enquirytype = 'P' and dangerNo='").append(dangerNo).append("'").toString();
            feoEnquiryList = dbFeoEnquiry.findByConditions(strFeoEnquiryCondition);
        }
        else
        {
            strFeoEnquiryCondition = (new StringBuilder()).append(" endorseNo ='").append(preEndorseNo).append("'").append(" and enquirytype = 'E' and dangerNo='").append(dangerNo).append("'").toString();	
            feoEnquiryList = dbFeoEnquiry.findByConditions(strFeoEnquiryCondition);
        }
        //判断前次批单是否有登记临分
        feoEnquriyResult = new ArrayList(feoEnquiryList);
        // When the source has no enquiry for this danger unit the method returns before any number
        // is allocated or any row is written.
        if(feoEnquriyResult.size()==0)
        {                
            return;
        }
        DBFeoItem dbFeoItem = new DBFeoItem(dbManager);
        DBFeoTot  dbFeoTot = new DBFeoTot(dbManager);
        DBFeoEngage dbFeoEngage = new DBFeoEngage(dbManager);
        DBFeoReinsReceive dbFeoReinsReceive = new DBFeoReinsReceive(dbManager);
        
        //取批单中的险种代码，公司代码，保险起期
        riskCode = prpPmainDto.getRiskCode();
        comCode = prpPmainDto.getComCode();
        // The year is the first four characters of the start date's string form. That form must
        // begin with a four-digit year, otherwise parseInt throws.
        year = Integer.parseInt((prpPmainDto.getStartDate()).toString().substring(0,4));
        //产生临分登记号
        BLBillAction blBillAction = new BLBillAction();
        // A new number is drawn from the "feoenquiry" sequence using risk code, company code and
        // year. This happens only after a source enquiry is known to exist, so no number is used
        // up for nothing.
        enquiryNo = blBillAction.getNo(dbManager,"feoenquiry",riskCode,comCode,year,""); 
        //查找保单信息，包括被保险人、被保险人地址
        DBPrpCPmain dbprpcpmain = new DBPrpCPmain(dbManager);
        // The insured name and address come from the PrpCPmain row for the policy. They overwrite
        // whatever the source enquiry held.
        prpCPmainDto = dbprpcpmain.findByPrimaryKey(policyNo);
        InsuredName = prpCPmainDto.getInsuredName();
        InsuredAddress = prpCPmainDto.getInsuredAddress(); 
        String preEnquiryNo = "";
        //临分登记主单
        Iterator feoEnquiryIter = feoEnquiryList.iterator();
        // Only the first source head is reused. If the query matched several, the rest are
        // ignored. The list is known to be non-empty, so feoEnquiryDto is always set after this
        // block.
        if(feoEnquiryIter.hasNext()) 
        {
            feoEnquiryDto = (FeoEnquiryDto)feoEnquiryIter.next();
            // The copied head is marked verified and its handling text cleared. Clearing the
            // handling text is done only in this overload.
            feoEnquiryDto.setVerifyFlag("1");
            feoEnquiryDto.setReinsHandleText("");
            // The old number is saved before it is overwritten. It is the key used below to find
            // the engagement and receive rows to copy.
            preEnquiryNo = feoEnquiryDto.getEnquiryNo();
            feoEnquiryDto.setEnquiryNo(enquiryNo);
            feoEnquiryDto.setEndorseNo(endorseNo);
            feoEnquiryDto.setInsuredName(InsuredName);
            feoEnquiryDto.setInsuredAddress(InsuredAddress);
            feoEnquiryDto.setEnquiryType("E");
        }
        //抄单信息 FeoItem
        Iterator  tempFeoItemIter = null;
        PrpCPitemKindDto prpCPitemKindDto = new PrpCPitemKindDto();
        DBPrpCPitemKind dbPrpCPitemKind = new DBPrpCPitemKind(dbManager);
        tempFeoItemList = dbPrpCPitemKind.findByConditions(strCondition);
        tempFeoItemIter = tempFeoItemList.iterator();
        while(tempFeoItemIter.hasNext())
        {  
            prpCPitemKindDto = (PrpCPitemKindDto)tempFeoItemIter.next();              
            tempFeoItemDto = new FeoItemDto();   
            tempFeoItemDto.setEndorseNo(endorseNo);
            tempFeoItemDto.setEnquiryNo(enquiryNo);
            tempFeoItemDto.setProposalNo(prpPmainDto.getProposalNo());
            tempFeoItemDto.setPolicyNo(prpCPitemKindDto.getPolicyNo());                                    
            tempFeoItemDto.setRiskCode(prpCPitemKindDto.getRiskCode());  
            // The item-kind number becomes the item serial, cut to int.
            tempFeoItemDto.setSerialNo((int)prpCPitemKindDto.getItemKindNo());                      
            tempFeoItemDto.setKindCode(prpCPitemKindDto.getKindCode());                              
            tempFeoItemDto.setKindName(prpCPitemKindDto.getKindName());                              
            tempFeoItemDto.setItemName(prpCPitemKindDto.getItemDetailName());                        
            tempFeoItemDto.setItemAddress("");                        
            tempFeoItemDto.setCurrency(prpCPitemKindDto.getCurrency());                              
            itemAmount = prpCPitemKindDto.getAmount();
            itemPremium = prpCPitemKindDto.getPremium();
            tempFeoItemDto.setAmount(itemAmount);                      
            tempFeoItemDto.setPremium(itemPremium);                     
            // The rate is premium over amount times 100, rounded to four places. For example,
            // premium 150 on amount 100000 gives 0.0015 × 100 = 0.15, formatted as "0.1500" and
            // parsed back to 0.15. A zero amount gets rate 0.0 instead of a division by zero.
            if(itemAmount ==0)
            {
                tempFeoItemDto.setRate(0.0); 
            }
            else {
                tempFeoItemDto.setRate(Double.parseDouble(decimalFormat.format((itemPremium/itemAmount)*100)));                                  
            }                                   
            tempFeoItemDto.setCalculateFlag(prpCPitemKindDto.getCalculateFlag());                        
            // Items are tagged with the danger unit. The three-argument overload does not do this.
            tempFeoItemDto.setDangerNo(dangerNo);
            pFeoItemList.add(tempFeoItemDto);  
        }                           
        //保费明细 FeoTot    
         
        PrpCPfeeDto prpCPfeeDto = new PrpCPfeeDto();
        DBPrpCPfee dbPrpCPfee = new DBPrpCPfee(dbManager);
        //从PrpCPfee表中按保单号查询
        cpFeeList = dbPrpCPfee.findByConditions(strCondition);
        Iterator tempCPfeeIter = cpFeeList.iterator();
        while(tempCPfeeIter.hasNext())
        {
            prpCPfeeDto = (PrpCPfeeDto)tempCPfeeIter.next();	
            tempFeoTotDto = new FeoTotDto();
            tempFeoTotDto.setEnquiryNo(enquiryNo);
            tempFeoTotDto.setEndorseNo(endorseNo);
            tempFeoTotDto.setProposalNo(prpPmainDto.getProposalNo());
            tempFeoTotDto.setPolicyNo(prpCPfeeDto.getPolicyNo());                                    
            tempFeoTotDto.setRiskCode(prpCPfeeDto.getRiskCode()); 
            tempFeoTotDto.setSCurrency(prpCPfeeDto.getCurrency());                      
            tempFeoTotDto.setAmount(prpCPfeeDto.getAmount());                        
            tempFeoTotDto.setPremium(prpCPfeeDto.getPremium());                              
            tempFeoTotDto.setExchRate(prpCPfeeDto.getExchangeRate1());                               
            tempFeoTotDto.setTCurrency(prpCPfeeDto.getCurrency1());                              
            tempFeoTotDto.setAmountEx(prpCPfeeDto.getAmount1());      
            tempFeoTotDto.setPremiumEx(prpCPfeeDto.getPremium1());
            // The head totals add up the converted figures, amount1 and premium1, not the
            // original-currency ones. For example, fee rows with amount1 500 and 300 give a sum
            // amount of 800.
            sumAmount += prpCPfeeDto.getAmount1();
            sumPremium += prpCPfeeDto.getPremium1();
            tempFeoTotDto.setDangerNo(dangerNo);
            pFeoTotList.add(tempFeoTotDto);   
        }
        //设置临分登记主单中总保额、保费
        feoEnquiryDto.setSumAmount(sumAmount);
        feoEnquiryDto.setSumPremium(sumPremium);
        // The engagement and receive rows are selected by the source enquiry's number and the same
        // danger number.
        String strFeoCondition = " enquiryno = '"+ preEnquiryNo +"' and dangerNo='"+dangerNo+"'";
        //查找前一登记号的FeoEngageDto及FeoReinsReceiveDto            
        Iterator tempFeoEngageIter = null; 
        //再保参与方险种信息 FeoEngage
        tempFeoEngageList = dbFeoEngage.findByConditions(strFeoCondition);
        tempFeoEngageIter = tempFeoEngageList.iterator();
        while(tempFeoEngageIter.hasNext())
        {
            tempFeoEngageDto = new FeoEngageDto();
            // The loaded rows themselves are re-keyed to the new number and endorsement. Their
            // serial numbers and other fields are kept, so they are inserted as copies of the
            // source rows.
            tempFeoEngageDto = (FeoEngageDto)tempFeoEngageIter.next();
            tempFeoEngageDto.setEndorseNo(endorseNo);
            tempFeoEngageDto.setEnquiryNo(enquiryNo);
            pFeoEngageList.add(tempFeoEngageDto);
        }            
        //安排信息 FeoReinsReceive
        feoReinsReceiveList = dbFeoReinsReceive.findByConditions(strFeoCondition);
        Iterator feoReinsReceiveIter = feoReinsReceiveList.iterator();
        while(feoReinsReceiveIter.hasNext())
        {
            feoReinsReceiveDto = new FeoReinsReceiveDto();
            feoReinsReceiveDto = (FeoReinsReceiveDto)feoReinsReceiveIter.next();
            feoReinsReceiveDto.setEnquiryNo(enquiryNo);
            feoReinsReceiveDto.setEndorseNo(endorseNo);
            pFeoReinsReceiveList.add(feoReinsReceiveDto);
        }
        // The head is inserted first, then items, totals, engagements and receive rows. Each
        // insertAll runs only when it has rows.
        if(feoEnquiryDto!=null){
            dbFeoEnquiry.insert(feoEnquiryDto);
        }
        if(pFeoItemList.size()>0){
            dbFeoItem.insertAll(pFeoItemList);
        }
        if(pFeoTotList.size()>0)
        {
            dbFeoTot.insertAll(pFeoTotList);
        }
        if(pFeoEngageList.size()>0)
        {
            dbFeoEngage.insertAll(pFeoEngageList);
        }
        if(pFeoReinsReceiveList.size()>0)
        {
            dbFeoReinsReceive.insertAll(pFeoReinsReceiveList);
        }
     }

    //功能:从上次批单临分各表中复制数据到本次批单临分表中
    public void CopyFeoEnquiryToEndorse (PrpPmainDto prpPmainDto, boolean isFirstEndor,DBManager dbManager) throws Exception {
        // Copies the enquiry data from the policy (first endorsement) or from the previous
        // endorsement to the current one. Unlike the five-argument overload, it ignores danger
        // units, finds the previous endorsement itself and keeps the head's handling text.
        DecimalFormat decimalFormat = new DecimalFormat("0.0000");
        String riskCode = "";          
        String comCode = "";           
        int year = 0 ;                
        double sumAmount = 0;          
        double sumPremium = 0;
        
        double itemAmount = 0;
        double itemPremium = 0;
        String enquiryNo = "";
        String endorseNo = "";
        String policyNo = "";
        String strCondition = "";
        String strCondition2 = "";
        String InsuredAddress = "";
        String InsuredName = "";
        PrpCPmainDto prpCPmainDto = new PrpCPmainDto();
        FeoEnquiryDto feoEnquiryDto = null;
        FeoItemDto tempFeoItemDto = null;
        FeoTotDto tempFeoTotDto = null;
        FeoEngageDto tempFeoEngageDto = null;
        FeoReinsReceiveDto feoReinsReceiveDto = null;
        PrpPmainDto tempPmainDto = new PrpPmainDto();
        Collection feoEnquiryList = null;
        Collection preEndorseNo = null;
        ArrayList feoEnquriyResult = null; 
        Collection prpPmainList = null;
        Collection tempFeoItemList = null;
        Collection tempFeoTotList = null;
        Collection cpItemList = null;
        Collection cpFeeList = null;
        Collection feoEngageList  = null;
        Collection tempFeoEngageList = null;
        Collection feoReinsReceiveList = new ArrayList();
        Collection  pFeoItemList = new ArrayList();
        Collection pFeoTotList = new ArrayList();
        Collection pFeoEngageList = new ArrayList();
        Collection pFeoReinsReceiveList = new ArrayList();
        endorseNo =  prpPmainDto.getEndorseNo();
        policyNo = prpPmainDto.getPolicyNo();
        if(isFirstEndor){
            // On a first endorsement the current endorsement supplies the proposal number for the
            // copied rows, and the policy filter is used throughout.
            tempPmainDto = prpPmainDto;
            strCondition = "  policyNo ='"+ prpPmainDto.getPolicyNo()+"'";
        }
        else{
            DBGetPreviousEndorseNo dbGetPreviousEndorseNo = new DBGetPreviousEndorseNo();
            // Only the first row returned for the previous endorsement is used. If none is
            // returned, tempPmainDto stays as the blank instance created above.
            preEndorseNo = dbGetPreviousEndorseNo.getPreviousEndorseNo(prpPmainDto.getEndorseNo(),prpPmainDto.getPolicyNo(),dbManager);
            Iterator preEndorseIter = preEndorseNo.iterator();
            if (preEndorseIter.hasNext()) {
            	tempPmainDto =(PrpPmainDto)preEndorseIter.next();
            }
            strCondition = " endorseNo ='"+ tempPmainDto.getEndorseNo()+"'";
            // For later endorsements, strCondition finds the previous endorsement's enquiry, while
            // strCondition2 still reads item-kind and fee rows by policy.
            strCondition2 = " policyNo = '"+ prpPmainDto.getPolicyNo()+"'";
        }
        //查找保单信息，包括被保险人、被保险人地址
        DBPrpCPmain dbprpcpmain = new DBPrpCPmain(dbManager);
        prpCPmainDto = dbprpcpmain.findByPrimaryKey(prpPmainDto.getPolicyNo());
        //创建对feoEnquiry \feoItem  \FeoTot  \FeoEngage \FeoReinsreceive \Dao
        DBFeoEnquiry dbFeoEnquiry = new DBFeoEnquiry(dbManager);
        DBFeoItem dbFeoItem = new DBFeoItem(dbManager);
        DBFeoTot  dbFeoTot = new DBFeoTot(dbManager);
        DBFeoEngage dbFeoEngage = new DBFeoEngage(dbManager);
        DBFeoReinsReceive dbFeoReinsReceive = new DBFeoReinsReceive(dbManager);
        String strFeoEnquiryCondition = "";
        if(isFirstEndor)
        {
            // A first endorsement copies from the policy-type enquiry of the policy. Later ones
            // copy from the endorsement-type enquiry of the previous endorsement number.
            strFeoEnquiryCondition = strCondition  +" and  enquirytype = 'P'";
            feoEnquiryList = dbFeoEnquiry.findByConditions(strFeoEnquiryCondition);
        }
        else
        {
            strFeoEnquiryCondition = strCondition  + " and enquirytype = 'E'";
            feoEnquiryList = dbFeoEnquiry.findByConditions(strFeoEnquiryCondition);
        }
        //FeoEnquiry临分没有登记
        feoEnquriyResult = new ArrayList(feoEnquiryList);
        // With no source enquiry the method returns before a number is allocated, and nothing is
        // written.
        if(feoEnquriyResult.size()==0)
        {
            return;
        }
        else
        {
            //取批单中的险种代码，公司代码，保险起期
            endorseNo = prpPmainDto.getEndorseNo();
            riskCode = prpPmainDto.getRiskCode();
            comCode = prpPmainDto.getComCode();
            // Same year rule as in the other overload: the start date's string form must begin
            // with a four-digit year.
            year = Integer.parseInt((prpPmainDto.getStartDate()).toString().substring(0,4));
            //产生临分登记号
            BLBillAction blBillAction = new BLBillAction();
            enquiryNo = blBillAction.getNo(dbManager,"feoenquiry",riskCode,comCode,year,""); 
            //FeoEnquiry数据
            InsuredName = prpCPmainDto.getInsuredName();
            InsuredAddress = prpCPmainDto.getInsuredAddress(); 
            String preEnquiryNo = "";
            Iterator feoEnquiryIter = feoEnquiryList.iterator();
            if(feoEnquiryIter.hasNext())
            {
            	feoEnquiryDto = (FeoEnquiryDto)feoEnquiryIter.next();
            	// Verify flag is set to "1", but the handling text is carried over as it is,
            	// unlike the five-argument overload.
            	feoEnquiryDto.setVerifyFlag("1");
            	preEnquiryNo = feoEnquiryDto.getEnquiryNo();
            	feoEnquiryDto.setEnquiryNo(enquiryNo);
            	feoEnquiryDto.setEndorseNo(endorseNo);
            	feoEnquiryDto.setInsuredName(InsuredName);
            	feoEnquiryDto.setInsuredAddress(InsuredAddress);
            	feoEnquiryDto.setEnquiryType("E");
            }
            //抄单信息 FeoItem
            Iterator  tempFeoItemIter = null;
            PrpCPitemKindDto prpCPitemKindDto = new PrpCPitemKindDto();
            DBPrpCPitemKind dbPrpCPitemKind = new DBPrpCPitemKind(dbManager);
            // Both branches read item kinds by policy number: strCondition on a first endorsement,
            // strCondition2 otherwise.
            if(isFirstEndor){
                tempFeoItemList = dbPrpCPitemKind.findByConditions(strCondition);
            }
            else{
                tempFeoItemList = dbPrpCPitemKind.findByConditions(strCondition2);
            }
            tempFeoItemIter = tempFeoItemList.iterator();
            while(tempFeoItemIter.hasNext()){
            	prpCPitemKindDto = (PrpCPitemKindDto)tempFeoItemIter.next();
            	tempFeoItemDto = new FeoItemDto();   
            	tempFeoItemDto.setEndorseNo(endorseNo);
            	tempFeoItemDto.setEnquiryNo(enquiryNo);
            	tempFeoItemDto.setProposalNo(tempPmainDto.getProposalNo());
                tempFeoItemDto.setPolicyNo(prpCPitemKindDto.getPolicyNo());                                    
                tempFeoItemDto.setRiskCode(prpCPitemKindDto.getRiskCode());  
                tempFeoItemDto.setSerialNo((int)prpCPitemKindDto.getItemKindNo());                      
                tempFeoItemDto.setKindCode(prpCPitemKindDto.getKindCode());                              
                tempFeoItemDto.setKindName(prpCPitemKindDto.getKindName());                              
                tempFeoItemDto.setItemName(prpCPitemKindDto.getItemDetailName());                        
                tempFeoItemDto.setItemAddress("");                        
                tempFeoItemDto.setCurrency(prpCPitemKindDto.getCurrency());                              
                itemAmount = prpCPitemKindDto.getAmount();
                itemPremium = prpCPitemKindDto.getPremium();
                tempFeoItemDto.setAmount(itemAmount);                     
                tempFeoItemDto.setPremium(itemPremium);                   
                if(itemAmount ==0)
                {
                	tempFeoItemDto.setRate(0.0); 
                }
                else {
                	// Same rate rule as above: premium/amount × 100 rounded to four decimals, and
                	// 0.0 when the amount is zero. No danger number is set on items in this
                	// overload.
                	tempFeoItemDto.setRate(Double.parseDouble(decimalFormat.format((itemPremium/itemAmount)*100)));                                  
                }                                   
                tempFeoItemDto.setCalculateFlag(prpCPitemKindDto.getCalculateFlag());                        
                pFeoItemList.add(tempFeoItemDto);  
            }                         
            //保费明细 FeoTot      
            PrpCPfeeDto prpCPfeeDto = new PrpCPfeeDto();
            DBPrpCPfee dbPrpCPfee = new DBPrpCPfee(dbManager);
            if(isFirstEndor){
                cpFeeList = dbPrpCPfee.findByConditions(strCondition);
            }
            else{
                cpFeeList = dbPrpCPfee.findByConditions(strCondition2);
            }
            Iterator tempCPfeeIter = cpFeeList.iterator();
            while(tempCPfeeIter.hasNext()){
            	prpCPfeeDto = (PrpCPfeeDto)tempCPfeeIter.next();	
                tempFeoTotDto = new FeoTotDto();
                tempFeoTotDto.setEnquiryNo(enquiryNo);
                tempFeoTotDto.setEndorseNo(endorseNo);
                tempFeoTotDto.setProposalNo(tempPmainDto.getProposalNo());
                tempFeoTotDto.setPolicyNo(prpCPfeeDto.getPolicyNo());                                    
                tempFeoTotDto.setRiskCode(prpCPfeeDto.getRiskCode()); 
                tempFeoTotDto.setSCurrency(prpCPfeeDto.getCurrency());                      
                tempFeoTotDto.setAmount(prpCPfeeDto.getAmount());                        
                tempFeoTotDto.setPremium(prpCPfeeDto.getPremium());                              
                tempFeoTotDto.setExchRate(prpCPfeeDto.getExchangeRate1());                               
                tempFeoTotDto.setTCurrency(prpCPfeeDto.getCurrency1());                              
                tempFeoTotDto.setAmountEx(prpCPfeeDto.getAmount1());      
                tempFeoTotDto.setPremiumEx(prpCPfeeDto.getPremium1());
                // The head totals add up the converted amount1 and premium1 of every policy fee
                // row.
                sumAmount += prpCPfeeDto.getAmount1();
                sumPremium += prpCPfeeDto.getPremium1();
                pFeoTotList.add(tempFeoTotDto);   
            }            
            //设置临分登记主单中总保额、保费
            feoEnquiryDto.setSumAmount(sumAmount);
            feoEnquiryDto.setSumPremium(sumPremium);
            // Only the old number selects the rows, so engagements and receive rows of every
            // danger unit under it are copied.
            String strFeoCondition = " enquiryno = '"+ preEnquiryNo +"' ";
            //查找前一登记号的FeoEngageDto及FeoReinsReceiveDto
            //再保参与方险种信息 FeoEngage            
            Iterator tempFeoEngageIter = null;                
            tempFeoEngageList = dbFeoEngage.findByConditions(strFeoCondition);
            tempFeoEngageIter = tempFeoEngageList.iterator();
            while(tempFeoEngageIter.hasNext()){
            	tempFeoEngageDto = new FeoEngageDto();
            	// The loaded source rows are re-keyed in place, keeping their serial numbers and
            	// other fields.
            	tempFeoEngageDto = (FeoEngageDto)tempFeoEngageIter.next();
                tempFeoEngageDto.setEndorseNo(endorseNo);
                tempFeoEngageDto.setEnquiryNo(enquiryNo);
                pFeoEngageList.add(tempFeoEngageDto);
            }            
            //安排信息 FeoReinsReceive
            feoReinsReceiveList = dbFeoReinsReceive.findByConditions(strFeoCondition);
            Iterator feoReinsReceiveIter = feoReinsReceiveList.iterator();
            while(feoReinsReceiveIter.hasNext()){
            	feoReinsReceiveDto = new FeoReinsReceiveDto();
            	feoReinsReceiveDto = (FeoReinsReceiveDto)feoReinsReceiveIter.next();
                feoReinsReceiveDto.setEnquiryNo(enquiryNo);
                feoReinsReceiveDto.setEndorseNo(endorseNo);
                pFeoReinsReceiveList.add(feoReinsReceiveDto);
            }
        }
        // feoEnquiryDto is null only when the method returned early above. The insert order is the
        // same as in the other overload: head, then children.
        if(feoEnquiryDto!=null){
            dbFeoEnquiry.insert(feoEnquiryDto);
        }
        if(pFeoItemList.size()>0){
            dbFeoItem.insertAll(pFeoItemList);
        }
        if(pFeoTotList.size()>0){
            dbFeoTot.insertAll(pFeoTotList);
        }
        if(pFeoEngageList.size()>0){
            dbFeoEngage.insertAll(pFeoEngageList);
        }
        if(pFeoReinsReceiveList.size()>0){
            dbFeoReinsReceive.insertAll(pFeoReinsReceiveList);
        }
    }
    
    // 将投保单的临分登记信息更新为保单号
    public void CopyFeoEnquiryToPolicy (PrpTmainDto prpTmainDto,String policyNo,DBManager dbManager) throws Exception {
        String proposalNo = "";
        FeoEnquiryDto feoEnquiryDto = new FeoEnquiryDto();
        FeoItemDto feoItemDto = new FeoItemDto();
        FeoCoinsDto feoCoinsDto = new FeoCoinsDto();
        FeoTotDto feoTotDto = new FeoTotDto();
        FeoEngageDto feoEngageDto = new FeoEngageDto();
        FeoReinsReceiveDto feoReinsReceiveDto = new FeoReinsReceiveDto();
        FeoReinsVerifyDto feoReinsVerifyDto = new FeoReinsVerifyDto();
        Collection feoEnquiryList = null;
        Collection feoCoinsList = null;
        ArrayList feoEnquriyResult = null; 
        Collection feoReinsReceiveList = null;
        Collection feoItemList = null;
        Collection feoTotList = null;
        Collection feoEngageList = null;
        Collection feoReinsVerifyList = null;
        ArrayList feoCoinResult = new ArrayList();
        ArrayList feoReinsReceiveResult = new ArrayList();
        ArrayList feoItemResult = new ArrayList();
        ArrayList feoTotResult = new ArrayList();
        ArrayList feoEngageResult = new ArrayList();
        ArrayList feoReinsVerifyResult = new ArrayList();
        proposalNo = prpTmainDto.getProposalNo();
        // Every enquiry table is filtered by this proposal number, so each one must carry a
        // proposalNo column.
        String strCondition = "  proposalNo ='"+ proposalNo +"'";
        DBFeoEnquiry dbFeoEnquiry = new DBFeoEnquiry(dbManager);
        DBFeoItem dbFeoItem = new DBFeoItem(dbManager);
        DBFeoTot  dbFeoTot = new DBFeoTot(dbManager);
        DBFeoCoins dbFeoCoins = new DBFeoCoins(dbManager);
        DBFeoReinsReceive dbFeoReinsReceive = new DBFeoReinsReceive(dbManager);
        DBFeoEngage dbFeoEngage = new DBFeoEngage(dbManager);
        DBFeoReinsVerify dbFeoReinsVerify = new DBFeoReinsVerify(dbManager);
        feoEnquiryList = dbFeoEnquiry.findByConditions(strCondition);
        feoEnquriyResult = new ArrayList(feoEnquiryList);
        // With no head rows the method stops, and child rows are left as they are even if some
        // exist.
        if(feoEnquriyResult.size()==0){
            return;
        }
        Iterator feoEnquiryIter = feoEnquiryList.iterator();
        // Each head gets the policy number and type "P" and is updated in place. The enquiry
        // numbers stay the same, so the child rows keep their links to it.
        while(feoEnquiryIter.hasNext()){
            feoEnquiryDto = (FeoEnquiryDto)feoEnquiryIter.next();
            feoEnquiryDto.setPolicyNo(policyNo);
            feoEnquiryDto.setEnquiryType("P");
            dbFeoEnquiry.update(feoEnquiryDto);
        }
        // Items, totals, coinsurance, engagements, receive rows and verifications each get the
        // policy number, one update per row. Only coinsurance is checked for a null result. The
        // other queries must return a collection.
        feoItemList = dbFeoItem.findByConditions(strCondition);
        Iterator feoItemListIter = feoItemList.iterator();
        while(feoItemListIter.hasNext()){
            feoItemDto = (FeoItemDto)feoItemListIter.next();
            feoItemDto.setPolicyNo(policyNo);
            dbFeoItem.update(feoItemDto);
        }
        feoTotList = dbFeoTot.findByConditions(strCondition);
        Iterator feoTotListIter = feoTotList.iterator();
        while(feoTotListIter.hasNext()){
            feoTotDto = (FeoTotDto)feoTotListIter.next();
            feoTotDto.setPolicyNo(policyNo);
            dbFeoTot.update(feoTotDto);
        }
        feoCoinsList = dbFeoCoins.findByConditions(strCondition);
        if(feoCoinsList!=null && feoCoinsList.size()>0){
            Iterator iterator = feoCoinsList.iterator();
            while(iterator.hasNext()){
                feoCoinsDto=(FeoCoinsDto)iterator.next();
                feoCoinsDto.setPolicyNo(policyNo);
                dbFeoCoins.update(feoCoinsDto);
            }
        }
        feoEngageList = dbFeoEngage.findByConditions(strCondition);
        Iterator feoEngageListIter = feoEngageList.iterator();
        while(feoEngageListIter.hasNext()){
            feoEngageDto = (FeoEngageDto)feoEngageListIter.next();
            feoEngageDto.setPolicyNo(policyNo);
            dbFeoEngage.update(feoEngageDto);
        }
        feoReinsReceiveList = dbFeoReinsReceive.findByConditions(strCondition);
        Iterator feoReinsReceiveIter = feoReinsReceiveList.iterator();
        while(feoReinsReceiveIter.hasNext()){
            feoReinsReceiveDto = (FeoReinsReceiveDto)feoReinsReceiveIter.next();
            feoReinsReceiveDto.setPolicyNo(policyNo);
            dbFeoReinsReceive.update(feoReinsReceiveDto);
        }
        feoReinsVerifyList = dbFeoReinsVerify.findByConditions(strCondition);
        Iterator feoReinsVerifyListIter = feoReinsVerifyList.iterator();
        while(feoReinsVerifyListIter.hasNext()){
            feoReinsVerifyDto = (FeoReinsVerifyDto)feoReinsVerifyListIter.next();
            feoReinsVerifyDto.setPolicyNo(policyNo);
            dbFeoReinsVerify.update(feoReinsVerifyDto);
        }
     }

    // 根据投保单的临分接收信息复制出保单的临分接收信息
    public void  CopyFeoAcceptEnquiryToPolicy( PrpTmainDto prpTmainDto,String policyNo,DBManager dbManager) throws Exception{
        String riskCode = "";          
        String comCode = "";           
        int year = 0 ;                
        String enquiryNo = "";
        String proposalNo = "";
        FeoAcceptEnquiryDto feoAcceptEnquiryDto = new FeoAcceptEnquiryDto();
        FeoAcceptDangerUnitDto feoAcceptDangerUnitDto = new FeoAcceptDangerUnitDto();
        FeoReinsWflogDto feoReinsWflogDto = new FeoReinsWflogDto();
        Collection feoAcceptEnquiryList = null;
        Collection feoAcceptDangerUnitList = new ArrayList();
        Collection feoReinsWflogList = new ArrayList();
        ArrayList feoEnquriyResult = null; 
        ArrayList feoAcceptDanUnitResult = new ArrayList();
        ArrayList feoReinsWfResult = new ArrayList();
        proposalNo = prpTmainDto.getProposalNo();
        // The accept rows of the proposal are found by certificate number and type "T". The same
        // condition is reused for the danger units below.
        String strCondition = "  certiNo ='"+ proposalNo +"' and enquiryType='T'  ";
        DBFeoAcceptEnquiry dbFeoAcceptEnquiry = new DBFeoAcceptEnquiry(dbManager);
        DBFeoAcceptDangerUnit dbFeoAcceptDangerUnit = new DBFeoAcceptDangerUnit(dbManager);
        DBFeoReinsWflog dbFeoReinsWflog = new DBFeoReinsWflog(dbManager);
        feoAcceptEnquiryList = dbFeoAcceptEnquiry.findByConditions(strCondition);
        feoEnquriyResult = new ArrayList(feoAcceptEnquiryList);
        // When the proposal has no accept records nothing is copied.
        if(feoEnquriyResult.size()==0){
            return;
        }
        riskCode = prpTmainDto.getRiskCode();
        Iterator feoAcceptEnquiryIter = feoEnquriyResult.iterator();
        while(feoAcceptEnquiryIter.hasNext()){
            // The rows are inserted, not updated, with certiNo and policyNo set to the policy
            // number and type "P". The proposal rows stay, and a policy copy with the same enquiry
            // number is added beside them. A second run would insert the same keys again.
            feoAcceptEnquiryDto=(FeoAcceptEnquiryDto)feoAcceptEnquiryIter.next();
            feoAcceptEnquiryDto.setPolicyNo(policyNo);
            feoAcceptEnquiryDto.setCertiNo(policyNo);
            feoAcceptEnquiryDto.setEnquiryType("P");
            dbFeoAcceptEnquiry.insert(feoAcceptEnquiryDto);
        }
        // The danger-unit query runs after the head copies are inserted. The condition asks for
        // type "T", so only the proposal rows match, and each is copied as a type "P" row under
        // the policy number.
        feoAcceptDangerUnitList = dbFeoAcceptDangerUnit.findByConditions(strCondition);
        Iterator feoAcceptDangerUnitIter = feoAcceptDangerUnitList.iterator();
        while(feoAcceptDangerUnitIter.hasNext()){
            feoAcceptDangerUnitDto = (FeoAcceptDangerUnitDto)feoAcceptDangerUnitIter.next();
            feoAcceptDangerUnitDto.setPolicyNo(policyNo);
            feoAcceptDangerUnitDto.setCertiNo(policyNo);
            feoAcceptDangerUnitDto.setEnquiryType("P");
            dbFeoAcceptDangerUnit.insert(feoAcceptDangerUnitDto);
        }
    }
}
