// Stands in for the ciplatform system: translation of kind codes between the reins and platform codings.
package com.sylarix.ciplatform.util;

import com.sylarix.platform.resource.dtofactory.TableAccess;

/**
 * Each direction reads the code pairs of its code type from PrpDcode (CodeCode: the code to
 * translate, NewCodeCode: its translation). A code without a pair is returned unchanged.
 */
public enum CodeTransfer {
    /** reins kind code to platform kind code */
    FGKindKodeIn("FGKindCodeIn"),
    /** platform kind code to reins kind code */
    FGKindKodeOut("FGKindCodeOut");

    private final String codeType;

    CodeTransfer(String codeType) {
        this.codeType = codeType;
    }

    public String covrentPlatFormCode(String code) {
        if (code == null) {
            return null;
        }
        String translated;
        try {
            translated = (String) TableAccess.inTransaction(db -> TableAccess.value(db,
                    "select NewCodeCode from PrpDcode where CodeType = ? and CodeCode = ?", codeType, code));
        } catch (Exception e) {
            throw new IllegalStateException("code translation " + codeType + "/" + code + ": " + e.getMessage(), e);
        }
        return translated == null || translated.length() == 0 ? code : translated;
    }
}
