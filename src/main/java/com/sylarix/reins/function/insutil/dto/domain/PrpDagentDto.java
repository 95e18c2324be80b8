// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpDagentDto implements java.io.Serializable {
}
