/*
 * Converts voucher DTOs into the account server's BLAccMainVoucher and BLAccSubVoucher objects,
 * and passes main-voucher inserts to BLAccMainVoucherAction. The two static trans methods copy
 * each DTO field by field into a new schema object and hand that schema to a new BL object through
 * setArr. Date and numeric DTO fields become strings by concatenation with an empty string. The
 * instance also keeps a main-voucher DTO and a collection of sub-voucher DTOs behind getters and
 * setters, but insert never reads them and works only on its arguments.
 */
package com.sylarix.reins.account.bl.facade;

import com.sylarix.account.blsvr.BLAccMainVoucher;
import com.sylarix.account.blsvr.BLAccSubVoucher;
import com.sylarix.account.schema.AccMainVoucherSchema;
import com.sylarix.account.schema.AccSubVoucherSchema;
import com.sylarix.reins.account.bl.action.domain.BLAccMainVoucherAction;
import com.sylarix.reins.account.dto.domain.AccMainVoucherDto;
import com.sylarix.reins.account.dto.domain.AccSubVoucherDto;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Facade for main vouchers that adds DTO-to-BL conversion and an insert entry point on top of
 * BLAccMainVoucherFacadeBase.
 */
public class BLAccMainVoucherFacade extends BLAccMainVoucherFacadeBase  {
	private static Log logger = LogFactory.getLog(BLAccMainVoucherFacade.class);
    public BLAccMainVoucherFacade() {}
	
	/**
	 * Sub-voucher DTOs a caller can pass to transAccSubVoucher. It starts as an empty Vector, so
	 * the getter returns null only if the setter has been given null.
	 */
	private Collection accSubVoucherCol = new Vector();
	// 主凭证信息类
	private AccMainVoucherDto accMainVoucherDto = new AccMainVoucherDto();
	
	public AccMainVoucherDto getAccMainVoucherDto() {
		return accMainVoucherDto;
	}
	/**
	 * Replaces the held DTO reference, so later reads see whatever object the caller passed, null
	 * included.
	 */
	public void setAccMainVoucherDto(AccMainVoucherDto accMainVoucherDto) {
		this.accMainVoucherDto = accMainVoucherDto;
	}
	public Collection getAccSubVoucherCol() {
		return accSubVoucherCol;
	}
	/**
	 * Stores the caller's collection itself, so later changes the caller makes to it show through
	 * getAccSubVoucherCol.
	 */
	public void setAccSubVoucherCol(Collection accSubVoucherCol) {
		this.accSubVoucherCol = accSubVoucherCol;
	}
	/**
	 * Builds a BLAccMainVoucher holding one AccMainVoucherSchema. A null DTO throws nothing: the
	 * schema is attached with none of its setters called. auxNumber is written as text, so 3
	 * becomes "3" and the default 0 becomes "0". treatyNo and thirdVoucher are not copied.
	 */
	public static BLAccMainVoucher transAccMainVoucher(
			AccMainVoucherDto accMainVoucherDto) throws Exception{
		BLAccMainVoucher blAccMainVoucher = new BLAccMainVoucher();
		AccMainVoucherSchema accMainVoucherSchema = new AccMainVoucherSchema();
		if(accMainVoucherDto != null){
			accMainVoucherSchema.setAccBookCode(accMainVoucherDto.getAccBookCode());
			accMainVoucherSchema.setAccBookType(accMainVoucherDto.getAccBookType());
			// Concatenating with "" calls String.valueOf on the DateTime, so the schema gets that
			// object's text form and not the object itself.
			accMainVoucherSchema.setApproveDate(accMainVoucherDto.getApproveDate()+"");
			accMainVoucherSchema.setApproverBranch(accMainVoucherDto.getApproverBranch());
			accMainVoucherSchema.setApproverCode(accMainVoucherDto.getApproverCode());
			accMainVoucherSchema.setAuxNumber(accMainVoucherDto.getAuxNumber()+"");
			accMainVoucherSchema.setBranchCode(accMainVoucherDto.getBranchCode());
			accMainVoucherSchema.setCenterCode(accMainVoucherDto.getCenterCode());
			accMainVoucherSchema.setErrorReason(accMainVoucherDto.getErrorReason());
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
		// The schema is attached only after all its fields are filled; the BL object is otherwise
		// left as its no-argument constructor made it.
		blAccMainVoucher.setArr(accMainVoucherSchema);
		return blAccMainVoucher;
	}
	/**
	 * Builds one BLAccSubVoucher and, for each element in iteration order, fills a new
	 * AccSubVoucherSchema and passes it to setArr, so two DTOs lead to two setArr calls. An empty
	 * collection returns the BL object with no setArr call. A null collection throws
	 * NullPointerException at iterator(), and an element that is not an AccSubVoucherDto throws
	 * ClassCastException at the cast.
	 */
	public static BLAccSubVoucher transAccSubVoucher(Collection accSubVoucherCol) throws Exception{
		BLAccSubVoucher blAccSubVoucher = new BLAccSubVoucher();
		AccSubVoucherDto accSubVoucherDto = null;
		AccSubVoucherSchema accSubVoucherSchema = null;
		for(Iterator accIterator = accSubVoucherCol.iterator();accIterator.hasNext();){
			accSubVoucherDto = (AccSubVoucherDto)accIterator.next();
			
			// A new schema is made for every element, so no field value carries over from the
			// previous row.
			accSubVoucherSchema = new AccSubVoucherSchema();
			accSubVoucherSchema.setAccBookCode(accSubVoucherDto.getAccBookCode());
			accSubVoucherSchema.setAccBookType(accSubVoucherDto.getAccBookType());
			accSubVoucherSchema.setCenterCode(accSubVoucherDto.getCenterCode());
			accSubVoucherSchema.setCheckNo(accSubVoucherDto.getCheckNo());
			// Amounts, exchange rate, suffix number and voucher date are turned into text by
			// concatenation with an empty string before the schema receives them; a numeric value
			// of 100.5 would arrive as "100.5".
			accSubVoucherSchema.setCreditDest(accSubVoucherDto.getCreditDest()+"");
			accSubVoucherSchema.setCreditSource(accSubVoucherDto.getCreditSource()+"");
			accSubVoucherSchema.setCurrency(accSubVoucherDto.getCurrency());
			accSubVoucherSchema.setDebitDest(accSubVoucherDto.getDebitDest()+"");
			accSubVoucherSchema.setDebitSource(accSubVoucherDto.getDebitSource()+"");
			accSubVoucherSchema.setDirectionIdx(accSubVoucherDto.getDirectionIdx());
			accSubVoucherSchema.setDirectionOther(accSubVoucherDto.getDirectionOther());
			accSubVoucherSchema.setExchangeRate(accSubVoucherDto.getExchangeRate()+"");
			// The thirty fields F01 to F30 are copied one to one with no conversion.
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
		return blAccSubVoucher;
	}
	
	// 主记账方法
	public void insert(DBManager dbManager, AccMainVoucherDto accMainVoucherDto) throws Exception{
		// 主凭证插入
		BLAccMainVoucherAction blAccMainVoucherAction = new BLAccMainVoucherAction();
		// Inserts only the main voucher row. A new action object is made per call and receives the
		// caller's DBManager and DTO unchanged, and any exception reaches the caller as thrown.
		// The held accMainVoucherDto and accSubVoucherCol fields are not used here.
		blAccMainVoucherAction.insert(dbManager , accMainVoucherDto);
	}
}
