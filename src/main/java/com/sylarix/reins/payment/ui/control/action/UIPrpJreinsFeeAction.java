/*
 * Routes voucher generation for reinsurance fee accounting to business-layer facades. The facade
 * method is chosen by the accounting-type code and, for code 13, by the accFlag value. Each
 * transAccount variant builds a fresh facade, makes at most one call and returns the facade's
 * Vector unchanged. Codes a variant does not recognise raise UserException(-98, -2024).
 * transAccount and findByConditions use BLPrpJreinsFeeFacade, transAccountCPIn uses the reins-in
 * facade and transAccountClean uses the clean facade. No state is kept between calls, so the
 * methods can be called in any order.
 */
package com.sylarix.reins.payment.ui.control.action;

import com.sylarix.reins.payment.bl.facade.BLPrpJreinsFeeCPReinsInFacade;
import com.sylarix.reins.payment.bl.facade.BLPrpJreinsFeeCleanFacade;
import com.sylarix.reins.payment.bl.facade.BLPrpJreinsFeeFacade;
import com.sylarix.utility.error.UserException;

import java.util.Collection;
import java.util.Vector;

/**
 * 生成财务的凭证信息，进行了账务转换
 *
 */
public class UIPrpJreinsFeeAction {
    public UIPrpJreinsFeeAction() {
    }

    /**
     * 进行账务转换
     *
     * @param iAccBookType 账簿类型
     * @param iAccBookCode 核算规则
     * @param iCenterCode  核算中心
     * @param iBranchCode  机构编码
     * @param iUserCode    用户代码
     * @param iAccType     账务类型
     * @param iAccPeriod   会计区间
     * @param iBusinessNo  业务编号
     * @return
     * @throws com.sylarix.utility.error.UserException
     * @throws java.lang.Exception
     */
    public Vector transAccount(String iAccBookType, String iAccBookCode, String iCenterCode,
                               String iBranchCode, String iUserCode, String iAccType,
                               String iAccPeriod, String iBusinessNo, String cpTreatyNo, String strPayRefDate, String accFlag, String ftType)
            throws UserException, Exception {
        // Starts as an empty Vector, so a code-13 request whose accFlag is neither "1" nor "4"
        // returns an empty Vector rather than null.
        Vector VoucherNoVec = new Vector();
        try {
            //接口核算相关

            BLPrpJreinsFeeFacade blPrpJreinsFeeFacade = new BLPrpJreinsFeeFacade();
            // Codes 01 and 02 make the same facade call with the same arguments. cpTreatyNo,
            // accFlag and ftType are not passed on in either branch.
            if ("01".equals(iAccType)) {//生成临分临分分保业务分入凭证信息
                VoucherNoVec = blPrpJreinsFeeFacade.createTtyBQuarterVoucherInfoYearMonth(iAccBookType,
                        iAccBookCode, iCenterCode, iBranchCode, iUserCode, iAccPeriod,strPayRefDate);
            } else if ("02".equals(iAccType)) {//生成临分临分分保业务分出凭证信息
                VoucherNoVec = blPrpJreinsFeeFacade.createTtyBQuarterVoucherInfoYearMonth(iAccBookType,
                        iAccBookCode, iCenterCode, iBranchCode, iUserCode, iAccPeriod, strPayRefDate);
            } else if ("13".equals(iAccType)) {
                // Within code 13, accFlag "1" selects the estimated-premium voucher method and "4"
                // the actual-premium one. Only the "4" call also receives ftType.
                if ("1".equals(accFlag)) {//生成临分临分分保业务分入预估保费凭证信息
                    VoucherNoVec = blPrpJreinsFeeFacade.createCPTtyYuGuPQuarterVoucherInfo(iAccBookType,
                            iAccBookCode, iCenterCode, iBranchCode, iUserCode, iAccPeriod, cpTreatyNo, accFlag, strPayRefDate);

                } else if ("4".equals(accFlag)) {//生成临分临分分保业务分入实际保费凭证信息
                    VoucherNoVec = blPrpJreinsFeeFacade.createCPTtyBQuarterVoucherInfo(iAccBookType,
                            iAccBookCode, iCenterCode, iBranchCode, iUserCode, iAccPeriod, cpTreatyNo, accFlag, strPayRefDate, ftType);
                }
            } else {
                // Any other code lands here. Because equals is called on the literal, a null
                // iAccType also reaches this branch instead of throwing NullPointerException.
                throw new UserException(-98, -2024, "UIPrpJreinsFeeAction.java");
            }
        } catch (UserException ee) {
            // Both handlers rethrow the caught object itself, so callers see the facade's
            // exception type, codes and message unchanged.
            throw ee; // 抛出异常信息
        } catch (Exception e) {
            throw e; // 抛出异常信息
        }
        // The result is whatever the chosen facade method returned; this method does not inspect
        // or copy it.
        return VoucherNoVec;
    }

    /**
     * 进行账务HYCJ转换
     *
     * @param iAccBookType 账簿类型
     * @param iAccBookCode 核算规则
     * @param iCenterCode  核算中心
     * @param iBranchCode  机构编码
     * @param iUserCode    用户代码
     * @param iAccType     账务类型
     * @param iAccPeriod   会计区间
     * @param iBusinessNo  业务编号
     * @return
     * @throws com.sylarix.utility.error.UserException
     * @throws java.lang.Exception
     */
    public Vector transAccountHYCJ(String iAccBookType, String iAccBookCode, String iCenterCode,
                                   String iBranchCode, String iUserCode, String iAccType,
                                   String iAccPeriod, String iBusinessNo, String cpTreatyNo, String strPayRefDate, String accFlag, String ftType)
            throws UserException, Exception {
        Vector VoucherNoVec = new Vector();
        try {
            BLPrpJreinsFeeFacade blPrpJreinsFeeFacade = new BLPrpJreinsFeeFacade();
            // Only code 01 is accepted on this path. It calls the HYCJ variant of the year-month
            // quarter method with the same seven arguments that transAccount passes for 01.
            if ("01".equals(iAccType)) {//生成临分临分分保业务分入凭证信息
                VoucherNoVec = blPrpJreinsFeeFacade.createTtyBQuarterVoucherInfoYearMonthHYCJ(iAccBookType,
                        iAccBookCode, iCenterCode, iBranchCode, iUserCode, iAccPeriod,strPayRefDate);
            } else {
                // Every other code, including 02 and 13 which transAccount accepts, is rejected
                // with the same UserException.
                throw new UserException(-98, -2024, "UIPrpJreinsFeeAction.java");
            }
        } catch (UserException ee) {
            throw ee; // 抛出异常信息
        } catch (Exception e) {
            throw e; // 抛出异常信息
        }
        return VoucherNoVec;
    }

    /**
     * 进行分入账务转换
     *
     * @param iAccBookType 账簿类型
     * @param iAccBookCode 核算规则
     * @param iCenterCode  核算中心
     * @param iBranchCode  机构编码
     * @param iUserCode    用户代码
     * @param iAccType     账务类型
     * @param iAccPeriod   会计区间
     * @param iBusinessNo  业务编号
     * @return
     * @throws com.sylarix.utility.error.UserException
     * @throws java.lang.Exception
     */
    public Vector transAccountCPIn(String iAccBookType, String iAccBookCode, String iCenterCode,
                                   String iBranchCode, String iUserCode, String iAccType,
                                   String iAccPeriod, String iBusinessNo, String cpTreatyNo, String strPayRefDate, String accFlag, String ftType)
            throws UserException, Exception {
        Vector VoucherNoVec = new Vector();
        try {
            // Uses the reins-in facade instead of BLPrpJreinsFeeFacade, so the same-named code-13
            // methods here run that facade's implementations.
            BLPrpJreinsFeeCPReinsInFacade blPrpJreinsFeeCPReinsInFacade = new BLPrpJreinsFeeCPReinsInFacade();
            if ("13".equals(iAccType)) {
                if ("1".equals(accFlag)) {
                    VoucherNoVec = blPrpJreinsFeeCPReinsInFacade.createCPTtyYuGuPQuarterVoucherInfo(iAccBookType,
                            iAccBookCode, iCenterCode, iBranchCode, iUserCode, iAccPeriod, cpTreatyNo, accFlag, strPayRefDate);
                } else if ("4".equals(accFlag)) {
                    // accFlag "4" is the only branch here that also forwards ftType. Any accFlag
                    // other than "1" or "4" leaves the Vector empty.
                    VoucherNoVec = blPrpJreinsFeeCPReinsInFacade.createCPTtyBQuarterVoucherInfo(iAccBookType,
                            iAccBookCode, iCenterCode, iBranchCode, iUserCode, iAccPeriod, cpTreatyNo, accFlag, strPayRefDate, ftType);
                }
            } else if ("12".equals(iAccType)) {
                // Code 12 is handled only in this method. It forwards accFlag and ftType whatever
                // their values, since no accFlag check applies.
                VoucherNoVec = blPrpJreinsFeeCPReinsInFacade.createTtyBQuarterVoucherInfo(iAccBookType,
                        iAccBookCode, iCenterCode, iBranchCode, iUserCode, iAccPeriod, cpTreatyNo, accFlag, strPayRefDate, ftType);
            } else {
                // Codes other than 12 and 13 are rejected with the same error codes used by the
                // other variants.
                throw new UserException(-98, -2024, "UIPrpJreinsFeeAction.java");
            }
        } catch (UserException ee) {
            throw ee; // 抛出异常信息
        } catch (Exception e) {
            throw e; // 抛出异常信息
        }
        return VoucherNoVec;
    }

    /**
     * 进行账务转换
     *
     * @param iAccBookType 账簿类型
     * @param iAccBookCode 核算规则
     * @param iBranchCode  机构编码
     * @param strYearMonth 批改区间
     * @param iUserCode    用户代码
     * @param iAccPeriod   会计期间
     * @param iBusinessNo  业务编号
     * @param iTreatyNo    合同号
     * @param strPayRefDate 理赔日期
     * @return
     * @throws com.sylarix.utility.error.UserException
     * @throws java.lang.Exception
     */
    public Vector transAccountClean(String iAccBookType, String iAccBookCode,
                                    String iBranchCode, String strYearMonth, String iUserCode,
                                    String iAccType, String iAccPeriod, String iBusinessNo, String iTreatyNo,
                                    String strPayRefDate, String accFlag)
            throws UserException, Exception {
        Vector VoucherNoVec = new Vector();
        try {
            //接口核算相关
            BLPrpJreinsFeeCleanFacade blPrpJreinsFeeCleanFacade = new BLPrpJreinsFeeCleanFacade();
            // Only code 14 is accepted, and the facade takes no centre code. Its argument order
            // differs from this method's: strYearMonth comes before iAccPeriod, and iUserCode
            // comes after iTreatyNo. Keep that order when editing the call.
            if ("14".equals(iAccType)) {
                VoucherNoVec = blPrpJreinsFeeCleanFacade.createTtyBCleanVoucherInfo(iAccBookType,
                        iAccBookCode, iBranchCode, strYearMonth, iAccPeriod, iTreatyNo, iUserCode, strPayRefDate);
            } else {
                throw new UserException(-98, -2024, "UIPrpJreinsFeeAction.java");
            }

        } catch (UserException ee) {
            throw ee; // 抛出异常信息
        } catch (Exception e) {
            throw e; // 抛出异常信息
        }
        return VoucherNoVec;
    }

    /**
     * 接口接口查找方法
     *
     * @param conditions
     * @return
     * @throws java.lang.Exception
     */
    public Collection findByConditions(String conditions)
            throws Exception {
        // The condition string is handed to a new facade exactly as given; no escaping or checking
        // happens here.
        BLPrpJreinsFeeFacade blPrpJreinsFeeFacade = new BLPrpJreinsFeeFacade();
        return blPrpJreinsFeeFacade.findByConditions(conditions);
    }

    /**
     * Empty entry point; running the class does nothing.
     */
    public static void main(String[] args) {
    }
}
