package com.sylarix.reins.utility.dto.domain;

import java.io.Serializable;


/**
 * Concrete type for FxQryColDtoBase, adding no fields or behaviour.
 */
public class FxQryColDto extends FxQryColDtoBase implements Serializable{
}
