/*
 * Delegates single-table operations on FzPayItemDto records to a fresh DBFzPayItem over the
 * caller's DBManager. A record is keyed by payAccNo together with itemNo. Methods taking a
 * conditions string substitute "1=1" when it is blank, so the data layer always gets a predicate.
 * The paged search combines a count query and a page query into a PageRecord.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FzPayItemDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzPayItem;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFzPayItemActionBase {
		private static Logger logger = Logger.getLogger(BLFzPayItemActionBase.class);
		/**
	     * The construction method
	     */
		public BLFzPayItemActionBase(){
			super();
		};
	
		
		public void insert(DBManager dbManager,FzPayItemDto fzPayItemDto) throws Exception{
                DBFzPayItem dbFzPayItem = new DBFzPayItem(dbManager);
                dbFzPayItem.insert(fzPayItemDto);
                
		};
		
		/**
		 * Both parts of the key are needed: payAccNo alone does not identify one item row.
		 */
		public void delete(DBManager dbManager, String payAccNo,int itemNo ) throws Exception{
                DBFzPayItem dbFzPayItem = new DBFzPayItem(dbManager);
                dbFzPayItem.delete( payAccNo, itemNo  );
		};
		
		public void deleteByConditions(DBManager dbManager, String conditions ) throws Exception{
                DBFzPayItem dbFzPayItem = new DBFzPayItem(dbManager);
                dbFzPayItem.deleteByConditions( conditions );
		};
	
		public void update(DBManager dbManager,FzPayItemDto fzPayItemDto) throws Exception{
                DBFzPayItem dbFzPayItem = new DBFzPayItem(dbManager);
                dbFzPayItem.update(fzPayItemDto);
		};
					
		public FzPayItemDto findByPrimaryKey(DBManager dbManager, String payAccNo,int itemNo ) throws Exception{
                DBFzPayItem dbFzPayItem = new DBFzPayItem(dbManager);
                    FzPayItemDto fzPayItemDto = null;

                    fzPayItemDto = dbFzPayItem.findByPrimaryKey( payAccNo, itemNo  );
                return fzPayItemDto;
		};
	
		/**
		 * Runs a count through SqlUtils.getWherePartForGetCount and then fetches only the
		 * requested page, so the count and the page can differ if rows change between the two
		 * queries.
		 */
		public PageRecord findByConditions(DBManager dbManager,String conditions,int pageNo, int rowsPerPage) throws Exception{
                    DBFzPayItem dbFzPayItem = new DBFzPayItem(dbManager);
                    Collection collection = new ArrayList();

                    // Blank or whitespace-only conditions become "1=1"; null conditions fail at
                    // trim.
                    if( conditions.trim().length() == 0 ) {
                        conditions = "1=1";
                    }
                    int count = dbFzPayItem.getCount(SqlUtils.getWherePartForGetCount(conditions));
                    collection = dbFzPayItem.findByConditions( conditions , pageNo, rowsPerPage );
                    PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);
                return pageRecord;
		};
	
		/**
		 * Returns every matching item in one collection, with no paging.
		 */
		public Collection findByConditions(DBManager dbManager,String conditions) throws Exception{
                    DBFzPayItem dbFzPayItem = new DBFzPayItem(dbManager);
                    Collection collection = new ArrayList();

                    if( conditions.trim().length() == 0 ) {
                        conditions = "1=1";
                    }
                    collection = dbFzPayItem.findByConditions( conditions );

                return collection;
		};
	
		/**
		 * Passes the conditions straight to getCount, unlike the paged search's count.
		 */
		public int getCount(DBManager dbManager, String conditions)	throws Exception{
                    DBFzPayItem dbFzPayItem = new DBFzPayItem(dbManager);
                    if( conditions.trim().length() == 0 ) {
                        conditions = "1=1";
                    }
                return dbFzPayItem.getCount(conditions);
		};
	
}
