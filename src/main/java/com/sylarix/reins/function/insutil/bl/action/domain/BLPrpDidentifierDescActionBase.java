// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpDidentifierDescActionBase implements java.io.Serializable {
}
