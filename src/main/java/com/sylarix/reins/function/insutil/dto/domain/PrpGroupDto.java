/*
 * Carries no data fields; only the serialization version id is declared.
 */
package com.sylarix.reins.function.insutil.dto.domain;

import java.io.Serializable;

/**
 * PrpGroup表的数据传输对象
 */
public class PrpGroupDto implements Serializable {
    private static final long serialVersionUID = 1L;
}
