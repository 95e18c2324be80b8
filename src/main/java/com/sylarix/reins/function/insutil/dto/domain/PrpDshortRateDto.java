// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpDshortRateDto implements java.io.Serializable {
}
