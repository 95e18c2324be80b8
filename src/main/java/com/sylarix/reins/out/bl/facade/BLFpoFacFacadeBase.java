package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象FpoFac的Facade的Base类。
 */
public class BLFpoFacFacadeBase {
}
