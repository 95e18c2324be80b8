/*
 * Counts rows in prpcmainreinsin that match a policy number, cover a given date and carry
 * underwrite flag 1 or 3. The two-argument form opens a connection from the configured JNDI name
 * and runs the three-argument form inside a transaction. The three-argument form queries through a
 * manager that the caller has already opened.
 */
package com.sylarix.reins.reinsin.bl.facade;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;

/**
 * Facade计算PrpCMainReinsIn类.
 */

public class BLPrpCmainReinsinFacade extends BLPrpCmainReinsinFacadeBase {

    private static Logger logger = Logger.getLogger(BLPrpCmainReinsinFacade.class);

    /**
     * 根据条件查询出保单个数.
     * 
     * @param policyNo
     *            保单号
     * @param dateTime
     *            日期(yyyy-mm-dd)
     * @return int
     * @throws Exception
     */
    public int findPolicyCountsByConditions(String policyNo, String dateTime) throws Exception {

        int counts = 0;
        DBManager dbManager = new DBManager();

        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();

            counts = findPolicyCountsByConditions(policyNo, dateTime, dbManager);

            dbManager.commitTransaction();
        } catch (Exception e) {
            // A failure rolls the transaction back and is rethrown. The finally block closes the
            // connection either way.
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }

        return counts;
    }

    /**
     * 根据条件查询出保单个数.
     * 
     * @param policyNo
     *            保单号
     * @param dateTime
     *            日期(yyyy-mm-dd)
     * @param dbManager
     *            数据库管理器
     * @return int
     * @throws Exception
     */
    public int findPolicyCountsByConditions(
            String policyNo,
            String dateTime,
            DBManager dbManager) throws Exception {

        int counts = 0;
        ResultSet resultSet = null;

        StringBuffer sqlBuffer = new StringBuffer();
        sqlBuffer.append(" select count(*) as counts ");
        sqlBuffer.append(" from prpcmainreinsin ");
        sqlBuffer.append(" where policyno = '" + escapeSql(policyNo) + "' ");
        // dateTime must be in yyyy-mm-dd form for to_date. Both bounds are inclusive, so a policy
        // whose end date equals dateTime is still counted.
        sqlBuffer.append(" and startdate <= to_date('" + escapeSql(dateTime) + "', 'yyyy-mm-dd') ");
        sqlBuffer.append(" and enddate >= to_date('" + escapeSql(dateTime) + "', 'yyyy-mm-dd') ");
        sqlBuffer.append(" and underwriteflag in ('1', '3')");

        resultSet = dbManager.executeQuery(sqlBuffer.toString());
        // count(*) yields one row, which holds 0 when nothing matches.
        if (resultSet.next()) {
            counts = resultSet.getInt("counts");
        }

        return counts;
    }

    // SQL字符串中的单引号转义
    private static String escapeSql(String value) {
        // Doubles each single quote; null stays null.
        return value == null ? null : value.replace("'", "''");
    }

}
