package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象FloShare的Facade的Base类。
 */
public class BLFloShareFacadeBase {
}
