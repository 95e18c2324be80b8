/*
 * A thin layer over DBFacQuery for facultative account queries. Each method creates a new
 * DBFacQuery on the supplied DBManager and returns its result unchanged. The one exception is the
 * paged query, which wraps a count and a row collection in a PageRecord.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.resource.dtofactory.domain.DBFacQuery;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLAccFacQueryAction {

	// initialize a instance of the logger
	private static Logger logger = Logger.getLogger(BLFcoRepolicyActionBase.class);
	
	public BLAccFacQueryAction(){
		
	}
	public String[] findByConditions(DBManager dbManager,String reinsCode)throws Exception{
		DBFacQuery dbFacQuery = new DBFacQuery(dbManager);
		String[] reinsInfo = dbFacQuery.getItemInfo(reinsCode);

		return reinsInfo;
	}

	public PageRecord findByConditions(DBManager dbManager, String conditions,int pageNo,int rows,String accType,String reinsCode) 
		throws Exception{
		DBFacQuery dbFacQuery = new DBFacQuery(dbManager);
		Collection collection = new ArrayList();
		// Blank conditions become "1=1" so the WHERE fragment is never empty. Null conditions
		// throw NullPointerException at the trim.
		if(conditions.trim().length()==0) {
			conditions = "1=1";
		}
		System.out.println("***********BLAccFacQueryAction findByConditions********： "+conditions );
		// The count uses the conditions as reduced by SqlUtils.getWherePartForGetCount, while the
		// row query uses the full text together with pageNo and rows.
		int cou = dbFacQuery.getCount(SqlUtils.getWherePartForGetCount(conditions),accType,reinsCode);
		collection = dbFacQuery.getItemInfo(conditions,pageNo,rows,accType,reinsCode);
		// The PageRecord receives the total count, the constant 1 and the fetched rows.
		PageRecord pageRecord = new PageRecord(cou,1,collection);
		
		return pageRecord;
	}
	
    public Collection findByConditions(DBManager dbManager,String[] accNos)throws Exception{
    	DBFacQuery dbFacQuery = new DBFacQuery(dbManager);
    	Collection collection = new ArrayList();
    	collection = dbFacQuery.getItemInfo(accNos);
    	
    	return collection;
    }
    
    public void findByConditions(DBManager dbManager, String[] facSerialNums,String operateType)throws Exception{
    	DBFacQuery dbFacQuery = new DBFacQuery(dbManager);
    	System.out.println("*********BLAccFacQueryAction****"+operateType);
    	// The update receives only the serial numbers.
    	dbFacQuery.update(facSerialNums);
    }
    
	public String[] findCurrencys(DBManager dbManager)throws Exception{
		DBFacQuery dbFacQuery = new DBFacQuery(dbManager);
		String[] currencys = dbFacQuery.findCurrencys();

		return currencys;
	}
}
