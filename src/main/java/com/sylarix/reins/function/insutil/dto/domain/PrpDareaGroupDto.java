// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpDareaGroupDto implements java.io.Serializable {
}
