// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpDrateLoanDto implements java.io.Serializable {
}
