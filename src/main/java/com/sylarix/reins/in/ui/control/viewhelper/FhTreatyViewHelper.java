/*
 * Turns the parameters of an HTTP form into reinsurance DTOs, and puts those DTOs and query
 * results back into the request for a page to render. Most builders read several parallel arrays
 * of same-named request parameters and make one DTO per index, starting at index 1, so the value
 * at index 0 of each array never becomes a row. Within one builder, every array read must be at
 * least as long as the array that bounds its loop. getAAndTreatyExcessOfLossDto calls the account,
 * treaty, reinsurer, final reinsurer, section and risk builders on one request and bundles their
 * results, and aExcessOfLossDtoToRequest then fills in risk and treaty-type names from the
 * database and publishes every list as a request attribute. getConditions and getByConditions
 * build a where-clause string and also store it in the session; amounts pass through ignoreStr to
 * drop commas before Double.parseDouble.
 */
package com.sylarix.reins.in.ui.control.viewhelper;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDriskDto;
import com.sylarix.reins.function.insutil.resource.dtofactory.domain.DBPrpDrisk;
import com.sylarix.reins.out.dto.custom.AccExcessOfLossDto;
import com.sylarix.reins.out.dto.domain.FhXComRatioDto;
import com.sylarix.reins.out.dto.domain.FhXFinalReinsDto;
import com.sylarix.reins.out.dto.domain.FhXReinsDto;
import com.sylarix.reins.out.dto.domain.FhXRiskRateDto;
import com.sylarix.reins.out.dto.domain.FhXSectionDto;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.reins.out.dto.domain.FhxRiskDto;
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
  * Declares no fields: every method works only on its arguments, the request and the session, so
  * no state carries over between calls on one instance.
  */
 public class FhTreatyViewHelper {
  
    /**
     * 获取Section信息
     * @param httpServletRequest HttpServletRequest
     * @return 临分-合约 Dto
     * @throws Exception
     */
    public Collection getFhSectionDtoList(HttpServletRequest httpServletRequest) throws Exception{
        Collection<FhXSectionDto> FhXSectionDtoList=new ArrayList<FhXSectionDto>() ;
        String treatyNo="";
        // Section numbers are deduplicated before use, so each distinct number gives at most one
        // section DTO. The sectionNo parameter must be present with at least one value, because
        // dsArrary reads items[0] without a check.
        String [] sectionNo = dsArrary(httpServletRequest.getParameterValues("sectionNo"));
        String [] itemNo = httpServletRequest.getParameterValues("itemNo");
        FhXSectionDto fhXSectionDto=null;
        // The loop starts at index 1 of the deduplicated array; for example, sectionNo values 1,
        // 1, 2 reduce to 1, 2 and yield a single DTO for section 2. Every DTO gets an empty treaty
        // number and layer 1.
        for(int i = 1 ; i < sectionNo.length ;i++) {
            fhXSectionDto = new FhXSectionDto();
            fhXSectionDto.setTreatyNo(treatyNo);
            fhXSectionDto.setSectionNo(sectionNo[i]);
            fhXSectionDto.setLayerNo("1");
            FhXSectionDtoList.add(fhXSectionDto);
        }
        return FhXSectionDtoList;
    }
    
    //去掉数组中的重复项，保留首次出现的顺序
    public String[] dsArrary(String[] items)
    {
        // Keeps first occurrences by joining them into one semicolon-separated string and
        // splitting it back. Values must therefore not contain a semicolon, and String.split drops
        // trailing empty strings, so empty values at the end are lost. An empty array throws
        // ArrayIndexOutOfBoundsException on items[0].
        StringBuffer sb=new StringBuffer();
        sb.append(items[0]+";");
        for(int i=1;i<items.length;i++){
            boolean flag=false;
            // Compares against every earlier index, not only against kept values, and flag stays
            // true once any match is found, so the cost grows with the square of the length.
            for (int j=i-1;0<=j;j--){
                if (items[i].equals(items[j])){      
                    flag=true;
                }
            }
            if(!flag){
                sb.append(items[i]+";");
            }
        }
         
        // Cuts the final separator and then splits; for example, A, B, A, C gives "A;B;C;", then
        // "A;B;C", then the array A, B, C.
        return sb.substring(0,sb.length()-1).split(";");
    }
  
    /**
     * 获取险类信息
     * @param httpServletRequest HttpServletRequest
     * @return 临分-合约 Dto
     * @throws Exception
     */
    public Collection getFhRiskDtoList(HttpServletRequest httpServletRequest) throws Exception{
        Collection<FhxRiskDto> FhRiskDtoList=new ArrayList<FhxRiskDto>() ;
        String treatyNo="";
        // Unlike getFhSectionDtoList, sectionNo is not deduplicated here, so one risk DTO is made
        // per submitted row and riskCode[i] pairs with sectionNo[i] by index. riskCode must have
        // at least as many values as sectionNo.
        String [] sectionNo = httpServletRequest.getParameterValues("sectionNo");
        String [] riskCode = httpServletRequest.getParameterValues("riskCode");
        FhxRiskDto fhxRiskDto=null;
        for(int i = 1 ; i < sectionNo.length ;i++) {
            fhxRiskDto = new FhxRiskDto();
            fhxRiskDto.setTreatyNo(treatyNo);
            fhxRiskDto.setSectionNo(sectionNo[i]);
            fhxRiskDto.setRiskCode(riskCode[i]);
            // Every risk row gets the fixed layer 1 and policy type 00, whatever the form holds.
            fhxRiskDto.setLayerNo("1");
            fhxRiskDto.setPolicyType("00");
            FhRiskDtoList.add(fhxRiskDto);
        }
        return FhRiskDtoList;
    }
    /**
     * 获取合约信息
     * @param httpServletRequest HttpServletRequest
     * @return 临分-合约 Dto
     * @throws Exception
     */
     public FhXTreatyDto getFhTreatyDto(HttpServletRequest httpServletRequest) throws Exception {
        ChgDate idate = new ChgDate();
        FhXTreatyDto fhxTreatyDto = new FhXTreatyDto();
        fhxTreatyDto.setTreatyCode("");
        String accNo = httpServletRequest.getParameter("AccNo");
        String treatyType = httpServletRequest.getParameter("treatyType");
        // Only AccNo and treatyType fall back to an empty string when absent; treatyName, uwYear
        // and treatyText are stored as returned, which is null when the parameter is missing.
        if(accNo==null){
            accNo="";
        }
        if(treatyType==null)
            treatyType="";
        fhxTreatyDto.setRefNo(accNo);//ACC号
        // The single treatyName parameter fills both the English name and the local name.
        fhxTreatyDto.setTreatyEName(httpServletRequest.getParameter("treatyName"));
        fhxTreatyDto.setTreatyName(httpServletRequest.getParameter("treatyName"));
        // The start, end and create dates are parsed from form text with DateTime constant 13, the
        // same constant getFzPlanMainDtoist uses for the account date.
        fhxTreatyDto.setStartDate(new DateTime(httpServletRequest.getParameter("treatyStartDate"), 13 ));
        fhxTreatyDto.setEndDate(new DateTime(httpServletRequest.getParameter("treatyEndDate"), 13 ) );
        fhxTreatyDto.setUWYear(httpServletRequest.getParameter("uwYear"));//年度
        fhxTreatyDto.setMainCurr("CNY");//主币种
        fhxTreatyDto.setNPrpType("4");//业务类型 Non-proportional
        fhxTreatyDto.setTtyStatus("0");//状态开始编辑
        fhxTreatyDto.setCheckCode("0000000000");
        fhxTreatyDto.setReMarks(httpServletRequest.getParameter("treatyText"));//合约备注
        fhxTreatyDto.setOptType("1");//操作方式
        fhxTreatyDto.setTreatyType(treatyType);
        fhxTreatyDto.setCreateDate(new DateTime(httpServletRequest.getParameter("treatyCreateDate"), 13));//TREATY录入日期
        fhxTreatyDto.setFlag("0000000000");
        return fhxTreatyDto;
    }
     
  
    
     /**
      * 获取Reins信息
      * @param httpServletRequest HttpServletRequest
      * @return 临分-合约 Dto
      * @throws Exception
      */
    public Collection getFhReinsList(HttpServletRequest httpServletRequest) throws Exception {
        Collection<FhXReinsDto> FhXReinsList=new ArrayList<FhXReinsDto>() ;
        String[] fhXReinsReinsCode = httpServletRequest.getParameterValues("fhXReinsReinsCode");
        String[] fhXReinsReinsName = httpServletRequest.getParameterValues("fhXReinsReinsName");
        String[] brokerFlag = httpServletRequest.getParameterValues("brokerFlag");
        String[] fhXReinsShareRate = httpServletRequest.getParameterValues("fhXReinsShareRate");
        FhXReinsDto fhXReinsDto = null;
        // The loop is bounded by fhXReinsReinsCode alone, so a missing parameter gives an empty
        // list. The name, brokerFlag and share-rate arrays must have at least as many values.
        for (int i = 1; (fhXReinsReinsCode != null) && (i < fhXReinsReinsCode.length); i++) {
            //实例化再保信息
            fhXReinsDto = new FhXReinsDto();
            fhXReinsDto.setTreatyNo("");
            fhXReinsDto.setReinsCode(fhXReinsReinsCode[i]);
            fhXReinsDto.setReinsName(fhXReinsReinsName[i]);
            // 代理标志, 0直接分保业务 1 经纪人
            fhXReinsDto.setBrokerFlag(brokerFlag[i]);
            // Unlike the amount fields elsewhere in this class, the share rate is parsed without
            // ignoreStr, so a value written as 1,000 throws NumberFormatException.
            fhXReinsDto.setShareRate(Double.parseDouble(fhXReinsShareRate[i]));
            FhXReinsList.add(fhXReinsDto);
        }
        return FhXReinsList;
   
    }
    
    
    /**
     * 获取final Reins信息
     * @param httpServletRequest HttpServletRequest
     * @return 临分-合约 Dto
     * @throws Exception
     */
    public Collection getFhFinalReinsList(HttpServletRequest httpServletRequest) throws Exception {
        Collection<FhXFinalReinsDto> FhXFinalReinsList=new ArrayList<FhXFinalReinsDto>() ;
        //合约临分公司
        String[] fhXReinsReinsCode1 = httpServletRequest.getParameterValues("fhXReinsReinsCode1");
        String[] fhXReinsReinsName1 = httpServletRequest.getParameterValues("fhXReinsReinsName1");
        //临分接入最终接入公司
        String[] fhXFinalReinsFReinsCode =httpServletRequest.getParameterValues("fhXFinalReinsFReinsCode");
        String[] fhXFinalReinsFReinsName = httpServletRequest.getParameterValues("fhXFinalReinsFReinsName");
        //最终份额
        
        String[] fhXReinsShareRate1 = httpServletRequest.getParameterValues("fhXReinsShareRate1");
        String[] sectionNo = httpServletRequest.getParameterValues("sectionNo");
        String[] cFlag = httpServletRequest.getParameterValues("cFlag");
        
        FhXFinalReinsDto fhXFinalReinsDto = null;
        // Bounded by fhXReinsReinsCode1. The final reinsurer code, final reinsurer name,
        // share-rate and cFlag arrays must be at least as long, since each is read at the same
        // index.
        for (int i = 1; (fhXReinsReinsCode1 != null) && (i < fhXReinsReinsCode1.length); i++) {
            //实例化再保信息
            fhXFinalReinsDto = new FhXFinalReinsDto();
            fhXFinalReinsDto.setTreatyNo("");
            // Layer and section are always 1 on every final reinsurer row.
            fhXFinalReinsDto.setLayerNo("1");
            fhXFinalReinsDto.setSectionNo("1");
            fhXFinalReinsDto.setReinsCode(fhXReinsReinsCode1[i]);
            fhXFinalReinsDto.setReinsName(fhXReinsReinsName1[i]);
            fhXFinalReinsDto.setFreinsCode(fhXFinalReinsFReinsCode[i]);
            fhXFinalReinsDto.setFreinsName(fhXFinalReinsFReinsName[i]);
            fhXFinalReinsDto.setShareRate(Double.parseDouble(fhXReinsShareRate1[i]));
            fhXFinalReinsDto.setCFlag(cFlag[i]);
            FhXFinalReinsList.add(fhXFinalReinsDto);
        }
        return FhXFinalReinsList;
   
    }
    
    
    /**
     * 获取acc信息
     * @param httpServletRequest HttpServletRequest
     * @return 临分-合约 Dto
     * @throws Exception
     */
    public FzAccDto getFzAccDto(HttpServletRequest httpServletRequest) throws Exception {
        ChgDate idate = new ChgDate();
        FzAccDto myFzAccDto = new FzAccDto();
        // BLPrpDcompany turns the session company code into the company and payer names below. The
        // session attribute comCode must be set, or toString throws NullPointerException; the same
        // code is also used as payer and reconciling company.
        BLPrpDcompany blPrpDcompany = new BLPrpDcompany();
        //策略操作方式
        myFzAccDto.setOptType("1");
        // 账单类型 12:再保险
        myFzAccDto.setAccType("12");
        // 分保账单类型      
        myFzAccDto.setAccKind("R");
        //合约代码
        myFzAccDto.setTreatyNo("");
        myFzAccDto.setTreatyName(httpServletRequest.getParameter("treatyName"));
        // 分出公司
        myFzAccDto.setComCode(httpServletRequest.getSession().getAttribute("comCode").toString());
        // The company name and the payer name are both translated from the same session code, so
        // they always match.
        myFzAccDto.setComName(blPrpDcompany.translateCode(
                myFzAccDto.getComCode(),true));
        // 欠款方
        myFzAccDto.setPayCode(httpServletRequest.getSession().getAttribute("comCode").toString());
        myFzAccDto.setPayName(blPrpDcompany.translateCode(
                myFzAccDto.getPayCode(),true));
        //保险起期的年度即开账年度
        myFzAccDto.setUwYear(httpServletRequest.getParameter("uwYear"));
        // 对帐机构
        myFzAccDto.setMakeComCode(httpServletRequest.getSession().getAttribute("comCode").toString());
        // 录入人
        myFzAccDto.setCreaterCode(getUserID(httpServletRequest));
        // 帐单录入时间
        myFzAccDto.setCreateDate(new DateTime(
                 idate.getCurrentTime("yyyy-MM-dd HH:mm:ss"), 16));    
        // 汇率类型 即账单币种到人民币的汇率类型
        myFzAccDto.setBelongType("99");
        //风险业务类型 9合约
        myFzAccDto.setBusinessFlag("9");
        myFzAccDto.setFlag("0000000000");
        // Only treatyName and uwYear come from the form. The create date is read from the server
        // clock at call time, so two calls made a second apart carry different timestamps.
        return myFzAccDto;
    }
    /**
     * 获取fzPlanMain信息
     * @param httpServletRequest HttpServletRequest
     * @return 临分-合约 Dto
     * @throws Exception
     */
    public Collection  getFzPlanMainDtoist(HttpServletRequest httpServletRequest)throws Exception{
        Collection<FzPlanMainDto> myFzPlanMainDtoList = new ArrayList<FzPlanMainDto>(); 
        // Always produces exactly one plan row, with pay times, serial number and reinsurer number
        // all set to 1. The session company is used as both reinsurer and final reinsurer, and
        // both names are left empty.
        FzPlanMainDto myFzPlanMainDto = new FzPlanMainDto();
       
        //分保结算次数
        myFzPlanMainDto.setPayTimes(1);
        //流水号
        myFzPlanMainDto.setSerialNo(1);
        //分保公司序号
        myFzPlanMainDto.setReinsNo(1);
        //分保公司代码
        myFzPlanMainDto.setReinsCode(httpServletRequest.getSession().getAttribute("comCode").toString());
        //分保公司名称
        myFzPlanMainDto.setReinsName("");
        //最终分保公司代码
        myFzPlanMainDto.setFReinsCode(httpServletRequest.getSession().getAttribute("comCode").toString());
        //最终分保公司名称
        myFzPlanMainDto.setFReinsName("");
        //结算币种
        myFzPlanMainDto.setCurrency("CNY");
        
        //结算余额取预付分保费的相反数
        double balance = 0.0 -
                Double.parseDouble(this.ignoreStr(httpServletRequest.getParameter("preRePremium"),","));
        // The preRePremium parameter must be present, because ignoreStr calls indexOf on it. For
        // example, 12,500.00 becomes 12500.00 and then a balance of -12500.0.
        myFzPlanMainDto.setBalance(balance);
        //清算日期
        myFzPlanMainDto.setSettleDate(new DateTime(
                httpServletRequest.getParameter("accDate"), 13));
        
        
        //分保结算方式
        myFzPlanMainDto.setSettleType("7");
        //Flag 0:台帐 1:结算 2:汇总
        myFzPlanMainDto.setFlag("0000000001");
        //分保协议号
        myFzPlanMainDto.setFacSerialNo("0");
        myFzPlanMainDtoList.add(myFzPlanMainDto);
       
        return myFzPlanMainDtoList;
    }
   
    /**
     * 获取fzItem信息
     * @param httpServletRequest HttpServletRequest
     * @return 临分-合约 Dto
     * @throws Exception
     */
    public Collection getFzItemDtoList(HttpServletRequest httpServletRequest) throws Exception {
        Collection<FzItemDto> myFzItemDtoList = new ArrayList<FzItemDto>();
        String []itemNo=httpServletRequest.getParameterValues("itemNo");
        // Every item row gets the same fixed code 01, name, rate 0 and receive/pay flag C; only
        // the values taken from the arrays vary by row.
        String itemCode="01";
        String itemName="R/I Premium";
        String itemRate="0";
        String itemFlag="C";
      //被方案继承的币种
        String []currency1=httpServletRequest.getParameterValues("currency");
      //被方案继承的金额
        String []itemValue1=httpServletRequest.getParameterValues("itemValue");
        // currency and itemValue are read twice from the same parameters, so on every row
        // currency1 equals currency and itemValue1 equals itemValue.
        String []currency=httpServletRequest.getParameterValues("currency");
        String []itemValue=httpServletRequest.getParameterValues("itemValue");
        //信息丰富
        String []riskCode=httpServletRequest.getParameterValues("riskCode");
        String []businessType1=httpServletRequest.getParameterValues("businessType1");
        String []policyType=httpServletRequest.getParameterValues("policyType");
        FzItemDto myFzItemDto = null;
        // Bounded by itemNo. Each itemNo must parse as an int, and currency, itemValue, riskCode,
        // businessType1 and policyType must be at least as long.
        for(int i = 1; ((itemNo != null) && (i < itemNo.length)); i++) {
            myFzItemDto = new FzItemDto();
            //费用流水号
            myFzItemDto.setItemNo(Integer.parseInt(itemNo[i]));
            //费用明细科目  01分保费 手续费02 05经纪费用
            myFzItemDto.setItemCode(itemCode); 
            myFzItemDto.setItemName(itemName);
            //该项为手续分担比例,经纪人的费用提取比例(费用为手续费和经纪人费用时有效)
            myFzItemDto.setItemRate(Double.parseDouble(itemRate));
            // 被方案继承的币种
            myFzItemDto.setCurrency1(currency1[i]);
            //原始金额折分出公司(收入公司)方向币种金额
            myFzItemDto.setItemValue1(Double.parseDouble(this.ignoreStr(itemValue1[i],",")));
        
            // 输入币种
            myFzItemDto.setCurrency(currency[i]);
            //折合币种金额
            myFzItemDto.setItemValue(Double.parseDouble(this.ignoreStr(itemValue[i],",")));
            //收付标志
            myFzItemDto.setItemFlag(itemFlag);
            myFzItemDto.setRiskCode(riskCode[i]);
            myFzItemDto.setBusinessType1(businessType1[i]);
            myFzItemDto.setPolicyType(policyType[i]);
            myFzItemDtoList.add(myFzItemDto);
        }
        return myFzItemDtoList;
   
    }
    /**
     * 获取fzPlanDetail信息
     * @param httpServletRequest HttpServletRequest
     * @return 临分-合约 Dto
     * @throws Exception
     */
    public Collection getFzPlanDetailDtoList(HttpServletRequest httpServletRequest)throws Exception{
        Collection<FzPlanDetailDto> myFzPlanDetailDtoList = new ArrayList<FzPlanDetailDto>();
        String []itemNo=httpServletRequest.getParameterValues("itemNo");
        //币种
        String []currency=httpServletRequest.getParameterValues("currency");
        String []itemValue=httpServletRequest.getParameterValues("itemValue");
      //信息丰富
        String []riskCode=httpServletRequest.getParameterValues("riskCode");
        String []businessType1=httpServletRequest.getParameterValues("businessType1");
        String []policyType=httpServletRequest.getParameterValues("policyType");
        String itemCode="01";
        String itemFlag="C";
        String itemName="R/I Premium";
        FzPlanDetailDto myFzPlanDetailDto = null;
        // Walks the same itemNo, currency, itemValue, riskCode, businessType1 and policyType
        // arrays as getFzItemDtoList, so detail row k carries the same item number and amount as
        // item row k. Serial number and reinsurer number are fixed at 1, the same values
        // getFzPlanMainDtoist gives its only plan row.
        for(int i = 1; ((itemNo != null) && (i < itemNo.length)); i++) {
        myFzPlanDetailDto = new FzPlanDetailDto();
        //分保账单流水号
        myFzPlanDetailDto.setSerialNo(1);
        //分保公司序号
        myFzPlanDetailDto.setReinsNo(1);
        //费用明细流水号
        myFzPlanDetailDto.setItemNo(Integer.parseInt(itemNo[i]));
        //账单费用科目
        myFzPlanDetailDto.setItemCode(itemCode);
        //账单费用科目名称
        myFzPlanDetailDto.setItemName(itemName);
        //结算币种 
        myFzPlanDetailDto.setCurrency(currency[i]);
        //原币种金额
        myFzPlanDetailDto.setItemValue(Double.parseDouble(this.ignoreStr(itemValue[i],",")));
        //收入付出标志
        myFzPlanDetailDto.setItemFlag(itemFlag);
        //折算币种号
        myFzPlanDetailDto.setCurrNo(1);
        
        myFzPlanDetailDto.setRiskCode(riskCode[i]);
        myFzPlanDetailDto.setBusinessType1(businessType1[i]);
        myFzPlanDetailDto.setPolicyType(policyType[i]);
        myFzPlanDetailDtoList.add(myFzPlanDetailDto);
        }
        return myFzPlanDetailDtoList;
   
    }
    
    /**
     * 获取fhcomratio信息
     * @param httpServletRequest HttpServletRequest
     * @return 临分-合约 Dto
     * @throws Exception
     */
    public Collection getFhComRatioDtoList(HttpServletRequest httpServletRequest)throws Exception{
        Collection<FhXComRatioDto> myFhXComRatioDtoList = new ArrayList<FhXComRatioDto>();
        // The loop bound comes from riskCodeR, so one ratio row is made per submitted risk row.
        // riskNameR, businessType1R, policyTypeR, comCodeR, comNameR and comRiskRatioShareRate
        // must be at least as long.
        String []itemNo=httpServletRequest.getParameterValues("riskCodeR");
        
        
        String []riskCodeR=httpServletRequest.getParameterValues("riskCodeR");
        String []businessType1=httpServletRequest.getParameterValues("businessType1R");
        String []policyType=httpServletRequest.getParameterValues("policyTypeR");
        String []riskNameR=httpServletRequest.getParameterValues("riskNameR");
        String []comCodeR=httpServletRequest.getParameterValues("comCodeR");
        String []comNameR=httpServletRequest.getParameterValues("comNameR");
        String []sysapportsharerate=httpServletRequest.getParameterValues("sysapportsharerate");
        String []comRiskRatio=httpServletRequest.getParameterValues("comRiskRatioShareRate");
        
        FhXComRatioDto fhXComRatioDto=null;
        for(int i=1;((itemNo!=null)&&(i<itemNo.length));i++) {
            fhXComRatioDto=new FhXComRatioDto();
            fhXComRatioDto.setRiskCode(riskCodeR[i]);
            fhXComRatioDto.setBusinessType1(businessType1[i]);
            fhXComRatioDto.setPolicyType(policyType[i]);
            fhXComRatioDto.setRiskName(riskNameR[i]);
            fhXComRatioDto.setComCode(comCodeR[i]);
            fhXComRatioDto.setComName(comNameR[i]);
            // The system apportion rate is always 0.0 on these rows.
            fhXComRatioDto.setSysApportSharerate(0.0);
            // Commas are stripped before parsing, so 1,000 becomes 1000.0 and 33.3333 stays
            // 33.3333.
            fhXComRatioDto.setShareRate(Double.parseDouble(this.ignoreStr(comRiskRatio[i],",")));
            myFhXComRatioDtoList.add(fhXComRatioDto);
        }
        return myFhXComRatioDtoList;
   
    }
     /**
      * 获取fhallcomratiodto信息
      * @param httpServletRequest HttpServletRequest
      * @return 临分-合约 Dto
      * @throws Exception
      */
     public Collection getFhAllComRatioDtoList(HttpServletRequest httpServletRequest)throws Exception{
         Collection<FhXComRatioDto> myFhXComRatioDtoList = new ArrayList<FhXComRatioDto>();
         String []itemNo=httpServletRequest.getParameterValues("itemNo");
         String []currency=httpServletRequest.getParameterValues("currency");
         String []itemValue=httpServletRequest.getParameterValues("itemValue");
         String []riskCode=httpServletRequest.getParameterValues("riskCode");
         String []riskName=httpServletRequest.getParameterValues("riskName");
         
         
         String []policyType=httpServletRequest.getParameterValues("policyType");
         String []businessType1=httpServletRequest.getParameterValues("businessType1");
         
         String itemCode="01";
         String itemFlag="C";
         String itemName="R/I Premium";
         String []sysapportsharerate=httpServletRequest.getParameterValues("sysapportsharerate");
         String []comRiskRatio=httpServletRequest.getParameterValues("comRiskRatioShareRate");
         
         FhXComRatioDto fhXComRatioDto=null;
         // Makes one row per itemNo value. Every row gets the same fixed company code and name and
         // a full share, and only the risk, business-type and policy-type fields vary.
         for(int i=1;((itemNo!=null)&&(i<itemNo.length));i++) {
             fhXComRatioDto=new FhXComRatioDto();
             fhXComRatioDto.setRiskCode(riskCode[i]);
             fhXComRatioDto.setBusinessType1(businessType1[i]);
             fhXComRatioDto.setRiskName(riskName[i]);
             fhXComRatioDto.setPolicyType(policyType[i]);
             fhXComRatioDto.setComCode("0000000000");
             fhXComRatioDto.setComName("示范再保集团");
             fhXComRatioDto.setSysApportSharerate(0.0);
             // The literal has no comma, so ignoreStr returns it unchanged and every share is
             // 100.0.
             fhXComRatioDto.setShareRate(Double.parseDouble(this.ignoreStr("100.0000",",")));
             myFhXComRatioDtoList.add(fhXComRatioDto);
         }
         return myFhXComRatioDtoList;
    
     }
    /**
     * 获取fhriskrate信息
     * @param httpServletRequest HttpServletRequest
     * @return 临分-合约 Dto
     * @throws Exception
     */
    public Collection getFhRiskRateList(HttpServletRequest httpServletRequest)throws Exception{
        Collection<FhXRiskRateDto> myFhXRiskRateList = new ArrayList<FhXRiskRateDto>();
        String [] itemNo=httpServletRequest.getParameterValues("itemNo");
        String [] riskCode=httpServletRequest.getParameterValues("riskCode");
        String [] riskName=httpServletRequest.getParameterValues("riskName");
        String [] businessType1=httpServletRequest.getParameterValues("businessType1");
        String [] policyType=httpServletRequest.getParameterValues("policyType");
        String [] layerName=httpServletRequest.getParameterValues("layerName");
        String [] currency=httpServletRequest.getParameterValues("currency");
        String [] sectionNo=httpServletRequest.getParameterValues("sectionNo");
        
        String [] rate=httpServletRequest.getParameterValues("rate");
        String [] directPremium=httpServletRequest.getParameterValues("directPremium");
        String [] itemValue=httpServletRequest.getParameterValues("itemValue");
        FhXRiskRateDto fhXRiskRateDto=null;
        // Bounded by itemNo. The risk, name, business-type, policy-type, layer-name, currency,
        // section, rate, directPremium and itemValue arrays must all be at least as long.
        for(int i=1;((itemNo!=null)&&(i<itemNo.length));i++) {
            fhXRiskRateDto=new FhXRiskRateDto();
            fhXRiskRateDto.setRiskCode(riskCode[i]);
            //该险类结算顺序
            fhXRiskRateDto.setSerialNo(i);
            fhXRiskRateDto.setRiskName(riskName[i]);
            // The layer number is taken from the itemNo value at the same index, not from a
            // separate layer parameter.
            fhXRiskRateDto.setLayerNo(itemNo[i]);
            fhXRiskRateDto.setLayerName(layerName[i]);
            fhXRiskRateDto.setBusinessType1(businessType1[i]);
            fhXRiskRateDto.setPolicyType(policyType[i]);
            fhXRiskRateDto.setCurrency(currency[i]);
            fhXRiskRateDto.setItemCode("1");
            fhXRiskRateDto.setSectionNo(sectionNo[i]);
            //操作方式
            fhXRiskRateDto.setOptType("1");
            //合约费用比率
            fhXRiskRateDto.setItemRate(Double.parseDouble(this.ignoreStr(rate[i],",")));
            //合约费用折合币种金额
            fhXRiskRateDto.setItemValue(Double.parseDouble(this.ignoreStr( directPremium[i],",")));
            
            fhXRiskRateDto.setShareValue(Double.parseDouble(this.ignoreStr( itemValue[i],",")));
            //公司分保账单的种类  YG:原各  FD:再分保
            fhXRiskRateDto.setAccType("YG");
            myFhXRiskRateList.add(fhXRiskRateDto);
        }
        return myFhXRiskRateList;
   
    }
    
    
    public String getItemName(String itemCode){
        // Maps the fee codes used in this class, such as 01 for the premium rows built above, to
        // display names. An unknown or null code returns an empty string, because the comparisons
        // call equals on the literals.
        String itemName="";
        if("01".equals(itemCode)){itemName="分保费";}
        else if("02".equals(itemCode)){itemName="手续费";}
        else if("05".equals(itemCode)){itemName="经纪费";}
        else if("03".equals(itemCode)){itemName="税";}
        else if("04".equals(itemCode)){itemName="其它费用";}
        else if("41".equals(itemCode)){itemName="存益手续费";}
        else if("11".equals(itemCode)){itemName="赔款";}
        else if("12".equals(itemCode)){itemName="现金赔款";}
        return itemName;
    }
 
    public String getUserID(HttpServletRequest httpServletRequest)throws Exception{
        String userCode="";
        // getSession creates a session if none exists. The result is null when no userCode
        // attribute is set, and the cast throws ClassCastException if the attribute is not a
        // String.
        HttpSession session = httpServletRequest.getSession();	
        userCode=(String) session.getAttribute("userCode");
        return  userCode;
    }
    
    /**
     * 获取AAndTreatyExcessOfLossDto
     * @param httpServletRequest HttpServletRequest
     * @return AAndTreatyExcessOfLossDto对象(包括接受到request中的所有参数)
     * @throws Exception
     */
    public AccExcessOfLossDto getAAndTreatyExcessOfLossDto(HttpServletRequest httpServletRequest)throws Exception{
        AccExcessOfLossDto accExcessOfLossDto = new AccExcessOfLossDto() ;
        // Each builder reads the request on its own and none uses another's result, so the order
        // of these calls does not change the values. An exception in any builder aborts the whole
        // method. The item, plan-main, plan-detail, ratio and risk-rate lists are not filled here.
        accExcessOfLossDto.setFzAccDto(getFzAccDto(httpServletRequest));
        accExcessOfLossDto.setFhxTreatyDto(getFhTreatyDto(httpServletRequest));
        accExcessOfLossDto.setFhXReinsList(getFhReinsList(httpServletRequest));
        accExcessOfLossDto.setFhXFinalReinsList(getFhFinalReinsList(httpServletRequest));
        accExcessOfLossDto.setFhXSectionDtoList(getFhSectionDtoList(httpServletRequest));
        accExcessOfLossDto.setFhXRiskDtoList(getFhRiskDtoList(httpServletRequest));
        // The user code from getUserID is stored as IsessionID.
        accExcessOfLossDto.setIsessionID(getUserID(httpServletRequest));
        return accExcessOfLossDto;
        
    }

    /**求最大值
     * @param values 数组
     * @return 最大值
     */
    public int getMax(int[] values){
        // The array must hold at least one element, because values[0] is read without a check.
        int max=values[0];
        for(int i=1, len=values.length;i<len;i++){
            if(values[i]>max){
                max=values[i];
            }    
        }     
        return max;
    }
    public int getMax(ArrayList values){
        // Starts from 0 rather than from the first element, so an empty list, or one with only
        // negative values such as -3 and -1, returns 0. Every element's toString must parse as an
        // int.
        int max=0;
        int j=0;
        for(int i=0, len=values.size();i<len;i++){
            j=Integer.parseInt(values.get(i).toString());
            if(j>max){
                max=j;
            }    
        }     
        return max;
    }
    
   
    public String getConditions(HttpServletRequest httpServletRequest)
        throws Exception {
        // Starts with 1=1 so that each later clause can be appended with a leading and.
        String conditions = " 1=1";
        String sendFlag = httpServletRequest.getParameter("SendFlag");
        if (null != sendFlag && !"".equals(sendFlag)) {
            // Single quotes in SendFlag are doubled before it is placed in the literal; for
            // example, O'K becomes 'O''K'.
            conditions += " and  ttystatus='" + sendFlag.replace("'", "''") + "'";
        }
        //合约条件conditions
        String treatyNoSign = httpServletRequest.getParameter("treatyNoSign");//查询方式
        String treatyNo = "";
        // Each value is trimmed when present; when absent it stays null and is passed to
        // Str.convertString as null, together with its matching Sign parameter.
        if(httpServletRequest.getParameter("treatyNo")!=null){
            treatyNo = httpServletRequest.getParameter("treatyNo").trim();//合约号码
        }else{
            treatyNo = httpServletRequest.getParameter("treatyNo");//合约号码
        }
        
        String treatyNameSign = httpServletRequest.getParameter("treatyNameSign");//查询方式
        String treatyName = "";//合约名称
        if(httpServletRequest.getParameter("treatyName")!=null){
            treatyName = httpServletRequest.getParameter("treatyName").trim();//合约名称
        }else{
            treatyName=httpServletRequest.getParameter("treatyName");//合约名称
        }
        
        String uwYearSign = httpServletRequest.getParameter("uwYearSign");//查询方式
        String uwYear = "";
        if(httpServletRequest.getParameter("uwYear")!=null){
            uwYear = httpServletRequest.getParameter("uwYear").trim();//合约年度
        }else{
            uwYear = httpServletRequest.getParameter("uwYear");//合约年度
        }
        
        String treatyType=""; 
        if(httpServletRequest.getParameter("treatyType")!=null){
            treatyType = httpServletRequest.getParameter("treatyType").trim();
        }else{
            treatyType = httpServletRequest.getParameter("treatyType");
        }
        conditions += Str.convertString("treatycode", treatyNo, treatyNoSign);
        conditions += Str.convertString("treatyname", treatyName, treatyNameSign);
        conditions += Str.convertString("UwYear", uwYear, uwYearSign);
        // Always limits results to treaty types 31 and 21, the only two types that
        // aExcessOfLossDtoToRequest gives a name to.
        conditions += " and (treatyType = '31' or treatyType = '21') ";
        if (null == conditions || "".equals(conditions)) {
            conditions = "1=1";
        }        
        HttpSession session = httpServletRequest.getSession();
        // Stored in the session under the key conditions, the same key getByConditions uses, so
        // whichever method runs last decides the stored value.
        session.setAttribute("conditions", conditions );
        return conditions;
    }
  
    public String getByConditions(HttpServletRequest httpServletRequest)
        throws Exception {
        String conditions = " 1=1";
        String treatyNo = "";
        if(httpServletRequest.getParameter("treatyNo")!=null){
            treatyNo = httpServletRequest.getParameter("treatyNo").trim();//合约号码
        }else{
            treatyNo = httpServletRequest.getParameter("treatyNo");//合约号码
        }
        if(treatyNo != null && !"".equals(treatyNo)){
            // An exact match on treatyCode, with single quotes doubled. A blank or absent treatyNo
            // adds no clause.
            conditions += " and treatyCode='" + treatyNo.replace("'", "''") + "'";
        }
        String uwYearSign = httpServletRequest.getParameter("uwYearSign");//查询方式
        String uwYear = "";
        if(httpServletRequest.getParameter("uwYear")!=null){
            uwYear = httpServletRequest.getParameter("uwYear").trim();//合约年度
        }else{
            uwYear = httpServletRequest.getParameter("uwYear");//合约年度
        }
          conditions += Str.convertString("UwYear", uwYear, uwYearSign);
        String accPeriod=""; 
        if(httpServletRequest.getParameter("accPeriod")!=null){
            accPeriod = httpServletRequest.getParameter("accPeriod").trim();
        }else{
            accPeriod = httpServletRequest.getParameter("accPeriod");
        }
        if (null == conditions || "".equals(conditions)) {
            conditions = "1=1";
        }        
        HttpSession session = httpServletRequest.getSession();
        // Overwrites any conditions value stored earlier by getConditions.
        session.setAttribute("conditions", conditions );
        return conditions;
    }
   
    /**
     * 格式化账单的比例和余额后放入request
     * @param httpServletRequest HttpServletRequest
     * @param fzAccDtoList Collection
     * @param abstractDto AbstractDto
     * @throws Exception
     */
    public void fzADtoListToRequest(HttpServletRequest httpServletRequest,
            Collection fzAccDtoList ,  AbstractDto abstractDto) throws Exception {
        Iterator it = fzAccDtoList.iterator();
        DecimalFormat idecimalFormat = new DecimalFormat("0.000000");
        DecimalFormat idecimalFormatTow = new DecimalFormat("0.00");
        FzAccDto fzAccDto = null;
        while (it.hasNext()) {
            fzAccDto = (FzAccDto) it.next();
            // Rounds by formatting and parsing back: share rate to six decimals and balance to
            // two. For example, 0.12345678 gives 0.123457 and 1234.5678 gives 1234.57. The DTOs
            // are changed in place, so the caller's collection also holds the rounded values.
            fzAccDto.setShareRate(Double.parseDouble(idecimalFormat.format(fzAccDto.getShareRate())));
            fzAccDto.setBalance(Double.parseDouble(idecimalFormatTow.format(fzAccDto.getBalance())));
        }

        //account 通用存放
        httpServletRequest.setAttribute("myAbstractForm", abstractDto);

        //fzAccDtoList
        httpServletRequest.setAttribute("myFzAccDtoListForm", fzAccDtoList);
    }
    
    public void fhtreatyListToRequest(HttpServletRequest httpServletRequest,
            Collection fhxtreatyList) throws Exception {
      // Echoes the accPeriod parameter back into the request, null when it is absent, alongside
      // the treaty list.
      String accPeriod = httpServletRequest.getParameter("accPeriod");
      httpServletRequest.setAttribute("accPeriod",accPeriod);
      httpServletRequest.setAttribute("fhxtreatyList", fhxtreatyList);
    }

    
    /**
     * aexcessOfLossDtoToRequest
     * @param httpServletRequest
     * @param accExcessOfLossDto
     * @throws Exception
     */
    public void aExcessOfLossDtoToRequest(HttpServletRequest httpServletRequest,
            AccExcessOfLossDto accExcessOfLossDto) throws Exception {
        PrpDriskDto riskName=null;
        FhxRiskDto fhxRiskDto=null;
        FhXTreatyDto fhXTreatyDto=null;
        String treatyType = "";
        DecimalFormat idecimalFormatOne = new DecimalFormat("0.0000");
        DecimalFormat idecimalFormatTow = new DecimalFormat("0.00");
        Iterator it;
        DBManager dbManager = new DBManager();
        try {
            // Opens one connection through the JNDI name held under the AppConfig key
            // sysconst.REINS_JNDI. Every risk lookup below uses this connection, and the finally
            // block closes it.
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            it = accExcessOfLossDto.getFhXRiskDtoList().iterator();
            while (it.hasNext()) {
                fhxRiskDto = (FhxRiskDto) it.next();
                // Each risk name is looked up by primary key on the risk code and copied onto the
                // DTO, so the risk DTO list is changed in place.
                riskName = new DBPrpDrisk(dbManager).findByPrimaryKey(fhxRiskDto.getRiskCode());
                fhxRiskDto.setRiskName(riskName.getRiskCName());
            }
            fhXTreatyDto = accExcessOfLossDto.getFhxTreatyDto();
            treatyType = fhXTreatyDto.getTreatyType();
            // Only types 31 and 21 get a type name; any other type keeps whatever name the DTO
            // already had.
            if("31".equals(treatyType)){
                fhXTreatyDto.setTreatyTypeName("成数合约");
            }
            if("21".equals(treatyType)){
                fhXTreatyDto.setTreatyTypeName("溢额合约");
            }
        }catch(Exception e) {
            // Any exception in the lookups stops the loop, is printed here and then swallowed.
            // Risks after the failing one keep no name, and the method still goes on to publish
            // every attribute.
            e.printStackTrace();
        }finally{
            dbManager.close();
            dbManager = null;
            riskName = null;
        }
        // These attributes are set after the try block, so they are published whether or not the
        // database step succeeded.
        httpServletRequest.setAttribute("fhxTreatyDto", accExcessOfLossDto.getFhxTreatyDto());
        httpServletRequest.setAttribute("fhXReinsList", accExcessOfLossDto.getFhXReinsList());
        httpServletRequest.setAttribute("fhXFinalReinsDtoList", accExcessOfLossDto.getFhXFinalReinsList());
        httpServletRequest.setAttribute("fhXSectionDtoList", accExcessOfLossDto.getFhXSectionDtoList());
        httpServletRequest.setAttribute("fhXRiskDtoList", accExcessOfLossDto.getFhXRiskDtoList());
        httpServletRequest.setAttribute("fzaccdto", accExcessOfLossDto.getFzAccDto());
        // The item, plan, ratio and risk-rate lists are published as the DTO holds them;
        // getAAndTreatyExcessOfLossDto does not set them.
        httpServletRequest.setAttribute("fzItemDtoList", accExcessOfLossDto.getFzItemList());
        httpServletRequest.setAttribute("fzPlanMainDtoList", accExcessOfLossDto.getFzPlanMainDtoList());
        httpServletRequest.setAttribute("fzPlanDetailDtoList", accExcessOfLossDto.getFzPlanDetailDtoList());
        httpServletRequest.setAttribute("fhXComRatioDtoList", accExcessOfLossDto.getFhXComRatioList());
        httpServletRequest.setAttribute("fhXRiskRateDtoList", accExcessOfLossDto.getFhXRiskRateList());
        
    }
    
    
    //逐个删除content中的strDel（按单个字符删除）
    public String ignoreStr(String content, String strDel)
    {
        // Each pass finds the next occurrence of strDel and cuts exactly one character at that
        // position. With a one-character strDel such as a comma, every occurrence is removed:
        // 1,234,567 becomes 1234567 after two passes. With a longer strDel, only its first
        // character is cut at each match. content must not be null, or indexOf throws
        // NullPointerException.
        int i_point = 0;
        int i_len = 0;
        while (i_point != -1)
        {
            i_point = content.indexOf(strDel);
            if (i_point != -1)
            {
                i_len = content.length();
                content = content.substring(0, i_point)
                        + content.substring(i_point + 1, i_len);
            }
        }
        return content;
    }
    
}
