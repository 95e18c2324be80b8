/*
 * Writes, reads and deletes one reinsurance policy as a group: a main row plus its item, total,
 * coinsurance and clause rows. Each method builds a new table helper for each table on the
 * DBManager the caller passes in. Insert writes the main row before any child list. Delete clears
 * the clause, item, total and coinsurance rows before the main row. Find reads the main row by key
 * and each child table with one RepolicyNo condition.
 */
package com.sylarix.reins.in.resource.dtofactory.custom;

import com.sylarix.reins.in.dto.custom.RepolicyDto;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFciReclause;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFciRecoins;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFciReitem;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFciRepolicy;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFciRetot;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;

public class DBRepolicy {
	public void insert(RepolicyDto repolicyDto , DBManager dbManager) throws SQLException ,Exception{
		// If the main DTO is null, a plain Exception is thrown before any insert runs, so child
		// rows never go in without their parent.
		if(repolicyDto.getFciRepolicyDto()==null){
			throw new Exception();
		}

		DBFciRepolicy dbFciRepolicy = new DBFciRepolicy ( dbManager);
		dbFciRepolicy.insert(repolicyDto.getFciRepolicyDto());
		
		// Each child list is inserted only when it is non-null; an empty list is still handed to
		// insertAll.
		if(repolicyDto.getFciReitemDtoList()!=null){
			
			DBFciReitem dbFciReitem = new DBFciReitem ( dbManager);
			dbFciReitem.insertAll(repolicyDto.getFciReitemDtoList());
		}
		if(repolicyDto.getFciRetotDtoList()!=null){
			
			DBFciRetot dbFciRetot = new DBFciRetot ( dbManager);
			dbFciRetot.insertAll(repolicyDto.getFciRetotDtoList());
		}
			if(repolicyDto.getFciRecoinsDtoList()!=null){
				DBFciRecoins dbFciRecoins = new DBFciRecoins(dbManager);
				dbFciRecoins.insertAll(repolicyDto.getFciRecoinsDtoList());
			}
			if(repolicyDto.getFciReclauseDtoList()!=null){
				DBFciReclause dbFciReclause = new DBFciReclause(dbManager);
				dbFciReclause.insertAll(repolicyDto.getFciReclauseDtoList());
			}
	}
	
	/**
	 * delete
	 */
	public void delete(String repolicyNo, DBManager dbManager) throws SQLException,Exception{
		// The policy number is quoted with its single quotes doubled, so A'1 becomes 'A''1'; a
		// null number becomes 'null' through String.valueOf.
		String condition=" RepolicyNo = '"+String.valueOf(repolicyNo).replace("'", "''")+"'";
		DBFciReclause dbFciReclause = new DBFciReclause(dbManager);
		dbFciReclause.deleteByConditions(condition);
		
		DBFciReitem dbFciReitem = new DBFciReitem ( dbManager);
		dbFciReitem.deleteByConditions(condition);
		
		DBFciRetot dbFciRetot = new DBFciRetot ( dbManager);
		dbFciRetot.deleteByConditions(condition);
		
		DBFciRecoins dbFciRecoins = new DBFciRecoins(dbManager);
		dbFciRecoins.deleteByConditions(condition);
		
		// The main policy row is deleted only after all four child tables are cleared.
		DBFciRepolicy dbFciRepolicy = new DBFciRepolicy ( dbManager);
		dbFciRepolicy.deleteByConditions(condition);
	}
	
	/**
	 * 按主键查找记录，返回RepolicyDto对象
	 * @param repolicyNo
	 * @param dbManager
	 * @return
	 * @throws SQLException
	 * @throws Exception
	 */
	public RepolicyDto findByPrimaryKey(String repolicyNo, DBManager dbManager) throws SQLException,Exception{
		// One condition string is shared by all four child queries, so they all filter on the same
		// RepolicyNo.
		String conditions=" RepolicyNo = '"+String.valueOf(repolicyNo).replace("'", "''")+"'";
		RepolicyDto repolicyDto = new RepolicyDto();
		DBFciRepolicy dbFciRepolicy = new DBFciRepolicy(dbManager);
		repolicyDto.setFciRepolicyDto(dbFciRepolicy.findByPrimaryKey(repolicyNo));
		
		DBFciRetot dbFciRetot = new DBFciRetot(dbManager);
		// The raw ArrayList cast fails with ClassCastException if findByConditions returns another
		// List implementation.
		repolicyDto.setFciRetotDtoList((ArrayList)dbFciRetot.findByConditions(conditions, 0, 0));
		
		DBFciReitem dbFciReitem = new DBFciReitem(dbManager);
		repolicyDto.setFciReitemDtoList((ArrayList)dbFciReitem.findByConditions(conditions, 0, 0));
		
		DBFciRecoins dbFciRecoins = new DBFciRecoins(dbManager);
		repolicyDto.setFciRecoinsDtoList((ArrayList)dbFciRecoins.findByConditions(conditions, 0, 0));
		
		DBFciReclause dbFciReclause = new DBFciReclause(dbManager);
		repolicyDto.setFciReclauseDtoList((ArrayList)dbFciReclause.findByConditions(conditions, 0, 0));
		return repolicyDto;
	}
	
}
