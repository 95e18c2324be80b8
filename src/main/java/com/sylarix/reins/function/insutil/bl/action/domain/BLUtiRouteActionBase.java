// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLUtiRouteActionBase implements java.io.Serializable {
}
