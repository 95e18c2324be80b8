/*
 * Gets the reinsurance count collection for a business number and type from the facade and stores
 * it in the request as "ReinsGetCount".
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.out.bl.facade.BLReinsGetCountFacade;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

/**
 * 查看分保清单个数
 */
public class ReinsGetCountViewHelper {
	public void reinsGetCountToRequest(String businessNo,String businessType,
			HttpServletRequest req) throws Exception {
		// 获得交换对象
		Collection ReinsGetCount = null;		
		BLReinsGetCountFacade blReinsGetCountFacade=new BLReinsGetCountFacade();
		ReinsGetCount = blReinsGetCountFacade.getReinsCount(businessNo,businessType);
		// 交换
		
		req.setAttribute("ReinsGetCount", ReinsGetCount);
	}

}
