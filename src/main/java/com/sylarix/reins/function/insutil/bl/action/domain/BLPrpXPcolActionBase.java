// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpXPcolActionBase implements java.io.Serializable {
}
