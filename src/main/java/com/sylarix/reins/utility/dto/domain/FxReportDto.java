package com.sylarix.reins.utility.dto.domain;

import java.io.Serializable;


/**
 * Concrete type for FxReportDtoBase, adding no fields or behaviour.
 */
public class FxReportDto extends FxReportDtoBase implements Serializable{

}
