package com.sylarix.reins.out.resource.dtofactory.custom;

import com.sylarix.reins.dto.domain.PrpjReinsWithHoldingDto;
import com.sylarix.reins.dto.domain.PrpjReinsWithHoldingItemDto;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;

/**
 * Runs queries for reinsurance withholding records and fills DTO objects from
 * the result rows, adding them to the collections passed in by the caller.
 */
public class DBAcc {
	/**
	 * 摊回 合约级
	 * 
	 * @param settleNo
	 * @param reinsWithHoldingList
	 * @param dbManager
	 * @return
	 * @throws SQLException
	 * @throws Exception
	 */
	public Collection getReinsWithHoldingTR(String settleNo, Collection reinsWithHoldingList, DBManager dbManager) throws SQLException, Exception {
		// The select lists sum(d.itemvalue) twice, as columns 21 and 33, so planfee and the
		// withholding balance read below always hold the same amount. The having clause drops any
		// group whose items add up to zero, so such a group yields no record.
		StringBuffer statmentSql = new StringBuffer();
		// single quotes are doubled so the value stays inside the SQL literal
		statmentSql
		.append(" select c.reinsaccno,a.ACCNO,c.payaccno,c.payno,a.opttype,a.acctype,a.acckind,a.comcode,c.treatytype,c.treatyno, c.sectionno,")
		.append("c.treatyname,c.accperiod,c.reinstype,c.ReinsCode, c.ReinsName,c.uwyear, c.classcode,c.riskcode,c.currency1,sum(d.itemvalue) planfee, ")
		.append("a.remarks,c.sepeflag,c.makecomcode,c.accdate,c.creatercode,c.createdate, c.belongtype, c.freinscode,c.freinsname,c.businesstype1, ")
		.append("b.settleno,sum(d.itemvalue) planfee ")
		.append("from fzacc a,fzplanmain b,prpjreinssubfee c, prpjreinssubfeeitem d,prpdreins f")
		.append(" where a.accno = b.accno and b.accno = c.accno and b.paytimes= c.payno and c.reinsaccno  = d.reinsaccno and c.accno=  d.accno ")
		.append("and c.payaccno = d.payaccno and c.payno = d.payno   and c.freinscode = f.reinscode and f.locationflag = 'F' and ((d.itemcode || d.flag) = '081' or d.itemcode='09') ")
		.append(" and b.settleno = '"+(settleNo == null ? null : settleNo.replace("'", "''"))+"' and a.AccType  in ( '12' ,'13') and a.opttype ='0'  ")
		.append("  group by c.reinsaccno,a.ACCNO, c.payaccno,c.payno,a.opttype, a.acctype,a.acckind,a.comcode, c.treatytype,c.treatyno,")
		.append(" c.sectionno, c.treatyname,c.accperiod,c.reinstype,c.ReinsCode,c.ReinsName,c.uwyear,c.classcode,c.riskcode,")
		.append("c.currency1, a.remarks,c.sepeflag,c.makecomcode,c.accdate,c.creatercode,c.createdate,c.belongtype,c.freinscode,c.freinsname,c.businesstype1,b.settleno having sum(d.itemvalue) <> 0 ");    

		// If settleNo is null, concatenation writes the text null between the quotes. The filter
		// then looks for a settlement number spelled that way and does not fail.
		ResultSet resultSet = dbManager.executeQuery(statmentSql.toString());
		PrpjReinsWithHoldingDto prpjReinsWithHoldingDto = null;
		while (resultSet.next()) {
			// Each row is read inside its own try, and the add is the last statement. A row whose
			// read throws is printed and left out, and later rows are still collected.
			try {

				prpjReinsWithHoldingDto = new PrpjReinsWithHoldingDto();
				prpjReinsWithHoldingDto.setReinsaccno(dbManager.getString(resultSet, 1));
				prpjReinsWithHoldingDto.setAccno(dbManager.getString(resultSet, 2));
				prpjReinsWithHoldingDto.setPayaccno(dbManager.getString(resultSet, 3));
				prpjReinsWithHoldingDto.setPayno(dbManager.getInt(resultSet, 4));
				prpjReinsWithHoldingDto.setOpttype(dbManager.getString(resultSet, 5));
				prpjReinsWithHoldingDto.setAcctype(dbManager.getString(resultSet, 6));
				prpjReinsWithHoldingDto.setAcckind(dbManager.getString(resultSet, 7));
				prpjReinsWithHoldingDto.setComcode(dbManager.getString(resultSet, 8));
				prpjReinsWithHoldingDto.setTreatytype(dbManager.getString(resultSet, 9));
				prpjReinsWithHoldingDto.setTreatyno(dbManager.getString(resultSet, 10));
				prpjReinsWithHoldingDto.setSectionno(dbManager.getString(resultSet, 11));
				prpjReinsWithHoldingDto.setTreatyname(dbManager.getString(resultSet, 12));
				prpjReinsWithHoldingDto.setAccperiod(dbManager.getString(resultSet, 13));
				prpjReinsWithHoldingDto.setReinstype(dbManager.getString(resultSet, 14));
				prpjReinsWithHoldingDto.setReinscode(dbManager.getString(resultSet, 15));
				prpjReinsWithHoldingDto.setReinsname(dbManager.getString(resultSet, 16));
				prpjReinsWithHoldingDto.setUwyear(dbManager.getString(resultSet, 17));
				prpjReinsWithHoldingDto.setClasscode(dbManager.getString(resultSet, 18));
				prpjReinsWithHoldingDto.setRiskcode(dbManager.getString(resultSet, 19));
				prpjReinsWithHoldingDto.setCurrency1(dbManager.getString(resultSet, 20));
				prpjReinsWithHoldingDto.setPlanfee(dbManager.getDouble(resultSet, 21));
				prpjReinsWithHoldingDto.setRemark(dbManager.getString(resultSet, 22));
				prpjReinsWithHoldingDto.setSepeflag(dbManager.getString(resultSet, 23));
				prpjReinsWithHoldingDto.setMakecomcode(dbManager.getString(resultSet, 24));
				prpjReinsWithHoldingDto.setAccdate(dbManager.getDateTime(resultSet, 13, 25));
				prpjReinsWithHoldingDto.setCreatercode(dbManager.getString(resultSet, 26));
				prpjReinsWithHoldingDto.setCreatedate(dbManager.getDateTime(resultSet, 13, 27));
				prpjReinsWithHoldingDto.setBelongtype(dbManager.getString(resultSet, 28));
				// These fields have no source column in this query and are filled with fixed empty
				// strings or zeros.
				prpjReinsWithHoldingDto.setCentercode1("");
				prpjReinsWithHoldingDto.setBranchcode("");
				prpjReinsWithHoldingDto.setAccbooktype("");	
				prpjReinsWithHoldingDto.setAccbookcode("");
				prpjReinsWithHoldingDto.setYearmonth("");
				prpjReinsWithHoldingDto.setVoucherno1("");
				prpjReinsWithHoldingDto.setVoucherno2("");				
				prpjReinsWithHoldingDto.setExchangerate(0.0d);
				prpjReinsWithHoldingDto.setPlanfeecny(0.0d);
				prpjReinsWithHoldingDto.setPayreffee(0.0d);
				prpjReinsWithHoldingDto.setRealpayreffee(0.0d);				
				prpjReinsWithHoldingDto.setFlag("");						
				prpjReinsWithHoldingDto.setFreinscode(dbManager.getString(resultSet, 29));
				prpjReinsWithHoldingDto.setFreinsname(dbManager.getString(resultSet, 30));
				prpjReinsWithHoldingDto.setBusinesstype1(dbManager.getString(resultSet, 31));
				prpjReinsWithHoldingDto.setSettleNo(dbManager.getString(resultSet, 32));
				prpjReinsWithHoldingDto.setWithHoldingBalance(dbManager.getDouble(resultSet, 33));
				prpjReinsWithHoldingDto.setPaymentStatus("0");
				// The caller's collection is appended to rather than replaced, and the same
				// instance is returned. Passing one collection to several of these methods gathers
				// all their records together.
				reinsWithHoldingList.add(prpjReinsWithHoldingDto);

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return reinsWithHoldingList;
	}

	/**
	 * 借方摊回
	 * 
	 * @param settleNo
	 * @param reinsWithHoldingList
	 * @param dbManager
	 * @return
	 * @throws SQLException
	 * @throws Exception
	 */
	public Collection getReinsWithHoldingFR2(String settleNo, Collection reinsWithHoldingList, DBManager dbManager) throws SQLException, Exception {
		StringBuilder builder = new StringBuilder();
		// Only items with code 08 and flag 042, or code 09, are summed per accno and payno. The
		// exists clause keeps only plan rows whose reinsurer has location flag F.
		builder.append(" SELECT c.*, d.itemvalueSum   from PrpJreinsFee c,fzacc fz,(SELECT  a.accno,b.payno,  sum(b.itemvalue) itemvalueSum  FROM FzPlanmain a, PrpJreinsFeeitem b  WHERE ((b.itemcode = '08'and b.flag = '042') or b.itemcode ='09' )  and a.accno = b.accno and a.paytimes = b.payno ");
		builder.append(" and exists(select * from prpdreins p where p.reinscode = a.reinscode and p.locationflag = 'F') "); 
		// single quotes are doubled so the value stays inside the SQL literal
		builder.append(" and a.settleno = '" + (settleNo == null ? null : settleNo.replace("'", "''")) + "'");
		builder.append(" group by a.accno,b.payno ) d ");
		// Unlike the contract-level query, this one takes accounts with opttype 1 and drops no
		// zero-sum groups.
		builder.append(" WHERE c.accno = d.accno and c.payno=d.payno and c.accno = fz.accno and fz.opttype ='1' and fz.acctype in ('12','13') ");
		ResultSet resultSet = dbManager.executeQuery(builder.toString());
		PrpjReinsWithHoldingDto prpjReinsWithHoldingDto = null;
		while (resultSet.next()) {
			try {

				prpjReinsWithHoldingDto = new PrpjReinsWithHoldingDto();
				// Columns come from c.*, so every position read below follows the column order of
				// PrpJreinsFee. Adding, dropping or reordering a column in that table shifts all
				// of these reads. Position 1 fills both reinsaccno and accno.
				prpjReinsWithHoldingDto.setReinsaccno(dbManager.getString(resultSet, 1));
				prpjReinsWithHoldingDto.setAccno(dbManager.getString(resultSet, 1));
				prpjReinsWithHoldingDto.setPayaccno(dbManager.getString(resultSet, 2));
				prpjReinsWithHoldingDto.setPayno(dbManager.getInt(resultSet, 3));
				prpjReinsWithHoldingDto.setOpttype(dbManager.getString(resultSet, 4));
				prpjReinsWithHoldingDto.setAcctype(dbManager.getString(resultSet, 5));
				prpjReinsWithHoldingDto.setAcckind(dbManager.getString(resultSet, 6));
				prpjReinsWithHoldingDto.setComcode(dbManager.getString(resultSet, 7));
				prpjReinsWithHoldingDto.setTreatytype(dbManager.getString(resultSet, 8));
				prpjReinsWithHoldingDto.setTreatyno(dbManager.getString(resultSet, 9));
				prpjReinsWithHoldingDto.setSectionno(dbManager.getString(resultSet, 10));
				prpjReinsWithHoldingDto.setTreatyname(dbManager.getString(resultSet, 11));
				prpjReinsWithHoldingDto.setAccperiod(dbManager.getString(resultSet, 12));
				prpjReinsWithHoldingDto.setReinstype(dbManager.getString(resultSet, 13));
				prpjReinsWithHoldingDto.setReinscode(dbManager.getString(resultSet, 14));
				prpjReinsWithHoldingDto.setReinsname(dbManager.getString(resultSet, 15));
				prpjReinsWithHoldingDto.setUwyear(dbManager.getString(resultSet, 16));
				prpjReinsWithHoldingDto.setClasscode(dbManager.getString(resultSet, 17));
				prpjReinsWithHoldingDto.setRiskcode(dbManager.getString(resultSet, 18));
				prpjReinsWithHoldingDto.setCurrency1(dbManager.getString(resultSet, 19));
				prpjReinsWithHoldingDto.setPlanfee(dbManager.getDouble(resultSet, 20));
				prpjReinsWithHoldingDto.setRemark(dbManager.getString(resultSet, 21));
				prpjReinsWithHoldingDto.setSepeflag(dbManager.getString(resultSet, 22));
				prpjReinsWithHoldingDto.setMakecomcode(dbManager.getString(resultSet, 23));
				prpjReinsWithHoldingDto.setAccdate(dbManager.getDateTime(resultSet, 13, 24));
				prpjReinsWithHoldingDto.setCreatercode(dbManager.getString(resultSet, 25));
				prpjReinsWithHoldingDto.setCreatedate(dbManager.getDateTime(resultSet, 13, 26));
				prpjReinsWithHoldingDto.setBelongtype(dbManager.getString(resultSet, 27));
				prpjReinsWithHoldingDto.setCentercode1("");
				prpjReinsWithHoldingDto.setBranchcode("");
				prpjReinsWithHoldingDto.setAccbooktype("");	
				prpjReinsWithHoldingDto.setAccbookcode("");
				prpjReinsWithHoldingDto.setYearmonth("");
				prpjReinsWithHoldingDto.setVoucherno1("");
				prpjReinsWithHoldingDto.setVoucherno2("");
				// The exchange rate is fixed at 1.0 here, while the contract-level query sets it
				// to 0.0.
				prpjReinsWithHoldingDto.setExchangerate(1.0d);
				prpjReinsWithHoldingDto.setPlanfeecny(dbManager.getDouble(resultSet, 35));
				prpjReinsWithHoldingDto.setPayreffee(dbManager.getDouble(resultSet, 36));
				prpjReinsWithHoldingDto.setRealpayreffee(dbManager.getDouble(resultSet, 37));
				prpjReinsWithHoldingDto.setFlag(dbManager.getString(resultSet, 38));
				prpjReinsWithHoldingDto.setFreinscode(dbManager.getString(resultSet, 39));	
				prpjReinsWithHoldingDto.setFreinsname(dbManager.getString(resultSet, 40));
				prpjReinsWithHoldingDto.setBusinesstype1(dbManager.getString(resultSet, 41));				
				// itemvalueSum is selected after c.*, so it sits at one past the column count of
				// c.*. For example, position 42 holds it only when c.* has 41 columns.
				prpjReinsWithHoldingDto.setWithHoldingBalance(dbManager.getDouble(resultSet, 42));				
				// The settlement number is taken from the argument rather than from a column, so a
				// null argument stays null here.
				prpjReinsWithHoldingDto.setSettleNo(settleNo);
				prpjReinsWithHoldingDto.setPaymentStatus("0");
				reinsWithHoldingList.add(prpjReinsWithHoldingDto);

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return reinsWithHoldingList;
	}

	/**
	 * 不含票分保金额的再保退付<br>
	 * 
	 * @param settleNo
	 *            结算号
	 * @param swithDetailList
	 *            明细数据集合
	 * @param dbManager
	 *            dbmanager
	 * @return 明细数据集合
	 * @throws SQLException
	 * @throws Exception
	 */
	public Collection getReinsWithHoldingItemFaC(String settleNo, Collection swithDetailList, DBManager dbManager) throws SQLException, Exception {
		// The test (e.itemcode || e.flag) = '081' compares the joined text, so code 08 with flag 1
		// passes, and so would code 0 with flag 81. Rows with itemvalue 0 are removed before
		// summing, but a group whose nonzero items cancel out is still returned. The reinsacno
		// alias is a.ACCNO, so reinsaccno and accNo always match. Columns 10 and 13 are the same
		// sum, so itemValue and planFeeCNY always match.
		StringBuffer statmentSql = new StringBuffer();
		// single quotes are doubled so the value stays inside the SQL literal
		statmentSql
		.append("select a.ACCNO reinsacno, a.ACCNO,d.payaccno,d.payno, e.itemno, e.itemcode, e.itemname, '0' itemrate,")
		.append(" e.currency,sum(e.itemvalue), 'D' itemflag,e.exchrate,sum(e.itemvalue), e.flag, d.riskcode,d.businesstype1, e.policytype ")
		.append(" from fzacc a,fzplanmain   b, FjSettle     c, PrpJreinsFee d,fzplandetail e,prpdreins    f  ")
		.append(" where b.PayTimes = d.PayNo and d.accno = a.accno  and a.accno = b.accno  and b.settleno = c.settleno ")
		.append(" and b.accno = e.accno  and b.serialno = e.serialno and b.reinsno = e.reinsno and ((e.itemcode || e.flag) = '081' or e.itemcode = '09') ")
		.append(" and e.itemvalue <> 0 and a.freinscode = f.reinscode and f.locationflag = 'F' and b.settleno = '" + (settleNo == null ? null : settleNo.replace("'", "''")) +"'  and a.AccType = '10' and a.opttype = '0' ")
		.append(" group by a.ACCNO,  d.payaccno, d.payno, e.itemno, e.itemcode, e.itemname, e.currency, e.exchrate, e.flag,d.riskcode,d.businesstype1, e.policytype " );
		ResultSet resultSet = dbManager.executeQuery(statmentSql.toString());
		PrpjReinsWithHoldingItemDto prpjReinsWithHoldingItemDto = null;
		// A row whose read throws is printed and skipped, because the add comes after every read.
		while (resultSet.next()) {
			try {

				prpjReinsWithHoldingItemDto = new PrpjReinsWithHoldingItemDto();
				prpjReinsWithHoldingItemDto.setReinsaccno(dbManager.getString(resultSet, 1));
				prpjReinsWithHoldingItemDto.setAccNo(dbManager.getString(resultSet, 2));
				prpjReinsWithHoldingItemDto.setPayAccNo(dbManager.getString(resultSet, 3));
				prpjReinsWithHoldingItemDto.setPayNo(dbManager.getInt(resultSet, 4));
				prpjReinsWithHoldingItemDto.setItemNo(dbManager.getInt(resultSet, 5));
				prpjReinsWithHoldingItemDto.setItemCode(dbManager.getString(resultSet, 6));
				prpjReinsWithHoldingItemDto.setItemName(dbManager.getString(resultSet, 7));
				prpjReinsWithHoldingItemDto.setItemRate(dbManager.getDouble(resultSet, 8));
				prpjReinsWithHoldingItemDto.setCurrency1(dbManager.getString(resultSet, 9));
				prpjReinsWithHoldingItemDto.setItemValue(dbManager.getDouble(resultSet, 10));
				prpjReinsWithHoldingItemDto.setItemFlag(dbManager.getString(resultSet, 11));
				prpjReinsWithHoldingItemDto.setExchangeRate(dbManager.getDouble(resultSet, 12));
				prpjReinsWithHoldingItemDto.setPlanFeeCNY(dbManager.getDouble(resultSet, 13));
				prpjReinsWithHoldingItemDto.setFlag(dbManager.getString(resultSet, 14));
				prpjReinsWithHoldingItemDto.setRiskCode(dbManager.getString(resultSet, 15));
				prpjReinsWithHoldingItemDto.setBusinessType1(dbManager.getString(resultSet, 16));		
				prpjReinsWithHoldingItemDto.setPolicyType(dbManager.getString(resultSet, 17));
				swithDetailList.add(prpjReinsWithHoldingItemDto);

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return swithDetailList;
	}

	/**
	 * 不含票分保金额的摊回<br>
	 * 
	 * @param settleNo
	 *            结算号
	 * @param swithDetailList
	 *            明细数据集合
	 * @param dbManager
	 *            dbmanager
	 * @return 明细数据集合
	 * @throws SQLException
	 * @throws Exception
	 */
	public Collection getReinsWithHoldingItemTR(String settleNo, Collection swithDetailList, DBManager dbManager) throws SQLException, Exception {
		// This query matches items the same way as the one above, but takes account types 12 and
		// 13 instead of 10. It groups on d.itemrate, so items that differ only in rate give
		// separate records. Columns 10 and 13 are the same sum, so itemValue and planFeeCNY always
		// match.
		StringBuffer statmentSql = new StringBuffer();
		// single quotes are doubled so the value stays inside the SQL literal
		statmentSql
		.append("select c.reinsaccno,  a.ACCNO,c.payaccno, c.payno, d.itemno,d.itemcode, d.itemname,d.itemrate, d.currency1,")
		.append(" sum(d.itemvalue),'D' itemflag, d.exchangerate,sum(d.itemvalue),d.flag,c.riskcode,c.businesstype1,d.policytype ")
		.append("from fzacc a,fzplanmain b,prpjreinssubfee c,prpjreinssubfeeitem d, prpdreins f ")
		.append("where a.accno = b.accno and b.accno = c.accno  and b.accno = c.accno  and b.paytimes = c.payno and c.reinsaccno = d.reinsaccno ")
		.append("and c.accno = d.accno  and c.payaccno = d.payaccno  and c.payno = d.payno  and c.freinscode = f.reinscode  and f.locationflag = 'F' ")
		.append(" and ((d.itemcode || d.flag) = '081' or d.itemcode = '09') and d.itemvalue <>0 and b.settleno = '" + (settleNo == null ? null : settleNo.replace("'", "''")) + "' and a.AccType in ('12', '13') and a.opttype = '0' ")
		.append("group by c.reinsaccno,a.ACCNO, c.payaccno,c.payno,d.itemno, d.itemcode,d.itemname, d.itemrate, d.currency1, d.exchangerate,d.flag, " )
		.append(" c.riskcode,c.businesstype1,d.policytype " );
		ResultSet resultSet = dbManager.executeQuery(statmentSql.toString());
		PrpjReinsWithHoldingItemDto prpjReinsWithHoldingItemDto = null;
		while (resultSet.next()) {
			try {

				prpjReinsWithHoldingItemDto = new PrpjReinsWithHoldingItemDto();
				prpjReinsWithHoldingItemDto.setReinsaccno(dbManager.getString(resultSet, 1));
				prpjReinsWithHoldingItemDto.setAccNo(dbManager.getString(resultSet, 2));
				prpjReinsWithHoldingItemDto.setPayAccNo(dbManager.getString(resultSet, 3));
				prpjReinsWithHoldingItemDto.setPayNo(dbManager.getInt(resultSet, 4));
				prpjReinsWithHoldingItemDto.setItemNo(dbManager.getInt(resultSet, 5));
				prpjReinsWithHoldingItemDto.setItemCode(dbManager.getString(resultSet, 6));
				prpjReinsWithHoldingItemDto.setItemName(dbManager.getString(resultSet, 7));
				prpjReinsWithHoldingItemDto.setItemRate(dbManager.getDouble(resultSet, 8));
				prpjReinsWithHoldingItemDto.setCurrency1(dbManager.getString(resultSet, 9));
				prpjReinsWithHoldingItemDto.setItemValue(dbManager.getDouble(resultSet, 10));
				prpjReinsWithHoldingItemDto.setItemFlag(dbManager.getString(resultSet, 11));
				prpjReinsWithHoldingItemDto.setExchangeRate(dbManager.getDouble(resultSet, 12));
				prpjReinsWithHoldingItemDto.setPlanFeeCNY(dbManager.getDouble(resultSet, 13));
				prpjReinsWithHoldingItemDto.setFlag(dbManager.getString(resultSet, 14));
				prpjReinsWithHoldingItemDto.setRiskCode(dbManager.getString(resultSet, 15));
				prpjReinsWithHoldingItemDto.setBusinessType1(dbManager.getString(resultSet, 16));	
				prpjReinsWithHoldingItemDto.setPolicyType(dbManager.getString(resultSet, 17));	
				swithDetailList.add(prpjReinsWithHoldingItemDto);

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return swithDetailList;
	}

}
