// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpDcustomerIdvDto implements java.io.Serializable {
}
