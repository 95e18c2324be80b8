// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpDrateActionBase implements java.io.Serializable {
}
