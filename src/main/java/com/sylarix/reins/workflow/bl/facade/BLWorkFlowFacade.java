// SKELETON
package com.sylarix.reins.workflow.bl.facade;

public class BLWorkFlowFacade implements java.io.Serializable {
}
