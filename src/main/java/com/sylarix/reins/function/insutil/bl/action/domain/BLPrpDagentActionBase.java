// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpDagentActionBase implements java.io.Serializable {
}
