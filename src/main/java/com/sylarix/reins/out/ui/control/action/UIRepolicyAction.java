/*
 * Exposes repolicy operations to the web layer by wrapping each one in a model command. Every
 * method builds one command from its arguments, calls execute() once and, where a value is
 * expected, casts the untyped result to RepolicyDto, Boolean or String. The three lookup methods
 * turn a null result into a UserException, so their callers always get a non-null RepolicyDto or
 * an exception. The class has no fields, so calls share no state and may come in any order.
 * getViewDangerRiskInfo is the only method that reads and writes the servlet request itself.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.dto.custom.RepolicyDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpTdangerUnitDto;
import com.sylarix.reins.out.ui.model.PrpCdangerRiskFindByConditionsCommand;
import com.sylarix.reins.out.ui.model.PrpCdangerUnitFindByConditionsCommand;
import com.sylarix.reins.out.ui.model.PrpPdangerRiskFindByConditionsCommand;
import com.sylarix.reins.out.ui.model.PrpPdangerUnitFindByConditionsCommand;
import com.sylarix.reins.out.ui.model.RepolicyAmountSwitchChgRepolicyAmountSwitchChgCommand;
import com.sylarix.reins.out.ui.model.RepolicyApproveCommand;
import com.sylarix.reins.out.ui.model.RepolicyApproveUndoRepolicyCommand;
import com.sylarix.reins.out.ui.model.RepolicyDeleteCommand;
import com.sylarix.reins.out.ui.model.RepolicyFindByPrimaryKeyCommand;
import com.sylarix.reins.out.ui.model.RepolicyGenRepolicyCommand;
import com.sylarix.reins.out.ui.model.RepolicyGetOriginalRepolicyCommand;
import com.sylarix.reins.out.ui.model.RepolicyGetRepolicyByReendorNoCommand;
import com.sylarix.reins.out.ui.model.RepolicyIsExistCommand;
import com.sylarix.reins.out.ui.model.RepolicySaveCommand;
import com.sylarix.reins.out.ui.model.RepolicySubmitSaveCommand;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

public class UIRepolicyAction
{
    public void save(final RepolicyDto repolicyDto) throws SQLException, Exception
    {
        RepolicySaveCommand repolicySaveCommand = new RepolicySaveCommand(repolicyDto);
        repolicySaveCommand.execute();
    }

    /**
     * Differs from save only in that addretflag is handed to the command next to the DTO; how the
     * flag is read is decided inside RepolicySubmitSaveCommand.
     */
    public void submitsave(final RepolicyDto repolicyDto,final String addretflag) throws SQLException, Exception
    {
        RepolicySubmitSaveCommand repolicySubmitSaveCommand = new RepolicySubmitSaveCommand(repolicyDto, addretflag);
        repolicySubmitSaveCommand.execute();
    }


    public void delete(final String repolicyNo) throws SQLException, Exception
    {
        RepolicyDeleteCommand repolicyDeleteCommand = new RepolicyDeleteCommand(repolicyNo);
        repolicyDeleteCommand.execute();
    }


    public RepolicyDto findByPrimaryKey(final String fcoRepolicyRepolicyNo) throws SQLException, UserException, Exception
    {
        RepolicyFindByPrimaryKeyCommand repolicyFindByPrimaryKeyCommand = new RepolicyFindByPrimaryKeyCommand(fcoRepolicyRepolicyNo);
        RepolicyDto repolicyDto = (RepolicyDto) repolicyFindByPrimaryKeyCommand.execute();
		// A null result means nothing matched. It is reported as a UserException carrying -98 and
		// -1000 and a message naming this class, method and key, for example
		// UIRepolicyAction.findByPrimaryKey(R001) for key R001.
		if(repolicyDto==null) {
			throw new UserException(-98,
			-1000,
			getClass().getName()+".findByPrimaryKey("+fcoRepolicyRepolicyNo+")");
		}
        return repolicyDto;
    }

    public boolean isExist(final String fcoRepolicyRepolicyNo) throws SQLException, Exception
    {
        RepolicyIsExistCommand repolicyIsExistCommand = new RepolicyIsExistCommand(fcoRepolicyRepolicyNo);
        // The command's result is cast to Boolean and auto-unboxed to the primitive return value.
        return (Boolean) repolicyIsExistCommand.execute();
    }

    public void approveRepolicy(final String repolicyNo, final String approverCode) throws SQLException, Exception
    {
        RepolicyApproveCommand repolicyApproveCommand = new RepolicyApproveCommand(repolicyNo, approverCode);
        repolicyApproveCommand.execute();
    }

    /**
     * Takes the same inputs as approveRepolicy but runs the undo command, so both calls identify
     * the repolicy and the approver in the same way.
     */
    public void approveUndoRepolicy(final String repolicyNo, final String approverCode) throws SQLException, Exception
     {
        RepolicyApproveUndoRepolicyCommand repolicyApproveUndoRepolicyCommand = new RepolicyApproveUndoRepolicyCommand(repolicyNo, approverCode);
        repolicyApproveUndoRepolicyCommand.execute();
     }

    public RepolicyDto repolicyAmountSwitchChg(RepolicyDto repolicyDto) throws SQLException, Exception
    {
        RepolicyAmountSwitchChgRepolicyAmountSwitchChgCommand repolicyAmountSwitchChgRepolicyAmountSwitchChgCommand = new RepolicyAmountSwitchChgRepolicyAmountSwitchChgCommand(repolicyDto);
        // The value returned is the command's result, not the argument, so callers should use the
        // return value.
        RepolicyDto dto =  (RepolicyDto)repolicyAmountSwitchChgRepolicyAmountSwitchChgCommand.execute();
        return dto;
    }

    /**
     * For businessType P this loads the danger units by policyNo; for E it loads them by
     * endorseNo. Each unit then gets its own risk list from a second query keyed on its dangerNo,
     * and the filled collection is stored as a request attribute for the view. Any other
     * businessType sets no attribute.
     */
    public void getViewDangerRiskInfo(HttpServletRequest req) throws Exception {
       	String strCondition = "";
    	String businessType = req.getParameter("businessType");
    	String endorseNo = req.getParameter("endorseNo");
    	String policyNo = req.getParameter("policyNo");
    	Collection prpTdangerUnitDtoList = null;
    	Collection prpCdangerUnitDtoList = null;
    	Collection prpPdangerUnitDtoList = null;
    	Collection prpTdangerRiskDtoList = null;
    	Collection prpCdangerRiskDtoList = null;
    	Collection prpPdangerRiskDtoList = null;
    	
    	Iterator iter = null;
    	int dangerNo = 1;
		ArrayList prpCdangerRiskDtoArraylist = new ArrayList();		
    	PrpTdangerUnitDto prpTdangerUnitDto = new PrpTdangerUnitDto();
    	PrpCdangerUnitDto prpCdangerUnitDto = new PrpCdangerUnitDto();
    	PrpPdangerUnitDto prpPdangerUnitDto = new PrpPdangerUnitDto();
 
    
		// The P branch uses the PrpC commands and the attribute prpCdangerUnitDtoList. The E
		// branch mirrors it with the PrpP commands and prpPdangerUnitDtoList, so a page must read
		// the attribute that matches the type it sent.
		if(businessType.equals("P")) {			
			System.out.println("------------P------");
			PrpCdangerUnitFindByConditionsCommand command = new PrpCdangerUnitFindByConditionsCommand(" policyNo='"+escapeSql(policyNo)+"'");
			prpCdangerUnitDtoList = (Collection)command.execute();
			// A null unit list skips the loop, but the attribute is still set, to null, below.
			if (prpCdangerUnitDtoList!=null){
							
				iter = prpCdangerUnitDtoList.iterator();
				while (iter.hasNext()) {
		            prpCdangerUnitDto = (PrpCdangerUnitDto) iter.next();
		            dangerNo = prpCdangerUnitDto.getDangerNo();
		            // One extra query runs for each unit: for policyNo ABC and a unit with
		            // dangerNo 3 the condition is " policyNo='ABC' and dangerNo=3". dangerNo is an
		            // int, so only policyNo goes through escapeSql.
		            prpCdangerRiskDtoList = (Collection)new PrpCdangerRiskFindByConditionsCommand(" policyNo='"+escapeSql(policyNo)+"' and dangerNo="+dangerNo+"").execute();
					// Units are updated in place, so the collection put on the request already
					// carries every risk list.
					prpCdangerUnitDto.setPrpCdangerRiskDtoList(prpCdangerRiskDtoList);			
		        }		
			}
			req.setAttribute("prpCdangerUnitDtoList",prpCdangerUnitDtoList);		
		}else if(businessType.equals("E")){
			System.out.println("------------E------");
			PrpPdangerUnitFindByConditionsCommand command = new PrpPdangerUnitFindByConditionsCommand(" endorseNo='"+escapeSql(endorseNo)+"'");
			prpPdangerUnitDtoList = (Collection)command.execute();
			if (prpPdangerUnitDtoList!=null){				
				iter = prpPdangerUnitDtoList.iterator();
				while (iter.hasNext()) {
		            prpPdangerUnitDto = (PrpPdangerUnitDto) iter.next();
		            dangerNo = prpPdangerUnitDto.getDangerNo();
		            prpPdangerRiskDtoList = (Collection)new PrpPdangerRiskFindByConditionsCommand(" endorseNo='"+escapeSql(endorseNo)+"' and dangerNo="+dangerNo+"").execute();
					prpPdangerUnitDto.setPrpPdangerRiskDtoList(prpPdangerRiskDtoList);			
		        }			
			}
			req.setAttribute("prpPdangerUnitDtoList",prpPdangerUnitDtoList);		
		}		
    }

    /** Doubles single quotes so a request value cannot close the SQL string literal it is placed in. */
    private static String escapeSql(String value)
    {
        // Null comes back as null; O'Brien becomes O''Brien.
        return value == null ? null : value.replace("'", "''");
    }
    
    
    
    public RepolicyDto getOriginalRepolicy(final String fcoRepolicyRepolicyNo) throws SQLException, UserException, Exception
    {
        RepolicyGetOriginalRepolicyCommand repolicyGetOriginalRepolicyCommand = new RepolicyGetOriginalRepolicyCommand(fcoRepolicyRepolicyNo);
        RepolicyDto repolicyDto = (RepolicyDto) repolicyGetOriginalRepolicyCommand.execute();
		// Follows the same not-found rule as findByPrimaryKey, with this method's name in the
		// message.
		if(repolicyDto==null) {
			throw new UserException(-98,
			-1000,
			getClass().getName()+".getOriginalRepolicy("+fcoRepolicyRepolicyNo+")");
		}
        return repolicyDto;
    }
    
    public RepolicyDto getRepolicyByReendorNo(final String fpoReendorReendorNo) throws SQLException, UserException, Exception
    {
        RepolicyGetRepolicyByReendorNoCommand repolicyGetRepolicyByReendorNoCommand
                        = new RepolicyGetRepolicyByReendorNoCommand(fpoReendorReendorNo);
        RepolicyDto repolicyDto = (RepolicyDto) repolicyGetRepolicyByReendorNoCommand.execute();
		// Follows the same not-found rule, keyed by the reendor number instead of the repolicy
		// number.
		if(repolicyDto==null) {
			throw new UserException(-98,
			-1000,
			getClass().getName()+".getRepolicyByReendorNo("+fpoReendorReendorNo+")");
		}
        return repolicyDto;
    }
	
    public String genRepolicy(final String policyNo,final int dangerNo, final String comCode,final String createrCode) throws SQLException,UserException, Exception
    {
        RepolicyGenRepolicyCommand repolicyGenRepolicyCommand
                                = new RepolicyGenRepolicyCommand(policyNo,dangerNo,comCode,createrCode);
        // The command's result is cast to String and returned as it is.
        return (String) repolicyGenRepolicyCommand.execute();
    }

}
