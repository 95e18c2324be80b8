/*
 * Reads and updates rows of the FhxComShare table through the dbManager held by the base class.
 * The paged query builds one SELECT whose scalar subqueries add display names for the reinsurer,
 * final reinsurer, risk, company, layer and section. It then copies each row into a FhxComShareDto
 * by column position; the one-argument form returns every row. The other methods read the highest
 * serial number for a treaty and mark share rows as settled by rewriting the first character of
 * their flag.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhxComShareDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
* <p>Title: ComShare表</p>
* @see com.sylarix.reins.out.dto.domain.FhxComShareDto
*/

public class DBFhxComShare extends DBFhxComShareBase {
    private static Logger logger = Logger.getLogger(DBFhxComShare.class);
    
    public DBFhxComShare(DBManager dbManager) {
        super(dbManager);
  }
    
	  /**
	   * 根据条件查询FhxComShare表信息返回结果集对象
	   * @param conditions 未加WHERE的查询条件，例如："riskCode='8888'"
	   * @param pageNo 第几页
	   * @param rowsPerPage 每页记录数
	   * @return Collection FhxComShareDto的集合
	   * @throws Exception
	   */
	  public Collection findByConditionsOnName(String conditions, int pageNo, int rowsPerPage) throws
	      Exception {
	    // The select list below fixes the positions read back in the loop: each getter uses the
	    // 1-based index of its entry, so inserting or reordering a column means renumbering every
	    // later getter call.
	    StringBuffer sqlBuffer = new StringBuffer(200);
	    sqlBuffer.append("SELECT ");
	    sqlBuffer.append("treatyNo,");
	    sqlBuffer.append("serialNo,");
	    sqlBuffer.append("optType,");
	    sqlBuffer.append("accType,");
	    sqlBuffer.append("reinsCode,");
	    // Each name subquery correlates on the alias f of FhxComShare; when no lookup row matches,
	    // SQL yields null for that column rather than dropping the share row.
	    sqlBuffer.append("(select longname from prpdreins dr where dr.reinscode = f.reinscode) as reinsname,");
	    sqlBuffer.append("finalReinsCode,");
	    sqlBuffer.append("(select longname from prpdreins dr where dr.reinscode = f.finalReinsCode) as freinsname,");
	    sqlBuffer.append("accperiod,");
	    sqlBuffer.append("sectionNo,");
	    sqlBuffer.append("riskCode,");
	    sqlBuffer.append("(select riskcname from prpdrisk d where d.riskcode = f.riskcode ) as  riskname,");
	    sqlBuffer.append("layerNo,");
	    sqlBuffer.append("businessType1,");
	    sqlBuffer.append("policyType,");
	    sqlBuffer.append("comCode,");
	    sqlBuffer.append("(select comcname from prpdcompany dc where dc.comcode = f.comcode ) as  comcname,");
	    sqlBuffer.append("yearMonth,");
	    sqlBuffer.append("currency,");
	    sqlBuffer.append("calParamValue1,");
	    sqlBuffer.append("calParamValue2,");
	    sqlBuffer.append("calParamValue3,");
	    sqlBuffer.append("calParamValue4,");
	    sqlBuffer.append("shareRate,");
	    sqlBuffer.append("shareValue,");
	    sqlBuffer.append("shareTimes,");
	    sqlBuffer.append("shareRule,");
	    sqlBuffer.append("makeComCode,");
	    sqlBuffer.append("createCode,");
	    sqlBuffer.append("createDate,");
	    sqlBuffer.append("(select l.layercdesc from fhxlayersec l where l.treatyno = f.treatyno and  l.layerno = f.layerno ) as layercdesc ,");
	    sqlBuffer.append("(select s.sectionname from fhxsection s where s.treatyno = f.treatyno and s.layerno = f.layerno and s.sectionno = f.sectionno) as sectionname ,");
	    sqlBuffer.append("flag, ");
	    sqlBuffer.append("noTaxSharePremium, ");
	    sqlBuffer.append("vatTax, ");
	    sqlBuffer.append("WVatTax, ");
	    sqlBuffer.append("constructFee , ");
	    sqlBuffer.append("educationFee , ");
	    sqlBuffer.append("placeeducationFee , ");
	    sqlBuffer.append("withholdFlag , ");
	    sqlBuffer.append("taxFlag , ");
	    sqlBuffer.append("taxRate  ");
	    sqlBuffer.append("FROM ");
	    sqlBuffer.append("FhxComShare f");
	    sqlBuffer.append(" WHERE ");
	    // conditions is appended verbatim after WHERE, so it must be a complete, non-empty
	    // predicate over the columns of FhxComShare, which can be qualified with the alias f.
	    sqlBuffer.append(conditions);
	    if (logger.isDebugEnabled()) {
	      logger.debug(sqlBuffer.toString());
	    }

	    ResultSet rs = dbManager.executeQuery(sqlBuffer.toString());
	    int i = 0;
	    // Page numbers start at 1: for page 3 with 20 rows per page, locate is given 20*(3-1)=40
	    // before reading, while pages 1 and 0 start from the first row.
	    if (pageNo > 1)
	      dbManager.locate(rs, rowsPerPage * (pageNo - 1));
	    // rowsPerPage is also the initial capacity, so it must not be negative, or ArrayList
	    // throws IllegalArgumentException.
	    Collection c = new ArrayList(rowsPerPage);
	    FhxComShareDto fhxComShareDto = null;
	    while (rs.next()) {
	      i++;
	      // The counter runs from 1, so the loop stops on the first row after the page is full; a
	      // pageNo of 0 disables the limit entirely.
	      if (pageNo > 0 && i > rowsPerPage) break;
	      fhxComShareDto = new FhxComShareDto();
	      fhxComShareDto.setTreatyNo(dbManager.getString(rs, 1));
	      fhxComShareDto.setSerialNo(dbManager.getLong(rs, 2));
	      fhxComShareDto.setOptType(dbManager.getString(rs, 3));
	      fhxComShareDto.setAccType(dbManager.getString(rs, 4));
	      fhxComShareDto.setReinsCode(dbManager.getString(rs, 5));
	      fhxComShareDto.setReinsName(dbManager.getString(rs, 6));
	      fhxComShareDto.setFinalReinsCode(dbManager.getString(rs, 7));
	      fhxComShareDto.setFreinsName(dbManager.getString(rs, 8));
	      fhxComShareDto.setAccperiod(dbManager.getString(rs, 9));
	      fhxComShareDto.setSectionNo(dbManager.getString(rs, 10));
	      fhxComShareDto.setRiskCode(dbManager.getString(rs, 11));
	      fhxComShareDto.setRiskName(dbManager.getString(rs, 12));
	      fhxComShareDto.setLayerNo(dbManager.getString(rs, 13));
	      fhxComShareDto.setBusinessType1(dbManager.getString(rs, 14));
	      fhxComShareDto.setPolicyType(dbManager.getString(rs, 15));
	      fhxComShareDto.setComCode(dbManager.getString(rs, 16));
	      fhxComShareDto.setComName(dbManager.getString(rs, 17));
	      fhxComShareDto.setYearMonth(dbManager.getString(rs, 18));
	      fhxComShareDto.setCurrency(dbManager.getString(rs, 19));
	      fhxComShareDto.setCalParamValue1(dbManager.getDouble(rs, 20));
	      fhxComShareDto.setCalParamValue2(dbManager.getDouble(rs, 21));
	      fhxComShareDto.setCalParamValue3(dbManager.getDouble(rs, 22));
	      fhxComShareDto.setCalParamValue4(dbManager.getDouble(rs, 23));
	      fhxComShareDto.setShareRate(dbManager.getDouble(rs, 24));
	      fhxComShareDto.setShareValue(dbManager.getDouble(rs, 25));
	      fhxComShareDto.setShareTimes(dbManager.getLong(rs, 26));
	      fhxComShareDto.setShareRule(dbManager.getString(rs, 27));
	      fhxComShareDto.setMakeComCode(dbManager.getString(rs, 28));
	      fhxComShareDto.setCreateCode(dbManager.getString(rs, 29));
	      fhxComShareDto.setCreateDate(dbManager.getDateTime(rs, 13, 30));
	      fhxComShareDto.setLayerName(dbManager.getString(rs,31));
	      fhxComShareDto.setSectionName(dbManager.getString(rs,32));
	      
	      // Columns 33 to 42 follow the two lookup names in select-list order, ending with taxRate
	      // at 42.
	      fhxComShareDto.setFlag(dbManager.getString(rs,33));
	      fhxComShareDto.setNoTaxSharePremium(dbManager.getDouble(rs,34));
	       fhxComShareDto.setVatTax(dbManager.getDouble(rs,35));
	       fhxComShareDto.setWVatTax(dbManager.getDouble(rs,36));
	       fhxComShareDto.setConstructFee(dbManager.getDouble(rs,37));
	      fhxComShareDto.setEducationFee(dbManager.getDouble(rs,38));
	      fhxComShareDto.setPlaceeducationFee(dbManager.getDouble(rs,39));
	      fhxComShareDto.setWithholdFlag(dbManager.getString(rs,40));
	      fhxComShareDto.setTaxFlag(dbManager.getString(rs,41));
	      fhxComShareDto.setTaxRate(dbManager.getDouble(rs,42));
	      c.add(fhxComShareDto);

	    }
	    // The result set is closed once the loop ends, whether it ran out of rows or stopped at
	    // the page limit.
	    rs.close();
	    return c;
	  }

	  /**
	   * 根据条件查询FhxComShare表信息返回结果集对象
	   * @param conditions 未加WHERE的查询条件，例如："riskCode='8888'"
	   * @return Collection FhxComShareDto的集合
	   * @throws Exception
	   */
	  public Collection findByConditionsOnName(String conditions) throws
	      Exception {
	    
	    // Passing 0 for both paging arguments skips locate and the row limit, so every matching
	    // row is returned.
	    return findByConditionsOnName(conditions, 0, 0);
	  }

	  public int getMaxSerialNo(String treatyNo)  throws
      Exception{
	    String strSql = "";
	    // treatyNo is quoted and escaped, so a value such as a'b is sent as 'a''b'.
	    strSql =" select max(serialno) from fhxcomshare where treatyNo = '" +escapeSql(treatyNo)+"'";
	    ResultSet rs = dbManager.executeQuery(strSql);
	    // An aggregate without GROUP BY always returns exactly one row, so the result of next() is
	    // not checked; when the treaty has no rows, that single value is SQL null.
	    rs.next();
	    int maxserialno = dbManager.getInt(rs, 1);
	    return maxserialno;
	  }
	  
	  public void setSettleFlag(String treatyNo,String yearmonth,String accperiod) throws
      Exception{
	    String strSql = "";
	    // '1'||SubStr(Flag,2,9) replaces the first character with 1 and keeps characters 2 to 10,
	    // so a flag of 0AB becomes 1AB. Only rows whose flag still starts with 0 are touched, so
	    // repeating the call changes nothing further.
	    strSql =" update fhxComShare set flag = '1'||SubStr(Flag,2,9) where treatyNo = '"+ escapeSql(treatyNo)+"' and yearMonth = '"+escapeSql(yearmonth)+"' and accperiod = '"+escapeSql(accperiod)+"' and substr(flag,1,1) = '0' "; 
	    dbManager.executeUpdate(strSql);
	  }
	  
	  public void setSettleFlag1(String treatyNo,String yearmonth,String accperiod,String accno) throws
      Exception{
	    String strSql = "";
	    // Same flag rewrite as setSettleFlag, but rows are chosen by treaty, accounting period and
	    // accno.
	    strSql =" update fhxComShare set flag = '1'||SubStr(Flag,2,9) where treatyNo = '"+ escapeSql(treatyNo)+"'  and accperiod = '"+escapeSql(accperiod)+"' and substr(flag,1,1) = '0' and accno = '"+escapeSql(accno)+"' "; 
	    dbManager.executeUpdate(strSql);
	  }

	  // 转义SQL字符串字面量中的单引号，null原样返回
	  private static String escapeSql(String value) {
	    // Doubling each quote keeps the value inside one string literal, so it's becomes it''s; a
	    // null result joined into the SQL by concatenation appears as the text null.
	    return value == null ? null : value.replace("'", "''");
	  }
	  

}
