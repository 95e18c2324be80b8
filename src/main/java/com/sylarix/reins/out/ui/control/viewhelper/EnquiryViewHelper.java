/*
 * Moves reinsurance enquiry data between servlet requests, the HTTP session and EnquiryDto
 * objects. Some methods publish enquiry lists or one enquiry to request attributes after
 * refreshing sum insured and premium from the danger-unit record chosen by enquiry type (T, P, E,
 * C or U). Others build EnquiryDto trees from parallel posted parameter arrays, and three open
 * their own DBManager on the configured JNDI name to read earlier endorsement totals. The session
 * is the shared state: "OptType", "user" and "userCode" are read, and reinsReceiveToRequest sets
 * "OptType" to "update", which makes a later getReinsReceiveDto fill modifier fields instead of
 * creator fields.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.claim.bl.facade.BLPrpLcompensateFacade;
import com.sylarix.claim.dto.domain.PrpLcompensateDto;
import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.prpall.dbsvr.tb.DBPrpTmain;
import com.sylarix.prpall.dto.domain.PrpCmainDto;
import com.sylarix.prpall.dto.domain.PrpPmainDto;
import com.sylarix.prpall.dto.domain.PrpTmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCmain;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPmain;
import com.sylarix.reins.common.resource.dtofactory.custom.DBPDangerUnit;
import com.sylarix.reins.out.bl.action.custom.BLPDangerGetAction;
import com.sylarix.reins.out.bl.facade.BLFcoRepolicyFacade;
import com.sylarix.reins.out.bl.facade.BLFeoAcceptDangerUnitFacade;
import com.sylarix.reins.out.bl.facade.BLFeoTotFacade;
import com.sylarix.reins.out.bl.facade.BLPrpCdangerUnitFacade;
import com.sylarix.reins.out.bl.facade.BLPrpLdangerUnitFacade;
import com.sylarix.reins.out.bl.facade.BLPrpPdangerUnitFacade;
import com.sylarix.reins.out.bl.facade.BLPrpTdangerUnitFacade;
import com.sylarix.reins.out.dto.custom.EnquiryDto;
import com.sylarix.reins.out.dto.domain.FeoAcceptDangerUnitDto;
import com.sylarix.reins.out.dto.domain.FeoAcceptEnquiryDto;
import com.sylarix.reins.out.dto.domain.FeoEngageDto;
import com.sylarix.reins.out.dto.domain.FeoEnquiryDto;
import com.sylarix.reins.out.dto.domain.FeoItemDto;
import com.sylarix.reins.out.dto.domain.FeoReinsReceiveDto;
import com.sylarix.reins.out.dto.domain.FeoReinsVerifyDto;
import com.sylarix.reins.out.dto.domain.FeoReinsWflogDto;
import com.sylarix.reins.out.dto.domain.FeoTotDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpLdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpTdangerUnitDto;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.ui.control.action.UIFormatAction;
import com.sylarix.reins.utility.ui.control.action.UIPrpDExchAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.DataUtils;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.undwrt.bl.facade.BLPrpTmainFacade;
import com.sylarix.undwrt.dto.custom.CommonAmountAndPremiumDto;
import com.sylarix.undwrt.ui.control.action.UICommonDangerInfoAction;
import com.sylarix.undwrt.ui.control.action.UIWflogQueryAction;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Holds no fields, and every method builds its own facades and DBManager. One instance therefore
 * carries nothing from one call to the next, and all coupling between calls goes through the
 * request and session attributes that the methods read and write.
 */
public class EnquiryViewHelper {
	
	public EnquiryViewHelper() {
	}
	
	/**
	 * 	把enquiry列表放入request中
	 * @param req
	 * @param feoEnquiryDtoList
	 * @param abstractDto
	 * @throws Exception
	 */
	public void feoEnquiryDtoListToRequest(HttpServletRequest req, Collection feoEnquiryDtoList,AbstractDto abstractDto) throws Exception {
		// Publishes the collection and form unchanged under "feoEnquiryList" and "abstractForm".
		// These are the same keys the ByDangerNo variants below use, so one page can render the
		// output of any of them.
		req.setAttribute("feoEnquiryList", feoEnquiryDtoList);
		req.setAttribute("abstractForm", abstractDto);
	}
	/**
	 * 将查询出来的询价单信息放到request中
	 * @param req
	 * @param feoEnquiryDtoList
	 * @param abstractDto
	 * @throws Exception
	 */
	public void feoAcceptEnquiryDtoListToRequestByDangerNo(HttpServletRequest req, Collection feoEnquiryDtoList,AbstractDto abstractDto) throws Exception {
		// Builds a new list holding every accepted enquiry from the input, in input order. For
		// each entry with a nonzero danger number and a type other than "U", it first overwrites
		// the sum insured and premium with values read from that danger unit. The danger unit is
		// found by certiNo plus dangerNo in the proposal (T), policy (P) or endorsement (E)
		// danger-unit table.
		FeoAcceptEnquiryDto queryFeoAcceptEnquiryDto = null;
		BLFeoAcceptDangerUnitFacade blFeoAcceptDangerUnitFacade = new BLFeoAcceptDangerUnitFacade();
		Collection dtoList = new ArrayList();
		Collection infoList = new ArrayList();
		BLPrpTdangerUnitFacade blPrpTdangerUnitFacade = new BLPrpTdangerUnitFacade();
		BLPrpCdangerUnitFacade blPrpCdangerUnitFacade = new BLPrpCdangerUnitFacade();
		BLPrpPdangerUnitFacade blPrpPdangerUnitFacade = new BLPrpPdangerUnitFacade();
		BLPrpLdangerUnitFacade blPrpLdangerUnitFacade = new BLPrpLdangerUnitFacade();
		PrpTdangerUnitDto prpTdangerUnitDto = null;
		PrpCdangerUnitDto prpCdangerUnitDto = null;
		PrpPdangerUnitDto prpPdangerUnitDto = null;
		PrpLdangerUnitDto prpLdangerUnitDto = null;
		FeoAcceptDangerUnitDto feoAcceptDangerUnitDto = null;
		String certiType = "";
		String certiNo = "";
		String policyNo = "";
		String enquiryNo = "";
		ArrayList prpls = null;
		int dangerNo = 0;
		double amount = 0;
		double premium = 0;
		double paid = 0;
		// A null or empty input still publishes an empty list, never null, so the page can iterate
		// the attribute without a null check.
		if (feoEnquiryDtoList != null && feoEnquiryDtoList.size() > 0) {
			Iterator iterator = feoEnquiryDtoList.iterator();
			while (iterator.hasNext()) {
				queryFeoAcceptEnquiryDto = (FeoAcceptEnquiryDto)iterator.next();
				enquiryNo = queryFeoAcceptEnquiryDto.getEnquiryNo();
				certiNo = queryFeoAcceptEnquiryDto.getCertiNo();
				dangerNo = queryFeoAcceptEnquiryDto.getDangerNo();
				certiType = queryFeoAcceptEnquiryDto.getEnquiryType();
				// Each entry's enquiry type must be non-null, because trim is called on it.
				// Entries with danger number 0 or type "U" skip the lookup but are still added
				// below, keeping the stored sums they came with.
				if (dangerNo != 0&& !"U".equals(certiType.trim())) {
					if (certiType.trim().equals("T")) {// 投保单
						// Proposal danger unit, keyed by the certificate number and danger number.
						// The stored amount and premium are used as they are.
						prpTdangerUnitDto = blPrpTdangerUnitFacade.findByPrimaryKey(certiNo, dangerNo);
						amount = prpTdangerUnitDto.getAmount();
						premium = prpTdangerUnitDto.getPremium();
					} else if (certiType.trim().equals("P")) { //保单
						prpCdangerUnitDto = blPrpCdangerUnitFacade.findByPrimaryKey(certiNo, dangerNo);
						amount = prpCdangerUnitDto.getAmount();
						premium = prpCdangerUnitDto.getPremium();
					} else if (certiType.trim().equals("E")){ //批单
						prpPdangerUnitDto = blPrpPdangerUnitFacade.findByPrimaryKey(certiNo, dangerNo);
						// For an endorsement, the figures shown are the unit's base value plus its
						// change value. For example, amount 1,000,000 with chgAmount -200,000
						// gives 800,000.
						amount = prpPdangerUnitDto.getAmount()+prpPdangerUnitDto.getChgAmount();
						premium = prpPdangerUnitDto.getPremium()+prpPdangerUnitDto.getChgPremium();
					}
					//设置金额和保费
					queryFeoAcceptEnquiryDto.setSumAmount(amount);
					queryFeoAcceptEnquiryDto.setSumPremium(premium);
	    		}
				// Added whether or not it was refreshed, so the published list has the same size
				// and order as the input.
				dtoList.add(queryFeoAcceptEnquiryDto);
			}
		}
		req.setAttribute("abstractForm", abstractDto);
		req.setAttribute("feoEnquiryList", dtoList);
	}

	/**
	 * 	转换 询价单列表
	 * 
	 * 	Amount与Premium显示分单项目的金额与保费
	 * @param req
	 * @param feoEnquiryDtoList
	 * @param abstractDto
	 * @throws Exception
	 */
	public void feoEnquiryDtoListToRequestByDangerNo(HttpServletRequest req, Collection feoEnquiryDtoList,AbstractDto abstractDto) throws Exception {
		// Refreshes each enquiry in place and then publishes the original collection, not a copy,
		// so the caller's objects carry the new sums. The certificate number comes from a
		// different field for each type: proposalNo for T, policyNo for P, endorseNo for E, and
		// the compensate or connection number for C.
		FeoEnquiryDto feoEnquiryDto = null;
		BLPrpTdangerUnitFacade blPrpTdangerUnitFacade = new BLPrpTdangerUnitFacade();
		BLPrpCdangerUnitFacade blPrpCdangerUnitFacade = new BLPrpCdangerUnitFacade();
		BLPrpPdangerUnitFacade blPrpPdangerUnitFacade = new BLPrpPdangerUnitFacade();
		BLPrpLdangerUnitFacade blPrpLdangerUnitFacade = new BLPrpLdangerUnitFacade();
		BLFcoRepolicyFacade blFcoRepolicyFacade = new BLFcoRepolicyFacade();
		PrpTdangerUnitDto prpTdangerUnitDto = null;
		PrpCdangerUnitDto prpCdangerUnitDto = null;
		PrpPdangerUnitDto prpPdangerUnitDto = null;
		PrpLdangerUnitDto prpLdangerUnitDto = null;
		Collection dtoList = new ArrayList();
		String certiType = "";
		String certiNo = "";
		String policyNo = "";
		ArrayList prpls = null;
		int dangerNo = 0;
		double amount = 0;
		double premium = 0;
		double paid = 0;
		
		if (feoEnquiryDtoList != null && feoEnquiryDtoList.size() > 0) {
			Iterator iterator = feoEnquiryDtoList.iterator();
			while (iterator.hasNext()) {
				feoEnquiryDto = (FeoEnquiryDto)iterator.next();
				certiType = feoEnquiryDto.getEnquiryType();
				// The type must be non-null. A type matching none of T, P, E, C or U performs no
				// lookup and then receives whatever amount and premium are held in the locals at
				// that point.
				if(certiType.trim().equals("T")){//投保单
					certiNo = feoEnquiryDto.getProposalNo();
					dangerNo = feoEnquiryDto.getDangerNo();
					// The continue skips the setters at the end of the loop, but the entry still
					// stays in the published collection because that collection is the input
					// itself.
					if(dangerNo == 0)continue;
					prpTdangerUnitDto = blPrpTdangerUnitFacade.findByPrimaryKey(certiNo, dangerNo);
					amount = prpTdangerUnitDto.getAmount();
					premium = prpTdangerUnitDto.getPremium();
				}else if(certiType.trim().equals("P")){ //保单
					certiNo = feoEnquiryDto.getPolicyNo();
					dangerNo = feoEnquiryDto.getDangerNo();
					if(dangerNo == 0)continue;
					prpCdangerUnitDto = blPrpCdangerUnitFacade.findByPrimaryKey(certiNo, dangerNo);
					amount = prpCdangerUnitDto.getAmount();
					premium = prpCdangerUnitDto.getPremium();
					
				
				}else if(certiType.trim().equals("E")){ //批单
					certiNo = feoEnquiryDto.getEndorseNo();
					dangerNo = feoEnquiryDto.getDangerNo();
					if(dangerNo == 0)continue;
					prpPdangerUnitDto = blPrpPdangerUnitFacade.findByPrimaryKey(certiNo, dangerNo);
					amount = prpPdangerUnitDto.getAmount() + prpPdangerUnitDto.getChgAmount();
					premium = prpPdangerUnitDto.getPremium() + prpPdangerUnitDto.getChgPremium();

				}else if(certiType.trim().equals("C")){ //理赔
					// For a claim, a non-empty compensate number is preferred. A null or empty one
					// falls back to the connection number.
					if (feoEnquiryDto.getCompensateno() != null&&!"".equals(feoEnquiryDto.getCompensateno())) {
						certiNo = feoEnquiryDto.getCompensateno();
					}else{
						certiNo = feoEnquiryDto.getConnectionNo();
					}
					dangerNo = feoEnquiryDto.getDangerNo();
					policyNo = feoEnquiryDto.getPolicyNo();
					if (dangerNo == 0) {
						continue;
					}
					// The claim danger unit is fetched with a condition string. certiNo goes
					// through escapeSql so that any quote is doubled, and the int dangerNo is
					// appended directly. Only the first matching row supplies sumPaid.
					prpls = (ArrayList) blPrpLdangerUnitFacade.findByConditions(" certiNo='" + escapeSql(certiNo) + "' and dangerno=" + dangerNo);
					if(prpls != null && prpls.size() > 0){
						prpLdangerUnitDto = (PrpLdangerUnitDto)prpls.get(0);
						paid = prpLdangerUnitDto.getSumPaid();
					}
					// The sum insured and premium for a claim come from the policy's danger unit,
					// looked up by policyNo, while the paid figure comes from the claim danger
					// unit read above.
					prpCdangerUnitDto = blPrpCdangerUnitFacade.findByPrimaryKey(policyNo, dangerNo);
					amount = prpCdangerUnitDto.getAmount();
					premium = prpCdangerUnitDto.getPremium();
					feoEnquiryDto.setSumPaid(paid);
				}else if(certiType.trim().equals("U")){ //临分
					certiNo = feoEnquiryDto.getPolicyNo();
					dangerNo = feoEnquiryDto.getDangerNo();
			
				}
				// "U" entries keep the sums already stored on them. Every other type that reached
				// this point gets the freshly read figures.
				if (!"U".equals(certiType.trim())){//非临分 维护修改询价单信息
					feoEnquiryDto.setSumAmount(amount);
					feoEnquiryDto.setSumPremium(premium);
				}
			}
		}
		req.setAttribute("abstractForm", abstractDto);
		req.setAttribute("feoEnquiryList", feoEnquiryDtoList);
	}

	/**
	 * 	进入维护询价书页面
	 * @param req
	 * @param enquiryDto
	 * @throws Exception
	 */
	public void enquiryDtoToRequest(HttpServletRequest req,EnquiryDto enquiryDto) throws Exception {
		// Prepares the maintenance page for one enquiry. It refreshes sums from the danger unit,
		// copies them onto each FeoTot row, and loads the no-tax premium and tax fee from the main
		// tables for non-claim types. It then publishes two different sets of request and session
		// attributes, one for claims (C) and one for all other types. enquiryDto, its
		// FeoEnquiryDto and its receive list must all be non-null.
		FeoEnquiryDto feoEnquiryDto = enquiryDto.getFeoEnquiryDto();
		Collection feoItemDtoList = enquiryDto.getFeoItemDtoList();
		Collection feoTotDtoList = enquiryDto.getFeoTotList();
		Collection feoReinsReceiveList = enquiryDto.getFeoReinsReceiveList();
		Collection feoEngageList = enquiryDto.getFeoEngageDtoList();
		Collection feoReinsVerifyList = enquiryDto.getFeoReinsVerifyList();
		
		BLPrpTdangerUnitFacade blPrpTdangerUnitFacade = new BLPrpTdangerUnitFacade();
		BLPrpCdangerUnitFacade blPrpCdangerUnitFacade = new BLPrpCdangerUnitFacade();
		BLPrpPdangerUnitFacade blPrpPdangerUnitFacade = new BLPrpPdangerUnitFacade();
		BLPrpLdangerUnitFacade blPrpLdangerUnitFacade = new BLPrpLdangerUnitFacade();
		
		PrpTdangerUnitDto prpTdangerUnitDto = null;
		PrpCdangerUnitDto prpCdangerUnitDto = null;
		PrpPdangerUnitDto prpPdangerUnitDto = null;
		PrpLdangerUnitDto prpLdangerUnitDto = null;
		DBManager dbManager = new DBManager();
		PrpCmainDto prpCmainDto = null;
		Collection feoTotList = new ArrayList();

		double amount = 0;
		double premium = 0;
		double sumNotaxPremium =0;
		double sumTaxFee =0;
		double paid = 0;
		String policyNo = "";
		ArrayList prpls = null;
		Collection dangerList = null;
		UIWflogQueryAction uiWflogQueryAction = new UIWflogQueryAction();
		Iterator iterator = feoReinsReceiveList.iterator();
		String certiNo = "";
		//询价的业务类型
		String certiType = feoEnquiryDto.getEnquiryType();
		//危险单位号
		int dangerNo = feoEnquiryDto.getDangerNo();
		// A nonzero danger number means the enquiry covers one danger unit, so that unit is read.
		// A zero danger number means the whole certificate, and the else branch below only
		// resolves certiNo.
		if (dangerNo != 0) {
			if(certiType.trim().equals("T")){//投保单
				certiNo = feoEnquiryDto.getProposalNo();
				dangerNo = feoEnquiryDto.getDangerNo();
				prpTdangerUnitDto = blPrpTdangerUnitFacade.findByPrimaryKey(certiNo, dangerNo);
				amount = prpTdangerUnitDto.getAmount();
				premium = prpTdangerUnitDto.getPremium();
			}else if(certiType.trim().equals("P")){ //保单
				certiNo = feoEnquiryDto.getPolicyNo();
				dangerNo = feoEnquiryDto.getDangerNo();
				prpCdangerUnitDto = blPrpCdangerUnitFacade.findByPrimaryKey(certiNo, dangerNo);
				amount = prpCdangerUnitDto.getAmount();
				premium = prpCdangerUnitDto.getPremium();
				
			}else if(certiType.trim().equals("E")){ //批单
				certiNo = feoEnquiryDto.getEndorseNo();
				dangerNo = feoEnquiryDto.getDangerNo();
				prpPdangerUnitDto = blPrpPdangerUnitFacade.findByPrimaryKey(certiNo, dangerNo);
				amount = prpPdangerUnitDto.getAmount() + prpPdangerUnitDto.getChgAmount();
				premium = prpPdangerUnitDto.getPremium() + prpPdangerUnitDto.getChgPremium();
				
			}else if(certiType.trim().equals("C")){ //理赔
				if (feoEnquiryDto.getCompensateno() != null&&!"".equals(feoEnquiryDto.getCompensateno())) {
					certiNo = feoEnquiryDto.getCompensateno();
				}else{
					certiNo = feoEnquiryDto.getConnectionNo();
				}
				dangerNo = feoEnquiryDto.getDangerNo();
				policyNo = feoEnquiryDto.getPolicyNo();
				prpls = (ArrayList) blPrpLdangerUnitFacade.findByConditions(" certiNo='" + escapeSql(certiNo) + "' and dangerno=" + dangerNo);
				if(prpls != null && prpls.size() > 0){
					prpLdangerUnitDto = (PrpLdangerUnitDto)prpls.get(0);
					paid = prpLdangerUnitDto.getSumPaid();
				}
				prpCdangerUnitDto = blPrpCdangerUnitFacade.findByPrimaryKey(policyNo, dangerNo);
				amount = prpCdangerUnitDto.getAmount();
				premium = prpCdangerUnitDto.getPremium();
				feoEnquiryDto.setSumPaid(paid);
			}else if(certiType.trim().equals("U")){ //临分
				certiNo = feoEnquiryDto.getPolicyNo();
				dangerNo = feoEnquiryDto.getDangerNo();
			}
			if (!"U".equals(certiType.trim())){//非临分 维护修改询价单信息
				feoEnquiryDto.setSumAmount(amount);
				feoEnquiryDto.setSumPremium(premium);
			}
			
			// Each FeoTot row receives the danger unit's amount and premium as both its original
			// and its Ex values. Rows reach feoTotList only here, so when dangerNo is 0 the
			// published "feoTotList" is an empty list.
			if (feoTotDtoList != null && feoTotDtoList.size() > 0){
				Iterator feoTotListIterator = feoTotDtoList.iterator();
				while (feoTotListIterator.hasNext()){
					FeoTotDto feoTotDto = (FeoTotDto) feoTotListIterator.next();
					feoTotDto.setAmount(amount);
					feoTotDto.setPremium(premium);
					feoTotDto.setAmountEx(amount);
					feoTotDto.setPremiumEx(premium);
					feoTotList.add(feoTotDto);
				}
			}
		}else{
			// Uses the same type-to-number mapping as above, but does no lookups and does not
			// touch the sums.
			if(certiType.trim().equals("T")){//投保单
				certiNo = feoEnquiryDto.getProposalNo();
			}else if(certiType.trim().equals("P")){ //保单
				certiNo = feoEnquiryDto.getPolicyNo();
			}else if(certiType.trim().equals("E")){ //批单
				certiNo = feoEnquiryDto.getEndorseNo();
			}else if(certiType.trim().equals("C")){ //理赔
				if (feoEnquiryDto.getCompensateno() != null&&!"".equals(feoEnquiryDto.getCompensateno())) {
					certiNo = feoEnquiryDto.getCompensateno();
				}else{
					certiNo = feoEnquiryDto.getConnectionNo();
				}
			}else if(certiType.trim().equals("U")){ //临分
				certiNo = feoEnquiryDto.getPolicyNo();
			}
		}
		//需要提取标的保费
		if (!"C".equals(certiType.trim()) && !"U".equals(certiType.trim()))	{
			
			// Reached for every type except C and U. P reads the policy main row through this
			// connection, T goes through the underwriting facade, and every other type, E
			// included, reads the endorsement main row by certiNo.
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			try {
				if("P".equals(certiType.trim())) {
					DBPrpCmain dbCmain = new DBPrpCmain(dbManager);
					prpCmainDto = dbCmain.findByPrimaryKey(certiNo);
					sumNotaxPremium = prpCmainDto.getSumNoTaxPremium();
			        sumTaxFee = prpCmainDto.getSumTaxFee();
				}else if("T".equals(certiType.trim())) {
					BLPrpTmainFacade tmainFacade = new BLPrpTmainFacade();
					PrpTmainDto prpTmainDto = tmainFacade.findByPrimaryKey(certiNo);
					sumNotaxPremium = prpTmainDto.getSumNoTaxPremium();
			        sumTaxFee = prpTmainDto.getSumTaxFee();
				}else {
					DBPrpPmain dbPmain = new DBPrpPmain(dbManager);
					PrpPmainDto prpPmainDto = dbPmain.findByPrimaryKey(certiNo);
					sumNotaxPremium = prpPmainDto.getSumNoTaxPremium();
			        sumTaxFee = prpPmainDto.getSumTaxFee();
				}
			} finally {
				// Closed in finally, so the connection is released even when a lookup throws. The
				// exception still propagates to the caller.
				dbManager.close();
			}
			
			// Only non-claim, non-facultative enquiries get these two fields overwritten. C and U
			// enquiries keep the values they already had.
			feoEnquiryDto.setSumNoTaxPremium(sumNotaxPremium);
			feoEnquiryDto.setSumTaxFee(sumTaxFee);
		}
		
		// certiNo here is the compensate number or, failing that, the connection number. The
		// compensate record is therefore looked up by whichever of the two was chosen above.
		if("C".equals(certiType.trim())){
			
			BLPrpLcompensateFacade blPrpLcompensateFacade = new BLPrpLcompensateFacade();
			PrpLcompensateDto prpLcompensateDto = blPrpLcompensateFacade.findByPrimaryKey(certiNo);
			req.setAttribute("certiNo",certiNo);
			req.setAttribute("certiType",certiType);
			req.setAttribute("feoEnquiryDto",feoEnquiryDto);
			req.setAttribute("feoReinsReceiveList",feoReinsReceiveList);
			req.setAttribute("feoReinsVerifyList",feoReinsVerifyList);
			req.setAttribute("prpLcompensateDto",prpLcompensateDto);
			// The session's "userCode" is copied to "myUserCode", and the whole enquiryDto is kept
			// under "enquiryDto" for later requests in the same session.
			HttpSession session = req.getSession();
			String userCode = (String) session.getAttribute("userCode");
			session.setAttribute("myUserCode", userCode);
			session.setAttribute("enquiryDto",enquiryDto);
			//存放询价录入模块
			if (feoEnquiryDto.getCompensateno() != null&&!"".equals(feoEnquiryDto.getCompensateno())) {
				req.setAttribute("feoItemDtoList",feoItemDtoList);
				req.setAttribute("feoTotList",feoTotList);
				req.setAttribute("feoEngageList",feoEngageList);
			}
		}else{
			//投保单、保单、批单、临分
			UICommonDangerInfoAction uiCommonDangerInfoAction = new UICommonDangerInfoAction();
			// Loads the certificate-level amount and premium summary for the page. It is keyed by
			// certiNo and the enquiry's own type.
			CommonAmountAndPremiumDto commonAmountAndPremiumDto = uiCommonDangerInfoAction.getAmountAndPremium(certiNo, feoEnquiryDto.getEnquiryType());
			req.setAttribute("AmountAndPremiumDto",commonAmountAndPremiumDto);
			//业务险别级别
			dangerList = uiWflogQueryAction.getDangerDetailList(certiNo, certiType);
			req.setAttribute("certiNo",certiNo);
			req.setAttribute("certiType",certiType);
			// dangerNo is an int, so it is stored as an autoboxed Integer. The value may be 0 for
			// a whole-certificate enquiry.
			req.setAttribute("dangerNo",dangerNo);
			req.setAttribute("DangerDetail", dangerList);
			req.setAttribute("feoEnquiryDto",feoEnquiryDto);
			req.setAttribute("feoItemDtoList",feoItemDtoList);
			req.setAttribute("feoTotList",feoTotList);
			req.setAttribute("feoReinsReceiveList",feoReinsReceiveList);
			req.setAttribute("feoEngageList",feoEngageList);
			req.setAttribute("feoReinsVerifyList",feoReinsVerifyList);
			HttpSession session = req.getSession();
			String userCode = (String) session.getAttribute("userCode");
			session.setAttribute("myUserCode", userCode);
			session.setAttribute("enquiryDto",enquiryDto);
			// The same enquiryDto is also published in the request as "enquiryDto1", alongside the
			// session copy stored just above.
			req.setAttribute("enquiryDto1",enquiryDto);
		}
	}
	
	/**
	 * 	把所有页面中的再保人信息合并放到Dto中
	 * @param req
	 * @param enquiryDto
	 * @param dangerNo
	 * @return
	 * @throws Exception
	 */
	public EnquiryDto getReinsReceiveDto(HttpServletRequest req, EnquiryDto enquiryDto ,int dangerNo)
			throws Exception {
		// Merges the posted reinsurer rows into the given enquiryDto. Its FeoEnquiryDto is changed
		// in place, its receive list is replaced, and the same object is returned.
		HttpSession session = req.getSession();
		FeoEnquiryDto feoEnquiryDto = new FeoEnquiryDto();
		String specialFacFlag = "";
		String facShareHiddenFlag = "";
		// The checkbox parameters are null when the box was not posted, and they are stored on the
		// enquiry as they are.
		specialFacFlag = req.getParameter("CheckBoxSpecialFacShareHidden");
		facShareHiddenFlag = req.getParameter("CheckBoxFacShareHidden");
		
		DateTime createDate = new DateTime(DateTime.current(), 13);
		//更新标志(update)/保存标志( insert)
		String OptType = (String) session.getAttribute("OptType");
		
		// Both user and OptType must be in the session; a missing one throws
		// NullPointerException below. OptType "update" fills the modifier fields, and any other
		// value fills the creator fields.
		PrpDuserDto user = (PrpDuserDto)session.getAttribute("user");
		String operatorCode = user.getUserCode();
		//certiNo:单号码	
		String certiNo = req.getParameter("certiNo");
		// certiType must be posted, since equals is called on it below. Types other than T, P and
		// E set no certificate number on the enquiry or on the rows.
		String certiType = req.getParameter("certiType"); 
		String policyNo = req.getParameter("policyNo");
		String proposalNo = req.getParameter("proposalNo");
		String RISKCODE = req.getParameter("RiskCode");
		String Remarks = req.getParameter("Remarks");
		String SpecialFacShare = req.getParameter("SpecialFacShare");
		String FacShare = req.getParameter("FacShare");
		String feoEnquiryDtoVerifyFlag = req.getParameter("feoEnquiryDtoVerifyFlag");
		String DeductibleText = req.getParameter("DeductibleText");
		//账单处理方式
		String strCoinsFacType = req.getParameter("CoinsFacType");
		// The parallel row arrays are read from index 1 in the loop below. Each of ShareRate,
		// CommRate, TaxRate, OthRate, the flag arrays and the name arrays must be at least as long
		// as ReinsCode.
		String[] ReinsCode = req.getParameterValues("ReinsCode");
		String[] ReinsName = req.getParameterValues("ReinsName");
		//facultative
		String[] FinalReinsCode = req.getParameterValues("FinalReinsCode");
		String[] FinalReinsName = req.getParameterValues("FinalReinsName");
		String[] ShareRate = req.getParameterValues("ShareRate");
		String[] CommRate = req.getParameterValues("CommRate");
		String[] TaxRate = req.getParameterValues("TaxRate");
		String[] OthRate = req.getParameterValues("OthRate");
		String[] ReinsType = req.getParameterValues("feoReinsReceiveReinsType");
		String[] FacFlag = req.getParameterValues("feoReinsReceiveFacFlag");
		String[] CurrencyFlag = req.getParameterValues("feoReinsReceiveCurrencyFlag");
		String[] WithholdFlag = req.getParameterValues("feoReinsReceivewithholdFlag");
		feoEnquiryDto = enquiryDto.getFeoEnquiryDto();
		//询价业务类型：T 投保单、P 保单、E 批单
		if (certiType.equals("T")) {
			feoEnquiryDto.setProposalNo(certiNo);
			//给feoEnquiryDto 设值，来自prpTmain 表
			DBPrpTmain dbPrpTmain = new DBPrpTmain();
			dbPrpTmain.getInfo(certiNo);
			feoEnquiryDto.setBusinessNature(dbPrpTmain.getBusinessNature());//业务性质
			feoEnquiryDto.setBusinessType(dbPrpTmain.getBusinessType());//业务来源
			feoEnquiryDto.setBusinessType1(dbPrpTmain.getBusinessType1());//业务分类1
			//　保险费缴费方式
			feoEnquiryDto.setPolicyBizType(dbPrpTmain.getPolicyBizType());
			//单证类型
			feoEnquiryDto.setPolicyType(dbPrpTmain.getPolicyType());
			//　其他标志
			feoEnquiryDto.setOthFlag(dbPrpTmain.getOthFlag());
			
			feoEnquiryDto.setBusinessProvince(dbPrpTmain.getBusinessProvince());
			feoEnquiryDto.setBusinessTown(dbPrpTmain.getBusinessTown());
			feoEnquiryDto.setBusinessCounty(dbPrpTmain.getBusinessCounty());
			feoEnquiryDto.setBusinessAreaName(dbPrpTmain.getBusinessAreaName());
		} else if (certiType.equals("P")) {
			feoEnquiryDto.setPolicyNo(certiNo);
		} else if (certiType.equals("E")) {
			// For an endorsement, all three numbers are stored: the endorsement number, plus the
			// policy and proposal numbers posted with it.
			feoEnquiryDto.setEndorseNo(certiNo);
			feoEnquiryDto.setPolicyNo(policyNo);
			feoEnquiryDto.setProposalNo(proposalNo);
		}
		
		feoEnquiryDto.setDangerNo(dangerNo);
		feoEnquiryDto.setRiskCode(RISKCODE);
		feoEnquiryDto.setRemarks(Remarks);
		feoEnquiryDto.setDeductibleText(DeductibleText);
		feoEnquiryDto.setSpecialFacFlag(specialFacFlag);
		feoEnquiryDto.setFacFlag(facShareHiddenFlag);
		feoEnquiryDto.setVerifyFlag(feoEnquiryDtoVerifyFlag);
		// The reinsured name always comes from the "sysconst.COM_CNAME_LONG" configuration entry,
		// not from the form.
		feoEnquiryDto.setReinsured(AppConfig.get("sysconst.COM_CNAME_LONG"));
		// Both share parameters must be posted, because length is called on them. An empty value
		// becomes "0" before parsing, and any other non-numeric text throws NumberFormatException.
		if(SpecialFacShare.length() == 0)
			SpecialFacShare = "0";
		if(FacShare.length() ==0)
			FacShare = "0";
		feoEnquiryDto.setSpecialFacShare(Double
				.parseDouble(SpecialFacShare));
		feoEnquiryDto.setFacShare(Double.parseDouble(FacShare));
		if (OptType.equals("update")) {
			feoEnquiryDto.setModifierCode(operatorCode);
			feoEnquiryDto.setModifyDate(createDate);
		}else{
			feoEnquiryDto.setOperatorCode(operatorCode);
			feoEnquiryDto.setCreateDate(createDate);
		}
		// Normalises a missing coins facultative type to the empty string, so the DTO never holds
		// null for it.
		if ( strCoinsFacType == null || strCoinsFacType.length() ==0 )
			strCoinsFacType = "";
		feoEnquiryDto.setCoinsFacType(strCoinsFacType);
		ArrayList feoReinsReceiveList = new ArrayList();
		// Element 0 of every array is skipped, and the serial number equals the array index. For
		// example, a ReinsCode array of length 3 yields two rows with serial numbers 1 and 2.
		for (int i = 1; i < ReinsCode.length; i++) {
			
			FeoReinsReceiveDto feoReinsReceiveDto = new FeoReinsReceiveDto();
			//询价业务类型：T 投保单、P 保单、E 批单
			if (certiType.equals("T")) {
				feoReinsReceiveDto.setProposalNo(certiNo);
			} else if (certiType.equals("P")) {
				feoReinsReceiveDto.setPolicyNo(certiNo);
			} else if (certiType.equals("E")) {
				feoReinsReceiveDto.setEndorseNo(certiNo);
				feoReinsReceiveDto.setPolicyNo(policyNo);
				feoReinsReceiveDto.setProposalNo(proposalNo);
			}
			feoReinsReceiveDto.setRiskCode(RISKCODE);
			feoReinsReceiveDto.setDangerNo(dangerNo);
			
			feoReinsReceiveDto.setSerialNo(i);
			feoReinsReceiveDto.setReinsCode(ReinsCode[i]);
			feoReinsReceiveDto.setReinsType(ReinsType[i]);
			feoReinsReceiveDto.setReinsName(ReinsName[i]);
			feoReinsReceiveDto.setFinalReinsCode(FinalReinsCode[i]);
			feoReinsReceiveDto.setFinalReinsName(FinalReinsName[i]);
			//PayCode/PayName 1v1
			feoReinsReceiveDto.setPayCode(ReinsCode[i]);
			feoReinsReceiveDto.setPayName(ReinsName[i]);
			// A blank rate is written back into the request's array as "0" and then parsed. A
			// non-blank, non-numeric rate throws NumberFormatException.
			if(ShareRate[i].length() == 0){
				ShareRate[i] = "0";
			}
			if(CommRate[i].length() == 0){
				CommRate[i]="0";
			}
			if(TaxRate[i].length() == 0){
				TaxRate[i]="0";
			}
			if(OthRate[i].length() == 0){
				OthRate[i]="0";
			}
			feoReinsReceiveDto.setShareRate(Double
					.parseDouble(ShareRate[i]));
			feoReinsReceiveDto.setCommRate(Double
					.parseDouble(CommRate[i]));
			feoReinsReceiveDto
					.setTaxRate(Double.parseDouble(TaxRate[i]));
			feoReinsReceiveDto
					.setOthRate(Double.parseDouble(OthRate[i]));
			feoReinsReceiveDto
					.setCurrencyFlag(CurrencyFlag[i]);
			feoReinsReceiveDto.setFacFlag(FacFlag[i]);
			feoReinsReceiveDto.setWithholdFlag(WithholdFlag[i]);
			// Every row built here gets flag "00", whatever was posted.
			feoReinsReceiveDto
					.setFlag("00");
			feoReinsReceiveList.add(feoReinsReceiveDto);
		}
		enquiryDto.setFeoEnquiryDto(feoEnquiryDto);
		enquiryDto.setFeoReinsReceiveList(feoReinsReceiveList);
		
		return enquiryDto;
	}
	
	/**
	 * 	生成免赔额询价单
	 * @param req
	 * @param feoEnquiryDto
	 * @return
	 * @throws Exception
	 */
	public EnquiryDto getReinsDeductibleReceiveDto(HttpServletRequest req,FeoEnquiryDto feoEnquiryDto) throws Exception {
		// Builds a fresh EnquiryDto for a deductible enquiry. It has one receive row per reinsCode
		// element, starting at index 0, and the given feoEnquiryDto is attached unchanged. Every
		// other array must be at least as long as reinsCode. dangerNo and serialNo must parse as
		// integers, while a blank share rate or deductible becomes 0.
		EnquiryDto enquiryDto = new EnquiryDto();
		String[] proposalNo = req.getParameterValues("proposalNo");
		String[] policyNo = req.getParameterValues("policyNo");
		String[] endorseNo = req.getParameterValues("endorseNo");
		String[] dangerNo = req.getParameterValues("dangerNo");
		String[] riskCode = req.getParameterValues("riskCode");
		
		String[] serialNo = req.getParameterValues("serialNo");
		String[] reinsCode = req.getParameterValues("ReinsCode");
		String[] reinsName = req.getParameterValues("ReinsName");
		String[] reinsType = req.getParameterValues("feoReinsReceiveReinsType");
		//facultative
		String[] finalReinsCode = req.getParameterValues("FinalReinsCode");
		String[] finalReinsName = req.getParameterValues("FinalReinsName");
		String[] payCode = req.getParameterValues("payCode");
		String[] payName = req.getParameterValues("payName");
		String[] shareRate = req.getParameterValues("shareRate");
		String[] currencyFlag = req.getParameterValues("currencyFlag");
		String[] facFlag = req.getParameterValues("facFlag");
		
		String[] flag = req.getParameterValues("flag");
		//certiNo:单号码
		String[] certiNo = req.getParameterValues("certiNo");
		String[] deductiblevalue = req.getParameterValues("deductiblevalue");
		boolean isMinus = false;
		
		ArrayList feoReinsReceiveList = new ArrayList();
		for (int i = 0; i < reinsCode.length; i++) {

			FeoReinsReceiveDto feoReinsReceiveDto = new FeoReinsReceiveDto();
			feoReinsReceiveDto.setProposalNo(proposalNo[i]);
			feoReinsReceiveDto.setPolicyNo(policyNo[i]);
			feoReinsReceiveDto.setEndorseNo(endorseNo[i]);
			feoReinsReceiveDto.setDangerNo(Integer.parseInt(dangerNo[i]));
			feoReinsReceiveDto.setRiskCode(riskCode[i]);
			feoReinsReceiveDto.setSerialNo(Integer.parseInt(serialNo[i]));
			feoReinsReceiveDto.setReinsCode(reinsCode[i]);
			feoReinsReceiveDto.setReinsName(reinsName[i]);
			feoReinsReceiveDto.setReinsType(reinsType[i]);
			feoReinsReceiveDto.setFinalReinsCode(finalReinsCode[i]);
			feoReinsReceiveDto.setFinalReinsName(finalReinsName[i]);
			// PayCode/PayName 1v1
			feoReinsReceiveDto.setPayCode(payCode[i]);
			feoReinsReceiveDto.setPayName(payName[i]);
			if(shareRate[i].length() == 0){
				shareRate[i] = "0";
			}
			feoReinsReceiveDto.setShareRate(Double.parseDouble(shareRate[i]));
			feoReinsReceiveDto.setCurrencyFlag(currencyFlag[i]);
			feoReinsReceiveDto.setFlag(flag[i]);
			feoReinsReceiveDto.setCertiNo(certiNo[i]);
			if(deductiblevalue[i].length() == 0){
				deductiblevalue[i] = "0";
			}
			// Here a blank deductible parses as 0. In getDeductibleReinsEnquiryDto a blank
			// deductible throws instead.
			feoReinsReceiveDto.setDeductibleValue(Double.parseDouble(deductiblevalue[i]));
			
			// isMinus becomes true when any row's deductible is below 0. The method returns only
			// the EnquiryDto.
			if(feoReinsReceiveDto.getDeductibleValue()<0){
				isMinus = true;
			}
			if(shareRate[i].length() == 0){
				shareRate[i] = "0";
			}
			feoReinsReceiveDto.setShareRate(Double.parseDouble(shareRate[i]));
			feoReinsReceiveDto.setCurrencyFlag(currencyFlag[i]);
			feoReinsReceiveDto.setFacFlag(facFlag[i]);
			
			// Whatever flag was posted and set earlier, each row ends with flag "00".
			feoReinsReceiveDto.setFlag("00");
			feoReinsReceiveList.add(feoReinsReceiveDto);
		}
		
		enquiryDto.setFeoEnquiryDto(feoEnquiryDto);
		enquiryDto.setFeoReinsReceiveList(feoReinsReceiveList);
		
		return enquiryDto;
	}

	/**
	 * 	再保人信息传入request
	 * @param req
	 * @param enquiryDto
	 * @throws Exception
	 */
	public void reinsReceiveToRequest(HttpServletRequest req,
			EnquiryDto enquiryDto) throws Exception {

		// Turns the "1"/other string flags into the booleans the page uses for its checkboxes. The
		// enquiry's special-facultative and facultative flags, and every row's FacFlag,
		// CurrencyFlag and ReinsType, must be non-null, because length is called on them.
		boolean specialFacFlagBln = false;
		boolean facFlagBln = false;
		Iterator iterator = null;
		Collection feoReinsReceiveDtoListNew = new ArrayList();
		FeoReinsReceiveDto feoReinsReceiveDto = new FeoReinsReceiveDto();
		FeoEnquiryDto feoEnquiryDto = enquiryDto.getFeoEnquiryDto();
		Collection feoReinsReceiveDtoList = enquiryDto.getFeoReinsReceiveList();
		Collection feoReinsVerifyDtoList = enquiryDto.getFeoReinsVerifyList();
		
		if (feoEnquiryDto.getSpecialFacFlag().length() > 0
				&& feoEnquiryDto.getSpecialFacFlag().equals("1")) {

			specialFacFlagBln = true;
		}
		if (feoEnquiryDto.getFacFlag().length() > 0
				&& feoEnquiryDto.getFacFlag().equals("1")) {

			facFlagBln = true;
		}

		feoEnquiryDto.setSpecialFacFlagBln(specialFacFlagBln);
		feoEnquiryDto.setFacFlagBln(facFlagBln);

		// The receive list must be non-null. An empty list skips the loop and is still published.
		if (feoReinsReceiveDtoList.size() != 0) {

			iterator = feoReinsReceiveDtoList.iterator();
			while (iterator.hasNext()) {

				feoReinsReceiveDto = (FeoReinsReceiveDto) iterator.next();
				// FacFlag "1" gives true, while CurrencyFlag "1" and ReinsType "1" below give
				// false. The mapping is inverted for those two.
				if (feoReinsReceiveDto.getFacFlag().length() > 0
						&& feoReinsReceiveDto.getFacFlag().equals("1")) {
					
					feoReinsReceiveDto.setFacFlagBln(true);
				} else
					feoReinsReceiveDto.setFacFlagBln(false);

				if (feoReinsReceiveDto.getCurrencyFlag().length() > 0
						&& feoReinsReceiveDto.getCurrencyFlag().equals("1"))
					feoReinsReceiveDto.setCurrencyFlagBln(false);
				else
					feoReinsReceiveDto.setCurrencyFlagBln(true);

				if (feoReinsReceiveDto.getReinsType().length() > 0
						&& feoReinsReceiveDto.getReinsType().equals("1"))
					feoReinsReceiveDto.setReinsTypeBln(false);
				else
					feoReinsReceiveDto.setReinsTypeBln(true);

				// The request receives the original collection, not this one. Both hold the same
				// row objects, so the booleans set here are visible on the page.
				feoReinsReceiveDtoListNew.add(feoReinsReceiveDto);
			}
		}
		
		req.setAttribute("feoEnquiryDto", feoEnquiryDto);
		req.setAttribute("feoReinsReceiveList", feoReinsReceiveDtoList);
		req.setAttribute("feoReinsVerifyList",feoReinsVerifyDtoList);
		HttpSession session = req.getSession();
		// Marks the session so that the next getReinsReceiveDto records the operator as modifier
		// rather than creator.
		session.setAttribute("OptType", "update");
	}
	
	/**
	 * 	获取前批累计保额：
	 * 		首次批改取保单危险单位保额合计，否则取上一批单的危险单位保额合计
	 */
	public double getPreSumAmount(boolean isFirstEndorseFlag,FeoEnquiryDto feoEnquiryDto) throws Exception {

		// For a first endorsement, sums the policy's danger-unit amounts. Otherwise it sums
		// amount+chgamount over the previous endorsement's danger units. For example, two previous
		// units of 500,000+100,000 and 300,000+0 give 900,000. If no rows match, SUM is NULL and
		// JDBC getDouble returns 0.
		DBPDangerUnit dbPDangerUnit = new DBPDangerUnit();
		String policyNo = feoEnquiryDto.getPolicyNo();
		String endorseNo = feoEnquiryDto.getEndorseNo();
		String previousEndorseNo = "";
		double preSumAmount = 0;
		StringBuffer sqlBuffer = new StringBuffer();
		DBManager dbManager = new DBManager();
		try{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));

			if(isFirstEndorseFlag){
				//首次批改
				sqlBuffer.append("select sum(amount) as sumamount ");
				sqlBuffer.append("from prpcdangerunit ");
				sqlBuffer.append("where policyno='"+escapeSql(policyNo)+"' ");
			}else{
				//非首次批改
				previousEndorseNo = dbPDangerUnit.getPreviousEndorseNo(endorseNo, policyNo, dbManager);
				sqlBuffer.append(" select sum(amount+chgamount) as sumamount ");
				sqlBuffer.append(" from prppdangerunit ");
				sqlBuffer.append(" where endorseno='"+escapeSql(previousEndorseNo)+"'");
			}
			ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());

			if(resultSet.next()){
				preSumAmount = resultSet.getDouble("sumamount");
			}
	     	resultSet.close();
	     	// Any exception rolls back and returns the value held so far, normally 0. The finally
	     	// block still closes the connection after that return.
	     	dbManager.commitTransaction();
	     }catch(Exception e){
	    	 dbManager.rollbackTransaction();
	    	 return preSumAmount;
	     }finally{
	    	 dbManager.close();
	     }
	     return preSumAmount;
	}
	
	/**
	 * Returns one reinsurer's total share amount, from the policy share table on a first
	 * endorsement or from the previous endorsement's share table otherwise. The filter on a single
	 * reinscode means the grouped query yields at most one row. No row, or any exception, gives 0.
	 */
	public double getPreFacAmount(boolean isFirstEndorseFlag,FeoEnquiryDto feoEnquiryDto,String reinsCode) throws Exception {

		DBPDangerUnit dbPDangerUnit = new DBPDangerUnit();
		String policyNo = feoEnquiryDto.getPolicyNo();
		String endorseNo = feoEnquiryDto.getEndorseNo();
		String previousEndorseNo = "";
		double preFacAmount = 0;
		StringBuffer sqlBuffer = new StringBuffer();
		DBManager dbManager = new DBManager();
		try{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));

			if(isFirstEndorseFlag){
				//首次批改
				sqlBuffer.append(" select reinscode,sum(amount) as amount ");
				sqlBuffer.append(" from prpcreinsshare ");
				sqlBuffer.append(" where policyno='"+escapeSql(policyNo)+"' and reinscode='"+escapeSql(reinsCode)+"' ");
				sqlBuffer.append(" group by reinscode");
			}else{
				//非首次批改
				previousEndorseNo = dbPDangerUnit.getPreviousEndorseNo(endorseNo, policyNo, dbManager);
				sqlBuffer.append(" select reinscode,sum(amount) as amount ");
				sqlBuffer.append(" from prppreinsshare ");
				// DBPDangerUnit finds the previous endorsement number, using the same open
				// connection.
				sqlBuffer.append(" where endorseno='"+escapeSql(previousEndorseNo)+"' and reinscode='"+escapeSql(reinsCode)+"' ");
				sqlBuffer.append(" group by reinscode");
			}
			ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());

			if(resultSet.next()){
				preFacAmount = resultSet.getDouble("amount");
			}
	     	resultSet.close();
	     	dbManager.commitTransaction();
	     }catch(Exception e){
	    	 dbManager.rollbackTransaction();
	    	 return preFacAmount;
	     }finally{
	    	 dbManager.close();
	     }
	     return preFacAmount;
	}
	/**
	 *判断是否为首次批改
	 */
	public boolean isFirstEndorseByPrpPhead(FeoEnquiryDto feoEnquiryDto) throws Exception  {
		// Delegates the check to BLPDangerGetAction on its own connection. Any exception is rolled
		// back and swallowed, so a failed lookup returns false, which makes the getPre methods
		// take the previous-endorsement path.
		BLPDangerGetAction blPDangerGetAction = new BLPDangerGetAction();
		String policyNo = feoEnquiryDto.getPolicyNo();
		String endorseNo = feoEnquiryDto.getEndorseNo();
		boolean isFirstEndorseFlag = false;
		DBManager dbManager = new DBManager();
		try{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			isFirstEndorseFlag = blPDangerGetAction.isFirstEndorseByPrpPhead(endorseNo, policyNo, dbManager);
			dbManager.commitTransaction();
	     }catch(Exception e){
	    	 dbManager.rollbackTransaction();
	     }finally{
	    	 dbManager.close();
	     }
		return isFirstEndorseFlag;
	}
	/**
	 * getEnquiryDto 询价单对象.
	 *
	 * @param req
	 *            HttpServletRequest 待选分入公司、询价数据
	 * @param optType
	 *            String "Maintenance"表示从维护页面过来调用本方法 <br>
	 *            否则表示从accept中调用本方法
	 * @return EnquiryDto 询价单对象
	 */
	public EnquiryDto getEnquiryDto(HttpServletRequest req,EnquiryDto timeEnquiryDto,String optType) throws Exception {
		// Builds a new EnquiryDto from the maintenance or accept form. The danger number is read
		// from a request attribute, which must be a String set before the call, not from a
		// parameter. timeEnquiryDto must carry a FeoEnquiryDto, since its compensate number and
		// coins list are copied across.
		UIPrpDExchAction uiPrpDExchAction = new UIPrpDExchAction();
		EnquiryDto enquiryDto = new EnquiryDto();
		FeoEnquiryDto feoEnquiryDto = new FeoEnquiryDto();
		FeoReinsVerifyDto feoReinsVerifyDto = new FeoReinsVerifyDto();
		ArrayList dtoList = new ArrayList();
		
		ArrayList feoTotList = new ArrayList();
		//询价分单号
		int dangerNo = Integer.parseInt((String) req.getAttribute("dangerNo"));
		HttpSession httpSession = req.getSession();
		String userCode = (String)httpSession.getAttribute("userCode");
		String feoEnquiryEndorseNo = req.getParameter("feoEnquiryEndorseNo");
		
		new UIFormatAction();
		
		String[] feoItemSerialNo = req.getParameterValues("feoItemSerialNo");
		String[] feoItemKindCode = req.getParameterValues("feoItemKindCode");
		String[] feoItemItemName = req.getParameterValues("feoItemItemName");
		String[] feoItemItemAddress = req.getParameterValues("feoItemItemAddress");
		
		String[] feoItemCurrency = req.getParameterValues("feoItemCurrency");
		String[] feoItemAmount = req.getParameterValues("feoItemAmount");
		
		String[] feoItemRate = req.getParameterValues("feoItemRate");
		String[] feoItemPremium = req.getParameterValues("feoItemPremium");
		
		String[] feoItemCalculateFlag = req.getParameterValues("feoItemCalculateFlag1");
	
		String[] feoReinsReceiveSerialNo = req.getParameterValues("feoReinsReceiveSerialNo");
		String[] feoReinsReceiveReinsCode = req.getParameterValues("reinsCode");
		String[] feoReinsReceiveReinsType = req.getParameterValues("reinsType");
		String[] feoReinsReceiveReinsName = req.getParameterValues("feoReinsReceiveReinsName");
		//facultative
		String[] feoReinsReceiveFinalReinsCode = req.getParameterValues("finalReinsCode");
		String[] feoReinsReceiveFinalReinsName = req.getParameterValues("feoReinsReceiveFinalReinsName");
		String[] feoReinsReceiveShareRate = req.getParameterValues("feoReinsReceiveShareRate");
		String[] feoReinsReceivePayCode = req.getParameterValues("payCode");
		String[] feoReinsReceivePayName = req.getParameterValues("feoReinsReceivePayName");
		
		String[] feoReinsReceiveCommRate = req.getParameterValues("feoReinsReceiveCommRate");
		String[] feoReinsReceiveTaxRate = req.getParameterValues("feoReinsReceiveTaxRate");
		String[] feoReinsReceiveOthRate = req.getParameterValues("feoReinsReceiveOthRate");
		String[] feoReinsReceiveCurrencyFlag = req.getParameterValues("feoReinsReceiveCurrencyFlag");
		String[] feoReinsReceiveFacFlag = req.getParameterValues("feoReinsReceiveFacFlag");
		String[] feoReinsReceiveWithholdFlags = req.getParameterValues("feoReinsReceivewithholdFlag");
		
		String[] feoEngageSerialNo = req.getParameterValues("feoEngageSerialNo");
		String[] feoEngageClauseCode = req.getParameterValues("feoEngageClauseCode");
		String[] feoEngageClauseTitle = req.getParameterValues("feoEngageClauseTitle");
		
		int i = 0;
		feoEnquiryDto.setEnquiryNo(req.getParameter("feoEnquiryEnquiryNo"));
		
		feoEnquiryDto.setDangerNo(dangerNo);
		feoEnquiryDto.setProposalNo(req.getParameter("feoEnquiryProposalNo"));
		feoEnquiryDto.setConnectionNo(req.getParameter("feoEnquiryConnectionNo"));
		feoEnquiryDto.setPolicyNo(req.getParameter("feoEnquiryPolicyNo"));
		feoEnquiryDto.setClassCode(req.getParameter("feoEnquiryClassCode"));
		feoEnquiryDto.setRiskCode(req.getParameter("feoEnquiryRiskCode"));
		feoEnquiryDto.setEnquiryType(req.getParameter("enquiryType"));
		
		// The start and end dates are parsed only when non-blank. The endorsement number is set
		// only when non-empty, so otherwise it keeps the DTO's default.
		if ((req.getParameter("feoEnquiryStartDate") != null)&&(!req.getParameter("feoEnquiryStartDate").trim().equals("")))
		{
			feoEnquiryDto.setStartDate(new DateTime(req.getParameter("feoEnquiryStartDate"), 13));
		}
		if (feoEnquiryEndorseNo != null && !feoEnquiryEndorseNo.equals(""))
		{
			feoEnquiryDto.setEndorseNo(feoEnquiryEndorseNo);
		}
		if ((req.getParameter("feoEnquiryEndDate") != null)&&(!req.getParameter("feoEnquiryEndDate").trim().equals("")))
		{
			feoEnquiryDto.setEndDate(new DateTime(req.getParameter("feoEnquiryEndDate"), 13));
		}
		feoEnquiryDto.setDangerNo(dangerNo);
		feoEnquiryDto.setReinsured(req.getParameter("feoEnquiryReinsured"));
		feoEnquiryDto.setInsuredName(req.getParameter("feoEnquiryInsuredName"));
		
		feoEnquiryDto.setCurrency(req.getParameter("feoEnquiryCurrency"));
		
		feoEnquiryDto.setInsuredAddress(req.getParameter("feoEnquiryInsuredAddress"));
		feoEnquiryDto.setSumAmount(UIFormatAction.formatNumberToDouble(req.getParameter("feoEnquirySumAmount")));
		feoEnquiryDto.setRate(UIFormatAction.formatNumberToDouble(req.getParameter("feoEnquiryRate")));
		feoEnquiryDto.setSumPremium(UIFormatAction.formatNumberToDouble(req.getParameter("feoEnquirySumPremium")));
	
		feoEnquiryDto.setBaseShare(UIFormatAction.formatNumberToDouble(req.getParameter("feoEnquiryBaseShare")));
		feoEnquiryDto.setRemarks(req.getParameter("remarks"));
		
		feoEnquiryDto.setDeductibleText(req.getParameter("deductibleText"));
		
		
		// Unlike the start and end dates, the create date is parsed with no blank check.
		feoEnquiryDto.setCreateDate(new DateTime(req.getParameter("feoEnquiryCreateDate"), 13));
		feoEnquiryDto.setOperatorCode(userCode);
		
		feoEnquiryDto.setVerifyDate(new DateTime(DateTime.current(), 13));
		feoEnquiryDto.setVerifyFlag(req.getParameter("feoEnquiryVerifyFlag"));
	feoEnquiryDto.setReinsHandleText(req.getParameter("feoEnquiryReinsHandleText"));
	feoEnquiryDto.setSpecialFacFlag(req.getParameter("feoEnquirySpecialFacFlag"));
		feoEnquiryDto.setFacFlag(req.getParameter("feoEnquiryFacFlag"));
		// Both share parameters are required. A null or blank value makes parseDouble throw.
		feoEnquiryDto.setSpecialFacShare(Double.parseDouble(req.getParameter("feoEnquirySpecialFacShare")));
		feoEnquiryDto.setFacShare(Double.parseDouble(req.getParameter("feoEnquiryFacShare")));
		//账单处理方式
		feoEnquiryDto.setCoinsFacType(req.getParameter("feoEnquiryCoinsFacType"));
		
		//对分入公司是否有比例/有无特别比例的自动判断
		if (feoEnquiryDto.getSpecialFacShare() == 0)
			feoEnquiryDto.setSpecialFacFlag("0");
		else
			feoEnquiryDto.setSpecialFacFlag("1");

		// Both flags posted above are replaced here from the shares. A share of exactly 0 gives
		// "0", and any other value, negatives included, gives "1".
		if (feoEnquiryDto.getFacShare() == 0)
			feoEnquiryDto.setFacFlag("0");
		else
			feoEnquiryDto.setFacFlag("1");

		// Only the "Maintenance" caller fills the modifier fields. Every other optType leaves them
		// unset.
		if (optType.equals("Maintenance")) {
			feoEnquiryDto.setModifierCode(userCode);
			feoEnquiryDto.setModifyDate(new DateTime(DateTime.current(),
					13));
		}
		//理赔计算书号
		if (timeEnquiryDto.getFeoEnquiryDto().getCompensateno() != null&&!"".equals(timeEnquiryDto.getFeoEnquiryDto().getCompensateno())) {
			feoEnquiryDto.setCompensateno(timeEnquiryDto.getFeoEnquiryDto().getCompensateno());
		}
		
		// The verify record repeats the enquiry's keys. Its verifier is the session userCode and
		// its text is the posted handling text.
		feoReinsVerifyDto.setEnquiryNo(req.getParameter("feoEnquiryEnquiryNo"));
		feoReinsVerifyDto.setDangerNo(dangerNo);
		feoReinsVerifyDto.setProposalNo(req.getParameter("feoEnquiryProposalNo"));
		feoReinsVerifyDto.setPolicyNo(req.getParameter("feoEnquiryPolicyNo"));
		
		if (feoEnquiryEndorseNo != null && !feoEnquiryEndorseNo.equals(""))
		{
			feoReinsVerifyDto.setEndorseNo(feoEnquiryEndorseNo);
		}
		feoReinsVerifyDto.setClassCode(req.getParameter("feoEnquiryClassCode"));
		feoReinsVerifyDto.setRiskCode(req.getParameter("feoEnquiryRiskCode"));
		feoReinsVerifyDto.setVerifierCode(userCode);
		feoReinsVerifyDto.setVerifyDate(new DateTime(DateTime.current(), 13));
		feoReinsVerifyDto.setVerifyText(req.getParameter("feoEnquiryReinsHandleText"));
		feoReinsVerifyDto.setDangerNo(dangerNo);
		
// ---------------FeoItem
		dtoList = new ArrayList();
		FeoItemDto feoItemDto = null;
		// Item rows start at index 1, and the loop does nothing when no kind codes are posted. A
		// blank calculate flag becomes "0", and null numeric cells leave the DTO defaults.
		for (i = 1; (feoItemKindCode != null && i < feoItemKindCode.length); i++) 
		{
			int k = 1;
			feoItemDto = new FeoItemDto();
			feoItemDto.setEnquiryNo(req.getParameter("feoEnquiryEnquiryNo"));
			feoItemDto.setDangerNo(dangerNo);
			feoItemDto.setProposalNo(req.getParameter("feoEnquiryProposalNo"));
			feoItemDto.setPolicyNo(req.getParameter("feoEnquiryPolicyNo"));
			if (feoEnquiryEndorseNo != null && !feoEnquiryEndorseNo.equals(""))
			{
				feoItemDto.setEndorseNo(feoEnquiryEndorseNo);
			}
			feoItemDto.setRiskCode(req.getParameter("feoEnquiryRiskCode"));
			feoItemDto.setSerialNo(Integer.parseInt(feoItemSerialNo[i]));
			feoItemDto.setKindCode(feoItemKindCode[i]);
			feoItemDto.setItemName(feoItemItemName[i]);
			feoItemDto.setItemAddress(feoItemItemAddress[i]);
			if ((feoItemCalculateFlag[i] == null) || (feoItemCalculateFlag[i].trim().equals("")))
			{
				feoItemCalculateFlag[i] = "0";
			}
			feoItemDto.setCalculateFlag(feoItemCalculateFlag[i]);
			feoItemDto.setCurrency(feoItemCurrency[i]);
			if (feoItemAmount[i] != null)
			{
			feoItemDto.setAmount(UIFormatAction.formatNumberToDouble(feoItemAmount[i]));
			}
			if (feoItemRate[i] != null)
			{
				feoItemDto.setRate(UIFormatAction.formatNumberToDouble(feoItemRate[i]));
			}
			if (feoItemPremium[i] != null)
			{
	
				feoItemDto.setPremium(UIFormatAction.formatNumberToDouble(feoItemPremium[i]));
			}
			dtoList.add(feoItemDto);
		}
		double amountAmount = 0;
		double amountPremium = 0;
		double rate = 0;
		if (amountAmount != 0)
			rate = amountPremium / amountAmount * 1000;
		else
			rate = 0;
		String currency2 = "";
		// The tot rows are loaded from the database by enquiry number instead of from the form.
		// Summing their AmountEx and PremiumEx gives the totals, and the currency is that of the
		// last row read.
		feoTotList = (ArrayList) (new BLFeoTotFacade())
				.findByConditions("enquiryno='" + escapeSql(feoEnquiryDto.getEnquiryNo())
						+ "'");

		for (i = 0; i < feoTotList.size(); i++) {
			FeoTotDto feoTotDto = (FeoTotDto) feoTotList.get(i);
			amountAmount += feoTotDto.getAmountEx();
			amountPremium += feoTotDto.getPremiumEx();
			currency2 = feoTotDto.getTCurrency();
		}
	

		// The rate is premium per thousand of amount. For example, premium 3,000 on amount
		// 2,000,000 gives 1.5, and an amount of 0 gives a rate of 0.
		if (amountAmount != 0)
			rate = amountPremium / amountAmount * 1000;
		else
			rate = 0;
		
		// These values overwrite the sum amount, sum premium, rate and currency parsed from the
		// form earlier in this method.
		feoEnquiryDto.setSumAmount(amountAmount);
		feoEnquiryDto.setSumPremium(amountPremium);
		feoEnquiryDto.setRate(rate);
		feoEnquiryDto.setCurrency(currency2);
		enquiryDto.setFeoEnquiryDto(feoEnquiryDto);
		enquiryDto.setFeoReinsVerifyDto(feoReinsVerifyDto);
		enquiryDto.setFeoItemDtoList(dtoList);
		enquiryDto.setFeoTotList(feoTotList);
		
		dtoList = new ArrayList();
		// Receive rows start at index 1. All the parallel arrays must be at least as long as the
		// reinsurer code array, and the serial number must parse as an int. Rates pass through
		// DataUtils.nullToZero before parseDouble.
		for (i = 1; (feoReinsReceiveReinsCode != null) && (i < feoReinsReceiveReinsCode.length); i++) 
		{
			
			FeoReinsReceiveDto feoReinsReceiveDto = new FeoReinsReceiveDto();
			feoReinsReceiveDto.setEnquiryNo(req.getParameter("feoEnquiryEnquiryNo"));
			feoReinsReceiveDto.setDangerNo(dangerNo);
			feoReinsReceiveDto.setProposalNo(req.getParameter("feoEnquiryProposalNo"));
			feoReinsReceiveDto.setPolicyNo(req.getParameter("feoEnquiryPolicyNo"));
			if (feoEnquiryEndorseNo != null && !feoEnquiryEndorseNo.equals(""))
			{
				feoReinsReceiveDto.setEndorseNo(feoEnquiryEndorseNo);
			}
			feoReinsReceiveDto.setRiskCode(req.getParameter("feoEnquiryRiskCode"));
			feoReinsReceiveDto.setSerialNo(Integer.parseInt(feoReinsReceiveSerialNo[i]));
			feoReinsReceiveDto.setReinsCode(feoReinsReceiveReinsCode[i]);
			feoReinsReceiveDto.setReinsType(feoReinsReceiveReinsType[i]);
			feoReinsReceiveDto.setReinsName(feoReinsReceiveReinsName[i]);
			feoReinsReceiveDto.setDangerNo(dangerNo);
			feoReinsReceiveDto.setFinalReinsCode(feoReinsReceiveFinalReinsCode[i]);
			feoReinsReceiveDto.setFinalReinsName(feoReinsReceiveFinalReinsName[i]);
			feoReinsReceiveDto.setShareRate(Double.parseDouble(DataUtils.nullToZero(feoReinsReceiveShareRate[i])));
			feoReinsReceiveDto.setPayCode(feoReinsReceivePayCode[i]);
			feoReinsReceiveDto.setPayName(feoReinsReceivePayName[i]);
			feoReinsReceiveDto.setCommRate(Double.parseDouble(DataUtils.nullToZero(feoReinsReceiveCommRate[i])));
			feoReinsReceiveDto.setTaxRate(Double.parseDouble(DataUtils.nullToZero(feoReinsReceiveTaxRate[i])));
			feoReinsReceiveDto.setOthRate(Double.parseDouble(DataUtils.nullToZero(feoReinsReceiveOthRate[i])));
			feoReinsReceiveDto.setCurrencyFlag(feoReinsReceiveCurrencyFlag[i]);
			feoReinsReceiveDto.setFacFlag(feoReinsReceiveFacFlag[i]);
			feoReinsReceiveDto.setWithholdFlag(feoReinsReceiveWithholdFlags[i]);
			
			// When the stored enquiry has a compensate number, each row records it as its
			// certificate number.
			if (timeEnquiryDto.getFeoEnquiryDto().getCompensateno() != null&&!"".equals(timeEnquiryDto.getFeoEnquiryDto().getCompensateno())) {
				feoReinsReceiveDto.setCertiNo(timeEnquiryDto.getFeoEnquiryDto().getCompensateno());
			}
			dtoList.add(feoReinsReceiveDto);
		}
		enquiryDto.setFeoReinsReceiveList(dtoList);
		// FeoEngage
		dtoList = new ArrayList();
		FeoEngageDto feoEngageDto = null;
		// The engage serial number is the loop index starting at 1. The posted feoEngageSerialNo
		// values are not read.
		for (i = 1; (feoEngageClauseCode != null) && (i < feoEngageClauseCode.length); i++) 
		{
			feoEngageDto  = new FeoEngageDto();
			
			feoEngageDto.setEnquiryNo(req.getParameter("feoEnquiryEnquiryNo"));
			feoEngageDto.setDangerNo(dangerNo);
			feoEngageDto.setProposalNo(req.getParameter("feoEnquiryProposalNo"));
			feoEngageDto.setPolicyNo(req.getParameter("feoEnquiryPolicyNo"));
			if (feoEnquiryEndorseNo != null && !feoEnquiryEndorseNo.equals(""))
			{
				feoEngageDto.setEndorseNo(feoEnquiryEndorseNo);
			}
			feoEngageDto.setRiskCode(req.getParameter("feoEnquiryRiskCode"));
			feoEngageDto.setSerialNo(i);
			feoEngageDto.setClauseCode(feoEngageClauseCode[i]);
			feoEngageDto.setClauseTitle(feoEngageClauseTitle[i]);
			dtoList.add(feoEngageDto);
		}
		enquiryDto.setFeoEngageDtoList(dtoList);
		// The coins list comes from timeEnquiryDto unchanged. It is not rebuilt from the form.
		enquiryDto.setFeoCoinsDtoList(timeEnquiryDto.getFeoCoinsDtoList());
		return enquiryDto;
	}
	/**
	 * 	获取ReinsDeductible 询价单对象.
	 *@param req HttpServletRequest 待选分入公司、询价数据
	 *return EnquiryDto 免赔额询价单对象
	 */
	public EnquiryDto getDeductibleReinsEnquiryDto(HttpServletRequest req,EnquiryDto timeEnquiryDto,String optType) throws Exception {
		// Builds the enquiry used to verify deductibles. It holds a header with verifier and
		// verify date, a verify record, and receive rows starting at index 1. Each row takes its
		// serial number, danger number, reinsurer code and deductible from its own array, and the
		// deductible must be numeric and non-blank here.
		UIPrpDExchAction uiPrpDExchAction = new UIPrpDExchAction();
		EnquiryDto enquiryDto = new EnquiryDto();
		FeoEnquiryDto feoEnquiryDto = new FeoEnquiryDto();
		FeoReinsVerifyDto feoReinsVerifyDto = new FeoReinsVerifyDto();
		ArrayList dtoList = new ArrayList();
		HttpSession httpSession = req.getSession();
		String userCode = (String)httpSession.getAttribute("userCode");

		String feoEnquiryEndorseNo = req.getParameter("feoEnquiryEndorseNo");
		int i = 0;
		feoEnquiryDto.setEnquiryNo(req.getParameter("feoEnquiryEnquiryNo"));
		feoEnquiryDto.setProposalNo(req.getParameter("feoEnquiryProposalNo"));
		feoEnquiryDto.setConnectionNo(req.getParameter("feoEnquiryConnectionNo"));
		feoEnquiryDto.setPolicyNo(req.getParameter("feoEnquiryPolicyNo"));
		feoEnquiryDto.setClassCode(req.getParameter("feoEnquiryClassCode"));
		feoEnquiryDto.setRiskCode(req.getParameter("feoEnquiryRiskCode"));
		feoEnquiryDto.setEnquiryType(req.getParameter("enquiryType"));
		feoEnquiryDto.setVerifyFlag(req.getParameter("feoEnquiryVerifyFlag"));
		feoEnquiryDto.setVerifierCode(userCode);
		feoEnquiryDto.setVerifyDate(new DateTime(DateTime.current(), 13));
		
		feoReinsVerifyDto.setEnquiryNo(req.getParameter("feoEnquiryEnquiryNo"));
		feoReinsVerifyDto.setProposalNo(req.getParameter("feoEnquiryProposalNo"));
		feoReinsVerifyDto.setPolicyNo(req.getParameter("feoEnquiryPolicyNo"));
		if (feoEnquiryEndorseNo != null && !feoEnquiryEndorseNo.equals(""))
		{
			feoReinsVerifyDto.setEndorseNo(feoEnquiryEndorseNo);
		}
		feoReinsVerifyDto.setClassCode(req.getParameter("feoEnquiryClassCode"));
		feoReinsVerifyDto.setRiskCode(req.getParameter("feoEnquiryRiskCode"));
		feoReinsVerifyDto.setVerifierCode(userCode);
		feoReinsVerifyDto.setVerifyDate(new DateTime(DateTime.current(), 13));
		feoReinsVerifyDto.setVerifyText(req.getParameter("feoEnquiryReinsHandleText"));
		
		String[] feoReinsReceiveSerialNo = req.getParameterValues("feoReinsReceiveSerialNo");
		String[] feoReinsReceiveReinsCode = req.getParameterValues("reinsCode");
		String[] feoReinsReceiveDangerNo = req.getParameterValues("feoReinsReceiveDangerNo");
		String[] feoReinsReceiveDeductibleValue = req.getParameterValues("feoReinsReceiveDeductibleValue");
		dtoList = new ArrayList();
		for (i = 1; (feoReinsReceiveReinsCode != null) && (i < feoReinsReceiveReinsCode.length); i++) 
		{

			FeoReinsReceiveDto feoReinsReceiveDto = new FeoReinsReceiveDto();
			feoReinsReceiveDto.setEnquiryNo(req.getParameter("feoEnquiryEnquiryNo"));
			feoReinsReceiveDto.setProposalNo(req.getParameter("feoEnquiryProposalNo"));
			feoReinsReceiveDto.setPolicyNo(req.getParameter("feoEnquiryPolicyNo"));
			if (feoEnquiryEndorseNo != null && !feoEnquiryEndorseNo.equals(""))
			{
				feoReinsReceiveDto.setEndorseNo(feoEnquiryEndorseNo);
			}
			feoReinsReceiveDto.setRiskCode(req.getParameter("feoEnquiryRiskCode"));
			feoReinsReceiveDto.setSerialNo(Integer.parseInt(feoReinsReceiveSerialNo[i]));
			// The danger number is taken per row, unlike getEnquiryDto, which stamps one danger
			// number on every row.
			feoReinsReceiveDto.setDangerNo(Integer.parseInt(feoReinsReceiveDangerNo[i]));
			feoReinsReceiveDto.setReinsCode(feoReinsReceiveReinsCode[i]);
			feoReinsReceiveDto.setDeductibleValue(Double.parseDouble(feoReinsReceiveDeductibleValue[i]));
			dtoList.add(feoReinsReceiveDto);
		}
		enquiryDto.setFeoEnquiryDto(feoEnquiryDto);
		enquiryDto.setFeoReinsVerifyDto(feoReinsVerifyDto);
		enquiryDto.setFeoReinsReceiveList(dtoList);
		return enquiryDto;
	}
	/**
	 * 	查看承保业务信息
	 * @param req
	 * @param enquiryDto
	 * @throws Exception
	 */
	public void acceptInfoToRequest(HttpServletRequest req,EnquiryDto enquiryDto) throws Exception {
		// Refreshes the accepted enquiry's sums from its danger unit, then publishes the enquiry,
		// its danger-unit list and its workflow log list. The whole enquiryDto is stored in the
		// session as "enquiryAcceptDto". The enquiry type must be non-null.
		UICommonDangerInfoAction uiCommonDangerInfoAction = new UICommonDangerInfoAction();
		BLPrpTdangerUnitFacade blPrpTdangerUnitFacade = new BLPrpTdangerUnitFacade();
		BLPrpCdangerUnitFacade blPrpCdangerUnitFacade = new BLPrpCdangerUnitFacade();
		BLPrpPdangerUnitFacade blPrpPdangerUnitFacade = new BLPrpPdangerUnitFacade();
		BLPrpLdangerUnitFacade blPrpLdangerUnitFacade = new BLPrpLdangerUnitFacade();
		PrpTdangerUnitDto prpTdangerUnitDto = null;
		PrpCdangerUnitDto prpCdangerUnitDto = null;
		PrpPdangerUnitDto prpPdangerUnitDto = null;
		PrpLdangerUnitDto prpLdangerUnitDto = null;
		
		FeoAcceptEnquiryDto feoAcceptEnquiryDto = enquiryDto.getFeoAcceptEnquiryDto();
		String enquiryType = feoAcceptEnquiryDto.getEnquiryType();
		String certiNo = feoAcceptEnquiryDto.getCertiNo();
		
		double amount = 0;
		double premium = 0;
		String acceptEnquiryFlag = req.getParameter("acceptEnquiryFlag"); //"1":证议价
		// Unless acceptEnquiryFlag is "1", the danger acceptance details are loaded through
		// UICommonDangerInfoAction, which is given the request.
		if(!"1".equals(acceptEnquiryFlag)){//非核保接口获取险别级别信息数据
			uiCommonDangerInfoAction.getShowDangerAcceptanceInfo(req);
		}
		int dangerNo = 0;
		// The "dangerNo" parameter is required. Integer.valueOf throws NumberFormatException when
		// it is missing or non-numeric.
		dangerNo = Integer.valueOf(req.getParameter("dangerNo"));
		if (dangerNo != 0) {
			if(enquiryType.trim().equals("T")){//投保单
				prpTdangerUnitDto = blPrpTdangerUnitFacade.findByPrimaryKey(certiNo, dangerNo);
				amount = prpTdangerUnitDto.getAmount();
				premium = prpTdangerUnitDto.getPremium();
			}else if(enquiryType.trim().equals("P")){ //保单
				prpCdangerUnitDto = blPrpCdangerUnitFacade.findByPrimaryKey(certiNo, dangerNo);
				amount = prpCdangerUnitDto.getAmount();
				premium = prpCdangerUnitDto.getPremium();
			}else if(enquiryType.trim().equals("E")){ //批单
				// For endorsements this reads the unit's stored amount and premium alone, without
				// adding the change amounts.
				prpPdangerUnitDto = blPrpPdangerUnitFacade.findByPrimaryKey(certiNo, dangerNo);
				amount = prpPdangerUnitDto.getAmount();
				premium = prpPdangerUnitDto.getPremium();
			}
			if (!"U".equals(enquiryType.trim())){//非临分 维护修改询价单信息
				feoAcceptEnquiryDto.setSumAmount(amount);
				feoAcceptEnquiryDto.setSumPremium(premium);
			}
		}
		req.setAttribute("feoAcceptEnquiryDto",feoAcceptEnquiryDto);
		req.setAttribute("feoAcceptDangerUnitList",enquiryDto.getFeoAcceptDangerUnitList());
		req.setAttribute("feoReinsWflogList",enquiryDto.getFeoReinsWflogList());
		HttpSession session = req.getSession();
		// The whole enquiry is kept in the session under "enquiryAcceptDto" for the requests that
		// follow.
		session.setAttribute("enquiryAcceptDto",enquiryDto);
	}
	
	
	/**
	 * 获取Dto.
	 *@param req HttpServletRequest
	 *@param enquiryDto EnquiryDto
	 *return EnquiryDto 证议价询价单信息
	 */
	public EnquiryDto getFeoAcceptDto(HttpServletRequest req, EnquiryDto enquiryDto) throws Exception {
		
		// Fills the existing FeoAcceptEnquiryDto of enquiryDto, which must be non-null, from the
		// form. It then builds one accepted danger unit per hiDangerNo value and, when
		// acceptEnquiryFlag is "1", a workflow log. The same enquiryDto is returned.
		HttpSession session = req.getSession();
		FeoAcceptEnquiryDto feoAcceptEnquiryDto = new FeoAcceptEnquiryDto();
		String businessNo = "";
		String certiType = "";
		String policyNo = "";
		String proposalNo = "";
		String riskCode = "";
		DateTime createDate = new DateTime(DateTime.current(), 13);
		//更新标志(update)/保存标志( insert)
		String optType = (String) session.getAttribute("OptType");
		businessNo = req.getParameter("certiNo");
		certiType = req.getParameter("certiType"); 
		policyNo = req.getParameter("policyNo");
		proposalNo = req.getParameter("proposalNo");
		riskCode = req.getParameter("riskCode");
		String classCode = req.getParameter("classCode");
		String insuredName = req.getParameter("insuredName");
		String insuredAddress = req.getParameter("insuredAddress");
		String startDate = req.getParameter("startDate");
		String endDate = req.getParameter("endDate");
		String currency = req.getParameter("currency");
		String sumAmount = req.getParameter("sumAmount");
		String sumPremium = req.getParameter("sumPremium");
		String feoEnquiryDtoVerifyFlag = req.getParameter("feoEnquiryVerifyFlag");
		String Remarks = req.getParameter("Remarks");
		//明细险别号码
		String dangerNoStr = req.getParameter("dangerNo");
		
		
		
		// The danger number defaults to 1. It becomes 0 when acceptEnquiryFlag is "1" and more
		// than one hiDangerNo is posted, and otherwise it is the parsed dangerNo parameter. For
		// example, flag "1" with hiDangerNo ["3","5"] gives 0, no flag with dangerNo "4" gives 4,
		// and neither gives 1. With flag "1", hiDangerNo must be posted.
		int dangerNo = 1;
		//证议价选择多个险别时险别号置为0
		if("1".equals(req.getParameter("acceptEnquiryFlag")) && req.getParameterValues("hiDangerNo").length>1){
			dangerNo = 0;
		}else if(dangerNoStr!=null&&!"".equals(dangerNoStr)){
			dangerNo = Integer.parseInt(dangerNoStr);
		}
		
		feoAcceptEnquiryDto = enquiryDto.getFeoAcceptEnquiryDto();
		feoAcceptEnquiryDto.setCertiNo(businessNo);
		feoAcceptEnquiryDto.setEnquiryType(certiType);
		feoAcceptEnquiryDto.setPolicyNo(policyNo);
		feoAcceptEnquiryDto.setClassCode(classCode);
		feoAcceptEnquiryDto.setRiskCode(riskCode);
		feoAcceptEnquiryDto.setInsuredAddress(insuredAddress);
		feoAcceptEnquiryDto.setInsuredName(insuredName);
		// The dates use the single-argument DateTime constructor. sumAmount and sumPremium below
		// must be numeric, or parseDouble throws.
		feoAcceptEnquiryDto.setStartDate(new DateTime(startDate));
		feoAcceptEnquiryDto.setEndDate(new DateTime(endDate));
		feoAcceptEnquiryDto.setCurrency(currency);
		feoAcceptEnquiryDto.setSumAmount(Double.parseDouble(sumAmount));
		feoAcceptEnquiryDto.setSumPremium(Double.parseDouble(sumPremium));
		feoAcceptEnquiryDto.setVerifyFlag(feoEnquiryDtoVerifyFlag);
		feoAcceptEnquiryDto.setDangerNo(dangerNo);
		// Every enquiry built here gets acceptance flag "10".
		feoAcceptEnquiryDto.setAcceptanceFlag("10");
		
		// An ordinary save records only the create date. The flag "1" path instead records the
		// verifying user's code, company code and the verify date.
		if(!"1".equals(req.getParameter("acceptEnquiryFlag"))){//非证议价保存
			feoAcceptEnquiryDto.setCreateDate(createDate);
		}else{//证议价核保
			// This branch reads the user from the session key "user"; it must
			// be present.
			PrpDuserDto user = (PrpDuserDto) session.getAttribute("user");
			String verifyUserCode = user.getUserCode();
			String verifyComCode = user.getComCode();
			feoAcceptEnquiryDto.setVerifyUserCode(verifyUserCode);
			feoAcceptEnquiryDto.setVerifyComCode(verifyComCode);
			feoAcceptEnquiryDto.setVerifyDate(createDate);
		}
		feoAcceptEnquiryDto.setRemarks(Remarks);
		// --FeoAcceptDangerUnitDto
		String[] dangerNo2 = req.getParameterValues("hiDangerNo");
		String[] dangerDesc = req.getParameterValues("dangerDesc");
		String[] dcurrency = req.getParameterValues("dcurrency");
		String[] dangerLimitAmount = null;
		// The limit amounts are read only for class codes "15" or "08" with a risk code other than
		// "1516". The loop repeats the same test before indexing the array. classCode and riskCode
		// must be non-null.
		if((classCode.equals("15")||classCode.equals("08"))&&(!riskCode.equals("1516"))){
			dangerLimitAmount = req.getParameterValues("dangerLimitAmount");
		}
		
		String[] amount = req.getParameterValues("amount");
		String[] premium = req.getParameterValues("premium");
		String[] retentionValue = req.getParameterValues("retentionValue");
		
		String[] dangerShare = req.getParameterValues("dangerShare");
		String[] limitTreatyNo = req.getParameterValues("limitTreatyNo");
		String[] acceptanceLimitAmount = req.getParameterValues("acceptanceLimitAmount");
		String[] acceptanceAmount = req.getParameterValues("acceptanceAmount");
		String[] dangerCoinsFlag = req.getParameterValues("dangerCoinsFlag");
		String[] riskLevel = req.getParameterValues("riskLevel");
		String[] overShareRate = req.getParameterValues("overShareRate");
		String[] rationType = req.getParameterValues("rationType");
		ArrayList feoAcceptDangerUnitList = new ArrayList();
		FeoAcceptDangerUnitDto feoAcceptDangerUnitDto = new FeoAcceptDangerUnitDto();
		// Rows start at index 0, and every parallel array must be at least as long as hiDangerNo.
		// Each numeric cell must parse, since a blank one makes parseDouble throw.
		for (int i = 0; (dangerNo2 != null) && (i < dangerNo2.length); i++){
			 feoAcceptDangerUnitDto = new FeoAcceptDangerUnitDto();
			 feoAcceptDangerUnitDto.setCertiNo(businessNo);
			 feoAcceptDangerUnitDto.setEnquiryType(certiType);
			 feoAcceptDangerUnitDto.setPolicyNo(policyNo);
			 feoAcceptDangerUnitDto.setRiskCode(riskCode);
			 feoAcceptDangerUnitDto.setDangerNo(Integer.parseInt(dangerNo2[i]));
			 feoAcceptDangerUnitDto.setDangerDesc(dangerDesc[i]);
			 feoAcceptDangerUnitDto.setCurrency(dcurrency[i]);
			 feoAcceptDangerUnitDto.setAmount(Double.parseDouble(amount[i]));
			if((classCode.equals("15")||classCode.equals("08"))&&(!riskCode.equals("1516"))){
				 feoAcceptDangerUnitDto.setLimitAmount(Double.parseDouble(dangerLimitAmount[i]));
			}
			 feoAcceptDangerUnitDto.setPremium(Double.parseDouble(premium[i]));
			 feoAcceptDangerUnitDto.setRetentionValue(Double.parseDouble(retentionValue[i]));
			 feoAcceptDangerUnitDto.setDangerShare(Double.parseDouble(dangerShare[i]));
			 feoAcceptDangerUnitDto.setLimitTreatyNo(limitTreatyNo[i]);
			 feoAcceptDangerUnitDto.setAcceptanceLimitAmount(Double.parseDouble(acceptanceLimitAmount[i]));
			 feoAcceptDangerUnitDto.setAcceptanceAmount(Double.parseDouble(acceptanceAmount[i]));
			 feoAcceptDangerUnitDto.setCoinsFlag(dangerCoinsFlag[i]);
			 feoAcceptDangerUnitDto.setRiskLevel(riskLevel[i]);
			 feoAcceptDangerUnitDto.setOverShareRate(Double.parseDouble(overShareRate[i]));
			 //拒保的险别 接受额为零
			 if("5".equals(feoEnquiryDtoVerifyFlag)){
				 feoAcceptDangerUnitDto.setAcceptanceAmount(0);
			 }
			 feoAcceptDangerUnitDto.setRationType(rationType[i]);
			 feoAcceptDangerUnitList.add(feoAcceptDangerUnitDto);
		}
		// A workflow log is built only when acceptEnquiryFlag is "1". It uses model number "101",
		// and the certiNo parameter fills both its certificate and business numbers. Its verify
		// user is the one set above.
		if("1".equals(req.getParameter("acceptEnquiryFlag"))){
			FeoReinsWflogDto feoReinsWflogDto = new FeoReinsWflogDto();
			feoReinsWflogDto.setEnquiryNo(req.getParameter("feoEnquiryEnquiryNo"));
			feoReinsWflogDto.setEnquiryType(req.getParameter("certiType"));
			feoReinsWflogDto.setCertiNo(req.getParameter("certiNo"));
			feoReinsWflogDto.setBusinessNo(req.getParameter("certiNo"));
			feoReinsWflogDto.setClassCode(req.getParameter("classCode"));
			feoReinsWflogDto.setRiskCode(req.getParameter("riskCode"));
			feoReinsWflogDto.setVerifyUserCode(feoAcceptEnquiryDto.getVerifyUserCode());
			feoReinsWflogDto.setVerifyDate(new DateTime(DateTime.current(), 13));
			feoReinsWflogDto.setVerifyText(req.getParameter("feoEnquiryReinsHandleText"));
			feoReinsWflogDto.setModelNo("101");
			enquiryDto.setFeoReinsWflog(feoReinsWflogDto);
		}
		// The accepted danger-unit list is replaced wholesale, so danger units from earlier calls
		// are not kept.
		enquiryDto.setFeoAcceptEnquiryDto(feoAcceptEnquiryDto);
		enquiryDto.setFeoAcceptDangerUnitList(feoAcceptDangerUnitList);
		return enquiryDto;
	}

	/**
	 * 	SQL字符串常量中的单引号转义，null原样返回
	 */
	private static String escapeSql(String value) {
		// Doubles each single quote so the value stays inside a quoted SQL literal, for example
		// A'B becomes A''B. A null input returns null, which string concatenation then writes as
		// the text null.
		return value == null ? null : value.replace("'", "''");
	}

}
