/*
 * Looks up one currency row by its currency code through a primary-key find command, and returns
 * either the whole DTO or only its Chinese name.
 */
package com.sylarix.reins.function.insutil.ui.control.action;

import com.sylarix.reins.function.insutil.dto.domain.PrpDcurrencyDto;
import com.sylarix.reins.function.insutil.ui.model.PrpDcurrencyFindByPrimaryKeyCommand;

/**
 * 功能：币种表查询操作接口类
 * 模块：分出业务查询
 */
public class UIPrpDCurrencyAction {

    /**
     * PrpDCurrency单条信息的查询
     */
    public PrpDcurrencyDto findByConditions(String currencyCode) throws Exception{
        PrpDcurrencyFindByPrimaryKeyCommand prpDCurrencyFindByPrimaryKeyCommand =
            new PrpDcurrencyFindByPrimaryKeyCommand(currencyCode);
        // The command result is cast, so a result that is not a PrpDcurrencyDto would throw
        // ClassCastException here.
        return ((PrpDcurrencyDto)prpDCurrencyFindByPrimaryKeyCommand.execute());
    }

    public String  transCodeToName(String currencyCode) throws Exception{      
        String currencyName = "";
        PrpDcurrencyFindByPrimaryKeyCommand prpDCurrencyFindByPrimaryKeyCommand =new PrpDcurrencyFindByPrimaryKeyCommand(currencyCode);
        PrpDcurrencyDto prpDcurrencyDto = (PrpDcurrencyDto)prpDCurrencyFindByPrimaryKeyCommand.execute();
        // When the command finds no DTO, the empty string set above is returned instead of null;
        // otherwise the result is whatever getCurrencyCName gives.
        if (prpDcurrencyDto != null){
            currencyName = prpDcurrencyDto.getCurrencyCName();
        }
        return currencyName;
    }
}
