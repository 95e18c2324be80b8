package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象FpoRecoins的Facade的Base类。
 */
public class BLFpoRecoinsFacadeBase {
}
