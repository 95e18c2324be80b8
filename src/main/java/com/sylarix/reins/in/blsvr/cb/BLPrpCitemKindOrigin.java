/*
 * One Vector of schemas is the only state. evaluate builds an origin row from an item kind row and
 * setArr collects it. save inserts every held row, cancel deletes by policy number, and getData
 * replaces the held list with whatever the table returns. save only inserts, so replacing a stored
 * set means calling cancel and then save on the same connection.
 */
package com.sylarix.reins.in.blsvr.cb;

import com.sylarix.reins.in.dbsvr.cb.DBPrpCitemKindOrigin;
import com.sylarix.reins.in.schema.PrpCitemKindOriginSchema;
import com.sylarix.reins.in.schema.PrpCitemKindSchema;
import com.sylarix.utility.database.DbPool;

import java.util.Vector;

/**
 * Holds the origin copies of a policy's item kinds (prpcitemkindoriginreinsin) in memory, reads
 * them by policy number, and deletes or inserts them on a given connection.
 */
public class BLPrpCitemKindOrigin {
    private Vector schemas = new Vector();

    public BLPrpCitemKindOrigin() {
    }

    public void setArr(PrpCitemKindOriginSchema iPrpCitemKindOriginSchema) throws Exception {
        schemas.add(iPrpCitemKindOriginSchema);
    }

    public int getSize() throws Exception {
        return schemas.size();
    }

    /**
     * Builds the origin copy of an item kind row; every field is copied.
     */
    public PrpCitemKindOriginSchema evaluate(PrpCitemKindSchema iPrpCitemKindSchema) throws Exception {
        PrpCitemKindOriginSchema prpCitemKindOriginSchema = new PrpCitemKindOriginSchema();
        prpCitemKindOriginSchema.setSchema(iPrpCitemKindSchema);
        return prpCitemKindOriginSchema;
    }

    public void save(DbPool dbpool) throws Exception {
        DBPrpCitemKindOrigin dbPrpCitemKindOrigin = new DBPrpCitemKindOrigin();
        // Rows are inserted in the order they were added, reusing one DB object whose fields
        // setSchema refills for each row.
        for (int i = 0; i < schemas.size(); i++) {
            dbPrpCitemKindOrigin.setSchema((PrpCitemKindSchema) schemas.get(i));
            dbPrpCitemKindOrigin.insert(dbpool);
        }
    }

    public void cancel(DbPool dbpool, String iPolicyNo) throws Exception {
        // escapeSql turns a null policy number into the text null, so a null argument matches rows
        // whose PolicyNo is that text. A number such as A1'B is sent as A1''B.
        dbpool.delete(" DELETE FROM prpcitemkindoriginreinsin WHERE PolicyNo= '" + escapeSql(iPolicyNo) + "'");
    }

    public void getData(DbPool dbpool, String iPolicyNo) throws Exception {
        // The held list is replaced by the query result, not merged with it.
        schemas = new DBPrpCitemKindOrigin().findByConditions(dbpool,
                " SELECT * FROM prpcitemkindoriginreinsin WHERE PolicyNo= '" + escapeSql(iPolicyNo) + "'");
    }

    // Doubles single quotes so a value can sit inside a quoted SQL literal
    private static String escapeSql(String value) {
        return String.valueOf(value).replace("'", "''");
    }
}
