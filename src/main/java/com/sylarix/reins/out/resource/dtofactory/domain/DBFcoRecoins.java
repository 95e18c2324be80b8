/*
 * Loads FcoRecoinsDto objects for a RepolicyNo from the fcoRecoins table, optionally limited to
 * one CoinsType. ShareRate, TtyShareRate, FacShareRate and RetentionRate are summed for each
 * RepolicyNo, CoinsType, PayCode and PayName group.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FcoRecoinsDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>Title:: 分出分保摊回信息</p>
 * <p>Description: 分出分保摊回信息</p>

 */
public class DBFcoRecoins extends DBFcoRecoinsBase{
	
	private static Logger log = Logger.getLogger(DBFcoRecoins.class.getName());

	public DBFcoRecoins(DBManager conn) {
		super(conn);
	}
	
  /**
	 * 查询分出分保摊回信息，并加载到FcoRecoinsDto对象集合中
	 * @param fcoRecoinsRepolicyNo
	 * @param fcoRecoinsCoinsType
	 * @return
	 * @throws SQLException
	 * @throws Exception
	 */
  public Collection getRecoinsInfo(String fcoRecoinsRepolicyNo,String fcoRecoinsCoinsType) throws SQLException,Exception{
    String statementStr =
      "SELECT Repolicyno, CoinsType, PayCode, PayName, SUM(ShareRate) ShareRate, SUM(TtyShareRate) TtyShareRate, SUM(FacShareRate) FacShareRate, SUM(RetentionRate) RetentionRate "
      + " FROM fcoRecoins "
      + " WHERE RepolicyNo='" + escapeSql(fcoRecoinsRepolicyNo)+"'" ;
    // An empty coinsurance type leaves out this filter, so groups for every type are returned.
    if (fcoRecoinsCoinsType.length() != 0) {
      statementStr = statementStr + " And CoinsType='" + escapeSql(fcoRecoinsCoinsType) +"'";
    }
    // Rows sharing all four group keys collapse into one; e.g. two rows with ShareRate 30 and 20
    // give a single DTO with ShareRate 50.
    statementStr = statementStr + " GROUP BY RepolicyNo,CoinsType,PayCode,PayName";

    Collection arrayList = new ArrayList();
    FcoRecoinsDto fcoRecoinsDto = null;
    ResultSet resultSet = dbManager.executeQuery(statementStr);
    // The finally block closes the result set even when next() throws. Errors while mapping a row
    // are printed, and that DTO is still added.
    try {
    while (resultSet.next()) {
      try {
        fcoRecoinsDto = new FcoRecoinsDto();
        // Values are read straight from the ResultSet by column alias, not through the dbManager
        // helpers.
        fcoRecoinsDto.setRepolicyNo(resultSet.getString("RepolicyNo"));
        fcoRecoinsDto.setCoinsType(resultSet.getString("CoinsType"));
        fcoRecoinsDto.setShareRate(resultSet.getDouble("ShareRate"));
        fcoRecoinsDto.setRetentionRate(resultSet.getDouble("RetentionRate"));
        fcoRecoinsDto.setTtyShareRate(resultSet.getDouble("TtyShareRate"));
        fcoRecoinsDto.setFacShareRate(resultSet.getDouble("FacShareRate"));
        fcoRecoinsDto.setPayCode(resultSet.getString("PayCode"));
        fcoRecoinsDto.setPayName(resultSet.getString("PayName"));
      } catch (Exception e) {
        e.printStackTrace();
      }
      arrayList.add(fcoRecoinsDto);
    }
    } finally {
      resultSet.close();
    }
    return arrayList;
  }

  // 转义SQL字符串字面量中的单引号
  private static String escapeSql(String value) {
    return value == null ? null : value.replace("'", "''");
  }
}
