package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象FcoRecoins的Facade的Base类。
 */
public class BLFcoRecoinsFacadeBase {
}
