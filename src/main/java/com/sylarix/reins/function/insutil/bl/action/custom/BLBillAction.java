// SKELETON
package com.sylarix.reins.function.insutil.bl.action.custom;

public class BLBillAction implements java.io.Serializable {
}
