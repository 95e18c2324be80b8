/*
 * Wraps each repolicy business operation in its own DBManager, opened on the data source
 * configured under sysconst.REINS_JNDI and closed in a finally block, so no connection or state is
 * shared between calls. Operations that write (generate, save, submit, delete, approve, undo
 * approval) begin a transaction, pass the same DBManager to BLRepolicyAction so its work joins
 * that transaction, and commit only when the action returns. Any exception rolls back and is
 * rethrown unchanged. Lookups and the treaty and legal arrangements open a connection without
 * starting a transaction.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.out.bl.action.custom.BLRepolicyAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.reins.out.dto.custom.RepolicyDto;
import com.sylarix.reins.out.dto.custom.RepolicyHandleInfoDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Vector;

public class BLRepolicyFacade {
    public BLRepolicyFacade() {
    }

    /**
     * Returns the new repolicy number only after the commit succeeds, so a caller never receives a
     * number whose rows were rolled back.
     */
    public String genRepolicy(String policyNo,int dangerNo,String comCode,String createrCode)
            throws UserException,SQLException,Exception{
        DBManager dbManager = new DBManager();
        BLRepolicyAction bLRepolicyAction = new
                BLRepolicyAction();
        String repolicyNo;
        try
        {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // The action is handed this dbManager, so everything it writes belongs to the
            // transaction begun just above.
            repolicyNo = bLRepolicyAction.genRepolicy(policyNo,dangerNo,comCode,createrCode,dbManager);
            dbManager.commitTransaction();
        }
        catch (SQLException sqle)
        {
            // Rolling back here, before the finally block closes the manager, undoes partial
            // writes while the transaction is still open; the original SQLException then
            // propagates unchanged.
            dbManager.rollbackTransaction();
            throw sqle;
        }
        catch (Exception e)
        {
            dbManager.rollbackTransaction();
            throw e;
        }
        finally
        {
            dbManager.close();
        }
        return repolicyNo;
    }

    /**
     * Generates one repolicy from the chosen notices (single or combined) inside one transaction
     * and returns its number only after the commit.
     */
    public String genSingleCombineRepolicy(String[] noticeNo, String currency, HashMap exchRates,
            String comCode, String createrCode) throws Exception {
        DBManager dbManager = new DBManager();
        // The empty string only makes the variable definitely assigned; on failure the exception
        // is rethrown, so it is never returned.
        String repolicyNo = "";
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // The notices, target currency and the exchRates map are passed straight through, and
            // the action combines them into the single repolicy whose number is returned.
            repolicyNo = new BLRepolicyAction().genSingleCombineRepolicy(noticeNo, currency, exchRates,
                    comCode, createrCode, dbManager);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
        return repolicyNo;
    }

    /**
     * Generates one repolicy per chosen notice; all of them are committed together or none is.
     */
    public void genMultiRepolicy(String[] noticeNo, String currency, String comCode, String createrCode)
            throws Exception {
        // Nothing is returned, so callers cannot learn the generated repolicy numbers from this
        // method.
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            new BLRepolicyAction().genMultiRepolicy(noticeNo, currency, comCode, createrCode, dbManager);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    public void autoArrangeRepolicy(Collection repolicyNos,String contractNo,double retentionRate)
            throws Exception{
        System.out.println("自动分保安排");
    }

    public void save(RepolicyDto repolicyDto) throws SQLException, Exception
    {
        DBManager dbManager = new DBManager();
        try
        {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            BLRepolicyAction bLRepolicyAction = new BLRepolicyAction();
            bLRepolicyAction.save(repolicyDto,dbManager);
            dbManager.commitTransaction();
        }
        catch (Exception ex)
        {
            // The stack trace is printed before the rollback, and the same exception is still
            // rethrown, so callers see the failure.
            ex.printStackTrace();

            dbManager.rollbackTransaction();
            throw ex;
        }
        finally
        {
            dbManager.close();
        }
    }

    /**
     * addretflag is not inspected here; it is passed unchanged to the action inside the
     * transaction.
     */
    public void submitSave(RepolicyDto repolicyDto,String addretflag) throws SQLException, Exception
    {
        DBManager dbManager = new DBManager();
        BLRepolicyAction blRepolicyAction = new BLRepolicyAction();
        try
        {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            blRepolicyAction.submitSave(repolicyDto,addretflag,dbManager);
            dbManager.commitTransaction();
        }
        catch (Exception e)
        {
            dbManager.rollbackTransaction();
            throw e;
        }
        finally
        {
            if (AppConfig.get("sysconst.REINS_JNDI").equals("ddccDataSource"))
            {
                dbManager.close();
            }
            dbManager.close();
        }
    }

    public RepolicyHandleInfoDto arrangeRecoins(ArrayList fcoCoinsDtoList) throws Exception
    {


        return null;
    }

    /**
     * A connection is opened but no transaction is begun or committed here. The result comes from
     * the action, which receives the repolicy, its unreinsured amount and premium, the retained
     * amount and the treaty list.
     */
    public RepolicyHandleInfoDto arrangeTreaty(FcoRepolicyDto fcoRepolicyDto,double unReAmount,double unRePremium,double retAmount,Collection fhTreatyDtoList)
            throws Exception
    {
        DBManager dbManager = new DBManager();
        try
        {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            BLRepolicyAction bLRepolicyAction = new BLRepolicyAction();
            return bLRepolicyAction.arrangeTreaty(fcoRepolicyDto,unReAmount,unRePremium,retAmount,fhTreatyDtoList,dbManager);
        }
        catch (Exception e)
        {
            // The exception is rethrown as is; the finally block still closes the manager first.
            throw e;
        }
        finally
        {
            dbManager.close();
        }

    }


    /**
     * No DBManager is opened or passed here; the action receives only the DTOs and arrangeType.
     */
    public RepolicyHandleInfoDto arrangeFac(FcoRepolicyDto fcoRepolicyDto,Collection fcoRetotDtos,
                                            Collection fcoFacDtoList,String arrangeType)throws Exception
    {
        System.out.println("临分计算");
        BLRepolicyAction bLRepolicyAction = new BLRepolicyAction();
        return bLRepolicyAction.arrangeFac(fcoRepolicyDto,fcoRetotDtos,fcoFacDtoList,arrangeType);
    }

    /**
     * Like arrangeTreaty, this opens a connection without a transaction and returns whatever the
     * action builds from the repolicy and its retention totals.
     */
    public RepolicyHandleInfoDto arrangeLegal(FcoRepolicyDto fcoRepolicyDto,Collection fcoRetotDtos)
            throws Exception{
        System.out.println("法分计算");
        DBManager dbManager = new DBManager();
        try
        {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            BLRepolicyAction bLRepolicyAction = new BLRepolicyAction();
            return bLRepolicyAction.arrangeLegal(fcoRepolicyDto, fcoRetotDtos, dbManager);
        }
        catch (Exception e)
        {
            throw e;
        }
        finally
        {
            dbManager.close();
        }
    }

    /**
     * Deletes the repolicy and then passes its number to BLBillAction.putNo under the name
     * fcorepolicy, both in one transaction.
     */
    public void delete(String repolicyNo) throws SQLException, Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            BLRepolicyAction bLRepolicyAction = new BLRepolicyAction();
            bLRepolicyAction.delete(repolicyNo, dbManager);
            BLBillAction blBillAction = new BLBillAction();
            // Runs after the delete on the same dbManager, so if either step fails the rollback
            // undoes both.
            blBillAction.putNo(dbManager, "fcorepolicy", repolicyNo);

            dbManager.commitTransaction();
        } catch (Exception ex) {
            dbManager.rollbackTransaction();
            throw ex;
        } finally {
            dbManager.close();
        }

    }

    /**
     * The preallocated RepolicyDto is replaced by whatever the action returns and is only returned
     * when the lookup succeeds.
     */
    public RepolicyDto findByPrimaryKey(String fcoRepolicyRepolicyNo) throws
            SQLException, Exception
    {
        RepolicyDto repolicyDto = new RepolicyDto();
        DBManager dbManager = new DBManager();
        try
        {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            repolicyDto = new BLRepolicyAction().findByPrimaryKey(
                    fcoRepolicyRepolicyNo, dbManager);
        } catch (Exception e)
        {
            throw e;
        } finally
        {
            dbManager.close();
        }
        return repolicyDto;

    }

    public boolean isExist(String fcoRepolicyRepolicyNo) throws SQLException, Exception
    {
        // The false default is overwritten by the action's answer; on failure the exception
        // propagates instead of returning false.
        boolean ifExist = false;
        DBManager dbManager = new DBManager();
        try
        {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            ifExist = new BLRepolicyAction().isExist(fcoRepolicyRepolicyNo, dbManager);
        } catch (Exception e)
        {
            throw e;
        } finally
        {
            dbManager.close();
        }
        return ifExist;
    }

    /**
     * Approval runs in its own transaction; the rollback in the catch discards any partial change
     * before the exception is rethrown.
     */
    public void approve(String repolicyNo, String approveCode) throws
        SQLException,Exception
      {
          BLRepolicyAction blRepolicyAction = new BLRepolicyAction();
          DBManager dbManager = new DBManager();
          try
          {
              dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
              dbManager.beginTransaction();
              blRepolicyAction.approve(repolicyNo, approveCode, dbManager);
              dbManager.commitTransaction();
          }
          catch (Exception e)
          {
              dbManager.rollbackTransaction();
              throw e;
          }
          finally
       {
           dbManager.close();
       }
      }


    public void getTtyMaxPeriod(String accType, String comCode) throws
            SQLException, Exception
    {
        BLFzAccAction blFzAccAction = new BLFzAccAction();
           Collection maxPriodDtoList =new ArrayList();
           DBManager dbManager = new DBManager();

           try
           {
               dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
               maxPriodDtoList=blFzAccAction.getTtyMaxPeriod(accType, comCode, dbManager);
          } catch (Exception e)
           {
               throw e;
           }
           finally{
              dbManager.close();
          }
    }

    /**
     * Undoing an approval follows the same begin, delegate, commit pattern, with the approver code
     * passed to the action.
     */
    public void approveUndoRepolicy(String repolicyNo, String approveCode) throws
            UserException, SQLException, Exception {
        DBManager dbManager = new DBManager();
        BLRepolicyAction blRepolicyAction = new BLRepolicyAction();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            blRepolicyAction.approveUndoRepolicy(repolicyNo, approveCode,
                                                 dbManager);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }

    }

    public Vector getPolicyNoByRepolicyNo(String repolicyNo) throws SQLException, Exception{
        DBManager dbManager=new DBManager();
        try{
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            BLRepolicyAction blRepolicyAction = new BLRepolicyAction();
            Vector policyNos=blRepolicyAction.getPolicyNoByRepolicyNo(repolicyNo,dbManager);
            // Returning from inside try is safe for the connection: the finally block closes the
            // manager before the caller receives the Vector.
            return policyNos;
        }catch(Exception e){
            throw e;
        }finally{
            dbManager.close();
        }
    }

    /**
     * A read-only lookup on a fresh connection; the DTO comes straight from the action.
     */
    public RepolicyDto getOriginalRepolicy(String repolicyNo) throws SQLException,Exception{
        DBManager dbManager=new DBManager();
        try{
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            BLRepolicyAction blRepolicyAction = new BLRepolicyAction();
            RepolicyDto repolicyDto=blRepolicyAction.getOriginalRepolicy(repolicyNo,dbManager);
            return repolicyDto;
        }catch(Exception e){
            throw e;
        }finally{
            dbManager.close();
        }
    }


    /**
     * Looks up the repolicy by a reendorsement number rather than a repolicy number, using a
     * connection without a transaction.
     */
    public RepolicyDto getRepolicyByReendorNo(String reendorNo) throws SQLException,Exception{
        DBManager dbManager=new DBManager();
        try{
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            BLRepolicyAction blRepolicyAction = new BLRepolicyAction();
            RepolicyDto repolicyDto=blRepolicyAction.getRepolicyByReendorNo(reendorNo,dbManager);
            return repolicyDto;
        }catch(Exception e){
            throw e;
        }finally{
            dbManager.close();
        }
    }



}
