package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/**
 * <p>Title       : REINS</p> 
 * <p>Description : 分保预批单特别约定Dto</p> 
 */
public class FpoClauseDto extends FpoClauseDtoBase implements  Serializable {

}
