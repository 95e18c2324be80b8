// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpDcustomerIdvActionBase implements java.io.Serializable {
}
