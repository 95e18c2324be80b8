/*
 * Updates the payment date of one reinsurance processing record, chosen by the user from the list
 * that the query facade left in the session under "fsoReplanDtoList". The record is found by its
 * 1-based position pos, and its treaty number, pay times and pay type are read. The accounting
 * period for the user's date comes from UIFhAccDelayAction. If UIFzAccAction finds any bill for
 * that treaty and period with optType='0', the update is refused; otherwise the date is set on the
 * record and saved through UIFsoReplanAction.update.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.domain.FsoReplanDto;
import com.sylarix.reins.out.ui.control.action.UIFhAccDelayAction;
import com.sylarix.reins.out.ui.control.action.UIFsoReplanAction;
import com.sylarix.reins.out.ui.control.action.UIFzAccAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/*
 * <p> Description:<br/> 更新所选再保处理记录的付款日期. <br/> </p>
 */
public class UIFsoReplanPostFacade extends Action {
    public ActionForward execute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        String type = request.getParameter("type"); // 从前端URL获取业务类别
        String pos = request.getParameter("pos"); // 从前端URL获取所选记录的位置
        String payDateOfUser = request.getParameter("payDateOfUser"); // 用户录入的付款日期

        int count = 0;
        String recertifyNo = ""; // 保存再保号码
        String forward = ""; // 转向标记

        String content = ""; // 提示信息
        String treatyNo = ""; // 分保协议编码
        String payType = ""; // 付款类型
        String accPeriod = ""; // 财务记帐期
        double payTimes = 0; // 付款期次

        String conditions = "";// 查询条件

        Collection fsoReplanDtoList = new ArrayList(); // 再保处理集合
        Collection fzAccDtoList = new ArrayList(); // 帐单信息集合

        UIFsoReplanAction uiFsoReplanAction = new UIFsoReplanAction();
        UIFhAccDelayAction uiFhAccDelayAction = new UIFhAccDelayAction(); // 取会计期的Action
        UIFzAccAction uiFzAccAction = new UIFzAccAction(); // 查询帐单信息的Action

        HttpSession session = request.getSession(); // 取会话
        FsoReplanDto fsoReplanDto = null; // 所选再保处理记录
        DateTime payDate = null; // 付款日期定义，赋值null

        try {
            fsoReplanDtoList = (Collection) session
                    .getAttribute("fsoReplanDtoList"); // 从会话中取再保处理集合

            // The query facade must have stored the list first. The walk counts records from 1 and
            // stops at the one whose count equals pos; for example, pos "3" stops on the third
            // record.
            Iterator itfsoreplan = fsoReplanDtoList.iterator();
            while (itfsoreplan.hasNext()) { // 遍历再保处理集合
                count++; // 记录号加一
                fsoReplanDto = (FsoReplanDto) itfsoreplan.next(); // 取当前记录

                // pos is parsed on every iteration, so a non-numeric value throws
                // NumberFormatException on the first record.
                if (count == Integer.parseInt(pos)) { // 如果是所选记录
                    if (type.equals("cb")) { // 判断业务类别，并为再保单号赋值
                        recertifyNo = fsoReplanDto.getRepolicyNo();
                    }
                    if (type.equals("pg")) {
                        recertifyNo = fsoReplanDto.getReendorNo();
                    }
                    if (type.equals("lp")) {
                        recertifyNo = fsoReplanDto.getRepayNo();
                    }

                    treatyNo = fsoReplanDto.getTreatyNo(); // 再保协议赋值
                    payTimes = fsoReplanDto.getPayTimes(); // 付款期次赋值
                    payType = fsoReplanDto.getPayType(); // 付款类型赋值

                    break; // 退出
                }
            }

            // After the loop, count equals pos only if the break was taken. A pos past the end
            // leaves count at the list size, and an empty list leaves fsoReplanDto null, so both
            // cases reach this exception.
            if (fsoReplanDto == null || count != Integer.parseInt(pos)) { // 未找到所选记录
                throw new IllegalArgumentException("pos=" + pos);
            }

            payDate = new DateTime(payDateOfUser); // 用户录入的付款日期

            // The accounting period is derived from the user's date, not from the record, so the
            // bill check below depends on that date.
            accPeriod = uiFhAccDelayAction.getAccPeriod("Q", payDate); // 取会计期

            // Single quotes in treatyNo and accPeriod are doubled so each value stays inside its
            // literal. For example, treaty T1 and period P give treatyNo = 'T1' AND accPeriod='P'
            // AND optType='0'.
            conditions = " treatyNo = '"
                    + (treatyNo == null ? null : treatyNo.replace("'", "''"))
                    + "' AND accPeriod='"
                    + (accPeriod == null ? null : accPeriod.replace("'", "''"))
                    + "' AND optType='0'";

            fzAccDtoList = uiFzAccAction.findByConditions(conditions);

            // Any matching bill stops the request with UserException before the record is changed.
            if (fzAccDtoList.size() > 0) {
                throw new UserException(-98, -9025, this.getClass().getName());
            }

            // fsoReplanDto is the same object held in the session list, so the new date is also
            // visible there, even if update then fails.
            fsoReplanDto.setPayDate(payDate);

            uiFsoReplanAction.update(fsoReplanDto); // 更新

            // forward is set only after update returns; every failure leaves execute by an
            // exception.
            forward = "success"; // 转向success
        } catch (UserException usee){
            throw usee;
        } catch (SQLException sqle){
            throw sqle;
        } catch (Exception e) {
            throw e;
        }

        // 按传入的名字向前端转发
        return (mapping.findForward(forward));

    } // execute方法结束;
}
