// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpIDtypeActionBase implements java.io.Serializable {
}
