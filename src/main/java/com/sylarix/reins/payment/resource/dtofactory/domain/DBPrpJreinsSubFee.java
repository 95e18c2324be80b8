/*
 * Reads and updates reinsurance sub-fee data through the DBManager given to the constructor. One
 * method copies the planned fee into the real paid fee for a single account and pay number. Two
 * others total fee items per item name for one pay account number. Every string value placed in
 * the SQL first passes through escapeLiteral.
 */
package com.sylarix.reins.payment.resource.dtofactory.domain;

import com.sylarix.reins.payment.dto.domain.PrpJreinsSubFeeDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

public class DBPrpJreinsSubFee extends DBPrpJreinsSubFeeBase {

  private static Logger logger = Logger.getLogger(DBPrpJreinsSubFee.class);

  public DBPrpJreinsSubFee(DBManager dbManager) {
    super(dbManager);
  }


  /**
   * Every PrpJreinssubFee row that matches accNo and payNo gets RealPayRefFee set equal to its own
   * PlanFee; when no row matches, nothing is updated.
   */
  public void updateForTtyR(String accNo, int payNo) throws Exception
    {
      String StrSql = "UPDATE PrpJreinssubFee  SET RealPayRefFee = PlanFee "+
        "WHERE accno ='"+escapeLiteral(accNo)+"' and payno = "+payNo+"";
        dbManager.executeUpdate(StrSql);
    }
    
    /**
     * 根据账单流水号查询再保费用
     * @param strAccNo
     * @return
     * @throws Exception 
     */
    public Collection findCPReinsFee(String strAccNo) throws Exception {
    	
    	// Items coded '09' count as negative, and rows whose itemcode followed by flag reads '081'
    	// are subtracted once more, which cancels them: values 100 (code 01), 30 (code 09) and 20
    	// (code 08, flag 1) give 100 - 30 + 20 - 20 = 70.
    	String sql = " select  pp.itemname,sum("
				+ "decode(pp.itemcode,'09',-pp.itemvalue,pp.itemvalue))-sum(decode(itemcode|| flag, "
				+ "'081', itemvalue,0))"
				+ " from PrpJCPreinsFeeItem pp where 1 = 1  and pp.payaccno = '"
				+ escapeLiteral(strAccNo) + "' "
				+ " and pp.Planfeecny = '0' "
				+ " group by  pp.itemname"
				+ " order by  pp.itemname";
		ResultSet rs = dbManager.executeQuery(sql);
		Collection prpJreinsSubFeeDtos = new ArrayList();
		PrpJreinsSubFeeDto prpJreinsSubFeeDto = null;
		while (rs.next()) {
			prpJreinsSubFeeDto = new PrpJreinsSubFeeDto();
			// The item name goes into ComCode and the total into PlanFee; findCPAllMonthReinsFee
			// uses the same mapping.
			prpJreinsSubFeeDto.setComCode(rs.getString(1));
			prpJreinsSubFeeDto.setPlanFee(rs.getDouble(2));
			prpJreinsSubFeeDtos.add(prpJreinsSubFeeDto);
		}
		rs.close();
		return prpJreinsSubFeeDtos;
	}

	/**
	 * 月度的
	 * @param strAccNo
	 * @return
	 * @throws Exception
	 */
	public Collection findCPAllMonthReinsFee(String strAccNo) throws Exception {
	
		// Unlike findCPReinsFee, values are summed as stored from PrpJCPreinsFeeItemAll, with no
		// sign change or cancellation.
		String sql = " select  pp.itemname, sum(pp.itemvalue)"
				+ " from PrpJCPreinsFeeItemAll pp where 1 = 1  and pp.payaccno = '"
				+ escapeLiteral(strAccNo) + "' "
				+ " and pp.Planfeecny = '0' " + " group by  pp.itemname"
				+ " order by  pp.itemname";
		
		ResultSet rs = dbManager.executeQuery(sql);
		Collection prpJreinsSubFeeDtos = new ArrayList();
		PrpJreinsSubFeeDto prpJreinsSubFeeDto = null;
		while (rs.next()) {
			prpJreinsSubFeeDto = new PrpJreinsSubFeeDto();
			prpJreinsSubFeeDto.setComCode(rs.getString(1));
			prpJreinsSubFeeDto.setPlanFee(rs.getDouble(2));
			prpJreinsSubFeeDtos.add(prpJreinsSubFeeDto);
		}
		
		rs.close();
		return prpJreinsSubFeeDtos;
	}

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal, so O'Neil
	 * becomes O''Neil; null is returned as null, and concatenation then writes the text null
	 * between the quotes.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replaceAll("'", "''");
	}
}
