package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzAccG;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.out.bl.action.domain.BLFhSectionAction;
import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoReplanAction;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.reins.out.dto.domain.FzPayItemDto;
import com.sylarix.reins.out.dto.domain.FzReinsAccDto;
import com.sylarix.reins.out.dto.domain.FzReinsItemDto;
import com.sylarix.reins.utility.bl.action.domain.BLPrpDAccItemAction;
import com.sylarix.reins.utility.dto.domain.PrpDAccItemDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Turns the acc, payacc and reinsacc rows of one treaty and period into new bill records. It only
 * reads rows whose remarks start with 红冲 or 新账单. All generated records are saved through one call
 * at the end.
 */
public class BLAccForVatAction {

	/**
	 * 该方法用来根据合同号和分保明细号生成账单
	 * 
	 * @param treatyNo
	 * @param sectionNo
	 * @param serialNo
	 * @param dbManager
	 * @param businessFlag
	 *            业务分类标记
	 * @throws UserException
	 */
	public void genTRAccG(String treatyNo, String sectionNo, String serialNo, String businessFlag, String createrCode,
			String makeComCode, String startDate, String endDate, String accType, String accKind, DBManager dbManager)
			throws UserException, Exception {

		// Builds one FzAcc per source acc row, together with its plan main, plan details, items,
		// pay accs and reins accs. sectionNo must not be null. An empty string selects every
		// section of the treaty.
		AccDto accDto = new AccDto();
		FhTreatyDto fhTreatyDto = new FhTreatyDto();
		BLFhTreatyAction fhTreatyAction = new BLFhTreatyAction();
		FhSectionDto fhSectionDto = new FhSectionDto();
		Collection sectionList = new ArrayList();
		new BLFsoReplanAction();
		BLFhSectionAction blFhSectionAction = new BLFhSectionAction();
		BLAccGAction blAccGAction = new BLAccGAction();

		fhTreatyDto = fhTreatyAction.findByPrimaryKey(dbManager, treatyNo); // 根据合同号找到合同

		String conditions = "";
		// 根据分保明细号找出分保明细，如果分保明细号为空就找到合同下所有的分保明细
		if (sectionNo.equals("")) {
			// Single quotes are doubled because the treaty number is placed inside a quoted SQL
			// literal.
			conditions = "treatyNo='" + String.valueOf(treatyNo).replace("'", "''") + "'";
			sectionList = blFhSectionAction.findByConditions(dbManager, conditions);
		} else {
			fhSectionDto = blFhSectionAction.findByPrimaryKey(dbManager, treatyNo, sectionNo);
			sectionList.add(fhSectionDto);
		}
		// 准备需要的数据
		PageRecord prpdAccItemList = new BLPrpDAccItemAction().findByConditions(dbManager, " 1 =1  ", 0, 0);
		BLBillAction blBillAction = new BLBillAction();
		DBFzAccG dbFzAccG = new DBFzAccG(dbManager);

		// 存放主表
		Collection fzAccDtoList = new ArrayList();
		// 存放账项
		Collection fzItemDtoList = new ArrayList();
		// 存放settle
		Collection fzPlanList = new ArrayList();
		// 存放settleDetail
		Collection fzDetailList = new ArrayList();
		// 存放FzPayAccDto
		Collection fzPayAccDtoList = new ArrayList();
		// 存放FzPayItemDto
		Collection fzPayItemDtoList = new ArrayList();
		// 存放FzReinsAccDto
		Collection fzReinsAccDtoList = new ArrayList();
		// 存放FzReinsItemDto
		Collection fzReinsItemDtoList = new ArrayList();

		// Element 0 becomes the account period of every generated record. Element 2 is only passed
		// to the three period lookups below.
		String[] accperiodArr = this.getAccperiodG(serialNo);
		String accperiodG = accperiodArr[0];
		String accNo = "";
		// The time is taken once, so every record from this run has the same create and acc date.
		DateTime dateTime = new DateTime(DateTime.current().toString(), 16);
		String itemStr = "";// 融合后的账项拼成的串
		String[] itemArr = new String[10];// 拆分融合的串而成的数组

		// 根据分保合同号及账表标记找出账表的子账表
		conditions = "and treatyNo='" + String.valueOf(treatyNo).replace("'", "''")
				+ "' And accType = '01' And  accKind = 'I'";
		if (!"".equals(sectionNo)) {
			conditions += " And sectionNo ='" + sectionNo.replace("'", "''") + "' ";
		}
		// 查找备注以红冲或新账单开头的记录
		conditions += " And accperiod = '" + String.valueOf(serialNo).replace("'", "''")
				+ "' and (remarks like '红冲%' or remarks like '新账单%') ";
		// Source rows are always selected with accType '01' and accKind 'I', whatever accType and
		// accKind are passed. Those parameters only label the generated records. The same
		// condition is used for all three kinds of rows.
		Collection fzAccListTemp = dbFzAccG.findAccGRByAccperiod(conditions, accperiodArr[2], "acc");
		Collection fzPayAccListTemp = dbFzAccG.findAccGRByAccperiod(conditions, accperiodArr[2], "payacc");
		Collection fzReinsAccListTemp = dbFzAccG.findAccGRByAccperiod(conditions, accperiodArr[2], "reinsacc");

		// 将新起的FZACC,FZPAYACC,FZREINSACC声明在循环外面
		FzReinsAccDto fzReinsAccDto = null;
		FzPayAccDto fzPayAccDto = null;
		FzAccDto fzAccDto = null;
		Iterator fzAccListTempIterator = fzAccListTemp.iterator();
		while (fzAccListTempIterator.hasNext()) {
			// This variable is reused for pay and reins rows further down. Every field needed from
			// the acc row is copied into fzAccDto before that happens.
			fzReinsAccDto = (FzReinsAccDto) fzAccListTempIterator.next();
			// 生成主账表号
			fzAccDto = new FzAccDto();
			// Each acc row gets its own accNo. A uwYear that is null or not numeric throws here,
			// and then nothing from this run is saved.
			accNo = blBillAction.getNo(dbManager, "O", makeComCode, Integer.parseInt(fzReinsAccDto.getUwYear()), "T",
					"R", "00", "");
			fzAccDto.setAccNo(accNo);
			fzAccDto.setAccType(accType);
			fzAccDto.setAccKind(accKind);
			fzAccDto.setAccPeriod(accperiodG);
			fzAccDto.setOptType(fzReinsAccDto.getOptType());
			fzAccDto.setTreatyNo(fzReinsAccDto.getTreatyNo());
			fzAccDto.setSectionNo(fzReinsAccDto.getSectionNo());
			fzAccDto.setTreatyName(fzReinsAccDto.getTreatyName());
			fzAccDto.setReinsType(fzReinsAccDto.getReinsType());
			fzAccDto.setReinsCode(fzReinsAccDto.getReinsCode());
			fzAccDto.setReinsName(fzReinsAccDto.getReinsName());
			// PayCode和PayName同维护为ReinsCode和ReinsName
			fzAccDto.setPayCode(fzReinsAccDto.getReinsCode());
			fzAccDto.setPayName(fzReinsAccDto.getReinsName());
			fzAccDto.setUwYear(fzReinsAccDto.getUwYear());
			fzAccDto.setCurrency1(fzReinsAccDto.getCurrency1());// 币种1
			fzAccDto.setShareRate(fzReinsAccDto.getShareRate());// 共保份额
			fzAccDto.setBalance1(fzReinsAccDto.getBalance1());
			fzAccDto.setExchRate1(fzReinsAccDto.getExchRate1()); // 汇率
			fzAccDto.setCurrency(fzReinsAccDto.getCurrency());
			fzAccDto.setBalance(fzReinsAccDto.getBalance());
			fzAccDto.setOsLoss(fzReinsAccDto.getOSLoss());

			fzAccDto.setSepeFlag("0");
			fzAccDto.setSettleType("1");
			fzAccDto.setBelongType("00");
			fzAccDto.setMakeComCode(makeComCode);
			fzAccDto.setCreateDate(dateTime);
			fzAccDto.setCreaterCode(createrCode);
			fzAccDto.setAccDate(dateTime);

			fzAccDto.setFlag("0020000000");
			fzAccDto.setRemarks("新季度帐");
			fzAccDtoList.add(fzAccDto);// 主表存放集合完毕
			// 生成待收付计划PlanMain
			FzPlanMainDto fzPlanDto = new FzPlanMainDto();

			// 计划主表的组装
			fzPlanDto.setAccNo(fzAccDto.getAccNo());
			// The plan details below use serial number 1 and reins number 1, matching these
			// values.
			fzPlanDto.setPayTimes(1);
			fzPlanDto.setSerialNo(1); // 一次结算流水号
			fzPlanDto.setReinsNo(1);
			fzPlanDto.setReinsCode(fzAccDto.getComCode());
			fzPlanDto.setFReinsCode(fzAccDto.getComCode());
			fzPlanDto.setCurrency(fzAccDto.getCurrency());
			fzPlanDto.setBalance(fzAccDto.getBalance());
			// 已付金额置为0
			fzPlanDto.setPaidValue(0);
			fzPlanDto.setSettleType(fzAccDto.getSettleType());
			fzPlanDto.setSettleStatus("0");
			fzPlanDto.setCurrNo(1);
			fzPlanDto.setFlag("0000000000");
			// These replace the reinsCode and fReinsCode set from comCode above, so the reinsurer
			// code and name are the values kept.
			fzPlanDto.setReinsCode(fzAccDto.getReinsCode());
			fzPlanDto.setReinsName(fzAccDto.getReinsName());
			fzPlanDto.setFReinsCode(fzAccDto.getReinsCode());
			fzPlanDto.setFReinsName(fzAccDto.getReinsName());
			fzPlanList.add(fzPlanDto);

			// 拆分账项串
			itemStr = fzReinsAccDto.getItemStr();
			// Each comma-separated entry must have at least eight '#' fields: code, item flag,
			// value, value1, currency1, currency, flag, businessType1. String.split drops trailing
			// empty fields, so an entry whose last fields are empty has fewer than eight and
			// throws. An empty value or value1 becomes 0. For example, "c#f#12.5##c1#c#g#b" gives
			// value 12.5 and value1 0.0.
			itemArr = itemStr.split(",");// 把融合后的账项构成的串转回数组
			Iterator itaccitem = prpdAccItemList.getResult().iterator();
			int itemno = 1;// 组装itemno
			// Items come out in dictionary order, not in string order. A code that is not in the
			// dictionary is dropped. A code listed twice in the string gives two items.
			while (itaccitem.hasNext()) {
				// 做循环了prpdAccItemList的记录条数*itemArr
				PrpDAccItemDto accItemDto = (PrpDAccItemDto) itaccitem.next();
				// 节省循环时间
				if (itemArr.length > 0) {
					for (int i = 0; i < itemArr.length; i++) {
						String[] itemDetail = itemArr[i].split("#"); // 分解融合后的账项
						if (itemDetail[0].equals(accItemDto.getAccItemCode())) {
							FzItemDto fzItemDto = new FzItemDto();
							fzItemDto.setAccNo(accNo);
							// itemno is not reset for pay or reins items of the same acc, so item
							// numbers stay distinct within one accNo.
							fzItemDto.setItemNo(itemno++);// 自增1
							fzItemDto.setItemCode(itemDetail[0]);
							fzItemDto.setItemFlag(itemDetail[1]);
							if (itemDetail[2] != null && !"".equals(itemDetail[2])) {
								fzItemDto.setItemValue(Double.parseDouble(itemDetail[2]));
							} else {
								fzItemDto.setItemValue(0.00);
							}
							if (itemDetail[3] != null && !"".equals(itemDetail[3])) {
								fzItemDto.setItemValue1(Double.parseDouble(itemDetail[3]));
							} else {
								fzItemDto.setItemValue1(0.00);
							}
							fzItemDto.setCurrency1(itemDetail[4]);
							fzItemDto.setCurrency(itemDetail[5]);
							fzItemDto.setFlag(itemDetail[6]);
							fzItemDto.setBusinessType1(itemDetail[7]);
							// 账项名称存为账项中文描述
							fzItemDto.setItemName(this.iCalPayItemValueAndPosition("R", prpdAccItemList.getResult(),
									fzItemDto.getItemCode(), fzItemDto.getItemValue1()));
							fzItemDtoList.add(fzItemDto);// 账项存放集合完毕
							// 结算明细表的规定属性放入
							FzPlanDetailDto fzDetailDto = new FzPlanDetailDto();
							fzDetailDto.setAccNo(fzItemDto.getAccNo());
							fzDetailDto.setSerialNo(1);
							fzDetailDto.setReinsNo(1);
							// Each detail row carries the same item number as its FzItem.
							fzDetailDto.setItemNo(fzItemDto.getItemNo());
							fzDetailDto.setItemCode(fzItemDto.getItemCode());
							fzDetailDto.setItemName(fzItemDto.getItemName());
							fzDetailDto.setCurrency(fzItemDto.getCurrency());
							fzDetailDto.setItemValue(fzItemDto.getItemValue());
							fzDetailDto.setItemFlag(fzItemDto.getItemFlag());
							fzDetailDto.setFlag(fzItemDto.getFlag());
							fzDetailDto.setCurrNo(1);
							fzDetailList.add(fzDetailDto);
						}
					}
				}
			}

			// 生成FzPayAcc
			Iterator fzPayAccDtoListIterator = fzPayAccListTemp.iterator();
			int countPayAcc = 1;// 组装payaccNo
			while (fzPayAccDtoListIterator.hasNext()) {
				fzReinsAccDto = (FzReinsAccDto) fzPayAccDtoListIterator.next();
				fzPayAccDto = new FzPayAccDto();
				// Every payacc row is checked against every acc row. Matching is by treaty,
				// section and reins code. A null sectionNo on the acc throws here.
				if (fzAccDto.getTreatyNo().equals(fzReinsAccDto.getTreatyNo())
						&& fzAccDto.getSectionNo().equals(fzReinsAccDto.getSectionNo())
						&& fzAccDto.getReinsCode().equals(fzReinsAccDto.getReinsCode())) {

					String payAccNo = "";
					// The counter is padded to two digits: 3 gives "03" and 12 gives "12". From
					// 100 on it has three digits, so the suffix length is not fixed.
					if (countPayAcc < 10) {
						payAccNo = accNo + fzPayAccDto.getRiskCode() + "0" + countPayAcc;
					} else {
						payAccNo = accNo + fzPayAccDto.getRiskCode() + countPayAcc;
					}
					countPayAcc++;
					fzPayAccDto.setPayAccNo(payAccNo);
					fzPayAccDto.setAccNo(accNo);
					fzPayAccDto.setAccType(accType);
					fzPayAccDto.setAccKind(accKind);
					fzPayAccDto.setAccPeriod(accperiodG);
					fzPayAccDto.setOptType(fzReinsAccDto.getOptType());
					fzPayAccDto.setTreatyNo(fzReinsAccDto.getTreatyNo());
					fzPayAccDto.setSectionNo(fzReinsAccDto.getSectionNo());
					fzPayAccDto.setTreatyName(fzReinsAccDto.getTreatyName());
					fzPayAccDto.setReinsType(fzReinsAccDto.getReinsType());
					fzPayAccDto.setReinsCode(fzReinsAccDto.getReinsCode());
					fzPayAccDto.setReinsName(fzReinsAccDto.getReinsName());
					// PayCode和PayName同维护为ReinsCode和ReinsName
					fzPayAccDto.setPayCode(fzReinsAccDto.getReinsCode());
					fzPayAccDto.setPayName(fzReinsAccDto.getReinsName());
					fzPayAccDto.setUwYear(fzReinsAccDto.getUwYear());
					fzPayAccDto.setCurrency1(fzReinsAccDto.getCurrency1());// 币种1
					fzPayAccDto.setShareRate(fzReinsAccDto.getShareRate());// 共保份额
					fzPayAccDto.setBalance1(fzReinsAccDto.getBalance1());
					fzPayAccDto.setExchRate1(fzReinsAccDto.getExchRate1()); // 汇率
					fzPayAccDto.setCurrency(fzReinsAccDto.getCurrency());
					fzPayAccDto.setBalance(fzReinsAccDto.getBalance());
					fzPayAccDto.setOSLoss(fzReinsAccDto.getOSLoss());
					fzPayAccDto.setClassCode(fzReinsAccDto.getClassCode());
					fzPayAccDto.setRiskCode(fzReinsAccDto.getRiskCode());
					fzPayAccDto.setBusinessType1(fzReinsAccDto.getBusinessType1());

					fzPayAccDto.setSepeFlag("0");
					fzPayAccDto.setSettleType("1");
					fzPayAccDto.setBelongType("00");
					fzPayAccDto.setMakeComCode(makeComCode);
					fzPayAccDto.setCreateDate(dateTime);
					fzPayAccDto.setCreaterCode(createrCode);
					fzPayAccDto.setAccDate(dateTime);

					fzPayAccDto.setFlag("0000000000");

					fzPayAccDtoList.add(fzPayAccDto);// 主表存放集合完毕

					// 拆分PayAcc的账项串
					itemStr = fzReinsAccDto.getItemStr();
					itemArr = itemStr.split(",");// 把融合后的账项构成的串转回数组
					Iterator itpayaccitem = prpdAccItemList.getResult().iterator();
					int payitemno = 1;// 组装payitemno
					while (itpayaccitem.hasNext()) {
						PrpDAccItemDto accItemDto = (PrpDAccItemDto) itpayaccitem.next();
						// 节省循环时间
						if (itemArr.length > 0) {
							for (int i = 0; i < itemArr.length; i++) {
								String[] itemDetail = itemArr[i].split("#"); // 分解融合后的账项
								if (itemDetail[0].equals(accItemDto.getAccItemCode())) {
									FzPayItemDto fzPayItemDto = new FzPayItemDto();
									fzPayItemDto.setPayAccNo(payAccNo);
									fzPayItemDto.setAccNo(accNo);
									fzPayItemDto.setItemNo(payitemno++);
									// The item number kept is the running itemno of the whole
									// accNo, not payitemno.
									fzPayItemDto.setItemNo(itemno++);// 自增1
									fzPayItemDto.setItemCode(itemDetail[0]);
									fzPayItemDto.setItemFlag(itemDetail[1]);
									if (itemDetail[2] != null && !"".equals(itemDetail[2])) {
										fzPayItemDto.setItemValue(Double.parseDouble(itemDetail[2]));
									} else {
										fzPayItemDto.setItemValue(0.00);
									}
									if (itemDetail[3] != null && !"".equals(itemDetail[3])) {
										fzPayItemDto.setItemValue1(Double.parseDouble(itemDetail[3]));
									} else {
										fzPayItemDto.setItemValue1(0.00);
									}
									fzPayItemDto.setCurrency1(itemDetail[4]);
									fzPayItemDto.setCurrency(itemDetail[5]);
									fzPayItemDto.setFlag(itemDetail[6]);
									fzPayItemDto.setBusinesstype1(itemDetail[7]);
									// 账项名称存为账项中文描述
									fzPayItemDto.setItemName(this.iCalPayItemValueAndPosition("R",
											prpdAccItemList.getResult(), fzPayItemDto.getItemCode(),
											fzPayItemDto.getItemValue1()));

									fzPayItemDtoList.add(fzPayItemDto);// 账项存放集合完毕

								}
							}
						}
					}

					// FS_Reins_ACC信息的转化
					Iterator fzReinsAccDtoListTempIterator = fzReinsAccListTemp.iterator();

					// Counting restarts for each pay acc, so reins numbers are only unique under
					// one payAccNo.
					int countReinsAcc = 1;// 组装reinsAccNo
					while (fzReinsAccDtoListTempIterator.hasNext()) {
						fzReinsAccDto = (FzReinsAccDto) fzReinsAccDtoListTempIterator.next();
						// A reins row belongs to this pay acc only if all six keys match. A null
						// key on the pay acc throws.
						if (fzPayAccDto.getTreatyNo().equals(fzReinsAccDto.getTreatyNo())
								&& fzPayAccDto.getSectionNo().equals(fzReinsAccDto.getSectionNo())
								&& fzPayAccDto.getReinsCode().equals(fzReinsAccDto.getReinsCode())
								&& fzPayAccDto.getClassCode().equals(fzReinsAccDto.getClassCode())
								&& fzPayAccDto.getRiskCode().equals(fzReinsAccDto.getRiskCode())
								&& fzPayAccDto.getBusinessType1().equals(fzReinsAccDto.getBusinessType1())) {

							// 由收付账表号和序号组成分保账表号
							String reinsAccNo = "";
							// reinsAccNo is payAccNo followed by the two-digit counter. For
							// example, the first match under payAccNo P gives P01.
							if (countReinsAcc < 10) {
								reinsAccNo = payAccNo + "0" + countReinsAcc;
							} else {
								reinsAccNo = payAccNo + countReinsAcc;
							}
							countReinsAcc++;
							// The source row object itself is updated and added to the save list.
							// No copy is made.
							fzReinsAccDto.setReinsAccNo(reinsAccNo);
							fzReinsAccDto.setPayAccNo(payAccNo);
							fzReinsAccDto.setAccNo(accNo);
							fzReinsAccDto.setAccType(accType);
							fzReinsAccDto.setAccKind(accKind);
							fzReinsAccDto.setAccPeriod(accperiodG);
							fzReinsAccDto.setSepeFlag("0");
							fzReinsAccDto.setSettleType("1");
							fzReinsAccDto.setBelongType("00");
							fzReinsAccDto.setMakeComCode(makeComCode);
							fzReinsAccDto.setCreateDate(dateTime);
							fzReinsAccDto.setCreaterCode(createrCode);
							fzReinsAccDto.setAccDate(dateTime);

							fzReinsAccDto.setFlag("0000000000");
							fzReinsAccDtoList.add(fzReinsAccDto);// 主表存放集合完毕

							// 拆分ReinsAcc的账项串
							itemStr = fzReinsAccDto.getItemStr();
							itemArr = itemStr.split(",");// 把融合后的账项构成的串转回数组
							Iterator itreinsaccitem = prpdAccItemList.getResult().iterator();
							int reinsitemno = 1;// 组装reinsitemno
							while (itreinsaccitem.hasNext()) {
								// 做循环了prpdAccItemList的记录条数*itemArr
								PrpDAccItemDto accItemDto = (PrpDAccItemDto) itreinsaccitem.next();
								// 节省循环时间
								if (itemArr.length > 0) {
									for (int i = 0; i < itemArr.length; i++) {

										String[] itemDetail = itemArr[i].split("#"); // 分解融合后的账项
										if (itemDetail[0].equals(accItemDto.getAccItemCode())) {
											FzReinsItemDto fzReinsItemDto = new FzReinsItemDto();
											fzReinsItemDto.setReinsAccNo(reinsAccNo);
											fzReinsItemDto.setPayAccNo(payAccNo);
											fzReinsItemDto.setAccNo(accNo);
											fzReinsItemDto.setItemNo(reinsitemno++);
											// As with pay items, the running itemno of the accNo
											// is the item number kept.
											fzReinsItemDto.setItemNo(itemno++);// 自增1
											fzReinsItemDto.setItemCode(itemDetail[0]);
											fzReinsItemDto.setItemFlag(itemDetail[1]);
											if (itemDetail[2] != null && !"".equals(itemDetail[2])) {
												fzReinsItemDto.setItemValue(Double.parseDouble(itemDetail[2]));
											} else {
												fzReinsItemDto.setItemValue(0.00);
											}
											if (itemDetail[3] != null && !"".equals(itemDetail[3])) {
												fzReinsItemDto.setItemValue1(Double.parseDouble(itemDetail[3]));
											} else {
												fzReinsItemDto.setItemValue1(0.00);
											}
											fzReinsItemDto.setCurrency1(itemDetail[4]);
											fzReinsItemDto.setCurrency(itemDetail[5]);
											fzReinsItemDto.setFlag(itemDetail[6]);
											fzReinsItemDto.setBusinessType1(itemDetail[7]);
											// 账项名称存为账项中文描述
											fzReinsItemDto.setItemName(this.iCalPayItemValueAndPosition("R",
													prpdAccItemList.getResult(), fzReinsItemDto.getItemCode(),
													fzReinsItemDto.getItemValue1()));
											fzReinsItemDtoList.add(fzReinsItemDto);// 账项存放集合完毕

										}
									}
								}
							}
						}
					}
				}
			}
		}

		accDto.setFzAccDtoList(fzAccDtoList);
		accDto.setFzItemDtoList(fzItemDtoList);
		accDto.setFzPlanMainDtoList(fzPlanList);
		accDto.setFzPlanDetailDtoList(fzDetailList);
		accDto.setFzPayAccDtoList(fzPayAccDtoList);
		accDto.setFzPayItemDtoList(fzPayItemDtoList);
		accDto.setFzReinsAccDtoList(fzReinsAccDtoList);
		accDto.setFzReinsItemDtoList(fzReinsItemDtoList);
		// None of the collected lists is written before this call, so an exception while building
		// them leaves no records from this run.
		blAccGAction.save(accDto, dbManager);

	}

}
