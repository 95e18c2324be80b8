package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象FcoFac的Facade的Base类。
 */
public class BLFcoFacFacadeBase {
}
