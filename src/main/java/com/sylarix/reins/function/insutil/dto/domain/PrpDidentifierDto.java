// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpDidentifierDto implements java.io.Serializable {
}
