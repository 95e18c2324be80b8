/*
 * Declares only serialVersionUID; all fields and accessors are inherited from PrpReinsNotionDto.
 */
package com.sylarix.reins.reinsin.dto.domain;

import com.sylarix.reins.in.dto.domain.PrpReinsNotionDto;

import java.io.Serializable;

/**
 * ReinsinWflog表的一条工作流日志，属性与分入核销意见PrpReinsNotionDto相同
 */
public class ReinsinWflogDto extends PrpReinsNotionDto implements Serializable {

    private static final long serialVersionUID = 1L;
}
