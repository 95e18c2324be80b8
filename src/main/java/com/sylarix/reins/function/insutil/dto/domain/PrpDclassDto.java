// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpDclassDto implements java.io.Serializable {
}
