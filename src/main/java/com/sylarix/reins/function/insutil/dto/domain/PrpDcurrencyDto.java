// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpDcurrencyDto implements java.io.Serializable {
}
