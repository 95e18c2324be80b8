// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLUtiPrtFormActionBase implements java.io.Serializable {
}
