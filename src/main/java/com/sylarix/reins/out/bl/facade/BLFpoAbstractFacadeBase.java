package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象FpoAbstract的Facade的Base类。
 */
public class BLFpoAbstractFacadeBase {
}
