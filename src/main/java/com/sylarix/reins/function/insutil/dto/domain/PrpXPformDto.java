// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpXPformDto implements java.io.Serializable {
}
