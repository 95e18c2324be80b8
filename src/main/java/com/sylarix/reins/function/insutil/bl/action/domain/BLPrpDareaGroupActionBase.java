// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpDareaGroupActionBase implements java.io.Serializable {
}
