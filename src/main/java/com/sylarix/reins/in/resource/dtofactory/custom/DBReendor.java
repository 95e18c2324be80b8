/*
 * Writes, reads and deletes one reinsurance endorsement as a group: a main row plus its item,
 * total, coinsurance and clause rows. Every method uses the DBManager the caller passes in and
 * builds a new table helper from it for each table. Insert writes the main row first and then each
 * child list. Delete removes all children before the main row. Find reads the main row by key and
 * each child table with the same ReendorNo condition.
 */
package com.sylarix.reins.in.resource.dtofactory.custom;

import com.sylarix.reins.in.dto.custom.ReendorInDto;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFpiReclause;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFpiRecoins;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFpiReendor;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFpiReendorBase;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFpiReitem;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFpiRetot;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;

public class DBReendor {
private static Logger log = Logger.getLogger(DBFpiReendorBase.class.getName());
	/**
     * 批量插入接口中再保批改的信息
     * @throws SQLException
     * @throws Exception
     */

	public void insert(ReendorInDto reendorDto , DBManager dbManager) throws SQLException ,Exception{
		// Without a main DTO the method throws a plain Exception before any row is written, so no
		// child rows are inserted without a parent.
		if(reendorDto.getFpiReendorDto()==null){
			throw new Exception();
		}
		DBFpiReendor dbFpiReendor = new DBFpiReendor ( dbManager);
		dbFpiReendor.insert(reendorDto.getFpiReendorDto());
		System.out.println("DBFpoReendor end");
		// A null child list is skipped, while an empty list is still passed to insertAll.
		if(reendorDto.getFpiReitemDtoList()!=null){
			System.out.println("DBFpoRetot");
			DBFpiReitem dbFpiReitem = new DBFpiReitem ( dbManager);
			dbFpiReitem.insertAll(reendorDto.getFpiReitemDtoList());
		}
		if(reendorDto.getFpiRetotDtoList()!=null){
			System.out.println("DBFpoRetot");
			DBFpiRetot dbFpiRetot = new DBFpiRetot ( dbManager);
			dbFpiRetot.insertAll(reendorDto.getFpiRetotDtoList());
		}
			if(reendorDto.getFpiRecoinsDtoList()!=null){
				DBFpiRecoins dbFpiRecoins = new DBFpiRecoins(dbManager);
				dbFpiRecoins.insertAll(reendorDto.getFpiRecoinsDtoList());
			}
			if(reendorDto.getFpiReclauseDtoList()!=null){
				DBFpiReclause dbFpiReclause = new DBFpiReclause(dbManager);
				dbFpiReclause.insertAll(reendorDto.getFpiReclauseDtoList());
			}
	}
	
	/**
	 * 按主键查找记录，返回ReendorDto对象
	 * @param rendorNo
	 * @param dbManager
	 * @return
	 * @throws SQLException
	 * @throws Exception
	 */
	public ReendorInDto findByPrimaryKey(String rendorNo, DBManager dbManager) throws SQLException,Exception{
		// Single quotes in the number are doubled before it is placed in the condition, so O'K
		// becomes 'O''K'; a null number turns into the text 'null' through String.valueOf.
		String conditions=" ReendorNo = '"+String.valueOf(rendorNo).replace("'", "''")+"'";
		ReendorInDto reendorDto = new ReendorInDto();
		DBFpiReendor dbFpiReendor = new DBFpiReendor(dbManager);
		// The main row is fetched by its key, but the child tables are filtered with the condition
		// string built above.
		reendorDto.setFpiReendorDto(dbFpiReendor.findByPrimaryKey(rendorNo));
		
		DBFpiRetot dbFpiRetot = new DBFpiRetot(dbManager);
		// The raw cast to ArrayList throws ClassCastException if findByConditions returns any
		// other List type.
		reendorDto.setFpiRetotDtoList((ArrayList)dbFpiRetot.findByConditions(conditions, 0, 0));
		
		DBFpiReitem dbFpiReitem = new DBFpiReitem(dbManager);
		reendorDto.setFpiReitemDtoList((ArrayList)dbFpiReitem.findByConditions(conditions, 0, 0));
		
		DBFpiRecoins dbFpiRecoins = new DBFpiRecoins(dbManager);
		reendorDto.setFpiRecoinsDtoList((ArrayList)dbFpiRecoins.findByConditions(conditions, 0, 0));
		
		DBFpiReclause dbFpiReclause = new DBFpiReclause(dbManager);
		reendorDto.setFpiReclauseDtoList((ArrayList)dbFpiReclause.findByConditions(conditions, 0, 0));
		return reendorDto;
	}

	/**
	 * delete
	 */
	public void delete(String rendorNo, DBManager dbManager) throws SQLException,Exception{
		// Child tables are cleared before the main endorsement row, and that row is deleted last.
		String condition=" ReendorNo = '"+String.valueOf(rendorNo).replace("'", "''")+"'";
		DBFpiReclause dbFpiReclause = new DBFpiReclause(dbManager);
		dbFpiReclause.deleteByConditions(condition);
		
		DBFpiReitem dbFpiReitem = new DBFpiReitem(dbManager);
		dbFpiReitem.deleteByConditions(condition);
		
		DBFpiRetot dbFpiRetot = new DBFpiRetot(dbManager);
		dbFpiRetot.deleteByConditions(condition);
		
		DBFpiRecoins dbFpiRecoins = new DBFpiRecoins(dbManager);
		dbFpiRecoins.deleteByConditions(condition);
		
		DBFpiReendor dbFpiReendor = new DBFpiReendor ( dbManager);
		dbFpiReendor.deleteByConditions(condition);
	}
}
