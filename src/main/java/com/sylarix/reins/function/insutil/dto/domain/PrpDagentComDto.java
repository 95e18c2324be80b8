// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpDagentComDto implements java.io.Serializable {
}
