/*
 * Writes, reads and deletes one reinsurance repayment as a main row with item and total child
 * rows. Each method builds a new table helper on the DBManager the caller passes in. Insert writes
 * the main row before the children, and delete removes the children before the main row.
 */
package com.sylarix.reins.in.resource.dtofactory.custom;

import com.sylarix.reins.in.dto.custom.RepayDto;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFliReitem;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFliRepay;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFliRetot;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;

public class DBRepay {	
	
	public void insert(RepayDto repayDto , DBManager dbManager) throws SQLException ,Exception{
		// A missing main DTO throws a plain Exception before anything is written.
		if(repayDto.getFliRepayDto()==null){
			throw new Exception();
		}
		// Progress messages go to standard output around the main-row insert.
		System.out.println("插入主表开始");
		DBFliRepay dbFliRepay = new DBFliRepay(dbManager);
		dbFliRepay.insert(repayDto.getFliRepayDto());
		System.out.println("插入主表结束");
		// Null child lists are skipped; an empty list still reaches insertAll.
		if(repayDto.getFliReitemDtoList()!=null){
			DBFliReitem dbFliReitem = new DBFliReitem(dbManager);
			dbFliReitem.insertAll(repayDto.getFliReitemDtoList());
		}
		if(repayDto.getFliRetotDtoList()!=null){
			DBFliRetot dbFliRetot = new DBFliRetot(dbManager);
			dbFliRetot.insertAll(repayDto.getFliRetotDtoList());
		}
	}
	
	/**
	 * delete
	 */
	public void delete(String repayNo, DBManager dbManager) throws SQLException,Exception{
		// Quotes in the number are doubled before quoting, and a null number becomes the text
		// 'null'.
		String condition=" RepayNo = '"+String.valueOf(repayNo).replace("'", "''")+"'";
		DBFliReitem dbFliReitem = new DBFliReitem(dbManager);
		dbFliReitem.deleteByConditions(condition);
		
		DBFliRetot dbFliRetot = new DBFliRetot(dbManager);
		dbFliRetot.deleteByConditions(condition);
		
		DBFliRepay dbFliRepay = new DBFliRepay ( dbManager);
		dbFliRepay.deleteByConditions(condition);
	}
	/**
	 * 按主键查找记录，返回RepayDto对象
	 * @param repayNo
	 * @param dbManager
	 * @return
	 * @throws SQLException
	 * @throws Exception
	 */
	public RepayDto findByPrimaryKey(String repayNo, DBManager dbManager) throws SQLException,Exception{
		String conditions=" RepayNo = '"+String.valueOf(repayNo).replace("'", "''")+"'";
		RepayDto repayDto = new RepayDto();
		DBFliRepay dbFliRepay = new DBFliRepay(dbManager);
		// Unlike the endorsement and policy readers, the child results are passed to the setters
		// with no cast.
		repayDto.setFliRePayDto(dbFliRepay.findByPrimaryKey(repayNo));
		repayDto.setFliReitemDtoList(new DBFliReitem(dbManager).findByConditions(conditions, 0, 0));
		repayDto.setFliRetotDtoList(new DBFliRetot(dbManager).findByConditions(conditions, 0, 0));
		
		return repayDto;
	}
}
