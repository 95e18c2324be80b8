/*
 * Answers a background check during receivable bill review with a small XML document. Its xmlText
 * is "1" when matching records exist and "0" otherwise. The accFlag parameter picks the count: "1"
 * counts bills through BLPrpJreinsFeeFacade.getCPCount, and any other value counts unflagged fee
 * items through BLPrpJreinsFeeItemFacade.getCount. Both conditions are built as SQL text from
 * request values passed through escapeSql, and the method returns null because the response is
 * written directly.
 */
package com.sylarix.reins.payment.ui.control.facade;

import com.sylarix.reins.payment.bl.facade.BLPrpJreinsFeeFacade;
import com.sylarix.reins.payment.bl.facade.BLPrpJreinsFeeItemFacade;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 描述：应收账单的审核提示信息输出的UI流程Action.
 */
public class UIApproveCpReinsFacade extends Action {

    /**
     * 输出应收账单的审核是否需要确认的提示信息
     * @param mapping the ActionMapping used to select this instance
     * @param form the optional ActionForm bean for this request (if any)
     * @param request the HTTP request we are processing
     * @param response the HTTP response we are creating
     * @return 返回ActionForward类型对象
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response) {
        //取得客户端传入的参数
        String cpTreatyNo = request.getParameter("cpTreatyNo");
        String AccPeriod = request.getParameter("AccPeriod");
        String payRefDate = request.getParameter("payRefDate");
        String YearMonth = "" ;
        if( payRefDate!=null )
        	YearMonth = payRefDate.substring(0,4) +  payRefDate.substring(5,7) ;
        String accFlag = request.getParameter("accFlag");
        String strOptType = request.getParameter("optType");
        String[] arrPolicyno = new String[1];
        String xmlText = "";
        String strPolicyno = "";
        BLPrpJreinsFeeFacade blPrpJreinsFeeFacade = new BLPrpJreinsFeeFacade();
        BLPrpJreinsFeeItemFacade blPrpJreinsFeeItemFacade = new BLPrpJreinsFeeItemFacade();
        
        // This counts fee items whose flag is null and whose prpjreinsfee header, joined on accno
        // and PayNo, matches the treaty, account period, option type and account type 13.
        String strSql = " exists (select 1 from prpjreinsfee "
						+" where prpjreinsfee.accno = prpjreinsfeeitem.accno and prpjreinsfee.PayNo = prpjreinsfeeitem.PayNo"
						+" and prpjreinsfee.treatyno = '" + escapeSql(cpTreatyNo) + "'"
						+" and prpjreinsfee.accperiod = '" + escapeSql(AccPeriod) + "'"
						+" and prpjreinsfee.Acctype = '13'"
						+" and prpjreinsfee.opttype = '"+escapeSql(strOptType)+"'"
						+" and prpjreinsfeeitem.flag is null)" ; 
		//是否存在预估账单
		String checkYg = " exists (select 1 from fzacc c"
					+" where c.accno = PrpJcpreinsFee.accno"
					+"   and substr(c.flag, 10, 1) = '1'"
					+"   and c.acctype = '13'"
					+"   and c.treatyno = '"+escapeSql(cpTreatyNo)+"'"
					+"   and c.accperiod = '"+escapeSql(AccPeriod)+"')" ;
					// The year-month filter is appended outside the exists subquery, so it
					// restricts PrpJcpreinsFee rows directly. Without payRefDate it compares
					// against an empty string.
					checkYg += " and PrpJcpreinsFee.yearmonth='"+escapeSql(YearMonth)+"'" ;
        
        try {
        	int count=0;
        	if( "1".equals(accFlag) ){
        		count=blPrpJreinsFeeFacade.getCPCount(checkYg);
        	} else{
        		count=blPrpJreinsFeeItemFacade.getCount(strSql) ;
        	}
        	if( count > 0 ){
        		xmlText = "1" ;
        	}else{
        		xmlText = "0" ;
        	}
        	
            //生成Xml信息返回客户端
            response.reset();
            response.setContentType("text/xml");
            String xml =
                    "<?xml version=\"1.0\" encoding=\"GBK\"?><root><xmlText>" +
                    xmlText + "</xmlText>" + "</root>";
            response.getWriter().write(xml);
            response.getWriter().flush();
            response.getWriter().close();
        } catch (Exception e) {
            // Errors from counting or writing are printed and not rethrown, so in that case the
            // client may receive no XML at all.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 转义SQL字符串常量中的单引号
     */
    private static String escapeSql(String value) {
        // Doubles each single quote so that the value stays inside its quoted literal; for
        // example, a'b becomes a''b. A null value comes back as null and is concatenated as the
        // text null.
        return value == null ? null : value.replace("'", "''");
    }

}
