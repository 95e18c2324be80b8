/*
 * Handles the web requests for coinsurance treaties: create, edit, confirm, close, delete, check
 * for conflicts and list. Each handler reads request parameters and either builds an
 * FhCoinsTreatyDto through the shared view helper or loads the stored record through a new
 * BLFhCoinsTreatyFacade. Results go back as the request attributes content (the message) and url
 * (the next page). The state flag drives the lifecycle: settleTreaty writes "1", closeTreaty
 * writes "3", and delete refuses either value. prepareUpdate keeps the list condition in the
 * session so that later pages reuse it.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.coins.bl.facade.BLFhCoinsTreatyFacade;
import com.sylarix.reins.coins.bl.facade.BLPrpJCoinsRefRecFacade;
import com.sylarix.reins.coins.dto.domain.FhCoinsTreatyDto;
import com.sylarix.reins.out.ui.control.viewhelper.FhCoinsTreatyViewHelper;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.web.control.BaseProcessAction;

import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <p>Description:分入共保协议数据模型灵活迁移 </p>
 */

public class UIFhCoinsTreatyAction extends BaseProcessAction {

  /**
   * Every handler on this action instance uses this one helper. All public handlers are
   * synchronized on the instance, so only one of them runs at a time.
   */
  FhCoinsTreatyViewHelper fhCoinsTreatyViewHelper = new FhCoinsTreatyViewHelper();
  /**
   * 数据模型新增
   * @param request HttpServletRequest
   * @param response HttpServletResponse
   * @throws Exception
   * @return void
   */
  public synchronized void insert(HttpServletRequest request,
                                  HttpServletResponse response) throws
            Exception {
        FhCoinsTreatyDto fhCoinsTreatyDto = new FhCoinsTreatyDto();
        // The helper fills the DTO from the submitted form, and this DTO is what gets validated
        // and then saved.
        fhCoinsTreatyDto = fhCoinsTreatyViewHelper.getFhCoinsTreatyAllDto(request); //获取Dto对象
        BLFhCoinsTreatyFacade blFhCoinsTreatyFacade = new BLFhCoinsTreatyFacade();
        //业务校验
        String result = blFhCoinsTreatyFacade.valideFhCoinsTreaty(
            fhCoinsTreatyDto);
        try
        {
            // A non-empty validation message stops the save and is shown as content. No url is set
            // in that case, so the page only displays the message. A null or empty result leads to
            // insertAll, and the treaty number it returns goes into the success message.
            if (result != null && !result.equals("")) {
                request.setAttribute("content", result);
            }
            else {
                String treatyNo = blFhCoinsTreatyFacade.insertAll(fhCoinsTreatyDto);
                request.setAttribute("content", "共保协议" + treatyNo + "保存成功!");
                request.setAttribute("url",
                                     "/reins/out/common/coinstreaty/FhCoinsTreatyInput.jsp"); //返回保存界面
            }
        } catch (Exception e) {
            throw e;
        }
  }

  /**
   * 修改数据前操作
   * @param request HttpServletRequest
   * @param response HttpServletResponse
   * @throws Exception
   * @return void
   */
  public synchronized void beforeUpdate(HttpServletRequest request,
                                        HttpServletResponse response) throws
            Exception {

        FhCoinsTreatyDto fhCoinsTreatyDto = null;
        String treatyNo = request.getParameter("treatyNo");
        BLFhCoinsTreatyFacade blFhCoinsTreatyFacade = new
            BLFhCoinsTreatyFacade();
        // Loads the full treaty with findByPrimaryKeyAll and copies it into request attributes, so
        // the edit page opens prefilled. The update handler later receives that form back.
        fhCoinsTreatyDto = blFhCoinsTreatyFacade.findByPrimaryKeyAll(treatyNo);
        fhCoinsTreatyViewHelper.fhCoinsTreatyDtoToRequest(request,
            fhCoinsTreatyDto);
  }

  /**
   * 数据修改
   * @param request HttpServletRequest
   * @param response HttpServletResponse
   * @throws Exception
   * @return void
   */
  public synchronized void update(HttpServletRequest request,
                                  HttpServletResponse response) throws
            Exception {

        FhCoinsTreatyDto fhCoinsTreatyDto = new FhCoinsTreatyDto();
        fhCoinsTreatyDto = fhCoinsTreatyViewHelper.getFhCoinsTreatyAllDto(
            request);
        // The updater code and date are stamped here rather than taken from the form, so each save
        // records the current user and time.
        fhCoinsTreatyDto.setUpdaterCode(fhCoinsTreatyViewHelper.getUserID(
            request));
        fhCoinsTreatyDto.setUpdateDate(new DateTime());
        String treatyNo = request.getParameter("treatyNo");
        BLFhCoinsTreatyFacade blFhCoinsTreatyFacade = new
            BLFhCoinsTreatyFacade();
        try {
          // The treaty number is passed separately from the DTO, as the key of the record to
          // rewrite.
          blFhCoinsTreatyFacade.updateAll(fhCoinsTreatyDto, treatyNo);
          request.setAttribute("content", "协议" + treatyNo + "修改成功!");
          request.setAttribute("url",
                               "/reins/fhcoinstreatyFacade.do?actionType=viewList");
        } catch (Exception e) {
          throw e;
        }
  }

  /**
   * 数据修改
   * @param request HttpServletRequest
   * @param response HttpServletResponse
   * @throws Exception
   * @return void
   */
  public synchronized void updateAfter(HttpServletRequest request,
                                       HttpServletResponse response) throws
      Exception {
    BLFhCoinsTreatyFacade blFhCoinsTreatyFacade = new BLFhCoinsTreatyFacade();

    String treatyNo = request.getParameter("treatyNo");//协议编号
    // Only the main record is loaded here (findByPrimaryKey, not the All variant). Just the three
    // rates are overwritten before update, and all other fields keep their stored values.
    FhCoinsTreatyDto fhCoinsTreatyDto = blFhCoinsTreatyFacade.
        findByPrimaryKey(treatyNo);
    // Each rate goes through Double.parseDouble, so a missing or non-numeric parameter throws
    // before anything is saved.
    fhCoinsTreatyDto.setCommRate(Double.parseDouble(request.getParameter(
        "commRate")));
    fhCoinsTreatyDto.setTaxRate(Double.parseDouble(request.getParameter(
        "taxRate")));
    fhCoinsTreatyDto.setManageRate(Double.parseDouble(request.getParameter(
        "manageRate")));
    fhCoinsTreatyDto.setUpdaterCode(fhCoinsTreatyViewHelper.getUserID(request));
    fhCoinsTreatyDto.setUpdateDate(new DateTime());
    try
    {
      blFhCoinsTreatyFacade.update(fhCoinsTreatyDto);
      request.setAttribute("content", "协议" + treatyNo + "修改成功!");
      request.setAttribute("url",
                           "/reins/fhcoinstreatyFacade.do?actionType=viewList");
    } catch (Exception e) {
      throw e;
    }
  }

  /**
   * 协议确认
   * @param request HttpServletRequest
   * @param response HttpServletResponse
   * @throws Exception
   * @return void
   */
  public synchronized void settleTreaty(HttpServletRequest request,
                                        HttpServletResponse response) throws
            Exception {
        String treatyNo = request.getParameter("treatyNo");
        BLFhCoinsTreatyFacade blFhCoinsTreatyFacade = new
            BLFhCoinsTreatyFacade();
        FhCoinsTreatyDto fhCoinsTreatyDto = null;
        try {
          fhCoinsTreatyDto = blFhCoinsTreatyFacade.findByPrimaryKey(treatyNo);
          // "1" marks a confirmed treaty. A second confirmation only sets a warning message and
          // leaves the record untouched.
          if ("1".equals(fhCoinsTreatyDto.getStateFlag())) {
            request.setAttribute("content", "协议" + treatyNo + "已确认，请不要重复确认!");
            request.setAttribute("url",
                                 "/reins/fhcoinstreatyFacade.do?actionType=viewList");
          }
          else {
            // Confirmation records who confirmed and when, sets the flag to "1", and saves the
            // main record in one update call.
            fhCoinsTreatyDto.setUnderwriteCode(fhCoinsTreatyViewHelper.getUserID(request));
            fhCoinsTreatyDto.setUnderwriteendDate(new DateTime());
            fhCoinsTreatyDto.setStateFlag("1");
            blFhCoinsTreatyFacade.update(fhCoinsTreatyDto);
            request.setAttribute("content", "协议" + treatyNo + "确认成功!");
            request.setAttribute("url",
                                 "/reins/fhcoinstreatyFacade.do?actionType=viewList");
          }
        } catch (Exception e) {
          throw e;
        }
  }

  /**
   * 协议关闭
   * @param request HttpServletRequest
   * @param response HttpServletResponse
   * @throws Exception
   * @return void
   */
  public synchronized void closeTreaty(HttpServletRequest request,
                                       HttpServletResponse response) throws
            Exception {
        String treatyNo = request.getParameter("treatyNo");
        BLFhCoinsTreatyFacade blFhCoinsTreatyFacade = new
            BLFhCoinsTreatyFacade();
        FhCoinsTreatyDto fhCoinsTreatyDto = null;
        try {
          fhCoinsTreatyDto = blFhCoinsTreatyFacade.findByPrimaryKey(treatyNo);
          // "3" marks a closed treaty. Any other flag, including a confirmed "1", can still be
          // closed. Closing stamps the underwrite code but, unlike confirmation, sets no end date.
          if ("3".equals(fhCoinsTreatyDto.getStateFlag())) {
            request.setAttribute("content", "协议" + treatyNo + "已关闭，请不要重复关闭!");
            request.setAttribute("url",
                                 "/reins/fhcoinstreatyFacade.do?actionType=viewList");
          }
          else {
            fhCoinsTreatyDto.setUnderwriteCode(fhCoinsTreatyViewHelper.getUserID(request));
            fhCoinsTreatyDto.setStateFlag("3");
            blFhCoinsTreatyFacade.update(fhCoinsTreatyDto);
            request.setAttribute("content", "协议" + treatyNo + "关闭成功!");
            request.setAttribute("url",
                                 "/reins/fhcoinstreatyFacade.do?actionType=viewList");
          }
        } catch (Exception e) {
          throw e;
        }
  }

  /**
   * 数据模型灵活迁移 数据删除
   * @param request HttpServletRequest
   * @param response HttpServletResponse
   * @throws Exception
   * @return void
   */
  public synchronized void delete(HttpServletRequest request,
                                  HttpServletResponse response) throws
            Exception {

        String treatyNo = request.getParameter("treatyNo");

        BLFhCoinsTreatyFacade blFhCoinsTreatyFacade = new
            BLFhCoinsTreatyFacade();
        FhCoinsTreatyDto fhCoinsTreatyDto = null;
        try {
          BLPrpJCoinsRefRecFacade blPrpJCoinsRefRecFacade = new
              BLPrpJCoinsRefRecFacade();
          fhCoinsTreatyDto = blFhCoinsTreatyFacade.findByPrimaryKey(treatyNo);
          // Deletion is refused in this order: closed ("3"), confirmed ("1"), then any linked
          // business record. Only a treaty that passes all three checks is removed with deleteAll.
          if ("3".equals(fhCoinsTreatyDto.getStateFlag())) {
            request.setAttribute("content", "协议" + treatyNo + "已关闭，不允许删除!");
          }
          else if ("1".equals(fhCoinsTreatyDto.getStateFlag())) {
            request.setAttribute("content", "协议" + treatyNo + "已生效，不允许删除!");
          }
          else {
            // 单引号转义，防止条件串被注入
            int count = blPrpJCoinsRefRecFacade.getCount(" contractNo = '" +
                String.valueOf(treatyNo).replace("'", "''") + "'");
            // The count covers PrpJCoinsRefRec rows whose contractNo equals this treaty number.
            // One or more such rows blocks deletion.
            if (count > 0) {
              request.setAttribute("content", "协议" + treatyNo + "已存在业务数据，不允许删除!");
            }
            else {
              blFhCoinsTreatyFacade.deleteAll(treatyNo);
              request.setAttribute("content", "协议" + treatyNo + "删除成功!");
            }
          }
          // Every branch returns to the list page, whether the delete ran or a refusal message was
          // set.
          request.setAttribute("url",
                               "/reins/fhcoinstreatyFacade.do?actionType=viewList");
        } catch (Exception e) {
          throw e;
        }
  }

  /**
   * 分入再保数据模型灵活迁移--协议有效性判断
   * @param treatyNo String   //协议号
   * @param startDate String  //起期
   * @param endDate String    //止期
   * @param comCodeStr String       //机构号，逗号分隔
   * @param riskCodeStr String      //险种号，逗号分隔
   * @throws Exception
   * @return String 已存在的冲突协议信息，无冲突时为空串
  */
  public synchronized String validateFhTreaty(String treatyNo,
                                              String startDate,
                                              String endDate,
                                              String comCodeStr,
                                              String riskCodeStr) throws
            Exception {
        BLFhCoinsTreatyFacade blFhCoinsTreatyFacade = new
            BLFhCoinsTreatyFacade();
        String returnStr = "";
        try {
          // Each comma-separated code is wrapped in single quotes with inner quotes doubled,
          // building an SQL IN list. For example, "A,O'K" becomes ",'A','O''K'", and substring(1)
          // drops the leading comma to give "'A','O''K'". An empty input yields "''".
          String[] comcodeArr = comCodeStr.split(",");
          comCodeStr = "";
          for (int i = 0; i < comcodeArr.length; i++) {
            comCodeStr = comCodeStr + ",'" + comcodeArr[i].replace("'", "''") + "'";
          }
          comCodeStr = comCodeStr.substring(1);

          // Risk codes are quoted exactly as the branch codes above.
          String[] riskCodeArr = riskCodeStr.split(",");
          riskCodeStr = "";
          for (int i = 0; i < riskCodeArr.length; i++) {
            riskCodeStr = riskCodeStr + ",'" + riskCodeArr[i].replace("'", "''") + "'";
          }
          riskCodeStr = riskCodeStr.substring(1);

          // The facade returns the treaties that conflict with the given number, period, branches
          // and risks. Each one becomes a line ending in a newline, so an empty collection returns
          // an empty string.
          Collection collection = blFhCoinsTreatyFacade.
              validateFhTreaty(treatyNo, startDate, endDate, comCodeStr,
                               riskCodeStr);
          for (Iterator it = collection.iterator(); it.hasNext(); ) {
            FhCoinsTreatyDto fhCoinsTreatyDto = (FhCoinsTreatyDto) it.next();
            returnStr = returnStr + "已存在协议：" + fhCoinsTreatyDto.getTreatyNo() +
                " 机构" + fhCoinsTreatyDto.getComCode() + " 险种" +
                fhCoinsTreatyDto.getRiskCode() + "\n";
          }

          return returnStr;
        } catch (Exception e) {
          throw e;
        }
  }

  /**
   * prepare修改
   * @param request HttpServletRequest
   * @param response HttpServletResponse
   * @throws Exception
   * @return void
   */
  public synchronized void prepareUpdate(HttpServletRequest request,
                                         HttpServletResponse response) throws
      Exception {
    AbstractDto abstractDto = new AbstractDto();
    int pageNo = 1;
    int rowsPerPage = 10;
    int rowsCount = 0;

    // The page number defaults to 1 when absent. Rows per page comes from the
    // sysconst.ROWS_PERPAGE setting, and a value of 0 is replaced by 10.
    if (request.getParameter("pageNo") != null) {
      pageNo = Integer.parseInt(request.getParameter("pageNo"));
    }else{
        pageNo = 1;}
    rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
    if (rowsPerPage == 0) {
      rowsPerPage = 10;
    }
    String conditions = null;
    // A conditions parameter means the user is paging within the current list, so the condition
    // saved in the session is reused. Without that parameter, or when the session holds none, a
    // fresh condition is built from the search form and saved for later pages.
    if (request.getParameter("conditions") != null) {
      conditions = (String) request.getSession().getAttribute("conditions");
    }
    if(conditions==null){
      conditions = fhCoinsTreatyViewHelper.getConditions(request);
      request.getSession().setAttribute("conditions",conditions);
    }
    BLFhCoinsTreatyFacade blFhCoinsTreatyFacade = new BLFhCoinsTreatyFacade();
    // Results are ordered by treatyno so pages keep a stable order. For example, pageNo 3 with 10
    // rows per page requests the third page of ten.
    PageRecord pageRecord = blFhCoinsTreatyFacade.
        findByConditions(conditions +" order by treatyno", pageNo, rowsPerPage);
    // The total count, page number and page size go into abstractForm so the page can draw its
    // pager. The rows of the current page go into fhcoinstreatyList, and the condition is echoed
    // back for the next page link.
    rowsCount = pageRecord.getCount();
    abstractDto.setPageNo(pageNo);
    abstractDto.setRowsPerPage(rowsPerPage);
    abstractDto.setRowsCount(rowsCount);
    request.setAttribute("fhcoinstreatyList", pageRecord.getResult());
    request.setAttribute("abstractForm", abstractDto);
    request.setAttribute("conditions",conditions);
  }

}
