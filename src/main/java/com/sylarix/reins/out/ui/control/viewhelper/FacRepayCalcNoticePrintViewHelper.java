/*
 * Fills the print DTO's user name from the session attribute userEName. It then exposes the DTO to
 * the view as facRepayCalcNoticePrintDto.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.out.dto.custom.FacRepayCalcNoticePrintDto;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/*
 * <p>Title: 再保计算通知单（溢权分入）打印业务控制</p>
 */
public class FacRepayCalcNoticePrintViewHelper {
    public void facRepayCalcNoticeDtoToRequest(HttpServletRequest request,
            FacRepayCalcNoticePrintDto facRepayCalcNoticePrintDto) throws Exception {

        HttpSession session = request.getSession();
        // A session without userEName yields null here. request.getSession() creates a session if
        // none exists.
        facRepayCalcNoticePrintDto.setUserName((String)session.getAttribute("userEName"));
        request.setAttribute("facRepayCalcNoticePrintDto", facRepayCalcNoticePrintDto);
    }


}
