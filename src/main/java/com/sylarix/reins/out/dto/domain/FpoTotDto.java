/*
 * An empty subclass that exposes every FpoTotDtoBase property unchanged under its own type.
 */
package com.sylarix.reins.out.dto.domain;

public class FpoTotDto extends FpoTotDtoBase implements java.io.Serializable{

}
