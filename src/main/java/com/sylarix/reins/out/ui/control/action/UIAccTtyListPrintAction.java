/*
 * Serves the treaty bill list reports. Most methods are thin wrappers that pass their arguments,
 * in signature order, to one command per report variant (B list, R list, new-business summaries by
 * treaty, reinsurer or currency, and the matching size lists) and cast what execute returns. The
 * batch list method does more work. It first narrows the caller's SQL conditions to a set of
 * company codes, then appends the user's permission clause from PowerAddPowerCommand, and only
 * then runs the batch command, so the order of these steps fixes the shape of the final condition
 * string.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.function.power.ui.model.PowerAddPowerCommand;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto;
import com.sylarix.reins.function.insutil.ui.control.action.UIPrpDcompanyAction;
import com.sylarix.reins.out.dto.custom.AccTtyBListPrintDto;
import com.sylarix.reins.out.dto.custom.AccTtyRListPrintDto;
import com.sylarix.reins.out.ui.model.AccTtyListPrintPrepareAccTtyBListCommand;
import com.sylarix.reins.out.ui.model.AccTtyListPrintPrepareAccTtyBatchListCommand;
import com.sylarix.reins.out.ui.model.AccTtyListPrintPrepareAccTtyNewTRByReinsCodeListCommand;
import com.sylarix.reins.out.ui.model.AccTtyListPrintPrepareAccTtyNewTRListByCurrencyCommand;
import com.sylarix.reins.out.ui.model.AccTtyListPrintPrepareAccTtyNewTRListCommand;
import com.sylarix.reins.out.ui.model.AccTtyListPrintPrepareAccTtyRListCommand;
import com.sylarix.reins.out.ui.model.AccTtyNewTRByCurrencySizeListCommand;
import com.sylarix.reins.out.ui.model.AccTtyNewTRByReinsCodeCurrencySizeListCommand;
import com.sylarix.reins.out.ui.model.AccTtyNewTRReinsSizeListCommand;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;

/**
 *类功能描述：账单清单报表
 **/
public class UIAccTtyListPrintAction {
	/**
	 *业务描述： 分保 B账单列表
	 *@param treatyNo 分保条约号
	 *@param accPeriod 结算期数
	 *@return AccTtyBListPrintDto 封装了打印的Dto
	 */
	public AccTtyBListPrintDto prepareAccTtyBList(String treatyNo,
			String accPeriod, String printType) throws UserException,
 SQLException,
			Exception {
		AccTtyListPrintPrepareAccTtyBListCommand accTtyListPrintPrepareAccTtyBListCommand = new AccTtyListPrintPrepareAccTtyBListCommand(treatyNo, accPeriod,
				printType);

		return (AccTtyBListPrintDto) accTtyListPrintPrepareAccTtyBListCommand
				.execute();
	}

	/**
	 *业务描述： 分保 R账单列表
	 *@param treatyNo 分保条约号
	 *@param accPeriod 结算期数
	 *@return AccTtyRListPrintDto 封装了打印的Dto
	 */
	public AccTtyRListPrintDto prepareAccTtyRList(String treatyNo,
			String accPeriod, String printType, String sectionNo)
			throws UserException,
 SQLException,
			Exception {
		AccTtyListPrintPrepareAccTtyRListCommand accTtyListPrintPrepareAccTtyRListCommand = new AccTtyListPrintPrepareAccTtyRListCommand(treatyNo, accPeriod,
				printType, sectionNo);

		// Compared with the B list, the only extra input is sectionNo, which goes last in the
		// command's constructor.
		return (AccTtyRListPrintDto) accTtyListPrintPrepareAccTtyRListCommand
				.execute();
	}

	/**
	 *业务描述： 分保 新生意帐单汇总列表
	 *@param treatyNo 分保条约号
	 *@param accPeriod 结算期数
	 *@return Collection 封装了打印条约号的集合
	 */
	public Collection prepareAccTtyNewTRList(String treatyNo,
			String accPeriod, String reinsCode,String sectionNo, String currency,String acckind)
			throws UserException,
 SQLException,
			Exception {
		// Differs from the by-currency variant below only by also taking reinsCode, which sits
		// between accPeriod and sectionNo.
		AccTtyListPrintPrepareAccTtyNewTRListCommand accTtyListPrintPrepareAccTtyNewTRListCommand = new AccTtyListPrintPrepareAccTtyNewTRListCommand(treatyNo, accPeriod, reinsCode, sectionNo,
				currency,acckind);

		return (Collection) accTtyListPrintPrepareAccTtyNewTRListCommand
				.execute();
	}

	/**
	 *业务描述： 分保 新生意帐单汇总列表
	 *@param accPeriod 结算期数
	 *@return Collection 封装了打印条约号的集合
	 */
	public Collection prepareAccTtyNewTRByReinsCodeList(String accPeriod,
			String reinsCode,String acckind) throws UserException,
 SQLException,
			Exception {
		// Only period, reinsCode and acckind select rows here; this variant has no treaty, section
		// or currency input.
		AccTtyListPrintPrepareAccTtyNewTRByReinsCodeListCommand accTtyListPrintPrepareAccTtyNewTRByReinsCodeListCommand = new AccTtyListPrintPrepareAccTtyNewTRByReinsCodeListCommand(accPeriod, reinsCode,acckind);

		return (Collection) accTtyListPrintPrepareAccTtyNewTRByReinsCodeListCommand
				.execute();
	}

	/**
	 *业务描述： 分保 新生意帐单汇总列表
	 *@param treatyNo 分保条约号
	 *@param accPeriod 结算期数
	 *@return Collection 封装了打印条约号的集合
	 */
	public Collection prepareAccTtyNewTRByCurrencyList(String treatyNo,
			String accPeriod, String sectionNo, String currency,String acckind)
			throws UserException,
 SQLException,
			Exception {
		AccTtyListPrintPrepareAccTtyNewTRListByCurrencyCommand accTtyListPrintPrepareAccTtyNewTRListByCurrencyCommand = new AccTtyListPrintPrepareAccTtyNewTRListByCurrencyCommand(treatyNo, accPeriod,
		 		sectionNo, currency,acckind);

		return (Collection) accTtyListPrintPrepareAccTtyNewTRListByCurrencyCommand
				.execute();
	}

	/**
	 *业务描述： 分保 新生意帐单汇总列表
	 *@param treatyNo 分保条约号
	 *@param accPeriod 结算期数
	 *@return Collection 封装了打印条约号的集合
	 */
	public Collection prepareAccTtyNewTRByCurrencySzieList(String treatyNo,
			String accPeriod, String sectionNo, String currency,String acckind)
			throws UserException,
 SQLException,
			Exception {
		// Takes exactly the same five arguments as prepareAccTtyNewTRByCurrencyList but runs
		// AccTtyNewTRByCurrencySizeListCommand instead.
		AccTtyNewTRByCurrencySizeListCommand accTtyNewTRByCurrencySizeListCommand = new AccTtyNewTRByCurrencySizeListCommand(treatyNo,
				accPeriod, sectionNo, currency,acckind);

		return (Collection) accTtyNewTRByCurrencySizeListCommand.execute();
	}

	/**
	 *业务描述： 分保 新生意帐单汇总列表
	 *@param accPeriod 结算期数
	 *@return Collection 封装了打印条约号的集合
	 */
	public Collection prepareAccTtyNewTRByReinsCodeCurrencySzieList(
			String accPeriod, String reinsCode,String acckind) throws UserException,
 SQLException,
			Exception {
		AccTtyNewTRByReinsCodeCurrencySizeListCommand accTtyNewTRByReinsCodeCurrencySizeListCommand = new AccTtyNewTRByReinsCodeCurrencySizeListCommand(accPeriod, reinsCode,acckind);

		return (Collection) accTtyNewTRByReinsCodeCurrencySizeListCommand
				.execute();
	}

	/**
	 *业务描述： 分保 新生意帐单汇总列表
	 *@param treatyNo 分保条约号
	 *@param accPeriod 结算期数
	 *@return Collection 封装了打印条约号的集合
	 */
	public Collection prepareAccTtyNewTRReinsSzieList(String treatyNo,
			String accPeriod, String reinsCode,String sectionNo, String currency,String acckind)
			throws UserException,
 SQLException,
			Exception {
		// Takes the same six arguments as prepareAccTtyNewTRList, in the same order, but runs the
		// reinsurer size-list command.
		AccTtyNewTRReinsSizeListCommand accTtyNewTRReinsSizeListCommand = new AccTtyNewTRReinsSizeListCommand(treatyNo,
				accPeriod, reinsCode, sectionNo,currency,acckind);

		return (Collection) accTtyNewTRReinsSizeListCommand.execute();
	}

	/**
	 *业务描述： 批量账单列表
	 *@param accPeriod 结算期数
	 *@param conditions sql条件
	 *@return Collection 封装了批量分摊账单Dto的集合
	 */
	public Collection prepareAccTtyBatchList(String accPeriod,
			String conditions, String printType, String userCode,
			String includeSubCom, String comCode, String accKind,
			String printKind) throws UserException, SQLException, Exception {
		System.out.println("UIAccTtyListPrintAction aaa begin comCode："
				+ comCode);
		Collection prpDcompanyDtoList = null;
		// For example " 'A' , 'B' , 'C' ", ready to drop inside an IN clause.
		String allComCode = ""; // 存放所有查询机构中间用 ，隔开

		PrpDcompanyDto prpDcompanyDto = null;
		// Because && binds tighter than ||, the block below runs when includeSubCom is non-null
		// and not "1", or when comCode differs from "00000000"; with comCode "00000000" and
		// includeSubCom null or "1", no company filter is added at all.
		UIPrpDcompanyAction uiPrpDcompanyAction = new UIPrpDcompanyAction(); // ui
		// 层访问dto类代理作用

		if (includeSubCom != null && !includeSubCom.equals("1") || !comCode
				.equals("00000000")) {
			// A non-null includeSubCom other than "1" selects only companies whose UpperComCode is
			// comCode and whose ComLevel equals comCode's own level; null or "1" takes every
			// subordinate returned by getAllSubComCode instead.
			if (includeSubCom != null && !includeSubCom.equals("1")) {
				prpDcompanyDto = uiPrpDcompanyAction
						.findByPrimaryKey(comCode);
				// The code is quoted after escapeSqlLiteral doubles any quote in it, while the
				// level is appended unquoted as the DTO returns it.
				String powerConditions = " UpperComCode = '"
						+ escapeSqlLiteral(comCode) + "' And ComLevel = "
						+ prpDcompanyDto.getComLevel();
				prpDcompanyDtoList = uiPrpDcompanyAction
						.findByConditions(powerConditions);

				Iterator iter = prpDcompanyDtoList.iterator();

				// comCode always heads the list, so the IN clause is never empty, even when no
				// subordinate is found.
				allComCode = " '" + escapeSqlLiteral(comCode) + "' "; // 把自己的也加进去

				while (iter.hasNext()) {
					prpDcompanyDto = (PrpDcompanyDto) iter.next();
					allComCode += (", '" + escapeSqlLiteral(prpDcompanyDto.getComCode()) + "' ");
				}
			} else {
				prpDcompanyDtoList = uiPrpDcompanyAction
						.getAllSubComCode(comCode);

				Iterator iter = prpDcompanyDtoList.iterator();

				allComCode = " '" + escapeSqlLiteral(comCode) + "' "; // 把自己的也加进去
				while (iter.hasNext()) {
					prpDcompanyDto = (PrpDcompanyDto) iter.next();
					allComCode += (", '" + escapeSqlLiteral(prpDcompanyDto.getComCode()) + "' ");
				}
			}

			// For comCode A with subordinates B and C this appends " And ComCode IN ( 'A' , 'B' ,
			// 'C' )"; since And is joined directly, the incoming conditions must already form a
			// clause that And can follow.
			conditions = conditions + " And ComCode IN (" + allComCode + ")";
		}

		// The permission clause is built for userCode with the task code read from the AppConfig
		// key sysconst.TASKCODE_ZBZDDY.
		PowerAddPowerCommand powerAddPowerCommand = new PowerAddPowerCommand(
				userCode, "0000",
				AppConfig.get("sysconst.TASKCODE_ZBZDDY"), "fzacc");
		// The clause is appended exactly as returned, with no separator added here, after any
		// company filter.
		conditions += (String) powerAddPowerCommand.execute();
		System.out.println("UIAccTtyListPrintAction aaa end conditions:"
				+ conditions);
		// The command takes accPeriod, conditions, printType, accKind, comCode, printKind in that
		// order, unlike this method's signature; userCode and includeSubCom are used only above
		// and are not passed on.
		AccTtyListPrintPrepareAccTtyBatchListCommand cmmond = new AccTtyListPrintPrepareAccTtyBatchListCommand(
				accPeriod, conditions, printType, accKind, comCode, printKind);
		return (Collection) cmmond.execute();
	}

	/**
	 * Doubles every single quote so that a'b becomes a''b inside a quoted SQL literal; null is
	 * returned as null.
	 */
	private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replaceAll("'", "''");
	}
}
