/*
 * Exposes the given print DTO unchanged as request attribute facRepayNoticeReinsPrintDto. Unlike
 * the calc-notice helper, it reads nothing from the session.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.out.dto.custom.FacRepayNoticeReinsPrintDto;

import javax.servlet.http.HttpServletRequest;

/*
 * <p>Title: 分保计算通知单（溢权分出）打印业务控制</p>
 */
public class FacRepayNoticeReinsPrintViewHelper {
    public void facRepayNoticeReinsDtoToRequest(HttpServletRequest request,
            FacRepayNoticeReinsPrintDto facRepayNoticeReinsPrintDto) throws Exception {

    	request.setAttribute("facRepayNoticeReinsPrintDto", facRepayNoticeReinsPrintDto);
    }

}
