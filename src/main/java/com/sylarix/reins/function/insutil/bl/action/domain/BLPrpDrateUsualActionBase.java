// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpDrateUsualActionBase implements java.io.Serializable {
}
