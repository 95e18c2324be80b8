// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLUtiPlstActionBase implements java.io.Serializable {
}
