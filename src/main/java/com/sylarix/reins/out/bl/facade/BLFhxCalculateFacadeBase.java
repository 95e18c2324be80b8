package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象FhxCalculate的Facade的Base类。
 */
public class BLFhxCalculateFacadeBase {
}
