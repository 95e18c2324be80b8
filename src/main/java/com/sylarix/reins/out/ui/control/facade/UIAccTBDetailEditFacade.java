/*
 * Loads one payment bill and its items for the edit page, identified by the "payAccNo" parameter.
 * Editing is refused with a UserException unless the bill's flag starts with "0" or its kind is
 * "Q". Item names are filled in from the account item table, and class, risk and company names
 * come from code lookups. The bill is then stored under three request attribute names and in the
 * session for the step that follows.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.reins.out.dto.domain.FzPayItemDto;
import com.sylarix.reins.out.ui.control.action.UIAccTBDetailEditAction;
import com.sylarix.reins.utility.bl.facade.BLPrpDAccItemFacade;
import com.sylarix.reins.utility.dto.custom.CodeNameDto;
import com.sylarix.reins.utility.dto.domain.PrpDAccItemDto;
import com.sylarix.reins.utility.ui.control.action.UICodeAction;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 入口类
 */
public class UIAccTBDetailEditFacade extends Action {
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws Exception {

		String forward = "";
		String accType = "";
		HttpSession session = httpServletRequest.getSession();
		String userCode = (String) session.getAttribute("userCode");
		String comCode = (String) session.getAttribute("comCode");
		String accNo = "";

		try {
			accNo = httpServletRequest.getParameter("payAccNo");

			FzPayAccDto fzPayAccDto = new FzPayAccDto();

			UIAccTBDetailEditAction uiAccTBDetailEditAction = new UIAccTBDetailEditAction();

			// A null result would fail at the flag check below, before any names are looked up.
			fzPayAccDto = uiAccTBDetailEditAction.findByPrimaryKey(accNo);
			// 单引号转义，防止SQL注入
			String str = " payAccNo='"
					+ (accNo == null ? null : accNo.replace("'", "''")) + "'";
			Collection fzPayItemDtoList = uiAccTBDetailEditAction
					.findByConditions(str);

			// The bill is editable only when the first character of the flag is "0" or the kind is
			// "Q". For example, flag "1…" with kind "P" throws a UserException carrying codes -98
			// and -9038 and the text "<class name>.Edit(<accNo>)".
			if (!(fzPayAccDto.getFlag().substring(0, 1).equals("0") || fzPayAccDto
					.getAccKind().equals("Q"))) {
				throw new UserException(-98, -9038, ((Object) this).getClass()
						.getName()
						+ ".Edit" + "(" + accNo + ")");
			}

			//----反查帐项名称
			BLPrpDAccItemFacade prpDAccItemFacade = new BLPrpDAccItemFacade();
			// The condition "1= 1" matches every row, and the table is loaded once before the loop
			// rather than once per item.
			Collection accItemList = prpDAccItemFacade
					.findByConditions(" 1= 1 ",0,0).getResult();
			Iterator itfzpay = fzPayItemDtoList.iterator();//list转换为Iterator类型
			while (itfzpay.hasNext()) {
				FzPayItemDto fzPayItem = (FzPayItemDto) itfzpay.next();
				Iterator ititem = accItemList.iterator();
				String itemName = "";
				while (ititem.hasNext()) {
					PrpDAccItemDto accItemDto = (PrpDAccItemDto) ititem.next();
					// The first matching item code sets the item's name and ends the scan; an item
					// with no match keeps whatever name it already had.
					if (accItemDto.getAccItemCode().equals(
							fzPayItem.getItemCode())) {
						fzPayItem.setItemName(accItemDto.getPositiveCName());
						break;
					}
				}
			}

			//----反查合同险种名|机构名
			UICodeAction uiCodeAction = new UICodeAction();
			Collection codeNameDtoList = null;
			Iterator itcodename = null;
			CodeNameDto codeNameDto = null;

			//-------------合同名称查找.
			if (!fzPayAccDto.getClassCode().equals("")) {
				codeNameDtoList = uiCodeAction.codeQuery("ClassCode",
						fzPayAccDto.getClassCode(), "code", "");
				itcodename = codeNameDtoList.iterator();
				if (codeNameDtoList.size() != 0) {
					while (itcodename.hasNext()) {
						codeNameDto = (CodeNameDto) itcodename.next();
						fzPayAccDto.setClassName(codeNameDto.getCodeName());
					}
				} else {
					fzPayAccDto.setClassName(fzPayAccDto.getClassCode());
				}
			}

			//-------------险种名称查找
			if (!fzPayAccDto.getRiskCode().equals("")) {
				codeNameDtoList = uiCodeAction.codeQuery("RiskCode",
						fzPayAccDto.getRiskCode(), "code", "");
				itcodename = codeNameDtoList.iterator();
				if (codeNameDtoList.size() != 0) {
					while (itcodename.hasNext()) {
						codeNameDto = (CodeNameDto) itcodename.next();
						fzPayAccDto.setRiskName(codeNameDto.getCodeName());
					}
				} else {
					fzPayAccDto.setRiskName(fzPayAccDto.getRiskCode());
				}
			}

			//-------------公司名称查找.
			if (!fzPayAccDto.getComCode().equals("")) {
				codeNameDtoList = uiCodeAction.codeQuery("ComCode",
						fzPayAccDto.getComCode(), "code", "");
				itcodename = codeNameDtoList.iterator();
				if (codeNameDtoList.size() != 0) {
					while (itcodename.hasNext()) {
						codeNameDto = (CodeNameDto) itcodename.next();
						fzPayAccDto.setComName(codeNameDto.getCodeName());
					}
				} else {
					fzPayAccDto.setComName(fzPayAccDto.getComCode());
				}
			}
			// The same DTO is exposed under three request names, presumably for different parts of
			// the page.
			httpServletRequest.setAttribute("accForm", fzPayAccDto);
			httpServletRequest.setAttribute("fzaccForm", fzPayAccDto);
			httpServletRequest.setAttribute("fzPayAcc", fzPayAccDto);
			httpServletRequest.setAttribute("fzPayItemDtoList",
					fzPayItemDtoList);
			// Also kept in the session so a later request can reach the bill without loading it
			// again.
			session.setAttribute("fzPayAccDto", fzPayAccDto);

			// Set only after all lookups succeed, since any exception above skips this assignment.
			forward = "success";
		} catch (UserException usse) {
			throw usse;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		}

		return actionMapping.findForward(forward);
	}
}
