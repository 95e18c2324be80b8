/*
 * Extends the FzItem base wrappers with operations on a whole account: listing its items,
 * inserting many items, deleting by account number, and changing one item's values. Every method
 * except findBySQL works on the caller's DBManager, so all inserts from one list fall inside the
 * caller's transaction. findBySQL instead opens, commits and closes its own connection.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzItem;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;
import java.util.Iterator;

public class BLFzItemAction extends BLFzItemActionBase {
    private static Logger logger = Logger.getLogger(BLFzItemAction.class);

	public BLFzItemAction() {
        super();
        
    }


	//按账单号取得账单项列表
	public Collection getFzItemList(DBManager dbManager,String accNo) throws Exception{
		DBFzItem dbFzItem = new DBFzItem(dbManager);
		return dbFzItem.getAccItemList(accNo);
	}
	//按账单号取得账单项列表（fzX方式）
	public Collection fzXGetFzItemList(DBManager dbManager,String accNo) throws Exception{
		DBFzItem dbFzItem = new DBFzItem(dbManager);
		return dbFzItem.fzXGetAccItemList(accNo);
	}
	public void convertDto(DBManager dbManager,FzItemDto fzItemDto, String mode) throws Exception{
    }
	/**
	 * Inserts the items one by one through the inherited insert. An element that is not an
	 * FzItemDto throws ClassCastException, and a failure partway through leaves the earlier
	 * inserts pending in the caller's transaction.
	 */
	public void insertList(DBManager dbManager,Collection FzItemDtoList ) throws Exception {
		FzItemDto fzitemDto;
		for (Iterator list = FzItemDtoList.iterator(); list.hasNext(); ) {
			fzitemDto = (FzItemDto) list.next();
			this.insert(dbManager,fzitemDto);
		}
		
	}
	//只插入账单号非空的账单项
	public void fzXInsertList(DBManager dbManager,Collection FzItemDtoList ) throws Exception {
		FzItemDto fzitemDto;
		for (Iterator list = FzItemDtoList.iterator(); list.hasNext(); ) {
			fzitemDto = (FzItemDto) list.next();
			// Items whose account number is null or "" are skipped without error. The others go to
			// DBFzItem.fzXInsert, not to the plain insert used by insertList.
			if(fzitemDto.getAccNo()!=null&&!"".equals(fzitemDto.getAccNo())){
				DBFzItem dbFzItem = new DBFzItem(dbManager);
	            dbFzItem.fzXInsert(fzitemDto);
			}	        
		}
		
	}
	public void deleteList(DBManager dbManager,String accNo) throws Exception{
		DBFzItem dbFzItem = new DBFzItem(dbManager);
		dbFzItem.deleteList(accNo);		
	}
	/**
	 * Needs no caller connection: it opens one from the JNDI name in AppConfig key
	 * "sysconst.REINS_JNDI". Any exception from the open or the query is rolled back and rethrown,
	 * and the finally block always closes the manager.
	 */
	public Collection findBySQL(String conditions) throws Exception {
    	DBManager dbmanager = new DBManager();
		DBFzItem dbFzItem = new DBFzItem(dbmanager);
		Collection fzItemDtoList = new java.util.ArrayList();
		try {
			dbmanager.open(AppConfig.get("sysconst.REINS_JNDI"));
		    dbmanager.beginTransaction();
		    fzItemDtoList = dbFzItem.findBySQL(conditions);
			dbmanager.commitTransaction();
		} catch (Exception e) {
	        dbmanager.rollbackTransaction();
            throw e;
        } finally {
	        dbmanager.close();
        }
		return fzItemDtoList;
	}
	public Collection getFloatCommInfo(DBManager dbManager,String startAccNo , String endAccNo) throws Exception{
		DBFzItem dbFzItem = new DBFzItem(dbManager);
		return dbFzItem.getFloatCommInfo(startAccNo, endAccNo);
	}
	
	/**
	 * Passes the account, risk code, item number, business type and both item values straight to
	 * DBFzItem.changePayAcc.
	 */
	public void changeAcc(DBManager dbManager,String accno,
			String riskcode, int itemno, String businesstype1,
			double itemValue1, double itemValue) throws Exception {
		DBFzItem dbFzItem = new DBFzItem(dbManager);
		dbFzItem.changePayAcc(accno, riskcode, itemno, businesstype1, itemValue1, itemValue);
		
	}

}
