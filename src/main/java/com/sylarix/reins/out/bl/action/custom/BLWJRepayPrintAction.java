/*
 * Builds claim-detail SQL over the prplclaim table from caller-supplied WHERE conditions. The SQL
 * goes to DBWJRepayPrint.getWJRepayDetail, and whatever collection it returns is passed back. One
 * method uses a single condition set; the other stacks three selects of identical columns with
 * UNION ALL.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.out.resource.dtofactory.custom.DBWJRepayPrint;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class BLWJRepayPrintAction {
	   
	public Collection prepareWJRepay(String conditions,DBManager dbManager) throws SQLException,Exception{
		DBWJRepayPrint dbFloRepayPrint = new DBWJRepayPrint();
		Collection wjRepayDetaillist = new ArrayList();
		
		System.out.println("BLFloRepayPrintAction!");
		
		String strsql="";
		// Conditions are appended directly after "where" with no space, so the caller must start
		// them with one: " c.claimno='X'" gives "...c where c.claimno='X'".
		strsql="select c.policyno,c.riskcode,c.registno,c.damagestartdate,c.damagecode,c.comcode,c.claimdate,c.insuredcode,"
				+ "c.insuredname,c.sumclaim,c.claimno "
		        + "from prplclaim c where"
		        + conditions ;
		System.out.println("DBFloRepayPrint getFloRepayDetail strsql:" +strsql);
		wjRepayDetaillist = dbFloRepayPrint.getWJRepayDetail(strsql,dbManager);
		
		
		return wjRepayDetaillist;
	
	}
	
	public Collection prepareWJRepayAll(String conditions1,String conditions2, String conditions3, DBManager dbManager) throws SQLException,Exception{
		DBWJRepayPrint dbFloRepayPrint = new DBWJRepayPrint();
		Collection wjRepayDetaillist = new ArrayList();
		
		System.out.println("BLFloRepayPrintAction!");
		
		String strsql="";
	// Each of the three condition sets has the same leading-space requirement. UNION ALL keeps
	// duplicates, so a claim that matches two condition sets appears twice.
	strsql="select c.policyno,c.riskcode,c.registno,c.damagestartdate,c.damagecode,c.comcode,c.claimdate,c.insuredcode,"
			+ "c.insuredname,c.sumclaim,c.claimno "
	        + "from prplclaim c where"
	        + conditions1 ;
		strsql += " union all select c.policyno,c.riskcode,c.registno,c.damagestartdate,c.damagecode,c.comcode,c.claimdate,c.insuredcode,"
			+ "c.insuredname,c.sumclaim,c.claimno "
	        + "from prplclaim c where"
	        + conditions2;
		strsql += " union all select c.policyno,c.riskcode,c.registno,c.damagestartdate,c.damagecode,c.comcode,c.claimdate,c.insuredcode,"
			+ "c.insuredname,c.sumclaim,c.claimno "
	        + "from prplclaim c where"
	        + conditions3;
		System.out.println("DBFloRepayPrint getFloRepayDetail strsql:" +strsql);
		wjRepayDetaillist = dbFloRepayPrint.getWJRepayDetail(strsql,dbManager);
		
		
		return wjRepayDetaillist;
		
	}
	
}
