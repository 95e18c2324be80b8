// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpDportActionBase implements java.io.Serializable {
}
