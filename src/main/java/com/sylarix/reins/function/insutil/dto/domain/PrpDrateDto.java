// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpDrateDto implements java.io.Serializable {
}
