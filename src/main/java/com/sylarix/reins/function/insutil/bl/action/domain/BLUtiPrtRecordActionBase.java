// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLUtiPrtRecordActionBase implements java.io.Serializable {
}
