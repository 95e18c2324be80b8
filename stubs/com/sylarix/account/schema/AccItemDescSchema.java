// Stands in for the account system (voucher API): a row of the item mapping table AccItemDesc.
package com.sylarix.account.schema;

import java.io.Serializable;

public class AccItemDescSchema implements Serializable {
    private String colCode = "";
    private String colValue = "";
    private String itemCode = "";

    public String getColCode() { return colCode; }
    public void setColCode(String colCode) { this.colCode = colCode; }
    public String getColValue() { return colValue; }
    public void setColValue(String colValue) { this.colValue = colValue; }
    public String getItemCode() { return itemCode; }
    public void setItemCode(String itemCode) { this.itemCode = itemCode; }
}
