/*
 * Java facade over the outgoing treaty tables. It saves, copies, deletes and confirms treaties
 * with their per-layer records. It also builds, stores, rebuilds, settles and deletes the bill
 * data derived from a treaty: accounts, items, plans, reinsurer accounts and items, and rate rows.
 * Almost every public write method opens its own DBManager on the sysconst.REINS_JNDI source, runs
 * in one transaction, rolls back and rethrows on any exception, and closes in finally;
 * settleXTreaty instead works inside the transaction of the DBManager it is given. Bills are made
 * in two stages: a generate method turns treaty, risk, payment, reinsurer and plan rows into
 * FhXRiskRateDto rows, then getXAccByRiskRate or getXAccYGByRiskRate groups them into an
 * AccExcessOfLossDto that saveXAcc, insertXAcc or updateXAcc writes. Most conditions are built as
 * SQL text with single quotes doubled, while saveXAcc binds its values.
 */
package com.sylarix.reins.out.bl.facade;
import com.sylarix.prpall.vat.bl.facade.BLPrpdriskkindtaxFacade;
import com.sylarix.prpall.vat.dto.domain.PrpdriskkindtaxDto;
import com.sylarix.reins.common.bl.facade.BLFhRiskCategoryFacade;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.function.insutil.bl.facade.BLBillFacade;
import com.sylarix.reins.function.insutil.ui.control.action.UIPrpDriskAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXAdjustAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXAdjustCalAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXAdjustCalRiskAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXCompanyAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXFinalReinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXLayerSecAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXPaymentAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXPlanAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXReinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXReinstTimesAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXRiskRateAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXSectionAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFhxComShareAction;
import com.sylarix.reins.out.bl.action.domain.BLFhxPayRateInfoAction;
import com.sylarix.reins.out.bl.action.domain.BLFhxRiskAction;
import com.sylarix.reins.out.bl.action.domain.BLFhxStatInfoAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccActionBase;
import com.sylarix.reins.out.bl.action.domain.BLFzItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanDetailAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanMainAction;
import com.sylarix.reins.out.bl.action.domain.BLFzReinsAccAction;
import com.sylarix.reins.out.bl.action.domain.BLFzReinsItemAction;
import com.sylarix.reins.out.dto.custom.AccExcessOfLossDto;
import com.sylarix.reins.out.dto.custom.FhXLayerAllDto;
import com.sylarix.reins.out.dto.domain.FhXAdjustDto;
import com.sylarix.reins.out.dto.domain.FhXCompanyDto;
import com.sylarix.reins.out.dto.domain.FhXFinalReinsDto;
import com.sylarix.reins.out.dto.domain.FhXLayerSecDto;
import com.sylarix.reins.out.dto.domain.FhXPaymentDto;
import com.sylarix.reins.out.dto.domain.FhXPlanDto;
import com.sylarix.reins.out.dto.domain.FhXReinsDto;
import com.sylarix.reins.out.dto.domain.FhXReinstTimesDto;
import com.sylarix.reins.out.dto.domain.FhXRiskRateDto;
import com.sylarix.reins.out.dto.domain.FhXSectionDto;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.reins.out.dto.domain.FhxComShareDto;
import com.sylarix.reins.out.dto.domain.FhxRiskDto;
import com.sylarix.reins.out.dto.domain.FzReinsAccDto;
import com.sylarix.reins.out.dto.domain.FzReinsItemDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhXTreaty;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzReinsAcc;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJreinsFeeAction;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeItemDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsSubFeeDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsSubFeeItemDto;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFee;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFeeItem;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsSubFee;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsSubFeeItem;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.string.Str;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Handles reinsurance treaty operations: saving, querying, deleting and settling
 * treaties together with their layers and related records.
 */
public class BLFhXTreatyAllFacade {

    /**
     * 保存分合同
     *
     * @param fhXTreatyDto
     * @param comCode
     * @param userID
     * @return String
     * @throws Exception
     */
    public String saveFhxTreaty(FhXTreatyDto fhXTreatyDto, String comCode, String userID) throws Exception {
        DBManager dbManager = new DBManager();
        BLFhXTreatyAction blFhXTreatyAction = new BLFhXTreatyAction();
        BLBillAction blBillAction = new BLBillAction();
        String treatyNo;

        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();

            // treatyNo starts as the caller's code, so the update branch returns it unchanged;
            // only the insert branch replaces it with a newly issued number.
            treatyNo = fhXTreatyDto.getTreatyCode();
            // 判断是否为新增单证
            if ("".equals(fhXTreatyDto.getTreatyCode())) {

                // Only an exactly empty code counts as a new treaty: a null code fails the equals
                // test and takes the update branch. The new number is drawn through getFhxTreatyNo
                // on the same dbManager, with the fixed arguments "O" and "N" and the treaty's UW
                // year. It is written back into the DTO before insert, so the stored row and the
                // returned value carry the same code.
                treatyNo = blBillAction.getFhxTreatyNo(dbManager, "O", "N", fhXTreatyDto.getUWYear());
                fhXTreatyDto.setTreatyCode(treatyNo);

                blFhXTreatyAction.insert(dbManager, fhXTreatyDto);
            } else {

                // Only the update branch stamps the user and the current time; on insert these
                // fields keep whatever the caller put in the DTO.
                fhXTreatyDto.setUpdateCode(userID);
                fhXTreatyDto.setUpdateDate(new DateTime(DateTime.current().toString(), 16));
                blFhXTreatyAction.update(dbManager, fhXTreatyDto);
            }

            // One commit covers the number draw, which used this dbManager, and the row write; any
            // exception before it goes to the rollback below.
            dbManager.commitTransaction();

        } catch (Exception ex) {
            dbManager.rollbackTransaction();
            throw ex;
        } finally {
            dbManager.close();
        }
        // The result is the stored treaty code: the freshly issued number for an insert, the
        // caller's code for an update.
        return treatyNo;
    }

    /**
     * @param conditions
     * @return Collection
     * @throws SQLException
     * @throws Exception
     */
    public Collection findByConditions(String conditions) throws SQLException, Exception {
        Collection collection = new ArrayList();
        DBManager dbManager = new DBManager();
        // The connection is opened before the try, so a failure to open propagates directly
        // without the rollback or close in this method being run.
        dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
        try {
            BLFhXTreatyAction blFhXTreatyAction = new BLFhXTreatyAction();
            // conditions is passed on as given, so any quoting inside it must already be done by
            // the caller.
            collection = blFhXTreatyAction.findByConditions(dbManager, conditions);

            dbManager.commitTransaction();
        } catch (Exception ex) {
            dbManager.rollbackTransaction();

            throw ex;
        } finally {
            dbManager.close();
        }

        return collection;
    }

    /**
     * @param treatyNo
     * @return FhXTreatyDto
     * @throws SQLException
     * @throws Exception
     */
    public FhXTreatyDto findByPrimaryKey(String treatyNo) throws SQLException, Exception {
        FhXTreatyDto fhXTreatyDto = new FhXTreatyDto();
        DBManager dbManager = new DBManager();
        // As in findByConditions, opening happens before the try block, so only failures after a
        // successful open reach the rollback and close.
        dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
        try {
            BLFhXTreatyAction blFhXTreatyAction = new BLFhXTreatyAction();
            // The empty DTO built above is discarded; the method returns whatever the action gives
            // for treatyNo.
            fhXTreatyDto = blFhXTreatyAction.findByPrimaryKey(dbManager, treatyNo);
            dbManager.commitTransaction();
        } catch (Exception ex) {
            dbManager.rollbackTransaction();
            throw ex;
        } finally {
            dbManager.close();
        }
        return fhXTreatyDto;
    }

    /**
     * 保存层信息
     *
     * @param fhXLayerAllDto FhXLayerAllDto
     * @param treatyNo       String
     * @param layerNo        String
     * @param flag           String
     * @throws Exception
     */
    public void saveFhXLayerAll(FhXLayerAllDto fhXLayerAllDto, String treatyNo, String layerNo, String flag)
            throws Exception {

        // Replaces everything stored for one layer of one treaty: the nine layer tables are
        // cleared for the treaty/layer pair and then refilled from fhXLayerAllDto, all in one
        // transaction, so a failure leaves the old layer in place. The treaty row and its
        // LayerCount are not touched here.
        DBManager dbManager = new DBManager();
        BLFhXLayerSecAction blFhXLayerAction = new BLFhXLayerSecAction();
        BLFhXSectionAction blFhXSectionAction = new BLFhXSectionAction();
        BLFhxRiskAction blFhXRiskAction = new BLFhxRiskAction();
        BLFhXAdjustAction blFhXAdjustAction = new BLFhXAdjustAction();
        BLFhXReinsAction blFhXReinsAction = new BLFhXReinsAction();
        BLFhXFinalReinsAction blFhXFinalReinsAction = new BLFhXFinalReinsAction();
        BLFhXPaymentAction blFhXPaymentAction = new BLFhXPaymentAction();
        BLFhXReinstTimesAction blFhXReinstTimesAction = new BLFhXReinstTimesAction();
        BLFhXCompanyAction blFhXCompanyAction = new BLFhXCompanyAction();

        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // quotes are doubled so the values stay literals in the condition
            String strConditions = " treatyno = '" + String.valueOf(treatyNo).replace("'", "''")
                    + "' and layerno = '" + String.valueOf(layerNo).replace("'", "''") + "' ";

            // String.valueOf turns a null treatyNo or layerNo into the text null, so the condition
            // then targets a layer literally stored as 'null' instead of failing. Deleting first
            // means the saved set becomes exactly what the DTO carries: rows dropped from a list
            // disappear and rows kept are rewritten.
            blFhXLayerAction.deleteByConditions(dbManager, strConditions);
            blFhXSectionAction.deleteByConditions(dbManager, strConditions);
            blFhXRiskAction.deleteByConditions(dbManager, strConditions);
            blFhXAdjustAction.deleteByConditions(dbManager, strConditions);
            blFhXReinsAction.deleteByConditions(dbManager, strConditions);
            blFhXFinalReinsAction.deleteByConditions(dbManager, strConditions);
            blFhXPaymentAction.deleteByConditions(dbManager, strConditions);
            blFhXReinstTimesAction.deleteByConditions(dbManager, strConditions);
            blFhXCompanyAction.deleteByConditions(dbManager, strConditions);

            // The layer header is a single DTO and goes through insert; the other eight parts are
            // lists and go through insertAll, in the same table order as the deletes above.
            blFhXLayerAction.insert(dbManager, fhXLayerAllDto.getFhXLayerSecDto());
            blFhXSectionAction.insertAll(dbManager, fhXLayerAllDto.getFhXSectionDtoList());
            blFhXRiskAction.insertAll(dbManager, fhXLayerAllDto.getFhXRiskDtoList());
            blFhXAdjustAction.insertAll(dbManager, fhXLayerAllDto.getFhXAdjustDtoList());
            blFhXReinsAction.insertAll(dbManager, fhXLayerAllDto.getFhXReinsDtoList());
            blFhXFinalReinsAction.insertAll(dbManager, fhXLayerAllDto.getFhXFinalReinsDtoList());
            blFhXPaymentAction.insertAll(dbManager, fhXLayerAllDto.getFhXPaymentDtoList());
            blFhXReinstTimesAction.insertAll(dbManager, fhXLayerAllDto.getFhXReinsTTimesDtoList());
            blFhXCompanyAction.insertAll(dbManager, fhXLayerAllDto.getFhXCompanyDtoList());

            // All nine deletes and nine inserts commit together; settleFhXTreaty later counts
            // these layer rows against the treaty's LayerCount.
            dbManager.commitTransaction();
        } catch (Exception ex1) {
            dbManager.rollbackTransaction();
            throw ex1;
        } finally {
            dbManager.close();
        }

    }

    /**
     * 查询层的Dto对象的所有信息
     *
     * @param treatyNo
     * @param layerNo
     * @return
     * @throws Exception
     */
    public FhXLayerAllDto findFhXLayerAllDto(String treatyNo, String layerNo) throws Exception {
        // Reads back what saveFhXLayerAll writes: the layer header by its primary key and the
        // eight list parts by the same treaty/layer condition, packed into one FhXLayerAllDto.
        DBManager dbManager = new DBManager();
        FhXLayerAllDto fhXLayerAllDto = new FhXLayerAllDto();
        BLFhXLayerSecAction blFhXLayerAction = new BLFhXLayerSecAction();
        BLFhXSectionAction blFhXSectionAction = new BLFhXSectionAction();
        BLFhxRiskAction blFhXRiskAction = new BLFhxRiskAction();
        BLFhXAdjustAction blFhXAdjustAction = new BLFhXAdjustAction();
        BLFhXReinsAction blFhXReinsAction = new BLFhXReinsAction();
        BLFhXFinalReinsAction blFhXFinalReinsAction = new BLFhXFinalReinsAction();
        BLFhXPaymentAction blFhXPaymentAction = new BLFhXPaymentAction();
        BLFhXReinstTimesAction blFhXReinstTimesAction = new BLFhXReinstTimesAction();
        BLFhXCompanyAction blFhXCompanyAction = new BLFhXCompanyAction();

        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // A transaction is begun and committed although only reads are made, so all nine reads
            // run on one connection inside one transaction.
            dbManager.beginTransaction();

            // quotes are doubled so the values stay literals in the condition
            String strConditions = " treatyno = '" + String.valueOf(treatyNo).replace("'", "''")
                    + "' and layerno = '" + String.valueOf(layerNo).replace("'", "''") + "' ";

            // The header comes from findByPrimaryKey with the raw values, while the lists use the
            // quoted condition; both address the same treaty and layer.
            fhXLayerAllDto.setFhXLayerSecDto(blFhXLayerAction.findByPrimaryKey(dbManager, treatyNo, layerNo));
            fhXLayerAllDto.setFhXSectionDtoList(blFhXSectionAction.findByConditions(dbManager, strConditions));
            fhXLayerAllDto.setFhXRiskDtoList(blFhXRiskAction.findByConditions(dbManager, strConditions));
            fhXLayerAllDto.setFhXAdjustDtoList(blFhXAdjustAction.findByConditions(dbManager, strConditions));
            fhXLayerAllDto.setFhXReinsDtoList(blFhXReinsAction.findByConditions(dbManager, strConditions));
            fhXLayerAllDto.setFhXFinalReinsDtoList(blFhXFinalReinsAction.findByConditions(dbManager, strConditions));
            fhXLayerAllDto.setFhXPaymentDtoList(blFhXPaymentAction.findByConditions(dbManager, strConditions));
            fhXLayerAllDto.setFhXReinsTTimesDtoList(blFhXReinstTimesAction.findByConditions(dbManager, strConditions));
            fhXLayerAllDto.setFhXCompanyDtoList(blFhXCompanyAction.findByConditions(dbManager, strConditions));

            dbManager.commitTransaction();
        } catch (Exception ex1) {
            dbManager.rollbackTransaction();
            throw ex1;
        } finally {
            dbManager.close();
        }
        return fhXLayerAllDto;
    }

    /**
     * 根据合约号批量删除分保合约
     *
     * @param treatyNos  String[]
     * @return String
     * @throws Exception
     */
    public String deleteFhXTreaty(String[] treatyNos) throws Exception {
        // Deletes whole treaties in one transaction: for each number, the bill data reached
        // through the treaty's RefNo goes first, then every layer table by treaty number, then the
        // treaty row. Any failure rolls back every treaty of the call, not only the current one.
        DBManager dbManager = new DBManager();
        BLFhXLayerSecAction blFhXLayerAction = new BLFhXLayerSecAction();
        BLFhXSectionAction blFhXSectionAction = new BLFhXSectionAction();
        BLFhxRiskAction blFhXRiskAction = new BLFhxRiskAction();
        BLFhXAdjustAction blFhXAdjustAction = new BLFhXAdjustAction();
        BLFhXReinsAction blFhXReinsAction = new BLFhXReinsAction();
        BLFhXFinalReinsAction blFhXFinalReinsAction = new BLFhXFinalReinsAction();
        BLFhXPaymentAction blFhXPaymentAction = new BLFhXPaymentAction();
        BLFhXReinstTimesAction blFhXReinstTimesAction = new BLFhXReinstTimesAction();
        BLFhXCompanyAction blFhXCompanyAction = new BLFhXCompanyAction();

        BLFhXTreatyAction blFhXTreatyAction = new BLFhXTreatyAction();
        BLFzAccAction blFzAcction = new BLFzAccAction();
        BLFzItemAction blFzItemAction = new BLFzItemAction();
        BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
        BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
        BLFhXRiskRateAction bLFhXRiskRateAction = new BLFhXRiskRateAction();

        new BLBillAction();
        // tmp collects one HTML line per deleted treaty and is returned as the message; it stays
        // empty when the array is null or holds no entry from index 1 on.
        String tmp = "";

        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();

            if (treatyNos != null && treatyNos.length > 0) {
                // Entries are read from index 1 onward, so callers place treaty numbers from the
                // second slot; element 0 is never treated as a treaty number.
                for (int i = 1; i < treatyNos.length; i++) {
                    String treatyNo = treatyNos[i];

                    // The treaty is read first because its RefNo holds the account number of the
                    // treaty's bill, which saveXAcc with accType "0" writes there.
                    FhXTreatyDto fhXTreatyDto = blFhXTreatyAction.findByPrimaryKey(dbManager, treatyNo);
                    String refNo = fhXTreatyDto.getRefNo();

                    // Bill rows go child first, all keyed by RefNo: plan details, plan mains,
                    // items, the account itself and the rate rows.
                    blFzPlanDetailAction.deleteList(dbManager, refNo);
                    blFzPlanMainAction.deleteList(dbManager, refNo);
                    blFzItemAction.deleteList(dbManager, refNo);
                    blFzAcction.delete(dbManager, refNo);
                    bLFhXRiskRateAction.deleteList(dbManager, refNo);

                    // quotes are doubled so the value stays a literal in the condition
                    String strConditions = " treatyno = '" + String.valueOf(treatyNo).replace("'", "''") + "'  ";

                    // The layer tables are cleared with a treaty-only condition, so every layer of
                    // the treaty goes; the treaty row is removed last, after everything that
                    // refers to it.
                    blFhXLayerAction.deleteByConditions(dbManager, strConditions);
                    blFhXSectionAction.deleteByConditions(dbManager, strConditions);
                    blFhXRiskAction.deleteByConditions(dbManager, strConditions);
                    blFhXAdjustAction.deleteByConditions(dbManager, strConditions);
                    blFhXReinsAction.deleteByConditions(dbManager, strConditions);
                    blFhXFinalReinsAction.deleteByConditions(dbManager, strConditions);
                    blFhXPaymentAction.deleteByConditions(dbManager, strConditions);
                    blFhXReinstTimesAction.deleteByConditions(dbManager, strConditions);
                    blFhXCompanyAction.deleteByConditions(dbManager, strConditions);
                    blFhXTreatyAction.delete(dbManager, treatyNo);
                    // The success text is built before commit; it reaches the caller only if the
                    // whole batch commits, since any exception is rethrown instead.
                    tmp += "合约" + treatyNo + "删除成功<br>";
                }
            }
            dbManager.commitTransaction();
        } catch (Exception ex) {
            dbManager.rollbackTransaction();
            throw ex;
        } finally {
            dbManager.close();
        }
        return tmp;
    }

    /**
     * 根据合约号批量确认分保合约
     *
     * @param treatyNos  String[]
     * @return String
     * @throws Exception
     */
    public String settleFhXTreaty(String[] treatyNos, String userID, String comCode) throws Exception {
        // Confirms treaties in one transaction. Each treaty must have as many layer rows as its
        // LayerCount; it is then settled through settleXTreaty with RefNo as the account number
        // and marked confirmed. A treaty that fails the layer check is reported and skipped while
        // the rest go on.
        DBManager dbManager = new DBManager();
        BLFhXTreatyAction blFhXTreatyAction = new BLFhXTreatyAction();
        BLFhXLayerSecAction blFhXLayerSecAction = new BLFhXLayerSecAction();
        String tmp = "";

        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();

            if (treatyNos != null && treatyNos.length > 0) {
                FhXTreatyDto fhXTreatyDto;

                // One timestamp is taken for the whole batch, so every treaty confirmed by this
                // call gets the same CheckDate.
                DateTime sysDate = new DateTime(DateTime.current(), 16);

                // As in deleteFhXTreaty, treaty numbers are read from index 1 on.
                for (int i = 1; i < treatyNos.length; i++) {
                    String treatyNo = treatyNos[i];
                    fhXTreatyDto = blFhXTreatyAction.findByPrimaryKey(dbManager, treatyNo);
                    // quotes are doubled so the value stays a literal in the condition
                    Collection layerDtoList = blFhXLayerSecAction.findByConditions(dbManager,
                            " treatyNo = '" + String.valueOf(treatyNo).replace("'", "''") + "' ");
                    // The check compares the count of layer rows with LayerCount. Example:
                    // LayerCount 3 with rows only for layers 1 and 2 gives size 2, so the treaty
                    // gets the incomplete-layers message and nothing of it is changed. A null
                    // result from the query takes the same path.
                    if (layerDtoList == null || layerDtoList.size() != fhXTreatyDto.getLayerCount()) {
                        tmp += "合约" + treatyNo + "层信息不全，请维护!<br/>";
                        continue;
                    }
                    // settleXTreaty writes fee rows and the settle marks on this dbManager, so
                    // they commit or roll back with the treaty update. Its boolean result is not
                    // read: a treaty whose account already has fee rows is still marked confirmed
                    // below.
                    this.settleXTreaty(dbManager, treatyNo, fhXTreatyDto.getRefNo(), userID);
                    // Status "1", TtyDesc "1" and the check user and date are the confirmed state
                    // set here; renewalFhXTreaty puts status "0" and empty check fields on the
                    // copies it creates.
                    fhXTreatyDto.setTtyStatus("1");
                    fhXTreatyDto.setCheckCode(userID);
                    fhXTreatyDto.setCheckDate(sysDate);
                    fhXTreatyDto.setTtyDesc("1");

                    blFhXTreatyAction.update(dbManager, fhXTreatyDto);
                    tmp += "合约" + treatyNo + "确认成功!<br/>";
                }
            }

            // A single commit covers every treaty; if settling or updating any treaty throws, the
            // earlier treaties of the call are rolled back too.
            dbManager.commitTransaction();
        } catch (Exception ex) {
            dbManager.rollbackTransaction();
            throw ex;
        } finally {
            dbManager.close();
        }

        return tmp;
    }

	/**
	 * 合约分保结算
	 * @param dbManager
	 * @param treatyNo
	 * @param accNo
	 * @param userCode
	 * @return 已存在入账记录时返回false，否则返回true
	 * @throws Exception
	 */
	public Boolean settleXTreaty(
			DBManager dbManager,String treatyNo ,String accNo , String userCode) throws Exception{
		// Settles one account on the caller's connection. It marks the treaty settled, stops when
		// fee rows already exist for accNo, otherwise copies the account, its plan main and the
		// paired item and plan-detail rows into PrpJreinsFee and PrpJreinsFeeItem, then sets the
		// account's settle flag. It never begins, commits or closes; on an exception it rolls back
		// the caller's transaction itself and rethrows.
		BLFzAccActionBase blFzAcctionBase = new BLFzAccActionBase();		
		BLFzItemAction blFzItemAction = new BLFzItemAction();
		BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
		BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
		//保存入账表记录的dto
		PrpJreinsFeeDto prpJreinsFeeDto = new PrpJreinsFeeDto();
		//保存取fzAcc表记录的dto
		FzAccDto fzAccDto = null;
		//取fzitem表记录的列表
		Collection fzItemDtoList = null;
		//取fzplan_main表记录的列表
		Collection fzPlanMainDtoList = null;
		//取fzplan_detail表记录的列表
		Collection fzPlanDetailDtoList = null;
		//保存入账表明细记录的列表
		Collection prpJreinsFeeItemList = new ArrayList();
		try{
			BLPrpJreinsFeeAction blPrpJreinsFee = new BLPrpJreinsFeeAction();
			DBFhXTreaty dbFhXTreaty = new DBFhXTreaty(dbManager);
			// 更新合约的结算状态
			dbFhXTreaty.updateSettleStatus(treatyNo, userCode);
			// The treaty is re-read after the status update and supplies only the treaty type for
			// the fee header.
			FhXTreatyDto fhXTreatyDto = dbFhXTreaty.findByPrimaryKey(treatyNo);	    	    
			// 进行结算的校验
			String strConditions = " AccNo = '" + String.valueOf(accNo).replace("'", "''") + "' ";
			// The guard counts existing fee rows for the account; with any found the method
			// returns false. The settle-status update above has already run by then and stays in
			// the caller's transaction.
			int count = blPrpJreinsFee.getCount(dbManager,strConditions);
			if (count != 0) {
				return false;
			}
			// 取fzAcc表中记录
			fzAccDto = blFzAcctionBase.findByPrimaryKey(dbManager, accNo);
			// 取fzitem表中记录
			fzItemDtoList = blFzItemAction.fzXGetFzItemList(dbManager, accNo);
			// 取fzplan_main表中记录
			fzPlanMainDtoList = blFzPlanMainAction.getFzPlanMainList(dbManager,accNo);
			// 取fzplan_detail表中记录
			fzPlanDetailDtoList = blFzPlanDetailAction.fzXGetPlanDetailList(dbManager,accNo);
			// One fee header is filled per plan main, but it is the same DTO every time, so with
			// several plan mains only the last SerialNo remains as PayNo; every other field comes
			// from the account and is the same on each pass. With no plan main the header is
			// inserted unfilled.
			Iterator itfzplanmain = fzPlanMainDtoList.iterator();
			FzPlanMainDto fzPlanMainDto ;
			while(itfzplanmain.hasNext()){
				fzPlanMainDto = (FzPlanMainDto)itfzplanmain.next();
				// 组装入账表主记录
				prpJreinsFeeDto.setAccNo(fzAccDto.getAccNo());
				prpJreinsFeeDto.setPayAccNo(fzAccDto.getAccNo());
				prpJreinsFeeDto.setPayNo(fzPlanMainDto.getSerialNo());
				prpJreinsFeeDto.setOptType(fzAccDto.getOptType());
				prpJreinsFeeDto.setAccType(fzAccDto.getAccType());
				prpJreinsFeeDto.setAccKind(fzAccDto.getAccKind());
				prpJreinsFeeDto.setComCode(fzAccDto.getComCode());
				// Treaty type is the only header field not taken from the account.
				prpJreinsFeeDto.setTreatyType(fhXTreatyDto.getTreatyType());
				prpJreinsFeeDto.setTreatyNo(fzAccDto.getTreatyNo());
				prpJreinsFeeDto.setSectionNo(fzAccDto.getSectionNo());
				prpJreinsFeeDto.setTreatyName(fzAccDto.getTreatyName());
				prpJreinsFeeDto.setAccPeriod(fzAccDto.getAccPeriod());
				prpJreinsFeeDto.setReinsType(fzAccDto.getReinsType());
				prpJreinsFeeDto.setReinsCode(fzAccDto.getReinsCode());
				prpJreinsFeeDto.setReinsName(fzAccDto.getReinsName());
				prpJreinsFeeDto.setUwYear(fzAccDto.getUwYear());
				prpJreinsFeeDto.setClassCode(fzAccDto.getClassCode());
				prpJreinsFeeDto.setRiskCode(fzAccDto.getRiskCode());
				prpJreinsFeeDto.setCurrency1(fzAccDto.getCurrency());
				// PlanFee is the account balance, in the account currency copied just above.
				prpJreinsFeeDto.setPlanFee(fzAccDto.getBalance());
				prpJreinsFeeDto.setRemark(fzAccDto.getRemarks());
				prpJreinsFeeDto.setSepeFlag(fzAccDto.getSepeFlag());
				prpJreinsFeeDto.setMakeComCode(fzAccDto.getMakeComCode());
				prpJreinsFeeDto.setAccDate(fzAccDto.getAccDate());
				prpJreinsFeeDto.setCreaterCode(fzAccDto.getCreaterCode());
				// CreateDate is the current time, while the creator code is copied from the
				// account rather than taken from userCode.
				com.sylarix.sysframework.common.datatype.DateTime d1 = new com.sylarix.sysframework.common.datatype.DateTime();
				prpJreinsFeeDto.setCreateDate(d1.current());
				prpJreinsFeeDto.setBelongType(fzAccDto.getBelongType());
			}
			FzItemDto fzItemDto;
			FzPlanDetailDto fzPlanDetailDto;
			Iterator itfzitem = fzItemDtoList.iterator();
			Iterator itfzplandetail = fzPlanDetailDtoList.iterator();
			// Items and plan details are walked in step and paired by position: item n goes with
			// plan detail n. This relies on both lists coming back in matching order and on there
			// being at least as many details as items; a shorter detail list makes next() throw
			// NoSuchElementException, which reaches the rollback below.
			while(itfzitem.hasNext()){
				fzItemDto = (FzItemDto)itfzitem.next();
				fzPlanDetailDto = (FzPlanDetailDto)itfzplandetail.next();
				// 组装入账表明细记录
				PrpJreinsFeeItemDto prpJreinsFeeItemDto = new PrpJreinsFeeItemDto();
				prpJreinsFeeItemDto.setAccNo(fzItemDto.getAccNo());
				prpJreinsFeeItemDto.setPayAccNo(fzAccDto.getAccNo());
				// Pay number, item code, currency, value, side, flags, risk, business and policy
				// type come from the plan detail; only the item number and item rate come from the
				// item.
				prpJreinsFeeItemDto.setPayNo(fzPlanDetailDto.getSerialNo());
	    		prpJreinsFeeItemDto.setItemNo(fzItemDto.getItemNo());
	    		prpJreinsFeeItemDto.setItemCode(fzPlanDetailDto.getItemCode());
	    		prpJreinsFeeItemDto.setItemRate(fzItemDto.getItemRate());
	    		prpJreinsFeeItemDto.setCurrency1(fzPlanDetailDto.getCurrency());
	    		prpJreinsFeeItemDto.setItemValue(fzPlanDetailDto.getItemValue());
	    		prpJreinsFeeItemDto.setItemFlag(fzPlanDetailDto.getItemFlag());
	    		prpJreinsFeeItemDto.setFlag(fzPlanDetailDto.getFlag());
	    		prpJreinsFeeItemDto.setRiskCode(fzPlanDetailDto.getRiskCode());
	    		prpJreinsFeeItemDto.setBusinessType1(fzPlanDetailDto.getBusinessType1());
	    		prpJreinsFeeItemDto.setPolicyType(fzPlanDetailDto.getPolicyType());
	    		prpJreinsFeeItemList.add(prpJreinsFeeItemDto);
			}

			// Header and items are written only after both loops finish, so a failure while
			// building leaves no fee rows behind.
			DBPrpJreinsFee dbPrpJreinsFee = new DBPrpJreinsFee(dbManager );
			dbPrpJreinsFee.insert(prpJreinsFeeDto);
			DBPrpJreinsFeeItem dbPrpJreinsFeeItem = new DBPrpJreinsFeeItem(dbManager );
			dbPrpJreinsFeeItem.fzXInsertAll(prpJreinsFeeItemList);
			BLFzAccAction blFzAccAction = new BLFzAccAction();
			// The account's settle flag is set last, once its fee rows exist.
			blFzAccAction.setSettleFlagFacOfLoss(accNo,dbManager);
		}catch(Exception e){
			dbManager.rollbackTransaction();
			throw e;
		}

		// true means fee rows were written for the account.
		return true;
	}	
	/*===========================================================
	 * 续转分出合约
	 *===========================================================*/
    public  String renewalFhXTreaty(String []treatyNos, String userCode)throws Exception{
    	
    	// Copies each treaty into the next underwriting year. A new number is issued for UW year +
    	// 1, dates move forward one year, status, flag and check fields are reset, and every
    	// layer-scoped row is copied under the new number. The source treaty and its rows stay as
    	// they are; the copy records the source number in ExTreatyNo.
    	DBManager dbManager = new DBManager();    	
    	BLFhXLayerSecAction blFhXLayerAction=new BLFhXLayerSecAction();
    	BLFhXSectionAction blFhXSectionAction=new BLFhXSectionAction();
    	BLFhxRiskAction blFhXRiskAction=new BLFhxRiskAction();
    	BLFhXAdjustAction blFhXAdjustAction=new BLFhXAdjustAction();
    	BLFhXReinsAction blFhXReinsAction=new BLFhXReinsAction();
    	BLFhXFinalReinsAction blFhXFinalReinsAction=new BLFhXFinalReinsAction();
    	BLFhXPaymentAction blFhXPaymentAction=new BLFhXPaymentAction();
    	BLFhXReinstTimesAction blFhXReinstTimesAction=new BLFhXReinstTimesAction();
    	BLFhXCompanyAction blFhXCompanyAction=new BLFhXCompanyAction();
    	BLFhXTreatyAction blFhXTreatyAction=new BLFhXTreatyAction();
    	BLBillAction blBillAction = new BLBillAction();
    	
    	FhXTreatyDto fhXTreatyDto=null;
    	String exTreatyNo="";
    	String treatyNo="";
    	String content="";
    	   	
    	try{
    		dbManager.open(com.sylarix.sysframework.reference.AppConfig.get("sysconst.REINS_JNDI"));
    		dbManager.beginTransaction();
    		// One creation time for every copy made by the call.
    		DateTime dateTime=new DateTime(com.sylarix.sysframework.common.datatype.DateTime
	    	  		.current(), 16);
    		
	    	if(treatyNos!=null&&treatyNos.length>0){
	    		// Treaty numbers are read from index 1 on, as in the other batch methods.
	    		for(int i=1;i<treatyNos.length;i++){
	    			treatyNo=treatyNos[i];
	    			// The DTO read here is changed in memory and inserted as the new treaty; the
	    			// stored source row is not updated.
	    			fhXTreatyDto=blFhXTreatyAction.findByPrimaryKey(dbManager,treatyNo);
	    			// UWYear is parsed as an int and incremented, then turned back into text; a
	    			// non-numeric year throws NumberFormatException and rolls back the whole
	    			// batch.
	    			String unyear=Integer.parseInt(fhXTreatyDto.getUWYear())+1+"";
	    			// exTreatyNo holds the newly issued number, drawn for the new year with the
	    			// same "O" and "N" arguments saveFhxTreaty uses.
	    			exTreatyNo=blBillAction.getFhxTreatyNo(dbManager, "O", "N", unyear);
	    			String startDateTemp = fhXTreatyDto.getStartDate().toString();
	    			String endDateTemp = fhXTreatyDto.getEndDate().toString();
	    			// The year shift is textual: the first four characters of the date's text are
	    			// parsed as the year and incremented, the remaining characters are appended
	    			// unchanged, and the result is parsed back with DateTime code 13. It depends
	    			// on that text starting with a four-digit year; a day that does not exist in
	    			// the following year is handed to DateTime as built.
	    			String startDate = Integer.parseInt(startDateTemp.substring(0, 4)) + 1+startDateTemp.substring(4);
	    			String endDate = Integer.parseInt(endDateTemp.substring(0, 4)) + 1+endDateTemp.substring(4);
	    			// The copy takes the new number as TreatyCode and keeps the old one in
	    			// ExTreatyNo, linking it back to its source.
	    			fhXTreatyDto.setTreatyCode(exTreatyNo);
	    			fhXTreatyDto.setExTreatyNo(treatyNo);
	    			fhXTreatyDto.setUWYear(unyear);
	    			fhXTreatyDto.setStartDate(new DateTime(startDate,13));
	    			fhXTreatyDto.setEndDate(new DateTime(endDate,13));
	    			// Creator and creation time are this call's user and time; updater and checker
	    			// fields are emptied below.
	    			fhXTreatyDto.setCreateCode(userCode);
	    			fhXTreatyDto.setCreateDate(dateTime);
	    			fhXTreatyDto.setTtyStatus("0");//置合同状态
	    			fhXTreatyDto.setUpdateCode("");//更新人
	    			// UpdateDate and CheckDate get a fresh DateTime() rather than null; what that
	    			// holds depends on the DateTime default constructor.
	    			fhXTreatyDto.setUpdateDate(new DateTime());//更新日期
	    			fhXTreatyDto.setCheckCode("");//审核人
	    			fhXTreatyDto.setCheckDate(new DateTime());//审核日期
	    			// All ten flag positions are reset, so the plan-saved mark of saveFhXPlan and
	    			// the positions saveXAcc and insertXAcc set start over for the copy.
	    			fhXTreatyDto.setFlag("0000000000");
	    			// 获取层级
	    			String conditions = " treatyno = '"+String.valueOf(treatyNo).replace("'", "''")+"'  ";
	    			// Rows are read under the old number and relabelled in memory; insertAll then
	    			// writes them as new rows under the new number while the originals stay.
	    			Collection fhXLayerDtoList=blFhXLayerAction.findByConditions(dbManager,conditions);
	    			Iterator itFhXLayerDtoList=fhXLayerDtoList.iterator();
	    			while (itFhXLayerDtoList.hasNext()) {
						FhXLayerSecDto fhXLayerDto = (FhXLayerSecDto) itFhXLayerDtoList
								.next();
						fhXLayerDto.setTreatyNo(exTreatyNo);
					}
	    			// The other eight layer tables are read with the same treaty-only condition,
	    			// so every layer is copied.
	    			Collection FhXSectionDtoList=blFhXSectionAction.findByConditions(dbManager,conditions);
	    			Collection FhXRiskDtoList=blFhXRiskAction.findByConditions(dbManager,conditions);
	    			Collection FhXAdjustDtoList=blFhXAdjustAction.findByConditions(dbManager,conditions);
	    			Collection FhXReinsDtoList=blFhXReinsAction.findByConditions(dbManager,conditions);
	    			Collection FhXFinalReinsDtoList=blFhXFinalReinsAction.findByConditions(dbManager,conditions);
	    			Collection FhXPaymentDtoList=blFhXPaymentAction.findByConditions(dbManager,conditions);
	    			Collection FhXReinsTTimesDtoList=blFhXReinstTimesAction.findByConditions(dbManager,conditions);
	    			Collection FhXCompanyDtoList=blFhXCompanyAction.findByConditions(dbManager,conditions);
					// 修改treayno  begin
	    			if(FhXSectionDtoList!=null&&FhXSectionDtoList.size()>0){
	    				Iterator it=FhXSectionDtoList.iterator(); 
	    				while(it.hasNext()){
	    					FhXSectionDto obj= (FhXSectionDto)it.next();
	    					obj.setTreatyNo(exTreatyNo);
	    				}
	    			}
	    			if(FhXRiskDtoList!=null&&FhXRiskDtoList.size()>0){
	    				Iterator it=FhXRiskDtoList.iterator(); 
	    				while(it.hasNext()){
	    					FhxRiskDto obj= (FhxRiskDto)it.next();
	    					obj.setTreatyNo(exTreatyNo);
	    				}
	    			}
	    			if(FhXAdjustDtoList!=null&&FhXAdjustDtoList.size()>0){
	    				Iterator it=FhXAdjustDtoList.iterator(); 
	    				while(it.hasNext()){
	    					FhXAdjustDto obj= (FhXAdjustDto)it.next();
	    					obj.setTreatyNo(exTreatyNo);
	    					// Adjust dates move one year by the same first-four-characters rule as
	    					// the treaty dates; only adjustments and payments carry a date that is
	    					// shifted.
	    					String adjustDateTemp= obj.getAdjustDate().toString();
	    					String adjustDate = Integer.parseInt(adjustDateTemp.substring(0, 4)) + 1+adjustDateTemp.substring(4);
	    					obj.setAdjustDate(new DateTime(adjustDate,13));
	    				}
	    			}
	    			if(FhXReinsDtoList!=null&&FhXReinsDtoList.size()>0){
	    				Iterator it=FhXReinsDtoList.iterator(); 
	    				while(it.hasNext()){
	    					FhXReinsDto obj= (FhXReinsDto)it.next();
	    					obj.setTreatyNo(exTreatyNo);
	    				}
	    			}
	    			if(FhXFinalReinsDtoList!=null&&FhXFinalReinsDtoList.size()>0){
	    				Iterator it=FhXFinalReinsDtoList.iterator(); 
	    				while(it.hasNext()){
	    					FhXFinalReinsDto obj= (FhXFinalReinsDto)it.next();
	    					obj.setTreatyNo(exTreatyNo);
	    				}
	    			}
	    			if(FhXPaymentDtoList!=null&&FhXPaymentDtoList.size()>0){
	    				Iterator it=FhXPaymentDtoList.iterator(); 
	    				while(it.hasNext()){
	    					FhXPaymentDto obj= (FhXPaymentDto)it.next();
	    					obj.setTreatyNo(exTreatyNo);
	    					// Payment dates move one year the same way, so instalments of the copy
	    					// fall in the new treaty period.
	    					String payDateTemp = obj.getPayDate().toString();
	    					String payDate = Integer.parseInt(payDateTemp.substring(0, 4)) + 1+payDateTemp.substring(4);
	    					obj.setPayDate(new DateTime(payDate,13));
	    				}
	    			}
	    			if(FhXReinsTTimesDtoList!=null&&FhXReinsTTimesDtoList.size()>0){
	    				Iterator it=FhXReinsTTimesDtoList.iterator(); 
	    				while(it.hasNext()){
	    					FhXReinstTimesDto obj= (FhXReinstTimesDto)it.next();
	    					obj.setTreatyNo(exTreatyNo);
	    				}
	    			}
	    			if(FhXCompanyDtoList!=null&&FhXCompanyDtoList.size()>0){
	    				Iterator it=FhXCompanyDtoList.iterator(); 
	    				while(it.hasNext()){
	    					FhXCompanyDto obj= (FhXCompanyDto)it.next();
	    					obj.setTreatyNo(exTreatyNo);
	    				}
	    			}
	    			// 修改treayno  end
	    			//插入数据
	    			blFhXTreatyAction.insert(dbManager,fhXTreatyDto);
	    			// Treaty first, then layers and the other parts. insertAll is called even for
	    			// a null or empty list; the null checks above only guard the relabel loops.
	    			blFhXLayerAction.insertAll(dbManager,fhXLayerDtoList);
	    			blFhXSectionAction.insertAll(dbManager,FhXSectionDtoList);
	    			blFhXRiskAction.insertAll(dbManager,FhXRiskDtoList);
	    			blFhXAdjustAction.insertAll(dbManager,FhXAdjustDtoList);
	    			blFhXReinsAction.insertAll(dbManager,FhXReinsDtoList);
	    			blFhXFinalReinsAction.insertAll(dbManager,FhXFinalReinsDtoList);
	    			blFhXPaymentAction.insertAll(dbManager,FhXPaymentDtoList);
	    			blFhXReinstTimesAction.insertAll(dbManager,FhXReinsTTimesDtoList);
	    			blFhXCompanyAction.insertAll(dbManager,FhXCompanyDtoList);
	    			// The message lists each source number with the number of its copy, separated
	    			// by HTML line breaks.
	    			content= content+"续转合约"+treatyNo+"成功，续转的合约号为"+exTreatyNo+"<br>";
	    		}
	    	}
	    	// All copies commit together; a failure on any treaty undoes every copy written by the
	    	// call.
	    	dbManager.commitTransaction();
    	}catch(Exception e){
    		dbManager.rollbackTransaction();
    		throw e;
    	}finally{
    		dbManager.close();
    	}
    	return content;
    }

        /**
     * 删除合同的指定分层（hisFlag为"0"时删除最后一层）
     * @param treatyNo 合同号
     * @return 被删除的层号
     */
    public String deleteFhXLayer(String treatyNo, String layerNoS, String hisFlag, String userID) throws Exception {
        // Removes one layer of a treaty from the nine layer tables and lowers the treaty's
        // LayerCount by one, in one transaction. The result is the layer number acted on, which
        // for hisFlag "0" is the treaty's current count.
        DBManager dbManager = new DBManager();
        // 分层信息Action
        BLFhXLayerSecAction blFhXLayerAction = new BLFhXLayerSecAction();
        // 分区信息Action
        BLFhXSectionAction blFhXSectionAction = new BLFhXSectionAction();
        // 险种信息Action
        BLFhxRiskAction blFhXRiskAction = new BLFhxRiskAction();
        // 比例调整信息Action
        BLFhXAdjustAction blFhXAdjustAction = new BLFhXAdjustAction();
        // 再保信息Action
        BLFhXReinsAction blFhXReinsAction = new BLFhXReinsAction();
        // 层再保分出合同表
        BLFhXFinalReinsAction blFhXFinalReinsAction = new BLFhXFinalReinsAction();
        // 分期支付信息Action
        BLFhXPaymentAction blFhXPaymentAction = new BLFhXPaymentAction();
        //  恢复次数信息Action
        BLFhXReinstTimesAction blFhXReinstTimesAction = new BLFhXReinstTimesAction();
        //  公司信息Action
        BLFhXCompanyAction blFhXCompanyAction = new BLFhXCompanyAction();
        // 合同信息Action
        BLFhXTreatyAction blFhXTreatyAction = new BLFhXTreatyAction();

        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            //开启事务
            dbManager.beginTransaction();

            // The treaty is read first; it supplies the layer count for hisFlag "0" and is
            // rewritten with the new count at the end.
            FhXTreatyDto fhXTreatyDto = blFhXTreatyAction.findByPrimaryKey(dbManager, treatyNo);
            // hisFlag "0" ignores layerNoS and takes the highest layer, i.e. LayerCount as text; a
            // count of 3 deletes layer "3".
            if ("0".equals(hisFlag)) {
                layerNoS = fhXTreatyDto.getLayerCount() + "";
            }
            // A resolved layer of "0" means there is nothing to delete, e.g. hisFlag "0" on a
            // treaty with no layers. The method returns before any write, and the finally block
            // closes the connection without a commit.
            if ("0".equals(layerNoS)) {
               return layerNoS;
            }
            // 删除条件
            String conditions = " treatyno = '" + (treatyNo == null ? null : treatyNo.replace("'", "''"))
                    + "' and layerNo = '" + (layerNoS == null ? null : layerNoS.replace("'", "''")) + "'  ";
            // A null treatyNo or layerNoS is concatenated as the text null inside the quotes. The
            // layer number is compared as text, so it has to match the stored value exactly.
            blFhXLayerAction.deleteByConditions(dbManager, conditions);
            blFhXSectionAction.deleteByConditions(dbManager, conditions);
            blFhXRiskAction.deleteByConditions(dbManager, conditions);
            blFhXAdjustAction.deleteByConditions(dbManager, conditions);
            blFhXReinsAction.deleteByConditions(dbManager, conditions);
            blFhXFinalReinsAction.deleteByConditions(dbManager, conditions);
            blFhXPaymentAction.deleteByConditions(dbManager, conditions);
            blFhXReinstTimesAction.deleteByConditions(dbManager, conditions);
            blFhXCompanyAction.deleteByConditions(dbManager, conditions);
            //更新总层数
            fhXTreatyDto.setLayerCount(fhXTreatyDto.getLayerCount() - 1);
            // The count drops by one whichever layer was removed, and the other layers keep their
            // numbers. Example: count 3, delete layer 2: count becomes 2 with layers 1 and 3 left.
            // The number of layer rows and LayerCount stay equal, which is what settleFhXTreaty
            // checks.
            fhXTreatyDto.setUpdateCode(userID);
            fhXTreatyDto.setUpdateDate(new DateTime(DateTime.current().toString(), 16));
            blFhXTreatyAction.update(dbManager, fhXTreatyDto);
            //提交事务
            dbManager.commitTransaction();

        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
        // For hisFlag "0" the caller learns which layer was taken off.
        return layerNoS;

    }

    /**
     * 生成预估帐单
     * @param treatyNo 合同号
     * @param accType 帐单类型
     * @param userID 操作员
     * @param comCode 机构代码
     * @return 帐单封装数据
     */


   public AccExcessOfLossDto generateAccYG(String treatyNo, String accType,String userID,String comCode) throws Exception {
      // Builds, but does not save, an estimate bill for a treaty: the treaty is read, one YG rate
      // row is made per risk row, and getXAccYGByRiskRate turns them into a single account with
      // items and a plan. The returned DTO is the shape saveXAcc takes.
      BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();//合同接口
      FhXTreatyDto fhXTreatyDto = null;
      AccExcessOfLossDto accExcessOfLossDto = new AccExcessOfLossDto();
      Collection fhXRiskRateDtoList = new ArrayList();
      try {
          fhXTreatyDto = blFhXTreatyFacade.findByPrimaryKey(treatyNo);
          // The current time's getTime value, as text, is stamped as pay number on every rate row
          // of this run, so rows of one call can be told apart from those of another.
          String id = DateTime.current().getTime() + "";
          fhXRiskRateDtoList = generateFhXRiskRateDtoYGList(treatyNo, accType, userID, id);
          accExcessOfLossDto = getXAccYGByRiskRate(accType,userID,comCode,fhXTreatyDto,fhXRiskRateDtoList,accExcessOfLossDto);
      } catch (Exception e) {
          // The exception is rethrown as is; nothing was opened here, so there is nothing to roll
          // back.
          throw e;
      }
      return accExcessOfLossDto;
  }
 // 生成合同结算帐单
     public AccExcessOfLossDto generateXAccPlan(String treatyNo, String accType,String userID,String comCode) throws Exception {
         // Same shape as generateAccYG, but the rate rows come from generateFhXRiskRateDtoList,
         // one per payment, risk and final reinsurer, and getXAccByRiskRate groups them into one
         // account per reinsurer and pay date. Nothing is saved.
         BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();//合同接口
         FhXTreatyDto fhXTreatyDto = null;
         AccExcessOfLossDto accExcessOfLossDto = new AccExcessOfLossDto();
         Collection fhXRiskRateDtoList = new ArrayList();
         try {
             fhXTreatyDto = blFhXTreatyFacade.findByPrimaryKey(treatyNo);
             // payNo is the current time's getTime value as text, stamped on every rate row of
             // this run.
             String payNo = DateTime.current().getTime() + "";
             //生成基础数据
             //生成结算基础数据，取出合同每个险种分层分区的比例调整数据，按分出合同出其在该险种上的实际承担比例
             fhXRiskRateDtoList = generateFhXRiskRateDtoList(treatyNo, accType,userID,payNo);
             accExcessOfLossDto = getXAccByRiskRate(accType,userID,comCode,fhXTreatyDto,fhXRiskRateDtoList,accExcessOfLossDto);
         } catch (Exception e) {
             throw e;
         }
         return accExcessOfLossDto;
     }

  public AccExcessOfLossDto getXAccYGByRiskRate(String accType
                                                    , String userID, String comCode
                                                    , FhXTreatyDto fhXTreatyDto
                                                    , Collection fhXRiskRateDtoList
                                                    , AccExcessOfLossDto accExcessOfLossDto) throws
          SQLException, Exception {
      // Packs estimate rate rows into one bill. Exactly one account is issued and every row is
      // pointed at it; its balance is the sum of the rows' ShareValue; items, one plan main and
      // plan details are derived from the rows. The rows are changed in place and stored in
      // accExcessOfLossDto, which is also returned.
      Collection fzAccDtoList = new ArrayList();
      Collection fzItemDtoList = new ArrayList();
      Collection fzPlanMainDtoList = new ArrayList();
      Collection fzPlanDetailDtoList = new ArrayList();

      //流水号取号
      BLBillFacade blBillFacade = new BLBillFacade();
      //结算日期
      DateTime dateTime = new DateTime(DateTime.current(), 16);
      //帐单
      FzAccDto myFzAccDto = null;
      //帐单明细
      FzItemDto myFzItemDto = null;
      //险种比例
      FhXRiskRateDto fhXRiskRateDto = null;
      //帐单字符串
      String accNoStr = "";
      //影响核赔结果标记(没用)
      boolean flag = false;

          //创建(合同结算+保费)帐单实例
          myFzAccDto = new FzAccDto();
          //帐单流水号，
          String fzaccNo = "";
          // The account number series depends on OptType: "1" draws with "N", "0" with "M". Any
          // other OptType leaves the number empty, and the account, the rows and their items then
          // carry an empty AccNo.
          if ("1".equals(fhXTreatyDto.getOptType())) {
              //取非比例流水号
              fzaccNo = blBillFacade.getNo("X", comCode, Integer.parseInt(fhXTreatyDto.getUWYear()), "N", "R", "00", userID);
          } else if ("0".equals(fhXTreatyDto.getOptType())) {
              //比例
              fzaccNo = blBillFacade.getNo("X", comCode, Integer.parseInt(fhXTreatyDto.getUWYear()), "M", "R", "00", userID);
          }
          //添加到帐单字符串
          accNoStr = fzaccNo;
          // The same number goes on the account here and on every rate row in the loop below,
          // which is how the item builder later groups rows by account.
          myFzAccDto.setAccNo(fzaccNo);
          myFzAccDto.setOptType(fhXTreatyDto.getOptType());
          // Type "13", kind "F" and flag "0000000001" are fixed here; getFzAccDtoListByRiskRate
          // uses the same type and kind for its accounts.
          myFzAccDto.setAccType("13");
          myFzAccDto.setAccKind("F");
          //合同号
          myFzAccDto.setTreatyNo(fhXTreatyDto.getTreatyCode());
          myFzAccDto.setTreatyName(fhXTreatyDto.getTreatyName());
          //比例临分类型
          myFzAccDto.setReinsType("");
          //比例临分
          myFzAccDto.setReinsCode("");
          // Reinsurer and payer fields stay empty because this one account covers the whole
          // treaty; the estimate rows carry no reinsurer to fill them from.
          myFzAccDto.setReinsName("");
          myFzAccDto.setPayCode("");
          myFzAccDto.setPayName("");
          //业务年度
          myFzAccDto.setUwYear(fhXTreatyDto.getUWYear());
          //汇率
          myFzAccDto.setExchRate1(1);
          //自动生成币种结算标记
          myFzAccDto.setSepeFlag("1");
          //自动生成分保结算
          myFzAccDto.setSettleType("1");
          myFzAccDto.setMakeComCode(comCode);
          myFzAccDto.setAccDate(dateTime);
          myFzAccDto.setCreaterCode(userID);
          myFzAccDto.setCreateDate(dateTime);
          myFzAccDto.setShareRate(0);
          myFzAccDto.setBelongType("00");

          //综合业务标记,记录业务来源
          //1--帐单业务
          //2--回函业务
          //9--规则业务(比例合同分出合同无帐单业务时,进行计算形成帐单基础数据)
          myFzAccDto.setBusinessFlag("9");

          //帐单期别(默认为首期）
          myFzAccDto.setAccPeriod("P");
          // Period "P" and flag "0000000001" match what getFzAccDtoListByRiskRate gives a premium
          // account of accType "0".
          myFzAccDto.setFlag("0000000001");

          //将帐单添加到帐单列表
          fzAccDtoList.add(myFzAccDto);

      //处理帐单基础数据<--险种分层分区比例调整数据
          for (Iterator itFhXRiskRateDtoList = fhXRiskRateDtoList.iterator();
               itFhXRiskRateDtoList.hasNext(); ) {
              // Each row adds its ShareValue to both balance fields; rows of 600.00 and 400.00
              // give 1000.00. Currency is overwritten per row, so the account takes the last row's
              // currency, and amounts are added without conversion. With no rows the balances keep
              // the DTO's initial values and currency stays unset.
              fhXRiskRateDto = (FhXRiskRateDto) itFhXRiskRateDtoList.next();
              //修改险种比例中的帐单号<--目前流水号
              fhXRiskRateDto.setAccNo(fzaccNo);
              //修改帐单中的帐单分出保费<--险种比例中的分出保费汇总
              myFzAccDto.setBalance1(myFzAccDto.getBalance1() +
                                     fhXRiskRateDto.getShareValue());
              myFzAccDto.setBalance(myFzAccDto.getBalance() +
                                    fhXRiskRateDto.getShareValue());
              myFzAccDto.setCurrency1(fhXRiskRateDto.getCurrency());
              myFzAccDto.setCurrency(fhXRiskRateDto.getCurrency());
          }

      // The single account is also stored on its own as FzAccDto; the list set at the end holds
      // the same object.
      accExcessOfLossDto.setFzAccDto(myFzAccDto);

      //// 取出预估暂收保费帐单明细
      fzItemDtoList = getFzItemDtoListByRiskRateYG(accType,fhXRiskRateDtoList);

      //为每个帐单生成结算计划
          for (Iterator itFzAccDtoList = fzAccDtoList.iterator();
               itFzAccDtoList.hasNext(); ) {
              // The loop runs once, for the single account. iAddPlanInfo copies balance, currency
              // and dates; the lines after it override settle status to empty, both reinsurer
              // codes to comCode, settle type to "7", CurrNo to 0 and FacSerialNo to "0".
              FzAccDto fzAccDto = (FzAccDto) itFzAccDtoList.next();
              //添加一个结算计划（主）
              FzPlanMainDto fzPlanMainDto = iAddPlanInfo(fzAccDto);
              //计划执行状态恢复
              fzPlanMainDto.setSettleStatus("");
              //分保机构
              fzPlanMainDto.setReinsCode(comCode);
              fzPlanMainDto.setFReinsCode(comCode);
              //结算方式
              fzPlanMainDto.setSettleType("7");
              //期号
              fzPlanMainDto.setCurrNo(0);
              //临分次数 与计算生成的帐单临分次数(FzAccDto中的FacSerialNo)对应
              fzPlanMainDto.setFacSerialNo("0");

              // One plan main; the plan details below come one per item, with reins number 1.
              fzPlanMainDtoList.add(fzPlanMainDto);
          }

          //添加结算计划明细<--帐单对应的多个险种比例(已分配佣金)
          fzPlanDetailDtoList = iAddPlanDetailInfo(1, fzItemDtoList);

      //结果保存到封装类中
          accExcessOfLossDto.setFhXRiskRateList(fhXRiskRateDtoList);
          // AccNoStr is the one issued number; saveXAcc with accType "0" writes it into the
          // treaty's RefNo, where deleteFhXTreaty and settleFhXTreaty read it back.
          accExcessOfLossDto.setFzAccDtoList(fzAccDtoList);
          accExcessOfLossDto.setFzItemList(fzItemDtoList);
          accExcessOfLossDto.setFzPlanMainDtoList(fzPlanMainDtoList);
          accExcessOfLossDto.setFzPlanDetailDtoList(fzPlanDetailDtoList);
          accExcessOfLossDto.setAccNoStr(accNoStr);
          accExcessOfLossDto.setFhxTreatyDto(fhXTreatyDto);

          //返回
      return accExcessOfLossDto;
  }

    // 全归比临时帐单
    public AccExcessOfLossDto generateXAdjustAcc(String treatyNo, String id, String accType,String userCode,String comCode,Collection fhXRiskRateDtoListTemp) throws Exception {
        // Splits each given rate row across the treaty's final reinsurers of the same layer and
        // section, works out VAT and surcharges for accType "1" and "2", and passes the split rows
        // to getXAccByRiskRate for grouping. The input rows are changed in place (serial, item
        // code, accType, OptType) but are not part of the bill.
        AccExcessOfLossDto accExcessOfLossDto = new AccExcessOfLossDto();
        // Quotes in treatyNo are doubled; a null number is written as the text null inside the
        // literal.
        String conditions = "treatyNo = '" + (treatyNo == null ? null : treatyNo.replace("'", "''")) + "'";
        BLFhXFinalReinsFacade blFhXFinalReinsFacade = new BLFhXFinalReinsFacade();
        BLFhXRiskRateFacade blFhXRiskRateFacade = new BLFhXRiskRateFacade();

        BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
        FhXTreatyDto fhXTreatyDto = blFhXTreatyFacade.findByPrimaryKey(treatyNo);

        Collection FhXFinalReinsDtoList = blFhXFinalReinsFacade.findByConditions(conditions);
        DecimalFormat decimalFormat = new DecimalFormat("0.000000");
        DecimalFormat decimalFormatTow = new DecimalFormat("0.00");

        String itemCode = "";
        // accType maps to the rate item code: "1" to "2", "2" to "3", "3" to "4"; any other type
        // leaves it empty. generateFhXRiskRateDtoList uses the same mapping.
        if ("1".equals(accType)) {
            itemCode = "2";
        } else if ("2".equals(accType)) {
            itemCode = "3";
        } else if ("3".equals(accType)) {
            itemCode = "4";
        }

        FhXRiskRateDto fhXRiskRateDto = null;
        Collection FhXRiskRateDtoList = new ArrayList();
        Iterator it = fhXRiskRateDtoListTemp.iterator();

        // Serials continue from getMaxNo for the treaty; each split row, then its source row,
        // takes the next value in turn.
        int serialNo = blFhXRiskRateFacade.getMaxNo(conditions);

        while (it.hasNext()) {
            FhXRiskRateDto fhXRiskRateDtoTemp = (FhXRiskRateDto) it.next();

            String layerNo = fhXRiskRateDtoTemp.getLayerNo();
            String sectionNo = fhXRiskRateDtoTemp.getSectionNo();

            ArrayList reinsList = new ArrayList();
            Iterator itFhXReinsDtoList = FhXFinalReinsDtoList.iterator();
            while (itFhXReinsDtoList.hasNext()) {
                FhXFinalReinsDto fhXFinalReinsDto = (FhXFinalReinsDto) itFhXReinsDtoList.next();
                // Final reinsurers are matched on the source row's layer and section; with none,
                // the row yields no split rows and only has its own fields updated below.
                if (layerNo.equals(fhXFinalReinsDto.getLayerNo()) && sectionNo.equals(fhXFinalReinsDto.getSectionNo())) {
                    reinsList.add(fhXFinalReinsDto);
                }
            }
            double shareRateTol = 0;
            double shareValueTol = 0;
            for (int i = 0; i < reinsList.size(); i++) {
                FhXFinalReinsDto fhXFinalReinsDto = (FhXFinalReinsDto) reinsList.get(i);
                fhXRiskRateDto = new FhXRiskRateDto();
                fhXRiskRateDto.setTreatyNo(treatyNo);
                // The pay number is the id argument for every split row, whatever the source row
                // carried.
                fhXRiskRateDto.setSerialNo(serialNo++);
                fhXRiskRateDto.setPayNo(id);
                fhXRiskRateDto.setAccType("JS");
                fhXRiskRateDto.setOptType(fhXTreatyDto.getOptType());
                fhXRiskRateDto.setLayerNo(layerNo);
                fhXRiskRateDto.setLayerName(fhXRiskRateDtoTemp.getLayerName());
                fhXRiskRateDto.setSectionNo(sectionNo);
                fhXRiskRateDto.setReinsCode(fhXFinalReinsDto.getReinsCode());
                fhXRiskRateDto.setReinsName(fhXFinalReinsDto.getReinsName());
                fhXRiskRateDto.setReinsType(fhXFinalReinsDto.getBrokerFlag());

                fhXRiskRateDto.setFreinsCode(fhXFinalReinsDto.getFreinsCode());
                fhXRiskRateDto.setFreinsName(fhXFinalReinsDto.getFreinsName());
                // The reinsurer's share rate goes both into ReinsShareRate and, below, into
                // ShareRate, and drives the amount split.
                fhXRiskRateDto.setReinsShareRate(fhXFinalReinsDto.getShareRate());

                fhXRiskRateDto.setRiskCode(fhXRiskRateDtoTemp.getRiskCode());
                fhXRiskRateDto.setRiskName(fhXRiskRateDtoTemp.getRiskName());
                fhXRiskRateDto.setRiskCodeSub(fhXRiskRateDtoTemp.getRiskCodeSub());
                fhXRiskRateDto.setRiskNameSub(fhXRiskRateDtoTemp.getRiskNameSub());
                fhXRiskRateDto.setBusinessType1(fhXRiskRateDtoTemp.getBusinessType1());
                fhXRiskRateDto.setPolicyType(fhXRiskRateDtoTemp.getPolicyType());
                fhXRiskRateDto.setItemCode(itemCode);

                fhXRiskRateDto.setCurrency(fhXRiskRateDtoTemp.getCurrency());
                fhXRiskRateDto.setWithholdFlag(fhXFinalReinsDto.getWithHoldFlag());
                double shareRate = 0;
                double shareValue = 0;
                // ItemValue keeps the unsplit source amount, so every split row shows the total it
                // was taken from.
                fhXRiskRateDto.setItemValue(fhXRiskRateDtoTemp.getShareValue());
                fhXRiskRateDto.setPayDate(fhXRiskRateDtoTemp.getPayDate());
                shareRate = fhXFinalReinsDto.getShareRate();

                // The last reinsurer takes the remainder so the parts sum to the source exactly.
                // Example: 1000.00 over rates 33.33, 33.33 and 33.34 gives 333.30, 333.30 and
                // 1000.00 - 666.60 = 333.40; the last reinsurer's own rate does not enter its
                // amount. With one reinsurer it takes the whole amount.
                if (i == reinsList.size() - 1) {
                    shareValue = fhXRiskRateDtoTemp.getShareValue() - shareValueTol;
                } else {
                    shareValue = Double.parseDouble(decimalFormatTow.format(shareRate * fhXRiskRateDtoTemp.getShareValue() / 100));
                    shareValueTol = shareValueTol + shareValue;
                }
                //是否计算税
                fhXRiskRateDto.setTaxFlag(fhXRiskRateDtoTemp.getTaxFlag());
                fhXRiskRateDto.setTaxRate(fhXRiskRateDtoTemp.getTaxRate());
                fhXRiskRateDto.setShareRate(shareRate);
                // Tax fields are computed only for accType "1" and "2"; for other types they keep
                // the DTO's defaults. TaxRate here is a percentage, not a fraction.
                if("1".equals(accType) || "2".equals(accType)){
                    double taxRate = fhXRiskRateDtoTemp.getTaxRate();
                    if ("1".equals(fhXFinalReinsDto.getWithHoldFlag())) {
                        if("1".equals(fhXRiskRateDtoTemp.getTaxFlag())){
                            // Withheld reinsurer and tax flag "1": the share is gross of VAT, so
                            // VAT = share / (1 + r/100) x r/100 and net = share / (1 + r/100).
                            // Example: share 106.00 at r = 6 gives WVatTax 6.00 and net 100.00.
                            // Tax flag other than "1": no VAT and net equals gross.
                            fhXRiskRateDto.setWVatTax(Double.parseDouble(decimalFormatTow.format(shareValue / (1 + taxRate/100) * taxRate/100)));
                            fhXRiskRateDto.setSharePremium(shareValue);
                            fhXRiskRateDto.setNoTaxSharePremium(Double.parseDouble(decimalFormatTow.format(shareValue / (1 + taxRate/100))));
                        }else{
                            fhXRiskRateDto.setWVatTax(0);
                            fhXRiskRateDto.setSharePremium(shareValue);
                            fhXRiskRateDto.setNoTaxSharePremium(shareValue);
                        }
                        //分出附加税金计算
                        fhXRiskRateDto.setConstructFee(Double.parseDouble(decimalFormatTow.format(fhXRiskRateDto.getWVatTax() * fhXTreatyDto.getConstructRate()/100)));
                        // Surcharges apply only to withheld VAT, each the treaty's percentage of
                        // WVatTax rounded to cents; WVatTax 6.00 with rates 7, 3 and 2 gives 0.42,
                        // 0.18 and 0.12.
                        fhXRiskRateDto.setEducationFee(Double.parseDouble(decimalFormatTow.format(fhXRiskRateDto.getWVatTax() * fhXTreatyDto.getEducationRate()/100)));
                        fhXRiskRateDto.setPlaceeducationFee(Double.parseDouble(decimalFormatTow.format(fhXRiskRateDto.getWVatTax() * fhXTreatyDto.getPlaceEducationRate()/100)));
                    } else {
                        // Non-withheld reinsurer: the same split goes to VatTax, then WVatTax and
                        // all three surcharges are set to 0, so a row never carries both VAT
                        // fields non-zero.
                        if("1".equals(fhXRiskRateDtoTemp.getTaxFlag())){
                            fhXRiskRateDto.setVatTax(Double.parseDouble(decimalFormatTow.format(shareValue / (1 + taxRate/100) * taxRate/100)));
                            fhXRiskRateDto.setSharePremium(shareValue);
                            fhXRiskRateDto.setNoTaxSharePremium(Double.parseDouble(decimalFormatTow.format(shareValue / (1 + taxRate/100))));
                        }else{
                            fhXRiskRateDto.setVatTax(0);
                            fhXRiskRateDto.setSharePremium(shareValue);
                            fhXRiskRateDto.setNoTaxSharePremium(shareValue);
                        }
                        fhXRiskRateDto.setWVatTax(0);
                        fhXRiskRateDto.setPlaceeducationFee(0);
                        fhXRiskRateDto.setEducationFee(0);
                        fhXRiskRateDto.setConstructFee(0);
                    }
                }
                // ShareValue and ShareValue3 both hold the split amount, the same figure the tax
                // split above was computed from.
                fhXRiskRateDto.setShareValue(shareValue);
                fhXRiskRateDto.setShareValue3(shareValue);

                FhXRiskRateDtoList.add(fhXRiskRateDto);
            }
            // The source row takes a serial after its split rows and gets the item code, accType
            // "JS" and OptType; the caller sees these changes, but the row itself is not passed on
            // to the bill.
            fhXRiskRateDtoTemp.setSerialNo(serialNo++);
            fhXRiskRateDtoTemp.setItemCode(itemCode);
            fhXRiskRateDtoTemp.setAccType("JS");
            fhXRiskRateDtoTemp.setOptType(fhXTreatyDto.getOptType());
        }
        accExcessOfLossDto.setFhXRiskRateList(FhXRiskRateDtoList);
        // getXAccByRiskRate fills and returns the very object it is given, so no reassignment is
        // needed; it also replaces the rate list set just above with its own output list.
        getXAccByRiskRate(accType,userCode,comCode,fhXTreatyDto,FhXRiskRateDtoList,accExcessOfLossDto);


        return accExcessOfLossDto;
    }

	  public AccExcessOfLossDto getXAccByRiskRate(String accType,
			    String userID, String comCode, FhXTreatyDto fhXTreatyDto,
			    Collection fhXRiskRateDtoList, AccExcessOfLossDto accExcessOfLossDto) throws SQLException, Exception {
		    // Central bill builder: prepares the rate rows according to accType, derives accounts,
		    // items, reinsurer accounts, reinsurer items, plan mains and plan details from them,
		    // and stores all of it in accExcessOfLossDto, which it also returns. The account step
		    // must run before the item and reinsurer steps because it writes AccNo onto each
		    // prepared row.
		    Collection fzAccDtoList = new ArrayList();
		    Collection fzItemDtoList = new ArrayList();
		    Collection fzPlanMainDtoList = new ArrayList();
		    Collection fzPlanDetailDtoList = new ArrayList();
		    Collection fzReinsAccDtoList = new ArrayList();
		    Collection fzReinsItemDtoList = new ArrayList();
		    BLFhXRiskRateFacade blFhXRiskRateFacade = new BLFhXRiskRateFacade();
		    DateTime dateTime = new DateTime(DateTime.current(), 16);
		    DecimalFormat decimalFormatSix = new DecimalFormat("0.000000");
		    DecimalFormat decimalFormatTow = new DecimalFormat("0.00");
	
		    FzAccDto myFzAccDto = null;
		    FzItemDto myFzItemDto = null;
		    FzReinsAccDto fzReinsAccDto = null;
		    FhXRiskRateDto fhXRiskRateDto = null;
	
		    String accNoStr = "";
	
		    // Treaty code quoted through escapeSqlLiteral before it is placed in the condition.
		    String conditions = " treatyNo = '"
		        + escapeSqlLiteral(fhXTreatyDto.getTreatyCode()) + "'";
	
		    // Serial numbers for every row prepared below continue from getMaxNo for the treaty.
		    int serialNo = blFhXRiskRateFacade.getMaxNo(conditions);
		    Iterator itFhXRiskRateDtoList = null;
	
		    Collection fhXRiskRateDtoListTemp = new ArrayList();
	
		    // accType "1" splits rows by the treaty's valid premium plans; "2" and "3" copy rows
		    // as "JS"; "5" and "6" copy rows as "ZS". Any other value leaves the prepared list
		    // empty, so no account or item comes out and AccNoStr stays empty.
		    if("1".equals(accType)){
		    	//分险种统计
		    	BLFhXPlanFacade blFhXPlanFacade = new BLFhXPlanFacade();
	    	 	conditions =" treatyno = '"+escapeSqlLiteral(fhXTreatyDto.getTreatyCode())+"' and validstatus = '1' ";
	    	 	Collection FhXPlanDtoList = blFhXPlanFacade.findByConditions(conditions);
	    	 	// Without valid plan rows the input list is swapped for an empty one and AccNoStr
	    	 	// starts with the message to maintain the plan; nothing is split and no account is
	    	 	// built, so that message is all the caller gets back.
	    	 	if(FhXPlanDtoList==null || FhXPlanDtoList.size()==0){
		            fzAccDtoList= new ArrayList();
		            fhXRiskRateDtoList= new ArrayList();
		            accNoStr = "请先维护险种保费计划。<br/>";
	          }
	    	 	// The reassigned list is iterated here, so the empty replacement above yields no
	    	 	// rows at all.
	    	 	itFhXRiskRateDtoList = fhXRiskRateDtoList.iterator();
	    	 	while (itFhXRiskRateDtoList.hasNext()) {
		              FhXRiskRateDto fhXRiskRateDtoTemp = (FhXRiskRateDto) itFhXRiskRateDtoList
		                  .next();
		              // The original rows are kept, relabelled "02" with fresh serials, and
		              // appended to the output at the end, so both the originals and their
		              // per-plan splits are saved.
		              fhXRiskRateDtoTemp.setAccType( "02" );
		              fhXRiskRateDtoTemp.setSerialNo(serialNo ++);
		              
		              
		        }
	    	 	// Split rows are numbered after the originals, keeping serials continuous across
	    	 	// both groups.
	    	 	fhXRiskRateDtoListTemp=getFhXRiskRateByXPlan(fhXRiskRateDtoList, FhXPlanDtoList);
	    	 	itFhXRiskRateDtoList = fhXRiskRateDtoListTemp.iterator();
	    	 	while (itFhXRiskRateDtoList.hasNext()) {
		              FhXRiskRateDto fhXRiskRateDtoTemp = (FhXRiskRateDto) itFhXRiskRateDtoList
		                  .next();
		              fhXRiskRateDtoTemp.setSerialNo(serialNo ++);
		        }
	    	 	
		    } else if("2".equals(accType)){
		        itFhXRiskRateDtoList = fhXRiskRateDtoList.iterator();
		        while (itFhXRiskRateDtoList.hasNext()) {
		            FhXRiskRateDto fhXRiskRateDtoTemp = (FhXRiskRateDto) itFhXRiskRateDtoList
		                .next();
		            fhXRiskRateDto = new FhXRiskRateDto();
		            // For these types the input rows are left as they are; each is copied through
		            // autoFhXRiskRateDto and only the copy gets the new accType and serial.
		            fhXRiskRateDto.autoFhXRiskRateDto( fhXRiskRateDtoTemp );
		            fhXRiskRateDto.setAccType( "JS" );
		            fhXRiskRateDto.setSerialNo(serialNo ++);
		            fhXRiskRateDtoListTemp.add( fhXRiskRateDto );
		        }
		      } else if("3".equals(accType)){
		        itFhXRiskRateDtoList = fhXRiskRateDtoList.iterator();
		        while (itFhXRiskRateDtoList.hasNext()) {
		            FhXRiskRateDto fhXRiskRateDtoTemp = (FhXRiskRateDto) itFhXRiskRateDtoList
		                .next();
		            fhXRiskRateDto = new FhXRiskRateDto();
		            fhXRiskRateDto.autoFhXRiskRateDto( fhXRiskRateDtoTemp );
		            fhXRiskRateDto.setAccType( "JS" );
		            fhXRiskRateDto.setSerialNo(serialNo ++);
		            fhXRiskRateDtoListTemp.add( fhXRiskRateDto );
		        }
		      } else if("5".equals(accType)){
		        itFhXRiskRateDtoList = fhXRiskRateDtoList.iterator();
		        while (itFhXRiskRateDtoList.hasNext()) {
		            FhXRiskRateDto fhXRiskRateDtoTemp = (FhXRiskRateDto) itFhXRiskRateDtoList
		                .next();
		            fhXRiskRateDto = new FhXRiskRateDto();
		            fhXRiskRateDto.autoFhXRiskRateDto( fhXRiskRateDtoTemp );
		            // "ZS" marks the adjustment copies; saveXAcc's flagging for "5" and "6"
		            // selects only JS, 02, 03 or 04 rows, so these copies are not flagged there.
		            fhXRiskRateDto.setAccType( "ZS" );
		            fhXRiskRateDto.setSerialNo( serialNo ++);            
		            fhXRiskRateDtoListTemp.add( fhXRiskRateDto );
		        }
		      } else if("6".equals(accType)){
		        itFhXRiskRateDtoList = fhXRiskRateDtoList.iterator();
		        while (itFhXRiskRateDtoList.hasNext()) {
		            FhXRiskRateDto fhXRiskRateDtoTemp = (FhXRiskRateDto) itFhXRiskRateDtoList
		                .next();
		            fhXRiskRateDto = new FhXRiskRateDto();
		            fhXRiskRateDto.autoFhXRiskRateDto( fhXRiskRateDtoTemp );
		            fhXRiskRateDto.setAccType( "ZS" );
		            fhXRiskRateDto.setSerialNo( serialNo ++);
		            fhXRiskRateDtoListTemp.add( fhXRiskRateDto );
		        }
	      }
		
	      	
	      	// getFzAccDtoListByRiskRate groups rows into accounts and writes each account number
	      	// onto its rows; the item and reinsurer builders below key on that AccNo.
	      	fzAccDtoList = this.getFzAccDtoListByRiskRate(accType, userID,
	              comCode, fhXTreatyDto, fhXRiskRateDtoListTemp);
		    fzItemDtoList = this
		        .getFzItemDtoListByRiskRate(accType, fhXRiskRateDtoListTemp);
		    // Reinsurer accounts take creator and date from the arguments, while the main accounts
		    // receive them in the loop below.
		    fzReinsAccDtoList = this.getFzreinsAccListByRiakRate(accType, userID,
		        comCode, fhXTreatyDto, dateTime, fhXRiskRateDtoListTemp);
	
		    fzReinsItemDtoList = this.getFzReinsItemDtoListByRiskRate(accType,
		        fhXRiskRateDtoListTemp);
		    Iterator itFzAccDtoList = fzAccDtoList.iterator();
		     while (itFzAccDtoList.hasNext()) {
		      FzAccDto fzAccDto = (FzAccDto) itFzAccDtoList.next();
	
		      // AccNoStr lists the account numbers separated by "</br>", after any message set
		      // above.
		      accNoStr = accNoStr + fzAccDto.getAccNo() + ("</br>");
		      fzAccDto.setMakeComCode(comCode);
		      fzAccDto.setCreaterCode( userID );
		      fzAccDto.setCreateDate( dateTime );
		      //获取保费计划
		      FzPlanMainDto fzPlanMainDto = iAddPlanInfo( fzAccDto );
		      fzPlanMainDtoList.add( fzPlanMainDto );
		    }
	      //保费计划明细参数为1
		    fzPlanDetailDtoList = this
		        .iAddPlanDetailInfo( 1, fzItemDtoList );          
		    if("1".equals(accType)){
		    	// Only for "1": the relabelled originals join the output after the splits, so both
		    	// groups reach the rate table.
		    	fhXRiskRateDtoListTemp.addAll(fhXRiskRateDtoList);
		    }
		    accExcessOfLossDto.setFhXRiskRateList( fhXRiskRateDtoListTemp );
		    accExcessOfLossDto.setFzAccDtoList( fzAccDtoList );
		    accExcessOfLossDto.setFzItemList( fzItemDtoList );
		    accExcessOfLossDto.setFzPlanMainDtoList( fzPlanMainDtoList );
		    accExcessOfLossDto.setFzPlanDetailDtoList( fzPlanDetailDtoList );
		    accExcessOfLossDto.setAccNoStr( accNoStr );
		    accExcessOfLossDto.setFzReinsAccList( fzReinsAccDtoList );
		    accExcessOfLossDto.setFzReinsItemList( fzReinsItemDtoList );
		    accExcessOfLossDto.setFhxTreatyDto( fhXTreatyDto );
		    return accExcessOfLossDto;
		  }
	  
	  
	  
	  
	  

			/**
	    * method name: getFhXRiskRateByXPlan
	    * description：根据险种保费计划，把费率数据按险种拆开
	    * @param fhXRiskRateDtoList FhXRiskRateDto列表
	    * @param FhXPlanDtoList 险种保费计划列表
	    */
	   private Collection getFhXRiskRateByXPlan(Collection fhXRiskRateDtoList,
	    			Collection FhXPlanDtoList) throws Exception {
	    	// Splits each rate row across the premium-plan rows with the same layer, section and
	    	// risk category. Each plan row gets RiskEpiRate percent of the source's ItemRate,
	    	// ShareValue and ShareValue3, the last one takes the remainder, and each split gets
	    	// tax figures from its sub-risk's tax setting. Rate rows with no matching plan produce
	    	// no output.
	    	UIPrpDriskAction uiPrpDriskAction = new UIPrpDriskAction();
	        Iterator itFhXRiskRateDtoList = null;
	        FhXRiskRateDto fhXRiskRateDto = null;
	        FhXPlanDto fhXPlanDto = null;
	        ArrayList FhXPlanDtoListTemp = null;
	        DecimalFormat decimalFormatTow = new DecimalFormat("0.00");
	        Collection fhXRiskRateDtoListTemp = new ArrayList();
	        
	        itFhXRiskRateDtoList = fhXRiskRateDtoList.iterator();
	         FhXTreatyDto fhXTreatyDto = null;
	         String treatyNo = "";
	        while (itFhXRiskRateDtoList.hasNext()) {
	            FhXRiskRateDto fhXRiskRateDtoTemp = (FhXRiskRateDto) itFhXRiskRateDtoList
	                .next();
	            String layerNo = fhXRiskRateDtoTemp.getLayerNo();
	            String sectionNo = fhXRiskRateDtoTemp.getSectionNo();
	            String riskCode = fhXRiskRateDtoTemp.getRiskCode();
	            //根据层号板块取保费计划的险种
	            FhXPlanDtoListTemp = new ArrayList();
	            Iterator itFhXPlanDtoList = FhXPlanDtoList.iterator();
	            while (itFhXPlanDtoList.hasNext()) {
	            	fhXPlanDto = (FhXPlanDto) itFhXPlanDtoList
		                .next();
	            	//取得合同号
	            	treatyNo = fhXPlanDto.getTreatyNo();

	            	if(layerNo.equals(fhXPlanDto.getLayerNo()) 
	            			&& sectionNo.equals(fhXPlanDto.getSectionNo()) 
	            			&& riskCode.equals(fhXPlanDto.getRiskCategoryCode()))
	            	{
		                FhXPlanDtoListTemp.add(fhXPlanDto);  
		            }
	            }
	            	BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
	                // The treaty is read once per rate row, only for its three surcharge rates.
	                fhXTreatyDto = blFhXTreatyFacade.findByPrimaryKey(treatyNo);
	                
	            	// The running totals start from the source row; riskRate, shareValue and
	            	// shareValue3 collect what the earlier splits took.
	            	double riskRateTol = fhXRiskRateDtoTemp.getItemRate();
	            	double shareValueTol = fhXRiskRateDtoTemp.getShareValue();
	            	double shareValue3Tol = fhXRiskRateDtoTemp.getShareValue3();
	            	
	            	double riskRate = 0d;
	            	double shareValue = 0d;
	            	double shareValue3 = 0d;
		        	for(int i =0;i<FhXPlanDtoListTemp.size();i++){

			                fhXPlanDto = (FhXPlanDto) FhXPlanDtoListTemp.get(i);
			                fhXRiskRateDto = new FhXRiskRateDto();
			                fhXRiskRateDto.autoFhXRiskRateDto( fhXRiskRateDtoTemp );
			                fhXRiskRateDto.setAccType( "JS" );
							fhXRiskRateDto.setRiskCode(fhXPlanDto.getRiskCategoryCode());
							fhXRiskRateDto.setRiskName(fhXPlanDto.getRiskCategoryName());
							fhXRiskRateDto.setRiskCodeSub(fhXPlanDto.getRiskCode());
							// The split's category comes from the plan's risk category and its
							// sub-risk from the plan's risk code, named through transCodeToName.
							fhXRiskRateDto.setRiskNameSub(uiPrpDriskAction.transCodeToName(fhXPlanDto.getRiskCode()));
							//业务类型，还有保单性质
							fhXRiskRateDto.setBusinessType1(fhXPlanDto.getBusinessType1());
							fhXRiskRateDto.setPolicyType(fhXPlanDto.getPolicyType());							

			                // The last plan row takes the remainder so the splits sum to the
			                // source, and its own RiskEpiRate is not used. Example: ShareValue
			                // 100.00 over plans at 60 and 40 gives 60.00 and 100.00 - 60.00 =
			                // 40.00; three plans at 33.333 give 33.33, 33.33 and 33.34.
			                if( i == FhXPlanDtoListTemp.size()-1){
			                	//最后一个险种取余数，保证合计不变
			                	fhXRiskRateDto.setItemRate(riskRateTol-riskRate);
								fhXRiskRateDto.setShareValue(Double.parseDouble(
										decimalFormatTow.format(shareValueTol-shareValue)
								));
								fhXRiskRateDto.setShareValue3(Double.parseDouble(
										decimalFormatTow.format(shareValue3Tol-shareValue3)
								));
			                }else{
				                // ItemRate parts are left unrounded, while share values are
				                // rounded to cents before being added to the running totals, so
				                // the last row absorbs the rounding.
				                fhXRiskRateDto.setItemRate(
				                		(fhXPlanDto.getRiskEpiRate()*riskRateTol)/100
				                );
								fhXRiskRateDto.setShareValue(Double.parseDouble(
										decimalFormatTow.format((fhXPlanDto.getRiskEpiRate()*shareValueTol)/100)
								));
								fhXRiskRateDto.setShareValue3(Double.parseDouble(
										decimalFormatTow.format((fhXPlanDto.getRiskEpiRate()*shareValue3Tol)/100)
								));
				                
				                riskRate = riskRate + (fhXPlanDto.getRiskEpiRate()*riskRateTol)/100;
				                shareValue = shareValue + Double.parseDouble(
										decimalFormatTow.format((fhXPlanDto.getRiskEpiRate()*shareValueTol)/100)
										);
				                shareValue3 = shareValue3 + Double.parseDouble(
			                			decimalFormatTow.format((fhXPlanDto.getRiskEpiRate()*shareValue3Tol)/100)
			                	);
			                }

		    			    //设置税及附加税信息
							String condition = " riskcode='"+escapeSqlLiteral(fhXPlanDto.getRiskCode())
											+"' and taxflag ='1' ";
							// The tax setting is looked up by sub-risk code with taxflag '1' and
							// the first row found is used. Its rate is a fraction: it is stored
							// x100 as a percentage on the split and used as a fraction below.
							// Without a row the split gets tax flag "2" and rate 0.
							List<PrpdriskkindtaxDto> list = (List)new BLPrpdriskkindtaxFacade().findByConditions(condition);
							//如果没有，则默认不纳税
							PrpdriskkindtaxDto prpdriskkindtaxDto = null;
							double taxRate = 0d;
							if(	null!=list && list.size()>0){
								prpdriskkindtaxDto = list.get(0);
								fhXRiskRateDto.setTaxFlag(prpdriskkindtaxDto.getTaxFlag());
								fhXRiskRateDto.setTaxRate(prpdriskkindtaxDto.getTaxRate()*100);
							    taxRate = prpdriskkindtaxDto.getTaxRate();
							}else{
								prpdriskkindtaxDto = new PrpdriskkindtaxDto();
								prpdriskkindtaxDto.setTaxFlag("2");
								fhXRiskRateDto.setTaxFlag("2");
								fhXRiskRateDto.setTaxRate(0.00);
								taxRate = 0d;
								
							}
							// Withheld split with a taxable risk: VAT = share / (1 + t) x t with t
							// the fraction; share 106.00 at t = 0.06 gives WVatTax 6.00 and net
							// 100.00. Non-taxable risk: no VAT, and net equals gross.
							if("1".equals(fhXRiskRateDto.getWithholdFlag())){
								if("1".equals(prpdriskkindtaxDto.getTaxFlag())){
									fhXRiskRateDto.setWVatTax(
											Double.parseDouble(
													decimalFormatTow.format(
															(fhXRiskRateDto.getShareValue()/(1+taxRate))*taxRate))
									); 
									fhXRiskRateDto.setSharePremium(
											Double.parseDouble(
													decimalFormatTow.format(
															fhXRiskRateDto.getShareValue()))
									);
									fhXRiskRateDto.setNoTaxSharePremium(
											Double.parseDouble(
													decimalFormatTow.format(
															fhXRiskRateDto.getShareValue()/(1+taxRate)))
									);									
								}else{
									fhXRiskRateDto.setWVatTax(0d);
									fhXRiskRateDto.setSharePremium(
											Double.parseDouble(
													decimalFormatTow.format(
															fhXRiskRateDto.getShareValue()))
									);	
									fhXRiskRateDto.setNoTaxSharePremium(
											Double.parseDouble(
													decimalFormatTow.format(
															fhXRiskRateDto.getShareValue()))
									);
								}
								// Surcharges are the treaty's percentages applied to WVatTax and
								// rounded to cents, the same rule as in generateXAdjustAcc.
								fhXRiskRateDto.setConstructFee(
										Double.parseDouble(
												decimalFormatTow.format(
														fhXRiskRateDto.getWVatTax()*fhXTreatyDto.getConstructRate()/100)
										)); 
								fhXRiskRateDto.setEducationFee(
										Double.parseDouble(
												decimalFormatTow.format(
														fhXRiskRateDto.getWVatTax()*fhXTreatyDto.getEducationRate()/100)
										));
								fhXRiskRateDto.setPlaceeducationFee(
										Double.parseDouble(
												decimalFormatTow.format(
														fhXRiskRateDto.getWVatTax()*fhXTreatyDto.getPlaceEducationRate()/100)
										));
							}else{
								// Non-withheld split: VAT goes to VatTax, then WVatTax and all
								// surcharges are zeroed below.
								if("1".equals(prpdriskkindtaxDto.getTaxFlag())){
									fhXRiskRateDto.setVatTax(
											Double.parseDouble(
													decimalFormatTow.format(
															(fhXRiskRateDto.getShareValue()/(1+taxRate))*taxRate))
									); 
									fhXRiskRateDto.setSharePremium(
											Double.parseDouble(
													decimalFormatTow.format(
															fhXRiskRateDto.getShareValue()))
									);
									fhXRiskRateDto.setNoTaxSharePremium(
											Double.parseDouble(
													decimalFormatTow.format(
															fhXRiskRateDto.getShareValue()/(1+taxRate)))
									);									
								}else{
									fhXRiskRateDto.setVatTax(0d);
									fhXRiskRateDto.setSharePremium(
											Double.parseDouble(
													decimalFormatTow.format(
															fhXRiskRateDto.getShareValue()))
									);	
									fhXRiskRateDto.setNoTaxSharePremium(
											Double.parseDouble(
													decimalFormatTow.format(
															fhXRiskRateDto.getShareValue()))
									);
								}
								fhXRiskRateDto.setWVatTax(0d);
								fhXRiskRateDto.setPlaceeducationFee(0d);
								fhXRiskRateDto.setEducationFee(0d); 
								fhXRiskRateDto.setConstructFee(0d);
								
							}
			    		
			                fhXRiskRateDtoListTemp.add(fhXRiskRateDto);  
			            }
            	
        	}
	        return fhXRiskRateDtoListTemp;
	   }

	   private static String escapeSqlLiteral(String value) {
	       // Doubles each single quote so the value can sit inside a quoted SQL literal, e.g. A'B
	       // becomes A''B; null is returned as null, which string concatenation then writes as the
	       // text null.
	       return value == null ? null : value.replace("'", "''");
	   }

	/**
	 * 根据FH_X_RIOSK_rate表生成资金账
	 * @param accType 资金账账目类型
	 * @param userID 用户代码
	 * @param comCode 机构代码
	 * @param fhXTreatyDto 合同信息
	 * @param fhXRiskRateDtoList 分保明细列表
	 * @return 资金账列表
	 * @throws SQLException 数据库异常
	 * @throws Exception 处理异常
	 */
	private Collection getFzAccDtoListByRiskRate(String accType,String userID,String comCode,FhXTreatyDto fhXTreatyDto,Collection fhXRiskRateDtoList)
				throws SQLException,Exception{
		// Groups rate rows into accounts, one per reinsurer code and pay date. A row that matches
		// an account already built adds its amount to it; otherwise a new account with a fresh
		// number is created from the row. Every row gets its account's number written to AccNo.
		BLBillFacade blBillFacade = new BLBillFacade();
		BLFhXReinsFacade blFhXReinsFacade = new BLFhXReinsFacade();
		FzAccDto myFzAccDto = null;
		FhXRiskRateDto fhXRiskRateDto = null;
		Collection fzAccDtoList = new ArrayList();
		Iterator itFhXRiskRateDtoList,itFzAccDtoList;
		FzAccDto fzAccDto = null;
		String strConditions = "";
		boolean flag = false;
		String treatyNo = fhXTreatyDto.getTreatyCode();
		String layerNo = "";
		String sectionNo = "";
		itFhXRiskRateDtoList = fhXRiskRateDtoList.iterator();
		while(itFhXRiskRateDtoList.hasNext()){
			fhXRiskRateDto = (FhXRiskRateDto)itFhXRiskRateDtoList.next();
			layerNo = fhXRiskRateDto.getLayerNo();
			sectionNo= fhXRiskRateDto.getSectionNo();
			flag = false;
			itFzAccDtoList = fzAccDtoList.iterator();
			while(itFzAccDtoList.hasNext()){
				fzAccDto = (FzAccDto)itFzAccDtoList.next();
				// Only ReinsCode and AccDate against PayDate are compared; a row's layer, section
				// and risk do not split accounts.
				if((fzAccDto.getReinsCode().equals(fhXRiskRateDto.getReinsCode()) && (fzAccDto.getAccDate().equals(fhXRiskRateDto.getPayDate())))){
					flag = true;
					// Amount rules by accType: "0" adds ShareValue; "1", "2" and "5" add net
					// premium plus VatTax when WithholdFlag is "0", and net premium minus the
					// three surcharges for any other flag; "3" and "6" subtract ShareValue.
					// Example: net 100.00, VatTax 6.00, surcharges 0.42, 0.18, 0.12 gives 106.00
					// not withheld or 99.28 withheld.
					if("0".equals(accType)){		//分保费
						fzAccDto.setBalance1(fzAccDto.getBalance1() + fhXRiskRateDto.getShareValue());
						fzAccDto.setBalance(fzAccDto.getBalance() + fhXRiskRateDto.getShareValue());
					}else if("1".equals(accType)){//分保佣金
						if("0".equals(fhXRiskRateDto.getWithholdFlag())){		//不预提
							fzAccDto.setBalance1(fzAccDto.getBalance1() + fhXRiskRateDto.getNoTaxSharePremium() + fhXRiskRateDto.getVatTax());
							fzAccDto.setBalance(fzAccDto.getBalance() + fhXRiskRateDto.getNoTaxSharePremium() + fhXRiskRateDto.getVatTax());
						}else 	{		//预提
							fzAccDto.setBalance1(fzAccDto.getBalance1() + fhXRiskRateDto.getNoTaxSharePremium() - fhXRiskRateDto.getConstructFee() - fhXRiskRateDto.getEducationFee() - fhXRiskRateDto.getPlaceeducationFee());	//不考虑印花税
							fzAccDto.setBalance(fzAccDto.getBalance() + fhXRiskRateDto.getNoTaxSharePremium() - fhXRiskRateDto.getConstructFee() - fhXRiskRateDto.getEducationFee() - fhXRiskRateDto.getPlaceeducationFee());
						}
					}else if("2".equals(accType)){		//赔款佣金
						if("0".equals(fhXRiskRateDto.getWithholdFlag())){		//不预提
							fzAccDto.setBalance1(fzAccDto.getBalance1() + fhXRiskRateDto.getNoTaxSharePremium() + fhXRiskRateDto.getVatTax());
							fzAccDto.setBalance(fzAccDto.getBalance() + fhXRiskRateDto.getNoTaxSharePremium() + fhXRiskRateDto.getVatTax());
						}else 	{		//预提
							fzAccDto.setBalance1(fzAccDto.getBalance1() + fhXRiskRateDto.getNoTaxSharePremium() - fhXRiskRateDto.getConstructFee() - fhXRiskRateDto.getEducationFee() - fhXRiskRateDto.getPlaceeducationFee());	//不考虑印花税
							fzAccDto.setBalance(fzAccDto.getBalance() + fhXRiskRateDto.getNoTaxSharePremium() - fhXRiskRateDto.getConstructFee() - fhXRiskRateDto.getEducationFee() - fhXRiskRateDto.getPlaceeducationFee());	//不考虑印花税
						}
					}else if("3".equals(accType)){		//摊回赔款
						fzAccDto.setBalance1(fzAccDto.getBalance1() - fhXRiskRateDto.getShareValue());
						fzAccDto.setBalance(fzAccDto.getBalance() - fhXRiskRateDto.getShareValue());
					}else if("5".equals(accType)){	//分保费调整
						if("0".equals(fhXRiskRateDto.getWithholdFlag())){		//不预提
							fzAccDto.setBalance1(fzAccDto.getBalance1() + fhXRiskRateDto.getNoTaxSharePremium() + fhXRiskRateDto.getVatTax());
							fzAccDto.setBalance(fzAccDto.getBalance() + fhXRiskRateDto.getNoTaxSharePremium() + fhXRiskRateDto.getVatTax());
						}else 	{		//预提
							fzAccDto.setBalance1(fzAccDto.getBalance1() + fhXRiskRateDto.getNoTaxSharePremium() - fhXRiskRateDto.getConstructFee() - fhXRiskRateDto.getEducationFee() - fhXRiskRateDto.getPlaceeducationFee());	//不考虑印花税
							fzAccDto.setBalance(fzAccDto.getBalance() + fhXRiskRateDto.getNoTaxSharePremium() - fhXRiskRateDto.getConstructFee() - fhXRiskRateDto.getEducationFee() - fhXRiskRateDto.getPlaceeducationFee());
						}
					}else if("6".equals(accType)){	//摊回赔款调整
						fzAccDto.setBalance1(fzAccDto.getBalance1() - fhXRiskRateDto.getShareValue());
						fzAccDto.setBalance(fzAccDto.getBalance() - fhXRiskRateDto.getShareValue());
					}
					
					//处理分保明细中的账单号码
					fhXRiskRateDto.setAccNo(fzAccDto.getAccNo());
				}
			}
			// No account yet for this reinsurer and date, so one is created from this row.
			if(!flag){
				myFzAccDto = new FzAccDto();
				//险种对应的分保资金账户不存在 新增该账户
				String fzaccNo = "";
				// Same number series as the estimate account: "N" for OptType "1", "M" for "0";
				// any other OptType leaves the number empty.
				if("1".equals(fhXTreatyDto.getOptType())){		//正式合同
					fzaccNo = blBillFacade.getNo("X",comCode, Integer.parseInt(fhXTreatyDto.getUWYear()),"N","R","00",userID);
				}else if("0".equals(fhXTreatyDto.getOptType())){	//模拟合同
					fzaccNo = blBillFacade.getNo("X",comCode, Integer.parseInt(fhXTreatyDto.getUWYear()),"M","R","00",userID);
				}
				myFzAccDto.setAccNo(fzaccNo);
				myFzAccDto.setOptType(fhXTreatyDto.getOptType());
				myFzAccDto.setAccType("13"); //对应资金账目类型
				myFzAccDto.setAccKind("F");
				myFzAccDto.setTreatyNo(fhXTreatyDto.getTreatyCode());
				myFzAccDto.setTreatyName(fhXTreatyDto.getTreatyName());
				// Reinsurer and payer are both the row's reinsurer; currency is the creating row's
				// and is not checked again when later rows are added.
				myFzAccDto.setReinsType(fhXRiskRateDto.getReinsType());
				myFzAccDto.setReinsCode(fhXRiskRateDto.getReinsCode());
				myFzAccDto.setReinsName(fhXRiskRateDto.getReinsName());
				myFzAccDto.setPayCode(fhXRiskRateDto.getReinsCode());
				myFzAccDto.setPayName(fhXRiskRateDto.getReinsName());
				myFzAccDto.setUwYear(fhXTreatyDto.getUWYear());
				myFzAccDto.setCurrency1(fhXRiskRateDto.getCurrency());
				myFzAccDto.setCurrency(fhXRiskRateDto.getCurrency());
				myFzAccDto.setExchRate1(1.00);
				myFzAccDto.setSepeFlag("1");
				myFzAccDto.setSettleType("1");
				myFzAccDto.setAccDate(fhXRiskRateDto.getPayDate());
	
				strConditions = " treatyNo = '" + escapeSqlLiteral(treatyNo) + "' and layerNo = '"+ escapeSqlLiteral(layerNo) + "' and sectionNo = '"+ escapeSqlLiteral(sectionNo) + "' and reinsCode = '"+escapeSqlLiteral(fhXRiskRateDto.getReinsCode()) + "' ";
		        // The account's share rate is looked up for the treaty, layer, section and
		        // reinsurer of the row that created it; rows from other layers or sections added
		        // later do not change it.
		        double sharerate = blFhXReinsFacade.getShareRate(strConditions);
				myFzAccDto.setShareRate(sharerate);
				myFzAccDto.setBelongType("00");
				myFzAccDto.setBusinessFlag("9");
				// Each type sets period, flag and opening balance by the same rules as the
				// additions: "0" P and ...01, "1" P and ...13, "2" P and ...23, "3" C and ...32
				// with a negative balance, "5" P and ...04, "6" C and ...04 with a negative
				// balance. generateXAccByPlan finds commission accounts by flag positions 9-10
				// equal to "13".
				if("0".equals(accType)){			//分保费
					myFzAccDto.setAccPeriod("P");
					myFzAccDto.setFlag("0000000001");
					myFzAccDto.setBalance(fhXRiskRateDto.getShareValue());
					myFzAccDto.setBalance1(fhXRiskRateDto.getShareValue());
				}else if("1".equals(accType)){		//分保佣金
					myFzAccDto.setAccPeriod("P");
					myFzAccDto.setFlag("0000000013");
					if("0".equals(fhXRiskRateDto.getWithholdFlag())){		//不预提
						myFzAccDto.setBalance1(fhXRiskRateDto.getNoTaxSharePremium() + fhXRiskRateDto.getVatTax());
						myFzAccDto.setBalance(fhXRiskRateDto.getNoTaxSharePremium() + fhXRiskRateDto.getVatTax());
					}else 	{		//预提
						myFzAccDto.setBalance1(fhXRiskRateDto.getNoTaxSharePremium() - fhXRiskRateDto.getConstructFee() - fhXRiskRateDto.getEducationFee() - fhXRiskRateDto.getPlaceeducationFee());	//不考虑印花税
						myFzAccDto.setBalance(fhXRiskRateDto.getNoTaxSharePremium() - fhXRiskRateDto.getConstructFee() - fhXRiskRateDto.getEducationFee() - fhXRiskRateDto.getPlaceeducationFee());
					}
				}else if("2".equals(accType)){		//赔款佣金
					myFzAccDto.setAccPeriod("P");
					myFzAccDto.setFlag("0000000023");
					if("0".equals(fhXRiskRateDto.getWithholdFlag())){		//不预提
						myFzAccDto.setBalance1(fhXRiskRateDto.getNoTaxSharePremium() + fhXRiskRateDto.getVatTax());
						myFzAccDto.setBalance(fhXRiskRateDto.getNoTaxSharePremium() + fhXRiskRateDto.getVatTax());	//不考虑印花税
					}else 	{		//预提
						myFzAccDto.setBalance1(fhXRiskRateDto.getNoTaxSharePremium() - fhXRiskRateDto.getConstructFee() - fhXRiskRateDto.getEducationFee() - fhXRiskRateDto.getPlaceeducationFee());	//不考虑印花税
						myFzAccDto.setBalance(fhXRiskRateDto.getNoTaxSharePremium() - fhXRiskRateDto.getConstructFee() - fhXRiskRateDto.getEducationFee() - fhXRiskRateDto.getPlaceeducationFee());
					}	
				}else if("3".equals(accType)){		//摊回赔款
					// Claim types start negative, so later claim rows of the same account keep
					// subtracting from a negative balance.
					myFzAccDto.setAccPeriod("C");
					myFzAccDto.setFlag("0000000032");			//摊回赔款
					myFzAccDto.setBalance(-(fhXRiskRateDto.getShareValue()));
					myFzAccDto.setBalance1(-(fhXRiskRateDto.getShareValue()));
				}else if("5".equals(accType)){	//分保费调整
					myFzAccDto.setAccPeriod("P");
					myFzAccDto.setFlag("0000000004");
					if("0".equals(fhXRiskRateDto.getWithholdFlag())){		//不预提
						myFzAccDto.setBalance1(fhXRiskRateDto.getNoTaxSharePremium() + fhXRiskRateDto.getVatTax());
						myFzAccDto.setBalance(fhXRiskRateDto.getNoTaxSharePremium() + fhXRiskRateDto.getVatTax());
					}else 	{		//预提
						myFzAccDto.setBalance1(fhXRiskRateDto.getNoTaxSharePremium() - fhXRiskRateDto.getConstructFee() - fhXRiskRateDto.getEducationFee() - fhXRiskRateDto.getPlaceeducationFee());	//不考虑印花税
						myFzAccDto.setBalance(fhXRiskRateDto.getNoTaxSharePremium() - fhXRiskRateDto.getConstructFee() - fhXRiskRateDto.getEducationFee() - fhXRiskRateDto.getPlaceeducationFee());
					}
				}else if("6".equals(accType)){		//摊回赔款调整
					myFzAccDto.setAccPeriod("C");
					myFzAccDto.setFlag("0000000004");			//摊回赔款
					myFzAccDto.setBalance(-(fhXRiskRateDto.getShareValue()));
					myFzAccDto.setBalance1(-(fhXRiskRateDto.getShareValue()));
				}
				
				fzAccDtoList.add(myFzAccDto);
				
				//处理分保明细中的账单号码
				fhXRiskRateDto.setAccNo(fzaccNo);
			}
		}
		
		return fzAccDtoList;
	}

    private Collection getFzreinsAccListByRiakRate(
            String accType,
            String userID,
            String comCode,
            FhXTreatyDto fhXTreatyDto, DateTime dateTime,
            Collection fhXRiskRateDtoListTemp) {
        // Groups rate rows into reinsurer accounts, one per reinsurer, final reinsurer, sub-risk,
        // business type and pay date. Amounts follow the accType rules of
        // getFzAccDtoListByRiskRate but pass through Str.round with 2 on each addition. The keys
        // are built from the AccNo written onto the rows by that method, so it has to run first.
        Collection fzReinsAccDtoList = new ArrayList();
        FzReinsAccDto fzReinsAccDto = null;
        FhXRiskRateDto fhXRiskRateDto = null;
        boolean flag = false;
        Iterator itFhXRiskRateDtoListTemp = fhXRiskRateDtoListTemp.iterator();
        while (itFhXRiskRateDtoListTemp.hasNext()) {
            fhXRiskRateDto = (FhXRiskRateDto) itFhXRiskRateDtoListTemp.next();
            flag = false;
            //找该条记录存不存在，不存在生成一条新得记录

            Iterator itFzReinsAccDtoList = fzReinsAccDtoList.iterator();
            while (itFzReinsAccDtoList.hasNext()) {
                FzReinsAccDto fzReinsAccDtoTemp = (FzReinsAccDto) itFzReinsAccDtoList.
                        next();

                // All five parts must match; rows differing only in layer, section or policy type
                // share one reinsurer account.
                if (fzReinsAccDtoTemp.getReinsCode().equals(fhXRiskRateDto.
                        getReinsCode())
                        && fzReinsAccDtoTemp.getFReinsCode().equals(
                        fhXRiskRateDto.getFreinsCode())
                        && fzReinsAccDtoTemp.getRiskCode().equals(fhXRiskRateDto.
                        getRiskCodeSub())
                        && fzReinsAccDtoTemp.getBusinessType1().equals(
                        fhXRiskRateDto.getBusinessType1())
                        && fzReinsAccDtoTemp.getAccDate().equals(fhXRiskRateDto.
                        getPayDate())) {
                    flag = true;
                    // "0" adds ShareValue; "1", "2" and "5" add net plus VatTax when WithholdFlag
                    // is "0", else net minus surcharges; "3" and "6" subtract ShareValue.
                    if ("0".equals(accType)) { //应收摊回

                        fzReinsAccDtoTemp.setBalance1(Str.round(
                                fzReinsAccDtoTemp.getBalance1() +
                                fhXRiskRateDto.getShareValue(), 2));

                        fzReinsAccDtoTemp.setBalance(Str.round(
                                fzReinsAccDtoTemp.getBalance() +
                                fhXRiskRateDto.getShareValue(), 2));

                    } else if ("1".equals(accType)) { //应收分保款
                        if ("0".equals(fhXRiskRateDto.getWithholdFlag())) { //不预提分保费用

                            fzReinsAccDtoTemp.setBalance1(Str.round(
                                    fzReinsAccDtoTemp.getBalance1() +
                                    fhXRiskRateDto.getNoTaxSharePremium() +
                                    fhXRiskRateDto.getVatTax(), 2));
                            fzReinsAccDtoTemp.setBalance(Str.round(
                                    fzReinsAccDtoTemp.getBalance() +
                                    fhXRiskRateDto.getNoTaxSharePremium() +
                                    fhXRiskRateDto.getVatTax(), 2));
                        } else { //预提分保费用

                            fzReinsAccDtoTemp.setBalance1(Str.round(
                                    fzReinsAccDtoTemp.getBalance1() +
                                    fhXRiskRateDto.getNoTaxSharePremium() -
                                    fhXRiskRateDto.getConstructFee() -
                                    fhXRiskRateDto.getEducationFee() -
                                    fhXRiskRateDto.getPlaceeducationFee(), 2));
                            fzReinsAccDtoTemp.setBalance(Str.round(
                                    fzReinsAccDtoTemp.getBalance() +
                                    fhXRiskRateDto.getNoTaxSharePremium() -
                                    fhXRiskRateDto.getConstructFee() -
                                    fhXRiskRateDto.getEducationFee() -
                                    fhXRiskRateDto.getPlaceeducationFee(), 2));
                        }
                    } else if ("2".equals(accType)) { //应收纳税调整余额

                        if ("0".equals(fhXRiskRateDto.getWithholdFlag())) { //不预提分保费用

                            fzReinsAccDtoTemp.setBalance1(Str.round(
                                    fzReinsAccDtoTemp.getBalance1() +
                                    fhXRiskRateDto.getNoTaxSharePremium() +
                                    fhXRiskRateDto.getVatTax(), 2));
                            fzReinsAccDtoTemp.setBalance(Str.round(
                                    fzReinsAccDtoTemp.getBalance() +
                                    fhXRiskRateDto.getNoTaxSharePremium() +
                                    fhXRiskRateDto.getVatTax(), 2));
                        } else { //预提分保费用

                            fzReinsAccDtoTemp.setBalance1(Str.round(
                                    fzReinsAccDtoTemp.getBalance1() +
                                    fhXRiskRateDto.getNoTaxSharePremium() -
                                    fhXRiskRateDto.getConstructFee() -
                                    fhXRiskRateDto.getEducationFee() -
                                    fhXRiskRateDto.getPlaceeducationFee(), 2));
                            fzReinsAccDtoTemp.setBalance(Str.round(
                                    fzReinsAccDtoTemp.getBalance() +
                                    fhXRiskRateDto.getNoTaxSharePremium() -
                                    fhXRiskRateDto.getConstructFee() -
                                    fhXRiskRateDto.getEducationFee() -
                                    fhXRiskRateDto.getPlaceeducationFee(), 2));
                        }
                    }
                    else if ("3".equals(accType)) { //应收赔款

                        fzReinsAccDtoTemp.setBalance1(Str.round(
                                fzReinsAccDtoTemp.getBalance1() -
                                fhXRiskRateDto.getShareValue(), 2));
                        fzReinsAccDtoTemp.setBalance(Str.round(
                                fzReinsAccDtoTemp.getBalance() -
                                fhXRiskRateDto.getShareValue(), 2));
                    }
                    else if ("5".equals(accType)) {
                        //临分放分保佣金收入//"临分分保费"
                        if ("0".equals(fhXRiskRateDto.getWithholdFlag())) { //不预提分保费用

                            fzReinsAccDtoTemp.setBalance1(Str.round(
                                    fzReinsAccDtoTemp.getBalance1() +
                                    fhXRiskRateDto.getNoTaxSharePremium() +
                                    fhXRiskRateDto.getVatTax(), 2));
                            fzReinsAccDtoTemp.setBalance(Str.round(
                                    fzReinsAccDtoTemp.getBalance() +
                                    fhXRiskRateDto.getNoTaxSharePremium() +
                                    fhXRiskRateDto.getVatTax(), 2));
                        } else { //预提分保费用

                            fzReinsAccDtoTemp.setBalance1(Str.round(
                                    fzReinsAccDtoTemp.getBalance1() +
                                    fhXRiskRateDto.getNoTaxSharePremium() -
                                    fhXRiskRateDto.getConstructFee() -
                                    fhXRiskRateDto.getEducationFee() -
                                    fhXRiskRateDto.getPlaceeducationFee(), 2));
                            fzReinsAccDtoTemp.setBalance(Str.round(
                                    fzReinsAccDtoTemp.getBalance() +
                                    fhXRiskRateDto.getNoTaxSharePremium() -
                                    fhXRiskRateDto.getConstructFee() -
                                    fhXRiskRateDto.getEducationFee() -
                                    fhXRiskRateDto.getPlaceeducationFee(), 2));
                        }
                    }
                    else if ("6".equals(accType)) {
                        //临分放分赔款支出//"临分摊回赔款"
                        fzReinsAccDtoTemp.setBalance1(Str.round(
                                fzReinsAccDtoTemp.getBalance1() -
                                fhXRiskRateDto.getShareValue(), 2));
                        fzReinsAccDtoTemp.setBalance(Str.round(
                                fzReinsAccDtoTemp.getBalance() -
                                fhXRiskRateDto.getShareValue(), 2));
                    }
                }
            }

            if (!flag) { //没找到，则生成一条新的

                fzReinsAccDto = new FzReinsAccDto();
                // Keys are concatenations: PayAccNo = AccNo + final reinsurer and ReinsAccNo =
                // AccNo + final reinsurer + sub-risk + business type. Example: AccNo X1, final
                // reinsurer R9, sub-risk 0301, business type 99 give X1R9 and X1R9030199.
                // getFzReinsItemDtoListByRiskRate and deleteAcc rely on the same keys.
                fzReinsAccDto.setAccNo(fhXRiskRateDto.getAccNo());
                fzReinsAccDto.setPayAccNo(fhXRiskRateDto.getAccNo() +
                                          fhXRiskRateDto.getFreinsCode());
                fzReinsAccDto.setReinsAccNo(fhXRiskRateDto.getAccNo() +
                                            fhXRiskRateDto.getFreinsCode() +
                                            fhXRiskRateDto.getRiskCodeSub() +
                                            fhXRiskRateDto.getBusinessType1());
                fzReinsAccDto.setOptType(fhXTreatyDto.getOptType());
                fzReinsAccDto.setAccType("13");
                fzReinsAccDto.setAccKind("F");
                fzReinsAccDto.setTreatyNo(fhXTreatyDto.getTreatyCode());
                fzReinsAccDto.setTreatyName(fhXTreatyDto.getTreatyName());
                fzReinsAccDto.setReinsType(fhXRiskRateDto.getReinsType());
                fzReinsAccDto.setReinsCode(fhXRiskRateDto.getReinsCode());
                fzReinsAccDto.setReinsName(fhXRiskRateDto.getReinsName());
                fzReinsAccDto.setPayCode(fhXRiskRateDto.getReinsCode());
                fzReinsAccDto.setPayName(fhXRiskRateDto.getReinsName());
                fzReinsAccDto.setUwYear(fhXTreatyDto.getUWYear());
                fzReinsAccDto.setCurrency1(fhXRiskRateDto.getCurrency());
                fzReinsAccDto.setCurrency(fhXRiskRateDto.getCurrency());
                fzReinsAccDto.setFReinsCode(fhXRiskRateDto.getFreinsCode());
                fzReinsAccDto.setFReinsName(fhXRiskRateDto.getFreinsName());
                fzReinsAccDto.setRiskCode(fhXRiskRateDto.getRiskCodeSub());
                fzReinsAccDto.setBusinessType1(fhXRiskRateDto.getBusinessType1());
                fzReinsAccDto.setExchRate1(1.0);
                fzReinsAccDto.setSepeFlag("1");
                fzReinsAccDto.setSettleType("1");
                fzReinsAccDto.setMakeComCode(comCode);
                fzReinsAccDto.setAccDate(fhXRiskRateDto.getPayDate());
                fzReinsAccDto.setCreaterCode(userID);
                fzReinsAccDto.setCreateDate(dateTime);
                // Share rate is taken straight from the row here, unlike the main account, which
                // looks it up per layer and section.
                fzReinsAccDto.setShareRate(fhXRiskRateDto.getShareRate());
                fzReinsAccDto.setBelongType("00");
                fzReinsAccDto.setBusinessFlag("9");

                // Period and flag per accType match the main account builder, so an account and
                // its reinsurer accounts share them.
                if ("0".equals(accType)) { //应收摊回
                    fzReinsAccDto.setAccPeriod("P");
                    fzReinsAccDto.setFlag("0000000001");
                    fzReinsAccDto.setBalance(fhXRiskRateDto.getShareValue());

                    fzReinsAccDto.setBalance1(fhXRiskRateDto.getShareValue());
                } else if ("1".equals(accType)) { //应收分保款
                    fzReinsAccDto.setAccPeriod("P");
                    fzReinsAccDto.setFlag("0000000013");
                    if ("0".equals(fhXRiskRateDto.getWithholdFlag())) { //不预提分保费用

                        fzReinsAccDto.setBalance1(Str.round(
                                fhXRiskRateDto.getNoTaxSharePremium() +
                                fhXRiskRateDto.getVatTax(), 2));
                        fzReinsAccDto.setBalance(Str.round(
                                fhXRiskRateDto.getNoTaxSharePremium() +
                                fhXRiskRateDto.getVatTax(), 2));
                    } else { //预提分保费用

                        // For "1" withheld, the three surcharges are rounded together before
                        // subtracting; e.g. 0.42 + 0.18 + 0.12 = 0.72 and net 100.00 gives 99.28.
                        fzReinsAccDto.setBalance1(Str.round(
                                fhXRiskRateDto.getNoTaxSharePremium() -
                                Str.round(fhXRiskRateDto.getConstructFee() +
                                          fhXRiskRateDto.getEducationFee() +
                                          fhXRiskRateDto.getPlaceeducationFee(),
                                          2),
                                2));
                        fzReinsAccDto.setBalance(Str.round(
                                fhXRiskRateDto.getNoTaxSharePremium() -
                                Str.round(fhXRiskRateDto.getConstructFee() +
                                          fhXRiskRateDto.getEducationFee() +
                                          fhXRiskRateDto.getPlaceeducationFee(),
                                          2),
                                2));
                    }
                } else if ("2".equals(accType)) { //应收纳税调整余额
                    fzReinsAccDto.setAccPeriod("P");
                    fzReinsAccDto.setFlag("0000000023");

                    if ("0".equals(fhXRiskRateDto.getWithholdFlag())) { //不预提分保费用

                        fzReinsAccDto.setBalance1(Str.round(
                                fhXRiskRateDto.getNoTaxSharePremium() +
                                fhXRiskRateDto.getVatTax(), 2));
                        fzReinsAccDto.setBalance(Str.round(
                                fhXRiskRateDto.getNoTaxSharePremium() +
                                fhXRiskRateDto.getVatTax(), 2));
                    } else { //预提分保费用

                        fzReinsAccDto.setBalance1(Str.round(
                                fhXRiskRateDto.getNoTaxSharePremium() -
                                fhXRiskRateDto.getConstructFee() -
                                fhXRiskRateDto.getEducationFee() -
                                fhXRiskRateDto.getPlaceeducationFee(), 2));
                        fzReinsAccDto.setBalance(Str.round(
                                fhXRiskRateDto.getNoTaxSharePremium() -
                                fhXRiskRateDto.getConstructFee() -
                                fhXRiskRateDto.getEducationFee() -
                                fhXRiskRateDto.getPlaceeducationFee(), 2));
                    }
                } else if ("3".equals(accType)) { //应收赔款
                    // Claim types open with the negated share, as in the main account builder.
                    fzReinsAccDto.setAccPeriod("C");
                    fzReinsAccDto.setFlag("0000000032");
                    fzReinsAccDto.setBalance( -fhXRiskRateDto.getShareValue());
                    fzReinsAccDto.setBalance1( -fhXRiskRateDto.getShareValue());
                } else if ("5".equals(accType)) {
                    //临分放分保佣金收入//"临分分保费"
                    fzReinsAccDto.setAccPeriod("P");
                    fzReinsAccDto.setFlag("0000000004");
                    if ("0".equals(fhXRiskRateDto.getWithholdFlag())) { //不预提分保费用

                        fzReinsAccDto.setBalance1(Str.round(
                                fhXRiskRateDto.getNoTaxSharePremium() +
                                fhXRiskRateDto.getVatTax(), 2));
                        fzReinsAccDto.setBalance(Str.round(
                                fhXRiskRateDto.getNoTaxSharePremium() +
                                fhXRiskRateDto.getVatTax(), 2));
                    } else { //预提分保费用

                        fzReinsAccDto.setBalance1(Str.round(
                                fhXRiskRateDto.getNoTaxSharePremium() -
                                fhXRiskRateDto.getConstructFee() -
                                fhXRiskRateDto.getEducationFee() -
                                fhXRiskRateDto.getPlaceeducationFee(), 2));
                        fzReinsAccDto.setBalance(Str.round(
                                fhXRiskRateDto.getNoTaxSharePremium() -
                                fhXRiskRateDto.getConstructFee() -
                                fhXRiskRateDto.getEducationFee() -
                                fhXRiskRateDto.getPlaceeducationFee(), 2));
                    }
                }
                else if ("6".equals(accType)) {
                    //临分放分赔款支出//"临分摊回赔款"
                    fzReinsAccDto.setAccPeriod("C");
                    fzReinsAccDto.setFlag("0000000004");

                    fzReinsAccDto.setBalance( -fhXRiskRateDto.getShareValue());
                    fzReinsAccDto.setBalance1( -fhXRiskRateDto.getShareValue());
                }

                fzReinsAccDtoList.add(fzReinsAccDto);
            }
        }
        return fzReinsAccDtoList;
    }

    /**
     * 根据Treaty账分保再保险明细表(fhXRiskRateDto)生成明细科目表(item)
     * @param accType String：Treaty账的类型
     * @param fhXRiskRateDtoList Collection：Treaty账表的数据集
     * @return fzItemDtoList Collection：Treaty账表获得的明细科目数据集
     */
    public Collection getFzItemDtoListByRiskRateYG(String accType,
            Collection fhXRiskRateDtoList) {
        // Builds items for estimate rows: rows with equal risk, layer, business type, policy type
        // and account are summed into one item whose item number is the layer number. ItemValue1
        // sums ShareValue and ItemValue sums ShareValue3.
        Collection fzItemDtoList = new ArrayList();
        FzItemDto myFzItemDto = null;
        boolean flag = false;
        Iterator itFhXRiskRateDtoList = fhXRiskRateDtoList.iterator();
        //Ratedto集合
        while (itFhXRiskRateDtoList.hasNext()) {
            FhXRiskRateDto fhXRiskRateDto = (FhXRiskRateDto)
                                            itFhXRiskRateDtoList.next();
            flag = false;

            //已有相同险种、层号、业务类型、保单类型和账号的明细则累加
            Iterator itFzItemDtoList = fzItemDtoList.iterator();
            while (itFzItemDtoList.hasNext()) {
                FzItemDto fzItemDto = (FzItemDto) itFzItemDtoList.next();
                // The layer is compared as the text of the stored int, so a layer written as "01"
                // is stored as 1 and does not match later rows carrying "01".
                if (fzItemDto.getRiskCode().equals(fhXRiskRateDto.getRiskCode()) &&
                    (fzItemDto.getItemNo() + "").equals(fhXRiskRateDto.getLayerNo()) &&
                    fzItemDto.getBusinessType1().equals(fhXRiskRateDto.
                        getBusinessType1()) &&
                    fzItemDto.getPolicyType().equals(fhXRiskRateDto.getPolicyType()) &&
                    fzItemDto.getAccNo().equals(fhXRiskRateDto.getAccNo()) ) {
                    flag = true;
                    fzItemDto.setItemValue1(fzItemDto.getItemValue1() +
                                            fhXRiskRateDto.getShareValue());
                    fzItemDto.setItemValue(fzItemDto.getItemValue() +
                                           fhXRiskRateDto.getShareValue3());
                }

            }
            if (!flag) {

                myFzItemDto = new FzItemDto();
                myFzItemDto.setAccNo(fhXRiskRateDto.getAccNo());
                // A non-numeric layer number makes parseInt throw NumberFormatException.
                myFzItemDto.setItemNo(Integer.parseInt(fhXRiskRateDto.getLayerNo()));
                // Code, name and side by accType: "0", "1", "2" and "5" give 01 R/I Premium on C;
                // "3" and "6" give 11 Paid Loss on D; other types leave them unset.
                if ("0".equals(accType)) { //应收摊回

                    myFzItemDto.setItemCode("01");
                    myFzItemDto.setItemName("R/I Premium");
                    myFzItemDto.setItemFlag("C");
                } else if ("1".equals(accType)) { //应收分保款
                    myFzItemDto.setItemCode("01");
                    myFzItemDto.setItemName("R/I Premium");
                    myFzItemDto.setItemFlag("C");
                } else if ("2".equals(accType)) { //应收纳税调整余额
                    myFzItemDto.setItemCode("01");
                    myFzItemDto.setItemName("R/I Premium");
                    myFzItemDto.setItemFlag("C");
                }
                else if ("3".equals(accType)) { //应收赔款
                    myFzItemDto.setItemCode("11");
                    myFzItemDto.setItemName("Paid Loss");
                    myFzItemDto.setItemFlag("D");
                }
                else if ("5".equals(accType)) {
                    //临分放分保佣金收入//"临分分保费"
                    myFzItemDto.setItemCode("01");
                    myFzItemDto.setItemName("R/I Premium");
                    myFzItemDto.setItemFlag("C");
                }
                else if ("6".equals(accType)) {
                    //临分放分赔款支出//"临分摊回赔款"
                    myFzItemDto.setItemCode("11");
                    myFzItemDto.setItemName("Paid Loss");
                    myFzItemDto.setItemFlag("D");
                }


                // Estimate items carry rate 0 and no tax breakdown; both amounts come straight
                // from the row.
                myFzItemDto.setItemRate(0.0);
                myFzItemDto.setCurrency1(fhXRiskRateDto.getCurrency());
                myFzItemDto.setItemValue1(fhXRiskRateDto.getShareValue());
                myFzItemDto.setCurrency(fhXRiskRateDto.getCurrency());
                myFzItemDto.setItemValue(fhXRiskRateDto.getShareValue3());
                myFzItemDto.setRiskCode(fhXRiskRateDto.getRiskCode());
                myFzItemDto.setBusinessType1(fhXRiskRateDto.getBusinessType1());
                myFzItemDto.setPolicyType(fhXRiskRateDto.getPolicyType());

                fzItemDtoList.add(myFzItemDto);
            }

        }

        return fzItemDtoList;
    }

	public Collection getFzItemDtoListByRiskRate(String accType,
			Collection fhXRiskRateDtoList) {

		// Builds account items from rate rows, with a tax breakdown for "1", "2" and "5". The
		// first row for a key (sub-risk, business type, policy type, account) creates the items
		// and later rows of that key add into them. At the end items with ItemValue1 zero are
		// dropped and the rest renumbered from 1 across the whole list.
		Collection fzItemDtoList = new ArrayList();
		FzItemDto myFzItemDto = null;
		boolean flag = false;
		Iterator itFhXRiskRateDtoList = fhXRiskRateDtoList.iterator();
		int itemNo = 1;
		while (itFhXRiskRateDtoList.hasNext()) {
			FhXRiskRateDto fhXRiskRateDto = (FhXRiskRateDto) itFhXRiskRateDtoList
					.next();
			// 本币
			double rate = 0;
			// rate turns ShareValue-based amounts into ShareValue3 terms; ShareValue 200 with
			// ShareValue3 100 gives 0.5. With ShareValue 0 it is ShareValue3 divided by 1, which
			// avoids dividing by zero.
			if(0.0==fhXRiskRateDto.getShareValue()){
				rate = fhXRiskRateDto.getShareValue3()
				/1;
			}else{
				rate = fhXRiskRateDto.getShareValue3()
				/ fhXRiskRateDto.getShareValue();
			}
			// "#.##" formats to at most two decimals; parsing that text back gives the rounded
			// value stored as ItemValue.
			DecimalFormat df = new DecimalFormat("#.##");

			flag = false;
			Iterator itFzItemDtoList = fzItemDtoList.iterator();
			while (itFzItemDtoList.hasNext()) {
				// A repeated key visits every item already built for it, so each of its items can
				// take its own part of the row.
				FzItemDto fzItemDto = (FzItemDto) itFzItemDtoList.next();
				// 如果手续费明细中存在同一个险别,同一个业务类型,一个保单类型,同一个账单号的比例数据
				if (fzItemDto.getRiskCode().equals(fhXRiskRateDto.getRiskCodeSub())
						&& fzItemDto.getBusinessType1().equals(
								fhXRiskRateDto.getBusinessType1())
						&& fzItemDto.getPolicyType().equals(
								fhXRiskRateDto.getPolicyType())&&fzItemDto.getAccNo().equals(fhXRiskRateDto.getAccNo())){
					flag = true;
					// For "1", "2" and "5" each matching item adds the part fitting its code and
					// flag: 01/2 the gross share for tax flag "2", 01/1 the net premium for tax
					// flag "1", 08/0 VatTax when WithholdFlag is "0", and 08/1 WVatTax plus 09/1,
					// 09/2 and 09/3 the surcharges when it is "1". Both amounts get the same
					// unconverted figure.
					if ("1".equals(accType) || "2".equals(accType) || "5".equals(accType)) {// 账单
						if ("01".equals(fzItemDto.getItemCode())
								&& "2".equals(fzItemDto.getFlag())
								&& "2".equals(fhXRiskRateDto.getTaxFlag())) {
							fzItemDto.setItemValue1(Str.round(fzItemDto.getItemValue1()
									+ fhXRiskRateDto.getShareValue(), 2));
							fzItemDto.setItemValue(Str.round(fzItemDto.getItemValue()
									+ fhXRiskRateDto.getShareValue(), 2));
						} else if ("01".equals(fzItemDto.getItemCode())
								&& "1".equals(fzItemDto.getFlag())
								&& "1".equals(fhXRiskRateDto.getTaxFlag())) {
							fzItemDto.setItemValue1(Str.round(fzItemDto.getItemValue1()
									+ fhXRiskRateDto.getNoTaxSharePremium(), 2));
							fzItemDto.setItemValue(Str.round(fzItemDto.getItemValue()
									+ fhXRiskRateDto.getNoTaxSharePremium(), 2));
						}else if("08".equals(fzItemDto.getItemCode())
								&& "0".equals(fzItemDto.getFlag())&& "0".equals(fhXRiskRateDto.getWithholdFlag())) {
							fzItemDto.setItemValue1(Str.round(fzItemDto
									.getItemValue1()
									+ fhXRiskRateDto.getVatTax(), 2));
							fzItemDto.setItemValue(Str.round(fzItemDto.getItemValue()
									+ fhXRiskRateDto.getVatTax(), 2));
						}else if("08".equals(fzItemDto.getItemCode())
								&& "1".equals(fzItemDto.getFlag())&& "1".equals(fhXRiskRateDto.getWithholdFlag())) {
							fzItemDto.setItemValue1(Str.round(fzItemDto
									.getItemValue1()
									+ fhXRiskRateDto.getWVatTax(), 2));
							fzItemDto.setItemValue(Str.round(fzItemDto.getItemValue()
									+ fhXRiskRateDto.getWVatTax(), 2));
						}else if("09".equals(fzItemDto.getItemCode())
								&& "1".equals(fzItemDto.getFlag())&& "1".equals(fhXRiskRateDto.getWithholdFlag())) {
							fzItemDto.setItemValue1(Str.round(fzItemDto
									.getItemValue1()
									+ fhXRiskRateDto.getConstructFee(), 2));
							fzItemDto.setItemValue(Str.round(fzItemDto.getItemValue()
									+ fhXRiskRateDto.getConstructFee(), 2));
						}else if("09".equals(fzItemDto.getItemCode())
								&& "2".equals(fzItemDto.getFlag())&& "1".equals(fhXRiskRateDto.getWithholdFlag())) {
							fzItemDto.setItemValue1(Str.round(fzItemDto
									.getItemValue1()
									+ fhXRiskRateDto.getEducationFee(), 2));
							fzItemDto.setItemValue(Str.round(fzItemDto.getItemValue()
									+ fhXRiskRateDto.getEducationFee(), 2));
						}else if("09".equals(fzItemDto.getItemCode())
								&& "3".equals(fzItemDto.getFlag())&& "1".equals(fhXRiskRateDto.getWithholdFlag())) {
							fzItemDto.setItemValue1(Str.round(fzItemDto
									.getItemValue1()
									+ fhXRiskRateDto.getPlaceeducationFee(), 2));
							fzItemDto.setItemValue(Str.round(fzItemDto.getItemValue()
									+ fhXRiskRateDto.getPlaceeducationFee(), 2));
						}
					} else {

						fzItemDto.setItemValue1(Str.round(fzItemDto.getItemValue1()
								+ fhXRiskRateDto.getShareValue(), 2));
						fzItemDto.setItemValue(Str.round(fzItemDto.getItemValue()
								+ fhXRiskRateDto.getShareValue3(), 2));
					}

				}
			}

			// First row of a key; the running item number is only provisional, since all items are
			// renumbered at the end.
			if (!flag) {
				
				myFzItemDto = new FzItemDto();
				myFzItemDto.setAccNo(fhXRiskRateDto.getAccNo());
				myFzItemDto.setItemNo(itemNo++);
				if ("0".equals(accType)) {
					myFzItemDto.setItemCode("01");
					myFzItemDto.setItemName("R/I Premium");
					myFzItemDto.setItemFlag("C");
				} else if ("1".equals(accType)) {
					myFzItemDto.setItemCode("01");
					myFzItemDto.setItemName("R/I Premium");
					myFzItemDto.setItemFlag("C");
					// Flag "2" marks the gross premium item; the net premium item built below
					// carries flag "1".
					myFzItemDto.setFlag("2");
				} else if ("2".equals(accType)) {
					myFzItemDto.setItemCode("01");
					myFzItemDto.setItemName("R/I Premium");
					myFzItemDto.setItemFlag("C");
					myFzItemDto.setFlag("2");
				} else if ("3".equals(accType)) {
					myFzItemDto.setItemCode("11");
					myFzItemDto.setItemName("Paid Loss");
					myFzItemDto.setItemFlag("D");
				} else if ("5".equals(accType)) {
					myFzItemDto.setItemCode("01");
					myFzItemDto.setItemName("R/I Premium");
					myFzItemDto.setItemFlag("C");
					myFzItemDto.setFlag("2");
				} else if ("6".equals(accType)) {
					myFzItemDto.setItemCode("11");
					myFzItemDto.setItemName("Paid Loss");
					myFzItemDto.setItemFlag("D");
				}
				myFzItemDto.setItemRate(0.0);
				myFzItemDto.setCurrency1(fhXRiskRateDto.getCurrency());
				myFzItemDto.setItemValue1(fhXRiskRateDto.getShareValue());
				myFzItemDto.setCurrency(fhXRiskRateDto.getCurrency());
				// ItemValue is ShareValue x rate, i.e. about ShareValue3, rounded with "#.##".
				myFzItemDto.setItemValue(Double.parseDouble(df.format(fhXRiskRateDto
						.getShareValue()
						* rate)));
				myFzItemDto.setRiskCode(fhXRiskRateDto.getRiskCodeSub());
				myFzItemDto.setBusinessType1(fhXRiskRateDto.getBusinessType1());
				myFzItemDto.setPolicyType(fhXRiskRateDto.getPolicyType());

				// 如果包含不纳入的数据，直接加入到List中，其它的数据都默认为0
				if ("1".equals(accType) || "2".equals(accType) || "5".equals(accType)) {
					if ("2".equals(fhXRiskRateDto.getTaxFlag())) {
						fzItemDtoList.add(myFzItemDto);
					} else {
						myFzItemDto.setItemValue(0.0);
						myFzItemDto.setItemValue1(0.0);
						fzItemDtoList.add(myFzItemDto);
					}
				} else {
					fzItemDtoList.add(myFzItemDto);
				}

				// Six more items per new key carry the tax breakdown: net premium 01/1, VAT 08/0,
				// withheld VAT 08/1 and surcharges 09/1, 09/2, 09/3. With tax flag "2" all six are
				// zeroed. Example: tax flag "1", not withheld, net 100.00, VatTax 6.00 gives 01/1
				// = 100.00 and 08/0 = 6.00; the others are zero and dropped.
				if ("1".equals(accType) || "2".equals(accType) || "5".equals(accType)) {
					FzItemDto fzItemDto1 = new FzItemDto();
					FzItemDto fzItemDto2 = new FzItemDto();
					FzItemDto fzItemDto3 = new FzItemDto();
					FzItemDto fzItemDto4 = new FzItemDto();
					FzItemDto fzItemDto5 = new FzItemDto();
					FzItemDto fzItemDto6 = new FzItemDto();

					fzItemDto1.setAccNo(fhXRiskRateDto.getAccNo());
					fzItemDto1.setItemNo(itemNo++);
					fzItemDto1.setItemCode("01");
					fzItemDto1.setItemName("R/I Premium");
					fzItemDto1.setItemFlag("C");
					fzItemDto1.setFlag("1");
					fzItemDto1.setItemRate(0.0);
					fzItemDto1.setCurrency1(fhXRiskRateDto.getCurrency());
					fzItemDto1.setItemValue1(fhXRiskRateDto
							.getNoTaxSharePremium());
					fzItemDto1.setCurrency(fhXRiskRateDto.getCurrency());
					fzItemDto1.setItemValue(Double.parseDouble(df
							.format(fhXRiskRateDto.getNoTaxSharePremium()
									* rate)));
					fzItemDto1.setRiskCode(fhXRiskRateDto.getRiskCodeSub());
					fzItemDto1.setBusinessType1(fhXRiskRateDto
							.getBusinessType1());
					fzItemDto1.setPolicyType(fhXRiskRateDto.getPolicyType());
					if ("2".equals(fhXRiskRateDto.getTaxFlag())) {
						fzItemDto1.setItemValue(0.0);
						fzItemDto1.setItemValue1(0.0);
					}
					fzItemDtoList.add(fzItemDto1);

					fzItemDto2.setAccNo(fhXRiskRateDto.getAccNo());
					fzItemDto2.setItemNo(itemNo++);
					fzItemDto2.setItemCode("08");
					fzItemDto2.setItemName("R/I VatTax");
					fzItemDto2.setItemFlag("C");
					fzItemDto2.setFlag("0");
					fzItemDto2.setItemRate(fhXRiskRateDto
							.getTaxRate());
					fzItemDto2.setCurrency1(fhXRiskRateDto.getCurrency());
					fzItemDto2.setItemValue1(fhXRiskRateDto.getVatTax());
					fzItemDto2.setCurrency(fhXRiskRateDto.getCurrency());
					fzItemDto2.setItemValue(Double.parseDouble(df
							.format(fhXRiskRateDto.getVatTax() * rate)));
					fzItemDto2.setRiskCode(fhXRiskRateDto.getRiskCodeSub());
					fzItemDto2
							.setBusinessType1(fhXRiskRateDto.getBusinessType1());
					fzItemDto2.setPolicyType(fhXRiskRateDto.getPolicyType());
					if ("2".equals(fhXRiskRateDto.getTaxFlag())) {
						fzItemDto2.setItemValue(0.0);
						fzItemDto2.setItemValue1(0.0);
					}
					fzItemDtoList.add(fzItemDto2);

					fzItemDto3.setAccNo(fhXRiskRateDto.getAccNo());
					fzItemDto3.setItemNo(itemNo++);
					fzItemDto3.setItemCode("08");
					fzItemDto3.setItemName("R/I VatTax");
					fzItemDto3.setItemFlag("C");
					fzItemDto3.setFlag("1");
					fzItemDto3.setItemRate(fhXRiskRateDto
							.getTaxRate());
					fzItemDto3.setCurrency1(fhXRiskRateDto.getCurrency());
					fzItemDto3.setItemValue1(fhXRiskRateDto.getWVatTax());
					fzItemDto3.setCurrency(fhXRiskRateDto.getCurrency());
					fzItemDto3.setItemValue(Double.parseDouble(df
							.format(fhXRiskRateDto.getWVatTax() * rate)));
					fzItemDto3.setRiskCode(fhXRiskRateDto.getRiskCodeSub());
					fzItemDto3
							.setBusinessType1(fhXRiskRateDto.getBusinessType1());
					fzItemDto3.setPolicyType(fhXRiskRateDto.getPolicyType());
					if ("2".equals(fhXRiskRateDto.getTaxFlag())) {
						fzItemDto3.setItemValue(0.0);
						fzItemDto3.setItemValue1(0.0);
					}
					fzItemDtoList.add(fzItemDto3);
					
					fzItemDto4.setAccNo(fhXRiskRateDto.getAccNo());
					fzItemDto4.setItemNo(itemNo++);
					fzItemDto4.setItemCode("09");
					fzItemDto4.setItemName("R/I SurTax");
					fzItemDto4.setItemFlag("D");
					fzItemDto4.setFlag("1");
					// Surcharge item rates are fixed at 7, 3 and 2 here, independent of the treaty
					// rates that produced the fee amounts.
					fzItemDto4.setItemRate(7);
					fzItemDto4.setCurrency1(fhXRiskRateDto.getCurrency());
					fzItemDto4.setItemValue1(fhXRiskRateDto.getConstructFee());
					fzItemDto4.setCurrency(fhXRiskRateDto.getCurrency());
					fzItemDto4.setItemValue(Double.parseDouble(df
							.format(fhXRiskRateDto.getConstructFee()
									* rate)));
					fzItemDto4.setRiskCode(fhXRiskRateDto.getRiskCodeSub());
					fzItemDto4
							.setBusinessType1(fhXRiskRateDto.getBusinessType1());
					fzItemDto4.setPolicyType(fhXRiskRateDto.getPolicyType());
					if ("2".equals(fhXRiskRateDto.getTaxFlag())) {
						fzItemDto4.setItemValue(0.0);
						fzItemDto4.setItemValue1(0.0);
					}
					fzItemDtoList.add(fzItemDto4);
					
					fzItemDto5.setAccNo(fhXRiskRateDto.getAccNo());
					fzItemDto5.setItemNo(itemNo++);
					fzItemDto5.setItemCode("09");
					fzItemDto5.setItemName("R/I SurTax");
					fzItemDto5.setItemFlag("D");
					fzItemDto5.setFlag("2");
					fzItemDto5.setItemRate(3);
					fzItemDto5.setCurrency1(fhXRiskRateDto.getCurrency());
					fzItemDto5.setItemValue1(fhXRiskRateDto.getEducationFee());
					fzItemDto5.setCurrency(fhXRiskRateDto.getCurrency());
					fzItemDto5.setItemValue(Double.parseDouble(df
							.format(fhXRiskRateDto.getEducationFee()
									* rate)));
					fzItemDto5.setRiskCode(fhXRiskRateDto.getRiskCodeSub());
					fzItemDto5
							.setBusinessType1(fhXRiskRateDto.getBusinessType1());
					fzItemDto5.setPolicyType(fhXRiskRateDto.getPolicyType());
					if ("2".equals(fhXRiskRateDto.getTaxFlag())) {
						fzItemDto5.setItemValue(0.0);
						fzItemDto5.setItemValue1(0.0);
					}
					fzItemDtoList.add(fzItemDto5);
					
					fzItemDto6.setAccNo(fhXRiskRateDto.getAccNo());
					fzItemDto6.setItemNo(itemNo++);
					fzItemDto6.setItemCode("09");
					fzItemDto6.setItemName("R/I SurTax");
					fzItemDto6.setItemFlag("D");
					fzItemDto6.setFlag("3");
					fzItemDto6.setItemRate(2);
					fzItemDto6.setCurrency1(fhXRiskRateDto.getCurrency());
					fzItemDto6.setItemValue1(fhXRiskRateDto.getPlaceeducationFee());
					fzItemDto6.setCurrency(fhXRiskRateDto.getCurrency());
					fzItemDto6.setItemValue(Double.parseDouble(df
							.format(fhXRiskRateDto.getPlaceeducationFee()
									* rate)));
					fzItemDto6.setRiskCode(fhXRiskRateDto.getRiskCodeSub());
					fzItemDto6
							.setBusinessType1(fhXRiskRateDto.getBusinessType1());
					fzItemDto6.setPolicyType(fhXRiskRateDto.getPolicyType());
					if ("2".equals(fhXRiskRateDto.getTaxFlag())) {
						fzItemDto6.setItemValue(0.0);
						fzItemDto6.setItemValue1(0.0);
					}
					fzItemDtoList.add(fzItemDto6);
				}
			}
		}
		//添加完之后去零处理，原币为零去掉本行数据。
		Iterator<FzItemDto> ite = fzItemDtoList.iterator();
		FzItemDto fzItemDto = null;
		while(ite.hasNext()){
			fzItemDto = ite.next();
			// The filter tests ItemValue1 alone with an exact compare, so an item is dropped when
			// ItemValue1 is 0.0 even if ItemValue is not.
			if(fzItemDto.getItemValue1()==0.0){
				ite.remove();
			}
		}
		//去零之后自动重新排序
		itemNo = 1;
		ite = fzItemDtoList.iterator();
		fzItemDto = null;
		while(ite.hasNext()){
			fzItemDto = ite.next();
			// Renumbering runs over all accounts' items together: five items left from two
			// accounts get 1 to 5, not 1 to 3 and 1 to 2.
			fzItemDto.setItemNo(itemNo ++);
		}

		return fzItemDtoList;
	}

	/**
	 * 根据合同风险等级获得反赔险金项目列表数据
	 * @param accType 核算类型 0:V 进账   1：V 摊回（分保费用）  2 ：V 摊回（分保赔款）3：V 赔款
	 * @param fhXRiskRateDtoList 合同等级列表
	 * @return 反赔险金项目列表
	 */
	public Collection getFzReinsItemDtoListByRiskRate(String accType,Collection fhXRiskRateDtoList){
		// Builds reinsurer-account items from rate rows. Keys follow getFzreinsAccListByRiakRate
		// (PayAccNo and ReinsAccNo from AccNo, final reinsurer, sub-risk, business type) plus
		// layer and policy type, and the item number is the layer number. Zero amounts are never
		// created instead of being filtered afterwards, and there is no renumbering.
		Collection fzReinsItemDtoList = new ArrayList();//定义返回的反赔险金项目列表信息
		FzReinsItemDto myReinsFzItemDto = null;
		boolean flag = false;
		Iterator itFhXRiskRateDtoList = fhXRiskRateDtoList.iterator();
		while (itFhXRiskRateDtoList.hasNext()) {
			FhXRiskRateDto fhXRiskRateDto = (FhXRiskRateDto) itFhXRiskRateDtoList.next();//获取合同等级中
			//取得分出保费份额实际保费
			double rate = 0.00;
			// Same conversion factor as in getFzItemDtoListByRiskRate: ShareValue3 over
			// ShareValue, or ShareValue3 over 1 when ShareValue is 0.
			if(0.0 == fhXRiskRateDto.getShareValue()){
				rate = fhXRiskRateDto.getShareValue3() / 1.0;
			}else{
				rate = fhXRiskRateDto.getShareValue3() / fhXRiskRateDto.getShareValue();
			}
			DecimalFormat df =new DecimalFormat("#.##"); 
			//对将要进行的数据存取进行校验
			flag = false;
			Iterator itFzItemDtoList = fzReinsItemDtoList.iterator();
			//将已经存在的行项目的数据叠加
			while (itFzItemDtoList.hasNext()) {
				FzReinsItemDto fzReinsItemDto = (FzReinsItemDto) itFzItemDtoList.next();
				// The layer is compared as the text of the stored int, so a layer written as "01"
				// does not match an item stored as 1.
				if((fzReinsItemDto.getItemNo()+"").equals(fhXRiskRateDto.getLayerNo()) //险种序号相同
						&&	fzReinsItemDto.getPolicyType().equals(fhXRiskRateDto.getPolicyType())//险类相同
						&&	fzReinsItemDto.getAccNo().equals(fhXRiskRateDto.getAccNo())//账户号码相同
						&&	fzReinsItemDto.getReinsAccNo().equals(fhXRiskRateDto.getAccNo() + fhXRiskRateDto.getFreinsCode()+fhXRiskRateDto.getRiskCodeSub()+fhXRiskRateDto.getBusinessType1())//反赔险账户号码相同
						&&  fzReinsItemDto.getPayAccNo().equals(fhXRiskRateDto.getAccNo() + fhXRiskRateDto.getFreinsCode()))//应收/应付账户号码
				{				
					flag = true;
					// Additions follow the same code, flag and tax rules as
					// getFzItemDtoListByRiskRate.
					if("1".equals(accType) || "2".equals(accType) || "5".equals(accType)){
						if("01".equals(fzReinsItemDto.getItemCode())&&"2".equals(fzReinsItemDto.getFlag())&&"2".equals(fhXRiskRateDto.getTaxFlag())){//税表内
							fzReinsItemDto.setItemValue1( Str.round(fzReinsItemDto.getItemValue1() + fhXRiskRateDto.getShareValue(),2));//销售金额:分出保费等级份额实际保费
							fzReinsItemDto.setItemValue( Str.round(fzReinsItemDto.getItemValue() + fhXRiskRateDto.getShareValue(),2));//结算金额
						}else if("01".equals(fzReinsItemDto.getItemCode())&&"1".equals(fzReinsItemDto.getFlag())&&"1".equals(fhXRiskRateDto.getTaxFlag())){//税表外
							fzReinsItemDto.setItemValue1( Str.round(fzReinsItemDto.getItemValue1() + fhXRiskRateDto.getNoTaxSharePremium(),2));//销售金额:分出保费等级份额实际保费
							fzReinsItemDto.setItemValue( Str.round(fzReinsItemDto.getItemValue() + fhXRiskRateDto.getNoTaxSharePremium(),2));//结算金额
						}else if("08".equals(fzReinsItemDto.getItemCode())&&"0".equals(fzReinsItemDto.getFlag())&&"0".equals(fhXRiskRateDto.getWithholdFlag())){//增值税
							fzReinsItemDto.setItemValue1( Str.round(fzReinsItemDto.getItemValue1() + fhXRiskRateDto.getVatTax(),2));//销售金额
							fzReinsItemDto.setItemValue( Str.round(fzReinsItemDto.getItemValue() + fhXRiskRateDto.getVatTax(),2));//结算金额
						}else if("08".equals(fzReinsItemDto.getItemCode())&&"1".equals(fzReinsItemDto.getFlag())&&"1".equals(fhXRiskRateDto.getWithholdFlag())){//增值税预提
							fzReinsItemDto.setItemValue1( Str.round(fzReinsItemDto.getItemValue1() + fhXRiskRateDto.getWVatTax(),2));//销售金额
							fzReinsItemDto.setItemValue( Str.round(fzReinsItemDto.getItemValue() + fhXRiskRateDto.getWVatTax(),2));//结算金额
						}else if("09".equals(fzReinsItemDto.getItemCode())&&"1".equals(fzReinsItemDto.getFlag())&&"1".equals(fhXRiskRateDto.getWithholdFlag())){//城建税
							fzReinsItemDto.setItemValue1( Str.round(fzReinsItemDto.getItemValue1() + fhXRiskRateDto.getConstructFee(),2));//城建税
							fzReinsItemDto.setItemValue( Str.round(fzReinsItemDto.getItemValue() + fhXRiskRateDto.getConstructFee(),2));//结算金额
						}else if("09".equals(fzReinsItemDto.getItemCode())&&"2".equals(fzReinsItemDto.getFlag())&&"1".equals(fhXRiskRateDto.getWithholdFlag())){//教育费附加
							fzReinsItemDto.setItemValue1( Str.round(fzReinsItemDto.getItemValue1() + fhXRiskRateDto.getEducationFee(),2));//教育附加费
							fzReinsItemDto.setItemValue( Str.round(fzReinsItemDto.getItemValue() + fhXRiskRateDto.getEducationFee(),2));//结算金额
						}else if("09".equals(fzReinsItemDto.getItemCode())&&"3".equals(fzReinsItemDto.getFlag())&&"1".equals(fhXRiskRateDto.getWithholdFlag())){//地方教育费附加
							fzReinsItemDto.setItemValue1( Str.round(fzReinsItemDto.getItemValue1() + fhXRiskRateDto.getPlaceeducationFee(),2));//地方教育费附加
							fzReinsItemDto.setItemValue( Str.round(fzReinsItemDto.getItemValue() + fhXRiskRateDto.getPlaceeducationFee(),2));//结算金额
						}
					}else{
						// Types other than "1", "2" and "5" add ShareValue to ItemValue1 and
						// ShareValue3 to ItemValue.
						fzReinsItemDto.setItemValue1( Str.round(fzReinsItemDto.getItemValue1() + fhXRiskRateDto.getShareValue(),2));//销售金额:分出保费等级份额实际保费
						fzReinsItemDto.setItemValue( Str.round(fzReinsItemDto.getItemValue() + fhXRiskRateDto.getShareValue3(),2));//结算金额	
					}							
				}
			}
			//将新增的行项目的数据添加到返回列表中
			if (!flag) {
				//生成行项目新数据
				myReinsFzItemDto = new FzReinsItemDto();
				myReinsFzItemDto.setReinsAccNo(fhXRiskRateDto.getAccNo() + fhXRiskRateDto.getFreinsCode()+fhXRiskRateDto.getRiskCodeSub()+fhXRiskRateDto.getBusinessType1());//反赔险账户号码
				myReinsFzItemDto.setPayAccNo(fhXRiskRateDto.getAccNo() + fhXRiskRateDto.getFreinsCode());//应收/应付账户号码
				myReinsFzItemDto.setAccNo(fhXRiskRateDto.getAccNo());//账户号码
				// A non-numeric layer number makes parseInt throw NumberFormatException here.
				myReinsFzItemDto.setItemNo(Integer.parseInt(fhXRiskRateDto.getLayerNo()));//险种序号
				/*
				 * 账户对应金额的账级区分
				 * 0：	V进账
				 * 3：	V赔款
				 */
				if("0".equals(accType)){//V进账
					myReinsFzItemDto.setItemCode("01");//项目代码
					myReinsFzItemDto.setItemName("R/I Premium");//项目名称
					myReinsFzItemDto.setItemFlag("C");//科目类型:记贷类型 C:贷  D：借
				}else if("1".equals(accType)){//V 摊回（分保费用）
					myReinsFzItemDto.setItemCode("01");//项目代码
					myReinsFzItemDto.setItemName("R/I Premium");//项目名称
					myReinsFzItemDto.setItemFlag("C");//科目类型:记贷类型 C:贷  D：借
					myReinsFzItemDto.setFlag("2");//税服类型:0 增值税 1：分保费 2：兼容分保费  3：地方教育附加费  	4：折扣率
				}else if("2".equals(accType)){//V 摊回（分保赔款）
					myReinsFzItemDto.setItemCode("01");//项目代码
					myReinsFzItemDto.setItemName("R/I Premium");//项目名称
					myReinsFzItemDto.setItemFlag("C");//科目类型:记贷类型 C:贷  D：借
					myReinsFzItemDto.setFlag("2");//税服类型:0 增值税 1：分保费 2：兼容分保费  3：地方教育附加费  	4：折扣率
				}else if("3".equals(accType)){//V 赔款
					myReinsFzItemDto.setItemCode("11");//项目代码
					myReinsFzItemDto.setItemName("Paid Loss");//项目名称
					myReinsFzItemDto.setItemFlag("D");//科目类型:记贷类型 C:贷  D：借
				}else if("5".equals(accType)){//V 摊回（退保费用）
					myReinsFzItemDto.setItemCode("01");//项目代码
					myReinsFzItemDto.setItemName("R/I Premium");//项目名称
					myReinsFzItemDto.setItemFlag("C");//科目类型:记贷类型 C:贷  D：借
					myReinsFzItemDto.setFlag("2");//税服类型:0 增值税 1：分保费 2：兼容分保费  3：地方教育附加费  	4：折扣率
				}else if("6".equals(accType)){//V 摊回（退保赔款）
					myReinsFzItemDto.setItemCode("11");//项目代码
					myReinsFzItemDto.setItemName("Paid Loss");//项目名称
					myReinsFzItemDto.setItemFlag("D");//科目类型:记贷类型 C:贷  D：借
				}
 
				myReinsFzItemDto.setItemRate(0.00);//项目比率
				myReinsFzItemDto.setCurrency1(fhXRiskRateDto.getCurrency());//原币1
				myReinsFzItemDto.setItemValue1(fhXRiskRateDto.getShareValue());//销售金额:分出保费等级份额实际保费
				myReinsFzItemDto.setCurrency(fhXRiskRateDto.getCurrency());//原币
				myReinsFzItemDto.setItemValue( Double.parseDouble(df.format(fhXRiskRateDto.getShareValue()*rate)));//结算金额
				myReinsFzItemDto.setRiskCode(fhXRiskRateDto.getRiskCodeSub());//险种代码
				myReinsFzItemDto.setBusinessType1(fhXRiskRateDto.getBusinessType1());//业务类型1
				myReinsFzItemDto.setPolicyType(fhXRiskRateDto.getPolicyType());//险类
				// The base item is kept only when its converted ItemValue is non-zero and, for
				// "1", "2" and "5", only when the row's tax flag is "2"; other types keep it
				// whenever it is non-zero.
				if(myReinsFzItemDto.getItemValue()!=0){
					/*
					 * 1：	V摊回（分保费用）
						2：	V摊回（分保赔款）
					 */
					if("1".equals(accType) || "2".equals(accType) || "5".equals(accType)){
						if("2".equals(fhXRiskRateDto.getTaxFlag())){//税内
							fzReinsItemDtoList.add(myReinsFzItemDto);
						}
					}else{
						fzReinsItemDtoList.add(myReinsFzItemDto);
					}
				}
		/*
		 * 1：	V摊回（分保费用）
			2：	V摊回（分保赔款）
		 */
		if("1".equals(accType) || "2".equals(accType) || "5".equals(accType)){
			// The breakdown items are made only for the first row of a key, each only when its
			// amount is non-zero. Withheld VAT and surcharges are booked on D here, while
			// getFzItemDtoListByRiskRate puts both VAT items on C.
			FzReinsItemDto fzReinsItemDto1 = new FzReinsItemDto();//税额外分保费
			FzReinsItemDto fzReinsItemDto2 = new FzReinsItemDto();//增值税
			FzReinsItemDto fzReinsItemDto3 = new FzReinsItemDto();//增值税预提
			FzReinsItemDto fzReinsItemDto4 = new FzReinsItemDto();//城建税
			FzReinsItemDto fzReinsItemDto5 = new FzReinsItemDto();//教育费附加
			FzReinsItemDto fzReinsItemDto6 = new FzReinsItemDto();//地方教育费附加
			// The net premium item also needs tax flag "1"; a row with tax flag "2" gets only the
			// gross base item above.
			if("1".equals(fhXRiskRateDto.getTaxFlag())&&fhXRiskRateDto.getNoTaxSharePremium()!=0){//税外 正数
				fzReinsItemDto1.setItemCode("01");//项目代码
				fzReinsItemDto1.setItemName("R/I Premium");//项目名称
				fzReinsItemDto1.setItemFlag("C");//科目类型:记贷类型 C:贷
				fzReinsItemDto1.setFlag("1");//税服类型：1：分保费 
				fzReinsItemDto1.setItemRate(0.00);//项目比率
				fzReinsItemDto1.setCurrency1(fhXRiskRateDto.getCurrency());//原币1
				fzReinsItemDto1.setItemValue1(fhXRiskRateDto.getNoTaxSharePremium());//销售金额:分出保费等级份额实际保费
				fzReinsItemDto1.setCurrency(fhXRiskRateDto.getCurrency());//原币
				fzReinsItemDto1.setItemValue( Double.parseDouble(df.format(fhXRiskRateDto.getNoTaxSharePremium()*rate)));//结算金额
				fzReinsItemDto1.setRiskCode(fhXRiskRateDto.getRiskCodeSub());//险种代码
				fzReinsItemDto1.setBusinessType1(fhXRiskRateDto.getBusinessType1());//业务类型1
				fzReinsItemDto1.setPolicyType(fhXRiskRateDto.getPolicyType());//险类
				fzReinsItemDto1.setReinsAccNo(fhXRiskRateDto.getAccNo() + fhXRiskRateDto.getFreinsCode()+fhXRiskRateDto.getRiskCodeSub()+fhXRiskRateDto.getBusinessType1());//反赔险账户号码
				fzReinsItemDto1.setPayAccNo(fhXRiskRateDto.getAccNo() + fhXRiskRateDto.getFreinsCode());//应收/应付账户号码
				fzReinsItemDto1.setAccNo(fhXRiskRateDto.getAccNo());//账户号码
				fzReinsItemDto1.setItemNo(Integer.parseInt(fhXRiskRateDto.getLayerNo()));//险种序号
				fzReinsItemDtoList.add(fzReinsItemDto1);
			}
			if(fhXRiskRateDto.getVatTax()!=0){//税含 增值税 正数
				fzReinsItemDto2.setItemCode("08");//项目代码
				fzReinsItemDto2.setItemName("R/I VatTax");//项目名称
				fzReinsItemDto2.setItemFlag("C");//科目类型:记贷类型 C:贷
				fzReinsItemDto2.setFlag("0");//税服类型：0 增值税
				fzReinsItemDto2.setItemRate(fhXRiskRateDto.getTaxRate());//项目比率
				fzReinsItemDto2.setCurrency1(fhXRiskRateDto.getCurrency());//原币1
				fzReinsItemDto2.setItemValue1(fhXRiskRateDto.getVatTax());//销售金额
				fzReinsItemDto2.setCurrency(fhXRiskRateDto.getCurrency());//原币
				fzReinsItemDto2.setItemValue( Double.parseDouble(df.format(fhXRiskRateDto.getVatTax()*rate)));//结算金额
				fzReinsItemDto2.setRiskCode(fhXRiskRateDto.getRiskCodeSub());//险种代码
				fzReinsItemDto2.setBusinessType1(fhXRiskRateDto.getBusinessType1());//业务类型1
				fzReinsItemDto2.setPolicyType(fhXRiskRateDto.getPolicyType());//险类
				fzReinsItemDto2.setReinsAccNo(fhXRiskRateDto.getAccNo() + fhXRiskRateDto.getFreinsCode()+fhXRiskRateDto.getRiskCodeSub()+fhXRiskRateDto.getBusinessType1());//反赔险账户号码
				fzReinsItemDto2.setPayAccNo(fhXRiskRateDto.getAccNo() + fhXRiskRateDto.getFreinsCode());//应收/应付账户号码
				fzReinsItemDto2.setAccNo(fhXRiskRateDto.getAccNo());//账户号码
				fzReinsItemDto2.setItemNo(Integer.parseInt(fhXRiskRateDto.getLayerNo()));//险种序号
				fzReinsItemDtoList.add(fzReinsItemDto2);
			}
			if(fhXRiskRateDto.getWVatTax()!=0){//税含 增值税预提 负数
				fzReinsItemDto3.setItemCode("08");//项目代码
				fzReinsItemDto3.setItemName("R/I VatTax");//项目名称
				fzReinsItemDto3.setItemFlag("D");//科目类型:记贷类型 D:借
				fzReinsItemDto3.setFlag("1");//税服类型：1 增值税预提
				fzReinsItemDto3.setItemRate(fhXRiskRateDto.getTaxRate());//项目比率
				fzReinsItemDto3.setCurrency1(fhXRiskRateDto.getCurrency());//原币1
				fzReinsItemDto3.setItemValue1(fhXRiskRateDto.getWVatTax());//销售金额
				fzReinsItemDto3.setCurrency(fhXRiskRateDto.getCurrency());//原币
				fzReinsItemDto3.setItemValue( Double.parseDouble(df.format(fhXRiskRateDto.getWVatTax()*rate)));//结算金额
				fzReinsItemDto3.setRiskCode(fhXRiskRateDto.getRiskCodeSub());//险种代码
				fzReinsItemDto3.setBusinessType1(fhXRiskRateDto.getBusinessType1());//业务类型1
				fzReinsItemDto3.setPolicyType(fhXRiskRateDto.getPolicyType());//险类
				fzReinsItemDto3.setReinsAccNo(fhXRiskRateDto.getAccNo() + fhXRiskRateDto.getFreinsCode()+fhXRiskRateDto.getRiskCodeSub()+fhXRiskRateDto.getBusinessType1());//反赔险账户号码
				fzReinsItemDto3.setPayAccNo(fhXRiskRateDto.getAccNo() + fhXRiskRateDto.getFreinsCode());//应收/应付账户号码
				fzReinsItemDto3.setAccNo(fhXRiskRateDto.getAccNo());//账户号码
				fzReinsItemDto3.setItemNo(Integer.parseInt(fhXRiskRateDto.getLayerNo()));//险种序号
				fzReinsItemDtoList.add(fzReinsItemDto3);
			}
			if(fhXRiskRateDto.getConstructFee()!=0){//税含 城建税 负数 7%
				fzReinsItemDto4.setItemCode("09");//项目代码
				fzReinsItemDto4.setItemName("R/I SurTax");//项目名称
				fzReinsItemDto4.setItemFlag("D");//科目类型:记贷类型 D:借
				fzReinsItemDto4.setFlag("1");//税服类型：1 城建税
				// Surcharge item rates are fixed at 7, 3 and 2, as in the account items.
				fzReinsItemDto4.setItemRate(7.00);//项目比率
				fzReinsItemDto4.setCurrency1(fhXRiskRateDto.getCurrency());//原币1
				fzReinsItemDto4.setItemValue1(fhXRiskRateDto.getConstructFee());//销售金额
				fzReinsItemDto4.setCurrency(fhXRiskRateDto.getCurrency());//原币
				fzReinsItemDto4.setItemValue( Double.parseDouble(df.format(fhXRiskRateDto.getConstructFee()*rate)));//结算金额
				fzReinsItemDto4.setRiskCode(fhXRiskRateDto.getRiskCodeSub());//险种代码
				fzReinsItemDto4.setBusinessType1(fhXRiskRateDto.getBusinessType1());//业务类型1
				fzReinsItemDto4.setPolicyType(fhXRiskRateDto.getPolicyType());//险类
				fzReinsItemDto4.setReinsAccNo(fhXRiskRateDto.getAccNo() + fhXRiskRateDto.getFreinsCode()+fhXRiskRateDto.getRiskCodeSub()+fhXRiskRateDto.getBusinessType1());//反赔险账号号码
				fzReinsItemDto4.setPayAccNo(fhXRiskRateDto.getAccNo() + fhXRiskRateDto.getFreinsCode());//应收/应付账户号码
				fzReinsItemDto4.setAccNo(fhXRiskRateDto.getAccNo());//账户号码
				fzReinsItemDto4.setItemNo(Integer.parseInt(fhXRiskRateDto.getLayerNo()));//险种序号
				fzReinsItemDtoList.add(fzReinsItemDto4);
			}
			if(fhXRiskRateDto.getEducationFee()!=0){//税含 教育费附加 负数 3%
				fzReinsItemDto5.setItemCode("09");//项目代码
				fzReinsItemDto5.setItemName("R/I SurTax");//项目名称
				fzReinsItemDto5.setItemFlag("D");//科目类型:记贷类型 D:借
				fzReinsItemDto5.setFlag("2");//税服类型：2 教育费附加
				fzReinsItemDto5.setItemRate(3.00);//项目比率
				fzReinsItemDto5.setCurrency1(fhXRiskRateDto.getCurrency());//原币1
				fzReinsItemDto5.setItemValue1(fhXRiskRateDto.getEducationFee());//销售金额
				fzReinsItemDto5.setCurrency(fhXRiskRateDto.getCurrency());//原币
				fzReinsItemDto5.setItemValue( Double.parseDouble(df.format(fhXRiskRateDto.getEducationFee()*rate)));//结算金额
				fzReinsItemDto5.setRiskCode(fhXRiskRateDto.getRiskCodeSub());//险种代码
				fzReinsItemDto5.setBusinessType1(fhXRiskRateDto.getBusinessType1());//业务类型1
				fzReinsItemDto5.setPolicyType(fhXRiskRateDto.getPolicyType());//险类
				fzReinsItemDto5.setReinsAccNo(fhXRiskRateDto.getAccNo() + fhXRiskRateDto.getFreinsCode()+fhXRiskRateDto.getRiskCodeSub()+fhXRiskRateDto.getBusinessType1());//反赔险账号号码
				fzReinsItemDto5.setPayAccNo(fhXRiskRateDto.getAccNo() + fhXRiskRateDto.getFreinsCode());//应收/应付账户号码
				fzReinsItemDto5.setAccNo(fhXRiskRateDto.getAccNo());//账户号码
				fzReinsItemDto5.setItemNo(Integer.parseInt(fhXRiskRateDto.getLayerNo()));//险种序号
				fzReinsItemDtoList.add(fzReinsItemDto5);
			}
			if(fhXRiskRateDto.getPlaceeducationFee()!=0){//税含 地方教育费附加 负数 2%
				fzReinsItemDto6.setItemCode("09");//项目代码
				fzReinsItemDto6.setItemName("R/I SurTax");//项目名称
				fzReinsItemDto6.setItemFlag("D");//科目类型:记贷类型 D:借
				fzReinsItemDto6.setFlag("3");//税服类型：3 地方教育费附加
				fzReinsItemDto6.setItemRate(2.00);//项目比率
				fzReinsItemDto6.setCurrency1(fhXRiskRateDto.getCurrency());//原币1
				fzReinsItemDto6.setItemValue1(fhXRiskRateDto.getPlaceeducationFee());//销售金额
				fzReinsItemDto6.setCurrency(fhXRiskRateDto.getCurrency());//原币
				fzReinsItemDto6.setItemValue( Double.parseDouble(df.format(fhXRiskRateDto.getPlaceeducationFee()*rate)));//结算金额
				fzReinsItemDto6.setRiskCode(fhXRiskRateDto.getRiskCodeSub());//险种代码
				fzReinsItemDto6.setBusinessType1(fhXRiskRateDto.getBusinessType1());//业务类型1
				fzReinsItemDto6.setPolicyType(fhXRiskRateDto.getPolicyType());//险类
				fzReinsItemDto6.setReinsAccNo(fhXRiskRateDto.getAccNo() + fhXRiskRateDto.getFreinsCode()+fhXRiskRateDto.getRiskCodeSub()+fhXRiskRateDto.getBusinessType1());//反赔险账号号码
				fzReinsItemDto6.setPayAccNo(fhXRiskRateDto.getAccNo() + fhXRiskRateDto.getFreinsCode());//应收/应付账户号码
				fzReinsItemDto6.setAccNo(fhXRiskRateDto.getAccNo());//账户号码
				fzReinsItemDto6.setItemNo(Integer.parseInt(fhXRiskRateDto.getLayerNo()));//险种序号
				fzReinsItemDtoList.add(fzReinsItemDto6);
			}
		}
			}
		}		
		return fzReinsItemDtoList;
	}

    /**
     * 起初保费形成FhXRiskRateDto结构的分层分单级风险和分保比例数据.
     * <br/>
     * 起初保费分保费用：起初保费分摊，分保责任范围下数据（即分摊给再保险人）.
     *
     * @param treatyNo
     * @param accType
     * @param userID
     * @param id
     * @return
     */
    public Collection generateFhXRiskRateDtoYGList(String treatyNo, String accType, String userID,
                                                   String id) throws Exception {
        // Makes one estimate rate row per risk row of the treaty: accType "YG", pay number id, the
        // risk's estimated premium as both share values, share rate 0 and the treaty start date as
        // pay date. No reinsurer is set, which is why getXAccYGByRiskRate builds one treaty-wide
        // account.
        BLFhXLayerSecFacade blFhXLayerFacade = new BLFhXLayerSecFacade();
        BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
        BLFhXRiskRateFacade blFhXRiskRateFacade = new BLFhXRiskRateFacade();
        BLFhxRiskFacade blFhxRiskFacade = new BLFhxRiskFacade();
        BLFhRiskCategoryFacade blFhRiskCategoryFacade = new BLFhRiskCategoryFacade();

        FhXTreatyDto fhXTreatyDto = null;
        Collection fhXRiskRateDtoList = new ArrayList();

        DecimalFormat itemRateFormat = new DecimalFormat("0.000000");

        try {
            fhXTreatyDto = blFhXTreatyFacade.findByPrimaryKey(treatyNo);

            // 单引号转义，防止SQL注入
            String conditions = " treatyno = '"
                    + (treatyNo == null ? null : treatyNo.replace("'", "''")) + "'  ";
            Collection FhXRiskDtoList = blFhxRiskFacade.findByConditions(conditions);
            // Serials continue from getMaxNo for the treaty, one per risk row.
            int serialNo = blFhXRiskRateFacade.getMaxNo(conditions);
            FhXRiskRateDto fhXRiskRateDto = null;

            for (Iterator itFhXRiskDtoList = FhXRiskDtoList.iterator(); itFhXRiskDtoList.hasNext();) {
                FhxRiskDto fhXRiskDto = (FhxRiskDto) itFhXRiskDtoList.next();

                fhXRiskRateDto = new FhXRiskRateDto();
                fhXRiskRateDto.setTreatyNo(treatyNo);
                fhXRiskRateDto.setSerialNo(serialNo++);
                fhXRiskRateDto.setAccType("YG");
                fhXRiskRateDto.setPayNo(id);
                fhXRiskRateDto.setOptType(fhXTreatyDto.getOptType());
                fhXRiskRateDto.setLayerNo(fhXRiskDto.getLayerNo());
                // The layer header is read once per risk row, only for its description.
                FhXLayerSecDto fhXLayerDto =
                        blFhXLayerFacade.findByPrimaryKey(treatyNo, fhXRiskDto.getLayerNo());
                fhXRiskRateDto.setLayerName(fhXLayerDto.getLayerCDesc()); // 分层编码对应的分层名称
                fhXRiskRateDto.setSectionNo(fhXRiskDto.getSectionNo());
                fhXRiskRateDto.setPolicyType(fhXRiskDto.getPolicyType());
                fhXRiskRateDto.setRiskCode(fhXRiskDto.getRiskCode());
                fhXRiskRateDto.setRiskName(blFhRiskCategoryFacade.transCodeToName(fhXRiskDto
                        .getRiskCode()));
                // Business type is fixed at "99" for these rows; generateFhXRiskRateDtoList uses
                // the same value.
                fhXRiskRateDto.setBusinessType1("99");
                // Item code by accType: "0" to "1", "1" to "2", "2" to "3", "3" to "4"; other
                // types leave it empty.
                if ("0".equals(accType)) {
                    fhXRiskRateDto.setItemCode("1");
                } else if ("1".equals(accType)) {
                    fhXRiskRateDto.setItemCode("2");
                } else if ("2".equals(accType)) {
                    fhXRiskRateDto.setItemCode("3");
                } else if ("3".equals(accType)) {
                    fhXRiskRateDto.setItemCode("4");
                }
                fhXRiskRateDto.setCurrency(fhXRiskDto.getCurrency());
                // ItemRate and ItemValue come from getEstipiRate and getEstipi of the risk row.
                fhXRiskRateDto.setItemRate(fhXRiskDto.getEstipiRate());
                fhXRiskRateDto.setItemValue(fhXRiskDto.getEstipi());
                fhXRiskRateDto.setShareRate(0);
                fhXRiskRateDto.setShareValue(fhXRiskDto.getEstiPremium());
                fhXRiskRateDto.setShareValue3(fhXRiskDto.getEstiPremium());
                fhXRiskRateDto.setPayDate(fhXTreatyDto.getStartDate());
                fhXRiskRateDtoList.add(fhXRiskRateDto);
            }
        } catch (Exception e) {
            throw e;
        } finally {
        }
        return fhXRiskRateDtoList;
    }

    /**
     * 生成分保费用：起初保费分摊，再保人分保数据（即再保人分摊比例）.
     *
     * @param treatyNo
     * @param accType
     * @param userID
     * @param payNo
     * @return
     */
    public Collection generateFhXRiskRateDtoList(String treatyNo, String accType, String userID,
                                                 String payNo) throws Exception {
        // Spreads each payment instalment over risks and final reinsurers: for a payment of a
        // layer and section, each risk's part of the section's estimated premium, times each final
        // reinsurer's share, times the payment gives one JS row. A second pass makes each
        // payment's rows sum to the payment amount.
        BLFhXLayerSecFacade blFhXLayerSecFacade = new BLFhXLayerSecFacade();
        BLFhxRiskFacade blFhXRiskFacade = new BLFhxRiskFacade();
        BLFhXReinsFacade blFhXReinsFacade = new BLFhXReinsFacade();
        BLFhXPaymentFacade blFhXPaymentFacade = new BLFhXPaymentFacade();
        BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
        BLFhXRiskRateFacade blFhXRiskRateFacade = new BLFhXRiskRateFacade();
        BLFhRiskCategoryFacade blFhRiskCategoryFacade = new BLFhRiskCategoryFacade();
        BLFhXFinalReinsFacade blFhXFinalReinsFacade = new BLFhXFinalReinsFacade();
        BLFhXSectionFacade blFhXSectionFacade = new BLFhXSectionFacade();
        UIPrpDriskAction uiPrpDriskAction = new UIPrpDriskAction();
        BLFhXPlanFacade blFhXPlanFacade = new BLFhXPlanFacade();

        FhXTreatyDto fhXTreatyDto = null;
        Collection fhXRiskRateDtoList = new ArrayList();

        DecimalFormat itemRateFormat = new DecimalFormat("0.000000");
        DecimalFormat itemValueFormat = new DecimalFormat("0.00");

        try {
            fhXTreatyDto = blFhXTreatyFacade.findByPrimaryKey(treatyNo);
            // 单引号转义，防止SQL注入
            String conditions = " treatyno = '"
                    + (treatyNo == null ? null : treatyNo.replace("'", "''")) + "'  ";
            Collection FhXRiskDtoList = blFhXRiskFacade.findByConditions(conditions);
            Collection FhXFinalReinsDtoList = blFhXFinalReinsFacade.findByConditions(conditions);
            Collection FhXPaymentDtoList = blFhXPaymentFacade.findByConditions(conditions);
            Collection FhXSectionDtoList = blFhXSectionFacade.findByConditions(conditions);
            // Serials continue from getMaxNo for the treaty across all rows made here.
            int serialNo = blFhXRiskRateFacade.getMaxNo(conditions);

            FhXRiskRateDto fhXRiskRateDto = null;
            FhXPaymentDto fhXPaymentDto = null;
            FhXSectionDto fhXSectionDto = null;
            FhxRiskDto fhXRiskDto = null;
            FhXFinalReinsDto fhXFinalReinsDto = null;

            for (Iterator itFhXPaymentDtoList = FhXPaymentDtoList.iterator(); itFhXPaymentDtoList.hasNext();) {
                fhXPaymentDto = (FhXPaymentDto) itFhXPaymentDtoList.next();

                String layerNo = fhXPaymentDto.getLayerNo();
                String sectionNo = fhXPaymentDto.getSectionNo();
                DateTime payDate = fhXPaymentDto.getPayDate();
                double payPremium = fhXPaymentDto.getPayPremium();
                double sectionEstiPremium = 0;                            //某分单级估计保费合计
                double riskRate = 0;
                double shareRate = 0;

                //求出某分单级估计保费合计
                for (Iterator itFhXSectionDtoList = FhXSectionDtoList.iterator(); itFhXSectionDtoList.hasNext();) {
                    fhXSectionDto = (FhXSectionDto) itFhXSectionDtoList.next();
                    // The section total is the EstiPremium of the first section row with the
                    // payment's layer and section; when none matches it stays 0.
                    if (layerNo.equals(fhXSectionDto.getLayerNo()) &&
                            sectionNo.equals(fhXSectionDto.getSectionNo())) {
                        sectionEstiPremium = fhXSectionDto.getEstiPremium();
                        break;
                    }
                }

                //根据某分单级估计保费合计计算各险种的比例
                for (Iterator itFhXRiskDtoList = FhXRiskDtoList.iterator(); itFhXRiskDtoList.hasNext();) {
                    fhXRiskDto = (FhxRiskDto) itFhXRiskDtoList.next();

                    if (layerNo.equals(fhXRiskDto.getLayerNo()) &&
                            sectionNo.equals(fhXRiskDto.getSectionNo())) {
                        riskRate = 0;
                        // riskRate is a percentage of the section total, e.g. risk 50000 of
                        // section 200000 gives 25. A zero total gives 0 for every risk instead of
                        // dividing by zero.
                        if (sectionEstiPremium != 0) {
                            riskRate = fhXRiskDto.getEstiPremium() / sectionEstiPremium * 100;
                        }

                        //根据分层、分单级，查找分保公司分摊比例
                        for (Iterator itFhXReinsDtoList = FhXFinalReinsDtoList
                                .iterator(); itFhXReinsDtoList.hasNext();) {
                            fhXFinalReinsDto = (FhXFinalReinsDto) itFhXReinsDtoList.next();

                            if (layerNo.equals(fhXFinalReinsDto.getLayerNo()) &&
                                    sectionNo.equals(fhXFinalReinsDto.getSectionNo())) {
                                // One row per risk and final reinsurer of the payment's layer and
                                // section; a layer or section without final reinsurers produces no
                                // rows for that payment.
                                fhXRiskRateDto = new FhXRiskRateDto();
                                fhXRiskRateDto.setTreatyNo(treatyNo);
                                fhXRiskRateDto.setSerialNo(serialNo++);
                                fhXRiskRateDto.setAccType("JS");
                                fhXRiskRateDto.setPayNo(payNo);
                                fhXRiskRateDto.setOptType(fhXTreatyDto.getOptType());
                                fhXRiskRateDto.setLayerNo(layerNo);
                                fhXRiskRateDto.setLayerName(
                                        blFhXLayerSecFacade.transCodeToName(treatyNo, layerNo));

                                fhXRiskRateDto.setSectionNo(sectionNo);
                                fhXRiskRateDto.setReinsCode(fhXFinalReinsDto.getReinsCode());
                                fhXRiskRateDto.setReinsName(fhXFinalReinsDto.getReinsName());
                                fhXRiskRateDto.setFreinsCode(fhXFinalReinsDto.getFreinsCode());
                                fhXRiskRateDto.setFreinsName(fhXFinalReinsDto.getFreinsName());
                                fhXRiskRateDto.setReinsType(fhXFinalReinsDto.getBrokerFlag());
                                fhXRiskRateDto.setReinsShareRate(fhXFinalReinsDto.getShareRate());
                                fhXRiskRateDto.setRiskCode(fhXRiskDto.getRiskCode());
                                fhXRiskRateDto.setRiskName(
                                        blFhRiskCategoryFacade.transCodeToName(fhXRiskDto.getRiskCode()));
                                fhXRiskRateDto.setBusinessType1("99");
                                // ItemRate is riskRate formatted to six decimals.
                                fhXRiskRateDto.setItemRate(Double.parseDouble(itemRateFormat.format(riskRate)));
                                fhXRiskRateDto.setShareRate(fhXFinalReinsDto.getShareRate());
                                fhXRiskRateDto.setWithholdFlag(fhXFinalReinsDto.getWithHoldFlag());
                                if ("1".equals(accType)) {
                                    fhXRiskRateDto.setItemCode("2");
                                } else if ("2".equals(accType)) {
                                    fhXRiskRateDto.setItemCode("3");
                                } else if ("3".equals(accType)) {
                                    fhXRiskRateDto.setItemCode("4");
                                }

                                fhXRiskRateDto.setCurrency(fhXPaymentDto.getCurrency());
                                shareRate = fhXFinalReinsDto.getShareRate();
                                fhXRiskRateDto.setItemValue(payPremium);
                                fhXRiskRateDto.setShareRate(shareRate);
                                // ShareValue = riskRate/100 x shareRate x payment/100, rounded to
                                // cents; riskRate 25, share 40 and payment 10000.00 give 1000.00.
                                // ShareValue3 is the same figure.
                                fhXRiskRateDto.setShareValue(Double.parseDouble(
                                        itemValueFormat.format(riskRate / 100 * shareRate * payPremium / 100)));
                                fhXRiskRateDto.setShareValue3(Double.parseDouble(
                                        itemValueFormat.format(riskRate / 100 * shareRate * payPremium / 100)));
                                // Pay date is the instalment's date; the correction pass groups
                                // rows by layer, section and this date.
                                fhXRiskRateDto.setPayDate(payDate);

                                fhXRiskRateDtoList.add(fhXRiskRateDto);
                            }
                        }
                    }
                }
            }

            //分摊结果修正（按层、分单级、到账日汇总与本次保费比较，若有误差差额加在第一条匹配的明细上）
            for (Iterator itFhXPaymentDtoList = FhXPaymentDtoList.iterator(); itFhXPaymentDtoList.hasNext();) {
                // For each payment the rows with its layer, section and pay date are summed and
                // the difference to the payment is added to the first such row. Example: three
                // rows of 333.33 for 1000.00 sum to 999.99, so the first becomes 333.34. If shares
                // cover less than the whole payment, the first row absorbs the rest too.
                fhXPaymentDto = (FhXPaymentDto) itFhXPaymentDtoList.next();

                String layerNo = fhXPaymentDto.getLayerNo();
                String sectionNo = fhXPaymentDto.getSectionNo();
                DateTime payDate = fhXPaymentDto.getPayDate();
                double payPremium = fhXPaymentDto.getPayPremium();
                double shareRateTol = 0;
                double shareValueTol = 0;
                double shareValue3Tol = 0;

                //求出本分保责任范围（某层、某分单级、起初保费到账日）汇总分保费用
                for (Iterator itFhXRiskRateDtoList = fhXRiskRateDtoList
                        .iterator(); itFhXRiskRateDtoList.hasNext();) {
                    FhXRiskRateDto fhXRiskRateDtoTemp = (FhXRiskRateDto) itFhXRiskRateDtoList.next();

                    if (layerNo.equals(fhXRiskRateDtoTemp.getLayerNo()) &&
                            sectionNo.equals(fhXRiskRateDtoTemp.getSectionNo()) &&
                            payDate.equals(fhXRiskRateDtoTemp.getPayDate())) {
                        // Two payments with the same layer, section and date pool the same rows,
                        // so the later payment's pass sets the total to its own amount.
                        shareValueTol += fhXRiskRateDtoTemp.getShareValue();
                        shareValue3Tol += fhXRiskRateDtoTemp.getShareValue3();
                    }
                }

                //把误差加到第一条匹配的明细上
                for (Iterator itFhXRiskRateDtoList = fhXRiskRateDtoList
                        .iterator(); itFhXRiskRateDtoList.hasNext();) {
                    FhXRiskRateDto fhXRiskRateDtoTemp = (FhXRiskRateDto) itFhXRiskRateDtoList.next();

                    if (layerNo.equals(fhXRiskRateDtoTemp.getLayerNo()) &&
                            sectionNo.equals(fhXRiskRateDtoTemp.getSectionNo()) &&
                            payDate.equals(fhXRiskRateDtoTemp.getPayDate())) {
                        // Both share values are corrected to the payment amount, each from its own
                        // sum.
                        fhXRiskRateDtoTemp.setShareValue(fhXRiskRateDtoTemp.getShareValue() +
                                payPremium - shareValueTol);
                        fhXRiskRateDtoTemp.setShareValue3(fhXRiskRateDtoTemp.getShareValue3() +
                                payPremium - shareValue3Tol);
                        break;
                    }
                }
            }

        } catch (Exception e) {
            throw e;
        } finally {
        }
        return fhXRiskRateDtoList;
    }

    /**
     * 新增摊回分保费用的明细数据.
     *
     * @param reinsNo
     * @param fzItemDtoList
     * @return
     * @throws Exception
     */
    public Collection iAddPlanDetailInfo(int reinsNo, Collection fzItemDtoList) throws Exception {
        // One plan detail per item, copying account, item number, code, name, currency, risk,
        // value, side, business and policy type and flag. settleAcc and settleXTreaty later pair
        // details with items by position, which relies on this one-to-one build.
        Collection fzPlanDetailDtoList = new ArrayList();

        for (Iterator itFzItemDtoList = fzItemDtoList.iterator(); itFzItemDtoList.hasNext();) {
            FzItemDto fzItemDto = (FzItemDto) itFzItemDtoList.next();

            FzPlanDetailDto fzPlanDetailDto = new FzPlanDetailDto();
            fzPlanDetailDto.setAccNo(fzItemDto.getAccNo());
            // Serial and CurrNo are fixed at 1, matching the single instalment that iAddPlanInfo
            // creates; ReinsNo is the argument.
            fzPlanDetailDto.setSerialNo(1);
            fzPlanDetailDto.setReinsNo(reinsNo);
            fzPlanDetailDto.setItemNo(fzItemDto.getItemNo());
            fzPlanDetailDto.setItemCode(fzItemDto.getItemCode());
            fzPlanDetailDto.setItemName(fzItemDto.getItemName());
            fzPlanDetailDto.setCurrency(fzItemDto.getCurrency());
            fzPlanDetailDto.setRiskCode(fzItemDto.getRiskCode());
            fzPlanDetailDto.setItemValue(fzItemDto.getItemValue());
            fzPlanDetailDto.setItemFlag(fzItemDto.getItemFlag());
            fzPlanDetailDto.setBusinessType1(fzItemDto.getBusinessType1());
            fzPlanDetailDto.setCurrNo(1);
            fzPlanDetailDto.setPolicyType(fzItemDto.getPolicyType());
            fzPlanDetailDto.setFlag(fzItemDto.getFlag());

            fzPlanDetailDtoList.add(fzPlanDetailDto);
        }

        return fzPlanDetailDtoList;
    }

    /**
     * 新增摊回分保费用的主记录.
     *
     * @param fzAccDto
     * @return
     * @throws Exception
     */
    public FzPlanMainDto iAddPlanInfo(FzAccDto fzAccDto) throws Exception {
        // Single-instalment plan for an account: pay times, serial, CurrNo and ReinsNo are 1,
        // balance and currency are the account's, nothing is paid yet, the settle date is the
        // account date and status is "0".
        FzPlanMainDto fzPlanMainDto = new FzPlanMainDto();
        fzPlanMainDto.setAccNo(fzAccDto.getAccNo());
        fzPlanMainDto.setPayTimes(1);
        fzPlanMainDto.setSerialNo(1);
        fzPlanMainDto.setCurrency(fzAccDto.getCurrency());
        fzPlanMainDto.setBalance(fzAccDto.getBalance());
        fzPlanMainDto.setPaidValue(0);
        fzPlanMainDto.setSettleDate(fzAccDto.getAccDate());
        fzPlanMainDto.setSettleType(fzAccDto.getSettleType());
        fzPlanMainDto.setSettleStatus("0");
        fzPlanMainDto.setCurrNo(1);
        fzPlanMainDto.setFlag(fzAccDto.getFlag());
        fzPlanMainDto.setReinsNo(1);
        fzPlanMainDto.setReinsCode(fzAccDto.getReinsCode());
        fzPlanMainDto.setReinsName(fzAccDto.getReinsName());
        // The final reinsurer is the account's own reinsurer and FacSerialNo is "1";
        // getXAccYGByRiskRate overrides both afterwards.
        fzPlanMainDto.setFReinsCode(fzAccDto.getReinsCode());
        fzPlanMainDto.setFReinsName(fzAccDto.getReinsName());
        fzPlanMainDto.setShareRate(fzAccDto.getShareRate());
        fzPlanMainDto.setFacSerialNo("1");

        return fzPlanMainDto;
    }

    /**
     * Method saveXAcc.添加 以及 修改 帐单.
     * 
     * @param accExcessOfLossDto 溢损 账单信息
     * @param accType 帐单类型 0 - 维护信息， 2 - 审核， 3 - 确认， 5 - 收支 ，6 - 公式维护
     * @throws Exception
     */
    public void saveXAcc(AccExcessOfLossDto accExcessOfLossDto, String accType) throws Exception {

        // Saves a built bill in one transaction and moves the treaty flag by accType. "0" first
        // removes the bill under the treaty's RefNo and points RefNo at AccNoStr; "2" sets flag
        // position 10; "3" sets position 9 and saves the adjust-cal-risk rows; "5" and "6" link
        // the new accounts to the rate and share rows they came from.
        DBManager dbManager = new DBManager();
        BLFhXTreatyAction blFhXTreatyAction = new BLFhXTreatyAction();
        BLFzAccAction blFzAcction = new BLFzAccAction();
        BLFzItemAction blFzItemAction = new BLFzItemAction();
        BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
        BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
        BLFzReinsAccAction blFzReinsAccAction = new BLFzReinsAccAction();
        BLFzReinsItemAction blFzReinsItemAction = new BLFzReinsItemAction();
        BLFhXRiskRateAction bLFhXRiskRateAction = new BLFhXRiskRateAction();
        BLFhXAdjustCalAction blFhXAdjustCalAction = new BLFhXAdjustCalAction();
        BLFhXAdjustCalRiskAction blFhXAdjustCalRiskAction = new BLFhXAdjustCalRiskAction();
        try {
            // 打开数据库
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // 开启事务处理
            dbManager.beginTransaction();

            if ("0".equals(accType)) {//维护信息，先删除原账单数据
                // RefNo holds the account number of the previous bill; its plan details, plan
                // mains, items, account and rate rows are deleted child first before the new ones
                // go in.
                String accNo = accExcessOfLossDto.getFhxTreatyDto().getRefNo();
                blFzPlanDetailAction.deleteList(dbManager, accNo);
                blFzPlanMainAction.deleteList(dbManager, accNo);
                blFzItemAction.deleteList(dbManager, accNo);
                blFzAcction.delete(dbManager, accNo);
                bLFhXRiskRateAction.deleteList(dbManager, accNo);
                String accNoNew = accExcessOfLossDto.getAccNoStr();
                // From getXAccYGByRiskRate, AccNoStr is the single new account number, which
                // deleteFhXTreaty and settleFhXTreaty read back through RefNo.
                accExcessOfLossDto.getFhxTreatyDto().setRefNo(accNoNew);
            }

            /** 账单基本信息表 */
            blFzAcction.fzXInsertList(dbManager, accExcessOfLossDto.getFzAccDtoList());

            /** 帐单明细 */
            blFzItemAction.fzXInsertList(dbManager, accExcessOfLossDto.getFzItemList());

            /** 计划总表信息 */
            blFzPlanMainAction.fzXInsertList(dbManager, accExcessOfLossDto.getFzPlanMainDtoList());

            /** 计划明细表信息 */
            blFzPlanDetailAction.fzXInsertList(dbManager, accExcessOfLossDto.getFzPlanDetailDtoList());

            /** 分保帐单 */
            if (accExcessOfLossDto.getFzReinsAccList() != null
                    && accExcessOfLossDto.getFzReinsAccList().size() > 0) {
                // Reinsurer accounts, reinsurer items and rate rows are written only when present;
                // the estimate bill has no reinsurer parts.
                blFzReinsAccAction.insertAll(dbManager, accExcessOfLossDto.getFzReinsAccList());
            }

            /** 分保帐单明细 */
            if (accExcessOfLossDto.getFzReinsItemList() != null
                    && accExcessOfLossDto.getFzReinsItemList().size() > 0) {
                blFzReinsItemAction.insertAll(dbManager, accExcessOfLossDto.getFzReinsItemList());
            }

            /** 险种信息 */
            if (accExcessOfLossDto.getFhXRiskRateList() != null
                    && accExcessOfLossDto.getFhXRiskRateList().size() > 0) {
                bLFhXRiskRateAction.fzXInsertList(dbManager, accExcessOfLossDto.getFhXRiskRateList());
            }

            /** 佣金比例调整，各险种计算方式调整 */
            if (!"0".equals(accType) && accExcessOfLossDto.getFhXAdjustCalList() != null && accExcessOfLossDto.getFhXAdjustCalList().size() > 0) {
                // Adjust-cal rows are never written for "0", even when present.
                blFhXAdjustCalAction.insertAll(dbManager, accExcessOfLossDto.getFhXAdjustCalList());
            }

            // The flag is read from the DTO in memory, so it reflects what the caller loaded
            // rather than a fresh read.
            String flag = accExcessOfLossDto.getFhxTreatyDto().getFlag();
            if ("2".equals(accType)) {//审核，更新flag标志位
                // The flag needs at least ten characters or substring throws. Example:
                // "0000000000" becomes "0000000001" for "2".
                flag = flag.substring(0, 9) + "1";
            }
            if ("3".equals(accType)) {//确认，更新flag标志位
                // For "3", "0000000000" becomes "0000000010"; the adjust-cal-risk rows are
                // inserted without a null check.
                flag = flag.substring(0, 8) + "1" + flag.substring(9, 10);
                //佣金比例调整，各险种计算方式调整
                blFhXAdjustCalRiskAction.insertAll(dbManager, accExcessOfLossDto.getFhXAdjustCalRiskList());
            }

            // The treaty row is updated with the whole DTO for every accType, even when the flag
            // did not change.
            accExcessOfLossDto.getFhxTreatyDto().setFlag(flag);
            
            /** 合同主要信息 */
            blFhXTreatyAction.update(dbManager, accExcessOfLossDto.getFhxTreatyDto());
            
            if ("5".equals(accType) || "6".equals(accType))//账单收支 或者 公式维护，更新险种信息、账单和合同对应
            {
            	// For "5" and "6" the only bound condition value is the treaty code; the rest of
            	// the filter is fixed text.
            	String treatyCode = accExcessOfLossDto.getFhxTreatyDto().getTreatyCode();
            	// 条件中的 treatyNo 以参数绑定
            	String strConditions = " treatyNo = ? " + " and flag is null ";
            	// "6" picks unflagged rate rows with item code 4 and accType JS or 04; "5" picks
            	// item codes 2 and 3 with accType JS, 02 or 03. These are the rows autoXAccG reads
            	// when its source is the rate table.
            	if ("6".equals(accType))	strConditions += " and itemcode = '4' and accType in ('JS' , '04' ) ";
            	else	strConditions += " and itemcode in ( '2' , '3' ) and accType in ('JS' , '02' , '03') ";
            	
            	String statementStr = "";		
		        for(Iterator it = accExcessOfLossDto.getFzAccDtoList().iterator();it.hasNext();) {					        	
		            FzAccDto fzAccDto = (FzAccDto)it.next();		            
					
		        	// Per new account, older accounts that still have unflagged rate rows of the
		        	// same reinsurer get YourAccNo set to the new number. Bind order is youraccno,
		        	// reinscode, then the treaty code inside strConditions.
		        	statementStr = " update fzacc set youraccno = ? " + 
		        				   " where accno in ( select distinct accno from fhxriskrate where reinscode = ? and " + strConditions + " ) ";
					dbManager.prepareStatement(statementStr);
					dbManager.setString(1, fzAccDto.getAccNo());
					dbManager.setString(2, fzAccDto.getReinsCode());
					dbManager.setString(3, treatyCode);
					dbManager.executePreparedUpdate();
		
					// Share rows of the treaty and reinsurer with no account and flag position 1
					// '0' take the new account number and the current year-month, which keeps them
					// out of autoXAccG's next query (accno is null and yearmonth is null).
					statementStr = " update fhxcomshare o  set o.accno= ? ,yearmonth = to_char(sysdate,'yyyymm') " +
									" where treatyno = ? and accno is null and  o.reinscode= ? " +
									" and substr(flag , 1 ,1 ) = '0' ";
					dbManager.prepareStatement(statementStr);
					dbManager.setString(1, fzAccDto.getAccNo());
					dbManager.setString(2, fzAccDto.getTreatyNo());
					dbManager.setString(3, fzAccDto.getReinsCode());
					dbManager.executePreparedUpdate();
		        } 
		    	
		    	// Flagging comes last because the YourAccNo subquery reads rows whose flag is
		    	// null; flagging first would leave it nothing to find. Rows built by
		    	// getXAccByRiskRate for "5" or "6" carry "ZS" and fall outside this filter.
		    	statementStr = " update fhxriskrate set flag = '1' where " + strConditions;
				dbManager.prepareStatement(statementStr);
				dbManager.setString(1, treatyCode);
				dbManager.executePreparedUpdate();
            }
            // 提交事务
            dbManager.commitTransaction();
        } catch (Exception e) {
            // 事务回滚
            dbManager.rollbackTransaction();
            // 继续向外抛出
            throw e;
        } finally {
            // 关闭数据库
            dbManager.close();
        }
    }

    /**
     * Method insertXAcc.批量添加溢损帐单，并将合同flag第一位置为1.
     * 
     * @param accExcessOfLossDtoList 溢损 账单信息集合
     * @throws Exception
     */
    public void insertXAcc(Collection accExcessOfLossDtoList) throws Exception {

        // Saves several built bills in one transaction. Unlike saveXAcc it writes the reinsurer
        // lists without a null check and changes only the first flag position, through updateFlag
        // instead of a full treaty update.
        DBManager dbManager = new DBManager();
        BLFhXTreatyAction blFhXTreatyAction = new BLFhXTreatyAction();
        BLFzAccAction blFzAcction = new BLFzAccAction();
        BLFzItemAction blFzItemAction = new BLFzItemAction();
        BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
        BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
        BLFzReinsAccAction blFzReinsAccAction = new BLFzReinsAccAction();
        BLFzReinsItemAction blFzReinsItemAction = new BLFzReinsItemAction();
        BLFhXRiskRateAction bLFhXRiskRateAction = new BLFhXRiskRateAction();
        try {
            // 打开数据库
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // 开启事务处理
            dbManager.beginTransaction();

            // One failure among the bills rolls back all of them, including treaties already
            // flagged earlier in the loop.
            for (Iterator it = accExcessOfLossDtoList.iterator(); it.hasNext();) {
                AccExcessOfLossDto accExcessOfLossDto = (AccExcessOfLossDto) it.next();

                /** 账单基本信息表 */
                blFzAcction.fzXInsertList(dbManager, accExcessOfLossDto.getFzAccDtoList());

                /** 帐单明细 */
                blFzItemAction.fzXInsertList(dbManager, accExcessOfLossDto.getFzItemList());

                /** 计划总表信息 */
                blFzPlanMainAction.fzXInsertList(dbManager, accExcessOfLossDto.getFzPlanMainDtoList());

                /** 计划明细表信息 */
                blFzPlanDetailAction.fzXInsertList(dbManager, accExcessOfLossDto.getFzPlanDetailDtoList());

                /** 分保帐单 */
                blFzReinsAccAction.insertAll(dbManager, accExcessOfLossDto.getFzReinsAccList());

                /** 分保帐单明细 */
                blFzReinsItemAction.insertAll(dbManager, accExcessOfLossDto.getFzReinsItemList());

                /** 险种信息 */
                bLFhXRiskRateAction.fzXInsertList(dbManager, accExcessOfLossDto.getFhXRiskRateList());

                // 合同flag第一位置为1
                String flag = accExcessOfLossDto.getFhxTreatyDto().getFlag();
                // "0000000000" becomes "1000000000"; an empty or null flag makes this line throw.
                flag = "1" + flag.substring(1);
                blFhXTreatyAction.updateFlag(dbManager, accExcessOfLossDto.getFhxTreatyDto().getTreatyCode(), flag);
            }
            // 提交事务
            dbManager.commitTransaction();
        } catch (Exception e) {
            // 事务回滚
            dbManager.rollbackTransaction();
            // 继续向外抛出
            throw e;
        } finally {
            // 关闭数据库
            dbManager.close();
        }
    }

	/**
	 * Settles an account: copies fee, sub-fee and item data for the account
	 * into the payment tables inside one transaction. Returns false when fee
	 * records for the account already exist.
	 */
	public Boolean settleAcc(String accNo, String userCode, String comCode) throws Exception {

		// The treaty's dataFlag decides where sub-fee rows come from: "0" mirrors the account
		// itself, "1" takes the account's reinsurer accounts and items whose flag position 1 is
		// '0'.
		DBManager dbManager = new DBManager();

		BLFhXTreatyAllShareFacade blFhXTreatyAllShareFacade = new BLFhXTreatyAllShareFacade();

		BLFhXTreatyAction blFhXTreatyAction = new BLFhXTreatyAction();
		BLFzAccAction blFzAcctionBase = new BLFzAccAction();
		BLFzItemAction blFzItemAction = new BLFzItemAction();
		BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
		BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
		BLPrpJreinsFeeAction blPrpJreinsFee = new BLPrpJreinsFeeAction();

		PrpJreinsFeeDto prpJreinsFeeDto = new PrpJreinsFeeDto();

		FzAccDto fzAccDto = null;

		FzReinsAccDto fzReinsAccDto = null;

		Collection fzItemDtoList = null;
		Collection fzPlanMainDtoList = null;
		Collection fzPlanDetailDtoList = null;
		Collection prpJreinsFeeItemList = new ArrayList();
		Collection prpJreinsSubFeeList = new ArrayList();
		Collection prpJreinsSubFeeItemList = new ArrayList();
		Collection fzReinsAccDtoList = new ArrayList();
		Collection fzReinsItemDtoList = new ArrayList();

		try {
			//开启数据库
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();

			// 拼入SQL条件前转义单引号
			String safeAccNo = accNo == null ? null : accNo.replace("'", "''");
			String strConditions = " AccNo = '" + safeAccNo + "' ";
			// The count guards against settling the same account twice.
			int count = blPrpJreinsFee.getCount(dbManager, strConditions);

			// Returning false leaves through finally, which closes the connection without a
			// commit; nothing has been written yet.
			if (count != 0) {
				return false;
			}

			fzAccDto = blFzAcctionBase.findByPrimaryKey(dbManager, accNo);
			fzItemDtoList = blFzItemAction.fzXGetFzItemList(dbManager, accNo);
			fzPlanMainDtoList = blFzPlanMainAction.getFzPlanMainList(dbManager, accNo);
			fzPlanDetailDtoList = blFzPlanDetailAction.fzXGetPlanDetailList(dbManager, accNo);

			// The treaty is found through the account's TreatyNo and supplies the treaty type and
			// dataFlag.
			FhXTreatyDto fhXTreatyDto = blFhXTreatyAction.findByPrimaryKey(dbManager, fzAccDto.getTreatyNo());

			// A dataFlag other than "0" or "1" produces no sub-fee rows at all.
			String dataFlag = fhXTreatyDto.getDataFlag();

			Iterator itfzplanmain = fzPlanMainDtoList.iterator();
			// The same fee DTO is filled on every pass, so only the last plan main's SerialNo
			// remains as PayNo.
			while (itfzplanmain.hasNext()) {
				FzPlanMainDto fzPlanMainDto = (FzPlanMainDto) itfzplanmain.next();
				prpJreinsFeeDto.setAccNo(fzAccDto.getAccNo());
				prpJreinsFeeDto.setPayAccNo(fzAccDto.getAccNo());
				prpJreinsFeeDto.setPayNo(fzPlanMainDto.getSerialNo());
				prpJreinsFeeDto.setOptType(fzAccDto.getOptType());
				prpJreinsFeeDto.setAccType(fzAccDto.getAccType());
				prpJreinsFeeDto.setAccKind(fzAccDto.getAccKind());
				prpJreinsFeeDto.setComCode(fzAccDto.getComCode());
				prpJreinsFeeDto.setTreatyType(fhXTreatyDto.getTreatyType());
				prpJreinsFeeDto.setTreatyNo(fzAccDto.getTreatyNo());
				prpJreinsFeeDto.setSectionNo(fzAccDto.getSectionNo());
				prpJreinsFeeDto.setTreatyName(fzAccDto.getTreatyName());
				prpJreinsFeeDto.setAccPeriod(fzAccDto.getAccPeriod());
				prpJreinsFeeDto.setReinsType(fzAccDto.getReinsType());
				prpJreinsFeeDto.setReinsCode(fzAccDto.getReinsCode());
				prpJreinsFeeDto.setReinsName(fzAccDto.getReinsName());
				prpJreinsFeeDto.setUwYear(fzAccDto.getUwYear());
				prpJreinsFeeDto.setClassCode(fzAccDto.getClassCode());
				prpJreinsFeeDto.setRiskCode(fzAccDto.getRiskCode());
				prpJreinsFeeDto.setCurrency1(fzAccDto.getCurrency());
				prpJreinsFeeDto.setPlanFee(fzAccDto.getBalance());
				prpJreinsFeeDto.setRemark(fzAccDto.getRemarks());
				prpJreinsFeeDto.setSepeFlag(fzAccDto.getSepeFlag());
				// Unlike settleXTreaty, MakeComCode and CreaterCode come from the caller rather
				// than the account.
				prpJreinsFeeDto.setMakeComCode(comCode);
				prpJreinsFeeDto.setAccDate(fzAccDto.getAccDate());
				prpJreinsFeeDto.setCreaterCode(userCode);
				DateTime createDate = new DateTime();
				prpJreinsFeeDto.setCreateDate(createDate.current());
				prpJreinsFeeDto.setBelongType(fzAccDto.getBelongType());

				// dataFlag "0": one sub-fee per plan main, a copy of the account's figures with
				// all three account numbers set to AccNo and PayNo 1.
				if ("0".equals(dataFlag)) {
					PrpJreinsSubFeeDto prpJreinsSubFeeDto = new PrpJreinsSubFeeDto();
					prpJreinsSubFeeDto.setReinsAccNo(fzAccDto.getAccNo());
					prpJreinsSubFeeDto.setAccNo(fzAccDto.getAccNo());
					prpJreinsSubFeeDto.setPayAccNo(fzAccDto.getAccNo());
					prpJreinsSubFeeDto.setPayNo(1);
					prpJreinsSubFeeDto.setOptType(fzAccDto.getOptType());
					prpJreinsSubFeeDto.setAccType(fzAccDto.getAccType());
					prpJreinsSubFeeDto.setAccKind(fzAccDto.getAccKind());
					prpJreinsSubFeeDto.setComCode(fzAccDto.getComCode());
					prpJreinsSubFeeDto.setTreatyType(fhXTreatyDto.getTreatyType());
					prpJreinsSubFeeDto.setTreatyNo(fzAccDto.getTreatyNo());
					prpJreinsSubFeeDto.setSectionNo(fzAccDto.getSectionNo());
					prpJreinsSubFeeDto.setTreatyName(fzAccDto.getTreatyName());
					prpJreinsSubFeeDto.setAccPeriod(fzAccDto.getAccPeriod());
					prpJreinsSubFeeDto.setReinsType(fzAccDto.getReinsType());
					prpJreinsSubFeeDto.setReinsCode(fzAccDto.getReinsCode());
					prpJreinsSubFeeDto.setReinsName(fzAccDto.getReinsName());
					prpJreinsSubFeeDto.setUwYear(fzAccDto.getUwYear());
					prpJreinsSubFeeDto.setClassCode(fzAccDto.getClassCode());
					prpJreinsSubFeeDto.setRiskCode(fzAccDto.getRiskCode());
					prpJreinsSubFeeDto.setCurrency1(fzAccDto.getCurrency());
					prpJreinsSubFeeDto.setPlanFee(fzAccDto.getBalance());
					prpJreinsSubFeeDto.setRemark(fzAccDto.getRemarks());
					prpJreinsSubFeeDto.setSepeFlag(fzAccDto.getSepeFlag());
					prpJreinsSubFeeDto.setMakeComCode(comCode);
					prpJreinsSubFeeDto.setAccDate(fzAccDto.getAccDate());
					prpJreinsSubFeeDto.setCreaterCode(userCode);
					DateTime createDateSub = new DateTime();
					prpJreinsSubFeeDto.setCreateDate(createDateSub.current());
					prpJreinsSubFeeDto.setBelongType(fzAccDto.getBelongType());
					prpJreinsSubFeeDto.setBusinessType1(fzAccDto.getBusinessType1());
					prpJreinsSubFeeDto.setFReinsCode(fzAccDto.getFReinsCode());
					prpJreinsSubFeeDto.setFReinsName(fzAccDto.getFReinsName());
					prpJreinsSubFeeList.add(prpJreinsSubFeeDto);
				}

			}

			// Items and plan details are paired by position as in settleXTreaty.
			Iterator itfzitem = fzItemDtoList.iterator();
			Iterator itfzplandetail = fzPlanDetailDtoList.iterator();
			while (itfzitem.hasNext()) {

				FzItemDto fzItemDto = (FzItemDto) itfzitem.next();
				// Fewer details than items makes next() throw, and the whole settlement rolls
				// back.
				FzPlanDetailDto fzPlanDetailDto = (FzPlanDetailDto) itfzplandetail.next();
				PrpJreinsFeeItemDto prpJreinsFeeItemDto = new PrpJreinsFeeItemDto();
				prpJreinsFeeItemDto.setAccNo(fzItemDto.getAccNo());
				prpJreinsFeeItemDto.setPayAccNo(fzAccDto.getAccNo());
				prpJreinsFeeItemDto.setPayNo(fzPlanDetailDto.getSerialNo());
				prpJreinsFeeItemDto.setItemNo(fzItemDto.getItemNo());
				prpJreinsFeeItemDto.setItemCode(fzPlanDetailDto.getItemCode());
				prpJreinsFeeItemDto.setItemRate(fzItemDto.getItemRate());
				prpJreinsFeeItemDto.setCurrency1(fzPlanDetailDto.getCurrency());
				prpJreinsFeeItemDto.setItemValue(fzPlanDetailDto.getItemValue());
				prpJreinsFeeItemDto.setItemFlag(fzPlanDetailDto.getItemFlag());
				prpJreinsFeeItemDto.setFlag(fzPlanDetailDto.getFlag());
				prpJreinsFeeItemDto.setRiskCode(fzPlanDetailDto.getRiskCode());
				prpJreinsFeeItemDto.setBusinessType1(fzPlanDetailDto.getBusinessType1());
				prpJreinsFeeItemDto.setPolicyType(fzPlanDetailDto.getPolicyType());

				prpJreinsFeeItemList.add(prpJreinsFeeItemDto);
				// dataFlag "0": each pair also gives a sub-fee item whose three account numbers
				// all come from the plan detail.
				if ("0".equals(dataFlag)) {
					PrpJreinsSubFeeItemDto prpJreinsSubFeeItemDto = new PrpJreinsSubFeeItemDto();
					prpJreinsSubFeeItemDto.setReinsAccNo(fzPlanDetailDto.getAccNo());
					prpJreinsSubFeeItemDto.setAccNo(fzPlanDetailDto.getAccNo());
					prpJreinsSubFeeItemDto.setPayAccNo(fzPlanDetailDto.getAccNo());
					prpJreinsSubFeeItemDto.setPayNo(fzPlanDetailDto.getSerialNo());
					prpJreinsSubFeeItemDto.setItemNo(fzPlanDetailDto.getItemNo());
					prpJreinsSubFeeItemDto.setItemCode(fzPlanDetailDto.getItemCode());
					prpJreinsSubFeeItemDto.setItemRate(fzItemDto.getItemRate());
					prpJreinsSubFeeItemDto.setCurrency1(fzPlanDetailDto.getCurrency());
					prpJreinsSubFeeItemDto.setItemValue(fzPlanDetailDto.getItemValue());
					prpJreinsSubFeeItemDto.setItemFlag(fzPlanDetailDto.getItemFlag());
					prpJreinsSubFeeItemDto.setFlag(fzPlanDetailDto.getFlag());
					prpJreinsSubFeeItemDto.setItemName(fzPlanDetailDto.getItemName());
					prpJreinsSubFeeItemDto.setRiskCode(fzPlanDetailDto.getRiskCode());
					prpJreinsSubFeeItemDto.setBusinessType1(fzPlanDetailDto.getBusinessType1());
					prpJreinsSubFeeItemDto.setPolicyType(fzPlanDetailDto.getPolicyType());

					prpJreinsSubFeeItemList.add(prpJreinsSubFeeItemDto);
				}
			}

			if ("1".equals(dataFlag)) {
				DBFzReinsAcc dbFzReinsAcc = new DBFzReinsAcc(dbManager);
				// dataFlag "1": reinsurer accounts of this account whose flag position 1 is '0'
				// become sub-fees, keeping their own ReinsAccNo and PayAccNo.
				fzReinsAccDtoList = dbFzReinsAcc.findByConditions(strConditions + " AND substr(flag,1,1)= '0'");

				Iterator itfzReinsacc = fzReinsAccDtoList.iterator();

				while (itfzReinsacc.hasNext()) {
					fzReinsAccDto = (FzReinsAccDto) itfzReinsacc.next();

					PrpJreinsSubFeeDto prpJreinsSubFeeDto = new PrpJreinsSubFeeDto();
					prpJreinsSubFeeDto.setReinsAccNo(fzReinsAccDto.getReinsAccNo());
					prpJreinsSubFeeDto.setAccNo(fzReinsAccDto.getAccNo());
					prpJreinsSubFeeDto.setPayAccNo(fzReinsAccDto.getPayAccNo());
					prpJreinsSubFeeDto.setPayNo(1);
					prpJreinsSubFeeDto.setOptType(fzReinsAccDto.getOptType());
					prpJreinsSubFeeDto.setAccType(fzReinsAccDto.getAccType());
					prpJreinsSubFeeDto.setAccKind(fzReinsAccDto.getAccKind());
					prpJreinsSubFeeDto.setComCode(fzReinsAccDto.getComCode());
					prpJreinsSubFeeDto.setTreatyType(fhXTreatyDto.getTreatyType());
					prpJreinsSubFeeDto.setTreatyNo(fzReinsAccDto.getTreatyNo());
					prpJreinsSubFeeDto.setSectionNo(fzReinsAccDto.getSectionNo());
					prpJreinsSubFeeDto.setTreatyName(fzReinsAccDto.getTreatyName());
					prpJreinsSubFeeDto.setAccPeriod(fzReinsAccDto.getAccPeriod());
					prpJreinsSubFeeDto.setReinsType(fzReinsAccDto.getReinsType());
					prpJreinsSubFeeDto.setReinsCode(fzReinsAccDto.getReinsCode());
					prpJreinsSubFeeDto.setReinsName(fzReinsAccDto.getReinsName());
					prpJreinsSubFeeDto.setUwYear(fzReinsAccDto.getUwYear());
					prpJreinsSubFeeDto.setClassCode(fzReinsAccDto.getClassCode());
					prpJreinsSubFeeDto.setRiskCode(fzReinsAccDto.getRiskCode());
					prpJreinsSubFeeDto.setCurrency1(fzReinsAccDto.getCurrency());
					prpJreinsSubFeeDto.setPlanFee(fzReinsAccDto.getBalance());
					prpJreinsSubFeeDto.setRemark(fzReinsAccDto.getRemarks());
					prpJreinsSubFeeDto.setSepeFlag(fzReinsAccDto.getSepeFlag());
					prpJreinsSubFeeDto.setMakeComCode(comCode);
					prpJreinsSubFeeDto.setAccDate(fzReinsAccDto.getAccDate());
					prpJreinsSubFeeDto.setCreaterCode(userCode);
					DateTime createDateSub = new DateTime();
					prpJreinsSubFeeDto.setCreateDate(createDateSub.current());
					prpJreinsSubFeeDto.setBelongType(fzReinsAccDto.getBelongType());
					prpJreinsSubFeeDto.setBusinessType1(fzReinsAccDto.getBusinessType1());
					prpJreinsSubFeeDto.setFReinsCode(fzReinsAccDto.getFReinsCode());
					prpJreinsSubFeeDto.setFReinsName(fzReinsAccDto.getFReinsName());
					prpJreinsSubFeeList.add(prpJreinsSubFeeDto);

				}
				//回写费用条目
				boolean itemFlag = false;
				// The same account and flag test, on alias a, selects the reinsurer items read by
				// getItemInfoCP.
				strConditions = " a.AccNo = '" + safeAccNo + "'  AND substr(a.flag,1,1)= '0' ";
				BLFzReinsItemAction blFzReinsItemAction = new BLFzReinsItemAction();
				fzReinsItemDtoList = blFzReinsItemAction.getItemInfoCP(strConditions, dbManager);
				Iterator itfzReinsItemacc = fzReinsItemDtoList.iterator();
				while (itfzReinsItemacc.hasNext()) {
					FzReinsItemDto fzReinsItemDto = (FzReinsItemDto) itfzReinsItemacc.next();
					itemFlag = false;
					Iterator iterator = prpJreinsFeeItemList.iterator();
					PrpJreinsFeeItemDto prpJreinsFeeItemDto = null;
					while (iterator.hasNext()) {
						prpJreinsFeeItemDto = (PrpJreinsFeeItemDto) iterator.next();
						itemFlag = true;
					}

					itemFlag = false;
					if (itemFlag != false) {
						PrpJreinsFeeItemDto prpJreinsFeeItemDto1 = new PrpJreinsFeeItemDto();
						prpJreinsFeeItemDto1.setAccNo(fzReinsItemDto.getAccNo());
						prpJreinsFeeItemDto1.setPayAccNo(fzReinsItemDto.getAccNo());
						prpJreinsFeeItemDto1.setPayNo(1);
						prpJreinsFeeItemDto1.setItemNo(fzReinsItemDto.getItemNo());
						prpJreinsFeeItemDto1.setItemCode(fzReinsItemDto.getItemCode());
						prpJreinsFeeItemDto1.setItemRate(fzReinsItemDto.getItemRate());
						prpJreinsFeeItemDto1.setCurrency1(fzReinsItemDto.getCurrency());
						prpJreinsFeeItemDto1.setItemValue(fzReinsItemDto.getItemValue());
						prpJreinsFeeItemDto1.setItemFlag(fzReinsItemDto.getItemFlag());
						prpJreinsFeeItemDto1.setFlag(fzReinsItemDto.getFlag());
						prpJreinsFeeItemDto1.setRiskCode(fzReinsItemDto.getRiskCode());
						prpJreinsFeeItemDto1.setBusinessType1(fzReinsItemDto.getBusinessType1());
						prpJreinsFeeItemDto1.setPolicyType(fzReinsItemDto.getPolicyType());
						prpJreinsFeeItemList.add(prpJreinsFeeItemDto1);
					}
					// Each reinsurer item gives one sub-fee item with PayNo 1, keeping its own
					// ReinsAccNo and PayAccNo.
					PrpJreinsSubFeeItemDto prpJreinsSubFeeItemDto = new PrpJreinsSubFeeItemDto();
					prpJreinsSubFeeItemDto.setReinsAccNo(fzReinsItemDto.getReinsAccNo());
					prpJreinsSubFeeItemDto.setAccNo(fzReinsItemDto.getAccNo());
					prpJreinsSubFeeItemDto.setPayAccNo(fzReinsItemDto.getPayAccNo());
					prpJreinsSubFeeItemDto.setPayNo(1);
					prpJreinsSubFeeItemDto.setItemNo(fzReinsItemDto.getItemNo());
					prpJreinsSubFeeItemDto.setItemCode(fzReinsItemDto.getItemCode());
					prpJreinsSubFeeItemDto.setItemRate(fzReinsItemDto.getItemRate());
					prpJreinsSubFeeItemDto.setCurrency1(fzReinsItemDto.getCurrency());
					prpJreinsSubFeeItemDto.setItemValue(fzReinsItemDto.getItemValue());
					prpJreinsSubFeeItemDto.setItemFlag(fzReinsItemDto.getItemFlag());
					prpJreinsSubFeeItemDto.setFlag(fzReinsItemDto.getFlag());
					prpJreinsSubFeeItemDto.setItemName(fzReinsItemDto.getItemName());
					prpJreinsSubFeeItemDto.setRiskCode(fzReinsItemDto.getRiskCode());
					prpJreinsSubFeeItemDto.setBusinessType1(fzReinsItemDto.getBusinessType1());
					prpJreinsSubFeeItemDto.setPolicyType(fzReinsItemDto.getPolicyType());
					prpJreinsSubFeeItemList.add(prpJreinsSubFeeItemDto);
				}
			}
			// Fee header, fee items, sub-fees and sub-fee items are inserted in that order, all on
			// this connection.
			DBPrpJreinsFee dbPrpJreinsFee = new DBPrpJreinsFee(dbManager);
			dbPrpJreinsFee.insert(prpJreinsFeeDto);
			DBPrpJreinsFeeItem dbPrpJreinsFeeItem = new DBPrpJreinsFeeItem(dbManager);
			dbPrpJreinsFeeItem.fzXInsertAll(prpJreinsFeeItemList);

			DBPrpJreinsSubFee dbPrpJreinsSubFee = new DBPrpJreinsSubFee(dbManager);
			dbPrpJreinsSubFee.insertAll(prpJreinsSubFeeList);
			DBPrpJreinsSubFeeItem dbPrpJreinsSubFeeItem = new DBPrpJreinsSubFeeItem(dbManager);
			dbPrpJreinsSubFeeItem.insertAll(prpJreinsSubFeeItemList);
			BLFzAccAction blFzAccAction = new BLFzAccAction();
			// The account is marked settled only after all its fee rows are written.
			blFzAccAction.setSettleFlagFacOfLoss(accNo, dbManager);

			// The account flag needs at least ten characters. Only when position 10 is "4" and the
			// period is "C", as getFzAccDtoListByRiskRate sets for accType "6", is the share
			// settlement run.
			String flag = fzAccDto.getFlag();
			//flag第10位为4
			if ("4".equals(flag.substring(9, 10))) {
				//账期为C时进行分摊结算
				if ("C".equals(fzAccDto.getAccPeriod())) {
					// settleAccShare gets this dbManager, so its writes commit or roll back
					// together with the fee rows.
					blFhXTreatyAllShareFacade.settleAccShare(accNo, fzAccDto.getTreatyNo(), "", userCode,
							comCode, "C", dbManager);
				}
			}
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
		return true;
	}

    /**
     * 删除账单及其相关明细数据
     *
     * @param accNo
     * @throws Exception
     */
    public Boolean deleteAcc(String accNo, String fzaccType) throws Exception {
        // Removes an account and everything derived from it in one transaction, then gives the
        // number back through putNo; the result is always true, and failures come out as
        // exceptions.
        DBManager dbManager = new DBManager();
        BLFzAccAction blFzAcction = new BLFzAccAction();
        BLFzItemAction blFzItemAction = new BLFzItemAction();
        BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
        BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
        BLFzReinsAccAction blFzReinsAccAction = new BLFzReinsAccAction();
        BLFzReinsItemAction blFzReinsItemAction = new BLFzReinsItemAction();
        BLFhXRiskRateAction blFhXRiskRateAction = new BLFhXRiskRateAction();
        BLFhxComShareAction blFhxComShareAction = new BLFhxComShareAction();
        BLFhxStatInfoAction blFhxStatInfoAction = new BLFhxStatInfoAction();
        BLFhxPayRateInfoAction blFhxPayRateInfoAction = new BLFhxPayRateInfoAction();
        BLBillAction blBillAction = new BLBillAction();
        boolean flag = true;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();


            //删除fzreinsitem
            String conditions = " reinsaccno in (select reinsaccno from fzreinsacc where accno = '" + escapeSqlLiteral(accNo) + "')";
            // Reinsurer items go first because their condition selects through fzreinsacc, which
            // is deleted next.
            blFzReinsItemAction.deleteByConditions(dbManager, conditions);

            //删除fzreinsacc
            conditions = " accno = '" + escapeSqlLiteral(accNo) + "'";
            // This accno condition is reused below for the share rows and the rate rows.
            blFzReinsAccAction.deleteByConditions(dbManager, conditions);

            //删除fzplandetail
            blFzPlanDetailAction.deleteList(dbManager,
                    accNo);

            //删除fzplanmain
            blFzPlanMainAction.deleteList(dbManager,
                    accNo);

            //删除fzitem
            blFzItemAction.deleteList(dbManager, accNo);

            // The account row goes after its plan details, plan mains and items.
            blFzAcction.delete(dbManager, accNo);
            //更新fzacc的YourAccNo1字段
            if (fzaccType != null && !"".equals(fzaccType) && "G".equals(fzaccType)) {
                // Only fzaccType "G" also clears YourAccNo1 through setCPYourAccno1 and deletes
                // stat info; a null or empty type fails the "G" test.
                blFzAcction.setCPYourAccno1(accNo, "", dbManager);

                //删除FHXSTATINFO
                String strConditions = " (treatyNo ,serialNo ) in (select treatyNo ,serialNo from fhxcomshare where accno = '" + escapeSqlLiteral(accNo) + "')";
                // The stat-info subquery reads fhxcomshare by this account, so it must run before
                // the share rows are deleted below.
                blFhxStatInfoAction.deleteByConditions(dbManager, strConditions);
            }
            //删除COMSHARE
            blFhxComShareAction.deleteByConditions(dbManager, conditions);


            //删除fhxRiskRate
            blFhXRiskRateAction.deleteByConditions(dbManager, conditions);

            //回收编号
            blBillAction.putNo(dbManager, "fzacc", accNo);

            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
        // flag never changes, so every completed call returns true.
        return flag;
    }

    /**
     * 更新超赔合同安排表
     * 1   更新摊分主表
     * 2   删除摊分明细、临分明细、FhXRiskRate明细及再保明细数据
     * 3   重新写入FhXRiskRate明细、摊分明细、临分明细
     * 4   重新写入摊分临再保明细及分入方面信息
     * 以上在同一数据库事务中完成
     *
     * @param accExcessOfLossDto AccExcessOfLossDto
     * @param accNo              String
     * @throws Exception
     */
    public void updateXAcc(AccExcessOfLossDto accExcessOfLossDto, String accNo, String userCode, String comCode, String accType, String fzaccType, String accPeriod)
            throws Exception {
        // Rebuilds the children of an existing account from a new rate list in one transaction.
        // Rows are copied under the account's number and the pay number of its existing rate rows;
        // items, plan, reinsurer accounts and reinsurer items are regenerated; old children and
        // rate rows are deleted and the new ones inserted. The account row is updated from the
        // caller's header.
        DBManager dbManager = new DBManager();
        BLFhXTreatyAction blFhXTreatyAction = new BLFhXTreatyAction();
        BLFzAccAction blFzAcction = new BLFzAccAction();
        BLFzItemAction blFzItemAction = new BLFzItemAction();
        BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
        BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
        BLFzReinsAccAction blFzReinsAccAction = new BLFzReinsAccAction();
        BLFzReinsItemAction blFzReinsItemAction = new BLFzReinsItemAction();
        BLFhXRiskRateAction blFhXRiskRateAction = new BLFhXRiskRateAction();

        FhXRiskRateDto fhXRiskRateDto = null;
        FhXRiskRateDto fhXRiskRateDtoTemp = null;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();

            // The caller's account header is relabelled with accNo and stamped with updater and
            // time before it is written.
            accExcessOfLossDto.getFzAccDto().setAccNo(accNo);
            FzAccDto fzAccDto = accExcessOfLossDto.getFzAccDto();
            fzAccDto.setUpdaterCode(userCode);
            DateTime dateTime = new DateTime(DateTime.current(),
                    16);
            fzAccDto.setUpdateDate(dateTime);

            String treatyNo = fzAccDto.getTreatyNo();
            FhXTreatyDto fhXTreatyDto = blFhXTreatyAction
                    .findByPrimaryKey(dbManager, treatyNo);

            // PayNo is read from the account's existing rate rows before they are deleted below;
            // the new rows reuse it.
            String payNo = blFhXRiskRateAction.getIdByAccNo(dbManager, accNo);

            Collection fhxRiskRateDtoList = accExcessOfLossDto.getFhXRiskRateList();
            Collection fhxRiskRateDtoListTemp = new ArrayList();

            //复制摊分临分险分割方面信息并重新编号
            int SerialNo = blFhXRiskRateAction.getMaxNo(dbManager, " treatyNo='" + escapeSqlLiteral(treatyNo) + "' ");
            // Serials for the copies continue from getMaxNo for the treaty.
            Iterator itTmp = fhxRiskRateDtoList.iterator();
            while (itTmp.hasNext()) {
                fhXRiskRateDto = (FhXRiskRateDto) itTmp.next();
                fhXRiskRateDto.setAccNo(accNo);
                fhXRiskRateDto.setPayNo(payNo);
                fhXRiskRateDtoTemp = new FhXRiskRateDto();
                // Each input row is copied; the copy takes the next serial and is what the
                // builders and the insert use.
                fhXRiskRateDtoTemp.autoFhXRiskRateDto(fhXRiskRateDto);
                fhXRiskRateDtoTemp.setSerialNo(SerialNo++);
                // For "1" the input row itself is relabelled "02" with its own serial and later
                // inserted beside its copy, as getXAccByRiskRate does.
                if ("1".equals(accType)) {
                    fhXRiskRateDto.setAccType("02");
                    fhXRiskRateDto.setSerialNo(SerialNo++);
                }
                // With fzaccType "G" the builders run with "6" for period C and "5" otherwise, so
                // the adjustment rules for items and reinsurer accounts apply.
                if (fzaccType != null && "G".equals(fzaccType)) {
                    if ("C".equals(accPeriod)) {
                        accType = "6";
                    } else {
                        accType = "5";
                    }
                }
                fhXRiskRateDtoTemp.setPayNo(payNo);
                fhxRiskRateDtoListTemp.add(fhXRiskRateDtoTemp);
            }

            //生成摊分明细分入方面信息
            Collection fzItemDtoList = getFzItemDtoListByRiskRate(accType, fhxRiskRateDtoListTemp);
            //生成摊分临分明细方面信息
            FzPlanMainDto fzPlanMainDto = iAddPlanInfo(fzAccDto);
            Collection fzPlanMainDtoList = new ArrayList();
            fzPlanMainDtoList.add(fzPlanMainDto);
            Collection fzPlanDetailDtoList = iAddPlanDetailInfo(1,
                    fzItemDtoList);
            //生成摊分临再保明细
            Collection fzReinsAccDtoList = getFzreinsAccListByRiakRate(accType,
                    userCode, comCode, fhXTreatyDto, dateTime, fhxRiskRateDtoListTemp);
            //生成摊分临再保分入方面信息
            Collection fzReinsItemDtoList = getFzReinsItemDtoListByRiskRate(accType, fhxRiskRateDtoListTemp);

            //更新摊分主表
            blFzAcction.update(dbManager, fzAccDto);

            //删除FzPlanDetail
            blFzPlanDetailAction.deleteList(dbManager,
                    accNo);
            //删除FzPlanMain
            blFzPlanMainAction.deleteList(dbManager,
                    accNo);
            //删除FzItem
            blFzItemAction.deleteList(dbManager,
                    accNo);
            // Rate rows are deleted by account number only after the pay number was read;
            // reinsurer items go before reinsurer accounts because their condition selects through
            // fzreinsacc.
            blFhXRiskRateAction.deleteList(dbManager, accNo);

            //删除fzreinsitem
            String conditions = " reinsaccno in (select reinsaccno from fzreinsacc where accno = '" + escapeSqlLiteral(accNo) + "')";
            blFzReinsItemAction.deleteByConditions(dbManager, conditions);
            //删除fzreinsacc
            conditions = " accno = '" + escapeSqlLiteral(accNo) + "'";
            blFzReinsAccAction.deleteByConditions(dbManager, conditions);

            if ("1".equals(accType)) {
                // For "1" the relabelled originals are written together with the copies.
                fhxRiskRateDtoListTemp.addAll(fhxRiskRateDtoList);
            }

            //重新写入FhXRiskRate、摊分明细及临分明细
            blFhXRiskRateAction.fzXInsertList(dbManager, fhxRiskRateDtoListTemp);

            // Items, plan main and plan details are written after all deletes, so no old child row
            // survives beside a new one.
            blFzItemAction.fzXInsertList(dbManager, fzItemDtoList);
            blFzPlanMainAction.fzXInsertList(dbManager, fzPlanMainDtoList);
            blFzPlanDetailAction.fzXInsertList(dbManager, fzPlanDetailDtoList);

            //重新写入摊分临再保明细及分入方面信息
            blFzReinsAccAction.insertAll(dbManager, fzReinsAccDtoList);
            blFzReinsItemAction.insertAll(dbManager, fzReinsItemDtoList);

            dbManager.commitTransaction();
        } catch (Exception e) {
            //事务的回滚
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    /**
     * 设置超赔合同安排表各明细的账单号
     *
     * @param accExcessOfLossDto AccExcessOfLossDto
     * @param accNo              String
     * @return AccExcessOfLossDto
     */
    public AccExcessOfLossDto setAccExcessOfLossDtoDto(
            AccExcessOfLossDto accExcessOfLossDto, String accNo) {
        // Writes accNo onto the account and onto every item, plan main, plan detail and rate row,
        // changing them in place; reinsurer accounts, reinsurer items and the account list are not
        // touched. Each of the four lists must be non-null.
        accExcessOfLossDto.getFzAccDto().setAccNo(accNo);
        Collection fzitemDtoList = accExcessOfLossDto.getFzItemList();
        Iterator itTmp = fzitemDtoList.iterator();
        while (itTmp.hasNext()) {
            FzItemDto fzitemDto = (FzItemDto) itTmp.next();
            fzitemDto.setAccNo(accNo);

        }
        Collection fzPlanMainDtoList = accExcessOfLossDto.getFzPlanMainDtoList();
        itTmp = fzPlanMainDtoList.iterator();
        while (itTmp.hasNext()) {
            FzPlanMainDto fzPlanMainDto = (FzPlanMainDto) itTmp.next();
            fzPlanMainDto.setAccNo(accNo);

        }
        Collection fzPlanDetailDtoList = accExcessOfLossDto
                .getFzPlanDetailDtoList();
        itTmp = fzPlanDetailDtoList.iterator();
        while (itTmp.hasNext()) {
            FzPlanDetailDto fzPlanDetailDto = (FzPlanDetailDto) itTmp.next();
            fzPlanDetailDto.setAccNo(accNo);

        }
        Collection fhXRiskRateDtoList = accExcessOfLossDto.getFhXRiskRateList();
        itTmp = fhXRiskRateDtoList.iterator();
        while (itTmp.hasNext()) {
            FhXRiskRateDto fhXRiskRateDto = (FhXRiskRateDto) itTmp.next();
            fhXRiskRateDto.setAccNo(accNo);
        }
        return accExcessOfLossDto;
    }

    /**
     * 自动生成超赔合同安排表
     *
     * @param treatyNo String 合同号
     * @param accPeriod 账单期间
     * @param ftType
     * @throws Exception
     */
    public void autoXAccG(String treatyNo, String accPeriod, String ftType, String userCode, String comCode, String autoAccFlag)
            throws Exception
    {
        // Builds and saves an adjustment bill from not-yet-billed amounts. Source rows are share
        // rows (autoAccFlag "1") or unflagged rate rows; they are summed per layer, section, risk,
        // sub-risk, reinsurer, final reinsurer, business and policy type into "ZS" rows, and
        // getXAccByRiskRate then saveXAcc with "6" for period C or "5" otherwise make and store
        // the bill. saveXAcc marks the sources so a later run does not pick them up again.
        BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
        BLFhXRiskRateFacade bLFhXRiskRateFacade = new BLFhXRiskRateFacade();
        BLFhxComShareFacade blFhxComShareFacade = new BLFhxComShareFacade();

        Collection fhXRiskRateDtoListTemp = new ArrayList();
        FhXRiskRateDto fhXRiskRateDtoTemp = null;
        FhXRiskRateDto fhXRiskRateDto = null;
        Collection fhXRiskRateDtoList = new ArrayList();
        Collection fhXComShareDtoList = null;

        try
        {
            // 起始序号
            int serialNo = bLFhXRiskRateFacade.getMaxNo(" treatyNo ='" + escapeSqlLiteral(treatyNo) + "'");

            //获取合同信息
            FhXTreatyDto fhXTreatyDto = blFhXTreatyFacade.findByPrimaryKey(treatyNo);
            // dataFlag decides below whether the rate source is also filtered by accType JS.
            String dataFlag = fhXTreatyDto.getDataFlag();

            String strConditions = "";

            //生成二次生成账单的payNo
            DateTime payDate = new DateTime(DateTime.current(), 13);
            // payNo is the current time's getTime text; every aggregated row of this run carries
            // it and the same pay date.
            String payNo = DateTime.current().getTime() + "";
            boolean flag = false;

            // autoAccFlag "1" reads share rows instead of rate rows; the aggregation below is the
            // same for both sources.
            if("1".equals(autoAccFlag))
            {
                // Share source: period C rows of share time 2 with a non-zero amount and neither
                // account nor year-month yet; saveXAcc fills both for the reinsurer when the bill
                // is saved.
                strConditions = " treatyNo ='" + escapeSqlLiteral(treatyNo) + "' and accperiod = 'C' and sharetimes = 2 and sharevalue <>0 and accno is null and yearmonth is null ";
                fhXComShareDtoList = blFhxComShareFacade.findByConditionsOnName(strConditions);
                Iterator fhXComShareDtoListIterator = fhXComShareDtoList.iterator();

                while (fhXComShareDtoListIterator.hasNext())
                {
                    FhxComShareDto fhxComShareDto = (FhxComShareDto)fhXComShareDtoListIterator.next();

                    fhXRiskRateDto = new FhXRiskRateDto();
                    fhXRiskRateDto.setTreatyNo(fhxComShareDto.getTreatyNo());//合同号
                    fhXRiskRateDto.setAccType("JS");//账单类型
                    fhXRiskRateDto.setOptType(fhxComShareDto.getOptType());
                    fhXRiskRateDto.setReinsCode(fhxComShareDto.getReinsCode());
                    fhXRiskRateDto.setReinsName(fhxComShareDto.getReinsName());
                    fhXRiskRateDto.setRiskCode(fhxComShareDto.getRiskCode());
                    fhXRiskRateDto.setRiskName(fhxComShareDto.getRiskName());
                    fhXRiskRateDto.setLayerNo(fhxComShareDto.getLayerNo());
                    fhXRiskRateDto.setLayerName(fhxComShareDto.getLayerName());
                    // Item code "4" and accType "JS" are the values saveXAcc's filter for "6"
                    // selects.
                    fhXRiskRateDto.setItemCode("4");
                    fhXRiskRateDto.setItemRate(fhxComShareDto.getShareRate());
                    fhXRiskRateDto.setItemValue(fhxComShareDto.getCalParamValue4());
                    fhXRiskRateDto.setShareRate(fhxComShareDto.getShareRate());
                    fhXRiskRateDto.setShareValue(fhxComShareDto.getShareValue());
                    fhXRiskRateDto.setShareValue3(fhxComShareDto.getShareValue());
                    fhXRiskRateDto.setBusinessType1(fhxComShareDto.getBusinessType1());
                    fhXRiskRateDto.setPolicyType(fhxComShareDto.getPolicyType());
                    fhXRiskRateDto.setAccNo(""); 	  //账单号
                    fhXRiskRateDto.setCurrency(fhxComShareDto.getCurrency());
                    fhXRiskRateDto.setFlag("");
                    fhXRiskRateDto.setSectionNo(fhxComShareDto.getSectionNo());
                    fhXRiskRateDto.setFreinsCode(fhxComShareDto.getFinalReinsCode());
                    fhXRiskRateDto.setFreinsName(fhxComShareDto.getFreinsName());
                    fhXRiskRateDto.setPayDate(payDate);
                    fhXRiskRateDto.setRiskCodeSub(fhxComShareDto.getRiskCode());
                    fhXRiskRateDto.setRiskNameSub(fhxComShareDto.getRiskName());
                    /**
                     * 以当前时间戳作为本次汇总的唯一标识，用于区分账单数据
                     */
                    fhXRiskRateDto.setPayNo(payNo);
                    fhXRiskRateDtoListTemp.add(fhXRiskRateDto);
                }
            } else {
                // Rate source: unflagged rows of the treaty; a dataFlag other than "0" also
                // requires accType JS. Period C takes item code 4, any other period codes 2 and 3.
                if ("0".equals(dataFlag))
                {
                    strConditions = " treatyNo ='" + escapeSqlLiteral(treatyNo) + "' " + " and flag is null ";
                    if ("C".equals(accPeriod))
                    {
                        // 按年度自动生成的fhxRiskRateDto
                        strConditions = strConditions + " and itemcode = '4'  ";
                    }
                    else
                    {
                        // 不是按年度生成的fhxRiskRateDto
                        strConditions = strConditions + " and itemcode in ( '2' , '3' )   ";
                    }

                }
                else
                {
                    strConditions = " treatyNo ='" + escapeSqlLiteral(treatyNo) + "' " + " and flag is null and accType = 'JS'"; //添加accType筛选
                    if ("C".equals(accPeriod))
                    {
                        // 按年度自动生成的fhxRiskRateDto
                        strConditions = strConditions + " and itemcode = '4'  ";
                    }
                    else
                    {
                        // 不是按年度生成的fhxRiskRateDto
                        strConditions = strConditions + " and itemcode in ( '2' , '3' )  ";
                    }
                }

                //从 fhxRiskRate 中获得数据
                fhXRiskRateDtoListTemp = bLFhXRiskRateFacade.findByConditions(strConditions);
            }

                // Rows with equal layer, section, risk, sub-risk, reinsurer, final reinsurer,
                // business and policy type are summed; two rows of 300.00 and 200.00 under one key
                // give one row of 500.00.
                Iterator fhXRiskRateDtoListIterator = fhXRiskRateDtoListTemp.iterator();
                while (fhXRiskRateDtoListIterator.hasNext())
                {
                    fhXRiskRateDtoTemp = (FhXRiskRateDto)fhXRiskRateDtoListIterator.next();

                    //按层号、分段号、险种、子险种、再保人、最终再保人、业务性质、保单性质汇总，
                    //已有相同记录时累加金额，否则新增一条
                    flag = false;
                    Iterator iterator = fhXRiskRateDtoList.iterator();
                    while (iterator.hasNext())
                    {
                        FhXRiskRateDto	dto = (FhXRiskRateDto)iterator.next();
                        if(fhXRiskRateDtoTemp.getLayerNo().equals(dto.getLayerNo())
                                &&	fhXRiskRateDtoTemp.getSectionNo().equals(dto.getSectionNo())
                                &&  fhXRiskRateDtoTemp.getRiskCode().equals(dto.getRiskCode())
                                &&  fhXRiskRateDtoTemp.getRiskCodeSub().equals(dto.getRiskCodeSub())
                                &&	fhXRiskRateDtoTemp.getReinsCode().equals(dto.getReinsCode())
                                &&	fhXRiskRateDtoTemp.getFreinsCode().equals(dto.getFreinsCode())
                                &&	fhXRiskRateDtoTemp.getBusinessType1().equals(dto.getBusinessType1())
                                && 	fhXRiskRateDtoTemp.getPolicyType().equals(dto.getPolicyType()))
                        {
                            flag = true;
                            // Item value, both share values, both premiums, VAT, withheld VAT and
                            // the three surcharges are all summed.
                            dto.setItemValue(dto.getItemValue()+fhXRiskRateDtoTemp.getItemValue());
                            dto.setShareValue(dto.getShareValue()+fhXRiskRateDtoTemp.getShareValue());
                            dto.setShareValue3(dto.getShareValue3()+fhXRiskRateDtoTemp.getShareValue3());
                            dto.setSharePremium(dto.getSharePremium()+fhXRiskRateDtoTemp.getSharePremium());
                            dto.setNoTaxSharePremium(dto.getNoTaxSharePremium()+fhXRiskRateDtoTemp.getNoTaxSharePremium());
                            dto.setVatTax(dto.getVatTax()+fhXRiskRateDtoTemp.getVatTax());
                            dto.setWVatTax(dto.getWVatTax()+fhXRiskRateDtoTemp.getWVatTax());
                            dto.setConstructFee(dto.getConstructFee()+fhXRiskRateDtoTemp.getConstructFee());
                            dto.setEducationFee(dto.getEducationFee()+fhXRiskRateDtoTemp.getEducationFee());
                            dto.setPlaceeducationFee(dto.getPlaceeducationFee()+fhXRiskRateDtoTemp.getPlaceeducationFee());
                        }
                    }
                    if(!flag)
                    {
                        fhXRiskRateDto = new FhXRiskRateDto();
                        // A new aggregate is a copy of the first row of its key, relabelled "ZS"
                        // with the next serial, this run's date and pay number and an empty AccNo.
                        fhXRiskRateDto.autoFhXRiskRateDto(fhXRiskRateDtoTemp);
                        fhXRiskRateDto.setAccType("ZS");//账单类型
                        fhXRiskRateDto.setSerialNo(serialNo++);
                        fhXRiskRateDto.setPayDate(payDate);
                        fhXRiskRateDto.setPayNo(payNo);
                        // RiskCode is replaced by RiskCodeSub on the aggregate.
                        fhXRiskRateDto.setRiskCode(fhXRiskRateDto.getRiskCodeSub());
                        fhXRiskRateDto.setAccNo("");
                        fhXRiskRateDtoList.add(fhXRiskRateDto);
                    }

                }
                String accType = "";
                // Period C bills as claim adjustment "6"; every other period as premium adjustment
                // "5".
                if ("C".equals(accPeriod))
                {
                    accType = "6";
                }
                else
                {
                    accType = "5";
                }

                //根据汇总后的信息生成账单各明细并保存
                AccExcessOfLossDto accExcessOfLossDto = new AccExcessOfLossDto();
                // getXAccByRiskRate copies the aggregates again as "ZS" and assigns accounts;
                // saveXAcc then writes in its own transaction, separate from the reads above.
                accExcessOfLossDto = getXAccByRiskRate(accType,userCode, comCode,fhXTreatyDto,fhXRiskRateDtoList,accExcessOfLossDto);
                saveXAcc(accExcessOfLossDto,accType);
        }
        catch (Exception e)
        {
            throw e;
        }

    }

	/**
	 * Replaces a treaty's premium plan: old plans are deleted, the list inserted and flag position
	 * 2 set to "1", all in one transaction. Example: "0000000000" becomes "0100000000"; characters
	 * after the tenth are dropped, and a flag shorter than ten characters makes substring throw.
	 */
	public void saveFhXPlan(Collection fhXPlanDtoList,String treatyNo) throws Exception {
		BLFhXPlanAction blFhXPlanAction = new BLFhXPlanAction();
		BLFhXTreatyAction blFhXTreatyAction = new BLFhXTreatyAction();
		
		DBManager dbManager = new DBManager();
		FhXRiskRateDto fhXRiskRateDto = null;
		FhXRiskRateDto fhXRiskRateDtoTemp = null;
		try{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			// Delete before insert, so the stored plan becomes exactly the given list.
			blFhXPlanAction.delete(dbManager, treatyNo);

			blFhXPlanAction.insertAll(dbManager, fhXPlanDtoList);

			FhXTreatyDto fhXTreatyDto = blFhXTreatyAction.findByPrimaryKey(dbManager,treatyNo);
			String flag = fhXTreatyDto.getFlag();
			// mark the second flag position as "plan saved"
			flag = flag.substring(0,1) + "1" +flag.substring(2,10);
			// updateFlag writes only the flag, leaving the rest of the treaty row as stored.
			blFhXTreatyAction.updateFlag(dbManager,treatyNo,flag);

			dbManager.commitTransaction();
		}catch(Exception e){
			dbManager.rollbackTransaction();
			throw e;
		}finally{
			dbManager.close();
		}
	}

	public AccExcessOfLossDto generateXAccByPlan(String treatyNo,String accType,String userCode,String comCode,Collection fhXPlanDtoList) throws Exception {
		// Rebuilds the commission bill after a plan change without saving. Commission rows ("02",
		// item code 2) are re-split by the given plans; amounts already on accounts with flag
		// position 1 '1' are reversed into the open account (position 1 '0') of the same reinsurer
		// and re-added under the new split; open accounts' own splits are added; equal keys are
		// summed. Returns null when no open commission account exists.
		BLFzAccFacade blFzAccFacade = new BLFzAccFacade();
		BLFhXRiskRateFacade blFhXRiskRateFacade = new BLFhXRiskRateFacade();
		BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
		
		String conditions = "";
		int serialNo = 0;
		Collection fhXRiskRateDtoList0 = new ArrayList();
		Collection fzAccDtoList0 = null;
		Collection fzAccDtoList1 = null;
		Collection fhXRiskRateDtoList02 = null;
		Collection fhXRiskRateDtoListJS = null;
		Collection fhXRiskRateDtoListTemp = null;
		Collection fhXRiskRateDtoList = null;
		AccExcessOfLossDto accExcessOfLossDto = null;
		FhXRiskRateDto fhXRiskRateDto = null;
		FhXRiskRateDto fhXRiskRateDtoTemp = null;
		FzAccDto fzAccDto = null;
		// quotes are doubled so the treaty number stays inside its SQL literal
		String treatyNoSql = String.valueOf(treatyNo).replace("'", "''");

		try{

			conditions = " treatyNo = '" + treatyNoSql + "' ";
			serialNo = blFhXRiskRateFacade.getMaxNo(conditions);

			// These "02" rows are the originals getXAccByRiskRate keeps for accType "1"; they are
			// re-split here against the new plans.
			conditions = " treatyNo = '" + treatyNoSql + "' and itemcode = '2' and accType='02'  ";
			fhXRiskRateDtoList02 = blFhXRiskRateFacade.findByConditions(conditions);


			fhXRiskRateDtoListTemp = getFhXRiskRateByXPlan(fhXRiskRateDtoList02,fhXPlanDtoList);

			conditions = " treatyNo = '" + treatyNoSql + "' and itemcode = '2' and accType='JS' ";
			// JS rows with item code 2 are the current per-plan splits, the amounts that get
			// reversed below.
			fhXRiskRateDtoListJS = blFhXRiskRateFacade.findByConditions(conditions);


			// Commission accounts have flag positions 9-10 "13", as getFzAccDtoListByRiskRate sets
			// for accType "1"; position 1 separates the two groups.
			conditions = " treatyNo = '" + treatyNoSql + "' and substr(flag,9,2) = '13' and substr(flag,1,1) = '0'  ";
			fzAccDtoList0 = blFzAccFacade.findByConditions(conditions);

			conditions = " treatyNo = '" + treatyNoSql + "' and substr(flag,9,2) = '13' and substr(flag,1,1) = '1'  ";
			fzAccDtoList1 = blFzAccFacade.findByConditions(conditions);

			if(fzAccDtoList0!=null&&fzAccDtoList0.size()>0){
				fhXRiskRateDtoList = new ArrayList();

				// The default target is the first open account; the search below switches to the
				// open account of the same reinsurer, and when none matches, the target stays the
				// last one chosen.
				fzAccDto = (FzAccDto) ((ArrayList)fzAccDtoList0).get(0);
				String accNoTemp = fzAccDto.getAccNo();
				DateTime accDate = fzAccDto.getAccDate();
				if(fzAccDtoList1!=null&&fzAccDtoList1.size()>0){
					Iterator fzAccDtoList1Iterator = fzAccDtoList1.iterator();
					while(fzAccDtoList1Iterator.hasNext()){
						fzAccDto = (FzAccDto)fzAccDtoList1Iterator.next();
						String accNo = fzAccDto.getAccNo();
						String reinsCode = fzAccDto.getReinsCode();
						Iterator it1 = fzAccDtoList0.iterator();
						while(it1.hasNext()){
							FzAccDto fzAccDto1 = (FzAccDto)it1.next();
							if(reinsCode.equals(fzAccDto1.getReinsCode())){
								accNoTemp = fzAccDto1.getAccNo();
								accDate = fzAccDto1.getAccDate();
								break;
							}
						}
						// reverse the settled amounts into the open account
						Iterator it = fhXRiskRateDtoListJS.iterator();
						while(it.hasNext()){
							fhXRiskRateDto = (FhXRiskRateDto)it.next();
							if(accNo.equals(fhXRiskRateDto.getAccNo())){
								FhXRiskRateDto fhXRiskRateDtoTemp1 = new FhXRiskRateDto();
								fhXRiskRateDtoTemp1.autoFhXRiskRateDto(fhXRiskRateDto);
								fhXRiskRateDtoTemp1.setAccNo(accNoTemp);
								fhXRiskRateDtoTemp1.setPayDate(accDate);
								// Reversal negates item value and both share values only, while
								// tax fields are copied unchanged. Example: a JS row of 500.00
								// gives -500.00 on the target, and that account's new splits, say
								// 300.00 and 200.00, are added positive.
								fhXRiskRateDtoTemp1.setItemValue(-fhXRiskRateDtoTemp1.getItemValue());
								fhXRiskRateDtoTemp1.setShareValue(-fhXRiskRateDtoTemp1.getShareValue());
								fhXRiskRateDtoTemp1.setShareValue3(-fhXRiskRateDtoTemp1.getShareValue3());
								fhXRiskRateDtoList.add(fhXRiskRateDtoTemp1);
							}
						}
						it = fhXRiskRateDtoListTemp.iterator();
						while(it.hasNext()){
							fhXRiskRateDto = (FhXRiskRateDto)it.next();
							if(accNo.equals(fhXRiskRateDto.getAccNo())){
								FhXRiskRateDto fhXRiskRateDtoTemp1 = new FhXRiskRateDto();
								fhXRiskRateDtoTemp1.autoFhXRiskRateDto(fhXRiskRateDto);
								fhXRiskRateDtoTemp1.setAccNo(accNoTemp);
								fhXRiskRateDtoTemp1.setPayDate(accDate);
								fhXRiskRateDtoList.add(fhXRiskRateDtoTemp1);
							}
						}
					}
				}
				// Open accounts' own new splits are taken as they are, matched by AccNo.
				Iterator fzAccDtoList0Iterator = fzAccDtoList0.iterator();
				while(fzAccDtoList0Iterator.hasNext()){
					fzAccDto = (FzAccDto)fzAccDtoList0Iterator.next();
					String accNo = fzAccDto.getAccNo(); 
					Iterator it = fhXRiskRateDtoListTemp.iterator();
					while(it.hasNext()){
						fhXRiskRateDto = (FhXRiskRateDto)it.next();
						if(accNo.equals(fhXRiskRateDto.getAccNo())){
							fhXRiskRateDtoList.add(fhXRiskRateDto);
						}
					}
				}
				fhXRiskRateDtoListTemp = new ArrayList();


				boolean flag = false;


				// merge rows with the same key by summing their values
				Iterator fhXRiskRateDtoListIterator = fhXRiskRateDtoList.iterator();
				while(fhXRiskRateDtoListIterator.hasNext()){
					fhXRiskRateDto = (FhXRiskRateDto)fhXRiskRateDtoListIterator.next();
					flag = false;
					Iterator it = fhXRiskRateDtoListTemp.iterator();
					while(it.hasNext()){
						fhXRiskRateDtoTemp = (FhXRiskRateDto)it.next();
						if(fhXRiskRateDto.getReinsCode().equals(fhXRiskRateDtoTemp.getReinsCode())
								&&fhXRiskRateDto.getFreinsCode().equals(fhXRiskRateDtoTemp.getFreinsCode())
								&&fhXRiskRateDto.getRiskCode().equals(fhXRiskRateDtoTemp.getRiskCode())
								&&fhXRiskRateDto.getRiskCodeSub().equals(fhXRiskRateDtoTemp.getRiskCodeSub())
								&&fhXRiskRateDto.getPolicyType().equals(fhXRiskRateDtoTemp.getPolicyType())
								&&fhXRiskRateDto.getBusinessType1().equals(fhXRiskRateDtoTemp.getBusinessType1())
								&&fhXRiskRateDto.getAccNo().equals(fhXRiskRateDtoTemp.getAccNo())
								&&fhXRiskRateDto.getPayDate().equals(fhXRiskRateDtoTemp.getPayDate())
								&&fhXRiskRateDto.getPayNo().equals(fhXRiskRateDtoTemp.getPayNo()) ){
							// Only item value and the two share values are summed; other amounts
							// stay as on the first row of the key.
							fhXRiskRateDtoTemp.setItemValue(fhXRiskRateDtoTemp.getItemValue() + fhXRiskRateDto.getItemValue());
							fhXRiskRateDtoTemp.setShareValue(fhXRiskRateDtoTemp.getShareValue() + fhXRiskRateDto.getShareValue());
							fhXRiskRateDtoTemp.setShareValue3(fhXRiskRateDtoTemp.getShareValue3() + fhXRiskRateDto.getShareValue3());
							flag = true;
						}
						if(flag) break;
					}
					if(!flag){
						FhXRiskRateDto fhXRiskRateDtoTemp1 = new FhXRiskRateDto();
						fhXRiskRateDtoTemp1.autoFhXRiskRateDto(fhXRiskRateDto);
						// Each new key takes the next serial, continuing from getMaxNo for the
						// treaty.
						fhXRiskRateDtoTemp1.setSerialNo(serialNo++);
						fhXRiskRateDtoListTemp.add(fhXRiskRateDtoTemp1);
					}
				}

				FhXTreatyDto fhXTreatyDto = blFhXTreatyFacade.findByPrimaryKey(treatyNo);
				DateTime dateTime = new DateTime(DateTime.current(),16);

				// The merged rows already carry AccNo, so no account builder runs; the open
				// accounts are reused as found and their stored balances feed the plan mains.
				Collection fzItemDtoList = getFzItemDtoListByRiskRate(accType,fhXRiskRateDtoListTemp);
				Collection fzReinsAccDtoList = getFzreinsAccListByRiakRate(accType,userCode,comCode,fhXTreatyDto,dateTime,fhXRiskRateDtoListTemp);
				Collection fzReinsItemDtoList =  getFzReinsItemDtoListByRiskRate(accType,fhXRiskRateDtoListTemp);

				Collection fzPlanMainDtoList = new java.util.ArrayList();

				String accNoStr = "";
				Iterator itFzAccDtoList = fzAccDtoList0.iterator();
				while(itFzAccDtoList.hasNext()) {
					fzAccDto = (FzAccDto)itFzAccDtoList.next();
					accNoStr += fzAccDto.getAccNo()+"</br>";
					fzAccDto.setUpdaterCode(userCode);
					fzAccDto.setUpdateDate(dateTime);
					
					FzPlanMainDto fzPlanMainDto = iAddPlanInfo(fzAccDto);
					fzPlanMainDtoList.add(fzPlanMainDto);
				}

				Collection fzPlanDetailDtoList = iAddPlanDetailInfo(1,fzItemDtoList);


				// The treaty DTO is not set on the result, unlike getXAccByRiskRate;
				// updateXAccPlan, which stores it, does not need it.
				accExcessOfLossDto = new AccExcessOfLossDto();
				accExcessOfLossDto.setFhXRiskRateList(fhXRiskRateDtoListTemp);
				accExcessOfLossDto.setFzAccDtoList(fzAccDtoList0);
				accExcessOfLossDto.setFzItemList(fzItemDtoList);
				accExcessOfLossDto.setFzPlanMainDtoList(fzPlanMainDtoList);
				accExcessOfLossDto.setFzPlanDetailDtoList(fzPlanDetailDtoList);
				accExcessOfLossDto.setAccNoStr(accNoStr);
				accExcessOfLossDto.setFzReinsAccList(fzReinsAccDtoList);
				accExcessOfLossDto.setFzReinsItemList(fzReinsItemDtoList);
			}

		}catch (Exception e) {
			throw e;
		}
		return accExcessOfLossDto;
	}


	public void updateXAccPlan(AccExcessOfLossDto accExcessOfLossDto,Collection fhXPlanDtoList,
			String treatyNo) throws Exception{
		// Stores the output of generateXAccByPlan with the new plans in one transaction. For each
		// account its plan details, plan mains, items, reinsurer items, reinsurer accounts and JS
		// rate rows are deleted and the account updated; the new lists are then inserted, and the
		// treaty's current plans are set to validstatus "0" before the new ones go in.
		DBManager dbManager = new DBManager();
		BLFhXTreatyAction blFhXTreatyAction = new BLFhXTreatyAction();
		BLFzAccAction blFzAcction =  new BLFzAccAction();
		BLFzItemAction blFzItemAction = new BLFzItemAction();
		BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
		BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
		BLFzReinsAccAction blFzReinsAccAction = new BLFzReinsAccAction();
		BLFzReinsItemAction blFzReinsItemAction = new BLFzReinsItemAction();
		BLFhXRiskRateAction  bLFhXRiskRateAction = new BLFhXRiskRateAction();
		BLFhXPlanAction blFhXPlanAction = new BLFhXPlanAction();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			// A null bill skips all account work; the plan switch at the end still runs.
			if(accExcessOfLossDto!=null){
				Collection fzAccDtoList = accExcessOfLossDto.getFzAccDtoList();
				String conditions = "";
				if(fzAccDtoList!=null&&fzAccDtoList.size()>0){
					Iterator it = fzAccDtoList.iterator();
					while(it.hasNext()){
						FzAccDto fzAccDto = (FzAccDto)it.next();
						String accNo = fzAccDto.getAccNo();
						// quotes are doubled so the account number stays inside its SQL literal
						String accNoSql = String.valueOf(accNo).replace("'", "''");
						
						blFzPlanDetailAction.deleteList(dbManager,accNo);
						blFzPlanMainAction.deleteList(dbManager,accNo);
						blFzItemAction.deleteList(dbManager,accNo);
						// Reinsurer items go before reinsurer accounts because their condition
						// selects through fzreinsacc.
						conditions = " reinsaccno in (select reinsaccno from fzreinsacc where accno = '"+accNoSql+"') ";
						blFzReinsItemAction.deleteByConditions(dbManager,conditions);
						conditions = "  accno = '"+accNoSql+"' ";
						blFzReinsAccAction.deleteByConditions(dbManager,conditions);
						
						
						// Only JS rate rows are removed; the "02" rows stay, so the next
						// generateXAccByPlan reads them again.
						conditions = "  accno = '"+accNoSql+"' and accType = 'JS' ";
						bLFhXRiskRateAction.deleteByConditions(dbManager,conditions);
						blFzAcction.update(dbManager,fzAccDto);
					}


					// New lists are written once, after all accounts were cleared.
					blFzItemAction.fzXInsertList(dbManager,accExcessOfLossDto.getFzItemList());
					blFzPlanMainAction.fzXInsertList(dbManager,accExcessOfLossDto.getFzPlanMainDtoList());
					blFzPlanDetailAction.fzXInsertList(dbManager,accExcessOfLossDto.getFzPlanDetailDtoList());
					blFzReinsAccAction.insertAll(dbManager,accExcessOfLossDto.getFzReinsAccList());
					blFzReinsItemAction.insertAll(dbManager,accExcessOfLossDto.getFzReinsItemList());

					bLFhXRiskRateAction.fzXInsertList(dbManager,accExcessOfLossDto.getFhXRiskRateList());
				}
			}
			// getXAccByRiskRate reads only plans with validstatus '1', so after this switch only
			// the inserted rows that carry that status are used.
			blFhXPlanAction.updateValidStatus(dbManager,treatyNo,"0");
			blFhXPlanAction.insertAll(dbManager,fhXPlanDtoList);
			dbManager.commitTransaction();
		}catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		}finally{
			dbManager.close();
		}
	}

}
