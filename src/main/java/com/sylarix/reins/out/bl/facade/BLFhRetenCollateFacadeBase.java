package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象FhRetenCollate的Facade的Base类。
 */
public class BLFhRetenCollateFacadeBase {
}
