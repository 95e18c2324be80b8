/*
 * Prepares a facultative reinsurance policy for printing by reading the parts held in a
 * PrintRepolicyParticularsDto and filling in display fields on those same objects. Dates are
 * rewritten as "MM.dd,yyyy" text, and reinsurer, risk and ship-type names come from code lookups.
 * Clause titles are joined into one string and a single deductible text is picked out. Every
 * result is then stored as a request attribute for the page to read. If there is no acceptor, the
 * call stops with a UserException.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.prpall.dto.domain.PrpCaddressDto;
import com.sylarix.prpall.dto.domain.PrpCengageDto;
import com.sylarix.prpall.dto.domain.PrpCitemShipDto;
import com.sylarix.prpall.dto.domain.PrpCmainCargoDto;
import com.sylarix.prpall.dto.domain.PrpCmainConstructDto;
import com.sylarix.prpall.dto.domain.PrpCmainLiabDto;
import com.sylarix.prpall.dto.domain.PrpCmainOriginDto;
import com.sylarix.prpall.dto.domain.PrpCmainPropDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDriskDto;
import com.sylarix.reins.function.insutil.ui.model.PrpDriskFindByPrimaryKeyCommand;
import com.sylarix.reins.out.dto.custom.PrintRepolicyParticularsDto;
import com.sylarix.reins.out.dto.domain.FcoClauseDto;
import com.sylarix.reins.out.dto.domain.FcoFacDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FcoRetotDto;
import com.sylarix.reins.out.dto.domain.FeoEnquiryDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerItemDto;
import com.sylarix.reins.utility.dto.custom.CodeNameDto;
import com.sylarix.reins.utility.dto.domain.PrpDReinsDto;
import com.sylarix.reins.utility.ui.control.action.UICodeAction;
import com.sylarix.reins.utility.ui.control.action.UIFormatAction;
import com.sylarix.reins.utility.ui.control.action.UIPrpDReinsAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

/**
 * Has no fields, and each call builds its own lookup actions, so one instance can serve any number
 * of calls.
 */
public class PrintRepolicyParticularsViewHelper {

	/**
	 * Works by changing the DTOs inside printRepolicyParticularsDto through their setters, so
	 * after it returns the caller's objects also carry the formatted strings; any lookup failure
	 * is passed up as an Exception.
	 */
	public void setRequest(HttpServletRequest httpservletrequest,PrintRepolicyParticularsDto printRepolicyParticularsDto) throws Exception{
		
		// The policy DTO must have non-null start date, end date and class code, because toString
		// and substring are called on them directly below.
		FcoRepolicyDto fcoRepolicyDto = printRepolicyParticularsDto.getRepolicyDto().getFcoRepolicyDto();
		//日期的转化
		DateTime currDate = new DateTime(DateTime.current(), 13);
		if (!currDate.equals("")) {
			String strcurrDateStr = UIFormatAction.toWestFormat(currDate
					.toString(),"MM.dd,yyyy");
			fcoRepolicyDto.setCurrDateStr(strcurrDateStr);
		}
		// When a date prints as an empty string, no formatting is done and the matching Str field
		// keeps whatever value it had before.
		if (!fcoRepolicyDto.getStartDate().toString().equals("")) {
			String strStartDate = UIFormatAction.toWestFormat(fcoRepolicyDto
					.getStartDate().toString(),"MM.dd,yyyy");
			fcoRepolicyDto.setStartDateStr(strStartDate);
		}
		if (!fcoRepolicyDto.getEndDate().toString().equals("")) {
			String strEndDate = UIFormatAction.toWestFormat(fcoRepolicyDto
					.getEndDate().toString(),"MM.dd,yyyy");
			fcoRepolicyDto.setEndDateStr(strEndDate);
		}

		
		Collection fcoFacDtoList = printRepolicyParticularsDto.getRepolicyDto().getFcoFacDtoList();
		
		// A null or empty acceptor list ends the whole page here, before any reinsurer lookup
		// runs.
		if(fcoFacDtoList == null||fcoFacDtoList.size()==0){
			throw new UserException(-98, -3005, "\u6ca1\u6709\u4e34\u5206\u63a5\u53d7\u4eba");
		}
		// listFacCombine ends up holding the same FcoFacDto objects, now with names filled in;
		// after the loop fcoFacDto points to the last acceptor, which is published as "fcoFacDto"
		// at the end.
		ArrayList listFacCombine = new ArrayList();
		FcoFacDto fcoFacDto = new FcoFacDto();	//临分接受人
		Iterator iFacCombine = null;

		UIPrpDReinsAction prpDReins=new UIPrpDReinsAction();//取得再保险公司名称
		PrpDReinsDto reinsDto=new PrpDReinsDto();
		PrpDReinsDto fReinsDto=new PrpDReinsDto();
		String strReinsName="";
		String strFReinsName="";
		 if (fcoFacDtoList != null) {
			iFacCombine = fcoFacDtoList.iterator();
			 while (iFacCombine.hasNext()) {
				fcoFacDto = (FcoFacDto)iFacCombine.next();				
				// Each acceptor costs two primary-key lookups, one for the accepting reinsurer and
				// one for the original ceding one; a missing record gives an empty name instead of
				// an error.
				reinsDto=	prpDReins.findByPrimaryKey(fcoFacDto.getReinsCode());				
				// Resetting the name on every pass stops the previous acceptor's name from
				// carrying over when this lookup returns null.
				strReinsName="";
				if(reinsDto!=null){
					strReinsName=reinsDto.getLongName();					
				}
				fcoFacDto.setReinsLongName(strReinsName);//接受人名称
				
				fReinsDto= prpDReins.findByPrimaryKey(fcoFacDto.getFReinsCode());
				strFReinsName="";
				if(fReinsDto!=null){
					strFReinsName=fReinsDto.getLongName();
				}
				fcoFacDto.setFReinsLongName(strFReinsName);//初始分出人名称
				listFacCombine.add(fcoFacDto);
			 }
		}
		// Only the first danger item is used; if the list is null or empty, a new blank
		// PrpCdangerItemDto is published so the page still gets an object.
		Collection PrpCDanger = printRepolicyParticularsDto.getPrpCdangerItemDtoList(); //危险项目
		PrpCdangerItemDto prpdangerItemDto = new PrpCdangerItemDto();
		if (PrpCDanger != null) {
			iFacCombine = PrpCDanger.iterator();
			if (iFacCombine.hasNext())
				prpdangerItemDto = (PrpCdangerItemDto) iFacCombine.next();
		}
		String StrSpecial = "";
		Collection FcoClause = printRepolicyParticularsDto.getFcoClauseDtoList();
		
		iFacCombine = null;

		if (FcoClause!= null) {
			iFacCombine = FcoClause.iterator();
			while (iFacCombine.hasNext()) {
				FcoClauseDto fcoClauseDto = (FcoClauseDto) iFacCombine.next();
				// Titles are prepended and each is followed by ";", so clauses A then B give
				// "B;A;"; clauses with code T0009 are left out.
				if (!fcoClauseDto.getClauseCode().equals("T0009"))
					StrSpecial = fcoClauseDto.getClauseTitle() + ";" + StrSpecial;
			}
		}
		Collection fcoRetotDto = printRepolicyParticularsDto.getRepolicyDto().getFcoRetotDtoList();     //读取分险种信息
		FcoRetotDto  dto1 = null;
		PrpDriskDto  prpDriskDto = null;

		if (fcoRetotDto!= null) {
			iFacCombine = fcoRetotDto.iterator();
			while (iFacCombine.hasNext()) {
				dto1 = (FcoRetotDto) iFacCombine.next();
				// Amount and premium are turned into display strings in place, so the list
				// published as "fcoRetotDtoList" carries them.
				dto1.setAmountStr(UIFormatAction.formatNumToHundredPer(dto1.getAmount()));  //保额
				dto1.setPremiumStr(UIFormatAction.formatNumToHundredPer(dto1.getPremium()));  //保费
				//根据险种代码得到其险种名称
				 prpDriskDto = (PrpDriskDto) new PrpDriskFindByPrimaryKeyCommand(dto1.getRiskCode()).execute();
				 dto1.setRiskName(prpDriskDto.getRiskEName());
			}
		}
		// The collections and single DTOs read from here on go to the request unchanged, apart
		// from the class-specific formatting below.
		Collection prpCdangerPlanDtoList = printRepolicyParticularsDto.getPrpCdangerPlanDtoList();
		
		Collection prpCitemKindOriginDtoList = printRepolicyParticularsDto.getPrpCitemKindOriginDtoList();
		
		Collection prpClimitDtoList = printRepolicyParticularsDto.getPrpClimitDtoList();
		
		Collection prpCengageDtoList = printRepolicyParticularsDto.getPrpCengageDtoList();
		
		FeoEnquiryDto  feoEnquiryDto = printRepolicyParticularsDto.getFeoEnquiryDto();   
		
		printRepolicyParticularsDto.getPrpCdangerUnitDto();
		
		PrpCitemShipDto prpCitemShipDto =printRepolicyParticularsDto.getPrpCitemShipDto();
		
		PrpCmainOriginDto prpCmainOriginDto = printRepolicyParticularsDto.getPrpCmainOriginDto();
		
		PrpCaddressDto prpCaddressDto = printRepolicyParticularsDto.getPrpCaddressDto();
		
		PrpCmainCargoDto prpCmainCargoDto = printRepolicyParticularsDto.getPrpCmainCargoDto();
		
		PrpCmainPropDto prpCmainPropDto = printRepolicyParticularsDto.getPrpCmainPropDto();
		
		PrpCmainLiabDto prpCmainLiabDto = printRepolicyParticularsDto.getPrpCmainLiabDto();
		
		PrpCmainConstructDto prpCmainConstructDto =printRepolicyParticularsDto.getPrpCmainConstructDto();

		// The class code must have at least two characters, since its first two characters choose
		// the extra formatting; a code beginning "16" formats the liability backward start and end
		// dates.
		if (fcoRepolicyDto.getClassCode().substring(0, 2).equals("16")) {
			if (!prpCmainLiabDto.getBkWardStartDate().toString().equals("")) {
				String strStartDate = UIFormatAction.toWestFormat(prpCmainLiabDto
						.getBkWardStartDate().toString(),"MM.dd,yyyy");
				prpCmainLiabDto.setBkWardStartDateStr(strStartDate);
			}
			if (!prpCmainLiabDto.getBkWardEndDate().toString().equals("")) {
				String strEndDate = UIFormatAction.toWestFormat(prpCmainLiabDto
						.getBkWardEndDate().toString(),"MM.dd,yyyy");
				prpCmainLiabDto.setBkWardEndDateStr(strEndDate);
			}
		}
		// A code beginning "07" or "08" formats the construction start and end dates instead, so
		// the construction DTO must be present for those classes.
		if (fcoRepolicyDto.getClassCode().substring(0, 2).equals("07")
				|| fcoRepolicyDto.getClassCode().substring(0, 2).equals("08")) {
			if (!prpCmainConstructDto.getStartAddDate().toString().equals("")) {
				String strStartDate = UIFormatAction.toWestFormat(prpCmainConstructDto.getStartAddDate()
						.toString(),"MM.dd,yyyy");
				prpCmainConstructDto.setStartAddDateStr(strStartDate);
			}
			if (!prpCmainConstructDto.getEndAddDate().toString().equals("")) {
				String strEndDate = UIFormatAction.toWestFormat(prpCmainConstructDto.getEndAddDate()
						.toString(),"MM.dd,yyyy");
				prpCmainConstructDto.setEndAddDateStr(strEndDate);
			}
		}
		
		// Only the first row returned by the ShipTypeCode query is used; the trimmed name is used
		// just for the empty test, and the untrimmed value is what gets stored.
		if (fcoRepolicyDto.getClassCode().substring(0, 2).equals("11")){
			UICodeAction uiCode =new UICodeAction();
			//取船舶类型的英文名称，为空时取中文名称
			Collection collectionUI = null;
			collectionUI = uiCode.codeQuery("ShipTypeCode", prpCitemShipDto.getShipTypeCode(),"code","");
			Iterator iUl=collectionUI.iterator();
			 
			if (collectionUI != null)
				if (iUl.hasNext()) {
					CodeNameDto codeNameDto=(CodeNameDto)iUl.next();
					String strName=codeNameDto.getCodeEName();
					
					if ((strName.trim()).equals("")){
						strName=codeNameDto.getCodeName();
					}
					prpCitemShipDto.setShipTypeName(strName);
				}
		}
		
		// The deductible text comes from the first engage row whose clause code is TX001 and whose
		// line number is 2; the break stops the search at that row, and strDedu stays empty if no
		// row matches.
		String strDedu = "";
		iFacCombine = null;
		PrpCengageDto cengageDto = new PrpCengageDto();
		if (prpCengageDtoList != null) {
			iFacCombine = prpCengageDtoList.iterator();
			while (iFacCombine.hasNext()) {
				cengageDto = (PrpCengageDto) iFacCombine.next();
				if ((cengageDto.getClauseCode().equals("TX001"))
						&& (cengageDto.getLineNo() == 2)) {
					strDedu = cengageDto.getClauses();
					break;
				}
			}
		}
		
		// These attribute names are the keys the print page reads; "fcoFacDtoList" gets the list
		// rebuilt above rather than the original collection.
		httpservletrequest.setAttribute("strDedu", strDedu);
		httpservletrequest.setAttribute("feoEnquiryDto", feoEnquiryDto);
		httpservletrequest.setAttribute("fcoRepolicyDto", fcoRepolicyDto);
		httpservletrequest.setAttribute("prpCdangerItemDto", prpdangerItemDto);
		httpservletrequest.setAttribute("fcoFacDtoList", listFacCombine);
		httpservletrequest.setAttribute("StrSpecial", StrSpecial);
		httpservletrequest.setAttribute("prpCdangerPlanDtoList", prpCdangerPlanDtoList);
		httpservletrequest.setAttribute("prpCitemKindOriginDtoList", prpCitemKindOriginDtoList);
		httpservletrequest.setAttribute("prpClimitDtoList", prpClimitDtoList);
		httpservletrequest.setAttribute("fcoRetotDtoList", fcoRetotDto);
		
		httpservletrequest.setAttribute("prpCitemShipDto", prpCitemShipDto);
		httpservletrequest.setAttribute("prpCmainCargoDto", prpCmainCargoDto);
		httpservletrequest.setAttribute("prpCmainPropDto", prpCmainPropDto);
		httpservletrequest.setAttribute("prpCmainLiabDto", prpCmainLiabDto);
		httpservletrequest.setAttribute("prpCmainConstructDto", prpCmainConstructDto);
		
		httpservletrequest.setAttribute("prpCmainOriginDto", prpCmainOriginDto);
		httpservletrequest.setAttribute("prpCaddressDto", prpCaddressDto);
		httpservletrequest.setAttribute("fcoFacDto", fcoFacDto);
	}
}
