/*
 * Recomputes the reinsurance arrangement of the repolicy kept in the session under "repolicyDto",
 * choosing legal (F), facultative (L) or treaty (H) arrangement from the caltype parameter, each
 * of which yields a RepolicyHandleInfoDto. The computed share and abstract rows are then merged
 * into the session DTO's own lists, matched by key, so existing rows are updated rather than
 * duplicated. Facultative share rows with no matching fac entry are dropped and serial numbers are
 * reassigned. After calShareRate, the co-insurance rows get their treaty or fac share rates, and
 * the DTO is written to the request and back to the session.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.custom.RepolicyDto;
import com.sylarix.reins.out.dto.custom.RepolicyHandleInfoDto;
import com.sylarix.reins.out.dto.domain.FcoAbstractDto;
import com.sylarix.reins.out.dto.domain.FcoFacDto;
import com.sylarix.reins.out.dto.domain.FcoRecoinsDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FcoShareDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.ui.control.action.UIFhTreatyAction;
import com.sylarix.reins.out.ui.control.action.UIRepolicyCalAction;
import com.sylarix.reins.out.ui.control.viewhelper.RepolicyViewHelper;
import com.sylarix.reins.utility.ui.control.action.UIFormatAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.DataUtils;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIRepolicyCalFacade extends Action{

	public UIRepolicyCalFacade() {
	}


	/**
	 * caltype must be present, since it is compared with equals without a null check, and the
	 * session must already hold a RepolicyDto; all later steps mutate that same object.
	 */
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws Exception{

		String forward = "success";
		String caltype=httpServletRequest.getParameter("caltype");
		int iFindFlag=0;
		String reinsMode="",reinsCode="",freinsCode="",reinsMode1="",reinsCode1 ="",freinsCode1 ="",currency1="",currency="";
		String arrangeType="";
		// Used only to round a retention value derived from a percentage to two decimals, e.g.
		// 12345.678 becomes "12345.68" and is parsed back to a double.
		DecimalFormat idecimalFormat = new DecimalFormat("0.00");
		UIFormatAction cformat = new UIFormatAction();

		int i=0;

		int j=0;

		try {
			UIRepolicyCalAction	uiRepolicyCalAction = new UIRepolicyCalAction();
			RepolicyHandleInfoDto repolicyHandleInfoDto =new RepolicyHandleInfoDto();

			RepolicyDto repolicyDto= new RepolicyDto();
			HttpSession session=httpServletRequest.getSession();
			repolicyDto=(RepolicyDto)session.getAttribute("repolicyDto");

	if (caltype.equals("F"))
	{
	 	Collection fcoRetotDtos = new ArrayList();
	 	FcoRepolicyDto fcoRepolicyDto=new FcoRepolicyDto();
	 	fcoRetotDtos =repolicyDto.getFcoRetotDtoList();
	 	fcoRepolicyDto=repolicyDto.getFcoRepolicyDto();
		repolicyHandleInfoDto = uiRepolicyCalAction.arrangeLegal(fcoRepolicyDto,fcoRetotDtos);
	}//end if
	// Rebuilds the facultative list from parallel request arrays; every array is indexed by the
	// same i, so each must be at least as long as fcoFacReinsCode.
	if (caltype.equals("L"))
	{
		FcoFacDto fcoFacDto= new FcoFacDto();
		Collection fcoFacDtoList=new ArrayList();
		Collection fcoRetotDtoList=new ArrayList();
		FcoRepolicyDto fcoRepolicyDto=new FcoRepolicyDto();
		fcoRepolicyDto=repolicyDto.getFcoRepolicyDto();
		fcoRetotDtoList=repolicyDto.getFcoRetotDtoList();
	
		String fcoFacRepolicyNo = fcoRepolicyDto.getRepolicyNo();
		String[] fcoFacReinsCode=httpServletRequest.getParameterValues("fcoFacReinsCode"); //数组
		String[] fcoFacReinsName = httpServletRequest.getParameterValues("fcoFacReinsName"); //数组
		String[] fcoFacFReinsCode=httpServletRequest.getParameterValues("fcoFacFReinsCode"); //数组
		String[] fcoFacFReinsName = httpServletRequest.getParameterValues("fcoFacFReinsName"); //数组
		String[] fcoFacPayCode=httpServletRequest.getParameterValues("fcoFacPayCode"); //数组
		String[] fcoFacPayName = httpServletRequest.getParameterValues("fcoFacPayName"); //数组
		String[] fcoFacOfferedLine = httpServletRequest.getParameterValues("fcoFacOfferedLine"); //数组
		String[] fcoFacSignedLine = httpServletRequest.getParameterValues("fcoFacSignedLine"); //数组
		String[] fcoFacOfferedComm = httpServletRequest.getParameterValues("fcoFacOfferedComm"); //数组
		String[] fcoFacSignedComm = httpServletRequest.getParameterValues("fcoFacSignedComm"); //数组
		String[] fcoFacTaxRate = httpServletRequest.getParameterValues("fcoFacTaxRate"); //数组
		String[] fcoFacOthRate = httpServletRequest.getParameterValues("fcoFacOthRate"); //数组
		String[] fcoFacRate = httpServletRequest.getParameterValues("fcoFacRate"); //数组
		String[] fcoFacCommitFlag = httpServletRequest.getParameterValues("commitFlag1"); //数组
		String[] fcoFacCommitDate = httpServletRequest.getParameterValues("fcoFacCommitDate"); //数组
		String[] fcoFacCurrencyFlag = httpServletRequest.getParameterValues("currencyFlag1"); //数组
		String[] fcoFacFacFlag = httpServletRequest.getParameterValues("facFlag1"); //数组

	
		// Index 0 of every array is skipped, and reinsNo is i+1, so the element at index 1 is
		// stored as reinsNo 2, index 2 as 3, and so on.
		for(i=1;i<fcoFacReinsCode.length;i++){
    		fcoFacDto=new FcoFacDto();
    		fcoFacDto.setRepolicyNo(fcoFacRepolicyNo);
    		fcoFacDto.setReinsNo(i+1);
    		fcoFacDto.setReinsCode(fcoFacReinsCode[i]);
    		fcoFacDto.setReinsName(fcoFacReinsName[i]);
    		fcoFacDto.setFReinsCode(fcoFacFReinsCode[i]);
    		fcoFacDto.setFReinsName(fcoFacFReinsName[i]);
    		fcoFacDto.setPayCode(fcoFacPayCode[i]);
			fcoFacDto.setPayName(fcoFacPayName[i]);
    		// reinsType "1" means direct cession, chosen when the accepting and ceding company
    		// names match; any other pair gets "0", meaning cession through a broker.
    		if((fcoFacDto.getReinsName()).equals(fcoFacDto.getFReinsName()))//如果接受公司和分保公司同名，则为直接分保
    		    fcoFacDto.setReinsType("1");
    		else //否则为经纪人分保
    	    	fcoFacDto.setReinsType("0");
			// Each numeric column goes through DataUtils.nullToZero before Double.parseDouble; a
			// non-numeric value throws NumberFormatException, which the outer catch rethrows.
			fcoFacDto.setOfferedLine(Double.parseDouble(DataUtils.nullToZero(fcoFacOfferedLine[i])));
			fcoFacDto.setSignedLine(Double.parseDouble(DataUtils.nullToZero(fcoFacSignedLine[i])));
			fcoFacDto.setOfferedComm(Double.parseDouble(DataUtils.nullToZero(fcoFacOfferedComm[i])));
			fcoFacDto.setSignedComm(Double.parseDouble(DataUtils.nullToZero(fcoFacSignedComm[i])));
			fcoFacDto.setTaxRate(Double.parseDouble(DataUtils.nullToZero(fcoFacTaxRate[i])));
			fcoFacDto.setOthRate(Double.parseDouble(DataUtils.nullToZero(fcoFacOthRate[i])));
			fcoFacDto.setRate(Double.parseDouble(DataUtils.nullToZero(fcoFacRate[i])));

    		//没有数据的情况下，会报错，先判断一下。
			fcoFacDto.setCommitFlag(fcoFacCommitFlag[i]);
			// The commit date is set only for a non-empty string; an empty date leaves the DTO's
			// commitDate as it was constructed.
			if (fcoFacCommitDate[i].length()>0) fcoFacDto.setCommitDate(new DateTime(fcoFacCommitDate[i],13));
			fcoFacDto.setCurrencyFlag(fcoFacCurrencyFlag[i]);
			fcoFacDto.setFacFlag(fcoFacFacFlag[i]);
			fcoFacDtoList.add(fcoFacDto);
	    }//endfor

		// The new list is stored on the session DTO before arranging, because the pruning step
		// after the merge reads it back from there.
		repolicyDto.setFcoFacDtoList(fcoFacDtoList);

			arrangeType=httpServletRequest.getParameter("flag7");
			// A missing flag7 parameter falls back to arrange type "0".
			if(arrangeType==null)arrangeType="0"; 

		repolicyHandleInfoDto = uiRepolicyCalAction.arrangeFac(fcoRepolicyDto,fcoRetotDtoList,fcoFacDtoList,arrangeType);
	}//end if

	System.out.println("caltype:: :::::::"+caltype);
	// Treaty arrangement: gathers the retention and the amounts still to be ceded, loads the
	// chosen treaties and lets arrangeTreaty split the amount.
	if (caltype.equals("H"))
	{
		UIFhTreatyAction uiFhTreatyAction = new UIFhTreatyAction();
	    String[] chooseflag = httpServletRequest.getParameterValues("chooseflag"); //数组
	    // 获取自留额，选中的合同列表，计算分保额度
		double unReAmount = 0;
		double unRePremium = 0;
		double retentionValue = 0;
		double retentionRate = 0;
		FcoRepolicyDto fcoRepolicyDto = new FcoRepolicyDto();

		retentionValue  = cformat.formatNumberToDouble(httpServletRequest.getParameter("uretentionValue"));
		retentionRate   = Double.parseDouble(DataUtils.nullToZero(httpServletRequest.getParameter("uretentionRate")));
		System.out.println("用户输入自留额："+retentionValue);
		System.out.println("用户输入自留比例："+retentionRate);

		unReAmount = cformat.formatNumberToDouble(httpServletRequest.getParameter("unReAmount")); //应分保额
		unRePremium = cformat.formatNumberToDouble(httpServletRequest.getParameter("unRePremium")); //应分保费

		//如果未输入自留额而输入自留比例
		if(retentionValue==0&&retentionRate>0){
			retentionValue=Double.parseDouble(idecimalFormat.format(repolicyDto.getFcoRepolicyDto().getBaseAmount()* retentionRate/100));
			System.out.println("如果用户输入自留额为0，取输入自留比例算出自留额:"+repolicyDto.getFcoRepolicyDto().getBaseAmount()+"___"+retentionValue);
		}

		Collection fhTreatyDtoList = new ArrayList();

	    // As with the fac arrays, index 0 of chooseflag is skipped; each remaining entry is a
	    // treaty key loaded with findByPrimaryKey.
	    for(i=1;i<chooseflag.length;i++)
	    {
           FhTreatyDto fhTreatyDto = uiFhTreatyAction.findByPrimaryKey(chooseflag[i]);
           fhTreatyDtoList.add(fhTreatyDto);

	    } //end for
	    fcoRepolicyDto = repolicyDto.getFcoRepolicyDto();
	    repolicyHandleInfoDto = uiRepolicyCalAction.arrangeTreaty(fcoRepolicyDto, unReAmount, unRePremium, retentionValue, fhTreatyDtoList);
	}//end if

		//操作完成后，对原有的记录进行修改、增加、删除操作
	    Collection fcoShareDtoList = new ArrayList();
	    Collection fcoShareDtoList1 = new ArrayList();
	    FcoShareDto fcoShareDto=null;
	    FcoShareDto fcoShareDto1=null;
	    fcoShareDtoList=repolicyHandleInfoDto.getFcoShareDtoList();
	    fcoShareDtoList1=repolicyDto.getFcoShareDtoList();
	    Iterator itshare1=null;
	    // Merges computed share rows into the session's share list: a row with equal reinsMode,
	    // reinsCode, fReinsCode and currency has its shareRate, amount and premium overwritten; an
	    // unmatched row is appended as is.
	    Iterator itshare = fcoShareDtoList.iterator();
	    while (itshare.hasNext())
	    {//begin for
	    	// The flag is reset for every computed row, so one match does not suppress the append
	    	// of later rows.
	    	iFindFlag=0;
	        fcoShareDto = (FcoShareDto)itshare.next();
			reinsMode=fcoShareDto.getReinsMode();
			reinsCode=fcoShareDto.getReinsCode();
			freinsCode=fcoShareDto.getFReinsCode();
			currency=fcoShareDto.getCurrency();
			itshare1 = fcoShareDtoList1.iterator();
		    while (itshare1.hasNext())
		    { //beginwhile(itshare1)
	        	fcoShareDto1 = (FcoShareDto)itshare1.next();
				reinsMode1=fcoShareDto1.getReinsMode();
				reinsCode1=fcoShareDto1.getReinsCode();
				freinsCode1=fcoShareDto1.getFReinsCode();
				currency1=fcoShareDto1.getCurrency();
				if (reinsMode1.equals(reinsMode)&&reinsCode1.equals(reinsCode)&&currency1.equals(currency)&&freinsCode1.equals(freinsCode))
				{
					fcoShareDto1.setShareRate(fcoShareDto.getShareRate());
					fcoShareDto1.setAmount(fcoShareDto.getAmount());
					fcoShareDto1.setPremium(fcoShareDto.getPremium());
					iFindFlag=1;
					// Only the first matching existing row is updated; further rows with the same
					// key keep their old values.
					break;
				}//end	if
			}//end while	(itshare1)
			if (iFindFlag==0)
				fcoShareDtoList1.add(fcoShareDto);
		}//end for

		System.out.println("整理删除的情况begin");
		// Pruning runs only when the fac list is non-empty; with no fac entries, every existing
		// share row is kept.
		if(repolicyDto.getFcoFacDtoList().size()>0){
			itshare1 = fcoShareDtoList1.iterator();
		    while (itshare1.hasNext())
		    { //beginwhile(itshare1)
				iFindFlag=0;
	        	fcoShareDto1 = (FcoShareDto)itshare1.next();
				// Rows whose reinsMode starts with "3" are facultative ones; they survive only if
				// some fac entry has the same reinsCode and fReinsCode.
				if(fcoShareDto1.getReinsMode().substring(0,1).equals("3")){//如果是临分的临分记录

					Iterator itfac=repolicyDto.getFcoFacDtoList().iterator();
					while(itfac.hasNext()){
						FcoFacDto fcoFacDto=(FcoFacDto)itfac.next() ;
				    	
			        	if((fcoShareDto1.getReinsCode()).equals(fcoFacDto.getReinsCode())&&
			        			(fcoShareDto1.getFReinsCode()).equals(fcoFacDto.getFReinsCode()))
			        		{
			        			iFindFlag=1;
			        			break;
			        		}
			        			
					}
					if(iFindFlag==0){
						// Removing through the iterator, not the collection, keeps the ongoing
						// iteration valid.
						itshare1.remove();//可能删除空记录
					}
				}
			}
		}
		System.out.println("整理删除的情况end");
	    //重新生成流水号
	    itshare1 = fcoShareDtoList1.iterator();
	    // After merging and pruning, serial numbers are reassigned 1..n in list order; j starts at
	    // 0 and is used only here.
	    while (itshare1.hasNext()){
	    		j++;
	    		fcoShareDto1 = (FcoShareDto)itshare1.next();
	    		fcoShareDto1.setSerialNo(j);
	    }
		repolicyDto.setFcoShareDtoList(fcoShareDtoList1);

		//对abstract表进行操作
	    Collection fcoAbstractDtoList = new ArrayList();
	    Collection fcoAbstractDtoList1 = new ArrayList();
	    Collection fcoRecoinsDtoList   = new ArrayList();
	    FcoAbstractDto fcoAbstractDto1=null;
	    FcoRecoinsDto fcoRecoinsDto =null;
	    Iterator itabstract1=null;
	    Iterator itabstract=null;
	    iFindFlag=0;
			reinsMode="";
			reinsMode1="";
			FcoAbstractDto fcoAbstractDto = new FcoAbstractDto();
	    fcoAbstractDtoList=repolicyHandleInfoDto.getFcoAbstractDtoList();
			// Abstract rows are merged keyed on reinsMode alone, copying shareRate, amount and
			// premium; nothing is merged when the computed list is null or empty.
			if(fcoAbstractDtoList!=null&&fcoAbstractDtoList.size()>0){
				itabstract=fcoAbstractDtoList.iterator();
		    while (itabstract.hasNext())
			{//begin while (itabstract)
		    	iFindFlag=0;
		        fcoAbstractDto = (FcoAbstractDto)itabstract.next();
				reinsMode=fcoAbstractDto.getReinsMode();
				// The session list is fetched inside the loop, so a row appended for one computed
				// entry can be matched by a later one with the same reinsMode.
				fcoAbstractDtoList1=repolicyDto.getFcoAbstractDtoList();
						itabstract1 = fcoAbstractDtoList1.iterator();
			    while (itabstract1.hasNext())
				{ //beginwhile(itabstract1)
		        	fcoAbstractDto1 = (FcoAbstractDto)itabstract1.next();
					reinsMode1=fcoAbstractDto1.getReinsMode();
					if (reinsMode1.equals(reinsMode))
					{
						fcoAbstractDto1.setShareRate(fcoAbstractDto.getShareRate());
						fcoAbstractDto1.setAmount(fcoAbstractDto.getAmount());
						fcoAbstractDto1.setPremium(fcoAbstractDto.getPremium());
						iFindFlag=1;
						break;
					}//end	if
				}//end while	(itabstract1)
				if (iFindFlag==0)
					fcoAbstractDtoList1.add(fcoAbstractDto); //add to abstract
			}//end while (itabstract)
			repolicyDto.setFcoAbstractDtoList(fcoAbstractDtoList1);
		}

		// Share rates are recalculated on the fully merged DTO, before the loop below reads the
		// abstract rows' shareRate.
		uiRepolicyCalAction.calShareRate(repolicyDto);
		httpServletRequest.removeAttribute("repolicyForm");
		//find the corresponding recoins dtos
		fcoAbstractDtoList = repolicyDto.getFcoAbstractDtoList();
		itabstract = fcoAbstractDtoList.iterator();
		while(itabstract.hasNext()){//begin while (itabstract)
			fcoAbstractDto = (FcoAbstractDto)itabstract.next();

			// For treaty (mode "2") and facultative (mode "3") abstract rows, each lead co-insurer
			// row (coinsType "1") gets the abstract rate scaled by its own share, e.g. 40 × 50 /
			// 100 = 20.
			if(fcoAbstractDto.getReinsMode().equals("2")){
				fcoRecoinsDtoList = repolicyDto.getFcoRecoinsDtoList();
				Iterator itRecoins = fcoRecoinsDtoList.iterator();
				while(itRecoins.hasNext()){
					fcoRecoinsDto = (FcoRecoinsDto)itRecoins.next();
					if(fcoRecoinsDto.getCoinsType().equals("1"))//如果是主共保，直接取出abstract表里合同的比例
						fcoRecoinsDto.setTtyShareRate((fcoAbstractDto.getShareRate()*fcoRecoinsDto.getShareRate())/100);
				}
			}//endif
			if(fcoAbstractDto.getReinsMode().equals("3")){
				fcoRecoinsDtoList = repolicyDto.getFcoRecoinsDtoList();
				Iterator itRecoins = fcoRecoinsDtoList.iterator();
				while(itRecoins.hasNext()){
					fcoRecoinsDto = (FcoRecoinsDto)itRecoins.next();
					if(fcoRecoinsDto.getCoinsType().equals("1"))//如果是主共保，直接取出abstract表里合同的比例
						fcoRecoinsDto.setFacShareRate((fcoAbstractDto.getShareRate()*fcoRecoinsDto.getShareRate())/100);
				}
			}		

		}//end while (itabstract)			    

		//结束
		RepolicyViewHelper repolicyViewHelper = new RepolicyViewHelper();
		// The view helper fills the request from the DTO, and the same DTO is then stored back so
		// the next call sees these results.
		repolicyViewHelper.repolicyDtoToRequest(httpServletRequest,repolicyDto);

			session.setAttribute("repolicyDto",repolicyDto);

		}catch (UserException usee) {
			throw usee ;
		} catch(SQLException sqle){
			throw sqle;
		} catch(Exception e){
			throw e;
		}

		return actionMapping.findForward(forward);
	}
}
