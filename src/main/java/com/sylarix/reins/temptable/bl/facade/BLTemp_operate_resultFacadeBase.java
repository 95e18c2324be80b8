// SKELETON
package com.sylarix.reins.temptable.bl.facade;

public class BLTemp_operate_resultFacadeBase implements java.io.Serializable {
}
