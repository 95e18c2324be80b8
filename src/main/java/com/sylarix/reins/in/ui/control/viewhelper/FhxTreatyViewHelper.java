/*
 * Turns the form fields of an excess-of-loss treaty entry page into DTOs, and puts query results
 * and assembled DTOs back onto the request for the view. getAccAndTreatyExcessOfLossDto calls each
 * per-table builder on the same request and packs the results into one AccExcessOfLossDto. The row
 * builders read parallel arrays of same-named fields, skip index 0 and index every array by the
 * same row number. The premium entered as preRePremium feeds the treaty's GNPI and, negated, the
 * account and plan balances. getConditions and getByConditions build SQL where-fragments and also
 * leave them in the session under "conditions".
 */
package com.sylarix.reins.in.ui.control.viewhelper;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDriskDto;
import com.sylarix.reins.function.insutil.resource.dtofactory.domain.DBPrpDrisk;
import com.sylarix.reins.out.dto.custom.AccExcessOfLossDto;
import com.sylarix.reins.out.dto.domain.FhXComRatioDto;
import com.sylarix.reins.out.dto.domain.FhXFinalReinsDto;
import com.sylarix.reins.out.dto.domain.FhXReinsDto;
import com.sylarix.reins.out.dto.domain.FhXRiskRateDto;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utiall.blsvr.BLPrpDcompany;
import com.sylarix.utility.string.ChgDate;
import com.sylarix.utility.string.Str;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Holds no fields, so one instance can serve any number of requests; every method works only from
 * its arguments, the session and, in accExcessOfLossDtoToRequest, the database.
 */
public class FhxTreatyViewHelper {

	/**
	 * 页面集合合约信息转化成DTO
	 * */
	public FhXTreatyDto getFhxTreatyDto(HttpServletRequest request) throws Exception {
		ChgDate iChgDate = new ChgDate();
		FhXTreatyDto fhxTreatyDto = new FhXTreatyDto();
		// Treaty code starts empty; nothing in this class fills it.
		fhxTreatyDto.setTreatyCode("");
		String accNo = request.getParameter("AccNo");
		String treatyType = request.getParameter("treatyType");
		// Absent AccNo and treatyType become empty strings so the DTO never holds null for them;
		// other fields are copied as sent, including null.
		if (accNo == null) {
			accNo = "";
		}
		if (treatyType == null) {
			treatyType = "";
		}
		fhxTreatyDto.setRefNo(accNo);
		// The single treatyName field fills both the English and the local treaty name.
		fhxTreatyDto.setTreatyEName(request.getParameter("treatyName"));
		fhxTreatyDto.setTreatyName(request.getParameter("treatyName"));
		fhxTreatyDto.setStartDate(new DateTime(request.getParameter("treatyStartDate"), 13));
		fhxTreatyDto.setEndDate(new DateTime(request.getParameter("treatyEndDate"), 13));
		fhxTreatyDto.setUWYear(request.getParameter("uwYear"));
		// Currency, type, status, check code and operation type are fixed values, not taken from
		// the form.
		fhxTreatyDto.setMainCurr("CNY");
		fhxTreatyDto.setNPrpType("4");
		fhxTreatyDto.setTtyStatus("0");
		// preRePremium is required: grouping commas are stripped before parsing, so "1,250,000.00"
		// gives 1250000.0; a missing value makes ignoreStr throw and a non-numeric one makes
		// parseDouble throw.
		fhxTreatyDto.setGnpi(Double.parseDouble(this.ignoreStr(request.getParameter("preRePremium"), ",")));
		fhxTreatyDto.setCheckCode("0000000000");
		fhxTreatyDto.setReMarks(request.getParameter("treatyText"));
		fhxTreatyDto.setOptType("1");
		fhxTreatyDto.setTreatyType(treatyType);
		fhxTreatyDto.setCreateDate(new DateTime(request.getParameter("treatyCreateDate"), 13));
		return fhxTreatyDto;
	}

	/**
	 * 页面集合参与人列表转化成DTO集合
	 * */
	public Collection getFhXReinsList(HttpServletRequest request) throws Exception {
		Collection FhXReinsList = new ArrayList();
		String[] fhXReinsReinsCode = request.getParameterValues("fhXReinsReinsCode");
		String[] fhXReinsReinsName = request.getParameterValues("fhXReinsReinsName");
		String[] brokerFlag = request.getParameterValues("brokerFlag");
		String[] fhXReinsShareRate = request.getParameterValues("fhXReinsShareRate");
		FhXReinsDto fhXReinsDto = null;

		// Row 0 of each array is skipped, so a form with three fhXReinsReinsCode values yields two
		// DTOs; the name, broker flag and share rate arrays must be at least as long as the code
		// array, and every share rate must parse as a number.
		for (int i = 0 + 1; fhXReinsReinsCode != null && i < fhXReinsReinsCode.length; i++) {
			fhXReinsDto = new FhXReinsDto();
			fhXReinsDto.setTreatyNo("");
			fhXReinsDto.setReinsCode(fhXReinsReinsCode[i]);
			fhXReinsDto.setReinsName(fhXReinsReinsName[i]);
			fhXReinsDto.setBrokerFlag(brokerFlag[i]);
			fhXReinsDto.setShareRate(Double.parseDouble(fhXReinsShareRate[i]));
			FhXReinsList.add(fhXReinsDto);
		}
		return FhXReinsList;
	}

	/**
	 * 页面集合合约分保分出公司及比例明细转化成DTO集合
	 * */
	public Collection getFhXFinalReinsList(HttpServletRequest request) throws Exception {
		Collection FhXFinalReinsList = new ArrayList();
		String[] fhXReinsReinsCode1 = request.getParameterValues("fhXReinsReinsCode1");
		String[] fhXReinsReinsName1 = request.getParameterValues("fhXReinsReinsName1");
		String[] fhXFinalReinsFReinsCode = request.getParameterValues("fhXFinalReinsFReinsCode");
		String[] fhXFinalReinsFReinsName = request.getParameterValues("fhXFinalReinsFReinsName");
		String[] brokerFlag = request.getParameterValues("brokerFlag");
		String[] fhXReinsShareRate1 = request.getParameterValues("fhXReinsShareRate1");
		String[] sectionNo = request.getParameterValues("sectionNo");
		String[] cFlag = request.getParameterValues("cFlag");
		FhXFinalReinsDto fhXFinalReinsDto = null;

		// Driven by fhXReinsReinsCode1, again from index 1; layer and section are fixed at "0",
		// and the reinsurer, final reinsurer, share rate and cFlag arrays must be at least as long
		// as the driving array.
		for (int i = 0 + 1; fhXReinsReinsCode1 != null && i < fhXReinsReinsCode1.length; i++) {
			fhXFinalReinsDto = new FhXFinalReinsDto();
			fhXFinalReinsDto.setTreatyNo("");
			fhXFinalReinsDto.setLayerNo("0");
			fhXFinalReinsDto.setSectionNo("0");
			fhXFinalReinsDto.setReinsCode(fhXReinsReinsCode1[i]);
			fhXFinalReinsDto.setReinsName(fhXReinsReinsName1[i]);
			fhXFinalReinsDto.setFreinsCode(fhXFinalReinsFReinsCode[i]);
			fhXFinalReinsDto.setFreinsName(fhXFinalReinsFReinsName[i]);
			fhXFinalReinsDto.setShareRate(Double.parseDouble(fhXReinsShareRate1[i]));
			fhXFinalReinsDto.setCFlag(cFlag[i]);
			FhXFinalReinsList.add(fhXFinalReinsDto);
		}
		return FhXFinalReinsList;
	}

	/**
     * 页面集合前台分保费用主表信息转化成DTO
     * */
	public FzAccDto getFzAccDto(HttpServletRequest request) throws Exception {
		ChgDate idate = new ChgDate();
		FzAccDto myFzAccDto = new FzAccDto();
		BLPrpDcompany blPrpDcompany = new BLPrpDcompany();
		myFzAccDto.setOptType("1");
		myFzAccDto.setAccType("13");
		myFzAccDto.setAccKind("F");
		myFzAccDto.setTreatyNo("");
		myFzAccDto.setTreatyName(request.getParameter("treatyName"));
		myFzAccDto.setAccPeriod("P");
		// The session must hold comCode, since toString on a missing attribute throws; the same
		// code serves as company, payer and making company, and BLPrpDcompany supplies the
		// matching names.
		myFzAccDto.setComCode(request.getSession().getAttribute("comCode").toString());
		myFzAccDto.setComName(blPrpDcompany.translateCode(myFzAccDto.getComCode(), true));
		myFzAccDto.setPayCode(request.getSession().getAttribute("comCode").toString());
		myFzAccDto.setPayName(blPrpDcompany.translateCode(myFzAccDto.getPayCode(), true));
		myFzAccDto.setUwYear(request.getParameter("uwYear"));
		myFzAccDto.setCurrency1("CNY");
		// Balances are the negated premium: preRePremium "1,000.50" gives -1000.5 for both the
		// original-currency and the settlement balance, with exchange rate 1.00 because both
		// currencies are CNY.
		double balance1 = 0 - Double.parseDouble(this.ignoreStr(request.getParameter("preRePremium"), ","));
		myFzAccDto.setBalance1(balance1);
		myFzAccDto.setCurrency("CNY");
		double balance = 0 - Double.parseDouble(this.ignoreStr(request.getParameter("preRePremium"), ","));
		myFzAccDto.setBalance(balance);
		myFzAccDto.setExchRate1(1.00);
		myFzAccDto.setSepeFlag("0");
		myFzAccDto.setSettleType("1");
		myFzAccDto.setMakeComCode(request.getSession().getAttribute("comCode").toString());
		// Account date and creation date are both the current time, formatted as text and parsed
		// back into a DateTime.
		myFzAccDto.setAccDate(new DateTime(idate.getCurrentTime("yyyy-MM-dd HH:mm:ss"), 16));
		// Creator is the session's userCode, null if the session has none.
		myFzAccDto.setCreaterCode(getUserID(request));
		myFzAccDto.setCreateDate(new DateTime(idate.getCurrentTime("yyyy-MM-dd HH:mm:ss"), 16));

		// 此处给一个默认值
		myFzAccDto.setBelongType("00");
		myFzAccDto.setBusinessFlag("9");
		myFzAccDto.setFlag("0000000001");

		return myFzAccDto;
	}

	/**
	 * 页面集合前台分保费用期数LIst信息转化成DTO集合
	 * */
	public Collection getFzPlanMainDtoist(HttpServletRequest request) throws Exception {
		// Always returns exactly one plan row with pay time, serial and reinsurer number 1, the
		// session comCode as both reinsurer and final reinsurer, and names left empty.
		Collection myFzPlanMainDtoList = new ArrayList();
		FzPlanMainDto myFzPlanMainDto = new FzPlanMainDto();
		myFzPlanMainDto.setPayTimes(1);
		myFzPlanMainDto.setSerialNo(1);
		myFzPlanMainDto.setReinsNo(1);
		myFzPlanMainDto.setReinsCode(request.getSession().getAttribute("comCode").toString());
		myFzPlanMainDto.setReinsName("");
		myFzPlanMainDto.setFReinsCode(request.getSession().getAttribute("comCode").toString());
		myFzPlanMainDto.setFReinsName("");
		myFzPlanMainDto.setCurrency("CNY");
		// Same negated premium as the account balance, so the single plan row carries the whole
		// amount.
		double balance = 0 - Double.parseDouble(this.ignoreStr(request.getParameter("preRePremium"), ","));
		myFzPlanMainDto.setBalance(balance);
		// Settle date comes from the accDate field.
		myFzPlanMainDto.setSettleDate(new DateTime(request.getParameter("accDate"), 13));
		myFzPlanMainDto.setSettleType("7");
		myFzPlanMainDto.setFlag("0000000001");
		myFzPlanMainDto.setFacSerialNo("0");
		myFzPlanMainDtoList.add(myFzPlanMainDto);
		return myFzPlanMainDtoList;
	}

	/**
	 * 页面集合前台分保费用项目LIst信息转化成DTO集合
	 * */
	public Collection getFzItemDtoList(HttpServletRequest request) throws Exception {
		Collection myFzItemDtoList = new ArrayList();
		String[] itemNo = request.getParameterValues("itemNo");
		// Item code, name, rate and flag are the same for every row; only number, currency, amount
		// and risk fields vary.
		String itemCode = "01";
		String itemName = "R/I Premium";
		String itemRate = "0";
		String itemFlag = "C";
		// The plain and "1" variants read the same fields, so currency1 equals currency and
		// itemValue1 equals itemValue in every DTO.
		String[] currency1 = request.getParameterValues("currency");
		String[] itemValue1 = request.getParameterValues("itemValue");
		String[] currency = request.getParameterValues("currency");
		String[] itemValue = request.getParameterValues("itemValue");
		String[] riskCode = request.getParameterValues("riskCode");
		String[] businessType1 = request.getParameterValues("businessType1");
		String[] policyType = request.getParameterValues("policyType");

		FzItemDto myFzItemDto = null;
		// 从1开始的
		for (int i = 0 + 1; itemNo != null && i < itemNo.length; i++) {
			myFzItemDto = new FzItemDto();
			// itemNo must hold integers and every other array must be at least as long as itemNo;
			// amounts lose their commas first, so "2,500" becomes 2500.0.
			myFzItemDto.setItemNo(Integer.parseInt(itemNo[i]));
			myFzItemDto.setItemCode(itemCode);
			myFzItemDto.setItemName(itemName);
			myFzItemDto.setItemRate(Double.parseDouble(itemRate));
			myFzItemDto.setCurrency1(currency1[i]);
			myFzItemDto.setItemValue1(Double.parseDouble(this.ignoreStr(itemValue1[i], ",")));
			myFzItemDto.setCurrency(currency[i]);
			myFzItemDto.setItemValue(Double.parseDouble(this.ignoreStr(itemValue[i], ",")));
			myFzItemDto.setItemFlag(itemFlag);
			myFzItemDto.setRiskCode(riskCode[i]);
			myFzItemDto.setBusinessType1(businessType1[i]);
			myFzItemDto.setPolicyType(policyType[i]);
			myFzItemDtoList.add(myFzItemDto);
		}
		return myFzItemDtoList;

	}

	/**
	 * 页面集合前台分保费用期数明细表信息转化成DTO集合
	 * */
	public Collection getFzPlanDetailDtoList(HttpServletRequest request) throws Exception {
		Collection myFzPlanDetailDtoList = new ArrayList();

		String[] itemNo = request.getParameterValues("itemNo");
		String[] currency = request.getParameterValues("currency");
		String[] itemValue = request.getParameterValues("itemValue");
		String[] riskCode = request.getParameterValues("riskCode");
		String[] businessType1 = request.getParameterValues("businessType1");
		String[] policyType = request.getParameterValues("policyType");
		String itemCode = "01";
		String itemFlag = "C";
		String itemName = "R/I Premium";
		FzPlanDetailDto myFzPlanDetailDto = null;
		// Rows mirror getFzItemDtoList row for row, from index 1 of the same itemNo, currency,
		// itemValue and risk arrays, so each item gets a matching detail line with serial,
		// reinsurer and currency number fixed at 1.
		for (int i = 0 + 1; itemNo != null && i < itemNo.length; i++) {
			myFzPlanDetailDto = new FzPlanDetailDto();
			myFzPlanDetailDto.setSerialNo(1);
			myFzPlanDetailDto.setReinsNo(1);
			myFzPlanDetailDto.setItemNo(Integer.parseInt(itemNo[i]));
			myFzPlanDetailDto.setItemCode(itemCode);
			myFzPlanDetailDto.setItemName(itemName);
			myFzPlanDetailDto.setCurrency(currency[i]);
			myFzPlanDetailDto.setItemValue(Double.parseDouble(this.ignoreStr(itemValue[i], ",")));
			myFzPlanDetailDto.setItemFlag(itemFlag);
			myFzPlanDetailDto.setCurrNo(1);
			myFzPlanDetailDto.setRiskCode(riskCode[i]);
			myFzPlanDetailDto.setBusinessType1(businessType1[i]);
			myFzPlanDetailDto.setPolicyType(policyType[i]);
			myFzPlanDetailDtoList.add(myFzPlanDetailDto);
		}
		return myFzPlanDetailDtoList;
	}

	/**
	 * 页面集合合成险种分保比例明细表信息转化成DTO集合
	 * */
	public Collection getFhXComRatioDtoList(HttpServletRequest request) throws Exception {
		Collection myFhXComRatioDtoList = new ArrayList();
		// Row count comes from the riskCodeR array, held as itemNo, so risk codes drive the loop
		// from index 1; every R-suffixed array and comRiskRatioShareRate must be at least that
		// long.
		String[] itemNo = request.getParameterValues("riskCodeR");
		String[] riskCodeR = request.getParameterValues("riskCodeR");
		String[] businessType1 = request.getParameterValues("businessType1R");
		String[] policyType = request.getParameterValues("policyTypeR");
		String[] riskNameR = request.getParameterValues("riskNameR");
		String[] comCodeR = request.getParameterValues("comCodeR");
		String[] comNameR = request.getParameterValues("comNameR");
		request.getParameterValues("sysapportsharerate");
		String[] comRiskRatio = request.getParameterValues("comRiskRatioShareRate");
		FhXComRatioDto fhXComRatioDto = null;
		for (int i = 0 + 1; itemNo != null && i < itemNo.length; i++) {
			fhXComRatioDto = new FhXComRatioDto();
			fhXComRatioDto.setRiskCode(riskCodeR[i]);
			fhXComRatioDto.setBusinessType1(businessType1[i]);
			fhXComRatioDto.setPolicyType(policyType[i]);
			fhXComRatioDto.setRiskName(riskNameR[i]);
			fhXComRatioDto.setComCode(comCodeR[i]);
			fhXComRatioDto.setComName(comNameR[i]);
			fhXComRatioDto.setSysApportSharerate(0);
			// System apportioned share is always 0; only the entered share is parsed, after
			// removing commas.
			fhXComRatioDto.setShareRate(Double.parseDouble(this.ignoreStr(comRiskRatio[i], ",")));
			myFhXComRatioDtoList.add(fhXComRatioDto);
		}
		return myFhXComRatioDtoList;
	}

	/**
	 * 页面集合险种分保比例明细表信息转化成DTO集合
	 * */
	public Collection getFhXAllComRatioDtoList(HttpServletRequest request) throws Exception {
		Collection myFhXComRatioDtoList = new ArrayList();
		// Rows follow the itemNo array from index 1, taking risk code, name, policy type and
		// business type from the item rows.
		String[] itemNo = request.getParameterValues("itemNo");

		request.getParameterValues("currency");

		request.getParameterValues("itemValue");
		String[] riskCode = request.getParameterValues("riskCode");
		String[] riskName = request.getParameterValues("riskName");
		String[] policyType = request.getParameterValues("policyType");
		String[] businessType1 = request.getParameterValues("businessType1");
		String itemCode = "01";
		String itemFlag = "C";
		String itemName = "R/I Premium";
		request.getParameterValues("sysapportsharerate");
		request.getParameterValues("comRiskRatioShareRate");
		FhXComRatioDto fhXComRatioDto = null;
		for (int i = 0 + 1; itemNo != null && i < itemNo.length; i++) {
			fhXComRatioDto = new FhXComRatioDto();

			fhXComRatioDto.setRiskCode(riskCode[i]);
			fhXComRatioDto.setBusinessType1(businessType1[i]);
			fhXComRatioDto.setRiskName(riskName[i]);
			fhXComRatioDto.setPolicyType(policyType[i]);
			// Every row gets the same fixed company code and name and a 100.0000 share, so each
			// risk goes wholly to one company; this is the ratio builder that
			// getAccAndTreatyExcessOfLossDto uses.
			fhXComRatioDto.setComCode("0000000000");
			fhXComRatioDto.setComName("示例机构");
			fhXComRatioDto.setSysApportSharerate(0);
			fhXComRatioDto.setShareRate(Double.parseDouble(this.ignoreStr("100.0000", ",")));
			myFhXComRatioDtoList.add(fhXComRatioDto);
		}
		return myFhXComRatioDtoList;
	}

	/**
	 * Builds one risk-rate row per item row from index 1; serialNo is the row index itself, so the
	 * first kept row is 1, and layerNo is the item number. Rate, directPremium and itemValue
	 * become item rate, item value and share value, each with commas removed; item code, operation
	 * type and account type are fixed.
	 */
	public Collection getFhXRiskRateList(HttpServletRequest request) throws Exception {
		Collection myFhXRiskRateList = new ArrayList();
		String[] itemNo = request.getParameterValues("itemNo");
		String[] riskCode = request.getParameterValues("riskCode");
		String[] riskName = request.getParameterValues("riskName");
		String[] businessType1 = request.getParameterValues("businessType1");
		String[] policyType = request.getParameterValues("policyType");
		String[] layerName = request.getParameterValues("layerName");
		String[] currency = request.getParameterValues("currency");
		String[] sectionNo = request.getParameterValues("sectionNo");
		String[] rate = request.getParameterValues("rate");
		String[] directPremium = request.getParameterValues("directPremium");
		String[] itemValue = request.getParameterValues("itemValue");

		FhXRiskRateDto fhXRiskRateDto = null;
		for (int i = 0 + 1; itemNo != null && i < itemNo.length; i++) {
			fhXRiskRateDto = new FhXRiskRateDto();
			fhXRiskRateDto.setRiskCode(riskCode[i]);
			fhXRiskRateDto.setSerialNo(i);
			fhXRiskRateDto.setRiskName(riskName[i]);
			fhXRiskRateDto.setLayerNo(itemNo[i]);
			fhXRiskRateDto.setLayerName(layerName[i]);
			fhXRiskRateDto.setBusinessType1(businessType1[i]);
			fhXRiskRateDto.setPolicyType(policyType[i]);
			fhXRiskRateDto.setCurrency(currency[i]);
			fhXRiskRateDto.setItemCode("1");
			fhXRiskRateDto.setSectionNo(sectionNo[i]);
			fhXRiskRateDto.setOptType("1");
			fhXRiskRateDto.setItemRate(Double.parseDouble(this.ignoreStr(rate[i], ",")));
			fhXRiskRateDto.setItemValue(Double.parseDouble(this.ignoreStr(directPremium[i], ",")));
			fhXRiskRateDto.setShareValue(Double.parseDouble(this.ignoreStr(itemValue[i], ",")));
			fhXRiskRateDto.setAccType("YG");
			myFhXRiskRateList.add(fhXRiskRateDto);
		}
		return myFhXRiskRateList;
	}

	/**
	 * 根据itemcode返回itemname
	 * */
	public String getItemName(String itemCode) {
		// Unknown or null codes give an empty string; codes are compared as exact two-character
		// text, so "1" does not match "01".
		String itemName = "" ;
		if ("01".equals(itemCode)) {
			itemName = "分保费";
		} else if ("02".equals(itemCode)) {
			itemName = "手续费";
		} else if ("05".equals(itemCode)) {
			itemName = "经纪费";
		} else if ("03".equals(itemCode)) {
			itemName = "税";
		} else if ("04".equals(itemCode)) {
			itemName = "其它费用";
		} else if ("41".equals(itemCode)) {
			itemName = "存益手续费";
		} else if ("11".equals(itemCode)) {
			itemName = "赔款";
		} else if ("12".equals(itemCode)) {
			itemName = "现金赔款";
		}
		return itemName;

	}

	/**
	 * 获取UserID
	 * */
	public String getUserID(HttpServletRequest request) throws Exception {
		String userCode = "";
		// getSession() creates a session if none exists; the result is null when userCode was
		// never set, and a non-String attribute makes the cast throw.
		HttpSession session = request.getSession();
		userCode = (String) session.getAttribute("userCode");
		return userCode;
	}

	/**
	 * 从页面获取分保账单信息，partyid，comcode,userid 转化成一个一个DTO
	 * */
	public AccExcessOfLossDto getAccAndTreatyExcessOfLossDto(HttpServletRequest request) throws Exception {
		// Each builder parses the same request on its own, so their order does not matter; any
		// parse failure propagates and no bundle is returned. The ratio list comes from
		// getFhXAllComRatioDtoList, and the user ID goes into the isessionID slot.
		AccExcessOfLossDto accExcessOfLossDto = new AccExcessOfLossDto();
		accExcessOfLossDto.setFhxTreatyDto(getFhxTreatyDto(request));
		accExcessOfLossDto.setFhXReinsList(getFhXReinsList(request));
		accExcessOfLossDto.setFhXFinalReinsList(getFhXFinalReinsList(request));
		accExcessOfLossDto.setFzAccDto(getFzAccDto(request));
		accExcessOfLossDto.setFzItemList(getFzItemDtoList(request));
		accExcessOfLossDto.setFzPlanMainDtoList(getFzPlanMainDtoist(request));
		accExcessOfLossDto.setFzPlanDetailDtoList(getFzPlanDetailDtoList(request));
		accExcessOfLossDto.setFhXComRatioList(getFhXAllComRatioDtoList(request));
		accExcessOfLossDto.setFhXRiskRateList(getFhXRiskRateList(request));
		accExcessOfLossDto.setIsessionID(getUserID(request));
		return accExcessOfLossDto;
	}

	/**
	 * 列出里面的最大值
	 * */
	public int getMax(int a[]) {
		// Requires a non-empty array, since a[0] of an empty one throws; for {3, 9, 4} max starts
		// at 3, becomes 9 and stays there.
		int max = a[0];
		int length = a.length;
		// 之前已假设第0位的数最大，从第1位开始就可以了。
		for (int i = 1; i < length; i++) {
			// 当要判断的数大于max时，就将该数赋给max。
			if (a[i] > max)
				max = a[i];
		}
		return max;// 返回数组中最大的数。
	}

	/**
	 * Each element's toString must parse as an int. Because max starts at 0, an empty list or one
	 * holding only negative numbers returns 0; for "5", "12", "7" the result is 12.
	 */
	public int getMax(ArrayList a) {
		int max = 0;
		int length = a.size();
		int mid = 0;
		for (int i = 0; i < length; i++) {
			mid = Integer.parseInt(a.get(i).toString());
			// 当要判断的数大于max时，就将该数赋给max。
			if (mid > max)
				max = mid;
		}
		return max;// 返回数组中最大的数。
	}

	/**
	 * 获取请求参数，构造合约信息查询条件
	 * */
	public String getConditions(HttpServletRequest request) throws Exception {
		// Starts from " 1=1" so each later clause can begin with and; the result is a
		// where-fragment without the WHERE keyword.
		String conditions = " 1=1";
		String sendFlag = request.getParameter("SendFlag");
		if (sendFlag != null && !"".equals(sendFlag)) {
			// Single quotes in the value are doubled before it is quoted, so a status of x'y is
			// written as 'x''y'.
			conditions = conditions + " and  ttystatus='" + escapeSql(sendFlag) + "'";
		}
		String treatyNoSign = request.getParameter("treatyNoSign");
		String treatyNo = "";
		// A present parameter is trimmed, an absent one stays null, and that null goes to
		// Str.convertString as is.
		if (request.getParameter("treatyNo") != null) {
			treatyNo = request.getParameter("treatyNo").trim();
		} else {
			treatyNo = request.getParameter("treatyNo");
		}

		String treatyNameSign = request.getParameter("treatyNameSign");
		String treatyName = "";
		if (request.getParameter("treatyName") != null) {
			treatyName = request.getParameter("treatyName").trim();
		} else {
			treatyName = request.getParameter("treatyName");
		}
		String uwYearSign = request.getParameter("uwYearSign");
		String uwYear = "";
		if (request.getParameter("uwYear") != null) {
			uwYear = request.getParameter("uwYear").trim();
		} else {
			uwYear = request.getParameter("uwYear");
		}
		String treatyType ="";
		if(request.getParameter("treatyType") != null){
			treatyType = request.getParameter("treatyType").trim();
		}else{
			treatyType = request.getParameter("treatyType");
		}
		
		// Str.convertString builds each field's clause from its value and the matching Sign
		// parameter, and its output is appended as returned.
		conditions = conditions + Str.convertString("treatycode", treatyNo, treatyNoSign);
		conditions = conditions + Str.convertString("treatyname", treatyName, treatyNameSign);
		conditions = conditions + Str.convertString("UwYear", uwYear, uwYearSign);
		// A non-empty treatyType selects that one type, while an empty or missing one limits
		// results to the three listed types; SendFlag=0 with treatyType=71 appends " and
		// ttystatus='0'", then the convertString parts, then " and treatyType = '71' ".
		if(treatyType !=null && !"".equals(treatyType)){
			conditions = conditions + " and treatyType = '"+escapeSql(treatyType)+"' ";
		}else{
			conditions = conditions + " and treatyType in ('71','72','73') ";
		}
		
		if (conditions == null || "".equals(conditions)) {
			conditions = "1=1";
		}
		HttpSession session = request.getSession();
		// The fragment is kept in the session under conditions, replacing whatever an earlier
		// search stored there.
		session.setAttribute("conditions", conditions);
		return conditions;

	}

	/**
	 * 获取请求参数，构造按条件查询条件
	 * */
	public String getByConditions(HttpServletRequest request) throws Exception {
		String conditions = " 1=1";
		String treatyNo = "";
		if (request.getParameter("treatyNo") != null) {
			treatyNo = request.getParameter("treatyNo").trim();
		} else {
			treatyNo = request.getParameter("treatyNo");
		}
		// A present, non-empty treatyNo adds an exact treatyCode match; uwYear then goes through
		// Str.convertString with its Sign parameter.
		if (!"".equals(treatyNo)) {
			conditions = conditions + " and treatyCode='" + escapeSql(treatyNo) + "'";
		}
		String uwYearSign = request.getParameter("uwYearSign");
		String uwYear = "";
		if (request.getParameter("uwYear") != null) {
			uwYear = request.getParameter("uwYear").trim();
		} else {
			uwYear = request.getParameter("uwYear");
		}
		conditions = conditions + Str.convertString("UwYear", uwYear, uwYearSign);
		String accPeriod = "";
		if (request.getParameter("accPeriod") != null) {
			accPeriod = request.getParameter("accPeriod").trim();
		} else {
			accPeriod = request.getParameter("accPeriod");
		}
		if (conditions == null || "".equals(conditions)) {
			conditions = "1=1";
		}
		HttpSession session = request.getSession();
		// Stored under the same session key as getConditions, so whichever ran last is what the
		// session holds.
		session.setAttribute("conditions", conditions);
		return conditions;
	}

	/**
	 * 存放查询结果到Request
	 * */
	public void fzAccDtoListToRequest(HttpServletRequest httpServletRequest, Collection fzAccDtoList, AbstractDto abstractDto) throws Exception {
		// Changes the DTOs in the collection in place before exposing the collection to the view.
		Iterator it = fzAccDtoList.iterator();
		DecimalFormat idecimalFormat = new DecimalFormat("0.000000");// 设置小数点，默认进位
		DecimalFormat idecimalFormatTow = new DecimalFormat("0.00");
		FzAccDto fzAccDto = null;
		while (it.hasNext()) {
			fzAccDto = (FzAccDto) it.next();
			// Rounds by formatting and parsing back: share rate to six decimals and balance to
			// two, with DecimalFormat's default half-even rounding, so a balance of 12.3456
			// becomes 12.35.
			fzAccDto.setShareRate(Double.parseDouble(idecimalFormat.format(fzAccDto.getShareRate())));
			fzAccDto.setBalance(Double.parseDouble(idecimalFormatTow.format(fzAccDto.getBalance())));
		}
		httpServletRequest.setAttribute("myAbstractForm", abstractDto);
		httpServletRequest.setAttribute("myFzAccDtoListForm", fzAccDtoList);
	}

	public void fhxtreatyListToRequest(HttpServletRequest httpServletRequest, Collection fhxtreatyList) throws Exception {
		// accPeriod is passed from the request to the view unchanged, null if absent.
		String accPeriod = httpServletRequest.getParameter("accPeriod");
		httpServletRequest.setAttribute("accPeriod", accPeriod);
		httpServletRequest.setAttribute("fhxtreatyList", fhxtreatyList);
	}

	/**
	 * 存放合约分保分出分出比例列表信息到Request
	 * */
	public void accExcessOfLossDtoToRequest(HttpServletRequest request, AccExcessOfLossDto accExcessOfLossDto) throws Exception {
		PrpDriskDto riskName = null;
		FzItemDto fzItemDto = null;
		DecimalFormat idecimalFormatFour = new DecimalFormat("0.0000");
		DecimalFormat idecimalFormatTow = new DecimalFormat("0.00");
		DBManager dbManager = new DBManager();
		try {
			// The JNDI name comes from the sysconst.REINS_JNDI setting; the connection exists only
			// for the risk-name lookups and is closed in finally.
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			Iterator fzItemDtoList = accExcessOfLossDto.getFzItemList().iterator();
			while (fzItemDtoList.hasNext()) {
				fzItemDto = (FzItemDto) fzItemDtoList.next();
				// Each item's risk code is looked up and the risk's Chinese name copied onto the
				// item, changing the DTOs inside the bundle itself.
				riskName = (new DBPrpDrisk(dbManager)).findByPrimaryKey(fzItemDto.getRiskCode());
				fzItemDto.setRiskName(riskName.getRiskCName());
			}
		} catch (Exception e) {
			// Any failure, such as a risk code with no matching row, is printed and swallowed:
			// items after it keep no name, yet every attribute below is still set.
			e.printStackTrace();
		} finally {
			dbManager.close();
			dbManager = null;
			riskName = null;
		}
		// Each part of the bundle goes to its own request attribute name for the page.
		request.setAttribute("fhxTreatyDto", accExcessOfLossDto.getFhxTreatyDto());
		request.setAttribute("fhXReinsList", accExcessOfLossDto.getFhXReinsList());
		request.setAttribute("fhXFinalReinsDtoList", accExcessOfLossDto.getFhXFinalReinsList());
		request.setAttribute("fzaccdto", accExcessOfLossDto.getFzAccDto());
		request.setAttribute("fzItemDtoList", accExcessOfLossDto.getFzItemList());
		request.setAttribute("fzPlanMainDtoList", accExcessOfLossDto.getFzPlanMainDtoList());
		request.setAttribute("fzPlanDetailDtoList", accExcessOfLossDto.getFzPlanDetailDtoList());
		request.setAttribute("fhXComRatioDtoList", accExcessOfLossDto.getFhXComRatioList());
		request.setAttribute("fhXRiskRateDtoList", accExcessOfLossDto.getFhXRiskRateList());
	}

	/**
	 * 过滤本字符串中的指定字符。
	 * @param str
	 *            String
	 * @param ignore
	 *            String
	 * @return String
	 */
	public String ignoreStr(String str, String ignore) {
		// str must not be null. Each pass removes one character at the first match, so with a
		// one-character ignore such as "," every occurrence goes: "1,234,567.89" loses both commas
		// in two passes and gives "1234567.89".
		int idx = 0;
		int len = 0;
		while (idx != -1) {
			idx = str.indexOf(ignore);
			if (idx != -1) {
				len = str.length();
				str = str.substring(0, idx) + str.substring(idx + 1, len);
			}
		}
		return str;
	}

	/**
	 * 转义SQL字符串常量中的单引号
	 * */
	private String escapeSql(String value) {
		// Null passes through as null; otherwise each ' becomes '', so a'b is returned as a''b.
		return value == null ? null : value.replace("'", "''");
	}

}
