/*
 * Aggregates reinsurance sub-fee item values by joining PrpJreinsSubFee headers to their
 * PrpJreinsSubFeeItem rows and summing the non-zero ItemValue. queryReinsFeeCollections merges
 * items per account and item under caller-supplied conditions and returns one page of results.
 * queryCPReinsFeeCollections totals one treaty's items for an accounting period per risk code,
 * business type and policy type. Both methods run through the DBManager passed to the constructor,
 * read rows by position into PrpJreinsSubFeeItemDto objects and close the result set before
 * returning; escapeLiteral quotes the values that the second method embeds.
 */
package com.sylarix.reins.payment.resource.dtofactory.domain;

import com.sylarix.reins.payment.dto.domain.PrpJreinsSubFeeItemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

public class DBPrpJreinsSubFeeItem extends DBPrpJreinsSubFeeItemBase {

  private static Logger logger = Logger.getLogger(DBPrpJreinsSubFeeItem.class);

  public DBPrpJreinsSubFeeItem(DBManager dbManager) {
    super(dbManager);
  }
  /**
   *按账号合并费用细目档的费用，分页查询
   * @param conditions
   * @param pageNo
   * @param rowsPerPage
   * @return
   * @throws Exception
   */
  public Collection queryReinsFeeCollections(String conditions ,int pageNo,int rowsPerPage) throws Exception
    {
      StringBuffer strSql = new StringBuffer(200);
      strSql.append("SELECT ");
      strSql.append("PrpJreinsSubFeeItem.Accno,PrpJreinsSubFeeItem.Payaccno,PrpJreinsSubFeeItem.reinsAccno,PrpJreinsSubFeeItem.Payno,PrpJreinsSubFeeItem.Itemno,");
      strSql.append("PrpJreinsSubFee.AccType,PrpJreinsSubFee.OptType,PrpJreinsSubFee.TreatyType,");
      strSql.append("PrpJreinsSubFee.ClassCode,PrpJreinsSubFee.RiskCode,");
      strSql.append("PrpJreinsSubFee.ReinsCode,PrpJreinsSubFee.ComCode,PrpJreinsSubFee.Accperiod,");
      strSql.append("PrpJreinsSubFeeItem.Itemcode,PrpJreinsSubFeeItem.Currency1,");
      strSql.append("SUM(PrpJreinsSubFeeItem.Itemvalue) as itemValue,");
      strSql.append("PrpJreinsSubFeeItem.ItemFlag,PrpJreinsSubFee.UwYear, ");
      strSql.append("PrpJreinsSubFeeItem.Flag,PrpJreinsSubFeeItem.businesstype1,PrpJreinsSubFee.FReinsCode ");
      strSql.append(" FROM");
      strSql.append(" PrpJreinsSubFee,PrpJreinsSubFeeItem");
      strSql.append(" WHERE");
      // Items are matched to their header on all four keys: AccNo, PayAccNo, reinsAccNo and PayNo.
      strSql.append(" PrpJreinsSubFee.AccNo = PrpJreinsSubFeeItem.AccNo");
      strSql.append(" AND PrpJreinsSubFee.PayAccNo = PrpJreinsSubFeeItem.PayAccNo");
      strSql.append(" AND PrpJreinsSubFee.reinsAccNo = PrpJreinsSubFeeItem.reinsAccNo");
      strSql.append(" AND PrpJreinsSubFee.PayNo = PrpJreinsSubFeeItem.PayNo");
      strSql.append(" AND PrpJreinsSubFeeItem.ItemValue!=0");
      strSql.append(" AND " + conditions);
      // The grouping also includes PrpJreinsSubFee.Currency1 and ExchangeRate, which are not
      // selected, so otherwise identical items under headers with a different currency or exchange
      // rate come back as separate rows.
      strSql.append(" GROUP BY");
      strSql.append(" PrpJreinsSubFeeItem.Accno,PrpJreinsSubFeeItem.Payaccno,PrpJreinsSubFeeItem.reinsAccno,PrpJreinsSubFeeItem.Payno,PrpJreinsSubFeeItem.Itemno,");
      strSql.append("PrpJreinsSubFee.AccType,");
      strSql.append("PrpJreinsSubFee.OptType,");
      strSql.append("PrpJreinsSubFee.TreatyType,");
      strSql.append("PrpJreinsSubFee.ClassCode,");
      strSql.append("PrpJreinsSubFee.RiskCode,");
      strSql.append("PrpJreinsSubFee.ReinsCode,");
      strSql.append("PrpJreinsSubFee.ComCode,");
      strSql.append("PrpJreinsSubFee.Accperiod,");
      strSql.append("PrpJreinsSubFee.Currency1,");
      strSql.append("PrpJreinsSubFee.ExchangeRate,");
      strSql.append("PrpJreinsSubFeeItem.Itemcode,");
      strSql.append("PrpJreinsSubFeeItem.Currency1,");
      strSql.append("PrpJreinsSubFeeItem.ItemFlag, ");
      strSql.append("PrpJreinsSubFee.UwYear, ");
      strSql.append("PrpJreinsSubFeeItem.flag, ");
      strSql.append("PrpJreinsSubFeeItem.businesstype1,PrpJreinsSubFee.FReinsCode ");
      
           
      if(logger.isDebugEnabled())logger.debug(strSql.toString());
      ResultSet rs = dbManager.executeQuery(strSql.toString());
      int count = 0;
      // Pages are numbered from 1: for pageNo 3 and rowsPerPage 20 the cursor is moved past 40
      // rows and the loop then reads rows 41 to 60; a pageNo of 1 or less starts at the first row.
      if(pageNo > 1)
      dbManager.locate(rs,rowsPerPage*(pageNo-1) );
      // The list's initial capacity is rowsPerPage, so a negative value makes the ArrayList
      // constructor throw IllegalArgumentException before any row is read.
      Collection prpJreinsSubFeeItemDtoCollection = new ArrayList(rowsPerPage);
      PrpJreinsSubFeeItemDto PrpJreinsSubFeeItemDto  = null;

      while (rs.next())
      {
        count++;
        // count is incremented before the test, so the loop stops on row rowsPerPage+1 without
        // adding it; with a pageNo of 0 or below the test never fires.
        if(pageNo>0 && count > rowsPerPage)
          break;
        PrpJreinsSubFeeItemDto = new PrpJreinsSubFeeItemDto();
        // Column positions follow the select list, so 16 is the summed itemValue and 21 is
        // FReinsCode.
        PrpJreinsSubFeeItemDto.setAccNo(dbManager.getString(rs,1));
        PrpJreinsSubFeeItemDto.setPayAccNo(dbManager.getString(rs,2));
        PrpJreinsSubFeeItemDto.setReinsAccNo(dbManager.getString(rs,3));
        PrpJreinsSubFeeItemDto.setPayNo(dbManager.getInt(rs,4));
        PrpJreinsSubFeeItemDto.setItemNo(dbManager.getInt(rs,5));
        PrpJreinsSubFeeItemDto.setAccType(dbManager.getString(rs,6));
        PrpJreinsSubFeeItemDto.setOptType(dbManager.getString(rs,7));
        PrpJreinsSubFeeItemDto.setTreatyType(dbManager.getString(rs,8));
        PrpJreinsSubFeeItemDto.setClassCode(dbManager.getString(rs,9));
        PrpJreinsSubFeeItemDto.setRiskCode(dbManager.getString(rs,10));
        PrpJreinsSubFeeItemDto.setReinsCode(dbManager.getString(rs,11));
        PrpJreinsSubFeeItemDto.setComCode(dbManager.getString(rs,12));
        PrpJreinsSubFeeItemDto.setAccPeriod(dbManager.getString(rs,13));
        PrpJreinsSubFeeItemDto.setItemCode(dbManager.getString(rs,14));
        PrpJreinsSubFeeItemDto.setCurrency1(dbManager.getString(rs,15));
        PrpJreinsSubFeeItemDto.setItemValue(dbManager.getDouble(rs,16));
        PrpJreinsSubFeeItemDto.setItemFlag(dbManager.getString(rs,17));
        PrpJreinsSubFeeItemDto.setUwYear(dbManager.getString(rs,18));
        PrpJreinsSubFeeItemDto.setFlag(dbManager.getString(rs,19));
        PrpJreinsSubFeeItemDto.setBusinessType1(dbManager.getString(rs,20));
        PrpJreinsSubFeeItemDto.setFReinsCode(dbManager.getString(rs,21));
        prpJreinsSubFeeItemDtoCollection.add(PrpJreinsSubFeeItemDto);
      }
      rs.close();

      return prpJreinsSubFeeItemDtoCollection;
    }


  /**
   *按险种汇总合同的分保费用
   * @param cpTreatyNo
   * @param accperiod
   * @param accFlag
   * @return
   * @throws Exception
   */
  public Collection queryCPReinsFeeCollections(String cpTreatyNo ,String accperiod ,String accFlag) throws Exception
    {
      StringBuffer strSql = new StringBuffer(200);
      strSql.append(" SELECT PrpJreinsSubFeeItem.RiskCode,                   ");
      strSql.append("     PrpJreinsSubFeeItem.businessType1,                     ");
      strSql.append("     PrpJreinsSubFeeItem.policytype,                     ");
      strSql.append("     SUM(PrpJreinsSubFeeItem.Itemvalue) as itemValue  ");
      strSql.append("  FROM PrpJreinsSubFee, PrpJreinsSubFeeItem                ");
      // Here items join their header only on reinsAccNo and PayNo, not also on AccNo and PayAccNo
      // as in queryReinsFeeCollections.
      strSql.append(" WHERE PrpJreinsSubFee.reinsAccNo = PrpJreinsSubFeeItem.reinsAccNo   ");
      strSql.append("   AND PrpJreinsSubFee.PayNo = PrpJreinsSubFeeItem.PayNo   ");
      strSql.append("   AND PrpJreinsSubFeeItem.ItemValue != 0               ");
      strSql.append("   AND PrpJreinsSubFee.OptType = '0'                    ");
      strSql.append("   And PrpJreinsSubFee.Acctype = '13'                   ");
      strSql.append("   and PrpJreinsSubFee.treatyno = '" + escapeLiteral(cpTreatyNo) +"'      ");
      strSql.append("   and prpjreinsSubfee.accperiod = '" + escapeLiteral(accperiod) + "'      ");
      strSql.append("   and prpjreinsSubfee.accno in                         ");
      strSql.append("   (select c.accno from fzacc c where c.Accno = PrpJreinsSubFee.Accno");
      // substr(flag,10,1) takes the single character at position 10 of fzacc.flag, counting from
      // 1.
      strSql.append("   and c.acctype='13' and substr(flag,10,1)='"+escapeLiteral(accFlag)+"')        ");
      // For accperiod C, or for P with accFlag 1 or 4, accounts already present in prpjcpreinsfee
      // for the same period with a non-null voucherno are excluded; P with accFlag 2, for example,
      // skips this filter and keeps those accounts.
      if(("C".equals(accperiod)) || (  ("P".equals(accperiod))&& ("1".equals(accFlag)) )|| ( ("P".equals(accperiod))&& ("4".equals(accFlag) ) ) )
      {
    	  strSql.append(" and PrpJreinsSubFee.accno not in (select e.accno   ");
          strSql.append(" from prpjcpreinsfee e                           ");
          strSql.append(" where e.accperiod = '" + escapeLiteral(accperiod) + "'             ");
          strSql.append(" and e.voucherno is not null )                   ");
      }
      // One DTO comes back per combination of risk code, business type and policy type; with no
      // ORDER BY, rows arrive in whatever order the database returns them.
      strSql.append(" GROUP BY PrpJreinsSubFeeItem.RiskCode,PrpJreinsSubFeeItem.businessType1,PrpJreinsSubFeeItem.policytype ");
      if(logger.isDebugEnabled())logger.debug(strSql.toString());
      ResultSet rs = dbManager.executeQuery(strSql.toString());
      Collection prpJreinsSubFeeItemDtoCollection = new ArrayList();
      PrpJreinsSubFeeItemDto prpjreinsfeeitemdto  = null;
      while (rs.next())
      {
    	   
        prpjreinsfeeitemdto = new PrpJreinsSubFeeItemDto();
        prpjreinsfeeitemdto.setRiskCode(dbManager.getString(rs,1));
        prpjreinsfeeitemdto.setBusinessType1(dbManager.getString(rs,2));
        prpjreinsfeeitemdto.setPolicyType(dbManager.getString(rs,3));
        prpjreinsfeeitemdto.setItemValue(dbManager.getDouble(rs,4));

        prpJreinsSubFeeItemDtoCollection.add(prpjreinsfeeitemdto);
      }
      rs.close();
      
      return prpJreinsSubFeeItemDtoCollection;
    }

  /**
   * Doubles single quotes so the treaty number, period and flag can be embedded in quoted
   * literals; null passes through unchanged.
   */
  private static String escapeLiteral(String value) {
    return value == null ? null : value.replaceAll("'", "''");
  }
}
