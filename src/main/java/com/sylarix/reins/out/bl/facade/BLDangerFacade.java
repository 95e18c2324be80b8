/*
 * Reads, replaces and sums danger-unit records for three kinds of business, and looks up treaty
 * sections with a positive acceptance line for a risk. Each DB-backed method opens its own
 * DBManager on the JNDI name from the "sysconst.REINS_JNDI" setting and closes it in finally.
 * Business type "T" is handled by the T action keyed on ProposalNo, "P" by the C action keyed on
 * PolicyNo, and "E" by the P action keyed on EndorseNo. The get and save methods run inside one
 * transaction that commits only on normal return, while the sums and lists only read.
 * getAcceptanceLines goes through two other facades instead, using filters built by escapeSql.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.custom.BLCDangerGetAction;
import com.sylarix.reins.out.bl.action.custom.BLPDangerGetAction;
import com.sylarix.reins.out.bl.action.custom.BLTDangerGetAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpCdangerRiskAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpPdangerRiskAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpTdangerRiskAction;
import com.sylarix.reins.out.dto.custom.CDangerDto;
import com.sylarix.reins.out.dto.custom.PDangerDto;
import com.sylarix.reins.out.dto.custom.TDangerDto;
import com.sylarix.reins.out.dto.domain.FhRiskDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpTdangerUnitDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLDangerFacade {
	/**
	 * The loaded data is not returned to the caller. Any exception from open, the action or commit
	 * rolls back and is rethrown, and close still runs in finally.
	 */
	public void getPDangerInfo(String endorseNo, String policyNo)
	throws UserException, Exception {
		DBManager dbManager = new DBManager();
		BLPDangerGetAction blPDangerGetAction = new BLPDangerGetAction();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			blPDangerGetAction.getPDangerInfo(endorseNo,policyNo, dbManager);
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
	}
	
	/**
	 * Same transaction pattern as getPDangerInfo, keyed by policy number through the C action.
	 */
	public void getCDangerInfo(String policyNo)
	throws UserException, Exception {
		DBManager dbManager = new DBManager();
		BLCDangerGetAction blCDangerGetAction = new BLCDangerGetAction();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			blCDangerGetAction.getCDangerInfo(policyNo, dbManager);
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
	}
	
	/**
	 * Same transaction pattern, keyed by proposal number through the T action.
	 */
	public void getTDangerInfo(String proposalNo)
	throws UserException, Exception {
		DBManager dbManager = new DBManager();
		BLTDangerGetAction blTDangerGetAction = new BLTDangerGetAction();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			blTDangerGetAction.getTDangerInfo(proposalNo, dbManager);
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
	}
	
	/**
	 * Replaces a unit by deleting the rows for its ProposalNo and DangerNo and then saving the new
	 * DTO. Both steps share one transaction, so if save fails the rollback also restores the
	 * deleted rows.
	 */
	public void saveTDangerUnit(TDangerDto tDangerDto)
	throws UserException, Exception {
		DBManager dbManager = new DBManager();
		BLTDangerGetAction blTDangerGetAction = new BLTDangerGetAction();
		PrpTdangerUnitDto prpTdangerUnitDto = null;
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			// The key comes from the nested unit DTO, so tDangerDto and its unit must be non-null.
			// A NullPointerException here is raised after beginTransaction and goes through the
			// rollback path.
			prpTdangerUnitDto = tDangerDto.getPrpTdangerUnitDto();
			blTDangerGetAction.delete(prpTdangerUnitDto.getProposalNo(), prpTdangerUnitDto.getDangerNo(), dbManager);
			blTDangerGetAction.save(tDangerDto, dbManager);
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
	}
	
	/**
	 * Same delete-then-save sequence as saveTDangerUnit, but the old rows are cleared through
	 * delete1.
	 */
	public void saveTDangerUnit1(TDangerDto tDangerDto)
	throws UserException, Exception {
		DBManager dbManager = new DBManager();
		BLTDangerGetAction blTDangerGetAction = new BLTDangerGetAction();
		PrpTdangerUnitDto prpTdangerUnitDto = null;
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			prpTdangerUnitDto = tDangerDto.getPrpTdangerUnitDto();
			blTDangerGetAction.delete1(prpTdangerUnitDto.getProposalNo(), prpTdangerUnitDto.getDangerNo(), dbManager);
			blTDangerGetAction.save(tDangerDto, dbManager);
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
	}
	
	/**
	 * Replaces a unit keyed by PolicyNo and DangerNo, deleting before saving in one transaction so
	 * a failed save leaves the old rows in place.
	 */
	public void saveCDangerUnit(CDangerDto cDangerDto)
	throws UserException, Exception {
		DBManager dbManager = new DBManager();
		BLCDangerGetAction blCDangerGetAction = new BLCDangerGetAction();
		PrpCdangerUnitDto prpCdangerUnitDto = null;
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			prpCdangerUnitDto = cDangerDto.getPrpCdangerUnitDto();
			blCDangerGetAction.delete(prpCdangerUnitDto.getPolicyNo(), prpCdangerUnitDto.getDangerNo(), dbManager);
			blCDangerGetAction.save(cDangerDto, dbManager);
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
	}
	
	/**
	 * Same as saveCDangerUnit but clears the old rows through delete1.
	 */
	public void saveCDangerUnit1(CDangerDto cDangerDto)
	throws UserException, Exception {
		DBManager dbManager = new DBManager();
		BLCDangerGetAction blCDangerGetAction = new BLCDangerGetAction();
		PrpCdangerUnitDto prpCdangerUnitDto = null;
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			prpCdangerUnitDto = cDangerDto.getPrpCdangerUnitDto();
			blCDangerGetAction.delete1(prpCdangerUnitDto.getPolicyNo(), prpCdangerUnitDto.getDangerNo(), dbManager);
			blCDangerGetAction.save(cDangerDto, dbManager);
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
	}
	
	/**
	 * Replaces a unit keyed by EndorseNo and DangerNo, deleting before saving within one
	 * transaction.
	 */
	public void savePDangerUnit(PDangerDto pDangerDto)
	throws UserException, Exception {
		DBManager dbManager = new DBManager();
		BLPDangerGetAction blPDangerGetAction = new BLPDangerGetAction();
		PrpPdangerUnitDto prpPdangerUnitDto = null;
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			prpPdangerUnitDto = pDangerDto.getPrpPdangerUnitDto();
			blPDangerGetAction.delete(prpPdangerUnitDto.getEndorseNo(), prpPdangerUnitDto.getDangerNo(), dbManager);
			blPDangerGetAction.save(pDangerDto, dbManager);
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
	}
	
	/**
	 * Same as savePDangerUnit but clears the old rows through delete1.
	 */
	public void savePDangerUnit1(PDangerDto pDangerDto)
	throws UserException, Exception {
		DBManager dbManager = new DBManager();
		BLPDangerGetAction blPDangerGetAction = new BLPDangerGetAction();
		PrpPdangerUnitDto prpPdangerUnitDto = null;
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			prpPdangerUnitDto = pDangerDto.getPrpPdangerUnitDto();
			blPDangerGetAction.delete1(prpPdangerUnitDto.getEndorseNo(), prpPdangerUnitDto.getDangerNo(), dbManager);
			blPDangerGetAction.save(pDangerDto, dbManager);
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
	}
	
	/**
	 * Read-only, with no transaction. A businessType other than "T", "P" or "E" returns 0.0, and a
	 * null businessType throws NullPointerException, which is rethrown after close.
	 */
	public double getSumAmountFor1903(String businessType, String businessNo)
	throws UserException, Exception {
		DBManager dbManager = new DBManager();
		double sumAmount = 0.0; 
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			if(businessType.equals("T")){ 
				sumAmount = new BLTDangerGetAction().getSumAmountFor1903(businessNo, dbManager); 
			} else if(businessType.equals("P")){ 
				sumAmount = new BLCDangerGetAction().getSumAmountFor1903(businessNo, dbManager); 
			} else if(businessType.equals("E")){
				// Endorsements use the P action's pre-amount query rather than a plain sum.
				sumAmount = new BLPDangerGetAction().getPreSumAmountFor1903(businessNo, dbManager);
			}
		} catch (Exception e) {
			throw e;
		} finally {
			dbManager.close();
		}
		return sumAmount;
	}
	
	/**
	 * Read-only delegation to the P action; it returns whatever the action computes from both
	 * numbers.
	 */
	public double getSumAmountChgFor1903(String endorseNo, String policyNo)
	throws UserException, Exception {
		DBManager dbManager = new DBManager();
		double chgSumAmount = 0;
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			chgSumAmount = new BLPDangerGetAction().getSumAmountChgFor1903(endorseNo,policyNo, dbManager); 
		} catch (Exception e) {
			throw e;
		} finally {
			dbManager.close();
		}
		return chgSumAmount;
	}
	
	/**
	 * Returns an empty ArrayList, not null, when businessType matches none of the three codes. The
	 * caller must pass the type, number and danger number that match the chosen risk table.
	 */
	public Collection getDangerRiskList(String businessType, String businessNo, String dangerNo)
	throws UserException, Exception {
		Collection prpDangerRiskDtoList = new ArrayList();
		DBManager dbManager = new DBManager();
		String contions = "";
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			if(businessType.equals("T")){  
				// Both values go through escapeSql before being placed in quotes. For example,
				// type "T" with numbers X'1 and 2 gives " ProposalNo = 'X''1' And DangerNo = '2'".
				contions = " ProposalNo = '" + escapeSql(businessNo) + "' And DangerNo = '" + escapeSql(dangerNo) + "'";
				prpDangerRiskDtoList = 
					new BLPrpTdangerRiskAction().findByConditions(dbManager, contions); 
			} else if(businessType.equals("P")){ 
				contions = " PolicyNo = '" + escapeSql(businessNo) + "' And DangerNo = '" + escapeSql(dangerNo) + "'";
				prpDangerRiskDtoList = 
					new BLPrpCdangerRiskAction().findByConditions(dbManager, contions);
			} else if(businessType.equals("E")){
				contions = " EndorseNo = '" + escapeSql(businessNo) + "' And DangerNo = '" + escapeSql(dangerNo) + "'";
				prpDangerRiskDtoList = 
					new BLPrpPdangerRiskAction().findByConditions(dbManager, contions);
			}
		} catch (Exception e) {
			throw e;
		} finally {
			dbManager.close();
		}
		return prpDangerRiskDtoList;
	}

	/**
	 * 查询保单所在分保合约的承接限额
	 * @param startDate 保单起期
	 * @param riskCode 险种代码
	 * @return 承接限额大于0的分项列表，无结果时返回 null
	 * @throws Exception
	 */
	public ArrayList<FhSectionDto> getAcceptanceLines(String startDate,String riskCode)
	throws Exception{
		double acceptanceLines = 0D;
		ArrayList thRiskList = new ArrayList();
		// Selects risks with acceptanceFlag '1' and the given riskcode whose treaty also has
		// acceptanceFlag '1', stateFlag '4', and a start and end date that bracket startDate.
		// startDate must be text in yyyy-mm-dd form, because to_date parses it with that pattern.
		String treatyconditions = " treatyno in(select treatyno from fhTreaty where  acceptanceFlag='1' AND stateFlag = '4'  and  to_date('"+escapeSql(startDate)+"','yyyy-mm-dd') >=startdate "
			+ "and to_date('"+ escapeSql(startDate) +"','yyyy-mm-dd')<= enddate ) and  riskcode = '"+ escapeSql(riskCode) +"' and acceptanceFlag='1' ";
		try{
			// The cast requires the returned collection to be an ArrayList, or a
			// ClassCastException is thrown.
			thRiskList = (ArrayList)new BLFhRiskFacade().findByConditions(treatyconditions);
			StringBuffer sb = new StringBuffer(200);
			// A null or empty risk list skips the section query and ends at return null.
			if(null != thRiskList && thRiskList.size() > 0){
				String sectionNo = "";
				// The outer parenthesis groups every or-ed pair so that the trailing "and
				// acceptancelines>0" applies to all of them.
				sb.append("  ").append("(");
				for (int i = 0;i < thRiskList.size(); i++) {
					FhRiskDto fhRiskDto = (FhRiskDto) thRiskList.get(i);
					// Each row adds its own treaty and section pair to the filter.
					sectionNo = fhRiskDto.getSectionNo(); 
					sb.append("(treatyNo='").append(escapeSql(fhRiskDto.getTreatyNo())).append("' and sectionNo='").append(escapeSql(sectionNo)).append("')");
					// An "or" goes between entries but not after the last one.
					if((i + 1) != thRiskList.size()){
						sb.append(" or ");
					}
				}
				// For example, risks (T1,S1) and (T2,S2) give "((treatyNo='T1' and sectionNo='S1') or
				// (treatyNo='T2' and sectionNo='S2')) and acceptancelines>0".
				sb.append(") and acceptancelines>0 ");
				// Sections are matched on treatyNo and sectionNo together, so a section number
				// shared by two treaties is only selected for the treaties whose risks named it.
				String conditions = sb.toString();
				ArrayList<FhSectionDto> fhSectionDtoList = new ArrayList<FhSectionDto>();
				fhSectionDtoList = (ArrayList<FhSectionDto>)new BLFhSectionFacade().findByConditions(conditions);
				// An empty section result also falls through to null, so callers test for null
				// rather than for an empty list.
				if(null != fhSectionDtoList && fhSectionDtoList.size() > 0){
					return fhSectionDtoList;
				}
			}
		}catch (Exception e) {
			throw e;
		}
		return null;
	}

	// 转义SQL字符串字面量中的单引号
	private static String escapeSql(String value) {
		// Doubles each single quote so the value stays inside its SQL string literal; for example,
		// O'Neil becomes O''Neil. Null is returned unchanged, and string concatenation then writes
		// it as the text null.
		return value == null ? null : value.replace("'", "''");
	}
}
