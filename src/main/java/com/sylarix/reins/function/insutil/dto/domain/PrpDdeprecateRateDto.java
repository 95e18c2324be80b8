// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpDdeprecateRateDto implements java.io.Serializable {
}
