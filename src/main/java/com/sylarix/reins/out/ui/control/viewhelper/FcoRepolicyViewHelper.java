/*
 * Prepares reinsurance policy rows for display by deriving labels from status codes and formatted
 * strings from amounts and rates, then exposes the list and abstractDto as request attributes.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.ui.control.action.UIFormatAction;

import java.text.DecimalFormat;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

/**
 * 将分保保单列表整理后放入Request的视图辅助类. 
 */
public class FcoRepolicyViewHelper {
	
	public void fcoRepolicyListToRequest(HttpServletRequest httpServletRequest, Collection fcoRepolicyList, AbstractDto abstractDto) throws Exception{
		FcoRepolicyDto fcoRepolicyDto = null;
		Iterator it = fcoRepolicyList.iterator();
		new UIFormatAction();
		DecimalFormat idecimalFormat = new DecimalFormat("0.000000");
		DecimalFormat idecimalFormatTow = new DecimalFormat("0.00");
		while(it.hasNext()){
			fcoRepolicyDto = (FcoRepolicyDto)it.next();
			fcoRepolicyDto.getFlag();
			
			String underWriteFlag= fcoRepolicyDto.getUnderWriteFlag();
			String reinsureFlag  = fcoRepolicyDto.getReinsureFlag();
			
			// underWriteFlag and reinsureFlag must be non-null since equals is called on them;
			// values outside the listed codes leave Approve or Arrange untouched.
			if(underWriteFlag.equals("1")){
				fcoRepolicyDto.setApprove("已复核");
			}else if(underWriteFlag.equals("0")){
				fcoRepolicyDto.setApprove("未复核");
			}else if(underWriteFlag.equals("9")){
				fcoRepolicyDto.setApprove("待复核");
			}
			// Amounts are formatted to two decimals and rates to six, e.g. a share rate of 0.25
			// becomes "0.250000".
			fcoRepolicyDto.setAmountStr(idecimalFormatTow.format(fcoRepolicyDto.getAmount()).toString());
			fcoRepolicyDto.setPremiumStr(idecimalFormatTow.format(fcoRepolicyDto.getPremium()).toString());
			fcoRepolicyDto.setBaseRateStr(idecimalFormat.format(fcoRepolicyDto.getBaseRate()).toString()); 
			fcoRepolicyDto.setShareRateStr(idecimalFormat.format(fcoRepolicyDto.getShareRate()).toString());
			
			
			if (reinsureFlag.equals("1")){
				fcoRepolicyDto.setArrange("Y");//是
			}else if(reinsureFlag.equals("0")){
				fcoRepolicyDto.setArrange("N");
			}
        
        
			// Types 0, 1 and 2 get the treaty, facultative and mixed labels; any other type leaves
			// the name unset.
			if(fcoRepolicyDto.getReinsType().equals("0")){
				fcoRepolicyDto.setReinsTypeName("合同");
			}else if(fcoRepolicyDto.getReinsType().equals("1")){
				fcoRepolicyDto.setReinsTypeName("临分");
			} else if(fcoRepolicyDto.getReinsType().equals("2")){
				fcoRepolicyDto.setReinsTypeName("混合");
			}
			
			// For class code 11 the item name replaces the insured name, as the policy list does
			// with the convey name.
			if(fcoRepolicyDto.getClassCode().equals("11")){
				fcoRepolicyDto.setInsuredName(fcoRepolicyDto.getItemName());
	        } 
			
		}
	

		httpServletRequest.setAttribute("abstractForm",abstractDto);
		httpServletRequest.setAttribute("fcoRepolicyListForm",fcoRepolicyList);
	}
	
	
	
	
}
