package com.sylarix.reins.out.resource.dtofactory.custom;

import com.sylarix.reins.dto.domain.PrpjReinsSettleDetailDto;
import com.sylarix.reins.out.dto.domain.FjSettleDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsPaymentDto;
import com.sylarix.reins.payment.dto.domain.PrpjpolicyinvoiceDto;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;

/**
 * Runs settlement queries for accounts and converts each result row into a DTO
 * that is added to a supplied collection.
 */
public class DBAcc {

	/**
	 * 封装分入分类型数据来构成PrpJreinsPaymentDto
	 * 
	 * @param settleNo
	 * @param accSettleList
	 * @param dbManager
	 * @return
	 * @throws SQLException 
	 * @throws Exception 
	 */
	public Collection getAccCP(String settleNo,Collection accSettleList, DBManager dbManager)
			throws SQLException, Exception {

		// The summed column treats itemvalue as positive when itemflag is 'C' and negative
		// otherwise. It subtracts itemvalue again for the itemcode||flag keys '081' and '08042',
		// then flips the sign when OptType is '1'. For example, a 'C' item of 100 under '081' nets
		// 0, and a non-'C' item of 100 under '011' with OptType '1' gives +100. Every other
		// selected column must stay in the GROUP BY. Columns are read back by position, so
		// reordering them shifts every getter below. Single quotes in settleNo are doubled so the
		// value stays one SQL literal. A null settleNo is concatenated as the text null, so it
		// matches only a settleno stored as 'null'.
		String statementStr = 
		" select a.ACCNO, "+
		" b.SerialNo, "+
		" b.CurrNo, "+
		" a.OptType, "+
		" a.AccType, "+
		" a.AccKind, "+
		" a.ComCode, "+
		" d.TreatyType, " +
		" a.TreatyNo, " +
		" a.SectionNo, "+
		" a.TreatyName, "+
		" a.AccPeriod, "+
		" a.ReinsType, "+
		" a.ReinsCode, "+
		" a.ReinsName, " +
		" a.UwYear, " +
		" l.RiskCode, " +
		" a.Currency1, " +
		" b.balance, " +
		" a.Remarks, " +
		" a.SepeFlag, " +
		" d.MakeComCode, " + 
		" d.AccDate, " +
		" d.CreaterCode, " +
		" d.CreateDate, " +
		" a.BelongType, " +
		" b.SettleNo, " +
		" c.OperateDate, " +
		" c.OperatorCode, " +
		" c.Currency, " +
		" a.ExchRate1, " +
		" sum((decode(l.itemflag, 'C', l.itemvalue, -l.itemvalue)-decode(l.itemcode||l.flag, '081', l.itemvalue,'08042',l.itemvalue,0)) * decode(a.opttype,'1',-1,1)) "+
		" from fzacc a, fzplanmain b, FjSettle c, PrpJreinsFee d, fzplandetail l" +
		" where b.PayTimes = d.PayNo and a.accno = l.accno and d.accno = a.accno and a.accno = b.accno and b.settleno = c.settleno"+
		" and b.settleno = '"+(settleNo == null ? null : settleNo.replace("'", "''"))+"'"+
		" and a.AccType = '13'"+
		" group by a.ACCNO,"+
		" b.SerialNo,"+
		" b.CurrNo,"+
		" a.OptType,"+
		" a.AccType,"+
		" a.AccKind,"+
		" a.ComCode,"+
		" d.TreatyType,"+
		" a.TreatyNo,"+
		" a.SectionNo,"+
		" a.TreatyName,"+
		" a.AccPeriod,"+
		" a.ReinsType,"+
		" a.ReinsCode,"+
		" a.ReinsName,"+
		" a.UwYear,"+
		" l.RiskCode,"+
		" a.Currency1,"+
		" b.balance,"+
		" a.Remarks,"+
		" a.SepeFlag,"+
		" d.MakeComCode,"+		
		" d.AccDate,"+
		" d.CreaterCode,"+
		" d.CreateDate,"+
		" a.BelongType,"+
		" b.SettleNo,"+
		" c.OperateDate,"+
		" c.OperatorCode,"+
		" c.Currency,"+
		" a.ExchRate1";
	

		ResultSet resultSet = dbManager.executeQuery(statementStr);

		PrpJreinsPaymentDto prpJreinsPaymentDto = null;
		int i=0;
		while (resultSet.next()) {
			try {
				i++;
				prpJreinsPaymentDto = new PrpJreinsPaymentDto();
				prpJreinsPaymentDto.setAccNo(dbManager.getString(resultSet, 1));
				// i counts rows from 1 in the order the database returns them. The query has no
				// ORDER BY, so the number is not tied to any column value.
				prpJreinsPaymentDto.setPayAccNo(""+i);
				prpJreinsPaymentDto.setPayNo(dbManager.getInt(resultSet, 2));
				prpJreinsPaymentDto
						.setPayRefTimes(dbManager.getInt(resultSet, 3));
				prpJreinsPaymentDto.setOptType(dbManager.getString(resultSet, 4));
				prpJreinsPaymentDto.setAccType(dbManager.getString(resultSet, 5));
				prpJreinsPaymentDto.setAccKind(dbManager.getString(resultSet, 6));
				prpJreinsPaymentDto.setComCode(dbManager.getString(resultSet, 7));
				prpJreinsPaymentDto
						.setTreatyType(dbManager.getString(resultSet, 8));
				prpJreinsPaymentDto.setTreatyNo(dbManager.getString(resultSet, 9));
				prpJreinsPaymentDto
						.setSectionNo(dbManager.getString(resultSet, 10));
				prpJreinsPaymentDto
						.setTreatyName(dbManager.getString(resultSet, 11));
				prpJreinsPaymentDto
						.setAccPeriod(dbManager.getString(resultSet, 12));
				prpJreinsPaymentDto.setReinsType(dbManager.getString(resultSet, 13));
				prpJreinsPaymentDto.setReinsCode(dbManager.getString(resultSet, 14));
				prpJreinsPaymentDto.setReinsName(dbManager.getString(resultSet, 15));
				prpJreinsPaymentDto.setUwYear(dbManager.getString(resultSet, 16));
				prpJreinsPaymentDto.setRiskCode(dbManager.getString(resultSet, 17));
				prpJreinsPaymentDto
						.setCurrency1(dbManager.getString(resultSet, 18));
				// Column 19 is b.balance, not the summed amount. The sum is column 32 and goes to
				// payRefFee.
				prpJreinsPaymentDto.setPlanFee((dbManager.getDouble(resultSet, 19)));
				prpJreinsPaymentDto.setRemark(dbManager.getString(resultSet, 20));
				prpJreinsPaymentDto.setSepeFlag(dbManager.getString(resultSet, 21));
				prpJreinsPaymentDto.setMakeComCode(dbManager.getString(resultSet, 22));
				prpJreinsPaymentDto.setAccDate(dbManager.getDateTime(resultSet, 13,23));
				prpJreinsPaymentDto.setCreaterCode(dbManager.getString(resultSet, 24));
				prpJreinsPaymentDto.setCreateDate(dbManager.getDateTime(resultSet, 13,25));
				prpJreinsPaymentDto.setBelongType(dbManager.getString(resultSet, 26));
				prpJreinsPaymentDto.setSettleNo(dbManager.getString(resultSet, 27));
				prpJreinsPaymentDto.setSettleDate(dbManager.getDateTime(resultSet, 13,28));
				prpJreinsPaymentDto.setSettlerCode(dbManager.getString(resultSet, 29));
				prpJreinsPaymentDto.setSettleUnit(dbManager.getString(resultSet, 29));
				prpJreinsPaymentDto.setCurrency2(dbManager.getString(resultSet, 30));
				prpJreinsPaymentDto.setExchangeRate((dbManager.getDouble(resultSet, 31)));
				prpJreinsPaymentDto.setPayRefFee((dbManager.getDouble(resultSet, 32)));
				
				accSettleList.add(prpJreinsPaymentDto);

			} catch (Exception e) {
				e.printStackTrace();
				// Here a failing row is rethrown, which ends the read. Rows already added stay in
				// accSettleList, and the close below is not reached.
				throw e;
			}
		}
		resultSet.close();
		return accSettleList;
	}
	/**
	 * 封装成员公司分入数据至PrpjpolicyinvoiceDto
	 * 
	 * @param fjSettleDto
	 * @param accInvoiceList
	 * @param dbManager
	 * @return
	 * @throws SQLException 
	 * @throws Exception 
	 */
	public Collection getAccInvoice(FjSettleDto fjSettleDto,Collection accInvoiceList, DBManager dbManager)
			throws SQLException, Exception {
		//make ExeSQL
		StringBuffer statmentSql = new StringBuffer();
		// The inner query groups by reinsurer, with freinscode/freinsname taking precedence over
		// reinscode/reinsname. It keeps only OptType '1', items '01' plus '08' with flag '0', and
		// reinsurers whose prpdreins locationflag is 'D'. The outer query splits each group into
		// notaxPremium ('01'), taxfee ('08') and planfee (both). For example, 1000 of '01' and 60
		// of '08' give planfee 1060. The name comes from prpdreinstaxpatinfo when a taxpayer row
		// exists for the code, otherwise from reinsname. The settle number is quoted the same way
		// as in getAccCP.
		statmentSql	.append("    Select C.reinscode,nvl((SELECT d.taxpayername FROM prpdreinstaxpatinfo d  WHERE d.taxpayercode = C.reinscode),c.reinsname) reinsName, ")
					.append("sum(case  when C.itemcode = '01' then  C.itemvalue  else 0.00 end) notaxPremium,  sum(case when C.itemcode = '08' then ")
					.append("C.itemvalue else 0.00 end) taxfee,  sum(C.itemvalue) planfee,  C.riskcode from (SELECT nvl(d.freinscode, d.reinscode) reinscode, ")
					.append("nvl(d.freinsname, d.reinsname) reinsname,c.riskcode riskcode,b.itemcode itemcode,sum(b.itemvalue) itemvalue ")
					.append(" FROM FzPlanmain a, fzPlanDetail b, fzAcc d,fzpayacc  c WHERE a.accno = b.accno  and a.accno = d.accno  and a.serialno = b.serialno ")
					.append("and a.reinsno = b.reinsno  and d.accno=c.accno and ((b.itemcode = '08' and b.flag = '0') or  b.itemcode = '01')  and d.opttype = '1' ")
					.append( " and exists (select *  from prpdreins p  where p.reinscode = nvl(d.freinscode, d.reinscode)  and p.locationflag = 'D') ")
					.append("and a.settleno = '" + (fjSettleDto.getSettleNo() == null ? null : fjSettleDto.getSettleNo().replace("'", "''")) + "'  group by nvl(d.freinscode, d.reinscode), nvl(d.freinsname, d.reinsname) , b.itemcode, ")
					.append("c.riskcode) C group by C.reinscode,c.reinsname, C.riskcode ");

		// execute
		ResultSet result = dbManager.executeQuery(statmentSql.toString());

		PrpjpolicyinvoiceDto prpjpolicyinvoiceDto = null;
		// serialNo starts at 1 and moves twice per row: once just below, and again after it is
		// read for PlanSerialNo. So the first row gets PlanSerialNo 2 and SerialNo "3", and the
		// second gets 4 and "5". A row that fails still advances the counter.
		int serialNo=1;
		while (result.next()) {
			serialNo++;
			try {
				prpjpolicyinvoiceDto = new PrpjpolicyinvoiceDto();
				// certiNo and policyNo both carry the settle number, and every row uses payNo 1.
				prpjpolicyinvoiceDto.setCertiNo(fjSettleDto.getSettleNo());
				prpjpolicyinvoiceDto.setPolicyNo(fjSettleDto.getSettleNo());
				prpjpolicyinvoiceDto.setCertiType("R");
				prpjpolicyinvoiceDto.setPlanSerialNo(serialNo++);
				prpjpolicyinvoiceDto.setPayRefReason("R99");
				prpjpolicyinvoiceDto.setPayNo(1);
				prpjpolicyinvoiceDto.setSerialNo(serialNo+"");
				prpjpolicyinvoiceDto.setAppliCode(dbManager.getString(result, 1));
				prpjpolicyinvoiceDto.setAppliName(dbManager.getString(result, 2));
				prpjpolicyinvoiceDto.setCoinsFlag("0");
				prpjpolicyinvoiceDto.setCoinsCode(fjSettleDto.getPayCode());
				prpjpolicyinvoiceDto.setCoinsName(fjSettleDto.getPayName());
				prpjpolicyinvoiceDto.setComCode("2000000000");	
				prpjpolicyinvoiceDto.setCenterCode("2000000000");
				prpjpolicyinvoiceDto.setKindCode("0");
				prpjpolicyinvoiceDto.setWriteOffFlag("");
				prpjpolicyinvoiceDto.setCurrency("CNY");
				
				prpjpolicyinvoiceDto.setNtPlanFee((dbManager.getDouble(result, 3))); //不含税金额
				double taxFee = (dbManager.getDouble(result, 4));
				
				prpjpolicyinvoiceDto.setTaxFee(taxFee);
				// This is an exact comparison. The rate is 0 only when the '08' amounts summed to
				// exactly zero. Any other tax, positive or negative, gets the fixed 0.06, which is
				// not checked against the premium.
				if (taxFee == 0)
				{
					prpjpolicyinvoiceDto.setTaxRate(0.0);
				}
				else
				{
					prpjpolicyinvoiceDto.setTaxRate(0.06);
				}
				// planFee and payRefFee both take planfee, the '01' plus '08' total.
				prpjpolicyinvoiceDto.setPlanFee((dbManager.getDouble(result, 5)));
				prpjpolicyinvoiceDto.setPayRefFee((dbManager.getDouble(result, 5)));
				prpjpolicyinvoiceDto.setInvPrintedFlag("0");
				prpjpolicyinvoiceDto.setInvprintTimes(0);
				prpjpolicyinvoiceDto.setRealPayFlag(fjSettleDto.getSettleFlag());
				prpjpolicyinvoiceDto.setCertiID("1000138");
				prpjpolicyinvoiceDto.setCertiIDTax("1000128");
				prpjpolicyinvoiceDto.setRiskCode(dbManager.getString(result, 6));
				accInvoiceList.add(prpjpolicyinvoiceDto);
				} catch (Exception e) {
					// A failing row is printed and skipped, and the loop goes on with the next
					// row. The caller only sees fewer entries.
					e.printStackTrace();
				}
			}
		return accInvoiceList;
	}
	/**
	 * 封装对 分出 分入明细单数据 (PrpjReinsSettleDetailDto)
	 * 
	 * @param fjSettleDto
	 * @param accSettleDetailList
	 * @param dbManager
	 * @return
	 * @throws SQLException 
	 * @throws Exception 
	 */
	public Collection getSettleDetailFacR(FjSettleDto fjSettleDto, Collection accSettleDetailList, DBManager dbManager)
			throws SQLException, Exception {
		//make ExeSQL
		StringBuffer statmentSql = new StringBuffer();
		// Only items with itemcode||flag '011' or '080' reach the sums, so planfee equals
		// notaxPremium plus taxfee. Rows are limited to AccType '10', OptType '0', and freinscode
		// reinsurers with locationflag 'D'.
		statmentSql	.append("select a.ACCNO, a.ReinsCode,a.ReinsName,a.freinscode,a.freinsname,sum(e.itemvalue) planfee,")
					.append("sum(decode(e.itemcode || e.flag, '011', e.itemvalue, 0)) notaxPremium,sum(decode(e.itemcode || e.flag, '080', e.itemvalue, 0)) taxfee,")
					.append("a.ComCode, a.riskcode,a.acctype,a.uwyear,d.businesstype1 ")
					.append("from fzacc a,fzplanmain  b,FjSettle c,PrpJreinsFee d, fzplandetail e, prpdreins f ")
					.append("where b.PayTimes = d.PayNo and d.accno = a.accno and a.accno = b.accno and b.settleno = c.settleno ")
					.append(" and b.accno = e.accno and b.serialno = e.serialno and b.reinsno = e.reinsno  and (e.itemcode || e.flag) in ('011', '080') ")
					.append(" and a.freinscode = f.reinscode and f.locationflag = 'D' and b.settleno = '" + (fjSettleDto.getSettleNo() == null ? null : fjSettleDto.getSettleNo().replace("'", "''")) + "' and a.AccType = '10'  and a.opttype ='0' ")
					.append(" group by a.ACCNO,a.ReinsCode,a.ReinsName,a.freinscode,a.freinsname, a.ComCode,a.riskcode,a.acctype, a.uwyear,d.businesstype1 ");

		// execute
		ResultSet result = dbManager.executeQuery(statmentSql.toString());

		PrpjReinsSettleDetailDto prpjReinsSettleDetailDto = null;

		while (result.next()) {
			try {
				prpjReinsSettleDetailDto = new PrpjReinsSettleDetailDto();
				prpjReinsSettleDetailDto.setSettleNo(fjSettleDto.getSettleNo());
				prpjReinsSettleDetailDto.setAccNo(dbManager.getString(result, 1));
				prpjReinsSettleDetailDto.setType("0");
				prpjReinsSettleDetailDto.setReinsCode(dbManager.getString(result, 2)); //分出公司
				prpjReinsSettleDetailDto.setReinsName(dbManager.getString(result, 3)); //分出公司
				prpjReinsSettleDetailDto.setFreinsCode(dbManager.getString(result, 4));//再保公司
				prpjReinsSettleDetailDto.setFreinsName(dbManager.getString(result, 5));//再保公司
				prpjReinsSettleDetailDto.setCurrency("CNY");							//以人民币为例
				prpjReinsSettleDetailDto.setPremium(dbManager.getDouble(result, 6));
				prpjReinsSettleDetailDto.setNotPremium(dbManager.getDouble(result, 7));	
				prpjReinsSettleDetailDto.setVatTax(dbManager.getDouble(result, 8));
				prpjReinsSettleDetailDto.setComCode(dbManager.getString(result, 9));
				prpjReinsSettleDetailDto.setRiskCode(dbManager.getString(result, 10));
				prpjReinsSettleDetailDto.setAccType(dbManager.getString(result, 11));
				prpjReinsSettleDetailDto.setUwYear(dbManager.getString(result, 12));
				prpjReinsSettleDetailDto.setBusinesssType(dbManager.getString(result, 13));
				// The rate is fixed at 1 alongside CNY, whatever currency the source rows use.
				prpjReinsSettleDetailDto.setExChangeRate(1);

				// Only an exact 0 is dropped, and negative tax is kept. Here the filter runs in
				// Java, while getSettleDetailTR and getSettleDetailCPR apply it with HAVING.
				if (prpjReinsSettleDetailDto.getVatTax() != 0 )
				{
					//过滤掉了tax为0的临分数据	
					accSettleDetailList.add(prpjReinsSettleDetailDto);
				}
				} catch (Exception e) 
				{
					// As in getAccInvoice, a failing row is printed and dropped without stopping
					// the loop.
					e.printStackTrace();
				}
			}
		return accSettleDetailList;
	}
	/**
	 * 封装对 分入 分入明细单数据 (PrpjReinsSettleDetailDto)
	 * 
	 * @param fjSettleDto
	 * @param accSettleDetailList
	 * @param dbManager
	 * @return
	 * @throws SQLException 
	 * @throws Exception 
	 */
	public Collection getSettleDetailTR(FjSettleDto fjSettleDto, Collection accSettleDetailList, DBManager dbManager)
			throws SQLException, Exception {
		//make ExeSQL
		StringBuffer statmentSql = new StringBuffer();
		// This uses the same item keys as getSettleDetailFacR, for AccType '12', with the
		// reinsurer pair taken from fzreinsacc. HAVING drops groups whose '080' total is 0, so
		// every row added below has nonzero tax.
		statmentSql	.append("select a.ACCNO,d.ReinsCode,d.ReinsName,d.freinscode, d.freinsname,sum(e.itemvalue) planfee,")
					.append("sum(decode(e.itemcode || e.flag, '011', e.itemvalue, 0)) notaxPremium,sum(decode(e.itemcode || e.flag, '080', e.itemvalue, 0)) taxfee,")
					.append(" a.ComCode, a.RiskCode,  a.acctype,a.uwyear,a.businesstype1 ")
					.append("from fzpayacc a,fzplanmain  b, fzreinsacc  d,fzreinsitem e,prpdreins f ")
					.append("where a.accno = b.accno and a.accno = d.accno and a.payaccno = d.payaccno and d.reinsaccno = e.reinsaccno ")
					.append( " and (e.itemcode || e.flag) in ('011', '080')  and d.freinscode = f.reinscode and f.locationflag = 'D' ")
					.append("  and b.settleno = '" + (fjSettleDto.getSettleNo() == null ? null : fjSettleDto.getSettleNo().replace("'", "''")) + "'   and a.AccType = '12' ")
					.append("  GROUP BY a.ACCNO,d.ReinsCode, d.ReinsName,d.freinscode,d.freinsname,a.ComCode,a.RiskCode,a.acctype, a.uwyear, a.businesstype1 HAVING sum(decode(e.itemcode || e.flag, '080', e.itemvalue, 0))<>0 ");

		// execute
		ResultSet result = dbManager.executeQuery(statmentSql.toString());

		PrpjReinsSettleDetailDto prpjReinsSettleDetailDto = null;

		while (result.next()) {
			try {
				prpjReinsSettleDetailDto = new PrpjReinsSettleDetailDto();
				prpjReinsSettleDetailDto.setSettleNo(fjSettleDto.getSettleNo());
				prpjReinsSettleDetailDto.setAccNo(dbManager.getString(result, 1));
				prpjReinsSettleDetailDto.setType("0");
				prpjReinsSettleDetailDto.setReinsCode(dbManager.getString(result, 2)); //分出公司
				prpjReinsSettleDetailDto.setReinsName(dbManager.getString(result, 3)); //分出公司
				prpjReinsSettleDetailDto.setFreinsCode(dbManager.getString(result, 4));//再保公司
				prpjReinsSettleDetailDto.setFreinsName(dbManager.getString(result, 5));//再保公司
				prpjReinsSettleDetailDto.setCurrency("CNY");							//以人民币为例
				prpjReinsSettleDetailDto.setPremium(dbManager.getDouble(result, 6));
				prpjReinsSettleDetailDto.setNotPremium(dbManager.getDouble(result, 7));	
				prpjReinsSettleDetailDto.setVatTax(dbManager.getDouble(result, 8));
				prpjReinsSettleDetailDto.setComCode(dbManager.getString(result, 9));
				prpjReinsSettleDetailDto.setRiskCode(dbManager.getString(result, 10));
				prpjReinsSettleDetailDto.setAccType(dbManager.getString(result, 11));
				prpjReinsSettleDetailDto.setUwYear(dbManager.getString(result, 12));
				prpjReinsSettleDetailDto.setBusinesssType(dbManager.getString(result, 13));
				prpjReinsSettleDetailDto.setExChangeRate(1);
				
				accSettleDetailList.add(prpjReinsSettleDetailDto);
				
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		return accSettleDetailList;
	}
	/**
	 * 封装对 成员公司 分入明细单数据 (PrpjReinsSettleDetailDto)
	 * 
	 * @param fjSettleDto
	 * @param accSettleDetailList
	 * @param dbManager
	 * @return
	 * @throws SQLException 
	 * @throws Exception 
	 */
	public Collection getSettleDetailCPR(FjSettleDto fjSettleDto, Collection accSettleDetailList, DBManager dbManager)
			throws SQLException, Exception {
		//make ExeSQL
		StringBuffer statmentSql = new StringBuffer();
		// This follows the same pattern for AccType '13' with no OptType filter. c.freinscode must
		// have locationflag 'D', and groups with zero tax are removed by HAVING.
		statmentSql	.append(" select a.ACCNO,c.ReinsCode,c.ReinsName, c.freinscode,c.freinsname,sum(d.itemvalue) planfee,")
					.append("sum(decode(d.itemcode || d.flag, '011', d.itemvalue, 0)) notaxPremium,sum(decode(d.itemcode || d.flag, '080', d.itemvalue, 0)) taxfee,")
					.append("a.ComCode,c.RiskCode,a.AccType,a.UwYear,c.businesstype1 ")
					.append(" from fzacc a, fzplanmain b, fzreinsacc c, fzreinsitem d, prpdreins f ")
					.append(" where a.accno = b.accno and c.accno = a.accno and c.reinsaccno = d.reinsaccno and b.settleno = '" + (fjSettleDto.getSettleNo() == null ? null : fjSettleDto.getSettleNo().replace("'", "''")) + "' ")
					.append(" and (d.itemcode || d.flag) in ('011', '080') and c.freinscode = f.reinscode   and f.locationflag = 'D'  and a.AccType = '13'  ")
					.append("  group by a.ACCNO,c.ReinsCode,c.ReinsName, c.freinscode, c.freinsname,a.ComCode,c.RiskCode,a.AccType,a.UwYear, c.businesstype1 having  sum(decode(d.itemcode || d.flag, '080', d.itemvalue, 0)) <> 0  ");
		// execute
		ResultSet result = dbManager.executeQuery(statmentSql.toString());

		PrpjReinsSettleDetailDto prpjReinsSettleDetailDto = null;

		while (result.next()) {
			try {
				prpjReinsSettleDetailDto = new PrpjReinsSettleDetailDto();
				prpjReinsSettleDetailDto.setSettleNo(fjSettleDto.getSettleNo());
				prpjReinsSettleDetailDto.setAccNo(dbManager.getString(result, 1));
				prpjReinsSettleDetailDto.setType("0");
				prpjReinsSettleDetailDto.setReinsCode(dbManager.getString(result, 2)); //分出公司
				prpjReinsSettleDetailDto.setReinsName(dbManager.getString(result, 3)); //分出公司
				prpjReinsSettleDetailDto.setFreinsCode(dbManager.getString(result, 4));//再保公司
				prpjReinsSettleDetailDto.setFreinsName(dbManager.getString(result, 5));//再保公司
				prpjReinsSettleDetailDto.setCurrency("CNY");							//以人民币为例
				prpjReinsSettleDetailDto.setPremium(dbManager.getDouble(result, 6));
				prpjReinsSettleDetailDto.setNotPremium(dbManager.getDouble(result, 7));	
				prpjReinsSettleDetailDto.setVatTax(dbManager.getDouble(result, 8));
				prpjReinsSettleDetailDto.setComCode(dbManager.getString(result, 9));
				prpjReinsSettleDetailDto.setRiskCode(dbManager.getString(result, 10));
				prpjReinsSettleDetailDto.setAccType(dbManager.getString(result, 11));
				prpjReinsSettleDetailDto.setUwYear(dbManager.getString(result, 12));
				prpjReinsSettleDetailDto.setBusinesssType(dbManager.getString(result, 13));
				prpjReinsSettleDetailDto.setExChangeRate(1);//汇率统一为1
				
				accSettleDetailList.add(prpjReinsSettleDetailDto);
			
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		return accSettleDetailList;
	}
}
