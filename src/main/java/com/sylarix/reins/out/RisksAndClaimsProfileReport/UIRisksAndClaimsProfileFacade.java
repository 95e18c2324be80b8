/*
 * Builds a report of figures grouped into 26 fixed amount bands, each with counts, amounts,
 * premiums and claim values, plus columns split by reinsurance mode code. execute reads the
 * request filters and calls getRisksAndClaimsProfileResult. That method pre-creates one row per
 * band through InitResultList, runs the single SQL string assembled by getReportQuerySql, and
 * copies each returned band into its matching row. getSumValue then totals the rows, and every
 * input and result is put into request attributes for the "queryResult" forward. The band label
 * text is the contract shared by the SQL CASE and decode lists and InitResultList.
 * getSectionNoInformation and getSectionAndRiskCode are separate lookups that each open and close
 * their own connection.
 */
package com.sylarix.reins.out.RisksAndClaimsProfileReport;

import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.string.Str;

import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts action with no instance fields, so each call works only with its own locals and
 * connections and shares no state with other requests.
 */
public class UIRisksAndClaimsProfileFacade extends Action {
	
	/**
	 * Runs the whole report in one request. It reads the filters, queries the band rows, totals
	 * them, and derives the display years and English dates. It then stores inputs and results as
	 * request attributes for the view. Any database or date-parsing exception propagates to Struts
	 * unchanged.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		
		// The only forward name used; the view mapped to it must read the attribute names set
		// below.
		String  forward = "queryResult";

		// Both policy start dates must be yyyy-MM-dd text. They are spliced into
		// to_date(...,'yyyy-mm-dd') in every branch of the query and parsed again below with the
		// same pattern.
		String startInsuranceDate = request.getParameter("startInsuranceDate");
		String endInsuranceDate = request.getParameter("endInsuranceDate");
		// Optional endorsement date bounds. getReportQuerySql adds a filter for each one only when
		// it is non-null and non-empty.
		String validdateStart = request.getParameter("validdateStart");
		String validdateEnd = request.getParameter("validdateEnd");

		String underWriteEndDateStart = request.getParameter("underWriteEndDateStart");
		String underWriteEndDateEnd = request.getParameter("underWriteEndDateEnd");
		// An absent or empty end bound is replaced with the current moment from DateTime. The
		// query appends " 23:59:59" to this value and parses it as YYYY-MM-DD HH24:MI:SS, so the
		// string must begin with a yyyy-MM-dd date. The defaulted value is also echoed back to the
		// page below.
		if(underWriteEndDateEnd == null || "".equals(underWriteEndDateEnd))
		{
			underWriteEndDateEnd =	new DateTime(DateTime.current(), 13).toString();
		}
		
		String riskCode = request.getParameter("riskCode");
		String amountBlock = request.getParameter("amountBlock");

		String excel = request.getParameter("excel");

		String section = request.getParameter("section");
		
		// Comma-separated lists become arrays, and getReportQuerySql turns each element into a
		// quoted IN-list literal. For example, "A,B" gives ('A','B'), while "A,B," also gives two
		// elements because String.split drops trailing empty strings.
		String [] riskCodeArray = riskCode.split(",");
		String [] amountBlockArray = amountBlock.split(",");
		
		// Both initial objects are replaced by the calls below. The list always ends up holding
		// the 26 band rows from InitResultList, filled or not.
		List<RisksAndClaimsProfileDto> risksAndClaimsProfileDtoList = new ArrayList<RisksAndClaimsProfileDto>();
		RisksAndClaimsProfileSumDto risksAndClaimsProfileSumDto = new RisksAndClaimsProfileSumDto();
		
		// Opens and closes its own connection. When it returns, every band the query reported has
		// been copied into the matching row, and bands with no data keep a fresh DTO's values.
		risksAndClaimsProfileDtoList = 
				getRisksAndClaimsProfileResult(startInsuranceDate, endInsuranceDate, validdateStart, validdateEnd,underWriteEndDateStart, underWriteEndDateEnd,
						riskCodeArray, amountBlockArray);
		
		// Totals are computed from the already filled band rows, so the sums cover only the bands
		// the amountBlock filter let through.
		risksAndClaimsProfileSumDto = getSumValue(risksAndClaimsProfileDtoList);
		
		// The report year is the first four characters of the start date, and renewalYear is that
		// number plus one. Integer.parseInt drops leading zeros, so "0999" would give "1000".
		String year = startInsuranceDate.substring(0, 4);
		String renewalYear = String.valueOf((Integer.parseInt(year) + 1));
		// The parser reads the ISO-style request value. The formatter renders it with an unpadded
		// day, an English three-letter month and a four-digit year, so day 5 of March shows as "5
		// Mar" followed by the year. Locale.ENGLISH keeps month names the same whatever the server
		// locale is.
		SimpleDateFormat dateParse = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);
		Date startDate = dateParse.parse(startInsuranceDate);
		Date endDate = dateParse.parse(endInsuranceDate);
		String startEInsuranceDate = dateFormat.format(startDate);
		String endEInsuranceDate = dateFormat.format(endDate);

		// Every request input is echoed back unchanged, except underWriteEndDateEnd, which may
		// hold the defaulted value. This lets the page redisplay the same filters or rerun the
		// query for the excel flag.
		request.setAttribute("excel", excel);
		request.setAttribute("startInsuranceDate", startInsuranceDate);
		request.setAttribute("endInsuranceDate", endInsuranceDate);
		request.setAttribute("validdateStart", validdateStart);
		request.setAttribute("validdateEnd", validdateEnd);
		request.setAttribute("underWriteEndDateStart", underWriteEndDateStart);
		request.setAttribute("underWriteEndDateEnd", underWriteEndDateEnd);
		request.setAttribute("riskCode", riskCode);
		request.setAttribute("amountBlock", amountBlock);
		request.setAttribute("section", section);
		request.setAttribute("year", year);
		request.setAttribute("renewalYear", renewalYear);
		request.setAttribute("startEInsuranceDate", startEInsuranceDate);
		request.setAttribute("endEInsuranceDate", endEInsuranceDate);
		// The list always has 26 entries in band order, matching the seqno order 1 to 26 used in
		// the SQL.
		request.setAttribute("risksAndClaimsProfileDtoList", risksAndClaimsProfileDtoList);
		request.setAttribute("risksAndClaimsProfileSumDto", risksAndClaimsProfileSumDto);
		
		// findForward returns null if the mapping defines no "queryResult" forward.
		return mapping.findForward(forward);
		
	}
	
	//统计汇总
	
	public RisksAndClaimsProfileSumDto getSumValue(List<RisksAndClaimsProfileDto> risksAndClaimsProfileDtoList)
	{
		
		// Adds up every band row into one totals object. Counts are summed as int and monetary
		// fields as double. Each total passes through Str.round with scale 2 only once, after the
		// loop, so per-row double additions are not rounded along the way. An empty list leaves
		// every accumulator at 0. seqNo and amountSection are not carried into the totals.
		RisksAndClaimsProfileSumDto risksAndClaimsProfileSumDto = new RisksAndClaimsProfileSumDto();
		
		// Count accumulators are int because the band rows store counts from ResultSet.getInt.
		int sumDangerSL = 0;
		
		// Monetary accumulators start at 0, so a band holding a fresh DTO's values adds those
		// values rather than being skipped.
		double sumAmount = 0;
		
		double sumCSShareAmount = 0;
		
		double sumYEShareAmount = 0;
		
		double sumLFShareAmount = 0;
		
		double sumZLShareAmount = 0;
		
		double sumPremium = 0;
		
		double sumCSSharePremium = 0;
		
		double sumYESharePremium = 0;
		
		double sumLFSharePremium = 0;
		
		double sumZLSharePremium = 0;
		
		int sumLdangerSL = 0;
		
		double sumSumpay = 0;
		
		double sumClaimpay = 0;
		
		double sumYESumpay = 0;
		
		double sumCSSumpay = 0;
		
		double sumLFSumpay = 0;
		
		double sumZLSumpay = 0;
		
		// Index loop over the list. The list from InitResultList is an ArrayList, so get(i) is
		// constant time.
		for(int i=0;i<risksAndClaimsProfileDtoList.size();i++)
		{
			RisksAndClaimsProfileDto risksAndClaimsProfileDto = risksAndClaimsProfileDtoList.get(i);
			// Premium-side fields come from the first union branch of the query, which reports
			// zero for every claim column.
			sumDangerSL+=risksAndClaimsProfileDto.getDangerSL();
			sumAmount+=risksAndClaimsProfileDto.getAmount();
			sumCSShareAmount+=risksAndClaimsProfileDto.getCsShareAmount();
			sumYEShareAmount+=risksAndClaimsProfileDto.getYeShareAmount();
			sumLFShareAmount+=risksAndClaimsProfileDto.getLfShareAmount();
			sumZLShareAmount+=risksAndClaimsProfileDto.getZlShareAmount();								
			sumPremium+=risksAndClaimsProfileDto.getPremium();
			sumCSSharePremium+=risksAndClaimsProfileDto.getCsSharePremium();
			sumYESharePremium+=risksAndClaimsProfileDto.getYeSharePremium();
			sumLFSharePremium+=risksAndClaimsProfileDto.getLfSharePremium();
			sumZLSharePremium+=risksAndClaimsProfileDto.getZlSharePremium();
			
			// Claim-side fields come from the second union branch, which reports zero for every
			// premium-side column. Both sides are merged per band before they reach Java.
			sumLdangerSL+=risksAndClaimsProfileDto.getLdangerSL();
			sumSumpay+=risksAndClaimsProfileDto.getSumpay();
			sumClaimpay+=risksAndClaimsProfileDto.getClaimpay();
			sumCSSumpay+=risksAndClaimsProfileDto.getCsSumpay();
			sumYESumpay+=risksAndClaimsProfileDto.getYeSumpay();
			sumLFSumpay+=risksAndClaimsProfileDto.getLfSumpay();
			sumZLSumpay+=risksAndClaimsProfileDto.getZlSumpay();
			
		}
		// Rounding happens once per total. For example, two band amounts of 0.1 and 0.2 sum to
		// 0.30000000000000004 in double, and Str.round(...,2) is applied to that sum.
		risksAndClaimsProfileSumDto.setSumAmount(Str.round(sumAmount, 2));
		risksAndClaimsProfileSumDto.setSumDangerSL(sumDangerSL);
		risksAndClaimsProfileSumDto.setSumCSShareAmount(Str.round(sumCSShareAmount, 2));
		risksAndClaimsProfileSumDto.setSumYEShareAmount(Str.round(sumYEShareAmount, 2));
		risksAndClaimsProfileSumDto.setSumLFShareAmount(Str.round(sumLFShareAmount, 2));
		risksAndClaimsProfileSumDto.setSumZLShareAmount(Str.round(sumZLShareAmount, 2));
		risksAndClaimsProfileSumDto.setSumPremium(Str.round(sumPremium, 2));
		// The YE and CS setters are called in the opposite order from the accumulators. Each
		// setter still receives its own matching sum.
		risksAndClaimsProfileSumDto.setSumYESharePremium(Str.round(sumYESharePremium, 2));
		risksAndClaimsProfileSumDto.setSumCSSharePremium(Str.round(sumCSSharePremium, 2));
		risksAndClaimsProfileSumDto.setSumLFSharePremium(Str.round(sumLFSharePremium, 2));
		risksAndClaimsProfileSumDto.setSumZLSharePremium(Str.round(sumZLSharePremium, 2));
		
		risksAndClaimsProfileSumDto.setSumLdangerSL(sumLdangerSL);
		risksAndClaimsProfileSumDto.setSumSumpay(Str.round(sumSumpay, 2));
		risksAndClaimsProfileSumDto.setSumClaimpay(Str.round(sumClaimpay, 2));
		risksAndClaimsProfileSumDto.setSumYESumpay(Str.round(sumYESumpay, 2));
		risksAndClaimsProfileSumDto.setSumCSSumpay(Str.round(sumCSSumpay, 2));
		risksAndClaimsProfileSumDto.setSumLFSumpay(Str.round(sumLFSumpay, 2));
		risksAndClaimsProfileSumDto.setSumZLSumpay(Str.round(sumZLSumpay, 2));
		
		// Returns a new object on every call, so the caller may keep or change it without
		// affecting the band rows.
		return risksAndClaimsProfileSumDto;
	}
	

	
	/**
	 * 通过时间和险种查询出需要的数据
	 * 
	 * */
	public List<RisksAndClaimsProfileDto> getRisksAndClaimsProfileResult
	(String startInsuranceDate, String endInsuranceDate, String validdateStart,
			String validdateEnd, String underWriteEndDateStart, String underWriteEndDateEnd, 
			String [] riskCodeArray, String [] amountBlockArray) throws Exception
	{
		
		// Pre-creating all 26 rows means the page always shows every band in fixed order, even
		// when the query returns no row for some of them.
		List<RisksAndClaimsProfileDto> risksAndClaimsProfileDtoList = InitResultList();
		
		// A new manager per call. open, beginTransaction, commitTransaction or
		// rollbackTransaction, and close in finally form the required sequence, and the same
		// pattern repeats in the two lookup methods below.
		DBManager dbManager = new DBManager();
		try {
			// The data source name is read from configuration under the key "sysconst.REINS_JNDI"
			// on each call.
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();		
			
			StringBuffer sqlBuffer = new StringBuffer();
			// Builds the full SQL text with all filter values inlined as quoted literals. No bind
			// parameters are used, so the SQL text differs for every filter combination.
			sqlBuffer = getReportQuerySql(startInsuranceDate, endInsuranceDate,validdateStart, validdateEnd, underWriteEndDateStart,  underWriteEndDateEnd, 
					riskCodeArray, amountBlockArray);

			// The result has at most one row per band label that is listed in amountBlock and has
			// data. Rows come ordered by seqno.
			ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
			
			// Each row is matched to a pre-created band by its exact label text. With 26 rows this
			// linear scan costs at most 26 comparisons per result row.
			while (resultSet.next()) {
				
				String amountSection = resultSet.getString("amountsection");
				
				// The list size is fixed at 26 here, because no rows are added inside the loop.
				int i = risksAndClaimsProfileDtoList.size();

				for(int j =0;j<i;j++)
				{
					RisksAndClaimsProfileDto risksAndClaimsProfileDto = 
							risksAndClaimsProfileDtoList.get(j);

					// The comparison is done from the DTO side, whose label is never null. A row
					// whose label matches no DTO is ignored without error.
					if(risksAndClaimsProfileDto.getAmountSection().equals(amountSection))
					{
						// The query's seqno and values overwrite the row's fields. Every value
						// copied here has passed through Str.round(...,2) again, even though
						// getSumValue also rounds the totals.
						risksAndClaimsProfileDto.setSeqNo(resultSet.getInt("seqno"));
						risksAndClaimsProfileDto.setDangerSL(resultSet.getInt("dangersl"));
						risksAndClaimsProfileDto.setAmount(Str.round(resultSet.getDouble("amount"),2));
						
						risksAndClaimsProfileDto.setCsShareAmount(Str.round(resultSet.getDouble("csshareamount"),2));
						risksAndClaimsProfileDto.setYeShareAmount(Str.round(resultSet.getDouble("yeshareamount"),2));
						risksAndClaimsProfileDto.setLfShareAmount(Str.round(resultSet.getDouble("lfshareamount"),2));
						risksAndClaimsProfileDto.setZlShareAmount(Str.round(resultSet.getDouble("zlshareamount"),2));
						
						risksAndClaimsProfileDto.setPremium(Str.round(resultSet.getDouble("premium"),2));
						
						risksAndClaimsProfileDto.setCsSharePremium(Str.round(resultSet.getDouble("cssharepremium"),2));
						risksAndClaimsProfileDto.setYeSharePremium(Str.round(resultSet.getDouble("yesharepremium"),2));
						risksAndClaimsProfileDto.setLfSharePremium(Str.round(resultSet.getDouble("lfsharepremium"),2));
						risksAndClaimsProfileDto.setZlSharePremium(Str.round(resultSet.getDouble("zlsharepremium"),2));
						
						risksAndClaimsProfileDto.setLdangerSL(resultSet.getInt("ldangersl"));
						risksAndClaimsProfileDto.setSumpay(Str.round(resultSet.getDouble("sumpay"),2));

						risksAndClaimsProfileDto.setClaimpay(Str.round(resultSet.getDouble("claimpay"),2));
						risksAndClaimsProfileDto.setCsSumpay(Str.round(resultSet.getDouble("cssumpay"),2));
						risksAndClaimsProfileDto.setYeSumpay(Str.round(resultSet.getDouble("yesumpay"),2));
						risksAndClaimsProfileDto.setLfSumpay(Str.round(resultSet.getDouble("lfsumpay"),2));
						risksAndClaimsProfileDto.setZlSumpay(Str.round(resultSet.getDouble("zlsumpay"),2));

						// Labels are unique in the list, so stopping at the first match skips 25
						// or fewer needless comparisons.
						break;
						
					}
					
				}
			}
			// The result set is closed before commit. On an exception this line is skipped, and
			// the close in finally is left to handle the connection.
			resultSet.close();
			dbManager.commitTransaction();			

		} catch (Exception e) {
			// Any failure, including SQL build or ResultSet access errors, rolls back the
			// read-only transaction and rethrows the same exception to execute.
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			// Runs on both success and failure, so the connection is released even when commit or
			// rollback throws.
			dbManager.close();
		}
		
		return  risksAndClaimsProfileDtoList;
		
	}
	

	/**查询sql.
	 * @param startInsuranceDate
	 * @param endInsuranceDate
	 * @param validdateStart 
	 * @param validdateEnd
	 * @param riskCodeArray
	 * @param amountBlockArray
	 */
	public StringBuffer getReportQuerySql(String startInsuranceDate, String endInsuranceDate, String validdateStart, 
			String validdateEnd, String underWriteEndDateStart, String underWriteEndDateEnd,
			String [] riskCodeArray,String [] amountBlockArray) 
	{
		// Every date string gets its single quotes doubled before being spliced between quotes in
		// to_date. Null values stay null.
		startInsuranceDate = escapeSql(startInsuranceDate);
		endInsuranceDate = escapeSql(endInsuranceDate);
		validdateStart = escapeSql(validdateStart);
		validdateEnd = escapeSql(validdateEnd);
		underWriteEndDateStart = escapeSql(underWriteEndDateStart);
		underWriteEndDateEnd = escapeSql(underWriteEndDateEnd);

		// Builds an IN list such as ('A','B','C'). Each element is quoted and escaped, with commas
		// between elements but not after the last.
		String riskCodeConditions = "(";
		
		for(int i=0;i<riskCodeArray.length;i++)
		{
			// Only the final element skips the trailing comma. A single-element array gives ('A'),
			// and an empty-string parameter gives ('').
			if(i<(riskCodeArray.length-1))
			{
				riskCodeConditions = riskCodeConditions
						+ "'"+escapeSql(riskCodeArray[i])+"'" 
						+ ",";
			}else{
				riskCodeConditions = riskCodeConditions
						+ "'"+escapeSql(riskCodeArray[i])+"'";
			}
			
		}
		
		// The closing paren makes the text usable directly after "in" in every riskcode filter
		// below. The same string is reused in all eight of those filters.
		riskCodeConditions = riskCodeConditions + ")";

		// Same construction for the band labels. They are compared against amountsection in the
		// outermost where clause, so each entry must match a label exactly, including its Chinese
		// text and spaces.
		String amountBlockConditions = "(";
		
		for(int i=0;i<amountBlockArray.length;i++)
		{
			if(i<(amountBlockArray.length-1))
			{
				amountBlockConditions = amountBlockConditions
						+ "'"+escapeSql(amountBlockArray[i])+"'" 
						+ ",";
			}else{
				amountBlockConditions = amountBlockConditions
						+ "'"+escapeSql(amountBlockArray[i])+"'";
			}
			
		}
		
		amountBlockConditions = amountBlockConditions + ")";
		
		StringBuffer sqlBuffer = new StringBuffer();
		
		// Outermost select (alias rz): filters the merged band rows by amountBlock and orders them
		// by seqno. The selected column names are the ones execute's loop reads by name.
		sqlBuffer.append(" select   amountsection, ");
		sqlBuffer.append(" seqno, ");
		sqlBuffer.append(" dangersl, ");
		sqlBuffer.append(" amount, ");
		sqlBuffer.append(" csshareamount, ");
		sqlBuffer.append(" yeshareamount, ");
		sqlBuffer.append(" lfshareamount, ");
		sqlBuffer.append(" zlshareamount, ");
		sqlBuffer.append(" premium, ");
		sqlBuffer.append(" cssharepremium, ");
		sqlBuffer.append(" yesharepremium, ");
		sqlBuffer.append(" lfsharepremium, ");
		sqlBuffer.append(" zlsharepremium, ");
		sqlBuffer.append(" ldangersl, ");
		sqlBuffer.append(" sumpay, ");
		sqlBuffer.append(" claimpay, ");
		sqlBuffer.append(" cssumpay, ");
		sqlBuffer.append(" yesumpay, ");
		sqlBuffer.append(" lfsumpay, ");
		sqlBuffer.append(" zlsumpay ");
		// Level tz: groups the union of the premium and claim branches by amountsection and seqno.
		// Each branch fills only its own columns with real values and zeros elsewhere, so summing
		// merges them into one row per band.
		sqlBuffer.append(" from     (select   amountsection, ");
		sqlBuffer.append(" seqno, ");
		sqlBuffer.append(" sum(dangersl) as dangersl, ");
		sqlBuffer.append(" sum(amount) as amount, ");
		sqlBuffer.append(" sum(csshareamount) as csshareamount, ");
		sqlBuffer.append(" sum(yeshareamount) as yeshareamount, ");
		sqlBuffer.append(" sum(lfshareamount) as lfshareamount, ");
		sqlBuffer.append(" sum(zlshareamount) as zlshareamount, ");
		sqlBuffer.append(" sum(premium) as premium, ");
		sqlBuffer.append(" sum(cssharepremium) as cssharepremium, ");
		sqlBuffer.append(" sum(yesharepremium) as yesharepremium, ");
		sqlBuffer.append(" sum(lfsharepremium) as lfsharepremium, ");
		sqlBuffer.append(" sum(zlsharepremium) as zlsharepremium, ");
		sqlBuffer.append(" sum(ldangersl) as ldangersl, ");
		sqlBuffer.append(" sum(sumpay) as sumpay, ");
		sqlBuffer.append(" sum(claimpay) as claimpay, ");
		sqlBuffer.append(" sum(yesumpay) as yesumpay, ");
		sqlBuffer.append(" sum(cssumpay) as cssumpay, ");
		sqlBuffer.append(" sum(lfsumpay) as lfsumpay, ");
		sqlBuffer.append(" sum(zlsumpay) as zlsumpay ");
		// Premium branch (alias fr): one row per band, holding how many policy and dangerno pairs
		// fall in it plus the summed amounts and premiums.
		sqlBuffer.append(" from     (select   fr.amountsection as amountsection, ");
		// Maps each band label to its display order 1 to 26. The same decode appears in the claim
		// branch, and both must list the same labels. Otherwise the group by on amountsection and
		// seqno at tz would split a band into two rows.
		sqlBuffer.append(" decode(fr.amountsection,'below 低于-250000',1, ");
		sqlBuffer.append(" '250001-500000',2, ");
		sqlBuffer.append(" '500001-750000',3, ");
		sqlBuffer.append(" '750001-1000000',4, ");
		sqlBuffer.append(" '1000001-1500000',5, ");
		sqlBuffer.append(" '1500001-2000000',6, ");
		sqlBuffer.append(" '2000001-2500000',7, ");
		sqlBuffer.append(" '2500001-3000000',8, ");
		sqlBuffer.append(" '3000001-5000000',9, ");
		sqlBuffer.append(" '5000001-10000000',10, ");
		sqlBuffer.append(" '10000001-15000000',11, ");
		sqlBuffer.append(" '15000001-20000000',12, ");
		sqlBuffer.append(" '20000001-25000000',13, ");
		sqlBuffer.append(" '25000001-30000000',14, ");
		sqlBuffer.append(" '30000001-40000000',15, ");
		sqlBuffer.append(" '40000001-50000000',16, ");
		sqlBuffer.append(" '50000001-60000000',17, ");
		sqlBuffer.append(" '60000001-70000000',18, ");
		sqlBuffer.append(" '70000001-80000000',19, ");
		sqlBuffer.append(" '80000001-90000000',20, ");
		sqlBuffer.append(" '90000001-100000000',21, ");
		sqlBuffer.append(" '100000001-200000000',22, ");
		sqlBuffer.append(" '200000001-300000000',23, ");
		sqlBuffer.append(" '300000001-500000000',24, ");
		sqlBuffer.append(" '500000001-1000000000',25, ");
		sqlBuffer.append(" 'exceeding 超过-1000000000', ");
		sqlBuffer.append(" 26) as seqno, ");
		
		// Counts the rows in the band, and each row is one policyno and dangerno pair after the
		// grouping below. For example, three pairs each with an amount of 600000 give dangersl 3
		// in band '500001-750000'.
		sqlBuffer.append(" count(dangerno) as dangersl, ");
		sqlBuffer.append(" sum(amount) as amount, ");
		sqlBuffer.append(" sum(premium) as premium, ");
		sqlBuffer.append(" sum(csshareamount) as csshareamount, ");
		sqlBuffer.append(" sum(yeshareamount) as yeshareamount, ");
		sqlBuffer.append(" sum(lfshareamount) as lfshareamount, ");
		sqlBuffer.append(" sum(zlshareamount) as zlshareamount, ");
		sqlBuffer.append(" sum(cssharepremium) as cssharepremium, ");
		sqlBuffer.append(" sum(yesharepremium) as yesharepremium, ");
		sqlBuffer.append(" sum(lfsharepremium) as lfsharepremium, ");
		sqlBuffer.append(" sum(zlsharepremium) as zlsharepremium, ");
		// Claim columns are zero here so the sums at level tz come entirely from the claim branch.
		sqlBuffer.append(" 0 as ldangersl, ");
		sqlBuffer.append(" 0 as sumpay, ");
		sqlBuffer.append(" 0 as claimpay, ");
		sqlBuffer.append(" 0 as yesumpay, ");
		sqlBuffer.append(" 0 as cssumpay, ");
		sqlBuffer.append(" 0 as lfsumpay, ");
		sqlBuffer.append(" 0 as zlsumpay ");
		// Assigns a band from the pair's summed amount. CASE takes the first true branch, so the
		// bounds are inclusive on the upper end. For example, 250000 gives 'below 低于-250000',
		// 250000.5 gives '250001-500000', and 1000000000 gives '500000001-1000000000'.
		sqlBuffer.append(" from     (select case  ");
		// Amounts at or below 250000, negative ones included, fall in the lowest band. A null
		// amount matches no branch and yields a null label, which the outermost IN filter then
		// excludes.
		sqlBuffer.append(" when amount <= 250000 then 'below 低于-250000' ");
		sqlBuffer.append(" when amount > 250000 ");
		sqlBuffer.append(" and amount <= 500000 then '250001-500000' ");
		sqlBuffer.append(" when amount > 500000 ");
		sqlBuffer.append(" and amount <= 750000 then '500001-750000' ");
		sqlBuffer.append(" when amount > 750000 ");
		sqlBuffer.append(" and amount <= 1000000 then '750001-1000000' ");
		sqlBuffer.append(" when amount > 1000000 ");
		sqlBuffer.append(" and amount <= 1500000 then '1000001-1500000' ");
		sqlBuffer.append(" when amount > 1500000 ");
		sqlBuffer.append(" and amount <= 2000000 then '1500001-2000000' ");
		sqlBuffer.append(" when amount > 2000000 ");
		sqlBuffer.append(" and amount <= 2500000 then '2000001-2500000' ");
		sqlBuffer.append(" when amount > 2500000 ");
		sqlBuffer.append(" and amount <= 3000000 then '2500001-3000000' ");
		sqlBuffer.append(" when amount > 3000000 ");
		sqlBuffer.append(" and amount <= 5000000 then '3000001-5000000' ");
		sqlBuffer.append(" when amount > 5000000 ");
		sqlBuffer.append(" and amount <= 10000000 then '5000001-10000000' ");
		sqlBuffer.append(" when amount > 10000000 ");
		sqlBuffer.append(" and amount <= 15000000 then '10000001-15000000' ");
		sqlBuffer.append(" when amount > 15000000 ");
		sqlBuffer.append(" and amount <= 20000000 then '15000001-20000000' ");
		sqlBuffer.append(" when amount > 20000000 ");
		sqlBuffer.append(" and amount <= 25000000 then '20000001-25000000' ");
		sqlBuffer.append(" when amount > 25000000 ");
		sqlBuffer.append(" and amount <= 30000000 then '25000001-30000000' ");
		sqlBuffer.append(" when amount > 30000000 ");
		sqlBuffer.append(" and amount <= 40000000 then '30000001-40000000' ");
		sqlBuffer.append(" when amount > 40000000 ");
		sqlBuffer.append(" and amount <= 50000000 then '40000001-50000000' ");
		sqlBuffer.append(" when amount > 50000000 ");
		sqlBuffer.append(" and amount <= 60000000 then '50000001-60000000' ");
		sqlBuffer.append(" when amount > 60000000 ");
		sqlBuffer.append(" and amount <= 70000000 then '60000001-70000000' ");
		sqlBuffer.append(" when amount > 70000000 ");
		sqlBuffer.append(" and amount <= 80000000 then '70000001-80000000' ");
		sqlBuffer.append(" when amount > 80000000 ");
		sqlBuffer.append(" and amount <= 90000000 then '80000001-90000000' ");
		sqlBuffer.append(" when amount > 90000000 ");
		sqlBuffer.append(" and amount <= 100000000 then '90000001-100000000' ");
		sqlBuffer.append(" when amount > 100000000 ");
		sqlBuffer.append(" and amount <= 200000000 then '100000001-200000000' ");
		sqlBuffer.append(" when amount > 200000000 ");
		sqlBuffer.append(" and amount <= 300000000 then '200000001-300000000' ");
		sqlBuffer.append(" when amount > 300000000 ");
		sqlBuffer.append(" and amount <= 500000000 then '300000001-500000000' ");
		sqlBuffer.append(" when amount > 500000000 ");
		sqlBuffer.append(" and amount <= 1000000000 then '500000001-1000000000' ");
		// Reached only for amounts above 1000000000, because the value 1000000000 itself has
		// already matched the previous branch.
		sqlBuffer.append(" when amount >= 1000000000 then 'exceeding 超过-1000000000' ");
		sqlBuffer.append(" end as amountsection, ");
		sqlBuffer.append(" policyno, ");
		sqlBuffer.append(" dangerno, ");
		sqlBuffer.append(" amount, ");
		sqlBuffer.append(" premium, ");
		sqlBuffer.append(" csshareamount, ");
		sqlBuffer.append(" yeshareamount, ");
		sqlBuffer.append(" lfshareamount, ");
		sqlBuffer.append(" zlshareamount, ");
		sqlBuffer.append(" cssharepremium, ");
		sqlBuffer.append(" yesharepremium, ");
		sqlBuffer.append(" lfsharepremium, ");
		sqlBuffer.append(" zlsharepremium ");
		// Regroups the policy and endorsement rows of subquery t by policyno and dangerno. A pair
		// with both kinds of rows gets one combined amount, and only then is it banded.
		sqlBuffer.append(" from   (select   policyno, ");
		sqlBuffer.append(" dangerno, ");
		sqlBuffer.append(" sum(amount) as amount, ");
		sqlBuffer.append(" sum(premium) as premium, ");
		sqlBuffer.append(" sum(csshareamount) as csshareamount, ");
		sqlBuffer.append(" sum(yeshareamount) as yeshareamount, ");
		sqlBuffer.append(" sum(lfshareamount) as lfshareamount, ");
		sqlBuffer.append(" sum(zlshareamount) as zlshareamount, ");
		sqlBuffer.append(" sum(cssharepremium) as cssharepremium, ");
		sqlBuffer.append(" sum(yesharepremium) as yesharepremium, ");
		sqlBuffer.append(" sum(lfsharepremium) as lfsharepremium, ");
		sqlBuffer.append(" sum(zlsharepremium) as zlsharepremium ");
		// Policy part of t: rows with opttype 'P', linked to fcorepolicy by repolicyno and to
		// prpcdangerunit by policyno and dangerno. Inner joins drop rows without a matching danger
		// unit.
		sqlBuffer.append(" from     (select   bc.policyno, ");
		sqlBuffer.append(" co.dangerno, ");
		sqlBuffer.append(" sum(bc.amount) as amount, ");
		sqlBuffer.append(" sum(bc.premium) as premium, ");
		// Splits amount and premium into per-mode columns. Code '231' feeds cs, '221' feeds ye,
		// '391' feeds lf, and '181' or '182' feeds zl. Rows with any other mode count only toward
		// the plain totals.
		sqlBuffer.append(" sum(decode(bc.reinsmode,'231',bc.amount, ");
		sqlBuffer.append(" 0)) as csshareamount, ");
		sqlBuffer.append(" sum(decode(bc.reinsmode,'221',bc.amount, ");
		sqlBuffer.append(" 0)) as yeshareamount, ");
		sqlBuffer.append(" sum(decode(bc.reinsmode,'391',bc.amount, ");
		sqlBuffer.append(" 0)) as lfshareamount, ");
		sqlBuffer.append(" sum(decode(bc.reinsmode,'181',bc.amount, ");
		sqlBuffer.append(" '182',bc.amount, ");
		sqlBuffer.append(" 0)) as zlshareamount, ");
		sqlBuffer.append(" sum(decode(bc.reinsmode,'231',bc.premium, ");
		sqlBuffer.append(" 0)) as cssharepremium, ");
		sqlBuffer.append(" sum(decode(bc.reinsmode,'221',bc.premium, ");
		sqlBuffer.append(" 0)) as yesharepremium, ");
		sqlBuffer.append(" sum(decode(bc.reinsmode,'391',bc.premium, ");
		sqlBuffer.append(" 0)) as lfsharepremium, ");
		sqlBuffer.append(" sum(decode(bc.reinsmode,'181',bc.premium, ");
		sqlBuffer.append(" '182',bc.premium, ");
		sqlBuffer.append(" 0)) as zlsharepremium ");
		// Old-style comma joins; the join conditions sit in the where clause that follows.
		sqlBuffer.append(" from     fsobranch bc, ");
		sqlBuffer.append(" fcorepolicy co,prpcdangerunit cu ");
		sqlBuffer.append(" where    bc.recertifyno = co.repolicyno ");
		sqlBuffer.append(" and co.policyno=cu.policyno and co.dangerno=cu.dangerno ");
		
		sqlBuffer.append(" and bc.opttype = 'P' ");
		// Policy start date filter, inclusive at both ends. to_date with only a date part means
		// midnight, so a startdate carrying a later time on the end day falls outside.
		sqlBuffer.append(" and co.startdate between to_date('"+startInsuranceDate+"','yyyy-mm-dd') ");
		sqlBuffer.append(" and to_date('"+endInsuranceDate+"','yyyy-mm-dd') ");
		// Only records whose underwriteflag is '1' or '3' are included, here and in every other
		// underwriteflag filter below.
		sqlBuffer.append(" and co.underwriteflag in ('1', ");
		sqlBuffer.append(" '3') ");
		sqlBuffer.append(" and co.riskcode in "+riskCodeConditions+" ");
		// Keeps a policy record only if its recertifyno has at least one fsobranchd row with mode
		// '231' or '221' and paytype 'P'. The record's own amounts from all modes are then summed,
		// not just those two.
		sqlBuffer.append(" and exists (select 1                          from fsobranchd chd  ");
        sqlBuffer.append("         where chd.recertifyno = bc.recertifyno ");
        sqlBuffer.append("                and chd.reinsmode  in (  '231' , '221' ) ");
		sqlBuffer.append("            and chd.paytype in ('P'))");
		sqlBuffer.append(" group by bc.policyno, co.dangerno ");
		// Endorsement part of t: rows with opttype 'E', reached through fporeendor to prpphead and
		// prpcmain. The start date and underwriteflag filters apply to the main policy record, cm,
		// instead of fcorepolicy.
		sqlBuffer.append(" union all ");
		sqlBuffer.append(" select   bc.policyno, ");
		sqlBuffer.append(" po.dangerno, ");
		sqlBuffer.append(" sum(bc.amount) as amount, ");
		sqlBuffer.append(" sum(bc.premium) as premium, ");
		sqlBuffer.append(" sum(decode(bc.reinsmode,'231',bc.amount, ");
		sqlBuffer.append(" 0)) as csshareamount, ");
		sqlBuffer.append(" sum(decode(bc.reinsmode,'221',bc.amount, ");
		sqlBuffer.append(" 0)) as yeshareamount, ");
		sqlBuffer.append(" sum(decode(bc.reinsmode,'391',bc.amount, ");
		sqlBuffer.append(" 0)) as lfshareamount, ");
		sqlBuffer.append(" sum(decode(bc.reinsmode,'181',bc.amount, ");
		sqlBuffer.append(" '182',bc.amount, ");
		sqlBuffer.append(" 0)) as zlshareamount, ");
		sqlBuffer.append(" sum(decode(bc.reinsmode,'231',bc.premium, ");
		sqlBuffer.append(" 0)) as cssharepremium, ");
		sqlBuffer.append(" sum(decode(bc.reinsmode,'221',bc.premium, ");
		sqlBuffer.append(" 0)) as yesharepremium, ");
		sqlBuffer.append(" sum(decode(bc.reinsmode,'391',bc.premium, ");
		sqlBuffer.append(" 0)) as lfsharepremium, ");
		sqlBuffer.append(" sum(decode(bc.reinsmode,'181',bc.premium, ");
		sqlBuffer.append(" '182',bc.premium, ");
		sqlBuffer.append(" 0)) as zlsharepremium ");
		sqlBuffer.append(" from     fsobranch bc, ");
		sqlBuffer.append(" fporeendor po, ");
		sqlBuffer.append(" prpphead ph, ");
		sqlBuffer.append(" prpcmain cm ");
		sqlBuffer.append(" where    bc.recertifyno = po.reendorno ");
		sqlBuffer.append(" and po.endorno = ph.endorseno ");
		sqlBuffer.append(" and po.policyno = cm.policyno ");
		sqlBuffer.append(" and bc.opttype = 'E' ");
		// The endorsement date bounds are optional and independent. Each one is applied to the
		// later of validdate and underwritedate only when it was supplied, so giving just one of
		// them leaves the other side open.
		if(validdateStart != null && !"".equals(validdateStart))
		{
		sqlBuffer.append("  and greatest(ph.validdate,ph.underwriteenddate) >= to_date('"+validdateStart+"','yyyy-mm-dd')   ");
		}
		if(validdateEnd != null && !"".equals(validdateEnd))
		{
		sqlBuffer.append("  and greatest(ph.validdate,ph.underwriteenddate) <= to_date('"+validdateEnd+"','yyyy-mm-dd')   ");
		}
		sqlBuffer.append(" and cm.startdate between to_date('"+startInsuranceDate+"','yyyy-mm-dd') ");
		sqlBuffer.append(" and to_date('"+endInsuranceDate+"','yyyy-mm-dd') ");
		sqlBuffer.append(" and cm.underwriteflag in ('1', ");
		sqlBuffer.append(" '3') ");
		// The endorsement part filters on the branch row's own riskcode, while the policy part
		// filters on fcorepolicy's riskcode.
		sqlBuffer.append(" and bc.riskcode in "+riskCodeConditions+" ");
		sqlBuffer.append(" and exists (select 1                          from fsobranchd chd  ");
        sqlBuffer.append("         where chd.recertifyno = bc.recertifyno ");
        sqlBuffer.append("                and chd.reinsmode  in (  '231' , '221' ) ");
		// Same existence rule as the policy part, but it requires paytype 'E' on the fsobranchd
		// row.
		sqlBuffer.append("            and chd.paytype in ('E'))");
		sqlBuffer.append(" group by bc.policyno, po.dangerno ");
		// Closes t. The order by at this level only sorts the intermediate rows; the band order of
		// the result comes from the outermost order by.
		sqlBuffer.append(") t ");
		sqlBuffer.append(" group by policyno, ");
		sqlBuffer.append(" dangerno ");
		sqlBuffer.append(" order by policyno, ");
		sqlBuffer.append(" dangerno) r) fr ");
		// One row per band label present in the premium data. Bands with no pairs produce no row
		// here, and the Java side keeps their pre-created rows.
		sqlBuffer.append(" group by fr.amountsection ");
		sqlBuffer.append(" union all ");
		// Claim branch (alias tr): one row per band, holding the count of pairs with claims and
		// the summed claim values. Each pair is banded by its premium-side amount from subquery n,
		// not by a claim value.
		sqlBuffer.append(" select   tr.amountsection as amountsection, ");
		sqlBuffer.append(" decode(amountsection,'below 低于-250000',1, ");
		sqlBuffer.append(" '250001-500000',2, ");
		sqlBuffer.append(" '500001-750000',3, ");
		sqlBuffer.append(" '750001-1000000',4, ");
		sqlBuffer.append(" '1000001-1500000',5, ");
		sqlBuffer.append(" '1500001-2000000',6, ");
		sqlBuffer.append(" '2000001-2500000',7, ");
		sqlBuffer.append(" '2500001-3000000',8, ");
		sqlBuffer.append(" '3000001-5000000',9, ");
		sqlBuffer.append(" '5000001-10000000',10, ");
		sqlBuffer.append(" '10000001-15000000',11, ");
		sqlBuffer.append(" '15000001-20000000',12, ");
		sqlBuffer.append(" '20000001-25000000',13, ");
		sqlBuffer.append(" '25000001-30000000',14, ");
		sqlBuffer.append(" '30000001-40000000',15, ");
		sqlBuffer.append(" '40000001-50000000',16, ");
		sqlBuffer.append(" '50000001-60000000',17, ");
		sqlBuffer.append(" '60000001-70000000',18, ");
		sqlBuffer.append(" '70000001-80000000',19, ");
		sqlBuffer.append(" '80000001-90000000',20, ");
		sqlBuffer.append(" '90000001-100000000',21, ");
		sqlBuffer.append(" '100000001-200000000',22, ");
		sqlBuffer.append(" '200000001-300000000',23, ");
		sqlBuffer.append(" '300000001-500000000',24, ");
		sqlBuffer.append(" '500000001-1000000000',25, ");
		sqlBuffer.append(" 'exceeding 超过-1000000000',26) as seqno, ");
		
		// Premium-side columns are zero here so the sums at level tz take them from the premium
		// branch only.
		sqlBuffer.append(" 0 as dangersl, ");
		
		sqlBuffer.append(" 0 as amount, ");
		sqlBuffer.append(" 0 as premium, ");
		sqlBuffer.append(" 0 as csshareamount, ");
		sqlBuffer.append(" 0 as yeshareamount, ");
		sqlBuffer.append(" 0 as lfshareamount, ");
		sqlBuffer.append(" 0 as zlshareamount, ");
		sqlBuffer.append(" 0 as cssharepremium, ");
		sqlBuffer.append(" 0 as yesharepremium, ");
		sqlBuffer.append(" 0 as lfsharepremium, ");
		sqlBuffer.append(" 0 as zlsharepremium, ");
		
		// Counts the claim pairs that survived the join of m and n in this band. For example, two
		// pairs each with amount 300000 give ldangersl 2 in '250001-500000'.
		sqlBuffer.append(" count(dangerno) as ldangersl, ");
		sqlBuffer.append(" sum(sumpay) as sumpay, ");
		sqlBuffer.append(" sum(claimpay) as claimpay, ");
		sqlBuffer.append(" sum(yesumpay) as yesumpay, ");
		sqlBuffer.append(" sum(cssumpay) as cssumpay, ");
		sqlBuffer.append(" sum(lfsumpay) as lfsumpay, ");
		sqlBuffer.append(" sum(zlsumpay) as zlsumpay ");
		// The same band CASE as in the premium branch, applied to n.amount. Both copies must stay
		// identical so that a pair's premium and claim figures land in the same band.
		sqlBuffer.append(" from     (select case  ");
		sqlBuffer.append(" when amount <= 250000 then 'below 低于-250000' ");
		sqlBuffer.append(" when amount > 250000 ");
		sqlBuffer.append(" and amount <= 500000 then '250001-500000' ");
		sqlBuffer.append(" when amount > 500000 ");
		sqlBuffer.append(" and amount <= 750000 then '500001-750000' ");
		sqlBuffer.append(" when amount > 750000 ");
		sqlBuffer.append(" and amount <= 1000000 then '750001-1000000' ");
		sqlBuffer.append(" when amount > 1000000 ");
		sqlBuffer.append(" and amount <= 1500000 then '1000001-1500000' ");
		sqlBuffer.append(" when amount > 1500000 ");
		sqlBuffer.append(" and amount <= 2000000 then '1500001-2000000' ");
		sqlBuffer.append(" when amount > 2000000 ");
		sqlBuffer.append(" and amount <= 2500000 then '2000001-2500000' ");
		sqlBuffer.append(" when amount > 2500000 ");
		sqlBuffer.append(" and amount <= 3000000 then '2500001-3000000' ");
		sqlBuffer.append(" when amount > 3000000 ");
		sqlBuffer.append(" and amount <= 5000000 then '3000001-5000000' ");
		sqlBuffer.append(" when amount > 5000000 ");
		sqlBuffer.append(" and amount <= 10000000 then '5000001-10000000' ");
		sqlBuffer.append(" when amount > 10000000 ");
		sqlBuffer.append(" and amount <= 15000000 then '10000001-15000000' ");
		sqlBuffer.append(" when amount > 15000000 ");
		sqlBuffer.append(" and amount <= 20000000 then '15000001-20000000' ");
		sqlBuffer.append(" when amount > 20000000 ");
		sqlBuffer.append(" and amount <= 25000000 then '20000001-25000000' ");
		sqlBuffer.append(" when amount > 25000000 ");
		sqlBuffer.append(" and amount <= 30000000 then '25000001-30000000' ");
		sqlBuffer.append(" when amount > 30000000 ");
		sqlBuffer.append(" and amount <= 40000000 then '30000001-40000000' ");
		sqlBuffer.append(" when amount > 40000000 ");
		sqlBuffer.append(" and amount <= 50000000 then '40000001-50000000' ");
		sqlBuffer.append(" when amount > 50000000 ");
		sqlBuffer.append(" and amount <= 60000000 then '50000001-60000000' ");
		sqlBuffer.append(" when amount > 60000000 ");
		sqlBuffer.append(" and amount <= 70000000 then '60000001-70000000' ");
		sqlBuffer.append(" when amount > 70000000 ");
		sqlBuffer.append(" and amount <= 80000000 then '70000001-80000000' ");
		sqlBuffer.append(" when amount > 80000000 ");
		sqlBuffer.append(" and amount <= 90000000 then '80000001-90000000' ");
		sqlBuffer.append(" when amount > 90000000 ");
		sqlBuffer.append(" and amount <= 100000000 then '90000001-100000000' ");
		sqlBuffer.append(" when amount > 100000000 ");
		sqlBuffer.append(" and amount <= 200000000 then '100000001-200000000' ");
		sqlBuffer.append(" when amount > 200000000 ");
		sqlBuffer.append(" and amount <= 300000000 then '200000001-300000000' ");
		sqlBuffer.append(" when amount > 300000000 ");
		sqlBuffer.append(" and amount <= 500000000 then '300000001-500000000' ");
		sqlBuffer.append(" when amount > 500000000 ");
		sqlBuffer.append(" and amount <= 1000000000 then '500000001-1000000000' ");
		sqlBuffer.append(" when amount >= 1000000000 then 'exceeding 超过-1000000000' ");
		sqlBuffer.append(" end as amountsection, ");
		sqlBuffer.append(" policyno, ");
		sqlBuffer.append(" dangerno, ");
		sqlBuffer.append(" amount, ");
		
		sqlBuffer.append(" sumpay, ");
		sqlBuffer.append(" claimpay, ");
		sqlBuffer.append(" yesumpay, ");
		sqlBuffer.append(" cssumpay, ");
		sqlBuffer.append(" lfsumpay, ");
		sqlBuffer.append(" zlsumpay ");
		// Joins the claim figures m with the amounts n on policyno and dangerno. A claim pair with
		// no matching amount in n is dropped, and a pair in n with no claims does not appear here.
		sqlBuffer.append(" from   (select m.policyno as policyno, ");
		sqlBuffer.append(" m.dangerno as dangerno, ");
		sqlBuffer.append(" n.amount as amount, ");
		sqlBuffer.append(" m.sumpay as sumpay, ");
		sqlBuffer.append(" m.claimpay as claimpay, ");
		sqlBuffer.append(" m.yesumpay as yesumpay, ");
		sqlBuffer.append(" m.cssumpay as cssumpay, ");
		sqlBuffer.append(" m.lfsumpay as lfsumpay, ");
		sqlBuffer.append(" m.zlsumpay as zlsumpay ");
		// Level m: merges the sumpay and claimpay rows with the per-mode rows by policyno and
		// dangerno. Each of the two union parts fills its own columns and leaves zeros in the
		// others.
		sqlBuffer.append(" from   (select   policyno, ");
		sqlBuffer.append(" dangerno, ");
		sqlBuffer.append(" sum(sumpay) as sumpay, ");
		sqlBuffer.append(" sum(claimpay) as claimpay, ");
		sqlBuffer.append(" sum(yesumpay) as yesumpay, ");
		sqlBuffer.append(" sum(cssumpay) as cssumpay, ");
		sqlBuffer.append(" sum(lfsumpay) as lfsumpay, ");
		sqlBuffer.append(" sum(zlsumpay) as zlsumpay ");
		// Collapses the sumpay and claimpay sources into one row per pair, with the per-mode
		// columns set to zero.
		sqlBuffer.append(" from     (select   policyno, ");
		sqlBuffer.append(" dangerno, ");
		sqlBuffer.append(" sum(sumpay) as sumpay, ");
		sqlBuffer.append(" sum(claimpay) as claimpay, ");
		sqlBuffer.append(" 0 as yesumpay, ");
		sqlBuffer.append(" 0 as cssumpay, ");
		sqlBuffer.append(" 0 as lfsumpay, ");
		sqlBuffer.append(" 0 as zlsumpay ");
		// sumpay source: florepay rows whose compensation record has underwriteflag '1' or '3' and
		// an underwrite end date inside the start-to-end window. The end bound runs through
		// 23:59:59.
		sqlBuffer.append(" from     (select   lo.policyno, ");
		sqlBuffer.append(" lo.dangerno, ");
		sqlBuffer.append(" sum(lo.sumpay) as sumpay, ");
		sqlBuffer.append(" 0 as claimpay ");
		sqlBuffer.append(" from     florepay lo, ");
		sqlBuffer.append(" prplcompensate s, ");
		sqlBuffer.append(" prplclaim lc, ");
		sqlBuffer.append(" prpcmain cm ");
		sqlBuffer.append(" where    lo.claimno = s.compensateno ");
		sqlBuffer.append(" and s.claimno = lc.claimno ");
		sqlBuffer.append(" and lc.policyno = cm.policyno ");
		sqlBuffer.append(" and s.underwriteflag in ('1', ");
		sqlBuffer.append(" '3') ");
		// The window covers whole days: the start bound begins at 00:00:00 and the end bound runs
		// through 23:59:59. An end date given as a plain day therefore includes that entire day.
		sqlBuffer.append(" and s.underwriteenddate between to_date('"+underWriteEndDateStart+" 00:00:00','YYYY-MM-DD HH24:MI:SS') ");
		sqlBuffer.append(" and to_date('"+underWriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS') ");
		sqlBuffer.append(" and cm.startdate between to_date('"+startInsuranceDate+"','yyyy-mm-dd') ");
		sqlBuffer.append(" and to_date('"+endInsuranceDate+"','yyyy-mm-dd') ");
		sqlBuffer.append(" and cm.riskcode in "+riskCodeConditions+" ");
		// Keeps only repayments whose repayno has an fsobranchd row with mode '231' and paytype
		// 'C' or 'F'. The full sumpay of the florepay row is then summed.
		sqlBuffer.append(" and exists (select 1 ");
		sqlBuffer.append(" from   fsobranchd bd ");
		sqlBuffer.append(" where  bd.recertifyno = lo.repayno ");
		sqlBuffer.append(" and bd.reinsmode in ('231') ");
		sqlBuffer.append(" and bd.paytype in ('C','F')) ");
		sqlBuffer.append(" group by lo.policyno, ");
		sqlBuffer.append(" lo.dangerno ");
		// The claimpay part (alias zl) unions a positive part with a negated part, and both are
		// grouped by pair in the select that follows.
		sqlBuffer.append(" union all ");
		sqlBuffer.append(" select   policyno, ");
		sqlBuffer.append(" dangerno, ");
		sqlBuffer.append(" 0 as sumpay, ");
		sqlBuffer.append(" sum(claimpay) as claimpay ");
		// Positive part: the payvalue of paytype 'O' rows, for claims with claimdate up to the end
		// bound that were neither closed nor cancelled on or before it. A null endcasedate or
		// canceldate counts as still open.
		sqlBuffer.append(" from     (select   lo.policyno, ");
		sqlBuffer.append(" lo.dangerno, ");
		sqlBuffer.append(" sum(bd.payvalue) as claimpay ");
		sqlBuffer.append(" from     florepay lo, ");
		sqlBuffer.append(" prplclaim lc, ");
		sqlBuffer.append(" fsobranchd bd, ");
		sqlBuffer.append(" prpcmain cm ");
		sqlBuffer.append(" where    lo.claimno = lc.claimno ");
		sqlBuffer.append(" and lo.repayno = bd.recertifyno ");
		sqlBuffer.append(" and lc.policyno = cm.policyno ");
		// The join already limits bd to paytype 'O', so the exists check on mode '231' and paytype
		// 'O' is what restricts these rows to repayments carrying a '231' entry.
		sqlBuffer.append(" and bd.paytype in ('O') ");
		sqlBuffer.append(" and lc.claimdate <= to_date('"+underWriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS') ");
		sqlBuffer.append(" and (lc.endcasedate is null  ");
		sqlBuffer.append(" or lc.endcasedate > to_date('"+underWriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS')) ");
		sqlBuffer.append(" and (lc.canceldate is null ");
		sqlBuffer.append(" or lc.canceldate > to_date('"+underWriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS')) ");
		sqlBuffer.append(" and cm.startdate between to_date('"+startInsuranceDate+"','yyyy-mm-dd') ");
		sqlBuffer.append(" and to_date('"+endInsuranceDate+"','yyyy-mm-dd') ");
		sqlBuffer.append(" and cm.riskcode in "+riskCodeConditions+" ");
		sqlBuffer.append(" and exists (select 1 ");
		sqlBuffer.append(" from   fsobranchd bd ");
		sqlBuffer.append(" where  bd.recertifyno = lo.repayno ");
		sqlBuffer.append(" and bd.reinsmode in ('231') ");
		sqlBuffer.append(" and bd.paytype in ('O')) ");
		sqlBuffer.append(" group by lo.policyno, ");
		sqlBuffer.append(" lo.dangerno ");
		// Negated part: paytype 'C' and 'F' values underwritten up to the end bound, on claims
		// still open at it. They are subtracted from the 'O' total above; for example, 'O' of 100
		// with 'C' of 40 gives claimpay 60.
		sqlBuffer.append(" union all ");
		sqlBuffer.append(" select   lo.policyno, ");
		sqlBuffer.append(" lo.dangerno, ");
		sqlBuffer.append(" (-1) * sum(bd.payvalue) as claimpay ");
		sqlBuffer.append(" from     prplclaim lc, ");
		sqlBuffer.append(" prplcompensate s, ");
		sqlBuffer.append(" fsobranchd bd, ");
		sqlBuffer.append(" florepay lo, ");
		sqlBuffer.append(" prpcmain cm ");
		sqlBuffer.append(" where    lc.claimno = s.claimno ");
		// This part links florepay through mainclaimno to the compensation number, unlike the
		// sumpay part, which uses claimno.
		sqlBuffer.append(" and s.compensateno = lo.mainclaimno ");
		sqlBuffer.append(" and bd.recertifyno = lo.repayno ");
		sqlBuffer.append(" and lc.policyno = cm.policyno ");
		sqlBuffer.append(" and lc.claimdate <= to_date('"+underWriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS') ");
		sqlBuffer.append(" and (lc.endcasedate is null  ");
		sqlBuffer.append(" or lc.endcasedate > to_date('"+underWriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS')) ");
		sqlBuffer.append(" and bd.paytype in ('C', ");
		sqlBuffer.append(" 'F') ");
		sqlBuffer.append(" and s.underwriteflag in ('1', ");
		sqlBuffer.append(" '3') ");
		sqlBuffer.append(" and s.underwriteenddate <= to_date('"+underWriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS') ");
		sqlBuffer.append(" and cm.startdate between to_date('"+startInsuranceDate+"','yyyy-mm-dd') ");
		sqlBuffer.append(" and to_date('"+endInsuranceDate+"','yyyy-mm-dd') ");
		sqlBuffer.append(" and cm.riskcode in "+riskCodeConditions+" ");
		sqlBuffer.append(" and exists (select 1 ");
		sqlBuffer.append(" from   fsobranchd hd ");
		sqlBuffer.append(" where  hd.recertifyno = lo.repayno ");
		sqlBuffer.append(" and hd.reinsmode in ('231') ");
		sqlBuffer.append(" and hd.paytype in ('C', ");
		sqlBuffer.append(" 'F')) ");
		sqlBuffer.append(" group by lo.policyno, ");
		sqlBuffer.append(" lo.dangerno ) zl ");
		sqlBuffer.append(" group by policyno, ");
		sqlBuffer.append(" dangerno) l ");
		sqlBuffer.append(" group by policyno, ");
		sqlBuffer.append(" dangerno ");
		// Per-mode claim figures (alias i): three union parts summed per pair. The first takes 'O'
		// values on open claims, the second subtracts 'C'/'F' values underwritten by the end bound
		// on open claims, and the third adds 'C'/'F' values underwritten inside the start-to-end
		// window.
		sqlBuffer.append(" union all ");
		sqlBuffer.append(" select   policyno, ");
		sqlBuffer.append(" dangerno, ");
		sqlBuffer.append(" 0 as sumpay, ");
		sqlBuffer.append(" 0 as claimpay, ");
		sqlBuffer.append(" sum(yesumpay) as yesumpay, ");
		sqlBuffer.append(" sum(cssumpay) as cssumpay, ");
		sqlBuffer.append(" sum(lfsumpay) as lfsumpay, ");
		sqlBuffer.append(" sum(zlsumpay) as zlsumpay ");
		// First part: 'O' values split by mode code, for claims reported by the end bound and not
		// closed or cancelled by it. There is no exists filter on mode here, so every mode
		// contributes to its own column.
		sqlBuffer.append(" from     (select   rp.policyno, ");
		sqlBuffer.append(" rp.dangerno, ");
		sqlBuffer.append(" sum(decode(bd.reinsmode,'231',bd.payvalue, ");
		sqlBuffer.append(" 0)) as cssumpay, ");
		sqlBuffer.append(" sum(decode(bd.reinsmode,'221',bd.payvalue, ");
		sqlBuffer.append(" 0)) as yesumpay, ");
		sqlBuffer.append(" sum(decode(bd.reinsmode,'391',bd.payvalue, ");
		sqlBuffer.append(" 0)) as lfsumpay, ");
		sqlBuffer.append(" sum(decode(bd.reinsmode,'181',bd.payvalue, ");
		sqlBuffer.append(" '182',bd.payvalue, ");
		sqlBuffer.append(" 0)) as zlsumpay ");
		sqlBuffer.append(" from     fsobranchd bd, ");
		sqlBuffer.append(" florepay rp, ");
		sqlBuffer.append(" prplclaim cl, ");
		sqlBuffer.append(" prpcmain cm ");
		sqlBuffer.append(" where    bd.recertifyno = rp.repayno ");
		sqlBuffer.append(" and rp.claimno = cl.claimno ");
		sqlBuffer.append(" and cl.policyno = cm.policyno ");
		sqlBuffer.append(" and bd.paytype in ('O') ");
		sqlBuffer.append(" and (cl.endcasedate is null ");
		sqlBuffer.append(" or cl.endcasedate > to_date('"+underWriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS')) ");
		sqlBuffer.append(" and cl.claimdate <= to_date('"+underWriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS') ");
		sqlBuffer.append(" and (cl.canceldate is null  ");
		sqlBuffer.append(" or cl.canceldate > to_date('"+underWriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS')) ");
		sqlBuffer.append(" and cm.startdate between to_date('"+startInsuranceDate+"','yyyy-mm-dd') ");
		sqlBuffer.append(" and to_date('"+endInsuranceDate+"','yyyy-mm-dd') ");
		sqlBuffer.append(" and cm.riskcode in "+riskCodeConditions+" ");
		sqlBuffer.append(" group by rp.policyno,rp.dangerno ");
		// Second part: the same mode split, negated, for 'C'/'F' values underwritten up to the end
		// bound on claims still open at it. This part has no canceldate condition.
		sqlBuffer.append(" union all ");
		sqlBuffer.append(" select   rp.policyno, ");
		sqlBuffer.append(" rp.dangerno, ");
		sqlBuffer.append(" (-1)*sum(decode(bd.reinsmode,'231',bd.payvalue, ");
		sqlBuffer.append(" 0)) as cssumpay, ");
		sqlBuffer.append(" (-1)*sum(decode(bd.reinsmode,'221',bd.payvalue, ");
		sqlBuffer.append(" 0)) as yesumpay, ");
		sqlBuffer.append(" (-1)*sum(decode(bd.reinsmode,'391',bd.payvalue, ");
		sqlBuffer.append(" 0)) as lfsumpay, ");
		sqlBuffer.append(" (-1)*sum(decode(bd.reinsmode,'181',bd.payvalue, ");
		sqlBuffer.append(" '182',bd.payvalue, ");
		sqlBuffer.append(" 0)) as zlsumpay ");
		sqlBuffer.append(" from     fsobranchd bd, ");
		sqlBuffer.append(" florepay rp, ");
		sqlBuffer.append(" prplcompensate s, ");
		sqlBuffer.append(" prplclaim cl, ");
		sqlBuffer.append(" prpcmain cm ");
		sqlBuffer.append(" where    bd.recertifyno = rp.repayno ");
		sqlBuffer.append(" and rp.claimno = s.compensateno ");
		sqlBuffer.append(" and s.claimno = cl.claimno ");
		sqlBuffer.append(" and cl.policyno = cm.policyno ");
		sqlBuffer.append(" and cl.claimdate <= to_date('"+underWriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS') ");
		sqlBuffer.append(" and (cl.endcasedate is null  ");
		sqlBuffer.append(" or cl.endcasedate > to_date('"+underWriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS')) ");
		sqlBuffer.append(" and bd.paytype in ('C', ");
		sqlBuffer.append(" 'F') ");
		sqlBuffer.append(" and s.underwriteflag in ('1', ");
		sqlBuffer.append(" '3') ");
		sqlBuffer.append(" and s.underwriteenddate <= to_date('"+underWriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS') ");
		sqlBuffer.append(" and cm.startdate between to_date('"+startInsuranceDate+"','yyyy-mm-dd') ");
		sqlBuffer.append(" and to_date('"+endInsuranceDate+"','yyyy-mm-dd') ");
		sqlBuffer.append(" and cm.riskcode in "+riskCodeConditions+" ");
		sqlBuffer.append(" group by rp.policyno, rp.dangerno");
		// Third part: 'C'/'F' values underwritten inside the window, with no open-claim condition.
		// For a claim closed before the end bound, only this part contributes, so cssumpay equals
		// its '231' payments in the window.
		sqlBuffer.append(" union all select rp.policyno,rp.dangerno, ");
		sqlBuffer.append(" sum(decode(bd.reinsmode, '231', bd.payvalue, 0)) as cssumpay, ");
		sqlBuffer.append(" sum(decode(bd.reinsmode, '221', bd.payvalue, 0)) as yesumpay, ");
		sqlBuffer.append(" sum(decode(bd.reinsmode, '391', bd.payvalue, 0)) as lfsumpay, ");
		sqlBuffer.append(" sum(decode(bd.reinsmode, ");
		sqlBuffer.append(" '181', ");
		sqlBuffer.append(" bd.payvalue, ");
		sqlBuffer.append(" '182', ");
		sqlBuffer.append(" bd.payvalue, ");
		sqlBuffer.append(" 0)) as zlsumpay ");
		sqlBuffer.append(" from fsobranchd     bd, ");
		sqlBuffer.append(" florepay       rp, ");
		sqlBuffer.append(" prplcompensate s, ");
		sqlBuffer.append(" prplclaim      cl, ");
		sqlBuffer.append(" prpcmain       cm ");
		sqlBuffer.append(" where bd.recertifyno = rp.repayno ");
		sqlBuffer.append(" and rp.claimno = s.compensateno ");
		sqlBuffer.append(" and s.claimno = cl.claimno ");
		sqlBuffer.append(" and cl.policyno = cm.policyno ");
		sqlBuffer.append(" and bd.paytype in ('C', 'F') ");
		sqlBuffer.append(" and s.underwriteflag in ('1', '3') ");
		// Open claims see both the second and third parts. A '231' payment of 40 underwritten
		// inside the window is subtracted as -40 and added back as +40, leaving the 'O' value
		// untouched.
		sqlBuffer.append(" and s.underwriteenddate between ");
		sqlBuffer.append(" to_date('"+underWriteEndDateStart+" 00:00:00','YYYY-MM-DD HH24:MI:SS') and ");
		sqlBuffer.append(" to_date('"+underWriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS') ");
		sqlBuffer.append(" and cm.startdate between ");
		sqlBuffer.append(" to_date('"+startInsuranceDate+"', 'yyyy-mm-dd') and ");
		sqlBuffer.append(" to_date('"+endInsuranceDate+"', 'yyyy-mm-dd') ");
		sqlBuffer.append(" and cm.riskcode in "+riskCodeConditions+" ");
		sqlBuffer.append(" group by rp.policyno, rp.dangerno ");
		// Closes i and groups it per pair, then closes the second union part of l. The group by
		// that follows merges both parts into m.
		sqlBuffer.append("  ) i group by policyno, ");
		sqlBuffer.append(" dangerno) l ");
		sqlBuffer.append(" group by policyno, ");
		sqlBuffer.append(" dangerno) m, ");
		// Level n: the per-pair amount used for banding the claims, built from the same policy and
		// endorsement sources as the premium branch.
		sqlBuffer.append(" (select   policyno, ");
		sqlBuffer.append(" dangerno, ");
		sqlBuffer.append(" sum(amount) as amount ");
		sqlBuffer.append(" from     (select   bc.policyno, ");
		sqlBuffer.append(" co.dangerno, ");
		sqlBuffer.append(" sum(bc.amount) as amount ");
		sqlBuffer.append(" from     fsobranch bc, ");
		sqlBuffer.append(" fcorepolicy co ");
		sqlBuffer.append(" where    bc.recertifyno = co.repolicyno ");
		// Unlike the premium branch, this copy has no prpcdangerunit join and no fsobranchd
		// existence check. It can therefore give a pair an amount even when the premium branch
		// left that pair out.
		sqlBuffer.append(" and bc.opttype = 'P' ");
		sqlBuffer.append(" and co.startdate between to_date('"+startInsuranceDate+"','yyyy-mm-dd') ");
		sqlBuffer.append(" and to_date('"+endInsuranceDate+"','yyyy-mm-dd') ");
		sqlBuffer.append(" and co.underwriteflag in ('1', ");
		sqlBuffer.append(" '3') ");
		sqlBuffer.append(" and co.riskcode in "+riskCodeConditions+" ");
		sqlBuffer.append(" group by bc.policyno, ");
		sqlBuffer.append(" co.dangerno ");
		sqlBuffer.append(" union all ");
		sqlBuffer.append(" select   bc.policyno, ");
		sqlBuffer.append(" po.dangerno, ");
		sqlBuffer.append(" sum(bc.amount) as amount ");
		sqlBuffer.append(" from     fsobranch bc, ");
		sqlBuffer.append(" fporeendor po, ");
		sqlBuffer.append(" prpphead ph, ");
		sqlBuffer.append(" prpcmain cm ");
		sqlBuffer.append(" where    bc.recertifyno = po.reendorno ");
		sqlBuffer.append(" and po.endorno = ph.endorseno ");
		sqlBuffer.append(" and po.policyno = cm.policyno ");
		// The endorsement rows in n use the same optional date bounds as the premium branch,
		// applied only when those values were supplied.
		sqlBuffer.append(" and bc.opttype = 'E' ");
		if(validdateStart != null && !"".equals(validdateStart))
		{
		sqlBuffer.append("  and greatest(ph.validdate,ph.underwriteenddate) >= to_date('"+validdateStart+"','yyyy-mm-dd')   ");
		}
		if(validdateEnd != null && !"".equals(validdateEnd))
		{
		sqlBuffer.append("  and greatest(ph.validdate,ph.underwriteenddate) <= to_date('"+validdateEnd+"','yyyy-mm-dd')   ");
		}
		sqlBuffer.append(" and cm.startdate between to_date('"+startInsuranceDate+"','yyyy-mm-dd') ");
		sqlBuffer.append(" and to_date('"+endInsuranceDate+"','yyyy-mm-dd') ");
		sqlBuffer.append(" and cm.underwriteflag in ('1', ");
		sqlBuffer.append(" '3') ");
		sqlBuffer.append(" and bc.riskcode in "+riskCodeConditions+" ");
		sqlBuffer.append(" group by bc.policyno, ");
		sqlBuffer.append(" po.dangerno) t ");
		sqlBuffer.append(" group by policyno, ");
		sqlBuffer.append(" dangerno) n ");
		// Inner join on both keys, so only pairs present in both m and n reach the band CASE.
		sqlBuffer.append(" where  m.policyno = n.policyno ");
		sqlBuffer.append(" and m.dangerno = n.dangerno) tl) tr ");
		sqlBuffer.append(" group by tr.amountsection ");
		// Sorting inside this subquery does not fix the final row order; the outermost order by
		// seqno does.
		sqlBuffer.append(" order by seqno) tz ");
		// Groups on both label and seqno. seqno is derived from the label, so each band yields one
		// row holding both its premium and claim sums.
		sqlBuffer.append(" group by amountsection, ");
		sqlBuffer.append(" seqno ");
		sqlBuffer.append(" order by seqno) rz ");
		// The amountBlock filter is applied only after all banding and merging. Bands that are not
		// selected are removed, while the figures of the selected bands stay the same.
		sqlBuffer.append(" where    amountsection in "+amountBlockConditions+" ");
		sqlBuffer.append(" order by seqno ");

		return sqlBuffer;
		
	}
	
	/**
	 * Creates the 26 band rows in ascending amount order, each holding only its label. The label
	 * texts must equal the SQL CASE outputs exactly for execute's loop to fill them.
	 */
	public List<RisksAndClaimsProfileDto> InitResultList()
	{
		
		// A new list on every call, so each report run starts from unfilled rows.
		List<RisksAndClaimsProfileDto> risksAndClaimsProfileDtoList = new ArrayList<RisksAndClaimsProfileDto>();
		
		RisksAndClaimsProfileDto risksAndClaimsProfileDto = new RisksAndClaimsProfileDto();
		// The lowest band label includes Chinese text and a space; the SQL literals must match it
		// exactly.
		risksAndClaimsProfileDto.setAmountSection("below 低于-250000");
		risksAndClaimsProfileDtoList.add(risksAndClaimsProfileDto);
		
		risksAndClaimsProfileDto = new RisksAndClaimsProfileDto();
		risksAndClaimsProfileDto.setAmountSection("250001-500000");
		risksAndClaimsProfileDtoList.add(risksAndClaimsProfileDto); 
		
		
		risksAndClaimsProfileDto = new RisksAndClaimsProfileDto();
		risksAndClaimsProfileDto.setAmountSection("500001-750000");
		risksAndClaimsProfileDtoList.add(risksAndClaimsProfileDto);
		
		
		risksAndClaimsProfileDto = new RisksAndClaimsProfileDto();
		risksAndClaimsProfileDto.setAmountSection("750001-1000000");
		risksAndClaimsProfileDtoList.add(risksAndClaimsProfileDto);
		
		
		risksAndClaimsProfileDto = new RisksAndClaimsProfileDto();
		risksAndClaimsProfileDto.setAmountSection("1000001-1500000");
		risksAndClaimsProfileDtoList.add(risksAndClaimsProfileDto);
		
		
		risksAndClaimsProfileDto = new RisksAndClaimsProfileDto();
		risksAndClaimsProfileDto.setAmountSection("1500001-2000000");
		risksAndClaimsProfileDtoList.add(risksAndClaimsProfileDto);
		
		
		risksAndClaimsProfileDto = new RisksAndClaimsProfileDto();
		risksAndClaimsProfileDto.setAmountSection("2000001-2500000");
		risksAndClaimsProfileDtoList.add(risksAndClaimsProfileDto);
		
		
		risksAndClaimsProfileDto = new RisksAndClaimsProfileDto();
		risksAndClaimsProfileDto.setAmountSection("2500001-3000000");
		risksAndClaimsProfileDtoList.add(risksAndClaimsProfileDto);
		
		
		risksAndClaimsProfileDto = new RisksAndClaimsProfileDto();
		risksAndClaimsProfileDto.setAmountSection("3000001-5000000");
		risksAndClaimsProfileDtoList.add(risksAndClaimsProfileDto);
		
		
		risksAndClaimsProfileDto = new RisksAndClaimsProfileDto();
		risksAndClaimsProfileDto.setAmountSection("5000001-10000000");
		risksAndClaimsProfileDtoList.add(risksAndClaimsProfileDto);
		
		
		risksAndClaimsProfileDto = new RisksAndClaimsProfileDto();
		risksAndClaimsProfileDto.setAmountSection("10000001-15000000");
		risksAndClaimsProfileDtoList.add(risksAndClaimsProfileDto);
		
		
		risksAndClaimsProfileDto = new RisksAndClaimsProfileDto();
		risksAndClaimsProfileDto.setAmountSection("15000001-20000000");
		risksAndClaimsProfileDtoList.add(risksAndClaimsProfileDto);
		
		
		risksAndClaimsProfileDto = new RisksAndClaimsProfileDto();
		risksAndClaimsProfileDto.setAmountSection("20000001-25000000");
		risksAndClaimsProfileDtoList.add(risksAndClaimsProfileDto);
		
		
		risksAndClaimsProfileDto = new RisksAndClaimsProfileDto();
		risksAndClaimsProfileDto.setAmountSection("25000001-30000000");
		risksAndClaimsProfileDtoList.add(risksAndClaimsProfileDto);
		
		
		risksAndClaimsProfileDto = new RisksAndClaimsProfileDto();
		risksAndClaimsProfileDto.setAmountSection("30000001-40000000");
		risksAndClaimsProfileDtoList.add(risksAndClaimsProfileDto);
		
		
		risksAndClaimsProfileDto = new RisksAndClaimsProfileDto();
		risksAndClaimsProfileDto.setAmountSection("40000001-50000000");
		risksAndClaimsProfileDtoList.add(risksAndClaimsProfileDto);
		
		
		risksAndClaimsProfileDto = new RisksAndClaimsProfileDto();
		risksAndClaimsProfileDto.setAmountSection("50000001-60000000");
		risksAndClaimsProfileDtoList.add(risksAndClaimsProfileDto);
		
		
		risksAndClaimsProfileDto = new RisksAndClaimsProfileDto();
		risksAndClaimsProfileDto.setAmountSection("60000001-70000000");
		risksAndClaimsProfileDtoList.add(risksAndClaimsProfileDto);
		
		
		risksAndClaimsProfileDto = new RisksAndClaimsProfileDto();
		risksAndClaimsProfileDto.setAmountSection("70000001-80000000");
		risksAndClaimsProfileDtoList.add(risksAndClaimsProfileDto);
		
		
		risksAndClaimsProfileDto = new RisksAndClaimsProfileDto();
		risksAndClaimsProfileDto.setAmountSection("80000001-90000000");
		risksAndClaimsProfileDtoList.add(risksAndClaimsProfileDto);
		
		
		risksAndClaimsProfileDto = new RisksAndClaimsProfileDto();
		risksAndClaimsProfileDto.setAmountSection("90000001-100000000");
		risksAndClaimsProfileDtoList.add(risksAndClaimsProfileDto);
		
		
		risksAndClaimsProfileDto = new RisksAndClaimsProfileDto();
		risksAndClaimsProfileDto.setAmountSection("100000001-200000000");
		risksAndClaimsProfileDtoList.add(risksAndClaimsProfileDto);
		
		
		risksAndClaimsProfileDto = new RisksAndClaimsProfileDto();
		risksAndClaimsProfileDto.setAmountSection("200000001-300000000");
		risksAndClaimsProfileDtoList.add(risksAndClaimsProfileDto);
		
		
		risksAndClaimsProfileDto = new RisksAndClaimsProfileDto();
		risksAndClaimsProfileDto.setAmountSection("300000001-500000000");
		risksAndClaimsProfileDtoList.add(risksAndClaimsProfileDto);
		
		
		risksAndClaimsProfileDto = new RisksAndClaimsProfileDto();
		risksAndClaimsProfileDto.setAmountSection("500000001-1000000000");
		risksAndClaimsProfileDtoList.add(risksAndClaimsProfileDto);
		
		
		// Last band, seqno 26 in the SQL, for amounts above 1000000000.
		risksAndClaimsProfileDto = new RisksAndClaimsProfileDto();
		risksAndClaimsProfileDto.setAmountSection("exceeding 超过-1000000000");
		risksAndClaimsProfileDtoList.add(risksAndClaimsProfileDto);

		
		// The list position of each row equals its SQL seqno minus one, and the list always holds
		// exactly 26 entries.
		return risksAndClaimsProfileDtoList;
		
	}

	/**
	 * Lists the distinct section numbers and descriptions of fhsection rows whose treaty has a
	 * treatytype outside the excluded code list and a null flag. The rows come back ordered by
	 * section number.
	 */
	public List<FhSectionDto> getSectionNoInformation() throws Exception
	{
		List<FhSectionDto> fhSectionDtoList = new ArrayList<FhSectionDto>();
		
		// Each call opens and closes its own connection through the same open, begin, commit or
		// rollback, and close sequence as the report query.
		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();		
			
			StringBuffer sqlBuffer = new StringBuffer();
			
			// distinct collapses sections repeated across several qualifying treaties. A section
			// with two different descriptions still yields two rows.
			sqlBuffer.append(" select distinct s.sectionno as sectionno, s.sectioncdesc as sectioncdesc ");
			sqlBuffer.append(" from fhsection s ");
			sqlBuffer.append(" where s.treatyno in ");
			sqlBuffer.append(" (select t.treatyno ");
			sqlBuffer.append(" from fhtreaty t ");
			// Treaties with any of the listed type codes, or with a non-null flag, contribute no
			// sections.
			sqlBuffer.append(" where t.treatytype not in ('61', '81', '82', '91', '92') ");
			sqlBuffer.append(" and t.flag is null) ");
			sqlBuffer.append(" order by s.sectionno ");
			
		ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
			
			while (resultSet.next()) {
				
				// A new DTO per row. Both fields are read as strings, so a null column arrives as
				// null.
				FhSectionDto fhSectionDto = new FhSectionDto();
				
				fhSectionDto.setSectionNo(resultSet.getString("sectionno"));
				fhSectionDto.setSectionCDesc(resultSet.getString("sectioncdesc"));
				
				fhSectionDtoList.add(fhSectionDto);
			}
			resultSet.close();
			// The read-only transaction is committed after the result set is closed. Any earlier
			// exception skips the commit and goes to the rollback.
			dbManager.commitTransaction();			

		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
		
		return  fhSectionDtoList;
		
	}

	/**
	 * Lists each distinct combination of section, risk code and risk name for risks on qualifying
	 * treaties. The rows come back ordered by section and then risk code.
	 */
	public List<SectionNoAndRiskDto> getSectionAndRiskCode() throws Exception
	{
		List<SectionNoAndRiskDto> sectionNoAndRiskDtoList = new ArrayList<SectionNoAndRiskDto>();
		
		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();		
			
			StringBuffer sqlBuffer = new StringBuffer();

			// The risk name comes from prpdrisk by an inner join, so a risk code with no prpdrisk
			// row is left out.
			sqlBuffer.append(" select distinct r.sectionno  as sectionno, ");
			sqlBuffer.append(" r.riskcode   as riskcode, ");
			sqlBuffer.append(" dr.riskcname as riskcname ");
			sqlBuffer.append(" from fhrisk r, prpdrisk dr ");
			sqlBuffer.append(" where r.riskcode = dr.riskcode ");
			// Uses the same treaty qualification as getSectionNoInformation: type outside the
			// excluded list and a null flag.
			sqlBuffer.append(" and r.treatyno in ");
			sqlBuffer.append(" (select t.treatyno ");
			sqlBuffer.append(" from fhtreaty t ");
			sqlBuffer.append(" where t.treatytype not in ('61', '81', '82', '91', '92') ");
			sqlBuffer.append(" and t.flag is null) ");
			// Also limits the section to those found in fhsection for qualifying treaties, so a
			// risk appears only when its section would also be listed by getSectionNoInformation.
			sqlBuffer.append(" and r.sectionno in ");
			sqlBuffer.append(" (select distinct s.sectionno ");
			sqlBuffer.append(" from fhsection s ");
			sqlBuffer.append(" where s.treatyno in ");
			sqlBuffer.append(" (select t.treatyno ");
			sqlBuffer.append(" from fhtreaty t ");
			sqlBuffer.append(" where t.treatytype not in ('61', '81', '82', '91', '92') ");
			sqlBuffer.append(" and t.flag is null)) ");
			// The ordering keeps all risks of one section together, in section-number order.
			sqlBuffer.append(" order by r.sectionno, r.riskcode ");
			
			ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
				
				while (resultSet.next()) {
					
					// A new DTO per row, with section, risk code and name copied as strings.
					SectionNoAndRiskDto sectionNoAndRiskDto = new SectionNoAndRiskDto();
					
					sectionNoAndRiskDto.setSectionNo(resultSet.getString("sectionno"));
					sectionNoAndRiskDto.setRiskCode(resultSet.getString("riskcode"));
					sectionNoAndRiskDto.setRiskName(resultSet.getString("riskcname"));
					
					sectionNoAndRiskDtoList.add(sectionNoAndRiskDto);
				}
				resultSet.close();
				dbManager.commitTransaction();			

			} catch (Exception e) {
				dbManager.rollbackTransaction();
				throw e;
			} finally {
				dbManager.close();
			}
			
			return  sectionNoAndRiskDtoList;
		
	}

	// 转义SQL字符串字面量中的单引号
	private static String escapeSql(String value)
	{
		// Doubles each single quote so the value stays inside the surrounding quotes in the SQL,
		// for example "a'b" becomes "a''b". A null value is returned as null.
		return value == null ? null : value.replace("'", "''");
	}
	
}
