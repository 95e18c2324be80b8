/*
 * Serves account queries and prints for a reinsurer. When operateType is print, execute loads the
 * records for the selected accNo values, the reinsurer details and a formatted print date, then
 * picks a print page from accType. Any other operateType builds a SQL condition string, from the
 * page form on the first page or from the session when paging. That string can be narrowed by a
 * pasted list of document numbers, one per line. The action then fetches one page of 5000 rows and
 * hands the rows and paging numbers to AccFacViewHelper for the query page. The split helper cuts
 * that pasted list into lines.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.custom.AccFacQueryDto;
import com.sylarix.reins.out.ui.control.action.UIAccFacQueryAction;
import com.sylarix.reins.out.ui.control.viewhelper.AccFacViewHelper;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.ui.control.action.UIFormatAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.ParamUtils;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIAccFacQueryFacade extends Action {
    /**
     * Records failures while the pasted number list is parsed; the query then goes on without that
     * filter.
     */
    private static final Log logger = LogFactory.getLog(UIAccFacQueryFacade.class);

    public UIAccFacQueryFacade() {

    }

    public ActionForward execute(ActionMapping mapping, ActionForm form,
                               HttpServletRequest request, HttpServletResponse response) throws Exception {

        String operateType = request.getParameter("operateType");

        String reinsCode = request.getParameter("reinsCode");
        String accType = request.getParameter("accType");
        String businessNoList = request.getParameter("BusinessNoList");

        String printDate = "";

        //处理后的跳转地址
        String forward = "";
        //条件
        String conditions = "";
        //再保单号
        String repolicyNo = "";

        AbstractDto abstractDto = new AbstractDto();

        //合同再保FACDTO
        AccFacQueryDto accFacQueryDto = new AccFacQueryDto();

        //模型分页处理所需变量
        //当前页号
        int pageNo = 0;
        //每页记录数
        int rowsPerPage = 0;

        //模型取出结合变量
        Collection collection = null;

        //获取session
        HttpSession session = request.getSession();

        //显示层处理类
        AccFacViewHelper accFacViewHelper = new AccFacViewHelper();
        //控制层Action类
        UIAccFacQueryAction uiAccFacQueryAction = new UIAccFacQueryAction();

        PageRecord pageRecord = null;

        try {

            // operateType is compared directly, so the request must always carry it.
            if (operateType.equals("print")) {
                ParamUtils paramUtils = new ParamUtils(request);
                // accNo may occur many times, one value for each account chosen for printing.
                String[] accNos = paramUtils.getParameterValues("accNo");

                collection = uiAccFacQueryAction.findByConditions(accNos);

                //将查询结果放入request
                request.setAttribute("collection", collection);

                String[] reinsInfo = uiAccFacQueryAction.
                                     findByPrimaryKey(reinsCode);
                //获得再保人信息
                request.setAttribute("reinsInfo", reinsInfo);
                //获得打印日期
                DateTime currentDate =new DateTime(DateTime.current(),13) ;
                //获取日期
                UIFormatAction uiFormatAction =new UIFormatAction();
                // The current time is reformatted with the pattern MM.dd,yyyy, month first with a
                // comma before the year.
                printDate = uiFormatAction.toWestFormat(currentDate.toString(), "MM.dd,yyyy");

                request.setAttribute("printDate", printDate);

                // Only accType 10 and 00 pick a print page; any other value leaves forward empty.
                // The 00 case also passes its forward name to the helper.
                if (accType.equals("10")) {
                    //把查询条件结果集放入前台
                    accFacViewHelper.accFacListToRequest(request, collection);
                    forward = "print";
                } else if (accType.equals("00")) {

                    forward = "branchDPrint";
                    accFacViewHelper.accFacListToRequest(request, collection, forward);
                }
            } else {

                // Lines must end with CR LF; a list separated only by LF stays one piece and
                // becomes a single number.
                String listDelimiter = "\r\n";
                String[] arrValue = null;
                String strBusinessNoList = "";
                //如果输入流水号不为空，进行解析，要求格式 每行一个号码，每个号码前后可各一个空格或多个，需要去除
                if (businessNoList != null && !"".equals(businessNoList)) {
                    try {

                    	// For example, "A1\r\n B2 \r\n" splits into A1, " B2 " and an empty last
                    	// piece. The empty piece is skipped, and the others are trimmed and quoted
                    	// to give 'A1','B2',.
                    	arrValue = split(businessNoList, listDelimiter);
                        for (int i = 0; i < arrValue.length; i++) {

                            // The empty check runs before trim, so a line holding only spaces
                            // passes and adds an empty quoted value.
                            if (!arrValue[i].equals("")) {
                                strBusinessNoList += "'" +arrValue[i].trim().replace("'", "''") + "',";
                             }

                       }
                       // Drops the trailing comma. If no value was added, substring(0,-1) throws;
                       // the catch logs it, and the list stays empty so no filter is applied.
                       strBusinessNoList = strBusinessNoList.substring(0,strBusinessNoList.length()-1);

                    } catch (Exception e) {
                      logger.error("convertStringList(String, String, String)", e);
                    }
                }


                // clear first has the helper collect numbers from the request and passes them to
                // findByKeys, then runs the normal query.
                if (operateType.equals("clear")) {
                    String[] fachTreatyNos = accFacViewHelper.accFacListToRequest(
                            request, operateType, abstractDto);
                    uiAccFacQueryAction.findByKeys(fachTreatyNos,
                            operateType);
                }

                accFacQueryDto.setAccType(accType);
                accFacQueryDto.setReinsCode(reinsCode);


                // If a pageNo parameter is present, the condition string stored in the session is
                // reused. A pageNo that is not a number throws NumberFormatException out of
                // execute.
                if (request.getParameter("pageNo") != null) {
                    //第n页时(n > 1)，将进行点击“下一页”、“上一页”、“按页码跳转”

                    //取回查询条件
                    conditions = (String) session.getAttribute("conditions");
                    //取回当前页号
                    pageNo = Integer.parseInt(request.getParameter("pageNo"));

                } else {
                    // On the first page the conditions come from the form for the chosen accType;
                    // any other accType leaves them empty.
                    if (accType.equals("10")) {
                        //获得账单查询条件
                        conditions = uiAccFacQueryAction.
                                     requestPrintQueryConditions(request);
                    } else if (accType.equals("00")) {
                        //获取分公司打印的页面查询条件
                        conditions = uiAccFacQueryAction.
                            requestBranchdPrintQueryConditions(request);
                    }
                    pageNo = 1;
                }

                if(strBusinessNoList!=null && !"".equals(strBusinessNoList))
                {
                  // The quoted list becomes an IN filter on fzacc.DrCertifyNo, added to whatever
                  // conditions were chosen above.
                  conditions = conditions + " AND fzacc.DrCertifyNo in ("+strBusinessNoList + " ) ";

                }

                request.setAttribute("conditions",conditions);
                //每页设置为5000条记录
                rowsPerPage = 5000;

                //取出查询结果
                pageRecord = uiAccFacQueryAction.findByConditions(conditions, pageNo,
                        rowsPerPage,accType ,reinsCode );
                //将查询结果放入request
                collection = pageRecord.getResult();

                // abstractDto carries the page number, page size and total count, which the helper
                // uses to render paging.
                abstractDto.setPageNo(pageNo);
                abstractDto.setRowsPerPage(rowsPerPage);
                abstractDto.setRowsCount(pageRecord.getCount());
                accFacViewHelper.accFacListToRequest(request, collection, abstractDto);
                request.setAttribute("operateType", operateType);
                request.setAttribute("businessNoList", businessNoList);

                forward = "query";

            }
        } catch (UserException usee) {

            // Each catch rethrows the same exception unchanged, so Struts exception handling sees
            // the original error.
            throw usee;
        } catch (SQLException sqle) {

            throw sqle;
        } catch (Exception e) {

            throw e;
        }

        return mapping.findForward(forward);
    }

  /**
   * Splits strIn on the whole delimiter string, not on its single characters, and keeps empty
   * pieces; "a,,b" with "," gives a, an empty string and b. The result always has one more piece
   * than there are delimiter occurrences. An empty input or delimiter throws, and so does an input
   * shorter than the delimiter.
   */
  public static String[] split(String strIn, String strDelimiters) throws
      Exception
  {
      int theIndex = 0;
      String[] arrReturn = null;
	    String strErrorMessage = "";
	    int intCount = 0;

      if (strIn.equals("") || strIn == null || strDelimiters.equals("") ||
          strDelimiters == null) {
          strErrorMessage = "Str.split('" + strIn + "','" + strDelimiters +
                            "'): 待拆分字符串和分隔符串都不能为空";
          throw new Exception(strErrorMessage);
      }

      if (strIn.length() < strDelimiters.length()) {
          strErrorMessage = "Str.split('" + strIn + "','" + strDelimiters +
                            "'): 待拆分字符串比分隔符串还要短";
          throw new Exception(strErrorMessage);
      }

      String strTemp = strIn;
      // The first pass only counts occurrences, so the array can be sized before any piece is cut.
      while (strTemp != "" && strTemp != null) {
          theIndex = strTemp.indexOf(strDelimiters);
          if (theIndex == -1) {
              break;
          }
          intCount++;
          strTemp = strTemp.substring(theIndex + strDelimiters.length());
      }

      // Adds one for the text after the last delimiter; that text is empty when strIn ends with
      // the delimiter.
      intCount++;
      arrReturn = new String[intCount];

      // The second pass cuts each piece up to the next delimiter and shortens strIn past that
      // delimiter.
      for (int i = 0; i < intCount - 1; i++) {
          theIndex = strIn.indexOf(strDelimiters);
          arrReturn[i] = strIn.substring(0, theIndex);
          strIn = strIn.substring(theIndex + strDelimiters.length());
      }
      // What is left after the last delimiter becomes the final element.
      arrReturn[intCount - 1] = strIn;
      return arrReturn;
  }
}
