package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象FloReitem的Facade的Base类。
 */
public class BLFloReitemFacadeBase {
}
