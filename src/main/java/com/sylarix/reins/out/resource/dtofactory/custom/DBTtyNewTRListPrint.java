/*
 * Builds Oracle SQL for reinsurance account report queries and turns each result row into an
 * AccTtyNewTRListPrintDto or a plain string. Every value a caller passes reaches the SQL through
 * toLiteral, which quotes one value, or toLiteralList, which quotes each entry of a
 * comma-separated list. The four treaty-based queries share one FROM/WHERE body: fzacc joined to
 * fhsection and outer-joined to seven fzitem subqueries, one per item code. The size methods rerun
 * that body to list distinct reinsurer codes or currencies. The methods keyed only on period and
 * reinsurer read fzacc rows whose accType is '11'. Each public method runs one query through the
 * supplied DBManager, and the class keeps no state between calls.
 */
package com.sylarix.reins.out.resource.dtofactory.custom;

import com.sylarix.reins.out.dto.custom.AccTtyNewTRListPrintDto;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class DBTtyNewTRListPrint {
	/**
	 * Wraps one value in single quotes and doubles each quote inside it, so it's becomes 'it''s'
	 * and the value stays one SQL string literal. String.valueOf turns a null argument into the
	 * text null, so null yields 'null' rather than an SQL NULL.
	 */
	private static String toLiteral(String value) {
		return "'" + String.valueOf(value).replaceAll("'", "''") + "'";
	}

	/**
	 * Turns a comma-separated list into quoted literals joined by commas, for use inside IN (...).
	 * Each entry is trimmed first. Example: A1, 'B''2' gives 'A1','B''2'. String.split drops
	 * trailing empty entries but keeps inner ones, so A,,B gives 'A','','B'. The split happens at
	 * every comma, so no single entry can contain a comma.
	 */
	private static String toLiteralList(String values) {
		String[] items = values.split(",");
		StringBuffer literals = new StringBuffer();
		for (int i = 0; i < items.length; i++) {
			String item = items[i].trim();
			// An entry that is already quoted is unwrapped and its doubled quotes are undone, so
			// requoting it does not double them a second time. The length test keeps a lone quote
			// character from counting as wrapped; it is quoted as four quotes.
			if (item.length() >= 2 && item.startsWith("'") && item.endsWith("'")) {
				item = item.substring(1, item.length() - 1).replaceAll("''", "'");
			}
			// A separator goes before every entry except the first, so the list has no trailing
			// comma.
			if (i > 0) {
				literals.append(",");
			}
			literals.append(toLiteral(item));
		}
		return literals.toString();
	}
	/**
	 * Lists the accounts of one treaty, period and currency whose acckind is 'G', one row per
	 * account and item combination. The amount columns come from fzitem, and each amount is picked
	 * by its item code. reinsCode, sectionNo and acckind must not be null, because trim() is
	 * called on them before any other test. If one of them is blank or only spaces, its filter is
	 * skipped. treatyNo, accPeriod and currency go straight to toLiteral.
	 */
	public Collection findByConditions(String treatyNo, String accPeriod,
			String reinsCode, String sectionNo, String currency,String acckind,
			DBManager dbManager) throws SQLException, Exception {

		String strSQL = "";
		// Filled in result-set order, which is by reinsurer code and then by section number.
		Collection ttyNewTRListPrint = new ArrayList();
		AccTtyNewTRListPrintDto accTtyNewTRListPrintDto = null;
	
		
		// Accumulate the query condition
		strSQL = " SELECT a.reinsCode ReinsCode, a.belongType BelongType, a.accno AccNo, "
				+ "a.sectionno SectionNo, b.sectionedesc SectionEDesc, c.itemvalue RiPremium, "
				+ "d.itemvalue RICommission, e.itemvalue Tax, f.itemvalue PaidLoss , "
				+ "g.itemvalue Retained, '0.00' Released, h.itemvalue Interest, '0.00' InterstOnTax, "
				+ "i.itemvalue CashLoss, a.balance Balance, a.osloss OsLoss, a.remarks Remarks "
				+ " FROM fzacc a, fhsection b, "
				+ "     (SELECT accno, itemvalue FROM fzitem WHERE itemcode = '01') c, "
				+ "     (SELECT accno, itemvalue FROM fzitem WHERE itemcode = '02') d, "
				+ "     (SELECT accno, itemvalue FROM fzitem WHERE itemcode = '03') e, "
				+ "     (SELECT accno, itemvalue FROM fzitem WHERE itemcode = '11') f, "
				+ "     (SELECT accno, itemvalue FROM fzitem WHERE itemcode = '21') g, "
				+ "     (SELECT accno, itemvalue FROM fzitem WHERE itemcode = '51') h, "
				+ "     (SELECT accno, itemvalue FROM fzitem WHERE itemcode = '12') i "
				+ " WHERE a.treatyno  = " + toLiteral(treatyNo)
				+ "   AND a.accperiod = " + toLiteral(accPeriod)
				+ "   AND a.currency  = " + toLiteral(currency)
				+ "   AND a.acckind   = 'G'"
				+ "   AND a.sectionno = b.sectionno"
				+ "   AND a.treatyno  = b.treatyno"
				+ "   AND a.accno = c.accno(+)"
				+ "   AND a.accno = d.accno(+)"
				+ "   AND a.accno = e.accno(+)"
				+ "   AND a.accno = f.accno(+)"
				+ "   AND a.accno = g.accno(+)"
				+ "   AND a.accno = h.accno(+)"
				+ "   AND a.accno = i.accno(+)";

		// If the condition hasn't the satisfied condition

		if (!reinsCode.trim().equals("") && reinsCode != "") {
			// Optional filters are added after the fixed WHERE body, so each one starts with AND.
			// The trimmed test treats a value made only of spaces as blank.
			strSQL = strSQL + " AND a.reinscode = " + toLiteral(reinsCode);
		}

		if (!sectionNo.trim().equals("") && sectionNo != "") {
			strSQL = strSQL + " AND a.sectionNo = " + toLiteral(sectionNo);
		}
		
		if (!acckind.trim().equals("") && acckind != null) {
			// The fixed body already requires acckind 'G'. This extra condition therefore keeps
			// rows only when the value is G, and any other value matches no row.
			strSQL = strSQL + " and a.acckind=" + toLiteral(acckind);
		}

		// Rows of one reinsurer come out together, in the same code order that
		// queryTtyNewTRReinsSizeList returns its codes.
		strSQL = strSQL + " ORDER BY a.reinsCode, a.sectionno ";
		
		// The (+) marks Oracle outer joins. An account that lacks an item code still appears, with
		// that column empty. An account with two fzitem rows of the same code appears once for
		// each combination. Released and InterstOnTax are the fixed text '0.00' and are not read
		// from fzitem.
		ResultSet resultSet = dbManager.executeQuery(strSQL);

		// Gets the all data and saves to the object
		while (resultSet.next()) {
			try {
				accTtyNewTRListPrintDto = new AccTtyNewTRListPrintDto();

				accTtyNewTRListPrintDto.setReinsCode(dbManager.getString(
						resultSet, "ReinsCode"));
				accTtyNewTRListPrintDto.setAccNo(dbManager.getString(resultSet,
						"AccNo"));
				accTtyNewTRListPrintDto.setSectionno(dbManager.getString(
						resultSet, "SectionNo"));
				accTtyNewTRListPrintDto.setSectionedesc(dbManager.getString(
						resultSet, "SectionEDesc"));
				accTtyNewTRListPrintDto.setRiPremium(dbManager.getDouble(
						resultSet, "RiPremium"));
				accTtyNewTRListPrintDto.setRiCommission(dbManager.getDouble(
						resultSet, "RICommission"));
				accTtyNewTRListPrintDto.setTax(dbManager.getDouble(resultSet,
						"Tax"));
				accTtyNewTRListPrintDto.setPaidLoss(dbManager.getDouble(
						resultSet, "PaidLoss"));
				accTtyNewTRListPrintDto.setRetained(dbManager.getDouble(
						resultSet, "Retained"));
				// Reads the constant '0.00' column as a double.
				accTtyNewTRListPrintDto.setReleased(dbManager.getDouble(
						resultSet, "Released"));
				accTtyNewTRListPrintDto.setInterest(dbManager.getDouble(
						resultSet, "Interest"));
				accTtyNewTRListPrintDto.setInterstOnTax(dbManager.getDouble(
						resultSet, "InterstOnTax"));
				accTtyNewTRListPrintDto.setCashLoss(dbManager.getDouble(
						resultSet, "CashLoss"));
				accTtyNewTRListPrintDto.setBalance(dbManager.getDouble(
						resultSet, "Balance"));
				accTtyNewTRListPrintDto.setOsloss(dbManager.getDouble(resultSet,
						"OsLoss"));
				accTtyNewTRListPrintDto.setRemarks(dbManager.getString(
						resultSet, "Remarks"));
				accTtyNewTRListPrintDto.setBelongType(dbManager.getString(resultSet,
				"BelongType"));
  

			} catch (Exception e) {
				// A failed read is only printed. The DTO, which may be partly filled, is still
				// added below, so the collection keeps one element for each result row.
				e.printStackTrace();
			}
			ttyNewTRListPrint.add(accTtyNewTRListPrintDto);
		}

		// An empty result gives an empty collection, never null.
		return ttyNewTRListPrint;

	}
	
	/**
	 * find the rows of data which be distinct
	 * 查询分保人排行列表的总条数
	 * @param treatyNo
	 * @param accPeriod
	 * @param reinsCode
	 * @param sectionNo
	 * @param currency
	 * @param dbManager
	 * @return
	 * @throws SQLException
	 * @throws Exception
	 */
	public Collection queryTtyNewTRReinsSizeList(String treatyNo,
			String accPeriod, String reinsCode, String sectionNo,
			String currency,String acckind, DBManager dbManager) throws SQLException, Exception {

		// Uses the same FROM/WHERE body and optional filters as the seven-argument
		// findByConditions. Its list therefore holds the distinct reinsurer codes among that
		// method's rows, and its size is the number of reinsurer groups. The same non-null rules
		// apply to reinsCode, sectionNo and acckind.
		String strSQL = "";
		ResultSet resultSet = null;
		Collection ttyNewTRReinsSizeList = new ArrayList();
		
		// Accumulate the query condition
		strSQL = " SELECT DISTINCT(a.reinsCode) reinsCode FROM fzacc a, fhsection b, "
				+ "     (SELECT accno, itemvalue FROM fzitem WHERE itemcode = '01') c, "
				+ "     (SELECT accno, itemvalue FROM fzitem WHERE itemcode = '02') d, "
				+ "     (SELECT accno, itemvalue FROM fzitem WHERE itemcode = '03') e, "
				+ "     (SELECT accno, itemvalue FROM fzitem WHERE itemcode = '11') f, "
				+ "     (SELECT accno, itemvalue FROM fzitem WHERE itemcode = '21') g, "
				+ "     (SELECT accno, itemvalue FROM fzitem WHERE itemcode = '51') h, "
				+ "     (SELECT accno, itemvalue FROM fzitem WHERE itemcode = '12') i "
				+ " WHERE a.treatyno  = " + toLiteral(treatyNo)
				+ "   AND a.accperiod = " + toLiteral(accPeriod)
				+ "   AND a.currency  = " + toLiteral(currency)
				+ "   AND a.acckind   = 'G'"
				+ "   AND a.sectionno = b.sectionno"
				+ "   AND a.treatyno  = b.treatyno"
				+ "   AND a.accno = c.accno(+)"
				+ "   AND a.accno = d.accno(+)"
				+ "   AND a.accno = e.accno(+)"
				+ "   AND a.accno = f.accno(+)"
				+ "   AND a.accno = g.accno(+)"
				+ "   AND a.accno = h.accno(+)"
				+ "   AND a.accno = i.accno(+)";

		// If the condition hasn't the satisfied condition
		
		if (!reinsCode.trim().equals("") && reinsCode != "") {
			strSQL = strSQL + " AND a.reinscode = " + toLiteral(reinsCode);
		}

		if (!sectionNo.trim().equals("") && sectionNo != "") {
			strSQL = strSQL + " AND a.sectionNo = " + toLiteral(sectionNo);
		}
		
		if (!acckind.trim().equals("") && acckind != null) {
			strSQL = strSQL + " and a.acckind=" + toLiteral(acckind);
		}

		// Sorted ascending by code, which is the key that leads the sort of the seven-argument
		// findByConditions.
		strSQL = strSQL + " ORDER BY a.reinsCode ";
		resultSet = dbManager.executeQuery(strSQL);
		
		// Gets the all data and saves to the object
		while (resultSet.next()) {
			try {
				// Each element is a String code. Here the add is inside the try, so a row whose
				// read fails is printed and skipped, not added.
				ttyNewTRReinsSizeList.add(dbManager.getString(
						resultSet, "reinsCode"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return ttyNewTRReinsSizeList;
	}
	
	/**
	 * find the list of data group by currency and reinsCode
	 * 分保人排行查询列表（分保摘要）
	 * @param treatyNo
	 * @param accPeriod
	 * @param sectionNo
	 * @param currency
	 * @param dbManager
	 * @return
	 * @throws SQLException
	 * @throws Exception
	 */
	public Collection queryTtyNewTRReinsByCurrencyList(String treatyNo,
			String accPeriod, String sectionNo,	String currency,String acckind,
			DBManager dbManager) throws SQLException, Exception {

		// Sums the item amounts of each account across one currency or several. currency may be a
		// single code or a comma-separated list, which is split below into an IN clause. This
		// method has no reinsCode filter. sectionNo and acckind must not be null because they are
		// trimmed first. A null currency ends up as the literal 'null'.
		String strSQL = "";
		// Collects the quoted currency literals for the IN clause.
		String strCurrentCurrency = "";
		ResultSet resultSet = null;
		Collection ttyNewTRReinsByCurrencyList = new ArrayList();
        AccTtyNewTRListPrintDto accTtyNewTRListPrintDto = null;
        
		// Accumulate the query condition
		strSQL = " SELECT a.accno AccNo, a.currency Currency, a.belongType BelongType, " 
				+ "a.sectionno SectionNo, b.sectionedesc SectionEDesc, "
				+ "        a.ReinsCode ReinsCode, a.ReinsName ReinsName, a.ShareRate ShareRate, "
				+ "        SUM (c.itemvalue) SumRiPremium, SUM(d.itemvalue) SumRICommission, SUM(e.itemvalue) SumTax, "
				+ "        SUM(f.itemvalue) SumPaidLoss , SUM(g.itemvalue) SumRetained, '0.00' SumReleased, SUM(h.itemvalue) SumInterest, "
				+ "        '0.00' SumInterstOnTax, SUM(i.itemvalue) SumCashLoss, SUM(a.balance) SumBalance, SUM(a.osloss) SumOsLoss, a.remarks Remarks "
				+ "   FROM fzacc a, fhsection b, "
				+ "        (SELECT accno, itemvalue FROM fzitem WHERE itemcode = '01') c, "
				+ "        (SELECT accno, itemvalue FROM fzitem WHERE itemcode = '02') d, "
				+ "        (SELECT accno, itemvalue FROM fzitem WHERE itemcode = '03') e, "
				+ "        (SELECT accno, itemvalue FROM fzitem WHERE itemcode = '11') f, "
				+ "        (SELECT accno, itemvalue FROM fzitem WHERE itemcode = '21') g, "
				+ "        (SELECT accno, itemvalue FROM fzitem WHERE itemcode = '51') h, "
				+ "        (SELECT accno, itemvalue FROM fzitem WHERE itemcode = '12') i "
				+ "   WHERE a.treatyno  = " + toLiteral(treatyNo) + " "
				+ "     AND a.accperiod = " + toLiteral(accPeriod) + " "
				+ "     AND a.acckind   = 'G' "
				+ "     AND a.sectionno = b.sectionno "
				+ "     AND a.treatyno  = b.treatyno "
				+ "     AND a.accno = c.accno(+) "
				+ "     AND a.accno = d.accno(+) "
				+ "     AND a.accno = e.accno(+) "
				+ "     AND a.accno = f.accno(+) "
				+ "     AND a.accno = g.accno(+) "
				+ "     AND a.accno = h.accno(+) "
				+ "     AND a.accno = i.accno(+) ";

		// If the condition hasn't the satisfied condition
	
		if (!sectionNo.trim().equals("") && sectionNo != "") {
			strSQL = strSQL + " AND a.sectionNo = " + toLiteral(sectionNo);
		}
		if (!acckind.trim().equals("") && acckind != "") {
			// The fixed body here also requires acckind 'G', so this filter keeps rows only when
			// the value is G.
			strSQL = strSQL + " AND a.acckind = " + toLiteral(acckind);
		}
		
		/**
		 * The task is to dispose the line of currency
		 * */
		int theIndex = 0;
		String strDelimiters = ",";
		String strTemp = currency;
		String [] arrCurrentCurrency = null;
		int intCount = 0;
		
		// If the condition hasn't the satisfied condition or there has only one currency
        while(strTemp != "" && strTemp != null)
        {
            // Counts the commas. Each pass finds the next comma and drops the text up to and past
            // it. For USD,HKD,EUR it counts 2, and the increment after the loop adds one for the
            // last entry, which gives 3.
            theIndex = strTemp.indexOf(strDelimiters);
            
            if(theIndex == -1)
            {
                // No comma is left, so strTemp now holds only the last entry.
                break;
            }
            strTemp = strTemp.substring(theIndex + strDelimiters.length());
            
            intCount++;
        }
        
        intCount++;
        arrCurrentCurrency = new String[intCount];
        
        // Cuts the first intCount-1 entries off the front of currency, which is reassigned as it
        // goes. For USD,HKD,EUR this stores USD and HKD and leaves EUR in currency. Entries are
        // not trimmed, so USD, HKD stores ' HKD' with a leading space.
        for(int i=0; i<intCount-1; i++)
        {
            theIndex = currency.indexOf(strDelimiters);
            arrCurrentCurrency[i] = currency.substring(0, theIndex);
            currency = currency.substring(theIndex + strDelimiters.length());
        }
        
        // The remainder is the last entry. With no comma at all, currency is unchanged and becomes
        // the only element.
        arrCurrentCurrency[intCount-1] = currency;
        
        // If the condition hasn't the satisfied condition or there has only one currency
        if(arrCurrentCurrency.length > 1)
        {
        	// Disposes the line of SQL's currency
	        for(int i=0; i<arrCurrentCurrency.length; i++)
	        {
	        	// Each literal is followed by a comma and a space, for example 'USD', 'HKD', with
	        	// one extra pair at the end.
	        	strCurrentCurrency += toLiteral(arrCurrentCurrency[i]) + ", ";
	        }
	        
	        // The trimmed length is one less than the full length, so this substring removes the
	        // last two characters, the closing comma and space, and leaves 'USD', 'HKD'.
	        strCurrentCurrency = strCurrentCurrency.substring(0, strCurrentCurrency.trim().length()-1);
	        strSQL = strSQL + " AND a.currency IN (" + strCurrentCurrency + ") ";
        }
        else
        {
        	// Only one entry was found, and currency at this point equals that entry.
        	strSQL = strSQL + " AND a.currency = " + toLiteral(currency);
        }
        
        // accno is one of the grouping columns, so each output row belongs to a single account.
        // The sums only add up several fzitem rows of the same code for that account. Rows come
        // out by currency and then by section.
        strSQL = strSQL + " GROUP BY a.currency, a.sectionno, a.belongtype, b.sectionedesc, a.accno, a.ReinsCode, a.ReinsName, a.ShareRate, a.remarks ORDER BY a.currency, a.sectionno";

		resultSet = dbManager.executeQuery(strSQL);
		// Gets the all data and saves to the object
		while (resultSet.next()) {
			try {
				accTtyNewTRListPrintDto = new AccTtyNewTRListPrintDto();

				accTtyNewTRListPrintDto.setAccNo(dbManager.getString(resultSet,
				"AccNo"));
				accTtyNewTRListPrintDto.setCurrency(dbManager.getString(
						resultSet, "Currency"));
                accTtyNewTRListPrintDto.setBelongType(dbManager.getString(resultSet, "BelongType"));
                accTtyNewTRListPrintDto.setSectionno(dbManager.getString(resultSet, "SectionNo"));
				accTtyNewTRListPrintDto.setSectionedesc(dbManager.getString(
						resultSet, "SectionEDesc"));

				accTtyNewTRListPrintDto.setReinsCode(dbManager.getString(resultSet,
				"ReinsCode"));
				accTtyNewTRListPrintDto.setReinsName(dbManager.getString(
						resultSet, "reinsName"));
				accTtyNewTRListPrintDto.setShareRate(dbManager.getDouble(
						resultSet, "ShareRate"));

				accTtyNewTRListPrintDto.setRiPremium(dbManager.getDouble(
						resultSet, "SumRiPremium"));
				accTtyNewTRListPrintDto.setRiCommission(dbManager.getDouble(
						resultSet, "SumRICommission"));
				accTtyNewTRListPrintDto.setTax(dbManager.getDouble(resultSet,
						"SumTax"));
				accTtyNewTRListPrintDto.setPaidLoss(dbManager.getDouble(
						resultSet, "SumPaidLoss"));
				accTtyNewTRListPrintDto.setRetained(dbManager.getDouble(
						resultSet, "SumRetained"));
				accTtyNewTRListPrintDto.setReleased(dbManager.getDouble(
						resultSet, "SumReleased"));
				accTtyNewTRListPrintDto.setInterest(dbManager.getDouble(
						resultSet, "SumInterest"));
				accTtyNewTRListPrintDto.setInterstOnTax(dbManager.getDouble(
						resultSet, "SumInterstOnTax"));
				accTtyNewTRListPrintDto.setCashLoss(dbManager.getDouble(
						resultSet, "SumCashLoss"));
				accTtyNewTRListPrintDto.setBalance(dbManager.getDouble(
						resultSet, "SumBalance"));
				accTtyNewTRListPrintDto.setOsloss(dbManager.getDouble(resultSet,
						"SumOsLoss"));
				accTtyNewTRListPrintDto.setRemarks(dbManager.getString(
						resultSet, "Remarks"));

			} catch (Exception e) {
				// The read failure is printed and the DTO is still added, as in the other DTO
				// methods.
				e.printStackTrace();
			}
			ttyNewTRReinsByCurrencyList.add(accTtyNewTRListPrintDto);
		}	
		
		return ttyNewTRReinsByCurrencyList;
	}
	
	/**
	 * 查询分保人币种总条数
	 * find the rows of data which by currency and be distinct
	 * @param treatyNo
	 * @param accPeriod
	 * @param sectionNo
	 * @param currency
	 * @param dbManager
	 * @return
	 * @throws SQLException
	 * @throws Exception
	 */
	public Collection queryTtyNewTRReinsByCurrencySize(String treatyNo,
			String accPeriod, String sectionNo,	String currency,String acckind,
			DBManager dbManager) throws SQLException, Exception {

		// Lists the distinct currencies, in ascending order, among the rows that
		// queryTtyNewTRReinsByCurrencyList returns for the same arguments. It uses the same fixed
		// body, the same filters and the same currency parsing.
		String strSQL = "";
		String strCurrentCurrency = "";
		ResultSet resultSet = null;
		Collection ttyNewTRReinsByCurrencyListSize = new ArrayList();
        
		// Accumulate the query condition
		strSQL = " SELECT DISTINCT(a.currency) Currency "
			+ "   FROM fzacc a, fhsection b, "
			+ "        (SELECT accno, itemvalue FROM fzitem WHERE itemcode = '01') c, "
			+ "        (SELECT accno, itemvalue FROM fzitem WHERE itemcode = '02') d, "
			+ "        (SELECT accno, itemvalue FROM fzitem WHERE itemcode = '03') e, "
			+ "        (SELECT accno, itemvalue FROM fzitem WHERE itemcode = '11') f, "
			+ "        (SELECT accno, itemvalue FROM fzitem WHERE itemcode = '21') g, "
			+ "        (SELECT accno, itemvalue FROM fzitem WHERE itemcode = '51') h, "
			+ "        (SELECT accno, itemvalue FROM fzitem WHERE itemcode = '12') i "
			+ "   WHERE a.treatyno  = " + toLiteral(treatyNo) + " "
			+ "     AND a.accperiod = " + toLiteral(accPeriod) + " "
			+ "     AND a.acckind   = 'G' "
			+ "     AND a.sectionno = b.sectionno "
			+ "     AND a.treatyno  = b.treatyno "
			+ "     AND a.accno = c.accno(+) "
			+ "     AND a.accno = d.accno(+) "
			+ "     AND a.accno = e.accno(+) "
			+ "     AND a.accno = f.accno(+) "
			+ "     AND a.accno = g.accno(+) "
			+ "     AND a.accno = h.accno(+) "
			+ "     AND a.accno = i.accno(+) ";

		// If the condition hasn't the satisfied condition
		

		if (!sectionNo.trim().equals("") && sectionNo != "") {
			strSQL = strSQL + " AND a.sectionNo = " + toLiteral(sectionNo);
		}
		
		if (!acckind.trim().equals("") && acckind != null) {
				strSQL = strSQL + " AND a.acckind = " + toLiteral(acckind);
		}
		
		/**
		 * The task is to dispose the line of currency
		 * */
		int theIndex = 0;
		String strDelimiters = ",";
		String strTemp = currency;
		String [] arrCurrentCurrency = null;
		int intCount = 0;
		
		// If the condition hasn't the satisfied condition
            while(strTemp != "" && strTemp != null)
            {
                // The comma count and split mirror queryTtyNewTRReinsByCurrencyList. A change to
                // one should be made in the other too, or the two results will stop lining up.
                theIndex = strTemp.indexOf(strDelimiters);
                
                if(theIndex == -1)
                {
                    break;
                }
                strTemp = strTemp.substring(theIndex + strDelimiters.length());
                
                intCount++;
            }
            
            intCount++;
            arrCurrentCurrency = new String[intCount];
            
            for(int i=0; i<intCount-1; i++)
            {
                theIndex = currency.indexOf(strDelimiters);
                arrCurrentCurrency[i] = currency.substring(0, theIndex);
                currency = currency.substring(theIndex + strDelimiters.length());
            }
            
            arrCurrentCurrency[intCount-1] = currency;
            
            // If the condition hasn't the satisfied condition or there has only one currency
            if(arrCurrentCurrency.length > 1)
            {
            	// Disposes the line of SQL's currency
		        for(int i=0; i<arrCurrentCurrency.length; i++)
		        {
		            strCurrentCurrency += toLiteral(arrCurrentCurrency[i]) + ", ";
		        }
		        
		        // Removes the closing comma and space, in the same way as the currency list query.
		        strCurrentCurrency = strCurrentCurrency.substring(0, strCurrentCurrency.trim().length()-1);
		        strSQL = strSQL + " AND a.currency IN (" + strCurrentCurrency + ") ";
            }
            else
            {
            	strSQL = strSQL + " AND a.currency = " + toLiteral(currency);
            }
                
		strSQL = strSQL + " ORDER BY a.currency ";
		resultSet = dbManager.executeQuery(strSQL);
		
		// Gets the all data and saves to the object
		while (resultSet.next()) {
			try {
				// A row whose read fails is printed and skipped, so it adds no element.
				ttyNewTRReinsByCurrencyListSize.add(dbManager.getString(
						resultSet, "Currency"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return ttyNewTRReinsByCurrencyListSize;
	}
	/**
	 * 查询分保人币种总条数
	 * find the rows of data which by currency and be distinct
	 * @param accPeriod
	 * @param reinsCode
	 * @param dbManager
	 * @return
	 * @throws SQLException
	 * @throws Exception
	 */
	public Collection queryTtyNewTRReinsByReinsCodeCurrencySize(String accPeriod,String reinsCode,
			String acckind,DBManager dbManager)
			throws SQLException, Exception {

		// Lists the distinct currencies of fzacc rows whose accType is '11', narrowed by optional
		// lists of periods and reinsurer codes. Both lists go through toLiteralList, so entries
		// may be plain or already quoted. The filters match the four-argument findByConditions,
		// and its outer join drops no fzacc row, so this set equals the currencies that method
		// reports.
		String strSQL = "";
		String strCurrentCurrency = "";
		ResultSet resultSet = null;
		Collection ttyNewTRReinsByCurrencyListSize = new ArrayList();
        
		// Accumulate the query condition
		strSQL = " SELECT DISTINCT(currency) Currency "
			+ "   FROM fzacc "
			+ "   WHERE accType = '11' ";

		// The tests only check for blank values. accPeriod, reinsCode and acckind must all be
		// non-null because trim() runs first.
		if (!accPeriod.trim().equals("") ) {
			strSQL = strSQL + "  AND  accPeriod in("+toLiteralList(accPeriod)+")";
		}
		if (!reinsCode.trim().equals("") ) {
			strSQL = strSQL + "  AND  reinsCode in("+toLiteralList(reinsCode)+")";
		}
		
		if (!acckind.trim().equals("") && acckind != null) {
				strSQL = strSQL + " and acckind=" + toLiteral(acckind);
		}
		
		strSQL = strSQL + " ORDER BY currency ";
		resultSet = dbManager.executeQuery(strSQL);
		
		// Gets the all data and saves to the object
		while (resultSet.next()) {
			try {
				ttyNewTRReinsByCurrencyListSize.add(dbManager.getString(
						resultSet, "Currency"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return ttyNewTRReinsByCurrencyListSize;
	}
	/**
	 * 分保人账龄统计表
	 * 查找相关节点下的分保分出资源
	 */
	public Collection findByConditions(String accPeriod,String reinsCode,
			String acckind,DBManager dbManager) throws SQLException, Exception {

		// Is chosen over the seven-argument findByConditions by its four parameters. It lists
		// accounts of accType '11' with their payment plan. fzplanmain is outer-joined, so an
		// account with no plan still appears with an empty paid value and due date. An account
		// with several plan rows appears once for each row. to_char formats the dates as
		// yyyy-mm-dd text. No acckind 'G' condition applies here, so the acckind filter can select
		// any kind.
		String strSQL = "";
		Collection ttyNewTRListPrint = new ArrayList();
		AccTtyNewTRListPrintDto accTtyNewTRListPrintDto = null;
		// Accumulate the query condition
		strSQL = " 	SELECT a.accNo,a.reinsCode,a.reinsName,a.sharerate,a.accperiod,a.currency,	"
			+ "a.balance,b.PaidValue,to_char(a.CreateDate,'yyyy-mm-dd') createDate,	"
			+ "to_char(a.updatedate,'yyyy-mm-dd') updateDate,    "
			+ "   to_char(b.DueDate,'yyyy-mm-dd') dueDate  FROM fzacc a,fzplanmain b  "
			+ "WHERE a.accno = b.accno(+) AND a.accType='11' ";
		// If the condition hasn't the satisfied condition
		if (!reinsCode.trim().equals("") && reinsCode != "") {
			// Both lists are quoted entry by entry through toLiteralList. A blank value leaves
			// that column unfiltered.
			strSQL = strSQL + " AND a.reinsCode in(" + toLiteralList(reinsCode) + ") ";
		}
		
		if (!accPeriod.trim().equals("") && accPeriod != "") {
			strSQL = strSQL + " AND a.accperiod in(" + toLiteralList(accPeriod) + ") ";
		}
		
		if (!acckind.trim().equals("") && acckind != null) {
			strSQL = strSQL + " AND a.acckind=" + toLiteral(acckind);
		}
		
		// Sorted by currency first, which groups the accounts under the currencies that
		// queryTtyNewTRReinsByReinsCodeCurrencySize lists in the same order.
		strSQL = strSQL + " ORDER BY a.currency,a.reinsCode,a.accperiod,a.accNo ";

		System.out.println(strSQL);
		ResultSet resultSet =  dbManager.executeQuery(strSQL);

		
		// Gets the all data and saves to the object
		while (resultSet.next()) {
			try {
				accTtyNewTRListPrintDto = new AccTtyNewTRListPrintDto();
				accTtyNewTRListPrintDto.setAccNo(dbManager.getString(resultSet,"AccNo"));
				accTtyNewTRListPrintDto.setReinsCode(dbManager.getString(resultSet,"ReinsCode"));
				accTtyNewTRListPrintDto.setReinsName(dbManager.getString(resultSet,"ReinsName"));
				accTtyNewTRListPrintDto.setShareRate(dbManager.getDouble(resultSet,"ShareRate"));
				accTtyNewTRListPrintDto.setAccPeriod(dbManager.getString(resultSet,"AccPeriod"));
				accTtyNewTRListPrintDto.setCurrency(dbManager.getString(resultSet,"Currency"));
				accTtyNewTRListPrintDto.setBalance(dbManager.getDouble(resultSet,"balance"));
				accTtyNewTRListPrintDto.setPaidValue(dbManager.getDouble(resultSet,"paidValue"));
				accTtyNewTRListPrintDto.setCreateDate(dbManager.getString(resultSet,"createDate"));
				accTtyNewTRListPrintDto.setUpdateDate(dbManager.getString(resultSet,"updateDate"));
				accTtyNewTRListPrintDto.setDueDate(dbManager.getString(resultSet,"dueDate"));
				// No column feeds this field, so each DTO gets an empty string.
				accTtyNewTRListPrintDto.setPigeonholeDate("");
				
			} catch (Exception e) {
				// A failed read is printed. The DTO, which may be partly filled, is still added,
				// so there is one element for each result row.
				e.printStackTrace();
			}
			ttyNewTRListPrint.add(accTtyNewTRListPrintDto);
			
		}

		return ttyNewTRListPrint;

	}
	
}
