/*
 * Extends DBPrpPdangerUnitBase with a query that lists one policy's PrpPdangerUnit rows, joined to
 * prpphead and kept only where the head's underwriteflag is '1' or '3'. The rows come back ordered
 * by underwriting end date, then endorsement number, then danger number. The method prepares the
 * statement on the inherited dbManager, binds the policy number and copies each of the 37 selected
 * columns by position into a new PrpPdangerUnitDto.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Only adds queries to DBPrpPdangerUnitBase, so the inherited per-row methods stay available
 * alongside orderPDangerUnit.
 */
public class DBPrpPdangerUnit extends DBPrpPdangerUnitBase{

	
	 //日志记录实例
	private static Logger logger = Logger.getLogger(DBPrpPdangerUnit.class);

	
    /**
     * The manager is handed up to the base class, so this query and the inherited methods share
     * one dbManager.
     */
    public DBPrpPdangerUnit(DBManager dbManager) {
        super(dbManager);
    }
    
    /**
    * orderPDangerUnit方法
    * 此方法按结单时间顺序取出
    * 从PrpPdangerUnit中取出
    *
    * @param policyno String
    * @return Collection
    * @throws Exception
    */   
    public Collection orderPDangerUnit(String policyno) throws Exception {
        //构建SQL
        StringBuffer buffer = new StringBuffer(200);
        // The order of the SELECT list sets the indexes read below. BusinessFlag is 35, and
        // limitamount and chglimitamount follow it as 36 and 37.
        buffer.append("SELECT ");
        buffer.append("p.EndorseNo,");
        buffer.append("p.PolicyNo,");
        buffer.append("p.RiskCode,");
        buffer.append("p.DangerNo,");
        buffer.append("p.DangerDesc,");
        buffer.append("p.AddressName,");
        buffer.append("p.RiskLevel,");
        buffer.append("p.RiskLevelDesc,");
        buffer.append("p.RiskClass,");
        buffer.append("p.RiskClassDesc,");
        buffer.append("p.Business,");
        buffer.append("p.BusinessDesc,");
        buffer.append("p.ItemKind,");
        buffer.append("p.ItemKindDesc,");
        buffer.append("p.Currency,");
        buffer.append("p.Amount,");
        buffer.append("p.Premium,");
        buffer.append("p.DisFee,");
        buffer.append("p.ChgAmount,");
        buffer.append("p.ChgPremium,");
        buffer.append("p.ChgDisFee,");
        buffer.append("p.DangerShare,");
        buffer.append("p.RetCurrency,");
        buffer.append("p.RetentionValue,");
        buffer.append("p.SpeCurrency,");
        buffer.append("p.SpeRate,");
        buffer.append("p.SpeValue,");
        buffer.append("p.GroupFlag,");
        buffer.append("p.EndorseTimes,");
        buffer.append("p.ReinsureFlag,");
        buffer.append("p.ReMarks,");
        buffer.append("p.Flag,");
        buffer.append("p.CoinsFlag,");
        buffer.append("p.ShareHolderFlag,");
        buffer.append("p.BusinessFlag,p.limitamount,p.chglimitamount ");
        // The two tables are listed with a comma, so the endorseno equality in the WHERE clause is
        // what pairs each unit row with its head row.
        buffer.append("   from PrpPdangerUnit p, prpphead h       ");
        buffer.append("  where p.endorseno = h.endorseno          ");
        buffer.append("  and p.policyno = ?      ");
        // Rows whose head has any underwriteflag other than '1' or '3' are left out of the result.
        buffer.append("  and h.underwriteflag in('1','3')     ");
        // Rows are sorted first by underwriteenddate; rows sharing a date are then ordered by
        // EndorseNo and finally by ascending dangerno.
        buffer.append("  order by h.underwriteenddate,            ");
        buffer.append("           p.EndorseNo,                    ");
        buffer.append("           p.dangerno                      ");

        Collection dtoCollection = new ArrayList();
        // policyno is the only placeholder, bound as parameter 1. A policy with no qualifying rows
        // gives an empty collection, not null.
        dbManager.prepareStatement(buffer.toString());
        dbManager.setString(1, policyno);
        ResultSet resultSet = dbManager.executePreparedQuery();
        int count = 0;
        PrpPdangerUnitDto prpPdangerUnitDto = null;
        while (resultSet.next()) {
            prpPdangerUnitDto = new PrpPdangerUnitDto();
            prpPdangerUnitDto = new PrpPdangerUnitDto();
            // Each getter index matches a position in the SELECT list, with EndorseNo at 1 and
            // ChgLimitAmount at 37.
            prpPdangerUnitDto.setEndorseNo(dbManager.getString(resultSet, 1));
            prpPdangerUnitDto.setPolicyNo(dbManager.getString(resultSet, 2));
            prpPdangerUnitDto.setRiskCode(dbManager.getString(resultSet, 3));
            prpPdangerUnitDto.setDangerNo(dbManager.getInt(resultSet, 4));
            prpPdangerUnitDto.setDangerDesc(dbManager.getString(resultSet, 5));
            prpPdangerUnitDto.setAddressName(dbManager.getString(resultSet, 6));
            prpPdangerUnitDto.setRiskLevel(dbManager.getString(resultSet, 7));
            prpPdangerUnitDto.setRiskLevelDesc(dbManager.getString(resultSet, 8));
            prpPdangerUnitDto.setRiskClass(dbManager.getString(resultSet, 9));
            prpPdangerUnitDto.setRiskClassDesc(dbManager.getString(resultSet, 10));
            prpPdangerUnitDto.setBusiness(dbManager.getString(resultSet, 11));
            prpPdangerUnitDto.setBusinessDesc(dbManager.getString(resultSet, 12));
            prpPdangerUnitDto.setItemKind(dbManager.getString(resultSet, 13));
            prpPdangerUnitDto.setItemKindDesc(dbManager.getString(resultSet, 14));
            prpPdangerUnitDto.setCurrency(dbManager.getString(resultSet, 15));
            prpPdangerUnitDto.setAmount(dbManager.getDouble(resultSet, 16));
            prpPdangerUnitDto.setPremium(dbManager.getDouble(resultSet, 17));
            prpPdangerUnitDto.setDisFee(dbManager.getDouble(resultSet, 18));
            prpPdangerUnitDto.setChgAmount(dbManager.getDouble(resultSet, 19));
            prpPdangerUnitDto.setChgPremium(dbManager.getDouble(resultSet, 20));
            prpPdangerUnitDto.setChgDisFee(dbManager.getDouble(resultSet, 21));
            prpPdangerUnitDto.setDangerShare(dbManager.getDouble(resultSet, 22));
            prpPdangerUnitDto.setRetCurrency(dbManager.getString(resultSet, 23));
            prpPdangerUnitDto.setRetentionValue(dbManager.getDouble(resultSet, 24));
            prpPdangerUnitDto.setSpeCurrency(dbManager.getString(resultSet, 25));
            prpPdangerUnitDto.setSpeRate(dbManager.getDouble(resultSet, 26));
            prpPdangerUnitDto.setSpeValue(dbManager.getDouble(resultSet, 27));
            prpPdangerUnitDto.setGroupFlag(dbManager.getString(resultSet, 28));
            prpPdangerUnitDto.setEndorseTimes(dbManager.getInt(resultSet, 29));
            prpPdangerUnitDto.setReinsureFlag(dbManager.getString(resultSet, 30));
            prpPdangerUnitDto.setReMarks(dbManager.getString(resultSet, 31));
            prpPdangerUnitDto.setFlag(dbManager.getString(resultSet, 32));
            prpPdangerUnitDto.setCoinsFlag(dbManager.getString(resultSet, 33));
            prpPdangerUnitDto.setShareHolderFlag(dbManager.getString(resultSet, 34));
            prpPdangerUnitDto.setBusinessFlag(dbManager.getString(resultSet, 35));
            prpPdangerUnitDto.setLimitAmount(dbManager.getDouble(resultSet, 36));
            prpPdangerUnitDto.setChgLimitAmount(dbManager.getDouble(resultSet, 37));
            dtoCollection.add(prpPdangerUnitDto);
        }
        // The result set is closed before returning, so only the filled DTOs outlive the query.
        resultSet.close();
        return dtoCollection;
    }
}
