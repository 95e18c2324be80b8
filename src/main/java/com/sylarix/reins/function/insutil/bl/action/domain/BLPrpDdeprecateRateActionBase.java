// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpDdeprecateRateActionBase implements java.io.Serializable {
}
