// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpDitemActionBase implements java.io.Serializable {
}
