// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpDagentComActionBase implements java.io.Serializable {
}
