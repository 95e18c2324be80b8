/*
 * Builds the data for a printed reinsurance slip from an enquiry number, picking one preparation
 * routine on BLSlipPrintAction by the risk code and the print kind. Each public method opens one
 * DBManager connection from the REINS_JNDI setting and resolves either a proposal number (kind
 * "T") or a policy number (kinds "P" and "E") on that connection. It then passes that connection
 * to the matching prepare method and closes it in finally, even on failure. The danger-number
 * variant runs the same dispatch and then replaces the slip's totals with the figures of a single
 * danger unit.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.prpall.bl.facade.BLPrpCmainFacade;
import com.sylarix.prpall.dto.domain.PrpCmainDto;
import com.sylarix.prpall.dto.domain.PrpTmainDto;
import com.sylarix.reins.out.bl.action.custom.BLSlipPrintAction;
import com.sylarix.reins.out.dto.custom.SlipPrintDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpTdangerUnitDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.undwrt.bl.facade.BLPrpTmainFacade;

import java.sql.SQLException;
import java.util.Collection;

/**
 * Facade for preparing slip print data.
 *
 */
public class BLSlipPrintFacade{ 
	 

	/**
	 * Returns whole-document slip data. Dispatch uses the first two characters of riskCode ("01",
	 * "07"/"08", "09"/"10") and then exact codes ("1501", "1515", "1516"); every other code goes
	 * to the generic "others" routines. A riskCode shorter than two characters fails at substring
	 * before any branch is chosen. A printKind other than "T", "P" or "E" matches no branch, so
	 * null is returned.
	 */
	public SlipPrintDto prepareSlipPrint(String enquiryNo,String riskCode,String printType,String printKind) throws UserException,SQLException,Exception {
		SlipPrintDto slipPrintDto = null;
        // Created outside the try so the finally block can always reach it and close it, including
        // when open itself throws.
        DBManager dbManager = new DBManager();
        Collection prpTmainPropDtoList =  null;
        Collection prpTPlanDtoList = null;
        System.out.println(enquiryNo);  
        try {
        	// The connection must be open before any lookup, because getProposalNo, getPolicyNo
        	// and the prepare methods all receive this same dbManager.
        	dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));

        		// Prefix test: "0101" and "0199" both land here. "1501" has the prefix "15", so it
        		// is not caught by this or the next two prefix tests and reaches its exact-match
        		// branch.
        		if(riskCode.substring(0, 2).equals("01")){
        			
        			// "T" and "P"/"E" are mutually exclusive values, so at most one of each pair
        			// of inner blocks runs in every branch.
        			if(printKind.equals("T")){//询价单
        				BLSlipPrintAction bLSlipPrintAction = new BLSlipPrintAction();
        				// The enquiry number is first mapped to the proposal number, and both
        				// numbers are handed to the prepare routine.
        				String proposalNoT = bLSlipPrintAction.getProposalNo(enquiryNo, dbManager);
        				slipPrintDto = bLSlipPrintAction.prepareSlipPrintPropT(enquiryNo,proposalNoT,dbManager);
        			}
        			
        			// Policies and endorsements share one routine; printKind is passed through so
        			// the action can tell "P" from "E".
        			if(printKind.equals("P") ||  printKind.equals("E")){//保单,批单
        				BLSlipPrintAction bLSlipPrintAction = new BLSlipPrintAction();
        				String policyNoP = bLSlipPrintAction.getPolicyNo(enquiryNo, dbManager);
        				slipPrintDto = bLSlipPrintAction.prepareSlipPrintPropP(enquiryNo,policyNoP,printKind,dbManager);
        			}

        		}else if(riskCode.substring(0, 2).equals("07") || riskCode.substring(0, 2).equals("08")){//工程险
        			// Construction risks (prefix "07" or "08") follow the same
        			// proposal-then-prepare order as the "01" branch.
        			if(printKind.equals("T")){
        				BLSlipPrintAction bLSlipPrintAction = new BLSlipPrintAction();
        				String proposalNoT = bLSlipPrintAction.getProposalNo(enquiryNo, dbManager);
        				slipPrintDto = bLSlipPrintAction.prepareSlipPrintConstructT(enquiryNo,proposalNoT,dbManager);
        			}
        			
        			// For "P" or "E", the policy number is resolved from the enquiry number on the
        			// shared connection.
        			if(printKind.equals("P") || printKind.equals("E")){
        				BLSlipPrintAction bLSlipPrintAction = new BLSlipPrintAction();
        				String policyNoP = bLSlipPrintAction.getPolicyNo(enquiryNo, dbManager);
        				slipPrintDto = bLSlipPrintAction.prepareSlipPrintConstructP(enquiryNo,policyNoP,printKind,dbManager);
        			}
        		}else if(riskCode.substring(0, 2).equals("09") || riskCode.substring(0, 2).equals("10")){//货运险
        			// Cargo risks, prefix "09" or "10", for example "0901" or "1002".
        			if(printKind.equals("T")){
        				BLSlipPrintAction bLSlipPrintAction = new BLSlipPrintAction();
        				String proposalNoT = bLSlipPrintAction.getProposalNo(enquiryNo, dbManager);
        				// The prepare call runs on a fresh BLSlipPrintAction instance. The
        				// instance built two lines above only resolves the proposal number.
        				slipPrintDto =  new BLSlipPrintAction().prepareSlipPrintCargoT(enquiryNo,proposalNoT,dbManager);
        			}
        			
        			if(printKind.equals("P") || printKind.equals("E")){
        				BLSlipPrintAction bLSlipPrintAction = new BLSlipPrintAction();
        				String policyNoP = bLSlipPrintAction.getPolicyNo(enquiryNo, dbManager);
        				slipPrintDto = bLSlipPrintAction.prepareSlipPrintCargoP(enquiryNo,policyNoP,printKind,dbManager);
        			} 
        		}else if(riskCode.equals("1501")){//公众责任险
        			// Exact code "1501". Its flow is the same as the prefix branches, with the
        			// public-liability prepare routines.
        			if(printKind.equals("T")){
        				BLSlipPrintAction bLSlipPrintAction = new BLSlipPrintAction();
        				String proposalNoT = bLSlipPrintAction.getProposalNo(enquiryNo, dbManager);
        				slipPrintDto = new BLSlipPrintAction().prepareSlipPrintPublicT(enquiryNo,proposalNoT,dbManager);
        			}
        			
        			if(printKind.equals("P") || printKind.equals("E")){
        				BLSlipPrintAction bLSlipPrintAction = new BLSlipPrintAction();
        				String policyNoP = bLSlipPrintAction.getPolicyNo(enquiryNo, dbManager);
        				slipPrintDto = bLSlipPrintAction.prepareSlipPrintPublicP(enquiryNo,policyNoP,printKind,dbManager);
        			} 
        		}else if(riskCode.equals("1515")){//产品责任险
        			// Exact code "1515", which is routed to the products prepare routines.
        			if(printKind.equals("T")){
        				BLSlipPrintAction bLSlipPrintAction = new BLSlipPrintAction();
        				String proposalNoT = bLSlipPrintAction.getProposalNo(enquiryNo, dbManager);
        				slipPrintDto = new BLSlipPrintAction().prepareSlipPrintProductsT(enquiryNo,proposalNoT,dbManager);
        			}
        			
        			if(printKind.equals("P") || printKind.equals("E")){
        				BLSlipPrintAction bLSlipPrintAction = new BLSlipPrintAction();
        				String policyNoP = bLSlipPrintAction.getPolicyNo(enquiryNo, dbManager);
        				slipPrintDto = bLSlipPrintAction.prepareSlipPrintProductsP(enquiryNo,policyNoP,printKind,dbManager);
        			}  
        		}else if(riskCode.equals("1516")){//雇主责任险
        			// Exact code "1516", which is routed to the employee prepare routines.
        			if(printKind.equals("T")){
        				BLSlipPrintAction bLSlipPrintAction = new BLSlipPrintAction();
        				String proposalNoT = bLSlipPrintAction.getProposalNo(enquiryNo, dbManager);
        				slipPrintDto = new BLSlipPrintAction().prepareSlipPrintEmployeeT(enquiryNo,proposalNoT,dbManager);
        			}
        			
        			if(printKind.equals("P") || printKind.equals("E")){
        				BLSlipPrintAction bLSlipPrintAction = new BLSlipPrintAction();
        				String policyNoP = bLSlipPrintAction.getPolicyNo(enquiryNo, dbManager);
        				slipPrintDto = bLSlipPrintAction.prepareSlipPrintEmployeeP(enquiryNo,policyNoP,printKind,dbManager);
        			}  
        		}else{
        			// Fallback for every risk code not matched above, for example "1599" or
        			// "0501".
        			if(printKind.equals("T")){
        				BLSlipPrintAction bLSlipPrintAction = new BLSlipPrintAction();
        				String proposalNoT = bLSlipPrintAction.getProposalNo(enquiryNo, dbManager);
        				// The proposal main record is read through a separate facade that is not
        				// given the open dbManager. It is fetched by the same proposal number used
        				// for the slip.
        				PrpTmainDto prpTmainDto = new BLPrpTmainFacade().findByPrimaryKey(proposalNoT);
        				slipPrintDto = new BLSlipPrintAction().prepareSlipPrintOthersT(enquiryNo,proposalNoT,dbManager);
        				// Overrides the slip's no-tax premium and tax fee with the proposal main
        				// record's values. This override is applied only in this fallback branch.
        				slipPrintDto.setSumNotaxPremium(prpTmainDto.getSumNoTaxPremium());
        				slipPrintDto.setSumTaxFee(prpTmainDto.getSumTaxFee());
        			}
        			
        			if(printKind.equals("P") || printKind.equals("E")){
        				BLSlipPrintAction bLSlipPrintAction = new BLSlipPrintAction();
        				String policyNoP = bLSlipPrintAction.getPolicyNo(enquiryNo, dbManager);
        				slipPrintDto =bLSlipPrintAction.prepareSlipPrintOthersP(enquiryNo,policyNoP,printKind,dbManager);
        				// Only a policy ("P") gets the main-record override. An endorsement ("E")
        				// keeps the figures set by prepareSlipPrintOthersP.
        				if("P".equals(printKind)){
        					// Policy main record, looked up by the policy number resolved from the
        					// enquiry.
        					PrpCmainDto prpCmainDto = new BLPrpCmainFacade().findByPrimaryKey(policyNoP);
        					slipPrintDto.setSumNotaxPremium(prpCmainDto.getSumNoTaxPremium());
            				slipPrintDto.setSumTaxFee(prpCmainDto.getSumTaxFee());
        				}
					} 
        		}

        }catch (Exception ex) {
            // Rethrows the caught exception unchanged, so callers see the original type and
            // message while finally still closes the connection.
            throw ex;
        }finally {
            // Runs on success and on failure, so each call releases the connection it opened.
            dbManager.close();
        }

        // Null when printKind matched no branch. Otherwise it holds the last prepare result, with
        // any overrides applied.
        return slipPrintDto;
	}
	
	
	/**
	 * Same risk-code and print-kind dispatch as prepareSlipPrint, then the slip totals are
	 * narrowed to one danger unit identified by dangerNo. A proposal slip always takes the unit's
	 * figures. A policy slip takes them only when it has an endorsement number, and then uses the
	 * unit's change (chg) figures for that endorsement.
	 */
	public SlipPrintDto prepareSlipPrintByDangerNo(String enquiryNo,String riskCode,String printType,String printKind,int dangerNo) throws UserException,SQLException,Exception {
		SlipPrintDto slipPrintDto = null;
        DBManager dbManager = new DBManager();
        PrpTdangerUnitDto prpTdangerUnitDto= null;
        PrpCdangerUnitDto prpCdangerUnitDto= null;
        try {
        	// One connection serves the number lookups and the prepare routine. The danger-unit
        	// facades below are called without it.
        	dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));

        		// Prefix dispatch identical to prepareSlipPrint: the first two characters select
        		// property, construction or cargo.
        		if(riskCode.substring(0, 2).equals("01")){
        			
        			if(printKind.equals("T")){//询价单
        				BLSlipPrintAction bLSlipPrintAction = new BLSlipPrintAction();
        				String proposalNoT = bLSlipPrintAction.getProposalNo(enquiryNo, dbManager);
        				slipPrintDto = bLSlipPrintAction.prepareSlipPrintPropT(enquiryNo,proposalNoT,dbManager);
        				// The danger unit is keyed by the proposal number plus dangerNo, so the
        				// same proposal with dangerNo 1 and dangerNo 2 prints two different sets
        				// of totals.
        				prpTdangerUnitDto = new BLPrpTdangerUnitFacade().findByPrimaryKey(proposalNoT, dangerNo);
        				// Replaces all four totals set by the prepare routine. For example, a unit
        				// with amount 500000 and premium 1200 prints exactly those values,
        				// whatever the whole-proposal sums were.
        				slipPrintDto.setSumAmount(prpTdangerUnitDto.getAmount());
        				slipPrintDto.setSumPremium(prpTdangerUnitDto.getPremium());
        				slipPrintDto.setSumNotaxPremium(prpTdangerUnitDto.getSumNoTaxPremium());
        				slipPrintDto.setSumTaxFee(prpTdangerUnitDto.getSumTaxFee());
        			}
        			
        			if(printKind.equals("P") ||  printKind.equals("E")){//保单,批单
        				BLSlipPrintAction bLSlipPrintAction = new BLSlipPrintAction();
        				String policyNoP = bLSlipPrintAction.getPolicyNo(enquiryNo, dbManager);
        				slipPrintDto = bLSlipPrintAction.prepareSlipPrintPropP(enquiryNo,policyNoP,printKind,dbManager);
        				// The endorsement check runs after prepare, because the endorsement number
        				// comes from the prepared slip. Any value other than the empty string
        				// enters; with the empty string the slip keeps the whole-policy totals.
        				if(!"".equals(slipPrintDto.getEndorseNo())){
        					// Endorsement danger units are keyed by the endorsement number and
        					// dangerNo, not by the policy number.
        					PrpPdangerUnitDto prpPdangerUnitDto = new BLPrpPdangerUnitFacade().findByPrimaryKey(slipPrintDto.getEndorseNo(), dangerNo);
        					// The change fields give the amounts this endorsement altered, so an
        					// endorsement slip shows the delta rather than the unit's full values.
        					slipPrintDto.setSumAmount(prpPdangerUnitDto.getChgAmount());
        					slipPrintDto.setSumPremium(prpPdangerUnitDto.getChgPremium());
        					slipPrintDto.setSumNotaxPremium(prpPdangerUnitDto.getChgNoTaxPremium());
        					slipPrintDto.setSumTaxFee(prpPdangerUnitDto.getChgTaxFee());
        				}
        			}

        		}else if(riskCode.substring(0, 2).equals("07") || riskCode.substring(0, 2).equals("08")){//工程险
        			// Construction proposal: the slip is prepared first, then the four totals are
        			// replaced with the danger unit's amount, premium, no-tax premium and tax fee.
        			if(printKind.equals("T")){
        				BLSlipPrintAction bLSlipPrintAction = new BLSlipPrintAction();
        				String proposalNoT = bLSlipPrintAction.getProposalNo(enquiryNo, dbManager);
        				slipPrintDto = bLSlipPrintAction.prepareSlipPrintConstructT(enquiryNo,proposalNoT,dbManager);
        				// Looked up with the same proposal number that was passed to
        				// prepareSlipPrintConstructT.
        				prpTdangerUnitDto = new BLPrpTdangerUnitFacade().findByPrimaryKey(proposalNoT, dangerNo);
        				slipPrintDto.setSumAmount(prpTdangerUnitDto.getAmount());
        				slipPrintDto.setSumPremium(prpTdangerUnitDto.getPremium());
        				slipPrintDto.setSumNotaxPremium(prpTdangerUnitDto.getSumNoTaxPremium());
        				slipPrintDto.setSumTaxFee(prpTdangerUnitDto.getSumTaxFee());
        			}
        			
        			// Construction policy or endorsement. Totals change only if the prepared slip
        			// carries a non-empty endorsement number.
        			if(printKind.equals("P") || printKind.equals("E")){
        				BLSlipPrintAction bLSlipPrintAction = new BLSlipPrintAction();
        				String policyNoP = bLSlipPrintAction.getPolicyNo(enquiryNo, dbManager);
        				slipPrintDto = bLSlipPrintAction.prepareSlipPrintConstructP(enquiryNo,policyNoP,printKind,dbManager);
        				// Reads the endorsement number from the freshly prepared slip, so this
        				// line must stay after the prepare call.
        				if(!"".equals(slipPrintDto.getEndorseNo())){
        					PrpPdangerUnitDto prpPdangerUnitDto = new BLPrpPdangerUnitFacade().findByPrimaryKey(slipPrintDto.getEndorseNo(), dangerNo);
        					slipPrintDto.setSumAmount(prpPdangerUnitDto.getChgAmount());
        					slipPrintDto.setSumPremium(prpPdangerUnitDto.getChgPremium());
        					slipPrintDto.setSumNotaxPremium(prpPdangerUnitDto.getChgNoTaxPremium());
        					slipPrintDto.setSumTaxFee(prpPdangerUnitDto.getChgTaxFee());
        				}
        			}
        		}else if(riskCode.substring(0, 2).equals("09") || riskCode.substring(0, 2).equals("10")){//货运险
        			// Cargo proposal, following the same narrowing steps as the property and
        			// construction branches.
        			if(printKind.equals("T")){
        				BLSlipPrintAction bLSlipPrintAction = new BLSlipPrintAction();
        				String proposalNoT = bLSlipPrintAction.getProposalNo(enquiryNo, dbManager);
        				slipPrintDto =  new BLSlipPrintAction().prepareSlipPrintCargoT(enquiryNo,proposalNoT,dbManager);
        				// The proposal-level unit supplies full values (amount, premium), unlike
        				// the endorsement path, which uses change values.
        				prpTdangerUnitDto = new BLPrpTdangerUnitFacade().findByPrimaryKey(proposalNoT, dangerNo);
        				slipPrintDto.setSumAmount(prpTdangerUnitDto.getAmount());
        				slipPrintDto.setSumPremium(prpTdangerUnitDto.getPremium());
        				slipPrintDto.setSumNotaxPremium(prpTdangerUnitDto.getSumNoTaxPremium());
        				slipPrintDto.setSumTaxFee(prpTdangerUnitDto.getSumTaxFee());
        			}
        			
        			// Cargo policy or endorsement, narrowed to the danger unit only when an
        			// endorsement number is present.
        			if(printKind.equals("P") || printKind.equals("E")){
        				BLSlipPrintAction bLSlipPrintAction = new BLSlipPrintAction();
        				String policyNoP = bLSlipPrintAction.getPolicyNo(enquiryNo, dbManager);
        				slipPrintDto = bLSlipPrintAction.prepareSlipPrintCargoP(enquiryNo,policyNoP,printKind,dbManager);
        				// With the empty string as the endorsement number, the cargo slip keeps
        				// the totals from prepareSlipPrintCargoP.
        				if(!"".equals(slipPrintDto.getEndorseNo())){
        					PrpPdangerUnitDto prpPdangerUnitDto = new BLPrpPdangerUnitFacade().findByPrimaryKey(slipPrintDto.getEndorseNo(), dangerNo);
        					slipPrintDto.setSumAmount(prpPdangerUnitDto.getChgAmount());
        					slipPrintDto.setSumPremium(prpPdangerUnitDto.getChgPremium());
        					slipPrintDto.setSumNotaxPremium(prpPdangerUnitDto.getChgNoTaxPremium());
        					slipPrintDto.setSumTaxFee(prpPdangerUnitDto.getChgTaxFee());
        				}
        			} 
        		}else if(riskCode.equals("1501")){//公众责任险
        			// Public-liability proposal ("1501"): the prepare routine runs, then the
        			// totals are replaced by the unit keyed by the proposal number and dangerNo.
        			if(printKind.equals("T")){
        				BLSlipPrintAction bLSlipPrintAction = new BLSlipPrintAction();
        				String proposalNoT = bLSlipPrintAction.getProposalNo(enquiryNo, dbManager);
        				slipPrintDto = new BLSlipPrintAction().prepareSlipPrintPublicT(enquiryNo,proposalNoT,dbManager);
        				prpTdangerUnitDto = new BLPrpTdangerUnitFacade().findByPrimaryKey(proposalNoT, dangerNo);
        				slipPrintDto.setSumAmount(prpTdangerUnitDto.getAmount());
        				slipPrintDto.setSumPremium(prpTdangerUnitDto.getPremium());
        				slipPrintDto.setSumNotaxPremium(prpTdangerUnitDto.getSumNoTaxPremium());
        				slipPrintDto.setSumTaxFee(prpTdangerUnitDto.getSumTaxFee());
        			}
        			
        			// Public-liability policy or endorsement. The endorsement number selects the
        			// change figures.
        			if(printKind.equals("P") || printKind.equals("E")){
        				BLSlipPrintAction bLSlipPrintAction = new BLSlipPrintAction();
        				String policyNoP = bLSlipPrintAction.getPolicyNo(enquiryNo, dbManager);
        				slipPrintDto = bLSlipPrintAction.prepareSlipPrintPublicP(enquiryNo,policyNoP,printKind,dbManager);
        				if(!"".equals(slipPrintDto.getEndorseNo())){
        					PrpPdangerUnitDto prpPdangerUnitDto = new BLPrpPdangerUnitFacade().findByPrimaryKey(slipPrintDto.getEndorseNo(), dangerNo);
        					slipPrintDto.setSumAmount(prpPdangerUnitDto.getChgAmount());
        					slipPrintDto.setSumPremium(prpPdangerUnitDto.getChgPremium());
        					slipPrintDto.setSumNotaxPremium(prpPdangerUnitDto.getChgNoTaxPremium());
        					slipPrintDto.setSumTaxFee(prpPdangerUnitDto.getChgTaxFee());
        				}
        			} 
        		}else if(riskCode.equals("1515")){//产品责任险
        			// Products proposal ("1515"), with the same replacement of the four totals
        			// from the proposal danger unit.
        			if(printKind.equals("T")){
        				BLSlipPrintAction bLSlipPrintAction = new BLSlipPrintAction();
        				String proposalNoT = bLSlipPrintAction.getProposalNo(enquiryNo, dbManager);
        				slipPrintDto = new BLSlipPrintAction().prepareSlipPrintProductsT(enquiryNo,proposalNoT,dbManager);
        				prpTdangerUnitDto = new BLPrpTdangerUnitFacade().findByPrimaryKey(proposalNoT, dangerNo);
        				slipPrintDto.setSumAmount(prpTdangerUnitDto.getAmount());
        				slipPrintDto.setSumPremium(prpTdangerUnitDto.getPremium());
        				slipPrintDto.setSumNotaxPremium(prpTdangerUnitDto.getSumNoTaxPremium());
        				slipPrintDto.setSumTaxFee(prpTdangerUnitDto.getSumTaxFee());
        			}
        			
        			// Products policy or endorsement, using the endorsement-keyed danger unit's
        			// change figures when an endorsement number exists.
        			if(printKind.equals("P") || printKind.equals("E")){
        				BLSlipPrintAction bLSlipPrintAction = new BLSlipPrintAction();
        				String policyNoP = bLSlipPrintAction.getPolicyNo(enquiryNo, dbManager);
        				slipPrintDto = bLSlipPrintAction.prepareSlipPrintProductsP(enquiryNo,policyNoP,printKind,dbManager);
        				if(!"".equals(slipPrintDto.getEndorseNo())){
        					PrpPdangerUnitDto prpPdangerUnitDto = new BLPrpPdangerUnitFacade().findByPrimaryKey(slipPrintDto.getEndorseNo(), dangerNo);
        					slipPrintDto.setSumAmount(prpPdangerUnitDto.getChgAmount());
        					slipPrintDto.setSumPremium(prpPdangerUnitDto.getChgPremium());
        					slipPrintDto.setSumNotaxPremium(prpPdangerUnitDto.getChgNoTaxPremium());
        					slipPrintDto.setSumTaxFee(prpPdangerUnitDto.getChgTaxFee());
        				}
        			}  
        		}else if(riskCode.equals("1516")){//雇主责任险
        			// Employee proposal ("1516"), with totals taken from the proposal danger unit.
        			if(printKind.equals("T")){
        				BLSlipPrintAction bLSlipPrintAction = new BLSlipPrintAction();
        				String proposalNoT = bLSlipPrintAction.getProposalNo(enquiryNo, dbManager);
        				slipPrintDto = new BLSlipPrintAction().prepareSlipPrintEmployeeT(enquiryNo,proposalNoT,dbManager);
        				prpTdangerUnitDto = new BLPrpTdangerUnitFacade().findByPrimaryKey(proposalNoT, dangerNo);
        				slipPrintDto.setSumAmount(prpTdangerUnitDto.getAmount());
        				slipPrintDto.setSumPremium(prpTdangerUnitDto.getPremium());
        				slipPrintDto.setSumNotaxPremium(prpTdangerUnitDto.getSumNoTaxPremium());
        				slipPrintDto.setSumTaxFee(prpTdangerUnitDto.getSumTaxFee());
        			}
        			
        			// Employee policy or endorsement, narrowed only for a non-empty endorsement
        			// number.
        			if(printKind.equals("P") || printKind.equals("E")){
        				BLSlipPrintAction bLSlipPrintAction = new BLSlipPrintAction();
        				String policyNoP = bLSlipPrintAction.getPolicyNo(enquiryNo, dbManager);
        				slipPrintDto = bLSlipPrintAction.prepareSlipPrintEmployeeP(enquiryNo,policyNoP,printKind,dbManager);
        				if(!"".equals(slipPrintDto.getEndorseNo())){
        					PrpPdangerUnitDto prpPdangerUnitDto = new BLPrpPdangerUnitFacade().findByPrimaryKey(slipPrintDto.getEndorseNo(), dangerNo);
        					slipPrintDto.setSumAmount(prpPdangerUnitDto.getChgAmount());
        					slipPrintDto.setSumPremium(prpPdangerUnitDto.getChgPremium());
        					slipPrintDto.setSumNotaxPremium(prpPdangerUnitDto.getChgNoTaxPremium());
        					slipPrintDto.setSumTaxFee(prpPdangerUnitDto.getChgTaxFee());
        				}
        			}  
        		}else{
        			// Fallback risk codes. Unlike prepareSlipPrint, the no-tax premium and tax fee
        			// come only from the danger unit, not from the proposal main record.
        			if(printKind.equals("T")){
        				BLSlipPrintAction bLSlipPrintAction = new BLSlipPrintAction();
        				String proposalNoT = bLSlipPrintAction.getProposalNo(enquiryNo, dbManager);
        				slipPrintDto = new BLSlipPrintAction().prepareSlipPrintOthersT(enquiryNo,proposalNoT,dbManager);
        				// Keyed by the proposal number and dangerNo, like every other proposal
        				// branch in this method.
        				prpTdangerUnitDto = new BLPrpTdangerUnitFacade().findByPrimaryKey(proposalNoT, dangerNo);
        				slipPrintDto.setSumAmount(prpTdangerUnitDto.getAmount());
        				slipPrintDto.setSumPremium(prpTdangerUnitDto.getPremium());
        				slipPrintDto.setSumNotaxPremium(prpTdangerUnitDto.getSumNoTaxPremium());
        				slipPrintDto.setSumTaxFee(prpTdangerUnitDto.getSumTaxFee());
        			}
        			
        			// Fallback policy or endorsement. Without an endorsement number, the totals
        			// from prepareSlipPrintOthersP are returned as they are.
        			if(printKind.equals("P") || printKind.equals("E")){
        				BLSlipPrintAction bLSlipPrintAction = new BLSlipPrintAction();
        				String policyNoP = bLSlipPrintAction.getPolicyNo(enquiryNo, dbManager);
        				slipPrintDto =bLSlipPrintAction.prepareSlipPrintOthersP(enquiryNo,policyNoP,printKind,dbManager);
        				// The endorsement number decides whether the endorsement-level danger unit
        				// replaces the four totals.
        				if(!"".equals(slipPrintDto.getEndorseNo())){
            				PrpPdangerUnitDto prpPdangerUnitDto = new BLPrpPdangerUnitFacade().findByPrimaryKey(slipPrintDto.getEndorseNo(), dangerNo);
            				slipPrintDto.setSumAmount(prpPdangerUnitDto.getChgAmount());
            				slipPrintDto.setSumPremium(prpPdangerUnitDto.getChgPremium());
            				slipPrintDto.setSumNotaxPremium(prpPdangerUnitDto.getChgNoTaxPremium());
            				slipPrintDto.setSumTaxFee(prpPdangerUnitDto.getChgTaxFee());
        				}
					} 
        		}

        }catch (Exception ex) {
            // Rethrows the original exception, and finally closes the connection before it
            // propagates.
            throw ex;
        }finally {
            // Closes the connection opened at the start, whichever branch ran.
            dbManager.close();
        }

        // Null if printKind was not "T", "P" or "E". Otherwise the prepared slip, with danger-unit
        // totals where they applied.
        return slipPrintDto;
	
	}

}
