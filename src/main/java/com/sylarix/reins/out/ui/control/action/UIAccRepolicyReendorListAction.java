/*
 * Backs the apportioned policy and endorsement list report with three independent helpers that
 * work only on their arguments and share no state. One runs a command built from an SQL condition
 * string and a batch flag. Another turns the query window's request parameters into that condition
 * string through UIQueryAction. The third collects the currencies found across the policy and
 * endorsement lists, so the report can be laid out per currency.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.dto.custom.RepolicyReendorPrintDto;
import com.sylarix.reins.out.ui.model.AccRepolicyReendorListPrepareAccRepolicyReendorCommand;
import com.sylarix.reins.utility.ui.control.action.UIQueryAction;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

/**
 *类功能描述：分摊保单批改清单
 **/
public class UIAccRepolicyReendorListAction {
	/**
	 *业务描述： 取得分摊保单批改清单
	 *@param conditions sql条件
	 *@param flag 批量形式
	 *@return Collection 封装了分摊保单清单类
	 */
	public Collection prepareAccyRepolicyReendor(String conditions, String flag)
			throws UserException, SQLException, Exception {
		AccRepolicyReendorListPrepareAccRepolicyReendorCommand accRepolicyReendorListPrepareAccRepolicyReendorCommand = new AccRepolicyReendorListPrepareAccRepolicyReendorCommand(
				conditions, flag);
		Collection repolicyReendorPrintDto = new ArrayList();

		repolicyReendorPrintDto = (Collection) accRepolicyReendorListPrepareAccRepolicyReendorCommand
				.execute();
		return repolicyReendorPrintDto;
	}

	// 查询窗查询条件
	public String getQueryConditions(HttpServletRequest request) {
		String conditions = "";
		String startDate = request.getParameter("accPayDate");
		String comCode = request.getParameter("comCode");
		String classCode = request.getParameter("classCode");
		String riskCode = request.getParameter("riskCode");
		String currency = request.getParameter("currency");
		// The parameters, datatypes, values and tags arrays are parallel by index: 0 is the pay
		// date and 1 to 4 are company, class, risk and currency, so any new field must go at the
		// same position in all four.
		String[] parameters = { "accPayDate", "FsoBranchD.comCode",
				"FsoBranchD.classCode", "FsoBranchD.riskCode",
				"FsoBranchD.currency" };
		String[] datatypes = { "2", "0", "0", "0", "0" };
		String[] values = { startDate, comCode, classCode, riskCode, currency };
		// The date's tag is read from startDateTag even though its value comes from the accPayDate
		// parameter.
		String startDateTag = request.getParameter("startDateTag");
		String comCodeTag = request.getParameter("comCodeTag");
		String classCodeTag = request.getParameter("classCodeTag");
		String riskCodeTag = request.getParameter("riskCodeTag");
		String currencyTag = request.getParameter("currencyTag");
		String[] tags = { startDateTag, comCodeTag, classCodeTag, riskCodeTag,
				currencyTag };
		UIQueryAction uiQueryAction = new UIQueryAction();
		conditions = uiQueryAction.getConditions(request, parameters,
				datatypes, tags, values);
		return conditions;
	}

	// 返回存在的币种列表
	public Collection getCurrency(Collection repolicyPrintDtos,
			Collection reendorPrintDtos) {
		Collection accCurrencySizeList = new ArrayList();
		String currency = "";
		// 从保单列表dto中获取
		RepolicyReendorPrintDto repolicyPrintDto = null;
		Iterator iterRepolicyList = null;
		// Currencies are joined into one string, each prefixed with '#', and a currency is skipped
		// when indexOf already finds it there; for CNY, USD, CNY the string becomes "#CNY#USD".
		iterRepolicyList = repolicyPrintDtos.iterator();
		while (iterRepolicyList.hasNext()) {
			repolicyPrintDto = (RepolicyReendorPrintDto) iterRepolicyList
					.next();
			if (!(currency.indexOf(repolicyPrintDto.getCurrency()) == -1)) {
				continue;
			}
			currency += ("#" + repolicyPrintDto.getCurrency());
		}

		// 从批改列表dto中获取
		RepolicyReendorPrintDto reendorPrintDto = null;
		Iterator iterReendorList = null;
		// The endorsement list feeds the same string, so a currency found in both lists is kept
		// once, in first-seen order with policies before endorsements.
		iterReendorList = reendorPrintDtos.iterator();
		while (iterReendorList.hasNext()) {
			reendorPrintDto = (RepolicyReendorPrintDto) iterReendorList.next();
			if (!(currency.indexOf(reendorPrintDto.getCurrency()) == -1)) {
				continue;
			}
			currency += ("#" + reendorPrintDto.getCurrency());
		}
		// Splitting "#CNY#USD" gives an empty first element, which the blank check drops, leaving
		// [CNY, USD]; two empty inputs give an empty list.
		String[] curs = currency.split("#");
		for (int i = 0; i < curs.length; i++) {
			if (!curs[i].trim().equals("")) {
				accCurrencySizeList.add(curs[i]);
			}
		}
		return accCurrencySizeList;
	}
}
