/*
 * Joins FhCoinsTreaty with its company and risk rows on treatyNo through the inherited dbManager.
 * Each joined row becomes one FhCoinsTreatyDto.
 */
package com.sylarix.reins.coins.resource.dtofactory.domain;

import com.sylarix.reins.coins.dto.domain.FhCoinsTreatyDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

public class DBFhCoinsTreaty
     extends DBFhCoinsTreatyBase
{
  private static Logger logger = Logger.getLogger(DBFhCoinsTreaty.class);

  public DBFhCoinsTreaty(DBManager aDBManager)
  {
    super(aDBManager);
  }

  /**
	 * 合约选择接口多表联合查询.
	 * <p>
	 * Description: 合约选择接口多表联合查询.
	 * </p>
	 * 
	 * @param strWherePart
	 *            - strWherePart
	 */
	public Collection findUnionByConditions(String strWherePart)
    	throws Exception {
		// The fixed join condition ends with a space and no trailing AND. strWherePart must
		// therefore start with its own connector, such as "and ...", for the statement to be
		// valid.
		StringBuffer strSQL = new StringBuffer(200);
		strSQL.append("SELECT ");
		strSQL.append("a.treatyNo,");
		strSQL.append("a.treatyName,");
		strSQL.append("a.startDate,");
		strSQL.append("a.endDate,");
		strSQL.append("b.comcode,");
		strSQL.append("c.riskcode ");
		strSQL.append("FROM FhCoinsTreaty a,fhcoinscompany b,fhcoinsrisk c where ");
		strSQL.append("a.treatyno = b.treatyno and a.treatyno = c.treatyno ");
		strSQL.append(strWherePart);

		if (logger.isDebugEnabled()){
			logger.debug(strSQL.toString());
		}
		ResultSet rst = dbManager.executeQuery(strSQL.toString());
		Collection c = new ArrayList();
		FhCoinsTreatyDto dto = null;
		// One DTO is made per joined row, not per treaty. A treaty with two companies and three
		// risks yields six DTOs that share the same treaty number.
		while (rst.next()) {
			dto = new FhCoinsTreatyDto();
			// Values are read by column label rather than by position, so reordering the SELECT
			// list does not change this mapping.
			dto.setTreatyNo(dbManager.getString(rst, "TreatyNo"));
			dto.setTreatyName(dbManager.getString(rst, "TreatyName"));
			dto.setStartDate(dbManager.getDateTime(rst, 13, "StartDate"));
			dto.setEndDate(dbManager.getDateTime(rst, 13, "EndDate"));
			dto.setRiskCode(dbManager.getString(rst, "RiskCode"));
			dto.setComCode(dbManager.getString(rst, "ComCode"));
			c.add(dto);
		}
		rst.close();
		return c;
	}
}
