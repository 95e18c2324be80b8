/*
 * Routes the list queries and query-condition building for the verify-sheet pages, based on a type
 * code. findByConditions and findByConditionsIn pick a loader or command from strOperType and wrap
 * the rows in a PageRecord. The requestGenQueryConditions overloads hand the request to other
 * action classes to build the where-clause. They store the result in the session under
 * "conditions", which is the state shared with later page requests. An unrecognised code gives a
 * null PageRecord or an empty condition string.
 */
package com.sylarix.reins.in.ui.control.action;

import com.sylarix.reins.in.blsvr.cb.BLPrpCmain;
import com.sylarix.reins.in.blsvr.pg.BLPrpPhead;
import com.sylarix.reins.in.dbsvr.cb.DBPrpCmain;
import com.sylarix.reins.in.dbsvr.pg.DBPrpPhead;
import com.sylarix.reins.in.schema.PrpPheadSchema;
import com.sylarix.reins.in.ui.model.FciRepolicyFindByConditionsCommand;
import com.sylarix.reins.in.ui.model.FhTreatyFindByConditionsInCommand;
import com.sylarix.reins.in.ui.model.FliRepayFindByConditionsCommand;
import com.sylarix.reins.in.ui.model.FpiReendorFindByConditionsCommand;
import com.sylarix.reins.in.ui.model.RepayFindByConditionsCommand;
import com.sylarix.sysframework.common.datatype.PageRecord;

import java.util.Collection;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * <p>
 * Description:此类用于处理理算单修改前的相关业务
 * </p>
 */

public class UIVerifyEditBeforeAction {

	/**
	 * 实现列表查询功能
	 * 
	 * @param strConditions
	 *            条件
	 * @param strOperType
	 *            理算单类型
	 * @param pageNo
	 *            当前页号
	 * @param rowsPerPage
	 *            页上显示记录数
	 * @return 符合条件的记录集合
	 * @throws Exception
	 *             异常
	 */
	public PageRecord findByConditions(String strConditions,
			String strOperType, int pageNo, int rowsPerPage) throws Exception {
		// Stays null when strOperType matches none of the four codes, so callers must handle a
		// null page; a null strOperType throws NullPointerException at the first equals.
		PageRecord pageRecord = null;
		// 若为分保理算单
		if (strOperType.equals("verifycb")) {
			BLPrpCmain blPrpCmain = new BLPrpCmain();
			// queryAll loads only the requested page, while getCountAll counts every matching row,
			// so PageRecord gets the page contents and the full total separately.
			blPrpCmain.queryAll(strConditions, pageNo, rowsPerPage);
			DBPrpCmain dbprpCmain = new DBPrpCmain();
			int intTotalRecord = dbprpCmain.getCountAll(strConditions);
			pageRecord = new PageRecord(intTotalRecord, pageNo, 1, rowsPerPage,
					blPrpCmain.getSchemas());
		}
		// 若为批单理算单
		else if (strOperType.equals("verifypg")) {
			BLPrpPhead blPrpPhead = new BLPrpPhead();
			blPrpPhead.query(strConditions, pageNo, rowsPerPage);
			DBPrpPhead dbPrpPhead = new DBPrpPhead();
			PrpPheadSchema schemaPrpPhead = null;
			Collection colPrpPhead = new Vector();
			// intTotalRecord first holds the number of rows loaded for this page, to copy them
			// into a Vector, and is then reused for the full match count; e.g. a 20-row page out
			// of 135 matches loops 20 times, then holds 135.
			int intTotalRecord = blPrpPhead.getSize();
			for (int i = 0; i < intTotalRecord; i++) {
				schemaPrpPhead = blPrpPhead.getArr(i);
				colPrpPhead.add(schemaPrpPhead);
			}
			intTotalRecord = dbPrpPhead.getCount(strConditions);
			pageRecord = new PageRecord(intTotalRecord, pageNo, 1, rowsPerPage,
					colPrpPhead);
		}
		// 若为赔付理算单
		else if (strOperType.equals("verifylp")) {
			RepayFindByConditionsCommand clRepayFindByConditions = new RepayFindByConditionsCommand(
					strConditions, pageNo, rowsPerPage);
			pageRecord = (PageRecord) clRepayFindByConditions.execute();
		}
		// 接受分出分保理算单
		else if (strOperType.equals("InTreaty")) {
			FhTreatyFindByConditionsInCommand clFindByConditionsCommand = new FhTreatyFindByConditionsInCommand(
					strConditions, pageNo, rowsPerPage);
			pageRecord = (PageRecord) clFindByConditionsCommand.execute();
		}
		return pageRecord;
	}

	/**
	 * 实现列表查询功能
	 * 
	 * @param strConditions
	 *            条件
	 * @param strOperType
	 *            理算单类型
	 * @param pageNo
	 *            当前页号
	 * @param rowsPerPage
	 *            页上显示记录数
	 * @return 符合条件的记录集合
	 * @throws Exception
	 *             异常
	 */
	public PageRecord findByConditionsIn(String strConditions,
			String strOperType, int pageNo, int rowsPerPage) throws Exception {
		// The three ifs are not chained with else, but the codes are distinct, so at most one
		// assigns; "C" and "L" share one command, and any other code returns null.
		PageRecord pageRecord = null;
		// 若为分出保单理算单
		if (strOperType.equals("P")) {
			FciRepolicyFindByConditionsCommand clFindByConditionsCommand = new FciRepolicyFindByConditionsCommand(
					strConditions, pageNo, rowsPerPage);
			pageRecord = (PageRecord) clFindByConditionsCommand.execute();
		}
		// 若为分出批单理算单
		if (strOperType.equals("E")) {
			FpiReendorFindByConditionsCommand pr = new FpiReendorFindByConditionsCommand(
					strConditions, pageNo, rowsPerPage);
			pageRecord = (PageRecord) pr.execute();
		}
		// 若为分出赔付或摊回赔付理算单
		if (strOperType.equals("C") || strOperType.equals("L")) {
			FliRepayFindByConditionsCommand FliRepayFindByConditions = new FliRepayFindByConditionsCommand(
					strConditions, pageNo, rowsPerPage);
			pageRecord = (PageRecord) FliRepayFindByConditions.execute();
		}
		return pageRecord;
	}

	/**
	 * 生成查询条件语句
	 * 
	 * @param httpRequest
	 *            HTTP请求
	 * @param strOperType
	 *            理算单类型
	 * @return 条件语句的字符串
	 */
	public String requestGenQueryConditions(HttpServletRequest httpRequest,
			String strOperType) {
		String strConditions = "";
		VerifyRepolicyAction uiFciRepolicyAction = new VerifyRepolicyAction();
		VerifyReendorAction reendoraction = new VerifyReendorAction();
		VerifyRepayAction rpayaction = new VerifyRepayAction();
		HttpSession session = httpRequest.getSession();
		// 若为分保理算单
		if (strOperType.equals("verifycb")) {
			strConditions = uiFciRepolicyAction.requestGenQueryConditions(
					httpRequest, strOperType);
		}
		// 若为批单理算单
		else if (strOperType.equals("verifypg")) {
			strConditions = reendoraction.requestGenQueryConditions(httpRequest,
					strOperType);
		}
		// 若为赔付理算单
		else if (strOperType.equals("verifylp")) {
			// The verifylp branch calls the one-argument builder, so the type code is not passed
			// on.
			strConditions = rpayaction.requestGenQueryConditions(httpRequest);
		}
		// Always overwrites the session's "conditions", even with "" for an unknown type, so the
		// session holds the conditions of the latest call.
		session.setAttribute("conditions", strConditions);
		return strConditions;
	}

	/**
	 * 生成分出的查询条件语句
	 * 
	 * @param httpRequest
	 *            HTTP请求
	 * @param strOperType
	 *            理算单类型
	 * @return 条件语句的字符串
	 * @throws Exception
	 */
	public String requestGenQueryConditions(HttpServletRequest httpRequest,
			String strOperType, String strModel) throws Exception {
		String strConditions = "";
		UIFciRepolicyAction uiFciRepolicyAction = new UIFciRepolicyAction();
		HttpSession session = httpRequest.getSession();
		// 若为分出保单理算单
		if (strOperType.equals("P")) {
			strConditions = uiFciRepolicyAction
					.requestGenQueryConditions(httpRequest);
		}
		session.setAttribute("conditions", strConditions);
		return strConditions;
	}
}
