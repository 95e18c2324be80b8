/*
 * Serves the unsettled-bill screen. requestGenQueryConditions turns request parameters into a SQL
 * WHERE fragment, stores it in the session under "conditions" and returns it, and findByConditions
 * then pages through matching rows with such a fragment. Bill lookup, settlement-number generation
 * and settlement submission each wrap one command object and return what its execute yields, cast
 * to the expected type. The shared state is the session attribute, so the condition builder has to
 * run before any paged search that reads the fragment back. Literal values written straight into
 * the SQL pass through escapeSqlLiteral, while value and operator pairs go through
 * Str.convertString.
 */
package com.sylarix.reins.payment.ui.control.action;

import com.sylarix.reins.out.dto.custom.AccAddiDto;
import com.sylarix.reins.out.dto.domain.FjSettleDto;
import com.sylarix.reins.out.ui.model.AccFindByPrimaryKeyCommand;
import com.sylarix.reins.payment.ui.model.SettleFindByConditionsCommand;
import com.sylarix.reins.payment.ui.model.SettleGetSettleNoCommand;
import com.sylarix.reins.payment.ui.model.SettleSubmitCommand;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.utility.string.Str;

import javax.servlet.http.HttpServletRequest;

/**
 * 查询、处理未结算帐单
 */
public class UISettleAction {
  public UISettleAction() {
  }
  /**
   * 根据条件查询
   * @param conditions 待查询条件
   * @param pageNo 页号
   * @param rowsPerPage 每页记录数
   * @return PageRecord
   * @throws Exception
   */
  public PageRecord findByConditions(String conditions,int pageNo,int rowsPerPage)
                                  throws Exception {
    // pageNo and rowsPerPage are forwarded as given. The execute result is cast to PageRecord, so
    // any other return type would fail with ClassCastException.
    SettleFindByConditionsCommand accSettleFindByConditionsCommand =
                new SettleFindByConditionsCommand(conditions,pageNo,rowsPerPage);
    return (PageRecord)accSettleFindByConditionsCommand.execute();
  }
  /**
   * 请求传递查询参数
   * @param httpServletRequest HttpServletRequest 请求对象
   * @return String
   * @throws Exception
   */
  public String requestGenQueryConditions(HttpServletRequest httpServletRequest) throws Exception {
  	//1.接受查询参数
    String strAccNo = httpServletRequest.getParameter("AccNo");
    // Values are read without trimming, and the servlet API returns null for any parameter the
    // request does not carry.
    String strComCode     = httpServletRequest.getParameter("ComCode");
    String strDrcertifyNo = httpServletRequest.getParameter("DrcertifyNo");
    String strRecertifyNo = httpServletRequest.getParameter("RecertifyNo");
    String strPayCode     = httpServletRequest.getParameter("PayCode");
    String strTreatyNo    = httpServletRequest.getParameter("TreatyNo");
    String strSectionNo   = httpServletRequest.getParameter("SectionNo");
    String strAccPeriod   = httpServletRequest.getParameter("AccPeriod");
    String strClassCode   = httpServletRequest.getParameter("ClassCode");
    String strRiskCode    = httpServletRequest.getParameter("RiskCode");

    String strUwYear     = httpServletRequest.getParameter("UwYear");
    String strCurrency   = httpServletRequest.getParameter("Currency");
    String strSettleDate = httpServletRequest.getParameter("SettleDate");
    String strInsuredName = httpServletRequest.getParameter("InsuredName");

    String strYourRef    = httpServletRequest.getParameter("YourRef");
    String strComCodeIn = httpServletRequest.getParameter("ComCodeIn");
    String strReinsType   = httpServletRequest.getParameter("ReinsType");
    String strAccKind     = httpServletRequest.getParameter("AccKind");
    String strSettleStatus = httpServletRequest.getParameter("SettleStatus");

    String strOptType = httpServletRequest.getParameter("OptType");
	  //对应查询条件后面的convertString()方法的第3个参数
    String strAccNoSign    = httpServletRequest.getParameter("AccNoSign");
    String strComCodeSign    = httpServletRequest.getParameter("ComCodeSign");
    String strDrcertifyNoSign = httpServletRequest.getParameter("DrcertifyNoSign");
    String strRecertifyNoSign = httpServletRequest.getParameter("RecertifyNoSign");
    String strPayCodeSign    = httpServletRequest.getParameter("PayCodeSign");
    String strTreatyNoSign   = httpServletRequest.getParameter("TreatyNoSign");
    String strSectionNoSign  = httpServletRequest.getParameter("SectionNoSign");
    String strAccPeriodSign  = httpServletRequest.getParameter("AccPeriodSign");
    String strClassCodeSign  = httpServletRequest.getParameter("ClassCodeSign");
    String strRiskCodeSign   = httpServletRequest.getParameter("RiskCodeSign");

    String strUwYearSign    = httpServletRequest.getParameter("UwYearSign");
    String strCurrencySign  = httpServletRequest.getParameter("CurrencySign");
    String strSettleDateSign = httpServletRequest.getParameter("SettleDateSign");
    String strInsuredNameSign = httpServletRequest.getParameter("InsuredNameSign");

    String strYourRefSign   = httpServletRequest.getParameter("YourRefSign");
    String strComCodeInSign = httpServletRequest.getParameter("ComCodeInSign");

    //2.组装查询条件
    String strCondition = " substr(a.Flag,1,1)='1'  AND OptType='"+escapeSqlLiteral(strOptType)+"' "
                         +"AND a.AccNo=b.AccNo "
                         +"AND SUBSTR(a.AccType,1,1)='1' and substr(a.Flag,10,1)!='4' ";

    // The base clause joins aliases a and b on AccNo. It keeps rows whose Flag starts with 1,
    // whose AccType starts with 1 and whose tenth Flag character is not 4, and only OptType is
    // inserted into it, after quote escaping. strOptType must be non-null because equals is called
    // on it. OptType "0" filters by AccNo and ComCode; any other value also filters by YourRef and
    // takes the organisation code from ComCodeIn.
    if(strOptType.equals("0")){
      strCondition += Str.convertString("a.AccNo", strAccNo, strAccNoSign);	//账单号
	  strCondition += Str.convertString("ComCode", strComCode, strComCodeSign);//机构
    }else{
      strCondition += Str.convertString("a.YourRef", strYourRef, strYourRefSign);//临分号
      strCondition += Str.convertString("a.AccNo", strAccNo, strAccNoSign);//账单号
      strCondition += Str.convertString("ComCode", strComCodeIn, strComCodeInSign);//机构
    }
    // The filters from here on apply to both OptType cases, and each Sign value chooses the
    // comparison that Str.convertString builds.
    strCondition += Str.convertString("DrcertifyNo", strDrcertifyNo, strDrcertifyNoSign);//借款凭证号
    strCondition += Str.convertString("RecertifyNo", strRecertifyNo, strRecertifyNoSign);//借款凭证号
    strCondition += Str.convertString("PayCode", strPayCode, strPayCodeSign);			//抬头
    strCondition += Str.convertString("TreatyNo", strTreatyNo, strTreatyNoSign);			//合同号
    strCondition += Str.convertString("SectionNo", strSectionNo, strSectionNoSign);		//险别
    strCondition += Str.convertString("AccPeriod", strAccPeriod, strAccPeriodSign);		//帐单区间
    strCondition += Str.convertString("ClassCode", strClassCode, strClassCodeSign);		//险类
    strCondition += Str.convertString("RiskCode", strRiskCode, strRiskCodeSign);			//险种
    strCondition += Str.convertString("UwYear", strUwYear, strUwYearSign);			   //业务年度
    strCondition += Str.convertString("a.Currency", strCurrency, strCurrencySign);		//币别
    strCondition += Str.convertString("b.SettleDate", strSettleDate, strSettleDateSign);		//结算日期
    strCondition += Str.convertString("InsuredName", strInsuredName, strInsuredNameSign);     //被保险人

    // SettleStatus is added unconditionally, unlike the convertString filters, with its value
    // quote-escaped.
    strCondition += " AND SettleStatus = '"+escapeSqlLiteral(strSettleStatus)+"' " ;
    // Combined AccKind codes set both fields: CF becomes ReinsType 0 with kind C, CT becomes
    // ReinsType 1 with kind C, and Q forces ReinsType 1 and keeps kind Q. Any other kind keeps the
    // ReinsType sent by the request.
    if ( strAccKind.equals("CF") ){
	  strReinsType = "0";
          strAccKind = "C";
    }else if ( strAccKind.equals("CT") ){
	  strReinsType = "1";
          strAccKind = "C";
    }else if ( strAccKind.equals("Q") ){
      strReinsType = "1";
      strAccKind = "Q";
    }
    // ReinsType 0 requires the second AccType character to be 0; the concatenated value is known
    // to be "0" at that point. ReinsType 1 requires that character to be anything else, and any
    // other value adds no AccType filter. For example, AccKind CT yields SUBSTR(AccType,2,1) !=
    // '0'.
    if ( strReinsType.equals("0") )
	  strCondition += " AND SUBSTR(AccType,2,1) = '"+strReinsType+"' " ;
    else if ( strReinsType.equals("1") )
      strCondition += " AND SUBSTR(AccType,2,1) != '0' " ;

    // An empty AccKind excludes kind I. M widens to kinds M and L restricted to acctype 15, and
    // any other kind must match exactly; for example, AccKind CF ends the string with AND AccKind
    // = 'C'.
    if ( strAccKind.equals("") )
	  strCondition += " AND AccKind != 'I' " ;
    else if ( strAccKind.equals("M") )	//合约包括溢额分保和分层分保
      strCondition += " AND AccKind  in('M','L') and acctype = '15' " ;
    else
      strCondition += " AND AccKind = '"+escapeSqlLiteral(strAccKind)+"' " ;

    // The same fragment is both stored and returned, so later requests in the session can reuse
    // the filter without rebuilding it.
    httpServletRequest.getSession().setAttribute("conditions",strCondition);

    return strCondition;
  }
  /**
   * 依据主键进行查询
   * @param accNo String 帐单号
   * @return AccAddiDto
   * @throws Exception
   */
  public AccAddiDto findByPrimaryKey(String accNo) throws Exception {
    // Reuses the bill lookup command from the out module and casts its result to AccAddiDto.
    AccFindByPrimaryKeyCommand accFindByPrimaryKeyCommand =
              new AccFindByPrimaryKeyCommand(accNo);
    return (AccAddiDto)accFindByPrimaryKeyCommand.execute();
  }
  /**
   * 获取结算号
   * @param iYear String  年份
   * @param optType String  分入分出标志
   * @return String
   * @throws Exception
   */

  public String getSettleNo(String iYear, String optType)
      throws Exception {
      // The year and the in/out flag go to the command, which produces the number; this class
      // keeps no counter of its own.
      SettleGetSettleNoCommand accSettleGetSettleNoCommand =
              new SettleGetSettleNoCommand(iYear, optType);
      return (String) accSettleGetSettleNoCommand.execute();
  }
  /**
   * 提交结算
   * @param arrAccNo String[] 帐单号
   * @param arrBalanceS String[] 各条帐单余额情况
   * @param arrPeriod String[] 额外计息期间
   * @param strCurrency String 币别
   * @param strExchRate String 汇率
   * @param fjSettleDto FjSettleDto 结算表
   * @throws Exception
   */
  public void settleSubmit(String[] arrAccNo,String[] arrBalanceS,String[] arrPeriod,String strCurrency,
                           String strExchRate,FjSettleDto fjSettleDto)
                           throws Exception {
    // The three arrays are forwarded as given. No check is made here that their lengths match.
    SettleSubmitCommand accSettleSubmitCommand =
          new SettleSubmitCommand(arrAccNo,arrBalanceS,arrPeriod,strCurrency,strExchRate,fjSettleDto);
      accSettleSubmitCommand.execute();
  }

  /**
   * Doubles every single quote so the value stays inside a quoted SQL literal; for example,
   * O'Brien becomes O''Brien. Null is returned as null, which string concatenation then writes as
   * the text null.
   */
  private static String escapeSqlLiteral(String value) {
    if (value == null) {
      return null;
    }
    return value.replaceAll("'", "''");
  }

}
