package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象FhTreatyCleanDate的Facade的Base类。
 */
public class BLFhTreatyCleanDateFacadeBase {
}
