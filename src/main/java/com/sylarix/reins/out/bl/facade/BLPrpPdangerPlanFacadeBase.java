package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象PrpPdangerPlan的Facade的Base类。
 */
public class BLPrpPdangerPlanFacadeBase {
}
