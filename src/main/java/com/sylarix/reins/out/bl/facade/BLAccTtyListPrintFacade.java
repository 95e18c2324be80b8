/*
 * Builds the data behind the treaty reinsurance audit lists for printing. Each public method
 * creates its own DBManager, opens it on the data source named by the sysconst.REINS_JNDI setting,
 * and passes the open manager to a new BLAccTtyListPrintAction, which runs the queries. The
 * manager is closed in a finally block, and no state is kept between calls, so the methods can be
 * called in any order and each call costs one open and one close. The catch clauses rethrow what
 * they catch unchanged, so callers see the exception that the open call or the action actually
 * raised.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.custom.BLAccTtyListPrintAction;
import com.sylarix.reins.out.dto.custom.AccTtyBListPrintDto;
import com.sylarix.reins.out.dto.custom.AccTtyRListPrintDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * 分保条约审核清单的门面类
 *
 */
public class BLAccTtyListPrintFacade {

    /**
     * 获取分保业务审核清单Dto
     * @param treatyNo
     * @param accPeriod
     * @param printType
     * @return AccTtyBListPrintDto
     * @throws UserException
     * @throws SQLException
     * @throws Exception
     */
    public AccTtyBListPrintDto prepareAccTtyBList(String treatyNo, String accPeriod, String printType) throws UserException,
            SQLException, Exception {
        // The method returns whatever the action produces. The null start value is never returned
        // on its own, because any failure before the assignment leaves the method by a throw.
        AccTtyBListPrintDto accTtyBListPrintDto = null;
        DBManager dbManager = new DBManager();
        try {
            // AppConfig is read on every call. The action has to run after this open, because it
            // is given a manager that is already connected.
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The connection belongs to this method, which closes it in the finally block, so the
            // action only borrows the manager for the length of this call.
            accTtyBListPrintDto = new BLAccTtyListPrintAction().prepareAccTtyBList(treatyNo, accPeriod, printType, dbManager);
        } catch (UserException usse) {
            throw usse;
        } catch (SQLException sqle) {
            throw sqle;
        } catch (Exception ex) {
            throw ex;
        } finally {
            // The finally block runs on success and after every exception, including a failed
            // open, so close is called before the method either returns or throws.
            dbManager.close();
        }
        return accTtyBListPrintDto;
    }

    /**
     * 获取分保业务审核清单Dto
     * @param treatyNo
     * @param accPeriod
     * @param printType
     * @param sectionNo
     * @return AccTtyRListPrintDto
     * @throws UserException
     * @throws SQLException
     * @throws Exception
     */
    public AccTtyRListPrintDto prepareAccTtyRList(String treatyNo, String accPeriod, String printType, String sectionNo)
			throws UserException, SQLException, Exception {
		AccTtyRListPrintDto accTtyRListPrintDto = null;
		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			accTtyRListPrintDto = new BLAccTtyListPrintAction().prepareAccTtyRList(treatyNo, accPeriod,
					printType,sectionNo, dbManager);
		} catch (UserException usse) {
			throw usse;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception ex) {
			throw ex;
		} finally {
			dbManager.close();
		}
		return accTtyRListPrintDto;
	}

    /**
     * 获取新增台账分保业务审核清单
     * @param treatyNo
     * @param accPeriod
     * @param reinsCode
     * @param sectionNo
     * @param currency
     * @param acckind
     * @return Collection
     * @throws UserException
     * @throws SQLException
     * @throws Exception
     */
    public Collection prepareAccTtyNewTRList(String treatyNo, String accPeriod, String reinsCode,
			String sectionNo,String currency, String acckind) throws UserException, SQLException, Exception {
		// This is a raw Collection, and the action decides what type its elements have.
		Collection accTtyNewTRListPrintList = null;// 分保业务新增
		DBManager dbManager = new DBManager();

		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			// The six filters go to the action in the order it declares them, with reinsCode
			// between accPeriod and sectionNo, so swapping two String arguments here would still
			// compile but would filter on the wrong field.
			accTtyNewTRListPrintList = new BLAccTtyListPrintAction().prepareAccTtyNewTRList(treatyNo, accPeriod,
					reinsCode,sectionNo, currency, acckind, dbManager);

		} catch (UserException usse) {
			throw usse;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception ex) {
			throw ex;
		} finally {
			dbManager.close();
		}

		return accTtyNewTRListPrintList;
	}

    /**
	 *
	 * @param treatyNo
	 * @param accPeriod
	 * @param sectionNo
	 * @param currency
	 * @param acckind
	 * @return
	 */
	public Collection prepareAccTtyNewTRByCurrencyList(String treatyNo, String accPeriod,
			String sectionNo, String currency, String acckind) throws UserException, SQLException, Exception {
		// This matches prepareAccTtyNewTRList except that it has no reinsCode, so the action
		// receives one filter fewer.
		Collection accTtyNewTRByCurrencyPrintList = null;// 分保业务新增
		DBManager dbManager = new DBManager();

		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			// The filters are forwarded unchanged, followed by the open manager as the last
			// argument.
			accTtyNewTRByCurrencyPrintList = new BLAccTtyListPrintAction().prepareAccTtyNewTRByCurrencyList(treatyNo, accPeriod,
					sectionNo, currency, acckind, dbManager);

		} catch (UserException usse) {
			throw usse;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception ex) {
			throw ex;
		} finally {
			dbManager.close();
		}

		return accTtyNewTRByCurrencyPrintList;
	}

    /**
     *
     * @param treatyNo
     * @param accPeriod
     * @param sectionNo
     * @param currency
     * @param acckind
     * @return
     */
    public Collection accTtyNewTRByCurrencyReinsSizeList(String treatyNo, String accPeriod,
			String sectionNo, String currency, String acckind) throws UserException, SQLException, Exception {
		// The facade's method name contains "Reins" but the action's does not, so when tracing
		// this path, search the action for accTtyNewTRByCurrencySizeList.
		Collection accTtyNewTRByCurrencySizeList = null;// 分保业务新增
		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			// The same five filters as prepareAccTtyNewTRByCurrencyList are passed on here, but to
			// a different action method.
			accTtyNewTRByCurrencySizeList = new BLAccTtyListPrintAction().accTtyNewTRByCurrencySizeList(treatyNo, accPeriod,
					sectionNo, currency, acckind, dbManager);
		} catch (UserException usse) {
			throw usse;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception ex) {
			throw ex;
		} finally {
			dbManager.close();
		}
		return accTtyNewTRByCurrencySizeList;
	}

    /**
     *
     * @param treatyNo
     * @param accPeriod
     * @param reinsCode
     * @param sectionNo
     * @param currency
     * @param acckind
     * @return
     */
    public Collection accTtyNewTRReinsSizeList(String treatyNo, String accPeriod,
    		String reinsCode,String sectionNo, String currency, String acckind) throws UserException, SQLException, Exception {
    	// This matches accTtyNewTRByCurrencyReinsSizeList with reinsCode added, and here the
    	// facade and the action use the same method name.
    	Collection accTtyNewTRReinsSizeList = null;// 分保业务新增
    	DBManager dbManager = new DBManager();
    	try {
    		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
    		// reinsCode goes in directly after accPeriod, which matches the order used by
    		// prepareAccTtyNewTRList.
    		accTtyNewTRReinsSizeList = new BLAccTtyListPrintAction().accTtyNewTRReinsSizeList(treatyNo, accPeriod,
    				reinsCode,sectionNo, currency, acckind, dbManager);
    	} catch (UserException usse) {
    		throw usse;
    	} catch (SQLException sqle) {
    		throw sqle;
    	} catch (Exception ex) {
    		throw ex;
    	} finally {
    		dbManager.close();
    	}
    	return accTtyNewTRReinsSizeList;
	}




    /**
     * 获取台账清单集合(一对多)用于打印的Dto
     * @param accPeriod
     * @param conditions
     * @param printType
     * @param accKind
     * @param comCode
     * @param printKind
     * @return
     * @throws UserException
     * @throws SQLException
     * @throws Exception
     */
    public Collection prepareAccTtyBatchList(String accPeriod, String conditions, String printType, String accKind, String comCode,
            String printKind)
            throws UserException, SQLException, Exception {
        // The empty list is replaced by the action's result, so the caller gets exactly what the
        // action returns and never this starting instance.
        Collection accTtyBatchPrintList = new ArrayList(); // 台账清单集合
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The filter is given as a single conditions string, together with accKind, comCode
            // and printKind, and the action is called with those plus the open manager.
            accTtyBatchPrintList = new BLAccTtyListPrintAction().prepareAccTtyBatchList(accPeriod, conditions, accKind, comCode, printKind, dbManager);
        } catch (UserException usse) {
            throw usse;
        } catch (SQLException sqle) {
            throw sqle;
        } catch (Exception ex) {
            throw ex;
        } finally {
            dbManager.close();
        }
        return accTtyBatchPrintList;
    }

   
	/**
	 * Filters only by accPeriod, reinsCode and acckind, with no treaty, section or currency, and
	 * delegates to the action's accTtyNewTRByReinsCodeCurrencySizeList. That action method has a
	 * different name from this one, which matters when searching for it.
	 */
	public Collection accTtyNewTRByReinsCodeCurrencyReinsSizeList(String accPeriod, String reinsCode, String acckind)
			throws UserException, SQLException, Exception {
		Collection accTtyNewTRByCurrencySizeList = null;// 分保业务新增
		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			// The call continues on the next line, so the action method's name is not on the same
			// line as the instance it is called on.
			accTtyNewTRByCurrencySizeList = new BLAccTtyListPrintAction().
			accTtyNewTRByReinsCodeCurrencySizeList(accPeriod, reinsCode, acckind, dbManager);
		} catch (UserException usse) {
			throw usse;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception ex) {
			throw ex;
		} finally {
			dbManager.close();
		}
		return accTtyNewTRByCurrencySizeList;
	}

	/**
	 * This is the reinsCode-only counterpart of prepareAccTtyNewTRList. It takes no treaty,
	 * section or currency, and follows the same open, delegate and close sequence.
	 */
	public Collection prepareAccTtyNewTRByReinsCodeList(String accPeriod, String reinsCode, String acckind)
			throws UserException, SQLException, Exception {
		Collection accTtyNewTRListPrintList = null;// 分保业务新增
		DBManager dbManager = new DBManager();

		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			// Only accPeriod, reinsCode and acckind are forwarded, followed by the open manager.
			accTtyNewTRListPrintList = new BLAccTtyListPrintAction().prepareAccTtyNewTRByReinsCodeList(accPeriod, reinsCode, acckind, dbManager);

		} catch (UserException usse) {
			throw usse;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception ex) {
			throw ex;
		} finally {
			dbManager.close();
		}

		return accTtyNewTRListPrintList;

	}
}
