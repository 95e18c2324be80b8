// SKELETON
package com.sylarix.reins.function.insutil.bl.facade;

public class BLBillFacade implements java.io.Serializable {
}
