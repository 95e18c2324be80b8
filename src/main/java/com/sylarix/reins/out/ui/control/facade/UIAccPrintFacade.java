/*
 * Chooses which print page to show for one outward reinsurance bill and puts the data that page
 * needs on the request. It loads the bill named by the "accNo" parameter through UIAccPrintAction
 * and stores it with AccPrintViewHelper. It then picks a forward name from the bill's type code,
 * its kind code and whether its two currency fields match. For outward facultative bills that are
 * not kind "C", it fills in each reinsurer's long name on the FcoFacDto and FpoFacDto entries
 * before putting them on the request. Each step is logged under the session user.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.platform.ui.control.action.LogUtils;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.out.dto.custom.AccPrintDto;
import com.sylarix.reins.out.dto.domain.FcoFacDto;
import com.sylarix.reins.out.dto.domain.FpoFacDto;
import com.sylarix.reins.out.ui.control.action.UIAccPrintAction;
import com.sylarix.reins.out.ui.control.viewhelper.AccPrintViewHelper;
import com.sylarix.reins.utility.dto.domain.PrpDReinsDto;
import com.sylarix.reins.utility.ui.control.action.UIPrpDReinsAction;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIAccPrintFacade extends Action {
	/**
	 * Returns the forward chosen below; every exception is rethrown unchanged, so Struts sees the
	 * original error.
	 */
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws Exception {

		// Stays "" if accType is none of "00", "10", "01" or "11", and that empty name is then
		// passed to findForward.
		String forward = "";
		String accNo = "";
		String accKind = "";
		String accType = "";

		AccPrintDto accPrintDto = null;
		FzAccDto fzAccDto = null;
		FzPlanMainDto fzPlanMainDto = null;
		Collection fzPlanMainDtoList = null;
		Collection floShareDtoList = null;
		Collection fpoFacDtoList = null;
		Collection fcoFacDtoList = null;
		AccPrintViewHelper accPrintViewHelper = new AccPrintViewHelper();
		UIAccPrintAction uiAccPrintAction = new UIAccPrintAction();

		try {
			//日志调用
			PrpDuserDto iPrpDuserDto = new PrpDuserDto();
			// The user object comes from the session attribute "user" and replaces the freshly
			// built instance; it is used only for the log entries.
			iPrpDuserDto = (PrpDuserDto) httpServletRequest.getSession().getAttribute("user");
			// This general entry is written before the bill is loaded; each type branch below adds
			// a second, more specific entry.
			LogUtils.info(iPrpDuserDto, "分出子系统帐单打印",iPrpDuserDto.getUserName()+"打印成功");
			accNo = httpServletRequest.getParameter("accNo");
			// The bill is looked up by the raw request parameter; everything after this reads from
			// the returned accPrintDto.
			accPrintDto = uiAccPrintAction.prepareAccPrint(accNo);//圈某个具体帐单内容list
			//暂存查询后的核心帐单Dto
			accPrintViewHelper.accDtoToRequest(httpServletRequest, accPrintDto);
			
			fzAccDto = accPrintDto.getFzAccDto();
			fpoFacDtoList = accPrintDto.getFpoFacDtoList();
			fcoFacDtoList = accPrintDto.getFcoFacDtoList();
			floShareDtoList = accPrintDto.getFloShareDtoList();

			// Kind and type together decide the page: for example, type "00" with kind "C" and
			// equal currencies ends at "AccFacBranchRepay".
			accKind = fzAccDto.getAccKind();
			accType = fzAccDto.getAccType();
			//帐单类型判断，根据帐单种类判断
			if (accType.equals("00")) {//临分对内
				LogUtils.info(iPrpDuserDto, "分出子系统帐单打印-临分对内",iPrpDuserDto.getUserName()+"打印成功");
				// This default stays only for kinds other than "C", or for kind "P" or "E" bills
				// whose two currencies match.
				forward = "AccFacBranch";//确认书
				if (accKind.equals("C"))//分保账单
				{
					// This branch stores the share list as "floShareList", while the "10" branch
					// stores it as "floShareDtoList"; each page reads its own name.
					httpServletRequest.setAttribute("floShareList",
							accPrintDto.getFloShareDtoList());
					if (fzAccDto.getCurrency().equals(fzAccDto.getCurrency1()))
						forward = "AccFacBranchRepay";//分保账单同币种
					else
						forward = "AccFacBranchRepayMultiCurrency";//分保账单不同币种
				} else if (accKind.equals("P") || accKind.equals("E")) {
					httpServletRequest.setAttribute("fcoFacDtoList", fcoFacDtoList);
					httpServletRequest.setAttribute("fpoFacDtoList", fpoFacDtoList);
					// With equal currencies, a "P" or "E" bill keeps "AccFacBranch" but still gets
					// both facultative lists; other kinds get no lists at all.
					if (!fzAccDto.getCurrency().equals(fzAccDto.getCurrency1()))
						forward = "AccFacBranchMultiCurrency";//分保摊回帐单不同币种
				}//不同币种调用

			}//临时分保对内结束 => 分保对内结束

			//临时分保对外开始
			else if (accType.equals("10")) {
				LogUtils.info(iPrpDuserDto, "分出子系统帐单打印-临分对外",iPrpDuserDto.getUserName()+"打印成功");
				// Overwritten in every sub-branch below, so an outward facultative bill never ends
				// at "AccFacBranch".
				forward = "AccFacBranch";

				if (accKind.equals("C")) {// 分保帐单
					httpServletRequest.setAttribute("floShareDtoList", accPrintDto
							.getFloShareDtoList());

					forward = "AccFacReinsRepay";
				}

				else if (fzAccDto.getClassCode().trim().equals("09")
						|| fzAccDto.getClassCode().trim().equals("10"))
				{
					//----反查再保人名称
					ArrayList listfcofac = new ArrayList();
					ArrayList listfpofac = new ArrayList();
					FcoFacDto cofac = new FcoFacDto();
					FpoFacDto pofac = new FpoFacDto();
					Iterator it = null;
					UIPrpDReinsAction act = new UIPrpDReinsAction();
					PrpDReinsDto rd = new PrpDReinsDto();
					PrpDReinsDto erd = new PrpDReinsDto();
					String reinsName = "";
					String eReinsName = "";

					// Each entry gets two lookups by primary key, one for ReinsCode and one for
					// FReinsCode. A code with no record gives "", so a found ReinsCode with a
					// missing FReinsCode yields a long name plus an empty second name.
					if (fcoFacDtoList != null) {
						it = fcoFacDtoList.iterator();//list转换为Iterator类型
						while (it.hasNext()) {
							cofac = (FcoFacDto) it.next();
							// Reset on every pass so a name from the previous entry is never
							// carried onto an entry whose lookup finds nothing.
							reinsName = "";
							eReinsName = "";
							rd = act
									.findByPrimaryKey(
											cofac.getReinsCode());
							if (rd != null)
								reinsName = rd.getLongName();
							cofac.setReinsLongName(reinsName);
							erd = act.findByPrimaryKey(cofac.getFReinsCode());
							if (erd != null)
								eReinsName = erd.getLongName();
							cofac.setFReinsLongName(eReinsName);
							// The same DTO objects are updated in place and collected; if the
							// source list is null, an empty list is still put on the request.
							listfcofac.add(cofac);
						}
					}
					if (fpoFacDtoList != null) {
						it = fpoFacDtoList.iterator();//list转换为Iterator类型
						while (it.hasNext()) {
							pofac = (FpoFacDto) it.next();
							reinsName = "";
							eReinsName = "";
							rd = act.findByPrimaryKey(pofac.getReinsCode());
							if (rd != null)
								reinsName = rd.getLongName();
							pofac.setReinsLongName(reinsName);
							erd = act.findByPrimaryKey(pofac.getFReinsCode());
							if (erd != null)
								eReinsName = erd.getLongName();
							pofac.setFReinsLongName(eReinsName);
							listfpofac.add(pofac);
						}
					}
					// These overwrite whatever accDtoToRequest may have stored under the same
					// names, and fzAccDto is exposed directly for the page.
					httpServletRequest.setAttribute("fpoFacDtoList", listfpofac);
					httpServletRequest.setAttribute("fcoFacDtoList", listfcofac);
					httpServletRequest.setAttribute("fzAccDto", fzAccDto);
					forward = "AccFacReins";

				}

				else
				{
					//----反查再保人名称
					ArrayList listfcofac = new ArrayList();
					ArrayList listfpofac = new ArrayList();
					FcoFacDto cofac = new FcoFacDto();
					FpoFacDto pofac = new FpoFacDto();
					Iterator it = null;
					UIPrpDReinsAction act = new UIPrpDReinsAction();
					PrpDReinsDto rd = new PrpDReinsDto();
					PrpDReinsDto erd = new PrpDReinsDto();
					String reinsName = "";
					String eReinsName = "";

					if (fcoFacDtoList != null) {
						it = fcoFacDtoList.iterator();//list转换为Iterator类型
						while (it.hasNext()) {
							cofac = (FcoFacDto) it.next();
							reinsName = "";
							eReinsName = "";
							rd = act
									.findByPrimaryKey(
											cofac.getReinsCode());
							if (rd != null)
								reinsName = rd.getLongName();
							cofac.setReinsLongName(reinsName);
							erd = act.findByPrimaryKey(cofac.getFReinsCode());
							if (erd != null)
								eReinsName = erd.getLongName();
							cofac.setFReinsLongName(eReinsName);
							listfcofac.add(cofac);
						}
					}
					if (fpoFacDtoList != null) {
						it = fpoFacDtoList.iterator();//list转换为Iterator类型
						while (it.hasNext()) {
							pofac = (FpoFacDto) it.next();
							reinsName = "";
							eReinsName = "";
							rd = act.findByPrimaryKey(pofac.getReinsCode());
							if (rd != null)
								reinsName = rd.getLongName();
							pofac.setReinsLongName(reinsName);
							erd = act.findByPrimaryKey(pofac.getFReinsCode());
							if (erd != null)
								eReinsName = erd.getLongName();
							pofac.setFReinsLongName(eReinsName);
							listfpofac.add(pofac);
						}
					}
					httpServletRequest.setAttribute("fpoFacDtoList", listfpofac);
					httpServletRequest.setAttribute("fcoFacDtoList", listfcofac);
					httpServletRequest.setAttribute("fzAccDto", fzAccDto);
					forward = "AccFacReins";

				}

			}//临时分保对外结束

			//合同
			else if (accType.equals("01"))//合同对内
			{
				LogUtils.info(iPrpDuserDto, "分出子系统帐单打印-合同对内",iPrpDuserDto.getUserName()+"打印成功");
				// Overwritten just below, so a type "01" bill always ends at "AccTtyBranch" (equal
				// currencies) or "AccTtyBranchMultiCurrency".
				forward = "AccFacBranch";
				if (fzAccDto.getCurrency().equals(fzAccDto.getCurrency1()))
					forward = "AccTtyBranch";//分保账单同币种
				else
					forward = "AccTtyBranchMultiCurrency";//分保账单不同币种

			} else if (accType.equals("11"))//合同分保对外
			{
				LogUtils.info(iPrpDuserDto, "分出子系统帐单打印-合同对外",iPrpDuserDto.getUserName()+"打印成功");
				// Outward treaty bills get no extra request attributes here beyond those set by
				// accDtoToRequest.
				forward = "AccTtyReins";
			}

			// Writes the chosen forward name to standard output.
			System.out.println(forward);
		} catch (UserException usee) {
			throw usee;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		}
		return actionMapping.findForward(forward);
	}
}
