/*
 * Builds the data for a treaty loss-repayment print: it resolves an accounting period to a date
 * range, works out which company codes the user may report on, loads the matching repay records,
 * and turns each one into a formatted row with a final "Total" row. `prepareAccTtyRepayLoss`
 * drives the whole flow. `escapeSqlLiteral` and `getCodeEValue` support it. The exchange-rate
 * methods and `sumTotPayOfCur` are standalone helpers that share no state with it. All database
 * work runs through the caller's `DBManager`, and SQL conditions are built as text fragments
 * passed to the DB helper classes.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.function.power.bl.action.custom.BLPowerAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcodeAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDuserAction;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcodeDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDuserDto;
import com.sylarix.reins.out.bl.action.domain.BLFcoAbstractAction;
import com.sylarix.reins.out.dto.custom.AccTtyRepayLossDto;
import com.sylarix.reins.out.dto.custom.AccTtyRepayLossPrintDto;
import com.sylarix.reins.out.dto.custom.ColResultDto;
import com.sylarix.reins.out.dto.domain.FcoAbstractDto;
import com.sylarix.reins.out.dto.domain.FcoClauseDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FloChargeDto;
import com.sylarix.reins.out.dto.domain.FloItemDto;
import com.sylarix.reins.out.dto.domain.FloPayDto;
import com.sylarix.reins.out.dto.domain.FloPersonLossDto;
import com.sylarix.reins.out.dto.domain.FloRepayDto;
import com.sylarix.reins.out.dto.domain.FloRetotDto;
import com.sylarix.reins.out.dto.domain.FsoReplanDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoClause;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhTreaty;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloCharge;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloItem;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloPay;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloPersonLoss;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloRepay;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloRetot;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoReplan;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Holds no fields, so every call works only on its arguments and the objects it creates locally.
 */
public class BLAccTtyRepayLossPrintAction {
    /**
     * Returns a print DTO holding the treaty header, the class code of the first repay, and the
     * row list. It throws UserException when no repay matches the filters or the treaty number is
     * not found.
     */
    public AccTtyRepayLossPrintDto prepareAccTtyRepayLoss(String treatyNo,String sectionNo,String accPeriod,String comCode,String businessFlag,String userCode,String includeSubCom,
							  DBManager dbManager) throws SQLException,Exception
    {
    	AccTtyRepayLossPrintDto accTtyRepayLossPrintDto=new AccTtyRepayLossPrintDto();
    	DateTime			startDate = new DateTime();
    	DateTime			endDate	= new DateTime();
    	DateTime			damageDate = new DateTime();
    	DateTime			exchDate= new DateTime();
    	
    	int serialNo = 0;
    	int itemCount = 0;
    	double baseRate = 0.0;
        double ttyShareRate =0.0;
        double amount = 0.0;
    	double sumPay = 0.0;
    	double outStanding = 0.0;
    	
    	double amountInUSD = 0.0;
    	double OSLossInUSD = 0.0;    
    	double lossInTty = 0.0;
    	double OSInTty = 0.0;
    	boolean find=false;

        String classCode = "";
        String repayNo ="";
    	String conditions = "";
    	String claimNo = "";
    	String repolicyNo = "";
    	String clauseTitle = "";
    	String preComCode = "";
    	String preComName = "";
    	String payCode = "";
    	String tCurrency = "";
        String currency = "";
        String sCurrency = "";
        String payInfo[]=null;
    	
    	AccTtyRepayLossDto    accTtyRepayLossDto = null;
	    ColResultDto          colResultDto = null;
    	FloRepayDto			  floRepayDto = null;
    	FloPayDto			  floPayDto = null;
    	FhTreatyDto           fhTreatyDto = null;
    	FcoRepolicyDto        fcoRepolicyDto = null;
    	FcoAbstractDto		  fcoAbstractDto = null;
    	
    	FloItemDto			floItemDto = null;
    	FloItemDto			sumTotDto  = null;
    	FcoClauseDto		fcoClauseDto = null;
    	FsoReplanDto        fsoReplanDto=null;
    	
        Collection           accTtyRepayLossDtoList = new ArrayList();
        Collection           floRepayDtoList  = null;
        Collection           floReTotDtoList  = null;
        Collection           fsoReplanDtoList = null;
    	Collection	         fcoAbstractDtoList = null;
    	Collection			 fcoClauseDtoList = null;
    	Collection			 floItemDtoList = null;
    	Collection			 floPersonLossDtoList = null;
    	Collection			 floChargeDtoList = null;
    	Collection			 sumTotDtoList = null;
    	Collection			 damageCodeDtoList = null;
    	
    	BLRepolicyAction      blRepolicyAction = new BLRepolicyAction();
        BLFcoAbstractAction	  blFcoAbstractAction = new BLFcoAbstractAction();
    	DBFloRetot  		  dbFloRetot = new DBFloRetot(dbManager);
    	DBFloItem			  dbFloItem = new DBFloItem(dbManager);
    	DBFloPersonLoss		  dbFloPersonLoss = new DBFloPersonLoss(dbManager);
    	DBFloCharge			  dbFloCharge = new DBFloCharge(dbManager);
    	DBFloPay              dbFloPay= new DBFloPay(dbManager);
        DBFcoClause			  dbFcoClause = new DBFcoClause(dbManager);
    	DBFsoReplan	          dbFsoReplan = new DBFsoReplan(dbManager);
        Iterator	 iterator=null;
        Iterator	 itAbstract = null;
        Iterator	 itClause=null;
        Iterator	 itSum=null;
        Iterator	 itReplan=null;
        DecimalFormat  idecimalFormat = new DecimalFormat("0.000000%");
        DecimalFormat  idecimalFormat2 = new DecimalFormat("##,##0.00");
        BLPrpDcompanyAction      blPrpDcompanyAction = new BLPrpDcompanyAction();
		PrpDcompanyDto prpDcompanyDto = new PrpDcompanyDto();
		Collection prpDcompanyDtoList = new ArrayList();
		String           allComCode = "" ;
        // If the period cannot be resolved, `startDate` and `endDate` keep the values from `new
        // DateTime()` set above.
        colResultDto = new BLSffAction().pChgSerialToDate(accPeriod);
        if (colResultDto != null) 
        {
            startDate = colResultDto.getStartDate();
        	endDate   = colResultDto.getEndDate();
        }
        // An empty or null `comCode` falls back to the user's own company. A null `comCode` is
        // therefore safe only when `userCode` resolves to a user.
        if (comCode == null || comCode.equals(""))
    	{
    		BLPrpDuserAction    blPrpDuserAction = new BLPrpDuserAction();
    		PrpDuserDto         prpDuserDto = blPrpDuserAction.findByPrimaryKey(dbManager,userCode);
    		comCode=prpDuserDto.getComCode();
    	}
		// A company filter is added unless `comCode` is "00000000" and `includeSubCom` is "1". In
		// that one case `conditions` stays empty and only the permission clause below restricts
		// the query.
		if (!comCode.equals("00000000")||!"1".equals(includeSubCom)){
			// When `includeSubCom` is set but not "1", the list takes companies whose UpperComCode
			// is `comCode` at the same ComLevel as `comCode`. When it is null or "1", every
			// sub-company from `getAllSubComCode` is included.
			if(includeSubCom!=null&&!includeSubCom.equals("1")){
				prpDcompanyDto =blPrpDcompanyAction.findByPrimaryKey(dbManager,comCode);
				conditions = " UpperComCode = '"+escapeSqlLiteral(comCode)+"' And ComLevel = "+prpDcompanyDto.getComLevel();
				prpDcompanyDtoList = blPrpDcompanyAction.findByConditions(dbManager,conditions);
				Iterator iter = prpDcompanyDtoList.iterator();
				// The list starts with `comCode` itself, then each found code is appended after a
				// comma. For example, `comCode` A with B and C found gives " 'A' , 'B' , 'C' ".
				allComCode = " '"+escapeSqlLiteral(comCode)+"' ";
				while(iter.hasNext()){
					prpDcompanyDto = (PrpDcompanyDto)iter.next();
					allComCode =allComCode + ", '"+escapeSqlLiteral(prpDcompanyDto.getComCode())+"' ";
				}
			}else{
				// The current list (an empty `ArrayList` here) is passed in and the returned
				// collection is used.
				prpDcompanyDtoList = blPrpDcompanyAction.getAllSubComCode(dbManager,comCode,prpDcompanyDtoList);
				Iterator iter = prpDcompanyDtoList.iterator();
				allComCode = " '"+escapeSqlLiteral(comCode)+"' ";
				while(iter.hasNext()){
					prpDcompanyDto = (PrpDcompanyDto)iter.next();
					allComCode =allComCode + ", '"+escapeSqlLiteral(prpDcompanyDto.getComCode())+"' ";
				}
			}
			// This replaces the earlier company-lookup text in `conditions` with a fragment that
			// begins with "And". It is meant to be appended to the query's own WHERE clause.
			conditions=" And florepay.ComCode IN ("+allComCode +")";
		}   
        // The permission clause is appended for the "florepay" alias. It works whether or not the
        // company filter was set above.
        conditions = conditions + new BLPowerAction().getPowerCondition(dbManager,
																		userCode,
																		"0000",
																		AppConfig.get("sysconst.TASKCODE_ZBZDDY"),
																		"florepay");
        floRepayDtoList = new DBFloRepay(dbManager).getReplanInfoOfPay(startDate,endDate,treatyNo,sectionNo,businessFlag,conditions);   
    	if (floRepayDtoList == null || floRepayDtoList.size() == 0)
    	{	
    		throw new UserException(-98,-7010,getClass().getName()+".prepareAccTtyRepayLoss("+treatyNo+","+accPeriod+","+comCode+")");
    	}
    	fhTreatyDto = (new DBFhTreaty(dbManager)).findByPrimaryKey(treatyNo);
        if (fhTreatyDto == null)
    	{	
    		throw new UserException(-98,-12001,getClass().getName()+".prepareAccTtyRepayLoss("+treatyNo+","+accPeriod+","+comCode+")");
        }
        // `classCode` is taken from the first repay only. The list is known to be non-empty here
        // because of the check above.
        iterator = floRepayDtoList.iterator();
        floRepayDto = (FloRepayDto)iterator.next();
        classCode=floRepayDto.getClassCode();
        fhTreatyDto.setRefNo(fhTreatyDto.getRefNo());    
        fhTreatyDto.setAccPeriod(accPeriod);
        fhTreatyDto.setAccDate(30);
        // `CloseDate` is set from the current time.
        fhTreatyDto.setCloseDate(new DateTime(new DateTime().current(),13));
    	conditions = " CodeType='DamageCode'";
    	// The DamageCode list is loaded once so that `getCodeEValue` can translate each repay's
    	// damage code without another query.
    	damageCodeDtoList =new  BLPrpDcodeAction().findByConditions(dbManager,conditions);
    	// Replans are fetched once for the whole period. Each repay then scans this list for its
    	// own RepayNo.
    	fsoReplanDtoList =dbFsoReplan.getReplanTimesOfPay(startDate,endDate,treatyNo,sectionNo,comCode,businessFlag);   	
    	String CenterCode="";
    	String CenterName="";
    	String UpperComName="";
        iterator = floRepayDtoList.iterator();
        // `serialNo` rises for every repay, including ones skipped below. Each row is added to the
        // list before any checks, so a skipped repay still leaves a row holding only its serial
        // and repay number.
        while (iterator.hasNext())
	    {
	    	serialNo = serialNo + 1 ;
	        floRepayDto = (FloRepayDto)iterator.next();
	        repayNo = floRepayDto.getRepayNo(); 
	        accTtyRepayLossDto = new AccTtyRepayLossDto();
	        accTtyRepayLossDtoList.add(accTtyRepayLossDto);
	        accTtyRepayLossDto.setSerialNo(String.valueOf(serialNo));  
	        accTtyRepayLossDto.setRepayNo(repayNo);
	        conditions = " RepayNo='"+escapeSqlLiteral(repayNo)+"'";
			// This result is used only to decide whether the repay has RETOT records. A repay
			// without any is skipped.
			floReTotDtoList= dbFloRetot.findByConditions(conditions);
			System.out.println("-----------conditins=" +conditions);
			if (floReTotDtoList == null || floReTotDtoList.size() == 0)
			{
				continue;
			}	      
	    	claimNo = floRepayDto.getClaimNo(); 
	    	repolicyNo = floRepayDto.getRepolicyNo();
	    	damageDate = floRepayDto.getDamageDate();
            // The reinsurance policy is looked up as of the damage date. Without it there is no
            // `baseRate`, so the repay is skipped.
            fcoRepolicyDto = blRepolicyAction.getReMainInfo(repolicyNo,damageDate.toString(),dbManager);
            if (fcoRepolicyDto == null) 
            {
                continue;
            }
	    	baseRate = fcoRepolicyDto.getBaseRate();
        	fcoAbstractDtoList = blFcoAbstractAction.getAbstractInfo(repolicyNo,damageDate.toString(),dbManager);
        	// An empty abstract list leaves the row with only serial and repay number. No
        	// `continue` is needed because the else branch holds all remaining work.
        	if (fcoAbstractDtoList == null || fcoAbstractDtoList.size() == 0)
        	{
        	}
        	else
        	{
            	// The rate is reset per repay so a value from the previous repay cannot carry
            	// over. If no abstract matches, the share stays 0.
            	ttyShareRate = 0.0;
            	itAbstract = fcoAbstractDtoList.iterator();
            	while (itAbstract.hasNext())
            	{
            		fcoAbstractDto = (FcoAbstractDto)itAbstract.next();
                	// Takes the share from the first abstract whose ReinsMode starts with "2" or
                	// "0" and whose treaty equals `treatyNo`. ReinsMode must be non-empty for the
                	// `substring` call.
                	if ( (  fcoAbstractDto.getReinsMode().substring(0,1).equals("2")
                		||	fcoAbstractDto.getReinsMode().substring(0,1).equals("0")  ) 
                		&& fcoAbstractDto.getTreatyNo().equals(treatyNo))
                    {
            			ttyShareRate = fcoAbstractDto.getShareRate();
            			break;
            		}
            	}
	    		System.out.println("*******************ttyShareRate" +ttyShareRate);
	    		System.out.println("*******************claimNo" +claimNo);  
		    	clauseTitle = "";
				accTtyRepayLossDto.setReg(floRepayDto.getComName());
				accTtyRepayLossDto.setComCode(floRepayDto.getComCode());
		    	CenterCode =blPrpDcompanyAction.getCenterCode(dbManager,floRepayDto.getComCode());
		    	CenterName =blPrpDcompanyAction.getComCName(dbManager,CenterCode); 
		    	// The name is looked up for the code formed from the first two characters of the
		    	// repay's company code plus "000000". The company code needs at least two
		    	// characters.
		    	UpperComName =blPrpDcompanyAction.getComCName(dbManager,floRepayDto.getComCode().substring(0,2)+"000000");
		    	accTtyRepayLossDto.setCenterName(CenterName);
		    	accTtyRepayLossDto.setUpperComName(UpperComName);
	    		accTtyRepayLossDto.setPolicyNo(floRepayDto.getPolicyNo());
	    		accTtyRepayLossDto.setPayNo(floRepayDto.getPayNo());
                accTtyRepayLossDto.setCompensateNo(floRepayDto.getClaimNo());
		    	accTtyRepayLossDto.setInsured(floRepayDto.getInsuredName());
	    		accTtyRepayLossDto.setInterest(floRepayDto.getItemName());
	    		accTtyRepayLossDto.setType(floRepayDto.getRiskCode());
	    		accTtyRepayLossDto.setPeriod(floRepayDto.getStartDate()+"~"+floRepayDto.getEndDate());
	    		accTtyRepayLossDto.setLossDate(floRepayDto.getDamageDate());
	    		accTtyRepayLossDto.setLossReason(getCodeEValue(damageCodeDtoList,floRepayDto.getDamageCode()));
	    		// A closing date is set only when EndCaseFlag is "1". Other rows leave it unset.
	    		if (floRepayDto.getEndCaseFlag().equals("1"))
	    		{
                    accTtyRepayLossDto.setClosingDate(floRepayDto.getEndCaseDate());
	    		}
	    		accTtyRepayLossDto.setCurrency(tCurrency);
	    		currency=floRepayDto.getCurrency();
	    		amount = floRepayDto.getAmount();
	    		// Fees are counted with payments. For example, SumPay 900 plus SumFee 100 gives
	    		// 1000.
	    		sumPay = floRepayDto.getSumPay()+floRepayDto.getSumFee();
	    		outStanding = floRepayDto.getOutStanding();
	    		exchDate = floRepayDto.getDamageDate();
	    		accTtyRepayLossDto.setCurrency(currency);
	    		accTtyRepayLossDto.setAmount(idecimalFormat2.format(amount));
	    		// `baseRate` is a percentage. For example, `sumPay` 1000 with `baseRate` 50 adds
	    		// 500 to the running total and shows "500.00" on the row.
	    		amountInUSD += sumPay * baseRate / 100;
	    		accTtyRepayLossDto.setAmountInUSD(idecimalFormat2.format(sumPay * baseRate / 100));
	    		// Outstanding is added to this total and shown unconverted, with no `baseRate`
	    		// applied.
	    		OSLossInUSD += outStanding;
	    		accTtyRepayLossDto.setOSLossInUSD(idecimalFormat2.format(outStanding));
	    		// The share is a percentage, so it is divided by 100 before the percent pattern. A
	    		// share of 20 becomes 0.2 and shows as "20.000000%".
	    		accTtyRepayLossDto.setTtyShareRate(idecimalFormat.format(ttyShareRate/100));
	    		// Both rates are percentages, hence the division by 10000. For example,
	    		// outstanding 2000, `baseRate` 50 and share 20 give 2000*50*20/10000 = 200.
	    		OSInTty += outStanding*baseRate*ttyShareRate/10000;
	    		accTtyRepayLossDto.setOSInTty(idecimalFormat2.format(outStanding*baseRate*ttyShareRate/10000));
	    		find=false;
	    		itReplan =fsoReplanDtoList.iterator();
	    		System.out.println("**********itReplan" +fsoReplanDtoList.size());
	    		// Only the first replan with this RepayNo is used. Its PayValue goes to the row
	    		// and to the running `lossInTty` total.
	    		while (itReplan.hasNext()){
	    			fsoReplanDto = (FsoReplanDto)itReplan.next();
	    			if(!fsoReplanDto.getRepayNo().equals(repayNo)) continue;
	    			lossInTty+=fsoReplanDto.getPayValue();
	    			System.out.println("*******循环内*************lossInTty" +lossInTty);
	        		accTtyRepayLossDto.setLossInTty(idecimalFormat2.format(fsoReplanDto.getPayValue()));
	        		find =true;
	        		break;
	    		}					
        		System.out.println("**********循环外*********lossInTty" +lossInTty);		
        		// Without a matching replan the row gets no CoinsShare.
        		if(!find) continue;			
        		accTtyRepayLossDto.setCoinsShare(idecimalFormat.format(baseRate/100));		
        	}       
		}//循环结束
	    // The total row is appended last, after every repay row. It carries only the four running
	    // sums accumulated in the loop.
	    accTtyRepayLossDto = new AccTtyRepayLossDto();
	    accTtyRepayLossDtoList.add(accTtyRepayLossDto);
	    accTtyRepayLossDto.setSerialNo("Total");
	    accTtyRepayLossDto.setAmountInUSD(idecimalFormat2.format(amountInUSD));
        accTtyRepayLossDto.setOSLossInUSD(idecimalFormat2.format(OSLossInUSD));
        accTtyRepayLossDto.setLossInTty(idecimalFormat2.format(lossInTty));
        accTtyRepayLossDto.setOSInTty(idecimalFormat2.format(OSInTty));        
   
       	accTtyRepayLossPrintDto.setClassCode(classCode);
       	accTtyRepayLossPrintDto.setFhTreatyDto(fhTreatyDto);
       	accTtyRepayLossPrintDto.setAccTtyRepayLossDtoList(accTtyRepayLossDtoList);
        return accTtyRepayLossPrintDto;
    	
	}
     /**
      * Doubles each single quote so a value can sit inside a quoted SQL literal. For example,
      * O'Neil becomes O''Neil. Null is returned as null.
      */
     private static String escapeSqlLiteral(String value)
     {
     	return value == null ? null : value.replaceAll("'", "''");
     }

     /**
      * Linear search that returns the English name of the first code whose CodeCode equals
      * `codeCode`. It returns "" when the list is null or nothing matches, including when
      * `codeCode` is null.
      */
     public String getCodeEValue(Collection prpDcodeDtoList,String codeCode) throws Exception
     { 
     	String codeValue="";
     	PrpDcodeDto prpDcodeDto=null;
     	Iterator iterator=null;
     	if (prpDcodeDtoList!=null)
     	{
     		iterator = prpDcodeDtoList.iterator();
     		while (iterator.hasNext())
     		{
     			prpDcodeDto = (PrpDcodeDto)iterator.next();
     			if (prpDcodeDto.getCodeCode().equals(codeCode))
     			{
     				return prpDcodeDto.getCodeEName();
     			}	
     		}	
     	}
     	return codeValue;
     }
      
	/**
	 * Uses the rate of the first record in the list with the same source and target currency. If
	 * there is no such record, or its rate is zero or negative, it reads the rate for `exchDate`
	 * from `BLExchGetAction` instead.
	 */
	public double getExchRate(String sCurrency, String tCurrency, DateTime exchDate, Collection floReTotDtoList, DBManager dbManager) throws Exception {
		double exchRate = 0.0;	
		FloRetotDto floRetotDto = null;
		Iterator iterator = null;
		 
		if (floReTotDtoList != null) {
			iterator = floReTotDtoList.iterator();	
			while (iterator.hasNext()) {
				floRetotDto = (FloRetotDto)iterator.next();
				if (floRetotDto.getSCurrency().equals(sCurrency) && floRetotDto.getTCurrency().equals(tCurrency)) {
					exchRate = floRetotDto.getExchRate();
					break;
				}
			}	
		}
//		列表中没有对应汇率时，从汇率表中读取；如果没有相应的信息，请在调用程序中提出异常信息；
		if (exchRate <= 0) {
			exchRate = new BLExchGetAction().getExchRate(sCurrency, tCurrency, exchDate, dbManager);
		}	
		
		return exchRate;
	}
	
	/**
	 * Returns `amount` times the rate, or 0 when no positive rate is found. A missing rate
	 * therefore shows up as a zero amount rather than an error.
	 */
	public double changeCurrency(double amount, String sCurrency, String tCurrency, DateTime exchDate, Collection floReTotDtoList, DBManager dbManager ) throws Exception {
		double exchRate = 0.0;
		double changeAmount = 0.0;
		exchRate = getExchRate(sCurrency,tCurrency,exchDate, floReTotDtoList, dbManager);
		if (exchRate > 0) {
			changeAmount = amount * exchRate;
		}
		
		return changeAmount;
	}
	
	/**
	 * Produces text such as "USD1=CNY7.1000000000", using ten decimal places and grouping
	 * separators. It returns "" when no positive rate is found.
	 */
	public String getExchRateFormula(String sCurrency, String tCurrency, DateTime exchDate, Collection floReTotDtoList, DBManager dbManager) throws Exception {
		String exchRateFormula = "";
		double exchRate = 0.0;
		 
        DecimalFormat  idecimalFormat = new DecimalFormat("#,##0.0000000000");
		exchRate = getExchRate(sCurrency,tCurrency,exchDate, floReTotDtoList, dbManager);
		if (exchRate > 0) {
			exchRateFormula = sCurrency + "1=" + tCurrency + idecimalFormat.format(exchRate);
		}
		
		return exchRateFormula;
	}
	
    /**
	 * 功能：计算各分币种的单项及累计支出金额
	 */
	public Collection sumTotPayOfCur(Collection floItemDtoList, 
			  						 Collection floPersonLossDtoList,
			  						 Collection floChargeDtoList) throws Exception {
		// One `FloItemDto` is kept per currency, in the order each currency is first seen. It
		// accumulates pay, nopay and fee from the three lists.
		Collection           sumTotDtoList = new ArrayList();
		boolean				 find = false;
		
		FloItemDto			 floItemDto = null;
		FloPersonLossDto	 floPersonLossDto = null;
		FloChargeDto		 floChargeDto = null;
		FloItemDto			 sumTotDto = null;
		Iterator	 		 iterator=null;
		Iterator	 		 itSum=null;
		//每一条险种赔款的明细信息进行处理;
		if (floItemDtoList != null && floItemDtoList.size() > 0) {
	    	iterator = floItemDtoList.iterator();
	    	while (iterator.hasNext()) {
	    		find = false;
	    		floItemDto = (FloItemDto)iterator.next();
	    		itSum = sumTotDtoList.iterator();
	    		while (itSum.hasNext()) {
	    			sumTotDto = (FloItemDto)itSum.next();
	    			if (sumTotDto.getCurrency().equals(floItemDto.getCurrency())) {
	        			sumTotDto.setPay(sumTotDto.getPay() + floItemDto.getPay());
	        			sumTotDto.setNopay(sumTotDto.getNopay() + floItemDto.getNopay());
	        			find = true; 
	        			break;
	        		}
	    		}
	    		if (!find) {
	    			sumTotDto = new FloItemDto();
	    			sumTotDto.setPay(floItemDto.getPay());
	    			sumTotDto.setNopay(floItemDto.getNopay());
	    			sumTotDto.setCurrency(floItemDto.getCurrency());
	    			sumTotDtoList.add(sumTotDto);
	    		}
	    	}
        }
        
        //每一条人员赔款的明细信息进行处理;
		if (floPersonLossDtoList != null && floPersonLossDtoList.size() > 0) {
			iterator = floPersonLossDtoList.iterator();
    		while (iterator.hasNext()) {
    			find = false;
    			floPersonLossDto = (FloPersonLossDto)iterator.next();
    			itSum = sumTotDtoList.iterator();
    			while (itSum.hasNext()) {
    				sumTotDto = (FloItemDto)itSum.next();
    				if (sumTotDto.getCurrency().equals(floPersonLossDto.getCurrency())) {
    	    			sumTotDto.setPay(sumTotDto.getPay() + floPersonLossDto.getSumRealPay());
    	    			find = true;
    	    			break;
    	    		}
    			}
    			if (!find) {
    				sumTotDto = new FloItemDto();
    				sumTotDto.setPay(floPersonLossDto.getSumRealPay());
    				sumTotDto.setCurrency(floPersonLossDto.getCurrency());
    				sumTotDtoList.add(sumTotDto);
    			}
    		}
	    }
	    
	    //每一条费用赔款的明细信息进行处理;
		if (floChargeDtoList != null && floChargeDtoList.size() > 0) {
	    	iterator = floChargeDtoList.iterator();
	    	while (iterator.hasNext()) {
	    		find = false;
	    		floChargeDto = (FloChargeDto)iterator.next();
	    		itSum = sumTotDtoList.iterator();
	    		while (itSum.hasNext()) {
	    			sumTotDto = (FloItemDto)itSum.next();
	    			if (sumTotDto.getCurrency().equals(floChargeDto.getCurrency())) {
	    				sumTotDto.setFee(sumTotDto.getFee() + floChargeDto.getSumRealPay());
	    				find = true;
	    				break;
	    			}
	    		}
	    		if (!find) {
	    			sumTotDto = new FloItemDto();
	    			sumTotDto.setFee(floChargeDto.getSumRealPay());
	    			sumTotDto.setCurrency(floChargeDto.getCurrency());
	    			sumTotDtoList.add(sumTotDto);
	    		}
	    	}
        }
        // Null or empty input lists are skipped, so with all three empty the result is an empty
        // list.
        return sumTotDtoList;
	}

}
