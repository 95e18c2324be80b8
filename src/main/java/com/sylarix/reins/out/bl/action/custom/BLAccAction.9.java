package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzAcc;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.out.bl.action.domain.BLFhItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFhReinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoReplanAction;
import com.sylarix.reins.out.bl.action.domain.BLFzItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPayAccAction;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.custom.RecertifyDto;
import com.sylarix.reins.out.dto.domain.FcoFacDto;
import com.sylarix.reins.out.dto.domain.FhReinsDto;
import com.sylarix.reins.out.dto.domain.FsoReplanDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBRepay;
import com.sylarix.reins.utility.bl.action.domain.BLPrpDAccItemAction;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Builds reinsurance accounts: payable accounts for outward treaty detail accounts, and
 * facultative premium accounts with their items. Every database read goes through the DBManager
 * the caller passes in.
 */
public class BLAccAction {

    /**
     * 转义SQL字符串常量中的单引号
     */
    private static String quoteLiteral(String value) {
        // Doubles each single quote so the value can sit inside a quoted SQL literal. A null stays
        // null, and string concatenation then writes the text null between the quotes.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 创建对外合约分保的支付帐
     */
    public AccDto createOTtyRDetailAcc(String fstTreatyNo, String fSectionNo, String sSerialNo, String sAccStart,
                                       String sAccEnd, String sCreateCode, String sMakeComCode, String sAccFlag,
                                       DBManager dbManager) throws SQLException, Exception {
        // Creates the payable accounts for one treaty section and one period. If no matching
        // detail account exists, it returns an AccDto whose lists were never set.
        BLFzItemAction iBLFzItemAction = new BLFzItemAction();
        BLFsoReplanAction iBLFsoReplanAction = new BLFsoReplanAction();
        AccDto iAccDto = new AccDto();

        Collection iFzAccList = new ArrayList();
        Collection iFzItemList = new ArrayList();
        Collection iFzPayAccList = new ArrayList();
        Collection iFzPayItemList = new ArrayList();
        Collection iFzPayAccExistList = new ArrayList();
        Collection iFzCashLossList = new ArrayList();
        Collection iAccOsDtoList = new ArrayList();
        Collection iFsoReplanPremList= new ArrayList();
        Collection iFsoReplanPayValueList= new ArrayList();

        Iterator itFzAccList = null;
        Collection iFhItemList = null;
        String sAccNo = "";
        String sWhereClause = "";
        // This check runs before the blank-flag default below, so a null or empty flag queries
        // kind G with account type 11. Type 12 applies only when the caller passes exactly "G".
        String sAccType = "11";
        if ("G".equals(sAccFlag)) {
            sAccType = "12";
        }
        // From here on a blank flag counts as G, both in the queries and in the premium and
        // pay-value lookups.
        if (sAccFlag == null || sAccFlag.equals("")) {
            sAccFlag = "G";
        }

        //Step 01
        sWhereClause = " treatyNo = '" + quoteLiteral(fstTreatyNo) + "' " +
                "AND sectionNo = '" + quoteLiteral(fSectionNo) + "' " +
                "AND accPeriod = '" + quoteLiteral(sSerialNo) + "' " +
                "AND accKind = '" + quoteLiteral(sAccFlag) + "' " +
                "AND accType = '" + quoteLiteral(sAccType) + "'";
        iFzAccList = new DBFzAcc(dbManager).findByConditions(sWhereClause);
        if (iFzAccList.size() == 0) {
            return iAccDto;
        }

        //Step 02
        //对外支付帐和正常的明细帐会计期相同
        iFzPayAccExistList = (new BLFzPayAccAction()).findByConditions(dbManager, sWhereClause);
        if (iFzPayAccExistList.size() != 0) {
            throw new UserException(-98, -9040,
                this.getClass().getName() + ".createOTtyRDetailAcc(" + fstTreatyNo + "," + fSectionNo + ")");
        }

        //Step 03
        sWhereClause = " treatyNo = '" + quoteLiteral(fstTreatyNo) + "' " +
                "AND sectionNo = '" + quoteLiteral(fSectionNo) + "' " +
                "AND accPeriod = '" + quoteLiteral(sSerialNo) + "' " +
                "AND accKind = 'M' " +
                "AND accType = '15'";
        // Cash-loss accounts always use kind M and type 15 for the same period, whatever the flag
        // is. The list may be empty and is passed through as it is.
        iFzCashLossList = new DBFzAcc(dbManager).findByConditions(sWhereClause);

        //Step 04
        sWhereClause = " TreatyNo ='" + quoteLiteral(fstTreatyNo) + "' AND sectionNo ='" + quoteLiteral(fSectionNo) + "'";
        // Items for the whole treaty section, with no period filter.
        iFhItemList = new BLFhItemAction().findByConditions(dbManager,sWhereClause);
        // Step 05：取前期已付帐数值对象Collection

        iAccOsDtoList = (new DBRepay()).getRepayInfoOfTtyRDetail(fstTreatyNo, fSectionNo, "", sAccEnd, dbManager);

        // Every account item code, loaded once before the loop and shared by all detail accounts.
        PageRecord iPrpDAccItemList = (new BLPrpDAccItemAction()).findByConditions(dbManager," 1= 1",0,0);

        itFzAccList = iFzAccList.iterator();

        //取分出保费及支付金额
        iFsoReplanPremList=iBLFsoReplanAction.getOTtyRDetailPremium(fstTreatyNo, fSectionNo, sAccStart, sAccEnd, sAccFlag, dbManager);
        iFsoReplanPayValueList=iBLFsoReplanAction.getOTtyRDetailPayvalue(fstTreatyNo, fSectionNo, sAccStart, sAccEnd, sAccFlag, dbManager);

        //对每一个明细帐处理
        while (itFzAccList.hasNext()) {
            FzAccDto accDto = (FzAccDto)itFzAccList.next();
            sAccNo = accDto.getAccNo();
            iFzItemList = iBLFzItemAction.findByConditions(dbManager," accNo = '" + quoteLiteral(sAccNo) + "' ");

            // Reinsurer record keyed by the treaty and this account's reins code.
            FhReinsDto iFhReinsDto = new BLFhReinsAction().findByPrimaryKey(dbManager,fstTreatyNo,
                accDto.getReinsCode());

            // The two pay lists are handed in before the first account and returned unchanged
            // afterwards. Whatever the helper adds therefore accumulates across all detail
            // accounts.
            iCrtOTtyRDetailPay(fstTreatyNo,fSectionNo,sAccStart,sAccEnd,iFzPayAccList,iFzPayItemList,
                accDto,iFzItemList,iFzCashLossList,iAccOsDtoList,sCreateCode,sMakeComCode,sAccFlag,
                iFhReinsDto,iPrpDAccItemList,iFhItemList,iFsoReplanPremList,iFsoReplanPayValueList,dbManager);
        }

        iAccDto.setFzPayAccDtoList(iFzPayAccList);
        iAccDto.setFzPayItemDtoList(iFzPayItemList);
        return iAccDto;
    }

    /**创建临分分保保费的明细账和明细帐项*/
    public void crtOFacRPrem(String sAccPeriod, String sMakeComCode, String sRiskCode,
            Collection iFcoFacList, Collection iFsoReplanList,
            Collection iFzAccOldList,
            Collection iFzAccList, Collection iFzItemList,
            RecertifyDto iRecertifyDto, DBManager dbManager) throws
            SQLException, Exception {
        // For each committed facultative reinsurer, every replan row whose reinsurer and final
        // reinsurer both match gets a new account and its items. Results are only appended to
        // iFzAccList and iFzItemList; nothing is returned.
        BLBillAction iBLBillAction = new BLBillAction();
        BLPrpDAccItemAction iBLPrpDAccItemAction = new BLPrpDAccItemAction();
        FcoFacDto iFcoFacDto = null;
        FsoReplanDto iFsoReplanDto = null;
        FzAccDto iFzAccOldDto = null;
        FzAccDto iFzAccDto = null;
        FzItemDto iFzItemDto = null;
        Collection iCodeList = new ArrayList();

        Iterator itfacreins = iFcoFacList.iterator();
        // Two decimals in general. The one-decimal format is used for JPY premium, commission and
        // other fees. For example, 1234.567 becomes 1234.57, or 1234.6 in JPY.
        DecimalFormat idecimalFormat = new DecimalFormat("0.00"); //定义保留小数
        DecimalFormat idecimalFormatOne = new DecimalFormat("0.0");

        String sAccNo = "";
        boolean findFlag = false;
        double dPayValue = 0; //临分支付金额
        double dBalance1 = 0; //余额
        double dItemValue1 = 0; //帐项金额
        int dItemNo = 0; //帐项号
        String sClassCode;
        // sRiskCode needs at least two characters, or substring throws. Those two characters are
        // the class code passed to the number generator.
        sClassCode = sRiskCode.substring(0, 2);
        //初始化所有税率
        Hashtable ihContainer = (new BLAccTaxRateAction()).taxRateCollection();
        double dTaxKindRate = 0;

        //Step 01 取所有科目项---->codeList
        iCodeList = iBLPrpDAccItemAction.findByConditions(dbManager,"1=1");

        //Step 02 循环每个临分分保人
        while (itfacreins.hasNext()) {
            iFcoFacDto = (FcoFacDto) itfacreins.next();
            //如果未分核标识
            if (iFcoFacDto.getCommitFlag().equals("0"))
                continue;
            //循环取临分保项值
            Iterator itpremium = iFsoReplanList.iterator();
            while (itpremium.hasNext()) {
                iFsoReplanDto = (FsoReplanDto) itpremium.next();
                //Step3:判断是否重复
                dPayValue = iFsoReplanDto.getPayValue(); //分出保费
                // Reset for every replan row, so an earlier match does not carry over.
                findFlag = false;
                if (iFzAccOldList.size() > 0) {
                    Iterator itacc = iFzAccOldList.iterator();
                    while (itacc.hasNext()) {
                        iFzAccOldDto = (FzAccDto) itacc.next();
                        //同一分保公司同一币种已有帐则跳过
                        if (iFzAccOldDto.getReinsCode().equals(iFcoFacDto.getReinsCode()) &&
                            iFzAccOldDto.getCurrency1().equals(iFsoReplanDto.getCurrency())) {
                            findFlag = true;
                            break;
                        }
                    }
                    if (findFlag == true)
                        continue;
                }

                //Step 04 分保公司和最终分保公司一致时生成帐
                if (iFcoFacDto.getReinsCode().equals(iFsoReplanDto.getReinsCode()) &&
                    iFcoFacDto.getFReinsCode().equals(iFsoReplanDto.getFReinsCode())) {
                    // Item numbers and the balance restart for each new account, so items are
                    // numbered 1, 2, 3 and so on per account.
                    dItemNo = 0;
                    dBalance1 = 0;
                    //初始化填充Dto项值
                    sAccNo = iBLBillAction.getNo(dbManager, "O",
                                                 sMakeComCode,
                                                 Integer.parseInt(sAccPeriod), //年度
                                                 "F",
                                                 "R", sClassCode, "");
                    iFzAccDto = new FzAccDto();
                    iFzAccDto.setAccNo(sAccNo);
                    //Step 05 分出保费帐项
                    dItemNo++;
                    iFzItemDto = new FzItemDto();
                    iFzItemDto.setAccNo(sAccNo);
                    iFzItemDto.setItemNo(dItemNo);
                    // Item 01 is the ceded premium, rounded for display. The balance call receives
                    // the unrounded dPayValue.
                    iFzItemDto.setItemCode("01");
                    iFzItemDto.setFlag(iFsoReplanDto.getTaxFlag());
                    iFzItemDto.setBusinessType1(iFsoReplanDto.getBusinessType1());
                    iFzItemDto.setCurrency1(iFsoReplanDto.getCurrency());
                    if (iFzItemDto.getCurrency1().equals("JPY"))
                        iFzItemDto.setItemValue1(Double.parseDouble(idecimalFormatOne.format(dPayValue)));
                    else iFzItemDto.setItemValue1(Double.parseDouble(idecimalFormat.format(dPayValue)));
                    iFzItemList.add(iFzItemDto);
                    dBalance1 = calItemValueAndPosition("R", iCodeList, iFzItemDto, dPayValue, dBalance1);
                    //--------------------------------------------------------------------------------------
                    // 税费帐项
                    if(!"0".equals(iFsoReplanDto.getTaxFlag())){
                        dItemNo++;
                        iFzItemDto = new FzItemDto();
                        iFzItemDto.setAccNo(sAccNo);
                        iFzItemDto.setItemNo(dItemNo);
                        iFzItemDto.setBusinessType1(iFsoReplanDto.getBusinessType1());
                        iFzItemDto.setCurrency1(iFsoReplanDto.getCurrency());
                        iFzItemDto.setItemCode("08");
                        iFzItemDto.setFlag("0");
                        if ("0".equals(iFcoFacDto.getWithHoldFlag())){
                            if(iFzItemDto.getCurrency1().equals("JPY"))
                                iFzItemDto.setItemValue1(Double.parseDouble(idecimalFormat.format(iFsoReplanDto.getTaxFee())));
                            else iFzItemDto.setItemValue1(Double.parseDouble(idecimalFormat.format(iFsoReplanDto.getTaxFee())));
                        }else{
                            iFzItemDto.setItemValue1(0);
                        }
                        iFzItemList.add(iFzItemDto);
                        dBalance1 = iCalItemValueAndPositionForFR("R", iCodeList, iFzItemDto,
                    		iFsoReplanDto.getTaxFee(), dBalance1);

                        dItemNo++;
                        iFzItemDto = new FzItemDto();
                        iFzItemDto.setAccNo(sAccNo);
                        iFzItemDto.setItemNo(dItemNo);
                        iFzItemDto.setBusinessType1(iFsoReplanDto.getBusinessType1());
                        iFzItemDto.setCurrency1(iFsoReplanDto.getCurrency());
                        iFzItemDto.setItemCode("08");
                        iFzItemDto.setFlag("1");
                        if ("0".equals(iFcoFacDto.getWithHoldFlag())){
                        	iFzItemDto.setItemValue1(0);
                        }else{
                        	if(iFzItemDto.getCurrency1().equals("JPY"))
                                iFzItemDto.setItemValue1(Double.parseDouble(idecimalFormat.format(iFsoReplanDto.getTaxFee())));
                        	else iFzItemDto.setItemValue1(Double.parseDouble(idecimalFormat.format(iFsoReplanDto.getTaxFee())));
                        }
                        iFzItemList.add(iFzItemDto);
                        dBalance1 = iCalItemValueAndPositionForFR("R", iCodeList, iFzItemDto,
                    		iFsoReplanDto.getTaxFee(), dBalance1);

                        dItemNo++;
                        iFzItemDto = new FzItemDto();
                        iFzItemDto.setAccNo(sAccNo);
                        iFzItemDto.setItemNo(dItemNo);
                        iFzItemDto.setBusinessType1(iFsoReplanDto.getBusinessType1());
                        iFzItemDto.setCurrency1(iFsoReplanDto.getCurrency());
                        iFzItemDto.setItemCode("09");
                        iFzItemDto.setFlag("1");
                        if ("0".equals(iFcoFacDto.getWithHoldFlag())){
                        	iFzItemDto.setItemValue1(0);
                        }else{
                        	// The rate comes back as a string and is keyed by this item's flag.
                        	// For example, a tax fee of 1000 at rate 0.07 gives 70.00.
                        	dTaxKindRate = Double.parseDouble((new BLAccTaxRateAction()).
                                keyToTaxRate(iRecertifyDto.getComCode(),
                                iFzItemDto.getFlag(), ihContainer));
                        	if(iFzItemDto.getCurrency1().equals("JPY"))
                                iFzItemDto.setItemValue1(Double.parseDouble(idecimalFormat.format(iFsoReplanDto.getTaxFee()*dTaxKindRate)));
                        	else iFzItemDto.setItemValue1(Double.parseDouble(idecimalFormat.format(iFsoReplanDto.getTaxFee()*dTaxKindRate)));
                        }
                        iFzItemList.add(iFzItemDto);
                        dBalance1 = iCalItemValueAndPositionForFR("R", iCodeList, iFzItemDto,
                    		iFsoReplanDto.getTaxFee(), dBalance1);

                        dItemNo++;
                        iFzItemDto = new FzItemDto();
                        iFzItemDto.setAccNo(sAccNo);
                        iFzItemDto.setItemNo(dItemNo);
                        iFzItemDto.setBusinessType1(iFsoReplanDto.getBusinessType1());
                        iFzItemDto.setCurrency1(iFsoReplanDto.getCurrency());
                        iFzItemDto.setItemCode("09");
                        iFzItemDto.setFlag("2");
                        if ("0".equals(iFcoFacDto.getWithHoldFlag())){
                        	iFzItemDto.setItemValue1(0);
                        }else{
                        	dTaxKindRate = Double.parseDouble((new BLAccTaxRateAction()).
                                keyToTaxRate(iRecertifyDto.getComCode(),
                                iFzItemDto.getFlag(), ihContainer));
                        	if(iFzItemDto.getCurrency1().equals("JPY"))
                                iFzItemDto.setItemValue1(Double.parseDouble(idecimalFormat.format(iFsoReplanDto.getTaxFee()*dTaxKindRate)));
                        	else iFzItemDto.setItemValue1(Double.parseDouble(idecimalFormat.format(iFsoReplanDto.getTaxFee()*dTaxKindRate)));
                        }
                        iFzItemList.add(iFzItemDto);
                        dBalance1 = iCalItemValueAndPositionForFR("R", iCodeList, iFzItemDto,
                    		iFsoReplanDto.getTaxFee(), dBalance1);

                        dItemNo++;
                        iFzItemDto = new FzItemDto();
                        iFzItemDto.setAccNo(sAccNo);
                        iFzItemDto.setItemNo(dItemNo);
                        iFzItemDto.setBusinessType1(iFsoReplanDto.getBusinessType1());
                        iFzItemDto.setCurrency1(iFsoReplanDto.getCurrency());
                        iFzItemDto.setItemCode("09");
                        iFzItemDto.setFlag("3");
                        if ("0".equals(iFcoFacDto.getWithHoldFlag())){
                        	iFzItemDto.setItemValue1(0);
                        }else{
                        	dTaxKindRate = Double.parseDouble((new BLAccTaxRateAction()).
                                keyToTaxRate(iRecertifyDto.getComCode(),
                                iFzItemDto.getFlag(), ihContainer));
                        	if(iFzItemDto.getCurrency1().equals("JPY"))
                                iFzItemDto.setItemValue1(Double.parseDouble(idecimalFormat.format(iFsoReplanDto.getTaxFee()*dTaxKindRate)));
                        	else iFzItemDto.setItemValue1(Double.parseDouble(idecimalFormat.format(iFsoReplanDto.getTaxFee()*dTaxKindRate)));
                        }
                        iFzItemList.add(iFzItemDto);
                        dBalance1 = iCalItemValueAndPositionForFR("R", iCodeList, iFzItemDto,
                        	iFsoReplanDto.getTaxFee(), dBalance1);
                    }
                    //--------------------------------------------------------------------------------------
                    // 计算手续费
                    if (iFsoReplanDto.getCurrency().equals("JPY"))
                        dItemValue1 = Double.parseDouble(idecimalFormatOne.format(
                            iFcoFacDto.getSignedComm() * dPayValue / 100));
                    else dItemValue1 = Double.parseDouble(idecimalFormat.format(
                    	iFcoFacDto.getSignedComm() * dPayValue / 100));
                    // A zero amount writes no item and does not advance the item number, so
                    // numbering stays consecutive.
                    if (dItemValue1 != 0) {
                        dItemNo++;
                        iFzItemDto = new FzItemDto();
                        iFzItemDto.setAccNo(sAccNo);
                        iFzItemDto.setItemNo(dItemNo);
                        iFzItemDto.setItemCode("02");
                        iFzItemDto.setBusinessType1(iFsoReplanDto.getBusinessType1());
                        iFzItemDto.setItemRate(iFcoFacDto.getSignedComm());
                        iFzItemDto.setCurrency1(iFsoReplanDto.getCurrency());
                        iFzItemDto.setItemValue1(dItemValue1);
                        iFzItemList.add(iFzItemDto);
                        //统计借贷合计
                        dBalance1 = calItemValueAndPosition("R", iCodeList, iFzItemDto,
                            dPayValue, dBalance1);
                    }
                    // 计算税额
                    if (iFsoReplanDto.getCurrency().equals("JPY"))
                    	dItemValue1 = Double.parseDouble(idecimalFormatOne.format(
                                iFcoFacDto.getTaxRate() * iFsoReplanDto.getPayValueBusi() / 100));
                    else dItemValue1 = Double.parseDouble(idecimalFormatOne.format(
                    		iFcoFacDto.getTaxRate() * iFsoReplanDto.getPayValueBusi() / 100));
                    if (dItemValue1 != 0) {
                        dItemNo++;
                        iFzItemDto = new FzItemDto();
                        iFzItemDto.setAccNo(sAccNo);
                        iFzItemDto.setItemNo(dItemNo);
                        iFzItemDto.setItemCode("03");
                        iFzItemDto.setBusinessType1(iFsoReplanDto.getBusinessType1());
                        iFzItemDto.setItemRate(iFcoFacDto.getTaxRate());
                        iFzItemDto.setCurrency1(iFsoReplanDto.getCurrency());
                        iFzItemDto.setItemValue1(dItemValue1);
                        iFzItemList.add(iFzItemDto);
                        //统计借贷合计
                        dBalance1 = calItemValueAndPosition("R", iCodeList, iFzItemDto,
                            dPayValue, dBalance1);
                    }

                    // 计算其它费用
                    if (iFsoReplanDto.getCurrency().equals("JPY"))
                        dItemValue1 = Double.parseDouble(idecimalFormatOne.format(
                            iFcoFacDto.getOthRate() * dPayValue / 100));
                    else dItemValue1 = Double.parseDouble(idecimalFormat.format(
                    	iFcoFacDto.getOthRate() * dPayValue / 100));
                    // Other fees follow the same percentage-of-premium rule as commission.
                    if (dItemValue1 != 0) {
                        dItemNo++;
                        iFzItemDto = new FzItemDto();
                        iFzItemDto.setAccNo(sAccNo);
                        iFzItemDto.setItemNo(dItemNo);
                        iFzItemDto.setItemCode("04");
                        iFzItemDto.setBusinessType1(iFsoReplanDto.getBusinessType1());
                        iFzItemDto.setItemRate(iFcoFacDto.getOthRate());
                        iFzItemDto.setCurrency1(iFsoReplanDto.getCurrency());
                        iFzItemDto.setItemValue1(dItemValue1);
                        iFzItemList.add(iFzItemDto);
                        //统计借贷合计
                        dBalance1 = calItemValueAndPosition("R", iCodeList, iFzItemDto,
                            dPayValue, dBalance1);
                    }
                    //Step 07 主分项帐的其它项目初始填充
                    iFzAccDto.setFacFlag(iFcoFacDto.getFacFlag());
                    iFzAccDto.setReinsType(iFsoReplanDto.getReinsType());
                    iFzAccDto.setReinsCode(iFcoFacDto.getReinsCode()); //分保公司(临分接受方)
                    iFzAccDto.setReinsName(iFcoFacDto.getReinsName()); //分保公司名称
                    iFzAccDto.setFReinsCode(iFcoFacDto.getFReinsCode());
                    iFzAccDto.setFReinsName(iFcoFacDto.getFReinsName());
                    iFzAccDto.setPayCode(iFcoFacDto.getPayCode());
                    iFzAccDto.setPayName(iFcoFacDto.getPayName());
                    // The share rate is taken from the signed line.
                    iFzAccDto.setShareRate(iFcoFacDto.getSignedLine());
                    iFzAccDto.setCurrency1(iFsoReplanDto.getCurrency());
                    iFzAccDto.setTreatyNo(iFsoReplanDto.getTreatyNo());
                    iFzAccDto.setBusinessType1(iFsoReplanDto.getBusinessType1());
                    iFzAccDto.setBalance1(dBalance1);
                    iFzAccDtoList.add(iFzAccDto);
                }
            }
        }
    }

}
