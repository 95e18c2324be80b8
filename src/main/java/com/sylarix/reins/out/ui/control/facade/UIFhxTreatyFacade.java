/*
 * Serves the floating-risk treaty account pages and the premium apportionment calculations.
 * execute reads the actionType request parameter and hands most actions to a fresh
 * UIFhxTreatyAction. For the share listing actions it queries share rows itself through
 * BLFhxComShareFacade, fills each row's layer name from the treaty's BLFhxLayerFacade rows, and
 * puts the lists on the request under the keys the forwarded view reads. The public apportionment
 * methods come in pairs: one opens a DBManager on the REINS_JNDI data source inside a transaction
 * and calls its overload that takes that DBManager. The overload builds Oracle SQL over policy and
 * endorsement premiums and splits an amount or a percentage by premium weight, giving the rounding
 * remainder to the last item. Query conditions are built as SQL text, and request values pass
 * through escapeSql before they are placed between quotes.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.bl.facade.BLFhxComShareFacade;
import com.sylarix.reins.out.bl.facade.BLFhxLayerFacade;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.reins.out.dto.domain.FhxComShareDto;
import com.sylarix.reins.out.dto.domain.FhxLayerDto;
import com.sylarix.reins.out.fhxtreatyinput.ApportionBaseDetailDto;
import com.sylarix.reins.out.fhxtreatyinput.ApportionBaseMainDto;
import com.sylarix.reins.out.fhxtreatyinput.ApportionResultDetailDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhXTreaty;
import com.sylarix.reins.out.ui.control.action.UIFhxTreatyAction;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.string.Str;

import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 浮动险合约账户管理的Facade类
 * 该类统一处理浮动险的计算结果的查询、分摊和计算等功能<br>
 */
public class UIFhxTreatyFacade extends Action {

	/**
	 * Struts entry point: picks a branch from the actionType parameter, lets that branch load
	 * request attributes or change data, and returns the forward named by that branch.
	 */
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws Exception {

		String actionType = httpServletRequest.getParameter("actionType");
		// Stays empty when actionType matches no branch (including a missing parameter), so
		// findForward is then asked for a forward with an empty name.
		String forward = "";
		// A new action object is made for each request, so no state carries over between requests
		// through it.
		UIFhxTreatyAction uiFhxTreatyAction = new UIFhxTreatyAction();

		// insert, update, settleAcc and deleteAcc all end on the same insertResult page; only the
		// action method differs.
		if ("insert".equals(actionType)) {
			uiFhxTreatyAction.insert(httpServletRequest, httpServletResponse);
			forward = "insertResult";
		} else if ("update".equals(actionType)) {
			uiFhxTreatyAction.update(httpServletRequest, httpServletResponse);
			forward = "insertResult";
		} else if ("viewList".equals(actionType)) {  //查询
			uiFhxTreatyAction.prepareUpdate(httpServletRequest, httpServletResponse);
			forward = "viewList";
		} else if ("viewAcc".equals(actionType)) {	// 查看直接进入展示页面
			uiFhxTreatyAction.beforeUpdate(httpServletRequest, httpServletResponse);
			dealExportExcelData(httpServletRequest);
			forward = "view";
		} else if ("beforeUpdate".equals(actionType)) {
			uiFhxTreatyAction.beforeUpdate(httpServletRequest, httpServletResponse);
			forward = "beforeUpdate";
		} else if ("settleAcc".equals(actionType)) {
			uiFhxTreatyAction.settleTreaty(httpServletRequest, httpServletResponse);
			forward = "insertResult";
		} else if ("deleteAcc".equals(actionType)) {
			uiFhxTreatyAction.deleteAcc(httpServletRequest, httpServletResponse);
			forward = "insertResult";
		} else if ("queryList".equals(actionType)) {
			uiFhxTreatyAction.updateList(httpServletRequest, httpServletResponse);
			forward = "queryResult";		
		} else if ("autoAcc".equals(actionType)) {
			uiFhxTreatyAction.autoAcc(httpServletRequest, httpServletResponse);
			forward = "autoAcc";		
		} else if ("autoPKFT".equals(actionType)) {
			forward = "autoPKFT";
			String treatyNo = httpServletRequest.getParameter("treatyNo");
			// Builds the current month as six digits yyyyMM by joining characters 0 to 4 (the
			// year) and 5 to 7 (the month) of the yyyy-MM-dd text.
			SimpleDateFormat dd=new SimpleDateFormat("yyyy-MM-dd");
			String strDate =dd.format(new Date());
			String yearMonth=strDate.substring(0, 4)+strDate.substring(5, 7);
			String excel = httpServletRequest.getParameter("excel");
			if ("0".equals(excel)) {
				// autoFTPK runs first and the share listing is loaded whatever it returns, so the
				// message page still finds the lists on the request.
				boolean flag= uiFhxTreatyAction.autoFTPK(httpServletRequest, httpServletResponse);
				this.getComShareShowListToRequst(treatyNo, yearMonth, httpServletRequest);
				// A false result from autoFTPK replaces the autoPKFT forward with the success
				// page, which shows the message that this month's estimated claim shares were
				// already sent and cannot be re-apportioned.
				if(!flag){
					httpServletRequest.setAttribute("content","当月预估赔款分摊结果已经送收付成功，不允许重新分摊！!");
					forward = "success";
				}
			} else if ("1".equals(excel)) {
				// Read-only path: lists the first, second and third shares of the current month
				// that have no accNo yet, without re-running the apportionment.
				this.getComShareShowListToRequst1(treatyNo, yearMonth, httpServletRequest);
			}
			httpServletRequest.setAttribute("excel", excel);
		}  else if ("autoPKFTByComCode".equals(actionType)) {
			forward = "autoPKFTByComCodeShow";
			String treatyNo = httpServletRequest.getParameter("treatyNo");
			SimpleDateFormat dd=new SimpleDateFormat("yyyy-MM-dd");
			String strDate =dd.format(new Date());
			String yearMonth=strDate.substring(0, 4)+strDate.substring(5, 7);
			String excel = httpServletRequest.getParameter("excel");
			// The "0" path takes treatyNo, yearMonth and reinsCode from the request itself, so it
			// can show any month; the "1" path uses the current month computed above.
			if ("0".equals(excel)) {
				this.getComShareDetailShowListToRequst(httpServletRequest);
			} else if ("1".equals(excel)) {
				this.getComShareDetailShowListToRequst1(treatyNo, yearMonth, httpServletRequest);
			}
			httpServletRequest.setAttribute("excel", excel);
		} else if ("autoPKFTByComCode3".equals(actionType)) {
			forward = "autoPKFTByComCodeShow3";
			String treatyNo = httpServletRequest.getParameter("treatyNo");
			SimpleDateFormat dd=new SimpleDateFormat("yyyy-MM-dd");
			String strDate =dd.format(new Date());
			String yearMonth=strDate.substring(0, 4)+strDate.substring(5, 7);
			String excel = httpServletRequest.getParameter("excel");
			int shareTime = 3;
			if ("0".equals(excel)) {
				// The "0" path narrows to one reinsCode and comCode taken from the request; the
				// "1" path lists every unsettled third share of the current month.
				this.getComShareDetailShowListToRequst3(httpServletRequest);
			} else if ("1".equals(excel)) {
				this.getComShareDetailShowListToRequst3(treatyNo, yearMonth, httpServletRequest);
			}
			httpServletRequest.setAttribute("excel", excel);
		} else if ("autoAccNew".equals(actionType)) {
			uiFhxTreatyAction.autoAccNew(httpServletRequest, httpServletResponse);
			forward = "autoAccNew";		
			
		} else if ("autoPKFTShow".equals(actionType)) {
			// Shares the view of autoPKFTByComCode3; both helpers below put their rows under
			// comShareDetailList, and that page reads this key.
			forward = "autoPKFTByComCodeShow3";
			//通过合约编号、accNo获取该记录的第三次分摊结果并展示在列表上
			String treatyNo = httpServletRequest.getParameter("treatyNo");
			SimpleDateFormat dd=new SimpleDateFormat("yyyy-MM-dd");
			String strDate =dd.format(new Date());
			String yearMonth=strDate.substring(0, 4)+strDate.substring(5, 7);
			String excel = httpServletRequest.getParameter("excel");
			if ("0".equals(excel)) {
				// Both paths select by the accNo request parameter rather than by month; yearMonth
				// here is only passed on as a request attribute.
				this.getComShareShowListToRequstAcc(treatyNo, yearMonth, httpServletRequest);
			} else if ("1".equals(excel)) {
				this.getComShareShowListToRequst1Acc(treatyNo, yearMonth, httpServletRequest);
			}
			httpServletRequest.setAttribute("excel", excel);
		}
		// Resolves the chosen forward name against the Struts mapping for this action.
		return actionMapping.findForward(forward);
	}

	/**
	 * 转义SQL字符串中的单引号
	 */
	private String escapeSql(String value) {
		// Doubles each single quote so the value stays inside one quoted SQL literal, e.g. O'B
		// becomes O''B; a null input returns null, and the string concatenation at the call sites
		// then writes the text null between the quotes.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 通过合约编号、年月分页获取第一次分摊的结果，并附带各条的第二次分摊明细
	 * @param treatyNo
	 * @param yearMonth
	 * @param httpServletRequest
	 * @throws Exception
	 */
	private void getComShareShowListToRequst(String treatyNo, String yearMonth, HttpServletRequest httpServletRequest) throws Exception {
		int pageNo = 0;
		int rowsPerPage = 0;
		int rowsCount = 0;
		String conditions = "";
		AbstractDto abstractDto = new AbstractDto();
		PageRecord pageRecord = null;
		HttpSession session = httpServletRequest.getSession();
		// The first request builds the conditions and stores them in the session. Later requests
		// carrying pageNo reuse the stored text, so paging keeps the original treaty and month.
		// This listing keeps its own session key, apart from getComShareShowListToRequstAcc.
		if (httpServletRequest.getParameter("pageNo") != null) {
			conditions = (String) session.getAttribute("comShareConditions");
			pageNo = Integer.parseInt(httpServletRequest.getParameter("pageNo"));
		} else {
			conditions = " treatyNo = '" + escapeSql(treatyNo) + "' and yearmonth = '"
					+ yearMonth + "' and accperiod = 'C' and sharetimes = 1 order by reinscode,sectionNo , riskCode , businessType1 ,policyType, layerNo,comcode ";
			pageNo = 1;
			session.setAttribute("comShareConditions", conditions);
		}
		// Page size comes from the ROWS_PERPAGE setting, which must parse as an int or
		// Integer.parseInt throws NumberFormatException.
		rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
		BLFhxComShareFacade blFhxComShareFacade = new BLFhxComShareFacade();
		BLFhxLayerFacade blFhxLayerFacade = new BLFhxLayerFacade();
		// The treaty's layers are loaded once and then scanned for every share row, instead of one
		// lookup query per row.
		ArrayList fhxLayerList = (ArrayList) blFhxLayerFacade.findByConditions("treatyNo = '" + escapeSql(treatyNo) + "'");
		// Only this query is paged; the per-row detail queries below return all their matches.
		pageRecord = blFhxComShareFacade.findByConditionsOnName(conditions,pageNo, rowsPerPage);
		Collection comShareList = pageRecord.getResult();
		Iterator it = comShareList.iterator();
		while (it.hasNext()) {
			FhxComShareDto fhxComShareDto = (FhxComShareDto) it.next();
			String riskCode = fhxComShareDto.getRiskCode();
			String businessType1 = fhxComShareDto.getBusinessType1();
			String policyType = fhxComShareDto.getPolicyType();
			String sectionNo = fhxComShareDto.getSectionNo();
			String layerNo = fhxComShareDto.getLayerNo();
			// An empty section number is treated as section "0", both when matching a layer and in
			// the detail query below.
			if ("".equals(sectionNo)) {
				sectionNo = "0";
			}
			// 获取层名称
			Iterator fhxLayerListIterator = fhxLayerList.iterator();
			while (fhxLayerListIterator.hasNext()) {
				FhxLayerDto fhxLayerDto = (FhxLayerDto) fhxLayerListIterator.next();
				// The first layer with the same section and layer number gives the name; when no
				// layer matches, the row's layer name is not set here.
				if (sectionNo.equals(fhxLayerDto.getSectionNo()) &&
					layerNo.equals(fhxLayerDto.getLayerNo())) {
					fhxComShareDto.setLayerName(fhxLayerDto.getLayerCDesc());
					break;
				}
			}
			// 获取明细列表
			conditions = " treatyNo = '" + escapeSql(treatyNo) + "' "
					   + " and accperiod = 'C' "
					   + " and sharetimes = 2 "
					   + " and sectionNo = '" + escapeSql(sectionNo) + "' "
					   + " and riskCode = '" + escapeSql(riskCode) + "' "
					   + " and businessType1 = '" + escapeSql(businessType1) + "' "
					   + " and layerNo = '" + escapeSql(layerNo) + "' "
					   + " and policyType = '" + escapeSql(policyType) + "' "
					   + " and yearmonth = '" + yearMonth + "' "
					   + " order by comCode ";
			// One extra query runs for each row on the page; it matches the second-share rows on
			// the same treaty, month, section, risk, business type, layer and policy type.
			Collection comShareDetailList = blFhxComShareFacade.findByConditionsOnName(conditions);
			fhxComShareDto.setNextDetailList(comShareDetailList);
		}
		// The total row count from the paged query, together with pageNo and rowsPerPage, lets the
		// page's pager work out the number of pages.
		rowsCount = pageRecord.getCount();
		abstractDto.setPageNo(pageNo);
		abstractDto.setRowsPerPage(rowsPerPage);
		abstractDto.setRowsCount(rowsCount);
		httpServletRequest.setAttribute("abstractForm", abstractDto);
		httpServletRequest.setAttribute("comShareList", comShareList);
		httpServletRequest.setAttribute("yearMonth", yearMonth);
		httpServletRequest.setAttribute("treatyNo", treatyNo);
	}
	/**
	 * 通过合约编号、accNo获取第三次分摊的结果并展示在列表上
	 * @param treatyNo
	 * @param yearMonth
	 * @param httpServletRequest
	 * @throws Exception
	 */
	private void getComShareShowListToRequstAcc(String treatyNo, String yearMonth, HttpServletRequest httpServletRequest) throws Exception {
		int pageNo = 0;
		int rowsPerPage = 0;
		int rowsCount = 0;
		String conditions = "";
		String accNo = httpServletRequest.getParameter("accNo");
		AbstractDto abstractDto = new AbstractDto();
		PageRecord pageRecord = null;
		HttpSession session = httpServletRequest.getSession();
		// Stores its conditions under the session key "conditions", apart from the key used by the
		// first-share listing, so the two listings do not overwrite each other's saved query.
		if (httpServletRequest.getParameter("pageNo") != null) {
			conditions = (String) session.getAttribute("conditions");
			pageNo = Integer.parseInt(httpServletRequest.getParameter("pageNo"));
		} else {
			// Filters by accNo instead of month, so a settled account's third share can be shown
			// whatever month it was built in.
			conditions = " treatyNo = '" + escapeSql(treatyNo) + "'  and accNo='"+escapeSql(accNo)+"' and accperiod = 'C' and sharetimes = 3 order by reinscode,sectionNo , riskCode , businessType1 ,policyType, layerNo,comcode ";
			pageNo = 1;
			session.setAttribute("conditions", conditions);
		}
		rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
		BLFhxComShareFacade blFhxComShareFacade = new BLFhxComShareFacade();
		BLFhxLayerFacade blFhxLayerFacade = new BLFhxLayerFacade();
		ArrayList fhxLayerList = (ArrayList) blFhxLayerFacade.findByConditions("treatyNo = '" + escapeSql(treatyNo) + "'");
		// Loads every matching row in one query rather than by page.
		ArrayList comShareList = (ArrayList) blFhxComShareFacade.findByConditionsOnName(conditions);
		Iterator it = comShareList.iterator();
		while (it.hasNext()) {
			FhxComShareDto fhxComShareDto = (FhxComShareDto) it.next();
			String riskCode = fhxComShareDto.getRiskCode();
			String businessType1 = fhxComShareDto.getBusinessType1();
			String policyType = fhxComShareDto.getPolicyType();
			String sectionNo = fhxComShareDto.getSectionNo();
			String layerNo = fhxComShareDto.getLayerNo();
			if ("".equals(sectionNo)) {
				sectionNo = "0";
			}
			// 获取层名称
			Iterator fhxLayerListIterator = fhxLayerList.iterator();
			while (fhxLayerListIterator.hasNext()) {
				FhxLayerDto fhxLayerDto = (FhxLayerDto) fhxLayerListIterator.next();
				if (sectionNo.equals(fhxLayerDto.getSectionNo()) &&
					layerNo.equals(fhxLayerDto.getLayerNo())) {
					fhxComShareDto.setLayerName(fhxLayerDto.getLayerCDesc());
					break;
				}
			}
		}
		// Published under comShareDetailList, the key read by the autoPKFTByComCodeShow3 page that
		// autoPKFTShow forwards to.
		httpServletRequest.setAttribute("comShareDetailList", comShareList);
		httpServletRequest.setAttribute("yearMonth", yearMonth);
		httpServletRequest.setAttribute("treatyNo", treatyNo);
	}
	
	/**
	 * 获取当月未结账的第一、二、三次分摊结果列表
	 * @param treatyNo
	 * @param yearMonth
	 * @throws Exception
	 */
	private void getComShareShowListToRequst1(String treatyNo, String yearMonth, HttpServletRequest httpServletRequest) throws Exception {
		// accno is null keeps only rows not yet tied to an account, i.e. shares not yet settled.
		String conditions = " treatyNo = '" + escapeSql(treatyNo) + "' and yearmonth = '"
			+ yearMonth + "' and accperiod = 'C' and sharetimes=1 and accno is null order by reinscode, sectionNo , riskCode , businessType1 ,policyType, layerNo,comcode";
		BLFhxComShareFacade blFhxComShareFacade = new BLFhxComShareFacade();
		BLFhxLayerFacade blFhxLayerFacade = new BLFhxLayerFacade();
		ArrayList fhxLayerList = (ArrayList) blFhxLayerFacade.findByConditions("treatyNo = '" + escapeSql(treatyNo) + "'");
		Collection comShareList = blFhxComShareFacade.findByConditionsOnName(conditions);
		Iterator it = comShareList.iterator();
		while (it.hasNext()) {
			FhxComShareDto fhxComShareDto = (FhxComShareDto) it.next();
			String riskCode = fhxComShareDto.getRiskCode();
			String businessType1 = fhxComShareDto.getBusinessType1();
			String policyType = fhxComShareDto.getPolicyType();
			String sectionNo = fhxComShareDto.getSectionNo();
			String layerNo = fhxComShareDto.getLayerNo();
			if ("".equals(sectionNo)) {
				sectionNo = "0";
			}
			// 获取层名称
			Iterator fhxLayerListIterator = fhxLayerList.iterator();
			while (fhxLayerListIterator.hasNext()) {
				FhxLayerDto fhxLayerDto = (FhxLayerDto) fhxLayerListIterator.next();
				if (sectionNo.equals(fhxLayerDto.getSectionNo()) &&
					layerNo.equals(fhxLayerDto.getLayerNo())) {
					fhxComShareDto.setLayerName(fhxLayerDto.getLayerCDesc());
					break;
				}
			}
		}
		//第二次
		conditions = " treatyNo = '" + escapeSql(treatyNo) + "' and yearmonth = '"
				+ yearMonth + "' and accperiod = 'C' and sharetimes = 2 and accno is null order by reinscode, sectionNo , riskCode , businessType1 ,policyType, layerNo,comcode ";
		// Second-share rows use the same month and unsettled filter, so the three lists on the
		// page describe the same batch.
		Collection comShareList2 = blFhxComShareFacade.findByConditionsOnName(conditions);
		Iterator it2 = comShareList2.iterator();
		while (it2.hasNext()) {
			FhxComShareDto fhxComShareDto = (FhxComShareDto) it2.next();
			String riskCode = fhxComShareDto.getRiskCode();
			String businessType1 = fhxComShareDto.getBusinessType1();
			String policyType = fhxComShareDto.getPolicyType();
			String sectionNo = fhxComShareDto.getSectionNo();
			String layerNo = fhxComShareDto.getLayerNo();
			if ("".equals(sectionNo)) {
				sectionNo = "0";
			}
			// 获取层名称
			Iterator fhxLayerListIterator = fhxLayerList.iterator();
			while (fhxLayerListIterator.hasNext()) {
				FhxLayerDto fhxLayerDto = (FhxLayerDto) fhxLayerListIterator.next();
				if (sectionNo.equals(fhxLayerDto.getSectionNo()) &&
						layerNo.equals(fhxLayerDto.getLayerNo())) {
					fhxComShareDto.setLayerName(fhxLayerDto.getLayerCDesc());
					break;
				}
			}
		}
		//第三次
		conditions = " treatyNo = '" + escapeSql(treatyNo) + "' and yearmonth = '"
				+ yearMonth + "' and accperiod = 'C' and sharetimes = 3 and accno is null order by reinscode, sectionNo , riskCode , businessType1 ,policyType, layerNo,comcode ";
		// Third shares use the same filters again; the layer list loaded above serves all three
		// loops.
		Collection comShareList3 = blFhxComShareFacade.findByConditionsOnName(conditions);
		Iterator it3 = comShareList3.iterator();
		while (it3.hasNext()) {
			FhxComShareDto fhxComShareDto = (FhxComShareDto) it3.next();
			String riskCode = fhxComShareDto.getRiskCode();
			String businessType1 = fhxComShareDto.getBusinessType1();
			String policyType = fhxComShareDto.getPolicyType();
			String sectionNo = fhxComShareDto.getSectionNo();
			String layerNo = fhxComShareDto.getLayerNo();
			if ("".equals(sectionNo)) {
				sectionNo = "0";
			}
			// 获取层名称
			Iterator fhxLayerListIterator = fhxLayerList.iterator();
			while (fhxLayerListIterator.hasNext()) {
				FhxLayerDto fhxLayerDto = (FhxLayerDto) fhxLayerListIterator.next();
				if (sectionNo.equals(fhxLayerDto.getSectionNo()) &&
						layerNo.equals(fhxLayerDto.getLayerNo())) {
					fhxComShareDto.setLayerName(fhxLayerDto.getLayerCDesc());
					break;
				}
			}
		}
		
		
		// The three lists go under separate keys so the page can render the three share levels as
		// separate sections.
		httpServletRequest.setAttribute("comShareList", comShareList);
		httpServletRequest.setAttribute("comShareList2", comShareList2);
		httpServletRequest.setAttribute("comShareList3", comShareList3);
		httpServletRequest.setAttribute("yearMonth", yearMonth);
		httpServletRequest.setAttribute("treatyNo", treatyNo);
	}
	
	/**
	 * 通过合约编号、accNo获取该记录的第三次分摊结果并展示在列表上
	 * @param treatyNo
	 * @param yearMonth
	 * @param httpServletRequest
	 * @throws Exception
	 */
	private void getComShareShowListToRequst1Acc(String treatyNo, String yearMonth, HttpServletRequest httpServletRequest) throws Exception {
		String accNo = httpServletRequest.getParameter("accNo");
		String conditions = " treatyNo = '" + escapeSql(treatyNo) + "' and accNo = '"+escapeSql(accNo)+"' and accperiod = 'C' and sharetimes=3  order by reinscode, sectionNo , riskCode , businessType1 ,policyType, layerNo,comcode";
		BLFhxComShareFacade blFhxComShareFacade = new BLFhxComShareFacade();
		BLFhxLayerFacade blFhxLayerFacade = new BLFhxLayerFacade();
		ArrayList fhxLayerList = (ArrayList) blFhxLayerFacade.findByConditions("treatyNo = '" + escapeSql(treatyNo) + "'");
		Collection comShareList = blFhxComShareFacade.findByConditionsOnName(conditions);
		Iterator it = comShareList.iterator();
		while (it.hasNext()) {
			FhxComShareDto fhxComShareDto = (FhxComShareDto) it.next();
			String riskCode = fhxComShareDto.getRiskCode();
			String businessType1 = fhxComShareDto.getBusinessType1();
			String policyType = fhxComShareDto.getPolicyType();
			String sectionNo = fhxComShareDto.getSectionNo();
			String layerNo = fhxComShareDto.getLayerNo();
			if ("".equals(sectionNo)) {
				sectionNo = "0";
			}
			// 获取层名称
			Iterator fhxLayerListIterator = fhxLayerList.iterator();
			while (fhxLayerListIterator.hasNext()) {
				FhxLayerDto fhxLayerDto = (FhxLayerDto) fhxLayerListIterator.next();
				if (sectionNo.equals(fhxLayerDto.getSectionNo()) &&
					layerNo.equals(fhxLayerDto.getLayerNo())) {
					fhxComShareDto.setLayerName(fhxLayerDto.getLayerCDesc());
					break;
				}
			}
		}
		httpServletRequest.setAttribute("comShareDetailList", comShareList);
		httpServletRequest.setAttribute("yearMonth", yearMonth);
		httpServletRequest.setAttribute("treatyNo", treatyNo);
	}
	
	/**
	 * 获得合约当月未结账的第二次分摊结果详情
	 * @param treatyNo
	 * @param yearMonth
	 * @param httpServletRequest
	 * @throws Exception
	 */
	private void getComShareDetailShowListToRequst1(String treatyNo, String yearMonth, HttpServletRequest httpServletRequest) throws Exception {
		// Unsettled second shares of the current month for the whole treaty, ordered by reinsurer,
		// then section, risk, business type, policy type, layer and company.
		String conditions = " treatyNo = '" + escapeSql(treatyNo) + "' and yearmonth = '"+ yearMonth + "' and accperiod = 'C' and sharetimes = 2 and accno is null order by reinscode, sectionNo , riskCode , businessType1 ,policyType, layerNo,comcode ";
		BLFhxComShareFacade blFhxComShareFacade = new BLFhxComShareFacade();
		BLFhxLayerFacade blFhxLayerFacade = new BLFhxLayerFacade();
		ArrayList fhxLayerList = (ArrayList) blFhxLayerFacade.findByConditions("treatyNo = '" + escapeSql(treatyNo) + "'");
		Collection comShareList = blFhxComShareFacade.findByConditionsOnName(conditions);
		Iterator it = comShareList.iterator();
		while (it.hasNext()) {
			FhxComShareDto fhxComShareDto = (FhxComShareDto) it.next();
			String riskCode = fhxComShareDto.getRiskCode();
			String businessType1 = fhxComShareDto.getBusinessType1();
			String policyType = fhxComShareDto.getPolicyType();
			String sectionNo = fhxComShareDto.getSectionNo();
			String layerNo = fhxComShareDto.getLayerNo();
			if ("".equals(sectionNo)) {
				sectionNo = "0";
			}
			// 获取层名称
			Iterator fhxLayerListIterator = fhxLayerList.iterator();
			while (fhxLayerListIterator.hasNext()) {
				FhxLayerDto fhxLayerDto = (FhxLayerDto) fhxLayerListIterator.next();
				if (sectionNo.equals(fhxLayerDto.getSectionNo()) && layerNo.equals(fhxLayerDto.getLayerNo())) {
					fhxComShareDto.setLayerName(fhxLayerDto.getLayerCDesc());
					break;
				}
			}
		}

		httpServletRequest.setAttribute("comShareDetailList", comShareList);
		httpServletRequest.setAttribute("yearMonth", yearMonth);
		httpServletRequest.setAttribute("treatyNo", treatyNo);
	}

	/**
	 * 获得合约当月未结账的第三次分摊结果详情
	 * @param treatyNo
	 * @param yearMonth
	 * @param httpServletRequest
	 * @throws Exception
	 */
	private void getComShareDetailShowListToRequst3(String treatyNo, String yearMonth, HttpServletRequest httpServletRequest) throws Exception {
		
		// Like the second-share listing above but for share level 3, still limited to rows without
		// an accNo.
		String conditions = " treatyNo = '" + escapeSql(treatyNo) + "' and yearmonth = '"+ yearMonth + "' and accperiod = 'C' and sharetimes = 3  and accno is null order by reinscode, sectionNo , riskCode , businessType1 ,policyType, layerNo,comcode ";
		BLFhxComShareFacade blFhxComShareFacade = new BLFhxComShareFacade();
		BLFhxLayerFacade blFhxLayerFacade = new BLFhxLayerFacade();
		ArrayList fhxLayerList = (ArrayList) blFhxLayerFacade.findByConditions("treatyNo = '" + escapeSql(treatyNo) + "'");
		Collection comShareList = blFhxComShareFacade.findByConditionsOnName(conditions);
		Iterator it = comShareList.iterator();
		while (it.hasNext()) {
			FhxComShareDto fhxComShareDto = (FhxComShareDto) it.next();
			String riskCode = fhxComShareDto.getRiskCode();
			String businessType1 = fhxComShareDto.getBusinessType1();
			String policyType = fhxComShareDto.getPolicyType();
			String sectionNo = fhxComShareDto.getSectionNo();
			String layerNo = fhxComShareDto.getLayerNo();
			if ("".equals(sectionNo)) {
				sectionNo = "0";
			}
			// 获取层名称
			Iterator fhxLayerListIterator = fhxLayerList.iterator();
			while (fhxLayerListIterator.hasNext()) {
				FhxLayerDto fhxLayerDto = (FhxLayerDto) fhxLayerListIterator.next();
				if (sectionNo.equals(fhxLayerDto.getSectionNo()) && layerNo.equals(fhxLayerDto.getLayerNo())) {
					fhxComShareDto.setLayerName(fhxLayerDto.getLayerCDesc());
					break;
				}
			}
		}

		httpServletRequest.setAttribute("comShareDetailList", comShareList);
		httpServletRequest.setAttribute("yearMonth", yearMonth);
		httpServletRequest.setAttribute("treatyNo", treatyNo);
	}
	
	/**
	 * 获得某个再保险公司的第二次分摊结果详情
	 * @param httpServletRequest
	 * @throws Exception
	 */
	private void getComShareDetailShowListToRequst(HttpServletRequest httpServletRequest) throws Exception {
		String treatyNo = httpServletRequest.getParameter("treatyNo");
		String yearMonth = httpServletRequest.getParameter("yearMonth");
		String reinsCode = httpServletRequest.getParameter("reinsCode");
		String excel = httpServletRequest.getParameter("excel");
		BLFhxComShareFacade blFhxComShareFacade = new BLFhxComShareFacade();
		BLFhxLayerFacade blFhxLayerFacade = new BLFhxLayerFacade();
		// There is no accno filter here, so rows already tied to an account are listed as well.
		String conditions = " treatyNo = '" + escapeSql(treatyNo) + "' "
		   + " and accperiod = 'C' "
		   + " and sharetimes = 2 "
		   + " and yearmonth = '" + escapeSql(yearMonth) + "' "
		   + " and reinsCode = '" + escapeSql(reinsCode) + "' "
		   + " order by comCode ";
		// The shares are loaded before the layers here; the order does not matter, since the layer
		// list is only read inside the loop.
		Collection comShareDetailList = blFhxComShareFacade.findByConditionsOnName(conditions);
		ArrayList fhxLayerList = (ArrayList) blFhxLayerFacade.findByConditions("treatyNo = '" + escapeSql(treatyNo) + "'");
		Iterator it = comShareDetailList.iterator();
		while (it.hasNext()) {
			FhxComShareDto fhxComShareDto = (FhxComShareDto) it.next();
			String riskCode = fhxComShareDto.getRiskCode();
			String businessType1 = fhxComShareDto.getBusinessType1();
			String policyType = fhxComShareDto.getPolicyType();
			String sectionNo = fhxComShareDto.getSectionNo();
			String layerNo = fhxComShareDto.getLayerNo();
			if ("".equals(sectionNo)) {
				sectionNo = "0";
			}
			// 获取层名称
			Iterator fhxLayerListIterator = fhxLayerList.iterator();
			while (fhxLayerListIterator.hasNext()) {
				FhxLayerDto fhxLayerDto = (FhxLayerDto) fhxLayerListIterator.next();
				if (sectionNo.equals(fhxLayerDto.getSectionNo()) && layerNo.equals(fhxLayerDto.getLayerNo())) {
					fhxComShareDto.setLayerName(fhxLayerDto.getLayerCDesc());
					break;
				}
			}
		}
		httpServletRequest.setAttribute("treatyNo", treatyNo);
		httpServletRequest.setAttribute("yearMonth", yearMonth);
		httpServletRequest.setAttribute("comShareDetailList", comShareDetailList);	
	}

	/**
	 * 获得某个再保险公司、机构未结账的第三次分摊结果详情
	 * @param httpServletRequest
	 * @throws Exception
	 */
	private void getComShareDetailShowListToRequst3(HttpServletRequest httpServletRequest) throws Exception {
		String treatyNo = httpServletRequest.getParameter("treatyNo");
		String yearMonth = httpServletRequest.getParameter("yearMonth");
		String reinsCode = httpServletRequest.getParameter("reinsCode");
		String comCode = httpServletRequest.getParameter("comCode");
		String excel = httpServletRequest.getParameter("excel");
		BLFhxComShareFacade blFhxComShareFacade = new BLFhxComShareFacade();
		BLFhxLayerFacade blFhxLayerFacade = new BLFhxLayerFacade();
		String conditions = " treatyNo = '" + escapeSql(treatyNo) + "' "
		   + " and accperiod = 'C' "
		   + " and sharetimes = 3 "
		   + " and yearmonth = '" + escapeSql(yearMonth) + "' "
		   + " and comCode = '" + escapeSql(comCode) + "' "
		   + " and reinsCode = '" + escapeSql(reinsCode) + "' "
		   + " and accno is null "
		   + " order by comCode ";
		Collection comShareDetailList = blFhxComShareFacade.findByConditionsOnName(conditions);
		ArrayList fhxLayerList = (ArrayList) blFhxLayerFacade.findByConditions("treatyNo = '" + escapeSql(treatyNo) + "'");
		Iterator it = comShareDetailList.iterator();
		while (it.hasNext()) {
			FhxComShareDto fhxComShareDto = (FhxComShareDto) it.next();
			String riskCode = fhxComShareDto.getRiskCode();
			String businessType1 = fhxComShareDto.getBusinessType1();
			String policyType = fhxComShareDto.getPolicyType();
			String sectionNo = fhxComShareDto.getSectionNo();
			String layerNo = fhxComShareDto.getLayerNo();
			if ("".equals(sectionNo)) {
				sectionNo = "0";
			}
			// 获取层名称
			Iterator fhxLayerListIterator = fhxLayerList.iterator();
			while (fhxLayerListIterator.hasNext()) {
				FhxLayerDto fhxLayerDto = (FhxLayerDto) fhxLayerListIterator.next();
				if (sectionNo.equals(fhxLayerDto.getSectionNo()) && layerNo.equals(fhxLayerDto.getLayerNo())) {
					fhxComShareDto.setLayerName(fhxLayerDto.getLayerCDesc());
					break;
				}
			}
		}
		httpServletRequest.setAttribute("treatyNo", treatyNo);
		httpServletRequest.setAttribute("yearMonth", yearMonth);
		httpServletRequest.setAttribute("comShareDetailList", comShareDetailList);	
	}
	
	/**
	 * Copies the excel and exportType request parameters into request attributes so the view can
	 * read them as attributes.
	 */
	public void dealExportExcelData(HttpServletRequest httpServletRequest) {
		String excel = httpServletRequest.getParameter("excel");
		String exportType = httpServletRequest.getParameter("exportType");
		httpServletRequest.setAttribute("excel", excel);
		httpServletRequest.setAttribute("exportType", exportType);
	}
	
	/**
	 * 保费分摊的核心实现<br>
	 */
	public String apportionRepremium(String businessType1, String policyType, String riskCodeS, String sumRePremium) throws Exception {
		String rePremiumResult = "";
		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			// Delegates to the overload that takes the open DBManager, so both reads share one
			// connection and transaction.
			rePremiumResult = this.apportionRepremium(dbManager, businessType1, policyType, riskCodeS, sumRePremium);
			dbManager.commitTransaction();
		} catch (Exception ex) {
			dbManager.rollbackTransaction();
			throw ex;
		} finally {
			dbManager.close();
		}
		return rePremiumResult;
	} 
    
	/**
	 * 保费分摊的核心实现<br>
	 */
	public String apportionRepremium(DBManager dbManager, String businessType1, String policyType, String riskCodeS, String sumRePremium) throws Exception {
		// Formats every amount with exactly two decimals, e.g. 33.3 as 33.30.
		DecimalFormat deformat = new DecimalFormat("0.00");
		String rePremiumResult = "";

		// 获取上年合约起止期内所有险类的保费总和
		String[] InterregionalArray = this.getPreYearFhXTreatyInterregional(dbManager);
		// The total premium over all requested risk codes is the denominator for every proportion;
		// each code then costs one more query of the same kind.
		double sumPremium = this.getSumPremiumByRiskCode(dbManager, InterregionalArray, riskCodeS, businessType1, policyType);

		// 再保费总额
		double sumRePremiumDouble = Double.parseDouble(sumRePremium);

		// 分摊金额累计
		double sumApportionResult = 0;
		// 分摊金额
		double tempApportionResult = 0;

		// 按险类获取分摊再保费结果
		String[] riskCodeArray = riskCodeS.split(",");
		// Every code but the last gets round(amount times its premium share, 2); the last gets
		// whatever is left, so the parts always add up to the input. Example: amount 100 and three
		// codes with equal premiums give 33.33, 33.33 and 100 - 66.66 = 33.34, returned as
		// "33.33,33.33,33.34". With a single code the loop goes straight to the last-item branch
		// and returns the whole amount. A zero total premium makes the double division give NaN or
		// infinity before Str.round.
		for (int i = 0; i < riskCodeArray.length; i++) {
			// 除了最后一个险类，其他险类都是按比例计算获取
			if (i < riskCodeArray.length - 1) {
				// 获取该险类在上年合约起止期内的保费总和
				double riskCodeSumPremium = this.getSumPremiumByRiskCode(dbManager, InterregionalArray, riskCodeArray[i], businessType1, policyType);
				// 该险类的保费与总保费的比例
				double proportion = riskCodeSumPremium / sumPremium;
				// 该险类分摊的金额结果
				tempApportionResult = Str.round(sumRePremiumDouble * proportion, 2);
				// 累计已分摊的金额
				sumApportionResult += tempApportionResult;
				// 保存该险类的分摊结果的金额
				rePremiumResult += deformat.format(tempApportionResult) + ",";
			} else {
				// 最后一个险类分摊的金额结果
				tempApportionResult = sumRePremiumDouble - sumApportionResult;
				// 保存最后一个险类的分摊结果的金额
				rePremiumResult += deformat.format(tempApportionResult);
			}
		}
		return rePremiumResult;
	}
    
	/**
	 * 根据输入的险类代码串从PRPCMAINORIGIN库及批单中查找区间内的保费总和<br>
	 */
	public double getSumPremiumByRiskCode(DBManager dbManager, String[] interregionalArray, String riskCodeS,
			String businessType1, String policyType) throws Exception {
		
		double totalSumPremium = 0.0d;
		
		// 获取险种
		String[] riskCodeArray = riskCodeS.split(",");
		// Builds an SQL IN list from the codes, e.g. "A,B" becomes ('A','B'); a single code gives
		// a one-item list.
		String riskCodeConditions = "(";
		for (int i = 0; i < riskCodeArray.length; i++) {
			if (i != riskCodeArray.length - 1) {
				riskCodeConditions += "'" + escapeSql(riskCodeArray[i]) + "'" + ",";
			} else {
				riskCodeConditions += "'" + escapeSql(riskCodeArray[i]) + "'";
			}
		}
		riskCodeConditions += ")";
		
		StringBuffer sqlBuffer = new StringBuffer();
		// 获取PRPCMAINORIGIN库 中 区间内的保费
		sqlBuffer.append(" select sum(sumpremium) as sumpremium "); 
		sqlBuffer.append(" from   (select p.policyno, "); 
		sqlBuffer.append(" p.sumpremium as sumpremium ");
		sqlBuffer.append(" from   prpcmainorigin p "); 
		// case sign(x - y) picks the later of two dates: x when x is after y, otherwise y. Here it
		// is the later of the policy start date and the underwriting end date, which must fall
		// inside the inclusive period.
		sqlBuffer.append(" where  case sign(p.startdate - p.underwriteenddate) "); 
		sqlBuffer.append(" when 1 then p.startdate ");
		sqlBuffer.append(" else p.underwriteenddate ");
		sqlBuffer.append(" end >= to_date('" + interregionalArray[0] + "','yyyy-mm-dd') ");
		sqlBuffer.append(" and case sign(p.startdate - p.underwriteenddate) "); 
		sqlBuffer.append(" when 1 then p.startdate ");
		sqlBuffer.append(" else p.underwriteenddate ");
		sqlBuffer.append(" end <= to_date('" + interregionalArray[1] + "','yyyy-mm-dd') ");  
		// Keeps underwrite flags 1 and 3 and drops rows whose fourth othflag character is 1, whose
		// businessflag is 1, or whose class code starts with YA; the endorsement branch applies
		// the same filters.
		sqlBuffer.append(" and p.underwriteflag in ('1', ");
		sqlBuffer.append(" '3') ");
		sqlBuffer.append(" and substr(p.othflag,4,1) != '1' ");  
		sqlBuffer.append(" and p.businessflag <> '1' ");
		sqlBuffer.append(" and p.classcode not like 'YA%' ");
		sqlBuffer.append(" and p.riskcode in "+riskCodeConditions+" ");
		sqlBuffer.append(" and p.businessType1 = '"+escapeSql(businessType1)+"' ");
		// Policy type "00" means all policy types; any other value is matched through the
		// PolicyTypeReinsCP code mapping, by policies whose own policy type maps to that
		// reinsurance policy type.
		if(!"00".equals(policyType)){
			sqlBuffer.append(" and p.policyType in ( select codecode from prpdcode ")
			.append(" where codetype = 'PolicyTypeReinsCP' ")
			.append(" and validstatus= '1' ")
			.append(" and newcodecode = '"+escapeSql(policyType)+"') ");
		}
		// Endorsements count only when their own effective date (the later of validdate and
		// underwriting end date) falls between the period start and today, and the policy they
		// change has its effective date inside the period.
		sqlBuffer.append(" union all ");
		// 加上区间内批单的保费变化
		sqlBuffer.append(" select   cm.policyno, ");
		sqlBuffer.append(" sum(cm.chgpremium) as sumpremium ");
		sqlBuffer.append(" from     prppmain cm, ");
		sqlBuffer.append(" prpphead pd ");
		sqlBuffer.append(" where    case sign(pd.validdate - pd.underwriteenddate) ");
		sqlBuffer.append(" when 1 then pd.validdate ");
		sqlBuffer.append(" else pd.underwriteenddate ");
		sqlBuffer.append(" end >= to_date('" + interregionalArray[0] + "','yyyy-mm-dd') ");
		sqlBuffer.append(" and case sign(pd.validdate - pd.underwriteenddate) ");
		sqlBuffer.append(" when 1 then pd.validdate ");
		sqlBuffer.append(" else pd.underwriteenddate ");
		sqlBuffer.append(" end <= to_date(to_char(sysdate,'yyyy-mm-dd'),'yyyy-mm-dd') ");
		sqlBuffer.append(" and pd.underwriteflag in ('1', ");
		sqlBuffer.append(" '3') ");
		sqlBuffer.append(" and substr(cm.othflag,4,1) != '1' ");
		sqlBuffer.append(" and case sign(cm.startdate - cm.underwriteenddate) ");
		sqlBuffer.append(" when 1 then cm.startdate ");
		sqlBuffer.append(" else cm.underwriteenddate ");
		sqlBuffer.append(" end >= to_date('" + interregionalArray[0] + "','yyyy-mm-dd') ");
		sqlBuffer.append(" and case sign(cm.startdate - cm.underwriteenddate) ");
		sqlBuffer.append(" when 1 then cm.startdate ");
		sqlBuffer.append(" else cm.underwriteenddate ");
		sqlBuffer.append(" end <= to_date('" + interregionalArray[1] + "','yyyy-mm-dd') ");
		// Joins each endorsement main row to its header by endorsement number.
		sqlBuffer.append(" and cm.endorseno = pd.endorseno "); 
		sqlBuffer.append(" and cm.businessflag <> '1' ");
		sqlBuffer.append(" and cm.classcode not like 'YA%' ");
		sqlBuffer.append(" and cm.riskcode in "+riskCodeConditions+" ");
		sqlBuffer.append(" and cm.businessType1 = '"+escapeSql(businessType1)+"' ");
		if(!"00".equals(policyType)){
			sqlBuffer.append(" and cm.policyType in ( select codecode from prpdcode ")
			.append(" where codetype = 'PolicyTypeReinsCP' ")
			.append(" and validstatus= '1' ")
			.append(" and newcodecode = '"+escapeSql(policyType)+"') ");
		}
		// Endorsement changes are summed per policy before being unioned with the policy premiums.
		sqlBuffer.append(" group by cm.policyno) ");
		ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
		// An aggregate without group by returns one row even when nothing matches; its NULL sum is
		// read by getDouble as 0, so no data gives 0.
		if (resultSet.next()) {
			totalSumPremium = resultSet.getDouble("sumpremium");
		}
		return totalSumPremium;
	}
    
	/**
	 * 根据输入的起期和止期获得统计区间。
	 * 起期不为空时直接使用输入的起期、止期
	 */
	public String[] getPreYearFhXTreatyInterregional1(DBManager dbManager, String startDate, String endDate) throws Exception {
		String fhXTreatyInterregional = "";
		String strPreYear = "";
		String preStartDate = "";
		String preEndDate = "";
		String flag = "1";

		// startDate must not be null: a null would go through the first branch and produce the
		// text "null" as the start.
		if (!"".equals(startDate)) {
			fhXTreatyInterregional = startDate + "," + endDate;
		} else {
			// 用输入的起期、止期各减一年
			strPreYear = String.valueOf((Integer.parseInt(startDate.substring(0, 4)) - 1));
			preStartDate = strPreYear + startDate.substring(4, 10);
			strPreYear = String.valueOf((Integer.parseInt(endDate.substring(0, 4)) - 1));
			preEndDate = strPreYear + endDate.substring(4, 10);
			fhXTreatyInterregional = preStartDate + "," + preEndDate;
		}
		// split drops a trailing empty piece, so an empty endDate yields a one-element array and
		// reading index 1 in the caller throws.
		String[] InterregionalArray = fhXTreatyInterregional.split(",");
		return InterregionalArray;
	}
	
	/**
	 * 查询出合约表中上一年度的起期，止期
	 */
	public String[] getPreYearFhXTreatyInterregional(DBManager dbManager) throws Exception {
		String fhXTreatyInterregional = "";
		String strPreYear = getPreYear();
		FhXTreatyDto fhXTreatyDto = null;

        // 用上一年度从合约表中查询出匹配的起期，止期信息
		DBFhXTreaty dbFhXTreaty = new DBFhXTreaty(dbManager);
		// Selects treaties by uwyear equal to the previous calendar year from getPreYear.
		Collection fhXTreatyCollection = dbFhXTreaty.findByConditions(" uwyear='" + strPreYear + "'");
		Iterator fhXTreatyIterator = fhXTreatyCollection.iterator();
		// When several treaties share that year, the first one the collection returns is used.
		if (fhXTreatyIterator.hasNext()) {
			fhXTreatyDto = (FhXTreatyDto) fhXTreatyIterator.next();
		}
		// With no matching treaty the dto is still null here, and this call throws
		// NullPointerException.
		fhXTreatyInterregional = fhXTreatyDto.getStartDate() + "," + fhXTreatyDto.getEndDate();

		String[] InterregionalArray = fhXTreatyInterregional.split(",");
		return InterregionalArray;
	}
	
	/**
	 * 获取当前年的前一年。
	 * 比如，当前年为2009年则返回2008
	 */
	public String getPreYear() {
		String strPreYear = "";
		DateTime currentDate = new DateTime();
		currentDate = DateTime.current();
		new DateTime(currentDate.toString().substring(0, 10));

		// Relies on DateTime.toString starting with a four-digit year; other text makes parseInt
		// throw.
		int preYear = Integer.parseInt(currentDate.toString().substring(0, 4)) - 1;
		strPreYear = String.valueOf(preYear);
		return strPreYear;
	}
	
	/**
	 * 根据险类，业务类型，政策性，起止期，获得各机构的自动分摊比例结果
	 */
	public List<ApportionResultDetailDto> getSystemAutoApportionResult(String riskCodeSequence, String businessType1Sequence, String policyTypeSequence, 
			String startDate, String endDate) throws Exception {
		
		List<ApportionResultDetailDto> apportionResultDetailDtoList = new ArrayList<ApportionResultDetailDto>();
		
		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			apportionResultDetailDtoList = this.getSystemAutoApportionResult(dbManager, riskCodeSequence, businessType1Sequence, policyTypeSequence, startDate, endDate);
			dbManager.commitTransaction();
		} catch (Exception ex) {
			dbManager.rollbackTransaction();
			throw ex;
		} finally {
			dbManager.close();
		}
		return apportionResultDetailDtoList;
	} 
	
	/**
	 * 根据险类，业务类型，政策性，起止期，获得各机构的自动分摊比例结果
	 */
	public List<ApportionResultDetailDto> getSystemAutoApportionResult(DBManager dbManager, String riskCodeSequence, String businessType1Sequence, 
			String policyTypeSequence, String startDate, String endDate) throws Exception {
		
		// 获取险别
		String[] riskCodeArray = riskCodeSequence.split(",");
		
		// 获取业务种类
		String[] businessType1Array = businessType1Sequence.split(",");
		
		// 获取政策类型
		String[] policyTypeArray = policyTypeSequence.split(",");

		// 拼接险别
		String riskCodeConditions = "(";
		// Builds the same quoted IN list as getSumPremiumByRiskCode, e.g. "A,B" becomes ('A','B').
		for (int i = 0; i < riskCodeArray.length; i++) {
			if (i != riskCodeArray.length - 1) {
				riskCodeConditions += "'" + escapeSql(riskCodeArray[i]) + "'" + ",";
			} else {
				riskCodeConditions += "'" + escapeSql(riskCodeArray[i]) + "'";
			}
		}
		riskCodeConditions += ")";

		// 获取统计区间
		String[] InterregionalArray = this.getPreYearFhXTreatyInterregional1(dbManager, startDate, endDate);

		// 按险类、业务类型、政策性、机构汇总区间内的保费
		StringBuffer sqlBuffer = new StringBuffer();
		// First query: premium per risk code, business type, reinsurance policy type and branch
		// company. Each policy's type is mapped through the PolicyTypeReinsCP codes, and its
		// company is replaced by one company reached by climbing uppercomcode links from it that
		// has centerflag 1 and validstatus 1. Names of the risk and company are looked up by code.
		sqlBuffer.append(" select riskcode, ");
		sqlBuffer.append(" (select r.riskcname from prpdrisk r where r.riskcode = t.riskcode) as riskcname, ");
		sqlBuffer.append(" businesstype1, ");
		sqlBuffer.append(" policyType , ");
		sqlBuffer.append(" comcode, ");
		sqlBuffer.append(" (select c.comcname from prpdcompany c where c.comcode = t.comcode) as comcname, ");
		// Each premium is rounded to cents before summing, so totals add up cent by cent.
		sqlBuffer.append(" sum(round(sumpremium, 2)) as sumpremium ");
		sqlBuffer.append(" from (select p.riskcode, ");
		sqlBuffer.append(" p.businesstype1, ");
		
		//政策性对应的再保政策性
		sqlBuffer.append(" (select newcodecode from prpdcode where codetype = 'PolicyTypeReinsCP' and validstatus= '1' and codecode = p.policyType ) as  policyType, ");
		
		//假如为地方级公司，查找到上级的分公司
		sqlBuffer.append(" ( select first_value(comcode) over(order by comlevel desc) from prpdcompany dc where centerflag = '1' and validstatus = '1' ")
					.append(" and rownum = 1 ")
					.append(" start with comcode = p.comcode ")
					.append(" connect by prior uppercomcode = comcode ")
					.append(" and prior comcode != comcode ) as comcode , ");
		sqlBuffer.append(" p.sumpremium as sumpremium ");
		sqlBuffer.append(" from prpcmainorigin p ");
		sqlBuffer.append(" where case sign(p.startdate - p.underwriteenddate) ");
		sqlBuffer.append(" when 1 then ");
		sqlBuffer.append(" p.startdate ");
		sqlBuffer.append(" else ");
		sqlBuffer.append(" p.underwriteenddate ");
		sqlBuffer.append(" end >= to_date('" + escapeSql(InterregionalArray[0]) + "', 'yyyy-mm-dd') ");
		sqlBuffer.append(" and case sign(p.startdate - p.underwriteenddate) ");
		sqlBuffer.append(" when 1 then ");
		sqlBuffer.append(" p.startdate ");
		sqlBuffer.append(" else ");
		sqlBuffer.append(" p.underwriteenddate ");
		sqlBuffer.append(" end <= to_date('" + escapeSql(InterregionalArray[1]) + "', 'yyyy-mm-dd') ");
		sqlBuffer.append(" and p.underwriteflag in ('1', '3') ");
		sqlBuffer.append(" and substr(p.othflag, 4, 1) != '1' ");
		sqlBuffer.append(" and p.businessflag <> '1' ");
		sqlBuffer.append(" and p.classcode not like 'YA%' ");
		sqlBuffer.append(" and p.riskcode in " + riskCodeConditions + " ");
		// Endorsement premium changes are added with the same dates, filters and mapping as in
		// getSumPremiumByRiskCode, except that no business or policy type is fixed; grouping by
		// those columns keeps them apart instead.
		sqlBuffer.append(" union all ");
		// 加上区间内批单的保费变化
		sqlBuffer.append(" select cm.riskcode, ");
		sqlBuffer.append(" cm.businesstype1, ");
		//政策性对应的再保政策性
		sqlBuffer.append(" (select newcodecode from prpdcode where codetype = 'PolicyTypeReinsCP' and validstatus= '1' and codecode = cm.policyType ) as  policyType, ");
		
		//假如为地方级公司，查找到上级的分公司
		sqlBuffer.append(" ( select first_value(comcode) over(order by comlevel desc) from prpdcompany dc where centerflag = '1' and validstatus = '1' ")
					.append(" and rownum = 1 ")
					.append(" start with comcode = cm.comcode ")
					.append(" connect by prior uppercomcode = comcode ")
					.append(" and prior comcode != comcode ) as comcode , ");
		sqlBuffer.append(" sum(cm.chgpremium) as sumpremium ");
		sqlBuffer.append(" from prppmain cm, prpphead pd ");
		sqlBuffer.append(" where case sign(pd.validdate - pd.underwriteenddate) ");
		sqlBuffer.append(" when 1 then ");
		sqlBuffer.append(" pd.validdate ");
		sqlBuffer.append(" else ");
		sqlBuffer.append(" pd.underwriteenddate ");
		sqlBuffer.append(" end >= to_date('" + escapeSql(InterregionalArray[0]) + "', 'yyyy-mm-dd') ");
		sqlBuffer.append(" and case sign(pd.validdate - pd.underwriteenddate) ");
		sqlBuffer.append(" when 1 then ");
		sqlBuffer.append(" pd.validdate ");
		sqlBuffer.append(" else ");
		sqlBuffer.append(" pd.underwriteenddate ");
		sqlBuffer.append(" end <= to_date(to_char(sysdate, 'yyyy-mm-dd'), 'yyyy-mm-dd') ");
		sqlBuffer.append(" and pd.underwriteflag in ('1', '3') ");
		sqlBuffer.append(" and substr(cm.othflag, 4, 1) != '1' ");
		sqlBuffer.append(" and case sign(cm.startdate - cm.underwriteenddate) ");
		sqlBuffer.append(" when 1 then ");
		sqlBuffer.append(" cm.startdate ");
		sqlBuffer.append(" else ");
		sqlBuffer.append(" cm.underwriteenddate ");
		sqlBuffer.append(" end >= to_date('" + escapeSql(InterregionalArray[0]) + "', 'yyyy-mm-dd') ");
		sqlBuffer.append(" and case sign(cm.startdate - cm.underwriteenddate) ");
		sqlBuffer.append(" when 1 then ");
		sqlBuffer.append(" cm.startdate ");
		sqlBuffer.append(" else ");
		sqlBuffer.append(" cm.underwriteenddate ");
		sqlBuffer.append(" end <= to_date('" + escapeSql(InterregionalArray[1]) + "', 'yyyy-mm-dd') ");
		sqlBuffer.append(" and cm.endorseno = pd.endorseno ");
		sqlBuffer.append(" and cm.businessflag <> '1' ");
		sqlBuffer.append(" and cm.classcode not like 'YA%' ");
		sqlBuffer.append(" and cm.riskcode in " + riskCodeConditions + " ");
		// The inner endorsement sums group by the raw company and policy type; the outer group by
		// then merges rows whose mapped branch and reinsurance policy type coincide.
		sqlBuffer.append(" group by cm.riskcode, cm.businesstype1,cm.policyType, cm.comcode) t ");
		sqlBuffer.append(" group by riskcode, businesstype1,policyType, comcode ");
		sqlBuffer.append(" order by riskcode, businesstype1,policyType, comcode ");
		List<ApportionBaseDetailDto> apportionBaseDetailDtoList = new ArrayList<ApportionBaseDetailDto>();
		ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
		// Each row becomes one detail dto with its premium rounded to two decimals; a policy type
		// with no PolicyTypeReinsCP mapping comes back as null and can never match a requested
		// type later.
		while (resultSet.next()) {
			ApportionBaseDetailDto apportionBaseDetailDto = new ApportionBaseDetailDto();
			apportionBaseDetailDto.setRiskCode(resultSet.getString("riskcode"));
			apportionBaseDetailDto.setRiskCname(resultSet.getString("riskcname"));
			apportionBaseDetailDto.setBusinessType1(resultSet.getString("businesstype1"));
			apportionBaseDetailDto.setPolicyType(resultSet.getString("policyType"));
			apportionBaseDetailDto.setComCode(resultSet.getString("comcode"));
			apportionBaseDetailDto.setComCname(resultSet.getString("comcname"));
			apportionBaseDetailDto.setComCodeSumPremium(Str.round(resultSet.getDouble("sumpremium"), 2));
			apportionBaseDetailDtoList.add(apportionBaseDetailDto);
		}
		
		// 不区分政策性，按险类、业务类型、机构汇总区间内的保费
		sqlBuffer = new StringBuffer();
		// Second query: the same totals without the policy type column, used when a requested
		// policy type is "00" (all types).
		sqlBuffer.append(" select riskcode, ");
		sqlBuffer.append(" (select r.riskcname from prpdrisk r where r.riskcode = t.riskcode) as riskcname, ");
		sqlBuffer.append(" businesstype1, ");
		sqlBuffer.append(" comcode, ");
		sqlBuffer.append(" (select c.comcname from prpdcompany c where c.comcode = t.comcode) as comcname, ");
		sqlBuffer.append(" sum(round(sumpremium, 2)) as sumpremium ");
		sqlBuffer.append(" from (select p.riskcode, ");
		sqlBuffer.append(" p.businesstype1, ");
		//假如为地方级公司，查找到上级的分公司
		sqlBuffer.append(" ( select first_value(comcode) over(order by comlevel desc) from prpdcompany dc where centerflag = '1' and validstatus = '1' ")
					.append(" and rownum = 1 ")
					.append(" start with comcode = p.comcode ")
					.append(" connect by prior uppercomcode = comcode ")
					.append(" and prior comcode != comcode ) as comcode , ");
		sqlBuffer.append(" p.sumpremium as sumpremium ");
		sqlBuffer.append(" from prpcmainorigin p ");
		sqlBuffer.append(" where case sign(p.startdate - p.underwriteenddate) ");
		sqlBuffer.append(" when 1 then ");
		sqlBuffer.append(" p.startdate ");
		sqlBuffer.append(" else ");
		sqlBuffer.append(" p.underwriteenddate ");
		sqlBuffer.append(" end >= to_date('" + escapeSql(InterregionalArray[0]) + "', 'yyyy-mm-dd') ");
		sqlBuffer.append(" and case sign(p.startdate - p.underwriteenddate) ");
		sqlBuffer.append(" when 1 then ");
		sqlBuffer.append(" p.startdate ");
		sqlBuffer.append(" else ");
		sqlBuffer.append(" p.underwriteenddate ");
		sqlBuffer.append(" end <= to_date('" + escapeSql(InterregionalArray[1]) + "', 'yyyy-mm-dd') ");
		sqlBuffer.append(" and p.underwriteflag in ('1', '3') ");
		sqlBuffer.append(" and substr(p.othflag, 4, 1) != '1' ");
		sqlBuffer.append(" and p.businessflag <> '1' ");
		sqlBuffer.append(" and p.classcode not like 'YA%' ");
		sqlBuffer.append(" and p.riskcode in " + riskCodeConditions + " ");
		sqlBuffer.append(" union all ");
		// 加上区间内批单的保费变化
		sqlBuffer.append(" select cm.riskcode, ");
		sqlBuffer.append(" cm.businesstype1, ");
		//假如为地方级公司，查找到上级的分公司
		sqlBuffer.append(" ( select first_value(comcode) over(order by comlevel desc) from prpdcompany dc where centerflag = '1' and validstatus = '1' ")
					.append(" and rownum = 1 ")
					.append(" start with comcode = cm.comcode ")
					.append(" connect by prior uppercomcode = comcode ")
					.append(" and prior comcode != comcode ) as comcode , ");
		sqlBuffer.append(" sum(cm.chgpremium) as sumpremium ");
		sqlBuffer.append(" from prppmain cm, prpphead pd ");
		sqlBuffer.append(" where case sign(pd.validdate - pd.underwriteenddate) ");
		sqlBuffer.append(" when 1 then ");
		sqlBuffer.append(" pd.validdate ");
		sqlBuffer.append(" else ");
		sqlBuffer.append(" pd.underwriteenddate ");
		sqlBuffer.append(" end >= to_date('" + escapeSql(InterregionalArray[0]) + "', 'yyyy-mm-dd') ");
		sqlBuffer.append(" and case sign(pd.validdate - pd.underwriteenddate) ");
		sqlBuffer.append(" when 1 then ");
		sqlBuffer.append(" pd.validdate ");
		sqlBuffer.append(" else ");
		sqlBuffer.append(" pd.underwriteenddate ");
		sqlBuffer.append(" end <= to_date(to_char(sysdate, 'yyyy-mm-dd'), 'yyyy-mm-dd') ");
		sqlBuffer.append(" and pd.underwriteflag in ('1', '3') ");
		sqlBuffer.append(" and substr(cm.othflag, 4, 1) != '1' ");
		sqlBuffer.append(" and case sign(cm.startdate - cm.underwriteenddate) ");
		sqlBuffer.append(" when 1 then ");
		sqlBuffer.append(" cm.startdate ");
		sqlBuffer.append(" else ");
		sqlBuffer.append(" cm.underwriteenddate ");
		sqlBuffer.append(" end >= to_date('" + escapeSql(InterregionalArray[0]) + "', 'yyyy-mm-dd') ");
		sqlBuffer.append(" and case sign(cm.startdate - cm.underwriteenddate) ");
		sqlBuffer.append(" when 1 then ");
		sqlBuffer.append(" cm.startdate ");
		sqlBuffer.append(" else ");
		sqlBuffer.append(" cm.underwriteenddate ");
		sqlBuffer.append(" end <= to_date('" + escapeSql(InterregionalArray[1]) + "', 'yyyy-mm-dd') ");
		sqlBuffer.append(" and cm.endorseno = pd.endorseno ");
		sqlBuffer.append(" and cm.businessflag <> '1' ");
		sqlBuffer.append(" and cm.classcode not like 'YA%' ");
		sqlBuffer.append(" and cm.riskcode in " + riskCodeConditions + " ");
		sqlBuffer.append(" group by cm.riskcode, cm.businesstype1, cm.comcode) t ");
		sqlBuffer.append(" group by riskcode, businesstype1, comcode ");
		sqlBuffer.append(" order by riskcode, businesstype1, comcode ");
			
		// Holds one detail per risk code, business type and branch company, regardless of policy
		// type.
		List<ApportionBaseDetailDto> apportionBaseDetailDtoList1 = new ArrayList<ApportionBaseDetailDto>();
		resultSet = dbManager.executeQuery(sqlBuffer.toString());
		while (resultSet.next()) {
			ApportionBaseDetailDto apportionBaseDetailDto = new ApportionBaseDetailDto();
			apportionBaseDetailDto.setRiskCode(resultSet.getString("riskcode"));
			apportionBaseDetailDto.setRiskCname(resultSet.getString("riskcname"));
			apportionBaseDetailDto.setBusinessType1(resultSet.getString("businesstype1"));
			apportionBaseDetailDto.setComCode(resultSet.getString("comcode"));
			apportionBaseDetailDto.setComCname(resultSet.getString("comcname"));
			apportionBaseDetailDto.setComCodeSumPremium(Str.round(resultSet.getDouble("sumpremium"), 2));
			apportionBaseDetailDtoList1.add(apportionBaseDetailDto);
		}
		
		// The two lists built next run in parallel: entry i of each belongs to requested
		// combination i.
		List<List<ApportionBaseDetailDto>> apportionBaseDetailDtoDetailList = new ArrayList<List<ApportionBaseDetailDto>>();
		List<ApportionBaseMainDto> apportionBaseMainDtoList = new ArrayList<ApportionBaseMainDto>();
		// The three sequences are read by the same index, so businessType1Sequence and
		// policyTypeSequence need at least as many entries as riskCodeSequence, or this loop
		// throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < riskCodeArray.length; i++) {
			List<ApportionBaseDetailDto> apportionBaseDetailDtoShareList = new ArrayList<ApportionBaseDetailDto>();
			double totalPremium = 0;
			ApportionBaseMainDto apportionBaseMainDto = new ApportionBaseMainDto();
			apportionBaseMainDto.setRiskCode(riskCodeArray[i]);
			apportionBaseMainDto.setBusinessType1(businessType1Array[i]);
			apportionBaseMainDto.setPolicyType(policyTypeArray[i]);
			// "00" takes the company rows from the query without policy type; the copies are
			// stamped with "00" so they still match this main entry in the next stage.
			if("00".equals(policyTypeArray[i])){
				for (int j = 0; j < apportionBaseDetailDtoList1.size(); j++) {
					ApportionBaseDetailDto apportionBaseDetailDto = apportionBaseDetailDtoList1.get(j);
					String riskCode = apportionBaseDetailDto.getRiskCode();
					String riskCname = apportionBaseDetailDto.getRiskCname();
					String businessType1 = apportionBaseDetailDto.getBusinessType1();
					// Only rows with the same risk code and business type are copied; their
					// premiums are added into the total for this combination.
					if(riskCodeArray[i].equals(riskCode) && businessType1Array[i].equals(businessType1)){
						String comCode = apportionBaseDetailDto.getComCode();
						String comCname = apportionBaseDetailDto.getComCname();
						double comCodeSumPremium = apportionBaseDetailDto.getComCodeSumPremium();							
						ApportionBaseDetailDto apportionBaseDetailDtoShare = new ApportionBaseDetailDto();
						apportionBaseDetailDtoShare.setRiskCode(riskCode);
						apportionBaseDetailDtoShare.setRiskCname(riskCname);
						apportionBaseDetailDtoShare.setBusinessType1(businessType1);
						apportionBaseDetailDtoShare.setPolicyType(policyTypeArray[i]);
						apportionBaseDetailDtoShare.setComCode(comCode);
						apportionBaseDetailDtoShare.setComCname(comCname);
						apportionBaseDetailDtoShare.setComCodeSumPremium(Str.round(comCodeSumPremium, 2));							
						apportionBaseDetailDtoShareList.add(apportionBaseDetailDtoShare);
						totalPremium += apportionBaseDetailDto.getComCodeSumPremium();   
					}
				}	
			} else {

				for (int j = 0; j < apportionBaseDetailDtoList.size(); j++) {
					ApportionBaseDetailDto apportionBaseDetailDto = apportionBaseDetailDtoList.get(j);
					String riskCode = apportionBaseDetailDto.getRiskCode();
					String riskCname = apportionBaseDetailDto.getRiskCname();
					String businessType1 = apportionBaseDetailDto.getBusinessType1();
					String policyType = apportionBaseDetailDto.getPolicyType();
					// For a specific policy type, the risk code, business type and mapped
					// reinsurance policy type must all match.
					if(riskCodeArray[i].equals(riskCode) && businessType1Array[i].equals(businessType1) && policyTypeArray[i].equals(policyType)){
						String comCode = apportionBaseDetailDto.getComCode();
						String comCname = apportionBaseDetailDto.getComCname();
						double comCodeSumPremium = apportionBaseDetailDto.getComCodeSumPremium();							
						ApportionBaseDetailDto apportionBaseDetailDtoShare = new ApportionBaseDetailDto();
						apportionBaseDetailDtoShare.setRiskCode(riskCode);
						apportionBaseDetailDtoShare.setRiskCname(riskCname);
						apportionBaseDetailDtoShare.setBusinessType1(businessType1);
						apportionBaseDetailDtoShare.setPolicyType(policyType);
						apportionBaseDetailDtoShare.setComCode(comCode);
						apportionBaseDetailDtoShare.setComCname(comCname);
						apportionBaseDetailDtoShare.setComCodeSumPremium(Str.round(comCodeSumPremium, 2));							
						apportionBaseDetailDtoShareList.add(apportionBaseDetailDtoShare);
						totalPremium += apportionBaseDetailDto.getComCodeSumPremium();   
					}
				}
				
			}
			// The combination's total premium is the denominator for its company percentages
			// below; a combination with no matching rows keeps 0 and an empty company list.
			apportionBaseMainDto.setSumPremium(Str.round(totalPremium, 2));
			apportionBaseMainDtoList.add(apportionBaseMainDto);
			apportionBaseDetailDtoDetailList.add(apportionBaseDetailDtoShareList);
		}
		
		// 再生成一个输出的Dto,用来存放处理后的结果
		List<ApportionResultDetailDto> apportionResultDetailDtoList = new ArrayList<ApportionResultDetailDto>();
		// 计算各机构的分摊比例，最后一个机构取剩余比例
		for (int i = 0; i < apportionBaseDetailDtoDetailList.size(); i++) {
			// Combinations without company rows add nothing to the result.
			List<ApportionBaseDetailDto> apportionBaseDetailDtoShareList = apportionBaseDetailDtoDetailList.get(i);
			double sumApportion = 0;
			for (int j = 0; j < apportionBaseDetailDtoShareList.size(); j++) {
				ApportionBaseDetailDto apportionBaseDetailDtoShare = apportionBaseDetailDtoShareList.get(j);
				String riskCode = apportionBaseDetailDtoShare.getRiskCode();
				String businessType1 = apportionBaseDetailDtoShare.getBusinessType1();
				String policyType = apportionBaseDetailDtoShare.getPolicyType();
				double sumComPremium = 0;
				double comCodeProportion = 0;
				// The total used is that of the main entry at the same index i; its risk, business
				// type and policy type match every company row of group i, so the first comparison
				// succeeds.
				for (int k = 0; k < apportionBaseMainDtoList.size(); k++) {
					ApportionBaseMainDto apportionBaseMainDto = apportionBaseMainDtoList.get(i);
					if (riskCode.equals(apportionBaseMainDto.getRiskCode()) &&  businessType1.equals(apportionBaseMainDto.getBusinessType1()) &&  policyType.equals(apportionBaseMainDto.getPolicyType())) {
						sumComPremium = Str.round(apportionBaseMainDto.getSumPremium(), 2);
						break;
					}
				}
				
				ApportionResultDetailDto apportionResultDetailDto = new ApportionResultDetailDto();
				apportionResultDetailDto.setRiskCode(apportionBaseDetailDtoShare.getRiskCode());
				apportionResultDetailDto.setRiskName(apportionBaseDetailDtoShare.getRiskCname());
				apportionResultDetailDto.setBusinessType1(apportionBaseDetailDtoShare.getBusinessType1());
				apportionResultDetailDto.setPolicyType(apportionBaseDetailDtoShare.getPolicyType());
				apportionResultDetailDto.setComCode(apportionBaseDetailDtoShare.getComCode());
				apportionResultDetailDto.setComName(apportionBaseDetailDtoShare.getComCname());
				// Each company but the last gets its premium over the total times 100, rounded to
				// 4 decimals; the last gets 100 minus the sum so far, so the percentages add up to
				// 100. Example: three companies with 1, 1 and 1 give 33.3333, 33.3333 and 33.3334.
				// A single company gets 100.
				if (j < apportionBaseDetailDtoShareList.size() - 1) {
					// A total of 0 makes this double division give NaN or infinity before
					// Str.round.
					comCodeProportion = Str.round(apportionBaseDetailDtoShare.getComCodeSumPremium() / sumComPremium * 100, 4);
					sumApportion += comCodeProportion;
				} else {
					comCodeProportion = Str.round(100 - sumApportion, 4);
				}
				apportionResultDetailDto.setComCodeProportion(comCodeProportion);
				apportionResultDetailDtoList.add(apportionResultDetailDto);
			}
			
		}
		// The result is flat, one entry per combination and company, in the order of the requested
		// combinations and then of the query rows.
		return apportionResultDetailDtoList;
	}
}
