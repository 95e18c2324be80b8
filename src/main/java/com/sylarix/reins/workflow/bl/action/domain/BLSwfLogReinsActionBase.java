// SKELETON
package com.sylarix.reins.workflow.bl.action.domain;

public class BLSwfLogReinsActionBase implements java.io.Serializable {
}
