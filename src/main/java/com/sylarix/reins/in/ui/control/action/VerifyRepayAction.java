/*
 * Builds repay (退保核实) records and queries for them. repolicyToRepay copies the identifying fields
 * of a repolicy record into a new, unsaved FliRepayDto and fills in today's date and the session's
 * com code. requestGenQueryConditions turns request parameters into a condition string and keeps
 * it in the session. The paged search, the primary-key lookup and the turn-pay step are each
 * handed to a command object, and each command's untyped execute result is cast to the type the
 * method returns.
 */
package com.sylarix.reins.in.ui.control.action;

import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.reins.in.dto.domain.FliRepayDto;
import com.sylarix.reins.in.ui.model.FliRepayFindByPrimaryKeyCommand;
import com.sylarix.reins.in.ui.model.RepayFindByConditionsCommand;
import com.sylarix.reins.in.ui.model.RepayTurnPayCommand;
import com.sylarix.reins.utility.ui.control.action.UIQueryAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 *Module:修改退保核实表
 *
 **/
public class VerifyRepayAction
{
  /**
   * 功能:由再保核实信息生成退保核实信息
   *
   */
  public FliRepayDto repolicyToRepay(FciRepolicyDto fciRepolicyDto,
                                     HttpServletRequest request) {

      // request.getSession() creates a session if none exists, so the comCode attribute read below
      // is always looked up on a live session.
      HttpSession session = request.getSession();

    DateTime inputDate = new DateTime();
    String inputTime = DateTime.current().toString().substring(11, 19);

    FliRepayDto fliRepayDto = new FliRepayDto();
    fliRepayDto.setRepolicyNo(fciRepolicyDto.getRepolicyNo());
    fliRepayDto.setClassCode(fciRepolicyDto.getClassCode());
    fliRepayDto.setRiskCode(fciRepolicyDto.getRiskCode());
    fliRepayDto.setUwYear(fciRepolicyDto.getUwYear());
    DateTime damageDate = new DateTime();
    // The first ten characters of the current timestamp string are its date part; rebuilding a
    // DateTime from them gives a damage date with no time of day.
    String temp = DateTime.current().toString().substring(0, 10);
    damageDate = new DateTime(temp); //出险日期
    fliRepayDto.setDamageDate(damageDate);
    fliRepayDto.setInsuredName(fciRepolicyDto.getInsuredName());
    fliRepayDto.setStartDate(fciRepolicyDto.getStartDate());
    fliRepayDto.setEndDate(fciRepolicyDto.getEndDate());
    fliRepayDto.setCurrency(fciRepolicyDto.getCurrency());

    // The com code comes from the session, not from the repolicy, so a missing attribute leaves it
    // null.
    fliRepayDto.setComCode((String) session.getAttribute("comCode"));
    // A newly built repay starts with both flags at "0". Nothing here saves the dto.
    fliRepayDto.setUnderWriteFlag("0");
    fliRepayDto.setRemarks(fciRepolicyDto.getRemarks());
    fliRepayDto.setFlag("0");
    return fliRepayDto;
  }

  /**
   * 功能:根据查询条件返回退保核实表
   */
  public PageRecord findByConditions(String conditions, int pageNumber,
                                     int anumber) throws Exception {
    // pageNumber and anumber are passed to the command unchanged. Any result that is not a
    // PageRecord raises ClassCastException.
    RepayFindByConditionsCommand findByCondCmd = new
        RepayFindByConditionsCommand(conditions, pageNumber, anumber);
    return (PageRecord) findByCondCmd.execute();
  }

  /**
   *功能：录入中到履历
   */
  public void turnPay(String repayNo) throws SQLException, Exception {
    // Returns nothing, so failures show up only as thrown exceptions.
    RepayTurnPayCommand turnPayCmd = new RepayTurnPayCommand(repayNo);
    turnPayCmd.execute();
  }

  public String requestGenQueryConditions(HttpServletRequest request) {
    // The three arrays run in parallel: slot i holds the field name in one array and its type code
    // in the other ("0" for text, "2" for the three date fields). A new field must use the same
    // index in every array, and the size of 12 must grow with it.
    String queryFieldName[] = new String[12];
    String queryDataType[] = new String[12];
    String query_With_Like[] = new String[12];

    String condition = "";
    //请求页面参数
    UIQueryAction uiqueryAction = new UIQueryAction();
    HttpSession session = request.getSession();
    String strReinsType = request.getParameter("type");

    queryFieldName[0] = "repayNo";
    queryDataType[0] = "0";
    queryFieldName[1] = "yourPayNo";
    queryDataType[1] = "0";
    queryFieldName[2] = "classCode";
    queryDataType[2] = "0";
    queryFieldName[3] = "riskCode";
    queryDataType[3] = "0";
    queryFieldName[4] = "uwYear";
    queryDataType[4] = "0";
    queryFieldName[5] = "currency";
    queryDataType[5] = "0";
    queryFieldName[6] = "insuredName";
    queryDataType[6] = "0";
    // Slot 11 is filled out of order. Only the index matters, so damageCode still lines up with
    // its type at 11.
    queryFieldName[11] = "damageCode";
    queryDataType[11] = "0";
    queryFieldName[7] = "approverCode";
    queryDataType[7] = "0";
    queryFieldName[8] = "startDate";
    queryDataType[8] = "2";
    queryFieldName[9] = "inputDate";
    queryDataType[9] = "2";
    queryFieldName[10] = "damageDate";
    queryDataType[10] = "2";

    // Tags and values are read from the request by field name, so every slot must be filled before
    // this line.
    query_With_Like = uiqueryAction.getTags(request, queryFieldName);
    String[] field_value = uiqueryAction.getValues(request, queryFieldName);
    condition = uiqueryAction.getConditions(request, queryFieldName,
                                            queryDataType, query_With_Like,
                                            field_value);
    // The condition is stored under "conditions" as well as returned, so any code that reads that
    // attribute sees the latest search.
    session.setAttribute("conditions", condition);

    System.out.println(condition);
    return condition;
  }

  /**
   * 功能:根据repayNo查询出FliRepayDto
   */
  public FliRepayDto findByPrimaryKey(String repayNo) throws Exception {
    // Returns the repay with this number, cast from the command's result.
    FliRepayFindByPrimaryKeyCommand findCmd = new
        FliRepayFindByPrimaryKeyCommand(repayNo);
    return (FliRepayDto) findCmd.execute();

  }

}
