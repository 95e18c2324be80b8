package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.prpall.dto.domain.PrpCPitemKindDto;
import com.sylarix.prpall.dto.domain.PrpCaddressDto;
import com.sylarix.prpall.dto.domain.PrpPitemKindDto;
import com.sylarix.prpall.dto.domain.PrpPmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCPitemKind;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCaddress;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPitemKind;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPmain;
import com.sylarix.reins.out.dto.domain.PrpCdangerItemDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerItemDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.string.Str;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLPrpPdangerItemAction extends BLPrpPdangerItemActionBase {
	/**
	 * Builds this endorsement's danger items from the previous layer. When isFirstEndorse is true,
	 * preDangerItemList must hold PrpCdangerItemDto (policy level). Otherwise it must hold
	 * PrpPdangerItemDto (prior endorsement). A wrong element type fails at the cast.
	 */
	public Collection getInfoDangerItemByEndorseNo(DBManager dbManager,
			String endorseNo, String policyNo, String riskCode,
			boolean isFirstEndorse, Collection preDangerItemList)
			throws Exception {
		Collection prpPdangerItemDtoList = new ArrayList();
		PrpPdangerItemDto prpPdangerItemDto = null;
		PrpPdangerItemDto prePrpPdangerItemDto = null;
		PrpPdangerUnitDto prePrpPdangerUnitDto = null;
		PrpCdangerItemDto prpCdangerItemDto = null;
		PrpPmainDto prpPmainDto = null;
		int endorseTimes = 0;
		double chgAmount = 0;
		Iterator iterator = null;
		// 每条标的的份额临时变量
		double temDangerKindShare = 0;

		// The main record for endorseNo must exist, because the result is dereferenced with no
		// null check.
		prpPmainDto = new DBPrpPmain(dbManager).findByPrimaryKey(endorseNo);
		endorseTimes = (int) prpPmainDto.getEndorseTimes();
			/** 首次批改应该处理保单层数据 */
			if (isFirstEndorse) {
				/** 复制 保单-批单标的 **/
				iterator = preDangerItemList.iterator();
				while (iterator.hasNext()) {
					prpCdangerItemDto = (PrpCdangerItemDto) iterator.next();
					
				  // The share is reset for each item so a value from the previous item never
				  // carries over.
				  temDangerKindShare = 0;
					
					prpPdangerItemDto = new PrpPdangerItemDto();
					prpPdangerItemDto.setEndorseNo(endorseNo);
					prpPdangerItemDto.setRiskCode(prpCdangerItemDto
							.getRiskCode());
					prpPdangerItemDto.setDangerNo(prpCdangerItemDto.getDangerNo());
					prpPdangerItemDto.setSerialNo(prpCdangerItemDto.getSerialNo());
					prpPdangerItemDto.setKindFlag(prpCdangerItemDto.getKindFlag());
					prpPdangerItemDto.setKindCode(prpCdangerItemDto.getKindCode());
					prpPdangerItemDto.setKindName(prpCdangerItemDto.getKindName());
					prpPdangerItemDto.setItemCode(prpCdangerItemDto.getItemCode());
					prpPdangerItemDto.setItemDetailName(prpCdangerItemDto
							.getItemDetailName());
					prpPdangerItemDto.setPostCode(prpCdangerItemDto.getPostCode());
					prpPdangerItemDto.setAddressName(prpCdangerItemDto
							.getAddressName());
					prpPdangerItemDto.setCurrency(prpCdangerItemDto.getCurrency());
					prpPdangerItemDto.setAmount(prpCdangerItemDto.getAmount());
					prpPdangerItemDto.setPremium(prpCdangerItemDto.getPremium());
					prpPdangerItemDto.setChgAmount(0);
					prpPdangerItemDto.setChgPremium(0);

					prpPdangerItemDto.setCalculateFlag(prpCdangerItemDto
							.getCalculateFlag());
					
					//获取批单险别
					PrpPitemKindDto prpPitemKindDto = new DBPrpPitemKind(dbManager).findByPrimaryKey(endorseNo, prpPdangerItemDto.getSerialNo());
					if (prpPitemKindDto != null) {
						String flag = prpPitemKindDto.getFlag();
						if (flag != null && !"".equals(flag)) {
							prpPdangerItemDto.setFlag(flag.substring(0,1));
						}
						
						if ("I".equals(prpPdangerItemDto.getFlag())) {
							//本批次新增的险别，按变化保额计算份额
							if (prpPitemKindDto.getChgAmount() != 0) {
								// A kind added in this endorsement divides by its change amount
								// alone. For example, amount 300 and chgAmount 1200 give a share
								// of 25.00. A zero change amount keeps the prior share instead of
								// dividing by zero.
								temDangerKindShare = Str.round(prpPdangerItemDto.getAmount()*100/prpPitemKindDto.getChgAmount(),2);
							}else {
								temDangerKindShare = prpCdangerItemDto.getDangerKindShare();
							}
						}else if (Str.round((prpPitemKindDto.getChgAmount()+prpPitemKindDto.getAmount()), 2) != 0) {
							// For example, an item amount of 500 against a kind amount of 1000
							// plus a change of 1000 gives a share of 25.00.
							temDangerKindShare = Str.round(prpPdangerItemDto.getAmount()*100/Str.round((prpPitemKindDto.getChgAmount()+prpPitemKindDto.getAmount()) , 2),2);
						}else {
							temDangerKindShare = prpCdangerItemDto.getDangerKindShare();
						}
					}else {
						// With no kind row for this serial number, the prior share is kept
						// unchanged.
						temDangerKindShare = prpCdangerItemDto.getDangerKindShare();
					}
					prpPdangerItemDto.setDangerkindshare(temDangerKindShare);

					prpPdangerItemDtoList.add(prpPdangerItemDto);
				}
			} else {
				/** 复制 批单-批单标的 **/
				iterator = preDangerItemList.iterator();
				while (iterator.hasNext()) {
					prePrpPdangerItemDto = (PrpPdangerItemDto) iterator.next();
					
					temDangerKindShare = 0;
					
					prpPdangerItemDto = new PrpPdangerItemDto();
					prpPdangerItemDto.setEndorseNo(endorseNo);
					prpPdangerItemDto
							.setRiskCode(prePrpPdangerItemDto.getRiskCode());
					prpPdangerItemDto
							.setDangerNo(prePrpPdangerItemDto.getDangerNo());
					prpPdangerItemDto
							.setSerialNo(prePrpPdangerItemDto.getSerialNo());
					prpPdangerItemDto.setKindFlag(prePrpPdangerItemDto
							.getKindFlag());
					prpPdangerItemDto
							.setKindCode(prePrpPdangerItemDto.getKindCode());
					prpPdangerItemDto.setKindName(prePrpPdangerItemDto
							.getKindName());
					prpPdangerItemDto.setItemCode(prePrpPdangerItemDto
							.getItemCode());
					prpPdangerItemDto.setItemDetailName(prePrpPdangerItemDto
							.getItemDetailName());
					prpPdangerItemDto
							.setPostCode(prePrpPdangerItemDto.getPostCode());
					prpPdangerItemDto.setAddressName(prePrpPdangerItemDto
							.getAddressName());
					prpPdangerItemDto
							.setCurrency(prePrpPdangerItemDto.getCurrency());
					// The previous amount and change are folded into the new base and rounded to 2
					// places, and the change is reset to 0. For example, 1000 + 250.005 becomes
					// 1250.01. The share below is computed from this rolled-up amount.
					prpPdangerItemDto.setAmount(Str.round(prePrpPdangerItemDto
							.getAmount()
							+ prePrpPdangerItemDto.getChgAmount(), 2));
					prpPdangerItemDto.setPremium(Str
							.round(
									prePrpPdangerItemDto.getPremium()
											+ prePrpPdangerItemDto
													.getChgPremium(), 2));
					prpPdangerItemDto.setChgAmount(0);
					prpPdangerItemDto.setChgPremium(0);

					prpPdangerItemDto.setCalculateFlag(prePrpPdangerItemDto
							.getCalculateFlag());

					//获取批单险别
					PrpPitemKindDto prpPitemKindDto = new DBPrpPitemKind(dbManager).findByPrimaryKey(endorseNo, prpPdangerItemDto.getSerialNo());
					if (prpPitemKindDto != null) {
						String flag = prpPitemKindDto.getFlag();
						if (flag != null && !"".equals(flag)) {
							prpPdangerItemDto.setFlag(flag.substring(0,1));
						}
						
						if ("I".equals(prpPdangerItemDto.getFlag())) {
							//本批次新增的险别，按变化保额计算份额
							if (prpPitemKindDto.getChgAmount() != 0) {
								// Same share rule as the policy-level branch, except the fallback
								// is the previous endorsement's share.
								temDangerKindShare = Str.round(prpPdangerItemDto.getAmount()*100/prpPitemKindDto.getChgAmount(),2);
							}else {
								temDangerKindShare = prePrpPdangerItemDto.getDangerkindshare();
							}
						}else if (Str.round((prpPitemKindDto.getChgAmount()+prpPitemKindDto.getAmount()), 2) != 0) {
							temDangerKindShare = Str.round(prpPdangerItemDto.getAmount()*100/Str.round((prpPitemKindDto.getChgAmount()+prpPitemKindDto.getAmount()) , 2),2);
						}else {
							temDangerKindShare = prePrpPdangerItemDto.getDangerkindshare();
						}
					}else {
						temDangerKindShare = prePrpPdangerItemDto.getDangerkindshare();
					}
					prpPdangerItemDto.setDangerkindshare(temDangerKindShare);

					prpPdangerItemDtoList.add(prpPdangerItemDto);
				}
			}

		return prpPdangerItemDtoList;
	} 
	
	
	/**
	 * 保单标的条数
	 */
	
	public int getCDangerItemSize(String policyno,int itemno,DBManager dbManager)
			throws Exception{
		// 单引号转义
		String  sql="select count(1) as size from prpcdangeritem m where m.policyno='"+(policyno == null ? null : policyno.replace("'", "''"))+"' and m.serialno="+itemno;
		
		int size=0;
		// An aggregate count always returns one row, so size is 0 when nothing matches. Single
		// quotes in policyno are doubled. A null policyno is written into the SQL as the text
		// null.
		ResultSet resultSet=dbManager.executeQuery(sql);
		if(resultSet.next()){
			size=resultSet.getInt("size");
		}
		resultSet.close();
		return size;
	}


	/**
	 * 计算标的分保比例
	 */
	public double calculateCDangerItemRate(String policyno, int dangerno,
			int itemno, DBManager dbManager) throws Exception {
		String condition = "";
		ResultSet rs;
		double rate = 1;
		// 单引号转义
		condition = "select sum(decode(unit.dangerno,"
				+ dangerno
				+ ", unit.dangershare, 0)) /"
				+ " sum(unit.dangershare) as rate"
				+ " from prpcdangeritem kind, prpcdangerunit unit"
				+ " where kind.policyno = unit.policyno"
				+ " and kind.dangerno = unit.dangerno"
				+ " and kind.serialno = "
				+ itemno
				+ " and kind.policyno = '" + (policyno == null ? null : policyno.replace("'", "''")) + "'";

		// The aggregate always returns a row, so the default of 1 is not what comes back when
		// nothing matches. In that case the SQL sum is NULL and getDouble returns 0.
		rs = dbManager.executeQuery(condition);
		if (rs.next()) {
			rate = rs.getDouble("rate");
		}
		rs.close();

		return rate;
	}

	/**
	 * 计算标的分保比例
	 */
	public double calculatePDangerItemRate(String endorseno, int dangerno,
			int itemno, DBManager dbManager) throws Exception {
		String condition = "";
		ResultSet rs;
		double rate = 1;
		// 单引号转义
		condition = " select sum(decode(un.dangerno," + dangerno
				+ ", un.dangershare, 0)) /" + " sum(un.dangershare) as rate"
				+ " from prppdangeritem pm, prppdangerunit un"
				+ " where pm.endorseno = un.endorseno "
				+ " and pm.dangerno = un.dangerno" + " and pm.serialno = "
				+ itemno + " and pm.endorseno='" + (endorseno == null ? null : endorseno.replace("'", "''")) + "'";
		rs = dbManager.executeQuery(condition);
		if (rs.next()) {
			rate = rs.getDouble("rate");
		}
		rs.close();

		return rate;
	}

	/**
	 * 复制prpCdangerItemDto到prpPdangerItemDto
	 */
	public PrpPdangerItemDto copyPDangerItem(String endorseNo,
			PrpCdangerItemDto prpCdangerItemDto) throws Exception {
		// Copies the stored share as is, without recomputing it. Change amount, change premium and
		// flag are not set here.
		PrpPdangerItemDto prpPdangerItemDto = new PrpPdangerItemDto();
		// 复制标的险种
		prpPdangerItemDto.setEndorseNo(endorseNo);
		prpPdangerItemDto.setRiskCode(prpCdangerItemDto.getRiskCode());
		prpPdangerItemDto.setDangerNo(prpCdangerItemDto.getDangerNo());
		prpPdangerItemDto.setKindFlag(prpCdangerItemDto.getKindFlag());
		prpPdangerItemDto.setItemCode(prpCdangerItemDto.getItemCode());
		prpPdangerItemDto
				.setItemDetailName(prpCdangerItemDto.getItemDetailName());
		prpPdangerItemDto.setKindCode(prpCdangerItemDto.getKindCode());
		prpPdangerItemDto.setKindName(prpCdangerItemDto.getKindName());
		prpPdangerItemDto.setCurrency(prpCdangerItemDto.getCurrency());
		prpPdangerItemDto.setAmount(prpCdangerItemDto.getAmount());
		prpPdangerItemDto.setPremium(prpCdangerItemDto.getPremium());
		prpPdangerItemDto.setCalculateFlag(prpCdangerItemDto.getCalculateFlag());
		prpPdangerItemDto.setSerialNo(prpCdangerItemDto.getSerialNo());
		prpPdangerItemDto.setPostCode(prpCdangerItemDto.getPostCode());
		prpPdangerItemDto.setAddressName(prpCdangerItemDto.getAddressName());
		prpPdangerItemDto.setDangerkindshare(prpCdangerItemDto
				.getDangerKindShare());

		return prpPdangerItemDto;
	}

	/**
	 * 复制prppDangerItemDto到prpPdangerItemDto
	 */
	public PrpPdangerItemDto copyPDangerItem(String endorseNo,
			PrpPdangerItemDto prePdangerItemDto) throws Exception {
		PrpPdangerItemDto prpPdangerItemDto = new PrpPdangerItemDto();
		// 复制标的险种
		prpPdangerItemDto.setEndorseNo(endorseNo);
		prpPdangerItemDto.setRiskCode(prePdangerItemDto.getRiskCode());
		prpPdangerItemDto.setDangerNo(prePdangerItemDto.getDangerNo());
		prpPdangerItemDto.setKindFlag(prePdangerItemDto.getKindFlag());
		prpPdangerItemDto.setItemCode(prePdangerItemDto.getItemCode());
		prpPdangerItemDto
				.setItemDetailName(prePdangerItemDto.getItemDetailName());
		prpPdangerItemDto.setKindCode(prePdangerItemDto.getKindCode());
		prpPdangerItemDto.setKindName(prePdangerItemDto.getKindName());
		prpPdangerItemDto.setCurrency(prePdangerItemDto.getCurrency());
		// The previous change is folded into the base without rounding, unlike
		// getInfoDangerItemByEndorseNo, which rounds to 2 places.
		prpPdangerItemDto.setAmount(prePdangerItemDto.getAmount()
				+ prePdangerItemDto.getChgAmount());
		prpPdangerItemDto.setPremium(prePdangerItemDto.getPremium()
				+ prePdangerItemDto.getChgPremium());

		prpPdangerItemDto.setCalculateFlag(prePdangerItemDto.getCalculateFlag());
		prpPdangerItemDto.setSerialNo(prePdangerItemDto.getSerialNo());
		prpPdangerItemDto.setPostCode(prePdangerItemDto.getPostCode());
		prpPdangerItemDto.setAddressName(prePdangerItemDto.getAddressName());
		prpPdangerItemDto.setDangerkindshare(prePdangerItemDto
				.getDangerkindshare());

		return prpPdangerItemDto;
	}

	/**
	 * 复制prpPitemKindDto到prpPdangerItemDto
	 */
	public PrpPdangerItemDto copyPDangerItem(String endorseNo,
			PrpPitemKindDto prpPitemKindDto) throws Exception {
		// Builds an item from a kind row. The danger number is always 1 and kindFlag is "0". Base
		// amount and premium are 0, and only the change values are carried over.
		PrpPdangerItemDto prpPdangerItemDto = new PrpPdangerItemDto();
		// 复制标的险种
		prpPdangerItemDto.setEndorseNo(endorseNo);
		prpPdangerItemDto.setRiskCode(prpPitemKindDto.getRiskCode());
		prpPdangerItemDto.setDangerNo(1);
		prpPdangerItemDto.setKindFlag("0");

		prpPdangerItemDto.setItemCode(prpPitemKindDto.getItemCode());
		prpPdangerItemDto.setItemDetailName(prpPitemKindDto
				.getItemDetailName());
		prpPdangerItemDto.setKindCode(prpPitemKindDto.getKindCode());
		prpPdangerItemDto.setKindName(prpPitemKindDto.getKindName());
		prpPdangerItemDto.setCurrency(prpPitemKindDto.getCurrency());

		prpPdangerItemDto.setAmount(0);
		prpPdangerItemDto.setPremium(0);
		prpPdangerItemDto.setChgAmount(prpPitemKindDto.getChgAmount());
		prpPdangerItemDto.setChgPremium(prpPitemKindDto.getChgPremium());

		prpPdangerItemDto.setCalculateFlag(prpPitemKindDto.getCalculateFlag());
		// itemKindNo is narrowed from long to int to become the serial number.
		prpPdangerItemDto.setSerialNo((int) prpPitemKindDto.getItemKindNo());

		// Post code and address are not filled here. setAddress can supply them.
		return prpPdangerItemDto;

	}

	/**
	 * 设置投保地址
	 */
	public void setAddress(PrpPdangerItemDto prpPdangerItemDto, int addressNo,
			String policyNo, DBManager dbManager) throws Exception {
		// 单引号转义
		Collection prpCaddressDtoList = new DBPrpCaddress(dbManager)
				.findByConditions(" policyNo='" + (policyNo == null ? null : policyNo.replace("'", "''")) + "'");
		// The first address whose number matches wins. If none matches, the item's post code and
		// address stay as they were.
		Iterator itoradd = prpCaddressDtoList.iterator();
		while (itoradd.hasNext()) {
			PrpCaddressDto prpCaddressDto = (PrpCaddressDto) itoradd.next();
			if (addressNo == (prpCaddressDto.getAddressNo())) {
				prpPdangerItemDto
						.setPostCode(prpCaddressDto.getAddressCode());
				prpPdangerItemDto
						.setAddressName(prpCaddressDto.getAddressName());
				break;
			}
		}
	}

	/**
	 * 设置分保类型
	 */

	public void setRationType(PrpPdangerUnitDto prpPdangerUnitDto,
			String policyNo, long itemKindNo, DBManager dbManager)
			throws Exception {
		// The kind row must exist for this policy and itemKindNo, because it is dereferenced with
		// no null check.
		PrpCPitemKindDto prpCPitemKindDto = new DBPrpCPitemKind(dbManager).findByPrimaryKey(
				policyNo, itemKindNo);
		prpPdangerUnitDto.setRationtype(prpCPitemKindDto.getRationType());
	}

	/**
	 * prpPitemKindDto到prpPdangerItemDto
	 */

	public PrpPdangerItemDto copyPNewDangerItem(String endorseNo,
			PrpPitemKindDto prpPitemKindDto, int temDangerNo) throws Exception {
		// Same as the single-kind copy, but the danger number comes from the caller.
		PrpPdangerItemDto prpPdangerItemDto = new PrpPdangerItemDto();
		// 复制标的险种
		prpPdangerItemDto.setEndorseNo(endorseNo);
		prpPdangerItemDto.setRiskCode(prpPitemKindDto.getRiskCode());
		prpPdangerItemDto.setDangerNo(temDangerNo);
		prpPdangerItemDto.setKindFlag("0");

		prpPdangerItemDto.setItemCode(prpPitemKindDto.getItemCode());
		prpPdangerItemDto.setItemDetailName(prpPitemKindDto
				.getItemDetailName());
		prpPdangerItemDto.setKindCode(prpPitemKindDto.getKindCode());
		prpPdangerItemDto.setKindName(prpPitemKindDto.getKindName());
		prpPdangerItemDto.setCurrency(prpPitemKindDto.getCurrency());

		prpPdangerItemDto.setAmount(0);
		prpPdangerItemDto.setPremium(0);
		prpPdangerItemDto.setChgAmount(prpPitemKindDto.getChgAmount());
		prpPdangerItemDto.setChgPremium(prpPitemKindDto.getChgPremium());
		prpPdangerItemDto.setCalculateFlag(prpPitemKindDto.getCalculateFlag());
		prpPdangerItemDto.setSerialNo((int) prpPitemKindDto.getItemKindNo());

		return prpPdangerItemDto;
	}

	/**
	 * 计算标额分保比例
	 */

	public double calculateCNewDangerItemRate(String policyno, int dangerno,
			DBManager dbManager) throws Exception {
		String condition = "";
		ResultSet rs;
		double rate = 1;
		// 单引号转义
		condition = "select dangershare as rate from Prpcdangerunit "
				+ "where policyno='"
				+ (policyno == null ? null : policyno.replace("'", "''"))
				+ "'and dangerno='" + dangerno + "'";
		// The default of 1 is returned when no unit row exists for this policy and danger number.
		rs = dbManager.executeQuery(condition);
		if (rs.next()) {
			rate = rs.getDouble("rate");
		}
		rs.close();

		return rate;
	}

	/**
	 * 计算标额分保比例
	 */
	public double calculatePNewDangerItemRate(String endorseno, int dangerno,
			DBManager dbManager) throws Exception {
		String condition = "";
		ResultSet rs;
		double rate = 1;
		// 单引号转义
		condition = " select dangershare as rate" + " from PrpPdangerunit"
				+ " where endorseNo ='" + (endorseno == null ? null : endorseno.replace("'", "''")) + "'" + "and dangerno='"
				+ dangerno + "'";
		rs = dbManager.executeQuery(condition);
		if (rs.next()) {
			rate = rs.getDouble("rate");
		}
		rs.close();

		return rate;
	}
	
}
