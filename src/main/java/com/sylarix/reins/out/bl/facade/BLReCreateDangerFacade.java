/*
 * Rebuilds reinsurance danger-unit data for existing proposals, policies, endorsements and claims,
 * and pages through candidate policies for selection. Each public method opens its own DBManager
 * on the REINS_JNDI data source and runs its work in one transaction. It commits on success; on
 * any exception it rolls back and rethrows the original, and it closes the connection in finally.
 * generateDangerUnitDate sends each selected business number to the T, C, P or L danger action
 * according to businessType. generateDangerUnit first collects claim numbers through getlist, then
 * rebuilds each through chuliDto in a separate transaction. No state is kept between calls.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.claim.bl.facade.BLPrpLcompensateFacade;
import com.sylarix.platform.dto.domain.PrpDriskConfigDto;
import com.sylarix.platform.ui.control.action.UIPrpDriskConfigAction;
import com.sylarix.prpall.dto.domain.PrpCmainDto;
import com.sylarix.prpall.dto.domain.PrpLcompensateDto;
import com.sylarix.prpall.dto.domain.PrpPmainDto;
import com.sylarix.prpall.dto.domain.PrpTmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCmain;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpLcompensateBase;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPmain;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpTmain;
import com.sylarix.reins.out.bl.action.custom.BLCDangerGetAction;
import com.sylarix.reins.out.bl.action.custom.BLLDangerGetAction;
import com.sylarix.reins.out.bl.action.custom.BLPDangerGetAction;
import com.sylarix.reins.out.bl.action.custom.BLReCreateDangerAction;
import com.sylarix.reins.out.bl.action.custom.BLTDangerGetAction;
import com.sylarix.reins.out.dto.domain.FhKindDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhKind;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.undwrt.ui.control.facade.UICommonCheckTaskFacade;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 类名: BLReCreateDangerFacade 功能: 场景〔“再保引入PM保单录入日期后”生成的现有保单信息〕表数据重建。
 */
public class BLReCreateDangerFacade {


	/**
	 * 查询所有保单信息
	 * 
	 * @param strQuery
	 * @param businessType
	 * @param pageNo
	 * @param rowsPerPage
	 * @return
	 */
	public PageRecord getAllPolicy(String strQuery, String businessType,
			int pageNo, int rowsPerPage) throws Exception {
		Collection mapList = new ArrayList();
		DBManager dbManager = new DBManager();
		PageRecord ps = null;
		try {
			// The paged query runs in a transaction even though it only reads; the action gets the
			// already opened dbManager, and this method alone commits and closes it.
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			BLReCreateDangerAction blReCreateDangerAction = new BLReCreateDangerAction();
			// The page returned is whatever the action builds; on an exception nothing is
			// returned, because the exception is rethrown after rollback.
			ps = blReCreateDangerAction.getAllPolicy(strQuery, businessType,
					pageNo, rowsPerPage, dbManager);
			dbManager.commitTransaction();
		} catch (Exception e) {
			// Because open sits inside the try here, a failure to open also reaches this rollback
			// before the exception is rethrown.
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}

		return ps;

	}

	/**
	 * 根据批单号得到批单信息
	 * 
	 * 
	 * @param endorseNo
	 * @throws Exception
	 */
	public PrpPmainDto getPrpPmain(String endorseNo) throws Exception {
		DBManager dbManager = new DBManager();
		PrpPmainDto prpPmainDto = new PrpPmainDto();
		BLReCreateDangerAction blReCreateDangerAction = new BLReCreateDangerAction();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			// The empty PrpPmainDto created above is replaced by the action's result, so the
			// caller receives exactly what getPrpPmain returns.
			prpPmainDto = blReCreateDangerAction.getPrpPmain(endorseNo,
					dbManager);
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
		return prpPmainDto;
	}

	/**
	 * 生成危险单位信息
	 * 
	 * 
	 * @param selectedBusinessNo
	 * @param businessType
	 * @throws Exception
	 */
	public void generateDangerUnitDate(String selectedBusinessNo[],
			String businessType) throws Exception {
		DBManager dbManager = new DBManager();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		try {
			// Every selected business number is handled in this one transaction, so a failure on
			// any of them rolls back the records already handled in the same call.
			dbManager.beginTransaction();

			for (int i = 1; i < selectedBusinessNo.length; i++) {
				String businessNo = selectedBusinessNo[i];
				// 投保单
				if (businessType.equals("T")) {
					PrpTmainDto prpTmainDto = null;
					DBPrpTmain dbPrpTmain = new DBPrpTmain(dbManager);
					prpTmainDto = dbPrpTmain
							.findByPrimaryKey(businessNo);
					String comCode = prpTmainDto.getComCode();
					String riskCode = prpTmainDto.getRiskCode();
					// dangerno is the starting number passed to each numbered call; each call's
					// return value is added, so the next call starts from the advanced number.
					// Example: if the A call returns 2, dangerno goes from 1 to 3 and the B call
					// starts at 3.
					int dangerno = 1;

					BLTDangerGetAction blTDangerGetAction = new BLTDangerGetAction();

					// Only records whose input date is strictly before this cutoff take the older
					// single-call path, and on that path setTDangerShare is skipped.
					DateTime date = new DateTime("2011-02-27", 13);

					// 如果保单录入时间在再保引入时间戳之前，继续按原来的程序走
					if (prpTmainDto.getInputDate().before(date)) {
						blTDangerGetAction.getTDangerInfo(businessNo, dbManager);
					}
					// 如果保单录入时间在再保引入时间戳之后，走新的程序进行处理
					else {
						UIPrpDriskConfigAction uiPrpDriskConfigAction = new UIPrpDriskConfigAction();
						PrpDriskConfigDto prpDriskConfigDto = new PrpDriskConfigDto();
						// The per-kind loop below is chosen only when a config row exists for this
						// comCode, riskCode and REINS_ZH_RISK and its value is "1"; otherwise the
						// risk and class checks further down decide.
						prpDriskConfigDto = uiPrpDriskConfigAction
								.queryRiskConfig(comCode, riskCode,
										"REINS_ZH_RISK");
						if (prpDriskConfigDto != null
								&& prpDriskConfigDto.getConfigValue().equals(
										"1")) {
							Collection fhKindCollection = null;
							FhKindDto fhKindDto = null;
							String dumRiskCode = "";
							DBFhKind dbFhKind = new DBFhKind(dbManager);
							// 查询主数据，根据业务号和险种代码判断是险别产品和传统产品
							fhKindCollection = dbFhKind.findByZH01(businessNo,
									riskCode);
							if (fhKindCollection != null) {
								Iterator itorfhKind = fhKindCollection
										.iterator();
								while (itorfhKind.hasNext()) {
									fhKindDto = (FhKindDto) itorfhKind.next();
									// dangerno is declared outside this loop, so numbering
									// continues across all kind rows of the proposal instead of
									// restarting for each row.
									dumRiskCode = fhKindDto.getDumRiskCode();

									// Matching rows get four numbered calls, A to D, each
									// advancing dangerno, then a final call with true whose result
									// is not added because nothing is numbered after it.
									if (dumRiskCode.equals("2714")
											|| dumRiskCode.equals("2603")) {// 险别产品

										// 高风险投保单
										dangerno += blTDangerGetAction
												.getTDangerInfoE(businessNo,
														false, "A", dangerno,
														dbManager, dumRiskCode);

										// 保单
										dangerno += blTDangerGetAction
												.getTDangerInfoE(businessNo,
														false, "B", dangerno,
														dbManager, dumRiskCode);

										// 预保单
										dangerno += blTDangerGetAction
												.getTDangerInfoE(businessNo,
														false, "C", dangerno,
														dbManager, dumRiskCode);

										// 批单
										dangerno += blTDangerGetAction
												.getTDangerInfoE(businessNo,
														false, "D", dangerno,
														dbManager, dumRiskCode);

										// 高风险批单
										blTDangerGetAction.getTDangerInfoE(
												businessNo, true, "", dangerno,
												dbManager, dumRiskCode);

									} else {// 传统产品
										// Other rows get a pair of calls: the false call advances
										// dangerno, and the true call uses the advanced number
										// without adding to it.
										dangerno += blTDangerGetAction
												.getTDangerInfoNew(businessNo,
														false, false, dangerno,
														dbManager, dumRiskCode);
										blTDangerGetAction
												.getTDangerInfoNew(businessNo,
														true, false, dangerno,
														dbManager, dumRiskCode);

									}
								}

								// Runs once after all kind rows are processed, not once per row.
								blTDangerGetAction.updateDumRiskCodeByZH(
										dbManager, businessNo);
							}
						} else if ("2714".equals(prpTmainDto.getRiskCode())
								|| "2708".equals(prpTmainDto.getRiskCode())) {// 海工污油
							// 根据投保单险别代码信息中的保额、原币保额、折人民币比例和险别代码，生成开单用责任限额表的保额信息，表明每张投保单的保额信息。
							// 生成危险单位时，将PRPTITEMKIND表中每个险别的保额信息分别赋值到开单用责任限额表中
							// 注意不可以累加！！！保持8张表的总保额相等

							// 高风险投保单
							dangerno += blTDangerGetAction.getTDangerInfoE(
									businessNo, false, "A", dangerno,
									dbManager, "");

							// 保单
							dangerno += blTDangerGetAction.getTDangerInfoE(
									businessNo, false, "B", dangerno,
									dbManager, "");

							// 预保单
							dangerno += blTDangerGetAction.getTDangerInfoE(
									businessNo, false, "C", dangerno,
									dbManager, "");

							// 批单
							dangerno += blTDangerGetAction.getTDangerInfoE(
									businessNo, false, "D", dangerno,
									dbManager, "");

							// 高风险批单
							blTDangerGetAction.getTDangerInfoE(businessNo,
									true, "", dangerno, dbManager, "");

						} else if (!"2714".equals(prpTmainDto.getRiskCode())
								&& "27".equals(prpTmainDto.getClassCode())) {// E险
																				// 非海工污油

							// 高风险单
							dangerno += blTDangerGetAction.getTDangerInfoE(
									businessNo, false, "", dangerno, dbManager,
									"");
							// As in the other pair patterns, the closing true call reuses dangerno
							// without advancing it.
							blTDangerGetAction.getTDangerInfoE(businessNo, true,
									"", dangerno, dbManager, "");

						} else if ("1516".equals(prpTmainDto.getRiskCode())) {// 团体货运险，按照E险处理

							// 高风险单
							dangerno += blTDangerGetAction.getTDangerInfoE(
									businessNo, false, "", dangerno, dbManager,
									"");
							blTDangerGetAction.getTDangerInfoE(businessNo, true,
									"", dangerno, dbManager, "");

						} else if ("08".equals(prpTmainDto.getClassCode())) {// 卫星险

							// 高风险单
							dangerno += blTDangerGetAction.getTDangerInfo(
									businessNo, false, true, dangerno,
									dbManager, "");
							// 非高风险
							dangerno += blTDangerGetAction.getTDangerInfo(
									businessNo, false, false, dangerno,
									dbManager, "");
							// 高风险批单
							blTDangerGetAction.getTDangerInfo(businessNo, true,
									false, dangerno, dbManager, "");

						} else if ("0310".equals(prpTmainDto.getRiskCode())
								|| "0312".equals(prpTmainDto.getRiskCode())) {// 航空责任险，航空旅客意外保险

							// 高风险单
							dangerno += blTDangerGetAction.getTDangerInfoE(
									businessNo, false, "", dangerno, dbManager,
									"");
							blTDangerGetAction.getTDangerInfoE(businessNo, true,
									"", dangerno, dbManager, "");

						} else {

							// Any record that matches none of the conditions above ends here and
							// gets getTDangerInfo with the third argument false for both calls.
							dangerno += blTDangerGetAction.getTDangerInfo(
									businessNo, false, false, dangerno,
									dbManager, "");
							blTDangerGetAction.getTDangerInfo(businessNo, true,
									false, dangerno, dbManager, "");
						}
						// 和分出计算对应，计算15的值
						blTDangerGetAction.setTDangerShare(businessNo, dbManager);

					}
					// The acceptance flag is set on both the old and the new path, and only after
					// the units and the share step exist.
					blTDangerGetAction.setTDangerAcceptanceFlag(businessNo,
							dbManager);
				}

				// 保单
				else if (businessType.equals("P")) {

					BLCDangerGetAction blCDangerGetAction = new BLCDangerGetAction();

					PrpCmainDto prpCmainDto = null;
					DBPrpCmain dbPrpCmain = new DBPrpCmain(dbManager);
					prpCmainDto = dbPrpCmain
							.findByPrimaryKey(businessNo);

					// The policy's units are built from its proposal: the policy row supplies only
					// the proposal number that getCdangerInfoFromT reads from.
					blCDangerGetAction.getCdangerInfoFromT(prpCmainDto
							.getProposalNo(), businessNo, dbManager);

				}
				// 批单
				else if (businessType.equals("E")) {

					BLPDangerGetAction blPDangerGetAction = new BLPDangerGetAction();

					PrpPmainDto prpPmainDto = null;
					DBPrpPmain dbPrpPmain = new DBPrpPmain(dbManager);
					prpPmainDto = dbPrpPmain
							.findByPrimaryKey(businessNo);

					// The endorsement gives the policy number; the policy's input date, comCode
					// and riskCode drive the path and the config lookup, while the class and risk
					// checks in the non-configured branch read the endorsement's own codes.
					String policyNo = prpPmainDto.getPolicyNo();

					DBPrpCmain dbPrpCmain = new DBPrpCmain(dbManager);
					PrpCmainDto prpCmainDto = dbPrpCmain
							.findByPrimaryKey(policyNo);
					String comCode = prpCmainDto.getComCode();
					String riskCode = prpCmainDto.getRiskCode();

					DateTime date = new DateTime("2011-02-27", 13);

					// 如果保单录入时间在再保引入时间戳之前，继续按原来的程序走
					if (prpCmainDto.getInputDate().before(date)) {
						blPDangerGetAction.getPDangerInfo(businessNo, policyNo, dbManager);
					}
					// 如果保单录入时间在再保引入时间戳之后，走新的程序进行处理
					else {

						UIPrpDriskConfigAction uiPrpDriskConfigAction = new UIPrpDriskConfigAction();
						PrpDriskConfigDto prpDriskConfigDto = new PrpDriskConfigDto();
						prpDriskConfigDto = uiPrpDriskConfigAction
								.queryRiskConfig(comCode, riskCode,
										"REINS_ZH_RISK");

						// 判断自由期限和统括保单自由期限是否存在
						UICommonCheckTaskFacade uiCommonCheckTaskFacade = new UICommonCheckTaskFacade();
						// The flag is read with the endorsement number before the config check
						// because all three new-path groups split on it; true selects the SW
						// variant, false the other.
						boolean finalPlswFlag = uiCommonCheckTaskFacade
								.getPolicySWAndBlanketSW(businessNo);
						// 如果配置了REINS_ZH_RISK
						if (prpDriskConfigDto != null
								&& prpDriskConfigDto.getConfigValue().equals(
										"1")) {
							if (!finalPlswFlag) {// 统括保单下的单子
								blPDangerGetAction.getPDangerInfoNewZHRiskNew(
										businessNo, policyNo, dbManager);
							} else {// 自由期限内的单子

								blPDangerGetAction.getPDangerInfoNewZHSW(
										businessNo, policyNo, dbManager);
							}
							// 其它情况
						} else {
							// Class 27 and risk 1516 share one pair of actions, and all other
							// non-configured endorsements use the plain New pair, so six actions
							// are possible on the new path.
							if ("27".equals(prpPmainDto.getClassCode())
									|| "1516".equals(prpPmainDto.getRiskCode())) {// 团体货运险，按照E险处理
								if (!finalPlswFlag) {// 统括保单下的单子
									blPDangerGetAction.getPDangerInfoNewE(
											businessNo, policyNo, dbManager);
								} else {// 自由期限内的单子

									blPDangerGetAction.getPDangerInfoNewESW(
											businessNo, policyNo, dbManager);
								}

							} else {

								if (!finalPlswFlag) {// 统括保单下的单子
									blPDangerGetAction.getPDangerInfoNew(
											businessNo, policyNo, dbManager);
								} else {// 自由期限内的单子

									blPDangerGetAction.getPDangerInfoNewSW(
											businessNo, policyNo, dbManager);
								}
							}

						}
					}

					// As with proposals, the acceptance flag runs on both paths, after the danger
					// units are built.
					blPDangerGetAction.setPDangerAcceptanceFlag(businessNo,
							dbManager);

				}
				// 立案,公估单
				else if (businessType.equals("L")) {

					// Only the L variant of the claim action is used here; no deletion happens in
					// this method before it.
					BLLDangerGetAction blLDangerGetAction = new BLLDangerGetAction();
					// 公估单不生成36，只生成8张表的信息
					blLDangerGetAction.getLDangerInfoNewL(businessNo, dbManager);

				}
				// C类的赔案则要删除现有数据，重新生成
				else if (businessType.equals("C")) {

					// The C variant handles the rebuild for this claim type inside the shared
					// transaction.
					BLLDangerGetAction blLDangerGetAction = new BLLDangerGetAction();
					blLDangerGetAction.getLDangerInfoNewC(businessNo, dbManager);

				}

			}
			// A single commit covers every selected number; nothing is committed per record.
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
	}

	/**
	 * 按核赔通过日期区间重新生成赔案的危险单位信息
	 * 
	 * 
	 * @param startDate
	 * @param endDate
	 * @throws Exception
	 */
	public void generateDangerUnit(String startDate, String endDate)
			throws Exception {
		// getlist runs and commits on its own connection before any rebuild; each claim then gets
		// its own transaction in chuliDto. A failure stops the loop with earlier claims already
		// committed and later ones untouched; an empty result does nothing.
		try {
			String compensateno = "";
			Collection list = new ArrayList();
			list = getlist(startDate, endDate);

			String compensateno1 = "";
			if (list != null && list.size() > 0) {
				Iterator iterator = list.iterator();
				while (iterator.hasNext()) {
					compensateno1 = (String) iterator.next();
					chuliDto(compensateno1);
				}
			}
		
		} catch (Exception e) {

			throw e;
		}

	}

	/**
	 * Rebuilds one claim in a single transaction: it reloads the compensation row, regenerates its
	 * danger units, then clears and recreates the reinsurance data of the claim's policy.
	 */
	private void chuliDto(String compensateno1) throws Exception {
		PrpLcompensateDto prpLcompensateDto = null;
		BLLDangerGetAction blLDangerGetAction = new BLLDangerGetAction();
		BLReCreateRepolicyFacade blReCreateRepolicyFacade = new BLReCreateRepolicyFacade();
		BLPrpLcompensateFacade blPrpLcompensateFacade = new BLPrpLcompensateFacade();

		DBManager dbManager = new DBManager();

		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		try {
			dbManager.beginTransaction();
			prpLcompensateDto = new DBPrpLcompensateBase(dbManager)
					.findByPrimaryKey(compensateno1);
			// 重新生成危险单位信息
			blLDangerGetAction.getLDangerInfo(prpLcompensateDto, dbManager);
			// The policy number read here keys every delete, update and recreate step below, so
			// all reinsurance data of the whole policy is rebuilt, not only this claim's.
			String policyno = prpLcompensateDto.getPolicyNo();

			// 删除
			blReCreateRepolicyFacade.deleteFso(policyno, dbManager);
			blReCreateRepolicyFacade.deleteReedor(policyno, dbManager);
			blReCreateRepolicyFacade.deleteRepay(policyno, dbManager);
			blReCreateRepolicyFacade.deleteRepolicy(policyno, dbManager);
			// The deletions, updatePrpDanger and createRepolicy share one transaction, so a
			// failure while recreating also rolls back the deletions and the regenerated danger
			// units.
			blReCreateRepolicyFacade.deletePreinsTrialAndShare(policyno,
					dbManager);
			// prpDanger4信息更新
			blReCreateRepolicyFacade.updatePrpDanger(policyno, dbManager);

			// 重新计算成数再保处理
			blReCreateRepolicyFacade.createRepolicy(policyno, dbManager);

			dbManager.commitTransaction();
		} catch (Exception e) {
			// The stack trace is printed before rollback, and the exception is then rethrown to
			// generateDangerUnit, which stops the loop.
			e.printStackTrace();
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}		
	}

	// 转义单引号，防止拼接进SQL的日期参数被注入
	private String escapeSql(String value) {
		// Doubles each single quote, so a'b becomes a''b inside the SQL literal; a null value is
		// returned as null, and string concatenation then writes it as the text null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Returns the compensation numbers whose business-side paid amount and reinsurance-side paid
	 * amount differ by more than 0.01, for claims whose underwriting end date lies in the given
	 * day range.
	 */
	private Collection getlist(String startDate, String endDate)
			throws Exception {
		Collection list = new ArrayList();
		DBManager dbManager = new DBManager();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		try {
			dbManager.beginTransaction();

			String safeStartDate = escapeSql(startDate);
			String safeEndDate = escapeSql(endDate);

			// Business rows carry the negated sumpaid and reinsurance rows the summed payvalue,
			// both grouped by compensateno, so the net is the difference between them. Example:
			// business paid 1000 gives -1000; reinsurance rows of 600 and 399.5 give 999.5; the
			// net is -0.5, abs 0.5 is greater than 0.01, and the claim is listed. Dates are taken
			// as yyyy-mm-dd and cover whole days from 00:00:00 to 23:59:59.
			String sql = " select res.compensateno, sum(res.sumpaid) "
					+ "                                      from (select '业务' as flag,          "
					+ "                                                            a.riskcode as riskcode,                                                       a.compensateno as compensateno,                                               -a.sumpaid as sumpaid,                                                        a.underwriteenddate as statanalydate                                     from prplcompensate a, prplclaim c                                           where not exists (select 1                                                             from prpcmain                                                                where prpcmain.coinsflag = '4'                                                  and prpcmain.policyno = a.policyno)                                   and a.underwriteflag in ('1', '3')                                            and a.underwriteenddate >=                                                        to_date('"
					+ safeStartDate
					+ " 00:00:00', 'yyyy-mm-dd hh24:mi:ss')            "
					+ "      and a.underwriteenddate <=                                              "
					+ "          to_date('"
					+ safeEndDate
					+ " 23:59:59', 'yyyy-mm-dd hh24:mi:ss')              "
					+ "      and a.claimno = c.claimno                                               "
					+ "      and a.classcode not in ('31', '32' , '28')                              "
					+ "      and a.riskcode not in ('0507', '0577', '0587')                          "
					+

					"   union all                                                                  "
					+ "   select '再保' as flag,                                                     "
					+ "          florepay.riskcode as riskcode,                                      "
					+ "          florepay.claimno as compensateno,                                   "
					+ "          sum(fsobranchd.payvalue) as sumpaid,                                "
					+ "          fsobranchd.accpaydate as statanalydate                              "
					+ "     from florepay, fsobranchd                                                "
					+ "    where exists                                                              "
					+ "    (select prplcompensate.compensateno                                       "
					+ "             from prplcompensate, prpcmain, prplclaim                         "
					+ "            where prplcompensate.policyno = prpcmain.policyno                 "
					+ "              and prplclaim.claimno = prplcompensate.claimno                  "
					+ "              and prpcmain.coinsflag <> '4'                                   "
					+ "              and prplcompensate.underwriteflag in ('1', '3')                 "
					+ "              and prplcompensate.underwriteenddate >=                         "
					+ "                  to_date('"
					+ safeStartDate
					+ " 00:00:00',                             "
					+ "                          'yyyy-mm-dd hh24:mi:ss')                            "
					+ "              and prplcompensate.underwriteenddate <=                         "
					+ "                  to_date('"
					+ safeEndDate
					+ " 23:59:59', 'yyyy-mm-dd hh24:mi:ss')      "
					+ "              and florepay.claimno = prplcompensate.compensateno)             "
					+ "      and fsobranchd.recertifyno = florepay.repayno                           "
					+ "      and fsobranchd.paytype in ('C', 'F')                                    "
					+ "      and florepay.classcode not in ('31', '32' , '28')                       "
					+ "      and florepay.riskcode not in ('0507', '0577', '0587')                   "
					+ "    group by florepay.riskcode,                                               "
					+ "             florepay.coinsflag,                                              "
					+ "             florepay.claimno,                                                "
					+ "             fsobranchd.treatyno,                                             "
					+ "             florepay.currency,                                               "
					+ "             fsobranchd.accpaydate) res                                       "
					+ "    group by res.compensateno                                                 "
					+ "   having abs(sum(res.sumpaid)) > 0.01                                        "
					+ "    order by res.compensateno                                                 ";

			// Only compensateno is read; the summed column serves the HAVING filter alone, and the
			// ORDER BY makes generateDangerUnit process claims in ascending number order.
			ResultSet rs = dbManager.executeQuery(sql);
			String compensateno = "";
			while (rs.next()) {
				compensateno = rs.getString("compensateno");
				list.add(compensateno);
			}

			// The read-only transaction is committed and the connection closed before the list is
			// returned, so no connection is held while the claims are rebuilt.
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
		
		return list;
	}

}
