// Stands in for the function system (insutil code tables): a company row (only instantiated by the callers).
package com.sylarix.function.insutil.dto.domain;

public class PrpDcompanyDto implements java.io.Serializable {
}
