// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLUtiPrtParActionBase implements java.io.Serializable {
}
