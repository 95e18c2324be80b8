/*
 * Web action for excess-of-loss accounts. Each method reads request parameters, runs a command
 * object or facade calls, and leaves the results in request attributes ("content", "url", lists,
 * DTOs) for the next page to show. insert, update, settleAcc and deleteAcc share one pattern: they
 * run a command, set a message, then choose a return page by whether fzaccType is "G".
 * prepareUpdate builds a paged search, and beforeUpdate loads one account for editing. printAcc
 * gathers the risk rows, the account, the treaty and the reinsurer name for printing. All methods
 * use the one view helper field and are synchronized on the instance, so calls on the same action
 * object run one at a time.
 */
package com.sylarix.reins.in.ui.control.action;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.in.bl.facade.BLFhXTreatyFacade;
import com.sylarix.reins.out.bl.facade.BLFhReinsFacade;
import com.sylarix.reins.out.bl.facade.BLFhXRiskRateFacade;
import com.sylarix.reins.out.bl.facade.BLFzAccFacade;
import com.sylarix.reins.out.dto.custom.AccExcessOfLossDto;
import com.sylarix.reins.out.dto.domain.FhXRiskRateDto;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.reins.out.ui.control.viewhelper.AccExcessOfLossViewHelper;
import com.sylarix.reins.out.ui.model.AccExcessOfLossDeleteCommand;
import com.sylarix.reins.out.ui.model.AccExcessOfLossFindByPrimaryKeyCommand;
import com.sylarix.reins.out.ui.model.AccExcessOfLossInsertCommand;
import com.sylarix.reins.out.ui.model.AccExcessOfLossSettleCommand;
import com.sylarix.reins.out.ui.model.AccExcessOfLossUpdateCommand;
import com.sylarix.reins.utility.bl.facade.BLPrpDReinsFacade;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.dto.domain.PrpDReinsDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.web.control.BaseProcessAction;

import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UIAccExcessOfLossAction extends BaseProcessAction {
	/**
	 * Shared by every method: it builds DTOs and condition strings from the request and writes
	 * DTOs and lists back into it.
	 */
	AccExcessOfLossViewHelper accExcessOfLossViewHelper = new AccExcessOfLossViewHelper();

	public UIAccExcessOfLossAction() {
	}

	public synchronized void insert(HttpServletRequest request,
									HttpServletResponse response) throws Exception {
		AccExcessOfLossDto accExcessOfLossDto = new AccExcessOfLossDto();
		// The empty DTO above is replaced at once by the one the helper builds from the request
		// parameters.
		accExcessOfLossDto = accExcessOfLossViewHelper.getAccExcessOfLossDto(request);
		// optType "1" is set on the account DTO before the command is built, so the command
		// receives it already set.
		accExcessOfLossDto.getFzAccDto().setOptType("1");
		// The company code comes from the session, not the request, and is passed to the insert
		// command together with the DTO.
		String comCode = (String) request.getSession().getAttribute("comCode");
		AccExcessOfLossInsertCommand command = new AccExcessOfLossInsertCommand(
				accExcessOfLossDto, comCode);
		try {
			String fzaccType = request.getParameter("accType");
			String IspayTimes = request.getParameter("IspayTimes");
			String accno = "";
			// Only an IspayTimes value of exactly "1" runs executeCommandAll; any other value, or
			// no value, runs executeCommand. Both return the account number that is added to the
			// success message.
			if (IspayTimes != null && "1".equals(IspayTimes)) {
				accno = (String)command.executeCommandAll();
			} else {
				accno = (String)command.executeCommand();
			}
			request.setAttribute("content", "数据保存成功!" + accno);
			fzaccType = request.getParameter("fzaccType");
			// With fzaccType "G" the return URL keeps fzaccType=G, so the next page stays in that
			// mode; any other value drops it.
			if (null != fzaccType && "G".equals(fzaccType)) {
				request.setAttribute("url", "/reins/in/common/loss/AccExcessOfLossInputBeforeQuery.jsp?actionTyope=insert&fzaccType=G");
			} else {
				request.setAttribute("url", "/reins/in/common/loss/AccExcessOfLossInputBeforeQuery.jsp?actionTyope=insert");
			}
		} catch (Exception ex) {
			// The exception passes up unchanged; when the command fails, neither "content" nor
			// "url" has been set.
			throw ex;
		}
	}

	/**
	 * 直接进行分出帐单修改
	 * */
	public synchronized void update(HttpServletRequest request, HttpServletResponse response) throws Exception{
		AccExcessOfLossDto accExcessOfLossDto = new AccExcessOfLossDto();
		accExcessOfLossDto = accExcessOfLossViewHelper.getAccExcessOfLossDto(request);
		accExcessOfLossDto.getFzAccDto().setOptType("1");
		// Two account numbers arrive: accNo and straccNo; which one reaches the command depends on
		// IspayTimes.
		String AccNo =  request.getParameter("accNo");
		String straccNo =  request.getParameter("straccNo");
		request.getParameter("accType");
		String IspayTimes = request.getParameter("IspayTimes");
		String strAccNo = "";
		try {
			if (IspayTimes != null && "1".equals(IspayTimes)) {
				// In the "1" branch an empty or missing accNo is replaced by a comma plus
				// straccNo, e.g. straccNo "A1" gives ",A1"; a non-empty accNo is passed as it is.
				if (AccNo == null || AccNo.length() == 0) {
					AccNo = "," + straccNo;
				}
				AccExcessOfLossUpdateCommand command = new AccExcessOfLossUpdateCommand(accExcessOfLossDto, AccNo);
				strAccNo = (String)command.executeCommandAll();
				request.setAttribute("content", "数据重新生成成功!" + strAccNo);
			} else {
				if (straccNo != null && straccNo.length() == 0) {
				}
				// In this branch straccNo is always the number passed to the command, whatever
				// accNo held.
				AccNo = straccNo;
				AccExcessOfLossUpdateCommand command = new AccExcessOfLossUpdateCommand(accExcessOfLossDto, AccNo);
				strAccNo = (String)command.executeCommand();
				// The message shows the account number returned by the command, which may differ
				// from the one passed in.
				request.setAttribute("content", "数据更新成功!" + "新的账单号" + strAccNo);
			}
			String fzaccType = request.getParameter("fzaccType");
			if (null != fzaccType && "G".equals(fzaccType)) {
				request.setAttribute("url", "/reins/in/common/loss/AccExcessOfLossQuery.jsp?type=update&fzaccType=G");
			} else {
				request.setAttribute("url", "/reins/in/common/loss/AccExcessOfLossQuery.jsp?type=update");
			}
		} catch (Exception ex) {
			throw ex;
		}
	}

	public synchronized  void prepareUpdate(HttpServletRequest request,
											HttpServletResponse response) throws Exception {
		String Conditions = accExcessOfLossViewHelper.getConditions(request);
		// The helper's conditions are narrowed so that rows whose 10th flag character is '1' are
		// always left out.
		Conditions = Conditions + " and substr(fzacc.flag,10,1)!='1'";
		String userID = accExcessOfLossViewHelper.getUserID(request);
		Collection fzAccList = null;
		String fzaccType = request.getParameter("fzaccType");
		// fzaccType "G" keeps only rows whose 10th flag character is '4'; otherwise those rows are
		// left out, so both modes list disjoint sets.
		if (null != fzaccType && "G".equals(fzaccType)) {
			Conditions = Conditions + " and substr(fzacc.flag,10,1)='4'";
		} else {
			Conditions = Conditions + " and substr(fzacc.flag,10,1)!='4'";
		}
		int pageNo = 0;
		// Without a pageNo parameter the first page is shown; a non-numeric value makes parseInt
		// throw NumberFormatException.
		if(request.getParameter("pageNo")!=null)
			pageNo = Integer.parseInt(request.getParameter("pageNo"));
		else
			pageNo=1;
		// The page size comes from the configuration key sysconst.ROWS_PERPAGE and must parse as
		// an int.
		int rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
		UIFzAccAction uiFzAccAction = new UIFzAccAction();
		// The paged search is delegated to UIFzAccAction, which also receives the user ID from the
		// helper.
		PageRecord pageRecord = uiFzAccAction.findByConditions(Conditions,userID, pageNo,rowsPerPage);
		// AbstractDto only carries the paging figures (page, size, total count) to the helper
		// together with the result list.
		AbstractDto abstractDto = new AbstractDto();
		fzAccList = pageRecord.getResult();
		abstractDto.setPageNo(pageNo);
		abstractDto.setRowsPerPage(rowsPerPage);
		abstractDto.setRowsCount(pageRecord.getCount());
		accExcessOfLossViewHelper.fzAccDtoListToRequest(request, fzAccList,abstractDto);
		request.setAttribute("fzaccType",fzaccType);
		// The final conditions string is put back on the request so the page can reuse it.
		request.setAttribute("conditions",Conditions);
	}

	public synchronized void beforeUpdate(HttpServletRequest request, HttpServletResponse response) throws Exception {
		AccExcessOfLossDto accExcessOfLossDto = new AccExcessOfLossDto();
		String accNo = request.getParameter("AccNo");
		String sepeFlag = request.getParameter("sepeFlag");
		AccExcessOfLossFindByPrimaryKeyCommand command = new AccExcessOfLossFindByPrimaryKeyCommand(accNo);
		// Loading goes through executeCommandAll only when sepeFlag has at least two characters
		// and starts with "1": "10" qualifies, while "1" alone does not.
		if (null != sepeFlag && sepeFlag.length() > 1 && "1".equals(sepeFlag.substring(0, 1))) {
			accExcessOfLossDto = (AccExcessOfLossDto)command.executeCommandAll();
		} else {
			accExcessOfLossDto = (AccExcessOfLossDto)command.execute();
			// paybalance is the absolute value of balance1, e.g. -250.0 becomes 250.0; it is set
			// only in this single-account branch.
			double paybalance = accExcessOfLossDto.getFzAccDto().getBalance1();
			if (0 > paybalance) {
				paybalance = -paybalance;
			}
			request.setAttribute("paybalance", paybalance);
		}
		// Whichever branch ran, the loaded DTO is written to the request for the edit page.
		accExcessOfLossViewHelper.accExcessOfLossDtoToRequest(request,accExcessOfLossDto);
	}

	public synchronized void settleAcc(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String AccNo = request.getParameter("AccNo");
		AccExcessOfLossSettleCommand command = new AccExcessOfLossSettleCommand(AccNo);
		try {
			// The command returns a Boolean: true gives the confirmed message, false the
			// already-confirmed message.
			Boolean isEmpty = (Boolean)command.executeCommand();
			if (isEmpty) {
				request.setAttribute("content", "账单确认成功!");
			} else {
				request.setAttribute("content", "账单已确认过了!\n 请不要重复确认！");
			}
			String fzaccType = request.getParameter("fzaccType");
			if (null != fzaccType && "G".equals(fzaccType)) {
				request.setAttribute("url", "/reins/in/common/loss/AccExcessOfLossQuery.jsp?type=settle&fzaccType=G");
			} else {
				request.setAttribute("url", "/reins/in/common/loss/AccExcessOfLossQuery.jsp?type=settle");
			}
		} catch (Exception ex) {
			throw ex;
		}
	}

	public synchronized void deleteAcc(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String AccNo = request.getParameter("AccNo");
		AccExcessOfLossDeleteCommand command = new AccExcessOfLossDeleteCommand(AccNo);
		try {
			command.executeCommand();
			request.setAttribute("content", "账单删除成功!");
			String fzaccType = request.getParameter("fzaccType");
			if (null != fzaccType && "G".equals(fzaccType)) {
				// After a delete the user returns to the update query page, not a delete-specific
				// page.
				request.setAttribute("url", "/reins/in/common/loss/AccExcessOfLossQuery.jsp?type=update&fzaccType=G");
			} else {
				request.setAttribute("url", "/reins/in/common/loss/AccExcessOfLossQuery.jsp?type=update");
			}
		} catch (Exception ex) {
			throw ex;
		}
	}

	/**
	 * 处理 帐单打印
	 * @param request
	 * @param response
	 * @throws Exception
	 *  */
	public synchronized void printAcc(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String AccNo = request.getParameter("AccNo");
		try {
			BLFzAccFacade fzAccFacade = new BLFzAccFacade();
			BLFhXTreatyFacade fhXTreatyFacade = new BLFhXTreatyFacade();//合约信息
			new BLFhReinsFacade();
			BLFhXRiskRateFacade blFhXRiskRateFacade = new BLFhXRiskRateFacade();//险别信息
			FhXTreatyDto fhXTreatyDto = new FhXTreatyDto();
			FzAccDto fzAccDto = new FzAccDto();
			FhXRiskRateDto fhXRiskRateDto = null;
			BLPrpDReinsFacade blPrpDReinsFacade = new BLPrpDReinsFacade();

			//--------  险别信息 -------------
			String conditions = " accno like '%"+(AccNo == null ? null : AccNo.replace("'", "''"))
								 +"%' order by riskcode , sectionno , policyType  ";
			ArrayList fhXRiskRateDtoListTemp = (ArrayList) blFhXRiskRateFacade.findByConditions(conditions);

			//合并相同的层次、再保类型，把险种编码，险种名称，责任额、分保额累加
			ArrayList fhXRiskRateDtoList = new ArrayList();
			//标识，真表示有重复，假表示无重复
			boolean flag1 = false;
			// Rows with the same sectionNo and policyType fold into the first such row: codes and
			// names are joined with "<br>", and item and share values are summed. E.g.
			// (S1,P1,R1,100,40) and (S1,P1,R2,50,10) become one row "R1<br>R2", 150, 50.
			if( fhXRiskRateDtoListTemp != null && fhXRiskRateDtoListTemp.size() > 0 ){
				for(int i =0;i<fhXRiskRateDtoListTemp.size(); i++ ){
					fhXRiskRateDto = (FhXRiskRateDto)fhXRiskRateDtoListTemp.get(i);
					flag1 = false;
					// The result list never holds two rows with the same key, so at most one row
					// matches here. The matching row is a query result object and is changed in
					// place.
					for(int j =0;j<fhXRiskRateDtoList.size();j++ ){
						FhXRiskRateDto fhXRiskRateDto1 = (FhXRiskRateDto)fhXRiskRateDtoList.get(j);
						if( fhXRiskRateDto.getSectionNo().equals(fhXRiskRateDto1.getSectionNo())
							&& fhXRiskRateDto.getPolicyType().equals(fhXRiskRateDto1.getPolicyType())
						){
							flag1 = true;
							fhXRiskRateDto1.setRiskCode(fhXRiskRateDto1.getRiskCode()+"<br>"+fhXRiskRateDto.getRiskCode());
							fhXRiskRateDto1.setRiskName(fhXRiskRateDto1.getRiskName()+"<br>"+fhXRiskRateDto.getRiskName());
							fhXRiskRateDto1.setItemValue(fhXRiskRateDto1.getItemValue()+fhXRiskRateDto.getItemValue());
							fhXRiskRateDto1.setShareValue(fhXRiskRateDto1.getShareValue()+fhXRiskRateDto.getShareValue());
						}
					}//内循环
					//如果无重复，则添加到list里面
					if(!flag1){
						fhXRiskRateDtoList.add(fhXRiskRateDto);
					}
				}//外循环
			}

			//----------------------------------
			fzAccDto = fzAccFacade.findByAccNo(AccNo); //帐单信息

			//----------------------------------
			String flag = fzAccDto.getFlag().substring(8,9);//分摊标志
			String conditions1 = "";
			String accNo = "";
			String[] accNoList =null;
			//获取各分摊合约的帐单号，然后读取各合约的帐单信息

			if( "1".equals(flag) ){
				if( fhXRiskRateDtoList !=null && fhXRiskRateDtoList.size()>0 ){
					accNo = ((FhXRiskRateDto)fhXRiskRateDtoList.get(0)).getAccNo();
					accNoList = accNo.split(",");
					//重新构建用于FzAcc查询条件的账单号序列
					accNo = "";
					for( int i=0;i<accNoList.length;i++ ){
						accNo += "'"+accNoList[i]+"',";
					}
					accNo = accNo.substring(0,accNo.length()-1);
					conditions1 = " accNo in ("+accNo+") order by sepeflag";
				}
				// fzAccList is put on the request only when the apportion flag is "1".
				ArrayList<FzAccDto> fzAccList = (ArrayList) fzAccFacade.findByConditions(conditions1);
				request.setAttribute("fzAccList",fzAccList);
			}

			//--------------------------------
			String treatyNo = fzAccDto.getTreatyNo();
			fhXTreatyDto = fhXTreatyFacade.findByPrimaryKey(treatyNo);//合约信息

			// The reinsurer's long name is copied onto the account DTO only when a reinsurer
			// record is found; otherwise reinsName keeps its value.
			PrpDReinsDto prpDReinsDto = blPrpDReinsFacade.findByPrimaryKey(fzAccDto.getReinsCode());
			if (prpDReinsDto!= null) {
				fzAccDto.setReinsName(prpDReinsDto.getLongName());
			}
			request.setAttribute("fzAccDto",fzAccDto);
			request.setAttribute("fhXTreatyDto",fhXTreatyDto);
			request.setAttribute("fhXRiskRateDtoList",fhXRiskRateDtoList);

		} catch (Exception ex) {
			throw ex;
		}
	}


}
