// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpXPcolDto implements java.io.Serializable {
}
