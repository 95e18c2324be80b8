/*
 * Keeps an account's balances, its plan balances and the plans' detail lines in step when the
 * account's item lines are added, changed or removed. calBalanceForLF and calBalanceForHT match
 * the new item list against the old one by item number and move the account balance through
 * balanceI or balanceO. After each move, calBalanceForLF calls calPlan, which rescales the plans
 * and rebuilds the last plan's details through calPlanDetailI or calPlanDetailO. calBalanceForHT
 * instead resets the plans with setFzPlanInfo and rebuilds the details with setFzPlanDetailInfo.
 * The class holds no fields; every method changes the DTOs inside the given AccAddiDto in place
 * and returns nothing.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.out.dto.custom.AccAddiDto;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 
 * 功能：分保到账，分保合并账户户计划金额计算
 * 
 * 
 */
public class UIAccPlanCalAction {

    /**
     * 
     * 根据明细增减变化动态计算账户金额和计划金额
     * 
     * @param accAddiNewDto
     *            ：修改后数据
     * @param accAddiOldDto
     *            ：需修改的数据
     * @param accType
     *            ：账户类型
     */
    public void calBalanceForLF(AccAddiDto accAddiNewDto,
		    AccAddiDto accAddiOldDto, String accType) throws SQLException,
	    Exception {
	// These locals are reused from item to item; each branch assigns the ones it passes on before
	// using them, so no value carries over from an earlier item.
	String itemFlag = "";
	double newValue = 0;
	double newValue1 = 0;
	double oldValue = 0;
	double oldValue1 = 0;

	FzItemDto fzItemNewDto = null;
	FzItemDto fzItemOldDto = null;

	Iterator itfzitemold = null;

	boolean findFlag = false;

	// The first pass walks the edited items and scans the old list by item number to choose an
	// update or an insert. The old iterator is rebuilt for each new item because an Iterator
	// cannot be rewound.
	Iterator itfzitemnew = accAddiNewDto.getFzItemDtoList().iterator();

	while (itfzitemnew.hasNext()) {

	    fzItemNewDto = (FzItemDto) itfzitemnew.next();

	    itfzitemold = accAddiOldDto.getFzItemDtoList().iterator();

	    findFlag = false;

	    while (itfzitemold.hasNext()) {

		fzItemOldDto = (FzItemDto) itfzitemold.next();

		// 如果跟前台传入current进行循环，下面改为循环current,而不是old
		if (fzItemNewDto.getItemNo() != fzItemOldDto.getItemNo())

		    continue;

		findFlag = true;

		itemFlag = fzItemOldDto.getItemFlag();

		// A zero itemValue falls back to itemValueN and itemValue1N for the new amounts, while the
		// old amounts here are read only from itemValue and itemValue1.
		if (fzItemNewDto.getItemValue() != 0) {

		    newValue = fzItemNewDto.getItemValue();
		    newValue1 = fzItemNewDto.getItemValue1();

		} else {

		    newValue = fzItemNewDto.getItemValueN();
		    newValue1 = fzItemNewDto.getItemValue1N();

		}

		oldValue1 = fzItemOldDto.getItemValue1();
		oldValue = fzItemOldDto.getItemValue();

		// Only the first character of accType is tested, so accType must be non-empty or substring
		// throws StringIndexOutOfBoundsException. "0" selects balanceI, which moves both balance
		// and balance1; any other value selects balanceO, which moves balance only; calPlan then
		// reruns after every single item change.
		if (accType.substring(0, 1).equals("0")) {

		    balanceI("U", itemFlag, oldValue1, oldValue, newValue1,
			    newValue, accAddiNewDto.getFzAccDto());

		    // 更改计划金额，系统分摊
		    calPlan(accAddiNewDto, accType);

		} else {

		    balanceO("U", itemFlag, oldValue, newValue, accAddiNewDto
			    .getFzAccDto());

		    // 更改计划金额，系统分摊
		    calPlan(accAddiNewDto, accType);
		}

		// The scan stops at the first old item with a matching number, so a repeated number in the
		// old list is compared only once.
		break;
	    }

	    // No old item shares this number, so the item counts as new and its full value is applied
	    // with zero as the old amount.
	    if (!findFlag) {

		System.out.println("新增新增新增balance");

		itemFlag = fzItemNewDto.getItemFlag();

		// Unlike the update branch, an inserted item is read only from itemValue and itemValue1,
		// with no fallback to the N fields.
		newValue = fzItemNewDto.getItemValue();
		newValue1 = fzItemNewDto.getItemValue1();

		if (accType.substring(0, 1).equals("0")) {

		    System.out.println("临分对内balance");
		    balanceI("I", itemFlag, 0, 0, newValue1, newValue, accAddiNewDto
			    .getFzAccDto());

		    // 更改计划金额，系统分摊
		    calPlan(accAddiNewDto, accType);

		} else {

		    // With oldValue 0, the "U" case yields balance + newValue for flag C and balance -
		    // newValue otherwise, the same result as an "I" call.
		    balanceO("U", itemFlag, 0, newValue, accAddiNewDto
			    .getFzAccDto());

		    // 更改计划金额，系统分摊
		    calPlan(accAddiNewDto, accType);

		}

	    }

	}

	// The second pass finds old items whose number is absent from the new list and reverses their
	// amounts with "D". Items present in both lists were handled above and are skipped here.
	itfzitemold = accAddiOldDto.getFzItemDtoList().iterator();

	while (itfzitemold.hasNext()) {

	    fzItemOldDto = (FzItemDto) itfzitemold.next();

	    itfzitemnew = accAddiNewDto.getFzItemDtoList().iterator();

	    findFlag = false;

	    while (itfzitemnew.hasNext()) {

		fzItemNewDto = (FzItemDto) itfzitemnew.next();

		if (fzItemOldDto.getItemNo() == fzItemNewDto.getItemNo()) {

		    findFlag = true;
		    break;
		}
	    }

	    if (!findFlag) {

		itemFlag = fzItemOldDto.getItemFlag();

		// Same zero fallback as the update branch, so a removed item with zero itemValue has its
		// itemValueN reversed.
		if (fzItemOldDto.getItemValue() != 0) {

		    oldValue = fzItemOldDto.getItemValue();
		    oldValue1 = fzItemOldDto.getItemValue1();

		} else {

		    oldValue = fzItemOldDto.getItemValueN();
		    oldValue1 = fzItemOldDto.getItemValue1N();

		}

		if (accType.substring(0, 1).equals("0")) {

		    System.out.println("临分对内balance");
		    balanceI("D", itemFlag, oldValue1, oldValue, 0, 0,
			    accAddiNewDto.getFzAccDto());

		    // 更改计划金额，系统分摊
		    calPlan(accAddiNewDto, accType);

		} else {

		    // 分保账户户户账户分入部分
		    balanceO("D", itemFlag, oldValue, 0, accAddiNewDto
			    .getFzAccDto());

		    // 更改计划金额，系统分摊
		    calPlan(accAddiNewDto, accType);

		}
	    }
	}
    }

    /**
     * 
     * 更改账户金额
     * 
     * @param optType
     *            ：更改动作
     * @param itemFlag
     *            ：差额方
     * @param oldValue1
     *            ：原金额1
     * @param oldValue
     *            ：原金额
     * @param newValue1
     *            ：修改后金额1
     * @param newValue
     *            ：修改后金额
     * @param fzAccDto
     *            ：需修改的数据
     */
    public void balanceI(String optType, String itemFlag, double oldValue1,
	    double oldValue, double newValue1, double newValue,
	    FzAccDto fzAccDto) throws SQLException, Exception {

	// Both balances are read first and written back together at the end, so an optType other than
	// "I", "D" or "U" leaves the account unchanged. Flag "C" adds to the account and any other
	// flag subtracts.
	double balance1 = fzAccDto.getBalance1();
	double balance = fzAccDto.getBalance();

	if (optType.equals("I")) {

	    if (itemFlag.equals("C")) {

		balance += newValue;
		balance1 += newValue1;

	    } else {

		balance -= newValue;
		balance1 -= newValue1;
	    }
	}

	if (optType.equals("D")) {

	    if (itemFlag.equals("C")) {

		balance -= oldValue;
		balance1 -= oldValue1;

	    } else {

		balance += oldValue;
		balance1 += oldValue1;

	    }
	}

	// An update reverses the old amount and applies the new one. Example: balance 500 and a C item
	// changed from 100 to 150 gives 500 - 100 + 150 = 550; the same change on a D item gives 500 +
	// 100 - 150 = 450.
	if (optType.equals("U")) {

	    if (itemFlag.equals("C")) {

		balance = balance - oldValue + newValue;
		balance1 = balance1 - oldValue1 + newValue1;

	    } else {

		balance = balance + oldValue - newValue;
		balance1 = balance1 + oldValue1 - newValue1;

	    }
	}

	fzAccDto.setBalance1(balance1);
	fzAccDto.setBalance(balance);

    }

    /**
     * 
     * 更改账户金额
     * 
     * @param optType
     *            ：更改动作
     * @param itemFlag
     *            ：差额方
     * @param oldValue
     *            ：原金额
     * @param newValue
     *            ：修改后金额
     * @param fzAccDto
     *            ：需修改的数据
     */
    public void balanceO(String optType, String itemFlag, double oldValue,
	    double newValue, FzAccDto fzAccDto) throws SQLException,
	    Exception {

	// Same sign rules as balanceI, applied to balance alone; balance1 is neither read nor written.
	double balance = fzAccDto.getBalance();

	if (optType.equals("I")) {

	    if (itemFlag.equals("C")) {

		balance += newValue;

	    } else {

		balance -= newValue;
	    }
	}

	if (optType.equals("D")) {

	    if (itemFlag.equals("C")) {

		balance -= oldValue;

	    } else {

		balance += oldValue;

	    }
	}

	if (optType.equals("U")) {

	    if (itemFlag.equals("C")) {

		balance = balance - oldValue + newValue;

	    } else {

		balance = balance + oldValue - newValue;

	    }
	}

	fzAccDto.setBalance(balance);

    }

    /**
     * Spreads the current account balance over the plans in proportion to their existing balances,
     * gives the last plan the remainder, and rebuilds the details of that last plan only. Example:
     * account 100 and three plans of 1 each become 33.33, 33.33 and 100 - 66.66 = 33.34, so the
     * plans add up exactly to the account.
     */
    public void calPlan(AccAddiDto accAddiNewDto, String accType)
	    throws SQLException, Exception {

	// DecimalFormat rounds HALF_EVEN by default, and the formatted string is parsed back so the
	// stored double holds the rounded amount. "0.0" is used for JPY and "0.00" for other
	// currencies.
	DecimalFormat idecimalFormat = new DecimalFormat("0.00");
	DecimalFormat idecimalFormatOne = new DecimalFormat("0.0");

	Collection fzPlanMainDtoList = new ArrayList();
	Collection mergePlanList = new ArrayList();
	Collection mergePlanDetailList = new ArrayList();

	FzPlanMainDto fzPlanMainDto = null;

	Iterator itfzplanmain = null;

	double balanceTmp = 0.00; // 最后一个保差使用
	double balance = 0.00; // 计划总金额

	int count = 0;
	int i = 0;

	// balanceTmp starts at the full account balance and loses each non-last plan's rounded amount,
	// leaving the remainder for the last plan.
	balanceTmp = accAddiNewDto.getFzAccDto().getBalance();

	fzPlanMainDtoList = accAddiNewDto.getFzPlanMainDtoList();

	// A first character "1" works on the merged plan list; any other value uses the plain plan
	// list. mergePlanDetailList is loaded here but not read again in this method.
	if (accType.substring(0, 1).equals("1")) {

	    // 账户合并
	    mergePlanList = accAddiNewDto.getMergePlanList();
	    mergePlanDetailList = accAddiNewDto.getMergePlanDetailList();
	    itfzplanmain = mergePlanList.iterator();

	} else {

	    // 非账户合并
	    itfzplanmain = fzPlanMainDtoList.iterator();

	}

	// This pass only totals the current plan balances, which become the denominator of each plan's
	// share.
	while (itfzplanmain.hasNext()) {

	    fzPlanMainDto = (FzPlanMainDto) itfzplanmain.next();
	    balance += fzPlanMainDto.getBalance();

	}

	if (accType.substring(0, 1).equals("1")) {

	    // 账户合并
	    itfzplanmain = mergePlanList.iterator();
	    count = mergePlanList.size();

	} else {

	    // 非账户合并
	    itfzplanmain = fzPlanMainDtoList.iterator();
	    count = fzPlanMainDtoList.size();

	}

	// i tracks the position so the last plan (i == count) can be told apart. With an empty list
	// nothing runs: the account balance is not distributed and no details are rebuilt.
	while (itfzplanmain.hasNext()) {

	    i++;

	    fzPlanMainDto = (FzPlanMainDto) itfzplanmain.next();

	    // Each plan takes the account currency before scaling. When the plans total zero, scaling
	    // is skipped, so each non-last plan keeps its balance and the last plan receives the
	    // account balance minus those balances.
	    fzPlanMainDto.setCurrency(accAddiNewDto.getFzAccDto().getCurrency());

	    // 如果还是为0不用进行计算，因为原来金额已是0
	    if (balance != 0) {

		// 计划金额数据策略：帐户金额乘以计划所占金额比例
		if (accAddiNewDto.getFzAccDto().getCurrency().equals("JPY")) {

		    // New plan amount = old plan amount × account balance ÷ plan total. Example: plans 30
		    // and 70 with an account balance of 200 become 60.0 and, through the remainder, 140.
		    fzPlanMainDto
			    .setBalance(Double
				    .parseDouble(idecimalFormatOne
					    .format(fzPlanMainDto.getBalance()
						    * accAddiNewDto
							    .getFzAccDto()
							    .getBalance()
						    / balance)));
		} else {

		    fzPlanMainDto.setBalance(Double.parseDouble(idecimalFormat
			    .format(fzPlanMainDto.getBalance()
				    * accAddiNewDto.getFzAccDto().getBalance()
				    / balance)));

		}
	    }

	    // 如果不是最后一个，从账户金额中去除计划金额
	    if (i != count) {

		// The rounded value just stored is subtracted, so rounding differences build up in the
		// last plan instead of being lost.
		balanceTmp -= fzPlanMainDto.getBalance();

		continue;
	    }

	    // 最后一个计划承接剩余金额，并计算计划明细金额
	    fzPlanMainDto.setBalance(balanceTmp);

	    // Only the last plan gets its details rebuilt. The first accType character selects
	    // calPlanDetailI for "0" and calPlanDetailO for anything else, and the serial number tells
	    // that method which plan to use.
	    if (accType.substring(0, 1).equals("0")) {

		// 计算计划明细金额
		calPlanDetailI(fzPlanMainDto.getSerialNo(), accAddiNewDto);

	    } else {

		// 计算计划明细金额
		calPlanDetailO(fzPlanMainDto.getSerialNo(), accAddiNewDto);

	    }
	}

    }

    /**
     * Rebuilds one plan's details from the plain plan and detail lists. Each item's share of the
     * account balance is applied to the plan balance, missing details are created and details
     * whose item is gone are removed. The first remaining detail of the plan then absorbs the gap
     * between the plan balance and the signed detail total.
     */
    public void calPlanDetailI(int serialNo, AccAddiDto accAddiNewDto)
	    throws SQLException, Exception {

	DecimalFormat idecimalFormat = new DecimalFormat("0.00");
	DecimalFormat idecimalFormatOne = new DecimalFormat("0.0");

	Iterator itfzitem;
	Iterator itfzplanmain;
	Iterator itfzplandetail;

	FzPlanDetailDto fzPlanDetailDto = new FzPlanDetailDto();
	FzPlanMainDto fzPlanMainDto = new FzPlanMainDto();

	Collection fzItemDtoList = new ArrayList();
	Collection fzPlanDetailDtoList = new ArrayList();
	Collection fzPlanMainDtoList = new ArrayList();

	boolean findFlag = false;

	int itemCount = 0;
	int count = 0;

	double[] arrRate = null;
	double tmp = 0;

	fzItemDtoList = accAddiNewDto.getFzItemDtoList();
	fzPlanDetailDtoList = accAddiNewDto.getFzPlanDetailDtoList();
	fzPlanMainDtoList = accAddiNewDto.getFzPlanMainDtoList();
	itemCount = fzItemDtoList.size();
	// arrRate is indexed 1 to itemCount to match the pre-incremented count, and slot 0 is unused.
	// An item's rate is its itemValue ÷ account balance, or 0 when the balance is zero; for
	// example, an item of 40 on a balance of 200 gives 0.2.
	arrRate = new double[itemCount + 1];

	itfzitem = fzItemDtoList.iterator();

	while (itfzitem.hasNext()) {

	    count++;

	    FzItemDto fzItemDto = (FzItemDto) itfzitem.next();

	    // 计算明细比例
	    if (accAddiNewDto.getFzAccDto().getBalance() != 0) {

		arrRate[count] = fzItemDto.getItemValue()
			/ accAddiNewDto.getFzAccDto().getBalance();

	    } else {

		arrRate[count] = 0;
	    }
	}

	// Selects the plan with the requested serial number. If none matches, fzPlanMainDto stays at
	// the last plan in the list, or at the fresh empty instance when the list is empty.
	itfzplanmain = fzPlanMainDtoList.iterator();

	while (itfzplanmain.hasNext()) {

	    fzPlanMainDto = (FzPlanMainDto) itfzplanmain.next();

	    if (fzPlanMainDto.getSerialNo() == serialNo)

		break;
	}
	// count restarts so this loop reads arrRate in the same order in which the first loop filled
	// it; both loops rely on fzItemDtoList iterating in a stable order.
	count = 0;
	String fzItemFlag = ""; // 借贷方标志
	double vatWithHoldIng = 0; // 增值税代扣
	itfzitem = fzItemDtoList.iterator();

	while (itfzitem.hasNext()) {

	    count++;

	    FzItemDto fzItemDto = (FzItemDto) itfzitem.next();

	    // Once an item with code "08" and flag "1" has been seen, fzItemFlag stays "081" for all
	    // later items. vatWithHoldIng holds the value of the last such item.
	    if ("08".equals(fzItemDto.getItemCode()) && "1".equals(fzItemDto.getFlag())){
		fzItemFlag = "081";
		vatWithHoldIng = fzItemDto.getItemValue();
	    }

	    findFlag = false;

	    itfzplandetail = fzPlanDetailDtoList.iterator();

	    while (itfzplandetail.hasNext()) {

		fzPlanDetailDto = (FzPlanDetailDto) itfzplandetail.next();

		// A detail matches on both serial number and item number. The first match is rescaled to
		// plan balance × item rate in the account currency; for example, plan 60 × rate 0.2 gives
		// 12.0.
		if (fzPlanDetailDto.getSerialNo() == serialNo
			&& fzPlanDetailDto.getItemNo() == fzItemDto.getItemNo()) {

		    findFlag = true;

		    fzPlanDetailDto.setCurrency(accAddiNewDto.getFzAccDto()
			    .getCurrency());

		    if (fzPlanDetailDto.getCurrency().equals("JPY")) {

			fzPlanDetailDto.setItemValue(Double
				.parseDouble(idecimalFormatOne
					.format(fzPlanMainDto.getBalance()
						* arrRate[count])));
		    }

		    else {

			fzPlanDetailDto.setItemValue(Double
				.parseDouble(idecimalFormat.format(fzPlanMainDto
					.getBalance()
					* arrRate[count])));
		    }
		    break;
		}
	    }

	    // An item with no detail for this plan gets a new one: serial number and currency come
	    // from the item, reinsNo and currNo are set to 1, and the item value is copied unscaled.
	    // It is appended to the shared list, so later lookups see it.
	    if (!findFlag) {

		fzPlanDetailDto = new FzPlanDetailDto();

		fzPlanDetailDto.setAccNo(accAddiNewDto.getFzAccDto().getAccNo());
		fzPlanDetailDto.setSerialNo(serialNo);
		fzPlanDetailDto.setReinsNo(1);
		fzPlanDetailDto.setItemNo(fzItemDto.getItemNo());
		fzPlanDetailDto.setItemCode(fzItemDto.getItemCode());
		fzPlanDetailDto.setItemName(fzItemDto.getItemName());
		fzPlanDetailDto.setCurrency(fzItemDto.getCurrency());

		fzPlanDetailDto.setItemValue(fzItemDto.getItemValue());

		fzPlanDetailDto.setItemFlag(fzItemDto.getItemFlag());

		fzPlanDetailDto.setFlag(fzItemDto.getFlag());
		fzPlanDetailDto.setCurrNo(1);

		fzPlanDetailDtoList.add(fzPlanDetailDto);
	    }
		// 无增值税时不考虑增值税代扣：科目余额 = 再保USD - 再保相关数据
	    if (fzPlanDetailDto.getItemFlag().equals("C") && !"081".equals(fzItemFlag)) {
		// A C detail adds to tmp only while no "08"/"1" item has been met. After that item, C
		// details add nothing, the "08"/"1" item itself subtracts, and D details always subtract.
		// A detail with any other flag that is not that item is left out.
		tmp += fzPlanDetailDto.getItemValue();

	    } else if(("08".equals(fzItemDto.getItemCode()) && "1".equals(fzItemDto.getFlag())) || fzPlanDetailDto.getItemFlag().equals("D")){
		// 有增值税情况下需要考虑代扣分入部分：科目余额 = 再保USD - 再保相关数据 - 增值税代扣USD
		tmp -= fzPlanDetailDto.getItemValue();
	    }
	}

	// 明细排除
	findFlag = false;

	// Drops, through the iterator, every detail of this plan whose item number is not in the item
	// list; using iterator.remove keeps the walk valid while deleting.
	itfzplandetail = fzPlanDetailDtoList.iterator();

	while (itfzplandetail.hasNext()) {

	    fzPlanDetailDto = (FzPlanDetailDto) itfzplandetail.next();

	    if (fzPlanDetailDto.getSerialNo() == serialNo) {

		// 判断比例中是否包含此明细
		itfzitem = fzItemDtoList.iterator();

		findFlag = false;

		while (itfzitem.hasNext()) {

		    FzItemDto fzItemDto = (FzItemDto) itfzitem.next();

		    // 找到，跳出
		    if (fzItemDto.getItemNo() == fzPlanDetailDto.getItemNo()) {

			findFlag = true;
			break;
		    }
		}

		if (!findFlag) {

		    itfzplandetail.remove();

		}
	    }
	}

	// Only the first detail of this plan in list order gets the tail adjustment, after which the
	// loop stops.
	itfzplandetail = fzPlanDetailDtoList.iterator();

	while (itfzplandetail.hasNext()) {

	    fzPlanDetailDto = (FzPlanDetailDto) itfzplandetail.next();

	    if (fzPlanDetailDto.getSerialNo() == serialNo) {

		// 尾差调整到第一个明细
		if (fzPlanDetailDto.getItemFlag().equals("C")) {

		    // For a C detail the gap is plan balance - tmp - vatWithHoldIng; for example, plan 60
		    // and tmp 59.99 with no withholding adds 0.01. A non-C detail has plan balance - tmp
		    // subtracted instead. Both results are rounded to two decimals, JPY included.
		    fzPlanDetailDto.setItemValue(Double
			    .parseDouble(idecimalFormat
				    .format(fzPlanDetailDto.getItemValue()
					    + (fzPlanMainDto.getBalance() - tmp - vatWithHoldIng))));

		} else {

		    fzPlanDetailDto.setItemValue(Double
			    .parseDouble(idecimalFormat
				    .format(fzPlanDetailDto.getItemValue()
					    - (fzPlanMainDto.getBalance() - tmp))));
		}

		break;
	    }
	}

    }

    /**
     * 
     * 功能：分保计划明细重新计算
     * 
     * @param serialNo
     * @param accAddiNewDto
     * @throws SQLException
     * @throws Exception
     */
    public void calPlanDetailO(int serialNo, AccAddiDto accAddiNewDto)
	    throws SQLException, Exception {

	// Same outline as calPlanDetailI, but over the merged plan and detail lists and without the
	// withholding rule. When the merged plans already sum to the account balance, it does not
	// rescale; each of this plan's details instead takes the item value left after subtracting
	// every other plan's detail for that item.
	DecimalFormat idecimalFormat = new DecimalFormat("0.00");
	DecimalFormat idecimalFormatOne = new DecimalFormat("0.0");

	Iterator itfzitem;

	Iterator itfzplanmain;
	Iterator itfzplandetail;

	FzPlanDetailDto fzPlanDetailDto = new FzPlanDetailDto();
	FzPlanMainDto fzPlanMainDto = new FzPlanMainDto();

	Collection fzItemDtoList = new ArrayList();
	Collection mergePlanDetailList = new ArrayList();
	Collection mergePlanList = new ArrayList();

	boolean findFlag = false;
	boolean calFlag = true; // 是否需要明细重新计算

	int itemCount = 0;
	int count = 0;

	double[] arrRate = null;
	double tmp = 0;

	double balance = 0;

	// accItem maps an item number, as a string, to a remaining amount, also kept as a string; it
	// is filled only when calFlag is false.
	HashMap accItem = new HashMap();

	fzItemDtoList = accAddiNewDto.getFzItemDtoList();
	mergePlanDetailList = accAddiNewDto.getMergePlanDetailList();
	mergePlanList = accAddiNewDto.getMergePlanList();

	itemCount = fzItemDtoList.size();
	arrRate = new double[itemCount + 1];
	itfzplanmain = mergePlanList.iterator();

	while (itfzplanmain.hasNext()) {

	    fzPlanMainDto = (FzPlanMainDto) itfzplanmain.next();

	    balance += fzPlanMainDto.getBalance();
	}

	// 金额一致，不需重新计算
	if (balance == accAddiNewDto.getFzAccDto().getBalance()) {

	    // The test is exact double equality, so any rounding gap between the plan total and the
	    // account balance leads to the rescaling path.
	    calFlag = false;
	}

	if (!calFlag) {

	    itfzitem = fzItemDtoList.iterator();

	    while (itfzitem.hasNext()) {

		FzItemDto fzItemDto = (FzItemDto) itfzitem.next();

		accItem.put(String.valueOf(fzItemDto.getItemNo()), String
			.valueOf(fzItemDto.getItemValue()));

	    }

	    itfzplandetail = mergePlanDetailList.iterator();

	    while (itfzplandetail.hasNext()) {

		fzPlanDetailDto = (FzPlanDetailDto) itfzplandetail.next();

		// Example: item 5 worth 100 and another plan's detail for item 5 worth 30 leave "70.0" for
		// this plan. Every other-plan detail needs its item number in the item list; otherwise
		// Double.parseDouble receives null and throws NullPointerException.
		if (fzPlanDetailDto.getSerialNo() != serialNo) {

		    tmp = Double.parseDouble((String) accItem
			    .get(String.valueOf(fzPlanDetailDto.getItemNo())))
			    - fzPlanDetailDto.getItemValue();

		    accItem.remove(String.valueOf(fzPlanDetailDto.getItemNo()));

		    accItem.put(String.valueOf(fzPlanDetailDto.getItemNo()),
			    String.valueOf(tmp));
		}
	    }
	}

	itfzitem = fzItemDtoList.iterator();

	while (itfzitem.hasNext()) {

	    count++;

	    FzItemDto fzItemDto = (FzItemDto) itfzitem.next();

	    // 计算明细比例
	    if (accAddiNewDto.getFzAccDto().getBalance() != 0) {

		arrRate[count] = fzItemDto.getItemValue()
			/ accAddiNewDto.getFzAccDto().getBalance();

	    } else {

		// 账户金额为零
		arrRate[count] = 0;

	    }
	}

	itfzplanmain = mergePlanList.iterator();

	while (itfzplanmain.hasNext()) {

	    fzPlanMainDto = (FzPlanMainDto) itfzplanmain.next();

	    // Prints each scanned plan balance to standard output. The loop stops at the matching
	    // serial number, or leaves the last plan selected when none matches.
	    System.out.println("balance why 0" + fzPlanMainDto.getBalance());

	    if (fzPlanMainDto.getSerialNo() == serialNo)

		break;
	}
	count = 0;
	itfzitem = fzItemDtoList.iterator();
	while (itfzitem.hasNext()) {

	    count++;

	    FzItemDto fzItemDto = (FzItemDto) itfzitem.next();

	    findFlag = false;

	    itfzplandetail = mergePlanDetailList.iterator();

	    while (itfzplandetail.hasNext()) {

		fzPlanDetailDto = (FzPlanDetailDto) itfzplandetail.next();

		if (fzPlanDetailDto.getSerialNo() == serialNo
			&& fzPlanDetailDto.getItemNo() == fzItemDto.getItemNo()) {

		    findFlag = true;

		    // With calFlag set, the detail is rescaled as in calPlanDetailI and takes the account
		    // currency. Otherwise it takes the remaining amount from accItem and keeps its own
		    // currency.
		    if (calFlag) {

			fzPlanDetailDto.setCurrency(accAddiNewDto.getFzAccDto()
				.getCurrency());

			if (fzPlanDetailDto.getCurrency().equals("JPY")) {

			    fzPlanDetailDto
				    .setItemValue(Double
					    .parseDouble(idecimalFormatOne
						    .format(fzPlanMainDto
							    .getBalance()
							    * arrRate[count])));
			} else {

			    fzPlanDetailDto
				    .setItemValue(Double
					    .parseDouble(idecimalFormat
						    .format(fzPlanMainDto
							    .getBalance()
							    * arrRate[count])));

			}
		    } else {

			fzPlanDetailDto.setItemValue(Double
				.parseDouble((String) accItem
					.get(String.valueOf(fzPlanDetailDto
						.getItemNo()))));
		    }

		    break;
		}
	    }

	    if (!findFlag) {

		fzPlanDetailDto = new FzPlanDetailDto();

		fzPlanDetailDto.setAccNo(accAddiNewDto.getFzAccDto().getAccNo());
		fzPlanDetailDto.setSerialNo(serialNo);
		fzPlanDetailDto.setReinsNo(1);
		fzPlanDetailDto.setItemNo(fzItemDto.getItemNo());
		fzPlanDetailDto.setItemCode(fzItemDto.getItemCode());
		fzPlanDetailDto.setItemName(fzItemDto.getItemName());
		fzPlanDetailDto.setCurrency(fzItemDto.getCurrency());

		fzPlanDetailDto.setItemValue(fzItemDto.getItemValue());

		fzPlanDetailDto.setItemFlag(fzItemDto.getItemFlag());

		fzPlanDetailDto.setFlag(fzItemDto.getFlag());

		fzPlanDetailDto.setCurrNo(1);

		mergePlanDetailList.add(fzPlanDetailDto);
	    }

	    // Every non-C flag subtracts here, and no item code gets special treatment.
	    if (fzPlanDetailDto.getItemFlag().equals("C")) {

		tmp += fzPlanDetailDto.getItemValue();

	    } else {

		tmp -= fzPlanDetailDto.getItemValue();
	    }
	}

	// 明细排除
	findFlag = false;

	// Removal goes through the collection and the loop breaks right after it, so one call drops at
	// most one detail whose item is gone.
	itfzplandetail = mergePlanDetailList.iterator();

	while (itfzplandetail.hasNext()) {

	    fzPlanDetailDto = (FzPlanDetailDto) itfzplandetail.next();

	    if (fzPlanDetailDto.getSerialNo() == serialNo) {

		// 判断比例中是否包含此明细
		itfzitem = fzItemDtoList.iterator();

		findFlag = false;

		while (itfzitem.hasNext()) {

		    FzItemDto fzItemDto = (FzItemDto) itfzitem.next();

		    // 找到，跳出
		    if (fzItemDto.getItemNo() == fzPlanDetailDto.getItemNo()) {

			findFlag = true;
			break;
		    }
		}

		if (!findFlag) {

		    mergePlanDetailList.remove(fzPlanDetailDto);

		    break;

		}
	    }
	}

	// Tail adjustment as in calPlanDetailI, without the withholding term. It is rounded to two
	// decimals even for JPY and is applied even when calFlag is false.
	itfzplandetail = mergePlanDetailList.iterator();

	while (itfzplandetail.hasNext()) {

	    fzPlanDetailDto = (FzPlanDetailDto) itfzplandetail.next();

	    if (fzPlanDetailDto.getSerialNo() == serialNo) {

		// 尾差调整到第一个明细
		if (fzPlanDetailDto.getItemFlag().equals("C")) {

		    fzPlanDetailDto.setItemValue(Double
			    .parseDouble(idecimalFormat
				    .format(fzPlanDetailDto.getItemValue()
					    + (fzPlanMainDto.getBalance() - tmp))));

		} else {

		    fzPlanDetailDto.setItemValue(Double
			    .parseDouble(idecimalFormat
				    .format(fzPlanDetailDto.getItemValue()
					    - (fzPlanMainDto.getBalance() - tmp))));
		}

		break;
	    }
	}

    }

    /**
     * 
     * 根据明细增减变化动态计算账户金额和计划金额，同时计划与计划明细自动建立
     * 
     * @param accAddiNewDto：修改后数据
     * @param accAddiOldDto：需修改的数据
     * @param accType：账户类型
     */
    public void calBalanceForHT(AccAddiDto accAddiNewDto,
		    AccAddiDto accAddiOldDto, String accType) throws SQLException,
	    Exception {
	
	// Matches new items against old ones as calBalanceForLF does, but has no pass for removed
	// items, so an old item missing from the new list leaves the balance untouched. After each
	// adjustment, setFzPlanInfo resets the plans and setFzPlanDetailInfo rebuilds their details,
	// using "I" when accType starts with "0" and "O" otherwise.
	String itemFlag = "";
	double newValue = 0;
	double newValue1 = 0;
	double oldValue = 0;
	double oldValue1 = 0;

	FzItemDto fzItemNewDto = null;
	FzItemDto fzItemOldDto = null;
	
	boolean findFlag = false;

	Iterator itfzitemnew = accAddiNewDto.getFzItemDtoList().iterator();

	while (itfzitemnew.hasNext()) {

	    fzItemNewDto = (FzItemDto) itfzitemnew.next();

	    Iterator itfzitemold = accAddiOldDto.getFzItemDtoList().iterator();

	    findFlag = false;

	    while (itfzitemold.hasNext()) {

		fzItemOldDto = (FzItemDto) itfzitemold.next();

		// 如果跟前台传入current进行循环，下面改为循环current, 而不是old
		if (fzItemNewDto.getItemNo() != fzItemOldDto.getItemNo()) {
		    continue;
		}
		findFlag = true;
		itemFlag = fzItemOldDto.getItemFlag();
		if (fzItemNewDto.getItemValue() != 0) {
		    newValue = fzItemNewDto.getItemValue();
		    newValue1 = fzItemNewDto.getItemValue1();
		} else {
		    newValue = fzItemNewDto.getItemValueN();
		    newValue1 = fzItemNewDto.getItemValue1N();
		}
		oldValue1 = fzItemOldDto.getItemValue1();
		oldValue = fzItemOldDto.getItemValue();
		if (accType.substring(0, 1).equals("0")) {
		    balanceI("U", itemFlag, oldValue1, oldValue, newValue1,newValue, accAddiNewDto.getFzAccDto());
		    // 更改计划和计划明细
		    setFzPlanInfo(accAddiNewDto,"I");
		    setFzPlanDetailInfo(accAddiNewDto,"I");
		} else {
		    balanceO("U", itemFlag, oldValue, newValue,accAddiNewDto.getFzAccDto());
		    // 更改计划和计划明细
		    setFzPlanInfo(accAddiNewDto,"O");
		    setFzPlanDetailInfo(accAddiNewDto,"O");		    
		}
		break;
	    }
	    
	    // 新增明细
	    if (!findFlag) {
		System.out.println("新增新增新增balance");
		itemFlag = fzItemNewDto.getItemFlag();
		newValue = fzItemNewDto.getItemValue();
		newValue1 = fzItemNewDto.getItemValue1();
		if (accType.substring(0, 1).equals("0")) {
		    balanceI("I", itemFlag, 0, 0, newValue1, newValue, accAddiNewDto.getFzAccDto());
		    // 更改计划和计划明细
		    setFzPlanInfo(accAddiNewDto,"I");
		    setFzPlanDetailInfo(accAddiNewDto,"I");
		}  
	else {
		   // As in calBalanceForLF, "U" with a zero old amount adds or subtracts the full new
		   // value.
		   balanceO("U", itemFlag, 0, newValue, accAddiNewDto.getFzAccDto());
		   // 更改计划和计划明细
		   setFzPlanInfo(accAddiNewDto,"O");
		   setFzPlanDetailInfo(accAddiNewDto,"O");
		}
	    }
	}
    }

    /**
     * 
     *
     * 功能：按账户信息更新计划金额。
     * param accAddiNewDto, option：I 对内 / O 对外
     */
    public  void setFzPlanInfo(AccAddiDto accAddiNewDto, String option) throws SQLException,
	    Exception {
	// With "I", every plan copies the account's reinsCode, reinsName, currency and whole balance.
	// With "O", plans split the balance by shareRate and the last takes the remainder. Any other
	// option changes nothing.
	int count = 0;
	double total = 0.00;
	Collection fzPlanMainDtoList =  new ArrayList();
	fzPlanMainDtoList = accAddiNewDto.getFzPlanMainDtoList();
	    Iterator itfzplanmain = fzPlanMainDtoList.iterator();
	    if(option.equals("I"))
	    {
		while(itfzplanmain.hasNext()) {
		    FzPlanMainDto fzPlanMainDto = (FzPlanMainDto)itfzplanmain.next();
		    fzPlanMainDto.setReinsCode(accAddiNewDto.getFzAccDto().getReinsCode());
		    fzPlanMainDto.setReinsName(accAddiNewDto.getFzAccDto().getReinsName());
		    fzPlanMainDto.setCurrency(accAddiNewDto.getFzAccDto().getCurrency());
		    fzPlanMainDto.setBalance(accAddiNewDto.getFzAccDto().getBalance());
		}
	    }
	    if(option.equals("O")){
		while(itfzplanmain.hasNext()) {
		    count++;
		    FzPlanMainDto fzPlanMainDto = (FzPlanMainDto)itfzplanmain.next();
		    fzPlanMainDto.setCurrency(accAddiNewDto.getFzAccDto().getCurrency());
		   
		    // The last plan gets the account balance minus the earlier plans' total. Example:
		    // balance 1000, account shareRate 50 and plans with shareRate 20 and 30 give 1000 × 20
		    // / 50 = 400, then 1000 - 400 = 600. No rounding is applied.
		    if(count == fzPlanMainDtoList.size()){
			fzPlanMainDto.setBalance(accAddiNewDto.getFzAccDto().getBalance() - total);
		    } else{
			// A zero account shareRate gives an infinite or NaN share under double division rather
			// than an exception.
			fzPlanMainDto.setBalance(accAddiNewDto.getFzAccDto().getBalance() * fzPlanMainDto.getShareRate() / accAddiNewDto.getFzAccDto().getShareRate());
		    }
		    total += fzPlanMainDto.getBalance();
		}
	    }
	}
	
	/**
	 * 
	 *
	 * 功能：按账户明细重新生成计划明细。
	 * param accAddiNewDto, option：I 对内 / O 对外
	 */
	public  void setFzPlanDetailInfo(AccAddiDto accAddiNewDto, String option) throws SQLException,
		Exception {
	    // Installs a new empty detail list on the DTO, then fills that same list, so the DTO sees
	    // every addition and all earlier details are discarded. With "I", each item becomes one
	    // detail with serial number and reinsNo 1 and its value copied. With "O", each plan gets
	    // one detail per item, scaled from the plan balance.
	    int count = 0;
	    double total = 0.00;
	    int i = 0;
	    
	    Collection fzPlanDetailDtoList = new ArrayList();
	    Collection fzItemDtoList = new ArrayList();
	    Collection fzPlanMainDtoList = new ArrayList();
	    accAddiNewDto.setFzPlanDetailDtoList(fzPlanDetailDtoList);
	    
	    fzItemDtoList = accAddiNewDto.getFzItemDtoList();
	    Iterator itfzitem = fzItemDtoList.iterator();
	    if(option.equals("I")) {
		
		while(itfzitem.hasNext()) {		   
		    FzItemDto fzItemDto = (FzItemDto)itfzitem.next();
		    FzPlanDetailDto fzPlanDetailDto = new FzPlanDetailDto();
		    fzPlanDetailDto.setAccNo(accAddiNewDto.getFzAccDto().getAccNo());
		    fzPlanDetailDto.setSerialNo(1);
		    
		    fzPlanDetailDto.setReinsNo(1);
		    fzPlanDetailDto.setItemNo(fzItemDto.getItemNo());
		    fzPlanDetailDto.setItemCode(fzItemDto.getItemCode());
		    fzPlanDetailDto.setItemName(fzItemDto.getItemName());
		    fzPlanDetailDto.setCurrency(fzItemDto.getCurrency());		   
		    fzPlanDetailDto.setItemValue(fzItemDto.getItemValue());		    
		    fzPlanDetailDto.setItemFlag(fzItemDto.getItemFlag());		    
		    fzPlanDetailDto.setFlag(fzItemDto.getFlag());
		    fzPlanDetailDto.setCurrNo(1);
		   
		    fzPlanDetailDtoList.add(fzPlanDetailDto);
		}
	    }
	    if(option.equals("O")){				
		fzPlanMainDtoList = accAddiNewDto.getFzPlanMainDtoList();
		Iterator itfzplan = fzPlanMainDtoList.iterator();
		while(itfzplan.hasNext()) {
		    // i is the plan's 1-based position and becomes each detail's reinsNo, while every
		    // detail keeps serial number 1. count and total restart for each plan.
		    i++;
		    FzPlanMainDto fzPlanMainDto = (FzPlanMainDto)itfzplan.next();
		    count = 0;
		    total = 0.00;
		    itfzitem = fzItemDtoList.iterator();
		    while(itfzitem.hasNext()) {
			count++;
			FzItemDto fzItemDto = (FzItemDto)itfzitem.next();
			FzPlanDetailDto fzPlanDetailDto = new FzPlanDetailDto();
			fzPlanDetailDto.setAccNo(accAddiNewDto.getFzAccDto().getAccNo());
			fzPlanDetailDto.setSerialNo(1);		    
			fzPlanDetailDto.setReinsNo(i);
			fzPlanDetailDto.setItemNo(fzItemDto.getItemNo());			
			fzPlanDetailDto.setItemCode(fzItemDto.getItemCode());
			fzPlanDetailDto.setItemName(fzItemDto.getItemName());
			fzPlanDetailDto.setCurrency(fzItemDto.getCurrency());
			if(count == fzItemDtoList.size())
			{
			    // The last item takes the plan balance minus total, the sum of earlier detail values
			    // with C positive and any other flag negative.
			    fzPlanDetailDto.setItemValue(fzPlanMainDto.getBalance() - total);
			} else {
			    // A non-last item gets plan balance × item value ÷ account balance; for example,
			    // plan 400, item 800 and account 1000 give 320. The account balance must be
			    // non-zero for a finite share.
			    fzPlanDetailDto.setItemValue(fzPlanMainDto.getBalance() * fzItemDto.getItemValue() / accAddiNewDto.getFzAccDto().getBalance());
			}
			fzPlanDetailDto.setItemFlag(fzItemDto.getItemFlag());
			fzPlanDetailDto.setFlag(fzItemDto.getFlag());
			fzPlanDetailDto.setCurrNo(1);
			// Continuing the example, a C item of 320 sets total to 320, so a final item then
			// receives 400 - 320 = 80.
			if (fzItemDto.getItemFlag().equals("C")) {
			    total += fzPlanDetailDto.getItemValue();
			} else {
			    total -= fzPlanDetailDto.getItemValue();
			}
			fzPlanDetailDtoList.add(fzPlanDetailDto);
		    }
		}
	    }
	}
}
