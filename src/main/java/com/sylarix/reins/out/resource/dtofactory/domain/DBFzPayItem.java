/*
 * Reads fzPayItem rows joined to their fzPayAcc account, adding the account's accNo to each
 * FzPayItemDto. It runs on the DBManager passed in as an argument rather than on the inherited
 * one.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FzPayItemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

public class DBFzPayItem extends DBFzPayItemBase {

    private static Logger logger = Logger.getLogger(DBFzPayItem.class);
    public DBFzPayItem(DBManager dbManager) {
        super(dbManager);
    }
    public Collection getItemInfo(String conditions, DBManager dbManager) throws Exception{
    	Collection fzPayItemDtoList = new ArrayList();
        // accNo is column 1 and b.* follows from column 2, so the index reads below depend on
        // fzPayItem's physical column order. The conditions text is appended after "and", so it
        // must be a predicate.
        String statementStr = 
        " SELECT accNo,b.* FROM fzPayAcc a,fzPayItem b WHERE  a.PayAccNo=b.PayAccNo and " + conditions;
        ResultSet result = dbManager.executeQuery(statementStr);
        try {
       	 while (result.next()) {
       		FzPayItemDto fzPayItemDto = new FzPayItemDto();
       		fzPayItemDto.setAccNo(dbManager.getString(result, 1));
       		fzPayItemDto.setPayAccNo(dbManager.getString(result, 2));
       		fzPayItemDto.setItemNo(dbManager.getInt(result, 3));
       		fzPayItemDto.setItemCode(dbManager.getString(result, 4));
       		fzPayItemDto.setItemName(dbManager.getString(result, 5));
       		fzPayItemDto.setItemRate(dbManager.getDouble(result, 6));
       		// Columns 7 and 8 of the result are never read.
       		fzPayItemDto.setCurrency(dbManager.getString(result, 9));
       		fzPayItemDto.setItemValue(dbManager.getDouble(result, 10));
       		fzPayItemDto.setItemFlag(dbManager.getString(result, 11));
       		fzPayItemDto.setFlag(dbManager.getString(result, 12));
       		fzPayItemDto.setBusinesstype1(dbManager.getString(result, 13));
       		fzPayItemDtoList.add(fzPayItemDto);
   		
       	 }
	   } catch(Exception e) {
        	e.printStackTrace();
        	throw e;
        } finally {
        	result.close();
        }
        return fzPayItemDtoList;
    }
}
