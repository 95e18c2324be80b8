package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象FeoAcceptDangerUnit的Facade的Base类。
 */
public class BLFeoAcceptDangerUnitFacadeBase {
}
