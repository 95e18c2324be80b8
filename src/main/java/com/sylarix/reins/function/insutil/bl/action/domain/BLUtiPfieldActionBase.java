// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLUtiPfieldActionBase implements java.io.Serializable {
}
