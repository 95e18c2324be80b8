/*
 * Re-splits the reinsurance payment plan, branch and branch detail rows of one reinsurance policy
 * number by VAT rate, then writes them back. reApproveC reads three things: the danger unit's
 * total no-tax premium, the premium groups per rate with each group's share of the unit premium,
 * and the policy tax type. It passes these to genFsoReplan, genFsoBranch and genFsoBranchD, which
 * copy every stored row once per rate group, and save then replaces the stored rows. genFsoBranch
 * must run before genFsoBranchD because it fills serialNoMap, which genFsoBranchD reads to
 * renumber its rows.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.out.bl.action.domain.BLFsoBranchAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoBranchDAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoReplanAction;
import com.sylarix.reins.out.dto.domain.FsoBranchDDto;
import com.sylarix.reins.out.dto.domain.FsoBranchDto;
import com.sylarix.reins.out.dto.domain.FsoReplanDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoBranch;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoBranchD;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoReplan;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.string.Str;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;

/**
 * Holds no fields; every call works only on its arguments and on the database reached through
 * dbManager.
 */
public class BLReinsCApproveForVatAction {

	// 转义SQL字符串常量中的单引号
	private static String escapeSql(String value) {
		// Doubling each quote keeps the value inside the quoted SQL literal; a null comes back as
		// null, which string concatenation turns into the text null inside the query.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Runs the whole re-split for one reinsurance policy number; every query filters on that
	 * number through escapeSql.
	 */
	public void reApproveC(DBManager dbManager, String repolicyno)
			throws Exception {
		ResultSet rst = null;
		// 危险单位不含税保费合计
		double sumNoTaxPremium = 0.00;
		String dagerunitSQL = "select t.sumnotaxpremium from prpcdangerunit t where exists( "
				+ "select 1 from fcorepolicy a where a.policyno=t.policyno and a.dangerno=t.dangerno and a.repolicyno='"
				+ escapeSql(repolicyno) + "')";
		rst = dbManager.executeQuery(dagerunitSQL);
		// Only the first returned row is used; if no row matches, the total stays 0.00 and the
		// last pieces absorb the negative difference.
		if (rst.next()) {
			sumNoTaxPremium = rst.getDouble(1);
		}
		// 确定每个块的计划份数
		String dangeritemSQL = "select t.vattaxrate,sum(t.premium) premium,sum(t.notaxpremium) notaxpremium,sum(t.taxfee) taxfee, "
				+ "case when (select a.premium from prpcdangerunit a where a.policyno=t.policyno and a.dangerno=t.dangerno)=0 then 0 else sum(t.premium)/(select a.premium from prpcdangerunit a where a.policyno=t.policyno and a.dangerno=t.dangerno) end dangershare "
				+ "from prpcdangeritem t where exists( "
				+ " select 1 from fcorepolicy a where a.policyno=t.policyno and a.dangerno=t.dangerno and a.repolicyno='"
				+ escapeSql(repolicyno)
				+ "'"
				+ " ) group by t.policyno,t.dangerno,t.vattaxrate order by t.vattaxrate";

		// Each row is one policy, danger unit and VAT rate group, ordered by rate; the fifth
		// column is the group premium over the unit premium, or 0 when the unit premium is 0, e.g.
		// 60 of 100 gives 0.6.
		rst = dbManager.executeQuery(dangeritemSQL);
		ArrayList<PrpCdangerUnitDto> cdangerUnitList = new ArrayList<PrpCdangerUnitDto>();
		PrpCdangerUnitDto prpCdangerUnitDto = null;
		while (rst.next()) {
			prpCdangerUnitDto = new PrpCdangerUnitDto();
			// The group's VAT rate is stored in disFee, and the generators read it back from there
			// as the rate; sumNoTaxPremium on this object holds the group's own no-tax sum, not
			// the unit total.
			prpCdangerUnitDto.setDisFee(rst.getDouble(1));
			prpCdangerUnitDto.setPremium(rst.getDouble(2));
			prpCdangerUnitDto.setSumNoTaxPremium(rst.getDouble(3));
			prpCdangerUnitDto.setSumTaxFee(rst.getDouble(4));
			prpCdangerUnitDto.setDangerShare(rst.getDouble(5));
			cdangerUnitList.add(prpCdangerUnitDto);
		}
		// 保单计税类型
		String taxtype = "";
		String taxtypeSQL = " select t1.taxtype from prpcmain t1,fcorepolicy t2 where t1.policyno=t2.policyno and t2.repolicyno='"
				+ escapeSql(repolicyno) + "'";
		rst = dbManager.executeQuery(taxtypeSQL);
		// The first matching row's tax type is used; with none, the empty string is stamped on the
		// new plan and detail rows.
		if (rst.next()) {
			taxtype = rst.getString(1);
		}

		// 记录重排后的序号(重新生成的分保计划明细和除税单据)
		Map<Integer, String[]> serialNoMap = new HashMap<Integer, String[]>();
		// 生成对应的数据
		ArrayList<FsoReplanDto> fsoReplanDtoList_new = this.genFsoReplan(
				dbManager, repolicyno, taxtype, sumNoTaxPremium,
				cdangerUnitList);
		ArrayList<FsoBranchDto> fsoBranchDtoList_new = this.genFsoBranch(
				dbManager, repolicyno, sumNoTaxPremium, cdangerUnitList,
				serialNoMap);
		// Gets the same starting no-tax total as the other generators, because a double is passed
		// by value and the earlier calls only changed their own copies.
		ArrayList<FsoBranchDDto> fsoBranchDDtoList_new = this.genFsoBranchD(
				dbManager, repolicyno, taxtype, sumNoTaxPremium,
				cdangerUnitList, serialNoMap);
		// 重新保存事务
		this.save(dbManager, repolicyno, fsoReplanDtoList_new,
				fsoBranchDtoList_new, fsoBranchDDtoList_new);
	}

	// 按税率拆分分保明细，尾差计入最后一笔
	public ArrayList<FsoBranchDto> genFsoBranch(DBManager dbManager,
			String repolicyno, double sumNoTaxPremium,
			ArrayList<PrpCdangerUnitDto> cdangerUnitList,
			Map<Integer, String[]> serialNoMap) throws Exception {
		// Stored branch rows come back in serialno order, so the last row in this list is the one
		// that absorbs the rounding remainders.
		String conditions = " recertifyno='" + escapeSql(repolicyno)
				+ "' order by serialno";

		DBFsoBranch dbFsoBranch = new DBFsoBranch(dbManager);
		@SuppressWarnings("unchecked")
		ArrayList<FsoBranchDto> fsoBranchDtoList = (ArrayList<FsoBranchDto>) dbFsoBranch
				.findByConditions(conditions);

		ArrayList<FsoBranchDto> fsoBranchDtoList_new = new ArrayList<FsoBranchDto>();

		// Keyed by VAT rate; holds how much of that rate group's no-tax premium is still
		// unassigned after the rows before the last one.
		Map<Double, Double> rateMap = new HashMap<Double, Double>();

		double oldPremium = 0.00;
		double oldAmount = 0.00;
		double oldShareRate = 0.00;
		double noTaxPremium = 0.00;

		double currentPremium = 0.00;
		double currentAmount = 0.00;
		double currentShareRate = 0.00;

		double taxFee = 0.00;
		double premiumRate = 0.00;
		double taxRate = 0.00;

		// Each stored row yields one new row per rate group, so n rows and k groups give n*k new
		// rows, and an empty group list gives none.
		for (int i = 0; i < fsoBranchDtoList.size(); i++) {
			FsoBranchDto fsoBranchDto = fsoBranchDtoList.get(i);

			oldPremium = fsoBranchDto.getPremium();
			oldAmount = fsoBranchDto.getAmount();
			oldShareRate = fsoBranchDto.getShareRate();

			// 最后一笔计划
			if (i == fsoBranchDtoList.size() - 1) {

				// 循环每一个块
				for (int j = 0; j < cdangerUnitList.size(); j++) {

					FsoBranchDto fsoBranchDto_new = new FsoBranchDto();
					// Copies the old row's properties onto the new one, so keys and the old serial
					// number carry over before the amounts are overwritten.
					BeanUtils.copyProperties(fsoBranchDto_new, fsoBranchDto);

					premiumRate = cdangerUnitList.get(j).getDangerShare();
					taxRate = cdangerUnitList.get(j).getDisFee();

					// 最后一个块
					if (j == cdangerUnitList.size() - 1) {
						// The last group takes whatever premium, amount and share rate the earlier
						// groups left, so the pieces add back to the row's original values.
						currentPremium = oldPremium;
						currentAmount = oldAmount;
						currentShareRate = oldShareRate;

						// 调整后不含税
						noTaxPremium = Str.round(sumNoTaxPremium, 2);
					} else {
						// Share split, e.g. premium 100 with a group share of 0.6 gives 60.00;
						// share rates are rounded to six places, money to two.
						currentPremium = oldPremium * premiumRate;
						currentPremium = Str.round(currentPremium, 2);

						currentAmount = oldAmount * premiumRate;
						currentAmount = Str.round(currentAmount, 2);

						currentShareRate = oldShareRate * premiumRate;
						currentShareRate = Str.round(currentShareRate, 6);

						// 调整后不含税
						if (rateMap.containsKey(taxRate)) {
							// On the last stored row no-tax premium is not derived from the rate:
							// each group takes what rateMap still holds for its rate, or its whole
							// group sum when no earlier row used it. The final group takes what is
							// left of the unit total, e.g. 96.60 minus 56.60 leaves 40.00.
							noTaxPremium = Str.round(rateMap.get(taxRate), 2);
						} else {
							noTaxPremium = cdangerUnitList.get(j)
									.getSumNoTaxPremium();
						}

						// 调整前不含税
						sumNoTaxPremium = Str.round(
								sumNoTaxPremium - noTaxPremium, 2);
					}

					// 税金
					taxFee = Str.round(currentPremium - noTaxPremium, 2);
					// 税金标识
					String taxFlag = "2";
					// taxFlag is 1 for any nonzero rate and 2 for a zero rate.
					if (taxRate != 0) {
						taxFlag = "1";
					}

					// The row balance shrinks by each piece handed out, which is what the last
					// group later picks up.
					oldPremium = Str.round(oldPremium - currentPremium, 2);
					oldAmount = Str.round(oldAmount - currentAmount, 2);
					oldShareRate = Str.round(oldShareRate - currentShareRate, 6);

					fsoBranchDto_new.setPremium(currentPremium);
					fsoBranchDto_new.setAmount(currentAmount);
					fsoBranchDto_new.setShareRate(currentShareRate);

					fsoBranchDto_new.setNoTaxPremium(noTaxPremium);
					fsoBranchDto_new.setVatTaxRate(taxRate);
					fsoBranchDto_new.setTaxFee(taxFee);
					fsoBranchDto_new.setTaxFlag(taxFlag);
					fsoBranchDtoList_new.add(fsoBranchDto_new);

				}
			} else {
				// 循环每一个块
				for (int j = 0; j < cdangerUnitList.size(); j++) {

					FsoBranchDto fsoBranchDto_new = new FsoBranchDto();
					BeanUtils.copyProperties(fsoBranchDto_new, fsoBranchDto);

					premiumRate = cdangerUnitList.get(j).getDangerShare();
					taxRate = cdangerUnitList.get(j).getDisFee();

					// 最后一个块取剩余金额
					if (j == cdangerUnitList.size() - 1) {
						currentPremium = oldPremium;
						currentAmount = oldAmount;
						currentShareRate = oldShareRate;
					} else {
						currentPremium = oldPremium * premiumRate;
						currentPremium = Str.round(currentPremium, 2);

						currentAmount = oldAmount * premiumRate;
						currentAmount = Str.round(currentAmount, 2);

						currentShareRate = oldShareRate * premiumRate;
						currentShareRate = Str.round(currentShareRate, 6);
					}

					// 调整后不含税
					noTaxPremium = currentPremium / (1 + taxRate);
					// Rows before the last derive no-tax premium from the rate: 60.00 at 0.06
					// gives 60/1.06 = 56.603..., rounded to 56.60, so the tax fee is 3.40.
					noTaxPremium = Str.round(noTaxPremium, 2);

					// 税金
					taxFee = Str.round(currentPremium - noTaxPremium, 2);
					// 税金标识
					String taxFlag = "2";
					if (taxRate != 0) {
						taxFlag = "1";
					}
					// 调整前不含税

					sumNoTaxPremium = Str.round(
							sumNoTaxPremium - noTaxPremium, 2);

					// The unit total just above and the row balance both shrink by what this piece
					// took, so by the last stored row sumNoTaxPremium holds only what earlier rows
					// left.
					oldPremium = Str.round(oldPremium - currentPremium, 2);
					oldAmount = Str.round(oldAmount - currentAmount, 2);
					oldShareRate = Str.round(oldShareRate - currentShareRate, 6);

					fsoBranchDto_new.setPremium(currentPremium);
					fsoBranchDto_new.setAmount(currentAmount);
					fsoBranchDto_new.setShareRate(currentShareRate);

					fsoBranchDto_new.setNoTaxPremium(noTaxPremium);
					fsoBranchDto_new.setVatTaxRate(taxRate);
					fsoBranchDto_new.setTaxFee(taxFee);
					fsoBranchDto_new.setTaxFlag(taxFlag);

					// 记录对应税率的金额
					if (rateMap.containsKey(taxRate)) {
						// Each rate starts at its group's no-tax sum, and every piece at that rate
						// is subtracted, e.g. a 113.20 group after a 56.60 piece keeps 56.60 for
						// the last row.
						double currentNoTaxPremium = rateMap.get(taxRate);
						currentNoTaxPremium = Str.round(currentNoTaxPremium
								- noTaxPremium, 2);
						rateMap.put(taxRate, currentNoTaxPremium);
					} else {
						double currentNoTaxPremium = cdangerUnitList.get(j)
								.getSumNoTaxPremium();
						currentNoTaxPremium = Str.round(currentNoTaxPremium
								- noTaxPremium, 2);
						rateMap.put(taxRate, currentNoTaxPremium);
					}
					fsoBranchDtoList_new.add(fsoBranchDto_new);
				}
			}

		}
		// New rows are numbered 1..n in creation order; serialNoMap records, as strings, the old
		// serial number and rate behind each new number so detail rows can find their new parent.
		for (int i = 0; i < fsoBranchDtoList_new.size(); i++) {
			FsoBranchDto fsoBranchDto = fsoBranchDtoList_new.get(i);

			String serialNoOld = fsoBranchDto.getSerialNo() + "";

			fsoBranchDto.setSerialNo(i + 1);
			serialNoMap.put(fsoBranchDto.getSerialNo(), new String[] {
					serialNoOld, fsoBranchDto.getVatTaxRate() + "" });
		}
		return fsoBranchDtoList_new;
	}

	// 按税率拆分分保明细子表，尾差计入最后一笔
	public ArrayList<FsoBranchDDto> genFsoBranchD(DBManager dbManager,
			String repolicyno, String taxType, double sumNoTaxPremium,
			ArrayList<PrpCdangerUnitDto> cdangerUnitList,
			Map<Integer, String[]> serialNoMap) throws Exception {
		// Applies the genFsoBranch split to each detail row's payValue only and also stamps the
		// tax type; the rounding remainder again lands on the last stored row and last rate group.
		String conditions = " recertifyno='" + escapeSql(repolicyno)
				+ "' order by serialno";

		DBFsoBranchD dbFsoBranchD = new DBFsoBranchD(dbManager);
		@SuppressWarnings("unchecked")
		ArrayList<FsoBranchDDto> fsoBranchDDtoList = (ArrayList<FsoBranchDDto>) dbFsoBranchD
				.findByConditions(conditions);

		ArrayList<FsoBranchDDto> fsoBranchDDtoList_new = new ArrayList<FsoBranchDDto>();

		Map<Double, Double> rateMap = new HashMap<Double, Double>();

		double oldPremium = 0.00;
		double noTaxPremium = 0.00;

		double currentPremium = 0.00;

		double taxFee = 0.00;
		double premiumRate = 0.00;
		double taxRate = 0.00;

		for (int i = 0; i < fsoBranchDDtoList.size(); i++) {
			FsoBranchDDto fsoBranchDDto = fsoBranchDDtoList.get(i);

			oldPremium = fsoBranchDDto.getPayValue();

			// 最后一笔计划
			if (i == fsoBranchDDtoList.size() - 1) {

				// 循环每一个块
				for (int j = 0; j < cdangerUnitList.size(); j++) {

					FsoBranchDDto fsoBranchDDto_new = new FsoBranchDDto();
					BeanUtils.copyProperties(fsoBranchDDto_new, fsoBranchDDto);

					premiumRate = cdangerUnitList.get(j).getDangerShare();
					taxRate = cdangerUnitList.get(j).getDisFee();

					// 最后一个块
					if (j == cdangerUnitList.size() - 1) {
						currentPremium = oldPremium;

						// 调整后不含税
						noTaxPremium = Str.round(sumNoTaxPremium, 2);
					} else {
						currentPremium = oldPremium * premiumRate;
						currentPremium = Str.round(currentPremium, 2);

						// 调整后不含税
						if (rateMap.containsKey(taxRate)) {
							noTaxPremium = Str.round(rateMap.get(taxRate), 2);
						} else {
							noTaxPremium = cdangerUnitList.get(j)
									.getSumNoTaxPremium();
						}

						// 调整前不含税
						sumNoTaxPremium = Str.round(
								sumNoTaxPremium - noTaxPremium, 2);
					}

					// 税金
					taxFee = Str.round(currentPremium - noTaxPremium, 2);
					// 税金标识
					String taxFlag = "2";
					if (taxRate != 0) {
						taxFlag = "1";
					}

					oldPremium = Str.round(oldPremium - currentPremium, 2);

					fsoBranchDDto_new.setPayValue(currentPremium);

					fsoBranchDDto_new.setNoTaxPremium(noTaxPremium);
					fsoBranchDDto_new.setVatTaxRate(taxRate);
					fsoBranchDDto_new.setTaxFee(taxFee);
					fsoBranchDDto_new.setTaxFlag(taxFlag);
					fsoBranchDDto_new.setTaxType(taxType);
					fsoBranchDDtoList_new.add(fsoBranchDDto_new);

				}
			} else {
				// 循环每一个块
				for (int j = 0; j < cdangerUnitList.size(); j++) {

					FsoBranchDDto fsoBranchDDto_new = new FsoBranchDDto();
					BeanUtils.copyProperties(fsoBranchDDto_new, fsoBranchDDto);

					premiumRate = cdangerUnitList.get(j).getDangerShare();
					taxRate = cdangerUnitList.get(j).getDisFee();

					// 最后一个块取剩余金额
					if (j == cdangerUnitList.size() - 1) {
						currentPremium = oldPremium;
					} else {
						currentPremium = oldPremium * premiumRate;
						currentPremium = Str.round(currentPremium, 2);

					}

					// 调整后不含税
					noTaxPremium = currentPremium / (1 + taxRate);
					noTaxPremium = Str.round(noTaxPremium, 2);

					// 税金
					taxFee = Str.round(currentPremium - noTaxPremium, 2);
					// 税金标识
					String taxFlag = "2";
					if (taxRate != 0) {
						taxFlag = "1";
					}
					// 调整前不含税

					sumNoTaxPremium = Str.round(
							sumNoTaxPremium - noTaxPremium, 2);

					oldPremium = Str.round(oldPremium - currentPremium, 2);

					fsoBranchDDto_new.setPayValue(currentPremium);


					fsoBranchDDto_new.setNoTaxPremium(noTaxPremium);
					fsoBranchDDto_new.setVatTaxRate(taxRate);
					fsoBranchDDto_new.setTaxFee(taxFee);
					fsoBranchDDto_new.setTaxFlag(taxFlag);
					fsoBranchDDto_new.setTaxType(taxType);

					// 记录对应税率的金额
					if (rateMap.containsKey(taxRate)) {
						double currentNoTaxPremium = rateMap.get(taxRate);
						currentNoTaxPremium = Str.round(currentNoTaxPremium
								- noTaxPremium, 2);
						rateMap.put(taxRate, currentNoTaxPremium);
					} else {
						double currentNoTaxPremium = cdangerUnitList.get(j)
								.getSumNoTaxPremium();
						currentNoTaxPremium = Str.round(currentNoTaxPremium
								- noTaxPremium, 2);
						rateMap.put(taxRate, currentNoTaxPremium);
					}
					fsoBranchDDtoList_new.add(fsoBranchDDto_new);
				}
			}

		}

		// Each detail row still holds its old branch serial number from the copy; the first
		// serialNoMap entry matching that number and the row's rate gives the new number, and a
		// row with no match keeps the old one.
		for (int j = 0; j < fsoBranchDDtoList_new.size(); j++) {
			FsoBranchDDto fsoBranchDDto = fsoBranchDDtoList_new.get(j);
			for (Map.Entry<Integer, String[]> entry : serialNoMap.entrySet()) {
				String[] arr = entry.getValue();
				// The rate string came from double-to-string conversion, which parseDouble reads
				// back to the same double, so == matches identical rates.
				if (fsoBranchDDto.getSerialNo() == Integer.parseInt(arr[0])
						&& fsoBranchDDto.getVatTaxRate() == Double
								.parseDouble(arr[1])) {
					fsoBranchDDto.setSerialNo(entry.getKey());
					break;
				}
			}
		}

		return fsoBranchDDtoList_new;
	}

	/**
	 * Splits the plan rows the same way on payValue and stamps the tax type, then numbers the new
	 * rows 1..n without recording the old numbers.
	 */
	public ArrayList<FsoReplanDto> genFsoReplan(DBManager dbManager,
			String repolicyno, String taxtype, double sumNoTaxPremium,
			ArrayList<PrpCdangerUnitDto> cdangerUnitList) throws Exception {

		DBFsoReplan dbFsoReplan = new DBFsoReplan(dbManager);
		// Only plan rows with paytype P are re-split, and save deletes only those, so rows with
		// other pay types stay untouched.
		String condition = " paytype='P' and repolicyno='" + escapeSql(repolicyno) + "'";
		@SuppressWarnings("unchecked")
		ArrayList<FsoReplanDto> fsoReplanDtoList = (ArrayList<FsoReplanDto>) dbFsoReplan
				.findByConditions(condition);
		ArrayList<FsoReplanDto> fsoReplanDtoList_new = new ArrayList<FsoReplanDto>();

		Map<Double, Double> rateMap = new HashMap<Double, Double>();

		double oldPremium = 0.00;
		double noTaxPremium = 0.00;

		double currentPremium = 0.00;

		double taxFee = 0.00;
		double premiumRate = 0.00;
		double taxRate = 0.00;

		for (int i = 0; i < fsoReplanDtoList.size(); i++) {
			FsoReplanDto fsoReplanDto = fsoReplanDtoList.get(i);

			oldPremium = fsoReplanDto.getPayValue();

			// 最后一笔计划
			if (i == fsoReplanDtoList.size() - 1) {

				// 循环每一个块
				for (int j = 0; j < cdangerUnitList.size(); j++) {

					FsoReplanDto fsoReplanDto_new = new FsoReplanDto();
					BeanUtils.copyProperties(fsoReplanDto_new, fsoReplanDto);

					premiumRate = cdangerUnitList.get(j).getDangerShare();
					taxRate = cdangerUnitList.get(j).getDisFee();

					// 最后一个块
					if (j == cdangerUnitList.size() - 1) {
						currentPremium = oldPremium;

						// 调整后不含税
						noTaxPremium = Str.round(sumNoTaxPremium, 2);
					} else {
						currentPremium = oldPremium * premiumRate;
						currentPremium = Str.round(currentPremium, 2);

						// 调整后不含税
						if (rateMap.containsKey(taxRate)) {
							noTaxPremium = Str.round(rateMap.get(taxRate), 2);
						} else {
							noTaxPremium = cdangerUnitList.get(j)
									.getSumNoTaxPremium();
						}

						// 调整前不含税
						sumNoTaxPremium = Str.round(
								sumNoTaxPremium - noTaxPremium, 2);
					}

					// 税金
					taxFee = Str.round(currentPremium - noTaxPremium, 2);
					// 税金标识
					String taxFlag = "2";
					if (taxRate != 0) {
						taxFlag = "1";
					}

					oldPremium = Str.round(oldPremium - currentPremium, 2);

					fsoReplanDto_new.setPayValue(currentPremium);

					fsoReplanDto_new.setNoTaxPremium(noTaxPremium);
					fsoReplanDto_new.setVatTaxRate(taxRate);
					fsoReplanDto_new.setTaxFee(taxFee);
					fsoReplanDto_new.setTaxFlag(taxFlag);
					fsoReplanDto_new.setTaxType(taxtype);
					fsoReplanDtoList_new.add(fsoReplanDto_new);

				}
			} else {
				// 循环每一个块
				for (int j = 0; j < cdangerUnitList.size(); j++) {

					FsoReplanDto fsoReplanDto_new = new FsoReplanDto();
					BeanUtils.copyProperties(fsoReplanDto_new, fsoReplanDto);

					premiumRate = cdangerUnitList.get(j).getDangerShare();
					taxRate = cdangerUnitList.get(j).getDisFee();

					// 最后一个块取剩余金额
					if (j == cdangerUnitList.size() - 1) {
						currentPremium = oldPremium;

					} else {
						currentPremium = oldPremium * premiumRate;
						currentPremium = Str.round(currentPremium, 2);
					}

					// 调整后不含税
					noTaxPremium = currentPremium / (1 + taxRate);
					noTaxPremium = Str.round(noTaxPremium, 2);

					// 税金
					taxFee = Str.round(currentPremium - noTaxPremium, 2);
					// 税金标识
					String taxFlag = "2";
					if (taxRate != 0) {
						taxFlag = "1";
					}
					// 调整前不含税

					sumNoTaxPremium = Str.round(
							sumNoTaxPremium - noTaxPremium, 2);

					oldPremium = Str.round(oldPremium - currentPremium, 2);

					fsoReplanDto_new.setPayValue(currentPremium);

					fsoReplanDto_new.setNoTaxPremium(noTaxPremium);
					fsoReplanDto_new.setVatTaxRate(taxRate);
					fsoReplanDto_new.setTaxFee(taxFee);
					fsoReplanDto_new.setTaxFlag(taxFlag);
					fsoReplanDto_new.setTaxType(taxtype);

					// 记录对应税率的金额
					if (rateMap.containsKey(taxRate)) {
						double currentNoTaxPremium = rateMap.get(taxRate);
						currentNoTaxPremium = Str.round(currentNoTaxPremium
								- noTaxPremium, 2);
						rateMap.put(taxRate, currentNoTaxPremium);
					} else {
						double currentNoTaxPremium = cdangerUnitList.get(j)
								.getSumNoTaxPremium();
						currentNoTaxPremium = Str.round(currentNoTaxPremium
								- noTaxPremium, 2);
						rateMap.put(taxRate, currentNoTaxPremium);
					}
					fsoReplanDtoList_new.add(fsoReplanDto_new);
				}
			}

		}

		for (int i = 0; i < fsoReplanDtoList_new.size(); i++) {
			FsoReplanDto fsoReplanDto = fsoReplanDtoList_new.get(i);

			fsoReplanDto.setSerialNo(i + 1);
		}

		return fsoReplanDtoList_new;
	}

	/**
	 * Replaces the stored rows for the policy number; the delete filters match the ones the
	 * generators read with, so exactly the rows that were split are removed.
	 */
	public void save(DBManager dbManager, String repolicyno,
			ArrayList<FsoReplanDto> fsoReplanDtoList,
			ArrayList<FsoBranchDto> fsoBranchDtoList,
			ArrayList<FsoBranchDDto> fsoBranchDDtoList) throws Exception {
		try {
			// 先删除重新保存，根据repolicyno查询
			String conditions1 = " paytype='P' and repolicyno='" + escapeSql(repolicyno)
					+ "'";
			String conditions2 = " recertifyno='" + escapeSql(repolicyno) + "'";

			BLFsoReplanAction blFsoReplanAction = new BLFsoReplanAction();
			BLFsoBranchAction blFsoBranchAction = new BLFsoBranchAction();
			BLFsoBranchDAction blFsoBranchDAction = new BLFsoBranchDAction();

			blFsoReplanAction.deleteByConditions(dbManager, conditions1);
			// Detail rows are deleted before their branch rows and inserted after them.
			blFsoBranchDAction.deleteByConditions(dbManager, conditions2);
			blFsoBranchAction.deleteByConditions(dbManager, conditions2);

			blFsoReplanAction.insert(fsoReplanDtoList, dbManager);
			blFsoBranchAction.insert(fsoBranchDtoList, dbManager);
			blFsoBranchDAction.insert(fsoBranchDDtoList, dbManager);

		} catch (Exception e) {
			// The error is printed and rethrown unchanged; this method itself undoes none of the
			// deletes or inserts already run.
			e.printStackTrace();
			throw e;
		}
	}

}
