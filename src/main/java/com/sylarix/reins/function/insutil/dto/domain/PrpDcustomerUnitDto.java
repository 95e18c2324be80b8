// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpDcustomerUnitDto implements java.io.Serializable {
}
