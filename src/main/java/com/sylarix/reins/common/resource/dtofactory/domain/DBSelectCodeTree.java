/*
 * Runs a caller-supplied query on its own DBManager, opened with the JNDI name from AppConfig key
 * sysconst.REINS_JNDI. Columns 1 to 3 of each row become a DTreeDto's id, parent id, and name,
 * with the name reused as title and the checkbox always "true".
 */
package com.sylarix.reins.common.resource.dtofactory.domain;

import com.sylarix.reins.common.dto.domain.DTreeDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * 该类用来查询特定条件下的树状结构的一般代码
 */
public class DBSelectCodeTree {

	public List query(String sqlSelect) throws Exception {
		ResultSet rs = null;
		List trees = new ArrayList();
		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			rs = dbManager.executeQuery(sqlSelect);
			while (rs.next()) {
				DTreeDto dTree = new DTreeDto();
				dTree.setId(rs.getString(1));
				dTree.setParentId(rs.getString(2));
				dTree.setName(rs.getString(3));
				dTree.setTitle(rs.getString(3));
				dTree.setCheckBox("true");
				trees.add(dTree);
			}
			rs.close();
		} catch (Exception e) {
			e.printStackTrace();
			return trees;
		} finally {
			dbManager.close();
		}
		return trees;

	}

}
