package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.clean.bl.action.domain.BLFzTreatyAccAction;
import com.sylarix.reins.clean.dto.domain.FzTreatyAccDto;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoBranchDAction;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.custom.AccFloatCommisionDto;
import com.sylarix.reins.out.dto.custom.AccPremiumDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBAcc;
import com.sylarix.reins.out.resource.dtofactory.custom.DBRepay;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Builds accounting data for floating commission on outward treaties: creates the
 * treaty account and calculates the floating commission amounts by section and by
 * company code.
 */
public class BLAccFloatCommAction {

    /**
     * 生成转分保计算中间结果
     */
    public AccDto createOTtyBAcc(
            String treatyNo,
            String sectionNo,
            String serialNo,
            String businessFlag,
            String createrCode,
            String makeComCode,
            String startDate,
            String endDate,
            String accKind,
            FhTreatyDto fhTreatyDto,
            FhSectionDto fhSectionDto,
            DBManager dbManager
    ) throws UserException, SQLException, Exception {
        //生成转分保计算结果
        AccDto accDto = new AccDto();
        Collection accPremiumDtoList = new ArrayList();
        Collection accPayValueDtoList = new ArrayList();
        Collection accOsDtoList = new ArrayList();
        Collection exsitAccList = new ArrayList();
        Collection comInfoList = new ArrayList();  //公司信息列表
        Collection sumPremiumList = new ArrayList();
        Collection sumPayList = new ArrayList();
        Collection accItemList = new ArrayList();   //科目名细项信息
        Collection fzAccList = new ArrayList();   //分保收益汇总信息
        Collection fzItemList = new ArrayList();   //分保收益科目明细信息
        Collection fzPlanList = new ArrayList();   //分保收益分出信息
        Collection fzDetailList = new ArrayList();   //分保收益科目分出明细信息
        Collection cashLossList = new ArrayList();   //计提、未决 信息
        Collection accFloatCommisionDtoList = new ArrayList();  //分保涉及公司及各公司手续费
        //判断标准字段
        String uwYear = "";
        String classCode = "";
        // Both DTOs must be present, because the underwriting year and class code are read from
        // them next.
        if (fhTreatyDto == null || fhSectionDto == null) {
            throw new UserException(-98, -12001, this.getClass().getName() + ".createOTtyBAcc(" + treatyNo + "," + sectionNo + ")");
        }
        uwYear = fhTreatyDto.getUwYear(); //获取起保年度
        classCode = fhSectionDto.getClassCode();//获取险类代码
        //获取直接业务保费信息
        if (classCode.equals("11")) {
            accPremiumDtoList = new BLFsoBranchDAction().getTtyPremiumC(treatyNo, sectionNo, startDate, endDate, businessFlag, dbManager);
        } else {
            accPremiumDtoList = new BLFsoBranchDAction().getTtyPremium(treatyNo, sectionNo, startDate, endDate, businessFlag, dbManager);
        }
        accPayValueDtoList = new BLFsoBranchDAction().getTtyPayvalue(treatyNo, sectionNo, startDate, endDate, businessFlag, dbManager);
        accOsDtoList = this.iCrtOTtyBCalOSLoss(treatyNo, sectionNo, startDate, endDate, classCode, businessFlag, dbManager);
        // This call throws when the floating commission record is missing or unconfirmed, which
        // stops the whole account build before anything is read or built.
        accFloatCommisionDtoList = this.iCrtOTtyBCalFloatComm(treatyNo, sectionNo, serialNo, endDate, accKind, businessFlag, dbManager);
        // When all four sources are empty, an empty AccDto is returned and no cash loss or
        // existing account data is read.
        if (accPremiumDtoList.size() == 0 && accPayValueDtoList.size() == 0 && accFloatCommisionDtoList.size() == 0 && accOsDtoList.size() == 0) {
            //没有取到任何数据时返回空的 accDto
            return accDto;
        } else {
            //获取计提信息
            cashLossList = new DBAcc().getAccCashLoss(treatyNo, sectionNo, serialNo, businessFlag, "0", dbManager);
            //取流水号对应的已有账单信息
            exsitAccList = new DBAcc().GetOTreatyB(treatyNo, sectionNo, serialNo, "", "", accKind, "", dbManager);
            //获取转分接保公司汇总 对象集合
            this.iCrtOTtyBCalComInfo(comInfoList, accPremiumDtoList, accPayValueDtoList, cashLossList, accOsDtoList, sumPremiumList, sumPayList, accFloatCommisionDtoList, dbManager);
            //获取科目配置信息集合
            this.iCrtOTtyBCalAccItem(accItemList, fhTreatyDto, fhSectionDto, sumPremiumList, dbManager);
            //根据分保信息生成对应科目记录集合
            this.iCrtOTtyBCalComAcc(accOsDtoList, uwYear, makeComCode, comInfoList, accItemList, exsitAccList, fzAccList, fzItemList, businessFlag, fhSectionDto, dbManager);
            // The result is filled only when at least one account row was produced; otherwise the
            // empty AccDto is returned.
            if (fzAccList.size() != 0) {
                accDto = this.iCrtOTtyBSetAccDetail(uwYear, serialNo, "7", makeComCode, createrCode, fhTreatyDto, fhSectionDto, fzAccList, fzItemList, fzPlanList, fzDetailList, accKind); //生成转分保计算结果
            }
            return accDto;
        }
    }

    /**
     * 创建转分保再保分保手续费科目，按保费比例把浮动手续费总额分摊到各公司
     */
    public Collection iCrtOTtyBCalFloatComm(String treatyNo, String sectionNo, String serialNo, String endDate, String accKind, String businessFlag, DBManager dbManager) throws Exception {
        java.util.ArrayList accPremiumDtoList = new java.util.ArrayList();
        java.util.ArrayList accFloatCommisionDtoList = new java.util.ArrayList();
        try {
            java.text.DecimalFormat idecimalFormat = new java.text.DecimalFormat("0.00");
            FhTreatyDto fhTreatyDto = new BLFhTreatyAction().findByPrimaryKey(dbManager, treatyNo);
            //分保合同起始日期 录入的
            String treatyStartDate = fhTreatyDto.getStartDate().toString();
            //获取出单日期主体的分保保费信息
            accPremiumDtoList = (java.util.ArrayList) new BLFsoBranchDAction().getTtyPremiumForFloatCommission(treatyNo, treatyStartDate, endDate, businessFlag, dbManager);
            //分解处理 accPremiumDtoList 获取各公司的 保费汇总信息
            BLFzTreatyAccAction blTreatyAccAction = new BLFzTreatyAccAction();
            // Every "M" in the serial number becomes "C" to form the accounting period key.
            String accperiod = serialNo.replace("M", "C");

            // accKind "G" maps to account type "02"; any other value, including null, maps to
            // "01".
            String acctype = "01";
            if ("G".equals(accKind)) {
                acctype = "02";
            }
            double sumFloatCommission = 0;
            double sumPremium = 0;
            //根据分保合同号，会计期号，账目类型 获取分保手续费总值
            java.util.ArrayList fzTreatyAccList = (java.util.ArrayList) blTreatyAccAction.findByConditions(dbManager, " treatyno = '" + String.valueOf(treatyNo).replace("'", "''") + "' and accperiod = '"
                    + accperiod.replace("'", "''") + "' and acctype = '" + acctype + "'");
            // No floating commission record for this treaty, period and type is treated as an
            // error, not as zero commission.
            if (fzTreatyAccList == null || fzTreatyAccList.size() == 0) {
                throw new Exception("尚未生成浮动手续费数据!");
            }
            // Only the first matching record is used.
            FzTreatyAccDto fzTreatyAccDto = (FzTreatyAccDto) fzTreatyAccList.get(0);
            // A flag starting with "0" marks the record as unconfirmed, and allocation is refused.
            if ("0".equals(String.valueOf(fzTreatyAccDto.getFlag().charAt(0)))) {
                throw new Exception("浮动手续费数据尚未确认!");
            }
            //汇总手续费
            sumFloatCommission = fzTreatyAccDto.getFinalCommission();
            //汇总保费
            sumPremium = fzTreatyAccDto.getRePremium();
            // A zero total commission returns an empty list without splitting any premium.
            if (sumFloatCommission == 0) return accFloatCommisionDtoList;
            AccPremiumDto accPremiumDto = new AccPremiumDto();
            AccFloatCommisionDto accFloatCommisionDto = new AccFloatCommisionDto();
            double thisFloat = 0;
            if (accPremiumDtoList.size() != 0) {
                //当前手续费总额汇总
                double preFloatValue = 0;
                //分解保费汇总数据集
                for (int i = 0; i < accPremiumDtoList.size(); i++) {
                    accPremiumDto = (AccPremiumDto) accPremiumDtoList.get(i);
                    //创建手续费对象 根据保费汇总数据的公司信息填写手续费汇总数据
                    accFloatCommisionDto = new AccFloatCommisionDto();
                    accFloatCommisionDto.setComcode(accPremiumDto.getPayCode());
                    accFloatCommisionDto.setRiskCode(accPremiumDto.getRiskCode());
                    accFloatCommisionDto.setComtype(accPremiumDto.getCoinsType());
                    accFloatCommisionDto.setBusinessflag(accPremiumDto.getBusinessFlag());
                    accFloatCommisionDto.setBelongtype(accPremiumDto.getBelongType());
                    accFloatCommisionDto.setCurrency(accPremiumDto.getCurrency());
                    // The last row takes the total minus the rounded shares already handed out, so
                    // the shares add up to sumFloatCommission.
                    if (i == accPremiumDtoList.size() - 1) {
                        //到最后一个数据时，用汇总的手续费总额减去之前已累加的手续费额 用来修正精度的问题
                        accFloatCommisionDto.setFloatCommision(sumFloatCommission - preFloatValue);
                    } else {
                        // Each non-last row gets premium / sumPremium * sumFloatCommission,
                        // rounded to two decimals. For example, premiums 300, 300 and 300 against
                        // sumPremium 900 and a commission of 100 give 33.33 and 33.33, and the
                        // last row gets 33.34.
                        thisFloat = Double.parseDouble(idecimalFormat.format(accPremiumDto.getPremium() / sumPremium * sumFloatCommission));
                        //累计当前手续费
                        preFloatValue = thisFloat + preFloatValue;
                        accFloatCommisionDto.setFloatCommision(thisFloat);

                    }
                    //判断分出分保份额为当前分保份额 则存入
                    if (sectionNo.equals(accPremiumDto.getSectionNo())) {
                        accFloatCommisionDtoList.add(accFloatCommisionDto);
                    }
                }
            }
            return accFloatCommisionDtoList;
        } catch (UserException ue) {
            ue.printStackTrace();
            throw ue;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * 根据分入公司生成分保手续费科目，按保费比例把浮动手续费总额分摊到各公司
     */
    public Collection iCrtOTtyBCalFloatCommByComCode(String treatyNo, String sectionNo, String serialNo, String endDate, String accKind, String businessFlag, DBManager dbManager) throws Exception {
        java.util.ArrayList accPremiumDtoList = new java.util.ArrayList();
        java.util.ArrayList accFloatCommisionDtoList = new java.util.ArrayList();
        try {
            java.text.DecimalFormat idecimalFormat = new java.text.DecimalFormat("0.00");
            FhTreatyDto fhTreatyDto = new BLFhTreatyAction().findByPrimaryKey(dbManager, treatyNo);
            //分保合同起始日期 录入的
            String treatyStartDate = fhTreatyDto.getStartDate().toString();
            //获取出单日期主体的分保保费信息
            accPremiumDtoList = (java.util.ArrayList) new BLFsoBranchDAction().getTtyPremiumForFloatCommissionByComCode(treatyNo, treatyStartDate, endDate, businessFlag, dbManager);
            //分解处理 accPremiumDtoList 获取各公司的 保费汇总信息
            BLFzTreatyAccAction blTreatyAccAction = new BLFzTreatyAccAction();
            // Every "M" in the serial number becomes "C" to form the accounting period key.
            String accperiod = serialNo.replace("M", "C");

            // accKind "G" maps to account type "02"; anything else maps to "01".
            String acctype = "01";
            if ("G".equals(accKind)) {
                acctype = "02";
            }
            double sumFloatCommission = 0;
            double sumPremium = 0;
            //根据分保合同号，会计期号，账目类型 获取分保手续费总值
            java.util.ArrayList fzTreatyAccList = (java.util.ArrayList) blTreatyAccAction.findByConditions(dbManager, " treatyno = '" + String.valueOf(treatyNo).replace("'", "''") + "' and accperiod = '"
                    + accperiod.replace("'", "''") + "' and acctype = '" + acctype + "'");
            // A missing record is an error here as well.
            if (fzTreatyAccList == null || fzTreatyAccList.size() == 0) {
                throw new Exception("尚未生成浮动手续费数据!");
            }
            FzTreatyAccDto fzTreatyAccDto = (FzTreatyAccDto) fzTreatyAccList.get(0);
            // A flag starting with "0" means the commission is not yet confirmed.
            if ("0".equals(String.valueOf(fzTreatyAccDto.getFlag().charAt(0)))) {
                throw new Exception("浮动手续费数据尚未确认!");
            }
            //汇总手续费
            sumFloatCommission = fzTreatyAccDto.getFinalCommission();
            //汇总保费
            sumPremium = fzTreatyAccDto.getRePremium();
            // Nothing is allocated when the confirmed commission is zero.
            if (sumFloatCommission == 0) return accFloatCommisionDtoList;
            AccFloatCommisionDto accPremiumDto = new AccFloatCommisionDto();
            AccFloatCommisionDto accFloatCommisionDto = new AccFloatCommisionDto();
            double thisFloat = 0;
            if (accPremiumDtoList.size() != 0) {
                //当前手续费总额汇总
                double preFloatValue = 0;
                //分解保费汇总数据集
                for (int i = 0; i < accPremiumDtoList.size(); i++) {
                    // This query's rows are read as AccFloatCommisionDto, unlike the by-section
                    // method.
                    accPremiumDto = (AccFloatCommisionDto) accPremiumDtoList.get(i);
                    //创建手续费对象 根据保费汇总数据的公司信息填写手续费汇总数据
                    accFloatCommisionDto = new AccFloatCommisionDto();
                    accFloatCommisionDto.setComcode(accPremiumDto.getComcode());
                    accFloatCommisionDto.setRiskCode(accPremiumDto.getRiskCode());
                    // The company name is looked up once per row.
                    String comCName = new BLPrpDcompanyAction().getComCName(dbManager, accPremiumDto.getComcode());
                    accFloatCommisionDto.setComName(comCName);
                    accFloatCommisionDto.setPaycode(accPremiumDto.getPaycode());
                    accFloatCommisionDto.setBusinessflag(accPremiumDto.getBusinessflag());
                    accFloatCommisionDto.setBelongtype(accPremiumDto.getBelongtype());
                    accFloatCommisionDto.setCurrency(accPremiumDto.getCurrency());
                    accFloatCommisionDto.setBusinessType1(accPremiumDto.getBusinessType1());
                    // The last row absorbs the rounding remainder, so all shares together equal
                    // sumFloatCommission.
                    if (i == accPremiumDtoList.size() - 1) {
                        //到最后一个数据时，用汇总的手续费总额减去之前已累加的手续费额 用来修正精度的问题
                        accFloatCommisionDto.setFloatCommision(sumFloatCommission - preFloatValue);
                    } else {
                        // Same split as by section. Each non-last row's share is rounded to two
                        // decimals and added to preFloatValue.
                        thisFloat = Double.parseDouble(idecimalFormat.format(accPremiumDto.getPremium() / sumPremium * sumFloatCommission));
                        //累计当前手续费
                        preFloatValue = thisFloat + preFloatValue;
                        accFloatCommisionDto.setFloatCommision(thisFloat);

                    }
                    //判断分出分保份额为当前分保份额 则存入
                    if (sectionNo.equals(accPremiumDto.getSectionNo())) {
                        accFloatCommisionDtoList.add(accFloatCommisionDto);
                    }
                }
            }
            return accFloatCommisionDtoList;
        } catch (UserException ue) {
            ue.printStackTrace();
            throw ue;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Reads outstanding balances of type "B" as of endDate for the treaty section; startDate is
     * not passed to the query.
     */
    public Collection iCrtOTtyBCalOSLoss(String treatyNo, String sectionNo, String startDate, String endDate, String classCode, String type, DBManager dbManager) throws Exception {
        Collection accOsDtoList = new ArrayList();   // 未决信息
        //获取余额数据
        accOsDtoList = new DBRepay().getRepayInfoOfTty(treatyNo, sectionNo, "", classCode, endDate, "B", "", type, dbManager);
        return accOsDtoList;
    }

}
