/*
 * Serves the screens for settling coinsurance fee and claim records, working from the selection
 * page through saving, confirming, deleting, viewing and printing a settlement. A request picks
 * its handler through the "type" parameter, and each handler puts its results into request
 * attributes and returns a named Struts forward. The session links the steps: list handlers reuse
 * the session "conditions" string when paging, and prepareSettle sets the session flag "ins",
 * which settleSubmit needs and then removes. A settlement ties one header record, its detail
 * records (which carry its settle number) and, when a VAT invoice is requested, its invoice rows.
 * getTaxfee, getTaxRate and getTaxRateByCenterCode add up the surtaxes that prepareSettle shows
 * and that settleSubmit saves as entered totals.
 */
package com.sylarix.reins.payment.ui.control.facade;

import com.sylarix.reins.coins.bl.facade.BLFhCoinsTreatyFacade;
import com.sylarix.reins.coins.bl.facade.BLFjCoinsSettleFacade;
import com.sylarix.reins.coins.bl.facade.BLPrpJCoinsFeeFacade;
import com.sylarix.reins.coins.bl.facade.BLPrpJCoinsRefRecFacade;
import com.sylarix.reins.coins.dto.domain.FhCoinsTreatyDto;
import com.sylarix.reins.coins.dto.domain.FjCoinsSettleDto;
import com.sylarix.reins.coins.dto.domain.PrpJCoinsFeeDto;
import com.sylarix.reins.coins.dto.domain.PrpJCoinsRefRecDto;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.function.insutil.bl.facade.BLPrpDuserFacade;
import com.sylarix.reins.out.dto.custom.AccAddiDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.ui.control.action.UIFhSectionAction;
import com.sylarix.reins.payment.ui.control.action.UISettleAction;
import com.sylarix.reins.payment.ui.control.action.UISettleCoinsAction;
import com.sylarix.reins.utility.bl.facade.BLPrpDAccountFacade;
import com.sylarix.reins.utility.bl.facade.BLPrpDReinsFacade;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.dto.custom.CodeNameDto;
import com.sylarix.reins.utility.dto.domain.PrpDAccountDto;
import com.sylarix.reins.utility.dto.domain.PrpDReinsDto;
import com.sylarix.reins.utility.ui.control.action.UICodeAction;
import com.sylarix.reins.utility.ui.control.action.UIPrpDAccountAction;
import com.sylarix.sff.blsvr.BLPrpJpayRefMain;
import com.sylarix.sff.dbsvr.DBPrpJinvoiceCoins;
import com.sylarix.sff.schema.PrpJinvoiceCoins;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utiall.dbsvr.DBPrpDcompany;
import com.sylarix.utility.SysConfig;
import com.sylarix.utility.SysConst;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.string.ChgDate;

import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * One Struts action serves every operation, so all handlers share the same mapping and pick their
 * JSP through the forward names declared there.
 */
public class UICoinsSettleFacade extends Action {
    /**
     * Dispatches on the "type" parameter with a chain of equals checks, and the first match
     * returns. "getAccList" goes through the same handler as "getCoinsList", and "accView" goes to
     * getAccInfo.
     */
    public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws Exception {
        String forward = "";
        String type = httpServletRequest.getParameter("type");
        if(type.equals("getCoinsList")){
          return getCoinsList(actionMapping,actionForm,httpServletRequest,httpServletResponse);
        }
        if(type.equals("getSettleList")){
          return getSettleList(actionMapping,actionForm,httpServletRequest,httpServletResponse);
        }
        if(type.equals("view")){
         return view(actionMapping,actionForm,httpServletRequest,httpServletResponse);
        }
        if(type.equals("getAccList")){
          return getCoinsList(actionMapping,actionForm,httpServletRequest,httpServletResponse);
        }
        if(type.equals("accView")){
         return getAccInfo(actionMapping,actionForm,httpServletRequest,httpServletResponse);
        }
        if(type.equals("prepareSettle")){
         return prepareSettle(actionMapping,actionForm,httpServletRequest,httpServletResponse);
        }
        if(type.equals("settleSubmit")){
         return settleSubmit(actionMapping,actionForm,httpServletRequest,httpServletResponse);
        }
        if(type.equals("querySettle")){
         return getSettleList1(actionMapping,actionForm,httpServletRequest,httpServletResponse);
        }
        if(type.equals("printNotice")){
         return printNotice(actionMapping,actionForm,httpServletRequest,httpServletResponse);
        }
        if(type.equals("printSettle")){
         return printSettle(actionMapping,actionForm,httpServletRequest,httpServletResponse);
        }
        if(type.equals("affirmSettle")){
          return affirmSettle(actionMapping,actionForm,httpServletRequest,httpServletResponse);
        }
        if(type.equals("removeSettle")){
          return removeSettle(actionMapping,actionForm,httpServletRequest,httpServletResponse);
        }
        if(type.equals("viewSettle")){
          return viewSettle(actionMapping,actionForm,httpServletRequest,httpServletResponse);
        }
       
        // No type matched, so this asks the mapping for a forward named by the empty string.
        return actionMapping.findForward(forward);
    }
    /**
     *查询待结算的赔款
     */
    public ActionForward getCoinsList(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws Exception {
        
        // Lists detail records waiting for settlement, 50 rows per page, in policy, certificate
        // type, certificate number and start date order.
        String forward = "coinsList";
        AbstractDto abstractDto = new AbstractDto();
        Collection jCoinsRefDtoList = null;
        String conditions = "";
        HttpSession session = httpServletRequest.getSession();
        //分页页数
        int pageNo = 0;
        //每页显示记录数
        int rowsPerPage = 0;
        UISettleCoinsAction uiSettleCoinsAction=new UISettleCoinsAction();
        try {
          // If pageNo is present, the request is a page change and reuses the condition string
          // kept in the session. Otherwise the conditions are built from the query form and the
          // list starts at page 1. A pageNo that is not a number makes parseInt throw, and the
          // exception is passed on unchanged.
          if(httpServletRequest.getParameter("pageNo") != null){
            conditions = (String) session.getAttribute("conditions");
            pageNo = Integer.parseInt(httpServletRequest.getParameter("pageNo"));//获取要显示的页数
          }else{
            conditions = uiSettleCoinsAction.requestGenQueryConditions(httpServletRequest);
            pageNo = 1;
          }
        }catch (Exception e){
           throw e;
        }
        rowsPerPage = 50;
        
        // The sort clause must come last, because the string is handed to findByConditions as the
        // tail of a WHERE clause.
        conditions += " ORDER BY policyno,certitype,certino,startdate ";
        
        BLPrpJCoinsRefRecFacade blPrpJCoinsRefRecFacade = new BLPrpJCoinsRefRecFacade();
        PageRecord pageRecord = blPrpJCoinsRefRecFacade.findByConditions(conditions, pageNo, rowsPerPage);
                     
        jCoinsRefDtoList = pageRecord.getResult();
        
        // The page number, page size and total count in abstractForm let the JSP draw the page
        // links.
        abstractDto.setPageNo(pageNo);
        abstractDto.setRowsPerPage(rowsPerPage);
        abstractDto.setRowsCount(pageRecord.getCount());
               
        httpServletRequest.setAttribute("jCoinsRefDtoList",jCoinsRefDtoList);
        httpServletRequest.setAttribute("abstractForm",abstractDto);
                
        return actionMapping.findForward(forward);
    }
    /**
     *查询待处理的结算单
     */
    public ActionForward getSettleList(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws Exception {
        
        // Works like getCoinsList, but keeps only detail records that already have a matching
        // payment or receipt row.
        String forward = "settleList";
        AbstractDto abstractDto = new AbstractDto();
        Collection jCoinsRefRecDtoList = null;
        String conditions = "";
        HttpSession session = httpServletRequest.getSession();
        //分页页数
        int pageNo = 0;
        //每页显示记录数
        int rowsPerPage = 0;
        UISettleCoinsAction uiSettleCoinsAction=new UISettleCoinsAction();
        try {
          if(httpServletRequest.getParameter("pageNo") != null){
            conditions = (String) session.getAttribute("conditions");
            pageNo = Integer.parseInt(httpServletRequest.getParameter("pageNo"));//获取要显示的页数
          }else{
            conditions = uiSettleCoinsAction.requestGenQueryConditions(httpServletRequest);
            pageNo = 1;
          }
        }catch (Exception e){
           throw e;
        }
        rowsPerPage = 50;
         
        // The EXISTS subquery matches prpjpayrefreccoins on certificate type, certificate number,
        // serial number and reason, drops certificate type T, and requires a non-null payrefdate.
        // Only records whose money has actually moved are offered for settlement here.
        conditions += " and exists (select 1 from prpjpayrefreccoins where  PrpJCoinsRefRec.Certitype    = prpjpayrefreccoins.Certitype " 
        			+" and PrpJCoinsRefRec.CertiNO    = prpjpayrefreccoins.CertiNO " 
        			+ " and PrpJCoinsRefRec.serialno     = prpjpayrefreccoins.serialno " 
        			+ " and PrpJCoinsRefRec.payrefreason = prpjpayrefreccoins.payrefreason " 
        			+" and PrpJCoinsRefRec.Certitype <> 'T' "
        			+" and prpjpayrefreccoins.payrefdate is not null "
        			+")";   
        conditions += " ORDER BY policyno,certitype,certino,startdate ";
        
        BLPrpJCoinsRefRecFacade blPrpJCoinsRefRecFacade = new BLPrpJCoinsRefRecFacade();
        PageRecord pageRecord = blPrpJCoinsRefRecFacade.findByConditions(conditions, pageNo, rowsPerPage);
                     
        jCoinsRefRecDtoList = pageRecord.getResult();
        
        abstractDto.setPageNo(pageNo);
        abstractDto.setRowsPerPage(rowsPerPage);
        abstractDto.setRowsCount(pageRecord.getCount());
               
        httpServletRequest.setAttribute("jCoinsRefRecDtoList",jCoinsRefRecDtoList);
        httpServletRequest.setAttribute("abstractForm",abstractDto);
                
        return actionMapping.findForward(forward);
    }
    /**
     *再保费支付明细展示
     */
    public ActionForward view(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws Exception {
        
        String forward = "view";
        String certiType = httpServletRequest.getParameter("certiType");
        String certiNo = httpServletRequest.getParameter("certiNo");
        String serialNo = httpServletRequest.getParameter("serialNo");        
        String payRefReason = httpServletRequest.getParameter("payRefReason");
        String payRefTimes = httpServletRequest.getParameter("payRefTimes");
        
        // Looks up one detail record by its five-part key. serialNo and payRefTimes must be
        // integers, or parseInt throws before any lookup.
        PrpJCoinsRefRecDto prpJCoinsRefRecDto = new BLPrpJCoinsRefRecFacade().findByPrimaryKey(certiType,certiNo,Integer.parseInt(serialNo),payRefReason,Integer.parseInt(payRefTimes));

        FhCoinsTreatyDto fhCoinsTreatyDto = new FhCoinsTreatyDto();
        // Without a contract number the page still receives an empty treaty DTO instead of null,
        // so it can read treaty fields without special handling.
        if(prpJCoinsRefRecDto.getContractNo()!=null && !"".equals(prpJCoinsRefRecDto.getContractNo())) {
        	fhCoinsTreatyDto = new BLFhCoinsTreatyFacade().findByPrimaryKey(prpJCoinsRefRecDto.getContractNo());
        }
        httpServletRequest.setAttribute("prpJCoinsRefRecDto",prpJCoinsRefRecDto);
        httpServletRequest.setAttribute("fhCoinsTreatyDto",fhCoinsTreatyDto);
                
        return actionMapping.findForward(forward);
    }
    
/** 准备生成结算单
 *  检索再保费赔款帐户是否存在
 *  并检索这些再保人的未结算金额，提供选择帐户
 */
   public ActionForward prepareSettle(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws Exception {
        
        String forward = "prepareSettle";
        // All these arrays run in parallel, one entry per row on the selection page. Index i
        // refers to the same row in each array, and only rows whose CheckFlag is "Y" count toward
        // the total. The arrays are not copied, and the rendered page reads them back from the
        // request attributes.
        String[] arrCheckFlag = httpServletRequest.getParameterValues("CheckFlag");
        String[] arrCertiType = httpServletRequest.getParameterValues("CertiType");
        String[] arrCertiNo = httpServletRequest.getParameterValues("CertiNo");
        String[] arrSerialNo = httpServletRequest.getParameterValues("SerialNo");
        String[] arrPayRefReason = httpServletRequest.getParameterValues("PayRefReason");
        String[] arrPayRefTimes = httpServletRequest.getParameterValues("PayRefTimes");
        String[] arrPayCode = httpServletRequest.getParameterValues("CoinsCode");
        String[] arrPayName = httpServletRequest.getParameterValues("CoinsName");
        String[] arrCurrency = httpServletRequest.getParameterValues("Currency");
        String[] arrPlanFee = httpServletRequest.getParameterValues("PlanFee");
        String[] arrCommFee = httpServletRequest.getParameterValues("CommFee");
        String[] arrTaxFee = httpServletRequest.getParameterValues("TaxFee");
        String[] arrManageFee = httpServletRequest.getParameterValues("ManageFee");
        String[] arrBalance = httpServletRequest.getParameterValues("Balance");
        String[] arrLCenterCode = httpServletRequest.getParameterValues("LCenterCode");//协议归属机构
        String[] arrNtPlanFee = httpServletRequest.getParameterValues("NtPlanFee");//不含税再保费
        String[] arrVaTax = httpServletRequest.getParameterValues("VaTax");//增值税
        String applyVataxInvoice=httpServletRequest.getParameter("applyVataxInvoice");//申请增值税发票
        String taxDeductionFlag=httpServletRequest.getParameter("taxDeductionFlag");//是否享受附加税减免政策。（城建税、教育费、地方教育费附加）1:是，0:否
        
        //保险系统增加的标志    
        httpServletRequest.getSession().setAttribute("ins","1");
        // The "ins" session flag set just above acts as a one-time token. settleSubmit writes a
        // settlement only while it is "1" and removes it after success, so a reposted form is
        // reported as already generated.
        String strSettleNo = "";
        String strOptType = "";
        String strSumBalance = "";
        ChgDate chgDate = new ChgDate();
        String strChgDate = chgDate.getCurrentTime("yyyy-MM-dd");
        String payCode="";
        String currency = "";
        double dblSumBalance=0d;
        // Works out the net balance of the checked rows. Plan fee is added, except that
        // certificate types Y and C subtract it. Commission, tax and management fee are always
        // subtracted. Thousands separators are removed before parsing. For example, a type P row
        // with 1,000.00 plan fee, 100 commission, 20 tax and 10 management fee adds 870. The same
        // figures on a type Y row add -1130.
        for(int i=0;i<arrPlanFee.length;i++){
        	if(arrCheckFlag[i].equals("Y")){
        		if("Y,C".indexOf(arrCertiType[i])>=0) {
        			dblSumBalance = dblSumBalance-Double.parseDouble(arrPlanFee[i].replaceAll(",",""));
	        	}else {
	        		dblSumBalance = dblSumBalance+Double.parseDouble(arrPlanFee[i].replaceAll(",",""));	        	
	        	}
        		dblSumBalance = dblSumBalance-Double.parseDouble(arrCommFee[i].replaceAll(",",""));
	        	dblSumBalance = dblSumBalance-Double.parseDouble(arrTaxFee[i].replaceAll(",",""));
	        	dblSumBalance = dblSumBalance-Double.parseDouble(arrManageFee[i].replaceAll(",",""));
	        	// Reinsurer code and currency come from the last checked row. The account lookup
	        	// below assumes every checked row shares them.
	        	payCode = arrPayCode[i];
	        	currency = arrCurrency[i];
	        }
        }
        // The amount shown is rounded to two decimals without grouping. For example, 870 becomes
        // "870.00".
        strSumBalance = new DecimalFormat("###0.00").format(dblSumBalance);
        // The surtax deduction reaches the shown total only when no VAT invoice is requested ("0")
        // and the deduction flag is "1". It lowers the shown balance by getTaxfee, but the receive
        // or pay choice below still uses the unadjusted dblSumBalance.
        if(applyVataxInvoice != null && "0".equals(applyVataxInvoice)){
         	if(taxDeductionFlag != null && "1".equals(taxDeductionFlag)){
         		double sumTaxFee = getTaxfee(httpServletRequest);
         		strSumBalance = new DecimalFormat("###0.00").format(dblSumBalance-sumTaxFee);
         	}
        }
        // A negative net balance means money is received (R). Zero or a positive balance means
        // payment (P).
        if (dblSumBalance<0){
            strOptType = "R";  //接收
        }else{
            strOptType = "P";  //支付
        }
        UISettleAction uiSettleAction = new UISettleAction();
        // The settlement number comes from the current four-digit year and the R or P type, so
        // receive and pay settlements are numbered by type.
        strSettleNo = uiSettleAction.getSettleNo(chgDate.getCurrentTime("yyyy-MM-dd").substring(0,4),strOptType);
        Collection prpDAccountCol = null;
        // Lists the bank accounts stored for that reinsurer in that currency, ordered by serial
        // number, so the user can pick the account whose serial comes back as AccountS. The values
        // are escaped because they come from the request.
        prpDAccountCol = new BLPrpDAccountFacade().findByConditions(" reinscode='"+escapeSqlValue(payCode)+"' and currency='"+escapeSqlValue(currency)+"' order by serialno");
        
        // Every input array is passed back so the confirmation page can show the chosen rows and
        // post them to settleSubmit again.
        httpServletRequest.setAttribute("arrCheckFlag",arrCheckFlag);
        httpServletRequest.setAttribute("arrCertiType",arrCertiType);
        httpServletRequest.setAttribute("arrCertiNo",arrCertiNo);
        httpServletRequest.setAttribute("arrSerialNo",arrSerialNo);
        httpServletRequest.setAttribute("arrPayRefReason",arrPayRefReason);
        httpServletRequest.setAttribute("arrPayRefTimes",arrPayRefTimes);
        httpServletRequest.setAttribute("arrPayCode",arrPayCode);
        httpServletRequest.setAttribute("arrPayName",arrPayName);
        httpServletRequest.setAttribute("arrCurrency",arrCurrency);
        httpServletRequest.setAttribute("arrPlanFee",arrPlanFee);
        httpServletRequest.setAttribute("arrBalance",arrBalance);
        httpServletRequest.setAttribute("arrLCenterCode",arrLCenterCode);
        httpServletRequest.setAttribute("strSettleNo",strSettleNo);
        httpServletRequest.setAttribute("strOptType",strOptType);
        httpServletRequest.setAttribute("strSumBalance",strSumBalance);
        httpServletRequest.setAttribute("strChgDate",strChgDate);
        httpServletRequest.setAttribute("prpDAccountCol",prpDAccountCol);
        httpServletRequest.setAttribute("arrNtPlanFee",arrNtPlanFee);
        httpServletRequest.setAttribute("arrVaTax",arrVaTax);
        httpServletRequest.setAttribute("arrCommFee",arrCommFee);
        httpServletRequest.setAttribute("arrTaxFee",arrTaxFee);
        httpServletRequest.setAttribute("arrManageFee",arrManageFee);
        
        return actionMapping.findForward(forward);
    }

    /**
     * 保存结算单信息
     */

    public ActionForward settleSubmit(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws Exception {
        // Writes the settlement header and marks its detail and fee records as settled. When a VAT
        // invoice is requested, it also writes invoice rows. It works only while the session flag
        // from prepareSettle is present. Errors are turned into a message shown on the result page
        // instead of being thrown.
        String forward = "settleSubmit";
        String strMessage = "";
        String[] arrCertiNo = httpServletRequest.getParameterValues("CertiNo");
        String[] arrCertiType = httpServletRequest.getParameterValues("CertiType");
        String[] arrSerialNo = httpServletRequest.getParameterValues("SerialNo");
        String[] arrPayRefReason = httpServletRequest.getParameterValues("PayRefReason");
        String[] arrPayRefTimes = httpServletRequest.getParameterValues("PayRefTimes");
        String strSettleNo = httpServletRequest.getParameter("SettleNo");
        String strPayCode = httpServletRequest.getParameter("PayCode");
        String strPayName = httpServletRequest.getParameter("PayName");
        String strCurrency = httpServletRequest.getParameter("Currency");
        String strSettleValue = httpServletRequest.getParameter("Balance");
        String strDueDate = httpServletRequest.getParameter("DueDate");
        String strOperatorCode = httpServletRequest.getParameter("OperatorCode");
        String strAccountS = httpServletRequest.getParameter("AccountS");
        String[] arrLCenterCode = httpServletRequest.getParameterValues("LCenterCode");//协议归属机构
        String applyVataxInvoice = httpServletRequest.getParameter("applyVataxInvoice");//申请增值税发票
        String taxDeductionFlag=httpServletRequest.getParameter("taxDeductionFlag");//是否享受附加税减免政策。（城建税、教育费、地方教育费附加）1:是，0:否
        String[] arrNtPlanFee = httpServletRequest.getParameterValues("NtPlanFee1");//不含税再保费加总
        String[] arrVaTax = httpServletRequest.getParameterValues("VaTax1");//增值税额加总
        String otherTax=httpServletRequest.getParameter("SumTaxFeeView"); //本次支付享受的增值税其他附加税总税额
        String sumConstructionFee=httpServletRequest.getParameter("SumConstructionFee"); //本次支付享受的增值税城建税税额
        String sumEducationFee=httpServletRequest.getParameter("SumEducationFee"); //本次支付享受的增值税教育费附加税额
        String sumPlaceEducationFee=httpServletRequest.getParameter("SumPlaceEducationFee"); //本次支付享受的增值税地方教育费附加税额
        // Totals of NtPlanFee1 and VaTax1 over all posted rows, saved on the header.
        double NtPlanFee=0d;
        double VaTax=0d;
        String lCenterCode = "";
        Set lcentercodeSet = new HashSet();
				//保险系统增加的标志    
        String insFlag = (String) httpServletRequest.getSession().getAttribute("ins");
        
        UIPrpDAccountAction uiPrpDAccountAction = new UIPrpDAccountAction();
        BLPrpJCoinsRefRecFacade blPrpJCoinsRefRecFacade = new BLPrpJCoinsRefRecFacade();
        BLPrpJCoinsFeeFacade blPrpJCoinsFeeFacade = new BLPrpJCoinsFeeFacade();
        String strBank = "";
        String strAddr = "";
        String strAccountName = "";
        String strAccounts = "";
     
        
        // The holder object carries the invoice rows from the first block to the insert block.
        // invoiceRowList records which posted row each invoice came from.
        BLPrpJpayRefMain blPrpJpayRefMain = new BLPrpJpayRefMain();
        List<Integer> invoiceRowList = new ArrayList<Integer>();
        
        // The invoice inserts use this pool and transaction on the PAYMENTDATASOURCE source. The
        // header, detail and fee updates go through facades that do not receive this pool.
        DbPool dbpool = new DbPool();
			dbpool.open(SysConfig.getProperty("PAYMENTDATASOURCE"));
        		try{
        				dbpool.beginTransaction();
        				// Invoice rows are built only when applyVataxInvoice is "1". Otherwise the
        				// invoice list stays unset and the insert block is skipped.
        				if (applyVataxInvoice != null && "1".equals(applyVataxInvoice)) {
        					
        					String[] arrInputType = httpServletRequest.getParameterValues("inputType");
        					String[] arrInvoiceCode = httpServletRequest.getParameterValues("invoiceCode");
        					String[] arrInvoiceNo = httpServletRequest.getParameterValues("invoiceNo");
        					String[] arrPlanfeeCNY = httpServletRequest.getParameterValues("planfeeCNY");
        					String[] arrAllowTax = httpServletRequest.getParameterValues("allowTax");
        					String[] arrBillingDate = httpServletRequest.getParameterValues("billingDate");
        					
        					SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd" );
        					List<PrpJinvoiceCoins> jinvoiceCoinsList = new ArrayList<PrpJinvoiceCoins>();
        					PrpJinvoiceCoins prpJinvoiceCoins = null;
        					String preCeriNo = "";

        					// Makes one invoice row for each run of consecutive rows with the same
        					// certificate number. For example, CertiNo [A, A, B] gives invoices
        					// from rows 0 and 2, and invoiceRowList becomes [0, 2]. The same
        					// number appearing again later, not next to the earlier run, starts a
        					// new invoice.
        					for(int j=0;j<arrCertiNo.length;j++){
        						if (!preCeriNo.equals(arrCertiNo[j])) {
        							prpJinvoiceCoins = new PrpJinvoiceCoins();
        							prpJinvoiceCoins.setInputType(arrInputType[1]);
        							prpJinvoiceCoins.setInvoiceCode(arrInvoiceCode[1]);
        							prpJinvoiceCoins.setInvoiceNo(arrInvoiceNo[1]);
        							prpJinvoiceCoins.setPlanfeeCNY(Double.parseDouble(arrPlanfeeCNY[1]));
        							prpJinvoiceCoins.setAllowTax(Double.parseDouble(arrAllowTax[1]));
        							prpJinvoiceCoins.setBillingDate(new DateTime(sdf.parse(arrBillingDate[1])));						
        							prpJinvoiceCoins.setInvoiceCount("1");
        							prpJinvoiceCoins.setCertiNo(arrCertiNo[j]);
        							prpJinvoiceCoins.setSerialNo(Long.parseLong(arrSerialNo[j]));
        							prpJinvoiceCoins.setPayreftimes(Long.parseLong(arrPayRefTimes[j]));
        							prpJinvoiceCoins.setSettleNo(strSettleNo);
        							
        							jinvoiceCoinsList.add(prpJinvoiceCoins);
        							// Records the posted row index beside each invoice, so the
        							// loop below can read that row's key fields by list position.
        							invoiceRowList.add(j);
        							preCeriNo = arrCertiNo[j];
        						}
        					}
        					blPrpJpayRefMain.setJinvoiceCoinsList(jinvoiceCoinsList);
        				}
        				       				
        				// Inserts the invoices only for a first submission that actually built
        				// invoice rows.
        				if (insFlag != null && insFlag.equals("1") && blPrpJpayRefMain.getJinvoiceCoinsList() != null && blPrpJpayRefMain.getJinvoiceCoinsList().size() > 0) {
        					DBPrpJinvoiceCoins dbPrpJinvoiceCoins = new DBPrpJinvoiceCoins();
		            		
		            		PrpJinvoiceCoins prpJinvoiceCoins = null;
		            		String strCertiNo = "";
		            		String strCertiType = "";
		            		String strPayRefReason = "";
		            		PrpJCoinsFeeDto prpJCoinsFeeDto = null;
		            		for (int m=0; m<blPrpJpayRefMain.getJinvoiceCoinsList().size(); m++) {
		            			// Position m in the invoice list matches entry m of
		            			// invoiceRowList, which gives the source row r.
		            			int r = invoiceRowList.get(m);
		            			strCertiNo = arrCertiNo[r];
		            			strCertiType = arrCertiType[r];
		            			int intSerialNo = Integer.parseInt(arrSerialNo[r]);
		            			strPayRefReason = arrPayRefReason[r];
		            			// The fee record for the source row supplies the voucher number,
		            			// year-month and center code. If none is found, those fields stay
		            			// unset and the row is still inserted.
		            			prpJCoinsFeeDto = blPrpJCoinsFeeFacade.findByPrimaryKey(strCertiType, strCertiNo, intSerialNo, strPayRefReason);
					
		            			prpJinvoiceCoins = (PrpJinvoiceCoins)blPrpJpayRefMain.getJinvoiceCoinsList().get(m);
		            			if (prpJCoinsFeeDto != null) {
		            				prpJinvoiceCoins.setVoucherNo(prpJCoinsFeeDto.getVoucherNo());
		            				prpJinvoiceCoins.setYearmonth(prpJCoinsFeeDto.getYearMonth());
		            				prpJinvoiceCoins.setCentercode(prpJCoinsFeeDto.getCenterCode());
		            			}	            			
		            			// Each invoice row is stamped with the current time when it is
		            			// inserted.
		            			prpJinvoiceCoins.setOperatorDate(new DateTime(new Date(),16));
		            			dbPrpJinvoiceCoins.insertByDbPool(dbpool, prpJinvoiceCoins);
		            		}	   
        				}
        				// The main write happens only with the session flag present. Without it,
        				// the else branch reports the settlement as already generated.
        				if(insFlag!= null  && insFlag.equals("1")){        				    	
				    	// LCenterCode, NtPlanFee1 and VaTax1 are parallel arrays and must be at
				    	// least as long as LCenterCode. The set collects distinct agreement
				    	// centers, and the two sums add up across all rows.
				    	for(int i=0;i<arrLCenterCode.length;i++){
					    lCenterCode = arrLCenterCode[i];
					    lcentercodeSet.add(lCenterCode);
					    NtPlanFee = NtPlanFee+Double.parseDouble(arrNtPlanFee[i]);
					    VaTax = VaTax+Double.parseDouble(arrVaTax[i]);
				    	}
				    	// All rows must share one agreement-owning center. Two distinct codes
				    	// abort the submission with an exception, which is caught below.
				    	if(lcentercodeSet.size()>1){
						throw new Exception("存在不同的协议归属机构！");
				    	}
				    	// After the loop, lCenterCode holds the last row's code. With the set
				    	// holding at most one value, this equals every row's code. An empty array
				    	// leaves it as "", which is rejected here.
				    	if("".equals(lCenterCode)){
						throw new Exception("未获取到协议归属机构代码！");
				    	}
        	
		        	//根据再保人代码和账户序号获取银行信息
		        	PrpDAccountDto prpDAccountDto = uiPrpDAccountAction.findByPrimaryKey(strPayCode,Integer.parseInt(strAccountS));
		        	// The bank fields are copied from the chosen account into the header, so the
		        	// settlement keeps the account details as they were when it was saved.
		        	strBank = prpDAccountDto.getBank();
		        	strAddr = prpDAccountDto.getAddr();
		        	strAccountName = prpDAccountDto.getAccountName();
		        	strAccounts = prpDAccountDto.getAccounts();
						
		        	FjCoinsSettleDto fjCoinsSettleDto = new FjCoinsSettleDto();
		            fjCoinsSettleDto.setSettleNo(strSettleNo);
		            fjCoinsSettleDto.setPayCode(strPayCode);
		            fjCoinsSettleDto.setPayName(strPayName);
		            fjCoinsSettleDto.setCurrency(strCurrency);
		            // Balance is the posted total. Commas are removed, and its sign decides the
		            // settle flag below.
		            fjCoinsSettleDto.setSettleValue(Double.parseDouble(strSettleValue.replace(",","")));
		            fjCoinsSettleDto.setOperatorCode(strOperatorCode);
		            new DateTime();
		            // The operate date is built from the posted DueDate string using format code
		            // 13 of DateTime.
		            fjCoinsSettleDto.setOperateDate(new DateTime(strDueDate, 13));
		            fjCoinsSettleDto.setBank(strBank);
		            fjCoinsSettleDto.setAddr(strAddr);
		            fjCoinsSettleDto.setAccountName(strAccountName);
		            fjCoinsSettleDto.setAccounts(strAccounts);

		            // The flag starts as ten zeros. affirmSettle later sets its first character to
		            // "1" to mark the settlement as confirmed.
		            fjCoinsSettleDto.setFlag("0000000000");
		
		            fjCoinsSettleDto.setSendFlag("0");
		            fjCoinsSettleDto.setProvinceCode(prpDAccountDto.getProvinceCode());
		            fjCoinsSettleDto.setCityCode(prpDAccountDto.getCityCode());
		            fjCoinsSettleDto.setAccountFlag(prpDAccountDto.getAccountFlag());
		            fjCoinsSettleDto.setAccountType(prpDAccountDto.getAccountType());
		            fjCoinsSettleDto.setBankType(prpDAccountDto.getBankType());
		            // The agreement center and the summed NtPlanFee and VaTax are stored on the
		            // header.
		            fjCoinsSettleDto.setLCenterCode(lCenterCode);
		            fjCoinsSettleDto.setNtPlanFee(NtPlanFee);
		            fjCoinsSettleDto.setVaTax(VaTax);
		            fjCoinsSettleDto.setInvoiceFlag(applyVataxInvoice);//是否增值税票标志
		            fjCoinsSettleDto.setIsTax(taxDeductionFlag);//是否享受附加税减免政策。
		            //享受附加税减免政策，加入城建费、教育费、地方教育费附加、其他附加税
		            if(applyVataxInvoice != null && "0".equals(applyVataxInvoice)){
		            	if(taxDeductionFlag != null && "1".equals(taxDeductionFlag)){
		            		fjCoinsSettleDto.setSumConstructionFee(Double.parseDouble(sumConstructionFee.replace(",","")));
		            		fjCoinsSettleDto.setSumEducationFee(Double.parseDouble(sumEducationFee.replace(",","")));
		            		fjCoinsSettleDto.setSumPlaceEducationFee(Double.parseDouble(sumPlaceEducationFee.replace(",","")));
		            		fjCoinsSettleDto.setOtherTax(Double.parseDouble(otherTax.replace(",","")));
		            	}
		            }
		            
		            // The same sign rule as strOptType in prepareSettle: negative gives 1
		            // (receive), otherwise 0 (pay). affirmSettle reads this flag.
		            if (fjCoinsSettleDto.getSettleValue()<0){
		                fjCoinsSettleDto.setSettleFlag("1");  //接收
		            }else{
		                fjCoinsSettleDto.setSettleFlag("0");  //支付
		            }

		            // Every settlement created here has settle type 1.
		            fjCoinsSettleDto.setSettleType("1");
		            String strCertiNo = "";
		            String strCertiType = "";
		            String strPayRefReason = "";
		            PrpJCoinsRefRecDto prpJCoinsRefRecDto = null;
		            PrpJCoinsFeeDto prpJCoinsFeeDto = null;
		            BLFjCoinsSettleFacade blFjCoinsSettleFacade = new BLFjCoinsSettleFacade();
		            // The header is inserted before the detail rows are updated to point at its
		            // number.
		            blFjCoinsSettleFacade.insert(fjCoinsSettleDto);
		            // Each posted row's detail record gets this settlement number and flag 1,
		            // which is how printSettle, viewSettle and removeSettle find it again by
		            // settleno.
		            for(int i=0;i<arrCertiNo.length;i++){
		                strCertiNo = arrCertiNo[i];
		                strCertiType = arrCertiType[i];
		                int intSerialNo = Integer.parseInt(arrSerialNo[i]);
		                strPayRefReason = arrPayRefReason[i];
		                int intPayRefTimes = Integer.parseInt(arrPayRefTimes[i]);
		
		                // The detail record is expected to exist for every posted key, because its
		                // fields are set without a null check.
		                prpJCoinsRefRecDto = blPrpJCoinsRefRecFacade.findByPrimaryKey(strCertiType,strCertiNo,intSerialNo,strPayRefReason,intPayRefTimes);
		                prpJCoinsRefRecDto.setSettleNo(strSettleNo);
		                prpJCoinsRefRecDto.setFlag("1");
		                blPrpJCoinsRefRecFacade.update(prpJCoinsRefRecDto);
		
		                //update 共保费结算标志
		                prpJCoinsFeeDto = blPrpJCoinsFeeFacade.findByPrimaryKey(strCertiType,strCertiNo,intSerialNo,strPayRefReason);
		                if (prpJCoinsFeeDto != null){
		                    prpJCoinsFeeDto.setFlag("1");
		                    blPrpJCoinsFeeFacade.update(prpJCoinsFeeDto);
		                }
		            }
		            // The flag is removed only after all writes succeed, so a failed attempt can
		            // be submitted again from the same page.
		            strMessage = "结算单"+strSettleNo+"生成成功！";
	            //保险系统增加的标志
	            httpServletRequest.getSession().removeAttribute("ins");
        		}
        		else {
        			// Reached when the session flag is missing, as on a repeated post after
        			// success.
        			strMessage = "该结算单已经生成!";
        		}
			// Commits the pool transaction, which holds the invoice inserts. On an exception this
			// commit is skipped.
			dbpool.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            // The exception text is added to the failure message, so validation messages such as
            // differing agreement centers reach the user.
            strMessage = "结算单生成失败！ "+e.getMessage();
        }finally
		    {
			     	// The pool is closed on every path, whether the submission succeeded or
			     	// failed.
			     	dbpool.close();
		    }
        httpServletRequest.setAttribute("content",strMessage);
        // The result page links back to the coinsurance account query screen.
        httpServletRequest.setAttribute("url", "/reins/settle/coins/UICoinsAccountQueryInput.jsp");
       
        return actionMapping.findForward(forward);
    }
    /**
     *查询结算单
     */
    public ActionForward getSettleList1(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws Exception {
        
        // Pages through settlement headers. Unlike the detail lists, the page size comes from the
        // sysconst.ROWS_PERPAGE setting instead of a fixed 50.
        String forward = "querySettle";
        String conditions = "";
        AbstractDto abstractDto = new AbstractDto();
        HttpSession session = httpServletRequest.getSession();
        int pageNo = 0;
        int rowsPerPage = 0;
        UISettleCoinsAction uiSettleCoinsAction=new UISettleCoinsAction();
        BLFjCoinsSettleFacade blFjCoinsSettleFacade = new BLFjCoinsSettleFacade();
        try {
          // First requests build conditions with the settlement-specific builder. Page changes
          // reuse the session conditions string.
          if(httpServletRequest.getParameter("pageNo") != null){
            conditions = (String) session.getAttribute("conditions");
            pageNo = Integer.parseInt(httpServletRequest.getParameter("pageNo"));//获取要显示的页数
          }else{
            conditions = uiSettleCoinsAction.requestGenQueryConditionsForSettle(httpServletRequest);
            pageNo = 1;
          }
          rowsPerPage= Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
        }catch (Exception e){
           throw e;
        }
        // The conditions string is passed as is, so any sort order must already be part of it.
        PageRecord pageRecord = blFjCoinsSettleFacade.findByConditions(conditions,pageNo,rowsPerPage);
        Collection fjCoinsSettleDtoList = pageRecord.getResult();

        abstractDto.setPageNo(pageNo);
        abstractDto.setRowsPerPage(rowsPerPage);
        abstractDto.setRowsCount(pageRecord.getCount());

        httpServletRequest.setAttribute("fjCoinsSettleDtoList",fjCoinsSettleDtoList);
        httpServletRequest.setAttribute("abstractForm",abstractDto);
                
        return actionMapping.findForward(forward);
    }
    /**
     * 打印再保费赔款通知单
     */

    public ActionForward printNotice(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws Exception {
        // Gathers what the payment or receipt notice needs: the settlement header, the account it
        // names, and the reinsurer record.
        String forward = "printNotice";
        String strSettleNo = httpServletRequest.getParameter("SettleNo");
        BLFjCoinsSettleFacade blFjCoinsSettleFacade = new BLFjCoinsSettleFacade();
        BLPrpDAccountFacade blPrpDAccountFacade = new BLPrpDAccountFacade();
        BLPrpDReinsFacade blPrpDReinsFacade = new BLPrpDReinsFacade();

        PrpDAccountDto prpDAccountDto = null;
        
        FjCoinsSettleDto fjCoinsSettleDto = blFjCoinsSettleFacade.findByPrimaryKey(strSettleNo);
       
        // The account is found by reinsurer code and the account number saved on the header. Only
        // the first match is used, and with no match the page gets null.
        Collection prpDAccountCol = blPrpDAccountFacade.findByConditions(" reinscode='"+fjCoinsSettleDto.getPayCode()+"' and accounts='"+fjCoinsSettleDto.getAccounts()+"'");
        if (prpDAccountCol!=null && prpDAccountCol.size()>0){
            prpDAccountDto = (PrpDAccountDto)prpDAccountCol.iterator().next();
        }
        // The reinsurer is looked up by the header's pay code. This requires the settlement to
        // exist, because the header is dereferenced directly.
        PrpDReinsDto prpDReinsDto = blPrpDReinsFacade.findByPrimaryKey(fjCoinsSettleDto.getPayCode());
        httpServletRequest.setAttribute("fjSettleDto",fjCoinsSettleDto);
        httpServletRequest.setAttribute("prpDAccountDto",prpDAccountDto);
        httpServletRequest.setAttribute("prpDreinsDto",prpDReinsDto);
          
        return actionMapping.findForward(forward);
    }

    /**
     * 打印结算单
     */

    public ActionForward printSettle(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws Exception {
        // Loads the header, the reinsurer and all detail records carrying this settlement number,
        // in the same order as the lists.
        String forward = "printSettle";
        String strSettleNo = httpServletRequest.getParameter("SettleNo");
       
        BLFjCoinsSettleFacade blFjCoinsSettleFacade = new BLFjCoinsSettleFacade();
        BLPrpDReinsFacade blPrpDReinsFacade = new BLPrpDReinsFacade();
        FjCoinsSettleDto fjCoinsSettleDto = blFjCoinsSettleFacade.findByPrimaryKey(strSettleNo);
        PrpDReinsDto prpDReinsDto = blPrpDReinsFacade.findByPrimaryKey(fjCoinsSettleDto.getPayCode());
        
        // The settle number is escaped before being put into the condition string.
        String conditions = " settleno='"+escapeSqlValue(strSettleNo)+"' ORDER BY policyno,certitype,certino,startdate ";
        BLPrpJCoinsRefRecFacade blPrpJCoinsRefRecFacade = new BLPrpJCoinsRefRecFacade();
        Collection jCoinsRefRecDtoList = blPrpJCoinsRefRecFacade.findByConditions(conditions);
        httpServletRequest.setAttribute("jCoinsRefRecDtoList",jCoinsRefRecDtoList);
        httpServletRequest.setAttribute("fjCoinsSettleDto",fjCoinsSettleDto);
        httpServletRequest.setAttribute("prpDreinsDto",prpDReinsDto);
          
        return actionMapping.findForward(forward);
    }
    
    /**
     *确认结算单
     */
   public ActionForward affirmSettle(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws Exception {
        
        // Confirms a settlement and marks it as sent. Later deletion is blocked once the send flag
        // is "1".
        String forward = "affirmSettle";
        String settleNo = httpServletRequest.getParameter("SettleNo");
        HttpSession session = httpServletRequest.getSession();
		    // The confirming user comes from the session "userCode" attribute and is recorded as
		    // both sender and first approver.
		    String userCode = (String) session.getAttribute("userCode");
       
        BLFjCoinsSettleFacade blFjCoinsSettleFacade = new BLFjCoinsSettleFacade();
        FjCoinsSettleDto fjCoinsSettleDto = blFjCoinsSettleFacade.findByPrimaryKey(settleNo);
        int flag = 0;

        // The first character of the flag is the confirmation marker. Confirming twice throws, and
        // the exception is not caught here.
        if (fjCoinsSettleDto.getFlag().startsWith("1")){
           throw new Exception("该结算单已确认，无需重复确认！");
        }
          // Remarks becomes ZJPAY when the settle flag agrees with the value's sign: pay (0) with
          // a positive value, or receive (1) with a negative value. Otherwise it stays "1". For
          // example, settle flag 0 with value 870 gives ZJPAY, and a zero value gives "1".
          String sendFlag = "1";
            BLPrpDuserFacade blPrpDuserFacade = new BLPrpDuserFacade();
          blPrpDuserFacade.findByPrimaryKey(userCode);
          boolean sendflag = true;
          if(sendflag && "0".equals(fjCoinsSettleDto.getSettleFlag()) && fjCoinsSettleDto.getSettleValue() > 0){
            	sendFlag = "ZJPAY";
          }
          if(sendflag && "1".equals(fjCoinsSettleDto.getSettleFlag()) && fjCoinsSettleDto.getSettleValue() < 0){
            	sendFlag = "ZJPAY";
            }
            fjCoinsSettleDto.setRemarks(sendFlag);
          
          // 设置发送标志
          fjCoinsSettleDto.setSendDate(new DateTime(new ChgDate().getCurrentTime("yyyy-MM-dd")));
						// Send flag 1 is one of the two values removeSettle treats as confirmed.
						fjCoinsSettleDto.setSendFlag("1");
						fjCoinsSettleDto.setSenderCode(userCode);
            // Only the first flag character changes. For example, "0000000000" becomes
            // "1000000000".
            fjCoinsSettleDto.setFlag("1"+fjCoinsSettleDto.getFlag().substring(1));
            fjCoinsSettleDto.setApprover1Code(userCode);
						fjCoinsSettleDto.setApprove1Date(new DateTime(new ChgDate().getCurrentTime("yyyy-MM-dd")));
            blFjCoinsSettleFacade.update(fjCoinsSettleDto);
            flag = 1;
        
        // flag is 1 only when the update ran. Any exception earlier propagates instead of setting
        // 0.
        httpServletRequest.setAttribute("flag",new Integer(flag));
                
        return actionMapping.findForward(forward);
    }



    /**
     * 删除结算单
     */

    public ActionForward removeSettle(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws Exception {
        // Deletes an unconfirmed settlement and returns its detail and fee records to the
        // unsettled state. strMessage1 carries the reason for a refusal into the failure message.
        String forward = "removeSettle";
        String strMessage = "";
			String strMessage1 = "";
        
        String settleNo = httpServletRequest.getParameter("SettleNo");
        try{
            BLFjCoinsSettleFacade blFjCoinsSettleFacade = new BLFjCoinsSettleFacade();
            BLPrpJCoinsRefRecFacade blPrpJCoinsRefRecFacade = new BLPrpJCoinsRefRecFacade();
            BLPrpJCoinsFeeFacade blPrpJCoinsFeeFacade = new BLPrpJCoinsFeeFacade();
            PrpJinvoiceCoins prpJinvoiceCoins = null;
            FjCoinsSettleDto fjCoinsSettleDto = blFjCoinsSettleFacade.findByPrimaryKey(settleNo);
           
										// A missing header or a send flag of 1 or 2 throws an
										// empty exception. The catch below then reports failure
										// with the reason stored in strMessage1.
										if (fjCoinsSettleDto == null) {
				         strMessage1="结算单已删除!";
				         throw new Exception();
			      }
            // 已确认的结算单不允许删除
			      if ("1".equals(fjCoinsSettleDto.getSendFlag()) || "2".equals(fjCoinsSettleDto.getSendFlag())) {
							  strMessage1="结算单已确认不允许删除!";
							 throw new Exception();
						  }
						  else {
							    // Invoice rows exist only for settlements saved with invoice flag
							    // 1, so only those need their invoice rows deleted.
							    if ("1".equals(fjCoinsSettleDto.getInvoiceFlag())){
							    	
							    	DBManager dbManager = new DBManager();
								    // The invoice rows are deleted and committed in their own
								    // transaction on the REINS_JNDI source before the detail
								    // records are reset. A failure after this point leaves the
								    // invoice rows already removed.
								    dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
								    try {
								        dbManager.beginTransaction();
								        DBPrpJinvoiceCoins dbPrpJinvoiceCoins = new DBPrpJinvoiceCoins(dbManager);
								        // Collects the invoice rows of this settlement, and each
								        // pass deletes by the settle number of the row found.
								        Collection collection = dbPrpJinvoiceCoins.findByConditions(" settleno='" + escapeSqlValue(settleNo) + "'");
								        Iterator iterator = collection.iterator();
								        while (iterator.hasNext()) {
								            prpJinvoiceCoins = (PrpJinvoiceCoins) iterator.next();
								            dbPrpJinvoiceCoins.deleteByConditions(" settleno='"+ escapeSqlValue(prpJinvoiceCoins.getSettleNo()) +"'");
								        }
								        dbManager.commitTransaction();
								    } catch (Exception exception) {
								        dbManager.rollbackTransaction();
								        throw exception;
								    } finally {
								        dbManager.close();
								    }
							    }   
		            // Finds every detail record pointing at this settlement, using the same
		            // escaped condition as the invoice lookup.
		            Collection collection = blPrpJCoinsRefRecFacade.findByConditions(" settleno='"+escapeSqlValue(settleNo)+"'");
		            Iterator iterator = collection.iterator();
		            //   update回数据库结算标志
		            PrpJCoinsFeeDto prpJCoinsFeeDto = null;
		            PrpJCoinsRefRecDto prpJCoinsRefRecDto = null;
		            while (iterator.hasNext()) {
		                prpJCoinsRefRecDto = (PrpJCoinsRefRecDto) iterator.next();
		                // Flag 0 and an empty settle number put the record back into the unsettled
		                // state, undoing what settleSubmit set.
		                prpJCoinsRefRecDto.setFlag("0");
		                prpJCoinsRefRecDto.setSettleNo("");
		
		                // The fee record is found by the detail record's four key fields and reset
		                // to flag 0 when present.
		                prpJCoinsFeeDto = blPrpJCoinsFeeFacade.findByPrimaryKey(prpJCoinsRefRecDto.getCertiType(),prpJCoinsRefRecDto.getCertiNo(),prpJCoinsRefRecDto.getSerialNo(),prpJCoinsRefRecDto.getPayRefReason());
		                if (prpJCoinsFeeDto != null){
		                    prpJCoinsFeeDto.setFlag("0");
		                    blPrpJCoinsFeeFacade.update(prpJCoinsFeeDto);
		                }
		                blPrpJCoinsRefRecFacade.update(prpJCoinsRefRecDto);
		
		            }
		            // The header is deleted last, after every record pointing at it has been
		            // released.
		            blFjCoinsSettleFacade.delete(settleNo);
		              
            strMessage = "结算单"+settleNo+"删除成功！";
          } 
        }catch (Exception e) {
            e.printStackTrace();
            // Failure messages always name the settlement number. strMessage1 is empty for
            // unexpected errors, whose details go only to the stack trace.
            strMessage = "结算单"+settleNo+"删除失败！"+strMessage1;
        }
        httpServletRequest.setAttribute("content",strMessage);
                
        return actionMapping.findForward(forward);
    }

    /**
     *结算单明细展示
     */
    public ActionForward viewSettle(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws Exception {
        
        // Shows a settlement with its header, reinsurer, invoice rows and detail records. The
        // invoice read goes through a DBManager transaction that is committed after the attributes
        // are set, and rolled back and rethrown on error.
        String forward = "viewSettle";
        String strSettleNo = httpServletRequest.getParameter("SettleNo");
            
			DBManager dbManager = new DBManager();
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			try {
			    dbManager.beginTransaction();
			    BLFjCoinsSettleFacade blFjCoinsSettleFacade = new BLFjCoinsSettleFacade();
			    BLPrpDReinsFacade blPrpDReinsFacade = new BLPrpDReinsFacade();
			    FjCoinsSettleDto fjCoinsSettleDto = blFjCoinsSettleFacade.findByPrimaryKey(strSettleNo);
			    PrpDReinsDto prpDReinsDto = blPrpDReinsFacade.findByPrimaryKey(fjCoinsSettleDto.getPayCode());
			    DBPrpJinvoiceCoins dbPrpJinvoiceCoins = new DBPrpJinvoiceCoins(dbManager);
			    // Invoice rows are read through dbManager, while the header and detail lookups go
			    // through facades.
			    Collection jinvoiceCoinsList = dbPrpJinvoiceCoins.findByConditions(" settleno='"+escapeSqlValue(strSettleNo)+"'");
			    String conditions = " settleno='"+escapeSqlValue(strSettleNo)+"' ORDER BY policyno,certitype,certino,startdate ";
			    BLPrpJCoinsRefRecFacade blPrpJCoinsRefRecFacade = new BLPrpJCoinsRefRecFacade();
			    Collection jCoinsRefRecDtoList = blPrpJCoinsRefRecFacade.findByConditions(conditions);
			    httpServletRequest.setAttribute("jinvoiceCoinsList", jinvoiceCoinsList);
			    httpServletRequest.setAttribute("jCoinsRefRecDtoList",jCoinsRefRecDtoList);
			    httpServletRequest.setAttribute("fjCoinsSettleDto",fjCoinsSettleDto);
			    httpServletRequest.setAttribute("prpDreinsDto",prpDReinsDto);
			    // Commits only after all request attributes are set, so an error in any lookup
			    // takes the rollback path instead.
			    dbManager.commitTransaction();
			} catch (Exception exception) {
			    dbManager.rollbackTransaction();
			    throw exception;
			} finally {
			    dbManager.close();
			}
                
			return actionMapping.findForward(forward);
    }
    
    /**
     * 根据参赔款项编号查出参赔款项明细列表
     *
     * @param httpServletRequest
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward getAccInfo(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws Exception {
        // Builds the account detail page: the account header, its item list, a "section -
        // description" label and a "class code - name" label.
        String forward = "accView";
        
        UISettleAction uiAccSettleAction = new UISettleAction();
        //初始化险别名称
        String classCodeStr = "";
        String sectionStr = "";
        AccAddiDto accAddiDto = null;
        FzAccDto fzAccDto = null;
        FhSectionDto fhSectionDto = null;
   
        String strAccNo = httpServletRequest.getParameter("AccNo");
        Collection fzAccItemDtoList =  new ArrayList();
        // With no account found, the item list stays empty and fzAccDto stays null.
        accAddiDto = uiAccSettleAction.findByPrimaryKey(strAccNo);
        if(accAddiDto != null){
          fzAccDto = accAddiDto.getFzAccDto();
          fzAccItemDtoList =  accAddiDto.getFzItemDtoList();
        }
        //获取分入合约名称
        UIFhSectionAction uiFhSectionAction = new UIFhSectionAction();
          // If the second character of AccType is "1", the section is looked up by treaty number
          // and section number, and the first match is used.
          if (fzAccDto.getAccType().substring(1,2).equals("1")){
              ArrayList fhSectionDtoList = (ArrayList)uiFhSectionAction.findByConditions(" TreatyNo='" + fzAccDto.getTreatyNo() + "' and SectionNo='"+fzAccDto.getSectionNo()+"'");
              if (fhSectionDtoList != null) {
                  fhSectionDto=(FhSectionDto)fhSectionDtoList.get(0);
              }
              // Joins the section number and its Chinese description with " - ".
              sectionStr=fzAccDto.getSectionNo()+" - "+fhSectionDto.getSectionCDesc();
          }
        //获取业务类型名称
        if(fzAccDto.getClassCode().length()>0){
            // Looks up the class code in the ClassCode code table. Each match overwrites the names
            // and the label, so the last match wins.
            UICodeAction uiCodeAction = new UICodeAction();
            Collection codeNameDtoList = uiCodeAction.codeQuery("ClassCode", fzAccDto.getClassCode(), "code", "");
            Iterator itcodename = codeNameDtoList.iterator();
            while (itcodename.hasNext()) {
                CodeNameDto codeNameDto = (CodeNameDto) itcodename.next();
                fzAccDto.setClassName(codeNameDto.getCodeName());
                fzAccDto.setClassEName(codeNameDto.getCodeEName());
                classCodeStr=fzAccDto.getClassCode()+" - "+codeNameDto.getCodeName();
            }
        }
        // Both labels default to the empty string when their lookup does not apply.
        httpServletRequest.setAttribute("fzAccDto",fzAccDto);
        httpServletRequest.setAttribute("fzAccItemDtoList",fzAccItemDtoList);
        httpServletRequest.setAttribute("classCodeStr",classCodeStr);
        httpServletRequest.setAttribute("sectionStr",sectionStr);
       
        return actionMapping.findForward(forward);
    } 
    /**
     * Adds up the VAT of the checked rows and applies the three surtax rates of the agreement
     * center. Each amount is rounded to two decimals, and it returns VAT plus the surtaxes,
     * rounded again. For example, VAT 60 with rates 0.07, 0.03 and 0.02 gives 4.20 + 1.80 + 1.20,
     * so the result is 67.20.
     */
    public double getTaxfee(HttpServletRequest httpServletRequest) throws Exception{
    	String[] arrCheckFlag = httpServletRequest.getParameterValues("CheckFlag");
    	String[] arrVaTax = httpServletRequest.getParameterValues("VaTax");//增值税
    	String[] arrPlanFee = httpServletRequest.getParameterValues("PlanFee");//含税再保费
    	String centercode = httpServletRequest.getParameter("LCenterCode");//协议归属机构
    	double constructionFee = 0d;//城建费
        double educationFee = 0d;//教育费附加
        double vatax = 0;//勾选后再保费发票的增值税
        double placeEducationFee = 0;//地方教育费附加
        double taxFee = 0;//税费
        double strSumPayRefFee = 0;// 勾选后再保费发票的含税再保费,CNY
        double constructTaxRate = 0d;//城建费税率
        double educationTaxRate = 0d;//教育费税率
        double placeeducationTaxRate = 0d;//地方教育费税率
        // Uses the same CheckFlag, VaTax and PlanFee arrays as prepareSettle, index by index. The
        // plan fee sum is not part of the returned value.
        for(int i=0;i<arrCheckFlag.length;i++){
        	if(arrCheckFlag[i].equals("Y")){
        		vatax += Double.parseDouble(arrVaTax[i].replaceAll(",",""));
	        }
        	if(arrCheckFlag[i].equals("Y")){
        		strSumPayRefFee += Double.parseDouble(arrPlanFee[i].replaceAll(",",""));
	        }
        }
        //获取税率
      	Map<String,Double> map = new HashMap<String,Double>();
  		// getParameter returns only the first LCenterCode value, so the first row's center
  		// supplies the rates.
  		map = getTaxRate(centercode);
        // Each rate is unboxed from the map. getTaxRate always fills all three keys, and a rate
        // that is never found comes back as 0.
        constructTaxRate = map.get("construct");
        educationTaxRate = map.get("education");
        placeeducationTaxRate = map.get("placeeducation");
      
      //计算总的附加税
        constructionFee = vatax * constructTaxRate;
        educationFee = vatax * educationTaxRate;
        placeEducationFee = vatax * placeeducationTaxRate;
        //格式化税费
        constructionFee = Double.parseDouble(new DecimalFormat("##0.00").format(constructionFee));
        // Rounding through DecimalFormat and parsing the result again keeps each part at two
        // decimals before they are added.
        vatax = Double.parseDouble(new DecimalFormat("##0.00").format(vatax));
        educationFee = Double.parseDouble(new DecimalFormat("##0.00").format(educationFee));
        placeEducationFee = Double.parseDouble(new DecimalFormat("##0.00").format(placeEducationFee));
        // The total adds the VAT itself as well as the three surtaxes, and is rounded once more.
        taxFee = vatax+placeEducationFee+constructionFee+educationFee;
        taxFee = Double.parseDouble(new DecimalFormat("##0.00").format(taxFee));
    	return taxFee;
    }
    /**
     * 根据结算单补贴税附加税
	 *城建附加税, 教育费附加, 地方教育费附加
	 * @param centercode
	 *            保单的归属机构
	 * @return Map
	 * @throws Exception
     */
    public Map<String, Double> getTaxRate(String centercode) throws Exception {
		// Looks up the construction, education and local education rates on one pool connection
		// and returns them under the keys construct, education and placeeducation.
		Map<String, Double> map = new HashMap<String, Double>();
		
	    DbPool dbpool = new DbPool();
		// The rates come from the DDCCDATASOURCE source, separate from the payment pool used by
		// settleSubmit.
		dbpool.open(SysConst.getProperty("DDCCDATASOURCE"));
		
		try {			
			// All three lookups share the same pool, so a failure in any of them is printed and
			// rethrown, with the pool still closed in finally.
			map.put("construct", getTaxRateByCenterCode(dbpool, "construct", centercode));
            
            map.put("education", getTaxRateByCenterCode(dbpool, "education", centercode));

            map.put("placeeducation", getTaxRateByCenterCode(dbpool, "placeeducation", centercode));
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            dbpool.close();
        }
        return map;
	}
    /**
     *递归获取城建费、教育费、地方教育费附加的税率
     *共用
     *@param centercode
     * 保单的归属机构
     * @return double
     * @throws Exception
     */
    public double getTaxRateByCenterCode(DbPool dbpool, String taxKind, String centercode) throws Exception {
    	// Returns the first non-zero rate found for the center and tax kind. When none is found,
    	// it moves up the company hierarchy and tries again. A null or empty center returns 0 at
    	// once.
    	double taxRate = 0;
    	 if (!"".equals(centercode) && null != centercode) {
    		 ResultSet rs = null;
    		 try {
    			 // Both values are escaped before being put into the query.
    			 StringBuffer sqlBuffer = new StringBuffer(
                 		"select a.vattaxrate ");
                 sqlBuffer.append(" from acctaxrate a where ");
                 sqlBuffer.append(" a.centercode = '" + escapeSqlValue(centercode) + "' ");
                 sqlBuffer.append(" and a.taxkind = '" + escapeSqlValue(taxKind) + "' ");
                 sqlBuffer.append(" and a.vattaxrate is not null ");
                 rs = dbpool.query(sqlBuffer.toString());
                 // Reads every row but keeps only the first non-zero rate. Later rows cannot
                 // replace it.
                 while (rs.next()) {
                	 if (taxRate == 0) {
                		 taxRate = rs.getDouble("vattaxrate");
                	 }
                 }
                 rs.close();
                 // A rate of 0 counts as not found, so a stored zero also triggers the lookup one
                 // level up.
                 if (taxRate == 0) {
                	 DBPrpDcompany dbPrpDcompany = new DBPrpDcompany();
                	 dbPrpDcompany.getInfo(dbpool, centercode);
                	 // Companies of level 1 or 2 go straight to the fixed code 99999999. Lower
                	 // levels move to their upper company code and retry with the same pool.
                	 if ("2".equals(dbPrpDcompany.getComLevel())
                			 || "1".equals(dbPrpDcompany.getComLevel())) {
                		 centercode = "99999999";
                	 } else {
                		 centercode = dbPrpDcompany.getUpperComCode();
                	 }
                	 // The recursive result is returned unchanged, so the first level that has a
                	 // rate decides.
                	 taxRate = getTaxRateByCenterCode(dbpool, taxKind, centercode);
                 }   
             } catch (Exception e) {
                 e.printStackTrace();
                 throw e;
             }
    	 }
         return taxRate;
    }

    /**
     * 转义SQL字符串常量中的单引号，null原样返回
     */
    private static String escapeSqlValue(String value) {
        // A null value is returned unchanged, so callers that put it into a string get the text
        // "null" between the quotes.
        if (value == null) {
            return null;
        }
        // Doubles each single quote so the value stays inside one SQL string literal. For example,
        // a'b becomes a''b.
        return value.replace("'", "''");
    }
}
