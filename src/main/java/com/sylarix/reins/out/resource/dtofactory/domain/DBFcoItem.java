/*
 * Adds two FcoItem queries keyed by notice number on top of the generic row access in
 * DBFcoItemBase. Both take a DBManager argument instead of the inherited field. Each prepares a
 * statement with one bound parameter and turns every result row into an FcoItemDto, collected in
 * an ArrayList. One returns premium totals per currency for kind code 608; the other returns full
 * rows.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FcoItemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class DBFcoItem extends DBFcoItemBase {
	private static Logger log = Logger.getLogger(DBFcoItem.class.getName());

	public DBFcoItem(DBManager dbManager) {
		super(dbManager);
	}

	/**
	 * Returns one FcoItemDto per currency holding only premium and currency. For example, rows of
	 * 100 and 50 in one currency give a single DTO with premium 150. No matching rows give an
	 * empty collection.
	 */
	public Collection findSumOveragebyNoticeNo(String NoticeNo,
			DBManager dbManager) throws SQLException, Exception {

		String statementstr = "SELECT SUM(premium) premium,currency from FcoItem Where (NoticeNo = ?)"
				+" AND (KindCode='608')"
				+ " GROUP BY currency";
		Collection fcoItemDtoList = new ArrayList();
		FcoItemDto fcoItemDto = null;
		dbManager.prepareStatement(statementstr);
		dbManager.setString(1, NoticeNo);
		ResultSet rs = dbManager.executePreparedQuery();
		System.out
				.println("--------------------statementstr execute-----------------");
		while (rs.next()) {
			// A failed read is printed and not rethrown. The DTO created for that row is still
			// added, with whatever fields were set before the failure.
			try {
				fcoItemDto = new FcoItemDto();
				fcoItemDto.setPremium(dbManager.getDouble(rs,1));
				fcoItemDto.setCurrency(dbManager.getString(rs, 2));
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			fcoItemDtoList.add(fcoItemDto);
		}

		System.out
				.println("--------------------getPremiumbyNoticeNo execute-----------------");
		return fcoItemDtoList;

	}

	/**
	 * 根跟票号查询跟单表数据
	 */
	public Collection findByNoticeNo(String NoticeNo, DBManager dbManager)
			throws SQLException, Exception {

		// SELECT * is read by position, so columns 1 to 19 must come in the order the setters
		// below expect, the same order as the explicit column lists in DBFcoItemBase.
		String statementstr = " SELECT * from FcoItem Where (NoticeNo = ?)"
				+ " ORDER BY noticeNo";
		Collection fcoItemDtoList = new ArrayList();
		FcoItemDto fcoItemDto = null;
		dbManager.prepareStatement(statementstr);
		dbManager.setString(1, NoticeNo);
		ResultSet rs = dbManager.executePreparedQuery();
		System.out
				.println("--------------------statementstr execute-----------------");
		while (rs.next()) {
			try {
				// As in the query above, a row whose read throws is still added, partly filled.
				fcoItemDto = new FcoItemDto();
				fcoItemDto.setNoticeNo(dbManager.getString(rs, 1)); // 通知书号码
				fcoItemDto.setPolicyNo(dbManager.getString(rs,2));
				// 序列号
				fcoItemDto.setSerialNo(dbManager.getDouble(rs,3));
				fcoItemDto.setRiskCode(dbManager.getString(rs,4)); // 险种代码
				fcoItemDto.setKindCode(dbManager.getString(rs,5)); // 品种代码
				fcoItemDto.setItemName(dbManager.getString(rs,6));
				fcoItemDto.setItemAddr(dbManager.getString(rs,7));
				fcoItemDto.setContractor(dbManager.getString(rs,8));
				fcoItemDto.setPostCode(dbManager.getString(rs,9));
				fcoItemDto.setWellType(dbManager.getString(rs,10));
				fcoItemDto.setDeep(dbManager.getDouble(rs,11));
				fcoItemDto.setCurrency(dbManager.getString(rs,12)); // 币别
				fcoItemDto.setAmount(dbManager.getDouble(rs,13));
				fcoItemDto.setSumAccumulate(dbManager.getDouble(rs,14));
				fcoItemDto.setRate(dbManager.getDouble(rs,15));
				fcoItemDto.setCalculateFlag(dbManager.getString(rs,16));
				fcoItemDto.setPremium(dbManager.getDouble(rs,17));
				fcoItemDto.setNopay(dbManager.getString(rs,18));
				fcoItemDto.setFlag(dbManager.getString(rs,19));

			} catch (Exception ex) {
				ex.printStackTrace();
			}
			fcoItemDtoList.add(fcoItemDto);
		}

		System.out
				.println("--------------------DBFcoItem findbyNoticeNo execute-----------------");
		return fcoItemDtoList;

	}
}
