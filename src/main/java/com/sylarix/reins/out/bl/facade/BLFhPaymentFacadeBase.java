package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象FhPayment的Facade的Base类。
 */
public class BLFhPaymentFacadeBase {
}
