// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpDprofitDto implements java.io.Serializable {
}
