/*
 * Totals a proposal's prptitemkind rows per currency, with the amount and premium sums computed in
 * SQL. It returns one PrpTdangerTotDto per currency and throws when nothing could be read.
 */
package com.sylarix.reins.out.resource.dtofactory.custom;

import com.sylarix.reins.out.dto.domain.PrpTdangerTotDto;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * 用于获取标的各币种信息(币种、总累计保额和总保费)的DB端类
 * 调用如下：
 * 		DBTdangerCurrencyInfo temp = new DBTdangerCurrencyInfo();
 * 		Collection result = temp.getCurrencyInfo(proposalno, dbManager);
 */
public class DBTdangerCurrencyInfo  {

/**
 * 用于查询出该标的在该张保单中的币种
 */	 
	 public Collection getCurrencyInfo(String proposalNo,DBManager dbManager) throws Exception
	 {
		
		 Collection CurrencyType = new ArrayList();

		 String statementStr = null;
		 PrpTdangerTotDto prpTdangerTotDto = null;

		 // Grouping by proposalno and currency gives one row per currency. For example, three
		 // items in one currency and one item in another return two rows, each with its own summed
		 // amount and premium.
		 statementStr = "select proposalno,currency,sum(amount) amount,sum(premium) premium from prptitemkind "
			 +"where  proposalno='"+escapeSql(proposalNo)+"' " 
		 	 +" group by proposalno,currency "; 
		  
		 String tempCurrencyType = "";
		 double tempAmount = 0;
		 double tempPremium = 0;
		 ResultSet result = dbManager.executeQuery(statementStr);
		 
		 while(result.next()){
		 	try{
					
					// Column 1 (proposalno) is not read. The DTO takes the proposalNo argument
					// instead, which matches it because of the WHERE filter.
					tempCurrencyType = dbManager.getString(result,2);
					tempAmount= dbManager.getDouble(result,3);
					tempPremium= dbManager.getDouble(result,4);
					prpTdangerTotDto = new PrpTdangerTotDto();
					prpTdangerTotDto.setProposalNo(proposalNo);
					prpTdangerTotDto.setSCurrency(tempCurrencyType);
					prpTdangerTotDto.setAmount(tempAmount);
					prpTdangerTotDto.setPremium(tempPremium);
					CurrencyType.add(prpTdangerTotDto);
										
		 	}catch (Exception e )
		 	{
			 	// A row that fails to read is printed and skipped, because the add happens only
			 	// after all four reads and setters succeed.
			 	e.printStackTrace();
			}
			}

			// An empty result, whether no rows matched or every row failed, is turned into an
			// exception instead of an empty collection.
			if(CurrencyType.size() == 0)
			throw new Exception("查询标的信息中的币种信息时发生了错误");
		 System.out.println("CurrencyType.size()= " + CurrencyType.size());
		 return CurrencyType;
	 }

	 private static String escapeSql(String value) {
		 return value == null ? null : value.replaceAll("'", "''");
	 }
}
