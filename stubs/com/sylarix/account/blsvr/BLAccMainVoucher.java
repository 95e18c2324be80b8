// Stands in for the account system (voucher API): the voucher head (AccMainVoucherSchema) of a voucher being built.
package com.sylarix.account.blsvr;

import com.sylarix.account.schema.AccMainVoucherSchema;

import java.util.ArrayList;
import java.util.List;

public class BLAccMainVoucher {
    private List rows = new ArrayList();

    /** Adds a head; a voucher has one, the first. */
    public void setArr(AccMainVoucherSchema schema) {
        rows.add(schema);
    }

    public AccMainVoucherSchema getArr(int index) {
        return (AccMainVoucherSchema) rows.get(index);
    }

    public int getSize() {
        return rows.size();
    }
}
