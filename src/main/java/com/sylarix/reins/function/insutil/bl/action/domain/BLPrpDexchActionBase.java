// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpDexchActionBase implements java.io.Serializable {
}
