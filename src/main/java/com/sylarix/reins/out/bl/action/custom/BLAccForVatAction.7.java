package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzAcc;
import com.sylarix.reins.out.bl.action.domain.BLFhItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoBranchDAction;
import com.sylarix.reins.out.bl.action.domain.BLFzItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPayAccAction;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.domain.FsoBranchDDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBRepay;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.DBManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLAccForVatAction {

	/**
	 * 不含临分合约业务明细账生成，包括支出和应收
	 */
	public AccDto createOTtyBDetailAcc(String treatyNo, String sectionNo, String serialNo, String createrCode,
			String makeComCode, String startDate, String endDate, String accKind,
			PageRecord prpdAccItemList, DBManager dbManager) throws SQLException, Exception {

		BLFzItemAction blFzItemAction = new BLFzItemAction();
		
		BLFsoBranchDAction blFsoBranchDAction = new BLFsoBranchDAction();
		AccDto accDto = new AccDto();
		Collection fzAccList = null;
		Collection fzItemList = null;
		// These two lists are shared by every iCrtOTtyBDetailPay call and returned in accDto.
		Collection fzPayAccList = new ArrayList();
		Collection fzPayItemList = new ArrayList();
		
		Collection fzPayAccExistList = null;
		Collection fzCashLossList = null;
		Collection accOsDtoList = null;
		Collection fsoBranchDPremList = null;
		Collection fsoBranchDPayValueList = null;
		Collection fsoBranchDPremList1 = null;
		Collection fsoBranchDPremListVat = null;
		Collection fsoBranchDPayValueList1 = null;
		Iterator itFzAccList = null;
		Iterator itFsoBranchDPremList1 = null;
		Iterator itFsoBranchDPremListVat = null;
		Iterator itFsoBranchDPayValueList1 = null;
		FsoBranchDDto fsoBranchDDto = null;
		FsoBranchDDto fsoBranchDDtoVat = null;
		Collection fhItemList = null;

		String accNo = "";
		String conditions = "";
		String accType = "01";

		// Only accKind G gives accType 02; any other value, null included, keeps 01. This accType
		// filters bills, premiums, VAT and payouts alike.
		if ("G".equals(accKind)) {
			accType = "02";
		}
		//查询该合约分期下的所有保费、支出账单
		conditions = " treatyNo = '" + quote(treatyNo) + "' " + "AND sectionNo = '" + quote(sectionNo) + "' " + "AND accPeriod = '"
				+ quote(serialNo) + "' " + "AND accKind = '" + quote(accKind) + "' " + "AND accType = '" + accType + "' and remarks= '新账单'";
		fzAccList = new DBFzAcc(dbManager).findByConditions(conditions);
		//查询该合约分期下的所有核销支出账单
		fzPayAccExistList = new BLFzPayAccAction().findByConditions(dbManager, conditions);
		
		// 查询该合约分期下的所有代行赔款（现金赔款）账单
		conditions = " treatyNo = '" + quote(treatyNo) + "' " + "AND sectionNo = '" + quote(sectionNo) + "' " + "AND accPeriod = '"
				+ quote(serialNo) + "' " + "AND accKind = 'M' " + "AND accType = '01'";
		// Cash loss bills always use accKind M and accType 01, whatever accKind was passed.
		fzCashLossList = new DBFzAcc(dbManager).findByConditions(conditions);

		// 查询该合约分期截至终止日期的赔款数据
		accOsDtoList = iCrtOTtyBDetailCalOSLoss(treatyNo, sectionNo, endDate, dbManager);

		// 查询分保数据币种
		conditions = " TreatyNo ='" + quote(treatyNo) + "' AND sectionNo ='" + quote(sectionNo) + "' ";
		fhItemList = new BLFhItemAction().findByConditions(dbManager, conditions);

		// 查询该合约分期下的保费
		fsoBranchDPremList = blFsoBranchDAction.getDetailPremInfo(accNo, accType, dbManager);
		fsoBranchDPremList = new ArrayList();

		fsoBranchDPayValueList = new ArrayList();

		// <editor-fold defaultstate="collapsed" description="按合约和分期查询保费 支出金额">
		fsoBranchDPremList1 = new ArrayList();

		fsoBranchDPayValueList1 = new ArrayList();

		// 查询该合约分期下所有的保费
		fsoBranchDPremList1 = blFsoBranchDAction.getDetailPremInfoByTreaty(treatyNo, sectionNo, startDate, endDate,
				accType, dbManager);

		// 查询该合约分期下所有的保费税额
		fsoBranchDPremListVat = blFsoBranchDAction.getDetailPremInfoByTreatyVat(treatyNo, sectionNo, startDate, endDate,
				accType, dbManager);

		// 查询该合约分期下所有的支出（包括赔款、损失准备金等）
		fsoBranchDPayValueList1 = blFsoBranchDAction.getDetailPayValueInfoByTreaty(treatyNo, sectionNo, startDate,
				endDate, accType, dbManager);

		// 整理出单个账单保费
		for (itFsoBranchDPremList1 = fsoBranchDPremList1.iterator(); itFsoBranchDPremList1.hasNext();) {
			fsoBranchDDto = (FsoBranchDDto) itFsoBranchDPremList1.next();
			// Each premium row scans the whole VAT list and collects every VAT row with the same
			// accNo, comCode, riskCode and businessType1. Fields of the VAT rows are dereferenced,
			// so they must not be null.
			for (itFsoBranchDPremListVat = fsoBranchDPremListVat.iterator(); itFsoBranchDPremListVat.hasNext();) {
				fsoBranchDDtoVat = (FsoBranchDDto) itFsoBranchDPremListVat.next();
				if (fsoBranchDDtoVat.getAccNo().equals(fsoBranchDDto.getAccNo())
						&& fsoBranchDDtoVat.getComCode().equals(fsoBranchDDto.getComCode())
						&& fsoBranchDDtoVat.getRiskCode().equals(fsoBranchDDto.getRiskCode())
						&& fsoBranchDDtoVat.getBusinessType1().equals(fsoBranchDDto.getBusinessType1())) {
					fsoBranchDDto.getFsoBranchDVatList().add(fsoBranchDDtoVat);
					// 税标志为0时，将税额计入保费
					if ("0".equals(fsoBranchDDtoVat.getTaxFlag())) {
						// For example, premium 1000 with matching VAT rows of 60 (flag 0) and 40
						// (flag 1) becomes 1060, while both rows still go into the VAT list.
						fsoBranchDDto.setPremiumBusi(fsoBranchDDto.getPremiumBusi() + fsoBranchDDtoVat.getPayValue());
					}
				}
			}
		}
		// </editor-fold>

		// 开始把保费、支出数据按照账单整理生成不含临分合约业务明细账

		for (itFzAccList = fzAccList.iterator(); itFzAccList.hasNext();) {
			// The premium and payout lists are rebuilt for each bill, so a row goes only to the
			// bill with its accNo, and rows matching no bill are dropped.
			FzAccDto fzAccDto = (FzAccDto) itFzAccList.next();
			accNo = fzAccDto.getAccNo();
			// 保费账单的应收款项明细
			fzItemList = blFzItemAction.findByConditions(dbManager, " accNo = '" + quote(accNo) + "' ");
			// 保费账单明细
			fsoBranchDPremList = new ArrayList();
			// 支出账单明细
			fsoBranchDPayValueList = new ArrayList();
			// 找出账单中的保费
			for (itFsoBranchDPremList1 = fsoBranchDPremList1.iterator(); itFsoBranchDPremList1.hasNext();) {
				fsoBranchDDto = (FsoBranchDDto) itFsoBranchDPremList1.next();
				if (accNo.equals(fsoBranchDDto.getAccNo())) {
					fsoBranchDPremList.add(fsoBranchDDto);
				}
			}
            // 找出账单中的支出
			for (itFsoBranchDPayValueList1 = fsoBranchDPayValueList1.iterator(); itFsoBranchDPayValueList1
					.hasNext();) {
				fsoBranchDDto = (FsoBranchDDto) itFsoBranchDPayValueList1.next();
				if (accNo.equals(fsoBranchDDto.getAccNo())) {
					fsoBranchDPayValueList.add(fsoBranchDDto);
				}
			}

			// 生成该账单的不含临分合约明细账
			iCrtOTtyBDetailPay(fzPayAccList, fzPayItemList, fzAccDto, fzItemList, fzCashLossList, accOsDtoList, createrCode, makeComCode,
					prpdAccItemList, fhItemList, fsoBranchDPremList, fsoBranchDPayValueList, dbManager);
		}

		accDto.setFzPayAccDtoList(fzPayAccList);
		accDto.setFzPayItemDtoList(fzPayItemList);
		return accDto;

	}

	public Collection iCrtOTtyBDetailCalOSLoss(String treatyNo, String sectionNo, String endDate, DBManager dbManager)
			throws Exception {
		Collection accOsDtoList = new ArrayList();
		// The third argument is always an empty string; only endDate bounds the query.
		accOsDtoList = (new DBRepay()).getRepayInfoOfTtyDetail(treatyNo, sectionNo, "", endDate, dbManager);
		return accOsDtoList;
	}

	/**
	 * Doubles every single quote so the value stays inside the '...' literal of the hand-built
	 * conditions; for example a'b becomes a''b. A null input is returned as null, and string
	 * concatenation then writes the text null.
	 */
	private static String quote(String value) {
		return value == null ? null : value.replace("'", "''");
	}


}
