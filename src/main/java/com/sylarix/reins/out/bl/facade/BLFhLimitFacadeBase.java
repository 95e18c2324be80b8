package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象FhLimit的Facade的Base类。
 */
public class BLFhLimitFacadeBase {
}
