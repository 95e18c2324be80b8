// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpDrateCondActionBase implements java.io.Serializable {
}
