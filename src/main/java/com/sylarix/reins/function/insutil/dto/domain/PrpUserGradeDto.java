/*
 * Declares no data fields, so instances serialize with nothing but the class.
 */
package com.sylarix.reins.function.insutil.dto.domain;

import java.io.Serializable;

/**
 * PrpUserGrade表的数据传输对象
 */
public class PrpUserGradeDto implements Serializable {
    private static final long serialVersionUID = 1L;
}
