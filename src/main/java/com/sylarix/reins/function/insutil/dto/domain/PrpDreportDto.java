// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpDreportDto implements java.io.Serializable {
}
