/*
 * Delegates single-table operations on FzPayAccDto records to a fresh DBFzPayAcc built over the
 * caller's DBManager, with payAccNo as the primary key. Every method taking a conditions string
 * replaces a blank one with "1=1", so the data layer always receives a predicate. The paged search
 * pairs a count query with a page query and packs both into a PageRecord.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzPayAcc;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFzPayAccActionBase {
		private static Logger logger = Logger.getLogger(BLFzPayAccActionBase.class);
		/**
	     * The construction method
	     */
		public BLFzPayAccActionBase(){
			super();
		};
	
		
		public void insert(DBManager dbManager,FzPayAccDto fzPayAccDto) throws Exception{
                DBFzPayAcc dbFzPayAcc = new DBFzPayAcc(dbManager);
                dbFzPayAcc.insert(fzPayAccDto);
                
		};
		
		public void delete(DBManager dbManager, String payAccNo ) throws Exception{
                DBFzPayAcc dbFzPayAcc = new DBFzPayAcc(dbManager);
                dbFzPayAcc.delete( payAccNo );
		};
		
		public void deleteByConditions(DBManager dbManager, String conditions ) throws Exception{
                DBFzPayAcc dbFzPayAcc = new DBFzPayAcc(dbManager);
                dbFzPayAcc.deleteByConditions( conditions );
		};
	
		public void update(DBManager dbManager,FzPayAccDto fzPayAccDto) throws Exception{
                DBFzPayAcc dbFzPayAcc = new DBFzPayAcc(dbManager);
                dbFzPayAcc.update(fzPayAccDto);
		};
					
		public FzPayAccDto findByPrimaryKey(DBManager dbManager, String payAccNo ) throws Exception{
                DBFzPayAcc dbFzPayAcc = new DBFzPayAcc(dbManager);
                    FzPayAccDto fzPayAccDto = null;

                    fzPayAccDto = dbFzPayAcc.findByPrimaryKey( payAccNo );
                return fzPayAccDto;
		};
	
		/**
		 * Issues two queries on the same conditions. The count uses the where part that
		 * SqlUtils.getWherePartForGetCount derives, and the fetch uses the page parameters. Both
		 * results go into the PageRecord.
		 */
		public PageRecord findByConditions(DBManager dbManager,String conditions,int pageNo, int rowsPerPage) throws Exception{
                    DBFzPayAcc dbFzPayAcc = new DBFzPayAcc(dbManager);
                    Collection collection = new ArrayList();

                    // Whitespace-only conditions count as blank; null conditions fail at trim.
                    if( conditions.trim().length() == 0 ) {
                        conditions = "1=1";
                    }
                    int count = dbFzPayAcc.getCount(SqlUtils.getWherePartForGetCount(conditions));
                    collection = dbFzPayAcc.findByConditions( conditions , pageNo, rowsPerPage );
                    PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);
                return pageRecord;
		};
	
		/**
		 * Unpaged variant: returns every matching record in one collection.
		 */
		public Collection findByConditions(DBManager dbManager,String conditions) throws Exception{
                    DBFzPayAcc dbFzPayAcc = new DBFzPayAcc(dbManager);
                    Collection collection = new ArrayList();

                    if( conditions.trim().length() == 0 ) {
                        conditions = "1=1";
                    }
                    collection = dbFzPayAcc.findByConditions( conditions );

                return collection;
		};
	
		/**
		 * Unlike the paged search, this passes the conditions to getCount unchanged, without going
		 * through SqlUtils.
		 */
		public int getCount(DBManager dbManager, String conditions)	throws Exception{
                    DBFzPayAcc dbFzPayAcc = new DBFzPayAcc(dbManager);
                    if( conditions.trim().length() == 0 ) {
                        conditions = "1=1";
                    }
                return dbFzPayAcc.getCount(conditions);
		};
	
}
