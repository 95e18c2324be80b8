/*
 * Turns an excess-of-loss treaty entry form, posted as HTTP request parameters, into treaty,
 * reinsurer, account, item, plan and ratio DTOs, and puts such DTOs back on the request for
 * display. getAccAndTreatyExcessOfLossDto runs every builder on the same request and bundles the
 * results into one AccExcessOfLossDto. accExcessOfLossDtoToRequest goes the other way: it fills in
 * risk names from the database and exposes each part as a request attribute. The row builders read
 * parallel parameter arrays by index, starting at 1, and strip commas with ignoreStr before
 * parsing numbers. getConditions and getByConditions build SQL where-clause text and also keep it
 * in the session under "conditions".
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDriskDto;
import com.sylarix.reins.function.insutil.resource.dtofactory.domain.DBPrpDrisk;
import com.sylarix.reins.out.dto.custom.AccExcessOfLossDto;
import com.sylarix.reins.out.dto.domain.FhXComRatioDto;
import com.sylarix.reins.out.dto.domain.FhXReinsDto;
import com.sylarix.reins.out.dto.domain.FhXRiskRateDto;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utiall.blsvr.BLPrpDcompany;
import com.sylarix.utility.string.ChgDate;
import com.sylarix.utility.string.Str;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Holds no fields, so one instance can serve any number of requests; all state comes from the
 * request and its session.
 */
public class FhxTreatyViewHelper {

    /**
     * Builds the treaty header from single-valued form fields and fixed defaults. The treaty code
     * is left empty here, and the currency is fixed to CNY. Only AccNo and treatyType are
     * defaulted to empty when missing; a missing preRePremium makes ignoreStr throw before
     * parsing.
     */
    public FhXTreatyDto getFhxTreatyDto(HttpServletRequest request)
        throws Exception{
        
        new ChgDate();
        FhXTreatyDto fhxTreatyDto = new FhXTreatyDto();
        fhxTreatyDto.setTreatyCode("");                                               
        String accNo = request.getParameter("AccNo");                // 合同编号
        String treatyType = request.getParameter("treatyType"); 
        
        // Null accNo and treatyType are replaced with empty strings, so the DTO never receives
        // null for the reference number or the treaty type.
        if(accNo == null){
            accNo = "";
        }
        if(treatyType == null){
            treatyType = "";
        } 
        
        fhxTreatyDto.setRefNo(accNo);
        // The same treatyName parameter feeds both the English and the local treaty name.
        fhxTreatyDto.setTreatyEName(request.getParameter("treatyName"));  
        fhxTreatyDto.setTreatyName(request.getParameter("treatyName"));  
        fhxTreatyDto.setStartDate(new DateTime (request.getParameter("treatyStartDate"),13));                // 合同起始日期
        fhxTreatyDto.setEndDate(new DateTime (request.getParameter("treatyEndDate"),13));                // 合同终止期期
        fhxTreatyDto.setUWYear(request.getParameter("uwYear"));                        // 会计年度
        fhxTreatyDto.setMainCurr("CNY");                        // 主币别
        fhxTreatyDto.setNPrpType("4");
        fhxTreatyDto.setTtyStatus("0");                         // 合同状态
        // The estimated premium may be typed with thousands separators. For example,
        // "1,200,000.50" becomes "1200000.50" and then parses to 1200000.5.
        fhxTreatyDto.setGnpi(Double.parseDouble(ignoreStr(request.getParameter("preRePremium"),",")));//分出保费估计数
        fhxTreatyDto.setCheckCode("0000000000");                      // 权后复选框
        fhxTreatyDto.setReMarks(request.getParameter("treatyText"));                      	//备注
        fhxTreatyDto.setOptType("0");
        fhxTreatyDto.setTreatyType(treatyType);                            // 合同分类
		
        return fhxTreatyDto;
    }

    
    //再保人
    public Collection getFhXReinsList(HttpServletRequest request)
        throws Exception{
        
        // The reinsurer rows arrive as four parallel arrays, one entry per form row. The entries
        // at the same index describe one reinsurer.
        Collection FhXReinsList = new ArrayList();        
        String[] fhXReinsReinsCode 	= request.getParameterValues("fhXReinsReinsCode");
        String[] fhXReinsReinsName 	= request.getParameterValues("fhXReinsReinsName");
        String[] brokerFlag 		= request.getParameterValues("brokerFlag");
        String[] fhXReinsShareRate 	= request.getParameterValues("fhXReinsShareRate");
        FhXReinsDto fhXReinsDto = null;

        // The index starts at 1, so the entry at index 0 of each array is never read. The other
        // three arrays must be at least as long as fhXReinsReinsCode, or the loop throws
        // ArrayIndexOutOfBoundsException. An absent parameter gives null, and the null check then
        // yields an empty list.
        for(int i=1; fhXReinsReinsCode!=null && i<fhXReinsReinsCode.length; i++){
            fhXReinsDto = new FhXReinsDto();
            fhXReinsDto.setTreatyNo("");
            fhXReinsDto.setReinsCode(fhXReinsReinsCode[i]);
            fhXReinsDto.setReinsName(fhXReinsReinsName[i]);
            fhXReinsDto.setBrokerFlag(brokerFlag[i]);
            // The share rate is parsed without stripping commas, so a value such as "1,5" throws
            // NumberFormatException.
            fhXReinsDto.setShareRate(Double.parseDouble(fhXReinsShareRate[i]));
        	FhXReinsList.add(fhXReinsDto);     
        } 
        
        return FhXReinsList;
    }

    //FzAcc
    public FzAccDto getFzAccDto(HttpServletRequest request)
    throws Exception{
        
        ChgDate idate = new ChgDate();
        FzAccDto myFzAccDto = new FzAccDto();
        BLPrpDcompany blPrpDcompany = new BLPrpDcompany();
        
        myFzAccDto.setOptType("0");
        myFzAccDto.setAccType("13");
        myFzAccDto.setAccKind("F");
        myFzAccDto.setTreatyNo("");
        myFzAccDto.setTreatyName(request.getParameter("treatyName"));
        myFzAccDto.setAccPeriod("P");
        // Calls toString on the session attribute, so a session without "comCode" throws
        // NullPointerException here.
        myFzAccDto.setComCode(request.getSession().getAttribute("comCode").toString());
        // The company name is looked up through BLPrpDcompany from the code just set. This is why
        // setComCode must run before this line.
        myFzAccDto.setComName(blPrpDcompany.translateCode(myFzAccDto.getComCode(),true));
        myFzAccDto.setPayCode(request.getSession().getAttribute("comCode").toString());
        myFzAccDto.setPayName(blPrpDcompany.translateCode(myFzAccDto.getPayCode(),true));
        myFzAccDto.setUwYear(request.getParameter("uwYear"));
        myFzAccDto.setCurrency1("CNY");
        // Balance1 and Balance get the same comma-stripped preRePremium value. Both currencies are
        // CNY, which is why the exchange rate below is fixed at 1.0.
        myFzAccDto.setBalance1(Double.parseDouble(ignoreStr(request.getParameter("preRePremium"),",")));
        myFzAccDto.setCurrency("CNY");
        myFzAccDto.setBalance(Double.parseDouble(ignoreStr(request.getParameter("preRePremium"),",")));
        myFzAccDto.setExchRate1(1.0);
        myFzAccDto.setSepeFlag("0");
        myFzAccDto.setSettleType("1");
        myFzAccDto.setMakeComCode(request.getSession().getAttribute("comCode").toString());
        // The account date and the creation date are both taken from the current clock, formatted
        // as "yyyy-MM-dd HH:mm:ss". They are read in two separate calls, so they can differ if a
        // second boundary passes between them.
        myFzAccDto.setAccDate(new DateTime(idate.getCurrentTime("yyyy-MM-dd HH:mm:ss"),16));
        myFzAccDto.setCreaterCode(getUserID(request));
        myFzAccDto.setCreateDate(new DateTime(idate.getCurrentTime("yyyy-MM-dd HH:mm:ss"),16));
        myFzAccDto.setBelongType("00");
        myFzAccDto.setBusinessFlag("9");
        myFzAccDto.setFlag("0000000001");
        
        return myFzAccDto;
    } 
    
    //FzPlanMainDto
    public Collection getFzPlanMainDtoist(HttpServletRequest request)
    throws Exception{
        
        Collection myFzPlanMainDtoList = new ArrayList();        
        FzPlanMainDto myFzPlanMainDto = new FzPlanMainDto();
        
        myFzPlanMainDto.setPayTimes(1);
        myFzPlanMainDto.setSerialNo(1);
        myFzPlanMainDto.setReinsNo(1);
        // The reinsurer and the F-reinsurer are both set to the session company code, and both
        // names are left empty.
        myFzPlanMainDto.setReinsCode(request.getSession().getAttribute("comCode").toString());        
        myFzPlanMainDto.setReinsName("");
        myFzPlanMainDto.setFReinsCode(request.getSession().getAttribute("comCode").toString());
        myFzPlanMainDto.setFReinsName("");
        myFzPlanMainDto.setCurrency("CNY");
        myFzPlanMainDto.setBalance(Double.parseDouble(ignoreStr(request.getParameter("preRePremium"),",")));
        // The settle date comes from the accDate form field, not from the current time as in
        // getFzAccDto.
        myFzPlanMainDto.setSettleDate(new DateTime(request.getParameter("accDate"),13));
        myFzPlanMainDto.setSettleType("7");
        myFzPlanMainDto.setFlag("0000000001");
        myFzPlanMainDto.setFacSerialNo("0");
        
        myFzPlanMainDtoList.add(myFzPlanMainDto);

        return myFzPlanMainDtoList;
    }
    
    //FzItemDto
    public Collection getFzItemDtoList(HttpServletRequest request)
        throws Exception{
        
        Collection myFzItemDtoList = new ArrayList();        
        String[] itemNo 		= request.getParameterValues("itemNo");
        String itemCode 		= "01";
        String itemName 		= "R/I Premium";
        String itemRate 		= "0";
        String itemFlag 		= "C";
        // currency1 and currency read the same "currency" parameter, and itemValue1 and itemValue
        // both read "itemValue". As a result, the two currency fields of each item are always
        // equal, and so are the two amounts.
        String[] currency1 		= request.getParameterValues("currency");
        String[] itemValue1 	= request.getParameterValues("itemValue");
        String[] currency 		= request.getParameterValues("currency");			
        String[] itemValue 		= request.getParameterValues("itemValue");		
        String[] riskCode 		= request.getParameterValues("riskCode");
        String[] businessType1 	= request.getParameterValues("businessType1");
        String[] policyType 	= request.getParameterValues("policyType");
        FzItemDto myFzItemDto = null;

        // The row count comes from itemNo, and index 0 is skipped as in the other row builders.
        // Every array read in the loop must reach at least itemNo.length entries.
        for(int i=1; itemNo!=null && i<itemNo.length; i++){
            myFzItemDto = new FzItemDto();
            myFzItemDto.setItemNo(Integer.parseInt(itemNo[i]));
            myFzItemDto.setItemCode(itemCode);
            myFzItemDto.setItemName(itemName);
            myFzItemDto.setItemRate(Double.parseDouble(itemRate));
            myFzItemDto.setCurrency1(currency1[i]);
            // Amounts are comma-stripped before parsing. For example, "3,456.78" becomes 3456.78.
            // A null entry throws NullPointerException inside ignoreStr.
            myFzItemDto.setItemValue1(Double.parseDouble(ignoreStr(itemValue1[i],",")));
            myFzItemDto.setCurrency(currency[i]);
            myFzItemDto.setItemValue(Double.parseDouble(ignoreStr(itemValue[i],",")));
            myFzItemDto.setItemFlag(itemFlag);
            myFzItemDto.setRiskCode(riskCode[i]);
            myFzItemDto.setBusinessType1(businessType1[i]);
            myFzItemDto.setPolicyType(policyType[i]);
        	myFzItemDtoList.add(myFzItemDto);
        }
        return myFzItemDtoList;
    }
 
    //FzPlanDetailDto
    public Collection getFzPlanDetailDtoList(HttpServletRequest request)
        throws Exception{
        
        Collection myFzPlanDetailDtoList = new ArrayList();        
        String[] itemNo 		= request.getParameterValues("itemNo");
        String[] currency 		= request.getParameterValues("currency");			    
        String[] itemValue 		= request.getParameterValues("itemValue");		
        String[] riskCode 		= request.getParameterValues("riskCode");
        String[] businessType1 	= request.getParameterValues("businessType1");
        String[] policyType 	= request.getParameterValues("policyType");
        
        String itemCode 		= "01";
        String itemFlag 		= "C";
        String itemName 		= "R/I Premium";
        
        FzPlanDetailDto myFzPlanDetailDto = null;
        for(int i=1; itemNo!=null && i<itemNo.length; i++){
        	myFzPlanDetailDto = new FzPlanDetailDto();
            // Serial number 1 and reinsurer number 1 match the single header made by
            // getFzPlanMainDtoist. Every detail line therefore belongs to that one plan header.
            myFzPlanDetailDto.setSerialNo(1);
            myFzPlanDetailDto.setReinsNo(1);
            myFzPlanDetailDto.setItemNo(Integer.parseInt(itemNo[i]));
            myFzPlanDetailDto.setItemCode(itemCode);
            myFzPlanDetailDto.setItemName(itemName);                                                        
            myFzPlanDetailDto.setCurrency(currency[i]);                                                		
            myFzPlanDetailDto.setItemValue(Double.parseDouble(ignoreStr(itemValue[i],",")));                                 
            myFzPlanDetailDto.setItemFlag(itemFlag);
            myFzPlanDetailDto.setCurrNo(1);
            myFzPlanDetailDto.setRiskCode(riskCode[i]);
            myFzPlanDetailDto.setBusinessType1(businessType1[i]);
            myFzPlanDetailDto.setPolicyType(policyType[i]);
            myFzPlanDetailDtoList.add(myFzPlanDetailDto);
        }
        return myFzPlanDetailDtoList;
    }
    
    //FhXComRatioDto
    public Collection getFhXComRatioDtoList(HttpServletRequest request)
        throws Exception{
        
        Collection myFhXComRatioDtoList = new ArrayList();        
        // The row count is taken from the riskCodeR parameter, so itemNo and riskCodeR refer to
        // the same array.
        String[] itemNo 		= request.getParameterValues("riskCodeR");
        String[] riskCodeR 		= request.getParameterValues("riskCodeR");
        String[] businessType1 	= request.getParameterValues("businessType1R");
        String[] policyType 	= request.getParameterValues("policyTypeR");
        String[] riskNameR 		= request.getParameterValues("riskNameR");
        String[] comCodeR 		= request.getParameterValues("comCodeR");
        String[] comNameR 		= request.getParameterValues("comNameR"); 
        String[] sysApportShareRate 	= request.getParameterValues("sysapportsharerate");
        String[] comRiskRatio 	= request.getParameterValues("comRiskRatioShareRate");
         
        FhXComRatioDto fhXComRatioDto = null;
        for(int i=1; itemNo!=null && i<itemNo.length; i++){
        	fhXComRatioDto = new FhXComRatioDto();
        	fhXComRatioDto.setRiskCode(riskCodeR[i]);
        	fhXComRatioDto.setBusinessType1(businessType1[i]);
        	fhXComRatioDto.setPolicyType(policyType[i]);
        	fhXComRatioDto.setRiskName(riskNameR[i]);
        	fhXComRatioDto.setComCode(comCodeR[i]);
        	fhXComRatioDto.setComName(comNameR[i]);
        	// Two rates are kept per row: the system apportionment rate and the company risk
        	// ratio. Both are comma-stripped before parsing.
        	fhXComRatioDto.setSysApportSharerate(Double.parseDouble(ignoreStr(sysApportShareRate[i],","))); 
        	fhXComRatioDto.setShareRate(Double.parseDouble(ignoreStr(comRiskRatio[i],",")));            	
        	myFhXComRatioDtoList.add(fhXComRatioDto);
        }
        return myFhXComRatioDtoList;
    }
    
    
    //FhXRiskRateDto
    public Collection getFhXRiskRateList(HttpServletRequest request)
        throws Exception{
        
        Collection myFhXRiskRateList = new ArrayList();        
        String[] itemNo 		= request.getParameterValues("itemNo");
        String[] riskCode 		= request.getParameterValues("riskCode"); 
        String[] riskName 		= request.getParameterValues("riskName");
        String[] businessType1 	= request.getParameterValues("businessType1");
        String[] policyType 	= request.getParameterValues("policyType");
        String[] layerName 		= request.getParameterValues("layerName"); 
        String[] currency 		= request.getParameterValues("currency"); 
        String[] sectionNo   	= request.getParameterValues("sectionNo"); 
        String[] rate 			= request.getParameterValues("rate");
        String[] directPremium 	= request.getParameterValues("directPremium");
        String[] itemValue 		= request.getParameterValues("itemValue");
        FhXRiskRateDto fhXRiskRateDto = null;
        
         
        for(int i=1; itemNo!=null && i<itemNo.length; i++){
        	
        	fhXRiskRateDto = new FhXRiskRateDto();
        	fhXRiskRateDto.setRiskCode(riskCode[i]);
        	// The serial number is the array index. Because index 0 is skipped, the first stored
        	// row gets serial 1, the second gets 2, and so on.
        	fhXRiskRateDto.setSerialNo(i);
        	fhXRiskRateDto.setRiskName(riskName[i]);
        	// The layer number is the raw itemNo string, stored without parsing, unlike the
        	// integer item numbers in the FzItem builders.
        	fhXRiskRateDto.setLayerNo(itemNo[i]);
        	fhXRiskRateDto.setLayerName(layerName[i]);
        	fhXRiskRateDto.setBusinessType1(businessType1[i]);
        	fhXRiskRateDto.setPolicyType(policyType[i]);
        	fhXRiskRateDto.setCurrency(currency[i]);
        	fhXRiskRateDto.setItemCode("1");
        	fhXRiskRateDto.setSectionNo(sectionNo[i]);
        	fhXRiskRateDto.setOptType("0");
        	fhXRiskRateDto.setItemRate(Double.parseDouble(ignoreStr(rate[i],",")));
        	// ItemValue is taken from directPremium, while ShareValue is taken from itemValue. The
        	// rate is taken from the rate field.
        	fhXRiskRateDto.setItemValue(Double.parseDouble(ignoreStr(directPremium[i],",")));
        	fhXRiskRateDto.setShareValue(Double.parseDouble(ignoreStr(itemValue[i],",")));
        	fhXRiskRateDto.setAccType("YG"); 
            myFhXRiskRateList.add(fhXRiskRateDto);
        }
        return myFhXRiskRateList;
    }
    
	/**
	 * 摘要：取得涉及科目名称
	 * 输入：涉及科目代码
	 * 输出：涉及科目名称
	 */
	public String getItemName(String itemCode) {
		// Any code not listed below, including null, returns an empty string, because equals is
		// called on the constant.
		String itemName = "";
		if ("01".equals(itemCode)) {
			itemName = "分保费";
		} else if ("02".equals(itemCode)) {
			itemName = "手续费";
		} else if ("05".equals(itemCode)) {
			itemName = "经纪费";
		} else if ("03".equals(itemCode)) {
			itemName = "税";
		} else if ("04".equals(itemCode)) {
			itemName = "其它费用";
		} else if ("41".equals(itemCode)) {
			itemName = "存益手续费";
		} else if ("11".equals(itemCode)) {
			itemName = "赔款";
		} else if ("12".equals(itemCode)) {
			itemName = "现金赔款";
		}
		return itemName;
	}
    //获取登陆用户
	public String getUserID(HttpServletRequest request) throws Exception {
		// Returns whatever the session holds under "userCode". The result is null when the
		// attribute is absent, and the cast throws ClassCastException if it holds a non-String.
		String userCode = "";
		HttpSession session = request.getSession();
		userCode = (String) session.getAttribute("userCode");

		return userCode;
	}    
	
    /**
     * Each builder reads the same request on its own, so the call order does not affect the
     * result. If any builder throws, no partial bundle is returned. The user ID is stored in the
     * bundle's IsessionID field.
     */
    public AccExcessOfLossDto getAccAndTreatyExcessOfLossDto(HttpServletRequest request)
        throws Exception{
        
        AccExcessOfLossDto accExcessOfLossDto = new AccExcessOfLossDto();
        
        accExcessOfLossDto.setFhxTreatyDto(getFhxTreatyDto(request));
        accExcessOfLossDto.setFhXReinsList(getFhXReinsList(request));
        accExcessOfLossDto.setFzAccDto(getFzAccDto(request));
        accExcessOfLossDto.setFzItemList(getFzItemDtoList(request));
        accExcessOfLossDto.setFzPlanMainDtoList(getFzPlanMainDtoist(request));
        accExcessOfLossDto.setFzPlanDetailDtoList(getFzPlanDetailDtoList(request));
        accExcessOfLossDto.setFhXComRatioList(getFhXComRatioDtoList(request));
        accExcessOfLossDto.setFhXRiskRateList(getFhXRiskRateList(request));  
        accExcessOfLossDto.setIsessionID(getUserID(request));
        return accExcessOfLossDto;
    }
    
    /**
     * Scans from the first element, so negative values are handled. An empty array throws
     * ArrayIndexOutOfBoundsException on the first read.
     */
    public int getMax(int[] numbers){
    	    int max=numbers[0];
   	    int length=numbers.length;
   	    for (int i=1;i < length;i++){
       	if ( numbers[i] > max) max = numbers[i];
       	
   	    }
   	    return max;
    }
    
    /**
     * Parses each element's toString as an int, starting from max 0. An empty list returns 0, and
     * so does a list of only negatives: for [-3, -1] the result is 0. A non-numeric element throws
     * NumberFormatException.
     */
    public int getMax(ArrayList list){
    	    int max=0;
   	    int length=list.size();
   	    int mid=0;
   	    for (int i=0;i < length;i++){
       	mid = Integer.parseInt(list.get(i).toString());
       	if (mid > max) max = mid;
       	
   	   }
   	   return max;
    }
        
    /**
     * Builds a where-clause body that starts with " 1=1", so every filter can be added with " and
     * ...". The same text is stored in the session under "conditions" and returned.
     */
    public  String  getConditions(HttpServletRequest request) throws Exception{
    	     String conditions = " 1=1";
     	
           String sendFlag = request.getParameter("SendFlag");
           // The status filter is added only for a non-empty SendFlag. Its value is quote-escaped
           // because it is concatenated straight into the SQL text.
           if(sendFlag != null && !"".equals(sendFlag)){
           	conditions = conditions +" and  ttystatus='"+escapeSql(sendFlag) +"'";
           }

             
             String treatyNoSign = request.getParameter("treatyNoSign");// 合同编号
             String treatyNo = "";
             // Each filter value is trimmed when present and left as null when absent.
             // Str.convertString then receives the column name, the value and the matching
             // "...Sign" parameter.
             if(request.getParameter("treatyNo") != null)
             	treatyNo = request.getParameter("treatyNo").trim();// 合同编号
             else
             	treatyNo = request.getParameter("treatyNo");
             
             String treatyNameSign = request.getParameter("treatyNameSign");
             String treatyName = "";
             if(request.getParameter("treatyName") !=null)
                 	treatyName = request.getParameter("treatyName").trim();
             	else
                 	treatyName = request.getParameter("treatyName");
             
             String uwYearSign = request.getParameter("uwYearSign");
             String uwYear = "";
             if(request.getParameter("uwYear") !=null)
                 	uwYear = request.getParameter("uwYear").trim();
             	else
                 	uwYear = request.getParameter("uwYear");
             String treatyType = "";
             if(request.getParameter("treatyType") !=null){
            	 treatyType = request.getParameter("treatyType").trim();
             }else{
            	 treatyType = request.getParameter("treatyType");
             }
             
             conditions = conditions + Str.convertString("treatycode", treatyNo, treatyNoSign);
             conditions = conditions + Str.convertString("treatyname", treatyName, treatyNameSign);
             conditions = conditions + Str.convertString("UwYear", uwYear, uwYearSign);
             // The treatyType clause is always appended. Its value is quote-escaped the same way
             // as the status.
             conditions = conditions + " and treatyType = '"+escapeSql(treatyType)+"' ";

     		if (conditions == null || "".equals(conditions)) {
     			conditions = "1=1";
     		}
     		HttpSession session = request.getSession();
     		// Storing the text in the session lets a later request reuse the same filter under the
     		// "conditions" key, which getByConditions also writes.
     		session.setAttribute("conditions", conditions);
     		return conditions;
     }
     
   //根据查询条件拼接条件字符串
     public  String  getByConditions(HttpServletRequest request) throws Exception{
     	     // Builds the filter text from treatyNo and the uwYear/uwYearSign pair, starting from
     	     // " 1=1". It stores the text in the session under "conditions", replacing any value
     	     // left there by getConditions.
     	     String conditions = " 1=1";
     	    
             String treatyNo = "";
             if(request.getParameter("treatyNo") != null)
             	treatyNo = request.getParameter("treatyNo").trim();// 合同编号
             else
             	treatyNo = request.getParameter("treatyNo");
             // An empty treatyNo adds no clause. A non-empty one becomes an exact match on
             // treatyCode, with its quotes doubled.
             if(!"".equals(treatyNo)){
            	 conditions = conditions +" and treatyCode='"+escapeSql(treatyNo)+"'";
             }
             String uwYearSign = request.getParameter("uwYearSign");
             String uwYear = "";
             if(request.getParameter("uwYear") !=null)
                 	uwYear = request.getParameter("uwYear").trim();
             	else
                 	uwYear = request.getParameter("uwYear");
             conditions = conditions + Str.convertString("UwYear", uwYear, uwYearSign);
             String accPeriod = "";
             if(request.getParameter("accPeriod") !=null)
            	 accPeriod = request.getParameter("accPeriod").trim();
             else
            	 accPeriod = request.getParameter("accPeriod");
             
     		if (conditions == null || "".equals(conditions)) {
     			conditions = "1=1";
     		}
     		HttpSession session = request.getSession();
     		session.setAttribute("conditions", conditions);
     		return conditions;
     }

    // 转义SQL字符串中的单引号
    private String escapeSql(String value){
        // Doubles every single quote so the value stays inside one SQL string literal. For
        // example, O'Neil becomes O''Neil. Null passes through as null.
        return value == null ? null : value.replace("'", "''");
    }
     
	/**
	 * Rounds the share rate and balance of every FzAccDto in the collection in place, then exposes
	 * both the collection and abstractDto as request attributes. Every element must be an
	 * FzAccDto, or the cast throws ClassCastException.
	 */
	public void fzAccDtoListToRequest(HttpServletRequest httpServletRequest, Collection fzAccDtoList,AbstractDto abstractDto)
    throws Exception{
        Iterator it = fzAccDtoList.iterator();
		DecimalFormat idecimalFormat = new DecimalFormat("0.000000");
		DecimalFormat idecimalFormatTow = new DecimalFormat("0.00");
        FzAccDto fzAccDto = null;    
		while(it.hasNext()){
		    fzAccDto = (FzAccDto)it.next();	
		    // Rounding is done by formatting and then parsing back. For example, 12.3456789
		    // becomes "12.345679" and then 12.345679. The balance is rounded to two places, so
		    // 1234.5678 becomes 1234.57. DecimalFormat rounds half-even by default.
		    fzAccDto.setShareRate(Double.parseDouble(idecimalFormat.format(fzAccDto.getShareRate())));	
		    fzAccDto.setBalance(Double.parseDouble(idecimalFormatTow.format(fzAccDto.getBalance())));
		}
        httpServletRequest.setAttribute("myAbstractForm", abstractDto);         
		httpServletRequest.setAttribute("myFzAccDtoListForm", fzAccDtoList);

	}
  
    /**
     * Copies the accPeriod request parameter into an attribute of the same name, and exposes the
     * treaty list under "fhxtreatyList" for the view.
     */
    public void fhxtreatyListToRequest(HttpServletRequest httpServletRequest,Collection fhxtreatyList)
    throws Exception{
    	String accPeriod = httpServletRequest.getParameter("accPeriod");
        httpServletRequest.setAttribute("accPeriod", accPeriod);
        httpServletRequest.setAttribute("fhxtreatyList", fhxtreatyList);

    }
    
    /**
     * Fills each item's risk name from the database, then publishes all parts of the bundle as
     * request attributes.
     */
    public void accExcessOfLossDtoToRequest(HttpServletRequest request, AccExcessOfLossDto accExcessOfLossDto)
    throws Exception{
    	
    	PrpDriskDto riskName = null;
		FzItemDto fzItemDto = null;
		new DecimalFormat("0.0000");
		new DecimalFormat("0.00");
		DBManager dbManager = new DBManager();
		try {
			// The connection is opened with the JNDI name configured as "sysconst.REINS_JNDI", and
			// one DBPrpDrisk lookup is made per item by its risk code.
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			Iterator fzItemDtoList = accExcessOfLossDto.getFzItemList().iterator();
			while(fzItemDtoList.hasNext()){
				fzItemDto = (FzItemDto)fzItemDtoList.next();
				riskName = new DBPrpDrisk(dbManager).findByPrimaryKey(fzItemDto.getRiskCode());
				fzItemDto.setRiskName(riskName.getRiskCName());
			}
		} catch (Exception e) {
			
			e.printStackTrace();
		} finally{
			// The connection is closed on every path, including after a caught failure.
			dbManager.close();
			dbManager = null;
			riskName = null;
		}
    	request.setAttribute("fhxTreatyDto", accExcessOfLossDto.getFhxTreatyDto());
    	request.setAttribute("fhXReinsList", accExcessOfLossDto.getFhXReinsList());    	
    	request.setAttribute("fzaccdto",accExcessOfLossDto.getFzAccDto());
        request.setAttribute("fzItemDtoList", accExcessOfLossDto.getFzItemList());
        request.setAttribute("fzPlanMainDtoList", accExcessOfLossDto.getFzPlanMainDtoList());
        request.setAttribute("fzPlanDetailDtoList", accExcessOfLossDto.getFzPlanDetailDtoList());
        request.setAttribute("fhXComRatioDtoList", accExcessOfLossDto.getFhXComRatioList());
        request.setAttribute("fhXRiskRateDtoList", accExcessOfLossDto.getFhXRiskRateList());

    }


    /**
     * Removes every occurrence of ignore from str by repeatedly cutting out the one character at
     * the first match. For example, with ignore "," the string "1,234,567" becomes "1234,567" and
     * then "1234567". A null str throws NullPointerException on the first indexOf.
     */
    public String ignoreStr(String str,String ignore){
		
		int index=0;
		int length=0;
		while (index != -1 ) {
		  index= str.indexOf(ignore);
		  if(index != -1){
			length = str.length();  
			str = str.substring(0,index) + str.substring(index+1,length);
		  }
		}
		return str;
    }
    
    
}
