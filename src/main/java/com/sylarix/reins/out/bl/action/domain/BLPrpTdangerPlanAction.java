/*
 * Builds danger-unit installment-plan records for a proposal from its installment-plan rows in
 * PrpTplan. The three-argument form copies each plan row into one record under danger unit 1. The
 * four-argument form splits each danger-unit total premium across all plan rows in proportion to
 * each row's plan fee. Both forms only build and return the records; storing them is left to the
 * inherited base-class methods.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.prpall.dto.domain.PrpTplanDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpTplan;
import com.sylarix.reins.out.dto.domain.PrpTdangerPlanDto;
import com.sylarix.reins.out.dto.domain.PrpTdangerTotDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.string.Str;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 可以在这个类中编写自己的代码
 */
public class BLPrpTdangerPlanAction extends BLPrpTdangerPlanActionBase {
	// logger日志
	private static Logger logger = Logger
			.getLogger(BLPrpTdangerPlanAction.class);
	// 构造函数
	public BLPrpTdangerPlanAction() {
		super();
	}

	/**
	 * 
	 * 可在这个方法中编写转换Dto的代码
	 * 
	 * @param dbManager
	 * 
	 * @param prpTdangerPlanDto
	 * 
	 */
	public void convertDto(DBManager dbManager,
			PrpTdangerPlanDto prpTdangerPlanDto, String operateType)
			throws Exception {
	}

	/**
	 * 根据投保单号查询分期计划数据
	 */
	public Collection getInfoByProposalNo(DBManager dbManager, String proposalNo)
			throws Exception {
		// Result list; it comes back empty when the proposal has no plan rows.
		Collection PrpTdangerPlanDtoList = new ArrayList();
		Collection PrpTplanDtoList = new ArrayList();
		PrpTdangerPlanDto prpTdangerPlanDto = new PrpTdangerPlanDto();
		PrpTplanDto prpTplanDto = new PrpTplanDto();
		DBPrpTplan dbPrpTplan = new DBPrpTplan(dbManager);
		// 查选分期计划信息
		PrpTplanDtoList = dbPrpTplan.findByConditions("proposalNo='"
				+ String.valueOf(proposalNo).replace("'", "''") + "'");
		Collection prpTplanDtoList = dbPrpTplan
				.findByConditions("proposalNo='" + String.valueOf(proposalNo).replace("'", "''") + "'");
		Iterator itor1 = null;
		String TCurrency = "";
		itor1 = prpTplanDtoList.iterator();
		if (itor1.hasNext()) {
			prpTplanDto = ((PrpTplanDto) itor1.next());
			TCurrency = prpTplanDto.getCurrency();
		}
		Iterator itor = null;
		// Serial numbers start at 1 and follow the order the query returns rows, not the plan
		// row's own serial number.
		int i = 1;
		if (PrpTplanDtoList != null) {
			itor = PrpTplanDtoList.iterator();
			while (itor.hasNext()) {
				prpTplanDto = (PrpTplanDto) itor.next();
				prpTdangerPlanDto = new PrpTdangerPlanDto();
				prpTdangerPlanDto.setProposalNo(prpTplanDto.getProposalNo());
				// Every record produced here goes under danger unit 1, whatever the plan row
				// holds.
				prpTdangerPlanDto.setDangerNo(1);
				prpTdangerPlanDto.setSerialNo(i);
				prpTdangerPlanDto.setPayNo((int) prpTplanDto.getPayNo());
				if (prpTplanDto.getPlanStartDate().toString().equals("")) {
					// 分期计划开始日期为空时，取计划日期
					prpTdangerPlanDto.setPlanDate(prpTplanDto.getPlanDate());
				} else {
					prpTdangerPlanDto.setPlanDate(prpTplanDto
							.getPlanStartDate());
				}
				prpTdangerPlanDto.setCurrency(prpTplanDto.getCurrency());
				prpTdangerPlanDto.setPlanFee(prpTplanDto.getPlanFee());
				// One output record per plan row, added in query order.
				PrpTdangerPlanDtoList.add(prpTdangerPlanDto);
				i++;
			}
		}
		return PrpTdangerPlanDtoList;
	}

	/**
	 * 根据投保单号和分项汇总信息，按分期计划拆分各危险单位的保费
	 */
	public Collection getInfoByProposalNo(DBManager dbManager,
			String proposalNo, Collection prpTdangerTotDtoList)
			throws Exception {
		// Produces one record per danger-unit total times plan row, so 2 units and 3 plan rows
		// give 6 records.
		PrpTdangerTotDto prpTdangerTotDto = null;
		Collection PrpTdangerPlanDtoList = new ArrayList();
		Collection PrpTplanDtoList = new ArrayList();
		DBPrpTplan dbPrpTplan = new DBPrpTplan(dbManager);
		// 查选分期计划信息
		PrpTplanDtoList = dbPrpTplan.findByConditions("proposalNo='"
				+ String.valueOf(proposalNo).replace("'", "''") + "'");
		DateTime nowDate = new DateTime(DateTime.current().toString()
				.substring(0, 10));
		long serialNo = 0;
		double sumPlanFee = 0.0;
		double planFee = 0.0;
		double premium = 0.0;
		double sumTemPremium = 0.0;
		int planMaxSize = 0;
		int planSize = 0;
		// The first pass counts the plan rows and sums their fees. The split below needs both: the
		// sum is the divisor for each share, and the count marks the last row.
		if (PrpTplanDtoList != null) {
			Iterator itPlan = PrpTplanDtoList.iterator();
			while (itPlan.hasNext()) {
				planMaxSize++;
				PrpTplanDto prpTplanDto = (PrpTplanDto) itPlan.next();
				sumPlanFee += prpTplanDto.getPlanFee();
			}
			Iterator iteratorTdangerTot = prpTdangerTotDtoList.iterator();
			while (iteratorTdangerTot.hasNext()) {
				prpTdangerTotDto = (PrpTdangerTotDto) iteratorTdangerTot.next();
				itPlan = PrpTplanDtoList.iterator();
				// Reset for each danger unit, so the running total and last-row detection apply to
				// one unit's premium only.
				sumTemPremium = 0;
				planSize = 0;
				while (itPlan.hasNext()) {
					planSize++;
					PrpTplanDto prpTplanDto = (PrpTplanDto) itPlan.next();
					PrpTdangerPlanDto prpTdangerPlanDto = new PrpTdangerPlanDto();
					prpTdangerPlanDto.setProposalNo(prpTdangerTotDto
							.getProposalNo());
					prpTdangerPlanDto.setDangerNo(prpTdangerTotDto
							.getDangerNo());
					// Unlike the three-argument form, the serial number is copied from the plan
					// row.
					prpTdangerPlanDto.setSerialNo(prpTplanDto
							.getSerialNo());
					prpTdangerPlanDto.setPayNo((int) prpTplanDto.getPayNo());
					prpTdangerPlanDto.setPlanDate(prpTplanDto
							.getPlanStartDate());
					prpTdangerPlanDto.setCurrency(prpTplanDto.getCurrency());
					premium = prpTdangerTotDto.getPremium();
					// When the plan fees sum to zero no proportional share can be computed, so
					// every plan row is given the unit's full premium.
					if (sumPlanFee == 0) {
						planFee = premium;
					} else {
						// The last plan row takes whatever is left after the rounded shares, so a
						// unit's shares always add up to its premium. For example, premium 100.00
						// with three equal plan fees gives 33.33, 33.33 and then 100.00 - 66.66 =
						// 33.34.
						if (planSize == planMaxSize) {
							planFee = premium - sumTemPremium;
						} else {
							// A row's share is the premium times its plan fee divided by the fee
							// sum, rounded to two decimals. For example, premium 200 with fees 30
							// and 70 gives 60.00 for the first row.
							planFee = Str.round((premium * prpTplanDto
									.getPlanFee() / sumPlanFee), 2);
						}
					}
					// The running total includes the rounded values, so the last-row remainder
					// absorbs the rounding.
					sumTemPremium += planFee;
					prpTdangerPlanDto.setPlanFee(planFee);
					PrpTdangerPlanDtoList.add(prpTdangerPlanDto);
				}
			}
		}
		return PrpTdangerPlanDtoList;
	}

}
