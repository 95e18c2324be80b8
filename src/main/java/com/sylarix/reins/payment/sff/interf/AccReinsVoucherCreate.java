package com.sylarix.reins.payment.sff.interf;

import com.sylarix.account.blsvr.BLAccItemDesc;
import com.sylarix.account.blsvr.BLAccMainVoucher;
import com.sylarix.account.blsvr.BLAccSubVoucher;
import com.sylarix.account.blsvr.BLAccVoucher;
import com.sylarix.account.schema.AccMainVoucherSchema;
import com.sylarix.account.schema.AccSubVoucherSchema;
import com.sylarix.reins.account.dto.domain.AccMainVoucherDto;
import com.sylarix.reins.account.dto.domain.AccSubVoucherDto;
import com.sylarix.reins.account.dto.domain.PrpJvoucherNoDto;
import com.sylarix.reins.dto.domain.PrpjReinsSettleDetailDto;
import com.sylarix.reins.payment.dto.domain.PrpJpayRefMainDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.utility.SysConst;
import com.sylarix.utility.database.DbPool;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AccReinsVoucherCreate
{

	private static Log logger  = LogFactory.getLog(AccReinsVoucherCreate.class);

	private Vector payRefDetailVec = new Vector();
    private Vector payRefMainVec = new Vector();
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


	public void setReinsFeeItemVec(Vector reinsFeeItemVec) {
		this.reinsFeeItemVec = reinsFeeItemVec;
	}


	public AccMainVoucherDto getAccMainVoucherDto() {
		return accMainVoucherDto;
	}


	public void setAccMainVoucherDto(AccMainVoucherDto accMainVoucherDto) {
		this.accMainVoucherDto = accMainVoucherDto;
	}


	public Collection getAccSubVoucherCol() {
		return accSubVoucherCol;
	}
	
	
	public void setAccSubVoucherCol(Collection accSubVoucherCol) {
		this.accSubVoucherCol = accSubVoucherCol;
	}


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
	 * Keeps the given main record and also appends it to payRefMainVec, so calling this twice
	 * leaves two entries while genAccVoucher reads only the first. Its payment and detail
	 * collections must be Vectors, or the casts throw ClassCastException.
	 */
	public void setPrpJpayRefMainDto(PrpJpayRefMainDto prpJpayRefMainDto) {
		this.prpJpayRefMainDto = prpJpayRefMainDto;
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
		// A null dto still yields a BL object holding one empty schema, not an empty one.
		BLAccMainVoucher blAccMainVoucher = new BLAccMainVoucher();
		AccMainVoucherSchema accMainVoucherSchema = new AccMainVoucherSchema();
		if(accMainVoucherDto!=null){
			accMainVoucherSchema.setAccBookCode(accMainVoucherDto.getAccBookCode());
			accMainVoucherSchema.setAccBookType(accMainVoucherDto.getAccBookType());
			// Concatenating with "" turns a null date or number into the text "null".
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
		// One schema is added per dto, in iteration order. A null collection throws
		// NullPointerException, and every element must be an AccSubVoucherDto.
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
			String strCenterCode = AppConfig.get("sysconst.ROOTCOMCODE");
			String strBranchCode = strCenterCode;
			String strAccBookType = SysConst.getProperty("ACCBOOKTYPE");
			String strAccBookCode = "";
			// The book code is read only for book type "02". Any other type leaves it empty on
			// both the main voucher and every voucher-number record.
			if(strAccBookType.equals("02"))
				strAccBookCode = SysConst.getProperty("ACCBOOKCODE");
			// payRefMainVec must hold at least one record, or get(0) throws. All header values
			// below come from that first record only.
			String strPayRefDate = ((PrpJpayRefMainDto)payRefMainVec.get(0)).getPayRefDate()+"";
			String strPayRefNoType = ((PrpJpayRefMainDto)payRefMainVec.get(0)).getPayRefNoType();
			String strPayRefCode = ((PrpJpayRefMainDto)payRefMainVec.get(0)).getPayRefCode();
			String strAuxNumber = ( (PrpJpayRefMainDto)payRefMainVec.get(0)).getIdentifyNumber();
			String strYearMonth = "";
			// The pay date string is taken as yyyy-MM-dd: characters 0–3 and 5–6 give yyyyMM, so
			// "yyyy-MM-dd" becomes "yyyyMM". A string shorter than 7 characters throws
			// StringIndexOutOfBoundsException.
			strYearMonth = strPayRefDate.substring(0,4)+strPayRefDate.substring(5,7);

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


			voucherNoVec = getVoucherCount(prpJvoucherNoDto);
			String strCurrency = "";

			for(int i=0;i<voucherNoVec.size();i++)//生成凭证-一个币别对应一张凭证
			{
				//根据币别获取分币别凭证号
				strCurrency = ((PrpJvoucherNoDto)voucherNoVec.get(i)).getCurrency2();
				((PrpJvoucherNoDto)voucherNoVec.get(i)).setAccBookCode(strAccBookCode);


				BLAccVoucher blAccVoucher = new BLAccVoucher();
				AccMainVoucherSchema accMainVoucherSchema = new AccMainVoucherSchema();
				accMainVoucherSchema.setAccBookType(strAccBookType);   //会计薄类型
				accMainVoucherSchema.setAccBookCode(strAccBookCode);   //会计薄编码
				accMainVoucherSchema.setCenterCode(strCenterCode); 	   //管理机构-系统通过参数获取
				accMainVoucherSchema.setBranchCode(strBranchCode);	   //核算机构-系统通过参数获取
				// An empty identify number falls back to the count of pay detail records. A null
				// one throws NullPointerException here.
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

				blAccVoucher.getBLAccMainVoucher().setArr(accMainVoucherSchema);


				BLAccSubVoucher blAccSubVoucher = new BLAccSubVoucher();
			
				
				// Bank and cash lines are appended before the other lines. Suffix numbers below
				// follow this append order, so swapping the two calls renumbers every line.
				genBankSubVoucher(dbpool,(PrpJvoucherNoDto)voucherNoVec.get(i),strPayRefNoType, blAccSubVoucher);

				String strItemCode = genSubVoucher(dbpool,(PrpJvoucherNoDto)voucherNoVec.get(i),strPayRefNoType, blAccSubVoucher);

				blAccVoucher.setBLAccSubVoucher(blAccSubVoucher);

				// Suffix numbers start at 1 and must be set before createRawArticle, which
				// receives each line with its number already in place.
				for(int j=0;j<blAccSubVoucher.getSize();j++)
				{
					blAccSubVoucher.getArr(j).setSuffixNo((j+1)+"");//借贷序号
					//1、	根据现金和银行业务号取凭证原始信息
					//2、	获取差异代表出的原始凭证的顺序号
					blAccSubVoucher.createRawArticle(dbpool,blAccSubVoucher.getArr(j),strItemCode);
				}
				// The balance check has to run after every line has been added and numbered. Lines
				// added later would not be balanced.
				blAccSubVoucher.voucherComp("101");//凭证平衡校验  如果不平调整本币


				//生成分币别子凭证
				genForeignCurrency(blAccSubVoucher);
				blAccSubVoucher.voucherOrder();
				blAccVoucher.setBLAccSubVoucher(blAccSubVoucher);
				blAccVoucher.setBLAccVoucherArticle(blAccSubVoucher.genVoucherArticle());
				// The voucher number is read from the main schema only after save. Whatever number
				// the schema holds once saving finishes is what gets recorded below.
				blAccVoucher.save(dbpool);
				arrVoucher.add(blAccVoucher);
				((PrpJvoucherNoDto)voucherNoVec.get(i)).setSerialNo(i+1);
				((PrpJvoucherNoDto)voucherNoVec.get(i)).setVoucherNo(accMainVoucherSchema.getVoucherNo());

				// Only entries before the current index are searched, and only the first matching
				// difference entry is relinked. A difference entry listed after its no-difference
				// voucher keeps the currency code in DiffVoucherNo.
				if( ((PrpJvoucherNoDto)voucherNoVec.get(i)).getVoucherType().equals("0") )//无差异凭证
				{
					for(int j=0;j<i;j++)
					{
						// A null DiffVoucherNo on a type "2" entry throws NullPointerException
						// here.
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
			logger.error("genAccVoucher(DbPool)",e);
			throw e;
		}
		catch (Exception e)
		{
			// Errors are logged and rethrown unchanged. Vouchers saved in earlier loop passes are
			// not undone by this method.
			logger.error("genAccVoucher(DbPool)",e);
			throw e;
		}

		// Returns the same records from getVoucherCount, now carrying AccBookCode, SerialNo and
		// VoucherNo.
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
		// Opens its own pool on the DDCCDATASOURCE source and closes it in finally, even when the
		// lookup fails.
		DbPool dbpool = new DbPool();
		dbpool.open(SysConst.getProperty("DDCCDATASOURCE"));
		
		try {
			getBankSubVoucher(dbpool, iPayWay, iAccSubVoucherSchema);
		}
		catch (Exception e) {
			throw e;
		} 
		finally {
			dbpool.close();
		}
		
		// Returns the same schema object that was passed in, modified in place.
		return iAccSubVoucherSchema;
	}
	
	
	/** 
	 * 获取现金和银行子凭证
	 *
	 */
	public AccSubVoucherSchema getBankSubVoucher(DbPool dbpool, String iPayWay, AccSubVoucherSchema iAccSubVoucherSchema) throws Exception
	{
		String itemCode = ""; //串联型科目编码

		
		BLAccItemDesc blAccItemDesc = new BLAccItemDesc();
		// Single quotes are doubled so the pay way stays inside the SQL literal. A null pay way is
		// matched as the text "null".
		String strWherePart = " ColCode='PayWay' AND ColValue='"+ String.valueOf(iPayWay).replace("'", "''")+ "'  and ValidStatus='1'" ;
		blAccItemDesc.query(dbpool,strWherePart);

		// A pay way with no valid mapping stops voucher generation with a UserException.
		if(blAccItemDesc.getSize() == 0)
		{
			throw new UserException(-98, -1167, "AccReinsVoucherCreate.getBankSubVoucher","没有找到收付方式"+iPayWay+"对应的科目代码");
		}
		// When several rows match, only the first row's item code is used.
		itemCode = blAccItemDesc.getArr(0).getItemCode();
		if(itemCode.equals("1001"))//现金科目
		{
		  // For cash, the direction index is the fixed value "00".
		  iAccSubVoucherSchema.setDirectionIdx("00");
		}
		else if(itemCode.equals("1002"))//银行科目
		{
			// For bank, F23 must hold at least 5 characters. Everything from index 5 on becomes
			// the direction index, and F23 is cleared only after it has been read.
			iAccSubVoucherSchema.setDirectionIdx(iAccSubVoucherSchema.getF23().substring(5));
			iAccSubVoucherSchema.setF23("");
		}

		iAccSubVoucherSchema.setItemCode(itemCode);
		// A code longer than 5 characters is split: the first 4 characters become the item code,
		// and everything from index 5 becomes the direction index. Index 4 is skipped. For
		// example, "1002x05" gives item "1002" and direction "05", overriding the cash and bank
		// values set above. A code of exactly 5 characters is kept whole.
		if(itemCode.length()>5)//串联型科目
		{
			iAccSubVoucherSchema.setItemCode(itemCode.substring(0,4));
			iAccSubVoucherSchema.setDirectionIdx(itemCode.substring(5));
		}		
		return iAccSubVoucherSchema;
	}
  
    
}
