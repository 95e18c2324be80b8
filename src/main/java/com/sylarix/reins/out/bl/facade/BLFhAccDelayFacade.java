/*
 * Reads and writes FhAccDelay rows directly through DBManager, with each row carried as a Map that
 * toRow builds with the keys treatyNo and accPeriod. findByConditions counts the matches and then
 * pages through them in TreatyNo and AccPeriod order. findByPrimaryKey returns the one row for a
 * key pair. save replaces each listed row inside a single transaction. Every method opens and
 * closes its own connection.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** FhAccDelay 的facade.*/
public class BLFhAccDelayFacade {
    /**
     * 按条件分页查询摊回核算延期信息. Each row is a Map with the keys treatyNo and accPeriod.
     */
    public PageRecord findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // A null or blank condition becomes 1=1, so the generated WHERE clause stays valid and
            // matches every row.
            if (conditions == null || conditions.trim().length() == 0) {
                conditions = "1=1";
            }
            // The total is counted separately so the PageRecord can report all matches, not only
            // the rows on this page.
            ResultSet rs = dbManager.executeQuery("SELECT count(*) FROM FhAccDelay WHERE " + conditions);
            rs.next();
            int count = dbManager.getInt(rs, 1);
            rs.close();
            // The fixed order keeps page boundaries the same from one call to the next.
            rs = dbManager.executeQuery("SELECT TreatyNo,AccPeriod FROM FhAccDelay WHERE " + conditions
                    + " ORDER BY TreatyNo,AccPeriod");
            if (pageNo > 1) {
                // This skips the rows of earlier pages: pageNo 3 with rowsPerPage 10 moves past 20
                // rows, so the loop starts at row 21.
                dbManager.locate(rs, rowsPerPage * (pageNo - 1));
            }
            Collection collection = new ArrayList();
            int index = 0;
            while (rs.next()) {
                index++;
                // With pageNo 0 or less, nothing is skipped and no limit applies, so every
                // matching row is returned.
                if (pageNo > 0 && index > rowsPerPage) break;
                collection.add(toRow(dbManager.getString(rs, 1), dbManager.getString(rs, 2)));
            }
            rs.close();
            return new PageRecord(count, pageNo, 1, rowsPerPage, collection);
        } finally {
            dbManager.close();
        }
    }

    /**
     * 根据“合同号，核算期间”查询一条摊回核算延期信息; null when there is none.
     */
    public Map findByPrimaryKey(String treatyNo, String accPeriod) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.prepareStatement("SELECT TreatyNo,AccPeriod FROM FhAccDelay WHERE TreatyNo=? AND AccPeriod=?");
            dbManager.setString(1, treatyNo);
            dbManager.setString(2, accPeriod);
            ResultSet rs = dbManager.executePreparedQuery();
            Map row = null;
            // Only the first match is read; when there is none, row stays null.
            if (rs.next()) {
                row = toRow(dbManager.getString(rs, 1), dbManager.getString(rs, 2));
            }
            rs.close();
            return row;
        } finally {
            dbManager.close();
        }
    }

    /**
     * 保存摊回核算延期信息: every row of the list is stored once under its treatyNo and accPeriod,
     * in one transaction.
     */
    public void save(Collection fhAccDelayDtoList) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            for (Iterator it = fhAccDelayDtoList.iterator(); it.hasNext();) {
                Map row = (Map) it.next();
                // Deleting the key first makes the insert replace an existing row rather than add
                // a second one, so a key listed twice ends up stored once.
                dbManager.prepareStatement("DELETE FROM FhAccDelay WHERE TreatyNo=? AND AccPeriod=?");
                dbManager.setString(1, (String) row.get("treatyNo"));
                dbManager.setString(2, (String) row.get("accPeriod"));
                dbManager.executePreparedUpdate();
                dbManager.prepareStatement("INSERT INTO FhAccDelay (TreatyNo,AccPeriod) VALUES (?,?)");
                dbManager.setString(1, (String) row.get("treatyNo"));
                dbManager.setString(2, (String) row.get("accPeriod"));
                dbManager.executePreparedUpdate();
            }
            dbManager.commitTransaction();
        } catch (Exception e) {
            // Any failure undoes every delete and insert this call has made so far, and then the
            // exception is passed on.
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    private Map toRow(String treatyNo, String accPeriod) {
        Map row = new HashMap();
        row.put("treatyNo", treatyNo);
        row.put("accPeriod", accPeriod);
        return row;
    }
}
