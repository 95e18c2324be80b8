/*
 * Serves coinsurance settlement screens with the same command objects as the unsettled-bill
 * action. Two builders turn request parameters into SQL condition strings, store them in the
 * session under "conditions" and return them, and findByConditions pages with such a string.
 * requestGenQueryConditions filters coinsurance records by document fields and settlement flag.
 * requestGenQueryConditionsForSettle filters settlement records and appends an ORDER BY clause.
 * Both builders overwrite the same session attribute, so whichever ran last decides what later
 * paging reuses.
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
public class UISettleCoinsAction {
  public UISettleCoinsAction() {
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
    // The condition string, page number and page size are forwarded unchanged, and the result is
    // cast to PageRecord.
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
    String strCertiType       = httpServletRequest.getParameter("CertiType").trim();
    // Value parameters are trimmed on read, so each one must be present in the request or a
    // NullPointerException follows. The SettleStatus value chooses the settlement flow and becomes
    // the Flag filter below.
    String strSettleStatus = httpServletRequest.getParameter("SettleStatus").trim();//从主页中来的参数标志，标志是哪种结算流程
    //页头
    String strComCode         = httpServletRequest.getParameter("ComCode").trim();
    String strCertiNo              = httpServletRequest.getParameter("CertiNo").trim();
    String strPolicyNo             = httpServletRequest.getParameter("PolicyNo").trim();
    String strCoinsCode         = httpServletRequest.getParameter("CoinsCode").trim();
    String strContractNo          = httpServletRequest.getParameter("TreatyNo").trim();
    //页尾
    String strClassCode           = httpServletRequest.getParameter("ClassCode").trim();
    String strRiskCode              = httpServletRequest.getParameter("RiskCode").trim();
    String strAppliName            = httpServletRequest.getParameter("AppliName").trim();
    String strInsuredName          = httpServletRequest.getParameter("InsuredName").trim();
    String strCurrency               = httpServletRequest.getParameter("Currency").trim();
    
    //对应查询条件后面的convertString()方法的第3个参数
	String strComCodeSign    		=httpServletRequest.getParameter("ComCodeSign");
	// Sign parameters are not trimmed. They reach Str.convertString as sent.
	String strCertiNoSign  	      	=httpServletRequest.getParameter("CertiNoSign");
	String strPolicyNoSign 			=httpServletRequest.getParameter("PolicyNoSign");
	// The coinsurer-code operator is read from the PayCodeSign parameter, so the page must send it
	// under that name.
	String strCoinsCodeSign    		=httpServletRequest.getParameter("PayCodeSign");
	String strContractNoSign    	=httpServletRequest.getParameter("TreatyNoSign");
	String strClassCodeSign   		=httpServletRequest.getParameter("ClassCodeSign");
	String strRiskCodeSign  		=httpServletRequest.getParameter("RiskCodeSign");
	String strAppliNameSign         =httpServletRequest.getParameter("AppliNameSign");
	String strInsuredNameSign       =httpServletRequest.getParameter("InsuredNameSign");
	String strCurrencySign          =httpServletRequest.getParameter("CurrencySign");
    
    //2.组装查询条件
    String strCondition = " 1=1 ";
    
    // CertiType is optional: an empty value adds no filter, and any other value must match exactly
    // after quote escaping. The leading 1=1 lets every later clause start with AND.
    if( !"".equals(strCertiType) ){
    	strCondition += " AND CertiType = '"+escapeSqlLiteral(strCertiType)+"'";
    }
    // Each call contributes a clause for one column from a value and its operator. The request's
    // TreatyNo is matched against the ContractNo column, and Currency against Currency1.
    strCondition += Str.convertString("ComCode", strComCode, strComCodeSign);
    strCondition += Str.convertString("CertiNo",  strCertiNo, strCertiNoSign);
    strCondition += Str.convertString("PolicyNo",  strPolicyNo, strPolicyNoSign);
    strCondition += Str.convertString("CoinsCode",  strCoinsCode, strCoinsCodeSign);
    strCondition += Str.convertString("ContractNo",  strContractNo, strContractNoSign);
    strCondition += Str.convertString("ClassCode",  strClassCode, strClassCodeSign);
    strCondition += Str.convertString("RiskCode",  strRiskCode, strRiskCodeSign);
    strCondition += Str.convertString("ClassCode", strClassCode, strClassCodeSign);
    strCondition += Str.convertString("RiskCode", strRiskCode, strRiskCodeSign);
    strCondition += Str.convertString("AppliName",  strAppliName, strAppliNameSign);
    strCondition += Str.convertString("InsuredName", strInsuredName, strInsuredNameSign);
    strCondition += Str.convertString("Currency1",strCurrency, strCurrencySign);
    // Flag is always compared with the SettleStatus value, so that parameter decides which
    // settlement stage is listed.
    strCondition += " AND Flag = '"+escapeSqlLiteral(strSettleStatus)+"' " ;
    
    // This overwrites any fragment stored by requestGenQueryConditionsForSettle.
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
    // Same bill lookup as the unsettled-bill action; the result is cast to AccAddiDto.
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
      // The year and in/out flag are handed to the command, which returns the number as a String.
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
    // The arrays, currency, rate and settlement DTO are forwarded to the command unchanged.
    SettleSubmitCommand accSettleSubmitCommand =
          new SettleSubmitCommand(arrAccNo,arrBalanceS,arrPeriod,strCurrency,strExchRate,fjSettleDto);
      accSettleSubmitCommand.execute();
  }
  
  /**
   * 请求传递查询参数(填写结算单号)
   * @param httpServletRequest HttpServletRequest 请求对象
   * @return String
   * @throws Exception
   */
  public String requestGenQueryConditionsForSettle(HttpServletRequest httpServletRequest) throws Exception {
    // Starts empty, but the SendFlag branch below always replaces it.
    String conditions = "";
    // These four values are trimmed, so each parameter must be present in the request.
    String strSettleNo       = httpServletRequest.getParameter("SettleNo").trim();
    String strPayCode        = httpServletRequest.getParameter("PayCode").trim();
    String strCurrency       = httpServletRequest.getParameter("Currency").trim();
    String strOperateDate    = httpServletRequest.getParameter("OperateDate").trim();
    
    String strSettleNoSign   = httpServletRequest.getParameter("SettleNoSign");
    String strPayCodeSign    = httpServletRequest.getParameter("PayCodeSign");
    String strCurrencySign   = httpServletRequest.getParameter("CurrencySign");
    String strOperateDateSign = httpServletRequest.getParameter("OperateDateSign");
    
    String strSendFlag = httpServletRequest.getParameter("SendFlag");
    
    // A blank SendFlag, after trimming, leaves the send state unfiltered with 1=1, and any other
    // value is matched exactly. Either way, later clauses can begin with AND.
    if (strSendFlag.trim().equals("")) {
      conditions = " 1=1 ";
    } else {
      conditions = " SendFlag = '"+escapeSqlLiteral(strSendFlag.trim())+"' " ;
    }
    conditions += Str.convertString("SettleNo",  strSettleNo, strSettleNoSign);
    conditions += Str.convertString("PayCode", strPayCode, strPayCodeSign);
    conditions += Str.convertString("Currency", strCurrency, strCurrencySign);
    // OperateDate goes through Str.convertDate rather than convertString, so its comparison is
    // built by the date helper.
    conditions += Str.convertDate("OperateDate", strOperateDate, strOperateDateSign);
    // ORDER BY is appended last. Anything added to this string afterwards would land after the
    // ordering clause, and findByConditions receives the ordering together with the filter.
    conditions += " ORDER BY SettleNo ";
    
    // This overwrites any fragment stored by requestGenQueryConditions in the same session.
    httpServletRequest.getSession().setAttribute("conditions",conditions);
    
    return conditions;
  }

  /**
   * Same quote doubling as in the unsettled-bill action: each ' becomes '' and null stays null.
   */
  private static String escapeSqlLiteral(String value) {
    if (value == null) {
      return null;
    }
    return value.replaceAll("'", "''");
  }

}
