// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpUserGradeDto implements java.io.Serializable {
}
