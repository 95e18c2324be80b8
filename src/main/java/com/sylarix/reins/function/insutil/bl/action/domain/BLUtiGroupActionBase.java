// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLUtiGroupActionBase implements java.io.Serializable {
}
