// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpDrationActionBase implements java.io.Serializable {
}
