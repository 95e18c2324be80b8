/*
 * Adds three read queries over the fhReins table on top of DBFhReinsBase: shareRate totals grouped
 * by reinsCode and reinsName for one treaty, a single shareRate sum under a caller-supplied
 * condition, and a paged distinct list of TreatyNo, ReinsCode and ReinsName. The first two run on
 * a DBManager passed in with each call, while findBroker uses the dbManager it inherits. Results
 * come back as FhReinsDto objects that hold only the columns each query selects.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhReinsDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

public class DBFhReins extends DBFhReinsBase {
    private static Logger log = Logger.getLogger(DBFhReins.class.getName());

    public DBFhReins(DBManager dbManager) {
        super(dbManager);
    }

    public Collection getReinsForTtyR(
            String treatyNo,
            DBManager dbManager) throws Exception {
        Collection resultList = new ArrayList();
        FhReinsDto ent = null;
        // Sums shareRate per reinsCode and reinsName pair, so a code that appears on several rows
        // of the treaty yields one DTO holding the total; rows of 30 and 20 give 50.
        String statementstr = "Select reinsCode, reinsName,   Sum(shareRate) shareRate From fhReins "
                + "Where treatyNo = ?"
                + " Group by reinsCode,reinsName";
        dbManager.prepareStatement(statementstr);
        dbManager.setString(1, treatyNo);
        ResultSet rs = dbManager.executePreparedQuery();

        while (rs.next()) {
            ent = new FhReinsDto();
            ent.setReinsCode(dbManager.getString(rs, 1));
            ent.setReinsName(dbManager.getString(rs, 2));
            ent.setShareRate(dbManager.getDouble(rs, 3));
            resultList.add(ent);
        }
        return resultList;
    }

    public double getSumShareRate(DBManager dbManager, String conditions) throws Exception{
        double dSumShareRate = 0;
        // conditions follows WHERE verbatim, and the 0 default is returned only when the query
        // yields no row.
        String statementstr = "select sum(sharerate) sharerate From fhReins where " + conditions;
        ResultSet rs = dbManager.executeQuery(statementstr);
        log.debug(statementstr);
        if (rs.next()){
           dSumShareRate = dbManager.getDouble(rs,1);
        }
        log.info("DBFhreins.getSumShareRate() success!");
        return dSumShareRate;
    }

    public Collection findBroker(String condition, int pageNo, int pageSize) throws
            Exception {

        // Distinct applies to all four selected columns, so rows that differ only in Flag are
        // listed separately.
        String statement = "Select Distinct TreatyNo, ReinsCode, ReinsName, Flag "
                + "From FhReins "
                + "Where " + condition;
        log.debug(statement);
        Collection collection = new ArrayList();
        FhReinsDto dto = null;

        ResultSet resultSet = dbManager.executeQuery(statement);
        int index = 0;
        // Uses the same paging as DBFhPeriodStateBase.findByConditions: pageNo 2 with pageSize 15
        // skips 15 rows and reads up to 15, and pageNo 0 returns every row.
        if (pageNo > 1) {
            dbManager.locate(resultSet, pageSize * (pageNo - 1));
        }

        while (resultSet.next()) {
            index++;
            if (pageNo > 0 && index > pageSize) {
                break;
            }

            dto = new FhReinsDto();
            dto.setTreatyNo(dbManager.getString(resultSet, 1));
            dto.setReinsCode(dbManager.getString(resultSet, 2));
            dto.setReinsName(dbManager.getString(resultSet, 3));
            collection.add(dto);
        }

        resultSet.close();
        log.info("DBFhReinsBase.findByConditions() success!");
        return collection;
    }
}
