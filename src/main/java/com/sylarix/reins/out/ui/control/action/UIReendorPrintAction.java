/*
 * Builds the data objects for printing a reinsurance endorsement, which is loaded by its number
 * through UIReendorAction. getSplitPrintDto reshapes the endorsement into a SplitPrintDto. When
 * the underwriting flag is "1" it also reshapes the linked reinsurance policy, adding per-currency
 * extra premium rows and Y/N flags for facultative acceptors. It groups abstracts by reinsurance
 * mode and sums their share rates. getPrintReendorParticularsDtoDto instead fills a
 * PrintReendorParticularsDto with endorsement type names, reinsurer long names, formatted treaty
 * figures and the underlying policy's records. Both methods create their own action objects, keep
 * no state between calls and set values on the loaded DTOs in place.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.prpall.dto.domain.PrpCaddressDto;
import com.sylarix.prpall.dto.domain.PrpCitemShipDto;
import com.sylarix.prpall.dto.domain.PrpCmainCargoDto;
import com.sylarix.prpall.dto.domain.PrpCmainConstructDto;
import com.sylarix.prpall.dto.domain.PrpCmainDto;
import com.sylarix.prpall.dto.domain.PrpCmainLiabDto;
import com.sylarix.prpall.dto.domain.PrpCmainPropDto;
import com.sylarix.prpall.ui.control.action.UIPrpCaddressAction;
import com.sylarix.prpall.ui.control.action.UIPrpCengageAction;
import com.sylarix.prpall.ui.control.action.UIPrpCitemKindAction;
import com.sylarix.prpall.ui.control.action.UIPrpCitemShipAction;
import com.sylarix.prpall.ui.control.action.UIPrpClimitAction;
import com.sylarix.prpall.ui.control.action.UIPrpCmainAction;
import com.sylarix.prpall.ui.control.action.UIPrpCmainCargoAction;
import com.sylarix.prpall.ui.control.action.UIPrpCmainConstructAction;
import com.sylarix.prpall.ui.control.action.UIPrpCmainLiabAction;
import com.sylarix.prpall.ui.control.action.UIPrpCmainPropAction;
import com.sylarix.prpall.ui.control.action.UIPrpPitemKindAction;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcodeDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDriskDto;
import com.sylarix.reins.function.insutil.ui.model.PrpDriskFindByPrimaryKeyCommand;
import com.sylarix.reins.out.bl.facade.BLEnquiryFacade;
import com.sylarix.reins.out.dto.custom.EndorDto;
import com.sylarix.reins.out.dto.custom.EnquiryDto;
import com.sylarix.reins.out.dto.custom.PolicyDto;
import com.sylarix.reins.out.dto.custom.PrintReendorParticularsDto;
import com.sylarix.reins.out.dto.custom.ReendorDto;
import com.sylarix.reins.out.dto.custom.RepolicyDto;
import com.sylarix.reins.out.dto.custom.SplitPrintDto;
import com.sylarix.reins.out.dto.domain.FcoFacDto;
import com.sylarix.reins.out.dto.domain.FcoItemDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FcoRetotDto;
import com.sylarix.reins.out.dto.domain.FeoEnquiryDto;
import com.sylarix.reins.out.dto.domain.FpoAbstractDto;
import com.sylarix.reins.out.dto.domain.FpoFacDto;
import com.sylarix.reins.out.dto.domain.FpoReendorDto;
import com.sylarix.reins.out.dto.domain.FpoRetotDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.utility.dto.custom.CodeNameDto;
import com.sylarix.reins.utility.dto.domain.PrpDReinsDto;
import com.sylarix.reins.utility.ui.control.action.UICodeAction;
import com.sylarix.reins.utility.ui.control.action.UIFormatAction;
import com.sylarix.reins.utility.ui.control.action.UIPrpDCodeAction;
import com.sylarix.reins.utility.ui.control.action.UIPrpDReinsAction;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Has no fields; every call builds the actions it needs, so calls share no state.
 */
public class UIReendorPrintAction {

	
	/**
	 * 给出经分保人给出的打印格式
	 */
	public SplitPrintDto getSplitPrintDto(String reendorNo)throws Exception {
		SplitPrintDto splitPrintDto = new SplitPrintDto();
		// 取得当前批单对象
		ReendorDto reendorDto = new ReendorDto();
		UIReendorAction uiReendorAction = new UIReendorAction();
		reendorDto = uiReendorAction.findByPrimaryKey(reendorNo);
		// 取得批单对象
		FpoReendorDto fpoReendorDto = new FpoReendorDto();
		fpoReendorDto = reendorDto.getFpoReendorDto();
		// 取得批单号
		String endorNo = fpoReendorDto.getEndorNo();
		// 取得险种名称的集合
		Collection collection = null;
		
		// Collects abstracts of reinsurance mode '2', of which there may be several, unlike modes
		// '0', '1' and '3', which keep a single abstract each.
		Collection splitFAbstractTreatyDtoList = new ArrayList();

		UICodeAction uiCodeAction = new UICodeAction();
		// Looks up the name for the endorsement's risk code; only the first result is used, and
		// the risk name stays as loaded when nothing matches.
		collection = uiCodeAction.codeQuery("RiskCode", fpoReendorDto
				.getRiskCode(), "code", "");
		java.util.Iterator iter = null;

		// 从合同信息中取出险种代码及名称
		iter = collection.iterator();
		if ((collection != null) && collection.iterator().hasNext()) {
			CodeNameDto codeNameDto = (CodeNameDto) collection.iterator()
					.next();
			String name = codeNameDto.getCodeName();
			fpoReendorDto.setRiskName(name);
		}

		// 核保标志
		// 0----不需要核保 1----需要核保
		if (fpoReendorDto.getUnderWriteFlag().equals("1")) {// 需要核保

			RepolicyDto repolicyDto = new RepolicyDto();
			UIRepolicyAction uiRepolicyAction = new UIRepolicyAction();
			PolicyDto policyDto = new PolicyDto();
			UIPolicyAction uiPolicyAction = new UIPolicyAction();

			// 根据再保单号码, 得到细保单的信息
			repolicyDto = uiRepolicyAction.findByPrimaryKey(reendorDto
					.getFpoReendorDto().getRepolicyNo());
			// Passes the endorsement and the freshly loaded reinsurance policy to
			// reendorToRepolicy before the policy's treaty and acceptor rows are read below.
			uiReendorAction.reendorToRepolicy(reendorDto, repolicyDto);
			// 添加批单产生的附加保费
			Collection fcoRetotDtoList = repolicyDto.getFcoRetotDtoList();
			// Rebuilt list that replaces the policy's treaty rows. Extra currency rows land ahead
			// of the row they came from, because the original row is appended only after its items
			// are scanned.
			Collection fcoRetotDtoList1 = new ArrayList();
			FcoRetotDto fcoRetotDto = new FcoRetotDto();
			
			if (fcoRetotDtoList != null) {
				iter = fcoRetotDtoList.iterator();
				while (iter.hasNext()) {
					fcoRetotDto = (FcoRetotDto) iter.next();
					// 险种1001、1002按币种取附加保费,不同币种另起一条
					if (fcoRetotDto.getRiskCode().equals("1001")
							|| fcoRetotDto.getRiskCode().equals("1002")) {
						UIFcoItemAction uiFcoItemAction = new UIFcoItemAction();
						Collection fcoItemDtoList = new ArrayList();
						// For risks 1001 and 1002 only, fetches the extra premium summed per
						// currency under the row's notice number; other risks keep their row
						// unchanged apart from the endorsement number.
						fcoItemDtoList = uiFcoItemAction
								.findSumOverageByNoticeNo(fcoRetotDto
										.getNoticeNo());
						FcoItemDto fcoItemDto = new FcoItemDto();
						if (fcoItemDtoList != null) {
							java.util.Iterator iter1 = fcoItemDtoList
									.iterator();
							while (iter1.hasNext()) {
								fcoItemDto = (FcoItemDto) iter1.next();
								System.out.println(fcoItemDto.getCurrency()
										+ fcoItemDto.getPremium());
								// An item in the row's own currency becomes its extra premium, and
								// pure premium is premium minus it. For example, a USD row with
								// premium 1000 and a USD item of 100 gets add premium 100 and pure
								// premium 900. When premium equals the extra premium, pure premium
								// is left as loaded.
								if (fcoRetotDto.getSCurrency().equals(fcoItemDto.getCurrency())){
									fcoRetotDto.setAddPremium(fcoItemDto.getPremium());
									if(fcoRetotDto.getPremium() != fcoRetotDto.getAddPremium()){
										fcoRetotDto.setPurePremium(fcoRetotDto.getPremium()-fcoRetotDto.getAddPremium());
									}
								} else {
									// An item in any other currency becomes a new row that copies
									// risk, policy and amount, with premium and extra premium both
									// set to the item's premium. For example, a EUR item of 50
									// yields a EUR row with premium 50.
									FcoRetotDto fcoRetotDto1 = new FcoRetotDto();
									fcoRetotDto1.setRiskCode(fcoRetotDto.getRiskCode());
									fcoRetotDto1.setPolicyNo(fcoRetotDto.getPolicyNo());
									fcoRetotDto1.setAmount(fcoRetotDto.getAmount());
									fcoRetotDto1.setSCurrency(fcoItemDto.getCurrency());
									fcoRetotDto1.setAddPremium(fcoItemDto.getPremium());
									fcoRetotDto1.setPremium(fcoItemDto.getPremium());
									fcoRetotDto1.setEndorNo(endorNo);
									fcoRetotDtoList1.add(fcoRetotDto1);
								}
							}
						}
					}
					// Every row, whatever its risk, is stamped with the endorsement number and
					// kept in the rebuilt list.
					fcoRetotDto.setEndorNo(endorNo);
					fcoRetotDtoList1.add(fcoRetotDto);
				}
				repolicyDto.setFcoRetotDtoList(fcoRetotDtoList1);
			}
			
			
			
			// 添加临分摊回
			Collection fcoFacDtoList = repolicyDto.getFcoFacDtoList();
			FpoFacDto fpoFacDto = new FpoFacDto();
			FcoFacDto fcoFacDto = new FcoFacDto();
			double sumOfferedLine = 0;
			double sumSignedLine = 0;
			
			if (fcoFacDtoList != null) {
				iter = fcoFacDtoList.iterator();
				while (iter.hasNext()) {
					fcoFacDto = (FcoFacDto) iter.next();
					// Turns codes into print flags: a reins type starting with '0' prints Y, and a
					// fac flag starting with '1' prints Y; anything else prints N. An empty code
					// throws StringIndexOutOfBoundsException.
					if (fcoFacDto.getReinsType().charAt(0)=='0'){
						fcoFacDto.setReinsTypeName("Y");
					}
					else {
						fcoFacDto.setReinsTypeName("N");
					}
					if (fcoFacDto.getFacFlag().charAt(0)=='1'){
						fcoFacDto.setFacFlagName("Y");
					}
					else {
						fcoFacDto.setFacFlagName("N");
					}
					sumOfferedLine = sumOfferedLine + fcoFacDto.getOfferedLine();
					sumSignedLine = sumSignedLine + fcoFacDto.getSignedLine();					
				}
				repolicyDto.setFcoFacDtoList(fcoFacDtoList);
			}
			fpoFacDto.setSumOfferedLine(sumOfferedLine);
			fpoFacDto.setSumSignedLine(sumSignedLine);			
			// Stores the last acceptor visited, or the empty one created above when the list is
			// null or empty.
			splitPrintDto.setFcoFacDto(fcoFacDto);
			splitPrintDto.setRepolicyDto(repolicyDto);
		} 	
		// Without underwriting, no reinsurance policy or acceptor is set on the split print; only
		// the endorsement data handled from here on is filled in.
		FpoAbstractDto fpoAbstractDtoLeg = new FpoAbstractDto();
		
		FpoAbstractDto fpoAbstractDtoZL = new FpoAbstractDto();
		FpoAbstractDto fpoAbstractDtoFac = new FpoAbstractDto();
		// Abstracts come from the endorsement itself and are processed whether or not underwriting
		// is needed.
		Collection fpoAbstractDtoList = reendorDto.getFpoAbstractDtoList();
		iter = null;
		FpoAbstractDto fpoAbstractDto = new FpoAbstractDto();		
		if (fpoAbstractDtoList != null) {
			iter = fpoAbstractDtoList.iterator();
			while (iter.hasNext()) {
				fpoAbstractDto = (FpoAbstractDto) iter.next();
				// Formats the amount and premium changes for display before the abstract is sorted
				// by mode.
				fpoAbstractDto.setAmountChgStr(UIFormatAction.formatNum(fpoAbstractDto.getAmountChg()));
				fpoAbstractDto.setPremiumChgStr(UIFormatAction.formatNum(fpoAbstractDto.getPremiumChg()));
				// Sorts on the first character of the reins mode. Modes '0', '1' and '3' keep one
				// abstract each, and a later one of the same mode replaces an earlier one. Every
				// mode '2' abstract goes to the treaty list, and other modes are dropped. An empty
				// mode throws StringIndexOutOfBoundsException.
				switch (fpoAbstractDto.getReinsMode().charAt(0)){
				
				  case '0':
					 fpoAbstractDtoLeg = fpoAbstractDto; 
					 splitPrintDto.setFpoAbstractDtoLeg(fpoAbstractDtoLeg);
					 
					  break;
				
				  case '1':
					 fpoAbstractDtoZL = fpoAbstractDto;
					 splitPrintDto.setFpoAbstractDtoZL(fpoAbstractDtoZL);					 
					  break;
					  
			      case '2':
			          splitFAbstractTreatyDtoList.add(fpoAbstractDto);
			          break;
				  
				  case '3':
					 fpoAbstractDtoFac = fpoAbstractDto;
					 splitPrintDto.setFpoAbstractDtoFac(fpoAbstractDtoFac);
					  break;					  
				}
			}			
		}
		// Total share starts as the sum of every mode '2' share and then has the single-mode
		// shares added.
		double sumShareRate =0;
		FpoAbstractDto splitFAbstractTreatyDto = null;
		if (splitFAbstractTreatyDtoList != null) {
			iter = splitFAbstractTreatyDtoList.iterator();
			while (iter.hasNext()) {
				splitFAbstractTreatyDto = (FpoAbstractDto) iter.next();
			    sumShareRate = sumShareRate +  splitFAbstractTreatyDto.getShareRate();
			}			
		}
		// Adds the mode 0, 1 and 3 shares. For example, treaty shares 20 and 15 with shares of 10,
		// 30 and 25 give 100. By the nesting, the mode 1 term is added only alongside mode 0, and
		// the mode 3 term only alongside both.
		if (fpoAbstractDtoLeg!= null){
			if (fpoAbstractDtoZL != null){
				if (fpoAbstractDtoFac != null){
			 	    sumShareRate = sumShareRate + fpoAbstractDtoLeg.getShareRate() + fpoAbstractDtoZL.getShareRate() + fpoAbstractDtoFac.getShareRate();
				}
				else {
					sumShareRate = sumShareRate + fpoAbstractDtoLeg.getShareRate() + fpoAbstractDtoZL.getShareRate();
				}				
			}
			else {
				sumShareRate = sumShareRate + fpoAbstractDtoLeg.getShareRate();
			}   
		}
		splitPrintDto.setReendorDto(reendorDto);		
		splitPrintDto.setSumShareRate(sumShareRate);
		splitPrintDto.setSplitFAbstractTreatyDtoList(splitFAbstractTreatyDtoList);	  
		
	return splitPrintDto;
	}
	
	
	
	/**
	 * 取得用于再保单打印的数据
	 */
	public PrintReendorParticularsDto getPrintReendorParticularsDtoDto(String reendorNo)
			throws Exception {
		PrintReendorParticularsDto printReendorParticularsDto = new PrintReendorParticularsDto();
		// 取得当前批单对象
		UIReendorAction uiReendorAction = new UIReendorAction();
		ReendorDto reendorDto = new ReendorDto();
		FpoReendorDto fpoReendorDto = new FpoReendorDto();		
		FcoRepolicyDto fcoRepolicyDto = new FcoRepolicyDto();
		// Loads the endorsement; its endorsement number later selects the endorsement item kinds,
		// and its flag decides whether the reinsurance policy is fetched.
		reendorDto = uiReendorAction.findByPrimaryKey(reendorNo);
		fpoReendorDto = reendorDto.getFpoReendorDto();
		Collection fpoRetotDtoList = new ArrayList();
		// 取得批单号
		String endorNo = fpoReendorDto.getEndorNo();
		EndorDto endorDto = new EndorDto();
		Collection fcoRetotDtoList = new ArrayList();
		Collection fcoFacDtoList = new ArrayList();
		RepolicyDto repolicyDto = new RepolicyDto();
		UIRepolicyAction uiRepolicyAction = new UIRepolicyAction();

		UIPrpDCodeAction uiPrpDcodeAction = new UIPrpDCodeAction();
		PrpDcodeDto prpDcodeDto = new PrpDcodeDto();
		// 批改类型可多选,多个批改类型之间用","分割
		String strEndorType = "";
		String strEndorDesc = "";
		String strEndorTypeName = "";
		String s = "";
		int intQueryFlag = 0;
		if (fpoReendorDto.getEndorType() != "") {
			// 批改类型可多选,多个批改类型之间用","分割
			for (int i = 0; i < fpoReendorDto.getEndorType().trim().length(); i++) {
				s = fpoReendorDto.getEndorType().substring(i, i + 1);
				strEndorType = strEndorType + s;
                
				if (s.trim() != ",") {
					if (i == fpoReendorDto.getEndorType().length() - 1) {
						intQueryFlag = 1; // 不为","且为最后一位时进行查询
					}
				}
				if (s.trim().equals(",")) {
					strEndorType = strEndorType.substring(0, strEndorType.length() - 1);// 取出前面所有的字符
					intQueryFlag = 1;
					// A comma in first position ends no code, so the buffer is cleared and no
					// lookup happens.
					if (i == 0) {
						strEndorType = "";// 当还没有查询时就取到“，”将前面的空格去掉
						intQueryFlag = 0;
					}
				}

				if (intQueryFlag == 1 && !strEndorType.trim().equals("")) // 查询数据库
				{
					prpDcodeDto = uiPrpDcodeAction.findByPrimaryKey(
							"EndorType", strEndorType);
					// Codes without a matching row are skipped; found names are joined with " ,".
					if (prpDcodeDto != null) {
						strEndorTypeName = prpDcodeDto.getCodeCName();
						if (strEndorDesc.equals("")) {
							strEndorDesc = strEndorTypeName;
						} else {
							strEndorDesc = strEndorDesc + " ," + strEndorTypeName;
						}
					}
					strEndorType = "";// 初始化批改类型
					intQueryFlag = 0;
				}
			}
			// The description is overwritten even when no code matched, which leaves it empty.
			fpoReendorDto.setEndorDesc(strEndorDesc);
		}
		// 核保标志
		// 0----不需要核保 1----需要核保
		if (fpoReendorDto.getUnderWriteFlag().equals("1")) {// 需要核保
			// 根据再保单号码, 得到细保单的信息
			repolicyDto = uiRepolicyAction.getRepolicyByReendorNo(fpoReendorDto
					.getReendorNo());
		}

		// 取得分保单对象
		fcoRepolicyDto = repolicyDto.getFcoRepolicyDto();
		//取得保单号
		String policyNo = fcoRepolicyDto.getPolicyNo();
		//取得危险单位号
		int dangerNo = fcoRepolicyDto.getDangerNo();

		// 添加临分摊回
		fcoFacDtoList = repolicyDto.getFcoFacDtoList();

		// Without facultative acceptors the method throws a UserException instead of returning, so
		// a normal return always comes with a filled print object.
		if ((fcoFacDtoList == null) || (fcoFacDtoList.size() == 0)) {
			throw new UserException(-98, -3005, "没有临分接受人");
		} else {
			ArrayList fcoFacDtoList1 = new ArrayList();
			FcoFacDto fcoFacDto = new FcoFacDto();
			java.util.Iterator iter = null;
			Collection collection = null;
			java.util.Iterator iter1 = null;
			UIPrpDReinsAction uiPrpDReinsAction = new UIPrpDReinsAction();
			PrpDReinsDto prpDReinsDto = new PrpDReinsDto();
			PrpDReinsDto prpDReinsDto1 = new PrpDReinsDto();
			String reinsLongName = "";
			String fReinsLongName = "";
			if (fcoFacDtoList != null) {
				iter = fcoFacDtoList.iterator();
				while (iter.hasNext()) {
					fcoFacDto = (FcoFacDto) iter.next();
					reinsLongName = "";
					fReinsLongName = "";
					// Resolves both the reinsurer code and the F reinsurer code to long names.
					// Both names are reset for each acceptor, so a code without a row prints blank
					// rather than the previous acceptor's name.
					prpDReinsDto = uiPrpDReinsAction.findByPrimaryKey(fcoFacDto
							.getReinsCode());
					if (prpDReinsDto != null) {
						reinsLongName = prpDReinsDto.getLongName();
					}
					fcoFacDto.setReinsLongName(reinsLongName);
					prpDReinsDto1 = uiPrpDReinsAction
							.findByPrimaryKey(fcoFacDto.getFReinsCode());
					if (prpDReinsDto1 != null) {
						fReinsLongName = prpDReinsDto1.getLongName();
					}
					fcoFacDto.setFReinsLongName(fReinsLongName);
					fcoFacDtoList1.add(fcoFacDto);
				}
			}

			// 取得合约分摊信息
			fcoRetotDtoList = repolicyDto.getFcoRetotDtoList();
			FcoRetotDto fcoRetotDto = null;
			PrpDriskDto PrpDriskDto1 = null;
			if (fcoRetotDtoList != null) {
				iter = fcoRetotDtoList.iterator();
				while (iter.hasNext()) {
					fcoRetotDto = (FcoRetotDto) iter.next();
					// Policy treaty rows get display strings from formatNumToHundredPer and the
					// RiskEName of their risk code.
					fcoRetotDto.setAmountStr(UIFormatAction
							.formatNumToHundredPer(fcoRetotDto.getAmount()));
					fcoRetotDto.setPremiumStr(UIFormatAction
							.formatNumToHundredPer(fcoRetotDto.getPremium()));

					PrpDriskDto1 = (PrpDriskDto) new PrpDriskFindByPrimaryKeyCommand(
							fcoRetotDto.getRiskCode()).execute();
					fcoRetotDto.setRiskName(PrpDriskDto1.getRiskEName());
				}
			}
			// 取得批单的合约分摊信息
			fpoRetotDtoList = reendorDto.getFpoRetotDtoList();
			FpoRetotDto fpoRetotDto = null;
			if (fpoRetotDtoList != null) {
				// Applies the same formatting and risk naming to the endorsement's own treaty
				// rows.
				iter = fpoRetotDtoList.iterator();
				while (iter.hasNext()) {
					fpoRetotDto = (FpoRetotDto) iter.next();
					fpoRetotDto.setAmountStr(UIFormatAction
							.formatNumToHundredPer(fpoRetotDto.getAmount()));
					fpoRetotDto.setPremiumStr(UIFormatAction
							.formatNumToHundredPer(fpoRetotDto.getPremium()));

					PrpDriskDto1 = (PrpDriskDto) new PrpDriskFindByPrimaryKeyCommand(
							fpoRetotDto.getRiskCode()).execute();
					fpoRetotDto.setRiskName(PrpDriskDto1.getRiskEName());
				}
			}
			
			// Every policy-side record below is keyed by the policy number taken from the
			// reinsurance policy; the ship and address lookups pass 1 as their second key.
			PrpCmainDto prpCmainDto = new PrpCmainDto();		
			UIPrpCmainAction uiPrpCmainAction = new UIPrpCmainAction();
			prpCmainDto = uiPrpCmainAction.findByPrimaryKey(policyNo);
			
			PrpCitemShipDto prpCitemShipDto = new PrpCitemShipDto();
			UIPrpCitemShipAction uiPrpCitemShipAction = new UIPrpCitemShipAction();
			prpCitemShipDto = uiPrpCitemShipAction.findByPrimaryKey(policyNo, 1);
			
			PrpCaddressDto prpCaddressDto = new PrpCaddressDto();		
			UIPrpCaddressAction uiPrpCaddressAction = new UIPrpCaddressAction();
			prpCaddressDto = uiPrpCaddressAction.findByPrimaryKey(policyNo, 1);
			
			PrpCmainCargoDto prpCmainCargoDto = new PrpCmainCargoDto();		
			UIPrpCmainCargoAction uiPrpCmainCargoAction = new UIPrpCmainCargoAction();
			prpCmainCargoDto = uiPrpCmainCargoAction.findByPrimaryKey(policyNo);
			
			
			PrpCmainPropDto prpCmainPropDto = new PrpCmainPropDto();
			UIPrpCmainPropAction uiPrpCmainPropAction = new UIPrpCmainPropAction();
			prpCmainPropDto = uiPrpCmainPropAction.findByPrimaryKey(policyNo);
			

			PrpCmainLiabDto prpCmainLiabDto = new PrpCmainLiabDto();
			UIPrpCmainLiabAction uiPrpCmainLiabAction = new UIPrpCmainLiabAction();
			prpCmainLiabDto = uiPrpCmainLiabAction.findByPrimaryKey(policyNo);
			
			PrpCmainConstructDto prpCmainConstructDto = new PrpCmainConstructDto();
			UIPrpCmainConstructAction uiPrpCmainConstructAction = new UIPrpCmainConstructAction();
			prpCmainConstructDto = uiPrpCmainConstructAction.findByPrimaryKey(policyNo);
			
			PrpCdangerUnitDto prpCdangerUnitDto = new PrpCdangerUnitDto();
			UIPrpCdangerUnitAction uiPrpCdangerUnitAction = new UIPrpCdangerUnitAction();
			
			// The danger unit is keyed by the policy number together with the danger number from
			// the reinsurance policy.
			prpCdangerUnitDto = uiPrpCdangerUnitAction.findByPrimaryKey(policyNo, dangerNo);
			
			
			
			// 取得保单标的险别
			String conditions = " policyNo ='" + policyNo + "' Order By PolicyNo,ItemKindNo";
			// Condition strings are passed as where clauses with the number quoted in; policy item
			// kinds come back ordered by item kind number.
			Collection prpCitemKindDtoList = new ArrayList();		

			UIPrpCitemKindAction uiPrpCitemKindAction = new UIPrpCitemKindAction();
			prpCitemKindDtoList = uiPrpCitemKindAction.findByConditions(conditions);
			
			
			
			
			
			// 取得批单标的险别
			conditions = " endorseNo ='" + endorNo + "' Order By endorseNo,ItemKindNo";
			// Endorsement item kinds are selected by the endorsement number rather than the policy
			// number.
			Collection prpPitemKindDtoList = new ArrayList();		

			UIPrpPitemKindAction uiPrpPitemKindAction = new UIPrpPitemKindAction();
			prpPitemKindDtoList = uiPrpPitemKindAction.findByConditions(conditions);
			
			
			
			
			
			
//			取与某个保单号码相关联的限额信息
			conditions = " policyNo ='" + policyNo + "'";
			// This unordered policy-number condition is reused for limits, enquiries and special
			// engagements.
			Collection prpClimitDtoList = new ArrayList();
			UIPrpClimitAction uiPrpClimitAction = new UIPrpClimitAction();
			prpClimitDtoList = uiPrpClimitAction.findByConditions(conditions);
				
			
//			取投保信息
			Collection enquiryDtoList  = new BLEnquiryFacade().findByConditions(conditions);
			// Only the first enquiry record is printed; without one the enquiry part stays empty.
			FeoEnquiryDto feoEnquiryDto = new FeoEnquiryDto();
			if(!enquiryDtoList.isEmpty())
				feoEnquiryDto = ((EnquiryDto)((ArrayList)enquiryDtoList).get(0)).getFeoEnquiryDto();
			
			
			
//			取得特约
			Collection prpCengageDtoList = new ArrayList();		
			UIPrpCengageAction uiPrpCengageAction = new UIPrpCengageAction();
			prpCengageDtoList = uiPrpCengageAction.findByConditions(conditions);
			
//			---危险单位标的清单--------------
			
			conditions = " policyNo ='" + policyNo + "' and dangerNo='"+ dangerNo + "'";
			
			// The danger item and plan lists narrow the condition to this policy's danger unit.
			Collection prpCdangerItemDtoList = new ArrayList();		
			UIPrpCdangerItemAction uiPrpCdangerItemAction = new UIPrpCdangerItemAction();
			prpCdangerItemDtoList = uiPrpCdangerItemAction.findByConditions(conditions);
//			---危险单位标的清单--------------end-----
			
//			---危险单位统保标的清单--------------
			Collection prpCdangerPlanDtoList = new ArrayList();		
			UIPrpCdangerPlanAction uiPrpCdangerPlanAction = new UIPrpCdangerPlanAction();
			prpCdangerPlanDtoList = uiPrpCdangerPlanAction.findByConditions(conditions);
//			---危险单位统保标的清单----------------------end-----
			
			
			
			
			printReendorParticularsDto.setFeoEnquiryDto(feoEnquiryDto);
			// Assembles the print object; the acceptor list is the copy carrying the long names
			// set above.
			printReendorParticularsDto.setRepolicyDto(repolicyDto);
			printReendorParticularsDto.setFcoRepolicyDto(fcoRepolicyDto);
			printReendorParticularsDto.setFcoFacDtoList(fcoFacDtoList1);
			printReendorParticularsDto.setFcoRetotDtoList(fcoRetotDtoList);
			printReendorParticularsDto.setPrpCdangerUnitDto(prpCdangerUnitDto);			
			printReendorParticularsDto.setPrpCmainCargoDto(prpCmainCargoDto);
		 	printReendorParticularsDto.setPrpCmainPropDto(prpCmainPropDto);
		 	printReendorParticularsDto.setPrpCmainLiabDto(prpCmainLiabDto);
		 	printReendorParticularsDto.setPrpCmainConstructDto(prpCmainConstructDto);
			printReendorParticularsDto.setPrpCmainCargoDto(prpCmainCargoDto);
			
			printReendorParticularsDto.setPrpCmainDto(prpCmainDto);
		 	printReendorParticularsDto.setPrpCaddressDto(prpCaddressDto);
		 	printReendorParticularsDto.setPrpCitemShipDto(prpCitemShipDto);
		 	
			
		 	printReendorParticularsDto.setPrpCitemKindDtoList(prpCitemKindDtoList);
		 	printReendorParticularsDto.setPrpPitemKindDtoList(prpPitemKindDtoList);
		 	printReendorParticularsDto.setPrpClimitDtoList(prpClimitDtoList);
		 	printReendorParticularsDto.setPrpCengageDtoList(prpCengageDtoList);
			
		 	
		 	printReendorParticularsDto.setPrpCdangerItemDtoList(prpCdangerItemDtoList);
		 	printReendorParticularsDto.setPrpCdangerPlanDtoList(prpCdangerPlanDtoList);
			
		 	
		 	printReendorParticularsDto.setRepolicyDto(repolicyDto);
			printReendorParticularsDto.setFpoReendorDto(fpoReendorDto);
			printReendorParticularsDto.setFpoRetotDtoList(fpoRetotDtoList);	
			printReendorParticularsDto.setEndorNo(endorNo);
		}
		return printReendorParticularsDto;
	}
	

	
	
}
