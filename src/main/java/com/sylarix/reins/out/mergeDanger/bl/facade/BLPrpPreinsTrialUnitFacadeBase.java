package com.sylarix.reins.out.mergeDanger.bl.facade;

/**
 * 业务对象PrpPreinsTrialUnit的Facade的Base类。
 */
public class BLPrpPreinsTrialUnitFacadeBase {
}
