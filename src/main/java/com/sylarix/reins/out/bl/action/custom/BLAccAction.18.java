package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.custom.ExistAccDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBAcc;
import com.sylarix.reins.utility.bl.action.domain.BLPrpDAccItemAction;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Desc:分保业务账务处理
 */
public class BLAccAction {

	/**
	 * 生成临分C类和合约B类账
	 * @param fhTreatyDto 合约
	 * @param fhSectionDto 账户
	 * @throws Exception
	 */
	public AccDto createOTtyCAcc(String treatyNo, 
			String sectionNo, 
			String serialNo, 
			String businessFlag, 
			String createrCode, 
			String makeComCode, 
			FhTreatyDto fhTreatyDto, 
			FhSectionDto fhSectionDto, 
			DBManager dbManager) throws SQLException, Exception {
		AccDto accDto = new AccDto();
		Collection accItemDtoList = new ArrayList();
		Collection accCountList = new ArrayList();
		Collection itemCountList = new ArrayList();
		Collection exsitAccList = new ArrayList();
		Collection exsitAccList1 = new ArrayList();
		Collection accList = new ArrayList();
		Collection fzAccList = new ArrayList();
		Collection fzItemList = new ArrayList();
		Collection fzPlanList = new ArrayList();
		Collection fzDetailList = new ArrayList();
		String uwYear = "";
		String accPeriod = "";
		if (fhTreatyDto == null || fhSectionDto == null) {
			throw new UserException(-98,-12001, this.getClass().getName() + ".createOTtyBAcc(" + treatyNo + "," + sectionNo + ")");
		}
		uwYear = fhTreatyDto.getUwYear();
		//取账期
		if (serialNo.substring(5,8).equals("01Q")) {
			accPeriod = " a.AccPeriod ='" + serialNo.substring(0,4) + "-01M' Or a.AccPeriod ='" + serialNo.substring(0,4) + "-02M' Or a.AccPeriod ='" + serialNo.substring(0,4) + "-03M' Or a.AccPeriod ='" + serialNo.substring(0,4) + "-01Q'";
		}
		if (serialNo.substring(5,8).equals("02Q")) {
			accPeriod = " a.AccPeriod ='" + serialNo.substring(0,4) + "-04M' Or a.AccPeriod ='" + serialNo.substring(0,4) + "-05M' Or a.AccPeriod ='" + serialNo.substring(0,4) + "-06M' Or a.AccPeriod ='" + serialNo.substring(0,4) + "-02Q'";
		}
		if (serialNo.substring(5,8).equals("03Q")) {
			accPeriod = " a.AccPeriod ='" + serialNo.substring(0,4) + "-07M' Or a.AccPeriod ='" + serialNo.substring(0,4) + "-08M' Or a.AccPeriod ='" + serialNo.substring(0,4) + "-09M' Or a.AccPeriod ='" + serialNo.substring(0,4) + "-03Q'";
		}
		if (serialNo.substring(5,8).equals("04Q")) {
			accPeriod = " a.AccPeriod ='" + serialNo.substring(0,4) + "-10M' Or a.AccPeriod ='" + serialNo.substring(0,4) + "-11M' Or a.AccPeriod ='" + serialNo.substring(0,4) + "-12M' Or a.AccPeriod ='" + serialNo.substring(0,4) + "-04Q'";
		}
		//资金项目帐的统计
		accItemDtoList = new DBAcc().getAccItemInfo(treatyNo, sectionNo, accPeriod, dbManager);
		if (accItemDtoList.size() == 0) {
			return accDto;
		}
		//未决赔款的统计
		accList = new DBAcc().getAccOsLossInfo(treatyNo, sectionNo, accPeriod, dbManager);
		exsitAccList = new DBAcc().getMaxAcc(treatyNo, sectionNo, accPeriod, dbManager);
		//已生成的B类帐
		exsitAccList1 = new DBAcc().GetOTreatyB(treatyNo, sectionNo, serialNo, "", "", "B", "", dbManager);
		if (exsitAccList.size() == 0 || exsitAccList1.size() != 0) {
			throw new UserException(-98,-9043, this.getClass().getName() + ".createOTtyCAcc(" + treatyNo + "," + sectionNo + ")");
		}			
		accCountList = new DBAcc().getCountAcc(treatyNo, sectionNo, accPeriod, dbManager);
		itemCountList = new DBAcc().getCountItem(treatyNo, sectionNo, accPeriod, dbManager);
		//生成C类账
		iCrtOTtyCCalComAcc(uwYear,makeComCode, accItemDtoList,accList, accCountList, itemCountList, exsitAccList, fzAccList, fzItemList, fhSectionDto, treatyNo, sectionNo, dbManager);
		if (fzAccList.size() != 0) {
			//生成B类账序列
			accDto = iCrtOTtyBSetAccDetail(uwYear, serialNo, "7", makeComCode, createrCode, fhTreatyDto, fhSectionDto, fzAccList, fzItemList, fzPlanList, fzDetailList,"B");
			return accDto;
		}
		return accDto;
	}

	/**
	 * 生成C类账计算金额及拼表
	 * @throws Exception
	 */
	public void iCrtOTtyCCalComAcc(String uwYear,
			String makeComCode,
			Collection accItemList,
			Collection accOsLossList,
			Collection accCountList,
			Collection itemCountList,
			Collection existAccList,
			Collection fzAccList,
			Collection fzItemList,
			FhSectionDto fhSectionDto, 
			String treatyNo,
			String sectionNo,
			DBManager dbManager) throws Exception {
		//目的：生成临分C类账数据
		PageRecord prpdAccItemList = null;
		DecimalFormat idecimalFormat = new DecimalFormat("0.00");
		boolean find = false;
		boolean findNotZero = false;
		double balance = 0;
		double itemValue1 = 0;
		int count = 0;
		int itemno = 0;
		String conditions = "1=1";
		String accNo = "";
		Collection accItemNewList = new ArrayList();
		Collection accNewList = new ArrayList();
		Iterator itaccItem,ititemNew,itosloss,itexistacc,itacccount,itaccNew;
		ExistAccDto existAccDto = null;
		FzItemDto accItemDto = null;
		FzItemDto accItemNewDto = null;
		FzAccDto fzAccDto = null;
		FzAccDto fzAccNewDto = null;
		BLBillAction blBillAction = new BLBillAction();
		//取资金项目配置
		prpdAccItemList = new BLPrpDAccItemAction().findByConditions(dbManager, conditions, 0, 0);
		//给accItemNewList赋值
		itaccItem = accItemList.iterator();
		while (itaccItem.hasNext()) {
			count++;
			accItemDto = (FzItemDto)itaccItem.next();
			if (count == 1) {
				accItemNewDto = new FzItemDto();
				accItemNewDto.setCurrency(accItemDto.getCurrency());
				accItemNewDto.setBelongType(accItemDto.getBelongType());
				accItemNewDto.setItemCode(accItemDto.getItemCode());
				if (accItemDto.getAccType().equals("01")) {
					accItemNewDto.setItemValue(accItemDto.getItemValue());
				}
				if (accItemDto.getAccType().equals("11")) {
					accItemNewDto.setItemValue1(accItemDto.getItemValue());
				}
				accItemNewList.add(accItemNewDto);
				continue;
			}
			ititemNew = accItemNewList.iterator();
			find = false;
			while (ititemNew.hasNext()) {
				accItemNewDto = (FzItemDto)ititemNew.next();
				if (accItemNewDto.getCurrency().equals(accItemDto.getCurrency()) && accItemNewDto.getBelongType().equals(accItemDto.getBelongType())) {
					if (accItemNewDto.getItemCode().equals(accItemDto.getItemCode())) {
						if (accItemDto.getAccType().equals("01")) {
							accItemNewDto.setItemValue(accItemDto.getItemValue());
						}
						if (accItemDto.getAccType().equals("11")) {
							accItemNewDto.setItemValue1(accItemDto.getItemValue());
						}
						find = true;
					}
				}
			}
			if (!find) {
				accItemNewDto = new FzItemDto();
				accItemNewDto.setCurrency(accItemDto.getCurrency());
				accItemNewDto.setBelongType(accItemDto.getBelongType());
				accItemNewDto.setItemCode(accItemDto.getItemCode());
				if (accItemDto.getAccType().equals("01")) {
					accItemNewDto.setItemValue(accItemDto.getItemValue());
				}
				if (accItemDto.getAccType().equals("11")) {
					accItemNewDto.setItemValue1(accItemDto.getItemValue());
				}
				accItemNewList.add(accItemNewDto);
			}
		}
		//给accNewList赋值
		count = 0;
		itosloss = accOsLossList.iterator();
		while (itosloss.hasNext()) {
			count++;
			FzAccDto fzAccDto2 = (FzAccDto)itosloss.next();
			if (count == 1) {
				fzAccNewDto = new FzAccDto();
				fzAccNewDto.setCurrency(fzAccDto2.getCurrency());
				fzAccNewDto.setBelongType(fzAccDto2.getBelongType());
				if (fzAccDto2.getAccType().equals("01")) {
					fzAccNewDto.setBalance(fzAccDto2.getOsLoss());
				}
				if (fzAccDto2.getAccType().equals("11")) {
					fzAccNewDto.setBalance1(fzAccDto2.getOsLoss());
				}
				accNewList.add(fzAccNewDto);
				continue;
			}
			itaccNew = accNewList.iterator();
			find = false;
			while (itaccNew.hasNext()) {
				fzAccNewDto = (FzAccDto)itaccNew.next();
				if (fzAccNewDto.getCurrency().equals(fzAccDto2.getCurrency()) && fzAccNewDto.getBelongType().equals(fzAccDto2.getBelongType())) {
					if (fzAccDto2.getAccType().equals("01")) {
						fzAccNewDto.setBalance(fzAccDto2.getOsLoss());
					}
					if (fzAccDto2.getAccType().equals("11")) {
						fzAccNewDto.setBalance1(fzAccDto2.getOsLoss());
					}
					find = true;
				}
			}
			if (!find) {
				fzAccNewDto = new FzAccDto();
				fzAccNewDto.setCurrency(fzAccDto2.getCurrency());
				fzAccNewDto.setBelongType(fzAccDto2.getBelongType());
				if (fzAccDto2.getAccType().equals("01")) {
					fzAccNewDto.setBalance(fzAccDto2.getOsLoss());
				}
				if (fzAccDto2.getAccType().equals("11")) {
					fzAccNewDto.setBalance1(fzAccDto2.getOsLoss());
				}
				accNewList.add(fzAccNewDto);
			}
		}
		if (existAccList.size() != 0) {
			itexistacc = existAccList.iterator();
			if (itexistacc.hasNext()) {
				existAccDto = (ExistAccDto)itexistacc.next();
			}
		}
		itacccount = accCountList.iterator();
		while (itacccount.hasNext()) {
			ExistAccDto accCountDto = (ExistAccDto)itacccount.next();
			//取账号
			accNo = blBillAction.getNo(dbManager, "O", makeComCode, Integer.parseInt(uwYear), "T", "B", "00", "");
			fzAccDto = new FzAccDto();
			fzAccDto.setAccNo(accNo);
			//生成多币余额
			ititemNew = accItemNewList.iterator();
			balance = 0;
			findNotZero = false;
			while (ititemNew.hasNext()) {
				accItemDto = (FzItemDto)ititemNew.next();
				if (accItemDto.getCurrency().equals(accCountDto.getCurrency()) && accItemDto.getBelongType().equals(accCountDto.getBelongType())) {
					//生成资金项目帐明细表项
					itemValue1 = Double.parseDouble(idecimalFormat.format(accItemDto.getItemValue1() - accItemDto.getItemValue()));
					if (itemValue1 != 0) {
						findNotZero = true;
					}
					itemno++;
					FzItemDto fzItemDto = new FzItemDto();
					fzItemDto.setAccNo(fzAccDto.getAccNo());
					fzItemDto.setItemNo(itemno);
					if (itemValue1 != 0) {
						if (accItemDto.getItemCode().equals("01")) {
							throw new UserException(-98,-9044, this.getClass().getName() + ".iCrtOTtyCCalComAcc(" + treatyNo + "," + sectionNo + ")");
						}
					}
					fzItemDto.setItemCode(accItemDto.getItemCode());
					fzItemDto.setCurrency1(accItemDto.getCurrency());
					fzItemDto.setItemValue1(itemValue1);
					balance = iCalItemValueAndPosition("B",prpdAccItemList.getResult(), fzItemDto, itemValue1, balance);
					fzItemDto.setCurrency(fzItemDto.getCurrency1());
					fzItemDto.setItemValue(fzItemDto.getItemValue1());
					if (findNotZero) {
						fzItemList.add(fzItemDto);
					}
				}				
			}
			fzAccDto.setPayCode(existAccDto.getPayCode());
			fzAccDto.setComCode(existAccDto.getComCode());
			fzAccDto.setComName(existAccDto.getComName());
			fzAccDto.setPayName(existAccDto.getPayName());
			fzAccDto.setClassCode(existAccDto.getClassCode());
			fzAccDto.setRiskCode(existAccDto.getRiskCode());		
			fzAccDto.setCurrency1(accCountDto.getCurrency());
			fzAccDto.setBalance1(balance);
			fzAccDto.setFlag("0000000000");
			fzAccDto.setExchRate1(1);
			fzAccDto.setCurrency(fzAccDto.getCurrency1());
			fzAccDto.setBalance(fzAccDto.getBalance1());
			//找到未决赔款
			itaccNew = accNewList.iterator();
			while (itaccNew.hasNext()) {
				fzAccNewDto = (FzAccDto)itaccNew.next();
				if (fzAccNewDto.getBelongType().equals(accCountDto.getBelongType()) && fzAccNewDto.getCurrency().equals(accCountDto.getCurrency())) {
					fzAccDto.setOsLoss(Double.parseDouble(idecimalFormat.format(fzAccNewDto.getBalance1() - fzAccNewDto.getBalance())));
				}
			}
			//判断合计行
			if (accCountDto.getBelongType().equals("00")) {
				fzAccDto.setFlag("0000000000");
			} else {
				fzAccDto.setFlag("0001000000");
			}	
			fzAccDto.setBelongType(accCountDto.getBelongType());
			if (findNotZero) {
				fzAccList.add(fzAccDto);
			}
		}
	}

	/**
	 * 检查账务状态
	 * 
	 * @param accNo  账务号
	 * @param sectionNo  险类
	 * @param accKind  账务类型
	 * @param accPeriod  账期
	 * 
	 * @throws UserException
	 * @throws SQLException
	 * @throws Exception
	 */
	public String checkAccTreaty(String accNo, String sectionNo, String accKind, String accPeriod, DBManager dbManager) throws UserException, SQLException, Exception {
		String conditions = "";
		String accPeriodWhere = "";
		
		if (accKind.equals("G") || accKind.equals("X") ) {
			if (sectionNo != null && !sectionNo.equals("")) {
				conditions = " Where a.TreatyNo = '" + accNo + "' AND a.sectionNo ='" + sectionNo + "' AND a.accKind in('G','B','D')";
			} else {
				conditions = " Where a.TreatyNo = '" + accNo + "' AND a.accKind in('G','B','D')";
			}
			
			if (!accPeriod.equals("")) {
				if (accPeriod.substring(5,8).equals("01Q")) {
					accPeriodWhere = " a.AccPeriod ='" + accPeriod.substring(0,4) + "-01M' Or a.AccPeriod ='" + accPeriod.substring(0,4) + "-02M' Or a.AccPeriod ='" + accPeriod.substring(0,4) + "-03M' Or a.AccPeriod ='" + accPeriod.substring(0,4) + "-01Q'";
				}
				if (accPeriod.substring(5,8).equals("02Q")) {
					accPeriodWhere = " a.AccPeriod ='" + accPeriod.substring(0,4) + "-04M' Or a.AccPeriod ='" + accPeriod.substring(0,4) + "-05M' Or a.AccPeriod ='" + accPeriod.substring(0,4) + "-06M' Or a.AccPeriod ='" + accPeriod.substring(0,4) + "-02Q'";
				}
				if (accPeriod.substring(5,8).equals("03Q")) {
					accPeriodWhere = " a.AccPeriod ='" + accPeriod.substring(0,4) + "-07M' Or a.AccPeriod ='" + accPeriod.substring(0,4) + "-08M' Or a.AccPeriod ='" + accPeriod.substring(0,4) + "-09M' Or a.AccPeriod ='" + accPeriod.substring(0,4) + "-03Q'";
				}
				if (accPeriod.substring(5,8).equals("04Q")) {
					accPeriodWhere = " a.AccPeriod ='" + accPeriod.substring(0,4) + "-10M' Or a.AccPeriod ='" + accPeriod.substring(0,4) + "-11M' Or a.AccPeriod ='" + accPeriod.substring(0,4) + "-12M' Or a.AccPeriod ='" + accPeriod.substring(0,4) + "-04Q'";
				}
				conditions += " AND (" + accPeriodWhere + ")";
			}
		} else {
			conditions = " Where a.RecertifyNo = '" + accNo + "' AND a.accKind = '" + accKind + "' ";
		}
		
		conditions += " AND a.optType = '0' ";
		checkReinsAcc(conditions, accNo, sectionNo, accPeriod, dbManager);
		return checkReinsAcc(conditions, accNo, sectionNo, accPeriod, dbManager);
	}
}
