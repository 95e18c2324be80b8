/*
 * Handles web requests for excess-of-loss treaties. The simple handlers read request parameters
 * and call BLFhXTreatyFacade to insert, update, confirm, delete or list treaties, then leave a
 * message in the "content" attribute and a follow-up page in "url". autoAcc and autoAccNew build
 * one merged account per reinsurer of a treaty, with its items, plan rows and risk-rate rows, and
 * pass the whole list to AccExcessOfLossAutoInsertCommand in a single call. autoFTPK splits
 * first-level share values across companies, then across risk, business type and policy type,
 * using the rate rows that the genFhxPayRateInfo methods compute. The handlers share one
 * view-helper field and the session attribute "conditions".
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.out.bl.action.domain.BLFhXTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFhxComShareAction;
import com.sylarix.reins.out.bl.action.domain.BLFhxPayRateInfoAction;
import com.sylarix.reins.out.bl.action.domain.BLFzItemAction;
import com.sylarix.reins.out.bl.facade.BLFhXReinsFacade;
import com.sylarix.reins.out.bl.facade.BLFhXRiskRateFacade;
import com.sylarix.reins.out.bl.facade.BLFhXTreatyFacade;
import com.sylarix.reins.out.bl.facade.BLFhxComShareFacade;
import com.sylarix.reins.out.bl.facade.BLFhxLayerFacade;
import com.sylarix.reins.out.bl.facade.BLFhxPayRateInfoFacade;
import com.sylarix.reins.out.bl.facade.BLFzAccFacade;
import com.sylarix.reins.out.dto.custom.AccExcessOfLossDto;
import com.sylarix.reins.out.dto.domain.FhXReinsDto;
import com.sylarix.reins.out.dto.domain.FhXRiskRateDto;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.reins.out.dto.domain.FhxComShareDto;
import com.sylarix.reins.out.dto.domain.FhxLayerDto;
import com.sylarix.reins.out.dto.domain.FhxPayRateInfoDto;
import com.sylarix.reins.out.ui.control.viewhelper.FhxTreatyViewHelper;
import com.sylarix.reins.out.ui.model.AccExcessOfLossAutoInsertCommand;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.sysframework.web.control.BaseProcessAction;
import com.sylarix.utiall.blsvr.BLPrpDcompany;
import com.sylarix.utility.error.UserException;
import com.sylarix.utility.string.ChgDate;

import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class UIFhxTreatyAction extends BaseProcessAction{

	/**
	 * One helper instance serves every request on this action object. It turns request parameters
	 * into DTOs and query conditions, supplies the user id, and writes lists and DTOs back as
	 * request attributes.
	 */
	FhxTreatyViewHelper fhxTreatyViewHelper = new FhxTreatyViewHelper();

	/**
	 * 拼接SQL条件前转义单引号
	 */
	private static String escapeSql(String value) {
		// Each single quote is doubled so the value stays inside one SQL string literal: ab'c
		// becomes ab''c. A null is returned unchanged, and a caller that concatenates it writes
		// the text null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Builds the treaty and account DTO from the form and stores it under the session's company
	 * code. The facade returns the new treaty number, which is appended to the success message.
	 * Synchronized, like the other handlers, so calls on the same action instance run one at a
	 * time.
	 */
	public synchronized void insert(HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		AccExcessOfLossDto accExcessOfLossDto = new AccExcessOfLossDto();
		// The helper builds a complete DTO from the request, and that DTO is the one passed to the
		// facade.
		accExcessOfLossDto = fhxTreatyViewHelper.getAccAndTreatyExcessOfLossDto(request);
		//加入当前用户信息
		String comCode = (String) request.getSession().getAttribute("comCode");

		BLFhXTreatyFacade blFhxTreatyFacade = new BLFhXTreatyFacade();

		// comCode comes straight from the session. If the attribute is missing, the facade
		// receives null.
		String treatyNo = blFhxTreatyFacade.insert(accExcessOfLossDto,comCode);
			
		String treatyType=request.getParameter("treatyType");
	
		request.setAttribute("content","数据保存成功!"+treatyNo);
		// The follow-up page is the input form, opened again with the same treaty type. If the
		// parameter is absent, the text null is placed in the URL.
		request.setAttribute("url","/reins/out/common/treaty/FhXTreatyInput.jsp?treatyType="+ treatyType +"");

	}
	
	/**
	 * Rebuilds the DTO from the form and updates the record named by the treaty number and account
	 * number. The account parameter is read as "AccNo" and the treaty parameter as "treatyNo", so
	 * the form must send exactly these names.
	 */
	public synchronized void update(HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		AccExcessOfLossDto accExcessOfLossDto = new AccExcessOfLossDto();

		accExcessOfLossDto = fhxTreatyViewHelper.getAccAndTreatyExcessOfLossDto(request);
		
		String  AccNo=request.getParameter("AccNo");
		String  TreatyNo= request.getParameter("treatyNo");
		
		BLFhXTreatyFacade blFhxTreatyFacade = new BLFhXTreatyFacade();
			
			
			// The facade receives both keys, because a treaty row and an account row are updated
			// together.
			blFhxTreatyFacade.update(accExcessOfLossDto,TreatyNo,AccNo);
			
			String treatyType=request.getParameter("treatyType");	
			
			request.setAttribute("content","数据更新成功!");
			// After the update the user returns to the list view for the same treaty type, not to
			// the input form.
			request.setAttribute("url","/reins/fhxtreatyFacade.do?actionType=viewList&treatyType="+ treatyType +"");

	}
	
	
	/**
	 * Lists treaties matching the helper's search conditions for editing. The condition string
	 * without the ordering clause is kept in the session so later requests can reuse it.
	 */
	public synchronized void prepareUpdate(HttpServletRequest request, HttpServletResponse response)throws Exception {
	    //增加当前登陆用户信息
		String UserId=fhxTreatyViewHelper.getUserID(request);
		// The helper's condition text is used as given, and each clause below is appended to it
		// with "and".
		String Conditions=fhxTreatyViewHelper.getConditions(request);
		// Only rows whose opttype is '0' are listed.
		Conditions = Conditions+" and opttype='0' ";
		// The session key "conditions" is also written by getComShareShowListToRequst and
		// updateList, so the string stored by whichever ran last is the one reused.
		request.getSession().setAttribute("conditions", Conditions);
	Collection fhxtreatyList=null;
	BLFhXTreatyFacade blFhXTreatyFacade=new BLFhXTreatyFacade();
	
	// The ordering is appended only for this query. The session copy stays a plain predicate that
	// later code can extend.
	fhxtreatyList=blFhXTreatyFacade.findByConditions(Conditions+" order by treatycode");
	
	fhxTreatyViewHelper.fhxtreatyListToRequest(request, fhxtreatyList);
	
	}

	
	/**
	 * Loads one treaty and account pair and places it in the request so the edit form can show it.
	 * The key is the same treatyNo and AccNo pair that update uses.
	 */
	public synchronized void beforeUpdate(HttpServletRequest request, HttpServletResponse response)throws Exception {
        
		AccExcessOfLossDto accExcessOfLossDto = null;
		
		String  accNo=request.getParameter("AccNo");
		String  treatyNo= request.getParameter("treatyNo");
		

		BLFhXTreatyFacade blFhxTreatyFacade = new BLFhXTreatyFacade();
		// Both keys are needed because one treaty can have several accounts.
		accExcessOfLossDto =blFhxTreatyFacade.findByPrimaryKey(treatyNo,accNo);

		fhxTreatyViewHelper.accExcessOfLossDtoToRequest(request,accExcessOfLossDto);
	}
	
	/**
	 * Confirms a treaty account on behalf of the logged-in user. The Boolean result from the
	 * facade chooses between a success message and an "already confirmed" message. Both branches
	 * send the user back to the list view.
	 */
	public synchronized void settleTreaty(HttpServletRequest request, HttpServletResponse response) throws Exception {


		
		String  accNo=request.getParameter("AccNo");
		String  treatyNo= request.getParameter("treatyNo");
		//加入当前用户信息
		String userCode = request.getSession().getAttribute("userCode").toString();

		
		BLFhXTreatyFacade blFhxTreatyFacade = new BLFhXTreatyFacade();

		// The result is auto-unboxed in the if below, so a null return would throw
		// NullPointerException. The session must hold "userCode", or toString on the line above
		// throws first.
		Boolean isEmpty = blFhxTreatyFacade.settleXTreaty(treatyNo,accNo,userCode);
	
		String treatyType=request.getParameter("treatyType");	
		
		// true means the confirmation was made now. false means the facade found it already done.
		if(isEmpty)
		{
			request.setAttribute("content","合约确认成功!");
			request.setAttribute("url","/reins/fhxtreatyFacade.do?actionType=viewList&treatyType="+ treatyType +"");
		}
		else
		{
			// The message tells the user the treaty was already confirmed and must not be
			// confirmed again. The redirect is the same as in the success branch.
			request.setAttribute("content","合约已确认过了!\n 请不要重复确认！");
			request.setAttribute("url","/reins/fhxtreatyFacade.do?actionType=viewList&treatyType="+ treatyType +"");
		}
	
	}
	
	
	/**
	 * Deletes by account number alone. The treaty number is not passed, so the facade decides what
	 * belongs to that account.
	 */
	public synchronized void deleteAcc(HttpServletRequest request, HttpServletResponse response) throws Exception {

		
		String  AccNo=request.getParameter("AccNo");
		

		BLFhXTreatyFacade blFhxTreatyFacade = new BLFhXTreatyFacade();
		
		// The facade works out the extent of the delete from AccNo.
		blFhxTreatyFacade.deleteAcc(AccNo);
		
	
		request.setAttribute("content","合约删除成功!");
		String treatyType=request.getParameter("treatyType");	
		request.setAttribute("url","/reins/fhxtreatyFacade.do?actionType=viewList&treatyType="+ treatyType +"");
	
	}
	
	
	/**
	 * Lists treaties of one type. The helper's conditions are extended with the escaped and
	 * trimmed treaty type and opttype '0'. The predicate is kept in the session and then queried
	 * in treaty-code order.
	 */
	public synchronized void updateList(HttpServletRequest request, HttpServletResponse response)throws Exception
	{

		// getByConditions is a different helper method from the getConditions used in
		// prepareUpdate.
		String Conditions=fhxTreatyViewHelper.getByConditions(request);
		//获取合约类型
		String treatyType = "";
		
		// The trim and escape run only when the parameter exists, because both would fail on null.
		if(request.getParameter("treatyType")!= null)
		{
			treatyType =escapeSql(request.getParameter("treatyType").trim());
					
		}else
		{
			// This branch runs only when the parameter is null, so treatyType stays null and the
			// predicate below contains the text null.
			treatyType = request.getParameter("treatyType");
		}
		
		// The escaped type goes inside quotes. A type such as A'B becomes A''B, so it stays inside
		// one literal.
		Conditions = Conditions + " and treatyType = '"+treatyType+"' and opttype='0' ";
		
		// Saved before the ordering is appended, as in prepareUpdate.
		request.getSession().setAttribute("conditions", Conditions);

		Collection fhxtreatyList=null;
		
		
		BLFhXTreatyFacade blFhXTreatyFacade=new BLFhXTreatyFacade();
		
		 fhxtreatyList=blFhXTreatyFacade.findByConditions(Conditions+" order by treatycode");
	
	    fhxTreatyViewHelper.fhxtreatyListToRequest(request, fhxtreatyList);

	}
	
	/**
	 * For each reinsurer on the treaty, merges its open accounts into one. It finds the unsettled
	 * accounts for the chosen period, sums their balances, copies the matching items and risk-rate
	 * rows, and collects one AccExcessOfLossDto per reinsurer. The collected list is then saved in
	 * a single command.
	 */
	public synchronized void autoAcc(HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		// Only the treaty number is escaped, because it is the value placed inside the SQL
		// literals below. accPeriod is compared with "C" and never written into SQL.
		String treatyNo = escapeSql(request.getParameter("treatyNo"));//合约号码
		// "C" chooses one flag value below. Any other value, including null, chooses the other.
		String accPeriod = request.getParameter("accPeriod");//账户期间
		BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();//合约信息
		BLFhXReinsFacade blFhXReinsFacade = new BLFhXReinsFacade();//分保信息
		BLFhXRiskRateFacade bLFhXRiskRateFacade = new BLFhXRiskRateFacade();
		// Risk-rate serial numbers start from the value getMaxNo returns for this treaty. They are
		// increased by one for every row created, across all reinsurers in this call, so rows made
		// in one run never share a number.
		int serialNo = bLFhXRiskRateFacade.getMaxNo(" treatyNo ='" + treatyNo + "'");
		BLFzAccFacade blFzAccFacade = new BLFzAccFacade();
		//合约
		FhXTreatyDto fhXTreatyDto = blFhXTreatyFacade.findByPrimaryKey(treatyNo);//合约dto
		//分保信息列表
		ArrayList FhXReinsDtoList = (ArrayList)blFhXReinsFacade.findByConditions(" treatyNo ='"+treatyNo+"'");
		BLFhXTreatyFacade blFhxTreatyFacade = new BLFhXTreatyFacade();
		AccExcessOfLossDto accExcessOfLossAutoDto ;
		// This list holds one merged DTO per reinsurer that had accounts. It is empty when none
		// qualified, and the save step below then shows the "nothing to generate" message.
		ArrayList accExcessOfLossAutoDtoList = new ArrayList();//结算dto列表--->for commond	
		for(int i=0; i<FhXReinsDtoList.size(); i++){// 按分保FOR循环
			accExcessOfLossAutoDto = new AccExcessOfLossDto();
			// "1=1" lets every later clause start with "and". The reinsurer code is placed alone
			// in an IN list.
			String conditions  = " 1=1 and treatyNo='"+treatyNo+"' and reinscode in ('";
			FhXReinsDto fhXReinsDto = (FhXReinsDto)FhXReinsDtoList.get(i);
			// The account must have account type '13' and '1' as the first flag character. The
			// tenth flag character is checked next.
			conditions +=fhXReinsDto.getReinsCode()+"') and acctype='13' and subStr(flag,1,1)='1' ";
			// Period "C" looks for a tenth flag character of '2', any other period looks for '3'.
			// Both require youraccno to be null, so accounts already merged into another one are
			// left out.
			if("C".equals(accPeriod)){
				conditions +=" and subStr(flag,10,1)='2' and youraccno is null  ";
			}else{
				conditions +=" and subStr(flag,10,1)='3' and youraccno is null  ";
			}
			ArrayList FzAccDtoList = (ArrayList)blFzAccFacade.findByConditions(conditions);
			// A reinsurer with no matching accounts gets no merged DTO. This also keeps the
			// IN-list building below from ever seeing an empty list.
			if(FzAccDtoList == null || FzAccDtoList.size()==0) continue;
			String accNo = "";
			// Builds a SQL list of account numbers. For accounts A1 and A2 the loop produces
			// "('A1','A2'," and the trim two lines down turns it into "('A1','A2')".
			String strAccNo = "(";
			AccExcessOfLossDto accExcessOfLossDto = null; //被合并的帐务dto
			FzAccDto fzAccAllDto = new FzAccDto();// 帐务Dto，暂用
			ArrayList myFzItemList = null;//自动结算后台返回帐务表
			double Balance = 0.0;//合并后的
			double Balance1 = 0.0;//合并后的
			double BalancePlanMain = 0.0;

			
			ArrayList FzItemAutoList = new ArrayList();//用来放自动生成的FzItemDto--->用来处理SumPalnMainDtoList	
			ArrayList FzPlanMainAutoList = new ArrayList();//用来放自动生成的FzPlanMainDto--->for commond
			ArrayList FzPlanDetailAutoList = new ArrayList();
			ArrayList FhXRiskRateAutoList = new ArrayList();//用来放自动生成的FhXRiskRateDto--->for commond
			FzAccDto fzAccDto1 = null;
			// 汇总各帐务的帐号及金额
			for (int k = 0; k < FzAccDtoList.size(); k++) {
				// Both balances are summed over every matched account, so the merged account
				// carries the total in both amounts.
				fzAccDto1 = (FzAccDto) FzAccDtoList.get(k);
				strAccNo += "'"+fzAccDto1.getAccNo() + "',";
				Balance += fzAccDto1.getBalance();//账户
				Balance1 += fzAccDto1.getBalance1();//原币
			}
			// Removes the trailing comma before closing the list.
			strAccNo = strAccNo.substring(0, strAccNo.length() - 1)+")";
			
			// 获得itemdto的ArrayList(sql语句)准备塞到fzItem里面
			BLFzItemAction blFzItemAction = new BLFzItemAction();
			
			// The first fetched account is reused as the merged account. Its account number,
			// currency and other fields are kept, and the fields set below are overwritten.
			fzAccAllDto = (FzAccDto) FzAccDtoList.get(0);
			// For example, balances of 100 and -40 give a merged Balance of 60.
			fzAccAllDto.setBalance(Balance);
			fzAccAllDto.setBalance1(Balance1);
			fzAccAllDto.setSepeFlag("0");
			fzAccAllDto.setMemo("");
			// The merged account's flag is replaced with this fixed value. SepeFlag and memo are
			// reset just above.
			fzAccAllDto.setFlag("0000000004");
			// 加入当前用户信息，包括当前日期时间
			ChgDate idate = new ChgDate();
			// CreateDate and AccDate are built from the same current-time text but with different
			// DateTime arguments, 16 and 13.
			fzAccAllDto.setCreateDate(new DateTime(idate
					.getCurrentTime("yyyy-MM-dd HH:mm:ss"),16));
			fzAccAllDto.setAccDate(new DateTime(idate
					.getCurrentTime("yyyy-MM-dd HH:mm:ss"),13));
			// The session must contain "userCode", or toString throws before anything is saved.
			String userCode = request.getSession().getAttribute("userCode")
					.toString();
			fzAccAllDto.setCreaterCode(userCode);

			// planmain重新生成。balance为合并之后的fzAccNew的balance1:
			double balance1 = 0;
			// The plan row takes the merged Balance1, not Balance.
			balance1 = fzAccAllDto.getBalance1();
			FzPlanMainDto fzPlanMainDto = new FzPlanMainDto();
			// iAddPlanInfo copies the account number, currency, date, settle type, flag and
			// reinsurer from the merged account. That is why the account is fully set up before
			// this call.
			iAddPlanInfo(fzAccAllDto, fzPlanMainDto, balance1);
			FzPlanMainAutoList.add(fzPlanMainDto);
			
			// The merged account keeps the first account's number, so the first account's stored
			// composite serves as the template below.
			accNo = fzAccAllDto.getAccNo();
			// The first account's stored composite must hold at least one item, because its first
			// item is the template that every new item copies.
			accExcessOfLossDto = blFhxTreatyFacade.findByPrimaryKey(
					treatyNo, accNo);

			// 用itemno重新整理AccExcessOfLossDto里面的FzitemDto
			ArrayList FzItemListTemp = (ArrayList) accExcessOfLossDto
					.getFzItemList();
			// The template supplies every item field that the loop below does not set itself.
			FzItemDto fzItemDtoTemp = (FzItemDto) FzItemListTemp.get(0);
			// 获得itemdto的ArrayList(sql语句)准备塞到fzItem里面
			ArrayList FzItemList = (ArrayList) blFzItemAction
					.findBySQL(strAccNo);

			// 进入循环，生成相应的itemdto并且置值
			for (int j = 0; j < FzItemList.size(); j++) {
				// Each new item starts as a copy of the template through autoFzItemDto. The fields
				// that vary by row are then taken from the item rows found for the whole account
				// list.
				FzItemDto fzItemDtoAll = new FzItemDto();
				
				fzItemDtoAll.autoFzItemDto(fzItemDtoTemp);

				FzItemDto fzItemDtoAllTemp = (FzItemDto) FzItemList.get(j);

				// The item number and the risk, business, policy and value fields come from the
				// queried row. Everything else stays as the template set it.
				fzItemDtoAll.setItemNo(fzItemDtoAllTemp.getItemNo());// 生成的相当于itemno
				fzItemDtoAll.setRiskCode(fzItemDtoAllTemp.getRiskCode());
				fzItemDtoAll.setBusinessType1(fzItemDtoAllTemp
						.getBusinessType1());
				fzItemDtoAll.setPolicyType(fzItemDtoAllTemp.getPolicyType());
				fzItemDtoAll.setItemValue(fzItemDtoAllTemp.getItemValue());
				fzItemDtoAll.setItemValue1(fzItemDtoAllTemp.getItemValue1());

				FzItemAutoList.add(fzItemDtoAll);
			}
			// FzItemAutoList is created fresh for each reinsurer, so items from different
			// reinsurers never mix.
			accExcessOfLossAutoDto.setFzItemList(FzItemAutoList);
			
			// 处理FhXRiskRateDto
			BLFhXRiskRateFacade blFhXRiskRateFacade = new BLFhXRiskRateFacade();
			// This composite risk-rate list is fetched but not read. The rows used come from the
			// query below.
			ArrayList FhXRiskRateListTemp = (ArrayList) accExcessOfLossDto
					.getFhXRiskRateList();
				    // Selects this reinsurer's risk-rate rows for the treaty that have no flag
				    // yet. The exists clause matches an account row with the same reinsurer and
				    // treaty and '1' as the first flag character, and the rate row's accno must
				    // contain that account number as a substring.
				    String strconditions =  " treatyNo ='" + treatyNo + "' "
					                +" and reinscode ='"+fhXReinsDto.getReinsCode()+"' "
				    	            + " and exists (select 1 from fzacc where reinscode = '"+fhXReinsDto.getReinsCode()
					                +"' and treatyno = '"+treatyNo+"' and subStr(flag,1,1)='1'"
						            + " and fhxriskrate.accno like '%'||accno||'%' ) "
						            + " and flag is null ";
					// Period "C" takes item code '4', other periods take '2' and '3'. This is the
					// same period switch used for the account query.
					if("C".equals(accPeriod)){
						strconditions +=" and itemcode = '4'  ";
					}else{
						strconditions +=" and itemcode in ( '2' , '3' )   ";
					}
					ArrayList fhXRiskRateList = (ArrayList) blFhXRiskRateFacade.findBySQL(strconditions);//得到原始的FZ_FHXRISKRATE数据

					// 进入循环，生成相应的主dto并且置值。
					for (int j = 0; j < fhXRiskRateList.size(); j++) {
						// Each copied rate row gets account type "ZS", the next serial number, and
						// the merged account's opttype and currency. The treaty, risk, layer,
						// share and value fields come from the source row.
						FhXRiskRateDto fhXRiskRateDtoAll = new FhXRiskRateDto();
						FhXRiskRateDto fzhXRiskRateAllTemp = (FhXRiskRateDto) fhXRiskRateList
								.get(j);
						// serialNo goes up after each row, so rows built in one call get
						// consecutive numbers. For example, 7, 8, 9 when getMaxNo returned 7.
						fhXRiskRateDtoAll.setSerialNo(serialNo);
						fhXRiskRateDtoAll.setAccType("ZS");
						fhXRiskRateDtoAll.setOptType(fzAccAllDto.getOptType());
						fhXRiskRateDtoAll.setCurrency(fzAccAllDto.getCurrency());
						fhXRiskRateDtoAll.setTreatyNo(fzhXRiskRateAllTemp.getTreatyNo());
						fhXRiskRateDtoAll.setRiskCode(fzhXRiskRateAllTemp.getRiskCode());
						fhXRiskRateDtoAll.setRiskName(fzhXRiskRateAllTemp.getRiskName());
						fhXRiskRateDtoAll.setReinsCode(fzhXRiskRateAllTemp.getReinsCode());
						fhXRiskRateDtoAll.setReinsName(fzhXRiskRateAllTemp.getReinsName());
						fhXRiskRateDtoAll.setLayerNo(fzhXRiskRateAllTemp.getLayerNo());
						fhXRiskRateDtoAll.setShareRate(fzhXRiskRateAllTemp.getShareRate());
						fhXRiskRateDtoAll.setBusinessType1(fzhXRiskRateAllTemp.getBusinessType1());
						fhXRiskRateDtoAll.setPolicyType(fzhXRiskRateAllTemp.getPolicyType());
						fhXRiskRateDtoAll.setSectionNo(fzhXRiskRateAllTemp.getSectionNo());
						fhXRiskRateDtoAll.setLayerName(fzhXRiskRateAllTemp.getLayerName());
						fhXRiskRateDtoAll.setItemCode(fzhXRiskRateAllTemp.getItemCode());
						fhXRiskRateDtoAll.setItemRate(fzhXRiskRateAllTemp.getItemRate());
						fhXRiskRateDtoAll.setItemValue(fzhXRiskRateAllTemp.getItemValue());
						fhXRiskRateDtoAll.setShareValue(fzhXRiskRateAllTemp.getShareValue());
						fhXRiskRateDtoAll.setShareValue3(fzhXRiskRateAllTemp.getShareValue3());
						serialNo = serialNo+1;
						FhXRiskRateAutoList.add(fhXRiskRateDtoAll);
					}
					// FhXRiskRateAutoList is also created fresh per reinsurer.
					accExcessOfLossAutoDto.setFhXRiskRateList(FhXRiskRateAutoList);
			// 赋值--->为合并后的fzaccdto准备
			accExcessOfLossAutoDto.setFzAccDto(fzAccAllDto);//合并后的fzAccAllDto

			// There is exactly one plan main row per merged account.
			accExcessOfLossAutoDto.setFzPlanMainDtoList(FzPlanMainAutoList);
			// The quoted IN-list text, such as "('A1','A2')", is stored as youraccno. The account
			// query above skips any account whose youraccno is set.
			accExcessOfLossAutoDto.setYourAccno(strAccNo);
			
			// One plan detail is built per item, in item order, and each detail takes the item's
			// Value1.
			int count2 = 0;
			FzItemDto fzItemDto = new FzItemDto();
			Iterator ititem = accExcessOfLossAutoDto.getFzItemList()
					.iterator();
			ArrayList fzDetailList = new ArrayList();
			while (ititem.hasNext()) {
				count2++;
				fzItemDto = (FzItemDto) ititem.next();
				FzPlanDetailDto fzPlanDetailDto = new FzPlanDetailDto();
				// The reinsurance number passed is always 1.
				iAddPlanDetailInfo(1, fzItemDto, fzPlanDetailDto,
						fzItemDto.getItemValue1());
				fzDetailList.add(fzPlanDetailDto);
			}
			// Details and items are in the same order, one to one.
			accExcessOfLossAutoDto.setFzPlanDetailDtoList(fzDetailList);

			// Only reinsurers that passed the empty-account check reach this line.
			accExcessOfLossAutoDtoList.add(accExcessOfLossAutoDto);
		}
			// The company code is read once and used for the whole batch.
			String comCode = (String) request.getSession().getAttribute("comCode");
			try{
				// The command receives every reinsurer's DTO at once and returns the generated
				// account number as text.
				AccExcessOfLossAutoInsertCommand command=new AccExcessOfLossAutoInsertCommand(accExcessOfLossAutoDtoList,comCode);
				
				
				String accType=request.getParameter("accType"); 
				String isPayTimes=request.getParameter("IspayTimes"); 
				String accno = "";
				// The command runs only when at least one reinsurer produced a DTO. Otherwise the
				// message says no formal account needs to be generated, or one already exists.
				if ( null != accExcessOfLossAutoDtoList && accExcessOfLossAutoDtoList.size()>0){
					
					// accno is shown in the success message. In the other branch it stays empty,
					// so that message gets nothing appended.
					accno = (String)command.executeCommand();
					request.setAttribute("content","数据保存成功!"+accno);
					
			} else {
				request.setAttribute("content","该合约不需要生成正式帐或已经生成正式帐！!"+accno);	
			}
			String fzaccType=request.getParameter("fzaccType");
			String treatyType=request.getParameter("treatyType");
			// fzaccType "G" is carried into the follow-up query page, and any other value, or
			// none, is dropped.
			if (fzaccType!=null && "G".equals(fzaccType)){
				request.setAttribute("url","/reins/out/common/loss/AccExcessOfLossInputQuery.jsp?actionType=insert&fzaccType=G&treatyType="+ treatyType +"");	
			}else{
		 	    request.setAttribute("url","/reins/out/common/loss/AccExcessOfLossInputQuery.jsp?actionType=insert&treatyType="+ treatyType +"");
			}
		}catch(Exception e){
			throw e;
		}
	}
	/**
	 * A variant of autoAcc fixed to period "C". The merged account is built from scratch rather
	 * than reused, its balance is the negated first-level share value, and its items and risk-rate
	 * rows are driven by the "YG" risk-rate rows of that share's layer and section. Their amounts
	 * come from summed third-level share values.
	 */
	public synchronized void autoAccNew(HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		// Escaped for the SQL literals below. getFzAccDto reads treatyNo from the request again on
		// its own.
		String treatyNo = escapeSql(request.getParameter("treatyNo"));//合约号码
		// The period is fixed, so the account query and share lookups all use "C".
		String accPeriod = "C";//账户期间
		BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();//合约信息
		BLFhXReinsFacade blFhXReinsFacade = new BLFhXReinsFacade();//分保信息
		BLFhXRiskRateFacade bLFhXRiskRateFacade = new BLFhXRiskRateFacade();
		BLFhxComShareFacade blFhxComShareFacade = new BLFhxComShareFacade();
		// Serial numbers continue across all reinsurers in this call, as in autoAcc.
		int serialNo = bLFhXRiskRateFacade.getMaxNo(" treatyNo ='" + treatyNo + "'");
		BLFzAccFacade blFzAccFacade = new BLFzAccFacade();
		//合约
		FhXTreatyDto fhXTreatyDto = blFhXTreatyFacade.findByPrimaryKey(treatyNo);//合约dto
		//分保信息列表
		ArrayList FhXReinsDtoList = (ArrayList)blFhXReinsFacade.findByConditions(" treatyNo ='"+treatyNo+"'");
		BLFhXTreatyFacade blFhxTreatyFacade = new BLFhXTreatyFacade();
		AccExcessOfLossDto accExcessOfLossAutoDto ;
		ArrayList accExcessOfLossAutoDtoList = new ArrayList();//结算dto列表--->for commond	
		ArrayList fhxComShareDtoList = new ArrayList();
		ArrayList  bLFhXRiskRateDtoList = new ArrayList();
		FhXRiskRateDto fhXRiskRateDto = null;
		FhxComShareDto fhxComShareDto = null;
		for(int i=0; i<FhXReinsDtoList.size(); i++){// 按分保FOR循环
			accExcessOfLossAutoDto = new AccExcessOfLossDto();
			String conditions  = " 1=1 and treatyNo='"+treatyNo+"' and reinscode in ('";
			FhXReinsDto fhXReinsDto = (FhXReinsDto)FhXReinsDtoList.get(i);
			conditions +=fhXReinsDto.getReinsCode()+"') and acctype='13' and subStr(flag,1,1)='1' ";
			if("C".equals(accPeriod)){
				conditions +=" and subStr(flag,10,1)='2' and youraccno is null  ";
			}else{
				conditions +=" and subStr(flag,10,1)='3' and youraccno is null  ";
			}
			// Unlike autoAcc, an empty result does not skip the reinsurer. With no accounts the
			// loop below adds nothing, and the trim turns "(" into ")".
			ArrayList FzAccDtoList = (ArrayList)blFzAccFacade.findByConditions(conditions);
			 
			// The reinsurer needs a first-level share row (sharetimes 1, period C) for this
			// treaty. When several exist, only the first returned is used.
			fhxComShareDtoList = (ArrayList)blFhxComShareFacade.findByConditions(" treatyNo='"+treatyNo+"' and sharetimes=1 and accperiod = 'C' and reinscode='"+fhXReinsDto.getReinsCode()+"'");
			// A reinsurer without such a share row gets no merged DTO.
			if(fhxComShareDtoList == null || fhxComShareDtoList.size()==0) continue;
			
			// This share row supplies the balance and the layer and section that choose the "YG"
			// risk-rate rows.
			fhxComShareDto = (FhxComShareDto)fhxComShareDtoList.get(0);
		    
			
			AccExcessOfLossDto accExcessOfLossDto = null; //被合并的帐务dto
			FzAccDto fzAccAllDto = new FzAccDto();// 帐务Dto，暂用
			ArrayList myFzItemList = null;//自动结算后台返回帐务表
			double Balance = 0.0;//合并后的
			double Balance1 = 0.0;//合并后的
			double BalancePlanMain = 0.0;
			// Same IN-list building as in autoAcc. For accounts A1 and A2 the result is
			// "('A1','A2')".
			String strAccNo = "(";
			ArrayList FzItemAutoList = new ArrayList();//用来放自动生成的FzItemDto--->用来处理SumPalnMainDtoList	
			ArrayList FzPlanMainAutoList = new ArrayList();//用来放自动生成的FzPlanMainDto--->for commond
			ArrayList FzPlanDetailAutoList = new ArrayList();
			ArrayList FhXRiskRateAutoList = new ArrayList();//用来放自动生成的FhXRiskRateDto--->for commond
			BLFzItemAction blFzItemAction = new BLFzItemAction();
			FzAccDto fzAccDto1 = null;
			for (int k = 0; k < FzAccDtoList.size(); k++) {
				fzAccDto1 = (FzAccDto) FzAccDtoList.get(k);
				strAccNo += "'"+fzAccDto1.getAccNo() + "',";
			}
			// Removes the trailing comma. With no accounts it removes the opening parenthesis
			// instead.
			strAccNo = strAccNo.substring(0, strAccNo.length() - 1)+")";
			//分出公司ACC
			fzAccAllDto = getFzAccDto(request,fhXReinsDto);
			// Both balances are set to the negated share value. A share value of 1200.50 gives
			// -1200.50 in both.
			fzAccAllDto.setBalance(-fhxComShareDto.getShareValue());
			fzAccAllDto.setBalance1(-fhxComShareDto.getShareValue());
			// 加入当前用户信息，包括当前日期时间
			ChgDate idate = new ChgDate();
			// These overwrite the dates set by getFzAccDto. AccDate uses the 13 argument here,
			// while getFzAccDto used 16.
			fzAccAllDto.setCreateDate(new DateTime(idate
					.getCurrentTime("yyyy-MM-dd HH:mm:ss"),16));
			fzAccAllDto.setAccDate(new DateTime(idate
					.getCurrentTime("yyyy-MM-dd HH:mm:ss"),13));
			String userCode = request.getSession().getAttribute("userCode")
					.toString();
			fzAccAllDto.setCreaterCode(userCode);

			// planmain重新生成。balance为合并之后的fzAccNew的balance1:
			double balance1 = 0;
			// The plan row's balance is the negated share value set above.
			balance1 = fzAccAllDto.getBalance1();
			FzPlanMainDto fzPlanMainDto = new FzPlanMainDto();
			// The merged account was built fresh, so the plan row gets whatever account number the
			// new FzAccDto holds.
			iAddPlanInfo(fzAccAllDto, fzPlanMainDto, balance1);
			FzPlanMainAutoList.add(fzPlanMainDto);
			//进入接受比例明细
			bLFhXRiskRateDtoList = (ArrayList)bLFhXRiskRateFacade.findByConditions(" treatyNo='"+treatyNo+"' and acctype='YG' and layerno='"+fhxComShareDto.getLayerNo()+"' and sectionno='"+fhxComShareDto.getSectionNo()+"'");
			// One item per "YG" risk-rate row of the share's layer and section.
			for(int j = 0 ; j<bLFhXRiskRateDtoList.size();j++){
				fhXRiskRateDto = (FhXRiskRateDto)bLFhXRiskRateDtoList.get(j);
			// The item amount is the sum of third-level share values (sharetimes 3, period C) for
			// this reinsurer and the row's risk code.
			double itemValue = blFhxComShareFacade.getSumValue(" treatyNo='"+treatyNo+"' and sharetimes=3 and accperiod = 'C' and reinscode='"+fhXReinsDto.getReinsCode()+"' and riskcode='"+fhXRiskRateDto.getRiskCode()+"'");
			
			
			FzItemDto fzItemDtoAll = new FzItemDto();
			
			// The layer number becomes the item number, so it must be numeric text or parseInt
			// throws NumberFormatException.
			fzItemDtoAll.setItemNo(Integer.parseInt(fhXRiskRateDto.getLayerNo()));
			fzItemDtoAll.setRiskCode(fhXRiskRateDto.getRiskCode());
			fzItemDtoAll.setBusinessType1(fhXRiskRateDto.getBusinessType1());
			fzItemDtoAll.setPolicyType(fhXRiskRateDto.getPolicyType());
			// Value and Value1 are the same sum, because the merged account is in one currency.
			fzItemDtoAll.setItemValue(itemValue);
			fzItemDtoAll.setItemValue1(itemValue);
			// Every generated item has code "11", name "Paid Loss", rate 0 and flag "D", and takes
			// its currency from the risk-rate row.
			fzItemDtoAll.setItemCode("11");
			fzItemDtoAll.setItemName("Paid Loss");
			fzItemDtoAll.setItemRate(0.0);
			fzItemDtoAll.setCurrency1(fhXRiskRateDto.getCurrency());
			fzItemDtoAll.setCurrency(fhXRiskRateDto.getCurrency());
			fzItemDtoAll.setItemFlag("D");
			FzItemAutoList.add(fzItemDtoAll);
			}
			// FzItemAutoList is created per reinsurer, so each merged DTO holds only its own
			// items.
			accExcessOfLossAutoDto.setFzItemList(FzItemAutoList);
			// 处理FhXRiskRateDto
			BLFhXRiskRateFacade blFhXRiskRateFacade = new BLFhXRiskRateFacade();
			
			// The total of the per-risk third-level sums over all "YG" rows. Every generated rate
			// row below stores it as its item value.
			double sumShareValue = 0.0;
			// For example, two rows with risk sums 300 and 700 give a total of 1000.
			for(int j = 0 ; j<bLFhXRiskRateDtoList.size();j++){
				fhXRiskRateDto = (FhXRiskRateDto)bLFhXRiskRateDtoList.get(j);
				double shareValue = blFhxComShareFacade.getSumValue(" treatyNo='"+treatyNo+"' and sharetimes=3 and accperiod = 'C' and reinscode='"+fhXReinsDto.getReinsCode()+"' and riskcode='"+fhXRiskRateDto.getRiskCode()+"'");
				sumShareValue+=shareValue;
			}
			
			// 进入循环，生成相应的主dto并且置值。
			for (int j = 0; j < bLFhXRiskRateDtoList.size(); j++) {
				// Each rate row stores the total as itemValue and its own risk's sum as both share
				// values. With the example above, the rows hold 1000/300 and 1000/700.
				FhXRiskRateDto fhXRiskRateDtoAll = new FhXRiskRateDto();
				fhXRiskRateDto = (FhXRiskRateDto)bLFhXRiskRateDtoList.get(j);
				// The same per-risk sum used for the item amount above.
				double shareValue = blFhxComShareFacade.getSumValue(" treatyNo='"+treatyNo+"' and sharetimes=3 and accperiod = 'C' and reinscode='"+fhXReinsDto.getReinsCode()+"' and riskcode='"+fhXRiskRateDto.getRiskCode()+"'");
				fhXRiskRateDtoAll.setSerialNo(serialNo);
				fhXRiskRateDtoAll.setAccType("ZS");
				// From getFzAccDto, opttype is "0" and currency is "CNY".
				fhXRiskRateDtoAll.setOptType(fzAccAllDto.getOptType());
				fhXRiskRateDtoAll.setCurrency(fzAccAllDto.getCurrency());
				fhXRiskRateDtoAll.setTreatyNo(treatyNo);
				fhXRiskRateDtoAll.setRiskCode(fhXRiskRateDto.getRiskCode());
				fhXRiskRateDtoAll.setRiskName(fhXRiskRateDto.getRiskName());
				fhXRiskRateDtoAll.setReinsCode(fhXReinsDto.getReinsCode());
				fhXRiskRateDtoAll.setReinsName(fhXReinsDto.getReinsName());
				fhXRiskRateDtoAll.setLayerNo(fhXRiskRateDto.getLayerNo());
				// The share rate and reinsurer names come from the reinsurer row, not from the
				// "YG" row.
				fhXRiskRateDtoAll.setShareRate(fhXReinsDto.getShareRate());
				fhXRiskRateDtoAll.setBusinessType1(fhXRiskRateDto.getBusinessType1());
				fhXRiskRateDtoAll.setPolicyType(fhXRiskRateDto.getPolicyType());
				fhXRiskRateDtoAll.setSectionNo(fhXRiskRateDto.getSectionNo());
				fhXRiskRateDtoAll.setLayerName(fhXRiskRateDto.getLayerName());
				// Item code "4" with rate 0, matching the code autoAcc selects for period "C".
				fhXRiskRateDtoAll.setItemCode("4");
				fhXRiskRateDtoAll.setItemRate(0.0);
				fhXRiskRateDtoAll.setItemValue(sumShareValue);
				fhXRiskRateDtoAll.setShareValue(shareValue);
				fhXRiskRateDtoAll.setShareValue3(shareValue);
				// The serial number increases per row, continuing from previous reinsurers.
				serialNo = serialNo+1;
				FhXRiskRateAutoList.add(fhXRiskRateDtoAll);
			}
			// Each merged DTO holds only its own reinsurer's rate rows.
			accExcessOfLossAutoDto.setFhXRiskRateList(FhXRiskRateAutoList);
			// 赋值--->为合并后的fzaccdto准备
			accExcessOfLossAutoDto.setFzAccDto(fzAccAllDto);//合并后的fzAccAllDto

			accExcessOfLossAutoDto.setFzPlanMainDtoList(FzPlanMainAutoList);
			// youraccno holds the quoted IN list, or ")" when no accounts matched.
			accExcessOfLossAutoDto.setYourAccno(strAccNo);
			
			int count2 = 0;
			FzItemDto fzItemDto = new FzItemDto();
			Iterator ititem = accExcessOfLossAutoDto.getFzItemList()
					.iterator();
			ArrayList fzDetailList = new ArrayList();
			// One plan detail per generated item, with reinsurance number 1 and the item's Value1.
			while (ititem.hasNext()) {
				count2++;
				fzItemDto = (FzItemDto) ititem.next();
				FzPlanDetailDto fzPlanDetailDto = new FzPlanDetailDto();
				iAddPlanDetailInfo(1, fzItemDto, fzPlanDetailDto,
						fzItemDto.getItemValue1());
				fzDetailList.add(fzPlanDetailDto);
			}
			accExcessOfLossAutoDto.setFzPlanDetailDtoList(fzDetailList);

			// Only reinsurers with a first-level share row reach this point.
			accExcessOfLossAutoDtoList.add(accExcessOfLossAutoDto);
		}
			String comCode = (String) request.getSession().getAttribute("comCode");
			try{
				AccExcessOfLossAutoInsertCommand command=new AccExcessOfLossAutoInsertCommand(accExcessOfLossAutoDtoList,comCode);
				
				
				String accType=request.getParameter("accType"); 
				String isPayTimes=request.getParameter("IspayTimes"); 
				String accno = "";
				// The save and message logic is the same as in autoAcc.
				if ( null != accExcessOfLossAutoDtoList && accExcessOfLossAutoDtoList.size()>0){
					
					accno = (String)command.executeCommand();
					request.setAttribute("content","数据保存成功!"+accno);
					
			} else {
				request.setAttribute("content","该合约不需要生成正式帐或已经生成正式帐！!"+accno);	
			}
			String fzaccType=request.getParameter("fzaccType");
			String treatyType=request.getParameter("treatyType");
			if (fzaccType!=null && "G".equals(fzaccType)){
				request.setAttribute("url","/reins/out/common/loss/AccExcessOfLossInputQuery.jsp?actionType=insert&fzaccType=G&treatyType="+ treatyType +"");	
			}else{
		 	    request.setAttribute("url","/reins/out/common/loss/AccExcessOfLossInputQuery.jsp?actionType=insert&treatyType="+ treatyType +"");
			}
		}catch(Exception e){
			throw e;
		}
	}

	/**
	 * Builds a fresh account for one reinsurer from fixed values plus the treaty and session data.
	 * Balances start at 0 and the caller sets them. No account number is set here.
	 */
	public FzAccDto getFzAccDto(HttpServletRequest request,FhXReinsDto fhXReinsDto)
			throws Exception {
		ChgDate idate = new ChgDate();

		FzAccDto myFzAccDto = new FzAccDto();
		String treatyNo=request.getParameter("treatyNo");
		BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();//合约信息
		// treatyNo is read from the request again, so it is the same treaty the caller works on.
		// The treaty must exist, or getTreatyName below throws.
		FhXTreatyDto fhXTreatyDto = blFhXTreatyFacade.findByPrimaryKey(treatyNo);//合约dto
		BLPrpDcompany blPrpDcompany = new BLPrpDcompany();
		
		// Fixed values: opttype "0", account type "13", kind "F", period "C".
		myFzAccDto.setOptType("0");
		myFzAccDto.setAccType("13");
		myFzAccDto.setAccKind("F");
		myFzAccDto.setTreatyNo(treatyNo);
		myFzAccDto.setTreatyName(fhXTreatyDto.getTreatyName());
		myFzAccDto.setAccPeriod("C");
		//分出公司代码
		myFzAccDto.setComCode("");
		myFzAccDto.setComName("");
		//付款公司代码
		myFzAccDto.setPayCode(fhXReinsDto.getReinsCode());
		myFzAccDto.setPayName(fhXReinsDto.getReinsName());
		
		
		myFzAccDto.setReinsCode(fhXReinsDto.getReinsCode());
		myFzAccDto.setReinsName(fhXReinsDto.getReinsName());
		myFzAccDto.setUwYear(fhXTreatyDto.getUWYear());
		// Both currencies are CNY with exchange rate 1.0, so Balance and Balance1 can hold the
		// same amount, as autoAccNew sets them.
		myFzAccDto.setCurrency1("CNY");
		myFzAccDto.setBalance1(0.0);
		// The reinsurance type is the reinsurer's broker flag.
		myFzAccDto.setReinsType(fhXReinsDto.getBrokerFlag());
		myFzAccDto.setCurrency("CNY");
		myFzAccDto.setBalance(0.0);
		myFzAccDto.setExchRate1(1.0);
		myFzAccDto.setSepeFlag("0");
		myFzAccDto.setSettleType("1");
		// The session must contain "comCode", or toString throws.
		myFzAccDto.setMakeComCode(request.getSession().getAttribute("comCode").toString());
		myFzAccDto.setAccDate(new DateTime(idate.getCurrentTime("yyyy-MM-dd HH:mm:ss"),16));
		myFzAccDto.setCreaterCode(fhxTreatyViewHelper.getUserID(request));
		myFzAccDto.setCreateDate(new DateTime(idate.getCurrentTime("yyyy-MM-dd HH:mm:ss"),16));
		myFzAccDto.setBelongType("00");
		myFzAccDto.setBusinessFlag("9");
		// The same fixed flag value that autoAcc gives its merged account.
		myFzAccDto.setFlag("0000000004");
		return myFzAccDto;
	}
	
	/**
	 * 组织PlanDetail的Dto信息
	 * @param reinsNo 分保序号
	 * @param fzItemDto ItemDto
	 * @param fzPlanDetailDto  planDetailDto
	 * @param itemValue 明细金额
	 * @throws Exception
	 */
	public void iAddPlanDetailInfo(int reinsNo, FzItemDto fzItemDto,FzPlanDetailDto fzPlanDetailDto, double itemValue)
			throws Exception {
		// 核算号码
		fzPlanDetailDto.setAccNo(fzItemDto.getAccNo());
		// Serial and current numbers are always 1. Details in one list differ only by the item
		// fields copied from their items.
		fzPlanDetailDto.setSerialNo(1);
		// 产生的分保序号
		fzPlanDetailDto.setReinsNo(reinsNo);
		// FAC分保项目
		fzPlanDetailDto.setItemNo(fzItemDto.getItemNo());
		// FAC分保项目代码
		fzPlanDetailDto.setItemCode(fzItemDto.getItemCode());
		// FAC分保项目名称
		fzPlanDetailDto.setItemName(fzItemDto.getItemName());
		// 币别
		fzPlanDetailDto.setCurrency(fzItemDto.getCurrency());
		// 险种代码
		fzPlanDetailDto.setRiskCode(fzItemDto.getRiskCode());
		// 明细金额
		fzPlanDetailDto.setItemValue(itemValue);
		// 标志位
		fzPlanDetailDto.setItemFlag(fzItemDto.getItemFlag());
		// 业务性质
		fzPlanDetailDto.setBusinessType1(fzItemDto.getBusinessType1());
		// 保单类型
		fzPlanDetailDto.setPolicyType(fzItemDto.getPolicyType());
		fzPlanDetailDto.setCurrNo(1);
	}

	/**
	 * 组织PlanMain的Dto信息
	 * @param fzAccDto 帐务Dto
	 * @param fzPlanMainDto  planMainDto
	 * @param balance 金额
	 * @throws Exception
	 */
	public void iAddPlanInfo(FzAccDto fzAccDto, FzPlanMainDto fzPlanMainDto,
			double balance) throws Exception {
		// The plan row copies the account's number, currency, accounting date as settle date,
		// settle type, flag and reinsurer. The account must be set up before this call.
		fzPlanMainDto.setAccNo(fzAccDto.getAccNo());
		// A single payment with serial number 1. paidValue starts at 0 and settleStatus at "0".
		fzPlanMainDto.setPayTimes(1);
		fzPlanMainDto.setSerialNo(1);
		fzPlanMainDto.setCurrency(fzAccDto.getCurrency());
		// The amount comes from the argument, not from the account. Both callers pass Balance1.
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
		// The "F" reinsurer fields repeat the account's reinsurer.
		fzPlanMainDto.setFReinsCode(fzAccDto.getReinsCode());
		fzPlanMainDto.setFReinsName(fzAccDto.getReinsName());
		fzPlanMainDto.setShareRate(fzAccDto.getShareRate());
		
		fzPlanMainDto.setFacSerialNo("1");
	}
	
	
	/**
	 * Splits first-level share values in two stages, in two transactions on one connection. Stage
	 * one gives each first-level row's value to companies in proportion to their valid paid
	 * amount, as second-level rows. Stage two splits each company's second-level value across risk
	 * code, business type and policy type, as third-level rows. Returns false, writing nothing,
	 * when this month already has share rows tied to an account; otherwise returns true.
	 */
	public boolean autoFTPK(HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		String treatyNo = escapeSql(request.getParameter("treatyNo"));//合约号码
		String accPeriod = request.getParameter("accPeriod");//账户期间
		BLFhxComShareFacade blFhxComShareFacade = new BLFhxComShareFacade();
		BLFhxPayRateInfoFacade blFhxPayRateInfoFacade = new BLFhxPayRateInfoFacade();
		BLFhxPayRateInfoAction blFhxPayRateInfoAction = new BLFhxPayRateInfoAction();
		BLFhxComShareAction blFhxComShareAction = new BLFhxComShareAction();
		FhxPayRateInfoDto  fhxPayRateInfo = null;
		String userID = fhxTreatyViewHelper.getUserID(request);
		String comCode = (String) request.getSession().getAttribute("comCode");
		FhxPayRateInfoDto fhxPayRateInfoDtoNew = null;
		FhxComShareDto  fhxComShareDto  = null;
		FhxComShareDto fhxComShareDtoNew = null;
		FhxComShareDto fhxComShareDtoF = null;
		// This connection carries the treaty lookup, the inserts and the commits. The facade calls
		// used below are separate calls.
		DBManager dbManager=new DBManager();
		// Rates are kept to six decimal places and amounts to two.
		DecimalFormat  idecimalFormat  = new  DecimalFormat( "0.000000"); 
		DecimalFormat  decimalFormat  = new  DecimalFormat( "0.00"); 
		boolean flag = true;
		try{
		// The connection must be opened before any dbManager call below. The finally block closes
		// it on every path, including the early return.
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		dbManager.beginTransaction();
		BLFhXTreatyAction blFhXTreatyAction = new BLFhXTreatyAction();
		// Looks the treaty up by treatycode. There must be at least one row, because get(0)
		// supplies the start and end dates.
		ArrayList arrayList = (ArrayList)blFhXTreatyAction.findByConditions(dbManager, " treatycode='"+treatyNo+"' ");
		SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd");
		String strDate=formatter.format(new Date());
		String startDate = formatter.format(((FhXTreatyDto)arrayList.get(0)).getStartDate());
		String endDate = formatter.format(((FhXTreatyDto)arrayList.get(0)).getEndDate());
		String nowDate = strDate;
	    String realEndDate="";
		// realEndDate is the earlier of today and the treaty end date. For example, a treaty that
		// has already ended uses its end date.
		if(formatter.parse(strDate).compareTo(formatter.parse(endDate))>=0){
			realEndDate=endDate;
		}else{
			realEndDate=strDate;
		}
		// Takes the four year digits and two month digits of a yyyy-MM-dd text, giving a yyyyMM
		// key that matches the yearMonth column.
		String yearMonth = nowDate.substring(0,4)+nowDate.substring(5,7);
		//获取合约层级
		BLFhxLayerFacade blFhxLayerFacade = new BLFhxLayerFacade();
		FhxLayerDto fhxLayerDto = null;
		// Only layer 1 of section 3 is used, and its excess-loss figure drives the rate
		// recomputation.
		String conditions = " treatyno='"+treatyNo+"' and layerNo='1' and sectionno='3'";
		ArrayList fhxLayeList  = (ArrayList)blFhxLayerFacade.findByConditions(conditions);
		// When no layer matches, fhxLayerDto stays null. genFhxPayRateInfo2Bak and
		// genFhxPayRateInfo3Bak read its excess loss for each rate row, so the layer must exist
		// whenever rate rows do.
		if(fhxLayeList!=null&&fhxLayeList.size()>0){
			fhxLayerDto = (FhxLayerDto)fhxLayeList.get(0);
		}
		// A null result, or an empty treaty code, stops the run with an exception before anything
		// is written.
		FhXTreatyDto fhXTreatyDto = blFhXTreatyAction.findByPrimaryKey(dbManager ,treatyNo);
		if(fhXTreatyDto==null||"".equals(fhXTreatyDto.getTreatyCode())){
			throw new Exception("没有合约"+treatyNo);
		}
		// Period C shares for this month that already have an account number and '1' as the first
		// flag character mean the split has already been settled.
		String conditions1 = " treatyNo = '"+treatyNo+"' and accno is not null and yearMonth = '"+yearMonth+"' and accperiod = 'C' and substr(flag , 1 ,1 ) = '1'";
		Collection comSharehasList = blFhxComShareAction.findByConditions(dbManager ,conditions1);
		// Returning here leaves every share and rate row as it was. The finally block still closes
		// the connection.
		if(comSharehasList != null && comSharehasList.size()>0){
			flag = false;
			return flag;
		}
		// Recomputes paid and valid-paid figures on the company-level rate rows. It returns the
		// rows with positive valid paid, in ascending order, each holding its percentage of the
		// total.
		ArrayList fhxPayRateInfoList2  = (ArrayList)genFhxPayRateInfo2Bak(treatyNo, startDate, nowDate, endDate, fhxLayerDto);
		// The first-level rows to split: period C, account type 4, sharetimes 1 and no account
		// number yet.
		String ftConditons =" treatyNo='"+treatyNo+"' and accno is null and sharetimes='1' and accperiod='C' and acctype='4'";
		Collection ftList = blFhxComShareFacade.findByConditions(ftConditons);
		ArrayList fhxComShare2 = new ArrayList();
		ArrayList fhxComShare3 = new ArrayList();
		
		
		double sumShareValue = 0.0;
		// Removes earlier unsettled second-level rows so a rerun replaces them instead of adding
		// to them.
		blFhxComShareFacade.deleteByConditions(" treatyNo='"+treatyNo+"' and accno is null and sharetimes='2' and accperiod='C' and acctype='4'");
			// New serial numbers continue after the treaty's highest existing one.
			int count = blFhxComShareFacade.getMaxSerialNo(treatyNo);
		
		// Companies with zero or negative valid paid. Each first-level row gets a zero-value
		// second-level row for every one of them.
		String condition = " treatyno ='"+treatyNo+"' and flag='2' and SumValidPaid<=0 order by SumValidPaid";
		ArrayList collectionNew = (ArrayList)blFhxPayRateInfoFacade.findByConditions(condition);
		// With no first-level rows, no second-level rows are built, and insertAll receives an
		// empty list.
		if(ftList!=null&&ftList.size()>0){
		// sumShareValue restarts for each first-level row, so every row's split is self-contained.
		for(Iterator ititem = ftList.iterator(); ititem.hasNext(); ){
			sumShareValue = 0.0;
			fhxComShareDto = (FhxComShareDto)ititem.next();
			// Each positive company gets value × rate / 100, rounded to two decimals, and the last
			// takes the remainder. For example, 1000 split at 33.333333, 33.333333 and 33.333334
			// gives 333.33, 333.33 and 1000 - 666.66 = 333.34.
			for(int m = 0; m<fhxPayRateInfoList2.size(); m++){
				count++;
				System.err.println(count);
				fhxComShareDtoNew = genFhxComShare(fhxComShareDto);
				fhxPayRateInfo = (FhxPayRateInfoDto)fhxPayRateInfoList2.get(m);
				fhxComShareDtoNew.setSerialNo(count);
				// The share rate is the company's percentage from genFhxPayRateInfo2Bak.
				fhxComShareDtoNew.setShareRate(fhxPayRateInfo.getSumValidPaidRate());
				fhxComShareDtoNew.setShareRule("comcode");
			// The copy from genFhxComShare keeps the first-level row's identity fields. The level,
			// rule, company and calculation inputs are set here.
			fhxComShareDtoNew.setShareTimes(2L);
				fhxComShareDtoNew.setCalParamValue1(fhxPayRateInfo.getSumPaid());
				fhxComShareDtoNew.setCalParamValue2(fhxPayRateInfo.getSumPremium());
				fhxComShareDtoNew.setCalParamValue3(fhxPayRateInfo.getPaidRate());
				fhxComShareDtoNew.setCalParamValue4(fhxPayRateInfo.getSumValidPaid());
				fhxComShareDtoNew.setComCode(fhxPayRateInfo.getComCode());
				fhxComShareDtoNew.setCreateCode(userID);
				fhxComShareDtoNew.setCreateDate(new DateTime(strDate));
				fhxComShareDtoNew.setMakeComCode(comCode);
				fhxComShareDtoNew.setYearMonth(fhxPayRateInfo.getYearMonth());
				double thisShareValue = 0.0;
				//最后一条取差额，避免舍入误差
				if(m==fhxPayRateInfoList2.size()-1){
					// The last company gets the remainder, so the second-level values always add
					// up to the first-level value.
					thisShareValue =Double.parseDouble( decimalFormat.format(fhxComShareDto.getShareValue() - sumShareValue));
					System.err.println(fhxComShareDtoNew.getShareValue());
				}else{
					// The rounded value is added to the running total that the remainder uses.
					thisShareValue =Double.parseDouble( decimalFormat.format(fhxComShareDto.getShareValue() * fhxComShareDtoNew.getShareRate()/100));
					sumShareValue+=thisShareValue;
					System.err.println(sumShareValue);
				}
				
				fhxComShareDtoNew.setShareValue(thisShareValue);
				fhxComShare2.add(fhxComShareDtoNew);
			}
			// Companies without positive valid paid still get a second-level row, with share value
			// 0.
			for(int m=0; m<collectionNew.size(); m++){
				count++;
				System.err.println(count);
				fhxComShareDtoNew = genFhxComShare(fhxComShareDto);
				
				fhxPayRateInfo = (FhxPayRateInfoDto)collectionNew.get(m);
				fhxComShareDtoNew.setSerialNo(count);
				fhxComShareDtoNew.setShareRate(fhxPayRateInfo.getSumValidPaidRate());
				fhxComShareDtoNew.setShareRule("comcode");
			fhxComShareDtoNew.setShareTimes(2L);
				fhxComShareDtoNew.setCalParamValue1(fhxPayRateInfo.getSumPaid());
				fhxComShareDtoNew.setCalParamValue2(fhxPayRateInfo.getSumPremium());
				fhxComShareDtoNew.setCalParamValue3(fhxPayRateInfo.getPaidRate());
				fhxComShareDtoNew.setCalParamValue4(fhxPayRateInfo.getSumValidPaid());
				fhxComShareDtoNew.setComCode(fhxPayRateInfo.getComCode());
				fhxComShareDtoNew.setCreateCode(userID);
				fhxComShareDtoNew.setCreateDate(new DateTime(strDate));
				fhxComShareDtoNew.setMakeComCode(comCode);
				fhxComShareDtoNew.setYearMonth(fhxPayRateInfo.getYearMonth());
				// The amount is zero. The rate carried over is whatever percentage the rate row
				// holds.
				double thisShareValue = 0;
				fhxComShareDtoNew.setShareValue(thisShareValue);
				fhxComShare2.add(fhxComShareDtoNew);
				
				
			}
		}
		}
		// All second-level rows for every first-level row are written in one batch on the shared
		// connection.
		blFhxComShareAction.insertAll(dbManager, fhxComShare2);

		// Commits the second-level rows before the third stage reads them back through the facade.
		dbManager.commitTransaction();
		
		// The third stage runs in a new transaction on the same connection.
		dbManager.beginTransaction();
		
		
		// Recomputes paid rate and valid paid on the risk-level rate rows (flag 3). Its returned
		// list is empty, so those rows are read back from the table below.
		ArrayList fhxPayRateInfoList3  = (ArrayList)genFhxPayRateInfo3Bak(treatyNo, startDate, nowDate, endDate, fhxLayerDto);
		sumShareValue = 0.0;
		// The positive second-level rows: one per company that received part of a first-level
		// value.
		ftConditons =" treatyNo='"+treatyNo+"' and accno is null and sharetimes='2' and shareValue>0 and accperiod='C' and acctype='4'";
		 ftList = blFhxComShareFacade.findByConditions(ftConditons);
	    // The serial counter is read again, so third-level numbers follow the second-level rows
	    // just committed.
	    count = blFhxComShareFacade.getMaxSerialNo(treatyNo);
		// Removes earlier unsettled third-level rows so this run replaces them.
		blFhxComShareFacade.deleteByConditions(" treatyNo='"+treatyNo+"' and accno is null and sharetimes='3' and accperiod='C' and acctype='4'");
		double sumValidPaid = 0.0;
		String comCodeCondition ="";
		ArrayList fhxComShareList3 = null;
		ArrayList fhxComShareList4 = null;
		ArrayList fhxComShareListF = new ArrayList();
		double sumValidPaidRate = 0.0;
		
		// With no positive second-level rows, this block adds nothing.
		if(ftList!=null&&ftList.size()>0){
		for(Iterator ititem = ftList.iterator(); ititem.hasNext(); ){
			fhxComShareDto = (FhxComShareDto)ititem.next();
			// Selects that company's risk-level rate rows with positive valid paid.
			comCodeCondition = " treatyNo='"+treatyNo+"' and comcode ='"+fhxComShareDto.getComCode()+"' and flag='3' and SumValidPaid>0";
			fhxComShareList3 = (ArrayList)blFhxPayRateInfoFacade.findByConditions(comCodeCondition);
			sumValidPaidRate = 0.0;
			sumValidPaid = 0.0;
			sumShareValue =0.0;
			if(fhxComShareDto.getComCode().equals("3418009900")){
				System.err.println();
			}
			// The company's total valid paid, which is the denominator for its percentages.
			for(int index = 0; index<fhxComShareList3.size(); index++){
				
				fhxPayRateInfo = (FhxPayRateInfoDto)fhxComShareList3.get(index);
				sumValidPaid+=fhxPayRateInfo.getSumValidPaid();
			}
			
			//更新比例，并生成三次分摊记录
			fhxComShareListF = new ArrayList();
			// Each rate row gets valid paid / total × 100, rounded to six places. The last row
			// gets 100 minus the running sum, and the rate row is written back through the facade.
			for(int index = 0; index<fhxComShareList3.size(); index++){
				count++;
				fhxPayRateInfoDtoNew = (FhxPayRateInfoDto)fhxComShareList3.get(index);
				if(fhxPayRateInfoDtoNew.getSumValidPaid()>0){
				// For example, rows of 30 and 70 give 30.000000, and the last row gets 100 - 30 =
				// 70.000000.
				fhxPayRateInfoDtoNew.setSumValidPaidRate(Double.parseDouble(idecimalFormat.format((fhxPayRateInfoDtoNew.getSumValidPaid()/sumValidPaid)*100)));
				}
				if((index == fhxComShareList3.size()-1)){
					// The stored rate is rounded to six places, while the share row below takes
					// the unrounded difference.
					fhxPayRateInfoDtoNew.setSumValidPaidRate(Double.parseDouble(idecimalFormat.format(100-sumValidPaidRate)));
				}else{
					sumValidPaidRate+=Double.parseDouble(idecimalFormat.format(fhxPayRateInfoDtoNew.getSumValidPaidRate()));
				}
				// The rate row is updated before its share row is built from it.
				blFhxPayRateInfoFacade.update(fhxPayRateInfoDtoNew);
				fhxComShareDtoNew = genFhxComShare(fhxComShareDto);
				fhxComShareDtoNew.setSerialNo(count);
				// The last share row takes 100 minus the rates before it, so the company's rates
				// always total 100.
				if(index == fhxComShareList3.size()-1){
					fhxComShareDtoNew.setShareRate(100-sumValidPaidRate);
				}else{
					fhxComShareDtoNew.setShareRate(fhxPayRateInfoDtoNew.getSumValidPaidRate());
				}
				// The rule text lists the fields this level splits by. Those fields are copied
				// from the rate row below.
				fhxComShareDtoNew.setShareRule("riskcode,businesstype1,policytype");
				fhxComShareDtoNew.setShareTimes(3L);
				fhxComShareDtoNew.setRiskCode(fhxPayRateInfoDtoNew.getRiskCode());
				fhxComShareDtoNew.setBusinessType1(fhxPayRateInfoDtoNew.getBusiNessType1());
				fhxComShareDtoNew.setPolicyType(fhxPayRateInfoDtoNew.getPolicyType());
				fhxComShareDtoNew.setComCode(fhxPayRateInfoDtoNew.getComCode());
				fhxComShareDtoNew.setCalParamValue1(fhxPayRateInfoDtoNew.getSumPaid());
				fhxComShareDtoNew.setCalParamValue2(fhxPayRateInfoDtoNew.getSumPremium());
				fhxComShareDtoNew.setCalParamValue3(fhxPayRateInfoDtoNew.getPaidRate());
				fhxComShareDtoNew.setCalParamValue4(fhxPayRateInfoDtoNew.getSumValidPaid());
				fhxComShareDtoNew.setYearMonth(fhxPayRateInfoDtoNew.getYearMonth());
				fhxComShareDtoNew.setCreateCode(userID);
				fhxComShareDtoNew.setCreateDate(new DateTime(strDate));
				fhxComShareDtoNew.setMakeComCode(comCode);
				fhxComShareListF.add(fhxComShareDtoNew);
			}
			//按比例计算分摊金额，最后一条取差额
			for(int index = 0; index<fhxComShareListF.size(); index++){
				// Each share row except the last gets parent value × rate / 100, rounded to two
				// decimals. The last gets the parent value minus that running total. For example,
				// a parent of 500 at 30 and 70 gives 150.00 and 350.
				fhxComShareDtoF = (FhxComShareDto)fhxComShareListF.get(index);
				if(index==fhxComShareListF.size()-1){
					// The remainder is not rounded here, unlike the last row of the second stage.
					fhxComShareDtoF.setShareValue(fhxComShareDto.getShareValue()-sumShareValue);
				}else{
					// The same rounded amount is added to sumShareValue on the next line, so the
					// remainder matches what was stored.
					fhxComShareDtoF.setShareValue(Double.parseDouble(decimalFormat.format(fhxComShareDto.getShareValue()*fhxComShareDtoF.getShareRate()/100)));
					sumShareValue+=Double.parseDouble(decimalFormat.format(fhxComShareDto.getShareValue()*fhxComShareDtoF.getShareRate()/100));
				}
				fhxComShare3.add(fhxComShareDtoF);
			}
			//将此公司SumValidPaid<=0的明细计入，不设分摊金额
			comCodeCondition = " treatyNo='"+treatyNo+"' and comcode ='"+fhxComShareDto.getComCode()+"' and flag='3' and SumValidPaid<=0";
			// The company's rate rows with zero or negative valid paid are added as third-level
			// rows, with no share value or rate set.
			fhxComShareList3 = (ArrayList)blFhxPayRateInfoFacade.findByConditions(comCodeCondition);
			sumValidPaidRate = 0.0;
			sumValidPaid = 0.0;
			// These rows use the next serial numbers but take no part in the percentage and amount
			// split.
			for(int index = 0; index<fhxComShareList3.size(); index++){
				count++;
				fhxPayRateInfoDtoNew = (FhxPayRateInfoDto)fhxComShareList3.get(index);
				fhxComShareDtoNew = genFhxComShare(fhxComShareDto);
				fhxComShareDtoNew.setSerialNo(count);
				fhxComShareDtoNew.setShareRule("riskcode,businesstype1,policytype");
				fhxComShareDtoNew.setShareTimes(3L);
				fhxComShareDtoNew.setRiskCode(fhxPayRateInfoDtoNew.getRiskCode());
				fhxComShareDtoNew.setBusinessType1(fhxPayRateInfoDtoNew.getBusiNessType1());
				fhxComShareDtoNew.setPolicyType(fhxPayRateInfoDtoNew.getPolicyType());
				fhxComShareDtoNew.setComCode(fhxPayRateInfoDtoNew.getComCode());
				fhxComShareDtoNew.setCalParamValue1(fhxPayRateInfoDtoNew.getSumPaid());
				fhxComShareDtoNew.setCalParamValue2(fhxPayRateInfoDtoNew.getSumPremium());
				fhxComShareDtoNew.setCalParamValue3(fhxPayRateInfoDtoNew.getPaidRate());
				fhxComShareDtoNew.setCalParamValue4(fhxPayRateInfoDtoNew.getSumValidPaid());
				fhxComShareDtoNew.setYearMonth(fhxPayRateInfoDtoNew.getYearMonth());
				fhxComShareDtoNew.setCreateCode(userID);
				fhxComShareDtoNew.setCreateDate(new DateTime(strDate));
				fhxComShareDtoNew.setMakeComCode(comCode);
				fhxComShare3.add(fhxComShareDtoNew);
			}
		
		
	}}
		
		
		// Second-level rows with zero or negative value. Every one of that company's risk-level
		// rate rows becomes a third-level row with no amount.
		ftConditons =" treatyNo='"+treatyNo+"' and accno is null and sharetimes='2' and shareValue<=0 and accperiod='C' and acctype='4'";
		 ftList = blFhxComShareFacade.findByConditions(ftConditons);
		// This runs before insertAll, so it removes only rows already in the table. The rows
		// collected in fhxComShare3 are not affected.
		blFhxComShareFacade.deleteByConditions(" treatyNo='"+treatyNo+"' and accno is null and sharetimes='3' and accperiod='C' and acctype='4'");
		sumValidPaid = 0.0;
		comCodeCondition ="";
		sumValidPaidRate = 0.0;
		
		// With no such rows, this block adds nothing.
		if(ftList!=null&&ftList.size()>0){
		for(Iterator ititem = ftList.iterator(); ititem.hasNext(); ){
			fhxComShareDto = (FhxComShareDto)ititem.next();
			// All of the company's risk-level rows are taken, whatever their valid paid.
			comCodeCondition = " treatyNo='"+treatyNo+"' and comcode ='"+fhxComShareDto.getComCode()+"' and flag='3' ";
			fhxComShareList3 = (ArrayList)blFhxPayRateInfoFacade.findByConditions(comCodeCondition);
			sumValidPaidRate = 0.0;
			sumValidPaid = 0.0;
			// Serial numbers keep increasing from the third stage above.
			for(int index = 0; index<fhxComShareList3.size(); index++){
				count++;
				fhxPayRateInfoDtoNew = (FhxPayRateInfoDto)fhxComShareList3.get(index);
					fhxComShareDtoNew = genFhxComShare(fhxComShareDto);
					fhxComShareDtoNew.setSerialNo(count);
					fhxComShareDtoNew.setShareRule("riskcode,businesstype1,policytype");
					fhxComShareDtoNew.setShareTimes(3L);
					fhxComShareDtoNew.setRiskCode(fhxPayRateInfoDtoNew.getRiskCode());
					fhxComShareDtoNew.setBusinessType1(fhxPayRateInfoDtoNew.getBusiNessType1());
					fhxComShareDtoNew.setPolicyType(fhxPayRateInfoDtoNew.getPolicyType());
					fhxComShareDtoNew.setComCode(fhxPayRateInfoDtoNew.getComCode());
					fhxComShareDtoNew.setCalParamValue1(fhxPayRateInfoDtoNew.getSumPaid());
					fhxComShareDtoNew.setCalParamValue2(fhxPayRateInfoDtoNew.getSumPremium());
					fhxComShareDtoNew.setCalParamValue3(fhxPayRateInfoDtoNew.getPaidRate());
					fhxComShareDtoNew.setCalParamValue4(fhxPayRateInfoDtoNew.getSumValidPaid());
					fhxComShareDtoNew.setYearMonth(fhxPayRateInfoDtoNew.getYearMonth());
					fhxComShareDtoNew.setCreateCode(userID);
					fhxComShareDtoNew.setCreateDate(new DateTime(strDate));
					fhxComShareDtoNew.setMakeComCode(comCode);
					fhxComShare3.add(fhxComShareDtoNew);
			}
		}
		}
		
		// All third-level rows from both passes are written in one batch and then committed.
		blFhxComShareAction.insertAll(dbManager, fhxComShare3);
	
		dbManager.commitTransaction();
		
	}catch(Exception e){
	throw e;	
	}finally{
		
		
		// Runs on success, on exception and after the early return, so the connection is always
		// closed.
		dbManager.close();
	}
		
		// true means the split was run and committed.
		return flag;
	
}
	/**
	 * Copies the identity fields of a share row into a new row and fixes the flag. Serial number,
	 * level, rate, value, company and calculation fields are left for the caller to set.
	 */
	public FhxComShareDto genFhxComShare(FhxComShareDto fhxComShareDto) throws Exception, UserException {
		FhxComShareDto fhxComShareDtoNew = new FhxComShareDto();
		fhxComShareDtoNew.setAccNo(fhxComShareDto.getAccNo());
		fhxComShareDtoNew.setAccperiod(fhxComShareDto.getAccperiod());
		fhxComShareDtoNew.setAccType(fhxComShareDto.getAccType());
		fhxComShareDtoNew.setBusinessType1(fhxComShareDto.getBusinessType1());
		fhxComShareDtoNew.setCurrency(fhxComShareDto.getCurrency());
		fhxComShareDtoNew.setFinalReinsCode(fhxComShareDto.getFinalReinsCode());
		// Every derived row gets the fixed flag "0000000004", whatever flag the source had.
		fhxComShareDtoNew.setFlag("0000000004");
		fhxComShareDtoNew.setLayerNo(fhxComShareDto.getLayerNo());
		fhxComShareDtoNew.setMakeComCode(fhxComShareDto.getMakeComCode());
		fhxComShareDtoNew.setOptType(fhxComShareDto.getOptType());
		fhxComShareDtoNew.setPolicyType(fhxComShareDto.getPolicyType());
		fhxComShareDtoNew.setReinsCode(fhxComShareDto.getReinsCode());
		fhxComShareDtoNew.setRiskCode(fhxComShareDto.getRiskCode());
		fhxComShareDtoNew.setSectionNo(fhxComShareDto.getSectionNo());
		fhxComShareDtoNew.setTreatyNo(fhxComShareDto.getTreatyNo());
		return fhxComShareDtoNew;
	}
	/**
	 * Aggregates premium and paid loss per company for the treaty section's risks and stores one
	 * rate row (flag 2) per company. It then gives each company with positive valid paid its
	 * percentage of the total and returns those rows. All earlier rate rows of the treaty are
	 * deleted first, so genFhxPayRateInfo3 must run after this.
	 */
	public Collection genFhxPayRateInfo2(String treatyNo,String startDate,String nowDate,String realEndDate,FhxLayerDto fhxLayerDto) throws Exception
	{
		DBManager dbManager=new DBManager();
		StringBuffer buffer=new StringBuffer();
		//按机构统计保费、赔款及赔付率
		buffer.append("select    comcode,sum(t.sumpremium) as sumpremium,                                                                                                                             ");
		// The outer query adds up the premium half and the paid half of the union per company, and
		// computes the paid rate as paid / premium × 100 to six places. For example, 150000 /
		// 200000 gives 75.000000. A zero premium gives rate 0.
		buffer.append("       sum(t.sumpaid) as sumpaid,                                                                                                                                   ");
		// The zero-premium case avoids division by zero in SQL.
		buffer.append("       case when sum(t.sumpremium)=0 then 0 else round(sum(t.sumpaid)/sum(t.sumpremium)*100,6) end as paidrate                                                                                                             ");
		buffer.append("       from                                                                                                                                                         ");
		buffer.append("(select   ");
		// This subquery walks the prpdcompany hierarchy upward from the policy's company and
		// returns one ancestor with centerflag '1' and validstatus '1'. Totals are therefore
		// grouped by that company, not by the issuing company.
		buffer.append("(select first_value(comcode) over(order by comlevel desc)     ");
  	    buffer.append("                  from prpdcompany dc                         ");
  	    buffer.append("                 where centerflag = '1'                       ");
  	    buffer.append("                   and validstatus = '1'                      ");
  	    buffer.append("                   and rownum = 1                             ");
  	    buffer.append("                 start with comcode = f.comcode               ");
  	    buffer.append("              connect by prior uppercomcode = comcode         ");
  	    buffer.append("                     and prior comcode != comcode) as comcode,");
		buffer.append("\t\t  sum(sumpremium) as sumpremium,                                                                                                                                ");
		buffer.append("       0 as     sumpaid                                                                                                                                             ");
		buffer.append("  from (select p.policyno, p.comcode, p.sumpremium                                                                                                                  ");
		buffer.append("          from prpcmainorigin p                                                                                                                                     ");
		// The policy date is the later of start date and underwrite end date, and it must fall
		// between the treaty start and realEndDate.
		buffer.append("         where CASE sign(p.startdate - p.underwriteenddate) WHEN 1 THEN p.startdate else p.underwriteenddate END between date '"+startDate+"' and date '"+realEndDate+"'    ");
		buffer.append("         and p.underwriteflag in ('1', '3')                                                                                                                         ");
		// Characters 7 and 8 of OthFlag must not be 'N', and the underwrite flag must be '1' or
		// '3'.
		buffer.append("         and SubStr(p.OthFlag, 8, 1) != 'N'                                                                                                                         ");
		buffer.append("         and SubStr(p.OthFlag, 7, 1) != 'N'                                                                                                                         ");
		// Only risks linked to the treaty section in fhxrisk count. The layer must not be null
		// here.
		buffer.append("         and p.riskcode in(select riskcode from fhxrisk where treatyno = '"+treatyNo+"' and sectionno='"+fhxLayerDto.getSectionNo()+"')                                                                                                                ");
		buffer.append("        union all                                                                                                                                                   ");
		// Endorsement premium changes are summed per policy, with the header's date and the main
		// row's date both in range.
		buffer.append("        select pm.policyno, pm.comcode, sum(pm.chgpremium) as sumpremium                                                                                            ");
		buffer.append("          from prppmain pm, prpphead pd                                                                                                                             ");
		buffer.append("         where CASE sign(pd.validdate - pd.underwriteenddate) WHEN 1 THEN pd.validdate else pd.underwriteenddate END between date'"+startDate+"' and date '"+realEndDate+"' ");
		buffer.append("         and case when pm.startdate - pm.underwriteenddate > 0 then pm.startdate else pm.underwriteenddate end between date '"+startDate+"' and date '"+realEndDate+"'      ");
		buffer.append("         and pm.endorseno = pd.endorseno                                                                                                                            ");
		buffer.append("         and SubStr(pm.OthFlag, 8, 1) != 'N'                                                                                                                        ");
		buffer.append("         and SubStr(pm.OthFlag, 7, 1) != 'N'                                                                                                                        ");
		buffer.append("         and pd.underwriteflag in ('1', '3')                                                                                                                        ");
		buffer.append("         and pm.riskcode in(select riskcode from fhxrisk where treatyno = '"+treatyNo+"' and sectionno='"+fhxLayerDto.getSectionNo()+"')                                                                                                              ");
		// Premium is first summed per company in the premium half, and paid is set to 0 there.
		buffer.append("         group by pm.policyno, pm.comcode)   f                                                                                                                        ");
		buffer.append("         group by comcode                                                                                                                        ");
		buffer.append("union all                                                                                                                                                           ");
		// The paid half sums compensation paid per policy company, with the same hierarchy
		// mapping, and premium set to 0.
		buffer.append("select                                                                                                                                                              ");
		buffer.append("(select first_value(comcode) over(order by comlevel desc)     ");
  	    buffer.append("                  from prpdcompany dc                         ");
  	    buffer.append("                 where centerflag = '1'                       ");
  	    buffer.append("                   and validstatus = '1'                      ");
  	    buffer.append("                   and rownum = 1                             ");
  	    buffer.append("                 start with comcode = cm.comcode               ");
  	    buffer.append("              connect by prior uppercomcode = comcode         ");
  	    buffer.append("                     and prior comcode != comcode) as comcode,");
		buffer.append("      0 as sumpremium,                                                                                                                                              ");
		buffer.append("      sum(e.sumpaid)  as    sumpaid                                                                                                                                 ");
		buffer.append("    from prplcompensate e, prpcmain cm                                                                                                                              ");
		buffer.append("   where e.underwriteflag in ('1', '3')                                                                                                                             ");
		// Compensations count up to today (nowDate), while the policy's own date window ends at
		// realEndDate.
		buffer.append("     and e.underwriteenddate between date '"+startDate+"' and date                                                                                                      ");
		buffer.append("   '"+nowDate+"'                                                                                                                                                      ");
		buffer.append("     and e.policyno = cm.policyno                                                                                                                                   ");
		buffer.append("     and cm.riskcode in(select riskcode from fhxrisk where treatyno ='"+treatyNo+"' and sectionno='"+fhxLayerDto.getSectionNo()+"')                                                                                                              ");
		buffer.append("     and CASE sign(cm.startdate - cm.underwriteenddate) WHEN 1 THEN cm.startdate else cm.underwriteenddate END between date '"+startDate+"' and date '"+realEndDate+"'      ");
		buffer.append("     and cm.underwriteflag in('1','3') group by cm.comcode) t                                                                                                                          ");
		// Sorting by company decides the order of the serial numbers below.
		buffer.append("     group by comcode order by comcode");
try{
	// The query, the delete and the insert all happen while this transaction is open.
	dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
	dbManager.beginTransaction();
	BLFhxPayRateInfoFacade blFhxPayRateInfoFacade = new BLFhxPayRateInfoFacade();
	// This treaty-wide condition deletes every earlier rate row for the treaty, flag 2 and flag 3
	// alike, before the new rows are inserted.
	String sql = " treatyno ='"+treatyNo+"'";
	ResultSet resultSet = dbManager.executeQuery(buffer.toString());
	FhxPayRateInfoDto fhxPayRateInfoDto = null;
	BLFhxPayRateInfoAction blFhxPayRateInfoAction = new BLFhxPayRateInfoAction();
	//删除以前的记录
	blFhxPayRateInfoFacade.deleteByConditions(sql);
	DecimalFormat  idecimalFormat  = new  DecimalFormat( "0.000000"); 
	DecimalFormat  decimalFormat  = new  DecimalFormat( "0.00"); 
	ArrayList collection = new ArrayList();
	ArrayList collectionNew = new ArrayList();
	double sumValidPaidRate = 0.0;
	// A yyyyMM key built from the year and month digits of nowDate.
	String yearMonth = nowDate.substring(0,4)+nowDate.substring(5,7);
	double sumValidPaid = 0.0;
	// Counted after the delete, and new serial numbers start one above the count.
	int count = blFhxPayRateInfoFacade.getCount(" treatyno ='"+treatyNo+"'");
	int serialNo = 1+count;
	while(resultSet.next())
	{
		fhxPayRateInfoDto = new FhxPayRateInfoDto();
		fhxPayRateInfoDto.setTreatyNo(treatyNo);
		fhxPayRateInfoDto.setSerialNo(serialNo);
		fhxPayRateInfoDto.setExcessLoss(fhxLayerDto.getExcessLoss());
		fhxPayRateInfoDto.setAccPeriod("C");
		fhxPayRateInfoDto.setLayerNo(fhxLayerDto.getLayerNo());
		// Result columns are read by position: 1 company, 2 premium, 3 paid, 4 rate. Changing the
		// select list means changing these indexes.
		fhxPayRateInfoDto.setSumPremium(dbManager.getDouble(resultSet, 2));
		fhxPayRateInfoDto.setSumPaid(dbManager.getDouble(resultSet, 3));
		fhxPayRateInfoDto.setPaidRate(dbManager.getDouble(resultSet, 4));
		fhxPayRateInfoDto.setSectionNo(fhxLayerDto.getSectionNo());
		fhxPayRateInfoDto.setLayerNo(fhxLayerDto.getLayerNo());
		fhxPayRateInfoDto.setComCode(dbManager.getString(resultSet, 1));
		fhxPayRateInfoDto.setExcessLoss(fhxLayerDto.getExcessLoss());
		fhxPayRateInfoDto.setTotalQuota(fhxLayerDto.getTotalQuota());
		fhxPayRateInfoDto.setStartDate(new DateTime(startDate));
		fhxPayRateInfoDto.setEndDate(new DateTime(realEndDate));
		fhxPayRateInfoDto.setYearMonth(yearMonth);
		// Flag "2" marks company-level rows, and the later steps select on it.
		fhxPayRateInfoDto.setFlag("2");
		// Valid paid is premium × (paid rate - excess loss) / 100, rounded to two decimals, and is
		// 0 when the rate does not exceed the excess loss. For example, 200000 at 75 over 60 gives
		// 30000.00.
		if(fhxPayRateInfoDto.getPaidRate()-fhxLayerDto.getExcessLoss()>0){
			fhxPayRateInfoDto.setSumValidPaid(Double.parseDouble(decimalFormat.format(fhxPayRateInfoDto.getSumPremium()*(fhxPayRateInfoDto.getPaidRate()-fhxLayerDto.getExcessLoss())/100)));
		}else{
			fhxPayRateInfoDto.setSumValidPaid(0.0);
		}
		
		fhxPayRateInfoDto.setYearMonth(yearMonth);
		fhxPayRateInfoDto.setCreateDate(new DateTime(nowDate));
		
		// The total of the rounded valid paid over all rows, zeros included, is the denominator
		// for the percentages.
		sumValidPaid+=Double.parseDouble(decimalFormat.format(fhxPayRateInfoDto.getSumValidPaid()));
		collection.add(fhxPayRateInfoDto);
		serialNo++;
	}
	resultSet.close();
	// Inserted on this connection, then committed before the facade reads the rows back.
	blFhxPayRateInfoAction.insertAll(dbManager, collection);
	System.err.println(Double.parseDouble(idecimalFormat.format(sumValidPaid)));
	dbManager.commitTransaction();
	// Ascending order puts the largest company last, so it takes the rounding remainder.
	String condition = " treatyno ='"+treatyNo+"' and flag='2' and SumValidPaid>0 order by SumValidPaid";
	collectionNew = (ArrayList)blFhxPayRateInfoFacade.findByConditions(condition);
		FhxPayRateInfoDto fhxPayRateInfoDtoNew = null;
			ArrayList fhxPayRateInfoList = new ArrayList();
			for(int i = 0 ; i<collectionNew .size(); i++){
			
				// Every row here has positive valid paid, so the total is positive and the
				// division is defined.
				fhxPayRateInfoDtoNew =(FhxPayRateInfoDto)collectionNew.get(i);
				if(fhxPayRateInfoDtoNew.getSumValidPaid()>0){
					// Percentage = valid paid / total × 100, rounded to six places. With 100, 300
					// and 600 the first two get 10.000000 and 30.000000.
					fhxPayRateInfoDtoNew.setSumValidPaidRate(Double.parseDouble(idecimalFormat.format(fhxPayRateInfoDtoNew.getSumValidPaid()/Double.parseDouble(idecimalFormat.format(sumValidPaid))*100)));
				}
				//最后一条取差额，保证比例合计为100
				if(i==collectionNew.size()-1){
					System.err.println(Double.parseDouble(idecimalFormat.format(sumValidPaidRate)));
					// The last row takes 100 minus the running sum, so the rates total 100. In the
					// example it gets 60.000000.
					fhxPayRateInfoDtoNew.setSumValidPaidRate(Double.parseDouble(idecimalFormat.format(100-sumValidPaidRate)));	
				}else{
				sumValidPaidRate+=Double.parseDouble(idecimalFormat.format(fhxPayRateInfoDtoNew.getSumValidPaidRate()));
				}
				// Each percentage is written back through the facade, outside the committed
				// transaction.
				blFhxPayRateInfoFacade.update(fhxPayRateInfoDtoNew);
				fhxPayRateInfoList.add(fhxPayRateInfoDtoNew);
		}
			
			
		 // Only the positive rows are returned, in ascending order.
		 return fhxPayRateInfoList;
	}catch(Exception e){
	throw e;	
	}finally{
		
		
		dbManager.close();
	}

	
}
	
	/**
	 * Runs the same aggregation split by risk code, business type and company, and stores the
	 * results as flag 3 rows without percentages. It deletes nothing itself, so genFhxPayRateInfo2
	 * must have cleared the treaty's rows beforehand.
	 */
	public Collection genFhxPayRateInfo3(String treatyNo,String startDate,String nowDate,String realEndDate,FhxLayerDto fhxLayerDto) throws Exception
	{
		DBManager dbManager=new DBManager();
		StringBuffer buffer=new StringBuffer();
		//按险种、业务性质、机构统计保费、赔款及赔付率
		buffer.append("select    riskcode, businesstype1, '00',comcode,sum(t.sumpremium) as sumpremium,                                                                                                                             ");
		// Totals and the zero-safe paid rate are computed as in genFhxPayRateInfo2, per risk,
		// business type and company.
		buffer.append("       sum(t.sumpaid) as sumpaid,                                                                                                                                   ");
		buffer.append("       case when sum(t.sumpremium)=0 then 0 else round(sum(t.sumpaid)/sum(t.sumpremium)*100,6) end as paidrate                                                                                                             ");
		buffer.append("       from                                                                                                                                                         ");
		// The premium half keeps each policy's risk code and business type through the union, so
		// they can group the totals.
		buffer.append("(select  riskcode, businesstype1, ");
		buffer.append("(select first_value(comcode) over(order by comlevel desc)     ");
  	    buffer.append("                  from prpdcompany dc                         ");
  	    buffer.append("                 where centerflag = '1'                       ");
  	    buffer.append("                   and validstatus = '1'                      ");
  	    buffer.append("                   and rownum = 1                             ");
  	    buffer.append("                 start with comcode = f.comcode               ");
  	    buffer.append("              connect by prior uppercomcode = comcode         ");
  	    buffer.append("                     and prior comcode != comcode) as comcode,");
		buffer.append("\t\t  sum(sumpremium) as sumpremium,                                                                                                                                ");
		buffer.append("       0 as     sumpaid                                                                                                                                             ");
		// Direct policy premium, with the same date, flag and risk filters as the company-level
		// query.
		buffer.append("  from (select p.riskcode,p.businesstype1,p.policyno, p.comcode, p.sumpremium                                                                                                                  ");
		buffer.append("          from prpcmainorigin p                                                                                                                                     ");
		buffer.append("         where CASE sign(p.startdate - p.underwriteenddate) WHEN 1 THEN p.startdate else p.underwriteenddate END between date '"+startDate+"' and date '"+realEndDate+"'    ");
		buffer.append("         and p.underwriteflag in ('1', '3')                                                                                                                         ");
		buffer.append("         and SubStr(p.OthFlag, 8, 1) != 'N'                                                                                                                         ");
		buffer.append("         and SubStr(p.OthFlag, 7, 1) != 'N'                                                                                                                       ");
		buffer.append("         and p.riskcode in(select riskcode from fhxrisk where treatyno = '"+treatyNo+"' and sectionno='"+fhxLayerDto.getSectionNo()+"')                                                                                                                ");
		buffer.append("        union all                                                                                                                                                   ");
		// Endorsement premium is grouped per risk, business type, policy and company.
		buffer.append("        select pm.riskcode,pm.businesstype1,pm.policyno, pm.comcode, sum(pm.chgpremium) as sumpremium                                                                                            ");
		buffer.append("          from prppmain pm, prpphead pd                                                                                                                             ");
		buffer.append("         where CASE sign(pd.validdate - pd.underwriteenddate) WHEN 1 THEN pd.validdate else pd.underwriteenddate END between date'"+startDate+"' and date '"+realEndDate+"' ");
		buffer.append("         and case when pm.startdate - pm.underwriteenddate > 0 then pm.startdate else pm.underwriteenddate end between date '"+startDate+"' and date '"+realEndDate+"'      ");
		buffer.append("         and pm.endorseno = pd.endorseno                                                                                                                            ");
		buffer.append("         and SubStr(pm.OthFlag, 8, 1) != 'N'                                                                                                                        ");
		buffer.append("         and SubStr(pm.OthFlag, 7, 1) != 'N'                                                                                                                        ");
		buffer.append("         and pd.underwriteflag in ('1', '3')                                                                                                                        ");
		buffer.append("         and pm.riskcode in(select riskcode from fhxrisk where treatyno = '"+treatyNo+"' and sectionno='"+fhxLayerDto.getSectionNo()+"')                                                                                                              ");
		// Premium is summed per risk, business type and company.
		buffer.append("         group by pm.riskcode,pm.businesstype1,pm.policyno, pm.comcode)    f                                                                                                                      ");
		buffer.append("         group by riskcode,businesstype1, comcode                                                                                                                        ");
		buffer.append("union all                                                                                                                                                           ");
		// The paid half is grouped per company, risk and business type.
		buffer.append("select    cm.riskcode, cm.businesstype1,  ");
		buffer.append("(select first_value(comcode) over(order by comlevel desc)     ");
  	    buffer.append("                  from prpdcompany dc                         ");
  	    buffer.append("                 where centerflag = '1'                       ");
  	    buffer.append("                   and validstatus = '1'                      ");
  	    buffer.append("                   and rownum = 1                             ");
  	    buffer.append("                 start with comcode = cm.comcode               ");
  	    buffer.append("              connect by prior uppercomcode = comcode         ");
  	    buffer.append("                     and prior comcode != comcode) as comcode,");
		buffer.append("      0 as sumpremium,                                                                                                                                              ");
		
		buffer.append("      sum(e.sumpaid)  as    sumpaid                                                                                                                                 ");
		buffer.append("    from prplcompensate e, prpcmain cm                                                                                                                              ");
		buffer.append("   where e.underwriteflag in ('1', '3')                                                                                                                             ");
		buffer.append("     and e.underwriteenddate between date '"+startDate+"' and date                                                                                                      ");
		buffer.append("   '"+nowDate+"'                                                                                                                                                      ");
		buffer.append("     and e.policyno = cm.policyno                                                                                                                                   ");
		buffer.append("     and cm.riskcode in(select riskcode from fhxrisk where treatyno ='"+treatyNo+"' and sectionno='"+fhxLayerDto.getSectionNo()+"')                                                                                                              ");
		buffer.append("     and CASE sign(cm.startdate - cm.underwriteenddate) WHEN 1 THEN cm.startdate else cm.underwriteenddate END between date '"+startDate+"' and date '"+realEndDate+"'      ");
		// The whole union is limited to companies that already have a flag 2 row for the treaty,
		// so genFhxPayRateInfo2 must run first.
		buffer.append("     and cm.underwriteflag in('1','3') group by cm.comcode,cm.riskcode,cm.businesstype1) t   where t.comcode in (select comcode from fhxpayrateinfo j where j.flag='2' and j.treatyno='"+treatyNo+"')                                                                                                                        ");
		// Column 3 of the select is the literal '00', so every row gets policy type "00".
		buffer.append("     group by comcode,riskcode,businesstype1 order by comcode");
try{
	// The query and insert run in one transaction on a connection of their own.
	dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
	dbManager.beginTransaction();
	BLFhxPayRateInfoFacade blFhxPayRateInfoFacade = new BLFhxPayRateInfoFacade();
	String sql = " treatyno ='"+treatyNo+"'";
	ResultSet resultSet = dbManager.executeQuery(buffer.toString());
	FhxPayRateInfoDto fhxPayRateInfoDto = null;
	BLFhxPayRateInfoAction blFhxPayRateInfoAction = new BLFhxPayRateInfoAction();
	DecimalFormat  idecimalFormat  = new  DecimalFormat( "0.000000"); 
	DecimalFormat  decimalFormat  = new  DecimalFormat( "0.00"); 
	Collection collection = new ArrayList();
	double sumValidPaidRate = 0.0;
	String yearMonth = nowDate.substring(0,4)+nowDate.substring(5,7);
	double sumValidPaid = 0.0;
	// New serial numbers continue after the rows left by genFhxPayRateInfo2.
	int count = blFhxPayRateInfoFacade.getCount(" treatyno ='"+treatyNo+"'");
	int serialNo = 1+count;
	while(resultSet.next())
	{
		fhxPayRateInfoDto = new FhxPayRateInfoDto();
		fhxPayRateInfoDto.setTreatyNo(treatyNo);
		fhxPayRateInfoDto.setSerialNo(serialNo);
		fhxPayRateInfoDto.setExcessLoss(fhxLayerDto.getExcessLoss());
		fhxPayRateInfoDto.setAccPeriod("C");
		fhxPayRateInfoDto.setLayerNo(fhxLayerDto.getLayerNo());
		// Columns are read by position: 1 risk, 2 business type, 3 policy type, 4 company, 5
		// premium, 6 paid, 7 rate.
		fhxPayRateInfoDto.setSumPremium(dbManager.getDouble(resultSet, 5));
		fhxPayRateInfoDto.setSumPaid(dbManager.getDouble(resultSet, 6));
		fhxPayRateInfoDto.setPaidRate(dbManager.getDouble(resultSet, 7));
		fhxPayRateInfoDto.setSectionNo(fhxLayerDto.getSectionNo());
		fhxPayRateInfoDto.setLayerNo(fhxLayerDto.getLayerNo());
		fhxPayRateInfoDto.setComCode(dbManager.getString(resultSet, 4));
		fhxPayRateInfoDto.setExcessLoss(fhxLayerDto.getExcessLoss());
		fhxPayRateInfoDto.setTotalQuota(fhxLayerDto.getTotalQuota());
		fhxPayRateInfoDto.setStartDate(new DateTime(startDate));
		fhxPayRateInfoDto.setEndDate(new DateTime(realEndDate));
		fhxPayRateInfoDto.setRiskCode(dbManager.getString(resultSet, 1));
		fhxPayRateInfoDto.setBusiNessType1(dbManager.getString(resultSet, 2));
		fhxPayRateInfoDto.setPolicyType(dbManager.getString(resultSet, 3));
		// Flag "3" marks risk-level rows, and autoFTPK selects on it per company.
		fhxPayRateInfoDto.setFlag("3");
		// Valid paid uses the same excess-loss formula as the company-level rows.
		if(fhxPayRateInfoDto.getPaidRate()-fhxLayerDto.getExcessLoss()>0){
			fhxPayRateInfoDto.setSumValidPaid(Double.parseDouble(decimalFormat.format(fhxPayRateInfoDto.getSumPremium()*(fhxPayRateInfoDto.getPaidRate()-fhxLayerDto.getExcessLoss())/100)));
		}else{
			fhxPayRateInfoDto.setSumValidPaid(0.0);
		}
		
		fhxPayRateInfoDto.setYearMonth(yearMonth);
		fhxPayRateInfoDto.setCreateDate(new DateTime(nowDate));
		collection.add(fhxPayRateInfoDto);
		serialNo++;
	}
	resultSet.close();
	// Rows are inserted and committed without percentages. autoFTPK assigns those per company
	// later.
	blFhxPayRateInfoAction.insertAll(dbManager, collection);
	dbManager.commitTransaction();
	// The inserted DTOs are returned as built.
	return collection;
	}catch(Exception e){
	throw e;	
	}finally{
		
		
		dbManager.close();
	}
	
	
}
	/**
	 * 查询一次分摊列表并设置到request，
	 * 每个ComShare里设置对应的二次分摊明细。
	 */
	private void getComShareShowListToRequst(String treatyNo,String yearMonth,HttpServletRequest request) throws Exception{
		// The page number, page size and total count end up in "abstractForm" for the page's
		// navigation.
		int pageNo = 0;// 当前页码
		int rowsPerPage = 0; // 每页显示行数
		int rowsCount = 0; // 总行数
		String conditions = "";
		AbstractDto abstractDto = new AbstractDto();
		PageRecord pageRecord = null;
		HttpSession session = request.getSession();
		// With a pageNo parameter, the first-level condition stored in the session on the first
		// visit is reused, so later pages keep the same filter.
		if(request.getParameter("pageNo") != null){
			conditions = (String)session.getAttribute("conditions");
			pageNo = Integer.parseInt(request.getParameter("pageNo"));
		} else {
			// On the first visit the condition selects this month's period C first-level rows,
			// ordered by section, risk, business type, policy type, layer and company. It is
			// stored in the session.
			conditions = " treatyNo = '" + treatyNo  +  "' and yearmonth = '"+yearMonth+"' and accperiod = 'C' and sharetimes = 1 " +
					"order by sectionNo , riskCode , businessType1 ,policyType, layerNo,comcode ";
			pageNo = 1;
			session.setAttribute("conditions",conditions);
		}
		// The page size comes from configuration, and parseInt throws if the value is not numeric.
		rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
		BLFhxComShareFacade blFhxComShareFacade = new BLFhxComShareFacade();
		BLFhxLayerFacade blFhxLayerFacade = new BLFhxLayerFacade();
		ArrayList fhxLayerList = (ArrayList)blFhxLayerFacade.findByConditions("treatyNo = '"+treatyNo+"'");
		// Only the current page's rows are loaded. Each one gets its second-level rows attached
		// below.
		pageRecord = blFhxComShareFacade.findByConditionsOnName(conditions, pageNo, rowsPerPage);
		Collection comShareList = pageRecord.getResult();
		Iterator it = comShareList.iterator();
		while(it.hasNext()) {
			FhxComShareDto fhxComShareDto = (FhxComShareDto)it.next();
			String riskCode = fhxComShareDto.getRiskCode();
			String businessType1 = fhxComShareDto.getBusinessType1();
			String policyType = fhxComShareDto.getPolicyType();
			String sectionNo = fhxComShareDto.getSectionNo();
			String layerNo = fhxComShareDto.getLayerNo();
			// An empty section number is treated as "0" when matching layers and second-level
			// rows.
			if("".equals(sectionNo)){
				sectionNo = "0";
			}
			//找层级名称
			Iterator fhxLayerListIterator = fhxLayerList.iterator();
			// The first layer whose section and layer numbers both match supplies the display
			// name. Without a match the name is left unset.
			while(fhxLayerListIterator.hasNext()){
				FhxLayerDto fhxLayerDto = (FhxLayerDto)fhxLayerListIterator.next();
				if(sectionNo.equals(fhxLayerDto.getSectionNo())&&layerNo.equals(fhxLayerDto.getLayerNo())){
					fhxComShareDto.setLayerName(fhxLayerDto.getLayerCDesc());
					break;
				}
			}
			// Second-level rows are matched on treaty, period, section, risk, business type,
			// layer, policy type and month, and ordered by company. The local conditions variable
			// is reused, but the session copy was already saved.
			conditions = " treatyNo = '" + treatyNo  + "' "
					+" and accperiod = 'C' "
			        +" and sharetimes = 2 "
			        +" and sectionNo = '" + sectionNo + "' "
			        +" and riskCode = '" + riskCode + "' "
			        +" and businessType1 = '" + businessType1 + "' "
			        +" and layerNo = '" + layerNo + "' "
			        +" and policyType = '" + policyType + "' "
			        +" and yearmonth = '"+yearMonth+"' "
			        +" order by comCode ";
			Collection comShareDetailList = blFhxComShareFacade.findByConditionsOnName(conditions);
			// Each first-level row carries its own company split for display.
			fhxComShareDto.setNextDetailList(comShareDetailList);
			
			
		}
		// The total row count comes from the paged query and feeds the page navigation together
		// with the page number and size.
		rowsCount = pageRecord.getCount();
		abstractDto.setPageNo(pageNo);
		abstractDto.setRowsPerPage(rowsPerPage);
		abstractDto.setRowsCount(rowsCount);
		// The page reads "abstractForm", "comShareList", "yearMonth" and "treatyNo".
		request.setAttribute("abstractForm",abstractDto);
		request.setAttribute("comShareList",comShareList);
		request.setAttribute("yearMonth",yearMonth);
		request.setAttribute("treatyNo",treatyNo);
	}
	/**
	 * Recomputes paid rate and valid paid on the treaty's existing risk-level rate rows (flag 3)
	 * and writes them back on its own connection. The returned list is always empty, so callers
	 * read the updated rows from the table.
	 */
	public Collection genFhxPayRateInfo3Bak(String treatyNo,String startDate,String nowDate,String realEndDate,FhxLayerDto fhxLayerDto) throws Exception
	{
		DBManager dbManager=new DBManager();
		BLFhxPayRateInfoFacade blFhxPayRateInfoFacade = new BLFhxPayRateInfoFacade();
		FhxPayRateInfoDto fhxPayRateInfoDto = null;
		BLFhxPayRateInfoAction blFhxPayRateInfoAction = new BLFhxPayRateInfoAction();
		DecimalFormat  idecimalFormat  = new  DecimalFormat( "0.000000"); 
		DecimalFormat  decimalFormat  = new  DecimalFormat( "0.00"); 
		ArrayList collection = new ArrayList();
		ArrayList fhxPayRateInfoList = new ArrayList();
		// The rows are read through the facade before this method's connection is opened.
		collection=(ArrayList)blFhxPayRateInfoFacade.findByConditions(" treatyno ='"+treatyNo+"' and flag='3'");
try{
	// Every update below runs in this one transaction and is committed together.
	dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
	dbManager.beginTransaction();
	
	double sumValidPaidRate = 0.0;
	String yearMonth = nowDate.substring(0,4)+nowDate.substring(5,7);
	double sumValidPaid = 0.0;
	int count = blFhxPayRateInfoFacade.getCount(" treatyno ='"+treatyNo+"'");
	// Each row is recomputed from its stored premium and paid amounts.
	for(int i=0; i<collection.size(); i++){
		fhxPayRateInfoDto = (FhxPayRateInfoDto)collection.get(i);
		//保费为0时赔付率按0计
		fhxPayRateInfoDto.setPaidRate(fhxPayRateInfoDto.getSumPremium()==0 ? 0.0 : Double.parseDouble(idecimalFormat.format(fhxPayRateInfoDto.getSumPaid()/fhxPayRateInfoDto.getSumPremium()*100)));
		// The paid rate is rounded to six places. Valid paid is premium × (rate - excess loss) /
		// 100 rounded to two, or 0 when the rate is not above the excess loss. For example, 50000
		// at 80 over 60 gives 10000.00.
		if(fhxPayRateInfoDto.getPaidRate()-fhxLayerDto.getExcessLoss()>0)
		{
			fhxPayRateInfoDto.setSumValidPaid(Double.parseDouble(decimalFormat.format(fhxPayRateInfoDto.getSumPremium()*(fhxPayRateInfoDto.getPaidRate()-fhxLayerDto.getExcessLoss())/100)));
		}else
		{
		    fhxPayRateInfoDto.setSumValidPaid(0.0);
		}
		// Updated on this method's connection, so the change becomes visible at the commit below.
		blFhxPayRateInfoAction.update(dbManager, fhxPayRateInfoDto);
	}
	
		dbManager.commitTransaction();
		// Nothing is added to this list.
		return fhxPayRateInfoList;
		
			}catch(Exception e){
			throw e;	
			}finally{
				
				
				dbManager.close();
			}
	}
	/**
	 * Recomputes paid rate and valid paid on the treaty's company-level rate rows (flag 2) and
	 * commits them. It then gives each positive row its percentage of the total valid paid and
	 * returns those rows in ascending order for autoFTPK to split against.
	 */
	public Collection genFhxPayRateInfo2Bak(String treatyNo,String startDate,String nowDate,String realEndDate,FhxLayerDto fhxLayerDto) throws Exception
	{
		DBManager dbManager=new DBManager();
		BLFhxPayRateInfoFacade blFhxPayRateInfoFacade = new BLFhxPayRateInfoFacade();
		FhxPayRateInfoDto fhxPayRateInfoDto = null;
		
		BLFhxPayRateInfoAction blFhxPayRateInfoAction = new BLFhxPayRateInfoAction();
		DecimalFormat  idecimalFormat  = new  DecimalFormat( "0.000000"); 
		DecimalFormat  decimalFormat  = new  DecimalFormat( "0.00"); 
		ArrayList collection = new ArrayList();
		ArrayList collectionNew = new ArrayList();
		// All flag 2 rows are read through the facade before this method's connection is opened.
		collection = (ArrayList)blFhxPayRateInfoFacade.findByConditions(" treatyno ='"+treatyNo+"' and flag='2'");
		try
		{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			double sumValidPaidRate = 0.0;
			String yearMonth = nowDate.substring(0,4)+nowDate.substring(5,7);
			double sumValidPaid = 0.0;
			
			int count = blFhxPayRateInfoFacade.getCount(" treatyno ='"+treatyNo+"'");
			// Each company row is recomputed from its stored premium and paid, with the layer's
			// excess loss.
			for(Iterator i = collection.iterator() ;i.hasNext();)
			{
		
				fhxPayRateInfoDto = (FhxPayRateInfoDto)i.next();
				//保费为0时赔付率按0计
				fhxPayRateInfoDto.setPaidRate(fhxPayRateInfoDto.getSumPremium()==0 ? 0.0 : Double.parseDouble(idecimalFormat.format(fhxPayRateInfoDto.getSumPaid()/fhxPayRateInfoDto.getSumPremium()*100)));
				// Valid paid is premium × (rate - excess loss) / 100 rounded to two places, or 0
				// when the rate does not exceed the excess loss.
				if(fhxPayRateInfoDto.getPaidRate()-fhxLayerDto.getExcessLoss()>0)
				{
					fhxPayRateInfoDto.setSumValidPaid(Double.parseDouble(decimalFormat.format(fhxPayRateInfoDto.getSumPremium()*(fhxPayRateInfoDto.getPaidRate()-fhxLayerDto.getExcessLoss())/100)));	
				}
				else
				{
					fhxPayRateInfoDto.setSumValidPaid(0.0);	
				}
				
				// The total includes every row, zeros too, and is the denominator for the
				// percentages.
				sumValidPaid+=Double.parseDouble(decimalFormat.format(fhxPayRateInfoDto.getSumValidPaid()));
				// Written on this connection and committed before the positive rows are read back.
				blFhxPayRateInfoAction.update(dbManager, fhxPayRateInfoDto);
	}
	
	dbManager.commitTransaction();
	// Ascending order puts the largest company last, so it takes the rounding remainder.
	String condition = " treatyno ='"+treatyNo+"' and flag='2' and SumValidPaid>0 order by SumValidPaid";
	collectionNew = (ArrayList)blFhxPayRateInfoFacade.findByConditions(condition);
		FhxPayRateInfoDto fhxPayRateInfoDtoNew = null;
			ArrayList fhxPayRateInfoList = new ArrayList();
			// Only positive rows are here, so the total is positive and the division is defined.
			for(int i = 0 ; i<collectionNew .size(); i++){
			
				fhxPayRateInfoDtoNew =(FhxPayRateInfoDto)collectionNew.get(i);
				if(fhxPayRateInfoDtoNew.getSumValidPaid()>0){
					// Here the raw total is the denominator, while genFhxPayRateInfo2 first rounds
					// it to six places. Valid paid of 100, 300 and 600 gives 10.000000 and
					// 30.000000.
					fhxPayRateInfoDtoNew.setSumValidPaidRate(Double.parseDouble(idecimalFormat.format(fhxPayRateInfoDtoNew.getSumValidPaid()/sumValidPaid*100)));
				}
				//最后一条取差额，保证比例合计为100
				if(i==collectionNew.size()-1){
					System.err.println(Double.parseDouble(idecimalFormat.format(sumValidPaidRate)));
					// The last row takes 100 minus the running sum, so the percentages always
					// total 100. In the example it gets 60.000000.
					fhxPayRateInfoDtoNew.setSumValidPaidRate(Double.parseDouble(idecimalFormat.format(100-sumValidPaidRate)));	
				}else{
				sumValidPaidRate+=Double.parseDouble(idecimalFormat.format(fhxPayRateInfoDtoNew.getSumValidPaidRate()));
				}
				// Each percentage is written back through the facade after this method's commit.
				blFhxPayRateInfoFacade.update(fhxPayRateInfoDtoNew);
				fhxPayRateInfoList.add(fhxPayRateInfoDtoNew);
		}
			
			
		 // autoFTPK uses these rows in this order as its stage-one split list.
		 return fhxPayRateInfoList;
		
		}catch(Exception e){
		throw e;	
		}finally{
			
			
			dbManager.close();
		}
	}
	
}
