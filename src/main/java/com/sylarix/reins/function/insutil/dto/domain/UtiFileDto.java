/*
 * Carries no data fields; only the serialization version id is declared.
 */
package com.sylarix.reins.function.insutil.dto.domain;

import java.io.Serializable;

/**
 * UtiFile表的数据传输对象
 */
public class UtiFileDto implements Serializable {
    private static final long serialVersionUID = 1L;
}
