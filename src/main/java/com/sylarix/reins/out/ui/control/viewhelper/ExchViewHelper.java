/*
 * Publishes the given result collection unchanged as request attribute exchListForm; nothing else
 * happens.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

/**
 * 汇率维护业务控制
 */
public class ExchViewHelper {

	public void exchResultDtoToRequest(HttpServletRequest request,Collection exchResultDtoList){
		request.setAttribute("exchListForm", exchResultDtoList);
	}
	
}
