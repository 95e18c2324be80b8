package com.sylarix.reins.payment.sff.interf;

import com.sylarix.account.schema.AccSubVoucherSchema;
import com.sylarix.platform.bl.facade.BLPrpDartItemFacade;
import com.sylarix.platform.bl.facade.BLPrpDcompanyFacade;
import com.sylarix.platform.dto.domain.PrpDartItemDto;
import com.sylarix.platform.dto.domain.PrpDcompanyDto;
import com.sylarix.prpall.pubfun.PubTools;
import com.sylarix.reins.account.dto.domain.AccMainVoucherDto;
import com.sylarix.reins.account.dto.domain.AccSubVoucherDto;
import com.sylarix.reins.dto.domain.PrpjReinsSettleDetailDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeItemDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsPaymentDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsSubFeeItemDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.string.Str;
import java.text.DecimalFormat;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * Builds the sub-voucher entries for reinsurance vouchers into accSubVoucherCol, and each create
 * method then calls saveAccount.
 */
public class AccReinsVoucherCreate {

	// 分单据信息
	private Collection accSubVoucherCol = new Vector();
	
	private PrpjReinsSettleDetailDto prpjReinsSettleDetailDto = new PrpjReinsSettleDetailDto();
	
	/**
	 * 根据帐单类型、合约类型和帐单项目查找实收实付科目，
	 * 填入分录的科目代码、明细索引和借贷方向
	 */
public AccSubVoucherSchema getRealCPSubVoucher(DbPool dbpool,PrpJreinsPaymentDto iprpJreinsPaymentDto,PrpJreinsFeeItemDto iprpJreinsFeeItemDto,AccSubVoucherSchema iAccSubVoucherSchema) throws Exception{
		String itemCode = "";
		// Account type 13 looks up rows with ArticleFlag 3; all other types use 0.
		String ArticleFlag = "0";
		if("13".equals(iprpJreinsPaymentDto.getAccType())){
			ArticleFlag = "3";
		}
		String accItemCode = iprpJreinsFeeItemDto.getItemCode();
		//项目08、09按01取科目
		if("08".equals(iprpJreinsFeeItemDto.getItemCode()) || "09".equals(iprpJreinsFeeItemDto.getItemCode())){
			accItemCode = "01";
		}
		String strWherePart = " AccYear = '"+quoteLiteral(iprpJreinsPaymentDto.getUwYear())
				+"' AND OptType='"+quoteLiteral(iprpJreinsPaymentDto.getOptType())
				+"' AND AccType='"+quoteLiteral(iprpJreinsPaymentDto.getAccType())
				+"' AND TreatyType='"+quoteLiteral(iprpJreinsPaymentDto.getTreatyType())
				+"' AND AccItemCode='"+quoteLiteral(accItemCode)
				+"' AND VoucherType='0' "
				+" AND ArticleFlag ='"+ArticleFlag+"' ";
		BLPrpDartItemFacade artItemFacade = new BLPrpDartItemFacade();
		Vector artItemVec = new Vector();
		artItemVec = new Vector(artItemFacade.findByConditions(strWherePart));
		// If no item row matches, an exception is thrown, so a missing configuration stops the
		// voucher instead of producing an entry with no item code.
		if(artItemVec.size()==0){
			throw new UserException(-98,-1167,"AccReinsVoucherCreate.getRealCPSubVoucher",
					"没有找到业务类型"+iprpJreinsPaymentDto.getOptType()
					+",帐单类型"+iprpJreinsPaymentDto.getAccType()
					+",合约类型"+iprpJreinsPaymentDto.getTreatyType()
					+"，帐单项目"+accItemCode
					+"对应的实收实付科目代码 ");
		}
		// Only the first matching row is used; any further rows for the same conditions are
		// ignored.
		itemCode = ((PrpDartItemDto)artItemVec.get(0)).getItemCode();
		//科目代码较长时，前4位为科目，第6位起为明细索引
		if(itemCode.length()>=5){
			iAccSubVoucherSchema.setItemCode(itemCode.substring(0,4));
			iAccSubVoucherSchema.setDirectionIdx(itemCode.substring(5));
		}else{
			iAccSubVoucherSchema.setItemCode(itemCode);
		}
		// The item flag decides the direction. Callers post an amount only for D or C.
		iAccSubVoucherSchema.setFlag(((PrpDartItemDto)artItemVec.get(0)).getItemFlag());
		return iAccSubVoucherSchema;
	}

	/**
	 * 将值转为SQL字符串常量内容，单引号加倍
	 */
	private static String quoteLiteral(Object value){
		// A null value becomes the text null, so inside the quotes it matches the string 'null'
		// rather than SQL NULL.
		if(value == null){
			return "null";
		}
		// Doubling single quotes keeps a value such as O'Neil inside its literal, as O''Neil.
		return value.toString().replace("'", "''");
	}

	/**
	 * 功能描述：
	 * 生成再保合约结清帐凭证，每个费用项目生成两条分录
	 */   
public void createVoucherReinsTreatyClean(DbPool dbpool,AccMainVoucherDto iAccMainVoucherDto) throws Exception{
		setAccMainVoucherDto(iAccMainVoucherDto);
		AccSubVoucherDto accSubVoucherDto = null;
		//合同层的数据, 从再保合同分单获取
		Iterator feeIterator = getReinsFeeItemVec().iterator();
		while(feeIterator.hasNext()){
			PrpJreinsSubFeeItemDto reinsFeeItemDto = (PrpJreinsSubFeeItemDto)feeIterator.next();
			String strAccYear = reinsFeeItemDto.getUwYear();
			String strOptType = reinsFeeItemDto.getOptType();
			String strAccType = reinsFeeItemDto.getAccType();
			String strTreatyType = reinsFeeItemDto.getTreatyType();
			String strAccItemCode = reinsFeeItemDto.getItemCode();
			reinsFeeItemDto.getReinsCode();

			accSubVoucherDto = new AccSubVoucherDto();
			//构造合同实收分单部分－实收科目
			getSubVoucherItem(strAccYear,strOptType,strAccType,strTreatyType,strAccItemCode,"0","2",
					accSubVoucherDto);	
			accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
			accSubVoucherDto.setF01(reinsFeeItemDto.getClassCode());
			accSubVoucherDto.setF05(reinsFeeItemDto.getRiskCode());
			accSubVoucherDto.setF12(reinsFeeItemDto.getBusinessType1());
			accSubVoucherDto.setF22(reinsFeeItemDto.getReinsCode());
			accSubVoucherDto.setF21(reinsFeeItemDto.getFReinsCode());
			accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
			accSubVoucherDto.setF28(reinsFeeItemDto.getComCode());
			accSubVoucherDto.setRemark("转"+reinsFeeItemDto.getAccPeriod()+"再保合约结清帐");
			accSubVoucherDto.setCurrency(reinsFeeItemDto.getCurrency1());
			double dblExchangeRate = PubTools.getExchangeRate(dbpool,reinsFeeItemDto.getCurrency1(),"CNY",iAccMainVoucherDto.getVoucherDate()+"");
			// The CNY amount is the rate times the original amount, rounded to 2 places. For
			// example, rate 7.1 and 100.005 give 710.04. The source side keeps the unconverted
			// amount.
			double dbplanFeeCNY = Str.round(dblExchangeRate*reinsFeeItemDto.getItemValue(),2);
			accSubVoucherDto.setExchangeRate(dblExchangeRate);
			accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
			accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());	
			accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
					accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
					accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
			// A flag other than D or C leaves the entry with no amount, but it is still added. A
			// null flag throws here.
			if(accSubVoucherDto.getFlag().equals("D")){
				accSubVoucherDto.setDebitDest(dbplanFeeCNY);
				accSubVoucherDto.setDebitSource(reinsFeeItemDto.getItemValue());
			}else if(accSubVoucherDto.getFlag().equals("C")){
				accSubVoucherDto.setCreditDest(dbplanFeeCNY);
				accSubVoucherDto.setCreditSource(reinsFeeItemDto.getItemValue());
			}
			
			accSubVoucherCol.add(accSubVoucherDto);
						
			accSubVoucherDto = new AccSubVoucherDto();
			//构造合同实收费用分单部分－费用科目
			getSubVoucherItem(strAccYear,strOptType,strAccType,strTreatyType,strAccItemCode,"1","0",
					accSubVoucherDto);	
			accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
			accSubVoucherDto.setF01(reinsFeeItemDto.getClassCode());
			accSubVoucherDto.setF05(reinsFeeItemDto.getRiskCode());
			accSubVoucherDto.setF22(reinsFeeItemDto.getReinsCode());
			accSubVoucherDto.setF21(reinsFeeItemDto.getFReinsCode());
			accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
			accSubVoucherDto.setF28(reinsFeeItemDto.getComCode());
			accSubVoucherDto.setF12(reinsFeeItemDto.getBusinessType1());
			accSubVoucherDto.setRemark("转"+reinsFeeItemDto.getAccPeriod()+"再保合约结清帐");
			accSubVoucherDto.setCurrency(reinsFeeItemDto.getCurrency1());
			accSubVoucherDto.setExchangeRate(1);
			accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
			accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
			accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
					accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
					accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
			dblExchangeRate = PubTools.getExchangeRate(dbpool,reinsFeeItemDto.getCurrency1(),"CNY",iAccMainVoucherDto.getVoucherDate()+"");
			dbplanFeeCNY = Str.round(dblExchangeRate*reinsFeeItemDto.getItemValue(),2);
			accSubVoucherDto.setExchangeRate(dblExchangeRate);
				
			if(accSubVoucherDto.getFlag().equals("D")){
				accSubVoucherDto.setDebitDest(dbplanFeeCNY);
				accSubVoucherDto.setDebitSource(reinsFeeItemDto.getItemValue());
			}else if(accSubVoucherDto.getFlag().equals("C")){
				accSubVoucherDto.setCreditDest(dbplanFeeCNY);
				accSubVoucherDto.setCreditSource(reinsFeeItemDto.getItemValue());
			}
			
			accSubVoucherCol.add(accSubVoucherDto);
		}
		
		saveAccount(dbpool);
	}
	/**
	 * 功能描述：生成合约分入凭证，每个费用项目生成费用分录和科目分录
	 */ 
	
public void createTtyRInSVoucher(DbPool dbpool,DBManager dbManager,AccMainVoucherDto iAccMainVoucherDto,String iAccPeriod,String yearMonth,String cpTreatyNo) throws UserException,Exception{
		setAccMainVoucherDto(iAccMainVoucherDto);
		String strAccYear="";
		String strOptType="";
		String strAccType="";
		String strTreatyType="";
		String strAccItemCode="";
		String strRemark = "";
		AccSubVoucherDto accSubVoucherDto = null;
		//合同层的数据, 从再保合同分单获取
		Iterator feeIterator = getReinsFeeItemVec().iterator();
		
		while(feeIterator.hasNext()){
			double debitDest = 0, creditDest =0;
			PrpJreinsFeeItemDto reinsFeeItemDto = (PrpJreinsFeeItemDto)feeIterator.next();
			
			strAccYear = reinsFeeItemDto.getUwYear();
			strOptType = reinsFeeItemDto.getOptType();
			strAccType = reinsFeeItemDto.getAccType();
			strTreatyType = reinsFeeItemDto.getTreatyType();
			
			if("01".equals(reinsFeeItemDto.getItemCode())){
				strAccItemCode = reinsFeeItemDto.getItemCode();
			} else {
				// Every item except 01 is looked up with its sign flag appended, so "02" with flag
				// "-" is looked up as "02-". The flag must be non-null for these items, or trim()
				// throws.
				strAccItemCode = reinsFeeItemDto.getItemCode()+reinsFeeItemDto.getFlag().trim();	//项目代码分正负数时,要在费用项目代码后面加上正负数标志"+" or "-"
			}
			strRemark = reinsFeeItemDto.getAccPeriod();
			/*****************************************费用用途部分********************************************/
			accSubVoucherDto = new AccSubVoucherDto();
			//构造合同实交费用分单部分-实交科目
			getSubVoucherItem(strAccYear,strOptType,strAccType,strTreatyType,strAccItemCode,"0","1",accSubVoucherDto);
			accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
			accSubVoucherDto.setF01(reinsFeeItemDto.getClassCode());
			accSubVoucherDto.setF05(reinsFeeItemDto.getRiskCode());
			accSubVoucherDto.setF12(reinsFeeItemDto.getBusinessType1());
			// Only an empty reinsurer code is replaced by RA9999. A null code fails equals("") and
			// is passed through unchanged.
			if("".equals(reinsFeeItemDto.getReinsCode())){
				accSubVoucherDto.setF22("RA9999");
			}else{
				accSubVoucherDto.setF22(reinsFeeItemDto.getReinsCode());
			}
			if("".equals(reinsFeeItemDto.getFReinsCode())){
				accSubVoucherDto.setF21("RA9999");
			}else{
				accSubVoucherDto.setF21(reinsFeeItemDto.getFReinsCode());
			}
			accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
			accSubVoucherDto.setF28(reinsFeeItemDto.getComCode());
			accSubVoucherDto.setRemark("转"+cpTreatyNo+strRemark+"合约分入凭证");
			accSubVoucherDto.setCurrency(reinsFeeItemDto.getCurrency1());
			double dblExchangeRate = PubTools.getExchangeRate(dbpool,reinsFeeItemDto.getCurrency1(),"CNY",iAccMainVoucherDto.getVoucherDate()+"");
			double dbplanFeeCNY = Str.round(dblExchangeRate*reinsFeeItemDto.getItemValue(),2);
			accSubVoucherDto.setExchangeRate(dblExchangeRate);
			accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
			accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
			accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
					accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
					accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
					
			if(accSubVoucherDto.getFlag().equals("D")){
				accSubVoucherDto.setDebitDest(dbplanFeeCNY);
				accSubVoucherDto.setDebitSource(reinsFeeItemDto.getItemValue());
				debitDest = dbplanFeeCNY;
			}else if(accSubVoucherDto.getFlag().equals("C")){
				accSubVoucherDto.setCreditDest(dbplanFeeCNY);
				accSubVoucherDto.setCreditSource(reinsFeeItemDto.getItemValue());
				creditDest = dbplanFeeCNY;
			}
			
			accSubVoucherCol.add(accSubVoucherDto);
			/***************************************科目部分*********************************************/
			accSubVoucherDto = new AccSubVoucherDto();
			//构造合同实交分单部分－合约分入科目
			getSubVoucherItem(strAccYear,strOptType,strAccType,strTreatyType,strAccItemCode,"1","1",accSubVoucherDto);	
			accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
			accSubVoucherDto.setF01(reinsFeeItemDto.getClassCode());
			accSubVoucherDto.setF05(reinsFeeItemDto.getRiskCode());
			if("".equals(reinsFeeItemDto.getReinsCode())){
				accSubVoucherDto.setF22("RA9999");
			}else{
				accSubVoucherDto.setF22(reinsFeeItemDto.getReinsCode());
			}	//再保人代码为空时填RA9999
			if("".equals(reinsFeeItemDto.getFReinsCode())){
				accSubVoucherDto.setF21("RA9999");
			}else{
				accSubVoucherDto.setF21(reinsFeeItemDto.getFReinsCode());
			}
			accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
			accSubVoucherDto.setF28(reinsFeeItemDto.getComCode());
			accSubVoucherDto.setF12(reinsFeeItemDto.getBusinessType1());
			accSubVoucherDto.setRemark("转"+cpTreatyNo+strRemark+"合约分入凭证");
			accSubVoucherDto.setCurrency(reinsFeeItemDto.getCurrency1());
			dblExchangeRate = PubTools.getExchangeRate(dbpool,reinsFeeItemDto.getCurrency1(),"CNY",iAccMainVoucherDto.getVoucherDate()+"");
			dbplanFeeCNY = Str.round(dblExchangeRate*reinsFeeItemDto.getItemValue(),2);
			accSubVoucherDto.setExchangeRate(dblExchangeRate);
			
			accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
			accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
			accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
					accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
					accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
					
			if(accSubVoucherDto.getFlag().equals("D")){
				accSubVoucherDto.setDebitDest(dbplanFeeCNY);
				accSubVoucherDto.setDebitSource(reinsFeeItemDto.getItemValue());
			}else if(accSubVoucherDto.getFlag().equals("C")){
				accSubVoucherDto.setCreditDest(dbplanFeeCNY);
				accSubVoucherDto.setCreditSource(reinsFeeItemDto.getItemValue());
			}
			
			accSubVoucherCol.add(accSubVoucherDto);
		}
		
		// The collection is an instance field that is checked only after the loop, so this fails
		// when no fee items were supplied.
		if(accSubVoucherCol.size()==0){
			throw new UserException(-98,-2027,"AccReinfVoucherCreate.createSVoucher()");
		}
		saveAccount(dbpool);
	}
	/**
	 * 生成进项发票凭证，按发票税额逐条生成分录
	 */
	
public void createInvoiceVoucher(DbPool dbpool,AccMainVoucherDto iAccMainVoucherDto) throws UserException,Exception{
		setAccMainVoucherDto(iAccMainVoucherDto);
		
		//根据核算中心代码查询机构信息
		BLPrpDcompanyFacade blPrpDcompanyFacade = new BLPrpDcompanyFacade();
		PrpDcompanyDto prpDcompanyDto = new PrpDcompanyDto();
		prpDcompanyDto = blPrpDcompanyFacade.findByPrimaryKey(iAccMainVoucherDto.getCenterCode());
		
		String strAccYear="";
		String strOptType="";
		String strAccType="";
		String strTreatyType="";
		String strAccItemCode="";
		String strRemark = "";
		AccSubVoucherDto accSubVoucherDto = null;
		Iterator invoiceDedIterator = getInvocietemVec().iterator();
		
		while(invoiceDedIterator.hasNext()){
			// This local variable shadows the field of the same name, so the field is never set by
			// this loop.
			PrpjReinsSettleDetailDto prpjReinsSettleDetailDto = (PrpjReinsSettleDetailDto)invoiceDedIterator.next();
			
			strAccYear = prpjReinsSettleDetailDto.getUwYear();
			strOptType = prpjReinsSettleDetailDto.getType();
			strAccType = prpjReinsSettleDetailDto.getAccType();
			// Invoice entries always look up items under treaty type 91, whatever the settlement
			// detail holds.
			strTreatyType = "91";
			strAccItemCode = prpjReinsSettleDetailDto.getAccItemCode();
					   
			//构造发票部分
			accSubVoucherDto = new AccSubVoucherDto();
			getSubVoucherItem(strAccYear,strOptType,strAccType,strTreatyType,strAccItemCode,"0","0",accSubVoucherDto);
			accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
			accSubVoucherDto.setF05(prpjReinsSettleDetailDto.getRiskCode());
			accSubVoucherDto.setF28(AppConfig.get("sysconst.VOUCHERCOMCODE"));	
			accSubVoucherDto.setRemark("进项发票凭证");
			accSubVoucherDto.setCurrency(prpjReinsSettleDetailDto.getCurrency());
			double dblExchangeRate = PubTools.getExchangeRate(dbpool,prpjReinsSettleDetailDto.getCurrency(),"CNY",iAccMainVoucherDto.getVoucherDate()+"");
			// Only the VAT tax total is posted, converted to CNY and rounded to 2 places.
			double dbplanFeeCNY = Str.round(dblExchangeRate*prpjReinsSettleDetailDto.getSumVatTax(),2);
			accSubVoucherDto.setExchangeRate(dblExchangeRate);
			accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
			accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
			accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
					accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
					accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
					
			// Both the source and destination amounts take the CNY value, not the
			// original-currency tax. Using "D".equals means a null flag posts nothing instead of
			// throwing.
			if("D".equals(accSubVoucherDto.getFlag())){
				accSubVoucherDto.setDebitDest(dbplanFeeCNY);
				accSubVoucherDto.setDebitSource(dbplanFeeCNY);
				
			}else if("C".equals(accSubVoucherDto.getFlag())){
				accSubVoucherDto.setCreditDest(dbplanFeeCNY);
				accSubVoucherDto.setCreditSource(dbplanFeeCNY);
			}
			
			accSubVoucherCol.add(accSubVoucherDto);
		}
		
		// The collection is checked only after the loop, so this fails when no invoice details
		// were supplied.
		if(accSubVoucherCol.size()==0){
			throw new UserException(-98,-2027,"AccReinfVoucherCreate.createSVoucher()");
		}
		saveAccount(dbpool);
	}
	
    /**
     * 保留2位小数转换为字符串
     */
    public static String formatFloatNumber(double value) {
        // Zero is returned as a literal because the pattern has no required integer digit and
        // would print ".00". For the same reason, a non-zero value below 1 loses its leading zero:
        // 0.5 gives ".50", while 1234.5 gives "1234.50".
        if(value != 0.00){
            java.text.DecimalFormat df = new java.text.DecimalFormat("########.00");
            return df.format(value);
        }else
            return "0.00";

    }
}
