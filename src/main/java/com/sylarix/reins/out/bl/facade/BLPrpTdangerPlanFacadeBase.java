package com.sylarix.reins.out.bl.facade;

/**
 * 业务对象PrpTdangerPlan的Facade的Base类。
 */
public class BLPrpTdangerPlanFacadeBase {
}
