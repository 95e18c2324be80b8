/*
 * Turns the voucher entry form into DTOs and prepares stored vouchers and lists for display.
 * getFacVoucherDto assembles an account header, fee items, per-period plan totals and per-row plan
 * details, each built by its own method from the same request. Repeated form rows arrive as
 * parallel parameter arrays that share one index, and every row loop starts at index 1, skipping
 * the first value. Amount strings pass through ignoreStr to drop commas before parsing.
 * getConditions builds a SQL filter and keeps it in the session, and the methods ending in
 * ToRequest format or enrich DTOs and expose them as request attributes for the view.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDclassDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcurrencyDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDriskDto;
import com.sylarix.reins.function.insutil.resource.dtofactory.domain.DBPrpDclass;
import com.sylarix.reins.function.insutil.resource.dtofactory.domain.DBPrpDcurrency;
import com.sylarix.reins.function.insutil.resource.dtofactory.domain.DBPrpDrisk;
import com.sylarix.reins.out.dto.custom.FacVoucherDto;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.string.Str;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class FacVoucherViewHelper {
    /**
     * 该方法用于从Request对象中获得FzAccDto信息. 
     * @param request HttpServletRequest类型的对象
     * @return FzAccDto FzAccDto类型的数据传输对象
     * @throws Exception
     */
    public FzAccDto getFzAccDto(HttpServletRequest request)
            throws Exception{
        // Option type 1 matches the opttype='1' filter that getConditions applies when listing
        // these accounts.
        FzAccDto myFzAccDto = new FzAccDto();
        myFzAccDto.setOptType("1");

        //账单类型
        myFzAccDto.setAccType(request.getParameter("acctype"));
        myFzAccDto.setAccKind(request.getParameter("AccKind")); 
        //公司代码
        myFzAccDto.setComCode(request.getParameter("comCode")); 
        //公司名称
        myFzAccDto.setComName(request.getParameter("comName")); 

        // reinsAccNo becomes the DrcertifyNo and accyear the underwriting year; getConditions
        // filters on the same two parameters as YourRef and UwYear.
        myFzAccDto.setDrcertifyNo(request.getParameter("reinsAccNo"));
        myFzAccDto.setClassCode(request.getParameter("classCode"));
        myFzAccDto.setRiskCode(request.getParameter("riskCode"));
        myFzAccDto.setUwYear(request.getParameter("accyear"));

        // Parameter names differ only by case or prefix: fhReinsCode and fhreinsName fill the
        // reinsurer fields, while ReinsCode and reinsName fill the payer fields, and
        // getFzPlanMainDtoist reads them the same way.
        myFzAccDto.setReinsCode(request.getParameter("fhReinsCode"));
        myFzAccDto.setReinsName(request.getParameter("fhreinsName"));
        myFzAccDto.setPayCode(request.getParameter("ReinsCode"));
        myFzAccDto.setInsuredName(request.getParameter("InsuredName"));
        myFzAccDto.setPayName(request.getParameter("reinsName"));

        // The same createdate parameter sets both the account date and, below, the creation date,
        // each parsed by DateTime with the same format argument.
        myFzAccDto.setAccDate(new DateTime(request.getParameter("createdate"), 13));
        myFzAccDto.setCurrency1(request.getParameter("currency1"));
        myFzAccDto.setCurrency(request.getParameter("currency2"));
        myFzAccDto.setMakeComCode("2000000000");
        myFzAccDto.setCreaterCode("000000000");
        //默认结算方式
        myFzAccDto.setSettleType("6");
        myFzAccDto.setCreateDate(new DateTime(request.getParameter("createdate"), 13));
        // Double.parseDouble throws when exchrate, balance or sharerate is missing or not numeric,
        // which fails the whole voucher build; only balance has its commas stripped first, e.g.
        // "12,345.60" becomes 12345.6.
        myFzAccDto.setExchRate1(Double.parseDouble(request.getParameter("exchrate")));
        myFzAccDto.setBalance(Double.parseDouble(this.ignoreStr(request.getParameter("balance"),",")));
        myFzAccDto.setShareRate(Double.parseDouble(request.getParameter("sharerate")));
        myFzAccDto.setMemo(request.getParameter("meno"));

        myFzAccDto.setFlag("0000000000");
        return myFzAccDto;
    }
    /**
     * 该方法用于从Request对象中获得FzPlanMainDto信息. 
     * @param request HttpServletRequest类型的对象
     * @return FzPlanMainDto FzPlanMainDto类型的数据传输对象
     * @throws Exception
     */
    public Collection getFzPlanMainDtoist(HttpServletRequest request)
            throws Exception{
        Collection myFzPlanMainDtoList = new ArrayList();
        // detailNumber carries the period number of every plan detail row; it must be present
        // because items.length is read directly, and every entry from index 1 on must parse as an
        // int.
        String[] items = request.getParameterValues("detailNumber");    //计算总期数的临时数组
        String currency = request.getParameter("currency2");
        //分保公司代码
        String reinsCode = request.getParameter("fhReinsCode");
        //分保公司名字
        String reinsName = request.getParameter("fhreinsName");

        String fReinsCode = request.getParameter("ReinsCode");
        String fReinsName = request.getParameter("reinsName");

        //取总期数
        ArrayList item = new ArrayList();    //计算期号的临时数组
        for (int k=1;k<items.length;k++)
            item.add(k-1,items[k]);    //期号从第一行到最后一行所存放的临时数组
        // The highest period number sets the period count, e.g. rows for periods 1, 1 and 3 give
        // paytimes 3; with no rows getMax returns 0 and no plan mains are built.
        int paytimes = this.getMax(item);        //总期数


        String[] settleDate = request.getParameterValues("detailDate");    //各期的结算日期
        String[] detailBalance = request.getParameterValues("detailbalance");    //各期的结算金额
        String[] Flag = request.getParameterValues("detailItemFlag");    //计算各期分保费的临时标志数组

        String[] serialNo=request.getParameterValues("planDetailNo");
        //保存后的结算日期
        ArrayList mysettleDate = new ArrayList();
        //保存后的结算金额
        ArrayList myBalance = new ArrayList();
        ArrayList myserialNo=new ArrayList();

        int serrialNoCount=0;
        for(int m=1;m<items.length;m++){
            if(Integer.parseInt(items[m]) == paytimes){
                myserialNo.add(serrialNoCount,serialNo[m]);
                serrialNoCount++;
            }
        }



        // 循环对日期进行赋值
        for(int p=0;p<paytimes;p++){
            mysettleDate.add(null);
            for(int m=1;m<items.length;m++){
                if( (Integer.parseInt(items[m])) == (p+1) ){
                    mysettleDate.set(p,settleDate[m]);
                    break;
                }
            }
        }
        // 循环对钱进行赋值
        double ddd=0;
        for (int p=0;p<paytimes;p++){
            for(int m=1;m<items.length;m++){
                if( (Integer.parseInt(items[m])) == (p+1) ){
                    if("D".equals(Flag[m])){
                        ddd = ddd - (Double.parseDouble(this.ignoreStr(detailBalance[m],",")));
                    }else{
                        ddd = ddd + (Double.parseDouble(this.ignoreStr(detailBalance[m],",")));
                    }
                }//  end if
            }
            myBalance.add(p,String.valueOf(ddd));
            ddd = 0;
        }


        // 各期分入账单Dto
        FzPlanMainDto myFzPlanMainDto = null;

        // Only periods with a date yield a DTO, and the serial number is the period number itself,
        // so rows for periods 1 and 3 give serial numbers 1 and 3, both with PayTimes 3.
        for(int i=0;i<paytimes;i++){
            if (mysettleDate.get(i) == null)
                continue;

            myFzPlanMainDto = new FzPlanMainDto();
            myFzPlanMainDto.setPayTimes(paytimes);      //结算期数
            myFzPlanMainDto.setSerialNo(i + 1);          //流水号
            myFzPlanMainDto.setSettleDate(new DateTime(mysettleDate.get(i).toString(), 13));    //结算日期
            myFzPlanMainDto.setBalance(Double.parseDouble(myBalance.get(i).toString()));    //本期结算金额
            //结算方式代码
            myFzPlanMainDto.setSettleType("6");
            //结算状态代码
            myFzPlanMainDto.setSettleStatus("0");
            myFzPlanMainDto.setFlag("0000000000");
            myFzPlanMainDto.setCurrNo(0);
            myFzPlanMainDto.setReinsNo(1);

            myFzPlanMainDto.setCurrency(currency);
            //分保公司代码,默认
            myFzPlanMainDto.setReinsCode(reinsCode);
            myFzPlanMainDto.setReinsName(reinsName);

            //原保险公司代码,默认
            myFzPlanMainDto.setFReinsCode(fReinsCode);
            myFzPlanMainDto.setFReinsName(fReinsName);

            myFzPlanMainDtoList.add(myFzPlanMainDto);
        }

        return myFzPlanMainDtoList;
    }
    /**
     * 该方法用于从Request对象中获得FzItemDto信息. 
     * @param request HttpServletRequest类型的对象
     * @return FzItemDto FzItemDto类型的数据传输对象
     * @throws Exception
     */
    public Collection getFzItemDtoList(HttpServletRequest request)
            throws Exception{
        Collection myFzItemDtoList = new ArrayList();
        // The item arrays are parallel and indexed from 1; a missing itemDetailNo gives an empty
        // list, but every other array must be at least as long, and the rate and both balances
        // must parse as numbers.
        String[] itemNo = request.getParameterValues("itemDetailNo");
        String[] itemName = request.getParameterValues("itemName");
        String[] itemRate = request.getParameterValues("itemRate");
        String[] currency1 = request.getParameterValues("currency3");
        //折人民币金额
        String[] itemValue1 = request.getParameterValues("itemBalance");      
        String[] currency = request.getParameterValues("currency4");
        //折原币金额
        String[] itemValue = request.getParameterValues("itemBalance1");
        String[] itemFlag = request.getParameterValues("itemFlag");
        FzItemDto myFzItemDto = null;
        for (int i=1;itemNo!=null&&i<itemNo.length;i++){
            myFzItemDto = new FzItemDto();
            myFzItemDto.setItemNo(Integer.parseInt(itemNo[i]));
            // itemName holds the fee code; its display name comes from getItemName and is empty
            // for unknown codes.
            myFzItemDto.setItemCode(itemName[i]);
            myFzItemDto.setItemName(this.getItemName(itemName[i]));
            myFzItemDto.setItemRate(Double.parseDouble(itemRate[i]));
            myFzItemDto.setCurrency1(currency1[i]);
            myFzItemDto.setItemValue1(Double.parseDouble(this.ignoreStr(itemValue1[i],",")));
            myFzItemDto.setCurrency(currency[i]);
            myFzItemDto.setItemValue(Double.parseDouble(this.ignoreStr(itemValue[i],",")));
            myFzItemDto.setItemFlag(itemFlag[i]);

            myFzItemDtoList.add(myFzItemDto);
        }

        return myFzItemDtoList;
    }
    /**
     * 该方法用于从Request对象中获得FzPlanDetailDto信息. 
     * @param request HttpServletRequest类型的对象
     * @return FzPlanDetailDto FzPlanDetailDto类型的数据传输对象
     * @throws Exception
     */
    public Collection getFzPlanDetailDtoList(HttpServletRequest request)
            throws Exception{
        Collection myFzPlanDetailDtoList = new ArrayList();
        // Reads the same detail arrays as getFzPlanMainDtoist but keeps one DTO per row instead of
        // per-period totals, with the row's own flag in ItemFlag and its unsigned amount.
        String[] serialNo = request.getParameterValues("planDetailNo");
        String[] payTimes = request.getParameterValues("detailNumber");
        String[] settleDate = request.getParameterValues("detailDate");
        String[] currency = request.getParameterValues("currency5");
        //本期结算金额
        String[] balance = request.getParameterValues("detailbalance");
        String[] itemFlag = request.getParameterValues("detailItemFlag");
        String[] itemName = request.getParameterValues("detailItemName");
        FzPlanDetailDto myFzPlanDetailDto = null;
        for (int i=1;serialNo!=null&&i<serialNo.length;i++){
            myFzPlanDetailDto = new FzPlanDetailDto();
            // The period number from detailNumber becomes the serial number, tying the row to the
            // FzPlanMainDto with that serial number, while planDetailNo becomes the item number.
            myFzPlanDetailDto.setSerialNo(Integer.parseInt(payTimes[i]));
            myFzPlanDetailDto.setReinsNo(1);
            myFzPlanDetailDto.setItemNo(Integer.parseInt(serialNo[i]));

            myFzPlanDetailDto.setDueDate(new DateTime(settleDate[i], 13));
            myFzPlanDetailDto.setCurrencyS(currency[i]);


            myFzPlanDetailDto.setItemFlag(itemFlag[i]);

            myFzPlanDetailDto.setItemValueS(Double.parseDouble(this.ignoreStr(balance[i],",")));
            myFzPlanDetailDto.setCurrNo(0);
            //费用项目代码
            myFzPlanDetailDto.setItemCode(itemName[i]);
            myFzPlanDetailDto.setItemName(this.getItemName(itemName[i]));

            myFzPlanDetailDtoList.add(myFzPlanDetailDto);
        }
        return myFzPlanDetailDtoList;
    }
    /**
     * 该方法用于根据费用项目代码返回相应的itemName.
     * @param itemCode String类型的成员变量
     * @return String String类型的成员变量
     */
    public String getItemName(String itemCode){

        // Matches the code exactly against the listed fee codes; null or unlisted codes return the
        // empty string.
        String itemName = "";

        if("01".equals(itemCode)){              //分保费
            itemName = "分保费";
        }else if("02".equals(itemCode)){          //手续费
            itemName = "手续费";
        }else if("05".equals(itemCode)){          //经纪费
            itemName = "经纪费";
        }else if("03".equals(itemCode)){          //税
            itemName = "税";
        }else if("04".equals(itemCode)){          //其它费用
            itemName = "其它费用";
        }else if("41".equals(itemCode)){          //存益手续费
            itemName = "存益手续费";
        }else if("11".equals(itemCode)){          //赔款
            itemName = "赔款";
        }else if("12".equals(itemCode)){        //现金赔款
            itemName = "现金赔款";
        }
        return itemName;
    }
    /**
     * 该method用于获取Session共享的usercode. 
     * @param request HttpServletRequest类型的对象
     * @return String 用户ID 
     */
    
    public String getUserID(HttpServletRequest request)
    throws Exception{
        String userCode = "";
        // getSession() creates a session when none exists; the result is null when no userCode
        // attribute was stored.
        HttpSession session = request.getSession();
        userCode = (String)session.getAttribute("userCode");
        return userCode;
    }

    /**
     * 该方法用于从Request对象中获得setFacVoucherDto信息. 
     * @param request HttpServletRequest类型的对象
     * @return FacVoucherDto FacVoucherDto类型的数据传输对象
     * @throws Exception
     */
    public FacVoucherDto getFacVoucherDto(HttpServletRequest request)
            throws Exception{
        // The parts are built in this order from the same request, so a parse failure in any of
        // them propagates and no voucher is returned.
        FacVoucherDto myFacVoucherDto = new FacVoucherDto();
        myFacVoucherDto.setFzAccDto(this.getFzAccDto(request));

        myFacVoucherDto.setFzItemList(this.getFzItemDtoList(request));

        myFacVoucherDto.setFzPlanMainDtoList(this.getFzPlanMainDtoist(request));

        myFacVoucherDto.setFzPlanDetailDtoList(this.getFzPlanDetailDtoList(request));

        myFacVoucherDto.setIsessionID(this.getUserID(request));
        return myFacVoucherDto;
    }

    /**
     * 返回数组中的最大值
     * @param numbers
     * @return
     */
    public int getMax(int[] numbers){
        // Expects at least one element because numbers[0] seeds the maximum; e.g. {2, 7, 4}
        // returns 7.
        int max = numbers[0];
        for (int i=1,length=numbers.length;i<length;i++){
            if (numbers[i]>max)
                max=numbers[i];
        }
        return max;
    }
    
    /**
     * Parses each element's string form as an int and keeps the largest, starting from 0, so an
     * empty list or one of only negative values returns 0; e.g. ["1","3","2"] returns 3.
     */
    public int getMax(ArrayList list){
        int max = 0;
        int length = list.size();
        int mid = 0;
        for (int i=0;i<length;i++){
            mid = Integer.parseInt(list.get(i).toString());
            if (mid>max )
                max=mid;
        }
        return max;
    }

    /**
     * 该方法用于将列表查询条件拼装成字符串conditions，并放入到session的相应对象中。 
     * @param request HttpServletRequest类型的对象 
     * @return conditions
     */
    public String getConditions(HttpServletRequest request)
            throws Exception{
        String conditions = null;

        // type=view leaves out the check on the first flag character, so viewing lists accounts
        // the other modes exclude; both keep only opttype 1, acctype 00 and a 0 in flag position
        // 3, where SQL substr counts from 1.
        String type = request.getParameter("type");
        if ("view".equals(type)){
            conditions = " opttype='1' And acctype='00' And substr(flag,3,1)='0' ";
        }else{
            conditions = " opttype='1' And acctype='00' And substr(flag,3,1)='0' And substr(flag,1,1)='0' ";
        }

        // Each filter value has a companion Sign parameter; column name, value and sign are passed
        // together to Str.convertString and its result is appended.
        String accNoSign = request.getParameter("AccNoSign");
        String accNo = request.getParameter("AccNo");
        String comCodeSign = request.getParameter("comCodeTag");
        String comCode = request.getParameter("comCode");
        String yourRefSign = request.getParameter("reinsAccNoSign");
        String yourRef = request.getParameter("reinsAccNo");
        String reinsCodeSign = request.getParameter("reinscodeSign");
        String reinsCode = request.getParameter("fhReinsCode");
        String classCodeSign = request.getParameter("classCodeSign");
        String classCode = request.getParameter("classCode");
        String uwYearSign = request.getParameter("accyearSign");
        String uwYear = request.getParameter("accyear");
        String riskCodeSign = request.getParameter("riskCodeSign");
        String riskCode = request.getParameter("riskCode");
        String currencySign = request.getParameter("currencySign");
        String currency = request.getParameter("currency");
        String insuredNameSign = request.getParameter("InsuredNameSign");
        String insuredName = request.getParameter("InsuredName");

        conditions += Str.convertString("AccNo", accNo, accNoSign);
        conditions += Str.convertString("ComCode", comCode, comCodeSign);
        conditions += Str.convertString("YourRef", yourRef, yourRefSign);
        conditions += Str.convertString("ReinsCode", reinsCode, reinsCodeSign);
        conditions += Str.convertString("ClassCode", classCode, classCodeSign);
        conditions += Str.convertString("UwYear", uwYear, uwYearSign);
        conditions += Str.convertString("RiskCode", riskCode, riskCodeSign);
        conditions += Str.convertString("Currency", currency, currencySign);
        conditions += Str.convertString("InsuredName", insuredName, insuredNameSign);

        if ("".equals(conditions)){
            conditions = "1=1";
        }

        // The filter is stored under the session attribute conditions, replacing any earlier one,
        // as well as returned.
        HttpSession session = request.getSession();
        session.setAttribute("conditions",conditions);
        return conditions;
    }


    /**
     * Rounds each account's share rate to six decimals and balance to two by formatting and
     * parsing back, changing the DTOs in place; e.g. a balance of 1234.5678 becomes 1234.57.
     */
    public void fzAccDtoListToRequest(HttpServletRequest httpServletRequest, Collection fzAccDtoList, AbstractDto abstractDto) throws Exception {

        Iterator it = fzAccDtoList.iterator();
        DecimalFormat idecimalFormat = new DecimalFormat("0.000000");
        DecimalFormat idecimalFormatTow = new DecimalFormat("0.00");
        FzAccDto fzAccDto = null;
        while (it.hasNext()) {
            fzAccDto = (FzAccDto) it.next();
            fzAccDto.setShareRate(Double.parseDouble(idecimalFormat.format(fzAccDto.getShareRate())));
            fzAccDto.setBalance(Double.parseDouble(idecimalFormatTow.format(fzAccDto.getBalance())));

        }
        httpServletRequest.setAttribute("myAbstractForm", abstractDto);
        httpServletRequest.setAttribute("myFzAccDtoListForm", fzAccDtoList);

    }
    /**
     * 将FacVoucherDto对象中的信息提取出来，放到Request对象中 
     * @param request 
     * @param facVoucherDto
     * @throws Exception 
     */
    public void facVoucherDtoToRequest(HttpServletRequest request,
            FacVoucherDto facVoucherDto)
            throws Exception{
        PrpDcurrencyDto currency = null;
        PrpDclassDto classname = null;
        PrpDriskDto riskname = null;
        FzAccDto fzAccDto = facVoucherDto.getFzAccDto();
        // Looks up the names of both currencies, the class and the risk over one connection and
        // writes them onto the FzAccDto held by facVoucherDto; currency names go into SumValueC1
        // and SumValueC.
        DBManager dbManager = new DBManager();
        try{
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            currency = new DBPrpDcurrency(dbManager).findByPrimaryKey(fzAccDto.getCurrency1());
            fzAccDto.setSumValueC1(currency.getCurrencyCName());

            currency = new DBPrpDcurrency(dbManager).findByPrimaryKey(fzAccDto.getCurrency());
            fzAccDto.setSumValueC(currency.getCurrencyCName());

            classname = new DBPrpDclass(dbManager).findByPrimaryKey(fzAccDto.getClassCode());
            fzAccDto.setClassName(classname.getClassName());

            riskname = new DBPrpDrisk(dbManager).findByPrimaryKey(fzAccDto.getRiskCode());
            fzAccDto.setRiskName(riskname.getRiskCName());
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            // The connection is closed in finally whether or not a lookup failed.
            dbManager.close();
            dbManager = null;
            currency = null;
            classname = null;
            riskname = null;
        }

        request.setAttribute("fzaccdto",facVoucherDto.getFzAccDto());
        /*得到费用项目信息*/
        request.setAttribute("fzItemDtoList",facVoucherDto.getFzItemList());
        /*得到结算信息*/
        request.setAttribute("fzPlanMainDtoList",
                facVoucherDto.getFzPlanMainDtoList());
        /*得到分期结算分割信息*/
        request.setAttribute("fzPlanDetailDtoList",
                facVoucherDto.getFzPlanDetailDtoList());
    }

    /*********************************************************************
     * 以下为自定义方法*
     * 根据相应的特殊符号，获取相应的整体值（剔除标识符号后的值）例如金额等
     * @param text
     * @param ignore
     * @return String
     */
    public String ignoreStr(String text,String ignore){
        // Cuts out the first match of ignore and searches again until none remains; e.g.
        // "1,234,567" with "," returns "1234567". text must not be null, and only one character is
        // dropped per match, so callers pass a single character.
        int p,r;
        r=0;
        p=0;
        while (r!=-1){
            r=text.indexOf(ignore);
            if (r!=-1){
                p=text.length();
                text=text.substring(0,r)+text.substring(r+1,p);
            }
        }
        return text;
    }


}
