/*
 * Queries account and plan rows (fzacc joined with fzplanmain) for listing and printing. getCount
 * and the paged getItemInfo build the same FROM and WHERE clauses for each accType, so the count
 * matches the pages. "10" joins fsoReplan. "00" limits rows to repolicies that have the given
 * reinsCode and joins distinct accno/accpaydate pairs from Fsobranchd. getItemInfo(String[]) first
 * stamps the chosen plan rows with a new FacSerialNo, then reads their print details and commits.
 * update(String[]) clears those numbers again. The caller's conditions text is always inserted as
 * written, while single values go through escapeLiteral.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.custom.AccFacQueryDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class DBFacQuery{

	private static Logger log = Logger.getLogger(DBFsoBranchD.class.getName());	
	/**
	 * Set only by the constructor. Every query, update, rollback and commit in this class uses it.
	 */
	protected DBManager dbManager = null;


    private static Logger logger = Logger.getLogger(DBFacQuery.class);
	private static final String[] String = null; 	 
	
    public DBFacQuery(DBManager dbManager)    {
        this.dbManager=dbManager;
    }

    /**
     * Doubles every single quote so the value stays inside a '...' literal; for example O'Neil
     * becomes O''Neil. A null input returns null, and string concatenation then writes it as the
     * text null.
     */
    private static String escapeLiteral(String value) {
        return value == null ? null : value.replaceAll("'", "''");
    }

	/**
	 * accType must not be null, because equals is called on it. Only "10" and "00" append a
	 * statement to the buffer.
	 */
	public int getCount(String conditions,String accType, String reinsCode) throws Exception{
	    
	    int count = -1;
	    StringBuffer buffer = new StringBuffer(100);
	    	    
	    if (accType.equals("10")) {
	        
	        buffer.append("SELECT count(*) FROM fzacc,fzPlanmain,fsoReplan WHERE fzacc.accno= fzPlanmain.accno and fzacc.accno = fsoReplan.accno and ");
	        buffer.append(conditions);
	        
	    } else if (accType.equals("00")){
	        
	        // Subquery c collects the repolicy numbers of fzacc rows with this reinsCode. fzacc
	        // rows under those repolicies match whatever their own reinsurer is. Subquery d has
	        // one row for each distinct accno/accpayDate pair, so an account with two pay dates is
	        // counted twice.
	        buffer.append("select count(*) from fzacc,fzplanmain,(select repolicyno from fzacc where reinscode ='");
		    buffer.append(escapeLiteral(reinsCode));
		    buffer.append("' ) c,(select accpayDate,accno from Fsobranchd group by accno,accpayDate) d where fzacc.repolicyno=c.repolicyno ");
		    buffer.append("and fzacc.accno=fzplanmain.accno and fzacc.accno= d.accno and ");
		    buffer.append(conditions);
		}
	
	    if(logger.isDebugEnabled())
        {
            logger.debug(buffer.toString());
        }
	    
	    ResultSet resultSet = dbManager.executeQuery(buffer.toString());
	    // count(*) always returns exactly one row, so the single next() call needs no check.
	    resultSet.next();
	    count = dbManager.getInt(resultSet, 1);
	    resultSet.close();	    
	    return count;
	    
	}
	/**
	 * 分页查询临分账单信息
	 * 
	 * @param conditions
	 * @param pageNo
	 * @param rowsPerPage
	 * @param accType
	 * @param reinsCode
	 * @return
	 * @throws SQLException
	 * @throws Exception
	 */
	public Collection getItemInfo(String conditions, int pageNo, int rowsPerPage,String accType, String reinsCode)
		throws SQLException,Exception{
	    // Builds the same joins as getCount for each accType. It sorts by comName, Currency,
	    // reinsName and FacSerialNo so that page boundaries stay the same between calls.
	    String statementStr="";		
	    
	    if (accType.equals("10")) {
			statementStr = "select fzacc.accno,fzacc.comCode,fzacc.comName,fzacc.DrCertifyNo,"
				  + "fzplanmain.SerialNo,fzplanmain.reinsCode,fzplanmain.reinsName,fzplanmain.Currency,"
				  + "fzplanmain.Balance,fzplanmain.FacSerialNo,fzacc.Flag from fzacc,fzplanmain,"
				  + "fsoRePlan where fzacc.accno= fzPlanmain.accno and fzacc.accno = fsoReplan.accno and "
				  + conditions + " order by fzacc.comName,fzplanmain.Currency,"
				  + "fzplanmain.reinsName,fzplanmain.FacSerialNo";

		} else if (accType.equals("00")) {		
		    	statementStr  = "select fzacc.accno,fzacc.comCode,fzacc.comName,fzacc.DrCertifyNo,"
				+ "fzplanmain.SerialNo,fzplanmain.reinsCode,fzplanmain.reinsName,fzplanmain.Currency,"
				+ "fzplanmain.Balance,fzplanmain.FacSerialNo,fzacc.Flag from fzacc,fzplanmain,(select repolicyno from fzacc where reinscode ='"
				+ escapeLiteral(reinsCode)
				+ "') c,"
				+ "(select accpaydate,accno from Fsobranchd group by accno,accpayDate) d "
				+ "where fzacc.repolicyno =c.repolicyno and fzacc.accno=fzplanmain.accno and fzacc.accno= d.accno "
				+ "and " + conditions + " order by fzacc.comName,fzplanmain.Currency,"
				+ "fzplanmain.reinsName,fzplanmain.FacSerialNo";		    
		}
		ResultSet result = dbManager.executeQuery(statementStr);
		int count = 0;
		// For example, pageNo 3 with rowsPerPage 20 passes 40 to locate, so the loop starts at row
		// 41 and keeps rows 41 to 60.
		if(pageNo>1){
			//略过之前的记录,指针移到要显示的记录前
			dbManager.locate(result,rowsPerPage*(pageNo-1));
		}
		 
		Collection accFacQueryDtoList = new ArrayList(rowsPerPage);
		while(result.next()){
			count++;
			// If pageNo is 0 or less, there is no limit and every row is returned. Otherwise the
			// row after the page is read and then dropped by the break.
			if(pageNo>0){
				if(count > rowsPerPage)break;
			}
			// A row that fails to map is printed and skipped, so a page can hold fewer than
			// rowsPerPage entries.
			try{
				AccFacQueryDto accFacQueryDto = new AccFacQueryDto();
				accFacQueryDto.setAccNo(dbManager.getString(result,1));
				accFacQueryDto.setComCode(dbManager.getString(result,2));
				accFacQueryDto.setComName(dbManager.getString(result,3));
				accFacQueryDto.setDrCertifyNo(dbManager.getString(result,4));
				accFacQueryDto.setSerialNo(dbManager.getInt(result,5));				
				accFacQueryDto.setReinsCode(dbManager.getString(result,6));
				accFacQueryDto.setReinsName(dbManager.getString(result,7));
				accFacQueryDto.setCurrency(dbManager.getString(result,8));
				accFacQueryDto.setBalance(dbManager.getDouble(result,9));
				accFacQueryDto.setFacSerialNo(dbManager.getInt(result, 10));
				accFacQueryDto.setFlag(dbManager.getString(result,11));
				accFacQueryDtoList.add(accFacQueryDto);				
			}catch(Exception e){
			    e.printStackTrace();
				
			}
		}
		result.close();
		return accFacQueryDtoList;
	}
	
	/*收集分出分保资料表数据*/
	public Collection getItemInfo(String[] accNos)
	   throws SQLException,Exception{
    	       
		Collection accFacPrintDtoList = new ArrayList();
		
		String reinsCode = "";
		String temp = "";
		
		// Every plan row in this call gets one shared number, the current maximum plus one. For
		// example, with a maximum of 7, all the selected rows get 8.
		String strSelect = "select max(FacSerialNo) from FzPlanMain";		
		ResultSet resultSelect = dbManager.executeQuery(strSelect);
		int maxNum = 0;
	    while(resultSelect.next()) {	        
			maxNum = dbManager.getInt(resultSelect,1) + 1;
		}
		resultSelect.close();
		
	    for (int i = 0; i < accNos.length; i++) {
	        
	        // Each entry has the form accno||serialNo; for example, "A001||2" splits into A001 and
	        // 2. An entry without "||" has no str[1] and throws.
	        String[] str = accNos[i].split("\\|\\|");
	        
	        String strUpdate = "update FzPlanMain set FacSerialNo =" + maxNum + " where accno='" 
	        	+ escapeLiteral(str[0]) + "' " + "and serialNo ='" + escapeLiteral(str[1]) + "' ";	        
	        // All the updates run before any select, so the FacSerialNo read back in the second
	        // loop is the new number.
	        dbManager.executeUpdate(strUpdate);	        
	    }
	        
	    for (int i = 0; i < accNos.length; i++) {
	    
			String[] str = accNos[i].split("\\|\\|");
			
			// Each fzitem subquery is outer-joined with (+), so an account with no item of a given
			// code still appears, with a null value. The codes '01' and '09' are summed per accno;
			// the other codes are joined one row at a time.
			String statementStr = "SELECT "+
								  "a.accno AccNo,"+
								  "m.currency Currency,"+
								  "a.UwYear UwYear,"+
								  "a.comName comName,"+
								  "a.comCode comCode,"+
								  "a.RepolicyNo RepolicyNo,"+
								  "y.policyno PolicyNo,"+
								  "k.riskcname riskcname,"+
								  "m.serialno Installment,"+
								  "m.FacSerialNo FacSerialNo,"+
								  "c.itemvalue RiPremium,"+
								  "d.itemvalue RICommission,"+
								  "e.itemvalue Tax,"+
								  "f.itemvalue PaidLoss,"+
								  "i.itemvalue CashLoss,"+
								  "m.balance Balance,"+
								  "a.osloss OsLoss,"+
								  "a.acckind acckind,"+
								  "a.drcertifyno drcertifyno, "+
								  "j.itemvalue VAT,"+
								  "k.itemvalue VatWithHoldIng,"+
								  "l.itemvalue VatAdded "+
								  "FROM fzacc a, FzPlanMain m,fcorepolicy y,prpdrisk k,"+
								  "(SELECT accno, sum(itemvalue) itemvalue FROM fzitem WHERE itemcode = '01' group by accno) c,"+
								  "(SELECT accno, itemvalue FROM fzitem WHERE itemcode = '02') d,"+
								  "(SELECT accno, itemvalue FROM fzitem WHERE itemcode = '03') e,"+
								  "(SELECT accno, itemvalue FROM fzitem WHERE itemcode = '11') f,"+
								  "(SELECT accno, itemvalue FROM fzitem WHERE itemcode = '12') i,"+
								  "(SELECT accno, itemvalue FROM fzitem WHERE itemcode = '08' and flag='0') j,"+
								  "(SELECT accno, itemvalue FROM fzitem WHERE itemcode = '08' and flag='1') k,"+
								  "(SELECT accno, sum(itemvalue) itemvalue FROM fzitem WHERE itemcode = '09' Group By accno ) l "+
								  "WHERE a.accno='" + escapeLiteral(str[0]) + "' and m.serialNo ='" + escapeLiteral(str[1]) + "' "+
								  "AND a.accno=m.accno "+
								  "AND k.riskcode=a.riskcode "+
								  "and y.repolicyno = a.repolicyno "+
								  "AND a.accno = c.accno(+) "+
								  "AND a.accno = d.accno(+) "+
								  "AND a.accno = e.accno(+) "+
								  "AND a.accno = f.accno(+) "+
								  "AND a.accno = i.accno(+) "+
								  "AND a.accno = j.accno(+) "+
								  "AND a.accno = k.accno(+) "+
								  "AND a.accno = l.accno(+) "+
								  "group by a.accno,m.currency,a.Uwyear,a.comName,a.comCode,y.policyno,k.riskcname,a.RepolicyNo,c.itemvalue," +
								  "d.itemvalue,e.itemvalue,f.itemvalue,i.itemvalue,m.balance,a.osloss,m.serialno,m.FacSerialNo,a.acckind,a.drcertifyno, "+
								  "j.itemvalue,k.itemvalue,l.itemvalue "+
								  "order by a.accno,a.DrCertifyNo,k.riskcname";		  
	
			ResultSet result = dbManager.executeQuery(statementStr);
		
			while(result.next()) {
				try{
					AccFacQueryDto accFacQueryDto = new AccFacQueryDto();
					accFacQueryDto.setAccNo(dbManager.getString(result,1));
					accFacQueryDto.setCurrency(dbManager.getString(result,2));
					accFacQueryDto.setUwYear(dbManager.getString(result,3));
					accFacQueryDto.setComName(dbManager.getString(result,4));
					accFacQueryDto.setComCode(dbManager.getString(result,5));
					accFacQueryDto.setRepolicyNo(dbManager.getString(result,6));
					// Position 7 is y.policyno and position 8 is k.riskcname. These are the values
					// the DrCertifyNo and RiskCode setters receive.
					accFacQueryDto.setDrCertifyNo(dbManager.getString(result,7));
					accFacQueryDto.setRiskCode(dbManager.getString(result,8));		
					accFacQueryDto.setInstallment(dbManager.getInt(result, 9));			
					accFacQueryDto.setFacSerialNo(dbManager.getInt(result, 10));
					accFacQueryDto.setRiPremium(dbManager.getDouble(result,11));
					accFacQueryDto.setRiCommission(dbManager.getDouble(result,12));
					accFacQueryDto.setTax(dbManager.getDouble(result,13));
					
					accFacQueryDto.setPaidLoss(dbManager.getDouble(result,14));
					accFacQueryDto.setCashLoss(dbManager.getDouble(result,15));
					accFacQueryDto.setBalance(dbManager.getDouble(result,16));
					accFacQueryDto.setOSLoss(dbManager.getDouble(result,17));
					
					// Only when acckind is "C" does ClaimNo take column 19, drcertifyno. Any other
					// kind gets an empty ClaimNo.
					if ("C".equals(dbManager.getString(result,18))) {
						accFacQueryDto.setClaimNo(dbManager.getString(result,19));	
					} else {
						accFacQueryDto.setClaimNo("");
					}		
					
					accFacQueryDto.setVat(dbManager.getDouble(result,20));	
					accFacQueryDto.setVatWithHoldIng(dbManager.getDouble(result,21));
					accFacQueryDto.setVatAdded(dbManager.getDouble(result,22));
					
					accFacPrintDtoList.add(accFacQueryDto);
				}catch(Exception e){
					// When a row fails to map, rollbackTransaction is called on the shared
					// dbManager and that row is left out. The loop still goes on to the remaining
					// rows and entries.
					dbManager.rollbackTransaction();
					e.printStackTrace();
				}
			}
			result.close();
			
		}
	    // Called once, after every entry has been updated and read.
	    dbManager.commitTransaction();
		return accFacPrintDtoList;
	}

	
	/*查询分出公司的信息*/
	public String[] getItemInfo(String reinsCode)
	   throws SQLException,Exception{

		// The four slots hold country name, EAddr, phone and fax. They stay null if no reinsurer
		// row matches; if several rows match, the last one read fills them.
		String[] reinsInfo = new String[4];
		    
		String strSQL = "select CountryName,EAddr,FacPhone,FacFax from PrpDreins where ReinsCode ='" + escapeLiteral(reinsCode) + "'";  		
		ResultSet resultReins = dbManager.executeQuery(strSQL);
		while(resultReins.next()) {
    		try {	    
				reinsInfo[0] = dbManager.getString(resultReins, 1);
				reinsInfo[1] = dbManager.getString(resultReins, 2);
				reinsInfo[2] = dbManager.getString(resultReins, 3);
				reinsInfo[3] = dbManager.getString(resultReins, 4);
    		} catch(Exception e) {
    			e.printStackTrace();
    		}
		}
		resultReins.close();	
		
		return reinsInfo;
	}
		
	public void update(String[] facSerialNum) throws Exception{
	    for (int i = 0; i < facSerialNum.length; i++) {
	        
    	    // Each entry must parse as an int. A non-numeric entry throws here, after the earlier
    	    // entries' updates have already been issued.
    	    int facSerialNo = Integer.parseInt(facSerialNum[i]);
    	    
    	    // Writes the literal '' into FacSerialNo on every plan row that carries this number.
    	    // This undoes the shared number stamped by getItemInfo(String[]).
    	    String strUpdate = "update FzPlanMain set FacSerialNo ='" + "" 
    	    	+ "' where FacSerialNo =" + facSerialNo + "";
    	        	    
    	    dbManager.executeUpdate(strUpdate);	    
	    }
	}
	
		
	public String[] findCurrencys() throws Exception{
	    int i = 0;
	    String sqlStr="select currencyCode,currencyname from accbookcurrency group by currencyname,currencyCode";
	    ResultSet resultCurr = dbManager.executeQuery(sqlStr);	    
	    // The array is sized by moving to the last row and reading its row number, then the cursor
	    // is rewound. This needs the result set from dbManager to allow scrolling. No rows gives a
	    // zero-length array.
	    resultCurr.last();
		int num = resultCurr.getRow();	
		String[] currency = new String[num];
		resultCurr.beforeFirst();
		while(resultCurr.next()) {
			try {
				// Each entry is the currency code followed directly by the currency name, with no
				// separator. If a row fails, i is not advanced, so the slots at the end stay null.
				currency[i] = dbManager.getString(resultCurr,1) + dbManager.getString(resultCurr,2);
				i++;
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		resultCurr.close();
		
		return currency;
	}
}
