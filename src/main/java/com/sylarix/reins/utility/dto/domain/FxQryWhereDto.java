package com.sylarix.reins.utility.dto.domain;

import java.io.Serializable;


/**
 * Concrete type for FxQryWhereDtoBase, adding no fields or behaviour.
 */
public class FxQryWhereDto extends FxQryWhereDtoBase implements Serializable{
}
