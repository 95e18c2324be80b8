/*
 * Handles a treaty report print request by turning a report choice of the form code-name-template
 * into data for a print page. It first reads the report code, report name and Excel template name
 * from the `selectReport` value. Next it builds a period label and title suffix from the period
 * code and the dates, and looks up the company name for the session's company code. Then, by
 * `operateType` (`P`, `C`, `N` or `E`), it calls the matching query action, numbers and formats
 * each returned row, and stores the lists as request attributes. Finally it picks a forward name
 * from the template; `getStrPlan` supplies the installment text for oil rows.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.custom.TtyReportPrintDto;
import com.sylarix.reins.out.dto.domain.FcoPolicyDto;
import com.sylarix.reins.out.dto.domain.FsoPlanDto;
import com.sylarix.reins.out.ui.control.action.UITtyEndorReportPrintAction;
import com.sylarix.reins.out.ui.control.action.UITtyReportPayPrintAction;
import com.sylarix.reins.out.ui.control.action.UITtyReportPrintAction;
import com.sylarix.reins.out.ui.control.viewhelper.TtyEndorReportPrintViewHelper;
import com.sylarix.reins.out.ui.control.viewhelper.TtyReportPayPrintViewHelper;
import com.sylarix.reins.utility.dto.custom.CodeNameDto;
import com.sylarix.reins.utility.ui.control.action.UICodeAction;
import com.sylarix.reins.utility.ui.control.action.UIFormatAction;
import com.sylarix.sysframework.common.datatype.DateTime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Has no fields, so it holds no state between requests; every value comes in through request
 * parameters and the session and leaves through request attributes.
 */
public class UITtyReportPrintFacade extends Action {
	/**
	 * `selectReport`, `operateType` and `strReportPeriod` are dereferenced directly, so a request
	 * missing any of them throws `NullPointerException` before a forward is chosen.
	 */
	public ActionForward execute(ActionMapping actionMapping,
                                 ActionForm actionForm,
                                 HttpServletRequest httpServletRequest,
                                 HttpServletResponse httpServletResponse) throws Exception {
		String selectReport = httpServletRequest.getParameter("selectReport");
		// Example: for `R01-合同承保报表-合同承保.XLT`, the first dash gives `reportCode` `R01`. A value
		// with no dash makes `indexOf` return -1, and `substring(0, -1)` throws
		// `StringIndexOutOfBoundsException`.
		int i = selectReport.indexOf('-');
		String reportCode = selectReport.substring(0, i);
		System.out.println(reportCode);

		// The second dash ends the name part, so the name in the example is `合同承保报表`; a missing
		// second dash throws in the same way.
		int m = selectReport.indexOf('-', i + 1);
		String reportName = selectReport.substring(i + 1, m);

		// Cuts the name at the `报表` marker, turning `合同承保报表` into `合同承保`; a name without the
		// marker throws, since the index is -1.
		m = reportName.indexOf("报表");
		reportName = reportName.substring(0, m);

		// The offset of 3 skips the two marker characters and the one separator after them, so the
		// example yields `合同承保.XLT`. This holds only if exactly one character follows the marker
		// before the template name.
		int k = selectReport.indexOf("报表");
		String templateName = selectReport.substring(k + 3,
				selectReport.length());
		System.out.println(templateName);
		String forward = "";

		String uwYear = httpServletRequest.getParameter("selectYear");
		System.out.println(uwYear);
		httpServletRequest.setAttribute("uwYear", uwYear);

		String startDate = httpServletRequest.getParameter("textStartDate");
		System.out.println(startDate);
		String endDate = httpServletRequest.getParameter("textEndDate");
		System.out.println(endDate);
		String operateType = httpServletRequest.getParameter("operateType");
		System.out.println("the operateType:" + operateType);
//       报表期间Code
		String strReportPeriod = httpServletRequest
				.getParameter("strReportPeriod");
		System.out.println("strReportPeriod-----------" + strReportPeriod);

		String strReportDate = "";
		String strTitle = "";

		String strTitle1 = "";
		// Both dates are parsed whatever the period code; the `M` and `Q` labels use only the
		// start date's month, and the end date feeds only the `D` label and the `C`/`N` queries.
		DateTime startDate1 = new DateTime(startDate);
		DateTime endDate1 = new DateTime(endDate);

		String strQuarter = "";
		System.out.println("strReportPeriod-----------beginswitch"
				+ strReportPeriod.charAt(0));
		// Only the first character of the period code is used. An empty code throws here, and a
		// code other than `D`, `M` or `Q` leaves the date label and title suffix empty, so the
		// final title is just the report name.
		switch (strReportPeriod.charAt(0)) {
		case 'D':

			strReportDate = startDate1 + "至" + endDate1;
			strTitle = "报表";
			break;

		case 'M':

			strReportDate = uwYear + "年" + startDate1.getMonth() + "月";
			strTitle = "月报表";
			break;

		case 'Q':

			// The quarter comes from the start month only: 1, 4, 7 and 10 map to the first through
			// fourth quarter. Any other month leaves `strQuarter` empty, so the label becomes the
			// year followed by `年` alone.
			if (startDate1.getMonth() == 1) {
				strQuarter = "第一季度";
			}
			if (startDate1.getMonth() == 4) {
				strQuarter = "第二季度";
			}
			if (startDate1.getMonth() == 7) {
				strQuarter = "第三季度";
			}
			if (startDate1.getMonth() == 10) {
				strQuarter = "第四季度";

			}
			strReportDate = uwYear + "年" + strQuarter;
			strTitle = "季度报表";
			break;
		}
		System.out.println("strReportDate-----------" + strReportDate);
		httpServletRequest.setAttribute("strReportDate", strReportDate);
//  查公司代码名称
		String comName = "";
		String comCode = "";
		HttpSession session = httpServletRequest.getSession();
		// The company code comes from the session, not from the request; if it is missing, the
		// `trim()` call below throws.
		comCode = (String) session.getAttribute("comCode");
		System.out.println("comCode-----------------" + comCode);

		Collection collection = null;
		// Only the first entry the code query returns supplies the name; an empty result leaves
		// `comName` as the empty string.
		collection = new UICodeAction().codeQuery("ComCode", comCode.trim(),
				"code", "");
		System.out.println("collection.size-----------------"
				+ collection.size());
		Iterator iterCode = null;
		iterCode = collection.iterator();
		if (collection != null) {
			if (iterCode.hasNext()) {
				CodeNameDto codeNameDto = (CodeNameDto) collection.iterator()
						.next();
				String name = codeNameDto.getCodeName();
				comName = name;

			}
		}

    System.out.println("comName-----------------"+comName);

    httpServletRequest.setAttribute("comName", comName);

		 System.out.println("strReportPeriod-----------beginswitch"+templateName);

		// Each template check is a separate `if` on an exact, trimmed match, so at most one sets
		// `forward`. A template matching none leaves `forward` empty, yet the data below is still
		// loaded.
		if(operateType.equals("P")){
			System.out.println("asdfasdfasdfasd");
//			合同承保利润险
			if(templateName.trim().equals("合同承保.XLT")){
				forward="TtyPolicy";
			}
//			合同承保石油险
			if(templateName.trim().equals("合同承保(石油险).XLT")){
				forward="TtyPolicyO";
			}
//			合同承保货运险
			if(templateName.trim().equals("合同承保(货运险).XLT")){
				forward="TtyPolicyY";
			}
//			合同承保责任险
			if(templateName.trim().equals("合同承保(公众责任险).XLT")){
			forward="TtyPolicyZABZAG";
		}
			System.out.println("****************"+templateName.trim()+"djaflk"+(new String("合同承保(船舶险小船).XLT".getBytes("ISO-8859-1"),"GBK")));
//			合同承保船舶小船
			if(templateName.trim().equals("合同承保(船舶险小船).XLT")){
				forward="TtyPolicyCsmall";
			}

			System.out.println("###########templateName.trim() "+templateName.trim().equals("合同承保(船舶险大船).XLT"));

			//	   合同承保船舶大船
			if(templateName.trim().equals("合同承保(船舶险大船).XLT")){
				forward="TtyPolicyClarge";
			}
//			合同承保产品责任险
			if(templateName.trim().equals("合同承保(产品责任险).XLT")){
				forward="TtyPolicyZAHZAI";
	    }
			// One query returns every list the `P` templates need. Each list below is processed
			// and stored whichever template was picked, so the page finds all of these attributes.
			UITtyReportPrintAction uiTtyReportPrintAction=new UITtyReportPrintAction();
			TtyReportPrintDto ttyReportPrintDto=new TtyReportPrintDto();
	     ttyReportPrintDto=uiTtyReportPrintAction.findByConditions(reportCode,
					uwYear, startDate, endDate);
		     int j=0;
		 	 Iterator iterator = null;
		     //得到合同承保利润险
		     Collection ttyReportPrintDtoListQG = new ArrayList();
		     ttyReportPrintDtoListQG = ttyReportPrintDto.getTtyReportPrintDtoListQG();
		     // Serial numbers restart at 1 for each list, giving the printed rows 1..n within
		     // their own sheet section.
		     j=1;
		     if (ttyReportPrintDtoListQG != null){
		      iterator = ttyReportPrintDtoListQG.iterator();
		         while (iterator.hasNext()) {
		        	  TtyReportPrintDto ttyReportPrintDto1 = (TtyReportPrintDto)iterator.next();
		        	  ttyReportPrintDto1.setSerialNo(j);
		             j = j + 1;
		             // The formatted strings are written onto the row objects inside the list.
		             // `setAttribute` stores a reference to that same list, so the page reads
		             // these updated values.
		             ttyReportPrintDto1.setAmountStr(UIFormatAction.formatNum(ttyReportPrintDto1.getAmount()));
		             ttyReportPrintDto1.setPremiumStr(UIFormatAction.formatNum(ttyReportPrintDto1.getPremium()));
		         }
		     }
		    httpServletRequest.setAttribute("ttyReportPrintDtoListQG",ttyReportPrintDtoListQG);
		    //得到合同承保船舶大船
		    Collection fcoPolicyDtoListCLarge = new ArrayList();
		    fcoPolicyDtoListCLarge = ttyReportPrintDto.getFcoPolicyDtoListCLarge();
		    //得到合同承保船舶小船
		    Collection fcoPolicyDtoListCSmall = new ArrayList();
		    fcoPolicyDtoListCSmall = ttyReportPrintDto.getFcoPolicyDtoListCSmall();

		    // Large- and small-vessel rows also get a formatted war premium, which the other lists
		    // do not.
		    FcoPolicyDto fcoPolicyDtoCLarge = null;
		    j=1;
		    if (fcoPolicyDtoListCLarge != null){
		     iterator = fcoPolicyDtoListCLarge.iterator();
		    while (iterator.hasNext()) {
		      	fcoPolicyDtoCLarge = (FcoPolicyDto)iterator.next();
		      	fcoPolicyDtoCLarge.setSerialNo(j);
		        j = j + 1;
		        fcoPolicyDtoCLarge.setAmountStr(UIFormatAction.formatNum(fcoPolicyDtoCLarge.getAmount()));
		        fcoPolicyDtoCLarge.setPremiumStr(UIFormatAction.formatNum(fcoPolicyDtoCLarge.getPremium()));
		        fcoPolicyDtoCLarge.setWarPremiumStr(UIFormatAction.formatNum(fcoPolicyDtoCLarge.getWarPremium()));

		        }
		    }
		     httpServletRequest.setAttribute("fcoPolicyDtoListCLarge",fcoPolicyDtoListCLarge);

		     FcoPolicyDto fcoPolicyDtoCSmall = null;
		     j=1;
		     if (fcoPolicyDtoListCSmall != null){
		      iterator = fcoPolicyDtoListCSmall.iterator();
		      while (iterator.hasNext()) {
		      	fcoPolicyDtoCSmall = (FcoPolicyDto)iterator.next();
		      	fcoPolicyDtoCSmall.setSerialNo(j);
		         j = j + 1;
		         fcoPolicyDtoCSmall.setAmountStr(UIFormatAction.formatNum(fcoPolicyDtoCSmall.getAmount()));
		         fcoPolicyDtoCSmall.setPremiumStr(UIFormatAction.formatNum(fcoPolicyDtoCSmall.getPremium()));
		         fcoPolicyDtoCSmall.setWarPremiumStr(UIFormatAction.formatNum(fcoPolicyDtoCSmall.getWarPremium()));
		       }
		     }
		   httpServletRequest.setAttribute("fcoPolicyDtoListCSmall",fcoPolicyDtoListCSmall);

		     Collection fcoPolicyDtoListOil = new ArrayList();
		     fcoPolicyDtoListOil=ttyReportPrintDto.getFcoPolicyDtoListOil();
		     String strPlan="";
		     Collection fsoPlanDtoList = null;
		     FcoPolicyDto fcoPolicyDtoOil = null;
		    j=1;
		    if (fcoPolicyDtoListOil != null){
		     iterator = fcoPolicyDtoListOil.iterator();
		     while (iterator.hasNext()) {
		         fcoPolicyDtoOil = (FcoPolicyDto)iterator.next();
		         fcoPolicyDtoOil.setSerialNo(j);
		         j = j + 1;
		         fcoPolicyDtoOil.setAmountStr(UIFormatAction.formatNum(fcoPolicyDtoOil.getAmount()));
		         fcoPolicyDtoOil.setPremiumStr(UIFormatAction.formatNum(fcoPolicyDtoOil.getPremium()));

		       //计划摊付Detail；If There are multiple plans，concatenate them together
		       fsoPlanDtoList=fcoPolicyDtoOil.getFsoPlanDtoList();
		       strPlan= getStrPlan(fsoPlanDtoList);

		        fcoPolicyDtoOil.setStrPlan(strPlan);
		       }
		     }
		    httpServletRequest.setAttribute("fcoPolicyDtoListOil",fcoPolicyDtoListOil);
//		  产品责任险
		    Collection  fcoPolicyDtoListZAHZAI=new ArrayList();
		    // Product liability rows get formatted amount, premium, accumulated sum and sale sum,
		    // plus names for their risk-kind and region codes.
		    fcoPolicyDtoListZAHZAI=ttyReportPrintDto.getFcoPolicyDtoList16011602();
		    FcoPolicyDto fcoPolicyDtoZAHZAI = null;

		    j=1;
		    if (fcoPolicyDtoListZAHZAI != null){
		    	 iterator = fcoPolicyDtoListZAHZAI.iterator();
		     while (iterator.hasNext()) {
		       	fcoPolicyDtoZAHZAI = (FcoPolicyDto)iterator.next();
		       	fcoPolicyDtoZAHZAI.setSerialNo(j);
		          j = j + 1;
		          fcoPolicyDtoZAHZAI.setAmountStr(UIFormatAction.formatNum(fcoPolicyDtoZAHZAI.getAmount()));
		          fcoPolicyDtoZAHZAI.setPremiumStr(UIFormatAction.formatNum(fcoPolicyDtoZAHZAI.getPremium()));
		          fcoPolicyDtoZAHZAI.setSumAccumulateStr(UIFormatAction.formatNum(fcoPolicyDtoZAHZAI.getSumAccumulate()));
		          fcoPolicyDtoZAHZAI.setSumSaleStr(UIFormatAction.formatNum(fcoPolicyDtoZAHZAI.getSumSale()));
		           System.out.println("fcoPolicyDtoZAHZAI.getRiskKind()--------"+fcoPolicyDtoZAHZAI.getRiskKind());
//		         RiskKind
		           collection = new UICodeAction().codeQuery("RiskKind",fcoPolicyDtoZAHZAI.getRiskKind().trim(),"code","");
		           iterCode=collection.iterator();
		           if(collection!=null)
		          {
		        	if(iterCode.hasNext())
		        	{
		              CodeNameDto codeNameDto = (CodeNameDto)collection.iterator().next();
		              String name=codeNameDto.getCodeName();
		              fcoPolicyDtoZAHZAI.setRiskKindCName(name);

		        	}
		          }
		           System.out.println("fcoPolicyDtoZAHZAI.getRegionFlag()--------"+fcoPolicyDtoZAHZAI.getRegionFlag());
//		           RegionFlag
		           collection = new UICodeAction().codeQuery("RegionFlag",fcoPolicyDtoZAHZAI.getRegionFlag().trim(),"code","");
		           iterCode=collection.iterator();
		           if(collection!=null)
		          {
		        	if(iterCode.hasNext())
		        	{
		              CodeNameDto codeNameDto = (CodeNameDto)collection.iterator().next();
		              String name=codeNameDto.getCodeName();
		              fcoPolicyDtoZAHZAI.setRegionFlagName(name);

		          }
		         }
		     }
		   }
     httpServletRequest.setAttribute("fcoPolicyDtoListZAHZAI",fcoPolicyDtoListZAHZAI);

//		  公众责任险
	    Collection fcoPolicyDtoListZABZAG=new ArrayList();
	    // Public liability rows are handled like product liability rows, except that no sale sum
	    // is formatted.
	    fcoPolicyDtoListZABZAG=ttyReportPrintDto.getFcoPolicyDtoList1502ZAG();
	    FcoPolicyDto fcoPolicyDtoZABZAG = null;
	    j=1;
	    if (fcoPolicyDtoListZABZAG != null){
	    	 iterator = fcoPolicyDtoListZABZAG.iterator();
	     while (iterator.hasNext()) {
	     	fcoPolicyDtoZABZAG = (FcoPolicyDto)iterator.next();
	     	fcoPolicyDtoZABZAG.setSerialNo(j);
	        j = j + 1;
	        fcoPolicyDtoZABZAG.setAmountStr(UIFormatAction.formatNum(fcoPolicyDtoZABZAG.getAmount()));
	        fcoPolicyDtoZABZAG.setPremiumStr(UIFormatAction.formatNum(fcoPolicyDtoZABZAG.getPremium()));
	        fcoPolicyDtoZABZAG.setSumAccumulateStr(UIFormatAction.formatNum(fcoPolicyDtoZABZAG.getSumAccumulate()));

	        //         RiskKind
	           collection = new UICodeAction().codeQuery("RiskKind",fcoPolicyDtoZABZAG.getRiskKind().trim(),"code","");
	           iterCode=collection.iterator();
	           if(collection!=null)
	          {
	        	if(iterCode.hasNext())
	        	{
	              CodeNameDto codeNameDto = (CodeNameDto)collection.iterator().next();
	              String name=codeNameDto.getCodeName();
	              fcoPolicyDtoZABZAG.setRiskKindCName(name);

	        	}
	          }
//	         RegionFlag
	           collection = new UICodeAction().codeQuery("RegionFlag",fcoPolicyDtoZABZAG.getRegionFlag().trim(),"code","");
	           iterCode=collection.iterator();
	           if(collection!=null)
	          {
	        	if(iterCode.hasNext())
	        	{
	              CodeNameDto codeNameDto = (CodeNameDto)collection.iterator().next();
	              String name=codeNameDto.getCodeName();
	              fcoPolicyDtoZABZAG.setRegionFlagName(name);

	          }
	         }
	     }
	   }
    httpServletRequest.setAttribute("fcoPolicyDtoListZABZAG",fcoPolicyDtoListZABZAG);
//  货运险
    Collection fcoPolicyDtoListY=new ArrayList();
    fcoPolicyDtoListY=ttyReportPrintDto.getFcoPolicyDtoListY();
    FcoPolicyDto fcoPolicyDtoY = null;
    j=1;
    if (fcoPolicyDtoListY != null){
    	 iterator = fcoPolicyDtoListY.iterator();
     while (iterator.hasNext()) {
     	fcoPolicyDtoY = (FcoPolicyDto)iterator.next();
     	fcoPolicyDtoY.setSerialNo(j);
        j = j + 1;
        fcoPolicyDtoY.setAmountStr(UIFormatAction.formatNum(fcoPolicyDtoY.getAmount()));
        // The displayed premium is net premium minus overage premium; for example, a net of 1000
        // with an overage of 200 is shown as 800, and the overage is shown in its own column.
        fcoPolicyDtoY.setPremiumStr(UIFormatAction.formatNum(fcoPolicyDtoY.getNetPremium()-fcoPolicyDtoY.getOverAgePremium()));
        fcoPolicyDtoY.setOverAgePremiumStr(UIFormatAction.formatNum(fcoPolicyDtoY.getOverAgePremium()));

         //分保方式
           collection = new UICodeAction().codeQuery("TransMode",fcoPolicyDtoY.getTransMode().trim(),"code","");
           iterCode=collection.iterator();
           if(collection!=null)
          {
        	if(iterCode.hasNext())
        	{
              CodeNameDto codeNameDto = (CodeNameDto)collection.iterator().next();
              String name=codeNameDto.getCodeName();
              fcoPolicyDtoY.setTransModeName(name);

        	}
          }

     }
   }
      httpServletRequest.setAttribute("fcoPolicyDtoListY",fcoPolicyDtoListY);
      System.out.println("----------UITtyReportPrintFacade execute--------");

     }

	// The `C` and `N` branches differ only in the `operateType` passed to the query and in the
	// forward names. Both pass the parsed `DateTime` values, whereas `P` and `E` pass the raw date
	// strings.
	if(operateType.equals("C")){
		collection = new ArrayList();
		UITtyReportPayPrintAction uiTtyReportPayPrintaction=new UITtyReportPayPrintAction();
		TtyReportPayPrintViewHelper ttyReportPayPrintViewHelper =new TtyReportPayPrintViewHelper();
	     collection = uiTtyReportPayPrintaction.findByConditions(reportCode,uwYear,startDate1,endDate1,operateType);
	       //取得合同已决赔付信息
	     ttyReportPayPrintViewHelper.floPayDtoListToRequest(httpServletRequest, collection);

	     // An unmatched template falls back to the generic pay print forward, so this branch
	     // always sets a non-empty `forward`.
	     if(templateName.trim().equals("合同已决赔款(船舶险).XLT")){
	     forward="TtyPayZAHZAI";
	     }
	     //合同已决赔款（货运）
	     else if(templateName.trim().equals("合同已决赔款(货运险).XLT")){
	     forward="TtyPayZAAZFG";
	     }
	     else{
	     forward="TtyPayPrint";
	     }

	  }

	if(operateType.equals("N")){


		collection = new ArrayList();
		UITtyReportPayPrintAction uiTtyReportPayPrintaction=new UITtyReportPayPrintAction();
		TtyReportPayPrintViewHelper ttyReportPayPrintViewHelper =new TtyReportPayPrintViewHelper();
	     // Same query as the `C` branch; `operateType` is the only argument that differs.
	     collection = uiTtyReportPayPrintaction.findByConditions(reportCode,uwYear,startDate1,endDate1,operateType);
	             //取得合同未决赔付信息
	     ttyReportPayPrintViewHelper.floPayDtoListToRequest(httpServletRequest, collection);

	     //合同未决赔款（船舶险）
	     if(templateName.trim().equals("合同未决赔款(船舶险).XLT")){
	     forward="TtyPayZAHZAIOut";
	     }
	     //合同未决赔款（货运）
	     else if(templateName.trim().equals("合同未决赔款(货运险).XLT")){
	     forward="TtyPayZAAZFGOut";
	     }
	     else{
	     forward="TtyPayPrintOut";
	     }
	  }

	//合同变更报表
	 if(operateType.equals("E")){
		 // The endorsement query gets the raw start and end strings, and the view helper puts its
		 // rows into the request itself instead of this method setting attributes.
		 collection = new ArrayList();
		 System.out.println("#############begin1##########");
		 UITtyEndorReportPrintAction uiEndorTtyReportPrintaction=new UITtyEndorReportPrintAction();
		 System.out.println("#############begin2##########");
		 TtyEndorReportPrintViewHelper ttyEndorReportPrintViewHelper =new TtyEndorReportPrintViewHelper();
		  System.out.println("#############begin3##########");
	     collection = uiEndorTtyReportPrintaction.findByConditions(reportCode,uwYear,startDate,endDate);
	             //取得合同变更信息
	     ttyEndorReportPrintViewHelper.fpoEndorDtoListToRequest(httpServletRequest, collection);
	     System.out.println("#############end##########");
	     //根据类型选择不同的版式
	     //合同变更报表（船舶险）
	       if(templateName.trim().equals("合同变更(船舶险).XLT")){
	       forward="TtyEndorPrintC";
	       }
	     //合同变更报表（货运险）
	       else if(templateName.trim().equals("合同变更(货运险).XLT")){
	       forward="TtyEndorPrintY";
	       }
	       else{
	       forward="TtyEndorPrint";
	       }
	  }
		 // Runs for every operate type. For example, name `合同承保` with period `M` gives `合同承保月报表`,
		 // while an unknown period code leaves the title as the name alone.
		 strTitle = reportName + strTitle;
		 httpServletRequest.setAttribute("strTitle", strTitle);
    System.out.println("forward----"+forward);
	// An `operateType` outside `P`, `C`, `N` and `E` reaches here with `forward` still empty and
	// only the period, company and title attributes set.
	return actionMapping.findForward(forward);
	}

	//根据计划拼串分保计划串----计划摊付Detail；If There are multiple plans，concatenate them together
	  private String getStrPlan(Collection fsoPlanDtoList) throws Exception {
	    String planDetail="";
	    String planDate = "";
	    int intNum = 0;
	    int intItem = 0;
	    String planFeeStr = "";
	    String currency = "";
	    int intItemCount = 0;
	    FsoPlanDto fsoPlanDto = null;
	    // The size is read first, so a null list throws `NullPointerException` here.
	    intNum=fsoPlanDtoList.size();

	    // A single plan gets a fixed sentence with no date, currency or fee. An empty list takes
	    // the else path and yields `in 0 installment.` with no items.
	    if (intNum==1){
	       planDetail = "This premium is to be paid in 1 installment.";
	    }
	    else {
	      intItemCount = fsoPlanDtoList.size();
	      planDetail = "This premium is to be paid in " + intItemCount + " installment.";
	      Iterator iterator = null;
	      if(fsoPlanDtoList != null){
	         iterator = fsoPlanDtoList.iterator();
	    	 while (iterator.hasNext()){
	         fsoPlanDto =(FsoPlanDto)iterator.next();
	         intItem = intItem+1;

	         planDate=fsoPlanDto.getPlanDate().toString();
	        currency=fsoPlanDto.getCurrency();
	        planFeeStr=UIFormatAction.formatNum(fsoPlanDto.getPlanFee());
	        // Example with two plans: `This premium is to be paid in 2 installment./r1.<date>
	        // <currency>  <fee>;/r2.<date>  <currency>  <fee>;`, where `/r` separates the
	        // installments and two spaces separate the fields.
	        planDetail=planDetail + "/r" + intItem + "." + planDate +"  " + currency +"  " + planFeeStr + ";";
	      }
	     }
	    }
	    return planDetail;
	  }

}
