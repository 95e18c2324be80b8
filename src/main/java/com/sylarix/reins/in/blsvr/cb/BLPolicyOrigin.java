/*
 * Copies a policy's main record, all its item-kind rows and its first ceded-reinsurance row into
 * separate origin tables, and reads or deletes those copies by policy number. Each public
 * operation comes in two forms: one opens a pool on the configured data source and wraps the work
 * in a transaction, the other takes the caller's DbPool and leaves transaction control to the
 * caller. Saving always deletes the existing origin rows for the policy number before inserting,
 * so a save replaces rather than appends. The three held BL instances are the state that getData
 * fills and save writes.
 */
package com.sylarix.reins.in.blsvr.cb;

import com.sylarix.reins.in.schema.PrpCitemKindOriginSchema;
import com.sylarix.reins.in.schema.PrpCmainOriginSchema;
import com.sylarix.reins.in.schema.PrpCreinsCededOriginSchema;
import com.sylarix.utility.SysConfig;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.error.UserException;

/**
 * Class <code>BLPolicyOrigin</code> The BL Class of the original Policy copy
 * 
 */
  public class BLPolicyOrigin implements Cloneable {
	  
	  
	  
	private BLPrpCmainOrigin blPrpCmainOrigin = new BLPrpCmainOrigin();
	private BLPrpCitemKindOrigin blPrpCitemKindOrigin = new BLPrpCitemKindOrigin();
	private BLPrpCreinsCededOrigin blprpCreinsCededOrigin = new BLPrpCreinsCededOrigin();

	/**
	 * Get the BL Instance of PrpCreinsCededOrigin
	 * 
	 * @return BLPrpCreinsCededOrigin
	 */
	public BLPrpCreinsCededOrigin getBLPrpCreinsCededOrigin() {
		return blprpCreinsCededOrigin;
	}

	/**
	 * Get the BL Instance of PrpCmainOrigin
	 * 
	 * @return BLPrpCmainOrigin
	 */
	public BLPrpCmainOrigin getBLPrpCmainOrigin() {
		return blPrpCmainOrigin;
	}

	/**
	 * Get the BL Instance of PrpCitemKindOrigin
	 * 
	 * @return BLPrpCitemKindOrigin
	 */
	public BLPrpCitemKindOrigin getBLPrpCitemKindOrigin() {
		return blPrpCitemKindOrigin;
	}

	
	
	/**
	 * Runs the conversion in its own transaction on the configured data source, rolling back and
	 * rethrowing on any failure and closing the pool in every case.
	 */
	public void policyToOriginPolicy(BLPolicy iBLPolicy)
			throws UserException, Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			dbpool.beginTransaction();
			policyToOriginPolicy(dbpool, iBLPolicy);
			dbpool.commitTransaction();
		} catch (Exception ex) {
			dbpool.rollbackTransaction();
			throw ex;
		} finally {
			dbpool.close();
		}
	}

	/**
	 * Builds the copy in a fresh BLPolicyOrigin rather than in this instance, so this object's
	 * held lists stay unchanged; the caller owns the transaction on dbpool.
	 */
	public void policyToOriginPolicy(DbPool dbpool, BLPolicy iBLPolicy)
			throws UserException, Exception {
		PrpCitemKindOriginSchema newItemKindOrigin = null;
		PrpCreinsCededOriginSchema newCreinsCededOrigin = null;
		BLPolicyOrigin blPolicyOrigin = new BLPolicyOrigin();
		PrpCmainOriginSchema prpcmainCopy = new PrpCmainOriginSchema();
		
		
		try {
			
			// Only the first ceded row is copied, evaluated together with the policy number of the
			// first main row, so both source lists must hold at least one row.
			newCreinsCededOrigin =  blPolicyOrigin.getBLPrpCreinsCededOrigin().Evaluate(
					iBLPolicy.getBLPrpCreinsCeded().getArr(0),iBLPolicy.getBLPrpCmain().getArr(0).getPolicyNo());

			prpcmainCopy = blPolicyOrigin.getBLPrpCmainOrigin().evaluate(iBLPolicy.getBLPrpCmain().getArr(0));
			
			blPolicyOrigin.getBLPrpCmainOrigin().setArr(prpcmainCopy);
			
			blPolicyOrigin.getBLPrpCreinsCededOrigin().setArr(newCreinsCededOrigin);

			// Every item-kind row of the source is evaluated and appended in source order.
			for (int i = 0; i < iBLPolicy.getBLPrpCitemKind().getSize(); i++) {
				newItemKindOrigin= new PrpCitemKindOriginSchema();
				newItemKindOrigin = blPolicyOrigin
						.getBLPrpCitemKindOrigin().evaluate(
								iBLPolicy.getBLPrpCitemKind().getArr(i));
				blPolicyOrigin.getBLPrpCitemKindOrigin().setArr(newItemKindOrigin);

			}

			// Saving through the fresh instance deletes any earlier origin copy for that policy
			// number before inserting the new rows.
			blPolicyOrigin.save(dbpool);

		} catch (Exception ex) {
			throw ex;
		}
		
		
	}

	/**
	 * Same transaction wrapper as the conversion method, here around save(dbpool).
	 */
	public void save() throws UserException, Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			dbpool.beginTransaction();
			save(dbpool);
			dbpool.commitTransaction();
		} catch (Exception ex) {
			dbpool.rollbackTransaction();
			throw ex;
		} finally {
			dbpool.close();
		}
	}

	/**
	 * A transaction Save
	 * 
	 * @param DbPool
	 *            dbpool
	 * @throws UserException
	 *             , Exception
	 */
	public void save(DbPool dbpool) throws UserException, Exception {
		
		// Requires at least one main origin row; its policy number keys the delete that precedes
		// the inserts.
		String strPolicyNo = blPrpCmainOrigin.getArr(0).getPolicyNo();// 保单号

		// Delete the old
		try {
			// Deleting first means re-saving a policy replaces its origin rows; each list is then
			// inserted only when it holds rows.
			cancel(dbpool, strPolicyNo);

			// Save PrpCmainOrigin
			if (blPrpCmainOrigin.getSize() > 0) {
				blPrpCmainOrigin.save(dbpool);
			}
			// Save PrpCitemKindOrigin
			if (blPrpCitemKindOrigin.getSize() > 0) {
				blPrpCitemKindOrigin.save(dbpool);
			}
			
			// Save PrpCreinsCededOrigin
			if (blprpCreinsCededOrigin.getSize() > 0) {
				blprpCreinsCededOrigin.save(dbpool);
			}

		} catch (Exception ex) {
			throw ex;
		}
	}

	/**
	 * Get data From DB
	 * 
	 * @param String
	 *            iPolicyNo
	 * @throws UserException
	 *             , Exception
	 */
	public void getData(String iPolicyNo) throws UserException, Exception {
		DbPool dbpool = new DbPool();
		
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			// Reads without beginning a transaction; the pool is still closed if loading fails.
			getData(dbpool, iPolicyNo);
		} finally {
			dbpool.close();
		}
	}

	/**
	 * Get data From DB
	 * 
	 * @param DbPool
	 *            dbpool , String iPolicyNo
	 * @throws UserException
	 *             , Exception
	 */
	public void getData(DbPool dbpool, String iPolicyNo) throws UserException,
			Exception {
		
			try {
				// Loads all three origin lists by the same policy number into this instance's held
				// objects.
				blPrpCmainOrigin.getData(dbpool, iPolicyNo);
				blPrpCitemKindOrigin.getData(dbpool, iPolicyNo);
				blprpCreinsCededOrigin.getData(dbpool, iPolicyNo);
	
			} catch (Exception ex) {
			throw ex;
		}
	}

	/**
	 * Cancel a policy;<br>
	 * 
	 * @param DbPool
	 *            dbpool , String iPolicyNo
	 * @throws UserException
	 *             , Exception
	 */
	public void cancel(DbPool dbpool, String iPolicyNo) throws UserException,
			Exception {
		// Uses fresh BL objects, so deleting needs only the policy number and leaves this
		// instance's loaded lists untouched.
		BLPrpCmainOrigin blPrpCmainOrigin = new BLPrpCmainOrigin();
		BLPrpCitemKindOrigin blPrpCitemKindOrigin = new BLPrpCitemKindOrigin();
		BLPrpCreinsCededOrigin blprpCreinsCededOrigin = new BLPrpCreinsCededOrigin();

		// Deletes item-kind rows, then main rows, then ceded rows, all within the caller's
		// transaction.
		blPrpCitemKindOrigin.cancel(dbpool, iPolicyNo);
		blPrpCmainOrigin.cancel(dbpool, iPolicyNo);

		blprpCreinsCededOrigin.cancel(dbpool, iPolicyNo);
	}

	/**
	 * Cancel a policy;<br>
	 * 
	 * @param String
	 *            iPolicyNo
	 * @throws Exception
	 */
	public void cancel(String iPolicyNo) throws Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));

		try {
			dbpool.beginTransaction();
			cancel(dbpool, iPolicyNo);
			dbpool.commitTransaction();
		} catch (Exception ex) {
			dbpool.rollbackTransaction();
			throw ex;
		} finally {
			dbpool.close();
		}
	}

	/**
	 * Object.clone makes a shallow copy, so the clone shares the three BL instances with the
	 * original.
	 */
	public Object clone() throws CloneNotSupportedException {
		return super.clone();

	}

}
