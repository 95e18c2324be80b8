/*
 * Prepares a merged print of several bills in one request. The accNo parameter holds
 * dash-separated bill numbers. Each one is loaded through UIAccPrintAction.prepareAccPrint, and
 * the full set is passed to AccPrintViewHelper.accMergeDtoToRequest. Each bill is then loaded
 * again and routed by its type, kind and class code into request attributes for the print page.
 * Bills are collected in fzAccDtoList, kept to one per FReinsCode outside kind "C", and a count of
 * new ReinsCode values goes out as "count". The forward name set for the last qualifying bill
 * decides which page renders.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.platform.ui.control.action.LogUtils;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.out.dto.custom.AccPrintDto;
import com.sylarix.reins.out.dto.domain.FcoFacDto;
import com.sylarix.reins.out.dto.domain.FpoFacDto;
import com.sylarix.reins.out.ui.control.action.UIAccPrintAction;
import com.sylarix.reins.out.ui.control.viewhelper.AccPrintViewHelper;
import com.sylarix.reins.utility.dto.domain.PrpDReinsDto;
import com.sylarix.reins.utility.ui.control.action.UIPrpDReinsAction;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIAccMergePrintFacade extends Action{

	public ActionForward execute(ActionMapping actionMapping,
			                     ActionForm actionForm, 
			                     HttpServletRequest httpServletRequest,
			                     HttpServletResponse httpServletResponse)
	throws Exception {
		// Stays empty unless at least one bill has accType "10"; the name set for the last such
		// bill is the one returned.
		String forward = "";
		String accNo = "";//当前帐单的归档号
		String accNoStr = "";
		String accKind = "";//管理费用的标志
		String accType = "";
		// Dash-joined ReinsCode values seen so far; membership is tested with indexOf on this
		// string.
		String reinsName = "";
		// Dash-joined FReinsCode values already added to fzAccDtoList, used to keep one bill per
		// FReinsCode.
		String finalReinsName = "";
		AccPrintDto accPrintDto = null;
		Collection accPrintDtos = new ArrayList();
		Collection fzAccDtoList = new ArrayList(); //所有帐单
		FzAccDto fzAccDto = null;
		Collection floShareDtoList = null;   //分保费
		Collection fpoFacDtoList = null;   //合约支付佣金
		Collection fcoFacDtoList = null;  //合约分出保费
		String[] accNos = null;		
		// Raised once for each ReinsCode not yet found in reinsName, on top of its starting value
		// of 1.
		int count = 1;
		
		AccPrintViewHelper accPrintViewHelper = new AccPrintViewHelper();
		UIAccPrintAction uiAccPrintAction = new UIAccPrintAction();
		
		try{
			//得到用户
			PrpDuserDto iPrpDuserDto = new PrpDuserDto();
			// The session must hold a PrpDuserDto under "user"; getUserName is called on it at
			// once, so a missing user ends the request with a NullPointerException.
			iPrpDuserDto = (PrpDuserDto) httpServletRequest.getSession().getAttribute("user");
			LogUtils.info(iPrpDuserDto, "分出子系统帐单打印", iPrpDuserDto.getUserName() + "打印成功");

			//得到前台传过来的归档号
			accNoStr= httpServletRequest.getParameter("accNo");
			// The parameter must carry at least one dash, since substring(0, -1) throws; the text
			// after the last dash is dropped, so "A1-A2-" becomes "A1-A2" and splits into ["A1",
			// "A2"].
			accNos = accNoStr.substring(0,accNoStr.lastIndexOf("-")).split("-");
			if(accNos!=null&&accNos.length>0){
				for(int i=0;i<accNos.length;i++){
					accNo = accNos[i];
					// First pass: every bill's print data is gathered so the merged view gets the
					// whole set before any per-bill routing.
					accPrintDto = uiAccPrintAction.prepareAccPrint(accNo);
					accPrintDtos.add(accPrintDto);				
				}
			}
			//将要打印的帐单信息放入request中
			accPrintViewHelper.accMergeDtoToRequest(httpServletRequest,accPrintDtos);
			// Second pass: per-bill attributes such as fzAccDto, fcoFacDtoList and fpoFacDtoList
			// are overwritten each time, so they hold the last bill that reached their branch,
			// while fzAccDtoList accumulates.
			if(accNos!=null&&accNos.length>0){
				for(int i=0;i<accNos.length;i++){
					accNo = accNos[i];
					accPrintDto = uiAccPrintAction.prepareAccPrint(accNo);
					fzAccDto = accPrintDto.getFzAccDto();
					fpoFacDtoList = accPrintDto.getFpoFacDtoList();
					fcoFacDtoList = accPrintDto.getFcoFacDtoList();
					floShareDtoList = accPrintDto.getFloShareDtoList();
					accKind = fzAccDto.getAccKind();
					accType = fzAccDto.getAccType();
					//得到所有不同的再保险人
					if(reinsName.indexOf(fzAccDto.getReinsCode())>-1){
					
					}else{
						// The trailing dash separates codes in the search string; a code already
						// contained in it is skipped and count is not raised.
						reinsName += fzAccDto.getReinsCode() + "-";
						count++;
					}
					//简易合约分保 临分合约同一分支
					if(accType.equals("10")){
						LogUtils.info(iPrpDuserDto, "分出子系统帐单打印-临分对外", iPrpDuserDto.getUserName() + "打印成功");
					//判断是否管理费用
					forward = "AccFacBranch";
					// Bills of kind "C" only publish their floShareDtoList and are added to
					// fzAccDtoList without the FReinsCode check; other bills take one of two
					// branches by trimmed class code.
					if(accKind.equals("C")){
						httpServletRequest.setAttribute("floShareDtoList",floShareDtoList);
						fzAccDtoList.add(fzAccDto);
						forward = "AccMergeFacReinsRepay";
					}else if(!fzAccDto.getClassCode().trim().equals("09") && !fzAccDto.getClassCode().trim().equals("10")){
						//首先得到帐单的所有分出保费和支付佣金信息
						ArrayList fcoFacDtoList1 = new ArrayList();
						// New lists holding the same item objects after their long names are set;
						// these lists, not the originals, go into the request.
						ArrayList fpoFacDtoList1 = new ArrayList();
						FcoFacDto fcoFacDto = new FcoFacDto();
						FpoFacDto fpoFacDto = new FpoFacDto();
						Iterator iterator = null;
						UIPrpDReinsAction uiPrpDReinsAction = new UIPrpDReinsAction();
						PrpDReinsDto prpDReinsDto = new PrpDReinsDto();
						PrpDReinsDto prpDReinsDto1 = new PrpDReinsDto();
						String reinsLongName="";
						String fReinsLongName="";
						if( fcoFacDtoList != null )
						{
							iterator = fcoFacDtoList.iterator();
							while( iterator.hasNext() )
							{
								fcoFacDto = (FcoFacDto) iterator.next();
								// Reset for every item so a name found for an earlier item is not
								// kept when a lookup returns null; an unknown code leaves an empty
								// long name.
								reinsLongName = "";
								fReinsLongName = "";
								// Looks up the ReinsCode long name first, then the FReinsCode long
								// name, each through findByPrimaryKey.
								prpDReinsDto = uiPrpDReinsAction.findByPrimaryKey(fcoFacDto.getReinsCode());
								if(prpDReinsDto!=null){
									reinsLongName	= prpDReinsDto.getLongName();
								}
								fcoFacDto.setReinsLongName(reinsLongName);
								
								prpDReinsDto1 = uiPrpDReinsAction.findByPrimaryKey(fcoFacDto.getFReinsCode());
								if(prpDReinsDto1!=null){
									fReinsLongName	= prpDReinsDto1.getLongName();
								}
								fcoFacDto.setFReinsLongName(fReinsLongName);
								fcoFacDtoList1.add(fcoFacDto);
							}
						}
						if( fpoFacDtoList != null )
						{
							iterator = fpoFacDtoList.iterator();
							while( iterator.hasNext() )
							{
								fpoFacDto = (FpoFacDto) iterator.next();
								// Same per-item reset and two lookups as the premium items,
								// applied to the commission items.
								reinsLongName = "";
								fReinsLongName = "";
								prpDReinsDto = uiPrpDReinsAction.findByPrimaryKey(fpoFacDto.getReinsCode());
								if(prpDReinsDto!=null){
									reinsLongName	= prpDReinsDto.getLongName();
								}
								fpoFacDto.setReinsLongName(reinsLongName);
								prpDReinsDto1 = uiPrpDReinsAction.findByPrimaryKey(fpoFacDto.getFReinsCode());
								if(prpDReinsDto1!=null){
									fReinsLongName	= prpDReinsDto1.getLongName();
								}
								fpoFacDto.setFReinsLongName(fReinsLongName);
								fpoFacDtoList1.add(fpoFacDto);
							}
						}
						//每个分出人只加入一份帐单
						if(finalReinsName.indexOf(fzAccDto.getFReinsCode())>-1){
							
						}else{
							// The first bill seen for an FReinsCode is the one listed; later bills
							// with that code still refresh the per-bill attributes below.
							finalReinsName += fzAccDto.getFReinsCode() + "-";
							fzAccDtoList.add(fzAccDto);
						}
						httpServletRequest.setAttribute("fpoFacDtoList",fpoFacDtoList1);
						httpServletRequest.setAttribute("fcoFacDtoList",fcoFacDtoList1);
						httpServletRequest.setAttribute("fzAccDto",fzAccDto);
						// Bills with class codes other than "09" and "10" forward to
						// "AccMergeFacReins".
						forward = "AccMergeFacReins";
					}else{
						//首先得到帐单的所有分出保费和支付佣金信息
						ArrayList fcoFacDtoList1 = new ArrayList();
						// Same enrichment and FReinsCode handling as the branch above, for class
						// codes "09" and "10"; only the forward name differs: "accMergeFacReins",
						// starting lowercase, which needs its own mapping.
						ArrayList fpoFacDtoList1 = new ArrayList();
						FcoFacDto fcoFacDto = new FcoFacDto();
						FpoFacDto fpoFacDto = new FpoFacDto();
						Iterator iterator = null;
						UIPrpDReinsAction uiPrpDReinsAction = new UIPrpDReinsAction();
						PrpDReinsDto prpDReinsDto = new PrpDReinsDto();
						PrpDReinsDto prpDReinsDto1 = new PrpDReinsDto();
						String reinsLongName="";
						String fReinsLongName="";
						if( fcoFacDtoList != null )
						{
							iterator = fcoFacDtoList.iterator();
							while( iterator.hasNext() )
							{
								fcoFacDto = (FcoFacDto) iterator.next();
								reinsLongName = "";
								fReinsLongName = "";
								prpDReinsDto = uiPrpDReinsAction.findByPrimaryKey(fcoFacDto.getReinsCode());
								if(prpDReinsDto!=null){
									reinsLongName	= prpDReinsDto.getLongName();
								}
								fcoFacDto.setReinsLongName(reinsLongName);
								
								prpDReinsDto1 = uiPrpDReinsAction.findByPrimaryKey(fcoFacDto.getFReinsCode());
								if(prpDReinsDto1!=null){
									fReinsLongName	= prpDReinsDto1.getLongName();
								}
								fcoFacDto.setFReinsLongName(fReinsLongName);
								fcoFacDtoList1.add(fcoFacDto);
							}
						}
						if( fpoFacDtoList != null )
						{
							iterator = fpoFacDtoList.iterator();
							while( iterator.hasNext() )
							{
								fpoFacDto = (FpoFacDto) iterator.next();
								reinsLongName = "";
								fReinsLongName = "";
								prpDReinsDto = uiPrpDReinsAction.findByPrimaryKey(fpoFacDto.getReinsCode());
								if(prpDReinsDto!=null){
									reinsLongName	= prpDReinsDto.getLongName();
								}
								fpoFacDto.setReinsLongName(reinsLongName);
								prpDReinsDto1 = uiPrpDReinsAction.findByPrimaryKey(fpoFacDto.getFReinsCode());
								if(prpDReinsDto1!=null){
									fReinsLongName	= prpDReinsDto1.getLongName();
								}
								fpoFacDto.setFReinsLongName(fReinsLongName);
								fpoFacDtoList1.add(fpoFacDto);
							}
						}
						//每个分出人只加入一份帐单
						if(finalReinsName.indexOf(fzAccDto.getFReinsCode())>-1){
							
						}else{
							finalReinsName += fzAccDto.getFReinsCode() + "-";
							fzAccDtoList.add(fzAccDto);
						}
						//将所有帐单信息放入Request中
						httpServletRequest.setAttribute("fpoFacDtoList",fpoFacDtoList1);
						httpServletRequest.setAttribute("fcoFacDtoList",fcoFacDtoList1);
						httpServletRequest.setAttribute("fzAccDto",fzAccDto);
						forward = "accMergeFacReins";
					 }
				   }
				}
					System.err.println(count);
					// Set once after the loop, holding every kind "C" bill plus one bill per
					// distinct FReinsCode from the other two branches.
					httpServletRequest.setAttribute("fzAccDtoList",fzAccDtoList);
					// Stored as an autoboxed Integer.
					httpServletRequest.setAttribute("count",count);
			}
	
		} catch (UserException usee) {
			// Each catch rethrows the exception unchanged, so errors reach the framework's own
			// handling.
			throw usee;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		}    
		return actionMapping.findForward(forward);
	}
}
