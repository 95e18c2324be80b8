/*
 * Extends DBFeoItemBase with one query that totals FeoItem premium per currency for a single
 * policy, counting only KindCode 608 rows. Each result row becomes a FeoItemDto that carries only
 * premium and currency.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FeoItemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class DBFeoItem extends DBFeoItemBase {

  private static Logger logger = Logger.getLogger(DBFeoItem.class);

  public DBFeoItem(DBManager tDBManager) {
    super(tDBManager);
  }

  /**
   * 按币种汇总该保单KindCode为608的保费
   */
  public Collection findSumOveragebyNoticeNo(String policyNo, DBManager
                                             dbManager) throws SQLException,
      Exception {
    String statementstr =
        "SELECT SUM(premium) premium,currency from FeoItem Where " +
        "(PolicyNo = ?)" +
        " AND (KindCode='608')" + " GROUP BY currency";
    Collection FeoItemDtoList = new ArrayList();
    FeoItemDto tFeoItemDto = null;
    String strsql = statementstr;
    // Runs on the dbManager passed in as a parameter, which shadows the inherited field, so the
    // query uses the caller's manager.
    dbManager.prepareStatement(strsql);
    dbManager.setString(1, policyNo);
    ResultSet rs = dbManager.executePreparedQuery();
    
    System.out.println("--------------------statementstr execute-----------------");

    while (rs.next()) {
      try {
        tFeoItemDto = new FeoItemDto();
        // Columns are read by position: 1 is the SUM aliased as premium and 2 is currency,
        // matching the SELECT order.
        tFeoItemDto.setPremium(dbManager.getDouble(rs, 1));
        tFeoItemDto.setCurrency(dbManager.getString(rs, 2));
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      FeoItemDtoList.add(tFeoItemDto);
    }
    System.out.println("--------------------getPremiumbyNoticeNo execute-----------------");
    return FeoItemDtoList;
  }
}
