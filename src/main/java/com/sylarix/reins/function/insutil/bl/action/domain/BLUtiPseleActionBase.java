// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLUtiPseleActionBase implements java.io.Serializable {
}
