/*
 * Labels a list of inward endorsement records for display, then puts the list and a paging or
 * summary object into the request. The underwriting flag becomes a review status and the
 * reinsurance type becomes a contract, facultative or mixed label. Codes outside these values
 * leave the matching label unchanged. For class code "11" the item name replaces the insured name.
 * The records are changed in place.
 */
package com.sylarix.reins.in.ui.control.viewhelper;

import com.sylarix.reins.in.dto.domain.FpiReendorDto;
import com.sylarix.reins.utility.dto.custom.AbstractDto;

import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

public class FpiReendorViewHelper {
	public void fpiReendorListToRequest(HttpServletRequest request,
			Collection fpiReendorList, AbstractDto abstractDto)
			throws Exception {

		FpiReendorDto fpiReendorDto = null;
		Iterator it = fpiReendorList.iterator();
		while (it.hasNext()) {
			fpiReendorDto = (FpiReendorDto) it.next();
			String underWriteFlag = fpiReendorDto.getUnderWriteFlag();

			if (underWriteFlag.equals("1")) {
				fpiReendorDto.setApprove("已复核");
			} else if (underWriteFlag.equals("0")) {
				fpiReendorDto.setApprove("未复核");
			} else if (underWriteFlag.equals("9")) {
				fpiReendorDto.setApprove("待复核");
			}
			if("0".equals(fpiReendorDto.getReinsType())){
				fpiReendorDto.setReinsTypeName("合同");
			}else if("1".equals(fpiReendorDto.getReinsType())){
				fpiReendorDto.setReinsTypeName("临分");
			}else if("2".equals(fpiReendorDto.getReinsType())){
				fpiReendorDto.setReinsTypeName("混合");
			}
			// For class "11" the record's item name is shown where the insured name would be,
			// overwriting the stored value.
			if(fpiReendorDto.getClassCode().equals("11")){
				fpiReendorDto.setInsuredName(fpiReendorDto.getItemName());
			}
		}
		request.setAttribute("fpiReendorListForm", fpiReendorList);
		request.setAttribute("abstractForm", abstractDto);
	}

}
