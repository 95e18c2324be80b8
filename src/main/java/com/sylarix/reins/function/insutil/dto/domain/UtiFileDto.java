// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class UtiFileDto implements java.io.Serializable {
}
