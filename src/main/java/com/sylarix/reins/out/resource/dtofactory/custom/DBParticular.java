/*
 * Stores, replaces, removes and loads a particular record made of one FeoParticular header and its
 * FeoParticularTot rows, both keyed by particular number. Each method drives the two table helpers
 * over the caller's DBManager. Deletion clears the tot rows before the header, while insertion
 * writes the header first.
 */
package com.sylarix.reins.out.resource.dtofactory.custom;

import com.sylarix.reins.out.dto.custom.ParticularsDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoPolicy;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoTot;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoParticular;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoParticularTot;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class DBParticular {
	public void insert(ParticularsDto particularsDto, DBManager dbManager)
			throws SQLException, Exception {
		// A missing header aborts with a bare Exception before anything is written; a null tot
		// list stores the header alone.
		if (particularsDto.getFeoParticularDto() == null) {
			throw new Exception();
		}

		new DBFeoParticular(dbManager).insert(particularsDto.getFeoParticularDto());

		if (particularsDto.getFeoParticularTotList() != null) {
			new DBFeoParticularTot(dbManager).insertAll(particularsDto.getFeoParticularTotList());
		}
	}

	public void delete(String particularNo, DBManager dbManager)
			throws SQLException, Exception {

		String condition = " particularNo = '" + escapeSql(particularNo) + "'";
		new DBFeoParticularTot(dbManager).deleteByConditions(condition);
		new DBFeoParticular(dbManager).deleteByConditions(condition);
	}

	/**
	 * The header DTO must be present, because the particular number in the condition is read from
	 * it.
	 */
	public void update(ParticularsDto particularsDto, DBManager dbManager) throws SQLException, Exception {

		//更新条文
		String conditions = " particularNo='"+ escapeSql(particularsDto.getFeoParticularDto().getParticularNo()) +"'";
		Collection feoParticularTotDtoList = new ArrayList();
		DBFeoParticularTot dbFeoParticularTot = new DBFeoParticularTot(dbManager);
		// Tot rows are replaced wholesale: after the delete and insertAll only the rows in the
		// supplied list remain for this particular number, and the header row is updated last.
		feoParticularTotDtoList = particularsDto.getFeoParticularTotList();
		dbFeoParticularTot.deleteByConditions(conditions);//更新之前首先删除之前所有的数据
		dbFeoParticularTot.insertAll(feoParticularTotDtoList);//插入条文
		
		//更新FEO_PARTICULAR
		DBFeoParticular dbFeoParticular = new DBFeoParticular(dbManager);
		dbFeoParticular.update(particularsDto.getFeoParticularDto());
	}

	public ParticularsDto findByPrimaryKey(String particularNo, DBManager dbManager)throws SQLException, Exception {

		String conditions = " ParticularNo = '" + escapeSql(particularNo) + "'";
		ParticularsDto particularsDto = new ParticularsDto();
		particularsDto.setFeoParticularDto(new DBFeoParticular(dbManager).findByPrimaryKey(particularNo));
		// The cast requires findByConditions to return an ArrayList at runtime; any other
		// Collection type raises ClassCastException here.
		particularsDto.setFeoParticularTotList((ArrayList) new DBFeoParticularTot(dbManager).findByConditions(conditions, 0, 0));

		return particularsDto;
	}

	private static String escapeSql(String value) {
		return value == null ? null : value.replaceAll("'", "''");
	}
}
