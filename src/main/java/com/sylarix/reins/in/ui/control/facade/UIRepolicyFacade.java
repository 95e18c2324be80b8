/*
 * Serves the repolicy edit page and branches on the request parameter type. Add builds an unsaved
 * RepolicyDto for the chosen class and risk, with the current underwriting year and a one-year
 * period. EditI and Show load a stored one by repolicyno, and Cal merges the form into the session
 * copy and recomputes its totals with UIFciRetotAction. Add, EditI and Show store the result in
 * the session attribute repolicyDto, which Cal and UIRepolicyPostFacade read, so one of them must
 * come first. The approve type sets or clears the approver of the repolicy picked in chooseflag.
 */
package com.sylarix.reins.in.ui.control.facade;

import com.sylarix.reins.in.dto.custom.RepolicyDto;
import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.reins.in.ui.control.action.UIFciRetotAction;
import com.sylarix.reins.in.ui.control.action.UIRepolicyAction;
import com.sylarix.reins.in.ui.control.viewhelper.RepolicyViewHelper;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIRepolicyFacade extends Action {
    public ActionForward execute(ActionMapping actionMapping,
                                 ActionForm actionForm,
                                 HttpServletRequest httpServletRequest,
                                 HttpServletResponse httpServletResponse) throws
            Exception {
        /*****************************************************************************************************************
         *  变量预定义
         ****************************************************************************************************************/
        String forward = "", content = "";
        RepolicyViewHelper repolicyViewHelper = new RepolicyViewHelper();
        HttpSession session = httpServletRequest.getSession();
        UIRepolicyAction uiRepolicyAction = new UIRepolicyAction();
        String type = httpServletRequest.getParameter("type");
        String option = httpServletRequest.getParameter("option");
        // In the approve branch only index 1 of these values is used, and it is taken as the
        // repolicy number.
        String chooseflag[] = httpServletRequest.getParameterValues(
                "chooseflag");
        String sessionid = "", repolicyNo = "";
        try {
            /*****************************************************************************************************************
             *   新增分保单
             ****************************************************************************************************************/
            if (type.equals("Add")) {
                /************************************************************************************************************
                 *  获取session中的相关内容，获取分保计算的年度
                 ***********************************************************************************************************/
                String classCode = httpServletRequest.getParameter("classCode");
                String riskCode = httpServletRequest.getParameter("riskCode");
                // The company code comes from the login session, not the request, so a new
                // repolicy takes the company of the current user.
                String comCode = (String) session.getAttribute("comCode");
                DateTime datetime = new DateTime();
                // The underwriting year is the first four characters of the current DateTime text.
                String year = datetime.current().toString().substring(0, 4);
                datetime = new DateTime();
                String hour = datetime.current().toString().substring(11, 19);
                RepolicyDto repolicyDto = new RepolicyDto();
                //新建保单的Vo对象
                FciRepolicyDto fciRepolicyDto = new FciRepolicyDto();
                //设置保单年度
                fciRepolicyDto.setUwYear(year);
                //设置主表内容
                fciRepolicyDto.setClassCode(classCode);
                fciRepolicyDto.setRiskCode(riskCode);
                datetime = new DateTime();
                // Only the first ten characters, the date part, are kept, so the start date
                // carries no time of day.
                fciRepolicyDto.setStartDate(new DateTime(datetime.current().
                        toString().substring(0, 10)));
                // Adding 364 days to a start on day 1 gives day 365, so the period covers 365 days
                // when both ends are counted.
                fciRepolicyDto.setEndDate(fciRepolicyDto.getStartDate().
                                          addDay(364));
                fciRepolicyDto.setComCode(comCode);
                //设置默认标志
                fciRepolicyDto.setUnderWriteFlag("0"); //默认为未复核
                fciRepolicyDto.setFlag("0000000000");
                //放到session中，以备在保存时使用
                repolicyDto.setFciRepolicyDto(fciRepolicyDto);
                // The new record is only shown on the page at this point; it is written when
                // UIRepolicyPostFacade handles the submit.
                repolicyViewHelper.repolicyDtoToRequest(httpServletRequest,
                        repolicyDto);
                session.setAttribute("repolicyDto", repolicyDto);
            }
            /*****************************************************************************************************************
             *   修改或查看分保单
             ****************************************************************************************************************/
            if (type.equals("EditI") || type.equals("Show")) {
                repolicyNo = httpServletRequest.getParameter("repolicyno");
                RepolicyDto repolicyDto = uiRepolicyAction.findByPrimaryKey(
                        repolicyNo);
                repolicyViewHelper.repolicyDtoToRequest(httpServletRequest,
                        repolicyDto);
                // This replaces any repolicy left in the session by an earlier Add or edit, so a
                // later Cal or save works on this one.
                session.setAttribute("repolicyDto", repolicyDto);

            }
            // The session object is updated in place and not stored again, so the recomputed
            // values stay on the same reference that the post facade later saves.
            if (type.equals("Cal")) {
                UIFciRetotAction uiFciRetotAction = new UIFciRetotAction();
                //从session中获取要计算的Vo对象
                RepolicyDto repolicyDto = (RepolicyDto) session.
                        getAttribute(
                                "repolicyDto");
                //从客户端将最新的数据取出放到Dto中
                repolicyViewHelper.requestToRepolicy(httpServletRequest,
                        repolicyDto);
                //计算分保相关费用
                System.out.println("uiFciRetotAction begin");
                uiFciRetotAction.sumRetot(repolicyDto);
                System.out.println("uiFciRetotAction end");
                //将计算好的最新数据再传递给客户端
                repolicyViewHelper.repolicyDtoToRequest(httpServletRequest,
                        repolicyDto);
            }
            /*******************************************************************************************************
              * 分保单审批操作
             * *******************************************************************************************************/
            //以操作类型作为跳转名称
            forward = type;
            //复核或取消复核
            if (type.equals("approve")) {
                repolicyNo = chooseflag[1];
                // A records the session user code as approver, and U passes an empty code; any
                // other option leaves content empty but still forwards to success.
                if (option.equals("A")) {
                    uiRepolicyAction.approveRepolicy(repolicyNo, (String)session.
                            getAttribute("userCode"));
                    content = "分保单复核成功";
                }
                if (option.equals("U")) {
                    uiRepolicyAction.approveRepolicy(repolicyNo, "");
                    content = "分保单取消复核成功";
                }
                httpServletRequest.setAttribute("content", content);
                // The return link reopens the repolicy approval query at page one.
                httpServletRequest.setAttribute("url",
                                                "/reins/fciRepolicyQuery.do?type=A&pageNo=1&operateType=Query");
                forward = "success";
            }
        } catch (UserException usee) {
            throw usee;
        } catch (SQLException sqle) {
            throw sqle;
        } catch (Exception e) {
            throw e;
        }
        return actionMapping.findForward(forward);
    }
} // end of class
