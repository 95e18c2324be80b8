/*
 * Generates reinsurance bills for the records picked on a page, choosing the path by the first
 * letter of the "acctype" request parameter: "T" for treaty bills, "C" for a cash-claim bill, "F"
 * for facultative bills. The treaty path clears earlier "treaty" rows from the temporary
 * operate-result table. It then calls BLAccFacade once or twice per selected treaty and inserts
 * one result row per outcome, adding limit figures from BLFhLimitFacade on success. The cash path
 * generates one bill and forwards to a query URL. The facultative path checks each record's
 * reinsurance mode before generating and returns success and failure lists as request attributes.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.bl.facade.BLAccFacade;
import com.sylarix.reins.out.bl.facade.BLFhLimitFacade;
import com.sylarix.reins.out.dto.custom.RepolicyDto;
import com.sylarix.reins.out.dto.domain.FcoAbstractDto;
import com.sylarix.reins.out.dto.domain.FhLimitDto;
import com.sylarix.reins.out.ui.control.action.UIAccGenAction;
import com.sylarix.reins.out.ui.control.action.UIRepolicyAction;
import com.sylarix.reins.temptable.bl.facade.BLTemp_operate_resultFacade;
import com.sylarix.reins.temptable.dto.domain.Temp_operate_resultDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.utility.string.Str;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/** 
* 账单生成
*/
public class UIAccGenFacade extends Action{
	/**
	* 按账单类型生成合约、现金赔款或临分账单
	* @param actionMapping
	* @param actionForm
	* @param httpServletRequest
	* @param httpServletResponse
	* @return ActionForward
	* @exception Exception 
	*/
	public ActionForward execute(ActionMapping actionMapping,ActionForm actionForm,HttpServletRequest httpServletRequest,HttpServletResponse httpServletResponse) throws Exception {
		// The session supplies userCode and comCode, which are passed as the creator and company
		// codes to every bill-generation call below.
		HttpSession session = httpServletRequest.getSession();
		UIRepolicyAction uiRepolicyAction = new UIRepolicyAction();
		new UIAccGenAction();
		// Only the cash and facultative paths set a forward name; the treaty path leaves it empty.
		String forward = "";//转向页面
		String content = "";
		// The treaty and cash paths read index 1 of this array as the recertify number.
		String[] chooseflag = httpServletRequest.getParameterValues("chooseflag");//选择的记录
		String pageNo = httpServletRequest.getParameter("pageNo");
		String createrCode = (String)session.getAttribute("userCode");
		String comCode = (String) session.getAttribute("comCode");
		String businessFlag = "";
		String serialNo = "";
		// accType must be non-empty, because each branch below takes substring(0,1) of it. The
		// three blocks are separate ifs, but their first letters exclude each other, so at most
		// one runs.
		String accType = httpServletRequest.getParameter("acctype");
		String accKind = "";
		
		String treatyNo = "";
		String sectionNo = "";
		String repolicyNo = "";
		String url = "";
		String accperiod = "";
		String startDate = "";
		String endDate = "";
		boolean findFlag = false;
		// Exposed to the facultative result page as request attribute "type1".
		String type = "Gen";
		
		try {
			// When accKind is absent it stays "", so every accKind.equals("G") test below is
			// false.
			if(httpServletRequest.getParameter("accKind")!=null)
			{
				accKind = httpServletRequest.getParameter("accKind");
			}
			if(accType.substring(0,1).equals("T"))
			{
				businessFlag = "1";
				if(businessFlag==null){
					businessFlag = "0";	
				}
				String recertifyNo = chooseflag[1];
				String[] treatyNoS = httpServletRequest.getParameterValues("treatyNoS");//合约编号
				sectionNo = httpServletRequest.getParameter("sectionNo");
				// Selects the period parameter. Kind "G" with TR, TB or TBTR, and every TD or TC,
				// read "accPeriod". Anything else reads "estimateAccPeriod". For example, "TR"
				// with accKind "" takes estimateAccPeriod.
				if((accType.equals("TR")&&accKind.equals("G"))||(accType.equals("TB")&&accKind.equals("G"))||(accType.equals("TBTR")&&accKind.equals("G"))||accType.equals("TD")||accType.equals("TC"))
				{
					serialNo = httpServletRequest.getParameter("accPeriod");
				}
				else
				{
					serialNo = httpServletRequest.getParameter("estimateAccPeriod");
				}
				startDate = httpServletRequest.getParameter("startDate");
				endDate = httpServletRequest.getParameter("endDate");

                BLTemp_operate_resultFacade blTemp_operate_resultFacade = new BLTemp_operate_resultFacade();
                Temp_operate_resultDto temp_operate_resultDto = new Temp_operate_resultDto();
                Temp_operate_resultDto temp_operate_resultDto1 = new Temp_operate_resultDto();
                // Removes the previous batch's treaty rows first, so the result rows left in the
                // table come only from this run.
                blTemp_operate_resultFacade.deleteByConditions(" resulttype='treaty'");

                BLFhLimitFacade blFhLimitFacade = new BLFhLimitFacade();
                FhLimitDto fhLimitDto = new FhLimitDto();
                String strDisplayInformation1 = "";//处理出现的问题
                // Formats limit amounts with grouping and two decimals. For example, 1234567.5
                // becomes "1,234,567.50", and 0.5 becomes ".50" because the integer part has no
                // required digit.
                DecimalFormat df = new DecimalFormat("#,###.00");

                // Inward and outward bills together. Each treaty calls genAccNew with "GTB" and
                // then "GTR". The inward row ("-对内") is inserted right after the first call. The
                // outward row ("-对外") is inserted only after the second call and checkAccTreaty
                // both succeed.
                if ("TBTR".equals(accType)&&accKind.equals("G")) {	//对内、对外账单一起生成，每个合约记录两条结果
                    for (int j = 0; j < treatyNoS.length; j++) {
            			String strDisplayInformation = "";//处理出现的问题
            			try
                        {
                            treatyNo = treatyNoS[j];
                            // The recertify number is set to the treaty number, so both arguments
                            // of genAccNew carry the same value.
                            recertifyNo = treatyNoS[j];
                            BLAccFacade bLAccFacade = new BLAccFacade();

                            bLAccFacade.genAccNew(recertifyNo, treatyNo, sectionNo, serialNo, businessFlag, "GTB", createrCode, comCode, accperiod, startDate, endDate, accKind);
                            strDisplayInformation = "正式帐单顺利生成";
                            temp_operate_resultDto = getTemp_operate_resultDto("treaty", treatyNoS[j]+"-对内", "1", strDisplayInformation);
                            blTemp_operate_resultFacade.insert(temp_operate_resultDto);
                            // If this second call throws, the inward row above is already stored,
                            // and the catch adds a further row for the same treaty.
                            bLAccFacade.genAccNew(recertifyNo, treatyNo, sectionNo, serialNo, businessFlag, "GTR", createrCode, comCode, accperiod, startDate, endDate, accKind);
                            strDisplayInformation1 = "正式帐单顺利生成";

                            String temp_operate_result_string = strDisplayInformation1;
                            //取出合同的限额校验配置信息
                            fhLimitDto = blFhLimitFacade.getFhLimitDto(treatyNo, "");
                            if(fhLimitDto!=null)
                            {
                                String strConfigFlag = fhLimitDto.getLimitConfigFlag();
                                //校验配置成功并且分保限额合计 >= 最低分保限额时，追加限额提示
                                if("0".equals(strConfigFlag) && fhLimitDto.getLimitValue() >= fhLimitDto.getLowLimitValue())
                                {
                                    temp_operate_result_string += "，截止" +serialNo+ "分保额合计为" +df.format(fhLimitDto.getLimitValue())+"，" +
		    											   "最低分保限额为"+df.format(fhLimitDto.getLowLimitValue())+"，" +
		    											   "最高分保限额为"+df.format(fhLimitDto.getUpperLimitValue())+"";
                                }
                            }
                            temp_operate_resultDto1 = getTemp_operate_resultDto("treaty", treatyNoS[j]+"-对外", "1", temp_operate_result_string);
                            // Runs after the outward message is built but before it is stored; an
                            // exception here skips the outward insert and goes to a catch.
                            bLAccFacade.checkAccTreaty(treatyNo,sectionNo,accKind,serialNo);

                            blTemp_operate_resultFacade.insert(temp_operate_resultDto1);

                        }
                        catch(UserException ue)
                        {
                            // The business error text is encoded with Str.encode before being
                            // stored as the row's reason.
                            strDisplayInformation = Str.encode(ue.getErrorMessage());
                            
                            // dealUserException decides the row flag from the message text, so one
                            // specific message still counts as success.
                            temp_operate_resultDto = dealUserException(treatyNoS[j],strDisplayInformation);
                            blTemp_operate_resultFacade.insert(temp_operate_resultDto);
                        	
                        }
                        catch(Exception e)
                        {
                        	// Any other failure is recorded under the bare treaty number with flag
                        	// "0".
                        	strDisplayInformation = Str.encode("内部数据错误！");

                            temp_operate_resultDto = getTemp_operate_resultDto("treaty", treatyNoS[j], "0", strDisplayInformation);
                            blTemp_operate_resultFacade.insert(temp_operate_resultDto);
                        }
                    }
                }
                else {
                    // Every other treaty type makes a single genAcc call with accType itself and
                    // records exactly one row per treaty.
                    for (int j = 0; j < treatyNoS.length; j++) {
            			String strDisplayInformation = "";//处理出现的问题
            			try
                        {
                            treatyNo = treatyNoS[j];
                            // The inline note says that for inward bills the ceded number is the
                            // inward treaty number itself.
                            recertifyNo = treatyNoS[j];//如果为分入生成帐单则分出编号 即为分入合约编号
                            BLAccFacade bLAccFacade = new BLAccFacade();
                            bLAccFacade.genAcc(recertifyNo, treatyNo, sectionNo, serialNo, businessFlag, accType, createrCode, comCode, accperiod, startDate, endDate, accKind);
                            strDisplayInformation = "帐单顺利生成";
                            //取出合同的限额校验配置信息
                            fhLimitDto = blFhLimitFacade.getFhLimitDto(treatyNo, "");
                            if(fhLimitDto!=null)
                            {
                                String strConfigFlag = fhLimitDto.getLimitConfigFlag();
                                //校验配置成功并且分保限额合计 >= 最低分保限额时，追加限额提示
                                if("0".equals(strConfigFlag) && fhLimitDto.getLimitValue() >= fhLimitDto.getLowLimitValue())
                                {
                                    // Same limit test and message format as the combined branch,
                                    // appended here to the single success row.
                                    strDisplayInformation += "，截止" +serialNo+ "分保额合计为" +df.format(fhLimitDto.getLimitValue())+"，" +
			            								 "最低分保限额为"+df.format(fhLimitDto.getLowLimitValue())+"，" +
			            								 "最高分保限额为"+df.format(fhLimitDto.getUpperLimitValue())+"";
                                }
                            }
                            temp_operate_resultDto = getTemp_operate_resultDto("treaty", treatyNoS[j], "1", strDisplayInformation);
                            blTemp_operate_resultFacade.insert(temp_operate_resultDto);
                        }
                        catch(UserException ue)
                        {
                            strDisplayInformation = Str.encode(ue.getErrorMessage());
                            
                            temp_operate_resultDto = dealUserException(treatyNoS[j],strDisplayInformation);
                            blTemp_operate_resultFacade.insert(temp_operate_resultDto);
                        }
                        catch(Exception e)
                        {
                        	strDisplayInformation = Str.encode("内部数据错误！");
                            // The stored reason is the exception's own message, replacing the
                            // encoded fixed text from the line above.
                            strDisplayInformation = e.getMessage();

                            temp_operate_resultDto = getTemp_operate_resultDto("treaty", treatyNoS[j], "0", strDisplayInformation);
                            blTemp_operate_resultFacade.insert(temp_operate_resultDto);
                        }
                    }
                }
				// The session flag is set once the loop ends, whatever each treaty's outcome,
				// because per-treaty exceptions are caught inside the loop.
				httpServletRequest.getSession().setAttribute("treatyFzAccDealResult", "success");
				forward = "";
			}
			if(accType.substring(0,1).equals("C"))//现金赔款
			{
				// Cash claims: the recertify number comes from chooseflag[1]. treatyNo, serialNo,
				// startDate and endDate keep their initial "" because the treaty block did not
				// run.
				String recertifyNo = chooseflag[1];
				accperiod = "";
				sectionNo = "";			
				BLAccFacade blAccFacade = new BLAccFacade();
				blAccFacade.genAcc(recertifyNo,treatyNo,sectionNo,serialNo,businessFlag,accType,createrCode,comCode,accperiod,startDate,endDate,accKind);
				if("CL".endsWith(accType))
				{
					content = "生成现金赔款冲销帐单成功";
				}
				else
				{
					content = "生成现金赔款帐单成功";
				}
				
				// pageNo defaults to "1", so the query URL always carries a page number.
				if(pageNo==null){
					pageNo = "1";
				}
				url = "/reins/repay.do?operateType=Query&pageNo="+pageNo+"&queryType=L";
				
				httpServletRequest.setAttribute("url", url);
				forward = "success";
			}
			if(accType.substring(0,1).equals("F"))
			{
				// The first of these three arrays that is non-null gives the recertify number (its
				// index 1). That number's first letter then selects the source array below.
				String[] chooseRepolicyNo=httpServletRequest.getParameterValues("chooseRepolicyNo");//分单
				String[] chooseReendorNo=httpServletRequest.getParameterValues("chooseReendorNo");//批单
				String[] chooseRepayNo=httpServletRequest.getParameterValues("chooseRepayNo");//理赔案件
				String biztype = httpServletRequest.getParameter("biztype");
				
				String recertifyNo = "";
				if(chooseRepolicyNo!=null)
				{
					recertifyNo=chooseRepolicyNo[1];
				}
				else if(chooseReendorNo!=null)
				{
					recertifyNo=chooseReendorNo[1];
				}
				else if(chooseRepayNo!=null)
				{
					recertifyNo=chooseRepayNo[1];
				}
				// Stays null unless the recertify number starts with P, E or C, and the loop below
				// needs it non-null. The repolicy array is read only for endorsement and claim
				// records.
				String[] chooseRecertifyno = null;//选择的分出编号
				String[] correspondRepolicyNo = null;//对应的再保分单编号
				
				String operateType = httpServletRequest.getParameter("operateType");
				String functionType = httpServletRequest.getParameter("functionType");
				
				if(recertifyNo.substring(0,1).equals("P"))//业务类型为分单
				{
					chooseRecertifyno = httpServletRequest.getParameterValues("chooseRepolicyNo");
				}
				
				else if(recertifyNo.substring(0,1).equals("E"))
				{
					chooseRecertifyno = httpServletRequest.getParameterValues("chooseReendorNo");
					correspondRepolicyNo = httpServletRequest.getParameterValues("repolicyNo");
				}
				else if(recertifyNo.substring(0,1).equals("C"))
				{
					chooseRecertifyno = httpServletRequest.getParameterValues("chooseRepayNo");
					correspondRepolicyNo = httpServletRequest.getParameterValues("repolicyNo");	
				}
				
				List<String> sucessRecertifyNoGenerateList = new ArrayList<String>();//生成临分账单成功的分出编号列表
				List<String> failRecertifyNoCauseGenerateList = new ArrayList<String>();//生成临分账单失败的分出编号及错误信息列表
				
				// Starts at index 1, matching the index-1 reads above. The same index i pairs each
				// record with its entry in correspondRepolicyNo.
				for(int i = 1;i<chooseRecertifyno.length;i++)
				{					
					try
					{
						findFlag = false;
						RepolicyDto repolicyDto = null;
						if(recertifyNo.substring(0,1).equals("P"))
						{
							// Policy records look up their own reinsurance policy; endorsement and
							// claim records look up the matching policy number at the same index.
							repolicyDto = uiRepolicyAction.findByPrimaryKey(chooseRecertifyno[i]);//根据分出编号查找分单再保
						}
						else if(recertifyNo.substring(0,1).equals("E"))
						{
							repolicyDto = uiRepolicyAction.findByPrimaryKey(correspondRepolicyNo[i]);//根据对应的分单再保编号查找批单再保	
						}
						else if(recertifyNo.substring(0,1).equals("C"))
						{
							repolicyDto = uiRepolicyAction.findByPrimaryKey(correspondRepolicyNo[i]);//根据对应的分单再保编号查找理赔再保
						}
						//校验临分再保的再保方式为[3临分]
						Iterator fcoabstractIterator = repolicyDto.getFcoAbstractDtoList().iterator();
						while(fcoabstractIterator.hasNext())
						{
							FcoAbstractDto fcoAbstractDto = (FcoAbstractDto) fcoabstractIterator.next();
							if(fcoAbstractDto.getReinsMode().substring(0,1).equals("3"))
							{
								findFlag = true;
								break;
							}
						}
						if(!findFlag)
						{
                            // With no such mode the record is rejected. The catch below records it
                            // as a failure, and the loop moves on to the next record.
                            throw new UserException(-98, -23007, this.getClass()
                                    .getName() + chooseRecertifyno[i]);
						}
						BLAccFacade blAccFacade = new BLAccFacade();
						blAccFacade.genAcc(chooseRecertifyno[i],treatyNo,sectionNo,serialNo,businessFlag,accType,createrCode,comCode,accperiod,startDate,endDate,accKind);
						findFlag = false;
						// Reached only after genAcc returns, so a record is listed as successful
						// only when its bill was generated.
						sucessRecertifyNoGenerateList.add(chooseRecertifyno[i]);
					}
					catch(UserException ue)
					{
                        // Each failure entry joins the record number and the error text with a
                        // space, then encodes the result.
                        String failMessage = Str.encode(chooseRecertifyno[i]
                                + " " + ue.getErrorMessage());
						failRecertifyNoCauseGenerateList.add(failMessage);
					}
					catch(Exception e)
					{
						String failMessage = Str.encode(chooseRecertifyno[i]+" "+"内部数据错误！");
						failRecertifyNoCauseGenerateList.add(failMessage);
					}
				}
				
				httpServletRequest.setAttribute("sucessRecertifyNoGenerateList", sucessRecertifyNoGenerateList);
				httpServletRequest.setAttribute("failRecertifyNoCauseGenerateList", failRecertifyNoCauseGenerateList);
				httpServletRequest.setAttribute("operateType", operateType);
				httpServletRequest.setAttribute("functionType", functionType);
				httpServletRequest.setAttribute("biztype", biztype);
				url = "/reins/fzAccQuery.do";
				httpServletRequest.setAttribute("url", url);
				httpServletRequest.setAttribute("type1", type);
				// For FB the last assignment wins, so the forward is "operateFacResult" and a
				// completion message is set. FR forwards to "successFR". Any other F type leaves
				// the forward empty.
				if(accType.equals("FB"))
				{
					forward = "successFB";
					content = "临分帐单生成操作完成！";
					forward = "operateFacResult";
				}
				else if(accType.equals("FR"))
				{
					forward = "successFR";
				}
			}
			// Stays "" for the treaty path and for FR; only the cash and FB cases set it.
			httpServletRequest.setAttribute("content", content);
		}
		catch(UserException usee){
			throw usee;
		}
		catch(SQLException sqle){
			throw sqle;
		}
		catch (Exception e) {
			throw e;
		}
		
		return actionMapping.findForward(forward);
	}

    //以下为选择合约账单生成使用的逻辑
    public Temp_operate_resultDto getTemp_operate_resultDto(String resulttype,String resultno,String resultflag,String resultreason)
    {
        Temp_operate_resultDto temp_operate_resultDto  = new Temp_operate_resultDto();

        temp_operate_resultDto.setResultflag(resultflag);
        temp_operate_resultDto.setResultno(resultno);
        temp_operate_resultDto.setResultreason(resultreason);
        temp_operate_resultDto.setResulttype(resulttype);
        return temp_operate_resultDto;
    }

    /**
     * Inserts a single "treaty" result row through a new facade instance, using the same builder
     * as execute.
     */
    public void recordOperateResult(String resultno,String resultflag,String resultreason) throws Exception
    {
        BLTemp_operate_resultFacade blTemp_operate_resultFacade = new BLTemp_operate_resultFacade();
        Temp_operate_resultDto temp_operate_resultDto = getTemp_operate_resultDto("treaty",resultno,resultflag,resultreason);
        if(temp_operate_resultDto!=null)
        {
          blTemp_operate_resultFacade.insert(temp_operate_resultDto);
        }
    }

    /**
     * Treats the exact message "无满足条件的记录" as a non-failure with flag "1". Every other business
     * message gets flag "0". Because the comparison is exact, the message must match character for
     * character after encoding.
     */
    public Temp_operate_resultDto dealUserException(String treatyNo,String strFailMessage)
    {
    	Temp_operate_resultDto temp_operate_resultDto1 = new Temp_operate_resultDto();
		//处理【无满足条件的记录】
		if("无满足条件的记录".equals(strFailMessage)){
			temp_operate_resultDto1 = 
				getTemp_operate_resultDto("treaty", treatyNo, "1", strFailMessage);
		}else{
			temp_operate_resultDto1 = 
				getTemp_operate_resultDto("treaty", treatyNo, "0", strFailMessage);
		}
    	return temp_operate_resultDto1;
    }
	
}
