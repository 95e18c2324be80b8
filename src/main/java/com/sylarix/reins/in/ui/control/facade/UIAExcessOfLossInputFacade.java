/*
 * Struts action that handles excess-of-loss requests. The actionType parameter picks one
 * UIAExcessOfLossAction method and the named view to show next. The same class also builds
 * rolled-over ledger totals for a treaty and reinsurer. The two-argument getSettleAccTotalData
 * opens its own connection and transaction, then passes them to the three-argument overload. That
 * overload runs one aggregate SQL query and maps each row to a SettleAccTotalDataDto. A new action
 * object is created on every execute call, so nothing is kept between requests.
 */
package com.sylarix.reins.in.ui.control.facade;

import com.sylarix.reins.in.ui.control.action.UIAExcessOfLossAction;
import com.sylarix.reins.out.settleacctotaldata.SettleAccTotalDataDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIAExcessOfLossInputFacade extends Action {
	public UIAExcessOfLossInputFacade() {
		super();
	}

	/**
	 * If actionType matches no branch, or the parameter is missing, no action method runs and
	 * findForward is called with the empty string. insert, update, settleAcc and deleteAcc all
	 * forward to insertResult. viewAcc and beforeUpdate both call beforeUpdate and differ only in
	 * the view name they return.
	 */
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws Exception {
		String actionType = httpServletRequest.getParameter("actionType");
		String forward = "";
		UIAExcessOfLossAction uiAExcessOfLossAction = new UIAExcessOfLossAction();
		// Putting the literal on the left means a null actionType cannot throw here.
		if ("insert".equals(actionType)) { // 保存
			uiAExcessOfLossAction.insert(httpServletRequest,
					httpServletResponse);
			forward = "insertResult";
		} else if ("update".equals(actionType)) {// 修改
			uiAExcessOfLossAction.update(httpServletRequest,
					httpServletResponse);
			forward = "insertResult";
		} else if ("view".equals(actionType)) {// 查看账单
			uiAExcessOfLossAction.prepareUpdate(httpServletRequest,
					httpServletResponse);
			forward = "prepareUpdate";
		} else if ("viewAcc".equals(actionType)) {// 查看规则
			uiAExcessOfLossAction.beforeUpdate(httpServletRequest,
					httpServletResponse);
			forward = "view";
		} else if ("beforeUpdate".equals(actionType)) {// 修改规则
			uiAExcessOfLossAction.beforeUpdate(httpServletRequest,
					httpServletResponse);
			forward = "beforeUpdate";
		} else if ("settleAcc".equals(actionType)) {// 滚存
			uiAExcessOfLossAction.settleAcc(httpServletRequest,
					httpServletResponse);
			forward = "insertResult";
		} else if ("deleteAcc".equals(actionType)) {// 删除
			uiAExcessOfLossAction.deleteAcc(httpServletRequest,
					httpServletResponse);
			forward = "insertResult";
		} else if ("printAcc".equals(actionType)) {// 打印
			uiAExcessOfLossAction.printAcc(httpServletRequest,
					httpServletResponse);
			forward = "print";
		}
		return actionMapping.findForward(forward);
	}

	/**
	 * 获取超赔滚存台账中的合计数据
	 * @param treatyNo
	 * @param reinsCode
	 * @return
	 * @throws Exception
	 */
	public List<SettleAccTotalDataDto> getSettleAccTotalData(String treatyNo,String reinsCode) throws Exception {
		// The connection is opened from the JNDI name stored under sysconst.REINS_JNDI, and this
		// method opens, commits and closes it itself. On any failure the transaction is rolled
		// back and the same exception is rethrown. The finally block closes the manager on both
		// the success and the failure path.
		List<SettleAccTotalDataDto> settleAccTotalDataDtoList = new ArrayList<SettleAccTotalDataDto>();
		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			settleAccTotalDataDtoList = getSettleAccTotalData(dbManager,treatyNo,reinsCode);
			dbManager.commitTransaction();
		} catch (Exception ex) {
			dbManager.rollbackTransaction();
			throw ex;
		} finally {
			dbManager.close();
		}
		return settleAccTotalDataDtoList;
	}

	/**
	 * Uses a DBManager the caller has already opened and never commits or closes it, so the query
	 * runs inside the caller's transaction. An empty match returns an empty list rather than null.
	 */
	public List<SettleAccTotalDataDto> getSettleAccTotalData(
			DBManager dbManager,String treatyNo,String reinsCode) throws Exception {
		List<SettleAccTotalDataDto> settleAccTotalDataDtoList = new ArrayList<SettleAccTotalDataDto>();
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append(" select   t1.riskcode as riskcode, ");
		// riskcname and businesstype1 come from scalar subqueries. A code with no matching row in
		// prpdrisk or prpdcode yields SQL NULL, which getString returns as null. The column
		// aliased businesstype1 holds the code's display name, not the code, which is why it is
		// mapped to setBusinesstype1Name.
		sqlBuffer.append(" 			(select dr.riskcname ");
		sqlBuffer.append(" 				from   prpdrisk dr ");
		sqlBuffer.append(" 				where  dr.riskcode = t1.riskcode) as riskcname, ");
		sqlBuffer.append(" 			(select dc.codecname ");
		sqlBuffer.append(" 					from   prpdcode dc ");
		sqlBuffer.append(" 					where  dc.codetype = 'BusinessType1' ");
		sqlBuffer.append(" 					and dc.codecode = t1.businesstype1) as businesstype1, ");
		sqlBuffer.append(" 			t1.itemno as itemno, ");
		sqlBuffer.append(" 			t1.currency1 as currency1, ");
		sqlBuffer.append(" 			t1.itemvalue1 as itemvalue1, ");
		sqlBuffer.append(" 			t2.currency as currency, ");
		sqlBuffer.append(" 			t2.itemvalue as itemvalue ");
		// t1 sums itemvalue1 per risk, business type, item and currency1, while t2 sums itemvalue
		// per the same keys and currency. They are joined on risk, business type and item only, so
		// their currencies pair up as a cross product. For example, two currency1 values and three
		// currency values for one item give six rows.
		sqlBuffer.append(" from     (select   i.riskcode as riskcode, ");
		sqlBuffer.append(" 					  i.businesstype1 as businesstype1, ");
		sqlBuffer.append(" 					  i.itemno as itemno, ");
		sqlBuffer.append(" 					  i.currency1 as currency1, ");
		sqlBuffer.append(" 					  sum(i.itemvalue1) as itemvalue1 ");
		sqlBuffer.append(" 			from     fzacc a, ");
		sqlBuffer.append(" 						 fzitem i ");
		sqlBuffer.append(" 			where    a.accno = i.accno ");
		// Only accounts whose flag has the character 3 at position ten feed the totals, since SQL
		// substr counts from 1. Both subqueries repeat this filter so that t1 and t2 cover the
		// same accounts.
		sqlBuffer.append(" 			and substr(a.flag,10,1) = '3' ");
		// A null treaty or reinsurer code is concatenated by Java as the text null. The predicate
		// then compares against the literal 'null' rather than testing for SQL NULL.
		sqlBuffer.append(" 			and a.treatyno = '"+escapeSql(treatyNo)+"' ");
		sqlBuffer.append(" 			and a.reinscode = '"+escapeSql(reinsCode)+"' ");
		sqlBuffer.append(" 			group by i.riskcode, ");
		sqlBuffer.append(" 					 i.businesstype1, ");
		sqlBuffer.append(" 					 i.itemno, ");
		sqlBuffer.append(" 					 i.currency1) t1, ");
		sqlBuffer.append(" 		(select   i.riskcode as riskcode, ");
		sqlBuffer.append(" 				  i.businesstype1 as businesstype1, ");
		sqlBuffer.append(" 				  i.itemno as itemno, ");
		sqlBuffer.append(" 				  i.currency as currency, ");
		sqlBuffer.append(" 				  sum(i.itemvalue) as itemvalue ");
		sqlBuffer.append(" 		from     fzacc a, ");
		sqlBuffer.append(" 				 fzitem i ");
		sqlBuffer.append(" 		where    a.accno = i.accno ");
		sqlBuffer.append(" 		and substr(a.flag,10,1) = '3' ");
		sqlBuffer.append(" 			and a.treatyno = '"+escapeSql(treatyNo)+"' ");
		sqlBuffer.append(" 			and a.reinscode = '"+escapeSql(reinsCode)+"' ");
		sqlBuffer.append(" 		group by i.riskcode, ");
		sqlBuffer.append(" 				 i.businesstype1, ");
		sqlBuffer.append(" 				 i.itemno, ");
		sqlBuffer.append(" 				 i.currency) t2 ");
		sqlBuffer.append(" where    t1.riskcode = t2.riskcode ");
		sqlBuffer.append(" and t1.businesstype1 = t2.businesstype1 ");
		sqlBuffer.append(" and t1.itemno = t2.itemno ");
		// Rows come back grouped by risk, business type and item, and then by both currencies.
		sqlBuffer.append(" order by t1.riskcode, ");
		sqlBuffer.append(" 			t1.businesstype1, ");
		sqlBuffer.append(" 			t1.itemno, ");
		sqlBuffer.append(" 			t1.currency1, ");
		sqlBuffer.append(" 			t2.currency ");
		ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
		while (resultSet.next()) {
			SettleAccTotalDataDto settleAccTotalDataDto = new SettleAccTotalDataDto();
			settleAccTotalDataDto
					.setRiskCode(resultSet.getString("riskcode"));
			settleAccTotalDataDto.setRiskCName(resultSet
					.getString("riskcname"));
			settleAccTotalDataDto.setBusinesstype1Name(resultSet
					.getString("businesstype1"));
			settleAccTotalDataDto.setItemno(resultSet.getString("itemno"));
			settleAccTotalDataDto
					.setCurrency1(resultSet.getString("currency1"));
			// getDouble returns 0 for a SQL NULL sum, so a missing amount looks the same as zero
			// in the DTO.
			settleAccTotalDataDto.setItemvalue1(resultSet
					.getDouble("itemvalue1"));
			settleAccTotalDataDto
					.setCurrency(resultSet.getString("currency"));
			settleAccTotalDataDto
					.setItemvalue(resultSet.getDouble("itemvalue"));
			settleAccTotalDataDtoList.add(settleAccTotalDataDto);
		}
		return settleAccTotalDataDtoList;
	}

	// 转义单引号，防止拼接进SQL字面量时被注入
	private static String escapeSql(String value) {
		// A null input is returned unchanged. Otherwise every single quote is doubled, so a'b
		// becomes a''b and stays one literal inside the quotes.
		return value == null ? null : value.replace("'", "''");
	}
}
