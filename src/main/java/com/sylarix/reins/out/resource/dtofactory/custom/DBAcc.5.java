package com.sylarix.reins.out.resource.dtofactory.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.dto.domain.PrpjReinsSettleDetailDto;
import com.sylarix.reins.dto.domain.PrpjReinsWithHoldingDto;
import com.sylarix.reins.out.dto.domain.FjSettleDto;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Builds the settlement detail and withholding rows for one settle number by running SQL and
 * copying each result row into a DTO. Every method reads columns by position, so the select list
 * order and the setter order must change together.
 */
public class DBAcc {
	public Collection getSettleDetailFR(FjSettleDto fjSettleDto,
			Collection accSettleDetailList, DBManager dbManager)
			throws SQLException, Exception {

		// 构造性SQL语句

		StringBuilder sBuffer = new StringBuilder();
		// reinscode and reinsname are selected twice on purpose. Columns 4 and 5 fill the
		// intermediate company code and name, so those always equal the reinsurer code and name
		// here.
		sBuffer.append(" SELECT d.accno,e.reinscode,e.reinsname,");
		sBuffer.append("e.reinscode,e.reinsname,");
		// Columns 6 to 8 hold premium with tax, premium without tax, and tax. For example, item 04
		// summing to 1000 and item 08 summing to 60 give 1060, 1000 and 60.
		sBuffer.append("(d.taxPremium + d.taxfee) taxpremium,");
		sBuffer.append("d.taxPremium notaxpremium ,d.taxfee,  "
				+ "g.comcode,g.riskcode,g.acctype,g.uwyear,g.businesstype1 ");
		// The outer level turns the per-item sums from C into one row per account, with the 04
		// total as taxPremium and the 08 total as taxfee.
		sBuffer.append(" FROM ( Select C.accno, "
				+ " sum(case when C.itemcode='04' then C.itemvalue else 0.00 end) taxPremium, "
				+ " sum(case when C.itemcode='08' then C.itemvalue else 0.00 end) taxfee, "
				+ " sum(C.itemvalue) planfee from  ");
		// The inner level sums item values per account and item code, so the outer level sees at
		// most one value per code.
		sBuffer.append("(SELECT b.accno,b.itemcode itemcode,sum(b.itemvalue) itemvalue ");
		sBuffer
				.append(" FROM FzPlanmain a,fzPlanDetail b  WHERE a.accno = b.accno and a.serialno = b.serialno and a.reinsno= b.reinsno ");
		sBuffer
				.append(" and ((b.itemcode ='08' and b.flag ='041') or b.itemcode ='04') ");// 此处需要把itemcode为09的剔除
		// The policy number is compared with the first 21 characters of drcertifyno. The scalar
		// subquery must find at most one fzacc row per accno, or the whole query fails.
		sBuffer
				.append(" and exists(select 1 from prpcreinscededreinsin t,prpdreins p where t.brokercode = p.reinscode and "
						+ "t.policyno = "
						+ " (select substr(tc.drcertifyno,0,21) from fzacc tc where tc.accno =a.accno ) "
						+ "and p.locationflag ='D')");
		// 单引号转义，防止SQL注入
		sBuffer.append("  and a.settleno = '"
				+ String.valueOf(fjSettleDto.getSettleNo()).replace("'", "''")
				+ "' ");
		// The closing parentheses and aliases C and D must stay paired with the opening selects
		// above.
		sBuffer.append(" group by b.accno,b.itemcode) C ");
		sBuffer.append(" group by c.accno) D,Fzacc e ,fzpayacc g  ");
		// Accounts whose tax total is zero are left out, so an account with only item 04 produces
		// no row.
		sBuffer
				.append(" WHERE d.accno = e.accno and d.accno=g.accno and e.opttype='1' and e.acctype ='10' and d.taxfee<>0 ");

		ResultSet result = dbManager.executeQuery(sBuffer.toString());
		PrpjReinsSettleDetailDto prpjReinsSettleDetailDto = null;
		// Numbering restarts at 1 on every call and ignores rows already in the passed list.
		int serialno = 1;
		while (result.next()) {
			try {
				// A failing row is printed and skipped. Because the add is the last step, a
				// half-filled DTO is never added.
				prpjReinsSettleDetailDto = new PrpjReinsSettleDetailDto();
				// 获取精算结算单号
				prpjReinsSettleDetailDto.setSettleNo(fjSettleDto.getSettleNo());
				// 获取账号
				prpjReinsSettleDetailDto.setAccNo(dbManager.getString(result,
						1));
				prpjReinsSettleDetailDto.setSerialno(serialno++ + "");
				prpjReinsSettleDetailDto.setType("1");// 产生账户交易

				// 获取再保险人代码
				prpjReinsSettleDetailDto.setReinsCode(dbManager.getString(
						result, 2));
				// 获取再保险人名称
				prpjReinsSettleDetailDto.setReinsName(dbManager.getString(
						result, 3));
				// 获取合约中间公司代码
				prpjReinsSettleDetailDto.setFreinsCode(dbManager.getString(
						result, 4));
				// 获取合约中间公司名称
				prpjReinsSettleDetailDto.setFreinsName(dbManager.getString(
						result, 5));
				// 币种

				prpjReinsSettleDetailDto.setCurrency("CNY");
				// 获取含税保费
				prpjReinsSettleDetailDto.setPremium(dbManager
						.getDouble(result, 6));
				// 获取不含税保费
				prpjReinsSettleDetailDto.setNotPremium(dbManager.getDouble(
						result, 7));
				// 增值税
				prpjReinsSettleDetailDto
						.setVatTax(dbManager.getDouble(result, 8));
				// 机构代码
				prpjReinsSettleDetailDto.setComCode(dbManager.getString(result,
						9));
				// 险种代码
				prpjReinsSettleDetailDto.setRiskCode(dbManager.getString(
						result, 10));
				// 账号类型
				prpjReinsSettleDetailDto.setAccType(dbManager.getString(result,
						11));
				// 获取业务年度
				prpjReinsSettleDetailDto.setUwYear(dbManager.getString(result,
						12));
				// 业务类型
				prpjReinsSettleDetailDto.setBusinesssType(dbManager.getString(
						result, 13));
				// 汇率
				prpjReinsSettleDetailDto.setExChangeRate(1);
				// The caller's collection is filled in place and returned. It must not be null.
				accSettleDetailList.add(prpjReinsSettleDetailDto);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return accSettleDetailList;
	}

	/**
	 * Same column layout as getSettleDetailFR. Here the reinsurer is matched through a.reinscode,
	 * and only accounts in fzpayacc with opttype 1 and acctype 12 or 13 are used. No serial number
	 * is set.
	 */
	public Collection getSettleDetailFR2(FjSettleDto fjSettleDto,
			Collection accSettleDetailList, DBManager dbManager)
			throws SQLException, Exception {

		// 构造性SQL语句
		StringBuilder sBuffer = new StringBuilder();
		sBuffer.append(" SELECT d.accno,e.reinscode,e.reinsname,");
		sBuffer.append("e.reinscode,e.reinsname,");
		sBuffer
				.append("(d.taxPremium + d.taxfee) taxPremium,d.taxPremium  notaxPremium,"
						+ "d.taxfee,  g.comcode,g.riskcode,g.acctype,g.uwyear,g.businesstype1 ");
		sBuffer.append(" FROM ( Select C.accno, "
				+ " sum(case when C.itemcode='04' then C.itemvalue else 0.00 end) taxPremium, "
				+ " sum(case when C.itemcode='08' then C.itemvalue else 0.00 end) taxfee, "
				+ " sum(C.itemvalue) planfee from  ");
		sBuffer.append("(SELECT b.accno,b.itemcode itemcode,sum(b.itemvalue) itemvalue ");
		sBuffer
				.append(" FROM FzPlanmain a,fzPlanDetail b  WHERE a.accno = b.accno and a.serialno = b.serialno and a.reinsno = b.reinsno  ");
		sBuffer
				.append(" and ((b.itemcode ='08' and b.flag ='041') or b.itemcode ='04') ");
		sBuffer
				.append(" and exists(select * from prpdreins p where p.reinscode = a.reinscode and p.locationflag = 'D')");
		// 单引号转义，防止SQL注入
		sBuffer.append(" and a.settleno = '"
				+ String.valueOf(fjSettleDto.getSettleNo()).replace("'", "''")
				+ "' ");
		sBuffer.append(" group by b.accno,b.itemcode) C ");
		// Table e is FzPlanmain here, not Fzacc, so columns 2 to 5 come from the plan main row of
		// the account.
		sBuffer.append(" group by c.accno) D,FzPlanmain e ,fzpayacc g  ");
		sBuffer
				.append(" WHERE d.accno = e.accno and d.accno=g.accno and g.opttype ='1' and g.acctype in ('12','13') and d.taxfee<>0 ");
		ResultSet result = dbManager.executeQuery(sBuffer.toString());
		PrpjReinsSettleDetailDto prpjReinsSettleDetailDto = null;
		while (result.next()) {
			try {
				prpjReinsSettleDetailDto = new PrpjReinsSettleDetailDto();
				// 获取精算结算单号
				prpjReinsSettleDetailDto.setSettleNo(fjSettleDto.getSettleNo());
				// 获取账号
				prpjReinsSettleDetailDto.setAccNo(dbManager.getString(result,
						1));
				prpjReinsSettleDetailDto.setType("1");// 产生账户交易

				// 获取再保险人代码
				prpjReinsSettleDetailDto.setReinsCode(dbManager.getString(
						result, 2));
				// 获取再保险人名称
				prpjReinsSettleDetailDto.setReinsName(dbManager.getString(
						result, 3));
				// 获取合约中间公司代码
				prpjReinsSettleDetailDto.setFreinsCode(dbManager.getString(
						result, 4));
				// 获取合约中间公司名称
				prpjReinsSettleDetailDto.setFreinsName(dbManager.getString(
						result, 5));
				// 币种
				prpjReinsSettleDetailDto.setCurrency("CNY");
				// 获取含税保费
				prpjReinsSettleDetailDto.setPremium(dbManager
						.getDouble(result, 6));
				// 获取不含税保费
				prpjReinsSettleDetailDto.setNotPremium(dbManager.getDouble(
						result, 7));
				// 增值税
				prpjReinsSettleDetailDto
						.setVatTax(dbManager.getDouble(result, 8));
				// 机构代码
				prpjReinsSettleDetailDto.setComCode(dbManager.getString(result,
						9));
				// 险种代码
				prpjReinsSettleDetailDto.setRiskCode(dbManager.getString(
						result, 10));
				// 账号类型
				prpjReinsSettleDetailDto.setAccType(dbManager.getString(result,
						11));
				// 获取业务年度
				prpjReinsSettleDetailDto.setUwYear(dbManager.getString(result,
						12));
				// 业务类型
				prpjReinsSettleDetailDto.setBusinesssType(dbManager.getString(
						result, 13));
				// 汇率
				prpjReinsSettleDetailDto.setExChangeRate(1);
				accSettleDetailList.add(prpjReinsSettleDetailDto);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return accSettleDetailList;
	}

	/**
	 * Returns a new list of the distinct opttype and acctype pairs found for the settle number. It
	 * is empty when no plan matches.
	 */
	public Collection getAccOptType(String settleNo, DBManager dbManager)
			throws SQLException, Exception {
		Collection fzaccDtoList = new ArrayList();
		FzAccDto fzaccDto = null;
		// 单引号转义，防止SQL注入
		String statmentSql = " SELECT distinct a.opttype,a.acctype  FROM fzacc a, fzplanmain b  "
				+ "WHERE a.accno = b.accno  and b.settleno  = '"
				+ String.valueOf(settleNo).replace("'", "''")
				+ "' ";
		ResultSet result = dbManager.executeQuery(statmentSql);
		while (result.next()) {
			try {
				fzaccDto = new FzAccDto();
				// 获取OptType
				fzaccDto.setOptType(dbManager.getString(result, "opttype"));
				// 获取acctype
				fzaccDto.setAccType(dbManager.getString(result, "acctype"));
				fzaccDtoList.add(fzaccDto);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return fzaccDtoList;
	}

	/**
	 * Withholding rows for reinsurers with locationflag F. Only items 08 with flag 042 and item 09
	 * are counted.
	 */
	public Collection getReinsWithHoldingFR(String settleNo,
			Collection reinsWithHoldingList, DBManager dbManager)
			throws SQLException, Exception {

		// 构造性SQL语句
		StringBuilder sBuffer = new StringBuilder();
		// c.* is read by position. Columns 1 to 41 follow the column order of PrpJreinsFee, and
		// column 42 is itemvalueSum. Adding or reordering columns in that table shifts every value
		// below.
		sBuffer.append(" SELECT c.*, d.itemvalueSum   ");
		sBuffer
				.append("from PrpJreinsFee c,fzacc fz,(SELECT  a.accno,b.payno, sum(b.itemvalue) itemvalueSum ");
		sBuffer
				.append(" FROM FzPlanmain a, PrpJreinsFeeitem b  WHERE ((b.itemcode = '08'");
		sBuffer.append("and b.flag = '042') or b.itemcode ='09' ) ");
		// Fee items are tied to a plan through its paytimes, so each payment number gets its own
		// sum.
		sBuffer.append(" and a.accno = b.accno and a.paytimes = b.payno ");
		sBuffer
				.append(" and exists( select 1 from prpcreinscededreinsin t,prpdreins p where t.brokercode = p.reinscode and t.policyno =");
		sBuffer
				.append(" (select substr(tc.drcertifyno,0,21)"
						+ " from fzacc tc where tc.accno = a.accno) and p.locationflag ='F')");
		// 单引号转义，防止SQL注入
		sBuffer.append(" and a.settleno = '"
				+ String.valueOf(settleNo).replace("'", "''") + "'");
		sBuffer.append(" group by a.accno,b.payno) d ");
		// Only fees with a nonzero withheld sum for the same account and payment number are
		// returned.
		sBuffer
				.append(" WHERE c.accno = d.accno and c.accno= fz.accno and fz.opttype='1' and fz.acctype ='10' and c.payno = d.payno and d.itemvalueSum <> 0 ");
		ResultSet resultSet = dbManager.executeQuery(sBuffer.toString());
		PrpjReinsWithHoldingDto prpjReinsWithHoldingDto = null;
		while (resultSet.next()) {
			try {
				prpjReinsWithHoldingDto = new PrpjReinsWithHoldingDto();
				// Column 1, the account number, fills both the reins account number and the
				// account number.
				prpjReinsWithHoldingDto.setReinsaccno(dbManager.getString(resultSet,1));
				prpjReinsWithHoldingDto.setAccno(dbManager.getString(resultSet,1));
				prpjReinsWithHoldingDto.setPayaccno(dbManager.getString(resultSet,2));
				prpjReinsWithHoldingDto.setPayno(dbManager.getInt(resultSet,3));
				prpjReinsWithHoldingDto.setOpttype(dbManager.getString(resultSet,4));
				prpjReinsWithHoldingDto.setAcctype(dbManager.getString(resultSet,5));
				prpjReinsWithHoldingDto.setAcckind(dbManager.getString(resultSet,6));
				prpjReinsWithHoldingDto.setComcode(dbManager.getString(resultSet,7));
				prpjReinsWithHoldingDto.setTreatytype(dbManager.getString(resultSet,8));
				prpjReinsWithHoldingDto.setTreatyno(dbManager.getString(resultSet,9));
				prpjReinsWithHoldingDto.setSectionno(dbManager.getString(resultSet,10));
				prpjReinsWithHoldingDto.setTreatyname(dbManager.getString(resultSet,11));
				prpjReinsWithHoldingDto.setAccperiod(dbManager.getString(resultSet,12));
				prpjReinsWithHoldingDto.setReinstype(dbManager.getString(resultSet,13));
				prpjReinsWithHoldingDto.setReinscode(dbManager.getString(resultSet,14));
				prpjReinsWithHoldingDto.setReinsname(dbManager.getString(resultSet,15));
				prpjReinsWithHoldingDto.setUwyear(dbManager.getString(resultSet,16));
				prpjReinsWithHoldingDto.setClasscode(dbManager.getString(resultSet,17));
				prpjReinsWithHoldingDto.setRiskcode(dbManager.getString(resultSet,18));
				prpjReinsWithHoldingDto.setCurrency1(dbManager.getString(resultSet,19));
				prpjReinsWithHoldingDto.setPlanfee(dbManager.getDouble(resultSet,20));
				prpjReinsWithHoldingDto.setRemark(dbManager.getString(resultSet,21));
				prpjReinsWithHoldingDto.setSepeflag(dbManager.getString(resultSet,22));
				prpjReinsWithHoldingDto.setMakecomcode(dbManager.getString(resultSet,23));
				prpjReinsWithHoldingDto.setAccdate(dbManager.getDateTime(resultSet,13,24));
				prpjReinsWithHoldingDto.setCreatercode(dbManager.getString(resultSet,25));
				prpjReinsWithHoldingDto.setCreatedate(dbManager.getDateTime(resultSet,13,26));
				prpjReinsWithHoldingDto.setBelongtype(dbManager.getString(resultSet,27));
				// Positions 28 to 34 of c.* are not read. These fields are set to empty values
				// instead.
				prpjReinsWithHoldingDto.setCentercode1("");
				prpjReinsWithHoldingDto.setBranchcode("");
				prpjReinsWithHoldingDto.setAccbooktype("");
				prpjReinsWithHoldingDto.setAccbookcode("");
				prpjReinsWithHoldingDto.setYearmonth("");
				prpjReinsWithHoldingDto.setVoucherno1("");
				prpjReinsWithHoldingDto.setVoucherno2("");
				prpjReinsWithHoldingDto.setExchangerate(1);
				prpjReinsWithHoldingDto.setPlanfeecny(dbManager.getDouble(resultSet,35));
				prpjReinsWithHoldingDto.setPayreffee(dbManager.getDouble(resultSet,36));
				prpjReinsWithHoldingDto.setRealpayreffee(dbManager.getDouble(resultSet,37));
				prpjReinsWithHoldingDto.setFlag(dbManager.getString(resultSet,38));
				prpjReinsWithHoldingDto.setFreinscode(dbManager.getString(resultSet,39));
				prpjReinsWithHoldingDto.setFreinsname(dbManager.getString(resultSet,40));
				prpjReinsWithHoldingDto.setBusinesstype1(dbManager.getString(resultSet,41));
				// The balance is the summed item value from d, not a column of PrpJreinsFee.
				prpjReinsWithHoldingDto.setWithHoldingBalance(dbManager.getDouble(resultSet,42));// 余额
				prpjReinsWithHoldingDto.setSettleNo(settleNo);// 精算结算单号
				prpjReinsWithHoldingDto.setPaymentStatus("0");
				reinsWithHoldingList.add(prpjReinsWithHoldingDto);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return reinsWithHoldingList;
	}

	/**
	 * Withholding rows for accounts with opttype 0 and acctype 10, where the intermediate company
	 * has locationflag F. The columns are listed explicitly, so the positions below follow this
	 * select list.
	 */
	public Collection getReinsWithHoldingFaC(String settleNo,
			Collection reinsWithHoldingList, DBManager dbManager)
			throws SQLException, Exception {

		StringBuffer sBuffer = new StringBuffer();
		sBuffer
				.append("select a.ACCNO,d.payaccno,d.payno,a.opttype,a.acctype,a.acckind,a.comcode, d.treatytype, d.treatyno, ");
		sBuffer
				.append("d.sectionno, d.treatyname,d.accperiod,d.reinstype,a.ReinsCode,a.ReinsName, a.uwyear, d.classcode,d.riskcode,");
		sBuffer
				.append("d.currency1, sum(e.itemvalue) planfee,a.remarks, d.sepeflag,d.makecomcode,d.accdate,d.creatercode, d.createdate,d.belongtype,a.freinscode, ");
		// sum(e.itemvalue) is selected twice. Column 20 as plan fee and column 32 as balance
		// therefore always carry the same amount.
		sBuffer
				.append("a.freinsname, d.businesstype1, b.settleno,sum(e.itemvalue) planfee ");
		sBuffer
				.append("from fzacc a,fzplanmain b, FjSettle c,PrpJreinsFee d,fzplandetail e,prpdreins f ");
		sBuffer
				.append("where b.PayTimes = d.PayNo and d.accno = a.accno and a.accno = b.accno and b.settleno = c.settleno ");
		// Concatenating itemcode and flag selects code 08 with flag 1, alongside every item 09.
		sBuffer
				.append("and b.accno = e.accno and b.serialno = e.serialno and b.reinsno = e.reinsno and ((e.itemcode || e.flag) = '081' or e.itemcode='09') ");
		// 单引号转义，防止SQL注入
		sBuffer
				.append(" and a.freinscode = f.reinscode and f.locationflag = 'F' and b.settleno = '"
						+ String.valueOf(settleNo).replace("'", "''")
						+ "' and a.AccType = '10' and a.opttype ='0' ");
		sBuffer
				.append(" group by a.ACCNO,d.payaccno,d.payno,a.opttype,a.acctype, a.acckind,a.comcode,d.treatytype, d.treatyno,d.sectionno,d.treatyname,");
		sBuffer
				.append("d.accperiod,d.reinstype, a.ReinsCode, a.ReinsName, a.uwyear,d.classcode,d.riskcode,d.currency1,a.remarks,d.sepeflag,d.makecomcode,");
		// Groups whose summed item value is zero are dropped by the having clause.
		sBuffer
				.append("d.accdate,d.creatercode, d.createdate, d.belongtype,a.freinscode,a.freinsname,d.businesstype1,b.settleno having sum(e.itemvalue) <> 0 ");
		ResultSet resultSet = dbManager.executeQuery(sBuffer.toString());
		PrpjReinsWithHoldingDto prpjReinsWithHoldingDto = null;
		while (resultSet.next()) {
			try {
				prpjReinsWithHoldingDto = new PrpjReinsWithHoldingDto();
				prpjReinsWithHoldingDto.setReinsaccno(dbManager.getString(resultSet,1));
				prpjReinsWithHoldingDto.setAccno(dbManager.getString(resultSet,1));
				prpjReinsWithHoldingDto.setPayaccno(dbManager.getString(resultSet,2));
				prpjReinsWithHoldingDto.setPayno(dbManager.getInt(resultSet,3));
				prpjReinsWithHoldingDto.setOpttype(dbManager.getString(resultSet,4));
				prpjReinsWithHoldingDto.setAcctype(dbManager.getString(resultSet,5));
				prpjReinsWithHoldingDto.setAcckind(dbManager.getString(resultSet,6));
				prpjReinsWithHoldingDto.setComcode(dbManager.getString(resultSet,7));
				prpjReinsWithHoldingDto.setTreatytype(dbManager.getString(resultSet,8));
				prpjReinsWithHoldingDto.setTreatyno(dbManager.getString(resultSet,9));
				prpjReinsWithHoldingDto.setSectionno(dbManager.getString(resultSet,10));
				prpjReinsWithHoldingDto.setTreatyname(dbManager.getString(resultSet,11));
				prpjReinsWithHoldingDto.setAccperiod(dbManager.getString(resultSet,12));
				prpjReinsWithHoldingDto.setReinstype(dbManager.getString(resultSet,13));
				prpjReinsWithHoldingDto.setReinscode(dbManager.getString(resultSet,14));
				prpjReinsWithHoldingDto.setReinsname(dbManager.getString(resultSet,15));
				prpjReinsWithHoldingDto.setUwyear(dbManager.getString(resultSet,16));
				prpjReinsWithHoldingDto.setClasscode(dbManager.getString(resultSet,17));
				prpjReinsWithHoldingDto.setRiskcode(dbManager.getString(resultSet,18));
				prpjReinsWithHoldingDto.setCurrency1(dbManager.getString(resultSet,19));
				prpjReinsWithHoldingDto.setPlanfee(dbManager.getDouble(resultSet,20));
				prpjReinsWithHoldingDto.setRemark(dbManager.getString(resultSet,21));
				prpjReinsWithHoldingDto.setSepeflag(dbManager.getString(resultSet,22));
				prpjReinsWithHoldingDto.setMakecomcode(dbManager.getString(resultSet,23));
				prpjReinsWithHoldingDto.setAccdate(dbManager.getDateTime(resultSet,13,24));
				prpjReinsWithHoldingDto.setCreatercode(dbManager.getString(resultSet,25));
				prpjReinsWithHoldingDto.setCreatedate(dbManager.getDateTime(resultSet,13,26));
				prpjReinsWithHoldingDto.setBelongtype(dbManager.getString(resultSet,27));
				prpjReinsWithHoldingDto.setCentercode1("");
				prpjReinsWithHoldingDto.setBranchcode("");
				prpjReinsWithHoldingDto.setAccbooktype("");
				prpjReinsWithHoldingDto.setAccbookcode("");
				prpjReinsWithHoldingDto.setYearmonth("");
				prpjReinsWithHoldingDto.setVoucherno1("");
				prpjReinsWithHoldingDto.setVoucherno2("");
				// Exchange rate and the converted and paid amounts are set to zero here, while
				// getReinsWithHoldingFR sets a rate of 1 and reads the amounts.
				prpjReinsWithHoldingDto.setExchangerate(0);
				prpjReinsWithHoldingDto.setPlanfeecny(0);
				prpjReinsWithHoldingDto.setPayreffee(0);
				prpjReinsWithHoldingDto.setRealpayreffee(0);
				prpjReinsWithHoldingDto.setFlag("");
				prpjReinsWithHoldingDto.setFreinscode(dbManager.getString(resultSet,28));
				prpjReinsWithHoldingDto.setFreinsname(dbManager.getString(resultSet,29));
				prpjReinsWithHoldingDto.setBusinesstype1(dbManager.getString(resultSet,30));
				// Column 31 is b.settleno, which the where clause fixes to the settle number
				// passed in.
				prpjReinsWithHoldingDto.setSettleNo(dbManager.getString(resultSet,31));// 获取精算结算单号
				prpjReinsWithHoldingDto.setWithHoldingBalance(dbManager.getDouble(resultSet,32));// 获取余额
				prpjReinsWithHoldingDto.setPaymentStatus("0");
				reinsWithHoldingList.add(prpjReinsWithHoldingDto);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return reinsWithHoldingList;
	}
	
	
}
