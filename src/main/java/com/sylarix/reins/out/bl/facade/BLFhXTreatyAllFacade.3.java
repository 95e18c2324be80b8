package com.sylarix.reins.out.bl.facade;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.function.insutil.bl.facade.BLBillFacade;
import com.sylarix.reins.out.bl.action.domain.BLFhXAdjustAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXCompanyAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXFinalReinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXLayerSecAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXPaymentAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXReinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXReinstTimesAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXSectionAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFhxRiskAction;
import com.sylarix.reins.out.dto.custom.AccExcessOfLossDto;
import com.sylarix.reins.out.dto.domain.FhXFinalReinsDto;
import com.sylarix.reins.out.dto.domain.FhXRiskRateDto;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLFhXTreatyAllFacade {
        /**
     * 删除合同的指定分层（hisFlag为"0"时删除最后一层）
     * @param treatyNo 合同号
     * @return 被删除的层号
     */
    public String deleteFhXLayer(String treatyNo, String layerNoS, String hisFlag, String userID) throws Exception {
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

            FhXTreatyDto fhXTreatyDto = blFhXTreatyAction.findByPrimaryKey(dbManager, treatyNo);
            // When hisFlag is "0" the caller's layerNoS is ignored and the treaty's current layer
            // count is used, so the highest-numbered layer is the one removed.
            if ("0".equals(hisFlag)) {
                layerNoS = fhXTreatyDto.getLayerCount() + "";
            }
            // A count of zero means there is no layer to delete, so "0" is returned with nothing
            // deleted and the layer count left as it is; the finally block still closes the
            // connection.
            if ("0".equals(layerNoS)) {
               return layerNoS;
            }
            // 删除条件
            String conditions = " treatyno = '" + (treatyNo == null ? null : treatyNo.replace("'", "''"))
                    + "' and layerNo = '" + (layerNoS == null ? null : layerNoS.replace("'", "''")) + "'  ";
            // Every layer-level table is cleared with the same treaty and layer condition inside
            // one transaction, so the rows either all go or all stay.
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
            fhXTreatyDto.setUpdateCode(userID);
            fhXTreatyDto.setUpdateDate(new DateTime(DateTime.current().toString(), 16));
            blFhXTreatyAction.update(dbManager, fhXTreatyDto);
            //提交事务
            dbManager.commitTransaction();

        } catch (Exception e) {
            // Any failure in the deletes or the treaty update rolls back the whole transaction
            // before the exception is rethrown.
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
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
      BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();//合同接口
      FhXTreatyDto fhXTreatyDto = null;
      AccExcessOfLossDto accExcessOfLossDto = new AccExcessOfLossDto();
      Collection fhXRiskRateDtoList = new ArrayList();
      try {
          fhXTreatyDto = blFhXTreatyFacade.findByPrimaryKey(treatyNo);
          // The current time in milliseconds serves as the pay number for this run, so two runs in
          // the same millisecond would share it.
          String id = DateTime.current().getTime() + "";
          fhXRiskRateDtoList = generateFhXRiskRateDtoYGList(treatyNo, accType, userID, id);
          accExcessOfLossDto = getXAccYGByRiskRate(accType,userID,comCode,fhXTreatyDto,fhXRiskRateDtoList,accExcessOfLossDto);
      } catch (Exception e) {
          throw e;
      }
      return accExcessOfLossDto;
  }
 // 生成合同结算帐单
     public AccExcessOfLossDto generateXAccPlan(String treatyNo, String accType,String userID,String comCode) throws Exception {
         BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();//合同接口
         FhXTreatyDto fhXTreatyDto = null;
         AccExcessOfLossDto accExcessOfLossDto = new AccExcessOfLossDto();
         Collection fhXRiskRateDtoList = new ArrayList();
         try {
             fhXTreatyDto = blFhXTreatyFacade.findByPrimaryKey(treatyNo);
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
          // Only optType "1" and "0" get a bill number; any other value leaves the account number
          // as an empty string, and that value is also copied onto every risk-rate row below.
          if ("1".equals(fhXTreatyDto.getOptType())) {
              //取非比例流水号
              fzaccNo = blBillFacade.getNo("X", comCode, Integer.parseInt(fhXTreatyDto.getUWYear()), "N", "R", "00", userID);
          } else if ("0".equals(fhXTreatyDto.getOptType())) {
              //比例
              fzaccNo = blBillFacade.getNo("X", comCode, Integer.parseInt(fhXTreatyDto.getUWYear()), "M", "R", "00", userID);
          }
          //添加到帐单字符串
          accNoStr = fzaccNo;
          myFzAccDto.setAccNo(fzaccNo);
          myFzAccDto.setOptType(fhXTreatyDto.getOptType());
          myFzAccDto.setAccType("13");
          myFzAccDto.setAccKind("F");
          //合同号
          myFzAccDto.setTreatyNo(fhXTreatyDto.getTreatyCode());
          myFzAccDto.setTreatyName(fhXTreatyDto.getTreatyName());
          //比例临分类型
          myFzAccDto.setReinsType("");
          //比例临分
          myFzAccDto.setReinsCode("");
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
          // Exactly one account is added, so the plan loop below runs once.
          myFzAccDto.setFlag("0000000001");

          //将帐单添加到帐单列表
          fzAccDtoList.add(myFzAccDto);

      //处理帐单基础数据<--险种分层分区比例调整数据
          for (Iterator itFhXRiskRateDtoList = fhXRiskRateDtoList.iterator();
               itFhXRiskRateDtoList.hasNext(); ) {
              // Balance and balance1 accumulate the share values of all rows; the currency ends up
              // as that of the last row, and stays unset when the list is empty.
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

      accExcessOfLossDto.setFzAccDto(myFzAccDto);

      //// 取出预估暂收保费帐单明细
      fzItemDtoList = getFzItemDtoListByRiskRateYG(accType,fhXRiskRateDtoList);

      //为每个帐单生成结算计划
          for (Iterator itFzAccDtoList = fzAccDtoList.iterator();
               itFzAccDtoList.hasNext(); ) {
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

              fzPlanMainDtoList.add(fzPlanMainDto);
          }

          //添加结算计划明细<--帐单对应的多个险种比例(已分配佣金)
          fzPlanDetailDtoList = iAddPlanDetailInfo(1, fzItemDtoList);

      //结果保存到封装类中
          accExcessOfLossDto.setFhXRiskRateList(fhXRiskRateDtoList);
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
        AccExcessOfLossDto accExcessOfLossDto = new AccExcessOfLossDto();
        String conditions = "treatyNo = '" + (treatyNo == null ? null : treatyNo.replace("'", "''")) + "'";
        BLFhXFinalReinsFacade blFhXFinalReinsFacade = new BLFhXFinalReinsFacade();
        BLFhXRiskRateFacade blFhXRiskRateFacade = new BLFhXRiskRateFacade();

        BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
        FhXTreatyDto fhXTreatyDto = blFhXTreatyFacade.findByPrimaryKey(treatyNo);

        Collection FhXFinalReinsDtoList = blFhXFinalReinsFacade.findByConditions(conditions);
        DecimalFormat decimalFormat = new DecimalFormat("0.000000");
        DecimalFormat decimalFormatTow = new DecimalFormat("0.00");

        String itemCode = "";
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

        // Serial numbers continue from the treaty's current maximum and are consumed both by each
        // split row and by the source row after its splits.
        int serialNo = blFhXRiskRateFacade.getMaxNo(conditions);

        while (it.hasNext()) {
            FhXRiskRateDto fhXRiskRateDtoTemp = (FhXRiskRateDto) it.next();

            String layerNo = fhXRiskRateDtoTemp.getLayerNo();
            String sectionNo = fhXRiskRateDtoTemp.getSectionNo();

            ArrayList reinsList = new ArrayList();
            Iterator itFhXReinsDtoList = FhXFinalReinsDtoList.iterator();
            while (itFhXReinsDtoList.hasNext()) {
                FhXFinalReinsDto fhXFinalReinsDto = (FhXFinalReinsDto) itFhXReinsDtoList.next();
                // Matching uses equals on the source row's layer and section, so a null layerNo or
                // sectionNo there throws; a source row with no matching reinsurer produces no
                // split rows but still takes a serial number.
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
                fhXRiskRateDto.setItemValue(fhXRiskRateDtoTemp.getShareValue());
                fhXRiskRateDto.setPayDate(fhXRiskRateDtoTemp.getPayDate());
                shareRate = fhXFinalReinsDto.getShareRate();

                // The last reinsurer takes the remainder rather than its own rate, so the split
                // rows always add up to the source share value despite rounding. Example: 1000.01
                // at 30% and 70% gives 300.00 (from 300.003), then 1000.01 - 300.00 = 700.01.
                if (i == reinsList.size() - 1) {
                    shareValue = fhXRiskRateDtoTemp.getShareValue() - shareValueTol;
                } else {
                    // Rounding goes through format and parse to two decimals; the share rate is a
                    // percentage, hence the division by 100.
                    shareValue = Double.parseDouble(decimalFormatTow.format(shareRate * fhXRiskRateDtoTemp.getShareValue() / 100));
                    shareValueTol = shareValueTol + shareValue;
                }
                //是否计算税
                fhXRiskRateDto.setTaxFlag(fhXRiskRateDtoTemp.getTaxFlag());
                fhXRiskRateDto.setTaxRate(fhXRiskRateDtoTemp.getTaxRate());
                fhXRiskRateDto.setShareRate(shareRate);
                // Tax fields are filled only for accType "1" or "2"; for "3" they are left at the
                // values of a new DTO.
                if("1".equals(accType) || "2".equals(accType)){
                    double taxRate = fhXRiskRateDtoTemp.getTaxRate();
                    // A withholding flag of "1" puts the VAT into WVatTax and derives the
                    // surcharges from it; otherwise the VAT goes to VatTax and WVatTax and all
                    // surcharges are zero.
                    if ("1".equals(fhXFinalReinsDto.getWithHoldFlag())) {
                        if("1".equals(fhXRiskRateDtoTemp.getTaxFlag())){
                            // The share value is treated as tax-inclusive. Example: 106.00 at a 6%
                            // rate gives 106 / 1.06 = 100.00 without tax and 100 * 0.06 = 6.00
                            // VAT.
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
                        fhXRiskRateDto.setEducationFee(Double.parseDouble(decimalFormatTow.format(fhXRiskRateDto.getWVatTax() * fhXTreatyDto.getEducationRate()/100)));
                        fhXRiskRateDto.setPlaceeducationFee(Double.parseDouble(decimalFormatTow.format(fhXRiskRateDto.getWVatTax() * fhXTreatyDto.getPlaceEducationRate()/100)));
                    } else {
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
                // ShareValue and shareValue3 both carry the split amount, including the remainder
                // given to the last reinsurer.
                fhXRiskRateDto.setShareValue(shareValue);
                fhXRiskRateDto.setShareValue3(shareValue);

                FhXRiskRateDtoList.add(fhXRiskRateDto);
            }
            // The source row is updated in place, so the caller's collection sees the new serial
            // number, item code and "JS" account type.
            fhXRiskRateDtoTemp.setSerialNo(serialNo++);
            fhXRiskRateDtoTemp.setItemCode(itemCode);
            fhXRiskRateDtoTemp.setAccType("JS");
            fhXRiskRateDtoTemp.setOptType(fhXTreatyDto.getOptType());
        }
        // The result holds the split per-reinsurer rows, not the source rows passed in.
        accExcessOfLossDto.setFhXRiskRateList(FhXRiskRateDtoList);
        // The return value of this call is discarded; this method returns the same
        // accExcessOfLossDto object it passed in.
        getXAccByRiskRate(accType,userCode,comCode,fhXTreatyDto,FhXRiskRateDtoList,accExcessOfLossDto);


        return accExcessOfLossDto;
    }
}
