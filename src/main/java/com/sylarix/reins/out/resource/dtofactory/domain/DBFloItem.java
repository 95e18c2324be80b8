/*
 * Adds claim-level money totals over the FloItem table to the generic access that DBFloItemBase
 * provides. One query groups paid and unpaid amounts by currency for a claim. Another converts
 * each item's unpaid amount into a target currency and sums the results.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FloItemDto;
import com.sylarix.reins.utility.ui.control.action.UIPrpDExchAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFloItem extends DBFloItemBase {


	private static Logger log = Logger.getLogger(DBFloItem.class.getName());

	public DBFloItem(DBManager dbManager){
		super(dbManager);
	}
	
	// 通过ClaimNo分组收集币种未付金额总数和已付金额总数
	public Collection getItemTotOfCur(String claimNo) throws SQLException, Exception
	{
		// Produces one FloItemDto per distinct Currency for the claim, filling only Currency, Pay
		// and Nopay.
		String statementstr = "SELECT Currency,SUM(Pay) AS Pay,SUM(NoPay) AS Nopay FROM floItem "+
							  " WHERE ClaimNo=? "+
							  " GROUP BY Currency ";
		log.debug(statementstr);
		
		Collection floItemDtoList = new ArrayList();
		FloItemDto floItemDto = null;
		dbManager.prepareStatement(statementstr);
		dbManager.setString(1, claimNo);
		ResultSet resultSet = dbManager.executePreparedQuery();
		while (resultSet.next())
		{
			// A failure while reading one row is printed and that row is skipped, so the returned
			// list can be shorter than the number of currencies.
			try
			{
				floItemDto = new FloItemDto();
				floItemDto.setCurrency(dbManager.getString(resultSet, 1));
				floItemDto.setPay(dbManager.getDouble(resultSet, 2));
				floItemDto.setNopay(dbManager.getDouble(resultSet, 3));
				floItemDtoList.add(floItemDto);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		resultSet.close();
		return floItemDtoList;
	}
	
	// 按目标币种折算出未付金额之和
	public double getNoPay(String claimNo, String SCurrency, DateTime payDate) throws Exception{
		
		double sumNoPay=0.0;
		// Doubling single quotes keeps the claim number inside the quoted literal of the condition
		// string.
		String safeClaimNo = claimNo == null ? null : claimNo.replace("'", "''");
		String conditons = "claimNo ='" + safeClaimNo+ "'";
		UIPrpDExchAction uiPrpdExchAction = new UIPrpDExchAction();
		FloItemDto floItemDto=new FloItemDto();
		Collection floItemDtoList= new ArrayList();
		floItemDtoList = this.findByConditions(conditons);
		Iterator iterator =floItemDtoList.iterator();
		while(iterator.hasNext()){
			floItemDto=(FloItemDto)iterator.next();
			double exchRate=0.0;
			// Each item's rate converts its currency into SCurrency as of payDate. For example,
			// Nopay 100 at rate 0.5 and Nopay 20 at rate 1 sum to 70.
			exchRate=uiPrpdExchAction.getExchRate(floItemDto.getCurrency(),SCurrency, payDate);
			sumNoPay=sumNoPay+ floItemDto.getNopay()* exchRate;
		}
		return sumNoPay;
	}


}
