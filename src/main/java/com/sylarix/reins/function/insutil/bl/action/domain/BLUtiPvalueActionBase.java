// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLUtiPvalueActionBase implements java.io.Serializable {
}
