/*
 * Rebuilds and post-processes the danger-unit rows of a proposal in the PrpTdanger* and related
 * tables. Each getTDangerInfo variant reads the unit, its items, totals (limits), plans and
 * coinsurance through the domain action classes, feeding earlier results into later lookups. It
 * bundles them in a TDangerDto, removes that proposal's rows for the unit's danger number through
 * delete, then inserts the new set through save. The remaining public methods work on units
 * already stored: setTDangerShare spreads percentage shares, setTDangerAcceptanceFlag grades units
 * against treaty lines, and updateDumRiskCodeByZH rewrites dumriskcode. The class has no fields;
 * every method works through the caller's DBManager and builds SQL condition text with string
 * values passed through quoteLiteral.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.prpall.dto.domain.PrpTitemKindDto;
import com.sylarix.prpall.dto.domain.PrpTlimitDto;
import com.sylarix.prpall.dto.domain.PrpTmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpTitemKind;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpTlimit;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpTmain;
import com.sylarix.reins.out.bl.action.domain.BLPrpTdangerCoinsAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpTdangerItemAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpTdangerPlanAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpTdangerRiskAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpTdangerTotAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpTdangerUnitAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpTreinsShareAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpTreinstrialAction;
import com.sylarix.reins.out.dto.custom.TDangerDto;
import com.sylarix.reins.out.dto.domain.FhKindDto;
import com.sylarix.reins.out.dto.domain.FhPriorityDto;
import com.sylarix.reins.out.dto.domain.FhRiskDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.dto.domain.PrpTdangerUnitDto;
import com.sylarix.reins.out.mergeDanger.ui.control.viewHelper.MergeDangerHelper;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhKind;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhRisk;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhSection;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpTdangerCoins;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpTdangerItem;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpTdangerPlan;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpTdangerRisk;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpTdangerTot;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpTdangerUnit;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.undwrt.bl.action.custom.BLReinsAction;
import com.sylarix.utiall.blsvr.BLPrpDcompany;
import com.sylarix.utility.string.Str;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * TDanger组合
 */
public class BLTDangerGetAction {

    public BLTDangerGetAction() {
    }

    /**
     * *****************************************************************
     * 利用proposalNo获取
     * PrpTdangerUnitDto
     * PrpTdangerItemDto 列表
     * PrpTdangerTotDto 列表
     * PrpTdangerPlanDto 列表                         
     * PrpTdangerCoinsDto 列表
     * 的DTO
     * 之后删除旧数据并保存
     * *****************************************************************
     */
    public void getTDangerInfo(String proposalNo, DBManager dbManager)
        throws UserException, Exception {

        // Bundle handed to save at the end; this method sets no danger-risk list on it, so the
        // PrpTdangerRisk branch of save sees only what TDangerDto itself holds.
        TDangerDto tDangerDto = new TDangerDto();

        PrpTdangerUnitDto PrpTdangerUnitDto = null;
        Collection PrpTdangerItemDtoList = new ArrayList();
        Collection PrpTdangerTotDtoList = new ArrayList();
        Collection PrpTdangerPlanDtoList = new ArrayList();
        Collection PrpTdangerCoinsDtoList = new ArrayList();

        // 获取危险单位
        BLPrpTdangerUnitAction blPrpTdangerUnitAction = new
            BLPrpTdangerUnitAction();
        // The unit must come back non-null, because its risk code is read for the coinsurance and
        // total lookups and its danger number selects the rows delete removes.
        PrpTdangerUnitDto = blPrpTdangerUnitAction.getInfoByProposalNo(
            dbManager, proposalNo);

        //获取标的
        BLPrpTdangerItemAction blPrpTdangerItemAction = new
            BLPrpTdangerItemAction();
        PrpTdangerItemDtoList = blPrpTdangerItemAction.getInfoByProposalNo(
            dbManager, proposalNo);

        //获取计算方式
        BLPrpTdangerPlanAction blPrpTdangerPlanAction = new
            BLPrpTdangerPlanAction();
        PrpTdangerPlanDtoList =
            blPrpTdangerPlanAction.getInfoByProposalNo(dbManager, proposalNo);
        
        //获取共保
        BLPrpTdangerCoinsAction blPrpTdangerCoinsAction = new
            BLPrpTdangerCoinsAction();
        // In this variant coinsurance is read before the totals, because the total lookup below
        // receives the coinsurance list as an argument.
        PrpTdangerCoinsDtoList =
            blPrpTdangerCoinsAction.getInfoByProposalNo(dbManager,PrpTdangerUnitDto.getRiskCode(), proposalNo);        

        // 获取 限额相关数据        
        BLPrpTdangerTotAction blPrpTdangerTotAction = new
            BLPrpTdangerTotAction();
        PrpTdangerTotDtoList = blPrpTdangerTotAction.getInfoByProposalNo(
            dbManager, proposalNo,PrpTdangerUnitDto.getRiskCode(),PrpTdangerCoinsDtoList);
        
        // 更新 分保的保额相关数据
        BLPrpTdangerUnitAction blPrpTdangerUnitActionUpdate = new
            BLPrpTdangerUnitAction();
        // updateAmount gets both the coinsurance and total lists, and its result replaces the
        // unit, so the danger number used by delete and the row inserted by save come from the
        // updated unit.
        PrpTdangerUnitDto = blPrpTdangerUnitActionUpdate.updateAmount(PrpTdangerUnitDto,PrpTdangerCoinsDtoList,PrpTdangerTotDtoList);

        

        // The bundle is filled only after every lookup has returned, so an exception from any
        // lookup above propagates before delete is reached.
        tDangerDto.setPrpTdangerUnitDto(PrpTdangerUnitDto);
        tDangerDto.setPrpTdangerItemDtoList(PrpTdangerItemDtoList);
        tDangerDto.setPrpTdangerTotDtoList(PrpTdangerTotDtoList);
        tDangerDto.setPrpTdangerPlanDtoList(PrpTdangerPlanDtoList);
        tDangerDto.setPrpTdangerCoinsDtoList(PrpTdangerCoinsDtoList);

        // 在保存之前,调用delete(),删除老数据
        this.delete(proposalNo, PrpTdangerUnitDto.getDangerNo(), dbManager);

        // 调用save(),保存
        this.save(tDangerDto, dbManager);

    }


    /**
     * *****************************************************************
     * 利用proposalNo获取
     * PrpTdangerUnitDto
     * PrpTdangerItemDto 列表
     * PrpTdangerTotDto 列表
     * PrpTdangerPlanDto 列表                              
     * PrpTdangerCoinsDto 列表
     * 的DTO
     * 之后删除旧数据并保存,返回生成的危险单位数
     * *****************************************************************
     */
    public int getTDangerInfo(String proposalNo, boolean exitemFlag,
                               boolean isThirdDuty,
                               int dangerNo, DBManager dbManager, String dumRiskCode)
        throws UserException, Exception
    {
        TDangerDto tDangerDto = new TDangerDto();

        PrpTdangerUnitDto PrpTdangerUnitDto = null;
        Collection PrpTdangerItemDtoList = new ArrayList();
        Collection PrpTdangerTotDtoList = new ArrayList();
        Collection PrpTdangerPlanDtoList = new ArrayList();      
        // This list stays empty until the coinsurance lookup near the end, so the total lookup and
        // updateAmount below receive an empty collection here, unlike the single-argument variant
        // where coinsurance is read first.
        Collection PrpTdangerCoinsDtoList = new ArrayList();  


        // 获取危险单位
        BLPrpTdangerUnitAction blPrpTdangerUnitAction = new
            BLPrpTdangerUnitAction();
        // The unit is picked by dangerNo and shaped by exitemFlag, isThirdDuty and dumRiskCode;
        // the same values are passed to the item lookup so units and items are selected alike.
        PrpTdangerUnitDto = blPrpTdangerUnitAction.getInfoByProposalNo(
            dbManager, proposalNo,dangerNo,exitemFlag,isThirdDuty,dumRiskCode);

        //获取标的
        BLPrpTdangerItemAction blPrpTdangerItemAction = new
            BLPrpTdangerItemAction();
        PrpTdangerItemDtoList = blPrpTdangerItemAction.getInfoByProposalNo(
            dbManager,PrpTdangerUnitDto.getRiskCode(), proposalNo,exitemFlag,isThirdDuty,dangerNo,dumRiskCode);

        // 获取 限额相关数据        
        BLPrpTdangerTotAction blPrpTdangerTotAction = new
            BLPrpTdangerTotAction();
        // Totals are derived from the item list just read, with the still-empty coinsurance list.
        PrpTdangerTotDtoList = blPrpTdangerTotAction.getInfoByProposalNo(
            dbManager, proposalNo,PrpTdangerUnitDto.getRiskCode(),PrpTdangerItemDtoList,PrpTdangerCoinsDtoList);
        
        //获取计算方式
        BLPrpTdangerPlanAction blPrpTdangerPlanAction = new
            BLPrpTdangerPlanAction();
        // Plans are derived from the totals, so this call has to follow the total lookup.
        PrpTdangerPlanDtoList =
            blPrpTdangerPlanAction.getInfoByProposalNo(dbManager, proposalNo,PrpTdangerTotDtoList);


        // 更新 分保的保额相关数据
        BLPrpTdangerUnitAction blPrpTdangerUnitActionUpdate = new
            BLPrpTdangerUnitAction();
        PrpTdangerUnitDto = blPrpTdangerUnitActionUpdate.updateAmount(PrpTdangerUnitDto,PrpTdangerCoinsDtoList,PrpTdangerTotDtoList);

        //获取共保
        BLPrpTdangerCoinsAction blPrpTdangerCoinsAction = new
            BLPrpTdangerCoinsAction();
        // Coinsurance is read last, with the totals and the amount-updated unit as inputs, so its
        // rows reflect the amounts set by updateAmount.
        PrpTdangerCoinsDtoList =
            blPrpTdangerCoinsAction.getInfoByProposalNoNew(dbManager,PrpTdangerUnitDto.getRiskCode(), proposalNo,PrpTdangerTotDtoList,PrpTdangerUnitDto);



        tDangerDto.setPrpTdangerUnitDto(PrpTdangerUnitDto);
        tDangerDto.setPrpTdangerItemDtoList(PrpTdangerItemDtoList);
        tDangerDto.setPrpTdangerTotDtoList(PrpTdangerTotDtoList);
        tDangerDto.setPrpTdangerPlanDtoList(PrpTdangerPlanDtoList);
        tDangerDto.setPrpTdangerCoinsDtoList(PrpTdangerCoinsDtoList);

        // 在保存之前,调用delete(),删除老数据
        this.delete(proposalNo, PrpTdangerUnitDto.getDangerNo(), dbManager);

        // 调用save(),保存
        this.save(tDangerDto, dbManager);


        // Returns 1 only when a unit exists and the item list is non-empty, the same test save
        // uses before inserting the unit row; otherwise 0.
        int dangerCount = 0;
        if(PrpTdangerUnitDto!=null && PrpTdangerItemDtoList!=null && PrpTdangerItemDtoList.size()>0)
        {
            dangerCount = 1;
        }

        return dangerCount;
    }

    /**
     * *****************************************************************
     * 利用proposalNo获取
     * PrpTdangerUnitDto
     * PrpTdangerItemDto 列表
     * PrpTdangerTotDto 列表
     * PrpTdangerPlanDto 列表                              
     * PrpTdangerCoinsDto 列表
     * 的DTO
     * 之后删除旧数据并保存,返回生成的危险单位数
     * *****************************************************************
     */
    public int getTDangerInfoE(String proposalNo, boolean exitemFlag,
                               String rationType,
                               int dangerNo, DBManager dbManager, String dumRiskCode)
            throws UserException, Exception
    {
        TDangerDto tDangerDto = new TDangerDto();

        PrpTdangerUnitDto PrpTdangerUnitDto = null;
        Collection PrpTdangerItemDtoList = new ArrayList();
        Collection PrpTdangerTotDtoList = new ArrayList();
        Collection PrpTdangerPlanDtoList = new ArrayList();
        Collection PrpTdangerCoinsDtoList = new ArrayList();
        // Counter returned at the end; it only ever takes the values 0 or 1.
        int dangerCount = 0;
        // 获取危险单位
        BLPrpTdangerUnitAction blPrpTdangerUnitAction = new
                BLPrpTdangerUnitAction();
        // Same flow as the boolean variant, with rationType passed to the E lookups in place of
        // isThirdDuty for both the unit and its items.
        PrpTdangerUnitDto = blPrpTdangerUnitAction.getInfoByProposalNoE(
                dbManager, proposalNo, dangerNo, exitemFlag, rationType, dumRiskCode);

        //获取标的
        BLPrpTdangerItemAction blPrpTdangerItemAction = new
                BLPrpTdangerItemAction();
        PrpTdangerItemDtoList = blPrpTdangerItemAction.getInfoByProposalNoE(
                dbManager, PrpTdangerUnitDto.getRiskCode(), proposalNo, exitemFlag, rationType, dangerNo, dumRiskCode);

        // 获取 限额相关数据
        BLPrpTdangerTotAction blPrpTdangerTotAction = new
                BLPrpTdangerTotAction();
        // Coinsurance is still the empty list here; it is only read after updateAmount below.
        PrpTdangerTotDtoList = blPrpTdangerTotAction.getInfoByProposalNo(
                dbManager, proposalNo, PrpTdangerUnitDto.getRiskCode(), PrpTdangerItemDtoList, PrpTdangerCoinsDtoList);

        //获取计算方式
        BLPrpTdangerPlanAction blPrpTdangerPlanAction = new
                BLPrpTdangerPlanAction();
        PrpTdangerPlanDtoList =
                blPrpTdangerPlanAction.getInfoByProposalNo(dbManager, proposalNo, PrpTdangerTotDtoList);


        // 更新 分保的保额相关数据
        BLPrpTdangerUnitAction blPrpTdangerUnitActionUpdate = new
                BLPrpTdangerUnitAction();
        // Amounts are updated from the totals before coinsurance is read, and the updated unit is
        // then passed to the coinsurance lookup.
        PrpTdangerUnitDto = blPrpTdangerUnitActionUpdate.updateAmount(PrpTdangerUnitDto, PrpTdangerCoinsDtoList, PrpTdangerTotDtoList);

        //获取共保
        BLPrpTdangerCoinsAction blPrpTdangerCoinsAction = new
                BLPrpTdangerCoinsAction();
        PrpTdangerCoinsDtoList =
                blPrpTdangerCoinsAction.getInfoByProposalNoNew(dbManager, PrpTdangerUnitDto.getRiskCode(), proposalNo, PrpTdangerTotDtoList, PrpTdangerUnitDto);


        tDangerDto.setPrpTdangerUnitDto(PrpTdangerUnitDto);
        tDangerDto.setPrpTdangerItemDtoList(PrpTdangerItemDtoList);
        tDangerDto.setPrpTdangerTotDtoList(PrpTdangerTotDtoList);
        tDangerDto.setPrpTdangerPlanDtoList(PrpTdangerPlanDtoList);
        tDangerDto.setPrpTdangerCoinsDtoList(PrpTdangerCoinsDtoList);

        // 在保存之前,调用delete(),删除老数据
        this.delete(proposalNo, PrpTdangerUnitDto.getDangerNo(), dbManager);

        // 调用save(),保存
        this.save(tDangerDto, dbManager);


        // Same rule as save: a unit counts only when it has at least one item row.
        if (PrpTdangerUnitDto != null && PrpTdangerItemDtoList != null && PrpTdangerItemDtoList.size() > 0) {
            dangerCount = 1;
        }

        return dangerCount;
    }

    /** **************************************************************
     * 删除的顺序
     * PrpTdangerRisk
     * PrpTreinstrial
     * PrpTreinsShare
     * PrpTdangerPlan
     * PrpTdangerTot
     * PrpTdangerItem
     * PrpTdangerCoins
     * PrpTdangerUnit
     * ***************************************************************
     */
    public void delete(
        String proposalNo,
        int dangerNo,
        DBManager dbManager) throws Exception
    {
        //查询条件串
        String conditions = " ProposalNo = '"+quoteLiteral(proposalNo)+"' And DangerNo = "+dangerNo;

        //删除PrpTdangerRisk
        BLPrpTdangerRiskAction blPrpTdangerRiskAction = new BLPrpTdangerRiskAction();
        // Every delete below uses the same condition; for proposal A'1 and danger number 2 it
        // reads ProposalNo = 'A''1' And DangerNo = 2, with the int concatenated unquoted.
        blPrpTdangerRiskAction.deleteByConditions(dbManager, conditions);

        //删除PrpTreinstrial信息
        BLPrpTreinstrialAction blPrpTreinstrialAction = new BLPrpTreinstrialAction();
        blPrpTreinstrialAction.deleteByConditions(dbManager, conditions);

        //删除PrpTreinsShare信息
        BLPrpTreinsShareAction blPrpTreinsShareAction = new BLPrpTreinsShareAction();
        // Reinsurance trial and share rows are removed unconditionally here, whereas delete1 keeps
        // them unless the merge flag is 0.
        blPrpTreinsShareAction.deleteByConditions(dbManager, conditions);

        //删除PrpTdangerPlan信息
        BLPrpTdangerPlanAction blPrpTdangerPlanAction = new BLPrpTdangerPlanAction();
        blPrpTdangerPlanAction.deleteByConditions(dbManager, conditions);

        //删除PrpTdangerTot信息
        BLPrpTdangerTotAction blPrpTdangerTotAction = new BLPrpTdangerTotAction();
        blPrpTdangerTotAction.deleteByConditions(dbManager, conditions);

        //删除PrpTdangerItem信息
        BLPrpTdangerItemAction blPrpTdangerItemAction = new BLPrpTdangerItemAction();
        blPrpTdangerItemAction.deleteByConditions(dbManager, conditions);

        //删除PrpTdangerCoins信息
        BLPrpTdangerCoinsAction blPrpTdangerCoinsAction = new BLPrpTdangerCoinsAction();
        blPrpTdangerCoinsAction.deleteByConditions(dbManager, conditions);

        //删除PrpTdangerUnit信息
        BLPrpTdangerUnitAction blPrpTdangerUnitAction = new BLPrpTdangerUnitAction();
        // The unit row is removed after every other table keyed by the same proposal and danger
        // number.
        blPrpTdangerUnitAction.deleteByConditions(dbManager, conditions);
    }

    /** **************************************************************
     * 删除的顺序
     * PrpTreinstrial、PrpTreinsShare(仅当合并危险单位标志为0时)
     * PrpTdangerRisk
     * PrpTdangerPlan
     * PrpTdangerTot
     * PrpTdangerItem
     * PrpTdangerCoins
     * PrpTdangerUnit
     * ***************************************************************
     */
    public void delete1(
            String proposalNo,
            int dangerNo,
            DBManager dbManager) throws Exception
    {
        //查询条件串
        String conditions = " ProposalNo = '"+quoteLiteral(proposalNo)+"' And DangerNo = "+dangerNo;

        MergeDangerHelper mergeDangerHelper = new MergeDangerHelper();
        // The flag is read for this proposal and danger number with the literal "T" as the second
        // argument.
        String flag = mergeDangerHelper.getMergeDangerFlagByDanger(proposalNo, "T", dangerNo);
        // Only the exact string "0" removes trial and share rows; any other value, including null,
        // leaves them in place while the remaining tables are still cleared.
        if("0".equals(flag)){
            //删除PrpTreinstrial信息
            BLPrpTreinstrialAction blPrpTreinstrialAction = new BLPrpTreinstrialAction();
            blPrpTreinstrialAction.deleteByConditions(dbManager, conditions);

            //删除PrpTreinsShare信息
            BLPrpTreinsShareAction blPrpTreinsShareAction = new BLPrpTreinsShareAction();
            blPrpTreinsShareAction.deleteByConditions(dbManager, conditions);
        }
        //删除PrpTdangerRisk
        BLPrpTdangerRiskAction blPrpTdangerRiskAction = new BLPrpTdangerRiskAction();
        // From here on the steps match delete, minus the trial and share tables handled above.
        blPrpTdangerRiskAction.deleteByConditions(dbManager, conditions);

        //删除PrpTdangerPlan信息
        BLPrpTdangerPlanAction blPrpTdangerPlanAction = new BLPrpTdangerPlanAction();
        blPrpTdangerPlanAction.deleteByConditions(dbManager, conditions);

        //删除PrpTdangerTot信息
        BLPrpTdangerTotAction blPrpTdangerTotAction = new BLPrpTdangerTotAction();
        blPrpTdangerTotAction.deleteByConditions(dbManager, conditions);

        //删除PrpTdangerItem信息
        BLPrpTdangerItemAction blPrpTdangerItemAction = new BLPrpTdangerItemAction();
        blPrpTdangerItemAction.deleteByConditions(dbManager, conditions);

        //删除PrpTdangerCoins信息
        BLPrpTdangerCoinsAction blPrpTdangerCoinsAction = new BLPrpTdangerCoinsAction();
        blPrpTdangerCoinsAction.deleteByConditions(dbManager, conditions);

        //删除PrpTdangerUnit信息
        BLPrpTdangerUnitAction blPrpTdangerUnitAction = new BLPrpTdangerUnitAction();
        blPrpTdangerUnitAction.deleteByConditions(dbManager, conditions);
    }

    /**********************************************************************
     * 保存的顺序
     * PrpTdangerUnit 单条
     * PrpTdangerItem 列表
     * PrpTdangerTot 列表
     * PrpTdangerPlan 列表
     * PrpTdangerCoins 列表
     * PrpTdangerRisk 列表
     **********************************************************************
     */
    public void save(
        TDangerDto tDangerDto,
        DBManager dbManager) throws Exception
    {

        //保存PrpTdangerUnit
        if(tDangerDto.getPrpTdangerUnitDto() != null){
            // A unit row is inserted only when at least one item accompanies it, so a unit without
            // items is not stored even though its items, totals and other lists may still be
            // inserted below.
            if(tDangerDto.getPrpTdangerItemDtoList() != null && tDangerDto.getPrpTdangerItemDtoList().size()>0)
            {
                DBPrpTdangerUnit dbPrpTdangerUnit = new DBPrpTdangerUnit(dbManager);
                dbPrpTdangerUnit.insert(tDangerDto.getPrpTdangerUnitDto());
            }            
           
        }

        //保存PrpTdangerItem
        if ( tDangerDto.getPrpTdangerItemDtoList() != null)
        {
            // Each list is inserted in one insertAll call; null and empty lists are skipped
            // without creating a DB object.
            if( tDangerDto.getPrpTdangerItemDtoList().size()>0){
                DBPrpTdangerItem dbPrpTdangerItem = new DBPrpTdangerItem(dbManager);
                dbPrpTdangerItem.insertAll(tDangerDto.getPrpTdangerItemDtoList());                
            }
        }

        //保存PrpTdangerTot
        if ( tDangerDto.getPrpTdangerTotDtoList() != null)
        {
            // Totals, plans and coinsurance are inserted independently of whether the unit row was
            // written above.
            if( tDangerDto.getPrpTdangerTotDtoList().size()>0){
                DBPrpTdangerTot dbPrpTdangerTot = new DBPrpTdangerTot(dbManager);
                dbPrpTdangerTot.insertAll(tDangerDto.getPrpTdangerTotDtoList());                
            }
        }

        //保存PrpTdangerPlan
        if ( tDangerDto.getPrpTdangerPlanDtoList() != null)
        {
            if( tDangerDto.getPrpTdangerPlanDtoList().size()>0){
                DBPrpTdangerPlan dbPrpTdangerPlan = new DBPrpTdangerPlan(dbManager);
                dbPrpTdangerPlan.insertAll(tDangerDto.getPrpTdangerPlanDtoList());                
            }
        }

        //保存PrpTdangerCoins
        if(tDangerDto.getPrpTdangerCoinsDtoList() != null) {

            if( tDangerDto.getPrpTdangerCoinsDtoList().size()>0){
                DBPrpTdangerCoins dbPrpTdangerCoins = new DBPrpTdangerCoins(dbManager);
                dbPrpTdangerCoins.insertAll(tDangerDto.getPrpTdangerCoinsDtoList());
            }

        }

        //保存PrpTdangerRisk
        if ( tDangerDto.getPrpTdangerRiskDtoList() != null)
        {
            // Risk rows are written only if the caller set a non-empty list on the bundle; the
            // getTDangerInfo variants above do not set one.
            if( tDangerDto.getPrpTdangerRiskDtoList().size()>0){
                DBPrpTdangerRisk dbPrpTdangerRisk = new DBPrpTdangerRisk(dbManager);
                dbPrpTdangerRisk.insertAll(tDangerDto.getPrpTdangerRiskDtoList());
            }
        }

    }

    /**
     * Saves each bundle in iteration order through the single-bundle save; a null or empty
     * collection does nothing, and an element that is not a TDangerDto fails the cast.
     */
    public void save(
        Collection tDangerDtoList,
        DBManager dbManager) throws SQLException, Exception
    {
        if ( tDangerDtoList != null && tDangerDtoList.size() > 0)
        {
            Iterator itTDanger = tDangerDtoList.iterator();
            while (itTDanger.hasNext())
            {
                TDangerDto tDangerDto = (TDangerDto)itTDanger.next();

                this.save(tDangerDto, dbManager);
            }
        }
    }    

    /**********************************************************************
     * 按限额费用与数量计算保额
     **********************************************************************
     */
    public double getSumAmountFor1903(String proposalNo,DBManager dbManager) throws Exception
    {
        //总保额
        double sumAmount = 0.00;

        //取出主单
        DBPrpTmain dbPrpTmain = new DBPrpTmain(dbManager);
        dbPrpTmain.findByPrimaryKey(proposalNo);

        // Only limit rows of LimitType '04' take part in the calculation.
        Collection prpTlimitDtoList = new DBPrpTlimit(dbManager).findByConditions(
            "ProposalNo = '" + quoteLiteral(proposalNo) + "' And LimitType='04'");

        // All item-kind rows of the proposal are fetched, but only the first one returned is used
        // below.
        Collection prpTitemKindDtoList = new DBPrpTitemKind(dbManager).
            findByConditions("ProposalNo = '" + quoteLiteral(proposalNo) + "'");

        //判断是否有PrpTlimit
        if ( prpTlimitDtoList != null && prpTitemKindDtoList != null &&
             prpTlimitDtoList.size() > 0 && prpTitemKindDtoList.size() > 0)
        {
            //PrpTlimitDto
            PrpTlimitDto prpTlimitDto = (PrpTlimitDto)prpTlimitDtoList.iterator().
                next();

            //PrpTitemKindDto
            PrpTitemKindDto prpTitemKindDto = (PrpTitemKindDto)
                prpTitemKindDtoList.iterator().next();

            //总保额
            double sumAmountItemKind = 0.00;

            //总保额=限额费用*数量
            sumAmountItemKind = prpTlimitDto.getLimitFee() *
                prpTitemKindDto.getQuantity();

            // Only the first limit row and the first item-kind row are multiplied, e.g. a limit
            // fee of 2000 and a quantity of 3 give 6000; when either list is empty the result
            // stays 0.00.
            sumAmount = sumAmountItemKind;            
        }

        return sumAmount;
    }

    //设置保额占总保额的比例
    public void setTDangerShare(String proposalNo,DBManager dbManager)
        throws Exception{

        try{
            DecimalFormat dcmFmt = new DecimalFormat("0.00");

            String conditions = " ProposalNo = '"+quoteLiteral(proposalNo)+"'";

            BLPrpTdangerUnitAction blPrpTdangerUnitAction = new BLPrpTdangerUnitAction();

            // All units of the proposal are processed, across every danger number.
            Collection dangerList = blPrpTdangerUnitAction.findByConditions(dbManager, conditions);
            // The main record's sum amount is the denominator for each unit's percentage.
            PrpTmainDto prpTmainDto = new DBPrpTmain(dbManager).findByPrimaryKey(proposalNo);
            ArrayList arrayList = (ArrayList)dangerList;
            PrpTdangerUnitDto prpTdangerUnitDto = null;
            double dangerShare = 0 ;
            double tempDangerShare = 0 ;
	        for (int i = 0; i < arrayList.size(); i++)
	        {
	        	prpTdangerUnitDto  = (PrpTdangerUnitDto) arrayList.get(i);
	            // 最后一个危险单位取剩余比例,保证合计为100
	            if (i == arrayList.size() - 1)
	            {
	            	// The last unit takes 100 minus the running total so the shares add up to
	            	// exactly 100; e.g. three units of 1 against a sum of 3 give 33.33, 33.33 and
	            	// 33.34, and a single unit always gets 100.
	            	dangerShare = Str.round(100 - tempDangerShare, 2);
	            }
	            else
	            {
		            // Each share is rounded to two decimals and the running total is rounded again
		            // after adding, so the remainder given to the last unit is computed from the
		            // rounded shares.
		            dangerShare = Str.round(prpTdangerUnitDto.getAmount() / prpTmainDto.getSumAmount() * 100, 2);
	            	tempDangerShare  = Str.round(dangerShare + tempDangerShare, 2);
	            }
	            prpTdangerUnitDto.setDangerShare(dangerShare);
	            // Each unit is written back as soon as its share is set, one update per unit.
	            blPrpTdangerUnitAction.update(dbManager,prpTdangerUnitDto);
	      }


        }
        catch(Exception e){
            // The caught exception is rethrown as is.
            throw e;
        }
    }
    
    /**
     * *****************************************************************
     * 利用proposalNo获取
     * PrpTdangerUnitDto
     * PrpTdangerItemDto 列表
     * PrpTdangerTotDto 列表
     * PrpTdangerPlanDto 列表                         
     * PrpTdangerCoinsDto 列表
     * 的DTO
     * 之后删除旧数据并保存,返回生成的危险单位数
     * *****************************************************************
     */
    public int getTDangerInfoNew(String proposalNo, boolean exitemFlag,  boolean isThirdDuty,
            int dangerNo, DBManager dbManager, String dumRiskCode)
    	throws UserException, Exception {

		TDangerDto tDangerDto = new TDangerDto();
		
		PrpTdangerUnitDto PrpTdangerUnitDto = null;
		Collection PrpTdangerItemDtoList = new ArrayList();
		Collection PrpTdangerTotDtoList = new ArrayList();
		Collection PrpTdangerPlanDtoList = new ArrayList();
		Collection PrpTdangerCoinsDtoList = new ArrayList();
		
		
		// 获取危险单位
		BLPrpTdangerUnitAction blPrpTdangerUnitAction = new BLPrpTdangerUnitAction();
		PrpTdangerUnitDto = blPrpTdangerUnitAction.getInfoByProposalNoNew(
		dbManager, proposalNo, dangerNo, exitemFlag, isThirdDuty,dumRiskCode);
		
		//获取标的
		BLPrpTdangerItemAction blPrpTdangerItemAction = new BLPrpTdangerItemAction();
		PrpTdangerItemDtoList = blPrpTdangerItemAction.getInfoByProposalNo(
		dbManager,PrpTdangerUnitDto.getRiskCode(), proposalNo,exitemFlag,isThirdDuty,dangerNo,dumRiskCode);
		
		// 获取 限额相关数据        
		BLPrpTdangerTotAction blPrpTdangerTotAction = new BLPrpTdangerTotAction();
		PrpTdangerTotDtoList = blPrpTdangerTotAction.getInfoByProposalNo(
		dbManager, proposalNo,PrpTdangerUnitDto.getRiskCode(),PrpTdangerItemDtoList,PrpTdangerCoinsDtoList);
		
		//获取计算方式
		BLPrpTdangerPlanAction blPrpTdangerPlanAction = new BLPrpTdangerPlanAction();
		PrpTdangerPlanDtoList =
		blPrpTdangerPlanAction.getInfoByProposalNo(dbManager, proposalNo,PrpTdangerTotDtoList );
		
		// 更新 分保的保额相关数据
		BLPrpTdangerUnitAction blPrpTdangerUnitActionUpdate = new BLPrpTdangerUnitAction();
		PrpTdangerUnitDto = blPrpTdangerUnitActionUpdate.updateAmount(PrpTdangerUnitDto,PrpTdangerCoinsDtoList,PrpTdangerTotDtoList);
		
		
		//获取共保
		BLPrpTdangerCoinsAction blPrpTdangerCoinsAction = new BLPrpTdangerCoinsAction();
		PrpTdangerCoinsDtoList =
		blPrpTdangerCoinsAction.getInfoByProposalNoNew(dbManager,PrpTdangerUnitDto.getRiskCode(), proposalNo ,PrpTdangerTotDtoList,PrpTdangerUnitDto);
		
		
		tDangerDto.setPrpTdangerUnitDto(PrpTdangerUnitDto);
		tDangerDto.setPrpTdangerItemDtoList(PrpTdangerItemDtoList);
		tDangerDto.setPrpTdangerTotDtoList(PrpTdangerTotDtoList);
		tDangerDto.setPrpTdangerPlanDtoList(PrpTdangerPlanDtoList);
		tDangerDto.setPrpTdangerCoinsDtoList(PrpTdangerCoinsDtoList);
		
		// 在保存之前,调用delete(),删除老数据
		this.delete(proposalNo, PrpTdangerUnitDto.getDangerNo(), dbManager);
		
		// 调用save(),保存
		this.save(tDangerDto, dbManager);
		
		int dangerCount = 0;
		if(PrpTdangerUnitDto!=null && PrpTdangerItemDtoList!=null && PrpTdangerItemDtoList.size()>0)
		{
			dangerCount = 1;
		}
		
		return dangerCount;
	}
	

	
	public void updateDumRiskCodeByZH(DBManager dbManager, String businessNo) throws Exception{
		DBFhKind dbFhKind=new DBFhKind(dbManager);
        DBPrpTmain dbPrpTmain =new DBPrpTmain(dbManager);
        PrpTmainDto prpTmainDto=dbPrpTmain.findByPrimaryKey(businessNo);
        Collection prpTdangerUnitCollection=null;
        PrpTdangerUnitDto prpTdangerUnitDto=null;
        ArrayList result=new ArrayList();

        // The underwriting year is the first four characters of the start date text; if
        // ifTreatyValid rejects it, the current year is used instead.
        String strUwYear = prpTmainDto.getStartDate().toString().substring(0, 4);
        if (!new BLReinsAction().ifTreatyValid(strUwYear, dbManager)) {
            strUwYear = String.valueOf(DateTime.current().getYear());
        }
        //获得符合时间段的有效的合约信息列表
        FhPriorityDto fhPriorityDto = null;
        // Valid treaties are chosen by the start date and the year picked above; each element is
        // read as an FhPriorityDto.
        result = new BLReinsAction().getValidTreaty(prpTmainDto.getStartDate().toString(),strUwYear, dbManager);

        // With no valid treaty, the method stops before touching any unit.
        if (result.size() < 1) {
            throw new Exception("请设置" + strUwYear + "的分保合约优先级顺序信息");
        }
        boolean isFlag=true;
        String strTreaty="";
        // Builds an IN list of quoted treaty numbers, e.g. T1 and T2 become 'T1','T2', with no
        // comma after the last one.
        for(int i=0;i<result.size();i++){
        	 fhPriorityDto = (FhPriorityDto) result.get(i);
        	 if(i==result.size()-1){
        		 strTreaty+="'"+quoteLiteral(fhPriorityDto.getTreatyNo())+"'";
        	 }else{
        		 strTreaty+="'"+quoteLiteral(fhPriorityDto.getTreatyNo())+"',";
        	 }
        }
        
        BLPrpDcompany blPrpDcompany = new BLPrpDcompany();
        
        // The province-level company code is matched against flag1 with LIKE; flag1 equal to
        // '0000000000' also matches.
        String centerCode = blPrpDcompany.getProvinceComCode(prpTmainDto.getComCode());
        BLPrpTdangerUnitAction prpTdangerUnitAction=new  BLPrpTdangerUnitAction();
        // Every unit of the proposal is checked, and isFlag is reset to true for each one.
        prpTdangerUnitCollection=prpTdangerUnitAction.findByConditions(dbManager," proposalno = '"+quoteLiteral(businessNo)+"'");
        for(Iterator itorPrpTdangerUnit=prpTdangerUnitCollection.iterator();itorPrpTdangerUnit.hasNext();){
            prpTdangerUnitDto=(PrpTdangerUnitDto)itorPrpTdangerUnit.next();
            isFlag=true;
            //获取分保险种信息
            String conditions=" 1 =1 and comriskcode = '"+quoteLiteral(prpTdangerUnitDto.getRiskCode())+"' and treatyno in ("+strTreaty+")"+
            " and (flag1 like '%" + quoteLiteral(centerCode) + "%' or  flag1 = '0000000000' )    ";
            // The full condition text is printed to standard error before each query.
            System.err.println(conditions);
            ArrayList fhKindDtoList=(ArrayList) dbFhKind.findByConditions(conditions);
            // After this loop isFlag is false only when some matching row has flag "0" and none
            // has flag "1", because a "1" breaks out with true; other flag values are ignored, and
            // no matching rows leaves it true.
            if(fhKindDtoList!=null&&fhKindDtoList.size()>0){
            	FhKindDto fhKindDtoTemp=null;
            	for(int i=0;i<fhKindDtoList.size();i++){
            		fhKindDtoTemp=(FhKindDto)fhKindDtoList.get(i);
            		if("1".equals(fhKindDtoTemp.getFlag())){
            			isFlag=true;
            			break;
            		}else if("0".equals(fhKindDtoTemp.getFlag())){
            			isFlag=false;
            		}
            	}
            }
            // When the check fails, dumriskcode is set to the unit's own risk code and the unit is
            // updated; otherwise the unit is left unchanged.
            if(!isFlag){
            	prpTdangerUnitDto.setDumriskcode(prpTdangerUnitDto.getRiskCode());
            	prpTdangerUnitAction.update(dbManager, prpTdangerUnitDto);
            }
        }
    }

    //设置承保标志
    public void setTDangerAcceptanceFlag(String proposalNo,DBManager dbManager)
        throws Exception{
        ArrayList thRiskList = new ArrayList();
        Double acceptanceLines = Double.valueOf("0");
        try{
            // 取出主单
            DBPrpTmain dbPrpTmain = new DBPrpTmain(dbManager);
            PrpTmainDto prpTmainDto = dbPrpTmain.findByPrimaryKey(proposalNo);

            String conditions = " ProposalNo = '"+quoteLiteral(proposalNo)+"'";
            BLPrpTdangerUnitAction blPrpTdangerUnitAction = new BLPrpTdangerUnitAction();
            Collection dangerList = blPrpTdangerUnitAction.findByConditions(dbManager, conditions);
            ArrayList arrayList = (ArrayList)dangerList;
            

            PrpTdangerUnitDto prpTdangerUnitDto = null;
            String businessType = "";
            // The business type used in the treaty query comes from the first unit of the
            // proposal; with no units it stays empty and no unit is updated.
            if(arrayList != null && arrayList.size()>0){
                prpTdangerUnitDto  = (PrpTdangerUnitDto) arrayList.get(0);
                businessType = prpTdangerUnitDto.getBusinessType();
            }

            //查找有效合约中带承保标志的险种
            String startDate = prpTmainDto.getStartDate().toString();
            DBFhRisk dbFhRisk = new DBFhRisk(dbManager);
            // Finds risk rows flagged for acceptance in treaties with acceptanceFlag 1 and
            // stateFlag 4 whose dates cover the start date, for the main risk code and the unit's
            // business type or '99'; the start date text is parsed with the yyyy-mm-dd mask.
            String treatyconditions = " treatyno in(select treatyno from fhTreaty where " +
                                      " acceptanceFlag='1' AND stateFlag = '4' "+
                                      " and  to_date('"+quoteLiteral(startDate)+"','yyyy-mm-dd') >=startdate "+
                                      "and to_date('"+quoteLiteral(startDate)+"','yyyy-mm-dd')<= enddate ) "+
                                      "and  riskcode = '"+quoteLiteral(prpTmainDto.getRiskCode())+"' and acceptanceFlag='1' " +
                                      " and (businessType = '"+quoteLiteral(businessType)+"' or businessType = '99' ) ";
                                      
            thRiskList = (ArrayList) dbFhRisk.findByConditions(treatyconditions);

            // Only the first matching risk row is used, and its treaty and section numbers select
            // the section.
            if(null != thRiskList && thRiskList.size()>0) {
                FhRiskDto fhRiskDto = (FhRiskDto) thRiskList.get(0);
                FhSectionDto fhSectionDto = new DBFhSection(dbManager).findByPrimaryKey(fhRiskDto.getTreatyNo(), fhRiskDto.getSectionNo());
                // Units are graded only when the section exists and its acceptance lines are
                // positive; otherwise no acceptance flag is changed.
                if(null != fhSectionDto && fhSectionDto.getAcceptanceLines() > 0){
                	acceptanceLines = fhSectionDto.getAcceptanceLines();
                	String calculateBaseFlag = "";
                	Double amountTemp = Double.valueOf("0");
                	for (int i = 0; i < arrayList.size(); i++)
        			{
        				prpTdangerUnitDto  = (PrpTdangerUnitDto) arrayList.get(i);
        				calculateBaseFlag = prpTdangerUnitDto.getRationtype();
        				//计算基础为L,或业务大类为15且险种不是1516时取限额,否则取保额
        				if("L".equals(calculateBaseFlag) || ("15".equals(prpTmainDto.getClassCode()) && !"1516".equals(prpTmainDto.getRiskCode()))){
        					amountTemp = prpTdangerUnitDto.getLimitAmount();
        				}else{
        					amountTemp = prpTdangerUnitDto.getAmount();
        				}
        				
        				//不超过自留额加分出线数——标志值为00；
        				//超过上述额度但不超过再加承保线数——标志值为10；
        				//超过承保线数——标志值为11；
        				Double count1 = prpTdangerUnitDto.getRetentionValue() + prpTdangerUnitDto.getRetentionValue()*fhSectionDto.getLines();
        				// With retention 100, 4 lines and 2 acceptance lines, count1 = 100 + 400 =
        				// 500 and count2 = 100 + 600 = 700; an amount of 500 gives 00, 600 gives
        				// 10 and 800 gives 11.
        				Double count2 = prpTdangerUnitDto.getRetentionValue() + prpTdangerUnitDto.getRetentionValue()*(fhSectionDto.getLines()+acceptanceLines);
        				
        				if(amountTemp <= count1){
        					prpTdangerUnitDto.setAcceptanceFlag("00");
        				}
        				if(amountTemp > count1 && amountTemp <= count2){
        					prpTdangerUnitDto.setAcceptanceFlag("10");
        				}
        				if(amountTemp > count2){
        					prpTdangerUnitDto.setAcceptanceFlag("11");
        				}
        				
        				// Each unit is updated after its flag is set.
        				blPrpTdangerUnitAction.update(dbManager,prpTdangerUnitDto);
        	          }
                }
            }
            
        }catch(Exception e){
            throw e;
        }
    }

    //将值写入SQL字符串常量时,单引号按SQL规则双写
    private static String quoteLiteral(String value) {
        // Doubles each single quote, so A'B becomes A''B; null is returned as null, which string
        // concatenation turns into the text null.
        return value == null ? null : value.replace("'", "''");
    }
    
}
