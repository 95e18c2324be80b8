package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象FcoAbstract的Facade的Base类。
 */
public class BLFcoAbstractFacadeBase {
}
