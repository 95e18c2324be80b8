/*
 * Generates floating-commission bills for eligible treaties for the month before the current date,
 * in one database transaction. It selects treaties with floating commission enabled and keeps
 * those whose commission-calculation start is on or before that month. For each treaty it computes
 * loss-rate figures once, then inserts a monthly bill, plus quarterly and half-year bills in
 * quarter-end months, but only when no bill of that type exists for the period. genFzTreatyAcc
 * builds each bill row, chains its serial number and previous commission to the latest existing
 * row of the same type, and inserts it through the caller's open connection.
 */
package com.sylarix.reins.clean.ui.control.facade;

import com.sylarix.reins.clean.bl.action.domain.BLFzTreatyAccAction;
import com.sylarix.reins.clean.bl.facade.BLFzTreatyAccFacade;
import com.sylarix.reins.clean.dto.custom.TreatyCleanDto;
import com.sylarix.reins.clean.dto.domain.FzTreatyAccDto;
import com.sylarix.reins.clean.ui.control.viewhelper.UITreatyCleanPayRateFormulaVieHelper;
import com.sylarix.reins.out.bl.facade.BLFhTreatyFacade;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 系统自动登记浮动手续费
 * 
 */

public class AutoGenFloatCommFacade extends Action{
	
	public ActionForward execute(ActionMapping mapping, ActionForm form,
		HttpServletRequest request, HttpServletResponse response)
		throws Exception, UserException ,SQLException {
		UITreatyCleanPayRateFormulaVieHelper uITreatyCleanPayRateFormulaVieHelper = new UITreatyCleanPayRateFormulaVieHelper();
		Calendar c = Calendar.getInstance();
		c.add(Calendar.MONTH, -1);
		DBManager dbm = new DBManager();
		DateTime currentTime=new DateTime(c.getTime(),16);
		// Keeps the first seven characters of the date text and removes dashes, giving a
		// year-month key (text beginning "2024-03" yields "202403") that the SQL compares as a
		// string against commratecalstartdate.
		String currtAccMonth = currentTime.toString().substring(0, 7);
		currtAccMonth= currtAccMonth.replace("-", "");
		BLFhTreatyFacade blfhTreatyFacade=new BLFhTreatyFacade();
		String Sql = "treatytype in ('61', '21', '31')  and flag is null and stateflag<>'6' and floatcommflag='1' and '"+currtAccMonth+"'>=commratecalstartdate " ;
		String AccPeriod = "";
		FhTreatyDto fhTreatyDto = null;
		ArrayList<FhTreatyDto> fhTreatyDtoList=null;
		ArrayList treatyNoList=null;
		// A null result is replaced by an empty list, so the filtering loop below simply does
		// nothing.
		fhTreatyDtoList=(ArrayList)blfhTreatyFacade.findByConditions(Sql);
		if (fhTreatyDtoList ==null) {
			fhTreatyDtoList=new ArrayList();
		}
		//取得系统日期当年以及当月
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date()).toString();
		String sinpleYear = today.substring(0,4);
		String sinpleMonth = today.substring(5,7);
		//如果当前月份为1月，则取AccPeriod记录为（年份-1）年12（月）的数据
		if("01".equals(sinpleMonth)){
			// January rolls back to December of the previous year, so a January 2024 run gives
			// "202312M"; every other month takes the previous month of the same year, for example
			// March 2025 gives "202502M".
			AccPeriod = String.valueOf((Integer.parseInt(sinpleYear)-1)) + "12M";
		} else if("02".equals(sinpleMonth)){
			AccPeriod = sinpleYear + "01M";
		} else if("03".equals(sinpleMonth)){
			AccPeriod = sinpleYear + "02M";
		} else if("04".equals(sinpleMonth)){
			AccPeriod = sinpleYear + "03M";
		} else if("05".equals(sinpleMonth)){
			AccPeriod = sinpleYear + "04M";
		} else if("06".equals(sinpleMonth)){
			AccPeriod = sinpleYear + "05M";
		} else if("07".equals(sinpleMonth)){
			AccPeriod = sinpleYear + "06M";
		} else if("08".equals(sinpleMonth)){
			AccPeriod = sinpleYear + "07M";
		} else if("09".equals(sinpleMonth)){
			AccPeriod = sinpleYear + "08M";
		} else if("10".equals(sinpleMonth)){
			AccPeriod = sinpleYear + "09M";
		} else if("11".equals(sinpleMonth)){
			AccPeriod = sinpleYear + "10M";
		} else if("12".equals(sinpleMonth)){
			AccPeriod = sinpleYear + "11M";
		} 
		String content="";
		// The first six characters are the numeric year-month ("202502"), compared as an integer
		// with each treaty's calculation start date.
		String Period = AccPeriod.substring(0,6);
		treatyNoList=new ArrayList();
		for(int i=0;i<fhTreatyDtoList.size();i++){
			// Integer.parseInt throws NumberFormatException if a treaty's start date is not all
			// digits, which aborts the whole run before any insert.
			if(Integer.parseInt(Period)>=Integer.parseInt(fhTreatyDtoList.get(i).getCommRateCalStartDate()))
			{
				treatyNoList.add(fhTreatyDtoList.get(i).getTreatyNo());
			}
		}
		try{
			BLFzTreatyAccFacade blFzTreatyAccFacade = new BLFzTreatyAccFacade();
			// All bill inserts share this one connection and transaction, so they are committed
			// together or rolled back together.
			dbm.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbm.beginTransaction();
			// Builds both period forms from "202502M": AccPeriodC becomes "2025-02C" and AccPeriod
			// becomes "2025-02M"; substring(4,7) takes the month digits plus the kind letter.
			String AccPeriodC = AccPeriod.replace("M", "C");
			AccPeriod = AccPeriod.substring(0, 4) + "-" + AccPeriod.substring(4,7);
			AccPeriodC = AccPeriodC.substring(0,4) + "-" + AccPeriodC.substring(4,7);
			for(int index = 0; index<treatyNoList.size(); index++){
				fhTreatyDto = blfhTreatyFacade.findByPrimaryKey(treatyNoList.get(index).toString());
				String startDate = fhTreatyDto.getStartDate().toString();
				String treatyNo = fhTreatyDto.getTreatyNo();
				// The loss-rate result is computed once per treaty and reused for the monthly,
				// quarterly and half-year bills.
				TreatyCleanDto treatyCleanDto = uITreatyCleanPayRateFormulaVieHelper.queryTreatyLossRate(dbm,treatyNo, AccPeriod, startDate, "M");
				
				// Looks for an existing monthly bill (acctype 01) for the "yyyy-MMC" period, so
				// running again in the same month inserts no duplicate.
				String condition = " treatyno='" + (String)treatyNoList.get(index) + "' and AccPeriod='" + AccPeriodC + "' and acctype='01'";
				ArrayList AccList  = (ArrayList) blFzTreatyAccFacade.findByConditions(condition);
				if(AccList==null || AccList.size()<=0) {
					//登记月份数据
					this.genFzTreatyAcc(dbm, treatyCleanDto, treatyNo, AccPeriod, startDate, "01", "M");
				}
				
			    //判断当前月份是否为季报月
				String month=AccPeriod.substring(5,8);
				// From "2025-03M", year is "2025-" (dash included) and month is "03M"; only
				// quarter-end months map to "01Q".."04Q", so for any other month the check below
				// fails and no quarterly or half-year bill is made.
				String year=AccPeriod.substring(0,5);
				if("03M".equals(month)){
					month="01Q";
				}else if("06M".equals(month))
				{
					month="02Q";
				}else if("09M".equals(month))
				{
					month="03Q";
				}else if("12M".equals(month))
				{
					month="04Q";
				}
				String AccPeriodQ=year+month;
				if("01Q".equals(month) || "02Q".equals(month) || "03Q".equals(month) || "04Q".equals(month)) {
					//判断季报和半年报是否已结算
					String cond = " treatyno='" + (String)treatyNoList.get(index) + "' and AccPeriod='" + AccPeriodQ +"' and acctype='02'";
					ArrayList AccListTmp =null;
					// Quarterly bills use acctype 02 with the quarter period, for example
					// "2025-01Q".
					AccList= (ArrayList) blFzTreatyAccFacade.findByConditions(cond);
					if(AccList==null || AccList.size()<=0) {
						//登记季报数据
						this.genFzTreatyAcc(dbm, treatyCleanDto, treatyNo, AccPeriod, startDate, "02", "Q");
					}
					
					// The half-year bill uses acctype 12 but the same quarter period string and
					// the same "Q" conversion in genFzTreatyAcc.
					cond = " treatyno='" + (String)treatyNoList.get(index) + "' and AccPeriod='" + AccPeriodQ +"' and acctype='12'";
					AccListTmp= (ArrayList) blFzTreatyAccFacade.findByConditions(cond);
					if(AccListTmp==null || AccListTmp.size()<=0) {
						//登记半年报数据
						this.genFzTreatyAcc(dbm, treatyCleanDto, treatyNo, AccPeriod, startDate, "12", "Q");
					}
				}
			}
			// Commits only after every treaty is processed; any exception below rolls back all
			// bills from this run.
			dbm.commitTransaction();
		}catch(UserException ue){
			dbm.rollbackTransaction();
			throw ue;
		}catch(Exception e){
			dbm.rollbackTransaction();
			throw e;
		}finally{
			dbm.close();
		}
		return mapping.findForward("success");
	}
	//登记单条浮动手续费账单
	private void genFzTreatyAcc(DBManager dbm, TreatyCleanDto treatyCleanDto, String treatyNo, String AccPeriod, String startdate, String acctype, String flag) throws Exception{
		// Receives the "yyyy-MMM" period and rewrites it to the stored form: "M" gives "2025-03C",
		// "Q" maps a quarter-end month to "2025-01Q".
		BLFzTreatyAccAction blFzTreatyAccAction = new BLFzTreatyAccAction();
		FzTreatyAccDto fzTreatyAccThisDto = null;
		FzTreatyAccDto fzTreatyAccLastDto = new FzTreatyAccDto();
		String year="";
		String month="";
		if ("M".equals(flag)) {//月
			AccPeriod = AccPeriod.replace("M", "C");
		} else if ("Q".equals(flag)) {//季
			year=AccPeriod.substring(0,5);
			month=AccPeriod.substring(5,8);
			if ("03M".equals(month)) {
				month = "01Q";
			} else if ("06M".equals(month)) {
				month = "02Q";
			} else if ("09M".equals(month)) {
				month = "03Q";
			} else if ("12M".equals(month)) {
				month = "04Q";
			} 
			AccPeriod=year+month;
		}
		// Underwriting year is taken from characters 2 to 5 of the treaty number.
		String uwYear = treatyNo.substring(2, 6);
		// Commission is reinsurance premium times (float rate minus common rate minus tax rate) /
		// 100; with premium 1000 and rates 30, 20 and 5 the result is 1000 × 5 / 100 = 50.
		double floatCommission = treatyCleanDto.getRePremium() * (treatyCleanDto.getFloatCommRate() - treatyCleanDto.getCommonCommRate() - treatyCleanDto.getTaxRate())/100;
		double preFloatCommission = 0.00;
		// Counts rows of this treaty and acctype; the new row takes serial count + 1 and the
		// latest row is fetched by key (treatyNo, count, acctype), which depends on serials
		// running 1..count.
		int count = blFzTreatyAccAction.getCount(dbm, "treatyno = '" + treatyNo + "' and acctype = '" + acctype + "'");
		fzTreatyAccThisDto = new FzTreatyAccDto();
		fzTreatyAccThisDto.setTreatyNo(treatyCleanDto.getTreatyNo());
		fzTreatyAccThisDto.setSerialNo(count + 1);
		fzTreatyAccThisDto.setAccType(acctype);
		fzTreatyAccThisDto.setFlag("0000000000");
		fzTreatyAccThisDto.setCurrency("CNY");
		if(count>0){
			fzTreatyAccLastDto = blFzTreatyAccAction.findByPrimaryKey(dbm, treatyNo, count, acctype);
		}else
		{
			// For the first bill of a type the previous commission is 0.
			fzTreatyAccLastDto =new FzTreatyAccDto();
			fzTreatyAccLastDto.setFloatCommission(0.00);
		}
		
		preFloatCommission = fzTreatyAccLastDto.getFloatCommission();

		fzTreatyAccThisDto.setAccperiod(AccPeriod);
		fzTreatyAccThisDto.setRePremium(treatyCleanDto.getRePremium());
		fzTreatyAccThisDto.setPaidLoss(treatyCleanDto.getPaidLoss());
		fzTreatyAccThisDto.setOsLoss(treatyCleanDto.getOsLoss());
		fzTreatyAccThisDto.setFloatCommRate(treatyCleanDto.getFloatCommRate());
		fzTreatyAccThisDto.setFloatCommission(floatCommission);
		fzTreatyAccThisDto.setTax(treatyCleanDto.getTax());
		// Only the change since the last bill is booked as final commission: a new 50 after a
		// previous 30 gives 20.
		fzTreatyAccThisDto.setFinalCommission(floatCommission - preFloatCommission);
		fzTreatyAccThisDto.setPaidRate(treatyCleanDto.getPaidRate());
		fzTreatyAccThisDto.setPreFloatCommission(preFloatCommission);
		fzTreatyAccThisDto.setUwYear(uwYear);
		// Inserted through the caller's connection, so it joins the caller's transaction.
		blFzTreatyAccAction.insert(dbm, fzTreatyAccThisDto);
	}
}
