package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象FpoShare的Facade的Base类。
 */
public class BLFpoShareFacadeBase {
}
