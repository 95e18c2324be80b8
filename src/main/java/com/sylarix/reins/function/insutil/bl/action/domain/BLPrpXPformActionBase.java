// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpXPformActionBase implements java.io.Serializable {
}
