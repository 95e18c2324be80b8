/*
 * Each origin row comes from Evaluate, which copies a ceded row and files it under a policy number
 * the caller picks, so one policy's ceded rows can be kept as the origin of another. setArr
 * collects those rows and save inserts them in order. cancel deletes by policy number through
 * DBPrpCreinsCededOrigin, and getData replaces the held list.
 */
package com.sylarix.reins.in.blsvr.cb;

import com.sylarix.reins.in.dbsvr.cb.DBPrpCreinsCededOrigin;
import com.sylarix.reins.in.schema.PrpCreinsCededOriginSchema;
import com.sylarix.reins.in.schema.PrpCreinsCededSchema;
import com.sylarix.utility.database.DbPool;

import java.util.Vector;

/**
 * Holds the origin copies of a policy's ceded reinsurance rows (prpcreinscededoriginreinsin) in
 * memory, reads them by policy number, and deletes or inserts them on a given connection.
 */
public class BLPrpCreinsCededOrigin {
    private Vector schemas = new Vector();

    public BLPrpCreinsCededOrigin() {
    }

    public void setArr(PrpCreinsCededOriginSchema iPrpCreinsCededOriginSchema) throws Exception {
        schemas.add(iPrpCreinsCededOriginSchema);
    }

    public int getSize() throws Exception {
        return schemas.size();
    }

    /**
     * Builds the origin copy of a ceded row; every field is copied and the policy number is set
     * to iPolicyNo.
     */
    public PrpCreinsCededOriginSchema Evaluate(PrpCreinsCededSchema iPrpCreinsCededSchema, String iPolicyNo) throws Exception {
        PrpCreinsCededOriginSchema prpCreinsCededOriginSchema = new PrpCreinsCededOriginSchema();
        prpCreinsCededOriginSchema.setSchema(iPrpCreinsCededSchema);
        // Set after setSchema, so the caller's number wins over the one copied from the ceded row.
        prpCreinsCededOriginSchema.setPolicyNo(iPolicyNo);
        return prpCreinsCededOriginSchema;
    }

    public void save(DbPool dbpool) throws Exception {
        DBPrpCreinsCededOrigin dbPrpCreinsCededOrigin = new DBPrpCreinsCededOrigin();
        for (int i = 0; i < schemas.size(); i++) {
            // Each held row is cast to PrpCreinsCededSchema before setSchema loads it into the one
            // reused DB object.
            dbPrpCreinsCededOrigin.setSchema((PrpCreinsCededSchema) schemas.get(i));
            dbPrpCreinsCededOrigin.insert(dbpool);
        }
    }

    public void cancel(DbPool dbpool, String iPolicyNo) throws Exception {
        // Unlike getData, the delete statement is built inside DBPrpCreinsCededOrigin; only the
        // policy number is passed.
        new DBPrpCreinsCededOrigin().delete(dbpool, iPolicyNo);
    }

    public void getData(DbPool dbpool, String iPolicyNo) throws Exception {
        // Single quotes are doubled, and String.valueOf turns a null number into the text null.
        schemas = new DBPrpCreinsCededOrigin().findByConditions(dbpool,
                " SELECT * FROM prpcreinscededoriginreinsin WHERE PolicyNo= '" + String.valueOf(iPolicyNo).replace("'", "''") + "'");
    }
}
