/*
 * Builds and stores the reinsurance danger-unit data of one endorsement, and can also restore it,
 * delete it or grade it against treaty lines. Each getPDangerInfo variant first picks its starting
 * units: the policy's PrpCdangerUnit rows when no other PrpPhead row exists for the policy,
 * otherwise the previous endorsement's PrpPdangerUnit rows. It then chains the unit, item, total,
 * plan, coins and risk builders, each fed by the lists built before it. The lists go into one
 * PDangerDto, the endorsement's rows are deleted and the new ones saved, and enquiry data is
 * copied for every resulting danger number. Every quoted SQL value passes through escapeSql.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.prpall.dto.domain.PrpCPitemKindDto;
import com.sylarix.prpall.dto.domain.PrpCPlimitDto;
import com.sylarix.prpall.dto.domain.PrpPheadDto;
import com.sylarix.prpall.dto.domain.PrpPmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCPitemKind;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCPlimit;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPhead;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPitemKind;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPmain;
import com.sylarix.reins.common.resource.dtofactory.custom.DBPDangerUnit;
import com.sylarix.reins.out.bl.action.domain.BLPrpCdangerUnitAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpPdangerCoinsAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpPdangerItemAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpPdangerPlanAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpPdangerRiskAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpPdangerTotAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpPdangerUnitAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpPreinsShareAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpPreinsTrialAction;
import com.sylarix.reins.out.dto.custom.PDangerDto;
import com.sylarix.reins.out.dto.domain.FeoEnquiryDto;
import com.sylarix.reins.out.dto.domain.FhKindDto;
import com.sylarix.reins.out.dto.domain.FhRiskDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerItemDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerCoinsDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerItemDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.reins.out.mergeDanger.ui.control.viewHelper.MergeDangerHelper;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoCoins;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoEngage;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoEnquiry;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoItem;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoReinsReceive;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoReinsVerify;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoTot;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhKind;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhRisk;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhSection;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCdangerCoins;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCdangerItem;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCdangerPlan;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCdangerTot;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCdangerUnit;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPdangerCoins;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPdangerItem;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPdangerPlan;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPdangerRisk;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPdangerTot;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPdangerUnit;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpTdangerUnit;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.undwrt.resource.dtofactory.custom.DBGetPreviousEndorseNo;
import com.sylarix.utility.string.Str;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Holds no fields: every method creates its own DAO and action objects from the DBManager it
 * receives, so the caller's DBManager is what ties the many deletes and inserts of one call to a
 * connection.
 */
public class BLPDangerGetAction {

    /**
     * 判断是否为批单第一次批改
     *
     * @param endorseNo
     * @param policyNo
     * @param dbManager
     * @return
     * @throws Exception
     */
    @SuppressWarnings("unused")
    public boolean isFirstEndorse(String endorseNo, String policyNo, DBManager dbManager) throws Exception {
        // Returns true only when PrpPdangerUnit holds no row for the policy at all, so the answer
        // turns false as soon as any endorsement of the policy has saved danger units; the query
        // condition is built from policyNo alone.
        boolean flag = false;
        String strQuery = "";
        Collection dangerUnitResult = null;
        DBPrpPdangerUnit dbPrpPdangerUnit = new DBPrpPdangerUnit(dbManager);
        strQuery = "policyNo = '" + escapeSql(policyNo) + "'";
        dangerUnitResult = dbPrpPdangerUnit.findByConditions(strQuery);

        // An empty result is the only case that yields true; any returned row, whatever its
        // endorsement, leaves the flag false.
        if (dangerUnitResult.size() == 0) {
            flag = true;
        }

        return flag;
    }

    /*
       * 确认是否是该保单的第一次批改
       *
       * */
    @SuppressWarnings("unused")
    public boolean isFirstEndorseByPrpPhead(String endorseNo, String policyNo, DBManager dbManager) throws Exception {
        // Returns true when PrpPhead has no row for the policy other than this endorsement, that
        // is, when this endorsement is the policy's only one on file. Example: with only E1
        // stored, calling with E1 finds nothing and returns true; once E2 is also stored, calling
        // with either E1 or E2 finds the other and returns false.
        boolean flag = false;
        String strQuery = "";
        Collection pheadResult = null;
        DBPrpPhead dbPrpPhead = new DBPrpPhead(dbManager);
        strQuery = "policyNo = '" + escapeSql(policyNo) + "' and endorseNo!='" + escapeSql(endorseNo) + "'";
        pheadResult = dbPrpPhead.findByConditions(strQuery);

        // The endorsement's own PrpPhead row is excluded by the condition, so it never makes the
        // result false.
        if (pheadResult.size() == 0) {
            flag = true;
        }

        return flag;
    }

    /**
     * 获取数据，赋值存入DTO，然后保存PrpPdangerUnit、PrpPdangerItem、PrpPdangerTot表
     *
     * @param endorseNo
     * @param policyNo
     * @param dbManager
     * @throws UserException
     * @throws Exception
     */
    @SuppressWarnings("unused")
    public void getPDangerInfo(String endorseNo, String policyNo, DBManager dbManager) throws UserException, Exception {
        // Entry point of the original build flow; it either delegates the whole job to
        // getDWPDangerInfo or runs the full unit-to-risk chain and the save itself.
        PDangerDto pDangerDto = new PDangerDto();
        PrpPmainDto prpPmainDto = new PrpPmainDto();
        PrpPheadDto prpPheadDto = new PrpPheadDto();
        Collection preDangerUnitList = new ArrayList();
        DBPDangerUnit dbPDangerUnit = new DBPDangerUnit();
        Collection prpPdangerUnitDtoList = new ArrayList();
        Collection prpPdangerItemDtoList = new ArrayList();
        Collection prpPdangerTotDtoList = new ArrayList();
        Collection prpPdangerPlanDtoList = new ArrayList();
        Collection prpPdangerCoinsDtoList = new ArrayList();
        Collection prpPdangerRiskDtoList = new ArrayList();
        String preEndorseNo = "";
        String conditions = "";
        String coinsFlag = "";
        String riskCode = "";
        double baseRate = 100;
        boolean isFirstEndorse = false;

        // Precondition: PrpPmain and PrpPhead rows must exist for endorseNo, because fields of
        // both are read directly below (endorType, coinsFlag, riskCode).
        prpPmainDto = new DBPrpPmain(dbManager).findByPrimaryKey(endorseNo);
        prpPheadDto = new DBPrpPhead(dbManager).findByPrimaryKey(endorseNo);
        com.sylarix.prpall.dbsvr.pg.DBPrpPmain dbPrpPmain = new com.sylarix.prpall.dbsvr.pg.DBPrpPmain();

        dbPrpPmain.getInfo(endorseNo);
        // The endorsement type decides the whole path: DW1 and DW2 hand off to getDWPDangerInfo
        // and nothing else in this method runs for them; every other type takes the full build
        // below. endorType must be non-null for the equals calls.
        String endorType = prpPheadDto.getEndorType();

        if (endorType.equals("DW1") || endorType.equals("DW2")){
            getDWPDangerInfo(endorseNo, policyNo, dbManager);
        } else {
            coinsFlag = prpPmainDto.getCoinsFlag();
            riskCode = prpPmainDto.getRiskCode();
            // The first-endorsement test here is the PrpPhead-based one, so an endorsement that is
            // the policy's only one starts from the policy-level danger units even if other data
            // exists.
            isFirstEndorse = isFirstEndorseByPrpPhead(endorseNo, policyNo, dbManager);
            // First endorsement: start from every PrpCdangerUnit row of the policy, in dangerNo
            // order, with no amount filter, and preEndorseNo is left unset.
            if (isFirstEndorse == true){
                conditions = " policyNo='" + escapeSql(policyNo) + "' order by dangerNo";
                preDangerUnitList = new DBPrpCdangerUnit(dbManager).findByConditions(conditions);
            } else if (isFirstEndorse != true) {
                // Later endorsement: start from the previous endorsement's units, keeping only
                // those whose amount after that endorsement is still positive. Example: Amount
                // 5000 with chgAmount -5000 sums to 0 and the unit is dropped; Amount 5000 with
                // chgAmount -2000 sums to 3000 and it is carried on.
                preEndorseNo = dbPDangerUnit.getPreviousEndorseNo(endorseNo, policyNo, dbManager);
                conditions = " (Amount+chgAmount) > 0 And endorseNo ='" + escapeSql(preEndorseNo) + "' order by dangerNo";
                preDangerUnitList = new DBPrpPdangerUnit(dbManager).findByConditions(conditions);
            }
            // The builders run in a fixed chain: units from the starting list, items by
            // endorsement, totals from the items, plans and coins from the totals. Each later list
            // starts as an empty ArrayList, so running a builder before the one that feeds it
            // would hand it an empty list.
            prpPdangerUnitDtoList = new BLPrpPdangerUnitAction().getInfoByEndorseNo(dbManager, endorseNo, policyNo,
                    riskCode, isFirstEndorse, preDangerUnitList);
            // Items are built from the endorsement keys and, on later endorsements, the previous
            // endorsement number, not from the unit list above.
            prpPdangerItemDtoList = new BLPrpPdangerItemAction().getInfoByEndorseNo(dbManager, endorseNo, policyNo,
                    isFirstEndorse, preEndorseNo);
            // Totals are derived from the item list just built, so any change to how items are
            // built flows into totals, plans, coins and the unit totals.
            prpPdangerTotDtoList = new BLPrpPdangerTotAction().getInfoByEndorseNo(dbManager, endorseNo, policyNo,
                    prpPdangerItemDtoList);
            // Plans read only the totals; they are built before updatePDangerTot runs.
            prpPdangerPlanDtoList = new BLPrpPdangerPlanAction().getInfoByEndorseNo(dbManager, endorseNo, prpPdangerTotDtoList);
            // In this flow the coins builder runs before updatePDangerTot and does not receive the
            // unit list.
            prpPdangerCoinsDtoList = new BLPrpPdangerCoinsAction().getInfoByEndorseNo(dbManager, endorseNo, policyNo,
                    isFirstEndorse, preEndorseNo, prpPdangerTotDtoList);
            // 更新prpPdangerUnit表保费，调用方法
            new BLPrpPdangerUnitAction().updatePDangerTot(dbManager, prpPdangerUnitDtoList, prpPdangerTotDtoList);

            // 1903在填充完各个Danger表数据之后，需要在最后更新PrpPdangerCoins中的chgCoinsAmount
            if (riskCode.equals("1903") && !prpPmainDto.getCoinsFlag().equals("0")) {
                // updatePDanger1903 rewrites chgCoinsAmount on the coins rows just built, so it
                // must come after the coins builder; a coinsFlag of '0' skips it even for riskCode
                // 1903.
                updatePDanger1903(prpPdangerUnitDtoList, prpPdangerCoinsDtoList);

            }
            // 更新prpPdangerRisk表保费，调用方法
            prpPdangerRiskDtoList = new BLPrpPdangerRiskAction().getInfoByEndorseNo(dbManager, endorseNo, policyNo,
                    isFirstEndorse, preEndorseNo);

            // The risk list is the only one built from the endorsement keys alone; the other five
            // all derive from the chain above and are placed in the DTO together here.
            pDangerDto.setPrpPdangerUnitDtoList(prpPdangerUnitDtoList);
            pDangerDto.setPrpPdangerItemDtoList(prpPdangerItemDtoList);
            pDangerDto.setPrpPdangerTotDtoList(prpPdangerTotDtoList);
            pDangerDto.setPrpPdangerPlanDtoList(prpPdangerPlanDtoList);
            pDangerDto.setPrpPdangerCoinsDtoList(prpPdangerCoinsDtoList);
            pDangerDto.setPrpPdangerRiskDtoList(prpPdangerRiskDtoList);
            // Delete by endorseNo comes before the save, so the save writes after the
            // endorsement's rows have been cleared; in the other order the fresh rows would
            // already be in the tables when the delete ran.
            dbPDangerUnit.delete(endorseNo, dbManager);
            dbPDangerUnit.save(pDangerDto, dbManager);

            // After the save, enquiry data is copied once per saved danger unit, keyed by its
            // dangerNo; preEndorseNo is only assigned on later endorsements.
            Iterator iterator = prpPdangerUnitDtoList.iterator();
            while (iterator.hasNext()) {
                PrpPdangerUnitDto prpPdangerUnitDto = (PrpPdangerUnitDto) iterator.next();
                BLEnquiryAction enquiryAction = new BLEnquiryAction();
                // CopyFeoEnquiryToEndorse receives the endorsement's PrpPmain data, the
                // first-endorsement flag and the previous endorsement number, so all units of one
                // call share the same source endorsement.
                enquiryAction.CopyFeoEnquiryToEndorse(prpPmainDto, isFirstEndorse, preEndorseNo,
                        prpPdangerUnitDto.getDangerNo(), dbManager);
            }
        }
    }
    
    /**
     * 获取数据，赋值存入DTO，然后保存PrpPdangerUnit、PrpPdangerItem、PrpPdangerTot表
     *
     * @param endorseNo
     * @param policyNo
     * @param dbManager
     * @throws UserException
     * @throws Exception
     */
    @SuppressWarnings("unused")
    public void getPDangerInfoNew(String endorseNo, String policyNo, DBManager dbManager) throws UserException, Exception {
        // Same flow as the non-DW branch of getPDangerInfo, with three differences: there is no DW
        // hand-off, classCode '28' widens the previous-unit filter, and coins come from
        // getInfoByEndorseNoNew after updatePDangerTot, with the unit list passed in as well.
        PDangerDto pDangerDto = new PDangerDto();
        PrpPmainDto prpPmainDto = new PrpPmainDto();
        PrpPheadDto prpPheadDto = new PrpPheadDto();
        Collection preDangerUnitList = new ArrayList();
        DBPDangerUnit dbPDangerUnit = new DBPDangerUnit();
        Collection prpPdangerUnitDtoList = new ArrayList();
        Collection prpPdangerItemDtoList = new ArrayList();
        Collection prpPdangerTotDtoList = new ArrayList();
        Collection prpPdangerPlanDtoList = new ArrayList();
        Collection prpPdangerCoinsDtoList = new ArrayList();
        Collection prpPdangerRiskDtoList = new ArrayList();
        String preEndorseNo = "";
        String conditions = "";
        String coinsFlag = "";
        String riskCode = "";
        String classCode="";
        double baseRate = 100;
        boolean isFirstEndorse = false;

        prpPmainDto = new DBPrpPmain(dbManager).findByPrimaryKey(endorseNo);
        prpPheadDto = new DBPrpPhead(dbManager).findByPrimaryKey(endorseNo);

        coinsFlag = prpPmainDto.getCoinsFlag();
        riskCode = prpPmainDto.getRiskCode();
        classCode = prpPmainDto.getClassCode();
        // As in getPDangerInfo, the PrpPhead-based test decides the starting source.
        isFirstEndorse = isFirstEndorseByPrpPhead(endorseNo, policyNo, dbManager);
        if (isFirstEndorse == true){
            conditions = " policyNo='" + escapeSql(policyNo) + "' order by dangerNo";
            preDangerUnitList = new DBPrpCdangerUnit(dbManager).findByConditions(conditions);
        } else if (isFirstEndorse != true) {
            preEndorseNo = dbPDangerUnit.getPreviousEndorseNo(endorseNo, policyNo, dbManager);
            // For classCode '28' the filter uses >= 0, so previous units whose amount after the
            // previous endorsement is exactly 0 are carried forward; other classes drop them.
            // Example: Amount 800 with chgAmount -800 sums to 0 and is kept only under '28'.
            if(classCode.equals("28")){
                conditions = " (Amount+chgAmount) >=0 And endorseNo ='" + escapeSql(preEndorseNo) + "' order by dangerNo";
            }else{
                conditions = " (Amount+chgAmount) >0 And endorseNo ='" + escapeSql(preEndorseNo) + "' order by dangerNo";
            }            
            preDangerUnitList = new DBPrpPdangerUnit(dbManager).findByConditions(conditions);
        }
        prpPdangerUnitDtoList = new BLPrpPdangerUnitAction().getInfoByEndorseNo(dbManager, endorseNo, policyNo,
                riskCode, isFirstEndorse, preDangerUnitList);

        // Items come from getInfoByEndorseNoNew in this variant; totals, plans and the unit totals
        // still derive from this list in that order.
        prpPdangerItemDtoList = new BLPrpPdangerItemAction().getInfoByEndorseNoNew(dbManager, endorseNo, policyNo,
                isFirstEndorse, preEndorseNo);
        prpPdangerTotDtoList = new BLPrpPdangerTotAction().getInfoByEndorseNo(dbManager, endorseNo, policyNo,
                prpPdangerItemDtoList);
        prpPdangerPlanDtoList = new BLPrpPdangerPlanAction().getInfoByEndorseNo(dbManager, endorseNo, prpPdangerTotDtoList);
        // 更新prpPdangerUnit表保费，调用方法
        new BLPrpPdangerUnitAction().updatePDangerTot(dbManager, prpPdangerUnitDtoList, prpPdangerTotDtoList);
        // Coins are built only after updatePDangerTot has run on the unit list, and that list is
        // handed to the coins builder along with the totals.
        prpPdangerCoinsDtoList = new BLPrpPdangerCoinsAction().getInfoByEndorseNoNew(dbManager, endorseNo, policyNo,
                isFirstEndorse, preEndorseNo, prpPdangerTotDtoList, prpPdangerUnitDtoList);
        // 1903在填充完各个Danger表数据之后，需要在最后更新PrpPdangerCoins中的chgCoinsAmount
        if (riskCode.equals("1903") && !prpPmainDto.getCoinsFlag().equals("0")) {            
            // Same 1903 step as in getPDangerInfo, now applied to the coins rows from
            // getInfoByEndorseNoNew; coinsFlag '0' skips it.
            updatePDanger1903(prpPdangerUnitDtoList, prpPdangerCoinsDtoList);

        }
        // 更新prpPdangerRisk表保费，调用方法
        prpPdangerRiskDtoList = new BLPrpPdangerRiskAction().getInfoByEndorseNo(dbManager, endorseNo, policyNo,
                isFirstEndorse, preEndorseNo);

        // The six lists are collected only after the 1903 step, so the adjusted chgCoinsAmount
        // values are what gets saved.
        pDangerDto.setPrpPdangerUnitDtoList(prpPdangerUnitDtoList);
        pDangerDto.setPrpPdangerItemDtoList(prpPdangerItemDtoList);
        pDangerDto.setPrpPdangerTotDtoList(prpPdangerTotDtoList);
        pDangerDto.setPrpPdangerPlanDtoList(prpPdangerPlanDtoList);
        pDangerDto.setPrpPdangerCoinsDtoList(prpPdangerCoinsDtoList);
        pDangerDto.setPrpPdangerRiskDtoList(prpPdangerRiskDtoList);
        // Same delete-then-save order as getPDangerInfo; the enquiry copy below runs only after
        // both.
        dbPDangerUnit.delete(endorseNo, dbManager);
        dbPDangerUnit.save(pDangerDto, dbManager);

        // One enquiry copy per unit in the saved unit list, using that unit's dangerNo.
        Iterator iterator = prpPdangerUnitDtoList.iterator();
        while (iterator.hasNext()) {
            PrpPdangerUnitDto prpPdangerUnitDto = (PrpPdangerUnitDto) iterator.next();
            BLEnquiryAction enquiryAction = new BLEnquiryAction();
            enquiryAction.CopyFeoEnquiryToEndorse(prpPmainDto, isFirstEndorse, preEndorseNo,
                    prpPdangerUnitDto.getDangerNo(), dbManager);
        }
    }

	/**
     * 获取数据，赋值存入DTO，然后保存PrpPdangerUnit、PrpPdangerItem、PrpPdangerTot表
     *
     * @param endorseNo
     * @param policyNo
     * @param dbManager
     * @throws UserException
     * @throws Exception
     */
    @SuppressWarnings("unused")
    public void getPDangerInfoNewE(String endorseNo, String policyNo, DBManager dbManager) throws UserException, Exception {
        // Variant that also loads the endorsement's PrpPitemKind rows and filters previous units
        // by premium rather than amount. Item building returns a PDangerDto that carries both the
        // items and a replacement unit list, and retention values are set from the item-kind rows
        // before coins are built.
        PDangerDto pDangerDto = new PDangerDto();
        PrpPmainDto prpPmainDto = new PrpPmainDto();
        PrpPheadDto prpPheadDto = new PrpPheadDto();
        Collection preDangerUnitList = new ArrayList();
        DBPDangerUnit dbPDangerUnit = new DBPDangerUnit();
        Collection prpPdangerUnitDtoList = new ArrayList();
        Collection prpPdangerItemDtoList = new ArrayList();
        Collection prpPdangerTotDtoList = new ArrayList();
        Collection prpPdangerPlanDtoList = new ArrayList();
        Collection prpPdangerCoinsDtoList = new ArrayList();
        Collection prpPdangerRiskDtoList = new ArrayList();
        Collection prpPitemKindDtoList = new ArrayList();
        String preEndorseNo = "";
        String conditions = "";
        String coinsFlag = "";
        String riskCode = "";
        double baseRate = 100;
        boolean isFirstEndorse = false;

        prpPmainDto = new DBPrpPmain(dbManager).findByPrimaryKey(endorseNo);
        prpPheadDto = new DBPrpPhead(dbManager).findByPrimaryKey(endorseNo);
        // PrpPitemKind rows of this endorsement are read once here and used only by
        // updatePDangerRetentionValue further down.
        prpPitemKindDtoList = new DBPrpPitemKind(dbManager).findByConditions(" endorseno='"+escapeSql(endorseNo)+"'");

        coinsFlag = prpPmainDto.getCoinsFlag();
        riskCode = prpPmainDto.getRiskCode();
        isFirstEndorse = isFirstEndorseByPrpPhead(endorseNo, policyNo, dbManager);
        if (isFirstEndorse == true) {
            conditions = " policyNo='" + escapeSql(policyNo) + "' order by dangerNo";
            preDangerUnitList = new DBPrpCdangerUnit(dbManager).findByConditions(conditions);
        } else if (isFirstEndorse != true) {
            preEndorseNo = dbPDangerUnit.getPreviousEndorseNo(endorseNo, policyNo, dbManager);
            // Previous units are kept when premium+chgpremium is positive, not amount. Example:
            // premium 1200 with chgpremium -1200 drops the unit even if its amount is still
            // positive.
            conditions = " (premium+chgpremium) > 0 And endorseNo ='" + escapeSql(preEndorseNo) + "' order by dangerNo";

            preDangerUnitList = new DBPrpPdangerUnit(dbManager).findByConditions(conditions);
        }
        prpPdangerUnitDtoList = new BLPrpPdangerUnitAction().getInfoByEndorseNo(dbManager, endorseNo, policyNo,
                riskCode, isFirstEndorse, preDangerUnitList);

        PDangerDto tempDangerDto = null;
        // getInfoByEndorseNoNewE returns both lists; the unit list it returns replaces the one
        // just built, so everything after this point, including the save and the enquiry copy,
        // works on the returned units.
        tempDangerDto = new BLPrpPdangerItemAction().getInfoByEndorseNoNewE(dbManager, endorseNo, policyNo,
                riskCode, isFirstEndorse, preEndorseNo, prpPdangerUnitDtoList);
        prpPdangerItemDtoList = tempDangerDto.getPrpPdangerItemDtoList();
        prpPdangerUnitDtoList = tempDangerDto.getPrpPdangerUnitDtoList();
        // Totals are built from the items returned with the replacement units, keeping items and
        // units from the same call.
        prpPdangerTotDtoList = new BLPrpPdangerTotAction().getInfoByEndorseNo(dbManager, endorseNo, policyNo, prpPdangerItemDtoList);
        prpPdangerPlanDtoList = new BLPrpPdangerPlanAction().getInfoByEndorseNo(dbManager, endorseNo, prpPdangerTotDtoList);
		// 更新prpPdangerUnit表保费，调用方法
        new BLPrpPdangerUnitAction().updatePDangerTot(dbManager, prpPdangerUnitDtoList, prpPdangerTotDtoList);
        
        // Retention values are set after updatePDangerTot and before the coins builder receives
        // the unit list; the item list and PrpPitemKind rows are passed alongside.
        new BLPrpPdangerUnitAction().updatePDangerRetentionValue(dbManager, prpPmainDto, prpPdangerUnitDtoList, prpPdangerItemDtoList, prpPitemKindDtoList);
        
        // Coins receive the unit list after both updatePDangerTot and the retention update have
        // run on it. No 1903 step follows in this variant.
        prpPdangerCoinsDtoList = new BLPrpPdangerCoinsAction().getInfoByEndorseNoNew(dbManager, endorseNo, policyNo,
                isFirstEndorse, preEndorseNo, prpPdangerTotDtoList, prpPdangerUnitDtoList);
        
        // 更新prpPdangerRisk表保费，调用方法
        prpPdangerRiskDtoList = new BLPrpPdangerRiskAction().getInfoByEndorseNo(dbManager, endorseNo, policyNo,
                isFirstEndorse, preEndorseNo);

        // The DTO takes the replacement unit list, not the one built from the starting units.
        pDangerDto.setPrpPdangerUnitDtoList(prpPdangerUnitDtoList);
        pDangerDto.setPrpPdangerItemDtoList(prpPdangerItemDtoList);
        pDangerDto.setPrpPdangerTotDtoList(prpPdangerTotDtoList);
        pDangerDto.setPrpPdangerPlanDtoList(prpPdangerPlanDtoList);
        pDangerDto.setPrpPdangerCoinsDtoList(prpPdangerCoinsDtoList);
        pDangerDto.setPrpPdangerRiskDtoList(prpPdangerRiskDtoList);
        // Delete then save, as in the other variants, before the enquiry copy.
        dbPDangerUnit.delete(endorseNo, dbManager);
        dbPDangerUnit.save(pDangerDto, dbManager);

        // Enquiry copies iterate the replacement unit list, so danger numbers come from the units
        // the item builder returned.
        Iterator iterator = prpPdangerUnitDtoList.iterator();
        while (iterator.hasNext()) {
            PrpPdangerUnitDto prpPdangerUnitDto = (PrpPdangerUnitDto) iterator.next();
            BLEnquiryAction enquiryAction = new BLEnquiryAction();
            enquiryAction.CopyFeoEnquiryToEndorse(prpPmainDto, isFirstEndorse, preEndorseNo,
                    prpPdangerUnitDto.getDangerNo(), dbManager);
        }
    }

    /**
     * SW variant of getPDangerInfoNewE: previous units are taken without any amount or premium
     * filter, units come from getInfoByEndorseNoSW, and both the item builder and
     * updatePDangerTotNewSW also receive the starting unit list; the latter additionally gets
     * policyNo and the first-endorsement flag.
     */
    public void getPDangerInfoNewESW(String endorseNo, String policyNo, DBManager dbManager) throws UserException, Exception {
        PDangerDto pDangerDto = new PDangerDto();
        PrpPmainDto prpPmainDto = new PrpPmainDto();
        PrpPheadDto prpPheadDto = new PrpPheadDto();
        Collection preDangerUnitList = new ArrayList();
        DBPDangerUnit dbPDangerUnit = new DBPDangerUnit();
        Collection prpPdangerUnitDtoList = new ArrayList();
        Collection prpPdangerItemDtoList = new ArrayList();
        Collection prpPdangerTotDtoList = new ArrayList();
        Collection prpPdangerPlanDtoList = new ArrayList();
        Collection prpPdangerCoinsDtoList = new ArrayList();
        Collection prpPdangerRiskDtoList = new ArrayList();
        Collection prpPitemKindDtoList = new ArrayList();
        String preEndorseNo = "";
        String conditions = "";
        String coinsFlag = "";
        String riskCode = "";
        double baseRate = 100;
        boolean isFirstEndorse = false;

        prpPmainDto = new DBPrpPmain(dbManager).findByPrimaryKey(endorseNo);
        prpPheadDto = new DBPrpPhead(dbManager).findByPrimaryKey(endorseNo);
        // Item-kind rows are read by endorseNo only and feed the retention update further down.
        prpPitemKindDtoList = new DBPrpPitemKind(dbManager).findByConditions(" endorseno='"+escapeSql(endorseNo)+"'");

        coinsFlag = prpPmainDto.getCoinsFlag();
        riskCode = prpPmainDto.getRiskCode();
        isFirstEndorse = isFirstEndorseByPrpPhead(endorseNo, policyNo, dbManager);
        if (isFirstEndorse == true) {
            conditions = " policyNo='" + escapeSql(policyNo) + "' order by dangerNo";
            preDangerUnitList = new DBPrpCdangerUnit(dbManager).findByConditions(conditions);
        } else if (isFirstEndorse != true) {
            preEndorseNo = dbPDangerUnit.getPreviousEndorseNo(endorseNo, policyNo, dbManager);
            // No filter on the previous endorsement's units: every unit, including one whose
            // amount or premium has reached zero, is passed on in dangerNo order.
            conditions = " endorseNo ='" + escapeSql(preEndorseNo) + "' order by dangerNo";
            preDangerUnitList = new DBPrpPdangerUnit(dbManager).findByConditions(conditions);
        }
        // The SW unit builder takes the same inputs as getInfoByEndorseNo in the other variants.
        prpPdangerUnitDtoList = new BLPrpPdangerUnitAction().getInfoByEndorseNoSW(dbManager, endorseNo, policyNo,
                riskCode, isFirstEndorse, preDangerUnitList);

        PDangerDto tempDangerDto = null;
        // The item builder returns the items and a replacement unit list; it also receives the
        // unfiltered starting units.
        tempDangerDto = new BLPrpPdangerItemAction().getInfoByEndorseNoNewESW(dbManager, endorseNo, policyNo,
                riskCode, isFirstEndorse, preEndorseNo, prpPdangerUnitDtoList, preDangerUnitList);
        prpPdangerItemDtoList = tempDangerDto.getPrpPdangerItemDtoList();
        prpPdangerUnitDtoList = tempDangerDto.getPrpPdangerUnitDtoList();
        // Totals, then plans, follow from the returned items.
        prpPdangerTotDtoList = new BLPrpPdangerTotAction().getInfoByEndorseNo(dbManager, endorseNo, policyNo, prpPdangerItemDtoList);
        prpPdangerPlanDtoList = new BLPrpPdangerPlanAction().getInfoByEndorseNo(dbManager, endorseNo, prpPdangerTotDtoList);
        // 更新prpPdangerUnit表保费，调用方法
        new BLPrpPdangerUnitAction().updatePDangerTotNewSW(dbManager, prpPdangerUnitDtoList, prpPdangerTotDtoList, policyNo,
                isFirstEndorse, preDangerUnitList);
        
        // Retention values use the unit list as updated by updatePDangerTotNewSW, which, unlike
        // updatePDangerTot, also receives policyNo, the first-endorsement flag and the starting
        // units.
        new BLPrpPdangerUnitAction().updatePDangerRetentionValue(dbManager, prpPmainDto, prpPdangerUnitDtoList, prpPdangerItemDtoList, prpPitemKindDtoList);
        
        // Coins come after both unit updates, fed with the totals and the updated unit list.
        prpPdangerCoinsDtoList = new BLPrpPdangerCoinsAction().getInfoByEndorseNoNew(dbManager, endorseNo, policyNo,
                isFirstEndorse, preEndorseNo, prpPdangerTotDtoList, prpPdangerUnitDtoList);

        // 更新prpPdangerRisk表保费，调用方法
        prpPdangerRiskDtoList = new BLPrpPdangerRiskAction().getInfoByEndorseNo(dbManager, endorseNo, policyNo,
                isFirstEndorse, preEndorseNo);

        pDangerDto.setPrpPdangerUnitDtoList(prpPdangerUnitDtoList);
        pDangerDto.setPrpPdangerItemDtoList(prpPdangerItemDtoList);
        pDangerDto.setPrpPdangerTotDtoList(prpPdangerTotDtoList);
        pDangerDto.setPrpPdangerPlanDtoList(prpPdangerPlanDtoList);
        pDangerDto.setPrpPdangerCoinsDtoList(prpPdangerCoinsDtoList);
        pDangerDto.setPrpPdangerRiskDtoList(prpPdangerRiskDtoList);
        // Delete then save, as in the other variants.
        dbPDangerUnit.delete(endorseNo, dbManager);
        dbPDangerUnit.save(pDangerDto, dbManager);

        // One enquiry copy per unit in the returned unit list.
        Iterator iterator = prpPdangerUnitDtoList.iterator();
        while (iterator.hasNext()) {
            PrpPdangerUnitDto prpPdangerUnitDto = (PrpPdangerUnitDto) iterator.next();
            BLEnquiryAction enquiryAction = new BLEnquiryAction();
            enquiryAction.CopyFeoEnquiryToEndorse(prpPmainDto, isFirstEndorse, preEndorseNo,
                    prpPdangerUnitDto.getDangerNo(), dbManager);
        }
    }

    /**
     * 按危险单位的chgAmount和共保比例更新1903的chgCoinsAmount
     *
     * @param prpPdangerUnitDtoList
     * @param prpPdangerCoinsDtoList
     * @throws UserException
     * @throws Exception
     */
    public void updatePDanger1903(Collection prpPdangerUnitDtoList, Collection prpPdangerCoinsDtoList) throws UserException,
            Exception {
        // For each unit it scans the coins rows for the first one with the same dangerNo; if the
        // unit's riskCode is '1903', that row's chgCoinsAmount becomes the unit's chgAmount times
        // coinsRate percent, rounded to two decimals. The formatter's default rounding is
        // half-even, and parseDouble turns the formatted text back into a number.
        DecimalFormat idecimalFormat = new DecimalFormat("0.00");
        PrpPdangerCoinsDto prpPdangerCoinsDto = null;
        // Nested scan comparing every unit with the coins rows; a coins row whose dangerNo matches
        // no unit keeps its chgCoinsAmount.
        Iterator iterator = prpPdangerUnitDtoList.iterator();
        while (iterator.hasNext()) {
            PrpPdangerUnitDto prpPdangerUnitDto = (PrpPdangerUnitDto) iterator.next();
            Iterator itCoins = prpPdangerCoinsDtoList.iterator();
            while (itCoins.hasNext()) {
                prpPdangerCoinsDto = (PrpPdangerCoinsDto) itCoins.next();
                // Only the first coins row with this dangerNo is considered for each unit; a
                // second row with the same dangerNo is never reached.
                if (prpPdangerCoinsDto.getDangerNo() == prpPdangerUnitDto.getDangerNo()) {
                    // The riskCode test is on the unit, so in a mixed list only units with
                    // riskCode '1903' change their coins row.
                    if (prpPdangerUnitDto.getRiskCode().equals("1903")) {

                        // Example: chgAmount 12345.67 and coinsRate 40 give 4938.268, formatted as
                        // "4938.27" and stored as 4938.27; a negative chgAmount gives a negative
                        // chgCoinsAmount.
                        prpPdangerCoinsDto
                                .setChgCoinsAmount(Double.parseDouble(idecimalFormat.format(prpPdangerUnitDto.getChgAmount()
                                        * prpPdangerCoinsDto.getCoinsRate() / 100)));
                    }
                    // The break sits outside the riskCode test, so a matching row of a non-1903
                    // unit also ends the scan, left unchanged.
                    break;
                }
            }
        }
    }

    /**
     * 批量的删除传入编号和dangerNo以对应的数据
     *
     * @param endorseNo
     * @param dangerNo
     * @param dbManager
     * @throws Exception
     */
    public void delete(String endorseNo, int dangerNo, DBManager dbManager) throws Exception {
        // Deletes one danger unit of an endorsement from eight tables with a single shared
        // condition; dangerNo is an int, so it goes into the condition unquoted while endorseNo is
        // quoted and escaped.
        String conditions = " EndorseNo = '" + escapeSql(endorseNo) + "' And DangerNo = " + dangerNo;

        // Risk, trial, share, plan, total, item and coins rows go first; the unit rows are removed
        // last.
        new BLPrpPdangerRiskAction().deleteByConditions(dbManager, conditions);
        new BLPrpPreinsTrialAction().deleteByConditions(dbManager, conditions);
        new BLPrpPreinsShareAction().deleteByConditions(dbManager, conditions);
        new BLPrpPdangerPlanAction().deleteByConditions(dbManager, conditions);
        new BLPrpPdangerTotAction().deleteByConditions(dbManager, conditions);
        new BLPrpPdangerItemAction().deleteByConditions(dbManager, conditions);
        new BLPrpPdangerCoinsAction().deleteByConditions(dbManager, conditions);
        // Unit rows last, after every table keyed by the same endorsement and danger number.
        new BLPrpPdangerUnitAction().deleteByConditions(dbManager, conditions);

    }

    /**
     * 与delete基本一致，区别在于PrpPreinsTrial和PrpPreinsShare的数据只在危险单位的合并标志为"0"时删除
     *
     * @param endorseNo
     * @param dangerNo
     * @param dbManager
     * @throws Exception
     */
    public void delete1(String endorseNo, int dangerNo, DBManager dbManager) throws Exception {

        // Same keys and tables as delete, except that the trial and share rows depend on the merge
        // flag of this danger unit under type "E".
        String conditions = " EndorseNo = '" + escapeSql(endorseNo) + "' And DangerNo = " + dangerNo;
        MergeDangerHelper mergeDangerHelper = new MergeDangerHelper();
        // The merge flag is read before any row is deleted.
        String flag = mergeDangerHelper.getMergeDangerFlagByDanger(endorseNo,"E",dangerNo);
        // Written constant-first, so a null flag from the helper keeps the trial and share rows
        // instead of throwing; any value other than "0" keeps them too.
        if("0".equals(flag)){
        	// 未合并才删除
            new BLPrpPreinsTrialAction().deleteByConditions(dbManager, conditions);
            new BLPrpPreinsShareAction().deleteByConditions(dbManager, conditions);
        }
        // Here the trial and share rows go before the risk rows; the unit rows are still deleted
        // last.
        new BLPrpPdangerRiskAction().deleteByConditions(dbManager, conditions);
        new BLPrpPdangerPlanAction().deleteByConditions(dbManager, conditions);
        new BLPrpPdangerTotAction().deleteByConditions(dbManager, conditions);
        new BLPrpPdangerItemAction().deleteByConditions(dbManager, conditions);
        new BLPrpPdangerCoinsAction().deleteByConditions(dbManager, conditions);
        new BLPrpPdangerUnitAction().deleteByConditions(dbManager, conditions);

    }

    /**
     * 把数据保存到已建立分级对象的数据库
     *
     * @param pDangerDto
     * @param dbManager
     * @throws Exception
     */
    public void save(PDangerDto pDangerDto, DBManager dbManager) throws Exception {

        // Each part is inserted only when it is non-null. Both the unit list and the single unit
        // dto go through DBPrpPdangerUnit.
        if (pDangerDto.getPrpPdangerUnitDto() != null) {
            (new DBPrpPdangerUnit(dbManager)).insert(pDangerDto.getPrpPdangerUnitDto());
        }

        // Units go in first, matching delete and delete1, which remove them last. The
        // getPDangerInfo variants save through DBPDangerUnit.save, not this method.
        if (pDangerDto.getPrpPdangerUnitDtoList() != null) {
            (new DBPrpPdangerUnit(dbManager)).insertAll(pDangerDto.getPrpPdangerUnitDtoList());
        }

        // Items, totals, plans, coins and risk rows follow in that order, each list inserted in
        // one insertAll call.
        if (pDangerDto.getPrpPdangerItemDtoList() != null) {
            (new DBPrpPdangerItem(dbManager)).insertAll(pDangerDto.getPrpPdangerItemDtoList());
        }

        if (pDangerDto.getPrpPdangerTotDtoList() != null) {
            (new DBPrpPdangerTot(dbManager)).insertAll(pDangerDto.getPrpPdangerTotDtoList());
        }
        // 分入计划数据插入
        if (pDangerDto.getPrpPdangerPlanDtoList() != null) {
            (new DBPrpPdangerPlan(dbManager)).insertAll(pDangerDto.getPrpPdangerPlanDtoList());
        }

        // A null list skips its table entirely; an empty list is still handed to insertAll.
        if (pDangerDto.getPrpPdangerCoinsDtoList() != null) {
            (new DBPrpPdangerCoins(dbManager)).insertAll(pDangerDto.getPrpPdangerCoinsDtoList());
        }

        // Risk rows are inserted last.
        if (pDangerDto.getPrpPdangerRiskDtoList() != null) {
            (new DBPrpPdangerRisk(dbManager)).insertAll(pDangerDto.getPrpPdangerRiskDtoList());
        }
    }

    /**
     * 获取1903的上次保额
     *
     * @param endorseNo
     * @return
     * @throws Exception
     */
    public double getPreSumAmountFor1903(String endorseNo, DBManager dbManager) throws Exception {
        // Returns the summed amount of danger unit 1 as it stood before this endorsement: the
        // policy's PrpCdangerUnit amount on a first endorsement, otherwise Amount+chgAmount of the
        // previous endorsement's unit 1. Only danger number 1 is read, whatever other units exist.
        double sumAmount = 0;
        String policyNo = "";
        String preEndorseNo = "";
        PrpPheadDto prpPheadDto = null;
        boolean isFirstEndorse = false;

        // policyNo is taken from this endorsement's PrpPhead row, so the row must exist and
        // callers pass only endorseNo.
        prpPheadDto = new DBPrpPhead(dbManager).findByPrimaryKey(endorseNo);
        policyNo = prpPheadDto.getPolicyNo();
        // This uses isFirstEndorse, the PrpPdangerUnit-based test, not the PrpPhead-based one of
        // the build methods; the two differ when the policy has other endorsements but none has
        // saved danger units.
        isFirstEndorse = isFirstEndorse(endorseNo, policyNo, dbManager);
        if (isFirstEndorse == true) {
            // Policy-level unit 1 gives its Amount alone; the policy table has no change amount
            // added here.
            PrpCdangerUnitDto prpCdangerUnitDto = new BLPrpCdangerUnitAction().findByPrimaryKey(dbManager, policyNo, 1);
            sumAmount = prpCdangerUnitDto.getAmount();
        } else {
            // The previous endorsement number comes from DBPDangerUnit, the same source the
            // getPDangerInfo variants use.
            preEndorseNo = new DBPDangerUnit().getPreviousEndorseNo(endorseNo, policyNo, dbManager);
            PrpPdangerUnitDto prpPdangerUnitDto = new BLPrpPdangerUnitAction().findByPrimaryKey(dbManager, preEndorseNo, 1);
            // Example: previous unit 1 with Amount 8000 and chgAmount 2000 gives 10000 as the
            // previous sum.
            sumAmount = prpPdangerUnitDto.getAmount() + prpPdangerUnitDto.getChgAmount();
        }

        return sumAmount;
    }

    /**
     * 计算1903当前保额相对上次保额的变化量
     *
     * @param endorseNo
     * @param policyNo
     * @return
     * @throws Exception
     */
    public double getSumAmountChgFor1903(String endorseNo, String policyNo, DBManager dbManager) throws Exception {
        // Returns the change in the 1903 sum amount: the new sum is the limitFee of the policy's
        // first PrpCPlimit row with LimitType '04' times the quantity of its first PrpCPitemKind
        // row, minus the previous sum from getPreSumAmountFor1903. Endorsement types '19', '21'
        // and '62' return the negative previous sum instead.
        double chgSumAmount = 0;
        double preSumAmount = 0;

        PrpPheadDto prpPheadDto = new DBPrpPhead(dbManager).findByPrimaryKey(endorseNo);

        double sumAmount = 0;
        // Both lists are read by policyNo, so they reflect the policy-level limit and item-kind
        // rows, not this endorsement's.
        Collection prpCPlimitDtoList = new DBPrpCPlimit(dbManager).findByConditions("PolicyNo = '" + escapeSql(policyNo)
                + "' And LimitType='04'");
        Collection prpCPitemKindDtoList = new DBPrpCPitemKind(dbManager).findByConditions("PolicyNo = '" + escapeSql(policyNo)
                + "'");

        // The previous sum is read before the emptiness check, so its lookups run and must succeed
        // even when the method then returns 0.
        preSumAmount = getPreSumAmountFor1903(endorseNo, dbManager);
        // If either list is null or empty, chgSumAmount stays 0 whatever the previous sum is.
        if ((prpCPlimitDtoList != null) && (prpCPitemKindDtoList != null) && (prpCPlimitDtoList.size() > 0)
                && (prpCPitemKindDtoList.size() > 0)) {
            // Which row counts as first depends on the order the DAO returns, as no ordering is
            // requested.
            PrpCPlimitDto prpCPlimitDto = (PrpCPlimitDto) prpCPlimitDtoList.iterator().next();
            PrpCPitemKindDto prpCPitemKindDto = (PrpCPitemKindDto) prpCPitemKindDtoList.iterator().next();
            // Example: limitFee 500 and quantity 20 give 10000; with a previous sum of 8000 the
            // change is 2000.
            sumAmount = prpCPlimitDto.getLimitFee() * prpCPitemKindDto.getQuantity();

            // For endorsement types '19', '21' and '62' the whole previous sum is reversed.
            // Example: a previous sum of 8000 gives -8000, regardless of the new sum.
            if (prpPheadDto.getEndorType().equals("19") || prpPheadDto.getEndorType().equals("21")
                    || prpPheadDto.getEndorType().equals("62")) {
                chgSumAmount = -preSumAmount;
            } else {
                chgSumAmount = sumAmount - preSumAmount;
            }

        }

        return chgSumAmount;
    }

    /**
     * 批改类型为DW1、DW2时，获取危险单位、总计及分入计划数据并保存
     */
    public void getDWPDangerInfo(String endorseNo, String policyNo, DBManager dbManager) throws UserException, Exception {
        // DW path: builds only units, totals and plans. Totals come from the unit list via
        // getDWInfoByEndorseNo rather than from items, and plans from those totals; no item, coins
        // or risk list is built or set on the DTO.
        PDangerDto pDangerDto = new PDangerDto();
        PrpPmainDto prpPmainDto = new PrpPmainDto();
        Collection prpPdangerUnitDtoList = new ArrayList();
        Collection prpPdangerItemDtoList = new ArrayList();
        Collection prpPdangerTotDtoList = new ArrayList();
        Collection prpPdangerPlanDtoList = new ArrayList();
        Collection prpPdangerCoinsDtoList = new ArrayList();
        Collection prpPdangerRiskDtoList = new ArrayList();
        Collection preDangerUnitList = new ArrayList();
        BLPrpPdangerCoinsAction blPrpPdangerCoinsAction = new BLPrpPdangerCoinsAction();
        BLPrpPdangerUnitAction blPrpPdangerUnitAction = new BLPrpPdangerUnitAction();
        BLPrpPdangerItemAction blPrpPdangerItemAction = new BLPrpPdangerItemAction();
        BLPrpPdangerTotAction blPrpPdangerTotAction = new BLPrpPdangerTotAction();
        BLPrpPdangerPlanAction blPrpPdangerPlanAction = new BLPrpPdangerPlanAction();
        DBPDangerUnit dbPDangerUnit = new DBPDangerUnit();
        String preEndorseNo = "";
        int dangerUnitCount = 0;
        int endorseTimes = 0;
        boolean isFirstEndorse = false;//保单号第一次批改?
        DBPrpPmain dbPrpPmain = new DBPrpPmain(dbManager);
        prpPmainDto = dbPrpPmain.findByPrimaryKey(endorseNo);

        endorseTimes = prpPmainDto.getEndorseTimes();
        // Either test makes this a first endorsement: no saved danger units for the policy, or no
        // other PrpPhead row. Example: a policy whose earlier endorsements saved no danger units
        // counts as first here, though not in the other build methods.
        isFirstEndorse = isFirstEndorse(endorseNo, policyNo, dbManager)
                || isFirstEndorseByPrpPhead(endorseNo, policyNo, dbManager);
        String coinsFlag = prpPmainDto.getCoinsFlag();
        String riskCode = prpPmainDto.getRiskCode();

        System.out.println("isFirstEndorse---------111-------" + isFirstEndorse);
        // Neither branch applies an amount or premium filter to the starting units.
        if (isFirstEndorse == true) {
            DBPrpCdangerUnit dbPrpCdangerUnit = new DBPrpCdangerUnit(dbManager);
            preDangerUnitList = dbPrpCdangerUnit.findByConditions(" policyNo='" + escapeSql(policyNo) + "' order by dangerNo");
            dangerUnitCount = preDangerUnitList.size();
        } else if (isFirstEndorse != true) {
            Collection preEndorseNoList = new ArrayList();
            PrpPmainDto prePmainDto = new PrpPmainDto();
            DBGetPreviousEndorseNo dbGetPreviousEndorseNo = new DBGetPreviousEndorseNo();

            // The previous endorsement comes from DBGetPreviousEndorseNo as a list of PrpPmain
            // rows; only the endorseNo of the first row is used.
            preEndorseNoList = dbGetPreviousEndorseNo.getPreviousEndorseNo(endorseNo, policyNo, dbManager);

            Iterator perEndorseNoIter = preEndorseNoList.iterator();
            // When the list is empty, preEndorseNo keeps its initial value and is used as-is in
            // the query and the enquiry copy.
            if (perEndorseNoIter.hasNext()) {
                prePmainDto = (PrpPmainDto) perEndorseNoIter.next();
                preEndorseNo = prePmainDto.getEndorseNo();
                System.out.println("preEndorseNo-------11-------" + preEndorseNo);
            }
            DBPrpPdangerUnit dbPrpPdangerUnit = new DBPrpPdangerUnit(dbManager);
            // All units of the previous endorsement, in dangerNo order.
            preDangerUnitList = dbPrpPdangerUnit.findByConditions(" endorseNo ='" + escapeSql(preEndorseNo) + "' order by dangerNo");
            dangerUnitCount = preDangerUnitList.size();
        }

        // Units are built with the same builder as the non-DW variants, using the combined
        // first-endorsement flag.
        prpPdangerUnitDtoList = blPrpPdangerUnitAction.getInfoByEndorseNo(dbManager, endorseNo, policyNo, riskCode,
                isFirstEndorse, preDangerUnitList);
        // Totals are derived from the unit list, so they must follow the unit builder.
        prpPdangerTotDtoList = blPrpPdangerTotAction.getDWInfoByEndorseNo(dbManager, endorseNo, policyNo,
                prpPdangerUnitDtoList);// 调用获取总计信息方法
        // Plans follow from the DW totals.
        prpPdangerPlanDtoList = blPrpPdangerPlanAction.getDWInfoByEndorseNo(dbManager, endorseNo, prpPdangerTotDtoList);// 调用获取分入计划信息方法
        System.out.println("-------" + prpPdangerUnitDtoList.size());

        System.out.println("-------" + prpPdangerUnitDtoList.size());
        System.out.println(prpPdangerUnitDtoList.size());
        // pDangerDto holds the same collection objects as the locals, so in-place changes that
        // updatePDangerTot makes to them after these setters still reach the save.
        pDangerDto.setPrpPdangerUnitDtoList(prpPdangerUnitDtoList);
        pDangerDto.setPrpPdangerTotDtoList(prpPdangerTotDtoList);
        pDangerDto.setPrpPdangerPlanDtoList(prpPdangerPlanDtoList);
        System.out.println("eeeeeeeee11eeeeeeeeee");
        // updatePDangerTot runs after the DTO is filled but before the delete and save.
        new BLPrpPdangerUnitAction().updatePDangerTot(dbManager, prpPdangerUnitDtoList, prpPdangerTotDtoList);// 更新PdangerUnit的保费，保额，限额，调用方法
        System.out.println("eeeeeeeeee22eeeeeeeee");
        dbPDangerUnit.delete(endorseNo, dbManager);// 删除批单对应的所有信息数据(prp对应表)
        dbPDangerUnit.save(pDangerDto, dbManager);// 保存新的数据

        // One enquiry copy per unit, using the combined first-endorsement flag and the previous
        // endorsement from DBGetPreviousEndorseNo.
        Iterator iterator = prpPdangerUnitDtoList.iterator();
        while (iterator.hasNext()) {
            PrpPdangerUnitDto prpPdangerUnitDto = (PrpPdangerUnitDto) iterator.next();
            BLEnquiryAction enquiryAction = new BLEnquiryAction();
            enquiryAction.CopyFeoEnquiryToEndorse(prpPmainDto, isFirstEndorse, preEndorseNo,
                    prpPdangerUnitDto.getDangerNo(), dbManager);
        }
    }

    /**
     * 以保单或上一批单的危险单位数据恢复本批单的危险单位数据，并删除本批单的询价相关数据
     *
     * @param endorseNo
     * @param policyNo
     * @param dbManager
     * @throws Exception
     */
    public void recoverDangerUnit(String endorseNo, String policyNo, DBManager dbManager) throws Exception {
        // Rebuilds the endorsement's danger data by copying the starting rows of five tables
        // instead of recomputing items, totals, plans and coins: policy-level C tables on a first
        // endorsement, the previous endorsement's P tables otherwise. No risk list is set. After
        // deleting the endorsement's danger data it also deletes the type 'E' enquiries tied to
        // each rebuilt danger number, then saves.
        PDangerDto pDangerDto = new PDangerDto();
        PrpPmainDto prpPmainDto = new PrpPmainDto();
        PrpPheadDto prpPheadDto = new PrpPheadDto();
        Collection preDangerUnitList = new ArrayList();
        Collection preDangerItemList = new ArrayList();
        Collection preDangerTotList = new ArrayList();
        Collection preDangerPlanList = new ArrayList();
        Collection preDangerCoinsList = new ArrayList();
        DBPDangerUnit dbPDangerUnit = new DBPDangerUnit();
        Collection prpPdangerUnitDtoList = new ArrayList();
        Collection prpPdangerItemDtoList = new ArrayList();
        Collection prpPdangerTotDtoList = new ArrayList();
        Collection prpPdangerPlanDtoList = new ArrayList();
        Collection prpPdangerCoinsDtoList = new ArrayList();
        Collection prpPdangerRiskDtoList = new ArrayList();
        PrpPdangerUnitDto prpPdangerUnitDto = null;
        Collection feoEnquiryList1 = null;
        ArrayList feoEnquriyResult1 = null;
        FeoEnquiryDto feoEnquiryDto = null;
        DBFeoEnquiry dbFeoEnquiry = new DBFeoEnquiry(dbManager);

        String preEndorseNo = "";
        String conditions = "";
        String coinsFlag = "";
        String riskCode = "";
        double baseRate = 100;
        boolean isFirstEndorse = false;

        // The PrpPhead-based test decides the source, as in the build variants.
        isFirstEndorse = isFirstEndorseByPrpPhead(endorseNo, policyNo, dbManager);
        if (isFirstEndorse == true) {
            // First endorsement: one policyNo condition, ordered by dangerNo, reads all five
            // policy-level tables, with no amount filter.
            conditions = " policyNo='" + escapeSql(policyNo) + "' order by dangerNo";
            preDangerUnitList = new DBPrpCdangerUnit(dbManager).findByConditions(conditions);
            preDangerItemList = new DBPrpCdangerItem(dbManager).findByConditions(conditions);
            preDangerTotList = new DBPrpCdangerTot(dbManager).findByConditions(conditions);
            preDangerPlanList = new DBPrpCdangerPlan(dbManager).findByConditions(conditions);
            preDangerCoinsList = new DBPrpCdangerCoins(dbManager).findByConditions(conditions);

        } else if (isFirstEndorse != true) {
            preEndorseNo = dbPDangerUnit.getPreviousEndorseNo(endorseNo, policyNo, dbManager);
            // The same positive-amount condition is applied to the unit, item and total tables,
            // each by its own Amount and chgAmount columns.
            conditions = " (Amount+chgAmount) > 0 And endorseNo ='" + escapeSql(preEndorseNo) + "' order by dangerNo";
            preDangerUnitList = new DBPrpPdangerUnit(dbManager).findByConditions(conditions);
            preDangerItemList = new DBPrpPdangerItem(dbManager).findByConditions(conditions);
            preDangerTotList = new DBPrpPdangerTot(dbManager).findByConditions(conditions);
            // Plans and coins are filtered through the unit table instead: only danger numbers
            // whose previous unit row has a positive Amount+chgAmount, so they follow the units
            // kept above.
            conditions = " endorseNo ='" + escapeSql(preEndorseNo) + "' "
                    + "and dangerNo in(select dangerno from prppdangerunit "
                    + "t where (Amount+chgAmount) > 0 And endorseNo ='" + escapeSql(preEndorseNo) + "') order by dangerNo";
            preDangerPlanList = new DBPrpPdangerPlan(dbManager).findByConditions(conditions);
            preDangerCoinsList = new DBPrpPdangerCoins(dbManager).findByConditions(conditions);
        }

        // Each builder receives its own starting list; riskCode is never assigned in this method
        // and goes to every builder unchanged.
        prpPdangerUnitDtoList = new BLPrpPdangerUnitAction().getInfoByEndorseNo(dbManager, endorseNo, policyNo,
                riskCode, isFirstEndorse, preDangerUnitList);
        prpPdangerItemDtoList = new BLPrpPdangerItemAction().getInfoDangerItemByEndorseNo(dbManager, endorseNo, policyNo,
                riskCode, isFirstEndorse, preDangerItemList);
        prpPdangerTotDtoList = new BLPrpPdangerTotAction().getInfoDangerTotByEndorseNo(dbManager, endorseNo, policyNo,
                riskCode, isFirstEndorse, preDangerTotList);
        prpPdangerPlanDtoList = new BLPrpPdangerPlanAction().getInfoDangerPlanByEndorseNo(dbManager, endorseNo, policyNo,
                riskCode, isFirstEndorse, preDangerPlanList);
        prpPdangerCoinsDtoList = new BLPrpPdangerCoinsAction().getInfoDangerCoinsByEndorseNo(dbManager, endorseNo,
                policyNo, riskCode, isFirstEndorse, preDangerCoinsList);
        // Share values are updated on the rebuilt unit list before the delete, the enquiry cleanup
        // and the save.
        new BLPrpPdangerUnitAction().updatePDangerShare(dbManager, prpPdangerUnitDtoList, endorseNo);

        pDangerDto.setPrpPdangerUnitDtoList(prpPdangerUnitDtoList);
        pDangerDto.setPrpPdangerItemDtoList(prpPdangerItemDtoList);
        pDangerDto.setPrpPdangerTotDtoList(prpPdangerTotDtoList);
        pDangerDto.setPrpPdangerPlanDtoList(prpPdangerPlanDtoList);
        pDangerDto.setPrpPdangerCoinsDtoList(prpPdangerCoinsDtoList);
        // The endorsement's danger data is deleted before the enquiry cleanup and the save, so the
        // final save writes after the clearing.
        dbPDangerUnit.delete(endorseNo, dbManager);

        // Enquiry cleanup runs only when at least one unit was rebuilt; with none, only the delete
        // and an empty save happen.
        if (prpPdangerUnitDtoList != null && prpPdangerUnitDtoList.size() > 0) {
            /* 删除询价相关表 */
            String[] dangetNo0 = new String[prpPdangerUnitDtoList.size()];
            int dangerNum = 0;
            for (Iterator prpPdangerUnitIter = prpPdangerUnitDtoList.iterator(); prpPdangerUnitIter.hasNext();) {
                prpPdangerUnitDto = (PrpPdangerUnitDto) prpPdangerUnitIter.next();
                dangetNo0[dangerNum] = Integer.toString(prpPdangerUnitDto.getDangerNo());
                dangerNum++;
            }

            String[] enquiryNo0 = new String[dangetNo0.length];

            // For each danger number, looks up this endorsement's enquiries of type 'E' with that
            // dangerNo.
            for (int k = 0; k < dangetNo0.length; k++) {
                String strEnquiryCondition = " endorseNo='" + escapeSql(endorseNo) + "'" + " and enquirytype = 'E' and dangerNo='"
                        + dangetNo0[k] + "'";
                feoEnquiryList1 = dbFeoEnquiry.findByConditions(strEnquiryCondition);
                // The copy into an ArrayList is used only for the size check; the loop below
                // iterates the original collection.
                feoEnquriyResult1 = new ArrayList(feoEnquiryList1);
                if (feoEnquriyResult1 != null && feoEnquriyResult1.size() > 0) {

                    for (Iterator feoEnquiryIter1 = feoEnquiryList1.iterator(); feoEnquiryIter1.hasNext();) {
                        feoEnquiryDto = (FeoEnquiryDto) feoEnquiryIter1.next();
                        // When several enquiries match, each overwrites the slot, so only the
                        // enquiryNo of the last one returned is kept for that danger unit.
                        enquiryNo0[k] = feoEnquiryDto.getEnquiryNo();
                    }

                }
            }
            String strConditions0 = "";
            // For each collected enquiry number, the child FEO rows are deleted by enquiryno
            // before the FeoEnquiry row itself is removed by primary key.
            for (int j = 0; j < enquiryNo0.length; j++) {
                strConditions0 = " enquiryno = '" + escapeSql(enquiryNo0[j]) + "'";
                new DBFeoCoins(dbManager).deleteByConditions(strConditions0);
                new DBFeoItem(dbManager).deleteByConditions(strConditions0);
                new DBFeoTot(dbManager).deleteByConditions(strConditions0);
                new DBFeoEngage(dbManager).deleteByConditions(strConditions0);
                new DBFeoReinsReceive(dbManager).deleteByConditions(strConditions0);
                new DBFeoReinsVerify(dbManager).deleteByConditions(strConditions0);
                // The enquiry row is deleted last, after the coins, item, tot, engage, receive and
                // verify rows that share its number.
                new DBFeoEnquiry(dbManager).delete(enquiryNo0[j]);
            }
        }

        // Saved last, after both the danger-data delete and the enquiry cleanup.
        dbPDangerUnit.save(pDangerDto, dbManager);
    }

    /**
     * 获取数据，赋值存入DTO，然后保存PrpPdangerUnit、PrpPdangerItem、PrpPdangerTot表
     *
     * @param endorseNo
     * @param policyNo
     * @param dbManager
     * @throws UserException
     * @throws Exception
     */
    @SuppressWarnings("unused")
    public void getPDangerInfoNewZH(String endorseNo, String policyNo, DBManager dbManager) throws UserException, Exception {
        // Same flow as getPDangerInfoNewE, using getInfoByEndorseNoNewZH for items and
        // updatePDangerRetentionValueZH for retention values; previous units are filtered by
        // premium.
        PDangerDto pDangerDto = new PDangerDto();
        PrpPmainDto prpPmainDto = new PrpPmainDto();
        PrpPheadDto prpPheadDto = new PrpPheadDto();
        Collection preDangerUnitList = new ArrayList();
        DBPDangerUnit dbPDangerUnit = new DBPDangerUnit();
        Collection prpPdangerUnitDtoList = new ArrayList();
        Collection prpPdangerItemDtoList = new ArrayList();
        Collection prpPdangerTotDtoList = new ArrayList();
        Collection prpPdangerPlanDtoList = new ArrayList();
        Collection prpPdangerCoinsDtoList = new ArrayList();
        Collection prpPdangerRiskDtoList = new ArrayList();
        Collection prpPitemKindDtoList = new ArrayList();		// 险别表信息
        String preEndorseNo = "";
        String conditions = "";
        String coinsFlag = "";
        String riskCode = "";
        double baseRate = 100;
        boolean isFirstEndorse = false;

        prpPmainDto = new DBPrpPmain(dbManager).findByPrimaryKey(endorseNo);
        prpPheadDto = new DBPrpPhead(dbManager).findByPrimaryKey(endorseNo);
        // Item-kind rows of this endorsement feed only the ZH retention update.
        prpPitemKindDtoList = new DBPrpPitemKind(dbManager).findByConditions(" endorseno='"+escapeSql(endorseNo)+"'");

        coinsFlag = prpPmainDto.getCoinsFlag();
        riskCode = prpPmainDto.getRiskCode();
        isFirstEndorse = isFirstEndorseByPrpPhead(endorseNo, policyNo, dbManager);
        if (isFirstEndorse == true) {
            conditions = " policyNo='" + escapeSql(policyNo) + "' order by dangerNo";
            preDangerUnitList = new DBPrpCdangerUnit(dbManager).findByConditions(conditions);
        } else if (isFirstEndorse != true) {
            preEndorseNo = dbPDangerUnit.getPreviousEndorseNo(endorseNo, policyNo, dbManager);

            // Previous units are kept when premium+chgpremium is positive. Example: premium 900
            // with chgpremium -900 is dropped.
            conditions = " (premium+chgpremium) > 0 And endorseNo ='" + escapeSql(preEndorseNo) + "' order by dangerNo";

            preDangerUnitList = new DBPrpPdangerUnit(dbManager).findByConditions(conditions);
        }
        prpPdangerUnitDtoList = new BLPrpPdangerUnitAction().getInfoByEndorseNo(dbManager, endorseNo, policyNo,
                riskCode, isFirstEndorse, preDangerUnitList);

        PDangerDto tempDangerDto = null;
        // The ZH item builder returns items and a replacement unit list; both replace the locals
        // below.
        tempDangerDto = new BLPrpPdangerItemAction().getInfoByEndorseNoNewZH(dbManager, endorseNo, policyNo,
                riskCode, isFirstEndorse, preEndorseNo, prpPdangerUnitDtoList);
        // From here on the returned unit list is the one that gets updated, saved and copied.
        prpPdangerItemDtoList = tempDangerDto.getPrpPdangerItemDtoList();
        prpPdangerUnitDtoList = tempDangerDto.getPrpPdangerUnitDtoList();
        prpPdangerTotDtoList = new BLPrpPdangerTotAction().getInfoByEndorseNo(dbManager, endorseNo, policyNo, prpPdangerItemDtoList);

        prpPdangerPlanDtoList = new BLPrpPdangerPlanAction().getInfoByEndorseNo(dbManager, endorseNo, prpPdangerTotDtoList);
        // 更新prpPdangerUnit表保费，调用方法
        new BLPrpPdangerUnitAction().updatePDangerTot(dbManager, prpPdangerUnitDtoList, prpPdangerTotDtoList);
        // ZH retention values are set after updatePDangerTot, using the items and item-kind rows.
        new BLPrpPdangerUnitAction().updatePDangerRetentionValueZH(dbManager, prpPmainDto, prpPdangerUnitDtoList, prpPdangerItemDtoList, prpPitemKindDtoList);
        // Coins receive the unit list after both updates; no 1903 step follows in this variant.
        prpPdangerCoinsDtoList = new BLPrpPdangerCoinsAction().getInfoByEndorseNoNew(dbManager, endorseNo, policyNo,
                isFirstEndorse, preEndorseNo, prpPdangerTotDtoList, prpPdangerUnitDtoList);

        // 更新prpPdangerRisk表保费，调用方法
        prpPdangerRiskDtoList = new BLPrpPdangerRiskAction().getInfoByEndorseNo(dbManager, endorseNo, policyNo,
                isFirstEndorse, preEndorseNo);

        pDangerDto.setPrpPdangerUnitDtoList(prpPdangerUnitDtoList);
        pDangerDto.setPrpPdangerItemDtoList(prpPdangerItemDtoList);
        pDangerDto.setPrpPdangerTotDtoList(prpPdangerTotDtoList);
        pDangerDto.setPrpPdangerPlanDtoList(prpPdangerPlanDtoList);
        pDangerDto.setPrpPdangerCoinsDtoList(prpPdangerCoinsDtoList);
        pDangerDto.setPrpPdangerRiskDtoList(prpPdangerRiskDtoList);
        // Delete then save, followed by one enquiry copy per unit.
        dbPDangerUnit.delete(endorseNo, dbManager);
        dbPDangerUnit.save(pDangerDto, dbManager);

        Iterator iterator = prpPdangerUnitDtoList.iterator();
        while (iterator.hasNext()) {
            PrpPdangerUnitDto prpPdangerUnitDto = (PrpPdangerUnitDto) iterator.next();
            BLEnquiryAction enquiryAction = new BLEnquiryAction();
            enquiryAction.CopyFeoEnquiryToEndorse(prpPmainDto, isFirstEndorse, preEndorseNo,
                    prpPdangerUnitDto.getDangerNo(), dbManager);
        }
    }

    /**
     * Like getPDangerInfoNew, with SW item building that also receives the starting units and
     * updatePDangerTotNewSW in place of updatePDangerTot; the >= 0 filter also applies to riskCode
     * '0507'.
     */
    public void getPDangerInfoNewSW(String endorseNo, String policyNo, DBManager dbManager) throws UserException, Exception {
        PDangerDto pDangerDto = new PDangerDto();
        PrpPmainDto prpPmainDto = new PrpPmainDto();
        PrpPheadDto prpPheadDto = new PrpPheadDto();
        Collection preDangerUnitList = new ArrayList();
        DBPDangerUnit dbPDangerUnit = new DBPDangerUnit();
        Collection prpPdangerUnitDtoList = new ArrayList();
        Collection prpPdangerItemDtoList = new ArrayList();
        Collection prpPdangerTotDtoList = new ArrayList();
        Collection prpPdangerPlanDtoList = new ArrayList();
        Collection prpPdangerCoinsDtoList = new ArrayList();
        Collection prpPdangerRiskDtoList = new ArrayList();
        String preEndorseNo = "";
        String conditions = "";
        String coinsFlag = "";
        String riskCode = "";
        String classCode = "";
        double baseRate = 100;
        boolean isFirstEndorse = false;

        prpPmainDto = new DBPrpPmain(dbManager).findByPrimaryKey(endorseNo);
        prpPheadDto = new DBPrpPhead(dbManager).findByPrimaryKey(endorseNo);

        coinsFlag = prpPmainDto.getCoinsFlag();
        riskCode = prpPmainDto.getRiskCode();
        classCode = prpPmainDto.getClassCode();
        isFirstEndorse = isFirstEndorseByPrpPhead(endorseNo, policyNo, dbManager);
        if (isFirstEndorse == true) {
            conditions = " policyNo='" + escapeSql(policyNo) + "' order by dangerNo";
            preDangerUnitList = new DBPrpCdangerUnit(dbManager).findByConditions(conditions);
        } else if (isFirstEndorse != true) {
            preEndorseNo = dbPDangerUnit.getPreviousEndorseNo(endorseNo, policyNo, dbManager);
            // classCode '28' or riskCode '0507' keep previous units whose remaining amount is 0;
            // other cases require a positive amount. Example: Amount 300 with chgAmount -300 is
            // kept only in the first case.
            if (classCode.equals("28") || "0507".equals(riskCode)) {
                conditions = " (Amount+chgAmount) >= 0 And endorseNo ='" + escapeSql(preEndorseNo) + "' order by dangerNo";
            } else {
                conditions = " (Amount+chgAmount) > 0 And endorseNo ='" + escapeSql(preEndorseNo) + "' order by dangerNo";
            }
            // The chosen condition reads the previous endorsement's units in dangerNo order.
            preDangerUnitList = new DBPrpPdangerUnit(dbManager).findByConditions(conditions);
        }
        // Units are built with the standard builder; the SW builders come next.
        prpPdangerUnitDtoList = new BLPrpPdangerUnitAction().getInfoByEndorseNo(dbManager, endorseNo, policyNo,
                riskCode, isFirstEndorse, preDangerUnitList);

        // getInfoByEndorseNoNewSW returns items only and, unlike getInfoByEndorseNoNew, also gets
        // the starting units.
        prpPdangerItemDtoList = new BLPrpPdangerItemAction().getInfoByEndorseNoNewSW(dbManager, endorseNo, policyNo,
                isFirstEndorse, preEndorseNo, preDangerUnitList);
        prpPdangerTotDtoList = new BLPrpPdangerTotAction().getInfoByEndorseNo(dbManager, endorseNo, policyNo, prpPdangerItemDtoList);

        prpPdangerPlanDtoList = new BLPrpPdangerPlanAction().getInfoByEndorseNo(dbManager, endorseNo, prpPdangerTotDtoList);
        // 更新prpPdangerUnit表保费，调用方法

        new BLPrpPdangerUnitAction().updatePDangerTotNewSW(dbManager, prpPdangerUnitDtoList, prpPdangerTotDtoList, policyNo,
                isFirstEndorse, preDangerUnitList);
        // Coins receive the unit list after updatePDangerTotNewSW has run on it.
        prpPdangerCoinsDtoList = new BLPrpPdangerCoinsAction().getInfoByEndorseNoNew(dbManager, endorseNo, policyNo,
                isFirstEndorse, preEndorseNo, prpPdangerTotDtoList, prpPdangerUnitDtoList);
        // 1903在填充完各个Danger表数据之后，需要在最后更新PrpPdangerCoins中的chgCoinsAmount
        if (riskCode.equals("1903") && !prpPmainDto.getCoinsFlag().equals("0")) {
            // Same 1903 step as in getPDangerInfoNew, after the coins builder.
            updatePDanger1903(prpPdangerUnitDtoList, prpPdangerCoinsDtoList);
        }
        // 更新prpPdangerRisk表保费，调用方法
        prpPdangerRiskDtoList = new BLPrpPdangerRiskAction().getInfoByEndorseNo(dbManager, endorseNo, policyNo,
                isFirstEndorse, preEndorseNo);

        pDangerDto.setPrpPdangerUnitDtoList(prpPdangerUnitDtoList);
        pDangerDto.setPrpPdangerItemDtoList(prpPdangerItemDtoList);
        pDangerDto.setPrpPdangerTotDtoList(prpPdangerTotDtoList);
        pDangerDto.setPrpPdangerPlanDtoList(prpPdangerPlanDtoList);
        pDangerDto.setPrpPdangerCoinsDtoList(prpPdangerCoinsDtoList);
        pDangerDto.setPrpPdangerRiskDtoList(prpPdangerRiskDtoList);
        // Delete then save, then one enquiry copy per unit.
        dbPDangerUnit.delete(endorseNo, dbManager);
        dbPDangerUnit.save(pDangerDto, dbManager);

        Iterator iterator = prpPdangerUnitDtoList.iterator();
        while (iterator.hasNext()) {
            PrpPdangerUnitDto prpPdangerUnitDto = (PrpPdangerUnitDto) iterator.next();
            BLEnquiryAction enquiryAction = new BLEnquiryAction();
            enquiryAction.CopyFeoEnquiryToEndorse(prpPmainDto, isFirstEndorse, preEndorseNo,
                    prpPdangerUnitDto.getDangerNo(), dbManager);
        }
    }

    /**
     * 获取数据，赋值存入DTO，然后保存PrpPdangerUnit、PrpPdangerItem、PrpPdangerTot表
     *
     * @param endorseNo
     * @param policyNo
     * @param dbManager
     * @throws UserException
     * @throws Exception
     */
    @SuppressWarnings("unused")
    public void getPDangerInfoNewZHSW(String endorseNo, String policyNo, DBManager dbManager) throws UserException, Exception {
        // ZH SW variant: for classCode ZH, starting units whose dumriskcode equals their riskCode
        // get a substitute dumriskcode from FhKind before any builder runs, and after the risk
        // list is built every unit's dumriskcode is set back to its riskCode. Units, items and
        // unit totals use the ZHSW and SW builders.
        PDangerDto pDangerDto = new PDangerDto();
        PrpPmainDto prpPmainDto = new PrpPmainDto();
        PrpPheadDto prpPheadDto = new PrpPheadDto();
        Collection preDangerUnitList = new ArrayList();
        DBPDangerUnit dbPDangerUnit = new DBPDangerUnit();
        Collection prpPdangerUnitDtoList = new ArrayList();
        Collection prpPdangerItemDtoList = new ArrayList();
        Collection prpPdangerTotDtoList = new ArrayList();
        Collection prpPdangerPlanDtoList = new ArrayList();
        Collection prpPdangerCoinsDtoList = new ArrayList();
        Collection prpPdangerRiskDtoList = new ArrayList();
        Collection prpPitemKindDtoList = new ArrayList();		// 险别表信息
        String preEndorseNo = "";
        String conditions = "";
        String coinsFlag = "";
        String riskCode = "";
        double baseRate = 100;
        boolean isFirstEndorse = false;

        prpPmainDto = new DBPrpPmain(dbManager).findByPrimaryKey(endorseNo);
        prpPheadDto = new DBPrpPhead(dbManager).findByPrimaryKey(endorseNo);
        // Item-kind rows feed updatePDangerRetentionValueZH later.
        prpPitemKindDtoList = new DBPrpPitemKind(dbManager).findByConditions(" endorseno='"+escapeSql(endorseNo)+"'");

        coinsFlag = prpPmainDto.getCoinsFlag();
        riskCode = prpPmainDto.getRiskCode();
        isFirstEndorse = isFirstEndorseByPrpPhead(endorseNo, policyNo, dbManager);

        // isZHReinsFlag starts at "1" and becomes "0" once any starting unit has dumriskcode equal
        // to its riskCode; it decides whether the reset after the builders runs.
        String isZHReinsFlag="1";
        ArrayList dangerItemListForDumRiskCode = new ArrayList();
        ArrayList<FhKindDto> fhKindDtoList = new ArrayList<FhKindDto>();
		DBFhKind dbFhKind = new DBFhKind(dbManager);
        DBPrpCdangerItem dbCdangerItem = new DBPrpCdangerItem(dbManager);
        DBPrpPdangerItem dbPdangerItem = new DBPrpPdangerItem(dbManager);
        if (isFirstEndorse == true) {
            conditions = " policyNo='" + escapeSql(policyNo) + "' order by dangerNo";
            preDangerUnitList = new DBPrpCdangerUnit(dbManager).findByConditions(conditions);
			// ZH险种：dumriskcode与riskCode相同时，按险别从FhKind取dumriskcode，并标记需执行ZH单独处理
            if("ZH".equals(prpPmainDto.getClassCode())){
				// The substitute changes the starting list's objects, so the builders below see
				// the new dumriskcode. A unit with no item rows, or whose kind has no FhKind row,
				// keeps its own code, yet the flag is still set to "0".
				for(Iterator iterator = preDangerUnitList.iterator(); iterator.hasNext();){
					PrpCdangerUnitDto obj = (PrpCdangerUnitDto) iterator.next();
					// getDumriskcode() must be non-null here for the equals call.
					if(obj.getDumriskcode().equals(obj.getRiskCode())){
						isZHReinsFlag = "0";
						// Items are read by the unit's policyNo and dangerNo; only the first
						// returned row's kindCode is used.
						dangerItemListForDumRiskCode = (ArrayList)dbCdangerItem.findByConditions(" policyno = '"+escapeSql(obj.getPolicyNo())+"' and dangerno = "+obj.getDangerNo()+"");
						if(dangerItemListForDumRiskCode!=null&&dangerItemListForDumRiskCode.size()>0){
							PrpCdangerItemDto prpCdangerItemDtoTemp = (PrpCdangerItemDto)dangerItemListForDumRiskCode.get(0);
							// FhKind is matched on the unit's riskCode and that kindCode; the
							// first matching row supplies the substitute.
							fhKindDtoList = (ArrayList)dbFhKind.findByConditions(" 1 =1 and comriskcode = '"+escapeSql(obj.getRiskCode())+"' and comkindcode = '"+escapeSql(prpCdangerItemDtoTemp.getKindCode())+"'");
							if(fhKindDtoList!=null&&fhKindDtoList.size()>0){
								FhKindDto fhKindDto = fhKindDtoList.get(0);
								obj.setDumriskcode(fhKindDto.getDumRiskCode());
							}
						}
					}
				}
			}
        } else if (isFirstEndorse != true) {
            preEndorseNo = dbPDangerUnit.getPreviousEndorseNo(endorseNo, policyNo, dbManager);

            conditions = " (premium+chgpremium) > 0 And endorseNo ='" + escapeSql(preEndorseNo) + "' order by dangerNo";

            preDangerUnitList = new DBPrpPdangerUnit(dbManager).findByConditions(conditions);

			// ZH险种：dumriskcode与riskCode相同时，按险别从FhKind取dumriskcode，并标记需执行ZH单独处理
            if("ZH".equals(prpPmainDto.getClassCode())){
				// Later endorsement: the same substitution runs over the premium-filtered previous
				// units.
				for(Iterator iterator = preDangerUnitList.iterator(); iterator.hasNext();){
					PrpPdangerUnitDto obj = (PrpPdangerUnitDto) iterator.next();
					if(obj.getDumriskcode().equals(obj.getRiskCode())){
						isZHReinsFlag = "0";
						// Items here come from PrpPdangerItem by the endorseNo carried on each
						// previous unit, which is the previous endorsement.
						dangerItemListForDumRiskCode = (ArrayList)dbPdangerItem.findByConditions(" endorseNo = '"+escapeSql(obj.getEndorseNo())+"' and dangerno = "+obj.getDangerNo()+"");
						if(dangerItemListForDumRiskCode!=null&&dangerItemListForDumRiskCode.size()>0){
							PrpPdangerItemDto prpPdangerItemDtoTemp = (PrpPdangerItemDto)dangerItemListForDumRiskCode.get(0);						
							fhKindDtoList = (ArrayList)dbFhKind.findByConditions(" 1 =1 and comriskcode = '"+escapeSql(obj.getRiskCode())+"' and comkindcode = '"+escapeSql(prpPdangerItemDtoTemp.getKindCode())+"'");
							if(fhKindDtoList!=null&&fhKindDtoList.size()>0){
								FhKindDto fhKindDto = fhKindDtoList.get(0);
								obj.setDumriskcode(fhKindDto.getDumRiskCode());
							}
						}
					}
				}
			}
        }
        // The ZHSW unit builder receives the starting units with any substituted dumriskcode.
        prpPdangerUnitDtoList = new BLPrpPdangerUnitAction().getInfoByEndorseNoZHSW(dbManager, endorseNo, policyNo,
                riskCode, isFirstEndorse, preDangerUnitList);

        PDangerDto tempDangerDto = null;
        // The ZHSW item builder returns items and a replacement unit list, and also gets the
        // starting units.
        tempDangerDto = new BLPrpPdangerItemAction().getInfoByEndorseNoNewZHSW(dbManager, endorseNo, policyNo,
                riskCode, isFirstEndorse, preEndorseNo, prpPdangerUnitDtoList,preDangerUnitList);
        prpPdangerItemDtoList = tempDangerDto.getPrpPdangerItemDtoList();
        prpPdangerUnitDtoList = tempDangerDto.getPrpPdangerUnitDtoList();
        prpPdangerTotDtoList = new BLPrpPdangerTotAction().getInfoByEndorseNo(dbManager, endorseNo, policyNo, prpPdangerItemDtoList);

        prpPdangerPlanDtoList = new BLPrpPdangerPlanAction().getInfoByEndorseNo(dbManager, endorseNo, prpPdangerTotDtoList);
        // 更新prpPdangerUnit表保费，调用方法
        new BLPrpPdangerUnitAction().updatePDangerTotNewSW(dbManager, prpPdangerUnitDtoList, prpPdangerTotDtoList, policyNo,
                isFirstEndorse, preDangerUnitList);
        // ZH retention values are set after updatePDangerTotNewSW has run on the unit list.
        new BLPrpPdangerUnitAction().updatePDangerRetentionValueZH(dbManager, prpPmainDto, prpPdangerUnitDtoList, prpPdangerItemDtoList, prpPitemKindDtoList );
        prpPdangerCoinsDtoList = new BLPrpPdangerCoinsAction().getInfoByEndorseNoNew(dbManager, endorseNo, policyNo,
                isFirstEndorse, preEndorseNo, prpPdangerTotDtoList, prpPdangerUnitDtoList);

        // 更新prpPdangerRisk表保费，调用方法
        prpPdangerRiskDtoList = new BLPrpPdangerRiskAction().getInfoByEndorseNo(dbManager, endorseNo, policyNo,
                isFirstEndorse, preEndorseNo);
		// 执行过ZH单独处理时，将dumriskcode恢复为riskCode
		if("0".equals(isZHReinsFlag)){ 
			// Runs on the final unit list, after coins and risk are built and before the save, so
			// the substitute codes are used only while building; every unit is reset to its
			// riskCode, including units whose code never changed.
			for(Iterator iterator = prpPdangerUnitDtoList.iterator(); iterator.hasNext();){
				PrpPdangerUnitDto obj = (PrpPdangerUnitDto)iterator.next();
				obj.setDumriskcode(obj.getRiskCode());
			}
		}
        // The DTO takes the unit list after the reset, so the saved units carry their riskCode as
        // dumriskcode when the flag was set.
        pDangerDto.setPrpPdangerUnitDtoList(prpPdangerUnitDtoList);
        pDangerDto.setPrpPdangerItemDtoList(prpPdangerItemDtoList);
        pDangerDto.setPrpPdangerTotDtoList(prpPdangerTotDtoList);
        pDangerDto.setPrpPdangerPlanDtoList(prpPdangerPlanDtoList);
        pDangerDto.setPrpPdangerCoinsDtoList(prpPdangerCoinsDtoList);
        pDangerDto.setPrpPdangerRiskDtoList(prpPdangerRiskDtoList);
        dbPDangerUnit.delete(endorseNo, dbManager);
        dbPDangerUnit.save(pDangerDto, dbManager);

        // One enquiry copy per saved unit.
        Iterator iterator = prpPdangerUnitDtoList.iterator();
        while (iterator.hasNext()) {
            PrpPdangerUnitDto prpPdangerUnitDto = (PrpPdangerUnitDto) iterator.next();
            BLEnquiryAction enquiryAction = new BLEnquiryAction();
            enquiryAction.CopyFeoEnquiryToEndorse(prpPmainDto, isFirstEndorse, preEndorseNo,
                    prpPdangerUnitDto.getDangerNo(), dbManager);
        }
    }

    /**
     * 获取数据，赋值存入DTO，然后保存PrpPdangerUnit、PrpPdangerItem、PrpPdangerTot表(zh风险级别)
     * 
     * @param endorseNo
     * @param policyNo
     * @param dbManager
     * @throws UserException
     * @throws Exception
     */
    public void getPDangerInfoNewZHRiskNew(String endorseNo, String policyNo, DBManager dbManager) throws UserException, Exception {
        // Same ZH substitution and reset as getPDangerInfoNewZHSW, but units come from
        // getInfoByEndorseNoZHRisk, items from getInfoByEndorseNoNewZHRiskZH without the starting
        // units, and unit totals from updatePDangerTot.
        PDangerDto pDangerDto = new PDangerDto();
        PrpPmainDto prpPmainDto = new PrpPmainDto();
        PrpPheadDto prpPheadDto = new PrpPheadDto();
        Collection preDangerUnitList = new ArrayList();
        DBPDangerUnit dbPDangerUnit = new DBPDangerUnit();
        Collection prpPdangerUnitDtoList = new ArrayList();
        Collection prpPdangerItemDtoList = new ArrayList();
        Collection prpPdangerTotDtoList = new ArrayList();
        Collection prpPdangerPlanDtoList = new ArrayList();
        Collection prpPdangerCoinsDtoList = new ArrayList();
        Collection prpPdangerRiskDtoList = new ArrayList();
        Collection prpPitemKindDtoList = new ArrayList();		// 险别表信息
        String preEndorseNo = "";
        String conditions = "";
        String coinsFlag = "";
        String riskCode = "";
        double baseRate = 100;
        boolean isFirstEndorse = false;

        prpPmainDto = new DBPrpPmain(dbManager).findByPrimaryKey(endorseNo);
        prpPheadDto = new DBPrpPhead(dbManager).findByPrimaryKey(endorseNo);
        prpPitemKindDtoList = new DBPrpPitemKind(dbManager).findByConditions(" endorseno='"+escapeSql(endorseNo)+"'");
        coinsFlag = prpPmainDto.getCoinsFlag();
        riskCode = prpPmainDto.getRiskCode();
        isFirstEndorse = isFirstEndorseByPrpPhead(endorseNo, policyNo, dbManager);

        // The flag logic is the same as in getPDangerInfoNewZHSW: "0" means at least one starting
        // unit had dumriskcode equal to riskCode.
        String isZHReinsFlag="1";
        ArrayList dangerItemListForDumRiskCode = new ArrayList();
        ArrayList<FhKindDto> fhKindDtoList = new ArrayList<FhKindDto>();
		DBFhKind dbFhKind = new DBFhKind(dbManager);
        DBPrpCdangerItem dbCdangerItem = new DBPrpCdangerItem(dbManager);
        DBPrpPdangerItem dbPdangerItem = new DBPrpPdangerItem(dbManager);
        if (isFirstEndorse == true) {
            conditions = " policyNo='" + escapeSql(policyNo) + "' order by dangerNo";
            preDangerUnitList = new DBPrpCdangerUnit(dbManager).findByConditions(conditions);
			// ZH险种：dumriskcode与riskCode相同时，按险别从FhKind取dumriskcode，并标记需执行ZH单独处理
            if("ZH".equals(prpPmainDto.getClassCode())){
				// First endorsement: policy-level units get the FhKind substitute using the first
				// PrpCdangerItem kindCode of each unit.
				for(Iterator iterator = preDangerUnitList.iterator(); iterator.hasNext();){
					PrpCdangerUnitDto obj = (PrpCdangerUnitDto) iterator.next();
					if(obj.getDumriskcode().equals(obj.getRiskCode())){
						isZHReinsFlag = "0";
						dangerItemListForDumRiskCode = (ArrayList)dbCdangerItem.findByConditions(" policyno = '"+escapeSql(obj.getPolicyNo())+"' and dangerno = "+obj.getDangerNo()+"");
						if(dangerItemListForDumRiskCode!=null&&dangerItemListForDumRiskCode.size()>0){
							PrpCdangerItemDto prpCdangerItemDtoTemp = (PrpCdangerItemDto)dangerItemListForDumRiskCode.get(0);
							fhKindDtoList = (ArrayList)dbFhKind.findByConditions(" 1 =1 and comriskcode = '"+escapeSql(obj.getRiskCode())+"' and comkindcode = '"+escapeSql(prpCdangerItemDtoTemp.getKindCode())+"'");
							if(fhKindDtoList!=null&&fhKindDtoList.size()>0){
								FhKindDto fhKindDto = fhKindDtoList.get(0);
								obj.setDumriskcode(fhKindDto.getDumRiskCode());
							}
						}
					}
				}
			}
        } else if (isFirstEndorse != true) {
            preEndorseNo = dbPDangerUnit.getPreviousEndorseNo(endorseNo, policyNo, dbManager);

            conditions = " (premium+chgpremium) > 0 And endorseNo ='" + escapeSql(preEndorseNo) + "' order by dangerNo";

            preDangerUnitList = new DBPrpPdangerUnit(dbManager).findByConditions(conditions);

			// ZH险种：dumriskcode与riskCode相同时，按险别从FhKind取dumriskcode，并标记需执行ZH单独处理
            if("ZH".equals(prpPmainDto.getClassCode())){
				// Later endorsement: previous units get the substitute using the first
				// PrpPdangerItem kindCode of the previous endorsement.
				for(Iterator iterator = preDangerUnitList.iterator(); iterator.hasNext();){
					PrpPdangerUnitDto obj = (PrpPdangerUnitDto) iterator.next();
					if(obj.getDumriskcode().equals(obj.getRiskCode())){
						isZHReinsFlag = "0";
						dangerItemListForDumRiskCode = (ArrayList)dbPdangerItem.findByConditions(" endorseNo = '"+escapeSql(obj.getEndorseNo())+"' and dangerno = "+obj.getDangerNo()+"");
						if(dangerItemListForDumRiskCode!=null&&dangerItemListForDumRiskCode.size()>0){
							PrpPdangerItemDto prpPdangerItemDtoTemp = (PrpPdangerItemDto)dangerItemListForDumRiskCode.get(0);						
							fhKindDtoList = (ArrayList)dbFhKind.findByConditions(" 1 =1 and comriskcode = '"+escapeSql(obj.getRiskCode())+"' and comkindcode = '"+escapeSql(prpPdangerItemDtoTemp.getKindCode())+"'");
							if(fhKindDtoList!=null&&fhKindDtoList.size()>0){
								FhKindDto fhKindDto = fhKindDtoList.get(0);
								obj.setDumriskcode(fhKindDto.getDumRiskCode());
							}
						}
					}
				}
			}
        }
        // The ZHRisk unit builder receives the starting units with any substitute codes.
        prpPdangerUnitDtoList = new BLPrpPdangerUnitAction().getInfoByEndorseNoZHRisk(dbManager, endorseNo, policyNo,
                riskCode, isFirstEndorse, preDangerUnitList);

        PDangerDto tempDangerDto = null;
        // Items and a replacement unit list come back together; the starting units are not passed
        // to this builder.
        tempDangerDto = new BLPrpPdangerItemAction().getInfoByEndorseNoNewZHRiskZH(dbManager, endorseNo, policyNo,
                riskCode, isFirstEndorse, preEndorseNo, prpPdangerUnitDtoList);
        prpPdangerItemDtoList = tempDangerDto.getPrpPdangerItemDtoList();
        prpPdangerUnitDtoList = tempDangerDto.getPrpPdangerUnitDtoList();
        prpPdangerTotDtoList = new BLPrpPdangerTotAction().getInfoByEndorseNo(dbManager, endorseNo, policyNo, prpPdangerItemDtoList);

        prpPdangerPlanDtoList = new BLPrpPdangerPlanAction().getInfoByEndorseNo(dbManager, endorseNo, prpPdangerTotDtoList);
        // 更新prpPdangerUnit表保费，调用方法
        new BLPrpPdangerUnitAction().updatePDangerTot(dbManager, prpPdangerUnitDtoList, prpPdangerTotDtoList);
        // ZH retention values follow updatePDangerTot, using the items and item-kind rows.
        new BLPrpPdangerUnitAction().updatePDangerRetentionValueZH(dbManager, prpPmainDto, prpPdangerUnitDtoList, prpPdangerItemDtoList,prpPitemKindDtoList);
        prpPdangerCoinsDtoList = new BLPrpPdangerCoinsAction().getInfoByEndorseNoNew(dbManager, endorseNo, policyNo,
                isFirstEndorse, preEndorseNo, prpPdangerTotDtoList, prpPdangerUnitDtoList);

        // 更新prpPdangerRisk表保费，调用方法
        prpPdangerRiskDtoList = new BLPrpPdangerRiskAction().getInfoByEndorseNo(dbManager, endorseNo, policyNo,
                isFirstEndorse, preEndorseNo);
		// 执行过ZH单独处理时，将dumriskcode恢复为riskCode
		if("0".equals(isZHReinsFlag)){ 
			// Reset after all builders, before the save, for every unit in the final list.
			for(Iterator iterator = prpPdangerUnitDtoList.iterator(); iterator.hasNext();){
				PrpPdangerUnitDto obj = (PrpPdangerUnitDto)iterator.next();
				obj.setDumriskcode(obj.getRiskCode());
			}
		}
        pDangerDto.setPrpPdangerUnitDtoList(prpPdangerUnitDtoList);
        pDangerDto.setPrpPdangerItemDtoList(prpPdangerItemDtoList);
        pDangerDto.setPrpPdangerTotDtoList(prpPdangerTotDtoList);
        pDangerDto.setPrpPdangerPlanDtoList(prpPdangerPlanDtoList);
        pDangerDto.setPrpPdangerCoinsDtoList(prpPdangerCoinsDtoList);
        pDangerDto.setPrpPdangerRiskDtoList(prpPdangerRiskDtoList);
        // Delete then save, then one enquiry copy per unit.
        dbPDangerUnit.delete(endorseNo, dbManager);
        dbPDangerUnit.save(pDangerDto, dbManager);
        Iterator iterator = prpPdangerUnitDtoList.iterator();
        while (iterator.hasNext()) {
            PrpPdangerUnitDto prpPdangerUnitDto = (PrpPdangerUnitDto) iterator.next();
            BLEnquiryAction enquiryAction = new BLEnquiryAction();
            enquiryAction.CopyFeoEnquiryToEndorse(prpPmainDto, isFirstEndorse, preEndorseNo,
                    prpPdangerUnitDto.getDangerNo(), dbManager);
        }
    }

    /**
     * 根据批单号按合约的线数和接受线数设置各危险单位的acceptanceFlag("00"、"10"、"11")
     * 
     * @param endorseNo
     * @param dbManager
     * @throws Exception
     */
    public void setPDangerAcceptanceFlag(String endorseNo, DBManager dbManager) throws Exception {
        // Grades each saved danger unit of the endorsement against the first matching treaty
        // section, comparing its amount with retention × (1 + lines) and retention × (1 + lines +
        // acceptanceLines). Nothing changes when no treaty risk row matches, the section is
        // missing, or its acceptanceLines is not positive.
        ArrayList thRiskList = new ArrayList();
        Double acceptanceLines = 0d;
        PrpPmainDto prpPmainDto = new PrpPmainDto();
        prpPmainDto = new DBPrpPmain(dbManager).findByPrimaryKey(endorseNo);
        // The start date's toString text goes into to_date with 'yyyy-mm-dd', so it must come out
        // in that pattern.
        String startDate = prpPmainDto.getStartDate().toString();

        String conditions = " endorseNo = '" + escapeSql(endorseNo) + "'";
        BLPrpPdangerUnitAction blPrpPdangerUnitAction = new BLPrpPdangerUnitAction();
        Collection dangerList = blPrpPdangerUnitAction.findByConditions(dbManager, conditions);
        ArrayList arrayList = (ArrayList) dangerList;
        PrpPdangerUnitDto prpPdangerUnitDto = null;
        String businessType = "";
        // businessType is taken from the first unit only and used for the whole treaty lookup;
        // with no units the loop below has nothing to grade.
        if (arrayList != null && arrayList.size() > 0) {
            prpPdangerUnitDto = (PrpPdangerUnitDto) arrayList.get(0);
            businessType = prpPdangerUnitDto.getBusinessType();
        }
        DBFhRisk dbFhRisk = new DBFhRisk(dbManager);
        // Treaty rows must have acceptanceFlag '1', stateFlag '4' and a period containing the
        // start date; risk rows must match the endorsement's riskCode, have acceptanceFlag '1' and
        // match businessType or '99'.
        String treatyconditions = " treatyno in(select treatyno from fhTreaty where  acceptanceFlag='1' AND stateFlag = '4'  and  to_date('"
                + startDate
                + "','yyyy-mm-dd') >=startdate "
                + "and to_date('"
                + startDate
                + "','yyyy-mm-dd')<= enddate ) and  riskcode = '"
                + escapeSql(prpPmainDto.getRiskCode())
                + "'"
                + " and acceptanceFlag='1' "
                + " and (businessType = '" + escapeSql(businessType) + "' or businessType = '99' ) ";

        // Every unit below is graded against this one lookup, whatever its own businessType is.
        thRiskList = (ArrayList) dbFhRisk.findByConditions(treatyconditions);

        if (null != thRiskList && thRiskList.size() > 0) {
            // Only the first matching risk row is used; its treatyNo and sectionNo key the section
            // read.
            FhRiskDto fhRiskDto = (FhRiskDto) thRiskList.get(0);
            FhSectionDto fhSectionDto = new DBFhSection(dbManager).findByPrimaryKey(fhRiskDto.getTreatyNo(),
                    fhRiskDto.getSectionNo());
            // A section with acceptanceLines of 0 or less leaves every unit's flag as it is.
            if (null != fhSectionDto && fhSectionDto.getAcceptanceLines() > 0) {
                acceptanceLines = fhSectionDto.getAcceptanceLines();
                String calculateBaseFlag = "";
                Double amountTemp = 0d;
                // Grades units in the order the DAO returned them, each independently.
                for (int i = 0; i < arrayList.size(); i++) {
                    prpPdangerUnitDto = (PrpPdangerUnitDto) arrayList.get(i);
                    calculateBaseFlag = prpPdangerUnitDto.getRationtype();
                    // Java binds && tighter than ||: the limit amount is used when rationtype is
                    // "L", or when classCode is '15' and riskCode is not '1516'; otherwise the
                    // amount is used. Both add their change amount and are rounded with Str.round
                    // to 2 places.
                    if ("L".equals(calculateBaseFlag) || "15".equals(prpPmainDto.getClassCode())
                            && !"1516".equals(prpPmainDto.getRiskCode())) {
                        amountTemp = Str.round(prpPdangerUnitDto.getLimitAmount() + prpPdangerUnitDto.getChgLimitAmount(), 2);
                    } else {
                        amountTemp = Str.round(prpPdangerUnitDto.getAmount() + prpPdangerUnitDto.getChgAmount(), 2);
                    }
                    Double count1 = prpPdangerUnitDto.getRetentionValue() + prpPdangerUnitDto.getRetentionValue()
                            * fhSectionDto.getLines();
                    Double count2 = prpPdangerUnitDto.getRetentionValue() + prpPdangerUnitDto.getRetentionValue()
                            * (fhSectionDto.getLines() + acceptanceLines);
                    // With the example bounds, 450 gives "00", 600 gives "10" and 900 gives "11";
                    // a value equal to a bound falls in the lower band, so 500 gives "00" and 700
                    // gives "10".
                    if (amountTemp <= count1) {
                        prpPdangerUnitDto.setAcceptanceFlag("00");
                    }
                    if (amountTemp > count1 && amountTemp <= count2) {
                        prpPdangerUnitDto.setAcceptanceFlag("10");
                    }
                    if (amountTemp > count2) {
                        prpPdangerUnitDto.setAcceptanceFlag("11");
                    }
                    // Each unit is written back on its own, whichever flag it got.
                    blPrpPdangerUnitAction.update(dbManager, prpPdangerUnitDto);
                }
            }
        }
    }

    /**
     * 将字符串中的单引号转义，用于拼接SQL字符串常量
     *
     * @param value
     * @return
     */
    private static String escapeSql(String value) {
        // Doubles every single quote so the value stays one SQL string literal, e.g. A'B becomes
        // A''B; null is returned as null.
        return value == null ? null : value.replace("'", "''");
    }
}
