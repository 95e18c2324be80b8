// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpDfieldExtDto implements java.io.Serializable {
}
