/*
 * Prepares a reinsurance verification page and, on submit, packs the form back into a VerifyDto.
 * verifyDtoToRequest opens one connection and picks proposal (T), policy (P) or endorsement (E)
 * tables by the record's certificate type. It copies amount, premium, brokerage, commission, tax,
 * balance, currency, dates and insured details into the verification record, then closes the
 * connection. It then adds danger-unit data to the request and stores the user code and VerifyDto
 * in the session. getVerifyDto stamps the verification record with the session user and form
 * fields and builds the next handling-notion row.
 */
package com.sylarix.reins.in.ui.control.viewhelper;

import com.sylarix.reins.in.dbsvr.pg.DBPrpPreinsCeded;
import com.sylarix.prpall.dto.domain.PrpCPreinsCededDto;
import com.sylarix.prpall.dto.domain.PrpCmainDto;
import com.sylarix.prpall.dto.domain.PrpCreinsCededDto;
import com.sylarix.prpall.dto.domain.PrpPmainDto;
import com.sylarix.prpall.dto.domain.PrpTmainDto;
import com.sylarix.prpall.dto.domain.PrpTreinsCededDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCPreinsCeded;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCmain;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCreinsCeded;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPmain;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpTmain;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpTreinsCeded;
import com.sylarix.reins.in.schema.PrpPreinsCededSchema;
import com.sylarix.reins.in.dto.custom.VerifyDto;
import com.sylarix.reins.in.dto.domain.PrpReinsNotionDto;
import com.sylarix.reins.in.dto.domain.PrpReinsVerifyDto;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.ui.control.action.UIFormatAction;
import com.sylarix.reins.utility.ui.control.action.UIPrpDExchAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.undwrt.dto.custom.CommonAmountAndPremiumDto;
import com.sylarix.undwrt.ui.control.action.UICommonDangerInfoAction;
import com.sylarix.undwrt.ui.control.action.UIWflogQueryAction;

import java.text.DecimalFormat;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Has no fields, so one instance can serve many requests; every method works only through its
 * arguments, the request and the session.
 */
public class VerifyViewHelper {
	/**
     * 初始化页面
     * @param request HttpServletRequest
     * @param prpReinsVerifyDtoList Collection
     * @param abstractDto AbstractDto
     * @throws Exception 
     */
	 public void prpReinsVerifyDtoListToRequest(final HttpServletRequest request,
		        final Collection prpReinsVerifyDtoList,
		        final AbstractDto abstractDto) throws Exception {
		 // Exposes the list and form under fixed attribute names, which the page must read by
		 // exactly these keys.
		 request.setAttribute("prpReinsVerifyDtoList", prpReinsVerifyDtoList);
	        request.setAttribute("abstractForm", abstractDto);
	    }
	 /**
	     * 初始化页面
	     * @param request HttpServletRequest
	     * @param verifyDto VerifyDto
	     * @throws Exception 
	     */
	    public void verifyDtoToRequest(final HttpServletRequest request,
	        final VerifyDto verifyDto) throws Exception {
	        //验证表
	        final PrpReinsVerifyDto prpReinsVerifyDto = verifyDto.getPrpReinsVerifyDto();
	        //处理意见表
	        final Collection prpReinsNotionList = verifyDto.getPrpReinsNotionDtoList();
	        Collection dangerList = null;
	        // One DBManager is shared by every lookup in the type branches below, so they all run
	        // on the connection opened from the configured JNDI name.
	        final DBManager dbManager = new DBManager();
	        
	        // Used to round derived money to two decimals; the formatted text is parsed back to a
	        // double before it is stored.
	        final DecimalFormat idecimalFormat = new DecimalFormat("0.00");
	        
	        final UIWflogQueryAction uiWflogQueryAction = new UIWflogQueryAction();
	        prpReinsNotionList.iterator();
	        // The proposal key comes from the request parameter certiNo, not from the verification
	        // record; only the T branch uses it.
	        String proposalNo = request.getParameter("certiNo");
	        String certiNo = prpReinsVerifyDto.getCertiNo();
	        //帐表编号
	        String policyNo = prpReinsVerifyDto.getPolicyNo();
	        String certiType = prpReinsVerifyDto.getCertiType();
	        //按单证类型来区分是那种险种
	        dbManager.open(AppConfig.get("sysconst.INSUTIL_JNDI"));
	        // The try ensures the connection is closed even if a lookup or parse throws; certiType
	        // must be non-null, since equals is called on it, and any type other than T, P or E
	        // leaves the record's amounts untouched.
	        try {

	        //这里把核心中的金额费用都在这里查出来
	        if(certiType.equals("T")||certiType=="T"){
		    	DBPrpTreinsCeded dbPrpTreinsCeded = new DBPrpTreinsCeded(dbManager);
		    	PrpTreinsCededDto prpTreinsCededDto = new PrpTreinsCededDto();
		    	// Both proposal lookups use proposalNo as the primary key.
		    	prpTreinsCededDto = dbPrpTreinsCeded.findByPrimaryKey(proposalNo);
		    	
		    	PrpTmainDto prpTmainDto = new PrpTmainDto();
		    	DBPrpTmain dbPrpTmain = new DBPrpTmain(dbManager);
		    	prpTmainDto = dbPrpTmain.findByPrimaryKey(proposalNo);
	        	double baseamount = prpTmainDto.getSumAmount();
		    	double basepremium = prpTmainDto.getSumPremium();
		    	// Brokerage is premium times rate percent, rounded: premium 1234.50 at rate 10
		    	// gives 123.45. Commission, tax and balance are taken from the ceded row as
		    	// stored.
		    	double Brokerage = Double.parseDouble(idecimalFormat.format(basepremium*(prpTreinsCededDto.getBrokerageRate())/100));
		    	prpReinsVerifyDto.setSumAmount(baseamount);
		    	prpReinsVerifyDto.setSumPremium(basepremium);
		    	prpReinsVerifyDto.setBrokerage(Brokerage);
		    	prpReinsVerifyDto.setCommission(prpTreinsCededDto.getCommission());
			    prpReinsVerifyDto.setTax(prpTreinsCededDto.getTax());
			    // The record's rate field receives the ceded row's balance, not a percentage.
			    prpReinsVerifyDto.setRate(prpTreinsCededDto.getBalance());
			    prpReinsVerifyDto.setCurrency(prpTreinsCededDto.getOriCurrency());
			    prpReinsVerifyDto.setStartDate(prpTreinsCededDto.getOriStartDate());
			    prpReinsVerifyDto.setEndDate(prpTreinsCededDto.getOriEndDate());
			    
			    prpReinsVerifyDto.setInsuredAddress(prpTmainDto.getInsuredAddress());
		    	prpReinsVerifyDto.setInsuredName(prpTmainDto.getInsuredName());
		    	prpReinsVerifyDto.setReinsured(prpTmainDto.getInsuredCode());
			    
	    }else if(certiType.equals("P")||certiType=="P"){
		    	DBPrpCreinsCeded dbPrpCreinsCeded = new DBPrpCreinsCeded(dbManager);
		    	PrpCreinsCededDto prpCreinsCededDto = new PrpCreinsCededDto();
		    	// Policy branch: both the ceded row and the main row are keyed by policyNo.
		    	prpCreinsCededDto = dbPrpCreinsCeded.findByPrimaryKey(policyNo);
		    	
		    	PrpCmainDto prpCmainDto = new PrpCmainDto();
		    	DBPrpCmain dbPrpCmain = new DBPrpCmain(dbManager);
		    	prpCmainDto = dbPrpCmain.findByPrimaryKey(policyNo);
	    		double baseamount = prpCmainDto.getSumAmount();
		    	double basepremium = prpCmainDto.getSumPremium();
		    	// Commission, brokerage and tax are each premium times their percent, rounded to
		    	// two decimals.
		    	double commission = Double.parseDouble(idecimalFormat.format(basepremium*(prpCreinsCededDto.getCommSignedLine())/100));
		    	double Brokerage = Double.parseDouble(idecimalFormat.format(basepremium*(prpCreinsCededDto.getBrokerageRate())/100));
		    	double Tax = Double.parseDouble(idecimalFormat.format(basepremium*(prpCreinsCededDto.getTaxRate())/100));
		    	// Balance is premium less the three rounded charges: premium 1000, commission 20%,
		    	// brokerage 5%, tax 3.5% gives 200.00, 50.00, 35.00 and a balance of 715.00.
		    	double rate= Double.parseDouble(idecimalFormat.format(basepremium-commission-Brokerage-Tax));
		    	prpReinsVerifyDto.setRate(rate);
		    	prpReinsVerifyDto.setSumAmount(baseamount);
		    	prpReinsVerifyDto.setSumPremium(basepremium);
		    	prpReinsVerifyDto.setBrokerage(Brokerage);
		    	prpReinsVerifyDto.setCommission(commission);
			    prpReinsVerifyDto.setTax(Tax);
			    prpReinsVerifyDto.setCurrency(prpCreinsCededDto.getOriCurrency());
			    prpReinsVerifyDto.setStartDate(prpCreinsCededDto.getOriStartDate());
			    prpReinsVerifyDto.setEndDate(prpCreinsCededDto.getOriEndDate());
			    //获取被保险人信息
			    prpReinsVerifyDto.setInsuredAddress(prpCmainDto.getInsuredAddress());
		    	prpReinsVerifyDto.setInsuredName(prpCmainDto.getInsuredName());
		    	prpReinsVerifyDto.setReinsured(prpCmainDto.getInsuredCode());
		    	
	    }else if(certiType.equals("E")||certiType=="E"){
		    	// Endorsement branch: the ceded row is keyed by policyNo, but the main row is
		    	// keyed by certiNo.
		    	DBPrpCPreinsCeded dbPrpCPreinsCeded = new DBPrpCPreinsCeded(dbManager);
		    	PrpCPreinsCededDto prpCPreinsCededDto = new PrpCPreinsCededDto();
		    	prpCPreinsCededDto = dbPrpCPreinsCeded.findByPrimaryKey(policyNo);
		    	
		    	PrpPmainDto prpPmainDto = new PrpPmainDto();
		    	DBPrpPmain dbPrpPmain = new DBPrpPmain(dbManager);
		    	prpPmainDto = dbPrpPmain.findByPrimaryKey(certiNo);
		    	// Uses the endorsement's change amount and change premium rather than the policy
		    	// totals.
		    	double baseamount = prpPmainDto.getChgAmount();
		    	double basepremium = prpPmainDto.getChgPremium();
		    	// Only brokerage is computed here; commission, tax and balance come from the first
		    	// row of the query on prppreinsceded.
		    	double Brokerage = Double.parseDouble(idecimalFormat.format(basepremium*(prpCPreinsCededDto.getBrokerageRate())/100));
		    	//单引号转义，防止SQL注入
		    	String strSQL = "select * from prppreinsceded where policyno='"+(policyNo == null ? null : policyNo.replace("'", "''"))+"'";
			    DBPrpPreinsCeded dbPrpPreinsCeded = new DBPrpPreinsCeded();
			    PrpPreinsCededSchema prpPreinsCededSchema = new PrpPreinsCededSchema();
			    // Uses a separate DBPrpPreinsCeded built without the shared dbManager, and casts
			    // the first result to PrpPreinsCededSchema.
			    prpPreinsCededSchema = (PrpPreinsCededSchema)dbPrpPreinsCeded.findByConditions(strSQL).get(0);
			    double commission = prpPreinsCededSchema.getChgCommission();
			    double Tax = prpPreinsCededSchema.getChgTax();
			    double rate = prpPreinsCededSchema.getChgBalance();
		    	prpReinsVerifyDto.setSumAmount(baseamount);
		    	prpReinsVerifyDto.setSumPremium(basepremium);
		    	prpReinsVerifyDto.setBrokerage(Brokerage);
		    	prpReinsVerifyDto.setCommission(commission);
			    prpReinsVerifyDto.setTax(Tax);
			    prpReinsVerifyDto.setRate(rate);
			    prpReinsVerifyDto.setCurrency(prpCPreinsCededDto.getOriCurrency());
			    prpReinsVerifyDto.setStartDate(prpCPreinsCededDto.getOriStartDate());
			    prpReinsVerifyDto.setEndDate(prpCPreinsCededDto.getOriEndDate());
			    
			    //获取被保险人信息
			    prpReinsVerifyDto.setInsuredAddress(prpPmainDto.getInsuredAddress());
		    	prpReinsVerifyDto.setInsuredName(prpPmainDto.getInsuredName());
		    	prpReinsVerifyDto.setReinsured(prpPmainDto.getInsuredCode());
	    }
	        } finally {
	            // Closed before the danger-unit calls below, which take only certiNo and certiType
	            // and do not use this connection.
	            dbManager.close();
	        }
	        
	        //对危险单位信息进行组装
	        UICommonDangerInfoAction uiCommonDangerInfoAction = new UICommonDangerInfoAction();
	        // Amount and premium per danger unit are fetched by certiNo and certiType and put on
	        // the request for the page.
	        CommonAmountAndPremiumDto commonAmountAndPremiumDto = uiCommonDangerInfoAction.getAmountAndPremium(certiNo,certiType);
	        request.setAttribute("AmountAndPremiumDto", commonAmountAndPremiumDto);
	        
	        // The page starts on danger unit "1" and shows the detail list loaded here.
	        dangerList = uiWflogQueryAction.getDangerDetailList(certiNo, certiType);      
	        request.setAttribute("certiNo", certiNo);
	        request.setAttribute("certiType", certiType);
	        request.setAttribute("dangerNo", "1");
	        request.setAttribute("DangerDetail", dangerList);
	        
	        request.setAttribute("prpReinsVerifyDto", prpReinsVerifyDto);
	        request.setAttribute("prpReinsNotionList", prpReinsNotionList);
	        // Copies the logged-in user code to myUserCode and keeps the whole VerifyDto in the
	        // session for use after this request.
	        final HttpSession session = request.getSession();
	        final String userCode = (String)session.getAttribute("userCode");
	        session.setAttribute("myUserCode", userCode);
	        session.setAttribute("verifyDto", verifyDto);
	    }
	    /**
	     * 提交按扭调用
	     * @param request HttpServletRequest
	     * @param iVerifyDto VerifyDto
	     * @param optType String
	     * @return VerifyDto
	     * @throws Exception 
	     */
	    
	    public VerifyDto getVerifyDto(final HttpServletRequest request,
	        final VerifyDto iVerifyDto, final String optType) throws Exception {
	        // The exchange action, format action and counter i are created here but not used by
	        // the steps below.
	        final UIPrpDExchAction uiPrpDExchAction = new UIPrpDExchAction();
	        final VerifyDto verifyDto = new VerifyDto();
	        //验证表
	        PrpReinsVerifyDto prpReinsVerifyDto = new PrpReinsVerifyDto();

	        //处理意见表
	        PrpReinsNotionDto prpReinsNotionDto = new PrpReinsNotionDto();
	        // Sets fields on the verification record taken from the incoming dto; the new
	        // VerifyDto created above only collects the results.
	        prpReinsVerifyDto = iVerifyDto.getPrpReinsVerifyDto();
	        Collection prpReinsNotionList = 
	        	iVerifyDto.getPrpReinsNotionDtoList();
	        final HttpSession session = request.getSession();
	        final String userCode = (String)session.getAttribute("userCode");
	        final UIFormatAction uiFormatAction = new UIFormatAction();
	        final int i = 0;
	        // Operator and reinsurance state are set on every call, whatever optType is.
	        prpReinsVerifyDto.setOperatorCode(userCode);
	        prpReinsVerifyDto.setReinsState(request.getParameter("reinsState"));
	        //再保处理意见
	        prpReinsVerifyDto.setReinsHandleText(request.getParameter("prpReinsVerifyReinsHandleText"));
	        // Only Maintenance also records who modified the record and when; other option types
	        // leave those fields as they were.
	        if (optType.equals("Maintenance")) {
	            prpReinsVerifyDto.setModifierCode(userCode);
	            prpReinsVerifyDto.setModifyDate(new DateTime(DateTime.current(),
	                    13));
	        }

	        // A new notion row is built from the form's certificate number, the session user and
	        // the current time.
	        prpReinsNotionDto.setCertiNo(request.getParameter(
	                "prpReinsVerifyCertiNo"));
	        prpReinsNotionDto.setVerifierCode(userCode);
	        prpReinsNotionDto.setVerifyDate(new DateTime(DateTime.current(),
	                13));
	        prpReinsNotionDto.setVerifyText(request.getParameter("reinsHandleText"));
	        // The serial number follows the existing notions: with two already in the list the new
	        // row gets 3; the list supplies only its size here.
	        prpReinsNotionDto.setSerialNo(prpReinsNotionList.size() + 1);


	        //把各Dto组装到verifyDto中
	        verifyDto.setPrpReinsVerifyDto(prpReinsVerifyDto);
	        // Only the single new notion is put in the result, not the existing list.
	        verifyDto.setPrpReinsNotionDto(prpReinsNotionDto);

	        // Returns a new VerifyDto holding the updated verification record and the new notion.
	        return verifyDto;
	    }
	    
}
