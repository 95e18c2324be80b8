// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class UtiRouteDto implements java.io.Serializable {
}
