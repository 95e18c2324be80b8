// SKELETON
package com.sylarix.reins.workflow.bl.facade;

public class BLSwfLogReinsFacade implements java.io.Serializable {
}
