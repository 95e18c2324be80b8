/*
 * Splits bill records into two request lists, type "10" and type "11", after marking each record Y
 * or N from the first character of its flag. Bills of any other type still get their mark but
 * appear in neither list.
 */
package com.sylarix.reins.in.ui.control.viewhelper;

import com.sylarix.reins.common.dto.domain.FzAccDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

public class FzAccListViewHelper {
	public void fzAccListToRequest(HttpServletRequest request,
			Collection fzAccList) {
		/** 定义Collection，按账单类型10和11分别存储账单 */
		Collection fzAccFacReinsList = new ArrayList();
		Collection fzAccTtyReinsList = new ArrayList();
		Iterator itfzacc = fzAccList.iterator();
		while (itfzacc.hasNext()) {
			FzAccDto fzAccDto = (FzAccDto)itfzacc.next();
			String flag=fzAccDto.getFlag();
			//防空
			if("".equals(flag) || flag==null){
				flag="0";
			}
			//获取第一位标志 0-N 其他-Y
			flag=flag.substring(0,1);
			// Only the first character matters: a flag of "10" gives "1" and so Y, while "05"
			// gives N.
			fzAccDto.setFlag1("0".equals(flag) ? "N" : "Y");
			if (fzAccDto.getAccType().equals("10")) {
				fzAccFacReinsList.add(fzAccDto);
			}
			if (fzAccDto.getAccType().equals("11")) {
				fzAccTtyReinsList.add(fzAccDto);
			}
		}
		request.setAttribute("fzAccFacReinsListForm", fzAccFacReinsList);
		request.setAttribute("fzAccTtyReinsListForm", fzAccTtyReinsList);
	}
}
