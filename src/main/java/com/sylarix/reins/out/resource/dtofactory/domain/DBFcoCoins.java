/*
 * Adds to the FcoCoins base operations a lookup of every row for one NoticeNo, sorted by SerialNo.
 * The lookup runs on a DBManager passed in with each call rather than on the one held from the
 * constructor.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FcoCoinsDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class DBFcoCoins extends DBFcoCoinsBase {
	private static Logger	log	= Logger.getLogger(DBFcoCoins.class.getName());
	public DBFcoCoins(DBManager dbManager) {
		super(dbManager);
	}
	
	
	/**
	 * Select * is read by position, so the table's columns 1 to 9 must be in the order NoticeNo,
	 * PolicyNo, SerialNo, CoinsType, CoinsCode, CoinsName, ShareRate, RetentionRate,
	 * RetentionFlag.
	 */
	public Collection findByNoticeNo(String noticeNo,DBManager dbManager) throws SQLException, Exception{
		
		String statementstr = " SELECT * from FcoCoins Where (NoticeNo = ?"
		
		+ ")" + " ORDER BY SerialNo";
		
		Collection fcoCoinsDtoList = new ArrayList();
		FcoCoinsDto fcoCoinsDto = null;
		dbManager.prepareStatement(statementstr);
		dbManager.setString(1, noticeNo);
		ResultSet resultSet = dbManager.executePreparedQuery();
		System.out.println("--------------------statementstr execute-----------------");
		while ( resultSet.next()) {
			// A failure while reading a column is printed and swallowed, and the DTO built so far
			// is still added, so the list keeps one entry per row.
			try {
				fcoCoinsDto = new FcoCoinsDto();
				fcoCoinsDto.setNoticeNo(dbManager.getString(resultSet, 1));
				fcoCoinsDto.setPolicyNo(dbManager.getString(resultSet, 2));
				fcoCoinsDto.setSerialNo(dbManager.getDouble(resultSet, 3));
				fcoCoinsDto.setCoinsType(dbManager.getString(resultSet, 4));
				fcoCoinsDto.setCoinsCode(dbManager.getString(resultSet, 5));
				fcoCoinsDto.setCoinsName(dbManager.getString(resultSet, 6));
				fcoCoinsDto.setShareRate(dbManager.getDouble(resultSet, 7));
				fcoCoinsDto.setRetentionRate(dbManager.getDouble(resultSet, 8));
				fcoCoinsDto.setRetentionFlag(dbManager.getString(resultSet, 9));

			} catch (Exception ex) {
				ex.printStackTrace();
			}
			fcoCoinsDtoList.add(fcoCoinsDto);
		}
		System.out.println("--------------------DBFcoCoins findbyNoticeNo execute-----------------");
		return fcoCoinsDtoList;
		
		
		
	}

}
