// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpDcodeRiskDto implements java.io.Serializable {
}
