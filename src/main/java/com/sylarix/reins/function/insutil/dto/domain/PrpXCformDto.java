// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpXCformDto implements java.io.Serializable {
}
