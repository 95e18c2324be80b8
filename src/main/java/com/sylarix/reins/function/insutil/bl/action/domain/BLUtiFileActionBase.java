// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLUtiFileActionBase implements java.io.Serializable {
}
