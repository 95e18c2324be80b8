package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象FhXComRatio的Facade的Base类。
 */
public class BLFhXComRatioFacadeBase {
}
