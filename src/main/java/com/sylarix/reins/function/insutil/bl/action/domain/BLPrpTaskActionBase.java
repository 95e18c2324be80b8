// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpTaskActionBase implements java.io.Serializable {
}
