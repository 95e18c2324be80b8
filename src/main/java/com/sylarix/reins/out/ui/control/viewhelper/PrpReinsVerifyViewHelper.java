/*
 * Converts reinsurance verification records for display and builds a verification record from a
 * submitted form. prpReinsVerifyDtoListToRequest replaces state and certificate-type codes with
 * Chinese labels in place, then stores the list and the abstract form on the request.
 * getVerifyInfo takes the certificate number, state and text from request parameters and the
 * operator from the session's userCode, and stamps the record with the current date and time.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.out.dto.domain.PrpReinsVerifyDto;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.sysframework.common.datatype.DateTime;

import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * <p><b>程序逻辑简要说明</b> :
 *                 分入信息确认 View 层转换
 * </p>
 */
public class PrpReinsVerifyViewHelper {
	public void PrpReinsVerifyViewHelper(){
	}
	
	public void prpReinsVerifyDtoListToRequest(HttpServletRequest request, Collection PrpReinsVerifyDtoList,AbstractDto abstractDto){
		Iterator iterator = null;
		String reinsState = "";
		String certiType = "";
		PrpReinsVerifyDto prpReinsVerifyDto = null;
		if(PrpReinsVerifyDtoList != null){
			iterator = PrpReinsVerifyDtoList.iterator();
			while(iterator.hasNext()){
				prpReinsVerifyDto = (PrpReinsVerifyDto)iterator.next();
				reinsState =prpReinsVerifyDto.getReinsState();//编码转文字处理
				certiType =prpReinsVerifyDto.getCertiType();
				// States 9, 1 and 2 map to unconfirmed, passed and not passed. Any other state
				// leaves the flag unchanged, and so do unknown certificate types.
				if(reinsState.equals("9")){
					prpReinsVerifyDto.setFlag("未确认");
				}else if(reinsState.equals("1")){
					prpReinsVerifyDto.setFlag("已通过");
				}else if(reinsState.equals("2")){
					prpReinsVerifyDto.setFlag("未通过");
				}
				if(certiType.equals("T")){
					prpReinsVerifyDto.setCertiTypeName("投保单");
				}else if(certiType.equals("P")){
					prpReinsVerifyDto.setCertiTypeName("保单");
				}else if(certiType.equals("E")){
					prpReinsVerifyDto.setCertiTypeName("批单");
				}else if(certiType.equals("Y")){
					prpReinsVerifyDto.setCertiTypeName("预付赔款");
				}else if(certiType.equals("J")){
					prpReinsVerifyDto.setCertiTypeName("赔款计算书");
				}
			}
		}
		// The list is stored on the request even when it is null.
		request.setAttribute("prpReinsVerifyList",PrpReinsVerifyDtoList);
		request.setAttribute("abstractForm", abstractDto);
	}
	
	public PrpReinsVerifyDto getVerifyInfo(HttpServletRequest request){        
        PrpReinsVerifyDto dto = new PrpReinsVerifyDto();
        HttpSession session = request.getSession();
        DateTime date = new DateTime();
        date = DateTime.current();
        // 13: 精确到日
        DateTime ss_date = new DateTime(date.toString().substring(0,10),13);
        String  ss_time = date.toString().substring(10,18);
        dto.setCertiNo(request.getParameter("certiNo"));
        dto.setReinsState(request.getParameter("reinsState"));
        dto.setReinsHandleText(request.getParameter("reinsHandleText"));
        dto.setOperatorCode((String)session.getAttribute("userCode"));
        dto.setReinsHandleDate(ss_date);
        dto.setModifyDate(ss_date);
        dto.setModifyTime(ss_time);
    
        return dto;
    }
	
}
