package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象FhXReinstTimes的Facade的Base类。
 */
public class BLFhXReinstTimesFacadeBase {
}
