// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpDidentifierActionBase implements java.io.Serializable {
}
