/*
 * Handles the treaty-account screens. Each public method reads request parameters and the
 * session's comCode or userCode, then calls BLFhTreatyFacade or related facades. It either puts a
 * query result on the request through FhTreatyViewHelper, or sets a message under "content" and a
 * follow-up page under "url". Insert, update, confirm and delete rethrow facade exceptions
 * unchanged, so no message is set when they fail. autoAcc is the long path: for each reinsurer of
 * a treaty it merges matching accounts into one new account with items, risk rates and plan rows,
 * and inserts all of them with one command. The action methods are synchronized, so calls on one
 * instance run one at a time.
 */
package com.sylarix.reins.in.ui.control.action;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.in.bl.facade.BLFhTreatyFacade;
import com.sylarix.reins.in.ui.control.viewhelper.FhTreatyViewHelper;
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

public class UIFhyTreatyAction extends BaseProcessAction {

	/**
	 * One helper instance serves every call, both to build DTOs from the request and to put query
	 * results back on it.
	 */
	FhTreatyViewHelper fhTreatyViewHelper = new FhTreatyViewHelper();
	AccExcessOfLossViewHelper accExcessOfLossViewHelper = new AccExcessOfLossViewHelper();
	
	//保存合同中的一个账户
	public synchronized void insert(HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		AccExcessOfLossDto accExcessOfLossDto = new AccExcessOfLossDto();		
		
		// The helper builds the whole DTO from the request fields, replacing the empty instance
		// made on the line above.
		accExcessOfLossDto = fhTreatyViewHelper.getAAndTreatyExcessOfLossDto(request);
		String comCode = (String) request.getSession().getAttribute("comCode");

		BLFhTreatyFacade blFhTreatyFacade = new BLFhTreatyFacade();
		try {
			// The facade returns the new treaty number, which is appended to the success message.
			String treatyNo = blFhTreatyFacade.insert(accExcessOfLossDto,comCode);
			request.setAttribute("content", "数据保存成功!"+treatyNo);
			request.setAttribute("url", "/reins/in/common/treaty/FhTreatyInput.jsp");
		} catch (Exception e) {
			throw e;
		}
	}
	
	//更新分安排方案
			public synchronized void update(HttpServletRequest request,
					HttpServletResponse response) throws Exception {

				AccExcessOfLossDto accExcessOfLossDto = new AccExcessOfLossDto();
				
				accExcessOfLossDto = fhTreatyViewHelper.getAAndTreatyExcessOfLossDto(request);
				// Parameter names are case-sensitive: the account number is read from "AccNo" and
				// the treaty number from "treatyNo".
				String AccNo = request.getParameter("AccNo");
				String TreatyNo = request.getParameter("treatyNo");       

				BLFhTreatyFacade blFhxTreatyFacade = new BLFhTreatyFacade();
				try {
					blFhxTreatyFacade.update(accExcessOfLossDto,TreatyNo,AccNo);
					request.setAttribute("content", "数据更新成功!");
					request.setAttribute("url", "/reins/fhtreatyInFacade.do?actionType=viewList");
				} catch (Exception e) {
					throw e;
				}
			}	
			
			//修改时，查询出合同列表
			public synchronized void prepareUpdate(HttpServletRequest request,
					HttpServletResponse response) throws Exception {
				fhTreatyViewHelper.getUserID(request);				
				String Conditions = fhTreatyViewHelper.getConditions(request);
				// The filter is narrowed to opttype 1 and treaty codes beginning with PR. It is
				// stored in the session before the order by clause is added, so the saved filter
				// has no ordering.
				Conditions += " and opttype=1 and treatyCode like'PR%'";
				request.getSession().setAttribute("conditions", Conditions);				
				Collection fhxtreatyList = null;
				BLFhTreatyFacade blFhXTreatyFacade = new BLFhTreatyFacade();				
				fhxtreatyList = blFhXTreatyFacade.findByConditions(Conditions+" order by treatycode");				
				fhTreatyViewHelper.fhtreatyListToRequest(request, fhxtreatyList);				
				
			}		
			
			//更新前查询分安排方案
			public synchronized void beforeUpdate(HttpServletRequest request,
					HttpServletResponse response) throws Exception {

				AccExcessOfLossDto accExcessOfLossDto = null;
				String accNo = request.getParameter("AccNo"); 
				String treatyNo = request.getParameter("treatyNo");

				BLFhTreatyFacade blFhxTreatyFacade = new BLFhTreatyFacade();
				// Loads one account by treaty number and account number and copies it onto the
				// request for the edit form.
				accExcessOfLossDto = blFhxTreatyFacade.findByPrimaryKey(treatyNo,accNo);
				fhTreatyViewHelper.aExcessOfLossDtoToRequest(request,
						accExcessOfLossDto);
			}		

		//合同确认
		public synchronized void settleTreaty(HttpServletRequest request,HttpServletResponse response)
				throws Exception {
			String accNo = request.getParameter("AccNo");  
			String treatyNo = request.getParameter("treatyNo"); 
			// userCode must already be in the session, or toString throws a NullPointerException.
			String userCode=(request.getSession().getAttribute("userCode")).toString();
			
			BLFhTreatyFacade blFhTreatyFacade = new BLFhTreatyFacade();		
			try {
				// The facade returns true when the treaty was not confirmed before and false when
				// it was. Either way the user goes back to the same list page.
				Boolean isEmpty = blFhTreatyFacade.settleTreaty(treatyNo,accNo,userCode);
			
				if(isEmpty){
					request.setAttribute("content", "合约确认成功!");
					request.setAttribute("url", "/reins/fhtreatyInFacade.do?actionType=viewList");
				}else{
					request.setAttribute("content", "合约已确认过了!\n 请不要重复确认！");
					request.setAttribute("url", "/reins/fhtreatyInFacade.do?actionType=viewList");
				}
			} catch (Exception e) {
				throw e;
			}

	}	
	
	//删除分安排方案
	public synchronized void deleteAcc(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		
		String AccNo = request.getParameter("AccNo");  
		String treatyNo = request.getParameter("treatyNo");           
		BLFhTreatyFacade blFhxTreatyFacade = new BLFhTreatyFacade();
		try {			
			// Removes the account identified by treaty number and account number.
			blFhxTreatyFacade.deleteAcc(treatyNo, AccNo);
			request.setAttribute("content", "合约删除成功!");
			request.setAttribute("url", "/reins/fhtreatyInFacade.do?actionType=viewList");
		} catch (Exception e) {
			throw e;
		}
	}	
	
	//查询合同列表
	public synchronized void updateList(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		//根据查询条件取得查询结果
		String Conditions = fhTreatyViewHelper.getByConditions(request);
		// Unlike prepareUpdate, this list uses getByConditions and adds only the opttype 1 filter,
		// with no treaty-code prefix.
		Conditions += " and opttype=1";
		request.getSession().setAttribute("conditions", Conditions);
		// 查询的合约列表
		Collection fhxtreatyList = null;
		BLFhTreatyFacade blFhXTreatyFacade = new BLFhTreatyFacade();
		fhxtreatyList = blFhXTreatyFacade.findByConditions(Conditions+" order by treatycode");
		fhTreatyViewHelper.fhtreatyListToRequest(request, fhxtreatyList);
	}

	//自动生成账户并自动插入,多个接受人需要生成多个分安排
	public synchronized void autoAcc(HttpServletRequest request, HttpServletResponse response) throws Exception {

		String treatyNo = request.getParameter("treatyNo");// 得到合同号
		// 拼入SQL条件时转义单引号
		String treatyNoSql = treatyNo == null ? null : treatyNo.replace("'", "''");
		String accPeriod = request.getParameter("accPeriod");
		BLFhTreatyFacade blFhXTreatyFacade = new BLFhTreatyFacade();
		BLFhXReinsFacade blFhXReinsFacade = new BLFhXReinsFacade();
		BLFhXRiskRateFacade bLFhXRiskRateFacade= new BLFhXRiskRateFacade();
		// The value getMaxNo returns for this treaty becomes the serial number of the first copied
		// risk-rate row. Each later row takes the next number, counting across all reinsurers; for
		// example 5, 6, 7.
		int serialNo = bLFhXRiskRateFacade.getMaxNo(" treatyNo ='"+ treatyNoSql +"'");

		BLFzAccFacade blFzAccFacade = new BLFzAccFacade();
		blFhXTreatyFacade.findByPrimaryKey(treatyNo);

	
		// One pass per reinsurer row of the treaty. Each pass that finds matching accounts adds
		// one AccExcessOfLossDto to the list.
		ArrayList FhXReinsDtoList = (ArrayList) blFhXReinsFacade.findByConditions(" treatyNo ='" + treatyNoSql+"'");
		BLFhTreatyFacade blFhxTreatyFacade = new BLFhTreatyFacade();
		ArrayList accExcessOfLossAutoDtoList = new ArrayList();				
		for (int i = 0; i < FhXReinsDtoList.size(); i++){
			
			AccExcessOfLossDto accExcessOfLossAutoDto = new AccExcessOfLossDto();
			String conditions=" 1=1 and treatyNo='"+treatyNoSql+"' and reinscode in ('"; 
			FhXReinsDto fhXReinsDto=(FhXReinsDto)FhXReinsDtoList.get(i);
			// Accounts must belong to this reinsurer, have acctype 13 and have '1' in flag
			// position 1. accPeriod "C" then requires '2' in flag position 10; any other value,
			// null included, requires '3'.
			conditions=conditions+quoteLiteral(fhXReinsDto.getReinsCode())+"') and acctype='13' and subStr(flag,1,1)='1' ";
			if("C".equals(accPeriod)){
				conditions=conditions+" and subStr(flag,10,1)='2'";
			}else{
				conditions=conditions+" and subStr(flag,10,1)='3'";
			}

			ArrayList FzAccDtoList = (ArrayList) blFzAccFacade.findByConditions(conditions);
			// A reinsurer without matching accounts produces no merged account.
			if (FzAccDtoList.isEmpty()) {
				continue;
			}
			String accNo="";
			String strAccNo = "(";
			AccExcessOfLossDto accExcessOfLossDto = null;
			FzAccDto fzAccAllDto = new FzAccDto();
			ArrayList myFzItemList = null;
			double Balance = 0.0;
			double Balance1 = 0.0;
			double BalancePlanMain = 0.0;
		
			ArrayList FzItemAutoList = new ArrayList();
			ArrayList FzPlanMainAutoList = new ArrayList();
			ArrayList fzPlanDetailAutoList = new ArrayList();
			ArrayList FhXRiskRateAutoList = new ArrayList();	
			FzAccDto fzAccDto1 = null;

			// Builds an IN list of the matched account numbers and sums both balances. For
			// example, A1 with balance 100 and A2 with 50 give ('A1','A2', and a Balance of 150.
			for (int k = 0; k < FzAccDtoList.size(); k++) {
				fzAccDto1 = (FzAccDto) FzAccDtoList.get(k);
				strAccNo += "'" + quoteLiteral(fzAccDto1.getAccNo()) + "',";
				Balance += fzAccDto1.getBalance();		
				Balance1 += fzAccDto1.getBalance1();	
			}
			// Drops the trailing comma and closes the list, so ('A1','A2', becomes ('A1','A2').
			strAccNo = strAccNo.substring(0, strAccNo.length() - 1) + ")";
			
			BLFzItemAction blFzItemAction = new BLFzItemAction();
			
			// The first matched account object is reused as the merged account. Its balances are
			// overwritten with the sums, and its flag, memo and dates are reset in place, so
			// FzAccDtoList holds the changed object.
			fzAccAllDto = (FzAccDto) FzAccDtoList.get(0);
			fzAccAllDto.setBalance(Balance);
			fzAccAllDto.setBalance1(Balance1);
			fzAccAllDto.setSepeFlag("0");
			fzAccAllDto.setMemo("");	
			fzAccAllDto.setFlag("0000000004");
			ChgDate idate = new ChgDate();
			fzAccAllDto.setCreateDate(new DateTime(idate.getCurrentTime("yyyy-MM-dd HH:mm:ss"), 16));
			fzAccAllDto.setAccDate(new DateTime(idate.getCurrentTime("yyyy-MM-dd HH:mm:ss"), 13));
			
	       	String userCode=(request.getSession().getAttribute("userCode")).toString();
			fzAccAllDto.setCreaterCode(userCode);				
			double balance1 = 0.0;
			
			// The single plan row takes the summed Balance1. It is filled after setAccDate,
			// because iAddPlanInfo copies the account date into the settle date.
			balance1 = fzAccAllDto.getBalance1();
			FzPlanMainDto fzPlanMainDto = new FzPlanMainDto();
			iAddPlanInfo(fzAccAllDto,fzPlanMainDto,balance1);
			
			FzPlanMainAutoList.add(fzPlanMainDto);	
			
			
			accNo=fzAccAllDto.getAccNo();
			// The stored record of the first account supplies templates: its first item seeds
			// every new item. Its item list must not be empty, or get(0) throws.
			accExcessOfLossDto= blFhxTreatyFacade.findByPrimaryKey(treatyNo,accNo);
			ArrayList FzItemListTemp=(ArrayList)accExcessOfLossDto.getFzItemList();	
			FzItemDto fzItemDtoTemp =(FzItemDto) FzItemListTemp.get(0);
			
			// The IN list gathers the items of all merged accounts. Each new item keeps the
			// template fields but takes item number, risk code, business type and both item values
			// from its own row.
			ArrayList FzItemList = (ArrayList) blFzItemAction.findBySQL(strAccNo);
			for (int j = 0; j < FzItemList.size(); j++) {
				 
				FzItemDto fzItemDtoAll=new FzItemDto();
				fzItemDtoAll.autoFzItemDto(fzItemDtoTemp);

				FzItemDto fzItemDtoAllTemp = (FzItemDto) FzItemList.get(j);
				fzItemDtoAll.setItemNo(fzItemDtoAllTemp.getItemNo());
				fzItemDtoAll.setRiskCode(fzItemDtoAllTemp.getRiskCode());
				fzItemDtoAll.setBusinessType1(fzItemDtoAllTemp.getBusinessType1());		
				fzItemDtoAll.setItemValue(fzItemDtoAllTemp.getItemValue());
				fzItemDtoAll.setItemValue1(fzItemDtoAllTemp.getItemValue1());
				
				FzItemAutoList.add(fzItemDtoAll);
			}

			accExcessOfLossAutoDto.setFzItemList(FzItemAutoList);	

			BLFhXRiskRateFacade blFhXRiskRateFacade = new BLFhXRiskRateFacade();			
			ArrayList FhXRiskRateListTemp = (ArrayList) accExcessOfLossDto.getFhXRiskRateList();
			FhXRiskRateDto FhXRiskRateDtoTemp = null;
			// When the template account has no risk rates, each new row gets only the fields set
			// below.
			if (FhXRiskRateListTemp != null && FhXRiskRateListTemp.size() > 0) {
				FhXRiskRateDtoTemp = (FhXRiskRateDto) FhXRiskRateListTemp.get(0);
			}

			// Risk rates are read for the whole treaty and this reinsurer, independent of which
			// accounts matched.
			String strconditions = " treatyNo ='"+ treatyNoSql +"' and reinscode ='" + quoteLiteral(fhXReinsDto.getReinsCode())+"'" ;
			ArrayList fhXRiskRateList=(ArrayList)blFhXRiskRateFacade.findBySQL(strconditions);

			for (int j = 0; j < fhXRiskRateList.size(); j++) {
				FhXRiskRateDto fhXRiskRateDtoAll=new FhXRiskRateDto();

				FhXRiskRateDto fzhXRiskRateAllTemp = (FhXRiskRateDto) fhXRiskRateList.get(j);

				if (FhXRiskRateDtoTemp != null) {
					fhXRiskRateDtoAll.autoFhXRiskRateDto(FhXRiskRateDtoTemp);
				}
				fhXRiskRateDtoAll.setSerialNo(serialNo);
				// Every copied risk-rate row is marked with account type ZS.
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
				

				serialNo= serialNo+1;
				FhXRiskRateAutoList.add(fhXRiskRateDtoAll);
			}
			

			accExcessOfLossAutoDto.setFhXRiskRateList(FhXRiskRateAutoList);			
			accExcessOfLossAutoDto.setFzAccDto(fzAccAllDto);
			
			accExcessOfLossAutoDto.setFzPlanMainDtoList(FzPlanMainAutoList);
			
			int count2 = 0;
			FzItemDto fzItemDto = new FzItemDto();
			
			Iterator ititem = accExcessOfLossAutoDto.getFzItemList().iterator();
				
			ArrayList fzDetailList = new ArrayList();
			
			// Adds one plan detail per new item, with reinsNo 1 and the item's ItemValue1 as its
			// value.
			while (ititem.hasNext()) {
				
				count2 ++;			
				fzItemDto = (FzItemDto) ititem.next();
				FzPlanDetailDto fzPlanDetailDto = new FzPlanDetailDto();		
				iAddPlanDetailInfo(1,fzItemDto,fzPlanDetailDto,fzItemDto.getItemValue1());				
				fzDetailList.add(fzPlanDetailDto);					
				
			}
		
			accExcessOfLossAutoDto.setFzPlanDetailDtoList(fzDetailList);
			
			
			// The parenthesised account list is carried in yourAccno on the DTO given to the
			// insert command.
			accExcessOfLossAutoDto.setYourAccno(strAccNo);
			accExcessOfLossAutoDtoList.add(accExcessOfLossAutoDto);
		}

			String comCode = (String) request.getSession().getAttribute("comCode");
		try {			
			// One command inserts every merged account. Its result, cast to String, is appended to
			// the success message. If no reinsurer matched, the command receives an empty list.
			AccExcessOfLossAutoInsertCommand command = new AccExcessOfLossAutoInsertCommand(accExcessOfLossAutoDtoList,comCode);
			String accType=request.getParameter("accType");
			String IspayTimes =request.getParameter("IspayTimes");

			String accno="";
			accno = (String)command.executeCommand();

			request.setAttribute("content", "数据保存成功!"+accno);
			String fzaccType=request.getParameter("fzaccType");
			// fzaccType G is passed on to the input page through the return URL.
			if (fzaccType != null && "G".equals(fzaccType)) {
				request.setAttribute("url", "/reins/in/common/loss/AExcessOfLossInput.jsp?actionTyope=insert&fzaccType=G");
			} else {
				request.setAttribute("url", "/reins/in/common/loss/AExcessOfLossInput.jsp?actionTyope=insert");	
			}
		} catch (Exception e) {
			throw e;
		}
	
	
	}
	
	// 拼入SQL条件时转义单引号
	private static String quoteLiteral(String value) {
		// String.valueOf turns null into the text null instead of throwing. Each single quote is
		// then doubled so the value stays inside one SQL literal; for example, a'b becomes a''b.
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Copies item fields into a plan detail row. Serial number and currency number are always 1,
	 * while reinsNo and the value come from the caller.
	 */
	public void iAddPlanDetailInfo(int reinsNo, FzItemDto fzItemDto,
			FzPlanDetailDto fzPlanDetailDto,double itemValue) throws Exception {
		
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
		fzPlanDetailDto.setCurrNo(1);
		
	}
	
	/**
	 * Fills one plan row for the account: one payment, nothing paid yet, settle status 0, and the
	 * account's AccDate as settle date. The account's reinsurer is written to both ReinsCode and
	 * FReinsCode, together with its share rate.
	 */
	public void iAddPlanInfo(FzAccDto fzAccDto,FzPlanMainDto fzPlanMainDto,double balance) throws Exception {
		
		fzPlanMainDto.setAccNo(fzAccDto.getAccNo());
		fzPlanMainDto.setPayTimes(1);
		fzPlanMainDto.setSerialNo(1);
		fzPlanMainDto.setCurrency(fzAccDto.getCurrency());
		fzPlanMainDto.setBalance(balance);
		fzPlanMainDto.setPaidValue(0.0);
		fzPlanMainDto.setSettleDate(fzAccDto.getAccDate());
		fzPlanMainDto.setSettleType(fzAccDto.getSettleType());
		fzPlanMainDto.setSettleStatus("0");
		fzPlanMainDto.setCurrNo(1);
		fzPlanMainDto.setFlag(fzAccDto.getFlag());
		
		fzPlanMainDto.setReinsNo(1);
		fzPlanMainDto.setReinsCode(fzAccDto.getReinsCode());
		fzPlanMainDto.setReinsName(fzAccDto.getReinsName());
		fzPlanMainDto.setFReinsCode(fzAccDto.getReinsCode());
		fzPlanMainDto.setFReinsName(fzAccDto.getReinsName());
		fzPlanMainDto.setShareRate(fzAccDto.getShareRate());
		fzPlanMainDto.setFacSerialNo("1");
			
	}
	
}
