/*
 * Exposes the delay account list unchanged, with its abstractDto, under the fhAccDelayForm and
 * abstractForm request attributes.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.utility.dto.custom.AbstractDto;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

/**
 * 将延期账单列表放入Request的视图辅助类. 
 */
public class FhAccDelayViewHelper {
	
	public void fhAccDelayDtoListToRequest(HttpServletRequest httpServletRequest, Collection fhAccDelayDtoList, AbstractDto abstractDto){
		httpServletRequest.setAttribute("fhAccDelayForm",fhAccDelayDtoList);
		httpServletRequest.setAttribute("abstractForm",abstractDto);
	}
		
}
