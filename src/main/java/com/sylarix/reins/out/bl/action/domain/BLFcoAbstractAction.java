/*
 * Builds reinsurance abstract DTOs (FcoAbstractDto) from existing endorsement abstracts or from
 * policy or endorsement trial rows. getAbstractInfo uses BLRepolicyAction to turn a reinsurance
 * policy number and damage date into an original record number and type. It then copies
 * endorsement abstracts field by field, or reads policy abstracts through the inherited
 * findByConditions. createAbstract and createZeroAbstract map trial rows, selected by number and
 * danger unit, onto new abstracts stamped with the given repolicyNo. Every string placed in SQL
 * passes through quoteLiteral first.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.bl.action.custom.BLRepolicyAction;
import com.sylarix.reins.out.dto.domain.FcoAbstractDto;
import com.sylarix.reins.out.dto.domain.FpoAbstractDto;
import com.sylarix.reins.out.dto.domain.PrpCreinsTrialDto;
import com.sylarix.reins.out.dto.domain.PrpPreinsTrialDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCreinsTrial;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPreinsTrial;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLFcoAbstractAction extends BLFcoAbstractActionBase {

	// initialize a instance of the logger
	private static Logger logger = Logger.getLogger(BLFcoAbstractAction.class);
	
	/**
	 * The body is empty, so a call performs no conversion.
	 */
	public void convertDto(DBManager db, FcoAbstractDto dto, String action) 
		throws Exception {}

	/**
	 * Doubles each single quote, so a'b becomes a''b inside the quoted literal. A null value stays
	 * null.
	 */
	private static String quoteLiteral(String value){
		return value == null ? null : value.replaceAll("'", "''");
	}
	
	/**
	 * 根据分保单号和出险日期查找对应的分保摘要信息
	 * @param repolicyNo
	 * @param damageDate
	 * @param db
	 * @return
	 * @throws Exception
	 */
	public Collection getAbstractInfo(String repolicyNo,String damageDate,DBManager db) throws Exception{
		String recertifyNo = "";
		String recertifyType = "";
		FpoAbstractDto fpoAbstractDto = null;
		FcoAbstractDto fcoAbstractDto = null;
		Collection fcoAbstractDtoList = new ArrayList();
		Collection tempDtoList = null;
		
		// getOriginalReNo returns a pair: element 0 is the record number and element 1 is its
		// type. Type "E" selects the endorsement path.
		String[] polEndor = new BLRepolicyAction().getOriginalReNo(repolicyNo,damageDate,db);
		recertifyNo = polEndor[0];
		recertifyType = polEndor[1];
		// Any type other than "E" falls through to the policy lookup. A null type throws
		// NullPointerException.
		if(recertifyType.equals("E")){
			String conditions="ReendorNo='"+quoteLiteral(recertifyNo)+"'";
			tempDtoList = new BLFpoAbstractAction().findByConditions(db,conditions);
			// Copies each endorsement abstract into a new FcoAbstractDto, including belong type
			// and flag, which the trial-based builders below never set.
			for (Iterator itAbstract = tempDtoList.iterator();itAbstract.hasNext();) {
				fpoAbstractDto = (FpoAbstractDto) itAbstract.next();
				fcoAbstractDto = new FcoAbstractDto();
				fcoAbstractDto.setRepolicyNo(fpoAbstractDto.getRepolicyNo());
				fcoAbstractDto.setReinsMode(fpoAbstractDto.getReinsMode());
				fcoAbstractDto.setTreatyNo(fpoAbstractDto.getTreatyNo());
				fcoAbstractDto.setSectionNo(fpoAbstractDto.getSectionNo());
				fcoAbstractDto.setShareRate(fpoAbstractDto.getShareRate());
				fcoAbstractDto.setCurrency(fpoAbstractDto.getCurrency());
				fcoAbstractDto.setBelongType(fpoAbstractDto.getBelongType());
				fcoAbstractDto.setAmount(fpoAbstractDto.getAmount());
				fcoAbstractDto.setPremium(fpoAbstractDto.getPremium());
				fcoAbstractDto.setFlag(fpoAbstractDto.getFlag());
				fcoAbstractDto.setNoTaxPremium(fpoAbstractDto.getNoTaxPremium());
				fcoAbstractDto.setVatTaxRate(fpoAbstractDto.getVatTaxRate());
				fcoAbstractDto.setTaxFee(fpoAbstractDto.getTaxFee());
				
				fcoAbstractDtoList.add(fcoAbstractDto);
			}
		}else{
			String conditions="RepolicyNo='"+quoteLiteral(recertifyNo)+"'";
			// This branch returns the inherited query's collection directly instead of the list
			// declared above.
			fcoAbstractDtoList = this.findByConditions(db,conditions);
		}
		return fcoAbstractDtoList;
	}
	
	/**
	 * 根据保单号和危险单位号从分保试算数据生成分保摘要
	 * @param policyNo
	 * @param dangerNo
	 * @param repolicyNo
	 * @param db
	 * @return
	 * @throws Exception
	 */
	public Collection createAbstract(String policyNo, int dangerNo,String repolicyNo,DBManager db)
		throws Exception{
		Collection prpCreinsTrialDtoList = new ArrayList();
		DBPrpCreinsTrial dbPrpCreinsTrial = new DBPrpCreinsTrial(db);
		PrpCreinsTrialDto prpCreinsTrialDto = null;
		// policyNo is quoted, while dangerNo is an int and is placed in the SQL unquoted.
		prpCreinsTrialDtoList = dbPrpCreinsTrial.findByConditions(
					" policyNo='" +quoteLiteral(policyNo) + "'"+
					" And dangerNo=" +dangerNo);
		Collection fcoAbstractDtoList = new ArrayList();
		FcoAbstractDto fcoAbstractDto = null;
		
		for (Iterator ittottmp = prpCreinsTrialDtoList.iterator();ittottmp.hasNext();) {
			prpCreinsTrialDto = (PrpCreinsTrialDto) ittottmp.next();
			fcoAbstractDto = new FcoAbstractDto();
			// Every abstract gets the caller's repolicyNo; all other fields come from the trial
			// row.
			fcoAbstractDto.setRepolicyNo(repolicyNo);
			fcoAbstractDto.setReinsMode(prpCreinsTrialDto.getReinsMode());
			fcoAbstractDto.setTreatyNo(prpCreinsTrialDto.getTreatyNo());
			fcoAbstractDto.setSectionNo(prpCreinsTrialDto.getSectionNo());
			fcoAbstractDto.setShareRate(prpCreinsTrialDto.getShareRate());
			fcoAbstractDto.setCurrency(prpCreinsTrialDto.getCurrency());
			fcoAbstractDto.setAmount(prpCreinsTrialDto.getAmount());
			fcoAbstractDto.setPremium(prpCreinsTrialDto.getPremium());
			fcoAbstractDto.setNoTaxPremium(prpCreinsTrialDto.getNoTaxPremium());
			fcoAbstractDto.setVatTaxRate(prpCreinsTrialDto.getVatTaxRate());
			fcoAbstractDto.setTaxFee(prpCreinsTrialDto.getTaxFee());
			fcoAbstractDtoList.add(fcoAbstractDto);
		}
		return fcoAbstractDtoList;
	}
	/**
	 * 根据批单试算数据生成份额、保额和保费均为0的分保摘要
	 * @param endorseNo
	 * @param policyNo
	 * @param dangerNo
	 * @param repolicyNo
	 * @param db
	 * @return
	 * @throws Exception
	 */
	public Collection createZeroAbstract(String endorseNo,String policyNo, int dangerNo,String repolicyNo,DBManager db)
		throws Exception{
		Collection prpPreinsTrialDtoList = new ArrayList();
		DBPrpPreinsTrial dbPrpPreinsTrial = new DBPrpPreinsTrial(db);
		PrpPreinsTrialDto prpPreinsTrialDto = null;
		prpPreinsTrialDtoList = dbPrpPreinsTrial.findByConditions(
					" endorseNo='" +quoteLiteral(endorseNo) + "'"+
					" And dangerNo=" +dangerNo);
		Collection fcoAbstractDtoList = new ArrayList();
		FcoAbstractDto fcoAbstractDto = null;
		
		for (Iterator ittottmp = prpPreinsTrialDtoList.iterator();ittottmp.hasNext();) {
			prpPreinsTrialDto = (PrpPreinsTrialDto) ittottmp.next();
			fcoAbstractDto = new FcoAbstractDto();
			fcoAbstractDto.setRepolicyNo(repolicyNo);
			fcoAbstractDto.setReinsMode(prpPreinsTrialDto.getReinsMode());
			fcoAbstractDto.setTreatyNo(prpPreinsTrialDto.getTreatyNo());
			fcoAbstractDto.setSectionNo(prpPreinsTrialDto.getSectionNo());
			// Share rate, amount and premium are forced to 0, while the tax-free premium, VAT rate
			// and tax fee are copied. For example, a trial row with premium 500 and tax fee 30
			// gives premium 0 and tax fee 30.
			fcoAbstractDto.setShareRate(0);
			fcoAbstractDto.setCurrency(prpPreinsTrialDto.getCurrency());
			fcoAbstractDto.setAmount(0);
			fcoAbstractDto.setPremium(0);
			fcoAbstractDto.setNoTaxPremium(prpPreinsTrialDto.getNoTaxPremium());
			fcoAbstractDto.setVatTaxRate(prpPreinsTrialDto.getVatTaxRate());
			fcoAbstractDto.setTaxFee(prpPreinsTrialDto.getTaxFee());
			fcoAbstractDtoList.add(fcoAbstractDto);
		}
		// An empty trial result gives an empty list.
		return fcoAbstractDtoList;
	}
	
}
