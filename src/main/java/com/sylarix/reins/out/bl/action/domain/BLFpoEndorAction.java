/*
 * Converts between policy records (FcoPolicyDto) and endorsement records (FpoEndorDto) by copying
 * fields one by one. genFpoEndor builds an endorsement from an amended policy and its original,
 * recording the amount and premium changes as differences. backWard rebuilds a policy from an
 * endorsement, and reendorParticularsPrint uses it to get a policy whose amount and premium hold
 * those changes. dataSettle copies endorsement details onto an existing policy, and policyToEndor
 * swaps the field values of a policy and an endorsement in place. Only logOff touches the
 * database: it loads one endorsement through DBFpoEndor on the caller's DBManager, rewrites its
 * flag and saves it back.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FcoPolicyDto;
import com.sylarix.reins.out.dto.domain.FpoEndorDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoEndor;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;

/**
 * Endorsement actions built on BLFpoEndorActionBase; the conversion methods read and write only
 * the DTOs passed in, and only logOff uses a DBManager.
 */
public class BLFpoEndorAction
		extends BLFpoEndorActionBase {
	private static Logger logger = Logger.getLogger(BLFpoEndorAction.class);

	public void convertDto(DBManager dbManager, FpoEndorDto fpoEndorDto,
						   String relationType) throws Exception
	{

	}

	/**
	 * 由批改表(FpoEndor)内容还原出保单(FcoPolicy)实体.
	 * 先复制原保单内容，再用批改记录中的内容覆盖。
	 *
	 * @param ipolicy  批改记录
	 * @param iOrignal 原保单内容
	 *
	 * @return 新保单(FcoPolicy)
	 *
	 * @throws Exception
	 */
	public FcoPolicyDto backWard(FpoEndorDto ipolicy, FcoPolicyDto iOrignal) throws
			Exception {
		// The result is a new object, so neither argument is changed; a null ipolicy or iOrignal
		// fails with a NullPointerException at its first getter call.
		FcoPolicyDto ocPolicymain = new FcoPolicyDto();
		// First block: fill the new policy from the original policy.
		ocPolicymain.setAmount(iOrignal.getAmount());
		ocPolicymain.setPremium(iOrignal.getPremium());
		ocPolicymain.setNoticeNo(iOrignal.getNoticeNo());
		ocPolicymain.setPolicyNo(iOrignal.getPolicyNo());
		ocPolicymain.setMainPolicyNo(iOrignal.getMainPolicyNo());
		ocPolicymain.setContractNo(iOrignal.getContractNo());
		ocPolicymain.setClassCode(iOrignal.getClassCode());
		ocPolicymain.setRiskCode(iOrignal.getRiskCode());
		ocPolicymain.setComCode(iOrignal.getComCode());
		ocPolicymain.setUwYear(iOrignal.getUwYear());
		ocPolicymain.setInsuredName(iOrignal.getInsuredName());
		ocPolicymain.setRegionCode(iOrignal.getRegionCode());
		ocPolicymain.setStartDate(iOrignal.getStartDate());
		ocPolicymain.setEndDate(iOrignal.getEndDate());
		ocPolicymain.setStartFixDate(iOrignal.getStartFixDate());
		ocPolicymain.setEndFixDate(iOrignal.getEndFixDate());
		ocPolicymain.setStartAddDate(iOrignal.getStartAddDate());
		ocPolicymain.setEndAddDate(iOrignal.getEndAddDate());
		ocPolicymain.setBusinessNature(iOrignal.getBusinessNature());
		ocPolicymain.setBusinessFlag(iOrignal.getBusinessFlag());
		ocPolicymain.setProductNature(iOrignal.getProductNature());
		ocPolicymain.setRegion(iOrignal.getRegion());
		ocPolicymain.setRetroActive(iOrignal.getRetroActive());
		ocPolicymain.setRegionFlag(iOrignal.getRegionFlag());
		ocPolicymain.setCrestaZone(iOrignal.getCrestaZone());
		ocPolicymain.setConstructStru(iOrignal.getConstructStru());
		ocPolicymain.setConstructAge(iOrignal.getConstructAge());
		ocPolicymain.setQuakeGrade(iOrignal.getQuakeGrade());
		ocPolicymain.setItemName(iOrignal.getItemName());
		// Writes to standard output, not to the class logger.
		System.out.println(" the fcoPolicyDto.getItemName is: " +
						   iOrignal.getItemName());
		ocPolicymain.setItemAddr(iOrignal.getItemAddr());
		ocPolicymain.setTransMode(iOrignal.getTransMode());
		ocPolicymain.setConveyCode(iOrignal.getConveyCode());
		ocPolicymain.setConveyName(iOrignal.getConveyName());
		ocPolicymain.setConveyType(iOrignal.getConveyType());
		ocPolicymain.setConveyFlag(iOrignal.getConveyFlag());
		ocPolicymain.setMakeYear(iOrignal.getMakeYear());
		ocPolicymain.setDistance(iOrignal.getDistance());
		ocPolicymain.setConveyGrade(iOrignal.getConveyGrade());
		ocPolicymain.setTonnage(iOrignal.getTonnage());
		ocPolicymain.setLoadTon(iOrignal.getLoadTon());
		ocPolicymain.setCurrency(iOrignal.getCurrency());
		ocPolicymain.setSumAccumulate(iOrignal.getSumAccumulate());
		ocPolicymain.setSumSale(iOrignal.getSumSale());
		ocPolicymain.setBrokerageRate(iOrignal.getBrokerageRate());
		ocPolicymain.setBrokerage(iOrignal.getBrokerage());
		ocPolicymain.setNetPremium(iOrignal.getNetPremium());
		ocPolicymain.setRiskKind(iOrignal.getRiskKind());
		ocPolicymain.setNopayDesc(iOrignal.getNopayDesc());
		// Second block: fill from the endorsement record. A field set in both blocks keeps the
		// endorsement's value, because the later setter call wins. For example, an original amount
		// of 1000 and an endorsement amount of 1200 give a result amount of 1200.
		ocPolicymain.setAmount(ipolicy.getAmount());
		ocPolicymain.setPremium(ipolicy.getPremium());
		ocPolicymain.setNoticeNo(ipolicy.getNoticeNo());
		ocPolicymain.setPolicyNo(ipolicy.getPolicyNo());
		ocPolicymain.setMainPolicyNo(ipolicy.getMainPolicyNo());
		ocPolicymain.setContractNo(ipolicy.getContractNo());
		ocPolicymain.setClassCode(ipolicy.getClassCode());
		ocPolicymain.setRiskCode(ipolicy.getRiskCode());
		ocPolicymain.setComCode(ipolicy.getComCode());
		ocPolicymain.setUwYear(ipolicy.getUwYear());
		ocPolicymain.setInsuredName(ipolicy.getInsuredName());
		ocPolicymain.setRegionCode(ipolicy.getRegionCode());
		ocPolicymain.setStartDate(ipolicy.getStartDate());
		ocPolicymain.setEndDate(ipolicy.getEndDate());
		// reportDate is not set in the first block, so it comes only from the endorsement.
		ocPolicymain.setReportDate(ipolicy.getReportDate());
		ocPolicymain.setStartFixDate(ipolicy.getStartFixDate());
		ocPolicymain.setEndFixDate(ipolicy.getEndFixDate());
		ocPolicymain.setStartAddDate(ipolicy.getStartAddDate());
		ocPolicymain.setEndAddDate(ipolicy.getEndAddDate());
		ocPolicymain.setBusinessNature(ipolicy.getBusinessNature());
		ocPolicymain.setBusinessFlag(ipolicy.getBusinessFlag());
		ocPolicymain.setProductNature(ipolicy.getProductNature());
		ocPolicymain.setRegion(ipolicy.getRegion());
		ocPolicymain.setRetroActive(ipolicy.getRetroActive());
		ocPolicymain.setRegionFlag(ipolicy.getRegionFlag());
		ocPolicymain.setCrestaZone(ipolicy.getCrestaZone());
		ocPolicymain.setConstructStru(ipolicy.getConstructStru());
		ocPolicymain.setConstructAge(ipolicy.getConstructAge());
		ocPolicymain.setQuakeGrade(ipolicy.getQuakeGrade());
		ocPolicymain.setItemName(ipolicy.getItemName());
		System.out.println("the fpoEndorDto.getItemName is:" +
						   ipolicy.getItemName());
		// comName is also set only from the endorsement; the original's comName never reaches the
		// result.
		ocPolicymain.setComName(ipolicy.getComName());
		System.out.println("the fpoEndorDto.getComName is: " +
						   ipolicy.getComName());
		ocPolicymain.setItemAddr(ipolicy.getItemAddr());
		ocPolicymain.setTransMode(ipolicy.getTransMode());
		ocPolicymain.setConveyCode(ipolicy.getConveyCode());
		ocPolicymain.setConveyName(ipolicy.getConveyName());
		ocPolicymain.setConveyType(ipolicy.getConveyType());
		ocPolicymain.setConveyFlag(ipolicy.getConveyFlag());
		ocPolicymain.setMakeYear(ipolicy.getMakeYear());
		ocPolicymain.setDistance(ipolicy.getDistance());
		ocPolicymain.setConveyGrade(ipolicy.getConveyGrade());
		ocPolicymain.setTonnage(ipolicy.getTonnage());
		ocPolicymain.setLoadTon(ipolicy.getLoadTon());
		ocPolicymain.setCurrency(ipolicy.getCurrency());
		ocPolicymain.setSumAccumulate(ipolicy.getSumAccumulate());
		ocPolicymain.setSumSale(ipolicy.getSumSale());
		ocPolicymain.setBrokerageRate(ipolicy.getBrokerageRate());
		ocPolicymain.setBrokerage(ipolicy.getBrokerage());
		ocPolicymain.setNetPremium(ipolicy.getNetPremium());
		ocPolicymain.setRiskKind(ipolicy.getRiskKind());
		ocPolicymain.setNopayDesc(ipolicy.getNopayDesc());
		// The endorsement count, the make-company code, the creator and updater codes and times,
		// and the flag are all taken unchanged from the endorsement, with no increment or
		// timestamp applied here.
		ocPolicymain.setEndorTimes(ipolicy.getEndorTimes());
		ocPolicymain.setMakeComCode(ipolicy.getMakeComCode());
		ocPolicymain.setCreaterCode(ipolicy.getCreaterCode());
		ocPolicymain.setCreateDTime(ipolicy.getCreateDTime());
		ocPolicymain.setUpdaterCode(ipolicy.getUpdaterCode());
		ocPolicymain.setUpdateDTime(ipolicy.getUpdateDTime());
		ocPolicymain.setFlag(ipolicy.getFlag());
		return ocPolicymain;
	}

	/**
	 * 将批改记录中的批改信息及保额/保费变化量复制到保单实体.
	 *
	 * @param iPolicy      批改记录
	 * @param fcoPolicyDto 接收批改信息的保单
	 */
	public void dataSettle(FpoEndorDto iPolicy, FcoPolicyDto
						   fcoPolicyDto) throws
			Exception {

		// Changes the caller's fcoPolicyDto in place and returns nothing; only these six fields
		// are touched.
		fcoPolicyDto.setEndorNo(iPolicy.getEndorNo());
		fcoPolicyDto.setEndorType(iPolicy.getEndorType());
		fcoPolicyDto.setEndorDesc(iPolicy.getEndorDesc());
		fcoPolicyDto.setEndorDate(iPolicy.getEndorDate());

		// The changes are copied as stored on the endorsement and are not recomputed from the
		// policy's amount or premium.
		fcoPolicyDto.setAmountChg(iPolicy.getAmountChg());
		fcoPolicyDto.setPremiumChg(iPolicy.getPremiumChg());
	}

	/**
	 * 生成批改表保单实体
	 *
	 * @param fcoPolicyDto        批改后保单
	 * @param fcoOrignalPolicyDto 原保单
	 * @param createrCode         操作员代码
	 * @return 批改表实体
	 */
	public FpoEndorDto genFpoEndor(FcoPolicyDto
								   fcoPolicyDto,
								   FcoPolicyDto
								   fcoOrignalPolicyDto,
								   String
								   createrCode
								   ) throws
			Exception {
		// The endorsement mixes two sources: endorsement details and a few underwriting fields
		// come from the amended policy, while identity and descriptive fields come from the
		// original.
		FpoEndorDto fpoEndorDto = new FpoEndorDto();
		// Endorsement number, date, type and description, plus the notice number, come from the
		// amended policy.
		fpoEndorDto.setEndorNo(fcoPolicyDto.getEndorNo());
		fpoEndorDto.setEndorDate(fcoPolicyDto.getEndorDate());
		fpoEndorDto.setEndorType(fcoPolicyDto.getEndorType());
		fpoEndorDto.setEndorDesc(fcoPolicyDto.getEndorDesc());
		fpoEndorDto.setNoticeNo(fcoPolicyDto.getNoticeNo());
		// Policy, main-policy and contract numbers are taken from the original policy, so the
		// endorsement stays keyed to the policy it amends.
		fpoEndorDto.setPolicyNo(fcoOrignalPolicyDto.getPolicyNo());
		fpoEndorDto.setMainPolicyNo(fcoOrignalPolicyDto.getMainPolicyNo());
		fpoEndorDto.setContractNo(fcoOrignalPolicyDto.getContractNo());
		// Class code, risk code and underwriting year come from the amended policy, unlike the
		// neighbouring fields, which come from the original.
		fpoEndorDto.setClassCode(fcoPolicyDto.getClassCode());
		fpoEndorDto.setRiskCode(fcoPolicyDto.getRiskCode());
		fpoEndorDto.setComCode(fcoOrignalPolicyDto.getComCode());
		fpoEndorDto.setUwYear(fcoPolicyDto.getUwYear());
		fpoEndorDto.setReportDate(fcoOrignalPolicyDto.getReportDate());
		fpoEndorDto.setInsuredName(fcoOrignalPolicyDto.getInsuredName());
		fpoEndorDto.setRegionCode(fcoOrignalPolicyDto.getRegionCode());
		fpoEndorDto.setStartDate(fcoOrignalPolicyDto.getStartDate());
		fpoEndorDto.setEndDate(fcoOrignalPolicyDto.getEndDate());
		fpoEndorDto.setStartFixDate(fcoOrignalPolicyDto.getStartFixDate());
		fpoEndorDto.setEndFixDate(fcoOrignalPolicyDto.getEndFixDate());
		fpoEndorDto.setStartAddDate(fcoOrignalPolicyDto.getStartAddDate());
		fpoEndorDto.setEndAddDate(fcoOrignalPolicyDto.getEndAddDate());
		fpoEndorDto.setBusinessNature(fcoOrignalPolicyDto.getBusinessNature());
		fpoEndorDto.setBusinessFlag(fcoOrignalPolicyDto.getBusinessFlag());
		fpoEndorDto.setProductNature(fcoOrignalPolicyDto.getProductNature());
		fpoEndorDto.setRegion(fcoOrignalPolicyDto.getRegion());
		fpoEndorDto.setRetroActive(fcoOrignalPolicyDto.getRetroActive());
		fpoEndorDto.setRegionFlag(fcoOrignalPolicyDto.getRegionFlag());
		fpoEndorDto.setCrestaZone(fcoOrignalPolicyDto.getCrestaZone());
		fpoEndorDto.setConstructStru(fcoOrignalPolicyDto.getConstructStru());
		fpoEndorDto.setConstructAge(fcoOrignalPolicyDto.getConstructAge());
		fpoEndorDto.setQuakeGrade(fcoOrignalPolicyDto.getQuakeGrade());
		fpoEndorDto.setItemName(fcoOrignalPolicyDto.getItemName());
		fpoEndorDto.setItemAddr(fcoOrignalPolicyDto.getItemAddr());
		fpoEndorDto.setTransMode(fcoOrignalPolicyDto.getTransMode());
		fpoEndorDto.setConveyCode(fcoOrignalPolicyDto.getConveyCode());
		fpoEndorDto.setConveyName(fcoOrignalPolicyDto.getConveyName());
		fpoEndorDto.setConveyType(fcoOrignalPolicyDto.getConveyType());
		fpoEndorDto.setConveyFlag(fcoOrignalPolicyDto.getConveyFlag());
		fpoEndorDto.setMakeYear(fcoOrignalPolicyDto.getMakeYear());
		fpoEndorDto.setDistance(fcoOrignalPolicyDto.getDistance());
		fpoEndorDto.setConveyGrade(fcoOrignalPolicyDto.getConveyGrade());
		fpoEndorDto.setTonnage(fcoOrignalPolicyDto.getTonnage());
		fpoEndorDto.setLoadTon(fcoOrignalPolicyDto.getLoadTon());
		fpoEndorDto.setCurrency(fcoOrignalPolicyDto.getCurrency());
		fpoEndorDto.setSumAccumulate(fcoOrignalPolicyDto.getSumAccumulate());
		fpoEndorDto.setSumSale(fcoOrignalPolicyDto.getSumSale());
		fpoEndorDto.setBrokerageRate(fcoOrignalPolicyDto.getBrokerageRate());
		fpoEndorDto.setBrokerage(fcoOrignalPolicyDto.getBrokerage());
		fpoEndorDto.setNetPremium(fcoOrignalPolicyDto.getNetPremium());
		fpoEndorDto.setRiskKind(fcoOrignalPolicyDto.getRiskKind());
		fpoEndorDto.setNopayDesc(fcoOrignalPolicyDto.getNopayDesc());
		fpoEndorDto.setPayTimes(fcoOrignalPolicyDto.getPayTimes());
		// The count is the original's count plus one; an original with 2 prior endorsements yields
		// 3 here.
		fpoEndorDto.setEndorTimes(fcoOrignalPolicyDto.getEndorTimes() + 1);
		fpoEndorDto.setMakeComCode(fcoOrignalPolicyDto.getMakeComCode());
		// The creator code and time are kept from the original policy, while the updater code
		// below is the operator passed in.
		fpoEndorDto.setCreaterCode(fcoOrignalPolicyDto.getCreaterCode());
		fpoEndorDto.setCreateDTime(fcoOrignalPolicyDto.getCreateDTime());
		fpoEndorDto.setUpdaterCode(createrCode);
		DateTime dateTime = new DateTime();
		// Keeps the first ten characters of the current DateTime's string form; a string shorter
		// than ten characters would throw StringIndexOutOfBoundsException.
		fpoEndorDto.setUpdateDTime(dateTime.current().toString().substring(0, 10));
		fpoEndorDto.setFlag(fcoOrignalPolicyDto.getFlag());
		// The change is new minus original: amounts 1000 and 1500 give 500, and a drop from 1500
		// to 1000 gives -500.
		fpoEndorDto.setAmountChg(fcoPolicyDto.getAmount() - fcoOrignalPolicyDto.getAmount());
		// Premium change is computed the same way; premiums 80 and 50 give -30.
		fpoEndorDto.setPremiumChg(fcoPolicyDto.getPremium() -
								  fcoOrignalPolicyDto.getPremium());

		// postFlag is set to "1" on a newly generated endorsement; policyToEndor sets it to "0".
		fpoEndorDto.setPostFlag("1");
		System.out.println("fpoEndorDto PremiumChg" + fpoEndorDto.getPremiumChg());
		return fpoEndorDto;

	}

	/**
	 * Builds a policy view of an endorsement in which amount and premium hold the changes rather
	 * than the totals.
	 */
	public FcoPolicyDto reendorParticularsPrint(FpoEndorDto iPolicy) throws
			Exception {
		FcoPolicyDto ocPolicymain = new FcoPolicyDto();
		// backWard is given a freshly created, empty policy as the original, so the fields come
		// from iPolicy.
		ocPolicymain = backWard(iPolicy, ocPolicymain);
		// Replaces the totals copied by backWard with the changes: an endorsement with amount 1500
		// and amountChg 500 yields a policy with amount 500.
		ocPolicymain.setAmount(iPolicy.getAmountChg());
		ocPolicymain.setPremium(iPolicy.getPremiumChg());

		return ocPolicymain;
	}

	/**
	 * 注销批改数据: 将标志位保留前9位并把第10位置为"1"后更新.
	 *
	 * @param dbManager
	 * @param endorNo   批改号码
	 *
	 * @throws SQLException
	 * @throws Exception
	 */
	public void logOff(DBManager dbManager, String endorNo) throws SQLException,
			Exception
	{
		// Marks an endorsement in its flag: the flag is cut to its first nine characters and "1"
		// is appended as the tenth.
		String flag = "";
		FpoEndorDto fpoEndor = new FpoEndorDto();
		DBFpoEndor dbFpoEndor = new DBFpoEndor(dbManager);
		// Loads the endorsement by its primary key, the endorsement number.
		fpoEndor = dbFpoEndor.findByPrimaryKey(endorNo);
		flag = fpoEndor.getFlag();
		// A flag shorter than nine characters makes substring throw
		// StringIndexOutOfBoundsException, and any characters after the ninth are dropped.
		flag = flag.substring(0, 9);
		// For example, a flag "ABCDEFGHIJK" becomes "ABCDEFGHI1", always exactly ten characters
		// long.
		flag = flag + "1";
		System.out.println(flag);
		fpoEndor.setFlag(flag);
		// Writes the whole DTO back through the same DBFpoEndor, so the change goes through the
		// caller's DBManager.
		dbFpoEndor.update(fpoEndor);
	}

	/**
	 * Swaps the listed fields between originalFcoPolicy and newPolicy in place, using a temporary
	 * policy as the holding copy; both arguments are changed and nothing is returned. Fields
	 * outside these lists keep their own values on each object.
	 */
	public void policyToEndor(FcoPolicyDto
							  originalFcoPolicy,
							  FpoEndorDto
							  newPolicy, String approveNo) throws Exception {
		String flag = "";
		// Temporary holder for the original's values, needed because the original is overwritten
		// before newPolicy receives them.
		FcoPolicyDto fcoPolicyDto = new FcoPolicyDto();
		// Done before the swap, so the original policy's count ends as its old count plus one
		// through the copy from newPolicy.
		newPolicy.setEndorTimes(originalFcoPolicy.getEndorTimes() + 1);
		// Step 1: snapshot the original policy into the holder.
		fcoPolicyDto.setPolicyNo(originalFcoPolicy.getPolicyNo());
		fcoPolicyDto.setNoticeNo(originalFcoPolicy.getNoticeNo());
		fcoPolicyDto.setMainPolicyNo(originalFcoPolicy.getMainPolicyNo());
		fcoPolicyDto.setContractNo(originalFcoPolicy.getContractNo());
		fcoPolicyDto.setClassCode(originalFcoPolicy.getClassCode());
		fcoPolicyDto.setRiskCode(originalFcoPolicy.getRiskCode());
		fcoPolicyDto.setComCode(originalFcoPolicy.getComCode());
		fcoPolicyDto.setComName(originalFcoPolicy.getComName());
		fcoPolicyDto.setUwYear(originalFcoPolicy.getUwYear());
		fcoPolicyDto.setInsuredName(originalFcoPolicy.getInsuredName());
		fcoPolicyDto.setRegionCode(originalFcoPolicy.getRegionCode());
		fcoPolicyDto.setStartDate(originalFcoPolicy.getStartDate());
		fcoPolicyDto.setEndDate(originalFcoPolicy.getEndDate());
		fcoPolicyDto.setStartFixDate(originalFcoPolicy.getStartFixDate());
		fcoPolicyDto.setEndFixDate(originalFcoPolicy.getEndFixDate());
		fcoPolicyDto.setStartAddDate(originalFcoPolicy.getStartAddDate());
		fcoPolicyDto.setEndAddDate(originalFcoPolicy.getEndAddDate());
		fcoPolicyDto.setBusinessNature(originalFcoPolicy.getBusinessNature());
		fcoPolicyDto.setProductNature(originalFcoPolicy.getProductNature());
		fcoPolicyDto.setRegion(originalFcoPolicy.getRegion());
		fcoPolicyDto.setRetroActive(originalFcoPolicy.getRetroActive());
		fcoPolicyDto.setRegionFlag(originalFcoPolicy.getRegionFlag());
		fcoPolicyDto.setClaimFlag(originalFcoPolicy.getClaimFlag());
		fcoPolicyDto.setCrestaZone(originalFcoPolicy.getCrestaZone());
		fcoPolicyDto.setConstructStru(originalFcoPolicy.getConstructStru());
		fcoPolicyDto.setConstructAge(originalFcoPolicy.getConstructAge());
		fcoPolicyDto.setQuakeGrade(originalFcoPolicy.getQuakeGrade());
		fcoPolicyDto.setItemName(originalFcoPolicy.getItemName());
		fcoPolicyDto.setItemAddr(originalFcoPolicy.getItemAddr());
		fcoPolicyDto.setTransMode(originalFcoPolicy.getTransMode());
		fcoPolicyDto.setConveyCode(originalFcoPolicy.getConveyCode());
		fcoPolicyDto.setConveyName(originalFcoPolicy.getConveyName());
		fcoPolicyDto.setConveyType(originalFcoPolicy.getConveyType());
		fcoPolicyDto.setConveyFlag(originalFcoPolicy.getConveyFlag());
		fcoPolicyDto.setMakeYear(originalFcoPolicy.getMakeYear());
		fcoPolicyDto.setDistance(originalFcoPolicy.getDistance());
		fcoPolicyDto.setConveyGrade(originalFcoPolicy.getConveyGrade());
		fcoPolicyDto.setTonnage(originalFcoPolicy.getTonnage());
		fcoPolicyDto.setLoadTon(originalFcoPolicy.getLoadTon());
		fcoPolicyDto.setCurrency(originalFcoPolicy.getCurrency());
		fcoPolicyDto.setAmount(originalFcoPolicy.getAmount());
		fcoPolicyDto.setSumAccumulate(originalFcoPolicy.getSumAccumulate());
		fcoPolicyDto.setSumSale(originalFcoPolicy.getSumSale());
		fcoPolicyDto.setRate(originalFcoPolicy.getRate());
		fcoPolicyDto.setPremium(originalFcoPolicy.getPremium());
		fcoPolicyDto.setBrokerage(originalFcoPolicy.getBrokerage());
		fcoPolicyDto.setBrokerageRate(originalFcoPolicy.getBrokerageRate());
		fcoPolicyDto.setNetPremium(originalFcoPolicy.getNetPremium());
		fcoPolicyDto.setRiskKind(originalFcoPolicy.getRiskKind());
		fcoPolicyDto.setNopayDesc(originalFcoPolicy.getNopayDesc());
		fcoPolicyDto.setPayTimes(originalFcoPolicy.getPayTimes());
		fcoPolicyDto.setEndorTimes(originalFcoPolicy.getEndorTimes());
		fcoPolicyDto.setBusinessFlag(originalFcoPolicy.getBusinessFlag());
		fcoPolicyDto.setRemarks(originalFcoPolicy.getRemarks());
		// Step 2: overwrite the original policy with newPolicy's values. This must follow the
		// snapshot, or the original values would be lost.
		originalFcoPolicy.setPolicyNo(newPolicy.getPolicyNo());
		originalFcoPolicy.setNoticeNo(newPolicy.getNoticeNo());
		originalFcoPolicy.setMainPolicyNo(newPolicy.getMainPolicyNo());
		originalFcoPolicy.setContractNo(newPolicy.getContractNo());
		originalFcoPolicy.setClassCode(newPolicy.getClassCode());
		originalFcoPolicy.setRiskCode(newPolicy.getRiskCode());
		originalFcoPolicy.setComCode(newPolicy.getComCode());
		originalFcoPolicy.setComName(newPolicy.getComName());
		originalFcoPolicy.setUwYear(newPolicy.getUwYear());
		originalFcoPolicy.setInsuredName(newPolicy.getInsuredName());
		originalFcoPolicy.setRegionCode(newPolicy.getRegionCode());
		originalFcoPolicy.setStartDate(newPolicy.getStartDate());
		originalFcoPolicy.setEndDate(newPolicy.getEndDate());
		originalFcoPolicy.setStartFixDate(newPolicy.getStartFixDate());
		originalFcoPolicy.setEndFixDate(newPolicy.getEndFixDate());
		originalFcoPolicy.setStartAddDate(newPolicy.getStartAddDate());
		originalFcoPolicy.setEndAddDate(newPolicy.getEndAddDate());
		originalFcoPolicy.setBusinessNature(newPolicy.getBusinessNature());
		originalFcoPolicy.setProductNature(newPolicy.getProductNature());
		originalFcoPolicy.setRegion(newPolicy.getRegion());
		originalFcoPolicy.setRetroActive(newPolicy.getRetroActive());
		originalFcoPolicy.setRegionFlag(newPolicy.getRegionFlag());
		originalFcoPolicy.setClaimFlag(newPolicy.getClaimFlag());
		originalFcoPolicy.setCrestaZone(newPolicy.getCrestaZone());
		originalFcoPolicy.setConstructStru(newPolicy.getConstructStru());
		originalFcoPolicy.setConstructAge(newPolicy.getConstructAge());
		originalFcoPolicy.setQuakeGrade(newPolicy.getQuakeGrade());
		originalFcoPolicy.setItemName(newPolicy.getItemName());
		originalFcoPolicy.setItemAddr(newPolicy.getItemAddr());
		originalFcoPolicy.setTransMode(newPolicy.getTransMode());
		originalFcoPolicy.setConveyCode(newPolicy.getConveyCode());
		originalFcoPolicy.setConveyName(newPolicy.getConveyName());
		originalFcoPolicy.setConveyType(newPolicy.getConveyType());
		originalFcoPolicy.setConveyFlag(newPolicy.getConveyFlag());
		originalFcoPolicy.setMakeYear(newPolicy.getMakeYear());
		originalFcoPolicy.setDistance(newPolicy.getDistance());
		originalFcoPolicy.setConveyGrade(newPolicy.getConveyGrade());
		originalFcoPolicy.setTonnage(newPolicy.getTonnage());
		originalFcoPolicy.setLoadTon(newPolicy.getLoadTon());
		originalFcoPolicy.setCurrency(newPolicy.getCurrency());
		originalFcoPolicy.setAmount(newPolicy.getAmount());
		originalFcoPolicy.setSumAccumulate(newPolicy.getSumAccumulate());
		originalFcoPolicy.setSumSale(newPolicy.getSumSale());
		originalFcoPolicy.setRate(newPolicy.getRate());
		originalFcoPolicy.setPremium(newPolicy.getPremium());
		originalFcoPolicy.setBrokerage(newPolicy.getBrokerage());
		originalFcoPolicy.setBrokerageRate(newPolicy.getBrokerageRate());
		originalFcoPolicy.setNetPremium(newPolicy.getNetPremium());
		originalFcoPolicy.setRiskKind(newPolicy.getRiskKind());
		originalFcoPolicy.setNopayDesc(newPolicy.getNopayDesc());
		originalFcoPolicy.setPayTimes(newPolicy.getPayTimes());
		// Carries the count set at the top: an original count of 2 becomes 3 here.
		originalFcoPolicy.setEndorTimes(newPolicy.getEndorTimes());
		originalFcoPolicy.setBusinessFlag(newPolicy.getBusinessFlag());
		originalFcoPolicy.setRemarks(newPolicy.getRemarks());
		// Step 3: give newPolicy the original's snapshotted values.
		newPolicy.setPolicyNo(fcoPolicyDto.getPolicyNo());
		newPolicy.setNoticeNo(fcoPolicyDto.getNoticeNo());
		newPolicy.setMainPolicyNo(fcoPolicyDto.getMainPolicyNo());
		newPolicy.setContractNo(fcoPolicyDto.getContractNo());
		newPolicy.setClassCode(fcoPolicyDto.getClassCode());
		newPolicy.setRiskCode(fcoPolicyDto.getRiskCode());
		newPolicy.setComCode(fcoPolicyDto.getComCode());
		newPolicy.setComName(fcoPolicyDto.getComName());
		newPolicy.setUwYear(fcoPolicyDto.getUwYear());
		newPolicy.setInsuredName(fcoPolicyDto.getInsuredName());
		newPolicy.setRegionCode(fcoPolicyDto.getRegionCode());
		newPolicy.setStartDate(fcoPolicyDto.getStartDate());
		newPolicy.setEndDate(fcoPolicyDto.getEndDate());
		newPolicy.setStartFixDate(fcoPolicyDto.getStartFixDate());
		newPolicy.setEndFixDate(fcoPolicyDto.getEndFixDate());
		newPolicy.setStartAddDate(fcoPolicyDto.getStartAddDate());
		newPolicy.setEndAddDate(fcoPolicyDto.getEndAddDate());
		newPolicy.setBusinessNature(fcoPolicyDto.getBusinessNature());
		newPolicy.setProductNature(fcoPolicyDto.getProductNature());
		newPolicy.setRegion(fcoPolicyDto.getRegion());
		newPolicy.setRetroActive(fcoPolicyDto.getRetroActive());
		newPolicy.setRegionFlag(fcoPolicyDto.getRegionFlag());
		newPolicy.setClaimFlag(fcoPolicyDto.getClaimFlag());
		newPolicy.setCrestaZone(fcoPolicyDto.getCrestaZone());
		newPolicy.setConstructStru(fcoPolicyDto.getConstructStru());
		newPolicy.setConstructAge(fcoPolicyDto.getConstructAge());
		newPolicy.setQuakeGrade(fcoPolicyDto.getQuakeGrade());
		newPolicy.setItemName(fcoPolicyDto.getItemName());
		newPolicy.setItemAddr(fcoPolicyDto.getItemAddr());
		newPolicy.setTransMode(fcoPolicyDto.getTransMode());
		newPolicy.setConveyCode(fcoPolicyDto.getConveyCode());
		newPolicy.setConveyName(fcoPolicyDto.getConveyName());
		newPolicy.setConveyType(fcoPolicyDto.getConveyType());
		newPolicy.setConveyFlag(fcoPolicyDto.getConveyFlag());
		newPolicy.setMakeYear(fcoPolicyDto.getMakeYear());
		newPolicy.setDistance(fcoPolicyDto.getDistance());
		newPolicy.setConveyGrade(fcoPolicyDto.getConveyGrade());
		newPolicy.setTonnage(fcoPolicyDto.getTonnage());
		newPolicy.setLoadTon(fcoPolicyDto.getLoadTon());
		newPolicy.setCurrency(fcoPolicyDto.getCurrency());
		newPolicy.setAmount(fcoPolicyDto.getAmount());
		newPolicy.setSumAccumulate(fcoPolicyDto.getSumAccumulate());
		newPolicy.setSumSale(fcoPolicyDto.getSumSale());
		newPolicy.setRate(fcoPolicyDto.getRate());
		newPolicy.setPremium(fcoPolicyDto.getPremium());
		newPolicy.setBrokerage(fcoPolicyDto.getBrokerage());
		newPolicy.setBrokerageRate(fcoPolicyDto.getBrokerageRate());
		newPolicy.setNetPremium(fcoPolicyDto.getNetPremium());
		newPolicy.setRiskKind(fcoPolicyDto.getRiskKind());
		newPolicy.setNopayDesc(fcoPolicyDto.getNopayDesc());
		newPolicy.setPayTimes(fcoPolicyDto.getPayTimes());
		// newPolicy's count is reset to 0.0 instead of taking the snapshot's count.
		newPolicy.setEndorTimes(0.0);
		newPolicy.setBusinessFlag(fcoPolicyDto.getBusinessFlag());
		newPolicy.setRemarks(fcoPolicyDto.getRemarks());
		// postFlag is set to "0", the value genFpoEndor does not use.
		newPolicy.setPostFlag("0");
		// Replaces the fourth character (index 3) of the flag with "0": "ABCDEF" becomes "ABC0EF".
		// A flag shorter than four characters throws StringIndexOutOfBoundsException, and a null
		// flag throws NullPointerException.
		newPolicy.setFlag(newPolicy.getFlag().substring(0, 3) + "0" +
						  newPolicy.getFlag().substring(4));
	}
}
