// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class UtiTtyCodeDto implements java.io.Serializable {
}
