/*
 * Totals PremiumChg per currency for one EndorNo, counting only FpoItem rows whose KindCode is
 * '608', on top of the generic FpoItem table access it inherits. The query runs on the DBManager
 * passed to the method rather than the inherited field. It returns one FpoItemDto per currency
 * group, with only the premium change and the currency filled in.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FpoItemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class DBFpoItem extends DBFpoItemBase {
	private static Logger log = Logger.getLogger(DBFpoItem.class.getName());
	
    public DBFpoItem(DBManager dbManager) {
        super(dbManager);
    }
    
    /**
	 * 按照批单号查找
	 * 
	 * @param endorNo
	 * @param dbManager
	 * @return
	 * @throws SQLException
	 * @throws Exception
	 */
	public Collection findSumOveragebyEndorNo(String endorNo,
			com.sylarix.sysframework.reference.DBManager dbManager
			) throws SQLException, Exception{
		// GROUP BY currency gives one row per currency. For example, matching rows of 100 and -30
		// in one currency collapse into a single row with premiumChg 70. An EndorNo with no
		// matching rows gives an empty collection.
		String statementstr = "SELECT SUM(premiumChg) premiumChg,currency" +			
				" from FpoItem" + " Where" + " (EndorNo = ?"
				+ ")" + " AND (KindCode='608')" + " GROUP BY currency";
		Collection fpoItemDtoList = new ArrayList();
		FpoItemDto fpoItemDto = null;
		dbManager.prepareStatement(statementstr);
		dbManager.setString(1, endorNo);
		ResultSet resultSet = dbManager.executePreparedQuery();
		System.out
				.println("--------------------statementstr execute-----------------");
		while (resultSet.next()) {
			try {
				fpoItemDto = new FpoItemDto();
				// Columns are read by position and must follow the SELECT order: 1 is the summed
				// premiumChg and 2 is currency.
				fpoItemDto.setPremiumChg(dbManager.getDouble(resultSet, 1));
				fpoItemDto.setCurrency(dbManager.getString(resultSet, 2));			
			} catch (Exception e) {
				
				e.printStackTrace();
			}
			fpoItemDtoList.add(fpoItemDto);
		}
		System.out
				.println("--------------------getPremiumbyNoticeNo execute-----------------");
		return fpoItemDtoList;
	}	

}
