/*
 * Reads, writes and removes one claim's payment record as a unit: a FloPay head row plus the
 * FloItem, FloPersonLoss, FloTot and FloCharge rows that share its ClaimNo, gathered into or taken
 * from a PayDto. Every method receives the caller's DBManager and builds a fresh table helper on
 * it for each table, so all statements run through that one manager. Deletion removes the four
 * child tables before the head row, the reverse of insertion, which writes the head row first.
 */
package com.sylarix.reins.out.resource.dtofactory.custom;

import com.sylarix.reins.out.dto.custom.PayDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloCharge;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloItem;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloPay;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloPersonLoss;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloTot;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;

public class DBPay{
	/**
	 * Doubles every single quote, so a claim number such as a'b becomes a''b and stays inside the
	 * quoted SQL literal; null is returned unchanged.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replaceAll("'", "''");
	}
	public PayDto findByPK(String floPayClaimNo, DBManager dbManager) throws SQLException,Exception{		
		// The head row is fetched by its primary key, while each child table is queried with this
		// ClaimNo condition.
		String conditions = " ClaimNo = '"+escapeLiteral(floPayClaimNo)+"'";
		PayDto payDto = new PayDto();
		payDto.setFloPayDto(new DBFloPay(dbManager).findByPrimaryKey(floPayClaimNo));
		payDto.setFloItemDtoList(new DBFloItem(dbManager).findByConditions(conditions,0,0));
		payDto.setFloPersonLossDtoList(new DBFloPersonLoss(dbManager).findByConditions(conditions,0,0));
		payDto.setFloTotDtoList(new DBFloTot(dbManager).findByConditions(conditions,0,0));
		payDto.setFloChargeDtoList(new DBFloCharge(dbManager).findByConditions(conditions,0,0));
		return payDto;
	}
	
	public void delete(String claimNo, DBManager dbManager) throws SQLException, Exception {
		String conditions = " ClaimNo = '"+escapeLiteral(claimNo)+"'";
		new DBFloItem(dbManager).deleteByConditions(conditions);
		new DBFloPersonLoss(dbManager).deleteByConditions(conditions);
		new DBFloTot(dbManager).deleteByConditions(conditions);
		new DBFloCharge(dbManager).deleteByConditions(conditions);
		new DBFloPay(dbManager).deleteByConditions(conditions);
	}

	/**
	 * Requires a FloPay head: without one, a bare Exception is thrown before anything is written.
	 * Each child list is written only when it is non-null, so a PayDto carrying only the head
	 * inserts a single row.
	 */
	public void insert(PayDto payDto,DBManager dbManager) throws SQLException,Exception{
		if(payDto.getFloPayDto() == null ){
			throw new Exception();
		}else{
			new DBFloPay(dbManager).insert(payDto.getFloPayDto());
			if(payDto.getFloItemDtoList() != null){
				new DBFloItem(dbManager).insertAll(payDto.getFloItemDtoList());
			}
			if(payDto.getFloPersonLossDtoList() != null){
				new DBFloPersonLoss(dbManager).insertAll(payDto.getFloPersonLossDtoList());
			}	
			if(payDto.getFloTotDtoList() != null){
				new DBFloTot(dbManager).insertAll(payDto.getFloTotDtoList());
			}
			if(payDto.getFloChargeDtoList() != null){
				new DBFloCharge(dbManager).insertAll(payDto.getFloChargeDtoList());
			}	
		}
	}
}
