package com.sylarix.reins.utility.dto.domain;

import java.io.Serializable;


/**
 * Concrete type for FxQryJoinDtoBase, adding no fields or behaviour.
 */
public class FxQryJoinDto extends FxQryJoinDtoBase implements Serializable{
}
