/*
 * Endorsement text is built by generateHead, any number of setEndorseText calls, then
 * generateTail. Each call adds one line and returns the next line number for the caller to pass
 * on. The first head row of the BLEndorse must be set before any text is added. save writes the
 * lines with one prepared insert, cancel deletes all lines of an endorsement, and getData reads
 * them back in line order.
 */
package com.sylarix.reins.in.blsvr.pg;

import com.sylarix.reins.in.schema.PrpPheadSchema;
import com.sylarix.reins.in.schema.PrpPtextSchema;
import com.sylarix.utility.database.DbPool;

import java.sql.ResultSet;
import java.util.Vector;

/**
 * Holds the text lines of one inward endorsement (PrpPtextReinsIn) in memory. Lines are stored in
 * the order they were added; save numbers them from 1 in that order.
 */
public class BLPrpPtext {
    private Vector schemas = new Vector();

    public BLPrpPtext() {
    }

    public void setArr(PrpPtextSchema iPrpPtextSchema) throws Exception {
        schemas.add(iPrpPtextSchema);
    }

    /**
     * Adds one text line to the endorsement, under the endorsement and policy numbers of its first
     * head row. With iNewLine the line ends with a line break. Returns the next line number.
     */
    public int setEndorseText(BLEndorse blEndorse, String iText, int iLineNo, boolean iNewLine) throws Exception {
        PrpPheadSchema prpPheadSchema = blEndorse.getBlPrpPhead().getArr(0);
        PrpPtextSchema prpPtextSchema = new PrpPtextSchema();
        prpPtextSchema.setEndorseNo(prpPheadSchema.getEndorseNo());
        prpPtextSchema.setPolicyNo(prpPheadSchema.getPolicyNo());
        // The break is CR LF. Without iNewLine the text is stored exactly as given, with no break
        // of its own.
        prpPtextSchema.setEndorseText(iNewLine ? iText + "\r\n" : iText);
        prpPtextSchema.setFlag("");
        blEndorse.getBLPrpPtext().setArr(prpPtextSchema);
        // iLineNo is not stored, because save numbers lines by position instead. For example,
        // generateHead with 0 returns 1, and the tail then gets 1 and returns 2.
        return iLineNo + 1;
    }

    /**
     * 批文表头：写明保单号和批改生效日期。
     */
    public int generateHead(BLEndorse blEndorse, int iLineNo) throws Exception {
        PrpPheadSchema prpPheadSchema = blEndorse.getBlPrpPhead().getArr(0);
        String strText = "    兹经被保险人申请，本公司同意自" + prpPheadSchema.getValidDate()
                + "起，对第" + prpPheadSchema.getPolicyNo() + "号保单作如下批改：";
        return setEndorseText(blEndorse, strText, iLineNo, true);
    }

    /**
     * 批文结尾。
     */
    public int generateTail(BLEndorse blEndorse, int iLineNo) throws Exception {
        // The leading CR LF leaves a blank line before the closing sentence, and iNewLine adds
        // another break after it.
        return setEndorseText(blEndorse, "\r\n    除本批单所列变更外，其他条件不变。", iLineNo, true);
    }

    public void save(DbPool dbpool) throws Exception {
        dbpool.prepareStatement("INSERT INTO PrpPtextReinsIn (EndorseNo, PolicyNo, LineNo, EndorseText, Flag) VALUES (?,?,?,?,?)");
        try {
            for (int i = 0; i < schemas.size(); i++) {
                PrpPtextSchema prpPtextSchema = (PrpPtextSchema) schemas.get(i);
                dbpool.setString(1, prpPtextSchema.getEndorseNo());
                dbpool.setString(2, prpPtextSchema.getPolicyNo());
                // LineNo is the position plus one, so three held lines are numbered 1, 2 and 3,
                // whatever numbers were returned when they were added.
                dbpool.setInt(3, i + 1);
                dbpool.setString(4, prpPtextSchema.getEndorseText());
                dbpool.setString(5, prpPtextSchema.getFlag());
                // One prepared statement serves every row, and only the parameters change between
                // executions; finally closes it even if an insert fails.
                dbpool.executePreparedUpdate();
            }
        } finally {
            dbpool.closePreparedStatement();
        }
    }

    public void cancel(DbPool dbpool, String iEndorseNo) throws Exception {
        // Removes every line of the endorsement; save only inserts, so call this first when
        // rewriting the text.
        dbpool.prepareStatement("DELETE FROM PrpPtextReinsIn WHERE EndorseNo = ?");
        try {
            dbpool.setString(1, iEndorseNo);
            dbpool.executePreparedUpdate();
        } finally {
            dbpool.closePreparedStatement();
        }
    }

    public void getData(DbPool dbpool, String iEndorseNo) throws Exception {
        schemas = new Vector();
        // ORDER BY LineNo brings the lines back in saved order, so a later save numbers them the
        // same way. EndorseNo is not selected but taken from the argument.
        dbpool.prepareStatement("SELECT PolicyNo, EndorseText, Flag FROM PrpPtextReinsIn WHERE EndorseNo = ? ORDER BY LineNo");
        try {
            dbpool.setString(1, iEndorseNo);
            ResultSet resultSet = dbpool.executePreparedQuery();
            while (resultSet.next()) {
                PrpPtextSchema prpPtextSchema = new PrpPtextSchema();
                prpPtextSchema.setEndorseNo(iEndorseNo);
                prpPtextSchema.setPolicyNo(resultSet.getString(1));
                prpPtextSchema.setEndorseText(resultSet.getString(2));
                prpPtextSchema.setFlag(resultSet.getString(3));
                schemas.add(prpPtextSchema);
            }
            resultSet.close();
        } finally {
            dbpool.closePreparedStatement();
        }
    }
}
