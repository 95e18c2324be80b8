/*
 * Wraps the endorsement commands for lookup, save, delete and approval, and converts a policy into
 * a new endorsement. Each public method builds one command object from its arguments, runs
 * execute, and then casts or discards the result. Only findByPrimaryKey turns a null result into a
 * UserException. repolicyToReendor maps the policy header and its item, total, coinsurance and
 * clause lists through the matching Fpi action classes. In Show mode it also copies change amounts
 * from an existing endorsement into the rebuilt one.
 */
package com.sylarix.reins.in.ui.control.action;

import com.sylarix.reins.in.dto.custom.ReendorInDto;
import com.sylarix.reins.in.dto.custom.RepolicyDto;
import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.reins.in.dto.domain.FpiReendorDto;
import com.sylarix.reins.in.dto.domain.FpiReitemDto;
import com.sylarix.reins.in.dto.domain.FpiRetotDto;
import com.sylarix.reins.in.ui.model.ReendorApproveCommand;
import com.sylarix.reins.in.ui.model.ReendorDeleteCommand;
import com.sylarix.reins.in.ui.model.ReendorFindByPrimaryKeyCommand;
import com.sylarix.reins.in.ui.model.ReendorSaveCommand;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class UIReendorAction
{
	/**
	 * 输入：批单号
	 * 返回类型：界面处理后的值对象
	 * 功能：根据批单号查找出一条批单记录
	 */
    public ReendorInDto findByPrimaryKey(String reendorNo)
        throws SQLException, UserException, Exception
    {
        ReendorFindByPrimaryKeyCommand reendorfindbyprimarykeycommand = new ReendorFindByPrimaryKeyCommand(reendorNo);
        ReendorInDto reendordto =(ReendorInDto)reendorfindbyprimarykeycommand.execute();
        
        // A missing endorsement surfaces as a UserException whose message carries the class name
        // and the requested number, so callers never receive null.
        if(reendordto == null)
        {
            throw new UserException(-98, -1000, getClass().getName() + ".findByPrimaryKey(" + reendorNo + ")");
        } else
        {
            return reendordto;
        }
    }
    
	/**
	 * 输入：保单对象，处理类型，原批单对象
	 * 返回类型：界面处理后的值对象
	 * 功能：将保单转化为批单
	 */
    public ReendorInDto repolicyToReendor(RepolicyDto repolicydto,String type,ReendorInDto reendorDto) throws SQLException, UserException, Exception{
    	UIFpiReendorAction uifpireendoraction = new UIFpiReendorAction();
    	UIFpiReitemAction uifpireitemaction = new UIFpiReitemAction();
    	UIFpiRetotAction uifpiretotaction = new UIFpiRetotAction();
    	UIFpiRecoinsAction uifpirecoinsaction = new UIFpiRecoinsAction();
    	UIFpiReclauseAction uifpireclauseaction = new UIFpiReclauseAction();
    	ReendorInDto reendorNewDto = new ReendorInDto();
    	Collection fpiReitemDtoList = new ArrayList();
    	Collection fpiRetotDtoList = new ArrayList();
    	Collection fpiRecoinsDtoList = new ArrayList();
    	Collection fpiReclauseDtoList = new ArrayList();
    	FciRepolicyDto fcirepolicydto = repolicydto.getFciRepolicyDto();
    	Collection fciReitemDtoList = repolicydto.getFciReitemDtoList();
    	Collection fciRetotDtoList = repolicydto.getFciRetotDtoList();
    	Collection fciRecoinsDtoList = repolicydto.getFciRecoinsDtoList();
    	Collection fciReclauseDtoList = repolicydto.getFciReclauseDtoList();
    	// The header is always rebuilt from the policy. Type Show then overlays the number,
    	// endorsement type and both change amounts from reendorDto. reendorDto is read only in
    	// Show mode, so it may be null for any other type.
    	FpiReendorDto fpireendordto = uifpireendoraction.repolicyToReendor(fcirepolicydto);
    	if(type.equals("Show")){
    		fpireendordto.setReendorNo(reendorDto.getFpiReendorDto().getReendorNo());
    		fpireendordto.setEndorType(reendorDto.getFpiReendorDto().getEndorType());
    		fpireendordto.setAmountChg(reendorDto.getFpiReendorDto().getAmountChg());
    		fpireendordto.setPremiumChg(reendorDto.getFpiReendorDto().getPremiumChg());
    	}
    	
    	
    	fpiReitemDtoList = uifpireitemaction.repolicyToReendor(fciReitemDtoList);
    	// Each old item is compared with every new item, so a serial number shared by several new
    	// items updates all of them. New items with no match keep the amounts the conversion
    	// produced.
    	if(type.equals("Show")){
    		Iterator itfpiReitemold = reendorDto.getFpiReitemDtoList().iterator();
    		while(itfpiReitemold.hasNext()){
    			FpiReitemDto fpireitemolddto =(FpiReitemDto)itfpiReitemold.next();
    			Iterator itfpiReitem = fpiReitemDtoList.iterator();
    			while(itfpiReitem.hasNext()){
    				FpiReitemDto fpireitemdto =(FpiReitemDto)itfpiReitem.next();
    				if(fpireitemdto.getSerialNo() == fpireitemolddto.getSerialNo()){
    					fpireitemdto.setAmountChg(fpireitemolddto.getAmountChg());
    					fpireitemdto.setPremiumChg(fpireitemolddto.getPremiumChg());
    				}    					
    				
    			}
    			    			
    		}
    	}
    	
    	fpiRetotDtoList = uifpiretotaction.repolicyToReendor(fciRetotDtoList);
    	if(type.equals("Show")){
    		// Totals are matched by SCurrency and all four change fields are copied. With 3 old
    		// and 4 new totals, this runs 12 comparisons.
    		Iterator itfpiRetotold = reendorDto.getFpiRetotDtoList().iterator();
    		while(itfpiRetotold.hasNext()){
    			FpiRetotDto fpiretotolddto =(FpiRetotDto)itfpiRetotold.next();
    			Iterator itfpiRetot = fpiRetotDtoList.iterator();
    			while(itfpiRetot.hasNext()){
    				FpiRetotDto fpiretotdto =(FpiRetotDto)itfpiRetot.next();
    				if(fpiretotdto.getSCurrency().equals(fpiretotolddto.getSCurrency())){
    					fpiretotdto.setAmountChg(fpiretotolddto.getAmountChg());
    					fpiretotdto.setPremiumChg(fpiretotolddto.getPremiumChg());
    					fpiretotdto.setAmountExChg(fpiretotolddto.getAmountExChg());
    					fpiretotdto.setPremiumExChg(fpiretotolddto.getPremiumExChg());
    				}    					
    				
    			}
    			    			
    		}
    	}
    	
    	
    	// Coinsurance and clause lists get no Show handling and always come straight from the
    	// policy conversion.
    	fpiRecoinsDtoList = uifpirecoinsaction.repolicyToReendor(fciRecoinsDtoList);
    	fpiReclauseDtoList = uifpireclauseaction.repolicyToReendor(fciReclauseDtoList);
    	// The result is a fresh ReendorInDto. reendorDto itself is only read and never modified.
    	reendorNewDto.setFpiReendorDto(fpireendordto);
    	reendorNewDto.setFpiReitemDtoList(fpiReitemDtoList);
    	reendorNewDto.setFpiRetotDtoList(fpiRetotDtoList);
    	reendorNewDto.setFpiRecoinsDtoList(fpiRecoinsDtoList);
    	reendorNewDto.setFpiReclauseDtoList(fpiReclauseDtoList);
    	
    	return reendorNewDto;
    }
    
	/**
	 * 输入：批单对象，保单对象
	 * 返回类型：保存命令返回的字符串
	 * 功能：调用reendorsavecommand保存批单  
	 */
    public String save(ReendorInDto reendordto, RepolicyDto repolicydto)
        throws SQLException, Exception
    {
        // Both DTOs go to the command as given. Its result is cast to String, so any other result
        // type raises ClassCastException.
        ReendorSaveCommand reendorsavecommand = new ReendorSaveCommand(reendordto, repolicydto);
        String result = (String)reendorsavecommand.execute();
        return result;
    }
    
	/**
	 * 输入：批单号
	 * 返回类型：无
	 * 功能：删除一条批单记录
	 */
    public void delete(String reendorNo) throws SQLException, Exception
    {
        ReendorDeleteCommand reendordeletecommand = new ReendorDeleteCommand(reendorNo);
        reendordeletecommand.execute();
    }

	/**
	 * 输入：批单对象，保单对象，审核人代码
	 * 返回类型：无
	 * 功能：批单生效
	 */
    public void approveReendor(ReendorInDto reendordto, RepolicyDto repolicydto, String approverCode)
        throws SQLException, Exception
    {
        // Approval takes the full endorsement and policy objects plus the approver code, whereas
        // delete needs only the number.
        ReendorApproveCommand reendorapprovecommand = new ReendorApproveCommand(reendordto, repolicydto, approverCode);
        reendorapprovecommand.execute();
    }
}
