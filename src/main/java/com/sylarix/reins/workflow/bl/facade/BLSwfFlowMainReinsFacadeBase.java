// SKELETON
package com.sylarix.reins.workflow.bl.facade;

public class BLSwfFlowMainReinsFacadeBase implements java.io.Serializable {
}
