package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/********************************************************
* FormName：ֱձʵDTO
********************************************************/
public class FcoClauseDto extends FcoClauseDtoBase implements Serializable
{

}
