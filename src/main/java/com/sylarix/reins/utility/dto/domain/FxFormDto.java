/*
 * Concrete type for FxFormDtoBase, adding no fields or behaviour.
 */
package com.sylarix.reins.utility.dto.domain;

import java.io.Serializable;


public class FxFormDto extends FxFormDtoBase implements Serializable{

}
