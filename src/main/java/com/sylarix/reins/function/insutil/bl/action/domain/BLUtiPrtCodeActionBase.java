// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLUtiPrtCodeActionBase implements java.io.Serializable {
}
