// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpXCformActionBase implements java.io.Serializable {
}
