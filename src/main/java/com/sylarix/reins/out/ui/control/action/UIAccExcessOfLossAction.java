/*
 * Handles manual excess-of-loss account documents: creating, updating, listing before update,
 * loading for edit, confirming, deleting and a print view. Each public method reads request
 * parameters, then calls a command object or business facade. It hands results back as request
 * attributes: usually a "content" message and a return "url", or DTO lists for the page. The
 * shared view helper converts between the request and the DTOs. Every public method is
 * synchronized on the action instance, so calls on one instance run one at a time. SQL condition
 * strings are built inline, and request values pass through escapeSql first.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.in.bl.facade.BLFhXTreatyFacade;
import com.sylarix.reins.out.bl.facade.BLFhReinsFacade;
import com.sylarix.reins.out.bl.facade.BLFhXRiskRateFacade;
import com.sylarix.reins.out.bl.facade.BLFhxComShareFacade;
import com.sylarix.reins.out.bl.facade.BLFhxLayerFacade;
import com.sylarix.reins.out.bl.facade.BLFzAccFacade;
import com.sylarix.reins.out.dto.custom.AccExcessOfLossDto;
import com.sylarix.reins.out.dto.domain.FhXRiskRateDto;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.reins.out.dto.domain.FhxComShareDto;
import com.sylarix.reins.out.dto.domain.FhxLayerDto;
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
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UIAccExcessOfLossAction extends BaseProcessAction {
	/**
	 * 从UI层接收业务传进来的参数，并根据业务进行UI层简单的校验
	 * 调用BL层的Command操作BL层，得到操作结果
	 * 并把操作的结果返回给UI层
	 * 
	 */
	AccExcessOfLossViewHelper accExcessOfLossViewHelper = new AccExcessOfLossViewHelper();

	/**
	 * 转义SQL字符串中的单引号
	 */
	private static String escapeSql(String value) {
		// Doubles each single quote so a value can sit inside a quoted SQL literal, e.g. O'Neil
		// becomes O''Neil; null is returned as null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 一帐到底手工单据录入
	 */
	public synchronized void insert(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		AccExcessOfLossDto accExcessOfLossDto = new AccExcessOfLossDto();
		// The freshly constructed DTO is discarded; the helper's result replaces it.
		accExcessOfLossDto = accExcessOfLossViewHelper.getAccExcessOfLossDto(request);
		// The session's comCode goes to the command alongside the form data.
		String comCode=(String) request.getSession().getAttribute("comCode");
		AccExcessOfLossInsertCommand command = new AccExcessOfLossInsertCommand(accExcessOfLossDto,comCode);	
		try {
			
			String accType=request.getParameter("accType");
			
			String IspayTimes = request.getParameter("IspayTimes");
			String accno="";
			// IspayTimes equal to "1" selects executeCommandAll, any other value or absence
			// selects executeCommand; both paths return the account number appended to the success
			// message.
			if (IspayTimes != null && "1".equals(IspayTimes)){
				accno=(String) command.executeCommandAll();
			} else {		
				accno=(String) command.executeCommand();
						
			}
			request.setAttribute("content", "数据保存成功!"+accno);
			
			String fzaccType = request.getParameter("fzaccType");
			String treatyType = request.getParameter("treatyType");
						
			// Only fzaccType "G" adds fzaccType=G to the return URL, so the next input page stays
			// in that mode; treatyType is carried through unchanged.
			if(fzaccType!=null&&"G".equals(fzaccType)){
				request.setAttribute("url","/reins/out/common/loss/AccExcessOfLossInputBeforeQuery.jsp?actionTyope=insert&fzaccType=G&treatyType="+treatyType+"");
			}else{
				request.setAttribute("url","/reins/out/common/loss/AccExcessOfLossInputBeforeQuery.jsp?actionTyope=insert&treatyType="+treatyType+"");
				}		

		} catch (Exception e) {
			throw e;
		}
	}
	/**
	 * 一帐到底手工单据更新
	 */
	public synchronized void update(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		AccExcessOfLossDto accExcessOfLossDto = new AccExcessOfLossDto();
		accExcessOfLossDto = accExcessOfLossViewHelper.getAccExcessOfLossDto(request);
		// Two different account-number parameters are read: accNoMemo is used when regenerating
		// (IspayTimes "1") and straccNo for a plain update.
		String AccNo = request.getParameter("accNoMemo");
		String straccNo = request.getParameter("straccNo");
			

		String accType=request.getParameter("accType");
		
		String IspayTimes = request.getParameter("IspayTimes");
		
		AccExcessOfLossUpdateCommand command;
		
		String strAccNo="";
		
		try {
			// The regenerate path shows the returned account number; the plain update path ignores
			// the command's return value.
			if (IspayTimes != null && "1".equals(IspayTimes)){
				command = new AccExcessOfLossUpdateCommand(accExcessOfLossDto,AccNo);
				strAccNo=(String)command.executeCommandAll();
				request.setAttribute("content", "数据重新生成成功!"+strAccNo);
			}
			else
			{
				command = new AccExcessOfLossUpdateCommand(accExcessOfLossDto,straccNo);
				command.executeCommand();
				request.setAttribute("content", "数据更新成功!");
			}
			String fzaccType = request.getParameter("fzaccType");
			String treatyType = request.getParameter("treatyType");
					
			if(fzaccType!=null&&"G".equals(fzaccType)){
						request.setAttribute("url","/reins/out/common/loss/AccExcessOfLossQuery.jsp?type=update&fzaccType=G&treatyType="+treatyType+"");
					}else{
					request.setAttribute("url","/reins/out/common/loss/AccExcessOfLossQuery.jsp?type=update&treatyType="+treatyType+"");
					}		
				
		} catch (Exception e) {
			throw e;
		}
	}
	/**
	 * 账单更新前查询账单信息
	 */
	public synchronized void prepareUpdate(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String Conditions = accExcessOfLossViewHelper.getConditions(request);
		// SQL substr is 1-based, so this tests the tenth character of fzacc.flag and drops rows
		// where it is '1'.
		Conditions += " and substr(fzacc.flag,10,1)!='1'";
		String userID = accExcessOfLossViewHelper.getUserID(request);
		Collection fzAccList = null;
		
		String fzaccType = request.getParameter("fzaccType");
		// fzaccType "G" keeps only rows whose tenth flag character is '4'; any other value
		// excludes them, so the two modes list disjoint sets.
		if(fzaccType!=null&&"G".equals(fzaccType)){
			Conditions += " and substr(fzacc.flag,10,1)='4'";
		}else{
			Conditions += " and substr(fzacc.flag,10,1)!='4'";
		}
		
		String treatyType = request.getParameter("treatyType");
		// A given treatyType limits rows to treaties of that type in fhxtreaty; otherwise the
		// always-true clause leaves the filter unchanged.
		if(treatyType!=null){
			Conditions += " and treatyno in (select treatycode from fhxtreaty " +
					"where treatytype = '"+escapeSql(treatyType)+"') ";
		}else{
			Conditions += " and 1 =1 ";
		}
		// Page defaults to 1 when absent; a non-numeric pageNo makes parseInt throw.
		int pageNo=0;
		if(request.getParameter("pageNo")!=null){
			pageNo = Integer.parseInt(request.getParameter("pageNo"));
		}else{
			pageNo=1;
		}
		// Page size comes from configuration and must parse as an integer.
		int rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
		UIFzAccAction uiFzAccAction = new UIFzAccAction();
		// The ORDER BY must be appended after every filter clause; this full string, ordering
		// included, is also stored as the "conditions" attribute.
		Conditions += " order by treatyno ,  accno , accdate ";
		PageRecord pageRecord = uiFzAccAction.findByConditions1(Conditions, userID, pageNo, rowsPerPage);
		// Paging data for the helper, e.g. pageNo 2, rowsPerPage 20 and a count of 45 describe the
		// second of three pages.
		AbstractDto abstractDto=new AbstractDto();
		fzAccList = pageRecord.getResult();
		abstractDto.setPageNo(pageNo);
		abstractDto.setRowsPerPage(rowsPerPage);
		abstractDto.setRowsCount(pageRecord.getCount());
		accExcessOfLossViewHelper.fzAccDtoListToRequest(request,fzAccList,abstractDto);
		request.setAttribute("fzaccType", fzaccType);
		request.setAttribute("treatyType", treatyType);
		request.setAttribute("conditions", Conditions);
	}
	
	/**
	 * 获取上层分出公司分保比例一览到页面
	 * @param request HttpServletRequest 客户端请求
	 */
	private void getComShareShowListToRequst1Acc(HttpServletRequest request) throws Exception
	{
		String accNo = "";
		// A present value is trimmed; an absent one stays null.
		if(request.getParameter("AccNo")!=null)
		{
			accNo = request.getParameter("AccNo").trim();
		}
		else
		{
			accNo = request.getParameter("AccNo");
		}
		String treatyNoSign = request.getParameter("treatyNoSign");
		
		String treatyNo = "";
		if(request.getParameter("treatyNo")!=null)
		{
			treatyNo = request.getParameter("treatyNo").trim();
		}
		else
		{
			treatyNo = request.getParameter("treatyNo");
		}
		
		// Company shares are limited to this treaty and account, with accperiod 'C' and sharetimes
		// 3, ordered so rows group by reinsurer, section, risk and layer.
		String conditions = " treatyNo = '" + escapeSql(treatyNo)  
				+ "' and accNo = '" + escapeSql(accNo) 
				+ "' and accperiod = 'C' and sharetimes=3 "
				+ " order by reinscode, sectionNo , riskCode , businessType1 ,policyType, layerNo,comcode";
		BLFhxComShareFacade blFhxComShareFacade = new BLFhxComShareFacade();
		BLFhxLayerFacade blFhxLayerFacade = new BLFhxLayerFacade();
		
		// All layers of the treaty are loaded once and scanned for every share row below.
		ArrayList fhxLayerList = (ArrayList)blFhxLayerFacade.findByConditions("treatyNo = '" + escapeSql(treatyNo) + "'");
		Collection comShareList = blFhxComShareFacade.findByConditionsOnName(conditions);
		
		
		Iterator it = comShareList.iterator();
		while(it.hasNext())
		{
			FhxComShareDto fhxComShareDto = (FhxComShareDto)it.next();
			String riskCode = fhxComShareDto.getRiskCode();
			String businessType1 = fhxComShareDto.getBusinessType1();
			String policyType = fhxComShareDto.getPolicyType();
			String sectionNo = fhxComShareDto.getSectionNo();
			String layerNo = fhxComShareDto.getLayerNo();
			// An empty section number is treated as "0" so it can match layers stored with section
			// "0".
			if("".equals(sectionNo))
			{
				sectionNo = "0";
			}
			Iterator fhxLayerListIterator = fhxLayerList.iterator();
			while(fhxLayerListIterator.hasNext())
			{
				FhxLayerDto fhxLayerDto =(FhxLayerDto)fhxLayerListIterator.next();
				// The first layer with the same section and layer number supplies the layer name;
				// with no match the share keeps its existing layer name.
				if(sectionNo.equals(fhxLayerDto.getSectionNo())&&layerNo.equals(fhxLayerDto.getLayerNo()))
				{
					fhxComShareDto.setLayerName(fhxLayerDto.getLayerCDesc());
					break;
				}
			}
		}
		// The share DTOs were updated in place, so the same collection is published.
		request.setAttribute("comShareDetailList",comShareList);
	}
	/**
	 * 账单更新前查询账单信息
	 */
	public synchronized void beforeUpdate(HttpServletRequest request, HttpServletResponse response) throws Exception {
		AccExcessOfLossDto accExcessOfLossDto = new AccExcessOfLossDto();
		String accNo = request.getParameter("AccNo");
		String sepeFlag=request.getParameter("sepeFlag");
		BLFzAccFacade blFzAccFacade = new BLFzAccFacade();
		FzAccDto fzAccDto = blFzAccFacade.findByAccNo(accNo);
		
		AccExcessOfLossFindByPrimaryKeyCommand command = new AccExcessOfLossFindByPrimaryKeyCommand(accNo);

		//如果数据分开，则用全部接收数据的方法
		if (sepeFlag!=null&&sepeFlag.length()>1&&"1".equals(sepeFlag.substring(0,1)))
			accExcessOfLossDto = (AccExcessOfLossDto)command.executeCommandAll();
		else
			accExcessOfLossDto = (AccExcessOfLossDto)command.execute();
		
		// Reads AccNo and treatyNo from this same request to fill the company share list before
		// the account DTO is written.
		getComShareShowListToRequst1Acc(request);
		accExcessOfLossViewHelper.accExcessOfLossDtoToRequest(request,accExcessOfLossDto);
	}
	/**
	 * 确认生成的账单
	 */
	public synchronized void settleAcc(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String AccNo = request.getParameter("AccNo");
		AccExcessOfLossSettleCommand command = new AccExcessOfLossSettleCommand(AccNo);
		try {
			// The command returns a Boolean: true gives the confirmation message, false reports
			// the account was already confirmed.
			Boolean isEmpty = (Boolean)command.executeCommand();
			if(isEmpty){
				request.setAttribute("content", "账单确认成功!");
			} else {
				request.setAttribute("content", "账单已确认过了!" + "\n 请不要重复确认！");
			}
			String fzaccType = request.getParameter("fzaccType");
			String treatyType = request.getParameter("treatyType");						
			if(fzaccType!=null&&"G".equals(fzaccType)){
				request.setAttribute("url","/reins/out/common/loss/AccExcessOfLossQuery.jsp?type=settle&fzaccType=G&treatyType="+treatyType+"");
			}else{
			request.setAttribute("url","/reins/out/common/loss/AccExcessOfLossQuery.jsp?type=settle&treatyType="+treatyType+"");
			}
		} catch (Exception e) {
			throw e;
		}
	}
	/**
	 * 账单的删除操作
	 */
	public synchronized void deleteAcc(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String AccNo = request.getParameter("AccNo");
		AccExcessOfLossDeleteCommand command = new AccExcessOfLossDeleteCommand(AccNo);
		try {
			// After deletion the return URL points to the update query page, the same one used
			// after an update.
			command.executeCommand();
			request.setAttribute("content", "账单删除成功!");
			String fzaccType = request.getParameter("fzaccType");
			String treatyType = request.getParameter("treatyType");	
			
			if(fzaccType!=null&&"G".equals(fzaccType)){
						request.setAttribute("url","/reins/out/common/loss/AccExcessOfLossQuery.jsp?type=update&fzaccType=G&treatyType="+treatyType+"");
					}else{
					request.setAttribute("url","/reins/out/common/loss/AccExcessOfLossQuery.jsp?type=update&treatyType="+treatyType+"");
					}		
			
		} catch (Exception e) {
			throw e;
		}
	}
	
	
	/**
	 * 分保信息浏览
	 */
	public synchronized void printAcc(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String AccNo = request.getParameter("AccNo");
		
		try {
			BLFzAccFacade fzAccFacade = new BLFzAccFacade();
			BLFhXTreatyFacade fhXTreatyFacade = new BLFhXTreatyFacade();
			BLFhReinsFacade fhReinsFacade = new BLFhReinsFacade();
			BLFhXRiskRateFacade blFhXRiskRateFacade = new BLFhXRiskRateFacade();
			BLPrpDReinsFacade blPrpDReinsFacade=new BLPrpDReinsFacade();
			FhXTreatyDto fhXTreatyDto = new FhXTreatyDto();
			FzAccDto fzAccDto = new FzAccDto();
			FhXRiskRateDto fhXRiskRateDto = null;
			
			// LIKE with wildcards on both sides matches every row whose accno contains the given
			// number, sorted so rows of one risk and section are adjacent.
			String conditions = " accno like '%"+escapeSql(AccNo)+"%' order by riskcode , sectionno , policyType  ";
			
			ArrayList<FhXRiskRateDto> fhXRiskRateDtoListTemp = (ArrayList<FhXRiskRateDto>)blFhXRiskRateFacade.findByConditions(conditions);
			
			ArrayList<FhXRiskRateDto> fhXRiskRateDtoList = new ArrayList<FhXRiskRateDto>();
			boolean flag1 = false;
			// Merges rows sharing sectionNo and policyType into the first such row: risk codes and
			// names are joined with "<br>", and item and share values are added onto it. For
			// example, risk A (section 1, type X) and risk B (section 1, type X) become one row
			// "A<br>B". Because a row is added only when no match exists, the result holds one
			// entry per pair.
			if(fhXRiskRateDtoListTemp!=null && fhXRiskRateDtoListTemp.size()>0)
			{
				for(int i=0;i<fhXRiskRateDtoListTemp.size();i++)
				{
					fhXRiskRateDto = fhXRiskRateDtoListTemp.get(i);
					flag1 = false;
					for(int j=0;j<fhXRiskRateDtoList.size();j++)
					{
						FhXRiskRateDto fhXRiskRateDto1 = fhXRiskRateDtoList.get(j);
						if(fhXRiskRateDto.getSectionNo().equals(fhXRiskRateDto1.getSectionNo())
								&&fhXRiskRateDto.getPolicyType().equals(fhXRiskRateDto1.getPolicyType()))
						{
							flag1 = true;
							fhXRiskRateDto1.setRiskCode(fhXRiskRateDto1.getRiskCode()+"<br>"+fhXRiskRateDto.getRiskCode());
							fhXRiskRateDto1.setRiskName(fhXRiskRateDto1.getRiskName()+"<br>"+fhXRiskRateDto.getRiskName());
							fhXRiskRateDto1.setItemValue(fhXRiskRateDto1.getItemValue()+fhXRiskRateDto.getItemValue());
							fhXRiskRateDto1.setShareValue(fhXRiskRateDto1.getShareValue()+fhXRiskRateDto.getShareValue());
						}
					}
					if(!flag1)
					{
						fhXRiskRateDtoList.add(fhXRiskRateDto);
					}
				}
			}
			
	
			fzAccDto = fzAccFacade.findByAccNo(AccNo);
			// substring(8, 9) is the ninth character of the account flag; only '1' triggers
			// loading the related account list.
			String flag = fzAccDto.getFlag().substring(8, 9);
			String conditions1 = "";
			String accNo = "";
			String[] accNoList = null;
	
			if("1".equals(flag)){
			if(fhXRiskRateDtoList!=null&&fhXRiskRateDtoList.size()>0)
			{
				
				// The first merged row's accNo is split on commas into a quoted IN list, e.g.
				// "A1,A2" becomes 'A1','A2'; the trailing comma is removed below.
				accNo=fhXRiskRateDtoList.get(0).getAccNo();
				accNoList=accNo.split(",");
				accNo = "";
				for(int i=0;i<accNoList.length;i++)
				{
					accNo += "'"+accNoList[i]+"',";
				}
				accNo = accNo.substring(0,accNo.length()-1);
				// Related accounts are ordered by sepeflag.
				conditions1 = " accNo in ("+accNo+") order by sepeflag";
			}
			
			ArrayList<FzAccDto> fzAccList =(ArrayList<FzAccDto>)fzAccFacade.findByConditions(conditions1);
			
			request.setAttribute("fzAccList", fzAccList);
			}
			String treatyNo = fzAccDto.getTreatyNo();
			fhXTreatyDto = fhXTreatyFacade.findByPrimaryKey(treatyNo);
			// The reinsurer's long name is filled in only when the reinsurer record exists.
			PrpDReinsDto prpDReinsDto=blPrpDReinsFacade.findByPrimaryKey(fzAccDto.getReinsCode());
			if (prpDReinsDto!=null)
				fzAccDto.setReinsName(prpDReinsDto.getLongName());
			request.setAttribute("fzAccDto", fzAccDto);
			request.setAttribute("fhXTreatyDto", fhXTreatyDto);
			request.setAttribute("fhXRiskRateDtoList", fhXRiskRateDtoList);
		} catch (Exception e) {
			throw e;
		}
	}
}
