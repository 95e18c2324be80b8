// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpDcodeDto implements java.io.Serializable {
}
