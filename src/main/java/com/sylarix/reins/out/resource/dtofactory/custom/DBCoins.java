/*
 * Loads coinsurance share rows for a reinsurance policy number or a reinsurance endorsement
 * number, and returns each row as a CoinsByRepolicyDto. Both methods build one SQL string with the
 * number inserted twice through escapeSql, run it on the caller's DBManager, and copy the five
 * selected columns of each row into a new DTO. The result is an ArrayList that is empty, never
 * null, when nothing matches.
 */
package com.sylarix.reins.out.resource.dtofactory.custom;

import com.sylarix.reins.out.dto.custom.CoinsByRepolicyDto;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class DBCoins {
	public Collection getcoinsbyRepolicy(String repolicyNo,DBManager dbManager) throws SQLException,Exception
	{
		// Keeps only notices that appear in fcoRetot for this policy, then pairs them with the
		// recoinsurance rows of the same policy on CoinsCode. Here ShareRate comes from the
		// recoinsurance table b, and rows are ordered by NoticeNo and then CoinsType. A null
		// number becomes the text null inside the quotes.
		String statementstr = "SELECT distinct a.NoticeNo,a.CoinsType,a.CoinsCode, b.PayCode,b.ShareRate  "
							+ "from FcoCoins a,FcoRecoins b  "
							+ "Where a.NoticeNo IN"
							+ "(SELECT distinct NoticeNo FROM  fcoRetot Where Repolicyno = '"
							+ escapeSql(repolicyNo) + "')" 
							+ " AND b.repolicyNo = '"+ escapeSql(repolicyNo) + "'"	
							+ " AND a.CoinsCode = b.CoinsCode " 
							+ " ORDER BY a.NoticeNo,a.CoinsType";
		Collection coinsByRepolicyList = new ArrayList ();
		CoinsByRepolicyDto coinsByRepolicyDto = null;
		
		ResultSet resultSet = dbManager.executeQuery(statementstr);
		while (resultSet.next()){
			// A failure while reading a column is printed and then rethrown, so the caller never
			// gets a partly filled list.
			try {
				coinsByRepolicyDto = new CoinsByRepolicyDto();
				coinsByRepolicyDto.setNoticeNo(resultSet.getString("NoticeNo"));
				coinsByRepolicyDto.setCoinsType(resultSet.getString("CoinsType"));
				coinsByRepolicyDto.setCoinsCode(resultSet.getString("CoinsCode"));
				coinsByRepolicyDto.setPayCode(resultSet.getString("PayCode"));
				coinsByRepolicyDto.setShareRate(resultSet.getDouble("ShareRate"));
				
			}catch (Exception e) {
				e.printStackTrace();
				throw e;
			}
			coinsByRepolicyList.add(coinsByRepolicyDto);
		}	
	return coinsByRepolicyList;
	}
	
	public Collection getcoinsByReendor(String reendorNo,DBManager dbManager) throws SQLException,Exception
	{
		// Unlike the policy query, this one takes ShareRate from FcoCoins a, keeps only notices
		// whose fpoRetot rows for this endorsement have a nonzero amountChg or premiumChg, and
		// orders by CoinsCode alone.
		String statementstr = "SELECT distinct a.NoticeNo,a.CoinsType,a.CoinsCode, b.PayCode,a.ShareRate  "
							+ "from FcoCoins a,FpoRecoins b  "
							+ "Where b.ReendorNo = '" + escapeSql(reendorNo) + "'"
							+ " AND a.NoticeNo IN"
							+ "(SELECT distinct NoticeNo FROM " 
							+ " fpoRetot Where Reendorno = '"+escapeSql(reendorNo)+"'"
							+ " AND (amountChg<>0 OR premiumChg<>0))" 
							+ " AND a.CoinsCode = b.CoinsCode "
							+ " ORDER BY CoinsCode" ;
		Collection coinsByReendorList = new ArrayList ();
		CoinsByRepolicyDto coinsByRepolicyDto = null;
		
		ResultSet resultSet = dbManager.executeQuery(statementstr);
		while (resultSet.next()){
			try {
				coinsByRepolicyDto = new CoinsByRepolicyDto();
				coinsByRepolicyDto.setNoticeNo(resultSet.getString("NoticeNo"));
				coinsByRepolicyDto.setCoinsType(resultSet.getString("CoinsType"));
				coinsByRepolicyDto.setCoinsCode(resultSet.getString("CoinsCode"));
				coinsByRepolicyDto.setPayCode(resultSet.getString("PayCode"));
				coinsByRepolicyDto.setShareRate(resultSet.getDouble("ShareRate"));
				
			}catch (Exception e) {
				e.printStackTrace();
				throw e;
			}
			coinsByReendorList.add(coinsByRepolicyDto);
		}	
	return coinsByReendorList;
	}

	// Doubles single quotes so a value cannot break out of its SQL string literal
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
