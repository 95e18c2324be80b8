/*
 * Builds the reinsurance trial and share lists for one policy and danger number, as they stood at
 * the damage date. The first FcoRepolicy row gives the endorsement count. With no endorsements, or
 * with no endorsement dated on or before the damage date, the trial and share rows are read by
 * policy number. Otherwise they are read by the latest qualifying endorsement number from the
 * Preins tables and copied into Creins DTOs. In every path, a verified PrpCdangerMain record, when
 * one exists, switches the lookup to the unit-level finders keyed by its unitCertiNo.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.out.dto.custom.CReinsTrialDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FpoReendorDto;
import com.sylarix.reins.out.dto.domain.PrpCreinsShareDto;
import com.sylarix.reins.out.dto.domain.PrpCreinsTrialDto;
import com.sylarix.reins.out.dto.domain.PrpPreinsShareDto;
import com.sylarix.reins.out.dto.domain.PrpPreinsTrialDto;
import com.sylarix.reins.out.mergeDanger.dto.domain.PrpCdangerMainDto;
import com.sylarix.reins.out.mergeDanger.resource.dtofactory.domain.DBPrpCdangerMain;
import com.sylarix.reins.out.mergeDanger.resource.dtofactory.domain.DBPrpCreinsShareUnit;
import com.sylarix.reins.out.mergeDanger.resource.dtofactory.domain.DBPrpCreinsTrialUnit;
import com.sylarix.reins.out.mergeDanger.resource.dtofactory.domain.DBPrpPreinsShareUnit;
import com.sylarix.reins.out.mergeDanger.resource.dtofactory.domain.DBPrpPreinsTrialUnit;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoRepolicy;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoReendor;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCreinsShare;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCreinsTrial;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPreinsShare;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPreinsTrial;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 理赔信息
 */

public class BLCTrialAction {

	/**
	 * Only the two Creins lists are returned, and either may be null if the finders it relies on
	 * yield null. A non-empty damageDate must be laid out as yyyy-mm-dd hh24:mi:ss. Its year is
	 * read from characters 0-3 and its month from characters 5-6, so a value shorter than 7
	 * characters makes substring throw before any query runs.
	 */
	public CReinsTrialDto getCTrialInfo(String policyNo, int dangerNo,String damageDate, DBManager dbManager) throws SQLException, Exception {

		// 拼接到SQL条件中的值先转义单引号
		policyNo = escapeSql(policyNo);
		damageDate = escapeSql(damageDate);

		CReinsTrialDto cReinsTrialDto = new CReinsTrialDto();

		Collection prpCreinsTrialDtoList = null;
		Collection prpCreinsShareDtoList = null;
		Collection prpPreinsTrialDtoList = null;
		Collection prpPreinsShareDtoList = null;

		PrpCreinsTrialDto prpCreinsTrialDto = null;		// 赔款分摊DTO对象
		PrpCreinsShareDto prpCreinsShareDto = null;   	// 赔款分保DTO对象
		PrpPreinsTrialDto prpPreinsTrialDto = null;
		PrpPreinsShareDto prpPreinsShareDto = null;

		Collection fcoRepolicyDtoList = new ArrayList();  //保单表
		Collection fpoReendorDtoList = new ArrayList();
		FcoRepolicyDto fcoRepolicyDto = new FcoRepolicyDto();
		FpoReendorDto fpoReendorDto = new FpoReendorDto();
		String conditions = "";

		String endorseNo = "";

		DBPrpCreinsTrial dbPrpCreinsTrial = new DBPrpCreinsTrial(dbManager);
		DBPrpCreinsShare dbPrpCreinsShare = new DBPrpCreinsShare(dbManager);
		DBPrpPreinsTrial dbPrpPreinsTrial = new DBPrpPreinsTrial(dbManager);
		DBPrpPreinsShare dbPrpPreinsShare = new DBPrpPreinsShare(dbManager);
		DBFcoRepolicy dbFcoRepolicy = new DBFcoRepolicy(dbManager);
		DBFpoReendor dbFpoReendor = new DBFpoReendor(dbManager);


		DBPrpCdangerMain dbPrpCdangerMain = new DBPrpCdangerMain(dbManager);
		// 预估号
		String unitCertiNo = "";


		// dangerNo is an int, so it is concatenated without quotes or escaping.
		conditions = " policyNo = '" + policyNo + "' And dangerNo =" + dangerNo;
		fcoRepolicyDtoList = dbFcoRepolicy.findByConditions(conditions);   //查询保单数据

		int endorTimes = 0;         //批改个数
		// Only the first row is read. If nothing is found, endorTimes stays 0 and the policy takes
		// the no-endorsement path.
		if(fcoRepolicyDtoList != null) {
			Iterator iter = fcoRepolicyDtoList.iterator() ;
			if(iter.hasNext()){
				fcoRepolicyDto = new FcoRepolicyDto();
				fcoRepolicyDto = (FcoRepolicyDto)iter.next();
				endorTimes = fcoRepolicyDto.getEndorTimes();
			}
		}

		//再保临分限制出险日期
		String cleanDateStr = "";
		// The " 1 =1 " defaults are always-true fragments, so the date filters can be spliced into
		// the conditions unchanged when no damage date is given.
		String verifyDateStr = " 1 =1 ";
		String endorDateStr = " 1 =1 ";
		if(damageDate != null && !"".equals(damageDate)){
			// Joins year and month without the separator, so yyyy-mm-dd... becomes yyyymm for
			// comparison with cleanstartdate. Treaties with a null cleanstartdate always pass.
			cleanDateStr =" (cleanstartdate >= '"+damageDate.substring(0,4)+damageDate.substring(5,7)+"' or cleanstartdate is null ) " ;
			// Verification must come strictly before the damage time. An endorsement dated exactly
			// at that time still counts, because of the <= below.
			verifyDateStr = " verifydate < to_date('"+damageDate+"', 'yyyy-mm-dd hh24:mi:ss') ";
			endorDateStr = " EndorDate <=  to_date('"+damageDate+"','yyyy-mm-dd hh24:mi:ss') ";
		}
		else{
			cleanDateStr =" 1 =1 " ;
		}

		// No endorsements: trial and share rows come straight from the policy-level tables.
		if(endorTimes == 0) {
			//查询临分表

			conditions = " treatyno in (select treatyno from fhtreaty  where  "+cleanDateStr+" ) and  PolicyNo = '" + policyNo + "'  AND dangerNo = " + dangerNo;

			// The same condition string feeds both finders, so the trial and share lists are
			// filtered over the same treaty set.
			prpCreinsTrialDtoList = dbPrpCreinsTrial.findByConditions(conditions);  //查询案件临分表

			//查询再保险临分分保
			prpCreinsShareDtoList = dbPrpCreinsShare.findByConditions(conditions);

			// Sorting by verifydate descending makes the first row the most recent record verified
			// before the damage date.
			conditions =" verifyflag = '3'  and "+verifyDateStr+" "
					+ "  and unitcertino in (select unitcertino from prpcdangermainitem where certiNo = '"+ policyNo +"' AND dangerNo = " + dangerNo + " and certitype = 'P')                        "
					+ " order by verifydate desc   ";

			//查询理赔清单主表
			Collection dangerMainList = dbPrpCdangerMain.findByConditions(conditions);

			// When a verified record exists, the unit-level results replace the policy-level lists
			// entirely. When none exists, the lists from the step above are kept.
			if(dangerMainList != null && dangerMainList.size() > 0) {
				Iterator ite = dangerMainList.iterator();
				if(ite.hasNext()) {
					PrpCdangerMainDto prpCdangerMainDto = (PrpCdangerMainDto)ite.next();;
					// unitCertiNo comes from the database but is escaped anyway, because it is
					// spliced into the next quoted literal.
					unitCertiNo = escapeSql(prpCdangerMainDto.getUnitCertiNo());
				}

				conditions = "  treatyno in (select treatyno from fhtreaty  where "+cleanDateStr+" ) and  certitype = 'P' and policyno = '" + policyNo + "' AND dangerNo = " + dangerNo + " and unitcertino = '"+unitCertiNo+"'";

				DBPrpCreinsTrialUnit dbPrpCreinsTrialUnit = new DBPrpCreinsTrialUnit(dbManager);
				DBPrpCreinsShareUnit dbPrpCreinsShareUnit = new DBPrpCreinsShareUnit(dbManager);
				prpCreinsTrialDtoList = dbPrpCreinsTrialUnit.findTrialUnitByConditions(conditions);
				prpCreinsShareDtoList = dbPrpCreinsShareUnit.findShareUnitByConditions(conditions);
			}

		}
		//有批改
		else  {

			//查询最近一次批改
			conditions = " PolicyNo = '" + policyNo + "'  AND DangerNo = " + dangerNo + " And " + endorDateStr + " Order By EndorTimes Desc ";
			//查询批单信息
			fpoReendorDtoList = dbFpoReendor.findByConditions(conditions);
			//查询批改信息
			if(fpoReendorDtoList != null) {
				// The query sorts by EndorTimes descending, so the first row is the latest
				// endorsement dated on or before the damage date.
				Iterator iter = fpoReendorDtoList.iterator() ;
				if(iter.hasNext()){
					fpoReendorDto = new FpoReendorDto();
					fpoReendorDto = (FpoReendorDto)iter.next();
					endorseNo = escapeSql(fpoReendorDto.getEndorNo());
				}
			}

			// endorseNo stays "" when no endorsement qualifies, for example when every endorsement
			// is dated after the damage date. The fallback then repeats the no-endorsement queries
			// by policy number.
			if(endorseNo.equals("")) {
				//查询临分表
				conditions = "  treatyno in (select treatyno from fhtreaty  where  "+cleanDateStr+" ) and PolicyNo = '" + policyNo + "'  AND dangerNo = " + dangerNo;
				prpCreinsTrialDtoList = dbPrpCreinsTrial.findByConditions(conditions);
				//查询再保险临分
				prpCreinsShareDtoList = dbPrpCreinsShare.findByConditions(conditions);

				//查询理赔清单主表
				conditions =" verifyflag = '3'  and "+verifyDateStr+" "
						+ "  and unitcertino in (select unitcertino from prpcdangermainitem where certiNo = '"+ policyNo +"' AND dangerNo = " + dangerNo + " and certitype = 'P')                        "
						+ " order by verifydate desc   ";

				Collection dangerMainList = dbPrpCdangerMain.findByConditions(conditions);

				// Same rule as the no-endorsement path: a verified record's unit-level rows
				// replace the policy-level lists.
				if(dangerMainList != null && dangerMainList.size() > 0) {
					Iterator ite = dangerMainList.iterator();
					if(ite.hasNext()) {
						PrpCdangerMainDto prpCdangerMainDto = (PrpCdangerMainDto)ite.next();;
						unitCertiNo = escapeSql(prpCdangerMainDto.getUnitCertiNo());
					}
					//直接调用理赔清单分保，将数据传回画面
					conditions = " treatyno in (select treatyno from fhtreaty  where "+cleanDateStr+" ) and  certitype = 'P' and policyno = '" + policyNo +  "' and unitcertino = '"+unitCertiNo+"' AND dangerNo = " + dangerNo + "";
					DBPrpCreinsTrialUnit dbPrpCreinsTrialUnit = new DBPrpCreinsTrialUnit(dbManager);
					DBPrpCreinsShareUnit dbPrpCreinsShareUnit = new DBPrpCreinsShareUnit(dbManager);
					prpCreinsTrialDtoList = dbPrpCreinsTrialUnit.findTrialUnitByConditions(conditions);
					prpCreinsShareDtoList = dbPrpCreinsShareUnit.findShareUnitByConditions(conditions);

				}
			}
			//endorseNo不为空则直接调用个赔清单
			else {
				//查询临分表
				conditions = "  treatyno in (select treatyno from fhtreaty  where  "+cleanDateStr+"  ) and  EndorseNo = '" + endorseNo + "'  AND dangerNo = " + dangerNo;

				// At endorsement level, the Preins tables are keyed by EndorseNo rather than by
				// policy number.
				prpPreinsTrialDtoList = dbPrpPreinsTrial.findByConditions(conditions);
				prpPreinsShareDtoList = dbPrpPreinsShare.findByConditions(conditions);
				//查询理赔清单主表  dangermain
				conditions =  "  verifyflag = '3'  and "+verifyDateStr+" "
						+ "  and unitcertino in (select unitcertino from prpcdangermainitem where certiNo = '"+ endorseNo +"' AND dangerNo = " + dangerNo + " and certitype = 'E')                        "
						+ " order by verifydate desc   ";

				// Looks up verified records whose item rows belong to this endorsement, with
				// certitype 'E' and certiNo set to the endorsement number.
				Collection dangerMainList = dbPrpCdangerMain.findByConditions(conditions);

				// If a record is found, the unit-level Preins rows replace the endorsement-level
				// lists that the copy loops below read.
				if(dangerMainList != null && dangerMainList.size() > 0) {
					Iterator ite = dangerMainList.iterator();
					if(ite.hasNext()) {
						PrpCdangerMainDto prpCdangerMainDto = (PrpCdangerMainDto)ite.next();;
						unitCertiNo = escapeSql(prpCdangerMainDto.getUnitCertiNo());
					}
					//直接调用理赔清单分保，将数据传回画面
					conditions = "  treatyno in (select treatyno from fhtreaty  where  "+cleanDateStr+" ) and  certitype = 'E' and endorseNo = '" + endorseNo + "' and unitcertino = '"+unitCertiNo+"' AND dangerNo = " + dangerNo + " ";
					DBPrpPreinsTrialUnit dbPrpPreinsTrialUnit = new DBPrpPreinsTrialUnit(dbManager);
					DBPrpPreinsShareUnit dbPrpPreinsShareUnit = new DBPrpPreinsShareUnit(dbManager);
					prpPreinsTrialDtoList = dbPrpPreinsTrialUnit.findTrialUnitByConditions(conditions);
					prpPreinsShareDtoList = dbPrpPreinsShareUnit.findShareUnitByConditions(conditions);

				}

				//将签单临分表的数据填充到赔款临分表
				if(prpPreinsTrialDtoList != null) {
					// Starts a fresh Creins list, so the returned DTO holds Creins types in every
					// path. Only the fields set below are carried over; any other
					// PrpCreinsTrialDto fields keep their defaults. If the Preins list is null,
					// the Creins list stays null.
					Iterator iter = prpPreinsTrialDtoList.iterator();
					prpCreinsTrialDtoList = new ArrayList();

					while(iter.hasNext()) {
						prpPreinsTrialDto = new PrpPreinsTrialDto();
						prpPreinsTrialDto = (PrpPreinsTrialDto)iter.next();
						prpCreinsTrialDto = new PrpCreinsTrialDto();
						prpCreinsTrialDto.setPolicyNo(prpPreinsTrialDto.getPolicyNo());
						prpCreinsTrialDto.setDangerNo(prpPreinsTrialDto.getDangerNo());
						prpCreinsTrialDto.setSerialNo(prpPreinsTrialDto.getSerialNo());
						prpCreinsTrialDto.setDangerDesc(prpPreinsTrialDto.getDangerDesc());
						prpCreinsTrialDto.setReinsMode(prpPreinsTrialDto.getReinsMode());
						prpCreinsTrialDto.setTreatyNo(prpPreinsTrialDto.getTreatyNo());
						prpCreinsTrialDto.setSectionNo(prpPreinsTrialDto.getSectionNo());
						prpCreinsTrialDto.setShareRate(prpPreinsTrialDto.getShareRate());
						prpCreinsTrialDto.setCurrency(prpPreinsTrialDto.getCurrency());
						prpCreinsTrialDto.setAmount(prpPreinsTrialDto.getAmount());
						prpCreinsTrialDto.setPremium(prpPreinsTrialDto.getPremium());
						prpCreinsTrialDto.setFlag(prpPreinsTrialDto.getFlag());
						prpCreinsTrialDto.setAcceptanceAmount(prpPreinsTrialDto.getAcceptanceAmount());
						prpCreinsTrialDtoList.add(prpCreinsTrialDto);
					}
				}

				//将签单分保表的数据填充到赔款分保表
				if(prpPreinsShareDtoList != null) {
					// The same copy applies to share rows. Fields that PrpCreinsShareDto has but
					// that are not set here stay at their defaults.
					Iterator iter = prpPreinsShareDtoList.iterator();
					prpCreinsShareDtoList = new ArrayList();

					while(iter.hasNext()) {
						prpPreinsShareDto = new PrpPreinsShareDto();
						prpPreinsShareDto = (PrpPreinsShareDto)iter.next();
						prpCreinsShareDto = new PrpCreinsShareDto();
						prpCreinsShareDto.setPolicyNo(prpPreinsShareDto.getPolicyNo());
						prpCreinsShareDto.setDangerNo(prpPreinsShareDto.getDangerNo());
						prpCreinsShareDto.setSerialNo(prpPreinsShareDto.getSerialNo());
						prpCreinsShareDto.setReinsMode(prpPreinsShareDto.getReinsMode());
						prpCreinsShareDto.setTreatyNo(prpPreinsShareDto.getTreatyNo());
						prpCreinsShareDto.setRefNo(prpPreinsShareDto.getRefNo());
						prpCreinsShareDto.setSectionNo(prpPreinsShareDto.getSectionNo());
						prpCreinsShareDto.setReinsType(prpPreinsShareDto.getReinsType());
						prpCreinsShareDto.setReinsNo(prpPreinsShareDto.getReinsNo());
						prpCreinsShareDto.setReinsCode(prpPreinsShareDto.getReinsCode());
						prpCreinsShareDto.setReinsName(prpPreinsShareDto.getReinsName());
						prpCreinsShareDto.setFReinsCode(prpPreinsShareDto.getFReinsCode());
						prpCreinsShareDto.setFReinsName(prpPreinsShareDto.getFReinsName());
						prpCreinsShareDto.setPayCode(prpPreinsShareDto.getPayCode());
						prpCreinsShareDto.setPayName(prpPreinsShareDto.getPayName());
						prpCreinsShareDto.setShareRate(prpPreinsShareDto.getShareRate());
						prpCreinsShareDto.setCurrency(prpPreinsShareDto.getCurrency());
						prpCreinsShareDto.setAmount(prpPreinsShareDto.getAmount());
						prpCreinsShareDto.setPremium(prpPreinsShareDto.getPremium());
						prpCreinsShareDto.setCommRate(prpPreinsShareDto.getCommRate());
						prpCreinsShareDto.setCommission(prpPreinsShareDto.getCommission());
						prpCreinsShareDto.setTaxRate(prpPreinsShareDto.getTaxRate());
						prpCreinsShareDto.setOthRate(prpPreinsShareDto.getOthRate());
						prpCreinsShareDto.setCurrencyFlag(prpPreinsShareDto.getCurrencyFlag());
						prpCreinsShareDto.setFacFlag(prpPreinsShareDto.getFacFlag());
						prpCreinsShareDto.setRemarks(prpPreinsShareDto.getRemarks());
						prpCreinsShareDto.setFlag(prpPreinsShareDto.getFlag());
						prpCreinsShareDto.setAcceptanceAmount(prpPreinsShareDto.getAcceptanceAmount());
						prpCreinsShareDtoList.add(prpCreinsShareDto);
					}

				}
			}


		}

		// The Preins lists are never returned directly; in the endorsement path they reach the
		// caller only through the copies above.
		cReinsTrialDto.setPrpCreinsTrialDtoList(prpCreinsTrialDtoList);
		cReinsTrialDto.setPrpCreinsShareDtoList(prpCreinsShareDtoList);

		return cReinsTrialDto;
	}

	// 转义SQL字符串中的单引号，null原样返回
	private static String escapeSql(String value) {
		// A null value passes through unchanged. Otherwise each single quote is doubled, so a'b
		// becomes a''b, which SQL reads as one literal quote inside the string.
		if(value == null) {
			return null;
		}
		return value.replace("'", "''");
	}

}
