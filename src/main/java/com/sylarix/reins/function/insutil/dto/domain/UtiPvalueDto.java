/*
 * Carries no data fields; only the serialization version id is declared.
 */
package com.sylarix.reins.function.insutil.dto.domain;

import java.io.Serializable;

/**
 * UtiPvalue表的数据传输对象
 */
public class UtiPvalueDto implements Serializable {
    private static final long serialVersionUID = 1L;
}
