/*
 * Confirms a reinsurance settlement. confirmSettle loads the settlement's payment rows through
 * BLAccAction and marks some of them "ZJPAY" via checkZJPay. It then inserts the rows and updates
 * the linked fee and sub-fee rows. Depending on the settlement's option type, it inserts invoices,
 * settlement details and withholding rows, and finally updates the settlement itself. All writes
 * in confirmSettle go through the one DBManager passed in, which this class neither commits nor
 * closes. queryJSD is the only method that opens and closes its own manager.
 */
package com.sylarix.reins.payment.bl.action.domain;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.dto.domain.PrpjReinsWithHoldingItemDto;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDuserAction;
import com.sylarix.reins.out.bl.action.custom.BLAccAction;
import com.sylarix.reins.out.dto.domain.FjSettleDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFjSettle;
import com.sylarix.reins.payment.dto.domain.PrpJreinsPaymentDto;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFee;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsPayment;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsSubFee;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpjpolicyinvoice;
import com.sylarix.reins.resource.dtofactory.domain.DBPrpjReinsSettleDetail;
import com.sylarix.reins.resource.dtofactory.domain.DBPrpjReinsWithHolding;
import com.sylarix.reins.resource.dtofactory.domain.DBPrpjReinsWithHoldingItem;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

/**
 * 添加了一些自己的方法.程序员添加的功能应该加在这里,而不是在父类中.区别在于程序员可以修改此类,但不可以修改父类.
 */

public class BLPrpJreinsPaymentAction extends BLPrpJreinsPaymentActionBase {
    public BLPrpJreinsPaymentAction() {
    }

    /**
     * 在此做一些必要的转换设置，比如：将金额元单位转换为万元 mode为某个临时的标志，用于控制此方法的逻辑 mode ＝ "D" 数据库模式的转换
     * mode ＝ "P" 界面模式的转换 通常的完整做法是，检查是否存在GET型，存在则做从数据库到界面的映射，否则做从口到数据库的映射。 若没有实现界面和口不同的情况，可采用一个mode
     * @param dbManager DBManager
     * @param prpJreinsPaymentDto PrpJreinsPaymentDto
     * @param mode String
     * @throws Exception
     */
    public void convertDto(DBManager dbManager, PrpJreinsPaymentDto prpJreinsPaymentDto, String mode)
            throws Exception {
    }

    /**
     * 功能:分保结算确认
     * @param settleNo String
     * @param userCode String
     * @param dbManager DBManager
     * @throws Exception
     */
    public void confirmSettle(String settleNo, String userCode, DBManager dbManager)
            throws Exception {

        PrpJreinsPaymentDto prpJreinsPaymentDto = null;
        DBPrpJreinsPayment dbPrpJreinsPayment = new DBPrpJreinsPayment(dbManager);
        DBPrpJreinsFee dbPrpJreinsFee = new DBPrpJreinsFee(dbManager);
        DBPrpJreinsSubFee dbPrpJreinsSubFee = new DBPrpJreinsSubFee(dbManager);

        DBPrpjpolicyinvoice dbPrpjpolicyinvoice = new DBPrpjpolicyinvoice(dbManager);
        DBPrpjReinsSettleDetail dbPrpjReinsSettleDetail = new DBPrpjReinsSettleDetail(dbManager);

        DBFjSettle dbFjSettle = new DBFjSettle(dbManager);
        DBPrpjReinsWithHolding dbPrpjReinsWithHolding = new DBPrpjReinsWithHolding(dbManager);
        DBPrpjReinsWithHoldingItem dbPrpjReinsWithHoldingItem = new DBPrpjReinsWithHoldingItem(
                dbManager);

        Collection accList = new ArrayList();
        Collection reinsSwithList = new ArrayList();
        Collection<PrpjReinsWithHoldingItemDto> swithDetailList = new ArrayList<PrpjReinsWithHoldingItemDto>();
        BLAccAction blAccAction = new BLAccAction();
        accList = blAccAction.getAccR(settleNo, dbManager); //查出所有未生成R流水

        BLPrpDuserAction blPrpDuserAction = new BLPrpDuserAction();
        blPrpDuserAction.findByPrimaryKey(dbManager, userCode);

        // sendflag is always true here, so checkZJPay always runs on the loaded rows.
        boolean sendflag = true;
        double sumFee = 0;
        // sumFee is the signed total of getPayRefFee over all loaded rows, and checkZJPay looks
        // only at its sign. For example, rows of 200 and -50 give 150.
        Iterator it = accList.iterator();
        while (it.hasNext()) {
            prpJreinsPaymentDto = (PrpJreinsPaymentDto) it.next();
            sumFee += prpJreinsPaymentDto.getPayRefFee();
        }

        if (sendflag) {
            // checkZJPay returns a new list holding the same DTO objects, some with their flag set
            // to "ZJPAY"; accList is replaced by that list.
            accList = checkZJPay(accList, sumFee);
        }


        // checkZJPay never drops rows, so the list is empty only when getAccR found none. In that
        // case the else branch throws UserException before any write.
        if (accList.size() > 0) {
            // The payment rows are inserted first. The loop below then updates the fee and sub-fee
            // rows using each DTO's accNo and payNo.
            dbPrpJreinsPayment.insertAll(accList); //生成R流水

            Iterator itAccList = accList.iterator();
            while (itAccList.hasNext()) {
                prpJreinsPaymentDto = (PrpJreinsPaymentDto) itAccList.next();
                dbPrpJreinsFee.updateForTtyR(prpJreinsPaymentDto.getAccNo(), prpJreinsPaymentDto
                        .getPayNo());
                dbPrpJreinsSubFee.updateForTtyR(prpJreinsPaymentDto.getAccNo(), prpJreinsPaymentDto
                        .getPayNo());
            }

            FjSettleDto fjSettleDto = dbFjSettle.findByPrimaryKey(settleNo);
            Collection accSettleList = new ArrayList();
            accSettleList = blAccAction.getAccOptType(settleNo, dbManager);
            String SettleFlag = "";
            String flag = "";
            // Only the first row of getAccOptType decides the branch. A non-null but empty list
            // makes next() throw NoSuchElementException, and accType needs at least two characters
            // for substring(1, 2).
            if (accSettleList != null) {
                FzAccDto fzaccDto = (FzAccDto) accSettleList.iterator().next();
                SettleFlag = fzaccDto.getOptType();
                flag = fzaccDto.getAccType().substring(1, 2);
            }
            // SettleFlag "1" creates invoices plus settlement details and withholding rows from
            // the FR getters. "0" skips invoices and uses getSettleDetail and the FC getters. Any
            // other value, including the empty default, inserts none of these.
            if ("1".equals(SettleFlag)) { //生成发票,结算单,代扣款

                Collection accInvoiceList = new ArrayList();
                accInvoiceList = blAccAction.getAccInvoice(fjSettleDto, dbManager);

                if (accInvoiceList.size() > 0) { //生成发票
                    dbPrpjpolicyinvoice.insertAll(accInvoiceList);
                }

                Collection accSettleDetailList = new ArrayList();
                accSettleDetailList = blAccAction.getSettleDetailFR(fjSettleDto, dbManager);
                if (accSettleDetailList.size() > 0) { //生成结算明细
                    dbPrpjReinsSettleDetail.insertAll(accSettleDetailList);
                }

                reinsSwithList = blAccAction.getReinsWithHoldingFR(settleNo, dbManager);
                swithDetailList = blAccAction.getReinsWithHoldingItemFR(settleNo, dbManager);
                if (reinsSwithList.size() > 0) { //生成代扣款
                    dbPrpjReinsWithHolding.insertAll(reinsSwithList);
                }
                if (swithDetailList.size() > 0) { //生成代扣款细目
                    dbPrpjReinsWithHoldingItem.insertAll((Collection) swithDetailList);
                }
            } else if ("0".equals(SettleFlag)) { //生成结算单,代扣款

                Collection accSettleDetailList = new ArrayList();
                accSettleDetailList = blAccAction.getSettleDetail(fjSettleDto, dbManager);
                if (accSettleDetailList.size() > 0) { //生成结算明细
                    dbPrpjReinsSettleDetail.insertAll(accSettleDetailList);
                }

                reinsSwithList = blAccAction.getReinsWithHoldingFC(settleNo, dbManager);
                swithDetailList = blAccAction.getReinsWithHoldingItemFC(settleNo, dbManager);
                if (reinsSwithList.size() > 0) { //生成代扣款
                    dbPrpjReinsWithHolding.insertAll(reinsSwithList);
                }
                if (swithDetailList.size() > 0) { //生成代扣款细目
                    dbPrpjReinsWithHoldingItem.insertAll((Collection) swithDetailList);
                }
            }
            // The settlement row is updated last, after the dependent rows for either branch have
            // been written.
            dbFjSettle.updateForTtyR(settleNo);
        } else {
            throw new UserException(-98, -9029, getClass().getName()
                    + ".confirmSettle()"); //生成R流水为NULL
        }
    }

    /**
     * 功能：如果账单结算是属于中介支付方式，结算并且要发送，那么不管是应收还是应付，都要设置成支付
     * @param accList Collection
     * @param sumFee double
     * @return Collection
     */
    public Collection checkZJPay(Collection accList, double sumFee) {
        // Builds a new list but does not copy the DTOs: the flag is set on the caller's own
        // objects, which also remain in accList.
        Collection returnColl = new ArrayList();
        String optType;

        Iterator it = accList.iterator();
        while (it.hasNext()) {
            PrpJreinsPaymentDto prpJreinsPaymentDto = (PrpJreinsPaymentDto) it.next();
            optType = prpJreinsPaymentDto.getOptType();
            prpJreinsPaymentDto.getPayRefFee();

            // A row gets "ZJPAY" when its optType fits the sign of sumFee: "0" or "2" with a
            // positive total, "1" with a negative total. For example, sumFee 150 flags the "0" and
            // "2" rows, -80 flags only the "1" rows, and 0 flags none. Other optType values are
            // never flagged, and existing flags are otherwise left alone.
            if ("0".equals(optType) && sumFee > 0) {
                prpJreinsPaymentDto.setFlag("ZJPAY");
            }
            if ("1".equals(optType) && sumFee < 0) {
                prpJreinsPaymentDto.setFlag("ZJPAY");
            }
            if ("2".equals(optType) && sumFee > 0) {
                prpJreinsPaymentDto.setFlag("ZJPAY");
            }
            returnColl.add(prpJreinsPaymentDto);
        }

        return returnColl;
    }

    public DateTime getLastDateOfMonth(String accPeriod) {
        Calendar calDate = Calendar.getInstance();
        // Non-digits are stripped, so a period written with a dash or slash still works. Digits
        // 0-3 are the year and 4-5 the month; fewer than six digits throws
        // StringIndexOutOfBoundsException.
        String periodDigits = accPeriod.replaceAll("\\D", "");
        // Calendar months are zero-based, hence the -1. Day 1 is set so the month itself is fixed
        // before its maximum day is asked for.
        calDate.set(Integer.parseInt(periodDigits.substring(0, 4)),
                Integer.parseInt(periodDigits.substring(4, 6)) - 1, 1);
        // getActualMaximum gives 28, 29, 30 or 31, for example 29 for month 02 of a leap year. The
        // time of day taken from getInstance is kept in the result.
        calDate.set(Calendar.DAY_OF_MONTH, calDate.getActualMaximum(Calendar.DAY_OF_MONTH));
        Date lastDate = calDate.getTime();

        return new DateTime(lastDate);
    }


    //查询结算单
    public Collection queryJSD(String strCondition) throws Exception {
        Collection collection = new ArrayList();
        DBManager dbManager = new DBManager();
        try {
            // Unlike the other methods, this one opens its own DBManager from the name in
            // sysconst.REINS_JNDI, and the finally block closes it on every path.
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            DBPrpJreinsPayment dbPrpJreinsPayment = new DBPrpJreinsPayment(dbManager);
            collection = dbPrpJreinsPayment.queryJSD(strCondition);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dbManager.close();
        }
        return collection;
    }

}
