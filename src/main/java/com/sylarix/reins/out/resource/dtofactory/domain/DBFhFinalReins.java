/*
 * Adds treaty-level read queries over FhFinalReins on top of DBFhFinalReinsBase, returning the
 * shares that final reinsurers hold under each reinsurer. The two share queries compute a
 * normalised percentage and a per-reinsurer row count in SQL, then copy each row into
 * FhFinalReinsDto by column position. The third query sums shares per final reinsurer. All three
 * are prepared statements bound to a treaty number.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhFinalReinsDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

public class DBFhFinalReins extends DBFhFinalReinsBase
{
    private static Logger logger = Logger.getLogger(DBFhFinalReins.class);
    public DBFhFinalReins(DBManager dbManager)
    {
        super(dbManager);
    }

    /**
     * For one treaty, lists every final reinsurer that differs from its reinsurer, ordered by
     * reinsurer and then by final reinsurer.
     */
    public Collection findFinalReinsShareByTreatyNoForTR(String treatyNo) throws Exception
    {
        StringBuffer sql = new StringBuffer(200);
        sql.append("SELECT ");
        sql.append("a.TreatyNo,");
        sql.append("a.ReinsCode,");
        sql.append("a.ReinsName,");
        sql.append("a.FReinsCode,");
        sql.append("a.FReinsName,");
        sql.append("a.sharerate,");
        // share of each final reinsurer relative to the total of its reinsurer
        sql.append("a.sharerate/(select sum(b.sharerate) from FhfinalReins b where a.treatyno = b.treatyno and a.reinscode = b.reinscode )*100 as fsharerate,");
        // Neither the sum nor the count subquery has the reinscode!=freinscode filter, so rows
        // where a reinsurer keeps its own share still count. Example: one reinsurer has shares of
        // 30 and 10 passed to others and 60 kept. fsharerate is then 30 and 10, not 75 and 25, and
        // count is 3.
        sql.append("(select count(*) from FhfinalReins b where a.treatyno = b.treatyno and a.reinscode = b.reinscode) as count,");
        sql.append("Flag,withholdflag  ");
        sql.append("FROM FhFinalReins a WHERE a.treatyNo=? and reinscode!=freinscode ");
        sql.append("order by reinscode,freinscode ");
        if (logger.isDebugEnabled())
        {
            logger.debug(sql.toString());
        }
        dbManager.prepareStatement(sql.toString());
        dbManager.setString(1, treatyNo);
        ResultSet rs = dbManager.executePreparedQuery();

        Collection coll = new ArrayList();
        FhFinalReinsDto dto = null;
        while (rs.next())
        {
            dto = new FhFinalReinsDto();
            dto.setTreatyNo(dbManager.getString(rs, 1));
            dto.setReinsCode(dbManager.getString(rs, 2));
            dto.setReinsName(dbManager.getString(rs, 3));
            dto.setFReinsCode(dbManager.getString(rs, 4));
            dto.setFReinsName(dbManager.getString(rs, 5));
            dto.setShareRate(dbManager.getDouble(rs, 6));
            // Columns 7 and 8 hold the computed fsharerate and count, which are stored as
            // FShareRate and FCount.
            dto.setFShareRate(dbManager.getDouble(rs,7));
            dto.setFCount(dbManager.getInt(rs,8));
            dto.setFlag(dbManager.getString(rs, 9));
            dto.setWithholdflag(dbManager.getString(rs, 10));
            coll.add(dto);
        }
        rs.close();
        return coll;
    }

    /**
     * Lists every row of the treaty, including reinsurers that hold their own share. Here
     * fsharerate is measured across the whole treaty instead of within each reinsurer.
     */
    public Collection findFinalReinsShareByTreatyNoForTB(String treatyNo) throws Exception
    {
        StringBuffer sql = new StringBuffer(200);
        sql.append("SELECT ");
        sql.append("a.TreatyNo,");
        sql.append("a.ReinsCode,");
        sql.append("a.ReinsName,");
        sql.append("a.FReinsCode,");
        sql.append("a.FReinsName,");
        sql.append("a.sharerate,");
        // shares are normalized to 100 unless they already add up to 100
        sql.append("case when (select sum(sharerate) from FhfinalReins b where a.treatyNo=b.treatyNo) = 100 then sharerate ");
        // Example: shares of 20 and 30 total 50, so fsharerate becomes 40 and 60. Shares that
        // already total exactly 100 pass through unchanged.
        sql.append(" else a.sharerate/(select sum(b.sharerate) from FhfinalReins b where a.treatyno = b.treatyno )*100 end as fsharerate,");
        // The count is still taken per reinsurer, unlike the treaty-wide denominator used for
        // fsharerate.
        sql.append("(select count(*) from FhfinalReins b where a.treatyno = b.treatyno and a.reinscode = b.reinscode) as count,");
        sql.append("a.Flag,a.withHoldFlag  withHoldFlag ");
        sql.append("FROM FhFinalReins a  ");
        sql.append("WHERE a.treatyNo=?  ");
        sql.append("order by sharerate asc,reinscode,freinscode ");
        if (logger.isDebugEnabled())
        {
            logger.debug(sql.toString());
        }
        dbManager.prepareStatement(sql.toString());
        dbManager.setString(1, treatyNo);
        ResultSet rs = dbManager.executePreparedQuery();

        Collection coll = new ArrayList();
        FhFinalReinsDto dto = null;
        while (rs.next())
        {
            dto = new FhFinalReinsDto();
            dto.setTreatyNo(dbManager.getString(rs, 1));
            dto.setReinsCode(dbManager.getString(rs, 2));
            dto.setReinsName(dbManager.getString(rs, 3));
            dto.setFReinsCode(dbManager.getString(rs, 4));
            dto.setFReinsName(dbManager.getString(rs, 5));
            dto.setShareRate(dbManager.getDouble(rs, 6));
            dto.setFShareRate(dbManager.getDouble(rs,7));
            dto.setFCount(dbManager.getInt(rs,8));
            dto.setFlag(dbManager.getString(rs, 9));
            dto.setWithholdflag(dbManager.getString(rs, 10));
            coll.add(dto);
        }
        rs.close();
        return coll;
    }

    /**
     * Sums shareRate per final reinsurer for one treaty and reinsurer, so several rows for the
     * same final reinsurer merge into one DTO. It runs on the dbManager argument, which hides the
     * field of the same name. Each DTO gets only the final reinsurer code, the name and the summed
     * share.
     */
    public Collection getFinalReinsForTtyCR(String treatyNo, String reinsCode,
                                            DBManager dbManager) throws Exception
    {
        Collection resultList = new ArrayList();
        FhFinalReinsDto dto = null;
        String sql = "";
        sql = "Select freinsCode, freinsName,   Sum(shareRate) shareRate From fhfinalReins "
                + "Where treatyNo =? and reinscode=?"
                + " Group by freinsCode,freinsName";

        dbManager.prepareStatement(sql);
        dbManager.setString(1, treatyNo);
        dbManager.setString(2, reinsCode);
        ResultSet rs = dbManager.executePreparedQuery();

        while (rs.next())
        {
            dto = new FhFinalReinsDto();
            dto.setFReinsCode(dbManager.getString(rs, 1));
            dto.setFReinsName(dbManager.getString(rs, 2));
            dto.setShareRate(dbManager.getDouble(rs, 3));
            resultList.add(dto);
        }
        return resultList;
    }
}
