package com.sylarix.reins.out.bl.facade;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXAdjustAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXCompanyAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXFinalReinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXLayerSecAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXPaymentAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXReinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXReinstTimesAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXRiskRateAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXSectionAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFhxRiskAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.reins.out.bl.action.domain.BLFzItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanDetailAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanMainAction;
import com.sylarix.reins.out.dto.custom.FhXLayerAllDto;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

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

            // An empty treaty code marks a new treaty; any other value, including null, takes the
            // update path.
            treatyNo = fhXTreatyDto.getTreatyCode();
            // 判断是否为新增单证
            if ("".equals(fhXTreatyDto.getTreatyCode())) {

                // The new number is taken on the same connection and transaction as the insert,
                // and it is written back into the DTO first so the inserted row carries it.
                treatyNo = blBillAction.getFhxTreatyNo(dbManager, "O", "N", fhXTreatyDto.getUWYear());
                fhXTreatyDto.setTreatyCode(treatyNo);

                blFhXTreatyAction.insert(dbManager, fhXTreatyDto);
            } else {

                // Only updates are stamped with the user and current time; new rows get no update
                // stamp here.
                fhXTreatyDto.setUpdateCode(userID);
                fhXTreatyDto.setUpdateDate(new DateTime(DateTime.current().toString(), 16));
                blFhXTreatyAction.update(dbManager, fhXTreatyDto);
            }

            dbManager.commitTransaction();

        } catch (Exception ex) {
            dbManager.rollbackTransaction();
            throw ex;
        } finally {
            dbManager.close();
        }
        // Returns the given code for an update and the generated one for an insert; the caller's
        // DTO is also changed to hold it.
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
        dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
        try {
            BLFhXTreatyAction blFhXTreatyAction = new BLFhXTreatyAction();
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
        dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
        try {
            BLFhXTreatyAction blFhXTreatyAction = new BLFhXTreatyAction();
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

            // The layer is saved by replace: every table's rows for this treaty and layer are
            // deleted and then the given DTOs are inserted again. Because both halves share one
            // transaction, a failing insert also undoes the deletes, so the old layer survives
            // intact.
            blFhXLayerAction.deleteByConditions(dbManager, strConditions);
            blFhXSectionAction.deleteByConditions(dbManager, strConditions);
            blFhXRiskAction.deleteByConditions(dbManager, strConditions);
            blFhXAdjustAction.deleteByConditions(dbManager, strConditions);
            blFhXReinsAction.deleteByConditions(dbManager, strConditions);
            blFhXFinalReinsAction.deleteByConditions(dbManager, strConditions);
            blFhXPaymentAction.deleteByConditions(dbManager, strConditions);
            blFhXReinstTimesAction.deleteByConditions(dbManager, strConditions);
            blFhXCompanyAction.deleteByConditions(dbManager, strConditions);

            // The layer record goes in as one DTO; every other table takes a list, so the saved
            // layer holds exactly the rows in these lists and none from before.
            blFhXLayerAction.insert(dbManager, fhXLayerAllDto.getFhXLayerSecDto());
            blFhXSectionAction.insertAll(dbManager, fhXLayerAllDto.getFhXSectionDtoList());
            blFhXRiskAction.insertAll(dbManager, fhXLayerAllDto.getFhXRiskDtoList());
            blFhXAdjustAction.insertAll(dbManager, fhXLayerAllDto.getFhXAdjustDtoList());
            blFhXReinsAction.insertAll(dbManager, fhXLayerAllDto.getFhXReinsDtoList());
            blFhXFinalReinsAction.insertAll(dbManager, fhXLayerAllDto.getFhXFinalReinsDtoList());
            blFhXPaymentAction.insertAll(dbManager, fhXLayerAllDto.getFhXPaymentDtoList());
            blFhXReinstTimesAction.insertAll(dbManager, fhXLayerAllDto.getFhXReinsTTimesDtoList());
            blFhXCompanyAction.insertAll(dbManager, fhXLayerAllDto.getFhXCompanyDtoList());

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
            dbManager.beginTransaction();

            // quotes are doubled so the values stay literals in the condition
            String strConditions = " treatyno = '" + String.valueOf(treatyNo).replace("'", "''")
                    + "' and layerno = '" + String.valueOf(layerNo).replace("'", "''") + "' ";

            // The layer record is looked up by its key pair, while the other tables are read by
            // the same treaty and layer condition; any of the lists may come back empty.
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
        String tmp = "";

        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();

            // The whole batch runs in one transaction, so an exception on any treaty rolls back
            // every deletion made earlier in the loop and no message text is returned.
            if (treatyNos != null && treatyNos.length > 0) {
                for (int i = 1; i < treatyNos.length; i++) {
                    String treatyNo = treatyNos[i];

                    // The treaty row is read before anything is deleted because its refNo is the
                    // key for the plan, item, account and risk rate records, and it is gone once
                    // the treaty is deleted.
                    FhXTreatyDto fhXTreatyDto = blFhXTreatyAction.findByPrimaryKey(dbManager, treatyNo);
                    String refNo = fhXTreatyDto.getRefNo();

                    // Plan details are removed before the plan main record, and items before the
                    // account, so rows keyed by refNo go before the records they belong to.
                    blFzPlanDetailAction.deleteList(dbManager, refNo);
                    blFzPlanMainAction.deleteList(dbManager, refNo);
                    blFzItemAction.deleteList(dbManager, refNo);
                    blFzAcction.delete(dbManager, refNo);
                    bLFhXRiskRateAction.deleteList(dbManager, refNo);

                    // quotes are doubled so the value stays a literal in the condition
                    String strConditions = " treatyno = '" + String.valueOf(treatyNo).replace("'", "''") + "'  ";

                    // This condition holds only the treaty number, so it removes the rows of every
                    // layer of the treaty at once.
                    blFhXLayerAction.deleteByConditions(dbManager, strConditions);
                    blFhXSectionAction.deleteByConditions(dbManager, strConditions);
                    blFhXRiskAction.deleteByConditions(dbManager, strConditions);
                    blFhXAdjustAction.deleteByConditions(dbManager, strConditions);
                    blFhXReinsAction.deleteByConditions(dbManager, strConditions);
                    blFhXFinalReinsAction.deleteByConditions(dbManager, strConditions);
                    blFhXPaymentAction.deleteByConditions(dbManager, strConditions);
                    blFhXReinstTimesAction.deleteByConditions(dbManager, strConditions);
                    blFhXCompanyAction.deleteByConditions(dbManager, strConditions);
                    // The treaty row goes last, after all its layer and refNo records.
                    blFhXTreatyAction.delete(dbManager, treatyNo);
                    // Messages are built as HTML lines, one for each deleted treaty.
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
        DBManager dbManager = new DBManager();
        BLFhXTreatyAction blFhXTreatyAction = new BLFhXTreatyAction();
        BLFhXLayerSecAction blFhXLayerSecAction = new BLFhXLayerSecAction();
        String tmp = "";

        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();

            if (treatyNos != null && treatyNos.length > 0) {
                FhXTreatyDto fhXTreatyDto;

                // One timestamp is taken for the whole batch, so every treaty confirmed in this
                // call gets the same check date.
                DateTime sysDate = new DateTime(DateTime.current(), 16);

                for (int i = 1; i < treatyNos.length; i++) {
                    String treatyNo = treatyNos[i];
                    fhXTreatyDto = blFhXTreatyAction.findByPrimaryKey(dbManager, treatyNo);
                    // quotes are doubled so the value stays a literal in the condition
                    Collection layerDtoList = blFhXLayerSecAction.findByConditions(dbManager,
                            " treatyNo = '" + String.valueOf(treatyNo).replace("'", "''") + "' ");
                    // A treaty is confirmed only when the number of saved layers equals its
                    // declared layer count; otherwise it is left unchanged with a message, and the
                    // loop goes on with the next one.
                    if (layerDtoList == null || layerDtoList.size() != fhXTreatyDto.getLayerCount()) {
                        tmp += "合约" + treatyNo + "层信息不全，请维护!<br/>";
                        continue;
                    }
                    // The treaty's refNo is handed on with the number, and this runs before the
                    // status change, so an exception here rolls back the whole batch, status
                    // updates included.
                    this.settleXTreaty(dbManager, treatyNo, fhXTreatyDto.getRefNo(), userID);
                    // Status and description are both set to "1" for a confirmed treaty, together
                    // with the checking user and the batch date.
                    fhXTreatyDto.setTtyStatus("1");
                    fhXTreatyDto.setCheckCode(userID);
                    fhXTreatyDto.setCheckDate(sysDate);
                    fhXTreatyDto.setTtyDesc("1");

                    blFhXTreatyAction.update(dbManager, fhXTreatyDto);
                    tmp += "合约" + treatyNo + "确认成功!<br/>";
                }
            }

            // Treaties skipped for incomplete layers do not stop the commit; the returned text
            // lists both the skipped and the confirmed ones.
            dbManager.commitTransaction();
        } catch (Exception ex) {
            dbManager.rollbackTransaction();
            throw ex;
        } finally {
            dbManager.close();
        }

        return tmp;
    }

}
