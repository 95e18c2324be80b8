/*
 * Moves policy data between servlet requests and a PolicyDto in both directions.
 * policyDtoToRequest exposes a loaded PolicyDto and its FcoPolicyDto as request attributes, fills
 * display names for coded fields through UICodeAction lookups, formats FcoTot amounts as text and
 * unpacks the policy flag string into a FlagForm. getPolicyDto goes the other way: it reads the
 * edit form's parameter arrays and loads the stored policy by notice number to carry over a few
 * fields. It then rebuilds the flag string, groups items by currency into FcoTot rows converted to
 * the policy currency, and assembles the item, total, special, coinsurance, clause and plane
 * lists. getFcoItemSplitList builds a plain item list from split rows, and in every list reader
 * the first value of each parameter array is skipped.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.function.insutil.ui.control.action.UIPrpDStatiTypeAction;
import com.sylarix.reins.out.dto.custom.PolicyDto;
import com.sylarix.reins.out.dto.domain.FcoClauseDto;
import com.sylarix.reins.out.dto.domain.FcoCoinsDto;
import com.sylarix.reins.out.dto.domain.FcoItemDto;
import com.sylarix.reins.out.dto.domain.FcoPlaneDto;
import com.sylarix.reins.out.dto.domain.FcoPolicyDto;
import com.sylarix.reins.out.dto.domain.FcoSpecialDto;
import com.sylarix.reins.out.dto.domain.FcoTotDto;
import com.sylarix.reins.out.dto.domain.FsoPlanDto;
import com.sylarix.reins.out.ui.control.action.UIPolicyAction;
import com.sylarix.reins.out.ui.view.formbean.FlagForm;
import com.sylarix.reins.utility.dto.custom.CodeNameDto;
import com.sylarix.reins.utility.ui.control.action.UICodeAction;
import com.sylarix.reins.utility.ui.control.action.UIFormatAction;
import com.sylarix.reins.utility.ui.control.action.UIPrpDExchAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.DataUtils;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Holds no fields, and each method creates the action helpers it uses, so no data carries over
 * from one call to the next.
 */
public class PolicyViewHelper{
    
    public PolicyViewHelper() {
    }
    
    /**
     * 将PolicyDto变成可以在页面中显示的格式
     */
    public void policyDtoToRequest(HttpServletRequest httpServletRequest,PolicyDto policyDto) throws Exception{
        // The list, iterator and current entry are reused by every code lookup below; each lookup
        // replaces the list before iterating, so rows from an earlier lookup never reach a later
        // one.
        Collection codeNameDtoList =new ArrayList();
        Iterator itcodename=null;
        CodeNameDto codeNameDto=null;
        UIFormatAction uiformatAction = new UIFormatAction(); //下面要使用到静态方法formatNum
        // codeQuery is called with a code type name, the code value, the literal "code" and a
        // fourth argument that is empty everywhere except the item kind lookup, which passes the
        // item's risk code.
        UICodeAction uiCodeAction=new UICodeAction();
        
        // The whole PolicyDto is exposed as policyForm, its FcoPolicyDto separately as
        // fcopolicyForm, and the decoded flags as fcoPolicyFlagForm at the end.
        httpServletRequest.setAttribute("policyForm",policyDto);
        
        //将政策dto变成内容
        FcoPolicyDto fcoPolicyDto = policyDto.getFcoPolicyDto();
        
        httpServletRequest.setAttribute("fcopolicyForm",fcoPolicyDto);
        // Each coded field is looked up only when non-empty; a null value would throw at length(),
        // so unset codes must be empty strings. If a lookup returns several rows the last row's
        // name is kept, and with no rows the name is left as it was.
        if (fcoPolicyDto.getEndorType().length()>0){
        	  codeNameDtoList= uiCodeAction.codeQuery("EndorType",fcoPolicyDto.getEndorType(),"code","");
              itcodename =codeNameDtoList.iterator();
              while( itcodename.hasNext()){	      
          	  		codeNameDto=(CodeNameDto)itcodename.next();
          	  		fcoPolicyDto.setEndorTypeName(codeNameDto.getCodeName());
              }
        }
        // Same lookup pattern for the company code, storing the result in comName; it replaces
        // whatever comName the DTO already held whenever a company code is set.
        if (fcoPolicyDto.getComCode().length()>0){
        	  codeNameDtoList= uiCodeAction.codeQuery("ComCode",fcoPolicyDto.getComCode(),"code","");
              itcodename =codeNameDtoList.iterator();
              while( itcodename.hasNext()){	      
          	  		codeNameDto=(CodeNameDto)itcodename.next();
          	  		fcoPolicyDto.setComName(codeNameDto.getCodeName());
              }
        }
        if (fcoPolicyDto.getRiskKind().length()>0){
        	  codeNameDtoList= uiCodeAction.codeQuery("RiskKind",fcoPolicyDto.getRiskKind(),"code","");
              itcodename =codeNameDtoList.iterator();
              while( itcodename.hasNext()){	      
          	  		codeNameDto=(CodeNameDto)itcodename.next();
          	  		fcoPolicyDto.setRiskKindCName(codeNameDto.getCodeName());
              }
        }
        
        if (fcoPolicyDto.getClassCode().length()>0){
        	  codeNameDtoList= uiCodeAction.codeQuery("ClassCode",fcoPolicyDto.getClassCode(),"code","");
              itcodename =codeNameDtoList.iterator();
              while( itcodename.hasNext()){	      
          	  		codeNameDto=(CodeNameDto)itcodename.next();
          	  		fcoPolicyDto.setClassName(codeNameDto.getCodeName());
              }
        }
        
        if (fcoPolicyDto.getRiskCode().length()>0){
        	  codeNameDtoList= uiCodeAction.codeQuery("RiskCode",fcoPolicyDto.getRiskCode(),"code","");
              itcodename =codeNameDtoList.iterator();
              while( itcodename.hasNext()){	      
          	  		codeNameDto=(CodeNameDto)itcodename.next();
          	  		fcoPolicyDto.setRiskName(codeNameDto.getCodeName());
              }
        }

        if (fcoPolicyDto.getTransMode().length()>0){
        	  codeNameDtoList= uiCodeAction.codeQuery("TransMode",fcoPolicyDto.getTransMode(),"code","");
              itcodename =codeNameDtoList.iterator();
              while( itcodename.hasNext()){	      
          	  		codeNameDto=(CodeNameDto)itcodename.next();
          	  		fcoPolicyDto.setTransModeName(codeNameDto.getCodeName());
              }
        }
        
        // getPolicyDto stores "1" for a ticked region checkbox and "0" when it is absent, and that
        // stored value is translated here through the RegionFlag code table.
        if (fcoPolicyDto.getRegionFlag().length()>0){
        	  codeNameDtoList= uiCodeAction.codeQuery("RegionFlag",fcoPolicyDto.getRegionFlag(),"code","");
              itcodename =codeNameDtoList.iterator();
              while( itcodename.hasNext()){	      
          	  		codeNameDto=(CodeNameDto)itcodename.next();
          	  		fcoPolicyDto.setRegionFlagName(codeNameDto.getCodeName());
              }
        }
        
        if (fcoPolicyDto.getConveyType().length()>0){
        	  codeNameDtoList= uiCodeAction.codeQuery("ConveyType",fcoPolicyDto.getConveyType(),"code","");
              itcodename =codeNameDtoList.iterator();
              while( itcodename.hasNext()){	      
          	  		codeNameDto=(CodeNameDto)itcodename.next();
          	  		fcoPolicyDto.setConveyTypeName(codeNameDto.getCodeName());
              }
        }
        
        //将标的列表进行转化
        Collection fcoItemDtoList =policyDto.getFcoItemDtoList();
        // For each item the text calculate flag is mirrored into the boolean calculateFlagb for
        // checkbox display, true only for exactly "1"; a null flag would throw at equals.
        Iterator itfcoitem=fcoItemDtoList.iterator();
        FcoItemDto fcoItemDto = null;
        while(itfcoitem.hasNext()){
        	fcoItemDto=(FcoItemDto)itfcoitem.next();
        	System.out.println("&&&&&&itemdto.gerCalculateFlag()"+fcoItemDto.getCalculateFlag());
        	if (fcoItemDto.getCalculateFlag().equals("1"))
        		fcoItemDto.setCalculateFlagb(true);
        	else 
        		fcoItemDto.setCalculateFlagb(false);
        	// The kind name lookup is the only one filtered by a second value, the item's own risk
        	// code, so the same kind code can resolve to different names under different risks.
        	codeNameDtoList= uiCodeAction.codeQuery("KindCode",fcoItemDto.getKindCode(),"code",fcoItemDto.getRiskCode());
            itcodename =codeNameDtoList.iterator();
            while( itcodename.hasNext()){	      
        	  		codeNameDto=(CodeNameDto)itcodename.next();
        	  		fcoItemDto.setKindName(codeNameDto.getCodeName());
            }
        }
        
        //将FcoTot列表进行转化
        Collection fcoTotDtoList =policyDto.getFcoTotDtoList();
        // Each FcoTot amount and premium, in source and converted currency and in their change
        // variants, gets a text copy made by formatNum for display; the numeric fields are not
        // changed.
        Iterator itfcotot=fcoTotDtoList.iterator();
        FcoTotDto fcototDto = null;
        while(itfcotot.hasNext()){
        	fcototDto=(FcoTotDto)itfcotot.next();

        	fcototDto.setAmountChgStr(uiformatAction.formatNum(fcototDto.getAmountChg()));
        	fcototDto.setPremiumChgStr(uiformatAction.formatNum(fcototDto.getPremiumChg()));
        	fcototDto.setAmountExChgStr(uiformatAction.formatNum(fcototDto.getAmountExChg()));
        	fcototDto.setPremiumExChgStr(uiformatAction.formatNum(fcototDto.getPremiumExChg()));
        	fcototDto.setPremiumExStr(uiformatAction.formatNum(fcototDto.getPremiumEx()));
        	fcototDto.setAmountExStr(uiformatAction.formatNum(fcototDto.getAmountEx()));
        	fcototDto.setAmountStr(uiformatAction.formatNum(fcototDto.getAmount()));
        	fcototDto.setPremiumStr(uiformatAction.formatNum(fcototDto.getPremium()));
        }
        //将分保比例进行转化
        Collection fcoCoinsDtoList =policyDto.getFcoCoinsDtoList();
        // Coinsurance type "1" is shown as inside the system; every other value, blank included,
        // is shown as outside. A null type would throw at equals.
        Iterator itfcoCoins=fcoCoinsDtoList.iterator();
        FcoCoinsDto fcoCoinsDto = null;
        while(itfcoCoins.hasNext()){
        	fcoCoinsDto=(FcoCoinsDto)itfcoCoins.next();
        	if (fcoCoinsDto.getCoinsType().equals("1"))
        	    fcoCoinsDto.setCoinsTypeName("1-系统内");
        	else
        	    fcoCoinsDto.setCoinsTypeName("2-系统外");
        }
        
        //将业务标志和flag进行转化
        String fcoPolicyFlag = policyDto.getFcoPolicyDto().getFlag();
        // The flag string is read position by position: positions 0, 1, 2, 5, 7 and 8 become true
        // only for the character 1, position 3 is kept as raw text, and positions 4, 6 and 9 are
        // not decoded. Each check is guarded by the string length, so a short string leaves the
        // remaining flags false. Example: "1010000110" gives flag0 true, flag1 false, flag2 true,
        // flag3 "0", flag5 false, flag7 true and flag8 true.
        String BusinessFlag = policyDto.getFcoPolicyDto().getBusinessFlag();
        boolean fcoPolicyflag0=false;
        boolean fcoPolicyflag1=false;
        boolean fcoPolicyflag2=false;
        // Unlike the booleans, flag3 has no initial value and is assigned in both branches below,
        // ending as an empty string when the flag string has fewer than four characters.
        String fcoPolicyflag3;
        boolean fcoPolicyflag5=false;
        boolean fcoPolicyflag7=false;
        boolean fcoPolicyflag8=false;
        boolean fcoBusinessFlag=false;
        if(fcoPolicyFlag.length()>0)
	    	if (fcoPolicyFlag.substring(0,1).equals("1"))
	    		fcoPolicyflag0 = true;
        if(fcoPolicyFlag.length()>1)
	    	if (fcoPolicyFlag.substring(1,2).equals("1"))
	    		fcoPolicyflag1 = true;
        if(fcoPolicyFlag.length()>2)
		    if (fcoPolicyFlag.substring(2,3).equals("1"))
		    	fcoPolicyflag2 = true;
        
        if(fcoPolicyFlag.length()>3)
	    	fcoPolicyflag3 = fcoPolicyFlag.substring(3,4);
        else
            fcoPolicyflag3 = "";
        if(fcoPolicyFlag.length()>5)
		    if (fcoPolicyFlag.substring(5,6).equals("1"))
		    	fcoPolicyflag5 = true;  
        
        if(fcoPolicyFlag.length()>7)
		    if (fcoPolicyFlag.substring(7,8).equals("1"))
		    	fcoPolicyflag7 = true;
        
        if(fcoPolicyFlag.length()>8)
		    if (fcoPolicyFlag.substring(8,9).equals("1"))
		    	fcoPolicyflag8 = true;
        
        // businessFlag is on only for the exact value "1", which getPolicyDto stores when the
        // checkbox was ticked; a null business flag would throw here.
        if(BusinessFlag.equals("1"))
        	fcoBusinessFlag=true;
        
    	FlagForm fcoPolicyFlagForm = new FlagForm();
    	fcoPolicyFlagForm.setFlag0(fcoPolicyflag0);
    	fcoPolicyFlagForm.setFlag1(fcoPolicyflag1);
    	fcoPolicyFlagForm.setFlag2(fcoPolicyflag2);
    	fcoPolicyFlagForm.setFlag3(fcoPolicyflag3);
    	fcoPolicyFlagForm.setFlag5(fcoPolicyflag5);
    	fcoPolicyFlagForm.setFlag7(fcoPolicyflag7);
    	fcoPolicyFlagForm.setFlag8(fcoPolicyflag8);
		fcoPolicyFlagForm.setbusinessFlag(fcoBusinessFlag);
		// The request attribute is the only output of the decoding; the method itself returns
		// nothing.
		httpServletRequest.setAttribute("fcoPolicyFlagForm",fcoPolicyFlagForm);
		return ;
    }    
    /**
     * 汇总缴费明细，将各明细汇总成DTO
     * 
     */
    public PolicyDto getPolicyDto(HttpServletRequest httpServletRequest) throws Exception{
    	
    	// Builds a fresh PolicyDto from the edit form rather than updating the stored one. The
    	// stored copy is consulted only for pay times, make company, creator, creation time and
    	// the payment plan list.
    	UIPrpDExchAction uiPrpdExchAction = new UIPrpDExchAction();
        
        //将标的明细组成dto
        
        UIPolicyAction uiPolicyAction = new UIPolicyAction();
        
        // policyDto is the object returned; policyDto1 is given the stored record by the lookup
        // below.
        PolicyDto policyDto = new PolicyDto();
        
        PolicyDto policyDto1 = new PolicyDto();
        
        FcoPolicyDto fcoPolicyDto = new FcoPolicyDto();
        
        // arrayList is re-created before each detail list is filled, so each list set on policyDto
        // is a separate object; arrayList1 collects the FcoTot rows.
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList1 = new ArrayList();
        // Running totals in the policy currency, summed over every FcoTot row created below and
        // then used for the policy amount, premium and rate.
        double amountAmount=0,amountPremium=0,rate=0;
        
        // The submitted notice number is the key for the stored record, and this lookup must run
        // before the fields copied from it at steps 55 to 60 and before the plan list is taken
        // from it at the end.
        policyDto1 = uiPolicyAction.findByPrimaryKey(httpServletRequest.getParameter("fcoPolicyNoticeNo")); //取出修改前的数据
        UIFormatAction uiformatAction = new UIFormatAction();
        // Parameter arrays are read by index, so values at the same position across arrays form
        // one row. Every list loop starts at index 1, skipping the first value of each name.
        // Arrays read at the index of a loop's controlling array must be at least as long, or
        // ArrayIndexOutOfBoundsException is thrown.
        String[] fcoItemSerialNo=httpServletRequest.getParameterValues("fcoItemSerialNo");
        String[] fcoItemKindCode=httpServletRequest.getParameterValues("fcoItemKindCode");
        String[] fcoItemItemName=httpServletRequest.getParameterValues("fcoItemItemName");
        String[] fcoItemItemAddr=httpServletRequest.getParameterValues("fcoItemItemAddr");
        String[] fcoItemCurrency=httpServletRequest.getParameterValues("fcoItemCurrency");
        String[] fcoItemAmount=httpServletRequest.getParameterValues("fcoItemAmount");
        String[] fcoItemRate=httpServletRequest.getParameterValues("fcoItemRate");
        String[] fcoItemPremium=httpServletRequest.getParameterValues("fcoItemPremium");
        String[] fcoItemCalculateFlag=httpServletRequest.getParameterValues("fcoItemCalculateFlag1");
        String[] fcoItemPostCode=httpServletRequest.getParameterValues("fcoItemPostCode");
        String[] fcoTotSCurrencyName=httpServletRequest.getParameterValues("fcoTotSCurrencyName");
        String[] fcoTotAmount=httpServletRequest.getParameterValues("fcoTotAmount");
        String[] fcoTotPremium=httpServletRequest.getParameterValues("fcoTotPremium");
        String[] fcoTotExchRate=httpServletRequest.getParameterValues("fcoTotExchRate");
        String[] fcoTotTCurrency=httpServletRequest.getParameterValues("fcoTotTCurrency");
        // Indexing [0] needs at least one fcoTotTCurrency value in the request, since
        // getParameterValues returns null when the name is absent.
        System.out.println("httpServletRequest.fcoTotTCurrency:"+fcoTotTCurrency[0]);
        String[] fcoTotAmountEx=httpServletRequest.getParameterValues("fcoTotAmountEx");
        String[] fcoTotPremiumEx=httpServletRequest.getParameterValues("fcoTotPremiumEx");
        //将缴费计划组成dto
        String[] fsoPlanSerialNo=httpServletRequest.getParameterValues("fsoPlanSerialNo");
        String[] fsoPlanPlanDate=httpServletRequest.getParameterValues("fsoPlanPlanDate");
        String[] fsoPlanCurrency=httpServletRequest.getParameterValues("fsoPlanCurrency");
        String[] fsoPlanPlanFee=httpServletRequest.getParameterValues("fsoPlanPlanFee");
        //将特约部分FcoSpecial列表组成dto
        String[] fcoSpecialReinsCode=httpServletRequest.getParameterValues("reinsCode");
        String[] fcoSpecialReinsName=httpServletRequest.getParameterValues("fcoSpecialReinsName");
        String[] fcoSpecialFReinsCode=httpServletRequest.getParameterValues("FReinsCode");
        String[] fcoSpecialFReinsName=httpServletRequest.getParameterValues("fcoSpecialFReinsName");
        String[] fcoSpecialShareRate=httpServletRequest.getParameterValues("fcoSpecialShareRate");
        String[] fcoSpecialPayCode=httpServletRequest.getParameterValues("payCode");
        String[] fcoSpecialPayName=httpServletRequest.getParameterValues("fcoSpecialPayName");
        String[] fcoSpecialCommRate=httpServletRequest.getParameterValues("fcoSpecialCommRate");
        String[] fcoSpecialTaxRate=httpServletRequest.getParameterValues("fcoSpecialTaxRate");
        String[] fcoSpecialOthRate=httpServletRequest.getParameterValues("fcoSpecialOthRate");
        //将分保部分FcoCoins列表组成dto
        String[] fcoCoinsCoinsType=httpServletRequest.getParameterValues("coinsType");
        String[] fcoCoinsCoinsCode=httpServletRequest.getParameterValues("fcoCoinsCoinsCode");
        String[] fcoCoinsCoinsName=httpServletRequest.getParameterValues("fcoCoinsCoinsName");
        String[] fcoCoinsShareRate=httpServletRequest.getParameterValues("fcoCoinsShareRate");
        //将条款FcoClause列表组成dto
        String[] fcoClauseSerialNo=httpServletRequest.getParameterValues("fcoClauseSerialNo");
        String[] fcoClauseClauseCode=httpServletRequest.getParameterValues("fcoClauseClauseCode");
        String[] fcoClauseClauseTitle=httpServletRequest.getParameterValues("fcoClauseClauseTitle");
        //将船瓢明细组成dto
        String[] fcoPlaneSerialNo=httpServletRequest.getParameterValues("fcoPlaneSerialNo");
        String[] fcoPlanePlaneNo=httpServletRequest.getParameterValues("fcoPlanePlaneNo");
        String[] fcoPlanePlaneType=httpServletRequest.getParameterValues("fcoPlanePlaneType");
        String[] fcoPlaneMakeYear=httpServletRequest.getParameterValues("fcoPlaneMakeYear");
        String[] fcoPlaneSeatCount=httpServletRequest.getParameterValues("fcoPlaneSeatCount");
        String[] fcoPlaneFlyRange=httpServletRequest.getParameterValues("fcoPlaneFlyRange");
        String[] fcoPlanePlaneUsage=httpServletRequest.getParameterValues("fcoPlanePlaneUsage");
        String[] fcoPlaneLeaseMode=httpServletRequest.getParameterValues("fcoPlaneLeaseMode");
        String[] fcoPlaneStartDate=httpServletRequest.getParameterValues("fcoPlaneStartDate");
        String[] fcoPlaneEndDate=httpServletRequest.getParameterValues("fcoPlaneEndDate");
        // i and k are shared counters: i walks the rows of every list loop, and k is the inner
        // search index used for currency grouping.
        int i,k;
        //             NO. 1
        fcoPolicyDto.setNoticeNo(httpServletRequest.getParameter("fcoPolicyNoticeNo"));
        //             NO. 2
        fcoPolicyDto.setPolicyNo(httpServletRequest.getParameter("fcoPolicyPolicyNo"));
        //             NO. 3
        fcoPolicyDto.setMainPolicyNo(httpServletRequest.getParameter("fcoPolicyMainPolicyNo"));
        //             NO. 4
        fcoPolicyDto.setContractNo(httpServletRequest.getParameter("fcoPolicyContractNo"));
        //             NO. 5
        fcoPolicyDto.setClassCode(httpServletRequest.getParameter("fcoPolicyClassCode"));
        //             NO. 6
        fcoPolicyDto.setRiskCode(httpServletRequest.getParameter("fcoPolicyRiskCode"));
        //             NO. 9
        fcoPolicyDto.setComCode(httpServletRequest.getParameter("fcoPolicyComCode"));
        //             NO. 10
        fcoPolicyDto.setUwYear(httpServletRequest.getParameter("fcoPolicyUWYear"));
        //             NO. 11
        if (httpServletRequest.getParameter("fcoPolicyReportDate")!=null&&!httpServletRequest.getParameter("fcoPolicyReportDate").trim().equals(""))
            fcoPolicyDto.setReportDate(new DateTime(httpServletRequest.getParameter("fcoPolicyReportDate"),13));
        //             NO. 12
        fcoPolicyDto.setInsuredName(httpServletRequest.getParameter("fcoPolicyInsuredName"));
        System.out.println("insuredName: " + httpServletRequest.getParameter("fcoPolicyInsuredName"));
        //             NO. 13
        fcoPolicyDto.setRegionCode(httpServletRequest.getParameter("fcoPolicyRegionCode"));
        //             NO. 14
        if (httpServletRequest.getParameter("fcoPolicyStartDate")!=null&&!httpServletRequest.getParameter("fcoPolicyStartDate").trim().equals(""))
            fcoPolicyDto.setStartDate(new DateTime(httpServletRequest.getParameter("fcoPolicyStartDate"),13));
        //             NO. 15
        if (httpServletRequest.getParameter("fcoPolicyEndDate")!=null&&!httpServletRequest.getParameter("fcoPolicyEndDate").trim().equals(""))
            fcoPolicyDto.setEndDate(new DateTime(httpServletRequest.getParameter("fcoPolicyEndDate"),13));
        //          NO. 16
        if (httpServletRequest.getParameter("fcoPolicyStartFixDate")!=null&&!httpServletRequest.getParameter("fcoPolicyStartFixDate").trim().equals(""))
            fcoPolicyDto.setStartFixDate(new DateTime(httpServletRequest.getParameter("fcoPolicyStartFixDate"),13));
        //          NO. 17
        if (httpServletRequest.getParameter("fcoPolicyEndFixDate")!=null&&!httpServletRequest.getParameter("fcoPolicyEndFixDate").trim().equals(""))
            fcoPolicyDto.setEndFixDate(new DateTime(httpServletRequest.getParameter("fcoPolicyEndFixDate"),13));
        //          NO. 18
        if (httpServletRequest.getParameter("fcoPolicyStartAddDate")!=null&&!httpServletRequest.getParameter("fcoPolicyStartAddDate").trim().equals(""))
            fcoPolicyDto.setStartAddDate(new DateTime(httpServletRequest.getParameter("fcoPolicyStartAddDate"),13));
        //          NO. 19
        if (httpServletRequest.getParameter("fcoPolicyEndAddDate")!=null&&!httpServletRequest.getParameter("fcoPolicyEndAddDate").trim().equals(""))
            fcoPolicyDto.setEndAddDate(new DateTime(httpServletRequest.getParameter("fcoPolicyEndAddDate"),13));
        //          NO. 20
        fcoPolicyDto.setBusinessNature(httpServletRequest.getParameter("fcoPolicyBusinessNature"));
        //          NO. 21
        fcoPolicyDto.setProductNature(httpServletRequest.getParameter("fcoPolicyProductNature"));
        //          NO. 22
        fcoPolicyDto.setRegion(httpServletRequest.getParameter("fcoPolicyRegion"));
        //          NO. 23
        if (httpServletRequest.getParameter("fcoPolicyRetroActive")!=null&&!httpServletRequest.getParameter("fcoPolicyRetroActive").trim().equals(""))
            fcoPolicyDto.setRetroActive(new DateTime(httpServletRequest.getParameter("fcoPolicyRetroActive"),13));
        //          NO. 24
        fcoPolicyDto.setClaimFlag(httpServletRequest.getParameter("fcoPolicyClaimFlag"));
        //          NO. 25
        fcoPolicyDto.setCrestaZone(httpServletRequest.getParameter("fcoPolicyCrestaZone"));
        //          NO. 26
        fcoPolicyDto.setConstructStru(httpServletRequest.getParameter("fcoPolicyConstructStru"));
        //          NO. 27
        if (httpServletRequest.getParameter("fcoPolicyConstructAge") != null)
            fcoPolicyDto.setConstructAge(uiformatAction.formatNumberToDouble(httpServletRequest.getParameter("fcoPolicyConstructAge")));
        //          NO. 28
        fcoPolicyDto.setQuakeGrade(httpServletRequest.getParameter("fcoPolicyQuakeGrade"));
        //          NO. 29
        fcoPolicyDto.setItemName(httpServletRequest.getParameter("fcoPolicyItemName"));
       //          NO. 30
        fcoPolicyDto.setItemAddr(httpServletRequest.getParameter("fcoPolicyItemAddr"));
        //          NO. 31
        fcoPolicyDto.setTransMode(httpServletRequest.getParameter("fcoPolicyTransMode"));
       //          NO. 32
        fcoPolicyDto.setConveyCode(httpServletRequest.getParameter("fcoPolicyConveyCode"));
        //          NO. 33
        fcoPolicyDto.setConveyName(httpServletRequest.getParameter("fcoPolicyConveyName"));
        //          NO. 34
        fcoPolicyDto.setConveyType(httpServletRequest.getParameter("fcoPolicyConveyType"));
        //          NO. 35
        fcoPolicyDto.setConveyFlag(httpServletRequest.getParameter("fcoPolicyConveyFlag"));
        System.out.println("conveyFlag:"+httpServletRequest.getParameter("fcoPolicyConveyFlag"));
        //          NO. 36
        fcoPolicyDto.setMakeYear(httpServletRequest.getParameter("fcoPolicyMakeYear"));
        System.out.println("makeyear:"+httpServletRequest.getParameter("fcoPolicyMakeYear"));
        //          NO. 37
        fcoPolicyDto.setDistance(httpServletRequest.getParameter("fcoPolicyDistance"));
        System.out.println("distance:"+httpServletRequest.getParameter("fcoPolicyDistance"));
        //          NO. 38
        fcoPolicyDto.setConveyGrade(httpServletRequest.getParameter("fcoPolicyConveyGrade"));
        //          NO. 39
        System.out.println("******************"+httpServletRequest.getParameter("comName"));
        // comName is taken from the comName parameter as submitted, not from a code lookup.
        fcoPolicyDto.setComName(httpServletRequest.getParameter("comName"));
        //          NO. 40
        if (httpServletRequest.getParameter("fcoPolicyTonnage")!=null)
            fcoPolicyDto.setTonnage(uiformatAction.formatNumberToDouble(httpServletRequest.getParameter("fcoPolicyTonnage")));
        //          NO. 41
        if (httpServletRequest.getParameter("fcoPolicyLoadTon")!=null)
            fcoPolicyDto.setLoadTon(uiformatAction.formatNumberToDouble(httpServletRequest.getParameter("fcoPolicyLoadTon")));
        //          NO. 42
        fcoPolicyDto.setCurrency(httpServletRequest.getParameter("fcoPolicyCurrency"));
        //          NO. 43
        if (httpServletRequest.getParameter("fcoPolicySumAccumulate")!=null)
            fcoPolicyDto.setSumAccumulate(uiformatAction.formatNumberToDouble(httpServletRequest.getParameter("fcoPolicySumAccumulate")));
        //          NO. 44
        if (httpServletRequest.getParameter("fcoPolicySumSale")!=null)
            fcoPolicyDto.setSumSale(uiformatAction.formatNumberToDouble(httpServletRequest.getParameter("fcoPolicySumSale")));
        //          NO. 45
        if (httpServletRequest.getParameter("fcoPolicyRate")!=null)
            fcoPolicyDto.setRate(uiformatAction.formatNumberToDouble(httpServletRequest.getParameter("fcoPolicyRate")));
        //          NO. 46
        if (httpServletRequest.getParameter("fcoPolicyBrokerageRate")!=null)
            fcoPolicyDto.setBrokerageRate(uiformatAction.formatNumberToDouble(httpServletRequest.getParameter("fcoPolicyBrokerageRate")));
        //          NO. 47
        if (httpServletRequest.getParameter("fcoPolicyBrokerage")!=null)
            fcoPolicyDto.setBrokerage(uiformatAction.formatNumberToDouble(httpServletRequest.getParameter("fcoPolicyBrokerage")));
        //          NO. 48
        if (httpServletRequest.getParameter("fcoPolicyNetPremium")!=null)
            fcoPolicyDto.setNetPremium(uiformatAction.formatNumberToDouble(httpServletRequest.getParameter("fcoPolicyNetPremium")));
        //          NO. 49
        fcoPolicyDto.setRiskKind(httpServletRequest.getParameter("fcoPolicyRiskKind"));
        //          NO. 50
        fcoPolicyDto.setNopayDesc(httpServletRequest.getParameter("fcoPolicyNopayDesc"));
        //          NO. 51
        if (httpServletRequest.getParameter("fcoPolicyPayTimes")!=null)
            fcoPolicyDto.setPayTimes(uiformatAction.formatNumberToDouble(httpServletRequest.getParameter("fcoPolicyPayTimes")));
        //          NO. 52
        if (httpServletRequest.getParameter("fcoPolicyEndorTimes")!=null)
            fcoPolicyDto.setEndorTimes(uiformatAction.formatNumberToDouble(httpServletRequest.getParameter("fcoPolicyEndorTimes")));
        //          NO. 53
        HttpSession httpSession = httpServletRequest.getSession();
        // The updater is the userCode session attribute; getSession creates a session when none
        // exists, and a missing attribute leaves the updater code null.
        String userCode=(String)httpSession.getAttribute("userCode");
        fcoPolicyDto.setUpdaterCode(userCode);
        System.out.println("&&&&&&&&&&userCode "+fcoPolicyDto.getUpdaterCode());
        //          NO. 54
        //					只保留到秒
        DateTime dateTime = new DateTime();
        String d =dateTime.current().toString();
        // Only the first 19 characters of the current time's text form are stored; a text shorter
        // than 19 characters would make substring throw.
        String str = d.substring(0,19);
        fcoPolicyDto.setUpdateDTime(str);
        System.out.println("@@@@@@@@@the dateTime is: "+str);
        
        //          NO. 55
        fcoPolicyDto.setPayTimes(policyDto1.getFcoPolicyDto().getPayTimes());//the payTimes comes from the policyDto before modify
        //          NO. 56
        String fcoPolicyBusinessFlag="0";
        // A ticked checkbox is sent as "on" by default and an unticked one is omitted, so any
        // other value, absence included, leaves the business flag "0".
        if (httpServletRequest.getParameter("businessFlag")!=null&&httpServletRequest.getParameter("businessFlag").equals("on"))
           fcoPolicyBusinessFlag="1";
        System.out.println("the business flag:"+httpServletRequest.getParameter("businessFlag"));
        fcoPolicyDto.setBusinessFlag(fcoPolicyBusinessFlag);
       //          NO. 57
        fcoPolicyDto.setRemarks(httpServletRequest.getParameter("remarks"));
        //          NO. 59
        fcoPolicyDto.setMakeComCode(policyDto1.getFcoPolicyDto().getMakeComCode());//the makeComCode comes from the policyDto before modify
        System.out.println("the makecomcode is:"+fcoPolicyDto.getMakeComCode());
        //          NO. 60
        fcoPolicyDto.setCreaterCode(policyDto1.getFcoPolicyDto().getCreaterCode());//the createrCode comes from the policyDto before modify
        System.out.println("the createrCode is:"+fcoPolicyDto.getCreaterCode());
        //          NO. 58   
        fcoPolicyDto.setCreateDTime(policyDto1.getFcoPolicyDto().getCreateDTime());//the createDTime comes from the policyDto before modify
        System.out.println("the createDTime is:"+fcoPolicyDto.getCreateDTime());
        //          NO. 61
        String[] flag = {"0","0","0","0","0","0","0","0","0","0"};
        // flag holds one character per position of the ten-character flag string. Ticked
        // checkboxes set positions 0, 1, 2, 5 and 7, position 8 comes from fcoPolicyFlag8 being
        // "true", and positions 4, 6 and 9 are never changed from "0".
        if(httpServletRequest.getParameter("flag0")!=null&&httpServletRequest.getParameter("flag0").equals("on"))
            flag[0] = "1";  //期交险
        if(httpServletRequest.getParameter("flag1")!=null&&httpServletRequest.getParameter("flag1").equals("on"))
            flag[1] = "1";
        if(httpServletRequest.getParameter("flag2")!=null&&httpServletRequest.getParameter("flag2").equals("on"))
            flag[2] = "1";  //收先赔款比例
        
        // Position 3 is copied as submitted, with no length check, so the joined flag string is
        // ten characters only when this value is exactly one character.
        flag[3] = httpServletRequest.getParameter("flag3"); //保费汇率实时浮动标志
        if(httpServletRequest.getParameter("flag5")!=null&&httpServletRequest.getParameter("flag5").equals("on"))
            flag[5] = "1";  //再保险务人帐已录入标志
        if(httpServletRequest.getParameter("flag7")!=null&&httpServletRequest.getParameter("flag7").equals("on"))
            flag[7] = "1";  //按险别区分保 0,否 1
        // More than one submitted special reinsurer value, that is at least one row after the
        // skipped first value, forces position 7 to "1" whatever the checkbox says; the array must
        // be present for length to be read.
        if(fcoSpecialReinsCode.length>1) 
            flag[7]="1";
        if(httpServletRequest.getParameter("fcoPolicyFlag8") != null&&httpServletRequest.getParameter("fcoPolicyFlag8").equals("true"))
            flag[8]="1";    //新单标志
        // The flag string is set to empty here because the loop after the rider check appends each
        // position to the current value.
        fcoPolicyDto.setFlag("");
        // regionFlag checkbox: "on" stores "1", absence stores "0", and any other value leaves the
        // region flag untouched by these two steps.
        if(httpServletRequest.getParameter("regionFlag")!=null&&httpServletRequest.getParameter("regionFlag").equals("on"))
            fcoPolicyDto.setRegionFlag("1"); //该保单全国统括
        if(httpServletRequest.getParameter("regionFlag")==null)
        	fcoPolicyDto.setRegionFlag("0");
        if(httpServletRequest.getParameter("fcoPolicyRegionFlag")!=null&&httpServletRequest.getParameter("fcoPolicyRegionFlag").trim().equals(""))
            fcoPolicyDto.setRegionFlag(httpServletRequest.getParameter("fcoPolicyRegionFlag"));
        
        // Endorsement times is fixed at 0, replacing the value read from fcoPolicyEndorTimes at
        // step 52.
        fcoPolicyDto.setEndorTimes(0);
        
        //增加根据险种和险别来判断保单是否有附加险
        String riskcode = httpServletRequest.getParameter("fcoPolicyRiskCode");
        UIPrpDStatiTypeAction uiPrpDStatiTypeAction = new UIPrpDStatiTypeAction();
        Collection prpDStatiTypeDtoList = null;
        String conditions = "";
        
        // When at least one item row exists, this loop overrides the flag1 checkbox: a row whose
        // risk and kind codes match a definition sets "1" and stops, and each non-matching row
        // sets "0" before the next is tried. Example: kinds [first, A, B] with only B defined give
        // "0" after A, then "1" at B. With no item rows the checkbox value stands.
        for(i=1;fcoItemKindCode!=null&&i<fcoItemKindCode.length;i++){
              // A null kind code or risk code becomes the text null through String.valueOf, so the
              // condition is still built and the query still runs.
              String kindCode =  fcoItemKindCode[i];
            //单引号转义，防止拼接条件被注入
            conditions = "riskcode = '"+String.valueOf(riskcode).replace("'","''")+"' And "
                         +"kindCode = '"+String.valueOf(kindCode).replace("'","''")+"' And belongType='01'";
            //查询该险种、险别是否有附加险的定义
            prpDStatiTypeDtoList = uiPrpDStatiTypeAction.findByConditions(conditions);
            //判断保单是否有附加险标志
            if(prpDStatiTypeDtoList.size()>0){
                  flag[1] = "1";
                  break;
            } else
                flag[1] = "0"; 
        }
        //若存在附加险，则主保单号必须录入
        if(flag[1].equals("1") && 
           (httpServletRequest.getParameter("fcoPolicyMainPolicyNo") == null||
            httpServletRequest.getParameter("fcoPolicyMainPolicyNo").trim().equals("")))
		throw new UserException(-98,-20004,"有附加险，主分保单号不能为空");
            
        // Joins the ten positions in order onto the empty flag string; single-character entries
        // 1,1,0,0,0,0,0,1,1,0 give "1100000110".
        for(i=0;i<flag.length;i++){
           
            fcoPolicyDto.setFlag(fcoPolicyDto.getFlag()+flag[i]);
            System.out.println("the flag["+i+"] is: "+flag[i]);
        }
        
        //====以上对政策dto进行转换==========
        //生成标的dto，并将内容放进去
       
        arrayList = new ArrayList();
        // Each item row becomes an FcoItemDto numbered by its loop position, so serial numbers
        // start at 1 and follow the order the rows were submitted.
        for(i =1;fcoItemKindCode!=null&&i<fcoItemKindCode.length;i++){
        	k=1;
        	FcoItemDto fcoItemDto = new FcoItemDto();
        	fcoItemDto.setNoticeNo(httpServletRequest.getParameter("fcoPolicyNoticeNo"));
            fcoItemDto.setPolicyNo(httpServletRequest.getParameter("fcoPolicyPolicyNo"));
            fcoItemDto.setSerialNo(i);
                     
            System.out.println("the fcoItemKindCode["+i+"]:"+fcoItemKindCode[i]);
        	fcoItemDto.setKindCode(fcoItemKindCode[i]);
        	System.out.println("the fcoItemItemName["+i+"]:"+fcoItemItemName[i]);
        	fcoItemDto.setItemName(fcoItemItemName[i]);
        	System.out.println("the fcoItemItemAddr["+i+"]:"+fcoItemItemAddr[i]);
        	fcoItemDto.setItemAddr(fcoItemItemAddr[i]);
        	System.out.println("the fcoItemPostCode["+i+"]:"+fcoItemPostCode[i]);
        	fcoItemDto.setPostCode(fcoItemPostCode[i]);
        	
        	System.out.println("^^^^^^^^^^^^^^fcoItemCalculateFlag[i]"+fcoItemCalculateFlag[i]+"    i="+i);
            // A blank or missing calculate flag is written back into the array as "0", so later
            // reads of this same index see the normalised value.
            if(fcoItemCalculateFlag[i] == null || fcoItemCalculateFlag[i].trim().equals("")) fcoItemCalculateFlag[i] = "0";
            fcoItemDto.setCalculateFlag(fcoItemCalculateFlag[i]);
            System.out.println("---------fcoItemCalculateFlag[i]"+fcoItemCalculateFlag[i]);
            
        	System.out.println("the fcoItemCurrency["+i+"]:"+fcoItemCurrency[i]);
        	fcoItemDto.setCurrency(fcoItemCurrency[i]);
			//判断上面是否出现过，没有的话则总出一条纪录
			for(k=1;k<i;k++){
				System.out.println("          k="+k);            
					if (fcoItemCurrency[k].equals(fcoItemCurrency[i]))
						break;
				}
			
			// The search above leaves k equal to i only when no earlier row has this currency, so
			// only the first row of each currency creates an FcoTot. Example: currencies [first,
			// CNY, USD, CNY] create totals at i=1 for CNY and i=2 for USD, while i=3 breaks at k=1
			// and adds none.
			if (k==i){  //需要新增一个Tot
				FcoTotDto fcoTotDto = new FcoTotDto();
				double policyamount = 0;
				double premiumamount =0; 
				double exchrate = 0;
				String itemCurrency=fcoItemCurrency[i];
				// The policy currency is the target of the conversion, and the policy start date
				// selects the exchange rate used for it.
				String currency = httpServletRequest.getParameter("fcoPolicyCurrency");
				DateTime startDate =new DateTime(httpServletRequest.getParameter("fcoPolicyStartDate"),13);
							
				// Sums every row from this one to the end that shares its currency: premiums for
				// all such rows, amounts only where the calculate flag is "1". Example: CNY rows
				// with amount 100, flag 1, premium 2 and amount 50, flag 0, premium 1 give amount
				// 100 and premium 3.
				for(int m=i;m<fcoItemKindCode.length;m++){
					   System.out.println("*************for 中");
					   if (fcoItemCurrency[i].equals(fcoItemCurrency[m])){
					   	System.out.println("*************if1 中");
					   	if  (fcoItemCalculateFlag[m].equals("1")){
					   	System.out.println("*************if 中fcoItemCalculateFlag[i]"+fcoItemCalculateFlag[i]+"    i"+i);
						   policyamount =policyamount+uiformatAction.formatNumberToDouble(fcoItemAmount[m]);
					   	}
					   	premiumamount=premiumamount+uiformatAction.formatNumberToDouble(fcoItemPremium[m]);
					   }					   
				}
				// A failed rate lookup is printed and passed on to the caller.
				try {
					exchrate = uiPrpdExchAction.getExchRate(itemCurrency,currency,startDate);
					System.out.println("the exchrate is:"+exchrate);				
				}catch(Exception e){
					System.out.println(e);
					throw e;
				}
				fcoTotDto.setNoticeNo(httpServletRequest.getParameter("fcoPolicyNoticeNo"));
				fcoTotDto.setPolicyNo(httpServletRequest.getParameter("fcoPolicyPolicyNo"));
				fcoTotDto.setRiskCode(httpServletRequest.getParameter("fcoPolicyRiskCode"));
				fcoTotDto.setSCurrency(fcoItemCurrency[i]);
				System.out.println("fcoTotDto.setAmount( policyamount);"+policyamount);
				fcoTotDto.setAmount(policyamount); 
				fcoTotDto.setPremium(premiumamount);
                fcoTotDto.setTCurrency(httpServletRequest.getParameter("fcoPolicyCurrency"));

				// Converted amount and premium are the source sums times the rate; with rate 0.5
				// the example above gives 50 and 1.5 in the policy currency.
				fcoTotDto.setExchRate(exchrate);	
				fcoTotDto.setAmountEx(policyamount * exchrate);			
				fcoTotDto.setPremiumEx(premiumamount * exchrate);
                
                // Converted sums from every currency are added into the policy totals, so the
                // policy amount and premium are both in the policy currency.
                amountAmount = amountAmount + policyamount * exchrate;
                amountPremium = amountPremium + premiumamount * exchrate;
				// Each FcoTot is added once, at the first row of its currency, so the total list
				// follows the order in which currencies first appear.
				arrayList1.add(fcoTotDto);
			}
              
        	
        	// The item's own amount, rate and premium are parsed only when present; the grouping
        	// above reads fcoItemAmount and fcoItemPremium of later rows directly.
        	if (fcoItemAmount[i]!=null)
        		fcoItemDto.setAmount(uiformatAction.formatNumberToDouble(fcoItemAmount[i]));
        	if (fcoItemRate[i]!=null)
        		fcoItemDto.setRate(uiformatAction.formatNumberToDouble(fcoItemRate[i]));
        	if (fcoItemPremium[i]!=null)
        		fcoItemDto.setPremium(uiformatAction.formatNumberToDouble(fcoItemPremium[i]));
        	// Every item row is added whatever its calculate flag; the flag only decides whether
        	// its amount counts in the grouped totals.
        	arrayList.add(fcoItemDto);
        }
        
        // Policy rate per thousand, converted premium over converted amount: premium 500 on amount
        // 200000 gives 2.5. With no counted amount, double division yields NaN (0/0) or Infinity
        // instead of throwing. It replaces the rate read from fcoPolicyRate at step 45.
        rate = amountPremium/amountAmount*1000;
        fcoPolicyDto.setAmount(amountAmount);
        fcoPolicyDto.setPremium(amountPremium);
        fcoPolicyDto.setRate(rate);
        
        // The FcoPolicyDto is attached only after all flag, total and rate changes, followed by
        // the item and total lists.
        policyDto.setFcoPolicyDto(fcoPolicyDto);
        policyDto.setFcoItemDtoList(arrayList);
        policyDto.setFcoTotDtoList(arrayList1);
        
        System.out.println("the end of FcoItemDtoList");
        
        System.out.println("the end of fcoTotDtolist"); 
        //生成分期计划dto，并且添加进去
        
        arrayList = new ArrayList();
        // Payment plan rows: a missing serial number or fee becomes 0, while the plan date is
        // parsed in every case.
        for(i =1;fsoPlanSerialNo!=null&&i<fsoPlanSerialNo.length;i++){
        	FsoPlanDto fsoPlanDto = new FsoPlanDto();
        	if (fsoPlanSerialNo[i]!=null)
        		fsoPlanDto.setSerialNo(uiformatAction.formatNumberToDouble(fsoPlanSerialNo[i]));
        	else
        		fsoPlanDto.setSerialNo(0);
        	fsoPlanDto.setPlanDate(new DateTime(fsoPlanPlanDate[i],13));
        	fsoPlanDto.setCurrency(fsoPlanCurrency[i]);
        	if (fsoPlanPlanFee[i]!=null)
        		fsoPlanDto.setPlanFee(uiformatAction.formatNumberToDouble(fsoPlanPlanFee[i]));
        	else
        		fsoPlanDto.setPlanFee(0);
            arrayList.add(fsoPlanDto);
        }

        policyDto.setFsoPlanDtoList(arrayList);
    
        //生成特约部分FcoSpecial明细，并将内容添加进去
        arrayList = new ArrayList();
        // Special reinsurance rows are numbered by loop position through formatNumberToDouble of
        // the index text, so reinsNo runs 1, 2, 3 in submission order.
        for(i =1;fcoSpecialReinsCode!=null&&i<fcoSpecialReinsCode.length;i++){
        	FcoSpecialDto fcoSpecialDto = new FcoSpecialDto();
            fcoSpecialDto.setNoticeNo(httpServletRequest.getParameter("fcoPolicyNoticeNo"));
            fcoSpecialDto.setPolicyNo(httpServletRequest.getParameter("fcoPolicyPolicyNo"));
            fcoSpecialDto.setReinsNo(uiformatAction.formatNumberToDouble(String.valueOf(i)));
            fcoSpecialDto.setReinsCode(fcoSpecialReinsCode[i]);
            fcoSpecialDto.setReinsName(fcoSpecialReinsName[i]);
            fcoSpecialDto.setFReinsCode(fcoSpecialFReinsCode[i]);
            fcoSpecialDto.setFReinsName(fcoSpecialFReinsName[i]);
            //将临分格式化
            fcoSpecialDto.setShareRate(Double.parseDouble(DataUtils.nullToZero(fcoSpecialShareRate[i])));
            fcoSpecialDto.setPayCode(fcoSpecialPayCode[i]);
            fcoSpecialDto.setPayName(fcoSpecialPayName[i]);
            System.out.println("#############the"+i+" fcoSpecialPayCode is :"+fcoSpecialPayCode[i]);
            //将手续费率、税率、其它费率格式化
            fcoSpecialDto.setCommRate(Double.parseDouble(DataUtils.nullToZero(fcoSpecialCommRate[i])));
            fcoSpecialDto.setTaxRate(Double.parseDouble(DataUtils.nullToZero(fcoSpecialTaxRate[i])));
            fcoSpecialDto.setOthRate(Double.parseDouble(DataUtils.nullToZero(fcoSpecialOthRate[i])));
            //当前特约不作轧差
            fcoSpecialDto.setNetFlag("1");
			
			arrayList.add(fcoSpecialDto);
        }

        policyDto.setFcoSpecialDtoList(arrayList);
        System.out.println("the end of FcoSpecialDtoList");
        
        //生成分保费部分FcoCoins列表，并将其添加进去
        arrayList = new ArrayList();
        System.out.println("the coins's length is: "+fcoCoinsCoinsCode.length);
        // Coinsurance rows are numbered by loop position, take type, code, name and share rate
        // from the same index, and each is stored with retention flag "0".
        for(i =1;fcoCoinsCoinsCode!=null&&i<fcoCoinsCoinsCode.length;i++){
            FcoCoinsDto fcoCoinsDto = new FcoCoinsDto();
            fcoCoinsDto.setNoticeNo(httpServletRequest.getParameter("fcoPolicyNoticeNo"));
            System.out.println("fcoCoins.NoticeNo :"+httpServletRequest.getParameter("fcoPolicyNoticeNo"));
            fcoCoinsDto.setPolicyNo(httpServletRequest.getParameter("fcoPolicyPolicyNo"));
            fcoCoinsDto.setSerialNo(uiformatAction.formatNumberToDouble(String.valueOf(i)));
            fcoCoinsDto.setCoinsType(fcoCoinsCoinsType[i]);
            System.out.println("fcoCoinsCoinsType [" +i+"] is:"+fcoCoinsCoinsType[i]);
            fcoCoinsDto.setCoinsCode(fcoCoinsCoinsCode[i]);
            System.out.println("fcoCoinsCoinsCode [" +i+"] is:"+fcoCoinsCoinsCode[i]);
            fcoCoinsDto.setCoinsName(fcoCoinsCoinsName[i]);
            System.out.println("fcoCoinsCoinsName [" +i+"] is:"+fcoCoinsCoinsName[i]);
            if (fcoCoinsShareRate[i] != null)
                fcoCoinsDto.setShareRate(uiformatAction.formatNumberToDouble(fcoCoinsShareRate[i]));
            System.out.println("fcoCoinsShareRate["+i+"]:"+uiformatAction.formatNumberToDouble(fcoCoinsShareRate[i]));
            fcoCoinsDto.setRetentionFlag("0");
            arrayList.add(fcoCoinsDto);
        }
        policyDto.setFcoCoinsDtoList(arrayList);
        System.out.println("the end of FcoCoinsDtoList");
        
        //生成FcoClause列表，并将其添加进去
        arrayList = new ArrayList();
        System.out.println("the length of fcoClauseSerialNo " + fcoClauseClauseCode.length);
        // Clause rows use the loop position as serial number and carry the notice number only,
        // with no policy number set.
        for(i =1;fcoClauseSerialNo!=null&&i<fcoClauseSerialNo.length;i++){
            FcoClauseDto fcoClauseDto = new FcoClauseDto();
            fcoClauseDto.setNoticeNo(httpServletRequest.getParameter("fcoPolicyNoticeNo"));
            System.out.println("the NoticeNo is: "+httpServletRequest.getParameter("fcoPolicyNoticeNo"));
            fcoClauseDto.setSerialNo(i);
            fcoClauseDto.setClauseCode(fcoClauseClauseCode[i]);
            System.out.println("the fcoClauseClauseCode [" + i + "] is: " +fcoClauseClauseCode[i]);
            fcoClauseDto.setClauseTitle(fcoClauseClauseTitle[i]);
            System.out.println("the fcoClauseClauseTitle [" + i + "] is: " +fcoClauseClauseTitle[i]);
            arrayList.add(fcoClauseDto);
        }
        policyDto.setFcoClauseDtoList(arrayList);
        System.out.println("the end of FcoClauseDtoList");
        
        //生成FcoPlane列表，并且将其添加进去
        arrayList = new ArrayList();
        // Plane rows: a missing serial number or seat count becomes 0, and both dates are parsed
        // through DateTime in every case.
        for(i =1;fcoPlaneSerialNo!=null&&i<fcoPlaneSerialNo.length;i++){
            FcoPlaneDto fcoPlaneDto = new FcoPlaneDto();
            fcoPlaneDto.setNoticeNo(httpServletRequest.getParameter("fcoPolicyNoticeNo"));
            fcoPlaneDto.setPolicyNo(httpServletRequest.getParameter("fcoPolicyPolicyNo"));
            if (fcoPlaneSerialNo[i] != null)
                fcoPlaneDto.setSerialNo(uiformatAction.formatNumberToDouble(fcoPlaneSerialNo[i]));
            else
                fcoPlaneDto.setSerialNo(0);
            fcoPlaneDto.setPlaneNo(fcoPlanePlaneNo[i]);
            fcoPlaneDto.setPlaneType(fcoPlanePlaneType[i]);
            fcoPlaneDto.setMakeYear(fcoPlaneMakeYear[i]);
            if (fcoPlaneSeatCount[i]!=null)
                fcoPlaneDto.setSeatCount(uiformatAction.formatNumberToDouble(fcoPlaneSeatCount[i]));
            else
                fcoPlaneDto.setSeatCount(0);
            fcoPlaneDto.setFlyRange(fcoPlaneFlyRange[i]);
            fcoPlaneDto.setPlaneUsage(fcoPlanePlaneUsage[i]);
            fcoPlaneDto.setLeaseMode(fcoPlaneLeaseMode[i]);
            fcoPlaneDto.setStartDate(new DateTime(fcoPlaneStartDate[i],13));
            fcoPlaneDto.setEndDate(new DateTime(fcoPlaneEndDate[i],13));
            arrayList.add(fcoPlaneDto);
        }
        // The payment plan list built from the request is replaced here by the stored policy's
        // list, so submitted plan rows do not reach the returned DTO.
        policyDto.setFsoPlanDtoList(policyDto1.getFsoPlanDtoList());
        policyDto.setFcoPlaneDtoList(arrayList);
        
        //将DTO对象返回 
        return policyDto;
    
    }  
    
    /**
     * Builds item DTOs from split rows only, filling split number, name, address, currency, amount
     * and premium and leaving other item fields unset. Returns an empty list when no
     * fcoItemSplitNo values are submitted, and skips the first value of each name as getPolicyDto
     * does.
     */
    public Collection getFcoItemSplitList(HttpServletRequest httpServletRequest) throws Exception{
        FcoItemDto fcoItemDto = null;
        Collection fcoItemSplitList = new ArrayList();
        
        String[] splitNo =httpServletRequest.getParameterValues("fcoItemSplitNo");
        String[] itemName =httpServletRequest.getParameterValues("fcoItemItemName");
        String[] itemAddr =httpServletRequest.getParameterValues("fcoItemItemAddr");
        String[] currency =httpServletRequest.getParameterValues("fcoItemCurrency");
        String[] amount =httpServletRequest.getParameterValues("fcoItemAmount");
        String[] premium =httpServletRequest.getParameterValues("fcoItemPremium");
        
        if (splitNo!=null){
        	// Every other array is read at the same index as splitNo, so each must be at least as
        	// long; amounts and premiums are converted through the static formatNumberToDouble.
        	for(int i=1;i<splitNo.length;i++){
                fcoItemDto = new FcoItemDto();
                fcoItemDto.setSplitNo(splitNo[i]);
                fcoItemDto.setItemName(itemName[i]);
                fcoItemDto.setItemAddr(itemAddr[i]);
                fcoItemDto.setCurrency(currency[i]);
                fcoItemDto.setAmount(UIFormatAction.formatNumberToDouble(amount[i]));
                fcoItemDto.setPremium(UIFormatAction.formatNumberToDouble(premium[i]));
                fcoItemSplitList.add(fcoItemDto);
        	}
        }
        return fcoItemSplitList;
    }

}
