/*
 * Splits the reinsurance records of one re-endorsement by VAT rate. reApproveP reads the danger
 * unit's untaxed premium total and each rate's share of the danger items. genFsoReplan,
 * genFsoBranch and genFsoBranchD then turn every stored row into one row per rate, and save
 * replaces the stored rows with these results. Within each source row the last rate takes whatever
 * premium is left, and the last source row takes untaxed premium from what remains of the
 * danger-unit total. genFsoBranch fills serialNoMap, which genFsoBranchD reads to renumber detail
 * rows, so those two calls must run in that order.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.out.bl.action.domain.BLFsoBranchAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoBranchDAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoReplanAction;
import com.sylarix.reins.out.dto.domain.FsoBranchDDto;
import com.sylarix.reins.out.dto.domain.FsoBranchDto;
import com.sylarix.reins.out.dto.domain.FsoReplanDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoBranch;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoBranchD;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoReplan;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.string.Str;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;

/**
 * 
 * Title: 按增值税税率重新拆分批单的分保信息
 */
public class BLReinsPApproveForVatAction {

	/**
	 * 
	 * Title: 方法说明： 按危险单位各税率占比拆分FsoReplan、FsoBranch、FsoBranchD并保存
	 * 
	 */
	public void reApproveP(DBManager dbManager, String reendorno) throws Exception {
		ResultSet rst = null;
		// 合同未税保费
		double sumChgNoTaxPremium = 0;
		// 获取未税保费
		String dagerunitSQL = "select t.chgnotaxpremium from prppdangerunit t where exists( select 1 from fporeendor a where a.endorno=t.endorseno and a.dangerno=t.dangerno and a.reendorno='"
				+ escapeSqlLiteral(reendorno) + "')";
		// Only the first row is read; with no matching danger unit the untaxed total stays 0.
		rst = dbManager.executeQuery(dagerunitSQL);
		if (rst.next()) {
			sumChgNoTaxPremium = rst.getDouble(1);
		}
		// 先查询PrpPdangerItem获取税率、保费、未税保费的占比
		String dangeritemSQL = "select t.vattaxrate,sum(t.chgpremium) chgpremium,sum(t.chgnotaxpremium) chgnotaxpremium,sum(t.chgtaxfee) chgtaxfee,"
				+ " case when (select a.chgpremium from prppdangerunit a where a.endorseNo=t.endorseno and a.dangerno=t.dangerno)=0 then 0 else"
				+ " sum(t.chgpremium)/(select a.chgpremium from prppdangerunit a where a.endorseNo=t.endorseno and a.dangerno=t.dangerno) end dangershare"
				+ " from prppdangeritem t where"
				+ " exists(select 1 from fporeendor a where a.endorno=t.endorseno and a.dangerno=t.dangerno and a.reendorno='"
				+ escapeSqlLiteral(reendorno) + "'" + " )" + " group by t.endorseno,t.dangerno,t.vattaxrate order by t.vattaxrate";
		// One row per endorsement, danger unit and VAT rate, ordered by rate, so the highest rate
		// comes last and receives the remainders in every generator. Column 5 is that rate's share
		// of the unit's premium, or 0 when the unit premium is 0.
		rst = dbManager.executeQuery(dangeritemSQL);
		ArrayList<PrpPdangerUnitDto> pdangerUnitList = new ArrayList<PrpPdangerUnitDto>();
		PrpPdangerUnitDto prpPdangerUnitDto = null;
		while (rst.next()) {
			prpPdangerUnitDto = new PrpPdangerUnitDto();
			// The VAT rate is carried in the DisFee field, and every generator reads it back
			// through getDisFee.
			prpPdangerUnitDto.setDisFee(rst.getDouble(1));
			prpPdangerUnitDto.setChgPremium(rst.getDouble(2));
			prpPdangerUnitDto.setChgNoTaxPremium(rst.getDouble(3));
			prpPdangerUnitDto.setChgTaxFee(rst.getDouble(4));
			prpPdangerUnitDto.setDangerShare(rst.getDouble(5));
			pdangerUnitList.add(prpPdangerUnitDto);
		}

		// The last share is set to 1 minus the earlier shares, rounding to two places after each
		// subtraction, so the shares add up to about 1. Example with shares 0.333, 0.333, 0.334:
		// 1-0.333 gives 0.67, then 0.67-0.333 gives 0.34, so the last share becomes 0.34. The
		// earlier shares keep their unrounded values.
		double premiumRate = 1;
		for (int i = 0; i < pdangerUnitList.size(); i++) {
			PrpPdangerUnitDto prpPdangerUnitDto1 = pdangerUnitList.get(i);
			if (i == pdangerUnitList.size() - 1) {
				prpPdangerUnitDto1.setDangerShare(premiumRate);
			} else {
				premiumRate = new BigDecimal(premiumRate - prpPdangerUnitDto1.getDangerShare()).setScale(2,
						BigDecimal.ROUND_HALF_UP).doubleValue();
			}
		}
		// 默认存在一条数据
		if (pdangerUnitList.size() <= 0) {
			// With no danger items, one placeholder rate row is built so each generator still
			// emits a row per source row. As the only entry it is also the last, so it receives
			// the whole amount and its share and chgNoTaxPremium are never used.
			prpPdangerUnitDto = new PrpPdangerUnitDto();
			// Takes the highest VAT rate among danger items of endorsements on the same policy
			// whose endorsetimes do not exceed that of this re-endorsement's endorsement. If no
			// row is returned, setDisFee is never called.
			dangeritemSQL = " select max(vattaxrate) vattaxrate from prppdangeritem t where endorseno in (select endorseno from prpphead where policyno in "
					+ " (select policyno from  prpphead where endorseNo=( select a.endorno from fporeendor a where a.endorno=t.endorseno and a.dangerno=t.dangerno and a.reendorno='"
					+ escapeSqlLiteral(reendorno) + "'))" + " and endorsetimes <=(" + "select endorsetimes from  prpphead where endorseno =(" + " select a.endorno from fporeendor a where a.endorno=t.endorseno and a.dangerno=t.dangerno and a.reendorno='" + escapeSqlLiteral(reendorno)
					+ "')))";
			rst = dbManager.executeQuery(dangeritemSQL);
			while (rst.next()) {
				prpPdangerUnitDto.setDisFee(rst.getDouble(1));
			}
			prpPdangerUnitDto.setChgNoTaxPremium(0);
			pdangerUnitList.add(prpPdangerUnitDto);
		}
		// 获取保单税改标识
		String taxtype = "";
		// Tax-reform type of the policy behind the re-endorsement, first row only. It stays empty
		// when nothing matches, and it is copied onto every new FsoReplan and FsoBranchD row.
		String taxtypeSQL = " select t1.taxtype from prppmain t1,fporeendor t2 where t1.endorseno=t2.endorno and t2.reendorno='"
				+ escapeSqlLiteral(reendorno) + "'";
		
		rst = dbManager.executeQuery(taxtypeSQL);
		if (rst.next()) {
			taxtype = rst.getString(1);
		}
		// 1、fsoReplan信息重算
		// 重算后的险种信息
		Map<Integer, String[]> serialNoMap = new HashMap<Integer, String[]>();
		// sumChgNoTaxPremium is a primitive passed by value, so each generator starts from the
		// same full untaxed total. serialNoMap must be filled by genFsoBranch before genFsoBranchD
		// reads it.
		ArrayList<FsoReplanDto> fsoReplanDtoList_new = genFsoReplan(dbManager, reendorno, taxtype,
				sumChgNoTaxPremium, pdangerUnitList);
		ArrayList<FsoBranchDto> fsoBranchDtoList_new = genFsoBranch(dbManager, reendorno, sumChgNoTaxPremium,
				pdangerUnitList, serialNoMap);// 重算后的再保合约信息
		ArrayList<FsoBranchDDto> fsoBranchDDtoList_new = genFsoBranchD(dbManager, reendorno, taxtype,
				sumChgNoTaxPremium, pdangerUnitList, serialNoMap);
		// 3、保存
		save(dbManager, reendorno, fsoReplanDtoList_new, fsoBranchDtoList_new, fsoBranchDDtoList_new);
	}

	/**
	 * 
	 * Title: 方法说明： 根据FsoBranch按税率拆分生成FsoBranch
	 * 
	 */
	public ArrayList<FsoBranchDto> genFsoBranch(DBManager dbManager, String reendorno, double sumChgNoTaxPremium,
			ArrayList<PrpPdangerUnitDto> pdangerUnitList, Map<Integer, String[]> serialNoMap) throws Exception {
		// Rows come smallest absolute premium first, so the largest contract is last and absorbs
		// the untaxed-premium remainder.
		String conditions = " recertifyno='" + escapeSqlLiteral(reendorno) + "' order by abs(premium)";
		DBFsoBranch dbFsoBranch = new DBFsoBranch(dbManager);
		ArrayList<FsoBranchDto> fsoBranchDtoList = (ArrayList<FsoBranchDto>) dbFsoBranch.findByConditions(conditions);
		ArrayList<FsoBranchDto> fsoBranchDtoList_new = new ArrayList<FsoBranchDto>();
		// Per VAT rate, the danger items' untaxed premium not yet handed out to earlier rows. A
		// rate is seeded from its item chgNoTaxPremium the first time it is used.
		Map<Double, Double> rateMap = new HashMap<Double, Double>();// 记录合同下的不同税率对应-不含税保费

		double oldPremium = 0.0;// 当前循环的合同应分保费
		double oldAmount = 0.0;
		double oldShareRate = 0.0;
		double noTaxPremium = 0.0;// 当前循环的合同应分未税保费
		double currentPremium = 0.0;// 当前循环各个税率对应保费
		double currentAmount = 0.0;
		double currentShareRate = 0.0;
		double taxFee = 0.0;// 当前循环各个税率对应的税额
		double premiumRate = 0.0;// 按保费分摊比例
		double taxRate = 0.0;// 税率
		// Each source row is copied with BeanUtils once per rate entry and then given split
		// amounts, so n rows and m rates give n*m new rows.
		for (int i = 0; i < fsoBranchDtoList.size(); i++) {
			FsoBranchDto fsoBranchDto = fsoBranchDtoList.get(i);
			oldPremium = fsoBranchDto.getPremium();
			oldAmount = fsoBranchDto.getAmount();
			oldShareRate = fsoBranchDto.getShareRate();
			// In the last source row, untaxed premium comes from what is left rather than from the
			// formula. A rate with nonzero premium gets its rateMap balance, or its full item
			// amount if no earlier row used it. The last rate gets whatever remains of
			// sumChgNoTaxPremium.
			if (i == fsoBranchDtoList.size() - 1) {
				for (int j = 0; j < pdangerUnitList.size(); j++) {
					FsoBranchDto fsoBranchDto_new = new FsoBranchDto();
					BeanUtils.copyProperties(fsoBranchDto_new, fsoBranchDto);
					premiumRate = pdangerUnitList.get(j).getDangerShare();
					taxRate = pdangerUnitList.get(j).getDisFee();
					if (j == pdangerUnitList.size() - 1) {// 未税保费以差额计算
						currentPremium = oldPremium;
						currentAmount = oldAmount;
						currentShareRate = oldShareRate;
						noTaxPremium = Str.round(sumChgNoTaxPremium,2);
					} else {
						// The share is applied to the amount still unassigned in this row, because
						// oldPremium shrinks after each rate. Example: premium 100 with shares
						// 0.5, 0.3 and a last rate gives 50, then 50*0.3=15, and the last rate
						// gets 35.
						currentPremium = oldPremium * premiumRate;
						currentPremium = Str.round(currentPremium,2);
						currentAmount = oldAmount * premiumRate;
						currentAmount = Str.round(currentAmount,2);
						currentShareRate = oldShareRate*premiumRate;
						currentShareRate = Str.round(currentShareRate,6);
						if (0 != pdangerUnitList.get(j).getChgPremium()) {
							noTaxPremium = Str.round(sumChgNoTaxPremium,2);
							if (rateMap.containsKey(taxRate)) {
								noTaxPremium = Str.round(rateMap.get(taxRate),2);
							} else {
								noTaxPremium = Str.round(pdangerUnitList.get(j).getChgNoTaxPremium(),2);
							}
							// Each amount handed out here is taken off the running total, so the
							// last rate receives only what earlier rows and rates left.
							sumChgNoTaxPremium = Str.round((sumChgNoTaxPremium - noTaxPremium),2);
						} else {
							// A rate whose items carry no premium gets premium/(1+rate), and
							// unlike the branch above this amount is not taken off
							// sumChgNoTaxPremium.
							noTaxPremium = currentPremium / (1 + taxRate);
							noTaxPremium = Str.round(noTaxPremium,2);
						}

					}
					taxFee = Str.round((currentPremium - noTaxPremium),2);
					// taxFlag is 1 for any nonzero rate and 2 for a zero rate.
					String taxFlag = "2";
					if (taxRate != 0) {
						taxFlag = "1";
					}
					
					// Remainders carry to the next rate: premium and amount at two places, share
					// rate at six.
					oldPremium = Str.round((oldPremium-currentPremium), 2);
					oldAmount = Str.round((oldAmount-currentAmount), 2);
					oldShareRate = Str.round((oldShareRate-currentShareRate), 6);
					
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
				// Every source row except the last uses the formula only. Example: premium 53.00
				// at rate 0.06 gives untaxed 50.00 and tax 3.00.
				for (int j = 0; j < pdangerUnitList.size(); j++) {
					FsoBranchDto fsoBranchDto_new = new FsoBranchDto();
					BeanUtils.copyProperties(fsoBranchDto_new, fsoBranchDto);
					premiumRate = pdangerUnitList.get(j).getDangerShare();
					taxRate = pdangerUnitList.get(j).getDisFee();
					if (j == pdangerUnitList.size() - 1) {// 保费以差额计算
						currentPremium = oldPremium;
						currentAmount = oldAmount;
						currentShareRate = oldShareRate;
					} else {
						currentPremium = oldPremium * premiumRate;
						currentPremium = Str.round(currentPremium,2);
						currentAmount = oldAmount * premiumRate;
						currentAmount = Str.round(currentAmount,2);
						currentShareRate = oldShareRate*premiumRate;
						currentShareRate = Str.round(currentShareRate,6);
					}
					// 未税保费、税金按公式计算
					noTaxPremium = currentPremium / (1 + taxRate);
					noTaxPremium = Str.round(noTaxPremium,2);
					taxFee = Str.round((currentPremium - noTaxPremium),2);
					String taxFlag = "2";
					if (taxRate != 0) {
						taxFlag = "1";
					}
					// The untaxed amount is taken off both the overall total and the rate's
					// rateMap balance, so the last source row receives what the danger items still
					// hold.
					sumChgNoTaxPremium = Str.round((sumChgNoTaxPremium - noTaxPremium),2);
					oldPremium = Str.round((oldPremium-currentPremium), 2);
					oldAmount = Str.round((oldAmount-currentAmount), 2);
					oldShareRate = Str.round((oldShareRate-currentShareRate), 6);
					fsoBranchDto_new.setPremium(currentPremium);
					fsoBranchDto_new.setAmount(currentAmount);
					fsoBranchDto_new.setShareRate(currentShareRate);
					fsoBranchDto_new.setNoTaxPremium(noTaxPremium);
					fsoBranchDto_new.setVatTaxRate(taxRate);
					fsoBranchDto_new.setTaxFee(taxFee);
					fsoBranchDto_new.setTaxFlag(taxFlag);
					if (rateMap.containsKey(taxRate)) {
						double currentNoTaxPremium = rateMap.get(taxRate);
						currentNoTaxPremium = Str.round((currentNoTaxPremium - noTaxPremium),2);
						rateMap.put(taxRate, currentNoTaxPremium);
					} else {
						double currentNoTaxPremium = pdangerUnitList.get(j).getChgNoTaxPremium();
						currentNoTaxPremium = Str.round((currentNoTaxPremium - noTaxPremium), 2);
						rateMap.put(taxRate, currentNoTaxPremium);
					}
					fsoBranchDtoList_new.add(fsoBranchDto_new);
				}
			}
		}
		// 重排serialNo
		for (int i = 0; i < fsoBranchDtoList_new.size(); i++) {
			// New rows are numbered 1..n in list order. serialNoMap stores, under each new number,
			// the row's old serial and its rate as strings, which genFsoBranchD uses as a key to
			// look up new serials.
			FsoBranchDto fsoBranchDto = fsoBranchDtoList_new.get(i);
			String serialNoOld = fsoBranchDto.getSerialNo()+"";
			fsoBranchDto.setSerialNo(i + 1);
			serialNoMap.put(fsoBranchDto.getSerialNo(), new String[]{serialNoOld,fsoBranchDto.getVatTaxRate()+""});
		}
		return fsoBranchDtoList_new;
	}
	
	/**
	 * 
	 * Title:方法说明： 根据FsoBranchD生成FsoBranchD
	 * 
	 */
	public ArrayList<FsoBranchDDto> genFsoBranchD(DBManager dbManager, String reendorno, String taxType,
			double sumChgNoTaxPremium, ArrayList<PrpPdangerUnitDto> pdangerUnitList,
			Map<Integer, String[]> serialNoMap) throws Exception {
		// Applies the genFsoBranch rules to payValue alone, smallest absolute value first, and
		// also stamps taxType on each new row.
		String conditions = " recertifyno='" + escapeSqlLiteral(reendorno) + "' order by abs(payvalue)";
		DBFsoBranchD dbFsoBranchD = new DBFsoBranchD(dbManager);
		ArrayList<FsoBranchDDto> fsoBranchDDtoList = (ArrayList<FsoBranchDDto>) dbFsoBranchD.findByConditions(conditions);
		ArrayList<FsoBranchDDto> fsoBranchDDtoList_new = new ArrayList<FsoBranchDDto>();
		Map<Double, Double> rateMap = new HashMap<Double, Double>();// 记录合同下的不同税率对应-不含税保费

		double oldPremium = 0.0;// 当前循环的合同应分保费
		double noTaxPremium = 0.0;// 当前循环的合同应分未税保费
		double currentPremium = 0.0;// 当前循环各个税率对应保费
		double taxFee = 0.0;// 当前循环各个税率对应的税额
		double premiumRate = 0.0;// 按保费分摊比例
		double taxRate = 0.0;// 税率
		for (int i = 0; i < fsoBranchDDtoList.size(); i++) {
			FsoBranchDDto fsoBranchDDto = fsoBranchDDtoList.get(i);
			oldPremium = fsoBranchDDto.getPayValue();
			// The last-row remainder rules match genFsoBranch. Its running totals are its own,
			// since sumChgNoTaxPremium here is a local copy.
			if (i == fsoBranchDDtoList.size() - 1) {
				for (int j = 0; j < pdangerUnitList.size(); j++) {
					FsoBranchDDto fsoBranchDDto_new = new FsoBranchDDto();
					BeanUtils.copyProperties(fsoBranchDDto_new, fsoBranchDDto);
					premiumRate = pdangerUnitList.get(j).getDangerShare();
					taxRate = pdangerUnitList.get(j).getDisFee();
					if (j == pdangerUnitList.size() - 1) {// 未税保费以差额计算
						currentPremium = oldPremium;
						noTaxPremium = Str.round(sumChgNoTaxPremium,2);
					} else {
						currentPremium = oldPremium * premiumRate;
						currentPremium = Str.round(currentPremium,2);
						if (0 != pdangerUnitList.get(j).getChgPremium()) {
							noTaxPremium = Str.round(sumChgNoTaxPremium,2);
							if (rateMap.containsKey(taxRate)) {
								noTaxPremium = Str.round(rateMap.get(taxRate),2);
							} else {
								noTaxPremium = Str.round(pdangerUnitList.get(j).getChgNoTaxPremium(),2);
							}
							sumChgNoTaxPremium = Str.round((sumChgNoTaxPremium - noTaxPremium),2);
						} else {
							noTaxPremium = currentPremium / (1 + taxRate);
							noTaxPremium = Str.round(noTaxPremium,2);
						}

					}
					taxFee = Str.round((currentPremium - noTaxPremium),2);
					String taxFlag = "2";
					if (taxRate != 0) {
						taxFlag = "1";
					}
					
					oldPremium = Str.round((oldPremium-currentPremium), 2);
					
					fsoBranchDDto_new.setPayValue(currentPremium);
					fsoBranchDDto_new.setNoTaxPremium(noTaxPremium);
					fsoBranchDDto_new.setVatTaxRate(taxRate);
					fsoBranchDDto_new.setTaxFee(taxFee);
					fsoBranchDDto_new.setTaxFlag(taxFlag);
					fsoBranchDDto_new.setTaxType(taxType);
					fsoBranchDDtoList_new.add(fsoBranchDDto_new);
				}
			} else {
				for (int j = 0; j < pdangerUnitList.size(); j++) {
					FsoBranchDDto fsoBranchDDto_new = new FsoBranchDDto();
					BeanUtils.copyProperties(fsoBranchDDto_new, fsoBranchDDto);
					premiumRate = pdangerUnitList.get(j).getDangerShare();
					taxRate = pdangerUnitList.get(j).getDisFee();
					if (j == pdangerUnitList.size() - 1) {// 保费以差额计算
						currentPremium =  oldPremium;
					} else {
						currentPremium = oldPremium * premiumRate;
						currentPremium = Str.round(currentPremium,2);
					}
					// 未税保费、税金按公式计算
					noTaxPremium = currentPremium / (1 + taxRate);
					noTaxPremium = Str.round(noTaxPremium,2);
					taxFee = Str.round((currentPremium - noTaxPremium),2);
					String taxFlag = "2";
					if (taxRate != 0) {
						taxFlag = "1";
					}
					sumChgNoTaxPremium = Str.round((sumChgNoTaxPremium - noTaxPremium),2);
					oldPremium = Str.round((oldPremium-currentPremium), 2);
					fsoBranchDDto_new.setPayValue(currentPremium);
					fsoBranchDDto_new.setNoTaxPremium(noTaxPremium);
					fsoBranchDDto_new.setVatTaxRate(taxRate);
					fsoBranchDDto_new.setTaxFee(taxFee);
					fsoBranchDDto_new.setTaxFlag(taxFlag);
					fsoBranchDDto_new.setTaxType(taxType);
					if (rateMap.containsKey(taxRate)) {
						double currentNoTaxPremium = rateMap.get(taxRate);
						currentNoTaxPremium = Str.round((currentNoTaxPremium - noTaxPremium),2);
						rateMap.put(taxRate, currentNoTaxPremium);
					} else {
						double currentNoTaxPremium = pdangerUnitList.get(j).getChgNoTaxPremium();
						currentNoTaxPremium = Str.round((currentNoTaxPremium - noTaxPremium),2);
						rateMap.put(taxRate, currentNoTaxPremium);
					}
					fsoBranchDDtoList_new.add(fsoBranchDDto_new);
				}
			}
		}
		// 重排serialNo
		for (int j = 0; j < fsoBranchDDtoList_new.size(); j++) {
			// A detail row takes the new serial of the branch row with the same old serial and the
			// same rate. The rate compares equal because Double.parseDouble restores exactly the
			// value that string concatenation wrote. The first match in HashMap iteration order
			// wins, and a row with no match keeps its old serial.
			FsoBranchDDto fsoBranchDDto = fsoBranchDDtoList_new.get(j);
			for (Map.Entry<Integer, String[]> entry : serialNoMap.entrySet()) {
				String[] arr = entry.getValue();
				if (fsoBranchDDto.getSerialNo()==Integer.parseInt(arr[0]) && fsoBranchDDto.getVatTaxRate()==Double.parseDouble(arr[1])) {
					fsoBranchDDto.setSerialNo(entry.getKey());
					break;
				}
			}
		}
		return fsoBranchDDtoList_new;
	}

	/**
	 * 
	 * Title: 方法说明： 根据PrpPdangerUnit生成FsoReplanDto
	 * 
	 */
	public ArrayList<FsoReplanDto> genFsoReplan(DBManager dbManager, String reendorno, String taxtype,
			double sumChgNoTaxPremium, ArrayList<PrpPdangerUnitDto> pdangerUnitList) throws Exception {

		// Only rows with paytype 'E' for this re-endorsement are split, smallest absolute payValue
		// first. save deletes under the same filter, so other pay types are left untouched.
		DBFsoReplan dbFsoReplan = new DBFsoReplan(dbManager);
		// 险种
		String condition = " paytype='E' and reendorno='" + escapeSqlLiteral(reendorno) + "' order by abs(payvalue)";
		// 获取签单的合同信息
		ArrayList<FsoReplanDto> fsoReplanDtoList = (ArrayList<FsoReplanDto>) dbFsoReplan.findByConditions(condition);

		ArrayList<FsoReplanDto> fsoReplanDtoList_new = new ArrayList<FsoReplanDto>();
		Map<Double, Double> rateMap = new HashMap<Double, Double>();// 记录合同下的不同税率对应-不含税保费

		double oldPremium = 0.0;// 当前循环的合同应分保费
		double noTaxPremium = 0.0;// 当前循环的合同应分未税保费
		double currentPremium = 0.0;// 当前循环各个税率对应保费
		double taxFee = 0.0;// 当前循环各个税率对应的税额
		double premiumRate = 0.0;// 按保费分摊比例
		double taxRate = 0.0;// 税率
		for (int i = 0; i < fsoReplanDtoList.size(); i++) {
			FsoReplanDto fsoReplanDto = fsoReplanDtoList.get(i);
			oldPremium = fsoReplanDto.getPayValue();
			// The last source row follows the genFsoBranch remainder rules on payValue. Earlier
			// rows use premium/(1+rate) and feed rateMap and the running untaxed total.
			if (i == fsoReplanDtoList.size() - 1) {
				for (int j = 0; j < pdangerUnitList.size(); j++) {
					FsoReplanDto fsoReplanDto_new = new FsoReplanDto();
					BeanUtils.copyProperties(fsoReplanDto_new, fsoReplanDto);
					premiumRate = pdangerUnitList.get(j).getDangerShare();
					taxRate = pdangerUnitList.get(j).getDisFee();
					if (j == pdangerUnitList.size() - 1) {// 未税保费以差额计算
						currentPremium = oldPremium;
						noTaxPremium = Str.round(sumChgNoTaxPremium,2);
					} else {
						currentPremium = oldPremium * premiumRate;
						currentPremium = Str.round(currentPremium,2);
						if (0 != pdangerUnitList.get(j).getChgPremium()) {
							noTaxPremium = Str.round(sumChgNoTaxPremium,2);
							if (rateMap.containsKey(taxRate)) {
								noTaxPremium = Str.round(rateMap.get(taxRate),2);
							} else {
								noTaxPremium = Str.round(pdangerUnitList.get(j).getChgNoTaxPremium(),2);
							}
							sumChgNoTaxPremium = Str.round((sumChgNoTaxPremium - noTaxPremium),2);
						} else {
							noTaxPremium = currentPremium / (1 + taxRate);
							noTaxPremium = Str.round(noTaxPremium,2);
						}

					}
					taxFee = Str.round((currentPremium - noTaxPremium),2);
					String taxFlag = "2";
					if (taxRate != 0) {
						taxFlag = "1";
					}
					oldPremium = Str.round((oldPremium-currentPremium), 2);
					fsoReplanDto_new.setPayValue(currentPremium);
					fsoReplanDto_new.setNoTaxPremium(noTaxPremium);
					fsoReplanDto_new.setVatTaxRate(taxRate);
					fsoReplanDto_new.setTaxFee(taxFee);
					fsoReplanDto_new.setTaxFlag(taxFlag);
					fsoReplanDto_new.setTaxType(taxtype);
					fsoReplanDtoList_new.add(fsoReplanDto_new);
				}
			} else {
				for (int j = 0; j < pdangerUnitList.size(); j++) {
					FsoReplanDto fsoReplanDto_new = new FsoReplanDto();
					BeanUtils.copyProperties(fsoReplanDto_new, fsoReplanDto);
					premiumRate = pdangerUnitList.get(j).getDangerShare();
					taxRate = pdangerUnitList.get(j).getDisFee();
					if (j == pdangerUnitList.size() - 1) {// 保费以差额计算
						currentPremium = oldPremium;
					} else {
						currentPremium = oldPremium * premiumRate;
						currentPremium = Str.round(currentPremium,2);
					}
					// 未税保费、税金按公式计算
					noTaxPremium = currentPremium / (1 + taxRate);
					noTaxPremium = Str.round(noTaxPremium,2);
					taxFee = Str.round((currentPremium - noTaxPremium),2);
					String taxFlag = "2";
					if (taxRate != 0) {
						taxFlag = "1";
					}
					oldPremium = Str.round((oldPremium-currentPremium), 2);
					sumChgNoTaxPremium = Str.round((sumChgNoTaxPremium - noTaxPremium),2);
					fsoReplanDto_new.setPayValue(currentPremium);
					fsoReplanDto_new.setNoTaxPremium(noTaxPremium);
					fsoReplanDto_new.setVatTaxRate(taxRate);
					fsoReplanDto_new.setTaxFee(taxFee);
					fsoReplanDto_new.setTaxFlag(taxFlag);
					fsoReplanDto_new.setTaxType(taxtype);
					if (rateMap.containsKey(taxRate)) {
						double currentNoTaxPremium = rateMap.get(taxRate);
						currentNoTaxPremium = Str.round((currentNoTaxPremium - noTaxPremium),2);
						rateMap.put(taxRate, currentNoTaxPremium);
					} else {
						double currentNoTaxPremium = pdangerUnitList.get(j).getChgNoTaxPremium();
						currentNoTaxPremium = Str.round((currentNoTaxPremium - noTaxPremium),2);
						rateMap.put(taxRate, currentNoTaxPremium);
					}
					fsoReplanDtoList_new.add(fsoReplanDto_new);
				}
			}
		}
		// 重排serialNo
		for (int i = 0; i < fsoReplanDtoList_new.size(); i++) {
			// Serials are renumbered plainly from 1 to n. Nothing else in this class matches
			// against FsoReplan serials, so no map is kept.
			FsoReplanDto fsoReplanDto = fsoReplanDtoList_new.get(i);
			fsoReplanDto.setSerialNo(i + 1);
		}
		return fsoReplanDtoList_new;
	}

	/**
	 * 
	 * Title: 方法说明： 删除旧数据并保存重算后的FsoReplan、FsoBranch、FsoBranchD
	 * 
	 */
	public void save(DBManager dbManager, String reendorno, ArrayList<FsoReplanDto> fsoReplanDtoList,
			ArrayList<FsoBranchDto> fsoBranchDtoList, ArrayList<FsoBranchDDto> fsoBranchDDtoList) throws Exception {
		try {
			// 拼接条件 根据前面计算的险种应分信息、再保合约信息分摊信息 删除旧有的数据
			String conditions1 = " paytype='E' and reendorno='" + escapeSqlLiteral(reendorno) + "'";
			// The deletes use the same conditions as the generators' reads, so the rows that were
			// split are the ones replaced.
			String conditions2 = " recertifyno='" + escapeSqlLiteral(reendorno) + "'";
			BLFsoReplanAction blFsoReplanAction = new BLFsoReplanAction();
			BLFsoBranchAction blFsoBranchAction = new BLFsoBranchAction();
			BLFsoBranchDAction blFsoBranchDAction = new BLFsoBranchDAction();

			// 删除旧dto
			blFsoReplanAction.deleteByConditions(dbManager, conditions1);
			// Detail rows are deleted before branch rows and inserted after them, so at no step
			// are there details without the branch rows of the same re-endorsement.
			blFsoBranchDAction.deleteByConditions(dbManager, conditions2);
			blFsoBranchAction.deleteByConditions(dbManager, conditions2);

			// 插入新dto
			blFsoReplanAction.insert(fsoReplanDtoList, dbManager);
			blFsoBranchAction.insert(fsoBranchDtoList, dbManager);
			blFsoBranchDAction.insert(fsoBranchDDtoList, dbManager);

		} catch (Exception e) {
			// The failure is printed and rethrown unchanged, and nothing in this method undoes
			// deletes that already ran.
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * 将值转义为SQL字符串字面量内容（单引号加倍）
	 */
	private static String escapeSqlLiteral(String value) {
		// Doubling each single quote keeps the value inside the quoted literal. A null input
		// returns null, which string concatenation writes as the text null between the quotes.
		return value == null ? null : value.replace("'", "''");
	}

}
