// SKELETON
package com.sylarix.reins.common.bl.facade;

public class BLFhRiskCategoryFacade implements java.io.Serializable {
}
