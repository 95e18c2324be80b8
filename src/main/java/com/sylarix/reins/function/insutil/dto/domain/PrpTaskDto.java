/*
 * Declares no data fields; an instance holds only its serialization version id.
 */
package com.sylarix.reins.function.insutil.dto.domain;

import java.io.Serializable;

/**
 * PrpTask表的数据传输对象
 */
public class PrpTaskDto implements Serializable {
    private static final long serialVersionUID = 1L;
}
