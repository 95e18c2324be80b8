package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象FeoAcceptEnquiry的Facade的Base类。
 */
public class BLFeoAcceptEnquiryFacadeBase {
}
