/*
 * Extends DBFcoAbstractBase and passes the DBManager to it; the dbManager used below comes from
 * that base class. getAbstractDtoListSub filters fcoabstract with the caller's conditions. It then
 * groups the rows by repolicyNo and the first character of reinsmode, summing amount, premium and
 * sharerate into one FcoAbstractDto per group.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FcoAbstractDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class DBFcoAbstract extends DBFcoAbstractBase{

    private static Logger log = Logger.getLogger(DBFcoAbstract.class.getName());
	
	public DBFcoAbstract(DBManager dbManager){
		super(dbManager);
	}
	
	/**
	 * 获得摘要临分信息
	 * 
	 * @param conditions
	 * @return Collection
	 */
	public Collection getAbstractDtoListSub(String conditions) throws SQLException,Exception{
		
		// conditions is placed inside the inner select, so it can refer to any fcoabstract column.
		// For example, two rows of one repolicy with reinsmode 12 and 15 fall into group "1":
		// amounts 100 and 50 give 150, and share rates 0.3 and 0.3 give 0.6.
		String statement = " Select repolicyNo , substr(reinsmode,1,1) as reinsmode, sum(amount) as amount,sum(premium) as premium ,sum(sharerate) as sharerate "+
						" from (select * from fcoabstract where "+  conditions +") T "+
						" Group by repolicyNo,substr(reinsmode,1,1)";
		System.out.println("statement--" + statement);
		ResultSet resultSet = dbManager.executeQuery(statement);
		Collection collection = new ArrayList();
		while(resultSet.next()) {
			FcoAbstractDto fcoAbstractDto = null;
			fcoAbstractDto = new FcoAbstractDto();		
			fcoAbstractDto.setRepolicyNo(dbManager.getString(resultSet,1));
			fcoAbstractDto.setReinsMode(dbManager.getString(resultSet, 2));
			fcoAbstractDto.setAmount(dbManager.getDouble(resultSet,3));
			fcoAbstractDto.setPremium(dbManager.getDouble(resultSet,4));
			fcoAbstractDto.setShareRate(dbManager.getDouble(resultSet, 5));
			
			collection.add(fcoAbstractDto);
		}
		resultSet.close();
		// If no rows match, the result is an empty list.
		return collection;
	}
}
