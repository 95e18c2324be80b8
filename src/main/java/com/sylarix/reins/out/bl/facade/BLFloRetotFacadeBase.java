package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象FloRetot的Facade的Base类。
 */
public class BLFloRetotFacadeBase {
}
