// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpGrantActionBase implements java.io.Serializable {
}
