package com.sylarix.reins.payment.sff.interf;

import com.sylarix.account.blsvr.BLAccSubVoucher;
import com.sylarix.account.blsvr.BLAccVoucher;
import com.sylarix.account.schema.AccSubVoucherSchema;
import com.sylarix.prpall.pubfun.PubTools;
import com.sylarix.reins.account.dto.domain.AccMainVoucherDto;
import com.sylarix.reins.account.dto.domain.AccSubVoucherDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeItemDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsSubFeeItemDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.string.Str;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * Builds and saves accounting vouchers from reinsurance fee items.
 */
public class AccReinsVoucherCreate {

    /**
     * Holds every entry built by the create methods on this instance, in the order they were
     * added.
     */
    private Collection accSubVoucherCol = new Vector();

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
        for (int i = 0; i < iBLAccSubVoucher.getSize(); i++) {
            // Each of the four amount strings must parse as a number. A null or non-numeric value
            // makes Double.parseDouble throw before any check runs.
            sumDebit += Double.parseDouble(iBLAccSubVoucher.getArr(i)
                    .getDebitDest());
            sumCredit += Double.parseDouble(iBLAccSubVoucher.getArr(i)
                    .getCreditDest());
            sumDebitS += Double.parseDouble(iBLAccSubVoucher.getArr(i)
                    .getDebitSource());
            sumCreditS += Double.parseDouble(iBLAccSubVoucher.getArr(i)
                    .getCreditSource());
        }
        sumDebit = Str.round(sumDebit, 2);
        sumCredit = Str.round(sumCredit, 2);
        // Both sums are rounded to 2 decimals before comparing, so small floating-point error from
        // adding many parsed amounts does not count as a mismatch. Only the destination (Dest)
        // sums are compared; the source sums play no part in this check. An empty voucher sums to
        // 0 on both sides and returns here.
        if (sumDebit == sumCredit) { //no need to balance

            return;
        }
        // Any difference left after rounding raises a UserException that reports debit minus
        // credit. For example, debit 100.00 and credit 99.50 are reported as 0.5.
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
        BLAccVoucher blAccVoucher = null;
        // Each voucher is saved in its own transaction. If one fails, the loop stops, and vouchers
        // saved before it stay committed. Every element must be a BLAccVoucher.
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
        // Opens a separate connection on the account data source instead of using a caller's pool,
        // so this save never joins a caller's transaction.
        dbpool.open("accountDataSource");
        try {
            dbpool.beginTransaction();
            iBLAccVoucher.save(dbpool);
            dbpool.commitTransaction();
        } catch (UserException ue) {
            // Any failure rolls back this voucher's transaction and then rethrows the original
            // exception.
            dbpool.rollbackTransaction();
            throw ue;
        } catch (Exception e) {
            dbpool.rollbackTransaction();
            throw e;
        } finally {
            // The connection is closed on every path, whether the save committed or rolled back.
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
        Iterator iter = this.getReinsFeeItemVec().iterator();
        while (iter.hasNext()) {
            // Every element of the fee item collection must be a PrpJreinsSubFeeItemDto, or the
            // cast throws ClassCastException. createCPYuGuVoucher reads the same collection as
            // PrpJreinsFeeItemDto, so which method is called depends on which kind of items were
            // loaded.
            PrpJreinsSubFeeItemDto reinsFeeItemDto = (PrpJreinsSubFeeItemDto) iter
                    .next();
                // The underwriting year is passed as the account year when looking up the entry.
                String strAccYear = reinsFeeItemDto.getUwYear();
                String strOptType = reinsFeeItemDto.getOptType();
                String strAccType = reinsFeeItemDto.getAccType();
                String strTreatyType = reinsFeeItemDto.getTreatyType();
                String strAccItemCode = reinsFeeItemDto.getItemCode();
                // 第一条 财务明细信息
                accSubVoucherDto = new AccSubVoucherDto();
                // Each fee item produces two entries. This one passes "1" in the first of the two
                // trailing arguments, and the second entry passes "0"; both pass "1" as the event
                // code.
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
                // The remark carries the item's accounting period. createCPYuGuVoucher uses the
                // treaty number instead.
                accSubVoucherDto.setRemark("转"
                        + reinsFeeItemDto.getAccPeriod() + "再保对内预估帐");
                accSubVoucherDto.setCurrency(reinsFeeItemDto.getCurrency1());
                // The rate is looked up from Currency1 to CNY for the voucher date, which is
                // turned into a string for the lookup.
                double dblExchangeRate = PubTools.getExchangeRate(dbpool,
                        reinsFeeItemDto.getCurrency1(), "CNY", iAccMainVoucherDto
                                .getVoucherDate()
                                + "");
                // The CNY amount is the exchange rate times the item value, rounded to 2 decimals.
                // For example, rate 7.1 and value 100.00 give 710.00 on the Dest side, while the
                // Source side keeps 100.00.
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
                // The entry's D/C flag comes from getSubVoucherItem and decides which side
                // receives the amount. A flag other than D or C leaves both sides unset, and a
                // null flag throws here.
                if (accSubVoucherDto.getFlag().equals("D")) {
                    accSubVoucherDto.setDebitDest(dbplanFeeCNY);
                    accSubVoucherDto.setDebitSource(reinsFeeItemDto.getItemValue());
                } else if (accSubVoucherDto.getFlag().equals("C")) {
                    accSubVoucherDto.setCreditDest(dbplanFeeCNY);
                    accSubVoucherDto.setCreditSource(reinsFeeItemDto.getItemValue());
                }
                // Entries are added to the instance collection, which these methods never clear.
                // Calling them again on the same object keeps the entries from earlier calls.
                accSubVoucherCol.add(accSubVoucherDto);
                // 第二条 财务明细信息
                accSubVoucherDto = new AccSubVoucherDto();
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
        Iterator iter = this.getReinsFeeItemVec().iterator();
        while (iter.hasNext()) {
            // Every element here must be a PrpJreinsFeeItemDto, or the cast throws
            // ClassCastException.
            PrpJreinsFeeItemDto reinsFeeItemDto = (PrpJreinsFeeItemDto) iter.next();
                String strAccYear = reinsFeeItemDto.getUwYear();
                String strOptType = reinsFeeItemDto.getOptType();
                String strAccType = reinsFeeItemDto.getAccType();
                String strTreatyType = reinsFeeItemDto.getTreatyType();
                String strAccItemCode = reinsFeeItemDto.getItemCode();
                String strFlag = reinsFeeItemDto.getFlag();
                // 第一条 财务明细信息
                accSubVoucherDto = new AccSubVoucherDto();
                // Only item codes 08 and 09 have the fee item's flag appended before the entry
                // lookup. For example, "08" with flag "1" is looked up as "081". Every other code
                // is passed unchanged.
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
                // A null or empty reinsurer code falls back to the fixed code RA9999, so F22 is
                // always set. createVoucher has no such fallback and copies the value as it is.
                if(reinsFeeItemDto.getReinsCode()!=null&&!"".equals(reinsFeeItemDto.getReinsCode())){
                	accSubVoucherDto.setF22(reinsFeeItemDto.getReinsCode());
                }else{
                	accSubVoucherDto.setF22("RA9999");
                }
                // F21 uses the same RA9999 fallback as F22.
                if(reinsFeeItemDto.getFReinsCode()!=null&&!"".equals(reinsFeeItemDto.getFReinsCode())){
                	accSubVoucherDto.setF21(reinsFeeItemDto.getFReinsCode());
                }else{
                	accSubVoucherDto.setF21("RA9999");
                }
                accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
                accSubVoucherDto.setF28(reinsFeeItemDto.getComCode());
                // The remark for this voucher type carries the main voucher's treaty number.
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
                // Uses the same 08/09 code joining as the first entry, so both entries of one fee
                // item resolve from the same item code.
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
}
