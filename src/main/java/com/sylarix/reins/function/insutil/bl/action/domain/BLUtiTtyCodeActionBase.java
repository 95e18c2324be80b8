// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLUtiTtyCodeActionBase implements java.io.Serializable {
}
