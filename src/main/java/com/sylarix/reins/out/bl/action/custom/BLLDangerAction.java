/*
 * Builds, stores, loads and removes a claim's danger-unit row along with its coins, tot, item,
 * reins trial and reins share child rows, all keyed by certificate number and danger number. Both
 * getLDangerInfo methods assemble one LDangerDto, from either a ClaimDto or a CompensateDto. They
 * read danger unit 1 of the policy and its coins rows, take an exchange rate from the claim
 * currency to that unit's currency, and pass the result to save. save always calls delete for the
 * same keys before inserting, so saving a unit again replaces its rows. reinsRepayCal then runs
 * trial simulation, repay generation and repay check for each unit, in that order, all through the
 * caller's DBManager.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.claim.bl.action.domain.BLPrpLclaimAction;
import com.sylarix.claim.dto.custom.ClaimDto;
import com.sylarix.claim.dto.custom.CompensateDto;
import com.sylarix.claim.dto.domain.PrpLclaimDto;
import com.sylarix.claim.dto.domain.PrpLcompensateDto;
import com.sylarix.reins.out.bl.action.domain.BLPrpCdangerCoinsAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpLdangerCoinsAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpLdangerItemAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpLdangerTotAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpLdangerUnitAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpLreinsShareAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpLreinsTrialAction;
import com.sylarix.reins.out.dto.custom.LDangerDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpLdangerCoinsDto;
import com.sylarix.reins.out.dto.domain.PrpLdangerItemDto;
import com.sylarix.reins.out.dto.domain.PrpLdangerTotDto;
import com.sylarix.reins.out.dto.domain.PrpLdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpLreinsShareDto;
import com.sylarix.reins.out.dto.domain.PrpLreinsTrialDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCdangerUnit;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpLdangerUnit;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.undwrt.bl.action.custom.BLReinsLTrialAction;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 理算数据相关业务
 */
public class BLLDangerAction {

	/**
	 * 产生理算单号
	 * @param claimNo
	 * @param dbManager
	 * @return
	 * @throws Exception
	 */
	public String getCertiNo(String claimNo ,DBManager dbManager) throws Exception{
        // Counts the unit rows already stored for the claim and appends count+1, zero-padded, to
        // the claim number. Example: claim "C1" with 0 rows gives "C1" + "00" + "1" = "C1001";
        // with 8 rows "C1009"; with 9 rows "C1" + "0" + "10" = "C1010".
        String certiNo = "";
        DBPrpLdangerUnit dbPrpLdangerUnit = new DBPrpLdangerUnit(dbManager);
        // The claim number is quoted through escapeSqlLiteral so a quote in it stays inside the
        // literal; rows whose CertiNo is '3' are not counted.
        String conditions = " ClaimNo = '"+escapeSqlLiteral(claimNo)+"' And CertiNo != '3'";
        int count = dbPrpLdangerUnit.getCount(conditions);

        // Counts up to 8 give a one-digit sequence and need two padding zeros; from 9 the sequence
        // has two digits and needs one.
        if(count < 9)
        	certiNo = claimNo+"00";
        else
        	certiNo = claimNo+"0";
        certiNo = certiNo + Integer.toString(count + 1);
        return certiNo;
    }

    /**
     * A null or empty collection does nothing. Each element must be an LDangerDto, otherwise the
     * cast throws ClassCastException, and elements are saved one after another with the same
     * DBManager.
     */
    public void save(Collection lDangerDtoList , DBManager dbManager) throws SQLException,Exception{
        if(lDangerDtoList != null && lDangerDtoList.size() > 0){
            Iterator iterator = lDangerDtoList.iterator();
            while(iterator.hasNext()){
                LDangerDto lDangerDto = (LDangerDto)iterator.next();
                save(lDangerDto, dbManager);
            }
        }
    }

    /**
     * The unit DTO must be non-null because its keys drive the delete. Child lists that are null
     * are skipped, while empty lists insert nothing.
     */
    public void save(LDangerDto lDangerDto , DBManager dbManager) throws SQLException,Exception {
        PrpLdangerUnitDto prpLdangerUnitDto = lDangerDto.getPrpLdangerUnitDto();
        // delete clears all six tables for these keys, including trial and share rows, even when
        // this DTO carries no trial or share lists. So saving a DTO from getLDangerInfo also drops
        // any trial and share rows stored earlier for the same keys.
        delete(prpLdangerUnitDto.getCertiNo(), prpLdangerUnitDto.getDangerNo(), dbManager);

        // The unit is inserted before its children, the reverse of the order delete uses.
        new BLPrpLdangerUnitAction().insert(dbManager , prpLdangerUnitDto);

        if(lDangerDto.getPrpLdangerCoinsDtoList() != null ){
            Collection prpLdangerCoinsDtoList = lDangerDto.getPrpLdangerCoinsDtoList();
            Iterator iterator = prpLdangerCoinsDtoList.iterator();
            while(iterator.hasNext()){
                PrpLdangerCoinsDto prpLdangerCoinsDto = (PrpLdangerCoinsDto)iterator.next();
                new BLPrpLdangerCoinsAction().insert(dbManager, prpLdangerCoinsDto);
            }
        }

        if(lDangerDto.getPrpLdangerTotDtoList() != null ){
            Collection prpLdangerTotDtoList = lDangerDto.getPrpLdangerTotDtoList();
            Iterator iterator = prpLdangerTotDtoList.iterator();
            while(iterator.hasNext()){
                PrpLdangerTotDto prpLdangerTotDto = (PrpLdangerTotDto)iterator.next();
                new BLPrpLdangerTotAction().insert(dbManager, prpLdangerTotDto);
            }
        }

        if(lDangerDto.getPrpLdangerItemDtoList() != null ){
            Collection prpLdangerItemDtoList = lDangerDto.getPrpLdangerItemDtoList();
            Iterator iterator = prpLdangerItemDtoList.iterator();
            while(iterator.hasNext()){
                PrpLdangerItemDto prpLdangerItemDto = (PrpLdangerItemDto)iterator.next();
                new BLPrpLdangerItemAction().insert(dbManager, prpLdangerItemDto);
            }
        }

        if(lDangerDto.getPrpLreinsTrialDtoList() != null ){
            Collection prpLreinsTrialDtoList = lDangerDto.getPrpLreinsTrialDtoList();
            Iterator iterator = prpLreinsTrialDtoList.iterator();
            while(iterator.hasNext()){
                PrpLreinsTrialDto prpLreinsTrialDto = (PrpLreinsTrialDto)iterator.next();
                new BLPrpLreinsTrialAction().insert(dbManager, prpLreinsTrialDto);
            }
        }

        if(lDangerDto.getPrpLreinsShareDtoList() != null ){
            Collection prpLreinsShareDtoList = lDangerDto.getPrpLreinsShareDtoList();
            Iterator iterator = prpLreinsShareDtoList.iterator();
            while(iterator.hasNext()){
                PrpLreinsShareDto prpLreinsShareDto = (PrpLreinsShareDto)iterator.next();
                new BLPrpLreinsShareAction().insert(dbManager, prpLreinsShareDto);
            }
        }
    }

    /**
     * One condition on CertiNo and DangerNo is applied to all six tables. Child tables are cleared
     * first and the unit table last, so rows keep a parent until the unit itself goes.
     */
    public void delete(String certiNo , int dangerNo,  DBManager dbManager) throws SQLException,Exception{
        String conditions = " CertiNo = '" + escapeSqlLiteral(certiNo) + "' and DangerNo = "  + dangerNo;

        new BLPrpLreinsShareAction().deleteByConditions(dbManager, conditions);
        new BLPrpLreinsTrialAction().deleteByConditions(dbManager, conditions);

        new BLPrpLdangerCoinsAction().deleteByConditions(dbManager, conditions);


        new BLPrpLdangerItemAction().deleteByConditions(dbManager, conditions);
        new BLPrpLdangerTotAction().deleteByConditions(dbManager, conditions);
        new BLPrpLdangerUnitAction().deleteByConditions(dbManager, conditions);



    }

    /**
     * Only the unit lookup uses ClaimAddTimes. The child lists are filtered by CertiNo and
     * DangerNo alone, so they hold rows for every ClaimAddTimes value stored under these keys.
     */
    public LDangerDto findByPrimaryKey(String certiNo, int dangerNo,DBManager dbManager,int ClaimAddTimes)
            throws SQLException,Exception{
        LDangerDto lDangerDto = new LDangerDto();

        String conditions = " CertiNo = '" + escapeSqlLiteral(certiNo) + "' And DangerNo = " + dangerNo;

        lDangerDto.setPrpLdangerUnitDto(new BLPrpLdangerUnitAction().findByPrimaryKey(dbManager, certiNo, dangerNo,ClaimAddTimes));
        lDangerDto.setPrpLdangerCoinsDtoList(new BLPrpLdangerCoinsAction().findByConditions(dbManager, conditions));
        lDangerDto.setPrpLdangerTotDtoList(new BLPrpLdangerTotAction().findByConditions(dbManager, conditions));
        lDangerDto.setPrpLdangerItemDtoList(new BLPrpLdangerItemAction().findByConditions(dbManager, conditions));
        lDangerDto.setPrpLreinsTrialDtoList(new BLPrpLreinsTrialAction().findByConditions(dbManager, conditions));
        lDangerDto.setPrpLreinsShareDtoList(new BLPrpLreinsShareAction().findByConditions(dbManager, conditions));


        return lDangerDto;
    }

    //根据立案数据产生并保存业务分案及共保数据
    public Collection getLDangerInfo(ClaimDto claimDto,DBManager dbManager ) throws UserException ,Exception{
        // The ClaimDto path fills only the unit and its coins rows, then saves and returns a
        // one-element list. The tot, item, trial and share lists stay unset, so save clears those
        // tables for the new keys without inserting anything.
        String certiNo = "";
        double exchRate = 0;
        PrpLclaimDto prpLclaimDto = null;
        PrpLdangerUnitDto prpLdangerUnitDto = null;
        PrpCdangerUnitDto prpCdangerUnitDto = null;
        LDangerDto lDangerDto = new LDangerDto();

        Collection prpCdangerCoinsDtoList = new ArrayList();
        Collection prpLdangerCoinsDtoList = new ArrayList();

        Collection lDangerDtoList = new ArrayList();

        prpLclaimDto = claimDto.getPrpLclaimDto();

        // Only danger unit number 1 of the policy is read; its currency is the target of the
        // exchange rate below.
        prpCdangerUnitDto = new DBPrpCdangerUnit(dbManager).findByPrimaryKey(prpLclaimDto.getPolicyNo(),1);
        
        prpCdangerCoinsDtoList = new BLPrpCdangerCoinsAction().findByConditions(dbManager,
                " PolicyNo = '"+escapeSqlLiteral(prpLclaimDto.getPolicyNo())+"'");  //差共保费率

        // The number is generated before save runs, so the count it is based on does not include
        // the unit being built here.
        certiNo = getCertiNo(prpLclaimDto.getClaimNo(),dbManager);  //理算单号

        // The rate converts from the claim currency to the policy unit currency as of the claim's
        // damage start date.
        exchRate = new BLExchGetAction().getExchRate(prpLclaimDto.getCurrency(),
                                                         prpCdangerUnitDto.getCurrency(),
                                                         prpLclaimDto.getDamageStartDate(),
                                                         dbManager);  //汇率

        prpLdangerUnitDto = new BLPrpLdangerUnitAction().getLdangerUnit(certiNo,prpLclaimDto,prpCdangerUnitDto,exchRate);//业务分案数据

        prpLdangerCoinsDtoList = new BLPrpLdangerCoinsAction().getLdangerCoins(prpLdangerUnitDto, prpCdangerCoinsDtoList);//业务分案共保数据


        // The coins rows must exist before this call. Its return value replaces the unit DTO, so
        // the unit saved below carries the updated coins amounts.
        prpLdangerUnitDto =  new BLPrpLdangerCoinsAction().updateCoinsAmount(prpLdangerUnitDto,prpLdangerCoinsDtoList);

        lDangerDto.setPrpLdangerUnitDto(prpLdangerUnitDto);
        lDangerDto.setPrpLdangerCoinsDtoList(prpLdangerCoinsDtoList);

        lDangerDtoList.add(lDangerDto);

        // The list is stored before being returned, so callers get DTOs that are already
        // persisted.
        save(lDangerDtoList , dbManager);

        return lDangerDtoList;
    }

    /**
     * 产生业务分保明细（业务分案、业务分案明细、业务分案共保、业务分案总表）
     * @param compensateDto
     * @param dbManager
     * @return
     * @throws UserException
     * @throws Exception
     */
    public Collection getLDangerInfo(CompensateDto compensateDto, DBManager dbManager) throws UserException, Exception {
		// The compensate path loads the claim by the compensate record's claim number. It builds
		// the unit from the compensate, claim and policy data, and adds item, coins and tot lists;
		// no certificate number is generated here.
		PrpLclaimDto prpLclaimDto = null;
		PrpLcompensateDto prpLcompensateDto = null;
		PrpLdangerUnitDto prpLdangerUnitDto = null;
		PrpCdangerUnitDto prpCdangerUnitDto = null;

		LDangerDto lDangerDto = new LDangerDto();

		Collection prpCdangerCoinsDtoList = new ArrayList();
		Collection prpLdangerCoinsDtoList = new ArrayList();
		Collection prpLdangerItemDtoList = new ArrayList();
		Collection prpLdangerTotDtoList = new ArrayList();

		Collection prpLcfeecoinsDtoList = new ArrayList();
		Collection lDangerDtoList = new ArrayList();

		double exchRate = 0;
		prpLcompensateDto = compensateDto.getPrpLcompensateDto();

		prpLclaimDto = new BLPrpLclaimAction().findByPrimaryKey(dbManager, prpLcompensateDto.getClaimNo());
		
		prpLcfeecoinsDtoList = compensateDto.getPrpLcfeecoinsList();
		
		prpCdangerUnitDto = new DBPrpCdangerUnit(dbManager).findByPrimaryKey(prpLcompensateDto.getPolicyNo(),1);
		prpCdangerCoinsDtoList = new BLPrpCdangerCoinsAction().findByConditions(dbManager,
				" PolicyNo = '" + escapeSqlLiteral(prpLcompensateDto.getPolicyNo()) + "'");	//差共保费率
		exchRate = new BLExchGetAction().getExchRate(prpLclaimDto.getCurrency(),
				prpCdangerUnitDto.getCurrency(),
				prpLclaimDto.getDamageStartDate(),
				dbManager);	//汇率


		prpLdangerUnitDto = new BLPrpLdangerUnitAction().getLdangerUnit(prpLcompensateDto,
																					prpLclaimDto,
																					prpCdangerUnitDto,
																					exchRate);	//业务分案单证基础表
															
		prpLdangerItemDtoList = new BLPrpLdangerItemAction().getLdangerItem(compensateDto);	//业务分案险别费用表
		// The coins rows come from the compensate's fee coins list and the policy coins rates,
		// converted with the same exchange rate.
		prpLdangerCoinsDtoList = new BLPrpLdangerCoinsAction().getLdangerCoins(prpLdangerUnitDto, prpLcfeecoinsDtoList, prpCdangerCoinsDtoList, exchRate);	//业务分案共保表
		// Tot rows are built from the coins list, so coins must be computed first. They get the
		// unit DTO as it stands before updateCoinsAmount runs.
		prpLdangerTotDtoList = new BLPrpLdangerTotAction().getLdangerTot(prpLcompensateDto, prpLdangerUnitDto, prpLdangerCoinsDtoList, exchRate);	//业务分案总表
		// Coins amounts are written onto the unit last, after tot has used the unit.
		prpLdangerUnitDto =  new BLPrpLdangerCoinsAction().updateCoinsAmount(prpLdangerUnitDto, prpLdangerCoinsDtoList);

		lDangerDto.setPrpLdangerUnitDto(prpLdangerUnitDto);
		lDangerDto.setPrpLdangerTotDtoList(prpLdangerTotDtoList);
		lDangerDto.setPrpLdangerItemDtoList(prpLdangerItemDtoList);
		lDangerDto.setPrpLdangerCoinsDtoList(prpLdangerCoinsDtoList);

		lDangerDtoList.add(lDangerDto);

		//保存业务理算相关信息
		save(lDangerDtoList, dbManager);
		return lDangerDtoList;
	}
	
	
	/**
	 * 逐个业务分案进行分保确认并计算应收
	 * @param lDangerDtoList
	 * @param dbManager
	 */
	public void reinsRepayCal(Collection lDangerDtoList ,DBManager dbManager) throws Exception{
		// A null list does nothing. Units are processed one at a time, and an exception from one
		// unit stops the units after it.
		if(lDangerDtoList !=null){
			Iterator iterator = lDangerDtoList.iterator();
			while(iterator.hasNext()){
				LDangerDto lDangerDto = (LDangerDto)iterator.next();
				reinsRepayCal(lDangerDto,dbManager);
			}
		}
	}
	
    /**
     * 业务分保确认并计算应收
     * @param lDangerDto
     * @param dbManager
     * @throws Exception
     */
    public void reinsRepayCal(LDangerDto lDangerDto ,DBManager dbManager) throws Exception{
        reinsRepayCal(lDangerDto.getPrpLdangerUnitDto(),dbManager);
    }
    /**
     * 业务分保确认并计算应收
     * @param prpLdangerUnitDto
     * @param dbManager
     * @throws Exception
     */
    public void reinsRepayCal(PrpLdangerUnitDto prpLdangerUnitDto ,DBManager dbManager) throws Exception{
        // Keys, company, user and add-times count all come from the unit DTO. Repay generation
        // needs the trial simulation to have run first, and the check can only run once genRepay
        // has returned the repay number.
        String certiNo = prpLdangerUnitDto.getCertiNo();
        int dangerNo = prpLdangerUnitDto.getDangerNo();
        String comCode = prpLdangerUnitDto.getMakeComCode();
        String userCode = prpLdangerUnitDto.getCreaterCode();
        String repayNo = "";
        int ClaimAddTimes = prpLdangerUnitDto.getClaimADDTimes();

        // The simulation and genRepay receive the same ClaimAddTimes, so both work on the same
        // claim round.
        new BLReinsLTrialAction().simulateRepayByDangerNo(certiNo ,dangerNo,dbManager ,ClaimAddTimes);

        repayNo = new BLRepayAction().genRepay(certiNo ,dangerNo,comCode,userCode,dbManager ,ClaimAddTimes);

        new BLRepayAction().checkRepay(repayNo,userCode,dbManager);
    }

    /**
     * Doubles each single quote so the value can sit inside '...' in a condition string, e.g. a'b
     * becomes a''b. A null input returns null, which string concatenation then writes as the text
     * null.
     */
    private static String escapeSqlLiteral(String value) {
        if (value == null) {
            return null;
        }
        StringBuffer buffer = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\'') {
                buffer.append('\'');
            }
            buffer.append(c);
        }
        return buffer.toString();
    }
}
