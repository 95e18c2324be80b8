package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象FhXAdjustCal的Facade的Base类。
 */
public class BLFhXAdjustCalFacadeBase {
}
