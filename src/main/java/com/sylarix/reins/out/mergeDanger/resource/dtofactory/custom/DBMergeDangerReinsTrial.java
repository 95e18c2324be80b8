/*
 * Reads and copies facultative reinsurance trial data for a merged risk unit, identified by a unit
 * certificate number. The query methods build SQL by string concatenation, passing each quoted
 * value through escapeLiteral, and run it on the DBManager supplied by the caller.
 * getMergeDangerCertiNoInfo lists the documents attached to the unit. getReinsTrialUnitInfo and
 * getReinsTrialInfo return treaty-level rows as PrpTreinstrialViewInfoDto, choosing the table and
 * key column from the business type. copyReinsTrialShareUnit clears the policy-level rows for
 * pending policies and then rewrites the unit-level trial and share rows into the per-document
 * proposal, policy and endorsement tables. The class keeps no state apart from its logger.
 */
package com.sylarix.reins.out.mergeDanger.resource.dtofactory.custom;

import com.sylarix.prpall.dto.domain.PrpCmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCmain;
import com.sylarix.reins.out.dto.domain.PrpCreinsShareDto;
import com.sylarix.reins.out.dto.domain.PrpCreinsTrialDto;
import com.sylarix.reins.out.dto.domain.PrpPreinsShareDto;
import com.sylarix.reins.out.dto.domain.PrpPreinsTrialDto;
import com.sylarix.reins.out.dto.domain.PrpTreinsShareDto;
import com.sylarix.reins.out.dto.domain.PrpTreinstrialDto;
import com.sylarix.reins.out.mergeDanger.dto.custom.ReinsTrialCertiNoInfoDto;
import com.sylarix.reins.out.mergeDanger.dto.domain.PrpCdangerMainItemDto;
import com.sylarix.reins.out.mergeDanger.dto.domain.PrpCreinsShareUnitDto;
import com.sylarix.reins.out.mergeDanger.dto.domain.PrpCreinsTrialUnitDto;
import com.sylarix.reins.out.mergeDanger.dto.domain.PrpPreinsShareUnitDto;
import com.sylarix.reins.out.mergeDanger.dto.domain.PrpPreinsTrialUnitDto;
import com.sylarix.reins.out.mergeDanger.resource.dtofactory.domain.DBPrpCdangerMainItem;
import com.sylarix.reins.out.mergeDanger.resource.dtofactory.domain.DBPrpCreinsShareUnit;
import com.sylarix.reins.out.mergeDanger.resource.dtofactory.domain.DBPrpCreinsTrialUnit;
import com.sylarix.reins.out.mergeDanger.resource.dtofactory.domain.DBPrpPreinsShareUnit;
import com.sylarix.reins.out.mergeDanger.resource.dtofactory.domain.DBPrpPreinsTrialUnit;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCreinsShare;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCreinsTrial;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPreinsShare;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPreinsTrial;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpTreinsShare;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpTreinstrial;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.undwrt.dto.custom.PrpTreinstrialViewInfoDto;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds no instance fields, so one instance can serve any number of calls. Every method takes the
 * DBManager it works on, so the connection belongs to the caller.
 */
public class DBMergeDangerReinsTrial {

	/**
	 * Used for debug output of the generated SQL and for logging failures before they are rethrown
	 * as a generic Exception.
	 */
	private static final Log logger = LogFactory
			.getLog(DBMergeDangerReinsTrial.class);

	/**
	 * Doubles every single quote so that the value stays inside the surrounding '...' literal of
	 * the concatenated SQL. For example, AB'C becomes AB''C. A null input returns null, and string
	 * concatenation then writes the four letters null between the quotes.
	 */
	private static String escapeLiteral(String value) {
		if (value == null) {
			return null;
		}
		return value.replaceAll("'", "''");
	}

	/**
	 * 根据风险单位查询保单号或者批单号/投保单号
	 * 
	 * @param String
	 *            businessNo 页面风险单位号码
	 * @param String
	 *            businessType 业务类型
	 * @param DBManager
	 *            dbManager
	 * @return Collection 返回未交易保单号、批单号风险信息,已入账号风险信息
	 * @throws Exception
	 */
	public Collection getMergeDangerCertiNoInfo(String businessNo,
			String businessType, DBManager dbManager) throws Exception {
		// Gathers the rows of three queries into one list, in this order: proposal and policy rows
		// from the unit trial table, endorsement rows from the endorsement unit table, then
		// entered documents from prpcdangermainitem.
		Collection collection = new ArrayList();
		try {
			String statementStr = null;
			String statementStrE = null;
			String statementEnter = null;
			// The first query keeps only T and P rows that have a danger description. Its decode
			// picks a label as column 3 and, as column 4, the proposal number for T or the policy
			// number for P. Ordering by certitype descending puts T rows before P rows. The second
			// query does the same for E rows, using endorseNo as the number. The third query takes
			// flagged Y rows of all three types, ordered T, P, E.
			ReinsTrialCertiNoInfoDto reinsTrialCertiNoInfoDto = null;
			
			//投保单号/保单号
			 statementStr = "select unitcertino,certitype,decode(certitype, 'P', '保单号', 'T', '投保单号', '合并危险单位号'),decode(certitype, 'P', policyno, 'T', proposalno, policyno),dangerNo,dangerdesc  from prpcreinstrialunit where unitcertino='"
				+ escapeLiteral(businessNo)
				+ "' and certiType in ('T' , 'P' ) and dangerdesc is not null  group by unitcertino, certitype, policyno, proposalno,dangerNo,dangerdesc order by certitype desc ";
			//批单号
			statementStrE="select unitcertino,certitype,decode(certitype, 'E', '批单号'),endorseNo,dangerNo,dangerdesc from prpPreinstrialunit where unitcertino='"
				+ escapeLiteral(businessNo)
				+ "' and certiType in ('E' )and dangerdesc is not null group by unitcertino, certitype, endorseNo,dangerNo,dangerdesc ";
			//投保单号/保单号/批单号
			 statementEnter = "select certino,certitype,decode(certitype, 'P', '保单号', 'T', '投保单号', '批单号') from prpcdangermainitem where unitcertino='"
					+ escapeLiteral(businessNo)
					+ "' and certiType in ('T' , 'P' , 'E' )  and flag='Y' order by certitype desc";

			// Only the first of the three statements is written to the debug log.
			if(logger.isDebugEnabled()){
				logger.debug("getMergeDangerCertiNoInfo(String, String, DBManager) - " + statementStr);
			}
			
			// Column 3 (the label) goes into certiDesc and column 4 (the document number) goes
			// into certiNo. The order of the setters does not follow the order of the columns.
			ResultSet resultSet = dbManager.executeQuery(statementStr);
			while (resultSet.next()) {
				reinsTrialCertiNoInfoDto = new ReinsTrialCertiNoInfoDto();
				String ss=dbManager.getString(resultSet, 1);
				reinsTrialCertiNoInfoDto.setUnitCertiNo(ss);
				reinsTrialCertiNoInfoDto.setCertiType(dbManager.getString(
						resultSet, 2));
				reinsTrialCertiNoInfoDto.setCertiNo(dbManager.getString(
						resultSet, 4));
				reinsTrialCertiNoInfoDto.setCertiDesc(dbManager.getString(
						resultSet, 3));
				// The danger number is read as text and parsed. A null or non-numeric value throws
				// NumberFormatException, which this loop does not catch, so the outer
				// RuntimeException handler prints it and rethrows it.
				reinsTrialCertiNoInfoDto.setDangerNo(Integer.parseInt(dbManager.getString(
						resultSet, 5)));
				reinsTrialCertiNoInfoDto.setDangerDesc(dbManager.getString(
						resultSet, 6));
				
				// The query admits only T and P, so every row from it is marked 未入账.
				if (!reinsTrialCertiNoInfoDto.getCertiType().equals("U")) {
					reinsTrialCertiNoInfoDto.setEnterFlag("未入账");
				}
				collection.add(reinsTrialCertiNoInfoDto);
			}
			
			
			// Endorsement rows are always marked 未入账. Unlike the first loop, any failure while
			// mapping a row is logged and replaced by a plain Exception with a Chinese message,
			// and the original cause survives only in the log.
			resultSet = dbManager.executeQuery(statementStrE);
			// 解析批单号等信息
			if (resultSet != null) {
				while (resultSet.next()) {
					try {
						reinsTrialCertiNoInfoDto = new ReinsTrialCertiNoInfoDto();
						reinsTrialCertiNoInfoDto.setUnitCertiNo(dbManager
								.getString(resultSet, 1));
						reinsTrialCertiNoInfoDto.setCertiType(dbManager
								.getString(resultSet, 2));
						reinsTrialCertiNoInfoDto.setCertiNo(dbManager
								.getString(resultSet, 4));
						reinsTrialCertiNoInfoDto.setCertiDesc(dbManager
								.getString(resultSet, 3));
						reinsTrialCertiNoInfoDto.setEnterFlag("未入账");
						reinsTrialCertiNoInfoDto.setDangerNo(Integer.parseInt(dbManager.getString(
								resultSet, 5)));
						reinsTrialCertiNoInfoDto.setDangerDesc(dbManager.getString(
								resultSet, 6));
						collection.add(reinsTrialCertiNoInfoDto);
					} catch (Exception e) {
						logger.error(
								"getMergeDangerCertiNoInfo(String, String, DBManager)",
								e);
						throw new Exception("查询数据产生了错误");
					}
				}
			}

			
			// Documents recorded in prpcdangermainitem with flag Y are the ones already entered
			// into the unit. Column 1 is the document number. The unit number, danger number and
			// danger description are not set, so those DTO fields keep their defaults.
			resultSet = dbManager.executeQuery(statementEnter);
			// 解析合并危险单位入账
			if (resultSet != null) {
				while (resultSet.next()) {
					try {
						reinsTrialCertiNoInfoDto = new ReinsTrialCertiNoInfoDto();
						reinsTrialCertiNoInfoDto.setCertiType(dbManager
								.getString(resultSet, 2));
						reinsTrialCertiNoInfoDto.setCertiNo(dbManager
								.getString(resultSet, 1));
						reinsTrialCertiNoInfoDto.setCertiDesc(dbManager
								.getString(resultSet, 3));
						
						// The query restricts certitype to T, P or E, so every row here gets the
						// 入账 flag. A null value would throw inside the try and surface as the
						// generic Exception.
						if (!dbManager
								.getString(resultSet, 2).equals("U")) {
							reinsTrialCertiNoInfoDto.setEnterFlag("入账");
						}
						collection.add(reinsTrialCertiNoInfoDto);
					} catch (Exception e) {
						logger.error(
								"getMergeDangerCertiNoInfo(String, String, DBManager)",
								e);
						throw new Exception("查询数据产生了错误");
					}

				}
			}

			resultSet.close();

			if(logger.isDebugEnabled()){
				logger.debug("getMergeDangerCertiNoInfo(String, String, DBManager) - collection.size()= "
						+ collection.size());
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			throw e;
		}
		return collection;
	}

	/**
	 * Reads unit-level treaty rows joined to fhtreaty, which supplies refno. Only rows whose
	 * treatyno exists in fhtreaty appear. The branch depends on businessType: U, T or T2, P or P2,
	 * and E or E2. Any other value returns an empty collection, and a null businessType throws
	 * NullPointerException. The unit number and business type are also used as the certitype
	 * filter, so T2, for example, matches only rows stored with certitype T2.
	 */
	public Collection getReinsTrialUnitInfo(String unitCertiNo,
			String businessNo, String dangerNo, String businessType,
			DBManager dbManager) throws Exception {
		String statementStr = null;
		PrpTreinstrialViewInfoDto prpTreinstrialViewInfoDto = null;
		Collection collection = new ArrayList();
		 
		// The U branch filters on the proposal number and on one danger number, compared as a
		// quoted string. It is the only branch that reads dangerdesc (column 9).
		if (businessType.equals("U")) {
			
			statementStr = "select b.refno,a.sharerate,a.limitamount,a.amount,a.premium,a.commission,a.acceptanceAmount,a.flag,a.dangerdesc from prpcreinstrialunit a,fhtreaty b where a.treatyno=b.treatyno and unitcertino ='"
					+ escapeLiteral(unitCertiNo)
					+ "' and  certitype= '"
					+ escapeLiteral(businessType)
					+ "' "
					+ " and proposalno='"
					+ escapeLiteral(businessNo) +"' and dangerno='"+escapeLiteral(dangerNo)+"' order by a.serialno";
			// This branch has no per-row try, so mapping errors propagate unchanged rather than as
			// the generic Exception.
			ResultSet resultSet1 = dbManager.executeQuery(statementStr);
			while (resultSet1.next()) {

				prpTreinstrialViewInfoDto = new PrpTreinstrialViewInfoDto();

				prpTreinstrialViewInfoDto.setBusinessNo(businessNo);
				// The danger number is parsed from the argument, not read from the row. A
				// non-numeric dangerNo only fails once a row has been fetched, because with no
				// rows this line never runs.
				prpTreinstrialViewInfoDto.setDangerNo(Integer.parseInt(dangerNo));
				prpTreinstrialViewInfoDto.setRefNo(dbManager.getString(
						resultSet1, 1));
				prpTreinstrialViewInfoDto.setShareRate(dbManager.getDouble(
						resultSet1, 2));
				prpTreinstrialViewInfoDto.setLimitAmount(dbManager.getDouble(
						resultSet1, 3));
				prpTreinstrialViewInfoDto.setAmount(dbManager.getDouble(
						resultSet1, 4));
				prpTreinstrialViewInfoDto.setPremium(dbManager.getDouble(
						resultSet1, 5));
				prpTreinstrialViewInfoDto.setCommission(dbManager.getDouble(
						resultSet1, 6));
				prpTreinstrialViewInfoDto.setAcceptanceAmount(dbManager
						.getDouble(resultSet1, 7));
				prpTreinstrialViewInfoDto.setFlag(dbManager.getString(
						resultSet1, 8));
				prpTreinstrialViewInfoDto.setDangerDesc(dbManager.getString(
						resultSet1, 9));
				collection.add(prpTreinstrialViewInfoDto);
			}
			resultSet1.close();
			
		} else if (businessType.equals("T")||businessType.equals("T2")) {

			 // The subquery returns every danger number of the same unit, type and proposal, so
			 // this branch returns rows for all of that proposal's danger numbers. Each row takes
			 // its danger number from column 9 instead of from the dangerNo argument.
			 statementStr = "select b.refno,a.sharerate,a.limitamount,a.amount,a.premium,a.commission,a.acceptanceAmount,a.flag,a.dangerno from prpcreinstrialunit a,fhtreaty b where a.treatyno=b.treatyno and unitcertino ='"
					+ escapeLiteral(unitCertiNo)
					+ "' and  certitype= '"
					+ escapeLiteral(businessType)
					+ "' "
					+ " and proposalno='"
					+ escapeLiteral(businessNo)
					+"' and dangerno in (select dangerno from prpcreinstrialunit where unitcertino='"
					+ escapeLiteral(unitCertiNo)
					+ "'and  certitype= '"
					+ escapeLiteral(businessType)
					+ "' "
					+" and proposalno='"
					+ escapeLiteral(businessNo) +"') "+" order by a.serialno";

			ResultSet resultSet = dbManager.executeQuery(statementStr);
			while (resultSet.next()) {

				try {
					prpTreinstrialViewInfoDto = new PrpTreinstrialViewInfoDto();

					prpTreinstrialViewInfoDto.setBusinessNo(businessNo);
					// Column 9 holds dangerno here, whereas in the U branch it holds dangerdesc,
					// so the column indexes below cannot be shared between branches.
					prpTreinstrialViewInfoDto.setDangerNo(dbManager.getInt(
							resultSet, 9));
					prpTreinstrialViewInfoDto
							.setRefNo(dbManager.getString(resultSet, 1));
					prpTreinstrialViewInfoDto.setShareRate(dbManager.getDouble(
							resultSet, 2));
					prpTreinstrialViewInfoDto.setLimitAmount(dbManager.getDouble(
							resultSet, 3));
					prpTreinstrialViewInfoDto.setAmount(dbManager.getDouble(
							resultSet, 4));
					prpTreinstrialViewInfoDto.setPremium(dbManager.getDouble(
							resultSet, 5));
					prpTreinstrialViewInfoDto.setCommission(dbManager.getDouble(
							resultSet, 6));
					prpTreinstrialViewInfoDto.setAcceptanceAmount(dbManager
							.getDouble(resultSet, 7));
					prpTreinstrialViewInfoDto
							.setFlag(dbManager.getString(resultSet, 8));
					collection.add(prpTreinstrialViewInfoDto);

				} catch (Exception e) {
					logger.error(
							"getReinsTrialInfo(String, String, String, DBManager)",
							e);
					throw new Exception("查询数据产生了错误");
				}
			}
			resultSet.close();
		} 
		
		
		else if (businessType.equals("P")||businessType.equals("P2")) {
			 // This branch has the same shape as the proposal branch, but the document number is
			 // matched against policyno, in both the outer query and the subquery.
			 statementStr = "select b.refno,a.sharerate,a.limitamount,a.amount,a.premium,a.commission,a.acceptanceAmount,a.flag,a.dangerno from prpcreinstrialunit a,fhtreaty b where a.treatyno=b.treatyno and unitcertino ='"
					+ escapeLiteral(unitCertiNo)
					+ "' and  certitype= '"
					+ escapeLiteral(businessType)
					+ "' "
					+ " and policyno='"
					+ escapeLiteral(businessNo) +"'"
					+" and dangerno in (select dangerno from prpcreinstrialunit where unitcertino='"+ escapeLiteral(unitCertiNo)
	+ "' and  certitype= '"
	+ escapeLiteral(businessType)
	+ "' "
	+ " and policyno='"
	+ escapeLiteral(businessNo) +"')"+ " order by a.serialno";

			ResultSet resultSet = dbManager.executeQuery(statementStr);
			while (resultSet.next()) {

				try {
					prpTreinstrialViewInfoDto = new PrpTreinstrialViewInfoDto();

					prpTreinstrialViewInfoDto.setBusinessNo(businessNo);
					prpTreinstrialViewInfoDto.setDangerNo(dbManager.getInt(
							resultSet, 9));
					prpTreinstrialViewInfoDto
							.setRefNo(dbManager.getString(resultSet, 1));
					prpTreinstrialViewInfoDto.setShareRate(dbManager.getDouble(
							resultSet, 2));
					prpTreinstrialViewInfoDto.setLimitAmount(dbManager
							.getDouble(resultSet, 3));
					prpTreinstrialViewInfoDto.setAmount(dbManager.getDouble(
							resultSet, 4));
					prpTreinstrialViewInfoDto.setPremium(dbManager.getDouble(
							resultSet, 5));
					prpTreinstrialViewInfoDto.setCommission(dbManager.getDouble(
							resultSet, 6));
					prpTreinstrialViewInfoDto.setAcceptanceAmount(dbManager
							.getDouble(resultSet, 7));
					prpTreinstrialViewInfoDto.setFlag(dbManager.getString(
							resultSet, 8));
					collection.add(prpTreinstrialViewInfoDto);

				} catch (Exception e) {
					logger.error(
							"getReinsTrialInfo(String, String, String, DBManager)",
							e);
					throw new Exception("查询数据产生了错误");
				}
			}
			resultSet.close();

		} else if (businessType.equals("E")||businessType.equals("E2")) {

			 // Endorsement rows come from prpPreinstrialUnit and carry change columns as well.
			 // This select lists amount before limitamount, the reverse of the other branches, and
			 // the danger number moves to column 14.
			 statementStr = "select b.refno,a.sharerate,a.amount,a.limitamount,a.premium,a.commission,a.chgamount,a.chglimitamount,a.chgPremium,a.chgCommission,a.acceptanceAmount,a.acceptanceChgAmount,a.flag,a.dangerno from prpPreinstrialUnit a,fhtreaty b where a.treatyno=b.treatyno and unitcertino ='"
					+ escapeLiteral(unitCertiNo)
					+ "' and  certitype= '"
					+ escapeLiteral(businessType)
					+ "' "
					+ " and endorseNo='"
					+ escapeLiteral(businessNo) +"'"
					+" and dangerno in (select dangerno from prppreinstrialunit where unitcertino='"+ escapeLiteral(unitCertiNo)
					+ "' and  certitype= '"
					+ escapeLiteral(businessType)
					+ "' "
					+ " and endorseNo='"
					+ escapeLiteral(businessNo) +"') "+" order by a.serialno";

			ResultSet resultSet = dbManager.executeQuery(statementStr);
			while (resultSet.next()) {

				try {
					prpTreinstrialViewInfoDto = new PrpTreinstrialViewInfoDto();

					prpTreinstrialViewInfoDto.setBusinessNo(businessNo);
					// Indexes 3 and 4 map to amount and limit amount in that order, matching this
					// branch's select. Swapping them to follow the other branches would exchange
					// the two values.
					prpTreinstrialViewInfoDto.setDangerNo(dbManager.getInt(
							resultSet, 14));
					prpTreinstrialViewInfoDto
							.setRefNo(dbManager.getString(resultSet, 1));
					prpTreinstrialViewInfoDto.setShareRate(dbManager.getDouble(
							resultSet, 2));
					prpTreinstrialViewInfoDto.setAmount(dbManager.getDouble(
							resultSet, 3));
					prpTreinstrialViewInfoDto.setLimitAmount(dbManager
							.getDouble(resultSet, 4));
					prpTreinstrialViewInfoDto.setPremium(dbManager.getDouble(
							resultSet, 5));
					prpTreinstrialViewInfoDto.setCommission(dbManager.getDouble(
							resultSet, 6));
					prpTreinstrialViewInfoDto.setChgAmount(dbManager.getDouble(
							resultSet, 7));
					prpTreinstrialViewInfoDto.setChgLimitAmount(dbManager
							.getDouble(resultSet, 8));
					prpTreinstrialViewInfoDto.setChgPremium(dbManager.getDouble(
							resultSet, 9));
					prpTreinstrialViewInfoDto.setChgCommission(dbManager
							.getDouble(resultSet, 10));
					prpTreinstrialViewInfoDto.setAcceptanceAmount(dbManager
							.getDouble(resultSet, 11));
					prpTreinstrialViewInfoDto.setChgAcceptanceAmount(dbManager
							.getDouble(resultSet, 12));
					prpTreinstrialViewInfoDto.setFlag(dbManager.getString(
							resultSet, 13));
					collection.add(prpTreinstrialViewInfoDto);

				} catch (Exception e) {
					logger.error(
							"getReinsTrialInfo(String, String, String, DBManager)",
							e);
					throw new Exception("查询数据产生了错误");
				}
			}
			resultSet.close();

		}
		return collection;
	}

	/**
	 * 根据保险业务单号查询临分再保信息
	 * 
	 * @param String
	 *            businessNo 者分保业务号码
	 * @param String
	 *            businessType 业务类型
	 * @param DBManager
	 *            dbManager
	 * @return Collection 临分再保信息
	 * @throws Exception
	 */
	public Collection getReinsTrialInfo(String businessNo, String dangerNo,
			String businessType, DBManager dbManager) throws Exception {
		// Reads the per-document trial tables instead of the unit tables. Type T uses
		// prptreinstrial keyed by proposal number, P uses prpcreinstrial keyed by policy number,
		// and E uses prpPreinstrial keyed by endorsement number. Other types return an empty
		// collection. The danger number is parsed with Integer.parseInt while the SQL is being
		// built, so a non-numeric value throws NumberFormatException before any query runs.
		String statementStr = null;
		PrpTreinstrialViewInfoDto prpTreinstrialViewInfoDto = null;
		Collection collection = new ArrayList();
		if (businessType.equals("T")) {
			// The parsed danger number is appended without quotes. For example, dangerNo "3"
			// yields "and dangerno=3 order by a.serialno".
			statementStr = "select b.refno,a.sharerate,a.limitamount,a.amount,a.premium,a.commission,a.acceptanceAmount,a.flag from prptreinstrial a,fhtreaty b where a.treatyno=b.treatyno and proposalno='"
					+ escapeLiteral(businessNo) + "' and dangerno=" + Integer.parseInt(dangerNo) + " order by a.serialno";
			ResultSet resultSet = dbManager.executeQuery(statementStr);
			while (resultSet.next()) {
				try {
					prpTreinstrialViewInfoDto = new PrpTreinstrialViewInfoDto();

					prpTreinstrialViewInfoDto.setBusinessNo(businessNo); 
					 // Every DTO takes the caller's business number and danger number rather than
					 // values read back from the row.
					 prpTreinstrialViewInfoDto.setDangerNo(Integer.parseInt(dangerNo)); 
					prpTreinstrialViewInfoDto
							.setRefNo(dbManager.getString(resultSet, 1));
					prpTreinstrialViewInfoDto.setShareRate(dbManager.getDouble(
							resultSet, 2));
					prpTreinstrialViewInfoDto.setLimitAmount(dbManager.getDouble(resultSet, 3));
					prpTreinstrialViewInfoDto.setAmount(dbManager.getDouble(
							resultSet, 4));
					prpTreinstrialViewInfoDto.setPremium(dbManager.getDouble(
							resultSet, 5));
					prpTreinstrialViewInfoDto.setCommission(dbManager.getDouble(
							resultSet, 6));				
					prpTreinstrialViewInfoDto.setAcceptanceAmount(dbManager
							.getDouble(resultSet, 7));
					prpTreinstrialViewInfoDto.setFlag(dbManager.getString(
							resultSet, 8));
					collection.add(prpTreinstrialViewInfoDto);
				} catch (Exception e) {
					logger.error(
							"getReinsTrialInfo(String, String, String, DBManager)",
							e);
					throw new Exception("查询数据产生了错误");
				}
			}
			resultSet.close();
		} else if (businessType.equals("P")) {
			// The policy query selects only seven columns and no limitamount, so the indexes shift
			// by one from column 3 onward and the limit amount stays at the DTO default.
			statementStr = "select b.refno,a.sharerate,a.amount,a.premium,a.commission,a.acceptanceAmount,a.flag from prpcreinstrial a,fhtreaty b where a.treatyno=b.treatyno and policyno='"
					+ escapeLiteral(businessNo) + "' and dangerno=" + Integer.parseInt(dangerNo) + " order by a.serialno";

			ResultSet resultSet = dbManager.executeQuery(statementStr);
			while (resultSet.next()) {
				try {
					prpTreinstrialViewInfoDto = new PrpTreinstrialViewInfoDto();

					prpTreinstrialViewInfoDto.setBusinessNo(businessNo); 
					 prpTreinstrialViewInfoDto.setDangerNo(Integer.parseInt(dangerNo)); 
					prpTreinstrialViewInfoDto
							.setRefNo(dbManager.getString(resultSet, 1));
					prpTreinstrialViewInfoDto.setShareRate(dbManager
							.getDouble(resultSet, 2));
					prpTreinstrialViewInfoDto.setAmount(dbManager.getDouble(
							resultSet, 3));
					prpTreinstrialViewInfoDto.setPremium(dbManager.getDouble(
							resultSet, 4));
					prpTreinstrialViewInfoDto.setCommission(dbManager.getDouble(
							resultSet, 5));
					prpTreinstrialViewInfoDto.setAcceptanceAmount(dbManager
							.getDouble(resultSet, 6));
					prpTreinstrialViewInfoDto.setFlag(dbManager.getString(
							resultSet, 7));
					collection.add(prpTreinstrialViewInfoDto);
				} catch (Exception e) {
					logger.error(
							"getReinsTrialInfo(String, String, String, DBManager)",
							e);
					throw new Exception("查询数据产生了错误");
				}
			}
			resultSet.close();
		} else if (businessType.equals("E")) {
			// The endorsement query returns 13 columns, with amount at index 3 and limit amount at
			// index 4, followed by the four change amounts, then both acceptance amounts and the
			// flag.
			statementStr = "select b.refno,a.sharerate,a.amount,a.limitamount,a.premium,a.commission,a.chgamount," +
					"a.chglimitamount,a.chgPremium,a.chgCommission,a.acceptanceAmount,a.acceptanceChgAmount,a.flag from prpPreinstrial a,fhtreaty b " +
					"where a.treatyno=b.treatyno and endorseno='"
					+ escapeLiteral(businessNo) + "' and dangerno=" + Integer.parseInt(dangerNo) + " order by a.serialno";


			ResultSet resultSet = dbManager.executeQuery(statementStr);
			while (resultSet.next()) {
				try {
					prpTreinstrialViewInfoDto = new PrpTreinstrialViewInfoDto();

					prpTreinstrialViewInfoDto.setBusinessNo(businessNo); 
					 prpTreinstrialViewInfoDto.setDangerNo(Integer.parseInt(dangerNo)); 
					prpTreinstrialViewInfoDto
							.setRefNo(dbManager.getString(resultSet, 1));
					prpTreinstrialViewInfoDto.setShareRate(dbManager
							.getDouble(resultSet, 2));
					prpTreinstrialViewInfoDto.setAmount(dbManager.getDouble(
							resultSet, 3));
					prpTreinstrialViewInfoDto.setLimitAmount(dbManager.getDouble(
							resultSet, 4));
					prpTreinstrialViewInfoDto.setPremium(dbManager.getDouble(
							resultSet, 5));
					prpTreinstrialViewInfoDto.setCommission(dbManager.getDouble(
							resultSet, 6));
					prpTreinstrialViewInfoDto.setChgAmount(dbManager.getDouble(
							resultSet, 7));
					prpTreinstrialViewInfoDto.setChgLimitAmount(dbManager
							.getDouble(resultSet, 8));
					prpTreinstrialViewInfoDto.setChgPremium(dbManager.getDouble(
							resultSet, 9));
					prpTreinstrialViewInfoDto.setChgCommission(dbManager
							.getDouble(resultSet, 10));
					prpTreinstrialViewInfoDto.setAcceptanceAmount(dbManager
							.getDouble(resultSet, 11));
					prpTreinstrialViewInfoDto.setChgAcceptanceAmount(dbManager
							.getDouble(resultSet, 12));
					prpTreinstrialViewInfoDto.setFlag(dbManager.getString(
							resultSet, 13));
					collection.add(prpTreinstrialViewInfoDto);
				} catch (Exception e) {
					logger.error(
							"getReinsTrialInfo(String, String, String, DBManager)",
							e);
					throw new Exception("查询数据产生了错误");
				}
			}
			resultSet.close();
		}
		return collection;
	}

	/**
	 * 根据临分再保方案更新 临分单位再保方案，分保单位再保方案 ，临分再保方案,分保再保方案 单位再保两个表的信息(接下临分再保方案，分保再保方案，单位再保方案)
	 * 
	 * @param unitCertiNo
	 * @throws Exception
	 */
	public void copyReinsTrialShareUnit(String unitCertiNo, DBManager dbManager)
			throws Exception {
		// Clears the policy-level rows for policies listed as not yet entered, then copies the
		// unit rows into the per-document tables. T unit rows go to the proposal trial and share
		// tables. P unit rows go to those proposal tables and also to the policy tables. E unit
		// rows go to the endorsement tables. The inserts run row by row with no check for rows
		// that already exist.
		ArrayList prpTreinsTrialUnitList = new ArrayList();
		ArrayList prpTreinsShareUnitList = new ArrayList();
		ArrayList prpCreinsTrialUnitList = new ArrayList();
		ArrayList prpCreinsShareUnitList = new ArrayList();
		ArrayList prpPreinsTrialUnitList = new ArrayList();
		ArrayList prpPreinsShareUnitList = new ArrayList();
		// Each condition string is reused for both the trial-unit and the share-unit query of its
		// document type.
		String strT = " unitCertiNo='" + escapeLiteral(unitCertiNo) + "' and certiType='T' ";
		String strP = " unitCertiNo='" + escapeLiteral(unitCertiNo) + "' and certiType='P' ";
		String strE = " unitCertiNo='" + escapeLiteral(unitCertiNo) + "' and certiType='E' ";
		DBPrpCreinsTrialUnit dbPrpCreinsTrialUnit = new DBPrpCreinsTrialUnit(
				dbManager);
		DBPrpCreinsShareUnit dbPrpCreinsShareUnit = new DBPrpCreinsShareUnit(
				dbManager);
		DBPrpPreinsTrialUnit dbPrpPreinsTrialUnit = new DBPrpPreinsTrialUnit(
				dbManager);
		DBPrpPreinsShareUnit dbPrpPreinsShareUnit = new DBPrpPreinsShareUnit(
				dbManager);
		DBPrpTreinstrial dbPrpTreinstrial = new DBPrpTreinstrial(dbManager);
		DBPrpTreinsShare dbPrpTreinsShare = new DBPrpTreinsShare(dbManager);
		DBPrpCreinsTrial dbPrpCreinstrial = new DBPrpCreinsTrial(dbManager);
		DBPrpCreinsShare dbPrpCreinsShare = new DBPrpCreinsShare(dbManager);
		DBPrpPreinsTrial dbPrpPreinstrial = new DBPrpPreinsTrial(dbManager);
		DBPrpPreinsShare dbPrpPreinsShare = new DBPrpPreinsShare(dbManager);
		ArrayList prpCdangerMainItemList = new ArrayList();
		PrpCdangerMainItemDto prpCdangerMainItemDto = new PrpCdangerMainItemDto();
		DBPrpCdangerMainItem dbPrpCdangerMainItem = new DBPrpCdangerMainItem(
				dbManager);
		// Rows flagged N in prpcdangermainitem are the unit's documents that have not been
		// entered. Only these drive the deletions below.
		prpCdangerMainItemList = (ArrayList) dbPrpCdangerMainItem
				.findByConditions(" unitCertiNo='" + escapeLiteral(unitCertiNo)
						+ "' and flag='N' ");

		if (prpCdangerMainItemList != null && prpCdangerMainItemList.size() > 0) {
			for (int i = 0; i < prpCdangerMainItemList.size(); i++) {
				prpCdangerMainItemDto = (PrpCdangerMainItemDto) prpCdangerMainItemList
						.get(i);
				if (prpCdangerMainItemDto.getCertiType().equals("T")) {
				}
				// For a pending policy, its rows in prpcreinstrial and prpcreinsshare are deleted
				// before the P copy further down inserts rows for the unit's policies again. The
				// proposal-level tables are not cleared here.
				if (prpCdangerMainItemDto.getCertiType().equals("P")) {
					dbPrpCreinstrial.deleteByConditions(" policyno='"
							+ escapeLiteral(prpCdangerMainItemDto.getCertiNo()) + "'");
					dbPrpCreinsShare.deleteByConditions(" policyno='"
							+ escapeLiteral(prpCdangerMainItemDto.getCertiNo()) + "' ");
					new DBPrpCmain(dbManager)
							.findByPrimaryKey(prpCdangerMainItemDto
									.getCertiNo()); // 保单
				}
				if (prpCdangerMainItemDto.getCertiType().equals("E")) {
				}
			}
		}

		// Both T lists are fetched before any insert into the proposal tables, so the inserts
		// cannot change what is read.
		prpTreinsTrialUnitList = (ArrayList) dbPrpCreinsTrialUnit
				.findByConditions(strT);
		prpTreinsShareUnitList = (ArrayList) dbPrpCreinsShareUnit
				.findByConditions(strT);
		// 投保单单位再保复制
		if (prpTreinsTrialUnitList != null && prpTreinsTrialUnitList.size() > 0) {
			for (int i = 0; i < prpTreinsTrialUnitList.size(); i++) {
				// Each field is copied one to one from the unit row, including the serial number,
				// so two unit rows with the same proposal, danger and serial numbers would produce
				// matching keys in the target table.
				PrpTreinstrialDto prpTreinstrialDto = new PrpTreinstrialDto();
				PrpCreinsTrialUnitDto prpCreinsTrialUnitDto = (PrpCreinsTrialUnitDto) prpTreinsTrialUnitList
						.get(i);
				prpTreinstrialDto.setProposalNo(prpCreinsTrialUnitDto
						.getProposalNo());
				prpTreinstrialDto
						.setDangerNo(prpCreinsTrialUnitDto.getDangerNo());
				prpTreinstrialDto
						.setSerialNo(prpCreinsTrialUnitDto.getSerialNo());
				prpTreinstrialDto.setDangerDesc(prpCreinsTrialUnitDto
						.getDangerDesc());
				prpTreinstrialDto
						.setReinsMode(prpCreinsTrialUnitDto.getReinsMode());
				prpTreinstrialDto
						.setTreatyNo(prpCreinsTrialUnitDto.getTreatyNo());
				prpTreinstrialDto
						.setSectionNo(prpCreinsTrialUnitDto.getSectionNo());
				prpTreinstrialDto
						.setShareRate(prpCreinsTrialUnitDto.getShareRate());
				prpTreinstrialDto
						.setCurrency(prpCreinsTrialUnitDto.getCurrency());
				prpTreinstrialDto.setAmount(prpCreinsTrialUnitDto.getAmount());
				prpTreinstrialDto.setLimitAmount(prpCreinsTrialUnitDto.getLimitAmount());
				prpTreinstrialDto
						.setPremium(prpCreinsTrialUnitDto.getPremium());
				prpTreinstrialDto.setCommission(prpCreinsTrialUnitDto
						.getCommission());
				prpTreinstrialDto.setAcceptanceAmount(prpCreinsTrialUnitDto
						.getAcceptanceAmount());
				prpTreinstrialDto.setFlag(prpCreinsTrialUnitDto.getFlag());
				dbPrpTreinstrial.insert(prpTreinstrialDto);
			}
		}
		// 投保单分保再保复制
		if (prpTreinsShareUnitList != null && prpTreinsShareUnitList.size() > 0) {
			for (int i = 0; i < prpTreinsShareUnitList.size(); i++) {
				// The share copy maps getFreinsCode and getFreinsName to setFReinsCode and
				// setFReinsName. Only the letter case differs between the DTO types, and the copy
				// also carries the rates, the remarks and the acceptance amount.
				PrpCreinsShareUnitDto prpCreinsShareUnitDto = (PrpCreinsShareUnitDto) prpTreinsShareUnitList
						.get(i);
				PrpTreinsShareDto prpTreinsShareDto = new PrpTreinsShareDto();
				prpTreinsShareDto.setProposalNo(prpCreinsShareUnitDto
						.getProposalNo());
				prpTreinsShareDto
						.setDangerNo(prpCreinsShareUnitDto.getDangerNo());
				prpTreinsShareDto
						.setSerialNo(prpCreinsShareUnitDto.getSerialNo());
				prpTreinsShareDto.setReinsMode(prpCreinsShareUnitDto
						.getReinsMode());
				prpTreinsShareDto
						.setTreatyNo(prpCreinsShareUnitDto.getTreatyNo());
				prpTreinsShareDto.setRefNo(prpCreinsShareUnitDto.getRefNo());
				prpTreinsShareDto.setSectionNo(prpCreinsShareUnitDto
						.getSectionNo());
				prpTreinsShareDto.setReinsType(prpCreinsShareUnitDto
						.getReinsType());
				prpTreinsShareDto
						.setReinsNo(prpCreinsShareUnitDto.getReinsNo());
				prpTreinsShareDto
						.setReinsCode(prpCreinsShareUnitDto.getReinsCode());
				prpTreinsShareDto
						.setReinsName(prpCreinsShareUnitDto.getReinsName());
				prpTreinsShareDto.setFReinsCode(prpCreinsShareUnitDto
						.getFreinsCode());
				prpTreinsShareDto.setFReinsName(prpCreinsShareUnitDto
						.getFreinsName());
				prpTreinsShareDto.setShareRate(prpCreinsShareUnitDto
						.getShareRate());
				prpTreinsShareDto.setCurrency(prpCreinsShareUnitDto
						.getCurrency());
				prpTreinsShareDto.setAmount(prpCreinsShareUnitDto.getAmount());
				prpTreinsShareDto.setLimitAmount(prpCreinsShareUnitDto.getLimitAmount());
				prpTreinsShareDto
						.setPremium(prpCreinsShareUnitDto.getPremium());
				prpTreinsShareDto.setCommRate(prpCreinsShareUnitDto
						.getCommRate());
				prpTreinsShareDto.setCommission(prpCreinsShareUnitDto
						.getCommission());
				prpTreinsShareDto.setTaxRate(prpCreinsShareUnitDto.getTaxRate());
				prpTreinsShareDto.setOthRate(prpCreinsShareUnitDto.getOthRate());
				prpTreinsShareDto
						.setFacFlag(prpCreinsShareUnitDto.getFacFlag());
				prpTreinsShareDto.setCurrencyFlag(prpCreinsShareUnitDto
						.getCurrencyFlag());
				prpTreinsShareDto.setRemarks(prpCreinsShareUnitDto.getRemarks());
				prpTreinsShareDto.setFlag(prpCreinsShareUnitDto.getFlag());
				prpTreinsShareDto.setAcceptanceAmount(prpCreinsShareUnitDto
						.getAcceptanceAmount());
				dbPrpTreinsShare.insert(prpTreinsShareDto);
			}
		}

		// P unit rows come from the same unit tables, selected by certiType P.
		prpCreinsTrialUnitList = (ArrayList) dbPrpCreinsTrialUnit
				.findByConditions(strP);
		prpCreinsShareUnitList = (ArrayList) dbPrpCreinsShareUnit
				.findByConditions(strP);
		// 保单单位再保复制
		if (prpCreinsTrialUnitList != null && prpCreinsTrialUnitList.size() > 0) {
			for (int i = 0; i < prpCreinsTrialUnitList.size(); i++) {
				PrpCreinsTrialUnitDto prpCreinsTrialUnitDto = (PrpCreinsTrialUnitDto) prpCreinsTrialUnitList
						.get(i);
				// The policy main record is loaded once per unit row. Its proposal number, not the
				// unit row's, becomes the key of the proposal-level copy, and any failure of the
				// lookup ends the whole copy.
				PrpCmainDto prpCmainDto = new DBPrpCmain(dbManager)
						.findByPrimaryKey(prpCreinsTrialUnitDto.getPolicyNo()); // 保单

				PrpTreinstrialDto prpTreinstrialDto = new PrpTreinstrialDto();
				prpTreinstrialDto.setProposalNo(prpCmainDto.getProposalNo());
				prpTreinstrialDto
						.setDangerNo(prpCreinsTrialUnitDto.getDangerNo());
				prpTreinstrialDto
						.setSerialNo(prpCreinsTrialUnitDto.getSerialNo());
				prpTreinstrialDto.setDangerDesc(prpCreinsTrialUnitDto
						.getDangerDesc());
				prpTreinstrialDto
						.setReinsMode(prpCreinsTrialUnitDto.getReinsMode());
				prpTreinstrialDto
						.setTreatyNo(prpCreinsTrialUnitDto.getTreatyNo());
				prpTreinstrialDto
						.setSectionNo(prpCreinsTrialUnitDto.getSectionNo());
				prpTreinstrialDto
						.setShareRate(prpCreinsTrialUnitDto.getShareRate());
				prpTreinstrialDto
						.setCurrency(prpCreinsTrialUnitDto.getCurrency());
				prpTreinstrialDto.setAmount(prpCreinsTrialUnitDto.getAmount());
				prpTreinstrialDto.setLimitAmount(prpCreinsTrialUnitDto.getLimitAmount());
				prpTreinstrialDto
						.setPremium(prpCreinsTrialUnitDto.getPremium());
				prpTreinstrialDto.setCommission(prpCreinsTrialUnitDto
						.getCommission());
				prpTreinstrialDto.setAcceptanceAmount(prpCreinsTrialUnitDto
						.getAcceptanceAmount());
				prpTreinstrialDto.setFlag(prpCreinsTrialUnitDto.getFlag());
				dbPrpTreinstrial.insert(prpTreinstrialDto);

				// The policy-level copy takes both the policy number and the proposal number from
				// the unit row itself, so the two copies can carry different proposal numbers if
				// the unit row and the policy main record disagree.
				PrpCreinsTrialDto prpCreinstrialDto = new PrpCreinsTrialDto();
				prpCreinstrialDto.setPolicyNo(prpCreinsTrialUnitDto
						.getPolicyNo());
				prpCreinstrialDto.setProposalNo(prpCreinsTrialUnitDto
						.getProposalNo());
				prpCreinstrialDto
						.setDangerNo(prpCreinsTrialUnitDto.getDangerNo());
				prpCreinstrialDto
						.setSerialNo(prpCreinsTrialUnitDto.getSerialNo());
				prpCreinstrialDto.setDangerDesc(prpCreinsTrialUnitDto
						.getDangerDesc());
				prpCreinstrialDto
						.setReinsMode(prpCreinsTrialUnitDto.getReinsMode());
				prpCreinstrialDto
						.setTreatyNo(prpCreinsTrialUnitDto.getTreatyNo());
				prpCreinstrialDto
						.setSectionNo(prpCreinsTrialUnitDto.getSectionNo());
				prpCreinstrialDto
						.setShareRate(prpCreinsTrialUnitDto.getShareRate());
				prpCreinstrialDto
						.setCurrency(prpCreinsTrialUnitDto.getCurrency());
				prpCreinstrialDto.setAmount(prpCreinsTrialUnitDto.getAmount());
				prpCreinstrialDto.setLimitAmount(prpCreinsTrialUnitDto.getLimitAmount());
				prpCreinstrialDto
						.setPremium(prpCreinsTrialUnitDto.getPremium());
				prpCreinstrialDto.setCommission(prpCreinsTrialUnitDto
						.getCommission());
				prpCreinstrialDto.setAcceptanceAmount(prpCreinsTrialUnitDto
						.getAcceptanceAmount());
				prpCreinstrialDto.setFlag(prpCreinsTrialUnitDto.getFlag());
				dbPrpCreinstrial.insert(prpCreinstrialDto);
			}
		}
		// 保单分保再保复制
		if (prpCreinsShareUnitList != null && prpCreinsShareUnitList.size() > 0) {
			for (int i = 0; i < prpCreinsShareUnitList.size(); i++) {
				PrpCreinsShareUnitDto prpCreinsShareUnitDto = (PrpCreinsShareUnitDto) prpCreinsShareUnitList
						.get(i);
				// As in the trial loop, each P share row is written twice: first into
				// prptreinsshare under the policy main record's proposal number, then into
				// prpcreinsshare.
				PrpCmainDto prpCmainDto = new DBPrpCmain(dbManager)
						.findByPrimaryKey(prpCreinsShareUnitDto.getPolicyNo()); // 保单

				PrpTreinsShareDto prpTreinsShareDto = new PrpTreinsShareDto();
				prpTreinsShareDto.setProposalNo(prpCmainDto.getProposalNo());
				prpTreinsShareDto
						.setDangerNo(prpCreinsShareUnitDto.getDangerNo());
				prpTreinsShareDto
						.setSerialNo(prpCreinsShareUnitDto.getSerialNo());
				prpTreinsShareDto.setReinsMode(prpCreinsShareUnitDto
						.getReinsMode());
				prpTreinsShareDto
						.setTreatyNo(prpCreinsShareUnitDto.getTreatyNo());
				prpTreinsShareDto.setRefNo(prpCreinsShareUnitDto.getRefNo());
				prpTreinsShareDto.setSectionNo(prpCreinsShareUnitDto
						.getSectionNo());
				prpTreinsShareDto.setReinsType(prpCreinsShareUnitDto
						.getReinsType());
				prpTreinsShareDto
						.setReinsNo(prpCreinsShareUnitDto.getReinsNo());
				prpTreinsShareDto
						.setReinsCode(prpCreinsShareUnitDto.getReinsCode());
				prpTreinsShareDto
						.setReinsName(prpCreinsShareUnitDto.getReinsName());
				prpTreinsShareDto.setFReinsCode(prpCreinsShareUnitDto
						.getFreinsCode());
				prpTreinsShareDto.setFReinsName(prpCreinsShareUnitDto
						.getFreinsName());
				prpTreinsShareDto.setShareRate(prpCreinsShareUnitDto
						.getShareRate());
				prpTreinsShareDto.setCurrency(prpCreinsShareUnitDto
						.getCurrency());
				prpTreinsShareDto.setAmount(prpCreinsShareUnitDto.getAmount());
				prpTreinsShareDto.setLimitAmount(prpCreinsShareUnitDto.getLimitAmount());
				prpTreinsShareDto
						.setPremium(prpCreinsShareUnitDto.getPremium());
				prpTreinsShareDto.setCommRate(prpCreinsShareUnitDto
						.getCommRate());
				prpTreinsShareDto.setCommission(prpCreinsShareUnitDto
						.getCommission());
				prpTreinsShareDto.setTaxRate(prpCreinsShareUnitDto.getTaxRate());
				prpTreinsShareDto.setOthRate(prpCreinsShareUnitDto.getOthRate());
				prpTreinsShareDto
						.setFacFlag(prpCreinsShareUnitDto.getFacFlag());
				prpTreinsShareDto.setCurrencyFlag(prpCreinsShareUnitDto
						.getCurrencyFlag());
				prpTreinsShareDto.setRemarks(prpCreinsShareUnitDto.getRemarks());
				prpTreinsShareDto.setFlag(prpCreinsShareUnitDto.getFlag());
				prpTreinsShareDto.setAcceptanceAmount(prpCreinsShareUnitDto
						.getAcceptanceAmount());
				dbPrpTreinsShare.insert(prpTreinsShareDto);

				// The flag is set after the acceptance amount here, but the set of copied fields
				// matches the proposal-level share copy above, plus the policy number.
				PrpCreinsShareDto prpCreinsShareDto = new PrpCreinsShareDto();
				prpCreinsShareDto.setProposalNo(prpCreinsShareUnitDto
						.getProposalNo());
				prpCreinsShareDto.setPolicyNo(prpCreinsShareUnitDto
						.getPolicyNo());
				prpCreinsShareDto
						.setDangerNo(prpCreinsShareUnitDto.getDangerNo());
				prpCreinsShareDto
						.setSerialNo(prpCreinsShareUnitDto.getSerialNo());
				prpCreinsShareDto.setReinsMode(prpCreinsShareUnitDto
						.getReinsMode());
				prpCreinsShareDto
						.setTreatyNo(prpCreinsShareUnitDto.getTreatyNo());
				prpCreinsShareDto.setRefNo(prpCreinsShareUnitDto.getRefNo());
				prpCreinsShareDto.setSectionNo(prpCreinsShareUnitDto
						.getSectionNo());
				prpCreinsShareDto.setReinsType(prpCreinsShareUnitDto
						.getReinsType());
				prpCreinsShareDto
						.setReinsNo(prpCreinsShareUnitDto.getReinsNo());
				prpCreinsShareDto
						.setReinsCode(prpCreinsShareUnitDto.getReinsCode());
				prpCreinsShareDto
						.setReinsName(prpCreinsShareUnitDto.getReinsName());
				prpCreinsShareDto.setFReinsCode(prpCreinsShareUnitDto
						.getFreinsCode());
				prpCreinsShareDto.setFReinsName(prpCreinsShareUnitDto
						.getFreinsName());
				prpCreinsShareDto.setShareRate(prpCreinsShareUnitDto
						.getShareRate());
				prpCreinsShareDto.setCurrency(prpCreinsShareUnitDto
						.getCurrency());
				prpCreinsShareDto.setAmount(prpCreinsShareUnitDto.getAmount());
				prpCreinsShareDto.setLimitAmount(prpCreinsShareUnitDto.getLimitAmount());
				prpCreinsShareDto
						.setPremium(prpCreinsShareUnitDto.getPremium());
				prpCreinsShareDto.setCommRate(prpCreinsShareUnitDto
						.getCommRate());
				prpCreinsShareDto.setCommission(prpCreinsShareUnitDto
						.getCommission());
				prpCreinsShareDto.setTaxRate(prpCreinsShareUnitDto.getTaxRate());
				prpCreinsShareDto.setOthRate(prpCreinsShareUnitDto.getOthRate());
				prpCreinsShareDto
						.setFacFlag(prpCreinsShareUnitDto.getFacFlag());
				prpCreinsShareDto.setCurrencyFlag(prpCreinsShareUnitDto
						.getCurrencyFlag());
				prpCreinsShareDto.setRemarks(prpCreinsShareUnitDto.getRemarks());
				prpCreinsShareDto.setAcceptanceAmount(prpCreinsShareUnitDto
						.getAcceptanceAmount());
				prpCreinsShareDto.setFlag(prpCreinsShareUnitDto.getFlag());
				dbPrpCreinsShare.insert(prpCreinsShareDto);
			}
		}

		// Endorsement unit rows come from the separate endorsement unit DAOs, using the certiType
		// E condition.
		prpPreinsTrialUnitList = (ArrayList) dbPrpPreinsTrialUnit
				.findByConditions(strE);
		prpPreinsShareUnitList = (ArrayList) dbPrpPreinsShareUnit
				.findByConditions(strE);
		// 批单单位
		if (prpPreinsTrialUnitList != null && prpPreinsTrialUnitList.size() > 0) {
			for (int i = 0; i < prpPreinsTrialUnitList.size(); i++) {
				PrpPreinsTrialUnitDto prpPreinsTrialUnitDto = (PrpPreinsTrialUnitDto) prpPreinsTrialUnitList
						.get(i);
				// Each endorsement row keeps its endorsement and policy numbers. Besides the base
				// amounts, it copies the change amounts and both acceptance amounts. The target
				// setter is spelled setLimitamount.
				PrpPreinsTrialDto prpPreinsTrialDto = new PrpPreinsTrialDto();
				prpPreinsTrialDto.setEndorseNo(prpPreinsTrialUnitDto
						.getEndorseNo());
				prpPreinsTrialDto.setPolicyNo(prpPreinsTrialUnitDto
						.getPolicyNo());
				prpPreinsTrialDto
						.setDangerNo(prpPreinsTrialUnitDto.getDangerNo());
				prpPreinsTrialDto
						.setSerialNo(prpPreinsTrialUnitDto.getSerialNo());
				prpPreinsTrialDto.setDangerDesc(prpPreinsTrialUnitDto
						.getDangerDesc());
				prpPreinsTrialDto
						.setReinsMode(prpPreinsTrialUnitDto.getReinsMode());
				prpPreinsTrialDto
						.setTreatyNo(prpPreinsTrialUnitDto.getTreatyNo());
				prpPreinsTrialDto
						.setSectionNo(prpPreinsTrialUnitDto.getSectionNo());
				prpPreinsTrialDto
						.setShareRate(prpPreinsTrialUnitDto.getShareRate());
				prpPreinsTrialDto
						.setCurrency(prpPreinsTrialUnitDto.getCurrency());
				prpPreinsTrialDto.setAmount(prpPreinsTrialUnitDto.getAmount());
				prpPreinsTrialDto.setLimitamount(prpPreinsTrialUnitDto.getLimitAmount());
				prpPreinsTrialDto.setPremium(prpPreinsTrialUnitDto.getPremium());
				prpPreinsTrialDto.setCommission(prpPreinsTrialUnitDto
						.getCommission());
				prpPreinsTrialDto.setChgAmount(prpPreinsTrialUnitDto
						.getChgAmount());
				prpPreinsTrialDto.setChgCommission(prpPreinsTrialUnitDto
						.getChgCommission());
				prpPreinsTrialDto.setChgLimitAmount(prpPreinsTrialUnitDto
						.getChgLimitAmount());
				prpPreinsTrialDto.setChgPremium(prpPreinsTrialUnitDto
						.getChgPremium());
				prpPreinsTrialDto.setAcceptanceAmount(prpPreinsTrialUnitDto
						.getAcceptanceAmount());
				prpPreinsTrialDto.setAcceptanceChgAmount(prpPreinsTrialUnitDto
						.getAcceptanceChgAmount());
				prpPreinsTrialDto.setFlag(prpPreinsTrialUnitDto.getFlag());
				dbPrpPreinstrial.insert(prpPreinsTrialDto);
			}
		}
		// 批单分保
		if (prpPreinsShareUnitList != null && prpPreinsShareUnitList.size() > 0) {
			for (int i = 0; i < prpPreinsShareUnitList.size(); i++) {
				PrpPreinsShareUnitDto prpPreinsShareUnitDto = (PrpPreinsShareUnitDto) prpPreinsShareUnitList
						.get(i);
				// The endorsement share copy has no acceptance-change variant of the commission.
				// It carries the change amount, the change limit amount and the change premium
				// along with both acceptance amounts.
				PrpPreinsShareDto prpPreinsShareDto = new PrpPreinsShareDto();
				prpPreinsShareDto.setEndorseNo(prpPreinsShareUnitDto
						.getEndorseNo());
				prpPreinsShareDto.setPolicyNo(prpPreinsShareUnitDto
						.getPolicyNo());
				prpPreinsShareDto
						.setDangerNo(prpPreinsShareUnitDto.getDangerNo());
				prpPreinsShareDto
						.setSerialNo(prpPreinsShareUnitDto.getSerialNo());
				prpPreinsShareDto.setReinsMode(prpPreinsShareUnitDto
						.getReinsMode());
				prpPreinsShareDto
						.setTreatyNo(prpPreinsShareUnitDto.getTreatyNo());
				prpPreinsShareDto.setRefNo(prpPreinsShareUnitDto.getRefNo());
				prpPreinsShareDto.setSectionNo(prpPreinsShareUnitDto
						.getSectionNo());
				prpPreinsShareDto
						.setReinsNo(prpPreinsShareUnitDto.getReinsNo());
				prpPreinsShareDto.setReinsType(prpPreinsShareUnitDto
						.getReinsType());
				prpPreinsShareDto
						.setReinsCode(prpPreinsShareUnitDto.getReinsCode());
				prpPreinsShareDto
						.setReinsName(prpPreinsShareUnitDto.getReinsName());
				prpPreinsShareDto.setFReinsCode(prpPreinsShareUnitDto
						.getFreinsCode());
				prpPreinsShareDto.setFReinsName(prpPreinsShareUnitDto
						.getFreinsName());
				prpPreinsShareDto.setShareRate(prpPreinsShareUnitDto
						.getShareRate());
				prpPreinsShareDto.setCurrency(prpPreinsShareUnitDto
						.getCurrency());
				prpPreinsShareDto.setAmount(prpPreinsShareUnitDto.getAmount());
				prpPreinsShareDto.setLimitAmount(prpPreinsShareUnitDto.getLimitAmount());
				prpPreinsShareDto
						.setPremium(prpPreinsShareUnitDto.getPremium());
				prpPreinsShareDto.setCommRate(prpPreinsShareUnitDto
						.getCommRate());
				prpPreinsShareDto.setCommission(prpPreinsShareUnitDto
						.getCommission());
				prpPreinsShareDto.setChgAmount(prpPreinsShareUnitDto
						.getChgAmount());
				prpPreinsShareDto.setChgLimitAmount(prpPreinsShareUnitDto
						.getChgLimitAmount());
				prpPreinsShareDto
						.setChgPremium(prpPreinsShareUnitDto.getChgPremium());
				prpPreinsShareDto
						.setAcceptanceChgAmount(prpPreinsShareUnitDto
								.getAcceptanceChgAmount());
				prpPreinsShareDto.setAcceptanceAmount(prpPreinsShareUnitDto
						.getAcceptanceAmount());
				prpPreinsShareDto.setTaxRate(prpPreinsShareUnitDto.getTaxRate());
				prpPreinsShareDto.setOthRate(prpPreinsShareUnitDto.getOthRate());
				prpPreinsShareDto
						.setFacFlag(prpPreinsShareUnitDto.getFacFlag());
				prpPreinsShareDto.setCurrencyFlag(prpPreinsShareUnitDto
						.getCurrencyFlag());
				prpPreinsShareDto.setRemarks(prpPreinsShareUnitDto.getRemarks());
				prpPreinsShareDto.setFlag(prpPreinsShareUnitDto.getFlag());
				dbPrpPreinsShare.insert(prpPreinsShareDto);
			}
		}
	}
}
