// SKELETON
package com.sylarix.reins.function.insutil.bl.action.custom;

public class BLPubRateAction implements java.io.Serializable {
}
