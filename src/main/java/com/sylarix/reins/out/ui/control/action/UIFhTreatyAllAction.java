/*
 * Backs the treaty maintenance pages: it opens the entry page, loads a treaty for editing, viewing
 * or renewal, saves or deletes a whole treaty, and reads and saves a treaty's limit. Saving goes
 * through command objects that get the full treaty bundle built from the request by
 * FhTreatyViewHelper. Preparing a page only fills request attributes: fixed drop-down lists from
 * ICollections, valid risk and kind codes, and the treaty's related collections with codes turned
 * into display names. The "actionType" attribute tells the page its mode: insert, update, continue
 * or view. Renewal ("prepareContinue") reuses a stored treaty as a template moved forward one
 * year.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.function.insutil.ui.control.action.UIPrpDCurrencyAction;
import com.sylarix.reins.function.insutil.ui.control.action.UIPrpDkindAction;
import com.sylarix.reins.function.insutil.ui.control.action.UIPrpDriskAction;
import com.sylarix.reins.out.bl.facade.BLFhLimitFacade;
import com.sylarix.reins.out.bl.facade.BLFhTreatyFacade;
import com.sylarix.reins.out.dto.custom.FhTreatyAllDto;
import com.sylarix.reins.out.dto.domain.FhExItemKindDto;
import com.sylarix.reins.out.dto.domain.FhExchRateDto;
import com.sylarix.reins.out.dto.domain.FhInterestDto;
import com.sylarix.reins.out.dto.domain.FhItemDto;
import com.sylarix.reins.out.dto.domain.FhLimitDto;
import com.sylarix.reins.out.dto.domain.FhRiskDto;
import com.sylarix.reins.out.dto.domain.FhStatiTypeDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.ui.control.viewhelper.FhTreatyViewHelper;
import com.sylarix.reins.out.ui.model.FhTreatyAllDeleteCommand;
import com.sylarix.reins.out.ui.model.FhTreatyAllInsertCommand;
import com.sylarix.reins.out.ui.model.FhTreatyAllUpdateCommand;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.web.control.BaseProcessAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UIFhTreatyAllAction extends BaseProcessAction {
	/**
	 * 新增一份合约（包含合约的相关信息）的Action。
	 * 
	 * @param httpServletRequest
	 *            HttpServletRequest - The request to get.
	 * @param response
	 *            HttpServletResponse - The response.
	 * @exception Exception
	 *                - 保存失败时抛出异常.
	 * 
	 */
	public void insert(HttpServletRequest httpServletRequest,
			HttpServletResponse response) throws Exception {
		// The view helper turns the posted form into one FhTreatyAllDto, so the treaty and all its
		// related rows go to a single insert command.
		FhTreatyViewHelper fhTreatyViewHelper = new FhTreatyViewHelper();
		FhTreatyAllDto fhTreatyAllDto = fhTreatyViewHelper
				.getRequestToFhTreatyAllDto(httpServletRequest);
		// 得到前台数据
		FhTreatyAllInsertCommand command = new FhTreatyAllInsertCommand(
				fhTreatyAllDto);
		try {
			// The message and return page are set only after executeCommand succeeds; on any
			// failure the exception reaches the caller and neither attribute is set.
			command.executeCommand();
			httpServletRequest.setAttribute("content", "数据保存成功!");
			httpServletRequest.setAttribute("url",
					"/reins/out/treaty/TreatySelect.jsp");
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * 打开新增一份合约页面的Action。
	 * 
	 * @param httpServletRequest
	 *            HttpServletRequest - The request to get.
	 * @param response
	 *            HttpServletResponse - The response.
	 * @exception Exception
	 *                - 查询失败时抛出异常.
	 * 
	 */
	public void prepareInsert(HttpServletRequest httpServletRequest,
			HttpServletResponse response) throws Exception {

		// treatyType must be present, because getTreatyTypeName calls equals on it and a null
		// value would throw NullPointerException.
		String optType = httpServletRequest.getParameter("optType");
		String treatyType = httpServletRequest.getParameter("treatyType");

		// 根据treatyType设置所有要放入的collection为空
		FhTreatyDto fhTreatyDto = new FhTreatyDto();
		fhTreatyDto.setTreatyType(treatyType);
		fhTreatyDto.setTreatyTypeName(getTreatyTypeName(treatyType));
		FhItemDto fhItemDto = new FhItemDto();
		Collection fhItemDtoList = new ArrayList();
		Collection fhCommRateDtoList = new ArrayList();
		Collection fhInterestDtoList = new ArrayList();
		Collection fhExchRateDtoList = new ArrayList();
		Collection fhFinalReinsDtoList = new ArrayList();
		Collection fhReinsDtoList = new ArrayList();

		UIPrpDkindAction uiPrpDkindAction = new UIPrpDkindAction();
		UIPrpDriskAction uiPrpDriskAction = new UIPrpDriskAction();
		String conditions = "";

		// 取得所有险种代码
		conditions = "validstatus='1'  order by classCode,riskCode";
		Collection riskList = uiPrpDriskAction.findByConditions(conditions);
		conditions = "validstatus='1' and kindcode in ('108','109','170') order by riskCode,kindcode";
		Collection kindList = uiPrpDkindAction.findByConditions(conditions);
		// Fixed option lists for the page's selects; the same set is loaded in
		// prepareUpdateorView.
		Collection cleanModeList = ICollections.getCleanModeList(); // 清算方式
		Collection rePremiumBaseList = ICollections.getRePremiumBaseList(); // 再保费基础
		Collection calculateBaseList = ICollections.getCalculateBaseList(); // 计算基础
		Collection reinsureBaseList = ICollections.getReinsureBaseList(); // 摊回基础
		Collection haveNoList = ICollections.getHaveNoList(); // 是否
		Collection itemMode01 = ICollections.getItemMode01List();
		Collection itemMode03 = ICollections.getItemMode03List();
		Collection itemMode04 = ICollections.getItemMode04List();
		Collection itemMode05 = ICollections.getItemMode05List();
		Collection stateFlagList = ICollections.stateFlagList(); // 状态
		Collection accPeriodList = ICollections.getAccPeriodList(); // 报账期
		Collection reinsBrokerFlagList = ICollections.getBrokerFlagList(); // 再保经纪人标志
		// 合约状态
		Collection validStatusNameList = ICollections.getValidStatusName();

		httpServletRequest.setAttribute("optType", optType);
		httpServletRequest.setAttribute("cleanModeList", cleanModeList);
		httpServletRequest.setAttribute("rePremiumBaseList", rePremiumBaseList);
		httpServletRequest.setAttribute("calculateBaseList", calculateBaseList);
		httpServletRequest.setAttribute("reinsureBaseList", reinsureBaseList);
		httpServletRequest.setAttribute("haveNoList", haveNoList);
		httpServletRequest.setAttribute("itemMode01", itemMode01);
		httpServletRequest.setAttribute("itemMode03", itemMode03);
		httpServletRequest.setAttribute("itemMode04", itemMode04);
		httpServletRequest.setAttribute("itemMode05", itemMode05);
		httpServletRequest
				.setAttribute("reinsBrokerFlagList", reinsBrokerFlagList);
		// 合约状态
		httpServletRequest
				.setAttribute("validStatusNameList", validStatusNameList);

		httpServletRequest.setAttribute("riskList", riskList);
		httpServletRequest.setAttribute("kindList", kindList);
		httpServletRequest.setAttribute("fhTreatyDto", fhTreatyDto);
		httpServletRequest.setAttribute("fhItemDto", fhItemDto);
		httpServletRequest.setAttribute("fhItemDtoList", fhItemDtoList);
		httpServletRequest.setAttribute("fhCommRateDtoList", fhCommRateDtoList);
		httpServletRequest.setAttribute("fhInterestDtoList", fhInterestDtoList);
		httpServletRequest.setAttribute("fhExchRateDtoList", fhExchRateDtoList);
		httpServletRequest.setAttribute("fhReinsDtoList", fhReinsDtoList);
		httpServletRequest.setAttribute("fhFinalReinsDtoList",
				fhFinalReinsDtoList);
		httpServletRequest
				.setAttribute("validStatusNameList", validStatusNameList);
		httpServletRequest.setAttribute("stateFlagList", stateFlagList);
		httpServletRequest.setAttribute("accPeriodList", accPeriodList);
		// Marks the page as a new entry; prepareUpdateorView sets "update", "continue" or "view"
		// in the same attribute.
		httpServletRequest.setAttribute("actionType", "insert");
	}

	/**
	 * 打开更新或者查看一份合约（包含合约的相关信息）的Action。
	 * 
	 * @param httpServletRequest
	 *            HttpServletRequest - The request to get.
	 * @param response
	 *            HttpServletResponse - The response.
	 * @exception Exception
	 *                - 查询失败时抛出异常.
	 * 
	 */
	public void prepareUpdateorView(HttpServletRequest httpServletRequest,
			HttpServletResponse response) throws Exception {

		// Picks the mode: "prepareUpdate" edits, "prepareContinue" renews, and any other value
		// opens a read-only view. The parameter must be present, because equals is later called on
		// it.
		String actionType = httpServletRequest.getParameter("actionType");

		String conditions = "";
		String strSectionReins = "";

		// 取得相应的合约的相关信息
		String treatyNo = httpServletRequest.getParameter("treatyNo");
		// The treaty must exist for this number, because its fields are read straight away with no
		// null check.
		UIFhTreatyAction uiFhTreatyAction = new UIFhTreatyAction();
		FhTreatyDto fhTreatyDto = uiFhTreatyAction
				.findByPrimaryKey(treatyNo);

		String uwYear = fhTreatyDto.getUwYear();
		// uwYear must be a numeric string or parseInt throws NumberFormatException. For example,
		// "7" gives suwYear 8. Only renewal uses this value.
		int suwYear = Integer.parseInt(uwYear) + 1;
		String adduwYear = Integer.toString(suwYear);
		// For update and view the "add" fields repeat the stored year and dates; only the renewal
		// branch below moves them forward.
		fhTreatyDto.setAdduwYear(uwYear);

		DateTime startDate = fhTreatyDto.getStartDate();
		fhTreatyDto.setAddstartDate(startDate);

		DateTime endDate = fhTreatyDto.getEndDate();
		fhTreatyDto.setAddendDate(endDate);

		// 设置币种
		String currencyName = new UIPrpDCurrencyAction().transCodeToName(fhTreatyDto.getCurrency());
		fhTreatyDto.setCurrencyName(currencyName);
		// Renewal uses the loaded treaty as a template: the state flag is reset to "0" and the
		// source treaty number is kept as the ex-treaty number. The start date, end date and
		// underwriting year each move forward by one. The stored start and end dates stay as they
		// are; only the "add" fields change.
		if (actionType.equals("prepareContinue")) { // 续转
			fhTreatyDto.setStateFlag("0");
			// 设置续转前合约号
			fhTreatyDto.setExTreatyNo(fhTreatyDto.getTreatyNo());

			DateTime addendDate = endDate.addYear(1);
			fhTreatyDto.setAddendDate(addendDate);
			DateTime addstartDate = startDate.addYear(1);
			fhTreatyDto.setAddstartDate(addstartDate);
			
			// With uwYear "7" the renewed treaty shows an underwriting year of "8".
			adduwYear = Integer.toString(suwYear);
			fhTreatyDto.setAdduwYear(adduwYear);
		}

		String treatyType = fhTreatyDto.getTreatyType();
		// A code outside the six known treaty types gives an empty display name.
		fhTreatyDto.setTreatyTypeName(getTreatyTypeName(treatyType));

		// 按合约号查询合约的相关信息
		String safeTreatyNo = treatyNo == null ? null : treatyNo.replace("'", "''");
		conditions = "treatyNo = '" + safeTreatyNo + "'";
		UIPrpDkindAction uiPrpDkindAction = new UIPrpDkindAction();
		UIPrpDriskAction uiPrpDriskAction = new UIPrpDriskAction();
		UIFhItemAction uiFhItemAction = new UIFhItemAction();
		UIFhRiskAction uiFhRiskAction = new UIFhRiskAction();
		UIFhExItemKindAction uiFhExItemKindAction = new UIFhExItemKindAction();
		UIFhSectionReinsAction uiFhSectionReinsAction = new UIFhSectionReinsAction();
		UIFhSectionAction uiFhSectionAction = new UIFhSectionAction();
		UIFhReinsAction uiFhReinsAction = new UIFhReinsAction();
		UIFhFinalReinsAction uiFhFinalReinsAction = new UIFhFinalReinsAction();
		UIFhStatiTypeAction uiFhStatiTypeAction = new UIFhStatiTypeAction();
		UIFhCommRateAction uiFhCommRateAction = new UIFhCommRateAction();
		UIFhInterestAction uiFhInterestAction = new UIFhInterestAction();
		UIFhExchRateAction uiFhExchRateAction = new UIFhExchRateAction();

		// Item numbers 41, 21, 31, 06 and 07 are taken from section A only; all other items come
		// from every section, so the five listed items are not shown once per section.
		String strItemSection = conditions
				+ " and ((SectionNo='A' and ItemNo in ('41','21','31','06','07')) or (ItemNo not in ('41','21','31','06','07')))";
		Collection fhItemDtoList = uiFhItemAction
				.findByConditions(strItemSection);
		Collection fhSectionDtoList = uiFhSectionAction
				.findByConditions(conditions);

		// One table holds two kinds of section reinsurance rows: BelongType '00' goes to the
		// section list and '01' to the static list.
		strSectionReins = conditions + " and BelongType='00'";
		Collection fhSectionReinsDtoList = uiFhSectionReinsAction
				.findByConditions(strSectionReins);

		strSectionReins = conditions + " and BelongType='01'";
		Collection fhStaticReinsDtoList = uiFhSectionReinsAction
				.findByConditions(strSectionReins);

		Collection fhReinsDtoList = uiFhReinsAction
				.findByConditions(conditions);

		Collection fhFinalReinsDtoList = uiFhFinalReinsAction
				.findByConditions(conditions);

		Collection fhExItemKindDtoList = uiFhExItemKindAction
				.findByConditions(conditions);
		// The translate helpers set name fields on the DTOs in place, so their return values are
		// not needed here.
		transExItemKindRiskCodeToName(fhExItemKindDtoList);

		Collection fhStatiTypeDtoList = uiFhStatiTypeAction
				.findByConditions(conditions);
		transStatiTypeCodeToName(fhStatiTypeDtoList);

		Collection fhRiskDtoList = uiFhRiskAction
				.findByConditions(conditions);
		transRiskCodeToName(fhRiskDtoList);
		
		Collection fhCommRateDtoList = uiFhCommRateAction
				.findByConditions(conditions);

		Collection fhInterestDtoList = uiFhInterestAction
				.findByConditions(conditions);

		Collection fhExchRateDtoList = uiFhExchRateAction
				.findByConditions(conditions);

		// 利率折现-币种
		transInterestCurrencyToName(fhInterestDtoList);
		// 汇率-币种
		transExchRateCurrencyToName(fhExchRateDtoList);

		// Same reference queries as in prepareInsert; the condition string is reused, which is
		// safe because every treaty lookup has already run.
		conditions = "validstatus='1' order by classCode,riskCode";
		Collection riskList = uiPrpDriskAction.findByConditions(conditions);
		conditions = "validstatus='1' and kindcode in ('108','109','170') order by riskCode,kindcode";
		Collection kindList = uiPrpDkindAction.findByConditions(conditions);

		Collection cleanModeList = ICollections.getCleanModeList();
		Collection rePremiumBaseList = ICollections.getRePremiumBaseList();
		Collection calculateBaseList = ICollections.getCalculateBaseList();
		Collection reinsureBaseList = ICollections.getReinsureBaseList();
		Collection haveNoList = ICollections.getHaveNoList();
		Collection itemMode01 = ICollections.getItemMode01List();
		Collection itemMode03 = ICollections.getItemMode03List();
		Collection itemMode04 = ICollections.getItemMode04List();
		Collection itemMode05 = ICollections.getItemMode05List();
		Collection stateFlagList = ICollections.stateFlagList();
		Collection reinsBrokerFlagList = ICollections.getBrokerFlagList();
		// 合约状态
		Collection validStatusNameList = ICollections.getValidStatusName();
		Collection accPeriodList = ICollections.getAccPeriodList(); // 报账期

		// An empty item DTO backs the page's entry row for adding new items.
		FhItemDto fhItemDto = new FhItemDto();
		httpServletRequest.setAttribute("fhItemDto", fhItemDto);
		httpServletRequest.setAttribute("cleanModeList", cleanModeList);
		httpServletRequest.setAttribute("rePremiumBaseList", rePremiumBaseList);
		httpServletRequest.setAttribute("calculateBaseList", calculateBaseList);
		httpServletRequest.setAttribute("reinsureBaseList", reinsureBaseList);
		httpServletRequest.setAttribute("haveNoList", haveNoList);
		httpServletRequest.setAttribute("itemMode01", itemMode01);
		httpServletRequest.setAttribute("itemMode03", itemMode03);
		httpServletRequest.setAttribute("itemMode04", itemMode04);
		httpServletRequest.setAttribute("itemMode05", itemMode05);
		httpServletRequest
				.setAttribute("reinsBrokerFlagList", reinsBrokerFlagList);

		httpServletRequest.setAttribute("riskList", riskList);
		httpServletRequest.setAttribute("kindList", kindList);

		httpServletRequest.setAttribute("fhTreatyDto", fhTreatyDto);
		httpServletRequest.setAttribute("fhItemDtoList", fhItemDtoList);
		httpServletRequest.setAttribute("fhRiskDtoList", fhRiskDtoList);
		httpServletRequest.setAttribute("fhExItemKindDtoList",
				fhExItemKindDtoList);
		httpServletRequest.setAttribute("fhSectionDtoList", fhSectionDtoList);
		httpServletRequest.setAttribute("fhStatiTypeDtoList",
				fhStatiTypeDtoList);
		httpServletRequest.setAttribute("fhSectionReinsDtoList",
				fhSectionReinsDtoList);
		httpServletRequest
				.setAttribute("fhStaticReinsDtoList", fhStaticReinsDtoList);
		httpServletRequest.setAttribute("fhReinsDtoList", fhReinsDtoList);
		httpServletRequest.setAttribute("fhFinalReinsDtoList",
				fhFinalReinsDtoList);
		httpServletRequest.setAttribute("fhCommRateDtoList", fhCommRateDtoList);
		httpServletRequest.setAttribute("fhExchRateDtoList", fhExchRateDtoList);
		httpServletRequest.setAttribute("fhInterestDtoList", fhInterestDtoList);
		// 合约状态
		httpServletRequest
				.setAttribute("validStatusNameList", validStatusNameList);
		httpServletRequest.setAttribute("stateFlagList", stateFlagList);
		httpServletRequest.setAttribute("accPeriodList", accPeriodList);
		// The page's mode is mapped from the request's actionType: "update", "continue", or "view"
		// for anything else.
		if (actionType.equals("prepareUpdate")) {
			httpServletRequest.setAttribute("actionType", "update");
		} else if (actionType.equals("prepareContinue")) {
			httpServletRequest.setAttribute("actionType", "continue");
		} else {
			httpServletRequest.setAttribute("actionType", "view");
		}
	}

	/**
	 * 更新一份合约（包含合约的相关信息）的Action。
	 * 
	 * @param request
	 *            HttpServletRequest - The request to get.
	 * @param response
	 *            HttpServletResponse - The response.
	 * @exception Exception
	 *                - 保存失败时抛出异常.
	 * 
	 */
	public void update(HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		// Same flow as insert, but the update command is used and the page returns to the treaty
		// query page.
		FhTreatyViewHelper fhTreatyViewHelper = new FhTreatyViewHelper();
		FhTreatyAllDto fhTreatyAllDto = fhTreatyViewHelper
				.getRequestToFhTreatyAllDto(request);
		// 得到前台数据
		FhTreatyAllUpdateCommand command = new FhTreatyAllUpdateCommand(
				fhTreatyAllDto);
		try {
			command.executeCommand();
			request.setAttribute("content", "数据保存成功!");
			request.setAttribute("url", "/reins/out/common/treaty/TreatyQuery.jsp");
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * 删除合约信息的Action。
	 * 
	 * @param request
	 *            HttpServletRequest - The request to get.
	 * @param response
	 *            HttpServletResponse - The response.
	 * @exception Exception
	 *                - 删除失败时抛出异常.
	 * 
	 */
	public void deleteAll(HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// The whole treaty is removed through one delete command keyed by the treaty number, and
		// that number is put at the front of the success message.
		String treatyno = request.getParameter("treatyNo");
		FhTreatyAllDeleteCommand command = new FhTreatyAllDeleteCommand(treatyno);
		try {
			command.executeCommand();
			request.setAttribute("content", treatyno + "数据删除成功!");
			request.setAttribute("url", "/reins/out/common/treaty/TreatyQuery.jsp");
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * 根据币种代码转换为币种名称的函数。
	 * 
	 * @param fhInterestDtoList
	 *            - 要转换的FhInterestDtoList的集合。
	 */
	public Collection transInterestCurrencyToName(Collection fhInterestDtoList)
			throws Exception {
		// Looks up the currency name once per row, using a new currency action each time; an empty
		// collection is returned unchanged. The same collection that was passed in is returned,
		// with its elements changed.
		String currencyName = "";
		for (Iterator itList = fhInterestDtoList.iterator(); itList.hasNext();) {
			FhInterestDto fhInterestDto = (FhInterestDto) itList.next();
			currencyName = new UIPrpDCurrencyAction().transCodeToName(fhInterestDto
							.getCurrency());
			fhInterestDto.setCurrencyName(currencyName);
		}
		return fhInterestDtoList;
	}

	/**
	 * 根据币种代码转换为币种名称的函数。
	 * 
	 * @param fhExchRateDtoList
	 *            - 要转换的fhExchRate的集合。
	 */
	public Collection transExchRateCurrencyToName(Collection fhExchRateDtoList)
			throws Exception {
		String currencyName = "";
		// Every exchange-rate row needs two lookups, one for the base currency and one for the
		// exchange currency, so the number of lookups is twice the row count.
		for (Iterator itList = fhExchRateDtoList.iterator(); itList.hasNext();) {
			FhExchRateDto fhExchRateDto = (FhExchRateDto) itList.next();
			// 设置基础币种名称
			currencyName = new UIPrpDCurrencyAction().transCodeToName(fhExchRateDto
							.getBaseCurrency());
			fhExchRateDto.setBaseCurrencyName(currencyName);
			// 设置兑换币种名称
			currencyName = new UIPrpDCurrencyAction().transCodeToName(fhExchRateDto
							.getExchCurrency());
			fhExchRateDto.setExchCurrencyName(currencyName);
		}
		return fhExchRateDtoList;
	}

	/**
	 * 根据险种代码转换为险种名称的函数。
	 * 
	 * @param fhRiskDtoList
	 *            - 要转换的fhRiskDto的集合。
	 */
	public Collection transRiskCodeToName(Collection fhRiskDtoList)
			throws Exception {
		String riskName = "";
		for (Iterator itList = fhRiskDtoList.iterator(); itList.hasNext();) {
			FhRiskDto fhRiskDto = (FhRiskDto) itList.next();
			// Every element must be an FhRiskDto, or the cast throws ClassCastException.
			riskName = new UIPrpDriskAction().transCodeToName(fhRiskDto.getRiskCode());
			fhRiskDto.setRiskName(riskName);
		}
		return fhRiskDtoList;
	}
	
	/**
	 * Fills each excluded item-kind row's risk name from its risk code and returns the same
	 * collection, which prepareUpdateorView relies on being changed in place.
	 */
	public Collection transExItemKindRiskCodeToName(Collection fhExItemKindDtoList)
			throws Exception {
		String riskName = "";
		for (Iterator itList = fhExItemKindDtoList.iterator(); itList.hasNext();) {
			FhExItemKindDto fhExItemKindDto = (FhExItemKindDto) itList.next();
			riskName = new UIPrpDriskAction()
					.transCodeToName(fhExItemKindDto.getRiskCode());
			fhExItemKindDto.setRiskName(riskName);
		}
		return fhExItemKindDtoList;
	}

	/**
	 * 根据险种和险别代码转换为险种和险别名称的函数。
	 * 
	 * @param fhStatiTypeDtoList
	 *            - 要转换的fhStatiTypeDto的集合。
	 */
	public Collection transStatiTypeCodeToName(Collection fhStatiTypeDtoList)
			throws Exception {
		String riskName = "";
		String kindName = "";
		for (Iterator itList = fhStatiTypeDtoList.iterator(); itList.hasNext();) {
			FhStatiTypeDto fhStatiTypeDto = (FhStatiTypeDto) itList.next();
			riskName = new UIPrpDriskAction()
					.transCodeToName(fhStatiTypeDto.getRiskCode());
			// The kind name is resolved from both risk code and kind code, since a kind is looked
			// up within its risk.
			kindName = new UIPrpDkindAction().transCodeToName(
					fhStatiTypeDto.getRiskCode(), fhStatiTypeDto.getKindCode());
			fhStatiTypeDto.setRiskName(riskName);
			fhStatiTypeDto.setKindName(kindName);
		}
		return fhStatiTypeDtoList;
	}

	/**
	 * 根据合约类型代码转换为合约类型名称的函数。
	 * 
	 * @param treatyType
	 *            - 要转换的treatyType代码。
	 */
	private String getTreatyTypeName(String treatyType) {
		// The six checks are separate ifs and at most one can match; any other code leaves the
		// empty string. For example, "31" gives the quota-share name.
		String treatyName = "";
		if (treatyType.equals("11"))
			treatyName = "法定合约";
		if (treatyType.equals("21"))
			treatyName = "溢额合约";
		if (treatyType.equals("31"))
			treatyName = "成数合约";
		if (treatyType.equals("51"))
			treatyName = "成数溢额混合合约";
		if (treatyType.equals("61"))
			treatyName = "协议合约";
		if (treatyType.equals("62"))
			treatyName = "法定协议合约";
		return treatyName;
	}
	//查看合约的限额查询
	public void genTreatyLimitQuery(HttpServletRequest request,
			HttpServletResponse response) throws Exception{
		String treatyNo = request.getParameter("treatyNo");
		BLFhLimitFacade blFhLimitFacade = new BLFhLimitFacade();
		BLFhTreatyFacade blFhTreatyFacade = new BLFhTreatyFacade();
		// Both the treaty and its limit are read through the business facades, not the UI actions
		// used elsewhere in this class.
		FhTreatyDto fhTreatyDto = blFhTreatyFacade.findByPrimaryKey(treatyNo);
		FhLimitDto fhLimitDto = blFhLimitFacade.getFhLimitDto(treatyNo, "");
		// A limit whose treaty number is non-empty is treated as stored, and only the treaty name
		// is added. Otherwise the blank limit is filled with the treaty's number, formal number
		// and name, so the page can show which treaty it belongs to.
		if(!"".equals(fhLimitDto.getTreatyNo())){
			//取合约名称
			fhLimitDto.setTreatyName(fhTreatyDto.getTreatyName());
		} else{
			fhLimitDto.setTreatyNo(treatyNo);
			fhLimitDto.setTreatyFormalNo(fhTreatyDto.getTreatyFormalNo());
			fhLimitDto.setTreatyName(fhTreatyDto.getTreatyName());
		}
		request.setAttribute("fhLimitDto",fhLimitDto);
	}
	/**
	 * 保存合约限制的信息
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void saveTreatyLimit(HttpServletRequest request,
			HttpServletResponse response) throws Exception{
		FhTreatyViewHelper fhTreatyViewHelper = new FhTreatyViewHelper();
		BLFhLimitFacade blFhLimitFacade = new BLFhLimitFacade();
		FhLimitDto fhLimitDto = fhTreatyViewHelper.getFhLimitDto(request);
		// The creator code comes from the session attribute "userCode"; if that attribute is
		// absent, the limit is saved with a null creator.
		String userCode = (String) request.getSession().getAttribute("userCode");
		fhLimitDto.setCreateCode(userCode);
		blFhLimitFacade.save(fhLimitDto);
	}
}
