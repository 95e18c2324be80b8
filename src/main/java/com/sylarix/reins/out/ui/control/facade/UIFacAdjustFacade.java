/*
 * Recomputes the reinsurance share rows of the RepolicyDto held in the session from the amounts
 * and premiums edited on the request. Edited rows are matched by serial number and converted into
 * the policy currency using the rates already stored on the policy's total rows. Their share rate,
 * amount and premium are then derived from the policy's base amount and base premium. Every share
 * row whose reinsMode is "182" receives whatever remains to reach the base amount, base premium
 * and 100 percent. When "optType" is "Verify", the per-reinsurer signed lines and the abstract
 * rows are also rebuilt from the share totals. The result is pushed to the request and written
 * back to the session.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.custom.RepolicyDto;
import com.sylarix.reins.out.dto.custom.RepolicyHandleInfoDto;
import com.sylarix.reins.out.dto.domain.FcoAbstractDto;
import com.sylarix.reins.out.dto.domain.FcoFacDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FcoRetotDto;
import com.sylarix.reins.out.dto.domain.FcoShareDto;
import com.sylarix.reins.out.ui.control.action.UIRepolicyCalAction;
import com.sylarix.reins.out.ui.control.viewhelper.RepolicyViewHelper;
import com.sylarix.reins.utility.ui.control.action.UIFormatAction;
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

public class UIFacAdjustFacade extends Action
{
	public UIFacAdjustFacade()
	{
	}
	
	public ActionForward execute(ActionMapping am, ActionForm af, HttpServletRequest hsrequest, HttpServletResponse response) throws Exception{
		// The forward never changes, so every successful call returns to "Edit".
		String forward="Edit";
		int iFindFlag = 0;
		String sReinsMode = "",sReinsCode = "",sFReinsCode = "",sReinsMode1 = "",sReinsCode1 = "",sFReinsCode1 = "",sCurrency1 ="" ,sCurrency="";
		String arrangeType = "";
		DecimalFormat idecimalFormat = new DecimalFormat("0.00");
		// Share rates are rounded to ten decimals, while amounts and premiums are rounded to two.
		DecimalFormat idecimalFormatTen = new DecimalFormat("0.0000000000");
		UIFormatAction formatNumber = new UIFormatAction();

		int i=0, j=0;
		double exchRate=0, shareRate=0, shareRateAbstract=0;
		double amount=0, premium=0, amountAbstract=0, premiumAbstract=0;
		double amountTmp=0, premiumTmp=0, shareTmp=0;
		FcoShareDto fcoShareDto = new FcoShareDto();
		Iterator it = null;		
		Iterator itTot = null;		
			try{
				System.out.println("-------------UIFacAdjustFacade");
				
			UIRepolicyCalAction ui = new UIRepolicyCalAction();			
				RepolicyHandleInfoDto repolicyHandleInfoDto = new RepolicyHandleInfoDto();

				RepolicyDto repolicyDto = new RepolicyDto();
								
				HttpSession httpsession = hsrequest.getSession();
				
				// A RepolicyDto must already be in the session under "repolicyDto"; otherwise the
				// next lines throw NullPointerException.
				repolicyDto = (RepolicyDto)httpsession.getAttribute("repolicyDto");
                fcoShareDto = new FcoShareDto();
				Collection fcoShareDtoList = repolicyDto.getFcoShareDtoList();
				Collection fcoRetotDtoList = new ArrayList();
				Collection fcoFacDtoList = new ArrayList();
				Collection fcoAbstractDtoList = new ArrayList();
				FcoRepolicyDto fcoRepolicyDto = new FcoRepolicyDto();
				fcoRepolicyDto = repolicyDto.getFcoRepolicyDto();
				fcoRetotDtoList = repolicyDto.getFcoRetotDtoList();
				fcoFacDtoList = repolicyDto.getFcoFacDtoList();				
				FcoRetotDto fcoRetotDto = new FcoRetotDto();				
				FcoAbstractDto fcoAbstractDto = new FcoAbstractDto();
				fcoAbstractDtoList = repolicyDto.getFcoAbstractDtoList();				
				String repolicyNo=			fcoRepolicyDto.getRepolicyNo();			
				// The request arrays are read in parallel by index. They must be at least as long
				// as "serialNo", and element 0 of each is skipped.
				String fcoShareSerialNo[] = hsrequest.getParameterValues("serialNo");
				String reinsCode[] = hsrequest.getParameterValues("reinsCode");
				String fReinsCode[] = hsrequest.getParameterValues("fReinsCode");				 
				String fcoShareShareRate[] = hsrequest.getParameterValues("fcoShareShareRate");				
				String fcoShareCurrency[] = hsrequest.getParameterValues("fcoShareCurrency");				
				String fcoShareAmount[] = hsrequest.getParameterValues("fcoShareAmount");				
				String fcoSharePremium[] = hsrequest.getParameterValues("fcoSharePremium");
				for(i=1;i<fcoShareSerialNo.length;i++)			
				{   
					it = fcoShareDtoList.iterator();
										
					while(it.hasNext())
					{
						fcoShareDto = (FcoShareDto)it.next();
						System.out.println("fcoShareSerialNo[i]"+formatNumber.formatNumberToDouble(fcoShareSerialNo[i]));
						System.out.println("fcoShareDto.getSerialNo()"+fcoShareDto.getSerialNo());
						// The serial number text is parsed to double and compared with the row's
						// serial number. Only the first matching share row is updated, because of
						// the break below.
						if(formatNumber.formatNumberToDouble(fcoShareSerialNo[i]) == fcoShareDto.getSerialNo())
						{
						// The rate is looked up from the share currency to the policy currency
						// among the stored totals. If no total matches, exchRate keeps the value
						// from the previous row, or 0 on the first.
						if(!(fcoRepolicyDto.getCurrency()).equals(fcoShareCurrency[i]) )
							{
								itTot = fcoRetotDtoList.iterator();
								
								while(itTot.hasNext())
								{
									fcoRetotDto = (FcoRetotDto)itTot.next();
									if(fcoShareCurrency[i].equals(fcoRetotDto.getSCurrency()) 
									&& fcoRetotDto.getTCurrency().equals(fcoRepolicyDto.getCurrency()))
									{
										exchRate = fcoRetotDto.getExchRate();
										break;
									}
								}
							}
							else
							{
								exchRate = 1.00;
							}
							
						System.out.println("===========i"+i);
					    // The entered amount is converted into the policy currency for the rate
					    // calculation. The row itself keeps the unconverted figure.
					    amount = Double.parseDouble(idecimalFormat.format(exchRate*formatNumber.formatNumberToDouble(fcoShareAmount[i])));
						 fcoShareDto.setAmount(formatNumber.formatNumberToDouble(fcoShareAmount[i]));
						 System.out.println("fcoShareDto.setAmount"+fcoShareDto.getAmount());
						premium = Double.parseDouble(idecimalFormat.format(exchRate*formatNumber.formatNumberToDouble(fcoSharePremium[i])));
						fcoShareDto.setPremium(formatNumber.formatNumberToDouble(fcoSharePremium[i]));
					
						// When only an amount is entered, the share comes from the converted
						// amount and the premium comes from the share. For example, 250 against a
						// base amount of 1000 gives 25 percent, and with a base premium of 80 that
						// is 20.00. At a rate of 2 the premium becomes 10.00 in the share
						// currency.
						if(amount != 0 && premium == 0)
						{							
							 fcoShareDto.setShareRate(Double.parseDouble(idecimalFormatTen.format(amount*100 / fcoRepolicyDto.getBaseAmount())));         
							 fcoShareDto.setPremium(Double.parseDouble(idecimalFormat.format(fcoShareDto.getShareRate() * 
							 fcoRepolicyDto.getBasePremium()/100)));
						
							if(!(fcoRepolicyDto.getCurrency()).equals(fcoShareCurrency[i]))
							{								
								fcoShareDto.setPremium(Double.parseDouble(idecimalFormat.format(fcoShareDto.getPremium()/exchRate)));							
							}	
						}
						// This mirrors the case above when only a premium is entered: the share
						// comes from the premium, and the amount comes from the share.
						if(amount == 0 && premium != 0)
						{
							fcoShareDto.setShareRate(Double.parseDouble(idecimalFormatTen.format(premium*100 / fcoRepolicyDto.getBasePremium())));
							fcoShareDto.setAmount(Double.parseDouble(idecimalFormat.format(fcoShareDto.getShareRate() * 
							fcoRepolicyDto.getBaseAmount()/100)));
							if(!(fcoRepolicyDto.getCurrency()).equals(fcoShareCurrency[i]))
							{								
								fcoShareDto.setAmount(Double.parseDouble(idecimalFormat.format(fcoShareDto.getAmount()/exchRate)));								
							}
						}
						// When both figures are entered, the amount decides the share, and the
						// entered premium is replaced by the share of the base premium.
						if(amount!=0 && premium != 0)
						{
							fcoShareDto.setShareRate(Double.parseDouble(idecimalFormatTen.format(amount*100 / fcoRepolicyDto.getBaseAmount())));
							
							fcoShareDto.setPremium(Double.parseDouble(idecimalFormat.format(fcoShareDto.getShareRate() * 
							fcoRepolicyDto.getBasePremium()/100)));
													
					
                       	}

						break;
						}
					}
					
				}
								
				// Totals are taken over every row that is not "182", including rows that were not
				// edited in this request.
				it = fcoShareDtoList.iterator();
				while(it.hasNext())
				{				
						fcoShareDto = (FcoShareDto)it.next();
						System.out.println("ReinsMode"+fcoShareDto.getReinsMode());
						if(fcoShareDto.getReinsMode().equals("182"))
						{
							continue;
                    	}
						else
						{
							amountTmp += fcoShareDto.getAmount();  
							premiumTmp += fcoShareDto.getPremium();  
							shareTmp += fcoShareDto.getShareRate(); 
                      	    System.out.println("amountTmp"+amountTmp);
						}
				}
				it = fcoShareDtoList.iterator();
				
				while(it.hasNext())
				{

						fcoShareDto = (FcoShareDto)it.next();
						System.out.println("ReinsMode"+fcoShareDto.getReinsMode());
						if(fcoShareDto.getReinsMode().equals("182"))
						{
							// Each "182" row receives the remainder. For example, other shares of
							// 30 and 45 leave it 25 percent.
							fcoShareDto.setShareRate(100 - shareTmp); 
							System.out.println("amountTmp"+amountTmp);
							fcoShareDto.setAmount(fcoRepolicyDto.getBaseAmount() - amountTmp);
							fcoShareDto.setPremium(fcoRepolicyDto.getBasePremium() - premiumTmp);							
						}
				}			
				repolicyDto.setFcoShareDtoList(fcoShareDtoList);
				// The "optType" parameter must be present, because a missing one throws
				// NullPointerException. Any value other than "Verify" skips the abstract rebuild.
				if(hsrequest.getParameter("optType").equals("Verify")){
				// abstract 变化
				amount = 0;	
				premium = 0;
				shareRate = 0;
				it = fcoShareDtoList.iterator();
				while(it.hasNext())
				{
					fcoShareDto = (FcoShareDto)it.next();
					// Only share rows whose reinsMode starts with "3" feed the rebuild. Each one
					// copies its share rate onto every fac row with the same reinsCode and
					// fReinsCode.
					if(fcoShareDto.getReinsMode().substring(0,1).equals("3"))
					{
						Iterator itFac = fcoFacDtoList.iterator();
						while(itFac.hasNext())
						{

							FcoFacDto fcofacdto = (FcoFacDto)itFac.next();

							if(fcofacdto.getReinsCode().equals(fcoShareDto.getReinsCode()) && fcofacdto.getFReinsCode().equals(fcoShareDto.getFReinsCode()))
                                    fcofacdto.setSignedLine(fcoShareDto.getShareRate());
						}

						shareRate += fcoShareDto.getShareRate();

					
						
						if(fcoShareDto.getCurrency().equals(fcoRepolicyDto.getCurrency()))
						{							
							amount += fcoShareDto.getAmount();
							premium += fcoShareDto.getPremium();
						}
						else
						{
							// A foreign-currency row is converted with the first matching total
							// rate. If none matches, the rate left over from earlier steps is
							// used.
							itTot = fcoRetotDtoList.iterator();
							while(itTot.hasNext())
							{
								fcoRetotDto = (FcoRetotDto)itTot.next();
								if(fcoShareDto.getCurrency().equals(fcoRetotDto.getSCurrency()) 
								&& fcoRetotDto.getTCurrency().equals(fcoRepolicyDto.getCurrency()))
								{
									exchRate = fcoRetotDto.getExchRate();
									break;
								}
							}							
							amount += Double.parseDouble(idecimalFormat.format(fcoShareDto.getAmount()*exchRate));
							premium += Double.parseDouble(idecimalFormat.format(fcoShareDto.getPremium()*exchRate));
						}							
					}
				}

				
				it = fcoAbstractDtoList.iterator();
				while(it.hasNext())
				{
					fcoAbstractDto = (FcoAbstractDto)it.next();
					System.out.println("fcoAbstractDto.getReinsMode()"+fcoAbstractDto.getReinsMode());
				// Abstract rows of modes "0" and "2" keep their figures and only contribute to the
				// running totals.
				if(fcoAbstractDto.getReinsMode().equals("0")||fcoAbstractDto.getReinsMode().equals("2"))
					{
						amountAbstract += fcoAbstractDto.getAmount();
						premiumAbstract += fcoAbstractDto.getPremium();
						shareRateAbstract += fcoAbstractDto.getShareRate();
					}

					// Mode "3" rows are overwritten with the converted share totals computed
					// above, and those totals are added as well.
					if(fcoAbstractDto.getReinsMode().equals("3"))
					{
						fcoAbstractDto.setShareRate(shareRate); 
                        fcoAbstractDto.setAmount(amount);
						fcoAbstractDto.setPremium(premium);
						amountAbstract += amount;
						premiumAbstract += premium;
						shareRateAbstract += shareRate;
						System.out.println("shareRate"+shareRate);
                    }
				    System.out.println("shareRateAbstract"+shareRateAbstract);
				}
				// reinsMode "1" takes the remainder of base amount, premium and share
				it = fcoAbstractDtoList.iterator();
				while(it.hasNext())
				{
                    fcoAbstractDto = (FcoAbstractDto)it.next();
					System.out.println("fcoAbstractDto.getReinsMode()"+fcoAbstractDto.getReinsMode());
					if(fcoAbstractDto.getReinsMode().equals("1"))
					{
                          // This pass has to run after the totals loop finishes. For example,
                          // abstract shares of 40 and 35 leave 25 percent here.
                          fcoAbstractDto.setAmount(fcoRepolicyDto.getBaseAmount() - amountAbstract);
						  fcoAbstractDto.setPremium(fcoRepolicyDto.getBasePremium() - premiumAbstract);
                          fcoAbstractDto.setShareRate(100 - shareRateAbstract);
						  System.out.println("--------shareRateAbstract"+fcoAbstractDto.getShareRate());
 		     		}
				}

				// The fac list is written back only on the "Verify" path, because only that path
				// changed its signed lines.
				repolicyDto.setFcoAbstractDtoList(fcoAbstractDtoList);
				repolicyDto.setFcoFacDtoList(fcoFacDtoList);
				}
				RepolicyViewHelper repolicyViewHelper = new RepolicyViewHelper();
				repolicyViewHelper.repolicyDtoToRequest(hsrequest,repolicyDto);
			
				// The same DTO is stored again, so the next request works on these recomputed
				// rows.
				httpsession.setAttribute("repolicyDto",repolicyDto);
			}catch(com.sylarix.sysframework.exceptionlog.UserException usere) {
				// All handlers rethrow unchanged.
				throw usere;
			}catch(java.sql.SQLException sqlE) {
				throw sqlE;
			}catch (Exception e) {
				throw e;
			}
			return am.findForward(forward);
	}
}
