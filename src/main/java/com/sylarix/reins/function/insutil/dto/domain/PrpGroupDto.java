// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpGroupDto implements java.io.Serializable {
}
