/*
 * Handles accounting-period delays: getAccPeriod encodes a period end date as a period code such
 * as "2023-03Q", and chgSerialToDate turns such a code back into start and end dates. The other
 * methods build a query condition from the request, save DTOs and page through results, each
 * through a one-shot command.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.dto.custom.ColResultDto;
import com.sylarix.reins.out.ui.model.FhAccDelayFindByConditionsCommand;
import com.sylarix.reins.out.ui.model.FhAccDelaySaveCommand;
import com.sylarix.reins.utility.ui.control.action.UIQueryAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;

import java.sql.SQLException;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class UIFhAccDelayAction {
	
	/**
	 * Builds a period code from the period type (M, Q, H or Y) and the year and month of
	 * periodEndDate. Any other type returns an empty string.
	 */
	public String getAccPeriod(String periodType,DateTime periodEndDate)throws Exception{
        String accPeriod = "";
        int imonth=0;
        int iquarter=0;
        System.out.println("periodType%%%%%%%"+periodType);
        System.out.println("periodEndDate&&&&&"+periodEndDate);
        if(periodType.equals("M")){
        	imonth = periodEndDate.getMonth();
        	// Pads single-digit months to two digits, so March 2023 gives "2023-03M" and November
        	// gives "2023-11M".
        	if(imonth<=9){
        		accPeriod = String.valueOf(periodEndDate.getYear())+"-0"+String.valueOf(imonth)+"M";
        	}else{
        		accPeriod = String.valueOf(periodEndDate.getYear())+"-"+String.valueOf(imonth)+"M";
        	}
        }
        if(periodType.equals("Q")||periodType.equals("H")){
        	// The month ranges assume months numbered 1 to 12. For example, month 8 falls in
        	// quarter 3, giving "2023-03Q" for type Q.
        	imonth = periodEndDate.getMonth();
        	if(imonth<=3){iquarter=1;}
        	if((imonth>3)&&(imonth<=6)){iquarter=2;}
        	if((imonth>6)&&(imonth<=9)){iquarter=3;}
        	if((imonth>9)&&(imonth<=12)){iquarter=4;}
        	if(periodType.equals("Q")){
        		accPeriod = String.valueOf(periodEndDate.getYear())+"-0"+String.valueOf(iquarter)+"Q";
        	}
        	if(periodType.equals("H")){
        		// The half-year follows from the quarter: quarters 1 and 2 give "-01H", quarters 3
        		// and 4 give "-02H".
        		if(iquarter<=2){
        		    accPeriod = String.valueOf(periodEndDate.getYear())+"-01H";
        		}else{
        			accPeriod = String.valueOf(periodEndDate.getYear())+"-02H";
        		}
        	}
        }
        // A yearly code always ends in "-01Y" for the period end date's year.
        if(periodType.equals("Y")){ 
        	accPeriod = String.valueOf(periodEndDate.getYear())+"-01Y";
        }
        return accPeriod;
    }
	
	public void save(Collection fhAccDelayDtoList)throws  Exception{
		FhAccDelaySaveCommand fhAccDelaySaveCommand = new FhAccDelaySaveCommand(fhAccDelayDtoList );
		fhAccDelaySaveCommand.execute();
	}
	/*账期转换成日期*/
	public ColResultDto chgSerialToDate(String accPeriod)throws Exception{
		int pos=0;
        int ilength=0;
		int inumber=0;
		String str="";
		String str1="";
		String year="";
		DateTime startDate=null;
		DateTime endDate=null;
		ColResultDto colResultDto = new ColResultDto();
		pos=(accPeriod.indexOf("-"));
		System.out.println("pospos"+pos);
		ilength=accPeriod.length();
		if(pos>0){
			// Takes the first four characters as the year, so the code must start with a
			// four-digit year.
			year=accPeriod.substring(0,4);
			
			// The number is what lies between the dash and the final unit letter. For "2023-03Q",
			// pos is 4 and the length is 8, so substring(5,7) gives "03", which parses to 3. A
			// non-numeric part makes parseInt throw.
			str=accPeriod.substring(pos+1,ilength-1);
			System.out.println("$$$$$$$$$$str"+str);
			inumber=Integer.parseInt(str);
			System.out.println("$$$$$$$$$$inumber:"+inumber);
			str1=accPeriod.substring(ilength-1,ilength);
			System.out.println("$$$$$$$$$$str1"+str1);
			/*判断账期*/
			if(str1.equals("Y")){
				// A yearly code always covers 1 January to 31 December.
				startDate=new DateTime(year+"-1-1",13);
				endDate=new DateTime(year+"-12-31",13);
			}
			if(str1.equals("H"))
			{
				// Only number 1 means the first half; any other number falls to July through
				// December.
				if(inumber==1)
				{
					startDate=new DateTime(year+"-1-1",13);
					endDate=new DateTime(year+"-6-30",13);
				}
				else
				{
					startDate=new DateTime(year+"-7-1",13);
					endDate=new DateTime(year+"-12-31",13);
				}
			}
			if(str1.equals("Q"))
			{
				// Quarter numbers outside 1 to 4 match no case and leave both dates null.
				switch (inumber)
				{
				case 1:
					startDate=new DateTime(year+"-1-1",13);
					endDate=new DateTime(year+"-3-31",13);
					break;
				case 2:
					startDate=new DateTime(year+"-4-1",13);
					endDate=new DateTime(year+"-6-30",13);
					break;
				case 3:
					startDate=new DateTime(year+"-7-1",13);
					endDate=new DateTime(year+"-9-30",13);
					break;
				case 4:
					startDate=new DateTime(year+"-10-1",13);
					endDate=new DateTime(year+"-12-31",13);
					break;
				}
			}
			if(str1.equals("M"))
			{
				switch (inumber)
				{
				case 1:
					startDate=new DateTime(year+"-1-1",13);
					// Each month end is the first day of the next month minus one day, so February
					// ends on the 28th or 29th according to the year.
					endDate=new DateTime(year+"-2-1",13).addDay(-1);
					break;
				case 2:
					startDate=new DateTime(year+"-2-1",13);
					endDate=new DateTime(year+"-3-1",13).addDay(-1);
					break;
				case 3:
					startDate=new DateTime(year+"-3-1",13);
					endDate=new DateTime(year+"-4-1",13).addDay(-1);
					break;
				case 4:
					startDate=new DateTime(year+"-4-1",13);
					endDate=new DateTime(year+"-5-1",13).addDay(-1);
					break;
				case 5:
					startDate=new DateTime(year+"-5-1",13);
					endDate=new DateTime(year+"-6-1",13).addDay(-1);
					break;
				case 6:
					startDate=new DateTime(year+"-6-1",13);
					endDate=new DateTime(year+"-7-1",13).addDay(-1);
					break;
				case 7:
					startDate=new DateTime(year+"-7-1",13);
					endDate=new DateTime(year+"-8-1",13).addDay(-1);
					break;
				case 8:
					startDate=new DateTime(year+"-8-1",13);
					endDate=new DateTime(year+"-9-1",13).addDay(-1);
					break;
				case 9:
					startDate=new DateTime(year+"-9-1",13);
					endDate=new DateTime(year+"-10-1",13).addDay(-1);
					break;
				case 10:
					startDate=new DateTime(year+"-10-1",13);
					endDate=new DateTime(year+"-11-1",13).addDay(-1);
					break;
				case 11:
					startDate=new DateTime(year+"-11-1",13);
					endDate=new DateTime(year+"-12-1",13).addDay(-1);
					break;
				case 12:
					startDate=new DateTime(year+"-12-1",13);
					// December is set to the 31st directly, which avoids building a date in the
					// following year.
					endDate=new DateTime(year+"-12-31",13);
					break;
				}
			}
			// Dates stay null for an unknown unit letter or an out-of-range number.
			colResultDto.setStartDate(startDate);
			colResultDto.setEndDate(endDate);
		}
		return colResultDto;
		
	}
	public String requestGenQueryConditions(HttpServletRequest request) 
	{
			
			// Builds conditions from only two request fields, treatyNo and accPeriod, through
			// UIQueryAction's parallel-array interface.
			String conditions = "";
			String componentNames[] = new String[2];
			String tags[] = new String[2];
			String datatypes[] = new String[2];
			String values[] = new String[2];

			UIQueryAction qa = new UIQueryAction();
	    HttpSession session = request.getSession();
	   
	    //统计出再保合同号
	   	componentNames[0] = "treatyNo"; 
	    datatypes[0] = "0";	
	    //账期
	    componentNames[1] = "accPeriod"; 
	    datatypes[1] = "0";		
	   		
	    tags = qa.getTags(request,componentNames);

	    values = qa.getValues(request, componentNames);
	    conditions = qa.getConditions(request,componentNames, datatypes, tags, values);
	    
		    
	    System.out.println("Conditions:"+conditions);
	    // Uses the same "conditions" session key as UIFcoRepolicyAction, so whichever screen runs
	    // last wins.
	    session.setAttribute("conditions", conditions);
	    return conditions;	
		}
	public PageRecord findByConditions(String conditions,int pageNo, int rowsPerPage) throws SQLException,Exception
	{
		// Hands the condition string and paging values to the command and casts its result to
		// PageRecord.
		FhAccDelayFindByConditionsCommand fhAccDelayFindByConditionsCommand = new FhAccDelayFindByConditionsCommand(conditions,pageNo,rowsPerPage);
		return  (PageRecord)fhAccDelayFindByConditionsCommand.execute();
	}
}
