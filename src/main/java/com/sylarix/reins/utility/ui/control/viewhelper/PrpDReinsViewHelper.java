/*
 * Moves reinsurer records between HTTP requests and DTOs for the reinsurer screens. For display,
 * three methods replace coded fields with Chinese labels and put the result in request attributes
 * for the view. Those fields are valid status, reinsurer type, currency, solvency, illegal, kind
 * and location. For searching, requestGenQueryConditions builds a condition string through
 * UIQueryAction and also keeps it in the session under conditionsReins. For saving,
 * getPrpdRiensDto builds a new PrpDReinsDto from form parameters, the session's userCode and the
 * current time.
 */
package com.sylarix.reins.utility.ui.control.viewhelper;

import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.dto.domain.PrpDReinsDto;
import com.sylarix.reins.utility.dto.domain.PrpPReinsDto;
import com.sylarix.reins.utility.ui.control.action.UIQueryAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;

import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Has no fields, so each call works only on its own arguments and one instance can be shared.
 */
public class PrpDReinsViewHelper {
	public PrpDReinsViewHelper() {
	}

	/**
	 * Changes every DTO in the page's result list in place, then exposes that same list as
	 * prpdReinsListForm. Each code is tested with equals on the field, so a null validStatus,
	 * reinsType, currencyFlag or reinsKind throws NullPointerException.
	 */
	public void prpdReinsListToRequest(HttpServletRequest httpServletRequest,
			PageRecord pageRecord, AbstractDto abstractForm) {
		PrpDReinsDto prpdReinsDto = null;
		Iterator iterator = pageRecord.getResult().iterator();
		while (iterator.hasNext()) {
			prpdReinsDto = (PrpDReinsDto) iterator.next();
			// The status code itself is overwritten: "1" becomes "Y" and any other value, "0"
			// included, becomes "N". After this call the list no longer holds the stored code.
			String temp = prpdReinsDto.getValidStatus();
			if (temp.equals("1"))
				prpdReinsDto.setValidStatus("Y");
			else
				prpdReinsDto.setValidStatus("N");
			// A reinsType other than "0", "1" or "2" leaves reinsTypeName as it was.
			if (prpdReinsDto.getReinsType().equals("0"))
				prpdReinsDto.setReinsTypeName("直保公司");
			else if (prpdReinsDto.getReinsType().equals("1"))
				prpdReinsDto.setReinsTypeName("经纪人");
			else
				if(prpdReinsDto.getReinsType().equals("2")){
				prpdReinsDto.setReinsTypeName("专业再保");}
			// Only "0" gets the first label; any other value, not just "1", gets the second.
			if (prpdReinsDto.getCurrencyFlag().equals("0"))
				prpdReinsDto.setCurrencyFlagName("不接受");
			
			else
				prpdReinsDto.setCurrencyFlagName("接受");
			if (prpdReinsDto.getReinsKind().equals("0"))
				prpdReinsDto.setReinsKindName("分保接受人");
			else if(prpdReinsDto.getReinsKind().equals("1"))
				prpdReinsDto.setReinsKindName("共保人");
			else  if (prpdReinsDto.getReinsKind().equals("2"))
				prpdReinsDto.setReinsKindName("分保接受人＋共保人");
		}
		// Set only after the loop, so the view never sees an entry that has not been converted.
		httpServletRequest.setAttribute("prpdReinsListForm", pageRecord
				.getResult());
		httpServletRequest.setAttribute("abstractForm", abstractForm);
	}

	/**
	 * Returns the combined condition and also stores it in the session.
	 */
	public String requestGenQueryConditions(
			HttpServletRequest httpServletRequest) {
		String[] paraName = new String[3];
		String[] dataType = new String[3];
		String[] tag = new String[3];
		String[] value = new String[3];
		String queryCondition = "";
		UIQueryAction uiQueryAction = new UIQueryAction();
		HttpSession session = httpServletRequest.getSession();
		paraName[0] = "reinsCode";
		dataType[0] = "0";
		paraName[1] = "shortName";
		dataType[1] = "0";
		paraName[2] = "reinsType";
		dataType[2] = "0";
		// UIQueryAction reads a tag and a value for each of the three names from the request; the
		// arrays allocated above are replaced here.
		tag = uiQueryAction.getTags(httpServletRequest, paraName);
		value = uiQueryAction.getValues(httpServletRequest, paraName);
		queryCondition = uiQueryAction.getConditions(httpServletRequest,
				paraName, dataType, tag, value);
		// With validStatus "2" only rows with stored status '1' match, and with "1" only rows with
		// '0' match. Any other value adds nothing, so both statuses match. If the parameter is
		// absent, getParameter returns null and equals throws.
		if (httpServletRequest.getParameter("validStatus").equals("2")) {
			queryCondition += " AND ValidStatus = '1'";
		}
		if (httpServletRequest.getParameter("validStatus").equals("1")) {
			queryCondition += " AND ValidStatus = '0'";
		}
		// Overwritten on every search, so later requests in the session reuse the latest
		// condition.
		session.setAttribute("conditionsReins", queryCondition);
		return queryCondition;
	}

	/**
	 * Unlike the list method, the labels go into separate *Name fields and the codes stay intact,
	 * so the same DTO still holds valid codes.
	 */
	public void prpdReinsDtoToRequest(HttpServletRequest httpServletRequest,
			PrpDReinsDto prpdReinsDto) {
		String temp = prpdReinsDto.getValidStatus();
		if (temp.equals("1"))
			prpdReinsDto.setValidStatusName("Y");
		else
			prpdReinsDto.setValidStatusName("N");
		// Any location flag other than "D", including an empty one, gets the second label.
		if (prpdReinsDto.getLocationFlag().equals("D"))
			prpdReinsDto.setLocationFlagName("国内");
		else
			prpdReinsDto.setLocationFlagName("国外");

		if (prpdReinsDto.getReinsType().equals("0"))
			prpdReinsDto.setReinsTypeName("直保公司");
		else if(prpdReinsDto.getReinsType().equals("1"))
			prpdReinsDto.setReinsTypeName("经纪人");
		else  if(prpdReinsDto.getReinsType().equals("2"))
				prpdReinsDto.setReinsTypeName("专业再保");
		if (prpdReinsDto.getCurrencyFlag().equals("0"))
			prpdReinsDto.setCurrencyFlagName("不接受");
		else
			prpdReinsDto.setCurrencyFlagName("接受");
		// For the solvency and illegal flags, "0" gets the first label and every other value gets
		// the second.
		if (prpdReinsDto.getSolvencyFlag().equals("0"))
			prpdReinsDto.setSolvencyFlagName("否");
		else
			prpdReinsDto.setSolvencyFlagName("是");
		if (prpdReinsDto.getIllegalFlag().equals("0"))
			prpdReinsDto.setIllegalFlagName("否");
		else
			prpdReinsDto.setIllegalFlagName("是");
		if(prpdReinsDto.getReinsKind().equals("0")){
			prpdReinsDto.setReinsKindName("分保接受人");
		}
		else if(prpdReinsDto.getReinsKind().equals("1")){
			prpdReinsDto.setReinsKindName("共保人");
		}
		else if(prpdReinsDto.getReinsKind().equals("2")){
			prpdReinsDto.setReinsKindName("分保接受人＋共保人");
		}
	
		
		
		// Both detail methods use this attribute name, so one page can show either DTO type.
		httpServletRequest.setAttribute("prpdReinsForm", prpdReinsDto);

	}
	/**
	 * Applies the detail conversions to a PrpPReinsDto, except that validStatus itself is replaced
	 * with "Y" or "N", as in the list method.
	 */
	public void prppReinsDtoToRequest(HttpServletRequest httpServletRequest,
			PrpPReinsDto prpdReinsDto) {
		String temp = prpdReinsDto.getValidStatus();
		if (temp.equals("1"))
			prpdReinsDto.setValidStatus("Y");
		else
			prpdReinsDto.setValidStatus("N");
		if (prpdReinsDto.getLocationFlag().equals("D"))
			prpdReinsDto.setLocationFlagName("国内");
		else
			prpdReinsDto.setLocationFlagName("国外");

		if (prpdReinsDto.getReinsType().equals("0"))
			prpdReinsDto.setReinsTypeName("直保公司");
		else if(prpdReinsDto.getReinsType().equals("1"))
			prpdReinsDto.setReinsTypeName("经纪人");
		else  if(prpdReinsDto.getReinsType().equals("2"))
				prpdReinsDto.setReinsTypeName("专业再保");
		if (prpdReinsDto.getCurrencyFlag().equals("0"))
			prpdReinsDto.setCurrencyFlagName("不接受");
		else
			prpdReinsDto.setCurrencyFlagName("接受");
		if (prpdReinsDto.getSolvencyFlag().equals("0"))
			prpdReinsDto.setSolvencyFlagName("否");
		else
			prpdReinsDto.setSolvencyFlagName("是");
		if (prpdReinsDto.getIllegalFlag().equals("0"))
			prpdReinsDto.setIllegalFlagName("否");
		else
			prpdReinsDto.setIllegalFlagName("是");
		if(prpdReinsDto.getReinsKind().equals("0")){
			prpdReinsDto.setReinsKindName("分保接受人");
		}
		else if(prpdReinsDto.getReinsKind().equals("1")){
			prpdReinsDto.setReinsKindName("共保人");
		}
		else if(prpdReinsDto.getReinsKind().equals("2")){
			prpdReinsDto.setReinsKindName("分保接受人＋共保人");
		}
		httpServletRequest.setAttribute("prpdReinsForm", prpdReinsDto);
	}
	
	/**
	 * Each field is copied from its request parameter unchanged, so a missing parameter leaves
	 * null in the DTO.
	 */
	public PrpDReinsDto getPrpdRiensDto(HttpServletRequest httpServletRequest) {
		/* 获得操作员代码和操作日期 */
		DateTime dateTime = new DateTime();
		// Keeps the first 16 characters of the current time's string form; a shorter string would
		// throw StringIndexOutOfBoundsException.
		String operatedTime = dateTime.current().toString().substring(0, 16);
		DateTime chgDate;
		// The change date is parsed with the library's two-argument constructor only when the
		// parameter is present and non-empty. Otherwise the no-argument DateTime constructor is
		// used.
		if ((httpServletRequest.getParameter("prpDReinsChgDate") != null)
				&& (!httpServletRequest.getParameter("prpDReinsChgDate")
						.equals("")))
			chgDate = new DateTime(httpServletRequest
					.getParameter("prpDReinsChgDate"), 13);
		else
			chgDate = new DateTime();

		HttpSession session = httpServletRequest.getSession();
		PrpDReinsDto prpdReinsDto = new PrpDReinsDto();
		prpdReinsDto.setReinsCode(httpServletRequest
				.getParameter("prpDReinsReinsCode"));
		prpdReinsDto.setLongName(httpServletRequest
				.getParameter("prpDReinsLongName"));
		prpdReinsDto.setShortName(httpServletRequest
				.getParameter("prpDReinsShortName"));
		// Several parameters, such as ReinsType, locationFlag, SolvencyFlag, IllegalFlag,
		// CurrencyFlag, validStatus, ReinsKind and upperReinsCode, lack the prpDReins prefix. The
		// form has to send exactly these names.
		prpdReinsDto.setReinsType(httpServletRequest
				.getParameter("ReinsType"));
		prpdReinsDto.setRegionCode(httpServletRequest
				.getParameter("prpDReinsRegionCode"));
		prpdReinsDto.setCountryName(httpServletRequest
				.getParameter("prpDReinsCountryName"));
		prpdReinsDto.setLocationFlag(httpServletRequest
				.getParameter("locationFlag"));
		prpdReinsDto
				.setCAddr(httpServletRequest.getParameter("prpDReinsCAddr"));
		prpdReinsDto
				.setEAddr(httpServletRequest.getParameter("prpDReinsEAddr"));
		prpdReinsDto.setAssessLevel(httpServletRequest
				.getParameter("prpDReinsAssessLevel"));
		prpdReinsDto.setAssessLevel2(httpServletRequest
				.getParameter("prpDReinsAssessLevel2"));
		prpdReinsDto.setAssessLevel3(httpServletRequest
				.getParameter("prpDReinsAssessLevel3"));
		prpdReinsDto.setAssessLevel4(httpServletRequest
				.getParameter("prpDReinsAssessLevel4"));
		prpdReinsDto.setAssessLevel5(httpServletRequest
				.getParameter("prpDReinsAssessLevel5"));
		// The assessment dates go straight to the DateTime constructor, without the null-or-empty
		// check used for the change date.
		DateTime assessDate = new DateTime(httpServletRequest
				.getParameter("prpDReinsAssessDate"));
		DateTime assessDate2 = new DateTime(httpServletRequest
				.getParameter("prpDReinsAssessDate2"));
		DateTime assessDate3 = new DateTime(httpServletRequest
				.getParameter("prpDReinsAssessDate3"));
		DateTime assessDate4 = new DateTime(httpServletRequest
				.getParameter("prpDReinsAssessDate4"));
		DateTime assessDate5 = new DateTime(httpServletRequest
				.getParameter("prpDReinsAssessDate5"));
		
		
		prpdReinsDto.setAssessDate(assessDate);
		prpdReinsDto.setAssessDate2(assessDate2);
		prpdReinsDto.setAssessDate3(assessDate3);
		prpdReinsDto.setAssessDate4(assessDate4);
		prpdReinsDto.setAssessDate5(assessDate5);
		prpdReinsDto.setSolvencyFlag(httpServletRequest
				.getParameter("SolvencyFlag"));
		prpdReinsDto.setIllegalFlag(httpServletRequest
				.getParameter("IllegalFlag"));
		prpdReinsDto.setCapital(httpServletRequest
				.getParameter("prpDReinsCapital"));
		prpdReinsDto.setCapitalReserves(httpServletRequest
				.getParameter("prpDReinsCapitalReserves"));
		
		// A non-numeric value makes Double.parseDouble throw NumberFormatException. An empty value
		// leaves the DTO's own default in place.
		String  srsk = httpServletRequest.getParameter("prpDReinsSrsK");
		// 全社风险基准额、全社自留保费,仅在有值时设置
		 if(srsk != null && !"".equals(srsk)){
	        	prpdReinsDto.setSrsk(Double.parseDouble(srsk));
	        }
	        String srsrf0 = httpServletRequest.getParameter("prpDReinsSrsRF0");
	        if(srsrf0 != null && !"".equals(srsrf0)){
	        	prpdReinsDto.setSrsrf0(Double.parseDouble(srsrf0));
	        }
		prpdReinsDto.setTtyLinker(httpServletRequest
				.getParameter("prpDReinsTtyLinker"));
		prpdReinsDto.setTtyMobilPhone(httpServletRequest
				.getParameter("prpDReinsTtyMobilPhone"));
		prpdReinsDto.setTtyPhone(httpServletRequest
				.getParameter("prpDReinsTtyPhone"));
		prpdReinsDto.setTtyFax(httpServletRequest
				.getParameter("prpDReinsTtyFax"));
		prpdReinsDto.setTtyEmail(httpServletRequest
				.getParameter("prpDReinsTtyEmail"));
		prpdReinsDto.setFacLinker(httpServletRequest
				.getParameter("prpDReinsFacLinker"));
		prpdReinsDto.setFacMobilPhone(httpServletRequest
				.getParameter("prpDReinsFacMobilPhone"));
		prpdReinsDto.setFacPhone(httpServletRequest
				.getParameter("prpDReinsFacPhone"));
		prpdReinsDto
				.setFacFax(httpServletRequest.getParameter("prpDReinsFacFax"));
		prpdReinsDto.setFacEmail(httpServletRequest
				.getParameter("prpDReinsFacEmail"));
		prpdReinsDto
				.setWebAddress(httpServletRequest.getParameter("prpDReinsWebAddress"));
		prpdReinsDto
				.setUpperReinsCode(httpServletRequest.getParameter("upperReinsCode"));
		prpdReinsDto.setRemarks(httpServletRequest
				.getParameter("prpDReinsRemarks"));
		prpdReinsDto.setCurrencyFlag(httpServletRequest
				.getParameter("CurrencyFlag"));

		prpdReinsDto.setChgDate(chgDate);
		// Every DTO built here gets the same new reinsurer code.
		prpdReinsDto.setNewReinsCode("0000");// 默认为0000
		// Kept as the raw code from the form, unlike the Y/N text the display methods produce.
		prpdReinsDto.setValidStatus(httpServletRequest.getParameter("validStatus"));
		// Null when the session has no userCode attribute.
		prpdReinsDto.setOperatorCode((String) session
				.getAttribute("userCode"));
		prpdReinsDto.setOperatedTime(operatedTime);
		prpdReinsDto.setReinsKind(httpServletRequest.getParameter("ReinsKind"));
		// A fixed ten-character flag string is set on every DTO built here.
		prpdReinsDto.setFlag("0000000000");
		return prpdReinsDto;
	}
}
