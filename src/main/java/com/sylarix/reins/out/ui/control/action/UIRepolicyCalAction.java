/*
 * Runs the arrangement steps of a repolicy and totals its shares. The four arrange methods each
 * wrap one model command (legal, Fac, treaty and Recoins) and return the RepolicyHandleInfoDto it
 * produces. calShareRate works only in memory: it sums the abstract lines of a RepolicyDto into
 * that DTO's FcoRepolicyDto. No state is kept between calls.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.dto.custom.RepolicyDto;
import com.sylarix.reins.out.dto.custom.RepolicyHandleInfoDto;
import com.sylarix.reins.out.dto.domain.FcoAbstractDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.ui.model.RepolicyArrangeFacCommand;
import com.sylarix.reins.out.ui.model.RepolicyArrangeLegalCommand;
import com.sylarix.reins.out.ui.model.RepolicyArrangeRecoinsCommand;
import com.sylarix.reins.out.ui.model.RepolicyArrangeTreatyCommand;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class UIRepolicyCalAction
{
	
	public RepolicyHandleInfoDto arrangeLegal(final FcoRepolicyDto fcoRepolicyDto, final Collection fcoRetotDtos)
                throws SQLException, Exception{
    	RepolicyHandleInfoDto repolicyHandleInfoDto = new RepolicyHandleInfoDto();
        RepolicyArrangeLegalCommand repolicyArrangeLegalCommand = new RepolicyArrangeLegalCommand(fcoRepolicyDto,fcoRetotDtos);
        // The RepolicyHandleInfoDto created above is replaced by the command's result, so the
        // caller gets exactly what execute() returns; the other arrange methods follow the same
        // pattern.
        repolicyHandleInfoDto = (RepolicyHandleInfoDto)repolicyArrangeLegalCommand.execute();
        return repolicyHandleInfoDto;
    }
	
	public RepolicyHandleInfoDto arrangeFac(final FcoRepolicyDto fcoRepolicyDto,final Collection fcoRetotDtos,
			final Collection fcoFacDtoList,final String arrangeType)
                throws SQLException, Exception{
		RepolicyHandleInfoDto repolicyHandleInfoDto = new RepolicyHandleInfoDto();
        RepolicyArrangeFacCommand repolicyArrangeFacCommand = new RepolicyArrangeFacCommand(fcoRepolicyDto,fcoRetotDtos,fcoFacDtoList,arrangeType);
        repolicyHandleInfoDto = (RepolicyHandleInfoDto)repolicyArrangeFacCommand.execute();
        return repolicyHandleInfoDto;
	}
	
	public RepolicyHandleInfoDto arrangeTreaty(final FcoRepolicyDto fcoRepolicyDto,final double unReAmount,
			final double unRePremium,final double retAmount, final Collection fhTreatyDtoList)
                throws SQLException, Exception{
		RepolicyHandleInfoDto repolicyHandleInfoDto = new RepolicyHandleInfoDto();
        // unReAmount, unRePremium and retAmount are passed to the command as given; nothing here
        // checks their range.
        RepolicyArrangeTreatyCommand repolicyArrangeTreatyCommand = new RepolicyArrangeTreatyCommand(fcoRepolicyDto,
        		unReAmount,unRePremium,retAmount,fhTreatyDtoList);
        repolicyHandleInfoDto = (RepolicyHandleInfoDto)repolicyArrangeTreatyCommand.execute();
        return repolicyHandleInfoDto;
	}
	
	public RepolicyHandleInfoDto arrangeRecoins(final ArrayList fcoRecoinsDtoList)
    				throws SQLException, Exception{
	    RepolicyHandleInfoDto repolicyHandleInfoDto = new RepolicyHandleInfoDto();
		RepolicyArrangeRecoinsCommand repolicyArrangeRecoinsCommand = new RepolicyArrangeRecoinsCommand(fcoRecoinsDtoList);
		repolicyHandleInfoDto = (RepolicyHandleInfoDto)repolicyArrangeRecoinsCommand.execute();
		return repolicyHandleInfoDto;
	}
	
	/**
	 * Adds up shareRate, amount and premium over every FcoAbstractDto whose reinsMode is not 1.
	 * The share total is rounded to six decimals and the two money totals to two, and all three
	 * are written onto the FcoRepolicyDto, overwriting earlier values. Example: lines with shares
	 * 0.1234567 and 0.2 and amounts 100.456 and 200 give shareRate 0.323457 and reamount 300.46,
	 * while a mode 1 line adds nothing.
	 */
	public void calShareRate(final RepolicyDto repolicyDto)
				throws SQLException, Exception{
		// Rounding works by formatting to a string and parsing it back to a double; DecimalFormat
		// rounds half-even by default.
		DecimalFormat idecimalFormat = new DecimalFormat("0.00");
		DecimalFormat idecimalFormatSix = new DecimalFormat("0.000000");
		
		// The totals start at zero, so a list with no lines, or only mode 1 lines, sets all three
		// fields to 0.
		double shareRate = 0;
		double reamount = 0;
		double repremium = 0;
		Collection fcoAbstractDtoList = repolicyDto.getFcoAbstractDtoList();
		Iterator itabstract = fcoAbstractDtoList.iterator();
		while(itabstract.hasNext())
		{
			FcoAbstractDto fcoAbstractDto = (FcoAbstractDto)itabstract.next();
			if(!fcoAbstractDto.getReinsMode().equals("1"))//非法定再保
			{
				shareRate += fcoAbstractDto.getShareRate();
				reamount += fcoAbstractDto.getAmount();
				repremium += fcoAbstractDto.getPremium();
			}
		}
		FcoRepolicyDto fcoRepolicyDto = repolicyDto.getFcoRepolicyDto();
		fcoRepolicyDto.setShareRate(Double.parseDouble(idecimalFormatSix.format(shareRate)));
		fcoRepolicyDto.setReamount(Double.parseDouble(idecimalFormat.format(reamount)));
		fcoRepolicyDto.setRepremium(Double.parseDouble(idecimalFormat.format(repremium)));
	}
}
