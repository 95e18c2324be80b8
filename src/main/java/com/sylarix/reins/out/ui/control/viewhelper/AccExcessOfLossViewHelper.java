/*
 * Turns one submitted account form into the DTOs that make up a reinsurance account, and puts
 * saved accounts back on the request for display. The builder methods each read the same request
 * on their own: array parameters are read from index 1, and amounts pass through ignoreStr to drop
 * commas before parsing. getAccExcessOfLossDto calls all the builders to make one aggregate. The
 * flag string ties the two directions together: getFzAccDto writes a business-type digit into
 * position 9, and fzAccDtoListToRequest and accExcessOfLossDtoToRequest read it back.
 * getConditions builds a SQL where-fragment and also saves it in the session.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcurrencyDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDriskDto;
import com.sylarix.reins.function.insutil.resource.dtofactory.domain.DBPrpDcurrency;
import com.sylarix.reins.function.insutil.resource.dtofactory.domain.DBPrpDrisk;
import com.sylarix.reins.out.bl.facade.BLFhXRiskRateFacade;
import com.sylarix.reins.out.dto.custom.AccExcessOfLossDto;
import com.sylarix.reins.out.dto.domain.FhXPayDetailDto;
import com.sylarix.reins.out.dto.domain.FhXReinsRateDto;
import com.sylarix.reins.out.dto.domain.FhXRiskRateDto;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.string.ChgDate;
import com.sylarix.utility.string.Str;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class AccExcessOfLossViewHelper {

	/**
	 * A single instance kept for the life of this helper; getFzAccDto uses it only to format the
	 * current time as the creation date.
	 */
	ChgDate idate = new ChgDate();

	/**
	 * Builds the account header. Amount fields have their commas removed before parsing, but
	 * exchrate and sharerate are parsed as they arrive, so a grouped value such as "1,000" there
	 * throws NumberFormatException. A missing "comCode" session attribute throws
	 * NullPointerException at toString.
	 */
	public FzAccDto getFzAccDto(HttpServletRequest request) throws Exception {

		FzAccDto myFzAccDto = new FzAccDto();

		// The opt type set here is replaced later by the request's optType, so the request value
		// is the one that is kept.
		myFzAccDto.setOptType("0");
		myFzAccDto.setAccType("13");
		myFzAccDto.setAccKind("F");
		myFzAccDto.setTreatyNo(request.getParameter("treatyNo")); // 合同号
		myFzAccDto.setTreatyName(request.getParameter("treatyName")); // 合同名称
		myFzAccDto.setAccPeriod(request.getParameter("accPeriod")); // 账单类型

		myFzAccDto.setReinsType(request.getParameter("reinsType"));
		myFzAccDto.setReinsCode(request.getParameter("reinsCode"));
		myFzAccDto.setReinsName(request.getParameter("reinsName"));
		myFzAccDto.setFReinsCode(request.getParameter("fReinsCode"));
		myFzAccDto.setFReinsName(request.getParameter("fReinsName"));
		// The payee is filled from the same reinsCode and reinsName parameters as the reinsurer.
		myFzAccDto.setPayCode(request.getParameter("reinsCode"));
		myFzAccDto.setPayName(request.getParameter("reinsName"));
		myFzAccDto.setUwYear(request.getParameter("uwYear"));

		myFzAccDto.setCurrency1(request.getParameter("currency1"));
		// ignoreStr throws on a null parameter, so balance1 and balance must both be posted. An
		// example: "12,345.60" becomes 12345.6.
		myFzAccDto.setBalance1(Double.parseDouble(ignoreStr(request
				.getParameter("balance1"), ","))); // 原币
		myFzAccDto.setCurrency(request.getParameter("currency"));
		myFzAccDto.setBalance(Double.parseDouble(ignoreStr(request
				.getParameter("balance"), ","))); // 账单金额
		myFzAccDto.setExchRate1(Double.parseDouble(request
				.getParameter("exchrate")));
		myFzAccDto.setSepeFlag(request.getParameter("IspayTimes")); // 是否分期

		myFzAccDto.setSettleType("1");
		myFzAccDto.setMakeComCode(request.getSession().getAttribute("comCode")
				.toString()); // 录入机构
		myFzAccDto.setComCode(request.getSession().getAttribute("comCode")
				.toString());

		myFzAccDto.setAccDate(new DateTime(request.getParameter("accDate"),
				13)); // 账单日期

		myFzAccDto.setCreaterCode(getUserID(request)); // 录入人
		myFzAccDto.setCreateDate(new DateTime(idate
				.getCurrentTime("yyyy-MM-dd HH:mm:ss"), 16)); // 录入日期
		myFzAccDto.setShareRate(Double.parseDouble(request
				.getParameter("sharerate")));
		myFzAccDto.setBelongType("00");
		myFzAccDto.setBusinessFlag("9");

		// fzaccType and accType are read here and used below to build the flag.
		myFzAccDto.setOptType(request.getParameter("optType"));
		String fzaccType = request.getParameter("fzaccType");
		String accType = request.getParameter("accType");
		// Chooses the base flag: a claim account ("C") gets a value ending in 2 and any other
		// period ends in 3. fzaccType "G" then overrides both with a value ending in 4.
		if ("C".equals(request.getParameter("accPeriod"))) {
			myFzAccDto.setFlag("0000000002"); // 赔款
		} else {
			myFzAccDto.setFlag("0000000003"); // 保费
		}
		if ("G".equals(fzaccType)) {
			myFzAccDto.setFlag("0000000004");
		}
		// 将业务类型插入标志位的第九位
		String flag = myFzAccDto.getFlag();
		// Rebuilds the flag as characters 1 to 8 of the base, then accType, then the base's last
		// character. For example, base "0000000003" with accType "1" gives "00000000"+"1"+"3" =
		// "0000000013". Base "0000000002" with accType "3" gives "0000000032".
		// fzAccDtoListToRequest decodes these last two characters into an account-kind label.
		flag = flag.substring(1, 9) + accType
				+ flag.substring(9, 10);
		myFzAccDto.setFlag(flag);

		return myFzAccDto;
	}

	/**
	 * Always returns a list with exactly one plan entry: one payment, serial and reinsurer number
	 * 1. This matches the serialNo/reinsNo of 1 written on every entry from
	 * getFzPlanDetailDtoList.
	 */
	public Collection getFzPlanMainDtoist(HttpServletRequest request)
			throws Exception {
		Collection myFzPlanMainDtoList = new ArrayList();
		FzPlanMainDto myFzPlanMainDto = new FzPlanMainDto();
		myFzPlanMainDto.setPayTimes(1);
		myFzPlanMainDto.setSerialNo(1);
		myFzPlanMainDto.setReinsNo(1);
		myFzPlanMainDto.setReinsCode(request.getParameter("reinsCode"));
		myFzPlanMainDto.setReinsName(request.getParameter("reinsName"));
		// The plan's F-reinsurer fields take the reinsCode/reinsName parameters, not
		// fReinsCode/fReinsName as the header does.
		myFzPlanMainDto.setFReinsCode(request.getParameter("reinsCode"));
		myFzPlanMainDto.setFReinsName(request.getParameter("reinsName"));
		myFzPlanMainDto.setShareRate(Double.parseDouble(request.getParameter("sharerate")));
		myFzPlanMainDto.setCurrency(request.getParameter("currency"));
		// The plan balance is taken from balance1 even though the plan currency is set from the
		// currency parameter.
		myFzPlanMainDto.setBalance(Double.parseDouble(ignoreStr(request
				.getParameter("balance1"), ",")));
		myFzPlanMainDto.setSettleDate(new DateTime(request
				.getParameter("accDate"), 13)); // 账单日期
		myFzPlanMainDto.setSettleType("1");
		myFzPlanMainDto.setSettleStatus("0");
		if ("C".equals(request.getParameter("accPeriod"))) {
			myFzPlanMainDto.setFlag("0000000002"); // 赔款
		} else {
			myFzPlanMainDto.setFlag("0000000003"); // 保费
		}
		myFzPlanMainDto.setFacSerialNo("1");
		myFzPlanMainDtoList.add(myFzPlanMainDto);

		return myFzPlanMainDtoList;
	}

	/**
	 * Builds account items from the row arrays. Every array read inside the loops must be at least
	 * as long as itemNo, or the loop throws ArrayIndexOutOfBoundsException. If itemNo is absent,
	 * the loop does not run and the list is empty.
	 */
	public Collection getFzItemDtoList(HttpServletRequest request)
			throws Exception {
		Collection myFzItemDtoList = new ArrayList();
		FzItemDto myFzItemDto = null;
		FzItemDto accVatDto = null;

		String accPeriod = request.getParameter("accPeriod");
		String[] itemNo = request.getParameterValues("itemNo");
		String itemCode = "01";
		String itemName = "R/I Premium";
		String itemRate = "0";
		String itemFlag = "C";
		String currency1 = request.getParameter("currency1");
		String currency = request.getParameter("currency");
		String[] itemValue1 = request.getParameterValues("itemValue2");
		String[] itemValue = request.getParameterValues("itemValue3");
		String[] riskCode = request.getParameterValues("riskCode");
		String[] businessType1 = request.getParameterValues("businessType1");
		String[] policyType = request.getParameterValues("policyType");

		// Claim accounts switch the defaults to code 11, "Paid Loss", debit side "D". Every other
		// period keeps premium code 01 on credit side "C".
		if ("C".equals(accPeriod)) {
			itemCode = "11";
			itemName = "Paid Loss";
			itemFlag = "D";
		}
		if ("C".equals(accPeriod)) {
			// Index 0 of every row array is skipped. Each row i from 1 gives one item carrying the
			// posted itemNo[i]. itemValue2 fills the original-currency value, and itemValue3 fills
			// the converted value.
			for (int i = 1; itemNo != null && i < itemNo.length; i++) {
				myFzItemDto = new FzItemDto();
				myFzItemDto.setItemNo(Integer.parseInt(itemNo[i]));
				myFzItemDto.setItemCode(itemCode);
				myFzItemDto.setItemName(itemName);
				myFzItemDto.setItemRate(Double.parseDouble(itemRate));
				myFzItemDto.setCurrency1(currency1);
				myFzItemDto.setItemValue1(Double.parseDouble(ignoreStr(
						itemValue1[i], ",")));
				myFzItemDto.setCurrency(currency);
				myFzItemDto.setItemValue(Double.parseDouble(ignoreStr(
						itemValue[i], ",")));
				myFzItemDto.setItemFlag(itemFlag);
				myFzItemDto.setRiskCode(riskCode[i]);
				myFzItemDto.setBusinessType1(businessType1[i]);
				myFzItemDto.setPolicyType(policyType[i]);
				myFzItemDtoList.add(myFzItemDto);
			}
		} else {
			// Premium accounts also read the VAT arrays. Each row then adds two items: the premium
			// item and a separate VAT item, code 08. With n itemNo entries, the list holds 2*(n-1)
			// items.
			String[] vatTaxOrg = request.getParameterValues("vatTaxorg");
			String[] vatTax = request.getParameterValues("vatTax");// 存放增值税的币种换算
			String[] taxFlag = request.getParameterValues("taxType");
			int j = 0;
			for (int i = 1; itemNo != null && i < itemNo.length; i++) {
				myFzItemDto = new FzItemDto();
				myFzItemDto.setItemNo(Integer.parseInt(itemNo[i]));
				myFzItemDto.setItemCode(itemCode);
				myFzItemDto.setItemName(itemName);
				myFzItemDto.setItemRate(Double.parseDouble(itemRate));
				myFzItemDto.setCurrency1(currency1);
				myFzItemDto.setItemValue1(Double.parseDouble(ignoreStr(
						itemValue1[i], ",")));
				myFzItemDto.setCurrency(currency);
				myFzItemDto.setItemValue(Double.parseDouble(ignoreStr(
						itemValue[i], ",")));
				myFzItemDto.setItemFlag(itemFlag);
				myFzItemDto.setRiskCode(riskCode[i]);
				myFzItemDto.setBusinessType1(businessType1[i]);
				myFzItemDto.setPolicyType(policyType[i]);
				myFzItemDto.setTaxFlag(taxFlag[i]);
				// A premium item is marked "1" when its original-currency VAT is above zero.
				// Otherwise it is marked "2", which covers zero and negative VAT. The VAT item
				// itself is always marked "0".
				if (Double.parseDouble(ignoreStr(vatTaxOrg[i], ",")) > 0)
					myFzItemDto.setFlag("1");
				else {
					myFzItemDto.setFlag("2");
				}

				myFzItemDtoList.add(myFzItemDto);
				accVatDto = new FzItemDto();
				// VAT item numbers start at itemNo.length and count up once per row. For example,
				// itemNo of length 3 gives rows 1 and 2 and VAT item numbers 3 and 4. This keeps
				// them apart only while the posted itemNo values stay below itemNo.length.
				accVatDto.setItemNo(itemNo.length + j); // 序号要跟前面单独区分
				accVatDto.setItemCode("08");
				accVatDto.setItemName("VatTax");
				accVatDto.setItemRate(0);
				accVatDto.setCurrency1(currency1);
				accVatDto.setItemValue1(Double.parseDouble(ignoreStr(
						vatTaxOrg[i], ",")));
				accVatDto.setCurrency(currency);
				accVatDto.setItemValue(Double.parseDouble(ignoreStr(vatTax[i],
						",")));
				accVatDto.setItemFlag("C");
				accVatDto.setFlag("0");
				accVatDto.setRiskCode(riskCode[i]);
				accVatDto.setBusinessType1(businessType1[i]);
				accVatDto.setPolicyType(policyType[i]);
				accVatDto.setTaxFlag(taxFlag[i]);
				myFzItemDtoList.add(accVatDto);
				j++;
			}
		}

		return myFzItemDtoList;
	}

	/**
	 * 得到比例的分割
	 * 
	 * @param request
	 * @return
	 * @throws Exception
	 */
	public Collection getFhXReinsRateDtoList(HttpServletRequest request)
			throws Exception {
		// Returns an empty list unless accType is "1". In that case each row from index 1 becomes
		// a layer share, with layerNo parsed from itemNo[i] and the share rate read from
		// shareRateY with commas removed.
		Collection myFhXReinsRateDtoList = new ArrayList();
		FhXReinsRateDto myFhXReinsRateDto = null;

		String accPeriod = request.getParameter("accPeriod");
		String[] itemNo = request.getParameterValues("itemNo");
		String[] riskCode = request.getParameterValues("riskCode");
		String reinsCode = request.getParameter("reinsCode");
		String reinsName = request.getParameter("reinsName");
		String reinsType = request.getParameter("reinsType");
		String[] shareRate = request.getParameterValues("shareRateY");
		String accType = request.getParameter("accType");
		if (accType != null && "1".equals(accType)) {
			for (int i = 1; itemNo != null && i < itemNo.length; i++) {
				myFhXReinsRateDto = new FhXReinsRateDto();
				myFhXReinsRateDto.setTreatyNo(request.getParameter("treatyNo"));
				myFhXReinsRateDto.setLayerNo(Integer.parseInt(itemNo[i]));
				myFhXReinsRateDto.setRiskCode(riskCode[i]);
				myFhXReinsRateDto.setReinsCode(reinsCode);
				myFhXReinsRateDto.setReinsName(reinsName);
				myFhXReinsRateDto.setBrokerFlag(reinsType);
				myFhXReinsRateDto.setShareRate(Double.parseDouble(ignoreStr(
						shareRate[i], ",")));
				myFhXReinsRateDtoList.add(myFhXReinsRateDto);
			}
		}
		return myFhXReinsRateDtoList;
	}

	/**
	 * Mirrors getFzItemDtoList for the plan detail. Only the original-currency value (itemValue2)
	 * is carried, and every entry is tied to serial 1, reinsurer 1 and currNo 1 of the single plan
	 * entry from getFzPlanMainDtoist.
	 */
	public Collection getFzPlanDetailDtoList(HttpServletRequest request)
			throws Exception {
		Collection myFzPlanDetailDtoList = new ArrayList();
		FzPlanDetailDto myFzPlanDetailDto = null;
		FzPlanDetailDto myVatTaxDto = null;

		String[] itemNo = request.getParameterValues("itemNo");
		String currency = request.getParameter("currency");
		String[] itemValue = request.getParameterValues("itemValue2");
		String[] riskCode = request.getParameterValues("riskCode");
		String itemCode = "01";
		String itemFlag = "C"; // 借贷方
		String itemName = "R/I Premium";
		String accPeriod = request.getParameter("accPeriod");
		String[] businessType1 = request.getParameterValues("businessType1");
		String[] policyType = request.getParameterValues("policyType");
		if ("C".equals(accPeriod)) {
			itemCode = "11";
			itemName = "Paid Loss";
			itemFlag = "D";
		}
		// Claim accounts produce one detail entry per row, with code 11 and side D.
		if ("C".equals(accPeriod)) {
			for (int i = 1; itemNo != null && i < itemNo.length; i++) {
				myFzPlanDetailDto = new FzPlanDetailDto();
				myFzPlanDetailDto.setSerialNo(1);
				myFzPlanDetailDto.setReinsNo(1);
				myFzPlanDetailDto.setItemNo(Integer.parseInt(itemNo[i]));
				myFzPlanDetailDto.setItemCode(itemCode);
				myFzPlanDetailDto.setItemName(itemName);
				myFzPlanDetailDto.setCurrency(currency);
				myFzPlanDetailDto.setItemValue(Double.parseDouble(ignoreStr(
						itemValue[i], ",")));
				myFzPlanDetailDto.setItemFlag(itemFlag);
				myFzPlanDetailDto.setCurrNo(1);
				myFzPlanDetailDto.setRiskCode(riskCode[i]);
				myFzPlanDetailDto.setBusinessType1(businessType1[i]);
				myFzPlanDetailDto.setPolicyType(policyType[i]);
				myFzPlanDetailDtoList.add(myFzPlanDetailDto);
			}
		} else {
			// Premium rows produce a premium detail entry plus a VAT entry, code 08. The VAT
			// entry's value is the original-currency VAT, vatTaxorg; the converted vatTax array is
			// read but not stored here.
			String[] vatTaxOrg = request.getParameterValues("vatTaxorg");
			String[] vatTax = request.getParameterValues("vatTax");// 存放增值税的币种换算
			int j = 0;
			for (int i = 1; itemNo != null && i < itemNo.length; i++) {
				myFzPlanDetailDto = new FzPlanDetailDto();
				myFzPlanDetailDto.setSerialNo(1);
				myFzPlanDetailDto.setReinsNo(1);
				myFzPlanDetailDto.setItemNo(Integer.parseInt(itemNo[i]));
				myFzPlanDetailDto.setItemCode(itemCode);
				myFzPlanDetailDto.setItemName(itemName);
				myFzPlanDetailDto.setCurrency(currency);
				myFzPlanDetailDto.setItemValue(Double.parseDouble(ignoreStr(
						itemValue[i], ",")));
				myFzPlanDetailDto.setItemFlag(itemFlag);
				myFzPlanDetailDto.setCurrNo(1);
				myFzPlanDetailDto.setRiskCode(riskCode[i]);
				myFzPlanDetailDto.setBusinessType1(businessType1[i]);
				myFzPlanDetailDto.setPolicyType(policyType[i]);

				// Uses the same rule as the item list: "1" for positive original VAT, otherwise
				// "2". The VAT entry is always "0".
				if (Double.parseDouble(ignoreStr(vatTaxOrg[i], ",")) > 0)
					myFzPlanDetailDto.setFlag("1");
				else {
					myFzPlanDetailDto.setFlag("2");
				}
				myFzPlanDetailDtoList.add(myFzPlanDetailDto);

				myVatTaxDto = new FzPlanDetailDto();
				myVatTaxDto.setSerialNo(1);
				myVatTaxDto.setReinsNo(1);
				// Uses the same numbering as the VAT items, itemNo.length + j, so item and
				// plan-detail VAT lines get matching numbers.
				myVatTaxDto.setItemNo(itemNo.length + j); 
				myVatTaxDto.setItemCode("08");
				myVatTaxDto.setItemName("VatTax");
				myVatTaxDto.setCurrency(currency);
				myVatTaxDto.setItemValue(Double.parseDouble(ignoreStr(
						vatTaxOrg[i], ",")));
				myVatTaxDto.setItemFlag("C");
				myVatTaxDto.setFlag("0");
				myVatTaxDto.setCurrNo(1);
				myVatTaxDto.setRiskCode(riskCode[i]);
				myVatTaxDto.setBusinessType1(businessType1[i]);
				myVatTaxDto.setPolicyType(policyType[i]);
				myFzPlanDetailDtoList.add(myVatTaxDto);
				j++;
			}
		}

		return myFzPlanDetailDtoList;
	}

	public Collection getFhxRiskRateDtoList(HttpServletRequest request)
			throws Exception {
		// Builds one risk-rate split per posted row. This is the only builder that touches the
		// database, through the facade call below. Every row array listed here must cover index
		// itemNo.length-1.
		Collection myFhxRiskRateDtoList = new ArrayList();

		String[] itemNo = request.getParameterValues("itemNo");// 分保费项目项目编号
		String[] itemValue = request.getParameterValues("itemValue2");// 分保费
		String[] riskCode = request.getParameterValues("riskCode");
		String[] riskName = request.getParameterValues("riskName");
		String[] mdpinPremium = request.getParameterValues("mdpinPremium"); // 保费原币
		String itemCode = "01";
		String itemFlag = "C"; // 借贷方
		String itemName = "R/I Premium";
		String currency = request.getParameter("currency"); // 币种
		String[] sectionNo = request.getParameterValues("sectionNo"); //明细层号
		String[] businessType1 = request.getParameterValues("businessType1");
		String[] policyType = request.getParameterValues("policyType");
		String[] shareRate = request.getParameterValues("shareRateY");
		String[] shareValue = request.getParameterValues("shareValue");
		String[] itemValue3 = request.getParameterValues("itemValue3");
		String[] layerName = request.getParameterValues("layerName");
		String fzaccType = request.getParameter("fzaccType");
		String accType = request.getParameter("accType");
		String optType = request.getParameter("optType"); // 保存状态
		String treatyNo=request.getParameter("treatyNo");
		String reinsCode =request.getParameter("reinsCode");
		String reinsName =request.getParameter("reinsName");
		String[] taxType = request.getParameterValues("taxType");
		String[] vatTax = request.getParameterValues("vatTaxorg");//原币增值税
		String[] vatTaxZ = request.getParameterValues("vatTax");//折合增值税
		String exchrateS=request.getParameter("exchrate");
		// exchrate is parsed without comma removal, and a null or non-numeric value throws before
		// any row is built. The parsed value is then not used by the rows below.
		double exchrate=Double.parseDouble(exchrateS);
		// "#.##" keeps at most two decimals and drops trailing zeros, so sums are rounded before
		// they are parsed back to double.
		DecimalFormat df = new DecimalFormat("#.##");
		
		// 将页面的业务类型转换为分项代码
		if ("1".equals(accType)) {
			accType = "2";
		} else if ("2".equals(accType)) {
			accType = "3";
		} else if ("3".equals(accType)) {
			accType = "4";
		}
		BLFhXRiskRateFacade blFhXRiskRateFacade = new BLFhXRiskRateFacade();
		// Single quotes in treatyNo are doubled so the value stays inside the quoted SQL literal.
		// For example, O'B becomes O''B.
		String conditions = " treatyNo='"+(treatyNo == null ? null : treatyNo.replace("'", "''"))+"' ";
		// The returned number is the serial for the first row. It goes up by one per row, so a
		// form with rows 1..3 and a start value of 7 stores serials 7, 8 and 9.
		int SerialNo = blFhXRiskRateFacade.getMaxNo(conditions);
		FhXRiskRateDto myFhXRiskRateDto = null;
		for (int i = 1; itemNo != null && i < itemNo.length; i++) { // 要少循环一次，多循环一次要显示两个
			myFhXRiskRateDto = new FhXRiskRateDto();
			myFhXRiskRateDto.setTreatyNo(request.getParameter("treatyNo"));
			myFhXRiskRateDto.setSerialNo(SerialNo);
			myFhXRiskRateDto.setOptType(optType);
			myFhXRiskRateDto.setRiskCode(riskCode[i]);
			myFhXRiskRateDto.setRiskName(riskName[i]);
			myFhXRiskRateDto.setLayerNo(itemNo[i]);
			myFhXRiskRateDto.setLayerName(layerName[i]);
			myFhXRiskRateDto.setBusinessType1(businessType1[i]);
			myFhXRiskRateDto.setPolicyType(policyType[i]);
			myFhXRiskRateDto.setCurrency(currency);
			myFhXRiskRateDto.setReinsCode(reinsCode);
			myFhXRiskRateDto.setReinsName(reinsName);
			myFhXRiskRateDto.setItemCode(accType);
			myFhXRiskRateDto.setItemRate(0);
			// The item value is the original premium from mdpinPremium. The split amounts below
			// come from itemValue2/itemValue3 and the VAT arrays.
			myFhXRiskRateDto.setItemValue(Double.parseDouble(ignoreStr(mdpinPremium[i],",")));
			myFhXRiskRateDto.setShareRate(Double.parseDouble(shareRate[i]));
			// The share value includes tax: net premium plus original VAT, rounded to two
			// decimals. For example, "1,200.50" and "72.03" give 1272.53. sharePremium below is
			// computed the same way, while noTaxSharePremium keeps the net figure alone.
			myFhXRiskRateDto.setShareValue(Double.parseDouble(df.format(Double.parseDouble(ignoreStr(itemValue[i],","))+Double.parseDouble(ignoreStr(vatTax[i],","))))); //原币
			// shareValue3 is the converted counterpart: itemValue3 plus the converted VAT from
			// vatTax.
			myFhXRiskRateDto.setShareValue3(Double.parseDouble(df.format(Double.parseDouble(ignoreStr(itemValue3[i],","))+Double.parseDouble(ignoreStr(vatTaxZ[i],",")))));
			myFhXRiskRateDto.setSharePremium(Double.parseDouble(df.format(Double.parseDouble(ignoreStr(itemValue[i],","))+Double.parseDouble(ignoreStr(vatTax[i],",")))));
			myFhXRiskRateDto.setNoTaxSharePremium(Double.parseDouble(ignoreStr(itemValue[i],","))); 
			myFhXRiskRateDto.setVatTax(Double.parseDouble(ignoreStr(vatTax[i],",")));
			myFhXRiskRateDto.setTaxFlag(taxType[i]);
			// Only tax type "1" gets the fixed 6% rate. Every other value, including null, gets 0.
			if("1".equals(taxType[i]) )
				myFhXRiskRateDto.setTaxRate(0.06);
			else myFhXRiskRateDto.setTaxRate(0);
			myFhXRiskRateDto.setSectionNo(sectionNo[i]);
			// Account type "ZS" when fzaccType is "G", otherwise "JS". This matches the "G" flag
			// override in getFzAccDto.
			if ("G".equals(fzaccType)) {
				myFhXRiskRateDto.setAccType("ZS");
			} else {
				myFhXRiskRateDto.setAccType("JS");
			}
			SerialNo++;
			myFhxRiskRateDtoList.add(myFhXRiskRateDto);
		}
		return myFhxRiskRateDtoList;
	}

	public Collection getFhxPayDetailDtoList(HttpServletRequest request)
			throws Exception {
		// Builds the payment schedule only when accType is "1". Inside that case, IspayTimes "1"
		// reads the instalment arrays from index 1, and "0" builds a single payment. Any other
		// IspayTimes value returns an empty list.
		Collection myFhxPayDetailDtoList = new ArrayList();

		String treatyNo = request.getParameter("treatyNo"); // 得到合同号码
		String IspayTimes = request.getParameter("IspayTimes");
		String[] serialNo = request.getParameterValues("serialNo");
		String[] payTime = request.getParameterValues("payTime");
		String[] payAmount = request.getParameterValues("payAmount"); //原币
		String [] payAmount3= request.getParameterValues("payAmount3"); //折合人民币
		String payTime1 = request.getParameter("payTime1");
		String payAmount1 = request.getParameter("payAmount1");
		FhXPayDetailDto myFhXPayDetailDto = null;
		String accType = request.getParameter("accType");
		if (accType != null && "1".equals(accType)) {
			if ("1".equals(IspayTimes)) {
				for (int i = 1; serialNo != null && i < serialNo.length; i++) {
					myFhXPayDetailDto = new FhXPayDetailDto();
					myFhXPayDetailDto.setTreatyNo(treatyNo);
					myFhXPayDetailDto.setSerialNo(serialNo[i]);
					myFhXPayDetailDto.setPayTime(new DateTime(payTime[i]));
					myFhXPayDetailDto.setPayAmount(Double.parseDouble(ignoreStr(payAmount[i],",")));
					myFhXPayDetailDto.setPayAmount3(Double.parseDouble(ignoreStr(payAmount3[i],",")));
					myFhxPayDetailDtoList.add(myFhXPayDetailDto);
				}
			} else if ("0".equals(IspayTimes)) {
				// The single payment has no serial number or converted amount. Only payTime1 and
				// payAmount1 are read, and payAmount1 must be present for ignoreStr.
				myFhXPayDetailDto = new FhXPayDetailDto();
				myFhXPayDetailDto.setTreatyNo(treatyNo);
				myFhXPayDetailDto.setPayTime(new DateTime(payTime1));
				myFhXPayDetailDto.setPayAmount(Double.parseDouble(ignoreStr(payAmount1,",")));
				myFhxPayDetailDtoList.add(myFhXPayDetailDto);
			}
		}
		return myFhxPayDetailDtoList;
	}

	/**
	 * Maps an item code to its display label. Codes not listed, and null, give an empty string.
	 */
	public String getItemName(String itemCode) {
		String itemName = "";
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
		} else if ("08".equals(itemCode)) {
		    itemName="增值税";
		}
		return itemName;
	}

	/**
	 * getSession() creates a session when none exists. The result is null when "userCode" is not
	 * set, and a ClassCastException is thrown if the attribute is not a String.
	 */
	public String getUserID(HttpServletRequest request) throws Exception {
		String userCode = "";
		HttpSession session = request.getSession();
		userCode = (String) session.getAttribute("userCode");
		return userCode;
	}

	public AccExcessOfLossDto getAccExcessOfLossDto(HttpServletRequest request)
			throws Exception {
		// Calls each builder on the same request. Every builder parses its own parameters, so any
		// parse failure or out-of-range array index aborts the whole assembly with that exception.
		// The risk-rate builder runs its database serial lookup each time this is called.
		AccExcessOfLossDto accExcessOfLossDto = new AccExcessOfLossDto();

		accExcessOfLossDto.setFzAccDto(getFzAccDto(request));
		accExcessOfLossDto.setFzItemList(getFzItemDtoList(request));
		accExcessOfLossDto.setFzPlanMainDtoList(getFzPlanMainDtoist(request));
		accExcessOfLossDto
				.setFzPlanDetailDtoList(getFzPlanDetailDtoList(request));
		accExcessOfLossDto
				.setFhXRiskRateList(getFhxRiskRateDtoList(request));
		accExcessOfLossDto
				.setFhxPayDetailDtoList(getFhxPayDetailDtoList(request));
		accExcessOfLossDto.setFhXReinsRateList(getFhXReinsRateDtoList(request));

		accExcessOfLossDto.setIsessionID(getUserID(request));

		return accExcessOfLossDto;
	}

	/**
	 * 取数组中的最大值
	 * 
	 * @param numbers
	 * @return
	 */
	public int getMax(int[] numbers) {
		// Reads numbers[0] before looping, so an empty array throws
		// ArrayIndexOutOfBoundsException. A one-element array returns that element.
		int max = numbers[0];
		int length = numbers.length;

		for (int i = 1; i < length; i++) {
			if (numbers[i] > max) {
				max = numbers[i];
			}
		}
		return max;
	}

	/**
	 * 取列表中的最大值，小于0时返回0
	 * 
	 * @param list
	 * @return
	 */
	public int getMax(ArrayList list) {
		// Starts from 0, so an empty list or a list of only negative values returns 0. For
		// example, ["-3","-1"] gives 0 and ["4","9","2"] gives 9. Each element is parsed from its
		// toString, so a non-numeric entry throws NumberFormatException.
		int max = 0;
		int length = list.size();
		int mid = 0;
		for (int i = 0; i < length; i++) {
			mid = Integer.parseInt(list.get(i).toString());
			if (mid > max) {
				max = mid;
			}
		}
		return max;
	}

	/**
	 * 得到一个分保账单的查询条件
	 * 
	 * @param request
	 * @return
	 * @throws Exception
	 */
	public String getConditions(HttpServletRequest request) throws Exception {
		// -------------------------------------
		// 以AccNo为例，说明如何实现查询条件
		// 1、从request中得到用户输入，即界面中的AccNo
		// 2、从request中得到条件符，即界面中的AccNoSign
		// 3、为防止用户输入的左、右空格，使用String的trim方法
		// 4、使用Str的convertString将用户输入组织成查询条件
		// -------------------------------------
		String conditions;
		// Every query is limited to account type 13. opttype "1" selects one opt type, and any
		// other value, including absent, selects "0".
		String opttype = request.getParameter("opttype");
		if ("1".equals(opttype)) {
			conditions = " opttype='1' And acctype='13' ";
		} else {
			conditions = " opttype='0' And acctype='13' ";
		}

		// ------------------------
		// 分保账单号码
		// ------------------------
		String accNoSign = request.getParameter("AccNoSign");
		String accNo = "";
		// Each field is trimmed when present; an absent field stays null and is passed to
		// Str.convertString as is.
		if (request.getParameter("AccNo") != null) {
			accNo = request.getParameter("AccNo").trim();
		} else {
			accNo = request.getParameter("AccNo");
		}
		// ------------------------
		// 合同号码
		// ------------------------
		String treatyNoSign = request.getParameter("treatyNoSign");
		String treatyNo = "";
		if (request.getParameter("treatyNo") != null) {
			treatyNo = request.getParameter("treatyNo").trim();
		} else {
			treatyNo = request.getParameter("treatyNo");
		}
		// ------------------------
		// 分入公司
		// ------------------------
		String reinsCodeSign = request.getParameter("reinsCodeSign");
		String reinsCode = "";
		if (request.getParameter("reinsCode") != null) {
			reinsCode = request.getParameter("reinsCode").trim();
		} else {
			reinsCode = request.getParameter("reinsCode");
		}
		// ------------------------
		// 业务年度
		// ------------------------
		String uwYearSign = request.getParameter("uwYearSign");
		String uwYear = "";
		if (request.getParameter("uwYear") != null) {
			uwYear = request.getParameter("uwYear").trim();
		} else {
			uwYear = request.getParameter("uwYear");
		}
		// ------------------------
		// 账单币别
		// ------------------------
		String currencySign = request.getParameter("currencySign");
		String currency = "";
		if (request.getParameter("currency") != null) {
			currency = request.getParameter("currency").trim();
		} else {
			currency = request.getParameter("currency");
		}

		conditions = conditions + Str.convertString("AccNo", accNo, accNoSign);
		conditions = conditions
				+ Str.convertString("TreatyNo", treatyNo, treatyNoSign);
		conditions = conditions
				+ Str
						.convertString("ReinsCode", reinsCode, reinsCodeSign);
		conditions = conditions + Str.convertString("UwYear", uwYear, uwYearSign);
		conditions = conditions
				+ Str.convertString("Currency", currency, currencySign);
		if (conditions == null || "".equals(conditions)) {
			conditions = "1=1";
		}
		String sendFlag = request.getParameter("SendFlag");
		if (sendFlag != null && !"".equals(sendFlag)) {
			// Matches the first character of the account flag. Quotes are doubled so the value
			// stays inside its SQL literal.
			conditions += " and substr(fzacc.flag,1,1)='" + sendFlag.replace("'", "''") + "'";
		}
		HttpSession session = request.getSession();
		// The finished fragment is also kept in the session under "conditions", so a later request
		// in the same session can read the same filter.
		session.setAttribute("conditions", conditions);

		return conditions;
	}

	/**
	 * 把fzAccDtoList传送到客户程序
	 * 
	 * @param httpServletRequest
	 * @param fzAccDtoList
	 * @param abstractDto
	 * @throws Exception
	 */
	public void fzAccDtoListToRequest(HttpServletRequest httpServletRequest,
			Collection fzAccDtoList, AbstractDto abstractDto) throws Exception {
		// Changes the listed DTOs in place before exposing them. Share rates are rounded to six
		// decimals and balances to two, by formatting and parsing back to double.
		Iterator it = fzAccDtoList.iterator();
		DecimalFormat idecimalFormat = new DecimalFormat("0.000000");
		DecimalFormat idecimalFormatTow = new DecimalFormat("0.00");
		FzAccDto fzAccDto = null;
		String flag = "";
		while (it.hasNext()) {
			fzAccDto = (FzAccDto) it.next();
			fzAccDto.setShareRate(Double.parseDouble(idecimalFormat
					.format(fzAccDto.getShareRate())));
			fzAccDto.setBalance(Double.parseDouble(idecimalFormatTow
					.format(fzAccDto.getBalance())));

			// The period label set here is a fallback. The flag suffix check below replaces it
			// whenever the suffix is one of the listed codes.
			if ("P".equals(fzAccDto.getAccPeriod())) {
				fzAccDto.setAccKindName("保费账单");
			} else if ("C".equals(fzAccDto.getAccPeriod())) {
				fzAccDto.setAccKindName("赔款账单");
			}

			// Takes everything from index 8, which is the last two characters of a ten-character
			// flag. For example, "0000000013" gives "13", an advance premium account, and
			// "0000000032" gives "32", a claim account. A null flag throws NullPointerException.
			flag = fzAccDto.getFlag().substring(8);
			if ("13".equals(flag)) {
				fzAccDto.setAccKindName("预收保费账单");
			} else if ("23".equals(flag)) {
				fzAccDto.setAccKindName("调整保费账单");
			} else if ("02".equals(flag) || "32".equals(flag)) {
				fzAccDto.setAccKindName("赔款账单");
			} else if ("04".equals(flag)) {
				fzAccDto.setAccKindName("正式账单");
			} else if ("03".equals(flag)) {
				fzAccDto.setAccKindName("保费账单");
			}
		}
		httpServletRequest.setAttribute("myAbstractForm", abstractDto);
		httpServletRequest.setAttribute("myFzAccDtoListForm", fzAccDtoList);
	}

	/**
	 * 把AccExcessOfLossDto传送到客户程序
	 * 
	 * @param request
	 * @param accExcessOfLossDto
	 * @throws Exception
	 */
	public void accExcessOfLossDtoToRequest(HttpServletRequest request,
			AccExcessOfLossDto accExcessOfLossDto) throws Exception {
		// Enriches the aggregate with currency and risk names from the database, then publishes
		// its parts and some request parameters as request attributes for the view.
		PrpDcurrencyDto currency = null;
		PrpDriskDto riskName = null;
		FzItemDto fzItemDto = null;

		FzAccDto fzAccDto = accExcessOfLossDto.getFzAccDto();

		//设置币种名称
		DBManager dbManager = new DBManager();
		// Any exception in the lookups is printed and swallowed, so names set before the failure
		// stay and the rest stay unset. The request attributes below are still written. The
		// finally block closes the connection on both paths.
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			currency = new DBPrpDcurrency(dbManager).findByPrimaryKey(fzAccDto
					.getCurrency1());
			// The original currency name goes into sumValueC1 and the account currency name into
			// sumValueC.
			fzAccDto.setSumValueC1(currency.getCurrencyCName());
			currency = new DBPrpDcurrency(dbManager).findByPrimaryKey(fzAccDto
					.getCurrency());
			fzAccDto.setSumValueC(currency.getCurrencyCName());

			//设置险种名称
			Iterator fzItemDtoList = accExcessOfLossDto.getFzItemList()
					.iterator();
			while (fzItemDtoList.hasNext()) {
				fzItemDto = (FzItemDto) fzItemDtoList.next();
				// Opens one lookup per item on the shared connection. The item list must not be
				// null, because getFzItemList().iterator() is called directly.
				riskName = new DBPrpDrisk(dbManager).findByPrimaryKey(fzItemDto
						.getRiskCode());
				fzItemDto.setRiskName(riskName.getRiskCName());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dbManager.close();
			dbManager = null;
			currency = null;
			riskName = null;
		}

		/*
		 * 从request中得到账单类型
		 */
		String fzaccType = request.getParameter("fzaccType");
		if (fzaccType != null && !"".equals(fzaccType))
			request.setAttribute("fzaccType", fzaccType);

		/*
		 * 得到分保类型
		 */
		String treatyType = request.getParameter("treatyType");
		if (treatyType != null && !"".equals(treatyType))
			request.setAttribute("treatyType", treatyType);

		/*
		 * 得到分保账单是否分期
		 */
		String sepeFlag = fzAccDto.getSepeFlag();
		String accPeriod = fzAccDto.getAccPeriod();
		String flag = fzAccDto.getFlag();
		// Keeps only the ninth character, which is the business-type digit that getFzAccDto
		// inserted. For example, "0000000013" gives "1".
		flag=flag.substring(8,9);
		String accNo =fzAccDto.getAccNo() ;
		request.setAttribute("flag", flag);
		request.setAttribute("sepeFlag", sepeFlag);
		request.setAttribute("accNo", accNo);
		request.setAttribute("accPeriod", accPeriod);
		request.setAttribute("fzaccdto", accExcessOfLossDto.getFzAccDto());
		request.setAttribute("fzItemDtoList", accExcessOfLossDto.getFzItemList());
		request.setAttribute("fzPlanMainDtoList", accExcessOfLossDto
				.getFzPlanMainDtoList());
		request.setAttribute("fzPlanDetailDtoList", accExcessOfLossDto
				.getFzPlanDetailDtoList());
		request.setAttribute("fhXRiskRateList", accExcessOfLossDto
				.getFhXRiskRateList());
		request.setAttribute("fhXReinsRateList", accExcessOfLossDto.getFhXReinsRateList());
		request.setAttribute("fzAccDtoList", accExcessOfLossDto
				.getFzAccDtoList());
		request.setAttribute("sumPayAmount", accExcessOfLossDto
				.getSumPayAmount());
		
		// 是否已经拆分
		String viewType = "new";
		// The view is marked "old" when the aggregate has no risk-rate splits, either null or
		// empty, and "new" when at least one split exists.
		if (null == accExcessOfLossDto.getFhXRiskRateList()
				|| accExcessOfLossDto.getFhXRiskRateList().size() == 0) {
			viewType = "old";
		}
		request.setAttribute("viewType", viewType);
	}

	/**
	 * 删除字符串中的某个字符
	 * 
	 * @param text
	 * @param ignore
	 * @return
	 */
	public String ignoreStr(String text, String ignore) {
		// Repeatedly finds the first occurrence of ignore and cuts out the single character at
		// that position, until none remain. For example, "1,234,567.89" with "," becomes
		// "1234567.89". A null text throws NullPointerException. For a multi-character ignore,
		// only the match's first character is removed each pass.
		int i = 0;
		int j = 0;
		while (j != -1) {
			j = text.indexOf(ignore);
			if (j != -1) {
				i = text.length();
				text = text.substring(0, j) + text.substring(j + 1, i);
			}
		}
		return text;
	}

}
