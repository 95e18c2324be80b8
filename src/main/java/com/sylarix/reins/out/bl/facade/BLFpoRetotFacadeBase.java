package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象FpoRetot的Facade的Base类。
 */
public class BLFpoRetotFacadeBase {
}
