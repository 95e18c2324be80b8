/*
 * Rows sit in one Vector that the index-based methods read and change in place, and search finds a
 * row by policy number. getData swaps the list for the query result, save inserts every held row,
 * and cancel deletes the stored rows, so a replace is cancel followed by save. Both SQL statements
 * put the policy number inside quotes after doubling any single quote in it.
 */
package com.sylarix.reins.in.blsvr.cb;

import com.sylarix.reins.in.dbsvr.cb.DBPrpCreinsCeded;
import com.sylarix.reins.in.schema.PrpCreinsCededSchema;
import com.sylarix.reins.in.schema.PrpPreinsCededSchema;
import com.sylarix.utility.SysConst;
import com.sylarix.utility.database.DbPool;

import java.util.Vector;

/**
 * Holds the ceded reinsurance rows of one inward policy (prpcreinscededreinsin) in memory, reads
 * them by policy number, and deletes or inserts them on a given connection.
 */
public class BLPrpCreinsCeded {
	private Vector schemas = new Vector();

	public void initArr() throws Exception {
		schemas = new Vector();
	}

	public void setArr(PrpCreinsCededSchema iPrpCreinsCededSchema) throws Exception {
		schemas.addElement(iPrpCreinsCededSchema);
	}

	public void setArr(int index, PrpCreinsCededSchema iPrpCreinsCededSchema) throws Exception {
		// Replaces the row at index, which must already exist; append can also take an index equal
		// to the size to add at the end.
		schemas.setElementAt(iPrpCreinsCededSchema, index);
	}

	/**
	 * Inserts the row at index; the rows from index on move one place up.
	 */
	public void append(int index, PrpCreinsCededSchema iPrpCreinsCededSchema) throws Exception {
		schemas.insertElementAt(iPrpCreinsCededSchema, index);
	}

	public PrpCreinsCededSchema getArr(int index) throws Exception {
		return (PrpCreinsCededSchema) schemas.elementAt(index);
	}

	public void remove(int index) throws Exception {
		schemas.removeElementAt(index);
	}

	public int getSize() throws Exception {
		return schemas.size();
	}

	/**
	 * Returns the position of the first row with this policy number, or -1 when none is held.
	 */
	public int search(String iPolicyNo) throws Exception {
		for (int i = 0; i < schemas.size(); i++) {
			// A null iPolicyNo matches no row, so the result is -1.
			if (getArr(i).getPolicyNo().equals(iPolicyNo)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Builds the policy ceded row from an endorsement ceded row: every ceded field is copied, the
	 * endorsement numbers and change amounts are left behind.
	 */
	public PrpCreinsCededSchema PEvaluateC(PrpPreinsCededSchema iPrpPreinsCededSchema) throws Exception {
		PrpCreinsCededSchema prpCreinsCededSchema = new PrpCreinsCededSchema();
		prpCreinsCededSchema.setSchema(iPrpPreinsCededSchema);
		return prpCreinsCededSchema;
	}

	public void save(DbPool dbpool) throws Exception {
		DBPrpCreinsCeded dbPrpCreinsCeded = new DBPrpCreinsCeded();
		// Rows are inserted in held order, with one DB object refilled by setSchema each time.
		for (int i = 0; i < schemas.size(); i++) {
			dbPrpCreinsCeded.setSchema((PrpCreinsCededSchema) schemas.elementAt(i));
			dbPrpCreinsCeded.insert(dbpool);
		}
	}

	public void cancel(DbPool dbpool, String iPolicyNo) throws Exception {
		// 单引号转义，防止SQL注入
		String strSqlStatement = " DELETE FROM PrpCreinsCededReinsIn WHERE PolicyNo= '"
				+ (iPolicyNo == null ? null : iPolicyNo.replace("'", "''")) + "'";
		dbpool.delete(strSqlStatement);
	}

	public void getData(String iPolicyNo) throws Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConst.getProperty("DDCCDATASOURCE"));
		try {
			getData(dbpool, iPolicyNo);
		} finally {
			dbpool.close();
		}
	}

	public void getData(DbPool dbpool, String iPolicyNo) throws Exception {
		// 单引号转义，防止SQL注入
		String strSqlStatement = " SELECT * FROM PrpCreinsCededReinsIn WHERE PolicyNo= '"
				+ (iPolicyNo == null ? null : iPolicyNo.replace("'", "''")) + "'";
		// The list is cleared first, so if the query throws, the object holds no rows rather than
		// the previous ones.
		initArr();
		schemas = new DBPrpCreinsCeded().findByConditions(dbpool, strSqlStatement);
	}
}
