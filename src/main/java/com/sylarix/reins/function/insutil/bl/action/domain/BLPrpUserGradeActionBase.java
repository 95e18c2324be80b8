// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpUserGradeActionBase implements java.io.Serializable {
}
