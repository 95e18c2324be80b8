/*
 * Collects every record needed to print a reinsurance policy's particulars and picks the print
 * page. The page depends on the first two characters of classCode, on riskCode and on the
 * configured "sysconst.SYSTEMCODE". The repolicy is loaded first because its FcoRepolicyDto
 * supplies the keys for every later lookup: the original policy number, the danger number and the
 * notice number. Each result goes into one PrintRepolicyParticularsDto, which
 * PrintRepolicyParticularsViewHelper receives together with the request before the chosen forward
 * is returned.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.prpall.dto.domain.PrpCaddressDto;
import com.sylarix.prpall.dto.domain.PrpCitemShipDto;
import com.sylarix.prpall.dto.domain.PrpCmainCargoDto;
import com.sylarix.prpall.dto.domain.PrpCmainConstructDto;
import com.sylarix.prpall.dto.domain.PrpCmainLiabDto;
import com.sylarix.prpall.dto.domain.PrpCmainOriginDto;
import com.sylarix.prpall.dto.domain.PrpCmainPropDto;
import com.sylarix.prpall.ui.control.action.UIPrpCaddressAction;
import com.sylarix.prpall.ui.control.action.UIPrpCengageAction;
import com.sylarix.prpall.ui.control.action.UIPrpCitemKindOriginAction;
import com.sylarix.prpall.ui.control.action.UIPrpCitemShipAction;
import com.sylarix.prpall.ui.control.action.UIPrpClimitAction;
import com.sylarix.prpall.ui.control.action.UIPrpCmainCargoAction;
import com.sylarix.prpall.ui.control.action.UIPrpCmainConstructAction;
import com.sylarix.prpall.ui.control.action.UIPrpCmainLiabAction;
import com.sylarix.prpall.ui.control.action.UIPrpCmainOriginAction;
import com.sylarix.prpall.ui.control.action.UIPrpCmainPropAction;
import com.sylarix.reins.out.bl.facade.BLEnquiryFacade;
import com.sylarix.reins.out.dto.custom.EnquiryDto;
import com.sylarix.reins.out.dto.custom.PrintRepolicyParticularsDto;
import com.sylarix.reins.out.dto.custom.RepolicyDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FeoEnquiryDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.out.ui.control.action.UIFcoClauseAction;
import com.sylarix.reins.out.ui.control.action.UIPrpCdangerItemAction;
import com.sylarix.reins.out.ui.control.action.UIPrpCdangerPlanAction;
import com.sylarix.reins.out.ui.control.action.UIPrpCdangerUnitAction;
import com.sylarix.reins.out.ui.control.action.UIRepolicyAction;
import com.sylarix.reins.out.ui.control.viewhelper.PrintRepolicyParticularsViewHelper;
import com.sylarix.sysframework.reference.AppConfig;

import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Class: UIRepolicyParticularsPrintFacade
 * Comments: 分保单打印明细数据对象查询
 */

public class UIRepolicyParticularsPrintFacade extends Action{

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		//取得分保单号
		String repolicyNo = request.getParameter("repolicyNo");
		//取得险类代码
		String classCode = request.getParameter("classCode");
		String riskCode = request.getParameter("riskCode");
		String forward = "";
		// The branches are tested in order and the first match wins. For example, classCode "0712"
		// has prefix "07" and gives "ParticularsG". classCode must have at least two characters,
		// or substring throws StringIndexOutOfBoundsException.
		if(classCode.substring(0,2).equals("01"))
			forward = "ParticularsQ";
		else if (classCode.substring(0,2).equals("07")||classCode.substring(0,2).equals("08"))
			forward = "ParticularsG";
		else if (classCode.substring(0,2).equals("09")||classCode.substring(0,2).equals("10"))
			forward = "ParticularsY";
		else if ((classCode.substring(0,2).equals("15")||
				classCode.substring(0,2).equals("16")||
				classCode.substring(0,2).equals("17")||
				classCode.substring(0,2).equals("18")||
				classCode.substring(0,2).equals("19"))&&
				AppConfig.get("sysconst.SYSTEMCODE").equals("Sunny"))
		{if(riskCode.equals("1501")||riskCode.equals("1903")||riskCode.equals("1904"))
			forward = "ParticularsZABZCG";
			else if(riskCode.equals("1601"))
				forward = "ParticularsZAHZAI";
			else
				forward = "Particulars";
		}
		else if ((classCode.substring(0,2).equals("15")||
				classCode.substring(0,2).equals("19"))
				&&AppConfig.get("sysconst.SYSTEMCODE").equals("GuoShou"))
			forward = "ParticularsZABZCG";
		else if(classCode.substring(0,2).equals("16")
				&&AppConfig.get("sysconst.SYSTEMCODE").equals("GuoShou"))
			forward = "ParticularsZAHZAI";
		else if((classCode.substring(0,2).equals("17")||
				classCode.substring(0,2).equals("18"))
				&&AppConfig.get("sysconst.SYSTEMCODE").equals("GuoShou"))
			forward = "Particulars";
		else if((classCode.substring(0,2).equals("11")))
			forward = "ParticularsC";
		else forward = "Particulars";

		RepolicyDto repolicyDto = new RepolicyDto();
		UIRepolicyAction uiRepolicyAction = new UIRepolicyAction();
		// Everything below depends on this lookup. policyNo and dangerNo key the original-policy
		// data, and the notice number keys the clauses.
		repolicyDto = uiRepolicyAction.getOriginalRepolicy(repolicyNo);
		
		//获取原保单号码和危险单位序号
		FcoRepolicyDto fcoRepolicyDto = repolicyDto.getFcoRepolicyDto();
		String policyNo = fcoRepolicyDto.getPolicyNo();
		int dangerNo = fcoRepolicyDto.getDangerNo();
		
		//取得保单主信息
		PrpCmainOriginDto prpCmainOriginDto = new PrpCmainOriginDto();
		UIPrpCmainOriginAction uiPrpCmainOriginAction = new UIPrpCmainOriginAction();
		prpCmainOriginDto = uiPrpCmainOriginAction.findByPrimaryKey(policyNo);
		
		//取得船舶信息
		PrpCitemShipDto prpCitemShipDto = new PrpCitemShipDto();
		UIPrpCitemShipAction uiPrpCitemShipAction = new UIPrpCitemShipAction();
		// Ship and address records are both fetched with the second key fixed at 1, so only the
		// record under key 1 is printed.
		prpCitemShipDto = uiPrpCitemShipAction.findByPrimaryKey(policyNo,1);
		
		//取得地址信息
		PrpCaddressDto prpCaddressDto = new PrpCaddressDto();
		UIPrpCaddressAction uiPrpCaddressAction = new UIPrpCaddressAction();
		prpCaddressDto = uiPrpCaddressAction.findByPrimaryKey(policyNo,1);
		
		//取得货物信息
		PrpCmainCargoDto prpCmainCargoDto = new PrpCmainCargoDto();
		UIPrpCmainCargoAction uiPrpCmainCargoAction = new UIPrpCmainCargoAction();
		prpCmainCargoDto = uiPrpCmainCargoAction.findByPrimaryKey(policyNo);
	
		//取得财产信息
		PrpCmainPropDto prpCmainPropDto = new PrpCmainPropDto();
		UIPrpCmainPropAction uiPrpCmainPropAction = new UIPrpCmainPropAction();
		prpCmainPropDto = uiPrpCmainPropAction.findByPrimaryKey(policyNo);
		
		//取得责任险信息
		PrpCmainLiabDto prpCmainLiabDto = new PrpCmainLiabDto();
		UIPrpCmainLiabAction uiPrpCmainLiabAction = new UIPrpCmainLiabAction();
		prpCmainLiabDto = uiPrpCmainLiabAction.findByPrimaryKey(policyNo);
		
		//取得工程信息
		PrpCmainConstructDto prpCmainConstructDto = new PrpCmainConstructDto();
		UIPrpCmainConstructAction uiPrpCmainConstructAction = new UIPrpCmainConstructAction();
		prpCmainConstructDto = uiPrpCmainConstructAction.findByPrimaryKey(policyNo);
		
		//取得危险单位信息
		PrpCdangerUnitDto prpCdangerUnitDto = new PrpCdangerUnitDto();
		UIPrpCdangerUnitAction uiPrpCdangerUnitAction = new UIPrpCdangerUnitAction();
		prpCdangerUnitDto = uiPrpCdangerUnitAction.findByPrimaryKey(policyNo,dangerNo);
		
		//取得险别信息
		String conditions = " policyNo ='" + policyNo+"' Order By PolicyNo,ItemKindNo";
		Collection prpCitemKindOriginDtoList = new ArrayList();
		UIPrpCitemKindOriginAction uiPrpCitemKindOriginAction = new UIPrpCitemKindOriginAction();
		prpCitemKindOriginDtoList = uiPrpCitemKindOriginAction.findByConditions(conditions);
		
		//取得赔偿限额信息
		conditions = " policyNo ='" + policyNo+"'";
		Collection prpClimitDtoList = new ArrayList();
		UIPrpClimitAction uiPrpClimitAction = new UIPrpClimitAction();
		prpClimitDtoList = uiPrpClimitAction.findByConditions(conditions);
		
		//获取询价信息
		BLEnquiryFacade blEnquiryFacade = new BLEnquiryFacade();
		Collection enquiryDtoList=blEnquiryFacade.findByConditions(conditions);
		FeoEnquiryDto feoEnquiryDto = new FeoEnquiryDto();
		// If there is no enquiry, the empty FeoEnquiryDto created above is kept, so the bundle
		// never gets null here. When there are several enquiries, only the first one's
		// FeoEnquiryDto is used.
		if(!enquiryDtoList.isEmpty())
			feoEnquiryDto = ((EnquiryDto)((ArrayList)enquiryDtoList).get(0)).getFeoEnquiryDto();
		//获取特别约定信息
		Collection prpCengageDtoList = new ArrayList();
		UIPrpCengageAction uiPrpCengageAction = new UIPrpCengageAction();
		prpCengageDtoList = uiPrpCengageAction.findByConditions(conditions);
		
		// dangerNo is an int that is concatenated inside quotes. For example, policyNo "P1" with
		// dangerNo 2 gives " policyNo ='P1' and dangerNo='2'". This narrows the item and plan
		// lists to the repolicy's own danger unit.
		conditions = " policyNo ='" + policyNo+"'"+
					" and dangerNo='" + dangerNo+"'";
		//以下3个查询结果均为集合
		//危险单位标的列表
		Collection prpCdangerItemDtoList = new ArrayList();
		UIPrpCdangerItemAction uiPrpCdangerItemAction = new UIPrpCdangerItemAction();
		prpCdangerItemDtoList = uiPrpCdangerItemAction.findByConditions(conditions);
		
		//危险单位计划列表
		Collection prpCdangerPlanDtoList = new ArrayList();
		UIPrpCdangerPlanAction uiPrpCdangerPlanAction = new UIPrpCdangerPlanAction();
		prpCdangerPlanDtoList = uiPrpCdangerPlanAction.findByConditions(conditions);		
		
		//获取分保通知条款
		Collection fcoClauseDtoList = new ArrayList();
		UIFcoClauseAction uiFcoClauseAction = new UIFcoClauseAction();
		// Clauses are keyed by the repolicy's notice number, not by the policy number.
		fcoClauseDtoList = uiFcoClauseAction.findByNoticeNo(repolicyDto.getFcoRepolicyDto().getNoticeNo());
		
		//将各个Dto放入PrintRepolicyParticularsDto中
		PrintRepolicyParticularsDto printRepolicyParticularsDto = new PrintRepolicyParticularsDto();
		// Every lookup result goes into this one object, so the view helper reads its data only
		// from here.
		printRepolicyParticularsDto.setRepolicyDto(repolicyDto);
		printRepolicyParticularsDto.setPrpCdangerUnitDto(prpCdangerUnitDto);
		printRepolicyParticularsDto.setPrpCmainCargoDto(prpCmainCargoDto);
		printRepolicyParticularsDto.setPrpCmainPropDto(prpCmainPropDto);
		printRepolicyParticularsDto.setPrpCmainLiabDto(prpCmainLiabDto);
		printRepolicyParticularsDto.setPrpCmainConstructDto(prpCmainConstructDto);
		printRepolicyParticularsDto.setPrpCmainCargoDto(prpCmainCargoDto);
		printRepolicyParticularsDto.setPrpCmainOriginDto(prpCmainOriginDto);
		printRepolicyParticularsDto.setPrpCaddressDto(prpCaddressDto);
		printRepolicyParticularsDto.setPrpCitemShipDto(prpCitemShipDto);
		printRepolicyParticularsDto.setPrpCitemKindOriginDtoList(prpCitemKindOriginDtoList);	
		printRepolicyParticularsDto.setPrpClimitDtoList(prpClimitDtoList);
		printRepolicyParticularsDto.setPrpCengageDtoList(prpCengageDtoList);		
		printRepolicyParticularsDto.setPrpCdangerItemDtoList(prpCdangerItemDtoList);
		printRepolicyParticularsDto.setPrpCdangerPlanDtoList(prpCdangerPlanDtoList);
		printRepolicyParticularsDto.setFcoClauseDtoList(fcoClauseDtoList);
		printRepolicyParticularsDto.setFeoEnquiryDto(feoEnquiryDto);
		
		PrintRepolicyParticularsViewHelper printRepolicyParticularsViewHelper = new PrintRepolicyParticularsViewHelper();
		// The forward string was settled at the top, before any lookup ran. A lookup failure
		// therefore propagates as an exception rather than changing the page that is chosen.
		printRepolicyParticularsViewHelper.setRequest(request,printRepolicyParticularsDto);			
		return mapping.findForward(forward);
	}
}
