/*
 * Builds report listings of premium, endorsement and claim-recovery rows. Each method either runs
 * the SQL it is given or assembles one statement by concatenating its string arguments into fixed
 * query text, runs it through the caller's DBManager, and copies every returned row into a new
 * DTO, collected in an ArrayList in result-set order. The methods share no state apart from the
 * static logger, so they can be called in any order, and none opens or closes the DBManager
 * itself. Several accept a raw SQL fragment (addSQL or conditions) that is spliced into the
 * statement unchanged, so its shape must fit the spot where it lands. Each method closes its
 * result set after the last row, and also before rethrowing when a row cannot be mapped.
 */
package com.sylarix.reins.out.resource.dtofactory.custom;

import com.sylarix.reins.out.dto.custom.AccFRDetailDto;
import com.sylarix.reins.out.dto.custom.AccFRRepayDetailDto;
import com.sylarix.reins.out.dto.custom.AccTtyReendorDto;
import com.sylarix.reins.out.dto.custom.AccTtyRepolicyDto;
import com.sylarix.reins.out.dto.custom.TtyReportPrintDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoRepolicy;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhTreaty;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.SysConfig;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Has no instance fields, so one instance can serve any number of calls; all database access goes
 * through the DBManager passed to each method, and the caller keeps ownership of it.
 */
public class DBTtyReportPrint {
	/**
	 * Static logger shared by all instances; within this class only getAccFBDetail and
	 * getAccFBEndorDetail use it, writing the finished SQL at debug level before executing it.
	 */
	private static Logger log = Logger.getLogger(DBFcoRepolicy.class.getName()); 

	/**
	 * 根据条件查询返回清单.
	 * @param strSql String
	 * @param dbManager DBManager
	 * @throws SQLException
	 * @throws Exception
	 * @return Collection
	 */
	public Collection findByConditions(String strSql,
			DBManager dbManager)  throws SQLException, Exception {
		// Runs strSql exactly as given, so the caller owns its whole text. Every column read below
		// by name, NoticeNo through CalculateFlag, must appear in its select list. A query that
		// returns no rows yields an empty list rather than null.
		String statementstr = strSql;
		Collection ttyReportPrintDtoList = new ArrayList();
		TtyReportPrintDto ttyReportPrintDto = null;
		ResultSet resultSet = dbManager.executeQuery(statementstr);
		while (resultSet.next()) {
			// The try sits inside the loop, so a failure while mapping one row closes the result
			// set, prints the trace and rethrows the same exception; the caller then receives no
			// list at all, not a partial one.
			try {
				ttyReportPrintDto = new TtyReportPrintDto();
				ttyReportPrintDto.setNoticeNo(dbManager.getString(resultSet,
						"NoticeNo"));
				ttyReportPrintDto.setPolicyNo(dbManager.getString(resultSet,
						"PolicyNo"));
				ttyReportPrintDto.setRiskCode(dbManager.getString(resultSet,
						"RiskCode"));
				ttyReportPrintDto.setInsuredName(dbManager.getString(resultSet,
						"InsuredName"));
				ttyReportPrintDto.setRate(dbManager.getDouble(resultSet, "Rate"));
				ttyReportPrintDto.setRiskKind(dbManager.getString(resultSet,
						"RiskKind"));
				// StartDate, EndDate, StartAddDate and EndAddDate all go through getDateTime with
				// the same 13 argument that most date reads in this class pass, so changing it
				// here alone would make this listing disagree with the others.
				ttyReportPrintDto.setStartDate(dbManager.getDateTime(resultSet,
						13, "StartDate"));
				ttyReportPrintDto.setEndDate(dbManager.getDateTime(resultSet,
						13, "EndDate"));
				ttyReportPrintDto.setStartAddDate(dbManager.getDateTime(
						resultSet, 13,
						"StartAddDate"));
				ttyReportPrintDto.setEndAddDate(dbManager.getDateTime(
						resultSet, 13,
						"EndAddDate"));
				ttyReportPrintDto.setFlag(dbManager.getString(resultSet, "Flag"));
				ttyReportPrintDto.setCurrency(dbManager.getString(resultSet,
						"Currency"));
				ttyReportPrintDto.setAmount(dbManager.getDouble(resultSet,
                        "Amount"));
				ttyReportPrintDto.setPremium(dbManager.getDouble(resultSet,
                        "Premium"));
				ttyReportPrintDto.setKindCode(dbManager.getString(resultSet,
						"KindCode"));
				ttyReportPrintDto.setItemName(dbManager.getString(resultSet,
						"ItemName"));
				ttyReportPrintDto.setItemAddr(dbManager.getString(resultSet,
						"ItemAddr"));
				ttyReportPrintDto.setPostCode(dbManager.getString(resultSet,
						"PostCode"));
				ttyReportPrintDto.setCalculateFlag(dbManager.getString(
						resultSet, "CalculateFlag"));
			} catch (Exception e) {
				resultSet.close();
				e.printStackTrace();
				throw e;
			}
			// Adding after the try means only fully populated DTOs reach the list; the variable is
			// reassigned with a new object on each pass, so every element is a distinct DTO.
			ttyReportPrintDtoList.add(ttyReportPrintDto);
		}
		// Reached only once next() returns false; together with the close in the catch, each call
		// that gets past executeQuery closes the set on exactly one of the two paths.
		resultSet.close();
		return ttyReportPrintDtoList;
	}
	//自留额清单---续业务
	public Collection getAccFRDetail(String startDate, String endDate,
									 String treatyNo, String sectionNo,String reinsCode,
									 String addSQL, DBManager dbManager) throws SQLException, Exception {
		// Union of two kinds of rows for one treaty and section, both limited to pay dates from
		// startDate to endDate inclusive: policy rows from fsoreplan with paytype 'P' joined to
		// fcorepolicy and prpcdangerunit, and endorsement rows with paytype 'E' joined to
		// fporeendor and to fsobranch on the same treaty and section. Pay dates are compared as
		// to_char text in 'YYYY-MM-DD' form, so both bounds must use exactly that format for text
		// order to match calendar order. Policy rows carry a single space as endorno. The union is
		// then joined to prpdcompany for the company name.
		String statementStr =new StringBuilder(" select e.comcode,f.comcname,policyno,endorno,classcode,riskcode,insuredname, amount,premium,  sharerate,reAmount,payvalue, startDate,endDate,sectionNo,currency,belongType,paytimes,e.flag "
									).append(" From ( select b.comcode,b.policyno,' ' endorno,b.classcode,b.riskcode,b.insuredname,b.startdate,b.enddate, round(a.PayValue/abs(a.PayValue) * c.amount * b.baserate/100,2)" +
									"  amount, round(a.PayValue/abs(a.PayValue) * (c.Premium-c.DisFee) * b.baserate/100,2) "+
									" premium, round(abs(a.PayValue*100/(c.Premium-c.DisFee)/b.baserate*100),6) shareRate," +
									" round(round(a.PayValue/(c.Premium-c.DisFee),6) * c.Amount,2) reAmount,"+
									" a.payvalue,a.sectionNo,a.currency ,a.belongType ,a.paytimes, b.flag "
									).append("from ").append("fsoreplan a,fcorepolicy b,prpcdangerunit c ")
									.append( " where to_char(a.paydate,'YYYY-MM-DD') between '").append(startDate).append("' and '").append(endDate).append("' and a.paytype in('P') ")
									.append(" and a.treatyno='").append(treatyNo).append("' and a.sectionNo like '%").append(sectionNo).append( "%' ")
									.append( " and a.repolicyno=b.repolicyno and b.policyno=c.policyno  ")
									.append( " and a.PayValue != 0  ").append(" union all ")
									.append( " select a.comcode, a.policyno,a.endorno, a.classcode,a.riskcode, a.insuredname,"+
										" a.startdate,a.enddate,a.amountchg,a.premiumchg, ")
									.append(" c.sharerate,c.Amount reAmount, b.payvalue,b.sectionNo,b.currency,b.belongType ,b.paytimes ,a.flag ")
									.append(" from fporeendor a, fsoreplan b,fsobranch c ")
									.append( " where to_char(b.paydate,'YYYY-MM-DD') between '").append(startDate).append("' and '").append(endDate).append("'  ")
									.append(" and paytype in('E') and b.treatyno='").append( treatyNo).append("' and b.sectionNo like '%").append(sectionNo ).append("%'  ")
									.append(  " and a.reendorno= b.reendorno  and a.reendorno=c.recertifyNo and c.treatyno = b.treatyno ")
									.append(" and c.sectionNo=b.sectionno) e,prpdcompany f  where e.comcode=f.comcode ").toString();
		// Turns the built query into the start of a derived table. addSQL must therefore begin by
		// closing that parenthesis and may then add an alias, a filter or an ordering, so it can
		// never be empty.
		statementStr = "select * from ("+statementStr+addSQL;
		Collection accFRDetailList = new ArrayList();
		AccFRDetailDto accFRDetailDto = null;
		// executeQuery runs before the try, so a statement the database rejects propagates
		// straight to the caller with no result set to close.
		ResultSet result = dbManager.executeQuery(statementStr);
		try {
			// Columns are read by position, following the inner select list (comcode, comcname,
			// policyno, endorno and so on). Inserting or reordering a column in that list shifts
			// every later read.
			while (result.next()) {
				accFRDetailDto = new AccFRDetailDto();
				accFRDetailDto.setComCode(dbManager.getString(result, 1));
				accFRDetailDto.setComName(dbManager.getString(result, 2));
				accFRDetailDto.setPolicyNo(dbManager.getString(result, 3));
				accFRDetailDto.setEndorNo(dbManager.getString(result, 4));
				accFRDetailDto.setClassCode(dbManager.getString(result, 5));
				accFRDetailDto.setRiskCode(dbManager.getString(result, 6));
				accFRDetailDto.setInsuredName(dbManager.getString(result, 7));
				// Column 8 is the unit amount scaled by baserate and given the sign of PayValue.
				// PayValue/abs(PayValue) is 1 or -1, and the PayValue != 0 filter keeps that
				// division defined. Example: PayValue -500, amount 1,000,000 and baserate 30 give
				// -1 × 1,000,000 × 30 / 100 = -300,000. Endorsement rows bring amountchg here
				// unchanged.
				accFRDetailDto.setAmount(dbManager.getDouble(result, 8));
				accFRDetailDto.setPremium(dbManager.getDouble(result, 9));
				// For policy rows, column 10 is abs(PayValue × 100 / (Premium − DisFee) / baserate
				// × 100), rounded to six places. Example: PayValue 600, net premium 10,000 and
				// baserate 30 give 600 × 100 / 10,000 = 6, then 6 / 30 × 100 = 20. Endorsement
				// rows take sharerate from fsobranch instead.
				accFRDetailDto.setPercentTreaty(dbManager.getDouble(result, 10));
				// For policy rows, column 11 is PayValue divided by the net premium, rounded to
				// six places, times the unit amount, then rounded to two. Example: 600 / 10,000 =
				// 0.06, and 0.06 × 1,000,000 = 60,000. Endorsement rows use fsobranch's Amount.
				accFRDetailDto.setAmountTreaty(dbManager.getDouble(result, 11));
				// Column 12 is the raw payvalue of the plan row, so premiumTreaty keeps its sign
				// even where percentTreaty is an absolute value.
				accFRDetailDto.setPremiumTreaty(dbManager.getDouble(result, 12));
				// Start and end dates are stored as text via toString, so the DTO holds strings
				// rather than date objects.
				accFRDetailDto.setStartDate(dbManager.getDateTime(result, 13, 13).toString());
				accFRDetailDto.setEndDate(dbManager.getDateTime(result, 13, 14).toString());
				// sectionNo is matched in both branches with LIKE '%...%'. An empty sectionNo
				// keeps every section, and '1' also matches '10' or '21'.
				accFRDetailDto.setSectionNo(dbManager.getString(result, 15));
				accFRDetailDto.setCurrency(dbManager.getString(result, 16));
				accFRDetailDto.setBelongType(dbManager.getString(result,17));
				accFRDetailDto.setPayTimes(dbManager.getInt(result, 18));
				accFRDetailList.add(accFRDetailDto);
			}
			result.close();
		} catch (Exception e) {
			e.printStackTrace();
			result.close();
			throw e;
		}
		return accFRDetailList;
	}

	//自留额清单----案件
	/**
	 * 根据条件查询返回清单对象.(案件报出清单/赔款摊回)
	 * @param startDate String
	 * @param endDate String
	 * @param treatyNo String
	 * @param sectionNo String
	 * @param addSQL String
	 * @param dbManager DBManager
	 * @throws SQLException Exception
	 * @throws Exception
	 * @return Collection
	 */
	public Collection getAccFRRepayDetail(String startDate, String endDate,
											 String treatyNo, String sectionNo,String addSQL,
											 DBManager dbManager) throws SQLException, Exception {
		// Joins claim rows from florepay to b and to c. b sums fsoreplan payvalue per repayno,
		// treaty, section, currency and belongType, for paytypes 'C' and 'F' inside the pay-date
		// window and with reinsmode outside '181' and '182'. c is the floabstract share for the
		// same repayno and treaty. paydate is compared directly with the quoted startDate and
		// endDate, so their format must be one the database accepts against that column. A repayno
		// spread over two sections or currencies yields one row for each.
		String statementStr =new StringBuilder(" select a.comName,policyno,a.claimNo,b.sectionNo,riskcode,insuredname,a.startdate,                                     a.enddate,damageDate,damagereason,a.amount,a.sumpay,c.sharerate,c.pay, c.outstanding,b.currency,b.belongType,a.comCode                            ,a.flag flag        from (select * from florepay) a,                                                                                                                                             (select repayno,sum(payvalue) payvalue,treatyno,sectionNo,currency,belongType                                                                                                                  from fsoreplan where paydate between '")
							.append(startDate).append("' and '").append(endDate)
							.append("'                                                                                               ")
							.append("        and paytype in('C','F')  and reinsmode not in('181','182')                                                                                                           ")
							.append("        group by repayno,treatyNo,sectionNo,currency,belongType) b,                                                                                                                              ")
							.append("       (select repayno,sharerate,treatyno,pay,outstanding from floabstract) c                                                                        ")
							.append(" where a.repayno=b.repayno and a.repayno=c.repayno and c.treatyno = b.treatyno  and b.treatyno='")
							.append(treatyNo).append("' and b.sectionNo like '%").append(sectionNo)
							.append("%'                         ").toString();
		// Same wrapping as the policy listing: addSQL must open with the closing parenthesis of
		// the derived table and may add an alias, filter or ordering after it.
		statementStr = "select * from ("+statementStr+addSQL;
		Collection accFRRepayDetailList = new ArrayList();
		AccFRRepayDetailDto accFRRepayDetailDto = null;
		ResultSet result = dbManager.executeQuery(statementStr);
		try {
			// Reads by position, following the select list: 3 is claimNo, 5 riskcode, 7 to 9 the
			// start, end and damage dates, and 11 to 17 the amounts, shares, currency and
			// belongType.
			while (result.next()) {
				accFRRepayDetailDto = new AccFRRepayDetailDto();
				accFRRepayDetailDto.setComName(dbManager.getString(result, 1));
				accFRRepayDetailDto.setPolicyNo(dbManager.getString(result, 2));
				accFRRepayDetailDto.setClaimNo(dbManager.getString(result, 3));
				accFRRepayDetailDto.setRiskCode(dbManager.getString(result, 5));
				accFRRepayDetailDto.setInsuredName(dbManager.getString(result, 6));
				accFRRepayDetailDto.setStartDate(dbManager.getDateTime(result,13,7).toString());
				accFRRepayDetailDto.setEndDate(dbManager.getDateTime(result, 13, 8).toString());
				accFRRepayDetailDto.setDamageDate(dbManager.getDateTime(result, 13, 9).toString());
				accFRRepayDetailDto.setDamagerReason(dbManager.getString(result, 10));
				accFRRepayDetailDto.setAmount(dbManager.getDouble(result, 11));
				// sumPay is the claim-level total from florepay. The three values that follow come
				// from floabstract: its sharerate, its pay and its outstanding for this treaty.
				accFRRepayDetailDto.setSumPay(dbManager.getDouble(result, 12));
				accFRRepayDetailDto.setPercentTreaty(dbManager.getDouble(result, 13));
				accFRRepayDetailDto.setPayTreaty(dbManager.getDouble(result, 14));
				accFRRepayDetailDto.setOutStanding(dbManager.getDouble(result, 15));
				accFRRepayDetailDto.setCurrency(dbManager.getString(result, 16));
				accFRRepayDetailDto.setBelongType(dbManager.getString(result,17));
				accFRRepayDetailList.add(accFRRepayDetailDto);
			}
			result.close();
		} catch (Exception e) {
			e.printStackTrace();
			result.close();
			throw e;
		}
		return accFRRepayDetailList;
	}
	
	//未决赔款摊回清单
	public Collection getAccFRRepayDetailOutStand(String startDate, String endDate,
			 String treatyNo, String sectionNo,String addSQL,
			 DBManager dbManager) throws SQLException, Exception {
		// Lists outstanding-claim shares. b sums fsoreplan payvalue with paytype 'O' per repayno,
		// treaty, section, currency and belongType, bounded only above by endDate, so every such
		// entry up to that day counts. Subquery d finds the latest CreateDate not after endDate
		// for each PayNo and keeps the florepay rows that carry it. Joining a to d on repayno,
		// payno and createdate leaves one snapshot per payment, the one current at endDate.
		// Example: versions created on days 3 and 20 of a month, with endDate on day 15, keep only
		// the day-3 version.
		String statementStr =new StringBuilder(
				"SELECT a.comCode, a.comName, policyno, a.claimNo, b.sectionNo, riskcode, insuredname, a.startdate,        " +
				"a.enddate, damageDate, damagereason, a.amount, a.outstanding outStandingAmount, c.sharerate,        " +
				"c.outstanding outStanding, b.currency, b.belongType , a.flag flag   " +
				"FROM florepay a,       " +
				"(SELECT repayno, SUM(payvalue) payvalue, treatyno, sectionNo, currency, belongType  " +
				"        FROM fsoreplan   " +
				"WHERE paydate <= '").append(endDate).append("' ")
				.append("          AND paytype IN('O') ")
				.append("          AND reinsmode NOT IN('181','182') ")
				.append("       GROUP BY repayno, treatyNo, sectionNo, currency, belongType) b,")
				.append("      (SELECT repayno, sharerate, treatyno, pay, outstanding ")
				.append("         FROM floabstract) c, ")
				.append("      ( SELECT a.repayno,a.payno,b.createdate ")
				.append("\t\tFROM floRepay a, ")
				.append("\t\t(SELECT PayNo,Max(CreateDate) CreateDate FROM floRePay")
				.append("\tWHERE  CreateDate<= SYLARIX_to_date('").append(endDate).append("','yyyy-mm-dd')")
				.append(" \tGROUP BY PayNo) b ")
				.append("\t\tWHERE a.payNo = b.payNo ")
				.append("\tAND a.CreateDate = b.CreateDate) d ")
				.append("     WHERE a.repayno = b.repayno ")		
				.append("       AND a.repayno = c.repayno ")	
				.append("       AND a.repayno = d.repayno ")	
				.append("       AND a.payno = d.payno ")	
				.append("       AND a.createdate = d.createdate ")	
				.append("       AND c.treatyno = b.treatyno ")	
				.append("       AND b.treatyno = '").append(treatyNo).append("' ")	
				.append("       AND b.sectionNo LIKE '%").append(sectionNo).append("%'")	
				.toString();
		// addSQL must close the parenthesis opened here. Unlike the two listings above, rows are
		// then read by column name, so the select list can be reordered without breaking the
		// mapping.
		statementStr = "select * from ("+statementStr+addSQL;
		Collection accFRRepayDetailList = new ArrayList();
		AccFRRepayDetailDto accFRRepayDetailDto = null;
		ResultSet result = dbManager.executeQuery(statementStr);
		try {
			while (result.next()) {
				accFRRepayDetailDto = new AccFRRepayDetailDto();
				accFRRepayDetailDto.setComName(dbManager.getString(result, "comName"));
				accFRRepayDetailDto.setPolicyNo(dbManager.getString(result, "policyno"));
				accFRRepayDetailDto.setClaimNo(dbManager.getString(result, "claimNo"));
				accFRRepayDetailDto.setSectionNo(dbManager.getString(result, "sectionNo"));
				accFRRepayDetailDto.setRiskCode(dbManager.getString(result, "riskcode"));
				accFRRepayDetailDto.setInsuredName(dbManager.getString(result, "insuredname"));
				accFRRepayDetailDto.setStartDate(dbManager.getDateTime(result,13,"startdate").toString());
				accFRRepayDetailDto.setEndDate(dbManager.getDateTime(result, 13, "enddate").toString());
				accFRRepayDetailDto.setDamageDate(dbManager.getDateTime(result, 13, "damageDate").toString());
				accFRRepayDetailDto.setDamagerReason(dbManager.getString(result, "damagereason"));
				accFRRepayDetailDto.setAmount(dbManager.getDouble(result, "amount"));
				// sumPay receives a.outstanding under the alias outStandingAmount, the claim's own
				// outstanding figure, while outStanding below receives floabstract's outstanding
				// for the treaty. The two aliases keep the same-named source columns apart.
				accFRRepayDetailDto.setSumPay(dbManager.getDouble(result, "outStandingAmount"));
				accFRRepayDetailDto.setPercentTreaty(dbManager.getDouble(result, "sharerate"));
				accFRRepayDetailDto.setOutStanding(dbManager.getDouble(result, "outStanding"));
				accFRRepayDetailDto.setCurrency(dbManager.getString(result, "currency"));
				accFRRepayDetailDto.setBelongType(dbManager.getString(result,"belongType"));
				accFRRepayDetailList.add(accFRRepayDetailDto);
				
			}
			result.close();
		} catch (Exception e) {
			e.printStackTrace();
			result.close();
			throw e;
		}
		return accFRRepayDetailList;
	}

	//缴纳保费分保业务清单
	public Collection getAccFBDetail(String startDate, String endDate,
									 String treatyNo, String sectionNo,String currency,
									 String conditions,DBManager dbManager) throws SQLException, Exception {
		// Builds one row per fcorepolicy danger unit in the requested currency. The FsoBranchD
		// subquery keeps one treaty's paytype 'P' rows for the given section that have non-zero
		// payvalue, an accpaydate between the date-converted bounds and a reinsmode outside '181'
		// and '182', grouped per TreatyNo, accpaydate, Recertifyno and paycode. It is joined to
		// fcorepolicy on repolicyno, to prpcdangerunit on policyno and to prpdcompany on paycode.
		// conditions lands right after these where terms and before order by, so it must be empty
		// or start with and.
		String statementStr =new StringBuilder("select  prpdcompany.comcname rpt_CenterName,   fcorepolicy.comname rpt_Reg,  fcorepolicy.comcode rpt_comcode, fcorepolicy.repolicyno rpt_repolicyno, fcorepolicy.policyno rpt_policyno, fcorepolicy.dangerno rpt_dangerno, fcorepolicy.insuredname rpt_Insured, fcorepolicy.Riskcode rpt_Type, prpcdangerunit.Currency rpt_Currency, prpcdangerunit.amount rpt_SumInsured, prpcdangerunit.premium-disfee rpt_Premium, fcorepolicy.Startdate rpt_Startdate, fcorepolicy.Enddate rpt_Enddate,   " +
				" FsoBranchD.PremiumInTreaty rpt_PremiumInTreaty, FsoBranchD.EQInTreaty rpt_EQInTreaty, fcorepolicy.BaseRate rpt_sunshineRate, fcorepolicy.remarks rpt_Remarks1 "+
				" from ( ")
				.append( " select TreatyNo,accpaydate,Recertifyno,paycode, ")
				.append( " sum(PremiumInTreaty)PremiumInTreaty,sum(EQInTreaty)EQInTreaty ")
				.append(" from ").append( " ( ")
				.append( " select  ")
				.append(" TreatyNo,accpaydate,Recertifyno,paycode,belongtype ,sum(payvalue) InTreatyValue , ")
				.append(" (case belongtype when '00' then sum(payvalue) end)PremiumInTreaty,  ")
				.append("    (case belongtype when '00' then 0 else sum(payvalue) end)EQInTreaty ")
				.append(" from  FsoBranchD ")
				.append(" where  ")
				.append(" TreatyNo='").append(treatyNo ).append("' ")
				.append(" and accpaydate between SYLARIX_to_date('").append(startDate ).append("','yyyy-mm-dd') and SYLARIX_to_date('").append(endDate ).append("','yyyy-mm-dd') ")
				.append(" and sectionNo like '%").append(sectionNo).append("%'")
				.append( " and paytype='P' and reinsmode not in('181','182')  and payvalue<>0")
				.append(  " group by TreatyNo,accpaydate,Recertifyno,paycode,belongtype ")
				.append(  ")").append( " group by  TreatyNo,accpaydate,Recertifyno,paycode  ")
				.append(")FsoBranchD , prpdcompany, fcorepolicy, prpcdangerunit ").append( " where ")
				.append(" FsoBranchD.Recertifyno=fcorepolicy.repolicyno ")
				.append( " and fcorepolicy.policyno=prpcdangerunit.policyno   ")
				.append(" and prpcdangerunit.Currency='").append(currency).append("'")
				.append(" and prpdcompany.comcode=FsoBranchD.paycode  " )
				.append(conditions )
				.append("  order by rpt_comcode,rpt_Type,rpt_policyno").toString();
		// Logs the complete statement at debug level, caller conditions included, which shows the
		// exact SQL behind a listing.
		log.debug( statementStr);
		Collection accTtyRepolicyDtoList = new ArrayList();
		AccTtyRepolicyDto accTtyRepolicyDto = null;
		ResultSet result = dbManager.executeQuery(statementStr);
		try {
			// Serial numbers start at 1 and follow the order by comcode, type and policyno, so any
			// change in filtering or ordering renumbers the rows; they are not stable identifiers.
			int i=1;
			while (result.next()) {
				accTtyRepolicyDto = new AccTtyRepolicyDto();
				accTtyRepolicyDto.setSerialNo(String.valueOf(i++));
				accTtyRepolicyDto.setDangerNo(dbManager.getString(result, "rpt_dangerno"));
				accTtyRepolicyDto.setCenterName(dbManager.getString(result,"rpt_CenterName"));

				accTtyRepolicyDto.setReg(dbManager.getString(result, "rpt_Reg"));
                accTtyRepolicyDto.setComCode(dbManager.getString(result, "rpt_comcode"));
                accTtyRepolicyDto.setRepolicyNo(dbManager.getString(result, "rpt_repolicyno"));
				accTtyRepolicyDto.setPolicyNo(dbManager.getString(result, "rpt_policyno"));
				accTtyRepolicyDto.setInsured(dbManager.getString(result, "rpt_Insured"));
				accTtyRepolicyDto.setType(dbManager.getString(result, "rpt_Type"));
				accTtyRepolicyDto.setCurrency(dbManager.getString(result, "rpt_Currency"));
				// Amount and premium are copied as strings, so their number formatting is whatever
				// getString yields. rpt_Premium is prpcdangerunit's premium minus disfee.
				accTtyRepolicyDto.setAmount(dbManager.getString(result,
						"rpt_SumInsured"));
				accTtyRepolicyDto.setPremium(dbManager.getString(result,
						"rpt_Premium"));
				// The two in-treaty figures come from pivoting belongtype. The inner query sums
				// payvalue per belongtype, putting the sum in PremiumInTreaty when belongtype is
				// '00' and in EQInTreaty otherwise, and the outer query adds them up. Example:
				// '00' rows summing 800 and '01' rows summing 200 give 800 and 200. A group with
				// no '00' rows gets a null PremiumInTreaty, because that CASE has no else and SUM
				// skips nulls.
				accTtyRepolicyDto.setPremiumInTty(dbManager.getString(result,
						"rpt_PremiumInTreaty"));
				accTtyRepolicyDto.setEQPremiumInTty(dbManager.getString(result,
						"rpt_EQInTreaty"));
				// Period is built as start~end by concatenating the text of the two getDateTime
				// results.
				accTtyRepolicyDto.setPeriod(dbManager.getDateTime(result, 13,
						"rpt_Startdate") + "~" + dbManager.getDateTime(result, 13,
								"rpt_Enddate"));
				// rpt_sunshineRate is fcorepolicy's BaseRate with a percent sign appended to its
				// text, so 30 becomes 30%.
				accTtyRepolicyDto.setBaseRate(dbManager.getString(result,"rpt_sunshineRate")+"%");
				accTtyRepolicyDto.setRemarks1(dbManager.getString(result,"rpt_Remarks1"));
				accTtyRepolicyDtoList.add(accTtyRepolicyDto);
			}
			result.close();
		} catch (Exception e) {
			e.printStackTrace();
			result.close();
			throw e;
		}
		return accTtyRepolicyDtoList;
	}

	//缴纳保费批单分保业务清单
	public Collection getAccFBEndorDetail(String startDate, String endDate,
										  String treatyNo, String sectionNo,String currency,
										  String conditions,DBManager dbManager) throws SQLException, Exception {
		// Endorsement counterpart of getAccFBDetail. It uses the same belongtype pivot over
		// Fsobranchd, but with paytype 'E' and with the currency filter applied to the branch rows
		// inside the subquery. The result is joined to FpoReendor on Reendorno and to prpdcompany
		// on paycode. Amounts, dates and remarks come from FpoReendor, with Amountchg and
		// Premiumchg as the amount and premium changes. conditions again follows the where terms
		// directly and must be empty or start with and.
		String statementStr =new StringBuilder(" select prpdcompany.comcname rpt_CenterName,   FpoReendor.comname rpt_Reg,  FpoReendor.comcode rpt_comcode, FpoReendor.Reendorno rpt_Reendorno, FpoReendor.Policyno rpt_policyno, FpoReendor.Endorno rpt_Endorno, FpoReendor.Insuredname rpt_Insured, FpoReendor.Startdate rpt_Startdate, FpoReendor.Enddate rpt_Enddate, FpoReendor.Riskcode rpt_Type, FpoReendor.Endordate rpt_Endordate, FpoReendor.dangerno rpt_dangerno, FpoReendor.Amountchg rpt_SI, FpoReendor.Premiumchg rpt_PI, FsoBranchD.PremiumInTreaty rpt_PremiumInTreaty, FsoBranchD.EQInTreaty rpt_EQInTreaty, FpoReendor.BaseRate rpt_sunshineRate, FpoReendor.remarks rpt_Remarks1, FpoReendor.Endortype EndortypeCode from( " +
				"select TreatyNo,accpaydate,Recertifyno,paycode, sum(PremiumInTreaty)PremiumInTreaty,sum(EQInTreaty)EQInTreaty from ( " +
				" select TreatyNo,accpaydate,Recertifyno,paycode,belongtype ,sum(payvalue) InTreatyValue , " +
				"(case belongtype when '00' then sum(payvalue) end)PremiumInTreaty, " +
				"(case belongtype when '00' then 0 else sum(payvalue) end)EQInTreaty from Fsobranchd  where  TreatyNo='")
				.append(treatyNo).append("' ").append(" and accpaydate between SYLARIX_to_date('").append(startDate).append("','yyyy-mm-dd') and SYLARIX_to_date('").append(endDate).append("','yyyy-mm-dd') ")
				.append(" and sectionNo like '%").append(sectionNo).append("%'").append(" and FsoBranchD.Currency='") .append(currency).append("'" )
				.append(" and paytype='E' and reinsmode not in('181','182') and payvalue<>0 ").append(" group by TreatyNo,accpaydate,Recertifyno,paycode,belongtype) ")
				.append( " group by  TreatyNo,accpaydate,Recertifyno,paycode  ")
				.append(")FsoBranchD   ")
				.append( ", prpdcompany ").append(", FpoReendor ")
				.append( "where ")
				.append(" FsoBranchD.Recertifyno=FpoReendor.Reendorno ")
				.append( " and prpdcompany.comcode=FsoBranchD.paycode ")
				.append(conditions)
				.append(" order by rpt_comcode,rpt_Type,rpt_policyno" ).toString();
		// Writes the finished statement to the debug log, as the policy listing does, so the two
		// listings can be compared side by side.
		log.debug( statementStr);
		Collection accTtyReendorDtoList = new ArrayList();
		AccTtyReendorDto accTtyReendorDto = null;
		ResultSet result = dbManager.executeQuery(statementStr);
		try {
			// Serial numbers restart at 1 on each call and follow the order by company, type and
			// policy, so they shift whenever conditions adds or removes rows.
			int i=1;
			while (result.next()) {
				accTtyReendorDto = new AccTtyReendorDto();
				accTtyReendorDto.setSerialNo(String.valueOf(i++));
				accTtyReendorDto.setDangerNo(dbManager.getString(result, "rpt_dangerno"));
				accTtyReendorDto.setCenterName(dbManager.getString(result,"rpt_CenterName"));
				accTtyReendorDto.setReg(dbManager.getString(result, "rpt_Reg"));
                accTtyReendorDto.setComCode(dbManager.getString(result, "rpt_comcode"));
				accTtyReendorDto.setEndorNo(dbManager.getString(result, "rpt_Endorno"));
				accTtyReendorDto.setReendorNo(dbManager.getString(result,"rpt_Reendorno"));
				accTtyReendorDto.setPolicyNo(dbManager.getString(result, "rpt_policyno"));
				accTtyReendorDto.setInsured(dbManager.getString(result, "rpt_Insured"));
                accTtyReendorDto.setType(dbManager.getString(result, "rpt_Type"));
				// Currency is taken from the argument rather than from a column. The subquery
				// already keeps only branch rows in that currency, so every returned row shares
				// it.
				accTtyReendorDto.setCurrency(currency);
				// The endorsement date is stored as getDateTime returns it, while period below is
				// built as start~end text.
				accTtyReendorDto.setEndorDate(dbManager.getDateTime(result,13,"rpt_Endordate"));
				accTtyReendorDto.setEndorType(dbManager.getString(result, "EndortypeCode"));
				accTtyReendorDto.setAmountChg(dbManager.getString(result,"rpt_SI"));
				accTtyReendorDto.setPremiumChg(dbManager.getString(result,"rpt_PI"));
				// Same belongtype split as the policy listing: '00' rows feed PremiumInTreaty and
				// every other belongtype feeds EQInTreaty.
				accTtyReendorDto.setPremiumInTty(dbManager.getString(result,"rpt_PremiumInTreaty"));
				accTtyReendorDto.setEQPremiumInTty(dbManager.getString(result,"rpt_EQInTreaty"));
				accTtyReendorDto.setPeriod(dbManager.getDateTime(result, 13, "rpt_Startdate") + "~" + dbManager.getDateTime(result, 13, "rpt_Enddate"));
				accTtyReendorDto.setRemarks1(dbManager.getString(result, "rpt_Remarks1"));

				accTtyReendorDtoList.add(accTtyReendorDto);
			}
			result.close();
		} catch (Exception e) {
			e.printStackTrace();
			result.close();
			throw e;
		}
		return accTtyReendorDtoList;
	}

//	 专案保单明细分保业务清单
	public Collection getAccRepolicyDetail(String uwyear,String startDate,String endDate,String currency,
			String sectionNo,DBManager dbManager) throws SQLException, Exception {
		
		// Lists each policy and each endorsement for one uwyear and currency, with its premium for
		// the pay-date window split across six buckets: xieyi, chengshu, waterchengshu, yie, ziliu
		// and fujiaziliu. Each bucket is the payvalue summed for the recertifyno under that year's
		// treaties of one treatytype, and treatytype '31' is split in two by the first character
		// of flag. startDate and endDate go through to_date with 'yyyy-mm-dd', while uwyear and
		// currency are quoted in as text.
		Collection accTtyRepolicyDtoList = new ArrayList();
		AccTtyRepolicyDto accTtyRepolicyDto = null;
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append(" select a.comcode as comcode, ");
		sqlBuffer.append(" a.comname as comname, ");
		sqlBuffer.append(" a.policyno as policyno, ");
		sqlBuffer.append(" a.repolicyno as repolicyno, ");
		sqlBuffer.append(" a.riskcode as riskcode, ");
		sqlBuffer.append(" d.riskcname as riskcname, ");
		sqlBuffer.append(" a.insuredname as insuredname, ");
		sqlBuffer.append(" a.startdate as startdate, ");
		sqlBuffer.append(" a.enddate as enddate, ");
		sqlBuffer.append(" b.dangerno as dangerno, ");
		sqlBuffer.append(" b.amount as amount, ");
		sqlBuffer.append(" a.currency as currency, ");
		// premium is the sum of c's six bucket columns. Every union branch fills the buckets it
		// does not own with 0, so for any recertifyno present in c the sums are never null.
		// Example: xieyi 100, chengshu 50 and the rest 0 give 150.
		sqlBuffer.append(" c.xieyi + c.chengshu + c.waterchengshu + c.yie + c.ziliu + c.fujiaziliu as premium, ");
		// Each section column is a scalar subquery that looks up the sectionno under which this
		// row's riskcode sits in a treaty of that year and type. No match gives null. More than
		// one distinct sectionno makes the database reject the statement, so a risk must map to at
		// most one section per type and year.
		sqlBuffer.append(" (select distinct r.sectionno as sectionno ");
		sqlBuffer.append("  from   fhtreaty t, ");
		sqlBuffer.append("         fhrisk r ");
		sqlBuffer.append("  where  t.treatyno = r.treatyno ");
		sqlBuffer.append("    and r.riskcode = a.riskcode ");
		sqlBuffer.append("    and t.uwyear = '"+uwyear+"' ");
		sqlBuffer.append("    and t.treatytype = '61') as xieyisection, ");
		sqlBuffer.append(" c.xieyi as xieyi, ");
		sqlBuffer.append(" (select distinct r.sectionno as sectionno ");
		sqlBuffer.append("  from   fhtreaty t, ");
		sqlBuffer.append("         fhrisk r ");
		sqlBuffer.append("  where  t.treatyno = r.treatyno ");
		sqlBuffer.append("    and r.riskcode = a.riskcode ");
		sqlBuffer.append("    and t.uwyear = '"+uwyear+"' ");
		sqlBuffer.append("    and t.treatytype = '31' ");
		// A flag whose first character is null, such as a null flag, marks chengshu treaties, and
		// 'W' marks waterchengshu. A treaty of type '31' with any other first character falls into
		// neither bucket.
		sqlBuffer.append("    and substr(t.flag,1,1) is null ) as chengshusection, ");
		sqlBuffer.append(" c.chengshu as chengshu, ");
		sqlBuffer.append(" (select distinct r.sectionno as sectionno ");
		sqlBuffer.append("  from   fhtreaty t, ");
		sqlBuffer.append("         fhrisk r ");
		sqlBuffer.append("  where  t.treatyno = r.treatyno ");
		sqlBuffer.append("    and r.riskcode = a.riskcode ");
		sqlBuffer.append("    and t.uwyear = '"+uwyear+"' ");
		sqlBuffer.append("    and t.treatytype = '31' ");
		sqlBuffer.append("    and substr(t.flag,1,1) = 'W') as waterchengshusection, ");		
		sqlBuffer.append(" c.waterchengshu as waterchengshu, ");
		sqlBuffer.append(" (select distinct r.sectionno as sectionno ");
		sqlBuffer.append("  from   fhtreaty t, ");
		sqlBuffer.append("         fhrisk r ");
		sqlBuffer.append("  where  t.treatyno = r.treatyno ");
		sqlBuffer.append("    and r.riskcode = a.riskcode ");
		sqlBuffer.append("    and t.uwyear = '"+uwyear+"' ");
		sqlBuffer.append("    and t.treatytype = '21') as yiesection, ");
		sqlBuffer.append(" c.yie as yie, ");
		sqlBuffer.append(" c.ziliu as ziliu, ");
		sqlBuffer.append(" c.fujiaziliu as fujiaziliu ");
		sqlBuffer.append(" from   fcorepolicy a, ");
		sqlBuffer.append("        prpcdangerunit b, ");		
		// c pivots fsobranchd into one row per recertifyno. Each union branch sums payvalue for
		// one bucket and writes 0 into the other five, and the group by recertifyno below adds the
		// branches together. A recertifyno with only yie payments therefore gets a single row with
		// yie set and zeros elsewhere.
		sqlBuffer.append("        (select   recertifyno, ");
		sqlBuffer.append("                  sum(xieyi) as xieyi, ");
		sqlBuffer.append("                  sum(chengshu) as chengshu, ");
		sqlBuffer.append("                  sum(waterchengshu) as waterchengshu, ");
		sqlBuffer.append("                  sum(yie) as yie, ");
		sqlBuffer.append("                  sum(ziliu) as ziliu, ");
		sqlBuffer.append("                  sum(fujiaziliu) as fujiaziliu ");
		// Every branch in this half applies the same row filters: non-zero payvalue, paytype 'P',
		// a paydate inside the to_date window, and a treatyno that belongs to the year's treaties
		// of the bucket's type.
		sqlBuffer.append("        from     ((select   recertifyno, ");
		sqlBuffer.append("                            sum(payvalue) as xieyi, ");
		sqlBuffer.append("                            0 as chengshu, ");
		sqlBuffer.append("                            0 as waterchengshu, ");
		sqlBuffer.append("                            0 as yie, ");
		sqlBuffer.append("                            0 as ziliu, ");
		sqlBuffer.append("                            0 as fujiaziliu ");
		sqlBuffer.append("                  from     fsobranchd ");
		sqlBuffer.append("                  where    payvalue <> 0 ");
		sqlBuffer.append("                     and paytype in ('P') ");
		sqlBuffer.append("                     and paydate between to_date('"+startDate+"','yyyy-mm-dd') ");
		sqlBuffer.append("                                     and to_date('"+endDate+"','yyyy-mm-dd') ");
		sqlBuffer.append("                     and treatyno in (select treatyno ");
		sqlBuffer.append("                                      from   fhtreaty ");
		sqlBuffer.append("                                      where  uwyear = '"+uwyear+"' ");
		sqlBuffer.append("                                        and treatytype = '61') ");
		sqlBuffer.append("                  group by recertifyno) ");
		sqlBuffer.append("                 union all ");
		sqlBuffer.append("                 (select   recertifyno, ");
		sqlBuffer.append("                           0 as xieyi, ");
		sqlBuffer.append("                           sum(payvalue) as chengshu, ");
		sqlBuffer.append("                           0 as waterchengshu, ");
		sqlBuffer.append("                           0 as yie, ");
		sqlBuffer.append("                           0 as ziliu, ");
		sqlBuffer.append("                           0 as fujiaziliu ");
		sqlBuffer.append("                  from     fsobranchd ");
		sqlBuffer.append("                  where    payvalue <> 0 ");
		sqlBuffer.append("                     and paytype in ('P') ");
		sqlBuffer.append("                     and paydate between to_date('"+startDate+"','yyyy-mm-dd') ");
		sqlBuffer.append("                                     and to_date('"+endDate+"','yyyy-mm-dd') ");
		sqlBuffer.append("                     and treatyno in (select treatyno ");
		sqlBuffer.append("                                      from   fhtreaty ");
		sqlBuffer.append("                                      where  uwyear = '"+uwyear+"' ");
		sqlBuffer.append("                                        and treatytype = '31' ");
		sqlBuffer.append("                                        and substr(flag,1,1) is null ) ");		
		sqlBuffer.append("                  group by recertifyno) ");
		sqlBuffer.append("                 union all ");
		sqlBuffer.append("                 (select   recertifyno, ");
		sqlBuffer.append("                           0 as xieyi, ");
		sqlBuffer.append("                           0 as chengshu, ");
		sqlBuffer.append("                           sum(payvalue) as waterchengshu, ");
		sqlBuffer.append("                           0 as yie, ");
		sqlBuffer.append("                           0 as ziliu, ");
		sqlBuffer.append("                           0 as fujiaziliu ");
		sqlBuffer.append("                  from     fsobranchd ");
		sqlBuffer.append("                  where    payvalue <> 0 ");
		sqlBuffer.append("                     and paytype in ('P') ");
		sqlBuffer.append("                     and paydate between to_date('"+startDate+"','yyyy-mm-dd') ");
		sqlBuffer.append("                                     and to_date('"+endDate+"','yyyy-mm-dd') ");
		sqlBuffer.append("                     and treatyno in (select treatyno ");
		sqlBuffer.append("                                      from   fhtreaty ");
		sqlBuffer.append("                                      where  uwyear = '"+uwyear+"' ");
		sqlBuffer.append("                                        and treatytype = '31' ");
		sqlBuffer.append("                                        and substr(flag,1,1) = 'W') ");		
		sqlBuffer.append("                  group by recertifyno) ");		
		sqlBuffer.append("                 union all ");
		sqlBuffer.append("                 (select   recertifyno, ");
		sqlBuffer.append("                           0 as xieyi, ");
		sqlBuffer.append("                           0 as chengshu, ");
		sqlBuffer.append("                           0 as waterchengshu, ");
		sqlBuffer.append("                           sum(payvalue) as yie, ");
		sqlBuffer.append("                           0 as ziliu, ");
		sqlBuffer.append("                           0 as fujiaziliu ");
		sqlBuffer.append("                  from     fsobranchd ");
		sqlBuffer.append("                  where    payvalue <> 0 ");
		sqlBuffer.append("                     and paytype in ('P') ");
		sqlBuffer.append("                     and paydate between to_date('"+startDate+"','yyyy-mm-dd') ");
		sqlBuffer.append("                                     and to_date('"+endDate+"','yyyy-mm-dd') ");
		sqlBuffer.append("                     and treatyno in (select treatyno ");
		sqlBuffer.append("                                      from   fhtreaty ");
		sqlBuffer.append("                                      where  uwyear = '"+uwyear+"' ");
		sqlBuffer.append("                                        and treatytype = '21') ");
		sqlBuffer.append("                  group by recertifyno) ");
		sqlBuffer.append("                 union all ");
		sqlBuffer.append("                 (select   recertifyno, ");
		sqlBuffer.append("                           0 as xieyi, ");
		sqlBuffer.append("                           0 as chengshu, ");
		sqlBuffer.append("                           0 as waterchengshu, ");
		sqlBuffer.append("                           0 as yie, ");
		sqlBuffer.append("                           sum(payvalue) as ziliu, ");
		sqlBuffer.append("                           0 as fujiaziliu ");
		sqlBuffer.append("                  from     fsobranchd ");
		sqlBuffer.append("                  where    payvalue <> 0 ");
		sqlBuffer.append("                     and paytype in ('P') ");
		sqlBuffer.append("                     and paydate between to_date('"+startDate+"','yyyy-mm-dd') ");
		sqlBuffer.append("                                     and to_date('"+endDate+"','yyyy-mm-dd') ");
		sqlBuffer.append("                     and treatyno in (select treatyno ");
		sqlBuffer.append("                                      from   fhtreaty ");
		sqlBuffer.append("                                      where  uwyear = '"+uwyear+"' ");
		sqlBuffer.append("                                        and treatytype = '81') ");
		sqlBuffer.append("                  group by recertifyno) ");
		sqlBuffer.append("                 union all ");
		sqlBuffer.append("                 (select   recertifyno, ");
		sqlBuffer.append("                           0 as xieyi, ");
		sqlBuffer.append("                           0 as chengshu, ");
		sqlBuffer.append("                           0 as waterchengshu, ");
		sqlBuffer.append("                           0 as yie, ");
		sqlBuffer.append("                           0 as ziliu, ");
		sqlBuffer.append("                           sum(payvalue) as fujiaziliu ");
		sqlBuffer.append("                  from     fsobranchd ");
		sqlBuffer.append("                  where    payvalue <> 0 ");
		sqlBuffer.append("                     and paytype in ('P') ");
		sqlBuffer.append("                     and paydate between to_date('"+startDate+"','yyyy-mm-dd') ");
		sqlBuffer.append("                                     and to_date('"+endDate+"','yyyy-mm-dd') ");
		sqlBuffer.append("                     and treatyno in (select treatyno ");
		sqlBuffer.append("                                      from   fhtreaty ");
		sqlBuffer.append("                                      where  uwyear = '"+uwyear+"' ");
		sqlBuffer.append("                                        and treatytype = '82') ");
		sqlBuffer.append("                  group by recertifyno)) ");
		// Collapses the branch rows. Only recertifyno values with at least one matching payment
		// appear in c, so policies without payments in the window drop out of the inner join.
		sqlBuffer.append("        group by recertifyno) c, ");
		sqlBuffer.append("        prpdrisk d ");
		// Policy half: fcorepolicy rows are joined to their prpcdangerunit on policyno and
		// dangerno, to c on repolicyno and to prpdrisk for the risk name, limited to the requested
		// currency.
		sqlBuffer.append(" where  a.policyno = b.policyno ");
		sqlBuffer.append("   and a.dangerno = b.dangerno ");
		sqlBuffer.append("   and a.repolicyno = c.recertifyno ");
		sqlBuffer.append("   and a.currency = '"+currency+"' ");
		sqlBuffer.append("   and a.riskcode = d.riskcode ");
		// The second half of the union covers endorsements with the same bucket layout and section
		// lookups, reading fporeendor and prppdangerunit in place of the policy tables.
		sqlBuffer.append(" union all ");
		sqlBuffer.append(" select a.comcode as comcode, ");
		sqlBuffer.append(" a.comname as comname, ");
		sqlBuffer.append(" a.policyno as policyno, ");
		// UNION ALL takes its column names from the first select, so this reendorno reaches the
		// reader under the alias repolicyno. Both halves must keep the same number and order of
		// columns, with compatible types.
		sqlBuffer.append(" a.reendorno as reendorno, ");
		sqlBuffer.append(" a.riskcode as riskcode, ");
		sqlBuffer.append(" d.riskcname as riskcname, ");
		sqlBuffer.append(" a.insuredname as insuredname, ");
		sqlBuffer.append(" a.startdate as startdate, ");
		sqlBuffer.append(" a.enddate as enddate, ");
		sqlBuffer.append(" b.dangerno as dangerno, ");
		// For endorsements the amount column is the danger unit's chgamount, so the listing holds
		// full amounts on policy rows and changes on endorsement rows.
		sqlBuffer.append(" b.chgamount as amount, ");		
		sqlBuffer.append(" a.currency as currency, ");
		sqlBuffer.append(" c.xieyi + c.chengshu + c.waterchengshu + c.yie + c.ziliu + c.fujiaziliu as premium, ");
		sqlBuffer.append(" (select distinct r.sectionno as sectionno ");
		sqlBuffer.append("  from   fhtreaty t, ");
		sqlBuffer.append("         fhrisk r ");
		sqlBuffer.append("  where  t.treatyno = r.treatyno ");
		sqlBuffer.append("    and r.riskcode = a.riskcode ");
		sqlBuffer.append("    and t.uwyear = '"+uwyear+"' ");
		sqlBuffer.append("    and t.treatytype = '61') as xieyisection, ");
		sqlBuffer.append(" c.xieyi as xieyi, ");
		sqlBuffer.append(" (select distinct r.sectionno as sectionno ");
		sqlBuffer.append("  from   fhtreaty t, ");
		sqlBuffer.append("         fhrisk r ");
		sqlBuffer.append("  where  t.treatyno = r.treatyno ");
		sqlBuffer.append("    and r.riskcode = a.riskcode ");
		sqlBuffer.append("    and t.uwyear = '"+uwyear+"' ");
		sqlBuffer.append("    and t.treatytype = '31' ");
		sqlBuffer.append("    and substr(t.flag,1,1) is null ) as chengshusection, ");
		sqlBuffer.append(" c.chengshu as chengshu, ");
		sqlBuffer.append(" (select distinct r.sectionno as sectionno ");
		sqlBuffer.append("  from   fhtreaty t, ");
		sqlBuffer.append("         fhrisk r ");
		sqlBuffer.append("  where  t.treatyno = r.treatyno ");
		sqlBuffer.append("    and r.riskcode = a.riskcode ");
		sqlBuffer.append("    and t.uwyear = '"+uwyear+"' ");
		sqlBuffer.append("    and t.treatytype = '31' ");
		sqlBuffer.append("    and substr(t.flag,1,1) = 'W') as waterchengshusection, ");		
		sqlBuffer.append(" c.waterchengshu as waterchengshu, ");
		sqlBuffer.append(" (select distinct r.sectionno as sectionno ");
		sqlBuffer.append("  from   fhtreaty t, ");
		sqlBuffer.append("         fhrisk r ");
		sqlBuffer.append("  where  t.treatyno = r.treatyno ");
		sqlBuffer.append("    and r.riskcode = a.riskcode ");
		sqlBuffer.append("    and t.uwyear = '"+uwyear+"' ");
		sqlBuffer.append("    and t.treatytype = '21') as yiesection, ");
		sqlBuffer.append(" c.yie as yie, ");
		sqlBuffer.append(" c.ziliu as ziliu, ");
		sqlBuffer.append(" c.fujiaziliu as fujiaziliu ");
		sqlBuffer.append(" from   fporeendor a, ");
		sqlBuffer.append("        prppdangerunit b, ");
		sqlBuffer.append("        (select   recertifyno, ");
		sqlBuffer.append("                  sum(xieyi) as xieyi, ");
		sqlBuffer.append("                  sum(chengshu) as chengshu, ");
		sqlBuffer.append("                  sum(waterchengshu) as waterchengshu, ");
		sqlBuffer.append("                  sum(yie) as yie, ");
		sqlBuffer.append("                  sum(ziliu) as ziliu, ");
		sqlBuffer.append("                  sum(fujiaziliu) as fujiaziliu ");
		sqlBuffer.append("        from     ((select   recertifyno, ");
		sqlBuffer.append("                            sum(payvalue) as xieyi, ");
		sqlBuffer.append("                            0 as chengshu, ");
		sqlBuffer.append("                            0 as waterchengshu, ");
		sqlBuffer.append("                            0 as yie, ");
		sqlBuffer.append("                            0 as ziliu, ");
		sqlBuffer.append("                            0 as fujiaziliu ");
		sqlBuffer.append("                  from     fsobranchd ");
		sqlBuffer.append("                  where    payvalue <> 0 ");
		sqlBuffer.append("                     and paytype in ('E') ");
		sqlBuffer.append("                     and paydate between to_date('"+startDate+"','yyyy-mm-dd') ");
		sqlBuffer.append("                                     and to_date('"+endDate+"','yyyy-mm-dd') ");
		sqlBuffer.append("                     and treatyno in (select treatyno ");
		sqlBuffer.append("                                      from   fhtreaty ");
		sqlBuffer.append("                                      where  uwyear = '"+uwyear+"' ");
		sqlBuffer.append("                                        and treatytype = '61') ");
		sqlBuffer.append("                  group by recertifyno) ");
		sqlBuffer.append("                 union all ");
		sqlBuffer.append("                 (select   recertifyno, ");
		sqlBuffer.append("                           0 as xieyi, ");
		sqlBuffer.append("                           sum(payvalue) as chengshu, ");
		sqlBuffer.append("                           0 as waterchengshu, ");
		sqlBuffer.append("                           0 as yie, ");
		sqlBuffer.append("                           0 as ziliu, ");
		sqlBuffer.append("                           0 as fujiaziliu ");
		sqlBuffer.append("                  from     fsobranchd ");
		sqlBuffer.append("                  where    payvalue <> 0 ");
		sqlBuffer.append("                     and paytype in ('E') ");
		sqlBuffer.append("                     and paydate between to_date('"+startDate+"','yyyy-mm-dd') ");
		sqlBuffer.append("                                     and to_date('"+endDate+"','yyyy-mm-dd') ");
		sqlBuffer.append("                     and treatyno in (select treatyno ");
		sqlBuffer.append("                                      from   fhtreaty ");
		sqlBuffer.append("                                      where  uwyear = '"+uwyear+"' ");
		sqlBuffer.append("                                        and treatytype = '31' ");
		sqlBuffer.append("                                        and substr(flag,1,1) is null ) ");		
		sqlBuffer.append("                  group by recertifyno) ");
		sqlBuffer.append("                 union all ");
		sqlBuffer.append("                 (select   recertifyno, ");
		sqlBuffer.append("                           0 as xieyi, ");
		sqlBuffer.append("                           0 as chengshu, ");
		sqlBuffer.append("                           sum(payvalue) as waterchengshu, ");
		sqlBuffer.append("                           0 as yie, ");
		sqlBuffer.append("                           0 as ziliu, ");
		sqlBuffer.append("                           0 as fujiaziliu ");
		sqlBuffer.append("                  from     fsobranchd ");
		sqlBuffer.append("                  where    payvalue <> 0 ");
		sqlBuffer.append("                     and paytype in ('P') ");
		sqlBuffer.append("                     and paydate between to_date('"+startDate+"','yyyy-mm-dd') ");
		sqlBuffer.append("                                     and to_date('"+endDate+"','yyyy-mm-dd') ");
		sqlBuffer.append("                     and treatyno in (select treatyno ");
		sqlBuffer.append("                                      from   fhtreaty ");
		sqlBuffer.append("                                      where  uwyear = '"+uwyear+"' ");
		sqlBuffer.append("                                        and treatytype = '31' ");
		sqlBuffer.append("                                        and substr(flag,1,1) = 'W') ");		
		sqlBuffer.append("                  group by recertifyno) ");
		sqlBuffer.append("                 union all  ");
		sqlBuffer.append("                 (select   recertifyno, ");
		sqlBuffer.append("                           0 as xieyi, ");
		sqlBuffer.append("                           0 as chengshu, ");
		sqlBuffer.append("                           0 as waterchengshu, ");
		sqlBuffer.append("                           sum(payvalue) as yie, ");
		sqlBuffer.append("                           0 as ziliu, ");
		sqlBuffer.append("                           0 as fujiaziliu ");
		sqlBuffer.append("                  from     fsobranchd ");
		sqlBuffer.append("                  where    payvalue <> 0 ");
		sqlBuffer.append("                     and paytype in ('E') ");
		sqlBuffer.append("                     and paydate between to_date('"+startDate+"','yyyy-mm-dd') ");
		sqlBuffer.append("                                     and to_date('"+endDate+"','yyyy-mm-dd') ");
		sqlBuffer.append("                     and treatyno in (select treatyno ");
		sqlBuffer.append("                                      from   fhtreaty ");
		sqlBuffer.append("                                      where  uwyear = '"+uwyear+"' ");
		sqlBuffer.append("                                        and treatytype = '21') ");
		sqlBuffer.append("                  group by recertifyno) ");
		sqlBuffer.append("                 union all ");
		sqlBuffer.append("                 (select   recertifyno, ");
		sqlBuffer.append("                           0 as xieyi, ");
		sqlBuffer.append("                           0 as chengshu, ");
		sqlBuffer.append("                           0 as waterchengshu, ");
		sqlBuffer.append("                           0 as yie, ");
		sqlBuffer.append("                           sum(payvalue) as ziliu, ");
		sqlBuffer.append("                           0 as fujiaziliu ");
		sqlBuffer.append("                  from     fsobranchd ");
		sqlBuffer.append("                  where    payvalue <> 0 ");
		sqlBuffer.append("                     and paytype in ('E') ");
		sqlBuffer.append("                     and paydate between to_date('"+startDate+"','yyyy-mm-dd') ");
		sqlBuffer.append("                                     and to_date('"+endDate+"','yyyy-mm-dd') ");
		sqlBuffer.append("                     and treatyno in (select treatyno ");
		sqlBuffer.append("                                      from   fhtreaty ");
		sqlBuffer.append("                                      where  uwyear = '"+uwyear+"' ");
		sqlBuffer.append("                                        and treatytype = '81') ");
		sqlBuffer.append("                  group by recertifyno) ");
		sqlBuffer.append("                 union all ");
		sqlBuffer.append("                 (select   recertifyno, ");
		sqlBuffer.append("                           0 as xieyi, ");
		sqlBuffer.append("                           0 as chengshu, ");
		sqlBuffer.append("                           0 as waterchengshu, ");
		sqlBuffer.append("                           0 as yie, ");
		sqlBuffer.append("                           0 as ziliu, ");
		sqlBuffer.append("                           sum(payvalue) as fujiaziliu ");
		sqlBuffer.append("                  from     fsobranchd ");
		sqlBuffer.append("                  where    payvalue <> 0 ");
		sqlBuffer.append("                     and paytype in ('E') ");
		sqlBuffer.append("                     and paydate between to_date('"+startDate+"','yyyy-mm-dd') ");
		sqlBuffer.append("                                     and to_date('"+endDate+"','yyyy-mm-dd') ");
		sqlBuffer.append("                     and treatyno in (select treatyno ");
		sqlBuffer.append("                                      from   fhtreaty ");
		sqlBuffer.append("                                      where  uwyear = '"+uwyear+"' ");
		sqlBuffer.append("                                        and treatytype = '82') ");
		sqlBuffer.append("                  group by recertifyno)) ");
		sqlBuffer.append("        group by recertifyno) c, ");
		sqlBuffer.append("        prpdrisk d ");
		// Endorsements are linked to their danger units through endorno = endorseno plus dangerno,
		// and to c through reendorno.
		sqlBuffer.append(" where  a.endorno = b.endorseno ");
		sqlBuffer.append("   and a.dangerno = b.dangerno ");
		sqlBuffer.append("   and a.reendorno = c.recertifyno ");
		sqlBuffer.append("   and a.currency = '"+currency+"' ");
		sqlBuffer.append("   and a.riskcode = d.riskcode ");	
		// This order by applies to the whole union. It sorts policy and endorsement rows together
		// by company, risk and policy number, using the names of the first select.
		sqlBuffer.append(" order by comcode, ");
		sqlBuffer.append("          riskcode, ");
		sqlBuffer.append("          policyno ");
	
		ResultSet result = dbManager.executeQuery(sqlBuffer.toString());
		try {
			int i = 1;
			while (result.next()) {
				accTtyRepolicyDto = new AccTtyRepolicyDto();
				accTtyRepolicyDto.setComCode(dbManager.getString(result,"comcode"));
				accTtyRepolicyDto.setComName(dbManager.getString(result, "comname"));
				accTtyRepolicyDto.setPolicyNo(dbManager.getString(result, "policyno"));
				// For endorsement rows this field receives reendorno, because the union names its
				// columns after the first select.
				accTtyRepolicyDto.setRepolicyNo(dbManager.getString(result, "repolicyno"));
				accTtyRepolicyDto.setRiskCode(dbManager.getString(result, "riskcode"));
				accTtyRepolicyDto.setRiskName(dbManager.getString(result, "riskcname"));
				accTtyRepolicyDto.setInsured(dbManager.getString(result, "insuredname"));
				// This listing calls the two-argument getDateTime, while the other date reads in
				// the class pass 13.
				accTtyRepolicyDto.setStartDate(dbManager.getDateTime(result,
						"startdate"));
				accTtyRepolicyDto.setEndDate(dbManager.getDateTime(result, 
						"enddate"));
				accTtyRepolicyDto.setDangerNo(dbManager.getString(result, "dangerno"));
				accTtyRepolicyDto.setAmount(dbManager.getString(result,
						"amount"));
				accTtyRepolicyDto.setCurrency(dbManager.getString(result,
						"currency"));
				accTtyRepolicyDto.setPremium(dbManager.getString(result,"premium"));
				accTtyRepolicyDto.setXieYiSection(dbManager.getString(result, "xieyiSection"));
				accTtyRepolicyDto.setXieYi(dbManager.getString(result, "xieyi"));
				accTtyRepolicyDto.setChengShuSection(dbManager.getString(result, "chengshusection"));
				accTtyRepolicyDto.setChengShu(dbManager.getString(result, "chengshu"));
				accTtyRepolicyDto.setWaterChengshuSection(dbManager.getString(result, "waterChengshuSection"));
				accTtyRepolicyDto.setWaterChengshu(dbManager.getString(result, "waterChengshu"));
				accTtyRepolicyDto.setYiESection(dbManager.getString(result, "yiesection"));
				accTtyRepolicyDto.setYiE(dbManager.getString(result, "yie"));
				accTtyRepolicyDto.setZiLiu(dbManager.getString(result, "ziliu"));
				accTtyRepolicyDto.setFuJiaZiLiu(dbManager.getString(result, "fujiaziliu"));
				
				
				accTtyRepolicyDtoList.add(accTtyRepolicyDto);
			}
			result.close();
		} catch (Exception e) {
			e.printStackTrace();
			result.close();
			throw e;
		}
		return accTtyRepolicyDtoList;
	}
	
	//安心非比例分保保险单分保业务清单
	public Collection getAccAnXinFBRepolicyDetail(String startDate,String endDate,String treatyNo,String sectionNo,String accPrintKind,String currency,String limitValue,String conditions,DBManager dbManager) throws SQLException, Exception {
		// Chooses one of three statements by accPrintKind. 'N' lists every matching danger unit
		// together with the branch flag. 'M' lists only units whose amount exceeds limitValue. 'L'
		// lists only units whose amount exceeds the treaty's own limit value. 'M' and 'L' are
		// sorted by amount, largest first.
		String statementStr = "";
		DBFhTreaty dbFhTreaty = new DBFhTreaty(dbManager);
		FhTreatyDto fhTreatyDto = new FhTreatyDto();
		Collection accTtyRepolicyDtoList = new ArrayList();
		AccTtyRepolicyDto accTtyRepolicyDto = null;
		// accPrintKind must not be null, because equals is called on it directly.
		if (accPrintKind.equals("N")) {
			// 'N' sums fsobranchd payvalue of paytype 'P' per TreatyNo, accpaydate, Recertifyno,
			// paycode, belongtype and flag, so one policy can appear once for each distinct pay
			// date, payer, belongtype or flag. conditions follows the currency test and must be
			// empty or start with and.
			statementStr = new StringBuilder(
					"select a.comcode comcode,a.comname comname,a.policyno policyno,a.riskcode riskcode,  a.insuredname insuredname,a.startdate startdate,a.enddate enddate, b.amount amount,b.premium-disfee premium,b.dangerno dangerno,a.currency,premiumInTreaty,c.flag from fcorepolicy a,prpcdangerunit b,(select sum(payvalue) premiumInTreaty, recertifyno,flag from fsobranchd where  treatyno='")
					.append(treatyNo).append("'")
					.append(" and paytype='P' and reinsmode not in('181','182')  and payvalue<>0")
					.append(" and sectionNo like '%").append(sectionNo).append("%'")
					.append(" and accpaydate between SYLARIX_to_date('").append(startDate).append("','yyyy-mm-dd')")
					.append(" and SYLARIX_to_date('").append(endDate).append("','yyyy-mm-dd')")
					.append(" group by TreatyNo,accpaydate,Recertifyno,paycode,belongtype,flag").append("  ) c ")
					.append("where a.policyno = b.policyno").append(" and a.dangerno = b.dangerno ")
					.append(" and a.repolicyno = c.recertifyno").append(" and a.currency= '").append(currency)
					.append("'").append(conditions).append(" order by comcode,riskcode,policyno ").toString();
		} else if (accPrintKind.equals("M")) {
			// 'M' drops flag from the grouping and the select list and adds b.amount > limitValue,
			// with limitValue quoted in as a literal. The conditions fragment comes before order
			// by amount desc.
			statementStr = new StringBuilder(
					"select a.comcode comcode,a.comname comname,a.policyno policyno,a.riskcode riskcode,  a.insuredname insuredname,a.startdate startdate,a.enddate enddate, b.amount amount,b.premium-disfee premium,b.dangerno dangerno,a.currency,premiumInTreaty from fcorepolicy a,prpcdangerunit b,(select sum(payvalue) premiumInTreaty, recertifyno from fsobranchd where  treatyno='")
					.append(treatyNo).append("'")
					.append(" and paytype='P' and reinsmode not in('181','182')  and payvalue<>0")
					.append(" and sectionNo like '%").append(sectionNo).append("%'")
					.append(" and accpaydate between SYLARIX_to_date('").append(startDate).append("','yyyy-mm-dd')")
					.append(" and SYLARIX_to_date('").append(endDate).append("','yyyy-mm-dd')")
					.append(" group by TreatyNo,accpaydate,Recertifyno,paycode,belongtype").append("  ) c ")
					.append("where a.policyno = b.policyno").append(" and a.repolicyno = c.recertifyno")
					.append(" and a.currency= '").append(currency).append("'").append(" and b.amount > '")
					.append(limitValue).append("'").append(conditions).append(" order by amount desc").toString();
		} else if (accPrintKind.equals("L")) {
			// 'L' reads the treaty row for treatyNo and takes its limit from there, so in this
			// branch the threshold comes from the treaty rather than from the limitValue argument.
			fhTreatyDto = dbFhTreaty.findByPrimaryKey(treatyNo);
			// The limit is turned into text by concatenation with an empty string before it is
			// quoted into the amount comparison.
			String treatyLimitValue = fhTreatyDto.getLimitValue() + "";
			statementStr = new StringBuilder(
					"select a.comcode comcode,a.comname comname,a.policyno policyno,a.riskcode riskcode,  a.insuredname insuredname,a.startdate startdate,a.enddate enddate, b.amount amount,b.premium-disfee premium,b.dangerno dangerno,a.currency,premiumInTreaty from fcorepolicy a,prpcdangerunit b,(select sum(payvalue) premiumInTreaty, recertifyno from fsobranchd where  treatyno='")
					.append(treatyNo).append("'")
					.append(" and paytype='P' and reinsmode not in('181','182')  and payvalue<>0")
					.append(" and sectionNo like '%").append(sectionNo).append("%'")
					.append(" and accpaydate between SYLARIX_to_date('").append(startDate).append("','yyyy-mm-dd')")
					.append(" and SYLARIX_to_date('").append(endDate).append("','yyyy-mm-dd')")
					.append(" group by TreatyNo,accpaydate,Recertifyno,paycode,belongtype").append("  ) c ")
					.append("where a.policyno = b.policyno").append(" and a.repolicyno = c.recertifyno")
					.append(" and a.currency= '").append(currency).append("'").append("and b.amount > '")
					.append(treatyLimitValue).append("'").append(conditions).append(" order by amount desc").toString();
		}
		ResultSet result = dbManager.executeQuery(statementStr);
		try {
			int i=1;
			while (result.next()) {
				accTtyRepolicyDto = new AccTtyRepolicyDto();
				// Serial numbers start at 1 in result order, so for 'M' and 'L' number 1 is the
				// largest amount.
				accTtyRepolicyDto.setSerialNo(String.valueOf(i++));
				accTtyRepolicyDto.setDangerNo(dbManager.getString(result, "dangerno"));
				accTtyRepolicyDto.setComCode(dbManager.getString(result, "comname"));
				accTtyRepolicyDto.setPolicyNo(dbManager.getString(result, "policyno"));
				accTtyRepolicyDto.setInsured(dbManager.getString(result, "insuredname"));
				accTtyRepolicyDto.setType(dbManager.getString(result, "riskcode"));
				accTtyRepolicyDto.setCurrency(dbManager.getString(result, "currency"));
				accTtyRepolicyDto.setAmount(dbManager.getString(result,
						"amount"));
				accTtyRepolicyDto.setPremium(dbManager.getString(result,
						"premium"));
				accTtyRepolicyDto.setFlag(dbManager.getString(result,
				"flag"));
				accTtyRepolicyDto.setPremiumInTty(dbManager.getString(result,
						"premiumInTreaty"));
				// Dates are turned into text by concatenation: the start date is stored in period
				// and the end date in reg.
				accTtyRepolicyDto.setPeriod(dbManager.getDateTime(result, 13,
				"startdate") + "");
				accTtyRepolicyDto.setReg(dbManager.getDateTime(result, 13,
				"enddate") + "");
				accTtyRepolicyDtoList.add(accTtyRepolicyDto);
			}
			result.close();
		} catch (Exception e) {
			e.printStackTrace();
			result.close();
			throw e;
		}
		return accTtyRepolicyDtoList;
	}
	
//	安心非比例分保保单批单分保业务清单
	public Collection getAccAnXinFBEndorDetail(String startDate,String endDate,String treatyNo,String sectionNo,String accPrintKind,String currency,String limitValue,String conditions,DBManager dbManager) throws SQLException, Exception {
		String statementStr = "";
		new DBFhTreaty(dbManager);
		new FhTreatyDto();
		Collection accTtyReendorDtoList = new ArrayList();
		AccTtyReendorDto accTtyReendorDto = null;
		// Endorsement form of the 'N' listing above. Fsobranchd rows of paytype 'E' for one treaty
		// and section in the accpaydate window are summed per TreatyNo, accpaydate, Recertifyno,
		// paycode, belongtype and flag. The sums are joined to fporeendor on reendorno and to
		// prppdangerunit on endorseno and dangerno. Rows are ordered by company, risk and
		// endorsement number, and conditions must be empty or start with and.
		statementStr = new StringBuilder(
				"select a.amount amount,a.comcode comcode ,a.comname comname,a.policyno policyno,a.riskcode riskcode,   a.insuredname insuredname,a.startdate startdate,a.enddate enddate,a.endorType endorType,  a.endorno endorno , a.amountchg chgAmount, a.premiumchg chgPremium,a.endordate endordate  ,b.dangerno dangerno,a.currency,chgPremiumInTreaty,c.flag from fporeendor a,prppdangerunit b,(select sum(payvalue) chgPremiumInTreaty, recertifyno,flag from fsobranchd where  treatyno='")
				.append(treatyNo).append("'")
				.append(" and paytype='E' and reinsmode not in('181','182')  and payvalue<>0")
				.append(" and sectionNo like '%").append(sectionNo).append("%'")
				.append(" and accpaydate between SYLARIX_to_date('").append(startDate).append("','yyyy-mm-dd')")
				.append(" and SYLARIX_to_date('").append(endDate).append("','yyyy-mm-dd')")
				.append(" group by TreatyNo,accpaydate,Recertifyno,paycode,belongtype,flag").append("  ) c ")
				.append("where a.endorno = b.endorseno").append(" and a.dangerno = b.dangerno ")
				.append(" and a.reendorno = c.recertifyno").append(" and a.currency= '").append(currency).append("'")
				.append(conditions).append(" order by comcode,riskcode,endorno ").toString();
		ResultSet result = dbManager.executeQuery(statementStr);
		try {
			int i=1;
			while (result.next()) {
				accTtyReendorDto = new AccTtyReendorDto();
				// Serial numbers start at 1 on each call, in that order.
				accTtyReendorDto.setSerialNo(String.valueOf(i++));
				accTtyReendorDto.setDangerNo(dbManager.getString(result, "dangerno"));
				// Dates become text by concatenation; the end date is stored in reg and the start
				// date in period further down.
				accTtyReendorDto.setReg(dbManager.getDateTime(result, 13, "enddate")+"");
				accTtyReendorDto.setComCode(dbManager.getString(result, "comname"));
                accTtyReendorDto.setEndorNo(dbManager.getString(result, "endorno"));
				accTtyReendorDto.setPolicyNo(dbManager.getString(result, "policyno"));
				accTtyReendorDto.setInsured(dbManager.getString(result, "insuredname"));
				accTtyReendorDto.setType(dbManager.getString(result, "riskcode"));
				accTtyReendorDto.setEndorDate(dbManager.getDateTime(result, 13, "endordate"));
				accTtyReendorDto.setEndorType(dbManager.getString(result, "endorType"));
				// chgAmount and chgPremium are fporeendor's amountchg and premiumchg, and
				// premiumInTty is the summed branch payvalue for the endorsement.
				accTtyReendorDto.setAmountChg(dbManager.getString(result, "chgAmount"));
				accTtyReendorDto.setPremiumChg(dbManager.getString(result, "chgPremium"));
				accTtyReendorDto.setPremiumInTty(dbManager.getString(result,"chgPremiumInTreaty"));
				accTtyReendorDto.setFlag(dbManager.getString(result, "flag"));
				accTtyReendorDto.setPeriod(dbManager.getDateTime(result, 13,"startdate") + "");
				
				accTtyReendorDtoList.add(accTtyReendorDto);
			}
			result.close();
		} catch (Exception e) {
			e.printStackTrace();
			result.close();
			throw e;
		}
		return accTtyReendorDtoList;
	}
	
//		 安心非比例已决赔款摊回清单
		public Collection getAnXinAccFRRepayDetail(String startDate, String endDate,String treatyNo, String sectionNo,String accPrintkind ,String limitValue,
				String conditions,DBManager dbManager) throws SQLException, Exception {
			String statementStr ="";

			// This check tolerates a null accPrintkind: null, and any value other than 'N', take
			// the limit branch below.
			if(accPrintkind!=null&&accPrintkind.equals("N")){

			// 'N' lists every paid claim. fsoreplan payvalue with paytype 'C' or 'F' in the
			// paydate window is summed per repayno, treaty, section, currency, belongType, payDate
			// and flag, so a repayno paid on two dates yields two rows. conditions follows the
			// where terms and must be empty or start with and. The b.flag column, aliased flag1,
			// comes last at position 21.
			statementStr = new StringBuilder(" select a.comName,policyno,a.payNo,b.sectionNo,riskcode,insuredname,a.startdate,                                     a.enddate,damageDate,damagereason,a.amount,a.sumpay,c.sharerate,c.pay, c.outstanding,b.currency,b.belongType,a.comCode   comcode  ,a.flag flag,b.payDate payDate,b.flag flag1          from florepay a,         (select repayno,sum(payvalue) payvalue,treatyno,sectionNo,currency,belongType,payDate,flag         from fsoreplan where paydate between '")
														.append(startDate).append("' and '").append(endDate).append("' ")
														.append("        and paytype in('C','F')  and reinsmode not in('181','182') ")
														.append("        group by repayno,treatyNo,sectionNo,currency,belongType,payDate,flag) b, ")
														.append("       (select repayno,sharerate,treatyno,pay,outstanding from floabstract) c ")
														.append(" where a.repayno=b.repayno and a.repayno=c.repayno and c.treatyno = b.treatyno  and b.treatyno='").append(treatyNo).append("' and b.sectionNo like '%").append(sectionNo ).append("%' ").append(conditions)
														.append(" order by comcode,riskcode,payno ").toString();
			}else{
				// The limit branch uses the same joins without flag in the grouping. It keeps only
				// claims whose a.sumpay exceeds limitValue and orders by sumpay, largest first.
				// conditions sits before that limit test, so it cannot carry its own order by.
				statementStr = new StringBuilder(" select a.comName,policyno,a.payNo,b.sectionNo,riskcode,insuredname,a.startdate,                                     a.enddate,damageDate,damagereason,a.amount,a.sumpay,c.sharerate,c.pay, c.outstanding,b.currency,b.belongType,a.comCode   comcode  ,a.flag flag,b.payDate payDate         from florepay a,         (select repayno,sum(payvalue) payvalue,treatyno,sectionNo,currency,belongType,payDate         from fsoreplan where paydate between '")
				.append(startDate).append("' and '").append(endDate).append("' ")
				.append("        and paytype in('C','F')  and reinsmode not in('181','182') ")
				.append("        group by repayno,treatyNo,sectionNo,currency,belongType,payDate) b, ")
				.append("       (select repayno,sharerate,treatyno,pay,outstanding from floabstract) c ")
				.append(" where a.repayno=b.repayno and a.repayno=c.repayno and c.treatyno = b.treatyno  and b.treatyno='").append(treatyNo).append("' and b.sectionNo like '%").append(sectionNo ).append("%' ").append(conditions)
				.append("      and  a.sumpay> '").append(limitValue).append("' order by a.sumpay desc").toString();
			}
			
			Collection accFRRepayDetailList = new ArrayList();
			AccFRRepayDetailDto accFRRepayDetailDto = null;
			ResultSet result = dbManager.executeQuery(statementStr);
			try {
				// Reads by position, as in the select list: 3 is payNo, stored as the claim
				// number, 5 is riskcode, 7 to 9 are the dates and 11 to 16 the amounts, shares and
				// currency.
				while (result.next()) {
					accFRRepayDetailDto = new AccFRRepayDetailDto();
					accFRRepayDetailDto.setComName(dbManager.getString(result, 1));
					accFRRepayDetailDto.setPolicyNo(dbManager.getString(result, 2));
					accFRRepayDetailDto.setClaimNo(dbManager.getString(result, 3));
					accFRRepayDetailDto.setRiskCode(dbManager.getString(result, 5));
					accFRRepayDetailDto.setInsuredName(dbManager.getString(result, 6));
					accFRRepayDetailDto.setStartDate(dbManager.getDateTime(result,13,7).toString());
					accFRRepayDetailDto.setEndDate(dbManager.getDateTime(result, 13, 8).toString());
					accFRRepayDetailDto.setDamageDate(dbManager.getDateTime(result, 13, 9).toString());
					accFRRepayDetailDto.setDamagerReason(dbManager.getString(result, 10));
					accFRRepayDetailDto.setAmount(dbManager.getDouble(result, 11));
					accFRRepayDetailDto.setSumPay(dbManager.getDouble(result, 12));
					accFRRepayDetailDto.setPercentTreaty(dbManager.getDouble(result, 13));
					accFRRepayDetailDto.setPayTreaty(dbManager.getDouble(result, 14));
					accFRRepayDetailDto.setOutStanding(dbManager.getDouble(result, 15));
					accFRRepayDetailDto.setCurrency(dbManager.getString(result, 16));
					accFRRepayDetailDto.setBelongType(dbManager.getDateTime(result,13,"payDate")+"");

					// Position 21 is flag1, the b.flag column of the 'N' statement.
					accFRRepayDetailDto.setFlag1(dbManager.getString(result,21));
					accFRRepayDetailList.add(accFRRepayDetailDto);
				}
				result.close();
			} catch (Exception e) {
				e.printStackTrace();
				result.close();
				throw e;
			}
			return accFRRepayDetailList;
		}
		
//		 保险贴现分保业务未决赔款摊回清单
		public Collection getAccFBRepayDetailOutStand(String startDate, String endDate, String treatyNo, String sectionNo, 
				DBManager dbManager) throws SQLException, Exception {
			// DBTYPE from SysConfig picks the SQL dialect. Only the exact values ORACLE and DB2
			// build a statement, and the property must be set because equals is called on it.
			String dbtype = SysConfig.getProperty("DBTYPE");
			String statementStr= "";
			if (dbtype.equals("ORACLE")) {
				// Builds the outstanding list from fsobranchd. Paytype 'O' rows with accpaydate
				// between startDate and endDate, compared as inclusive string bounds, are summed
				// per recertifyno, treaty, section, currency, belongType, paydate and flag, then
				// joined to florepay through repayno = recertifyno. Subquery d keeps, for each
				// PayNo, only the florepay version with the latest CreateDate not after endDate,
				// so each payment appears in its state at endDate. The text ends with the closing
				// parenthesis of the wrapper added below.
				statementStr =new StringBuilder(
						  "SELECT a.comCode, a.comName, policyno, a.payno, b.sectionNo, riskcode, insuredname, a.startdate,        " 
		   				+"a.enddate, damageDate, damagereason, a.amount, a.outstanding outStandingAmount, c.sharerate,        " 
   						+"c.outstanding outStanding, b.currency, b.belongType ,b.paydate , a.flag flag,b.flag flag1   " 
   						+"FROM florepay a,       " 
   						+"(SELECT recertifyno, SUM(payvalue) payvalue, treatyno, sectionNo, currency, belongType,paydate,flag  " 
   						+"        FROM fsobranchd   " 
   						+"WHERE accpaydate <= '").append(endDate).append("' and accpaydate>='").append(startDate).append("'") 
   						.append("          AND paytype IN('O') ")
   						.append("          AND reinsmode NOT IN('181','182') ")
   						.append("       GROUP BY recertifyno, treatyNo, sectionNo, currency, belongType,paydate,flag) b,")
   						.append("      (SELECT repayno, sharerate, treatyno, pay, outstanding ")
   						.append("         FROM floabstract) c, ")
   						.append("      ( SELECT a.repayno,a.payno,b.createdate ")
   						.append("\t\tFROM floRepay a, ")
   						.append("\t\t(SELECT PayNo,Max(CreateDate) CreateDate FROM floRePay")
   						.append("\tWHERE  CreateDate<= SYLARIX_to_date('").append(endDate).append("','yyyy-mm-dd')")
					    .append(" \tGROUP BY PayNo) b ")
					    .append("\t\tWHERE a.payNo = b.payNo ")
					    .append("\tAND a.CreateDate = b.CreateDate) d ")
					    .append("     WHERE a.repayno = b.recertifyno ")		
						.append("       AND a.repayno = c.repayno ")	
						.append("       AND a.repayno = d.repayno ")	
						.append("       AND a.payno = d.payno ")	
						.append("       AND a.createdate = d.createdate ")	
						.append("       AND c.treatyno = b.treatyno ")	
						.append("       AND b.treatyno = '").append(treatyNo).append("' ")	
						.append("       AND b.sectionNo LIKE '%").append(sectionNo).append("%' ) ")	
						.toString();
			}
			// The DB2 text differs only in comparing date(CreateDate) with the converted endDate
			// and in naming the wrapped derived table ab, so the two variants must be changed
			// together.
			if (dbtype.equals("DB2")) {
				statementStr =new StringBuilder(
						   "SELECT a.comCode, a.comName, policyno, a.payno, b.sectionNo, riskcode, insuredname, a.startdate,        " 
			   				+"a.enddate, damageDate, damagereason, a.amount, a.outstanding outStandingAmount, c.sharerate,        " 
	   						+"c.outstanding outStanding, b.currency, b.belongType ,b.paydate , a.flag flag,b.flag flag1   " 
	   						+"FROM florepay a,       " 
	   						+"(SELECT recertifyno, SUM(payvalue) payvalue, treatyno, sectionNo, currency, belongType,paydate,flag  " 
	   						+"        FROM fsobranchd   " 
	   						+"WHERE accpaydate <= '").append(endDate).append("' and accpaydate>='").append(startDate).append("'") 
	   						.append("          AND paytype IN('O') ")
	   						.append("          AND reinsmode NOT IN('181','182') ")
	   						.append("       GROUP BY recertifyno, treatyNo, sectionNo, currency, belongType,paydate,flag) b,")
	   						.append("      (SELECT repayno, sharerate, treatyno, pay, outstanding ")
	   						.append("         FROM floabstract) c, ")
	   						.append("      ( SELECT a.repayno,a.payno,b.createdate ")
	   						.append("\t\tFROM floRepay a, ")
	   						.append("\t\t(SELECT PayNo,Max(CreateDate) CreateDate FROM floRePay")
	   						.append("\tWHERE  date(CreateDate)<= SYLARIX_to_date('").append(endDate).append("','yyyy-mm-dd')")
						    .append(" \tGROUP BY PayNo) b ")
						    .append("\t\tWHERE a.payNo = b.payNo ")
						    .append("\tAND a.CreateDate = b.CreateDate) d ")
						    .append("     WHERE a.repayno = b.recertifyno ")		
							.append("       AND a.repayno = c.repayno ")	
							.append("       AND a.repayno = d.repayno ")	
							.append("       AND a.payno = d.payno ")	
							.append("       AND a.createdate = d.createdate ")	
							.append("       AND c.treatyno = b.treatyno ")	
							.append("       AND b.treatyno = '").append(treatyNo).append("' ")	
							.append("       AND b.sectionNo LIKE '%").append(sectionNo).append("%' ) ab  ")	
							.toString();
			}
			
			// Opens the derived table whose closing parenthesis each variant already carries, so
			// no caller fragment is appended here.
			statementStr = "select * from ("+statementStr;
			
			Collection accFRRepayDetailList = new ArrayList();
			AccFRRepayDetailDto accFRRepayDetailDto = null;
			ResultSet result = dbManager.executeQuery(statementStr);
			try {
				while (result.next()) {
					accFRRepayDetailDto = new AccFRRepayDetailDto();
					// Reads by column name, so the differences between the two dialect variants do
					// not affect the mapping.
					accFRRepayDetailDto.setComName(dbManager.getString(result, "comName"));
					accFRRepayDetailDto.setPolicyNo(dbManager.getString(result, "policyno"));
					// payno is stored as the claim number, and sumPay below receives the claim's
					// outStandingAmount.
					accFRRepayDetailDto.setClaimNo(dbManager.getString(result, "payno"));
					accFRRepayDetailDto.setSectionNo(dbManager.getString(result, "sectionNo"));
					accFRRepayDetailDto.setRiskCode(dbManager.getString(result, "riskcode"));
					accFRRepayDetailDto.setInsuredName(dbManager.getString(result, "insuredname"));
					accFRRepayDetailDto.setStartDate(dbManager.getDateTime(result,13,"startdate").toString());
					accFRRepayDetailDto.setEndDate(dbManager.getDateTime(result, 13, "enddate").toString());
					accFRRepayDetailDto.setDamageDate(dbManager.getDateTime(result, 13, "damageDate").toString());
					accFRRepayDetailDto.setDamagerReason(dbManager.getString(result, "damagereason"));
					accFRRepayDetailDto.setAmount(dbManager.getDouble(result, "amount"));
					accFRRepayDetailDto.setSumPay(dbManager.getDouble(result, "outStandingAmount"));
					accFRRepayDetailDto.setPercentTreaty(dbManager.getDouble(result, "sharerate"));
					accFRRepayDetailDto.setOutStanding(dbManager.getDouble(result, "outStanding"));
					accFRRepayDetailDto.setCurrency(dbManager.getString(result, "currency"));
					// flag1 is the fsobranchd flag; its alias keeps it apart from florepay's flag
					// in the same row.
					accFRRepayDetailDto.setFlag1(dbManager.getString(result, "flag1"));
					accFRRepayDetailDto.setBelongType(dbManager.getDateTime(result, 13, "paydate")+"");
					accFRRepayDetailList.add(accFRRepayDetailDto);
				}
				result.close();
			} catch (Exception e) {
				e.printStackTrace();
				result.close();
				throw e;
			}
			return accFRRepayDetailList;
		}
		

}
