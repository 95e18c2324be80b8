/*
 * Reads rows of the PrpPreinsShareUnit table into PrpPreinsShareDto objects, using the dbManager
 * held by the base unit. The constructor passes its DBManager to the base class, and the finders
 * reach it through the inherited dbManager field. The paged finder builds a fixed column list and
 * appends the caller's WHERE predicate. It runs the query through dbManager, optionally moves to a
 * page, and copies each row into a DTO by column position. The one-argument overload passes page
 * 0, which returns every matching row.
 */
package com.sylarix.reins.out.mergeDanger.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.PrpPreinsShareDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

public class DBPrpPreinsShareUnit extends DBPrpPreinsShareUnitBase {

	/**
	 * Shared by all instances; in the shown code it only echoes the built SQL at debug level.
	 */
	private static Logger logger = Logger.getLogger(DBPrpPreinsShareUnit.class);
	public DBPrpPreinsShareUnit(DBManager dbManager) {
		super(dbManager);
	}


  /**
   * Returns one page of matching rows, where page is a 1-based page number and rows is the page
   * size; page 0 turns paging off. For page 3 with rows 10, dbManager locates past the first 20
   * rows and at most 10 DTOs are collected. With page 0 the count check never fires, so all rows
   * come back.
   */
  public Collection findShareUnitByConditions(String conditions, int page, int rows ) throws Exception{
    StringBuffer sqlBuffer = new StringBuffer(200);
    // Column order here fixes the positional indexes read below. Adding or moving a column means
    // renumbering every getter after it, and every column but the last needs a trailing comma.
    sqlBuffer.append("SELECT ");
    sqlBuffer.append("EndorseNo,");
    sqlBuffer.append("PolicyNo,");
    sqlBuffer.append("DangerNo,");
    sqlBuffer.append("SerialNo,");
    sqlBuffer.append("ReinsMode,");
    sqlBuffer.append("TreatyNo,");
    sqlBuffer.append("RefNo,");
    sqlBuffer.append("SectionNo,");
    sqlBuffer.append("ReinsType,");
    sqlBuffer.append("ReinsNo,");
    sqlBuffer.append("ReinsCode,");
    sqlBuffer.append("ReinsName,");
    sqlBuffer.append("FReinsName,");
    sqlBuffer.append("FReinsCode,");
    sqlBuffer.append("PayCode,");
    sqlBuffer.append("PayName,");
    sqlBuffer.append("ShareRate,");
    sqlBuffer.append("Currency,");
    sqlBuffer.append("Amount,");
    sqlBuffer.append("Premium,");
    sqlBuffer.append("CommRate,");
    sqlBuffer.append("Commission,");
    sqlBuffer.append("TaxRate,");
    sqlBuffer.append("OthRate,");
    sqlBuffer.append("ChgAmount,");
    sqlBuffer.append("ChgPremium,");
    sqlBuffer.append("CurrencyFlag,");
    sqlBuffer.append("FacFlag,");
    sqlBuffer.append("Remarks,");
    sqlBuffer.append("Flag, ");
    sqlBuffer.append("limitamount, ");
    sqlBuffer.append("acceptanceAmount, ");
    sqlBuffer.append("acceptanceChgAmount, ");
    sqlBuffer.append("chglimitamount, ");
    sqlBuffer.append("sumChgNoTaxPremium,");
    sqlBuffer.append("sumChgTaxFee ");
    // conditions is appended as-is after WHERE, so it must be a complete SQL predicate, for
    // example PolicyNo='P1' AND DangerNo=1, already quoted and escaped by the caller.
    sqlBuffer.append("FROM PrpPreinsShareUnit WHERE ");    
    sqlBuffer.append(conditions);
    if(logger.isDebugEnabled()){
      logger.debug(sqlBuffer.toString());
    }
	  ResultSet rs = dbManager.executeQuery(sqlBuffer.toString());
    int count = 0;
    // Pages 0 and 1 both start at the first row; only later pages ask dbManager to move forward by
    // (page-1)*rows rows.
    if( page > 1 )
      dbManager.locate( rs, (page-1)*rows );
    Collection c = new ArrayList(rows);
    PrpPreinsShareDto prpPreinsShareDto = null;
    while(rs.next()){
	    count ++;
      // count already includes the row just fetched, so the loop stops on the first row after the
      // page is full, keeping exactly rows DTOs.
      if( page > 0 && count > rows )break;
      prpPreinsShareDto = new PrpPreinsShareDto();
      prpPreinsShareDto.setEndorseNo(dbManager.getString(rs,1));
      prpPreinsShareDto.setPolicyNo(dbManager.getString(rs,2));
      prpPreinsShareDto.setDangerNo(dbManager.getInt(rs,3));
      prpPreinsShareDto.setSerialNo(dbManager.getInt(rs,4));
      prpPreinsShareDto.setReinsMode(dbManager.getString(rs,5));
      prpPreinsShareDto.setTreatyNo(dbManager.getString(rs,6));
      prpPreinsShareDto.setRefNo(dbManager.getString(rs,7));
      prpPreinsShareDto.setSectionNo(dbManager.getString(rs,8));
      prpPreinsShareDto.setReinsType(dbManager.getString(rs,9));
      prpPreinsShareDto.setReinsNo(dbManager.getInt(rs,10));
      prpPreinsShareDto.setReinsCode(dbManager.getString(rs,11));
      prpPreinsShareDto.setReinsName(dbManager.getString(rs,12));
      prpPreinsShareDto.setFReinsName(dbManager.getString(rs,13));
      prpPreinsShareDto.setFReinsCode(dbManager.getString(rs,14));
      prpPreinsShareDto.setPayCode(dbManager.getString(rs,15));
      prpPreinsShareDto.setPayName(dbManager.getString(rs,16));
      prpPreinsShareDto.setShareRate(dbManager.getDouble(rs,17));
      prpPreinsShareDto.setCurrency(dbManager.getString(rs,18));
      prpPreinsShareDto.setAmount(dbManager.getDouble(rs,19));
      prpPreinsShareDto.setPremium(dbManager.getDouble(rs,20));
      prpPreinsShareDto.setCommRate(dbManager.getDouble(rs,21));
      prpPreinsShareDto.setCommission(dbManager.getDouble(rs,22));
      prpPreinsShareDto.setTaxRate(dbManager.getDouble(rs,23));
      prpPreinsShareDto.setOthRate(dbManager.getDouble(rs,24));
      prpPreinsShareDto.setChgAmount(dbManager.getDouble(rs,25));
      prpPreinsShareDto.setChgPremium(dbManager.getDouble(rs,26));
      prpPreinsShareDto.setCurrencyFlag(dbManager.getString(rs,27));
      prpPreinsShareDto.setFacFlag(dbManager.getString(rs,28));
      prpPreinsShareDto.setRemarks(dbManager.getString(rs,29));
      prpPreinsShareDto.setFlag(dbManager.getString(rs,30));
      // The lower-case columns 31 to 36 map onto mixed-case setters; the two sum columns are
      // stored as NoTaxPremium and TaxFee.
      prpPreinsShareDto.setLimitAmount(dbManager.getDouble(rs,31));
      prpPreinsShareDto.setAcceptanceAmount(dbManager.getDouble(rs,32));
      prpPreinsShareDto.setAcceptanceChgAmount(dbManager.getDouble(rs,33));
      prpPreinsShareDto.setChgLimitAmount(dbManager.getDouble(rs,34));
      prpPreinsShareDto.setNoTaxPremium(dbManager.getDouble(rs,35));
      prpPreinsShareDto.setTaxFee(dbManager.getDouble(rs,36));
      c.add(prpPreinsShareDto);
    }
	  rs.close();
	  return c;
  }

    /**
     * Unpaged form: page 0 disables both the locate step and the row limit, so every row matching
     * conditions is returned.
     */
    public Collection findShareUnitByConditions( String conditions  ) throws Exception{
        return findShareUnitByConditions(conditions,0,0);
    }
}
