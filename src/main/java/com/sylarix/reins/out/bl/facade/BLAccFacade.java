/*
 * Generates, loads, updates, deletes, checks, confirms and reverses reinsurance bill records, each
 * public method acting as one unit of work over the database. Every method builds its own
 * DBManager, opens it on the data source named by the sysconst.REINS_JNDI setting and closes it in
 * a finally block, so no connection or state outlives a call. The methods that write begin a
 * transaction, hand the same DBManager to the action classes so that all their work joins that
 * transaction, commit at the end, and on any exception roll back and rethrow. Conditions passed to
 * finder methods are assembled as SQL text, with quoteLiteral applied to the caller-supplied
 * values.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzCancelDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzAcc;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.out.bl.action.custom.BLAccAction;
import com.sylarix.reins.out.bl.action.custom.BLAccGAction;
import com.sylarix.reins.out.bl.action.custom.BLAccIndividAction;
import com.sylarix.reins.out.bl.action.custom.BLVoucherAction;
import com.sylarix.reins.out.bl.action.domain.BLFcoFacAction;
import com.sylarix.reins.out.bl.action.domain.BLFhSectionAction;
import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoBranchDAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoReplanAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.reins.out.bl.action.domain.BLFzCancelAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanDetailAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanMainAction;
import com.sylarix.reins.out.dto.custom.AccAddiDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Holds no fields, so one instance can serve any number of calls and each call is independent of
 * earlier ones.
 */
public class BLAccFacade {

	/**
	 * Chooses a generation routine by accType and runs it in one transaction. The type codes are
	 * distinct strings, so at most one branch runs for a given call; an unmatched code generates
	 * nothing and commits an empty transaction.
	 */
	public void genAcc(String recertifyNo,String treatyNo,String sectionNo,String serialNo,String businessFlag,
					 String accType,String createrCode,String comCode,String accperiod,String startDate,
					 String endDate,String accKind)
					 throws UserException,SQLException,Exception {
		DBManager dbManager = new DBManager();
		BLAccAction blAccAction = new BLAccAction();
                BLAccIndividAction blAccIndividAction= new BLAccIndividAction();
		try{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			// Every branch compares with accType.equals, so a null accType fails here before any
			// generation work.
			if(accType.equals("FR")){
				blAccAction.genFRAcc(recertifyNo,createrCode,comCode,dbManager);
			}
			// FB runs two generators inside the same transaction, so if the second one fails the
			// first one's rows are rolled back as well.
			if(accType.equals("FB")){
				blAccAction.genFBAcc(recertifyNo,createrCode,comCode,dbManager);
				/*生成临分摊回账单*/	 
				blAccAction.genFRAcc(recertifyNo,createrCode,comCode,dbManager);
			}
			if(accType.equals("CB")){
				blAccAction.genCBAcc(recertifyNo,treatyNo,sectionNo,createrCode,comCode,serialNo,accperiod,dbManager);
			}
			// Only CR and CL are chained with else-if; because the codes differ, the chaining
			// changes nothing compared with separate if statements.
			if(accType.equals("CR")){
				blAccAction.genCRAcc(recertifyNo,treatyNo,sectionNo,createrCode,comCode,serialNo,accperiod,dbManager);
			}else if(accType.equals("CL")){
				//作废账单生成
				blAccAction.genCancelAccCash(recertifyNo,comCode,createrCode,dbManager);
			}
			if(accType.equals("TB")){
				BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();
				FhTreatyDto fhTreatyDto = new FhTreatyDto();
				fhTreatyDto = blFhTreatyAction.findByPrimaryKey(dbManager, treatyNo);
				// Takes the fee-offset path only when the treaty remarks have at least 12
				// characters, their first four match the marker, and characters 4 to 11 equal
				// serialNo. For example, remarks made of the marker followed by 00000003, with
				// serialNo 00000003, select ChongSXFTBAcc, while serialNo 3 never matches because
				// the compared slice is always eight characters long.
				if(fhTreatyDto.getRemarks() != null && !"".equals(fhTreatyDto.getRemarks()) && fhTreatyDto.getRemarks().length() >= 12 && "冲手续费".equals(fhTreatyDto.getRemarks().substring(0, 4)) && serialNo.equals(fhTreatyDto.getRemarks().substring(4, 12))){//备注标明冲手续费且序号一致时，按冲手续费逻辑生成账单
					blAccAction.ChongSXFTBAcc(treatyNo,sectionNo,serialNo,businessFlag,createrCode,comCode,startDate,endDate,accKind,dbManager);					
				}else{
					blAccAction.genTBAcc(treatyNo,sectionNo,serialNo,businessFlag,createrCode,comCode,startDate,endDate,accKind,dbManager);
				}
			}
			if(accType.equals("TBDiff")){//差额分保账单

				// Runs the difference generator of BLAccAction first and then the one in
				// BLAccGAction, both on the shared DBManager, so they succeed or fail together.
				blAccAction.genTBDiffAcc(treatyNo,sectionNo,serialNo,businessFlag,createrCode,comCode,startDate,endDate,accKind,dbManager);
				BLAccGAction blAccGAction = new BLAccGAction();
				blAccGAction.genTBAccDiff(treatyNo,sectionNo,serialNo,businessFlag,createrCode,comCode,startDate,endDate,"01",accKind,dbManager);
			}
			if(accType.equals("TBDetail")){
				blAccAction.genTBDetailAcc(treatyNo,sectionNo,serialNo,createrCode,comCode,startDate,endDate,dbManager);
			}
			if(accType.equals("TR")){
				Collection sectionList = new ArrayList();
				BLFhSectionAction blFhSectionAction = new BLFhSectionAction();
				FhSectionDto fhSectionDto = new FhSectionDto();
				BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();
			    boolean existsFloat=false;
				// Whether the treaty has a floating commission for this serial decides both how
				// the section list is built and which generator receives it.
				existsFloat=blFhTreatyAction.checkExistsFloatTtreaty(treatyNo,serialNo,dbManager);//判断生成账单时是否存在浮动手续费				
				if(existsFloat){
					// An empty sectionNo means all sections; with a floating commission these are
					// every FhSection row of the treaty, taken without any date filter.
					if(sectionNo.equals("")){
						sectionList = blFhSectionAction.findByConditions(dbManager,"treatyno = '"+quoteLiteral(treatyNo)+"'");
					}else{
						fhSectionDto = blFhSectionAction.findByPrimaryKey(dbManager,treatyNo,sectionNo);
						sectionList.add(fhSectionDto);
					}
					blAccIndividAction.genTRAccExistFloat(treatyNo,recertifyNo,sectionList,serialNo,createrCode,comCode,startDate,endDate,businessFlag,accKind,dbManager);
				}else{
					if(sectionNo.equals("")){
						// Without a floating commission, the all-sections list comes from the
						// replan data limited by startDate, endDate and accKind, so sections with
						// nothing in that range are left out.
						sectionList = new BLFsoReplanAction().getTtySection(treatyNo,startDate,endDate,accKind,dbManager);
					}else{
						fhSectionDto = blFhSectionAction.findByPrimaryKey(dbManager,treatyNo,sectionNo);
						sectionList.add(fhSectionDto);
					}
					blAccIndividAction.genTRAcc(treatyNo,recertifyNo,sectionList,serialNo,createrCode,comCode,startDate,endDate,businessFlag,accKind,dbManager);
				}
				// Runs after either generator in both cases, in the same transaction.
				blAccIndividAction.genTRReinsAcc(treatyNo,recertifyNo,serialNo,accKind,dbManager);
			}
			if(accType.equals("TD")){
				Collection sectionList = new ArrayList();
				BLFhSectionAction blFhSectionAction = new BLFhSectionAction();
				FhSectionDto fhSectionDto = new FhSectionDto();
				if(sectionNo.equals("")){
					// TD and TC build the section list the same way, from branch data limited by
					// the date range; a given sectionNo bypasses the date filter and loads just
					// that section.
					sectionList = new BLFsoBranchDAction().getTtySection(treatyNo,startDate,endDate,dbManager);
				}else{
					fhSectionDto = blFhSectionAction.findByPrimaryKey(dbManager,treatyNo,sectionNo);
					sectionList.add(fhSectionDto);
				}
				blAccAction.genTDAcc(treatyNo,recertifyNo,sectionList,serialNo,createrCode,comCode,startDate,endDate,businessFlag,dbManager);
			}
			if(accType.equals("TC")){
				Collection sectionList = new ArrayList();
				BLFhSectionAction blFhSectionAction = new BLFhSectionAction();
				FhSectionDto fhSectionDto = new FhSectionDto();
				if(sectionNo.equals("")){
					sectionList = new BLFsoBranchDAction().getTtySection(treatyNo,startDate,endDate,dbManager);
				}else{
					fhSectionDto = blFhSectionAction.findByPrimaryKey(dbManager,treatyNo,sectionNo);
					sectionList.add(fhSectionDto);
				}
				blAccAction.genTCAcc(treatyNo,recertifyNo,sectionList,serialNo,createrCode,comCode,startDate,endDate,businessFlag,dbManager);
			}
			// Commits only after the selected branch has finished, so a partly generated bill is
			// never stored.
			dbManager.commitTransaction();
		}catch(UserException ue){
			// Rolls back before rethrowing, so a caller sees the original exception while none of
			// this call's writes stay in the database.
			dbManager.rollbackTransaction();
			ue.printStackTrace();
			throw ue;
		} catch(Exception e) {
			dbManager.rollbackTransaction();
			e.printStackTrace();
			throw e;
		}finally {
			// Runs on success and on failure alike, so the connection is released even when the
			// rollback throws.
			dbManager.close();
		}
	}

        //生成账单
	public void genAccNew(String recertifyNo,String treatyNo,String sectionNo,String serialNo,String businessFlag,
					 String accType,String createrCode,String comCode,String accperiod,String startDate,
					 String endDate,String accKind)
					 throws UserException,SQLException,Exception {
		// Handles only GTB and GTR; both pass the fixed kind G together with a two-digit code that
		// differs between the two, and any other accType commits without doing anything.
		DBManager dbManager = new DBManager();

		BLAccGAction blAccGAction = new BLAccGAction();

		try{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			if(accType.equals("GTB")){//分保账单
				blAccGAction.genTBAccG(treatyNo,sectionNo,serialNo,businessFlag,createrCode,comCode,startDate,endDate,"02","G",dbManager);
                        }
                        if(accType.equals("GTR")){//续转账单
				blAccGAction.genTRAccG(treatyNo,sectionNo,serialNo,businessFlag,createrCode,comCode,startDate,endDate,"12","G",dbManager);
                        }
			dbManager.commitTransaction();
		}catch(UserException ue){
			dbManager.rollbackTransaction();
			ue.printStackTrace();
			throw ue;
		} catch(Exception e) {
			dbManager.rollbackTransaction();
			e.printStackTrace();
			throw e;
		}finally {
			dbManager.close();
		}
	}
        
	/**
	 * Reads without starting a transaction: the account is loaded through BLAccAction, then the
	 * plan main and plan detail information are merged into that same AccAddiDto, which is
	 * returned.
	 */
	public AccAddiDto findByPrimaryKey(String accNo) throws SQLException,Exception
	{
		AccAddiDto accAddiDto = new AccAddiDto();
		BLAccAction blAccAction = new BLAccAction();
		BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
		BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();

		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			accAddiDto = blAccAction.findByPrimaryKey(accNo,dbManager);
			// The merge calls receive no DBManager, so they work only on the DTO that was already
			// loaded.
			blFzPlanMainAction.mergePlanInfo(accAddiDto);
			blFzPlanDetailAction.mergePlanDetailInfo(accAddiDto);
		}
		catch (Exception e) {
		    throw e;
		}finally {
			dbManager.close();
		}
		return accAddiDto;
	}

	/**
	 * For account type 10 the plan lists are rebuilt from the facultative reinsurance data before
	 * the write; every other type is saved as it was passed in.
	 */
	public void update(AccAddiDto accAddiDto) throws SQLException,Exception
	{
		BLAccAction blAccAction = new BLAccAction();
		BLFcoFacAction blFcoFacAction = new BLFcoFacAction();

		Collection mergePlanList = new ArrayList();
		Collection mergePlanDetailList = new ArrayList();
		Collection facReinsAllList = new ArrayList();

		DBManager dbManager = new DBManager();
		try {

			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			if(accAddiDto.getFzAccDto().getAccType().equals("10"))
			{
				mergePlanList = accAddiDto.getMergePlanList();
				mergePlanDetailList =accAddiDto.getMergePlanDetailList();
				// Loads all facultative reinsurers of the DTO's repolicy number, outside any
				// transaction, as input for the split below.
				facReinsAllList = blFcoFacAction.getReinsForFacRAll(dbManager,accAddiDto.getFzAccDto().getRepolicyNo());
				blAccAction.crtOFacRSplitFReins(facReinsAllList,accAddiDto.getFzAccDto(),accAddiDto.getFzItemDtoList(),mergePlanList,mergePlanDetailList,dbManager);

				// The same collection objects that were handed to crtOFacRSplitFReins become the
				// plan main and detail lists, so whatever that call leaves in them is what update
				// receives.
				accAddiDto.setFzPlanMainDtoList(mergePlanList);
				accAddiDto.setFzPlanDetailDtoList(mergePlanDetailList);
			}

			// The transaction covers only the write; the reads and the split above run before it
			// begins.
			dbManager.beginTransaction();
			blAccAction.update(accAddiDto, dbManager);
			dbManager.commitTransaction();
		}
		catch (Exception e){
			dbManager.rollbackTransaction();
		    throw e;
		}
		finally {
			dbManager.close();
		}
	}

	/**
	 * Deletes each account in its own transaction, committed before the next account is processed.
	 * If the third of five numbers fails, the first two stay deleted and only the third is rolled
	 * back. A null collection does nothing.
	 */
	public void delete(Collection accNos, String deleteDetail) throws UserException, SQLException,Exception {
		DBManager dbManager = new DBManager();
		 com.sylarix.reins.common.dto.domain.FzAccDto fzAccDto = null;
		 com.sylarix.reins.common.dto.domain.FzCancelDto fzCancelDto = null;
		int i = 0;
		String accNo ="";
		String conditions = "";
		Collection fzCancelDtoList = null;
                Iterator iterator=null;
		BLAccAction blAccAction = new BLAccAction();
		BLBillAction blBillAction = new BLBillAction();
                
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			if(accNos!=null){
                            for( iterator = accNos.iterator();iterator
                                            .hasNext();) {
                                 accNo = (String) iterator.next();
                                 fzAccDto = new BLFzAccAction().findByPrimaryKey(dbManager, accNo);

                                // An unknown account number stops the whole loop with error -9001,
                                // but accounts already committed are not restored.
                                if (fzAccDto == null)
                                    throw new UserException(-98, -9001, getClass().
                                                            getName() + ".delete(" + accNo + ")");
                                //校验账单是否允许删除
                                new BLFzAccAction().checkDel(dbManager,fzAccDto);
                                // A cancel record whose CancelNo equals this account number marks
                                // the account as a red-reversal bill.
                                conditions=" CancelNo ='"+quoteLiteral(accNo)+"'";
                                //判断该账单是否是红冲账单
                                fzCancelDtoList = new BLFzCancelAction().findByConditions(dbManager, conditions);
                                if (fzCancelDtoList!=null&&fzCancelDtoList.size()>0) 
                                    fzCancelDto = (FzCancelDto)fzCancelDtoList.iterator().next();
                                //取消账单生成标志           
                                dbManager.beginTransaction();
                                blAccAction.delete(accNo,deleteDetail,dbManager);
                                blAccAction.setFlag(fzAccDto, dbManager);
                                //若该账单是红冲账单，那么同时删除cancel对应数据
                                if(fzCancelDto!=null && fzCancelDto.getCancelNo().equals(accNo)){
                                    // Deleting a reversal also removes the cancel record stored
                                    // under its source bill and resets the source bill's second
                                    // flag character to 0. For example, flag 11 becomes 10; the
                                    // flag needs at least two characters.
                                    new BLFzCancelAction().delete(dbManager,fzCancelDto.getSourceNo());

                                    //作废账单标志恢复
                                    fzAccDto =  new BLFzAccAction().findByPrimaryKey(dbManager, fzCancelDto.getSourceNo());
                                    fzAccDto.setFlag(fzAccDto.getFlag().substring(0,1) + "0" + fzAccDto.getFlag().substring(2));
                                    new BLFzAccAction().update(dbManager, fzAccDto);
                                }
                                //恢复账单号码
                                blBillAction.putNo(dbManager, "fzacc", accNo);
                                
				// The bill number is put back through putNo before this commit, so the number is
				// returned only if the deletion itself is stored.
				dbManager.commitTransaction();
                            }
			}
		}
		catch (Exception e) {
			dbManager.rollbackTransaction();
		    throw e;
		}
		finally{
			dbManager.close();
		}
	}

	/**
	 * Throws UserException -9006 carrying the returned message when the in-treaty and
	 * out-of-treaty accounts are not balanced; an empty message means the check passed.
	 */
	public void checkAccTreaty(String accNo,String sectionNo,String accKind,String accPeriod)
	throws UserException,SQLException,Exception {
		DBManager dbManager = new DBManager();
		String message="";
		try{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			// These console markers bracket the check, so the second one appears only when no
			// imbalance was found.
			System.out.println("-------------合约内外帐核对开始");
			message = new BLAccAction().checkAccTreaty(accNo,sectionNo,accKind,accPeriod,dbManager);
			if(!message.equals("")){
				throw new UserException(-98, -9006 , getClass().getName() + ".checkAcc():"+message+"未平衡！");
			}
			System.out.println("-------------合约内外帐核对结束");
			dbManager.commitTransaction();
		} catch (Exception e) {
			throw e;
		} finally {
			dbManager.close();
		}
	}
	
	/**
     * 临分案账单核对
     * @param recertifyNo 分保案号
     * @throws UserException
     * @throws SQLException
     * @throws Exception
     */
    public void checkAccFac(String recertifyNo)
            throws UserException, SQLException, Exception {
        DBManager dbManager = new DBManager();

        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // Runs the facultative bill check without a transaction; any failure it raises reaches
            // the caller after the connection is closed.
            new BLAccAction().checkAccFac(recertifyNo,dbManager);

        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();
        }
    }
	
	/**
	 * 临分案现金清算确认
	 * @param recertifyNo 分保案号
	 * @param userCode 用户编码
	 * @param accPeriod 账单期次
	 * @param comCode 分公司编码
	 * @param acckind 账单性质
	 * @throws UserException
	 * @throws SQLException
	 * @throws Exception
	 */
    public void settleCL(String recertifyNo,String userCode,String accPeriod,String comCode,String acckind) throws UserException,SQLException,Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();

            //校验是否有需要确认的数据
            DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
            // Selects the cash-payment bills of the case: opttype 0, acctype 15 and the given
            // acckind, all compared as quoted string literals.
            String conditions = " recertifyno='" + quoteLiteral(recertifyNo) + "'" +
                                " and opttype='0'" +
                                " and acctype='15' and acckind ='"+quoteLiteral(acckind)+"'"; //现金方式给付账单，选取该部分进行确认操作

            Collection fzAccCollection = dbFzAcc.findByConditions(conditions);
            // An empty selection fails with a plain Exception whose text depends on acckind: M
            // gets one message and every other kind gets the cancellation message.
            if (fzAccCollection.size() <= 0) {
                if("M".equals(acckind)){
                    throw new Exception("分赔案" + recertifyNo + "没有要确认的现金赔款账单");
                } else{
                    throw new Exception("分赔案" + recertifyNo + "没有要确认的现金赔款冲销账单");
                }
            }
            Iterator fzAccIterator = fzAccCollection.iterator();
            while (fzAccIterator.hasNext()) {
                FzAccDto fzAccDto = (FzAccDto) fzAccIterator.next();
                // The first flag character gives the confirmation state: 1 raises -24005, 2 raises
                // -24008, and only bills at 0 let the loop finish and settleCRAcc run.
                if (fzAccDto.getFlag().substring(0, 1).equals("1"))
                    throw new UserException( -98, -24005,
                                            getClass().getName() +
                                            recertifyNo);
                else if (fzAccDto.getFlag().substring(0, 1).equals("2"))
                    throw new UserException( -98, -24008,
                                            getClass().getName() +
                                            recertifyNo);
            }
            //校验完成，进行确认操作
            BLAccAction blAccAction = new BLAccAction();
            blAccAction.settleCRAcc(recertifyNo, userCode, accPeriod, comCode,acckind,dbManager);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

	public void settleFac(String recertifyNo,String userCode,String accPeriod,String comCode,String reinsOutType)
	throws UserException,SQLException,Exception {
		DBManager dbManager = new DBManager();
		BLAccIndividAction blAccIndividAction= new BLAccIndividAction();

		try{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();


			//校验
			DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
			// In substr(acctype,2,1) the SQL position starts at 1, so this matches account types
			// whose second character is 0. For example, 10 is selected and 15 is not.
			String conditions = " recertifyno='"+quoteLiteral(recertifyNo)+"'" +
								" and opttype='0'" +
								" and substr(acctype,2,1)='0'";
			      
			Collection fzAccCollection =dbFzAcc.findByConditions(conditions);
			Iterator fzAccIterator = fzAccCollection.iterator();
			while(fzAccIterator.hasNext())
			{
				FzAccDto fzAccDto = (FzAccDto)fzAccIterator.next();

				if(fzAccDto.getFlag().substring(0,1).equals("1"))
				{
					// The first letter of recertifyNo chooses the error code: for flag 1, P gives
					// -24003, E gives -24004, C gives -24005, and any other letter falls back to
					// -24003.
					if(recertifyNo.substring(0, 1).equals("P"))
					   throw new UserException(-98, -24003 , getClass().getName() + recertifyNo);
					else if(recertifyNo.substring(0, 1).equals("E"))
					   throw new UserException(-98, -24004 , getClass().getName() + recertifyNo);
					else if(recertifyNo.substring(0, 1).equals("C"))
					   throw new UserException(-98, -24005 , getClass().getName() + recertifyNo);
					else
					   throw new UserException(-98, -24003 , getClass().getName() + recertifyNo);
				}
				else if(fzAccDto.getFlag().substring(0,1).equals("2"))
				{
					if(recertifyNo.substring(0, 1).equals("P"))
					  throw new UserException(-98, -24006 , getClass().getName() + recertifyNo);
					else if(recertifyNo.substring(0, 1).equals("E"))
					  throw new UserException(-98, -24007 , getClass().getName() + recertifyNo);
					else if(recertifyNo.substring(0, 1).equals("C"))
					  throw new UserException(-98, -24008 , getClass().getName() + recertifyNo);

				}
			}

			// Reached only when no selected bill raised an error; the settlement then runs in the
			// same transaction as the checks.
			blAccIndividAction.settleFac(recertifyNo,userCode,accPeriod,comCode,reinsOutType,dbManager);

			dbManager.commitTransaction();

		}catch(Exception e){
			dbManager.rollbackTransaction();
			throw e;
		}finally {
			dbManager.close();
		}
	}

  public void settleFacNew(String recertifyNo,String userCode,String accPeriod,String comCode,String reinsOutType)
	throws UserException,SQLException,Exception {
		DBManager dbManager = new DBManager();
		BLAccIndividAction blAccIndividAction= new BLAccIndividAction();

		try{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();


			//校验
			DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
			// Same selection and the same state checks as settleFac; only the final call differs,
			// going to settleFacNew.
			String conditions = " recertifyno='"+quoteLiteral(recertifyNo)+"'" +
								" and opttype='0'" +
								" and substr(acctype,2,1)='0'";
			      
			Collection fzAccCollection =dbFzAcc.findByConditions(conditions);
			Iterator fzAccIterator = fzAccCollection.iterator();
			while(fzAccIterator.hasNext())
			{
				FzAccDto fzAccDto = (FzAccDto)fzAccIterator.next();

				if(fzAccDto.getFlag().substring(0,1).equals("1"))
				{
					if(recertifyNo.substring(0, 1).equals("P"))
					   throw new UserException(-98, -24003 , getClass().getName() + recertifyNo);
					else if(recertifyNo.substring(0, 1).equals("E"))
					   throw new UserException(-98, -24004 , getClass().getName() + recertifyNo);
					else if(recertifyNo.substring(0, 1).equals("C"))
					   throw new UserException(-98, -24005 , getClass().getName() + recertifyNo);
					else
					   throw new UserException(-98, -24003 , getClass().getName() + recertifyNo);
				}
				else if(fzAccDto.getFlag().substring(0,1).equals("2"))
				{
					if(recertifyNo.substring(0, 1).equals("P"))
					  throw new UserException(-98, -24006 , getClass().getName() + recertifyNo);
					else if(recertifyNo.substring(0, 1).equals("E"))
					  throw new UserException(-98, -24007 , getClass().getName() + recertifyNo);
					else if(recertifyNo.substring(0, 1).equals("C"))
					  throw new UserException(-98, -24008 , getClass().getName() + recertifyNo);

				}
			}

			// Shares the transaction begun above, so a failure here undoes everything in this
			// call.
			blAccIndividAction.settleFacNew(recertifyNo,userCode,accPeriod,comCode,reinsOutType,dbManager);

			dbManager.commitTransaction();

		}catch(Exception e){
			dbManager.rollbackTransaction();
			throw e;
		}finally {
			dbManager.close();
		}
	}

	/*
	 *  合约账单确认
	 */
	public String settleTtyAcc(String treatyNo,String sectionNo,String accPeriod,String accFlag,String userCode,String userComCode)
	throws UserException,SQLException,Exception {
		DBManager dbManager = new DBManager();
		BLAccIndividAction blAccIndividAction= new BLAccIndividAction();
		String heTong = "";
		try{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			// The returned value is passed back only after the commit succeeds; if the commit
			// throws, the caller gets the exception instead.
			heTong = blAccIndividAction.settleTtyAcc(treatyNo,sectionNo,accPeriod,accFlag,userCode,userComCode,dbManager);
			dbManager.commitTransaction();
			return heTong;
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
	}

	public void settleCancel(String accNo,String userCode,String comCode) throws UserException, SQLException,Exception {
		DBManager dbManager = new DBManager();
		 com.sylarix.reins.common.dto.domain.FzAccDto fzAccDto = null;
		Collection fzCancelDtoList = null;
		String conditions = "";
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			//检查是作废账单
			conditions=" CancelNo = '"+quoteLiteral(accNo)+"'";
			fzCancelDtoList = new BLFzCancelAction().findByConditions(dbManager, conditions);
			if (fzCancelDtoList==null||fzCancelDtoList.size()==0)
                            throw new UserException(-98, -9032 , getClass().getName() + ".settleCancel(" + accNo + ")");
			//检查账单是否存在
                        
			fzAccDto = new BLFzAccAction().findByPrimaryKey(dbManager, accNo);
			// The checks run in order: cancel record (-9032), then account existence (-9001), then
			// a first flag character of 0 (-9007).
			if (fzAccDto == null)
                            throw new UserException(-98, -9001 , getClass().getName() + ".settleCancel(" + accNo + ")");
			//检查账单状态，只有未确认的账单才可以被确认
			if (!fzAccDto.getFlag().substring(0, 1).equals("0"))
                            throw new UserException(-98, -9007 , getClass().getName() + ".settleCancel(" + accNo + ")");
                        
			// Changes only the first flag character, for example 0100 becomes 2100; it is set in
			// memory before the transaction and written after the voucher.
			fzAccDto.setFlag("2" + fzAccDto.getFlag().substring(1));
                        // The transaction begins only after the checks, and voucher creation and
                        // the flag update commit or roll back together.
                        dbManager.beginTransaction();
                        //生成凭证信息
                        new BLVoucherAction().createVoucherInfo(fzAccDto.getAccNo(), userCode, comCode, dbManager);
                        new BLFzAccAction().update(dbManager, fzAccDto);
                        dbManager.commitTransaction();
		} 
                catch (Exception e) {
                    dbManager.rollbackTransaction();
                    throw e;
		} 
                finally {
                    dbManager.close();
		}
	}

	/**
	 * 生成账单的冲销账单，返回冲销账单号
	 */
	public String cancelAccount(String accNo,String comCode,String userCode) throws UserException, SQLException,Exception {
		DBManager dbManager = new DBManager();
		String cancelNo = "";
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			// The cancel bill number generated by genCancelAcc is returned only after the commit
			// has succeeded.
			cancelNo = new BLAccAction().genCancelAcc(accNo, comCode, userCode, dbManager);
			dbManager.commitTransaction();
		}
		catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		}
		finally {
			dbManager.close();
		}
		return cancelNo;
	}

	public Collection getCompanyInfo(String companyNo) throws UserException, SQLException,Exception {
		DBManager dbManager = new DBManager();
		Collection companyDtoList = null;
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			// Reads company information inside a transaction; on failure it rolls back and
			// rethrows like the write methods.
			companyDtoList = new BLAccAction().getCompanyInfo(dbManager);
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
		return companyDtoList;
	}

	/**
	 * Doubles each single quote so that the value stays one SQL string literal inside the
	 * conditions built above. For example, O'Neil becomes O''Neil. A null input returns null,
	 * which string concatenation writes as the text null.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
