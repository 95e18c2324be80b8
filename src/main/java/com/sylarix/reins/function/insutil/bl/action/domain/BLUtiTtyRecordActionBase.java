// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLUtiTtyRecordActionBase implements java.io.Serializable {
}
