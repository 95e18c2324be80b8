// SKELETON
package com.sylarix.reins.common.bl.facade;

public class BLFhRiskConfigFacadeBase implements java.io.Serializable {
}
