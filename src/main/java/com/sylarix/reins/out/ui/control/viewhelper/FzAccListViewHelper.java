/*
 * Sorts bill accounts into six request-scoped lists by account type and labels each account's
 * status from the first character of its flag. One pass fills the facultative and treaty lists for
 * the branch and reinsurer sides, plus two loss lists. A record can land in more than one list,
 * and a type that matches no rule lands in none.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.common.dto.domain.FzAccDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

/**
 * 按账户类型把账单分组放入请求
 */
public class FzAccListViewHelper {

	public void fzAccListToRequest(HttpServletRequest request, Collection fzAccList) {
		String flag;
		Iterator itfzacc;
		FzAccDto fzAccDto;
		String accType;
		Collection fzAccFacBranchList = new ArrayList();
		Collection fzAccFacReinsList = new ArrayList();
		Collection fzAccTtyReinsList = new ArrayList();
		Collection fzAccTtyBranchList = new ArrayList();

		// 赔款
		Collection fzAccLossReinsList = new ArrayList();
		Collection fzAccLossBranchList = new ArrayList();
		itfzacc = fzAccList.iterator();
		while (itfzacc.hasNext()) {
			fzAccDto = (FzAccDto) itfzacc.next();
			flag = fzAccDto.getFlag();
			// A null or empty flag is treated as "0", so it shows as unconfirmed; a first
			// character other than 0, 1 or 2 leaves Flag1 unset.
			if ("".equals(flag) || flag == null) {
				flag = "0";
			}
			if (flag.substring(0, 1).equals("0")) {
				fzAccDto.setFlag1("未确认");
			} else if (flag.substring(0, 1).equals("1")) {
				fzAccDto.setFlag1("已确认");
			} else if (flag.substring(0, 1).equals("2")) {
				fzAccDto.setFlag1("转财务");
			}
			// 按账户类型分组
			accType = fzAccDto.getAccType();
			if (accType.equals("10")) {
				fzAccFacReinsList.add(fzAccDto);
			}
			if (accType.equals("00")) {
				fzAccFacBranchList.add(fzAccDto);
			}
			if (accType.equals("01") || accType.equals("02")) {
				fzAccTtyBranchList.add(fzAccDto);
			}
			if (accType.equals("11") || accType.equals("12")) {
				fzAccTtyReinsList.add(fzAccDto);
			}

			// 赔款
			if (accType.equals("01")
					&& (fzAccDto.getAccKind().equals("M") || fzAccDto
							.getAccKind().equals("L"))) {
				// A type 01 account of kind M or L is also in the treaty branch list, so it
				// appears twice; type 15 joins only the loss reinsurer list.
				fzAccLossBranchList.add(fzAccDto);
			}
			if (accType.equals("15")
					&& (fzAccDto.getAccKind().equals("M") || fzAccDto
							.getAccKind().equals("L"))) {
				fzAccLossReinsList.add(fzAccDto);
			}

		}
		request.setAttribute("fzAccFacBranchListForm", fzAccFacBranchList);
		request.setAttribute("fzAccFacReinsListForm", fzAccFacReinsList);
		request.setAttribute("fzAccTtyBranchListForm", fzAccTtyBranchList);
		request.setAttribute("fzAccTtyReinsListForm", fzAccTtyReinsList);
		request.setAttribute("fzAccLossBranchListForm", fzAccLossBranchList);
		request.setAttribute("fzAccLossReinsListForm", fzAccLossReinsList);
	}

}
