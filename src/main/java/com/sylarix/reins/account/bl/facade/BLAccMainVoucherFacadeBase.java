/*
 * Declares an empty public base class that holds no state and has only a no-argument constructor.
 */
package com.sylarix.reins.account.bl.facade;

/**
 * AccMainVoucher凭证主表的业务处理基类
 */
public class BLAccMainVoucherFacadeBase {
    public BLAccMainVoucherFacadeBase() {
    }
}
