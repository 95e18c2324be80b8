// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpDshipDto implements java.io.Serializable {
}
