package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象FloAbstract的Facade的Base类。
 */
public class BLFloAbstractFacadeBase {
}
