package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象FhMaterial的Facade的Base类。
 */
public class BLFhMaterialFacadeBase {
}
