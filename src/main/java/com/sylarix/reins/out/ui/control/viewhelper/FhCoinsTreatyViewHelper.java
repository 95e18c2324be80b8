/*
 * Turns the form fields of a co-insurance treaty page into a FhCoinsTreatyDto with its co-insurer,
 * company and risk child lists, puts such a DTO and its lists back onto the request as attributes,
 * and builds a condition string for treaty queries. getFhCoinsTreatyAllDto drives the read path.
 * It fills the header fields through getFhxTreatyDto, which takes the creator from the session
 * through getUserID, then attaches three lists, each built from parallel request arrays.
 * getConditions stands apart: it appends filter clauses to a 1=1 base and leaves the result in the
 * session as well as returning it. The class holds no state, so the methods can be called in any
 * order.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.coins.dto.domain.FhCoinsCompanyDto;
import com.sylarix.reins.coins.dto.domain.FhCoinsDto;
import com.sylarix.reins.coins.dto.domain.FhCoinsRiskDto;
import com.sylarix.reins.coins.dto.domain.FhCoinsTreatyDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.utility.string.Str;

import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class FhCoinsTreatyViewHelper {

	/**
	 * 设置Dto，其中包含子Dto
	 * 
	 * @param request
	 * @return
	 * @throws Exception
	 */
	public FhCoinsTreatyDto getFhCoinsTreatyAllDto(HttpServletRequest request)
			throws Exception {

		// Neither the header nor the children get a real treaty number here: the header and
		// co-insurer rows are given an empty string, and company and risk rows get none at all.
		FhCoinsTreatyDto dto = new FhCoinsTreatyDto();
		this.getFhxTreatyDto(request, dto);
		
		dto.setFhCoinsList(this.getFhCoinsList(request));
		dto.setFhCoinsCompanyList(this.getFhCoinsCompanyList(request));
		dto.setFhCoinsRiskList(this.getFhCoinsRiskList(request));
		
		return dto;
	}

	/**
	 * 
	 * 设置Dto
	 * 
	 * @param request
	 * @throws Exception
	 */
	public void getFhxTreatyDto(HttpServletRequest request,
			FhCoinsTreatyDto fhCoinsTreatyDto) throws Exception {

		// Fields that do not come from the form get fixed values: empty strings for treaty number,
		// English name, extend flag and flag, and "0" for operation type and state flag.
		fhCoinsTreatyDto.setTreatyNo("");
		fhCoinsTreatyDto.setOptType("0");
		fhCoinsTreatyDto.setTreatyName(request.getParameter("treatyName"));
		fhCoinsTreatyDto.setTreatyEName("");
		fhCoinsTreatyDto.setCoinsType(request.getParameter("coinsType"));
		fhCoinsTreatyDto.setUwYear(request.getParameter("uwYear"));
		// Both dates are parsed from the raw parameter text by the DateTime constructor, using the
		// same format argument for start and end.
		fhCoinsTreatyDto
				.setStartDate(new DateTime(request.getParameter("startDate"), 13));
		fhCoinsTreatyDto.setEndDate(new DateTime(request.getParameter("endDate"), 13));
		fhCoinsTreatyDto.setCoinsPremiumType(request
				.getParameter("coinsPremiumType"));

		// When the co-insurance type is "0" the submitted premium type is overwritten, so
		// coinsType=0 with coinsPremiumType=2 stores 0. The literal comes first, so a missing
		// coinsType just skips the override.
		if("0".equals(fhCoinsTreatyDto.getCoinsType()))
		{
			fhCoinsTreatyDto.setCoinsPremiumType("0");
			}

		// The three rates are required. A missing parameter makes Double.parseDouble throw
		// NullPointerException, and non-numeric text throws NumberFormatException, which aborts
		// the whole DTO build.
		fhCoinsTreatyDto.setCommRate(Double.parseDouble(request
				.getParameter("commRate")));
		fhCoinsTreatyDto
				.setTaxRate(Double.parseDouble(request.getParameter("taxRate")));
		fhCoinsTreatyDto.setManageRate(Double.parseDouble(request
				.getParameter("manageRate")));
		fhCoinsTreatyDto.setExtendFlag("");
		fhCoinsTreatyDto.setStateFlag("0");
		fhCoinsTreatyDto.setRemarks(request.getParameter("remarks"));
		// The creator is the session's userCode, and the create date is the current time when this
		// method runs.
		fhCoinsTreatyDto.setCreaterCode(getUserID(request));
		fhCoinsTreatyDto.setCreateDate(new DateTime());
		fhCoinsTreatyDto.setFlag("");

	}

	/**
	 * 获得共保人list
	 * 
	 * @param request
	 * @return
	 * @throws Exception
	 */
	public Collection getFhCoinsList(HttpServletRequest request)
			throws Exception {

		Collection fhCoinsList = new ArrayList();

		// The four arrays are read by the same index, so row n is the nth value of each field. The
		// name, share rate and chief flag arrays must be at least as long as fhCoinsCode, or
		// indexing throws.
		String[] fhCoinsCode = request.getParameterValues("fhCoinsCode");
		String[] fhCoinsName = request.getParameterValues("fhCoinsName");
		String[] fhCoinsShareRate = request
				.getParameterValues("fhCoinsShareRate");
		String[] chiefFlag = request.getParameterValues("chiefFlag");

		FhCoinsDto dto = null;
		// The loop starts at 1, so the first submitted value of every array is never read. An
		// fhCoinsCode of length 3 gives two DTOs from rows 1 and 2, and a missing fhCoinsCode
		// gives an empty list.
		for (int n = 1; fhCoinsCode != null && n < fhCoinsCode.length; n++) {
			dto = new FhCoinsDto();

			dto.setTreatyNo("");
			dto.setCoinsCode(fhCoinsCode[n]);
			dto.setCoinsName(fhCoinsName[n]);
			dto.setChiefFlag(chiefFlag[n]);
			// A blank or non-numeric share rate throws NumberFormatException, and the whole list
			// is lost.
			dto.setShareRate(Double.parseDouble(fhCoinsShareRate[n]));

			fhCoinsList.add(dto);
		}
		return fhCoinsList;
	}

	/**
	 * 获得公司list
	 * 
	 * @param request
	 * @return
	 * @throws Exception
	 */
	public Collection getFhCoinsCompanyList(HttpServletRequest request)
			throws Exception {

		Collection fhCompanyList = new ArrayList();

		String[] comCode = request.getParameterValues("comCode");
		String[] comName = request.getParameterValues("comName");

		FhCoinsCompanyDto dto = null;
		// Same row scheme as the co-insurer list: index 0 is skipped, comName must be at least as
		// long as comCode, and no comCode parameter yields an empty list.
		for (int i = 1; comCode != null && i < comCode.length; i++) {
			dto = new FhCoinsCompanyDto();
			dto.setComCode(comCode[i]);
			dto.setComName(comName[i]);
			fhCompanyList.add(dto);
		}
		return fhCompanyList;
	}
	
	/**
	 * 获得险种list
	 * 
	 * @param request
	 * @return
	 * @throws Exception
	 */
	public Collection getFhCoinsRiskList(HttpServletRequest request)
			throws Exception {

		Collection fhCoinsRiskList = new ArrayList();

		String[] riskCode = request.getParameterValues("riskCode");
		String[] riskName = request.getParameterValues("riskName");

		FhCoinsRiskDto dto = null;
		// Index 0 is skipped here too, and riskName must be at least as long as riskCode.
		for (int i = 1; riskCode != null && i < riskCode.length; i++) {
			dto = new FhCoinsRiskDto();
			dto.setRiskCode(riskCode[i]);
			dto.setRiskName(riskName[i]);
			fhCoinsRiskList.add(dto);
		}
		return fhCoinsRiskList;
	}

	

	/**
	 * 将Dto及其子list存入request
	 * 
	 * @param request
	 * @param fhCoinsTreatyDto
	 * @throws Exception
	 */
	public void fhCoinsTreatyDtoToRequest(HttpServletRequest request,
			FhCoinsTreatyDto fhCoinsTreatyDto) throws Exception {
		// Each list is also published under its own key, so a page can iterate it without going
		// through the treaty DTO. The keys are case-sensitive and must match what the page reads.
		request.setAttribute("fhcoinstreatyDto", fhCoinsTreatyDto);
		request.setAttribute("fhcoinsList", fhCoinsTreatyDto.getFhCoinsList());
		request.setAttribute("fhcoinscompanyList",
				fhCoinsTreatyDto.getFhCoinsCompanyList());
		request.setAttribute("fhcoinsriskList",fhCoinsTreatyDto.getFhCoinsRiskList());
	}



	/**
	 * 获得用户代码
	 * 
	 * @param request
	 * @return
	 * @throws Exception
	 */
	public String getUserID(HttpServletRequest request) throws java.lang.Exception {

		String userCode = "";
		// getSession() creates a session when none exists. The result is null when no userCode
		// attribute is stored, and a non-String value fails the cast with ClassCastException.
		HttpSession session = request.getSession();
		userCode = (String) session.getAttribute("userCode");

		return userCode;
	}
	
	
    /**
     * 将条件拼装成SQL语句
     * @param request
     * @return 满足条件的SQL语句
     * @throws Exception
     */
    public String getConditions(HttpServletRequest request)
    throws Exception
    {
    	// Clauses are appended to an always-true base so each filter can start with its own
    	// connector. If the Str.convertString calls add nothing, stateFlag 1 gives " 1=1 and
    	// stateFlag = '1'".
    	String conditions=" 1=1";
		// 协议编号
		String treatyNoSign = request.getParameter("treatyNoTag");
		String treatyNo = "";
		// Values are trimmed only when present, so a missing parameter stays null and is passed to
		// Str.convertString as null together with its tag parameter.
		if (request.getParameter("treatyNo") != null) {
			treatyNo = request.getParameter("treatyNo").trim();
		} else {
			treatyNo = request.getParameter("treatyNo");
		}
		// 协议名称

		String treatyNameSign = request.getParameter("treatyNameTag");
		String treatyName = "";
		if (request.getParameter("treatyName") != null) {
			treatyName = request.getParameter("treatyName").trim();
		} else {
			treatyName = request.getParameter("treatyName");
		}
		// 协议年度

		String uwYearSign = request.getParameter("uwYearTag");
		String uwYear = "";
		if (request.getParameter("uwYear") != null) {
			uwYear = request.getParameter("uwYear").trim();
		} else {
			uwYear = request.getParameter("uwYear");
		}

		// 单证状态
		String stateFlag = request.getParameter("stateFlag");

		// Str.convertString gets the column name, the value and the matching Tag parameter, and
		// its result is appended as returned, so these column names are what reach the condition
		// text.
		conditions = conditions + Str.convertString("treatyno", treatyNo, treatyNoSign);
		conditions = conditions + Str.convertString("treatyname", treatyName, treatyNameSign);
		conditions = conditions + Str.convertString("UwYear", uwYear, uwYearSign);
		// A value such as O'B ends up as 'O''B' in the clause; an empty or missing stateFlag adds
		// no clause.
		if (stateFlag != null && !"".equals(stateFlag)) {
			// 转义单引号，防止SQL注入
			conditions = conditions + " and stateFlag = '" + stateFlag.replace("'", "''") + "'";
		}

		if (conditions == null || "".equals(conditions)) {
			conditions = "1=1";
		}

		// The condition is kept in the session under "conditions" as well as returned, so later
		// requests in the same session can read it until the next call overwrites it.
		HttpSession session = request.getSession();
		session.setAttribute("conditions", conditions);

		return conditions;	
    	
    	
    }

}
