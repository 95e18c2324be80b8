// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpDcustomerUnitActionBase implements java.io.Serializable {
}
