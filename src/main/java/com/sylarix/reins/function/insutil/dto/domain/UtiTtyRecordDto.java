// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class UtiTtyRecordDto implements java.io.Serializable {
}
