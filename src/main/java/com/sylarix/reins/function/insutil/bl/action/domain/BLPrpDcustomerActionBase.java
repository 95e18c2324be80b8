// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpDcustomerActionBase implements java.io.Serializable {
}
