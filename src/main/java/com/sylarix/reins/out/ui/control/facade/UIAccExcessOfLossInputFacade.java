/*
 * Handles the Struts requests of the excess-of-loss account screen and gathers settlement summary
 * rows for one treaty and reinsurer. execute reads the request parameter actionType, passes the
 * request and response to the matching UIAccExcessOfLossAction method, and returns the mapping
 * forward for that case. getSettleAccTotalData either opens its own connection and transaction or
 * runs on one the caller already holds. Both forms send one SQL query that totals account item
 * values and return one SettleAccTotalDataDto per row.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.settleacctotaldata.SettleAccTotalDataDto;
import com.sylarix.reins.out.ui.control.action.UIAccExcessOfLossAction;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIAccExcessOfLossInputFacade  extends Action{

  public UIAccExcessOfLossInputFacade() {
  }

  public ActionForward execute(ActionMapping mapping, ActionForm form,
                             HttpServletRequest request, HttpServletResponse response) throws Exception {

    // actionType picks the branch below; a missing or unmatched value runs no handler and leaves
    // forward as the empty string.
    String actionType = request.getParameter("actionType");

    //处理后的跳转地址
    String forward = "";

    //创建处理类
    UIAccExcessOfLossAction uiAccExcessOfLossAction = new UIAccExcessOfLossAction();

    // The insert, update, settleAcc and deleteAcc branches all end on the same insertResult page.
    if ("insert".equals(actionType)) {
      //新增保存动作
      uiAccExcessOfLossAction.insert(request, response);
      forward = "insertResult";
    } else if ("update".equals(actionType)) {
      //修改保存动作
      uiAccExcessOfLossAction.update(request, response);
      forward = "insertResult";
    } else if ("view".equals(actionType)) {
      //查询编辑动作
      uiAccExcessOfLossAction.prepareUpdate(request, response);

      forward = "prepareUpdate";
    } else if ("viewAcc".equals(actionType)) {
      //查看动作
      uiAccExcessOfLossAction.beforeUpdate(request, response);
      // viewAcc runs the same beforeUpdate step as the beforeUpdate branch but goes to a read-only
      // view page instead.
      forward = "view";

      // viewType is read after beforeUpdate returns, so any value set on the request during that
      // call decides the page; only the exact value old selects oldView.
      String viewType = (String)request.getAttribute("viewType");
      if("old".equals(viewType))
      {
           forward = "oldView";
      }

    } else if ("beforeUpdate".equals(actionType)) {
      //录入前准备动作
      uiAccExcessOfLossAction.beforeUpdate(request, response);
      forward = "beforeUpdate";
    } else if ("settleAcc".equals(actionType)) {
      //决算动作
      uiAccExcessOfLossAction.settleAcc(request, response);
      forward = "insertResult";
    }else if("deleteAcc".equals(actionType)){
      //删除动作
      uiAccExcessOfLossAction.deleteAcc(request, response);
      forward = "insertResult";
    }else if("printAcc".equals(actionType)){
      //打印动作
      uiAccExcessOfLossAction.printAcc(request, response);
      forward = "print";
    }

    // The forward name, which is empty when no branch matched, is looked up in the mapping as it
    // stands.
    return mapping.findForward(forward);
  }

  /**
   * 获得决算总表SQL数据源
   *
   * @param treatyNo String
   * @param reinsCode String
   * @return List
   * @throws Exception
   */
  public List<SettleAccTotalDataDto> getSettleAccTotalData(String treatyNo,
      String reinsCode) throws Exception {

    // This empty list is replaced by the overload's result; it is returned only if the query
    // returns normally.
    List<SettleAccTotalDataDto> settleAccTotalDataDtoList = new
        ArrayList<SettleAccTotalDataDto> ();
    DBManager dbManager = new DBManager();
    try {
      // The data source is named by the configuration key sysconst.REINS_JNDI, so every call uses
      // the configured reinsurance connection.
      dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
      dbManager.beginTransaction();

      // Delegates to the overload with the open manager, so the query runs inside the transaction
      // begun above.
      settleAccTotalDataDtoList = getSettleAccTotalData(dbManager, treatyNo,
          reinsCode);

      dbManager.commitTransaction();
    } catch (Exception e) {
      // On any failure the transaction is rolled back and the same exception is rethrown; the
      // finally block closes the connection in both cases.
      dbManager.rollbackTransaction();
      throw e;
    } finally {
      dbManager.close();
    }
    return settleAccTotalDataDtoList;

  }

  /**
   * 获得决算总表SQL数据源
   *
   * @param treatyNo String
   * @param reinsCode String
   * @return List
   * @throws Exception
   */
  public List<SettleAccTotalDataDto> getSettleAccTotalData(DBManager
      dbManager, String treatyNo, String reinsCode) throws Exception {

    // This form neither commits nor closes, so the caller owns the manager's transaction and
    // lifetime.
    List<SettleAccTotalDataDto> settleAccTotalDataDtoList = new
        ArrayList<SettleAccTotalDataDto> ();

     // Single quotes are doubled, so a treaty number A'1 is placed in the SQL as 'A''1'; a null
     // argument goes through string concatenation as the text null.
     String safeTreatyNo = escapeSql(treatyNo);
     String safeReinsCode = escapeSql(reinsCode);

     StringBuffer sqlBuffer = new StringBuffer();
     // The query builds two grouped subqueries over the same accounts. t1 totals itemvalue1 per
     // risk, business type, item and currency1, and t2 totals itemvalue per the same keys and
     // currency. Joining them on risk, business type and item gives one row for each pairing, so
     // an item with two currency1 values and two currency values yields four rows.
     sqlBuffer.append(" select   t1.riskcode as riskcode, ");
     // The risk name and the business type name come from correlated lookups; when no row matches,
     // the column is null.
     sqlBuffer.append(" (select dr.riskcname ");
     sqlBuffer.append(" from   prpdrisk dr ");
     sqlBuffer.append(" where  dr.riskcode = t1.riskcode) as riskcname, ");
     sqlBuffer.append(" (select dc.codecname ");
     sqlBuffer.append(" from   prpdcode dc ");
     sqlBuffer.append(" where  dc.codetype = 'BusinessType1' ");
     sqlBuffer.append(" and dc.codecode = t1.businesstype1) as businesstype1, ");
     sqlBuffer.append(" t1.itemno as itemno, ");
     sqlBuffer.append(" t1.currency1 as currency1, ");
     sqlBuffer.append(" t1.itemvalue1 as itemvalue1, ");
     sqlBuffer.append(" t2.currency as currency, ");
     sqlBuffer.append(" t2.itemvalue as itemvalue ");
     sqlBuffer.append(" from     (select   i.riskcode as riskcode, ");
     sqlBuffer.append(" i.businesstype1 as businesstype1, ");
     sqlBuffer.append(" i.itemno as itemno, ");
     sqlBuffer.append(" i.currency1 as currency1, ");
     sqlBuffer.append(" sum(i.itemvalue1) as itemvalue1 ");
     sqlBuffer.append(" from     fzacc a, ");
     sqlBuffer.append(" fzitem i ");
     sqlBuffer.append(" where    a.accno = i.accno ");
     // Only accounts whose flag has the character 3 at position 10 are counted; SQL substr
     // positions start at 1.
     sqlBuffer.append(" and substr(a.flag,10,1) = '3' ");
     sqlBuffer.append(" and a.treatyno = '" + safeTreatyNo + "' ");
     sqlBuffer.append(" and a.reinscode = '" + safeReinsCode + "' ");
     sqlBuffer.append(" group by i.riskcode, ");
     sqlBuffer.append(" i.businesstype1, ");
     sqlBuffer.append(" i.itemno, ");
     sqlBuffer.append(" i.currency1) t1, ");
     sqlBuffer.append(" (select   i.riskcode as riskcode, ");
     sqlBuffer.append(" i.businesstype1 as businesstype1, ");
     sqlBuffer.append(" i.itemno as itemno, ");
     sqlBuffer.append(" i.currency as currency, ");
     sqlBuffer.append(" sum(i.itemvalue) as itemvalue ");
     sqlBuffer.append(" from     fzacc a, ");
     sqlBuffer.append(" fzitem i ");
     sqlBuffer.append(" where    a.accno = i.accno ");
     sqlBuffer.append(" and substr(a.flag,10,1) = '3' ");
     sqlBuffer.append(" and a.treatyno = '" + safeTreatyNo + "' ");
     sqlBuffer.append(" and a.reinscode = '" + safeReinsCode + "' ");
     sqlBuffer.append(" group by i.riskcode, ");
     sqlBuffer.append(" i.businesstype1, ");
     sqlBuffer.append(" i.itemno, ");
     sqlBuffer.append(" i.currency) t2 ");
     sqlBuffer.append(" where    t1.riskcode = t2.riskcode ");
     sqlBuffer.append(" and t1.businesstype1 = t2.businesstype1 ");
     sqlBuffer.append(" and t1.itemno = t2.itemno ");
     // The order keeps rows of the same risk, business type and item together, with currencies in
     // order within them.
     sqlBuffer.append(" order by t1.riskcode, ");
     sqlBuffer.append(" t1.businesstype1, ");
     sqlBuffer.append(" t1.itemno, ");
     sqlBuffer.append(" t1.currency1, ");
     sqlBuffer.append(" t2.currency ");

      ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
      while (resultSet.next()) {
        SettleAccTotalDataDto settleAccTotalDataDto = new SettleAccTotalDataDto();
        settleAccTotalDataDto.setRiskCode(resultSet.getString("riskcode"));
        settleAccTotalDataDto.setRiskCName(resultSet.getString("riskcname"));
        settleAccTotalDataDto.setBusinesstype1Name(resultSet.getString("businesstype1"));
        settleAccTotalDataDto.setItemno(resultSet.getString("itemno"));
        settleAccTotalDataDto.setCurrency1(resultSet.getString("currency1"));
        // JDBC getDouble gives 0 for a SQL NULL, so a missing total reaches the DTO as 0.0.
        settleAccTotalDataDto.setItemvalue1(resultSet.getDouble("itemvalue1"));
        settleAccTotalDataDto.setCurrency(resultSet.getString("currency"));
        settleAccTotalDataDto.setItemvalue(resultSet.getDouble("itemvalue"));

        settleAccTotalDataDtoList.add(settleAccTotalDataDto);

      }

    return settleAccTotalDataDtoList;
  }

  //转义SQL字符串字面量中的单引号，null原样返回
  private static String escapeSql(String value) {
    // Serves both getSettleAccTotalData forms; doubling a quote keeps the value inside its SQL
    // string literal.
    return value == null ? null : value.replace("'", "''");
  }

}
