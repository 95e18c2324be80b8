// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class UtiPrtRecordDto implements java.io.Serializable {
}
