package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象FcoShare的Facade的Base类。
 */
public class BLFcoShareFacadeBase {
}
