// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpDdeductcondDto implements java.io.Serializable {
}
