/*
 * Hands a conditions string and flag to DBRepolicyReendor, built on the caller's DBManager, and
 * returns whatever collection it finds.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.out.resource.dtofactory.domain.DBRepolicyReendor;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class BLRepolicyReendorListAction {
	
	/**
	 * 按条件查询分保批单数据的集合
	 * @param conditions
	 * @param flag
	 * @param dbManager
	 * @return
	 * @throws SQLException
	 * @throws Exception
	 */
	public Collection prepareAccyRepolicyReendor(String conditions,String flag,DBManager dbManager)
	  			throws SQLException,Exception
	  {
		// This empty list is replaced by the query result two steps later, so the caller always
		// gets the object findByConditions returns.
		Collection repolicyReendorPrintDto = new ArrayList();
		
		DBRepolicyReendor dbRepolicyReendor = new DBRepolicyReendor(dbManager);
		repolicyReendorPrintDto = dbRepolicyReendor.findByConditions(conditions,flag);
		return repolicyReendorPrintDto;
	  }
}
