/*
 * Declares no fields or methods, so every instance carries no state.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;

/**
 * 标的币别类型。
 */
public class PrpCurrencyType implements Serializable {

    private static final long serialVersionUID = 1L;
}
