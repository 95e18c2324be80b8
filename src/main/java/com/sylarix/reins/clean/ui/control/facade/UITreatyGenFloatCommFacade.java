/*
 * Handles a Struts request that generates, confirms, deletes or displays treaty
 * floating-commission records, as chosen by the actionType parameter. The three batch actions loop
 * over the submitted treaty numbers inside one transaction on a shared DBManager, so a failure on
 * any treaty rolls back every treaty in that request. Generation checks each treaty's float start
 * period and looks for an existing monthly record. It then loads loss-rate figures through the
 * view helper and calls genFzTreatyAcc to insert a monthly record and, at quarter ends, two
 * quarterly ones. Confirm and delete touch only records whose flag begins with 0, and the
 * section-detail view computes per-section commission and tax from item rates.
 */
package com.sylarix.reins.clean.ui.control.facade;

import com.sylarix.reins.clean.bl.action.domain.BLFzTreatyAccAction;
import com.sylarix.reins.clean.bl.facade.BLFzTreatyAccFacade;
import com.sylarix.reins.clean.dto.custom.TreatyCleanDto;
import com.sylarix.reins.clean.dto.domain.FzTreatyAccDto;
import com.sylarix.reins.clean.ui.control.viewhelper.UITreatyCleanPayRateFormulaVieHelper;
import com.sylarix.reins.out.bl.facade.BLFhCommRateSubFacade;
import com.sylarix.reins.out.bl.facade.BLFhItemFacade;
import com.sylarix.reins.out.bl.facade.BLFhTreatyFacade;
import com.sylarix.reins.out.dto.domain.FhItemDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Title: Treaty Float Commission Generate Name: UITreatyGenFloatCommFacade
 * Description: Treaty Float commission Generate
 * 
 */

public class UITreatyGenFloatCommFacade extends Action {

	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws Exception,
			UserException, SQLException {
		// The helper is used by the Gen branch, which passes the open connection, and by the
		// section-detail branch, which passes none.
		UITreatyCleanPayRateFormulaVieHelper vieHelper = new UITreatyCleanPayRateFormulaVieHelper();
		// 获取合约号信息
		String[] treatyNoS = httpServletRequest.getParameterValues("treatyNoS");
		// 估计入账会计期间
		String AccPeriod = httpServletRequest
				.getParameter("estimateAccPeriod");
		// Gen, settle and delete need treatyNoS and estimateAccPeriod present. The period is read
		// by character position, so it needs at least eight characters: the year in 0–3, then a
		// two-digit month and an M in 5–7.
		String actionType = httpServletRequest.getParameter("actionType");
		// 实例数据库连接
		DBManager dbManager = new DBManager();
		String content = "";
		String forward = "";
		// 生成手续费
		if ("Gen".equals(actionType)) {
			try {
				// The connection is opened inside each batch branch, so showSectionDetail and
				// unrecognised actions never open this DBManager.
				dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
				dbManager.beginTransaction();
				// 循环生成逐笔业务办理的手续费
				for (int index = 0; index < treatyNoS.length; index++) {
					// 声明合约浮动佣金的Action类
					BLFzTreatyAccFacade blFzTreatyAccFacade = new BLFzTreatyAccFacade();
					BLFhTreatyFacade blfhTreatyFacade = new BLFhTreatyFacade();
					FhTreatyDto fhTreatyDto = new FhTreatyDto();
					fhTreatyDto = blfhTreatyFacade
							.findByPrimaryKey(treatyNoS[index]);
					// 估计入账会计期间
					String Period = AccPeriod.substring(0, 4);
					// Period keeps only year and month digits; for a period starting 2023 with 06M
					// in characters 5–7, Period is 202306, compared numerically with the treaty's
					// float start value.
					Period += AccPeriod.substring(5, 7);
					// 合同起始日期
					String startDate = fhTreatyDto.getStartDate().toString();
					// 合同浮动生效日期
					String floatStartDate = fhTreatyDto.getCommRateCalStartDate();
					// 如果生成的手续费所在的会计期小于浮动生效日期，不允许生成手续费
					if (Integer.parseInt(Period) < Integer.parseInt(floatStartDate)) {
						// Thrown inside the try, so the catch below also rolls back records
						// already inserted for earlier treaties in this request.
						throw new Exception("合约：" + treatyNoS[index] + "启用到现在未到24个月，不允许浮动");
					}
					// 声明合约浮动佣金的FzDto
					FzTreatyAccDto fzTreatyAccDto = new FzTreatyAccDto();
					// 合约浮动佣金月度会计期间
					String AccPeriodC = AccPeriod.replace("M", "C");
					// 查询条件
					String condition = " treatyno='" + escapeSql(treatyNoS[index])
							+ "' and AccPeriod='" + escapeSql(AccPeriodC) + "' and acctype='01'";
					// 合约浮动佣金列表
					ArrayList AccList = (ArrayList) blFzTreatyAccFacade.findByConditions(condition);
					// The duplicate test looks only at monthly acctype 01 rows in the C form of
					// the period; the quarterly 02 and 12 rows are written only alongside a new 01
					// row.
					if (null != AccList && AccList.size() > 0) {
						throw new Exception("合约：" + treatyNoS[index] + "在"
								+ AccPeriod + "已经生成了浮动手续费，不能重复生成");
					}
					/**
					 * 查询按月赔付率 （包含赔款，未决，逐笔保费）
					 */
					TreatyCleanDto treatyCleanDto = vieHelper.queryTreatyLossRate(
							dbManager, treatyNoS[index], AccPeriod, startDate, "M");
					/**
					 * 生成逐笔历史赔付率手续费 按月，按季度
					 */
					genFzTreatyAcc(dbManager, treatyCleanDto, treatyNoS[index],
							AccPeriod, startDate, "01", "M");
					// 获取AccPeriod的月份
					String month = AccPeriod.substring(5, 8);

					// month is characters 5–7, e.g. 06M. Only quarter-end months add the two
					// quarterly records, and they reuse the monthly loss-rate figures in
					// treatyCleanDto.
					if ("03M".equals(month) || "06M".equals(month)
							|| "09M".equals(month) || "12M".equals(month)) {

						genFzTreatyAcc(dbManager, treatyCleanDto,
								treatyNoS[index], AccPeriod, startDate, "02",
								"Q");
						genFzTreatyAcc(dbManager, treatyCleanDto,
								treatyNoS[index], AccPeriod, startDate, "12",
								"Q");
					}
				}
				// Commit runs once after every treaty has succeeded, making the whole batch
				// all-or-nothing.
				dbManager.commitTransaction();
			} catch (UserException ue) {
				// Both catch blocks roll back and rethrow the original exception unchanged; the
				// finally block closes the connection in every case.
				dbManager.rollbackTransaction();
				throw ue;
			} catch (Exception e) {
				dbManager.rollbackTransaction();
				throw e;
			} finally {
				dbManager.close();
			}
			// Reached only after a successful commit, because any exception leaves the method
			// before this point.
			content = "浮动手续费手工生成成功";
			forward = "success";
			httpServletRequest.setAttribute("url",
					"/reins/out/float/TreatyFloatCommQuery.jsp?operateType=Gen");
			httpServletRequest.setAttribute("content", content);
		}
		// 确认
		else if ("settle".equals(actionType)) {
			try {
				dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
				dbManager.beginTransaction();
				// 循环确认逐笔合约的浮动手续费
				for (int index = 0; index < treatyNoS.length; index++) {
					// 声明合约浮动佣金的Action类
					BLFzTreatyAccAction blFzTreatyAccFacade = new BLFzTreatyAccAction();
					// 声明合约浮动佣金的FzDto
					FzTreatyAccDto fzTreatyAccDto = null;
					// 月度及季度会计期间
					String AccPeriodC = AccPeriod.replace("M", "C");
					String AccPeriodQ = "";
					String year = "";
					String month = "";
					year = AccPeriod.substring(0, 5);
					month = AccPeriod.substring(5, 8);
					// Quarter-end months map to quarter codes (03M→01Q, 06M→02Q, 09M→03Q,
					// 12M→04Q). Any other month keeps its M suffix, so AccPeriodQ then equals the
					// incoming period. year keeps five characters, including the one after the
					// year digits.
					if ("03M".equals(month)) {
						month = "01Q";
					} else if ("06M".equals(month)) {
						month = "02Q";
					} else if ("09M".equals(month)) {
						month = "03Q";
					} else if ("12M".equals(month)) {
						month = "04Q";
					}
					AccPeriodQ = year + month;
					// 查询条件
					String condition = " treatyno='" + escapeSql(treatyNoS[index])
							+ "' and (AccPeriod='" + escapeSql(AccPeriodC) + "' or AccPeriod='"+escapeSql(AccPeriodQ)+"') and substr(flag,1,1)='0' ";
					// 合约浮动佣金列表
					ArrayList accList = (ArrayList) blFzTreatyAccFacade.findByConditions(dbManager, condition);
					// Only rows whose first flag character is 0 are selected, so confirming twice
					// changes nothing the second time.
					if (null != accList && accList.size() > 0) {
						for (int i = 0; i < accList.size(); i++) {
							fzTreatyAccDto = (FzTreatyAccDto) accList.get(i);
							// Marks a record confirmed by setting the first flag character to 1
							// and keeping characters 1–9, e.g. 0100000000 becomes 1100000000. A
							// flag shorter than ten characters makes substring throw, which rolls
							// back the batch.
							fzTreatyAccDto.setFlag("1"
									+ fzTreatyAccDto.getFlag().substring(1, 10));
							// The update runs on the same connection, so it belongs to the batch
							// transaction.
							blFzTreatyAccFacade.update(dbManager,fzTreatyAccDto);
						}
					}

				}
				dbManager.commitTransaction();
			} catch (UserException ue) {
				dbManager.rollbackTransaction();
				throw ue;
			} catch (Exception e) {
				dbManager.rollbackTransaction();
				throw e;
			} finally {
				dbManager.close();
			}
			content = "浮动手续费确认成功";
			forward = "success";
			httpServletRequest.setAttribute(
					"url",
					"/reins/out/float/TreatyFloatCommQuery.jsp?operateType=settle");
			httpServletRequest.setAttribute("content", content);
		}
		// 删除
		else if ("delete".equals(actionType)) {
			try {
				dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
				dbManager.beginTransaction();
				// 循环删除逐笔合约的浮动手续费
				for (int index = 0; index < treatyNoS.length; index++) {
					// 声明合约浮动佣金的Action类
					BLFzTreatyAccAction blFzTreatyAccFacade = new BLFzTreatyAccAction();
					// 声明合约浮动佣金的FzDto
					FzTreatyAccDto fzTreatyAccDto = null;
					// 月度及季度会计期间
					String AccPeriodC = AccPeriod.replace("M", "C");
					// Builds the same monthly and quarterly periods as the settle branch. The flag
					// test in the condition keeps confirmed records, whose flag starts with 1,
					// from being deleted.
					String AccPeriodQ = "";
					String year = "";
					String month = "";
					year = AccPeriod.substring(0, 5);
					month = AccPeriod.substring(5, 8);
					if ("03M".equals(month)) {
						month = "01Q";
					} else if ("06M".equals(month)) {
						month = "02Q";
					} else if ("09M".equals(month)) {
						month = "03Q";
					} else if ("12M".equals(month)) {
						month = "04Q";
					}
					AccPeriodQ = year + month;
					// 查询条件
					String condition = " treatyno='" + escapeSql(treatyNoS[index])
							+ "' and (AccPeriod='" + escapeSql(AccPeriodC) + "' or AccPeriod='"+escapeSql(AccPeriodQ)+"') and substr(flag,1,1)='0' ";
					// 删除
					blFzTreatyAccFacade.deleteByConditions(dbManager,condition);
				}
				dbManager.commitTransaction();
			} catch (UserException ue) {
				dbManager.rollbackTransaction();
				throw ue;
			} catch (Exception e) {
				dbManager.rollbackTransaction();
				throw e;
			} finally {
				dbManager.close();
			}
			content = "浮动手续费信息删除成功";
			forward = "success";
			httpServletRequest.setAttribute(
					"url",
					"/reins/out/float/TreatyFloatCommQuery.jsp?operateType=settle");
			httpServletRequest.setAttribute("content", content);
		}

		// 显示按险别明细
		else if ("showSectionDetail".equals(actionType)) {
			String treatyNo = httpServletRequest.getParameter("treatyNo");
			String accpPeriod = httpServletRequest.getParameter("accpPeriod");
			DecimalFormat idecimalFormatTow = new DecimalFormat("0.00");
			String flag = "";
			// 合约服务
			BLFhTreatyFacade blfhTreatyFacade = new BLFhTreatyFacade();
			// 条款服务
			BLFhItemFacade blFhItemFacade = new BLFhItemFacade();
			// 险别DTO
			TreatyCleanDto treatyCleanDto = null;
			// 条款Dto
			FhItemDto fhItemDto = null;
			// 税率
			double taxRate = 0;
			// 手续费率
			double shxfRate = 0;
			// 合约信息
			FhTreatyDto fhTreatyDto = new FhTreatyDto();
			// 逐笔合约
			Collection treatyDtoList = null;
			// 合同起始日期
			fhTreatyDto = blfhTreatyFacade.findByPrimaryKey(treatyNo);
			String startDate = fhTreatyDto.getStartDate().toString();
			// The marker must appear after at least one character (indexOf > 0). A period holding
			// neither C nor Q leaves flag empty when passed to the helper.
			if (accpPeriod.indexOf("C") > 0) {
				flag = "M";
			} else if (accpPeriod.indexOf("Q") > 0) {
				flag = "Q";
			}
			// 逐笔合约险别统计列表
			treatyDtoList = vieHelper.queryTreatyAccSectionDetail(treatyNo,
					accpPeriod, startDate, flag);
			// 条款费用
			ArrayList fhItemDtoList = new ArrayList();
			// 条件
			String conditions = "";
			// 初始化条款表
			fhItemDtoList = (ArrayList) blFhItemFacade.findByConditions(conditions);
			// Each section DTO from the helper is filled in place, so the list placed on the
			// request carries the computed rates and amounts.
			Iterator iterator = treatyDtoList.iterator();
			while (iterator.hasNext()) {
				treatyCleanDto = (TreatyCleanDto) iterator.next();
				// Rates are reset for each section, so a section with no 02 or 03 item gets zero
				// commission and tax rather than the previous section's values.
				taxRate = 0;
				shxfRate = 0;
				conditions = " treatyno = '" + escapeSql(treatyNo) + "' and sectionno='"
						+ treatyCleanDto.getSectionno() + "'";
				fhItemDtoList = (ArrayList) blFhItemFacade.findByConditions(conditions);
				for (int i = 0; i < fhItemDtoList.size(); i++) {
					fhItemDto = (FhItemDto) fhItemDtoList.get(i);
					// 税率
					if ("03".equals(fhItemDto.getItemNo())) {
						// If several items for a section share item number 03 (or 02 below), the
						// last one in the list wins.
						taxRate = fhItemDto.getItemRate();
					}
					// 手续费率
					if ("02".equals(fhItemDto.getItemNo())) {
						// Commission and tax are rePremium times the rate as a percentage, rounded
						// to two decimals by formatting and reparsing; e.g. rePremium 12345.67 at
						// 15 gives 1851.8505, stored as 1851.85.
						shxfRate = fhItemDto.getItemRate();
					}
				}
				// 手续费率
				treatyCleanDto.setCommonCommRate(shxfRate);
				// 税率
				treatyCleanDto.setTaxRate(taxRate);
				// 手续费
				treatyCleanDto.setCommission(Double.parseDouble(idecimalFormatTow
						.format(treatyCleanDto.getRePremium() * shxfRate / 100)));
				// 税
				treatyCleanDto.setTax(Double.parseDouble(idecimalFormatTow
						.format(treatyCleanDto.getRePremium() * taxRate / 100)));
			}
			httpServletRequest.setAttribute("treatyDtoList", treatyDtoList);
			forward = "showAccSectionDetail";
		}
		// An unrecognised actionType leaves forward empty and does no database work.
		return actionMapping.findForward(forward);
	}

	// 转义单引号，防止拼接的查询条件被注入
	private static String escapeSql(String value) {
		// A null value stays null, and concatenating it into a condition produces the text null.
		if (value == null) {
			return null;
		}
		// Each single quote is doubled, e.g. a'b becomes a''b, so the value stays inside its
		// quoted SQL literal.
		return value.replace("'", "''");
	}

	/**
	 * 手工生成合约手续费
	 * 
	 * @param dbManager
	 * @param treatyCleanDto
	 *            带费用的佣金Dto
	 * @param treatyNo
	 *            合约号
	 * @param AccPeriod
	 *            合约会计期间
	 * @param startdate
	 *            起保日期
	 * @param acctype
	 *            佣金类型
	 * @param flag
	 *            M：月度，Q：季度
	 * @throws Exception
	 */
	private void genFzTreatyAcc(DBManager dbManager,
			TreatyCleanDto treatyCleanDto, String treatyNo, String AccPeriod,
			String startdate, String acctype, String flag) throws Exception {
		// Builds and inserts one floating-commission record for a treaty, account type and period.
		// It chains the record to the previous record of the same treaty and type through serial
		// numbers.
		BLFzTreatyAccAction blFzTreatyAccAction = new BLFzTreatyAccAction();
		/**
		 * 合约浮动 本期FzTreatyAccDto
		 */
		FzTreatyAccDto fzTreatyAccThisDto = null;
		/**
		 * 合约浮动 上期FzTreatyAccDto
		 */
		FzTreatyAccDto fzTreatyAccLastDto = new FzTreatyAccDto();
		/**
		 * 合约伙伴扣佣金事务类
		 */
		BLFhCommRateSubFacade blFhCommRateSubFacade = new BLFhCommRateSubFacade();
		/**
		 * 合约伙伴扣佣金参数列表
		 */
		ArrayList fhCommRateSubDtoList = new ArrayList();
		// 年
		String year = "";
		// 月
		String month = "";
		// 会计期间
		if ("M".equals(flag)) {
			// replace changes every M in the period, not only the suffix, giving the C-form
			// monthly period that the duplicate check in execute queries.
			AccPeriod = AccPeriod.replace("M", "C");
		} else if ("Q".equals(flag)) {

			year = AccPeriod.substring(0, 5);
			month = AccPeriod.substring(5, 8);
			if ("03M".equals(month)) {
				month = "01Q";
			} else if ("06M".equals(month)) {
				month = "02Q";
			} else if ("09M".equals(month)) {
				month = "03Q";
			} else if ("12M".equals(month)) {
				month = "04Q";
			}
			// For a quarter-end month this yields, e.g., the year part plus 02Q for 06M; any other
			// month would keep its M form.
			AccPeriod = year + month;
		}
		// 起保年度
		String uwYear = treatyNo.substring(2, 6);
		// 浮动手续费，已减税
		double floatCommission = treatyCleanDto.getRePremium()
				* (treatyCleanDto.getFloatCommRate()
						- treatyCleanDto.getCommonCommRate() - treatyCleanDto
						.getTaxRate()) / 100;
		// 期初浮动手续费
		double preFloatCommission = 0.0;
		// 合约手续费冲销序号
		int count = blFzTreatyAccAction.getCount(dbManager, "treatyno = '"
				+ escapeSql(treatyNo) + "' and acctype = '" + acctype + "'");
		// 合约伙伴扣佣金参数列表条件
		String conditionsSub = " treatyNo='" + escapeSql(treatyNo) + "' ";
		// Any partner deduction row for the treaty sets the second flag character to 1 below.
		fhCommRateSubDtoList = (ArrayList) blFhCommRateSubFacade.findByConditions(conditionsSub);
		/**
		 * 赋值本期合约手续费
		 */
		fzTreatyAccThisDto = new FzTreatyAccDto();
		// uwYear, taken earlier, is characters 2–5 of treatyNo, so the treaty number must have at
		// least six characters. The stored treaty number comes from treatyCleanDto, while the
		// count uses the treatyNo parameter, so both must name the same treaty.
		fzTreatyAccThisDto.setTreatyNo(treatyCleanDto.getTreatyNo());
		// count is the number of existing rows for this treaty and type, so serials run 1..count.
		// The new row takes count + 1, and the previous row is fetched by serial count, which
		// assumes the serials have no gaps.
		fzTreatyAccThisDto.setSerialNo(count + 1);
		fzTreatyAccThisDto.setAccType(acctype);
		if (fhCommRateSubDtoList != null && fhCommRateSubDtoList.size() > 0) {
			// Every new record's flag starts with 0 (unconfirmed), which is the state settle and
			// delete select on.
			fzTreatyAccThisDto.setFlag("0100000000");
		} else {
			fzTreatyAccThisDto.setFlag("0000000000");
		}
		fzTreatyAccThisDto.setCurrency("CNY");

		/**
		 * 赋值上期手续费信息
		 */
		if (count > 0) {
			// The first record of a type (count 0) takes zero as its previous float commission.
			fzTreatyAccLastDto = blFzTreatyAccAction.findByPrimaryKey(dbManager,
					treatyNo, count, acctype);
		} else {
			fzTreatyAccLastDto = new FzTreatyAccDto();
			fzTreatyAccLastDto.setFloatCommission(0);
		}
		// 上期浮动手续费
		preFloatCommission = fzTreatyAccLastDto.getFloatCommission();

		/**
		 * 赋值本期浮动手续费信息
		 */
		fzTreatyAccThisDto.setAccperiod(AccPeriod);
		fzTreatyAccThisDto.setRePremium(treatyCleanDto.getRePremium());
		fzTreatyAccThisDto.setPaidLoss(treatyCleanDto.getPaidLoss());
		fzTreatyAccThisDto.setOsLoss(treatyCleanDto.getOsLoss());
		// Float commission is rePremium times (float rate − common rate − tax rate) percent; e.g.
		// 100000 at 30, 25 and 3 gives 2000. With a previous value of 1500, the final commission
		// is 500, and a drop in the rate gives a negative final amount.
		fzTreatyAccThisDto.setFloatCommRate(treatyCleanDto.getFloatCommRate());
		// 浮动手续费
		fzTreatyAccThisDto.setFloatCommission(floatCommission);
		// 税
		fzTreatyAccThisDto.setTax(treatyCleanDto.getTax());
		// 本期浮动手续费发生额（浮动手续费-上期浮动手续费）
		fzTreatyAccThisDto.setFinalCommission(floatCommission
				- preFloatCommission);
		// 赔付率
		fzTreatyAccThisDto.setPaidRate(treatyCleanDto.getPaidRate());
		// 期初浮动手续费
		fzTreatyAccThisDto.setPreFloatCommission(preFloatCommission);
		// 年度
		fzTreatyAccThisDto.setUwYear(uwYear);
		/**
		 * 保存本期合约浮动手续费
		 */
		blFzTreatyAccAction.insert(dbManager, fzTreatyAccThisDto);
	}
}
