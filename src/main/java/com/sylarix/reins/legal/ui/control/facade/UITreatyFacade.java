/*
 * Struts action for a paged list of treaties. The first request builds a filter string, optionally
 * narrowed by underwriting year, and takes the page size from configuration. Later paging
 * requests, marked by a rowsPerPage parameter, reuse the filter saved in the session. Each request
 * stores the filter in the session and runs UIFhTreatyAction.findByConditions for the page. It
 * wraps page number, page size and total count in an AbstractDto and hands both to
 * FhTreatyViewHelper before forwarding to "List". A paging request therefore depends on an earlier
 * first request in the same session.
 */
package com.sylarix.reins.legal.ui.control.facade;

import com.sylarix.reins.legal.ui.control.action.UIFhTreatyAction;
import com.sylarix.reins.legal.ui.control.viewhelper.FhTreatyViewHelper;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;

import java.sql.SQLException;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UITreatyFacade extends Action{

    public ActionForward execute(ActionMapping mapping,
                                       ActionForm actionForm,
                                       HttpServletRequest request,
                                       HttpServletResponse response) throws Exception {

        String operateType = request.getParameter("operateType");  //操作标志
        String conditions = "";  //条件
        String uwyear = "";  //年度
        String forward = "";  //设置转向页面
        Collection collection = null;
        AbstractDto abstractDto = new AbstractDto();  //向request传递存放数组和记录条数
        int pageNo = 0;                  //当前页
        int rowsPerPage = 0;             //每页多少行

        FhTreatyViewHelper fhTreatyViewHelper = new FhTreatyViewHelper();
        UIFhTreatyAction uiFhTreatyAction = new UIFhTreatyAction();

        HttpSession session = request.getSession();
        PageRecord pageRecord = null;
        try{
            //分页处理
            if(request.getParameter("pageNo") != null) //如果没有此参数，说明该请求不是从翻页过来的

            {
                // A non-numeric value throws NumberFormatException, which the final catch
                // rethrows.
                pageNo = Integer.parseInt(
                        request.getParameter("pageNo"));

            }
            else
            {
                // A request without a page number always starts at page 1.
                pageNo = 1;
            }

            if(request.getParameter("rowsPerPage") != null) //如果没有此参数，说明该请求不是从翻页过来的
            {
                // Reuses the string saved at the end of the previous request. It is null if no
                // first request was made in this session.
                conditions = (String) session.getAttribute("conditions");
                rowsPerPage = Integer.parseInt(request.getParameter("rowsPerPage"));

            }
            else
            {
                // The base filter always limits rows to TreatyType '11' and StateFlag '1'. Year
                // conditions are appended with AND.
                conditions = " TreatyType='11' AND StateFlag='1'";
                //默认按年度
                uwyear = request.getParameter("uwYear");
                // An empty uwYear adds no year condition. An absent parameter throws
                // NullPointerException here.
                if(! uwyear.equals(""))
                {
                    // uwYearTag "=" gives an exact match and "*" a substring match. Any other tag
                    // leaves the year out of the filter.
                    if( request.getParameter("uwYearTag").equals("="))
                    {
                        // Single quotes are doubled inside the literal, so an input of 20'1 is
                        // written as '20''1'.
                        conditions += " AND uwYear='" + uwyear.replace("'", "''") + "'"; //精确查询
                    }
                    if( request.getParameter("uwYearTag").equals("*"))
                    {
                        // With the value 2019 this appends uwYear like'%2019%', matching any year
                        // text that contains it.
                        conditions += " AND uwYear like'%" + uwyear.replace("'", "''") + "%'"; //模糊查询
                    }
                }
                // The page size comes from the config key sysconst.ROWS_PERPAGE. It must hold an
                // integer.
                rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
            }
            // The filter is saved on every request, so the next paging request reads this exact
            // string.
            session.setAttribute("conditions", conditions);
            pageRecord = uiFhTreatyAction.findByConditions(conditions, pageNo, rowsPerPage);
            collection = pageRecord.getResult(); //根据条件查询的结果存放在数组Collection中
            //得到的结果放置的每页显示的值中
            abstractDto.setPageNo(pageNo);
            abstractDto.setRowsPerPage(rowsPerPage);
            // The total row count from the query lets the page work out how many pages there are.
            abstractDto.setRowsCount(pageRecord.getCount());
            //new一个ViewHelper，将得到的值赋给该Viewhelper中与之对应的对象
            fhTreatyViewHelper.fhTreatyDtoListToRequest(request, collection,abstractDto);
            // The operation flag is passed through unchanged for the page.
            request.setAttribute("operateType", operateType);
            //设置转向页面为List
            forward = "List";
        }catch(UserException usee){
            throw usee;
        }catch(SQLException sqle){
            throw sqle;
        }catch(Exception e){
            throw e;
        }
        return mapping.findForward(forward);
    }
}
