// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpIDcodeDto implements java.io.Serializable {
}
