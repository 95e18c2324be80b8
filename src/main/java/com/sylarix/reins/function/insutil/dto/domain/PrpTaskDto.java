// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpTaskDto implements java.io.Serializable {
}
