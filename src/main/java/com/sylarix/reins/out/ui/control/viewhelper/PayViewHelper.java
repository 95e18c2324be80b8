/*
 * Moves claim settlement data between the servlet request and DTOs. floPayDtoListToRequest formats
 * each settlement in a list and exposes it for a listing page. payDtoToRequest does the same for
 * one settlement and splits its child lists into separate request attributes. getPayDto goes the
 * other way: it rebuilds a PayDto from the posted fields and parallel parameter arrays, converts
 * every item, charge and person-loss row to the settlement currency at the pay date, and
 * accumulates pay and fee sums. It then groups those converted rows into one total per source
 * currency. The class holds no fields, so all state is local to each call.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.out.dto.custom.PayDto;
import com.sylarix.reins.out.dto.domain.FloChargeDto;
import com.sylarix.reins.out.dto.domain.FloItemDto;
import com.sylarix.reins.out.dto.domain.FloPayDto;
import com.sylarix.reins.out.dto.domain.FloPersonLossDto;
import com.sylarix.reins.out.dto.domain.FloTotDto;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.ui.control.action.UIFormatAction;
import com.sylarix.reins.utility.ui.control.action.UIPrpDExchAction;
import com.sylarix.sysframework.common.datatype.DateTime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

/** 
 * @Discription： 赔案结算单录入页面
 */ 
public class PayViewHelper { 
	/**
	 * @Description: 结算单集合转化成request对象，增加“是否均摊”标志
	 * @param httpServletRequest，floPayDtoList，abstractDto
	 */
	public void floPayDtoListToRequest(HttpServletRequest httpServletRequest, Collection floPayDtoList,AbstractDto abstractDto)throws Exception {
		Iterator loMainIter=null;
		FloPayDto floPayDto=null;
		// These three values are reassigned for each element, not accumulated, so each
		// settlement's total is only its own fee plus its own pay.
		double sumFee=0;//费用合计
        double sumPay=0;//赔款合计
        double sumTotal=0;//合计

    	UIFormatAction uiformatAction =new UIFormatAction();// 格式化工具类
		// A null list skips all formatting, but the attributes below are still set, so "payForm"
		// is then null.
		if(floPayDtoList!=null){
			loMainIter = floPayDtoList.iterator();
			while (loMainIter.hasNext()) {
				// Every element must be a FloPayDto, or the cast throws ClassCastException.
				floPayDto=(FloPayDto)loMainIter.next();
				//合计
				sumFee=floPayDto.getSumFee();
				sumPay=floPayDto.getSumPay();
				// Example: sumFee 100 and sumPay 250.5 give sumTotal 350.5, which formatNum turns
				// into the stored display value; the DTO is changed in place, so the caller's
				// collection sees it.
				sumTotal=sumFee+sumPay;
				floPayDto.setSumTotal(uiformatAction.formatNum(sumTotal));
				//格式化待上摊赔款
				floPayDto.setOutStandingStr(uiformatAction.formatNum(floPayDto.getOutStanding()));
				//是否均摊：标志位第二位
				if(floPayDto.getFlag().length()>=2){
					if(floPayDto.getFlag().substring(1, 2).equals("1")){
						floPayDto.setArrange("Y");
					}else{
						floPayDto.setArrange("N");
					}
				}
				//险种-责任/项目
				if(floPayDto.getClassCode().equals("11")){
					floPayDto.setInsuredName(floPayDto.getItemName());
				}
			}
		}
		// The same collection object that was formatted above is exposed, and it may be null.
		httpServletRequest.setAttribute("payForm",floPayDtoList);
		httpServletRequest.setAttribute("abstractForm",abstractDto);
	}
    
	/** 
	 * @Description: 从PayDto上取出结算单资料，放置到request中
	 * @param httpServletRequest, payDto
	 * @throws Exception  
	 */
	public void payDtoToRequest(HttpServletRequest httpServletRequest,PayDto payDto) throws Exception {
		// payDto and its FloPayDto must both be non-null, or this throws NullPointerException.
		FloPayDto floPayDto=payDto.getFloPayDto();
		double sumFee=floPayDto.getSumFee();
		double sumPay=floPayDto.getSumPay();
		// Only the main settlement gets a combined total. Example: fee 30 plus pay 970 gives 1000.
		double sumTotal=sumFee+sumPay;
        //金额格式化
        UIFormatAction uiformatAction = new UIFormatAction();
        // This mutates the FloPayDto owned by payDto, so the caller's object carries the formatted
        // total afterwards.
        floPayDto.setSumTotal(uiformatAction.formatNum(sumTotal));
		//输出对象到页面，分别获取呈现
		httpServletRequest.setAttribute("floPayForm", floPayDto);
		// Each child list is exposed as-is under its own attribute, without formatting or null
		// checks.
		httpServletRequest.setAttribute("floItemList", payDto.getFloItemDtoList());
		httpServletRequest.setAttribute("floPersonLossList", payDto.getFloPersonLossDtoList());
		httpServletRequest.setAttribute("floChargeList", payDto.getFloChargeDtoList());
		httpServletRequest.setAttribute("floTotList", payDto.getFloTotDtoList());
	}
	
	
	/** 
	 * @Description: 从request中取出数据，放置到PayDto
	 * @param httpServletRequest
	 * @return PayDto payDto
	 * @throws Exception
	 */
	public PayDto getPayDto(HttpServletRequest httpServletRequest) throws Exception {
		// Every DTO and list is built fresh from request parameters. Nothing from an earlier call
		// or a stored settlement is reused.
		PayDto payDto=new PayDto();
		FloPayDto floPayDto=new FloPayDto();
		ArrayList floItemDtoList = new ArrayList();
		ArrayList floChargeDtoList = new ArrayList();
		ArrayList floPersonLossDtoList = new ArrayList();
		ArrayList floTotDtoList = new ArrayList();
		FloTotDto floTotDto=null;
		String Currency="";
		String tCurrency="";
		// These working values are shared by the three row loops and are reset at the top of each
		// row.
		double exchRate=0;
		double amountEx=0;
		double payAmount = 0;// 本次赔款
		double sumFee=0;//费用合计
        double sumPay=0;//赔款合计
        DateTime payDate=new DateTime();
        UIPrpDExchAction exchAction=new UIPrpDExchAction();
		//定义数组 解决界面与数据库jsp道atrribute转化问题
		//从前台获取对应array
		//赔款项目
		httpServletRequest.getParameterValues("floItemSerialNo");
		String[] floItemKindCode = httpServletRequest
				.getParameterValues("floItemKindCode");
		String[] floItemItemName = httpServletRequest
				.getParameterValues("floItemItemName");
		String[] floItemCurrency = httpServletRequest
				.getParameterValues("floItemCurrency");
		String[] floItemItemPay = httpServletRequest
				.getParameterValues("floItemPay");
		String[] floItemNoPay = httpServletRequest
				.getParameterValues("floItemNoPay");
		String[] floItemRemarks = httpServletRequest
				.getParameterValues("floItemRemarks");
		//其他合计信息
		httpServletRequest.getParameterValues("floTotSCurrency");
		httpServletRequest.getParameterValues("floTotPayValue");
		httpServletRequest.getParameterValues("floTotExchRate");
		httpServletRequest.getParameterValues("floTotTCurrency");
		httpServletRequest.getParameterValues("floTotPayValueEx");
		httpServletRequest.getParameterValues("floTotRemarks");
		//其他金额
		httpServletRequest.getParameterValues("floChargeSerialNo");
		String[] floChargeChargeCode=httpServletRequest.getParameterValues("floChargeChargeCode");
		String[] floChargeChargeName=httpServletRequest.getParameterValues("floChargeChargeName");
		String[] floChargeCurrency=httpServletRequest.getParameterValues("floChargeCurrency");
		String[] floChargeChargeAmount=httpServletRequest.getParameterValues("floChargeChargeAmount");
		String[] floChargeSumRealPay=httpServletRequest.getParameterValues("floChargeSumRealPay"); 
		System.out.println("the first of floChargeList");
		//人伤
		String[] floPersonLossPersonNo=httpServletRequest.getParameterValues("floPersonLossPersonNo");
		String[] floPersonLossPersonName=httpServletRequest.getParameterValues("floPersonLossPersonName");
		String[] floPersonLossKindCode=httpServletRequest.getParameterValues("floPersonLossKindCode");
		String[] floPersonLossLiabCode=httpServletRequest.getParameterValues("floPersonLossLiabCode");
		String[] floPersonLossLiabName=httpServletRequest.getParameterValues("floPersonLossLiabName");
		String[] floPersonLossJobCode=httpServletRequest.getParameterValues("floPersonLossJobCode");
		String[] floPersonLossJobName=httpServletRequest.getParameterValues("floPersonLossJobName");
		String[] floPersonLossLiabDetailCode=httpServletRequest.getParameterValues("floPersonLossLiabDetailCode");
		String[] floPersonLossLiabDetailName=httpServletRequest.getParameterValues("floPersonLossLiabDetailName");
		String[] floPersonLossLossQuantity=httpServletRequest.getParameterValues("floPersonLossLossQuantity");
		String[] floPersonLossUnit=httpServletRequest.getParameterValues("floPersonLossUnit");
		String[] floPersonLossUnitAmount=httpServletRequest.getParameterValues("floPersonLossUnitAmount");
		String[] floPersonLossCurrency=httpServletRequest.getParameterValues("floPersonLossCurrency");
		String[] floPersonLossSumRealPay=httpServletRequest.getParameterValues("floPersonLossSumRealPay"); 
		
		//构造结算单主信息
		floPayDto.setClaimNo(httpServletRequest.getParameter("floPayClaimNo"));
		floPayDto.setNoticeNo(httpServletRequest.getParameter("floPayNoticeNo"));
		floPayDto.setPolicyNo(httpServletRequest.getParameter("floPayPolicyNo"));
		floPayDto.setPayNo(httpServletRequest.getParameter("floPayPayNo"));
		floPayDto.setCompensateNo(httpServletRequest.getParameter("floPayCompensateNo"));
		floPayDto.setClassCode(httpServletRequest.getParameter("floPayClassCode"));
		floPayDto.setRiskCode(httpServletRequest.getParameter("floPayRiskCode"));
		
		floPayDto.setComName(httpServletRequest.getParameter("floPayComName"));
		// A date is parsed only when its parameter is present and non-blank; otherwise the date
		// stays unset. All dates use the same DateTime format argument.
		if (httpServletRequest.getParameter("floPayStartDate") != null
				&& !httpServletRequest.getParameter("floPayStartDate").trim().equals("")) {
			floPayDto.setStartDate(new DateTime(httpServletRequest.getParameter("floPayStartDate"),
							13));
		}
		if (httpServletRequest.getParameter("floPayEndDate") != null
				&& !httpServletRequest.getParameter("floPayEndDate").trim().equals("")) {
			floPayDto.setEndDate(new DateTime(httpServletRequest.getParameter("floPayEndDate"),
							13));
		}
		floPayDto.setUwYear(httpServletRequest.getParameter("floPayUwYear"));
		floPayDto.setInsuredName(httpServletRequest.getParameter("floPayInsuredName"));
		floPayDto.setComCode(httpServletRequest.getParameter("floPayComCode"));
		floPayDto.setItemName(httpServletRequest.getParameter("floPayItemName"));
		if (httpServletRequest.getParameter("floPayDamageDate") != null
				&& !httpServletRequest.getParameter("floPayDamageDate").trim().equals("")) {
			floPayDto.setDamageDate(new DateTime(httpServletRequest.getParameter("floPayDamageDate"),
							13));
		}
		floPayDto.setDamageCode(httpServletRequest.getParameter("floPayDamageCode"));
		floPayDto.setDamageReason(httpServletRequest.getParameter("floPayDamageReason"));
		if (httpServletRequest.getParameter("floPayReportDate") != null
				&& !httpServletRequest.getParameter("floPayReportDate").trim().equals("")) {
			floPayDto.setReportDate(new DateTime(httpServletRequest.getParameter("floPayReportDate"),
							13));
		}
		if (httpServletRequest.getParameter("floPayPayDate") != null
				&& !httpServletRequest.getParameter("floPayPayDate").trim().equals("")) {
			floPayDto.setPayDate(new DateTime(httpServletRequest.getParameter("floPayPayDate"),13));
			// The pay date is kept separately because it is the date every exchange-rate lookup
			// below uses.
			payDate=new DateTime(httpServletRequest.getParameter("floPayPayDate"), 13);
		}
		floPayDto.setCurrency(httpServletRequest.getParameter("floPayCurrency"));
		// Currency is the settlement currency and the target of every conversion below.
		Currency=httpServletRequest.getParameter("floPayCurrency");
		
		if (httpServletRequest.getParameter("floPayEndCaseDate") != null
				&& !httpServletRequest.getParameter("floPayEndCaseDate").trim().equals("")) {
			floPayDto.setEndCaseDate(new DateTime(httpServletRequest.getParameter("floPayEndCaseDate"),
							13));
		}
		// Blank or missing amounts become 0 instead of being parsed. Non-blank text goes through
		// formatNumberToDouble, so it may carry display formatting.
		if (httpServletRequest.getParameter("floPayAmount") != null
				&& !httpServletRequest.getParameter("floPayAmount").trim().equals("")) {
			floPayDto.setAmount(UIFormatAction.formatNumberToDouble(httpServletRequest.getParameter("floPayAmount")));
		}else{floPayDto.setAmount(0);}
		if (httpServletRequest.getParameter("floPaySumClaim") != null
				&& !httpServletRequest.getParameter("floPaySumClaim").trim().equals("")) {
			floPayDto.setSumClaim(UIFormatAction.formatNumberToDouble(httpServletRequest.getParameter("floPaySumClaim")));
		}else{floPayDto.setSumClaim(0);}
		if (httpServletRequest.getParameter("floPayOutStanding") != null
				&& !httpServletRequest.getParameter("floPayOutStanding").trim().equals("")) {
			floPayDto.setOutStanding(UIFormatAction.formatNumberToDouble(httpServletRequest.getParameter("floPayOutStanding")));
		}else{floPayDto.setOutStanding(0);}
		floPayDto.setRemarks(httpServletRequest.getParameter("floPayRemarks"));
		floPayDto.setCreaterCode(httpServletRequest.getParameter("floPayCreaterCode"));
		floPayDto.setMakeComCode(httpServletRequest.getParameter("floPayMakeComCode"));
		// The flag is stored exactly as sent. floPayDtoListToRequest later reads its second
		// character.
		floPayDto.setFlag(httpServletRequest.getParameter("floPayFlag"));
		//循环注入list
		int i=0;
		//赔款项目
		floItemDtoList=new ArrayList();
		// The item rows need a pay date. Without one no items are built, no item totals are
		// produced, and sumPay gets nothing from items.
		if (httpServletRequest.getParameter("floPayPayDate") != null && !httpServletRequest.getParameter("floPayPayDate").trim().equals("")){
			// Index 0 of each array is skipped, so serial numbers start at 1. floItemKindCode sets
			// the row count, and every other item array must be at least as long. Example: kind
			// codes ["", "A", "B"] give two items with serial numbers 1 and 2.
			for (i = 1; floItemKindCode != null && i < floItemKindCode.length; i++) {
				exchRate=0;
				amountEx=0;
				payAmount = 0;
				FloItemDto floItemDto = new FloItemDto();
				// Each item also produces one per-row FloTotDto. floTotDtoList collects these rows
				// from all three sections and is grouped by currency at the end.
				floTotDto = new FloTotDto();
				floItemDto.setClaimNo(httpServletRequest.getParameter("floPayClaimNo"));
				floItemDto.setPolicyNo(httpServletRequest.getParameter("floPayPolicyNo"));
				floItemDto.setPayNo(httpServletRequest.getParameter("floPayPayNo"));
				floItemDto.setCompensateNo(httpServletRequest.getParameter("floPayCompensateNo"));
				floItemDto.setRiskCode(httpServletRequest.getParameter("floPayRiskCode"));
				floItemDto.setSerialNo(i);
				floItemDto.setKindCode(floItemKindCode[i]);
				floItemDto.setItemName(floItemItemName[i]);
				floItemDto.setCurrency(floItemCurrency[i]);
				tCurrency=floItemCurrency[i];
				if(floItemItemPay[i]!=null && !floItemItemPay[i].trim().equals("")){
					floItemDto.setPay(UIFormatAction.formatNumberToDouble(floItemItemPay[i]));
				}else{floItemDto.setPay(0);}
				if(floItemNoPay[i]!=null && !floItemNoPay[i].trim().equals("")){
					floItemDto.setNopay(UIFormatAction.formatNumberToDouble(floItemNoPay[i]));
				}else{floItemDto.setNopay(0);}			
				//实际赔款 = 赔款 - 免赔
				if(floItemNoPay[i]!=null && !floItemNoPay[i].trim().equals("")){
					payAmount =UIFormatAction.formatNumberToDouble(floItemItemPay[i])-UIFormatAction.formatNumberToDouble(floItemNoPay[i]);
				}else{
					payAmount =UIFormatAction.formatNumberToDouble(floItemItemPay[i]);
				}
				try {
					// The rate converts the row currency into the settlement currency at the pay
					// date. Any failure is rethrown unchanged, so one failed lookup aborts the
					// whole PayDto build.
					exchRate=exchAction.getExchRate(tCurrency, Currency, payDate);
				} catch (Exception ex) {
					throw ex;
				}
				 // Example: 800 at rate 7.1 adds 5680 to sumPay and becomes this row's amountEx.
				 sumPay=sumPay+payAmount*exchRate;
				 amountEx=payAmount*exchRate;
				floItemDto.setRemarks(floItemRemarks[i]);
				System.out.println(" the SCurrency is:"+tCurrency);
				floTotDto.setSCurrency(tCurrency);
				System.out.println(" the payAmount is"+payAmount);
				floTotDto.setPayValue(payAmount);
				System.out.println(" the exchRate is:"+exchRate);
				floTotDto.setExchRate(exchRate);
				System.out.println(" the CUrrency is"+Currency);
				floTotDto.setTCurrency(Currency);
				System.out.println("################111the amountEx is"+amountEx);
				floTotDto.setPayValueEx(amountEx);
				//来自赔款项目
			    floTotDtoList.add(floTotDto);
				floItemDtoList.add(floItemDto);
			}
		}
		// The item list is always set, even when it is empty because no pay date was given.
		payDto.setFloItemDtoList(floItemDtoList);
		//其他金额
		floChargeDtoList=new ArrayList();
		if (httpServletRequest.getParameter("floPayPayDate") != null && !httpServletRequest.getParameter("floPayPayDate").trim().equals("")){
			// Charge rows follow the same pattern as items: index 0 skipped, serial from 1, and
			// every charge array at least as long as floChargeChargeCode.
			for (i = 1; floChargeChargeCode != null && i < floChargeChargeCode.length; i++) {
				exchRate=0;
				amountEx=0;
				payAmount = 0;
				FloChargeDto floChargeDto = new FloChargeDto();
				floTotDto = new FloTotDto();
				floChargeDto.setClaimNo(httpServletRequest.getParameter("floPayClaimNo"));
				floChargeDto.setPolicyNo(httpServletRequest.getParameter("floPayPolicyNo"));
				floChargeDto.setPayNo(httpServletRequest.getParameter("floPayPayNo"));
				floChargeDto.setCompensateNo(httpServletRequest.getParameter("floPayCompensateNo"));
				floChargeDto.setRiskCode(httpServletRequest.getParameter("floPayRiskCode"));
				floChargeDto.setSerialNo(i);
				floChargeDto.setChargeCode(floChargeChargeCode[i]);
				floChargeDto.setChargeName(floChargeChargeName[i]);
				floChargeDto.setCurrency(floChargeCurrency[i]);
				tCurrency=floChargeCurrency[i];
				if(floChargeChargeAmount[i]!=null && !floChargeChargeAmount[i].trim().equals("")){
					floChargeDto.setChargeAmount(UIFormatAction.formatNumberToDouble(floChargeChargeAmount[i]));
				}else{floChargeDto.setChargeAmount(0);}
				if(floChargeSumRealPay[i]!=null && !floChargeSumRealPay[i].trim().equals("")){
					floChargeDto.setSumRealPay(UIFormatAction.formatNumberToDouble(floChargeSumRealPay[i]));
				}else{floChargeDto.setSumRealPay(0);}			
				// A charge's converted amount comes from sumRealPay, not chargeAmount. It is added
				// to sumFee instead of sumPay.
				payAmount = UIFormatAction.formatNumberToDouble(floChargeSumRealPay[i]);
				try {
					exchRate=exchAction.getExchRate(tCurrency, Currency, payDate);
				} catch (Exception ex) {
					throw ex;
				}
				// Example: sumRealPay 50 at rate 1 adds 50 to sumFee.
				sumFee=sumFee+payAmount*exchRate;
				 amountEx=payAmount*exchRate;
				floTotDto.setSCurrency(tCurrency);
				floTotDto.setPayValue(payAmount);
				floTotDto.setExchRate(exchRate);
				floTotDto.setTCurrency(Currency);
				floTotDto.setPayValueEx(amountEx);
				floTotDtoList.add(floTotDto);
				floChargeDtoList.add(floChargeDto);
			}
			// Unlike the item list, the charge list is set only inside the pay-date branch.
			payDto.setFloChargeDtoList(floChargeDtoList);
		}
		//人伤
		floPersonLossDtoList=new ArrayList();
		if (httpServletRequest.getParameter("floPayPayDate") != null && !httpServletRequest.getParameter("floPayPayDate").trim().equals("")){
			// floPersonLossKindCode sets the person-loss row count, and every other person-loss
			// array must be at least as long.
			for (i = 1; floPersonLossKindCode != null && i < floPersonLossKindCode.length; i++) {
				FloPersonLossDto floPersonLossDto = new FloPersonLossDto();
				floTotDto = new FloTotDto();
				floPersonLossDto.setClaimNo(httpServletRequest.getParameter("floPayClaimNo"));
				floPersonLossDto.setPolicyNo(httpServletRequest.getParameter("floPayPolicyNo"));
				floPersonLossDto.setPayNo(httpServletRequest.getParameter("floPayPayNo"));
				floPersonLossDto.setCompensateNo(httpServletRequest.getParameter("floPayCompensateNo"));
				floPersonLossDto.setRiskCode(httpServletRequest.getParameter("floPayRiskCode"));
				floPersonLossDto.setSerialNo(i);
				// personNo is parsed as a number when it is non-blank. A blank value leaves it
				// unset rather than 0.
				if(floPersonLossPersonNo[i]!=null && !floPersonLossPersonNo[i].trim().equals("")){
					floPersonLossDto.setPersonNo(UIFormatAction.formatNumberToDouble(floPersonLossPersonNo[i]));
				}
				floPersonLossDto.setPersonName(floPersonLossPersonName[i]);
				floPersonLossDto.setKindCode(floPersonLossKindCode[i]);
				floPersonLossDto.setLiabCode(floPersonLossLiabCode[i]);
				floPersonLossDto.setLiabName(floPersonLossLiabName[i]);
				floPersonLossDto.setJobCode(floPersonLossJobCode[i]);
				floPersonLossDto.setJobName(floPersonLossJobName[i]);
				floPersonLossDto.setLiabDetailCode(floPersonLossLiabDetailCode[i]);
				floPersonLossDto.setLiabDetailName(floPersonLossLiabDetailName[i]);
				if(floPersonLossLossQuantity[i]!=null && !floPersonLossLossQuantity[i].trim().equals("")){
					floPersonLossDto.setLossQuantity(UIFormatAction.formatNumberToDouble(floPersonLossLossQuantity[i]));
				}else{floPersonLossDto.setLossQuantity(0);}
				floPersonLossDto.setUnit(floPersonLossUnit[i]);
				if(floPersonLossUnitAmount[i]!=null && !floPersonLossUnitAmount[i].trim().equals("")){
					floPersonLossDto.setUnitAmount(UIFormatAction.formatNumberToDouble(floPersonLossUnitAmount[i]));
				}else{floPersonLossDto.setUnitAmount(0);}
				floPersonLossDto.setCurrency(floPersonLossCurrency[i]);
				if(floPersonLossSumRealPay[i]!=null && !floPersonLossSumRealPay[i].trim().equals("")){
					floPersonLossDto.setSumRealPay(UIFormatAction.formatNumberToDouble(floPersonLossSumRealPay[i]));
				}else{floPersonLossDto.setSumRealPay(0);}
				tCurrency=floPersonLossCurrency[i];
				// Person-loss sumRealPay is converted and added to sumPay, so person losses count
				// as pay together with items.
				payAmount = UIFormatAction.formatNumberToDouble(floPersonLossSumRealPay[i]);
				try {
					exchRate=exchAction.getExchRate(tCurrency, Currency, payDate);
				} catch (Exception ex) {
					throw ex;
				}
			    sumPay=sumPay+payAmount*exchRate;
				amountEx=payAmount*exchRate;
				floTotDto.setSCurrency(tCurrency);
				floTotDto.setPayValue(payAmount);
				floTotDto.setExchRate(exchRate);
				floTotDto.setTCurrency(Currency);
				floTotDto.setPayValueEx(amountEx);
				floTotDtoList.add(floTotDto);
				floPersonLossDtoList.add(floPersonLossDto);
			}
			payDto.setFloPersonLossDtoList(floPersonLossDtoList);
			
		}
	
		
		 // sumTotDtoList receives one aggregated FloTotDto per distinct source currency. It
		 // replaces the per-row list as the PayDto's totals.
		 ArrayList sumTotDtoList=new ArrayList();
			// The sums are stored only after all three loops have finished adding to them.
			floPayDto.setSumPay(sumPay);
			floPayDto.setSumFee(sumFee);
			payDto.setFloPayDto(floPayDto);
			FloTotDto tempCurrency=new FloTotDto();
			FloTotDto tempCurrency2=new FloTotDto();
			FloTotDto tempCurrency3=new FloTotDto();
			//合计：按原币种汇总，每个币种只在首次出现时汇总一次
			for(i=0;i<floTotDtoList.size();i++){
				tempCurrency=(FloTotDto)floTotDtoList.get(i);
				int j=0;
				for(j=0;j<i;j++){
					tempCurrency2=(FloTotDto)floTotDtoList.get(j);
					if(tempCurrency2.getSCurrency().equals(tempCurrency.getSCurrency())){
						break;
					}
				}
				// j reaches i only when the inner loop finished without a break, meaning no
				// earlier row had this currency.
				if(j==i){
					amountEx=0;payAmount=0;
					floTotDto =new FloTotDto();
					// Summing starts at i, because no earlier row shares this currency.
					for(int k=i;k<floTotDtoList.size();k++){
						tempCurrency3=(FloTotDto)floTotDtoList.get(k);
		                if(tempCurrency3.getSCurrency().equals(tempCurrency.getSCurrency())){
		                	payAmount=payAmount+tempCurrency3.getPayValue();
		                	amountEx+=tempCurrency3.getPayValueEx();
		                }
					}
				
					floTotDto.setClaimNo(httpServletRequest.getParameter("floPayClaimNo"));
					floTotDto.setPolicyNo(httpServletRequest.getParameter("floPayPolicyNo"));
					floTotDto.setPayNo(httpServletRequest.getParameter("floPayPayNo"));
					floTotDto.setRiskCode(httpServletRequest.getParameter("floPayRiskCode"));
					floTotDto.setSCurrency(tempCurrency.getSCurrency());
					floTotDto.setPayValue(payAmount);
					// The exchange rate and target currency come from the currency's first row.
					// payValue and payValueEx are the sums across all of its rows.
					floTotDto.setExchRate(tempCurrency.getExchRate());
					floTotDto.setTCurrency(tempCurrency.getTCurrency());
					floTotDto.setPayValueEx(amountEx);
					sumTotDtoList.add(floTotDto);
				}
			}
			// Only the grouped totals are returned. The per-row floTotDtoList is discarded.
			payDto.setFloTotDtoList(sumTotDtoList);
		return payDto;
	}
	

 
}
