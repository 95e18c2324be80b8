// SKELETON
package com.sylarix.reins.workflow.bl.facade;

public class BLSwfLogReinsStoreFacadeBase implements java.io.Serializable {
}
