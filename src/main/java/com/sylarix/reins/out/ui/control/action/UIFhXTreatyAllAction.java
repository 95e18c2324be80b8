/*
 * Handles the excess-of-loss treaty web pages: treaty and layer entry, treaty and bill lists, bill
 * generation, confirmation, update, deletion and printing, share allocation, and risk plans. Each
 * public method reads request parameters and the session's comCode/userCode, uses the shared view
 * helper to turn form fields into DTOs, and calls BL facades. It then stores the results as
 * request attributes, often with a "content" message and a "url" for the result page. Paged lists
 * keep their WHERE clause in session attributes ("conditions", "xAccIniConditions"), so a request
 * carrying pageNo depends on an earlier request without it having stored that clause. Single
 * quotes in most values placed into SQL conditions are doubled by escapeSql.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.common.bl.facade.BLFhRiskCategoryFacade;
import com.sylarix.reins.common.bl.facade.BLFhRiskConfigFacade;
import com.sylarix.reins.common.dto.domain.FhRiskConfigDto;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.out.bl.facade.BLAccExcessOfLossFacade;
import com.sylarix.reins.out.bl.facade.BLFhXAdjustFacade;
import com.sylarix.reins.out.bl.facade.BLFhXFinalReinsFacade;
import com.sylarix.reins.out.bl.facade.BLFhXLayerSecFacade;
import com.sylarix.reins.out.bl.facade.BLFhXPlanFacade;
import com.sylarix.reins.out.bl.facade.BLFhXReinsFacade;
import com.sylarix.reins.out.bl.facade.BLFhXRiskRateFacade;
import com.sylarix.reins.out.bl.facade.BLFhXSectionFacade;
import com.sylarix.reins.out.bl.facade.BLFhXTreatyAllFacade;
import com.sylarix.reins.out.bl.facade.BLFhXTreatyAllShareFacade;
import com.sylarix.reins.out.bl.facade.BLFhXTreatyFacade;
import com.sylarix.reins.out.bl.facade.BLFhxComShareFacade;
import com.sylarix.reins.out.bl.facade.BLFhxLayerFacade;
import com.sylarix.reins.out.bl.facade.BLFhxRiskFacade;
import com.sylarix.reins.out.bl.facade.BLFzAccFacade;
import com.sylarix.reins.out.dto.custom.AccExcessOfLossDto;
import com.sylarix.reins.out.dto.custom.FhXLayerAllDto;
import com.sylarix.reins.out.dto.domain.FhXAdjustDto;
import com.sylarix.reins.out.dto.domain.FhXLayerSecDto;
import com.sylarix.reins.out.dto.domain.FhXPlanDto;
import com.sylarix.reins.out.dto.domain.FhXRiskRateDto;
import com.sylarix.reins.out.dto.domain.FhXSectionDto;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.reins.out.dto.domain.FhxComShareDto;
import com.sylarix.reins.out.dto.domain.FhxLayerDto;
import com.sylarix.reins.out.dto.domain.FhxRiskDto;
import com.sylarix.reins.out.ui.control.facade.UIFhXTreatyUploadExcelFacade;
import com.sylarix.reins.out.ui.control.viewhelper.FhxTreatyAllViewHelper;
import com.sylarix.reins.utility.bl.facade.BLPrpDReinsFacade;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.dto.domain.PrpDReinsDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.web.control.BaseProcessAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 *与合约相关的Action
 */
public class UIFhXTreatyAllAction extends BaseProcessAction {

	/**
	 * One helper serves every call on this action instance; it parses form fields into DTOs, reads
	 * the user ID, and copies lists and paging data into the request.
	 */
	FhxTreatyAllViewHelper fhxTreatyAllViewHelper = new FhxTreatyAllViewHelper();

	
	/**
	 * 合约录入功能
	 */
	public void prepareInsert(HttpServletRequest httpServletRequest, HttpServletResponse response) throws Exception {
		// optType is copied both onto the new treaty DTO and into the request, so the entry page
		// can read it from either.
		String optType = httpServletRequest.getParameter("optType");
		String treatyType = httpServletRequest.getParameter("treatyType");
		httpServletRequest.getParameter("actionType");
		FhXTreatyDto fhXTreatyDto = new FhXTreatyDto();

		fhXTreatyDto.setTreatyType(treatyType);
		// getTreatyTypeName calls equals on its argument, so a request without a treatyType
		// parameter fails here with a NullPointerException.
		fhXTreatyDto.setTreatyTypeName(getTreatyTypeName(treatyType));
		fhXTreatyDto.setOptType(optType);
		httpServletRequest.setAttribute("optType", optType);
		httpServletRequest.setAttribute("fhXTreatyDto", fhXTreatyDto);

        // A blank layer numbered "1" goes to the page under "fhXLayerDto", the same attribute name
        // the layer pages use, so treaty entry starts with layer one.
        FhXLayerSecDto fhXLayerSecDto = new FhXLayerSecDto(); 
        fhXLayerSecDto.setLayerNo("1"); 
        httpServletRequest.setAttribute("fhXLayerDto", fhXLayerSecDto);
	}
	
	/**
	 * 保存合约
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void saveFhXTreaty(HttpServletRequest request, HttpServletResponse response) throws Exception {
		FhXTreatyDto fhXTreatyDto = new FhXTreatyDto();
		// The DTO built from the form replaces the empty one created above; only the helper's
		// result is saved.
		fhXTreatyDto = fhxTreatyAllViewHelper.getFhxTreatyDto(request);
		// comCode comes from the login session, not from the form; if the session has no such
		// attribute, null is passed to the facade.
		String comCode = (String) request.getSession().getAttribute("comCode");
	    
		BLFhXTreatyAllFacade blFhxTreatyAllFacade = new BLFhXTreatyAllFacade();
		try {
			String userID = fhxTreatyAllViewHelper.getUserID(request);
			blFhxTreatyAllFacade.saveFhxTreaty(fhXTreatyDto,comCode,userID);
			
			// The type name is a display value derived from the code, so it is set after the save
			// and only for the page.
			fhXTreatyDto.setTreatyTypeName(getTreatyTypeName(fhXTreatyDto.getTreatyType()));
			request.setAttribute("fhXTreatyDto", fhXTreatyDto);

		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * 合约层录入功能
	 * @param httpServletRequest
	 * @param response
	 * @throws Exception
	 */
	public void prepareXLayerInsert(HttpServletRequest httpServletRequest, HttpServletResponse response) throws Exception {
		httpServletRequest.getParameter("optType");
		String treatyNo = httpServletRequest.getParameter("fhXTreatyTreatyNo");
		httpServletRequest.getParameter("actionType");
		BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
		FhXTreatyDto fhXTreatyDto = new FhXTreatyDto();
		fhXTreatyDto = blFhXTreatyFacade.findByPrimaryKey(treatyNo);
		FhXLayerSecDto fhXLayerDto = new FhXLayerSecDto();
		fhXLayerDto.setTreatyNo(treatyNo);
		fhXLayerDto.setLayerNo("1");

		httpServletRequest.setAttribute("fhXTreatyDto", fhXTreatyDto);
		httpServletRequest.setAttribute("fhXLayerDto", fhXLayerDto);
	}

	/**
	 * 保存合约层信息
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public String saveFhXLayer(HttpServletRequest request, HttpServletResponse response, String actionType) throws Exception {
		// The empty DTO is replaced by the helper's result before use.
		FhXLayerAllDto fhXLayerAllDto = new FhXLayerAllDto();
		
		String treatyNo = request.getParameter("treatyNo");
		// The parameter is read as "LayerNo" with a capital L, which must match the form field
		// name.
		String layerNo = request.getParameter("LayerNo");
		fhXLayerAllDto = fhxTreatyAllViewHelper.generateFhXLayerAllDto(request);

		BLFhXTreatyAllFacade blFhxTreatyAllFacade = new BLFhXTreatyAllFacade();
		BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
		BLFhXLayerSecFacade blFhXLayerFacade = new BLFhXLayerSecFacade();
		String flag = "1";
		String conditions  = "treatyNo ='" + treatyNo + "'";

		try {
			FhXTreatyDto fhXTreatyDto = new FhXTreatyDto();
			fhXTreatyDto = blFhXTreatyFacade.findByPrimaryKey(treatyNo);
			// layerCount is the number of layers the treaty declares; it decides whether another
			// layer remains to be entered after this one.
			int layerNoCount = fhXTreatyDto.getLayerCount();
			FhXLayerSecDto fhXLayerDto = new FhXLayerSecDto();
			fhXLayerDto.setTreatyNo(treatyNo);
			// The next layer is the current one plus one, e.g. LayerNo "2" gives "3"; a
			// non-numeric LayerNo throws NumberFormatException before anything is saved.
			String nextLayerNo = (Integer.parseInt(layerNo)+1)+"";
			String userID = fhxTreatyAllViewHelper.getUserID(request);
			String comCode = (String) request.getSession().getAttribute("comCode");
			// With layerCount 3 and nextLayerNo 3 the flag stays "1", so another layer follows;
			// with layerCount 2 it becomes "0", because layer 2 was the last.
			if(layerNoCount<Integer.parseInt(nextLayerNo)){
				flag = "0";	//表明已到最后一层，未进行下一层录入
			}
			// The layer is saved before the estimate bill is generated, so the generation reads
			// the treaty with this layer already stored.
			blFhxTreatyAllFacade.saveFhXLayerAll(fhXLayerAllDto, treatyNo, layerNo,flag);
			// The DTO put on the request is the next layer to enter, carrying only treaty number
			// and layer number.
			fhXLayerDto.setLayerNo(nextLayerNo);
			//生成并保存保费预估账单
			AccExcessOfLossDto accExcessOfLossDto = blFhxTreatyAllFacade.generateAccYG(treatyNo,"0",
                    userID, comCode);
			blFhxTreatyAllFacade.saveXAcc(accExcessOfLossDto, "0");
			request.setAttribute("fhXTreatyDto", fhXTreatyDto);
			request.setAttribute("fhXLayerDto", fhXLayerDto);
			// The message and URL are set whichever value flag has; the returned flag is what
			// tells the caller whether a next layer is due.
			request.setAttribute("content", "合约保存成功，已到最后一层!");
			request.setAttribute("url", "/reins/out/common/xtreaty/FhXTreatySelect.jsp");
		} catch (Exception e) {
			throw e;
		}
		// Returns "1" while more layers remain and "0" after the last one, as decided above.
		return flag;
	}

	/**
	 * 查询合约层的全部信息
	 * @param treatyNo
	 * @param layerNo
	 * @throws Exception
	 */
	public FhXLayerAllDto findFhXLayerAllDto(String treatyNo, String layerNo) throws Exception {
		FhXLayerAllDto fhXLayerAllDto = new FhXLayerAllDto();

		BLFhXTreatyAllFacade blFhxTreatyAllFacade = new BLFhXTreatyAllFacade();
		BLFhRiskCategoryFacade blFhRiskCategoryFacade = new BLFhRiskCategoryFacade();
		
		try {
			// The facade returns every part of the layer; only the risk rows are post-processed
			// here.
			fhXLayerAllDto = blFhxTreatyAllFacade.findFhXLayerAllDto(treatyNo, layerNo);
			FhxRiskDto fhXRiskDto = null;
			// Each risk row gets its display name from its category code. The loop expects a
			// non-null risk list and changes the DTOs held inside fhXLayerAllDto, so the caller
			// sees the names.
			Collection riskList = fhXLayerAllDto.getFhXRiskDtoList();
			Iterator riskListIterator = riskList.iterator();
			while(riskListIterator.hasNext()){
				fhXRiskDto = (FhxRiskDto) riskListIterator.next();
				fhXRiskDto.setRiskName(blFhRiskCategoryFacade.transCodeToName(fhXRiskDto.getRiskCode()));
			}
		} catch (Exception e) {
			throw e;
		}

		return fhXLayerAllDto;
	}
	
	/**
	 * 按合约号查询合约信息
	 * @param treatyNo
	 * @throws Exception
	 */
	public FhXTreatyDto findFhXTreatyDto(String treatyNo) throws Exception {
		FhXTreatyDto fhXTreatyDto = new FhXTreatyDto();

		BLFhXTreatyFacade blFhxTreatyFacade = new BLFhXTreatyFacade();
		
		try {
			// Lookup by primary key; what is returned for an unknown number depends on the facade,
			// and callers such as viewFhXTreaty call methods on the result directly.
			fhXTreatyDto = blFhxTreatyFacade.findByPrimaryKey(treatyNo);
		} catch (Exception e) {
			throw e;
		}

		return fhXTreatyDto;
	}

	/**
	 * 最新合约查询信息
	 */
	public void prepareViewList(HttpServletRequest request, HttpServletResponse response) throws Exception {
		// The user ID result is discarded here; only the helper's side effects, if any, remain.
		fhxTreatyAllViewHelper.getUserID(request);
		String Conditions = "";
		int pageNo = 0;
	    // A request with pageNo is a page turn: it reuses the WHERE clause stored in the session
	    // by the first search. Without pageNo, the clause is rebuilt from the form, restricted to
	    // opttype '0', and stored.
	    if(request.getParameter("pageNo")!=null){
			Conditions = (String)request.getSession().getAttribute("conditions");
			pageNo = Integer.parseInt(request.getParameter("pageNo"));
		} else {
			pageNo = 1;
			Conditions = fhxTreatyAllViewHelper.getConditions(request);
			Conditions = Conditions + " and opttype='0' ";
			request.getSession().setAttribute("conditions", Conditions);
		}
		// Page size comes from the application setting sysconst.ROWS_PERPAGE_TREATY, which must
		// hold an integer.
		int rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE_TREATY"));
        Collection fhxtreatyList = null;
        BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
        // The ORDER BY is appended after the session copy was stored, so later page turns add it
        // again without doubling it.
        Conditions = Conditions + " order by uwyear desc , treatycode desc ";
        PageRecord pageRecord = blFhXTreatyFacade.findByConditions(Conditions, pageNo, rowsPerPage);
        fhxtreatyList = pageRecord.getResult();
        if(fhxtreatyList!=null && fhxtreatyList.size()>0){
        	Iterator it = fhxtreatyList.iterator();
        	FhXTreatyDto fhXTreatyDto = null;
        	while(it.hasNext()){
        		fhXTreatyDto = (FhXTreatyDto)it.next();
            	fhXTreatyDto.setTreatyTypeName(this.getTreatyTypeName(fhXTreatyDto.getTreatyType()));
            	// The plan flag shown in the list is the second character of the treaty flag
            	// (substring 1,2), so every flag must be at least two characters long.
            	fhXTreatyDto.setFhXPlanFlag(fhXTreatyDto.getFlag().substring(1,2));
        	}
        }
        //正式账单查询时，计算各合约的实际金额
        String fzaccType = request.getParameter("fzaccType");
        // For formal bills ("G"), each listed treaty gets an actual amount summed by
        // getActualValue over its JS risk-rate rows that have a null flag.
        if(fzaccType != null && "G".equals(fzaccType)){
        	BLFhXRiskRateFacade blFhXRiskRateFacade = new BLFhXRiskRateFacade();
        	String accPeriod = request.getParameter("accPeriod");
        	String ftType = request.getParameter("ftType");
    		Iterator iterator = fhxtreatyList.iterator();
        	String treatyNo = "";
        	String conditions = "";
        	double actualValue = 0 ;
        	FhXTreatyDto fhXTreatyDto = null;
        	while(iterator.hasNext()){
        		fhXTreatyDto = (FhXTreatyDto)iterator.next();
        		treatyNo = fhXTreatyDto.getTreatyCode();
        		String dataFlag = fhXTreatyDto.getDataFlag();
        		// Each treaty gets its own condition, rebuilt from scratch inside the loop so that
        		// clauses do not pile up across treaties.
        		conditions = " treatyNo ='" + treatyNo + "' and flag is null and accType = 'JS'"; 
        		// accPeriod "C" sums item code 4 from bills whose tenth flag character is '2'. Any
        		// other period sums item codes 2 and 3 from bills whose tenth character is '3'. In
        		// both cases the first flag character must be '1'.
        		if("C".equals(accPeriod)){
        			conditions += " and itemcode = '4'  " ;
        			// With dataFlag "1" the risk-rate row must name the bill number exactly.
        			// Otherwise it also matches when its accno merely contains the bill number,
        			// via LIKE '%'||a.accno||'%'.
        			if("1".equals(dataFlag)){
        				conditions += " and exists (select 1 from fzacc a where a.accno = fhxriskrate.accno and substr(flag,0,1) = '1' and substr(flag , 10 ,1) = '2' )"; 
        			} else {
            			conditions += " and exists (select 1 from fzacc a where (a.accno = fhxriskrate.accno or fhxriskrate.accno like '%'||a.accno||'%' ) and substr(flag,0,1) = '1' and substr(flag , 10 ,1) = '2' )";   				
        			}
        		} else {
        			conditions += " and itemcode in ( '2' , '3' )   " ;
        			if("1".equals(dataFlag)){
            			conditions += " and exists (select 1 from fzacc a where a.accno = fhxriskrate.accno and substr(flag,0,1) = '1' and substr(flag , 10 ,1) = '3' )"; 
        			} else {
            			conditions += " and exists (select 1 from fzacc a where (a.accno = fhxriskrate.accno or fhxriskrate.accno like '%'||a.accno||'%' ) and substr(flag,0,1) = '1' and substr(flag , 10 ,1) = '3' )"; 
        			}
        		}
        		actualValue = blFhXRiskRateFacade.getActualValue(conditions);
        		fhXTreatyDto.setActualValue(actualValue);
        	}	
            request.setAttribute("ftType", ftType);
        }
        
        // Paging data for the list page: e.g. pageNo 2, rowsPerPage 20 and a count of 45 lets the
        // page show rows 21–40 of three pages.
        AbstractDto abstractDto = new AbstractDto();
        
        abstractDto.setPageNo(pageNo);
        abstractDto.setRowsPerPage(rowsPerPage);
        abstractDto.setRowsCount(pageRecord.getCount());
     
        request.setAttribute("abstractForm", abstractDto);
        fhxTreatyAllViewHelper.fhxtreatyListToRequest(request,fhxtreatyList);
	}
	
	/**
	 * 最新合约查询信息
	 */
	public void prepareViewList1(HttpServletRequest request, HttpServletResponse response) throws Exception {
		fhxTreatyAllViewHelper.getUserID(request);
	    // Unlike prepareViewList, this reads the whole result without paging. It also overwrites
	    // the session "conditions", so a later page turn in prepareViewList reuses this clause.
	    String Conditions = fhxTreatyAllViewHelper.getConditions(request);
		Conditions = Conditions + " and opttype='0' ";
		request.getSession().setAttribute("conditions", Conditions);
        Collection fhxtreatyList = null;
        BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
        fhxtreatyList = blFhXTreatyFacade.findByConditions(Conditions);
        if(fhxtreatyList!=null && fhxtreatyList.size()>0){
        	Iterator it = fhxtreatyList.iterator();
        	FhXTreatyDto fhXTreatyDto = null;
        	while(it.hasNext()){
        		fhXTreatyDto = (FhXTreatyDto)it.next();
            	fhXTreatyDto.setTreatyTypeName(this.getTreatyTypeName(fhXTreatyDto.getTreatyType()));
        	}
        }
		fhxTreatyAllViewHelper.fhxtreatyListToRequest(request,fhxtreatyList);
	}
	
	/**
	 * 根据treatyNo 查询合约层、最终再保人及调整信息
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void prepareXAccViewList(HttpServletRequest request, HttpServletResponse response) throws Exception {
		BLFhXLayerSecFacade blFhXLayerFacade = new BLFhXLayerSecFacade();
        BLFhXFinalReinsFacade blFhXFinalReinsFacade = new BLFhXFinalReinsFacade();
        BLFhXAdjustFacade blFhXAdjustFacade = new BLFhXAdjustFacade();
        
        // " 1 = 1 " matches every row, so without a treatyNo all layers, final reinsurers and
        // adjustments are loaded.
        String conditions = " 1 = 1 ";
		//treatyNo 合约号
	    String treatyNo = request.getParameter("treatyNo");
	    if(treatyNo!=null && !"".equals(treatyNo)){
	    	conditions = "  treatyNo ='" + escapeSql(treatyNo) + "'";
	    }
	    Collection fhXLayerDtoList = blFhXLayerFacade.findByConditions(conditions);
	    Collection fhXFinalReinsDtoList = blFhXFinalReinsFacade.findByConditions(conditions);
	    // The cast requires the adjustment facade to return an ArrayList.
	    ArrayList FhXAdjustDtoList = (ArrayList) blFhXAdjustFacade.findByConditions(conditions);
	    String adjustDate = "" ;
	 
	    FhXAdjustDto fhXAdjustDto = null ; 
	    if(FhXAdjustDtoList != null && FhXAdjustDtoList.size()>0){
	    	// Only the first adjustment's date is shown; its getAdjustDate() must not be null, or
	    	// toString fails.
	    	fhXAdjustDto = (FhXAdjustDto) FhXAdjustDtoList.get(0);
	    	adjustDate = fhXAdjustDto.getAdjustDate().toString();
	    }
		FhXTreatyDto fhXTreatyDto = new FhXTreatyDto();
		// The treaty is looked up even when treatyNo was blank, in which case the lists above are
		// unfiltered.
		fhXTreatyDto = this.findFhXTreatyDto(treatyNo);

		request.setAttribute("fhXTreatyDto", fhXTreatyDto);
		request.setAttribute("fhXLayerDtoList", fhXLayerDtoList);
	    request.setAttribute("fhXFinalReinsDtoList", fhXFinalReinsDtoList);
	    request.setAttribute("adjustDate", adjustDate);
	}
	
	/**
	 * 最新合约删除
	 */
	public void deleteFhXTreaty(HttpServletRequest request, HttpServletResponse response) throws Exception {
		// All checked rows arrive as "chooseflag" values; the facade deletes them and writes the
		// result message shown on the page.
		String[] treatyNos = request.getParameterValues("chooseflag");

		BLFhXTreatyAllFacade blFhxTreatyAllFacade = new BLFhXTreatyAllFacade();
		try {
			String content = blFhxTreatyAllFacade.deleteFhXTreaty(treatyNos);
			request.setAttribute("content", content);
			request.setAttribute("url", "/reins/out/common/xtreaty/FhXTreatyQuery.jsp");
		} catch (Exception e) {
			throw e;
		}
	}
	
	
	
	/**
	 * 合约结算
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void settleFhXTreaty(HttpServletRequest request, HttpServletResponse response) throws Exception {
		// The checked treaty numbers go to the facade together, and the facade returns the message
		// for the result page.
		String[] treatyNos = request.getParameterValues("chooseflag");
		//从登录请求中获取人员信息，以备后用

		BLFhXTreatyAllFacade blFhxTreatyAllFacade = new BLFhXTreatyAllFacade();
		try {
			String userID = fhxTreatyAllViewHelper.getUserID(request);
			String comCode = (String) request.getSession().getAttribute("comCode");
			String content = blFhxTreatyAllFacade.settleFhXTreaty(treatyNos,userID, comCode);
			request.setAttribute("content", content);
			// The return URL carries actionType=viewList so the query page reloads its list after
			// settlement.
			request.setAttribute("url", "/reins/out/common/xtreaty/FhXTreatyQuery.jsp?actionType=viewList");
		} catch (Exception e) {
			throw e;
		}
	}
	
	
	/**
	 * 超赔合约终损更新
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void renewalFhXTreaty(HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Renewal is passed only the treaty numbers and the user ID, not the company code.
		String[] treatyNos = request.getParameterValues("chooseflag");

		BLFhXTreatyAllFacade blFhxTreatyAllFacade = new BLFhXTreatyAllFacade();
		try {
			String userID = fhxTreatyAllViewHelper.getUserID(request);
			String content = blFhxTreatyAllFacade.renewalFhXTreaty(treatyNos, userID);
			request.setAttribute("content", content);
			request.setAttribute("url", "/reins/out/common/xtreaty/FhXTreatyQuery.jsp");
		} catch (Exception e) {
			throw e;
		}
	}


	
	/**
	 * 最新合约查看
	 */
	public void viewFhXTreaty(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String treatyNo = request.getParameter("treatyNo");
		try {
			// The name is derived from the stored type code; the treaty must exist, or
			// setTreatyTypeName fails on a null DTO.
			FhXTreatyDto fhXTreatyDto = this.findFhXTreatyDto(treatyNo);
			fhXTreatyDto.setTreatyTypeName(this.getTreatyTypeName(fhXTreatyDto.getTreatyType()));

			request.setAttribute("fhXTreatyDto", fhXTreatyDto);
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * 合约层信息查看
	 */
	public String viewFhXLayer(HttpServletRequest request, HttpServletResponse response,String actionType) throws Exception {
		String treatyNo = request.getParameter("treatyNo");
		String layerNo = request.getParameter("LayerNo");
		String flag = "1";
		try {
			//如果是更新保存层信息，应该先显示待更新层信息，如果是新增保存层信息，应该先显示下一层信息
			if(!"updateSaveFhXLayer".equals(actionType)){
				layerNo = String.valueOf(Integer.parseInt(layerNo)+1);
			}
			FhXTreatyDto fhXTreatyDto = this.findFhXTreatyDto(treatyNo);
			FhXLayerAllDto fhXLayerAllDto = this.findFhXLayerAllDto(treatyNo,layerNo);
			
			fhXTreatyDto.setTreatyTypeName(this.getTreatyTypeName(fhXTreatyDto.getTreatyType()));
			
			FhXLayerSecDto fhXLayerDto = fhXLayerAllDto.getFhXLayerSecDto();
			request.setAttribute("fhXTreatyDto", fhXTreatyDto);
			// All layer attributes are set first, including a possibly null "fhXLayerDto", which
			// the blank layer below then replaces.
			this.setAttributeFhXLayerAllDto(request,fhXLayerAllDto);
			// When the requested layer does not exist, a blank layer numbered "1" is put on the
			// request and flag becomes "0"; the caller uses this to show the "not entered"
			// message.
			if(fhXLayerDto == null){
				fhXLayerDto = new FhXLayerSecDto();
				flag = "0";
				fhXLayerDto.setTreatyNo(treatyNo);
				fhXLayerDto.setLayerNo("1");
				request.setAttribute("fhXLayerDto", fhXLayerDto);
			}
			// The message and URL are set in both cases; they name the computed layer number, not
			// the "1" on the blank layer.
			request.setAttribute("content", "合约"+treatyNo+"未录入第  "+layerNo+" 层信息");
			request.setAttribute("url", "/reins/FhXTreatyAll.do?actionType=updateFhXTreaty&treatyNo="+treatyNo+"");
		} catch (Exception e) {
			throw e;
		}
		// Returns "1" when the layer was found and "0" when it was not.
		return flag;
	}
	
	/**
	 * 删除合约层信息
	 */
	public String deleteFhXLayer(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String treatyNo = request.getParameter("treatyNo");
		String layerNo = request.getParameter("LayerNo");
		String flag = request.getParameter("deleteFhXLayerFlag");
		BLFhXTreatyAllFacade blFhxTreatyAllFacade = new BLFhXTreatyAllFacade();
		try {
			String userID = fhxTreatyAllViewHelper.getUserID(request);
			// The facade returns the number of the layer it removed, or "0" when the treaty had no
			// layers left; that value picks the message.
			layerNo = blFhxTreatyAllFacade.deleteFhXLayer(treatyNo, layerNo, flag, userID);
			if("0".equals(layerNo)){
				request.setAttribute("content", "合约"+treatyNo+"没有层信息");
			} else {
				request.setAttribute("content", "合约"+treatyNo+"删除第  "+layerNo+" 层信息成功");
			}
			request.setAttribute("url", "/reins/FhXTreatyAll.do?actionType=updateFhXTreaty&treatyNo="+treatyNo+"");
		} catch (Exception e) {
			throw e;
		}
		// The returned value is the request's deleteFhXLayerFlag, unchanged by the deletion.
		return flag;
	}
	/**
	 * 添加层信息
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void addFhXLayer(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String treatyNo = request.getParameter("treatyNo");
		BLFhXTreatyAllFacade blFhxTreatyAllFacade = new BLFhXTreatyAllFacade();
		try {
			String userID = fhxTreatyAllViewHelper.getUserID(request);
			FhXTreatyDto fhXTreatyDto = this.findFhXTreatyDto(treatyNo);
			// The treaty's layer count grows by one, e.g. 3 becomes 4, and the new blank layer
			// takes that number.
			int layerNoCount = fhXTreatyDto.getLayerCount()+1;
			fhXTreatyDto.setLayerCount(layerNoCount);
			FhXLayerSecDto fhXLayerDto = new FhXLayerSecDto();
			fhXLayerDto.setTreatyNo(treatyNo);
			fhXLayerDto.setLayerNo(layerNoCount+"");
			String comCode = (String) request.getSession().getAttribute("comCode");
			// The raised count is saved through the same save used for treaty entry, before the
			// estimate bill is rebuilt for the extra layer.
			blFhxTreatyAllFacade.saveFhxTreaty(fhXTreatyDto,comCode,userID);
			// 生成保费预估账单
			AccExcessOfLossDto accExcessOfLossDto = blFhxTreatyAllFacade.generateAccYG(treatyNo, "0", userID, comCode);
		    blFhxTreatyAllFacade.saveXAcc(accExcessOfLossDto, "0");
			request.setAttribute("fhXTreatyDto", fhXTreatyDto);
			request.setAttribute("fhXLayerDto", fhXLayerDto);
		} catch (Exception e) {
			throw e;
		}
	}
	/**
	 * 将合约层的全部信息放入请求
	 * @param request
	 * @param fhXLayerAllDto
	 * @throws Exception
	 */
	private void setAttributeFhXLayerAllDto(HttpServletRequest request, FhXLayerAllDto fhXLayerAllDto ) throws Exception {
		// These attribute names are the ones the layer pages read; all nine parts of the layer DTO
		// are copied, whether or not they are null.
		request.setAttribute("fhXLayerDto", fhXLayerAllDto.getFhXLayerSecDto());
		request.setAttribute("fhXSectionDtoList", fhXLayerAllDto.getFhXSectionDtoList());
		request.setAttribute("fhXRiskDtoList", fhXLayerAllDto.getFhXRiskDtoList());
		request.setAttribute("fhXAdjustDtoList", fhXLayerAllDto.getFhXAdjustDtoList());
		request.setAttribute("fhXReinsDtoList", fhXLayerAllDto.getFhXReinsDtoList());
		request.setAttribute("fhXFinalReinsDtoList", fhXLayerAllDto.getFhXFinalReinsDtoList());
		request.setAttribute("fhXPaymentDtoList", fhXLayerAllDto.getFhXPaymentDtoList());
		request.setAttribute("fhXReinsTTimesDtoList", fhXLayerAllDto.getFhXReinsTTimesDtoList());
		request.setAttribute("fhXCompanyDtoList", fhXLayerAllDto.getFhXCompanyDtoList());
	}
	
	
	/**
	 * 生成X型再保交易单
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	
	public void insertXAcc(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String[] treatyNos = request.getParameterValues("chooseflag");
		String accType = request.getParameter("accType");
		//从登录请求中获取人员信息，以备后用
		
		BLFhXTreatyAllFacade blFhxTreatyAllFacade = new BLFhXTreatyAllFacade();
		try {
			String userID = fhxTreatyAllViewHelper.getUserID(request);
			String comCode = (String) request.getSession().getAttribute("comCode");
		    AccExcessOfLossDto accExcessOfLossDto = new AccExcessOfLossDto();
		    Collection accExcessOfLossDtoList = new ArrayList();
		    String message = "";
		    // Every checked treaty is visited; blank entries are skipped, and only accType "1"
		    // generates a prepaid-premium bill.
		    for(int i= 0 ; i<treatyNos.length ; i++){
		    	String treatyNo = treatyNos[i];
		    	if(!"".equals(treatyNo)){
		    		if("1".equals(accType)){
		    			accExcessOfLossDto = blFhxTreatyAllFacade.generateXAccPlan(treatyNo, accType, userID, comCode);
		    			String accNoStr = accExcessOfLossDto.getAccNoStr();
		    			// Messages for all treaties are joined into one string, with "</br>"
		    			// markup placed between the treaty text and its bill numbers for the HTML
		    			// page.
		    			message += "合约" + treatyNo + "生成预付保费账单：</br>" + accNoStr;
		    			accExcessOfLossDtoList.add(accExcessOfLossDto);
		    		}
		    	}
		    }
		    // All generated bills are inserted in one facade call after the loop; with no accType
		    // "1" the collection is empty.
		    blFhxTreatyAllFacade.insertXAcc(accExcessOfLossDtoList);
			request.setAttribute("content", message);
			request.setAttribute("url", "/reins/out/common/xacc/XAccInputBeforeQuery.jsp?type=insert");
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * 生成X型再保交易单
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	
	public void saveXAcc(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String treatyNo = request.getParameter("treatyNo");
		String accType = request.getParameter("accType");
		String id = request.getParameter("id");
		//从登录请求中获取人员信息，以备后用
		
		BLFhXTreatyAllFacade blFhxTreatyAllFacade = new BLFhXTreatyAllFacade();
		try {
			AccExcessOfLossDto accExcessOfLossDto = new AccExcessOfLossDto();
			// With no id on the request, a time-based value from DateTime.current() is used as the
			// key for reading the row fields below.
			if(id == null || "".equals(id)){
				id = DateTime.current().getTime()+"";
			}
			String comCode = (String) request.getSession().getAttribute("comCode");
			String createrCode = (String) request.getSession().getAttribute("userCode");
			
			// The helper reads the risk-rate rows that the form submitted under this id; the bill
			// is generated from them.
			Collection FhXRiskRateDtoListTemp = fhxTreatyAllViewHelper.getFhXRiskRateDtoList(request,id);
			
		    accExcessOfLossDto = blFhxTreatyAllFacade.generateXAdjustAcc(treatyNo, id, accType, createrCode, comCode, 
		    		FhXRiskRateDtoListTemp);
		    // Adjustment calculation rows are attached after generation and are saved together
		    // with the bill.
		    Collection FhXAdjustCalDtoList = fhxTreatyAllViewHelper.getFhXAdjustCalDtoList(request,id);
		    accExcessOfLossDto.setFhXAdjustCalList(FhXAdjustCalDtoList);
		    String accTypeName = "" ;
		    // accType "2" and "3" each get a bill name; only "3" also attaches per-risk
		    // calculation rows. Any other type leaves the name empty.
		    if("2".equals(accType)){
		    	accTypeName = "调整保费账单";
		    }
		    if("3".equals(accType)){
		    	accTypeName = "摊回赔款账单";
			    Collection FhXAdjustCalRiskDtoList = fhxTreatyAllViewHelper.getFhXAdjustCalRiskDtoList(request,id,createrCode);
			    accExcessOfLossDto.setFhXAdjustCalRiskList(FhXAdjustCalRiskDtoList);
		    }
		    String message = "";
			String accNoStr = accExcessOfLossDto.getAccNoStr();               
			message += "合约" + treatyNo + "生成" + accTypeName + "：</br>" + accNoStr;
		    // The bill is saved after the message is built; the message uses the bill numbers that
		    // generateXAdjustAcc already assigned.
		    blFhxTreatyAllFacade.saveXAcc(accExcessOfLossDto,accType);            
			request.setAttribute("content", message);
			request.setAttribute("url", "/reins/out/common/xacc/XAccInputBeforeQuery.jsp?type=insert");
		} catch (Exception e) {
			throw e;
		}
	}
	
	
	/**
	 * viewXAccList 查看交易单列表信息
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void viewXAccList(HttpServletRequest request, HttpServletResponse response) throws Exception {
	    // The form's conditions always exclude bills whose tenth flag character is '1'.
	    String Conditions = fhxTreatyAllViewHelper.getXAccConditions(request);
	    Conditions = Conditions + " and substr(fzacc.flag,10,1)!='1'";
		String userID = fhxTreatyAllViewHelper.getUserID(request);
      
		Collection fzAccList = null;
		String fzaccType = request.getParameter("fzaccType");
		// Formal bills ("G") are those whose tenth flag character is '4'; every other view
		// excludes them.
		if(fzaccType != null && "G".equals(fzaccType)){
			Conditions = Conditions + " and substr(fzacc.flag,10,1)='4'";
		} else {
			Conditions = Conditions + " and substr(fzacc.flag,10,1)!='4'";
		}
        int pageNo = 0;
        // A missing pageNo means the first page; a non-numeric one throws NumberFormatException.
        if(request.getParameter("pageNo")!=null)
            pageNo = Integer.parseInt(request.getParameter("pageNo"));
        else
            pageNo = 1;
        int rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));

        UIFzAccAction uiFzAccAction = new UIFzAccAction();
        
        // This clause is rebuilt from the form on every request, page turns included, so it is not
        // stored in the session.
        Conditions = Conditions + " order by treatyno , accdate ,accno ";
        // UIFzAccAction performs the paged, user-filtered query; the helper then puts the list and
        // the paging data on the request.
        PageRecord pageRecord = uiFzAccAction.findByConditions1(Conditions,userID,pageNo,rowsPerPage);
        AbstractDto abstractDto = new AbstractDto();
        fzAccList = pageRecord.getResult();
        abstractDto.setPageNo(pageNo);
        abstractDto.setRowsPerPage(rowsPerPage);
        abstractDto.setRowsCount(pageRecord.getCount());
		fhxTreatyAllViewHelper.fzAccDtoListToRequest(request,fzAccList,abstractDto);
		
        request.setAttribute("fzaccType", fzaccType);
	}
	
	/**
	 * viewXAccListIni 查看交易单列表信息
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void viewXAccListIni(HttpServletRequest request, HttpServletResponse response) throws Exception {
	    String Conditions = "" ;
		String userID = fhxTreatyAllViewHelper.getUserID(request);
      
		Collection fzAccList = null;
        int pageNo = 0;
        if(request.getParameter("pageNo")!=null)
            pageNo = Integer.parseInt(request.getParameter("pageNo"));
        else
            pageNo = 1;
        
		// Page turns reuse the session's "xAccIniConditions"; pageNo is parsed a second time here
		// with the same result.
		if(request.getParameter("pageNo")!=null){
			Conditions = (String)request.getSession().getAttribute("xAccIniConditions");
			pageNo = Integer.parseInt(request.getParameter("pageNo"));
		} else {
			pageNo = 1;
			// The default list shows accType '13', opttype '0' bills whose tenth flag character is
			// '2' or '3', dated between today and 30 days ahead (dates truncated to the day), that
			// have an unsettled fzplanmain row.
			Conditions = " acctype = '13' and opttype = '0' "+
                                    " and substr(flag, 10, 1) in ('3', '2') "+
                                    " and to_date(to_char(accdate, 'yyyy-mm-dd'), 'yyyy-mm-dd') between " +
                                    "         to_date(to_char(sysdate, 'yyyy-mm-dd'), 'yyyy-mm-dd') and "+
                                    "         to_date(to_char(sysdate, 'yyyy-mm-dd'), 'yyyy-mm-dd') + 30"+
                                    "         and exists (select 1 " +
                                    "                         from fzplanmain  " +
                                    "                         where fzplanmain.accno = fzacc.accno " +
                                    "                     and fzplanmain.settleno is null) " +
                                    "                                                                           " ;
			// Here the ORDER BY is stored with the clause, so page turns reuse it unchanged.
			Conditions = Conditions + " order by treatyno , accdate ,accno ";
			request.getSession().setAttribute("xAccIniConditions", Conditions);
		}
        
        int rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));

        UIFzAccAction uiFzAccAction = new UIFzAccAction();
        
        PageRecord pageRecord = uiFzAccAction.findByConditions1(Conditions,userID,pageNo,rowsPerPage);
        AbstractDto abstractDto = new AbstractDto();
        fzAccList = pageRecord.getResult();
        abstractDto.setPageNo(pageNo);
        abstractDto.setRowsPerPage(rowsPerPage);
        abstractDto.setRowsCount(pageRecord.getCount());
		fhxTreatyAllViewHelper.fzAccDtoListToRequest(request,fzAccList,abstractDto);
		
        // An empty fzaccType tells the page this is the default list, not the formal-bill list.
        request.setAttribute("fzaccType", "");
	}
	
	/**
	 * 生成合约类型文字
	 * @param treatyType
	 * @return
	 */
	private String getTreatyTypeName(String treatyType){
		// Codes "71"–"74" map to their display names; any other code gives "". A null code throws
		// NullPointerException at the first equals.
		String treatyName = "";
		if(treatyType.equals("71")){
			treatyName = "险位超赔合约";
		}
		if(treatyType.equals("72")){
			treatyName = "事故超赔合约";
		}
		if(treatyType.equals("73")){
			treatyName = "赔付率超赔合约";
		}
		if(treatyType.equals("74")){
			treatyName = "非比例合约";
		}
		return treatyName;
	}
	
	/**
	 * 账单修改前查询账单信息
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void beforeUpdateXAcc(HttpServletRequest request, HttpServletResponse response) throws Exception {
		AccExcessOfLossDto accExcessOfLossDto = new AccExcessOfLossDto();
		String accNo = request.getParameter("AccNo");
		String sepeFlag = request.getParameter("sepeFlag");
		BLFzAccFacade blFzAccFacade = new BLFzAccFacade();
		// The bill is read first to find its treaty, whose dataFlag decides how the bill details
		// are loaded.
		FzAccDto fzAccDto = blFzAccFacade.findByAccNo(accNo);
		BLAccExcessOfLossFacade blAccExcessOfLossFacade = new BLAccExcessOfLossFacade();
		String treatyNo = fzAccDto.getTreatyNo();
		BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
		FhXTreatyDto fhXTreatyDto = blFhXTreatyFacade.findByPrimaryKey(treatyNo);
		String dataFlag = fhXTreatyDto.getDataFlag();
		// dataFlag "1" always uses findByPrimaryKey. Otherwise a sepeFlag of at least two
		// characters starting with '1' (e.g. "10") uses findAllByPrimaryKey. A bare "1" falls back
		// to findByPrimaryKey.
		if("1".equals(dataFlag)){
			accExcessOfLossDto = blAccExcessOfLossFacade.findByPrimaryKey(accNo);
		} else if(sepeFlag != null && sepeFlag.length() > 1 && "1".equals(sepeFlag.substring(0,1))){
			accExcessOfLossDto = blAccExcessOfLossFacade.findAllByPrimaryKey(accNo);
		} else {
			accExcessOfLossDto = blAccExcessOfLossFacade.findByPrimaryKey(accNo);
		}
		fhxTreatyAllViewHelper.accExcessOfLossDtoToRequest(request, accExcessOfLossDto);
	}
	
	/**
	 * 账单确认
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void settleAcc(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String accNo = request.getParameter("AccNo");
		BLFhXTreatyAllFacade blFhXTreatyAllFacade = new BLFhXTreatyAllFacade();
		try {
			String comCode = (String) request.getSession().getAttribute("comCode");
			String createrCode = (String) request.getSession().getAttribute("userCode");
			// The facade reports whether the bill was still unconfirmed; false means it had
			// already been confirmed, and only the message changes.
			Boolean isEmpty = blFhXTreatyAllFacade.settleAcc(accNo, createrCode, comCode);
			if(isEmpty){
				request.setAttribute("content", "账单确认成功!");
			} else {
				request.setAttribute("content", "账单已确认过了!\n 请不要重复确认！");
			}
			String fzaccType = request.getParameter("fzaccType");
			String treatyType = request.getParameter("treatyType");
			// The return URL always keeps treatyType; fzaccType is added only for formal bills, so
			// the query page returns to the right list.
			if(fzaccType != null && "G".equals(fzaccType)){
				request.setAttribute("url", "/reins/out/common/xacc/XAccQuery.jsp?type=settle&fzaccType="+fzaccType+"&treatyType="+treatyType+"");
			} else {
				request.setAttribute("url", "/reins/out/common/xacc/XAccQuery.jsp?type=settle&treatyType="+treatyType+"");
			}
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * 账单删除
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void deleteAcc(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String accNo = request.getParameter("AccNo");
		String fzaccType = request.getParameter("fzaccType");
		BLFhXTreatyAllFacade blFhXTreatyAllFacade = new BLFhXTreatyAllFacade();
		try {
			// fzaccType is passed to the facade as well, and it also chooses the return URL.
			blFhXTreatyAllFacade.deleteAcc(accNo, fzaccType);
			request.setAttribute("content", "账单删除成功!");
			if(fzaccType != null && "G".equals(fzaccType)){
				request.setAttribute("url", "/reins/out/common/xacc/XAccQuery.jsp?type=update&fzaccType=G");
			} else {
				request.setAttribute("url", "/reins/out/common/xacc/XAccQuery.jsp?type=update");
			}
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * 账单打印
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void printAcc(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String accNo = request.getParameter("AccNo");
		String treatyNo = "";
		BLFhXTreatyFacade fhXTreatyFacade = new BLFhXTreatyFacade();
		BLFzAccFacade fzAccFacade = new BLFzAccFacade();
		try {
			FzAccDto fzAccDto = new FzAccDto();
			fzAccDto = fzAccFacade.findByAccNo(accNo);
			treatyNo = fzAccDto.getTreatyNo();
			FhXTreatyDto fhXTreatyDto = fhXTreatyFacade.findByPrimaryKey(treatyNo);
			String dataFlag = fhXTreatyDto.getDataFlag();
			// Treaties with dataFlag "1" have their print data built here; all others are handed
			// to UIAccExcessOfLossAction with the same request and response.
			if("1".equals(dataFlag)){
				genXAccPrint(request, accNo, treatyNo, fzAccDto, fhXTreatyDto, dataFlag);
			} else {
				UIAccExcessOfLossAction uiAccExcessOfLossAction = new UIAccExcessOfLossAction();
				uiAccExcessOfLossAction.printAcc(request, response);
			}
			// dataFlag is put on the request in both cases so the print page can choose its
			// layout.
			request.setAttribute("dataFlag", dataFlag);
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * 生成账单打印信息
	 * @param request
	 * @param accNo
	 * @param treatyNo
	 * @param fzAccDto
	 * @param fhXTreatyDto
	 * @param dataFlag
	 * @throws Exception
	 */
	private void genXAccPrint(HttpServletRequest request, String accNo, String treatyNo, FzAccDto fzAccDto,
			FhXTreatyDto fhXTreatyDto, String dataFlag) throws Exception {
		BLFhXRiskRateFacade blFhXRiskRateFacade = new BLFhXRiskRateFacade();
		BLPrpDReinsFacade blPrpDReinsFacade = new BLPrpDReinsFacade();
		BLFhXReinsFacade blFhXReinsFacade = new BLFhXReinsFacade();
		BLFhXLayerSecFacade blFhXLayerSecFacade = new BLFhXLayerSecFacade();
		BLFhRiskCategoryFacade blFhRiskCategoryFacade = new BLFhRiskCategoryFacade();
		BLFzAccFacade fzAccFacade = new BLFzAccFacade();
		FhXRiskRateDto fhXRiskRateDto = null;
		// Selects every JS risk-rate row that shares treaty, payment number and reinsurer with a
		// row of this bill, ordered by layer and section, so that related rows print together.
		String conditions = "  acctype = 'JS' and exists (select 1 from fhxriskrate ff "
				+ " where ff.treatyno = fhxriskrate.treatyno "
				+ " and ff.payno = fhxriskrate.payno "
				+ " and ff.reinscode = fhxriskrate.reinscode "
				+ " and ff.accno = '" + escapeSql(accNo) + "')  order by layerNo , sectionNo  ";
		// The cast requires the facade to return an ArrayList.
		ArrayList<FhXRiskRateDto> fhXRiskRateDtoListTemp = (ArrayList) blFhXRiskRateFacade.findByConditions(conditions);
		ArrayList<FhXRiskRateDto> fhXRiskRateDtoList = new ArrayList<>();
		boolean flag1 = false;
		String accNoList = "";
		if(fhXRiskRateDtoListTemp != null && fhXRiskRateDtoListTemp.size() > 0){
			for(int i = 0; i < fhXRiskRateDtoListTemp.size(); i++){
				fhXRiskRateDto = fhXRiskRateDtoListTemp.get(i);
				fhXRiskRateDto.setLayerName(blFhXLayerSecFacade.transCodeToName(treatyNo, fhXRiskRateDto.getLayerNo()));
				fhXRiskRateDto.setRiskName(blFhRiskCategoryFacade.transCodeToName(fhXRiskRateDto.getRiskCode()));
				String payNo = fhXRiskRateDto.getPayNo();
				// Each row's item value is recalculated as the actual amount for its treaty,
				// payment, layer, section and policy type.
				conditions = " treatyNo = '" + escapeSql(fhXRiskRateDto.getTreatyNo()) + "'"
						+ " and acctype = 'JS' and  payNo = '" + escapeSql(payNo) + "'"
						+ " and layerNo = '" + escapeSql(fhXRiskRateDto.getLayerNo()) + "'"
						+ " and sectionNo = '" + escapeSql(fhXRiskRateDto.getSectionNo()) + "'"
						+ " and policyType = '" + escapeSql(fhXRiskRateDto.getPolicyType()) + "'  ";
				double actualValue = blFhXRiskRateFacade.getActualValue(conditions);
				fhXRiskRateDto.setItemValue(actualValue);
				// The reinsurer's share rate is looked up per treaty, layer, section and
				// reinsurer.
				conditions = " treatyNo = '" + escapeSql(fhXRiskRateDto.getTreatyNo()) + "' "
						+ " and layerNo = '" + escapeSql(fhXRiskRateDto.getLayerNo()) + "' "
						+ " and sectionNo = '" + escapeSql(fhXRiskRateDto.getSectionNo()) + "' "
						+ " and reinscode = '" + escapeSql(fhXRiskRateDto.getReinsCode()) + "'";
				double shareRate = blFhXReinsFacade.getShareRate(conditions);
				fhXRiskRateDto.setShareRate(shareRate);
				// Builds a quoted, comma-separated bill list, e.g. "'A1','A2',". The trailing
				// comma is removed below, and repeated numbers are kept.
				accNoList = accNoList + "'" + fhXRiskRateDto.getAccNo() + "',";
				//同层、同分项、同保单类型的记录合并险种并累计分摊金额
				flag1 = false;
				// Rows with the same section, policy type and layer merge into the first one kept.
				// Risk codes and names are joined with "<br>", and share values are added. E.g.
				// (L1,S1,P1,A,100) and (L1,S1,P1,B,50) give one row "A<br>B" with 150.
				for(int j = 0; j < fhXRiskRateDtoList.size(); j++){
					FhXRiskRateDto mergedRiskRateDto = fhXRiskRateDtoList.get(j);
					if(fhXRiskRateDto.getSectionNo().equals(mergedRiskRateDto.getSectionNo())
							&& fhXRiskRateDto.getPolicyType().equals(mergedRiskRateDto.getPolicyType())
							&& fhXRiskRateDto.getLayerNo().equals(mergedRiskRateDto.getLayerNo())){
						flag1 = true;
						// The duplicate check is a substring test on the joined codes, so a code
						// that appears inside another code already listed is not added again.
						if(mergedRiskRateDto.getRiskCode().indexOf(fhXRiskRateDto.getRiskCode()) < 0){
							mergedRiskRateDto.setRiskCode(mergedRiskRateDto.getRiskCode() + "<br>" + fhXRiskRateDto.getRiskCode());
							mergedRiskRateDto.setRiskName(mergedRiskRateDto.getRiskName() + "<br>" + fhXRiskRateDto.getRiskName());
						}
						mergedRiskRateDto.setShareValue(mergedRiskRateDto.getShareValue() + fhXRiskRateDto.getShareValue());
					}
				}
				// Only rows without a matching key become new entries, so the kept row keeps its
				// own item value and share rate.
				if(!flag1){
					fhXRiskRateDtoList.add(fhXRiskRateDto);
				}
			}
		}
		// The bill is read again, replacing the DTO passed in, so the flag and reinsurer used
		// below come from the stored record.
		fzAccDto = fzAccFacade.findByAccNo(accNo);
		//账单标志第9位为1时，查询关联账单列表
		String flag = fzAccDto.getFlag().substring(8, 9);
		String conditions1 = "";
		if("1".equals(flag)){
			// With no risk-rate rows, conditions1 stays empty and is passed to findByConditions as
			// it is.
			if(fhXRiskRateDtoList != null && fhXRiskRateDtoList.size() > 0){
				accNoList = accNoList.substring(0, accNoList.length() - 1);
				conditions1 = " accNo in (" + accNoList + ") order by accdate";
			}
			ArrayList<FzAccDto> fzAccList = (ArrayList) fzAccFacade.findByConditions(conditions1);
			request.setAttribute("fzAccList", fzAccList);
		}
		// The reinsurer's long name is shown when the reinsurer record exists; otherwise the name
		// is left unset.
		PrpDReinsDto prpDReinsDto = blPrpDReinsFacade.findByPrimaryKey(fzAccDto.getReinsCode());
		if(prpDReinsDto != null){
			fzAccDto.setReinsName(prpDReinsDto.getLongName());
		}
		request.setAttribute("fzAccDto", fzAccDto);
		request.setAttribute("fhXTreatyDto", fhXTreatyDto);
		request.setAttribute("fhXRiskRateDtoList", fhXRiskRateDtoList);
	}
	
	/**
	 * 账单更新
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void updateXAcc(HttpServletRequest request, HttpServletResponse response) throws Exception {
		AccExcessOfLossDto accExcessOfLossDto = new AccExcessOfLossDto();
		// The bill DTO is built entirely from the form; straccNo, accType, fzaccType and accPeriod
		// are passed to the facade as separate arguments.
		accExcessOfLossDto = fhxTreatyAllViewHelper.getAccExcessOfLossDto(request);
		String straccNo = request.getParameter("straccNo");
		String accType = request.getParameter("accType");
		String fzaccType = request.getParameter("fzaccType");
		String accPeriod = request.getParameter("accPeriod");
		BLFhXTreatyAllFacade blFhXTreatyAllFacade = new BLFhXTreatyAllFacade();
		try {
			String userCode = (String) request.getSession().getAttribute("userCode");
			String comCode = (String) request.getSession().getAttribute("comCode");
			blFhXTreatyAllFacade.updateXAcc(accExcessOfLossDto, straccNo, userCode, comCode, accType, fzaccType, accPeriod);
			request.setAttribute("content", "数据更新成功!");
			// fzaccType "G" returns to the formal-bill query; every other value returns to the
			// ordinary one.
			if(fzaccType != null && "G".equals(fzaccType)){
				request.setAttribute("url", "/reins/out/common/xacc/XAccQuery.jsp?type=update&fzaccType=G");
			} else {
				request.setAttribute("url", "/reins/out/common/xacc/XAccQuery.jsp?type=update");
			}
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * 上传Excel
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void uploadExcel(HttpServletRequest request, HttpServletResponse response) throws Exception {
		try {
			// The upload is handled entirely by the upload facade, which receives the raw request
			// and response.
			UIFhXTreatyUploadExcelFacade excelFacade = new UIFhXTreatyUploadExcelFacade();
			excelFacade.uploadExcel(request, response);
		} catch (Exception e) {
			throw e;
		}
	}
	
   /**
    * 账单分摊入口
    * @param request
    * @param response
    * @throws Exception
    */ 
	public void accShareYGList(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String[] treatyNos = request.getParameterValues("chooseflag");
		String yearMonth = request.getParameter("yearMonth");
		//从登录请求中获取人员信息，以备后用
		
		BLFhXTreatyAllShareFacade blFhXTreatyAllShareFacade = new BLFhXTreatyAllShareFacade();
		try {
			String userID = fhxTreatyAllViewHelper.getUserID(request);
			String comCode = (String) request.getSession().getAttribute("comCode");
		    // The facade allocates the estimated bills for all checked treaties for the given
		    // year-month and returns the message shown on the page.
		    String message = blFhXTreatyAllShareFacade.accShareYGList(treatyNos,yearMonth,userID, comCode);
			request.setAttribute("content", message);
			request.setAttribute("url", "/reins/out/common/xtreaty/FhXTreatyAccShareInput.jsp?actionType=accShareQuery");
		} catch (Exception e) {
			throw e;
		}
	}
	
    /**
     * 账单分摊进入详细界面
     * @param request
     * @param response
     * @throws Exception
     */ 
	public void accShareShowDetail(HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		String treatyNo = request.getParameter("treatyNo");
		String excel = request.getParameter("excel");
		String yearMonth = request.getParameter("yearMonth");
		
		BLFhxComShareFacade blFhxComShareFacade = new BLFhxComShareFacade();
		// The first-level rows (sharetimes 1) for the treaty and year-month are always loaded.
		String conditions = " treatyNo = '" + escapeSql(treatyNo) + "' and yearmonth = '"+escapeSql(yearMonth)+"' and sharetimes = 1 ";
		Collection comShareList = blFhxComShareFacade.findByConditionsOnName(conditions);
		// With excel "1", the second-level rows (sharetimes 2) are loaded too. Each filter is
		// added only when it is non-blank; freinsCode filters the finalreinsCode column.
		if("1".equals(excel)){
			conditions = " treatyNo = '" + escapeSql(treatyNo) + "' and yearmonth = '"+escapeSql(yearMonth)+"' and sharetimes = 2 ";
			String layerNo = request.getParameter("layerNo");
			String sectionNo = request.getParameter("sectionNo");
			String reinsCode = request.getParameter("reinsCode");
			String freinsCode = request.getParameter("freinsCode");
			if(layerNo != null && !"".equals(layerNo)){
				conditions += " and layerNo = '"+escapeSql(layerNo)+"'" ;
			}
			if(sectionNo != null && !"".equals(sectionNo)){
				conditions += " and sectionNo = '"+escapeSql(sectionNo)+"'" ;
			}
			if(reinsCode != null && !"".equals(reinsCode)){
				conditions += " and reinsCode = '"+escapeSql(reinsCode)+"'" ;
			}
			if(freinsCode != null && !"".equals(freinsCode)){
				conditions += " and finalreinsCode = '"+escapeSql(freinsCode)+"'" ;
			}
			
			Collection comShareList1 = blFhxComShareFacade.findByConditionsOnName(conditions);
			request.setAttribute("comShareList1", comShareList1);
		} 
		request.setAttribute("comShareList", comShareList);
		request.setAttribute("excel", excel);
		request.setAttribute("treatyNo", treatyNo);
		request.setAttribute("yearMonth", yearMonth);
	}
	
    /**
     * 账单分摊收付
     * @param request
     * @param response
     * @throws Exception
     */ 
	public void accShareSettle(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String[] treatyNos = request.getParameterValues("chooseflag");
		String yearMonth = request.getParameter("yearMonth");
		//从登录请求中获取人员信息，以备后用
		
		BLFhXTreatyAllShareFacade blFhXTreatyAllShareFacade = new BLFhXTreatyAllShareFacade();
		try {
			String message = "";
			boolean flag = false;
			String userID = fhxTreatyAllViewHelper.getUserID(request);
			String comCode = (String) request.getSession().getAttribute("comCode");
			// Each non-blank treaty is sent to settlement on its own with type "P" and an empty
			// first argument. false means it had already been sent, and the messages for all
			// treaties are joined.
			for(int i = 0 ; i<treatyNos.length ; i++){
				String treatyNo = treatyNos[i];
				if(treatyNo != null && !"".equals(treatyNo)){
					flag = blFhXTreatyAllShareFacade.settleAccShare("", treatyNo, yearMonth,userID, comCode , "P");
                    if(!flag){
                        message += "合约"+treatyNo+"在"+yearMonth+"月的超赔预估保费分摊已经送收付！";
                    } else {
                        message += "合约"+treatyNo+"在"+yearMonth+"月的超赔预估保费分摊送收付成功！";
                    }
				}
			}
			request.setAttribute("content", message);
		} catch (Exception e) {
			throw e;
		}
	}
	
	
	/**
	 * 超赔正式帐单生成功能
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void autoXAccG(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String treatyNo = request.getParameter("treatyNo");
		String accPeriod = request.getParameter("accPeriod");
		String ftType = request.getParameter("ftType");
		String autoAccFlag = request.getParameter("autoAccFlag");
		//从登录请求中获取人员信息，以备后用
		
		BLFhXTreatyAllFacade blFhXTreatyAllFacade = new BLFhXTreatyAllFacade();
        BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
		try {
			String userCode = (String) request.getSession().getAttribute("userCode");
			String comCode = (String) request.getSession().getAttribute("comCode");
			FhXTreatyDto fhXTreatyDto = blFhXTreatyFacade.findByPrimaryKey(treatyNo);
			String dataFlag = fhXTreatyDto.getDataFlag();
			// Only treaties with dataFlag "0" and an autoAccFlag other than "1" go to
			// UIFhxTreatyAction.autoAcc. Every other case uses the facade's autoXAccG.
			if("0".equals(dataFlag)){
				UIFhxTreatyAction uiFhxTreatyAction = new UIFhxTreatyAction();		
				if("1".equals(autoAccFlag)){
					blFhXTreatyAllFacade.autoXAccG(treatyNo,accPeriod, ftType, userCode, comCode,autoAccFlag);
				} else {
					uiFhxTreatyAction.autoAcc(request,response);
				}
			} else {
				blFhXTreatyAllFacade.autoXAccG(treatyNo, accPeriod, ftType, userCode, comCode,autoAccFlag);
			}

			// The success message is set on every path that ends without an exception.
			request.setAttribute("content", "正式帐生成成功！");
			request.setAttribute("url", "/reins/out/common/xacc/XAccInputQuery.jsp?type=insert&fzaccType=G");
		} catch (Exception e) {
			throw e;
		}
	}
	
	
	/**
	 * 超赔账单分摊生成及查询
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void autoXAccGShare(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String treatyNo = request.getParameter("treatyNo");
		String accPeriod = request.getParameter("accPeriod");
		String ftType = request.getParameter("ftType");
		String excel = request.getParameter("excel");
		//从登录请求中获取人员信息，以备后用
		
		BLFhXTreatyAllShareFacade blFhXTreatyAllShareFacade = new BLFhXTreatyAllShareFacade();
        BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
		try {
			String userCode = (String) request.getSession().getAttribute("userCode");
			String comCode = (String) request.getSession().getAttribute("comCode");
			FhXTreatyDto fhXTreatyDto = blFhXTreatyFacade.findByPrimaryKey(treatyNo);
			// A missing treaty, or one with an empty treaty code, stops processing with an
			// exception before anything is generated.
			if(fhXTreatyDto == null || "".equals(fhXTreatyDto.getTreatyCode())){
				throw new Exception("没有合约"+treatyNo);
			}
			fhXTreatyDto.getDataFlag();
			fhXTreatyDto.getTtyxlBase();
			String dateTime = new DateTime(DateTime.current(),
					13).toString();
			// yearMonth joins characters 0–3 and 5–6 of the formatted current time, skipping
			// position 4, and is used only for display on the share page.
			String yearMonth = dateTime.substring(0,4)+dateTime.substring(5,7);
				// excel "0" generates the shares and shows the paged two-level view; excel "1"
				// shows the unpaged three-level view. Any other value shows no list.
				if("0".equals(excel)){
					boolean flag = false;
					// 生成分摊信息
					flag = blFhXTreatyAllShareFacade.generateAccShareByPaidRate(treatyNo, accPeriod, ftType, userCode, comCode);
					getComShareShowListToRequst(treatyNo, yearMonth, request);
					// false from the generator means this month's shares were already sent to
					// settlement. The list is still shown, with a message saying they cannot be
					// redone.
					if(!flag){
						request.setAttribute("content", "当月摊回赔款分摊结果已经送收付成功，不允许重新分摊！!");
					}
				} else if ("1".equals(excel)){
					getComShareShowListToRequst1(treatyNo, yearMonth, request);
				}
			request.setAttribute("excel", excel);
			request.setAttribute("accPeriod", accPeriod);
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * 返回账单分摊界面
	 * @param treatyNo
	 * @param httpServletRequest
	 * @throws Exception
	 */
    private void getComShareShowListToRequst(String treatyNo,String yearMonth,HttpServletRequest httpServletRequest) throws Exception{
        int pageNo = 0;
        int rowsPerPage = 0;
        int rowsCount = 0;
        String conditions = "";
        AbstractDto abstractDto = new AbstractDto();
        PageRecord pageRecord = null;
        HttpSession session = httpServletRequest.getSession();
        
        // Page turns reuse the session "conditions" attribute, the same key the treaty list uses,
        // so the previous share search must have stored it.
        if(httpServletRequest.getParameter("pageNo")!=null){
            conditions = (String)session.getAttribute("conditions");
            pageNo = Integer.parseInt(httpServletRequest.getParameter("pageNo"));
        } else {
        	// The first level is unbilled, nonzero, accperiod 'C', sharetimes 1 rows without a
        	// year-month; they are sorted so that rows of one reinsurer and section stay together.
        	conditions = " treatyNo = '" + escapeSql(treatyNo) + "'" +" and yearmonth is null and sharevalue <>0 " +
        					"and accNo is null and accperiod = 'C' and sharetimes = 1 " +
        					"order by reinscode,sectionNo , riskCode , businessType1 ,policyType, layerNo,comcode ";
        	pageNo = 1;
            session.setAttribute("conditions", conditions);
        }
        rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
        
        BLFhxComShareFacade blFhxComShareFacade = new BLFhxComShareFacade();
        pageRecord = blFhxComShareFacade.findByConditionsOnName(conditions, pageNo,
                rowsPerPage);
        Collection comShareList = pageRecord.getResult();
        FhxComShareDto fhxComShareDto = null;
        ArrayList fhxSectionList = null;
        BLFhXSectionFacade blFhXSectionFacade = new BLFhXSectionFacade();
        // The treaty's sections are loaded once and searched for every row.
        fhxSectionList = (ArrayList)blFhXSectionFacade.findByConditions("treatyNo = '" + escapeSql(treatyNo) + "'");
        
        for(Iterator it = comShareList.iterator();it.hasNext();){
        	fhxComShareDto = (FhxComShareDto)it.next();
        	String riskCode = fhxComShareDto.getRiskCode();
        	String businessType1 = fhxComShareDto.getBusinessType1();
        	String policyType = fhxComShareDto.getPolicyType();
        	String sectionNo = fhxComShareDto.getSectionNo();
        	String layerNo = fhxComShareDto.getLayerNo();
        	
        	// A blank section number is treated as "0", both when matching the layer name and in
        	// the detail query below.
        	if("".equals(sectionNo)){
        		sectionNo = "0";
        	}
        	
        	// With sections present, the layer name comes from the section matching section and
        	// layer. Without them, the layer table is read again for every row and searched the
        	// same way.
        	if(fhxSectionList != null && fhxSectionList.size() > 0){
        		FhXSectionDto fhxLayerDto = null;
        		for(Iterator fhxLayerListIterator = fhxSectionList.iterator();fhxLayerListIterator.hasNext();){
        			fhxLayerDto = (FhXSectionDto)fhxLayerListIterator.next();
        			if(sectionNo.equals(fhxLayerDto.getSectionNo())&&layerNo.equals(fhxLayerDto.getLayerNo())){
        				fhxComShareDto.setLayerName(fhxLayerDto.getLayerCdesc());
        				break;
        			}
        		}
        		
        	} else {
        		BLFhxLayerFacade blFhxLayerFacade = new BLFhxLayerFacade();
        		ArrayList fhxLayerList = null;
        		fhxLayerList = (ArrayList)blFhxLayerFacade.findByConditions("treatyNo = '" + escapeSql(treatyNo) + "'");
        		FhxLayerDto fhxLayerDto = null;
        		for(Iterator fhxLayerListIterator = fhxLayerList.iterator();fhxLayerListIterator.hasNext();){
        			fhxLayerDto = (FhxLayerDto)fhxLayerListIterator.next();
        			if(sectionNo.equals(fhxLayerDto.getSectionNo())&&layerNo.equals(fhxLayerDto.getLayerNo())){
        				fhxComShareDto.setLayerName(fhxLayerDto.getLayerCDesc());
        				break;
        			}
        		}
        	}
        	// The detail rows (sharetimes 2) with the same section, risk, business type, layer and
        	// policy type are attached to their first-level row. The session copy of conditions
        	// was stored earlier, so reusing the variable does not affect it.
        	conditions = " treatyNo = '" + escapeSql(treatyNo) + "' "
        		+" and accperiod = 'C' "
        		+" and sharetimes = 2 and sharevalue <>0 "
        		+" and sectionNo = '"+escapeSql(sectionNo)+"' "
        		+" and riskCode = '"+escapeSql(riskCode)+"' "
        		+" and businessType1 = '"+escapeSql(businessType1)+"' "
        		+" and layerNo = '"+escapeSql(layerNo)+"' "
        		+" and policyType = '"+escapeSql(policyType)+"' "
        		+" and yearmonth is null  "
        		+" order by comCode ";
        	Collection comShareDetailList = blFhxComShareFacade.findByConditionsOnName(conditions);
        	fhxComShareDto.setNextDetailList(comShareDetailList);
        }
         
        // The paging count comes from the first-level query only; the detail rows do not affect
        // it.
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
	 * 返回账单分摊界面
	 * @param treatyNo
	 * @param httpServletRequest
	 * @throws Exception
	 */
    private void getComShareShowListToRequst1(String treatyNo,String yearMonth,HttpServletRequest httpServletRequest) throws Exception{
    	// All three levels (sharetimes 1, 2 and 3) are read unpaged with the same filters and sort
    	// order, so the page can line them up.
    	String conditions = " treatyNo = '" + escapeSql(treatyNo) + "'" +" and yearmonth is null and accperiod = 'C' and sharetimes=1 and sharevalue <> 0 and accno is null order by reinscode, sectionNo , riskCode , businessType1 ,policyType, layerNo,comcode";
    	BLFhxComShareFacade blFhxComShareFacade = new BLFhxComShareFacade();
    	Collection comShareList = blFhxComShareFacade.findByConditionsOnName(conditions);
    	conditions = " treatyNo = '" + escapeSql(treatyNo) + "'" +" and yearmonth is null and accperiod = 'C' and sharetimes = 2 and sharevalue <> 0  and accno is null order by reinscode, sectionNo , riskCode , businessType1 ,policyType, layerNo,comcode ";
    	Collection comShareList2 = blFhxComShareFacade.findByConditionsOnName(conditions);
    	conditions = " treatyNo = '" + escapeSql(treatyNo) + "'" +" and yearmonth is null and accperiod = 'C' and sharetimes = 3 and sharevalue <> 0  and accno is null order by reinscode, sectionNo , riskCode , businessType1 ,policyType, layerNo,comcode ";
    	Collection comShareList3 = blFhxComShareFacade.findByConditionsOnName(conditions);
    	httpServletRequest.setAttribute("comShareList", comShareList);
    	httpServletRequest.setAttribute("comShareList2", comShareList2);
    	httpServletRequest.setAttribute("comShareList3", comShareList3);
    	httpServletRequest.setAttribute("yearMonth", yearMonth);
    	httpServletRequest.setAttribute("treatyNo", treatyNo);
    }
    

	/**
	 * 简单方式增加险种计划
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void addFhXPlan(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String treatyNo = request.getParameter("treatyNo");
		String actionType = request.getParameter("actionType");
		
		BLFhxRiskFacade blFhxRiskFacade = new BLFhxRiskFacade();
		BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
	    BLFhRiskConfigFacade blFhRiskConfigFacade = new BLFhRiskConfigFacade();
	    BLFhRiskCategoryFacade blFhRiskCategoryFacade = new BLFhRiskCategoryFacade();
	    BLFhXLayerSecFacade blFhXLayerSecFacade = new BLFhXLayerSecFacade();
		try {
			FhXTreatyDto fhXTreatyDto = blFhXTreatyFacade.findByPrimaryKey(treatyNo);
			
			//获取合约的险种信息
			String conditions = " treatyNo = '" + escapeSql(treatyNo) + "' ";
			// Every risk row of the treaty is expanded into plan rows; nothing is saved here, and
			// the rows only prefill the plan page.
			Collection fhXRiskDtoList = blFhxRiskFacade.findByConditions(conditions);
			FhxRiskDto fhxRiskDto = null;
			FhXPlanDto fhXPlanDto = null;
			Collection fhXPlanDtoList = new ArrayList();
			Collection riskCodeList = new ArrayList();
			for(Iterator iterator = fhXRiskDtoList.iterator();iterator.hasNext();){
				fhxRiskDto = (FhxRiskDto) iterator.next(); 
				String riskCategoryCode = fhxRiskDto.getRiskCode();
				// A risk row's category code lists its concrete risk codes in the risk
				// configuration, and each code becomes one plan row.
				riskCodeList = blFhRiskConfigFacade.findByConditions(" riskCategoryCode = '"+riskCategoryCode+"'");
				FhRiskConfigDto fhRiskConfigDto = null;
				for(Iterator riskCodeListIterator = riskCodeList.iterator();riskCodeListIterator.hasNext();){
					fhRiskConfigDto = (FhRiskConfigDto) riskCodeListIterator.next(); 
					fhXPlanDto = new FhXPlanDto();
					fhXPlanDto.setTreatyNo(fhxRiskDto.getTreatyNo());
					fhXPlanDto.setLayerNo(fhxRiskDto.getLayerNo());
					fhXPlanDto.setLayerName(blFhXLayerSecFacade.transCodeToName(treatyNo, fhxRiskDto.getLayerNo()));
					fhXPlanDto.setSectionNo(fhxRiskDto.getSectionNo());
					fhXPlanDto.setRiskCategoryCode(fhxRiskDto.getRiskCode());
					fhXPlanDto.setRiskCategoryName(blFhRiskCategoryFacade.transCodeToName(fhxRiskDto.getRiskCode()));
					fhXPlanDto.setRiskCode(fhRiskConfigDto.getRiskCode());
					fhXPlanDto.setRiskName(fhRiskConfigDto.getRiskName());
					// Every prefilled row gets business type "01".
					fhXPlanDto.setBusinessType1("01");
					fhXPlanDto.setPolicyType(fhxRiskDto.getPolicyType());
					fhXPlanDto.setCurrency(fhxRiskDto.getCurrency());
					fhXPlanDto.setEstiEpi(fhxRiskDto.getEstipi());
					// A category with one risk code gets the whole estimated premium and rate 100.
					// With several codes, e.g. X and Y, each row starts at 0 so the user can split
					// the premium.
					if(riskCodeList.size() == 1){
						fhXPlanDto.setRiskEstiEpi(fhxRiskDto.getEstipi());
						fhXPlanDto.setRiskEpiRate(100);
					} else {
						fhXPlanDto.setRiskEstiEpi(0);
						fhXPlanDto.setRiskEpiRate(0);
					}
					fhXPlanDtoList.add(fhXPlanDto);
				}
			}
            
			request.setAttribute("actionType", actionType);
			request.setAttribute("fhXTreatyDto", fhXTreatyDto);
			request.setAttribute("fhXPlanDtoList", fhXPlanDtoList);
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * 险种计划查询
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void prepareXPlanList(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String treatyNo = request.getParameter("treatyNo");
		String actionType = request.getParameter("actionType");
		
		BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
	    BLFhXLayerSecFacade blFhXLayerSecFacade = new BLFhXLayerSecFacade();
	    BLFhXPlanFacade blFhXPlanFacade = new BLFhXPlanFacade();
		try {
			FhXTreatyDto fhXTreatyDto = blFhXTreatyFacade.findByPrimaryKey(treatyNo);
			// Only plans with validstatus '1' are listed, which hides plans set to '0' by
			// deleteFhXPlan.
			String conditions = " treatyNo = '" + escapeSql(treatyNo) + "' and validstatus = '1'";
			Collection fhXPlanDtoList = new ArrayList();
			fhXPlanDtoList = blFhXPlanFacade.findByConditions(conditions);
			FhXPlanDto fhXPlanDto = null;
			for(Iterator iterator = fhXPlanDtoList.iterator();iterator.hasNext();){
			    fhXPlanDto = (FhXPlanDto) iterator.next();
			    fhXPlanDto.setLayerName(blFhXLayerSecFacade.transCodeToName(treatyNo,fhXPlanDto.getLayerNo()));
			}
			
			request.setAttribute("actionType", actionType);
			request.setAttribute("fhXTreatyDto", fhXTreatyDto);
			request.setAttribute("fhXPlanDtoList", fhXPlanDtoList);
		} catch (Exception e) {
			throw e;
		}
	}
	
    /**
     * 删除险种计划信息
     * @param request
     * @param response
     * @throws Exception
     */
	public void deleteFhXPlan(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String treatyNo = request.getParameter("treatyNo");
		
		BLFhXPlanFacade blFhXPlanFacade = new BLFhXPlanFacade();
		try {
			// Deletion only sets the treaty's plans to validstatus "0"; the rows stay in the
			// table.
			blFhXPlanFacade.updateValidStatus(treatyNo,"0");
			request.setAttribute("content", "合约"+treatyNo+"险种计划删除成功!");
		} catch (Exception e) {
			throw e;
		}
	}
	
    /**
     * 新增险种计划信息
     * @param request
     * @param response
     * @throws Exception
     */
	public void saveFhXPlan(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String treatyNo = request.getParameter("treatyNo");
		// The helper rebuilds every plan row from the submitted form.
		Collection fhXPlanDtoList = fhxTreatyAllViewHelper.getFhXPlanDtoList(request);

		BLFhXTreatyAllFacade blFhxTreatyAllFacade = new BLFhXTreatyAllFacade();
		try {
			blFhxTreatyAllFacade.saveFhXPlan(fhXPlanDtoList,treatyNo);
			request.setAttribute("content", "保存成功!");
		} catch (Exception e) {
			throw e;
		}
	}
	
    /**
     * 更新险种计划信息
     * @param request
     * @param response
     * @throws Exception
     */
	public void updateFhXPlan(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String treatyNo = request.getParameter("treatyNo");
		Collection fhXPlanDtoList = fhxTreatyAllViewHelper.getFhXPlanDtoList(request);
		//从登录请求中获取人员信息，以备后用
		
		BLFhXTreatyAllFacade blFhxTreatyAllFacade = new BLFhXTreatyAllFacade();
		try {
			String userCode = (String) request.getSession().getAttribute("userCode");
			String comCode = (String) request.getSession().getAttribute("comCode");
		    AccExcessOfLossDto accExcessOfLossDto = new AccExcessOfLossDto();
		    // A bill is first generated from the submitted plans (type "1"), and the bill and the
		    // plans are then updated together.
		    accExcessOfLossDto = blFhxTreatyAllFacade.generateXAccByPlan(treatyNo, "1", userCode, comCode,fhXPlanDtoList);
		    blFhxTreatyAllFacade.updateXAccPlan(accExcessOfLossDto,fhXPlanDtoList,treatyNo);
			request.setAttribute("content", "保存成功!");
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * 转义SQL条件值中的单引号
	 * @param value
	 * @return
	 */
	private String escapeSql(String value) {
		// Doubles each single quote, e.g. a'b becomes a''b, so the value stays inside its quoted
		// SQL literal. Null is returned as null, which string concatenation turns into the text
		// "null".
		return value == null ? null : value.replace("'", "''");
	}
}
