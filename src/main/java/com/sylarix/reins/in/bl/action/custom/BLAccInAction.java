/*
 * Stores, replaces, settles and deletes an account record together with its item, plan main and
 * plan detail rows, all through the given DBManager. Settlement takes an account whose flag starts
 * with "0", optionally creates a voucher for it, and sets the flag's first character to "2".
 * Lookups use SQL condition strings built with escapeSql.
 */
package com.sylarix.reins.in.bl.action.custom;

import com.sylarix.reins.common.dto.custom.AccountDto;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzAcc;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzItem;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanDetail;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanMain;
import com.sylarix.reins.out.bl.action.custom.BLVoucherAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.reins.out.resource.dtofactory.custom.DBAcc;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;

public class BLAccInAction {

	/**
	 * Inserts the account row first, then each child list; a null list is skipped, so only the
	 * account row is required.
	 */
	public void save(AccountDto accountDto, DBManager dbManager)
			throws SQLException, Exception {
		DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
		DBFzItem dbFzItem = new DBFzItem(dbManager);
		DBFzPlanMain dbFzPlanMain = new DBFzPlanMain(dbManager);
		DBFzPlanDetail dbFzPlanDetail = new DBFzPlanDetail(dbManager);
		dbFzAcc.insert(accountDto.getFzAccDto());
		if (accountDto.getFzItemDtoList() != null)
			dbFzItem.insertAll(accountDto.getFzItemDtoList());
		if (accountDto.getFzPlanMainDtoList() != null)
			dbFzPlanMain.insertAll(accountDto.getFzPlanMainDtoList());
		if (accountDto.getFzPlanDetailDtoList() != null)
			dbFzPlanDetail.insertAll(accountDto.getFzPlanDetailDtoList());
	}

	public void update(AccountDto accountDto, DBManager dbManager)
			throws SQLException, Exception {
		DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
		DBFzItem dbFzItem = new DBFzItem(dbManager);
		DBFzPlanMain dbFzPlanMain = new DBFzPlanMain(dbManager);
		DBFzPlanDetail dbFzPlanDetail = new DBFzPlanDetail(dbManager);
		String AccNo = accountDto.getFzAccDto().getAccNo();
		// Every child table is matched on the same account number, so one condition string serves
		// all three deletes.
		String strConditions = " accNo = '" + escapeSql(AccNo) + "'";
		// Plan details are deleted before plan mains, both are reinserted, then items are
		// replaced, and the account row itself is updated last.
		dbFzPlanDetail.deleteByConditions(strConditions);
		dbFzPlanMain.deleteByConditions(strConditions);
		if (accountDto.getFzPlanMainDtoList() != null)
			dbFzPlanMain.insertAll(accountDto.getFzPlanMainDtoList());
		if (accountDto.getFzPlanDetailDtoList() != null)
			dbFzPlanDetail.insertAll(accountDto.getFzPlanDetailDtoList());
		dbFzItem.deleteByConditions(strConditions);
		if (accountDto.getFzItemDtoList() != null)
			dbFzItem.insertAll(accountDto.getFzItemDtoList());
		dbFzAcc.update(accountDto.getFzAccDto());
	}

	public void settle(DBManager dbManager, FzAccDto fzAccDto,
			String strManageCom, String strUserCode) throws SQLException,
			Exception {
		// Only accounts whose flag starts with "0" can be settled; any other flag raises
		// UserException -98/-9007 before anything is written. An empty flag makes substring throw
		// instead.
		if(!(fzAccDto.getFlag().substring(0,1)).equals("0")){
			throw new UserException(-98,-9007,getClass().getName()+".settle("+fzAccDto.getAccNo()+")");
		}
		// A voucher is generated only when the account type starts with "0"; other types just get
		// the flag change.
		if (fzAccDto.getAccType().substring(0, 1).equals("0")) {
			BLVoucherAction blVoucherAction = new BLVoucherAction();
			// 生成往帐凭证
			blVoucherAction.createVoucherInfo(fzAccDto.getAccNo(), strUserCode,
					strManageCom, dbManager);
		}
		// Only the first flag character changes, e.g. "01" becomes "21".
		fzAccDto.setFlag("2" + fzAccDto.getFlag().substring(1));
		BLFzAccAction blFzAccAction = new BLFzAccAction();
		blFzAccAction.update(dbManager, fzAccDto);
	}

	/**
	 * 生成进账/往账凭证
	 */
	public void settleFac(DBManager dbManager, String recertifyNo,
			String strManageCom, String strUserCode) throws SQLException,
			Exception {
		Collection collection = null;
		FzAccDto fzAccDto = null;
		BLFzAccAction blFzAccAction = new BLFzAccAction();
		String strConditions = "RecertifyNo = '" + escapeSql(recertifyNo) + "'";
		// A null result means no account matched, and nothing is settled.
		collection = blFzAccAction.findByConditions(dbManager, strConditions);
		if (collection != null) {
			Iterator iterator = collection.iterator();
			// Accounts are settled one after another, so one with a bad flag stops the loop after
			// the earlier ones have already been updated.
			while (iterator.hasNext()) {
				fzAccDto = (FzAccDto) iterator.next();
				settle(dbManager, fzAccDto, strManageCom, strUserCode);
			}
		}
	}

	/**
	 * 生成进账/往账凭证
	 */
	public void settleTreaty(DBManager dbManager, String accNo,
			String strManageCom, String strUserCode) throws SQLException,
			Exception {
		FzAccDto fzAccDto = null;
		BLFzAccAction blFzAccAction = new BLFzAccAction();
		fzAccDto = blFzAccAction.findByPrimaryKey(dbManager, accNo);
		// An unknown account number raises UserException -98/-9001 rather than settling nothing.
		if(fzAccDto==null){
			throw new UserException(-98,-9001,getClass().getName()+".setttleTreaty("+accNo+")");
		}
			settle(dbManager, fzAccDto, strManageCom, strUserCode);
	}

	public void delete(String accNo, String deleteDetail, DBManager dbManager)
			throws UserException, SQLException, Exception {
		DBAcc dbAcc = new DBAcc();
		// The deleteDetail argument is passed through unchanged to DBAcc.
		dbAcc.delete(accNo, deleteDetail, dbManager);
	}

	// Doubles single quotes so a value can sit inside a quoted SQL literal
	private static String escapeSql(String value) {
		// Null passes through, and O'Neil becomes O''Neil so the quote stays inside the literal.
		if (value == null)
			return null;
		return value.replaceAll("'", "''");
	}

}
