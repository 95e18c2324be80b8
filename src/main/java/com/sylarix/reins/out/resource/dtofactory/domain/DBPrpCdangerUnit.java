/*
 * Extends DBPrpCdangerUnitBase with one query that totals exchange-converted premium per policy,
 * danger number, belongtype and TCurrency for a given RepolicyNo, treaty and section. It runs on
 * the DBManager passed as an argument, not the inherited one, and turns each grouped row into a
 * StatiPremDto.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.custom.StatiPremDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Domain Entity: PrpCdangerUnit
 *
 */
public class DBPrpCdangerUnit extends DBPrpCdangerUnitBase {

    private static Logger logger = Logger.getLogger(DBPrpCdangerUnit.class);

    /**
     * Constructor
     * @param dbManager
     */
    public DBPrpCdangerUnit(DBManager dbManager) {
        super(dbManager);
    }
    
    
    public Collection sumPremOnStatiType(String repolicyNo, String treatyNo, String sectionNo, DBManager dbManager)
    throws SQLException , Exception{

		// Items join fcoRetot on policy, danger and currency, and fhstatitype on riskcode and
		// kindcode; Premium*ExchRate is summed per group, so items of 100 and 50 at rate 2 give
		// 300.
		String SQL = "SELECT a.policyNo,a.dangerNo,c.belongtype, b.TCurrency,SUM(a.Premium*b.ExchRate ) Premium  FROM prpCdangerItem a,fcoRetot b ,fhstatitype c  "
				+ "WHERE b.RepolicyNo=? AND "
				+ "a.policyNo=b.policyNo "
				+ "  AND a.dangerNo=b.dangerNo "
				+ " AND a.Currency=b.Scurrency" + " AND "
				+ "c.treatyno=? AND "
				+ "c.sectionno=? AND "
				+ "(a.riskcode=c.riskcode"
				+ " AND a.kindcode=c.kindcode)"
				+ " GROUP BY a.policyNo,a.dangerNo,c.belongtype,b.TCurrency";

		// 定义返回值 Collection
		Collection statiPremDtoList = new ArrayList() ;
		// 自定义Dto
		StatiPremDto statiPremDto = null;
		System.out.println("SQL=="+SQL);
		// 获取ResultSet结果集
		dbManager.prepareStatement(SQL);
		// Bound in placeholder order: RepolicyNo, then treatyno, then sectionno.
		dbManager.setString(1, repolicyNo);
		dbManager.setString(2, treatyNo);
		dbManager.setString(3, sectionNo);
		ResultSet rs = dbManager.executePreparedQuery();

		// 处理ResultSet
		// 将结果处理到自定义Dto
		while (rs.next()) {
			// Columns are read by label, matching the select list and the Premium alias; a failure
			// is printed and rethrown, so no partial list is returned.
			try {
				statiPremDto = new StatiPremDto();
				statiPremDto.setStatiPremPolicyNo(rs.getString("PolicyNo"));
				statiPremDto.setStatiPremDangerNo(rs.getInt("DangerNo"));
				statiPremDto.setStatiPremBelongType(rs.getString("belongtype"));
				statiPremDto.setStatiPremTCurrency(rs.getString("TCurrency"));
				statiPremDto.setStatiPremPremium(rs.getDouble("Premium"));

			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			}

			statiPremDtoList.add(statiPremDto);
		}

		// 返回处理结果集Collection
        return statiPremDtoList;
    }
}
