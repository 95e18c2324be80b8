/*
 * Loads the rate records of one treaty and reinsurer and places them on the request for the
 * success page. Both lists come from BL facades that take a raw SQL condition string built from
 * the escaped request parameters.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.bl.facade.BLFhXReinsRateFacade;
import com.sylarix.reins.out.bl.facade.BLFhXRiskRateFacade;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIAccExcessOfLossRiskRateInfoFacade  extends Action{

  public UIAccExcessOfLossRiskRateInfoFacade() {
  }

  public ActionForward execute(ActionMapping mapping, ActionForm form,
                             HttpServletRequest request, HttpServletResponse response) throws Exception {

    request.getParameter("actionType");

    String reinsCode = escapeSql(request.getParameter("reinsCode"));
    String treatyNo = escapeSql(request.getParameter("treatyNo"));

    //处理后的跳转地址
    String forward = "";
    //条件
    String conditions = "";

    //BL处理类
    BLFhXRiskRateFacade blFhXRiskRateFacade = new BLFhXRiskRateFacade();
    BLFhXReinsRateFacade bLFhXReinsRateFacade = new BLFhXReinsRateFacade();

    // The risk-rate query is also limited to acctype JS. The reinsurer-rate query below uses only
    // treaty and reinsurer, so it can return rows of any account type.
    conditions = "treatyno = '" + treatyNo + "' and reinscode = '" + reinsCode + "' and acctype = 'JS'";
    ArrayList fhXRiskRateList = (ArrayList)blFhXRiskRateFacade.findByConditions(conditions);

    conditions = "treatyno = '" + treatyNo + "' and reinscode = '" + reinsCode + "'";
    ArrayList fhXReinsRateList = (ArrayList)bLFhXReinsRateFacade.findByConditions(conditions);

    request.setAttribute("fhXRiskRateList", fhXRiskRateList);
    request.setAttribute("fhXReinsRateList", fhXReinsRateList);

    forward = "success";
    return mapping.findForward(forward);
  }

  //转义SQL字符串字面量中的单引号，null原样返回
  private static String escapeSql(String value) {
    // Doubles single quotes so that the parameters stay inside their quoted SQL literals; null is
    // returned unchanged.
    return value == null ? null : value.replace("'", "''");
  }
}
