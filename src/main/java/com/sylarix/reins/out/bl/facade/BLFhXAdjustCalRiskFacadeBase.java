package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象FhXAdjustCalRisk的Facade的Base类。
 */
public class BLFhXAdjustCalRiskFacadeBase {
}
