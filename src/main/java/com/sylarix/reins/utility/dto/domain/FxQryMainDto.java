package com.sylarix.reins.utility.dto.domain;

import java.io.Serializable;


/**
 * Concrete type for FxQryMainDtoBase, adding no fields or behaviour.
 */
public class FxQryMainDto extends FxQryMainDtoBase implements Serializable{
}
