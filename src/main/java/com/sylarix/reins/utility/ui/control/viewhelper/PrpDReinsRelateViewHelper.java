/*
 * Fills reinsurer relation records for the edit and list pages. getPrpdReinsRelateDto reads the
 * two codes and the status from the form. The two ToRequest methods look up display names for both
 * codes through UICodeAction.codeQuery, then store the record or page in request attributes. A
 * lookup that finds entries uses the code name of the last one returned. A lookup that finds none
 * falls back to the code itself, so a name is set whenever a code is non-empty.
 */
package com.sylarix.reins.utility.ui.control.viewhelper;

import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.dto.custom.CodeNameDto;
import com.sylarix.reins.utility.dto.domain.PrpDReinsRelateDto;
import com.sylarix.reins.utility.ui.control.action.UICodeAction;
import com.sylarix.sysframework.common.datatype.PageRecord;

import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

public class PrpDReinsRelateViewHelper {

	public PrpDReinsRelateDto getPrpdReinsRelateDto(HttpServletRequest request)
		{
			PrpDReinsRelateDto prpdReinsRelateDto = new PrpDReinsRelateDto();
			prpdReinsRelateDto.setReinsCode(request.getParameter("prpDReinsRelateReinsCode"));
			prpdReinsRelateDto.setUpperReinsCode(request.getParameter("prpDReinsRelateUpperReinsCode"));
			prpdReinsRelateDto.setValidStatus(request.getParameter("validStatus"));
			prpdReinsRelateDto.setFlag("0000000000");

			return prpdReinsRelateDto;
		}

		public void prpdReinsRelateDtoToRequest(HttpServletRequest request,PrpDReinsRelateDto prpdReinsRelateDto) throws Exception {
		// The status is read before the lookups, which do not touch it, so the default below
		// applies to the incoming value.
		String validStatus = prpdReinsRelateDto.getValidStatus();
		UICodeAction codeAction=new UICodeAction();
	    Collection codeNameList = null;
        Iterator itcodename = null;
        CodeNameDto codeNameDto = null;

//		if判断查询后有值赋值，无值取CODE赋值
	    if (!prpdReinsRelateDto.getReinsCode().equals("")) {
	         codeNameList = codeAction.codeQuery("ReinsCode",prpdReinsRelateDto.getReinsCode(),"code","");
	     	 itcodename = codeNameList.iterator();
	     	 if(codeNameList.size() != 0){
	     		 // Every result overwrites the name, so with two entries named A then B the name
	     		 // ends as B.
	     		 while(itcodename.hasNext()) {
	     			codeNameDto = (CodeNameDto)itcodename.next();
	     			prpdReinsRelateDto.setReinsName(codeNameDto.getCodeName());
	     		 }
	     	 }else{
	     		prpdReinsRelateDto.setReinsName(prpdReinsRelateDto.getReinsCode());
	     	 }
	    }

	    // Same lookup for the upper code, also queried under "ReinsCode", filling UpperReinsName.
	    if (!prpdReinsRelateDto.getUpperReinsCode().equals("")) {
	         codeNameList = codeAction.codeQuery("ReinsCode",prpdReinsRelateDto.getUpperReinsCode(),"code","");
	     	 itcodename = codeNameList.iterator();
	     	 if(codeNameList.size() != 0){
	     		 while(itcodename.hasNext()) {
	     			codeNameDto = (CodeNameDto)itcodename.next();
	     			prpdReinsRelateDto.setUpperReinsName(codeNameDto.getCodeName());
	     		 }
	     	 }else{
	     		prpdReinsRelateDto.setUpperReinsName(prpdReinsRelateDto.getUpperReinsCode());
	     	 }
	    }

		// A null or empty status defaults to "0" before the record is stored as
		// "prpdReinsRelateForm".
		if (validStatus == null || validStatus.equals("")) {
		  prpdReinsRelateDto.setValidStatus("0");
		}
		request.setAttribute("prpdReinsRelateForm",prpdReinsRelateDto);
		}

	public void prpdReinsRelateListToRequest(HttpServletRequest request,PageRecord pageRecord,
	AbstractDto abstractDto) throws Exception
	{
		PrpDReinsRelateDto prpdReinsRelateDto = null;
		Iterator it = pageRecord.getResult().iterator();

		  Collection codeNameList = null;
		  UICodeAction codeAction =new  UICodeAction();
	      Iterator itcodename = null;
          CodeNameDto codeNameDto = null;

		// Each record costs up to two codeQuery calls, one per non-empty code, so a page of n rows
		// issues at most 2n lookups.
		while (it.hasNext())
		{
		   prpdReinsRelateDto = (PrpDReinsRelateDto)it.next();

		   if (!prpdReinsRelateDto.getReinsCode().equals("")) {
		         codeNameList = codeAction.codeQuery("ReinsCode",prpdReinsRelateDto.getReinsCode(),"code","");
		     	 itcodename = codeNameList.iterator();
		     	 if(codeNameList.size() != 0){
		     		 while(itcodename.hasNext()) {
		     			codeNameDto = (CodeNameDto)itcodename.next();
		     			prpdReinsRelateDto.setReinsName(codeNameDto.getCodeName());
		     		 }
		     	 }else{
		     		prpdReinsRelateDto.setReinsName(prpdReinsRelateDto.getReinsCode());
		     	 }
		    }

		   if (!prpdReinsRelateDto.getUpperReinsCode().equals("")) {
		         codeNameList = codeAction.codeQuery("ReinsCode",prpdReinsRelateDto.getUpperReinsCode(),"code","");
		     	 itcodename = codeNameList.iterator();
		     	 if(codeNameList.size() != 0){
		     		 while(itcodename.hasNext()) {
		     			codeNameDto = (CodeNameDto)itcodename.next();
		     			prpdReinsRelateDto.setUpperReinsName(codeNameDto.getCodeName());
		     		 }
		     	 }else{
		     		prpdReinsRelateDto.setUpperReinsName(prpdReinsRelateDto.getUpperReinsCode());
		     	 }
		     }

		    String validStatus = prpdReinsRelateDto.getValidStatus();
		    // The status is mapped after the names: "1" becomes "Y" and anything else "N", and a
		    // null status throws. The mapped objects are the same ones placed in
		    // "prpdReinsRelateListForm".
		    if (validStatus.equals("1"))
		    {
			  prpdReinsRelateDto.setValidStatus("Y");
		   }
		   else{
			   prpdReinsRelateDto.setValidStatus("N");
		   }
		}
		request.setAttribute("prpdReinsRelateListForm",pageRecord.getResult());
		request.setAttribute("abstractForm",abstractDto);
	}


}
