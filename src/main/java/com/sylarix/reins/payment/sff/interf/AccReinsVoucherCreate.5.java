package com.sylarix.reins.payment.sff.interf;

import com.sylarix.platform.bl.facade.BLPrpDcompanyFacade;
import com.sylarix.platform.dto.domain.PrpDcompanyDto;
import com.sylarix.prpall.pubfun.PubTools;
import com.sylarix.reins.account.dto.domain.AccMainVoucherDto;
import com.sylarix.reins.account.dto.domain.AccSubVoucherDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeItemDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsSubFeeItemDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.string.Str;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * Builds accounting sub-voucher entries for reinsurance fees and posts the
 * balancing line against the upper company.
 */

public class AccReinsVoucherCreate {
    
    /**
     * Every sub-voucher line built by the create methods is added here before saveAccount is
     * called. Nothing in this class clears it, so lines from an earlier call on the same instance
     * are still present.
     */
    private Collection accSubVoucherCol = new Vector();

	/**
	 * 对内正式帐 本级凭证
	 */
	public void createBVoucher(DbPool dbpool,AccMainVoucherDto iAccMainVoucherDto) throws Exception{
		this.setAccMainVoucherDto(iAccMainVoucherDto);
		AccSubVoucherDto accSubVoucherDto = null;
		PrpJreinsSubFeeItemDto prpJreinsSubFeeItemDto = null;
		double dblPayValue        = 0;  //差额合计
		BLPrpDcompanyFacade blPrpDcompanyFacade=new BLPrpDcompanyFacade();
		PrpDcompanyDto prpDcompanyDto = new PrpDcompanyDto();
		// The centre's company level decides later whether the voucher is saved. Level "1" ends in
		// an exception.
		prpDcompanyDto = blPrpDcompanyFacade.findByPrimaryKey(iAccMainVoucherDto.getCenterCode());
		
		
		String strAccYear = "";
		String strOptType = "";
		String strAccType = "";
		String strTreatyType = "";
		String strAccItemCode = "";
		String strRemark = "";
		Iterator iterator = this.getReinsFeeItemVec().iterator();

		while(iterator.hasNext()){
			 double dbplanFeeCNY = 0;
			double dblDebitDest   = 0;
			double dblCreditDest  = 0;
			prpJreinsSubFeeItemDto = (PrpJreinsSubFeeItemDto)iterator.next();
			// These values are assigned before the 08/09 check. So if the last item is skipped,
			// the balancing line still uses that item's year, option type and remark. With an
			// empty list they stay "" and the balancing amount is 0.
			strAccYear = prpJreinsSubFeeItemDto.getUwYear();
			strOptType = prpJreinsSubFeeItemDto.getOptType();
			strAccType = prpJreinsSubFeeItemDto.getAccType();
			strTreatyType = prpJreinsSubFeeItemDto.getTreatyType();
			strAccItemCode = prpJreinsSubFeeItemDto.getItemCode();
			strRemark = prpJreinsSubFeeItemDto.getAccPeriod();
			if(strRemark==null||"".equals(strRemark)){
				strRemark = prpJreinsSubFeeItemDto.getPayAccNo();
			}
			
			//科目代码08、09不生成科目
			if("08".equals(strAccItemCode)||"09".equals(strAccItemCode)){
				continue;
			}
		
			accSubVoucherDto = new AccSubVoucherDto();
			// getSubVoucherItem fills the flag that decides below whether the amount goes to debit
			// or credit.
			this.getSubVoucherItem(strAccYear, strOptType, "02", strTreatyType, strAccItemCode,"0","0",accSubVoucherDto);
			accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
			//分类
			accSubVoucherDto.setF01(prpJreinsSubFeeItemDto.getClassCode());	
			//险种代码
			accSubVoucherDto.setF05(prpJreinsSubFeeItemDto.getRiskCode());
			if("0310".equals(prpJreinsSubFeeItemDto.getRiskCode())){
				//业务分类   
				accSubVoucherDto.setF12(prpJreinsSubFeeItemDto.getBusinessType1());
			}else{
				//业务分类 
				accSubVoucherDto.setF12(prpJreinsSubFeeItemDto.getBusinessType1());
			}
			//再保险公司
			accSubVoucherDto.setF22(prpJreinsSubFeeItemDto.getReinsCode());	
			//集团客户代码
			accSubVoucherDto.setF21(prpJreinsSubFeeItemDto.getFReinsCode());
			//自定义部门维
			accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
			//出单机构
			accSubVoucherDto.setF28(prpJreinsSubFeeItemDto.getComCode());       
						
			accSubVoucherDto.setRemark("转"+strRemark+"的对内正式帐本级凭证");
			accSubVoucherDto.setCurrency(prpJreinsSubFeeItemDto.getCurrency1());
			// The voucher date is turned into a string for the rate lookup. Each item is converted
			// at that single date.
			double dblExchangeRate = PubTools.getExchangeRate(dbpool,prpJreinsSubFeeItemDto.getCurrency1(), "CNY", iAccMainVoucherDto.getVoucherDate()+"");

			// The CNY amount is rounded to 2 places per line, e.g. rate 7.1234 × 100 = 712.34. The
			// source amount keeps the unconverted item value.
			dbplanFeeCNY = Str.round(dblExchangeRate*prpJreinsSubFeeItemDto.getItemValue(),2);
			accSubVoucherDto.setExchangeRate(dblExchangeRate);
			accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
			accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
			accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
			accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
			accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
			// A flag other than "D" or "C" leaves both amounts unset. That line then adds nothing
			// to the running difference.
			if(accSubVoucherDto.getFlag().equals("D")){
				accSubVoucherDto.setDebitDest(dbplanFeeCNY);
				accSubVoucherDto.setDebitSource(prpJreinsSubFeeItemDto.getItemValue());
				dblDebitDest = dbplanFeeCNY;
			}else if(accSubVoucherDto.getFlag().equals("C")){
				accSubVoucherDto.setCreditDest(dbplanFeeCNY);
				accSubVoucherDto.setCreditSource(prpJreinsSubFeeItemDto.getItemValue());
				dblCreditDest = dbplanFeeCNY;
			}
			accSubVoucherCol.add(accSubVoucherDto);
			// The sign depends on the option type. For type "1", a 100.00 credit adds +100.00. For
			// any other type, the same credit adds −100.00.
			if("1".equals(strOptType))
				dblPayValue += dblCreditDest-dblDebitDest;
			else	
				dblPayValue += dblDebitDest-dblCreditDest;
		}
		
		//平衡分录
		accSubVoucherDto = new AccSubVoucherDto();
		accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
		// strRemark here is the value left by the last item read.
		accSubVoucherDto.setRemark("转"+strRemark+"的对内正式帐本级凭证");
		accSubVoucherDto.setCurrency("CNY");
		accSubVoucherDto.setExchangeRate(1);
		accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
		accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
		accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
		accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
		accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
		
		
		// Level "1" has no upper company, so no balancing line is possible. The exception is
		// thrown after the item lines were added to accSubVoucherCol but before saveAccount runs.
		if(!"1".equals(prpDcompanyDto.getComLevel())){//获取上级公司
			accSubVoucherDto.setF22(prpDcompanyDto.getUpperComCode());
			// Level "2" balances against item code 91. Every other level except "1" uses 92.
			strAccItemCode = "92";
			if("2".equals(prpDcompanyDto.getComLevel()))
				strAccItemCode = "91";
			// The treaty type is fixed to "00" for the balancing line. The year and option type
			// come from the last item read.
			this.getSubVoucherItem(strAccYear, strOptType, "02", "00", strAccItemCode,"0","0",accSubVoucherDto);

			// Summing doubles drifts, e.g. 0.1 + 0.2 gives 0.30000000000000004. Rounding HALF_UP
			// to 2 places turns that into 0.30.
			BigDecimal   bd   =   new   BigDecimal(dblPayValue); 
		  bd   =   bd.setScale(2,   RoundingMode.HALF_UP); 
		double dblSource = bd.doubleValue();
			 
			if(accSubVoucherDto.getFlag().equals("D")){	
				// The balancing line is in CNY at rate 1, so the source and dest amounts are
				// equal.
				accSubVoucherDto.setDebitDest(dblSource);
				accSubVoucherDto.setDebitSource(dblSource);
			}else if(accSubVoucherDto.getFlag().equals("C")){
				accSubVoucherDto.setCreditDest(dblSource);
				accSubVoucherDto.setCreditSource(dblSource);
			}
			accSubVoucherCol.add(accSubVoucherDto);
			
			this.saveAccount(dbpool);
		}
		else{
			throw new UserException(-1,-2024,"级别：" + prpDcompanyDto.getComLevel() + "--再保对内正式帐生成本级凭证");
		}

	}
	
	/**
	 * 对内正式帐 本级凭证
	 */
	public void createLFBVoucherOld(DbPool dbpool,AccMainVoucherDto iAccMainVoucherDto) throws Exception{
		this.setAccMainVoucherDto(iAccMainVoucherDto);
		AccSubVoucherDto accSubVoucherDto = null;
		PrpJreinsFeeItemDto prpJreinsFeeItemDto = null;
		double dblPayValue        = 0;  //差额合计
		BLPrpDcompanyFacade blPrpDcompanyFacade=new BLPrpDcompanyFacade();
		PrpDcompanyDto prpDcompanyDto = new PrpDcompanyDto();
		prpDcompanyDto = blPrpDcompanyFacade.findByPrimaryKey(iAccMainVoucherDto.getCenterCode());
		
		
		String strAccYear = "";
		String strOptType = "";
		String strAccType = "";
		String strTreatyType = "";
		String strAccItemCode = "";
		String strRemark = "";
		Iterator iterator = this.getReinsFeeItemVec().iterator();

		while(iterator.hasNext()){
			 double dbplanFeeCNY = 0;
			double dblDebitDest   = 0;
			double dblCreditDest  = 0;
			prpJreinsFeeItemDto = (PrpJreinsFeeItemDto)iterator.next();
			strAccYear = prpJreinsFeeItemDto.getUwYear();
			strOptType = prpJreinsFeeItemDto.getOptType();
			strAccType = prpJreinsFeeItemDto.getAccType();
			strTreatyType = prpJreinsFeeItemDto.getTreatyType();
			strAccItemCode = prpJreinsFeeItemDto.getItemCode();
			strRemark = prpJreinsFeeItemDto.getAccPeriod();
			if(strRemark==null||"".equals(strRemark)){
				strRemark = prpJreinsFeeItemDto.getPayAccNo();
			}
			
			//科目代码08、09不生成科目
			if("08".equals(strAccItemCode)||"09".equals(strAccItemCode)){
				continue;
			}
			
			accSubVoucherDto = new AccSubVoucherDto();
			// The item's own account type is used here, not the fixed "02".
			this.getSubVoucherItem(strAccYear, strOptType, strAccType, strTreatyType, strAccItemCode,"0","0",accSubVoucherDto);
			accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
			//分类
			accSubVoucherDto.setF01(prpJreinsFeeItemDto.getClassCode());	
			//险种代码
			accSubVoucherDto.setF05(prpJreinsFeeItemDto.getRiskCode());
			//业务分类 
			accSubVoucherDto.setF12(prpJreinsFeeItemDto.getBusinessType1());
			//再保险公司
			accSubVoucherDto.setF22(prpJreinsFeeItemDto.getReinsCode());	
			//集团客户代码
			accSubVoucherDto.setF21(prpJreinsFeeItemDto.getFReinsCode());
			//自定义部门维
			accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
			//出单机构
			accSubVoucherDto.setF28(prpJreinsFeeItemDto.getComCode());       
						
			accSubVoucherDto.setRemark("转"+strRemark+"的对内正式帐本级凭证");
			accSubVoucherDto.setCurrency(prpJreinsFeeItemDto.getCurrency1());
			double dblExchangeRate = PubTools.getExchangeRate(dbpool,prpJreinsFeeItemDto.getCurrency1(), "CNY", iAccMainVoucherDto.getVoucherDate()+"");

			dbplanFeeCNY = Str.round(dblExchangeRate*prpJreinsFeeItemDto.getItemValue(),2);
			accSubVoucherDto.setExchangeRate(dblExchangeRate);
			accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
			accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
			accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
			accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
			accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
			if(accSubVoucherDto.getFlag().equals("D")){
				accSubVoucherDto.setDebitDest(dbplanFeeCNY);
				accSubVoucherDto.setDebitSource(prpJreinsFeeItemDto.getItemValue());
				dblDebitDest = dbplanFeeCNY;
			}else if(accSubVoucherDto.getFlag().equals("C")){
				accSubVoucherDto.setCreditDest(dbplanFeeCNY);
				accSubVoucherDto.setCreditSource(prpJreinsFeeItemDto.getItemValue());
				dblCreditDest = dbplanFeeCNY;
			}
			accSubVoucherCol.add(accSubVoucherDto);
			if("1".equals(strOptType))
				dblPayValue += dblCreditDest-dblDebitDest;
			else	
				dblPayValue += dblDebitDest-dblCreditDest;
		}
		
		//平衡分录
		accSubVoucherDto = new AccSubVoucherDto();
		accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
		accSubVoucherDto.setRemark("转"+strRemark+"的对内正式帐本级凭证");
		accSubVoucherDto.setCurrency("CNY");
		accSubVoucherDto.setExchangeRate(1);
		accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
		accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
		accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
		accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
		accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
		
		
		if(!"1".equals(prpDcompanyDto.getComLevel())){//获取上级公司
			accSubVoucherDto.setF22(prpDcompanyDto.getUpperComCode());
			strAccItemCode = "92";
			if("2".equals(prpDcompanyDto.getComLevel()))
				strAccItemCode = "91";
			// The account type here is the last item's, like the year and option type.
			this.getSubVoucherItem(strAccYear, strOptType, strAccType, "00", strAccItemCode,"0","0",accSubVoucherDto);
			
			// There is no 2-place rounding here, so floating-point drift in the sum reaches the
			// balancing line.
			double dblSource = dblPayValue;
			if(accSubVoucherDto.getFlag().equals("D")){	
				accSubVoucherDto.setDebitDest(dblSource);
				accSubVoucherDto.setDebitSource(dblSource);
			}else if(accSubVoucherDto.getFlag().equals("C")){
				accSubVoucherDto.setCreditDest(dblSource);
				accSubVoucherDto.setCreditSource(dblSource);
			}
			accSubVoucherCol.add(accSubVoucherDto);
			
			this.saveAccount(dbpool);
		}
		else{
			throw new UserException(-1,-2024,"级别：" + prpDcompanyDto.getComLevel() + "--再保对内正式帐生成本级凭证");
		}

	}
	
	
	/**
	 * 超赔 本级凭证
	 */
	public void createCPBVoucher(DbPool dbpool,AccMainVoucherDto iAccMainVoucherDto) throws Exception{
		this.setAccMainVoucherDto(iAccMainVoucherDto);
		AccSubVoucherDto accSubVoucherDto = null;
		PrpJreinsFeeItemDto prpJreinsFeeItemDto = null;
		double dblPayValue        = 0;  //差额合计
		BLPrpDcompanyFacade blPrpDcompanyFacade=new BLPrpDcompanyFacade();
		PrpDcompanyDto prpDcompanyDto = new PrpDcompanyDto();
		prpDcompanyDto = blPrpDcompanyFacade.findByPrimaryKey(iAccMainVoucherDto.getCenterCode());
		
		
		String strAccYear = "";
		String strOptType = "";
		String strAccType = "";
		String strTreatyType = "";
		String strAccItemCode = "";
		String strRemark = "";
		Iterator iterator = this.getReinsFeeItemVec().iterator();

		while(iterator.hasNext()){
			 double dbplanFeeCNY = 0;
			double dblDebitDest   = 0;
			double dblCreditDest  = 0;
			prpJreinsFeeItemDto = (PrpJreinsFeeItemDto)iterator.next();
			strAccYear = prpJreinsFeeItemDto.getUwYear();
			strOptType = prpJreinsFeeItemDto.getOptType();
			strAccType = prpJreinsFeeItemDto.getAccType();
			strTreatyType = prpJreinsFeeItemDto.getTreatyType();
			strAccItemCode = prpJreinsFeeItemDto.getItemCode();
			strRemark = prpJreinsFeeItemDto.getAccPeriod();
			if(strRemark==null||"".equals(strRemark)){
				strRemark = prpJreinsFeeItemDto.getPayAccNo();
			}
			
			// This object is created before the 08/09 check and is simply dropped when the item is
			// skipped.
			accSubVoucherDto = new AccSubVoucherDto();
			//科目代码08、09不生成科目
			if("08".equals(strAccItemCode)||"09".equals(strAccItemCode)){
				continue;
			}
			
			this.getSubVoucherItem(strAccYear, strOptType, strAccType, strTreatyType, strAccItemCode,"0","0",accSubVoucherDto);
			accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
			//分类
			accSubVoucherDto.setF01(prpJreinsFeeItemDto.getClassCode());	
			//险种代码
			accSubVoucherDto.setF05(prpJreinsFeeItemDto.getRiskCode());
			//业务分类 
			accSubVoucherDto.setF12(prpJreinsFeeItemDto.getBusinessType1());
			//再保险公司
			accSubVoucherDto.setF22(prpJreinsFeeItemDto.getReinsCode());	
			//集团客户代码为空时,默认填RA9999
			   if(prpJreinsFeeItemDto.getFReinsCode()==null||"".equals(prpJreinsFeeItemDto.getFReinsCode())){
				   // A null or empty group customer code is replaced by "RA9999".
				   accSubVoucherDto.setF21("RA9999");
			   }else{
				   accSubVoucherDto.setF21(prpJreinsFeeItemDto.getFReinsCode());
			   }
			//自定义部门维
			accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
			//出单机构
			accSubVoucherDto.setF28(prpJreinsFeeItemDto.getComCode());       
						
			accSubVoucherDto.setRemark("转超赔本级凭证");
			accSubVoucherDto.setCurrency(prpJreinsFeeItemDto.getCurrency1());
			double dblExchangeRate = PubTools.getExchangeRate(dbpool,prpJreinsFeeItemDto.getCurrency1(), "CNY", iAccMainVoucherDto.getVoucherDate()+"");

			dbplanFeeCNY = Str.round(dblExchangeRate*prpJreinsFeeItemDto.getItemValue(),2);
			accSubVoucherDto.setExchangeRate(dblExchangeRate);
			accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
			accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
			accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
			accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
			accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
			if(accSubVoucherDto.getFlag().equals("D")){
				accSubVoucherDto.setDebitDest(dbplanFeeCNY);
				accSubVoucherDto.setDebitSource(prpJreinsFeeItemDto.getItemValue());
				dblDebitDest = dbplanFeeCNY;
			}else if(accSubVoucherDto.getFlag().equals("C")){
				accSubVoucherDto.setCreditDest(dbplanFeeCNY);
				accSubVoucherDto.setCreditSource(prpJreinsFeeItemDto.getItemValue());
				dblCreditDest = dbplanFeeCNY;
			}
			accSubVoucherCol.add(accSubVoucherDto);
			if("1".equals(strOptType))
				dblPayValue += dblCreditDest-dblDebitDest;
			else	
				dblPayValue += dblDebitDest-dblCreditDest;
		}
		
		//平衡分录
		accSubVoucherDto = new AccSubVoucherDto();
		accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
		accSubVoucherDto.setRemark("转超赔本级凭证");
		accSubVoucherDto.setCurrency("CNY");
		accSubVoucherDto.setExchangeRate(1);
		accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
		accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
		accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
		accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
		accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
		
		
		if(!"1".equals(prpDcompanyDto.getComLevel())){//获取上级公司
			accSubVoucherDto.setF22(prpDcompanyDto.getUpperComCode());
			strAccItemCode = "92";
			if("2".equals(prpDcompanyDto.getComLevel()))
				strAccItemCode = "91";
			this.getSubVoucherItem(strAccYear, strOptType, strAccType, "00", strAccItemCode,"0","0",accSubVoucherDto);
			
			// The balancing amount here is also the unrounded double sum.
			double dblSource = dblPayValue;
			if(accSubVoucherDto.getFlag().equals("D")){	
				accSubVoucherDto.setDebitDest(dblSource);
				accSubVoucherDto.setDebitSource(dblSource);
			}else if(accSubVoucherDto.getFlag().equals("C")){
				accSubVoucherDto.setCreditDest(dblSource);
				accSubVoucherDto.setCreditSource(dblSource);
			}
			accSubVoucherCol.add(accSubVoucherDto);
			
			this.saveAccount(dbpool);
		}
		else{
			throw new UserException(-1,-2024,"级别：" + prpDcompanyDto.getComLevel() + "--再保超赔生成本级凭证");
		}
		
	}
	
	

}
