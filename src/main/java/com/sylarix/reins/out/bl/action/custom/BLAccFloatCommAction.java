/*
 * Builds outward treaty reinsurance accounts and their detail pay accounts, spreading a confirmed
 * floating commission over companies, risks and reinsurers. The B flows (createOTtyBAcc,
 * createOTtyBDetailAcc) group premiums, paid and outstanding losses, cash losses and floating
 * commission by paying company. The R flows (genTRAcc, genCRAcc, createOTtyRAcc, genTRDetailAcc,
 * createOTtyRDetailAcc) split section totals among the section's reinsurers by share rate. Each
 * flow passes caller-owned collections down a chain of helpers that fill them, then wraps them in
 * an AccDto; save and saveOTtyBDetail insert those lists through dbManager. Detail builds read the
 * summary fzAcc rows of the same treaty, section, period and kind, and both detail builders refuse
 * to run when pay accounts already exist for those keys. Many amount steps round each share to two
 * decimals and give the last entry the remainder, so the parts add back to the total.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.clean.bl.action.domain.BLFzTreatyAccAction;
import com.sylarix.reins.clean.dto.domain.FzTreatyAccDto;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzAcc;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzItem;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanDetail;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanMain;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.out.bl.action.domain.BLFhItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFhReinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFhSectionReinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoBranchDAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoReplanAction;
import com.sylarix.reins.out.bl.action.domain.BLFzItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPayAccAction;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.custom.AccFloatCommisionDto;
import com.sylarix.reins.out.dto.custom.AccItemDto;
import com.sylarix.reins.out.dto.custom.AccPayValueDto;
import com.sylarix.reins.out.dto.custom.AccPremiumDto;
import com.sylarix.reins.out.dto.custom.AccRepayDto;
import com.sylarix.reins.out.dto.custom.ComInforDto;
import com.sylarix.reins.out.dto.custom.ExistAccDto;
import com.sylarix.reins.out.dto.custom.ValueForReinsDto;
import com.sylarix.reins.out.dto.domain.FhItemDto;
import com.sylarix.reins.out.dto.domain.FhReinsDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.dto.domain.FhSectionReinsDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FsoBranchDDto;
import com.sylarix.reins.out.dto.domain.FsoReplanDto;
import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.reins.out.dto.domain.FzPayItemDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBAcc;
import com.sylarix.reins.out.resource.dtofactory.custom.DBRepay;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzPayAcc;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzPayItem;
import com.sylarix.reins.utility.bl.action.domain.BLPrpDAccItemAction;
import com.sylarix.reins.utility.dto.domain.PrpDAccItemDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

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
        // Fourteen collections start empty. The premium, paid value, outstanding, commission, cash
        // loss and existing account lists are replaced by returned lists below. The others are
        // filled in place by the iCrt helpers, so these same objects carry results from one step
        // to the next.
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
        // Both DTOs are required because the underwriting year and the class code drive the later
        // queries and account fields. A missing one stops the build with UserException -12001,
        // whose message names this method with the treaty and section numbers.
        if (fhTreatyDto == null || fhSectionDto == null) {
            throw new UserException(-98, -12001, this.getClass().getName() + ".createOTtyBAcc(" + treatyNo + "," + sectionNo + ")");
        }
        // The underwriting year is written on every account and is also passed to the account
        // number generator, which parses it with Integer.parseInt, so it must be a plain integer
        // string.
        uwYear = fhTreatyDto.getUwYear(); //获取起保年度
        // The class code chooses the premium query just below, is passed to the outstanding loss
        // query and is later stored on every account built here.
        classCode = fhSectionDto.getClassCode();//获取险类代码
        //获取直接业务保费信息
        if (classCode.equals("11")) {
            accPremiumDtoList = new BLFsoBranchDAction().getTtyPremiumC(treatyNo, sectionNo, startDate, endDate, businessFlag, dbManager);
        } else {
            accPremiumDtoList = new BLFsoBranchDAction().getTtyPremium(treatyNo, sectionNo, startDate, endDate, businessFlag, dbManager);
        }
        // Paid values are fetched the same way for every class, with the same range and business
        // flag as the premiums.
        accPayValueDtoList = new BLFsoBranchDAction().getTtyPayvalue(treatyNo, sectionNo, startDate, endDate, businessFlag, dbManager);
        // Outstanding losses come from DBRepay with the class code and business flag. They count
        // both as a data source for the emptiness test below and as an input to the per-company
        // totals.
        accOsDtoList = this.iCrtOTtyBCalOSLoss(treatyNo, sectionNo, startDate, endDate, classCode, businessFlag, dbManager);
        // The commission split throws when the treaty account row for this period is missing or
        // its flag starts with 0. An unconfirmed floating commission therefore stops the whole
        // account build here, before any company total is computed.
        accFloatCommisionDtoList = this.iCrtOTtyBCalFloatComm(treatyNo, sectionNo, serialNo, endDate, accKind, businessFlag, dbManager);
        // The blank AccDto comes back only when premiums, paid values, commission rows and
        // outstanding losses are all empty. A single non-empty source is enough to continue and
        // read cash losses and existing accounts.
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
            // The helper order matters: iCrtOTtyBCalComInfo fills comInfoList and sumPremiumList,
            // iCrtOTtyBCalAccItem needs sumPremiumList, and iCrtOTtyBCalComAcc needs both
            // comInfoList and accItemList. fzAccList stays empty when every company already has an
            // account in exsitAccList, and then the blank AccDto is returned with no plans.
            if (fzAccList.size() != 0) {
                // Settle type "7" is stored on each account and its plan, and the serial number is
                // passed as the account period.
                accDto = this.iCrtOTtyBSetAccDetail(uwYear, serialNo, "7", makeComCode, createrCode, fhTreatyDto, fhSectionDto, fzAccList, fzItemList, fzPlanList, fzDetailList, accKind); //生成转分保计算结果
            }
            return accDto;
        }
    }

    /**
     * 创建转分保再保分保手续费科目，按保费比例把浮动手续费总额分摊到各公司
     */
    public Collection iCrtOTtyBCalFloatComm(String treatyNo, String sectionNo, String serialNo, String endDate, String accKind, String businessFlag, DBManager dbManager) throws Exception {
        // Returns floating commission rows for one section. The treaty's confirmed total
        // commission is spread over every premium row of the treaty in proportion to premium, and
        // then only the rows of the requested section are kept.
        java.util.ArrayList accPremiumDtoList = new java.util.ArrayList();
        java.util.ArrayList accFloatCommisionDtoList = new java.util.ArrayList();
        try {
            // Formatting to two decimals and parsing back rounds each share. DecimalFormat rounds
            // half-even by default, so 0.125 becomes 0.12 and 0.375 becomes 0.38.
            java.text.DecimalFormat idecimalFormat = new java.text.DecimalFormat("0.00");
            // The treaty is reloaded by number instead of being taken from the caller. Its start
            // date becomes the lower bound of the premium query, so premiums are counted from
            // treaty start up to endDate, whatever the period's own start is.
            FhTreatyDto fhTreatyDto = new BLFhTreatyAction().findByPrimaryKey(dbManager, treatyNo);
            //分保合同起始日期 录入的
            String treatyStartDate = fhTreatyDto.getStartDate().toString();
            //获取出单日期主体的分保保费信息
            accPremiumDtoList = (java.util.ArrayList) new BLFsoBranchDAction().getTtyPremiumForFloatCommission(treatyNo, treatyStartDate, endDate, businessFlag, dbManager);
            //分解处理 accPremiumDtoList 获取各公司的 保费汇总信息
            BLFzTreatyAccAction blTreatyAccAction = new BLFzTreatyAccAction();
            // Every letter M in the serial number is replaced by C to form the accperiod key of
            // the treaty account row; a serial without M is used unchanged.
            String accperiod = serialNo.replace("M", "C");

            // Account type is "01" unless accKind is exactly "G", which selects "02". Any other
            // kind, including null, keeps "01" because "G".equals is null-safe.
            String acctype = "01";
            if ("G".equals(accKind)) {
                acctype = "02";
            }
            // Both totals come from the stored treaty account row, not from the premium rows
            // fetched above.
            double sumFloatCommission = 0;
            double sumPremium = 0;
            //根据分保合同号，会计期号，账目类型 获取分保手续费总值
            java.util.ArrayList fzTreatyAccList = (java.util.ArrayList) blTreatyAccAction.findByConditions(dbManager, " treatyno = '" + String.valueOf(treatyNo).replace("'", "''") + "' and accperiod = '"
                    + accperiod.replace("'", "''") + "' and acctype = '" + acctype + "'");
            // An absent treaty account row means the floating commission has not been generated
            // for this treaty, period and type, and the build stops with a plain Exception.
            if (fzTreatyAccList == null || fzTreatyAccList.size() == 0) {
                throw new Exception("尚未生成浮动手续费数据!");
            }
            // Only the first matching row is read. The first character of its flag is the
            // confirmation mark, and "0" there stops the build with a plain Exception.
            FzTreatyAccDto fzTreatyAccDto = (FzTreatyAccDto) fzTreatyAccList.get(0);
            if ("0".equals(String.valueOf(fzTreatyAccDto.getFlag().charAt(0)))) {
                throw new Exception("浮动手续费数据尚未确认!");
            }
            //汇总手续费
            sumFloatCommission = fzTreatyAccDto.getFinalCommission();
            //汇总保费
            sumPremium = fzTreatyAccDto.getRePremium();
            // A zero total returns the still-empty list at once, so no company gets a commission
            // row and no split is attempted.
            if (sumFloatCommission == 0) return accFloatCommisionDtoList;
            AccPremiumDto accPremiumDto = new AccPremiumDto();
            AccFloatCommisionDto accFloatCommisionDto = new AccFloatCommisionDto();
            double thisFloat = 0;
            // An empty premium list also returns an empty list, even when the stored total is
            // non-zero.
            if (accPremiumDtoList.size() != 0) {
                //当前手续费总额汇总
                double preFloatValue = 0;
                //分解保费汇总数据集
                for (int i = 0; i < accPremiumDtoList.size(); i++) {
                    // Each premium row yields one commission row that copies its company, risk,
                    // coinsurance type, business flag, belong type and currency.
                    accPremiumDto = (AccPremiumDto) accPremiumDtoList.get(i);
                    //创建手续费对象 根据保费汇总数据的公司信息填写手续费汇总数据
                    accFloatCommisionDto = new AccFloatCommisionDto();
                    accFloatCommisionDto.setComcode(accPremiumDto.getPayCode());
                    accFloatCommisionDto.setRiskCode(accPremiumDto.getRiskCode());
                    accFloatCommisionDto.setComtype(accPremiumDto.getCoinsType());
                    accFloatCommisionDto.setBusinessflag(accPremiumDto.getBusinessFlag());
                    accFloatCommisionDto.setBelongtype(accPremiumDto.getBelongType());
                    accFloatCommisionDto.setCurrency(accPremiumDto.getCurrency());
                    // The last row gets the total minus everything handed out before it, so the
                    // shares add up to the total despite rounding. Example with sumPremium 3 and
                    // total 100.00 over premiums 1, 1 and 1: the first two rows get 33.33 each and
                    // the last gets 33.34.
                    if (i == accPremiumDtoList.size() - 1) {
                        //到最后一个数据时，用汇总的手续费总额减去之前已累加的手续费额 用来修正精度的问题
                        accFloatCommisionDto.setFloatCommision(sumFloatCommission - preFloatValue);
                    } else {
                        // The divisor is the treaty account's stored reinsurance premium, not the
                        // sum of these rows, so every row before the last follows that stored
                        // figure, and the last row absorbs any gap between the two.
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
            // The list holds only the requested section's rows, in premium row order.
            return accFloatCommisionDtoList;
        } catch (UserException ue) {
            // Errors are printed and rethrown unchanged, so callers see the same exception type
            // and message.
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
        // Same split as iCrtOTtyBCalFloatComm, but the premium query groups rows by company code.
        // The rows come back as AccFloatCommisionDto, and their company, pay code, risk, business
        // flag, belong type, currency and businessType1 are copied onto the result together with
        // the company's Chinese name.
        java.util.ArrayList accPremiumDtoList = new java.util.ArrayList();
        java.util.ArrayList accFloatCommisionDtoList = new java.util.ArrayList();
        try {
            java.text.DecimalFormat idecimalFormat = new java.text.DecimalFormat("0.00");
            // As in the section variant, the treaty start date is the lower bound of the premium
            // range.
            FhTreatyDto fhTreatyDto = new BLFhTreatyAction().findByPrimaryKey(dbManager, treatyNo);
            //分保合同起始日期 录入的
            String treatyStartDate = fhTreatyDto.getStartDate().toString();
            //获取出单日期主体的分保保费信息
            accPremiumDtoList = (java.util.ArrayList) new BLFsoBranchDAction().getTtyPremiumForFloatCommissionByComCode(treatyNo, treatyStartDate, endDate, businessFlag, dbManager);
            //分解处理 accPremiumDtoList 获取各公司的 保费汇总信息
            BLFzTreatyAccAction blTreatyAccAction = new BLFzTreatyAccAction();
            // The accperiod key is built the same way, with every M in the serial turned into C.
            String accperiod = serialNo.replace("M", "C");

            // Kind "G" selects type "02" and any other kind "01", the same mapping as the section
            // variant.
            String acctype = "01";
            if ("G".equals(accKind)) {
                acctype = "02";
            }
            double sumFloatCommission = 0;
            double sumPremium = 0;
            //根据分保合同号，会计期号，账目类型 获取分保手续费总值
            java.util.ArrayList fzTreatyAccList = (java.util.ArrayList) blTreatyAccAction.findByConditions(dbManager, " treatyno = '" + String.valueOf(treatyNo).replace("'", "''") + "' and accperiod = '"
                    + accperiod.replace("'", "''") + "' and acctype = '" + acctype + "'");
            // A missing treaty account row or one whose flag starts with 0 stops the build with a
            // plain Exception, as in the section variant.
            if (fzTreatyAccList == null || fzTreatyAccList.size() == 0) {
                throw new Exception("尚未生成浮动手续费数据!");
            }
            FzTreatyAccDto fzTreatyAccDto = (FzTreatyAccDto) fzTreatyAccList.get(0);
            if ("0".equals(String.valueOf(fzTreatyAccDto.getFlag().charAt(0)))) {
                throw new Exception("浮动手续费数据尚未确认!");
            }
            //汇总手续费
            sumFloatCommission = fzTreatyAccDto.getFinalCommission();
            //汇总保费
            sumPremium = fzTreatyAccDto.getRePremium();
            // A zero confirmed total returns the empty list before any premium row is read.
            if (sumFloatCommission == 0) return accFloatCommisionDtoList;
            // The premium rows are read through the commission DTO type, so the list returned by
            // getTtyPremiumForFloatCommissionByComCode must hold AccFloatCommisionDto objects or
            // the cast in the loop throws ClassCastException.
            AccFloatCommisionDto accPremiumDto = new AccFloatCommisionDto();
            AccFloatCommisionDto accFloatCommisionDto = new AccFloatCommisionDto();
            double thisFloat = 0;
            if (accPremiumDtoList.size() != 0) {
                //当前手续费总额汇总
                double preFloatValue = 0;
                //分解保费汇总数据集
                for (int i = 0; i < accPremiumDtoList.size(); i++) {
                    // The loop walks every row of every section so the rounding remainder lands on
                    // the last row of the whole treaty.
                    accPremiumDto = (AccFloatCommisionDto) accPremiumDtoList.get(i);
                    //创建手续费对象 根据保费汇总数据的公司信息填写手续费汇总数据
                    accFloatCommisionDto = new AccFloatCommisionDto();
                    accFloatCommisionDto.setComcode(accPremiumDto.getComcode());
                    accFloatCommisionDto.setRiskCode(accPremiumDto.getRiskCode());
                    // A company name lookup runs for each row. iCrtOTtyBDetailPayExistsFloatComm
                    // later copies this name straight onto the pay accounts it creates, so it does
                    // not look the name up again.
                    String comCName = new BLPrpDcompanyAction().getComCName(dbManager, accPremiumDto.getComcode());
                    accFloatCommisionDto.setComName(comCName);
                    // The pay code is kept apart from the company code. createOTtyBDetailAcc
                    // filters these rows by pay code against each summary account's company, while
                    // the pay accounts built from them are keyed by company code.
                    accFloatCommisionDto.setPaycode(accPremiumDto.getPaycode());
                    accFloatCommisionDto.setBusinessflag(accPremiumDto.getBusinessflag());
                    accFloatCommisionDto.setBelongtype(accPremiumDto.getBelongtype());
                    accFloatCommisionDto.setCurrency(accPremiumDto.getCurrency());
                    // businessType1 is copied so detail pay items can match commission rows on
                    // risk, company and businessType1.
                    accFloatCommisionDto.setBusinessType1(accPremiumDto.getBusinessType1());
                    // Example with total 50.00, sumPremium 100 and premiums 20 and 80: the first
                    // row gets 20 / 100 × 50 = 10.00 and the last gets 50.00 − 10.00 = 40.00.
                    if (i == accPremiumDtoList.size() - 1) {
                        //到最后一个数据时，用汇总的手续费总额减去之前已累加的手续费额 用来修正精度的问题
                        accFloatCommisionDto.setFloatCommision(sumFloatCommission - preFloatValue);
                    } else {
                        // Each share is premium / sumPremium × total, rounded to two decimals, and
                        // preFloatValue keeps the running sum for the remainder.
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
            // The result is an ArrayList, which createOTtyBDetailAcc iterates and filters per
            // account.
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
     * Reads outstanding loss balances for the section up to endDate through DBRepay, with the
     * fixed marker "B" and the caller's type, which createOTtyBAcc fills with its business flag.
     */
    public Collection iCrtOTtyBCalOSLoss(String treatyNo, String sectionNo, String startDate, String endDate, String classCode, String type, DBManager dbManager) throws Exception {
        Collection accOsDtoList = new ArrayList();   // 未决信息
        //获取余额数据
        accOsDtoList = new DBRepay().getRepayInfoOfTty(treatyNo, sectionNo, "", classCode, endDate, "B", "", type, dbManager);
        return accOsDtoList;
    }

	/**
	 * Folds premiums, paid losses, outstanding losses, cash losses and floating commission into
	 * one ComInforDto per company key, adding to comInfoList, sumPremiumList and sumPayList in
	 * place. It sets each company's premium rate as its share of the matching premium total. The
	 * order matters: rates are computed right after the premium pass, so entries created by the
	 * later passes get no rate here.
	 */
	public void iCrtOTtyBCalComInfo(Collection comInfoList, Collection accPremiumDtoList,Collection accPayValueDtoList, Collection cashLossList,
		                            Collection accOsDtoList,Collection sumPremiumList, Collection sumPayList,Collection accFloatCommisionDtoList, DBManager dbManager) throws Exception
	{
		AccPremiumDto    accPremiumDto		 = new AccPremiumDto();    //对于某一个分张责任，某公司的某保费币种的佣金
		AccPayValueDto   sumPremiumDto		 = new AccPayValueDto();   //对于某一个分张责任，某个币种属于某个facofac/facofatty的保费总量
		ComInforDto	     comInfoDto		     = new ComInforDto();      //计算佣金需要的某个公司的基本信息和保费，赔款和佣金情况
		AccPayValueDto	 payValueDto		 = new AccPayValueDto();   //每个公司的赔款情况,赔付币种GC
		AccPayValueDto	 payDto			     = new AccPayValueDto();   //每个公司的赔款情况,赔付币种GC总计
		AccRepayDto		 osLossDto		     = new AccRepayDto();      //每个公司的未决赔款情况
		FzAccDto		 cashLossDto		 = new FzAccDto();	       //每个公司的准备金情况
		Iterator		 itcominfo;
		Iterator		 itsumpremium;
		// Amounts are rounded to two decimals before they are added, so every stored sum is a sum
		// of already rounded values.
		DecimalFormat	 idecimalFormat		 = new DecimalFormat("0.00");
		// Premium rates keep ten decimals, e.g. 1 / 3 becomes 0.3333333333, so shares stay precise
		// when later multiplied by large item totals.
		DecimalFormat	 idecimalFormatTen	 = new DecimalFormat("0.0000000000");
		boolean			 find = false;
		itcominfo = comInfoList.iterator();
		itsumpremium = sumPremiumList.iterator();
		//个公司保费的增加保费,并且统计所有公司的保费总数
		if(accPremiumDtoList.size()!=0)
		{
			// Each premium row is added to its company entry and to the premium total of its
			// belong type, currency and businessType1.
			Iterator	it = accPremiumDtoList.iterator();
	    	while (it.hasNext())
	     	{
	    		accPremiumDto = (AccPremiumDto)it.next();
	    		// Zero premium rows are skipped entirely, so a company whose premiums are all zero
	    		// gets no entry from this pass and no share of any total.
	    		if(accPremiumDto.getPremium()!=0)
	    		{
			    	//增加到公司情况里去
		    		itcominfo = comInfoList.iterator();					
		    		// A linear scan looks for the entry with the same pay code, belong type,
		    		// business flag, currency and businessType1, and stops at the first match.
		    		while (itcominfo.hasNext())
		    		{
		    			find = false;
		    			comInfoDto = (ComInforDto)itcominfo.next();
		    			if (comInfoDto.getComCode().equals(accPremiumDto.getPayCode()) && 
		    				comInfoDto.getBelongType().equals(accPremiumDto.getBelongType()) && 
		    				comInfoDto.getBusinessFlag().equals(accPremiumDto.getBusinessFlag()) &&
		    				comInfoDto.getCurrency().equals(accPremiumDto.getCurrency()) && 
		    				comInfoDto.getBusinessType1().equals(accPremiumDto.getBusinesstype1()))
		    			{
	    					find = true;
	    					//有该公司，该币种，该业务类型1的记录，累加保费
	    					comInfoDto.setPremium(comInfoDto.getPremium() + 
    						Double.parseDouble(idecimalFormat.format(accPremiumDto.getPremium())));
		    				break;
		    			}
		    		}
		    		// A new entry also fetches the company's Chinese name and copies the
		    		// coinsurance type, which iCrtOTtyBCalComAcc later reads to choose the
		    		// domestic or foreign flag of the account.
		    		if (!find)
		    		{
		    			//没有该款目，新增一条记录
				    	comInfoDto = new ComInforDto();
				    	comInfoDto.setComCode(accPremiumDto.getPayCode());
		    			comInfoDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager, accPremiumDto.getPayCode()));
		    			comInfoDto.setComType(accPremiumDto.getCoinsType());
		    			comInfoDto.setBusinessFlag(accPremiumDto.getBusinessFlag());
				    	comInfoDto.setBelongType(accPremiumDto.getBelongType());
				    	comInfoDto.setCurrency(accPremiumDto.getCurrency());
				    	comInfoDto.setBusinessType1(accPremiumDto.getBusinesstype1());
				    	comInfoDto.setPremium(Double.parseDouble(idecimalFormat.format(accPremiumDto.getPremium())));
			    		comInfoList.add(comInfoDto);	
		    		}
			    	//处理总计情况
			    	find = false;
			    	// Premium totals are keyed by belong type, currency and businessType1 only, so
			    	// all companies with that key share one total. This total becomes the
			    	// denominator of the premium rate.
			    	itsumpremium = sumPremiumList.iterator();					
		    		while (itsumpremium.hasNext())
		    		{
			    		sumPremiumDto = (AccPayValueDto)itsumpremium.next();
			    		if (sumPremiumDto.getBelongType().equals(accPremiumDto.getBelongType()) && 
			    			sumPremiumDto.getCurrency().equals(accPremiumDto.getCurrency()) && 
			    			sumPremiumDto.getBusinesstype1().equals(accPremiumDto.getBusinesstype1()))
		    			{
		    				find = true;
		    				//有该币种，该业务类型1的记录，累加保费
		    				sumPremiumDto.setPayValue(sumPremiumDto.getPayValue() + 
		    					Double.parseDouble(idecimalFormat.format(accPremiumDto.getPremium())));
		    				break;
		    			}
		    		}
		    		// The first premium of a new key creates its total entry, which also records
		    		// the business flag of that first row.
		    		if (!find)
		    		{
		    			//没有该款目，新增一条记录
						sumPremiumDto = new AccPayValueDto();
						sumPremiumDto.setCurrency(accPremiumDto.getCurrency());
						sumPremiumDto.setBusinessFlag(accPremiumDto.getBusinessFlag());
						sumPremiumDto.setBelongType(accPremiumDto.getBelongType());
						sumPremiumDto.setBusinesstype1(accPremiumDto.getBusinesstype1());
						sumPremiumDto.setPayValue(Double.parseDouble(idecimalFormat.format(accPremiumDto.getPremium())));
			    		sumPremiumList.add(sumPremiumDto);		    			
		    		}
	    		}
	     	}
		}
		//按公司计算保费Rate
		itcominfo = comInfoList.iterator();					
		while (itcominfo.hasNext())
		{
			comInfoDto = (ComInforDto)itcominfo.next();	
	    	itsumpremium = sumPremiumList.iterator();					
    		while (itsumpremium.hasNext())
    		{
	    		sumPremiumDto = (AccPayValueDto)itsumpremium.next();
    			// Only the first matching total is used, and the loop breaks after setting the
    			// rate.
    			if (comInfoDto.getBelongType().equals(sumPremiumDto.getBelongType()) && 
    				comInfoDto.getCurrency().equals(sumPremiumDto.getCurrency()) && 
    				comInfoDto.getBusinessType1().equals(sumPremiumDto.getBusinesstype1()))
    			{
    				//有该币种，该业务类型1的记录，计算保费比率
    				comInfoDto.setPremiumRate(Double.parseDouble(idecimalFormatTen.format(comInfoDto.getPremium()/
    					sumPremiumDto.getPayValue())));
    				break;
    			} 				
    		}
		}
    		
            //系统处理发生的赔款：赔付币种保单币种，加到相应币种的公司款目上，并且加到总计里
            if (accPayValueDtoList.size() != 0)
            {
                // Paid losses are added only to entries with belong type "00", so a company that
                // has only non-"00" premium entries gets a separate "00" entry for its losses.
                Iterator	itpayvalue = accPayValueDtoList.iterator();
                while (itpayvalue.hasNext())
                {
			    	payValueDto = (AccPayValueDto)itpayvalue.next();
			    	// Zero paid values are skipped, so they neither create an entry nor touch the
			    	// loss total.
			    	if(payValueDto.getPayValue()!=0)
			    	{
				    	//增加到公司情况里去
			    		itcominfo = comInfoList.iterator();					
			    		while (itcominfo.hasNext())
			    		{
			    			find = false;
			    			comInfoDto = (ComInforDto)itcominfo.next();
			    			// The key ignores the paid row's own belong type and always looks for
			    			// the "00" entry of the same company, business flag, currency and
			    			// businessType1.
			    			if (comInfoDto.getComCode().equals(payValueDto.getPayCode()) && 
			    				comInfoDto.getBusinessFlag().equals(payValueDto.getBusinessFlag()) && 
			    				comInfoDto.getBelongType().equals("00") && 
				   	    		comInfoDto.getCurrency().equals(payValueDto.getCurrency()) && 
				   	    		comInfoDto.getBusinessType1().equals(payValueDto.getBusinesstype1())
				   	    		)
			    			{
		    					find = true;
		    					//有该公司，该币种，该业务类型1的记录，累加赔款
		    					comInfoDto.setLoss(comInfoDto.getLoss() + 
	    						Double.parseDouble(idecimalFormat.format(payValueDto.getPayValue())));
			    				break;
			    			}
			    		}
			    		// A new loss-only entry is forced to belong type "00" and carries the
			    		// row's coinsurance type and the company's name, but no premium.
			    		if (!find)
			    		{
			    			//没有该款目，新增一条记录
					    	comInfoDto = new ComInforDto();
					    	comInfoDto.setComCode(payValueDto.getPayCode());
			    			comInfoDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager, payValueDto.getPayCode()));
			    			comInfoDto.setComType(payValueDto.getCoinsType());
			    			comInfoDto.setBusinessFlag(payValueDto.getBusinessFlag());
					    	comInfoDto.setBelongType("00");
					    	comInfoDto.setCurrency(payValueDto.getCurrency());
					    	comInfoDto.setBusinessType1(payValueDto.getBusinesstype1());
					    	comInfoDto.setLoss(Double.parseDouble(idecimalFormat.format(payValueDto.getPayValue())));
				    		comInfoList.add(comInfoDto);	
			    		}
				    	//处理总计情况
				    	find = false;
					
		            	// The paid loss total is a single running entry. The first loss adds the
		            	// payDto created at the start of the method, and every later loss adds to
		            	// that same entry whatever its currency, so sumPayList never grows past
		            	// one element.
		            	Iterator	itpay = sumPayList.iterator();
		            	if(itpay.hasNext())
	            		{
	    			    	find = true;
		            		payDto = (AccPayValueDto)itpay.next();
	    					payDto.setPayValue(payDto.getPayValue() + 
	    						Double.parseDouble(idecimalFormat.format(payValueDto.getPayValue())));
	    				}
	    				if (!find)
	    				{
							payDto.setCurrency(payValueDto.getCurrency());
							payDto.setBusinessFlag(payValueDto.getBusinessFlag());
							payDto.setPayValue(Double.parseDouble(idecimalFormat.format(payValueDto.getPayValue())));
				    		sumPayList.add(payDto);	
	    				}
			    	}
			 	}
            }
            //未决赔款
            if (accOsDtoList.size()!=0)
            {
                // Outstanding losses also go into "00" entries, matched on company, business flag,
                // currency and businessType1, and create a new "00" entry when none matches.
                Iterator	itos = accOsDtoList.iterator();
                while (itos.hasNext())
                {
			    	osLossDto = (AccRepayDto)itos.next();
			    	// Rows with a zero sum are skipped, as in the other passes.
			    	if(osLossDto.getSumPayValue()!=0)
			    	{
		    			//加到公司
			    		itcominfo = comInfoList.iterator();					
			    		while (itcominfo.hasNext())
			    		{
			    			find = false;
			    			comInfoDto = (ComInforDto)itcominfo.next();
			    			if (comInfoDto.getComCode().equals(osLossDto.getComCode()) && 
			    				comInfoDto.getBusinessFlag().equals(osLossDto.getBusinessFlag()) && 
			    				comInfoDto.getBelongType().equals("00") && 
				   	    		comInfoDto.getCurrency().equals(osLossDto.getCurrency()) && 
				   	    		comInfoDto.getBusinessType1().equals(osLossDto.getBusinessType1())
				   	    		)
			    			{
		    					find = true;
			    				//有该公司，该币种，该业务类型1的记录，累加未决赔款
			    				comInfoDto.setOsLoss(comInfoDto.getOsLoss() + 
		    						Double.parseDouble(idecimalFormat.format(osLossDto.getSumPayValue())));
			    				break;
			    			}
			    		}
			    		// A new outstanding-only entry carries the name, business flag, currency
			    		// and businessType1 of the row, and its outstanding loss is the rounded
			    		// sum.
			    		if (!find)
			    		{
				    		//没有该款目，新增一条记录
					    	comInfoDto = new ComInforDto();
					    	comInfoDto.setComCode(osLossDto.getComCode());
			    			comInfoDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager, osLossDto.getComCode()));
			    			comInfoDto.setBusinessFlag(osLossDto.getBusinessFlag());
					    	comInfoDto.setBelongType("00");
					    	comInfoDto.setCurrency(osLossDto.getCurrency());
					    	comInfoDto.setBusinessType1(osLossDto.getBusinessType1());
	    					comInfoDto.setOsLoss(Double.parseDouble(idecimalFormat.format(osLossDto.getSumPayValue())));
				    		comInfoList.add(comInfoDto);	
			    		}
					}
	            }
    		}
    		//准备金处理
			if (cashLossList.size()!=0)
			{
				// Cash loss balances from the kind-M accounts read by the caller are added to the
				// entry with the same pay code, business flag, belong type, currency and
				// businessType1.
				Iterator	itcashloss = cashLossList.iterator();
		        while (itcashloss.hasNext())
		        {
					cashLossDto = (FzAccDto)itcashloss.next();
					// Zero balances are skipped, so only accounts with a non-zero balance are
					// matched.
					if(cashLossDto.getBalance()!=0)
				    {
			    		//加到公司
			    		itcominfo = comInfoList.iterator();					
			    		while (itcominfo.hasNext())
			    		{
			    			find = false;
			    			comInfoDto = (ComInforDto)itcominfo.next();
			    			if (comInfoDto.getComCode().equals(cashLossDto.getPayCode()) && 
				   	    		comInfoDto.getBusinessFlag().equals(cashLossDto.getBusinessFlag()) && 
				   	    		comInfoDto.getBelongType().equals(cashLossDto.getBelongType()) && 
				   	    		comInfoDto.getCurrency().equals(cashLossDto.getCurrency()) && 
				   	    		comInfoDto.getBusinessType1().equals(cashLossDto.getBusinessType1())
				   	    		)
			    			{
				    			//累加该公司的各部分
		    					find = true;
			    				// Cash loss balances are added unrounded, unlike the other passes,
			    				// which round each amount to two decimals before adding.
			    				comInfoDto.setCashLoss(comInfoDto.getCashLoss() + cashLossDto.getBalance());
			    				break;
			    			}
			    			find = false;
			    			if(find)
			    			{
			    				//新增一条记录
					    		comInfoDto.setComCode(cashLossDto.getPayCode());
				    			comInfoDto.setBusinessFlag(cashLossDto.getBusinessFlag());
						    	comInfoDto.setBelongType(cashLossDto.getBelongType());
						    	comInfoDto.setCurrency(cashLossDto.getCurrency());
						    	comInfoDto.setBusinessType1(cashLossDto.getBusinessType1());
			    				comInfoDto.setCashLoss(cashLossDto.getBalance());
			    				comInfoList.add(comInfoDto);	
			    			}
			    		}
				    }
				}
			}
			//浮动佣金的增加公司款目
			AccFloatCommisionDto     accFloatCommisionDto	 = new AccFloatCommisionDto();    //对于某一个分张责任，某公司的某保费币种的浮动佣金
			if (accFloatCommisionDtoList.size() != 0)
			{
				// Commission rows are matched on company, business flag, belong type, currency and
				// businessType1 and added to the entry. An unmatched row creates an entry whose
				// only amount is the commission.
				Iterator	itFloatCommission = accFloatCommisionDtoList.iterator();
	    		while (itFloatCommission.hasNext())
	    		{
	    			accFloatCommisionDto = (AccFloatCommisionDto)itFloatCommission.next();
		    		itcominfo = comInfoList.iterator();					
		    		find = false;
		    		while (itcominfo.hasNext())
		    		{
		    			find = false;
		    			comInfoDto = (ComInforDto)itcominfo.next();
		    			// The match uses the commission row's company code, not its pay code.
		    			if (comInfoDto.getComCode().equals(accFloatCommisionDto.getComcode()) && 
		    				comInfoDto.getBusinessFlag().equals(accFloatCommisionDto.getBusinessflag()) && 
		    				comInfoDto.getBelongType().equals(accFloatCommisionDto.getBelongtype()) && 
		    				comInfoDto.getCurrency().equals(accFloatCommisionDto.getCurrency()) && 
		    				comInfoDto.getBusinessType1().equals(accFloatCommisionDto.getBusinessType1()))
		    			{
	    					find = true;
	    					//有该公司，该币种，该业务类型1的记录，累加浮动佣金
	    					comInfoDto.setFloatCommission(accFloatCommisionDto.getFloatCommision() + 
							comInfoDto.getFloatCommission());
		    				break;
		    			}
		    		}
		    		if (!find)
		    		{
		    			//没有该款目，新增一条记录
				    	comInfoDto = new ComInforDto();
				    	comInfoDto.setComCode(accFloatCommisionDto.getComcode());
		    			comInfoDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager, accFloatCommisionDto.getComcode()));
		    			comInfoDto.setBusinessFlag(accFloatCommisionDto.getBusinessflag());
				    	comInfoDto.setBelongType(accFloatCommisionDto.getBelongtype());
				    	comInfoDto.setCurrency(accFloatCommisionDto.getCurrency());
				    	comInfoDto.setBusinessType1(accFloatCommisionDto.getBusinessType1());
				    	// The commission is stored as given, without another rounding step,
				    	// because the splitters already rounded it to two decimals.
				    	comInfoDto.setFloatCommission(accFloatCommisionDto.getFloatCommision());
			    		comInfoList.add(comInfoDto);	
		    		}
	    		}
			}
	    }
	
	    
	    
	    
    /**
     * Builds the item template of the account: item 01 first, then fee items from the section's
     * fh_item rows flagged 1, valued on reinsurer shares of the premium totals, then loss items
     * 11, 12 and 22 with belong type 00. iCrtOTtyBCalComAcc walks this list for every company, so
     * the list order sets the item numbers.
     */
    public void iCrtOTtyBCalAccItem(Collection accItemList, FhTreatyDto fhTreatyDto,FhSectionDto fhSectionDto,Collection sumPremiumList,DBManager dbManager) throws Exception
    {
    	AccItemDto	accItemDto;
    	FhReinsDto	fhReinsDto;
    	AccPayValueDto	sumPremiumDto;
    	ValueForReinsDto valueForReinsDto;
    	BLFhItemAction	blFhItemAction = new BLFhItemAction();
    	FhItemDto 		fhItemDto;
    	Collection	fhReinsList = new ArrayList();
    	Collection	valueForReinsList = new ArrayList();
    	Collection	fhItemList = new ArrayList();
    	accItemDto = new AccItemDto();
		fhReinsDto = new FhReinsDto();
		sumPremiumDto = new AccPayValueDto();
		valueForReinsDto = new ValueForReinsDto();
		fhItemDto = new FhItemDto();
		Iterator itsumpremium = sumPremiumList.iterator();
		DecimalFormat	idecimalFormat = new DecimalFormat("0.00");
		DecimalFormat	idecimalFormatTen = new DecimalFormat("0.0000000000");
		boolean find = false;
		// There is one slot per premium total plus a spare. Slot k collects what has been handed
		// out for the k-th total, so the extra value built after the loop can take that total's
		// remainder.
		double sumpremium[] = new double[sumPremiumList.size()+1];
		double reinsrate = 0;
		double ratetemp = 0;
		double itemvalue = 0;
		int i=0,j=0;
		// Both numbers come from the section DTO, and the treaty DTO is used only for its treaty
		// type.
		String treatyNo= fhSectionDto.getTreatyNo();
		String sectionNo= fhSectionDto.getSectionNo();
		String conditions="";
		
		//公司属帐：合同号，分保费金额，佣金，分保费赔款额
		accItemDto.setItemCode("01");
		accItemList.add(accItemDto);
		//计算摊回公司的款目	
		//单引号转义，防止拼接的查询条件被篡改
		conditions = " treatyNo = '" + (treatyNo == null ? null : treatyNo.replace("'", "''")) + "'";
		// Reinsurer rows are read for the whole treaty, not for the section.
		fhReinsList = new BLFhReinsAction().findByConditions(dbManager, conditions);
		//摊回公司的款目:只有保费款目
		//首先是第一分出公司，剩余的为百分比份额修正
		Iterator itreins = fhReinsList.iterator();
    	// The loop runs size minus one times. Each pass takes the next reinsurer and, for every
    	// premium total, creates a value of the total times share rate / 100, rounded to two
    	// decimals. For example, a total of 1000 at share 30 gives 300.00.
    	for(i=1;i<fhReinsList.size();i++)
    	{
    		fhReinsDto = (FhReinsDto)itreins.next();
    		reinsrate = fhReinsDto.getShareRate();
    		itsumpremium = sumPremiumList.iterator();
    		j = 0;	
			while (itsumpremium.hasNext())
			{
				j++;
			    sumPremiumDto = (AccPayValueDto)itsumpremium.next();
				valueForReinsDto = new ValueForReinsDto();
			    valueForReinsDto.setReinsCode(fhReinsDto.getReinsCode());
			    valueForReinsDto.setShareRate(fhReinsDto.getShareRate());
			    valueForReinsDto.setBelongType(sumPremiumDto.getBelongType());
			    valueForReinsDto.setCurrency(sumPremiumDto.getCurrency());
			    valueForReinsDto.setBusinessType1(sumPremiumDto.getBusinesstype1());
			    valueForReinsDto.setPremium(Double.parseDouble(
			    		idecimalFormat.format(sumPremiumDto.getPayValue()*reinsrate/100)));
				// The value just created is added to the slot of its premium total, so the
				// remainder can be taken after the loop.
				sumpremium[j-1] = sumpremium[j-1] + valueForReinsDto.getPremium();
			    valueForReinsList.add(valueForReinsDto);
			}
		}
		//prepare for the last one;
		if(fhTreatyDto.getTreatyType().equals("31"))
			reinsrate = Double.parseDouble(idecimalFormatTen.format(100-ratetemp));				
		else	
		    reinsrate = fhReinsDto.getShareRate();
    	// One more value per premium total gets the total minus what the loop handed out, so the
    	// values of each total add back to it exactly. For example, 1000 with 300.00 handed out
    	// leaves 700.00. It carries the code and share rate held in fhReinsDto when the loop
    	// ended.
    	itsumpremium = sumPremiumList.iterator();
    	j = 0;	
		while (itsumpremium.hasNext())
		{
			j++;
		    sumPremiumDto = (AccPayValueDto)itsumpremium.next();
		    valueForReinsDto = new ValueForReinsDto();
		    valueForReinsDto.setReinsCode(fhReinsDto.getReinsCode());
		    valueForReinsDto.setShareRate(fhReinsDto.getShareRate());
		    valueForReinsDto.setBelongType(sumPremiumDto.getBelongType());
		    valueForReinsDto.setCurrency(sumPremiumDto.getCurrency());
		    valueForReinsDto.setBusinessType1(sumPremiumDto.getBusinesstype1());
		    valueForReinsDto.setPremium(Double.parseDouble(
		    		idecimalFormat.format(sumPremiumDto.getPayValue()-sumpremium[j-1])));
		    valueForReinsList.add(valueForReinsDto);
		}
		//摊回合同款目：找到摊回款目
		conditions = " treatyNo = '" + (treatyNo == null ? null : treatyNo.replace("'", "''"))
				+ "' AND sectionNo ='" + (sectionNo == null ? null : sectionNo.replace("'", "''"))
				+ "' AND subStr(flag,1,1) = '1' ";
		// Fee items come from the fh_item rows of this treaty and section whose flag starts with
		// 1. The same list is reused below when no fee item got a value.
		fhItemList = blFhItemAction.findByConditions(dbManager, conditions);
		if(valueForReinsList.size()!=0)
		{
			Iterator	itvalueforreins = valueForReinsList.iterator();
			while (itvalueforreins.hasNext())
			{
				Iterator	itinterest = fhItemList.iterator();
				valueForReinsDto = (ValueForReinsDto)itvalueforreins.next();
				while (itinterest.hasNext())
				{
			    	fhItemDto = (FhItemDto)itinterest.next();
			    	// A fee applies to a reinsurer value only when their belong types agree. Its
			    	// amount is the value's premium times the fee's item rate / 100, e.g. 700.00
			    	// at rate 25 gives 175.00.
			    	if(fhItemDto.getBelongType().equals(valueForReinsDto.getBelongType()))
			    	{
						itemvalue = Double.parseDouble(
							idecimalFormat.format(valueForReinsDto.getPremium()*fhItemDto.getItemRate()/100));
						// Fee amounts are merged per item number, belong type, currency and
						// businessType1, so the fees of several reinsurers on the same item add up
						// into one template entry.
						Iterator	itaccitem = accItemList.iterator();
						find = false;
						while (itaccitem.hasNext())
						{
							accItemDto = (AccItemDto)itaccitem.next();
	    	     			if (accItemDto.getItemCode().equals(fhItemDto.getItemNo()) && 
	    	     				accItemDto.getBelongType().equals(fhItemDto.getBelongType()) &&
		   	    				accItemDto.getCurrency().equals(valueForReinsDto.getCurrency()) && 
		   	    				accItemDto.getBusinessType1().equals(valueForReinsDto.getBusinessType1()))
		    				{
    							//有该款目，累加款目金额
    							find = true;
    							accItemDto.setItemValue(Double.parseDouble(
			    							idecimalFormat.format(accItemDto.getItemValue()+ itemvalue)));
								break;	
		    				}
						}
						// The first value of a fee key creates its entry with that value as the
						// starting amount.
						if(!find)
						{
							accItemDto = new AccItemDto();
					    	accItemDto.setItemCode(fhItemDto.getItemNo());
					    	accItemDto.setBelongType(fhItemDto.getBelongType());
							// New fee entries always get business flag "0"; iCrtOTtyBCalComAcc
							// ignores this flag when matching.
							accItemDto.setBusinessFlag("0");
							accItemDto.setBusinessType1(valueForReinsDto.getBusinessType1());
							accItemDto.setCurrency(valueForReinsDto.getCurrency());
				    		accItemDto.setItemValue(itemvalue);
		    		   		accItemList.add(accItemDto);
						}
					}
				}
			}
		}
		//考虑不存在摊回款目的处理：直接将摊回款目反加进来
		if(accItemList.size() == 1)
		{
			// When the list still holds only item 01, no fee value was produced, so each flagged
			// fee item is added once with only its code and belong type. These entries carry no
			// currency or amount.
			Iterator	itinterestitem = fhItemList.iterator();
			while (itinterestitem.hasNext())
			{
		    	fhItemDto = (FhItemDto)itinterestitem.next();
				accItemDto = new AccItemDto();
		    	accItemDto.setItemCode(fhItemDto.getItemNo());
		    	accItemDto.setBelongType(fhItemDto.getBelongType());
	    		accItemList.add(accItemDto);
	    	}	
		}
		//赔款：到账款赔款；未决赔款；IBNR赔款
		accItemDto = new AccItemDto();
		// Items 11, 12 and 22 are always appended last with belong type 00. iCrtOTtyBCalComAcc
		// values them from each company's paid loss, cash loss and floating commission, not from
		// this list.
		accItemDto.setItemCode("11");
		accItemDto.setBelongType("00");
		accItemList.add(accItemDto);
		accItemDto = new AccItemDto();
		accItemDto.setItemCode("12");
		accItemDto.setBelongType("00");
		accItemList.add(accItemDto);
		accItemDto = new AccItemDto();
		accItemDto.setItemCode("22");
		accItemDto.setBelongType("00");
		accItemList.add(accItemDto);
    }

    /**
     * 按再保公司生成再保账户及账项目<br>
     * 1. 已存在相同再保公司（按业务性质创建时还需业务性质相同）的账户时跳过 <br>
     * 2. 取账项类型码表 <br>
     * 3. 赔款、分保费、已付赔款、浮动手续费直接取再保公司信息中的金额，其余账项按比例分摊 <br>
     * 4. 计算账户平衡金额并设置账户标志 <br>
     * 
     * @throws Exception
     */
    public void iCrtOTtyBCalComAcc(Collection accOsDtoList, String uwYear,
            String makeComCode, Collection comInfoList, Collection accItemList,
            Collection existAccList, Collection fzAccList,
            Collection fzItemList, String type, FhSectionDto fhSectionDto,
            DBManager dbManager) throws Exception {
        // Account numbers for new accounts come from this generator, one call per company that has
        // no account yet.
        BLBillAction blBillAction = new BLBillAction(); // 生成客户账单号
        // The PageRecord holds the item type table, from which iCalItemValueAndPosition reads each
        // item's name and debit or credit side.
        PageRecord prpdAccItemList = null; // 表示账项类型码表的集合
        DecimalFormat idecimalFormat = new DecimalFormat("0.00");

        // find is reset for each company and turns true when an account already exists for it.
        boolean find = false; // 用于确定是否在收付款账户里存在现在需要创建的再保账户

        boolean finditem = false;

        // The balance restarts at zero for each company and collects every item written for it,
        // credit items adding and other items subtracting.
        double balance = 0;// 再保账户的平衡金额
        double itemValue1 = 0;
        int count = 0;
        int count1 = 0;
        int select = 0;
        int itemno = 0;
        // Condition 1=1 with page arguments 0, 0 reads the whole item type table once for all
        // companies.
        String conditions = "1=1";
        String acctype = "";
        String accNo = "";// 再保账户号
        String belongType = "";
        // 查询账项类型码表
        prpdAccItemList = new BLPrpDAccItemAction().findByConditions(dbManager,
                conditions, 0, 0);
        // 循环再保公司信息，为尚无账户的再保公司创建账户
        Iterator itcominfo = comInfoList.iterator();
        // Each company entry becomes at most one new account, and entries are handled in the order
        // iCrtOTtyBCalComInfo created them.
        while (itcominfo.hasNext()) {
            count++;
            find = false;
            // 将原账户中再保付款信息的值取出来
            ComInforDto comInfoDto = (ComInforDto) itcominfo.next();
            // Belong type "00" makes a treaty account, digit 0, and any other belong type a
            // facultative account, digit 1. The digit is compared with the fourth flag character
            // of existing accounts.
            if (comInfoDto.getBelongType().equals("00")) {
                acctype = "0"; // 合约
            } else {
                acctype = "1"; // 临分
            }
            // 存在账户中是否存在再保险公司的账户
            if (existAccList.size() != 0) {
                // Every existing account is compared; find stays true once set, because it is only
                // reset before this loop.
                Iterator itexistacc = existAccList.iterator();
                while (itexistacc.hasNext()) {
                    ExistAccDto existAccDto = (ExistAccDto) itexistacc.next();
                    // 判断是否在存在账户中能找到这个账户信息
                    if (type.equals("0")) {// 按再保险公司-业务性质创建再保账户
                        if (comInfoDto.getComCode().equals(existAccDto.getComCode())
                                && acctype.equals(existAccDto.getFlag().substring(3,4))
                                        && comInfoDto.getBusinessFlag().equals(existAccDto.getBusinessFlag())) {
                            find = true;
                        }
                    } else {
                        if (comInfoDto.getComCode().equals(existAccDto.getComCode())
                                && acctype.equals(existAccDto.getFlag().substring(3,4))) {
                            find = true;
                        }
                    }
                }
            }
            // An existing account for the company means nothing is created for that company in
            // this run, so re-running a period adds accounts only for new companies.
            if (find) { // 如果存在则continue
                continue;
            }
            // 创建再保账户
            accNo = blBillAction.getNo(dbManager, "O", makeComCode,
                    Integer.parseInt(uwYear), "T", "B", "00", "");// 再保账户的账户号
            // 创建账户和账项目 对账户和账项目进行赋值
            FzAccDto fzAccDto = new FzAccDto();
            // The account number comes from BLBillAction.getNo with the making company and the
            // underwriting year parsed as an integer.
            fzAccDto.setAccNo(accNo);
            // The belong type kept here decides below whether the account carries outstanding
            // losses and which flag character it gets.
            belongType = comInfoDto.getBelongType();// 再保属性
            // 新增再保账项目
            Iterator itaccitem = accItemList.iterator();
            count1 = 0;
            balance = 0;
            itemno = 0;
            // Items are walked in template order. itemno counts only the items actually written,
            // so numbering has no gaps even when fee items are skipped for belong type or
            // currency.
            while (itaccitem.hasNext()) {
                count1++;
                AccItemDto accItemDto = (AccItemDto) itaccitem.next();
                finditem = false;
                select = 0;
                // 计算select的值
                if (accItemDto.getItemCode().equals("11")) {
                    select = 1;
                }
                if (accItemDto.getItemCode().equals("01")) {
                    select = 2;
                }
                if (accItemDto.getItemCode().equals("12")) {
                    select = 3;
                }
                if (accItemDto.getItemCode().equals("22")) {
                    select = 4;
                }
                // Cases 1 to 4 write an item for every company even when the amount is zero, so
                // each new account carries items 01, 11, 12 and 22.
                switch (select) {
                // 赔款
                case 1:
                    // The paid loss is read from the company entry, which iCrtOTtyBCalComInfo
                    // filled only on "00" entries.
                    itemValue1 = Double.parseDouble(idecimalFormat
                            .format(comInfoDto.getLoss()));
                    finditem = true;
                    itemno++;
                    break;
                // 分保费
                case 2:
                    // The company's own premium, already summed and rounded, becomes item 01.
                    itemValue1 = Double.parseDouble(idecimalFormat
                            .format(comInfoDto.getPremium()));
                    finditem = true;
                    itemno++;
                    break;
                case 3:
                    itemValue1 = Double.parseDouble(idecimalFormat
                            .format(comInfoDto.getCashLoss()));
                    finditem = true;
                    itemno++;
                    break;
                // 浮动手续费
                case 4:
                    itemValue1 = Double.parseDouble(idecimalFormat
                            .format(comInfoDto.getFloatCommission()));
                    finditem = true;
                    itemno++;
                    break;
                // 其余账项：原账项金额*比例
                default:
                    // A fee item is written only for a company with the same belong type and
                    // currency. Its value is the template total times the company's premium rate,
                    // e.g. 175.00 at rate 0.3 gives 52.50.
                    if (comInfoDto.getBelongType()
                            .equals(accItemDto.getBelongType())
                            && comInfoDto.getCurrency().equals(
                                    accItemDto.getCurrency())) {
                        itemno++;
                        itemValue1 = Double.parseDouble(idecimalFormat
                                .format(accItemDto.getItemValue()
                                        * comInfoDto.getPremiumRate()));
                        finditem = true;
                    }
                    break;
                }
                // 根据finditem来判断是否需要加入账户
                if (!finditem) {
                    // Skipped fee items do not use up an item number.
                    continue;
                }
                // 新增账项目
                FzItemDto fzItemDto = new FzItemDto();
                // Every item is tied to its account through the generated account number.
                fzItemDto.setAccNo(fzAccDto.getAccNo());
                fzItemDto.setItemNo(itemno);
                String fzItemCode = accItemDto.getItemCode();
                fzItemDto.setItemCode(fzItemCode);
                // The item flag starts as the item code. iCalItemValueAndPosition then sets the
                // name from the sign of the value and sets the debit or credit side, and it
                // returns the running balance.
                fzItemDto.setFlag(fzItemCode);
                fzItemDto.setCurrency1(comInfoDto.getCurrency());
                fzItemDto.setItemValue1(itemValue1);
                // 通过调用方法得到账项目和平衡金额
                balance = iCalItemValueAndPosition("B", prpdAccItemList
                        .getResult(), fzItemDto, itemValue1, balance);
                // Converted currency and value are copied from the original ones because B
                // accounts are written with exchange rate 1.
                fzItemDto.setCurrency(fzItemDto.getCurrency1());
                fzItemDto.setItemValue(fzItemDto.getItemValue1());
                // Item 22 keeps flag 22, and its name is overwritten with the fixed floating
                // commission label after the table lookup has already chosen one.
                if ("22".equals(accItemDto.getItemCode())) {
                    fzItemDto.setFlag("22");
                    fzItemDto.setItemName("浮动手续费");
                }
                fzItemList.add(fzItemDto);
            }
            // 账户的起始平衡部分 账户的起始平衡金额是项目金额
            fzAccDto.setPayCode(comInfoDto.getComCode()); // 付款公司号是再保公司
            // Company and pay code are both the company code, and iCrtOTtyBSetAccDetail later uses
            // it as the reinsurer code of the plan.
            fzAccDto.setComCode(fzAccDto.getPayCode()); // 与付款公司号相同
            fzAccDto.setComName(comInfoDto.getComName()); // 再保公司名称
            fzAccDto.setPayName(comInfoDto.getComName()); // 付款公司名称
            // The share rate stored on the account is the company's premium rate from
            // iCrtOTtyBCalComInfo, not a contract share.
            fzAccDto.setShareRate(comInfoDto.getPremiumRate());
            fzAccDto.setCurrency1(comInfoDto.getCurrency());
            // The starting balance is the net of every item written for this company.
            fzAccDto.setBalance1(balance);
            // 账户标志
            fzAccDto.setFlag("0000000000");
            // Business flag "0" keeps the company's own business flag, while other types merge
            // business flags under "9".
            if (type.equals("0")) {// 按再保险公司-业务性质创建再保账户
                fzAccDto.setBusinessFlag(comInfoDto.getBusinessFlag());
            } else {
                fzAccDto.setBusinessFlag("9");
            }
            // Rate 1 matches the straight copy of currency and balance on the next lines.
            fzAccDto.setExchRate1((double) 1); // 根据所传进来的币种这个值是确定的
            fzAccDto.setCurrency(fzAccDto.getCurrency1()); // 币种
            fzAccDto.setBalance(fzAccDto.getBalance1()); // 金额

            // 为再保人添加判断标志 根据再保人是否中资设置
            if (comInfoDto.getComType().equals("1")) { // 1代表中资
                fzAccDto.setFlag("0010000000");
            } else { // 其他为外资
                fzAccDto.setFlag("0020000000");
            }
            // 再保属性给fzacc
            if (belongType.equals("00")) {
                // The seventh character is rewritten with substring around index 6, so the flag
                // must be exactly ten characters as set just above.
                fzAccDto.setFlag(fzAccDto.getFlag().substring(0, 6) + "0"
                        + fzAccDto.getFlag().substring(7));
                // Only belong type 00 accounts carry the company's outstanding loss; facultative
                // accounts store zero.
                fzAccDto.setOsLoss(comInfoDto.getOsLoss());// 合同
                fzAccDto.setBelongType("00");

            } else {
                // Facultative accounts get seventh flag character 1 and keep their own belong
                // type.
                fzAccDto.setOsLoss(0);
                fzAccDto.setFlag(fzAccDto.getFlag().substring(0, 6) + "1"
                        + fzAccDto.getFlag().substring(7));
                fzAccDto.setBelongType(belongType);
            }
            // 将新账户添加到新增账户集合
            fzAccList.add(fzAccDto);

        }

    }

    /**
     * 设置账户的公共信息，并为每个账户创建计划、为每个账项目创建计划细目<br>
     * 浮动手续费账项(22)在计划细目中记为02<br>
     */
    public AccDto iCrtOTtyBSetAccDetail(String uwYear, String accPeriod,
            String settleType, String makeComCode, String createrCode,
            FhTreatyDto fhTreatyDto, FhSectionDto fhSectionDto, Collection fzAccList,
            Collection fzItemList, Collection fzPlanList,// 计划
            Collection fzDetailList,// 计划细目
            String accKind) throws Exception {
        // Sets the shared fields on each account, creates one plan per account and one plan detail
        // per item, and returns all four lists in one AccDto.
        AccDto accDto = new AccDto();
        Iterator itacc = fzAccList.iterator();
        FzAccDto fzAccDto = null;
        FzItemDto fzItemDto = null;
        FzPlanMainDto fzPlanDto = null;
        FzPlanDetailDto fzDetailDto = null;
        // All accounts of one call share a single timestamp, taken once before the loop.
        DateTime accDate = new DateTime();
        accDate = DateTime.current();
        // Kind "G" selects account type "02" and any other kind "01", the same mapping the
        // commission split uses.
        String accType = "01";
        if ("G".equals(accKind)) {
            accType = "02";
        }
        // 账户部分的设置
        while (itacc.hasNext()) {
            // Every account gets the same treaty, section, period, year, class, creator and making
            // company, so the account list must belong to one treaty section.
            fzAccDto = (FzAccDto) itacc.next();
            fzAccDto.setOptType("0"); // 操作类型 0 现时
            fzAccDto.setAccType(accType); // 账户类型
            fzAccDto.setAccKind(accKind);
            fzAccDto.setTreatyNo(fhTreatyDto.getTreatyNo()); // 合同号
            fzAccDto.setSectionNo(fhSectionDto.getSectionNo());// 分保险别
            fzAccDto.setTreatyName(fhTreatyDto.getTreatyName()); // 合同名称
            fzAccDto.setAccPeriod(accPeriod); // 账期
            fzAccDto.setUwYear(uwYear); // 年度
            fzAccDto.setClassCode(fhSectionDto.getClassCode()); // 险类代码
            fzAccDto.setRemarks(""); // 备注
            fzAccDto.setSepeFlag("0"); // 分保方式
            fzAccDto.setSettleType(settleType); // 结算方式
            fzAccDto.setAccDate(accDate); // 记账日期
            fzAccDto.setMakeComCode(makeComCode); // 录入机构
            fzAccDto.setCreaterCode(createrCode); // 创建人代码

            // 计划部分 创建一个fzPlanDto对象表示计划 对不同的信息进行配置
            // 1.合同账户计划表的创建
            fzPlanDto = new FzPlanMainDto();
            // Each account gets exactly one plan, for the first payment, serial 1 and reinsurer 1,
            // with the whole account balance open and nothing paid.
            fzPlanDto.setAccNo(fzAccDto.getAccNo()); // 账户号
            fzPlanDto.setPayTimes(1); // 第一次付款
            fzPlanDto.setSerialNo(1);
            fzPlanDto.setReinsNo(1); // 第一个再保人
            // The reinsurer of the plan is the account's company code, which iCrtOTtyBCalComAcc
            // set to the paying company.
            fzPlanDto.setReinsCode(fzAccDto.getComCode()); // 再保人代码为付款公司代码
            fzPlanDto.setFReinsCode(fzAccDto.getComCode());
            fzPlanDto.setCurrency(fzAccDto.getCurrency()); // 币种
            // The plan balance is the account balance, which the B flow sets equal to the original
            // balance.
            fzPlanDto.setBalance(fzAccDto.getBalance());// 余额为账户的余额
            fzPlanDto.setPaidValue(0);
            fzPlanDto.setSettleType(fzAccDto.getSettleType()); // 结算方式
            fzPlanDto.setFlag("0000000000");
            fzPlanList.add(fzPlanDto);

        }
        // 循环将fzDetailDto(初始为空)的值根据fzItemDto进行设置
        Iterator ititem = fzItemList.iterator();
        // Plan details are built from the flat item list rather than per account; each detail
        // takes the item's account number, so details line up with plans through accNo.
        while (ititem.hasNext()) {
            fzItemDto = (FzItemDto) ititem.next();
            fzDetailDto = new FzPlanDetailDto();
            fzDetailDto.setAccNo(fzItemDto.getAccNo()); // 账号
            fzDetailDto.setSerialNo(1);
            fzDetailDto.setReinsNo(1); // 第一个再保人
            // Item number, code, name, currency, value, side and flag are copied one to one from
            // the item.
            fzDetailDto.setItemNo(fzItemDto.getItemNo()); // 项目号得循环赋值
            fzDetailDto.setItemCode(fzItemDto.getItemCode()); // 得循环赋值
            fzDetailDto.setItemName(fzItemDto.getItemName()); // 得循环赋值
            fzDetailDto.setCurrency(fzItemDto.getCurrency()); // 币种循环
            fzDetailDto.setItemValue(fzItemDto.getItemValue());// 得循环赋值
            fzDetailDto.setItemFlag(fzItemDto.getItemFlag());// 得循环赋值
            fzDetailDto.setCurrNo(1);
            fzDetailDto.setFlag(fzItemDto.getFlag());// 得循环赋值

            // Only the plan detail changes to 02; the item itself keeps code 22 and flag 22.
            if ("22".equals(fzItemDto.getItemCode())) {
                fzDetailDto.setItemCode("02");
            }
            fzDetailList.add(fzDetailDto);

        }
        // The caller's lists are placed in the AccDto as they are, including the plans and details
        // just added to them.
        accDto.setFzAccDtoList(fzAccList); // 账户
        accDto.setFzItemDtoList(fzItemList); // 账户项目
        accDto.setFzPlanMainDtoList(fzPlanList); // 计划
        accDto.setFzPlanDetailDtoList(fzDetailList); // 计划细目
        return accDto;

    }

    /**
     * 设置 ItemName ItemFlag 并返回balance<br>
     * accItemList为输入 主要是为了获取ItemName与 ItemPlace
     */
    public double iCalItemValueAndPosition(String accType,
            Collection accItemList, FzItemDto fzItemDto, double premium,
            double currentBalance) throws Exception {
        // Looks up the item type row for the item's code, sets the item's name and side from it,
        // and returns currentBalance moved by the item's original value.
        PrpDAccItemDto accItemDto = new PrpDAccItemDto();
        // The scan stops at the first table row whose code equals the item code.
        Iterator ititem = accItemList.iterator();
        double balance = 0;
        // 自动获取ItemName与ItemPlace
        while (ititem.hasNext()) {
            accItemDto = (PrpDAccItemDto) ititem.next();
            if (accItemDto.getAccItemCode().equals(fzItemDto.getItemCode())) {
                break;
            }
        }
        // The premium argument only chooses between the positive and negative names, and zero
        // counts as positive. Type R picks English names and any other type picks Chinese names.
        if (premium >= 0) { // 根据值正负判断英文名和中文名
            if (accType.equals("R")) {
                fzItemDto.setItemName(accItemDto.getPositiveEName());
            } else {
                fzItemDto.setItemName(accItemDto.getPositiveCName());
            }
        } else {
            if (accType.equals("R")) {
                fzItemDto.setItemName(accItemDto.getNegativeEName());
            } else {
                fzItemDto.setItemName(accItemDto.getNegativeCName());
            }
        }
        // The item place from the table becomes the item's side flag, which decides the sign of
        // its effect on the balance.
        fzItemDto.setItemFlag(accItemDto.getItemPlace());
        // balance 为平衡数
        if (fzItemDto.getItemFlag().equals("C")) {
            // Side C adds the item's own itemValue1 and any other side subtracts it. For example,
            // from 0, a C premium of 1000 gives 1000, and a following non-C claim of 300 gives
            // 700.
            balance = currentBalance + fzItemDto.getItemValue1();
        } else {
            balance = currentBalance - fzItemDto.getItemValue1();
        }
        return balance;
    }

    /**
     * 合同明细账创建业务类 <br>
     * 所需要参数 合同号、账期、生成者、生成机构、起期、止期、Acc标志.<br>
     * 
     * @param accKind
     *            账户种类，为G时账户类型为02
     * 
     * @return 收付款账户及账项目
     * 
     */

    public AccDto createOTtyBDetailAcc(String treatyNo, String sectionNo,
            String serialNo, String createrCode,

            String makeComCode, String startDate, String endDate,
            String accKind, DBManager dbManager)
            throws SQLException, Exception {
        // Builds the detail pay accounts of every summary account of one treaty section and
        // period. For each account, it filters the commission and detail rows and runs two helpers
        // that add to shared result lists.
        BLFzItemAction blFzItemAction = new BLFzItemAction();
        BLFsoBranchDAction blFsoBranchDAction = new BLFsoBranchDAction();

        AccDto accDto = new AccDto();// 账户dto
        Collection fzAccList = null;// 账户Collection
        Collection fzItemList = null;// 账户项目

        // These two lists collect pay accounts and pay items for every summary account and are
        // returned together.
        Collection fzPayAccList = new ArrayList(); // 收付款临分账户Collection
        Collection fzPayItemList = new ArrayList(); // 收付款临分账项目Collection
        Collection fzPayAccExistList = null; // 与收付款临分帐号有关的账目
        Collection fzCashLossList = null; // 与收付款临分帐号有关的账已赔款
        Collection accOsDtoList = null; // 与收付款临分帐号有关的分保业务
        Collection fsoBranchDPremList = null; // 分保业务保费信息
        Collection fsoBranchDPayValueList = null; // 分保业务已赔信息

        Collection fsoBranchDPremList1 = null; // 分保业务保费信息
        Collection fsoBranchDPayValueList1 = null; // 分保业务已赔信息

        Iterator itFzAccList = null; // 账户循环
        Iterator itFsoBranchDPremList1 = null; // 保费信息账户Iter
        Iterator itFsoBranchDPayValueList1 = null; // 已赔信息循环

        FsoBranchDDto fsoBranchDDto = null;

        Collection accFloatCommisionDtoList = new ArrayList(); // 账户浮动手续费信息
        Collection accFloatCommisionDtoList1 = new ArrayList(); // 账户浮动手续费信息
        // A second instance runs the commission split; the class has no fields, so this behaves as
        // calling the method on this object.
        BLAccFloatCommAction blAccFloatCommAction = new BLAccFloatCommAction();
        AccFloatCommisionDto accFloatCommisionDto = new AccFloatCommisionDto();
        Iterator itAccFloatCommisionDtoList = null; // 账户浮动手续费循环

        Collection fhItemList = null; // 合约项目信息

        String accNo = ""; // 账号
        String conditions = ""; // 条件

        // Kind "G" selects type "02", matching the type the summary build stored.
        String accType = "01";// 得到分保账户类型
        if ("G".equals(accKind)) {
            accType = "02";
        }
        conditions = " treatyNo = '" + quoteLiteral(treatyNo) + "' " + "AND sectionNo = '"
                + quoteLiteral(sectionNo) + "' " + "AND accPeriod = '" + quoteLiteral(serialNo) + "' "
                + "AND accKind = '" + quoteLiteral(accKind) + "' " + "AND accType = '"
                + accType + "'";

        // 合约账户Collection
        fzAccList = new DBFzAcc(dbManager).findByConditions(conditions);

        // 必要信息为空
        if (fzAccList.size() == 0) {
            // Without a summary account for the treaty, section, period, kind and type nothing can
            // be split, so the call fails with -9042.
            throw new UserException(-98,-9042,this.getClass().getName() + ".createOTtyBDetailAcc(" + treatyNo + ","
                    + sectionNo + ")");
        }
        // 检查收付临分账户中是否有相应的值
        fzPayAccExistList = new BLFzPayAccAction().findByConditions(dbManager, conditions);
        // 若有值则抛出异常
        if (fzPayAccExistList.size() != 0) {
            // Existing pay accounts under the same conditions mean the detail was built before,
            // and -9040 stops it from being inserted twice.
            throw new UserException(-98,-9040,this.getClass().getName() + ".createOTtyBDetailAcc(" + treatyNo + ","
                    + sectionNo + ")");
        }
        // Commission shares by company code are taken once with business flag "1" and filtered per
        // account below. The call throws when the treaty's commission is missing or unconfirmed.
        accFloatCommisionDtoList1 = blAccFloatCommAction
                .iCrtOTtyBCalFloatCommByComCode(treatyNo, sectionNo, serialNo,
                        endDate, accKind, "1", dbManager); // 得到账户浮动手续费Collection
        // 得到分期赔款
        conditions = " treatyNo = '" + quoteLiteral(treatyNo) + "' " + "AND sectionNo = '"
                + quoteLiteral(sectionNo) + "' " + "AND accPeriod = '" + quoteLiteral(serialNo) + "' "
                + "AND accKind = 'M' " + "AND accType = '01'";

        // Cash loss rows are the summary accounts of kind M and type 01 for the same treaty,
        // section and period, whatever accKind is being built.
        fzCashLossList = new DBFzAcc(dbManager).findByConditions(conditions);

        // Outstanding detail up to endDate is read once and matched per pay account by company and
        // currency.
        accOsDtoList = iCrtOTtyBDetailCalOSLoss(treatyNo, sectionNo, endDate,
                dbManager);

        // 查看其他数据
        PageRecord prpdAccItemList = new BLPrpDAccItemAction().findByConditions(
                dbManager, " 1 =1 ", 0, 0); // 表示账项类别码表的集合

        // Fee items of the section are read without the flag filter used by the summary build.
        conditions = " TreatyNo ='" + quoteLiteral(treatyNo) + "' " + "AND sectionNo ='"
                + quoteLiteral(sectionNo) + "'";

        // 查看合约项目信息
        fhItemList = new BLFhItemAction().findByConditions(dbManager,
                conditions);

        // 从分保业务明细表里取得保费信息
        fsoBranchDPremList = blFsoBranchDAction.getDetailPremInfo(accNo,
                accType, dbManager);

        // 从分保业务明细表里取得已赔信息
        fsoBranchDPayValueList = blFsoBranchDAction.getDetailPayValueInfo(
                accNo, accType, dbManager);

        // These lists are replaced by the two calls below, which read premium and paid detail rows
        // for the whole section and date range once.
        fsoBranchDPremList1 = new ArrayList();
        fsoBranchDPayValueList1 = new ArrayList();
        // The loop below picks each account's rows out of these lists by account number.
        fsoBranchDPremList1 = blFsoBranchDAction.getDetailPremInfoByTreaty(
                treatyNo, sectionNo, startDate, endDate, accType, dbManager);
        fsoBranchDPayValueList1 = blFsoBranchDAction
                .getDetailPayValueInfoByTreaty(treatyNo, sectionNo, startDate,
                        endDate, accType, dbManager);
        // 核心算法
        itFzAccList = fzAccList.iterator();
        // fzAccDto holds the summary account being split in the current pass.
        FzAccDto fzAccDto = null;
        // Each summary account gets its own item list, the commission rows whose pay code equals
        // its company, and the detail rows carrying its account number. All accounts add to the
        // same two result lists. iCrtOTtyBDetailPay runs first; the commission helper then
        // receives the result list as its old list, so it skips commission rows that already sit
        // on a pay account of the same risk, company and businessType1.
        while (itFzAccList.hasNext()) {
            fzAccDto = (FzAccDto) itFzAccList.next();
            accNo = fzAccDto.getAccNo();
            // Items are read back from the database by account number, so the summary build must
            // have been saved before this runs.
            fzItemList = blFzItemAction.findByConditions(dbManager,
                    " accNo = '" + quoteLiteral(accNo) + "' ");

            // 筛选付款公司与账户公司代码一致的浮动手续费信息
            itAccFloatCommisionDtoList = accFloatCommisionDtoList1.iterator();
            // A fresh list per account keeps one account's commission rows out of the next
            // account.
            accFloatCommisionDtoList = new ArrayList();
            while (itAccFloatCommisionDtoList.hasNext()) {
                accFloatCommisionDto = (AccFloatCommisionDto) itAccFloatCommisionDtoList
                        .next();
                // The summary account's company is compared with the commission row's pay code.
                if (fzAccDto.getComCode().equals(
                        accFloatCommisionDto.getPaycode())) {
                    accFloatCommisionDtoList.add(accFloatCommisionDto);
                }
            }

            // Begin获得分保业务保费细目链接信息
            fsoBranchDPremList = new ArrayList();
            fsoBranchDPayValueList = new ArrayList();
            itFsoBranchDPremList1 = fsoBranchDPremList1.iterator();
            while (itFsoBranchDPremList1.hasNext()) {
                fsoBranchDDto = (FsoBranchDDto) itFsoBranchDPremList1.next();

                // Detail rows whose account number matches no summary account are never used.
                if (accNo.equals(fsoBranchDDto.getAccNo())) {
                    fsoBranchDPremList.add(fsoBranchDDto);
                }
            }
            // End获得分保业务保费细目链接信息
            // Begin获得分保业务已赔细目链接信息
            itFsoBranchDPayValueList1 = fsoBranchDPayValueList1.iterator();
            while (itFsoBranchDPayValueList1.hasNext()) {
                fsoBranchDDto = (FsoBranchDDto) itFsoBranchDPayValueList1
                        .next();

                if (accNo.equals(fsoBranchDDto.getAccNo())) {
                    fsoBranchDPayValueList.add(fsoBranchDDto);
                }
            }
            // End获得分保业务已赔细目链接信息
            iCrtOTtyBDetailPay(fzPayAccList, fzPayItemList, fzAccDto, fzItemList, // 合同信息
                    fzCashLossList, // 分期赔款信息
                    accOsDtoList, // 已赔和保费信息
                    accFloatCommisionDtoList, // 浮动手续费信息
                    prpdAccItemList, // 账项用途码表信息
                    fhItemList, // 合约项目信息
                    fsoBranchDPremList,// 分保业务保费细目链接信息
                    fsoBranchDPayValueList,// 分保业务已赔细目链接信息
                    createrCode, makeComCode, dbManager);

            // 对浮动手续费进行处理
            iCrtOTtyBDetailPayExistsFloatComm(fzPayAccList, fzPayItemList,
                    fzAccDto, fzItemList, // 合同信息
                    fzPayAccList, fzPayItemList,
                    accFloatCommisionDtoList, // 浮动手续费信息
                    prpdAccItemList, // 账项用途码表信息
                    fhItemList, createrCode, makeComCode, dbManager);

        }
        // The pay lists hold the results of every summary account in processing order.
        accDto.setFzPayAccDtoList(fzPayAccList);// 相应账户
        accDto.setFzPayItemDtoList(fzPayItemList);

        return accDto;
    }

    /*-----------------------------------------------------------------
     ----- 浮动手续费 -----
     * 自动生成科目时，如果控制规则的子参数是浮动手续费分入，从批改浮动手续费结算表里找到相关数据
     * 方法名 iCrtOTtyBDetailPay
     * 传入参数 累计信息，(科目信息，保单信息，账单明细项，累计试算表项目，未决赔款，分入溢缴费)，合作伙伴
     * 输出 月结账单信息(科目信息，账单明细项)，填入 fzPayAccList 和 fzPayItemList
     *----------------------------------------------------------------*/
    public void iCrtOTtyBDetailPay(Collection fzPayAccList, Collection fzPayItemList, FzAccDto fzAccDto, Collection fzItemList, Collection fzCashLossList, Collection accOsDtoList,
        Collection accFloatCommisionDtoList, PageRecord prpdAccItemList, Collection fhItemList, Collection fsoBranchDPremList1, Collection fsoBranchDPayValueList1,
        String createrCode, String makeComCode, DBManager dbManager) throws Exception {
        // Splits one summary account into pay accounts, one per premium detail row, each copying
        // every item of the account. Paid loss rows whose key matched no premium row then get
        // loss-only pay accounts. Running sums per item number let the last premium row take the
        // fee remainder, and a final adjustment moves the loss-only balances onto the pay account
        // created just before them.
        DecimalFormat df = new DecimalFormat("0.00");
        BLFsoBranchDAction branchBill = new BLFsoBranchDAction();
        FzItemDto fzItemDto = new FzItemDto();
        FzAccDto fzCashLossDto = new FzAccDto();
        FsoBranchDDto fsoBranchDDto = new FsoBranchDDto();
        FsoBranchDDto fsoBranchDPayDto = new FsoBranchDDto();
        Collection fsoBranchDPremList = new ArrayList();
        Collection fsoBranchDPayValueList = new ArrayList();

        Iterator itFzItemList = null;
        Iterator itFsoBranchDPremList = null;
        Iterator itFsoBranchDPayValueList = null;
        Iterator itFzCashLossList = null;
        Iterator itAccFloatCommisionDtoList = null;
        AccFloatCommisionDto accFloatCommisionDto = null;
        String strPayAccNo ="";//月结帐单编号
        String accNo = "";//累计试算编号
        String conditions = "";
        double dblItemValue1 = 0.0;//本帐目币别下的累计累计试算明细该栏目的按比例分摊值

        double dblCurrValue = 0.0;
        double dblCurrValue1 = 0.0;
        double dblSumBalance1 = 0.0;
        double dblSumBalance = 0.0;
        double[] dblSumItemValue1 = null;
        double[] dblSumItemValue = null;
        ArrayList riskComCode = new ArrayList();
        double balance = 0.0;
        double balance1 = 0.0;
        int intEndCount = 0;//最大值
        int intCount = 0;//当前计数
        boolean find = false;
        //2.求出上次累计试算总收保费。
        accNo = fzAccDto.getAccNo();
        // The arrays are indexed by item number and sized item count plus one, so item numbers
        // must stay below that bound. The gap-free numbering from 1 written by iCrtOTtyBCalComAcc
        // fits.
        dblSumItemValue1 = new double[fzItemList.size() + 1];
        dblSumItemValue = new double[fzItemList.size() + 1];
        itFzItemList = fzItemList.iterator();
        // The first item with code 01 or 11 and a non-zero original value fixes dblItemValue1 and
        // switches on the detail lists. Without one, both lists stay empty and the account gets no
        // pay accounts at all.
        while (itFzItemList.hasNext()) {
            fzItemDto = (FzItemDto) itFzItemList.next();
            dblSumItemValue1[fzItemDto.getItemNo()] = 0.0;
            dblSumItemValue[fzItemDto.getItemNo()] = 0.0;
            fsoBranchDPremList = new ArrayList();
            fsoBranchDPayValueList = new ArrayList();
            if (fzItemDto.getItemCode().equals("01") || fzItemDto.getItemCode().equals("11")) {
                dblItemValue1 = fzItemDto.getItemValue1();
                if (dblItemValue1 != 0) {
                    //3.按险种按机构求明细。每个机构和险种就生成一个月结明细帐。
                    fsoBranchDPremList = fsoBranchDPremList1;
                    fsoBranchDPayValueList = fsoBranchDPayValueList1;
                    break;
                }
            }
        }
        /**
         * 第一种是拿支出的上次累计试算表来根据机构和险种和条约来计算分摊。
         * 第二种是用第一种中的明细的结果,来根据机构和险种来计算分摊
         */
        if (fsoBranchDPremList.size() != 0 || fsoBranchDPayValueList.size() != 0) {

            // intEndCount counts premium rows plus commission rows, while intEndCount1 counts
            // premium rows only. Fee items use intEndCount1 for their remainder and the balance
            // uses intEndCount.
            intEndCount = fsoBranchDPremList.size();
            if (accFloatCommisionDtoList.size() != 0)
                intEndCount += accFloatCommisionDtoList.size();
            // intEndCount1 marks the last premium row, which takes the remainder of each fee item.
            int intEndCount1 = fsoBranchDPremList.size();
            itFsoBranchDPremList = fsoBranchDPremList.iterator();
            while (itFsoBranchDPremList.hasNext()) {
                intCount++;//一笔账

                balance = 0.00;
                balance1 = 0.00;
                fsoBranchDDto = (FsoBranchDDto) itFsoBranchDPremList.next();
                //3.1生成月结明细科目.流水号.
                if (intCount < 10) {
                    // Pay account numbers are the account number, the risk code and a two-digit
                    // counter. Counter 7 gives suffix 07 and counter 12 gives 12.
                    strPayAccNo = accNo + fsoBranchDDto.getRiskCode() + "0" + intCount;
                } else {
                    strPayAccNo = accNo + fsoBranchDDto.getRiskCode() + intCount;
                }
                //3.2:生成月结明细科目。
                /*
                 ----生成月结科目明细 -----
                 */
                FzPayAccDto fzPayAccDto = new FzPayAccDto();
                fzPayAccDto.setPayAccNo(strPayAccNo);
                fzPayAccDto.setAccNo(fzAccDto.getAccNo());
                fzPayAccDto.setOptType(fzAccDto.getOptType());
                fzPayAccDto.setAccType(fzAccDto.getAccType());
                fzPayAccDto.setAccKind(fzAccDto.getAccKind());
                // The pay account's company is the detail row's company, while pay code and
                // reinsurer fields are copied from the summary account.
                fzPayAccDto.setComCode(fsoBranchDDto.getComCode());
                fzPayAccDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager, fsoBranchDDto.getComCode()));
                // Insured name and damage date are copied from the summary account as they are.
                fzPayAccDto.setInsuredName(fzAccDto.getInsuredName());//这个字段和损失发生日期为从累帐单中取出
                fzPayAccDto.setDamageDate(fzAccDto.getDamageDate());
                fzPayAccDto.setTreatyNo(fzAccDto.getTreatyNo());
                fzPayAccDto.setSectionNo(fzAccDto.getSectionNo());
                fzPayAccDto.setTreatyName(fzAccDto.getTreatyName());
                fzPayAccDto.setAccPeriod(fzAccDto.getAccPeriod());
                fzPayAccDto.setRepolicyNo(fzAccDto.getRepolicyNo());
                fzPayAccDto.setReCertifyNo(fzAccDto.getRecertifyNo());
                fzPayAccDto.setDrCertifyNo(fzAccDto.getDrcertifyNo());
                fzPayAccDto.setDangerNo(fzAccDto.getDangerNo());
                fzPayAccDto.setYourRef(fzAccDto.getYourRef());
                fzPayAccDto.setFacFlag(fzAccDto.getFacFlag());
                fzPayAccDto.setReinsType(fzAccDto.getReinsType());
                fzPayAccDto.setReinsCode(fzAccDto.getReinsCode());
                fzPayAccDto.setReinsName(fzAccDto.getReinsName());
                fzPayAccDto.setPayCode(fzAccDto.getPayCode());
                fzPayAccDto.setPayName(fzAccDto.getPayName());
                fzPayAccDto.setUwYear(fzAccDto.getUwYear());

                // The class code is the first two characters of the risk code, so risk codes must
                // have at least two characters.
                fzPayAccDto.setClassCode(fsoBranchDDto.getRiskCode().substring(0, 2));
                fzPayAccDto.setRiskCode(fsoBranchDDto.getRiskCode());
                fzPayAccDto.setShareRate(fzAccDto.getShareRate());
                fzPayAccDto.setCurrency1(fzAccDto.getCurrency1());
                fzPayAccDto.setExchRate1(fzAccDto.getExchRate1());
                fzPayAccDto.setCurrency(fzAccDto.getCurrency());
                fzPayAccDto.setRemarks(fzAccDto.getRemarks());
                fzPayAccDto.setMemo(fzAccDto.getMemo());
                fzPayAccDto.setSepeFlag(fzAccDto.getSepeFlag());
                fzPayAccDto.setSettleType(fzAccDto.getSettleType());
                fzPayAccDto.setMakeComCode(makeComCode);
                fzPayAccDto.setAccDate(fzAccDto.getAccDate());
                fzPayAccDto.setCreaterCode(createrCode);
                fzPayAccDto.setCreateDate(new DateTime().current());
                fzPayAccDto.setBelongType(fzAccDto.getBelongType());
                //按机构结算是不分相互
                fzPayAccDto.setBusinessFlag(fzAccDto.getBusinessFlag());
                // businessType1 comes from the detail row, and matching of losses, cash losses and
                // commission uses it together with risk and company.
                fzPayAccDto.setBusinessType1(fsoBranchDDto.getBusinessType1());
                fzPayAccDto.setFlag("0000000000");
                //因为取出的信息都是一样的住条约信息，所以只要在系别险种相同的情况就可以了合并起来
                FzPayAccDto fzPayAccDtoOld = new FzPayAccDto();
                fzPayAccDtoOld.setComCode(fsoBranchDDto.getComCode());
                fzPayAccDtoOld.setRiskCode(fsoBranchDDto.getRiskCode());
                fzPayAccDtoOld.setBusinessType1(fsoBranchDDto.getBusinessType1());
                riskComCode.add(fzPayAccDtoOld);
                //4.依据保单科目表，来产生每个月结明细账科目明细项
                itFzItemList = fzItemList.iterator();
                // Every item of the summary account is copied onto this pay account. Codes 01, 11,
                // 12 and 22 take their amounts from the detail row or the matching lists, and
                // every other code is a fee shared by rate.
                while (itFzItemList.hasNext()) {
                    fzItemDto = (FzItemDto) itFzItemList.next();

                    FzPayItemDto fzPayItemDto = new FzPayItemDto();
                    fzPayItemDto.setPayAccNo(strPayAccNo);
                    fzPayItemDto.setItemNo(fzItemDto.getItemNo());
                    fzPayItemDto.setItemCode(fzItemDto.getItemCode());
                    fzPayItemDto.setItemName(fzItemDto.getItemName());
                    fzPayItemDto.setItemRate(fzItemDto.getItemRate());
                    // Currency, rate, side and flag are copied from the summary item; the value is
                    // set by the branches below.
                    fzPayItemDto.setCurrency1(fzItemDto.getCurrency1());
                    fzPayItemDto.setCurrency(fzItemDto.getCurrency());
                    fzPayItemDto.setItemFlag(fzItemDto.getItemFlag());
                    fzPayItemDto.setFlag(fzItemDto.getFlag());
                    //月结科目的明细栏目值的分摊=上次未了责任准备金总额*（本次机构3*险种3*的累计-百分比）
                    /**
                     * 明细中(第一种是拿支出的上次累计试算表来根据机构和险种和条约来计算分摊。)的用合作伙伴年度到计算月度已交保费
                     * 乘于百分比）/收保费
                     */
                    if (fzItemDto.getItemCode().equals("01") || fzItemDto.getItemCode().equals("11") || fzItemDto.getItemCode().equals("12") || fzItemDto.getItemCode().equals("22")) {
                        //100%的分摊额不变
                        if (fzItemDto.getItemCode().equals("01")) {
                            // Item 01 takes this row's premium as it is, and the converted value
                            // multiplies it by the summary account's exchRate1.
                            dblCurrValue1 = Double.parseDouble(df.format(fsoBranchDDto.getPayValue()));
                            fzPayItemDto.setItemValue1(dblCurrValue1);
                            dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
                            dblCurrValue = Double.parseDouble(df.format(fsoBranchDDto.getPayValue() * fzAccDto.getExchRate1()));
                            fzPayItemDto.setItemValue(dblCurrValue);
                            dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
                        } else if (fzItemDto.getItemCode().equals("11")) {
                            /**这块明细中(第一种是拿支出的上次累计试算表来根据机构和险种和条约来计算分摊。然后再针对这个计算的结果与这时的支出比较求差。)的用合作伙伴年度到
                             * 计算月度已赔款额乘于百分比）/收保费
                             */
                            itFsoBranchDPayValueList = fsoBranchDPayValueList.iterator();
                            while (itFsoBranchDPayValueList.hasNext()) {
                                fsoBranchDPayDto = (FsoBranchDDto) itFsoBranchDPayValueList.next();
                                if (fsoBranchDPayDto.getRiskCode().equals(fsoBranchDDto.getRiskCode()) && fsoBranchDPayDto.getComCode().equals(fsoBranchDDto.getComCode()) &&
                                    fsoBranchDPayDto.getBusinessType1().equals(fsoBranchDDto.getBusinessType1())) {
                                    dblCurrValue1 = Double.parseDouble(df.format(fsoBranchDPayDto.getPayValue()));
                                    fzPayItemDto.setItemValue1(dblCurrValue1);
                                    dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
                                    dblCurrValue = Double.parseDouble(df.format(fsoBranchDPayDto.getPayValue() * fzAccDto.getExchRate1()));
                                    fzPayItemDto.setItemValue(dblCurrValue);
                                    dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
                                }
                            }
                        }
                        //本次分保收支总表金额*本次险种*机构*条约的累计-本次已算的总尾数
                        else if (fzItemDto.getItemCode().equals("12")) {
                            /**
                             * 这块明细中(因为只有一个险种，所以只要找出现金赔款的日期期间[借方]与入账日期期间[贷方]的交集就可以了)
                             */
                            itFzCashLossList = fzCashLossList.iterator();
                            // Item 12 takes the balance of a kind-M cash loss account with
                            // matching risk, company and businessType1, with the same rule for
                            // several matches.
                            while (itFzCashLossList.hasNext()) {
                                fzCashLossDto = (FzAccDto) itFzCashLossList.next();
                                if (fzCashLossDto.getRiskCode().equals(fsoBranchDDto.getRiskCode()) && fzCashLossDto.getComCode().equals(fsoBranchDDto.getComCode()) &&
                                    fzCashLossDto.getBusinessType1().equals(fsoBranchDDto.getBusinessType1())) {
                                    dblCurrValue1 = Double.parseDouble(df.format(fzCashLossDto.getBalance()));
                                    fzPayItemDto.setItemValue1(dblCurrValue1);
                                    dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
                                    dblCurrValue = Double.parseDouble(df.format(fzCashLossDto.getBalance() * fzAccDto.getExchRate1()));
                                    fzPayItemDto.setItemValue(dblCurrValue);
                                    dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;

                                }
                            }
                        }
                        //返还浮动手续费，数据来源于 acc_float_commision
                        else if (fzItemDto.getItemCode().equals("22")) {
                            // Item 22 takes the first commission row matching risk, company and
                            // businessType1 and stops there.
                            itAccFloatCommisionDtoList = accFloatCommisionDtoList.iterator();
                            while (itAccFloatCommisionDtoList.hasNext()) {
                                accFloatCommisionDto = (AccFloatCommisionDto) itAccFloatCommisionDtoList.next();
                                if (accFloatCommisionDto.getRiskCode().equals(fsoBranchDDto.getRiskCode()) && accFloatCommisionDto.getComcode().equals(fsoBranchDDto.getComCode()) &&
                                    accFloatCommisionDto.getBusinessType1().equals(fsoBranchDDto.getBusinessType1())) {
                                    dblCurrValue1 = Double.parseDouble(df.format(accFloatCommisionDto.getFloatCommision()));
                                    fzPayItemDto.setItemValue1(dblCurrValue1);
                                    dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
                                    dblCurrValue = Double.parseDouble(df.format(accFloatCommisionDto.getFloatCommision() * fzAccDto.getExchRate1()));
                                    fzPayItemDto.setItemValue(dblCurrValue);
                                    dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
                                    break;
                                }
                            }
                        }
                    }
                    //取准备金
                    else {
                        //未了责任准备金，溢缴分入额，未满期准备金，巨灾准备金该栏目的分摊=上次分保
                        //收支总表金额总额*（本次机构3*险种3*条约的累计-百分比）/本次分保
                        //上次临分收支总表金额总额的尾数，这个取最后一笔比例

                        //从分保总表里取各栏目的值
                        Iterator ititem = fhItemList.iterator();
                        // Fee items look up the fh_item row whose item number equals the item
                        // code. Rows before the last get rate × premium / 100, and the last gets
                        // the summary value minus the sums. For example, rate 25 on premiums 400
                        // and 600 with a summary fee of 250.00 gives 100.00, then 150.00.
                        while (ititem.hasNext()) {
                            FhItemDto fhItemDto = (FhItemDto) ititem.next();
                            if (fhItemDto.getItemNo().equals(fzItemDto.getItemCode())) {
                                // The remainder branch keys on premium rows only, so commission
                                // rows do not delay it.
                                if (intCount == intEndCount1) {
                                    //尾数
                                    fzPayItemDto.setItemValue1(fzItemDto.getItemValue1() - dblSumItemValue1[fzItemDto.getItemNo()]);
                                    fzPayItemDto.setItemValue(fzItemDto.getItemValue() - dblSumItemValue[fzItemDto.getItemNo()]);
                                } else {
                                    /*
                                     栏目金额和被取用最后一个月结帐单(分保收支总表)的栏目金额的比例相同。应加上比例字段
                                     此时,fsoBranchDDto.getPayValue()是该险种该机构的已赔付款或者仅仅金额值，即百分比为1
                                     */
                                    dblCurrValue1 = Double.parseDouble(df.format((fhItemDto.getItemRate() * fsoBranchDDto.getPayValue()) / 100.0));
                                    fzPayItemDto.setItemValue1(dblCurrValue1);
                                    dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
                                    dblCurrValue = Double.parseDouble(df.format((fhItemDto.getItemRate() * fsoBranchDDto.getPayValue() * fzAccDto.getExchRate1()) / 100.0));
                                    fzPayItemDto.setItemValue(dblCurrValue);
                                    dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
                                }
                                break;
                            }
                        }
                    }
                    /**
                     *4.1生成与合作伙伴险种有关的月结项目明细科目
                     */
                    balance = iCalPayItemValueAndPosition("B", prpdAccItemList.getResult(), fzPayItemDto, dblCurrValue, balance);
                    balance1 = iCalPayItemValueAndPosition("B", prpdAccItemList.getResult(), fzPayItemDto, dblCurrValue1, balance1);

                    fzPayItemList.add(fzPayItemDto);

                } //固定栏目完.
                //最后一笔,计算余额
                if (intCount == intEndCount) {
                    // When the counter reaches intEndCount, the pay account takes the summary
                    // balances minus those already handed out. Otherwise its own rounded balances
                    // are added to the running sums.
                    balance1 = (fzAccDto.getBalance1() - dblSumBalance1);
                    balance = (fzAccDto.getBalance() - dblSumBalance);
                } else {
                    dblCurrValue = Double.parseDouble(df.format(balance));
                    dblSumBalance += dblCurrValue;
                    dblCurrValue1 = Double.parseDouble(df.format(balance1));
                    dblSumBalance1 += dblCurrValue1;

                    dblCurrValue = Double.parseDouble(df.format((fzAccDto.getOsLoss() * fsoBranchDDto.getPayValue()) / dblItemValue1));
                }
                // Both balances are stored on the pay account before it is added to the list.
                fzPayAccDto.setBalance(balance);
                fzPayAccDto.setBalance1(balance1);
                //未决赔款分摊额
                Iterator itOsloss = accOsDtoList.iterator();
                // The outstanding loss stored is the summed value of the last outstanding row with
                // the same company and currency, not a share of it.
                while (itOsloss.hasNext()) {
                    AccRepayDto osLossDto = (AccRepayDto) itOsloss.next();
                    if (fzPayAccDto.getComCode().equals(osLossDto.getComCode()) && fzPayAccDto.getCurrency().equals(osLossDto.getCurrency())) {
                        fzPayAccDto.setOSLoss(osLossDto.getSumPayValue());
                    }
                }

                fzPayAccList.add(fzPayAccDto);
            }//#end while (itFsoBranchDPremList.hasNext())
        }

        // These totals collect the balances of the loss-only pay accounts, which are later taken
        // off the pay account created just before them.
        double totalPayBalance1 = 0.0;
        double totalPayBalance = 0.0;
        int fsoBranchdPayValueIndex = 0;
        //找出DePayValue中，机构和险种相同，但合作伙伴大类不同的给新建
        itFsoBranchDPayValueList = fsoBranchDPayValueList.iterator();
        // Paid rows whose company, risk and businessType1 key matched no premium row get their own
        // pay account with one item 11 and, when a commission row matches, an item 22.
        while (itFsoBranchDPayValueList.hasNext()) {
            fsoBranchDPayDto = (FsoBranchDDto) itFsoBranchDPayValueList.next();
            balance = 0.00;
            balance1 = 0.00;
            Iterator it = riskComCode.iterator();
            String riskCode1 = "";
            String comCode = "";
            String businessType1 = "";
            find = false;
            while (it.hasNext()) {
                FzPayAccDto fzPayAccDtoOld = (FzPayAccDto) it.next();
                riskCode1 = fzPayAccDtoOld.getRiskCode();
                comCode = fzPayAccDtoOld.getComCode();
                businessType1 = fzPayAccDtoOld.getBusinessType1();
                if (fsoBranchDPayDto.getRiskCode().equals(riskCode1) && fsoBranchDPayDto.getComCode().equals(comCode) && fsoBranchDPayDto.getBusinessType1().equals(businessType1)) {
                    find = true;
                    break;
                }

            }

            if (!find) {
                //走到这里，每次是一个新的
                intCount++;
                // The counter continues from the premium pass so pay account numbers stay unique
                // within this summary account.
                if (intCount < 10) {
                    strPayAccNo = accNo + fsoBranchDPayDto.getRiskCode() + "0" + intCount;
                } else {
                    strPayAccNo = accNo + fsoBranchDPayDto.getRiskCode() + intCount;
                }
                //找出所有没有在fsoBranchDPremList里出现过的(比较的是ycomCode,yriskCode,yBusinessType1)
                fsoBranchdPayValueIndex++;

                // ----生成月结科目明细 -----
                FzPayAccDto fzPayAccDto = new FzPayAccDto();
                fzPayAccDto.setPayAccNo(strPayAccNo);
                fzPayAccDto.setAccNo(fzAccDto.getAccNo());
                fzPayAccDto.setOptType(fzAccDto.getOptType());
                fzPayAccDto.setAccType(fzAccDto.getAccType());
                fzPayAccDto.setAccKind(fzAccDto.getAccKind());
                // The company and risk come from the paid row, and every other field is copied
                // from the summary account as in the premium pass.
                fzPayAccDto.setComCode(fsoBranchDPayDto.getComCode());
                fzPayAccDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager, fsoBranchDPayDto.getComCode()));
                fzPayAccDto.setInsuredName(fzAccDto.getInsuredName());//这个字段和损失发生日期为从累帐单中取出
                fzPayAccDto.setDamageDate(fzAccDto.getDamageDate());
                fzPayAccDto.setTreatyNo(fzAccDto.getTreatyNo());
                fzPayAccDto.setSectionNo(fzAccDto.getSectionNo());
                fzPayAccDto.setTreatyName(fzAccDto.getTreatyName());
                fzPayAccDto.setAccPeriod(fzAccDto.getAccPeriod());
                fzPayAccDto.setRepolicyNo(fzAccDto.getRepolicyNo());
                fzPayAccDto.setReCertifyNo(fzAccDto.getRecertifyNo());
                fzPayAccDto.setDrCertifyNo(fzAccDto.getDrcertifyNo());
                fzPayAccDto.setDangerNo(fzAccDto.getDangerNo());
                fzPayAccDto.setYourRef(fzAccDto.getYourRef());
                fzPayAccDto.setFacFlag(fzAccDto.getFacFlag());
                fzPayAccDto.setReinsType(fzAccDto.getReinsType());
                fzPayAccDto.setReinsCode(fzAccDto.getReinsCode());
                fzPayAccDto.setReinsName(fzAccDto.getReinsName());
                fzPayAccDto.setPayCode(fzAccDto.getPayCode());
                fzPayAccDto.setPayName(fzAccDto.getPayName());
                fzPayAccDto.setUwYear(fzAccDto.getUwYear());

                fzPayAccDto.setClassCode(fsoBranchDPayDto.getRiskCode().substring(0, 2));
                fzPayAccDto.setRiskCode(fsoBranchDPayDto.getRiskCode());
                fzPayAccDto.setShareRate(fzAccDto.getShareRate());
                fzPayAccDto.setCurrency1(fzAccDto.getCurrency1());
                fzPayAccDto.setExchRate1(fzAccDto.getExchRate1());
                fzPayAccDto.setCurrency(fzAccDto.getCurrency());
                fzPayAccDto.setRemarks(fzAccDto.getRemarks());
                fzPayAccDto.setMemo(fzAccDto.getMemo());
                fzPayAccDto.setSepeFlag(fzAccDto.getSepeFlag());
                fzPayAccDto.setSettleType(fzAccDto.getSettleType());
                fzPayAccDto.setMakeComCode(makeComCode);
                fzPayAccDto.setAccDate(fzAccDto.getAccDate());
                fzPayAccDto.setCreaterCode(createrCode);
                fzPayAccDto.setCreateDate(new DateTime().current());
                fzPayAccDto.setBelongType(fzAccDto.getBelongType());
                //按机构结算是不分相互
                fzPayAccDto.setBusinessFlag(fzAccDto.getBusinessFlag());
                fzPayAccDto.setBusinessType1(fsoBranchDPayDto.getBusinessType1());
                fzPayAccDto.setFlag("0000000000");

                FzPayItemDto fzPayItemDto = new FzPayItemDto();
                fzPayItemDto.setPayAccNo(strPayAccNo);
                fzPayItemDto.setItemNo(fzItemDto.getItemNo());
                fzPayItemDto.setItemCode("11");
                fzPayItemDto.setItemName("赔款");
                fzPayItemDto.setItemRate(0.0);
                fzPayItemDto.setCurrency1(fzItemDto.getCurrency1());
                fzPayItemDto.setCurrency(fzItemDto.getCurrency());
                fzPayItemDto.setFlag("11");
                fzPayItemDto.setBusinesstype1(fsoBranchDPayDto.getBusinessType1());
                // The loss item takes the paid value as it is, and the converted value multiplies
                // it by exchRate1.
                dblCurrValue1 = Double.parseDouble(df.format(fsoBranchDPayDto.getPayValue()));
                fzPayItemDto.setItemValue1(dblCurrValue1);
                dblCurrValue = Double.parseDouble(df.format(fsoBranchDPayDto.getPayValue() * fzAccDto.getExchRate1()));
                fzPayItemDto.setItemValue(dblCurrValue);
                balance = iCalPayItemValueAndPosition("B", prpdAccItemList.getResult(), fzPayItemDto, dblCurrValue, balance);
                balance1 = iCalPayItemValueAndPosition("B", prpdAccItemList.getResult(), fzPayItemDto, dblCurrValue1, balance1);
                fzPayItemList.add(fzPayItemDto);

                // 返还浮动手续费
                itAccFloatCommisionDtoList = accFloatCommisionDtoList.iterator();
                // Every commission row matching the new pay account's risk, company and
                // businessType1 adds an item 22, so several matches give several items.
                while (itAccFloatCommisionDtoList.hasNext()) {
                    accFloatCommisionDto = (AccFloatCommisionDto) itAccFloatCommisionDtoList.next();
                    if (accFloatCommisionDto.getRiskCode().equals(fzPayAccDto.getRiskCode()) && accFloatCommisionDto.getComcode().equals(fzPayAccDto.getComCode()) &&
                        accFloatCommisionDto.getBusinessType1().equals(fzPayAccDto.getBusinessType1())) {
                        fzPayItemDto = new FzPayItemDto();
                        fzPayItemDto.setPayAccNo(strPayAccNo);
                        fzPayItemDto.setItemNo(fzItemDto.getItemNo() + 1);
                        fzPayItemDto.setItemCode("22");
                        fzPayItemDto.setItemRate(0.0);
                        fzPayItemDto.setCurrency1(fzAccDto.getCurrency1());
                        fzPayItemDto.setCurrency(fzAccDto.getCurrency());
                        fzPayItemDto.setBusinesstype1(fzPayAccDto.getBusinessType1());
                        fzPayItemDto.setFlag("22");
                        dblCurrValue1 = Double.parseDouble(df.format(accFloatCommisionDto.getFloatCommision()));
                        fzPayItemDto.setItemValue1(dblCurrValue1);
                        dblCurrValue = Double.parseDouble(df.format(accFloatCommisionDto.getFloatCommision() * fzAccDto.getExchRate1()));
                        fzPayItemDto.setItemValue(dblCurrValue);
                        balance = iCalPayItemValueAndPosition("B", prpdAccItemList.getResult(), fzPayItemDto, dblCurrValue, balance);
                        balance1 = iCalPayItemValueAndPosition("B", prpdAccItemList.getResult(), fzPayItemDto, dblCurrValue1, balance1);
                        fzPayItemDto.setItemName("浮动手续费");
                        fzPayItemList.add(fzPayItemDto);
                    }
                }
                // The loss-only balances are kept on the account and added to the totals for the
                // final adjustment.
                fzPayAccDto.setBalance(balance);
                fzPayAccDto.setBalance1(balance1);
                totalPayBalance1 += balance1;
                totalPayBalance += balance;

                //未决赔款分摊额
                Iterator itOsloss = accOsDtoList.iterator();
                while (itOsloss.hasNext()) {
                    AccRepayDto osLossDto = (AccRepayDto) itOsloss.next();
                    if (fzPayAccDto.getComCode().equals(osLossDto.getComCode()) && fzPayAccDto.getCurrency().equals(osLossDto.getCurrency())) {
                        fzPayAccDto.setOSLoss(osLossDto.getSumPayValue());
                    }
                }

                fzPayAccList.add(fzPayAccDto);

            }

        } //endwhile
        // The result collection is cast to ArrayList, so callers must pass an ArrayList.
        ArrayList list = (ArrayList) fzPayAccList;
        //对fzPayAccList的余额进行调整,即放在最后一笔
        if (list.size() - fsoBranchdPayValueIndex > 0 && fsoBranchDPremList.size() != 0) {
            // Its position is counted back from the end by the number of loss-only accounts this
            // call added.
            FzPayAccDto fzPayAccDto = (FzPayAccDto) list.get(list.size() - fsoBranchdPayValueIndex - 1);
            double newBalance1 = fzPayAccDto.getBalance1() - totalPayBalance1;
            double newBalance = fzPayAccDto.getBalance() - totalPayBalance;
            fzPayAccDto.setBalance1(newBalance1);
            fzPayAccDto.setBalance(newBalance);
        }
    }

	/**
	 * Pay item twin of iCalItemValueAndPosition. It finds the table row with the item's code, sets
	 * the name by the sign of premium and by type, copies the item place as the side, and returns
	 * currentBalance moved by itemValue1.
	 */
	public double iCalPayItemValueAndPosition(String accType, Collection accItemList, FzPayItemDto fzPayItemDto,
			double premium, double currentBalance) throws Exception {
		PrpDAccItemDto accItemDto = new PrpDAccItemDto();

		// 1.账户借贷方取值
		Iterator ititem = accItemList.iterator();
		// The scan stops at the first table row whose code equals the pay item's code.
		double balance = 0;
		while (ititem.hasNext()) {
			accItemDto = (PrpDAccItemDto) ititem.next();
			if (accItemDto.getAccItemCode().equals(fzPayItemDto.getItemCode()))
				break;
		}
		// Zero counts as positive; type R picks English names and any other type picks Chinese
		// names.
		if (premium >= 0) {
			if (accType.equals("R"))
				fzPayItemDto.setItemName(accItemDto.getPositiveEName());
			else {
				fzPayItemDto.setItemName(accItemDto.getPositiveCName());
			}
		} else {
			if (accType.equals("R"))
				fzPayItemDto.setItemName(accItemDto.getNegativeEName());
			else {
				fzPayItemDto.setItemName(accItemDto.getNegativeCName());
			}
		}
		fzPayItemDto.setItemFlag(accItemDto.getItemPlace());// 借贷方

		// For example, a balance of 500 with a credit item of 120 gives 620, and with a debit item
		// of 120 it gives 380.
		if (fzPayItemDto.getItemFlag().equals("C")) {// 贷方
			balance = currentBalance + fzPayItemDto.getItemValue1();
		} else {// 借方
			balance = currentBalance - fzPayItemDto.getItemValue1();
		}
		return balance;
	}

	/**
	 * 取截止到 endDate 的合约分账赔款信息。
	 * 
	 * @param treatyNo
	 *            合同号
	 * @param sectionNo
	 *            分账号
	 * @param endDate
	 *            终止日期
	 * @return 赔款信息集合
	 * @throws Exception
	 */
	public Collection iCrtOTtyBDetailCalOSLoss(String treatyNo,
			String sectionNo, String endDate, DBManager dbManager)
			throws Exception {
		// Unlike iCrtOTtyRCalOSLoss, nothing is merged by currency here; the rows are returned as
		// DBRepay gives them and matched later per pay account.
		Collection accOsDtoList = new ArrayList();
		// 1. 获取 赔款明细
		accOsDtoList = new DBRepay().getRepayInfoOfTtyDetail(treatyNo,
				sectionNo, "", endDate, dbManager);
		return accOsDtoList;
	}

	/**
	 * 生成浮动手续费明细：对收付机构与账单机构相同、且在旧收付账中找不到对应记录的浮动手续费，
	 * 生成 fzPayAcc 及其浮动手续费 fzPayItem。
	 * 
	 * @param fzPayAccList
	 *            生成的收付账
	 * @param fzPayItemList
	 *            生成的收付账明细
	 * @param fzItemList
	 *            分账因子
	 * @param fzPayAccListOld
	 *            已有的收付账
	 * @param accFloatCommisionDtoList
	 *            分出比例合约浮动手续费信息
	 */
	public void iCrtOTtyBDetailPayExistsFloatComm(
			Collection fzPayAccList, Collection fzPayItemList,
			FzAccDto fzAccDto, Collection fzItemList,
			Collection fzPayAccListOld, Collection fzPayItemListOld,
			Collection accFloatCommisionDtoList, PageRecord prpdAccItemList,
			Collection fhItemList, String createrCode, String makeComCode,
			DBManager dbManager) throws Exception {

		// Adds commission-only pay accounts for commission rows of this account's company whose
		// risk, company and businessType1 have no pay account yet in the old list. Each new
		// account holds one item 22 valued at the whole commission row.
		DecimalFormat decimalFormat = new DecimalFormat("0.00");

		Iterator itFzItemList = null;
		FzItemDto fzItemDto = new FzItemDto();
		FzAccDto fzAccDtoTem = new FzAccDto();
		AccFloatCommisionDto accFloatCommisionDto = new AccFloatCommisionDto();
		String strPayAccNo = ""; // 收付账号
		Iterator itAccFloatCommisionDtoList = null;
		String accNo = "";
		String conditions = "";
		double dblItemValue1 = 0;
		double dblItemValue2 = 0;
		double dblCurrValue = 0;
		double dblCurrValue1 = 0;
		double dblSumBalance1 = 0;
		double dblSumBalance = 0;
		double[] dblSumItemValue1 = null;
		double[] dblSumItemValue = null;
		double balance = 0;
		double balance1 = 0;
		int intEndCount = 0;
		int intCount = 0;
		boolean find = false;

		// The account number is the prefix of every pay account number built here.
		accNo = fzAccDto.getAccNo();

		// The sums are kept per item number like in iCrtOTtyBDetailPay, but only the item 22 slot
		// is ever written here.
		dblSumItemValue1 = new double[fzItemList.size() + 1];
		dblSumItemValue = new double[fzItemList.size() + 1];

		itFzItemList = fzItemList.iterator();

		// Only commission rows whose pay code equals the account's company are handled; other rows
		// are skipped without using a counter value.
		if (accFloatCommisionDtoList.size() != 0) {
			intEndCount = accFloatCommisionDtoList.size();
			itAccFloatCommisionDtoList = accFloatCommisionDtoList.iterator();
			while (itAccFloatCommisionDtoList.hasNext()) {
				accFloatCommisionDto = (AccFloatCommisionDto) itAccFloatCommisionDtoList
						.next();
				if (accFloatCommisionDto.getPaycode().equals(
						fzAccDto.getComCode())) {
					balance = 0;
					balance1 = 0;
					// The counter is bumped before the number is built, and bumped again each time
					// an old pay account already holds that number. For example, with old accounts
					// ending 01 and 02 for the same risk, listed in that order, the first row ends
					// at 03.
					if (++intCount < 10) {
						strPayAccNo = accNo + accFloatCommisionDto.getRiskCode()
								+ "0" + intCount;
					} else {
						strPayAccNo = accNo + accFloatCommisionDto.getRiskCode()
								+ intCount;
					}
					Iterator it = fzPayAccListOld.iterator();
					String riskCode1 = "";
					String comCode = "";
					String businessType1 = "";
					while (it.hasNext()) {
						FzPayAccDto fzPayAccDtoOld = (FzPayAccDto) it.next();

						// The comparison runs once per old account in list order, so a clash with
						// an account listed earlier than the current one is not caught again.
						if (strPayAccNo.equals(fzPayAccDtoOld.getPayAccNo())) {
							if (++intCount < 10) {
								strPayAccNo = accNo
										+ accFloatCommisionDto.getRiskCode()
										+ "0" + intCount;
							} else {
								strPayAccNo = accNo
										+ accFloatCommisionDto.getRiskCode()
										+ intCount;
							}
						}
						riskCode1 = fzPayAccDtoOld.getRiskCode();
						comCode = fzPayAccDtoOld.getComCode();
						businessType1 = fzPayAccDtoOld.getBusinessType1();

						// A row is dropped when an old pay account already has its risk, company
						// and businessType1, because iCrtOTtyBDetailPay gave that account its item
						// 22.
						if (accFloatCommisionDto.getRiskCode().equals(riskCode1)
								&& accFloatCommisionDto.getComcode().equals(
										comCode)
								&& accFloatCommisionDto.getBusinessType1()
										.equals(businessType1)) {
							find = true;
							break;
						}
						find = false;
					}
					if (find == false) {// 旧收付账中没有对应记录时新建

						FzPayAccDto fzPayAccDto = new FzPayAccDto();
						fzPayAccDto.setPayAccNo(strPayAccNo);
						fzPayAccDto.setAccNo(fzAccDto.getAccNo());
						fzPayAccDto.setOptType(fzAccDto.getOptType());
						fzPayAccDto.setAccType(fzAccDto.getAccType());
						fzPayAccDto.setAccKind(fzAccDto.getAccKind());
						// Company and name come from the commission row, which
						// iCrtOTtyBCalFloatCommByComCode filled with the looked-up name.
						fzPayAccDto.setComCode(accFloatCommisionDto
								.getComcode());
						fzPayAccDto.setComName(accFloatCommisionDto
								.getComName());
						fzPayAccDto.setInsuredName(fzAccDto.getInsuredName());
						fzPayAccDto.setDamageDate(fzAccDto.getDamageDate());
						fzPayAccDto.setTreatyNo(fzAccDto.getTreatyNo());
						fzPayAccDto.setSectionNo(fzAccDto.getSectionNo());
						fzPayAccDto.setTreatyName(fzAccDto.getTreatyName());

						fzPayAccDto.setAccPeriod(fzAccDto.getAccPeriod());
						fzPayAccDto.setRepolicyNo(fzAccDto.getRepolicyNo());
						fzPayAccDto.setReCertifyNo(fzAccDto.getRecertifyNo());
						fzPayAccDto.setDrCertifyNo(fzAccDto.getDrcertifyNo());

						fzPayAccDto.setDangerNo(fzAccDto.getDangerNo());
						fzPayAccDto.setYourRef(fzAccDto.getYourRef());
						fzPayAccDto.setFacFlag(fzAccDto.getFacFlag());
						fzPayAccDto.setReinsType(fzAccDto.getReinsType());
						fzPayAccDto.setReinsCode(fzAccDto.getReinsCode());
						fzPayAccDto.setReinsName(fzAccDto.getReinsName());
						fzPayAccDto.setPayCode(fzAccDto.getPayCode());
						fzPayAccDto.setPayName(fzAccDto.getPayName());
						fzPayAccDto
								.setUwYear(fzAccDto.getUwYear());
						fzPayAccDto.setClassCode(accFloatCommisionDto
								.getRiskCode().substring(0, 2));
						fzPayAccDto.setRiskCode(accFloatCommisionDto
								.getRiskCode());
						fzPayAccDto.setShareRate(fzAccDto.getShareRate());
						fzPayAccDto.setCurrency1(fzAccDto.getCurrency1());
						fzPayAccDto.setExchRate1(fzAccDto.getExchRate1());
						fzPayAccDto.setCurrency(fzAccDto.getCurrency());

						fzPayAccDto.setRemarks(fzAccDto.getRemarks());
						fzPayAccDto.setMemo(fzAccDto.getMemo());
						fzPayAccDto.setSepeFlag(fzAccDto.getSepeFlag());
						fzPayAccDto.setSettleType(fzAccDto.getSettleType());
						fzPayAccDto.setMakeComCode(makeComCode);
						fzPayAccDto.setAccDate(fzAccDto.getAccDate());

						fzPayAccDto.setCreaterCode(createrCode);
						DateTime dateTime = new DateTime();
						fzPayAccDto.setCreateDate(dateTime.current());
						fzPayAccDto.setBelongType(fzAccDto
								.getBelongType());
						fzPayAccDto.setBusinessFlag(fzAccDto.getBusinessFlag());
						fzPayAccDto.setBusinessType1(accFloatCommisionDto
								.getBusinessType1());

						fzPayAccDto.setFlag("0000000000");

						// Only the first summary item with code 22 and flag 22 is copied, and its
						// value is the whole commission row rounded. Without such an item the pay
						// account is still added with zero balances.
						itFzItemList = fzItemList.iterator();
						// 只取代码和标志均为 22 的第一个分账因子
						while (itFzItemList.hasNext()) {
							fzItemDto = (FzItemDto) itFzItemList.next();
							// Items whose code or flag differs from 22 are passed over.
							if (!"22".equals(fzItemDto
									.getItemCode())
									|| !"22".equals(fzItemDto
											.getFlag()))
								continue;
							FzPayItemDto fzPayItemDto = new FzPayItemDto();
							fzPayItemDto.setPayAccNo(strPayAccNo);
							fzPayItemDto.setItemNo(fzItemDto.getItemNo());
							fzPayItemDto.setItemCode(fzItemDto.getItemCode());
							fzPayItemDto.setItemName(fzItemDto.getItemName());
							fzPayItemDto.setItemRate(fzItemDto.getItemRate());
							fzPayItemDto.setCurrency1(fzItemDto.getCurrency1());
							fzPayItemDto.setCurrency(fzItemDto.getCurrency());
							fzPayItemDto.setItemFlag(fzItemDto.getItemFlag());
							fzPayItemDto.setBusinesstype1(accFloatCommisionDto
									.getBusinessType1());

							fzPayItemDto.setFlag(fzItemDto.getFlag());
							// 原币金额
							dblCurrValue1 = Double
									.parseDouble(decimalFormat
											.format(accFloatCommisionDto.getFloatCommision()));
							// The original value is the commission row itself, not a share,
							// because the row already holds this company's share.
							fzPayItemDto.setItemValue1(dblCurrValue1);
							dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
							// 按 exchRate1 换算后的金额
							dblCurrValue = Double
									.parseDouble(decimalFormat
											.format(accFloatCommisionDto.getFloatCommision()
													* fzAccDto.getExchRate1()));
							fzPayItemDto.setItemValue(dblCurrValue);
							dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue1;

							// 根据itemCode取余额放借贷方
							balance = iCalPayItemValueAndPosition("B",
									prpdAccItemList.getResult(), fzPayItemDto,
									dblCurrValue, balance);
							balance1 = iCalPayItemValueAndPosition("B",
									prpdAccItemList.getResult(), fzPayItemDto,
									dblCurrValue1, balance1);

							fzPayItemDto.setItemName("浮动手续费");

							fzPayItemList.add(fzPayItemDto);

							break;
						}
						// The balances come from the single 22 item, or stay zero when none was
						// found.
						fzPayAccDto.setBalance(balance);
						fzPayAccDto.setBalance1(balance1);
						fzPayAccList.add(fzPayAccDto);
					}

				}
			}
		}

	}

	/**
	 * Builds and saves the summary accounts of every section in sectionList. For each section it
	 * calls createOTtyRAcc with the treaty loaded by recertifyNo, converts currencies with
	 * exchTRAcc, saves the result and updates the source rows with updateForTtyR. An existing
	 * summary account for the period stops the run first.
	 */
	public void genTRAcc(String treatyNo, String recertifyNo,
			Collection sectionList, String serialNo, String createrCode,
			String comCode, String startDate, String endDate,
			String businessFlag, String accKind, DBManager dbManager)
			throws UserException, Exception {
		BLAccIndividAction blAccIndividAction = new BLAccIndividAction();
		AccDto accDto = new AccDto();
		FhTreatyDto fhTreatyDto = new FhTreatyDto();
		FhSectionDto fhSectionDto = new FhSectionDto();
		BLFsoReplanAction blFsoReplanAction = new BLFsoReplanAction();
		BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();

		// The check runs before any section is built, keyed on treatyNo, while the build below
		// uses recertifyNo.
		exsitFzAccDW(treatyNo, serialNo, accKind, dbManager);
		// An empty section list raises UserException -3 / 200 without building anything.
		if (sectionList.size() != 0) {
			Iterator itsection = sectionList.iterator();
			boolean flag = false;
			while (itsection.hasNext()) {
				fhSectionDto = (FhSectionDto) itsection.next();
				// fhTreatyDto is looked up by recertifyNo on every pass and passed to
				// createOTtyRAcc with the section.
				fhTreatyDto = blFhTreatyAction
						.findByPrimaryKey(dbManager, recertifyNo);

				// createOTtyRAcc throws -9051 when data exists but every reinsurer already has an
				// account, which ends the whole run.
				accDto = createOTtyRAcc(recertifyNo, fhSectionDto
						.getSectionNo(), serialNo, createrCode, comCode,
						startDate, endDate, fhTreatyDto, fhSectionDto, accKind,
						dbManager);
				// flag turns true on the first section that yields accounts and stays true for the
				// rest of the loop.
				if (accDto.getFzAccDtoList() != null
						&& accDto.getFzAccDtoList().size() != 0) {
					flag = true;
				}
				// The save branch needs a non-null AccDto, a non-null account list and flag set by
				// this or an earlier section.
				if (accDto != null && accDto.getFzAccDtoList() != null && flag) {
					Collection fzAccDtoCollection = accDto.getFzAccDtoList();
					Iterator fzAccDtoIterator = fzAccDtoCollection.iterator();
					while (fzAccDtoIterator.hasNext()) {
						FzAccDto fzAccDto = (FzAccDto) fzAccDtoIterator.next();
					}

					// 财务换算
					accDto = blAccIndividAction.exchTRAcc(accDto, endDate,
							dbManager);
					// Each section is converted, saved and its source rows updated inside the
					// loop, so a failure in a later section leaves earlier sections already
					// inserted through dbManager.
					save(accDto, dbManager);
					// The source update uses the year and number of the treaty loaded by
					// recertifyNo, with the same date range and kind.
					blFsoReplanAction.updateForTtyR(fhTreatyDto.getUwYear(),
							fhTreatyDto.getTreatyNo(), startDate, endDate,
							accKind, dbManager);
				}
			}
			// When no section produced any account, -24002 is raised after the loop.
			if (!flag)
				throw new UserException(-98, -24002, this.getClass().getName());
		} else {
			// An empty section list is reported with a different code than a list whose sections
			// produced nothing.
			throw new UserException(-3, 200, this.getClass().getName());
		}
	}

	/**
	 * 生成分出合同之账单
	 * 
	 * @throws Exception
	 */
	public void genCRAcc(String treatyNo, String recertifyNo,
			Collection sectionList, String serialNo, String createrCode,
			String comCode, String startDate, String endDate,
			String businessFlag, String accKind, DBManager dbManager)
			throws UserException, Exception {
		// Same steps as genTRAcc: existence check, then per section createOTtyRAcc, exchTRAcc,
		// save and updateForTtyR, with the same error codes.
		BLAccIndividAction blAccIndividAction = new BLAccIndividAction();
		AccDto accDto = new AccDto();
		FhTreatyDto fhTreatyDto = new FhTreatyDto();
		FhSectionDto fhSectionDto = new FhSectionDto();
		BLFsoReplanAction blFsoReplanAction = new BLFsoReplanAction();
		BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();

		// The existence check is keyed on treatyNo, while the accounts are built from the treaty
		// loaded by recertifyNo.
		exsitFzAccDW(treatyNo, serialNo, accKind, dbManager);
		if (sectionList.size() != 0) {
			Iterator itsection = sectionList.iterator();
			boolean flag = false;
			while (itsection.hasNext()) {
				fhSectionDto = (FhSectionDto) itsection.next();
				fhTreatyDto = blFhTreatyAction
						.findByPrimaryKey(dbManager, recertifyNo);

				// The section number comes from each DTO in sectionList and is passed with the DTO
				// itself.
				accDto = createOTtyRAcc(recertifyNo, fhSectionDto
						.getSectionNo(), serialNo, createrCode, comCode,
						startDate, endDate, fhTreatyDto, fhSectionDto, accKind,
						dbManager);
				if (accDto.getFzAccDtoList() != null
						&& accDto.getFzAccDtoList().size() != 0) {
					flag = true;
				}
				if (accDto != null && accDto.getFzAccDtoList() != null && flag) {
					Collection fzAccDtoCollection = accDto.getFzAccDtoList();
					Iterator fzAccDtoIterator = fzAccDtoCollection.iterator();
					while (fzAccDtoIterator.hasNext()) {
						FzAccDto fzAccDto = (FzAccDto) fzAccDtoIterator.next();
					}

					// 财务换算
					accDto = blAccIndividAction.exchTRAcc(accDto, endDate,
							dbManager);
					// Saving happens inside the loop, so sections handled before a failure stay
					// inserted.
					save(accDto, dbManager);
					blFsoReplanAction.updateForTtyR(fhTreatyDto.getUwYear(),
							fhTreatyDto.getTreatyNo(), startDate, endDate,
							accKind, dbManager);
				}
			}
			// -24002 means no section produced an account.
			if (!flag)
				throw new UserException(-98, -24002, this.getClass().getName());
		} else {
			throw new UserException(-3, 200, this.getClass().getName());
		}
	}

	/**
	 * 判断账单是否存在此年、此期的台账
	 * 
	 * @throws SQLException
	 * @throws Exception
	 * @throws UserException
	 */
	public void exsitFzAccDW(String treatyNo, String serialNo, String accKind,
			DBManager dbManager) throws Exception, SQLException, UserException {
		// Kind "I" maps to account type 11 and any other kind to 12; a null kind throws
		// NullPointerException at equals.
		String accType = "";
		if (accKind.equals("I")) {
			accType = "11";
		} else {
			accType = "12";
		}
		// 单引号转义，防止拼接 SQL 被注入
		String sqlString = "SELECT 1 "
				+ " FROM fzAcc "
				+ " WHERE treatyNo = '"
				+ String.valueOf(treatyNo).replace("'", "''")
				+ "' "
				+ " AND optType = '0' " + " AND accType = '" + accType + "' "
				+ " AND accPeriod = '" + String.valueOf(serialNo).replace("'", "''")
				+ "' " + " AND acckind = '"
				+ String.valueOf(accKind).replace("'", "''") + "'";
		// Any returned row means a current summary account, with optType 0, already exists for the
		// treaty, type, period and kind.
		ResultSet resultSet = dbManager.executeQuery(sqlString);
		// Only the first row is read; its presence alone stops the run with -9040.
		if (resultSet.next()) {
			throw new UserException(-98, -9040, this.getClass().getName());
		}
	}

	/**
	 * 生成分出合同明细账单
	 * 
	 * @throws Exception
	 */
	public void genTRDetailAcc(String recertifyNo, String treatyNo,
			Collection sectionList, String serialNo, String createrCode,
			String comCode, String startDate, String endDate, String accKind,
			DBManager dbManager) throws Exception {
		// For each section, builds the detail pay accounts with createOTtyRDetailAcc, converts
		// them, inserts them, then reconciles floating commission items with checkPayAccToAcc. An
		// empty section list does nothing and raises no error.
		AccDto accDto = new AccDto();
		FhSectionDto fhSectionDto = new FhSectionDto();
		BLAccIndividAction blAccIndividAction = new BLAccIndividAction();
		// Unlike genTRAcc, no existence check runs here; createOTtyRDetailAcc itself throws -9040
		// when pay accounts already exist.
		if (sectionList.size() != 0) {
			Iterator itsection = sectionList.iterator();
			while (itsection.hasNext()) {
				fhSectionDto = (FhSectionDto) itsection.next();

				// Note the argument order: treatyNo here is the method's second parameter, and
				// recertifyNo is not used for the detail build.
				accDto = createOTtyRDetailAcc(treatyNo, fhSectionDto
						.getSectionNo(), serialNo, startDate, endDate,
						createrCode, comCode, accKind, dbManager);
				// When a section has no summary account, createOTtyRDetailAcc returns a fresh
				// AccDto without setting its pay lists, and the save is skipped for that section.
				if (accDto != null && accDto.getFzPayAccDtoList() != null) {
					// 财务换算
					accDto = blAccIndividAction.exchTRDetailAcc(accDto,
							endDate, dbManager);

					// Pay accounts are inserted before the reconciliation reads them back.
					saveOTtyBDetail(accDto, dbManager);
					// The reconciliation runs per section after the insert, because it looks pay
					// accounts up in the database.
					checkPayAccToAcc(treatyNo, fhSectionDto.getSectionNo(),
							serialNo, accKind, dbManager);
				}
			}
		}
	}

	/**
	 * Inserts accounts, items, plans and plan details in that order, skipping any list that is
	 * null; every insert goes through the caller's dbManager.
	 */
	public void save(AccDto accDto, DBManager dbManager) throws SQLException,
			Exception {
		DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
		DBFzItem dbFzItem = new DBFzItem(dbManager);
		DBFzPlanMain dbFzPlanMain = new DBFzPlanMain(dbManager);
		DBFzPlanDetail dbFzPlanDetail = new DBFzPlanDetail(dbManager);

		// The account rows go in before their items, plans and plan details.
		if (accDto.getFzAccDtoList() != null)
			dbFzAcc.insertAll(accDto.getFzAccDtoList());
		if (accDto.getFzItemDtoList() != null)
			dbFzItem.insertAll(accDto.getFzItemDtoList());
		if (accDto.getFzPlanMainDtoList() != null)
			dbFzPlanMain.insertAll(accDto.getFzPlanMainDtoList());
		if (accDto.getFzPlanDetailDtoList() != null)
			dbFzPlanDetail.insertAll(accDto.getFzPlanDetailDtoList());
	}

	/**
	 * Inserts pay accounts before pay items, skipping null lists.
	 */
	public void saveOTtyBDetail(AccDto accDto, DBManager dbManager)
			throws SQLException, Exception {
		DBFzPayAcc dbFzPayAcc = new DBFzPayAcc(dbManager);
		DBFzPayItem dbFzPayItem = new DBFzPayItem(dbManager);

		// The pay items reference pay account numbers, so the pay accounts are inserted first.
		if (accDto.getFzPayAccDtoList() != null)
			dbFzPayAcc.insertAll(accDto.getFzPayAccDtoList());
		if (accDto.getFzPayItemDtoList() != null)
			dbFzPayItem.insertAll(accDto.getFzPayItemDtoList());
	}

	/**
	 * Builds the outward treaty account of one section from premiums, pay values,
	 * outstanding and cash losses and the floating commission.
	 * @param strTreatyNo
	 * @param sectionNo
	 * @param strSerialNo
	 * @param strCreaterCode
	 * @param strMakeComCode
	 * @param strStartDate
	 * @param strEndDate
	 * @param dbManager
	 * @return
	 * @throws UserException
	 * @throws SQLException
	 * @throws Exception
	 */
	public AccDto createOTtyRAcc(String strTreatyNo, String sectionNo,
			String strSerialNo, String strCreaterCode, String strMakeComCode,
			String strStartDate, String strEndDate,
			FhTreatyDto fhTreatyDto, FhSectionDto fhSectionDto, String accKind,DBManager dbManager)
			throws UserException, SQLException, Exception {
		// Collections for premium, paid value, outstanding, cash loss and reinsurer values start
		// empty and are replaced or filled below.
		AccDto accDto = new AccDto();
		Collection premiumList = new ArrayList();
		Collection payValueList = new ArrayList();
		Collection valueList = new ArrayList();
		Collection fhSectionReinsList = new ArrayList();
		Collection valueForReinsList = new ArrayList();
		Collection fzAccList = new ArrayList();
		Collection fzItemList = new ArrayList();
		Collection fzPlanList = new ArrayList();
		Collection fzDetailList = new ArrayList();
		
		Collection osList = new ArrayList();
		String uwYear = "";
		UserException userException = null;
		String conditions = "";
		String periodWhere = "";
		Collection fzCashLossList = new ArrayList();
		double floatCommissionValue = 0.00;
		int count = 0;
		String belongType = "";
		
		uwYear = fhTreatyDto.getUwYear();
		if(fhTreatyDto != null){
			// Class "01" reads premiums through getOTtyRPremiumC and other classes through
			// getOTtyRPremium, while createOTtyBAcc switches on class "11".
			if(fhSectionDto.getClassCode().equals("01")){
				premiumList = new BLFsoReplanAction().getOTtyRPremiumC(strTreatyNo, sectionNo , uwYear,
						strStartDate, strEndDate, accKind, dbManager);
			}else{
				premiumList = new BLFsoReplanAction().getOTtyRPremium(strTreatyNo, sectionNo , uwYear,
						strStartDate, strEndDate, accKind, dbManager);
			}
			// Paid values use the same treaty, section, year, range and kind as the premiums.
			payValueList = new BLFsoReplanAction().getOTtyRPayvalue(
					strTreatyNo, sectionNo, uwYear, strStartDate, strEndDate, accKind,dbManager);
			// Outstanding losses come back merged into one entry per currency.
			osList = iCrtOTtyRCalOSLoss(strTreatyNo, sectionNo, strStartDate, strEndDate,fhSectionDto.getClassCode(), dbManager);
			
			// a quarter serial number covers the periods of its three months
			if(strSerialNo.substring(5,8).equals("01Q")){
				// For a quarter serial such as YYYY-02Q, the year is the first four characters and
				// three monthly periods are listed. The text opens and closes without a quote,
				// with quoted separators between the three periods.
				periodWhere =  quoteLiteral(strSerialNo.substring(0,4))+"-01M' ,'"+quoteLiteral(strSerialNo.substring(0,4))+"-02M' ,'"+quoteLiteral(strSerialNo.substring(0,4))+"-03M ";
				}
			if(strSerialNo.substring(5,8).equals("02Q")){
				periodWhere =   quoteLiteral(strSerialNo.substring(0,4))+"-04M' ,'"+quoteLiteral(strSerialNo.substring(0,4))+"-05M' ,'"+quoteLiteral(strSerialNo.substring(0,4))+"-06M ";
						
				}
			if(strSerialNo.substring(5,8).equals("03Q")){
				periodWhere =  quoteLiteral(strSerialNo.substring(0,4))+"-07M' ,'"+quoteLiteral(strSerialNo.substring(0,4))+"-08M' ,'"+quoteLiteral(strSerialNo.substring(0,4))+"-09M ";
						
				}
			if(strSerialNo.substring(5,8).equals("04Q")){
				periodWhere =  quoteLiteral(strSerialNo.substring(0,4))+"-10M' ,'"+quoteLiteral(strSerialNo.substring(0,4))+"-11M' ,'"+quoteLiteral(strSerialNo.substring(0,4))+"-12M ";
				}
			// A monthly serial, whose eighth character is M, uses just itself; serials shorter
			// than eight characters make substring throw.
			if(strSerialNo.substring(7,8).equals("M")){
				periodWhere =  quoteLiteral(strSerialNo);
				}
			
			// Cash losses are read for the period text above with the literal "1", where the B
			// flow passes "0".
			fzCashLossList = new DBAcc().getAccCashLoss(strTreatyNo,sectionNo, periodWhere, "" , "1", dbManager);
			
			// The commission here is one amount for the section, which iCrtOTtyRAccCrtRsReins
			// later spreads by share rate.
			floatCommissionValue = iCrtOTtyRCalFloatComm(strTreatyNo,sectionNo,strEndDate,accKind,strSerialNo,dbManager);
			
			// Work continues when any of premium, paid loss, commission or outstanding is present;
			// otherwise the blank AccDto is returned with no error.
			if (premiumList.size() != 0 || payValueList.size()!= 0|| floatCommissionValue != 0 ||osList.size()!= 0 ){
				// The condition doubles quotes in both values through quoteLiteral.
				conditions = " TreatyNo ='" + quoteLiteral(strTreatyNo) + "' AND sectionNo = '" + quoteLiteral(sectionNo) + "'";
				fhSectionReinsList = new BLFhSectionReinsAction().findByConditions(dbManager, conditions);
				
				// reinsurer values are created for the first belong type and for the first differing one
				Iterator itPermium = premiumList.iterator();
				// Each call to iCrtOTtyRAccCrtRsReins appends to valueForReinsList, so values of
				// both belong types end up in one list for iCrtOTtyRAcc.
				if(premiumList.size()>0){
					while(itPermium.hasNext()){
						FsoReplanDto premiumDto = (FsoReplanDto)itPermium.next();
						// The first row's belong type is recorded and built at once.
						if(++count == 1){
							belongType = premiumDto.getBelongType();
							iCrtOTtyRAccCrtRsReins(fhTreatyDto, fhSectionDto, sectionNo, premiumList, payValueList,
									valueForReinsList, osList,fzCashLossList, floatCommissionValue, belongType, dbManager);
						}
						// The first row with a different belong type triggers the second build,
						// and the loop then stops.
						if(!belongType.equals(premiumDto.getBelongType())){
							iCrtOTtyRAccCrtRsReins(fhTreatyDto, fhSectionDto, sectionNo, premiumList, payValueList,
									valueForReinsList, osList, fzCashLossList,floatCommissionValue, premiumDto.getBelongType(), dbManager);
							break;
						}
					}
				}else{
					// Without premium rows, the values are built once for belong type 00, so paid
					// and outstanding losses and commission still reach the reinsurers.
					iCrtOTtyRAccCrtRsReins(fhTreatyDto, fhSectionDto, sectionNo, premiumList, payValueList,
							valueForReinsList, osList, fzCashLossList,floatCommissionValue, "00", dbManager);
				}
				
				// Accounts and items are built from the collected values, skipping reinsurers that
				// already have an account for this period.
				iCrtOTtyRAcc(strTreatyNo, sectionNo, uwYear, strSerialNo,
						strMakeComCode, fhSectionReinsList, valueForReinsList,
						fzAccList, fzItemList, dbManager);
				
				// When no value produced a new account, the build fails with -9051 instead of
				// returning an empty result.
				if (fzAccList.size() != 0) {
					// Settle type "1" is stored here, where the B flow uses "7".
					accDto = iCrtOTtyRSetAccDetail(uwYear, strSerialNo, "1",
							strCreaterCode, fhTreatyDto, fhSectionReinsList, fzAccList, fzItemList,
							fzPlanList, fzDetailList, accKind);
				} else {
					userException = new UserException(-98, -9051, this
							.getClass().getName()
							+ ".iCrtOTtyRAcc("
							+ strTreatyNo
							+ ","
							+ sectionNo + ")");
					throw userException;
				}
			}
		} else {
			userException = new UserException(-98, -12001, this.getClass()
					.getName()
					+ ".createOTtyRAcc("
					+ strTreatyNo
					+ "," + sectionNo + ")");
			throw userException;
		}
		
		return accDto;
	}
	
	/**
	 * Computes the floating commission of one section from the confirmed treaty account,
	 * shared out by premium.
	 * @param treatyNo
	 * @param sectionNo
	 * @param strEndDate
	 * @param dbManager
	 * @return
	 * @throws Exception
	 */
	public double iCrtOTtyRCalFloatComm(String treatyNo,String sectionNo,String strEndDate,String accKind,String serialNo,DBManager dbManager) throws Exception{
		try{
			// Returns the commission amount for the section from the confirmed treaty account.
			// With one or no premium row, the whole confirmed commission is returned unchanged.
			BLFzTreatyAccAction blTreatyAccAction = new BLFzTreatyAccAction();
			ArrayList accPremiumDtoList = new ArrayList();
			// Every M in the serial becomes C to form the accperiod key.
			String accperiod = serialNo.replace("M", "C");
			String accType = "01";
			// Kind "G" selects account type "12" here, not "02" as in the B flow, and other kinds
			// use "01".
			if("G".equals(accKind))accType="12";
			
			AccPremiumDto accPremiumDto;
			
			DecimalFormat idecimalFormat = new DecimalFormat("0.00");
			
			// The treaty's start date becomes the lower bound of the premium query.
			FhTreatyDto fhTreatyDto = new BLFhTreatyAction().findByPrimaryKey(dbManager, treatyNo);
			String treatyStartDate = fhTreatyDto.getStartDate().toString();
			
			// Premium rows are read per section from the treaty start to strEndDate.
			accPremiumDtoList = (ArrayList) new BLFsoReplanAction().getTtyPremiumExistFloatCommBySection(treatyNo, treatyStartDate, strEndDate, dbManager);
			
			double sumFloatCommission=0;
			double sumPremium=0;
			// The condition doubles quotes in the treaty number and period through quoteLiteral.
			ArrayList fzTreatyAccList = (ArrayList)blTreatyAccAction.findByConditions(dbManager, " treatyno = '"+quoteLiteral(treatyNo)+"' and accperiod = '"+quoteLiteral(accperiod)+"' and acctype = '"+accType+"'");
			// A missing treaty account row throws a plain Exception, as in the B flow.
			if(fzTreatyAccList == null || fzTreatyAccList.size() == 0){
				throw new Exception("\u5c1a\u672a\u751f\u6210\u6d6e\u52a8\u624b\u7eed\u8d39\u6570\u636e!");
			}else{
				FzTreatyAccDto fzTreatyAccDto = (FzTreatyAccDto)fzTreatyAccList.get(0);
				// A flag starting with 0 means the commission is not confirmed yet.
				if("0".equals(String.valueOf(fzTreatyAccDto.getFlag().charAt(0)))){
					throw new Exception("\u6d6e\u52a8\u624b\u7eed\u8d39\u6570\u636e\u5c1a\u672a\u786e\u8ba4!");
				}else{
					sumFloatCommission = fzTreatyAccDto.getFinalCommission();
					sumPremium = fzTreatyAccDto.getRePremium();
				}
			}
			
			// A zero total is returned at once as zero.
			if(sumFloatCommission != 0){
				AccFloatCommisionDto accFloatCommisionDto;

				// The split only runs for two or more premium rows.
				if((accPremiumDtoList.size() != 0)&&  accPremiumDtoList.size()>1){
					double preFloatValue = 0.0;
					for (int i = 0; i < accPremiumDtoList.size(); i++) {
						accPremiumDto = (AccPremiumDto) accPremiumDtoList.get(i);
						
						accFloatCommisionDto = new AccFloatCommisionDto();
						accFloatCommisionDto.setComcode(accPremiumDto.getPayCode());
						accFloatCommisionDto.setRiskCode(accPremiumDto.getRiskCode());
						accFloatCommisionDto.setComtype(accPremiumDto.getCoinsType());
						accFloatCommisionDto.setBusinessflag(accPremiumDto.getBusinessFlag());
						accFloatCommisionDto.setBelongtype(accPremiumDto.getBelongType());
						accFloatCommisionDto.setCurrency(accPremiumDto.getCurrency());

						// The last row takes the total minus the rounded shares before it.
						if(i == accPremiumDtoList.size() -1){
							// the last entry takes the remainder
							accFloatCommisionDto.setFloatCommision(sumFloatCommission - preFloatValue);
							
						}else{
							// share by premium, rounded to two decimals
							double thisFloat = Double.parseDouble(idecimalFormat.format(accPremiumDto.getPremium()/sumPremium*sumFloatCommission));
							preFloatValue = thisFloat + preFloatValue;
							accFloatCommisionDto.setFloatCommision(thisFloat);
						}
						// The share of the requested section's row is written back into
						// sumFloatCommission.
						if(sectionNo.equals(accPremiumDto.getSectionNo())){
							sumFloatCommission = accFloatCommisionDto.getFloatCommision();
						}
					}
				}
			}
			// The returned amount is a single number, which iCrtOTtyRAccCrtRsReins spreads over
			// reinsurers by share rate.
			return sumFloatCommission;
		}catch(UserException ue){
			ue.printStackTrace();
			throw ue;
		} catch (Exception e) {
			
			e.printStackTrace();
			throw e;
		}
		
	}
	/**
	 * Shares the floating commission of the confirmed treaty account out by premium
	 * and returns the entries of the given section.
	 * @param treatyNo
	 * @param sectionNo
	 * @param strEndDate
	 * @param dbManager
	 * @return
	 * @throws Exception
	 */
	private Collection iCrtOTtyRCalFloatCommExistRiskCode(String treatyNo,String sectionNo,String strEndDate,String accKind,String serialNo,DBManager dbManager) throws Exception{
		// Same split as iCrtOTtyBCalFloatComm, on premium rows grouped by risk code, adding the
		// company name and businessType1 to each row. It is private and called only by
		// createOTtyRDetailAcc.
		ArrayList accPremiumDtoList = new ArrayList();
		ArrayList accFloatCommisionDtoList = new ArrayList();
		
		try{
			DecimalFormat idecimalFormat = new DecimalFormat("0.00");
			
			// As in the other splitters, premiums count from the treaty start date to strEndDate.
			FhTreatyDto fhTreatyDto = new BLFhTreatyAction().findByPrimaryKey(dbManager, treatyNo);
			String treatyStartDate = fhTreatyDto.getStartDate().toString();
			
			accPremiumDtoList = (ArrayList) new BLFsoReplanAction().getTtyPremiumExistFloatCommByRiskCode(treatyNo, treatyStartDate, strEndDate, dbManager);
			BLFzTreatyAccAction blTreatyAccAction = new BLFzTreatyAccAction();
			String accperiod = serialNo.replace("M", "C");
			String accType = "01";
			// Kind "G" selects type "12" and other kinds "01", the same mapping as
			// iCrtOTtyRCalFloatComm.
			if("G".equals(accKind))accType="12";
			double sumPremium=0;
			double sumFloatCommission=0;
			// A missing row or a flag starting with 0 throws a plain Exception before any row is
			// split.
			ArrayList fzTreatyAccList = (ArrayList)blTreatyAccAction.findByConditions(dbManager, " treatyno = '"+quoteLiteral(treatyNo)+"' and accperiod = '"+quoteLiteral(accperiod)+"' and acctype = '"+accType+"'");
			if(fzTreatyAccList == null || fzTreatyAccList.size() == 0){
				throw new Exception("\u5c1a\u672a\u751f\u6210\u6d6e\u52a8\u624b\u7eed\u8d39\u6570\u636e!");
			}else{
				FzTreatyAccDto fzTreatyAccDto = (FzTreatyAccDto)fzTreatyAccList.get(0);
				if("0".equals(String.valueOf(fzTreatyAccDto.getFlag().charAt(0)))){
					throw new Exception("\u6d6e\u52a8\u624b\u7eed\u8d39\u6570\u636e\u5c1a\u672a\u786e\u8ba4!");
				}else{
					sumFloatCommission = fzTreatyAccDto.getFinalCommission();
					sumPremium = fzTreatyAccDto.getRePremium();
				}
			}
			// A zero total returns the empty list.
			if(sumFloatCommission != 0){
				AccPremiumDto accPremiumDto;
				
				AccFloatCommisionDto accFloatCommisionDto;
	
				// Every row of every section takes part in the split so the remainder lands on the
				// treaty's last row.
				if(accPremiumDtoList.size() != 0){
					double preFloatValue = 0.0;
					for (int i = 0; i < accPremiumDtoList.size(); i++) {
						accPremiumDto = (AccPremiumDto) accPremiumDtoList.get(i);
						accFloatCommisionDto = new AccFloatCommisionDto();
						
						accFloatCommisionDto.setComcode(accPremiumDto.getPayCode());
						accFloatCommisionDto.setRiskCode(accPremiumDto.getRiskCode());
						// The name is looked up by pay code and later copied onto the
						// commission-only pay accounts.
						accFloatCommisionDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager, accPremiumDto.getPayCode()));
						accFloatCommisionDto.setComtype(accPremiumDto.getCoinsType());
						accFloatCommisionDto.setBusinessflag(accPremiumDto.getBusinessFlag());
						accFloatCommisionDto.setBelongtype(accPremiumDto.getBelongType());
						accFloatCommisionDto.setCurrency(accPremiumDto.getCurrency());
						// businessType1 is copied so detail pay items can match commission rows on
						// risk and businessType1.
						accFloatCommisionDto.setBusinessType1(accPremiumDto.getBusinesstype1());
						
						// For example, with sumPremium 90 and total 30.00 over premiums 30, 30 and
						// 30, the rows get 10.00, 10.00 and 10.00, the last as 30.00 − 20.00.
						if(i == accPremiumDtoList.size() -1){
							// the last entry takes the remainder
							accFloatCommisionDto.setFloatCommision(sumFloatCommission - preFloatValue);
						}else{
							// share by premium, rounded to two decimals
							double thisFloat = Double.parseDouble(idecimalFormat.format(accPremiumDto.getPremium()/sumPremium*sumFloatCommission));
							preFloatValue = thisFloat + preFloatValue;
							accFloatCommisionDto.setFloatCommision(thisFloat);
						}
						// Only rows of the requested section are returned.
						if(sectionNo.equals(accPremiumDto.getSectionNo())){
							accFloatCommisionDtoList.add(accFloatCommisionDto);
						}
					}
				}
			}
			// The list may mix several risks and companies; the detail builders match rows by risk
			// and businessType1.
			return accFloatCommisionDtoList;
		}catch(UserException ue){
			ue.printStackTrace();
			throw ue;
		} catch (Exception e) {
			
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Doubles every single quote so a value can sit inside a SQL string literal, e.g. a'b becomes
	 * a''b. A null value stays null and is then concatenated as the text null.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 取该section下的各再保方的保费、赔款（已赔款、未决赔款）、滑准、分保金额
	 */
	public void iCrtOTtyRAccCrtRsReins(
			FhTreatyDto fhTreatyDto,
			FhSectionDto fhSectionDto,
			String sectionNo,
			Collection premiumList,
			Collection payValueList,
			Collection valueForReinsList,
			Collection osList,
			Collection fzCashLossList,
			double floatCommissionValue,
			String belongType,
			DBManager dbManager) throws Exception {
		  
		// Splits the premium, paid loss and outstanding loss totals of one belong type among that
		// belong type's section reinsurers. Every reinsurer but the last gets total × share rate /
		// 100, rounded, and the running sums let the last reinsurer take the remainder. Cash
		// losses are then attached per reinsurer, and the commission is spread by share rate.
		FsoReplanDto payValueDto = new FsoReplanDto();
		FsoReplanDto premiumDto = new FsoReplanDto();
		FzAccDto cashLossDto = new FzAccDto();
		FhSectionReinsDto  fhSectionReinsDto = new FhSectionReinsDto();
		ValueForReinsDto  valueForReinsDto = new ValueForReinsDto();
		
		// statiPremList collects the premium handed out per currency, and the two temp lists do
		// the same for paid and outstanding losses.
		Collection reinsList= new ArrayList();
		Collection statiPremList= new ArrayList();
		Iterator itpremium = premiumList.iterator();
		Iterator itosList = osList.iterator();
		Iterator it=payValueList.iterator();
		Iterator itstatiPrem= statiPremList.iterator();
		Iterator itCashLos=fzCashLossList.iterator();
		// Every share is rounded to two decimals before it is stored or summed.
		DecimalFormat idecimalFormat = new DecimalFormat("0.00");
		double payValue = 0f;
		double reinsRate = 0f;
		Collection osLossTempList= new ArrayList();
		Collection payValueTempList= new ArrayList();
		int count=0;
		int countpremium=0;
		int countos=0;
		int countpay=0;
		int countreins=0;
		String conditions= "";
		boolean find = false;
		Iterator itpayValueTemp =null;
		Iterator itosLossTemp =null;
		AccRepayDto osDto = new AccRepayDto();
		FsoReplanDto statiPremDto = new FsoReplanDto();
		statiPremList.add(statiPremDto);

		// Only reinsurers of this section with the requested belong type take part.
		conditions = " TreatyNo='" + quoteLiteral(fhTreatyDto.getTreatyNo()) + "' AND sectionNo='" + quoteLiteral(sectionNo) + "'"
				+ " and belongType='" + quoteLiteral(belongType) + "'";
		// The reinsurer order returned here decides who is last and so who takes the remainders.
		reinsList  = new BLFhSectionReinsAction().findByConditions(dbManager, conditions);
		    
		//初始化已分保金额
		if(reinsList.size()==1) {
			// With a single reinsurer, the first loop breaks at once, so zero sums are seeded per
			// paid and outstanding currency, and the remainder pass gives that reinsurer the full
			// paid and outstanding amounts.
			it=payValueList.iterator();

			while (it.hasNext()) {
				payValueDto = (FsoReplanDto) it.next();
				FsoReplanDto payValueTempDto = new FsoReplanDto();
				payValueTempDto.setCurrency(payValueDto.getCurrency());
				payValueTempDto.setPayValue(0.0f);
				payValueTempList.add(payValueTempDto);
			}
			
			it=osList.iterator();
			while (it.hasNext()) {
				osDto = (AccRepayDto) it.next();
				AccRepayDto osDtoTempDto=new AccRepayDto();
				osDtoTempDto.setCurrency(osDto.getCurrency());
				osDtoTempDto.setOutStanding(0.0d);
				osLossTempList.add(osDtoTempDto);
			}
		}
		Iterator itreins = reinsList.iterator();
		// The loop stops at the last reinsurer without giving it any value. Everyone before it
		// gets rounded shares, e.g. a premium of 1000 at share 30 gives 300.00.
		while (itreins.hasNext()) {
			fhSectionReinsDto=(FhSectionReinsDto) itreins.next();
			count++;
			reinsRate = fhSectionReinsDto.getShareRate();
			
			if (count == reinsList.size()) {
				break;
			} 
			  
			// With premiums present, one value is created per premium row of the reinsurer's
			// belong type.
			if(premiumList.size()!=0){
				itpremium = premiumList.iterator();
				countpremium=0;
				while (itpremium.hasNext()) {
					countpremium++;
					premiumDto = (FsoReplanDto) itpremium.next();
					// Premium rows of another belong type are left to the call for that belong
					// type.
					if(premiumDto.getBelongType().equals(fhSectionReinsDto.getBelongType())){
						valueForReinsDto = new ValueForReinsDto();
						valueForReinsDto.setReinsCode(fhSectionReinsDto.getReinsCode());
						valueForReinsDto.setShareRate(fhSectionReinsDto.getShareRate());
						valueForReinsDto.setBelongType(premiumDto.getBelongType());
						valueForReinsDto.setCurrency(premiumDto.getCurrency());
					
						valueForReinsDto.setPremium(
								Double.parseDouble(
										idecimalFormat.format(
												premiumDto.getPayValue()*reinsRate/100)));
						// Belong type 00 values also carry the outstanding and paid loss shares of
						// the same currency, and each share is recorded in the running sums.
						if (valueForReinsDto.getBelongType().equals("00")){
							if (osList.size()!=0){
								itosList = osList.iterator();
								countos=0;
								while (itosList.hasNext()) {
									countos++;
									osDto = (AccRepayDto) itosList.next();										
									// Only outstanding rows in the value's currency contribute, at
									// the same share rate as the premium.
									if(osDto.getCurrency().equals(valueForReinsDto.getCurrency())){
										valueForReinsDto.setOsLoss(
										Double.parseDouble(
											idecimalFormat.format(
												osDto.getOutStanding()*reinsRate/100)));
										AccRepayDto osLossTempDto = new AccRepayDto();
										osLossTempDto.setOutStanding(
												Double.parseDouble(
														idecimalFormat.format(
																osLossTempDto.getOutStanding()+valueForReinsDto.getOsLoss())));
										osLossTempDto.setCurrency(osDto.getCurrency());
										if(count==1){
											osLossTempList.add(osLossTempDto);
										}else{
									        	itosLossTemp=osLossTempList.iterator();
									        	while (itosLossTemp.hasNext()) {
									        		osLossTempDto = (AccRepayDto) itosLossTemp.next();
									        		if(premiumDto.getCurrency().equals(osLossTempDto.getCurrency())){
									        			osLossTempDto.setOutStanding(
														Double.parseDouble(
															idecimalFormat.format(
																osLossTempDto.getOutStanding()+valueForReinsDto.getOsLoss())));
												}
											}		
										}
										osDto.setFlag("1");
									}	
								}
							}
							if(payValueList.size()!=0){
								it=payValueList.iterator();
								countpay ++;
								while (it.hasNext()) {
									payValueDto = (FsoReplanDto) it.next();		
									if(payValueDto.getCurrency().equals(valueForReinsDto.getCurrency())){
										payValue = payValueDto.getPayValue();
										valueForReinsDto.setPay(
												Double.parseDouble(
														idecimalFormat.format(
																payValue*reinsRate/100)));
										// Marking the paid row with flag 1 tells the check after
										// this pass that the loss was already shared; unmarked
										// paid rows get a value of their own there.
										payValueDto.setFlag("1");
										FsoReplanDto payValueTempDto = new FsoReplanDto();
										payValueTempDto.setPayValue(
												Double.parseDouble(
														idecimalFormat.format(
																payValueTempDto.getPayValue()+valueForReinsDto.getPay())));
										payValueTempDto.setCurrency(payValueDto.getCurrency());
										
										if(count==1){
											payValueTempList.add(payValueTempDto);
										}else{
											find = false;
											itpayValueTemp=payValueTempList.iterator();
								        	while (itpayValueTemp.hasNext()) {
								        		payValueTempDto = (FsoReplanDto) itpayValueTemp.next();
								        		if(premiumDto.getCurrency().equals(payValueTempDto.getCurrency())){
										        		payValueTempDto.setPayValue(
												        		Double.parseDouble(
												        				idecimalFormat.format(
												        						payValueTempDto.getPayValue()+valueForReinsDto.getPay())));
													find = true;
										    	}
											}
										}
										if(!find){
											payValueTempDto = new FsoReplanDto();
								        	payValueTempDto.setPayValue(
								        			Double.parseDouble(
								        					idecimalFormat.format(
								        							valueForReinsDto.getPay())));
								        	payValueTempDto.setCurrency(payValueDto.getCurrency());
								        	payValueTempList.add(payValueTempDto);
										}
									}
								}
							}
						}
						
						// The first reinsurer starts a premium sum per premium row. Later
						// reinsurers add to the sum of the same currency, and a currency with no
						// sum yet gets a new one.
						if(count == 1){
							statiPremDto = new FsoReplanDto();
							statiPremDto.setPayValue(
									Double.parseDouble(
											idecimalFormat.format(
													valueForReinsDto.getPremium())));
							statiPremDto.setCurrency(premiumDto.getCurrency());
							find = true;
							statiPremList.add(statiPremDto);
						}else{
							find=false;
							itstatiPrem = statiPremList.iterator();
							while (itstatiPrem.hasNext()) {
								statiPremDto = (FsoReplanDto) itstatiPrem.next();
								if(premiumDto.getCurrency().equals(statiPremDto.getCurrency())){
									statiPremDto.setPayValue(
											Double.parseDouble(
													idecimalFormat.format(
															statiPremDto.getPayValue()+valueForReinsDto.getPremium())));
									find = true;
								}
							}
						}
						// A currency not yet in the sums gets a fresh entry holding this share.
						if (!find){
							statiPremDto= new FsoReplanDto();
							statiPremDto.setPayValue(
									Double.parseDouble(
											idecimalFormat.format(
													valueForReinsDto.getPremium())));
							statiPremDto.setCurrency(premiumDto.getCurrency());
							statiPremList.add(statiPremDto);
						}
						// The value is added once, after its premium and loss shares are set.
						valueForReinsList.add(valueForReinsDto);
					}
				}
			}else{
				// Without premiums, only belong type 00 reinsurers get values: one per paid row
				// with zero premium, plus outstanding shares of the same currency.
				if(fhSectionReinsDto.getBelongType().equals("00")){	
					if(payValueList.size()!=0){
						it=payValueList.iterator();
						countpay++;
						while (it.hasNext()) {
							payValueDto = (FsoReplanDto) it.next();
							valueForReinsDto = new ValueForReinsDto();
							valueForReinsDto.setReinsCode(fhSectionReinsDto.getReinsCode());
							valueForReinsDto.setShareRate(fhSectionReinsDto.getShareRate());
							valueForReinsDto.setBelongType("00");
							valueForReinsDto.setPremium(0);
							payValue = payValueDto.getPayValue();
							valueForReinsDto.setPay(
												Double.parseDouble(
													idecimalFormat.format(
														payValueDto.getPayValue()*reinsRate/100)));
							valueForReinsDto.setCurrency(payValueDto.getCurrency());
							payValueDto.setFlag("1");
							if (osList.size()!=0){
								itosList = osList.iterator();
								countos=0;
								while (itosList.hasNext()) {
									countos++;
									osDto = (AccRepayDto) itosList.next();										
										if(osDto.getCurrency().equals(valueForReinsDto.getCurrency())){
											valueForReinsDto.setOsLoss(
													Double.parseDouble(
															idecimalFormat.format(
																osDto.getOutStanding()*reinsRate/100)));
											valueForReinsDto.setBusinessFlag("1");
											AccRepayDto osLossTempDto = new AccRepayDto();
											osLossTempDto.setOutStanding(
													Double.parseDouble(
														idecimalFormat.format(
															osLossTempDto.getOutStanding()+valueForReinsDto.getOsLoss())));
											osLossTempDto.setCurrency(osDto.getCurrency());
											if(count==1){
												osLossTempList.add(osLossTempDto);
											}
									    	
										}	
									}
								}
							    valueForReinsList.add(valueForReinsDto);
							}
						}
					// When premiums and paid losses are both absent, each outstanding row alone
					// yields a value with zero premium and pay.
					if(payValueList.size()==0&&premiumList.size()==0&&osList.size()!=0){ 
						itosList = osList.iterator();
						countos=0;
						while (itosList.hasNext()) {
							countos++;
							osDto = (AccRepayDto) itosList.next();	
							valueForReinsDto = new ValueForReinsDto();	
							valueForReinsDto.setReinsCode(fhSectionReinsDto.getReinsCode());
							valueForReinsDto.setShareRate(fhSectionReinsDto.getShareRate());
							valueForReinsDto.setBelongType("00");
							valueForReinsDto.setPremium(0);
							valueForReinsDto.setPay(0);
							valueForReinsDto.setCurrency(osDto.getCurrency());
							if(osDto.getCurrency().equals(valueForReinsDto.getCurrency())){
								valueForReinsDto.setOsLoss(
										Double.parseDouble(
												idecimalFormat.format(
													osDto.getOutStanding()*reinsRate/100)));
								valueForReinsDto.setBusinessFlag("1");
								AccRepayDto osLossTempDto = new AccRepayDto();
								osLossTempDto.setOutStanding(
										Double.parseDouble(
											idecimalFormat.format(
												osLossTempDto.getOutStanding()+valueForReinsDto.getOsLoss())));
								osLossTempDto.setCurrency(osDto.getCurrency());
								osLossTempList.add(osLossTempDto);
							}	
							valueForReinsList.add(valueForReinsDto);
						}
					}else{
						if(count==1){
			        		FsoReplanDto payValueTempDto = new FsoReplanDto();
				        	payValueTempDto.setPayValue(
				        		Double.parseDouble(
				        			idecimalFormat.format(
				        				valueForReinsDto.getPay())));
				        	payValueTempDto.setCurrency(payValueDto.getCurrency());
				        	find = true;
				        	payValueTempList.add(payValueTempDto);
			        	}else{
			        		find = false;
			        		itpayValueTemp=payValueTempList.iterator();
				        	while (itpayValueTemp.hasNext()) {
				        		FsoReplanDto payValueTempDto = (FsoReplanDto) itpayValueTemp.next();
				        		if(payValueDto.getCurrency().equals(payValueTempDto.getCurrency())){
						        	payValueTempDto.setPayValue(
						        		Double.parseDouble(
						        			idecimalFormat.format(
						        				payValueTempDto.getPayValue()+valueForReinsDto.getPay())));
				        			find = true;
						    	}
						    }
			        	}
						if(!find){
							FsoReplanDto payValueTempDto = new FsoReplanDto();
				        	payValueTempDto.setPayValue(
				        		Double.parseDouble(
				        			idecimalFormat.format(
				        				valueForReinsDto.getPay())));
				        	payValueTempDto.setCurrency(payValueDto.getCurrency());
				        	payValueTempList.add(payValueTempDto);
						}					
					}
				}
			}
			// After the premium pass, paid rows whose currency no premium row had are still shared
			// to a 00 reinsurer as pure loss values.
			if (fhSectionReinsDto.getBelongType().equals("00")){
				 it=payValueList.iterator();
				 while (it.hasNext()) {
					payValueDto = (FsoReplanDto) it.next();			 
				    if(!payValueDto.getFlag().equals("1")){
					 valueForReinsDto = new ValueForReinsDto();
					 valueForReinsDto.setReinsCode(fhSectionReinsDto.getReinsCode());
					 valueForReinsDto.setShareRate(fhSectionReinsDto.getShareRate());
					 valueForReinsDto.setBelongType("00");
					 valueForReinsDto.setPremium(0);
					 valueForReinsDto.setPay(
							Double.parseDouble(
								idecimalFormat.format(
									payValueDto.getPayValue()*reinsRate/100)));
					 valueForReinsDto.setOsLoss(0);
					 valueForReinsDto.setCurrency(payValueDto.getCurrency());
					 valueForReinsList.add(valueForReinsDto);
					 FsoReplanDto payValueTempDto = new FsoReplanDto();
					 payValueTempDto.setPayValue(
				         Double.parseDouble(
				        	idecimalFormat.format(
				        		payValueTempDto.getPayValue()+valueForReinsDto.getPay())));
				     payValueTempDto.setCurrency(payValueDto.getCurrency());
				     payValueTempList.add(payValueTempDto);
				    }
				 } 
			}  
		}
		// The second pass gives the last reinsurer, the one the first loop broke on, each total
		// minus its running sum, so the values of each total add up exactly. For example, a
		// premium of 1000 with 300.00 and 200.00 handed out leaves 500.00.
		itreins = reinsList.iterator();
		countreins=0;
		while (itreins.hasNext()) {
			countreins++;
			fhSectionReinsDto=(FhSectionReinsDto)itreins.next();
			// count ends equal to the reinsurer count, so only the last reinsurer passes this
			// test.
			if(countreins>=count){
				countpremium=0;
				if(premiumList.size()!=0){
					itpremium = premiumList.iterator();
					while (itpremium.hasNext()) {
						countpremium++;
						premiumDto = (FsoReplanDto) itpremium.next();
						if(fhSectionReinsDto.getBelongType().equals(premiumDto.getBelongType())){
							valueForReinsDto = new ValueForReinsDto();
							valueForReinsDto.setReinsCode(fhSectionReinsDto.getReinsCode());
							valueForReinsDto.setShareRate(fhSectionReinsDto.getShareRate());
							valueForReinsDto.setBelongType(premiumDto.getBelongType());
							valueForReinsDto.setCurrency(premiumDto.getCurrency());
							itstatiPrem = statiPremList.iterator();
							while (itstatiPrem.hasNext()) {
								statiPremDto = (FsoReplanDto) itstatiPrem.next();
								if(count==1){
									valueForReinsDto.setPremium(
											Double.parseDouble(
												idecimalFormat.format(
													premiumDto.getPayValue()-statiPremDto.getPayValue())));
								}else{
									if(statiPremDto.getCurrency().equals(premiumDto.getCurrency())){ 
										valueForReinsDto.setPremium(
										Double.parseDouble(
											idecimalFormat.format(
											        premiumDto.getPayValue()-statiPremDto.getPayValue())));
									}
								}
							}
				
							// Belong type 00 remainders also take outstanding and paid loss
							// amounts minus the sums of the same currency.
							if (valueForReinsDto.getBelongType().equals("00")){
								if (osList.size()!=0){
									itosList = osList.iterator();
									while (itosList.hasNext()) {
										osDto = (AccRepayDto) itosList.next();		
										if(osDto.getCurrency().equals(valueForReinsDto.getCurrency())){
											Iterator itOsTemp =osLossTempList.iterator();
								            while(itOsTemp.hasNext()){
								            	AccRepayDto osTempDto =(AccRepayDto) itOsTemp.next();
								            	if(osTempDto.getCurrency().equals(osDto.getCurrency())){
								            		valueForReinsDto.setOsLoss(
												    	 Double.parseDouble(
												    		idecimalFormat.format(
												    			osDto.getOutStanding()-osTempDto.getOutStanding())));
								            	}
							           	 	}
										}	
									}
								}
								if(payValueList.size()!=0){
									it=payValueList.iterator();
									while (it.hasNext()) {
										payValueDto = (FsoReplanDto) it.next();		
										if(payValueDto.getCurrency().equals(valueForReinsDto.getCurrency())){
											 Iterator itPayTemp =payValueTempList.iterator();
								             while(itPayTemp.hasNext()){
								            	 FsoReplanDto payValueTempDto =(FsoReplanDto) itPayTemp.next();
								            	 if(payValueTempDto.getCurrency().equals(payValueDto.getCurrency())){
								            		  valueForReinsDto.setPay(
										            		 Double.parseDouble(
										            			idecimalFormat.format(
										            				payValueDto.getPayValue()-payValueTempDto.getPayValue())));
								            	 	}
											}
										}	
									}
								}
							}
							valueForReinsList.add(valueForReinsDto);
						}
					}
				}else{
			    	// Without premiums, the last 00 reinsurer gets the paid remainder per
			    	// currency, plus the outstanding remainder.
			    	if(fhSectionReinsDto.getBelongType().equals("00")){	
			    		if(payValueList.size()!=0){
							it=payValueList.iterator();
							while (it.hasNext()) {
								payValueDto = (FsoReplanDto) it.next();	
								valueForReinsDto = new ValueForReinsDto();
								valueForReinsDto.setReinsCode(fhSectionReinsDto.getReinsCode());
								valueForReinsDto.setShareRate(fhSectionReinsDto.getShareRate());
								valueForReinsDto.setBelongType("00");
								valueForReinsDto.setPremium(0);
								Iterator itPayTemp =payValueTempList.iterator();
							    while(itPayTemp.hasNext()){
							    	FsoReplanDto payValueTempDto =(FsoReplanDto) itPayTemp.next();
							    	if(payValueTempDto.getCurrency().equals(payValueDto.getCurrency())){
							    		 valueForReinsDto.setPay(
									    	 Double.parseDouble(
									           idecimalFormat.format(
									        	 payValueDto.getPayValue()-payValueTempDto.getPayValue())));
							    	 }
							    	valueForReinsDto.setCurrency(payValueDto.getCurrency());
							    }
							    if (osList.size()!=0){
									itosList = osList.iterator();
									while (itosList.hasNext()) {
										osDto = (AccRepayDto) itosList.next();		
										if(osDto.getCurrency().equals(valueForReinsDto.getCurrency())){
											Iterator itOsTemp =osLossTempList.iterator();
								            while(itOsTemp.hasNext()){
								            	AccRepayDto osTempDto =(AccRepayDto) itOsTemp.next();
								            	if(osTempDto.getCurrency().equals(osDto.getCurrency())){
								            		valueForReinsDto.setOsLoss(
												    	Double.parseDouble(
												    	  idecimalFormat.format(
												    		osDto.getOutStanding()-osTempDto.getOutStanding())));
								            	}
							           	 	}
										}	
									}
								}
							    valueForReinsList.add(valueForReinsDto);
							}
			    		}
						// With neither premiums nor paid losses, the outstanding remainder is each
						// row minus the sum of every outstanding share handed out, whatever its
						// currency.
						if(payValueList.size()==0&&premiumList.size()==0){ 
							if (osList.size()!=0){
								itosList = osList.iterator();
								while (itosList.hasNext()) {
									osDto = (AccRepayDto) itosList.next();	
									valueForReinsDto = new ValueForReinsDto();	
									valueForReinsDto.setReinsCode(fhSectionReinsDto.getReinsCode());
									valueForReinsDto.setShareRate(fhSectionReinsDto.getShareRate());
									valueForReinsDto.setBelongType("00");
									valueForReinsDto.setPremium(0);
									valueForReinsDto.setPay(0);
									valueForReinsDto.setCurrency(osDto.getCurrency());
										Iterator itOsTemp =osLossTempList.iterator();
										double  sumPreOutStanding=0d;
								            while(itOsTemp.hasNext()){
								            	AccRepayDto osTempDto =(AccRepayDto) itOsTemp.next();
								            	sumPreOutStanding+=osTempDto.getOutStanding();
								            }
								            valueForReinsDto.setOsLoss(
							            		Double.parseDouble(
							            	     idecimalFormat.format(osDto.getOutStanding()-sumPreOutStanding)));
								}
								valueForReinsList.add(valueForReinsDto);
							}
						}
			    	}
				}   
			}
		}
		// Cash loss balances are attached by belong type, currency and reinsurer code.
		itCashLos=fzCashLossList.iterator();
		while(itCashLos.hasNext()){
			cashLossDto=(FzAccDto)itCashLos.next();
			 Iterator itvalueForReins=valueForReinsList.iterator();
			 while (itvalueForReins.hasNext()) {
				 valueForReinsDto = (ValueForReinsDto) itvalueForReins.next();
				 if(cashLossDto.getBelongType().equals(valueForReinsDto.getBelongType())&&
					cashLossDto.getCurrency().equals(valueForReinsDto.getCurrency())&&
					cashLossDto.getReinsCode().equals(valueForReinsDto.getReinsCode())){
					 // A later matching row overwrites the cash loss; it does not add to it.
					 valueForReinsDto.setCashLoss(cashLossDto.getBalance());
				 }
			}
			     
		}
		//滑准
        double preFloatCommission=0;
        int intCount=0;
        int intEndCount=0;
		// A non-zero commission is shared by each value's share rate / 100, e.g. 500 at share 30
		// gives 150.
		if(floatCommissionValue != 0) {
			if(valueForReinsList.size()>0) {
				intEndCount=valueForReinsList.size();
				Iterator itvalueForReins=valueForReinsList.iterator();
				while(itvalueForReins.hasNext()) {
					 valueForReinsDto = (ValueForReinsDto) itvalueForReins.next();
					 valueForReinsDto.setFloatCommission(floatCommissionValue*valueForReinsDto.getShareRate()/100);
				}
			}else {
				// With no values at all, one CNY value of belong type 00 per reinsurer carries
				// only commission, and the last reinsurer takes the remainder so the shares add up
				// to the total.
				intEndCount=reinsList.size();
				Iterator itreins1 = reinsList.iterator();
				while (itreins1.hasNext()) {
					intCount++;
					fhSectionReinsDto = (FhSectionReinsDto) itreins1.next();
					valueForReinsDto = new ValueForReinsDto();
					valueForReinsDto.setReinsCode(fhSectionReinsDto.getReinsCode());
					valueForReinsDto.setShareRate(fhSectionReinsDto.getShareRate());
					valueForReinsDto.setBelongType("00");
					valueForReinsDto.setPremium(0);
					valueForReinsDto.setPay(0);
					// For example, 500 over shares 60 and 40 gives 300 to the first and 500 − 300
					// = 200 to the last.
					if(intCount==intEndCount) {
						valueForReinsDto.setFloatCommission(floatCommissionValue-preFloatCommission);
					}else {
						valueForReinsDto.setFloatCommission(floatCommissionValue*fhSectionReinsDto.getShareRate()/100);
						preFloatCommission+=valueForReinsDto.getFloatCommission();
					}
					valueForReinsDto.setCurrency("CNY");
					valueForReinsList.add(valueForReinsDto);
				}
			}
		}
	}

	/**
	 * 功能说明：生成合同分保帐户及其帐项
	 *
	 * @param treatyNo 输入参数，合同号
	 * @param sectionNo 输入参数，子合同
	 * @param uwYear 输入参数，业务年度
	 * @param accPeriod 输入参数，帐单期次
	 * @param makeCompanyCode 输入参数，单位
	 * @param fhSectionreinsDtoList 输入参数，存放子合同下所有分保人信息
	 * @param paraValueForReinsDtoCol 输入参数，存放子合同的帐单所需的入帐信息
	 * @param fzAccDtoList 输出参数，存放产生的帐户
	 * @param fzItemDtoCol 输出参数，存放帐户的项目信息
	 * @param manager 数据库连接
	 */
	public void iCrtOTtyRAcc(String treatyNo, String sectionNo, String uwYear, String accPeriod, String makeCompanyCode, Collection fhSectionreinsDtoList, Collection paraValueForReinsDtoCol, Collection fzAccDtoList, Collection fzItemDtoCol, DBManager manager) throws
			UserException, Exception {

		// Account numbers for new accounts come from this generator, one call per value that has
		// no account yet.
		BLBillAction blBillAction = new BLBillAction();
		ValueForReinsDto valueForReinsDto = new ValueForReinsDto();

		FhItemDto fhItemDto = new FhItemDto();

		DecimalFormat idecimalFormat = new DecimalFormat("0.00");

		String conditions = "1=1";

		String accType = "";
		String accNo = "";

		boolean find = false;

		// premium, pay, cashLoss and floatComm hold the current value's amounts rounded to two
		// decimals.
		double premium = 0;
		double pay = 0;
		double balance = 0;
		double itemvalue = 0;
		double cashLoss = 0;
		double floatComm = 0;

		int itemNo = 0;
		int Count = 0;

		//查询账项定义表所有的账项
		PageRecord pr = (new BLPrpDAccItemAction().
								 findByConditions(manager, conditions, 0, 0));

		// An empty item table stops the build with -11001, since item names and sides come from
		// it.
		if (pr.getResult().size() == 0) {
			//报错信息:-11001:找不到账项定义信息！
			throw new UserException( -98, -11001, getClass().getName() +
										  ".iCrtOTtyRAcc(" + treatyNo + "," + sectionNo + ")");
		}

		//查询费用需求源信息(fh_item)
		conditions = " treatyNo ='" + escapeSql(treatyNo) + "' and SectionNo = '" + escapeSql(sectionNo) +
				"' AND subStr(flag,1,1) = '1'";

		// Only fee items whose flag starts with 1 are read for this section.
		Collection oFhItemDtoCol = new BLFhItemAction().findByConditions(
				manager, conditions);

		// The section must have at least one flagged fee item, or the build fails with -11002.
		if (oFhItemDtoCol.size() == 0) {
			//报错信息:-11002:找不到费用需求信息！
			throw new UserException( -98, -11002, getClass().getName() +
										  ".iCrtOTtyRAcc(" + treatyNo + "," + sectionNo + ")");
		}

		//查询老帐信息
		Collection iFzAccDtoCol = new DBAcc().getOTreatyR(treatyNo, sectionNo,
															  accPeriod,
															  "", "", manager);

		// Each value becomes one account unless an existing account has the same reinsurer,
		// account type digit and currency.
		Iterator itvalue = paraValueForReinsDtoCol.iterator();

		while (itvalue.hasNext()) {
			Count++;
			// Item numbering restarts at 1 for each account: 01 premium first, then the matching
			// fees, then 11, 12 and 22.
			itemNo = 1;
			balance = 0.00;
			find = false;

			valueForReinsDto = (ValueForReinsDto) itvalue.next();

			//金额保留两位小数
			premium = Double.parseDouble(idecimalFormat.format(valueForReinsDto.
					getPremium()));
			// Every amount is rounded to two decimals before it reaches an item.
			pay = Double.parseDouble(idecimalFormat.format(valueForReinsDto.
					getPay()));
			cashLoss = Double.parseDouble(idecimalFormat.format(
					valueForReinsDto.getCashLoss()));
			floatComm = Double.parseDouble(idecimalFormat.format(
					valueForReinsDto.getFloatCommission()));

			//根据分帐类型确定账户类型
			if (valueForReinsDto.getBelongType().equals("00")) {
				// Belong type "00" gives account type digit 0, and any other belong type 1,
				// compared with the fourth flag character of existing accounts.
				accType = "0";
			}
			else {
				accType = "1";
			}

			// The labelled block lets the inner loop leave at once with break as soon as an
			// existing account matches.
			findExisting:
			{
				//过滤已经出的老帐
				if (iFzAccDtoCol.size() != 0) {
					Iterator itexistacc = iFzAccDtoCol.iterator();
					while (itexistacc.hasNext()) {

						ExistAccDto existAccDto = new ExistAccDto();
						existAccDto = (ExistAccDto) itexistacc.next();

						//如果是分保人、账户类型和币别都相同，那么账已经出了
						if (valueForReinsDto.getReinsCode().equals(existAccDto.
								getReinsCode()) &&
							accType.equals(existAccDto.getFlag().substring(3, 4)) &&
							valueForReinsDto.getCurrency().equals(existAccDto.
								getCurrency())) {
							find = true;
							break findExisting;
						}
					}
				}
			}
			//老帐已出则跳过
			if (find == true) {
				// A value whose account already exists produces neither an account nor items.
				continue;
			}

			//创建分保保费帐
			FzAccDto fzAccDto = new FzAccDto();

			//生成帐户号
			accNo = blBillAction.getNo(manager, "O", makeCompanyCode,
										   Integer.parseInt( uwYear),
										   "T", "R", "00", "");

			// The account number comes from getNo with "R" where the B flow passes "B", and with
			// the underwriting year parsed as an integer.
			fzAccDto.setAccNo(accNo);
			//创建帐项信息
			FzItemDto fzItemDto = new FzItemDto();

			fzItemDto.setAccNo(fzAccDto.getAccNo());
			//设置帐项顺序号
			fzItemDto.setItemNo(itemNo);
			//帐项类型={01，分保保费}
			fzItemDto.setItemCode("01");
			// Item 01 holds the rounded premium share of this reinsurer.
			fzItemDto.setItemValue1(premium);

			fzItemDto.setCurrency(valueForReinsDto.getCurrency());
			fzItemDto.setCurrency1(valueForReinsDto.getCurrency());

			//判断是加项还是减项，累计帐户余额
			balance = iCalItemValueAndPosition("R", pr.getResult(), fzItemDto,
											   premium, balance);

			// Items are added to the shared list right away, before the account itself is added.
			fzItemDtoCol.add(fzItemDto);

			//增加帐单项目信息(根据fh_item)----费用项
			Iterator itItem = oFhItemDtoCol.iterator();

			while (itItem.hasNext()) {

				//创建帐项信息
				fzItemDto = new FzItemDto();

				fhItemDto = (FhItemDto) itItem.next();

				// Fees apply to values of the same belong type, at item rate × premium / 100, e.g.
				// rate 25 on 400.00 gives 100.00.
				if (fhItemDto.getBelongType().equals(valueForReinsDto.
						getBelongType())) {
					itemvalue = Double.parseDouble(idecimalFormat.format(
							fhItemDto.getItemRate() * premium / 100.0));

					itemNo += 1;

					fzItemDto.setAccNo(fzAccDto.getAccNo());
					//设置帐项顺序号
					fzItemDto.setItemNo(itemNo);
					//帐项类型取费用项编号
					fzItemDto.setItemCode(fhItemDto.getItemNo());
					fzItemDto.setItemRate(fhItemDto.getItemRate());
					fzItemDto.setCurrency(valueForReinsDto.getCurrency());
					fzItemDto.setCurrency1(valueForReinsDto.getCurrency());
					fzItemDto.setItemValue1(itemvalue);

					//判断是加项还是减项，累计帐户余额
					balance = iCalItemValueAndPosition("R", pr.getResult(), fzItemDto,
							premium, balance);

					fzItemDtoCol.add(fzItemDto);
				}
			}

			//增加帐单项目信息(11,分保赔款)
			fzItemDto = new FzItemDto();

			// Item 11 carries the paid loss share and follows the fee items in numbering.
			itemNo += 1;
			fzItemDto.setAccNo(fzAccDto.getAccNo());
			//设置帐项顺序号
			fzItemDto.setItemNo(itemNo);
			//帐项类型={11，分保赔款}
			fzItemDto.setItemCode("11");
			fzItemDto.setItemValue1(pay);

			fzItemDto.setCurrency(valueForReinsDto.getCurrency());
			fzItemDto.setCurrency1(valueForReinsDto.getCurrency());

			//判断是加项还是减项，累计帐户余额
			balance = iCalItemValueAndPosition("R", pr.getResult(), fzItemDto,
											   pay, balance);

			fzItemDtoCol.add(fzItemDto);

			//增加帐单项目信息(12,现金赔款)
			fzItemDto = new FzItemDto();

			itemNo += 1;
			fzItemDto.setAccNo(fzAccDto.getAccNo());
			//设置帐项顺序号
			fzItemDto.setItemNo(itemNo);
			//帐项类型={12，现金赔款}
			fzItemDto.setItemCode("12");
			// Item 12 carries the cash loss attached in iCrtOTtyRAccCrtRsReins.
			fzItemDto.setItemValue1(cashLoss);

			fzItemDto.setCurrency(valueForReinsDto.getCurrency());
			fzItemDto.setCurrency1(valueForReinsDto.getCurrency());

			//判断是加项还是减项，累计帐户余额
			balance = iCalItemValueAndPosition("R", pr.getResult(), fzItemDto,
											   cashLoss, balance);

			fzItemDtoCol.add(fzItemDto);

			//增加帐单项目信息(22,浮动佣金)
			fzItemDto = new FzItemDto();

			itemNo += 1;
			fzItemDto.setAccNo(fzAccDto.getAccNo());
			//设置帐项顺序号
			fzItemDto.setItemNo(itemNo);
			//帐项类型={22，浮动佣金}
			fzItemDto.setItemCode("22");
			// Item 22 carries the commission share with flag 22, which marks it for the detail
			// builders.
			fzItemDto.setItemValue1(floatComm);

			fzItemDto.setCurrency(valueForReinsDto.getCurrency());
			fzItemDto.setCurrency1(valueForReinsDto.getCurrency());

			//判断是加项还是减项，累计帐户余额
			balance = iCalItemValueAndPosition("R", pr.getResult(), fzItemDto,
											   cashLoss, balance);

			//分拣标志
			fzItemDto.setFlag("22");

			fzItemDtoCol.add(fzItemDto);

			//按分保人设置帐户信息
			Iterator itreins = fhSectionreinsDtoList.iterator();

			// The account is filled from the matching section reinsurer and the value, and is
			// added only when such a reinsurer is found.
			while (itreins.hasNext()) {
				FhSectionReinsDto fhSectionReinsDto = new FhSectionReinsDto();

				fhSectionReinsDto = (FhSectionReinsDto) itreins.next();

				if (fhSectionReinsDto.getReinsCode().equals(valueForReinsDto.
						getReinsCode())) {
					// Reinsurer and payer are both the section reinsurer, so payments go to the
					// reinsurer itself.
					fzAccDto.setReinsCode(fhSectionReinsDto.getReinsCode());
					fzAccDto.setReinsName(fhSectionReinsDto.getReinsName());

					fzAccDto.setPayCode(fhSectionReinsDto.getReinsCode());
					fzAccDto.setPayName(fhSectionReinsDto.getReinsName());
					fzAccDto.setShareRate(fhSectionReinsDto.getShareRate());

					fzAccDto.setSectionNo(sectionNo);
					//未决赔款
					fzAccDto.setOsLoss(valueForReinsDto.getOsLoss());
					//帐户余额
					fzAccDto.setBalance1(balance);
					// The converted balance equals the original balance until exchTRAcc is applied
					// by the gen methods.
					fzAccDto.setBalance(fzAccDto.getBalance1());

					fzAccDto.setCurrency(valueForReinsDto.getCurrency());
					fzAccDto.setCurrency1(valueForReinsDto.getCurrency());
					fzAccDto.setMakeComCode(makeCompanyCode);
					//分帐类型
					fzAccDto.setBelongType(valueForReinsDto.getBelongType());
					//分帐标志
					fzAccDto.setFlag("0000000000");

					// Reinsurance type is fixed at "0" for every account built here.
					fzAccDto.setReinsType("0");

					//分帐类型不为"00"时，flag的第7位为'1'
					if (valueForReinsDto.getBelongType().equals("00")) {
						fzAccDto.setFlag("0000000000");
					}
					else {
						fzAccDto.setFlag("0000001000");
					}

					// The account goes into the caller's list, and the loop stops at the first
					// reinsurer with the value's code.
					fzAccDtoList.add(fzAccDto);

					break;
				}
			}
		}
		return;
	}

	/**
	 * 功能说明：结算帐设置帐户详情的方法
	 * 参数说明：iUwYear 业务年度
	 *         accPeriod 帐单期次
	 *         settleType 结算方式
	 *         createrCode 操作人员
	 *         iTreatyDto 合同基本信息
	 *         iFhReinsDtoList 分保人列表
	 *         paraFzAccDtoCol     帐户主信息
	 *         paraFzItemDtoCol   帐项明细表(值为原币值)
	 *         paraFzPlanMainDtoCol 还款计划表
	 *         paraFzPlanDetailDtoCol  还款计划详情
	 *         accKind 帐户种类
	 * @throws Exception
	 */
	public AccDto iCrtOTtyRSetAccDetail(String iUwYear, String accPeriod,
										   String settleType, String createrCode,
										   FhTreatyDto iTreatyDto,
										   Collection iFhReinsDtoList,
										   Collection paraFzAccDtoCol,
										   Collection paraFzItemDtoCol,
										   Collection paraFzPlanMainDtoCol,
										   Collection paraFzPlanDetailDtoCol,
										   String accKind) throws
			Exception {

		// Sets the shared fields of each account, copies item values to the converted field, and
		// adds one plan per account and one plan detail per item of that account.
		Iterator itacc = paraFzAccDtoCol.iterator();
		AccDto accDto = new AccDto();
		double balance = 0;

		int Count = 0;
		int CountItem = 0;
		int CountDetail = 0;

		// Kind "G" selects type "12" and any other kind "11".
		String accType = "11";
		if ("G".equals(accKind)) {
			accType = "12";
		}

		while (itacc.hasNext()) {
			Count++;

			FzAccDto fzAccDto = new FzAccDto();
			fzAccDto = (FzAccDto) itacc.next();

			// Each account is marked current with optType 0 and takes the treaty's number and
			// name.
			fzAccDto.setOptType("0");
			fzAccDto.setAccType(accType);
			fzAccDto.setAccKind(accKind);
			fzAccDto.setTreatyNo(iTreatyDto.getTreatyNo());
			fzAccDto.setTreatyName(iTreatyDto.getTreatyName());
			fzAccDto.setAccPeriod(accPeriod);
			fzAccDto.setUwYear(iUwYear);
			// The class code is blank and the exchange rate 1 here, so converted amounts equal
			// original ones until exchTRAcc is applied.
			fzAccDto.setClassCode("");
			//默认汇率为1
			fzAccDto.setExchRate1(1);

			fzAccDto.setBalance(fzAccDto.getBalance1());
			fzAccDto.setRemarks("");
			fzAccDto.setSepeFlag("0");
			fzAccDto.setSettleType(settleType);
			//处理账户日期
			DateTime accDate = new DateTime();
			// Each account takes the current time when it is reached in the loop.
			fzAccDto.setAccDate(accDate.current());
			fzAccDto.setCreaterCode(createrCode);

			//把帐项原币值赋给项目值
			Iterator ititem = paraFzItemDtoCol.iterator();
			FzItemDto fzItemDto = new FzItemDto();
			CountItem = 0;

			// Item values are copied per account by scanning the whole item list, so the work
			// grows with accounts times items.
			while (ititem.hasNext()) { //循环一
				CountItem++;

				fzItemDto = (FzItemDto) ititem.next();

				// Only items carrying this account's number are copied.
				if (fzItemDto.getAccNo().equals(fzAccDto.getAccNo())) { //属于本帐户

					fzItemDto.setItemValue(fzItemDto.getItemValue1());

				} //属于本帐户

			} //循环一

			//给fz_plan_main其他字段赋值
			balance = fzAccDto.getBalance1();
			// The plan is added to the list before iAddPlanInfo fills it; the same object is
			// filled, so the order does not change the result.
			FzPlanMainDto fzPlanMainDto = new FzPlanMainDto();
			paraFzPlanMainDtoCol.add(fzPlanMainDto);
			this.iAddPlanInfo(1, fzAccDto, fzPlanMainDto, balance);

			//给fz_plan_detail其他字段赋值
			CountDetail = 0;
			ititem = paraFzItemDtoCol.iterator();

			while (ititem.hasNext()) { //循环二
				CountDetail++;

				fzItemDto = (FzItemDto) ititem.next();

				if (fzItemDto.getAccNo().equals(fzAccDto.getAccNo())) { //属于本帐户

					FzPlanDetailDto fzPlanDetailDto = new FzPlanDetailDto();

					// Each plan detail takes the item's converted value, which the loop above has
					// just copied from the original value.
					this.iAddPlanDetailInfo(1, fzItemDto, fzPlanDetailDto,
											fzItemDto.getItemValue());

					paraFzPlanDetailDtoCol.add(fzPlanDetailDto);

				} //属于本帐户
			} //循环二
		} //最大循环

		// The caller's four lists are returned inside the AccDto.
		accDto.setFzAccDtoList(paraFzAccDtoCol);
		accDto.setFzItemDtoList(paraFzItemDtoCol);
		accDto.setFzPlanMainDtoList(paraFzPlanMainDtoCol);
		accDto.setFzPlanDetailDtoList(paraFzPlanDetailDtoCol);

		return accDto;
	}

	/**
	 * 功能说明：填充帐户计划信息的方法
	 * @param paraReinsNo
	 * @param paraFzAccDto
	 * @param fzPlanMainDto
	 * @param balance
	 * @throws Exception
	 */
	public void iAddPlanInfo(double paraReinsNo, FzAccDto paraFzAccDto,
			FzPlanMainDto fzPlanMainDto, double balance) throws Exception {
		// Fills one plan for the first payment of the account: the whole balance is open and
		// nothing is paid yet.
		fzPlanMainDto.setAccNo(paraFzAccDto.getAccNo());
		fzPlanMainDto.setPayTimes(1);

		//期次
		fzPlanMainDto.setSerialNo(1);
		fzPlanMainDto.setCurrency(paraFzAccDto.getCurrency());
		fzPlanMainDto.setBalance(balance);
		fzPlanMainDto.setPaidValue(0);
		DateTime dateTime = new DateTime();
		// The settle date is 30 days after the current date, through addDay.
		fzPlanMainDto.setSettleDate(dateTime.current().addDay(30));
		fzPlanMainDto.setSettleType(paraFzAccDto.getSettleType());

		//结算状态及币别
		fzPlanMainDto.setSettleStatus("0");
		// Status "0" and currency number 1 are fixed for every plan.
		fzPlanMainDto.setCurrNo(1);
		//分拣标志
		fzPlanMainDto.setFlag("0000000000");
		// The plan names the account's reinsurer as both the reinsurer and the paying reinsurer.
		fzPlanMainDto.setReinsNo(1);
		fzPlanMainDto.setReinsCode(paraFzAccDto.getReinsCode());
        fzPlanMainDto.setReinsName(paraFzAccDto.getReinsName());
		fzPlanMainDto.setFReinsCode(paraFzAccDto.getReinsCode());
        fzPlanMainDto.setFReinsName(paraFzAccDto.getReinsName());

		// The share rate is copied from the account, which took it from the section reinsurer.
		fzPlanMainDto.setShareRate(paraFzAccDto.getShareRate());
	}

	/**
	 * 功能说明：填充帐户计划详情信息的方法
	 * @param paraReinsNo
	 * @param fzItemDto
	 * @param fzPlanDetailDto
	 * @param itemValue
	 */
	public void iAddPlanDetailInfo(int paraReinsNo, FzItemDto fzItemDto,
			FzPlanDetailDto fzPlanDetailDto, double itemValue) throws
			Exception {
		// Copies an item into a plan detail for serial 1, with the given reinsurer number and
		// value.
		fzPlanDetailDto.setAccNo(fzItemDto.getAccNo());
		fzPlanDetailDto.setSerialNo(1);
		fzPlanDetailDto.setReinsNo(paraReinsNo);
		fzPlanDetailDto.setItemNo(fzItemDto.getItemNo());
		fzPlanDetailDto.setItemCode(fzItemDto.getItemCode());
		fzPlanDetailDto.setItemName(fzItemDto.getItemName());
		fzPlanDetailDto.setCurrency(fzItemDto.getCurrency());
		fzPlanDetailDto.setItemValue(itemValue);
		fzPlanDetailDto.setItemFlag(fzItemDto.getItemFlag());
		fzPlanDetailDto.setFlag(fzItemDto.getFlag());
		//帐项代码22在计划明细中记为02
		if ("22".equals(fzItemDto.getItemCode())) {
			fzPlanDetailDto.setItemCode("02");
		}
		// Currency number 1 is fixed for every detail.
		fzPlanDetailDto.setCurrNo(1);
	}

	/**
	 * 功能说明：生成合同分保赔款明细帐的方法
	 * 参数说明：paraAccPeriod  帐单期次
	 *          paraTreatyNo 合同号
	 * @throws SQLException, Exception
	 * */
	public AccDto createOTtyRDetailAcc(String paraTreatyNo,
										  String paraSectionNo,
										  String paraAccPeriod,
										  String iStartDate,
										  String paraEndDate,
										  String paraCreaterCode,
										  String paraMakeCompanyCode,
										  String paraAccKind, DBManager paraManager) throws
			SQLException, Exception {
		// Builds the detail pay accounts of every summary account of one treaty section and
		// period, then returns the pay lists in an AccDto.
		BLFzItemAction blFzItemAction = new BLFzItemAction();
		AccDto accDto = new AccDto();

		// Commission rows by risk code are read once and shared by every summary account.
		Collection accFloatCommisionList = new ArrayList();

		BLFsoReplanAction blFsoReplanAction = new BLFsoReplanAction();

		Collection blFzAccDtoCol = new ArrayList();
		Collection blFzItemDtoCol = new ArrayList();
		Collection blFzPayAccDtoCol = new ArrayList();
		Collection blFzPayItemDtoCol = new ArrayList();
		//判断是否已经存在分保帐单
		Collection blFzPayAccDtoColTmp = new ArrayList();
		//现金赔款帐户
		Collection fzCashLossAccDtoCol = new ArrayList();
		Collection accOsDtoList = new ArrayList();
		Collection fsoReplanPremDtoCol = new ArrayList();
		Collection fsoReplanPayValueDtoCol = new ArrayList();

		Collection fhItemList = null;
		Iterator blFzAccDtoCol_red = null;

		//中间变量,缓存帐户编号
		String accNo = "";

		String conditions = "";

		// Kind "G" selects type "12" and other kinds "11".
		String accType = "11";
		if ("G".equals(paraAccKind)) {
			accType = "12";
		}

		if (paraAccKind == null || paraAccKind.equals("")) {
			paraAccKind = "G";
		}

		// The condition doubles quotes in every value through escapeSql.
		conditions =
				" treatyNo = '" + escapeSql(paraTreatyNo) + "' " +
				"AND sectionNo = '" + escapeSql(paraSectionNo) + "' " +
				"AND accPeriod = '" + escapeSql(paraAccPeriod) + "' " +
				"AND accKind = '" + escapeSql(paraAccKind) + "' " +
				"AND accType = '" + accType + "'";

		//查询本期所有的分保帐户信息（老帐）
		blFzAccDtoCol = (new DBFzAcc(paraManager)).findByConditions(conditions);

		// No summary accounts means nothing to split, and an empty AccDto is returned without
		// error, unlike the B flow, which throws.
		if (blFzAccDtoCol.size() == 0) {
			return accDto;
		}

		//判断是否已经存在赔款帐单
		blFzPayAccDtoColTmp = (new BLFzPayAccAction()).findByConditions(
				paraManager, conditions);
		// Existing pay accounts under the same conditions fail with -9040, so a detail is never
		// built twice.
		if (blFzPayAccDtoColTmp.size() != 0) {
			//已存在赔款帐单时报错:-9040
			throw new UserException( -98, -9040,
										  getClass().getName() +
										  ".createOTtyRDetailAcc(" +
										  paraTreatyNo + "," + paraSectionNo +
										  ")");
		}

		//查询现金赔款帐户(accKind为M)
		conditions =
				" treatyNo = '" + escapeSql(paraTreatyNo) + "' " +
				"AND sectionNo = '" + escapeSql(paraSectionNo) + "' " +
				"AND accPeriod = '" + escapeSql(paraAccPeriod) + "' " +
				"AND accKind = 'M' " +
				"AND accType = '11'";

		// Cash loss accounts are those of kind M and type 11 for the same treaty, section and
		// period.
		fzCashLossAccDtoCol = (new DBFzAcc(paraManager)).findByConditions(
				conditions);

		//查询截止日的赔款明细
		accOsDtoList = (new DBRepay()).getRepayInfoOfTtyRDetail(
				paraTreatyNo, paraSectionNo, "", paraEndDate, paraManager);

		// The split throws when the treaty's commission is missing or unconfirmed, stopping the
		// detail build.
		accFloatCommisionList = iCrtOTtyRCalFloatCommExistRiskCode(paraTreatyNo,
				paraSectionNo, paraEndDate, paraAccKind, paraAccPeriod,
				paraManager);

		// The whole item type table is read for item names and sides.
		conditions = "1=1";
		//查询账项定义表所有的账项
		PageRecord prpdAccItemPR = (new BLPrpDAccItemAction().
									findByConditions(paraManager, conditions, 0, 0));

		// Premium and paid detail rows cover the given date range and kind and are shared by every
		// summary account.
		fsoReplanPremDtoCol = blFsoReplanAction.
				getOTtyRDetailPremium(paraTreatyNo, paraSectionNo, iStartDate,
											  paraEndDate, paraAccKind,
											  paraManager);

		fsoReplanPayValueDtoCol = blFsoReplanAction.
				getOTtyRDetailPayvalue(paraTreatyNo,
											   paraSectionNo, iStartDate,
											   paraEndDate, paraAccKind,
											   paraManager);

		//查询费用需求源信息(fh_item)
		conditions = " TreatyNo ='" + escapeSql(paraTreatyNo) + "' AND sectionNo ='" +
				escapeSql(paraSectionNo) + "'";

		// Fee items are read without the flag filter used by iCrtOTtyRAcc.
		fhItemList = (new BLFhItemAction()).findByConditions(paraManager,
				conditions);

		//遍历blFzAccDtoCol，产生分保赔款帐及相关的帐户信息
		blFzAccDtoCol_red = blFzAccDtoCol.iterator();

		// For each summary account, the reinsurer row is loaded by treaty and reinsurer code, pay
		// accounts are built, then commission-only accounts are added for risks not yet covered by
		// this reinsurer. The result lists also serve as the old lists for the second call.
		while (blFzAccDtoCol_red.hasNext()) {
			FzAccDto oFzAccDto = (FzAccDto) blFzAccDtoCol_red.next();
			accNo = oFzAccDto.getAccNo();

			//存储和合同保费帐相关的的所有项目详情
			blFzItemDtoCol = (blFzItemAction).findByConditions(paraManager,
					" accNo = '" + escapeSql(accNo) + "' ");

			// The reinsurer's share rate scales every amount the two helpers write.
			FhReinsDto fhReinsDto = (new BLFhReinsAction()).findByPrimaryKey(
					paraManager, paraTreatyNo, oFzAccDto.getReinsCode());

			//调用此函数自动计算分保赔款
			this.iCrtOTtyRDetailPay(paraTreatyNo, paraSectionNo, iStartDate,
										paraEndDate,
										blFzPayAccDtoCol, blFzPayItemDtoCol,
										oFzAccDto, blFzItemDtoCol,
										fzCashLossAccDtoCol,
										accOsDtoList, accFloatCommisionList,
										paraCreaterCode, paraMakeCompanyCode,
										paraAccKind, fhReinsDto, prpdAccItemPR,
										fhItemList, fsoReplanPremDtoCol,
										fsoReplanPayValueDtoCol,
										paraManager);
			//处理已存在的浮动佣金
			this.iCrtOTtyRDetailPayExistFloat(paraTreatyNo, paraSectionNo,
											  iStartDate, paraEndDate,
											  blFzPayAccDtoCol,
											  blFzPayItemDtoCol,
											  oFzAccDto, blFzItemDtoCol,
											  blFzPayAccDtoCol,
											  blFzPayItemDtoCol,
											  accFloatCommisionList,
											  paraCreaterCode,
											  paraMakeCompanyCode, paraAccKind,
											  fhReinsDto, prpdAccItemPR,
											  fhItemList, paraManager);
		}

		// The pay lists hold the results of every summary account in processing order.
		accDto.setFzPayAccDtoList(blFzPayAccDtoCol);
		accDto.setFzPayItemDtoList(blFzPayItemDtoCol);
		return accDto;
	}

	/**
	 * 功能说明：按币种汇总未决赔款
	 * 参数说明：treatyNo 合同号
	 *         sectionNo 子合同
	 *         startDate 起始日期
	 *         endDate 结算日期
	 *         classCode 险类
	 *         manager 数据库连接
	 * 返回值：Collection,未决信息按币种分项目组成的集合
	 */
	public Collection iCrtOTtyRCalOSLoss(String treatyNo, String sectionNo,
											String startDate,
			String endDate, String classCode, DBManager manager) throws
			Exception {
		// Merges outstanding rows into one entry per currency, keeping the summed value as the
		// outstanding amount.
		double count = 0.00;

		Collection OSNewDtoCol = new ArrayList();
		AccRepayDto OSDto = new AccRepayDto();
		Collection OSDtoCol = new ArrayList();

		boolean find = true;

		// Outstanding rows are read with marker "R" and an empty business type.
		OSDtoCol = (new DBRepay()).getRepayInfoOfTty(treatyNo, sectionNo,
				"", classCode, endDate, "R", "", "", manager);

		// For example, CNY 100, USD 50 and CNY 30 give CNY 130 and USD 50; the first row always
		// starts the list.
		Iterator it = OSDtoCol.iterator();
		while (it.hasNext()) {

			OSDto = (AccRepayDto) it.next();
			count++;

			//将第一条未决放入未决纪录集
			if (count == 1) {
				AccRepayDto OSNewDto = new AccRepayDto();

				OSNewDto.setOutStanding(OSDto.getSumPayValue());
				OSNewDto.setCurrency(OSDto.getCurrency());

				OSNewDtoCol.add(OSNewDto);
				continue;
			}

			//同币种的未决累加到已有纪录
			find = false;
			// Later rows add to the entry of their currency, and a new currency gets a new entry.
			Iterator itos = OSNewDtoCol.iterator();
			while (itos.hasNext()) { //循环
				AccRepayDto osNewDto = (AccRepayDto) itos.next();

				if (osNewDto.getCurrency().equals(OSDto.getCurrency())) {
					osNewDto.setOutStanding(OSDto.getSumPayValue() +
											osNewDto.getOutStanding());
					find = true;
					break;
				}
			} //循环

			if (find == false) {
				AccRepayDto osNewDto = new AccRepayDto();

				osNewDto.setOutStanding(OSDto.getSumPayValue());
				osNewDto.setCurrency(OSDto.getCurrency());

				OSNewDtoCol.add(osNewDto);
			}

		}
		return OSNewDtoCol;
	}

	/**
	 * 功能说明：将字符串中的单引号转义，用于拼入SQL字符串常量
	 * @param value 原始值
	 * @return 转义后的值
	 */
	private static String escapeSql(String value) {
		// Returns null for null, so the caller concatenates the text null into the condition.
		if (value == null) {
			return null;
		}
		// replaceAll treats its arguments as a regular expression and replacement text, but a
		// single quote has no special meaning in either, so this gives the same result as
		// quoteLiteral.
		return value.replaceAll("'", "''");
	}

    public void iCrtOTtyRDetailPay(String treatyNo, String sectionNo, String startDate, String endDate,
                                   Collection fzPayAccList, Collection fzPayItemList, FzAccDto fzAccDto,
                                   Collection fzItemList, Collection fzCashLossList, Collection accOsDtoList,
                                   Collection accFloatCommisionDtoList, String createrCode, String makeComCode, String accKind,
                                   FhReinsDto fhReinsDto, PageRecord prpdAccItemList, Collection fhItemList,
                                   Collection fsoReplanPremList1, Collection fsoReplanPayValueList1, DBManager dbManager) throws Exception {

        // Reinsurer-side twin of iCrtOTtyBDetailPay. Every amount is also scaled by the
        // reinsurer's share rate, premium, cash loss and fee items take their remainder at
        // intEndCount, and loss-only pay accounts are keyed on risk and businessType1.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        BLFsoReplanAction blFsoReplanAction = new BLFsoReplanAction();
        FzItemDto fzItemDto = null;
        FzAccDto fzCashLossDto = null;
        FsoReplanDto fsoReplanDto = null;
        FsoReplanDto fsoReplanPayDto = null;

        Collection fsoReplanPremList = null;
        Collection fsoReplanPayValueList = null;
        Iterator itFzItemList = null;
        Iterator itFsoReplanPremList = null;
        Iterator itFsoReplanPayValueList = null;
        Iterator itAccFloatCommisionDtoList = null;
        AccFloatCommisionDto accFloatCommisionDto = null;
        Iterator itFzCashLossList = null;
        FzPayItemDto fzPayItemDto = null;

        String strPayAccNo = "";
        String accNo = "";
        String conditions = "";

        double dblItemValue1 = 0;
        double dblCurrValue = 0.0;
        double dblCurrValue1 = 0.0;
        double dblSumBalance1 = 0;
        double dblSumBalance = 0;
        double[] dblSumItemValue1 = null;
        double[] dblSumItemValue = null;

        // riskComCode records each premium row's risk for the loss-only pass below.
        ArrayList riskComCode = new ArrayList();

        double balance=0;
        double balance1=0;

        int intEndCount = 0;
        int intCount = 0;
        int intPayCount = 0;

        boolean find = false;

        accNo = fzAccDto.getAccNo();
        // The arrays are indexed by item number, so item numbers must stay below the item count
        // plus one, which the numbering from 1 in iCrtOTtyRAcc meets.
        dblSumItemValue1 = new double[fzItemList.size() + 1];
        dblSumItemValue = new double[fzItemList.size() + 1];
        itFzItemList = fzItemList.iterator();
        while (itFzItemList.hasNext()) {
            fzItemDto = (FzItemDto)itFzItemList.next();
            dblSumItemValue1[fzItemDto.getItemNo()] = 0;
            dblSumItemValue[fzItemDto.getItemNo()] = 0;
            fsoReplanPremList = new ArrayList();
            fsoReplanPayValueList = new ArrayList();
            // The first item with code 01 or 11 and a non-zero original value switches on the
            // detail lists and fixes dblItemValue1.
            if (fzItemDto.getItemCode().equals("01") || fzItemDto.getItemCode().equals("11")) {
                dblItemValue1 = fzItemDto.getItemValue1();
                if (dblItemValue1 != 0) {
                    fsoReplanPremList = fsoReplanPremList1;
                    fsoReplanPayValueList = fsoReplanPayValueList1;
                    break;
                }
            }

        }
        // intEndCount counts premium rows plus commission rows.
        if (fsoReplanPremList.size() != 0 || fsoReplanPayValueList.size() != 0) {
            intEndCount = fsoReplanPremList.size();
            if (accFloatCommisionDtoList.size() > 0) {
                intEndCount += accFloatCommisionDtoList.size();
            }
            itFsoReplanPremList = fsoReplanPremList.iterator();
            while (itFsoReplanPremList.hasNext()) {
                intCount++;
                balance = 0;
                balance1 = 0;
                fsoReplanDto = (FsoReplanDto)itFsoReplanPremList.next();
                // Pay account numbers are the account number, the risk code and a two-digit
                // counter, as in the B flow.
                if (intCount < 10) {
                    strPayAccNo = accNo + fsoReplanDto.getRiskCode() + "0" + intCount;
                } else {
                    strPayAccNo = accNo + fsoReplanDto.getRiskCode() + intCount;
                }
                FzPayAccDto fzPayAccDto = new FzPayAccDto();
                fzPayAccDto.setPayAccNo(strPayAccNo);
                fzPayAccDto.setAccNo(fzAccDto.getAccNo());
                fzPayAccDto.setOptType(fzAccDto.getOptType());
                fzPayAccDto.setAccType(fzAccDto.getAccType());
                fzPayAccDto.setAccKind(fzAccDto.getAccKind());
                fzPayAccDto.setComCode(fsoReplanDto.getComCode());
                fzPayAccDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager,fsoReplanDto.getComCode()));
                fzPayAccDto.setInsuredName(fzAccDto.getInsuredName());
                fzPayAccDto.setDamageDate(fzAccDto.getDamageDate());
                fzPayAccDto.setTreatyNo(fzAccDto.getTreatyNo());
                fzPayAccDto.setSectionNo(fzAccDto.getSectionNo());
                fzPayAccDto.setTreatyName(fzAccDto.getTreatyName());
                fzPayAccDto.setAccPeriod(fzAccDto.getAccPeriod());
                fzPayAccDto.setRepolicyNo(fzAccDto.getRepolicyNo());
                fzPayAccDto.setReCertifyNo(fzAccDto.getRecertifyNo());
                fzPayAccDto.setDrCertifyNo(fzAccDto.getDrcertifyNo());
                fzPayAccDto.setDangerNo(fzAccDto.getDangerNo());
                fzPayAccDto.setYourRef(fzAccDto.getYourRef());
                fzPayAccDto.setFacFlag(fzAccDto.getFacFlag());
                fzPayAccDto.setReinsType(fzAccDto.getReinsType());
                fzPayAccDto.setReinsCode(fzAccDto.getReinsCode());
                fzPayAccDto.setReinsName(fzAccDto.getReinsName());
                fzPayAccDto.setPayCode(fzAccDto.getPayCode());
                fzPayAccDto.setPayName(fzAccDto.getPayName());
                fzPayAccDto.setUwYear(fzAccDto.getUwYear());
                // The class code is the first two characters of the risk code, so risk codes must
                // have at least two characters.
                fzPayAccDto.setClassCode(fsoReplanDto.getRiskCode().substring(0, 2));
                fzPayAccDto.setRiskCode(fsoReplanDto.getRiskCode());
                fzPayAccDto.setShareRate(fzAccDto.getShareRate());
                fzPayAccDto.setCurrency1(fzAccDto.getCurrency1());
                fzPayAccDto.setExchRate1(fzAccDto.getExchRate1());
                fzPayAccDto.setCurrency(fzAccDto.getCurrency());
                fzPayAccDto.setRemarks(fzAccDto.getRemarks());
                fzPayAccDto.setMemo(fzAccDto.getMemo());
                fzPayAccDto.setSepeFlag(fzAccDto.getSepeFlag());
                fzPayAccDto.setSettleType(fzAccDto.getSettleType());
                fzPayAccDto.setMakeComCode(makeComCode);
                fzPayAccDto.setAccDate(fzAccDto.getAccDate());
                fzPayAccDto.setCreaterCode(createrCode);
                fzPayAccDto.setCreateDate(DateTime.current());
                fzPayAccDto.setBelongType(fzAccDto.getBelongType());
                fzPayAccDto.setBusinessFlag(fzAccDto.getBusinessFlag());
                fzPayAccDto.setBusinessType1(fsoReplanDto.getBusinessType1());
                fzPayAccDto.setFlag("0000000000");

                FzPayAccDto fzPayAccDtoOld = new FzPayAccDto();
                fzPayAccDtoOld.setRiskCode(fsoReplanDto.getRiskCode());
                riskComCode.add(fzPayAccDtoOld);

                itFzItemList = fzItemList.iterator();
                while (itFzItemList.hasNext()) {
                    fzItemDto = (FzItemDto)itFzItemList.next();
                    fzPayItemDto = new FzPayItemDto();
                    fzPayItemDto.setPayAccNo(strPayAccNo);
                    fzPayItemDto.setItemNo(fzItemDto.getItemNo());
                    fzPayItemDto.setItemCode(fzItemDto.getItemCode());
                    fzPayItemDto.setItemName(fzItemDto.getItemName());
                    fzPayItemDto.setItemRate(fzItemDto.getItemRate());
                    fzPayItemDto.setCurrency1(fzItemDto.getCurrency1());
                    fzPayItemDto.setCurrency(fzItemDto.getCurrency());
                    fzPayItemDto.setItemFlag(fzItemDto.getItemFlag());
                    fzPayItemDto.setBusinesstype1(fsoReplanDto.getBusinessType1());
                    fzPayItemDto.setFlag(fzItemDto.getFlag());
                    if (fzItemDto.getItemCode().equals("01") || fzItemDto.getItemCode().equals("11") ||
                        fzItemDto.getItemCode().equals("12") || fzItemDto.getItemCode().equals("22")) {
                        if (fzItemDto.getItemCode().equals("01")) {
                            // When the counter reaches intEndCount, item 01 takes the summary
                            // value minus the sums. Otherwise each premium row gets premium ×
                            // share rate / 100, e.g. 2000 at share 40 gives 800.00.
                            if (intCount == intEndCount) {
                                fzPayItemDto.setItemValue1(fzItemDto.getItemValue1() -
                                                           dblSumItemValue1[fzItemDto.getItemNo()]);
                                fzPayItemDto.setItemValue(fzItemDto.getItemValue() -
                                                          dblSumItemValue[fzItemDto.getItemNo()]);
                            } else {
                                dblCurrValue1 = new Double(decimalFormat.format(fsoReplanDto.getPayValue() *
                                        fhReinsDto.getShareRate() / 100)).doubleValue();
                                fzPayItemDto.setItemValue1(dblCurrValue1);
                                dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
                                dblCurrValue = new Double(decimalFormat.format(fsoReplanDto.getPayValue() *
                                        fzAccDto.getExchRate1() * fhReinsDto.getShareRate() / 100)).doubleValue();
                                fzPayItemDto.setItemValue(dblCurrValue);
                                dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
                            }
                        } else if (fzItemDto.getItemCode().equals("11")) {
                            itFsoReplanPayValueList = fsoReplanPayValueList.iterator();
                            while (itFsoReplanPayValueList.hasNext()) {
                                fsoReplanPayDto = (FsoReplanDto)itFsoReplanPayValueList.next();
                                if (fsoReplanPayDto.getRiskCode().equals(fsoReplanDto.getRiskCode()) &&
                                    fsoReplanPayDto.getBusinessType1().equals(fsoReplanDto.getBusinessType1())) {
                                    // intPayCount counts matched paid rows across every premium
                                    // row, and the match that brings it to the list size takes the
                                    // summary item value minus the sums instead of its own share.
                                    intPayCount++;
                                    if (intPayCount < fsoReplanPayValueList.size()) {
                                        dblCurrValue1 = new Double(decimalFormat.format(fsoReplanPayDto.getPayValue() *
                                                fhReinsDto.getShareRate() / 100)).doubleValue();
                                        fzPayItemDto.setItemValue1(dblCurrValue1);
                                        dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
                                        dblCurrValue = new Double(decimalFormat.format(fsoReplanPayDto.getPayValue() *
                                                fhReinsDto.getShareRate() * fzAccDto.getExchRate1() / 100)).
                                                doubleValue();
                                        fzPayItemDto.setItemValue(dblCurrValue);
                                        dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
                                    } else {
                                        fzPayItemDto.setItemValue1(fzItemDto.getItemValue1() -
                                                                   dblSumItemValue1[fzItemDto.getItemNo()]);
                                        fzPayItemDto.setItemValue(fzItemDto.getItemValue() -
                                                                  dblSumItemValue[fzItemDto.getItemNo()]);
                                    }
                                }
                            }
                        } else if (fzItemDto.getItemCode().equals("12")) {
                            itFzCashLossList = fzCashLossList.iterator();
                            while (itFzCashLossList.hasNext()) {
                                fzCashLossDto = (FzAccDto)itFzCashLossList.next();
                                // Cash loss accounts are matched on risk and businessType1, with
                                // the remainder given at intEndCount.
                                if (fzCashLossDto.getRiskCode().equals(fsoReplanDto.getRiskCode()) &&
                                    fzCashLossDto.getBusinessType1().equals(fsoReplanDto.getBusinessType1())) {
                                    if (intCount == intEndCount) {
                                        fzPayItemDto.setItemValue1(fzItemDto.getItemValue1() -
                                                                   dblSumItemValue1[fzItemDto.getItemNo()]);
                                        fzPayItemDto.setItemValue(fzItemDto.getItemValue() -
                                                                  dblSumItemValue[fzItemDto.getItemNo()]);
                                    } else {
                                        dblCurrValue1 = new Double(decimalFormat.format(fzCashLossDto.getBalance() *
                                                fhReinsDto.getShareRate() / 100)).doubleValue();
                                        fzPayItemDto.setItemValue1(dblCurrValue1);
                                        dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
                                        dblCurrValue = new Double(decimalFormat.
                                                                  format(fzCashLossDto.getBalance() *
                                                fhReinsDto.getShareRate() * fzAccDto.getExchRate1() / 100)).
                                                doubleValue();
                                        fzPayItemDto.setItemValue(dblCurrValue);
                                        dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
                                    }
                                }
                            }
                        } else if (fzItemDto.getItemCode().equals("22")) {
                            // The first commission row with the same risk and businessType1 gives
                            // commission × share rate / 100, e.g. 500 at 40 gives 200.00.
                            itAccFloatCommisionDtoList = accFloatCommisionDtoList.iterator();
                            while (itAccFloatCommisionDtoList.hasNext()) {
                                accFloatCommisionDto = (AccFloatCommisionDto)itAccFloatCommisionDtoList.next();
                                if (accFloatCommisionDto.getRiskCode().equals(fsoReplanDto.getRiskCode()) &&
                                    accFloatCommisionDto.getBusinessType1().equals(fsoReplanDto.getBusinessType1())) {
                                    dblCurrValue1 = new Double(decimalFormat.format(accFloatCommisionDto.
                                            getFloatCommision() *
                                            fhReinsDto.getShareRate() / 100)).doubleValue();
                                    fzPayItemDto.setItemValue1(dblCurrValue1);
                                    dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
                                    dblCurrValue =
                                            new Double(decimalFormat.format(accFloatCommisionDto.getFloatCommision() *
                                        fhReinsDto.getShareRate() * fzAccDto.getExchRate1() / 100)).doubleValue();
                                    fzPayItemDto.setItemValue(dblCurrValue);
                                    dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
                                    break;
                                }
                            }
                        }
                    } else {
                        Iterator ititem = fhItemList.iterator();
                        while (ititem.hasNext()) {
                            FhItemDto fhItemDto = (FhItemDto)ititem.next();
                            // Fee items look up the fh_item row whose item number equals the item
                            // code.
                            if (fhItemDto.getItemNo().equals(fzItemDto.getItemCode())) {
                                if (intCount == intEndCount) {
                                    fzPayItemDto.setItemValue1(fzItemDto.getItemValue1() -
                                                               dblSumItemValue1[fzItemDto.getItemNo()]);
                                    fzPayItemDto.setItemValue(fzItemDto.getItemValue() -
                                                              dblSumItemValue[fzItemDto.getItemNo()]);
                                } else {
                                    // Rate, premium and share rate are multiplied and divided by
                                    // 10000 because both rates are percentages, e.g. rate 25,
                                    // premium 2000 and share 40 give 200.00.
                                    dblCurrValue1 =
                                            new Double(decimalFormat.format(fhItemDto.getItemRate() *
                                        fsoReplanDto.getPayValue() * fhReinsDto.getShareRate() / 10000)).doubleValue();
                                    fzPayItemDto.setItemValue1(dblCurrValue1);
                                    dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
                                    dblCurrValue = new Double(decimalFormat.format(fhItemDto.getItemRate() *
                                            fsoReplanDto.getPayValue() * fhReinsDto.getShareRate() *
                                            fzAccDto.getExchRate1() / 10000)).doubleValue();
                                    fzPayItemDto.setItemValue(dblCurrValue);
                                    dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
                                }
                            }
                        }
                    }
                    // Type "R" makes each pay item take the English positive or negative name from
                    // the table.
                    balance =  iCalPayItemValueAndPosition("R",prpdAccItemList.getResult(),fzPayItemDto,dblCurrValue,balance);
                    balance1 =  iCalPayItemValueAndPosition("R",prpdAccItemList.getResult(),fzPayItemDto,dblCurrValue1,balance1);
                    fzPayItemList.add(fzPayItemDto);
                }
                // At intEndCount the pay account takes the summary balances minus those handed
                // out; otherwise its rounded balances join the sums.
                if (intCount == intEndCount) {
                    balance1 = fzAccDto.getBalance1() - dblSumBalance1;
                    balance = fzAccDto.getBalance() - dblSumBalance;
                } else {
                    dblCurrValue = new Double(decimalFormat.format(balance)).doubleValue();
                    dblCurrValue1 = new Double(decimalFormat.format(balance1)).doubleValue();
                    dblSumBalance1 += dblCurrValue1;
                    dblSumBalance += dblCurrValue;

                    dblCurrValue = new Double(decimalFormat.format(fzAccDto.getOsLoss() *
                                                                   fsoReplanDto.getPayValue() / dblItemValue1)).
                                   doubleValue();
                }
                fzPayAccDto.setBalance(balance);
                fzPayAccDto.setBalance1(balance1);
                Iterator itOsloss = accOsDtoList.iterator();
                // Outstanding loss is matched on risk, currency and businessType1 here, and on
                // risk and currency for the loss-only accounts below.
                while (itOsloss.hasNext()) {
                    AccRepayDto osLossDto = (AccRepayDto)itOsloss.next();
                    if (fzPayAccDto.getRiskCode().equals(osLossDto.getRiskCode()) &&
                        fzPayAccDto.getCurrency().equals(osLossDto.getCurrency()) &&
                        fzPayAccDto.getBusinessType1().equals(osLossDto.getBusinessType1())) {
                        fzPayAccDto.setOSLoss(osLossDto.getSumPayValue());
                    }
                }
                fzPayAccList.add(fzPayAccDto);
            }
        }

        FzItemDto fzItemPayDto = null;
        // The account's item 11 is kept so the last loss-only account can take its remainder.
        itFzItemList = fzItemList.iterator();
        while (itFzItemList.hasNext()) {
            fzItemDto = (FzItemDto)itFzItemList.next();
            if (fzItemDto.getItemCode().equals("11") && fzItemDto.getAccNo().equals(fzAccDto.getAccNo())) {
                fzItemPayDto = fzItemDto;
                break;
            }
        }
        // These totals collect the loss-only balances for the final adjustment.
        double totalPayBalance1=0;
        double totalPayBalance = 0;
        int fsoReplanPayValueIndex = 0;
        // Paid rows whose risk and businessType1 already appear among the premium rows are
        // skipped.
        itFsoReplanPayValueList = fsoReplanPayValueList.iterator();
        while (itFsoReplanPayValueList.hasNext()) {
            fsoReplanPayDto = (FsoReplanDto)itFsoReplanPayValueList.next();
            balance=0;
            balance1=0;
            Iterator it = riskComCode.iterator();
            String riskCode1 = "";
            String businessType1 = "";
            while (it.hasNext()) {
                FzPayAccDto fzPayAccDtoOld = (FzPayAccDto)it.next();
                riskCode1 = fzPayAccDtoOld.getRiskCode();
                businessType1 = fzPayAccDtoOld.getBusinessType1();
                if (fsoReplanPayDto.getRiskCode().equals(riskCode1) && fsoReplanPayDto.getBusinessType1().equals(businessType1)) {
                    find = true;//已经被比例分出处理了
                    break;
                } else {
                    find = false;
                }
            }
            if (find) {
                continue;
            }
            // Both counters move on, so numbering continues after the premium pass and the loss
            // counter keeps counting toward the remainder.
            intCount++;
            intPayCount++;
            if (intCount < 10) {
                strPayAccNo = accNo + fsoReplanPayDto.getRiskCode() + "0" + intCount;
            } else {
                strPayAccNo = accNo + fsoReplanPayDto.getRiskCode() + intCount;
            }
            // This count locates the pay account just before the loss-only ones for the final
            // adjustment.
            fsoReplanPayValueIndex++;//赔款金额的个数自增
            FzPayAccDto fzPayAccDto = new FzPayAccDto();
            fzPayAccDto.setPayAccNo(strPayAccNo);
            fzPayAccDto.setAccNo(fzAccDto.getAccNo());
            fzPayAccDto.setOptType(fzAccDto.getOptType());
            fzPayAccDto.setAccType(fzAccDto.getAccType());
            fzPayAccDto.setAccKind(fzAccDto.getAccKind());
            // The company and risk come from the paid row, and every other field is copied from
            // the summary account.
            fzPayAccDto.setComCode(fsoReplanPayDto.getComCode());
            fzPayAccDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager,fsoReplanPayDto.getComCode()));
            fzPayAccDto.setInsuredName(fzAccDto.getInsuredName());
            fzPayAccDto.setDamageDate(fzAccDto.getDamageDate());
            fzPayAccDto.setTreatyNo(fzAccDto.getTreatyNo());
            fzPayAccDto.setSectionNo(fzAccDto.getSectionNo());
            fzPayAccDto.setTreatyName(fzAccDto.getTreatyName());
            fzPayAccDto.setAccPeriod(fzAccDto.getAccPeriod());
            fzPayAccDto.setRepolicyNo(fzAccDto.getRepolicyNo());
            fzPayAccDto.setReCertifyNo(fzAccDto.getRecertifyNo());
            fzPayAccDto.setDrCertifyNo(fzAccDto.getDrcertifyNo());
            fzPayAccDto.setDangerNo(fzAccDto.getDangerNo());
            fzPayAccDto.setYourRef(fzAccDto.getYourRef());
            fzPayAccDto.setFacFlag(fzAccDto.getFacFlag());
            fzPayAccDto.setReinsType(fzAccDto.getReinsType());
            fzPayAccDto.setReinsCode(fzAccDto.getReinsCode());
            fzPayAccDto.setReinsName(fzAccDto.getReinsName());
            fzPayAccDto.setPayCode(fzAccDto.getPayCode());
            fzPayAccDto.setPayName(fzAccDto.getPayName());
            fzPayAccDto.setUwYear(fzAccDto.getUwYear());
            fzPayAccDto.setClassCode(fsoReplanPayDto.getRiskCode().substring(0, 2));
            fzPayAccDto.setRiskCode(fsoReplanPayDto.getRiskCode());
            fzPayAccDto.setShareRate(fzAccDto.getShareRate());
            fzPayAccDto.setCurrency1(fzAccDto.getCurrency1());
            fzPayAccDto.setExchRate1(fzAccDto.getExchRate1());
            fzPayAccDto.setCurrency(fzAccDto.getCurrency());
            fzPayAccDto.setRemarks(fzAccDto.getRemarks());
            fzPayAccDto.setMemo(fzAccDto.getMemo());
            fzPayAccDto.setSepeFlag(fzAccDto.getSepeFlag());
            fzPayAccDto.setSettleType(fzAccDto.getSettleType());
            fzPayAccDto.setMakeComCode(makeComCode);
            fzPayAccDto.setAccDate(fzAccDto.getAccDate());
            fzPayAccDto.setCreaterCode(createrCode);
            fzPayAccDto.setCreateDate(DateTime.current());
            fzPayAccDto.setBelongType(fzAccDto.getBelongType());
            fzPayAccDto.setBusinessFlag(fzAccDto.getBusinessFlag());
            fzPayAccDto.setFlag("0000000000");

            // Each loss-only account gets one item 11 named with the fixed loss label and an empty
            // flag.
            fzPayItemDto = new FzPayItemDto();
            fzPayItemDto.setPayAccNo(strPayAccNo);
            fzPayItemDto.setItemNo(fzItemDto.getItemNo());
            fzPayItemDto.setItemCode("11"); //赔款code
            fzPayItemDto.setItemName("赔款");
            fzPayItemDto.setItemRate(0);
            fzPayItemDto.setCurrency1(fzItemDto.getCurrency1());
            fzPayItemDto.setCurrency(fzItemDto.getCurrency());
            fzPayItemDto.setBusinesstype1(fsoReplanPayDto.getBusinessType1());
            fzPayItemDto.setFlag("");
            // The threshold adds the commission row count to the paid row count, so the remainder
            // branch is reached only when intPayCount has grown that far.
            if (intPayCount < fsoReplanPayValueList.size() + accFloatCommisionDtoList.size()) {
                //非最后一笔赔款按赔款金额计算，最后一笔取剩余差额
                dblCurrValue1 = new Double(decimalFormat.format(fsoReplanPayDto.getPayValue() *
                                                                fhReinsDto.getShareRate() / 100)).
                                doubleValue();
                dblCurrValue = new Double(decimalFormat.format(fsoReplanPayDto.getPayValue() *
                        fzAccDto.getExchRate1() * fhReinsDto.getShareRate() / 100)).doubleValue();
                dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
                dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
                fzPayItemDto.setItemValue1(dblCurrValue1);
                fzPayItemDto.setItemValue(dblCurrValue);
            } else {
                fzPayItemDto.setItemValue1(fzItemPayDto.getItemValue1() -
                                           dblSumItemValue1[fzItemPayDto.getItemNo()]);
                fzPayItemDto.setItemValue(fzItemPayDto.getItemValue() -
                                          dblSumItemValue[fzItemPayDto.getItemNo()]);
            }
            balance = iCalPayItemValueAndPosition("R",prpdAccItemList.getResult(),fzPayItemDto,dblCurrValue,balance);
            balance1 = iCalPayItemValueAndPosition("R",prpdAccItemList.getResult(),fzPayItemDto,dblCurrValue1,balance1);
            fzPayItemList.add(fzPayItemDto);

            itAccFloatCommisionDtoList = accFloatCommisionDtoList.iterator();
            // Every commission row with the same risk and businessType1 adds an item 22 scaled by
            // the share rate, e.g. 500 at share 40 gives 200.00.
            while (itAccFloatCommisionDtoList.hasNext()) {
                accFloatCommisionDto = (AccFloatCommisionDto)itAccFloatCommisionDtoList.next();
                if (accFloatCommisionDto.getRiskCode().equals(fzPayAccDto.getRiskCode()) &&
                    accFloatCommisionDto.getBusinessType1().equals(fzPayAccDto.getBusinessType1())) {
                    fzPayItemDto = new FzPayItemDto();
                    fzPayItemDto.setPayAccNo(strPayAccNo);
                    // The item 22 number is the loss item's number plus one.
                    fzPayItemDto.setItemNo(fzItemDto.getItemNo() + 1);
                    fzPayItemDto.setItemCode("22");
                    fzPayItemDto.setItemRate(0);
                    fzPayItemDto.setCurrency1(fzAccDto.getCurrency1());
                    fzPayItemDto.setCurrency(fzAccDto.getCurrency());
                    fzPayItemDto.setBusinesstype1(accFloatCommisionDto.getBusinessType1());
                    fzPayItemDto.setFlag("22");
                    dblCurrValue1 = new Double(decimalFormat.format(accFloatCommisionDto.getFloatCommision() *
                                                                    fhReinsDto.getShareRate() / 100)).
                                    doubleValue();
                    fzPayItemDto.setItemValue1(dblCurrValue1);
                    dblCurrValue = new Double(decimalFormat.format(accFloatCommisionDto.getFloatCommision() *
                            fhReinsDto.getShareRate() * fzAccDto.getExchRate1() / 100)).doubleValue();
                    fzPayItemDto.setItemValue(dblCurrValue);
                    balance = iCalPayItemValueAndPosition("R",prpdAccItemList.getResult(),fzPayItemDto,dblCurrValue,balance);
                    balance1 = iCalPayItemValueAndPosition("R",prpdAccItemList.getResult(),fzPayItemDto,dblCurrValue1,balance1);
                    fzPayItemDto.setItemName("浮动手续费");
                    fzPayItemList.add(fzPayItemDto);
                }
            }

            // The loss-only balances are stored and added to the totals for the final adjustment.
            fzPayAccDto.setBalance(balance);
            fzPayAccDto.setBalance1(balance1);
            Iterator itOsloss = accOsDtoList.iterator();
            while (itOsloss.hasNext()) {
                AccRepayDto osLossDto = (AccRepayDto)itOsloss.next();
                if (fzPayAccDto.getRiskCode().equals(osLossDto.getRiskCode()) &&
                    fzPayAccDto.getCurrency().equals(osLossDto.getCurrency())) {
                    fzPayAccDto.setOSLoss(osLossDto.getSumPayValue());
                }
            }
            // These totals are taken off the pay account created just before the loss-only ones.
            totalPayBalance1 += balance1;
            totalPayBalance += balance;
            fzPayAccList.add(fzPayAccDto);
        }
        //从单独赔款帐之前的那个帐中扣除单独赔款帐的余额合计
        if(((ArrayList)fzPayAccList).size()-fsoReplanPayValueIndex>0&&fsoReplanPremList.size()!=0){
            // The account just before the loss-only ones absorbs their balance total, e.g.
            // loss-only balances of −100 and −50 raise it by 150.
            FzPayAccDto fzPayAccDto = (FzPayAccDto)((ArrayList)fzPayAccList).get(((ArrayList)fzPayAccList).size()-fsoReplanPayValueIndex-1);
            double newBalance1 =fzPayAccDto.getBalance1() - totalPayBalance1;
            double newBalance = fzPayAccDto.getBalance() - totalPayBalance;
            fzPayAccDto.setBalance1(newBalance1);
            fzPayAccDto.setBalance(newBalance);
        }
    }

    /**
     * 向付款账信息/付款账支付项目中插入浮动佣金的新数据
     */
    public void iCrtOTtyRDetailPayExistFloat(String treatyNo,String sectionNo,String startDate,String endDate,
                                              Collection fzPayAccList,
                                              Collection fzPayItemList,
                                              FzAccDto fzAccDto,
                                              Collection fzItemList,
                                              Collection fzPayAccListOld,
                                              Collection fzPayItemListOld,
                                              Collection accFloatCommisionList,
                                              String createrCode,
                                              String makeComCode,
                                              String accKind,
                                              FhReinsDto fhReinsDto,
                                              PageRecord prpdAccItemList,
                                              Collection fhItemList,
                                              DBManager dbManager) throws Exception {

        // Adds commission-only pay accounts for commission rows whose risk and businessType1 have
        // no old pay account of this reinsurer. Each holds every 22 item of the summary account,
        // valued at commission × share rate / 100.
        DecimalFormat df = new DecimalFormat("0.00");

        FzItemDto fzItemDto = new FzItemDto();
        FzAccDto fzAccDto2 = new FzAccDto();
        Iterator itFzItemList = null;

        Iterator itFzPayAccList = null;

        AccFloatCommisionDto accFloatCommisionDto = new AccFloatCommisionDto();
        Iterator itAccFloatCommisionList = null;

        String strPayAccNo = "";
        String accNo = "";
        String conditions = "" ;
        double dblItemValue1 = 0D;

        double dblCurrValue = 0D;
        double dblCurrValue1 = 0D;

        double dblSumBalance1 = 0D;
        double dblSumBalance = 0D;

        double[] dblSumItemValue1=null;
        double[] dblSumItemValue=null;

        // Each new pay account's risk is recorded here.
        ArrayList riskComCode = new ArrayList(); //记录保单代码(唯一)
        double balance = 0D;
        double balance1 = 0D;

        int intEndCount = 0;//获得结束时的付款账号
        int intCount = 0;
        int intPayCount = 0;

        boolean find = false;

        // The account number is the prefix of every pay account number built here.
        accNo = fzAccDto.getAccNo();

        // The sums are kept per item number, and only the slots of 22 items are written.
        dblSumItemValue1 = new double[fzItemList.size()+1];
        dblSumItemValue = new double[fzItemList.size()+1];

        conditions = "1=1";

        /**
         * 新增付款账信息
         */
        itFzItemList = fzItemList.iterator();
        // Nothing is added when there are no commission rows.
        if(accFloatCommisionList.size()!= 0)
        {
            intEndCount = accFloatCommisionList.size();

            //1：记录客户写入付款账信息到当前对象中
            itAccFloatCommisionList = accFloatCommisionList.iterator();
            while(itAccFloatCommisionList.hasNext())
            {
                // The counter advances for every commission row, whether or not it is added, so
                // numbers follow the row position.
                intCount++;
                balance = 0D;
                balance1 = 0D;
                // The old list is the shared result list, so it holds the pay accounts of every
                // summary account processed so far.
                Iterator it = fzPayAccListOld.iterator();

                //获得浮动佣金中的保单代码
                accFloatCommisionDto = (AccFloatCommisionDto)itAccFloatCommisionList.next();

                String riskCode1 = "";

                //判断从界面录入的浮动佣金的险种是否是新的险种

                /**
                 * 判断一下付款账信息中是不是录入了相同险种的浮动佣金
                 * 如果相同，不录入相同险种的浮动佣金，否则浮动佣金会重复
                 */
                while(it.hasNext()){
                    // A row is skipped when an old pay account has the same risk, businessType1
                    // and this reinsurer's code.
                    FzPayAccDto fzPayAccDtoOld =(FzPayAccDto)it.next();

                    riskCode1 = fzPayAccDtoOld.getRiskCode();
                    // Matching on the reinsurer code keeps one reinsurer's pay accounts from
                    // hiding another's, since the old list spans every summary account.
                    if(accFloatCommisionDto.getRiskCode().equals(riskCode1)
                       && fzPayAccDtoOld.getReinsCode().equals(fhReinsDto.getReinsCode())
                       && fzPayAccDtoOld.getBusinessType1().equals(accFloatCommisionDto.getBusinessType1())){

                        find = true;
                        break;
                    }else{
                        find = false;
                    }
                }

                if(!find){
                    if(intCount < 10){
                        strPayAccNo = accNo + accFloatCommisionDto.getRiskCode() + "0" + intCount;
                    }else{
                        strPayAccNo = accNo + accFloatCommisionDto.getRiskCode() + intCount;
                    }

                    FzPayAccDto fzPayAccDto = new FzPayAccDto();
                    fzPayAccDto.setPayAccNo(strPayAccNo);
                    fzPayAccDto.setAccNo(fzAccDto.getAccNo());
                    fzPayAccDto.setOptType(fzAccDto.getOptType());
                    fzPayAccDto.setAccType(fzAccDto.getAccType()); //账单类型
                    fzPayAccDto.setAccKind(fzAccDto.getAccKind());//账单种类
                    // Company and name come from the commission row, which carries the name looked
                    // up during the split.
                    fzPayAccDto.setComCode(accFloatCommisionDto.getComcode());
                    fzPayAccDto.setComName(accFloatCommisionDto.getComName());

                    fzPayAccDto.setInsuredName(fzAccDto.getInsuredName());
                    fzPayAccDto.setDamageDate(fzAccDto.getDamageDate());
                    fzPayAccDto.setTreatyNo(fzAccDto.getTreatyNo());
                    fzPayAccDto.setSectionNo(fzAccDto.getSectionNo());
                    fzPayAccDto.setTreatyName(fzAccDto.getTreatyName());
                    fzPayAccDto.setAccPeriod(fzAccDto.getAccPeriod());
                    fzPayAccDto.setRepolicyNo(fzAccDto.getRepolicyNo());
                    fzPayAccDto.setReCertifyNo(fzAccDto.getRecertifyNo());
                    fzPayAccDto.setDrCertifyNo(fzAccDto.getDrcertifyNo());
                    fzPayAccDto.setDangerNo(fzAccDto.getDangerNo());
                    fzPayAccDto.setYourRef(fzAccDto.getYourRef());

                    fzPayAccDto.setFacFlag(fzAccDto.getFacFlag());
                    fzPayAccDto.setReinsType(fzAccDto.getReinsType());
                    fzPayAccDto.setReinsCode(fzAccDto.getReinsCode());
                    fzPayAccDto.setReinsName(fzAccDto.getReinsName());
                    fzPayAccDto.setPayCode(fzAccDto.getPayCode());
                    fzPayAccDto.setPayName(fzAccDto.getPayName());
                    fzPayAccDto.setUwYear(fzAccDto.getUwYear());
                    // The class code is the first two characters of the risk code.
                    fzPayAccDto.setClassCode(accFloatCommisionDto.getRiskCode().substring(0,2));
                    fzPayAccDto.setRiskCode(accFloatCommisionDto.getRiskCode());
                    fzPayAccDto.setShareRate(fzAccDto.getShareRate());

                    fzPayAccDto.setCurrency1(fzAccDto.getCurrency1());
                    fzPayAccDto.setExchRate1(fzAccDto.getExchRate1());
                    fzPayAccDto.setCurrency(fzAccDto.getCurrency());

                    fzPayAccDto.setRemarks(fzAccDto.getRemarks());
                    fzPayAccDto.setMemo(fzAccDto.getMemo());
                    fzPayAccDto.setSepeFlag(fzAccDto.getSepeFlag());
                    fzPayAccDto.setSettleType(fzAccDto.getSettleType());
                    fzPayAccDto.setMakeComCode(makeComCode);
                    fzPayAccDto.setAccDate(fzAccDto.getAccDate());
                    fzPayAccDto.setCreaterCode(createrCode);
                    new DateTime();
                    fzPayAccDto.setCreateDate(DateTime.current());

                    fzPayAccDto.setBelongType(fzAccDto.getBelongType());
                    fzPayAccDto.setBusinessFlag(fzAccDto.getBusinessFlag());
                    fzPayAccDto.setBusinessType1(accFloatCommisionDto.getBusinessType1());

                    //备注:不是赔款账，存入Flag串时，第4位为"0"
                     fzPayAccDto.setFlag("0000000000");

                    /**
                     * 把保单代码存入riskComCode中
                     */
                    FzPayAccDto fzPayAccDtoOld = new FzPayAccDto();
                    // The recorded key holds only the risk code.
                    fzPayAccDtoOld.setRiskCode(accFloatCommisionDto.getRiskCode());
                    riskComCode.add(fzPayAccDtoOld);


                    //2：记录客户写入付款账信息的支付项目信息
                    itFzItemList = fzItemList.iterator();
                    // Every summary item with code 22 is copied, not only the first as in the B
                    // twin.
                    while(itFzItemList.hasNext())
                    {
                       fzItemDto = (FzItemDto)itFzItemList.next();

                       if("22".equals(fzItemDto.getItemCode())){//22为浮动佣金
                           FzPayItemDto fzPayItemDto = new FzPayItemDto();
                           fzPayItemDto.setPayAccNo(strPayAccNo);
                           fzPayItemDto.setItemNo(fzItemDto.getItemNo());
                           fzPayItemDto.setItemCode(fzItemDto.getItemCode());
                           fzPayItemDto.setItemName(fzItemDto.getItemName());
                           fzPayItemDto.setItemRate(fzItemDto.getItemRate());
                           fzPayItemDto.setCurrency1(fzItemDto.getCurrency1());
                           fzPayItemDto.setCurrency(fzItemDto.getCurrency());

                           fzPayItemDto.setItemFlag(fzItemDto.getItemFlag());
                           fzPayItemDto.setBusinesstype1(accFloatCommisionDto.getBusinessType1());

                           fzPayItemDto.setFlag(fzItemDto.getFlag());

                           // The amount is commission × share rate / 100, e.g. 500 at 40 gives
                           // 200.00.
                           dblCurrValue1= Double.parseDouble(df.format(accFloatCommisionDto.getFloatCommision() * fhReinsDto.getShareRate()/100.0));
                           fzPayItemDto.setItemValue1(dblCurrValue1);
                           dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;

                           // The converted value also multiplies by the summary account's
                           // exchRate1.
                           dblCurrValue = Double.parseDouble(df.format(accFloatCommisionDto.getFloatCommision() * fzAccDto.getExchRate1() * fhReinsDto.getShareRate()/100.0));
                           fzPayItemDto.setItemValue(dblCurrValue);
                           dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;

                           //根据科目方向判断结余是收方还是付方
                           balance = iCalPayItemValueAndPosition("R",(prpdAccItemList.getResult()), fzPayItemDto, dblCurrValue, balance);
                           // Both balances move by the item's itemValue1 through the table side.
                           balance1 = iCalPayItemValueAndPosition("R",(prpdAccItemList.getResult()), fzPayItemDto, dblCurrValue1, balance1);

                           fzPayItemList.add(fzPayItemDto);
                       }
                    }
                    fzPayAccDto.setBalance(balance);
                    fzPayAccDto.setBalance1(balance1);

                    // The new account is added to the same list this method also reads as its old
                    // list.
                    fzPayAccList.add(fzPayAccDto);
                }
            }
        }
    }
    
    /**
     * 按合约号、分项号、账期、账单种类查询浮动佣金项目，更新对应付款账的支付项目值，并更新浮动佣金项目标志
     */
    public void checkPayAccToAcc(String treatyno,String sectionNo,String accPeriod,String accKind,DBManager dbManager) throws
        UserException, SQLException, Exception {
      // Copies each flagged commission item's converted value onto the first pay account found for
      // its account and item code, then updates the item flags.
      ArrayList fzItemDtoList = null;
      ArrayList fzPayAccDtoList = new ArrayList();
      DBAcc dbAcc = new DBAcc();
      // Each condition starts with "and" and names columns through the alias ta.
      String conditions = " ";
        // 单引号转义，防止拼接的条件被篡改
        conditions += " and ta.treatyno = '"+(treatyno == null ? null : treatyno.replace("'", "''"))+"' ";
        conditions += " and ta.sectionno = '"+(sectionNo == null ? null : sectionNo.replace("'", "''"))+"' ";
        conditions += " and ta.accperiod = '"+(accPeriod == null ? null : accPeriod.replace("'", "''"))+"'";
        conditions += " and ta.acckind = '"+(accKind == null ? null : accKind.replace("'", "''"))+"'";

      DecimalFormat df = new DecimalFormat("0.00");

      // getFloatCommInfo returns summary items as FzItemDto objects for the given treaty, section,
      // period and kind.
      fzItemDtoList = (ArrayList) dbAcc.getFloatCommInfo(conditions, dbManager);

      ArrayList payAccNolist = new ArrayList();

        List payAccNolist1 = new ArrayList();
      String accno = "";
      String payAccno = "";
      //改变付款账的支付项目值
      for(int i =0;i<fzItemDtoList.size();i++) {
          // For each item, the pay accounts of its account number and item code are looked up.
          FzItemDto difFzItemDto = (FzItemDto)fzItemDtoList.get(i);
          payAccNolist1 = (ArrayList) dbAcc.getPayAccno(difFzItemDto.getAccNo(), difFzItemDto.getItemCode(), dbManager);
          if(payAccNolist1!=null&&payAccNolist1.size()>0){
              // Only the first pay account found is changed when several exist.
              payAccno = ((FzPayAccDto)payAccNolist1.get(0)).getPayAccNo();
              // The converted itemValue is written, while changeDifferent writes itemValue1.
              dbAcc.changeFloatPayAcc(payAccno,difFzItemDto.getItemCode(), difFzItemDto.getItemValue(), dbManager);
          }
      }

        // The flag update runs after every pay item has been changed, with the same conditions.
        dbAcc.updateFloatItemFlag(conditions, dbManager);

    }

    /**
     * 按差异支付项目更新对应付款账的支付项目值
     */
    public void changeDifferent(List fzItemDtoList,DBManager dbManager) throws UserException, SQLException, Exception {
      // Same walk as checkPayAccToAcc, but it writes the original itemValue1 through changePayAcc
      // and updates no flags.
      DBAcc dbAcc = new DBAcc();

      ArrayList payAccNolist = new ArrayList();

        List payAccNolist1 = new ArrayList();
      String payAccno = "";
      //改变付款账的支付项目值
      for(int i =0;i<fzItemDtoList.size();i++) {
          FzItemDto difFzItemDto = (FzItemDto)fzItemDtoList.get(i);
          // The pay accounts are looked up by the item's account number and item code.
          payAccNolist1 = (ArrayList) dbAcc.getPayAccno(difFzItemDto.getAccNo(), difFzItemDto.getItemCode(), dbManager);
          if(payAccNolist1!=null&&payAccNolist1.size()>0){
              payAccno = ((FzPayAccDto)payAccNolist1.get(0)).getPayAccNo();
              // Only the first pay account found gets the new value.
              dbAcc.changePayAcc(payAccno,difFzItemDto.getItemCode(), difFzItemDto.getItemValue1(), dbManager);
          }
      }

    }

}
