/*
 * Servlet handlers for excess-of-loss treaties: each public method reads request parameters and
 * session attributes, calls BLFhXTreatyFacade or a related facade, and, when it is a write, leaves
 * a "content" message and a follow-up "url" as request attributes for the result page. The two
 * list handlers build a WHERE-clause body, keep it in the session under "conditions", and hand the
 * ordered result list to the view helper. autoAcc is the long path: for each reinsurer on a treaty
 * it merges the matching account records into one combined account with plan, item, risk-rate and
 * plan-detail lists, then inserts them all through one AccExcessOfLossAutoInsertCommand.
 * iAddPlanInfo and iAddPlanDetailInfo fill plan rows for autoAcc. Every handler is synchronized,
 * so calls on one instance run one at a time.
 */
package com.sylarix.reins.in.ui.control.action;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.in.bl.facade.BLFhXTreatyFacade;
import com.sylarix.reins.in.ui.control.viewhelper.FhxTreatyViewHelper;
import com.sylarix.reins.out.bl.action.domain.BLFzItemAction;
import com.sylarix.reins.out.bl.facade.BLFhXReinsFacade;
import com.sylarix.reins.out.bl.facade.BLFhXRiskRateFacade;
import com.sylarix.reins.out.bl.facade.BLFzAccFacade;
import com.sylarix.reins.out.dto.custom.AccExcessOfLossDto;
import com.sylarix.reins.out.dto.domain.FhXReinsDto;
import com.sylarix.reins.out.dto.domain.FhXRiskRateDto;
import com.sylarix.reins.out.ui.control.viewhelper.AccExcessOfLossViewHelper;
import com.sylarix.reins.out.ui.model.AccExcessOfLossAutoInsertCommand;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.web.control.BaseProcessAction;
import com.sylarix.utility.string.ChgDate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UIFhxTreatyAction extends BaseProcessAction {
	/**
	 * View helpers held per action instance and shared by all handlers; the synchronized handlers
	 * keep them from being used by two requests at once on the same instance.
	 */
	FhxTreatyViewHelper fhxTreatyViewHelper = new FhxTreatyViewHelper();
	AccExcessOfLossViewHelper accExcessOfLossViewHelper = new AccExcessOfLossViewHelper();

	// 数据保存
	public synchronized void insert(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		AccExcessOfLossDto accExcessOfLossDto = new AccExcessOfLossDto();
		accExcessOfLossDto = fhxTreatyViewHelper
				.getAccAndTreatyExcessOfLossDto(request);

		// The company code comes from the session, not the form, and is passed to the facade along
		// with the DTO.
		String comCode = (String) (request.getSession()).getAttribute("comCode");
		BLFhXTreatyFacade blFhxTreatyFacade = new BLFhXTreatyFacade();

		try {
			// The treaty number returned by the facade is appended to the success message so the
			// user sees which number was assigned.
			String treatyNo = blFhxTreatyFacade
					.insert(accExcessOfLossDto, comCode);
			request.setAttribute("content", "数据保存成功!" + treatyNo);
			request.setAttribute("url", "/reins/in/common/treaty/FhXTreatyInput.jsp");
		} catch (Exception e) {
			// Exceptions are rethrown unchanged, so on failure no "content" or "url" attribute is
			// set here and handling falls to the framework.
			throw e;
		}
	}

	/**
	 * 执行修改
	 * 
	 * @param request
	 *            HTTP请求
	 * @param response
	 *            HTTP响应
	 * @throws Exception
	 */
	public synchronized void update(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		AccExcessOfLossDto accExcessOfLossDto = new AccExcessOfLossDto();
		accExcessOfLossDto = fhxTreatyViewHelper
				.getAccAndTreatyExcessOfLossDto(request);

		// Parameter names differ in case ("AccNo" and "treatyNo"); the form must send exactly
		// these names or the facade gets null keys.
		String AccNo = request.getParameter("AccNo");
		String TreatyNo = request.getParameter("treatyNo");

		BLFhXTreatyFacade blFhxTreatyFacade = new BLFhXTreatyFacade();

		try {
			blFhxTreatyFacade.update(accExcessOfLossDto, TreatyNo, AccNo);
			request.setAttribute("content", "数据更新成功!");
			request.setAttribute("url", "/reins/fhxtreatyInFacade.do?actionType=viewList");
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * 执行修改前台准备
	 * 
	 * @param request
	 *            HTTP请求
	 * @param response
	 *            HTTP响应
	 * @throws Exception
	 */
	public synchronized void prepareUpdate(HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		fhxTreatyViewHelper.getUserID(request);
		String Conditions = this.fhxTreatyViewHelper.getConditions(request);

		// The helper's string must be a WHERE body that can take a further "and" clause; the
		// session copy keeps the opttype filter but not the sort order.
		Conditions += " and opttype=1";
		request.getSession().setAttribute("conditions", Conditions);

		Collection fhxtreatyList = null;

		BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
		// "order by treatycode" is added only for this query, so the session "conditions" stays
		// free for reuse as a plain filter.
		fhxtreatyList = blFhXTreatyFacade.findByConditions(Conditions + " order by treatycode");

		fhxTreatyViewHelper.fhxtreatyListToRequest(request, fhxtreatyList);

	}

	/**
	 * 执行修改前台准备
	 * 
	 * @param request
	 *            HTTP请求
	 * @param response
	 *            HTTP响应
	 * @throws Exception
	 */
	public synchronized void beforeUpdate(HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		AccExcessOfLossDto accExcessOfLossDto = null;
		BLFhXTreatyFacade blFhxTreatyFacade;

		String accNo = request.getParameter("AccNo");
		String treatyNo = request.getParameter("treatyNo");
		blFhxTreatyFacade = new BLFhXTreatyFacade();
		accExcessOfLossDto = blFhxTreatyFacade
				.findByPrimaryKey(treatyNo, accNo);

		fhxTreatyViewHelper
				.accExcessOfLossDtoToRequest(request, accExcessOfLossDto);

	}

	// 执行合约确认
	public synchronized void settleTreaty(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String accNo = request.getParameter("AccNo");
		String treatyNo = request.getParameter("treatyNo");
		// Requires "userCode" in the session; if it is absent, toString throws
		// NullPointerException before the facade is called.
		String userCode = request.getSession().getAttribute("userCode")
				.toString();

		BLFhXTreatyFacade blFhxTreatyFacade = new BLFhXTreatyFacade();
		try {
			Boolean isEmpty = blFhxTreatyFacade.settleXTreaty(treatyNo, accNo,
					userCode);
			// A true result is taken as a fresh confirmation and false as "already confirmed";
			// both branches return to the same list view.
			if (isEmpty) {
				request.setAttribute("content", "合约确认成功!");
				request.setAttribute("url","/reins/fhxtreatyInFacade.do?actionType=viewList");
			} else {
				request.setAttribute("content", "合约已确认过了!\n 请不要重复确认！");
				request.setAttribute("url","/reins/fhxtreatyInFacade.do?actionType=viewList");
			}

		} catch (Exception e) {
			throw e;
		}

	}

	// 执行合约删除
	public synchronized void deleteAcc(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String AccNo = request.getParameter("AccNo");

		BLFhXTreatyFacade blFhxTreatyFacade = new BLFhXTreatyFacade();

		try {
			// Deletion is keyed by the account number alone; the treaty number is not read.
			blFhxTreatyFacade.deleteAcc(AccNo);
			request.setAttribute("content", "合约删除成功!");
			request.setAttribute("url", "/reins/fhxtreatyInFacade.do?actionType=viewList");
		} catch (Exception e) {
			throw e;
		}

	}

	// 进入列表界面
	public synchronized void updateList(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		
		// Same flow as prepareUpdate, except that the condition comes from getByConditions and
		// getUserID is not called.
		String Conditions = fhxTreatyViewHelper.getByConditions(request);

		Conditions += " and opttype=1";
		request.getSession().setAttribute("conditions", Conditions);

		Collection fhxtreatyList = null;

		BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
		fhxtreatyList = blFhXTreatyFacade.findByConditions(Conditions + " order by treatycode");

		fhxTreatyViewHelper.fhxtreatyListToRequest(request, fhxtreatyList);

	}

	/**
	 * 生成累积责任
	 * 
	 * @param request
	 *            HTTP请求
	 * @param response
	 *            HTTP响应
	 * @throws Exception
	 */
	public synchronized void autoAcc(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String treatyNo = request.getParameter("treatyNo");
		// accPeriod "C" selects accounts whose flag has '2' at position 10; any other value, null
		// included, selects '3'.
		String accPeriod = request.getParameter("accPeriod");
		// 拼入SQL条件前转义单引号
		String sqlTreatyNo = escapeSql(treatyNo);
		
		BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
		BLFhXReinsFacade blFhXReinsFacade = new BLFhXReinsFacade();
		BLFhXRiskRateFacade bLFhXRiskRateFacade = new BLFhXRiskRateFacade();
		// serialNo starts from the value getMaxNo returns for this treaty and grows by one per
		// generated risk-rate row across all reinsurers, e.g. a start of 5 with two rows for the
		// first reinsurer gives 5 and 6, so the next reinsurer starts at 7.
		int serialNo = bLFhXRiskRateFacade.getMaxNo(" treatyNo ='"+sqlTreatyNo+"'");
		BLFzAccFacade blFzAccFacade = new BLFzAccFacade();

		blFhXTreatyFacade.findByPrimaryKey(treatyNo);

		// One pass of the loop below runs for each reinsurer row on the treaty, and each pass that
		// finds accounts yields one combined DTO.
		ArrayList FhXReinsDtoList = (ArrayList) blFhXReinsFacade.findByConditions(" treatyNo ='"+sqlTreatyNo+"'");

		BLFhXTreatyFacade blFhxTreatyFacade = new BLFhXTreatyFacade();

		ArrayList accExcessOfLossAutoDtoList = new ArrayList();

		for (int i = 0; i < FhXReinsDtoList.size(); i++) {
			AccExcessOfLossDto accExcessOfLossAutoDto = new AccExcessOfLossDto();

			String conditions = " 1=1 and treatyNo='" + sqlTreatyNo + "' and reinscode in (";
			FhXReinsDto fhXReinsDto = (FhXReinsDto) FhXReinsDtoList.get(i);
			// Picks this reinsurer's accounts of type '13' whose flag starts with '1'; subStr
			// positions are 1-based.
			conditions += "'" + fhXReinsDto.getReinsCode()+"') and acctype='13' and subStr(flag,1,1)='1' ";

		    if("C".equals(accPeriod)){
		    	conditions += " and subStr(flag,10,1)='2'";
		    }else{
		    	conditions += " and subStr(flag,10,1)='3'";
		    }
			ArrayList FzAccDtoList = (ArrayList) blFzAccFacade.findByConditions(conditions);
			// A reinsurer with no matching accounts produces no DTO, which also guarantees at
			// least one account for the IN list and the get(0) below.
			if (FzAccDtoList == null || FzAccDtoList.isEmpty()) {
				continue;
			}
			
			String accNo = "";
			// strAccNo becomes an SQL IN list: for accounts A1 and A2 the loop builds
			// "('A1','A2'," and the two lines after the loop strip the last comma and close it as
			// "('A1','A2')".
			String strAccNo = "(";
			AccExcessOfLossDto accExcessOfLossDto = null;
			ArrayList myFzItemList = null;
			double Balance = 0.0;
			double Balance1 = 0.0;
			double BalancePlanMain = 0.0;
			ArrayList FzItemAutoList = new ArrayList();
			ArrayList FzPlanMainAutoList = new ArrayList();
			ArrayList fzPlanMainDtoListTemp = new ArrayList();

			ArrayList FhXRiskRateAutoList = new ArrayList();

			FzAccDto fzAccDto1 = null;
			for (int k = 0; k < FzAccDtoList.size(); k++) {
				fzAccDto1 = (FzAccDto) FzAccDtoList.get(k);
				strAccNo += "'"+fzAccDto1.getAccNo()+"',";
				
				// Balance and Balance1 are summed over all merged accounts and written onto the
				// combined header below.
				Balance += fzAccDto1.getBalance();
				Balance1 += fzAccDto1.getBalance1();

			}
			strAccNo = strAccNo.substring(0, strAccNo.length()-1);
			strAccNo += ")";
			BLFzItemAction blFzItemAction = new BLFzItemAction();

			// 准备主表信息
			FzAccDto fzAccAllDto = (FzAccDto) FzAccDtoList.get(0);

			fzAccAllDto.setBalance(Balance);
			fzAccAllDto.setBalance1(Balance1);
			fzAccAllDto.setSepeFlag("0");
			fzAccAllDto.setMemo("");
			// The fixed flag replaces the source flag, and iAddPlanInfo copies it onto the plan
			// main row.
			fzAccAllDto.setFlag("0000000004");

			ChgDate idate = new ChgDate();
			fzAccAllDto.setCreateDate(new DateTime(idate
					.getCurrentTime("yyyy-MM-dd HH:mm:ss"),
					16));
			fzAccAllDto.setAccDate(new DateTime(idate
					.getCurrentTime("yyyy-MM-dd HH:mm:ss"), 13));
			String userCode = request.getSession().getAttribute("userCode")
					.toString();
			fzAccAllDto.setCreaterCode(userCode);
			double balance1 = 0.0;
			// This re-reads the summed Balance1 just stored, so the plan main balance equals the
			// total Balance1 of all merged accounts.
			balance1 = fzAccAllDto.getBalance1();

			// 生成子表：收付级别信息
			FzPlanMainDto fzPlanMainDto = new FzPlanMainDto();
			iAddPlanInfo(fzAccAllDto, fzPlanMainDto, balance1);
			FzPlanMainAutoList.add(fzPlanMainDto);

			accNo = fzAccAllDto.getAccNo();

			// The stored aggregate for the first account supplies templates: its first item and
			// first risk rate seed every generated row.
			accExcessOfLossDto = blFhxTreatyFacade.findByPrimaryKey(treatyNo, accNo);
			
			ArrayList FzItemListTemp = (ArrayList) accExcessOfLossDto.getFzItemList();

			FzItemDto fzItemDtoTemp = null;
			if (FzItemListTemp != null && FzItemListTemp.size() > 0) {
				fzItemDtoTemp = (FzItemDto) FzItemListTemp.get(0);
			}
			// Items are fetched for all merged accounts at once using the IN list built above.
			ArrayList FzItemList = (ArrayList) blFzItemAction.findBySQL(strAccNo);
			
			for (int j = 0; j < FzItemList.size(); j++) {
				FzItemDto fzItemDtoAll = new FzItemDto();
				// Each copy starts from the template item; fields not overwritten below keep
				// whatever autoFzItemDto left in them.
				fzItemDtoAll.autoFzItemDto(fzItemDtoTemp);
				FzItemDto fzItemDtoAllTemp = (FzItemDto) FzItemList.get(j);
				
				fzItemDtoAll.setItemNo(fzItemDtoAllTemp.getItemNo());
				fzItemDtoAll.setRiskCode(fzItemDtoAllTemp.getRiskCode());
				fzItemDtoAll.setBusinessType1(fzItemDtoAllTemp.getBusinessType1());
				
				fzItemDtoAll.setItemValue(fzItemDtoAllTemp.getItemValue());
				fzItemDtoAll.setItemValue1(fzItemDtoAllTemp.getItemValue1());
				fzItemDtoAll.setItemCode(fzItemDtoAllTemp.getItemCode());
				fzItemDtoAll.setItemName(fzItemDtoAllTemp.getItemName());
				fzItemDtoAll.setFlag(fzItemDtoAllTemp.getFlag());
				FzItemAutoList.add(fzItemDtoAll);
			}
			
			accExcessOfLossAutoDto.setFzItemList(FzItemAutoList);

			BLFhXRiskRateFacade blFhXRiskRateFacade = new BLFhXRiskRateFacade();

			ArrayList FhXRiskRateListTemp = (ArrayList) accExcessOfLossDto.getFhXRiskRateList();
			FhXRiskRateDto FhXRiskRateDtoTemp = null;
			if (FhXRiskRateListTemp != null && FhXRiskRateListTemp.size() > 0) {
				FhXRiskRateDtoTemp = (FhXRiskRateDto) FhXRiskRateListTemp.get(0);
			}
			// Risk rates are read for this treaty and reinsurer only.
			String strconditions =" treatyNo ='"+sqlTreatyNo+"' and reinscode ='"+fhXReinsDto.getReinsCode()+"'";
			ArrayList fhXRiskRateList = (ArrayList) blFhXRiskRateFacade.findBySQL(strconditions);
			
			
			for (int j = 0; j < fhXRiskRateList.size(); j++) {
				FhXRiskRateDto fhXRiskRateDtoAll = new FhXRiskRateDto();
				FhXRiskRateDto fzhXRiskRateAllTemp = (FhXRiskRateDto) fhXRiskRateList.get(j);
				// The template is applied only when the stored aggregate had a risk rate;
				// otherwise each row starts from a fresh DTO.
				if (FhXRiskRateDtoTemp != null) {
					fhXRiskRateDtoAll.autoFhXRiskRateDto(FhXRiskRateDtoTemp);
				}
				
				fhXRiskRateDtoAll.setSerialNo(serialNo);
				// Every generated risk-rate row is marked with account type "ZS" and takes the
				// next serial number.
				fhXRiskRateDtoAll.setAccType("ZS");
				
				fhXRiskRateDtoAll.setTreatyNo(fzhXRiskRateAllTemp.getTreatyNo());
				fhXRiskRateDtoAll.setRiskCode(fzhXRiskRateAllTemp.getRiskCode());
				fhXRiskRateDtoAll.setRiskName(fzhXRiskRateAllTemp.getRiskName());
				fhXRiskRateDtoAll.setReinsCode(fzhXRiskRateAllTemp.getReinsCode());
				fhXRiskRateDtoAll.setReinsName(fzhXRiskRateAllTemp.getReinsName());
				fhXRiskRateDtoAll.setLayerNo(fzhXRiskRateAllTemp.getLayerNo());
				fhXRiskRateDtoAll.setShareRate(fzhXRiskRateAllTemp.getShareRate());
				
				fhXRiskRateDtoAll.setBusinessType1(fzhXRiskRateAllTemp.getBusinessType1());
				fhXRiskRateDtoAll.setItemValue(fzhXRiskRateAllTemp.getItemValue());
				fhXRiskRateDtoAll.setShareValue(fzhXRiskRateAllTemp.getShareValue());
				fhXRiskRateDtoAll.setShareValue3(fzhXRiskRateAllTemp.getShareValue3());
				
				serialNo ++;
				FhXRiskRateAutoList.add(fhXRiskRateDtoAll);
			}
			accExcessOfLossAutoDto.setFhXRiskRateList(FhXRiskRateAutoList);

			accExcessOfLossAutoDto.setFzAccDto(fzAccAllDto);
			accExcessOfLossAutoDto.setFzPlanMainDtoList(FzPlanMainAutoList);

			// 准备明细信息
			int count2 = 0;
			FzItemDto fzItemDto = new FzItemDto();
			Iterator ititem = accExcessOfLossAutoDto.getFzItemList().iterator();
			ArrayList fzDetailList = new ArrayList();
			// Each combined item becomes one plan-detail row whose amount is the item's
			// itemValue1, with reinsNo fixed at 1.
			while (ititem.hasNext()) {
				count2++;
				fzItemDto = (FzItemDto) ititem.next();
				FzPlanDetailDto fzPlanDetailDto = new FzPlanDetailDto();

				iAddPlanDetailInfo(1, fzItemDto, fzPlanDetailDto, fzItemDto.getItemValue1());
				fzDetailList.add(fzPlanDetailDto);
			}
			accExcessOfLossAutoDto.setFzPlanDetailDtoList(fzDetailList);

			// The IN-list string, e.g. "('A1','A2')", is stored on the DTO as the record of which
			// accounts were merged.
			accExcessOfLossAutoDto.setYourAccno(strAccNo);
			accExcessOfLossAutoDtoList.add(accExcessOfLossAutoDto);
		}

		String comCode = (String) (request.getSession()).getAttribute("comCode");
		try {
			// All reinsurers' DTOs go through one command, and its result, cast to String, is
			// shown in the success message.
			AccExcessOfLossAutoInsertCommand command = new AccExcessOfLossAutoInsertCommand(
					accExcessOfLossAutoDtoList, comCode);
			String accType = request.getParameter("accType");
			String IspayTimes = request.getParameter("IspayTimes");
			String accno = "";

			accno = (String) command.executeCommand();
			request.setAttribute("content", "数据保存成功!" + accno);
			String fzaccType=request.getParameter("fzaccType");
			// A fzaccType of "G" is carried on to the return URL; any other value, null included,
			// uses the plain insert URL.
			if(fzaccType !=null && "G".equals(fzaccType)){
			request.setAttribute("url",
					"/reins/in/common/loss/AccExcessOfLossInput.jsp?actionTyope=insert&fzaccType=G");
			}else{
			request.setAttribute("url",
			"/reins/in/common/loss/AccExcessOfLossInput.jsp?actionTyope=insert");
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * 明细信息
	 * 
	 * @param reinsNo
	 * @param fzItemDto
	 * @param fzPlanDetailDto
	 * @param itemValue
	 */
	public void iAddPlanDetailInfo(int reinsNo, FzItemDto fzItemDto,
			FzPlanDetailDto fzPlanDetailDto, double itemValue) throws Exception {

		// The serial number and currNo are fixed at 1; the amount comes from the itemValue
		// argument, not from the item, so the caller chooses which value is used.
		fzPlanDetailDto.setAccNo(fzItemDto.getAccNo());
		fzPlanDetailDto.setSerialNo(1);
		fzPlanDetailDto.setReinsNo(reinsNo);
		fzPlanDetailDto.setItemNo(fzItemDto.getItemNo());
		fzPlanDetailDto.setItemCode(fzItemDto.getItemCode());
		fzPlanDetailDto.setItemName(fzItemDto.getItemName());
		fzPlanDetailDto.setCurrency(fzItemDto.getCurrency());
		fzPlanDetailDto.setRiskCode(fzItemDto.getRiskCode());
		fzPlanDetailDto.setItemValue(itemValue);
		fzPlanDetailDto.setItemFlag(fzItemDto.getItemFlag());
		fzPlanDetailDto.setBusinessType1(fzItemDto.getBusinessType1());
		fzPlanDetailDto.setCurrNo(1); //放入收付费状态，界面
		fzPlanDetailDto.setFlag(fzItemDto.getFlag());
	}

	/**
	 * 准备分保账务信息
	 * 
	 * @param fzAccDto
	 *            单证信息
	 * @param fzPlanMainDto
	 *            收付级别信息
	 * @param balance
	 */
	public void iAddPlanInfo(FzAccDto fzAccDto, FzPlanMainDto fzPlanMainDto,
			double balance) throws Exception {

		// Builds a single-payment, unsettled plan for the account: one pay time, nothing paid,
		// settle date taken from the account date.
		fzPlanMainDto.setAccNo(fzAccDto.getAccNo());
		fzPlanMainDto.setPayTimes(1); // 入收入明细时，次数为1
		fzPlanMainDto.setSerialNo(1);

		fzPlanMainDto.setCurrency(fzAccDto.getCurrency());
		fzPlanMainDto.setBalance(balance);
		fzPlanMainDto.setPaidValue(0.0);

		fzPlanMainDto.setSettleDate(fzAccDto.getAccDate());
		fzPlanMainDto.setSettleType(fzAccDto.getSettleType());
		fzPlanMainDto.setSettleStatus("0"); // 初始为未结状态
		fzPlanMainDto.setCurrNo(1);
		fzPlanMainDto.setFlag(fzAccDto.getFlag());
		fzPlanMainDto.setReinsNo(1);

		// The account's reinsurer code and name fill both the reinsurer and the F-prefixed
		// reinsurer fields, so both always match.
		fzPlanMainDto.setReinsCode(fzAccDto.getReinsCode());
		fzPlanMainDto.setReinsName(fzAccDto.getReinsName());
		fzPlanMainDto.setFReinsCode(fzAccDto.getReinsCode());
		fzPlanMainDto.setFReinsName(fzAccDto.getReinsName());
		fzPlanMainDto.setShareRate(fzAccDto.getShareRate());
		fzPlanMainDto.setFacSerialNo("1");
	}

	// 转义SQL字符串中的单引号，null原样返回
	private static String escapeSql(String value) {
		// Doubles each single quote so the value stays inside one quoted SQL literal, e.g. O'Brien
		// becomes O''Brien; null is returned as is, and string concatenation then writes it as the
		// text "null".
		return value == null ? null : value.replace("'", "''");
	}
}
