/*
 * Builds reinsurance danger-unit records for one proposal by loading its main row twice, once as a
 * PrpTmainDto and once through the dbsvr DBPrpTmain, then copying policy, business and area fields
 * onto a new PrpTdangerUnitDto. Each getInfo variant chooses a flag, a description and a limit
 * amount, then calls setDefaultRiskInfo to fill risk level, retention rate, currency and retention
 * value from the first matching fhreten row. The E and New variants then overwrite that retention
 * with a per-copy figure, so setDefaultRiskInfo must run before them. updateAmount is a separate
 * later step that totals figures from already-built danger totals, and escapeSql quotes values
 * spliced into SQL text.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.prpall.blsvr.misc.BLPrpMiddleCost;
import com.sylarix.prpall.dto.domain.PrpTlimitDto;
import com.sylarix.prpall.dto.domain.PrpTmainDto;
import com.sylarix.prpall.dto.domain.PrpTmainPropDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpTlimit;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpTmain;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpTmainProp;
import com.sylarix.reins.out.dto.domain.FhRetenDto;
import com.sylarix.reins.out.dto.domain.PrpTdangerTotDto;
import com.sylarix.reins.out.dto.domain.PrpTdangerUnitDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhReten;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.undwrt.bl.action.custom.BLReinsAction;
import com.sylarix.utility.string.Str;

import java.sql.ResultSet;
import java.util.Collection;
import java.util.Iterator;

/**
 * Declares no instance fields, so one instance can serve many calls; every method builds its own
 * DTOs and database helpers per call.
 */
public class BLPrpTdangerUnitAction extends BLPrpTdangerUnitActionBase {

	private static Logger logger = Logger
			.getLogger(BLPrpTdangerUnitAction.class);

	/**
	 * convertDto()
	 * 
	 * @param dbManager
	 *            DBManager
	 * @param prpTdangerUnitDto
	 *            PrpTdangerUnitDto
	 * @throws Exception
	 */
	public void convertDto(DBManager dbManager,
			PrpTdangerUnitDto prpTdangerUnitDto, String mode) throws Exception {
	}

	/**
	 * 根据投保单号获取危险单位信息
	 * 
	 * @param dbManager
	 *            DBManager
	 * @param proposalNo
	 * @return
	 * @throws Exception
	 */
	public PrpTdangerUnitDto getInfoByProposalNo(DBManager dbManager,
			String proposalNo) throws Exception {
		PrpTdangerUnitDto prpTdangerUnitDto = new PrpTdangerUnitDto();
		PrpTmainDto prpTmainDto = null;
		String groupFlag = "";
		// A missing proposal makes findByPrimaryKey's result the only source for the fields below,
		// so a null here fails at the first getter rather than producing a half-filled unit.
		prpTmainDto = new DBPrpTmain(dbManager).findByPrimaryKey(proposalNo);
		// The dbsvr table object is loaded separately because the business nature, type and area
		// fields below are read from it, not from the PrpTmainDto.
		com.sylarix.prpall.dbsvr.tb.DBPrpTmain dbPrpTmain = new com.sylarix.prpall.dbsvr.tb.DBPrpTmain();
		dbPrpTmain.getInfo(proposalNo);

		prpTdangerUnitDto.setProposalNo(prpTmainDto.getProposalNo());
		prpTdangerUnitDto.setRiskCode(prpTmainDto.getRiskCode());
		// This overload always builds a single unit numbered 1 that takes the whole share, 100.
		prpTdangerUnitDto.setDangerNo(1);
		prpTdangerUnitDto.setDangerShare(100);

		// groupFlag is only set when the class code is "27": policy type "01" gives "0", "02"
		// gives "1", and any other combination leaves it empty.
		if (prpTmainDto.getClassCode().equals("27")) {
			if (prpTmainDto.getPolicyType().equals("01")) {
				groupFlag = "0";
			} else if (prpTmainDto.getPolicyType().equals("02")) {
				groupFlag = "1";
			}
		}

		prpTdangerUnitDto.setGroupFlag(groupFlag);
		prpTdangerUnitDto.setCoinsFlag(prpTmainDto.getCoinsFlag());
		prpTdangerUnitDto.setShareHolderFlag(prpTmainDto.getShareHolderFlag());
		prpTdangerUnitDto.setBusinessFlag(prpTmainDto.getBusinessFlag());

		// Business flag "1" marks the unit "00"; any other value, including null, gives "10"
		// because the literal is compared first and never throws.
		if ("1".equals(prpTmainDto.getBusinessFlag())) {
			prpTdangerUnitDto.setFlag("00");
		} else {
			prpTdangerUnitDto.setFlag("10");
		}

		prpTdangerUnitDto.setBusinessNature(dbPrpTmain.getBusinessNature());
		prpTdangerUnitDto.setBusinessType(dbPrpTmain.getBusinessType());
		prpTdangerUnitDto.setBusinessType1(dbPrpTmain.getBusinessType1());
		prpTdangerUnitDto.setPolicyBizType(dbPrpTmain.getPolicyBizType());
		prpTdangerUnitDto.setPolicyType(dbPrpTmain.getPolicyType());
		prpTdangerUnitDto.setOthFlag(dbPrpTmain.getOthFlag());
		prpTdangerUnitDto.setBusinessProvince(dbPrpTmain.getBusinessProvince());
		prpTdangerUnitDto.setBusinessTown(dbPrpTmain.getBusinessTown());
		prpTdangerUnitDto.setBusinessCounty(dbPrpTmain.getBusinessCounty());
		prpTdangerUnitDto.setBusinessAreaName(dbPrpTmain.getBusinessAreaName());

		// An empty dumRiskCode makes setDefaultRiskInfo look up retention by the proposal's own
		// risk code and set ZHflag to "0".
		setDefaultRiskInfo(dbManager, prpTdangerUnitDto, prpTmainDto, "");

		return prpTdangerUnitDto;
	}

	/**
	 * 获取份数
	 * 
	 * @param dbManager
	 * @param conditions
	 * @return
	 * @throws Exception
	 */
	public int getQuantityE(DBManager dbManager, String conditions)
			throws Exception {
		// conditions is appended after a trailing "and", so callers must pass a complete,
		// non-empty predicate over prptitemkind columns.
		String sql = " select distinct d.rationtype,d.quantity "
				+ "from prptitemkind d where substr(flag,2,1)='1' and "
				+ conditions;

		ResultSet resultSet = dbManager.executeQuery(sql);

		// Sums the quantity column over distinct (rationtype, quantity) pairs, rounding to whole
		// numbers at each step; for rows (A,3), (A,3), (B,2) the duplicate collapses and the
		// result is 3 + 2 = 5, and no rows gives 0.
		double count = 0;
		while (resultSet.next()) {
			count = Str.round(count + dbManager.getDouble(resultSet, 2), 0);
		}
		resultSet.close();

		return (int) count;
	}

	/**
	 * 根据投保单号危险单位编码获取单个危险单位信息
	 * 
	 * @param dbManager
	 *            DBManager
	 * @param proposalNo
	 *            String
	 * @param dangerNo
	 *            int
	 * @param exitemFlag
	 *            boolean
	 * @param isThirdDuty
	 *            boolean
	 * @return PrpTdangerUnitDto
	 * @throws Exception
	 */
	public PrpTdangerUnitDto getInfoByProposalNo(DBManager dbManager,
			String proposalNo, int dangerNo, boolean exitemFlag,
			boolean isThirdDuty, String dumRiskCode) throws Exception {
		PrpTdangerUnitDto prpTdangerUnitDto = new PrpTdangerUnitDto();
		PrpTmainDto prpTmainDto = null;
		// groupFlag is never reassigned in this overload, so the unit's group flag is always the
		// empty string.
		String groupFlag = "";
		prpTmainDto = new DBPrpTmain(dbManager).findByPrimaryKey(proposalNo);
		com.sylarix.prpall.dbsvr.tb.DBPrpTmain dbPrpTmain = new com.sylarix.prpall.dbsvr.tb.DBPrpTmain();
		dbPrpTmain.getInfo(proposalNo);
		prpTdangerUnitDto.setProposalNo(prpTmainDto.getProposalNo());
		prpTdangerUnitDto.setRiskCode(prpTmainDto.getRiskCode());
		prpTdangerUnitDto.setDangerNo(dangerNo);
		// Starts from the proposal's limit amount; a third-party-duty unit may replace it below.
		prpTdangerUnitDto.setLimitAmount(prpTmainDto.getLimitAmount());

		prpTdangerUnitDto.setGroupFlag(groupFlag);
		prpTdangerUnitDto.setCoinsFlag(prpTmainDto.getCoinsFlag());
		prpTdangerUnitDto.setShareHolderFlag(prpTmainDto.getShareHolderFlag());
		prpTdangerUnitDto.setBusinessFlag(prpTmainDto.getBusinessFlag());
		prpTdangerUnitDto.setBusinessNature(dbPrpTmain.getBusinessNature());
		prpTdangerUnitDto.setBusinessType(dbPrpTmain.getBusinessType());
		prpTdangerUnitDto.setBusinessType1(dbPrpTmain.getBusinessType1());
		prpTdangerUnitDto.setPolicyBizType(dbPrpTmain.getPolicyBizType());
		prpTdangerUnitDto.setPolicyType(dbPrpTmain.getPolicyType());
		prpTdangerUnitDto.setOthFlag(dbPrpTmain.getOthFlag());

		prpTdangerUnitDto.setBusinessProvince(dbPrpTmain.getBusinessProvince());
		prpTdangerUnitDto.setBusinessTown(dbPrpTmain.getBusinessTown());
		prpTdangerUnitDto.setBusinessCounty(dbPrpTmain.getBusinessCounty());
		prpTdangerUnitDto.setBusinessAreaName(dbPrpTmain.getBusinessAreaName());

		// Business flag "1" takes priority and gives "00"; otherwise an exclusion unit gets "01"
		// and an ordinary unit "10".
		if ("1".equals(prpTmainDto.getBusinessFlag())) {
			prpTdangerUnitDto.setFlag("00");
		} else if (exitemFlag) {
			prpTdangerUnitDto.setFlag("01");
		} else {
			prpTdangerUnitDto.setFlag("10");
		}

		// A third-party-duty unit takes ration type "L" and, when the PrpTlimit row with the fixed
		// key parts exists, its limit fee as limit amount; without that row the main limit amount
		// stays.
		if (isThirdDuty) {
			prpTdangerUnitDto.setRationtype("L");
			DBPrpTlimit dbPrpTlimit = new DBPrpTlimit(dbManager);
			PrpTlimitDto prpTlimitDto = dbPrpTlimit.findByPrimaryKey(
					proposalNo, "2", 0, "10", "CNY");
			if (prpTlimitDto != null) {
				prpTdangerUnitDto.setLimitAmount(prpTlimitDto.getLimitFee());
			}
		}
		// Runs after business type is set, because setDefaultRiskInfo filters fhreten by
		// getBusinessType.
		setDefaultRiskInfo(dbManager, prpTdangerUnitDto, prpTmainDto, dumRiskCode);

		// Descriptions are applied in order so third-party duty wins over exclusion; with neither
		// flag and dangerNo 3 the text is the numbered literal ending in 3.
		if (exitemFlag)
			prpTdangerUnitDto.setDangerDesc("除外责任危险单位");
		if (isThirdDuty)
			prpTdangerUnitDto.setDangerDesc("第三者责任危险单位");
		else if (!exitemFlag)
			prpTdangerUnitDto.setDangerDesc("危险单位" + dangerNo);
		prpTdangerUnitDto.setBusinessNature(dbPrpTmain.getBusinessNature());
		prpTdangerUnitDto.setBusinessType(dbPrpTmain.getBusinessType());
		prpTdangerUnitDto.setBusinessType1(dbPrpTmain.getBusinessType1());
		prpTdangerUnitDto.setPolicyBizType(dbPrpTmain.getPolicyBizType());
		prpTdangerUnitDto.setPolicyType(dbPrpTmain.getPolicyType());
		prpTdangerUnitDto.setOthFlag(dbPrpTmain.getOthFlag());

		prpTdangerUnitDto.setBusinessProvince(dbPrpTmain.getBusinessProvince());
		prpTdangerUnitDto.setBusinessTown(dbPrpTmain.getBusinessTown());
		prpTdangerUnitDto.setBusinessCounty(dbPrpTmain.getBusinessCounty());
		prpTdangerUnitDto.setBusinessAreaName(dbPrpTmain.getBusinessAreaName());
		return prpTdangerUnitDto;
	}

	/**
	 * 根据投保单号危险单位编码获取单个危险单位信息(方案)
	 * 
	 * @param dbManager
	 *            DBManager
	 * @param proposalNo
	 *            String
	 * @param dangerNo
	 *            int
	 * @param exitemFlag
	 *            boolean
	 * @param rationType
	 *            String
	 * @return PrpTdangerUnitDto
	 * @throws Exception
	 */
	public PrpTdangerUnitDto getInfoByProposalNoE(DBManager dbManager,
			String proposalNo, int dangerNo, boolean exitemFlag,
			String rationType, String dumRiskCode) throws Exception {

		PrpTdangerUnitDto prpTdangerUnitDto = new PrpTdangerUnitDto();
		PrpTmainDto prpTmainDto = null;
		String groupFlag = "";
		// quantity starts at 0 and is stored at once, then recomputed below; a policy type and
		// risk code matching none of the branches keeps it 0, which makes the final retention 0.
		double retentionValue = 0;
		int quantity = 0;
		String riskcode= "";
		prpTmainDto = new DBPrpTmain(dbManager).findByPrimaryKey(proposalNo);
		com.sylarix.prpall.dbsvr.tb.DBPrpTmain dbPrpTmain = new com.sylarix.prpall.dbsvr.tb.DBPrpTmain();
		dbPrpTmain.getInfo(proposalNo);
		prpTdangerUnitDto.setProposalNo(prpTmainDto.getProposalNo());
		prpTdangerUnitDto.setRiskCode(prpTmainDto.getRiskCode());
		prpTdangerUnitDto.setDangerNo(dangerNo);
		prpTdangerUnitDto.setQuanTity(quantity);
		prpTdangerUnitDto.setRationtype(rationType);
		prpTdangerUnitDto.setBusinessNature(dbPrpTmain.getBusinessNature());
		prpTdangerUnitDto.setBusinessType(dbPrpTmain.getBusinessType());
		prpTdangerUnitDto.setBusinessType1(dbPrpTmain.getBusinessType1());
		prpTdangerUnitDto.setPolicyBizType(dbPrpTmain.getPolicyBizType());
		prpTdangerUnitDto.setPolicyType(dbPrpTmain.getPolicyType());
		prpTdangerUnitDto.setOthFlag(dbPrpTmain.getOthFlag());

		prpTdangerUnitDto.setBusinessProvince(dbPrpTmain.getBusinessProvince());
		prpTdangerUnitDto.setBusinessTown(dbPrpTmain.getBusinessTown());
		prpTdangerUnitDto.setBusinessCounty(dbPrpTmain.getBusinessCounty());
		prpTdangerUnitDto.setBusinessAreaName(dbPrpTmain.getBusinessAreaName());
		// A non-empty dumRiskCode replaces the proposal's risk code for every retention and
		// exclusion lookup below and marks ZHflag "1".
		if (!"".equals(dumRiskCode)) {
			riskcode = dumRiskCode;
			prpTdangerUnitDto.setDumriskcode(dumRiskCode);
			prpTdangerUnitDto.setZHflag("1");
		} else {
			riskcode = prpTmainDto.getRiskCode();
			prpTdangerUnitDto.setZHflag("0");
		}
		prpTdangerUnitDto.setLimitAmount(prpTmainDto.getLimitAmount());
		DBFhReten dbFhReten = new DBFhReten(dbManager);
		// Reads the retention per copy for the chosen risk code whose first flag character is "1",
		// whose date range covers the proposal start date, and whose business type is the unit's
		// own or "99".
		String sql = "select retentionvalue from fhreten where  RiskCode = '"
				+ escapeSql(riskcode)
				+ "' AND subStr(Flag,1,1)='1' and"
				+ " SYLARIX_to_date('"
				+ prpTmainDto.getStartDate()
				+ "','yyyy-mm-dd') >=startdate "
				+ "and SYLARIX_to_date('"
				+ prpTmainDto.getStartDate()
				+ "','yyyy-mm-dd')<= enddate and (businesstype = '"
				+ prpTdangerUnitDto.getBusinessType()
				+ "' or businesstype = '99' )";
		retentionValue = dbFhReten.getRetentionValue(sql);
		String conditionsE = "";
		// An ordinary unit counts item kinds NOT listed in fhexitemkind for this risk code's
		// treaties in force at the start date; an exclusion unit counts only the kinds that ARE
		// listed.
		if (!exitemFlag) {
			conditionsE = " proposalno ='" + prpTmainDto.getProposalNo() + "'"
					+ " and  kindcode not in("
					+ " select distinct(d.itemkind)"
					+ " from fhexitemkind d, fhtreaty y"
					+ " where d.treatyno = y.treatyno"
					+ " and d.riskcode = '" + escapeSql(riskcode) + "'"					
					+ " and SYLARIX_to_date('"
					+ prpTmainDto.getStartDate()
					+ "', 'yyyy-mm-dd') >= startdate"
					+ " and SYLARIX_to_date('"
					+ prpTmainDto.getStartDate()
					+ "', 'yyyy-mm-dd') <= enddate)";
			if (!"".equals(dumRiskCode)) {
				// With a dumRiskCode and one of these three risk codes, counting is narrowed to
				// the given ration type and to item kinds whose first four characters equal the
				// risk code.
				if("2714".equals(riskcode) || "2603".equals(riskcode) || "2708".equals(riskcode)){
					conditionsE = conditionsE + " and rationType='" + escapeSql(rationType)	+ "'";
					conditionsE = conditionsE + " and substr(kindcode,0,4)='" + escapeSql(riskcode)+ "'";					
				}
			} else {				
				// Without a dumRiskCode only these two risk codes narrow the count by ration type;
				// all other codes count every remaining item kind of the proposal.
				if("2714".equals(riskcode) || "2708".equals(riskcode)){
					conditionsE = conditionsE + " and rationType='" + escapeSql(rationType)	+ "'";
				}
			}
		} else {
			conditionsE = " proposalno ='" + prpTmainDto.getProposalNo() + "'"
					+ " and  kindcode  in( select distinct(d.itemkind)"
					+ "  from fhexitemkind d, fhtreaty y"
					+ " where d.treatyno = y.treatyno"
					+ " and d.riskcode = '" + escapeSql(riskcode) + "'"
					+ " and SYLARIX_to_date('"
					+ prpTmainDto.getStartDate()
					+ "', 'yyyy-mm-dd') >= startdate"
					+ " and SYLARIX_to_date('"
					+ prpTmainDto.getStartDate()
					+ "', 'yyyy-mm-dd') <= enddate)";
		}
		// Policy type "01" counts as one copy with group flag "0"; type "02" and the listed risk
		// codes count copies from prptitemkind via getQuantityE and use group flag "1".
		if (prpTmainDto.getPolicyType().equals("01")) {
			groupFlag = "0";
			quantity = 1;
		} else if (prpTmainDto.getPolicyType().equals("02")) {
			groupFlag = "1";
			quantity = getQuantityE(dbManager, conditionsE);
		} else if ("1516".equals(prpTmainDto.getRiskCode())) {
			groupFlag = "1";
			quantity = getQuantityE(dbManager, conditionsE);
		} else if("0310".equals(prpTmainDto.getRiskCode())||
				  "0312".equals(prpTmainDto.getRiskCode())) {
			groupFlag = "1";
			quantity = getQuantityE(dbManager, conditionsE);
		}

		prpTdangerUnitDto.setGroupFlag(groupFlag);
		prpTdangerUnitDto.setCoinsFlag(prpTmainDto.getCoinsFlag());
		prpTdangerUnitDto.setShareHolderFlag(prpTmainDto.getShareHolderFlag());
		prpTdangerUnitDto.setBusinessFlag(prpTmainDto.getBusinessFlag());

		if ("1".equals(prpTmainDto.getBusinessFlag())) {
			prpTdangerUnitDto.setFlag("00");
		} else if (exitemFlag) {
			prpTdangerUnitDto.setFlag("01");
		} else {
			prpTdangerUnitDto.setFlag("10");
		}

		// setDefaultRiskInfo also writes a retention value, which the per-copy figure below
		// overwrites, so this call must stay before that step.
		setDefaultRiskInfo(dbManager, prpTdangerUnitDto, prpTmainDto, dumRiskCode);

		// 修改危险单位描述
		if (exitemFlag)
			prpTdangerUnitDto.setDangerDesc("除外责任危险单位");
		else if ((rationType != null) && (!"".equals(rationType)))
			prpTdangerUnitDto.setDangerDesc("方案" + rationType + "危险单位");
		else
			prpTdangerUnitDto.setDangerDesc("危险单位" + dangerNo);

		// Retention equals copies times retention per copy, rounded to two places; 3 copies at
		// 500000 give 1500000.00.
		prpTdangerUnitDto.setRetentionValue(Str.round(quantity * retentionValue,
				2)); // 自留额按份数计算
		// For risk code 1516 the per-copy total is capped at limitRetentionValue from the same
		// fhreten filter; a total of 1500000 against a cap of 1000000 is cut to 1000000. This
		// query uses the proposal's own risk code even when a dumRiskCode was given.
		if ("1516".equals(prpTmainDto.getRiskCode())) {
			sql = "select limitRetentionValue from fhreten where  RiskCode = '"
					+ prpTmainDto.getRiskCode()
					+ "' AND subStr(Flag,1,1)='1' and"
					+ " SYLARIX_to_date('"
					+ prpTmainDto.getStartDate()
					+ "','yyyy-mm-dd') >=startdate "
					+ "and SYLARIX_to_date('"
					+ prpTmainDto.getStartDate()
					+ "','yyyy-mm-dd')<= enddate and (businesstype = '"
					+ prpTdangerUnitDto.getBusinessType()
					+ "' or businesstype = '99' )";
			double limitRetentionValue = 0;
			limitRetentionValue = dbFhReten.getRetentionValue(sql);
			if (prpTdangerUnitDto.getRetentionValue() > limitRetentionValue) {
				prpTdangerUnitDto.setRetentionValue(limitRetentionValue);
			}
		}
		// Quantity and ration type are written again here so the stored values are the computed
		// ones, not the 0 set when the unit was first filled.
		prpTdangerUnitDto.setQuanTity(quantity);
		prpTdangerUnitDto.setRationtype(rationType);
		prpTdangerUnitDto.setBusinessNature(dbPrpTmain.getBusinessNature());
		prpTdangerUnitDto.setBusinessType(dbPrpTmain.getBusinessType());
		prpTdangerUnitDto.setBusinessType1(dbPrpTmain.getBusinessType1());
		prpTdangerUnitDto.setPolicyBizType(dbPrpTmain.getPolicyBizType());
		prpTdangerUnitDto.setPolicyType(dbPrpTmain.getPolicyType());
		prpTdangerUnitDto.setOthFlag(dbPrpTmain.getOthFlag());

		prpTdangerUnitDto.setBusinessProvince(dbPrpTmain.getBusinessProvince());
		prpTdangerUnitDto.setBusinessTown(dbPrpTmain.getBusinessTown());
		prpTdangerUnitDto.setBusinessCounty(dbPrpTmain.getBusinessCounty());
		prpTdangerUnitDto.setBusinessAreaName(dbPrpTmain.getBusinessAreaName());
		return prpTdangerUnitDto;
	}

	/**
	 * 获取该单位的扩展信息，以及设置默认的分出比例值和分保币别
	 * 
	 * @param dbManager
	 *            DBManager
	 * @param prpTdangerUnitDto
	 *            PrpTdangerUnitDto
	 * @param prpTmainDto
	 *            PrpTmainDto
	 * @throws Exception
	 */
	public void setDefaultRiskInfo(DBManager dbManager,
			PrpTdangerUnitDto prpTdangerUnitDto, PrpTmainDto prpTmainDto, String dumRiskCode)
			throws Exception {
		// Every result field defaults to an empty string or 0, so when no fhreten row matches, the
		// unit gets an empty risk level, currency and description and a zero rate and retention.
		Collection fhRetenDtoList = null;
		FhRetenDto fhRetenDto = null;
		String riskCode = "";
		String uwYear = "";
		String riskLevel = "";
		String riskLevelDesc = "";
		String retCurrency = "";
		String conditions = "";
		String flag = "";
		double retentionValue = 0;
		double RetentionRate = 0;
		String businessType = "";

		uwYear = String.valueOf(prpTmainDto.getStartDate().getYear());
		String startDate = prpTmainDto.getStartDate().toString();
		riskCode = prpTmainDto.getRiskCode();
		// Precondition: the caller must have set the unit's business type before this call, since
		// it feeds the business-type filter of the fhreten query.
		businessType = prpTdangerUnitDto.getBusinessType();
		
		// Repeats the dumRiskCode handling of the callers so this method also marks ZHflag and the
		// dumRiskCode on its own when called directly.
		if (!"".equals(dumRiskCode)) {
			riskCode = dumRiskCode;
			prpTdangerUnitDto.setDumriskcode(dumRiskCode);
			prpTdangerUnitDto.setZHflag("1");
		} else {
			prpTdangerUnitDto.setZHflag("0");
		}
		
		if (!new BLReinsAction().ifRetenConfigValid(uwYear, riskCode,
				dbManager)) {
			uwYear = String.valueOf(DateTime.current().getYear());
		}

		// Risk code is escaped, but startDate is spliced in its toString form, which the query
		// parses with the yyyy-mm-dd pattern.
		conditions = " RiskCode = '" + escapeSql(riskCode)
				+ "' AND subStr(Flag,1,1)='1' and" + " SYLARIX_to_date('"
				+ startDate + "','yyyy-mm-dd') >=startdate "
				+ "and SYLARIX_to_date('" + startDate
				+ "','yyyy-mm-dd')<= enddate ";
		// For risk code 0109 the risk level is filtered too: a business source starting with "J"
		// selects level "2", any other source selects "1", and a null or empty source also selects
		// "1".
		if("0109".equals(riskCode)) {
			DBPrpTmainProp dbPrpTmainProp = new DBPrpTmainProp(dbManager);
			PrpTmainPropDto prpTmainPropDto = dbPrpTmainProp.findByPrimaryKey(prpTmainDto.getProposalNo());
			if(prpTmainPropDto.getBusinessSource()!=null && !"".equals(prpTmainPropDto.getBusinessSource())) {
				if("J".equals(prpTmainPropDto.getBusinessSource().substring(0,1))){
					conditions = conditions + " and risklevel='2'";
				}else{
					conditions = conditions + " and risklevel='1'";
				}	
			}else{
				conditions = conditions + " and risklevel='1'";
			}
		}
		conditions = conditions + " AND (businessType = '" + businessType
				+ "'  or businessType = '99' )";
		fhRetenDtoList = new BLFhRetenAction().findByConditions(dbManager,
				conditions);
		// Only the first row of the result is used, so when several fhreten rows match, the order
		// returned by findByConditions decides which retention applies.
		if (fhRetenDtoList != null) {
			Iterator itorReten = fhRetenDtoList.iterator();
			if (itorReten.hasNext()) {
				fhRetenDto = (FhRetenDto) itorReten.next();
				riskLevel = fhRetenDto.getRiskLevel();
				riskLevelDesc = fhRetenDto.getRiskClassDesc();
				retCurrency = fhRetenDto.getCurrency();
				retentionValue = fhRetenDto.getRetentionValue();
				RetentionRate = fhRetenDto.getRetentionRate();
				flag = fhRetenDto.getFlag();
			}
		}
		prpTdangerUnitDto.setRiskLevel(riskLevel);
		prpTdangerUnitDto.setRiskLevelDesc(riskLevelDesc);
		prpTdangerUnitDto.setRetentionRate(RetentionRate);
		// The retention rate flag is always reset to "0" here, whatever the matched row holds.
		prpTdangerUnitDto.setRetentionRateFlag("0");
		// 标志第二位为1时，将默认的风险级别和风险等级描述设为空
		if ((flag != null) && (flag.length() >= 2)
				&& (flag.substring(1, 2).equals("1"))) {
			prpTdangerUnitDto.setRiskLevel("");
			prpTdangerUnitDto.setRiskLevelDesc("");
		}

		prpTdangerUnitDto.setRetCurrency(retCurrency);
		// This retention is the single-unit default; the E and New variants may replace it with a
		// per-copy total after this returns.
		prpTdangerUnitDto.setRetentionValue(retentionValue);
	}

	/**
	 * 更新危险单位金额
	 * 
	 * @param prpTdangerUnitDto
	 *            PrpTdangerUnitDto
	 * @param prpTdangerCoinsDtoList
	 *            Collection
	 * @param prpTdangerTotDtoList
	 *            Collection
	 * @return PrpTdangerUnitDto
	 * @throws Exception
	 */
	public PrpTdangerUnitDto updateAmount(PrpTdangerUnitDto prpTdangerUnitDto,
			Collection prpTdangerCoinsDtoList, Collection prpTdangerTotDtoList)
			throws Exception {
		Iterator iterator = null;
		double sumAmount = 0;
		double sumPremium = 0;
		double sumDisFee = 0;
		String currency = "";
		// The distribution fee comes from BLPrpMiddleCost by proposal number alone and is written
		// even when the totals list is empty.
		sumDisFee = new BLPrpMiddleCost().getDisPremiumT(prpTdangerUnitDto
				.getProposalNo());
		// Sums amountEx and premiumEx over every danger total; with totals of 100 and 250 the
		// amount becomes 350, and a null or empty list leaves amount and premium at 0 and currency
		// empty.
		if (prpTdangerTotDtoList != null && prpTdangerTotDtoList.size() > 0) {
			iterator = prpTdangerTotDtoList.iterator();
			while (iterator.hasNext()) {
				PrpTdangerTotDto prpTdangerTotDto = (PrpTdangerTotDto) iterator
						.next();
				sumAmount = sumAmount + prpTdangerTotDto.getAmountEx();
				sumPremium = sumPremium + prpTdangerTotDto.getPremiumEx();
				// Currency is overwritten on each pass, so the last element's currency becomes
				// both the unit currency and the special currency.
				currency = prpTdangerTotDto.getTCurrency();
			}
		}
		prpTdangerUnitDto.setDisFee(sumDisFee);
		prpTdangerUnitDto.setAmount(sumAmount);
		prpTdangerUnitDto.setPremium(sumPremium);
		prpTdangerUnitDto.setCurrency(currency);
		prpTdangerUnitDto.setSpeCurrency(currency);
		return prpTdangerUnitDto;
	}
	
	/**
	 * 根据投保单号危险单位编码获取单个危险单位信息，按虚拟险种计算自留额
	 */
	public PrpTdangerUnitDto getInfoByProposalNoNew(DBManager dbManager,
			String proposalNo, int dangerNo, boolean exitemFlag,
			boolean isThirdDuty, String dumRiskCode) throws Exception {
		PrpTdangerUnitDto prpTdangerUnitDto = new PrpTdangerUnitDto();
		PrpTmainDto prpTmainDto = null;
		String groupFlag = "";
		prpTmainDto = new DBPrpTmain(dbManager).findByPrimaryKey(proposalNo);
		com.sylarix.prpall.dbsvr.tb.DBPrpTmain dbPrpTmain = new com.sylarix.prpall.dbsvr.tb.DBPrpTmain();
		dbPrpTmain.getInfo(proposalNo);
		prpTdangerUnitDto.setProposalNo(prpTmainDto.getProposalNo());
		prpTdangerUnitDto.setRiskCode(prpTmainDto.getRiskCode());
		prpTdangerUnitDto.setDangerNo(dangerNo);
		prpTdangerUnitDto.setLimitAmount(prpTmainDto.getLimitAmount());

		prpTdangerUnitDto.setGroupFlag(groupFlag);
		prpTdangerUnitDto.setCoinsFlag(prpTmainDto.getCoinsFlag());
		prpTdangerUnitDto.setShareHolderFlag(prpTmainDto.getShareHolderFlag());
		prpTdangerUnitDto.setBusinessFlag(prpTmainDto.getBusinessFlag());

		prpTdangerUnitDto.setBusinessNature(dbPrpTmain.getBusinessNature());
		prpTdangerUnitDto.setBusinessType(dbPrpTmain.getBusinessType());
		prpTdangerUnitDto.setBusinessType1(dbPrpTmain.getBusinessType1());
		prpTdangerUnitDto.setPolicyBizType(dbPrpTmain.getPolicyBizType());
		prpTdangerUnitDto.setPolicyType(dbPrpTmain.getPolicyType());
		prpTdangerUnitDto.setOthFlag(dbPrpTmain.getOthFlag());

		prpTdangerUnitDto.setBusinessProvince(dbPrpTmain.getBusinessProvince());
		prpTdangerUnitDto.setBusinessTown(dbPrpTmain.getBusinessTown());
		prpTdangerUnitDto.setBusinessCounty(dbPrpTmain.getBusinessCounty());
		prpTdangerUnitDto.setBusinessAreaName(dbPrpTmain.getBusinessAreaName());

		if ("1".equals(prpTmainDto.getBusinessFlag())) {
			prpTdangerUnitDto.setFlag("00");
		} else if (exitemFlag) {
			prpTdangerUnitDto.setFlag("01");
		} else {
			prpTdangerUnitDto.setFlag("10");
		}

		if (isThirdDuty) {
			prpTdangerUnitDto.setRationtype("L");
			DBPrpTlimit dbPrpTlimit = new DBPrpTlimit(dbManager);
			PrpTlimitDto prpTlimitDto = dbPrpTlimit.findByPrimaryKey(
					proposalNo, "2", 0, "10", "CNY");
			if (prpTlimitDto != null) {
				prpTdangerUnitDto.setLimitAmount(prpTlimitDto.getLimitFee());
			}
		}
		// The retention filled here uses dumRiskCode when given, otherwise the proposal's risk
		// code.
		setDefaultRiskInfo(dbManager, prpTdangerUnitDto, prpTmainDto, dumRiskCode);

		String riskcode = prpTmainDto.getRiskCode();
		DBFhReten dbFhReten = new DBFhReten(dbManager);
		// This lookup always uses dumRiskCode, unlike setDefaultRiskInfo, which falls back to the
		// proposal's risk code.
		String sql = "select retentionvalue from fhreten where  RiskCode = '"
				+ escapeSql(dumRiskCode) 
				+ "' and subStr(Flag,1,1)='1' and"
				+ " SYLARIX_to_date('"
				+ prpTmainDto.getStartDate()
				+ "','yyyy-mm-dd') >=startdate "
				+ "and SYLARIX_to_date('"
				+ prpTmainDto.getStartDate()
				+ "','yyyy-mm-dd')<= enddate and (businesstype = '"
				+ prpTdangerUnitDto.getBusinessType() 
				+ "' or businesstype = '99' )";
		double retentionValue = dbFhReten.getRetentionValue(sql);
		// Only main risk code ZH03 with dumRiskCode 2742 replaces the default retention with
		// copies times retention per copy; a sum quantity of 4 at 20000 gives 80000.00. All other
		// pairs keep the value from setDefaultRiskInfo and leave quantity unset.
		if("ZH03".equals(riskcode) && "2742".equals(dumRiskCode)) {
			long quantity = prpTmainDto.getSumQuantity();
			prpTdangerUnitDto.setQuanTity(quantity);
			prpTdangerUnitDto.setRetentionValue(Str.round(quantity * retentionValue,2));
		}
		
		// Same order as the other overload: third-party duty overrides the exclusion text, and a
		// unit that is neither gets the numbered description.
		if (exitemFlag)
			prpTdangerUnitDto.setDangerDesc("除外责任危险单位");
		if (isThirdDuty)
			prpTdangerUnitDto.setDangerDesc("第三者责任危险单位");
		else if (!exitemFlag)
			prpTdangerUnitDto.setDangerDesc("危险单位" + dangerNo);
		return prpTdangerUnitDto;
	}

	/**
	 * 将值转为SQL字符串常量内容（单引号加倍）
	 */
	private static String escapeSql(String value) {
		// Doubling each single quote keeps a value inside its SQL string literal, so a'b becomes
		// a''b; null is returned as null, and concatenation then inserts the text null.
		return value == null ? null : value.replaceAll("'", "''");
	}
}
