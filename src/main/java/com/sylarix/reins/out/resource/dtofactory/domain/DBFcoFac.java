/*
 * Queries the FcoFac table through the inherited dbManager and turns each grouped result row into
 * a new FcoFacDto in an ArrayList. Three methods filter by one repolicy number, and
 * getFacDtoListSub takes a caller-built condition. Each method builds SQL text, runs executeQuery,
 * walks the ResultSet once and returns the list, which is empty when no rows match. Repolicy
 * numbers are placed inside quoted literals only after passing through escapeSql.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FcoFacDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * 对象名称 ：DBFcoFac
 */
public class DBFcoFac extends DBFcoFacBase {
    private static Logger log = Logger.getLogger(DBFcoFac.class.getName());

    /**
     * @param manager DB
     */
    public DBFcoFac(DBManager manager) {
        // Passes the manager to DBFcoFacBase, and every query below reads it back as the inherited
        // dbManager field.
        super(manager);
    }

    /**
     * <p>
     * 据保单号按币别汇总FCO_FAC表的签单份额
     * </p>
     *
     * @param repolicyNo
     *            保单号
     * @exception SQLException
     * @exception Exception
     * @return Collection
     */
    public Collection sumByCurrencyFlag(String repolicyNo) throws SQLException, Exception {
        ResultSet rs = null;
        int i = 0;
        FcoFacDto dto = null;
        Collection col = new ArrayList();
        StringBuffer sql = new StringBuffer();
        // Grouping by CurrencyFlag gives one row per currency. For example, rows USD 10, USD 20
        // and EUR 5 yield two DTOs: USD with a SignedLine of 30 and EUR with 5.
        sql.append("Select CurrencyFlag,Sum(SignedLine)SignedLine FROM FcoFac " + " Where RepolicyNo = '").append(escapeSql(repolicyNo)).append("'").append("Group By CurrencyFlag ");
        rs = dbManager.executeQuery(sql.toString());
        while (rs.next()) {
            dto = new FcoFacDto();
            dto.setCurrencyFlag(rs.getString("CurrencyFlag"));
            // JDBC getDouble returns 0 for SQL NULL, so a group whose SignedLine values are all
            // null reports 0.
            dto.setSignedLine((rs.getDouble("SignedLine")));
            col.add(dto);
        }
        return col;
    }

    /**
     * Returns one DTO per distinct reinsurer, payer and terms combination, with SignedLine summed
     * across the rows that share them. The list is ordered by ReinsCode.
     */
    public Collection getReinsForFacR(String strRepolicyNo)
            throws SQLException, Exception {
        ResultSet rset = null;
        FcoFacDto dto = null;
        Collection col = new ArrayList();
        int i = 0;
        StringBuffer sql = new StringBuffer();

        // Every selected column that is not aggregated is also in GROUP BY, so a column added to
        // the select list must be added to GROUP BY as well. Rows that differ in SignedComm,
        // TaxRate or another grouped column stay separate rather than being summed.
        sql.append("SELECT ReinsCode, ReinsName, PayCode, PayName, Sum(SignedLine) SignedLine, SignedComm, TaxRate, OthRate, CommitFlag, ReinsType, FacFlag ,withholdflag FROM FcoFac ").append("WHERE RepolicyNo = '").append(escapeSql(strRepolicyNo)).append("' ").append("GROUP BY ReinsCode, ReinsName, PayCode, PayName, SignedComm, TaxRate, ").append("OthRate, CommitFlag, ReinsType, FacFlag ,withholdflag ").append("ORDER By ReinsCode");

        rset = dbManager.executeQuery(sql.toString());
        while (rset.next()) {
            dto = new FcoFacDto();
            dto.setReinsCode(rset.getString("ReinsCode"));
            dto.setReinsName(rset.getString("ReinsName"));
            dto.setPayCode(rset.getString("PayCode"));
            dto.setPayName(rset.getString("PayName"));
            dto.setSignedLine(rset.getDouble("SignedLine"));
            dto.setSignedComm(rset.getDouble("SignedComm"));
            dto.setTaxRate(rset.getDouble("TaxRate"));
            dto.setOthRate(rset.getDouble("OthRate"));
            dto.setCommitFlag(rset.getString("CommitFlag"));
            dto.setReinsType(rset.getString("ReinsType"));
            dto.setFacFlag(rset.getString("FacFlag"));
            dto.setWithHoldFlag(rset.getString("withholdflag"));
            col.add(dto);
        }
        return col;
    }

    /**
     * Works like getReinsForFacR but also groups by FReinsCode and FReinsName. A reinsurer with
     * two FReinsCode values therefore yields two DTOs instead of one, ordered by ReinsCode and
     * then FReinsCode.
     */
    public Collection getReinsForFacRAll(String repolicyNo) throws SQLException, Exception {
        ResultSet rset = null;
        FcoFacDto dto = null;
        Collection col = new ArrayList();
        int i = 0;
        StringBuffer sql = new StringBuffer();
        sql.append("SELECT ReinsCode, ReinsName, FReinsCode, FReinsName, PayCode, PayName, Sum(SignedLine) SignedLine, SignedComm, TaxRate, OthRate, CommitFlag , ReinsType, FacFlag ,withholdflag FROM FcoFac ").append("WHERE RepolicyNo = '").append(escapeSql(repolicyNo)).append("' ").append("GROUP By ReinsCode, ReinsName, FReinsCode, FReinsName, PayCode, PayName, ").append("SignedComm, TaxRate, OthRate, CommitFlag , ReinsType, FacFlag ,withholdflag ").append("ORDER By ReinsCode, FReinsCode");
        rset = dbManager.executeQuery(sql.toString());
        while (rset.next()) {
            dto = new FcoFacDto();
            dto.setReinsCode(rset.getString("ReinsCode"));
            dto.setReinsName(rset.getString("ReinsName"));
            dto.setFReinsCode(rset.getString("FReinsCode"));
            dto.setFReinsName(rset.getString("FReinsName"));
            dto.setPayCode(rset.getString("PayCode"));
            dto.setPayName(rset.getString("PayName"));
            dto.setSignedLine(rset.getDouble("SignedLine"));
            dto.setSignedComm(rset.getDouble("SignedComm"));
            dto.setTaxRate(rset.getDouble("TaxRate"));
            dto.setOthRate(rset.getDouble("OthRate"));
            dto.setCommitFlag(rset.getString("CommitFlag"));
            dto.setReinsType(rset.getString("ReinsType"));
            dto.setFacFlag(rset.getString("FacFlag"));
            dto.setWithHoldFlag(rset.getString("withholdflag"));
            col.add(dto);
        }
        return col;
    }

    /**
     * @param conditions
     *            查询条件
     * @return 按条件汇总的分出份额信息
     * @throws SQLException
     * @throws Exception
     */
    public Collection getFacDtoListSub(String conditions) throws SQLException, Exception {
        Collection collection = null;
        FcoFacDto dto = null;
        // The conditions text is placed directly after WHERE, so it must be a complete, non-empty
        // boolean expression over fcoFac columns. Offered and signed lines are summed per group.
        String sql = " Select repolicyNo , reinstype, reinscode, freinscode, taxrate, sum(offeredline) as offeredline,sum(signedline) as signedline " +
                ",  offeredcomm,signedcomm   from  fcoFac where " + conditions + " Group by repolicyno, reinstype ,reinscode, freinscode, taxrate,offeredcomm,signedcomm ";
        System.out.println("statement--" + sql);
        ResultSet rs = dbManager.executeQuery(sql);
        collection = new ArrayList();
        while (rs.next()) {
            dto = null;
            dto = new FcoFacDto();
            // The columns are read by position, 1 to 9, in the order of the select list, so
            // reordering that list changes which DTO field receives each value.
            dto.setRepolicyNo(dbManager.getString(rs, 1));
            dto.setReinsType(dbManager.getString(rs, 2));
            dto.setReinsCode(dbManager.getString(rs, 3));
            dto.setFReinsCode(dbManager.getString(rs, 4));
            dto.setTaxRate(dbManager.getDouble(rs, 5));
            dto.setOfferedLine(dbManager.getDouble(rs, 6));
            dto.setSignedLine(dbManager.getDouble(rs, 7));
            dto.setOfferedComm(dbManager.getDouble(rs, 8));
            dto.setSignedComm(dbManager.getDouble(rs, 9));
            collection.add(dto);
        }
        if (rs != null) {
            rs.close();
        }
        return collection;
    }

    /**
     * 转义字符串字面量中的单引号
     */
    private static String escapeSql(String value) {
        // Doubling each single quote keeps the value inside the SQL literal, so O'Brien becomes
        // O''Brien. A null input returns null, and StringBuffer.append then writes the text
        // "null", so the query matches the literal 'null'.
        return value == null ? null : value.replace("'", "''");
    }
}
