// Stands in for the account system (voucher API): AccBankAccountSchema.
package com.sylarix.account.schema;

import java.io.Serializable;

public class AccBankAccountSchema implements Serializable {
    private String itemCode = "";

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }
}
