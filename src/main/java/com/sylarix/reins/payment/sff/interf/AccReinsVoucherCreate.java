/*
 * Builds accounting vouchers from reinsurance receipt, payment and period data and saves them
 * through BLAccVoucher. Callers first load state (a pay-ref main DTO, fee, withholding or invoice
 * items), then call one create or gen method. Most create methods look up each line's account and
 * debit or credit side in PrpDartItem through getSubVoucherItem, append AccSubVoucherDto lines to
 * the shared accSubVoucherCol and finish in saveAccount, which converts, numbers, balances and
 * saves them. genAccVoucher instead splits pay-ref details by currency and saves one voucher per
 * currency. Nothing here clears accSubVoucherCol, so lines from an earlier call stay for later
 * ones.
 */
package com.sylarix.reins.payment.sff.interf;

import com.sylarix.account.blsvr.BLAccItemDesc;
import com.sylarix.account.blsvr.BLAccMainVoucher;
import com.sylarix.account.blsvr.BLAccSubVoucher;
import com.sylarix.account.blsvr.BLAccVoucher;
import com.sylarix.account.dbsvr.DBAccBankAccount;
import com.sylarix.account.schema.AccBankAccountSchema;
import com.sylarix.account.schema.AccMainVoucherSchema;
import com.sylarix.account.schema.AccSubVoucherSchema;
import com.sylarix.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.platform.bl.facade.BLPrpDartItemFacade;
import com.sylarix.platform.bl.facade.BLPrpDcompanyFacade;
import com.sylarix.platform.dto.domain.PrpDartItemDto;
import com.sylarix.platform.dto.domain.PrpDcompanyDto;
import com.sylarix.prpall.pubfun.PubTools;
import com.sylarix.reins.account.dto.domain.AccMainVoucherDto;
import com.sylarix.reins.account.dto.domain.AccSubVoucherDto;
import com.sylarix.reins.account.dto.domain.PrpJpayRefDetailDto;
import com.sylarix.reins.account.dto.domain.PrpJvoucherNoDto;
import com.sylarix.reins.blsvr.BLFzAcc;
import com.sylarix.reins.dto.domain.PrpjReinsSettleDetailDto;
import com.sylarix.reins.dto.domain.PrpjReinsWithHoldingItemDto;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJreinsFeeItemAction;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJreinsSubFeeItemAction;
import com.sylarix.reins.payment.bl.facade.BLPrpJreinsFeeItemFacade;
import com.sylarix.reins.payment.bl.facade.BLPrpJreinsPaymentFacade;
import com.sylarix.reins.payment.dto.domain.PrpJpayRefMainDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeItemDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsPaymentDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsSubFeeItemDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utiall.blsvr.BLPrpDcompany;
import com.sylarix.utiall.dbsvr.DBPrpDcompany;
import com.sylarix.utility.SysConst;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.string.Str;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AccReinsVoucherCreate
{

	/**
	 * Class-wide logger; genAccVoucher uses it to record each failure together with the method
	 * signature before rethrowing the same exception to its caller.
	 */
	private static Log logger  = LogFactory.getLog(AccReinsVoucherCreate.class);

	/**
	 * Pay-ref detail lines (PrpJpayRefDetailDto) of the receipt or payment being vouchered.
	 * setPrpJpayRefMainDto replaces this vector with the main DTO's detail list. getVoucherCount
	 * reads element 0 without a size check, so the genAccVoucher path needs at least one detail,
	 * and genBankSubVoucher turns each matching detail into a bank or cash line.
	 */
	private Vector payRefDetailVec = new Vector();
    /**
     * Main pay-ref DTOs. setPrpJpayRefMainDto appends to this vector instead of replacing it, and
     * genAccVoucher reads only element 0, so the first main DTO ever set on the instance supplies
     * the payment date, number type, handler code, unit and identify number for every voucher the
     * instance generates.
     */
    private Vector payRefMainVec = new Vector();
    /**
     * Reinsurance payment DTOs (PrpJreinsPaymentDto) belonging to the pay-ref. getVoucherCount
     * compares each payment's original currency (currency1) with its settlement currency
     * (currency2) to decide whether extra vouchers are needed, and genSubVoucher uses the payments
     * to find their fee items and build the fee lines.
     */
    private Vector reinsPaymenVec = new Vector();

     
    private BLAccMainVoucher blAccMainVoucher = new BLAccMainVoucher();
    private BLAccSubVoucher blAccSubVoucher = new BLAccSubVoucher();
    private PrpJpayRefMainDto prpJpayRefMainDto = new PrpJpayRefMainDto();
    
    //收款工本费-总分赔费用项
    private Vector reinsFeeItemVec = new Vector();
    
    //会计凭证主表信息
    private AccMainVoucherDto accMainVoucherDto = new AccMainVoucherDto();

    //会计凭证子表信息
    private Collection accSubVoucherCol = new Vector();
    
    //税金
    private Vector reinsWithholdingItemVec = new Vector();
    
    /**
     * Settle-detail items (PrpjReinsSettleDetailDto) for createInvoiceVoucher; each element yields
     * one tax line, so the collection must be filled through setInvocietemVec before that call and
     * may hold no other type, because every element is cast.
     */
    private Collection invocietemVec = new Vector();
    
    private PrpjReinsSettleDetailDto prpjReinsSettleDetailDto = new PrpjReinsSettleDetailDto();
    
    public BLAccMainVoucher getBlAccMainVoucher() {
		return blAccMainVoucher;
	}


	public void setBlAccMainVoucher(BLAccMainVoucher blAccMainVoucher) {
		this.blAccMainVoucher = blAccMainVoucher;
	}


	public BLAccSubVoucher getBlAccSubVoucher() {
		return blAccSubVoucher;
	}


	public void setBlAccSubVoucher(BLAccSubVoucher blAccSubVoucher) {
		this.blAccSubVoucher = blAccSubVoucher;
	}


	public Vector getPayRefMainVec() {
		return payRefMainVec;
	}


	public void setPayRefMainVec(Vector payRefMainVec) {
		this.payRefMainVec = payRefMainVec;
	}


	public Vector getPayRefDetailVec() {
		return payRefDetailVec;
	}


	public void setPayRefDetailVec(Vector payRefDetailVec) {
		this.payRefDetailVec = payRefDetailVec;
	}

	public Vector getReinsPaymenVec() {
		return reinsPaymenVec;
	}


	public void setReinsPaymenVec(Vector reinsPaymenVec) {
		this.reinsPaymenVec = reinsPaymenVec;
	}
	
    
	public PrpJpayRefMainDto getPrpJpayRefMainDto() {
		return prpJpayRefMainDto;
	}

	public Vector getReinsFeeItemVec() {
		return reinsFeeItemVec;
	}


	/**
	 * The element type depends on the create method called next: createVoucher, createBVoucher and
	 * createVoucherReinsTreatyClean cast each element to PrpJreinsSubFeeItemDto, while
	 * createCPYuGuVoucher, createVoucherReinsIn, createVoucherReinsInNew, createLFBVoucherOld,
	 * createCPBVoucher, createCPInYuGuVoucher, createCPInSVoucher, createCPInSVoucherPre,
	 * createLFNVoucher, createLFSVoucher and createTtyRInSVoucher cast to PrpJreinsFeeItemDto. A
	 * mismatch throws ClassCastException at the first element.
	 */
	public void setReinsFeeItemVec(Vector reinsFeeItemVec) {
		this.reinsFeeItemVec = reinsFeeItemVec;
	}


	public AccMainVoucherDto getAccMainVoucherDto() {
		return accMainVoucherDto;
	}


	/**
	 * Every create method calls this first with its own argument, because saveAccount converts the
	 * header through getAccMainVoucherDto and afterwards writes the saved voucher number into that
	 * same DTO object; the caller therefore reads the new voucher number from the DTO it passed
	 * in.
	 */
	public void setAccMainVoucherDto(AccMainVoucherDto accMainVoucherDto) {
		this.accMainVoucherDto = accMainVoucherDto;
	}


	/**
	 * Line DTOs accumulated by the create methods. saveAccount and createWithholdingVoucher read
	 * the whole collection through this getter, so it holds every line appended since construction
	 * or since the last setAccSubVoucherCol call, not only the lines of the current create call.
	 */
	public Collection getAccSubVoucherCol() {
		return accSubVoucherCol;
	}
	
	
	/**
	 * Swapping in a new, empty collection is the only way shown in this class to build a second
	 * voucher on the same instance without carrying over earlier lines; every element must be an
	 * AccSubVoucherDto because transAccSubVoucher casts each one.
	 */
	public void setAccSubVoucherCol(Collection accSubVoucherCol) {
		this.accSubVoucherCol = accSubVoucherCol;
	}


	/**
	 * Withholding items read by createWithholdingVoucher and createWithholdingPayTaxesVoucher;
	 * both cast each element to PrpjReinsWithHoldingItemDto and walk the vector in order, and
	 * createWithholdingPayTaxesVoucher walks it twice.
	 */
	public Vector getReinsWithholdingItemVec() {
		return reinsWithholdingItemVec;
	}


	public void setReinsWithholdingItemVec(Vector reinsWithholdingItemVec) {
		this.reinsWithholdingItemVec = reinsWithholdingItemVec;
	}


	public Collection getInvocietemVec() {
		return invocietemVec;
	}


	public void setInvocietemVec(Collection invocietemVec) {
		this.invocietemVec = invocietemVec;
	}

	public PrpjReinsSettleDetailDto getPrpjReinsSettleDetailDto() {
		return prpjReinsSettleDetailDto;
	}


	public void setPrpjReinsSettleDetailDto(PrpjReinsSettleDetailDto prpjReinsSettleDetailDto) {
		this.prpjReinsSettleDetailDto = prpjReinsSettleDetailDto;
	}

	/**
	 * Entry point for the genAccVoucher path: records the main DTO, appends it to payRefMainVec,
	 * and points reinsPaymenVec and payRefDetailVec at the DTO's payment and detail collections.
	 * The casts require both getters to return Vector objects; otherwise ClassCastException is
	 * thrown, and in the payment case before the detail vector is set.
	 */
	public void setPrpJpayRefMainDto(PrpJpayRefMainDto prpJpayRefMainDto) {
		this.prpJpayRefMainDto = prpJpayRefMainDto;
		// Because this appends, calling the setter a second time keeps the first main DTO at index
		// 0; genAccVoucher keeps using that one for its header values while the detail and payment
		// vectors come from the second DTO.
		getPayRefMainVec().add(prpJpayRefMainDto);
		setReinsPaymenVec((Vector)prpJpayRefMainDto.getReinsPaymentDtos());
		setPayRefDetailVec((Vector)prpJpayRefMainDto.getDetailDtos());
	}

	
	
	/**
	 * AccMainVoucherDto dto 转换BLSchema
	 * @param accMainVoucherDto 
	 * @return BLAccMainVoucher blAccMainVoucher
	 * @throws Exception 
	 */
	private static BLAccMainVoucher transAccMainVoucher(AccMainVoucherDto accMainVoucherDto) throws Exception{
		// Builds a one-row BLAccMainVoucher from the header DTO. Dates and the auxiliary number
		// pass through +"" because the schema stores text, so a null date object becomes the text
		// "null". With a null DTO an empty schema is still added, so the result holds one row
		// either way, and saveAccount later reads row 0 of the saved header for the voucher
		// number.
		BLAccMainVoucher blAccMainVoucher = new BLAccMainVoucher();
		AccMainVoucherSchema accMainVoucherSchema = new AccMainVoucherSchema();
		if(accMainVoucherDto!=null){
			accMainVoucherSchema.setAccBookCode(accMainVoucherDto.getAccBookCode());
			accMainVoucherSchema.setAccBookType(accMainVoucherDto.getAccBookType());
			accMainVoucherSchema.setApproveDate(accMainVoucherDto.getApproveDate()+"");
			accMainVoucherSchema.setApproverBranch(accMainVoucherDto.getApproverBranch());
			accMainVoucherSchema.setApproverCode(accMainVoucherDto.getApproverCode());
			accMainVoucherSchema.setAuxNumber(accMainVoucherDto.getAuxNumber()+"");
			accMainVoucherSchema.setBranchCode(accMainVoucherDto.getBranchCode());
			accMainVoucherSchema.setCenterCode(accMainVoucherDto.getCenterCode());
			accMainVoucherSchema.setErrorReason(accMainVoucherDto.getErrorReason());
			accMainVoucherSchema.setTreatyNo(accMainVoucherDto.getTreatyNo());
			accMainVoucherSchema.setFlag(accMainVoucherDto.getFlag());
			accMainVoucherSchema.setGeneBranch(accMainVoucherDto.getGeneBranch());
			accMainVoucherSchema.setGeneCode(accMainVoucherDto.getGeneCode());
			accMainVoucherSchema.setGeneDate(accMainVoucherDto.getGeneDate()+"");
			accMainVoucherSchema.setGenerateWay(accMainVoucherDto.getGenerateWay());
			accMainVoucherSchema.setOperatorBranch(accMainVoucherDto.getOperatorBranch());
			accMainVoucherSchema.setOperatorCode(accMainVoucherDto.getOperatorCode());
			accMainVoucherSchema.setVoucherDate(accMainVoucherDto.getVoucherDate()+"");
			accMainVoucherSchema.setVoucherFlag(accMainVoucherDto.getVoucherFlag());
			accMainVoucherSchema.setVoucherNo(accMainVoucherDto.getVoucherNo());
			accMainVoucherSchema.setVoucherType(accMainVoucherDto.getVoucherType());
			accMainVoucherSchema.setYearMonth(accMainVoucherDto.getYearMonth());
		}
		blAccMainVoucher.setArr(accMainVoucherSchema);
		return  blAccMainVoucher;
	}
	
	
	/**
	 * Collection accSubVoucherCol转换BLAccSubVoucher
	 * @param  accSubVoucherCol
	 * @return BLAccSubVoucher blAccSubVoucher 
	 * @throws Exception 
	 */
	private static BLAccSubVoucher transAccSubVoucher(Collection accSubVoucherCol) throws Exception{
		// Converts each collected line DTO into a new AccSubVoucherSchema in iteration order and
		// appends it to a fresh BLAccSubVoucher, so the suffix numbers saveAccount assigns follow
		// the order in which the create methods added lines. Numeric fields pass through +"" into
		// the schema's text fields; an empty collection gives an empty BLAccSubVoucher and a null
		// one throws NullPointerException at iterator().
		BLAccSubVoucher blAccSubVoucher = new BLAccSubVoucher();
		Iterator accIterator = accSubVoucherCol.iterator();
		AccSubVoucherSchema accSubVoucherSchema = null;
		while(accIterator.hasNext()){
			AccSubVoucherDto accSubVoucherDto = (AccSubVoucherDto)accIterator.next();
			accSubVoucherSchema = new AccSubVoucherSchema();
			
			accSubVoucherSchema.setAccBookCode(accSubVoucherDto.getAccBookCode());
			accSubVoucherSchema.setAccBookType(accSubVoucherDto.getAccBookType());
			accSubVoucherSchema.setCenterCode(accSubVoucherDto.getCenterCode());
			accSubVoucherSchema.setCheckNo(accSubVoucherDto.getCheckNo());
			accSubVoucherSchema.setCreditDest(accSubVoucherDto.getCreditDest()+"");
			accSubVoucherSchema.setCreditSource(accSubVoucherDto.getCreditSource()+"");
			accSubVoucherSchema.setCurrency(accSubVoucherDto.getCurrency());
			accSubVoucherSchema.setDebitDest(accSubVoucherDto.getDebitDest()+"");
			accSubVoucherSchema.setDebitSource(accSubVoucherDto.getDebitSource()+"");
			accSubVoucherSchema.setDirectionIdx(accSubVoucherDto.getDirectionIdx());
			accSubVoucherSchema.setDirectionOther(accSubVoucherDto.getDirectionOther());
			accSubVoucherSchema.setExchangeRate(accSubVoucherDto.getExchangeRate()+"");
			accSubVoucherSchema.setF01(accSubVoucherDto.getF01());
			accSubVoucherSchema.setF02(accSubVoucherDto.getF02());
			accSubVoucherSchema.setF03(accSubVoucherDto.getF03());
			accSubVoucherSchema.setF04(accSubVoucherDto.getF04());
			accSubVoucherSchema.setF05(accSubVoucherDto.getF05());
			accSubVoucherSchema.setF06(accSubVoucherDto.getF06());
			accSubVoucherSchema.setF07(accSubVoucherDto.getF07());
			accSubVoucherSchema.setF08(accSubVoucherDto.getF08());
			accSubVoucherSchema.setF09(accSubVoucherDto.getF09());
			accSubVoucherSchema.setF10(accSubVoucherDto.getF10());
			accSubVoucherSchema.setF11(accSubVoucherDto.getF11());
			accSubVoucherSchema.setF12(accSubVoucherDto.getF12());
			accSubVoucherSchema.setF13(accSubVoucherDto.getF13());
			accSubVoucherSchema.setF14(accSubVoucherDto.getF14());
			accSubVoucherSchema.setF15(accSubVoucherDto.getF15());
			accSubVoucherSchema.setF16(accSubVoucherDto.getF16());
			accSubVoucherSchema.setF17(accSubVoucherDto.getF17());
			accSubVoucherSchema.setF18(accSubVoucherDto.getF18());
			accSubVoucherSchema.setF19(accSubVoucherDto.getF19());
			accSubVoucherSchema.setF20(accSubVoucherDto.getF20());
			accSubVoucherSchema.setF21(accSubVoucherDto.getF21());
			accSubVoucherSchema.setF22(accSubVoucherDto.getF22());
			accSubVoucherSchema.setF23(accSubVoucherDto.getF23());
			accSubVoucherSchema.setF24(accSubVoucherDto.getF24());
			accSubVoucherSchema.setF25(accSubVoucherDto.getF25());
			accSubVoucherSchema.setF26(accSubVoucherDto.getF26());
			accSubVoucherSchema.setF27(accSubVoucherDto.getF27());
			accSubVoucherSchema.setF28(accSubVoucherDto.getF28());
			accSubVoucherSchema.setF29(accSubVoucherDto.getF29());
			accSubVoucherSchema.setF30(accSubVoucherDto.getF30());
			accSubVoucherSchema.setFlag(accSubVoucherDto.getFlag());
			accSubVoucherSchema.setItemCode(accSubVoucherDto.getItemCode());
			accSubVoucherSchema.setRemark(accSubVoucherDto.getRemark());
			accSubVoucherSchema.setSuffixNo(accSubVoucherDto.getSuffixNo()+"");
			accSubVoucherSchema.setVoucherDate(accSubVoucherDto.getVoucherDate()+"");
			accSubVoucherSchema.setVoucherNo(accSubVoucherDto.getVoucherNo());
			accSubVoucherSchema.setYearMonth(accSubVoucherDto.getYearMonth());
			blAccSubVoucher.setArr(accSubVoucherSchema);
		}
		return  blAccSubVoucher;
	}
	
	/**
	 * 生成会计凭证
	 * @param dbpool 会计数据源连接池
	 * @throws UserException
	 * @throws Exception
	 */
	public Vector genAccVoucher(DbPool dbpool) throws UserException, Exception
	{
		ArrayList arrVoucher = new ArrayList();
		Vector voucherNoVec  = null;
		try
		{
			// Centre and branch both take the configured root company code, so every voucher
			// produced by this path is booked at the root company. The book code is read from
			// SysConst only when the book type is "02" and stays empty for any other type; that
			// value is also copied into each per-currency DTO below.
			String strCenterCode = AppConfig.get("sysconst.ROOTCOMCODE");
			String strBranchCode = strCenterCode;
			String strAccBookType = SysConst.getProperty("ACCBOOKTYPE");
			String strAccBookCode = "";
			if(strAccBookType.equals("02"))
				strAccBookCode = SysConst.getProperty("ACCBOOKCODE");
			// All header values come from element 0 of payRefMainVec, so setPrpJpayRefMainDto must
			// have been called before; on an empty vector get(0) throws
			// ArrayIndexOutOfBoundsException, which the catch blocks below log and rethrow.
			String strPayRefDate = ((PrpJpayRefMainDto)payRefMainVec.get(0)).getPayRefDate()+"";
			String strPayRefNoType = ((PrpJpayRefMainDto)payRefMainVec.get(0)).getPayRefNoType();
			String strPayRefCode = ((PrpJpayRefMainDto)payRefMainVec.get(0)).getPayRefCode();
			String strAuxNumber = ( (PrpJpayRefMainDto)payRefMainVec.get(0)).getIdentifyNumber();
			String strYearMonth = "";
			// Year-month is cut from the payment date text by character position, expecting text
			// shaped like YYYY-MM-DD: characters 0 to 3 give the year and 5 to 6 the month, so
			// YYYY-MM-DD becomes YYYYMM. Text shorter than seven characters throws
			// StringIndexOutOfBoundsException.
			strYearMonth = strPayRefDate.substring(0,4)+strPayRefDate.substring(5,7);

			// Template for getVoucherCount, which starts one entry per currency from it; voucher
			// type "0" and reverse flag "0" are the values each entry inherits until
			// getVoucherCount marks a settlement-currency entry as type "2".
			PrpJvoucherNoDto prpJvoucherNoDto = new PrpJvoucherNoDto();

			prpJvoucherNoDto.setPayRefNo(((PrpJpayRefMainDto)payRefMainVec.get(0)).getPayRefNo());
			prpJvoucherNoDto.setPayRefNoType(strPayRefNoType);//收付费业务号类型
			prpJvoucherNoDto.setPayRefCode(strPayRefCode);//经办人
			prpJvoucherNoDto.setPayRefUnit(((PrpJpayRefMainDto)payRefMainVec.get(0)).getPayRefUnit());
			prpJvoucherNoDto.setPayRefDate(new DateTime(strPayRefDate));
			prpJvoucherNoDto.setAccBookType(strAccBookType);
			prpJvoucherNoDto.setCenterCode(strCenterCode);
			prpJvoucherNoDto.setBranchCode(strBranchCode);
			prpJvoucherNoDto.setYearMonth(strYearMonth);
			prpJvoucherNoDto.setVoucherType("0");//无差异凭证
			prpJvoucherNoDto.setReverseFlag("0");//无冲销标志


			// One DTO per currency comes back: first the settlement currencies of the details,
			// then one type "0" entry for each original currency of payments settled in a
			// different currency. Each entry becomes one saved voucher in the loop below, in list
			// order, and the same list, with serial and voucher numbers filled in, is the return
			// value.
			voucherNoVec = getVoucherCount(prpJvoucherNoDto);
			String strCurrency = "";

			for(int i=0;i<voucherNoVec.size();i++)//生成凭证-一个币别对应一张凭证
			{
				//根据币别获取分币别凭证号
				strCurrency = ((PrpJvoucherNoDto)voucherNoVec.get(i)).getCurrency2();
				((PrpJvoucherNoDto)voucherNoVec.get(i)).setAccBookCode(strAccBookCode);


				// A fresh voucher object per currency; the header fields are identical across
				// currencies, and only the voucher number assigned during save tells the vouchers
				// apart.
				BLAccVoucher blAccVoucher = new BLAccVoucher();
				AccMainVoucherSchema accMainVoucherSchema = new AccMainVoucherSchema();
				accMainVoucherSchema.setAccBookType(strAccBookType);   //会计薄类型
				accMainVoucherSchema.setAccBookCode(strAccBookCode);   //会计薄编码
				accMainVoucherSchema.setCenterCode(strCenterCode); 	   //管理机构-系统通过参数获取
				accMainVoucherSchema.setBranchCode(strBranchCode);	   //核算机构-系统通过参数获取
				// When the main DTO has no identify number, the auxiliary document count is the
				// number of detail lines across all currencies, not only this voucher's currency;
				// e.g. four details in two currencies give "4" on both vouchers. Otherwise the
				// identify number text is used as it is.
				if(strAuxNumber.equals(""))
				{
					accMainVoucherSchema.setAuxNumber((payRefDetailVec.size())+"");//辅助单据数
				}
				else
				{
					accMainVoucherSchema.setAuxNumber(strAuxNumber);
				}
				accMainVoucherSchema.setOperatorCode(strPayRefCode);//经办人code
				accMainVoucherSchema.setOperatorBranch(strBranchCode); 
				accMainVoucherSchema.setVoucherDate(strPayRefDate);
				accMainVoucherSchema.setYearMonth(strYearMonth);
				accMainVoucherSchema.setVoucherType("3");// 无效凭证标识
				accMainVoucherSchema.setGenerateWay("0");//生成方式
				accMainVoucherSchema.setVoucherFlag("1");//生成状态
				accMainVoucherSchema.setFlag("F");//正常凭证标识

				// The header goes in before the lines are attached and saved; after the save the
				// loop reads the voucher number back from this same schema to record it in the
				// per-currency DTO.
				blAccVoucher.getBLAccMainVoucher().setArr(accMainVoucherSchema);


				// Bank and fee lines for this currency are collected into this object by the two
				// gen calls that follow; it is attached to the voucher once before numbering and
				// again after voucherOrder.
				BLAccSubVoucher blAccSubVoucher = new BLAccSubVoucher();
			
				
				// Bank and cash lines are added before fee lines, so after suffix numbering they
				// come first in each voucher until voucherOrder reorders the set.
				genBankSubVoucher(dbpool,(PrpJvoucherNoDto)voucherNoVec.get(i),strPayRefNoType, blAccSubVoucher);

				// Returns "reins" when at least one non-zero fee line was added and an empty
				// string otherwise; that marker is passed to createRawArticle for every line of
				// this voucher, bank lines included.
				String strItemCode = genSubVoucher(dbpool,(PrpJvoucherNoDto)voucherNoVec.get(i),strPayRefNoType, blAccSubVoucher);

				blAccVoucher.setBLAccSubVoucher(blAccSubVoucher);

				// Suffix numbers run from 1 in insertion order and are written before
				// createRawArticle is called on each line, so each raw article sees its final
				// suffix.
				for(int j=0;j<blAccSubVoucher.getSize();j++)
				{
					blAccSubVoucher.getArr(j).setSuffixNo((j+1)+"");//借贷序号
					//1、	根据现金和银行业务号取凭证原始信息
					//2、	获取差异代表出的原始凭证的顺序号
					blAccSubVoucher.createRawArticle(dbpool,blAccSubVoucher.getArr(j),strItemCode);
				}
				// voucherComp runs before genForeignCurrency, which throws when the local-currency
				// debit and credit totals, each rounded to two places, still differ after this
				// balancing step.
				blAccSubVoucher.voucherComp("101");//凭证平衡校验  如果不平调整本币


				//生成分币别子凭证
				genForeignCurrency(blAccSubVoucher);
				// voucherOrder runs only after all lines exist and before genVoucherArticle, so
				// the articles are generated from the same ordered lines that are saved.
				blAccSubVoucher.voucherOrder();
				blAccVoucher.setBLAccSubVoucher(blAccSubVoucher);
				blAccVoucher.setBLAccVoucherArticle(blAccSubVoucher.genVoucherArticle());
				// Saved on the caller's pool without beginning or committing a transaction here;
				// commit and rollback are left to the caller, so a failure on a later currency
				// undoes vouchers saved earlier in this loop only if the caller rolls back.
				blAccVoucher.save(dbpool);
				arrVoucher.add(blAccVoucher);
				((PrpJvoucherNoDto)voucherNoVec.get(i)).setSerialNo(i+1);
				((PrpJvoucherNoDto)voucherNoVec.get(i)).setVoucherNo(accMainVoucherSchema.getVoucherNo());

				// After an original-currency voucher (type "0") is saved, earlier entries are
				// scanned for a type "2" settlement voucher whose DiffVoucherNo still holds this
				// currency code, and that code is replaced by the new voucher number, linking the
				// pair; only the first match changes. Scanning indexes below i is enough because
				// getVoucherCount appends original-currency entries after all settlement entries.
				if( ((PrpJvoucherNoDto)voucherNoVec.get(i)).getVoucherType().equals("0") )//无差异凭证
				{
					for(int j=0;j<i;j++)
					{
						if( ((PrpJvoucherNoDto)voucherNoVec.get(j)).getVoucherType().equals("2") && //差异凭证
								((PrpJvoucherNoDto)voucherNoVec.get(j)).getDiffVoucherNo().equals(strCurrency) ) //币别相同
							{
								((PrpJvoucherNoDto)voucherNoVec.get(j)).setDiffVoucherNo(accMainVoucherSchema.getVoucherNo());//差异转无差异
								break;
							}
					}

				}	
			}		

		}
		catch (UserException e)
		{
			// Both catch blocks only log and rethrow the same exception object, so callers see
			// UserException and other failures unchanged, and nothing saved on the pool is rolled
			// back here.
			logger.error("genAccVoucher(DbPool)",e);
			throw e;
		}
		catch (Exception e)
		{
			logger.error("genAccVoucher(DbPool)",e);
			throw e;
		}

		return voucherNoVec;
	}



	/**
	 * 打开会计数据源连接池后查询现金和银行子凭证
	 * @param iPayWay		付费方式
	 * @param iAccSubVoucherSchema	待补充科目信息的子凭证
	 * @return 补充科目信息后的子凭证
	 * @throws Exception
	 */
	public AccSubVoucherSchema getBankSubVoucher(String iPayWay, AccSubVoucherSchema iAccSubVoucherSchema) throws Exception
	{
		// Convenience overload that opens its own pool on the DDCCDATASOURCE data source, fills
		// the schema through the pool-taking overload, and closes the pool in the finally block
		// whether or not the lookup succeeds. The schema passed in is changed in place and is also
		// the return value.
		DbPool dbpool = new DbPool();
		dbpool.open(SysConst.getProperty("DDCCDATASOURCE"));
		
		try {
			getBankSubVoucher(dbpool, iPayWay, iAccSubVoucherSchema);
		}
		catch (Exception e) {
			// Rethrown unchanged; the catch exists only beside the finally that closes the pool.
			throw e;
		} 
		finally {
			dbpool.close();
		}
		
		return iAccSubVoucherSchema;
	}
	
	
	/** 
	 * 获取现金和银行子凭证
	 *
	 */
	public AccSubVoucherSchema getBankSubVoucher(DbPool dbpool, String iPayWay, AccSubVoucherSchema iAccSubVoucherSchema) throws Exception
	{
		// Fills item code and detail index of a bank or cash line from its payment way.
		// genBankSubVoucher calls this after putting the bank account's item code into F23, which
		// the bank branch below depends on.
		String itemCode = ""; //串联型科目编码

		
		BLAccItemDesc blAccItemDesc = new BLAccItemDesc();
		// Looks up the account mapped to the payment way among valid AccItemDesc rows with ColCode
		// PayWay. Single quotes in the value are doubled before it goes inside the quoted literal,
		// and String.valueOf turns a null payment way into the text "null".
		String strWherePart = " ColCode='PayWay' AND ColValue='"+ String.valueOf(iPayWay).replace("'", "''")+ "'  and ValidStatus='1'" ;
		blAccItemDesc.query(dbpool,strWherePart);

		// A payment way with no mapping throws UserException naming the way, so every detail that
		// reaches this point needs a configured mapping or the whole voucher fails.
		if(blAccItemDesc.getSize() == 0)
		{
			throw new UserException(-98, -1167, "AccReinsVoucherCreate.getBankSubVoucher","没有找到收付方式"+iPayWay+"对应的科目代码");
		}
		// When several rows match, only the first row returned is used.
		itemCode = blAccItemDesc.getArr(0).getItemCode();
		// Following the markers in the code, "1001" is the cash account and gets detail index
		// "00"; "1002" is the bank account and takes its detail index from F23 starting at the
		// sixth character, after which F23 is cleared. F23 must therefore hold at least five
		// characters on bank lines, or substring throws.
		if(itemCode.equals("1001"))//现金科目
		{
		  iAccSubVoucherSchema.setDirectionIdx("00");
		}
		else if(itemCode.equals("1002"))//银行科目
		{
			iAccSubVoucherSchema.setDirectionIdx(iAccSubVoucherSchema.getF23().substring(5));
			iAccSubVoucherSchema.setF23("");
		}

		iAccSubVoucherSchema.setItemCode(itemCode);
		// A code longer than five characters is a compound code: the first four characters become
		// the item code and everything from the sixth character on becomes the detail index,
		// replacing any index set above. E.g. "ABCD.EF/" gives item "ABCD" and index "EF/"; the
		// fifth character is dropped as a separator.
		if(itemCode.length()>5)//串联型科目
		{
			iAccSubVoucherSchema.setItemCode(itemCode.substring(0,4));
			iAccSubVoucherSchema.setDirectionIdx(itemCode.substring(5));
		}		
		return iAccSubVoucherSchema;
	}

	//*****************始 取收付方式对应的科目代码（PayWay）

	public AccSubVoucherDto getBankSubVoucher(DbPool dbpool, String iPayWay,
			AccSubVoucherDto accSubVoucherDto) throws Exception {
		// DTO version of the same payment-way lookup, used by createWithholdingVoucher for its
		// bank line; the cash, bank and compound-code rules match the schema overload.
		String itemCode = "";
		BLAccItemDesc blAccItemDesc = new BLAccItemDesc();
		// escapeSqlLiteral keeps a null way as null, and string concatenation then writes the text
		// "null" into the condition, the same result String.valueOf gives in the schema overload.
		String strWherePart = " ColCode='PayWay' AND ColValue='" + escapeSqlLiteral(iPayWay)
				+ "'  and ValidStatus='1'";
		blAccItemDesc.query(dbpool, strWherePart);
		if (blAccItemDesc.getSize() == 0) {
			throw new UserException(-98, -1167,
					"AccReinsVoucherCreate.getBankSubVoucher", "没有找到收付方式"
							+ iPayWay + "对应的科目代码");
		}
		itemCode = blAccItemDesc.getArr(0).getItemCode();

		if (itemCode.equals("1001")) {
			accSubVoucherDto.setDirectionIdx("00");
		} else if (itemCode.equals("1002")) {
			// 银行账号
			accSubVoucherDto.setDirectionIdx(accSubVoucherDto.getF23()
					.substring(5));
			// After the bank account's item code has moved into the detail index, F23 is emptied,
			// so the saved line carries that value only in the index.
			accSubVoucherDto.setF23("");
		}
		accSubVoucherDto.setItemCode(itemCode);
		if (itemCode.length() > 5) {
			accSubVoucherDto.setItemCode(itemCode.substring(0, 4));
			accSubVoucherDto.setDirectionIdx(itemCode.substring(5));
		}
		return accSubVoucherDto;
	}

	//*****************结束 取收付方式对应的科目代码（PayWay）

	public AccSubVoucherSchema getSubVoucher(String iPayRefReason,
			AccSubVoucherSchema iAccSubVoucherSchema) throws Exception {
		// Opens its own DDCCDATASOURCE pool, runs the pool-taking overload and closes the pool in
		// finally; the schema is updated in place and returned.
		DbPool dbpool = new DbPool();
		dbpool.open(SysConst.getProperty("DDCCDATASOURCE"));
		try {
			getSubVoucher(dbpool, iPayRefReason, iAccSubVoucherSchema);
		} catch (Exception e) {
			throw e;
		} finally {
			dbpool.close();
		}
		return iAccSubVoucherSchema;
	}

	//*****************始 取收付原因凭证编码（ReceiptType）

	public AccSubVoucherSchema getSubVoucher(DbPool dbpool,
			String iPayRefReason, AccSubVoucherSchema iAccSubVoucherSchema)
			throws Exception {
		String itemCode = "";
		BLAccItemDesc blAccItemDesc = new BLAccItemDesc();
		// Maps a payment reason to an account through valid AccItemDesc rows with ColCode
		// ReceiptType. Unlike the payment-way lookup, no cash or bank detail index is set; only
		// the compound-code split below changes the detail index.
		String strWherePart = " ColCode='ReceiptType' AND ColValue='"
				+ escapeSqlLiteral(iPayRefReason) + "' and ValidStatus='1' ";
		blAccItemDesc.query(dbpool, strWherePart);
		// A reason with no mapping throws; the exception's source text is
		// BLPrpJpayRefMain.getSubVoucher, so logs show that name rather than this class.
		if (blAccItemDesc.getSize() == 0) {
			throw new UserException(-98, -1167,
					"BLPrpJpayRefMain.getSubVoucher", "没有找到收付原因"
							+ iPayRefReason + "对应的科目代码");
		}
		itemCode = blAccItemDesc.getArr(0).getItemCode();
		iAccSubVoucherSchema.setItemCode(itemCode);
		if (itemCode.length() > 5) {
			iAccSubVoucherSchema.setItemCode(itemCode.substring(0, 4));
			iAccSubVoucherSchema.setDirectionIdx(itemCode.substring(5));
		}
		return iAccSubVoucherSchema;
	}
	//*****************结束 取收付原因凭证编码（ReceiptType）

	
	public Vector getVoucherCount(PrpJvoucherNoDto prpJvoucherNoDto) throws Exception {
		// Decides how many vouchers genAccVoucher creates and for which currencies, by scanning
		// the details first and then the reinsurance payments.
		Vector voucherNoVec = new Vector();
		PrpJvoucherNoDto voucherNoDto = new PrpJvoucherNoDto();
		// Seeds the list with the first detail's settlement currency; an empty payRefDetailVec
		// throws ArrayIndexOutOfBoundsException here.
		String strCurrency = ((PrpJpayRefDetailDto) payRefDetailVec.get(0))
				.getCurrency2();

		voucherNoDto = prpJvoucherNoDto.cloneAt();
		voucherNoDto.setCurrency2(strCurrency);
		voucherNoVec.add(voucherNoDto);

		// The loop below adds one entry per distinct settlement currency among the remaining
		// details, in first-seen order, using a linear search over the entries so far. E.g.
		// details in CNY, USD, CNY, HKD give three entries: CNY, USD, HKD.
		boolean blnFlag = false;
		// 对收付款明细的算币种的凭证数量
		for (int i = 1; i < payRefDetailVec.size(); i++) {
			blnFlag = false;
			strCurrency = ((PrpJpayRefDetailDto) payRefDetailVec.get(i))
					.getCurrency2();
			for (int j = 0; j < voucherNoVec.size(); j++) {
				if (strCurrency.equals(((PrpJvoucherNoDto) voucherNoVec
						.get(j)).getCurrency2())) {
					blnFlag = true;
					break;
				}
			}
			if (!blnFlag) {
				voucherNoDto = new PrpJvoucherNoDto();
				voucherNoDto = prpJvoucherNoDto.cloneAt();
				voucherNoDto.setCurrency2(strCurrency);
				voucherNoVec.add(voucherNoDto);
			}
		}
		// intCount marks where settlement-currency entries end. The search for an existing
		// original-currency entry looks only from intCount on, and the marking loop looks only
		// before it, so the two groups stay apart even when the same code appears in both.
		int intCount = voucherNoVec.size();
		for (int i = 0; i < getReinsPaymenVec().size(); i++) {
			blnFlag = false;
			// Only payments whose original currency (currency1) differs from their settlement
			// currency (currency2) add vouchers; payments settled in their own currency are
			// already covered by the settlement-currency entries.
			strCurrency = ((PrpJreinsPaymentDto) getReinsPaymenVec().get(i))
					.getCurrency1();
			// 原币种与结算币种不同
			if (!((PrpJreinsPaymentDto) getReinsPaymenVec().get(i))
					.getCurrency1().equals(
							((PrpJreinsPaymentDto) getReinsPaymenVec().get(i))
									.getCurrency2())) {
				// 判断凭证是否存在
				for (int j = intCount; j < voucherNoVec.size(); j++) {
					if (strCurrency.equals(((PrpJvoucherNoDto) voucherNoVec.get(j))
							.getCurrency2())) {
						blnFlag = true;
						break;
					}
				}
				// The first payment with a given currency1 adds a type "0" entry for it and marks
				// the settlement entry equal to its currency2 as type "2", with remark and
				// DiffVoucherNo = currency1. E.g. a USD payment settled in CNY adds a USD entry
				// and marks the CNY entry with DiffVoucherNo "USD", which genAccVoucher later
				// replaces with the USD voucher number. A later payment with the same currency1
				// but another currency2 marks nothing more.
				if (!blnFlag) {
					voucherNoDto = new PrpJvoucherNoDto();
					voucherNoDto = prpJvoucherNoDto.cloneAt();
					voucherNoDto.setVoucherType("0");// 原始币种成立凭证
					voucherNoDto.setCurrency2(strCurrency);
					voucherNoVec.add(voucherNoDto);
					strCurrency = ((PrpJreinsPaymentDto) getReinsPaymenVec()
							.get(i)).getCurrency2();
					for (int j = 0; j < intCount; j++) {
						if (strCurrency.equals(((PrpJvoucherNoDto) voucherNoVec
								.get(j)).getCurrency2())) {
							((PrpJvoucherNoDto) voucherNoVec.get(j))
									.setVoucherType("2");// 异币种结算凭证
							((PrpJvoucherNoDto) voucherNoVec.get(j))
									.setRemark("异币种结算");
							((PrpJvoucherNoDto) voucherNoVec.get(j))
									.setDiffVoucherNo(((PrpJreinsPaymentDto) getReinsPaymenVec()
											.get(i)).getCurrency1());
						}
					}
				}
			}
		}
		return voucherNoVec;
	}

	/**
	 * 银行账户的科目生成
	 * @param dbpool
	 * @param voucherNoDto
	 * @param iPayRefNoType
	 * @param iBLAccSubVoucher
	 * @throws Exception
	 */
	private void genBankSubVoucher(DbPool dbpool, PrpJvoucherNoDto voucherNoDto,
			String iPayRefNoType, BLAccSubVoucher iBLAccSubVoucher)
			throws Exception {
		// Fallback remark from the pay-ref number type, used when a detail has no remark of its
		// own.
		String strRemark = getRemarkByPayRefNoType(iPayRefNoType);
		String strPayWay = "";
		AccSubVoucherSchema accSubVoucherSchema = null;
		// Only details whose settlement currency equals this voucher's currency become lines, so
		// each detail lands in at most one per-currency voucher; details whose payment way begins
		// with "4" are skipped inside.
		for (int i = 0; i < payRefDetailVec.size(); i++) {
			PrpJpayRefDetailDto prpJpayRefDetailDto = (PrpJpayRefDetailDto) payRefDetailVec
					.get(i);
			// 按币种取收付款明细
			if (prpJpayRefDetailDto.getCurrency2().equals(
					voucherNoDto.getCurrency2())) {
				// 收付方式以4开头的跳过
				if (!prpJpayRefDetailDto.getPayWay().substring(0, 1).equals("4")) {
					// Each bank or cash line takes book type, book code, centre and year-month
					// from the voucher DTO, currency from the detail, and the detail's bank code
					// in F25.
					accSubVoucherSchema = new AccSubVoucherSchema();
					accSubVoucherSchema
							.setAccBookType(voucherNoDto.getAccBookType());
					accSubVoucherSchema
							.setAccBookCode(voucherNoDto.getAccBookCode());
					accSubVoucherSchema.setCenterCode(voucherNoDto
							.getCenterCode());
					accSubVoucherSchema
							.setYearMonth(voucherNoDto.getYearMonth());
					accSubVoucherSchema.setCurrency(prpJpayRefDetailDto
							.getCurrency2());
					accSubVoucherSchema.setF25(prpJpayRefDetailDto
							.getBankCode());
					// 转账的，需要付款账号和扎差标志
					if (prpJpayRefDetailDto.getPayWay().substring(0, 1).equals(
							"2")) {
						accSubVoucherSchema.setF29(prpJpayRefDetailDto
								.getAccountNo());
						accSubVoucherSchema.setF09(prpJpayRefDetailDto.getFlag());
						accSubVoucherSchema.setCheckNo(prpJpayRefDetailDto
								.getCheckNo());
						// An empty cheque number on a transfer line becomes "00" instead of
						// staying blank.
						if (accSubVoucherSchema.getCheckNo().equals(""))
							accSubVoucherSchema.setCheckNo("00");
					}
					// 转款账号不为空时，付款账号要有对应的科目
					if (!accSubVoucherSchema.getF29().equals("")) {
						// For a non-empty account number, the AccBankAccount row for that account
						// in this centre or in centre 99999999 is looked up, ordered by bank and
						// account code, and the first row's item code goes into F23;
						// getBankSubVoucher later turns it into the detail index for bank items.
						// No matching row throws UserException.
						String strSql = "Select * From AccBankAccount Where AccountCode ='"
								+ escapeSqlLiteral(accSubVoucherSchema.getF29())
								+ "' AND (CenterCode='"
								+ escapeSqlLiteral(voucherNoDto.getCenterCode())
								+ "' OR CenterCode='99999999') order by bankcode,accountcode";
						DBAccBankAccount dbAccBankAccount = new DBAccBankAccount();
						Vector vecAccBankAccount = dbAccBankAccount
								.findByConditions(dbpool, strSql);
						if (vecAccBankAccount.size() == 0) {
							throw new UserException(-98, -1167,
									"AccVoucherCreate.genBankSubVoucher", "没有该银行信息");
						}
						AccBankAccountSchema accBankAccountSchema = (AccBankAccountSchema) vecAccBankAccount
								.get(0);
						// 付款账号对应的科目
						accSubVoucherSchema.setF23(accBankAccountSchema
								.getItemCode());
					}
					// 收付方式以5开头的，记录银行名称
					if (prpJpayRefDetailDto.getPayWay().substring(0, 1).equals(
							"5")) {
						accSubVoucherSchema.setF22(prpJpayRefDetailDto
								.getBankName());
					}
					// F03 receives the detail's payment date as text.
					accSubVoucherSchema.setF03(prpJpayRefDetailDto
							.getPayRefDate()
							+ "");
					// When the detail has a check type its cheque number is copied again, which
					// gives non-transfer ways a cheque number too; no "00" default applies on this
					// path, and for transfers it overwrites the value set above.
					if (!prpJpayRefDetailDto.getCheckType().equals("")) {
						accSubVoucherSchema.setCheckNo(prpJpayRefDetailDto
								.getCheckNo());
					}
					// Rate from the detail currency to CNY on the detail's own payment date; the
					// initial 1.0 is replaced by the PubTools result before it is used.
					double dExchageRate = 1.0;
					dExchageRate = PubTools.getExchangeRate(dbpool,
							accSubVoucherSchema.getCurrency(), "CNY",
							prpJpayRefDetailDto.getPayRefDate() + "");
					accSubVoucherSchema.setExchangeRate(dExchageRate + "");
					accSubVoucherSchema.setRemark(prpJpayRefDetailDto
							.getRemark());
					// getBankSubVoucher is called only after F23 is filled because its bank branch
					// reads F23; it sets item code and detail index from the payment way and
					// returns the same schema.
					strPayWay = prpJpayRefDetailDto.getPayWay();
					// 取收付方式对应的科目
					accSubVoucherSchema = getBankSubVoucher(dbpool, strPayWay,
							accSubVoucherSchema);
					// The second character of the payment way sets the side: "2" is money going
					// out and becomes a debit; any other character becomes a credit. Local amount
					// = source × rate, rounded to 8 and then 2 places; e.g. 1000 at rate 7.1234
					// gives 7123.40.
					if (strPayWay.substring(1, 2).equals("2")) {
						// 收费方向为出帐时，收付方向为借
						accSubVoucherSchema.setDebitSource(""
								+ prpJpayRefDetailDto.getPayRefFee());
						double dblDebitDest = Double
								.parseDouble(accSubVoucherSchema
										.getDebitSource())
								* Double.parseDouble(accSubVoucherSchema
										.getExchangeRate());
						dblDebitDest = Str.round(Str.round(dblDebitDest, 8), 2);
						accSubVoucherSchema.setDebitDest("" + dblDebitDest);
					} else {
						// 收费方向为收款时，收付方向为贷
						accSubVoucherSchema.setCreditSource(""
								+ prpJpayRefDetailDto.getPayRefFee());
						double dblCreditDest = Double
								.parseDouble(accSubVoucherSchema
										.getCreditSource())
								* Double.parseDouble(accSubVoucherSchema
										.getExchangeRate());
						dblCreditDest = Str
								.round(Str.round(dblCreditDest, 8), 2);
						accSubVoucherSchema.setCreditDest("" + dblCreditDest);
					}
					// The detail's own remark wins when it is non-null and non-empty; otherwise
					// the pay-ref-type remark is used.
					if ((prpJpayRefDetailDto.getRemark() != null)
							&& (!prpJpayRefDetailDto.getRemark().equals(""))) {
						accSubVoucherSchema.setRemark(prpJpayRefDetailDto
								.getRemark());
					} else
						accSubVoucherSchema.setRemark(strRemark);
					if (strPayWay.equals("420")) {
						accSubVoucherSchema.setRemark(strRemark + "无单预收");
					}
					// Lines are appended in detail order; genAccVoucher numbers them afterwards.
					iBLAccSubVoucher.setArr(accSubVoucherSchema);
				}
			}
		}
	}

	/**
	 * Adds fee lines for one per-currency voucher: for each qualifying reinsurance payment it
	 * loads the fee items of the payment's account, looks up account and side for each non-zero
	 * item, and appends a line. Returns "reins" once any line was added, else an empty string.
	 */
	private String genSubVoucher(DbPool dbpool, PrpJvoucherNoDto voucherNoDto,
			String PayRefNoType, BLAccSubVoucher iBLAccSubVoucher)
			throws Exception {
		AccSubVoucherSchema accSubVoucherSchema = null;
		String strRemark = getRemarkByPayRefNoType(PayRefNoType);
		PrpJreinsPaymentDto prpJreinsPaymentTempDto = null;
		String strItemCode = "";
		String strAccNo = "";
		String strPayAccNo = "";
		String strWherePart = "";
		String riskCode = "";
		// Local vector that shadows the reinsFeeItemVec field; the field is neither read nor
		// changed here.
		Vector reinsFeeItemVec = new Vector();
		for (int i = 0; i < getReinsPaymenVec().size(); i++) {
			// A payment is used when its currency1 equals this voucher's currency and it either
			// settles in the same currency or this is an original-currency voucher (type "0"); a
			// settlement voucher marked type "2" therefore skips payments settled in another
			// currency.
			if (((PrpJreinsPaymentDto) getReinsPaymenVec().get(i)).getCurrency1()
					.equals(voucherNoDto.getCurrency2())) {
				// 同币种结算，或原始币种凭证
				if ((((PrpJreinsPaymentDto) getReinsPaymenVec().get(i))
						.getCurrency1().equals(
								((PrpJreinsPaymentDto) getReinsPaymenVec()
										.get(i)).getCurrency2()))
						|| voucherNoDto.getVoucherType().equals("0")) {
					// A payment with the same account and pay-account numbers as the last one
					// processed is skipped, so fees load once per run of equal keys. Only the
					// previous key is kept: equal keys separated by a different payment are
					// queried and added again.
					if (strAccNo
							.equals(((PrpJreinsPaymentDto) getReinsPaymenVec()
									.get(i)).getAccNo())
							&& strPayAccNo
									.equals(((PrpJreinsPaymentDto) getReinsPaymenVec()
											.get(i)).getPayAccNo())) {
						continue;
					}
					strAccNo = ((PrpJreinsPaymentDto) getReinsPaymenVec().get(i))
							.getAccNo();
					strPayAccNo = ((PrpJreinsPaymentDto) getReinsPaymenVec()
							.get(i)).getPayAccNo();
					// The default fee query is by account number and pay-account number; account
					// type "13" switches to account number and risk code. Each value goes through
					// escapeSqlLiteral before being quoted.
					strWherePart = " AccNo='" + escapeSqlLiteral(strAccNo) + "' And PayAccNo = '"
							+ escapeSqlLiteral(strPayAccNo) + "' ";
					if ("13".equals(((PrpJreinsPaymentDto) getReinsPaymenVec()
							.get(i)).getAccType())) {
						strWherePart = " AccNo='" + escapeSqlLiteral(strAccNo)
								+ "' And riskcode = '"
								+ escapeSqlLiteral(((PrpJreinsPaymentDto) getReinsPaymenVec()
										.get(i)).getRiskCode()) + "' ";
					}
					// Account type "10" uses the union fee query and every other type the sub-fee
					// query; either result is copied into a new Vector before iteration.
					BLPrpJreinsFeeItemFacade reinsFeeItemFacade = new BLPrpJreinsFeeItemFacade();
					// 对10账分摊，获取联合摊回费用项
					if("10".equals(((PrpJreinsPaymentDto) getReinsPaymenVec()
							.get(i)).getAccType())){
						reinsFeeItemVec = new Vector(reinsFeeItemFacade
								.findByConditixonsUnionJreinsFee(strWherePart));		
					}else{
						reinsFeeItemVec = new Vector(reinsFeeItemFacade
								.findByConditixonsUseJreinsSubFee(strWherePart));
					}

					for (int j = 0; j < reinsFeeItemVec.size(); j++) {
						PrpJreinsFeeItemDto feeItemDto = (PrpJreinsFeeItemDto) reinsFeeItemVec
								.get(j);
						// One line per fee item, carrying class, risk, reinsurer and
						// first-reinsurer codes and the settle unit in F01, F05, F22, F21 and F28,
						// with currency from the payment's currency1.
						accSubVoucherSchema = new AccSubVoucherSchema();
						accSubVoucherSchema
								.setAccBookType(voucherNoDto.getAccBookType());
						accSubVoucherSchema
								.setAccBookCode(voucherNoDto.getAccBookCode());
						accSubVoucherSchema.setCenterCode(voucherNoDto
								.getCenterCode());
						accSubVoucherSchema
								.setYearMonth(voucherNoDto.getYearMonth());
						accSubVoucherSchema
								.setCurrency(((PrpJreinsPaymentDto) getReinsPaymenVec()
										.get(i)).getCurrency1());
						accSubVoucherSchema
								.setF01(((PrpJreinsPaymentDto) getReinsPaymenVec()
										.get(i)).getClassCode());
						accSubVoucherSchema
								.setF05(((PrpJreinsPaymentDto) getReinsPaymenVec()
										.get(i)).getRiskCode());
						accSubVoucherSchema
								.setF22(((PrpJreinsPaymentDto) getReinsPaymenVec()
										.get(i)).getReinsCode());
						accSubVoucherSchema.setF21(feeItemDto.getFReinsCode());
						accSubVoucherSchema
								.setF28(((PrpJreinsPaymentDto) getReinsPaymenVec()
										.get(i)).getSettleUnit());
						// Items whose value comes to 0 produce no line, and the schema built for
						// them is discarded.
						double dblSource = Double.parseDouble(Str
								.chgStrZero(feeItemDto.getItemValue() + ""));
						// Rate from currency1 to CNY on the voucher DTO's payment date, fetched
						// again for each non-zero item.
						if (dblSource != 0.0) {
							// 按原币种取兑人民币汇率
							double dblExchangeRate = PubTools
									.getExchangeRate(
											dbpool,
											((PrpJreinsPaymentDto) getReinsPaymenVec()
													.get(i)).getCurrency1(),
											"CNY", voucherNoDto.getPayRefDate()
													+ "");
							accSubVoucherSchema.setExchangeRate(""
									+ dblExchangeRate);
							// 10账且合同类型为91或92时，按12账取科目
							if ("10".equals(((PrpJreinsPaymentDto) getReinsPaymenVec()
									.get(i)).getAccType())
									&& ("91".equals(((PrpJreinsPaymentDto) getReinsPaymenVec()
											.get(i)).getTreatyType()) || "92"
											.equals(((PrpJreinsPaymentDto) getReinsPaymenVec()
													.get(i)).getTreatyType()))) {
								// Account type "10" with treaty type "91" or "92" is looked up as
								// type "12" through a temporary payment DTO that copies only
								// underwriting year, operation type and treaty type, so other
								// payment fields play no part in that lookup.
								prpJreinsPaymentTempDto = new PrpJreinsPaymentDto();
								prpJreinsPaymentTempDto
										.setUwYear(((PrpJreinsPaymentDto) getReinsPaymenVec()
												.get(i)).getUwYear());
								prpJreinsPaymentTempDto
										.setOptType(((PrpJreinsPaymentDto) getReinsPaymenVec()
												.get(i)).getOptType());
								prpJreinsPaymentTempDto
										.setTreatyType(((PrpJreinsPaymentDto) getReinsPaymenVec()
												.get(i)).getTreatyType());
								prpJreinsPaymentTempDto.setAccType("12");
								accSubVoucherSchema = getRealSubVoucher(dbpool,
										prpJreinsPaymentTempDto, feeItemDto,
										accSubVoucherSchema);
							} else if ("13".equals(((PrpJreinsPaymentDto) getReinsPaymenVec()
									.get(i)).getAccType())
									&& isExistsCP(((PrpJreinsPaymentDto) getReinsPaymenVec()
											.get(i)).getAccNo())) {
								// Account type "13" with an FzAcc account of type 13 whose flag
								// ends in 3 uses getRealCPSubVoucher, which looks items 08 and 09
								// up as 01 with article flag "3"; isExistsCP opens and closes its
								// own reinsurance pool on every call.
								accSubVoucherSchema = getRealCPSubVoucher(dbpool,
										(PrpJreinsPaymentDto) getReinsPaymenVec()
												.get(i), feeItemDto,
										accSubVoucherSchema);
							} else {
								// All other payments use getRealSubVoucher with the payment
								// itself: article flag "2" for account type "13" and "0"
								// otherwise.
								accSubVoucherSchema = getRealSubVoucher(dbpool,
										(PrpJreinsPaymentDto) getReinsPaymenVec()
												.get(i), feeItemDto,
										accSubVoucherSchema);
							}
							// The PrpDartItem flag now on the schema chooses the side: "D" debits,
							// "C" credits, anything else throws. The source is rounded to two
							// places first; e.g. 1234.5 at rate 0.9 gives a local amount of
							// 1111.05.
							strItemCode = "reins";
							// 按借贷方向生成金额
							if ("D".equals(accSubVoucherSchema.getFlag())) {
								// 借
								accSubVoucherSchema.setDebitSource(""
										+ Str.round(dblSource, 2));
								double dblDebitDest = Double
										.parseDouble(accSubVoucherSchema
												.getDebitSource())
										* Double.parseDouble(accSubVoucherSchema
												.getExchangeRate());
								dblDebitDest = Str.round(Str.round(
										dblDebitDest, 8), 2);
								accSubVoucherSchema.setDebitDest(""
										+ dblDebitDest);
							} else if ("C".equals(accSubVoucherSchema
									.getFlag())) {
								// 贷
								accSubVoucherSchema.setCreditSource(""
										+ Str.round(dblSource, 2));
								double dblCreditDest = Double
										.parseDouble(accSubVoucherSchema
												.getCreditSource())
										* Double.parseDouble(accSubVoucherSchema
												.getExchangeRate());
								dblCreditDest = Str.round(Str.round(
										dblCreditDest, 8), 2);
								accSubVoucherSchema.setCreditDest(""
										+ dblCreditDest);
							} else {
								throw new UserException(-98, -1167,
										this.getClass().getName(), "不确定借贷方向");
							}
							// Fee lines take the pay-ref-type remark only; any remark carried by
							// the payment is not used.
							accSubVoucherSchema.setRemark(strRemark);
							iBLAccSubVoucher.setArr(accSubVoucherSchema);
						}
					}
				}
			}
		}
		return strItemCode;
	}

	/**
	 * Maps pay-ref number types "1" through "6" to fixed remark texts; any other value, including
	 * an empty string, gives an empty remark, and a null type throws NullPointerException at the
	 * first equals.
	 */
	private String getRemarkByPayRefNoType(String iPayRefNoType)
			throws Exception {
		String strRemark = "";
		if (iPayRefNoType.equals("1") || iPayRefNoType.equals("2")) {
			strRemark = "收保费";
		}
		if (iPayRefNoType.equals("3")) {
			strRemark = "付手续费";
		}
		if (iPayRefNoType.equals("4")) {
			strRemark = "付赔款";
		}
		if (iPayRefNoType.equals("5")) {
			strRemark = "共保结算";
		}
		if (iPayRefNoType.equals("6")) {
			strRemark = "再保结算";
		}
		return strRemark;
	}

    /**
     * 生成凭证的平衡数据
     * @param iBLAccSubVoucher
     * @throws UserException
     * @throws Exception
     */
    public void genForeignCurrency(BLAccSubVoucher iBLAccSubVoucher) throws UserException, Exception {
        // sumDebit: current debit sum, sumCredit: current credit sum
        double sumDebit = 0;
        double sumCredit = 0;
        double sumDebitS = 0;
        double sumCreditS = 0;
        // Sums local (Dest) and original (Source) amounts over all lines. Each field is parsed
        // with Double.parseDouble, so an empty text throws NumberFormatException and a null one
        // NullPointerException.
        for (int i = 0; i < iBLAccSubVoucher.getSize(); i++) {
            sumDebit += Double.parseDouble(iBLAccSubVoucher.getArr(i)
                    .getDebitDest());
            sumCredit += Double.parseDouble(iBLAccSubVoucher.getArr(i)
                    .getCreditDest());
            sumDebitS += Double.parseDouble(iBLAccSubVoucher.getArr(i)
                    .getDebitSource());
            sumCreditS += Double.parseDouble(iBLAccSubVoucher.getArr(i)
                    .getCreditSource());
        }
        // Only the local totals are rounded and compared, so rounding residue below half a cent
        // passes: debits summing to 100.004 and credits summing to 100.001 both round to 100.00
        // and the method returns.
        sumDebit = Str.round(sumDebit, 2);
        sumCredit = Str.round(sumCredit, 2);
        if (sumDebit == sumCredit) { //no need to balance

            return;
        }
        // Any difference left in the rounded local totals throws UserException carrying the
        // debit-minus-credit figure, so a voucher whose lines did not balance after voucherComp is
        // never saved.
        if (sumDebit != sumCredit) { //error condition!
            throw new UserException(
                    -98,
                    -9999,
                    getClass().getName()
                            + ".genForeignCurrency(BLAccSubVoucher)",
                    "生成的凭证借贷不平，借-贷=" + (sumDebit - sumCredit)
                            + "请检查再保数据是否正确！");
        }

        //generate a subvoucher for balance record

        sumDebitS = Str.round(sumDebitS, 2);
        sumCreditS = Str.round(sumCreditS, 2);
        sumDebit = sumDebit - sumCredit;
        //update BLAccSubVoucher info
        AccSubVoucherSchema schema = new AccSubVoucherSchema();
        schema.setSchema(iBLAccSubVoucher.getArr(0));
        schema.setItemCode("2261");
        schema.setDirectionIdx("01/01/");
        schema.setDirectionOther("");
        if (sumDebit > 0) {
            schema.setDebitDest(sumDebit + "");
            schema.setDebitSource(sumDebit + "");
            schema.setCreditDest("0");
            schema.setCreditSource("0");
        } else {
            sumDebit = -1 * sumDebit;
            schema.setDebitDest("0");
            schema.setDebitSource("0");
            schema.setCreditDest(sumDebit + "");
            schema.setCreditSource(sumDebit + "");
        }
        iBLAccSubVoucher.setArr(schema);
    }

    /**
     * save multiple AccountVoucher
     * @param iArrVoucher Array of BLAccVoucher
     * @throws Exception
     */
    public void saveAccVoucher(ArrayList iArrVoucher) throws Exception {
        // Saves each voucher in list order, each in its own transaction through the single-voucher
        // overload; a failure stops the loop, and vouchers already committed stay committed.
        BLAccVoucher blAccVoucher = null;
        for (int i = 0; i < iArrVoucher.size(); i++) {
            blAccVoucher = (BLAccVoucher) iArrVoucher.get(i);
            this.saveAccVoucher(blAccVoucher);
        }
    }

    /**
     * Save single AccVoucher
     * @param iBLAccVoucher 
     * @throws Exception
     */
    public void saveAccVoucher(BLAccVoucher iBLAccVoucher) throws Exception {
        //save account information
        DbPool dbpool = new DbPool();
        // Opens a pool on the fixed accountDataSource name rather than using any caller pool; the
        // voucher is saved in one transaction that commits on success, rolls back on any exception
        // before rethrowing it, and the pool is closed in finally.
        dbpool.open("accountDataSource");
        try {
            dbpool.beginTransaction();
            iBLAccVoucher.save(dbpool);
            dbpool.commitTransaction();
        } catch (UserException ue) {
            dbpool.rollbackTransaction();
            throw ue;
        } catch (Exception e) {
            dbpool.rollbackTransaction();
            throw e;
        } finally {
            dbpool.close();
        }
    }

    /**
     * create voucher
     * @param dbpool 
     * @param iAccMainVoucherDto 
     * @throws Exception 
     */
    public void createVoucher(DbPool dbpool, AccMainVoucherDto iAccMainVoucherDto)
            throws Exception {
        //设置主信息 Mainvoucher info
        this.setAccMainVoucherDto(iAccMainVoucherDto);

        //产生分录
        AccSubVoucherDto accSubVoucherDto = null;
        // For each sub-fee item two lines are built, the first with voucher type "1" and the
        // second with voucher type "0", both under article flag "1"; all lines are saved once at
        // the end, so any lookup failure aborts before anything is written.
        Iterator iter = this.getReinsFeeItemVec().iterator();
        while (iter.hasNext()) {
            PrpJreinsSubFeeItemDto reinsFeeItemDto = (PrpJreinsSubFeeItemDto) iter
                    .next();
                // Lookup keys come straight from the item: underwriting year, operation type,
                // account type, treaty type and item code.
                String strAccYear = reinsFeeItemDto.getUwYear();
                String strOptType = reinsFeeItemDto.getOptType();
                String strAccType = reinsFeeItemDto.getAccType();
                String strTreatyType = reinsFeeItemDto.getTreatyType();
                String strAccItemCode = reinsFeeItemDto.getItemCode();
                // 第一条 财务明细信息
                accSubVoucherDto = new AccSubVoucherDto();
                this.getSubVoucherItem(strAccYear, strOptType, strAccType,
                        strTreatyType, strAccItemCode, "1", "1",
                        accSubVoucherDto);//凭证类型=1，事项代码=1
                accSubVoucherDto.setVoucherDate(iAccMainVoucherDto
                        .getVoucherDate());
                accSubVoucherDto.setF01(reinsFeeItemDto.getClassCode());
                accSubVoucherDto.setF05(reinsFeeItemDto.getRiskCode());
                accSubVoucherDto.setF22(reinsFeeItemDto.getReinsCode());
                accSubVoucherDto.setF21(reinsFeeItemDto.getFReinsCode());
                accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
                accSubVoucherDto.setF28(reinsFeeItemDto.getComCode());
                accSubVoucherDto.setRemark("转"
                        + reinsFeeItemDto.getAccPeriod() + "再保对内预估帐");
                accSubVoucherDto.setCurrency(reinsFeeItemDto.getCurrency1());
                // Local amount = rate from currency1 to CNY on the voucher date × item value,
                // rounded to two places; e.g. 500 at rate 6.8 gives 3400.00, while the source
                // amount keeps 500.
                double dblExchangeRate = PubTools.getExchangeRate(dbpool,
                        reinsFeeItemDto.getCurrency1(), "CNY", iAccMainVoucherDto
                                .getVoucherDate()
                                + "");
                double dbplanFeeCNY = Str.round(dblExchangeRate
                        * reinsFeeItemDto.getItemValue(), 2);
                accSubVoucherDto.setExchangeRate(dblExchangeRate);
                accSubVoucherDto.setAccBookType(iAccMainVoucherDto
                        .getAccBookType());
                accSubVoucherDto.setAccBookCode(iAccMainVoucherDto
                        .getAccBookCode());
                accSubVoucherDto.setCenterCode(iAccMainVoucherDto
                        .getCenterCode());
                accSubVoucherDto.setBranchCode(iAccMainVoucherDto
                        .getBranchCode());
                accSubVoucherDto.setYearMonth(iAccMainVoucherDto
                        .getYearMonth());
                // The side comes from the PrpDartItem flag; a flag other than D or C leaves both
                // amounts unset and the line is still added, rather than throwing as genSubVoucher
                // does.
                if (accSubVoucherDto.getFlag().equals("D")) {
                    accSubVoucherDto.setDebitDest(dbplanFeeCNY);
                    accSubVoucherDto.setDebitSource(reinsFeeItemDto.getItemValue());
                } else if (accSubVoucherDto.getFlag().equals("C")) {
                    accSubVoucherDto.setCreditDest(dbplanFeeCNY);
                    accSubVoucherDto.setCreditSource(reinsFeeItemDto.getItemValue());
                }
                accSubVoucherCol.add(accSubVoucherDto);
                // 第二条 财务明细信息
                accSubVoucherDto = new AccSubVoucherDto();
                // Second line of the pair: same keys with voucher type "0"; it also carries the
                // item's business type in F12.
                this.getSubVoucherItem(strAccYear, strOptType, strAccType,
                        strTreatyType, strAccItemCode, "0", "1",
                        accSubVoucherDto);
                accSubVoucherDto.setVoucherDate(iAccMainVoucherDto
                        .getVoucherDate());
                accSubVoucherDto.setF01(reinsFeeItemDto.getClassCode());
                accSubVoucherDto.setF05(reinsFeeItemDto.getRiskCode());
                accSubVoucherDto.setF12(reinsFeeItemDto.getBusinessType1());
                if("3402000000".equals(iAccMainVoucherDto.getCenterCode())){
                	System.out.print("ddddddddddd");
                }
                accSubVoucherDto.setF22(reinsFeeItemDto.getReinsCode());
                accSubVoucherDto.setF21(reinsFeeItemDto.getFReinsCode());
                accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
                accSubVoucherDto.setF28(reinsFeeItemDto.getComCode());
                accSubVoucherDto.setRemark("转"
                        + reinsFeeItemDto.getAccPeriod() + "再保对内预估帐");
                accSubVoucherDto.setCurrency(reinsFeeItemDto.getCurrency1());
                // This rate of 1 is replaced below by the looked-up rate before any amount is set,
                // so both lines of the pair use the same rate.
                accSubVoucherDto.setExchangeRate(1);
                accSubVoucherDto.setAccBookType(iAccMainVoucherDto
                        .getAccBookType());
                accSubVoucherDto.setAccBookCode(iAccMainVoucherDto
                        .getAccBookCode());
                accSubVoucherDto.setCenterCode(iAccMainVoucherDto
                        .getCenterCode());
                accSubVoucherDto.setBranchCode(iAccMainVoucherDto
                        .getBranchCode());
                accSubVoucherDto.setYearMonth(iAccMainVoucherDto
                        .getYearMonth());
                dblExchangeRate = PubTools.getExchangeRate(dbpool,
                        reinsFeeItemDto.getCurrency1(), "CNY", iAccMainVoucherDto
                                .getVoucherDate()
                                + "");
                dbplanFeeCNY = Str.round(dblExchangeRate
                        * reinsFeeItemDto.getItemValue(), 2);
                accSubVoucherDto.setExchangeRate(dblExchangeRate);
                if (accSubVoucherDto.getFlag().equals("D")) {
                    accSubVoucherDto.setDebitDest(dbplanFeeCNY);
                    accSubVoucherDto.setDebitSource(reinsFeeItemDto.getItemValue());

                } else if (accSubVoucherDto.getFlag().equals("C")) {
                    accSubVoucherDto.setCreditDest(dbplanFeeCNY);
                    accSubVoucherDto.setCreditSource(reinsFeeItemDto.getItemValue());
                }
                accSubVoucherCol.add(accSubVoucherDto);
        }
        //保存凭证
        this.saveAccount(dbpool);
    }
    
    /**
     * create voucher cpyugu
     * @param dbpool
     * @param iAccMainVoucherDto 
     * @throws Exception
     */
    public void createCPYuGuVoucher(DbPool dbpool, AccMainVoucherDto iAccMainVoucherDto)
            throws Exception {
        //设置主信息 Mainvoucher info
        this.setAccMainVoucherDto(iAccMainVoucherDto);
        //产生分录
        AccSubVoucherDto accSubVoucherDto = null;
        // Same two-line pattern as createVoucher, but the items are PrpJreinsFeeItemDto and items
        // 08 and 09 are looked up with the item flag appended.
        Iterator iter = this.getReinsFeeItemVec().iterator();
        while (iter.hasNext()) {
            PrpJreinsFeeItemDto reinsFeeItemDto = (PrpJreinsFeeItemDto) iter.next();
                String strAccYear = reinsFeeItemDto.getUwYear();
                String strOptType = reinsFeeItemDto.getOptType();
                String strAccType = reinsFeeItemDto.getAccType();
                String strTreatyType = reinsFeeItemDto.getTreatyType();
                String strAccItemCode = reinsFeeItemDto.getItemCode();
                String strFlag = reinsFeeItemDto.getFlag();
                // 第一条 财务明细信息
                accSubVoucherDto = new AccSubVoucherDto();
                // For item codes 08 and 09 the flag is appended before the lookup, so 08 with flag
                // "1" looks up "081"; other codes are used as they are. The same rule applies to
                // the second line.
                if("08".equals(strAccItemCode)||"09".equals(strAccItemCode)){//科目代码的拼接
                	this.getSubVoucherItem(strAccYear, strOptType, strAccType,
                            strTreatyType, strAccItemCode+strFlag, "1", "1",
                            accSubVoucherDto);//凭证类型=1，事项代码=1	
                }else{
                	this.getSubVoucherItem(strAccYear, strOptType, strAccType,
                            strTreatyType, strAccItemCode, "1", "1",
                            accSubVoucherDto);//凭证类型=1，事项代码=1	
                }
                
                accSubVoucherDto.setVoucherDate(iAccMainVoucherDto
                        .getVoucherDate());
                accSubVoucherDto.setF01(reinsFeeItemDto.getClassCode());
                accSubVoucherDto.setF05(reinsFeeItemDto.getRiskCode());
                // Null or empty reinsurer and first-reinsurer codes fall back to RA9999 on both
                // lines of the pair.
                if(reinsFeeItemDto.getReinsCode()!=null&&!"".equals(reinsFeeItemDto.getReinsCode())){
                	accSubVoucherDto.setF22(reinsFeeItemDto.getReinsCode());
                }else{
                	accSubVoucherDto.setF22("RA9999");
                }
                if(reinsFeeItemDto.getFReinsCode()!=null&&!"".equals(reinsFeeItemDto.getFReinsCode())){
                	accSubVoucherDto.setF21(reinsFeeItemDto.getFReinsCode());
                }else{
                	accSubVoucherDto.setF21("RA9999");
                }
                accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
                accSubVoucherDto.setF28(reinsFeeItemDto.getComCode());
                // The remark uses the header's treaty number rather than the item's account
                // period.
                accSubVoucherDto.setRemark("转"
                        + iAccMainVoucherDto.getTreatyNo() + "再保超赔分保费对内预估帐");
                accSubVoucherDto.setCurrency(reinsFeeItemDto.getCurrency1());
                double dblExchangeRate = PubTools.getExchangeRate(dbpool,
                        reinsFeeItemDto.getCurrency1(), "CNY", 
                        iAccMainVoucherDto.getVoucherDate() + "");
                double dbplanFeeCNY = Str.round(dblExchangeRate
                        * reinsFeeItemDto.getItemValue(), 2);
                accSubVoucherDto.setExchangeRate(dblExchangeRate);
                accSubVoucherDto.setAccBookType(iAccMainVoucherDto
                        .getAccBookType());
                accSubVoucherDto.setAccBookCode(iAccMainVoucherDto
                        .getAccBookCode());
                accSubVoucherDto.setCenterCode(iAccMainVoucherDto
                        .getCenterCode());
                accSubVoucherDto.setBranchCode(iAccMainVoucherDto
                        .getBranchCode());
                accSubVoucherDto.setYearMonth(iAccMainVoucherDto
                        .getYearMonth());
                if (accSubVoucherDto.getFlag().equals("D")) {
                    accSubVoucherDto.setDebitDest(dbplanFeeCNY);
                    accSubVoucherDto.setDebitSource(reinsFeeItemDto
                            .getItemValue());
                } else if (accSubVoucherDto.getFlag().equals("C")) {
                    accSubVoucherDto.setCreditDest(dbplanFeeCNY);
                    accSubVoucherDto.setCreditSource(reinsFeeItemDto
                            .getItemValue());
                }
                accSubVoucherCol.add(accSubVoucherDto);
                // 第二条 财务明细信息
                accSubVoucherDto = new AccSubVoucherDto();
                if("08".equals(strAccItemCode)||"09".equals(strAccItemCode)){//科目代码的拼接
                	this.getSubVoucherItem(strAccYear, strOptType, strAccType,
                            strTreatyType, strAccItemCode+strFlag, "0", "1",
                            accSubVoucherDto);	
                }else{
                	this.getSubVoucherItem(strAccYear, strOptType, strAccType,
                            strTreatyType, strAccItemCode, "0", "1",
                            accSubVoucherDto);
                }
                accSubVoucherDto.setVoucherDate(iAccMainVoucherDto
                        .getVoucherDate());
                accSubVoucherDto.setF01(reinsFeeItemDto.getClassCode());
                accSubVoucherDto.setF05(reinsFeeItemDto.getRiskCode());
                accSubVoucherDto.setF12(reinsFeeItemDto.getBusinessType1());
                if(reinsFeeItemDto.getReinsCode()!=null&&!"".equals(reinsFeeItemDto.getReinsCode())){
                	accSubVoucherDto.setF22(reinsFeeItemDto.getReinsCode());
                }else{
                	accSubVoucherDto.setF22("RA9999");
                }
                if(reinsFeeItemDto.getFReinsCode()!=null&&!"".equals(reinsFeeItemDto.getFReinsCode())){
                	accSubVoucherDto.setF21(reinsFeeItemDto.getFReinsCode());
                }else{
                	accSubVoucherDto.setF21("RA9999");
                }
                accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
                accSubVoucherDto.setF28(reinsFeeItemDto.getComCode());
                accSubVoucherDto.setRemark("转"
                        + iAccMainVoucherDto.getTreatyNo() + "再保超赔分保费对内预估帐");
                accSubVoucherDto.setCurrency(reinsFeeItemDto.getCurrency1());
                accSubVoucherDto.setExchangeRate(1);
                accSubVoucherDto.setAccBookType(iAccMainVoucherDto
                        .getAccBookType());
                accSubVoucherDto.setAccBookCode(iAccMainVoucherDto
                        .getAccBookCode());
                accSubVoucherDto.setCenterCode(iAccMainVoucherDto
                        .getCenterCode());
                accSubVoucherDto.setBranchCode(iAccMainVoucherDto
                        .getBranchCode());
                accSubVoucherDto.setYearMonth(iAccMainVoucherDto
                        .getYearMonth());
                dblExchangeRate = PubTools.getExchangeRate(dbpool, reinsFeeItemDto
                        .getCurrency1(), "CNY", iAccMainVoucherDto
                        .getVoucherDate()
                        + "");
                dbplanFeeCNY = Str.round(dblExchangeRate
                        * reinsFeeItemDto.getItemValue(), 2);
                accSubVoucherDto.setExchangeRate(dblExchangeRate);

                if (accSubVoucherDto.getFlag().equals("D")) {
                    accSubVoucherDto.setDebitDest(dbplanFeeCNY);
                    accSubVoucherDto.setDebitSource(reinsFeeItemDto
                            .getItemValue());
                } else if (accSubVoucherDto.getFlag().equals("C")) {
                    accSubVoucherDto.setCreditDest(dbplanFeeCNY);
                    accSubVoucherDto.setCreditSource(reinsFeeItemDto
                            .getItemValue());
                }
                accSubVoucherCol.add(accSubVoucherDto);
        }
        //保存凭证
        this.saveAccount(dbpool);
    }

	/**
	 * Builds two lines per fee item under article flag "0": voucher type "0" first, then voucher
	 * type "1". The first line fixes F12 to "00", the one difference from createVoucherReinsInNew,
	 * which takes F12 from the item's business type.
	 */
	public void createVoucherReinsIn(DbPool dbpool,
			AccMainVoucherDto iAccMainVoucherDto) throws Exception {
		// 根据合约类型提取次级项目收付核算凭证信息
		setAccMainVoucherDto(iAccMainVoucherDto);

		AccSubVoucherDto accSubVoucherDto = null;
		Iterator it = this.getReinsFeeItemVec().iterator();

		/*******************************************************************************
		 * 按传入的分保费用项目收付表生成凭证次级项目信息
		 ******************************************************************************/
		while (it.hasNext()) {
			PrpJreinsFeeItemDto reinsFeeItemDto = (PrpJreinsFeeItemDto) (it
					.next());
			//从费用项目表中取凭证生成的向量
			String strAccYear = reinsFeeItemDto.getUwYear();
			String strOptType = reinsFeeItemDto.getOptType();
			String strAccType = reinsFeeItemDto.getAccType();
			String strTreatyType = reinsFeeItemDto.getTreatyType();
			String strAccItemCode = reinsFeeItemDto.getItemCode();
			reinsFeeItemDto.getReinsCode();

			// 生成次级项目信息（1、科目：应收应付 收付方向：应收）
			// 应收再保险款全取PrpDDart中ArticleFlag=0
			accSubVoucherDto = new AccSubVoucherDto();

			//根据会计年度、业务类型、合约类型、费用项目、科目类型、分合保标志
			//查找应收应付科目描述
			this.getSubVoucherItem(strAccYear, strOptType, strAccType,
					strTreatyType, strAccItemCode, "0", "0", accSubVoucherDto);

			accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
			accSubVoucherDto.setF01(reinsFeeItemDto.getClassCode()); // 险种
			accSubVoucherDto.setF05(reinsFeeItemDto.getRiskCode());
			accSubVoucherDto.setF12("00"); // 业务性质

			accSubVoucherDto.setF22(reinsFeeItemDto.getReinsCode());
			accSubVoucherDto.setF21(reinsFeeItemDto.getFReinsCode()); // 原再保险合约代码（F21）
			accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode()); // 管理部门
			accSubVoucherDto.setF28(reinsFeeItemDto.getComCode()); // 机构
			accSubVoucherDto.setRemark("转" + reinsFeeItemDto.getAccPeriod()
					+ "再保临分分入帐");
			accSubVoucherDto.setCurrency(reinsFeeItemDto.getCurrency1());

			// Local amount = rate from currency1 to CNY on the voucher date × item value, rounded
			// to two places; the source amount keeps the unconverted item value.
			double dblExchangeRate = PubTools
					.getExchangeRate(dbpool, reinsFeeItemDto.getCurrency1(),"CNY", iAccMainVoucherDto
							.getVoucherDate()+"");// 指定币别

			double dbplanFeeCNY = Str.round(dblExchangeRate
					* reinsFeeItemDto.getItemValue(), 2);

			accSubVoucherDto.setExchangeRate(dblExchangeRate);
			accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
			accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
			accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
			accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
			accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

			// A flag other than D or C leaves the line without amounts; it is still added to the
			// collection.
			if (accSubVoucherDto.getFlag().equals("D")) { // 借方
				accSubVoucherDto.setDebitDest(dbplanFeeCNY); // 本位币
				accSubVoucherDto.setDebitSource(reinsFeeItemDto.getItemValue()); // 原币
			} else if (accSubVoucherDto.getFlag().equals("C")) { // 贷方
				accSubVoucherDto.setCreditDest(dbplanFeeCNY);
				accSubVoucherDto.setCreditSource(reinsFeeItemDto.getItemValue());
			}

			accSubVoucherCol.add(accSubVoucherDto);

			// (2、科目：应收应付 收付方向：应付)

			accSubVoucherDto = new AccSubVoucherDto();

			// The counterpart line uses voucher type "1"; both lines carry the same amounts, so
			// the voucher balances only when the two PrpDartItem rows put them on opposite sides.
			this.getSubVoucherItem(strAccYear, strOptType, strAccType,
					strTreatyType, strAccItemCode, "1", "0", accSubVoucherDto);
			accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
			accSubVoucherDto.setF01(reinsFeeItemDto.getClassCode()); // 险种
			accSubVoucherDto.setF05(reinsFeeItemDto.getRiskCode());
			accSubVoucherDto.setF22(reinsFeeItemDto.getReinsCode());

			accSubVoucherDto.setF21(reinsFeeItemDto.getFReinsCode()); // 原再保险合约代码（F21）
			accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode()); // 管理部门

			accSubVoucherDto.setF28(reinsFeeItemDto.getComCode()); // 机构
			accSubVoucherDto.setRemark("转" + reinsFeeItemDto.getAccPeriod()
					+ "再保临分分入帐");
			accSubVoucherDto.setCurrency(reinsFeeItemDto.getCurrency1());
			// This 1.0 is replaced by the looked-up rate a few lines later, before the amounts are
			// set.
			accSubVoucherDto.setExchangeRate(1.0);
			accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
			accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
			accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
			accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
			accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

			dblExchangeRate = PubTools
					.getExchangeRate(dbpool, reinsFeeItemDto.getCurrency1(),"CNY", iAccMainVoucherDto
							.getVoucherDate()+"");
			dbplanFeeCNY = Str.round(dblExchangeRate
					* reinsFeeItemDto.getItemValue(), 2);

			accSubVoucherDto.setExchangeRate(dblExchangeRate);

			if (accSubVoucherDto.getFlag().equals("D")) { // 借方
				accSubVoucherDto.setDebitDest(dbplanFeeCNY); // 本位币
				accSubVoucherDto.setDebitSource(reinsFeeItemDto.getItemValue()); // 原币
			} else if (accSubVoucherDto.getFlag().equals("C")) { // 贷方
				accSubVoucherDto.setCreditDest(dbplanFeeCNY);
				accSubVoucherDto.setCreditSource(reinsFeeItemDto.getItemValue());
			}

			accSubVoucherCol.add(accSubVoucherDto);

		}

		// One save for all items; a missing PrpDartItem row for any item throws before
		// saveAccount, so nothing is written.
		saveAccount(dbpool);
	}

	//把业务性质传到凭证中去
	public void createVoucherReinsInNew(DbPool dbpool,
			AccMainVoucherDto iAccMainVoucherDto) throws Exception {
		// 根据合约类型提取次级项目收付核算凭证信息
		setAccMainVoucherDto(iAccMainVoucherDto);

		AccSubVoucherDto accSubVoucherDto = null;
		// Each element must be a PrpJreinsFeeItemDto; the loop mirrors createVoucherReinsIn line
		// for line.
		Iterator it = this.getReinsFeeItemVec().iterator();

		/*******************************************************************************
		 * 按传入的分保费用项目收付表生成凭证次级项目信息
		 ******************************************************************************/
		while (it.hasNext()) {
			PrpJreinsFeeItemDto reinsFeeItemDto = (PrpJreinsFeeItemDto) (it
					.next());
			//从费用项目表中取凭证生成的向量
			String strAccYear = reinsFeeItemDto.getUwYear();
			String strOptType = reinsFeeItemDto.getOptType();
			String strAccType = reinsFeeItemDto.getAccType();
			String strTreatyType = reinsFeeItemDto.getTreatyType();
			String strAccItemCode = reinsFeeItemDto.getItemCode();
			reinsFeeItemDto.getReinsCode();

			// 生成次级项目信息（1、科目：应收应付 收付方向：应收）
			// 应收再保险款全取PrpDDart中ArticleFlag=0
			accSubVoucherDto = new AccSubVoucherDto();

			//根据会计年度、业务类型、合约类型、费用项目、科目类型、分合保标志
			//查找应收应付科目描述
			this.getSubVoucherItem(strAccYear, strOptType, strAccType,
					strTreatyType, strAccItemCode, "0", "0", accSubVoucherDto);

			accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
			accSubVoucherDto.setF01(reinsFeeItemDto.getClassCode()); // 险种
			accSubVoucherDto.setF05(reinsFeeItemDto.getRiskCode());
			// Business type from the item, instead of the fixed "00" of createVoucherReinsIn.
			accSubVoucherDto.setF12(reinsFeeItemDto.getBusinessType1()); // 业务性质

			accSubVoucherDto.setF22(reinsFeeItemDto.getReinsCode());
			accSubVoucherDto.setF21(reinsFeeItemDto.getFReinsCode()); // 原再保险合约代码（F21）
			accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode()); // 管理部门
			accSubVoucherDto.setF28(reinsFeeItemDto.getComCode()); // 机构
			accSubVoucherDto.setRemark("转" + reinsFeeItemDto.getAccPeriod()
					+ "再保临分分入帐");
			accSubVoucherDto.setCurrency(reinsFeeItemDto.getCurrency1());

			double dblExchangeRate = PubTools
					.getExchangeRate(dbpool, reinsFeeItemDto.getCurrency1(),"CNY", iAccMainVoucherDto
							.getVoucherDate()+"");// 指定币别

			double dbplanFeeCNY = Str.round(dblExchangeRate
					* reinsFeeItemDto.getItemValue(), 2);

			accSubVoucherDto.setExchangeRate(dblExchangeRate);
			accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
			accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
			accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
			accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
			accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

			if (accSubVoucherDto.getFlag().equals("D")) { // 借方
				accSubVoucherDto.setDebitDest(dbplanFeeCNY); // 本位币
				accSubVoucherDto.setDebitSource(reinsFeeItemDto.getItemValue()); // 原币
			} else if (accSubVoucherDto.getFlag().equals("C")) { // 贷方
				accSubVoucherDto.setCreditDest(dbplanFeeCNY);
				accSubVoucherDto.setCreditSource(reinsFeeItemDto.getItemValue());
			}

			accSubVoucherCol.add(accSubVoucherDto);

			// (2、科目：应收应付 收付方向：应付)

			accSubVoucherDto = new AccSubVoucherDto();

			// Counterpart line with voucher type "1"; as in createVoucherReinsIn it has no F12.
			this.getSubVoucherItem(strAccYear, strOptType, strAccType,
					strTreatyType, strAccItemCode, "1", "0", accSubVoucherDto);
			accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
			accSubVoucherDto.setF01(reinsFeeItemDto.getClassCode()); // 险种
			accSubVoucherDto.setF05(reinsFeeItemDto.getRiskCode());
			accSubVoucherDto.setF22(reinsFeeItemDto.getReinsCode());

			accSubVoucherDto.setF21(reinsFeeItemDto.getFReinsCode()); // 原再保险合约代码（F21）
			accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode()); // 管理部门

			accSubVoucherDto.setF28(reinsFeeItemDto.getComCode()); // 机构
			accSubVoucherDto.setRemark("转" + reinsFeeItemDto.getAccPeriod()
					+ "再保临分分入帐");
			accSubVoucherDto.setCurrency(reinsFeeItemDto.getCurrency1());
			accSubVoucherDto.setExchangeRate(1.0);
			accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
			accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
			accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
			accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
			accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

			dblExchangeRate = PubTools
					.getExchangeRate(dbpool, reinsFeeItemDto.getCurrency1(),"CNY", iAccMainVoucherDto
							.getVoucherDate()+"");
			dbplanFeeCNY = Str.round(dblExchangeRate
					* reinsFeeItemDto.getItemValue(), 2);

			accSubVoucherDto.setExchangeRate(dblExchangeRate);

			if (accSubVoucherDto.getFlag().equals("D")) { // 借方
				accSubVoucherDto.setDebitDest(dbplanFeeCNY); // 本位币
				accSubVoucherDto.setDebitSource(reinsFeeItemDto.getItemValue()); // 原币
			} else if (accSubVoucherDto.getFlag().equals("C")) { // 贷方
				accSubVoucherDto.setCreditDest(dbplanFeeCNY);
				accSubVoucherDto.setCreditSource(reinsFeeItemDto.getItemValue());
			}

			accSubVoucherCol.add(accSubVoucherDto);

		}

		saveAccount(dbpool);
	}

	/**
	 * Common save path: converts the header and every collected line to BL objects, numbers lines
	 * from 1, builds raw articles with an empty item marker, balances, checks the local totals,
	 * orders the lines, builds articles and saves on the caller's pool without its own
	 * transaction. The assigned voucher number is written back into the header DTO.
	 */
	private void saveAccount(DbPool dbpool) throws Exception {
		//凭证总的保存过程
		//创建凭证对象

		BLAccVoucher blAccVoucher = new BLAccVoucher();
		BLAccMainVoucher blAccMainVoucher = null;
		BLAccSubVoucher blAccSubVoucher = null;

		// Both conversions read shared state: the header set by the create method and all lines in
		// accSubVoucherCol, including lines from earlier calls on the instance.
		blAccMainVoucher = transAccMainVoucher(this.getAccMainVoucherDto());
		blAccSubVoucher = transAccSubVoucher(this.getAccSubVoucherCol());

		blAccVoucher.setBLAccMainVoucher(blAccMainVoucher);
		blAccVoucher.setBLAccSubVoucher(blAccSubVoucher);

		// Suffix numbers follow collection order and are set before createRawArticle reads each
		// line.
		for (int i = 0; i < blAccSubVoucher.getSize(); i++) {
			blAccSubVoucher.getArr(i).setSuffixNo("" + (i + 1));
			// 对于次级项目有直属金额和差额的时候需要根据方向生成相应的项目
			blAccSubVoucher.createRawArticle(dbpool, blAccSubVoucher.getArr(i),
					"");
		}

		// 凭证平衡处理
		blAccSubVoucher.voucherComp("101"); // 凭证借贷平衡处理

		// 增加本位币
		this.genForeignCurrency(blAccSubVoucher);

		blAccSubVoucher.voucherOrder(); // 把次级项目表中已经删掉的信息去除
		//产生凭证文件
		blAccVoucher.setBLAccVoucherArticle(blAccSubVoucher.genVoucherArticle());
		// Saved on the caller's pool; commit or rollback is up to the caller.
		blAccVoucher.save(dbpool);

		// 赋整凭证号
		this.getAccMainVoucherDto().setVoucherNo(
				blAccVoucher.getBLAccMainVoucher().getArr(0).getVoucherNo());

	}

	/**************************************************************************
	 * 根据分保费用项目查找应收应付科目代码，并填入次级凭证信息
	 * @param dbpool DbPool
	 * @param iprpJreinsFeeItemDto PrpJreinsFeeItemDto
	 * @param iAccSubVoucherDto AccSubVoucherDto
	 * @throws Exception
	 *************************************************************************/
	public void getRecSubVoucher(DbPool dbpool,
			PrpJreinsFeeItemDto iprpJreinsFeeItemDto,
			AccSubVoucherDto iAccSubVoucherDto) throws Exception {

		String strWherePart;
		BLPrpDartItemFacade artItemFacade;
		Vector artItemVec = new Vector();
		String itemCode = "";

		// Builds the condition from the item's operation, account and treaty types and item code
		// with voucher type "1". Unlike getSubVoucherItem it does not filter on year or article
		// flag, so with several matching rows the first one returned decides.
		strWherePart = " OptType='" + sqlLiteral(iprpJreinsFeeItemDto.getOptType())
				+ "' AND AccType='" + sqlLiteral(iprpJreinsFeeItemDto.getAccType())
				+ "' AND TreatyType='" + sqlLiteral(iprpJreinsFeeItemDto.getTreatyType())
				+ "' AND AccItemCode='" + sqlLiteral(iprpJreinsFeeItemDto.getItemCode())
				+ "' AND VoucherType='1' ";

		artItemFacade = new BLPrpDartItemFacade();

		artItemVec = new Vector(artItemFacade.findByConditions(strWherePart));

		if (artItemVec.size() == 0) { // 没有找到会计科目
			throw new UserException(-98, -1167,
					"IntfReinsVoucherCreate.getDebitSubVoucher",
					"没有找到业务类型" + iprpJreinsFeeItemDto.getOptType() + ",帐单类型" +
					iprpJreinsFeeItemDto.getAccType() + ",合约类型" +
					iprpJreinsFeeItemDto.getTreatyType() + "，帐单项目" +
					iprpJreinsFeeItemDto.getItemCode() + "对应的应收应付科目代码 ");
		}
		// Only the first row is used, for both the code and the side flag.
		itemCode = ((PrpDartItemDto) artItemVec.get(0)).getItemCode();

		iAccSubVoucherDto.setItemCode(itemCode);

		// Compound codes longer than five characters are split into a four-character item code and
		// a detail index from the sixth character; a code of five characters or fewer is stored
		// whole and keeps whatever detail index the DTO already had.
		if (itemCode.length() > 5) {
			iAccSubVoucherDto.setItemCode(itemCode.substring(0, 4));
			iAccSubVoucherDto.setDirectionIdx(itemCode.substring(5));
		}

		iAccSubVoucherDto.setFlag(((PrpDartItemDto) artItemVec.get(0))
				.getItemFlag());

	}

	/**************************************************************************
	 * 根据分保收付信息和费用项目查找实收实付科目代码，并填入次级凭证信息
	 * @param dbpool DbPool
	 * @param iprpJreinsPaymentDto PrpJreinsPaymentDto
	 * @param iprpJreinsFeeItemDto PrpJreinsFeeItemDto
	 * @param iAccSubVoucherSchema AccSubVoucherSchema
	 * @return AccSubVoucherSchema
	 * @throws Exception
     *************************************************************************/
	public AccSubVoucherSchema getRealSubVoucher(DbPool dbpool,
			PrpJreinsPaymentDto iprpJreinsPaymentDto,
			PrpJreinsFeeItemDto iprpJreinsFeeItemDto,
			AccSubVoucherSchema iAccSubVoucherSchema) throws Exception {

		String strWherePart;
		BLPrpDartItemFacade artItemFacade;
		Vector artItemVec = new Vector();
		String itemCode = "";
		// Article flag defaults to "0"; account type "13" switches it to "2", so type-13 payments
		// that do not take the CP path read a different set of PrpDartItem rows.
		String ArticleFlag = "0" ;

		//如果分保类型为"转自留会计帐户",则应收应付科目标志为"再保存款收入"
		if ("13".equals(iprpJreinsPaymentDto.getAccType())) {
		    ArticleFlag = "2" ;
		  }

		// Selects paid/received account rows (voucher type "0") for the payment's underwriting
		// year, operation, account and treaty types and the fee's item code.
		strWherePart =
			" AccYear = '" + sqlLiteral(iprpJreinsPaymentDto.getUwYear())+"'"+
			" AND OptType='" + sqlLiteral(iprpJreinsPaymentDto.getOptType()) +
			"' AND AccType='" + sqlLiteral(iprpJreinsPaymentDto.getAccType()) +
			"' AND TreatyType='" + sqlLiteral(iprpJreinsPaymentDto.getTreatyType()) +
			"' AND AccItemCode='" + sqlLiteral(iprpJreinsFeeItemDto.getItemCode()) +
			"' AND VoucherType='0' " +
			" AND ArticleFlag ='"+ArticleFlag+"' ";

		artItemFacade = new BLPrpDartItemFacade();

		artItemVec = new Vector(artItemFacade.findByConditions(strWherePart));

		if (artItemVec.size() == 0) { // 没有找到会计科目
			throw new UserException(-98, -1167,
					"AccReinsVoucherCreate.getRealSubVoucher",
					"没有找到业务类型" + iprpJreinsPaymentDto.getOptType() + ",帐单类型" +
					iprpJreinsPaymentDto.getAccType() + ",合约类型" +
					iprpJreinsPaymentDto.getTreatyType() + "，帐单项目" +
					iprpJreinsFeeItemDto.getItemCode() + "对应的实收实付科目代码 ");
		}
		itemCode = ((PrpDartItemDto) artItemVec.get(0)).getItemCode();

		// Codes of five or more characters are split into the first four characters and a detail
		// index from the sixth; a five-character code gets an empty detail index. Shorter codes
		// are used whole. E.g. "ABCD.EF/" gives "ABCD" and "EF/".
		if (itemCode.length() >= 5) {
			iAccSubVoucherSchema.setItemCode(itemCode.substring(0, 4));
			iAccSubVoucherSchema.setDirectionIdx(itemCode.substring(5));
		}
		else{
			iAccSubVoucherSchema.setItemCode(itemCode);
		}

		// The side flag comes from the same first row; genSubVoucher throws if it is neither D nor
		// C.
		iAccSubVoucherSchema.setFlag(((PrpDartItemDto) artItemVec.get(0))
				.getItemFlag());
		return iAccSubVoucherSchema;
	}

	/**************************************************************************
	 * 查找会计科目代码
	 * @param iAccYear String
	 * @param iOptType String
	 * @param iAccType String
	 * @param iTreatyType String
	 * @param iAccItemCode String
	 * @param iVoucherType String
	 * @param iArticleFlag String
	 * @param iAccSubVoucherDto AccSubVoucherDto
	 * @throws UserException
	 * @throws Exception
     *************************************************************************/

	public void getSubVoucherItem(String iAccYear, String iOptType,
			String iAccType, String iTreatyType, String iAccItemCode,
			String iVoucherType, String iArticleFlag,
			AccSubVoucherDto iAccSubVoucherDto) throws UserException, Exception {

		BLPrpDartItemFacade artItemFacade;
		String strItemCode = "";
		PrpDartItemDto prpDartItemDto = new PrpDartItemDto();

		artItemFacade = new BLPrpDartItemFacade();

		// Reads the single PrpDartItem row keyed by year, operation type, account type, treaty
		// type, item code, voucher type and article flag; this is the lookup behind the item and
		// balancing lines of the create methods.
		prpDartItemDto = artItemFacade.findByPrimaryKey(iAccYear, iOptType,
				iAccType, iTreatyType, iAccItemCode, iVoucherType,
				iArticleFlag);

		// A missing row throws UserException listing all seven key values, so one unmapped item
		// stops the whole voucher before saveAccount runs.
		if (prpDartItemDto == null) {
			throw new UserException(-98, -2025,
					"在PrpDartItem表查数据的时候：iAccYear=" + iAccYear +
					",iOptType=" + iOptType + ",iAccType=" + iAccType +
					",iTreatyType=" + iTreatyType + ",iAccItemCode=" +
					iAccItemCode + ",iVoucherType=" + iVoucherType +
					",iArticleFlag=" + iArticleFlag);
		}

		strItemCode = prpDartItemDto.getItemCode();

		iAccSubVoucherDto.setItemCode(strItemCode);
		// Four-character codes get detail index "00"; codes longer than five are split into a
		// four-character item code and an index from the sixth character; a five-character code is
		// stored whole with the DTO's index unchanged. E.g. "ABCD" gives index "00"; "ABCD.EF/"
		// gives "ABCD" and "EF/".
		if (strItemCode.length() == 4) {
			iAccSubVoucherDto.setItemCode(strItemCode);
			iAccSubVoucherDto.setDirectionIdx("00");
		} else if (strItemCode.length() > 5) {
			iAccSubVoucherDto.setItemCode(strItemCode.substring(0, 4));
			iAccSubVoucherDto.setDirectionIdx(strItemCode.substring(5));
		}

		// Callers read this flag next to choose whether the amounts go into the debit or the
		// credit fields.
		iAccSubVoucherDto.setFlag(prpDartItemDto.getItemFlag());
	}

	/**
	 * 对内正式帐 本级凭证
	 */
	public void createBVoucher(DbPool dbpool,AccMainVoucherDto iAccMainVoucherDto) throws Exception{
		// Per sub-fee item one line under account type "02", then one CNY balancing line to the
		// upper company for the signed total, and a save. Items 08 and 09 produce no line and stay
		// out of the total.
		this.setAccMainVoucherDto(iAccMainVoucherDto);
		AccSubVoucherDto accSubVoucherDto = null;
		PrpJreinsSubFeeItemDto prpJreinsSubFeeItemDto = null;
		double dblPayValue        = 0;  //差额合计
		BLPrpDcompanyFacade blPrpDcompanyFacade=new BLPrpDcompanyFacade();
		PrpDcompanyDto prpDcompanyDto = new PrpDcompanyDto();
		// The centre's company row decides the balancing line; a company of level "1" throws only
		// after all item lines were built, so nothing is saved in that case.
		prpDcompanyDto = blPrpDcompanyFacade.findByPrimaryKey(iAccMainVoucherDto.getCenterCode());
		
		
		String strAccYear = "";
		String strOptType = "";
		String strAccType = "";
		String strTreatyType = "";
		String strAccItemCode = "";
		String strRemark = "";
		// Each element must be a PrpJreinsSubFeeItemDto.
		Iterator iterator = this.getReinsFeeItemVec().iterator();

		while(iterator.hasNext()){
			 double dbplanFeeCNY = 0;
			double dblDebitDest   = 0;
			double dblCreditDest  = 0;
			prpJreinsSubFeeItemDto = (PrpJreinsSubFeeItemDto)iterator.next();
			strAccYear = prpJreinsSubFeeItemDto.getUwYear();
			strOptType = prpJreinsSubFeeItemDto.getOptType();
			strAccType = prpJreinsSubFeeItemDto.getAccType();
			strTreatyType = prpJreinsSubFeeItemDto.getTreatyType();
			strAccItemCode = prpJreinsSubFeeItemDto.getItemCode();
			strRemark = prpJreinsSubFeeItemDto.getAccPeriod();
			// Without an account period the pay-account number goes into the remark. The value
			// from the last item is reused in the balancing line's remark.
			if(strRemark==null||"".equals(strRemark)){
				strRemark = prpJreinsSubFeeItemDto.getPayAccNo();
			}
			
			//科目代码08、09不生成科目
			if("08".equals(strAccItemCode)||"09".equals(strAccItemCode)){
				continue;
			}
		
			accSubVoucherDto = new AccSubVoucherDto();
			// Account type is forced to "02" for the lookup, whatever the item's own type, with
			// voucher type and article flag "0".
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
			double dblExchangeRate = PubTools.getExchangeRate(dbpool,prpJreinsSubFeeItemDto.getCurrency1(), "CNY", iAccMainVoucherDto.getVoucherDate()+"");

			dbplanFeeCNY = Str.round(dblExchangeRate*prpJreinsSubFeeItemDto.getItemValue(),2);
			accSubVoucherDto.setExchangeRate(dblExchangeRate);
			accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
			accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
			accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
			accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
			accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
			if(accSubVoucherDto.getFlag().equals("D")){
				accSubVoucherDto.setDebitDest(dbplanFeeCNY);
				accSubVoucherDto.setDebitSource(prpJreinsSubFeeItemDto.getItemValue());
				// These locals keep this line's local amount for the running balance; with a flag
				// other than D or C both stay 0 and the line adds nothing to it.
				dblDebitDest = dbplanFeeCNY;
			}else if(accSubVoucherDto.getFlag().equals("C")){
				accSubVoucherDto.setCreditDest(dbplanFeeCNY);
				accSubVoucherDto.setCreditSource(prpJreinsSubFeeItemDto.getItemValue());
				dblCreditDest = dbplanFeeCNY;
			}
			accSubVoucherCol.add(accSubVoucherDto);
			// The balance sign follows the operation type: for "1" credits minus debits, otherwise
			// debits minus credits. E.g. operation "0" with a 300.00 debit line and a 120.00
			// credit line gives 180.00.
			if("1".equals(strOptType))
				dblPayValue += dblCreditDest-dblDebitDest;
			else	
				dblPayValue += dblDebitDest-dblCreditDest;
		}
		
		//平衡分录
		accSubVoucherDto = new AccSubVoucherDto();
		// The balancing line is CNY at rate 1, so its source and local amounts are the same value.
		accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
		accSubVoucherDto.setRemark("转"+strRemark+"的对内正式帐本级凭证");
		accSubVoucherDto.setCurrency("CNY");
		accSubVoucherDto.setExchangeRate(1);
		accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
		accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
		accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
		accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
		accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
		
		
		// Below level "1" the balancing line names the upper company in F22 and uses item "91" for
		// a level-"2" company and "92" otherwise, looked up under account type "02" and treaty
		// type "00" with the last item's year and operation type; with no items those are empty
		// strings.
		if(!"1".equals(prpDcompanyDto.getComLevel())){//获取上级公司
			accSubVoucherDto.setF22(prpDcompanyDto.getUpperComCode());
			strAccItemCode = "92";
			if("2".equals(prpDcompanyDto.getComLevel()))
				strAccItemCode = "91";
			this.getSubVoucherItem(strAccYear, strOptType, "02", "00", strAccItemCode,"0","0",accSubVoucherDto);

			// Rounds half-up to two places; new BigDecimal(double) keeps the exact binary value,
			// so a total printed as 180.005 but stored just below it rounds to 180.00.
			BigDecimal   bd   =   new   BigDecimal(dblPayValue); 
		  bd   =   bd.setScale(2,   RoundingMode.HALF_UP); 
		double dblSource = bd.doubleValue();
			 
			// The rounded balance goes to the side the PrpDartItem flag gives; a negative balance
			// is posted as a negative amount on that side.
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
	 * 对内正式帐 本级凭证
	 */
	public void createLFBVoucherOld(DbPool dbpool,AccMainVoucherDto iAccMainVoucherDto) throws Exception{
		// Same flow as createBVoucher for PrpJreinsFeeItemDto items, except that the lookups use
		// each item's own account type and the balancing amount is used without the BigDecimal
		// rounding step.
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
			// Uses the item's own account type, where createBVoucher forces "02".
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
			this.getSubVoucherItem(strAccYear, strOptType, strAccType, "00", strAccItemCode,"0","0",accSubVoucherDto);
			
			// The sum of already-rounded line amounts is used as it is; genForeignCurrency later
			// rounds only the voucher totals.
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
		// Excess-of-loss variant of the same flow: per-item lines, a CNY balancing line to the
		// upper company and a save; the remark is fixed, and an empty first-reinsurer code becomes
		// RA9999.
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
				   // Null or empty first-reinsurer codes fall back to RA9999; the reinsurer code
				   // in F22 is copied as it is.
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
			
			// Unrounded balance, as in createLFBVoucherOld.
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

	/**
	 * Doubles single quotes so the value can sit inside a quoted SQL literal; null stays null and
	 * concatenates as the text "null".
	 */
	private static String sqlValue(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	

	/**
	 * 生成再保超赔对内正式帐本级凭证明细
	 * 
	 */
	public void createCpASubVoucher(DbPool dbpool,
			AccMainVoucherDto iAccMainVoucherDto,
			PrpJreinsFeeItemDto reinsFeeItemDto) throws Exception {

		// Single-item form of the local-level voucher: one line for the given fee item with both
		// reinsurer fields fixed to RA9999, then a CNY balancing line to the upper company, saved
		// together; a level-"1" company throws without saving.
		setAccMainVoucherDto(iAccMainVoucherDto);

		double balance = 0.0;

		// 查找本级机构编码信息
		BLPrpDcompanyFacade blPrpDcompanyFacade = new BLPrpDcompanyFacade();
		PrpDcompanyDto prpDcompanyDto = new PrpDcompanyDto();
		prpDcompanyDto = blPrpDcompanyFacade.findByPrimaryKey(iAccMainVoucherDto
				.getCenterCode());

		// 封装凭证明细条件
		String strAccYear = "";
		String strOptType = "";
		String strAccType = "";
		String strTreatyType = "";
		String strAccItemCode = "";
		String strRemark = "";
		AccSubVoucherDto accSubVoucherDto = null;

		double debitDest = 0;
		double creditDest = 0;

		strAccYear = reinsFeeItemDto.getUwYear();
		strOptType = reinsFeeItemDto.getOptType();
		strAccType = reinsFeeItemDto.getAccType();
		strTreatyType = reinsFeeItemDto.getTreatyType();

		strAccItemCode = reinsFeeItemDto.getItemCode();
		strRemark = reinsFeeItemDto.getAccPeriod();
		
		// Account-period codes "P" and "C" are swapped for fixed premium and claim texts in the
		// remark; other values appear as they are.
		if ("P".equals(strRemark)) {
			strRemark = "超赔保费";
		} else if ("C".equals(strRemark)) {
			strRemark = "超赔赔款";
		}
		accSubVoucherDto = new AccSubVoucherDto();
		getSubVoucherItem(strAccYear, strOptType, strAccType,
				strTreatyType, strAccItemCode, "0", "0", accSubVoucherDto);
		accSubVoucherDto.setVoucherDate(iAccMainVoucherDto
				.getVoucherDate());
		accSubVoucherDto.setF01(reinsFeeItemDto.getClassCode());
		accSubVoucherDto.setF05(reinsFeeItemDto.getRiskCode());
		accSubVoucherDto.setF22("RA9999");
		accSubVoucherDto.setF21("RA9999");
		accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
		accSubVoucherDto.setF28(reinsFeeItemDto.getComCode());
		accSubVoucherDto.setRemark("转" + strRemark + "的对内正式帐本级凭证");
		accSubVoucherDto.setCurrency(reinsFeeItemDto.getCurrency1());
		// 按凭证日期的汇率折算为人民币
		double dblExchangeRate = PubTools.getExchangeRate(dbpool,
				reinsFeeItemDto.getCurrency1(), "CNY",
				iAccMainVoucherDto.getVoucherDate()+"");

		double dbplanFeeCNY = Str.round(dblExchangeRate
				* reinsFeeItemDto.getItemValue(), 2);
		accSubVoucherDto.setExchangeRate(dblExchangeRate);
		accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
		accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
		accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
		accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
		accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
		if (accSubVoucherDto.getFlag().equals("D")) {
			accSubVoucherDto.setDebitDest(dbplanFeeCNY);
			accSubVoucherDto.setDebitSource(reinsFeeItemDto.getItemValue());
			debitDest = dbplanFeeCNY;

		} else if (accSubVoucherDto.getFlag().equals("C")) {
			accSubVoucherDto.setCreditDest(dbplanFeeCNY);
			accSubVoucherDto.setCreditSource(reinsFeeItemDto.getItemValue());
			creditDest = dbplanFeeCNY;

		}
		accSubVoucherCol.add(accSubVoucherDto);

		// The balance holds just this item's local amount, signed by operation type; e.g.
		// operation "0" with a 200.00 credit line gives -200.00.
		if ("1".equals(strOptType)) {
			balance = balance + creditDest - debitDest;
		} else {
			balance = balance + debitDest - creditDest;
		}

		accSubVoucherDto = new AccSubVoucherDto();

		accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
		accSubVoucherDto.setRemark("转" + strRemark + "的对内正式帐本级凭证");
		accSubVoucherDto.setCurrency("CNY");
		accSubVoucherDto.setExchangeRate(1.0);
		accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
		accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
		accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
		accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
		accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

		// Upper company in F22; item "91" for a level-"2" company, else "92"; looked up under the
		// item's account type with treaty type "00".
		if (!"1".equals(prpDcompanyDto.getComLevel())) {
			accSubVoucherDto.setF22(prpDcompanyDto.getUpperComCode());
			strAccItemCode = "92";
			if ("2".equals(prpDcompanyDto.getComLevel())) {
				strAccItemCode = "91";
			}
			getSubVoucherItem(strAccYear, strOptType, strAccType, "00",
					strAccItemCode, "0", "0", accSubVoucherDto);
			if (accSubVoucherDto.getFlag().equals("D")) {
				accSubVoucherDto.setDebitDest(balance);
				accSubVoucherDto.setDebitSource(balance);

			} else if (accSubVoucherDto.getFlag().equals("C")) {
				accSubVoucherDto.setCreditDest(balance);
				accSubVoucherDto.setCreditSource(balance);
			}
			accSubVoucherCol.add(accSubVoucherDto);

			saveAccount(dbpool);
		} else {
			throw new UserException(-1, -2024,"级别："+prpDcompanyDto.getComLevel()+"--再保超赔对内正式帐生成本级凭证");

		}

	}

	/**
	 * 按下级中心机构汇总再保费用，生成再保往来凭证
	 * 
	 */
	public void createNVoucher(DbPool dbpool,DBManager dbManager,
			AccMainVoucherDto iAccMainVoucherDto, String iAccPeriod,
			Map voucherMap) throws Exception {

		// Rolls up reinsurance balances for one period: each direct sub-centre's fee items plus
		// any amount that sub-centre's own run left in voucherMap become one line, and their total
		// becomes a line to this centre's upper company, which is also stored in voucherMap for
		// that company's run.
		setAccMainVoucherDto(iAccMainVoucherDto);

		// The year is the first four characters of the period, so the period must start with a
		// four-digit year and be at least four characters long.
		String strAccYear = iAccPeriod.substring(0, 4);
		String strUpperCenterCode = iAccMainVoucherDto.getCenterCode();
		double balance = 0.0;

		double balanceAll = 0.0;
		String accItemCode = "";
		String voucherType = "";

		String strKey = "";
		BLPrpDcompany blPrpDcompany = new BLPrpDcompany();
		// Direct sub-centres only: valid centre companies whose upper company is this centre;
		// their own lower companies are gathered below.
		blPrpDcompany.query(" CenterFlag='1' And validstatus = '1' "
				+ "And uppercomcode = '" + sqlValue(strUpperCenterCode) + "' ");

		String strWhereCom;
		for (int i = 0; i < blPrpDcompany.getSize(); i++) {
			balance = 0.0;

			String strLowCenterCode = blPrpDcompany.getArr(i).getComCode();

			BLPrpDcompany blPrpDcompany1 = new BLPrpDcompany();
			// The sub-centre plus the codes from getLowerComCode form the IN list, e.g.
			// ('A','B','C'); a null array leaves just the sub-centre.
			String[] arrComCode = blPrpDcompany1.getLowerComCode(
					dbpool, strLowCenterCode);
			strWhereCom = "('" + sqlValue(strLowCenterCode) + "'";
			if (arrComCode != null) {
				for (int j = 0; j < arrComCode.length; j++) {
					strWhereCom = strWhereCom + ",'" + sqlValue(arrComCode[j]) + "'";
				}
			}
			strWhereCom = strWhereCom + ")";

			// Operation "0", account type "01" sub-fee rows of the period from those companies;
			// this query has no VoucherNo filter, unlike createNVoucherHYCJ.
			String strWhere = " PrpJreinsSubFee.OptType = '0'  And PrpJreinsSubFee.Acctype = '01' "
					+ " And prpjreinsSubfee.Accperiod = '"
					+ sqlValue(iAccPeriod)
					+ "' "
					+ " And PrpJreinsSubFee.ComCode in " + strWhereCom;

			Vector reinsFeeItemVec = new Vector();
			BLPrpJreinsSubFeeItemAction blPrpJreinsSubFeeItemAction = new BLPrpJreinsSubFeeItemAction();
			reinsFeeItemVec = new Vector(blPrpJreinsSubFeeItemAction.queryReinsFeeCollections(dbManager,strWhere));

			// 封装凭证明细条件
		
			AccSubVoucherDto accSubVoucherDto = null;
			PrpJreinsSubFeeItemDto reinsFeeItemDto;
			Iterator feeIterator = reinsFeeItemVec.iterator();
			while (feeIterator.hasNext()) {

				reinsFeeItemDto = (PrpJreinsSubFeeItemDto) feeIterator.next();
				// 08、09 项目不计入余额
				if (!"08".equals(reinsFeeItemDto.getItemCode())
						&& !"09".equals(reinsFeeItemDto.getItemCode())) {
					// Items 08 and 09 are left out; 01 adds its value and every other item
					// subtracts it. E.g. 01 = 1000, 02 = 300 and 08 = 50 give 700.
					if ("01".equals(reinsFeeItemDto.getItemCode())) {
						balance = balance + reinsFeeItemDto.getItemValue();
					} else {
						balance = balance - reinsFeeItemDto.getItemValue();
					}
					continue;
				}
				 
			}
			// The key is sub-centre, dash, this centre. A value under it was stored by the
			// sub-centre's own run of this method; it is added once and removed, so lower levels
			// must be processed before upper ones with the same map.
			if (voucherMap.containsKey(strLowCenterCode + "-"
					+ strUpperCenterCode)) {
				balance = balance
						+ ((Double) voucherMap.get(strLowCenterCode + "-"
								+ strUpperCenterCode)).doubleValue();

				voucherMap.remove(strLowCenterCode + "-" + strUpperCenterCode);
			}
			// An exact zero adds no line and nothing to the total; the balance is not rounded
			// here.
			if (balance != 0) {

				accSubVoucherDto = new AccSubVoucherDto();
				// Sub-centre lines use item "92" with voucher type "1" and article flag "0" under
				// account type "02", with the sub-centre code in F22 and CNY at rate 1.
				getSubVoucherItem(strAccYear, "0", "02", "00", "92", "1",
						"0", accSubVoucherDto);
				accSubVoucherDto
						.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
				accSubVoucherDto.setF22(strLowCenterCode);
				accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
				accSubVoucherDto.setRemark("转" + iAccPeriod + "再保往来凭证");
				accSubVoucherDto.setCurrency("CNY");
				accSubVoucherDto.setExchangeRate(1.0);
				accSubVoucherDto.setAccBookType(iAccMainVoucherDto
						.getAccBookType());
				accSubVoucherDto
						.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
				accSubVoucherDto
						.setCenterCode(iAccMainVoucherDto.getCenterCode());
				accSubVoucherDto
						.setBranchCode(iAccMainVoucherDto.getBranchCode());
				accSubVoucherDto.setYearMonth(iAccMainVoucherDto
						.getYearMonth());

				if (accSubVoucherDto.getFlag().equals("D")) {
					accSubVoucherDto.setDebitDest(balance);
					accSubVoucherDto.setDebitSource(balance);

				} else if (accSubVoucherDto.getFlag().equals("C")) {
					accSubVoucherDto.setCreditDest(balance);
					accSubVoucherDto.setCreditSource(balance);
				}

				accSubVoucherCol.add(accSubVoucherDto);

				balanceAll = balanceAll + balance;

			}

		}

		// A zero total returns without saving and without writing to voucherMap, so the upper
		// company's run finds nothing for this centre.
		if (balanceAll == 0) {
			return;
		}

		AccSubVoucherDto accSubVoucherDto = new AccSubVoucherDto();
		DBPrpDcompany dbPrpDcompany = new DBPrpDcompany();
		dbPrpDcompany.getInfo(iAccMainVoucherDto.getCenterCode());
		
		// A level-"2" centre posts the total against item "91" with voucher type "1"; any other
		// level uses "92" with voucher type "0".
		if ("2".equals(dbPrpDcompany.getComLevel())) {
			accItemCode = "91";
			voucherType = "1";
		} else {

			accItemCode = "92";
			voucherType = "0";
		}
		strKey = iAccMainVoucherDto.getCenterCode() + "-"
				+ dbPrpDcompany.getUpperComCode();

		// Stored under this centre, dash, its upper company, the key the upper company's run looks
		// for; an existing value is overwritten, and the double is autoboxed.
		voucherMap.put(strKey, balanceAll);

		getSubVoucherItem(strAccYear, "0", "02", "00", accItemCode,
				voucherType, "0", accSubVoucherDto);
		accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
		accSubVoucherDto.setF22(dbPrpDcompany.getUpperComCode());
		accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
		accSubVoucherDto.setRemark("转" + iAccPeriod + "再保往来凭证");
		accSubVoucherDto.setCurrency("CNY");
		accSubVoucherDto.setExchangeRate(1.0);
		accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
		accSubVoucherDto
				.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
		accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
		accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
		accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

		
		if (accSubVoucherDto.getFlag().equals("D")) {
			accSubVoucherDto.setDebitDest(balanceAll);
			accSubVoucherDto.setDebitSource(balanceAll);

		} else if (accSubVoucherDto.getFlag().equals("C")) {
			accSubVoucherDto.setCreditDest(balanceAll);
			accSubVoucherDto.setCreditSource(balanceAll);
		}

		accSubVoucherCol.add(accSubVoucherDto);

		saveAccount(dbpool);

	}

	/**
	 * 按下级中心机构汇总超赔再保费用，生成超赔再保往来凭证
	 * 
	 */
	public void createCPNVoucher(DbPool dbpool,DBManager dbManager,
			AccMainVoucherDto iAccMainVoucherDto, String iAccPeriod,
			Map voucherMap, String yearMonth, String cpTreatyNo, String accFlag)
			throws Exception {

		// Excess-of-loss form of createNVoucher: reads PrpJCPreinsFee rows for one treaty,
		// year-month and period, limited to FzAcc accounts of type 13 whose flag has accFlag as
		// tenth character, rounds each sub-centre balance to two places and uses the fixed year
		// below for every lookup.
		setAccMainVoucherDto(iAccMainVoucherDto);

		String strAccYear = "2009";
		String strUpperCenterCode = iAccMainVoucherDto.getCenterCode();
		double balance = 0.0;

		double balanceAll = 0.0;

		String accItemCode = "";
		String voucherType = "";
		String accType = "13";
		String optType = "0";
		String strKey = "";
		BLPrpDcompany blPrpDcompany = new BLPrpDcompany();
		blPrpDcompany.query(" CenterFlag='1' And validstatus = '1' "
				+ "And uppercomcode = '" + sqlValue(strUpperCenterCode) + "' ");

		String strWhereCom;
		for (int i = 0; i < blPrpDcompany.getSize(); i++) {
			balance = 0.0;

			String strLowCenterCode = blPrpDcompany.getArr(i).getComCode();

			BLPrpDcompany blPrpDcompany1 = new BLPrpDcompany();
			String[] arrComCode = blPrpDcompany1.getLowerComCode(dbpool,
					strLowCenterCode);
			strWhereCom = "('" + sqlValue(strLowCenterCode) + "'";
			if (arrComCode != null) {
				for (int j = 0; j < arrComCode.length; j++) {
					strWhereCom = strWhereCom + ",'" + sqlValue(arrComCode[j]) + "'";
				}
			}
			strWhereCom = strWhereCom + ")";
			// Only rows not yet on a voucher (VoucherNo null) with the given operation and account
			// type are read.
			String strWhere = " PrpJCPreinsFee.VoucherNo IS NULL  And PrpJCPreinsFee.OptType = '" + sqlValue(optType) + "' " + " And PrpJCPreinsFee.Acctype = '" + sqlValue(accType)
					+ "' "
					+ " And PrpJCPreinsFee.Pzyearmonth = '" + sqlValue(yearMonth) + "'"
					+ " And PrpJCPreinsFee.Accperiod = '" + sqlValue(iAccPeriod) + "' "
					+ " And PrpJCPreinsFee.treatyno  = '" + sqlValue(cpTreatyNo) + "' "
					+ " And PrpJCPreinsFee.accno in"
					+ "   (select c.accno from fzacc c where c.Accno = PrpJCPreinsFee.Accno"
					+ " And c.acctype='" + sqlValue(accType) + "' and substr(flag,10,1)='"
					+ sqlValue(accFlag) + "')   "

					+ " And PrpJCPreinsFee.ComCode in " + strWhereCom;

			Vector reinsFeeItemVec = new Vector();
			BLPrpJreinsFeeItemAction blPrpJreinsFeeItemAction = new BLPrpJreinsFeeItemAction();
			reinsFeeItemVec = new Vector(blPrpJreinsFeeItemAction
					.queryCPReinsFeeCollections(dbManager,strWhere));

	
			AccSubVoucherDto accSubVoucherDto = null;
			PrpJreinsFeeItemDto reinsFeeItemDto;
			Iterator feeIterator = reinsFeeItemVec.iterator();
			while (feeIterator.hasNext()) {

				reinsFeeItemDto = (PrpJreinsFeeItemDto) feeIterator.next();
				// 08、09 项目不计入余额
				if (!"08".equals(reinsFeeItemDto.getItemCode())
						&& !"09".equals(reinsFeeItemDto.getItemCode())) {
					// 01 adds and other items subtract, with 08 and 09 left out as in
					// createNVoucher.
					if ("01".equals(reinsFeeItemDto.getItemCode())) {
						balance = balance + reinsFeeItemDto.getItemValue();
					} else {
						balance = balance - reinsFeeItemDto.getItemValue();
					}
					continue;
				}

			}
			if (voucherMap.containsKey(strLowCenterCode + "-"
					+ strUpperCenterCode)) {
				balance = balance
						+ ((Double) voucherMap.get(strLowCenterCode + "-"
								+ strUpperCenterCode)).doubleValue();

				voucherMap.remove(strLowCenterCode + "-" + strUpperCenterCode);
			}
			if (balance != 0) {
				// Each sub-centre balance is rounded to two places before it becomes a line and
				// before it is added to the total.
				balance = Str.round(balance, 2);
				accSubVoucherDto = new AccSubVoucherDto();
				getSubVoucherItem(strAccYear, "0", "02", "00", "92", "1",
						"0", accSubVoucherDto);
				accSubVoucherDto
						.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
				accSubVoucherDto.setF22(strLowCenterCode);
				accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
				accSubVoucherDto.setRemark("转超赔再保往来凭证");
				accSubVoucherDto.setCurrency("CNY");
				accSubVoucherDto.setExchangeRate(1.0);
				accSubVoucherDto.setAccBookType(iAccMainVoucherDto
						.getAccBookType());
				accSubVoucherDto
						.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
				accSubVoucherDto
						.setCenterCode(iAccMainVoucherDto.getCenterCode());
				accSubVoucherDto
						.setBranchCode(iAccMainVoucherDto.getBranchCode());
				accSubVoucherDto.setYearMonth(iAccMainVoucherDto
						.getYearMonth());

				if (accSubVoucherDto.getFlag().equals("D")) {
					accSubVoucherDto.setDebitDest(balance);
					accSubVoucherDto.setDebitSource(balance);

				} else if (accSubVoucherDto.getFlag().equals("C")) {
					accSubVoucherDto.setCreditDest(balance);
					accSubVoucherDto.setCreditSource(balance);
				}

				accSubVoucherCol.add(accSubVoucherDto);

				balanceAll = balanceAll + balance;
			}

		}

		if (balanceAll == 0) {
			return;
		}

		// 取上级机构信息
		AccSubVoucherDto accSubVoucherDto = new AccSubVoucherDto();
		DBPrpDcompany dbPrpDcompany = new DBPrpDcompany();
		dbPrpDcompany.getInfo(iAccMainVoucherDto.getCenterCode());
		
		if ("2".equals(dbPrpDcompany.getComLevel())) {
			accItemCode = "91";
			voucherType = "1";
		} else {
			accItemCode = "92";
			voucherType = "0";
		}
	
		strKey = iAccMainVoucherDto.getCenterCode() + "-"
				+ dbPrpDcompany.getUpperComCode();

		voucherMap.put(strKey, balanceAll);

     
			getSubVoucherItem(strAccYear, "0", "02", "00",
					accItemCode, voucherType, "0", accSubVoucherDto);
			accSubVoucherDto.setVoucherDate(iAccMainVoucherDto
					.getVoucherDate());
			accSubVoucherDto.setF22(dbPrpDcompany.getUpperComCode());
			accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
			accSubVoucherDto.setRemark("转超赔再保往来凭证");
			accSubVoucherDto.setCurrency("CNY");
			accSubVoucherDto.setExchangeRate(1.0);
			accSubVoucherDto.setAccBookType(iAccMainVoucherDto
					.getAccBookType());
			accSubVoucherDto.setAccBookCode(iAccMainVoucherDto
					.getAccBookCode());
			accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
			accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
			accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

			if (accSubVoucherDto.getFlag().equals("D")) {
				accSubVoucherDto.setDebitDest(balanceAll);
				accSubVoucherDto.setDebitSource(balanceAll);

			} else if (accSubVoucherDto.getFlag().equals("C")) {
				accSubVoucherDto.setCreditDest(balanceAll);
				accSubVoucherDto.setCreditSource(balanceAll);
			}

			accSubVoucherCol.add(accSubVoucherDto);
		
		
		saveAccount(dbpool);

	}

	/**
	 * Builds the outward formal-account voucher for a period: CNY lines for each level-"2" centre
	 * subtree balance, a line per non-01 sub-fee item, and offsetting lines for 01, 08 and 09
	 * items, all saved as one voucher.
	 */
	public void createSVoucher(DbPool dbpool, DBManager dbManager,
			AccMainVoucherDto iAccMainVoucherDto, String iAccPeriod)
			throws Exception {
		setAccMainVoucherDto(iAccMainVoucherDto);

		double dbplanFeeCNY = 0.00; // 人民币金额
		double dbplanFeeCNY02 = 0.00; // 人民币金额
		String strAccYear = iAccPeriod.substring(0, 4); // 截取会计年度
		String strLowCenterCode = "";
		BLPrpDcompany blPrpDcompany = new BLPrpDcompany();
		// Every valid level-"2" centre company is included, regardless of its upper company.
		blPrpDcompany.query(" CenterFlag='1' And validstatus = '1' And ComLevel = '2' ");
		String strRootcomcode = AppConfig.get("sysconst.ROOTCOMCODE");
		String strVoucherComcode = AppConfig.get("sysconst.VOUCHERCOMCODE");
		for (int i = 0; i < blPrpDcompany.getSize(); i++) {
			dbplanFeeCNY02 = 0.00;
			strLowCenterCode = blPrpDcompany.getArr(i).getComCode();

			BLPrpDcompany blHeadPrpDcompany = new BLPrpDcompany();
			// The subtree is collected with CONNECT BY from the centre down through uppercomcode,
			// skipping rows whose parent is themselves; only rows without a voucher number count.
			String strWhere02 = " PrpJreinsSubFee.OptType = '0' And PrpJreinsSubFee.VoucherNo is null  And PrpJreinsSubFee.Acctype = '01'  And prpjreinsSubfee.Accperiod = '"
					+ escapeSqlLiteral(iAccPeriod) + "' "
					+ " And PrpJreinsSubFee.ComCode in (select comcode from prpdcompany where 1=1 Start With comcode = '"
					+ escapeSqlLiteral(strLowCenterCode) + "' Connect By Prior comcode = uppercomcode  and Prior comcode != comcode ) ";
					
			Vector reinsFeeItemVec02 = new Vector();
			BLPrpJreinsFeeItemAction blPrpJreinsFeeItemAction = new BLPrpJreinsFeeItemAction();
			BLPrpJreinsSubFeeItemAction blPrpJreinsSubFeeItemAction = new BLPrpJreinsSubFeeItemAction();
			
			reinsFeeItemVec02 = new Vector(
					blPrpJreinsSubFeeItemAction.queryReinsFeeCollections(
							dbManager, strWhere02));

			Iterator feeIterator02 = reinsFeeItemVec02.iterator();
			while (feeIterator02.hasNext()) {
				PrpJreinsSubFeeItemDto reinsFeeItemDto02 = (PrpJreinsSubFeeItemDto) feeIterator02
						.next();
				// 08 and 09 are skipped, 01 adds and any other item subtracts; e.g. 01 = 800 and
				// 03 = 200 give 600.
				if ("08".equals(reinsFeeItemDto02.getItemCode()) ) {
					continue;
				}
				if ("09".equals(reinsFeeItemDto02.getItemCode()) ) {
					continue;
				}
				if("01".equals(reinsFeeItemDto02.getItemCode())){
					dbplanFeeCNY02 += reinsFeeItemDto02.getItemValue();
					continue;
				}
				dbplanFeeCNY02 -= reinsFeeItemDto02.getItemValue();
			}
			if (dbplanFeeCNY02 != 0) {
				AccSubVoucherDto accSubVoucherDto = new AccSubVoucherDto();
				// Centre lines use account type "12", item "91", voucher type and article flag
				// "0", with the centre code in F22.
				getSubVoucherItem(strAccYear, "0","12","00","91","0","0",accSubVoucherDto);
				accSubVoucherDto.setVoucherDate(iAccMainVoucherDto
						.getVoucherDate());
				accSubVoucherDto.setF22(strLowCenterCode);
				accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
				accSubVoucherDto.setRemark("转" + iAccPeriod + "对外正式帐再保凭证");
				accSubVoucherDto.setCurrency("CNY");
				accSubVoucherDto.setExchangeRate(1.00);
				accSubVoucherDto.setAccBookType(iAccMainVoucherDto
						.getAccBookType());
				accSubVoucherDto.setAccBookCode(iAccMainVoucherDto
						.getAccBookCode());
				accSubVoucherDto.setCenterCode(iAccMainVoucherDto
						.getCenterCode());
				accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
				accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
				if (accSubVoucherDto.getFlag().equals("D")) {
					accSubVoucherDto.setDebitDest(dbplanFeeCNY02);
					accSubVoucherDto.setDebitSource(dbplanFeeCNY02);
				} else if (accSubVoucherDto.getFlag().equals("C")) {
					accSubVoucherDto.setCreditDest(dbplanFeeCNY02);
					accSubVoucherDto.setCreditSource(dbplanFeeCNY02);
				}
				accSubVoucherCol.add(accSubVoucherDto);
			}
		}
		AccSubVoucherDto accSubVoucherDto12 = null;
		String strWhere12 = " PrpJreinsFee.OptType = '0'  And PrpJreinsFee.VoucherNo is null  And PrpJreinsFee.Acctype = '01'  And prpjreinsfee.Accperiod = '"
				+ escapeSqlLiteral(iAccPeriod) + "' ";
		String strWhereSub12 = " PrpJreinsSubFee.OptType = '0'  And PrpJreinsSubFee.VoucherNo is null  And PrpJreinsSubFee.Acctype = '01'  And prpjreinsSubfee.Accperiod = '" + escapeSqlLiteral(iAccPeriod) + "' ";
		Vector reinsFeeItemVec12 = new Vector();
		BLPrpJreinsFeeItemAction blPrpJreinsFeeItemAction12 = new BLPrpJreinsFeeItemAction();
		BLPrpJreinsSubFeeItemAction blPrpJreinsSubFeeItemAction12 = new BLPrpJreinsSubFeeItemAction();
		
		// Item lines cover all unposted sub-fee rows of the period across every company; an empty
		// result throws before anything is saved, even when centre lines were built.
		reinsFeeItemVec12 = new Vector(blPrpJreinsSubFeeItemAction12.queryReinsFeeCollections(dbManager, strWhereSub12));
		if(reinsFeeItemVec12.size()==0){
			throw new UserException(-98, -9999, this.getClass().getName() + ".createSVoucher()", "没有可以挂帐的数据，请确认再保是否已经把数据送到收付！");
		}
	
		Iterator feeIterator12 = reinsFeeItemVec12.iterator();
		while (feeIterator12.hasNext()) {
			PrpJreinsSubFeeItemDto reinsFeeItemDto12 = (PrpJreinsSubFeeItemDto) feeIterator12.next();
			String strOptType = reinsFeeItemDto12.getOptType();
			String strAccType = reinsFeeItemDto12.getAccType();
			String strTreatyType = reinsFeeItemDto12.getTreatyType();
			String strAccItemCode = reinsFeeItemDto12.getItemCode();
			// For 08 and 09 the item flag is appended before the lookup, so 09 with flag "1"
			// becomes "091"; items coded 01 are skipped here and handled in the next loop.
			String VatAddFlag = reinsFeeItemDto12.getFlag();
			//09、08 科目代码后追加标志位
			
			if("09".equals(strAccItemCode) || "08".equals(strAccItemCode))
			strAccItemCode = strAccItemCode+VatAddFlag;
			
			//跳过 01 科目
			if("01".equals(strAccItemCode))
				continue;
			
			accSubVoucherDto12 = new AccSubVoucherDto();
			// Account type is forced to "12", with voucher type "1" and article flag "0"; F28
			// takes the configured voucher company code.
			getSubVoucherItem(strAccYear, strOptType,"12",strTreatyType,strAccItemCode,"1","0",accSubVoucherDto12);
			// 制单日期
			accSubVoucherDto12.setVoucherDate(iAccMainVoucherDto
					.getVoucherDate());
			// 险种大类
			accSubVoucherDto12.setF01(reinsFeeItemDto12.getClassCode());
			// 险种小类
			accSubVoucherDto12.setF05(reinsFeeItemDto12.getRiskCode());
			// 分出公司代码
			accSubVoucherDto12.setF22(reinsFeeItemDto12.getReinsCode());
			// 分入公司代码
			accSubVoucherDto12.setF21(reinsFeeItemDto12.getFReinsCode());
			// 挂账保单部门
			accSubVoucherDto12.setF26(iAccMainVoucherDto.getBranchCode());
			// 挂账公司代码
			accSubVoucherDto12.setF28(strVoucherComcode);
			accSubVoucherDto12.setRemark("转"
					+ reinsFeeItemDto12.getAccPeriod()
					+ "对外正式帐再保凭证");
			// 币别
			accSubVoucherDto12.setCurrency(reinsFeeItemDto12.getCurrency1());

			double dbplanFeeCNY1 = 0.00; // 人民币金额
			double dblExchangeRate = 1.00;
			// 取原币种到人民币的汇率
			dblExchangeRate = PubTools.getExchangeRate(dbpool, reinsFeeItemDto12
					.getCurrency1(), "CNY", iAccMainVoucherDto.getVoucherDate()
					+ "");
			// 原币金额折算为人民币金额
			dbplanFeeCNY1 = reinsFeeItemDto12.getItemValue() * dblExchangeRate;
			// 保留两位小数
			dbplanFeeCNY1 = Str.round(dbplanFeeCNY1, 2);
			accSubVoucherDto12.setExchangeRate(dblExchangeRate);
			accSubVoucherDto12.setAccBookType(iAccMainVoucherDto.getAccBookType());
			accSubVoucherDto12.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
			accSubVoucherDto12.setCenterCode(iAccMainVoucherDto.getCenterCode());
			accSubVoucherDto12.setBranchCode(iAccMainVoucherDto.getBranchCode());
			accSubVoucherDto12.setYearMonth(iAccMainVoucherDto.getYearMonth());
			if (accSubVoucherDto12.getFlag().equals("D")) {
				accSubVoucherDto12.setDebitDest(dbplanFeeCNY1);
				accSubVoucherDto12.setDebitSource(reinsFeeItemDto12
						.getItemValue());
			} else if (accSubVoucherDto12.getFlag().equals("C")) {
				accSubVoucherDto12.setCreditDest(dbplanFeeCNY1);
				accSubVoucherDto12.setCreditSource(reinsFeeItemDto12
						.getItemValue());
			}
			accSubVoucherCol.add(accSubVoucherDto12);
		}
			
		new ArrayList();
		AccSubVoucherDto accSubVoucherDto = null;
		Iterator feeIterator14 = reinsFeeItemVec12.iterator();
		while (feeIterator14.hasNext()) {
			PrpJreinsSubFeeItemDto reinsFeeItemDto12 = (PrpJreinsSubFeeItemDto) feeIterator14.next();
			
			String strAccType = reinsFeeItemDto12.getAccType();
			String strTreatyType = reinsFeeItemDto12.getTreatyType();
			String strAccItemCode = reinsFeeItemDto12.getItemCode();
			String strOptType = reinsFeeItemDto12.getOptType();
			String strBusinessNo = reinsFeeItemDto12.getPayAccNo();
			
			// Offsetting lines: 01 items, 08 items with flag "0" and 09 items are all looked up
			// under item "01" with voucher type "1" and article flag "1".
			if("01".equals(strAccItemCode)||("08".equals(strAccItemCode) && "0".equals(reinsFeeItemDto12.getFlag()))||"09".equals(strAccItemCode)){
				accSubVoucherDto = new AccSubVoucherDto();
				getSubVoucherItem(strAccYear, strOptType,strAccType,strTreatyType,"01","1","1",accSubVoucherDto);

				accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
				accSubVoucherDto.setF01(reinsFeeItemDto12.getClassCode());
				accSubVoucherDto.setF05(reinsFeeItemDto12.getRiskCode());
				accSubVoucherDto.setF22(reinsFeeItemDto12.getReinsCode());
				accSubVoucherDto.setF21(reinsFeeItemDto12.getFReinsCode());
				accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
				accSubVoucherDto.setF28(strVoucherComcode);
				accSubVoucherDto.setRemark("转"
						+ strBusinessNo
						+ "对外正式帐再保凭证");
				// 币别
				accSubVoucherDto.setCurrency(reinsFeeItemDto12.getCurrency1());
				double dbplanFeeCNY1 = 0.00; // 人民币金额
				double dblExchangeRate = 1.00;
				// 取原币种到人民币的汇率
				dblExchangeRate = PubTools.getExchangeRate(dbpool, reinsFeeItemDto12.getCurrency1(), "CNY", iAccMainVoucherDto.getVoucherDate()+ "");
				// 原币金额折算为人民币金额
				dbplanFeeCNY1 = reinsFeeItemDto12.getItemValue() * dblExchangeRate;
				// 保留两位小数
				dbplanFeeCNY1 = Str.round(dbplanFeeCNY1, 2);
				accSubVoucherDto.setExchangeRate(dblExchangeRate);
				accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
				accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
				accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
				accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
				accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
				if (accSubVoucherDto.getFlag().equals("D")) {
					// 09 amounts are negated on whichever side the lookup gives, so a 09 of 50.00
					// posts -50.00.
					if("09".equals(strAccItemCode)){
						accSubVoucherDto.setDebitDest(dbplanFeeCNY1 * (-1));
						accSubVoucherDto.setDebitSource(reinsFeeItemDto12.getItemValue() * (-1));
					}else{
						accSubVoucherDto.setDebitDest(dbplanFeeCNY1);
						accSubVoucherDto.setDebitSource(reinsFeeItemDto12.getItemValue());
					}
				} else if (accSubVoucherDto.getFlag().equals("C")) {
					if("09".equals(strAccItemCode)){
						accSubVoucherDto.setCreditDest(dbplanFeeCNY1 * (-1));
						accSubVoucherDto.setCreditSource(reinsFeeItemDto12.getItemValue() * (-1));
					}else{
						accSubVoucherDto.setCreditDest(dbplanFeeCNY1);
						accSubVoucherDto.setCreditSource(reinsFeeItemDto12.getItemValue());
					}
				}
				accSubVoucherCol.add(accSubVoucherDto);
			}
			//08 科目且标志为 1 时，另按 080 科目生成一条分录
			String flag = reinsFeeItemDto12.getFlag();
			if("08".equals(strAccItemCode)){
			if("1".equals(flag)){
				accSubVoucherDto = new AccSubVoucherDto();
				// Appending the int 0 to the string gives "080", so an 08 item with flag "1" adds
				// a further line looked up under that code.
				strAccItemCode = strAccItemCode + 0;
				getSubVoucherItem(strAccYear, strOptType,strAccType,strTreatyType,strAccItemCode,"1","1",accSubVoucherDto);

				accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
				accSubVoucherDto.setF01(reinsFeeItemDto12.getClassCode());
				accSubVoucherDto.setF05(reinsFeeItemDto12.getRiskCode());
				accSubVoucherDto.setF22(reinsFeeItemDto12.getReinsCode());
				accSubVoucherDto.setF21(reinsFeeItemDto12.getFReinsCode());
				accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
				accSubVoucherDto.setF28(strVoucherComcode);
				accSubVoucherDto.setRemark("转"
						+ strBusinessNo
						+ "对外正式帐再保凭证");
				// 币别
				accSubVoucherDto.setCurrency(reinsFeeItemDto12.getCurrency1());
				double dbplanFeeCNY1 = 0.00; // 人民币金额
				double dblExchangeRate = 1.00;
				// 取原币种到人民币的汇率
				dblExchangeRate = PubTools.getExchangeRate(dbpool, reinsFeeItemDto12
						.getCurrency1(), "CNY", iAccMainVoucherDto.getVoucherDate()
						+ "");
				// 原币金额折算为人民币金额
				dbplanFeeCNY1 = reinsFeeItemDto12.getItemValue() * dblExchangeRate;
				// 保留两位小数
				dbplanFeeCNY1 = Str.round(dbplanFeeCNY1, 2);
				accSubVoucherDto.setExchangeRate(dblExchangeRate);
				accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
				accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
				accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
				accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
				accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
				if (accSubVoucherDto.getFlag().equals("D")) {
					accSubVoucherDto.setDebitDest(dbplanFeeCNY1);
					accSubVoucherDto.setDebitSource(reinsFeeItemDto12.getItemValue());
				} else if (accSubVoucherDto.getFlag().equals("C")) {
					accSubVoucherDto.setCreditDest(dbplanFeeCNY1);
					accSubVoucherDto.setCreditSource(reinsFeeItemDto12.getItemValue());
				}
				accSubVoucherCol.add(accSubVoucherDto);
			}}
		}
	
		// An empty collection throws UserException -2027 instead of saving an empty voucher.
		if (accSubVoucherCol.size() == 0) {
			throw new UserException(-98, -2027, "AccReinfVoucherCreate.createSVoucher()");
		}
		
		this.saveAccount(dbpool);
	}

  /**
   * <pre>
   *   Title: 再保往来凭证生成HYCJ
   *   Description: 从PrpJreinsSubFeeItem 表中获取数据生成凭证
   * </pre>
   *
   * @param dbpool
   *            DbPool
   * @param dbManager
   *            DBManager
   * @param iAccMainVoucherDto
   *            AccMainVoucherDto
   * @param iAccPeriod
   *            String
   * @param voucherMap
   *            Map 机构间差额（键：下级中心-上级中心）
   * @throws Exception
   */
  public void createNVoucherHYCJ(DbPool dbpool, DBManager dbManager, AccMainVoucherDto iAccMainVoucherDto,
      String iAccPeriod, Map voucherMap) throws Exception {
    // 凭证Dto
    this.setAccMainVoucherDto(iAccMainVoucherDto);

    // 年份
    String strAccYear = iAccPeriod.substring(0, 4);

    // 直接上级公司
    String strUpperCenterCode = iAccMainVoucherDto.getCenterCode();

    // 公司金额
    double balance = 0.0;
    double balanceAll = 0.0;

    String accItemCode = "";
    String voucherType = "";
    String strKey = "";

    // Same roll-up as createNVoucher except that every item, 08 and 09 included, enters the
    // balance and only rows without a voucher number are read.
    BLPrpDcompany blPrpDcompany = new BLPrpDcompany();
    // 取直接下级的分中心（不包括下下级）
    blPrpDcompany.query(" CenterFlag='1' And validstatus = '1' And uppercomcode = '" + quoteLiteral(strUpperCenterCode) + "' ");
    for (int i = 0; i < blPrpDcompany.getSize(); i++) {
      balance = 0.0;
      // 分中心
      String strLowCenterCode = blPrpDcompany.getArr(i).getComCode();

      // 分中心下的中心机构
      BLPrpDcompany blPrpDcompany1 = new BLPrpDcompany();
      String[] arrComCode = blPrpDcompany1.getLowerComCode(dbpool, strLowCenterCode);
      String strWhereCom = "('" + quoteLiteral(strLowCenterCode) + "'";
      if (arrComCode != null) {
        for (int j = 0; j < arrComCode.length; j++) {
          strWhereCom = strWhereCom + ",'" + quoteLiteral(arrComCode[j]) + "'";
        }
      }
      // 中心机构查询条件
      strWhereCom = strWhereCom + ")";

      String strWhere = " PrpJreinsSubFee.OptType = '0'  And PrpJreinsSubFee.voucherno is null   And PrpJreinsSubFee.Acctype = '01' "
          + " And prpjreinsSubfee.Accperiod = '" + quoteLiteral(iAccPeriod) + "' " + " And PrpJreinsSubFee.ComCode in " + strWhereCom;

      Vector reinsFeeItemVec = new Vector();

      // 取得数据
      BLPrpJreinsSubFeeItemAction blPrpJreinsSubFeeItemAction = new BLPrpJreinsSubFeeItemAction();

      reinsFeeItemVec = new Vector(blPrpJreinsSubFeeItemAction.queryReinsFeeCollections(dbManager, strWhere));

      AccSubVoucherDto accSubVoucherDto = null;

      Iterator feeIterator = reinsFeeItemVec.iterator();
      while (feeIterator.hasNext()) {
        // 取得再保费用的Dto
        PrpJreinsSubFeeItemDto reinsFeeItemDto = (PrpJreinsSubFeeItemDto) feeIterator.next();
        // 原币币别再保费用的金额
        if ("01".equals(reinsFeeItemDto.getItemCode())) {
          // No 08 or 09 exception here: 01 adds and everything else subtracts; e.g. 01 = 1000 and
          // 08 = 50 give 950.
          balance = balance + reinsFeeItemDto.getItemValue();
        } else {
          balance = balance - reinsFeeItemDto.getItemValue();
        }

      }
      // 取是否有差额数据
      if (voucherMap.containsKey(strLowCenterCode + "-" + strUpperCenterCode)) {
        // Adds and then removes the balance the sub-centre's own run stored, as in createNVoucher.
        balance = balance + ((Double) voucherMap.get(strLowCenterCode + "-" + strUpperCenterCode)).doubleValue();
        voucherMap.remove(strLowCenterCode + "-" + strUpperCenterCode);
      }

      if (balance != 0) {
        // 一条数据生成一条凭证
        accSubVoucherDto = new AccSubVoucherDto();

        // 取得往来科目
        this.getSubVoucherItem(strAccYear, "0", "02", "00", "92", "1", "0", accSubVoucherDto);

        accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());

        // 往来机构(设置往来单位)
        accSubVoucherDto.setF22(strLowCenterCode);
        accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());

        // 凭证摘要
        accSubVoucherDto.setRemark("转" + iAccPeriod + "再保往来凭证");

        // 凭证币别 CNY
        accSubVoucherDto.setCurrency("CNY");
        // 汇率
        accSubVoucherDto.setExchangeRate(1);
        // 账簿类型
        accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());

        // 核算账簿代码
        accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
        accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
        accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
        accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

        if (accSubVoucherDto.getFlag().equals("D")) {
          accSubVoucherDto.setDebitDest(balance);
          accSubVoucherDto.setDebitSource(balance);
        } else if (accSubVoucherDto.getFlag().equals("C")) {
          accSubVoucherDto.setCreditDest(balance);
          accSubVoucherDto.setCreditSource(balance);
        }

        // 将凭证科目添加到凭证科目集合中
        accSubVoucherCol.add(accSubVoucherDto);
        balanceAll = balanceAll + balance;
      }
    }
    // 都是 0 的话就返回
    if (balanceAll == 0) {
      return;
    }
    AccSubVoucherDto accSubVoucherDto = new AccSubVoucherDto();
    // 取得上级机构
    DBPrpDcompany dbPrpDcompany = new DBPrpDcompany();
    dbPrpDcompany.getInfo(iAccMainVoucherDto.getCenterCode());
    // Level "2" centres use item "91" with voucher type "1", others "92" with voucher type "0".
    if ("2".equals(dbPrpDcompany.getComLevel())) {
      accItemCode = "91";
      voucherType = "1";
    } else {
      accItemCode = "92";
      voucherType = "0";
    }
    // MapKey:本中心-上级中心
    strKey = iAccMainVoucherDto.getCenterCode() + "-" + dbPrpDcompany.getUpperComCode();
    // The key is this centre, dash, its upper company; the upper company's run reads and removes
    // it.
    voucherMap.put(strKey, balanceAll);

    this.getSubVoucherItem(strAccYear, "0", "02", "00", accItemCode, voucherType, "0", accSubVoucherDto);

    accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());

    // 往来机构(设置往来单位)
    accSubVoucherDto.setF22(dbPrpDcompany.getUpperComCode());
    accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());

    // 凭证摘要
    accSubVoucherDto.setRemark("转" + iAccPeriod + "再保往来凭证");

    // 凭证币别 CNY
    accSubVoucherDto.setCurrency("CNY");
    // 汇率
    accSubVoucherDto.setExchangeRate(1);
    // 账簿类型
    accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());

    // 核算账簿代码
    accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
    accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
    accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
    accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

    if (accSubVoucherDto.getFlag().equals("D")) {
      accSubVoucherDto.setDebitDest(balanceAll);
      accSubVoucherDto.setDebitSource(balanceAll);
    } else if (accSubVoucherDto.getFlag().equals("C")) {
      accSubVoucherDto.setCreditDest(balanceAll);
      accSubVoucherDto.setCreditSource(balanceAll);
    }

    // 将凭证科目添加到凭证科目集合中
    accSubVoucherCol.add(accSubVoucherDto);
    this.saveAccount(dbpool);
  }

  /**
   * 再保分保凭证生成HYCJ
   *
   * @param dbpool
   *            DbPool
   * @param dbManager
   *            DBManager
   * @param iAccMainVoucherDto
   *            AccMainVoucherDto
   * @param iAccPeriod
   *            String
   * @throws Exception
   */
  public void createSVoucherHYCJ(DbPool dbpool, DBManager dbManager, AccMainVoucherDto iAccMainVoucherDto,
      String iAccPeriod) throws Exception {
    // 凭证Dto
    this.setAccMainVoucherDto(iAccMainVoucherDto);
    // 公司金额
    double balance02 = 0.0;
    double lowBalance = 0.0;
    // 年份
    String strAccYear = iAccPeriod.substring(0, 4);
    // 获取直接上级为总中心的公司
    BLPrpDcompany blPrpDcompany = new BLPrpDcompany();
    // Variant of createSVoucher: balances for each level-"2" subtree counting every item, then one
    // line per unposted item of the period with its raw code, with no 08/09 handling and no
    // offsetting loop.
    blPrpDcompany.query(" CenterFlag='1' And validstatus = '1' And ComLevel = '2' ");
    // 收付的根机构
    String strRootComCode = AppConfig.get("sysconst.ROOTCOMCODE");

    for (int i = 0; i < blPrpDcompany.getSize(); i++) {
      balance02 = 0.0;
      // 直接上级为总中心的公司
      String strLowCenterCode = blPrpDcompany.getArr(i).getComCode();

      BLPrpDcompany blPrpDcompany1 = new BLPrpDcompany();
      // 该公司及其全部下级机构的数据
      String strWhere02 = " PrpJreinsSubFee.OptType = '0'  And PrpJreinsSubFee.voucherno is null   And PrpJreinsSubFee.Acctype = '01' "
          + " And prpjreinsSubfee.Accperiod = '" + quoteLiteral(iAccPeriod) + "' "
          + " And PrpJreinsSubFee.ComCode in (select comcode from prpdcompany where 1=1 "
          + "Start With comcode = '" + quoteLiteral(strLowCenterCode) + "' Connect By Prior comcode = uppercomcode  and Prior comcode != comcode ) ";

      Vector reinsFeeItemVec02 = new Vector();
      AccSubVoucherDto accSubVoucherDto;

      BLPrpJreinsFeeItemAction blPrpJreinsFeeItemAction = new BLPrpJreinsFeeItemAction();
      BLPrpJreinsSubFeeItemAction blPrpJreinsSubFeeItemAction = new BLPrpJreinsSubFeeItemAction();

      // Only the sub-fee rows of this subtree's companies for the period that have no voucher
      // number.
      reinsFeeItemVec02 = new Vector(blPrpJreinsSubFeeItemAction.queryReinsFeeCollections(dbManager, strWhere02));

      // 汇总该公司的金额
      Iterator feeIterator02 = reinsFeeItemVec02.iterator();
      PrpJreinsSubFeeItemDto reinsFeeItemDto02;
      while (feeIterator02.hasNext()) {
        // 取得再保费用的Dto
        reinsFeeItemDto02 = (PrpJreinsSubFeeItemDto) feeIterator02.next();

        // 原币币别再保费用的金额
        if ("01".equals(reinsFeeItemDto02.getItemCode())) {
          // Every item counts here: 01 adds, all others subtract.
          balance02 = balance02 + reinsFeeItemDto02.getItemValue();
        } else {
          balance02 = balance02 - reinsFeeItemDto02.getItemValue();
        }

      }

      if (balance02 != 0) {

        accSubVoucherDto = new AccSubVoucherDto();

        // Centre lines use account type "12", item "91", voucher type and article flag "0".
        this.getSubVoucherItem(strAccYear, "0", "12", "00", "91", "0", "0", accSubVoucherDto);

        accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());

        // 往来机构(设置往来单位)
        accSubVoucherDto.setF22(strLowCenterCode);
        accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());

        // 凭证摘要
        accSubVoucherDto.setRemark("转" + iAccPeriod + "对外正式帐再保凭证");

        // 凭证币别 CNY
        accSubVoucherDto.setCurrency("CNY");
        // 汇率
        accSubVoucherDto.setExchangeRate(1);
        // 账簿类型
        accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());

        // 核算账簿代码
        accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
        accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
        accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
        accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

        if (accSubVoucherDto.getFlag().equals("D")) {
          accSubVoucherDto.setDebitDest(balance02);
          accSubVoucherDto.setDebitSource(balance02);
        } else if (accSubVoucherDto.getFlag().equals("C")) {
          accSubVoucherDto.setCreditDest(balance02);
          accSubVoucherDto.setCreditSource(balance02);
        }

        // 将凭证科目添加到凭证科目集合中
        accSubVoucherCol.add(accSubVoucherDto);

      }

    }

    // 本期全部未生成凭证的正式帐数据
    String strWhere12 = " PrpJreinsFee.OptType = '0'  And PrpJreinsFee.VoucherNo is null  And PrpJreinsFee.Acctype = '01' "
        + " And prpjreinsfee.Accperiod = '" + quoteLiteral(iAccPeriod) + "' ";

    String strWhereSub12 = " PrpJreinsSubFee.OptType = '0'  And PrpJreinsSubFee.VoucherNo is null  And PrpJreinsSubFee.Acctype = '01' "
        + " And prpjreinsSubfee.Accperiod = '" + quoteLiteral(iAccPeriod) + "' ";
    AccSubVoucherDto accSubVoucherDto12 = null;

    Vector reinsFeeItemVec12 = new Vector();
    BLPrpJreinsFeeItemAction blPrpJreinsFeeItemAction = new BLPrpJreinsFeeItemAction();

    BLPrpJreinsSubFeeItemAction blPrpJreinsSubFeeItemAction = new BLPrpJreinsSubFeeItemAction();

    reinsFeeItemVec12 = new Vector(blPrpJreinsSubFeeItemAction.queryReinsFeeCollections(dbManager, strWhereSub12));

    // 如果没有可以挂帐的数据，抛出错误信息
    if (reinsFeeItemVec12.size() == 0) {
      // No unposted items for the period throws, even when centre lines were built.
      throw new UserException(-98, -9999, this.getClass().getName() + ".createSVoucher()",
          "没有可以挂帐的数据，请确认再保是否已经把数据送到收付！");
    }

    Iterator feeIterator12 = reinsFeeItemVec12.iterator();
    while (feeIterator12.hasNext()) {
      // 取得再保费用的Dto
      PrpJreinsSubFeeItemDto reinsFeeItemDto12 = (PrpJreinsSubFeeItemDto) feeIterator12.next();

      // 业务类型
      String strOptType = reinsFeeItemDto12.getOptType();

      // 账簿类型
      String strAccType = reinsFeeItemDto12.getAccType();

      // 合约类型
      String strTreatyType = reinsFeeItemDto12.getTreatyType();

      // 科目编码
      String strAccItemCode = reinsFeeItemDto12.getItemCode();

      accSubVoucherDto12 = new AccSubVoucherDto();

      // Account type forced to "12" with voucher type "1" and article flag "0"; unlike
      // createSVoucher, 01 items are not skipped and F28 is not set.
      this.getSubVoucherItem(strAccYear, strOptType, "12", strTreatyType, strAccItemCode, "1", "0", accSubVoucherDto12);

      accSubVoucherDto12.setVoucherDate(iAccMainVoucherDto.getVoucherDate());

      // 险类代码
      accSubVoucherDto12.setF01(reinsFeeItemDto12.getClassCode());

      // 险种代码
      accSubVoucherDto12.setF05(reinsFeeItemDto12.getRiskCode());

      // 再保人代码
      accSubVoucherDto12.setF22(reinsFeeItemDto12.getReinsCode());

      // FReinsCode
      accSubVoucherDto12.setF21(reinsFeeItemDto12.getFReinsCode());

      // 经办机构
      accSubVoucherDto12.setF26(iAccMainVoucherDto.getBranchCode());

      // 凭证摘要
      accSubVoucherDto12.setRemark("转" + reinsFeeItemDto12.getAccPeriod() + "对外正式帐再保凭证");

      // 凭证币别
      accSubVoucherDto12.setCurrency(reinsFeeItemDto12.getCurrency1());

      // 汇率
      double fDExchang = PubTools.getExchangeRate(dbpool, reinsFeeItemDto12.getCurrency1(), "CNY", iAccMainVoucherDto.getVoucherDate() + "");

      // 根据原币金额获得本位币金额
      double dbplanFeeCNY = Str.round(fDExchang * reinsFeeItemDto12.getItemValue(), 2);

      accSubVoucherDto12.setExchangeRate(fDExchang);
      // 账簿类型
      accSubVoucherDto12.setAccBookType(iAccMainVoucherDto.getAccBookType());

      // 核算账簿代码
      accSubVoucherDto12.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
      accSubVoucherDto12.setCenterCode(iAccMainVoucherDto.getCenterCode());
      accSubVoucherDto12.setBranchCode(iAccMainVoucherDto.getBranchCode());
      accSubVoucherDto12.setYearMonth(iAccMainVoucherDto.getYearMonth());

      // 本位币借方
      // 本位币贷方
      // 原币币别借方
      // 原币币别贷方
      if (accSubVoucherDto12.getFlag().equals("D")) {
        accSubVoucherDto12.setDebitDest(dbplanFeeCNY);
        accSubVoucherDto12.setDebitSource(reinsFeeItemDto12.getItemValue());
      } else if (accSubVoucherDto12.getFlag().equals("C")) {
        accSubVoucherDto12.setCreditDest(dbplanFeeCNY);
        accSubVoucherDto12.setCreditSource(reinsFeeItemDto12.getItemValue());
      }

      // 将凭证科目添加到凭证科目集合中
      accSubVoucherCol.add(accSubVoucherDto12);

    }

    // 说明没有数据集合,抛出错误
    if (accSubVoucherCol.size() == 0) {
      throw new UserException(-98, -2027, "AccReinfVoucherCreate.createSVoucher()");
    }

    this.saveAccount(dbpool);
  }

  /**
   * 将字符串值转为SQL字符串常量内容（单引号加倍）
   */
  private static String quoteLiteral(String value) {
    // Doubles single quotes; null stays null.
    return value == null ? null : value.replace("'", "''");
  }

	/*------------------------------------------------------
	 * 生成超赔分保费对内预估凭证信息
	 * @param iAccMainVoucherDto AccMainVoucherDto 总凭证信息
	 * ------------------------------------------------------*/
	public void createCPInYuGuVoucher(DbPool dbpool, AccMainVoucherDto iAccMainVoucherDto) throws Exception {
		// Per fee item two lines under article flag "1": voucher type "1" then "0"; all lines are
		// saved once at the end.
		AccSubVoucherDto accSubVoucherDto = null;
//****** 设定总凭证信息 *******//

		this.setAccMainVoucherDto(iAccMainVoucherDto);

//****** 分保费用信息循环取得费用科目以及计算金额 ****************************//
		Iterator feeIterator = getReinsFeeItemVec().iterator();
		while (feeIterator.hasNext()) {
			PrpJreinsFeeItemDto reinsFeeItemDto = (PrpJreinsFeeItemDto) feeIterator.next();
			//****** 取得会计科目 ****
			String strAccYear = reinsFeeItemDto.getUwYear();
			String strOptType = reinsFeeItemDto.getOptType();
			String strAccType = reinsFeeItemDto.getAccType();
			String strTreatyType = reinsFeeItemDto.getTreatyType();
			String strAccItemCode = "";
			// Code 01 is used as it is; any other code gets the trimmed item flag appended, e.g.
			// 02 with flag " 1" becomes "021". A null flag throws NullPointerException at trim().
			if ("01".equals(reinsFeeItemDto.getItemCode())) {
				strAccItemCode = reinsFeeItemDto.getItemCode();
			} else {
				strAccItemCode = reinsFeeItemDto.getItemCode() + reinsFeeItemDto.getFlag().trim();
			}
			//********************************************************//
			//**************生成凭证借方 没有分录分类属性******************//
			//******************************************************//
			accSubVoucherDto = new AccSubVoucherDto();
			//****** 取得科目信息对象 ****
			this.getSubVoucherItem(strAccYear, strOptType, strAccType, strTreatyType, strAccItemCode, "1", "1", accSubVoucherDto);
			//****** 设定凭证日期 ****
			accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
			//****** 设定险类 ****
			accSubVoucherDto.setF01(reinsFeeItemDto.getClassCode());
			//****** 设定险种 ****
			accSubVoucherDto.setF05(reinsFeeItemDto.getRiskCode());
			//****** 设定再保接受人 ****
			if ("".equals(reinsFeeItemDto.getReinsCode())) {
				// Only an empty reinsurer code falls back to RA9999; a null code is passed through
				// unchanged, since "".equals(null) is false.
				accSubVoucherDto.setF22("RA9999");
			} else {
				accSubVoucherDto.setF22(reinsFeeItemDto.getReinsCode());
			}
			//****** 设定首席再保接受人 ****
			if ("".equals(reinsFeeItemDto.getFReinsCode())) {
				accSubVoucherDto.setF21("RA9999");
			} else {
				accSubVoucherDto.setF21(reinsFeeItemDto.getFReinsCode());
			}
			//****** 设定销售渠道 ****
			accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
			//****** 设定条口/机构 ****
			accSubVoucherDto.setF28(reinsFeeItemDto.getComCode());
			//****** 设定摘要 ****
			accSubVoucherDto.setRemark("转" + iAccMainVoucherDto.getTreatyNo() + "再保超赔分保费对内预估帐");
			//****** 设定币种 ****
			accSubVoucherDto.setCurrency(reinsFeeItemDto.getCurrency1());
			//****** 设定汇率 ****
			double dblExchangeRate = PubTools.getExchangeRate(dbpool, reinsFeeItemDto.getCurrency1(), "CNY", iAccMainVoucherDto.getVoucherDate() + "");
			//****** 设定金额 ******//
			double dbplanFeeCNY = Str.round(dblExchangeRate * reinsFeeItemDto.getItemValue(), 2);
			accSubVoucherDto.setExchangeRate(dblExchangeRate);
			accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
			accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
			accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
			accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
			accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
			//****** 设定记帐金额 ******//
			if (accSubVoucherDto.getFlag().equals("D")) {
				accSubVoucherDto.setDebitDest(dbplanFeeCNY);
				accSubVoucherDto.setDebitSource(reinsFeeItemDto.getItemValue());
			} else if (accSubVoucherDto.getFlag().equals("C")) {
				accSubVoucherDto.setCreditDest(dbplanFeeCNY);
				accSubVoucherDto.setCreditSource(reinsFeeItemDto.getItemValue());
			}
			accSubVoucherCol.add(accSubVoucherDto);
			//********************************************************//
			//******************生成存入凭证信息 贷方 没有分录分类属性******//
			//******************************************************//
			accSubVoucherDto = new AccSubVoucherDto();
			//****** 取得科目信息对象 ****
			this.getSubVoucherItem(strAccYear, strOptType, strAccType, strTreatyType, strAccItemCode, "0", "1", accSubVoucherDto);
			//****** 设定凭证日期 ****
			accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
			//****** 设定险类 ****
			accSubVoucherDto.setF01(reinsFeeItemDto.getClassCode());
			//****** 设定险种 ****
			accSubVoucherDto.setF05(reinsFeeItemDto.getRiskCode());
			//****** 设定业务类型 ****
			accSubVoucherDto.setF12(reinsFeeItemDto.getBusinessType1());
			//****** 设定再保接受人 ****
			if ("".equals(reinsFeeItemDto.getReinsCode())) {
				accSubVoucherDto.setF22("RA9999");
			} else {
				accSubVoucherDto.setF22(reinsFeeItemDto.getReinsCode());
			}
			//****** 设定首席再保接受人 ****
			if ("".equals(reinsFeeItemDto.getFReinsCode())) {
				accSubVoucherDto.setF21("RA9999");
			} else {
				accSubVoucherDto.setF21(reinsFeeItemDto.getFReinsCode());
			}
			//****** 设定销售渠道 ****
			accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
			//****** 设定条口/机构 ****
			accSubVoucherDto.setF28(reinsFeeItemDto.getComCode());
			//****** 设定摘要 ****
			accSubVoucherDto.setRemark("转" + iAccMainVoucherDto.getTreatyNo() + "再保超赔分保费对内预估帐");
			//****** 设定币种 ****
			accSubVoucherDto.setCurrency(reinsFeeItemDto.getCurrency1());
			//****** 设定汇率 ****
			accSubVoucherDto.setExchangeRate(1.00);
			accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
			accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
			accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
			accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
			accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
			// The rate of 1.00 set above is replaced here by the looked-up rate, so both lines of
			// the pair use the same conversion.
			dblExchangeRate = PubTools.getExchangeRate(dbpool, reinsFeeItemDto.getCurrency1(), "CNY", iAccMainVoucherDto.getVoucherDate() + "");
			//****** 设定金额 ******//
			dbplanFeeCNY = Str.round(dblExchangeRate * reinsFeeItemDto.getItemValue(), 2);
			accSubVoucherDto.setExchangeRate(dblExchangeRate);
			//****** 设定记帐金额 ******//
			if (accSubVoucherDto.getFlag().equals("D")) {
				accSubVoucherDto.setDebitDest(dbplanFeeCNY);
				accSubVoucherDto.setDebitSource(reinsFeeItemDto.getItemValue());
			} else if (accSubVoucherDto.getFlag().equals("C")) {
				accSubVoucherDto.setCreditDest(dbplanFeeCNY);
				accSubVoucherDto.setCreditSource(reinsFeeItemDto.getItemValue());
			}
			accSubVoucherCol.add(accSubVoucherDto);
		}
		//****** 存入凭证信息 ****
		this.saveAccount(dbpool);
	}

	/*------------------------------------------------------
	 * 生成超赔本级凭证信息
	 * @param iAccMainVoucherDto AccMainVoucherDto 总凭证信息
	 * @param iAccPeriod String 会计期间
	 * @param yearMonth String 年月
	 * @param cpTreatyNo String 合同号
	 * ------------------------------------------------------*/
	public void createCPInSVoucher(DbPool dbpool, DBManager dbManager, AccMainVoucherDto iAccMainVoucherDto, String iAccPeriod, String yearMonth, String cpTreatyNo) throws UserException, Exception {
//****** 设定总凭证信息 *******//

		this.setAccMainVoucherDto(iAccMainVoucherDto);

		// Per fee item a line with voucher type "0" and then one with voucher type "1", both under
		// article flag "0", with codes other than 01 carrying the trimmed item flag.
		String strAccYear = "";
		String strOptType = "";
		String strAccType = "";
		String strTreatyType = "";
		String strAccItemCode = "";
		String strRemark = "";

		AccSubVoucherDto accSubVoucherDto = null;
//****** 分保费用信息循环取得费用科目以及计算金额 ****************************//
		Iterator feeIterator = getReinsFeeItemVec().iterator();
		while (feeIterator.hasNext()) {
			double debitDest = 0;
			double creditDest = 0;
			PrpJreinsFeeItemDto reinsFeeItemDto = (PrpJreinsFeeItemDto) feeIterator.next();
			//****** 取得会计科目 ****
			strAccYear = reinsFeeItemDto.getUwYear();
			strOptType = reinsFeeItemDto.getOptType();
			strAccType = reinsFeeItemDto.getAccType();
			strTreatyType = reinsFeeItemDto.getTreatyType();
			// Code construction matches createCPInYuGuVoucher: 01 as it is, otherwise code plus
			// trimmed flag.
			if ("01".equals(reinsFeeItemDto.getItemCode())) {
				strAccItemCode = reinsFeeItemDto.getItemCode();
			} else {
				strAccItemCode = reinsFeeItemDto.getItemCode() + reinsFeeItemDto.getFlag().trim();
			}
			//****** 取得会计科目备注 ****
			strRemark = reinsFeeItemDto.getAccPeriod();
			if (strRemark == null || "".equals(strRemark)) {
				strRemark = reinsFeeItemDto.getPayAccNo();
			}
			//********************************************************//
			//**************生成凭证贷方 没有分录分类属性******************//
			//******************************************************//
			accSubVoucherDto = new AccSubVoucherDto();
			//****** 取得科目信息对象 ****
			this.getSubVoucherItem(strAccYear, strOptType, strAccType, strTreatyType, strAccItemCode, "0", "0", accSubVoucherDto);
			//****** 设定凭证日期 ****
			accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
			//****** 设定险类 ****
			accSubVoucherDto.setF01(reinsFeeItemDto.getClassCode());
			//****** 设定险种 ****
			accSubVoucherDto.setF05(reinsFeeItemDto.getRiskCode());
			//****** 设定业务类型 ****
			accSubVoucherDto.setF12(reinsFeeItemDto.getBusinessType1());
			//****** 设定再保接受人 ****
			if ("".equals(reinsFeeItemDto.getReinsCode())) {
				accSubVoucherDto.setF22("RA9999");
			} else {
				accSubVoucherDto.setF22(reinsFeeItemDto.getReinsCode());
			}
			//****** 设定首席再保接受人 ****
			if ("".equals(reinsFeeItemDto.getFReinsCode())) {
				accSubVoucherDto.setF21("RA9999");
			} else {
				accSubVoucherDto.setF21(reinsFeeItemDto.getFReinsCode());
			}
			//****** 设定销售渠道 ****
			accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
			//****** 设定条口/机构 ****
			accSubVoucherDto.setF28(reinsFeeItemDto.getComCode());
			//****** 设定摘要 ****
			accSubVoucherDto.setRemark("转超赔本级凭证");
			//****** 设定币种 ****
			accSubVoucherDto.setCurrency(reinsFeeItemDto.getCurrency1());
			//****** 设定汇率 ****
			double dblExchangeRate = PubTools.getExchangeRate(dbpool, reinsFeeItemDto.getCurrency1(), "CNY", iAccMainVoucherDto.getVoucherDate() + "");
			//****** 设定金额 ******//
			double dbplanFeeCNY = Str.round(dblExchangeRate * reinsFeeItemDto.getItemValue(), 2);
			accSubVoucherDto.setExchangeRate(dblExchangeRate);
			accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
			accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
			accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
			accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
			accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
			//****** 设定记帐金额 ******//
			if (accSubVoucherDto.getFlag().equals("D")) {
				accSubVoucherDto.setDebitDest(dbplanFeeCNY);
				accSubVoucherDto.setDebitSource(reinsFeeItemDto.getItemValue());
				debitDest = dbplanFeeCNY;
			} else if (accSubVoucherDto.getFlag().equals("C")) {
				accSubVoucherDto.setCreditDest(dbplanFeeCNY);
				accSubVoucherDto.setCreditSource(reinsFeeItemDto.getItemValue());
				creditDest = dbplanFeeCNY;
			}
			accSubVoucherCol.add(accSubVoucherDto);
			//********************************************************//
			//******************生成存入凭证信息 借方 没有分录分类属性******//
			//******************************************************//
			accSubVoucherDto = new AccSubVoucherDto();
			//****** 取得科目信息对象 ****
			this.getSubVoucherItem(strAccYear, strOptType, strAccType, strTreatyType, strAccItemCode, "1", "0", accSubVoucherDto);
			//****** 设定凭证日期 ****
			accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
			//****** 设定险类 ****
			accSubVoucherDto.setF01(reinsFeeItemDto.getClassCode());
			//****** 设定险种 ****
			accSubVoucherDto.setF05(reinsFeeItemDto.getRiskCode());
			//****** 设定再保接受人 ****
			if ("".equals(reinsFeeItemDto.getReinsCode())) {
				accSubVoucherDto.setF22("RA9999");
			} else {
				accSubVoucherDto.setF22(reinsFeeItemDto.getReinsCode());
			}
			//****** 设定首席再保接受人 ****
			if ("".equals(reinsFeeItemDto.getFReinsCode())) {
				accSubVoucherDto.setF21("RA9999");
			} else {
				accSubVoucherDto.setF21(reinsFeeItemDto.getFReinsCode());
			}
			//****** 设定销售渠道 ****
			accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
			//****** 设定摘要 ****
			accSubVoucherDto.setRemark("转再保超赔凭证");
			//****** 设定币种 ****
			accSubVoucherDto.setCurrency(reinsFeeItemDto.getCurrency1());
			//****** 设定汇率 ****
			dblExchangeRate = PubTools.getExchangeRate(dbpool, reinsFeeItemDto.getCurrency1(), "CNY", iAccMainVoucherDto.getVoucherDate() + "");
			//****** 设定金额 ******//
			dbplanFeeCNY = Str.round(dblExchangeRate * reinsFeeItemDto.getItemValue(), 2);
			accSubVoucherDto.setExchangeRate(dblExchangeRate);
			accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
			accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
			accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
			accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
			accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
			//****** 设定记帐金额 ******//
			if (accSubVoucherDto.getFlag().equals("D")) {
				accSubVoucherDto.setDebitDest(dbplanFeeCNY);
				accSubVoucherDto.setDebitSource(reinsFeeItemDto.getItemValue());
			} else if (accSubVoucherDto.getFlag().equals("C")) {
				accSubVoucherDto.setCreditDest(dbplanFeeCNY);
				accSubVoucherDto.setCreditSource(reinsFeeItemDto.getItemValue());
			}
			accSubVoucherCol.add(accSubVoucherDto);
		}
		//****** 存入凭证信息 ****
		if (accSubVoucherCol.size() == 0) {
			throw new UserException(-98, -2027, "AccReinfVoucherCreate.createSVoucher()");
		}
		this.saveAccount(dbpool);
	}

	/*------------------------------------------------------
	 * 生成超赔再保往来凭证信息
	 * @param iAccMainVoucherDto AccMainVoucherDto 总凭证信息
	 * @param iAccPeriod String 会计期间
	 * @param voucherMap Map 机构间往来金额(键: 本级机构-上级机构)
	 * @param yearMonth String 年月
	 * @param cpTreatyNo String 合同号
	 * ------------------------------------------------------*/
	public void createCPInNVoucher(DbPool dbpool, DBManager dbManager, AccMainVoucherDto iAccMainVoucherDto, String iAccPeriod, java.util.Map voucherMap, String yearMonth,String cpTreatyNo) throws Exception {
//****** 设定总凭证信息 *******//
		this.setAccMainVoucherDto(iAccMainVoucherDto);
		//****** 年份 ****
		String strAccYear = yearMonth.substring(0, 4);
		// Excess-of-loss roll-up for operation type "1": for each direct sub-centre, unposted
		// PrpJCPreinsFee rows of the treaty, year-month and period are summed, any carried balance
		// from voucherMap added, and lines posted as in createNVoucher, with the year taken from
		// yearMonth.
		String strUpperCenterCode = iAccMainVoucherDto.getCenterCode();
//****** 金额合计 DOUBLE ****
		double balance = 0d;
		//****** 金额总合计 储备金额 Double ******//
		double balanceAll = 0;
		String accItemCode = "";
		String voucherType = "";
		String strKey = "";
		//****** 查询下级 Code ****
		BLPrpDcompany blPrpDcompany = new BLPrpDcompany();
		blPrpDcompany.query(" CenterFlag='1' And validstatus = '1' And uppercomcode = '" + quoteLiteral(strUpperCenterCode) + "' ");
		DBPrpDcompany dbPrpDcompany = null;
		for (int i = 0; i < blPrpDcompany.getSize(); i++) {
			balance = 0;
			//****** 查询下级再保机构 ****
			String strLowCenterCode = blPrpDcompany.getArr(i).getComCode();
			BLPrpDcompany blPrpDcompany1 = new BLPrpDcompany();
			// Lower companies of the sub-centre, added to the IN list after the sub-centre itself.
			String[] arrComCode = blPrpDcompany1.getLowerComCode(dbpool, strLowCenterCode);
			//****** 设定条件 ****
			String strWhereCom = "(" + "'" + quoteLiteral(strLowCenterCode) + "'";
			if (arrComCode != null) {
				for (int j = 0; j < arrComCode.length; j++) {
					strWhereCom = strWhereCom + "," + "'" + quoteLiteral(arrComCode[j]) + "'";
				}
			}
			strWhereCom = strWhereCom + ")";
			// Operation "1" and account type "13" are fixed; no FzAcc flag filter applies, unlike
			// createCPNVoucher.
			String strWhere = " PrpJCPreinsFee.VoucherNo IS NULL "
					+ " And PrpJCPreinsFee.OptType = '" + "1" + "' "
					+ " And PrpJCPreinsFee.Acctype = '" + "13" + "' "
					+ " And PrpJCPreinsFee.Pzyearmonth = '" + quoteLiteral(yearMonth) + "'" + " And PrpJCPreinsFee.Accperiod = '"
					+ quoteLiteral(iAccPeriod) + "' " + " And PrpJCPreinsFee.treatyno  = '" + quoteLiteral(cpTreatyNo) + "' "
					+ " And PrpJCPreinsFee.ComCode in " + strWhereCom;
			//****** 从总分保费获得相应的会计期间的分保费信息 ****
			Vector reinsFeeItemVec = new Vector();
			BLPrpJreinsFeeItemAction blPrpJreinsFeeItemAction = new BLPrpJreinsFeeItemAction();
			reinsFeeItemVec =  new Vector(blPrpJreinsFeeItemAction.queryCPReinsFeeCollections( dbManager, strWhere));
			AccSubVoucherDto accSubVoucherDto = null;
			Iterator feeIterator = reinsFeeItemVec.iterator();
			while (feeIterator.hasNext()) {
				PrpJreinsFeeItemDto reinsFeeItemDto = (PrpJreinsFeeItemDto) feeIterator.next();
				// Every item counts, 01 adding and others subtracting.
				if ("01".equals(reinsFeeItemDto.getItemCode())) {
					balance = balance + reinsFeeItemDto.getItemValue();
				} else {
					balance = balance - reinsFeeItemDto.getItemValue();
				}
			}
			//****** 增加从下级传过来的金额 ****
			if (voucherMap.containsKey(strLowCenterCode + "-" + strUpperCenterCode)) {
				// The carried balance from the sub-centre's own run is added once and removed.
				balance = balance + ((Double) voucherMap.get(strLowCenterCode + "-" + strUpperCenterCode)).doubleValue();
				//****** 从HASHMAP中删除 ****
				voucherMap.remove(strLowCenterCode + "-" + strUpperCenterCode);
			}
			if (balance != 0) {
				//********************************************************//
				//**************生成凭证 借方 没有分录分类属性******************//
				//******************************************************//
				accSubVoucherDto = new AccSubVoucherDto();
				//****** 取得科目信息对象 ****
				this.getSubVoucherItem(strAccYear, "1", "02", "00", "92", "1", "0", accSubVoucherDto);
				//****** 设定凭证日期 ****
				accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
				//****** 设定再保机构 ****
				accSubVoucherDto.setF22(strLowCenterCode);
				//****** 设定销售渠道 ****
				accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
				//****** 设定摘要 ****
				accSubVoucherDto.setRemark("转超赔再保往来凭证");
				//****** 设定币种 ****
				accSubVoucherDto.setCurrency("CNY");
				//****** 设定汇率 ****
				accSubVoucherDto.setExchangeRate(1.0);
				accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
				accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
				accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
				accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
				accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
				//****** 设定记帐金额 ******//
				if (accSubVoucherDto.getFlag().equals("D")) {
					accSubVoucherDto.setDebitDest(balance);
					accSubVoucherDto.setDebitSource(balance);
				} else if (accSubVoucherDto.getFlag().equals("C")) {
					accSubVoucherDto.setCreditDest(balance);
					accSubVoucherDto.setCreditSource(balance);
				}
				accSubVoucherCol.add(accSubVoucherDto);
			}
			//****** 金额累计 ****
			balanceAll += balance;
		}
		// balanceAll also receives zero balances, which change nothing; a zero total returns
		// without saving or touching voucherMap.
		if (balanceAll == 0) {
			return;
		}
		AccSubVoucherDto accSubVoucherDto = new AccSubVoucherDto();
		//****** 取得本级机构信息 ****
		dbPrpDcompany = new DBPrpDcompany();
		dbPrpDcompany.getInfo(iAccMainVoucherDto.getCenterCode());
		//****** 根据机构级别确定科目及凭证类型 ****
		if ("2".equals(dbPrpDcompany.getComLevel())) {
			accItemCode = "91";
			voucherType = "1";
		} else {
			accItemCode = "92";
			voucherType = "0";
		}
		//****** 设定存帐Map Key(当前帐户-上级账户)
		strKey = iAccMainVoucherDto.getCenterCode() + "-" + (dbPrpDcompany.getUpperComCode());

		// Stored as an explicit Double under this centre, dash, its upper company.
		voucherMap.put(strKey, new Double(balanceAll));
		// Lookups here use operation type "1", where createNVoucher uses "0".
		this.getSubVoucherItem(strAccYear, "1", "02", "00", accItemCode, voucherType, "0", accSubVoucherDto);
		//****** 设定凭证日期 ****
		accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
		//****** 设定再保机构 ****
		accSubVoucherDto.setF22(dbPrpDcompany.getUpperComCode());
		//****** 设定销售渠道 ****
		accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
		//****** 设定摘要 ****
		accSubVoucherDto.setRemark("转超赔再保往来凭证");
		//****** 设定币种 ****
		accSubVoucherDto.setCurrency("CNY");
		//****** 设定汇率 ****
		accSubVoucherDto.setExchangeRate(1.0);
		accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
		accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
		accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
		accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
		accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
		//****** 设定记帐金额 ******//
		if (accSubVoucherDto.getFlag().equals("D")) {
			accSubVoucherDto.setDebitDest(balanceAll);
			accSubVoucherDto.setDebitSource(balanceAll);
		} else if (accSubVoucherDto.getFlag().equals("C")) {
			accSubVoucherDto.setCreditDest(balanceAll);
			accSubVoucherDto.setCreditSource(balanceAll);
		}
		accSubVoucherCol.add(accSubVoucherDto);
		//****** 存入凭证信息 ****
		this.saveAccount(dbpool);
	}

    /**
     * 生成超赔本级与再保分录，并抵消已挂帐的应收分保账款分录，然后保存
     */
    public void createCPInSVoucherPre(DbPool dbpool, DBManager dbManager,
                                      AccMainVoucherDto iAccMainVoucherDto, String iAccPeriod, String yearMonth,
                                      String cpTreatyNo) throws UserException, Exception {

        // Builds a local-level and a reinsurance line per fee item as createCPInSVoucher does,
        // then adds reversed copies of earlier account-1211 lines from vouchers of pay-refs
        // carrying this treaty's type-13, treaty-type-73 payments, and saves everything as one
        // voucher.
        this.setAccMainVoucherDto(iAccMainVoucherDto);
        String strAccYear = "";
        String strOptType = "";
        String strAccType = "";
        String strTreatyType = "";
        String strAccItemCode = "";
        String strRemark = "";
        AccSubVoucherDto accSubVoucherDto = null;
        Iterator it = this.getReinsFeeItemVec().iterator();
        while (it.hasNext()) {
            double debitDest = 0;
            double creditDest = 0;
            PrpJreinsFeeItemDto reinsFeeItemDto = (PrpJreinsFeeItemDto) it
                    .next();

            strAccYear = reinsFeeItemDto.getUwYear();
            strOptType = reinsFeeItemDto.getOptType();
            strAccType = reinsFeeItemDto.getAccType();
            strTreatyType = reinsFeeItemDto.getTreatyType();
            strAccItemCode = "";
            // 01 is used as it is; other codes get the trimmed item flag appended.
            if ("01".equals(reinsFeeItemDto.getItemCode())) {
                strAccItemCode = reinsFeeItemDto.getItemCode();
            } else {
                strAccItemCode = reinsFeeItemDto.getItemCode()
                        + reinsFeeItemDto.getFlag().trim();
            }

            strRemark = reinsFeeItemDto.getAccPeriod();
            if (strRemark == null || "".equals(strRemark)) {
                strRemark = reinsFeeItemDto.getPayAccNo();
            }

            accSubVoucherDto = new AccSubVoucherDto();
            // 本级分录
            this.getSubVoucherItem(strAccYear, strOptType, strAccType,
                    strTreatyType, strAccItemCode, "0", "0", accSubVoucherDto);
            accSubVoucherDto
                    .setVoucherDate(iAccMainVoucherDto.getVoucherDate());
            accSubVoucherDto.setF01(reinsFeeItemDto.getClassCode());
            accSubVoucherDto.setF05(reinsFeeItemDto.getRiskCode());
            accSubVoucherDto.setF12(reinsFeeItemDto.getBusinessType1()); // 销售渠道
            // Only an empty reinsurer code becomes RA9999; null passes through.
            if ("".equals(reinsFeeItemDto.getReinsCode())) {
                accSubVoucherDto.setF22("RA9999");
            } else {
                accSubVoucherDto.setF22(reinsFeeItemDto.getReinsCode());
            }
            if ("".equals(reinsFeeItemDto.getFReinsCode())) {
                accSubVoucherDto.setF21("RA9999");
            } else {
                accSubVoucherDto.setF21(reinsFeeItemDto.getFReinsCode());// 手续费接收公司
            }
            accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
            accSubVoucherDto.setF28(reinsFeeItemDto.getComCode());
            accSubVoucherDto.setRemark("转超赔本级凭证");
            accSubVoucherDto.setCurrency(reinsFeeItemDto.getCurrency1()); // 币种
            double dblExchangeRate = PubTools.getExchangeRate(dbpool,
                    reinsFeeItemDto.getCurrency1(), "CNY",
                    iAccMainVoucherDto.getVoucherDate() + "");
            double dbplanFeeCNY = Str.round(dblExchangeRate
                    * reinsFeeItemDto.getItemValue(), 2); // 本币金额
            accSubVoucherDto.setExchangeRate(dblExchangeRate); // 汇率
            accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
            accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
            accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
            accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
            accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
            if (accSubVoucherDto.getFlag().equals("D")) {
                accSubVoucherDto.setDebitDest(dbplanFeeCNY);
                accSubVoucherDto.setDebitSource(reinsFeeItemDto.getItemValue());
                debitDest = dbplanFeeCNY;
            } else if (accSubVoucherDto.getFlag().equals("C")) {
                accSubVoucherDto.setCreditDest(dbplanFeeCNY);
                accSubVoucherDto
                        .setCreditSource(reinsFeeItemDto.getItemValue());
                creditDest = dbplanFeeCNY;
            }
            accSubVoucherCol.add(accSubVoucherDto);

            // 再保分录
            accSubVoucherDto = new AccSubVoucherDto();
            this.getSubVoucherItem(strAccYear, strOptType, strAccType,
                    strTreatyType, strAccItemCode, "1", "0", accSubVoucherDto);
            accSubVoucherDto
                    .setVoucherDate(iAccMainVoucherDto.getVoucherDate());
            accSubVoucherDto.setF01(reinsFeeItemDto.getClassCode());
            accSubVoucherDto.setF05(reinsFeeItemDto.getRiskCode());

            if ("".equals(reinsFeeItemDto.getReinsCode())) {
                accSubVoucherDto.setF22("RA9999");
            } else {
                accSubVoucherDto.setF22(reinsFeeItemDto.getReinsCode());
            }
            if ("".equals(reinsFeeItemDto.getFReinsCode())) {
                accSubVoucherDto.setF21("RA9999");
            } else {
                accSubVoucherDto.setF21(reinsFeeItemDto.getFReinsCode());// 接收公司手续费
            }
            accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
            accSubVoucherDto.setRemark("转再保超赔凭证");
            accSubVoucherDto.setCurrency(reinsFeeItemDto.getCurrency1()); // 币种

            dblExchangeRate = PubTools.getExchangeRate(dbpool, reinsFeeItemDto
                    .getCurrency1(), "CNY", iAccMainVoucherDto.getVoucherDate()
                    + "");
            dbplanFeeCNY = Str.round(dblExchangeRate
                    * reinsFeeItemDto.getItemValue(), 2); // 本币金额
            accSubVoucherDto.setExchangeRate(dblExchangeRate); // 汇率
            accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
            accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
            accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
            accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
            accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

            if (accSubVoucherDto.getFlag().equals("D")) {
                accSubVoucherDto.setDebitDest(dbplanFeeCNY);
                accSubVoucherDto.setDebitSource(reinsFeeItemDto.getItemValue());
            } else if (accSubVoucherDto.getFlag().equals("C")) {
                accSubVoucherDto.setCreditDest(dbplanFeeCNY);
                accSubVoucherDto
                        .setCreditSource(reinsFeeItemDto.getItemValue());
            }
            accSubVoucherCol.add(accSubVoucherDto);
        }

        // 抵消已挂帐的应收分保账款（1211）分录，借贷方向对调
        String strWhere13 = "  Itemcode = '1211' And Directionidx = '03/02/04/' "
                + " And (Centercode, Voucherno) In (Select Re.Centercode, Re.Voucherno From Prpjpayrefmain Re Where Re.Payrefno In "
                + " (Select Payrefno From Prpjreinspayment Fee Where Fee.Treatyno = '"
                + escapeSqlLiteral(cpTreatyNo)
                + "'"
                + " And Fee.Acctype = '13' And Fee.Treatytype = '73')) ";

        // queryHis reads earlier sub-voucher rows for item 1211 with the given detail index,
        // restricted to the centre and voucher numbers of the treaty's pay-refs; each row found
        // becomes one reversing line.
        BLAccSubVoucher blAccSubVoucher = new BLAccSubVoucher();
        AccSubVoucherSchema accSubVoucherSchema = new AccSubVoucherSchema();
        AccSubVoucherDto accSubVoucherDtonew = null;
        blAccSubVoucher.queryHis(strWhere13, 0);
        for (int i = 0; i < blAccSubVoucher.getSize(); i++) {
            accSubVoucherSchema = blAccSubVoucher
                    .getArr(i);
            accSubVoucherDtonew = new AccSubVoucherDto();
            accSubVoucherDtonew.setVoucherNo("");// 凭证号
            accSubVoucherDtonew.setAccBookType(iAccMainVoucherDto
                    .getAccBookType());// 账簿类别
            accSubVoucherDtonew.setAccBookCode(iAccMainVoucherDto
                    .getAccBookCode());// 账簿代码
            accSubVoucherDtonew.setCenterCode(iAccMainVoucherDto
                    .getCenterCode());// 归属中心
            accSubVoucherDtonew.setVoucherDate(iAccMainVoucherDto
                    .getVoucherDate());// 凭证日期
            accSubVoucherDtonew.setYearMonth(iAccMainVoucherDto.getYearMonth());
            accSubVoucherDtonew.setItemCode(accSubVoucherSchema.getItemCode());
            accSubVoucherDtonew.setCurrency(accSubVoucherSchema.getCurrency());// 币种
            strAccItemCode = accSubVoucherSchema.getF05();
            // Prefix markers are stripped from copied codes: XZ from F05, FB and WL from F22, FR
            // from F21 and WL from the other-direction code; an F21 left empty becomes RA9999.
            // E.g. F22 "FBABC" becomes "ABC". A null code throws NullPointerException at replace.
            accSubVoucherDtonew.setF05(strAccItemCode.replace("XZ", ""));// 险种代码

            accSubVoucherDtonew.setF01(accSubVoucherSchema.getF01());// 险类代码

            strAccItemCode = accSubVoucherSchema.getF22();
            strAccItemCode = strAccItemCode.replace("FB", "");
            strAccItemCode = strAccItemCode.replace("WL", "");
            accSubVoucherDtonew.setF22(strAccItemCode);// 再保公司

            strAccItemCode = accSubVoucherSchema.getF21();
            strAccItemCode = strAccItemCode.replace("FR", "");
            if ("".equals(strAccItemCode)) {
                strAccItemCode = "RA9999";
            }
            accSubVoucherDtonew.setF21(strAccItemCode);// 接收公司手续费

            accSubVoucherDtonew.setDirectionIdx(accSubVoucherSchema
                    .getDirectionIdx()); // 业务方向

            strAccItemCode = accSubVoucherSchema.getDirectionOther();
            accSubVoucherDtonew.setDirectionOther(strAccItemCode.replace("WL",
                    ""));
            accSubVoucherDtonew.setRemark("抵消再保超赔结算：应收分保账款－分入应收保费－正式-超赔分保");
            // Rate and amount texts of the old row are parsed as doubles; empty text throws
            // NumberFormatException.
            accSubVoucherDtonew.setExchangeRate(Double
                    .parseDouble(accSubVoucherSchema.getExchangeRate()));// 汇率
            accSubVoucherDtonew.setF26(accSubVoucherSchema.getF26());
            accSubVoucherDtonew.setCheckNo(accSubVoucherSchema.getCheckNo());
            // Sides are swapped: the old credit source and local amounts become the new debit
            // source and local and vice versa, so an old 500.00 credit becomes a 500.00 debit and
            // the pair nets to zero.
            accSubVoucherDtonew.setDebitSource(Double
                    .parseDouble(accSubVoucherSchema.getCreditSource()));// 借方原币金额
            accSubVoucherDtonew.setDebitDest(Double
                    .parseDouble(accSubVoucherSchema.getCreditDest()));// 借方本币金额
            accSubVoucherDtonew.setCreditSource(Double
                    .parseDouble(accSubVoucherSchema.getDebitSource()));// 贷方原币金额
            accSubVoucherDtonew.setCreditDest(Double
                    .parseDouble(accSubVoucherSchema.getDebitDest()));// 贷方本币金额
            accSubVoucherCol.add(accSubVoucherDtonew);
        }

        if (accSubVoucherCol.size() == 0) {
            throw new UserException(-98, -2027,
                    "AccReinfVoucherCreate.createSVoucher()");
        }
        this.saveAccount(dbpool);// 保存到账户
    }


    /**
     * 生成超赔再保凭证：按二级中心机构汇总的余额分录，及合约下未生成凭证的费用分录，然后保存
     */
    public void createCPSVoucher(DbPool dbpool, DBManager dbManager,
                                 AccMainVoucherDto iAccMainVoucherDto, String iAccPeriod, String yearMonth,
                                 String cpTreatyNo, String accFlag) throws UserException, Exception {
        // Builds the excess-of-loss reinsurance voucher: one balance line per level-"2" centre
        // subtree, then one line per unposted fee row of the treaty for the period, saved as one
        // voucher; every lookup uses the fixed year below.
        this.setAccMainVoucherDto(iAccMainVoucherDto);

        double balance02 = 0.00;
        double lowBalance = 0.00;

        String strAccYear = "2009";
        BLPrpDcompany blPrpDcompany = new BLPrpDcompany();
        blPrpDcompany.query(" CenterFlag='1' And validstatus = '1' And ComLevel = '2' ");
        String strRootComCode = AppConfig.get("sysconst.ROOTCOMCODE");

        for (int i = 0; i < blPrpDcompany.getSize(); i++) {
            // 汇总该中心机构及其下级机构的超赔费用余额
            {
                balance02 = 0.00;
                String strLowCenterCode = blPrpDcompany.getArr(i).getComCode();
                BLPrpDcompany blPrpDcompany02 = new BLPrpDcompany();
                // Subtree rows must be unposted, of the treaty, year-month and period, from
                // accounts of type 13 whose flag has accFlag as tenth character, and from valid
                // companies under the centre.
                String strWhere02 = " PrpJCPreinsFee.VoucherNo IS NULL  And PrpJCPreinsFee.OptType = '0' "
                        + " And PrpJCPreinsFee.Acctype = '13' "
                        + " And PrpJCPreinsFee.Pzyearmonth = '"
                        + escapeSqlLiteral(yearMonth)
                        + "'"
                        + " And PrpJCPreinsFee.Accperiod = '"
                        + escapeSqlLiteral(iAccPeriod)
                        + "' "
                        + " And PrpJCPreinsFee.treatyno  = '"
                        + escapeSqlLiteral(cpTreatyNo)
                        + "' "
                        + " And PrpJCPreinsFee.accno in"
                        + "   (select c.accno from fzacc c where c.Accno = PrpJCPreinsFee.Accno"
                        + " And c.acctype='13' and substr(flag,10,1)='"
                        + escapeSqlLiteral(accFlag)
                        + "')   "
                        + " And PrpJCPreinsFee.ComCode in (select comcode from prpdcompany where validstatus = '1' Start With comcode = '"
                        + escapeSqlLiteral(strLowCenterCode)
                        + "' Connect By Prior comcode = uppercomcode "
                        + "and Prior comcode != comcode )";
                Vector reinsFeeItemVec02 = new Vector();
                BLPrpJreinsFeeItemAction blPrpJreinsFeeItemAction = new BLPrpJreinsFeeItemAction();
                reinsFeeItemVec02 = new Vector(
                        blPrpJreinsFeeItemAction.queryCPReinsFeeCollections(
                                dbManager, strWhere02));
                Iterator it02 = reinsFeeItemVec02.iterator();
                while (it02.hasNext()) {
                    PrpJreinsFeeItemDto reinsFeeItemDto02 = (PrpJreinsFeeItemDto) it02
                            .next();
                    // All items count: 01 adds, others subtract; the balance is used unrounded.
                    if ("01".equals(reinsFeeItemDto02.getItemCode())) {
                        balance02 = balance02 + reinsFeeItemDto02.getItemValue();
                    } else {
                        balance02 = balance02 - reinsFeeItemDto02.getItemValue();
                    }
                }
                if (balance02 != 0) {
                    AccSubVoucherDto accSubVoucherDto = new AccSubVoucherDto();
                    // Centre lines use account type "10", item "91" and voucher type "1", with the
                    // centre code in F22.
                    this.getSubVoucherItem(strAccYear, "0", "10", "00", "91",
                            "1", "0", accSubVoucherDto);
                    accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
                    accSubVoucherDto.setF22(strLowCenterCode);
                    accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
                    accSubVoucherDto.setRemark("转超赔再保凭证");
                    accSubVoucherDto.setCurrency("CNY");
                    accSubVoucherDto.setExchangeRate(1.0);
                    accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
                    accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
                    accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
                    accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
                    accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

                    if (accSubVoucherDto.getFlag().equals("D")) {
                        accSubVoucherDto.setDebitDest(balance02);
                        accSubVoucherDto.setDebitSource(balance02);
                    } else if (accSubVoucherDto.getFlag().equals("C")) {
                        accSubVoucherDto.setCreditDest(balance02);
                        accSubVoucherDto.setCreditSource(balance02);
                    }
                    accSubVoucherCol.add(accSubVoucherDto);
                }
            }
        }

        // 转应收超赔再保凭证，再保
        {
            // Item lines read the treaty's unposted rows for the period without the FzAcc flag
            // filter applied to the balances above.
            String strWhere12 = " PrpJCPreinsFee.VoucherNo IS NULL  And PrpJCPreinsFee.OptType = '0' "
                    + " And PrpJCPreinsFee.Pzyearmonth = '" + escapeSqlLiteral(yearMonth) + "'" +
                    " And PrpJCPreinsFee.Acctype = '13' " +
                    " And PrpJCPreinsFee.treatyno  = '" + escapeSqlLiteral(cpTreatyNo) + "' " +
                    " And PrpJCPreinsFee.Accperiod = '" + escapeSqlLiteral(iAccPeriod) + "' ";
            AccSubVoucherDto accSubVoucherDto12 = null;

            Vector reinsFeeItemVec12 = new Vector();
            BLPrpJreinsFeeItemAction blPrpJreinsFeeItemAction = new BLPrpJreinsFeeItemAction();
            reinsFeeItemVec12 = new Vector(blPrpJreinsFeeItemAction
                    .queryCPReinsFeeCollections(dbManager, strWhere12));

            // No unposted rows throws before saving, even when balance lines were built.
            if (reinsFeeItemVec12.size() == 0) {
                throw new UserException(-98, -9999,
                        getClass().getName() + ".createSVoucher()",
                        "没有可以挂帐的数据，请确认再保是否已经把数据送到收付！");
            }
            Iterator it12 = reinsFeeItemVec12.iterator();
            while (it12.hasNext()) {
                PrpJreinsFeeItemDto reinsFeeItemDto12 = (PrpJreinsFeeItemDto) it12.next();
                String strOptType = reinsFeeItemDto12.getOptType();
                String strAccType = reinsFeeItemDto12.getAccType();
                String strTreatyType = reinsFeeItemDto12.getTreatyType();
                String strAccItemCode = reinsFeeItemDto12.getItemCode();
                accSubVoucherDto12 = new AccSubVoucherDto();

                this.getSubVoucherItem(strAccYear, strOptType, strAccType,
                        strTreatyType, strAccItemCode, "1", "0", accSubVoucherDto12);
                accSubVoucherDto12.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
                accSubVoucherDto12.setF01(reinsFeeItemDto12.getClassCode());
                accSubVoucherDto12.setF05(reinsFeeItemDto12.getRiskCode());

                accSubVoucherDto12.setF22(reinsFeeItemDto12.getReinsCode());
                // Null or empty first-reinsurer codes become RA9999.
                if (reinsFeeItemDto12.getFReinsCode() == null || "".equals(reinsFeeItemDto12.getFReinsCode())) {
                    accSubVoucherDto12.setF21("RA9999");
                } else {
                    accSubVoucherDto12.setF21(reinsFeeItemDto12.getFReinsCode());
                }

                accSubVoucherDto12.setF26(iAccMainVoucherDto.getBranchCode());

                accSubVoucherDto12.setRemark("转再保超赔凭证");
                accSubVoucherDto12.setCurrency(reinsFeeItemDto12.getCurrency1()); // 币种

                double dblExchangeRate = PubTools.getExchangeRate(dbpool,
                        reinsFeeItemDto12.getCurrency1(), "CNY",
                        iAccMainVoucherDto.getVoucherDate() + "");
                double dbplanFeeCNY = Str.round(dblExchangeRate
						* reinsFeeItemDto12.getItemValue(), 2); // 本币金额
                accSubVoucherDto12.setExchangeRate(dblExchangeRate); // 汇率
                accSubVoucherDto12.setAccBookType(iAccMainVoucherDto.getAccBookType());
                accSubVoucherDto12.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
                accSubVoucherDto12.setCenterCode(iAccMainVoucherDto.getCenterCode());
                accSubVoucherDto12.setBranchCode(iAccMainVoucherDto.getBranchCode());
                accSubVoucherDto12.setYearMonth(iAccMainVoucherDto.getYearMonth());

                if (accSubVoucherDto12.getFlag().equals("D")) {
                    accSubVoucherDto12.setDebitDest(dbplanFeeCNY);
                    accSubVoucherDto12.setDebitSource(reinsFeeItemDto12.getItemValue());
                } else if (accSubVoucherDto12.getFlag().equals("C")) {
                    accSubVoucherDto12.setCreditDest(dbplanFeeCNY);
                    accSubVoucherDto12.setCreditSource(reinsFeeItemDto12.getItemValue());
                }
                accSubVoucherCol.add(accSubVoucherDto12);
            }
        }

        if (accSubVoucherCol.size() == 0) {
            throw new UserException(-98, -2027,
                    "AccReinfVoucherCreate.createSVoucher()");
        }
        this.saveAccount(dbpool); // 保存到账户
    }

    /**
     * Doubles single quotes for use inside quoted SQL literals; null stays null.
     */
    private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 生成超赔凭证
     * @param dbManager
     * @param iAccMainVoucherDto
     * @param  iAccPeriod 当前账期
     * @param  yearMonth 当前年月
     * @param  cpTreatyNo 合约号
     * @param  accFlag 账户标记
     * @throws UserException
     * @throws Exception
     */
    public void createCPSVoucherPre(DbPool dbpool, DBManager dbManager,
            AccMainVoucherDto iAccMainVoucherDto, String iAccPeriod,
            String yearMonth, String cpTreatyNo, String accFlag)
            throws UserException, Exception {

        setAccMainVoucherDto(iAccMainVoucherDto); //设置主凭证

        double balance02 = 0.00; //负债余额
        double lowBalance = 0.00; // 基层机构挂帐金额
        String strAccYear = "2009"; //会计年度
        //科目数据
        AccSubVoucherDto accSubVoucherDto = null;

        BLPrpDcompany blPrpDcompany = new BLPrpDcompany();
        // Every valid level-"2" centre company gets a balance line when its subtree balance is
        // non-zero.
        blPrpDcompany.query(" CenterFlag='1' And validstatus = '1' And ComLevel = '2' ");

        //配置文件中总公司代码名称统一为 ROOTCOMCODE
        String strRootCom = AppConfig.get("sysconst.ROOTCOMCODE");
        //配置文件中总公司记帐时使用的公司代码名称统一为VOUCHERCOMCODE
        String strComCode = AppConfig.get("sysconst.VOUCHERCOMCODE");

        for (int i = 0; i < blPrpDcompany.getSize(); i++) {
            balance02 = 0.00; //机构的负债余额
            String strLowCenterCode = blPrpDcompany.getArr(i).getComCode(); //基层机构代码

            BLPrpDcompany blPrpDcompany02 = new BLPrpDcompany();
            // Subtree rows must be unposted, of the treaty, year-month and period, from type-13
            // accounts with accFlag as tenth flag character and from valid companies; this CONNECT
            // BY has no self-parent exclusion.
            String strWhere02 = " PrpJCPreinsFee.VoucherNo IS NULL  And PrpJCPreinsFee.OptType = '0'  And PrpJCPreinsFee.Acctype = '13'  And PrpJCPreinsFee.Pzyearmonth = '"
                    + sqlLiteral(yearMonth)
                    + "'"
                    + " And PrpJCPreinsFee.Accperiod = '"
                    + sqlLiteral(iAccPeriod)
                    + "' "
                    + " And PrpJCPreinsFee.treatyno  = '"
                    + sqlLiteral(cpTreatyNo)
                    + "' "
                    + " And PrpJCPreinsFee.accno in"
                    + "   (select c.accno from fzacc c where c.Accno = PrpJCPreinsFee.Accno"
                    + " And c.acctype='13' and substr(flag,10,1)='"
                    + sqlLiteral(accFlag)
                    + "')   "
                    + " And PrpJCPreinsFee.ComCode in (select comcode from prpdcompany where  validstatus = '1' Start With comcode = '"
                    + sqlLiteral(strLowCenterCode)
                    + "' Connect By Prior comcode = uppercomcode ) ";
            Vector reinsFeeItemVec02 = new Vector();
            BLPrpJreinsFeeItemAction blPrpJreinsFeeItemAction = new BLPrpJreinsFeeItemAction();
            // 查询超赔费用项记录（再保）
            reinsFeeItemVec02 = new Vector(blPrpJreinsFeeItemAction
                    .queryCPReinsFeeCollections(dbManager, strWhere02));

            Iterator feeIterator02 = reinsFeeItemVec02.iterator();
            while (feeIterator02.hasNext()) {
                PrpJreinsFeeItemDto reinsFeeItemDto02 = (PrpJreinsFeeItemDto) feeIterator02
                        .next();
                //费用项08、09不计入余额
                if ("08".equals(reinsFeeItemDto02.getItemCode())
                        || "09".equals(reinsFeeItemDto02.getItemCode())) {
                    // 08 and 09 are left out; 01 adds and others subtract, and the result is
                    // rounded below; e.g. 01 = 900, 02 = 100 and 09 = 30 give 800.00.
                    continue;
                }
                if ("01".equals(reinsFeeItemDto02.getItemCode())) {//其他应收款－预付超赔款（保费）
                    balance02 += reinsFeeItemDto02.getItemValue();
                } else {//其他应付款－预提超赔款
                    balance02 -= reinsFeeItemDto02.getItemValue();
                }
            }

            //应收机构帐-总部应付帐=应为借
            //应收机构帐-总部应付帐=应为贷
            if (balance02 != 0.00) {
                balance02 = Str.round(balance02, 2);

                accSubVoucherDto = new AccSubVoucherDto();
                //生成基层帐
                getSubVoucherItem(strAccYear, "0", "10", "00", "91", "1", "0",
                        accSubVoucherDto);
                accSubVoucherDto.setVoucherDate(iAccMainVoucherDto
                        .getVoucherDate());
                accSubVoucherDto.setF22(strLowCenterCode);
                accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
                accSubVoucherDto.setRemark("转超赔再保凭证");
                accSubVoucherDto.setCurrency("CNY"); //币别
                accSubVoucherDto.setExchangeRate(1.00); //兑换率
                accSubVoucherDto.setAccBookType(iAccMainVoucherDto
                        .getAccBookType());
                accSubVoucherDto.setAccBookCode(iAccMainVoucherDto
                        .getAccBookCode());
                accSubVoucherDto.setCenterCode(iAccMainVoucherDto
                        .getCenterCode());
                accSubVoucherDto
                        .setBranchCode(iAccMainVoucherDto.getBranchCode());
                accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

                //应为借
                if (accSubVoucherDto.getFlag().equals("D")) {
                    accSubVoucherDto.setDebitDest(balance02);
                    accSubVoucherDto.setDebitSource(balance02);
                }
                //应为贷
                else if (accSubVoucherDto.getFlag().equals("C")) {
                    accSubVoucherDto.setCreditDest(balance02);
                    accSubVoucherDto.setCreditSource(balance02);
                }
                this.accSubVoucherCol.add(accSubVoucherDto);
            }
        }

        // Item lines read every unposted row of the treaty for the period; no FzAcc filter applies
        // here.
        String strWhere12 = " PrpJCPreinsFee.VoucherNo IS NULL  And PrpJCPreinsFee.OptType = '0'  And PrpJCPreinsFee.Pzyearmonth = '"
                + sqlLiteral(yearMonth)
                + "'"
                + " And PrpJCPreinsFee.Acctype = '13' "
                + " And PrpJCPreinsFee.treatyno  = '"
                + sqlLiteral(cpTreatyNo)
                + "' "
                + " And PrpJCPreinsFee.Accperiod = '" + sqlLiteral(iAccPeriod) + "' ";
        AccSubVoucherDto accSubVoucherDto12 = null; //科目数据
        AccSubVoucherDto accSubVoucherDto13 = null; //科目数据
        Vector reinsFeeItemVec12 = new Vector();
        BLPrpJreinsFeeItemAction blPrpJreinsFeeItemAction = new BLPrpJreinsFeeItemAction();
        // 查询超赔费用项记录（再保）
        reinsFeeItemVec12 = new Vector(blPrpJreinsFeeItemAction
                .queryCPReinsFeeCollections(dbManager, strWhere12));

        //没有可以挂帐的数据
        if (reinsFeeItemVec12.size() == 0) {
            // No rows throws before saving.
            UserException ue = new UserException(-98, -9999, getClass()
                    .getName()
                    + ".createSVoucher()", "没有可以挂帐的数据，请确认再保是否已经把数据送到收付！");
            throw ue;
        }
        Iterator feeIterator12 = reinsFeeItemVec12.iterator();
        while (feeIterator12.hasNext()) {
            PrpJreinsFeeItemDto reinsFeeItemDto12 = (PrpJreinsFeeItemDto) feeIterator12
                    .next();

            String strOptType = reinsFeeItemDto12.getOptType();
            String strAccType = reinsFeeItemDto12.getAccType();
            String strTreatyType = reinsFeeItemDto12.getTreatyType();
            String strAccItemCode = reinsFeeItemDto12.getItemCode();
            String strFlag = reinsFeeItemDto12.getFlag();

            // Each item yields a main line, possibly an offsetting twin, and for 08 or 09 an extra
            // line. The main line's code is "01" for 08 with flag "0" and for 09, "081" for 08
            // with flag "1", and the item's own code otherwise; all use voucher type "1" and
            // article flag "0".
            accSubVoucherDto12 = new AccSubVoucherDto();

            //科目数据
            accSubVoucherDto13 = new AccSubVoucherDto();

            //如果为080或09，取科目编码为01
            if ("080".equals(strAccItemCode + strFlag)
                    || "09".equals(strAccItemCode)) {
                //生成贷方帐
                getSubVoucherItem(strAccYear, strOptType, strAccType,
                        strTreatyType, "01", "1", "0", accSubVoucherDto12);
            }
            //如果为081，取科目编码为081
            else if ("081".equals(strAccItemCode + strFlag)) {
                //生成贷方帐
                getSubVoucherItem(strAccYear, strOptType, strAccType,
                        strTreatyType, strAccItemCode + strFlag, "1", "0",
                        accSubVoucherDto12);
            }
            //其他，取费用项编码
            else {
                //生成贷方帐
                getSubVoucherItem(strAccYear, strOptType, strAccType,
                        strTreatyType, strAccItemCode, "1", "0",
                        accSubVoucherDto12);
            }

            //当前发生日期
            accSubVoucherDto12
                    .setVoucherDate(iAccMainVoucherDto.getVoucherDate());

            accSubVoucherDto12.setF01(reinsFeeItemDto12.getClassCode());
            accSubVoucherDto12.setF05(reinsFeeItemDto12.getRiskCode());
            accSubVoucherDto12.setF22(reinsFeeItemDto12.getReinsCode());

            //接受方再保险公司
            if (reinsFeeItemDto12.getFReinsCode() != null
                    && !("".equals(reinsFeeItemDto12.getFReinsCode()))) {

                accSubVoucherDto12.setF21(reinsFeeItemDto12.getFReinsCode());
            }
            //缺省统一再保险公司到RA9999
            else
                accSubVoucherDto12.setF21("RA9999");
            //机构
            accSubVoucherDto12.setF26(iAccMainVoucherDto.getBranchCode());
            //记帐公司代码
            accSubVoucherDto12.setF28(strComCode);

            accSubVoucherDto12.setRemark("转再保超赔凭证");
            accSubVoucherDto12.setCurrency(reinsFeeItemDto12.getCurrency1());

            double dblExchangeRate = 1;
            //获得币别对人民币的汇率
            dblExchangeRate = PubTools
                    .getExchangeRate(dbpool, reinsFeeItemDto12.getCurrency1(), "CNY",
                            (iAccMainVoucherDto.getVoucherDate() + ""));
            //折人民币金额
            double dbplanFeeCNY = Str.round(dblExchangeRate
                    * reinsFeeItemDto12.getItemValue(), 2);

            accSubVoucherDto12.setExchangeRate(dblExchangeRate);
            accSubVoucherDto12.setAccBookType(iAccMainVoucherDto
                    .getAccBookType());
            accSubVoucherDto12.setAccBookCode(iAccMainVoucherDto
                    .getAccBookCode());
            accSubVoucherDto12.setCenterCode(iAccMainVoucherDto.getCenterCode());
            accSubVoucherDto12
                    .setBranchCode(iAccMainVoucherDto.getBranchCode());
            accSubVoucherDto12.setYearMonth(iAccMainVoucherDto.getYearMonth());

            // 09 amounts are negated on whichever side the lookup gives; e.g. a 09 of 40.00 posts
            // -40.00.
            if (accSubVoucherDto12.getFlag().equals("D")) {
                if ("09".equals(strAccItemCode)) {
                    accSubVoucherDto12.setDebitDest(-dbplanFeeCNY);
                    accSubVoucherDto12.setDebitSource(-reinsFeeItemDto12
                            .getItemValue());
                } else {
                    accSubVoucherDto12.setDebitDest(dbplanFeeCNY);
                    accSubVoucherDto12.setDebitSource(reinsFeeItemDto12
                            .getItemValue());
                }

            } else if (accSubVoucherDto12.getFlag().equals("C")) {
                if ("09".equals(strAccItemCode)) {
                    accSubVoucherDto12.setCreditDest(-dbplanFeeCNY);
                    accSubVoucherDto12.setCreditSource(-reinsFeeItemDto12
                            .getItemValue());
                } else {
                    accSubVoucherDto12.setCreditDest(dbplanFeeCNY);
                    accSubVoucherDto12.setCreditSource(reinsFeeItemDto12
                            .getItemValue());
                }
            }
            this.accSubVoucherCol.add(accSubVoucherDto12);

            // Except for the one treaty number tested, every item other than 08 with flag "1" gets
            // a twin line copying codes, rate and book fields from the main line with debit and
            // credit swapped, so the pair nets to zero; an empty reinsurer code becomes RA9999 on
            // the twin.
            if (!"ON201301".equals(cpTreatyNo)) {
                //生成借贷相反的抵消凭证
                if (!(("081").equals(strAccItemCode + strFlag))) {

                    accSubVoucherDto13.setF01(accSubVoucherDto12.getF01());
                    accSubVoucherDto13.setF05(accSubVoucherDto12.getF05());
                    accSubVoucherDto13.setF22(accSubVoucherDto12.getF22());
                    if ("".equals(accSubVoucherDto12.getF22())) {
                        accSubVoucherDto13.setF22("RA9999");
                    }
                    //接受方再保险公司
                    accSubVoucherDto13.setF21(accSubVoucherDto12.getF21());
                    //机构
                    accSubVoucherDto13.setF26(accSubVoucherDto12.getF26());
                    //记帐公司代码
                    accSubVoucherDto13.setF28(strComCode);

                    accSubVoucherDto13.setRemark("抵消超赔结算生成的凭证！");
                    accSubVoucherDto13.setItemCode(accSubVoucherDto12
                            .getItemCode());
                    accSubVoucherDto13.setDirectionIdx(accSubVoucherDto12
                            .getDirectionIdx());
                    accSubVoucherDto13.setDirectionOther(accSubVoucherDto12
                            .getDirectionOther());

                    accSubVoucherDto13.setCurrency(accSubVoucherDto12
                            .getCurrency());
                    accSubVoucherDto13.setExchangeRate(accSubVoucherDto12
                            .getExchangeRate());
                    accSubVoucherDto13.setAccBookType(accSubVoucherDto12
                            .getAccBookType());
                    accSubVoucherDto13.setAccBookCode(accSubVoucherDto12
                            .getAccBookCode());
                    accSubVoucherDto13.setCenterCode(accSubVoucherDto12
                            .getCenterCode());
                    accSubVoucherDto13.setBranchCode(accSubVoucherDto12
                            .getBranchCode());
                    accSubVoucherDto13.setYearMonth(accSubVoucherDto12
                            .getYearMonth());
                    //借贷互换
                    accSubVoucherDto13.setDebitSource(accSubVoucherDto12
                            .getCreditSource());
                    // The twin's amounts are the main line's with sides swapped; e.g. a main
                    // credit of 200.00 becomes a twin debit of 200.00.
                    accSubVoucherDto13.setDebitDest(accSubVoucherDto12
                            .getCreditDest());
                    accSubVoucherDto13.setCreditSource(accSubVoucherDto12
                            .getDebitSource());
                    accSubVoucherDto13.setCreditDest(accSubVoucherDto12
                            .getDebitDest());

                    this.accSubVoucherCol.add(accSubVoucherDto13);

                }
            }

            //费用项为08或09时，再生成一条对应的凭证
            if ("08".equals(strAccItemCode) || "09".equals(strAccItemCode)) {
                // For 08 the extra line uses "080" whatever the flag; for 09 it uses the code plus
                // flag, e.g. "091"; amounts are not negated on this line.
                accSubVoucherDto12 = new AccSubVoucherDto(); //科目数据
                //生成贷方帐
                if ("08".equals(strAccItemCode))
                    getSubVoucherItem(strAccYear, strOptType, strAccType,
                            strTreatyType,"080", "1", "0",
                            accSubVoucherDto12);
                else
                    getSubVoucherItem(strAccYear, strOptType, strAccType,
                            strTreatyType, strAccItemCode + strFlag, "1",
                            "0", accSubVoucherDto12);

                //当前发生日期
                accSubVoucherDto12.setVoucherDate(iAccMainVoucherDto
                        .getVoucherDate());

                accSubVoucherDto12.setF01(reinsFeeItemDto12.getClassCode());
                accSubVoucherDto12.setF05(reinsFeeItemDto12.getRiskCode());
                accSubVoucherDto12.setF22(reinsFeeItemDto12.getReinsCode());
                //接受方再保险公司
                if (reinsFeeItemDto12.getFReinsCode() != null
                        && !("".equals(reinsFeeItemDto12.getFReinsCode())))
                    accSubVoucherDto12.setF21(reinsFeeItemDto12.getFReinsCode());
                else
                    accSubVoucherDto12.setF21("RA9999");
                //机构
                accSubVoucherDto12.setF26(iAccMainVoucherDto.getBranchCode());
                //记帐公司代码
                accSubVoucherDto12.setF28(strComCode);

                accSubVoucherDto12.setRemark("转再保超赔凭证");
                accSubVoucherDto12.setCurrency(
                        reinsFeeItemDto12.getCurrency1());

                double dblExchangeRate02 = 1;
                //获得币别对人民币的汇率
                dblExchangeRate02 = PubTools

                        .getExchangeRate(dbpool, reinsFeeItemDto12.getCurrency1(), "CNY",
                                (iAccMainVoucherDto.getVoucherDate() + ""));
                //折人民币金额
                double dbplanFeeCNY02 = Str
                        .round(dblExchangeRate02
                                * reinsFeeItemDto12.getItemValue(), 2);

                accSubVoucherDto12.setExchangeRate(dblExchangeRate02);
                accSubVoucherDto12.setAccBookType(iAccMainVoucherDto
                        .getAccBookType());
                accSubVoucherDto12.setAccBookCode(iAccMainVoucherDto
                        .getAccBookCode());
                accSubVoucherDto12.setCenterCode(iAccMainVoucherDto
                        .getCenterCode());
                accSubVoucherDto12.setBranchCode(iAccMainVoucherDto
                        .getBranchCode());
                accSubVoucherDto12.setYearMonth(iAccMainVoucherDto
                        .getYearMonth());

                if (accSubVoucherDto12.getFlag().equals("D")) {
                    accSubVoucherDto12.setDebitDest(dbplanFeeCNY02);
                    accSubVoucherDto12.setDebitSource(reinsFeeItemDto12
                            .getItemValue());
                } else if (accSubVoucherDto12.getFlag().equals("C")) {
                    accSubVoucherDto12.setCreditDest(dbplanFeeCNY02);
                    accSubVoucherDto12.setCreditSource(reinsFeeItemDto12
                            .getItemValue());
                }
                this.accSubVoucherCol.add(accSubVoucherDto12);
            }
        }

        //转预付超赔款
        if (!"ON201301".equals(cpTreatyNo)) {
            // Unless the treaty is the tested one, payments of the treaty with account type 13 and
            // a pay-ref number, on FzAcc accounts whose flag starts with 1 and has 3 as tenth
            // character, are reversed fee by fee.
            String condition02 = " Treatyno = '" + sqlLiteral(cpTreatyNo)
                    + "'  And Acctype = '13' and payrefno is not null"
                    + " and accno in (select accno from fzacc where  Treatyno = '"
                    + sqlLiteral(cpTreatyNo)
                    + "'  And Acctype = '13' and substr(flag,1,1) = '1' and substr(flag,10,1) = '3' ) ";
            BLPrpJreinsPaymentFacade reinsPaymentFacade = new BLPrpJreinsPaymentFacade();
            Vector reinsPaymentVec = new Vector(reinsPaymentFacade
                    .findByConditions(condition02));

            String strAccNo = "";
            String strPayAccNo = "";

            String strWherePart = "";
            Vector reinsFeeItemVec = new Vector();
            AccSubVoucherSchema accSubVoucherSchema = new AccSubVoucherSchema();
            AccSubVoucherDto accSubVoucherDtonew = null;

            for (int i = 0; i < reinsPaymentVec.size(); i++) {
                String RiskCodeTemp = ((PrpJreinsPaymentDto) reinsPaymentVec
                        .get(i)).getRiskCode();

                //帐号变化时重新查询该帐号的费用项
                if (!strAccNo.equals(((PrpJreinsPaymentDto) reinsPaymentVec
                        .get(i)).getAccNo())
                        || !strPayAccNo
                                .equals(((PrpJreinsPaymentDto) reinsPaymentVec
                                        .get(i)).getPayAccNo())) {
                    // Fees are reloaded only when the account or pay-account number changes from
                    // the previous payment; a payment repeating the previous pair adds no lines.
                    strAccNo = ((PrpJreinsPaymentDto) reinsPaymentVec.get(i))
                            .getAccNo();
                    strPayAccNo = ((PrpJreinsPaymentDto) reinsPaymentVec.get(i))
                            .getPayAccNo();

                    strWherePart = " AccNo='"
                            + sqlLiteral(strAccNo)
                            + "'  And riskcode = '"
                            + sqlLiteral(((PrpJreinsPaymentDto) reinsPaymentVec.get(i))
                                    .getRiskCode()) + "' ";
                    BLPrpJreinsFeeItemFacade reinsFeeItemFacade = new BLPrpJreinsFeeItemFacade();
                    reinsFeeItemVec = new Vector(reinsFeeItemFacade
                            .findByConditixonsUseJreinsSubFee(strWherePart));

                    // Fees are loaded by account number and the payment's risk code through the
                    // sub-fee query.
                    for (int j = 0; j < reinsFeeItemVec.size(); j++) {
                        PrpJreinsFeeItemDto feeItemDto = (PrpJreinsFeeItemDto) reinsFeeItemVec
                                .get(j);
                        //设置子凭证项
                        accSubVoucherSchema = new AccSubVoucherSchema();
                        accSubVoucherSchema
                                .setCurrency(((PrpJreinsPaymentDto) reinsPaymentVec
                                        .get(i)).getCurrency1());
                        accSubVoucherSchema
                                .setF01(((PrpJreinsPaymentDto) reinsPaymentVec
                                        .get(i)).getClassCode());
                        accSubVoucherSchema.setF05(RiskCodeTemp);
                        accSubVoucherSchema
                                .setF22(((PrpJreinsPaymentDto) reinsPaymentVec
                                        .get(i)).getReinsCode());
                        accSubVoucherSchema.setF21(feeItemDto.getFReinsCode());
                        accSubVoucherSchema
                                .setF28(((PrpJreinsPaymentDto) reinsPaymentVec
                                        .get(i)).getSettleUnit());
                        // 08 items with flag "1" add no reversing line.
                        if (("08".equals(feeItemDto.getItemCode()))
                                && ("1".equals(feeItemDto.getFlag()))) {
                            continue;
                        }
                        // 09 values are negated on the fee DTO itself before use, which flips the
                        // side the amount lands on.
                        if ("09".equals(feeItemDto.getItemCode())) { //09取反
                            feeItemDto.setItemValue(-feeItemDto.getItemValue()); //影响借贷方向
                        }
                        //费用分摊的结果
                        double dblSource = Double.parseDouble(Str
                                .chgStrZero(feeItemDto.getItemValue() + ""));
                        //若分摊结果为0,则不记账
                        if (dblSource == 0)
                            continue;

                        // Only non-zero values reach this point; the rate is from currency1 to CNY
                        // on the voucher date.
                        double dblExchangeRate = 1;
                        //获得币别对人民币的汇率
                        dblExchangeRate = PubTools

                                .getExchangeRate(
                                        dbpool,
                                        ((PrpJreinsPaymentDto) reinsPaymentVec
                                                .get(i)).getCurrency1(),
                                        "CNY",
                                        iAccMainVoucherDto.getVoucherDate() + "");
                        // getRealCPSubVoucher then supplies item code, detail index and side,
                        // looking 08 and 09 up as 01 with article flag "3" for type 13.
                        accSubVoucherSchema.setExchangeRate(dblExchangeRate
                                + "");

                        //获得科目编码、科目名称、方向区别码、科目级次
                        accSubVoucherSchema = getRealCPSubVoucher(dbpool,
                                (PrpJreinsPaymentDto) reinsPaymentVec.get(i),
                                feeItemDto, accSubVoucherSchema);

                        //判断借贷方向
                        if ("D".equals(accSubVoucherSchema.getFlag())) {
                            // Same amount rule as genSubVoucher: source rounded to two places,
                            // local = source × rate rounded to 8 then 2 places.
                            accSubVoucherSchema.setDebitSource(Str.round(
                                    dblSource, 2)
                                    + "");
                            double dblDebitDest = Double
                                    .parseDouble(accSubVoucherSchema
                                            .getDebitSource())
                                    * Double.parseDouble(accSubVoucherSchema
                                            .getExchangeRate());
                            dblDebitDest = Str.round(Str.round(dblDebitDest, 8),
                                    2);
                            accSubVoucherSchema.setDebitDest(dblDebitDest
                                    + "");
                        } else if ("C".equals(accSubVoucherSchema.getFlag())) {
                            accSubVoucherSchema.setCreditSource(Str.round(
                                    dblSource, 2)
                                    + "");
                            double dblCreditDest = Double
                                    .parseDouble(accSubVoucherSchema
                                            .getCreditSource())
                                    * Double.parseDouble(accSubVoucherSchema
                                            .getExchangeRate());
                            dblCreditDest = Str.round(Str.round(dblCreditDest,
                                    8), 2);
                            accSubVoucherSchema.setCreditDest(dblCreditDest
                                    + "");
                        } else {
                            UserException ai = new UserException(
                                    -98, -1167, getClass()
                                            .getName(),
                                    "不确定借贷方向");
                            throw ai;
                        }

                        //设置子表值
                        accSubVoucherDtonew = new AccSubVoucherDto();
                        // The reversing DTO takes book, centre, date and year-month from the
                        // header, the schema's codes with markers stripped as in
                        // createCPInSVoucherPre, and the schema's debit and credit amounts
                        // swapped.
                        accSubVoucherDtonew.setVoucherNo("");
                        accSubVoucherDtonew.setAccBookType(iAccMainVoucherDto
                                .getAccBookType());
                        accSubVoucherDtonew.setAccBookCode(iAccMainVoucherDto
                                .getAccBookCode());
                        accSubVoucherDtonew.setCenterCode(iAccMainVoucherDto
                                .getCenterCode());
                        accSubVoucherDtonew.setVoucherDate(iAccMainVoucherDto
                                .getVoucherDate());
                        accSubVoucherDtonew.setYearMonth(iAccMainVoucherDto
                                .getYearMonth());

                        accSubVoucherDtonew.setItemCode(accSubVoucherSchema
                                .getItemCode());
                        accSubVoucherDtonew.setCurrency(accSubVoucherSchema
                                .getCurrency()); 

                        //险种代码中去掉XZ
                        String strF05 = accSubVoucherSchema.getF05();
                        accSubVoucherDtonew.setF05(strF05.replace("XZ", ""));
                        accSubVoucherDtonew.setF01(accSubVoucherSchema.getF01());
                        //将对方单位中的FB与WL删除
                        String strF22 = accSubVoucherSchema.getF22();
                        strF22 = strF22.replace("FB", "");
                        strF22 = strF22.replace("WL", "");
                        accSubVoucherDtonew.setF22(strF22);
                        String strF21 = accSubVoucherSchema.getF21();
                        strF21 = strF21.replace("FR", "");
                        if ("".equals(strF21)) {
                            strF21 = "RA9999";
                        }
                        accSubVoucherDtonew.setF21(strF21);
                        accSubVoucherDtonew.setDirectionIdx(accSubVoucherSchema
                                .getDirectionIdx());
                        String directionOther = accSubVoucherSchema
                                .getDirectionOther();
                        accSubVoucherDtonew.setDirectionOther(directionOther
                                .replace("WL", ""));
                        accSubVoucherDtonew.setRemark("抵消再保超赔结算：其他应收款—预付超赔款");
                        accSubVoucherDtonew.setExchangeRate(Double
                                .parseDouble(accSubVoucherSchema
                                        .getExchangeRate()));
                        accSubVoucherDtonew.setF26(accSubVoucherSchema.getF26());

                        accSubVoucherDtonew.setCheckNo(accSubVoucherSchema
                                .getCheckNo());
                        //下面是借贷颠倒过来
                        accSubVoucherDtonew.setDebitSource(Double
                                .parseDouble(accSubVoucherSchema
                                        .getCreditSource()));
                        accSubVoucherDtonew.setDebitDest(Double
                                .parseDouble(accSubVoucherSchema.getCreditDest()));
                        accSubVoucherDtonew.setCreditSource(Double
                                .parseDouble(accSubVoucherSchema
                                        .getDebitSource()));
                        accSubVoucherDtonew.setCreditDest(Double
                                .parseDouble(accSubVoucherSchema.getDebitDest()));

                        this.accSubVoucherCol.add(accSubVoucherDtonew);

                    }
                }
            }
        }
        // No lines at all throws instead of saving.
        if (this.accSubVoucherCol.size() == 0) {
            UserException ai = new UserException(-98, -2027,
                    "AccReinfVoucherCreate.createSVoucher()");
            throw ai;
        }
        saveAccount(dbpool);
    }

    /**
     * 将值转为SQL字符串字面量内容（单引号成对）
     */
    private static String sqlLiteral(String value) {
        // Doubles single quotes for quoted SQL literals; null stays null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 生成下级与上级机构之间的再保往来凭证
     */
    public void createLFNVoucher(DbPool dbpool,DBManager dbManager,AccMainVoucherDto iAccMainVoucherDto,String iLowCenterCode,String iUpperCenterCode)throws Exception{
    	// Sums all fee items into one balance (01 adds, others subtract) and posts it twice under
    	// account type "10": item "92", voucher type "1", with the lower centre in F22; and item
    	// "91" for a level-"2" company or "92" otherwise, voucher type "0", with the upper centre
    	// in F22.
    	setAccMainVoucherDto(iAccMainVoucherDto);
    	Iterator it=null;
        AccSubVoucherDto accSubVoucherDto = null;
        double balance = 0; //正加负减
        String strAccYear = ""; //数据年度
        String strBusinessNo = "";
        it = getReinsFeeItemVec().iterator();
        String optType = "0";
        while (it.hasNext()) {
            PrpJreinsFeeItemDto reinsFeeItemDto = (PrpJreinsFeeItemDto) it.
                                                  next();
            // Year, operation type and business number come from the last item; with no items they
            // stay "", "0" and "" and the balance is 0.
            strAccYear = reinsFeeItemDto.getUwYear();
            optType = reinsFeeItemDto.getOptType();
            strBusinessNo = reinsFeeItemDto.getPayAccNo();
            if ("01".equals(reinsFeeItemDto.getItemCode())) {
                //借方
                balance += reinsFeeItemDto.getItemValue();
            } else {
                //贷方
                balance -= reinsFeeItemDto.getItemValue();
            }
        }
        /****************************************************************************
         * 分机余额
         *****************************************************************************/
        accSubVoucherDto = new AccSubVoucherDto();
        this.getSubVoucherItem(strAccYear,
                               optType,
                               "10",
                               "00",
                               "92", //92:分机余额
                               "1", //1：复合分录
                               "0", //0:父帐套
                               accSubVoucherDto);
        accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
        accSubVoucherDto.setF22(iLowCenterCode);
        accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
        accSubVoucherDto.setRemark("转" + strBusinessNo + "再保往来凭证");
        //人民币，汇率为1
        accSubVoucherDto.setCurrency("CNY");
        accSubVoucherDto.setExchangeRate(1);
        accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
        accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
        accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
        accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
        accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
        //计算借方或贷方
        if (accSubVoucherDto.getFlag().equals("D")) {
            accSubVoucherDto.setDebitDest(balance);
            accSubVoucherDto.setDebitSource(balance);
        } else if (accSubVoucherDto.getFlag().equals("C")) {
            accSubVoucherDto.setCreditDest(balance);
            accSubVoucherDto.setCreditSource(balance);
        }
        accSubVoucherCol.add(accSubVoucherDto);
        /****************************************************************************
         * 公司余额
         *****************************************************************************/
        accSubVoucherDto = new AccSubVoucherDto();

        //获取公司信息
        BLPrpDcompanyFacade blPrpDcompanyFacade = new BLPrpDcompanyFacade();
        PrpDcompanyDto prpDcompanyDto = new PrpDcompanyDto(); //公司表

        prpDcompanyDto = blPrpDcompanyFacade.findByPrimaryKey(iAccMainVoucherDto.getCenterCode());

        //公司级别为2时用91，否则用92
        String strAccItemCode = "92";
        // Level "2" gives item "91"; every other level, including a missing level, gives "92".
        if ("2".equals(prpDcompanyDto.getComLevel())) {
            strAccItemCode = "91";
        }

        this.getSubVoucherItem(strAccYear,
                               optType,
                               "10",
                               "00",
                               strAccItemCode,
                               "0",
                               "0",
                               accSubVoucherDto);
        accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
        accSubVoucherDto.setF22(iUpperCenterCode);
        accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
        accSubVoucherDto.setRemark("转" + strBusinessNo + "再保往来凭证");
        //人民币，汇率为1
        accSubVoucherDto.setCurrency("CNY");
        accSubVoucherDto.setExchangeRate(1);
        accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
        accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
        accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
        accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
        accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

        //计算借方或贷方
        if (accSubVoucherDto.getFlag().equals("D")) {
            accSubVoucherDto.setDebitDest(balance);
            accSubVoucherDto.setDebitSource(balance);
        } else if (accSubVoucherDto.getFlag().equals("C")) {
            accSubVoucherDto.setCreditDest(balance);
            accSubVoucherDto.setCreditSource(balance);
        }
        accSubVoucherCol.add(accSubVoucherDto);
        saveAccount(dbpool);
    }

    /**
     * 按单个费用项生成下级与上级机构之间的再保往来凭证
     */
    public void createCpKZVoucher(DbPool dbpool,DBManager dbManager,AccMainVoucherDto iAccMainVoucherDto,String iLowCenterCode,String iUpperCenterCode,PrpJreinsFeeItemDto reinsFeeItemDto)throws Exception{
    	// Single-item form of createLFNVoucher: the balance is the item's value, positive for 01
    	// and negative otherwise, and the remark's business number stays empty.
    	setAccMainVoucherDto(iAccMainVoucherDto);
        AccSubVoucherDto accSubVoucherDto = null;
        double balance = 0; //正加负减
        String strAccYear = ""; //数据年度
        String strBusinessNo = "";
        getReinsFeeItemVec().iterator();
        String optType = "0";
        strAccYear = reinsFeeItemDto.getUwYear();
        optType = reinsFeeItemDto.getOptType();
        // E.g. an 01 item of 500 gives 500, any other item of 500 gives -500.
        if ("01".equals(reinsFeeItemDto.getItemCode())) {
            //借方
            balance += reinsFeeItemDto.getItemValue();
        } else {
            //贷方
            balance -= reinsFeeItemDto.getItemValue();
        }
        /****************************************************************************
         * 分机余额
         *****************************************************************************/
        accSubVoucherDto = new AccSubVoucherDto();
        this.getSubVoucherItem(strAccYear,
                               optType,
                               "10",
                               "00",
                               "92", //92:分机余额
                               "1", //1：复合分录
                               "0", //0:父帐套
                               accSubVoucherDto);
        accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
        accSubVoucherDto.setF22(iLowCenterCode);
        accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
        accSubVoucherDto.setRemark("转" + strBusinessNo + "再保往来凭证");
        //人民币，汇率为1
        accSubVoucherDto.setCurrency("CNY");
        accSubVoucherDto.setExchangeRate(1);
        accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
        accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
        accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
        accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
        accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
        //计算借方或贷方
        if (accSubVoucherDto.getFlag().equals("D")) {
            accSubVoucherDto.setDebitDest(balance);
            accSubVoucherDto.setDebitSource(balance);
        } else if (accSubVoucherDto.getFlag().equals("C")) {
            accSubVoucherDto.setCreditDest(balance);
            accSubVoucherDto.setCreditSource(balance);
        }
        accSubVoucherCol.add(accSubVoucherDto);
        /****************************************************************************
         * 公司余额
         *****************************************************************************/
        accSubVoucherDto = new AccSubVoucherDto();

        //获取公司信息
        BLPrpDcompanyFacade blPrpDcompanyFacade = new BLPrpDcompanyFacade();
        PrpDcompanyDto prpDcompanyDto = new PrpDcompanyDto(); //公司表

        prpDcompanyDto = blPrpDcompanyFacade.findByPrimaryKey(iAccMainVoucherDto.getCenterCode());

        //公司级别为2时用91，否则用92
        String strAccItemCode = "92";
        if ("2".equals(prpDcompanyDto.getComLevel())) {
            strAccItemCode = "91";
        }

        this.getSubVoucherItem(strAccYear,
                               optType,
                               "10",
                               "00",
                               strAccItemCode,
                               "0",
                               "0",
                               accSubVoucherDto);
        accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
        accSubVoucherDto.setF22(iUpperCenterCode);
        accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
        accSubVoucherDto.setRemark("转" + strBusinessNo + "再保往来凭证");
        //人民币，汇率为1
        accSubVoucherDto.setCurrency("CNY");
        accSubVoucherDto.setExchangeRate(1);
        accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
        accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
        accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
        accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
        accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

        //计算借方或贷方
        if (accSubVoucherDto.getFlag().equals("D")) {
            accSubVoucherDto.setDebitDest(balance);
            accSubVoucherDto.setDebitSource(balance);
        } else if (accSubVoucherDto.getFlag().equals("C")) {
            accSubVoucherDto.setCreditDest(balance);
            accSubVoucherDto.setCreditSource(balance);
        }
        accSubVoucherCol.add(accSubVoucherDto);
        saveAccount(dbpool);
    }

    /**
     * 生成对外正式帐再保凭证
     * @param dbpool DbPool
     * @param dbManager DBManager
     * @param iAccMainVoucherDto AccMainVoucherDto
     * @param strWLCode String
     * @throws Exception
     */
    public void createLFSVoucher(DbPool dbpool,DBManager dbManager,AccMainVoucherDto iAccMainVoucherDto,String strWLCode)
              throws Exception {
        // Per fee item one line with voucher type "1" and article flag "0", then one CNY line
        // under account type "10", item "91", with strWLCode in F22 carrying the signed sum of
        // item values.
        setAccMainVoucherDto(iAccMainVoucherDto);
        Iterator it = null;
        AccSubVoucherDto accSubVoucherDto = null;
        double balance = 0; //正加负减
        String strAccYear = ""; //数据年度
        String strBusinessNo = "";
        BLPrpDcompanyAction blPrpDcompanyAction = new BLPrpDcompanyAction();
        com.sylarix.function.insutil.dto.domain.PrpDcompanyDto prpDcompanyDto = new com.sylarix.function.insutil.dto.domain.PrpDcompanyDto(); //公司表
        String strOptType="";
        //获取保费数据
        it = getReinsFeeItemVec().iterator();
        while (it.hasNext()) {
            PrpJreinsFeeItemDto reinsFeeItemDto = (PrpJreinsFeeItemDto) it.
                                                  next();
            strOptType=reinsFeeItemDto.getOptType();
            String strAccType=reinsFeeItemDto.getAccType();
            String strTreatyType=reinsFeeItemDto.getTreatyType();
            String strAccItemCode= reinsFeeItemDto.getItemCode();
            strAccYear = reinsFeeItemDto.getUwYear();
            strBusinessNo = reinsFeeItemDto.getPayAccNo();
            /****************************************************************************
             * 分机帐套
             *****************************************************************************/
            accSubVoucherDto = new AccSubVoucherDto();
            this.getSubVoucherItem(strAccYear,
                                   strOptType,
                                   strAccType,
                                   strTreatyType,
                                   strAccItemCode,
                                   "1", //1：复合分录
                                   "0", //0:父帐套
                                   accSubVoucherDto);
            accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
            accSubVoucherDto.setF01(reinsFeeItemDto.getClassCode()); //险类
            accSubVoucherDto.setF05(reinsFeeItemDto.getRiskCode()); //险种
            accSubVoucherDto.setF22(reinsFeeItemDto.getReinsCode());
            accSubVoucherDto.setF21(reinsFeeItemDto.getFReinsCode());
            accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
            accSubVoucherDto.setRemark("转" + strBusinessNo + "对外正式帐再保凭证");
            //取汇率，获取币种
            accSubVoucherDto.setCurrency(reinsFeeItemDto.getCurrency1());
            double dblExchangeRate=PubTools.getExchangeRate(dbpool, reinsFeeItemDto.getCurrency1(), "CNY", iAccMainVoucherDto.getVoucherDate()+"");
            double dbplanFeeCNY= Str.round(dblExchangeRate * reinsFeeItemDto.getItemValue(), 2);
            accSubVoucherDto.setExchangeRate(dblExchangeRate);
            accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
            accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
            accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
            accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
            accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

            //计算借方或贷方
            if (accSubVoucherDto.getFlag().equals("D")) {
                accSubVoucherDto.setDebitDest(dbplanFeeCNY);
                accSubVoucherDto.setDebitSource(reinsFeeItemDto.getItemValue());
            } else if (accSubVoucherDto.getFlag().equals("C")) {
                accSubVoucherDto.setCreditDest(dbplanFeeCNY);
                accSubVoucherDto.setCreditSource(reinsFeeItemDto.getItemValue());
            }
            accSubVoucherCol.add(accSubVoucherDto);

            // The balance sums raw item values, not the converted local amounts; 01 adds, others
            // subtract.
            if ("01".equals(reinsFeeItemDto.getItemCode())) {
                //借方
                balance += reinsFeeItemDto.getItemValue();
            } else {
                //贷方
                balance -= reinsFeeItemDto.getItemValue();
            }
        }

        /****************************************************************************
         * 公司余额
         *****************************************************************************/
        accSubVoucherDto = new AccSubVoucherDto();
        // The balancing line uses the last item's year and operation type.
        this.getSubVoucherItem(strAccYear,
                               strOptType,
                               "10",
                               "00",
                               "91", //91:公司余额
                               "1", //1：复合分录
                               "0", //0:父帐套
                               accSubVoucherDto);
        accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
        accSubVoucherDto.setF22(strWLCode);
        accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
        accSubVoucherDto.setRemark("转" + strBusinessNo + "对外正式帐再保凭证");
        //人民币，汇率为1
        accSubVoucherDto.setCurrency("CNY");
        accSubVoucherDto.setExchangeRate(1);
        accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
        accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
        accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
        accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
        accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

        //计算借方或贷方
        if (accSubVoucherDto.getFlag().equals("D")) {
            accSubVoucherDto.setDebitDest(balance);
            accSubVoucherDto.setDebitSource(balance);
        } else if (accSubVoucherDto.getFlag().equals("C")) {
            accSubVoucherDto.setCreditDest(balance);
            accSubVoucherDto.setCreditSource(balance);
        }
        accSubVoucherCol.add(accSubVoucherDto);
        if (accSubVoucherCol.size() == 0) {
            throw new UserException(-98, -2027, "AccReinfVoucherCreate.createSVoucher()");
        }
        saveAccount(dbpool);
    }

    /**
     * 按单个费用项生成对外正式帐再保凭证
     * @param dbpool DbPool
     * @param dbManager DBManager
     * @param iAccMainVoucherDto AccMainVoucherDto
     * @param strWLCode String
     * @param reinsFeeItemDto PrpJreinsFeeItemDto
     * @throws Exception
     */
    public void createCpZVoucher(DbPool dbpool,DBManager dbManager,AccMainVoucherDto iAccMainVoucherDto,String strWLCode,PrpJreinsFeeItemDto reinsFeeItemDto)
              throws Exception {
        // Single-item form of createLFSVoucher, with F21 fixed to RA9999 on the item line.
        setAccMainVoucherDto(iAccMainVoucherDto);
        AccSubVoucherDto accSubVoucherDto = null;
        double balance = 0; //正加负减
        String strAccYear = ""; //数据年度
        String strBusinessNo = "";
        BLPrpDcompanyAction blPrpDcompanyAction = new BLPrpDcompanyAction();
        com.sylarix.function.insutil.dto.domain.PrpDcompanyDto prpDcompanyDto = new com.sylarix.function.insutil.dto.domain.PrpDcompanyDto(); //公司表
        String strOptType="";
        strOptType=reinsFeeItemDto.getOptType();
        String strAccType=reinsFeeItemDto.getAccType();
        String strTreatyType=reinsFeeItemDto.getTreatyType();
        String strAccItemCode= reinsFeeItemDto.getItemCode();
        strAccYear = reinsFeeItemDto.getUwYear();
        strBusinessNo = reinsFeeItemDto.getPayAccNo();
        /****************************************************************************
         * 分机帐套
         *****************************************************************************/
        accSubVoucherDto = new AccSubVoucherDto();
        this.getSubVoucherItem(strAccYear,
                               strOptType,
                               strAccType,
                               strTreatyType,
                               strAccItemCode,
                               "1", //1：复合分录
                               "0", //0:父帐套
                               accSubVoucherDto);
        accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
        accSubVoucherDto.setF01(reinsFeeItemDto.getClassCode()); //险类
        accSubVoucherDto.setF05(reinsFeeItemDto.getRiskCode()); //险种
        accSubVoucherDto.setF22(reinsFeeItemDto.getReinsCode());
        accSubVoucherDto.setF21("RA9999");
        accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
        accSubVoucherDto.setRemark("转" + strBusinessNo + "对外正式帐再保凭证");
        //取汇率，获取币种
        accSubVoucherDto.setCurrency(reinsFeeItemDto.getCurrency1());
        double dblExchangeRate=PubTools.getExchangeRate(dbpool, reinsFeeItemDto.getCurrency1(), "CNY", iAccMainVoucherDto.getVoucherDate()+"");
        double dbplanFeeCNY= Str.round(dblExchangeRate * reinsFeeItemDto.getItemValue(), 2);
        accSubVoucherDto.setExchangeRate(dblExchangeRate);
        accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
        accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
        accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
        accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
        accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

        //计算借方或贷方
        if (accSubVoucherDto.getFlag().equals("D")) {
            accSubVoucherDto.setDebitDest(dbplanFeeCNY);
            accSubVoucherDto.setDebitSource(reinsFeeItemDto.getItemValue());
        } else if (accSubVoucherDto.getFlag().equals("C")) {
            accSubVoucherDto.setCreditDest(dbplanFeeCNY);
            accSubVoucherDto.setCreditSource(reinsFeeItemDto.getItemValue());
        }
        accSubVoucherCol.add(accSubVoucherDto);

        // Signed by item code: 01 positive, others negative.
        if ("01".equals(reinsFeeItemDto.getItemCode())) {
            //借方
            balance += reinsFeeItemDto.getItemValue();
        } else {
            //贷方
            balance -= reinsFeeItemDto.getItemValue();
        }

        /****************************************************************************
         * 公司余额
         *****************************************************************************/
        accSubVoucherDto = new AccSubVoucherDto();
        this.getSubVoucherItem(strAccYear,
                               strOptType,
                               "10",
                               "00",
                               "91", //91:公司余额
                               "1", //1：复合分录
                               "0", //0:父帐套
                               accSubVoucherDto);
        accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
        accSubVoucherDto.setF22(strWLCode);
        accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
        accSubVoucherDto.setRemark("转" + strBusinessNo + "对外正式帐再保凭证");
        //人民币，汇率为1
        accSubVoucherDto.setCurrency("CNY");
        accSubVoucherDto.setExchangeRate(1);
        accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
        accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
        accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
        accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
        accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

        //计算借方或贷方
        if (accSubVoucherDto.getFlag().equals("D")) {
            accSubVoucherDto.setDebitDest(balance);
            accSubVoucherDto.setDebitSource(balance);
        } else if (accSubVoucherDto.getFlag().equals("C")) {
            accSubVoucherDto.setCreditDest(balance);
            accSubVoucherDto.setCreditSource(balance);
        }
        accSubVoucherCol.add(accSubVoucherDto);
        if (accSubVoucherCol.size() == 0) {
            throw new UserException(-98, -2027, "AccReinfVoucherCreate.createSVoucher()");
        }
        saveAccount(dbpool);
    }

    /**
     * 校验该游标是否已存在
     * @param accNo
     * @return
     * @throws Exception
     */
    public boolean isExistsCP(String accNo) throws Exception{
    	// Checks FzAcc, on the configured reinsurance data source, for an account of type 13 whose
    	// flag ends in 3. Returns false only when the query succeeds and finds no row.
    	DbPool dbpool=new DbPool();
        boolean returnFlag=true;
        //单引号转义，防止拼接SQL被注入
        String safeAccNo = accNo == null ? null : accNo.replace("'", "''");
        String iWherePart = "  acctype='13' and flag Like '%3' and accno='" + safeAccNo +
                     "'";
        	// The pool is opened before the try, so a failure to open propagates and the finally
        	// close does not run.
        	dbpool.open(AppConfig.get("sysconst.REINS_JNDI"));
        BLFzAcc blFzAcc = new BLFzAcc();
        try {
            blFzAcc.query(dbpool, iWherePart,0);
            if (blFzAcc.getSize() == 0) {
            	returnFlag=false;
            }
        } catch (Exception e) {
        	// On a query failure the stack trace is printed and the initial true is returned.
        	dbpool.rollbackTransaction();
            e.printStackTrace();
            return returnFlag;
        } finally {
        	dbpool.close();
        }
        return returnFlag;
    }

	/**
	 * 根据帐单类型、合约类型和帐单项目查找实收实付科目，
	 * 填入分录的科目代码、明细索引和借贷方向
	 */
public AccSubVoucherSchema getRealCPSubVoucher(DbPool dbpool,PrpJreinsPaymentDto iprpJreinsPaymentDto,PrpJreinsFeeItemDto iprpJreinsFeeItemDto,AccSubVoucherSchema iAccSubVoucherSchema) throws Exception{
		String itemCode = "";
		// Article flag "3" for account type "13", else "0"; getRealSubVoucher uses "2" for the
		// same type.
		String ArticleFlag = "0";
		if("13".equals(iprpJreinsPaymentDto.getAccType())){
			ArticleFlag = "3";
		}
		String accItemCode = iprpJreinsFeeItemDto.getItemCode();
		//项目08、09按01取科目
		if("08".equals(iprpJreinsFeeItemDto.getItemCode()) || "09".equals(iprpJreinsFeeItemDto.getItemCode())){
			// Items 08 and 09 are looked up as 01; only the local code changes, and the fee DTO
			// keeps its own code.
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
		if(artItemVec.size()==0){
			throw new UserException(-98,-1167,"AccReinsVoucherCreate.getRealCPSubVoucher",
					"没有找到业务类型"+iprpJreinsPaymentDto.getOptType()
					+",帐单类型"+iprpJreinsPaymentDto.getAccType()
					+",合约类型"+iprpJreinsPaymentDto.getTreatyType()
					+"，帐单项目"+accItemCode
					+"对应的实收实付科目代码 ");
		}
		itemCode = ((PrpDartItemDto)artItemVec.get(0)).getItemCode();
		//科目代码较长时，前4位为科目，第6位起为明细索引
		if(itemCode.length()>=5){
			iAccSubVoucherSchema.setItemCode(itemCode.substring(0,4));
			iAccSubVoucherSchema.setDirectionIdx(itemCode.substring(5));
		}else{
			iAccSubVoucherSchema.setItemCode(itemCode);
		}
		iAccSubVoucherSchema.setFlag(((PrpDartItemDto)artItemVec.get(0)).getItemFlag());
		return iAccSubVoucherSchema;
	}

	/**
	 * 将值转为SQL字符串常量内容，单引号加倍
	 */
	private static String quoteLiteral(Object value){
		// Object overload: null becomes the text "null" and other values go through toString();
		// calls with a String argument bind to the String overload instead.
		if(value == null){
			return "null";
		}
		return value.toString().replace("'", "''");
	}

	/**
	 * 功能描述：
	 * 生成再保合约结清帐凭证，每个费用项目生成两条分录
	 */   
public void createVoucherReinsTreatyClean(DbPool dbpool,AccMainVoucherDto iAccMainVoucherDto) throws Exception{
		// Per sub-fee item two lines: voucher type "0" with article flag "2", then voucher type
		// "1" with article flag "0"; elements must be PrpJreinsSubFeeItemDto.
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
			// Rate 1 is replaced by the looked-up rate before the amounts are set.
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
		// Per fee item two lines under article flag "1": voucher type "0" then "1"; the remark
		// joins cpTreatyNo and the item's account period.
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
			
			// 01 as it is, other codes with the trimmed item flag appended, e.g. 03 with flag "+"
			// gives "03+".
			if("01".equals(reinsFeeItemDto.getItemCode())){
				strAccItemCode = reinsFeeItemDto.getItemCode();
			} else {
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
		
		// No lines throws instead of saving.
		if(accSubVoucherCol.size()==0){
			throw new UserException(-98,-2027,"AccReinfVoucherCreate.createSVoucher()");
		}
		saveAccount(dbpool);
	}
	/**
	 * 生成进项发票凭证，按发票税额逐条生成分录
	 */
	
public void createInvoiceVoucher(DbPool dbpool,AccMainVoucherDto iAccMainVoucherDto) throws UserException,Exception{
		// One tax line per settle-detail item in invocietemVec, then the common save.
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
			PrpjReinsSettleDetailDto prpjReinsSettleDetailDto = (PrpjReinsSettleDetailDto)invoiceDedIterator.next();
			
			strAccYear = prpjReinsSettleDetailDto.getUwYear();
			strOptType = prpjReinsSettleDetailDto.getType();
			strAccType = prpjReinsSettleDetailDto.getAccType();
			// Treaty type is fixed to "91" and the operation type comes from the item's type
			// field.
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
			// Local amount = VAT tax sum × rate rounded to two places; that same local value is
			// written as the source amount too, so e.g. a tax of 120.00 at rate 1.0 gives 120.00
			// in both.
			double dbplanFeeCNY = Str.round(dblExchangeRate*prpjReinsSettleDetailDto.getSumVatTax(),2);
			accSubVoucherDto.setExchangeRate(dblExchangeRate);
			accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
			accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
			accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
					accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
					accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
					
			if("D".equals(accSubVoucherDto.getFlag())){
				accSubVoucherDto.setDebitDest(dbplanFeeCNY);
				accSubVoucherDto.setDebitSource(dbplanFeeCNY);
				
			}else if("C".equals(accSubVoucherDto.getFlag())){
				accSubVoucherDto.setCreditDest(dbplanFeeCNY);
				accSubVoucherDto.setCreditSource(dbplanFeeCNY);
			}
			
			accSubVoucherCol.add(accSubVoucherDto);
		}
		
		if(accSubVoucherCol.size()==0){
			throw new UserException(-98,-2027,"AccReinfVoucherCreate.createSVoucher()");
		}
		saveAccount(dbpool);
	}
	
    /**
     * 保留2位小数转换为字符串
     */
    public static String formatFloatNumber(double value) {
        // Zero returns "0.00"; other values use pattern ########.00, so 3.5 gives "3.50", 0.25
        // gives ".25" with no leading zero, and -2 gives "-2.00".
        if(value != 0.00){
            java.text.DecimalFormat df = new java.text.DecimalFormat("########.00");
            return df.format(value);
        }else
            return "0.00";

    }

  /*
   * 代扣代缴再保凭证
   *
   */
  public void createWithholdingVoucher(DbPool dbpool,
      AccMainVoucherDto iAccMainVoucherDto,
      PrpJpayRefDetailDto prpJpayRefDetailDto) throws Exception {
    // Withholding voucher: one line per withholding item, then one credit-side bank line for the
    // total, then the saveAccount steps inline with "reins" as the raw-article marker.
    setAccMainVoucherDto(iAccMainVoucherDto);
    //结算金额
    double balance = 0;
    //通过源机构代码取公司结构
    BLPrpDcompanyFacade blPrpDcompanyFacade = new BLPrpDcompanyFacade();
    PrpDcompanyDto prpDcompanyDto = new PrpDcompanyDto();
    prpDcompanyDto = blPrpDcompanyFacade.findByPrimaryKey(iAccMainVoucherDto.
        getCenterCode());

    String strAccYear = "";
    String strOptType = "";
    String strAccType = "";
    String strTreatyType = "";
    String strAccItemCode = "";
    String currency = "";
    double dblExchangeRate;
    AccSubVoucherDto accSubVoucherDto = null;
    Iterator WithholdingIterator = getReinsWithholdingItemVec().iterator();
    double Sum = 0;
    while (WithholdingIterator.hasNext()) {
      double debitDest = 0;
      double creditDest = 0;
      PrpjReinsWithHoldingItemDto reinsWithHoldingItemDto = (
          PrpjReinsWithHoldingItemDto) WithholdingIterator.
          next();
      strAccYear = reinsWithHoldingItemDto.getUwyear(); //账簿年
      strOptType = reinsWithHoldingItemDto.getOpttype(); //业务类型
      strAccType = reinsWithHoldingItemDto.getAcctype(); //摘要类别
      strTreatyType = "91"; //hardcode
      // The item's flag is appended twice to its code, e.g. item 05 with flag 1 is looked up as
      // "0511".
      strAccItemCode = reinsWithHoldingItemDto.getItemCode()
          + reinsWithHoldingItemDto.getFlag() + reinsWithHoldingItemDto.getFlag();
      accSubVoucherDto = new AccSubVoucherDto();
      this.getSubVoucherItem(strAccYear, strOptType, strAccType,
                             strTreatyType, strAccItemCode, "0", "0",
                             accSubVoucherDto);

      //记账日期即会计期间的日期
      accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
      //成本中心
      accSubVoucherDto.setF28(AppConfig.get("sysconst.VOUCHERCOMCODE"));
      accSubVoucherDto.setF05(reinsWithHoldingItemDto.getRiskcode());
      accSubVoucherDto.setRemark("代扣代缴再保凭证");
      accSubVoucherDto.setCurrency(reinsWithHoldingItemDto.getCurrency1());
      dblExchangeRate = PubTools.getExchangeRate(dbpool,
                                                 reinsWithHoldingItemDto.
                                                 getCurrency1(),
                                                 "CNY",
                                                 iAccMainVoucherDto.
                                                 getVoucherDate() + "");
      double dbplanFeeCNY = Str.round(dblExchangeRate *
                                      reinsWithHoldingItemDto.getItemValue(), 2);
      accSubVoucherDto.setExchangeRate(dblExchangeRate);
      accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
      accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
      //归属机构
      accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
      accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
      accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

      if (accSubVoucherDto.getFlag().equals("D")) {
        accSubVoucherDto.setDebitDest(dbplanFeeCNY);

        accSubVoucherDto.setDebitSource(reinsWithHoldingItemDto.getItemValue());
      }
      else if (accSubVoucherDto.getFlag().equals("C")) {
        accSubVoucherDto.setCreditDest(dbplanFeeCNY);

        accSubVoucherDto.setCreditSource(reinsWithHoldingItemDto.getItemValue());
      }
      accSubVoucherCol.add(accSubVoucherDto);
      // Sum adds original item values regardless of currency; the bank line takes the last item's
      // currency.
      Sum += reinsWithHoldingItemDto.getItemValue();
      currency = reinsWithHoldingItemDto.getCurrency1();
    }
    accSubVoucherDto = new AccSubVoucherDto();
    accSubVoucherDto.setRemark("代扣代缴再保凭证");
    accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
    accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
    //归属机构
    accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
    accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
    accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
    accSubVoucherDto.setCurrency(currency);
    // The bank line gets cheque number "00", the detail's bank code, account number and flag, and
    // side C; getBankSubVoucher later reads F23 for bank items, so the account number must be
    // present for those.
    accSubVoucherDto.setCheckNo("00");
    //收付银行代码赋值
    accSubVoucherDto.setF25(prpJpayRefDetailDto.getBankCode());
    //收付银行账户赋值
    accSubVoucherDto.setF29(prpJpayRefDetailDto.getAccountNo());
    //付款方式标志
    accSubVoucherDto.setF09(prpJpayRefDetailDto.getFlag());
    accSubVoucherDto.setFlag("C");
    //通过银行账号确定itemCode的值
    if (!accSubVoucherDto.getF29().equals("")) {
      //单引号转义，防止拼接的SQL被篡改
      String strSql = "Select * From AccBankAccount Where AccountCode ='"
          + accSubVoucherDto.getF29().replace("'", "''") + "' AND (CenterCode='"
          + String.valueOf(iAccMainVoucherDto.getCenterCode()).replace("'", "''")
          + "' OR CenterCode='99999999') "
          + "order by bankcode,accountcode";
      // Same AccBankAccount lookup as genBankSubVoucher, here with the header's centre code.
      DBAccBankAccount dbAccBankAccount = new DBAccBankAccount();
      Vector vecAccBankAccount = dbAccBankAccount.findByConditions(dbpool,
          strSql);
      if (vecAccBankAccount.size() == 0) {
        throw new UserException( -98, -1167,
                                "AccVoucherCreate.genBankSubVoucher",
                                "没有该银行信息");
      }
      else {
        AccBankAccountSchema accBankAccountSchema = (
            AccBankAccountSchema)
            vecAccBankAccount.get(0);
        accSubVoucherDto.setF23(accBankAccountSchema.getItemCode());
      }
    }
    //算收付支票和受益人
    accSubVoucherDto = this.getBankSubVoucher(dbpool,
                                              prpJpayRefDetailDto.getPayWay().
                                              toString(),
                                              accSubVoucherDto);
    // The bank line's rate is for its currency on the voucher date; SumCNY = rate × Sum rounded to
    // two places, e.g. Sum 300 at rate 7.0 gives 2100.00.
    double dExchageRate = 1;
    dExchageRate = PubTools.getExchangeRate(dbpool,
                                            accSubVoucherDto.getCurrency(),
                                            "CNY",
                                            iAccMainVoucherDto.getVoucherDate() +
                                            "");
    accSubVoucherDto.setExchangeRate(dExchageRate);
    double SumCNY = Str.round(dExchageRate *
                              Sum, 2);
    if (accSubVoucherDto.getFlag().equals("D")) {
      accSubVoucherDto.setDebitDest(SumCNY);
      accSubVoucherDto.setDebitSource(Sum);
    }
    else if (accSubVoucherDto.getFlag().equals("C")) {
      accSubVoucherDto.setCreditDest(SumCNY);
      accSubVoucherDto.setCreditSource(Sum);
    }
    accSubVoucherCol.add(accSubVoucherDto);
    BLAccVoucher blAccVoucher = new BLAccVoucher();
    BLAccMainVoucher blAccMainVoucher = null;
    BLAccSubVoucher blAccSubVoucher = null;
    // 转换处理
    blAccMainVoucher = transAccMainVoucher(getAccMainVoucherDto());
    blAccSubVoucher = transAccSubVoucher(getAccSubVoucherCol());
    blAccVoucher.setBLAccMainVoucher(blAccMainVoucher);
    blAccVoucher.setBLAccSubVoucher(blAccSubVoucher);
    // 查找未定义的字段
    for (int i = 0; i < blAccSubVoucher.getSize(); i++) {
      // From here the steps match saveAccount except for the "reins" marker passed to
      // createRawArticle.
      blAccSubVoucher.getArr(i).setSuffixNo("" + (i + 1)); // 凭证分录号,不能为 0
      blAccSubVoucher.createRawArticle(dbpool,
                                       blAccSubVoucher.getArr(i), "reins");
    }
    // 凭证内科目平衡
    blAccSubVoucher.voucherComp("101");
    // 外币记账符处理
    this.genForeignCurrency(blAccSubVoucher);
    // 数据排序
    blAccSubVoucher.voucherOrder();
    // 转为会计凭证业务对象
    blAccVoucher.setBLAccVoucherArticle(blAccSubVoucher.genVoucherArticle());
    blAccVoucher.save(dbpool);
    this.getAccMainVoucherDto().setVoucherNo(
        blAccVoucher.getBLAccMainVoucher().getArr(0).getVoucherNo());
  }

  /**
   * 代扣代缴完税凭证：每条代扣明细按科目后缀08、09各生成一条分录，然后保存。
   */
  public void createWithholdingPayTaxesVoucher(DbPool dbpool,
                                               AccMainVoucherDto
                                               iAccMainVoucherDto) throws
      Exception {
    // Two passes over the withholding items: the first adds a line under item code plus "08", the
    // second under item code plus "09", both with treaty type "91" and article flag "0"; no
    // balancing line is added, so the looked-up sides must balance or genForeignCurrency throws
    // during saveAccount.
    setAccMainVoucherDto(iAccMainVoucherDto);
    //通过源机构代码取公司结构
    BLPrpDcompanyFacade blPrpDcompanyFacade = new BLPrpDcompanyFacade();
    PrpDcompanyDto prpDcompanyDto = new PrpDcompanyDto();
    prpDcompanyDto = blPrpDcompanyFacade.findByPrimaryKey(iAccMainVoucherDto.
        getCenterCode());

    String strAccYear = "";
    String strOptType = "";
    String strAccType = "";
    String strTreatyType = "";
    String strAccItemCode = "";
    String currency = "";
    double dblExchangeRate;
    AccSubVoucherDto accSubVoucherDto = null;
    Iterator YWithholdingIterator = getReinsWithholdingItemVec().iterator();
    while (YWithholdingIterator.hasNext()) {
      double debitDest = 0;
      double creditDest = 0;
      PrpjReinsWithHoldingItemDto reinsWithHoldingItemDto = (
          PrpjReinsWithHoldingItemDto) YWithholdingIterator.
          next();
      strAccYear = reinsWithHoldingItemDto.getUwyear(); //账簿年
      strOptType = reinsWithHoldingItemDto.getOpttype(); //业务类型
      strAccType = reinsWithHoldingItemDto.getAcctype(); //摘要类别
      strTreatyType = "91"; //hardcode
      // E.g. item 05 is looked up as "0508".
      strAccItemCode = reinsWithHoldingItemDto.getItemCode()
          + "08";
      accSubVoucherDto = new AccSubVoucherDto();
      this.getSubVoucherItem(strAccYear, strOptType, strAccType,
                             strTreatyType, strAccItemCode, "0", "0",
                             accSubVoucherDto);
      //记账日期即会计期间的日期
      accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
      //成本中心
      accSubVoucherDto.setF28(AppConfig.get("sysconst.VOUCHERCOMCODE"));
      accSubVoucherDto.setF05(reinsWithHoldingItemDto.getRiskcode());
      accSubVoucherDto.setRemark("代扣代缴完税凭证");
      accSubVoucherDto.setCurrency(reinsWithHoldingItemDto.getCurrency1());
      dblExchangeRate = PubTools.getExchangeRate(dbpool,
                                                 reinsWithHoldingItemDto.
                                                 getCurrency1(),
                                                 "CNY",
                                                 iAccMainVoucherDto.
                                                 getVoucherDate() + "");
      double dbplanFeeCNY = Str.round(dblExchangeRate *
                                      reinsWithHoldingItemDto.getItemValue(), 2);
      accSubVoucherDto.setExchangeRate(dblExchangeRate);
      accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
      accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
      //归属机构
      accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
      accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
      accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

      if (accSubVoucherDto.getFlag().equals("D")) {
        accSubVoucherDto.setDebitDest(dbplanFeeCNY);

        accSubVoucherDto.setDebitSource(reinsWithHoldingItemDto.getItemValue());
      }
      else if (accSubVoucherDto.getFlag().equals("C")) {
        accSubVoucherDto.setCreditDest(dbplanFeeCNY);

        accSubVoucherDto.setCreditSource(reinsWithHoldingItemDto.getItemValue());
      }
      accSubVoucherCol.add(accSubVoucherDto);
    }
    Iterator DWithholdingIterator = getReinsWithholdingItemVec().iterator();
    while (DWithholdingIterator.hasNext()) {
      double debitDest = 0;
      double creditDest = 0;
      PrpjReinsWithHoldingItemDto reinsWithHoldingItemDto = (
          PrpjReinsWithHoldingItemDto) DWithholdingIterator.
          next();
      strAccYear = reinsWithHoldingItemDto.getUwyear(); //账簿年
      strOptType = reinsWithHoldingItemDto.getOpttype(); //业务类型
      strAccType = reinsWithHoldingItemDto.getAcctype(); //摘要类别
      strTreatyType = "91"; //hardcode
      // E.g. item 05 is looked up as "0509".
      strAccItemCode = reinsWithHoldingItemDto.getItemCode()
          + "09";
      accSubVoucherDto = new AccSubVoucherDto();
      this.getSubVoucherItem(strAccYear, strOptType, strAccType,
                             strTreatyType, strAccItemCode, "0", "0",
                             accSubVoucherDto);

      //记账日期即会计期间的日期
      accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
      //成本中心
      accSubVoucherDto.setF28(AppConfig.get("sysconst.VOUCHERCOMCODE"));
      accSubVoucherDto.setF05(reinsWithHoldingItemDto.getRiskcode());
      accSubVoucherDto.setRemark("代扣代缴完税凭证");
      accSubVoucherDto.setCurrency(reinsWithHoldingItemDto.getCurrency1());
      dblExchangeRate = PubTools.getExchangeRate(dbpool,
                                                 reinsWithHoldingItemDto.
                                                 getCurrency1(),
                                                 "CNY",
                                                 iAccMainVoucherDto.
                                                 getVoucherDate() + "");
      double dbplanFeeCNY = Str.round(dblExchangeRate *
                                      reinsWithHoldingItemDto.getItemValue(), 2);
      accSubVoucherDto.setExchangeRate(dblExchangeRate);
      accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
      accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
      //归属机构
      accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
      accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
      accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

      if (accSubVoucherDto.getFlag().equals("D")) {
        accSubVoucherDto.setDebitDest(dbplanFeeCNY);

        accSubVoucherDto.setDebitSource(reinsWithHoldingItemDto.getItemValue());
      }
      else if (accSubVoucherDto.getFlag().equals("C")) {
        accSubVoucherDto.setCreditDest(dbplanFeeCNY);

        accSubVoucherDto.setCreditSource(reinsWithHoldingItemDto.getItemValue());
      }
      accSubVoucherCol.add(accSubVoucherDto);
    }
    //分别创建代扣代缴完税后凭证
    this.saveAccount(dbpool);
  }

}
