/*
 * Writes reinsurance billing records from a ceded policy, an endorsement or a claim repayment
 * record: an account header (FzAcc), its items (FzItem), instalment rows (FzPlanMain) and per-item
 * instalment details (FzPlanDetail), plus a pay header and pay items (FzPayAcc, FzPayItem) on the
 * paths that use them. The gen* entry points load the source record and then either refuse or
 * delete an account already stored under that document number. They take a new account number from
 * BLBillAction.getNo and call the create* helpers in the order header, items, instalment mains,
 * instalment details, each helper inserting its row at once. createOFacBAcc works differently:
 * crtOFacBCalComAcc and crtOFacBSetAccDetail fill DTO collections that come back in an AccDto,
 * with no insert call along the way. Pay rows are tied to their header by a key built as accNo +
 * riskCode + "01", and the DBManager argument is the only thing handed down between methods.
 */
package com.sylarix.reins.in.bl.action.custom;

import com.sylarix.prpall.dto.domain.PrpCreinsCededDto;
import com.sylarix.prpall.dto.domain.PrpPreinsCededDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPreinsCeded;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzAcc;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzItem;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanDetail;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanMain;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.in.bl.action.domain.BLFciRepolicyAction;
import com.sylarix.reins.in.blsvr.cb.BLPrpCmain;
import com.sylarix.reins.in.blsvr.pg.BLPrpPmain;
import com.sylarix.reins.in.dbsvr.cb.DBPrpCreinsCeded;
import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.reins.in.dto.domain.FliRepayDto;
import com.sylarix.reins.in.dto.domain.FpiReendorDto;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFciRepolicy;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFliRepay;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFpiReendor;
import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpCdangerPlanAction;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.custom.AccItemDto;
import com.sylarix.reins.out.dto.custom.ComInforDto;
import com.sylarix.reins.out.dto.custom.PlanDetailDto;
import com.sylarix.reins.out.dto.custom.RecertifyDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.reins.out.dto.domain.FzPayItemDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzPayAcc;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzPayItem;
import com.sylarix.reins.reinsin.dto.domain.PrpCreinscededReinsInDto;
import com.sylarix.reins.reinsin.resource.dtofactory.domain.DBPrpCreinscededReinsIn;
import com.sylarix.reins.utility.bl.facade.BLPrpDReinsFacade;
import com.sylarix.reins.utility.dto.custom.CodeNameDto;
import com.sylarix.reins.utility.dto.domain.PrpDAccItemDto;
import com.sylarix.reins.utility.dto.domain.PrpDReinsDto;
import com.sylarix.reins.utility.ui.control.action.UICodeAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utiall.blsvr.BLPrpDcompany;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * The class has no fields, so each gen* method can build a fresh BLAccAction for its helper calls
 * with the same effect as calling them on this. Inserts go through DB* objects built on the
 * DBManager argument. Several lookups are built without it: DBPrpCreinsCeded.getInfo,
 * BLPrpCmain.getData, BLPrpPmain.getData, BLPrpDReinsFacade, BLPrpDcompany and UICodeAction.
 */
public class BLAccAction { //各种类型的帐单生成

    /**
     * 生成合约帐
     * @param policyNo 单证号
     * @param comCode 机构代码
     * @param dbManager 数据库访问
     */
    public void genAcc(String policyNo,String comCode,DBManager dbManager)
                       throws SQLException, Exception {
        // Creates the first account for a ceded policy. It writes a header with AccKind P and up
        // to four items: premium, commission, tax and brokerage. It also writes one instalment
        // main per pay time and one instalment detail per written item. Nothing is replaced: a
        // second call for the same policy ends in the exception below.
        BLAccAction blAccAction = new BLAccAction();
        BLBillAction blBillAction = new BLBillAction();
        DBFciRepolicy dbfcirepolicy = new DBFciRepolicy(dbManager);
        FciRepolicyDto fciRepolicyDto = new FciRepolicyDto();
        // The repolicy lookup must return a record, because its class code, year and amounts are
        // read without a null check; a missing record fails here before any row is written.
        fciRepolicyDto = dbfcirepolicy.findByPrimaryKeyByPolicyNo(policyNo);
        String classCode = fciRepolicyDto.getClassCode();
        FzAccDto fzAccDto = new FzAccDto();
        DBFzAcc dbFzacc = new DBFzAcc(dbManager);
        DBFzItem dbFzItem = new DBFzItem(dbManager);
        DBFzPlanMain dbFzPlanMain = new DBFzPlanMain(dbManager);
        DBFzPlanDetail dbFzPlanDetail = new DBFzPlanDetail(dbManager);
        // The existing-account check runs before a number is requested or a row is written, so a
        // repeated call for the same policy only throws and leaves the first account as it is.
        fzAccDto = dbFzacc.findByPrimaryKeyByPolicyNo(policyNo);
        if (fzAccDto != null) {
            throw new Exception("帐单已生成，无需重复生成!");
        }
        // Integer.parseInt needs a plain decimal year string, and anything else throws
        // NumberFormatException here, before the header insert. The code letters are passed to
        // BLBillAction unchanged. Every path in this class passes R at this position except
        // crtOFacBCalComAcc, which passes B.
        String accNo = blBillAction.getNo(dbManager,"O", comCode,
                                          Integer.parseInt(fciRepolicyDto.getUwYear()),
                                          "F", "R",classCode,"");
        //生成FZACC
        blAccAction.createFzAcc(accNo, comCode, fciRepolicyDto, dbManager);
        // The >= 0 test lets a zero amount through, so a zero premium still gives item 1 with
        // value 0; only a negative amount is left out. Item numbers are fixed per kind, so a
        // negative commission yields items 1, 3 and 4 with a gap at 2.
        double basePremium = fciRepolicyDto.getBasePremium();
        if (basePremium >= 0) {
            //生成Item
            blAccAction.createFzItem(accNo, 1, "01", "分保费", 0, basePremium,
                                     "C", fciRepolicyDto, dbManager);
        }
        double commission = fciRepolicyDto.getCommission();
        if (commission >= 0) {
            // Commission, tax and brokerage rates are passed as stored on the repolicy record;
            // only the premium row is written with rate 0.
            double CommRate = fciRepolicyDto.getCommRate();
            blAccAction.createFzItem(accNo, 2, "02", "手续费", CommRate,
                                     commission, "D", fciRepolicyDto, dbManager);
        }
        double tax = fciRepolicyDto.getTax();
        if (tax >= 0) {
            double TaxRate = fciRepolicyDto.getTaxRate();
            blAccAction.createFzItem(accNo, 3, "03", "税", TaxRate, tax, "D",
                                     fciRepolicyDto, dbManager);
        }
        double brokerage = fciRepolicyDto.getBrokerage();
        if (brokerage >= 0) {
            double BrokerageRate = fciRepolicyDto.getBrokerageRate();
            blAccAction.createFzItem(accNo, 4, "04", "经纪费", BrokerageRate,
                                     brokerage, "D", fciRepolicyDto, dbManager);
        }
        // One instalment main is written per pay time, with serial numbers 1 to payTimes, and a
        // payTimes of 0 writes none. The instalment details below are not tied to this loop.
        int payTimes = fciRepolicyDto.getPayTimes();
        for (int pay = 1; pay <= payTimes; pay++) {
            blAccAction.createFzPlanMain(accNo, pay, fciRepolicyDto,
                                         dbManager);
        }
        //生成PlanDetail
        if (basePremium >= 0) {
            // The serial passed here is the literal 1, so each detail belongs to instalment 1 and
            // carries the full item amount. With payTimes 3 there are three instalment mains, but
            // all four details sit under the first.
            blAccAction.createFzPlanDetail(accNo, 1, "01", "分保费",
                                           basePremium, "C", 1,
                                           fciRepolicyDto, dbManager);
        }
        // The detail tests repeat the item tests on the same amounts, so every written item gets
        // exactly one detail and a skipped item gets none.
        if (commission >= 0) {
             blAccAction.createFzPlanDetail(accNo, 2, "02", "手续费",
                                            commission, "D", 1,
                                            fciRepolicyDto, dbManager);
        }
        if (tax >= 0) {
              blAccAction.createFzPlanDetail(accNo, 3, "03", "税", tax,
                                             "D", 1, fciRepolicyDto, dbManager);
        }
        if (brokerage >= 0) {
               blAccAction.createFzPlanDetail(accNo, 4, "04", "经纪费",
                                              brokerage, "D", 1,
                                              fciRepolicyDto, dbManager);
        }
    }
    
    /**
     * 生成合约帐
     * @param policyNo 单证号
     * @param comCode 机构代码
     * @param dbManager 数据库访问
     */
    public void genAccNew(String policyNo,String comCode,DBManager dbManager)
                       throws SQLException, Exception {
        // Extends genAcc with a pay header and pay items, and with more amounts: no-tax premium,
        // commission, tax, taxFee, management charge, brokerage and three brokerage tax amounts,
        // the last one split into three rows. Each amount is written as an FzItem and FzPayItem
        // pair plus one detail under serial 1, with item numbers fixed from 1 to 11. As in genAcc,
        // an account already stored for the policy makes the call throw.
        BLAccAction blAccAction = new BLAccAction();
        BLBillAction blBillAction = new BLBillAction();
        DBFciRepolicy dbfcirepolicy = new DBFciRepolicy(dbManager);
        FciRepolicyDto fciRepolicyDto = new FciRepolicyDto();
        fciRepolicyDto = dbfcirepolicy.findByPrimaryKeyByPolicyNo(policyNo);
        String classCode = fciRepolicyDto.getClassCode();
        String taxFlag = fciRepolicyDto.getTaxFlag();
        String flag = "";
        // taxFlag "0" becomes flag "1", "1" becomes "2", and any other value, including null and
        // empty, becomes "0"; the literal-first equals keeps null from throwing. Only the premium
        // item, its pay item and its detail receive this flag; the other rows get "" or a fixed
        // flag.
        if("0".equals(taxFlag)){
        	       flag = "1";
        }else if("1".equals(taxFlag)){
        	       flag = "2";
        }else{
        	       flag = "0";
        }
        FzAccDto fzAccDto = new FzAccDto();
        DBFzAcc dbFzacc = new DBFzAcc(dbManager);
        DBFzItem dbFzItem = new DBFzItem(dbManager);
        DBFzPlanMain dbFzPlanMain = new DBFzPlanMain(dbManager);
        DBFzPlanDetail dbFzPlanDetail = new DBFzPlanDetail(dbManager);
        fzAccDto = dbFzacc.findByPrimaryKeyByPolicyNo(policyNo);
        // Same duplicate guard as genAcc. It runs before either header is written, so a second
        // call for the same policy writes neither FzAcc nor FzPayAcc again.
        if (fzAccDto != null) {
            throw new Exception("帐单已生成，无需重复生成!");
        }
        String accNo = blBillAction.getNo(dbManager,"O", comCode,
                                          Integer.parseInt(fciRepolicyDto.getUwYear()),
                                          "F", "R",classCode,"");
        //生成FZACC
        blAccAction.createFzAccNew(accNo, comCode, fciRepolicyDto, dbManager);
        //生成人民币付费方式子表
        blAccAction.createFzPayAccNew(accNo, comCode, fciRepolicyDto, dbManager);
        
        // getInfo loads the ceded record of the policy into this object's fields, and its broker
        // code keys the reinsurer lookup that follows.
        DBPrpCreinsCeded dbPrpCreinsCeded = new DBPrpCreinsCeded();
        dbPrpCreinsCeded.getInfo(policyNo);
        String brokerCode = dbPrpCreinsCeded.getBrokerCode();
        BLPrpDReinsFacade blPrpDReinsFacade = new BLPrpDReinsFacade();
        PrpDReinsDto fprpDReinsDto = blPrpDReinsFacade.findByPrimaryKey(brokerCode);
        String locationFlag = "";
        // One two-decimal format serves both splits of brokerageTaxFeeEs below, so the items and
        // the details round the three shares the same way. DecimalFormat rounds half-even by
        // default, so an exact 0.125 becomes 0.12.
        DecimalFormat idecimalFormat = new DecimalFormat("0.00");
        if(!"".equals(fprpDReinsDto.getLocationFlag())){
        	       locationFlag = fprpDReinsDto.getLocationFlag();
        }
        // The premium rows here use the no-tax premium, where genAcc uses the base premium.
        double noTaxPremium = fciRepolicyDto.getNoTaxPremium();
        if (noTaxPremium >= 0) {
            //生成Item
        	blAccAction.createFzItemNew(accNo, 1, "01", "分保费", 0, noTaxPremium,
                                     "C", fciRepolicyDto, flag, dbManager);
        	// Every amount in this method is written twice, once as FzItem and once as FzPayItem,
        	// with identical number, code, rate, value and item flag. The two tables therefore
        	// list the same lines, and a change to one call needs the same change in its twin.
        	blAccAction.createFzPayItemNew(accNo, 1, "01", "分保费", 0, noTaxPremium,
                    "C", fciRepolicyDto, flag,dbManager);
        }
        double commission = fciRepolicyDto.getCommission();
        if (commission >= 0) {
            double CommRate = fciRepolicyDto.getCommRate();
            blAccAction.createFzItemNew(accNo, 2, "02", "手续费", CommRate,
                                     commission, "D", fciRepolicyDto, dbManager);
            blAccAction.createFzPayItemNew(accNo, 2, "02", "手续费", CommRate,
                    commission, "D", fciRepolicyDto,dbManager);
        }
        double tax = fciRepolicyDto.getTax();
        if (tax >= 0) {
            double TaxRate = fciRepolicyDto.getTaxRate();
            blAccAction.createFzItemNew(accNo, 3, "03", "税", TaxRate, tax, "D",
                                     fciRepolicyDto, dbManager);
            blAccAction.createFzPayItemNew(accNo, 3, "03", "税", TaxRate, tax, "D",
                    fciRepolicyDto, dbManager);
        }
        double taxFee = fciRepolicyDto.getTaxFee();
        // The taxFee item carries the fixed rate 0.06 and flag "0" rather than a rate from the
        // record. It shares item code 08 with items 7 and 8, so code 08 alone does not identify a
        // row; item number and flag do.
        if(taxFee >= 0){
            blAccAction.createFzItemNew(accNo,4,"08","增值税", 0.06, taxFee, "C",
                    fciRepolicyDto, "0",dbManager);
	        blAccAction.createFzPayItemNew(accNo,4,"08","增值税", 0.06, taxFee, "C",
	                fciRepolicyDto, "0",dbManager);
        }
        double manageCharge = fciRepolicyDto.getManageCharge();
        if (manageCharge >= 0) {
            // The management charge becomes item 5 with code 14 and its rate taken from the
            // record.
            double manageRate = fciRepolicyDto.getManageRate();
            blAccAction.createFzItemNew(accNo,5,"14","管理费",manageRate,manageCharge,
                    "D",fciRepolicyDto,dbManager);
            blAccAction.createFzPayItemNew(accNo,5,"14","管理费",manageRate,manageCharge,
                    "D",fciRepolicyDto,dbManager);
        }
        // Brokerage is item 6 here, not 4 as in genAcc, because taxFee and the management charge
        // take numbers 4 and 5.
        double brokerage = fciRepolicyDto.getBrokerage();
        if (brokerage >= 0) {
            double brokerageRate = fciRepolicyDto.getBrokerageRate();
            blAccAction.createFzItemNew(accNo, 6, "04", "经纪费", brokerageRate,
                                     brokerage, "D", fciRepolicyDto, dbManager);
            blAccAction.createFzPayItemNew(accNo, 6, "04", "经纪费", brokerageRate,
                    brokerage, "D", fciRepolicyDto,dbManager);
                    
        }
        // The three brokerage tax amounts are read once here. The third, brokerageTaxFeeEs, is
        // split into three rows below, once for the items and again for the details.
        double brokerageTaxFee = fciRepolicyDto.getBrokerageTaxFee();
        double brokerageTaxFeeWh = fciRepolicyDto.getBrokerageTaxFeeWh();
        double brokerageTaxFeeEs = fciRepolicyDto.getBrokerageTaxFeeEs();
        // brokerageTaxFee is written as a D row with flag 041, and brokerageTaxFeeWh as a C row
        // with flag 042, both at the fixed rate 0.06. They sit on opposite sides of the account,
        // as premium (C) and commission (D) do.
        if(brokerageTaxFee >= 0){
        	      blAccAction.createFzItemNew(accNo,7,"08","经纪费增值税",0.06, brokerageTaxFee,"D",
                              fciRepolicyDto, "041",dbManager);
        	      blAccAction.createFzPayItemNew(accNo,7,"08","经纪费增值税",0.06, brokerageTaxFee,"D",
                              fciRepolicyDto, "041",dbManager);
        }
        if(brokerageTaxFeeWh >= 0){
        	       blAccAction.createFzItemNew(accNo,8,"08","经纪费增值税代扣代缴",0.06,brokerageTaxFeeWh,"C",
                        fciRepolicyDto, "042",dbManager);
        	       blAccAction.createFzPayItemNew(accNo,8,"08","经纪费增值税代扣代缴",0.06,brokerageTaxFeeWh,"C",
                        fciRepolicyDto, "042",dbManager);
        }
        // The whole split runs only when brokerageTaxFeeEs is non-negative, so items 9 to 11 are
        // written together or not at all.
        if(brokerageTaxFeeEs >= 0){
        	       double brokerageTaxFeeEsTemp = 0.0;
        	       // brokerageTaxFeeEs is split into 7/12, 0.25 (3/12) and the rest. These match
        	       // the rates 0.07, 0.03 and 0.02 passed with each part, which together make
        	       // 0.12. With 120.00 the parts are 70.00, 30.00 and 20.00; with 10.00 they are
        	       // 5.83, 2.50 and 1.67.
        	       double itemValueCJ = Double.parseDouble(idecimalFormat.format(brokerageTaxFeeEs*7.0/12)) ;          //城建
        	       double itemValueJU = Double.parseDouble(idecimalFormat.format(brokerageTaxFeeEs*(0.25)));              //教育
        	       // The third share is what remains after the two rounded shares, not its own
        	       // rounded product. The three stored values therefore add back to the input
        	       // instead of drifting by a cent through separate rounding.
        	       brokerageTaxFeeEsTemp = Double.parseDouble(idecimalFormat.format(brokerageTaxFeeEs-itemValueCJ-itemValueJU));
        	      blAccAction.createFzItemNew(accNo,9,"09","经纪费增值税附加",0.07,itemValueCJ,"C",
                              fciRepolicyDto, "041",dbManager);
        	      blAccAction.createFzPayItemNew(accNo,9,"09","经纪费增值税附加",0.07,itemValueCJ,"C",
                              fciRepolicyDto, "041",dbManager);
        	      //教育费附加
        	      blAccAction.createFzItemNew(accNo,10,"09","经纪费增值税附加",0.03,itemValueJU,"C",
                              fciRepolicyDto, "042",dbManager);
        	      blAccAction.createFzPayItemNew(accNo,10,"09","经纪费增值税附加",0.03,itemValueJU,"C",
                              fciRepolicyDto, "042",dbManager);
        	      //地方教育费附加
        	      blAccAction.createFzItemNew(accNo,11,"09","经纪费增值税附加",0.02,brokerageTaxFeeEsTemp,"C",
                              fciRepolicyDto, "043",dbManager);
                  blAccAction.createFzPayItemNew(accNo,11,"09","经纪费增值税附加",0.02,brokerageTaxFeeEsTemp,"C",
                          fciRepolicyDto, "043",dbManager);
        }
        // Same instalment loop as genAcc: one main per pay time, each built by createFzPlanMain
        // from the repolicy record.
        int payTimes = fciRepolicyDto.getPayTimes();
        for (int pay = 1; pay <= payTimes; pay++) {
            blAccAction.createFzPlanMain(accNo, pay, fciRepolicyDto,dbManager);
        }
        //生成PlanDetail
        if (noTaxPremium >= 0) {
        	    // The premium detail is the only detail that takes the mapped flag. It uses
        	    // noTaxPremium like the premium item, so item 1 and its detail hold the same
        	    // value.
        	    blAccAction.createFzPlanDetail(accNo, 1, "01", "分保费",noTaxPremium,
                                    "C", 1, fciRepolicyDto, flag,dbManager);
        }
        if (commission >= 0) {
             blAccAction.createFzPlanDetail(accNo, 2, "02", "手续费",commission,
                                            "D", 1, fciRepolicyDto, dbManager);
        }
        if (tax >= 0) {
              blAccAction.createFzPlanDetail(accNo, 3, "03", "税", tax,"D", 1,
                                             fciRepolicyDto, dbManager);
        }
        if(taxFee >= 0){
    	      blAccAction.createFzPlanDetail(accNo,4,"08","增值税", taxFee, "C",
                1,fciRepolicyDto,"0", dbManager);
        }
        if (manageCharge >= 0) {
            blAccAction.createFzPlanDetail(accNo,5,"14","管理费",manageCharge,
                    "D", 1,fciRepolicyDto,dbManager);
        }
        if (brokerage >= 0) {
               blAccAction.createFzPlanDetail(accNo, 6, "04", "经纪费",
                                              brokerage, "D", 1,
                                              fciRepolicyDto, dbManager);
        }
        // The brokerage tax details repeat their items' flags 041 and 042 and their D and C sides,
        // so each detail matches its item row.
        if (brokerageTaxFee >= 0) {
            blAccAction.createFzPlanDetail(accNo,7,"08","经纪费增值税",brokerageTaxFee,
                    "D", 1,fciRepolicyDto,"041",dbManager);
        }
        if (brokerageTaxFeeWh >= 0) {
            blAccAction.createFzPlanDetail(accNo,8,"08","经纪费增值税代扣代缴",brokerageTaxFeeWh,
                    "C", 1,fciRepolicyDto,"042",dbManager);
        }
        if (brokerageTaxFeeEs >= 0) {
     	       double manageTaxFeeEsTemp = 0.0;
    	       // The split is recomputed with the same format and formula as for items 9 to 11, so
    	       // details 9 to 11 get the same three amounts. A change to the proportions must be
    	       // made in both places.
    	       double itemValueCJ = Double.parseDouble(idecimalFormat.format(brokerageTaxFeeEs*7.0/12)) ;          //城建
    	       double itemValueJU = Double.parseDouble(idecimalFormat.format(brokerageTaxFeeEs*(0.25)));              //教育
    	       manageTaxFeeEsTemp = Double.parseDouble(idecimalFormat.format(brokerageTaxFeeEs-itemValueCJ-itemValueJU));
     	       blAccAction.createFzPlanDetail(accNo, 9, "09", "经纪费增值税附加",itemValueCJ,
                                            "C", 1, fciRepolicyDto, "041",dbManager);
     	       blAccAction.createFzPlanDetail(accNo, 10, "09", "经纪费增值税附加",itemValueJU,
                                          "C", 1, fciRepolicyDto, "042",dbManager);
     	       blAccAction.createFzPlanDetail(accNo, 11, "09", "经纪费增值税附加",manageTaxFeeEsTemp,
                                            "C", 1, fciRepolicyDto, "043",dbManager);
       }
    }
    
    /**
     * 批改生成合约帐
     * @param reendorNo 单证号
     * @param comCode 机构代码
     * @param dbManager 数据库访问
     */
    public void genAccReendor(String reendorNo,String comCode,DBManager dbManager)
                        throws SQLException, Exception {
         // Rebuilds the account for one endorsement. Any account stored under the endorsement
         // number is deleted first; then a new number is taken and, if the premium change is
         // non-zero, the header, items, instalment mains and details are written. The != 0 tests,
         // where genAcc uses >= 0, let negative endorsement amounts produce rows and drop zero
         // ones.
         BLAccAction blAccAction = new BLAccAction();
         BLBillAction blBillAction = new BLBillAction();
         DBFpiReendor dbfpireendor = new DBFpiReendor(dbManager);
         FpiReendorDto fpiReendorDto = new FpiReendorDto();
         // The endorsement record must exist; its class code, year and amounts are read without a
         // null check.
         fpiReendorDto = dbfpireendor.findByPrimaryKey(reendorNo);    //查询批单
         String classCode = fpiReendorDto.getClassCode();
         FzAccDto fzAccDto = new FzAccDto();
         DBFzAcc dbFzacc = new DBFzAcc(dbManager);
         DBFzItem dbFzItem = new DBFzItem(dbManager);
         DBFzPlanMain dbFzPlanMain = new DBFzPlanMain(dbManager);
         DBFzPlanDetail dbFzPlanDetail = new DBFzPlanDetail(dbManager);
         // The old account is removed child tables first: instalment details, instalment mains,
         // items, then the header, all matched on its accNo. No detail, main or item row is
         // therefore left after its header is gone. accNo goes through escapeSqlLiteral because it
         // is spliced into the condition text.
         fzAccDto = dbFzacc.findByPrimaryKeyByPolicyNo(reendorNo);    //帐单已经生成,重新生成
         if (fzAccDto != null) {     //update
        	  String accNoValue = fzAccDto.getAccNo();
        	  String sql = "accNo = '" + escapeSqlLiteral(accNoValue) + "'";
        	  dbFzPlanDetail.deleteByConditions(sql);
        	  dbFzPlanMain.deleteByConditions(sql);
        	  dbFzItem.deleteByConditions(sql);
        	  dbFzacc.deleteByConditions(sql);
         }
         //生成帐单
         String accNo = blBillAction.getNo(dbManager, "O", comCode,
                                          Integer.parseInt(fpiReendorDto.getUwYear()),
                                          "F", "R",classCode,"");
         // With a premium change of 0 none of the rows below is written, yet the old account has
         // already been deleted above, so such an endorsement ends with no account at all.
         double basePremium = fpiReendorDto.getPremiumChg();
         if(basePremium!=0){
	         blAccAction.createFzAccReendor(accNo, comCode, fpiReendorDto,
	                                        dbManager);
	         blAccAction.createFzItemReendor(accNo, 1, "01", 0,
	                                         "分保费", basePremium, "C",
	                                         fpiReendorDto, dbManager);
	         // Commission and tax are read directly from the endorsement record, while brokerage
	         // below is derived from the premium change.
	         double commission = fpiReendorDto.getCommission();
	         if (commission != 0) {
	             double CommRate = fpiReendorDto.getCommRate();
	             blAccAction.createFzItemReendor(accNo, 2, "02", CommRate, "手续费",
	                                             commission, "D", fpiReendorDto,
	                                             dbManager);
	         }
	         double tax = fpiReendorDto.getTax();
	         if (tax != 0) {
	             double taxrate = fpiReendorDto.getTaxRate();
	             blAccAction.createFzItemReendor(accNo, 3, "03", taxrate, "税",
	                                             tax, "D", fpiReendorDto,
	                                             dbManager);
	         }
	         // Brokerage is derived as the premium change times the brokerage rate, read as a
	         // percentage. A change of 2000 at rate 2.5 gives 2000 × 2.5 / 100 = 50. A change of
	         // -2000 gives -50, which the != 0 test still writes.
	         double brokerage = basePremium*fpiReendorDto.getBrokerageRate()/100;
	         if (brokerage != 0) {
	             double brokerageRate = fpiReendorDto.getBrokerageRate();
	             blAccAction.createFzItemReendor(accNo, 4, "04", brokerageRate, "经纪费",
	                                             brokerage, "D", fpiReendorDto,
	                                             dbManager);
	         }
	         if(basePremium!=0) {
		         //生成帐单的期数，期号
		         int payTimes = fpiReendorDto.getPayTimes();
		         // One instalment main per pay time comes from createFzPlanMainReendor, while
		         // every detail below is written under serial 1.
		         for (int pay = 1; pay <= payTimes; pay++) {
		            blAccAction.createFzPlanMainReendor(accNo, pay, fpiReendorDto,
		                                                dbManager);
		         }
		         //生成Detail
		         blAccAction.createFzPlanDetailReendor(accNo, 1, "01", "分保费",
		                                               basePremium, "C", 1,
		                                               fpiReendorDto, dbManager);
	         }
	         if (commission != 0) {
	             blAccAction.createFzPlanDetailReendor(accNo, 2, "02", "手续费",
	                                                   commission, "D", 1,
	                                                   fpiReendorDto, dbManager);
	         }
	         if (tax != 0) {
	             blAccAction.createFzPlanDetailReendor(accNo, 3, "03", "税", tax, "D",
	                                                   1, fpiReendorDto, dbManager);
	         }
	         if (brokerage != 0) {
	             blAccAction.createFzPlanDetailReendor(accNo, 4, "04", "经纪费", brokerage,
	                                                   "D", 1, fpiReendorDto,
	                                                   dbManager);
	         }
         }
    }
    
    /**
     * 批改生成合约帐
     * @param reendorNo 单证号
     * @param comCode 机构代码
     * @param dbManager 数据库访问
     */
    public void genAccReendorNew(String reendorNo,String comCode,DBManager dbManager)
                        throws SQLException, Exception {
         // Rebuilds the endorsement account with the extra amounts of genAccNew and with pay rows.
         // The old account, pay rows included, is deleted; then the header and pay header are
         // written unconditionally. Each non-zero amount becomes an FzItem and FzPayItem pair plus
         // a detail under serial 1. Several amounts are change fields of the endorsement, so
         // negative values are written and zero ones skipped.
         BLAccAction blAccAction = new BLAccAction();
         BLBillAction blBillAction = new BLBillAction();
         DBFpiReendor dbfpireendor = new DBFpiReendor(dbManager);
         FpiReendorDto fpiReendorDto = new FpiReendorDto();
         fpiReendorDto = dbfpireendor.findByPrimaryKey(reendorNo);    //查询批单
         String classCode = fpiReendorDto.getClassCode();
         String taxFlag = fpiReendorDto.getTaxFlag();
         String flag = "";
         // Same taxFlag-to-flag mapping as genAccNew: "0" gives "1", "1" gives "2", anything else
         // gives "0".
         if("0".equals(taxFlag)){
         	       flag = "1";
         }else if("1".equals(taxFlag)){
         	       flag = "2";
         }else{
         	       flag = "0";
         }
         // One format serves both brokerageTaxFeeEs splits, as in genAccNew, so item and detail
         // shares round alike.
         DecimalFormat idecimalFormat = new DecimalFormat("0.00");
         FzAccDto fzAccDto = new FzAccDto();
         DBFzAcc dbFzacc = new DBFzAcc(dbManager);
         DBFzItem dbFzItem = new DBFzItem(dbManager);
         DBFzPlanMain dbFzPlanMain = new DBFzPlanMain(dbManager);
         DBFzPlanDetail dbFzPlanDetail = new DBFzPlanDetail(dbManager);
         DBFzPayAcc dbFzPayAcc = new DBFzPayAcc(dbManager);
         DBFzPayItem dbFzPayItem = new DBFzPayItem(dbManager);
         // Six tables are cleared for the old account, children first and pay rows before the main
         // rows: details, instalment mains, pay items, pay header, items, header. genAccReendor
         // clears only four because it writes no pay rows.
         fzAccDto = dbFzacc.findByPrimaryKeyByPolicyNo(reendorNo);    //帐单已经生成,重新生成
         if (fzAccDto != null) {     //update
        	  String accNoValue = fzAccDto.getAccNo();
        	  String sql = "accNo = '" + escapeSqlLiteral(accNoValue) + "'";
        	  dbFzPlanDetail.deleteByConditions(sql);
        	  dbFzPlanMain.deleteByConditions(sql);
        	  dbFzPayItem.deleteByConditions(sql);
        	  dbFzPayAcc.deleteByConditions(sql);
        	  dbFzItem.deleteByConditions(sql);
        	  dbFzacc.deleteByConditions(sql);
         }
         //生成帐单
         String accNo = blBillAction.getNo(dbManager, "O", comCode,
                                          Integer.parseInt(fpiReendorDto.getUwYear()),
                                          "F", "R",classCode,"");
         // The header and pay header are written before any amount is tested, so a zero premium
         // change still leaves a header pair; genAccReendor writes nothing in that case.
         double basePremium = fpiReendorDto.getNoTaxPremiumChg();
	         blAccAction.createFzAccReendorNew(accNo, comCode, fpiReendorDto,
	                                        dbManager);
	         //生成人民币付费方式子表
	         blAccAction.createFzPayAccReendorNew(accNo, comCode, fpiReendorDto,
                     dbManager);
	         if (basePremium != 0) {
		         blAccAction.createFzItemReendorNew(accNo, 1, "01", 0,
                       "分保费", basePremium, "C", fpiReendorDto, flag,dbManager);
		         blAccAction.createFzPayItemReendorNew(accNo, 1, "01", 0,
	                      "分保费", basePremium, "C", fpiReendorDto, flag,dbManager);
	         }
	         double commission = fpiReendorDto.getCommission();
	         if (commission != 0) {
	             double CommRate = fpiReendorDto.getCommRate();
	             blAccAction.createFzItemReendorNew(accNo, 2, "02", CommRate, "手续费",
	                                             commission, "D", fpiReendorDto,dbManager);
	             blAccAction.createFzPayItemReendorNew(accNo, 2, "02", CommRate, "手续费",
	                                              commission, "D", fpiReendorDto,dbManager);
	         }
	         double tax = fpiReendorDto.getTax();
	         if (tax != 0) {
	             double taxrate = fpiReendorDto.getTaxRate();
	             blAccAction.createFzItemReendorNew(accNo, 3, "03", taxrate, "税",
	                                             tax, "D", fpiReendorDto,dbManager);
	             blAccAction.createFzPayItemReendorNew(accNo, 3, "03", taxrate, "税",
	                     tax, "D", fpiReendorDto,dbManager);
	         }
	         // getVatTaxFeeChg supplies the change for item 4; its rate stays the fixed 0.06 and
	         // its flag the fixed "0".
	         double taxFee = fpiReendorDto.getVatTaxFeeChg();
	         if(taxFee != 0){
	        	     blAccAction.createFzItemReendorNew(accNo,4,"08",0.06,"增值税",
                                     taxFee, "C", fpiReendorDto, "0",dbManager);
	        	    blAccAction.createFzPayItemReendorNew(accNo,4,"08",0.06,"增值税",
                       taxFee, "C", fpiReendorDto, "0",dbManager);
	        }
	         double manageCharge = fpiReendorDto.getManageCharge();
	         if (manageCharge != 0) {
	            double manageRate = fpiReendorDto.getManageRate();
	            blAccAction.createFzItemReendorNew(accNo,5,"14",manageRate,"管理费",
	                                          manageCharge,"D",fpiReendorDto,dbManager);
	            blAccAction.createFzPayItemReendorNew(accNo,5,"14",manageRate,"管理费",
                     manageCharge,"D",fpiReendorDto,dbManager);
	         }
	         // Brokerage is read from the record here, whereas genAccReendor derives it from the
	         // premium change and the rate.
	         double brokerage = fpiReendorDto.getBrokerage();
	         if (brokerage != 0) {
	            double brokerageRate = fpiReendorDto.getBrokerageRate();
	            blAccAction.createFzItemReendorNew(accNo, 6, "04", brokerageRate, "经纪费",
                                                  brokerage, "D", fpiReendorDto,dbManager);
                blAccAction.createFzPayItemReendorNew(accNo, 6, "04", brokerageRate, "经纪费",
                brokerage, "D", fpiReendorDto,dbManager);
	         }
	         
	         // The three brokerage tax amounts here are the endorsement's change fields, and each
	         // one is written only when non-zero.
	         double brokerageTaxFee = fpiReendorDto.getBrokerageTaxFeeChg();
	         double brokerageTaxFeeWh = fpiReendorDto.getBrokerageTaxFeeWhChg();
	         double brokerageTaxFeeEs = fpiReendorDto.getBrokerageTaxFeeEsChg();
	         if(brokerageTaxFee != 0){
	        	     blAccAction.createFzItemReendorNew(accNo, 7, "08", 0.06, "经纪费增值税",
                                                brokerageTaxFee, "D", fpiReendorDto, "041",dbManager);
		         blAccAction.createFzPayItemReendorNew(accNo, 7, "08", 0.06, "经纪费增值税",
                     brokerageTaxFee,"D", fpiReendorDto,"041",dbManager);
	         }
	         if(brokerageTaxFeeWh != 0){
	                 blAccAction.createFzItemReendorNew(accNo, 8, "08", 
                                                        0.06, "经纪费增值税代扣代缴", brokerageTaxFeeWh,
                                                        "C", fpiReendorDto, "042",dbManager);
	                 blAccAction.createFzPayItemReendorNew(accNo, 8, "08",
                                                          0.06,"经纪费增值税代扣代缴",brokerageTaxFeeWh,
                                                          "C",fpiReendorDto,"042",dbManager);
	         }
	         if(brokerageTaxFeeEs != 0){
	        	       double brokerageTaxFeeEsTemp = 0.0;
	        	       // Same 7/12, 0.25 and remainder split as genAccNew. Negative changes split
	        	       // as well: -120.00 gives -70.00, -30.00 and -20.00.
	        	       double itemValueCJ = Double.parseDouble(idecimalFormat.format(brokerageTaxFeeEs*7.0/12)) ;          //城建
	        	       double itemValueJU = Double.parseDouble(idecimalFormat.format(brokerageTaxFeeEs*(0.25)));               //教育
	        	       brokerageTaxFeeEsTemp = Double.parseDouble(idecimalFormat.format(brokerageTaxFeeEs-itemValueCJ-itemValueJU));
	                   blAccAction.createFzItemReendorNew(accNo, 9, "09", 
                                                          0.02, "经纪费增值税附加", itemValueCJ,
                                                          "C", fpiReendorDto, "041",dbManager);
	                   blAccAction.createFzPayItemReendorNew(accNo, 9, "09",
                                                       0.02,"经纪费增值税附加",itemValueCJ,
                                                        "C",fpiReendorDto,"041",dbManager);
	                   //教育费附加
	                   blAccAction.createFzItemReendorNew(accNo, 10, "09", 
	                                                      0.02, "经纪费增值税附加", itemValueJU,
                                                              "C", fpiReendorDto, "042",dbManager);
	                   blAccAction.createFzPayItemReendorNew(accNo, 10, "09",
	                                                         0.02,"经纪费增值税附加",itemValueJU,
                                                        "C",fpiReendorDto,"042",dbManager);
	                   //地方教育费附加
	                   blAccAction.createFzItemReendorNew(accNo, 11, "09", 
	                                                     0.02, "经纪费增值税附加", brokerageTaxFeeEsTemp,
                                                             "C", fpiReendorDto, "043",dbManager);
	                  blAccAction.createFzPayItemReendorNew(accNo, 11, "09",
	                                                        0.02,"经纪费增值税附加",brokerageTaxFeeEsTemp,
                                                       "C",fpiReendorDto,"043",dbManager);
	           }
	         //生成帐单的期数，期号
	         int payTimes = fpiReendorDto.getPayTimes();
	         // The instalment count is the endorsement's payTimes, and each main is built by
	         // createFzPlanMainReendorNew.
	         for (int pay = 1; pay <= payTimes; pay++) {
	            blAccAction.createFzPlanMainReendorNew(accNo, pay, fpiReendorDto,
	                                                dbManager);
	         }
	         //生成Detail
	         blAccAction.createFzPlanDetailReendorNew(accNo, 1, "01", "分保费",
                     basePremium, "C", 1,fpiReendorDto, flag,dbManager);
	         // The details from here on use the same != 0 tests as their items, so each of these
	         // details is written exactly when its item is.
	         if (commission != 0) {
	             blAccAction.createFzPlanDetailReendorNew(accNo, 2, "02", "手续费",
	                                                   commission, "D", 1,
	                                                   fpiReendorDto, dbManager);
	         }
	         if (tax != 0) {
	             blAccAction.createFzPlanDetailReendorNew(accNo, 3, "03", "税", tax, 
                 "D",1, fpiReendorDto, dbManager);
	         }
	         if (taxFee != 0) {
                 blAccAction.createFzPlanDetailReendorNew(accNo, 4, "08", "增值税", taxFee,
                 "C", 1,fpiReendorDto, "0", dbManager);
	         }
	         if (manageCharge != 0) {
                 blAccAction.createFzPlanDetailReendorNew(accNo,5,"14","管理费",manageCharge,
                "D",1,fpiReendorDto,dbManager);
	         }
	         if (brokerage != 0) {
	             blAccAction.createFzPlanDetailReendorNew(accNo, 6, "04", "经纪费", brokerage,
	                                                   "D", 1, fpiReendorDto,
	                                                   dbManager);
	         }
	         if(brokerageTaxFee != 0){
	             blAccAction.createFzPlanDetailReendorNew(accNo, 7, "08", "经纪费增值税", 
                 brokerageTaxFee, "D", 1, fpiReendorDto, "041",dbManager);
	         }
	         if(brokerageTaxFeeWh != 0){
	        	     blAccAction.createFzPlanDetailReendorNew(accNo, 8, "08", "经纪费增值税代扣代缴", 
	                 brokerageTaxFeeWh, "C", 1, fpiReendorDto, "042",dbManager);
	         }
	         // The split is recomputed with the formula used for items 9 to 11, so the three
	         // details hold the same amounts as those items.
	         if(brokerageTaxFeeEs != 0){
	        	     double brokerageTaxFeeEsTemp = 0.0;
	        	     double itemValueCJ = Double.parseDouble(idecimalFormat.format(brokerageTaxFeeEs*7.0/12)) ;          //城建
	        	     double itemValueJU = Double.parseDouble(idecimalFormat.format(brokerageTaxFeeEs*(0.25)));               //教育
	        	     brokerageTaxFeeEsTemp = Double.parseDouble(idecimalFormat.format(brokerageTaxFeeEs-itemValueCJ-itemValueJU));
                     blAccAction.createFzPlanDetailReendorNew(accNo, 9, "09", "经纪费增值税附加",
                     itemValueCJ, "C", 1, fpiReendorDto, "041",dbManager);
                     blAccAction.createFzPlanDetailReendorNew(accNo, 10, "09", "经纪费增值税附加", 
                     itemValueJU, "C", 1, fpiReendorDto, "042",dbManager);
                     blAccAction.createFzPlanDetailReendorNew(accNo, 11, "09", "经纪费增值税附加", 
                     brokerageTaxFeeEsTemp, "C", 1, fpiReendorDto, "043",dbManager);
	         }
    }
    
    /**
     * 生成赔款支出合约帐
     * @param repayNo 赔款单号
     * @param comCode 机构代码
     * @param dbManager 数据库访问
     */
    public void genAccRepay(String repayNo,String comCode,DBManager dbManager)
                        throws SQLException, Exception {
         // Rebuilds a claim repayment account. The old account under the repay number is deleted;
         // then the method writes a header (AccKind C), one item 11 for sumPay on the D side, one
         // instalment main and one detail. No amount test is applied, so a zero sumPay still gives
         // a full account with value 0.
         BLAccAction blAccAction = new BLAccAction();
         BLBillAction blBillAction = new BLBillAction();
         DBFliRepay dbfliRepay = new DBFliRepay(dbManager);
         FliRepayDto fliRepayDto = new FliRepayDto();
         // The repay record must exist; its class code, year and sumPay are read without a null
         // check.
         fliRepayDto = dbfliRepay.findByPrimaryKey(repayNo);    //查询赔款
         String classCode = fliRepayDto.getClassCode();
         FzAccDto fzAccDto = new FzAccDto();
         DBFzAcc dbFzacc = new DBFzAcc(dbManager);
         DBFzItem dbFzItem = new DBFzItem(dbManager);
         DBFzPlanMain dbFzPlanMain = new DBFzPlanMain(dbManager);
         DBFzPlanDetail dbFzPlanDetail = new DBFzPlanDetail(dbManager);
         // The existing account is looked up by the repay number, where the other paths pass a
         // policy or endorsement number.
         fzAccDto = dbFzacc.findByPrimaryKeyByPolicyNo(repayNo);    //帐单已经生成,重新生成
         if (fzAccDto != null) {     //update
        	  String accNoValue = fzAccDto.getAccNo();
        	  String sql = "accNo = '" + escapeSqlLiteral(accNoValue) + "'";
        	  dbFzPlanDetail.deleteByConditions(sql);
        	  dbFzPlanMain.deleteByConditions(sql);
        	  dbFzItem.deleteByConditions(sql);
        	  dbFzacc.deleteByConditions(sql);
         }
         //生成帐单
         String accNo = blBillAction.getNo(dbManager, "O", comCode,
                                          Integer.parseInt(fliRepayDto.getUwYear()),
                                          "F", "R",classCode,"");
             blAccAction.createFzAccRepay(accNo, comCode, fliRepayDto,
                                            dbManager);
             // sumPay is used unchanged for the item, the instalment main and the detail, so all
             // three carry the same amount.
             double basePremium = fliRepayDto.getSumPay();
             blAccAction.createFzItemRepay(accNo, 1, "11", "赔款",
                                             basePremium, "D", fliRepayDto, dbManager);
             //生成帐单的期数，期号
             int payTimes = 1;
             // Repay accounts have a single instalment: payTimes is fixed at 1 here, and
             // createFzPlanMainRepay also stores PayTimes 1.
             blAccAction.createFzPlanMainRepay(accNo, payTimes, fliRepayDto,dbManager);
             //生成Detail
             blAccAction.createFzPlanDetailRepay(accNo, 1, "11", "赔款", basePremium, "D", 1,
                                                fliRepayDto, dbManager);
    }

    /**
     * 生成O型分入临分的帐单信息
     * @param repolicyNo 分保单号
     * @param strSettleType 结算方式
     * @param strCreaterCode 生成帐单的操作员
     * @param strComCode 机构代码
     * @param dbManager
     * @return AccDto
     * @throws Exception
     */
    public AccDto createOFacBAcc(String repolicyNo,String strSettleType,String strCreaterCode,String strComCode,DBManager dbManager)
    throws SQLException, Exception{

        // Assembles the header, item and instalment DTOs for one repolicy record and returns them
        // in an AccDto without writing them. The repolicy record feeds recertifyDto,
        // crtOFacBCalComAcc adds the header and items, and crtOFacBSetAccDetail completes the
        // header and adds the instalment mains and details. No insert call appears in this method
        // or those two helpers, so a caller that wants the rows stored must persist the returned
        // lists.
        BLFciRepolicyAction blFciRepolicyAction = new BLFciRepolicyAction();
        BLFzAccAction blFzAccAction = new BLFzAccAction();

        AccDto accDto = new AccDto();
        RecertifyDto recertifyDto = new RecertifyDto();

        Collection accList = new ArrayList();
        Collection fzAccDtoList = new ArrayList();            //收集生成的FzAcc
        Collection fzItemDtoList = new ArrayList();           //收集生成的Items
        Collection fzPlanMainDtoList = new ArrayList();       //收集生成的PlanMain
        Collection fzPlanDetailDtoList = new ArrayList();     //收集生成的PlanDetail
        // Both lists start empty, and nothing fills them before crtOFacBCalComAcc, whose item loop
        // walks typAccItemList. With the empty list that loop adds no FzItem, so fzItemDtoList
        // comes back empty and only the header is collected.
        Collection typComInforList = new ArrayList();
        Collection typAccItemList  = new ArrayList();

        String conditions = "";

        //取出分保单信息
        FciRepolicyDto fciRepolicyDto = blFciRepolicyAction.findByPrimaryKey(dbManager,repolicyNo);
        // recertifyDto carries the record's fields to crtOFacBSetAccDetail. DrCertifyNo gets the
        // record's policy number, which there becomes the header's Drcertify number.
        recertifyDto.setRepolicyNo(fciRepolicyDto.getRepolicyNo());
        recertifyDto.setComCode(fciRepolicyDto.getComCode());
        recertifyDto.setComName(fciRepolicyDto.getComName());
        recertifyDto.setClassCode(fciRepolicyDto.getClassCode());
        recertifyDto.setRiskCode(fciRepolicyDto.getRiskCode());
        recertifyDto.setItemName(fciRepolicyDto.getItemName());
        recertifyDto.setInsuredName(fciRepolicyDto.getInsuredName());
        recertifyDto.setDrCertifyNo(fciRepolicyDto.getPolicyNo());
        recertifyDto.setDangerNo(fciRepolicyDto.getDangerNo());
        recertifyDto.setUwYear(fciRepolicyDto.getUwYear());
        
        repolicyNo = recertifyDto.getRepolicyNo();
        fciRepolicyDto = blFciRepolicyAction.findByPrimaryKey(dbManager,repolicyNo);

        //条件
        conditions = " recertifyNo = '"+escapeSqlLiteral(repolicyNo)+"'"+"AND OptType = '0' AND AccType = '00'";

        //查询已生成的帐单
        accList = blFzAccAction.findByConditions(dbManager,conditions);

        //计算公司帐单
        crtOFacBCalComAcc(fciRepolicyDto.getUwYear(),strComCode,fciRepolicyDto.getRiskCode(),
                        typComInforList,typAccItemList,accList,fzAccDtoList,fzItemDtoList,dbManager);

        // crtOFacBCalComAcc adds one header whenever it returns normally, so this branch runs on
        // every pass that gets this far.
        if(fzAccDtoList.size() > 0){
           //生成帐单
           System.out.println("=====生成帐单=====");
           crtOFacBSetAccDetail(recertifyDto,repolicyNo,strComCode,strCreaterCode,fzAccDtoList,fzItemDtoList,fzPlanMainDtoList,
                                fzPlanDetailDtoList,dbManager);
        }
        // The AccDto wraps the same collection objects that both helpers filled in place, so the
        // caller sees every DTO they added.
        accDto.setFzAccDtoList(fzAccDtoList);
        accDto.setFzItemDtoList(fzItemDtoList);
        accDto.setFzPlanMainDtoList(fzPlanMainDtoList);
        accDto.setFzPlanDetailDtoList(fzPlanDetailDtoList);
        return accDto;
    }

    /**
     * 生成Item
     * @param accNo 帐单号
     * @param itemNo 帐单的项目序号
     * @param itemCode 帐单的项目代码
     * @param itemName 帐单的项目名称
     * @param itemRate 帐单的项目比率
     * @param itemValue 帐单的项目人民币金额
     * @param itemFlag PAD 标识
     * @param fciRepolicyDto
     * @param dbManager
     * @throws SQLException
     * @throws Exception
     */

    public void createFzItem(String accNo, int itemNo,
                             String itemCode, String itemName,
                             double itemRate, double itemValue,
                             String itemFlag,
                             FciRepolicyDto fciRepolicyDto,
                             DBManager dbManager) throws SQLException, Exception {
        // Builds one FzItem and inserts it at once through insertAll. The amount is stored twice,
        // as original (Currency1/ItemValue1) and as account value (Currency/ItemValue), both in
        // the record's currency with no conversion, and Flag is left empty. The single row goes
        // through a one-element list in an AccDto because insertAll takes a collection.
        Collection fzItemDtoList = new ArrayList();
        DBFzItem dbFzItem = new DBFzItem(dbManager);
        FzItemDto fzItemDto = new FzItemDto();
        AccDto accDto = new AccDto();
        fzItemDto.setAccNo(accNo);
        fzItemDto.setItemNo(itemNo);
        fzItemDto.setItemCode(itemCode);
        fzItemDto.setItemName(itemName);
        fzItemDto.setItemRate(itemRate);
        fzItemDto.setCurrency1(fciRepolicyDto.getCurrency());
        fzItemDto.setItemValue1(itemValue);
        fzItemDto.setCurrency(fciRepolicyDto.getCurrency());
        fzItemDto.setItemValue(itemValue);
        fzItemDto.setItemFlag(itemFlag);
        fzItemDto.setFlag("");
        fzItemDtoList.add(fzItemDto);
        accDto.setFzItemDtoList(fzItemDtoList);
        if (accDto.getFzItemDtoList() != null) {
            dbFzItem.insertAll(accDto.getFzItemDtoList());
        }
    }
    
    /**
     * 生成Item
     * @param accNo 帐单号
     * @param itemNo 帐单的项目序号
     * @param itemCode 帐单的项目代码
     * @param itemName 帐单的项目名称
     * @param itemRate 帐单的项目比率
     * @param itemValue 帐单的项目人民币金额
     * @param itemFlag PAD 标识
     * @param fciRepolicyDto
     * @param dbManager
     * @throws SQLException
     * @throws Exception
     */

    public void createFzItemNew(String accNo, int itemNo,
                             String itemCode, String itemName,
                             double itemRate, double itemValue,
                             String itemFlag,
                             FciRepolicyDto fciRepolicyDto,
                             DBManager dbManager) throws SQLException, Exception {
        // Like createFzItem, but it also loads the policy main record for the ceded policy, copies
        // BusinessType1 from the first row loaded, and inserts through insertAllReinsIn. This form
        // leaves Flag empty; genAccNew uses it for commission, tax, management charge and
        // brokerage.
        Collection fzItemDtoList = new ArrayList();
        DBFzItem dbFzItem = new DBFzItem(dbManager);
        BLPrpCmain blPrpcmain = new BLPrpCmain();
        blPrpcmain.getData(fciRepolicyDto.getPolicyNo());
        FzItemDto fzItemDto = new FzItemDto();
        AccDto accDto = new AccDto();
        fzItemDto.setAccNo(accNo);
        fzItemDto.setItemNo(itemNo);
        fzItemDto.setItemCode(itemCode);
        fzItemDto.setItemName(itemName);
        fzItemDto.setItemRate(itemRate);
        fzItemDto.setCurrency1(fciRepolicyDto.getCurrency());
        fzItemDto.setItemValue1(itemValue);
        fzItemDto.setCurrency(fciRepolicyDto.getCurrency());
        fzItemDto.setItemValue(itemValue);
        fzItemDto.setItemFlag(itemFlag);
        fzItemDto.setFlag("");
        fzItemDto.setBusinessType1(blPrpcmain.getArr(0).getBusinessType1());
        fzItemDtoList.add(fzItemDto);
        accDto.setFzItemDtoList(fzItemDtoList);
        if (accDto.getFzItemDtoList() != null) {
            dbFzItem.insertAllReinsIn(accDto.getFzItemDtoList());
        }
    }
    
    /**
     * 生成Item
     * @param accNo 帐单号
     * @param itemNo 帐单的项目序号
     * @param itemCode 帐单的项目代码
     * @param itemName 帐单的项目名称
     * @param itemRate 帐单的项目比率
     * @param itemValue 帐单的项目人民币金额
     * @param itemFlag PAD 标识
     * @param fciRepolicyDto
     * @param flag 标志
     * @param dbManager
     * @throws SQLException
     * @throws Exception
     */

    public void createFzItemNew(String accNo, int itemNo,
                             String itemCode, String itemName,
                             double itemRate, double itemValue,
                             String itemFlag,
                             FciRepolicyDto fciRepolicyDto,
                             String flag,
                             DBManager dbManager) throws SQLException, Exception {
        // Same as the form above, except that Flag takes the caller's value. genAccNew passes the
        // mapped tax flag for the premium, "0" for taxFee, and 041, 042 or 043 for the brokerage
        // tax rows.
        Collection fzItemDtoList = new ArrayList();
        DBFzItem dbFzItem = new DBFzItem(dbManager);
        BLPrpCmain blPrpcmain = new BLPrpCmain();
        blPrpcmain.getData(fciRepolicyDto.getPolicyNo());
        FzItemDto fzItemDto = new FzItemDto();
        AccDto accDto = new AccDto();
        fzItemDto.setAccNo(accNo);
        fzItemDto.setItemNo(itemNo);
        fzItemDto.setItemCode(itemCode);
        fzItemDto.setItemName(itemName);
        fzItemDto.setItemRate(itemRate);
        fzItemDto.setCurrency1(fciRepolicyDto.getCurrency());
        fzItemDto.setItemValue1(itemValue);
        fzItemDto.setCurrency(fciRepolicyDto.getCurrency());
        fzItemDto.setItemValue(itemValue);
        fzItemDto.setItemFlag(itemFlag);
        fzItemDto.setFlag(flag);
        fzItemDto.setBusinessType1(blPrpcmain.getArr(0).getBusinessType1());
        fzItemDtoList.add(fzItemDto);
        accDto.setFzItemDtoList(fzItemDtoList);
        if (accDto.getFzItemDtoList() != null) {
            dbFzItem.insertAllReinsIn(accDto.getFzItemDtoList());
        }
    }
    
    /**
     * 生成PayItem
     * @param accNo 帐单号
     * @param itemNo 帐单的项目序号
     * @param itemCode 帐单的项目代码
     * @param itemName 帐单的项目名称
     * @param itemRate 帐单的项目比率
     * @param itemValue 帐单的项目人民币金额
     * @param itemFlag PAD 标识
     * @param fciRepolicyDto
     * @param dbManager
     * @throws SQLException
     * @throws Exception
     */

    public void createFzPayItemNew(String accNo, int itemNo,
                             String itemCode, String itemName,
                             double itemRate, double itemValue,
                             String itemFlag,
                             FciRepolicyDto fciRepolicyDto,
                             DBManager dbManager) throws SQLException, Exception {
        // Builds the FzPayItem twin of an item and inserts it through DBFzPayItem.insertAll.
        // BusinessType1 is copied from the repolicy record, and Flag is left empty in this form.
        Collection fzPayItemDtoList = new ArrayList();
        DBFzPayItem dbFzPayItem = new DBFzPayItem(dbManager);
        BLPrpCmain blPrpcmain = new BLPrpCmain();
        blPrpcmain.getData(fciRepolicyDto.getPolicyNo());
        FzPayItemDto fzPayItemDto = new FzPayItemDto();
        // The pay-account key is built with the formula used by createFzPayAccNew, so each pay
        // item carries its pay header's key; accNo "ACC9" with riskCode "RK" gives "ACC9RK01".
        String payAccNo = accNo + fciRepolicyDto.getRiskCode() + "01";
        fzPayItemDto.setPayAccNo(payAccNo);
        fzPayItemDto.setAccNo(accNo);
        fzPayItemDto.setItemNo(itemNo);
        fzPayItemDto.setItemCode(itemCode);
        fzPayItemDto.setItemName(itemName);
        fzPayItemDto.setItemRate(itemRate);
        fzPayItemDto.setCurrency1(fciRepolicyDto.getCurrency());
        fzPayItemDto.setItemValue1(itemValue);
        fzPayItemDto.setCurrency(fciRepolicyDto.getCurrency());
        fzPayItemDto.setItemValue(itemValue);
        fzPayItemDto.setItemFlag(itemFlag);
        fzPayItemDto.setFlag("");
        fzPayItemDto.setBusinesstype1(fciRepolicyDto.getBusinessType1());
        fzPayItemDtoList.add(fzPayItemDto);
        if (fzPayItemDtoList != null) {
            dbFzPayItem.insertAll(fzPayItemDtoList);
        }
    }
    
    /**
     * 生成PayItem
     * @param accNo 帐单号
     * @param itemNo 帐单的项目序号
     * @param itemCode 帐单的项目代码
     * @param itemName 帐单的项目名称
     * @param itemRate 帐单的项目比率
     * @param itemValue 帐单的项目人民币金额
     * @param itemFlag PAD 标识
     * @param fciRepolicyDto
     * @param flag 标志
     * @param dbManager
     * @throws SQLException
     * @throws Exception
     */

    public void createFzPayItemNew(String accNo, int itemNo,
                             String itemCode, String itemName,
                             double itemRate, double itemValue,
                             String itemFlag,
                             FciRepolicyDto fciRepolicyDto,
                             String flag,
                             DBManager dbManager) throws SQLException, Exception {
        // Flag variant of createFzPayItemNew. genAccNew calls it with the same flag as the
        // matching createFzItemNew call.
        Collection fzPayItemDtoList = new ArrayList();
        DBFzPayItem dbFzPayItem = new DBFzPayItem(dbManager);
        BLPrpCmain blPrpcmain = new BLPrpCmain();
        blPrpcmain.getData(fciRepolicyDto.getPolicyNo());
        FzPayItemDto fzPayItemDto = new FzPayItemDto();
        String payAccNo = accNo + fciRepolicyDto.getRiskCode() + "01";
        fzPayItemDto.setPayAccNo(payAccNo);
        fzPayItemDto.setAccNo(accNo);
        fzPayItemDto.setItemNo(itemNo);
        fzPayItemDto.setItemCode(itemCode);
        fzPayItemDto.setItemName(itemName);
        fzPayItemDto.setItemRate(itemRate);
        fzPayItemDto.setCurrency1(fciRepolicyDto.getCurrency());
        fzPayItemDto.setItemValue1(itemValue);
        fzPayItemDto.setCurrency(fciRepolicyDto.getCurrency());
        fzPayItemDto.setItemValue(itemValue);
        fzPayItemDto.setItemFlag(itemFlag);
        fzPayItemDto.setFlag(flag);
        fzPayItemDto.setBusinesstype1(fciRepolicyDto.getBusinessType1());
        fzPayItemDtoList.add(fzPayItemDto);
        if (fzPayItemDtoList != null) {
            dbFzPayItem.insertAll(fzPayItemDtoList);
        }
    }
    /**
     * 生成赔款支出帐单项目
     * @param accNo 帐单号
     * @param itemNo 帐单的项目序号
     * @param itemCode 帐单的项目代码
     * @param itemName 帐单的项目名称
     * @param itemValue 帐单的项目人民币金额
     * @param itemFlag D 标识
     * @param fliRepayDto
     * @param dbManager
     * @throws SQLException
     * @throws Exception
     */

    public void createFzItemRepay(String accNo, int itemNo,
                                  String itemCode,
                                  String itemName, double itemValue,
                                  String itemFlag,
                                  FliRepayDto fliRepayDto,
                                  DBManager dbManager) throws SQLException,
            Exception {
        // Builds the single claim item: no rate is set, Flag is empty, and the value is stored as
        // both original and account amount in the repay record's currency. It is inserted through
        // insertAll, not insertAllReinsIn.
        Collection fzItemDtoList = new ArrayList();
        DBFzItem dbFzItem = new DBFzItem(dbManager);
        FzItemDto fzItemDto = new FzItemDto();
        AccDto accDto = new AccDto();
        fzItemDto.setAccNo(accNo);
        fzItemDto.setItemNo(itemNo);
        fzItemDto.setItemCode(itemCode);
        fzItemDto.setItemName(itemName);
        fzItemDto.setCurrency1(fliRepayDto.getCurrency());
        fzItemDto.setItemValue1(itemValue);
        fzItemDto.setCurrency(fliRepayDto.getCurrency());
        fzItemDto.setItemValue(itemValue);
        fzItemDto.setItemFlag(itemFlag);
        fzItemDto.setFlag("");
        fzItemDtoList.add(fzItemDto);
        accDto.setFzItemDtoList(fzItemDtoList);
        if (accDto.getFzItemDtoList() != null) {
            dbFzItem.insertAll(accDto.getFzItemDtoList());
        }
    }

/**
     * 生成FzItem
     * @param accNo 帐单号
     * @param itemNo 帐单的项目序号
     * @param itemCode 帐单的项目代码
     * @param itemRate 帐单的项目比率
     * @param itemName 帐单的项目名称
     * @param itemValue 帐单的人民币价值
     * @param itemFlag PAD 标识
     * @param fpiReendorDto
     * @param dbManager
     * @throws SQLException
     * @throws Exception
     */

    public void createFzItemReendor(String accNo, int itemNo,
                             String itemCode, double itemRate,
                             String itemName, double itemValue,
                             String itemFlag,
                             FpiReendorDto fpiReendorDto,
                             DBManager dbManager) throws SQLException, Exception {
        // Endorsement counterpart of createFzItem, with currency from the endorsement and Flag
        // empty. When calling it, note that itemRate is the fourth argument and itemName the
        // fifth, the reverse of createFzItem.
        Collection fzItemDtoList = new ArrayList();
        DBFzItem dbFzItem = new DBFzItem(dbManager);
        FzItemDto fzItemDto = new FzItemDto();
        AccDto accDto = new AccDto();
        fzItemDto.setAccNo(accNo);
        fzItemDto.setItemNo(itemNo);
        fzItemDto.setItemCode(itemCode);
        fzItemDto.setItemName(itemName);
        fzItemDto.setItemRate(itemRate);
        fzItemDto.setCurrency1(fpiReendorDto.getCurrency());
        fzItemDto.setItemValue1(itemValue);
        fzItemDto.setCurrency(fpiReendorDto.getCurrency());
        fzItemDto.setItemValue(itemValue);
        fzItemDto.setItemFlag(itemFlag);
        fzItemDto.setFlag("");
        fzItemDtoList.add(fzItemDto);
        accDto.setFzItemDtoList(fzItemDtoList);
        if (accDto.getFzItemDtoList() != null) {
            dbFzItem.insertAll(accDto.getFzItemDtoList());
        }
    }
    
    /**
     * 生成FzItem
     * @param accNo 帐单号
     * @param itemNo 帐单的项目序号
     * @param itemCode 帐单的项目代码
     * @param itemRate 帐单的项目比率
     * @param itemName 帐单的项目名称
     * @param itemValue 帐单的人民币价值
     * @param itemFlag PAD 标识
     * @param fpiReendorDto
     * @param dbManager
     * @throws SQLException
     * @throws Exception
     */

    public void createFzItemReendorNew(String accNo, int itemNo,
                             String itemCode, double itemRate,
                             String itemName, double itemValue,
                             String itemFlag,
                             FpiReendorDto fpiReendorDto,
                             DBManager dbManager) throws SQLException, Exception {
        // Endorsement item whose BusinessType1 comes from the first row of the endorsement main
        // record, loaded by endorsement number rather than by policy as in createFzItemNew. Flag
        // is empty, and the row goes through insertAllReinsIn.
        Collection fzItemDtoList = new ArrayList();
        DBFzItem dbFzItem = new DBFzItem(dbManager);
        FzItemDto fzItemDto = new FzItemDto();
        AccDto accDto = new AccDto();
        BLPrpPmain blPrpPmain = new BLPrpPmain();
        blPrpPmain.getData(fpiReendorDto.getEndorNo());
        // The endorsement main lookup runs on every call, so each item of one endorsement repeats
        // it.
        String businessType1 = blPrpPmain.getArr(0).getBusinessType1();
        fzItemDto.setAccNo(accNo);
        fzItemDto.setItemNo(itemNo);
        fzItemDto.setItemCode(itemCode);
        fzItemDto.setItemName(itemName);
        fzItemDto.setItemRate(itemRate);
        fzItemDto.setCurrency1(fpiReendorDto.getCurrency());
        fzItemDto.setItemValue1(itemValue);
        fzItemDto.setCurrency(fpiReendorDto.getCurrency());
        fzItemDto.setItemValue(itemValue);
        fzItemDto.setItemFlag(itemFlag);
        fzItemDto.setFlag("");
        fzItemDto.setBusinessType1(businessType1);
        fzItemDtoList.add(fzItemDto);
        accDto.setFzItemDtoList(fzItemDtoList);
        if (accDto.getFzItemDtoList() != null) {
            dbFzItem.insertAllReinsIn(accDto.getFzItemDtoList());
        }
    }
    
    /**
     * 生成FzPayItem
     * @param accNo 帐单号
     * @param itemNo 帐单的项目序号
     * @param itemCode 帐单的项目代码
     * @param itemRate 帐单的项目比率
     * @param itemName 帐单的项目名称
     * @param itemValue 帐单的人民币价值
     * @param itemFlag PAD 标识
     * @param fpiReendorDto
     * @param dbManager
     * @throws SQLException
     * @throws Exception
     */

    public void createFzPayItemReendorNew(String accNo, int itemNo,
                             String itemCode, double itemRate,
                             String itemName, double itemValue,
                             String itemFlag,
                             FpiReendorDto fpiReendorDto,
                             DBManager dbManager) throws SQLException, Exception {
        // Endorsement pay item: the key uses the endorsement's risk code, BusinessType1 comes from
        // the endorsement record and Flag is empty. The row goes through DBFzPayItem.insertAll.
        Collection fzItemDtoList = new ArrayList();
        DBFzPayItem dbFzPayItem = new DBFzPayItem(dbManager);
        FzPayItemDto fzPayItemDto = new FzPayItemDto();
        AccDto accDto = new AccDto();
        BLPrpPmain blPrpPmain = new BLPrpPmain();
        // Same accNo + riskCode + "01" formula as createFzPayAccReendorNew, so the item links to
        // that pay header.
        String strPayaccNo = accNo + fpiReendorDto.getRiskCode() + "01";
        blPrpPmain.getData(fpiReendorDto.getEndorNo());
        fzPayItemDto.setPayAccNo(strPayaccNo);
        fzPayItemDto.setItemNo(itemNo);
        fzPayItemDto.setItemCode(itemCode);
        fzPayItemDto.setItemName(itemName);
        fzPayItemDto.setItemRate(itemRate);
        fzPayItemDto.setCurrency1(fpiReendorDto.getCurrency());
        fzPayItemDto.setItemValue1(itemValue);
        fzPayItemDto.setCurrency(fpiReendorDto.getCurrency());
        fzPayItemDto.setItemValue(itemValue);
        fzPayItemDto.setItemFlag(itemFlag);
        fzPayItemDto.setFlag("");
        fzPayItemDto.setBusinesstype1(fpiReendorDto.getBusinessType1());
        fzItemDtoList.add(fzPayItemDto);
        if (fzItemDtoList != null) {
            dbFzPayItem.insertAll(fzItemDtoList);
        }
    }
    
    /**
     * 生成FzItem
     * @param accNo 帐单号
     * @param itemNo 帐单的项目序号
     * @param itemCode 帐单的项目代码
     * @param itemRate 帐单的项目比率
     * @param itemName 帐单的项目名称
     * @param itemValue 帐单的人民币价值
     * @param itemFlag PAD 标识
     * @param fpiReendorDto
     * @param flag 标志
     * @param dbManager
     * @throws SQLException
     * @throws Exception
     */

    public void createFzItemReendorNew(String accNo, int itemNo,
                             String itemCode, double itemRate,
                             String itemName, double itemValue,
                             String itemFlag,
                             FpiReendorDto fpiReendorDto,
                             String flag,
                             DBManager dbManager) throws SQLException, Exception {
        // Flag variant of createFzItemReendorNew. genAccReendorNew passes the mapped tax flag,
        // "0", or 041 to 043 here.
        Collection fzItemDtoList = new ArrayList();
        DBFzItem dbFzItem = new DBFzItem(dbManager);
        FzItemDto fzItemDto = new FzItemDto();
        AccDto accDto = new AccDto();
        BLPrpPmain blPrpPmain = new BLPrpPmain();
        blPrpPmain.getData(fpiReendorDto.getEndorNo());
        String businessType1 = blPrpPmain.getArr(0).getBusinessType1();
        fzItemDto.setAccNo(accNo);
        fzItemDto.setItemNo(itemNo);
        fzItemDto.setItemCode(itemCode);
        fzItemDto.setItemName(itemName);
        fzItemDto.setItemRate(itemRate);
        fzItemDto.setCurrency1(fpiReendorDto.getCurrency());
        fzItemDto.setItemValue1(itemValue);
        fzItemDto.setCurrency(fpiReendorDto.getCurrency());
        fzItemDto.setItemValue(itemValue);
        fzItemDto.setItemFlag(itemFlag);
        fzItemDto.setFlag(flag);
        fzItemDto.setBusinessType1(businessType1);
        fzItemDtoList.add(fzItemDto);
        accDto.setFzItemDtoList(fzItemDtoList);
        if (accDto.getFzItemDtoList() != null) {
            dbFzItem.insertAllReinsIn(accDto.getFzItemDtoList());
        }
    }
    
    /**
     * 生成FzPayItem
     * @param accNo 帐单号
     * @param itemNo 帐单的项目序号
     * @param itemCode 帐单的项目代码
     * @param itemRate 帐单的项目比率
     * @param itemName 帐单的项目名称
     * @param itemValue 帐单的人民币价值
     * @param itemFlag PAD 标识
     * @param fpiReendorDto
     * @param flag 标志
     * @param dbManager
     * @throws SQLException
     * @throws Exception
     */

    public void createFzPayItemReendorNew(String accNo, int itemNo,
                             String itemCode, double itemRate,
                             String itemName, double itemValue,
                             String itemFlag,
                             FpiReendorDto fpiReendorDto,
                             String flag,
                             DBManager dbManager) throws SQLException, Exception {
        // Flag variant of createFzPayItemReendorNew, called with the same flag as its FzItem twin.
        Collection fzItemDtoList = new ArrayList();
        DBFzPayItem dbFzPayItem = new DBFzPayItem(dbManager);
        FzPayItemDto fzPayItemDto = new FzPayItemDto();
        AccDto accDto = new AccDto();
        BLPrpPmain blPrpPmain = new BLPrpPmain();
        String strPayaccNo = accNo + fpiReendorDto.getRiskCode() + "01";
        blPrpPmain.getData(fpiReendorDto.getEndorNo());
        fzPayItemDto.setPayAccNo(strPayaccNo);
        fzPayItemDto.setItemNo(itemNo);
        fzPayItemDto.setItemCode(itemCode);
        fzPayItemDto.setItemName(itemName);
        fzPayItemDto.setItemRate(itemRate);
        fzPayItemDto.setCurrency1(fpiReendorDto.getCurrency());
        fzPayItemDto.setItemValue1(itemValue);
        fzPayItemDto.setCurrency(fpiReendorDto.getCurrency());
        fzPayItemDto.setItemValue(itemValue);
        fzPayItemDto.setItemFlag(itemFlag);
        fzPayItemDto.setFlag(flag);
        fzPayItemDto.setBusinesstype1(fpiReendorDto.getBusinessType1());
        fzItemDtoList.add(fzPayItemDto);
        if (fzItemDtoList != null) {
            dbFzPayItem.insertAll(fzItemDtoList);
        }
    }
    /**
     * 生成帐单收款期数
     * @param accNo 帐单号
     * @param payTimes 期号
     * @param fciRepolicyDto
     * @param dbManager
     * @throws SQLException
     * @throws Exception
     */

    public void createFzPlanMain(String accNo, int payTimes,
                                  FciRepolicyDto fciRepolicyDto,
                                  DBManager dbManager) throws SQLException, Exception {
        // Writes one instalment main for a ceded policy. The payTimes argument is this
        // instalment's number, not the count: it fills SerialNo and CurrNo, while PayTimes gets
        // the record's total. The balance is the ceded balance with its sign flipped and does not
        // depend on the instalment, so each row of genAcc's loop gets the same value.
        Collection fzPlanMainList = new ArrayList();
        FzPlanMainDto fzPlanMainDto = new FzPlanMainDto();
        DBFzPlanMain dbFzPlanMain = new DBFzPlanMain(dbManager);
        DBPrpCreinsCeded dbPrpCreinsCeded = new DBPrpCreinsCeded();
        dbPrpCreinsCeded.getInfo(fciRepolicyDto.getPolicyNo());
        AccDto accDto = new AccDto();
        double basePremium = fciRepolicyDto.getBasePremium();
        double commission = fciRepolicyDto.getCommission();
        double tax = fciRepolicyDto.getTax();
        double brokerage = fciRepolicyDto.getBrokerage();
        // A ceded balance of 1500 is stored as -1500, and -1500 as 1500; createFzAcc and
        // createFzAccNew store the header balance the same way.
        double value = dbPrpCreinsCeded.getBalance() * -1;

        fzPlanMainDto.setAccNo(accNo);
        // For a record with PayTimes 3, the calls with payTimes 1, 2 and 3 store (PayTimes,
        // SerialNo) as (3, 1), (3, 2) and (3, 3).
        fzPlanMainDto.setPayTimes(fciRepolicyDto.getPayTimes());
        fzPlanMainDto.setSerialNo(payTimes);
        fzPlanMainDto.setReinsNo(1);
        fzPlanMainDto.setReinsCode(fciRepolicyDto.getComCode());
        fzPlanMainDto.setReinsName(fciRepolicyDto.getComName());
        // The instalment's ShareRate is the record's out share rate, while the policy headers take
        // the base rate.
        fzPlanMainDto.setShareRate(fciRepolicyDto.getOutShareRate());
        fzPlanMainDto.setCurrency(fciRepolicyDto.getCurrency());
        fzPlanMainDto.setBalance(value);
        fzPlanMainDto.setPaidValue(0);
        fzPlanMainDto.setRemarks(fciRepolicyDto.getRemarks());
        fzPlanMainDto.setCurrNo(payTimes);
        // YourRef takes the out-policy number from the ceded record loaded above.
        fzPlanMainDto.setYourRef(dbPrpCreinsCeded.getOutPolicyNo());
        // Settle type 6 and settle status 0 are fixed on every instalment main written by the gen*
        // paths; crtOFacBSetAccDetail instead copies the header's settle type, which is 8 there.
        fzPlanMainDto.setSettleType("6");
        fzPlanMainDto.setSettleStatus("0");
        fzPlanMainList.add(fzPlanMainDto);
        accDto.setFzPlanMainDtoList(fzPlanMainList);
        if (accDto.getFzPlanMainDtoList() != null) {
            dbFzPlanMain.insertAll(accDto.getFzPlanMainDtoList());
        }
    }

/**
     * 生成赔款支出明细帐的到期表
     * @param accNo 帐单号
     * @param payTimes 期号
     * @param fliRepayDto
     * @param dbManager
     * @throws SQLException
     * @throws Exception
     */

    public void createFzPlanMainRepay(String accNo, int payTimes,
                                  FliRepayDto fliRepayDto,
                                  DBManager dbManager) throws SQLException, Exception {
        // Claim instalment main: PayTimes is fixed at 1, SerialNo and CurrNo come from the
        // argument, and the balance equals sumPay with no sign change, unlike createFzPlanMain. No
        // share rate or YourRef is set.
        Collection fzPlanMainList = new ArrayList();
        FzPlanMainDto fzPlanMainDto = new FzPlanMainDto();
        DBFzPlanMain dbFzPlanMain = new DBFzPlanMain(dbManager);
        AccDto accDto = new AccDto();
        fzPlanMainDto.setAccNo(accNo);
        fzPlanMainDto.setPayTimes(1);
        fzPlanMainDto.setSerialNo(payTimes);
        fzPlanMainDto.setReinsNo(1);
        fzPlanMainDto.setReinsCode(fliRepayDto.getComCode());
        fzPlanMainDto.setReinsName(fliRepayDto.getComName());
        fzPlanMainDto.setCurrency(fliRepayDto.getCurrency());
        fzPlanMainDto.setBalance(fliRepayDto.getSumPay());
        fzPlanMainDto.setPaidValue(0);
        fzPlanMainDto.setRemarks(fliRepayDto.getRemarks());
        fzPlanMainDto.setCurrNo(payTimes);
        fzPlanMainDto.setSettleType("6");
        fzPlanMainDto.setSettleStatus("0");
        fzPlanMainList.add(fzPlanMainDto);
        accDto.setFzPlanMainDtoList(fzPlanMainList);
        if (accDto.getFzPlanMainDtoList() != null) {
            dbFzPlanMain.insertAll(accDto.getFzPlanMainDtoList());
        }
    }
            
           /**
            * 生成帐单收款期数
            * @param accNo 帐单号
            * @param payTimes 期号
            * @param fpiReendorDto
            * @param dbManager
            * @throws SQLException
            * @throws Exception
            */

           public void createFzPlanMainReendor(String accNo, int payTimes,
                                                         FpiReendorDto fpiReendorDto,
                                                         DBManager dbManager) throws SQLException, Exception {
               // Builds the endorsement instalment main from the ceded policy record and the
               // endorsement's ceded record, both fetched by primary key through the DBManager.
               // Neither result is null-checked: the first supplies YourRef and the second the
               // change balance. The balance is the change balance negated, so 300 becomes -300.
               Collection fzPlanMainList = new ArrayList();
               FzPlanMainDto fzPlanMainDto = new FzPlanMainDto();
               DBFzPlanMain dbFzPlanMain = new DBFzPlanMain(dbManager);
               com.sylarix.prpall.resource.dtofactory.domain.DBPrpCreinsCeded dbPrpCreinsCeded = new com.sylarix.prpall.resource.dtofactory.domain.DBPrpCreinsCeded(dbManager);
               PrpCreinsCededDto prpCreinsCededDto = new PrpCreinsCededDto();
               prpCreinsCededDto = dbPrpCreinsCeded.findByPrimaryKey(fpiReendorDto.getPolicyNo());
               AccDto accDto = new AccDto();
               double basePremium = fpiReendorDto.getPremiumChg();
               double commission = fpiReendorDto.getCommission();
               double tax = fpiReendorDto.getTax();
               double brokerage = fpiReendorDto.getBrokerage();
               DBPrpPreinsCeded dbPrpPreinsCeded = new  DBPrpPreinsCeded(dbManager);
               PrpPreinsCededDto prpPreinsCededDto = dbPrpPreinsCeded.findByPrimaryKey(fpiReendorDto.getEndorNo());
               double value = prpPreinsCededDto.getChgbalance() * -1;
               fzPlanMainDto.setAccNo(accNo);
               fzPlanMainDto.setPayTimes(fpiReendorDto.getPayTimes());
               fzPlanMainDto.setSerialNo(payTimes);
               fzPlanMainDto.setReinsNo(1);
               fzPlanMainDto.setReinsCode(fpiReendorDto.getComCode());
               fzPlanMainDto.setReinsName(fpiReendorDto.getComName());
               fzPlanMainDto.setShareRate(fpiReendorDto.getOutShareRate());
               fzPlanMainDto.setCurrency(fpiReendorDto.getCurrency());
               fzPlanMainDto.setBalance(value);
               fzPlanMainDto.setPaidValue(0);
               fzPlanMainDto.setRemarks(fpiReendorDto.getRemarks());
               fzPlanMainDto.setCurrNo(payTimes);
               fzPlanMainDto.setYourRef(prpCreinsCededDto.getOutPolicyNo());
               fzPlanMainDto.setSettleType("6");
               fzPlanMainDto.setSettleStatus("0");
               fzPlanMainList.add(fzPlanMainDto);
               accDto.setFzPlanMainDtoList(fzPlanMainList);
               if (accDto.getFzPlanMainDtoList() != null) {
                   dbFzPlanMain.insertAll(accDto.getFzPlanMainDtoList());
               }
           }
           
           /**
            * 生成帐单收款期数
            * @param accNo 帐单号
            * @param payTimes 期号
            * @param fpiReendorDto
            * @param dbManager
            * @throws SQLException
            * @throws Exception
            */

           public void createFzPlanMainReendorNew(String accNo, int payTimes,
                                                         FpiReendorDto fpiReendorDto,
                                                         DBManager dbManager) throws SQLException, Exception {
               // Same row as createFzPlanMainReendor, but both ceded records are read through
               // getInfo objects built without the DBManager. value starts at 0 and is replaced by
               // the negated change balance.
               Collection fzPlanMainList = new ArrayList();
               FzPlanMainDto fzPlanMainDto = new FzPlanMainDto();
               DBFzPlanMain dbFzPlanMain = new DBFzPlanMain(dbManager);
               AccDto accDto = new AccDto();
               double basePremium = fpiReendorDto.getPremiumChg();
               double commission = fpiReendorDto.getCommission();
               double tax = fpiReendorDto.getTax();
               double brokerage = fpiReendorDto.getBrokerage();
               String policyno = fpiReendorDto.getPolicyNo();
               DBPrpCreinsCeded dbPrpCreinsCeded = new DBPrpCreinsCeded();
               dbPrpCreinsCeded.getInfo(policyno);
               com.sylarix.reins.in.dbsvr.pg.DBPrpPreinsCeded dbPrpPreinsCeded = new com.sylarix.reins.in.dbsvr.pg.DBPrpPreinsCeded();
               dbPrpPreinsCeded.getInfo(fpiReendorDto.getEndorNo());
               double value = 0;
               if(dbPrpPreinsCeded != null){
            	        value = dbPrpPreinsCeded.getChgBalance() * -1;
               }
               fzPlanMainDto.setAccNo(accNo);
               fzPlanMainDto.setPayTimes(fpiReendorDto.getPayTimes());
               fzPlanMainDto.setSerialNo(payTimes);
               fzPlanMainDto.setReinsNo(1);
               fzPlanMainDto.setReinsCode(fpiReendorDto.getComCode());
               fzPlanMainDto.setReinsName(fpiReendorDto.getComName());
               fzPlanMainDto.setShareRate(fpiReendorDto.getOutShareRate());
               fzPlanMainDto.setCurrency(fpiReendorDto.getCurrency());
               fzPlanMainDto.setBalance(value);
               fzPlanMainDto.setPaidValue(0);
               fzPlanMainDto.setRemarks(fpiReendorDto.getRemarks());
               fzPlanMainDto.setCurrNo(payTimes);
               fzPlanMainDto.setYourRef(dbPrpCreinsCeded.getOutPolicyNo());
               fzPlanMainDto.setSettleType("6");
               fzPlanMainDto.setSettleStatus("0");
               fzPlanMainList.add(fzPlanMainDto);
               accDto.setFzPlanMainDtoList(fzPlanMainList);
               if (accDto.getFzPlanMainDtoList() != null) {
                   dbFzPlanMain.insertAll(accDto.getFzPlanMainDtoList());
               }
           }
    /**
     * 生成帐单收款明细
     * @param accNo 帐单号
     * @param itemNo 帐单的项目序号
     * @param itemCode 帐单的项目代码
     * @param itemName 帐单的项目名称
     * @param itemValue 帐单的人民币价值
     * @param itemFlag PAD 标识
     * @param payTimes 期号
     * @param fciRepolicyDto
     * @param dbManager
     * @throws SQLException
     * @throws Exception
     */

    public void createFzPlanDetail(String accNo, int itemNo,
                                   String itemCode, String itemName,
                                   double itemValue, String itemFlag,
                                   int payTimes,
                                   FciRepolicyDto fciRepolicyDto,
                                   DBManager dbManager) throws SQLException,
            Exception {
        // Writes one instalment detail; the payTimes argument fills SerialNo and so names the
        // instalment the row belongs to. CurrNo and ExchRate are fixed at 1, CurrencyS is the
        // record's currency, and Flag is empty in this form.
        Collection fzPlanDetailList = new ArrayList();
        FzPlanDetailDto fzPlanDetailDto = new FzPlanDetailDto();
        DBFzPlanDetail dbFzPlanDetail = new DBFzPlanDetail(dbManager);
        AccDto accDto = new AccDto();
        fzPlanDetailDto.setAccNo(accNo);
        fzPlanDetailDto.setSerialNo(payTimes);
        fzPlanDetailDto.setReinsNo(1);
        fzPlanDetailDto.setItemNo(itemNo);
        fzPlanDetailDto.setItemCode(itemCode);
        fzPlanDetailDto.setItemName(itemName);
        fzPlanDetailDto.setCurrency(fciRepolicyDto.getCurrency());
        fzPlanDetailDto.setItemValue(itemValue);
        fzPlanDetailDto.setItemFlag(itemFlag);
        fzPlanDetailDto.setCurrNo(1);
        fzPlanDetailDto.setExchRate(1);
        fzPlanDetailDto.setCurrencyS(fciRepolicyDto.getCurrency());
        fzPlanDetailDto.setItemValueS(fciRepolicyDto.getBasePremium());
        fzPlanDetailDto.setFlag("");
        fzPlanDetailList.add(fzPlanDetailDto);
        accDto.setFzPlanDetailDtoList(fzPlanDetailList);
        if (accDto.getFzPlanDetailDtoList() != null) {
            dbFzPlanDetail.insertAll(accDto.getFzPlanDetailDtoList());
        }
    }
    
  /**
   * 生成帐单收款明细
   * @param accNo 帐单号
   * @param itemNo 帐单的项目序号
   * @param itemCode 帐单的项目代码
   * @param itemName 帐单的项目名称
   * @param itemValue 帐单的人民币价值
   * @param itemFlag PAD 标识
   * @param payTimes 期号
   * @param fciRepolicyDto
   * @param flag 标志
   * @param dbManager
   * @throws SQLException
   * @throws Exception
   */

  public void createFzPlanDetail(String accNo, int itemNo,
                                 String itemCode, String itemName,
                                 double itemValue, String itemFlag,
                                 int payTimes,
                                 FciRepolicyDto fciRepolicyDto,
                                 String flag,
                                 DBManager dbManager) throws SQLException,
          Exception {
      // Flag variant of createFzPlanDetail, used for the premium, taxFee and brokerage tax details
      // of genAccNew.
      Collection fzPlanDetailList = new ArrayList();
      FzPlanDetailDto fzPlanDetailDto = new FzPlanDetailDto();
      DBFzPlanDetail dbFzPlanDetail = new DBFzPlanDetail(dbManager);
      AccDto accDto = new AccDto();
      fzPlanDetailDto.setAccNo(accNo);
      fzPlanDetailDto.setSerialNo(payTimes);
      fzPlanDetailDto.setReinsNo(1);
      fzPlanDetailDto.setItemNo(itemNo);
      fzPlanDetailDto.setItemCode(itemCode);
      fzPlanDetailDto.setItemName(itemName);
      fzPlanDetailDto.setCurrency(fciRepolicyDto.getCurrency());
      fzPlanDetailDto.setItemValue(itemValue);
      fzPlanDetailDto.setItemFlag(itemFlag);
      fzPlanDetailDto.setCurrNo(1);
      fzPlanDetailDto.setExchRate(1);
      fzPlanDetailDto.setCurrencyS(fciRepolicyDto.getCurrency());
      fzPlanDetailDto.setItemValueS(fciRepolicyDto.getBasePremium());
      fzPlanDetailDto.setFlag(flag);
      fzPlanDetailList.add(fzPlanDetailDto);
      accDto.setFzPlanDetailDtoList(fzPlanDetailList);
      if (accDto.getFzPlanDetailDtoList() != null) {
          dbFzPlanDetail.insertAll(accDto.getFzPlanDetailDtoList());
      }
  }

    /**
     * 生成赔款支出帐单收款明细
     * @param accNo 帐单号
     * @param itemNo 帐单的项目序号
     * @param itemCode 帐单的项目代码
     * @param itemName 帐单的项目名称
     * @param itemValue 帐单的人民币价值
     * @param itemFlag D 标识
     * @param payTimes 期号
     * @param fliRepayDto
     * @param dbManager
     * @throws SQLException
     * @throws Exception
     */

    public void createFzPlanDetailRepay(String accNo, int itemNo,
                                   String itemCode, String itemName,
                                   double itemValue, String itemFlag,
                                   int payTimes,
                                   FliRepayDto fliRepayDto,
                                   DBManager dbManager) throws SQLException,
            Exception {
        // Claim detail: as createFzPlanDetail, but with the repay record's currency, ItemValueS
        // equal to the item value, and Flag empty.
        Collection fzPlanDetailList = new ArrayList();
        FzPlanDetailDto fzPlanDetailDto = new FzPlanDetailDto();
        DBFzPlanDetail dbFzPlanDetail = new DBFzPlanDetail(dbManager);
        AccDto accDto = new AccDto();
        fzPlanDetailDto.setAccNo(accNo);
        fzPlanDetailDto.setSerialNo(payTimes);
        fzPlanDetailDto.setReinsNo(1);
        fzPlanDetailDto.setItemNo(itemNo);
        fzPlanDetailDto.setItemCode(itemCode);
        fzPlanDetailDto.setItemName(itemName);
        fzPlanDetailDto.setCurrency(fliRepayDto.getCurrency());
        fzPlanDetailDto.setItemValue(itemValue);
        fzPlanDetailDto.setItemFlag(itemFlag);
        fzPlanDetailDto.setCurrNo(1);
        fzPlanDetailDto.setExchRate(1);
        fzPlanDetailDto.setCurrencyS(fliRepayDto.getCurrency());
        fzPlanDetailDto.setItemValueS(itemValue);
        fzPlanDetailDto.setFlag("");
        fzPlanDetailList.add(fzPlanDetailDto);
        accDto.setFzPlanDetailDtoList(fzPlanDetailList);
        if (accDto.getFzPlanDetailDtoList() != null) {
            dbFzPlanDetail.insertAll(accDto.getFzPlanDetailDtoList());
        }
    }
    
    /**
     * 生成赔款支出帐单收款明细
     * @param accNo 帐单号
     * @param itemNo 帐单的项目序号
     * @param itemCode 帐单的项目代码
     * @param itemName 帐单的项目名称
     * @param itemValue 帐单的人民币价值
     * @param itemFlag D 标识
     * @param payTimes 期号
     * @param fliRepayDto
     * @param businessType1 业务来源
     * @param dbManager
     * @throws SQLException
     * @throws Exception
     */

    public void createReinsInFzPlanDetailRepay(String accNo, int itemNo,
                                   String itemCode, String itemName,
                                   double itemValue, String itemFlag,
                                   int payTimes,
                                   FliRepayDto fliRepayDto,
                                   String businessType1,
                                   DBManager dbManager) throws SQLException,
            Exception {
        // Claim detail for genReinsInAccRepay: the fields of createFzPlanDetailRepay plus
        // BusinessType1 from the caller.
        Collection fzPlanDetailList = new ArrayList();
        FzPlanDetailDto fzPlanDetailDto = new FzPlanDetailDto();
        DBFzPlanDetail dbFzPlanDetail = new DBFzPlanDetail(dbManager);
        AccDto accDto = new AccDto();
        fzPlanDetailDto.setAccNo(accNo);
        fzPlanDetailDto.setSerialNo(payTimes);
        fzPlanDetailDto.setReinsNo(1);
        fzPlanDetailDto.setItemNo(itemNo);
        fzPlanDetailDto.setItemCode(itemCode);
        fzPlanDetailDto.setItemName(itemName);
        fzPlanDetailDto.setCurrency(fliRepayDto.getCurrency());
        fzPlanDetailDto.setItemValue(itemValue);
        fzPlanDetailDto.setItemFlag(itemFlag);
        fzPlanDetailDto.setCurrNo(1);
        fzPlanDetailDto.setExchRate(1);
        fzPlanDetailDto.setCurrencyS(fliRepayDto.getCurrency());
        fzPlanDetailDto.setItemValueS(itemValue);
        fzPlanDetailDto.setFlag("");
        fzPlanDetailDto.setBusinessType1(businessType1);
        fzPlanDetailList.add(fzPlanDetailDto);
        accDto.setFzPlanDetailDtoList(fzPlanDetailList);
        if (accDto.getFzPlanDetailDtoList() != null) {
            dbFzPlanDetail.insertAll(accDto.getFzPlanDetailDtoList());
        }
    }
    
    /**
     * 生成帐单收款明细
     * @param accNo 帐单号
     * @param itemNo 帐单的项目序号
     * @param itemCode 帐单的项目代码
     * @param itemName 帐单的项目名称
     * @param itemValue 帐单的人民币价值
     * @param itemFlag PAD 标识
     * @param payTimes 期号
     * @param fpiReendorDto
     * @param dbManager
     * @throws SQLException
     * @throws Exception
     */

    public void createFzPlanDetailReendor(String accNo, int itemNo,
                                   String itemCode, String itemName,
                                   double itemValue, String itemFlag,
                                   int payTimes,
                                   FpiReendorDto fpiReendorDto,
                                   DBManager dbManager) throws SQLException,
            Exception {
        // Endorsement detail: currency comes from the endorsement, ItemValueS is set to the
        // endorsement's premium change, and Flag is empty.
        Collection fzPlanDetailList = new ArrayList();
        FzPlanDetailDto fzPlanDetailDto = new FzPlanDetailDto();
        DBFzPlanDetail dbFzPlanDetail = new DBFzPlanDetail(dbManager);
        AccDto accDto = new AccDto();
        fzPlanDetailDto.setAccNo(accNo);
        fzPlanDetailDto.setSerialNo(payTimes);
        fzPlanDetailDto.setReinsNo(1);
        fzPlanDetailDto.setItemNo(itemNo);
        fzPlanDetailDto.setItemCode(itemCode);
        fzPlanDetailDto.setItemName(itemName);
        fzPlanDetailDto.setCurrency(fpiReendorDto.getCurrency());
        fzPlanDetailDto.setItemValue(itemValue);
        fzPlanDetailDto.setItemFlag(itemFlag);
        fzPlanDetailDto.setCurrNo(1);
        fzPlanDetailDto.setExchRate(1);
        fzPlanDetailDto.setCurrencyS(fpiReendorDto.getCurrency());
        fzPlanDetailDto.setItemValueS(fpiReendorDto.getPremiumChg());
        fzPlanDetailDto.setFlag("");
        fzPlanDetailList.add(fzPlanDetailDto);
        accDto.setFzPlanDetailDtoList(fzPlanDetailList);
        if (accDto.getFzPlanDetailDtoList() != null) {
            dbFzPlanDetail.insertAll(accDto.getFzPlanDetailDtoList());
        }
    }
    
    /**
     * 生成帐单收款明细
     * @param accNo 帐单号
     * @param itemNo 帐单的项目序号
     * @param itemCode 帐单的项目代码
     * @param itemName 帐单的项目名称
     * @param itemValue 帐单的人民币价值
     * @param itemFlag PAD 标识
     * @param payTimes 期号
     * @param fpiReendorDto
     * @param dbManager
     * @throws SQLException
     * @throws Exception
     */

    public void createFzPlanDetailReendorNew(String accNo, int itemNo,
                                   String itemCode, String itemName,
                                   double itemValue, String itemFlag,
                                   int payTimes,
                                   FpiReendorDto fpiReendorDto,
                                   DBManager dbManager) throws SQLException,
            Exception {
        // As createFzPlanDetailReendor, plus BusinessType1 from the first row of the endorsement
        // main record.
        Collection fzPlanDetailList = new ArrayList();
        FzPlanDetailDto fzPlanDetailDto = new FzPlanDetailDto();
        DBFzPlanDetail dbFzPlanDetail = new DBFzPlanDetail(dbManager);
        AccDto accDto = new AccDto();
        BLPrpPmain blPrpPmain = new BLPrpPmain();
        blPrpPmain.getData(fpiReendorDto.getEndorNo());
        String businessType1 = blPrpPmain.getArr(0).getBusinessType1();
        fzPlanDetailDto.setAccNo(accNo);
        fzPlanDetailDto.setSerialNo(payTimes);
        fzPlanDetailDto.setReinsNo(1);
        fzPlanDetailDto.setItemNo(itemNo);
        fzPlanDetailDto.setItemCode(itemCode);
        fzPlanDetailDto.setItemName(itemName);
        fzPlanDetailDto.setCurrency(fpiReendorDto.getCurrency());
        fzPlanDetailDto.setItemValue(itemValue);
        fzPlanDetailDto.setItemFlag(itemFlag);
        fzPlanDetailDto.setCurrNo(1);
        fzPlanDetailDto.setExchRate(1);
        fzPlanDetailDto.setCurrencyS(fpiReendorDto.getCurrency());
        fzPlanDetailDto.setItemValueS(fpiReendorDto.getPremiumChg());
        fzPlanDetailDto.setBusinessType1(businessType1);
        fzPlanDetailDto.setFlag("");
        fzPlanDetailList.add(fzPlanDetailDto);
        accDto.setFzPlanDetailDtoList(fzPlanDetailList);
        if (accDto.getFzPlanDetailDtoList() != null) {
            dbFzPlanDetail.insertAll(accDto.getFzPlanDetailDtoList());
        }
    }
    
    /**
     * 生成帐单收款明细
     * @param accNo 帐单号
     * @param itemNo 帐单的项目序号
     * @param itemCode 帐单的项目代码
     * @param itemName 帐单的项目名称
     * @param itemValue 帐单的人民币价值
     * @param itemFlag PAD 标识
     * @param payTimes 期号
     * @param fpiReendorDto
     * @param flag 标志
     * @param dbManager
     * @throws SQLException
     * @throws Exception
     */

    public void createFzPlanDetailReendorNew(String accNo, int itemNo,
                                   String itemCode, String itemName,
                                   double itemValue, String itemFlag,
                                   int payTimes,
                                   FpiReendorDto fpiReendorDto,
                                   String flag,
                                   DBManager dbManager) throws SQLException,
            Exception {
        // Flag variant of createFzPlanDetailReendorNew, taking the same flags as the item rows of
        // genAccReendorNew.
        Collection fzPlanDetailList = new ArrayList();
        FzPlanDetailDto fzPlanDetailDto = new FzPlanDetailDto();
        DBFzPlanDetail dbFzPlanDetail = new DBFzPlanDetail(dbManager);
        AccDto accDto = new AccDto();
        BLPrpPmain blPrpPmain = new BLPrpPmain();
        blPrpPmain.getData(fpiReendorDto.getEndorNo());
        String businessType1 = blPrpPmain.getArr(0).getBusinessType1();
        fzPlanDetailDto.setAccNo(accNo);
        fzPlanDetailDto.setSerialNo(payTimes);
        fzPlanDetailDto.setReinsNo(1);
        fzPlanDetailDto.setItemNo(itemNo);
        fzPlanDetailDto.setItemCode(itemCode);
        fzPlanDetailDto.setItemName(itemName);
        fzPlanDetailDto.setCurrency(fpiReendorDto.getCurrency());
        fzPlanDetailDto.setItemValue(itemValue);
        fzPlanDetailDto.setItemFlag(itemFlag);
        fzPlanDetailDto.setCurrNo(1);
        fzPlanDetailDto.setExchRate(1);
        fzPlanDetailDto.setCurrencyS(fpiReendorDto.getCurrency());
        fzPlanDetailDto.setItemValueS(fpiReendorDto.getPremiumChg());
        fzPlanDetailDto.setBusinessType1(businessType1);
        fzPlanDetailDto.setFlag(flag);
        fzPlanDetailList.add(fzPlanDetailDto);
        accDto.setFzPlanDetailDtoList(fzPlanDetailList);
        if (accDto.getFzPlanDetailDtoList() != null) {
            dbFzPlanDetail.insertAll(accDto.getFzPlanDetailDtoList());
        }
    }


    /**
     * 生成分保帐单
     * @param accNo 帐单号
     * @param comCode 机构代码
     * @param fpiReendorDto
     * @param dbManager
     * @throws SQLException
     * @throws Exception
     */

    public void createFzAccReendorNew(String accNo, String comCode,
                                 FpiReendorDto fpiReendorDto,
                                 DBManager dbManager) throws SQLException,
            Exception {
        // Writes the endorsement header for genAccReendorNew, with OptType 1, AccType 10 and
        // AccKind E. The Recertify number is the record's reendor number and the Drcertify number
        // its endorsement number. Reinsurer and original reinsurer come from the ceded policy
        // record. The balance is the negated change balance, so 300 is stored as -300.
        System.out.println("===== 生成fzacc 开始=fpireendor==" + accNo);
        Collection codeNameDtoList = new ArrayList();
        UICodeAction uiCodeAction = new UICodeAction();
        Iterator itcodename = null;
        CodeNameDto codeNameDto = null;

        DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
        FzAccDto fzaccDto = new FzAccDto();
        String policyno = fpiReendorDto.getPolicyNo();
        DBPrpCreinsCeded dbPrpCreinsCeded = new DBPrpCreinsCeded();
        dbPrpCreinsCeded.getInfo(policyno);
        // ReinsCode is the ceded policy's out reinsurer and FReinsCode its ori-out reinsurer; each
        // is looked up separately, and an unknown code leaves its name "".
        String reinsCode = dbPrpCreinsCeded.getOutReinsCode();
        String fReinsCode = dbPrpCreinsCeded.getOriOutReinsCode();
        String reinsName = "";
        String fReinsName = "";
        BLPrpDReinsFacade blPrpDReinsFacade = new BLPrpDReinsFacade();
        PrpDReinsDto prpDReinsDto = blPrpDReinsFacade.findByPrimaryKey(reinsCode);
        if (prpDReinsDto != null) {
            reinsName = prpDReinsDto.getLongName();
        }
        PrpDReinsDto fprpDReinsDto = blPrpDReinsFacade.findByPrimaryKey(fReinsCode);
        if (fprpDReinsDto != null) {
            fReinsName = fprpDReinsDto.getLongName();
        }
        double basePremium = fpiReendorDto.getPremiumChg();
        double commission = fpiReendorDto.getCommission();
        double tax = fpiReendorDto.getTax();
        double brokerage = fpiReendorDto.getBrokerage();
        com.sylarix.reins.in.dbsvr.pg.DBPrpPreinsCeded  dbPrpPreinsCeded = new com.sylarix.reins.in.dbsvr.pg.DBPrpPreinsCeded();
        dbPrpPreinsCeded.getInfo(fpiReendorDto.getEndorNo());
        double value = 0.0;
        if(dbPrpPreinsCeded != null){
     	     value = dbPrpPreinsCeded.getChgBalance() * -1;
        }

        fzaccDto.setAccNo(accNo);
        fzaccDto.setOptType("1");
        fzaccDto.setAccType("10");
        fzaccDto.setAccKind("E");
        fzaccDto.setComCode(comCode);
        BLPrpDcompany prpDcompany = new BLPrpDcompany();
        // comCode must not be null, since length() is called on it; an empty code leaves ComName
        // unset.
        if (comCode.length() > 0) {
        	fzaccDto.setComName(prpDcompany.translateCode(comCode, true));
        }
        fzaccDto.setInsuredName(fpiReendorDto.getInsuredName());
        fzaccDto.setTreatyName("合约全称fpireendor");
        fzaccDto.setAccPeriod("");
        fzaccDto.setRepolicyNo(fpiReendorDto.getRepolicyNo());
        fzaccDto.setRecertifyNo(fpiReendorDto.getReendorNo());
        fzaccDto.setDrcertifyNo(fpiReendorDto.getEndorNo());
        fzaccDto.setDangerNo(fpiReendorDto.getDangerNo());
        fzaccDto.setYourRef("");
        fzaccDto.setFacFlag("0");
        fzaccDto.setReinsType(fpiReendorDto.getReinsType());
        fzaccDto.setReinsCode(reinsCode);
        fzaccDto.setReinsName(reinsName);

        // The payer is the same reinsurer as ReinsCode and ReinsName.
        fzaccDto.setPayCode(reinsCode);
        fzaccDto.setPayName(reinsName);

        fzaccDto.setFReinsCode(fReinsCode);
        fzaccDto.setFReinsName(fReinsName);
        fzaccDto.setUwYear(fpiReendorDto.getUwYear());
        fzaccDto.setClassCode(fpiReendorDto.getClassCode());
        fzaccDto.setRiskCode(fpiReendorDto.getRiskCode());
        fzaccDto.setRemarks(fpiReendorDto.getRemarks());
        fzaccDto.setMemo(fpiReendorDto.getRemarks());
        fzaccDto.setCurrency1(fpiReendorDto.getCurrency());
        fzaccDto.setCurrency(fpiReendorDto.getCurrency());
        fzaccDto.setBelongType("00");
        fzaccDto.setBusinessFlag(fpiReendorDto.getBusinessFlag());
        fzaccDto.setBalance1(value);
        fzaccDto.setExchRate1(1);
        fzaccDto.setBalance(value);
        fzaccDto.setOsLoss(0);
        fzaccDto.setSepeFlag("0");
        fzaccDto.setSettleType("6");
        fzaccDto.setMakeComCode(fpiReendorDto.getComCode());
        // AccDate and UpdateDate are both built from the current time when the header is written,
        // while CreateDate and CreaterCode come from the endorsement record.
        fzaccDto.setAccDate(new DateTime(DateTime.current().toString(15)));
        fzaccDto.setCreateDate(fpiReendorDto.getCreateDate());
        fzaccDto.setCreaterCode(fpiReendorDto.getCreaterCode());
        fzaccDto.setUpdateDate(new DateTime(DateTime.current().toString(15)));
        fzaccDto.setFlag("0000000000");
        // The header's ShareRate is the endorsement's base rate.
        fzaccDto.setShareRate(fpiReendorDto.getBaseRate());
        dbFzAcc.insert(fzaccDto);
    }

    /**
     * 生成分保帐单
     * @param accNo 帐单号
     * @param comCode 机构代码
     * @param fpiReendorDto
     * @param dbManager
     * @throws SQLException
     * @throws Exception
     */

    public void createFzAccReendor(String accNo, String comCode,
                                 FpiReendorDto fpiReendorDto,
                                 DBManager dbManager) throws SQLException,
            Exception {
        // Endorsement header for genAccReendor, with the same fields as createFzAccReendorNew,
        // with three differences. The ceded records are fetched by primary key through the
        // DBManager and must exist. The company name comes from a code query. No original
        // reinsurer is set.
        System.out.println("===== 生成fzacc 开始=fpireendor==" + accNo);
        Collection codeNameDtoList = new ArrayList();
        UICodeAction uiCodeAction = new UICodeAction();
        Iterator itcodename = null;
        CodeNameDto codeNameDto = null;

        DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
        FzAccDto fzaccDto = new FzAccDto();
        String policyno = fpiReendorDto.getPolicyNo();
        com.sylarix.prpall.resource.dtofactory.domain.DBPrpCreinsCeded dbPrpCreinsCeded = new com.sylarix.prpall.resource.dtofactory.domain.DBPrpCreinsCeded(dbManager);
        PrpCreinsCededDto prpCreinsCededDto = new PrpCreinsCededDto();
        prpCreinsCededDto = dbPrpCreinsCeded.findByPrimaryKey(policyno);
        String reinsCode = prpCreinsCededDto.getOutReinsCode();
        String reinsName = "";
        BLPrpDReinsFacade blPrpDReinsFacade = new BLPrpDReinsFacade();
        PrpDReinsDto prpDReinsDto = blPrpDReinsFacade.findByPrimaryKey(reinsCode);
        if (prpDReinsDto != null) {
            reinsName = prpDReinsDto.getLongName();
        }
        double basePremium = fpiReendorDto.getPremiumChg();
        double commission = fpiReendorDto.getCommission();
        double tax = fpiReendorDto.getTax();
        double brokerage = fpiReendorDto.getBrokerage();
        DBPrpPreinsCeded dbPrpPreinsCeded = new DBPrpPreinsCeded(dbManager);        
        PrpPreinsCededDto prpPreinsCededDto = dbPrpPreinsCeded.findByPrimaryKey(fpiReendorDto.getEndorNo());
        double value = prpPreinsCededDto.getChgbalance() * -1;

        fzaccDto.setAccNo(accNo);
        fzaccDto.setOptType("1");
        fzaccDto.setAccType("10");
        fzaccDto.setAccKind("E");
        fzaccDto.setComCode(comCode);
        if (comCode.length() > 0) {
            // Each name returned by the code query overwrites the previous one, so the last entry
            // wins; an empty result leaves ComName unset.
            codeNameDtoList = uiCodeAction.codeQuery("ComCode", comCode,
             "code", "");
            itcodename = codeNameDtoList.iterator();
            while (itcodename.hasNext()) {
                codeNameDto = (CodeNameDto) itcodename.next();
                fzaccDto.setComName(codeNameDto.getCodeName());
            }
        }
        fzaccDto.setInsuredName(fpiReendorDto.getInsuredName());
        fzaccDto.setTreatyName("合约全称fpireendor");
        fzaccDto.setAccPeriod("");
        fzaccDto.setRepolicyNo(fpiReendorDto.getRepolicyNo());
        fzaccDto.setRecertifyNo(fpiReendorDto.getReendorNo());
        fzaccDto.setDrcertifyNo(fpiReendorDto.getEndorNo());
        fzaccDto.setDangerNo(fpiReendorDto.getDangerNo());
        fzaccDto.setYourRef("");
        fzaccDto.setFacFlag("0");
        
        fzaccDto.setReinsType(fpiReendorDto.getReinsType());
        fzaccDto.setReinsCode(reinsCode);
        fzaccDto.setReinsName(reinsName);

        fzaccDto.setPayCode(reinsCode);
        fzaccDto.setPayName(reinsName);

        fzaccDto.setUwYear(fpiReendorDto.getUwYear());
        fzaccDto.setClassCode(fpiReendorDto.getClassCode());
        fzaccDto.setRiskCode(fpiReendorDto.getRiskCode());
        fzaccDto.setRemarks(fpiReendorDto.getRemarks());
        fzaccDto.setMemo(fpiReendorDto.getRemarks());
        fzaccDto.setCurrency1(fpiReendorDto.getCurrency());
        fzaccDto.setCurrency(fpiReendorDto.getCurrency());
        fzaccDto.setBelongType("00");
        fzaccDto.setBusinessFlag(fpiReendorDto.getBusinessFlag());
        fzaccDto.setBalance1(value);
        fzaccDto.setExchRate1(1);
        fzaccDto.setBalance(value);
        fzaccDto.setOsLoss(0);
        fzaccDto.setSepeFlag("0");
        fzaccDto.setSettleType("6");
        fzaccDto.setMakeComCode(fpiReendorDto.getComCode());
        fzaccDto.setAccDate(new DateTime(DateTime.current().toString(15)));
        fzaccDto.setCreateDate(fpiReendorDto.getCreateDate());
        fzaccDto.setCreaterCode(fpiReendorDto.getCreaterCode());
        fzaccDto.setUpdateDate(new DateTime(DateTime.current().toString(15)));
        fzaccDto.setFlag("0000000000");
        fzaccDto.setShareRate(fpiReendorDto.getBaseRate());
        dbFzAcc.insert(fzaccDto);
    }
    
    /**
     * 生成人民币付费方式分保帐单
     * @param accNo 帐单号
     * @param comCode 机构代码
     * @param fpiReendorDto
     * @param dbManager
     * @throws SQLException
     * @throws Exception
     */

    public void createFzPayAccReendorNew(String accNo, String comCode,
                                 FpiReendorDto fpiReendorDto,
                                 DBManager dbManager) throws SQLException,
            Exception {
        // Pay header for genAccReendorNew. It has the values of createFzAccReendorNew minus the
        // original reinsurer, plus the pay-account key and BusinessType1 from the endorsement
        // record.
        System.out.println("===== 生成fzacc 开始=fpireendor==" + accNo);
        Collection codeNameDtoList = new ArrayList();
        UICodeAction uiCodeAction = new UICodeAction();
        Iterator itcodename = null;
        CodeNameDto codeNameDto = null;

        DBFzPayAcc dbFzPayAcc = new DBFzPayAcc(dbManager);
        FzPayAccDto fzPayaccDto = new FzPayAccDto();
        String policyno = fpiReendorDto.getPolicyNo();
        DBPrpCreinsCeded dbPrpCreinsCeded = new DBPrpCreinsCeded();
        dbPrpCreinsCeded.getInfo(policyno);
        String reinsCode = dbPrpCreinsCeded.getOutReinsCode();
        String reinsName = "";
        BLPrpDReinsFacade blPrpDReinsFacade = new BLPrpDReinsFacade();
        PrpDReinsDto prpDReinsDto = blPrpDReinsFacade.findByPrimaryKey(reinsCode);
        if (prpDReinsDto != null) {
            reinsName = prpDReinsDto.getLongName();
        }
        double basePremium = fpiReendorDto.getPremiumChg();
        double commission = fpiReendorDto.getCommission();
        double tax = fpiReendorDto.getTax();
        double brokerage = fpiReendorDto.getBrokerage();
        com.sylarix.reins.in.dbsvr.pg.DBPrpPreinsCeded dbPrpPreinsCeded = new com.sylarix.reins.in.dbsvr.pg.DBPrpPreinsCeded();
        dbPrpPreinsCeded.getInfo(fpiReendorDto.getEndorNo());
        double value = 0;
        if(dbPrpPreinsCeded != null){
     	     value = dbPrpPreinsCeded.getChgBalance() * -1;
        }

        String strPayAccNo = "";
        // accNo "ACC9" with riskCode "RK" gives "ACC9RK01"; createFzPayItemReendorNew builds the
        // same key for the pay items.
        strPayAccNo = accNo+fpiReendorDto.getRiskCode()+"01";
        fzPayaccDto.setPayAccNo(strPayAccNo);
        fzPayaccDto.setAccNo(accNo);
        fzPayaccDto.setOptType("1");
        fzPayaccDto.setAccType("10");
        fzPayaccDto.setAccKind("E");
        fzPayaccDto.setComCode(comCode);
        BLPrpDcompany prpDcompany = new BLPrpDcompany();
        if (comCode.length() > 0) {
        	fzPayaccDto.setComName(prpDcompany.translateCode(comCode, true));
        }
        fzPayaccDto.setInsuredName(fpiReendorDto.getInsuredName());
        fzPayaccDto.setTreatyName("合约全称fpireendor");
        fzPayaccDto.setAccPeriod("");
        fzPayaccDto.setRepolicyNo(fpiReendorDto.getRepolicyNo());
        fzPayaccDto.setReCertifyNo(fpiReendorDto.getReendorNo());
        fzPayaccDto.setDrCertifyNo(fpiReendorDto.getEndorNo());
        fzPayaccDto.setDangerNo(fpiReendorDto.getDangerNo());
        fzPayaccDto.setYourRef("");
        fzPayaccDto.setFacFlag("0");
        fzPayaccDto.setReinsType(fpiReendorDto.getReinsType());
        fzPayaccDto.setReinsCode(reinsCode);
        fzPayaccDto.setReinsName(reinsName);

        fzPayaccDto.setPayCode(reinsCode);
        fzPayaccDto.setPayName(reinsName);

        fzPayaccDto.setUwYear(fpiReendorDto.getUwYear());
        fzPayaccDto.setClassCode(fpiReendorDto.getClassCode());
        fzPayaccDto.setRiskCode(fpiReendorDto.getRiskCode());
        fzPayaccDto.setRemarks(fpiReendorDto.getRemarks());
        fzPayaccDto.setMemo(fpiReendorDto.getRemarks());
        fzPayaccDto.setCurrency1(fpiReendorDto.getCurrency());
        fzPayaccDto.setCurrency(fpiReendorDto.getCurrency());
        fzPayaccDto.setBelongType("00");
        fzPayaccDto.setBusinessFlag(fpiReendorDto.getBusinessFlag());
        fzPayaccDto.setBalance1(value);
        fzPayaccDto.setExchRate1(1);
        fzPayaccDto.setBalance(value);
        fzPayaccDto.setOSLoss(0);
        fzPayaccDto.setSepeFlag("0");
        fzPayaccDto.setSettleType("6");
        fzPayaccDto.setMakeComCode(fpiReendorDto.getComCode());
        fzPayaccDto.setAccDate(new DateTime(DateTime.current().toString(15)));
        fzPayaccDto.setCreateDate(fpiReendorDto.getCreateDate());
        fzPayaccDto.setCreaterCode(fpiReendorDto.getCreaterCode());
        fzPayaccDto.setUpdateDate(new DateTime(DateTime.current().toString(15)));
        fzPayaccDto.setFlag("0000000000");
        fzPayaccDto.setShareRate(fpiReendorDto.getBaseRate());
        fzPayaccDto.setBusinessType1(fpiReendorDto.getBusinessType1());
        dbFzPayAcc.insert(fzPayaccDto);
    }
    
    /**
     * 生成赔款支出帐单
     * @param accNo 帐单号
     * @param comCode 机构代码
     * @param flirepayDto
     * @param dbManager
     * @throws SQLException
     * @throws Exception
     */

    public void createFzAccRepay(String accNo, String comCode,
                                 FliRepayDto flirepayDto,
                                 DBManager dbManager) throws SQLException,
            Exception {
        // Claim header for genAccRepay: AccKind C, with both the Recertify and Drcertify numbers
        // set to the repay number. Reinsurer and original reinsurer come from the ceded policy
        // record, and no share rate is set.
        System.out.println("===== 生成fzacc 开始=flirepayDto==" + accNo);
        Collection codeNameDtoList = new ArrayList();
        UICodeAction uiCodeAction = new UICodeAction();
        Iterator itcodename = null;
        CodeNameDto codeNameDto = null;
        DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
        FzAccDto fzaccDto = new FzAccDto();
        String policyno = flirepayDto.getPolicyNo();
        com.sylarix.prpall.resource.dtofactory.domain.DBPrpCreinsCeded dbPrpCreinsCeded = new com.sylarix.prpall.resource.dtofactory.domain.DBPrpCreinsCeded(dbManager);
        PrpCreinsCededDto prpCreinsCededDto = new PrpCreinsCededDto();
        prpCreinsCededDto = dbPrpCreinsCeded.findByPrimaryKey(policyno);
        String reinsCode = prpCreinsCededDto.getOutReinsCode();
        String fReinsCode = prpCreinsCededDto.getOriOutReinsCode();
        String reinsName = "";
        String fReinsName = "";
        BLPrpDReinsFacade blPrpDReinsFacade = new BLPrpDReinsFacade();
        PrpDReinsDto prpDReinsDto = blPrpDReinsFacade.findByPrimaryKey(reinsCode);
        if (prpDReinsDto != null) {
            reinsName = prpDReinsDto.getLongName();
        }
        PrpDReinsDto fprpDReinsDto = blPrpDReinsFacade.findByPrimaryKey(fReinsCode);
        if (fprpDReinsDto != null) {
            fReinsName = fprpDReinsDto.getLongName();
        }
        // The claim amount is stored as it is, not negated as the policy and endorsement balances
        // are; a sumPay of 800 gives a balance of 800.
        double value = flirepayDto.getSumPay();
        fzaccDto.setAccNo(accNo);
        fzaccDto.setOptType("1");
        fzaccDto.setAccType("10");
        fzaccDto.setAccKind("C");
        fzaccDto.setComCode(comCode);
        if (comCode.length() > 0) {
            codeNameDtoList = uiCodeAction.codeQuery("ComCode", comCode,
             "code", "");
            itcodename = codeNameDtoList.iterator();
            while (itcodename.hasNext()) {
                codeNameDto = (CodeNameDto) itcodename.next();
                fzaccDto.setComName(codeNameDto.getCodeName());
            }
        }
        fzaccDto.setInsuredName(flirepayDto.getInsuredName());
        fzaccDto.setTreatyName("合约全称flirepay");
        fzaccDto.setAccPeriod("");
        fzaccDto.setRepolicyNo(flirepayDto.getRepolicyNo());
        fzaccDto.setRecertifyNo(flirepayDto.getRepayNo());
        fzaccDto.setDrcertifyNo(flirepayDto.getRepayNo());
        fzaccDto.setDangerNo(flirepayDto.getDangerNo());
        fzaccDto.setYourRef("");
        fzaccDto.setFacFlag("0");
        fzaccDto.setReinsType(flirepayDto.getReinsType());
        fzaccDto.setReinsCode(reinsCode);
        fzaccDto.setReinsName(reinsName);

        fzaccDto.setPayCode(reinsCode);
        fzaccDto.setPayName(reinsName);

        fzaccDto.setFReinsCode(fReinsCode);
        fzaccDto.setFReinsName(fReinsName);
        fzaccDto.setUwYear(flirepayDto.getUwYear());
        fzaccDto.setClassCode(flirepayDto.getClassCode());
        fzaccDto.setRiskCode(flirepayDto.getRiskCode());
        fzaccDto.setRemarks(flirepayDto.getRemarks());
        fzaccDto.setMemo(flirepayDto.getRemarks());
        fzaccDto.setCurrency1(flirepayDto.getCurrency());
        fzaccDto.setCurrency(flirepayDto.getCurrency());
        fzaccDto.setBelongType("00");
        fzaccDto.setBusinessFlag(flirepayDto.getBusinessFlag());
        fzaccDto.setBalance1(value);
        fzaccDto.setExchRate1(1);
        fzaccDto.setBalance(value);
        fzaccDto.setOsLoss(0);
        fzaccDto.setSepeFlag("0");
        fzaccDto.setSettleType("6");
        fzaccDto.setMakeComCode(flirepayDto.getComCode());
        fzaccDto.setAccDate(new DateTime(DateTime.current().toString(15)));
        fzaccDto.setCreateDate(flirepayDto.getCreateDate());
        fzaccDto.setCreaterCode(flirepayDto.getCreaterCode());
        fzaccDto.setUpdateDate(new DateTime(DateTime.current().toString(15)));
        fzaccDto.setFlag("0000000000");
        dbFzAcc.insert(fzaccDto);
    }                          

    /**
     * 生成帐单
     * @param accNo 帐单号
     * @param comCode 机构代码
     * @param fciRepolicyDto
     * @param dbManager
     * @throws SQLException
     * @throws Exception
     */

    public void createFzAcc(String accNo, String comCode,
                                 FciRepolicyDto fciRepolicyDto,
                                 DBManager dbManager) throws SQLException,
            Exception {
        // Policy header for genAcc: OptType 1, AccType 10, AccKind P, with the repolicy number as
        // Recertify number and the policy number as Drcertify number. The reinsurer comes from the
        // ceded record fetched through the DBManager, ComName from a code query, and there is no
        // original reinsurer.
        System.out.println("===== 生成fzacc 开始===" + accNo);
        Collection codeNameDtoList = new ArrayList();
        UICodeAction uiCodeAction = new UICodeAction();
        Iterator itcodename = null;
        CodeNameDto codeNameDto = null;
        DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
        FzAccDto fzaccDto = new FzAccDto();
        String policyno = fciRepolicyDto.getPolicyNo();
        com.sylarix.prpall.resource.dtofactory.domain.DBPrpCreinsCeded dbPrpCreinsCeded = new com.sylarix.prpall.resource.dtofactory.domain.DBPrpCreinsCeded(dbManager);
        PrpCreinsCededDto prpCreinsCededDto = new PrpCreinsCededDto();
        prpCreinsCededDto = dbPrpCreinsCeded.findByPrimaryKey(policyno);
        // The ceded record must be found, because its out reinsurer code and balance are read
        // without a check.
        String reinsCode = prpCreinsCededDto.getOutReinsCode();
        String reinsName = "";
        BLPrpDReinsFacade blPrpDReinsFacade = new BLPrpDReinsFacade();
        PrpDReinsDto prpDReinsDto = blPrpDReinsFacade.findByPrimaryKey(reinsCode);
        if (prpDReinsDto != null) {
            reinsName = prpDReinsDto.getLongName();
        }
        double basePremium = fciRepolicyDto.getBasePremium();
        double commission = fciRepolicyDto.getCommission();
        double tax = fciRepolicyDto.getTax();
        double brokerage = fciRepolicyDto.getBrokerage();
        // The header balance is the ceded balance negated, the same value createFzPlanMain gives
        // each instalment; 1500 is stored as -1500.
        double value = prpCreinsCededDto.getBalance() * -1;

        fzaccDto.setAccNo(accNo);
        fzaccDto.setOptType("1");
        fzaccDto.setAccType("10");
        fzaccDto.setAccKind("P");
        fzaccDto.setComCode(comCode);
        if (comCode.length() > 0) {
            codeNameDtoList = uiCodeAction.codeQuery("ComCode", comCode,
             "code", "");
            itcodename = codeNameDtoList.iterator();
            while (itcodename.hasNext()) {
                codeNameDto = (CodeNameDto) itcodename.next();
                fzaccDto.setComName(codeNameDto.getCodeName());
            }
        }
        fzaccDto.setInsuredName(fciRepolicyDto.getInsuredName());
        fzaccDto.setTreatyName("合约全称");
        fzaccDto.setAccPeriod("");
        fzaccDto.setRepolicyNo(fciRepolicyDto.getRepolicyNo());
        fzaccDto.setRecertifyNo(fciRepolicyDto.getRepolicyNo());
        fzaccDto.setDrcertifyNo(fciRepolicyDto.getPolicyNo());
        fzaccDto.setDangerNo(fciRepolicyDto.getDangerNo());
        fzaccDto.setYourRef("");
        fzaccDto.setFacFlag("0");
        fzaccDto.setReinsType(fciRepolicyDto.getReinsType());
        fzaccDto.setReinsCode(reinsCode);
        fzaccDto.setReinsName(reinsName);

        fzaccDto.setPayCode(reinsCode);
        fzaccDto.setPayName(reinsName);

        fzaccDto.setUwYear(fciRepolicyDto.getUwYear());
        fzaccDto.setClassCode(fciRepolicyDto.getClassCode());
        fzaccDto.setRiskCode(fciRepolicyDto.getRiskCode());
        fzaccDto.setRemarks(fciRepolicyDto.getRemarks());
        fzaccDto.setMemo(fciRepolicyDto.getRemarks());
        fzaccDto.setCurrency1(fciRepolicyDto.getCurrency());
        fzaccDto.setCurrency(fciRepolicyDto.getCurrency());
        fzaccDto.setBelongType("00");
        fzaccDto.setBusinessFlag(fciRepolicyDto.getBusinessFlag());
        fzaccDto.setBalance1(value);
        fzaccDto.setExchRate1(1);
        fzaccDto.setBalance(value);
        fzaccDto.setOsLoss(0);
        fzaccDto.setSepeFlag("0");
        fzaccDto.setSettleType("6");
        fzaccDto.setMakeComCode(fciRepolicyDto.getComCode());
        fzaccDto.setAccDate(new DateTime(DateTime.current().toString(15)));
        fzaccDto.setCreateDate(fciRepolicyDto.getCreateDate());
        fzaccDto.setCreaterCode(fciRepolicyDto.getCreaterCode());
        fzaccDto.setUpdateDate(new DateTime(DateTime.current().toString(15)));
        fzaccDto.setFlag("0000000000");
        fzaccDto.setShareRate(fciRepolicyDto.getBaseRate());
        dbFzAcc.insert(fzaccDto);
    }
    
    /**
     * 生成帐单
     * @param accNo 帐单号
     * @param comCode 机构代码
     * @param fciRepolicyDto
     * @param dbManager
     * @throws SQLException
     * @throws Exception
     */

    public void createFzAccNew(String accNo, String comCode,
                                 FciRepolicyDto fciRepolicyDto,
                                 DBManager dbManager) throws SQLException,
            Exception {
        // Policy header for genAccNew with the values of createFzAcc, with three differences. The
        // ceded record is read with getInfo. ComName comes from translateCode. The original
        // reinsurer code and name are filled as well.
        System.out.println("===== 生成fzacc 开始===" + accNo);
        Collection codeNameDtoList = new ArrayList();
        UICodeAction uiCodeAction = new UICodeAction();
        Iterator itcodename = null;
        CodeNameDto codeNameDto = null;
        DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
        FzAccDto fzaccDto = new FzAccDto();
        String policyno = fciRepolicyDto.getPolicyNo();
        DBPrpCreinsCeded dbPrpCreinsCeded = new DBPrpCreinsCeded();
        dbPrpCreinsCeded.getInfo(policyno);
        String reinsCode = dbPrpCreinsCeded.getOutReinsCode();
        String fReinsCode = dbPrpCreinsCeded.getOriOutReinsCode();
        String reinsName = "";
        String fReinsName = "";
        BLPrpDReinsFacade blPrpDReinsFacade = new BLPrpDReinsFacade();
        PrpDReinsDto prpDReinsDto = blPrpDReinsFacade.findByPrimaryKey(reinsCode);
        if (prpDReinsDto != null) {
            reinsName = prpDReinsDto.getLongName();
        }
        PrpDReinsDto fprpDReinsDto = blPrpDReinsFacade.findByPrimaryKey(fReinsCode);
        if (fprpDReinsDto != null) {
            fReinsName = fprpDReinsDto.getLongName();
        }
        double basePremium = fciRepolicyDto.getBasePremium();
        double commission = fciRepolicyDto.getCommission();
        double tax = fciRepolicyDto.getTax();
        double brokerage = fciRepolicyDto.getBrokerage();
        double value = dbPrpCreinsCeded.getBalance() * -1;

        fzaccDto.setAccNo(accNo);
        fzaccDto.setOptType("1");
        fzaccDto.setAccType("10");
        fzaccDto.setAccKind("P");
        fzaccDto.setComCode(comCode);
        BLPrpDcompany prpDcompany = new BLPrpDcompany();
        if (comCode.length() > 0) {
        	fzaccDto.setComName(prpDcompany.translateCode(comCode, true));
        }
        fzaccDto.setInsuredName(fciRepolicyDto.getInsuredName());
        fzaccDto.setTreatyName("合约全称");
        fzaccDto.setAccPeriod("");
        fzaccDto.setRepolicyNo(fciRepolicyDto.getRepolicyNo());
        fzaccDto.setRecertifyNo(fciRepolicyDto.getRepolicyNo());
        fzaccDto.setDrcertifyNo(fciRepolicyDto.getPolicyNo());
        fzaccDto.setDangerNo(fciRepolicyDto.getDangerNo());
        fzaccDto.setYourRef("");
        fzaccDto.setFacFlag("0");
        fzaccDto.setReinsType(fciRepolicyDto.getReinsType());
        fzaccDto.setReinsCode(reinsCode);
        fzaccDto.setReinsName(reinsName);

        fzaccDto.setPayCode(reinsCode);
        fzaccDto.setPayName(reinsName);

        fzaccDto.setFReinsCode(fReinsCode);
        fzaccDto.setFReinsName(fReinsName);
        fzaccDto.setUwYear(fciRepolicyDto.getUwYear());
        fzaccDto.setClassCode(fciRepolicyDto.getClassCode());
        fzaccDto.setRiskCode(fciRepolicyDto.getRiskCode());
        fzaccDto.setRemarks(fciRepolicyDto.getRemarks());
        fzaccDto.setMemo(fciRepolicyDto.getRemarks());
        fzaccDto.setCurrency1(fciRepolicyDto.getCurrency());
        fzaccDto.setCurrency(fciRepolicyDto.getCurrency());
        fzaccDto.setBelongType("00");
        fzaccDto.setBusinessFlag(fciRepolicyDto.getBusinessFlag());
        fzaccDto.setBalance1(value);
        fzaccDto.setExchRate1(1);
        fzaccDto.setBalance(value);
        fzaccDto.setOsLoss(0);
        fzaccDto.setSepeFlag("0");
        fzaccDto.setSettleType("6");
        fzaccDto.setMakeComCode(fciRepolicyDto.getComCode());
        fzaccDto.setAccDate(new DateTime(DateTime.current().toString(15)));
        fzaccDto.setCreateDate(fciRepolicyDto.getCreateDate());
        fzaccDto.setCreaterCode(fciRepolicyDto.getCreaterCode());
        fzaccDto.setUpdateDate(new DateTime(DateTime.current().toString(15)));
        fzaccDto.setFlag("0000000000");
        fzaccDto.setShareRate(fciRepolicyDto.getBaseRate());
        dbFzAcc.insert(fzaccDto);
    }
    
    /**
     * 生成人民币付费方式帐单
     * @param accNo 帐单号
     * @param comCode 机构代码
     * @param fciRepolicyDto
     * @param dbManager
     * @throws SQLException
     * @throws Exception
     */

    public void createFzPayAccNew(String accNo, String comCode,
                                 FciRepolicyDto fciRepolicyDto,
                                 DBManager dbManager) throws SQLException,
            Exception {
        // Pay header for genAccNew. It has the values of createFzAccNew except the original
        // reinsurer, plus the pay-account key and BusinessType1 from the repolicy record. Only the
        // FzPayAcc row is inserted.
        System.out.println("===== 生成fzacc 开始===" + accNo);
        Collection codeNameDtoList = new ArrayList();
        UICodeAction uiCodeAction = new UICodeAction();
        Iterator itcodename = null;
        CodeNameDto codeNameDto = null;
        DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
        DBFzPayAcc dbFzPayAcc = new DBFzPayAcc(dbManager);
        FzAccDto fzAccDto = new FzAccDto();
        FzPayAccDto fzPayaccDto = new FzPayAccDto();
        String strPayAccNo = "";
        // This is the same key createFzPayItemNew builds, so the pay items genAccNew writes
        // afterwards refer to this header.
        strPayAccNo = accNo+fciRepolicyDto.getRiskCode()+"01";
        String policyno = fciRepolicyDto.getPolicyNo();
        DBPrpCreinsCeded dbPrpCreinsCeded = new DBPrpCreinsCeded();
        dbPrpCreinsCeded.getInfo(policyno);
        String reinsCode = dbPrpCreinsCeded.getOutReinsCode();
        String reinsName = "";
        BLPrpDReinsFacade blPrpDReinsFacade = new BLPrpDReinsFacade();
        PrpDReinsDto prpDReinsDto = blPrpDReinsFacade.findByPrimaryKey(reinsCode);
        if (prpDReinsDto != null) {
            reinsName = prpDReinsDto.getLongName();
        }
        double basePremium = fciRepolicyDto.getBasePremium();
        double commission = fciRepolicyDto.getCommission();
        double tax = fciRepolicyDto.getTax();
        double brokerage = fciRepolicyDto.getBrokerage();
        double value = dbPrpCreinsCeded.getBalance() * -1;

        fzPayaccDto.setPayAccNo(strPayAccNo);
        fzPayaccDto.setAccNo(accNo);
        fzPayaccDto.setOptType("1");
        fzPayaccDto.setAccType("10");
        // AccKind P matches createFzAccNew, so the header and pay header describe the same account
        // kind.
        fzPayaccDto.setAccKind("P");
        
        fzPayaccDto.setComCode(comCode);
        BLPrpDcompany prpDcompany = new BLPrpDcompany();
        if (comCode.length() > 0) {
        	fzPayaccDto.setComName(prpDcompany.translateCode(comCode, true));
        }
        fzPayaccDto.setInsuredName(fciRepolicyDto.getInsuredName());
        fzPayaccDto.setTreatyName("合约全称");
        fzPayaccDto.setAccPeriod("");
        fzPayaccDto.setRepolicyNo(fciRepolicyDto.getRepolicyNo());
        fzPayaccDto.setReCertifyNo(fciRepolicyDto.getRepolicyNo());
        fzPayaccDto.setDrCertifyNo(fciRepolicyDto.getPolicyNo());
        fzPayaccDto.setDangerNo(fciRepolicyDto.getDangerNo());
        fzPayaccDto.setYourRef("");
        fzPayaccDto.setFacFlag("0");
        fzPayaccDto.setReinsType(fciRepolicyDto.getReinsType());
        fzPayaccDto.setReinsCode(reinsCode);
        fzPayaccDto.setReinsName(reinsName);

        fzPayaccDto.setPayCode(reinsCode);
        fzPayaccDto.setPayName(reinsName);

        fzPayaccDto.setUwYear(fciRepolicyDto.getUwYear());
        fzPayaccDto.setClassCode(fciRepolicyDto.getClassCode());
        fzPayaccDto.setRiskCode(fciRepolicyDto.getRiskCode());
        fzPayaccDto.setRemarks(fciRepolicyDto.getRemarks());
        fzPayaccDto.setMemo(fciRepolicyDto.getRemarks());
        fzPayaccDto.setCurrency1(fciRepolicyDto.getCurrency());
        fzPayaccDto.setCurrency(fciRepolicyDto.getCurrency());
        fzPayaccDto.setBelongType("00");
        fzPayaccDto.setBusinessFlag(fciRepolicyDto.getBusinessFlag());
        fzPayaccDto.setBalance1(value);
        fzPayaccDto.setExchRate1(1);
        fzPayaccDto.setBalance(value);
        fzPayaccDto.setOSLoss(0);
        fzPayaccDto.setSepeFlag("0");
        fzPayaccDto.setSettleType("6");
        fzPayaccDto.setMakeComCode(fciRepolicyDto.getComCode());
        fzPayaccDto.setAccDate(new DateTime(DateTime.current().toString(15)));
        fzPayaccDto.setCreateDate(fciRepolicyDto.getCreateDate());
        fzPayaccDto.setCreaterCode(fciRepolicyDto.getCreaterCode());
        fzPayaccDto.setUpdateDate(new DateTime(DateTime.current().toString(15)));
        fzPayaccDto.setFlag("0000000000");
        fzPayaccDto.setShareRate(fciRepolicyDto.getBaseRate());
        fzPayaccDto.setBusinessType1(fciRepolicyDto.getBusinessType1());
        dbFzPayAcc.insert(fzPayaccDto);
    }

    /**
     * 根据临分单证生成分保帐单信息及每个项目信息（计算公司帐单）
     * @param uwYear 年度
     * @param comCode 机构代码
     * @param riskCode 险种代码
     * @param typComInforList 输入型类别
     * @param typAccItemList 输入型类别
     * @param accList 已生成的分保帐单
     * @param fzAccDtoList 收集分保帐单dto
     * @param fzItemDtoList 收集分保帐单项目dto
     * @param dbManager DBManager
     * @exception SQLException, Exception
     */
   public void crtOFacBCalComAcc(String uwYear, String comCode, String riskCode,
                                 Collection typComInforList,
                                 Collection typAccItemList,
                                 Collection accList,
                                 Collection fzAccDtoList,
                                 Collection fzItemDtoList,
                                 DBManager dbManager) throws SQLException,
            Exception {
       // Starts the header that crtOFacBSetAccDetail completes. It takes a new account number with
       // code B and turns matching entries of typAccItemList into FzItems numbered from 1. It then
       // sets a few header fields and adds the header to fzAccDtoList.
       BLBillAction blBillAction = new BLBillAction();

       FzAccDto fzAccDto = null;
       FzItemDto fzItemDto = null;
       ComInforDto comInforDto = null;
       AccItemDto accItemDto = null;
       PrpDAccItemDto prpDAccItemDto = null;

       String accNo = "";
       double itemValue = 0;
       int itemNo = 0;
       // riskCode must have at least two characters, because the first two become the class code
       // passed to getNo. "RK01" gives "RK", and a one-character code throws
       // StringIndexOutOfBoundsException.
       String classCode = riskCode.substring(0, 2);

       fzAccDto = new FzAccDto();
       fzAccDto.setAccNo(accNo);
       itemNo = 0;
       double balance1 = 0;

       accNo = blBillAction.getNo(dbManager,"O", comCode, Integer.parseInt(uwYear), "F",
                                  "B",
                                  classCode,"");
       System.out.println("====accNo===="+accNo);
       Iterator itaccitem = typAccItemList.iterator();
       while (itaccitem.hasNext()) {
           accItemDto = (AccItemDto) itaccitem.next();
           if (accItemDto.getCurrency().equals(comInforDto.getCurrency())) {
               fzItemDto = new FzItemDto();
               // itemNo counts only entries that pass the currency test, so numbers run 1, 2, 3
               // without gaps even when entries are skipped.
               itemNo++;
               fzItemDto.setAccNo(fzAccDto.getAccNo());
               fzItemDto.setItemNo(itemNo);
               fzItemDto.setItemCode(accItemDto.getItemCode());
               fzItemDto.setCurrency1(accItemDto.getCurrency());
               fzItemDto.setItemValue1(itemValue);
               fzItemDto.setItemName(prpDAccItemDto.getPositiveCName());
               fzItemDto.setItemFlag(prpDAccItemDto.getItemPlace());
               fzItemDtoList.add(fzItemDto);
           }
       }

       //记录帐单acc的数据
       fzAccDto.setPayCode("0000");
       fzAccDto.setPayName("0000");
       fzAccDto.setComCode(comCode);
       fzAccDto.setTreatyNo("OP200708");
       fzAccDto.setAccNo(accNo);
       // One header is added per call, which is what makes fzAccDtoList non-empty in
       // createOFacBAcc after a normal return.
       fzAccDtoList.add(fzAccDto);
   }
   
   /**
    * 根据临分单证生成分保帐单信息及每个项目信息(设置帐单细节表)
    * @param recertifyDto Recertify分出DTO
    * @param recertifyNo 分保单证号
    * @param comCode 机构代码
    * @param createrCode 生成帐单的操作员
    * @param fzAccDtoList 帐单分出
    * @param fzItemDtoList 帐单分出项目
    * @param fzPlanMainDtoList 帐单分出帐单收款期数细帐
    * @param fzPlanDetailDtoList 帐单分出帐单收款期数明细帐
    * @param dbManager DBManager
    * @return accDto 已填充了细节表的帐单信息
    * @exception SQLException, Exception
    */
   public AccDto crtOFacBSetAccDetail(RecertifyDto recertifyDto, String recertifyNo,String comCode,
                                      String createrCode, Collection fzAccDtoList,Collection fzItemDtoList,
                                      Collection fzPlanMainDtoList,Collection fzPlanDetailDtoList,
                                      DBManager dbManager) throws SQLException, Exception {
       // Completes each collected header and builds its instalments from the plan list of the
       // repolicy and danger number. Each matching item's value is split over the instalments into
       // details, and per-instalment sums become the instalment balances. Without a plan list,
       // each item gets one detail and one main holds the header balance. All results go into the
       // collections passed in.
       AccDto accDto = new AccDto();
       BLPrpCdangerPlanAction blPrpCdangerPlanAction = new BLPrpCdangerPlanAction();

       FzPlanDetailDto fzPlanDetailDto = null;
       FzPlanMainDto fzPlanMainDto = null;
       FzAccDto fzAccDto = null;
       FzItemDto fzItemDto = null;
       FhTreatyDto fhTreatyDto = null;
       PlanDetailDto planDetailDto = null;

       Collection planDetailList = new ArrayList();

       Iterator itfzacc = fzAccDtoList.iterator();
       DecimalFormat  idecimalFormat = new DecimalFormat("0.00");
       double[] arrBalance=null;
       double itemValue = 0;
       int count = 0;
       while (itfzacc.hasNext()) {
           fzAccDto = (FzAccDto) itfzacc.next();

           // The plan list depends only on recertifyDto, so every header in the loop gets the same
           // instalments, and its size is the instalment count.
           planDetailList = blPrpCdangerPlanAction.createPlanDetailForFacAcc(recertifyDto.getRepolicyNo(),recertifyDto.getDangerNo(),
        		   dbManager);

           //定义该帐单分期数的余额数组
           if(planDetailList.size()>0){
           // Balances are indexed by instalment number from 1, so the array has one slot more than
           // there are plans, and slot 0 stays unused; 3 plans give indices 1 to 3 in an array of
           // 4. The size-2 array of the other branch is never read, because that branch writes the
           // header balance instead.
           arrBalance=new double[planDetailList.size()+1];
           }else{
               arrBalance=new double[2];
           }
           //生成帐单
           fzAccDto.setOptType("0");             //帐单类型    0:正式帐单 1:保单帐单
           fzAccDto.setAccType("00");            //结算类型    00:正帐    02:备忘帐
           fzAccDto.setAccKind("P");             //帐单种类    E:批单帐 P:保单帐
           fzAccDto.setUwYear(recertifyDto.getUwYear()); //保单起期年度
           fzAccDto.setInsuredName(recertifyDto.getInsuredName());
           fzAccDto.setRepolicyNo(recertifyDto.getRepolicyNo());     //原始业务单号
           fzAccDto.setRecertifyNo(recertifyNo);     //分出分保单号
           fzAccDto.setDrcertifyNo(recertifyDto.getDrCertifyNo());
           fzAccDto.setDangerNo(recertifyDto.getDangerNo());
           fzAccDto.setComCode(recertifyDto.getComCode());
           fzAccDto.setComName(recertifyDto.getComName());
           fzAccDto.setUwYear(recertifyDto.getUwYear());
           fzAccDto.setClassCode(recertifyDto.getClassCode());
           fzAccDto.setRiskCode(recertifyDto.getRiskCode());
           fzAccDto.setExchRate1(1);                 // 分入方合同签定日的汇率
           // The exchange rate is set to 1 just above, so the account currency and balance are
           // plain copies of the original ones.
           fzAccDto.setCurrency(fzAccDto.getCurrency1());
           fzAccDto.setBalance(fzAccDto.getBalance1());

           fzAccDto.setSepeFlag("0");                // 强制拆分标识
           // Settle type 8 here differs from the 6 on the gen* headers, and the instalment mains
           // below copy it from the header.
           fzAccDto.setSettleType("8");              // 结算方式 8 方式二
           fzAccDto.setMakeComCode(comCode);
           fzAccDto.setAccDate(DateTime.current());
           fzAccDto.setCreaterCode(createrCode);
           // CreateDate is taken from AccDate, so both hold the same current time.
           fzAccDto.setCreateDate(fzAccDto.getAccDate());

           // The treaty key comes from the header built by crtOFacBCalComAcc. Its accDate is read
           // when the plan mains are built.
           fhTreatyDto = new BLFhTreatyAction().findByPrimaryKey(dbManager,fzAccDto.getTreatyNo());

           //生成FZITEM
           Iterator itfzitem = fzItemDtoList.iterator();
           while (itfzitem.hasNext()) {
               fzItemDto = (FzItemDto) itfzitem.next();
               // Items are attached to a header by equal accNo; an item whose accNo matches no
               // header gets no details.
               if (fzItemDto.getAccNo().equals(fzAccDto.getAccNo())){
                   fzItemDto.setCurrency(fzItemDto.getCurrency1());
                   fzItemDto.setItemValue(fzItemDto.getItemValue1());
                   // itemValue starts at the full item value and shrinks by each rounded share, so
                   // at the last instalment it holds exactly what is left.
                   itemValue = fzItemDto.getItemValue();

                   //生成分保的细节数据
                   if(planDetailList.size()>0){
	                   // count restarts for each item, so its shares take serials 1 to n, the same
	                   // serials the instalment mains get below.
	                   count = 0;
	                   Iterator itplandetail = planDetailList.iterator();
	                   while(itplandetail.hasNext()){
	                       count++;
	                       planDetailDto = (PlanDetailDto) itplandetail.next();
	                       fzPlanDetailDto = new FzPlanDetailDto();
	                       fzPlanDetailDto.setAccNo(fzItemDto.getAccNo());
	                       fzPlanDetailDto.setSerialNo(count);
	                       fzPlanDetailDto.setReinsNo(1);
	                       fzPlanDetailDto.setItemNo(fzItemDto.getItemNo());
	                       fzPlanDetailDto.setItemCode(fzItemDto.getItemCode());
	                       fzPlanDetailDto.setItemName(fzItemDto.getItemName());
	                       fzPlanDetailDto.setCurrency(fzItemDto.getCurrency());
	                       // Each share is the item value times the plan's rate, rounded to two
	                       // decimals through the format; 100 × 1/3 gives 33.33.
	                       fzPlanDetailDto.setItemValue(Double.parseDouble(idecimalFormat.format(fzItemDto.getItemValue()*planDetailDto.getRate())));
	                       fzPlanDetailDto.setItemFlag(fzItemDto.getItemFlag());
	                       fzPlanDetailDto.setCurrNo(1);
	
	                       // The last instalment takes the remainder instead of its own rounded
	                       // share, so the shares add up to the item value. With 100 and three
	                       // rates of 1/3: 33.33, then 33.33 leaving 33.34, and the third detail
	                       // is set to 33.34.
	                       if(count == planDetailList.size()){
	                           fzPlanDetailDto.setItemValue(itemValue);
	                       }else{
	                           itemValue = itemValue - fzPlanDetailDto.getItemValue();
	                           }
	
	                       // C items add to the instalment's balance and all other flags subtract.
	                       // A premium C of 100 and a commission D of 20, split evenly over two
	                       // instalments, give balances of 40 and 40.
	                       if (fzItemDto.getItemFlag().equals("C")){
	                           arrBalance[count] = arrBalance[count] + fzPlanDetailDto.getItemValue() ;
	                           }else{
	                           arrBalance[count] = arrBalance[count] - fzPlanDetailDto.getItemValue() ;
	                           }
	                       fzPlanDetailDtoList.add(fzPlanDetailDto);
	                   }
                   }else{
                       // Without plans the whole item value becomes one detail under serial 1, and
                       // no instalment balance is accumulated.
                       fzPlanDetailDto = new FzPlanDetailDto();
                       fzPlanDetailDto.setAccNo(fzItemDto.getAccNo());
                       fzPlanDetailDto.setSerialNo(1);
                       fzPlanDetailDto.setReinsNo(1);
                       fzPlanDetailDto.setItemNo(fzItemDto.getItemNo());
                       fzPlanDetailDto.setItemCode(fzItemDto.getItemCode());
                       fzPlanDetailDto.setItemName(fzItemDto.getItemName());
                       fzPlanDetailDto.setCurrency(fzItemDto.getCurrency());
                       fzPlanDetailDto.setItemValue(fzItemDto.getItemValue());
                       fzPlanDetailDto.setItemFlag(fzItemDto.getItemFlag());
                       fzPlanDetailDto.setCurrNo(1);
                       fzPlanDetailDtoList.add(fzPlanDetailDto);
                       }
               }
           }

           //生成分保的期数
           count = 0;
           if(planDetailList.size()>0){
	           Iterator itplandetail = planDetailList.iterator();
	           while(itplandetail.hasNext()){
	               count++;
	               planDetailDto = (PlanDetailDto) itplandetail.next();
	               fzPlanMainDto = new FzPlanMainDto();
	               fzPlanMainDto.setAccNo(fzAccDto.getAccNo());
	               // PayTimes is the number of plans and SerialNo this plan's position, as in
	               // createFzPlanMain; the balance comes from the slot filled for the same
	               // position above.
	               fzPlanMainDto.setPayTimes(planDetailList.size());
	               fzPlanMainDto.setSerialNo(count);
	               fzPlanMainDto.setReinsNo(1);
	               fzPlanMainDto.setReinsCode(fzAccDto.getReinsCode());
	               fzPlanMainDto.setReinsName(fzAccDto.getReinsName());
	               fzPlanMainDto.setFReinsCode(fzAccDto.getReinsCode());
	               fzPlanMainDto.setFReinsName(fzAccDto.getReinsName());
	               fzPlanMainDto.setShareRate(fzAccDto.getShareRate());
	               fzPlanMainDto.setCurrency(fzAccDto.getCurrency());
	               fzPlanMainDto.setBalance(arrBalance[count]);
	               fzPlanMainDto.setPaidValue(0);
	               // The settle date is the plan date moved through addDay by the treaty's
	               // accDate.
	               fzPlanMainDto.setSettleDate(planDetailDto.getPlanDate().addDay(fhTreatyDto.getAccDate()));
	               fzPlanMainDto.setSettleType(fzAccDto.getSettleType());
	               fzPlanMainDto.setSettleStatus("0");      //0 :  未结算  1:支付结算   2:收款结算
	               fzPlanMainDto.setCurrNo(1);
	               fzPlanMainDto.setFlag("0000000000");
	               fzPlanMainDtoList.add(fzPlanMainDto);
	           }
           }else{
               // In the single-instalment fallback, the main carries the header's full balance and
               // the header's settle type. Its settle date is counted from today with the same
               // treaty accDate offset.
               fzPlanMainDto = new FzPlanMainDto();
               fzPlanMainDto.setAccNo(fzAccDto.getAccNo());
               fzPlanMainDto.setPayTimes(1);
               fzPlanMainDto.setSerialNo(1);
               fzPlanMainDto.setReinsNo(1);
               fzPlanMainDto.setReinsCode(fzAccDto.getReinsCode());
               fzPlanMainDto.setReinsName(fzAccDto.getReinsName());
               fzPlanMainDto.setFReinsCode(fzAccDto.getReinsCode());
               fzPlanMainDto.setFReinsName(fzAccDto.getReinsName());
               fzPlanMainDto.setShareRate(fzAccDto.getShareRate());
               fzPlanMainDto.setCurrency(fzAccDto.getCurrency());
               fzPlanMainDto.setBalance(fzAccDto.getBalance());
               fzPlanMainDto.setPaidValue(0);
               fzPlanMainDto.setSettleDate(DateTime.current().addDay(fhTreatyDto.getAccDate()));
               fzPlanMainDto.setSettleType(fzAccDto.getSettleType());
               fzPlanMainDto.setSettleStatus("0");      //0 :  未结算  1:支付结算   2:收款结算
               fzPlanMainDto.setCurrNo(1);
               fzPlanMainDto.setFlag("0000000000");
               fzPlanMainDtoList.add(fzPlanMainDto);
           }
        }

       // The returned AccDto holds the collections passed in, which createOFacBAcc also wraps in
       // its own AccDto.
       accDto.setFzAccDtoList(fzAccDtoList);
       accDto.setFzItemDtoList(fzItemDtoList);
       accDto.setFzPlanMainDtoList(fzPlanMainDtoList);
       accDto.setFzPlanDetailDtoList(fzPlanDetailDtoList);
       return accDto;
   }
   
   /**
    * 生成赔款支出合约帐单
    * @param repayNo 赔款单号
    * @param comCode 机构代码
    * @param businessType1 该合约单下原始责任单的业务来源
    * @param dbManager
    * @throws SQLException
    * @throws Exception
    */

   public void genReinsInAccRepay(String repayNo,String comCode,String businessType1,DBManager dbManager)
                       throws SQLException, Exception {
        // Claim repayment account for inward business: like genAccRepay, plus a pay header and a
        // pay item. The caller's businessType1 is stored on the item and the detail. The
        // instalment main comes from the shared createFzPlanMainRepay, so it carries no business
        // type.
        BLAccAction blAccAction = new BLAccAction();
        BLBillAction blBillAction = new BLBillAction();
        DBFliRepay dbfliRepay = new DBFliRepay(dbManager);
        FliRepayDto fliRepayDto = new FliRepayDto();
        fliRepayDto = dbfliRepay.findByPrimaryKey(repayNo);    //查询赔款
        String classCode = fliRepayDto.getClassCode();
        FzAccDto fzAccDto = new FzAccDto();
        DBFzAcc dbFzacc = new DBFzAcc(dbManager);
        DBFzItem dbFzItem = new DBFzItem(dbManager);
        DBFzPlanMain dbFzPlanMain = new DBFzPlanMain(dbManager);
        DBFzPlanDetail dbFzPlanDetail = new DBFzPlanDetail(dbManager);
        // An account found under the repay number is deleted children first (detail, main, item,
        // header), matched on the escaped accNo.
        fzAccDto = dbFzacc.findByPrimaryKeyByPolicyNo(repayNo);    //帐单已经生成,重新生成
        if (fzAccDto != null) {     //update
       	  String accNoValue = fzAccDto.getAccNo();
       	  String sql = "accNo = '" + escapeSqlLiteral(accNoValue) + "'";
       	  dbFzPlanDetail.deleteByConditions(sql);
       	  dbFzPlanMain.deleteByConditions(sql);
       	  dbFzItem.deleteByConditions(sql);
       	  dbFzacc.deleteByConditions(sql);
        }
        //生成帐单
        String accNo = blBillAction.getNo(dbManager, "O", comCode,
                                         Integer.parseInt(fliRepayDto.getUwYear()),
                                         "F", "R",classCode,"");
            // The header and pay header are written before the item pair, with the same accNo from
            // which the pay-account key is built.
            blAccAction.createReinsInFzAccRepay(accNo, comCode, fliRepayDto,
                                           dbManager);
            blAccAction.createReinsInFzPayAccRepay(accNo, comCode, fliRepayDto,
                                                 dbManager);
            // sumPay is the account's single amount, used for the item, its pay twin and the
            // detail.
            double basePremium = fliRepayDto.getSumPay();
            blAccAction.createReinsInFzItemRepay(accNo, 1, "11", "赔款",
                                            basePremium, "D", fliRepayDto,
                                            businessType1,dbManager);
            blAccAction.createReinsInFzPayItemRepay(accNo, 1, "11", "赔款",
                    basePremium, "D", fliRepayDto,
                    businessType1,dbManager);
            //生成帐单的期数，期号
            int payTimes = 1;
            // The instalment main is the same one genAccRepay writes, with PayTimes 1 and sumPay
            // as balance.
            blAccAction.createFzPlanMainRepay(accNo, payTimes, fliRepayDto,dbManager);
            //生成Detail
            blAccAction.createReinsInFzPlanDetailRepay(accNo, 1, "11", "赔款", basePremium, "D", 1,
                                               fliRepayDto, businessType1,dbManager);
   }
   
   /**
    * 生成赔款支出帐单
    * @param accNo 帐单号
    * @param comCode 机构代码
    * @param flirepayDto
    * @param dbManager
    * @throws SQLException
    * @throws Exception
    */

   public void createReinsInFzAccRepay(String accNo, String comCode,
                                FliRepayDto flirepayDto,
                                DBManager dbManager) throws SQLException,
           Exception {
       // Claim header for inward business, as createFzAccRepay, with three differences. The
       // reinsurer codes come from the DBPrpCreinscededReinsIn record of the policy. ComName comes
       // from translateCode. The Drcertify number is the repay record's payNo instead of the repay
       // number.
       System.out.println("===== 生成fzacc 开始=flirepayDto==" + accNo);
       Collection codeNameDtoList = new ArrayList();
       UICodeAction uiCodeAction = new UICodeAction();
       Iterator itcodename = null;
       CodeNameDto codeNameDto = null;
       DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
       FzAccDto fzaccDto = new FzAccDto();
       String policyno = flirepayDto.getPolicyNo();
       DBPrpCreinscededReinsIn dbPrpCreinscededReinsIn = new DBPrpCreinscededReinsIn(dbManager);
       PrpCreinscededReinsInDto prpCreinscededReinsInDto = new PrpCreinscededReinsInDto();
       prpCreinscededReinsInDto = dbPrpCreinscededReinsIn.findByPrimaryKey(policyno);
       String reinsCode = prpCreinscededReinsInDto.getOutReinsCode();
       String fReinsCode = prpCreinscededReinsInDto.getOriOutReinsCode();
       String reinsName = "";
       String fReinsName = "";
       BLPrpDReinsFacade blPrpDReinsFacade = new BLPrpDReinsFacade();
       PrpDReinsDto prpDReinsDto = blPrpDReinsFacade.findByPrimaryKey(reinsCode);
       if (prpDReinsDto != null) {
           reinsName = prpDReinsDto.getLongName();
       }
       PrpDReinsDto fprpDReinsDto = blPrpDReinsFacade.findByPrimaryKey(fReinsCode);
       if (fprpDReinsDto != null) {
           fReinsName = fprpDReinsDto.getLongName();
       }
       double value = flirepayDto.getSumPay();
       fzaccDto.setAccNo(accNo);
       fzaccDto.setOptType("1");
       fzaccDto.setAccType("10");
       fzaccDto.setAccKind("C");
       fzaccDto.setComCode(comCode);
       BLPrpDcompany prpDcompany = new BLPrpDcompany();
       if (comCode.length() > 0) {
    	   fzaccDto.setComName(prpDcompany.translateCode(comCode, true));
       }
       fzaccDto.setInsuredName(flirepayDto.getInsuredName());
       fzaccDto.setTreatyName("合约全称flirepay");
       fzaccDto.setAccPeriod("");
       fzaccDto.setRepolicyNo(flirepayDto.getRepolicyNo());
       fzaccDto.setRecertifyNo(flirepayDto.getRepayNo());
       fzaccDto.setDrcertifyNo(flirepayDto.getPayNo());
       fzaccDto.setDangerNo(flirepayDto.getDangerNo());
       fzaccDto.setYourRef("");
       fzaccDto.setFacFlag("0");
       fzaccDto.setReinsType(flirepayDto.getReinsType());
       fzaccDto.setReinsCode(reinsCode);
       fzaccDto.setReinsName(reinsName);

       fzaccDto.setPayCode(reinsCode);
       fzaccDto.setPayName(reinsName);

       fzaccDto.setFReinsCode(fReinsCode);
       fzaccDto.setFReinsName(fReinsName);
       fzaccDto.setUwYear(flirepayDto.getUwYear());
       fzaccDto.setClassCode(flirepayDto.getClassCode());
       fzaccDto.setRiskCode(flirepayDto.getRiskCode());
       fzaccDto.setRemarks(flirepayDto.getRemarks());
       fzaccDto.setMemo(flirepayDto.getRemarks());
       fzaccDto.setCurrency1(flirepayDto.getCurrency());
       fzaccDto.setCurrency(flirepayDto.getCurrency());
       fzaccDto.setBelongType("00");
       fzaccDto.setBusinessFlag(flirepayDto.getBusinessFlag());
       fzaccDto.setBalance1(value);
       fzaccDto.setExchRate1(1);
       fzaccDto.setBalance(value);
       fzaccDto.setOsLoss(0);
       fzaccDto.setSepeFlag("0");
       fzaccDto.setSettleType("6");
       fzaccDto.setMakeComCode(flirepayDto.getComCode());
       fzaccDto.setAccDate(new DateTime(DateTime.current().toString(15)));
       fzaccDto.setCreateDate(flirepayDto.getCreateDate());
       fzaccDto.setCreaterCode(flirepayDto.getCreaterCode());
       fzaccDto.setUpdateDate(new DateTime(DateTime.current().toString(15)));
       fzaccDto.setFlag("0000000000");
       dbFzAcc.insert(fzaccDto);
   }
   
   /**
    * 生成赔款支出人民币付费方式子帐单
    * @param accNo 帐单号
    * @param comCode 机构代码
    * @param flirepayDto
    * @param dbManager
    * @throws SQLException
    * @throws Exception
    */

   public void createReinsInFzPayAccRepay(String accNo, String comCode,
                                FliRepayDto flirepayDto,
                                DBManager dbManager) throws SQLException,
           Exception {
       // Pay header for genReinsInAccRepay. It has the values of createReinsInFzAccRepay except
       // the original reinsurer, plus the pay-account key and BusinessType1 from the repay record.
       System.out.println("===== 生成fzacc 开始=flirepayDto==" + accNo);
       Collection codeNameDtoList = new ArrayList();
       UICodeAction uiCodeAction = new UICodeAction();
       Iterator itcodename = null;
       CodeNameDto codeNameDto = null;
       DBFzPayAcc dbFzPayAcc = new DBFzPayAcc(dbManager);
       FzPayAccDto fzPayaccDto = new FzPayAccDto();
       String policyno = flirepayDto.getPolicyNo();
       DBPrpCreinscededReinsIn dbPrpCreinscededReinsIn = new DBPrpCreinscededReinsIn(dbManager);
       PrpCreinscededReinsInDto prpCreinscededReinsInDto = new PrpCreinscededReinsInDto();
       prpCreinscededReinsInDto = dbPrpCreinscededReinsIn.findByPrimaryKey(policyno);
       String reinsCode = prpCreinscededReinsInDto.getOutReinsCode();
       String reinsName = "";
       BLPrpDReinsFacade blPrpDReinsFacade = new BLPrpDReinsFacade();
       PrpDReinsDto prpDReinsDto = blPrpDReinsFacade.findByPrimaryKey(reinsCode);
       if (prpDReinsDto != null) {
           reinsName = prpDReinsDto.getLongName();
       }
       // Same accNo + riskCode + "01" key that createReinsInFzPayItemRepay builds for its pay
       // item.
       String strPayAccNo = accNo + flirepayDto.getRiskCode()+"01";
       double value = flirepayDto.getSumPay();
       fzPayaccDto.setPayAccNo(strPayAccNo);
       fzPayaccDto.setAccNo(accNo);
       fzPayaccDto.setOptType("1");
       fzPayaccDto.setAccType("10");
       fzPayaccDto.setAccKind("C");
       fzPayaccDto.setComCode(comCode);
       BLPrpDcompany prpDcompany = new BLPrpDcompany();
       if (comCode.length() > 0) {
    	   fzPayaccDto.setComName(prpDcompany.translateCode(comCode, true));
       }
       fzPayaccDto.setInsuredName(flirepayDto.getInsuredName());
       fzPayaccDto.setTreatyName("合约全称flirepay");
       fzPayaccDto.setAccPeriod("");
       fzPayaccDto.setRepolicyNo(flirepayDto.getRepolicyNo());
       fzPayaccDto.setReCertifyNo(flirepayDto.getRepayNo());
       fzPayaccDto.setDrCertifyNo(flirepayDto.getPayNo());
       fzPayaccDto.setDangerNo(flirepayDto.getDangerNo());
       fzPayaccDto.setYourRef("");
       fzPayaccDto.setFacFlag("0");
       fzPayaccDto.setReinsType(flirepayDto.getReinsType());
       fzPayaccDto.setReinsCode(reinsCode);
       fzPayaccDto.setReinsName(reinsName);

       fzPayaccDto.setPayCode(reinsCode);
       fzPayaccDto.setPayName(reinsName);

       fzPayaccDto.setUwYear(flirepayDto.getUwYear());
       fzPayaccDto.setClassCode(flirepayDto.getClassCode());
       fzPayaccDto.setRiskCode(flirepayDto.getRiskCode());
       fzPayaccDto.setRemarks(flirepayDto.getRemarks());
       fzPayaccDto.setMemo(flirepayDto.getRemarks());
       fzPayaccDto.setCurrency1(flirepayDto.getCurrency());
       fzPayaccDto.setCurrency(flirepayDto.getCurrency());
       fzPayaccDto.setBelongType("00");
       fzPayaccDto.setBusinessFlag(flirepayDto.getBusinessFlag());
       fzPayaccDto.setBalance1(value);
       fzPayaccDto.setExchRate1(1);
       fzPayaccDto.setBalance(value);
       fzPayaccDto.setOSLoss(0);
       fzPayaccDto.setSepeFlag("0");
       fzPayaccDto.setSettleType("6");
       fzPayaccDto.setMakeComCode(flirepayDto.getComCode());
       fzPayaccDto.setAccDate(new DateTime(DateTime.current().toString(15)));
       fzPayaccDto.setCreateDate(flirepayDto.getCreateDate());
       fzPayaccDto.setCreaterCode(flirepayDto.getCreaterCode());
       fzPayaccDto.setUpdateDate(new DateTime(DateTime.current().toString(15)));
       fzPayaccDto.setFlag("0000000000");
       fzPayaccDto.setBusinessType1(flirepayDto.getBusinessType1());
       dbFzPayAcc.insert(fzPayaccDto);
   }

   /**
    * 生成赔款支出帐单项目
    * @param accNo 帐单号
    * @param itemNo 帐单的项目序号
    * @param itemCode 帐单的项目代码
    * @param itemName 帐单的项目名称
    * @param itemValue 帐单的人民币价值
    * @param itemFlag D 标识
    * @param fliRepayDto
    * @param businessType1 业务来源
    * @param dbManager
    * @throws SQLException
    * @throws Exception
    */

   public void createReinsInFzItemRepay(String accNo, int itemNo,
                                 String itemCode, String itemName,
                                 double itemValue, String itemFlag,
                                 FliRepayDto fliRepayDto,String businessType1,
                                 DBManager dbManager) throws SQLException,
           Exception {
       // Claim item for inward business: as createFzItemRepay, plus the caller's BusinessType1,
       // inserted through insertAllReinsIn.
       Collection fzItemDtoList = new ArrayList();
       DBFzItem dbFzItem = new DBFzItem(dbManager);
       FzItemDto fzItemDto = new FzItemDto();
       AccDto accDto = new AccDto();
       fzItemDto.setAccNo(accNo);
       fzItemDto.setItemNo(itemNo);
       fzItemDto.setItemCode(itemCode);
       fzItemDto.setItemName(itemName);
       fzItemDto.setCurrency1(fliRepayDto.getCurrency());
       fzItemDto.setItemValue1(itemValue);
       fzItemDto.setCurrency(fliRepayDto.getCurrency());
       fzItemDto.setItemValue(itemValue);
       fzItemDto.setItemFlag(itemFlag);
       fzItemDto.setFlag("");
       fzItemDto.setBusinessType1(businessType1);
       fzItemDtoList.add(fzItemDto);
       accDto.setFzItemDtoList(fzItemDtoList);
       if (accDto.getFzItemDtoList() != null) {
           dbFzItem.insertAllReinsIn(accDto.getFzItemDtoList());
       }
   }

   /**
    * 生成赔款支出帐单项目-人民币付费方式
    * @param accNo 帐单号
    * @param itemNo 帐单的项目序号
    * @param itemCode 帐单的项目代码
    * @param itemName 帐单的项目名称
    * @param itemValue 帐单的人民币价值
    * @param itemFlag D 标识
    * @param fliRepayDto
    * @param businessType1 业务来源
    * @param dbManager
    * @throws SQLException
    * @throws Exception
    */

   public void createReinsInFzPayItemRepay(String accNo, int itemNo,
                                 String itemCode, String itemName,
                                 double itemValue, String itemFlag,
                                 FliRepayDto fliRepayDto,String businessType1,
                                 DBManager dbManager) throws SQLException,
           Exception {
       // Pay twin of the inward claim item, keyed to the pay header by accNo + riskCode + "01";
       // its BusinessType1 comes from the repay record.
       Collection fzPayItemDtoList = new ArrayList();
       DBFzPayItem dbFzPayItem = new DBFzPayItem(dbManager);
       FzPayItemDto fzPayItemDto = new FzPayItemDto();
       AccDto accDto = new AccDto();
       String strPayAccNo = accNo + fliRepayDto.getRiskCode()+"01";
       fzPayItemDto.setPayAccNo(strPayAccNo);
       fzPayItemDto.setAccNo(accNo);
       fzPayItemDto.setItemNo(itemNo);
       fzPayItemDto.setItemCode(itemCode);
       fzPayItemDto.setItemName(itemName);
       fzPayItemDto.setCurrency1(fliRepayDto.getCurrency());
       fzPayItemDto.setItemValue1(itemValue);
       fzPayItemDto.setCurrency(fliRepayDto.getCurrency());
       fzPayItemDto.setItemValue(itemValue);
       fzPayItemDto.setItemFlag(itemFlag);
       fzPayItemDto.setFlag("");
       fzPayItemDto.setBusinesstype1(fliRepayDto.getBusinessType1());
       fzPayItemDtoList.add(fzPayItemDto);
       if (fzPayItemDtoList!= null) {
           dbFzPayItem.insertAll(fzPayItemDtoList);
       }
   }

   /**
    * Doubles every single quote so the value can sit inside a quoted SQL literal: O'X becomes
    * O''X, and a value of two quotes becomes four. A null value returns null, which the callers'
    * string concatenation turns into the text null inside the quotes.
    */
   private static String escapeSqlLiteral(String value) {
       if (value == null) {
           return null;
       }
       // The buffer starts at the input length and grows by one extra character for each quote
       // found.
       StringBuffer buffer = new StringBuffer(value.length());
       for (int i = 0; i < value.length(); i++) {
           char c = value.charAt(i);
           if (c == '\'') {
               buffer.append('\'');
           }
           buffer.append(c);
       }
       return buffer.toString();
   }
}
