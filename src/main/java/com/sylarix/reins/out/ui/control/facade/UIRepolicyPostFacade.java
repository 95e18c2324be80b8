/*
 * Saves the reinsurance arrangement that UIRepolicyGetFacade stored in the session under
 * "repolicyDto". Before saving, it stamps the current user and time on the FcoRepolicyDto and sets
 * the third character of its flag to "1". The arrangetype "T" stores it through save, and "S"
 * submits it through submitsave along with addretflag. It then gives the page a message and a URL
 * back to the repolicy query page.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.custom.RepolicyDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.ui.control.action.UIRepolicyAction;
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

/**
 * Class: UIRepolicyPostFacade Comments: UI分保安排覆函提交处理action<br>
 */

public class UIRepolicyPostFacade extends Action {
	String forward = "success";

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		String content = "";// 应答内容
		String forward = "";// 输出页面
		String url = "";// 返回分保安排查询界面的URL
		String flag = "";

		HttpSession session = request.getSession();
		String createrCode = (String) session.getAttribute("userCode");// 获得创建者用户代码
		String arrangetype = request.getParameter("arrangetype");// 保存或暂存类型
		String addretflag = request.getParameter("addretflag");// 分出分入标识

		// The session must already hold the DTO, or the next line throws NullPointerException.
		// Edits are made in place, so the session copy changes too.
		RepolicyDto repolicyDto = (RepolicyDto) session
				.getAttribute("repolicyDto");
		FcoRepolicyDto fcoRepolicyDto = repolicyDto.getFcoRepolicyDto();
		// 修改信息
		fcoRepolicyDto.setUpdaterCode(createrCode);
		DateTime dateNow = new DateTime();
		fcoRepolicyDto.setUpdateDate(dateNow.current());

		// 标志位第3位置为1
		flag = fcoRepolicyDto.getFlag().substring(0, 2) + "1"
				+ fcoRepolicyDto.getFlag().substring(3, 10);
		fcoRepolicyDto.setFlag(flag);

		UIRepolicyAction uiRepolicyAction = new UIRepolicyAction();

		// The updater, the update date and the flag have already been changed on the session
		// object before this point, even if neither branch below runs.
		try {
			// 暂存
			if (arrangetype.equals("T")) {
				uiRepolicyAction.save(repolicyDto);
				content = "分保安排暂存成功";
				forward = "success";
			}
			// 提交保存
			if (arrangetype.equals("S")) {
				uiRepolicyAction.submitsave(repolicyDto, addretflag);
				content = "分保安排提交成功";
				forward = "success";
			}
			// 刷新查询页面
			url = "/reins/fcoRepolicyQuery.do?operateType=Query&pageNo=1&queryType=Q";
			// If arrangetype is neither "T" nor "S", nothing is saved, content stays empty, and
			// the local forward stays "", which is what gets looked up.
			request.setAttribute("content", content);
			request.setAttribute("url", url);
		} catch (UserException usee) {
			throw usee;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		}
		return mapping.findForward(forward);
	}
}
