/*
 * Handles the Struts query request for reinsurance processing records. It takes the business
 * number from valueNo or repayNo according to type, builds a filter on the matching column plus
 * SUBSTR(ReinsMode,1,1)='2', and loads one page through UIFsoReplanAction.findByConditions. The
 * filter is kept in the session under "conditions" so that later page requests reuse it. The
 * page's records are stored in the session under "fsoReplanDtoList", where UIFsoReplanPostFacade
 * later picks one by its position. The same records go to the request through FsoReplanViewHelper,
 * together with the page number, page size and total count.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.ui.control.action.UIFsoReplanAction;
import com.sylarix.reins.out.ui.control.viewhelper.FsoReplanViewHelper;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <p>
 * Description:<br/>
 * 根据前端传入的参数，查找符合条件的再保处理信息
 * </p>
 */
public class UIFsoReplanGetFacade extends Action {

    /**
     * 执行前端的查询再保处理请求。 <br/>
     * 根据前端传入的参数，从数据库查询出符合查询条件的再保处理信息。 <br/>
     * 
     * @param mapping
     *            -- 本次请求关联的ActionMapping。
     * @param form
     *            -- 没有使用。
     * @param request
     *            -- 客户端的用户请求。
     * @param response
     *            -- 应答用户的请求
     * @return 一个ActionForward。
     * @exception Exception
     *                -- 业务逻辑层的异常。
     * @exception UserException
     *                -- 查询结果为空时的异常。
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception, UserException {
        String type = request.getParameter("type"); // 从URL取入业务类别
        String operateType = request.getParameter("operateType"); // 从URL取入操作类别
        String valueNo = request.getParameter("valueNo"); // 从URL取入业务号代码
        String repayNo = request.getParameter("repayNo"); // 从URL取入赔款号
        String conditions = ""; // 查询条件
        String recertifyNo = ""; // 再保业务号
        String colName = ""; // 字段名
        String forward = ""; // 向前转发标记
        String content = ""; // 返回内容
        int pageNo = 0; // 页号
        int rowsPerPage = 0; // 每页行数
        int rowsCount = 0; // 总行数
        AbstractDto abstractDto = new AbstractDto();//分页信息对象
        Collection fsoReplanDtoList = new ArrayList();//保单或批单.批改再保处理DTO集合
        UIFsoReplanAction uiFsoReplanAction = new UIFsoReplanAction();//保单或批单.批改再保处理操作接口
        FsoReplanViewHelper fsoReplanViewHelper = new FsoReplanViewHelper();//保单或批单.批改再保处理辅助类
        HttpSession session = request.getSession(); // 取会话
        PageRecord pageRecord = null;

        // Only the claim type "lp" takes the number from repayNo; every other type, including "cb"
        // and "pg", uses valueNo.
        if (!type.equals("lp")) {
            recertifyNo = valueNo;// 获取再保业务号
        } else {
            recertifyNo = repayNo;// 获取赔款号
        }

        try {
            // Any operateType other than "Query" skips all the work and leaves forward as an empty
            // string for findForward.
            if (operateType.equals("Query")) { // 查询操作
                // 如果下页操作,pageNo1和pageNo都不为空
                if (request.getParameter("pageNo1") != null
                        && request.getParameter("pageNo") != null) {
                    // 从session取查询条件, 从request取页号
                    conditions = (String) session.getAttribute("conditions");
                    // A paging request needs both pageNo1 and pageNo. Its filter comes from the
                    // session, where an earlier first-page query stored it, so the requested page
                    // applies to the same criteria.
                    pageNo = Integer
                            .parseInt(request.getParameter("pageNo"));
                } else {
                    // colName picks the column matched against the number: repolicyNo for "cb",
                    // reendorNo for "pg" and repayNo for "lp".
                    if (type.equals("cb")) { // 如果是保单业务
                        colName = "repolicyNo";
                    }
                    if (type.equals("pg")) { // 如果是批改业务
                        colName = "reendorNo";
                    }
                    if (type.equals("lp")) { // 如果是赔案业务
                        colName = "repayNo";
                    }

                    // 单引号转义, 防止拼接的查询条件被篡改
                    conditions = colName + "='"
                            + (recertifyNo == null ? null : recertifyNo.replace("'", "''"))
                            + "' AND SUBSTR(ReinsMode,1,1)='2'";

                    // In the filter built above, each single quote in the number is doubled so the
                    // value stays inside the SQL literal. For example, type "cb" with valueNo AB'1
                    // gives repolicyNo='AB''1' AND SUBSTR(ReinsMode,1,1)='2'. Storing the filter
                    // lets the paging branch reuse it.
                    session.setAttribute("conditions", conditions);

                    // A new search always starts on page 1.
                    pageNo = 1; // 设置初始页
                }

                // The page size is read from configuration on every call, so a non-numeric setting
                // makes parseInt throw NumberFormatException.
                rowsPerPage = Integer.parseInt(AppConfig
                        .get("sysconst.ROWS_PERPAGE")); // 每页行数取配置档

                System.out.println("conditionsconditions#########" + conditions);

                System.out.println("pageNo" + String.valueOf(pageNo));
                // 从数据库取信息, 并回馈
                pageRecord = uiFsoReplanAction.findByConditions(conditions,
                        pageNo, rowsPerPage);
                // 取出PageRecord中的Result集合
                fsoReplanDtoList = pageRecord.getResult();

                System.out.println("fsoReplanDtoListfsoReplanDtoList"
                        + fsoReplanDtoList.size());

                // An empty page ends the request with UserException. Because the session store
                // below is then skipped, any list saved by an earlier query stays in the session.
                if (fsoReplanDtoList.size() == 0) { // 如果大小为零,
                    throw new UserException(-98, -9024, this.getClass()
                            .getName());
                }

                rowsCount = pageRecord.getCount(); // 取总记录数

                // abstractDto carries only the paging figures here: the page number, the page size
                // and the count taken from pageRecord.
                abstractDto.setPageNo(pageNo); // 设置页号
                abstractDto.setRowsPerPage(rowsPerPage); // 设置每页行数
                abstractDto.setRowsCount(rowsCount); // 设置总行数
                // 将集合放入Request中
                fsoReplanViewHelper.fsoReplanDtoListToRequest(request,
                        fsoReplanDtoList, abstractDto);
                // 将集合放入Session中
                session.setAttribute("fsoReplanDtoList", fsoReplanDtoList);

                // The list was saved in the session just above, so the post facade can select a
                // record from this page by its 1-based position. "showReplan" is then resolved by
                // the mapping.
                forward = "showReplan"; // 以showReplan作为标记
            }
        }
        //抛出UserException异常
        catch (UserException usee) {
            // Caught exceptions are rethrown unchanged, so they reach the caller of execute with
            // their original type.
            throw usee;
            // 抛出sql异常
        } catch (SQLException sqle) {
            throw sqle;
        }
        // 抛出异常
        catch (Exception e) {
            throw e;
        }
        // 按传入的名字向前端转发
        return (mapping.findForward(forward));

    } // execute方法结束;

} // UIFsoReplanGetFacade类结束
