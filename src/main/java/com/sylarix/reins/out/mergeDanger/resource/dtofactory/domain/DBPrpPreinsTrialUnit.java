/*
 * Loads rows of the PrpPreinsTrialUnit table into PrpPreinsTrialDto objects through the dbManager
 * inherited from the base unit. The paged finder assembles a fixed select list, appends the
 * caller's predicate after WHERE, moves to the requested page and maps each row to a DTO by column
 * position. The one-argument overload requests every matching row by passing page 0.
 */
package com.sylarix.reins.out.mergeDanger.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.PrpPreinsTrialDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

public class DBPrpPreinsTrialUnit extends DBPrpPreinsTrialUnitBase {

	private static Logger logger = Logger.getLogger(DBPrpPreinsTrialUnit.class);
	public DBPrpPreinsTrialUnit(DBManager dbManager) {
		super(dbManager);
	}


  /**
   * Page is 1-based, rows is the page size, and page 0 returns all rows. For example, page 2 with
   * rows 50 locates past 50 rows and keeps at most the next 50.
   */
  public Collection findTrialUnitByConditions(String conditions, int page, int rows ) throws Exception{
    StringBuffer sqlBuffer = new StringBuffer(200);
    // This list carries DangerDesc at position 5 and ChgCommission at 16, so its getter indexes
    // differ from the share-unit mapping. Keep this list and the indexes below in step.
    sqlBuffer.append("SELECT ");
    sqlBuffer.append("EndorseNo,");
    sqlBuffer.append("PolicyNo,");
    sqlBuffer.append("DangerNo,");
    sqlBuffer.append("SerialNo,");
    sqlBuffer.append("DangerDesc,");
    sqlBuffer.append("ReinsMode,");
    sqlBuffer.append("TreatyNo,");
    sqlBuffer.append("SectionNo,");
    sqlBuffer.append("ShareRate,");
    sqlBuffer.append("Currency,");
    sqlBuffer.append("Amount,");
    sqlBuffer.append("Premium,");
    sqlBuffer.append("Commission,");
    sqlBuffer.append("ChgAmount,");
    sqlBuffer.append("ChgPremium,");
    sqlBuffer.append("ChgCommission,");
    sqlBuffer.append("Flag, ");
    sqlBuffer.append("limitamount, ");
    sqlBuffer.append("acceptanceAmount, ");
    sqlBuffer.append("acceptanceChgAmount, ");
    sqlBuffer.append("chglimitamount, ");
    sqlBuffer.append("sumChgNoTaxPremium,");
    sqlBuffer.append("sumChgTaxFee ");
    sqlBuffer.append("FROM PrpPreinsTrialUnit WHERE ");    
    // The predicate is inserted unchanged, so the caller must pass a full WHERE body with its
    // values already quoted and escaped.
    sqlBuffer.append(conditions);
    if(logger.isDebugEnabled()){
      logger.debug(sqlBuffer.toString());
    }
	  ResultSet rs = dbManager.executeQuery(sqlBuffer.toString());
    int count = 0;
    if( page > 1 )
      dbManager.locate( rs, (page-1)*rows );
    Collection c = new ArrayList(rows);
    PrpPreinsTrialDto prpPreinsTrialDto = null;
    while(rs.next()){
	    count ++;
      // The loop breaks once count passes rows, so exactly rows DTOs are kept when paging is on.
      if( page > 0 && count > rows )break;
      prpPreinsTrialDto = new PrpPreinsTrialDto();
      prpPreinsTrialDto.setEndorseNo(dbManager.getString(rs,1));
      prpPreinsTrialDto.setPolicyNo(dbManager.getString(rs,2));
      prpPreinsTrialDto.setDangerNo(dbManager.getInt(rs,3));
      prpPreinsTrialDto.setSerialNo(dbManager.getInt(rs,4));
      prpPreinsTrialDto.setDangerDesc(dbManager.getString(rs,5));
      prpPreinsTrialDto.setReinsMode(dbManager.getString(rs,6));
      prpPreinsTrialDto.setTreatyNo(dbManager.getString(rs,7));
      prpPreinsTrialDto.setSectionNo(dbManager.getString(rs,8));
      prpPreinsTrialDto.setShareRate(dbManager.getDouble(rs,9));
      prpPreinsTrialDto.setCurrency(dbManager.getString(rs,10));
      prpPreinsTrialDto.setAmount(dbManager.getDouble(rs,11));
      prpPreinsTrialDto.setPremium(dbManager.getDouble(rs,12));
      prpPreinsTrialDto.setCommission(dbManager.getDouble(rs,13));
      prpPreinsTrialDto.setChgAmount(dbManager.getDouble(rs,14));
      prpPreinsTrialDto.setChgPremium(dbManager.getDouble(rs,15));
      prpPreinsTrialDto.setChgCommission(dbManager.getDouble(rs,16));
      prpPreinsTrialDto.setFlag(dbManager.getString(rs,17));
      prpPreinsTrialDto.setLimitamount(dbManager.getDouble(rs,18));
      prpPreinsTrialDto.setAcceptanceAmount(dbManager.getDouble(rs,19));
      prpPreinsTrialDto.setAcceptanceChgAmount(dbManager.getDouble(rs,20));
      prpPreinsTrialDto.setChgLimitAmount(dbManager.getDouble(rs,21));
      // sumChgNoTaxPremium and sumChgTaxFee are stored in the DTO's NoTaxPremium and TaxFee
      // properties.
      prpPreinsTrialDto.setNoTaxPremium(dbManager.getDouble(rs,22));
      prpPreinsTrialDto.setTaxFee(dbManager.getDouble(rs,23));
      c.add(prpPreinsTrialDto);
    }
	  rs.close();
	  return c;
  }

    public Collection findTrialUnitByConditions( String conditions  ) throws Exception{
        return findTrialUnitByConditions(conditions,0,0);
    }
}
