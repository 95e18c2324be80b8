// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpGrantDto implements java.io.Serializable {
}
