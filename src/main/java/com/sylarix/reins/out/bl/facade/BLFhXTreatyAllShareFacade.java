/*
 * Turns treaty cession figures into share rows per company and then into fee records that can be
 * paid, with SQL built as text on connections named by the sysconst.REINS_JNDI setting.
 * accShareYGList first rebuilds the month's premium statistics through getStatInfoPList or
 * getStatInfoPListReten, each of which commits on its own connection. getFhxTreatyXAccShareInfo
 * then splits each section's estimated premium across final reinsurers and statistic rows, and the
 * result replaces the month's unsent rows. generateAccShareByPaidRate spreads risk-rate amounts
 * over companies by the part of their loss ratio above an excess point, and settleAccShare writes
 * fee items and summaries from the P or C rows.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.prpall.vat.bl.facade.BLPrpdriskkindtaxFacade;
import com.sylarix.prpall.vat.dto.domain.PrpdriskkindtaxDto;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.out.bl.action.domain.BLFhXTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFhxComShareAction;
import com.sylarix.reins.out.bl.action.domain.BLFhxPayRateInfoAction;
import com.sylarix.reins.out.bl.action.domain.BLFhxStatInfoAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.reins.out.dto.custom.FhxTreatyAccShareDto;
import com.sylarix.reins.out.dto.domain.FhXCompanyDto;
import com.sylarix.reins.out.dto.domain.FhXFinalReinsDto;
import com.sylarix.reins.out.dto.domain.FhXRiskRateDto;
import com.sylarix.reins.out.dto.domain.FhXSectionDto;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.reins.out.dto.domain.FhxComShareDto;
import com.sylarix.reins.out.dto.domain.FhxLayerDto;
import com.sylarix.reins.out.dto.domain.FhxPayRateInfoDto;
import com.sylarix.reins.out.dto.domain.FhxStatInfoDto;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJCPreinsFeeAction;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJCPreinsFeeItemAction;
import com.sylarix.reins.payment.dto.domain.PrpJCPreinsFeeDto;
import com.sylarix.reins.payment.dto.domain.PrpJCPreinsFeeItemDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Declares no fields. Each method creates its own facades and actions and, where it reads or
 * writes directly, its own DBManager, so an instance carries nothing from one call to the next.
 */
public class BLFhXTreatyAllShareFacade {

    /**
	  * 进行分出帐户公司份额结算 comshare->planfee
	  * @param accno 账户号(季度结算用)
	  * @param yearMonth  结算月(月结用)
	  * @param createrCode  操作员
	  * @param comCode 机构代码
	  * @param accperiod P:月结 C:季结
	  * @param treatyNo 合同号
	  * @return 成功返回true
      * @throws Exception 事务异常抛出
      */
	    public boolean settleAccShare(
	    		String accno
	            ,String treatyNo
	            ,String yearMonth
	    		,String createrCode
	    		,String comCode
	    		,String accperiod)
	            throws Exception 
	    {
	    	boolean returnFlag = true;
	        // Each call gets a fresh manager. The overload below runs every lookup, insert and
	        // flag update on this one manager, so the whole settlement either commits once or not
	        // at all.
	        DBManager dbManager = new DBManager();
	        dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
	        try {
	            dbManager.beginTransaction();
	            // Returns false without writing anything when no share rows match the period's
	            // conditions. The transaction is still committed in that case, with nothing in it.
	            returnFlag  = settleAccShare(accno
	            		,treatyNo,yearMonth
	            		,createrCode
	            		,comCode
	            		,accperiod
	            		,dbManager);
	            dbManager.commitTransaction();
	        }catch(Exception ex ){
	            // Undoes every item, summary and flag update made so far, then rethrows the same
	            // exception. This covers the missing-treaty exception and a NumberFormatException
	            // from a layer number that is not numeric.
	            dbManager.rollbackTransaction();
	            throw ex;
	        } finally {
	        	// Runs on success and on failure alike, so the connection is released even after
	        	// the rethrow above.
	        	dbManager.close();
	        }
	        return returnFlag;
	        
	    }
	    
	    /**
	      * 进行分出帐户公司份额结算comshare->planfee
	      * @param accNo 账户号(季度结算用)
	      * @param yearMonth  结算月(月结用)
	      * @param createrCode  操作员
	      * @param comCode 机构代码
	      * @param accperiod P:月结 C:季结
	      * @param treatyNo 合同号
	      * @param dbManager 事务属性
	      * @return 成功返回true
	      * @throws Exception 事务异常抛出
	      */
		    public boolean settleAccShare(String accNo
		    		,String treatyNo
		            ,String yearMonth
		    		,String createrCode
		    		,String comCode
		    		,String accperiod
	                ,DBManager dbManager)
	                throws Exception 
	        {
	    		// Stays true unless the share query finds nothing. Every other problem is reported
	    		// by an exception, not by this flag.
	    		boolean returnFlag = true;
	    		// The four actions hold no data between calls. Each read and write below is handed
	    		// the caller's dbManager explicitly, which keeps all of them inside one
	    		// transaction.
	    		BLFhXTreatyAction blFhXTreatyAction = new BLFhXTreatyAction();
	    		BLFhxComShareAction blFhxComShareAction = new BLFhxComShareAction();
	    	    BLPrpJCPreinsFeeAction blPrpJCPreinsFeeAction = new BLPrpJCPreinsFeeAction();
	    	    BLPrpJCPreinsFeeItemAction blPrpJCPreinsFeeItemAction = new BLPrpJCPreinsFeeItemAction();
            	try {	
        			// The treaty row supplies the refNo that names the monthly account. It also
        			// supplies the treaty name and underwriting year copied onto every fee summary
        			// built in this call.
        			FhXTreatyDto fhXTreatyDto = blFhXTreatyAction.findByPrimaryKey(
	    	            		dbManager, treatyNo);
            		BLFzAccAction blFzAccAction = new BLFzAccAction();
            		// A missing treaty or an empty treaty code stops the run before any share rows
            		// are read. The wrapper then rolls back a transaction that has done nothing.
            		if(fhXTreatyDto == null ||"".equals(fhXTreatyDto.getTreatyCode())){
            		throw new Exception("没有合约"+treatyNo);}
            		// Read only by rows whose period is P. Those rows take their account number,
            		// optType, accType, accKind and accDate from it, so this account must exist
            		// whenever P rows are settled.
            		FzAccDto fzAccDto = blFzAccAction.findByPrimaryKey(
    	            		dbManager, fhXTreatyDto.getRefNo());//月末账户
            		// Read only by rows whose period is C. When settling period P, accNo may name
            		// no account at all, because nothing below reads this value on the P path.
            		FzAccDto fzAccDtoC = blFzAccAction.findByPrimaryKey(
    	            		dbManager, accNo);//季度账户
                    // 拼入条件的值中的单引号转义，防止SQL注入
                    String conditions = "";
                    // Period P selects second-pass rows (sharetimes 2) of the given month that
                    // have a company code and whose flag starts with 0. Example: treatyNo T1 and
                    // yearMonth 202401 give treatyNo = 'T1' and yearMonth = '202401' and accperiod
                    // = 'P' and sharetimes = 2 and so on. String.valueOf turns a null argument
                    // into the text null rather than failing.
                    if("P".equals(accperiod)){
                    conditions = " treatyNo = '"  + String.valueOf(treatyNo).replace("'", "''") + "'"
		            + " and yearMonth = '" + String.valueOf(yearMonth).replace("'", "''") + "'" + " and accperiod = '" + accperiod + "'" + " and sharetimes = 2 and comcode is not null and substr(flag , 1 ,1 ) = 0  ";}
                    else if("C".equals(accperiod)){
                    	// Period C ignores yearMonth. It selects third-pass rows (sharetimes 3) of
                    	// the given account and treaty that have a company code, with no test on
                    	// flag. Any accperiod other than P or C leaves conditions as an empty
                    	// string.
                    	conditions = " accno='" + String.valueOf(accNo).replace("'", "''") + "'" + " and  treatyNo = '"  + String.valueOf(treatyNo).replace("'", "''") + "'"
    		            + " and accperiod = '" + accperiod + "'" + " and sharetimes = 3 and comcode is not null  ";
                    }
    	            // The returned rows are cast to FhxComShareDto one by one in the loop below,
    	            // so any other element type raises ClassCastException and rolls back the
    	            // settlement.
    	            Collection comShareList= blFhxComShareAction.findByConditionsOnName(
    	            		dbManager, conditions);
    	            // No matching rows means there is nothing to settle. The method returns false
    	            // before any insert or flag update.
    	            if(comShareList==null || comShareList.size()==0){returnFlag = false;return returnFlag;}
    	            // One creation time is taken here and stamped on every new fee summary of this
    	            // call, so summaries of one run share the same timestamp.
    	            DateTime dateTime = new DateTime(DateTime.current(),13);
    	            // Items get one row per non-zero amount of each share row. Summaries get one
    	            // row per distinct combination of company, pay account, reinsurer and final
    	            // reinsurer, accumulated across the loop.
    	            Collection prpJCPreinsFeeItemList = new ArrayList();
    	        	Collection prpJCPreinsFeeList = new ArrayList();
    	        	PrpJCPreinsFeeItemDto prpJCPreinsFeeItemDto = null;
    	        	// prpJCPreinsFeeDto is reused: the scan below leaves it pointing at the last
    	        	// summary visited, and it is replaced by a fresh object whenever no match was
    	        	// found.
    	        	PrpJCPreinsFeeDto prpJCPreinsFeeDto = null;
    	        	// Reset for each share row and set to true when the scan below finds a summary
    	        	// with the same four keys. It decides between adding to that summary and
    	        	// creating a new one.
    	        	boolean flag = false;
    	        	Iterator it = comShareList.iterator();
    	        	while(it.hasNext()){
    	        		// Share rows are handled in the order the query returned them. That order
    	        		// decides which share row creates each summary and so supplies fields such
    	        		// as pzYearMonth and the reinsurer and final reinsurer names.
    	        		FhxComShareDto fhxComShareDto = (FhxComShareDto)it.next();
    	        		// A share row whose shareValue is exactly 0.0 is skipped whole. It yields
    	        		// no items and adds nothing to any summary, even when its tax or surcharge
    	        		// fields are non-zero.
    	        		if(!(fhxComShareDto.getShareValue() == 0.0)){
    	        		flag = false;
					    prpJCPreinsFeeItemDto = new PrpJCPreinsFeeItemDto();
						// The pay account is the plain concatenation of six fields with no
						// separator. Example: reinsCode R1, finalReinsCode F2, layer 1, section
						// 01, businessType1 B and policyType 00 give R1F2101B00. A null field
						// contributes the text null.
						String payAccNo = fhxComShareDto.getReinsCode()+fhxComShareDto.getFinalReinsCode()+
						fhxComShareDto.getLayerNo()+fhxComShareDto.getSectionNo()+
						fhxComShareDto.getBusinessType1()+fhxComShareDto.getPolicyType();
						// The share row's own period picks the account and codes. P items go to
						// the monthly account with item code 01, item flag C, ftType P and flag 2.
						// C items go to the accNo argument with item code 11, item flag D, ftType
						// L and flag 11. A row with any other period gets only the fields set
						// after this branch.
						if("P".equals(fhxComShareDto.getAccperiod())){
						prpJCPreinsFeeItemDto.setAccNo(fzAccDto.getAccNo());
						prpJCPreinsFeeItemDto.setPayAccNo(payAccNo);
						prpJCPreinsFeeItemDto.setPayNo(1);
						// Integer.parseInt needs a numeric layer number. A value such as A1 throws
						// NumberFormatException, and the whole settlement rolls back through the
						// wrapper. The same parse repeats for every item built from this row.
						prpJCPreinsFeeItemDto.setItemNo(Integer.parseInt(fhxComShareDto.getLayerNo()));
						prpJCPreinsFeeItemDto.setItemCode("01");
						prpJCPreinsFeeItemDto.setItemFlag("C");
						prpJCPreinsFeeItemDto.setFtType("P");
						prpJCPreinsFeeItemDto.setFlag("2");
						}
						else if("C".equals(fhxComShareDto.getAccperiod())){
						// On the C path the item account is the accNo argument itself, not a value
						// read from the account record, so it is written even though the account
						// was looked up separately.
						prpJCPreinsFeeItemDto.setAccNo(accNo);
						prpJCPreinsFeeItemDto.setPayAccNo(payAccNo);
						prpJCPreinsFeeItemDto.setPayNo(1);
						prpJCPreinsFeeItemDto.setItemNo(Integer.parseInt(fhxComShareDto.getLayerNo()));
						prpJCPreinsFeeItemDto.setItemCode("11");
						prpJCPreinsFeeItemDto.setItemFlag("D");
						prpJCPreinsFeeItemDto.setFtType("L");
						prpJCPreinsFeeItemDto.setFlag("11");
						}
						// These fields are set the same way for both periods. The company code
						// goes into itemName; rate, exchange rate and CNY amount start at 0.0; and
						// the item amount is the share row's full shareValue.
						prpJCPreinsFeeItemDto.setItemName(fhxComShareDto.getComCode());						
						prpJCPreinsFeeItemDto.setItemRate(0.0);						
						prpJCPreinsFeeItemDto.setCurrency1(fhxComShareDto.getCurrency());						
						prpJCPreinsFeeItemDto.setItemValue(fhxComShareDto.getShareValue());						
						prpJCPreinsFeeItemDto.setExchangeRate(0.0);						
						prpJCPreinsFeeItemDto.setPlanFeeCNY(0.0);
                        // Month, risk code, business type and policy type are copied from the
                        // share row, so each item can be traced back to the statistic key it came
                        // from.
                        prpJCPreinsFeeItemDto.setYearMonth(fhxComShareDto.getYearMonth());
                        prpJCPreinsFeeItemDto.setRiskCode(fhxComShareDto.getRiskCode());
                        prpJCPreinsFeeItemDto.setBusinessType1(fhxComShareDto.getBusinessType1());
                        prpJCPreinsFeeItemDto.setPolicyType(fhxComShareDto.getPolicyType());
						// For P, the shareValue item is kept only when taxFlag is 2, which
						// getFhxTreatyXAccShareInfo assigns when the risk has no taxed
						// configuration. Taxed P rows are represented by the split items below
						// instead. For C, the item is kept whenever its amount is non-zero.
						if(prpJCPreinsFeeItemDto.getItemValue() !=0.0){
							if("P".equals(fhxComShareDto.getAccperiod())){
		        			if("2".equals(fhxComShareDto.getTaxFlag()))
							prpJCPreinsFeeItemList.add(prpJCPreinsFeeItemDto);}
							else{prpJCPreinsFeeItemList.add(prpJCPreinsFeeItemDto);}
						}
				        //季度结算不进行下面的传送
				        if("P".equals(fhxComShareDto.getAccperiod())){
				        	// Six candidate items are created up front, but each is added only
				        	// when its own amount is non-zero, so a P row yields up to six extra
				        	// items. Example: taxFlag 1, shareValue 106.00, tax rate 0.06 and
				        	// withholdFlag 0 give an 01 item of 100.00 and an 08 item of 6.00.
				        	PrpJCPreinsFeeItemDto prpJCPreinsFeeItemDto1 = new PrpJCPreinsFeeItemDto();
				        	PrpJCPreinsFeeItemDto prpJCPreinsFeeItemDto2 = new PrpJCPreinsFeeItemDto();
				        	PrpJCPreinsFeeItemDto prpJCPreinsFeeItemDto3 = new PrpJCPreinsFeeItemDto();
				        	PrpJCPreinsFeeItemDto prpJCPreinsFeeItemDto4 = new PrpJCPreinsFeeItemDto();
				        	PrpJCPreinsFeeItemDto prpJCPreinsFeeItemDto5 = new PrpJCPreinsFeeItemDto();
 	        	            PrpJCPreinsFeeItemDto prpJCPreinsFeeItemDto6 = new PrpJCPreinsFeeItemDto();
					        // Net-of-tax premium item (code 01, flag 1), made only for taxed rows.
					        // Untaxed rows, with taxFlag 2, already carry their whole shareValue
					        // in the item added above.
					        if("1".equals(fhxComShareDto.getTaxFlag()) && !(fhxComShareDto.getNoTaxSharePremium() == 0.0)){
							prpJCPreinsFeeItemDto1.setAccNo(fzAccDto.getAccNo());
							prpJCPreinsFeeItemDto1.setPayAccNo(payAccNo);
							prpJCPreinsFeeItemDto1.setPayNo(1);
							prpJCPreinsFeeItemDto1.setItemNo(Integer.parseInt(fhxComShareDto.getLayerNo()));
							prpJCPreinsFeeItemDto1.setItemCode("01");
							prpJCPreinsFeeItemDto1.setItemFlag("C");
							prpJCPreinsFeeItemDto1.setFtType("P");
							prpJCPreinsFeeItemDto1.setFlag("1");
							prpJCPreinsFeeItemDto1.setItemName(fhxComShareDto.getComCode());						
							prpJCPreinsFeeItemDto1.setItemRate(0.0);						
							prpJCPreinsFeeItemDto1.setCurrency1(fhxComShareDto.getCurrency());						
							prpJCPreinsFeeItemDto1.setItemValue(fhxComShareDto.getNoTaxSharePremium());						
							prpJCPreinsFeeItemDto1.setExchangeRate(0.0);						
							prpJCPreinsFeeItemDto1.setPlanFeeCNY(0.0);
		                    prpJCPreinsFeeItemDto1.setYearMonth(fhxComShareDto.getYearMonth());
		                    prpJCPreinsFeeItemDto1.setRiskCode(fhxComShareDto.getRiskCode());
		                    prpJCPreinsFeeItemDto1.setBusinessType1(fhxComShareDto.getBusinessType1());
		                    prpJCPreinsFeeItemDto1.setPolicyType(fhxComShareDto.getPolicyType());
					        prpJCPreinsFeeItemList.add(prpJCPreinsFeeItemDto1);
					        }
					        // VAT item with code 08 and flag 0. getFhxTreatyXAccShareInfo fills
					        // vatTax on its path without withholding, so taxed rows that are not
					        // withheld produce this item.
					        if(!(fhxComShareDto.getVatTax()==0.0)){
					        prpJCPreinsFeeItemDto2.setAccNo(fzAccDto.getAccNo());
							prpJCPreinsFeeItemDto2.setPayAccNo(payAccNo);
							prpJCPreinsFeeItemDto2.setPayNo(1);
							prpJCPreinsFeeItemDto2.setItemNo(Integer.parseInt(fhxComShareDto.getLayerNo()));
							prpJCPreinsFeeItemDto2.setItemCode("08");
							prpJCPreinsFeeItemDto2.setItemFlag("C");
							prpJCPreinsFeeItemDto2.setFtType("P");
							prpJCPreinsFeeItemDto2.setFlag("0");
							prpJCPreinsFeeItemDto2.setItemName(fhxComShareDto.getComCode());						
							prpJCPreinsFeeItemDto2.setItemRate(0.0);						
							prpJCPreinsFeeItemDto2.setCurrency1(fhxComShareDto.getCurrency());						
							prpJCPreinsFeeItemDto2.setItemValue(fhxComShareDto.getVatTax());						
							prpJCPreinsFeeItemDto2.setExchangeRate(0.0);						
							prpJCPreinsFeeItemDto2.setPlanFeeCNY(0.0);
		                    prpJCPreinsFeeItemDto2.setYearMonth(fhxComShareDto.getYearMonth());
		                    prpJCPreinsFeeItemDto2.setRiskCode(fhxComShareDto.getRiskCode());
		                    prpJCPreinsFeeItemDto2.setBusinessType1(fhxComShareDto.getBusinessType1());
		                    prpJCPreinsFeeItemDto2.setPolicyType(fhxComShareDto.getPolicyType());
							prpJCPreinsFeeItemList.add(prpJCPreinsFeeItemDto2);
					        }
					        // Withheld VAT item with the same code 08 but flag 1, so the two kinds
					        // of VAT are told apart only by flag. wVatTax can be non-zero only on
					        // the withholding path, because the other path sets it to 0.0.
					        if(!(fhxComShareDto.getWVatTax()==0.0)){
						    prpJCPreinsFeeItemDto3.setAccNo(fzAccDto.getAccNo());
							prpJCPreinsFeeItemDto3.setPayAccNo(payAccNo);
							prpJCPreinsFeeItemDto3.setPayNo(1);
							prpJCPreinsFeeItemDto3.setItemNo(Integer.parseInt(fhxComShareDto.getLayerNo()));
							prpJCPreinsFeeItemDto3.setItemCode("08");
							prpJCPreinsFeeItemDto3.setItemFlag("C");
							prpJCPreinsFeeItemDto3.setFtType("P");
							prpJCPreinsFeeItemDto3.setFlag("1");
							prpJCPreinsFeeItemDto3.setItemName(fhxComShareDto.getComCode());						
							prpJCPreinsFeeItemDto3.setItemRate(0.0);						
							prpJCPreinsFeeItemDto3.setCurrency1(fhxComShareDto.getCurrency());						
							prpJCPreinsFeeItemDto3.setItemValue(fhxComShareDto.getWVatTax());						
							prpJCPreinsFeeItemDto3.setExchangeRate(0.0);						
							prpJCPreinsFeeItemDto3.setPlanFeeCNY(0.0);
		                    prpJCPreinsFeeItemDto3.setYearMonth(fhxComShareDto.getYearMonth());
		                    prpJCPreinsFeeItemDto3.setRiskCode(fhxComShareDto.getRiskCode());
		                    prpJCPreinsFeeItemDto3.setBusinessType1(fhxComShareDto.getBusinessType1());
		                    prpJCPreinsFeeItemDto3.setPolicyType(fhxComShareDto.getPolicyType());
					        prpJCPreinsFeeItemList.add(prpJCPreinsFeeItemDto3);
					        }
					        // The surcharge items all use code 09 and item flag D and differ by
					        // flag: 1 here, 2 for the education fee and 3 for the local education
					        // fee. All three are derived from wVatTax, so they appear only for
					        // taxed rows that are withheld.
					        if(!(fhxComShareDto.getConstructFee()==0.0)){
						    prpJCPreinsFeeItemDto4.setAccNo(fzAccDto.getAccNo());
							prpJCPreinsFeeItemDto4.setPayAccNo(payAccNo);
							prpJCPreinsFeeItemDto4.setPayNo(1);
							prpJCPreinsFeeItemDto4.setItemNo(Integer.parseInt(fhxComShareDto.getLayerNo()));
							prpJCPreinsFeeItemDto4.setItemCode("09");
							prpJCPreinsFeeItemDto4.setItemFlag("D");
							prpJCPreinsFeeItemDto4.setFtType("P");
							prpJCPreinsFeeItemDto4.setFlag("1");
							prpJCPreinsFeeItemDto4.setItemName(fhxComShareDto.getComCode());						
							prpJCPreinsFeeItemDto4.setItemRate(0.0);						
							prpJCPreinsFeeItemDto4.setCurrency1(fhxComShareDto.getCurrency());						
							prpJCPreinsFeeItemDto4.setItemValue(fhxComShareDto.getConstructFee());						
							prpJCPreinsFeeItemDto4.setExchangeRate(0.0);						
							prpJCPreinsFeeItemDto4.setPlanFeeCNY(0.0);
		                    prpJCPreinsFeeItemDto4.setYearMonth(fhxComShareDto.getYearMonth());
		                    prpJCPreinsFeeItemDto4.setRiskCode(fhxComShareDto.getRiskCode());
		                    prpJCPreinsFeeItemDto4.setBusinessType1(fhxComShareDto.getBusinessType1());
		                    prpJCPreinsFeeItemDto4.setPolicyType(fhxComShareDto.getPolicyType());
					        prpJCPreinsFeeItemList.add(prpJCPreinsFeeItemDto4);
					        }
					        // Education fee item with flag 2. Example: with wVatTax 6.00 and an
					        // education rate of 3, the amount is 0.18. It stays unrounded because
					        // it is computed as a plain product.
					        if(!(fhxComShareDto.getEducationFee()==0.0)){
						    prpJCPreinsFeeItemDto5.setAccNo(fzAccDto.getAccNo());
							prpJCPreinsFeeItemDto5.setPayAccNo(payAccNo);
							prpJCPreinsFeeItemDto5.setPayNo(1);
							prpJCPreinsFeeItemDto5.setItemNo(Integer.parseInt(fhxComShareDto.getLayerNo()));
							prpJCPreinsFeeItemDto5.setItemCode("09");
							prpJCPreinsFeeItemDto5.setItemFlag("D");
							prpJCPreinsFeeItemDto5.setFtType("P");
							prpJCPreinsFeeItemDto5.setFlag("2");
							prpJCPreinsFeeItemDto5.setItemName(fhxComShareDto.getComCode());						
							prpJCPreinsFeeItemDto5.setItemRate(0.0);						
							prpJCPreinsFeeItemDto5.setCurrency1(fhxComShareDto.getCurrency());						
							prpJCPreinsFeeItemDto5.setItemValue(fhxComShareDto.getEducationFee());						
							prpJCPreinsFeeItemDto5.setExchangeRate(0.0);						
							prpJCPreinsFeeItemDto5.setPlanFeeCNY(0.0);
		                    prpJCPreinsFeeItemDto5.setYearMonth(fhxComShareDto.getYearMonth());
		                    prpJCPreinsFeeItemDto5.setRiskCode(fhxComShareDto.getRiskCode());
		                    prpJCPreinsFeeItemDto5.setBusinessType1(fhxComShareDto.getBusinessType1());
		                    prpJCPreinsFeeItemDto5.setPolicyType(fhxComShareDto.getPolicyType());
					        prpJCPreinsFeeItemList.add(prpJCPreinsFeeItemDto5);
					        }
					        // Local education fee item with flag 3. Like the other two surcharges
					        // it keeps whatever precision the multiplication produced, with no
					        // rounding to cents.
					        if(!(fhxComShareDto.getPlaceeducationFee()==0.0)){
						    prpJCPreinsFeeItemDto6.setAccNo(fzAccDto.getAccNo());
							prpJCPreinsFeeItemDto6.setPayAccNo(payAccNo);
							prpJCPreinsFeeItemDto6.setPayNo(1);
							prpJCPreinsFeeItemDto6.setItemNo(Integer.parseInt(fhxComShareDto.getLayerNo()));
							prpJCPreinsFeeItemDto6.setItemCode("09");
							prpJCPreinsFeeItemDto6.setItemFlag("D");
							prpJCPreinsFeeItemDto6.setFtType("P");
							prpJCPreinsFeeItemDto6.setFlag("3");
							prpJCPreinsFeeItemDto6.setItemName(fhxComShareDto.getComCode());						
							prpJCPreinsFeeItemDto6.setItemRate(0.0);						
							prpJCPreinsFeeItemDto6.setCurrency1(fhxComShareDto.getCurrency());						
							prpJCPreinsFeeItemDto6.setItemValue(fhxComShareDto.getPlaceeducationFee());						
							prpJCPreinsFeeItemDto6.setExchangeRate(0.0);						
							prpJCPreinsFeeItemDto6.setPlanFeeCNY(0.0);
		                    prpJCPreinsFeeItemDto6.setYearMonth(fhxComShareDto.getYearMonth());
		                    prpJCPreinsFeeItemDto6.setRiskCode(fhxComShareDto.getRiskCode());
		                    prpJCPreinsFeeItemDto6.setBusinessType1(fhxComShareDto.getBusinessType1());
		                    prpJCPreinsFeeItemDto6.setPolicyType(fhxComShareDto.getPolicyType());
					        prpJCPreinsFeeItemList.add(prpJCPreinsFeeItemDto6);
					        }}
					        // A linear scan of the summaries built so far in this call. There is
					        // at most one summary per key, because a new one is appended only when
					        // none matched.
					        Iterator it4 =  prpJCPreinsFeeList.iterator();
					        while(it4.hasNext()){
					        	// Each element is a summary created earlier in this loop, never
					        	// one read from the database, so merging works only within a
					        	// single call.
					        	prpJCPreinsFeeDto = (PrpJCPreinsFeeDto) it4.next();
					        	// A match needs company code, pay account, reinsurer and final
					        	// reinsurer all equal. comCode cannot be null here because both
					        	// share queries require comcode is not null.
					        	if(fhxComShareDto.getComCode().equals(prpJCPreinsFeeDto.getComCode())&&
					        	  payAccNo.equals(prpJCPreinsFeeDto.getPayAccNo())&&
					        	  fhxComShareDto.getReinsCode().equals(prpJCPreinsFeeDto.getReinsCode())&&
					        	  fhxComShareDto.getFinalReinsCode().equals(prpJCPreinsFeeDto.getFreinsCode())){
					        	// Set on the first match and never cleared within the scan.
					        	// Further matches cannot occur, since each key has one summary at
					        	// most.
					        	flag = true;
					        	// For P, the amount depends on withholding. With withholdFlag 0 it
					        	// grows by net premium plus VAT, which is the gross amount;
					        	// otherwise it grows by net premium minus the three surcharges.
					        	// Example with withholding: net 100.00 and surcharges 0.42, 0.18
					        	// and 0.12 add 99.28.
					        	if("P".equals(fhxComShareDto.getAccperiod())){
					        	if("0".equals(fhxComShareDto.getWithholdFlag()))
					        	prpJCPreinsFeeDto.setPlanFee(prpJCPreinsFeeDto.getPlanFee()+fhxComShareDto.getNoTaxSharePremium()+fhxComShareDto.getVatTax());
					        	else
					        	prpJCPreinsFeeDto.setPlanFee(prpJCPreinsFeeDto.getPlanFee()+fhxComShareDto.getNoTaxSharePremium()-
					        	fhxComShareDto.getConstructFee()-fhxComShareDto.getEducationFee()-fhxComShareDto.getPlaceeducationFee());
					        	}
					        	else if("C".equals(fhxComShareDto.getAccperiod())){
					        	// For C the whole shareValue is added, with no split into net and
					        	// tax.
					        	prpJCPreinsFeeDto.setPlanFee(prpJCPreinsFeeDto.getPlanFee()+fhxComShareDto.getShareValue());}
					        	}
					        }
					        // No summary with these keys exists yet. One is built here, its
					        // opening amount follows the same rule as the merge above, and it is
					        // appended to the list.
					        if(flag==false){
			        	        prpJCPreinsFeeDto = new PrpJCPreinsFeeDto();
			                    if("P".equals(fhxComShareDto.getAccperiod())){
			        	        if("0".equals(fhxComShareDto.getWithholdFlag()))
								prpJCPreinsFeeDto.setPlanFee(fhxComShareDto.getNoTaxSharePremium()+fhxComShareDto.getVatTax());
			        	        else
			        	        prpJCPreinsFeeDto.setPlanFee(fhxComShareDto.getNoTaxSharePremium()-
			        	        fhxComShareDto.getConstructFee()-fhxComShareDto.getEducationFee()-fhxComShareDto.getPlaceeducationFee());
								// Account fields for P come from the monthly account found through
								// the treaty's refNo. Every P summary of one call therefore shares
								// the same account number, optType, accType, accKind and accDate.
								prpJCPreinsFeeDto.setAccNo(fzAccDto.getAccNo());
								// The pay account is the same concatenated key used for matching,
								// so later rows with that key merge into this summary.
								prpJCPreinsFeeDto.setPayAccNo(payAccNo);
								prpJCPreinsFeeDto.setPayNo(1);
								prpJCPreinsFeeDto.setOptType(fzAccDto.getOptType());
								prpJCPreinsFeeDto.setAccType(fzAccDto.getAccType());
								prpJCPreinsFeeDto.setAccKind(fzAccDto.getAccKind());
								// The company code is both a stored field and one of the four
								// match keys.
								prpJCPreinsFeeDto.setComCode(fhxComShareDto.getComCode());
								// treatyType is set to 73 on every summary written here, for both
								// periods, and sectionNo, reinsType, classCode and riskCode are
								// left blank on the P path.
								prpJCPreinsFeeDto.setTreatyType("73");
								prpJCPreinsFeeDto.setTreatyNo(treatyNo);
								prpJCPreinsFeeDto.setSectionNo("");
								// The treaty name and underwriting year come from the treaty row
								// loaded at the start, so they are identical for every summary of
								// one call.
								prpJCPreinsFeeDto.setTreatyName(fhXTreatyDto.getTreatyName());
								// The summary's period is copied from the share row, so a summary
								// created by a P row stays P even when later rows merge into it.
								prpJCPreinsFeeDto.setAccPeriod(fhxComShareDto.getAccperiod());
								prpJCPreinsFeeDto.setReinsType("");
								// On the P path the reinsurer code and name come from the share
								// row itself, so the stored code always equals the match key.
								prpJCPreinsFeeDto.setReinsCode(fhxComShareDto.getReinsCode());
								prpJCPreinsFeeDto.setReinsName(fhxComShareDto.getReinsName());
								prpJCPreinsFeeDto.setFreinsCode(fhxComShareDto.getFinalReinsCode());
								prpJCPreinsFeeDto.setFreinsName(fhxComShareDto.getFreinsName());
								prpJCPreinsFeeDto.setUwYear(fhXTreatyDto.getUWYear());
								prpJCPreinsFeeDto.setClassCode("");
								prpJCPreinsFeeDto.setRiskCode("");
								prpJCPreinsFeeDto.setCurrency1(fhxComShareDto.getCurrency());
								// accDate is taken from the monthly account. It is unaffected by
								// the share row's month, which goes separately into pzYearMonth
								// below.
								prpJCPreinsFeeDto.setAccDate(fzAccDto.getAccDate());
								}
			                    else if("C".equals(fhxComShareDto.getAccperiod())){
			                    // For C the opening amount is the full shareValue, matching the
			                    // merge rule above.
			                    prpJCPreinsFeeDto.setPlanFee(fhxComShareDto.getShareValue());
								// For C the account, reinsurance type, reinsurer code and
								// reinsurer name come from the account named by accNo, not from
								// the share row. Because the merge compares the share row's
								// reinsCode with this stored one, later C rows merge into this
								// summary only when the two codes agree.
								prpJCPreinsFeeDto.setAccNo(fzAccDtoC.getAccNo());
								prpJCPreinsFeeDto.setPayAccNo(payAccNo);
								prpJCPreinsFeeDto.setPayNo(1);
								prpJCPreinsFeeDto.setOptType(fzAccDtoC.getOptType());
								prpJCPreinsFeeDto.setAccType(fzAccDtoC.getAccType());
								prpJCPreinsFeeDto.setAccKind(fzAccDtoC.getAccKind());
								prpJCPreinsFeeDto.setComCode(fhxComShareDto.getComCode());
								prpJCPreinsFeeDto.setTreatyType("73");
								prpJCPreinsFeeDto.setTreatyNo(treatyNo);
								prpJCPreinsFeeDto.setSectionNo("");
								prpJCPreinsFeeDto.setTreatyName(fhXTreatyDto.getTreatyName());
								prpJCPreinsFeeDto.setAccPeriod(fhxComShareDto.getAccperiod());
								prpJCPreinsFeeDto.setReinsType(fzAccDtoC.getReinsType());
								prpJCPreinsFeeDto.setReinsCode(fzAccDtoC.getReinsCode());
								prpJCPreinsFeeDto.setReinsName(fzAccDtoC.getReinsName());
								// The final reinsurer still comes from the share row on the C
								// path, so it keeps matching the row's own finalReinsCode.
								prpJCPreinsFeeDto.setFreinsCode(fhxComShareDto.getFinalReinsCode());
								prpJCPreinsFeeDto.setFreinsName(fhxComShareDto.getFreinsName());
								prpJCPreinsFeeDto.setUwYear(fhXTreatyDto.getUWYear());
								prpJCPreinsFeeDto.setClassCode("");
								prpJCPreinsFeeDto.setRiskCode("");
								prpJCPreinsFeeDto.setCurrency1(fhxComShareDto.getCurrency());
								prpJCPreinsFeeDto.setAccDate(fzAccDtoC.getAccDate());}
			                    // The fields below are common to both periods. The summary's
			                    // yearMonth is left blank, while the share row's month goes into
			                    // pzYearMonth.
			                    prpJCPreinsFeeDto.setRemark("");
								prpJCPreinsFeeDto.setSepeFlag("0");
								// makeComCode and createrCode record the caller's arguments, not
								// values from the share rows.
								prpJCPreinsFeeDto.setMakeComCode(comCode);
								prpJCPreinsFeeDto.setCreaterCode(createrCode);
								prpJCPreinsFeeDto.setCreateDate(dateTime);
								// belongType 00 and the blank center, branch, book and voucher
								// fields are set the same way on every summary built here.
								prpJCPreinsFeeDto.setBelongType("00");
								prpJCPreinsFeeDto.setCenterCode("");
								prpJCPreinsFeeDto.setBranchCode("");
								prpJCPreinsFeeDto.setAccBookType("");
								prpJCPreinsFeeDto.setAccBookCode("");
								prpJCPreinsFeeDto.setYearMonth("");
								prpJCPreinsFeeDto.setVoucherNo("");
								// Exchange rate, CNY amount and both paid amounts start at 0.0,
								// and every new summary gets flag 1.
								prpJCPreinsFeeDto.setExchangeRate(0.0);
								prpJCPreinsFeeDto.setPlanFeeCNY(0.0);
								prpJCPreinsFeeDto.setPayRefFee(0.0);
								prpJCPreinsFeeDto.setRealPayRefFee(0.0);
								prpJCPreinsFeeDto.setFlag("1");
								// pzYearMonth comes from the share row that created this summary.
								// Later rows that merge in change only planFee, never this or any
								// other field.
								prpJCPreinsFeeDto.setPzYearMonth(fhxComShareDto.getYearMonth());
					        	// Appended only in the no-match case, which keeps one summary per
					        	// key within the list.
					        	prpJCPreinsFeeList.add(prpJCPreinsFeeDto);
					        }
    	        		}}
    	        	// Items are inserted before summaries, both on the caller's manager. A failure
    	        	// in either insert rolls back both of them, together with the flag update,
    	        	// through the wrapper.
    	        	blPrpJCPreinsFeeItemAction.insertAll(dbManager,prpJCPreinsFeeItemList);
    	        	blPrpJCPreinsFeeAction.insertAll(dbManager,prpJCPreinsFeeList);
	            // After the inserts, the share rows are updated through setSettleFlag for P, keyed
	            // by treaty, month and period. For C, setSettleFlag1 is used, which also receives
	            // accNo. Any other period updates nothing.
	            if("P".equals(accperiod))
    	          blFhxComShareAction.setSettleFlag(dbManager,treatyNo,yearMonth,accperiod);
	            else if("C".equals(accperiod))
    		      blFhxComShareAction.setSettleFlag1(dbManager,treatyNo,yearMonth,accperiod,accNo);
		        // True here means at least one share row matched, even if every matched row had a
		        // zero shareValue and nothing was inserted.
		        return returnFlag;
	        } catch (Exception e) {
	            // Rethrown unchanged so that the wrapper's rollback sees the original exception.
	            throw e;
	        }
	    }

    /**
     * 预估分账处理
     */
    public String accShareYGList(String[] treatyNos,String yearMonth,String userID, String comCode) throws Exception {
        // Opened only after every treaty has been computed. The statistics refresh and the share
        // computation inside the loop therefore run outside this transaction.
        DBManager dbManager = new DBManager();
        // Parses treaty end dates and month ends. parse reads only a leading yyyy-MM-dd, so
        // DateTime.toString and getEndDateByMonth must both begin with that form.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // Reassigned for every computed treaty in the first loop and again for each saved treaty
        // in the second loop.
        FhxTreatyAccShareDto fhxTreatyAccShareDto = null;
        FhXTreatyDto fhXTreatyDto = null;

        // The two actions are used only in the save loop, on the transaction opened there. The
        // facades below do the reads in the first loop.
        BLFhxComShareAction blFhxComShareAction = new BLFhxComShareAction();
        BLFhxStatInfoAction blFhxStatInfoAction = new BLFhxStatInfoAction();

        BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
        BLFhxComShareFacade blFhxComShareFacade = new BLFhxComShareFacade();
        BLFhxStatInfoFacade blFhxStatInfoFacade = new BLFhxStatInfoFacade();
        BLFhXCompanyFacade blFhXCompanyFacade = new BLFhXCompanyFacade();

        // Collects one message per treaty, each ending in <br/>, and becomes the return value.
        // Treaties already sent add a warning, and computed treaties add a success line once their
        // save has run.
        String checkMsg = "";

        try {

            // Company code used when the treaty has no company rows. In that case the statistics
            // cover this code and every valid company beneath it.
            String rootComCode = AppConfig.get("sysconst.ROOTCOMCODE");
            String conditions = "";
            // Holds one computed result per treaty. Nothing is written until all treaties have
            // been computed, so a failure in any treaty leaves the share table untouched.
            Collection<FhxTreatyAccShareDto> list = new ArrayList<FhxTreatyAccShareDto>();

            // Starts at index 1, so treatyNos[0] is never processed. An array of length 0 or 1
            // leads straight to an empty commit and an empty message.
            for(int i=1;i<treatyNos.length;i++){
                String treatyNo=treatyNos[i];

                // The lookup runs before the emptiness check, so an empty treaty number is still
                // looked up. Either a null result or an empty number throws, which abandons all
                // remaining treaties; statistics already refreshed for earlier treaties stay
                // committed.
                fhXTreatyDto = blFhXTreatyFacade.findByPrimaryKey(treatyNo);
                if (fhXTreatyDto == null || "".equals(treatyNo)) {
                    throw new Exception("没有对应合约" + treatyNo);
                }
                // Only period P is handled here. Period C rows are produced by
                // generateAccShareByPaidRate.
                String accPeriod = "P";

                //获取当前账单月是否已分账
                conditions = " treatyNo = '" + treatyNo + "' and yearMonth = '"  + yearMonth + "' and accperiod = '" + accPeriod
                        + "' and substr(flag , 1 ,1 ) = '1'";
                // Rows whose flag starts with 1 mark a month already sent. If any exist, the
                // treaty is only reported and skipped, so its figures are neither refreshed nor
                // recomputed.
                Collection comSharehasList = blFhxComShareFacade.findByConditions(conditions);
                if (comSharehasList != null && comSharehasList.size() > 0) {
                    checkMsg += "合约" + treatyNo+ "在" + yearMonth + "已经分摊送收付！<br/>";
                } else {

                    // The treaty start date bounds every statistic query, so premium from the
                    // treaty start up to the month end is summed, not just the premium of this
                    // month.
                    String startDate = fhXTreatyDto.getStartDate().toString();
                    String fhXTreatyEndDate = fhXTreatyDto.getEndDate().toString();
                    // effectiveDate keeps the calendar month end, while endOfMonth is pulled back
                    // to the treaty end when that is earlier. Example: yearMonth 202402 and a
                    // treaty ending 2024-02-15 give endOfMonth 2024-02-15 and effectiveDate
                    // 2024-02-29.
                    String endOfMonth = getEndDateByMonth(yearMonth);
                    String effectiveDate = endOfMonth;
                    if(df.parse(fhXTreatyEndDate).compareTo(df.parse(endOfMonth)) < 0){
                        endOfMonth = fhXTreatyEndDate;
                    }
                    //根据合约号,查询比例公司列表
                    conditions = " treatyNo = '" + treatyNo + "' ";
                    // The cast needs findByConditions to return an ArrayList. Each row then adds
                    // one quoted code followed by a comma.
                    ArrayList comCodeList = (ArrayList) blFhXCompanyFacade.findByConditions(conditions);
                    String comCodeStr = "";
                    if (comCodeList != null && comCodeList.size() > 0) {
                        for (int j = 0; j < comCodeList.size(); j++) {
                            FhXCompanyDto fhXCompanyDto = (FhXCompanyDto) comCodeList.get(j);
                            comCodeStr = comCodeStr + "'" + fhXCompanyDto.getComCode() + "'" + ",";
                        }
                    }
                    // Drops the trailing comma. Example: codes 0100 and 0200 give '0100','0200'.
                    // With no company rows, the list is the single quoted root code.
                    if (!"".equals(comCodeStr)) {
                        comCodeStr = comCodeStr.substring(0, comCodeStr.length() - 1);
                    } else {
                        comCodeStr = "'" + rootComCode + "'";
                    }

                    // Passed to the statistics query: 0 takes risk codes from fhxrisk directly,
                    // and any other value reads fhxrisk entries as categories mapped through
                    // fhriskconfig.
                    String dataFlag = fhXTreatyDto.getDataFlag();

                    // 获取再保台帐信息
                    if("1".equals(fhXTreatyDto.getCalculateFlag())){
                        // calculateFlag 1 takes premium from fsobranch records joined to the
                        // policies; any other value takes the policies' own premium. Both helpers
                        // commit on their own connection and swallow their errors, so a failed
                        // refresh leaves the previous rows in place and processing continues.
                        getStatInfoPListReten(treatyNo, startDate, endOfMonth, effectiveDate,	yearMonth, comCodeStr, dataFlag);
                    }else{
                        getStatInfoPList(treatyNo, startDate, endOfMonth, effectiveDate,yearMonth, comCodeStr, dataFlag);
                    }

                    //分账处理
                    fhxTreatyAccShareDto = getFhxTreatyXAccShareInfo(treatyNo, yearMonth, userID, comCode, rootComCode);
                    // getFhxTreatyXAccShareInfo reads the statistics just refreshed, so the
                    // refresh above must run first. The treaty number is then stored on the result
                    // so the save loop can rebuild its delete conditions.
                    fhxTreatyAccShareDto.setTreatyNo(treatyNo);
                    list.add(fhxTreatyAccShareDto);
                }

            }

            // One transaction covers the deletes and inserts of every computed treaty, so a
            // failure on any one of them undoes all of them.
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();

            for (Iterator it = list.iterator(); it.hasNext();) {
                fhxTreatyAccShareDto = (FhxTreatyAccShareDto) it.next();

                // The treaty number comes back from the stored result, so only treaties computed
                // in the first loop are cleared and saved.
                String treatyNo = fhxTreatyAccShareDto.getTreatyNo();

                //删除原有的未分帐数据
                conditions = " treatyNo = '" + treatyNo + "' and yearMonth = '"  + yearMonth + "' and accperiod = 'P'" + " and substr(flag , 1 ,1 ) = '0'";
                // Removes this month's P share rows whose flag starts with 0, which are rows left
                // by an earlier unsent run. The fresh rows then replace them instead of being
                // added beside them.
                blFhxComShareAction.deleteByConditions(dbManager, conditions);
                //删除原有的状态为2的清单数据
                conditions = " treatyNo = '" + treatyNo + "' and yearMonth = '"  + yearMonth + "' and accperiod = 'P' and flag = '2' ";
                // Removes this month's statistic rows with flag 2, the detail copies that
                // getFhxTreatyXAccShareInfo marks. The flag 1 rows written by the refresh stay,
                // and the new flag 2 copies inserted next sit beside them.
                blFhxStatInfoAction.deleteByConditions(dbManager, conditions);
                // 保存FhxComShare
                blFhxComShareAction.insertAll(dbManager, fhxTreatyAccShareDto.getComShareList());
                // 保存FhXStatInfo
                blFhxStatInfoAction.insertAll(dbManager, fhxTreatyAccShareDto.getStatInfoList());
                // The success message is added only after both inserts for this treaty have
                // returned. The commit below still decides whether any of it is kept.
                checkMsg +="合约" + treatyNo+ "在" + yearMonth + "预估帐分摊成功！<br/>";
            }
            dbManager.commitTransaction();

        } catch (Exception e) {
            // Undoes the deletes and inserts of all treaties. Statistics committed by the refresh
            // helpers are not affected.
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
        // Empty when every treaty was skipped by the index-1 start. Otherwise it holds one line
        // per processed treaty, in array order.
        return checkMsg;
    }

    /**
     * Builds two passes of share rows for one treaty and month. The first pass scales each
     * section's estimated premium by the month's premium over the section's estimated gross
     * premium and splits it across the section's final reinsurers. The second pass splits each
     * reinsurer's amount over the section's statistic rows in proportion to premium and adds the
     * tax figures. Serial numbers continue from the highest one stored.
     */
    private FhxTreatyAccShareDto getFhxTreatyXAccShareInfo(String treatyNo
            ,String yearMonth,String userID,String comCode,String rootComCode) throws Exception{
       //存储小数点后两位
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
         //存储小数点后六位
         DecimalFormat decimalFormatSix = new DecimalFormat("0.000000");
        //当前时间
        DateTime dateTime = new DateTime(DateTime.current(),13);

        // These facades read through their own access, outside the caller's later save
        // transaction, so the rows computed here reflect the statistics already committed by the
        // refresh.
        BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
        BLFhxComShareFacade blFhxComShareFacade = new BLFhxComShareFacade();
        BLFhXFinalReinsFacade blFhXFinalReinsFacade = new BLFhXFinalReinsFacade();
        BLFhXSectionFacade blFhXSectionFacade = new BLFhXSectionFacade();
        BLFhXCompanyFacade blFhXCompanyFacade = new BLFhXCompanyFacade();
        BLFhxStatInfoFacade blFhxStatInfoFacade = new BLFhxStatInfoFacade();
        //定义返回dto
        FhxTreatyAccShareDto fhxTreatyAccShareDto = new FhxTreatyAccShareDto();
        new BLFhXRiskRateFacade();
        // listResult is filled at the end with all first-pass rows followed by all second-pass
        // rows. statInfoResultList gathers every statistic row read for any section.
        Collection listResult = new ArrayList() ;
        Collection listResultFirst = new ArrayList() ;
        Collection listResultSecond = new ArrayList() ;
        Collection statInfoResultList  = new ArrayList() ;
        //存储明细资料
        Collection statInfoList = null;
        // Reused for every row created in both passes; each use starts with a fresh object before
        // any field is set.
        FhxComShareDto fhxComShareDto =null;

        //取合同表
        FhXTreatyDto fhXTreatyDto = blFhXTreatyFacade.findByPrimaryKey(treatyNo);
        String dataFlag = fhXTreatyDto.getDataFlag();//数据模式 1险类 0 产品
        // Serial numbers start one above the highest stored for the treaty and rise by one for
        // each row of either pass, so the rows of one run are numbered consecutively. Old unsent
        // rows are deleted only later, so the new numbers stay above theirs.
        int serialNo = blFhxComShareFacade.getMaxSerialNo(treatyNo);
        serialNo+=1 ;

        // The same treaty condition serves the three lookups below, which are each read once and
        // then filtered in memory per section.
        String conditions = " treatyNo = '"+escapeLiteral(treatyNo)+"' " ;
        Collection reinsList = blFhXFinalReinsFacade.findByConditions(conditions);
        Collection sectionList  = blFhXSectionFacade.findByConditions(conditions);
        // Company rows are matched per section below, so a company row counts only for the layer
        // and section it names.
        Collection comCodeList = blFhXCompanyFacade.findByConditions(conditions);

        // Rebuilt for each section, so it holds only the final reinsurers of the section being
        // processed.
        ArrayList reinsListTemp = new ArrayList();
        //循环结构内定义的变量如果每次循环都要重新赋值,请尽量放到循环内部以规避错误.
        /*****************以层、区段为单位计算、以合同为条件读取统计资料 start***************/
        for (Iterator it=sectionList.iterator();it.hasNext();) {
            // Each section row carries its own layer number, so the loop visits every layer and
            // section pair of the treaty once.
            FhXSectionDto fhXSectionDto = (FhXSectionDto) it.next();

            String layerNo = fhXSectionDto.getLayerNo() ;
            String sectionNo = fhXSectionDto.getSectionNo() ;

            // Collects the statistic rows of this section. All reinsurer rows of the section later
            // share this one list.
            Collection nextDetailList = new ArrayList() ;

            String comCodeStr = "";
             // 收集本层、本区段对应的机构代码
             for (Iterator iteratorComCodeList = comCodeList.iterator();iteratorComCodeList.hasNext();) {
                 FhXCompanyDto fhXCompanyDto = (FhXCompanyDto) iteratorComCodeList.next();
                 // A company counts only when both its layer and its section match this section.
                 if(layerNo.equals(fhXCompanyDto.getLayerNo())&&sectionNo.equals(fhXCompanyDto.getSectionNo())){
                     comCodeStr = comCodeStr + "'"+escapeLiteral(fhXCompanyDto.getComCode())+"'"+",";
                 }
             }


           // 根据合同找统计的保费
           conditions = " treatyNo = '"+escapeLiteral(treatyNo)+"' and yearmonth = '"+escapeLiteral(yearMonth)+"' " ;
           // With companies, the statistics are limited to those companies and every valid company
           // beneath them in the prpdcompany tree. With none, no company filter is added at all.
           if(!"".equals(comCodeStr)){
              comCodeStr = comCodeStr.substring(0,comCodeStr.length()-1);

                conditions = conditions+ " and comcode in  (select comcode from prpdcompany dc "+
                                   " where validstatus = '1' "+
                                   " start with comcode in ("+comCodeStr+") "+
                                   " connect by prior comcode = uppercomcode "+
                                   " and prior comcode != comcode)       \t";
           }

           // dataFlag 1 admits the (risk code, policy type) pairs that fhriskconfig maps from this
           // section's fhxrisk categories. Any other value admits the (risk code, policy type,
           // business type) triples listed in fhxriskrate for this section with accType YG.
           if("1".equals(dataFlag)) {
               conditions = conditions+ " and (riskcode , policytype ) in ( "+
               " select  f.riskcode , b.policytype from fhriskconfig f , fhxrisk b "+
               " where f.riskcategorycode = b.riskcode "+
               " and b.treatyno = '"+escapeLiteral(treatyNo)+"' "+
               " and b.layerno = '"+escapeLiteral(layerNo)+"' "+
               " and b.sectionno = '"+escapeLiteral(sectionNo)+"' )  ";
           } else{
                conditions = conditions+ " and (riskcode , policytype,businessType1 ) in ( "+
                " select  b.riskcode , b.policytype,businessType1 from  fhxriskrate b "+
                " where  b.treatyno = '"+escapeLiteral(treatyNo)+"' " +
                " and b.layerno = '"+escapeLiteral(layerNo)+"' "+
                " and b.sectionno = '"+escapeLiteral(sectionNo)+"' and accType = 'YG' )  ";
           }

           //统计保费
           statInfoList = blFhxStatInfoFacade.findByConditions(conditions);

           // Reset for each section, so the ratio uses only this section's premium.
           double thisMonthPremium = 0.00;

           double totalPremium = fhXSectionDto.getEstiGnpi();//条约下所有险种的总保费总额,现预估签单分出保费
           // The section's estimated premium is the amount that this month's ratio is applied to.
           double MDPPremium =  fhXSectionDto.getEstiPremium();
           double thisMonthRePremium = 0.00;

           //多张统计单
           for(Iterator payRefPremiumIterator = statInfoList.iterator();payRefPremiumIterator.hasNext();){
              FhxStatInfoDto fhxStatInfoDto = (FhxStatInfoDto) payRefPremiumIterator.next();

              // thisMonthPremium becomes the sum of payValue over the section's statistic rows.
              thisMonthPremium = thisMonthPremium +  fhxStatInfoDto.getPayValue();

              // Each row read here is relabelled with flag 2 and with the caller's user, company
              // and time. The same object goes into this section's detail list and into the list
              // saved later, so the saved copies carry these values.
              fhxStatInfoDto.setMakeComCode(comCode);
              fhxStatInfoDto.setCreateCode(userID);
              fhxStatInfoDto.setCreateDate(dateTime);
              fhxStatInfoDto.setFlag("2");
              nextDetailList.add(fhxStatInfoDto);
              statInfoResultList.add(fhxStatInfoDto);
           }
           //循环结构内定义的变量如果每次循环都要重新赋值,请尽量放到循环内部以规避错误.
           reinsListTemp = new ArrayList();

          for (Iterator iteratorReinsList = reinsList.iterator();iteratorReinsList.hasNext();) {
              FhXFinalReinsDto fhXFinalReinsDto = (FhXFinalReinsDto) iteratorReinsList.next();
              // Final reinsurers are filtered to this layer and section. The treaty-wide list was
              // read once before the loop.
              if(layerNo.equals(fhXFinalReinsDto.getLayerNo())&&sectionNo.equals(fhXFinalReinsDto.getSectionNo())){
                  reinsListTemp.add(fhXFinalReinsDto);
              }
          }
           //获取分出比例
           double  shareRate = (thisMonthPremium)/(totalPremium);
           // The ratio of this month's premium to the estimated gross premium is capped at 1.
           // Example: 300,000 over 1,200,000 gives 0.25. A zero estimate with positive premium
           // gives Infinity, which the cap turns into 1; zero over zero gives NaN, which passes
           // the cap unchanged.
           if(shareRate >1){
               shareRate = 1;
           }
           // Rounded to cents by formatting and parsing back, which rounds half-even as
           // DecimalFormat does by default. Example: ratio 0.25 and estimated premium 80,000 give
           // 20000.00.
           thisMonthRePremium = Double.parseDouble(decimalFormat.format(shareRate * MDPPremium));
           double reinsShareValue = 0.00;
           // Running total of the amounts given to every reinsurer except the last, which takes
           // the remainder.
           double reinsPreShareValue = 0.00;
           // No first-pass row is made for a section without final reinsurers. A section with no
           // statistics still gets rows, with amounts of 0.00 when its gross estimate is non-zero.
           for (int i = 0 ; i < reinsListTemp.size();i++) {
               FhXFinalReinsDto fhXFinalReinsDto = (FhXFinalReinsDto) reinsListTemp.get(i);
             // The reinsurer's rate is a percentage, which is why the split below divides by 100.
             double reinsShareRate = fhXFinalReinsDto.getShareRate();

                 fhxComShareDto = new FhxComShareDto();
                 fhxComShareDto.setTreatyNo(treatyNo);
                 // serialNo++ hands out the next number and advances the counter that the second
                 // pass continues from.
                 fhxComShareDto.setSerialNo(serialNo++);
                 fhxComShareDto.setOptType("0");
                 fhxComShareDto.setAccType("0");
                 fhxComShareDto.setAccperiod("P");//结转标志 P预估。
                 fhxComShareDto.setSectionNo(sectionNo);
                 fhxComShareDto.setReinsCode(fhXFinalReinsDto.getReinsCode());
                 fhxComShareDto.setReinsName(fhXFinalReinsDto.getReinsName());
                 fhxComShareDto.setFinalReinsCode(fhXFinalReinsDto.getFreinsCode());
                 fhxComShareDto.setFreinsName(fhXFinalReinsDto.getFreinsName());
                 // Risk, policy type and business type stay blank on first-pass rows. The second
                 // pass fills them from the statistic rows.
                 fhxComShareDto.setRiskCode("");
                 fhxComShareDto.setLayerNo(layerNo);
                 fhxComShareDto.setPolicyType("");
                 fhxComShareDto.setBusinessType1("");
                 fhxComShareDto.setYearMonth(yearMonth);//结转年月
                 // Currency is fixed to CNY on every first-pass row, and the second pass copies
                 // it.
                 fhxComShareDto.setCurrency("CNY");
                 // calParamValue1 and calParamValue2 keep the month's premium and the gross
                 // estimate, the two inputs of the ratio. The second pass reads calParamValue1
                 // back as its denominator.
                 fhxComShareDto.setCalParamValue1(thisMonthPremium);
                 fhxComShareDto.setCalParamValue2(totalPremium);

                 // Stored as a percentage to six decimals: a ratio of 0.25 becomes 25.000000.
                 fhxComShareDto.setCalParamValue3(Double.parseDouble(decimalFormatSix.format(shareRate * 100)));//参与计算结转年月分配比例
                 // The second pass reads shareValue rather than this field, so this stays
                 // informational.
                 fhxComShareDto.setCalParamValue4(MDPPremium);//现预估保费


                 fhxComShareDto.setShareRate(reinsShareRate);//分入比例
                 // 最后一家取差额,避免四舍五入误差
                 if(i==(reinsListTemp.size()-1)) {
                     // Example: 20000.00 split at 33.33, 33.33 and 33.34 gives 6666.00 and
                     // 6666.00, then 20000.00 - 13332.00 = 6668.00. A single reinsurer therefore
                     // receives the whole amount whatever its rate.
                     reinsShareValue = Double.parseDouble(decimalFormat.format(thisMonthRePremium - reinsPreShareValue));
                 } else {
                    // Each earlier share is rounded to cents before being added to the running
                    // total, so the remainder absorbs every rounding.
                    reinsShareValue = Double.parseDouble(decimalFormat.format(reinsShareRate*thisMonthRePremium/100));
                    reinsPreShareValue += reinsShareValue;
                 }
                 fhxComShareDto.setShareValue(reinsShareValue);
                 // shareTimes 1 marks first-pass rows. settleAccShare selects only sharetimes 2
                 // for period P, so these rows are never settled directly.
                 fhxComShareDto.setShareTimes(1);
                 fhxComShareDto.setShareRule("layerNo,sectionNo,reinsCode,freinscode");
                 fhxComShareDto.setMakeComCode(comCode);
                 fhxComShareDto.setCreateCode(userID);
                 fhxComShareDto.setCreateDate(dateTime);
                 // A flag starting with 0 marks the row as not yet sent. accShareYGList deletes
                 // such rows before saving, and settleAccShare selects them.
                 fhxComShareDto.setFlag("0000000001");


                 // 将明细放进这里
                 fhxComShareDto.setNextDetailList(nextDetailList);

                 // All reinsurer rows of one section share the same detail list object, so the
                 // second pass splits each of them over the same statistic rows.
                 listResultFirst.add(fhxComShareDto);
          }
      }

     //  根据统计资料计算
     for (Iterator it=listResultFirst.iterator();it.hasNext();) {
          // Each first-pass row is split again over its section's statistic rows. A row whose
          // section had no statistics produces nothing further.
          FhxComShareDto fhxComShareDtoTemp = (FhxComShareDto) it.next();
          Collection nextDatailList   = fhxComShareDtoTemp.getNextDetailList();
          //循环结构内定义的变量如果每次循环都要重新赋值,请尽量放到循环内部以规避错误.
          Iterator nextDatailListIterator = nextDatailList.iterator();
          // endCount tells the loop which row is last, so that row can take both the leftover
          // amount and the leftover percentage.
          int endCount = nextDatailList.size();
          int index = 0;
          // Running totals of the amounts and percentages given to earlier rows; reset for each
          // first-pass row.
          double tolMDPPremium = 0.00;
          double tolShare = 0.00;

         //多张统计单
         while(nextDatailListIterator.hasNext()) {
             index++;
             FhxStatInfoDto fhxStatInfoDto = (FhxStatInfoDto) nextDatailListIterator.next();
             // Reinsurer, layer, section and period come from the first-pass row, while risk,
             // policy type, business type and company come from the statistic row.
             fhxComShareDto = new FhxComShareDto();
             fhxComShareDto.setTreatyNo(treatyNo);
             fhxComShareDto.setSerialNo(serialNo++);
             fhxComShareDto.setLayerNo(fhxComShareDtoTemp.getLayerNo());
             fhxComShareDto.setSectionNo(fhxComShareDtoTemp.getSectionNo());
             fhxComShareDto.setOptType(fhxComShareDtoTemp.getOptType());
             fhxComShareDto.setAccType(fhxComShareDtoTemp.getAccType());
             fhxComShareDto.setAccperiod(fhxComShareDtoTemp.getAccperiod());
             fhxComShareDto.setReinsCode(fhxComShareDtoTemp.getReinsCode());
             fhxComShareDto.setReinsName(fhxComShareDtoTemp.getReinsName());
             fhxComShareDto.setFinalReinsCode(fhxComShareDtoTemp.getFinalReinsCode());
             fhxComShareDto.setFreinsName(fhxComShareDtoTemp.getFreinsName());
             fhxComShareDto.setRiskCode(fhxStatInfoDto.getRiskCode());
             fhxComShareDto.setPolicyType(fhxStatInfoDto.getPolicyType());
             fhxComShareDto.setBusinessType1(fhxStatInfoDto.getBusinessType1());
             // The company code set here is the key that settleAccShare later requires to be
             // non-null and uses to group fee summaries.
             fhxComShareDto.setComCode(fhxStatInfoDto.getComCode());
             fhxComShareDto.setYearMonth(yearMonth);//结转年月
             fhxComShareDto.setCurrency(fhxComShareDtoTemp.getCurrency());
             // The numerator is this statistic row's premium.
             double thisMonthPremium = fhxStatInfoDto.getPayValue();
             // The denominator is the section's month premium kept in calParamValue1. The shares
             // therefore add up to the whole when the rows are the ones that were summed.
             double totalPremium = fhxComShareDtoTemp.getCalParamValue1();
             // The amount being split is the reinsurer's first-pass shareValue.
             double MDPPremium = fhxComShareDtoTemp.getShareValue();
             double thisMonthRePremium = 0.00;

             //获取分出比例
             double  shareRate = (thisMonthPremium)/(totalPremium);
             if(shareRate >1){
                 shareRate = 1;
             }
             // Example: a reinsurer amount of 6666.00 over rows with premium 100,000 and 200,000
             // out of 300,000. The first row gets 2222.00 and 33.333333 percent; the last gets
             // 6666.00 - 2222.00 = 4444.00 and 100 - 33.333333 = 66.666667.
             if(index == endCount){
               thisMonthRePremium = MDPPremium - tolMDPPremium;
               // On the last row shareRate becomes a percentage directly, while earlier rows
               // multiply the fraction by 100 when storing it. calParamValue3 holds a percentage
               // either way.
               shareRate = 100 - tolShare;
               fhxComShareDto.setCalParamValue3(Double.parseDouble(decimalFormatSix.format(shareRate)));//参与计算结转年月分配比例
             }else{
               thisMonthRePremium = Double.parseDouble(decimalFormat.format(shareRate * MDPPremium));//依前一层的分配值
               // The percentage total is built from values each rounded to six decimals, so the
               // last row's 100 minus that total absorbs their rounding.
               tolShare = Double.parseDouble(decimalFormatSix.format(tolShare+Double.parseDouble(decimalFormatSix.format(shareRate * 100))));
               // Each earlier amount is added after being rounded to cents, so the last row's
               // remainder makes the parts sum to the reinsurer's amount.
               tolMDPPremium = tolMDPPremium + thisMonthRePremium;
               fhxComShareDto.setCalParamValue3(Double.parseDouble(decimalFormatSix.format(shareRate * 100)));//参与计算结转年月分配比例
             }

             fhxComShareDto.setCalParamValue1(thisMonthPremium);
             fhxComShareDto.setCalParamValue2(totalPremium);
             fhxComShareDto.setCalParamValue4(MDPPremium);//依前一层的分配值
             // Keeps the reinsurer's own percentage, not the row's allocation percentage, which
             // lives in calParamValue3.
             fhxComShareDto.setShareRate(fhxComShareDtoTemp.getShareRate());//分入比例
             fhxComShareDto.setShareValue(thisMonthRePremium);
             // shareTimes 2 is the level that settleAccShare selects for period P.
             fhxComShareDto.setShareTimes(2);
             // The rule text extends the first-pass rule to
             // layerNo,sectionNo,reinsCode,freinscode,riskcode,businesstype1,comcode, with a
             // trailing comma.
             fhxComShareDto.setShareRule(fhxComShareDtoTemp.getShareRule()+",riskcode,businesstype1,comcode,");
             fhxComShareDto.setMakeComCode(comCode);
             fhxComShareDto.setCreateCode(userID);
             fhxComShareDto.setCreateDate(dateTime);
             fhxComShareDto.setFlag("0000000001");

              //根据险种得到税率和纳税标志
             String condition = " riskcode='"+escapeLiteral(fhxComShareDto.getRiskCode())+"' and taxflag ='1' ";
             // Only configuration rows with taxflag 1 are read, with one query for each
             // second-pass row. The first row returned wins if several exist.
             List<PrpdriskkindtaxDto> list = (List<PrpdriskkindtaxDto>)
                                 new BLPrpdriskkindtaxFacade().findByConditions(condition);
              PrpdriskkindtaxDto prpdriskkindtaxDto = null;
               double taxRate = 0.00;
              if (null != list && list.size() > 0){
                  prpdriskkindtaxDto = list.get(0);
                  fhxComShareDto.setTaxFlag(prpdriskkindtaxDto.getTaxFlag());
                  // The stored rate is a percentage, while taxRate keeps the fraction for the
                  // arithmetic below. Example: 0.06 is stored as 6.0.
                  fhxComShareDto.setTaxRate(prpdriskkindtaxDto.getTaxRate() * 100);
                  taxRate = prpdriskkindtaxDto.getTaxRate();
              }else{//PRPDRISKKINDTAX没有信息，默认纳税标志为2
                  // A placeholder with taxFlag 2 lets the branches below treat the row as tax-free
                  // without a null check.
                  prpdriskkindtaxDto = new PrpdriskkindtaxDto();
                  prpdriskkindtaxDto.setTaxFlag("2");
                  fhxComShareDto.setTaxFlag("2");
                  fhxComShareDto.setTaxRate(0.0);
                  taxRate = 0.00;
              }

              //得到是否预提标志
              FhXFinalReinsDto fhxfinalReinsDtoTemp=
                   blFhXFinalReinsFacade.findByPrimaryKey(
                             treatyNo,fhxComShareDto.getLayerNo(),fhxComShareDto.getSectionNo(),
                             fhxComShareDto.getReinsCode(),fhxComShareDto.getFinalReinsCode());
              // The final reinsurer record must exist for this layer, section, reinsurer and final
              // reinsurer, since its flag is read directly. That flag chooses between the two
              // branches below.
              fhxComShareDto.setWithholdFlag(fhxfinalReinsDtoTemp.getWithHoldFlag());

              /**
                  * 得到增值税,城建税，教育费附加，地方教育费附加
                  * 不含税分出保费,含税的分出保费，是否需预提税
             */
             if("1".equals(fhxComShareDto.getWithholdFlag())){//需预提
                  // Net premium and tax are rounded separately, so their sum can differ from
                  // shareValue by 0.01. Example: shareValue 106.00 with taxRate 0.06 gives 6.00
                  // tax and 100.00 net.
                  if("1".equals(prpdriskkindtaxDto.getTaxFlag())){//纳税
                      fhxComShareDto.setWVatTax(Double.parseDouble(
                          decimalFormat.format(fhxComShareDto.getShareValue()/(1.0+taxRate) * taxRate)));
                      fhxComShareDto.setNoTaxSharePremium(Double.parseDouble(
                          decimalFormat.format(fhxComShareDto.getShareValue()/(1.0+taxRate))));
                  }else{//免税
                      // A tax-free row that is withheld has no withheld VAT, and its net premium
                      // is the whole shareValue rounded to cents.
                      fhxComShareDto.setWVatTax(0.0);
                      fhxComShareDto.setNoTaxSharePremium(Double.parseDouble(
                              decimalFormat.format(fhxComShareDto.getShareValue())));
                  }
                  // Surcharges are the withheld VAT times the treaty's rates divided by 100, left
                  // unrounded. Example: 6.00 with rates 7, 3 and 2 gives 0.42, 0.18 and 0.12. A
                  // tax-free row has 0.0 VAT and so no surcharges.
                  fhxComShareDto.setConstructFee(fhxComShareDto.getWVatTax()*
                                                 fhXTreatyDto.getConstructRate()/100);
                  fhxComShareDto.setEducationFee(fhxComShareDto.getWVatTax()*
                                                 fhXTreatyDto.getEducationRate()/100);
                  fhxComShareDto.setPlaceeducationFee(fhxComShareDto.getWVatTax()*
                                                      fhXTreatyDto.getPlaceEducationRate()/100);
             }else{//不预提
                  if("1".equals(prpdriskkindtaxDto.getTaxFlag())){//纳税
                      // Without withholding, the tax goes to vatTax instead of wVatTax.
                      // settleAccShare then adds it to the summary's gross amount rather than
                      // subtracting surcharges.
                      fhxComShareDto.setVatTax(Double.parseDouble(
                          decimalFormat.format(fhxComShareDto.getShareValue()/(1.0+taxRate) * taxRate)));
                      fhxComShareDto.setNoTaxSharePremium(Double.parseDouble(
                          decimalFormat.format(fhxComShareDto.getShareValue()/(1.0+taxRate))));
                  }else{//免税
                      fhxComShareDto.setVatTax(0.0);
                      fhxComShareDto.setNoTaxSharePremium(Double.parseDouble(
                              decimalFormat.format(fhxComShareDto.getShareValue())));
                  }
                  // Withheld VAT and all surcharges are zeroed on this path, so settleAccShare
                  // emits no 08 flag 1 item and no 09 items for such rows.
                  fhxComShareDto.setWVatTax(0.0);
                  fhxComShareDto.setPlaceeducationFee(0.0);
                  fhxComShareDto.setEducationFee(0.0);
                  fhxComShareDto.setConstructFee(0.0);
             }
             // Only second-pass rows carry tax figures; first-pass rows leave all tax fields
             // unset.
             listResultSecond.add(fhxComShareDto);
         }
     }


     // First-pass rows come before second-pass rows in the saved list. Statistic rows go into a
     // separate list for their own insert.
     listResult.addAll(listResultFirst);
     listResult.addAll(listResultSecond);
     fhxTreatyAccShareDto.setComShareList(listResult);
     fhxTreatyAccShareDto.setStatInfoList(statInfoResultList);
     return fhxTreatyAccShareDto;

    }
    /**
     * Returns the last day of a yyyyMM month as yyyy-MM-dd. The year is parsed as a number only
     * for the leap-year test, and the output copies the original digits.
     */
    private String getEndDateByMonth(String yearMonth){
               // Needs at least six characters; a shorter string throws
               // StringIndexOutOfBoundsException.
               double year = Double.parseDouble(yearMonth.substring(0,4));
               String tempDate = yearMonth.substring(4,6);

               // A month outside 01 to 12 matches no branch and keeps its two digits as the day,
               // so 202413 becomes 2024-13-13.
               if(tempDate.equals("01")||tempDate.equals("03")||
                  tempDate.equals("05")||tempDate.equals("07")||
                  tempDate.equals("08")||tempDate.equals("10")||tempDate.equals("12")
               ){
                   tempDate = "31";
               }else if(tempDate.equals("04")||tempDate.equals("06")||
                  tempDate.equals("09")||tempDate.equals("11")
               ){
                   tempDate = "30" ;
               }else if(tempDate.equals("02")){
                   // Gregorian rule: a century year is a leap year only when divisible by 400.
                   // Example: 2000 gives 29, 1900 gives 28, 2024 gives 29 and 2023 gives 28.
                   if(year%100 == 0){
                      if(year%400 ==0){
                         tempDate = "29";
                      }else{
                         tempDate = "28";
                      }
                   }else{
                      if(year%4 ==0){
                         tempDate = "29";
                      }else{
                         tempDate = "28";
                      }
                   }
               }

               String endDate = yearMonth.substring(0,4) + "-" +yearMonth.substring(4,6) +"-" +tempDate ;
               return endDate;
       }

    /**
     * Doubles each single quote for use inside a quoted SQL literal, so a'b becomes a''b. Null
     * stays null and prints as the text null when concatenated.
     */
    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Sums the treaty's premiums per risk, business type, policy type and company, then once more
     * without the policy type (stored as policy type "00"), and replaces the stored "P" period
     * figures of the treaty and year-month with them.
     */
    private void getStatInfoPList(String treatyNo, String startDate, String endDate, String endorseValidDate,
            String yearMonth, String comCodeStr, String dataFlag) throws Exception {
        // Uses its own connection and transaction, independent of the caller's, so its result is
        // committed before the caller's share transaction begins.
        DBManager db = new DBManager();
        // The escaped copies feed the SQL text. comCodeStr goes in as given because the caller has
        // already quoted each code.
        String treatyNoValue = escapeLiteral(treatyNo);
        String startDateValue = escapeLiteral(startDate);
        String endDateValue = escapeLiteral(endDate);
        String endorseValidDateValue = escapeLiteral(endorseValidDate);
        String yearMonthValue = escapeLiteral(yearMonth);
        try {
            db.open(AppConfig.get("sysconst.REINS_JNDI"));
            db.beginTransaction();
            StringBuffer sql = new StringBuffer();

            // The outermost level sums premium rounded to cents per risk, business type, policy
            // type and mapped company. It drops totals of zero and orders the rows, so serial
            // numbers follow that order.
            sql.append(" select riskcode,                                                        ");
            sql.append("        businesstype1,                                                   ");
            sql.append("        policytype,                                                      ");
            sql.append("        comcode,                                                         ");
            sql.append("        sum(round(sumpremium, 2)) as sumpremium                          ");
            sql.append(" from (select riskcode,                                                  ");
            sql.append("        \t\tbusinesstype1,                                             ");
            sql.append("        \t\tpolicytype,                                                ");
            // Each company is mapped to a reporting company. When its serviceflag (0 if null)
            // followed by businesstype1 reads 101, it takes the company under the same parent with
            // centerflag 1 and flag 2. Otherwise it walks up the parent chain and takes the valid
            // centerflag 1 company with the largest comlevel.
            sql.append("         decode((select nvl(dc.serviceflag, 0)                          ");
            sql.append("           from prpdcompany dc                                          ");
            sql.append("          where dc.comcode = t.comcode) || t.businesstype1,             ");
            sql.append("        '101',                                                          ");
            sql.append("        (select comcode                                                 ");
            sql.append("           from prpdcompany dc                                          ");
            sql.append("          where exists (select 1                                        ");
            sql.append("                   from prpdcompany d                                   ");
            sql.append("                  where dc.uppercomcode = d.uppercomcode                ");
            sql.append("                    and d.comcode = t.comcode)                          ");
            sql.append("            and centerflag = '1'                                        ");
            sql.append("            and flag = '2'),                                            ");
            sql.append("        (select distinct first_value(comcode) over(order by comlevel desc)       ");
            sql.append("           from prpdcompany dc                                          ");
            sql.append("          where centerflag = '1'                                        ");
            sql.append("            and validstatus = '1'                                       ");
            sql.append("          start with comcode = t.comcode                                ");
            sql.append("         connect by prior uppercomcode = comcode                        ");
            sql.append("                and prior comcode != comcode)) as comcode,              ");
            sql.append("        sum(round(sumpremium, 2)) as sumpremium                                    ");
            // First source: original policies that are underwritten (flag 1 or 3), whose fourth
            // othflag character is not 1, whose businessflag is not 1 and whose classcode does not
            // start with YA.
            sql.append("   from (select p.riskcode,                                                        ");
            sql.append("                p.businesstype1,                                                   ");
            // Policy types are recoded through prpdcode entries of type PolicyTypeReinsCP. A code
            // without a valid entry becomes null.
            sql.append("                (select newcodecode                                                ");
            sql.append("                   from prpdcode                                                   ");
            sql.append("                  where codetype = 'PolicyTypeReinsCP'                             ");
            sql.append("                    and validstatus = '1'                                          ");
            sql.append("                    and codecode = p.policytype) as policytype,                    ");
            sql.append("                p.comcode as comcode,                  ");
            sql.append("                p.sumpremium as sumpremium                                         ");
            sql.append("           from prpcmainorigin p                                                   ");
            sql.append("          where 1 = 1                                                              ");
            sql.append("            and p.underwriteflag in ('1', '3')                                     ");
            sql.append("            and substr(p.othflag, 4, 1) != '1'                                     ");
            sql.append("            and p.businessflag <> '1'                                              ");
            sql.append("            and p.classcode not like 'YA%'                                         ");
            sql.append("            and exists                                 \t\t\t\t\t\t");
            sql.append("                (select 1                             \t\t\t\t\t\t");
            sql.append("                   from prpdcompany dc                     \t\t\t\t\t\t");
            sql.append("                  where validstatus = '1' " + " and dc.comcode = p.comcode           ");
            // The company is limited to the caller's codes and every valid company below them.
            sql.append("                  start with comcode in (" + comCodeStr	+ ")     \t\t\t\t\t\t");
            sql.append("                 connect by prior comcode = uppercomcode    \t\t\t\t\t\t");
            sql.append("                        and prior comcode != comcode)       \t\t\t\t\t\t");
            //上账周期按起保日期或核保日期在统计期内
            sql.append("            and greatest(p.startdate, p.underwriteenddate)      \t\t\t\t\t");
            // The later of the start and underwriting dates must lie between the treaty start and
            // endDate. Example: a window from 2024-01-01 to 2024-02-29 counts a policy started
            // 2023-12-20 and underwritten 2024-01-05.
            sql.append("                between to_date('" + startDateValue + "', 'yyyy-mm-dd')      \t\t\t\t");
            sql.append("                and to_date('" + endDateValue + "', 'yyyy-mm-dd')                          ");
            // dataFlag 0 reads risk codes straight from fhxrisk for the treaty. Any other value
            // reads fhxrisk entries as categories and maps them through fhriskconfig.
            if ("0".equals(dataFlag)) {
                sql.append("            and p.riskcode in                               \t\t\t\t\t\t");
                sql.append("                (select riskcode                            \t\t\t\t\t\t");
                sql.append("                   from fhxrisk                        \t\t\t\t\t\t    ");
                sql.append("                  where treatyno = '" + treatyNoValue + "'   )           \t\t\t");
            } else {
                sql.append("            and p.riskcode in                               \t\t\t\t\t\t");
                sql.append("                (select riskcode                            \t\t\t\t\t\t");
                sql.append("                   from fhriskconfig                        \t\t\t\t\t\t");
                sql.append("                  where riskcategorycode in                 \t\t\t\t\t\t");
                sql.append("                        (select riskcode                    \t\t\t\t\t\t");
                sql.append("                           from fhxrisk                     \t\t\t\t\t\t");
                sql.append("                          where treatyno = '" + treatyNoValue + "' ))           \t\t\t");
            }

            // Second source: endorsement premium changes, summed per risk, business type, policy
            // type and company before the company mapping.
            sql.append("         union all                                                                 ");
            sql.append("         select cm.riskcode,                                                       ");
            sql.append("                cm.businesstype1,                                                  ");
            sql.append("                (select newcodecode                                                ");
            sql.append("                   from prpdcode                                                   ");
            sql.append("                  where codetype = 'PolicyTypeReinsCP'                             ");
            sql.append("                    and validstatus = '1'                                          ");
            sql.append("                    and codecode = cm.policytype) as policytype,                   ");
            sql.append("                cm.comcode as comcode,                  ");
            sql.append("                sum(cm.chgpremium) as sumpremium                                   ");
            sql.append("           from prppmain cm, prpphead pd                                           ");
            sql.append("          where cm.endorseno = pd.endorseno                                        ");
            // The endorsement's later of valid and underwriting date must fall between startDate
            // and endorseValidDate. That bound is the calendar month end even when the treaty ends
            // earlier in the month.
            sql.append("            and greatest(pd.validdate, pd.underwriteenddate) between               ");
            sql.append("                to_date('" + startDateValue
                    + "', 'yyyy-mm-dd') and                         ");
            sql.append("                to_date('"
                    + endorseValidDateValue
                    + "', 'yyyy-mm-dd')                      ");
            sql.append("            and substr(cm.othflag, 4, 1) != '1'                                    ");
            sql.append("            and exists                                 \t\t\t\t\t\t");
            sql.append("                (select 1                             \t\t\t\t\t\t");
            sql.append("                   from prpdcompany dc                     \t\t\t\t\t\t");
            sql.append("                  where validstatus = '1' " + " and dc.comcode = cm.comcode           ");
            sql.append("                  start with comcode in (" + comCodeStr + ")     \t\t\t\t\t\t");
            sql.append("                 connect by prior comcode = uppercomcode    \t\t\t\t\t\t");
            sql.append("                        and prior comcode != comcode)       \t\t\t\t\t\t");
            if ("0".equals(dataFlag)) {
                sql.append("            and cm.riskcode in                               \t\t\t\t\t\t");
                sql.append("                (select riskcode                            \t\t\t\t\t\t");
                sql.append("                   from fhxrisk                        \t\t\t\t\t\t    ");
                sql.append("                  where treatyno = '" + treatyNoValue + "'   )           \t\t\t");
            } else {
                sql.append("            and cm.riskcode in                               \t\t\t\t\t\t");
                sql.append("                (select riskcode                            \t\t\t\t\t\t");
                sql.append("                   from fhriskconfig                        \t\t\t\t\t\t");
                sql.append("                  where riskcategorycode in                 \t\t\t\t\t\t");
                sql.append("                        (select riskcode                    \t\t\t\t\t\t");
                sql.append("                           from fhxrisk                     \t\t\t\t\t\t");
                sql.append("                          where treatyno = '" + treatyNoValue + "' ))           \t\t\t");
            }
            // The policy itself must also start or be underwritten inside the window ending at
            // endDate, so endorsements on policies outside it are left out.
            sql.append("            and greatest(cm.startdate, cm.underwriteenddate) between               ");
            sql.append("                to_date('" + startDateValue
                    + "', 'yyyy-mm-dd') and                         ");
            sql.append("                to_date('" + endDateValue + "', 'yyyy-mm-dd')                               ");
            sql.append("            and cm.businessflag <> '1'                                             ");
            sql.append("            and cm.classcode not like 'YA%'                                        ");
            // Endorsement rows are grouped first. The next level then maps companies, and the
            // outer level adds together rows whose companies map to the same code.
            sql.append("          group by cm.riskcode, cm.businesstype1, cm.policytype, cm.comcode) t     ");
            sql.append("  group by riskcode, businesstype1, policytype, comcode ) t                       ");
            sql.append("  group by riskcode, businesstype1, policytype, comcode                           ");
            sql.append("  having sum(round(sumpremium, 2)) <> 0                                           ");
            sql.append("  order by riskcode, businesstype1, policytype, comcode                           ");

            // The query runs on this method's own transaction, and each result row becomes one
            // statistic row.
            ResultSet rs = db.executeQuery(sql.toString());
            // Numbering starts at 1 and continues through the second query, so the two row sets
            // never share a serial number within one treaty and month.
            int serialNo = 1;
            Collection<FhxStatInfoDto> fhxStatInfoDtoList = new ArrayList<FhxStatInfoDto>();
            while (rs.next()) {
                FhxStatInfoDto fhxStatInfoDto = new FhxStatInfoDto();
                // Columns are read by position: risk, business type, policy type, company and
                // premium.
                fhxStatInfoDto.setRiskCode(db.getString(rs, 1));
                fhxStatInfoDto.setBusinessType1(db.getString(rs, 2));
                fhxStatInfoDto.setPolicyType(db.getString(rs, 3));
                fhxStatInfoDto.setComCode(db.getString(rs, 4));
                fhxStatInfoDto.setPayValue(db.getDouble(rs, 5));
                fhxStatInfoDto.setTreatyNo(treatyNo);
                fhxStatInfoDto.setSerialNo(serialNo++);
                // Period P and flag 1 mark these as refreshed statistics.
                // getFhxTreatyXAccShareInfo later saves its copies of them with flag 2.
                fhxStatInfoDto.setAccperiod("P");
                fhxStatInfoDto.setFlag("1");
                fhxStatInfoDto.setStartDate(new DateTime(startDate, 13));
                // The stored window runs from the treaty start to endDate; endorseValidDate is
                // used only in the query and is not stored.
                fhxStatInfoDto.setEndDate(new DateTime(endDate, 13));
                fhxStatInfoDto.setYearMonth(yearMonth);
                fhxStatInfoDtoList.add(fhxStatInfoDto);
            }

            // The second query repeats the first without policy type, so each risk, business type
            // and company also gets a total across all policy types.
            sql = new StringBuffer();
            sql.append(" select riskcode,                                                                  ");
            sql.append("        businesstype1,                                                             ");
            sql.append("        comcode,                                                                   ");
            sql.append("        sum(round(sumpremium, 2)) as sumpremium                                    ");
            sql.append(" from ( select riskcode,                                                           ");
            sql.append("        \tbusinesstype1,                                                          ");
            sql.append("         decode((select nvl(dc.serviceflag, 0)                           ");
            sql.append("           from prpdcompany dc                                          ");
            sql.append("          where dc.comcode = t.comcode) || t.businesstype1,             ");
            sql.append("        '101',                                                          ");
            sql.append("        (select comcode                                                 ");
            sql.append("           from prpdcompany dc                                          ");
            sql.append("          where exists (select 1                                        ");
            sql.append("                   from prpdcompany d                                   ");
            sql.append("                  where dc.uppercomcode = d.uppercomcode                ");
            sql.append("                    and d.comcode = t.comcode)                          ");
            sql.append("            and centerflag = '1'                                        ");
            sql.append("            and flag = '2'),                                            ");
            sql.append("        (select distinct first_value(comcode) over(order by comlevel desc)       ");
            sql.append("           from prpdcompany dc                                          ");
            sql.append("          where centerflag = '1'                                        ");
            sql.append("            and validstatus = '1'                                       ");
            sql.append("          start with comcode = t.comcode                                ");
            sql.append("         connect by prior uppercomcode = comcode                        ");
            sql.append("                and prior comcode != comcode)) as comcode,              ");
            sql.append("        sum(round(sumpremium, 2)) as sumpremium                                    ");
            sql.append("   from (select p.riskcode,                                                        ");
            sql.append("                p.businesstype1,                                                   ");
            sql.append("                p.comcode as comcode,                  ");
            sql.append("                p.sumpremium as sumpremium                                         ");
            sql.append("           from prpcmainorigin p                                                   ");
            sql.append("          where 1 = 1                                                              ");
            sql.append("            and p.underwriteflag in ('1', '3')                                     ");
            sql.append("            and substr(p.othflag, 4, 1) != '1'                                     ");
            sql.append("            and p.businessflag <> '1'                                              ");
            sql.append("            and p.classcode not like 'YA%'                                         ");
            sql.append("            and exists                                 \t\t\t\t\t\t");
            sql.append("                (select 1                             \t\t\t\t\t\t");
            sql.append("                   from prpdcompany dc                     \t\t\t\t\t\t");
            sql.append("                  where validstatus = '1' " + " and dc.comcode = p.comcode           ");
            sql.append("                  start with comcode in (" + comCodeStr + ")     \t\t\t\t\t\t");
            sql.append("                 connect by prior comcode = uppercomcode    \t\t\t\t\t\t");
            sql.append("                        and prior comcode != comcode)       \t\t\t\t\t\t");
            //上账周期按起保日期或核保日期在统计期内
            sql.append("            and greatest(p.startdate, p.underwriteenddate)      \t\t\t\t\t");
            sql.append("                between to_date('" + startDateValue + "', 'yyyy-mm-dd')      \t\t\t\t ");
            sql.append("                and to_date('" + endDateValue + "', 'yyyy-mm-dd')                           ");
            if ("0".equals(dataFlag)) {
                sql.append("            and p.riskcode in                               \t\t\t\t\t\t");
                sql.append("                (select riskcode                            \t\t\t\t\t\t");
                sql.append("                   from fhxrisk                        \t\t\t\t\t\t    ");
                sql.append("                  where treatyno = '" + treatyNoValue + "'   )           \t\t\t");
            } else {
                sql.append("            and p.riskcode in                               \t\t\t\t\t\t");
                sql.append("                (select riskcode                            \t\t\t\t\t\t");
                sql.append("                   from fhriskconfig                        \t\t\t\t\t\t");
                sql.append("                  where riskcategorycode in                 \t\t\t\t\t\t");
                sql.append("                        (select riskcode                    \t\t\t\t\t\t");
                sql.append("                           from fhxrisk                     \t\t\t\t\t\t");
                sql.append("                          where treatyno = '" + treatyNoValue + "' ))           \t\t\t");
            }
            // The endorsement part of the second query applies the same filters as the first
            // query, including both date windows.
            sql.append("         union all                                                                 ");
            sql.append("         select cm.riskcode,                                                       ");
            sql.append("                cm.businesstype1,                                                  ");
            sql.append("                cm.comcode as comcode,                  ");
            sql.append("                sum(cm.chgpremium) as sumpremium                                   ");
            sql.append("           from prppmain cm, prpphead pd                                           ");
            sql.append("          where cm.endorseno = pd.endorseno                                        ");
            sql.append("            and greatest(pd.validdate, pd.underwriteenddate) between               ");
            sql.append("                to_date('" + startDateValue
                    + "', 'yyyy-mm-dd') and                         ");
            sql.append("                to_date('"
                    + endorseValidDateValue
                    + "', 'yyyy-mm-dd')                      ");
            sql.append("            and substr(cm.othflag, 4, 1) != '1'                                    ");
            sql.append("            and greatest(cm.startdate, cm.underwriteenddate) between               ");
            sql.append("                to_date('" + startDateValue
                    + "', 'yyyy-mm-dd') and                         ");
            sql.append("                to_date('" + endDateValue + "', 'yyyy-mm-dd')                               ");
            sql.append("            and cm.endorseno = pd.endorseno                                        ");
            sql.append("            and cm.businessflag <> '1'                                             ");
            sql.append("            and cm.classcode not like 'YA%'                                        ");
            sql.append("            and exists                                 \t\t\t\t\t\t");
            sql.append("                (select 1                             \t\t\t\t\t\t");
            sql.append("                   from prpdcompany dc                     \t\t\t\t\t\t");
            sql.append("                  where validstatus = '1' " + " and dc.comcode = cm.comcode           ");
            sql.append("                  start with comcode in (" + comCodeStr + ")     \t\t\t\t\t\t");
            sql.append("                 connect by prior comcode = uppercomcode    \t\t\t\t\t\t");
            sql.append("                        and prior comcode != comcode)       \t\t\t\t\t\t");
            if ("0".equals(dataFlag)) {
                sql.append("            and cm.riskcode in                               \t\t\t\t\t\t");
                sql.append("                (select riskcode                            \t\t\t\t\t\t");
                sql.append("                   from fhxrisk                        \t\t\t\t\t\t    ");
                sql.append("                  where treatyno = '" + treatyNoValue + "'   )           \t\t\t");
            } else {
                sql.append("            and cm.riskcode in                               \t\t\t\t\t\t");
                sql.append("                (select riskcode                            \t\t\t\t\t\t");
                sql.append("                   from fhriskconfig                        \t\t\t\t\t\t");
                sql.append("                  where riskcategorycode in                 \t\t\t\t\t\t");
                sql.append("                        (select riskcode                    \t\t\t\t\t\t");
                sql.append("                           from fhxrisk                     \t\t\t\t\t\t");
                sql.append("                          where treatyno = '" + treatyNoValue + "' ))           \t\t\t");
            }
            sql.append("          group by cm.riskcode, cm.businesstype1, cm.comcode) t     \t\t\t\t\t");
            sql.append("  group by riskcode, businesstype1,comcode  )t                          \t\t\t\t");
            sql.append("  group by riskcode, businesstype1,comcode                           \t\t\t\t\t");
            sql.append("  having sum(round(sumpremium, 2)) <> 0                                            \t");
            sql.append("  order by riskcode, businesstype1, comcode                            \t\t\t\t");

            rs = db.executeQuery(sql.toString());
            Collection<FhxStatInfoDto> fhxStatInfoDtoList1 = new ArrayList<FhxStatInfoDto>();
            while (rs.next()) {
                FhxStatInfoDto fhxStatInfoDto = new FhxStatInfoDto();
                fhxStatInfoDto.setRiskCode(db.getString(rs, 1));
                fhxStatInfoDto.setBusinessType1(db.getString(rs, 2));
                fhxStatInfoDto.setComCode(db.getString(rs, 3));
                fhxStatInfoDto.setPayValue(db.getDouble(rs, 4));
                // Rows of the second query carry policy type 00 in place of a real type.
                fhxStatInfoDto.setPolicyType("00");
                fhxStatInfoDto.setTreatyNo(treatyNo);
                fhxStatInfoDto.setSerialNo(serialNo++);
                fhxStatInfoDto.setAccperiod("P");
                fhxStatInfoDto.setFlag("1");
                fhxStatInfoDto.setStartDate(new DateTime(startDate, 13));
                fhxStatInfoDto.setEndDate(new DateTime(endDate, 13));
                fhxStatInfoDto.setYearMonth(yearMonth);
                fhxStatInfoDtoList1.add(fhxStatInfoDto);
            }
            // Closes the result set of the second query; the manager itself is closed in the
            // finally block.
            rs.close();

            // Deletes every P statistic row for the treaty and month, whatever its flag, then
            // inserts both sets. Rerunning the same month therefore replaces the rows instead of
            // adding to them.
            String sql1 = " treatyNo = '" + treatyNoValue + "' and yearMonth = '" + yearMonthValue + "' and accperiod = 'P'  ";
            BLFhxStatInfoAction fhxStatInfoAction = new BLFhxStatInfoAction();
            fhxStatInfoAction.deleteByConditions(db, sql1);
            fhxStatInfoAction.insertAll(db, fhxStatInfoDtoList);
            fhxStatInfoAction.insertAll(db, fhxStatInfoDtoList1);

            db.commitTransaction();
        } catch (Exception e) {
            // The error is printed and rolled back but not rethrown. The caller carries on and
            // computes shares from whatever statistics the table already held.
            e.printStackTrace();
            db.rollbackTransaction();
        } finally {
            db.close();
        }
    }

    /**
     * Builds period C or P share rows for a treaty from its risk-rate records and saves them with
     * the pay-rate rows it used. There is one aggregate per reinsurer, layer and section; one
     * detail row per record or per final reinsurer; and, for each detail row, one row per company
     * whose loss ratio exceeds the excess point.
     */
    public boolean generateAccShareByPaidRate(String treatyNo,
    		String accPeriod,
    		String ftType,
			String userCode,
			String comCode)throws Exception{
    	
    	BLFhxComShareFacade blFhxComShareFacade = new BLFhxComShareFacade();
    	BLFhxPayRateInfoFacade blFhxPayRateInfoFacade = new BLFhxPayRateInfoFacade();
    	BLFhxLayerFacade blFhxLayerFacade = new BLFhxLayerFacade();
    	BLFhXSectionFacade blFhXSectionFacade = new BLFhXSectionFacade();
    	BLFhXReinsFacade blFhXReinsFacade = new BLFhXReinsFacade();
    	BLFhXFinalReinsFacade blFhXFinalReinsFacade = new BLFhXFinalReinsFacade();
    	FhxPayRateInfoDto fhxPayRateInfo = null;
    	FhxComShareDto fhxComShareDto = null;
    	FhxComShareDto fhxComShareDtoTemp = null;
    	DecimalFormat decimalFormat = new DecimalFormat("0.00");
    	// Never changed, so a normal return is always true; every failure is thrown.
    	boolean flag = true;
    	BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
    	DBManager dbManager = new DBManager();
    	try{
    		// The treaty must exist and have a non-empty code before any risk-rate record is read.
    		FhXTreatyDto fhXTreatyDto = blFhXTreatyFacade.findByPrimaryKey(treatyNo);
    		if(null==fhXTreatyDto || "".equals(fhXTreatyDto.getTreatyCode())){
    			throw new Exception("没有合约"+treatyNo);
    		}
    		// dataFlag 1 turns each risk-rate record into one detail row, and other values split
    		// records across final reinsurers. Separately, 0 takes the excess point from layer
    		// rows, and other values take it from the section.
    		String dataFlag = fhXTreatyDto.getDataFlag();
    		
    		// Stays empty for every row built here. Oracle stores an empty string as NULL, which
    		// is what the deletes before saving test with yearMonth is null.
    		String yearMonth = "";
    		String conditions = "";
    		String strConditions = "";
    		ArrayList finalReinsList = new ArrayList();
    		
    		Collection comShareList = new ArrayList();
    		Collection comShareList1 = new ArrayList();
    		Collection comShareList2 = new ArrayList();
    		Collection comShareList3 = new ArrayList();
    		
    		// One timestamp stamps every share row created in this run.
    		DateTime dateTime = new DateTime(DateTime.current(),16);
    		
    		// One serial number is used for every row of this run, unlike
    		// getFhxTreatyXAccShareInfo, which numbers each row.
    		int serialNo = blFhxComShareFacade.getMaxSerialNo(treatyNo)+1;
    		
    		BLFhXRiskRateFacade blFhXRiskRateFacade = new BLFhXRiskRateFacade();
    		
    		// Only risk-rate records with a null flag are used, whatever the period.
    		conditions = " treatyNo ='"+escapeSql(treatyNo)+"'  and flag is null ";
    		
    		//流水累积分摊
    		if("C".equals(accPeriod)&& "4".equals(ftType)){
    			//流水，itemcode应该为4
    			conditions += " and itemcode = '4' and accType = 'JS' ";
    			//已经统计保费、保额及赔款成功的账单才算
    			conditions += " and exists (select 1 from fzacc a where a.accno = fhxriskrate.accno and substr(flag,0,1) = '1' and substr(flag , 10 ,1) = '2' )";
    			
    		}else if("P".equals(accPeriod)){
    			//未来预估分摊，都可以用
    		}
    		
    		// For C with ftType 4, records need itemcode 4 and accType JS, and their account's
    		// flag must have 1 first and 2 tenth; Oracle reads substr position 0 as 1. For P, or C
    		// with another ftType, nothing beyond treaty and null flag is required.
    		ArrayList fhXRiskRateList = (ArrayList)blFhXRiskRateFacade.findByConditions(conditions);
    		// No usable records aborts the run before anything is written.
    		if(fhXRiskRateList == null || fhXRiskRateList.size() == 0){
    			throw new Exception("合约"+treatyNo+"没有进行摊回赔款结算！");
    		}
    		
    		Iterator itFhXRiskRateList = fhXRiskRateList.iterator();
    		FhXRiskRateDto fhXRiskRateDto = null;
    		//根据账单进行分摊运算的一层：按层
    		boolean comShareFlag = false;
    		while(itFhXRiskRateList.hasNext()){
    			fhXRiskRateDto = (FhXRiskRateDto)itFhXRiskRateList.next();
    			//1.合计保费汇总
    			String reinsCode = fhXRiskRateDto.getReinsCode();
    			// Layer and section together with the reinsurer code form the aggregate key.
    			String layerNo = fhXRiskRateDto.getLayerNo();
    			String sectionNo = fhXRiskRateDto.getSectionNo();
    			
    			// Records for the same reinsurer, layer and section fold into one aggregate row
    			// whose shareValue is the sum of theirs.
    			comShareFlag = false;
    			//comShareList中是否有和当前reinsCode一致的
    			Iterator it = comShareList1.iterator();
    			while(it.hasNext()){
    				FhxComShareDto dtoTemp = (FhxComShareDto)it.next();
    				if(reinsCode.equals(dtoTemp.getReinsCode())
    						&& layerNo.equals(dtoTemp.getLayerNo())
    						&& sectionNo.equals(dtoTemp.getSectionNo())){
    					// Example: records with shareValue 120.00 and 80.00 for one reinsurer,
    					// layer and section leave a single aggregate of 200.00.
    					dtoTemp.setShareValue(fhXRiskRateDto.getShareValue()+dtoTemp.getShareValue());
    					comShareFlag = true;
    					break;
    				}
    			}
    			
    			if(!comShareFlag){
    				fhxComShareDtoTemp = new FhxComShareDto();
    				fhxComShareDtoTemp.setTreatyNo(treatyNo);
    				fhxComShareDtoTemp.setSerialNo(serialNo);
    				fhxComShareDtoTemp.setOptType(fhXTreatyDto.getOptType());
    				if("C".equals(accPeriod)){
    					// accType 4 for period C and 0 otherwise; the same rule applies to every
    					// row built here.
    					fhxComShareDtoTemp.setAccType("4");
    				}else{
    					fhxComShareDtoTemp.setAccType("0");
    				}
    				
    				//CalParamValue4
    				strConditions = conditions + " and layerNo = '"+escapeSql(layerNo)+"' and sectionNo = '" + escapeSql(sectionNo) + "' ";
    				// calParamValue4 comes from getActualValue over all selected records of this
    				// layer and section, not just this reinsurer's.
    				double calParamValue4 = blFhXRiskRateFacade.getActualValue(strConditions);
    				//rate
    				strConditions = " treatyNo = '"+escapeSql(treatyNo)+"' and layerNo = '"+escapeSql(layerNo)+"' and sectionNo = '"+escapeSql(sectionNo)+"' and reinsCode = '"+escapeSql(fhXRiskRateDto.getReinsCode())+"' ";
    				// The reinsurer's rate for this layer and section, read once when its
    				// aggregate is created.
    				double shareRate = blFhXReinsFacade.getShareRate(strConditions);
    				
    				fhxComShareDtoTemp.setReinsCode(fhXRiskRateDto.getReinsCode());
    				fhxComShareDtoTemp.setAccperiod(accPeriod);
    				// The month is set to the empty string, as on every row of this run.
    				fhxComShareDtoTemp.setYearMonth(yearMonth);
    				fhxComShareDtoTemp.setSectionNo(fhXRiskRateDto.getSectionNo());
    				fhxComShareDtoTemp.setLayerNo(fhXRiskRateDto.getLayerNo());
    				fhxComShareDtoTemp.setCurrency(fhXRiskRateDto.getCurrency());
    				fhxComShareDtoTemp.setCalParamValue4(calParamValue4);
    				fhxComShareDtoTemp.setShareRate(shareRate);
    				fhxComShareDtoTemp.setShareValue(fhXRiskRateDto.getShareValue());
    				// shareTimes 1 marks the aggregate level; detail rows use 2 and company rows
    				// 3.
    				fhxComShareDtoTemp.setShareTimes(new Long(1));
    				fhxComShareDtoTemp.setCreateCode(userCode);
    				fhxComShareDtoTemp.setCreateDate(dateTime);
    				fhxComShareDtoTemp.setMakeComCode(comCode);
    				// A flag starting with 0 matches the delete before saving, so an earlier
    				// unsettled run of this treaty is replaced.
    				fhxComShareDtoTemp.setFlag("0000000004");
    				comShareList1.add(fhxComShareDtoTemp);
    				
    			}
    			
    			//2.FhxComShare
    			//2.1 合约保留，则把账单的风险保费作为险种最小账单分摊，直接入FhxComShare
    			//这里要根据 FhxRiskRate表的FreinsCode或者 合约再保因子表的FinalReinsdto的数量来分：
    			if("1".equals(dataFlag)){
    				// Retained data: the record itself becomes the detail row, with the sub risk
    				// code and the final reinsurer named on the record.
    				fhxComShareDto = new FhxComShareDto();
    				fhxComShareDto.setTreatyNo(treatyNo);
    				fhxComShareDto.setSerialNo(serialNo);
    				fhxComShareDto.setOptType(fhXTreatyDto.getOptType());
    				if("C".equals(accPeriod)){
    					fhxComShareDto.setAccType("4");
    				}else{
    					fhxComShareDto.setAccType("0");
    				}
    				fhxComShareDto.setReinsCode(fhXRiskRateDto.getReinsCode());
    				fhxComShareDto.setFinalReinsCode(fhXRiskRateDto.getFreinsCode());
    				fhxComShareDto.setAccperiod(accPeriod);
    				fhxComShareDto.setSectionNo(fhXRiskRateDto.getSectionNo());
    				fhxComShareDto.setRiskCode(fhXRiskRateDto.getRiskCodeSub());
    				fhxComShareDto.setLayerNo(fhXRiskRateDto.getLayerNo());
    				fhxComShareDto.setBusinessType1(fhXRiskRateDto.getBusinessType1());
    				fhxComShareDto.setPolicyType(fhXRiskRateDto.getPolicyType());
    				fhxComShareDto.setYearMonth(yearMonth);
    				fhxComShareDto.setCurrency(fhXRiskRateDto.getCurrency());
    				// calParamValue4 keeps the record's item value, and shareValue keeps its
    				// share, so both amounts travel to the company split.
    				fhxComShareDto.setCalParamValue4(fhXRiskRateDto.getItemValue());
    				fhxComShareDto.setShareRate(fhXRiskRateDto.getShareRate());
    				fhxComShareDto.setShareValue(fhXRiskRateDto.getShareValue());
    				fhxComShareDto.setShareTimes(new Long(2));
    				fhxComShareDto.setCreateCode(userCode);
    				fhxComShareDto.setCreateDate(dateTime);
    				fhxComShareDto.setMakeComCode(comCode);
    				fhxComShareDto.setFlag("0000000004");
    				comShareList2.add(fhxComShareDto);
    			}else{
    				//按赔款的风险保费分摊到最终分入人一层
    				
    				strConditions = " treatyNo = '"+escapeSql(treatyNo)+"' and layerNo = '"+escapeSql(layerNo)+"' and sectionNo = '"+escapeSql(sectionNo)+"' and reinsCode = '"+escapeSql(fhXRiskRateDto.getReinsCode())+"' ";
    				blFhXReinsFacade.getShareRate(strConditions);
    				
    				// Final reinsurers for this reinsurer, layer and section. With none, the
    				// record yields no detail row.
    				finalReinsList =(ArrayList)blFhXFinalReinsFacade.findByConditions(strConditions);
    				
    				//分摊最终分入人的风险保费
    				double shareValueTol = 0;//分摊的总金额
    				for(int i=0;i<finalReinsList.size();i++){
    					FhXFinalReinsDto fhXFinalReinsDto = (FhXFinalReinsDto)finalReinsList.get(i);
    					
    					fhxComShareDto = new FhxComShareDto();
				    	fhxComShareDto.setTreatyNo(treatyNo);
				    	fhxComShareDto.setSerialNo(serialNo);
				    	fhxComShareDto.setOptType(fhXTreatyDto.getOptType());
				    	if("C".equals(accPeriod)){
    						fhxComShareDto.setAccType("4");
    					}else{
    						fhxComShareDto.setAccType("0");
    					}
				    	fhxComShareDto.setReinsCode(fhXRiskRateDto.getReinsCode());
				    	fhxComShareDto.setFinalReinsCode(fhXFinalReinsDto.getFreinsCode());
				    	fhxComShareDto.setAccperiod(accPeriod);
				    	fhxComShareDto.setSectionNo(fhXRiskRateDto.getSectionNo());
				    	fhxComShareDto.setRiskCode(fhXRiskRateDto.getRiskCode());
				    	fhxComShareDto.setLayerNo(fhXRiskRateDto.getLayerNo());
				    	fhxComShareDto.setBusinessType1(fhXRiskRateDto.getBusinessType1());
				    	fhxComShareDto.setPolicyType(fhXRiskRateDto.getPolicyType());
				    	fhxComShareDto.setYearMonth(yearMonth);
				    	fhxComShareDto.setCurrency(fhXRiskRateDto.getCurrency());
				    	fhxComShareDto.setCalParamValue4(fhXRiskRateDto.getItemValue());
				    	fhxComShareDto.setShareRate(fhXFinalReinsDto.getShareRate());
				    	
				    	// Earlier final reinsurers get itemValue times their rate divided by 100,
				    	// rounded to cents; the last gets the record's shareValue minus those
				    	// amounts. Example: itemValue 1000.00 and rates 30 and 70 give 300.00,
				    	// then shareValue minus 300.00.
				    	if(i==finalReinsList.size()-1){
    						fhxComShareDto.setShareValue(fhXRiskRateDto.getShareValue()-shareValueTol);
    					}else{
    						double shareValue = Double.parseDouble(decimalFormat.format(fhXRiskRateDto.getItemValue()*fhXFinalReinsDto.getShareRate()/100));
					    	fhxComShareDto.setShareValue(shareValue);
					    	shareValueTol +=shareValue;
    					}
				    	
				    	fhxComShareDto.setShareTimes(new Long(2));
				    	fhxComShareDto.setCreateCode(userCode);
				    	fhxComShareDto.setCreateDate(dateTime);
				    	fhxComShareDto.setMakeComCode(comCode);
				    	fhxComShareDto.setFlag("0000000004");
				    	comShareList2.add(fhxComShareDto);
    				}
    			}
    		}

    		// Dates for the pay-rate queries are formatted as yyyy-MM-dd.
    		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");    			
    		
    		String startDate = formatter.format(fhXTreatyDto.getStartDate());
			String endDate = formatter.format(fhXTreatyDto.getEndDate());
			// parse reads only a leading yyyy-MM-dd, so the text form of the current time must
			// begin with one.
			String nowDate = new DateTime(DateTime.current(), 13).toString();
			String realEndDate ="";
			
			// realEndDate is the earlier of today and the treaty end. Example: a treaty ending
			// 2024-12-31 run on 2024-06-15 gives 2024-06-15.
			if (formatter.parse(nowDate).compareTo(formatter.parse(endDate)) >= 0) {
				realEndDate = endDate;
			} else {
				realEndDate = nowDate;
			}
    		//3.PayRateInfo
    		Collection payRateInfoList = new ArrayList();
    		// Stays empty unless the branch below computes rows, so its only use is the fallback
    		// when no stored rows exist.
    		Collection payRateInfoList1 = new ArrayList();
    		Collection payRateInfoList2 = new ArrayList();
    		
    		// Stored pay-rate rows with flag 0 are reused when present. Only when none exist are
    		// new rows computed from policies and claims, using the retention query when
    		// calculateFlag is 1.
    		conditions = " treatyNo = '"+escapeSql(treatyNo)+"' and flag = '0' ";
    		payRateInfoList1 = blFhxPayRateInfoFacade.findByConditions(conditions);
    		if(null==payRateInfoList1 || payRateInfoList1.size()<=0){
	    		//3.1 统计保单综合成本率、理赔率 
	    		if ("1".equals(fhXTreatyDto.getCalculateFlag())) {
	    			//保留成本率
	    			payRateInfoList1 = genFhxPayRateInfoReten(treatyNo,
							    				startDate,
							    				realEndDate,
							    				nowDate,
							    				"4",//itemCode
							    				fhXTreatyDto.getTtyxlBase(),
							    				yearMonth,
							    				serialNo,
							    				dataFlag);
				}else{
					// Both generators receive the shared serialNo and the empty yearMonth, so
					// their rows carry this run's number.
					payRateInfoList1 = genFhxPayRateInfo(treatyNo,
							startDate,
							realEndDate,
							nowDate,
							"4",//itemCode
							fhXTreatyDto.getTtyxlBase(),
							yearMonth,
							serialNo,
							dataFlag);
				}
    		}
    		
    		Collection payRateInfoListTemp = null;
    		// Each detail row is split over companies using the pay-rate rows of its risk code,
    		// business type and policy type.
    		Iterator itComShareList2 = comShareList2.iterator();
    		//根据最终分入人的分摊的险种保费、赔款情况进行险种级的保费、赔款、出险次数汇总一层：按险 
    		while(itComShareList2.hasNext()){
    			fhxComShareDto = (FhxComShareDto)itComShareList2.next();
    			String layerNo = fhxComShareDto.getLayerNo();
    			String sectionNo = fhxComShareDto.getSectionNo();
    			String riskCode = fhxComShareDto.getRiskCode();
    			String businessType1 = fhxComShareDto.getBusinessType1();
    			String policyType = fhxComShareDto.getPolicyType();
    			
    			//根据第3步得到的险种的保费、赔款情况取相应记录
    			payRateInfoListTemp = new ArrayList();
    			
    			// A linear search over all pay-rate rows for each detail row; rows of both
    			// policy-type granularities can match, depending on the detail row's policy type.
    			Iterator itTemp = payRateInfoList1.iterator();
				while(itTemp.hasNext()){
					FhxPayRateInfoDto fhxPayRateInfoDto = (FhxPayRateInfoDto)itTemp.next();
					
					if(riskCode.equals(fhxPayRateInfoDto.getRiskCode())
							&& businessType1.equals(fhxPayRateInfoDto.getBusiNessType1())
							&& policyType.equals(fhxPayRateInfoDto.getPolicyType())
							){
						FhxPayRateInfoDto fhxPayRateInfoDtoTemp = new FhxPayRateInfoDto();
						// Each match is copied, so the excess calculation below changes only this
						// detail row's copies and leaves payRateInfoList1 intact for the next
						// detail row.
						fhxPayRateInfoDtoTemp.genFhxPayRateInfo(fhxPayRateInfoDto);//复制到临时临时用中转对象
						payRateInfoListTemp.add(fhxPayRateInfoDtoTemp);
					}
				}
				
				// A detail row with no matching pay-rate rows aborts the whole run before any
				// write.
				if(payRateInfoListTemp==null || payRateInfoListTemp.size()==0){
					throw new Exception("合约"+treatyNo+"保费、赔款统计异常，请联系系统管理员");
				}
    			
    			//算赔款外泄，合同统计表查出来的数量 除了账单本身，还有其它层的，要按照险种保费去算其实际出险层的外泄赔款
    			double startPaidPoint = 0;
    			conditions = " treatyno='"+escapeSql(treatyNo)+"' and layerNo='"+escapeSql(layerNo)+"' and sectionno='"+escapeSql(sectionNo)+"'";
    			// dataFlag 0 takes the excess point from the first layer row for this layer and
    			// section; other values take the section's start point. Without a row the point
    			// stays 0, so every positive loss ratio counts.
    			if("0".equals(dataFlag)){
    				//临分
        			ArrayList fhxLayeList = (ArrayList)blFhxLayerFacade.findByConditions(conditions);
        			FhxLayerDto fhxLayerDto = new FhxLayerDto();
        			if(fhxLayeList != null && fhxLayeList.size()>0){
        				fhxLayerDto = (FhxLayerDto)fhxLayeList.get(0);
        				startPaidPoint = fhxLayerDto.getExcessLoss();
        			}    				
    			}else{
    				//层合约
    				FhXSectionDto fhXSectionDto = blFhXSectionFacade.findByPrimaryKey(treatyNo,layerNo,sectionNo);
    				if(fhXSectionDto != null){
    					startPaidPoint = fhXSectionDto.getStartPoint();
    				}
    			}
    			
    			//这一步是按层的外泄赔款处理
				payRateInfoListTemp = genFhxPayRateInfoBak(treatyNo, 
						startDate,
						nowDate,
						realEndDate,
						startPaidPoint, payRateInfoListTemp);
				

    			
    			// Running total of the company amounts before the last one, which takes the
    			// remainder.
    			double sumShareValue = 0;//分第二个外泄赔款时的分摊额总和
				
				ArrayList list1 = new ArrayList();
				ArrayList list2 = new ArrayList();
				
				Iterator it = payRateInfoListTemp.iterator();
				while(it.hasNext()){
					FhxPayRateInfoDto fhxPayRateInfoDto = (FhxPayRateInfoDto)it.next();
	    			//回写层、分项及日期等信息
					fhxPayRateInfoDto.setLayerNo(layerNo);
					fhxPayRateInfoDto.setSectionNo(sectionNo);
					fhxPayRateInfoDto.setStartDate(new DateTime(startDate));
					fhxPayRateInfoDto.setEndDate(new DateTime(realEndDate));
					fhxPayRateInfoDto.setYearMonth(yearMonth);
					fhxPayRateInfoDto.setMakeComCode(comCode); 
					fhxPayRateInfoDto.setCreateCode(userCode);
					fhxPayRateInfoDto.setCreateDate(dateTime);
					// Flag 2 marks these copies made for one detail row; rows from the generators
					// carry flag 1.
					fhxPayRateInfoDto.setFlag("2");
					
					// Companies with a positive valid paid amount share the detail row's amount;
					// the others go to list2.
					if(fhxPayRateInfoDto.getSumValidPaid()>0){
						list1.add(fhxPayRateInfoDto);
					}else{
						list2.add(fhxPayRateInfoDto);
					}
					
					//同时直接存入另一个PayRateInfo
					payRateInfoList2.add(fhxPayRateInfoDto);
				}
				
				// Example: a detail amount of 500.00 with companies at 60 and 40 percent of valid
				// paid gives 300.00 and 500.00 - 300.00 = 200.00. With no company above the excess
				// point, the detail row gets no company rows.
				for(int j=0;j<list1.size();j++){
					fhxComShareDtoTemp = new FhxComShareDto();
					// The new row starts from the detail row via genFhxComShare, and the company
					// fields set next overwrite the rest.
					fhxComShareDtoTemp.genFhxComShare(fhxComShareDto);
					
					fhxPayRateInfo = (FhxPayRateInfoDto)list1.get(j);
					fhxComShareDtoTemp.setSerialNo(serialNo);
					fhxComShareDtoTemp.setShareRate(fhxPayRateInfo.getSumValidPaidRate());
					fhxComShareDtoTemp.setShareRule("comcode");
					// shareTimes 3 is the level that settleAccShare selects for period C.
					fhxComShareDtoTemp.setShareTimes(3L);
					// The calculation parameters record the company's paid, premium, loss ratio
					// and valid paid amount, which are the inputs behind its share.
					fhxComShareDtoTemp.setCalParamValue1(fhxPayRateInfo.getSumPaid());
					fhxComShareDtoTemp.setCalParamValue2(fhxPayRateInfo.getSumPremium());
					fhxComShareDtoTemp.setCalParamValue3(fhxPayRateInfo.getPaidRate());
					fhxComShareDtoTemp.setCalParamValue4(fhxPayRateInfo.getSumValidPaid());
					fhxComShareDtoTemp.setComCode(fhxPayRateInfo.getComCode());
					// The month comes from the pay-rate row, which was itself set to the run's
					// empty month just above.
					fhxComShareDtoTemp.setYearMonth(fhxPayRateInfo.getYearMonth());
					double thisShareValue = 0;
					if(j == list1.size()-1){
						//最后一条取差额
						thisShareValue = Double.parseDouble(decimalFormat.format(fhxComShareDto.getShareValue()-sumShareValue));
					}else{
						// Rounded to cents; the rounding of every earlier company is absorbed by
						// the last one.
						thisShareValue = Double.parseDouble(decimalFormat.format(fhxComShareDto.getShareValue()*fhxPayRateInfo.getSumValidPaidRate()/100));
						sumShareValue += thisShareValue;
					}
					fhxComShareDtoTemp.setShareValue(thisShareValue);
					
					comShareList3.add(fhxComShareDtoTemp);
				}
				
				for(int j=0;j<list2.size();j++){
					fhxComShareDtoTemp = new FhxComShareDto();
					fhxComShareDtoTemp.genFhxComShare(fhxComShareDto);
					
					fhxPayRateInfo = (FhxPayRateInfoDto)list2.get(j);
					fhxComShareDtoTemp.setSerialNo(serialNo);
					fhxComShareDtoTemp.setShareRate(fhxPayRateInfo.getSumValidPaidRate());
					fhxComShareDtoTemp.setShareRule("comcode");
					fhxComShareDtoTemp.setShareTimes(4L);
					fhxComShareDtoTemp.setCalParamValue1(fhxPayRateInfo.getSumPaid());
					fhxComShareDtoTemp.setCalParamValue2(fhxPayRateInfo.getSumPremium());
					fhxComShareDtoTemp.setCalParamValue3(fhxPayRateInfo.getPaidRate());
					fhxComShareDtoTemp.setCalParamValue4(fhxPayRateInfo.getSumValidPaid());
					fhxComShareDtoTemp.setComCode(fhxPayRateInfo.getComCode());
					fhxComShareDtoTemp.setYearMonth(fhxPayRateInfo.getYearMonth());
					fhxComShareDtoTemp.setShareValue(0);
				}
    		}
    		
    		//保存，先要删除，再存
    		comShareList.addAll(comShareList1);
    		// Save order is aggregates, then details, then company rows, all with this run's
    		// serial number.
    		comShareList.addAll(comShareList2);
    		comShareList.addAll(comShareList3);
    		
    		// Pay-rate rows saved are the generated or reused ones, followed by every per-detail
    		// copy, so one source row can appear once for each detail row that matched it.
    		payRateInfoList.addAll(payRateInfoList1);
    		payRateInfoList.addAll(payRateInfoList2);
    		
    		// The connection is opened only now, after all reads, so a failure during computation
    		// writes nothing.
    		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
    		dbManager.beginTransaction();

    		BLFhxPayRateInfoAction blFhxPayRateInfoAction = new BLFhxPayRateInfoAction();
    		BLFhxComShareAction blFhxComShareAction = new BLFhxComShareAction();
    		
    		
    		// Removes this treaty's earlier unsettled C rows that have no account and no month.
    		// Settled rows and rows tied to an account stay.
    		conditions = " treatyNo = '"+escapeSql(treatyNo)+"' and accno is null and yearMonth is null and accperiod = 'C' and substr(flag , 1 ,1 ) = '0'";
    		blFhxComShareAction.deleteByConditions(dbManager , conditions);
    		
    		// Removes pay-rate rows with this run's serial number and no month before inserting.
    		conditions = " treatyNo = '"+escapeSql(treatyNo)+"' and yearMonth is null and accperiod = 'C' and serialNo = "+serialNo+" ";
    		blFhxPayRateInfoAction.deleteByConditions(dbManager,conditions);
    		
	    	// Both inserts and both deletes share one transaction, committed together just below.
	    	blFhxComShareAction.insertAll(dbManager,comShareList);
	    	blFhxPayRateInfoAction.insertAll(dbManager,payRateInfoList);
	    	
	    	dbManager.commitTransaction();
    	}catch(Exception e){
    		// Undoes the deletes and inserts together, then rethrows.
    		dbManager.rollbackTransaction();
    		throw e;
    	}finally{
    		dbManager.close();
    	}

    	return flag;
    }

    /**
     * Same quote doubling as escapeLiteral; null passes through.
     */
    private static String escapeSql(String value) {
    	return value == null ? null : value.replace("'", "''");
    }

	/**
  	 * 临时用的生成该FhX险种中绝对超赔点和相应绝对超赔点以上的赔款情况
  	 * 主要用于再保再算的时候
  	 * @param treatyNo
  	 * @param startDate
  	 * @param nowDate
  	 * @param realEndDate
  	 * @param startPaidPoint
  	 * @param payRateInfoListTemp
  	 * @throws Exception
  	 */
  	public Collection genFhxPayRateInfoBak(String treatyNo,String startDate,String nowDate,String realEndDate,double startPaidPoint,Collection payRateInfoListTemp)throws Exception {
		// Changes the given rows in place and returns the same collection. Each row gets its loss
		// ratio, the excess point and a valid paid amount, and rows above the point also get their
		// percentage of the valid total.
		try {
			BLFhxPayRateInfoFacade blFhxPayRateInfoFacade = new BLFhxPayRateInfoFacade(); 
			FhxPayRateInfoDto fhxPayRateInfoDto = null;
			BLFhxPayRateInfoAction blFhxPayRateInfoAction = new BLFhxPayRateInfoAction();
			// Six decimals for ratios and percentages; two for amounts.
			DecimalFormat df=new DecimalFormat("0.000000");
			DecimalFormat df1=new DecimalFormat("0.00");
			try{
				// Sum of the percentages handed out before the last row above the point.
				double sliPaidRate = 0.0d; //分摊超赔赔率
				double validPaidSum = 0.0d; //有效超赔赔款
				Collection pltCol = new ArrayList();
				Collection fhxPayRateInfoToENDCol = new ArrayList();
				// 单引号转义，防止条件语句被注入
				blFhxPayRateInfoFacade.getCount(" treatyno ='"+(treatyNo == null ? null : treatyNo.replace("'", "''"))+"'");

				for (Iterator iterator = payRateInfoListTemp.iterator(); iterator.hasNext();) {
					
						fhxPayRateInfoDto = (FhxPayRateInfoDto) iterator.next();

							// Loss ratio as a percentage: sumPaid 900 over sumPremium 1000 gives
							// 90.000000. A zero premium makes the quotient non-finite, and parsing
							// its formatted text then throws NumberFormatException.
							fhxPayRateInfoDto.setPaidRate(Double.parseDouble(df.format(fhxPayRateInfoDto.getSumPaid() / fhxPayRateInfoDto.getSumPremium()*100)));
							fhxPayRateInfoDto.setExcessLoss(startPaidPoint);
							// Only the part of the ratio above the excess point counts. Example:
							// ratio 90 and point 70 give 1000 times 20 divided by 100, which is
							// 200.00 valid paid. A ratio at or below the point gives 0.0.
							if(fhxPayRateInfoDto.getPaidRate() - startPaidPoint > 0)
							{
								fhxPayRateInfoDto.setSumValidPaid(Double.parseDouble(df1.format(fhxPayRateInfoDto.getSumPremium() * (fhxPayRateInfoDto.getPaidRate()-startPaidPoint)/100)));
								pltCol.add(fhxPayRateInfoDto);
							}
							else
							{
								fhxPayRateInfoDto.setSumValidPaid(0.0);
								fhxPayRateInfoToENDCol.add(fhxPayRateInfoDto);
							}
							
							// Rows at or below the point add nothing, so the total covers only
							// rows above it.
							validPaidSum += Double.parseDouble(df1.format(fhxPayRateInfoDto.getSumValidPaid()));
						
				}

				// Percentages apply only to rows above the point; the others keep whatever
				// sumValidPaidRate they already had.
				int pltColSize = pltCol.size();
				int n =0;
				for (Iterator it = pltCol.iterator(); it.hasNext();) {
					fhxPayRateInfoDto = (FhxPayRateInfoDto) it.next();
					// Example: valid amounts of 200.00 and 200.00 give 50.000000 to the first and
					// 100 - 50.000000 to the last, so the percentages add up to 100.
					if (n == pltColSize - 1) {
						fhxPayRateInfoDto.setSumValidPaidRate(Double.parseDouble(df.format(100-sliPaidRate)));  // 最后一个
					}else {
						// Each earlier row's percentage is its valid amount over the total times
						// 100, rounded to six decimals before being added to the running sum.
						fhxPayRateInfoDto.setSumValidPaidRate(Double.parseDouble(df.format(fhxPayRateInfoDto.getSumValidPaid() / validPaidSum*100))); // 当前序号有效超赔赔率 =当前分出再保险自负责任赔款/有效超赔赔款*100
						sliPaidRate += Double.parseDouble(df.format(fhxPayRateInfoDto.getSumValidPaidRate()));
					}
					n = n + 1;
				}

				return payRateInfoListTemp;
		} catch(Exception e) {
			throw e;
		}
		}catch (Throwable e) {
			throw e;
		}
  	}

	// SQL字符串常量中不允许出现单引号
	private static void checkSqlLiteral(String name, String value) {
		// Rejects any value containing a single quote with an IllegalArgumentException that names
		// the parameter; null passes.
		if (value != null && value.indexOf('\'') >= 0) {
			throw new IllegalArgumentException("invalid " + name + ": " + value);
		}
	}
    
	// 区分联合体和主承保公司 保单历史赔率测算
	public Collection genFhxPayRateInfo(String treatyNo, String startDate, String realEndDate, String nowDate , String itemCode , String ttyXlbase , String yearMonth , int serialNo , String dataFlag) throws Exception
	{
		// These three strings are the values placed inside quoted literals below. The others are
		// used only in comparisons or in DTO fields.
		checkSqlLiteral("treatyNo", treatyNo);
		checkSqlLiteral("startDate", startDate);
		checkSqlLiteral("realEndDate", realEndDate);
		// Opened only after the SQL text is complete, and closed in the finally block.
		DBManager dbManager = new DBManager();
		StringBuffer sqlBuffer;
		//根据条件读保单收款主信息表，去除联项险,获取发生金额
		//取带联合体标志的comcode，送分出
		sqlBuffer = new StringBuffer();
		// Outer level: premium and paid totals per company, risk, business type and policy type,
		// with the loss ratio as a percentage to six decimals, or 0 when premium is 0. Example:
		// paid 600 over premium 2000 gives 30.000000.
		sqlBuffer.append("select riskcode,                                                                        "); 
		sqlBuffer.append("       businesstype1,                                                                   "); 
		sqlBuffer.append("       policytype,                                                                      "); 
		sqlBuffer.append("       comcode,                                                                         "); 
		sqlBuffer.append("       sum(t.sumpremium) as sumpremium,                                                 "); 
		sqlBuffer.append("       sum(t.sumpaid) as sumpaid,                                                       "); 
		sqlBuffer.append("       case when sum(t.sumpremium)=0 then 0  \t\t\t\t\t\t\t\t\t\t\t  "); 
		sqlBuffer.append("       else round(sum(t.sumpaid)/sum(t.sumpremium)*100,6) end as paidrate              "); 
		sqlBuffer.append("  from (select riskcode,                                                               "); 
		sqlBuffer.append("               businesstype1,                                                          "); 
		// Policy types are recoded through prpdcode type PolicyTypeReinsCP; an unmapped code
		// becomes null and groups with the other unmapped codes.
		sqlBuffer.append("               (select newcodecode                                                     "); 
		sqlBuffer.append("                  from prpdcode dc                                                     "); 
		sqlBuffer.append("                 where codetype = 'PolicyTypeReinsCP'                                  "); 
		sqlBuffer.append("                   and validstatus = '1'                                               "); 
		sqlBuffer.append("                   and dc.codecode = t.policytype) as policytype,                      "); 
		// Same company mapping as the statistics queries: the serviceflag and business type test
		// picks the centre under the same parent; otherwise it takes the nearest valid centre up
		// the chain with the largest comlevel.
		sqlBuffer.append("\t\t\t         decode((select nvl(dc.serviceflag, 0)                          "); 
		sqlBuffer.append("\t\t\t           from prpdcompany dc                                          "); 
		sqlBuffer.append("\t\t\t          where dc.comcode = t.comcode) || t.businesstype1,             "); 
		sqlBuffer.append("\t\t\t        '101',                                                          "); 
		sqlBuffer.append("\t\t\t        (select comcode                                                 "); 
		sqlBuffer.append("\t\t\t           from prpdcompany dc                                          "); 
		sqlBuffer.append("\t\t\t          where exists (select 1                                        "); 
		sqlBuffer.append("\t\t\t                   from prpdcompany d                                   "); 
		sqlBuffer.append("\t\t\t                  where dc.uppercomcode = d.uppercomcode                "); 
		sqlBuffer.append("\t\t\t                    and d.comcode = t.comcode)                          "); 
		sqlBuffer.append("\t\t\t            and centerflag = '1'                                        "); 
		sqlBuffer.append("\t\t\t            and flag = '2'),                                            "); 
		sqlBuffer.append("\t\t\t        (select distinct first_value(comcode) over(order by comlevel desc)       "); 
		sqlBuffer.append("\t\t\t           from prpdcompany dc                                          "); 
		sqlBuffer.append("\t\t\t          where centerflag = '1'                                        "); 
		sqlBuffer.append("\t\t\t            and validstatus = '1'                                       "); 
		sqlBuffer.append("\t\t\t          start with comcode = t.comcode                                "); 
		sqlBuffer.append("\t\t\t         connect by prior uppercomcode = comcode                        "); 
		sqlBuffer.append("\t\t\t                and prior comcode != comcode)) as comcode,              "); 
		sqlBuffer.append("               t.sumpremium as sumpremium,                                             "); 
		sqlBuffer.append("               t.sumpaid as sumpaid                                                    "); 
		sqlBuffer.append("          from (select p.riskcode,                                                     "); 
		sqlBuffer.append("                       p.businesstype1,                                                "); 
		sqlBuffer.append("                       p.policytype,                                                   "); 
		sqlBuffer.append("                       p.comcode,                                                      "); 
		sqlBuffer.append("                       p.sumpremium,                                                   "); 
		sqlBuffer.append("                       0 as sumpaid                                                    "); 
		// Policy premium: underwritten original policies whose later start or underwriting date
		// lies in the window, with neither the seventh nor the eighth othflag character equal to
		// N.
		sqlBuffer.append("                  from prpcmainorigin p                                                "); 
		// case sign(a - b) when 1 then a else b yields the later of the two dates.
		sqlBuffer.append("                 where case sign(p.startdate - p.underwriteenddate)                    "); 
		sqlBuffer.append("                         when 1 then                                                   "); 
		sqlBuffer.append("                          p.startdate                                                  "); 
		sqlBuffer.append("                         else                                                          "); 
		sqlBuffer.append("                          p.underwriteenddate                                          "); 
		sqlBuffer.append("                       end between date '" + startDate +  "' and date '" + realEndDate + "'     "); 
		sqlBuffer.append("                   and p.underwriteflag in ('1', '3')                                  "); 
		sqlBuffer.append("                   and substr(p.othflag, 8, 1) != 'N'                                  "); 
		sqlBuffer.append("                   and substr(p.othflag, 7, 1) != 'N'                                  "); 
		//dataFlag为0时按合约险种取数，否则按险种配置表取数
		if ("0".equals(dataFlag)){
			sqlBuffer.append("            and p.riskcode in                               \t\t\t\t\t\t"); 
			sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t"); 
			sqlBuffer.append("                   from fhxrisk                        \t\t\t\t\t\t    "); 
			sqlBuffer.append("                  where treatyno = '" + treatyNo + "'   )           \t\t\t"); 
		}else{
			sqlBuffer.append("            and p.riskcode in                               \t\t\t\t\t\t"); 
			sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t"); 
			sqlBuffer.append("                   from fhriskconfig                        \t\t\t\t\t\t"); 
			sqlBuffer.append("                  where riskcategorycode in                 \t\t\t\t\t\t"); 
			sqlBuffer.append("                        (select riskcode                    \t\t\t\t\t\t"); 
			sqlBuffer.append("                           from fhxrisk                     \t\t\t\t\t\t"); 
			sqlBuffer.append("                          where treatyno = '" + treatyNo + "' ))           \t\t\t"); 
		}
		// Companies are limited to those listed for the treaty in fhxcompany and every valid
		// company below them.
		sqlBuffer.append("                   and p.comcode in                                                    "); 
		sqlBuffer.append("                       (select comcode                                                 "); 
	    sqlBuffer.append("                          from prpdcompany dc                                          "); 
	    sqlBuffer.append("                         where validstatus = '1'                                       "); 
		sqlBuffer.append("                         start with comcode in                                         "); 
		sqlBuffer.append("                                    (select comcode                                    "); 
		sqlBuffer.append("                                       from fhxcompany                                 "); 
		sqlBuffer.append("                                      where treatyno = '" + treatyNo + "')                 "); 
		sqlBuffer.append("                        connect by prior comcode = uppercomcode                        "); 
		sqlBuffer.append("                               and prior comcode != comcode)                           "); 
		sqlBuffer.append("                                                                                       "); 
		sqlBuffer.append("                union all                                                              "); 
		sqlBuffer.append("                select pm.riskcode,                                                    "); 
		sqlBuffer.append("                       pm.businesstype1,                                               "); 
		sqlBuffer.append("                       pm.policytype,                                                  "); 
		sqlBuffer.append("                       pm.comcode,                                                     "); 
		sqlBuffer.append("                       pm.chgpremium    as sumpremium,                                 "); 
		sqlBuffer.append("                       0                as sumpaid                                     "); 
		// Endorsement premium: the endorsement's later date and the policy's later date must both
		// fall in the window.
		sqlBuffer.append("                  from prppmain pm, prpphead pd                                        "); 
		sqlBuffer.append("                 where pm.endorseno = pd.endorseno                                     "); 
		sqlBuffer.append("                 and case sign(pd.validdate - pd.underwriteenddate)                    "); 
		sqlBuffer.append("                         when 1 then                                                   "); 
		sqlBuffer.append("                          pd.validdate                                                 "); 
		sqlBuffer.append("                         else                                                          "); 
		sqlBuffer.append("                          pd.underwriteenddate                                         "); 
		sqlBuffer.append("                       end between date '" + startDate +  "' and date '" + realEndDate + "'     "); 
		sqlBuffer.append("                     and case   when pm.startdate - pm.underwriteenddate > 0 then      "); 
		sqlBuffer.append("                          pm.startdate                                                 "); 
		sqlBuffer.append("                         else                                                          "); 
		sqlBuffer.append("                          pm.underwriteenddate                                         "); 
		sqlBuffer.append("                       end between date '" + startDate +  "' and date '" + realEndDate + "'     "); 
		sqlBuffer.append("                   and substr(pm.othflag, 8, 1) != 'N'                                 "); 
		sqlBuffer.append("                   and substr(pm.othflag, 7, 1) != 'N'                                 "); 
		sqlBuffer.append("                   and pd.underwriteflag in ('1', '3')                                 "); 
		if ("0".equals(dataFlag)){
			sqlBuffer.append("            and pm.riskcode in                               \t\t\t\t\t\t"); 
			sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t"); 
			sqlBuffer.append("                   from fhxrisk                        \t\t\t\t\t\t    "); 
			sqlBuffer.append("                  where treatyno = '" + treatyNo + "'   )           \t\t\t"); 
		}else{
			sqlBuffer.append("            and pm.riskcode in                               \t\t\t\t\t\t"); 
			sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t"); 
			sqlBuffer.append("                   from fhriskconfig                        \t\t\t\t\t\t"); 
			sqlBuffer.append("                  where riskcategorycode in                 \t\t\t\t\t\t"); 
			sqlBuffer.append("                        (select riskcode                    \t\t\t\t\t\t"); 
			sqlBuffer.append("                           from fhxrisk                     \t\t\t\t\t\t"); 
			sqlBuffer.append("                          where treatyno = '" + treatyNo + "' ))           \t\t\t"); 
		}
		sqlBuffer.append("                   and pm.comcode in                                                   "); 
		sqlBuffer.append("                       (select comcode                                                 "); 
	    sqlBuffer.append("                          from prpdcompany dc                                          "); 
	    sqlBuffer.append("                         where validstatus = '1'                                       "); 
		sqlBuffer.append("                         start with comcode in                                         "); 
		sqlBuffer.append("                                    (select comcode                                    "); 
		sqlBuffer.append("                                       from fhxcompany                                 "); 
		sqlBuffer.append("                                      where treatyno = '" + treatyNo + "')                 "); 
		sqlBuffer.append("                        connect by prior comcode = uppercomcode                        "); 
		sqlBuffer.append("                               and prior comcode != comcode)                           "); 
		sqlBuffer.append("                union all                                                              "); 
		sqlBuffer.append("                select cm.riskcode,                                                    "); 
		sqlBuffer.append("                       cm.businesstype1,                                               "); 
		sqlBuffer.append("                       cm.policytype,                                                  "); 
		sqlBuffer.append("                       cm.comcode as comcode,                                          "); 
		sqlBuffer.append("                       0 as sumpremium,                                                "); 
		sqlBuffer.append("                       sum(e.sumpaid) as sumpaid                                       "); 
		// Claims are counted when their underwriting falls between the start of startDate and the
		// last second of realEndDate, on policies whose own later date lies in the window. They
		// are summed per company, risk, business type and policy type.
		sqlBuffer.append("                  from prplcompensate e, prpcmain cm                                   "); 
		sqlBuffer.append("                 where e.policyno = cm.policyno                                        "); 
		sqlBuffer.append("                   and e.underwriteflag in ('1', '3')                                  "); 
		sqlBuffer.append("                   and e.underwriteenddate between                                     "); 
		sqlBuffer.append("                       to_date('" + startDate +  " 00:00:00', 'yyyy-mm-dd Hh24:mi:ss') and  "); 
		sqlBuffer.append("                       to_date('" + realEndDate  + " 23:59:59', 'yyyy-mm-dd Hh24:mi:ss')    "); 
		if ("0".equals(dataFlag)){
			sqlBuffer.append("            and cm.riskcode in                               \t\t\t\t\t\t"); 
			sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t"); 
			sqlBuffer.append("                   from fhxrisk                        \t\t\t\t\t\t    "); 
			sqlBuffer.append("                  where treatyno = '" + treatyNo + "'   )           \t\t\t"); 
		}else{
			sqlBuffer.append("            and cm.riskcode in                               \t\t\t\t\t\t"); 
			sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t"); 
			sqlBuffer.append("                   from fhriskconfig                        \t\t\t\t\t\t"); 
			sqlBuffer.append("                  where riskcategorycode in                 \t\t\t\t\t\t"); 
			sqlBuffer.append("                        (select riskcode                    \t\t\t\t\t\t"); 
			sqlBuffer.append("                           from fhxrisk                     \t\t\t\t\t\t"); 
			sqlBuffer.append("                          where treatyno = '" + treatyNo + "' ))           \t\t\t"); 
		}
		sqlBuffer.append("                   and cm.comcode in                                                   "); 
		sqlBuffer.append("                       (select comcode                                                 "); 
	    sqlBuffer.append("                          from prpdcompany dc                                          "); 
	    sqlBuffer.append("                         where validstatus = '1'                                       "); 
		sqlBuffer.append("                         start with comcode in                                         "); 
		sqlBuffer.append("                                    (select comcode                                    "); 
		sqlBuffer.append("                                       from fhxcompany                                 "); 
		sqlBuffer.append("                                      where treatyno = '" + treatyNo + "')                 "); 
		sqlBuffer.append("                        connect by prior comcode = uppercomcode                        "); 
		sqlBuffer.append("                               and prior comcode != comcode)                           "); 
		sqlBuffer.append("                   and case sign(cm.startdate - cm.underwriteenddate)                  "); 
		sqlBuffer.append("                         when 1 then                                                   "); 
		sqlBuffer.append("                          cm.startdate                                                 "); 
		sqlBuffer.append("                         else                                                          "); 
		sqlBuffer.append("                          cm.underwriteenddate                                         "); 
		sqlBuffer.append("                       end between date '" + startDate +  "' and date '" + realEndDate + "'     "); 
		sqlBuffer.append("                   and cm.underwriteflag in ('1', '3')                                 "); 
		// Claim rows are grouped before the union, so each policy key contributes one paid row per
		// claim source.
		sqlBuffer.append("                 group by cm.comcode,                                                  "); 
		sqlBuffer.append("                          cm.riskcode,                                                 "); 
		sqlBuffer.append("                          cm.businesstype1,                                            "); 
		sqlBuffer.append("                          cm.policytype                                                "); 
		//ttyXlbase为1时另加prplcompensatefy中的赔款
		if ("1".equals(ttyXlbase)){
			// When ttyXlbase is 1, amounts from prplcompensatefy are added as further paid rows
			// under the same filters.
			sqlBuffer.append("                union all                                                              "); 
			sqlBuffer.append("                select cm.riskcode,                                                    "); 
			sqlBuffer.append("                       cm.businesstype1,                                               "); 
			sqlBuffer.append("                       cm.policytype,                                                  "); 
			sqlBuffer.append("                       cm.comcode as comcode,                                          "); 
			sqlBuffer.append("                       0 as sumpremium,                                                "); 
			sqlBuffer.append("                       sum(e.sumpaid) as sumpaid                                       "); 
			sqlBuffer.append("                  from prplcompensatefy e, prpcmain cm                                 "); 
			sqlBuffer.append("                 where e.policyno = cm.policyno                                        "); 
			sqlBuffer.append("                   and e.underwriteflag in ('1', '3')                                  "); 
			sqlBuffer.append("                   and e.underwriteenddate between                                     "); 
			sqlBuffer.append("                       to_date('" + startDate +  " 00:00:00', 'yyyy-mm-dd Hh24:mi:ss') and     "); 
			sqlBuffer.append("                       to_date('" + realEndDate +  " 23:59:59', 'yyyy-mm-dd Hh24:mi:ss')         "); 
			if ("0".equals(dataFlag)){
				sqlBuffer.append("            and cm.riskcode in                               \t\t\t\t\t\t"); 
				sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t"); 
				sqlBuffer.append("                   from fhxrisk                        \t\t\t\t\t\t    "); 
				sqlBuffer.append("                  where treatyno = '" + treatyNo + "'   )           \t\t\t"); 
			}else{
				sqlBuffer.append("            and cm.riskcode in                               \t\t\t\t\t\t"); 
				sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t"); 
				sqlBuffer.append("                   from fhriskconfig                        \t\t\t\t\t\t"); 
				sqlBuffer.append("                  where riskcategorycode in                 \t\t\t\t\t\t"); 
				sqlBuffer.append("                        (select riskcode                    \t\t\t\t\t\t"); 
				sqlBuffer.append("                           from fhxrisk                     \t\t\t\t\t\t"); 
				sqlBuffer.append("                          where treatyno = '" + treatyNo + "' ))           \t\t\t"); 
			}
			sqlBuffer.append("                   and cm.comcode in                                                   "); 
			sqlBuffer.append("                       (select comcode                                                 "); 
		    sqlBuffer.append("                          from prpdcompany dc                                          "); 
		    sqlBuffer.append("                         where validstatus = '1'                                       "); 
			sqlBuffer.append("                         start with comcode in                                         "); 
			sqlBuffer.append("                                    (select comcode                                    "); 
			sqlBuffer.append("                                       from fhxcompany                                 "); 
			sqlBuffer.append("                                      where treatyno = '" + treatyNo + "')                     "); 
			sqlBuffer.append("                        connect by prior comcode = uppercomcode                        "); 
			sqlBuffer.append("                               and prior comcode != comcode)                           "); 
			sqlBuffer.append("                   and case sign(cm.startdate - cm.underwriteenddate)                  "); 
			sqlBuffer.append("                         when 1 then                                                   "); 
			sqlBuffer.append("                          cm.startdate                                                 "); 
			sqlBuffer.append("                         else                                                          "); 
			sqlBuffer.append("                          cm.underwriteenddate                                         "); 
			sqlBuffer.append("                       end between date '" + startDate +  "' and date '" + realEndDate + "'     "); 
			sqlBuffer.append("                   and cm.underwriteflag in ('1', '3')                                 "); 
			sqlBuffer.append("                 group by cm.comcode,                                                  "); 
			sqlBuffer.append("                          cm.riskcode,                                                 "); 
			sqlBuffer.append("                          cm.businesstype1,                                            "); 
			sqlBuffer.append("                          cm.policytype                                                "); 
		}
		sqlBuffer.append("            ) t                                                                            "); 
		sqlBuffer.append("        ) t                                                                               "); 
		// The outer grouping uses the mapped company and the recoded policy type, so rows that map
		// to the same key are added together.
		sqlBuffer.append(" group by comcode, riskcode, businesstype1, policytype                                     "); 
		
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			// A transaction is begun, but only queries run on it; the connection is closed in the
			// finally block.
			dbManager.beginTransaction();
			new BLFhxPayRateInfoAction();
			ResultSet rs = dbManager.executeQuery(sqlBuffer.toString());
			FhxPayRateInfoDto dto = null;
			Collection c = new ArrayList();
			while(rs.next()) {
				dto = new FhxPayRateInfoDto();
				dto.setTreatyNo(treatyNo);
				// Every row gets the caller's serial number, period C, flag 1 and a zero valid
				// paid amount; genFhxPayRateInfoBak fills the valid amount later.
				dto.setSerialNo(serialNo);
				dto.setAccPeriod("C");
				dto.setRiskCode(dbManager.getString(rs,1));
				dto.setBusiNessType1(dbManager.getString(rs,2));
				dto.setPolicyType(dbManager.getString(rs,3));
				dto.setComCode(dbManager.getString(rs,4));
				dto.setSumPremium(dbManager.getDouble(rs,5));
				dto.setSumPaid(dbManager.getDouble(rs,6));
				// The loss ratio comes from the query already rounded to six decimals, and
				// genFhxPayRateInfoBak recomputes it from the two totals.
				dto.setPaidRate(dbManager.getDouble(rs,7));
				dto.setStartDate(new DateTime(startDate));	 
				dto.setEndDate(new DateTime(realEndDate));    
				dto.setFlag("1");
				dto.setSumValidPaid(0.0);
				dto.setYearMonth(yearMonth);
				dto.setCreateDate(new DateTime(nowDate));
				c.add(dto);
			}
			//再统计一次全部数据，保单类型统一记为'00'
				sqlBuffer = new StringBuffer();
				// The second query repeats the first with policy type fixed to 00 at the middle
				// level, giving totals across all policy types. Its rows go into the same
				// collection.
				sqlBuffer.append("select riskcode,                                                                        "); 
				sqlBuffer.append("       businesstype1,                                                                   "); 
				sqlBuffer.append("       policytype,                                                                      "); 
				sqlBuffer.append("       comcode,                                                                         "); 
				sqlBuffer.append("       sum(t.sumpremium) as sumpremium,                                                 "); 
				sqlBuffer.append("       sum(t.sumpaid) as sumpaid,                                                       "); 
				sqlBuffer.append("       case when sum(t.sumpremium)=0 then 0  \t\t\t\t\t\t\t\t\t\t\t  "); 
				sqlBuffer.append("       else round(sum(t.sumpaid)/sum(t.sumpremium)*100,6) end as paidrate              "); 
				sqlBuffer.append("  from (select riskcode,                                                               "); 
				sqlBuffer.append("               businesstype1,                                                          "); 
				sqlBuffer.append("               '00' as policytype,                      \t\t\t\t\t\t\t"); 
				sqlBuffer.append("\t\t\t         decode((select nvl(dc.serviceflag, 0)                          "); 
				sqlBuffer.append("\t\t\t           from prpdcompany dc                                          "); 
				sqlBuffer.append("\t\t\t          where dc.comcode = t.comcode) || t.businesstype1,             "); 
				sqlBuffer.append("\t\t\t        '101',                                                          "); 
				sqlBuffer.append("\t\t\t        (select comcode                                                 "); 
				sqlBuffer.append("\t\t\t           from prpdcompany dc                                          "); 
				sqlBuffer.append("\t\t\t          where exists (select 1                                        "); 
				sqlBuffer.append("\t\t\t                   from prpdcompany d                                   "); 
				sqlBuffer.append("\t\t\t                  where dc.uppercomcode = d.uppercomcode                "); 
				sqlBuffer.append("\t\t\t                    and d.comcode = t.comcode)                          "); 
				sqlBuffer.append("\t\t\t            and centerflag = '1'                                        "); 
				sqlBuffer.append("\t\t\t            and flag = '2'),                                            "); 
				sqlBuffer.append("\t\t\t        (select distinct first_value(comcode) over(order by comlevel desc)       "); 
				sqlBuffer.append("\t\t\t           from prpdcompany dc                                          "); 
				sqlBuffer.append("\t\t\t          where centerflag = '1'                                        "); 
				sqlBuffer.append("\t\t\t            and validstatus = '1'                                       "); 
				sqlBuffer.append("\t\t\t          start with comcode = t.comcode                                "); 
				sqlBuffer.append("\t\t\t         connect by prior uppercomcode = comcode                        "); 
				sqlBuffer.append("\t\t\t                and prior comcode != comcode)) as comcode,              "); 
				sqlBuffer.append("               t.sumpremium as sumpremium,                                             "); 
				sqlBuffer.append("               t.sumpaid as sumpaid                                                    "); 
				sqlBuffer.append("          from (select p.riskcode,                                                     "); 
				sqlBuffer.append("                       p.businesstype1,                                                "); 
				sqlBuffer.append("                       p.policytype,                                                   "); 
				sqlBuffer.append("                       p.comcode,                                                      "); 
				sqlBuffer.append("                       p.sumpremium,                                                   "); 
				sqlBuffer.append("                       0 as sumpaid                                                    "); 
				sqlBuffer.append("                  from prpcmainorigin p                                                "); 
				sqlBuffer.append("                 where case sign(p.startdate - p.underwriteenddate)                    "); 
				sqlBuffer.append("                         when 1 then                                                   "); 
				sqlBuffer.append("                          p.startdate                                                  "); 
				sqlBuffer.append("                         else                                                          "); 
				sqlBuffer.append("                          p.underwriteenddate                                          "); 
				sqlBuffer.append("                       end between date '" + startDate +  "' and date '" + realEndDate + "'     "); 
				sqlBuffer.append("                   and p.underwriteflag in ('1', '3')                                  "); 
				sqlBuffer.append("                   and substr(p.othflag, 8, 1) != 'N'                                  "); 
				sqlBuffer.append("                   and substr(p.othflag, 7, 1) != 'N'                                  "); 
				if ("0".equals(dataFlag)){
					sqlBuffer.append("            and p.riskcode in                               \t\t\t\t\t\t"); 
					sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t"); 
					sqlBuffer.append("                   from fhxrisk                        \t\t\t\t\t\t    "); 
					sqlBuffer.append("                  where treatyno = '" + treatyNo + "'   )           \t\t\t"); 
				}else{
					sqlBuffer.append("            and p.riskcode in                               \t\t\t\t\t\t"); 
					sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t"); 
					sqlBuffer.append("                   from fhriskconfig                        \t\t\t\t\t\t"); 
					sqlBuffer.append("                  where riskcategorycode in                 \t\t\t\t\t\t"); 
					sqlBuffer.append("                        (select riskcode                    \t\t\t\t\t\t"); 
					sqlBuffer.append("                           from fhxrisk                     \t\t\t\t\t\t"); 
					sqlBuffer.append("                          where treatyno = '" + treatyNo + "' ))           \t\t\t"); 
				}
				sqlBuffer.append("                   and p.comcode in                                                    "); 
				sqlBuffer.append("                       (select comcode                                                 "); 
			    sqlBuffer.append("                          from prpdcompany dc                                          "); 
			    sqlBuffer.append("                         where validstatus = '1'                                       "); 
				sqlBuffer.append("                         start with comcode in                                         "); 
				sqlBuffer.append("                                    (select comcode                                    "); 
				sqlBuffer.append("                                       from fhxcompany                                 "); 
				sqlBuffer.append("                                      where treatyno = '" + treatyNo + "')                 "); 
				sqlBuffer.append("                        connect by prior comcode = uppercomcode                        "); 
				sqlBuffer.append("                               and prior comcode != comcode)                           "); 
				sqlBuffer.append("                                                                                       "); 
				sqlBuffer.append("                union all                                                              "); 
				sqlBuffer.append("                select pm.riskcode,                                                    "); 
				sqlBuffer.append("                       pm.businesstype1,                                               "); 
				sqlBuffer.append("                       pm.policytype,                                                  "); 
				sqlBuffer.append("                       pm.comcode,                                                     "); 
				sqlBuffer.append("                       pm.chgpremium    as sumpremium,                                 "); 
				sqlBuffer.append("                       0                as sumpaid                                     "); 
				sqlBuffer.append("                  from prppmain pm, prpphead pd                                        "); 
				sqlBuffer.append("                 where pm.endorseno = pd.endorseno                                     "); 
				sqlBuffer.append("                 and case sign(pd.validdate - pd.underwriteenddate)                    "); 
				sqlBuffer.append("                         when 1 then                                                   "); 
				sqlBuffer.append("                          pd.validdate                                                 "); 
				sqlBuffer.append("                         else                                                          "); 
				sqlBuffer.append("                          pd.underwriteenddate                                         "); 
				sqlBuffer.append("                       end between date '" + startDate +  "' and date '" + realEndDate + "'     "); 
				sqlBuffer.append("                     and case   when pm.startdate - pm.underwriteenddate > 0 then      "); 
				sqlBuffer.append("                          pm.startdate                                                 "); 
				sqlBuffer.append("                         else                                                          "); 
				sqlBuffer.append("                          pm.underwriteenddate                                         "); 
				sqlBuffer.append("                       end between date '" + startDate +  "' and date '" + realEndDate + "'     "); 
				sqlBuffer.append("                   and substr(pm.othflag, 8, 1) != 'N'                                 "); 
				sqlBuffer.append("                   and substr(pm.othflag, 7, 1) != 'N'                                 "); 
				sqlBuffer.append("                   and pd.underwriteflag in ('1', '3')                                 "); 
				if ("0".equals(dataFlag)){
					sqlBuffer.append("            and pm.riskcode in                               \t\t\t\t\t\t"); 
					sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t"); 
					sqlBuffer.append("                   from fhxrisk                        \t\t\t\t\t\t    "); 
					sqlBuffer.append("                  where treatyno = '" + treatyNo + "'   )           \t\t\t"); 
				}else{
					sqlBuffer.append("            and pm.riskcode in                               \t\t\t\t\t\t"); 
					sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t"); 
					sqlBuffer.append("                   from fhriskconfig                        \t\t\t\t\t\t"); 
					sqlBuffer.append("                  where riskcategorycode in                 \t\t\t\t\t\t"); 
					sqlBuffer.append("                        (select riskcode                    \t\t\t\t\t\t"); 
					sqlBuffer.append("                           from fhxrisk                     \t\t\t\t\t\t"); 
					sqlBuffer.append("                          where treatyno = '" + treatyNo + "' ))           \t\t\t"); 
				}
				sqlBuffer.append("                   and pm.comcode in                                                   "); 
				sqlBuffer.append("                       (select comcode                                                 "); 
			    sqlBuffer.append("                          from prpdcompany dc                                          "); 
			    sqlBuffer.append("                         where validstatus = '1'                                       "); 
				sqlBuffer.append("                         start with comcode in                                         "); 
				sqlBuffer.append("                                    (select comcode                                    "); 
				sqlBuffer.append("                                       from fhxcompany                                 "); 
				sqlBuffer.append("                                      where treatyno = '" + treatyNo + "')                 "); 
				sqlBuffer.append("                        connect by prior comcode = uppercomcode                        "); 
				sqlBuffer.append("                               and prior comcode != comcode)                           "); 
				sqlBuffer.append("                union all                                                              "); 
				sqlBuffer.append("                select cm.riskcode,                                                    "); 
				sqlBuffer.append("                       cm.businesstype1,                                               "); 
				sqlBuffer.append("                       cm.policytype,                                                  "); 
				sqlBuffer.append("                       cm.comcode as comcode,                                          "); 
				sqlBuffer.append("                       0 as sumpremium,                                                "); 
				sqlBuffer.append("                       sum(e.sumpaid) as sumpaid                                       "); 
				sqlBuffer.append("                  from prplcompensate e, prpcmain cm                                   "); 
				sqlBuffer.append("                 where e.policyno = cm.policyno                                        "); 
				sqlBuffer.append("                   and e.underwriteflag in ('1', '3')                                  "); 
				sqlBuffer.append("                   and e.underwriteenddate between                                     "); 
				sqlBuffer.append("                       to_date('" + startDate +  " 00:00:00', 'yyyy-mm-dd Hh24:mi:ss') and  "); 
				sqlBuffer.append("                       to_date('" + realEndDate  + " 23:59:59', 'yyyy-mm-dd Hh24:mi:ss')    "); 
				if ("0".equals(dataFlag)){
					sqlBuffer.append("            and cm.riskcode in                               \t\t\t\t\t\t"); 
					sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t"); 
					sqlBuffer.append("                   from fhxrisk                        \t\t\t\t\t\t    "); 
					sqlBuffer.append("                  where treatyno = '" + treatyNo + "'   )           \t\t\t"); 
				}else{
					sqlBuffer.append("            and cm.riskcode in                               \t\t\t\t\t\t"); 
					sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t"); 
					sqlBuffer.append("                   from fhriskconfig                        \t\t\t\t\t\t"); 
					sqlBuffer.append("                  where riskcategorycode in                 \t\t\t\t\t\t"); 
					sqlBuffer.append("                        (select riskcode                    \t\t\t\t\t\t"); 
					sqlBuffer.append("                           from fhxrisk                     \t\t\t\t\t\t"); 
					sqlBuffer.append("                          where treatyno = '" + treatyNo + "' ))           \t\t\t"); 
				}
				sqlBuffer.append("                   and cm.comcode in                                                   "); 
				sqlBuffer.append("                       (select comcode                                                 "); 
			    sqlBuffer.append("                          from prpdcompany dc                                          "); 
			    sqlBuffer.append("                         where validstatus = '1'                                       "); 
				sqlBuffer.append("                         start with comcode in                                         "); 
				sqlBuffer.append("                                    (select comcode                                    "); 
				sqlBuffer.append("                                       from fhxcompany                                 "); 
				sqlBuffer.append("                                      where treatyno = '" + treatyNo + "')                 "); 
				sqlBuffer.append("                        connect by prior comcode = uppercomcode                        "); 
				sqlBuffer.append("                               and prior comcode != comcode)                           "); 
				sqlBuffer.append("                   and case sign(cm.startdate - cm.underwriteenddate)                  "); 
				sqlBuffer.append("                         when 1 then                                                   "); 
				sqlBuffer.append("                          cm.startdate                                                 "); 
				sqlBuffer.append("                         else                                                          "); 
				sqlBuffer.append("                          cm.underwriteenddate                                         "); 
				sqlBuffer.append("                       end between date '" + startDate +  "' and date '" + realEndDate + "'     "); 
				sqlBuffer.append("                   and cm.underwriteflag in ('1', '3')                                 "); 
				sqlBuffer.append("                 group by cm.comcode,                                                  "); 
				sqlBuffer.append("                          cm.riskcode,                                                 "); 
				sqlBuffer.append("                          cm.businesstype1,                                            "); 
				sqlBuffer.append("                          cm.policytype                                                "); 
				//ttyXlbase为1时另加prplcompensatefy中的赔款
				if ("1".equals(ttyXlbase)){
					sqlBuffer.append("                union all                                                              "); 
					sqlBuffer.append("                select cm.riskcode,                                                    "); 
					sqlBuffer.append("                       cm.businesstype1,                                               "); 
					sqlBuffer.append("                       cm.policytype,                                                  "); 
					sqlBuffer.append("                       cm.comcode as comcode,                                          "); 
					sqlBuffer.append("                       0 as sumpremium,                                                "); 
					sqlBuffer.append("                       sum(e.sumpaid) as sumpaid                                       "); 
					sqlBuffer.append("                  from prplcompensatefy e, prpcmain cm                                 "); 
					sqlBuffer.append("                 where e.policyno = cm.policyno                                        "); 
					sqlBuffer.append("                   and e.underwriteflag in ('1', '3')                                  "); 
					sqlBuffer.append("                   and e.underwriteenddate between                                     "); 
					sqlBuffer.append("                       to_date('" + startDate +  " 00:00:00', 'yyyy-mm-dd Hh24:mi:ss') and     "); 
					sqlBuffer.append("                       to_date('" + realEndDate +  " 23:59:59', 'yyyy-mm-dd Hh24:mi:ss')         "); 
					if ("0".equals(dataFlag)){
						sqlBuffer.append("            and cm.riskcode in                               \t\t\t\t\t\t"); 
						sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t"); 
						sqlBuffer.append("                   from fhxrisk                        \t\t\t\t\t\t    "); 
						sqlBuffer.append("                  where treatyno = '" + treatyNo + "'   )           \t\t\t"); 
					}else{
						sqlBuffer.append("            and cm.riskcode in                               \t\t\t\t\t\t"); 
						sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t"); 
						sqlBuffer.append("                   from fhriskconfig                        \t\t\t\t\t\t"); 
						sqlBuffer.append("                  where riskcategorycode in                 \t\t\t\t\t\t"); 
						sqlBuffer.append("                        (select riskcode                    \t\t\t\t\t\t"); 
						sqlBuffer.append("                           from fhxrisk                     \t\t\t\t\t\t"); 
						sqlBuffer.append("                          where treatyno = '" + treatyNo + "' ))           \t\t\t"); 
					}
					sqlBuffer.append("                   and cm.comcode in                                                   "); 
					sqlBuffer.append("                       (select comcode                                                 "); 
				    sqlBuffer.append("                          from prpdcompany dc                                          "); 
				    sqlBuffer.append("                         where validstatus = '1'                                       "); 
					sqlBuffer.append("                         start with comcode in                                         "); 
					sqlBuffer.append("                                    (select comcode                                    "); 
					sqlBuffer.append("                                       from fhxcompany                                 "); 
					sqlBuffer.append("                                      where treatyno = '" + treatyNo + "')                     "); 
					sqlBuffer.append("                        connect by prior comcode = uppercomcode                        "); 
					sqlBuffer.append("                               and prior comcode != comcode)                           "); 
					sqlBuffer.append("                   and case sign(cm.startdate - cm.underwriteenddate)                  "); 
					sqlBuffer.append("                         when 1 then                                                   "); 
					sqlBuffer.append("                          cm.startdate                                                 "); 
					sqlBuffer.append("                         else                                                          "); 
					sqlBuffer.append("                          cm.underwriteenddate                                         "); 
					sqlBuffer.append("                       end between date '" + startDate +  "' and date '" + realEndDate + "'     "); 
					sqlBuffer.append("                   and cm.underwriteflag in ('1', '3')                                 "); 
					sqlBuffer.append("                 group by cm.comcode,                                                  "); 
					sqlBuffer.append("                          cm.riskcode,                                                 "); 
					sqlBuffer.append("                          cm.businesstype1,                                            "); 
					sqlBuffer.append("                          cm.policytype                                                "); 
				}
				sqlBuffer.append("            ) t                                                                            "); 
				sqlBuffer.append("        ) t                                                                               "); 
				sqlBuffer.append(" group by comcode, riskcode, businesstype1, policytype                                     "); 
				
				rs = dbManager.executeQuery(sqlBuffer.toString());
				
				while(rs.next()) {
					dto = new FhxPayRateInfoDto();
					dto.setTreatyNo(treatyNo);
					dto.setSerialNo(serialNo);
					dto.setAccPeriod("C");
					dto.setRiskCode(dbManager.getString(rs,1));
					dto.setBusiNessType1(dbManager.getString(rs,2));
					dto.setPolicyType(dbManager.getString(rs,3));
					dto.setComCode(dbManager.getString(rs,4));
					dto.setSumPremium(dbManager.getDouble(rs,5));
					dto.setSumPaid(dbManager.getDouble(rs,6));
					dto.setPaidRate(dbManager.getDouble(rs,7));
					dto.setStartDate(new DateTime(startDate));	 
					dto.setEndDate(new DateTime(realEndDate));    
					dto.setFlag("1");
					dto.setSumValidPaid(0.0);
					dto.setYearMonth(yearMonth);
					dto.setCreateDate(new DateTime(nowDate));
					c.add(dto);
				}
			
			rs.close();
			// The result holds both sets: first the rows per policy type, then the 00 totals.
			return c;
		} catch(Exception e) {
			throw e;
		} finally {
			dbManager.close();
		}
		
	}

    /**
     * Same row shapes, delete and insert as getStatInfoPList. Premium instead comes from fsobranch
     * records linked to the policy through fcorepolicy or to the endorsement through fporeendor,
     * and only policies whose start date lies in the window count.
     */
    private void getStatInfoPListReten(String treatyNo, String startDate , String endDate, String endorseValidDate, String yearMonth,String comCodeStr,String dataFlag) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // Own connection and transaction, committed before the caller continues.
            dbManager.beginTransaction();
            StringBuffer sqlBuffer = new StringBuffer();

            //查询保单分出险种分摊比例
                sqlBuffer.append(" select riskcode,                                                        ");
        sqlBuffer.append("        businesstype1,                                                   ");
        sqlBuffer.append("        policytype,                                                      ");
        sqlBuffer.append("        comcode,                                                         ");
        sqlBuffer.append("        sum(round(sumpremium, 2)) as sumpremium                          ");
        sqlBuffer.append(" from (select riskcode,                                                  ");
        sqlBuffer.append("        		businesstype1,                                             ");
        sqlBuffer.append("        		policytype,                                                ");
        // Same company mapping as getStatInfoPList: the serviceflag and business type test,
        // otherwise the valid centerflag 1 ancestor with the largest comlevel.
        sqlBuffer.append("         decode((select nvl(dc.serviceflag, 0)     ");
        sqlBuffer.append("           from prpdcompany dc                                          ");
        sqlBuffer.append("          where dc.comcode = t.comcode) || t.businesstype1,             ");
        sqlBuffer.append("        '101',                                                          ");
        sqlBuffer.append("        (select comcode                                                 ");
        sqlBuffer.append("           from prpdcompany dc                                          ");
        sqlBuffer.append("          where exists (select 1                                        ");
        sqlBuffer.append("                   from prpdcompany d                                   ");
        sqlBuffer.append("                  where dc.uppercomcode = d.uppercomcode                ");
        sqlBuffer.append("                    and d.comcode = t.comcode)                          ");
        sqlBuffer.append("            and centerflag = '1'                                        ");
        sqlBuffer.append("            and flag = '2'),                                            ");
        sqlBuffer.append("        (select distinct first_value(comcode) over(order by comlevel desc)       ");
        sqlBuffer.append("           from prpdcompany dc                                          ");
        sqlBuffer.append("          where centerflag = '1'                                        ");
        sqlBuffer.append("            and validstatus = '1'                                       ");
        sqlBuffer.append("          start with comcode = t.comcode                                ");
        sqlBuffer.append("         connect by prior uppercomcode = comcode                        ");
        sqlBuffer.append("                and prior comcode != comcode)) as comcode,              ");
        sqlBuffer.append("        sum(round(sumpremium, 2)) as sumpremium                                    ");
        sqlBuffer.append("   from (select p.riskcode,                                                        ");
        sqlBuffer.append("                p.businesstype1,                                                   ");
        sqlBuffer.append("                (select newcodecode                                                ");
        sqlBuffer.append("                   from prpdcode                                                   ");
        sqlBuffer.append("                  where codetype = 'PolicyTypeReinsCP'                             ");
        sqlBuffer.append("                    and validstatus = '1'                                          ");
        sqlBuffer.append("                    and codecode = p.policytype) as policytype,                    ");
        sqlBuffer.append("                p.comcode as comcode,                  ");
        sqlBuffer.append("                d.premium as sumpremium                                         ");
        // Policy part: fsobranch rows with reinsmode 182 or 181 and opttype P, joined through
        // fcorepolicy, supply the premium instead of the policy's own sumpremium.
        sqlBuffer.append("            from prpcmainorigin p ,fsobranch  d ,fcorepolicy co                                 ");
        sqlBuffer.append("                 where d.recertifyno = co.repolicyno                                         ");
        sqlBuffer.append("                 and p.policyno = co.policyno                                         ");
        sqlBuffer.append("                 and d.reinsmode in ('182' , '181')                                    ");
        sqlBuffer.append("                 and d.opttype = 'P'                                                   ");
        sqlBuffer.append("            and p.underwriteflag in ('1', '3')                                     ");
        sqlBuffer.append("            and substr(p.othflag, 4, 1) != '1'                                     ");
        sqlBuffer.append("            and p.businessflag <> '1'                                              ");
        sqlBuffer.append("            and p.classcode not like 'YA%'                                         ");
        sqlBuffer.append("            and exists                                 						        ");
        sqlBuffer.append("                (select 1                             						        ");
        sqlBuffer.append("                   from prpdcompany dc                     						    ");
        sqlBuffer.append("                  where validstatus = '1'  and dc.comcode = p.comcode           ");
        // comCodeStr arrives already quoted from the caller and limits companies to that subtree.
        sqlBuffer.append("                  start with comcode in ("+comCodeStr+")     						        ");
        sqlBuffer.append("                 connect by prior comcode = uppercomcode    						    ");
        sqlBuffer.append("                        and prior comcode != comcode)       						    ");
        // Unlike the query that does not use retention, the window test uses the start date alone.
        sqlBuffer.append("            and p.startdate between to_date('" + startDate + "', 'yyyy-mm-dd')      				        ");
        sqlBuffer.append("                and to_date('" + endDate + "', 'yyyy-mm-dd')                          ");
        if("0".equals(dataFlag)){//险种填写TreatyNo 否者填写RiskCateGory
            sqlBuffer.append("            and p.riskcode in                               						");
            sqlBuffer.append("                (select riskcode                            							");
            sqlBuffer.append("                   from fhxrisk                        							    ");
            sqlBuffer.append("                  where treatyno = '" + treatyNo + "'   )           			    ");
        }else{//险种类别
            sqlBuffer.append("            and p.riskcode in                               						");
            sqlBuffer.append("                (select riskcode                            							");
            sqlBuffer.append("                   from fhriskconfig                        							");
            sqlBuffer.append("                  where riskcategorycode in                 							");
            sqlBuffer.append("                        (select riskcode                    							");
            sqlBuffer.append("                           from fhxrisk                     							");
            sqlBuffer.append("                          where treatyno = '" + treatyNo + "' ))           			");
        }
        sqlBuffer.append("         union all                                                                 ");
        sqlBuffer.append("         select cm.riskcode,                                                       ");
        sqlBuffer.append("                cm.businesstype1,                                                  ");
        sqlBuffer.append("                (select newcodecode                                                ");
        sqlBuffer.append("                   from prpdcode                                                   ");
        sqlBuffer.append("                  where codetype = 'PolicyTypeReinsCP'                             ");
        sqlBuffer.append("                    and validstatus = '1'                                          ");
        sqlBuffer.append("                    and codecode = cm.policytype) as policytype,                   ");
        sqlBuffer.append("                cm.comcode as comcode,                  ");
        sqlBuffer.append("                sum(d.premium) as sumpremium                                   ");
        // Endorsement part: fsobranch rows with opttype E joined through fporeendor, summed per
        // risk, business type, policy type and company.
        sqlBuffer.append("                  from prppmain cm, prpphead pd ,fsobranch  d ,fporeendor po           ");
        sqlBuffer.append("                 where d.recertifyno = po.reendorno                                    ");
        sqlBuffer.append("                 and po.endorno = pd.endorseno                                         ");
        sqlBuffer.append("                 and cm.endorseno = pd.endorseno                                       ");
        sqlBuffer.append("                 and d.reinsmode in ('182' , '181')                                    ");
        sqlBuffer.append("                 and d.opttype = 'E'                                                   ");
        // The endorsement's later date must fall between startDate and endorseValidDate, and the
        // policy start date between startDate and endDate.
        sqlBuffer.append("            and greatest(pd.validdate, pd.underwriteenddate) between               ");
        sqlBuffer.append("                to_date('" + startDate + "', 'yyyy-mm-dd') and                         ");
        sqlBuffer.append("                to_date('" + endorseValidDate + "', 'yyyy-mm-dd')                      ");
        sqlBuffer.append("            and substr(cm.othflag, 4, 1) != '1'                                    ");
        sqlBuffer.append("            and exists                                 						        ");
        sqlBuffer.append("                (select 1                             						        ");
        sqlBuffer.append("                   from prpdcompany dc                     						    ");
        sqlBuffer.append("                  where validstatus = '1'  and dc.comcode = cm.comcode           ");
        sqlBuffer.append("                  start with comcode in ("+comCodeStr+")     						        ");
        sqlBuffer.append("                 connect by prior comcode = uppercomcode    						    ");
        sqlBuffer.append("                        and prior comcode != comcode)       						    ");
        if("0".equals(dataFlag)){//险种填写TreatyNo 否者填写RiskCateGory
            sqlBuffer.append("            and cm.riskcode in                               						");
            sqlBuffer.append("                (select riskcode                            							");
            sqlBuffer.append("                   from fhxrisk                        							    ");
            sqlBuffer.append("                  where treatyno = '" + treatyNo + "'   )           			    ");
        }else{//险种类别
            sqlBuffer.append("            and cm.riskcode in                               						");
            sqlBuffer.append("                (select riskcode                            							");
            sqlBuffer.append("                   from fhriskconfig                        							");
            sqlBuffer.append("                  where riskcategorycode in                 							");
            sqlBuffer.append("                        (select riskcode                    							");
            sqlBuffer.append("                           from fhxrisk                     							");
            sqlBuffer.append("                          where treatyno = '" + treatyNo + "' ))           			");
        }
        sqlBuffer.append("            and cm.startdate between               ");
        sqlBuffer.append("                to_date('" + startDate + "', 'yyyy-mm-dd') and                         ");
        sqlBuffer.append("                to_date('" + endDate + "', 'yyyy-mm-dd')                               ");
        sqlBuffer.append("            and cm.businessflag <> '1'                                             ");
        sqlBuffer.append("            and cm.classcode not like 'YA%'                                        ");
        sqlBuffer.append("          group by cm.riskcode, cm.businesstype1, cm.policytype, cm.comcode) t     ");
        sqlBuffer.append("  group by riskcode, businesstype1, policytype, comcode ) t                       ");
        sqlBuffer.append("  group by riskcode, businesstype1, policytype, comcode                           ");
        sqlBuffer.append("  having sum(round(sumpremium, 2)) <> 0                                           ");
        sqlBuffer.append("  order by riskcode, businesstype1, policytype, comcode                           ");
        ResultSet resultSet =  dbManager.executeQuery(sqlBuffer.toString());
            // Serial numbers continue through both queries, as in getStatInfoPList.
            int serialNo = 1;
            Collection list = new ArrayList();
            while (resultSet.next()) {
                FhxStatInfoDto fhxStatInfoDto = new FhxStatInfoDto();
                fhxStatInfoDto.setRiskCode(dbManager.getString(resultSet, 1));
                fhxStatInfoDto.setBusinessType1(dbManager.getString(resultSet, 2));
                fhxStatInfoDto.setPolicyType(dbManager.getString(resultSet, 3));
                fhxStatInfoDto.setComCode(dbManager.getString(resultSet, 4));
                // payValue holds the fsobranch premium total rounded to cents.
                fhxStatInfoDto.setPayValue(dbManager.getDouble(resultSet,5));
                fhxStatInfoDto.setTreatyNo(treatyNo);
                fhxStatInfoDto.setSerialNo(serialNo++);
                fhxStatInfoDto.setAccperiod("P");
                fhxStatInfoDto.setFlag("1");
                fhxStatInfoDto.setStartDate(new DateTime(startDate,13));
                fhxStatInfoDto.setEndDate(new DateTime(endDate,13));
                fhxStatInfoDto.setYearMonth(yearMonth);
                list.add(fhxStatInfoDto);

            }
            //查询保单分出险种分摊比例
            sqlBuffer = new StringBuffer();
                // The second query repeats the first without policy type, giving totals across all
                // policy types from the same fsobranch sources.
                sqlBuffer.append(" select riskcode,                                                                  ");
        sqlBuffer.append("        businesstype1,                                                             ");
        sqlBuffer.append("        comcode,                                                                   ");
        sqlBuffer.append("        sum(round(sumpremium, 2)) as sumpremium                                    ");
        sqlBuffer.append(" from ( select riskcode,                                                           ");
        sqlBuffer.append("        	businesstype1,                                                          ");
        sqlBuffer.append("         decode((select nvl(dc.serviceflag, 0)                           ");
        sqlBuffer.append("           from prpdcompany dc                                          ");
        sqlBuffer.append("          where dc.comcode = t.comcode) || t.businesstype1,             ");
        sqlBuffer.append("        '101',                                                          ");
        sqlBuffer.append("        (select comcode                                                 ");
        sqlBuffer.append("           from prpdcompany dc                                          ");
        sqlBuffer.append("          where exists (select 1                                        ");
        sqlBuffer.append("                   from prpdcompany d                                   ");
        sqlBuffer.append("                  where dc.uppercomcode = d.uppercomcode                ");
        sqlBuffer.append("                    and d.comcode = t.comcode)                          ");
        sqlBuffer.append("            and centerflag = '1'                                        ");
        sqlBuffer.append("            and flag = '2'),                                            ");
        sqlBuffer.append("        (select distinct first_value(comcode) over(order by comlevel desc)       ");
        sqlBuffer.append("           from prpdcompany dc                                          ");
        sqlBuffer.append("          where centerflag = '1'                                        ");
        sqlBuffer.append("            and validstatus = '1'                                       ");
        sqlBuffer.append("          start with comcode = t.comcode                                ");
        sqlBuffer.append("         connect by prior uppercomcode = comcode                        ");
        sqlBuffer.append("                and prior comcode != comcode)) as comcode,              ");
        sqlBuffer.append("        sum(round(sumpremium, 2)) as sumpremium                                    ");
        sqlBuffer.append("   from (select p.riskcode,                                                        ");
        sqlBuffer.append("                p.businesstype1,                                                   ");
        sqlBuffer.append("                p.comcode as comcode,                  ");
        sqlBuffer.append("                d.premium as sumpremium                                         ");
        sqlBuffer.append("       from prpcmainorigin p ,fsobranch  d ,fcorepolicy co                                 ");
        sqlBuffer.append("                 where d.recertifyno = co.repolicyno                                         ");
        sqlBuffer.append("                 and p.policyno = co.policyno                                         ");
        sqlBuffer.append("                 and d.reinsmode in ('182' , '181')                                    ");
        sqlBuffer.append("                 and d.opttype = 'P'                                                   ");
        sqlBuffer.append("            and p.underwriteflag in ('1', '3')                                     ");
        sqlBuffer.append("            and substr(p.othflag, 4, 1) != '1'                                     ");
        sqlBuffer.append("            and p.businessflag <> '1'                                              ");
        sqlBuffer.append("            and p.classcode not like 'YA%'                                         ");
        sqlBuffer.append("            and exists                                 						        ");
        sqlBuffer.append("                (select 1                             						        ");
        sqlBuffer.append("                   from prpdcompany dc                     						    ");
        sqlBuffer.append("                  where validstatus = '1'  and dc.comcode = p.comcode           ");
        sqlBuffer.append("                  start with comcode in ("+comCodeStr+")     						        ");
        sqlBuffer.append("                 connect by prior comcode = uppercomcode    						    ");
        sqlBuffer.append("                        and prior comcode != comcode)       						    ");
        sqlBuffer.append("            and p.startdate between to_date('" + startDate + "', 'yyyy-mm-dd')      				         ");
        sqlBuffer.append("                and to_date('" + endDate + "', 'yyyy-mm-dd')                           ");
        if("0".equals(dataFlag)){//险种填写TreatyNo 否者填写RiskCateGory
            sqlBuffer.append("            and p.riskcode in                               						");
            sqlBuffer.append("                (select riskcode                            							");
            sqlBuffer.append("                   from fhxrisk                        							    ");
            sqlBuffer.append("                  where treatyno = '" + treatyNo + "'   )           			    ");
        }else{//险种类别
            sqlBuffer.append("            and p.riskcode in                               						");
            sqlBuffer.append("                (select riskcode                            							");
            sqlBuffer.append("                   from fhriskconfig                        							");
            sqlBuffer.append("                  where riskcategorycode in                 							");
            sqlBuffer.append("                        (select riskcode                    							");
            sqlBuffer.append("                           from fhxrisk                     							");
            sqlBuffer.append("                          where treatyno = '" + treatyNo + "' ))           			");
        }
        sqlBuffer.append("         union all                                                                 ");
        sqlBuffer.append("         select cm.riskcode,                                                       ");
        sqlBuffer.append("                cm.businesstype1,                                                  ");
        sqlBuffer.append("                cm.comcode as comcode,                  ");
        sqlBuffer.append("                sum(d.premium) as sumpremium                                   ");
        sqlBuffer.append("         from prppmain cm, prpphead pd ,fsobranch  d ,fporeendor po           ");
        sqlBuffer.append("         where d.recertifyno = po.reendorno                                    ");
        sqlBuffer.append("                 and po.endorno = pd.endorseno                                         ");
        sqlBuffer.append("                 and cm.endorseno = pd.endorseno                                       ");
        sqlBuffer.append("                 and d.reinsmode in ('182' , '181')                                    ");
        sqlBuffer.append("                 and d.opttype = 'E'                                                   ");
        sqlBuffer.append("            and greatest(pd.validdate, pd.underwriteenddate) between               ");
        sqlBuffer.append("                to_date('" + startDate + "', 'yyyy-mm-dd') and                         ");
        sqlBuffer.append("                to_date('" + endorseValidDate + "', 'yyyy-mm-dd')                      ");
        sqlBuffer.append("            and substr(cm.othflag, 4, 1) != '1'                                    ");
        sqlBuffer.append("            and cm.startdate between               ");
        sqlBuffer.append("                to_date('" + startDate + "', 'yyyy-mm-dd') and                         ");
        sqlBuffer.append("                to_date('" + endDate + "', 'yyyy-mm-dd')                               ");
        sqlBuffer.append("            and cm.businessflag <> '1'                                             ");
        sqlBuffer.append("            and cm.classcode not like 'YA%'                                        ");
        sqlBuffer.append("            and exists                                 						        ");
        sqlBuffer.append("                (select 1                             						        ");
        sqlBuffer.append("                   from prpdcompany dc                     						    ");
        sqlBuffer.append("                  where validstatus = '1'  and dc.comcode = cm.comcode           ");
        sqlBuffer.append("                  start with comcode in ("+comCodeStr+")     						        ");
        sqlBuffer.append("                 connect by prior comcode = uppercomcode    						    ");
        sqlBuffer.append("                        and prior comcode != comcode)       						    ");
        if("0".equals(dataFlag)){//险种填写TreatyNo 否者填写RiskCateGory
            sqlBuffer.append("            and cm.riskcode in                               						");
            sqlBuffer.append("                (select riskcode                            							");
            sqlBuffer.append("                   from fhxrisk                        							    ");
            sqlBuffer.append("                  where treatyno = '" + treatyNo + "'   )           			    ");
        }else{//险种类别
            sqlBuffer.append("            and cm.riskcode in                               						");
            sqlBuffer.append("                (select riskcode                            							");
            sqlBuffer.append("                   from fhriskconfig                        							");
            sqlBuffer.append("                  where riskcategorycode in                 							");
            sqlBuffer.append("                        (select riskcode                    							");
            sqlBuffer.append("                           from fhxrisk                     							");
            sqlBuffer.append("                          where treatyno = '" + treatyNo + "' ))           			");
        }
        sqlBuffer.append("          group by cm.riskcode, cm.businesstype1, cm.comcode) t     			        ");
        sqlBuffer.append("  group by riskcode, businesstype1,comcode  )t                          			    ");
        sqlBuffer.append("  group by riskcode, businesstype1,comcode                           			        ");
        sqlBuffer.append("  having sum(round(sumpremium, 2)) <> 0                                            	");
        sqlBuffer.append("  order by riskcode, businesstype1, comcode                            				");
            resultSet = dbManager.executeQuery(sqlBuffer.toString());

            Collection list1 = new ArrayList();
            while (resultSet.next()) {
                FhxStatInfoDto fhxStatInfoDto = new FhxStatInfoDto();
                fhxStatInfoDto.setRiskCode(dbManager.getString(resultSet, 1));
                fhxStatInfoDto.setBusinessType1(dbManager.getString(resultSet, 2));
                fhxStatInfoDto.setComCode(dbManager.getString(resultSet, 3));
                fhxStatInfoDto.setPayValue(dbManager.getDouble(resultSet,4));
                // Rows of the second query carry policy type 00.
                fhxStatInfoDto.setPolicyType("00");
                fhxStatInfoDto.setTreatyNo(treatyNo);
                fhxStatInfoDto.setSerialNo(serialNo++);
                fhxStatInfoDto.setAccperiod("P");
                fhxStatInfoDto.setFlag("1");
                fhxStatInfoDto.setStartDate(new DateTime(startDate,13));
                fhxStatInfoDto.setEndDate(new DateTime(endDate,13));
                fhxStatInfoDto.setYearMonth(yearMonth);
                list1.add(fhxStatInfoDto);

            }
            resultSet.close();

            // Replaces all P statistic rows of the treaty and month, whatever their flag.
            String conditions = " treatyNo = '"+ treatyNo + "' and yearMonth = '" + yearMonth + "' and accperiod = 'P'  ";

            BLFhxStatInfoAction blFhxStatInfoAction = new BLFhxStatInfoAction();
            blFhxStatInfoAction.deleteByConditions(dbManager,conditions);
            blFhxStatInfoAction.insertAll(dbManager,list);
            blFhxStatInfoAction.insertAll(dbManager,list1);
            dbManager.commitTransaction();
        } catch (Exception e) {
            // The error is printed and rolled back, then the method returns normally, so the
            // caller cannot tell a failed refresh from a successful one.
            e.printStackTrace();
            dbManager.rollbackTransaction();
            return;
        } finally {
            dbManager.close();
        }


    }

    /**
     * Generate the FhxPayRateInfoDto for retention, group by riskcode, businesstype1 and policytype
     */
    public Collection genFhxPayRateInfoReten(String treatyNo,String startDate,
    		String realEndDate,String nowDate,String itemCode,String ttyXlbase,
    		String yearMonth,int serialNo, String dataFlag) throws Exception {
        DBManager dbManager = new DBManager();
        // The raw values are kept for the DTO fields, while escaped forms replace the parameters
        // for the SQL text.
        final String treatyNoValue = treatyNo;
        final String startDateValue = startDate;
        final String realEndDateValue = realEndDate;
        treatyNo = escapeSqlLiteral(treatyNo);
        startDate = escapeSqlLiteral(startDate);
        realEndDate = escapeSqlLiteral(realEndDate);
        StringBuffer sqlBuffer = new StringBuffer();
        sqlBuffer
            .append("select riskcode,                                                                        ");
        sqlBuffer
            .append("       businesstype1,                                                                   ");
        sqlBuffer
            .append("       policytype,                                                                      ");
        sqlBuffer
            .append("       comcode,                                                                         ");
        sqlBuffer
            .append("       sum(t.sumpremium) as sumpremium,                                                 ");
        sqlBuffer
            .append("       sum(t.sumpaid) as sumpaid,                                                       ");
        // Loss ratio as a percentage rounded to six decimals, or 0 when the premium total is 0.
        sqlBuffer.append("       case when sum(t.sumpremium)=0 then 0  \t\t\t\t\t\t\t\t\t\t\t  ");
        sqlBuffer.append("       else round(sum(t.sumpaid)/sum(t.sumpremium)*100,6) end as paidrate              ");
        sqlBuffer.append("  from (select riskcode,                                                               ");
        sqlBuffer.append("               businesstype1,                                                          ");
        sqlBuffer
            .append("               (select newcodecode                                                     ");
        sqlBuffer.append("                  from prpdcode dc                                                     ");
        sqlBuffer.append("                 where codetype = 'PolicyTypeReinsCP'                                  ");
        sqlBuffer.append("                   and validstatus = '1'                                               ");
        sqlBuffer.append("                   and dc.codecode = t.policytype) as policytype,                      ");
        sqlBuffer
			  .append("\t\t\t         decode((select nvl(dc.serviceflag, 0)                          ");
        sqlBuffer.append("\t\t\t           from prpdcompany dc                                          ");
        sqlBuffer.append("\t\t\t          where dc.comcode = t.comcode) || t.businesstype1,             ");
        sqlBuffer.append("\t\t\t        '101',                                                          ");
        sqlBuffer.append("\t\t\t        (select comcode                                                 ");
        sqlBuffer.append("\t\t\t           from prpdcompany dc                                          ");
        sqlBuffer.append("\t\t\t          where exists (select 1                                        ");
        sqlBuffer.append("\t\t\t                   from prpdcompany d                                   ");
        sqlBuffer.append("\t\t\t                  where dc.uppercomcode = d.uppercomcode                ");
        sqlBuffer.append("\t\t\t                    and d.comcode = t.comcode)                          ");
        sqlBuffer.append("\t\t\t            and centerflag = '1'                                        ");
        sqlBuffer.append("\t\t\t            and flag = '2'),                                            ");
        sqlBuffer.append("\t\t\t        (select distinct first_value(comcode) over(order by comlevel desc)       ");
        sqlBuffer.append("\t\t\t           from prpdcompany dc                                          ");
        sqlBuffer.append("\t\t\t          where centerflag = '1'                                        ");
        sqlBuffer.append("\t\t\t            and validstatus = '1'                                       ");
        sqlBuffer.append("\t\t\t          start with comcode = t.comcode                                ");
        sqlBuffer.append("\t\t\t         connect by prior uppercomcode = comcode                        ");
        sqlBuffer.append("\t\t\t                and prior comcode != comcode)) as comcode,              ");
        sqlBuffer.append("               t.sumpremium as sumpremium,                                             ");
        sqlBuffer
            .append("               t.sumpaid as sumpaid                                                    ");
        sqlBuffer
            .append("          from (select p.riskcode,                                                     ");
        sqlBuffer.append("                       p.businesstype1,                                                ");
        sqlBuffer.append("                       p.policytype,                                                   ");
        sqlBuffer.append("                       p.comcode,                                                      ");
        sqlBuffer.append("                       d.premium as sumpremium,                                                   ");
        sqlBuffer
            .append("                       0 as sumpaid                                                    ");
        // First pass policy premium: fsobranch premium with reinsmode 182 or 181 and opttype P, on
        // policies whose start date lies in the window.
        sqlBuffer.append("                  from prpcmainorigin p ,fsobranch  d ,fcorepolicy co                                 ");
        sqlBuffer.append("                 where d.recertifyno = co.repolicyno                                         ");
        sqlBuffer.append("                 and p.policyno = co.policyno                                         ");
        sqlBuffer.append("                 and d.reinsmode in ('182' , '181')                                    ");
        sqlBuffer.append("                 and d.opttype = 'P'                                                   ");
        sqlBuffer.append("                 and p.startdate between date '" + startDate + "' and date '" + realEndDate
                + "'     ");
        sqlBuffer
            .append("                   and p.underwriteflag in ('1', '3')                                  ");
        sqlBuffer
            .append("                   and substr(p.othflag, 8, 1) != 'N'                                  ");
        sqlBuffer
            .append("                   and substr(p.othflag, 7, 1) != 'N'                                  ");
      if ("0".equals(dataFlag)) {
      	sqlBuffer.append("            and p.riskcode in                               \t\t\t\t\t\t");
      	sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t");
      	sqlBuffer.append("                   from fhxrisk                        \t\t\t\t\t\t    ");
      	sqlBuffer.append("                  where treatyno = '" + treatyNo + "'   )           \t\t\t");
      	} else {
      		sqlBuffer.append("            and p.riskcode in                               \t\t\t\t\t\t");
      		sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t");
      		sqlBuffer.append("                   from fhriskconfig                        \t\t\t\t\t\t");
      		sqlBuffer.append("                  where riskcategorycode in                 \t\t\t\t\t\t");
      		sqlBuffer.append("                        (select riskcode                    \t\t\t\t\t\t");
      		sqlBuffer.append("                           from fhxrisk                     \t\t\t\t\t\t");
      		sqlBuffer.append("                          where treatyno = '" + treatyNo + "' ))           \t\t\t");
      	}
        sqlBuffer
            .append("                   and p.comcode in                                                    ");
        sqlBuffer
            .append("                       (select comcode                                                 ");
        sqlBuffer
            .append("                          from prpdcompany dc                                          ");
        sqlBuffer
            .append("                         where validstatus = '1'                                       ");
        sqlBuffer
            .append("                         start with comcode in                                         ");
        sqlBuffer
            .append("                                    (select comcode                                    ");
        sqlBuffer
            .append("                                       from fhxcompany                                 ");
        sqlBuffer.append("                                      where treatyno = '" + treatyNo + "')                 ");
        sqlBuffer
            .append("                        connect by prior comcode = uppercomcode                        ");
        sqlBuffer
            .append("                               and prior comcode != comcode)                           ");
        sqlBuffer
            .append("                                                                                       ");
        sqlBuffer
            .append("                union all                                                              ");
        sqlBuffer
            .append("                select pm.riskcode,                                                    ");
        sqlBuffer
            .append("                       pm.businesstype1,                                               ");
        sqlBuffer
            .append("                       pm.policytype,                                                  ");
        sqlBuffer
            .append("                       pm.comcode,                                                     ");
        sqlBuffer.append("                       d.premium    as sumpremium,                                     ");
        sqlBuffer
            .append("                       0                as sumpaid                                     ");
        // Endorsement premium from fsobranch rows with opttype E, where the endorsement's later
        // date and the policy start date both fall in the window.
        sqlBuffer
            .append("                  from prppmain pm, prpphead pd ,fsobranch  d ,fporeendor po           ");
        sqlBuffer.append("                 where d.recertifyno = po.reendorno                                    ");
        sqlBuffer.append("                 and po.endorno = pd.endorseno                                         ");
        sqlBuffer.append("                 and pm.endorseno = pd.endorseno                                       ");
        sqlBuffer.append("                 and d.reinsmode in ('182' , '181')                                    ");
        sqlBuffer.append("                 and d.opttype = 'E'                                                   ");
        sqlBuffer
            .append("                 and case sign(pd.validdate - pd.underwriteenddate)                    ");
        sqlBuffer.append("                         when 1 then                                                   ");
        sqlBuffer.append("                          pd.validdate                                                 ");
        sqlBuffer.append("                         else                                                          ");
        sqlBuffer.append("                          pd.underwriteenddate                                         ");
        sqlBuffer
            .append("                       end between date '" + startDate + "' and date '" + realEndDate + "'     ");
        sqlBuffer
            .append("                   and pm.startdate  between date '" + startDate + "' and date '" + realEndDate
                    + "'     ");
        sqlBuffer
            .append("                   and substr(pm.othflag, 8, 1) != 'N'                                 ");
        sqlBuffer
            .append("                   and substr(pm.othflag, 7, 1) != 'N'                                 ");
        sqlBuffer
            .append("                   and pd.underwriteflag in ('1', '3')                                 ");
      if ("0".equals(dataFlag)) {
	      	sqlBuffer.append("            and pm.riskcode in                               \t\t\t\t\t\t");
	      	sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t");
	      	sqlBuffer.append("                   from fhxrisk                        \t\t\t\t\t\t    ");
	      	sqlBuffer.append("                  where treatyno = '" + treatyNo + "'   )           \t\t\t");
	      	} else {
	      		sqlBuffer.append("            and pm.riskcode in                               \t\t\t\t\t\t");
	      		sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t");
	      		sqlBuffer.append("                   from fhriskconfig                        \t\t\t\t\t\t");
	      		sqlBuffer.append("                  where riskcategorycode in                 \t\t\t\t\t\t");
	      		sqlBuffer.append("                        (select riskcode                    \t\t\t\t\t\t");
	      		sqlBuffer.append("                           from fhxrisk                     \t\t\t\t\t\t");
	      		sqlBuffer.append("                          where treatyno = '" + treatyNo + "' ))           \t\t\t");
	      	}
        sqlBuffer
            .append("                   and pm.comcode in                                                   ");
        sqlBuffer
            .append("                       (select comcode                                                 ");
        sqlBuffer
            .append("                          from prpdcompany dc                                          ");
        sqlBuffer
            .append("                         where validstatus = '1'                                       ");
        sqlBuffer
            .append("                         start with comcode in                                         ");
        sqlBuffer
            .append("                                    (select comcode                                    ");
        sqlBuffer
            .append("                                       from fhxcompany                                 ");
        sqlBuffer.append("                                      where treatyno = '" + treatyNo + "')                 ");
        sqlBuffer
            .append("                        connect by prior comcode = uppercomcode                        ");
        sqlBuffer
            .append("                               and prior comcode != comcode)                           ");
        sqlBuffer
            .append("                union all                                                              ");
        sqlBuffer
            .append("                select cm.riskcode,                                                    ");
        sqlBuffer
            .append("                       cm.businesstype1,                                               ");
        sqlBuffer
            .append("                       cm.policytype,                                                  ");
        sqlBuffer
            .append("                       cm.comcode as comcode,                                          ");
        sqlBuffer
            .append("                       0 as sumpremium,                                                ");
        sqlBuffer
            .append("                       sum(e.sumpaid) as sumpaid                                       ");
        // Claims are limited to those with fsobranch rows of opttype C or F, linked through
        // florepay by claim, compensation and policy numbers. They are summed per company, risk,
        // business type and policy type.
        sqlBuffer
            .append("                  from prplcompensate e, prpcmain cm ,fsobranch  d ,florepay lo        ");
        sqlBuffer.append("                 where d.recertifyno = lo.repayno                                      ");
        sqlBuffer.append("                 and lo.payno = e.claimno                                              ");
        sqlBuffer.append("                 and lo.mainclaimno = e.compensateno                                 ");
        sqlBuffer.append("                 and lo.policyno = e.policyno                                        ");
        sqlBuffer.append("                 and d.reinsmode in ('181' , '182')                                  ");
        sqlBuffer.append("                 and d.opttype in ('C' , 'F')                                        ");
        sqlBuffer.append("                 and lo.policyno = e.policyno                                        ");
        sqlBuffer
            .append("                   and e.underwriteflag in ('1', '3')                                  ");
        sqlBuffer
            .append("                   and e.underwriteenddate between                                     ");
        sqlBuffer
            .append("                       to_date('" + startDate + " 00:00:00', 'yyyy-mm-dd Hh24:mi:ss') and  ");
        sqlBuffer
            .append("                       to_date('" + realEndDate + " 23:59:59', 'yyyy-mm-dd Hh24:mi:ss')    ");
        if ("0".equals(dataFlag)) {
	      	sqlBuffer.append("            and cm.riskcode in                               \t\t\t\t\t\t");
	      	sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t");
	      	sqlBuffer.append("                   from fhxrisk                        \t\t\t\t\t\t    ");
	      	sqlBuffer.append("                  where treatyno = '" + treatyNo + "'   )           \t\t\t");
	      	} else {
	      		sqlBuffer.append("            and cm.riskcode in                               \t\t\t\t\t\t");
	      		sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t");
	      		sqlBuffer.append("                   from fhriskconfig                        \t\t\t\t\t\t");
	      		sqlBuffer.append("                  where riskcategorycode in                 \t\t\t\t\t\t");
	      		sqlBuffer.append("                        (select riskcode                    \t\t\t\t\t\t");
	      		sqlBuffer.append("                           from fhxrisk                     \t\t\t\t\t\t");
	      		sqlBuffer.append("                          where treatyno = '" + treatyNo + "' ))           \t\t\t");
	      	}
        sqlBuffer
            .append("                   and cm.comcode in                                                   ");
        sqlBuffer
            .append("                       (select comcode                                                 ");
        sqlBuffer
            .append("                          from prpdcompany dc                                          ");
        sqlBuffer
            .append("                         where validstatus = '1'                                       ");
        sqlBuffer
            .append("                         start with comcode in                                         ");
        sqlBuffer
            .append("                                    (select comcode                                    ");
        sqlBuffer
            .append("                                       from fhxcompany                                 ");
        sqlBuffer
            .append("                                      where treatyno = '" + treatyNo + "')                 ");
        sqlBuffer
            .append("                        connect by prior comcode = uppercomcode                        ");
        sqlBuffer
            .append("                               and prior comcode != comcode)                           ");
        // In this pass the claim's policy must start inside the window; the later-date rule is not
        // used here.
        sqlBuffer.append("                   and cm.startdate  between date '" + startDate + "' and date '" + realEndDate
                + "'     ");
        sqlBuffer
            .append("                   and cm.underwriteflag in ('1', '3')                                 ");
        sqlBuffer
            .append("                 group by cm.comcode,                                                  ");
        sqlBuffer
            .append("                          cm.riskcode,                                                 ");
        sqlBuffer
            .append("                          cm.businesstype1,                                            ");
        sqlBuffer
            .append("                          cm.policytype                                                ");
        /**
         * If that Statute Treaty,then the Reinsurance salvage amount be included in the Claim amount
         */

        if ("1".equals(ttyXlbase)) {

            // When ttyXlbase is 1, prplcompensatefy amounts are added without the fsobranch link.
            sqlBuffer
                .append("                union all                                                              ");
            sqlBuffer
                .append("                select cm.riskcode,                                                    ");
            sqlBuffer
                .append("                       cm.businesstype1,                                               ");
            sqlBuffer
                .append("                       cm.policytype,                                                  ");
            sqlBuffer
                .append("                       cm.comcode as comcode,                                          ");
            sqlBuffer
                .append("                       0 as sumpremium,                                                ");
            sqlBuffer.append("                       sum(e.sumpaid) as sumpaid                                       ");
            sqlBuffer.append("                  from prplcompensatefy e, prpcmain cm                                 ");
            sqlBuffer.append("                 where e.policyno = cm.policyno                                        ");
            sqlBuffer.append("                   and e.underwriteflag in ('1', '3')                                  ");
            sqlBuffer
                .append("                   and e.underwriteenddate between                                     ");
            sqlBuffer.append("                       to_date('" + startDate +
                " 00:00:00', 'yyyy-mm-dd Hh24:mi:ss') and     ");
            sqlBuffer.append("                       to_date('" + realEndDate +
                " 23:59:59', 'yyyy-mm-dd Hh24:mi:ss')         ");
           if ("0".equals(dataFlag)) {
	      			sqlBuffer.append("            and cm.riskcode in                               \t\t\t\t\t\t");
	      			sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t");
	      			sqlBuffer.append("                   from fhxrisk                        \t\t\t\t\t\t    ");
	      			sqlBuffer.append("                  where treatyno = '" + treatyNo + "'   )           \t\t\t");
	      		} else {
	      			sqlBuffer.append("            and cm.riskcode in                               \t\t\t\t\t\t");
	      			sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t");
	      			sqlBuffer.append("                   from fhriskconfig                        \t\t\t\t\t\t");
	      			sqlBuffer.append("                  where riskcategorycode in                 \t\t\t\t\t\t");
	      			sqlBuffer.append("                        (select riskcode                    \t\t\t\t\t\t");
	      			sqlBuffer.append("                           from fhxrisk                     \t\t\t\t\t\t");
	      			sqlBuffer.append("                          where treatyno = '" + treatyNo + "' ))           \t\t\t");
	      		}
            sqlBuffer
                .append("                   and cm.comcode in                                                   ");
            sqlBuffer
                .append("                       (select comcode                                                 ");
            sqlBuffer
                .append("                          from prpdcompany dc                                          ");
            sqlBuffer
                .append("                         where validstatus = '1'                                       ");
            sqlBuffer
                .append("                         start with comcode in                                         ");
            sqlBuffer
                .append("                                    (select comcode                                    ");
            sqlBuffer
                .append("                                       from fhxcompany                                 ");
            sqlBuffer
                .append("                                      where treatyno = '" + treatyNo + "')                     ");
            sqlBuffer
                .append("                        connect by prior comcode = uppercomcode                        ");
            sqlBuffer
                .append("                               and prior comcode != comcode)                           ");
            sqlBuffer.append("                   and cm.startdate between date '" + startDate + "' and date '" +
                realEndDate + "'     ");
            sqlBuffer
                .append("                   and cm.underwriteflag in ('1', '3')                                 ");
            sqlBuffer
                .append("                 group by cm.comcode,                                                  ");
            sqlBuffer
                .append("                          cm.riskcode,                                                 ");
            sqlBuffer
                .append("                          cm.businesstype1,                                            ");
            sqlBuffer
                .append("                          cm.policytype                                                ");
        }
        sqlBuffer
            .append("            ) t                                                                            ");
        sqlBuffer
            .append("        ) t                                                                               ");
        sqlBuffer
            .append(" group by comcode, riskcode, businesstype1, policytype                                     ");
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // Queries only; the connection is closed in the finally block.
            dbManager.beginTransaction();
            new BLFhxPayRateInfoAction();
            ResultSet result = dbManager.executeQuery(sqlBuffer.toString());
            FhxPayRateInfoDto fhInfoDto = null;
            Collection fhc = new ArrayList();
            while (result.next()) {
                fhInfoDto = new FhxPayRateInfoDto();
                // Uses the raw treaty number and dates rather than the escaped forms, so stored
                // values keep any quote as entered.
                fhInfoDto.setTreatyNo(treatyNoValue);
                fhInfoDto.setSerialNo(serialNo);
                fhInfoDto.setAccPeriod("C");
                fhInfoDto.setRiskCode(dbManager.getString(result, 1));
                fhInfoDto.setBusiNessType1(dbManager.getString(result, 2));
                fhInfoDto.setPolicyType(dbManager.getString(result, 3));
                fhInfoDto.setComCode(dbManager.getString(result, 4));
                fhInfoDto.setSumPremium(dbManager.getDouble(result, 5));
                fhInfoDto.setSumPaid(dbManager.getDouble(result, 6));
                fhInfoDto.setPaidRate(dbManager.getDouble(result, 7));
                fhInfoDto.setStartDate(new DateTime(startDateValue));
                fhInfoDto.setEndDate(new DateTime(realEndDateValue));
                fhInfoDto.setFlag("1");
                fhInfoDto.setSumValidPaid(0.0);
                fhInfoDto.setYearMonth(yearMonth);
                fhInfoDto.setCreateDate(new DateTime(nowDate));
                fhc.add(fhInfoDto);
            }

            // Second pass: same summary with policy type fixed to '00'
            sqlBuffer = new StringBuffer();
            // Second pass with policy type 00. Its premium comes from p.sumpremium and
            // pm.chgpremium, while the fsobranch joins still decide which policies and
            // endorsements take part. Its claims use the later of the policy start and
            // underwriting date.
            sqlBuffer
                .append("select riskcode,                                                                        ");
            sqlBuffer
                .append("       businesstype1,                                                                   ");
            sqlBuffer
                .append("       policytype,                                                                      ");
            sqlBuffer
                .append("       comcode,                                                                         ");
            sqlBuffer
                .append("       sum(t.sumpremium) as sumpremium,                                                 ");
            sqlBuffer
                .append("       sum(t.sumpaid) as sumpaid,                                                       ");
            sqlBuffer.append("       case when sum(t.sumpremium)=0 then 0  \t\t\t\t\t\t\t\t\t\t\t  ");
            sqlBuffer.append("       else round(sum(t.sumpaid)/sum(t.sumpremium)*100,6) end as paidrate              ");
            sqlBuffer.append("  from (select riskcode,                                                               ");
            sqlBuffer.append("               businesstype1,                                                          ");
            sqlBuffer
                .append("               '00' as policytype,                      \t\t\t\t\t\t\t");
            sqlBuffer
							.append("\t\t\t         decode((select nvl(dc.serviceflag, 0)                          ");
			        sqlBuffer.append("\t\t\t           from prpdcompany dc                                          ");
			        sqlBuffer.append("\t\t\t          where dc.comcode = t.comcode) || t.businesstype1,             ");
			        sqlBuffer.append("\t\t\t        '101',                                                          ");
			        sqlBuffer.append("\t\t\t        (select comcode                                                 ");
			        sqlBuffer.append("\t\t\t           from prpdcompany dc                                          ");
			        sqlBuffer.append("\t\t\t          where exists (select 1                                        ");
			        sqlBuffer.append("\t\t\t                   from prpdcompany d                                   ");
			        sqlBuffer.append("\t\t\t                  where dc.uppercomcode = d.uppercomcode                ");
			        sqlBuffer.append("\t\t\t                    and d.comcode = t.comcode)                          ");
			        sqlBuffer.append("\t\t\t            and centerflag = '1'                                        ");
			        sqlBuffer.append("\t\t\t            and flag = '2'),                                            ");
			        sqlBuffer.append("\t\t\t        (select distinct first_value(comcode) over(order by comlevel desc)       ");
			        sqlBuffer.append("\t\t\t           from prpdcompany dc                                          ");
			        sqlBuffer.append("\t\t\t          where centerflag = '1'                                        ");
			        sqlBuffer.append("\t\t\t            and validstatus = '1'                                       ");
			        sqlBuffer.append("\t\t\t          start with comcode = t.comcode                                ");
			        sqlBuffer.append("\t\t\t         connect by prior uppercomcode = comcode                        ");
			        sqlBuffer.append("\t\t\t                and prior comcode != comcode)) as comcode,              ");
            sqlBuffer
                .append("               t.sumpremium as sumpremium,                                             ");
            sqlBuffer
                .append("               t.sumpaid as sumpaid                                                    ");
            sqlBuffer
                .append("          from (select p.riskcode,                                                     ");
            sqlBuffer.append("                       p.businesstype1,                                                ");
            sqlBuffer.append("                       p.policytype,                                                   ");
            sqlBuffer.append("                       p.comcode,                                                      ");
            sqlBuffer.append("                       p.sumpremium,                                                   ");
            sqlBuffer
                .append("                       0 as sumpaid                                                    ");
            sqlBuffer.append("                  from prpcmainorigin p ,fsobranch  d ,fcorepolicy co                                 ");
            sqlBuffer.append("                 where d.recertifyno = co.repolicyno                                         ");
            sqlBuffer.append("                 and p.policyno = co.policyno                                         ");
            sqlBuffer.append("                 and d.reinsmode in ('182' , '181')                                    ");
            sqlBuffer.append("                 and d.opttype = 'P'                                                   ");
            sqlBuffer.append("                 and p.startdate between date '" + startDate + "' and date '" + realEndDate
                    + "'     ");
            sqlBuffer
                .append("                   and p.underwriteflag in ('1', '3')                                  ");
            sqlBuffer
                .append("                   and substr(p.othflag, 8, 1) != 'N'                                  ");
            sqlBuffer
                .append("                   and substr(p.othflag, 7, 1) != 'N'                                  ");
            if ("0".equals(dataFlag)) {
		      	sqlBuffer.append("            and p.riskcode in                               \t\t\t\t\t\t");
		      	sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t");
		      	sqlBuffer.append("                   from fhxrisk                        \t\t\t\t\t\t    ");
		      	sqlBuffer.append("                  where treatyno = '" + treatyNo + "'   )           \t\t\t");
		      	} else {
		      		sqlBuffer.append("            and p.riskcode in                               \t\t\t\t\t\t");
		      		sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t");
		      		sqlBuffer.append("                   from fhriskconfig                        \t\t\t\t\t\t");
		      		sqlBuffer.append("                  where riskcategorycode in                 \t\t\t\t\t\t");
		      		sqlBuffer.append("                        (select riskcode                    \t\t\t\t\t\t");
		      		sqlBuffer.append("                           from fhxrisk                     \t\t\t\t\t\t");
		      		sqlBuffer.append("                          where treatyno = '" + treatyNo + "' ))           \t\t\t");
		     }
            sqlBuffer
                .append("                   and p.comcode in                                                    ");
            sqlBuffer
                .append("                       (select comcode                                                 ");
            sqlBuffer
                .append("                          from prpdcompany dc                                          ");
            sqlBuffer
                .append("                         where validstatus = '1'                                       ");
            sqlBuffer
                .append("                         start with comcode in                                         ");
            sqlBuffer
                .append("                                    (select comcode                                    ");
            sqlBuffer
                .append("                                       from fhxcompany                                 ");
            sqlBuffer.append("                                      where treatyno = '" + treatyNo + "')                 ");
            sqlBuffer
                .append("                        connect by prior comcode = uppercomcode                        ");
            sqlBuffer
                .append("                               and prior comcode != comcode)                           ");
            sqlBuffer
                .append("                                                                                       ");
            sqlBuffer
                .append("                union all                                                              ");
            sqlBuffer
                .append("                select pm.riskcode,                                                    ");
            sqlBuffer
                .append("                       pm.businesstype1,                                               ");
            sqlBuffer
                .append("                       pm.policytype,                                                  ");
            sqlBuffer
                .append("                       pm.comcode,                                                     ");
            sqlBuffer
                .append("                       pm.chgpremium    as sumpremium,                                 ");
            sqlBuffer
                .append("                       0                as sumpaid                                     ");
            sqlBuffer
                .append("                  from prppmain pm, prpphead pd ,fsobranch  d ,fporeendor po           ");
            sqlBuffer.append("                 where d.recertifyno = po.reendorno                                    ");
            sqlBuffer.append("                 and po.endorno = pd.endorseno                                         ");
            sqlBuffer.append("                 and pm.endorseno = pd.endorseno                                       ");
            sqlBuffer.append("                 and d.reinsmode in ('182' , '181')                                    ");
            sqlBuffer.append("                 and d.opttype = 'E'                                                   ");
            sqlBuffer
                .append("                 and case sign(pd.validdate - pd.underwriteenddate)                    ");
            sqlBuffer.append("                         when 1 then                                                   ");
            sqlBuffer.append("                          pd.validdate                                                 ");
            sqlBuffer.append("                         else                                                          ");
            sqlBuffer.append("                          pd.underwriteenddate                                         ");
            sqlBuffer
                .append("                       end between date '" + startDate + "' and date '" + realEndDate + "'     ");
            sqlBuffer
                .append("                     and pm.startdate between date '" + startDate + "' and date '" + realEndDate
                        + "'     ");
            sqlBuffer
                .append("                   and substr(pm.othflag, 8, 1) != 'N'                                 ");
            sqlBuffer
                .append("                   and substr(pm.othflag, 7, 1) != 'N'                                 ");
            sqlBuffer
                .append("                   and pd.underwriteflag in ('1', '3')                                 ");
            if ("0".equals(dataFlag)) {
		      	sqlBuffer.append("            and pm.riskcode in                               \t\t\t\t\t\t");
		      	sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t");
		      	sqlBuffer.append("                   from fhxrisk                        \t\t\t\t\t\t    ");
		      	sqlBuffer.append("                  where treatyno = '" + treatyNo + "'   )           \t\t\t");
		      	} else {
		      		sqlBuffer.append("            and pm.riskcode in                               \t\t\t\t\t\t");
		      		sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t");
		      		sqlBuffer.append("                   from fhriskconfig                        \t\t\t\t\t\t");
		      		sqlBuffer.append("                  where riskcategorycode in                 \t\t\t\t\t\t");
		      		sqlBuffer.append("                        (select riskcode                    \t\t\t\t\t\t");
		      		sqlBuffer.append("                           from fhxrisk                     \t\t\t\t\t\t");
		      		sqlBuffer.append("                          where treatyno = '" + treatyNo + "' ))           \t\t\t");
		     }
            sqlBuffer
                .append("                   and pm.comcode in                                                   ");
            sqlBuffer
                .append("                       (select comcode                                                 ");
            sqlBuffer
                .append("                          from prpdcompany dc                                          ");
            sqlBuffer
                .append("                         where validstatus = '1'                                       ");
            sqlBuffer
                .append("                         start with comcode in                                         ");
            sqlBuffer
                .append("                                    (select comcode                                    ");
            sqlBuffer
                .append("                                       from fhxcompany                                 ");
            sqlBuffer.append("                                      where treatyno = '" + treatyNo + "')                 ");
            sqlBuffer
                .append("                        connect by prior comcode = uppercomcode                        ");
            sqlBuffer
                .append("                               and prior comcode != comcode)                           ");
            sqlBuffer
                .append("                union all                                                              ");
            sqlBuffer
                .append("                select cm.riskcode,                                                    ");
            sqlBuffer
                .append("                       cm.businesstype1,                                               ");
            sqlBuffer
                .append("                       cm.policytype,                                                  ");
            sqlBuffer
                .append("                       cm.comcode as comcode,                                          ");
            sqlBuffer
                .append("                       0 as sumpremium,                                                ");
            sqlBuffer
                .append("                       sum(e.sumpaid) as sumpaid                                       ");
            sqlBuffer
                .append("                  from prplcompensate e, prpcmain cm ,fsobranch  d ,florepay lo        ");
            sqlBuffer.append("                 where d.recertifyno = lo.repayno                                      ");
            sqlBuffer.append("                 and lo.payno = e.claimno                                              ");
            sqlBuffer.append("                 and lo.mainclaimno = e.compensateno                                 ");
            sqlBuffer.append("                 and lo.policyno = e.policyno                                        ");
            sqlBuffer.append("                 and d.reinsmode in ('181' , '182')                                  ");
            sqlBuffer.append("                 and d.opttype in ('C' , 'F')                                        ");
            sqlBuffer
                .append("                   and e.underwriteflag in ('1', '3')                                  ");
            sqlBuffer
                .append("                   and e.underwriteenddate between                                     ");
            sqlBuffer
                .append("                       to_date('" + startDate + " 00:00:00', 'yyyy-mm-dd Hh24:mi:ss') and  ");
            sqlBuffer
                .append("                       to_date('" + realEndDate + " 23:59:59', 'yyyy-mm-dd Hh24:mi:ss')    ");
            if ("0".equals(dataFlag)) {
		      	sqlBuffer.append("            and cm.riskcode in                               \t\t\t\t\t\t");
		      	sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t");
		      	sqlBuffer.append("                   from fhxrisk                        \t\t\t\t\t\t    ");
		      	sqlBuffer.append("                  where treatyno = '" + treatyNo + "'   )           \t\t\t");
		      	} else {
		      		sqlBuffer.append("            and cm.riskcode in                               \t\t\t\t\t\t");
		      		sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t");
		      		sqlBuffer.append("                   from fhriskconfig                        \t\t\t\t\t\t");
		      		sqlBuffer.append("                  where riskcategorycode in                 \t\t\t\t\t\t");
		      		sqlBuffer.append("                        (select riskcode                    \t\t\t\t\t\t");
		      		sqlBuffer.append("                           from fhxrisk                     \t\t\t\t\t\t");
		      		sqlBuffer.append("                          where treatyno = '" + treatyNo + "' ))           \t\t\t");
		      	}
            sqlBuffer
                .append("                   and cm.comcode in                                                   ");
            sqlBuffer
                .append("                       (select comcode                                                 ");
            sqlBuffer
                .append("                          from prpdcompany dc                                          ");
            sqlBuffer
                .append("                         where validstatus = '1'                                       ");
            sqlBuffer
                .append("                         start with comcode in                                         ");
            sqlBuffer
                .append("                                    (select comcode                                    ");
            sqlBuffer
                .append("                                       from fhxcompany                                 ");
            sqlBuffer
                .append("                                      where treatyno = '" + treatyNo + "')                 ");
            sqlBuffer
                .append("                        connect by prior comcode = uppercomcode                        ");
            sqlBuffer
                .append("                               and prior comcode != comcode)                           ");
            sqlBuffer
                .append("                   and case sign(cm.startdate - cm.underwriteenddate)                  ");
            sqlBuffer.append("                         when 1 then                                                   ");
            sqlBuffer.append("                          cm.startdate                                                 ");
            sqlBuffer.append("                         else                                                          ");
            sqlBuffer.append("                          cm.underwriteenddate                                         ");
            sqlBuffer
                .append("                       end between date '" + startDate + "' and date '" + realEndDate + "'     ");
            sqlBuffer
                .append("                   and cm.underwriteflag in ('1', '3')                                 ");
            sqlBuffer
                .append("                 group by cm.comcode,                                                  ");
            sqlBuffer
                .append("                          cm.riskcode,                                                 ");
            sqlBuffer
                .append("                          cm.businesstype1,                                            ");
            sqlBuffer
                .append("                          cm.policytype                                                ");
            /**
             * If that Statute Treaty,then the Reinsurance salvage amount be included in the Claim amount
             */

            if ("1".equals(ttyXlbase)) {

                sqlBuffer
                    .append("                union all                                                              ");
                sqlBuffer
                    .append("                select cm.riskcode,                                                    ");
                sqlBuffer
                    .append("                       cm.businesstype1,                                               ");
                sqlBuffer
                    .append("                       cm.policytype,                                                  ");
                sqlBuffer
                    .append("                       cm.comcode as comcode,                                          ");
                sqlBuffer
                    .append("                       0 as sumpremium,                                                ");
                sqlBuffer.append("                       sum(e.sumpaid) as sumpaid                                       ");
                sqlBuffer.append("                  from prplcompensatefy e, prpcmain cm                                 ");
                sqlBuffer.append("                 where e.policyno = cm.policyno                                        ");
                sqlBuffer.append("                   and e.underwriteflag in ('1', '3')                                  ");
                sqlBuffer
                    .append("                   and e.underwriteenddate between                                     ");
                sqlBuffer.append("                       to_date('" + startDate +
                    " 00:00:00', 'yyyy-mm-dd Hh24:mi:ss') and     ");
                sqlBuffer.append("                       to_date('" + realEndDate +
                    " 23:59:59', 'yyyy-mm-dd Hh24:mi:ss')         ");
                if ("0".equals(dataFlag)) {
			      	sqlBuffer.append("            and cm.riskcode in                               \t\t\t\t\t\t");
			      	sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t");
			      	sqlBuffer.append("                   from fhxrisk                        \t\t\t\t\t\t    ");
			      	sqlBuffer.append("                  where treatyno = '" + treatyNo + "'   )           \t\t\t");
			      	} else {
			      		sqlBuffer.append("            and cm.riskcode in                               \t\t\t\t\t\t");
			      		sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t");
			      		sqlBuffer.append("                   from fhriskconfig                        \t\t\t\t\t\t");
			      		sqlBuffer.append("                  where riskcategorycode in                 \t\t\t\t\t\t");
			      		sqlBuffer.append("                        (select riskcode                    \t\t\t\t\t\t");
			      		sqlBuffer.append("                           from fhxrisk                     \t\t\t\t\t\t");
			      		sqlBuffer.append("                          where treatyno = '" + treatyNo + "' ))           \t\t\t");
			      	}
                sqlBuffer
                    .append("                   and cm.comcode in                                                   ");
                sqlBuffer
                    .append("                       (select comcode                                                 ");
                sqlBuffer
                    .append("                          from prpdcompany dc                                          ");
                sqlBuffer
                    .append("                         where validstatus = '1'                                       ");
                sqlBuffer
                    .append("                         start with comcode in                                         ");
                sqlBuffer
                    .append("                                    (select comcode                                    ");
                sqlBuffer
                    .append("                                       from fhxcompany                                 ");
                sqlBuffer
                    .append("                                      where treatyno = '" + treatyNo + "')                     ");
                sqlBuffer
                    .append("                        connect by prior comcode = uppercomcode                        ");
                sqlBuffer
                    .append("                               and prior comcode != comcode)                           ");
                sqlBuffer.append("                   and cm.startdate  between date '" + startDate + "' and date '" +
                    realEndDate + "'     ");
                sqlBuffer
                    .append("                   and cm.underwriteflag in ('1', '3')                                 ");
                sqlBuffer
                    .append("                 group by cm.comcode,                                                  ");
                sqlBuffer
                    .append("                          cm.riskcode,                                                 ");
                sqlBuffer
                    .append("                          cm.businesstype1,                                            ");
                sqlBuffer
                    .append("                          cm.policytype                                                ");
            }

            sqlBuffer
                .append("            ) t                                                                            ");
            sqlBuffer
                .append("        ) t                                                                               ");
            sqlBuffer
                .append(" group by comcode, riskcode, businesstype1, policytype                                     ");
            // Rows of this pass join the same collection after the rows per policy type.
            result = dbManager.executeQuery(sqlBuffer.toString());
            while (result.next()) {
                fhInfoDto = new FhxPayRateInfoDto();
                fhInfoDto.setTreatyNo(treatyNoValue);
                fhInfoDto.setSerialNo(serialNo);
                fhInfoDto.setAccPeriod("C");
                fhInfoDto.setRiskCode(dbManager.getString(result, 1));
                fhInfoDto.setBusiNessType1(dbManager.getString(result, 2));
                fhInfoDto.setPolicyType(dbManager.getString(result, 3));
                fhInfoDto.setComCode(dbManager.getString(result, 4));
                fhInfoDto.setSumPremium(dbManager.getDouble(result, 5));
                fhInfoDto.setSumPaid(dbManager.getDouble(result, 6));
                fhInfoDto.setPaidRate(dbManager.getDouble(result, 7));
                fhInfoDto.setStartDate(new DateTime(startDateValue));
                fhInfoDto.setEndDate(new DateTime(realEndDateValue));
                fhInfoDto.setFlag("1");
                fhInfoDto.setSumValidPaid(0.0);
                fhInfoDto.setYearMonth(yearMonth);
                fhInfoDto.setCreateDate(new DateTime(nowDate));
                fhc.add(fhInfoDto);
            }
            result.close();
            return fhc;
        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();
        }
    }

    private static String escapeSqlLiteral(String value) {
        // replaceAll reads its arguments as a regular expression and a replacement, but neither
        // contains a special character, so a'b still becomes a''b. Null passes through.
        return value == null ? null : value.replaceAll("'", "''");
    }

}
