/*
 * Resolves the exchange rates an exchange-rate page needs, or decides that none are needed,
 * choosing the branch from the "biztype" request parameter. For "cb" it reads each chosen policy's
 * currency totals. For "pg" it reads each chosen endorsement's totals and checks them against the
 * single reinsurance policy found for their notice numbers. For "modacc" it re-rates the account
 * held in the session. Each branch collects ExchResultDto rows through
 * UIPrpDExchAction.getExchRate, writes state to the session and request, and sets the forward name
 * that execute returns.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.custom.AccAddiDto;
import com.sylarix.reins.out.dto.custom.ExchResultDto;
import com.sylarix.reins.out.dto.custom.PolicyDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FcoRetotDto;
import com.sylarix.reins.out.dto.domain.FcoTotDto;
import com.sylarix.reins.out.dto.domain.FpoEndorDto;
import com.sylarix.reins.out.dto.domain.FpoTotDto;
import com.sylarix.reins.out.ui.control.action.UIFcoRepolicyAction;
import com.sylarix.reins.out.ui.control.action.UIFcoRetotAction;
import com.sylarix.reins.out.ui.control.action.UIFpoEndorAction;
import com.sylarix.reins.out.ui.control.action.UIFpoTotAction;
import com.sylarix.reins.out.ui.control.action.UIPolicyAction;
import com.sylarix.reins.out.ui.control.viewhelper.AccViewHelper;
import com.sylarix.reins.out.ui.control.viewhelper.ExchViewHelper;
import com.sylarix.reins.utility.ui.control.action.UIPrpDExchAction;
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

public class UIExchGetFacade extends Action
{

    public ActionForward execute(ActionMapping actionmapping, ActionForm actionform, HttpServletRequest httpservletrequest, HttpServletResponse httpservletresponse)
        throws Exception, UserException
    {
        DecimalFormat idecimalformat = new DecimalFormat("0.00");
        DecimalFormat idecimalformat2 = new DecimalFormat("0.0");
        HttpSession httpsession = httpservletrequest.getSession();
        // "type1" is echoed back onto the request in the "cb" and "pg" branches. In the "cb"
        // branch it chooses between computing rates ("S" or "C") and going straight to "togen"
        // ("M").
        String type = httpservletrequest.getParameter("type1");
        // Both loops below start at index 1, so element 0 of chooseflag is never looked up. The
        // whole array, including element 0, is still stored in the session as "noticeno".
        String chooseflag[] = httpservletrequest.getParameterValues("chooseflag");
        String biztype = httpservletrequest.getParameter("biztype");
        String currency = "";
        String forward = "success";
        double balance = 0.0D;
        String sCurrency = "";
        String conditions = "";
        double exchRate = 0.0D;
        Collection exchResultList = new ArrayList();
        ExchResultDto exchresultdto = null;
        UIPrpDExchAction uiprpdexchaction = new UIPrpDExchAction();
        ExchViewHelper exchviewhelper = new ExchViewHelper();
        try
        {
            // The three biztype checks are independent ifs, not else-ifs. A missing "biztype"
            // parameter throws NullPointerException here, before any branch runs.
            if(biztype.equals("cb"))
            {
                currency = httpservletrequest.getParameter("currency");
                int iFindFlag = 0;
                // These session values are stored before any lookup, so they stay set even if a
                // later lookup throws.
                httpsession.setAttribute("noticeno", chooseflag);
                httpsession.setAttribute("currency", currency);
                PolicyDto policydto = new PolicyDto();
                UIPolicyAction uipolicyaction = new UIPolicyAction();
                if(type.equals("S") || type.equals("C"))
                {
                    // Every total row of every chosen policy adds one ExchResultDto, even when its
                    // source and target currencies are equal. Duplicate currency pairs are
                    // therefore kept as separate rows.
                    for(int j = 1; j < chooseflag.length; j++)
                    {
                        policydto = uipolicyaction.findByPrimaryKey(chooseflag[j]);
                        Collection fcoTotList = policydto.getFcoTotDtoList();
                        for(Iterator ittot = fcoTotList.iterator(); ittot.hasNext(); )
                        {
                            FcoTotDto fcototdto = (FcoTotDto)ittot.next();
                            sCurrency = fcototdto.getSCurrency();
                            exchresultdto = new ExchResultDto();
                            exchresultdto.setSCurrency(sCurrency);
                            exchresultdto.setTCurrency(currency);
                            // The rate is taken as of the policy's start date, from the row's
                            // source currency to the currency chosen on the request.
                            exchRate = uiprpdexchaction.getExchRate(sCurrency, currency, policydto.getFcoPolicyDto().getStartDate());
                            exchresultdto.setExchRate(exchRate);
                            exchResultList.add(exchresultdto);
                            // A single row in a foreign currency is enough to send the user to the
                            // exchange page. If every row is already in the target currency, the
                            // flow skips to generation.
                            if(!sCurrency.equals(currency))
                                iFindFlag = 1;
                        }

                    }

                    if(iFindFlag == 1)
                        forward = "toexch";
                    else
                        forward = "togen";
                }
                // For type "M" no policies are read, so exchResultList stays empty when it is put
                // on the request below.
                if(type.equals("M"))
                    forward = "togen";
                httpservletrequest.setAttribute("type1", type);
                exchviewhelper.exchResultDtoToRequest(httpservletrequest, exchResultList);
            }
            if(biztype.equals("pg"))
            {
                Collection fpoTotDtoList = new ArrayList();
                Collection fpoTotDtoListTmp = new ArrayList();
                Collection fcoRepolicyDtoList = new ArrayList();
                Collection fcoRetotDtoList = new ArrayList();
                FpoEndorDto fpoendordto = null;
                UIFpoEndorAction uifpoendoraction = new UIFpoEndorAction();
                UIFcoRetotAction uifcoretotaction = new UIFcoRetotAction();
                UIFpoTotAction uifpototaction = new UIFpoTotAction();
                UIFcoRepolicyAction uifcorepolicyaction = new UIFcoRepolicyAction();
                boolean findFlag = false;
                boolean genFlag = false;
                // The array is sized to chooseflag, but only slots 1 and up are filled, so slot 0
                // reaches getInfoByNoticeNos as null.
                String noticeNo[] = new String[chooseflag.length];
                httpsession.setAttribute("noticeno", chooseflag);
                for(int k = 1; k < chooseflag.length; k++)
                {
                    fpoendordto = uifpoendoraction.findByPrimaryKey(chooseflag[k]);
                    noticeNo[k] = fpoendordto.getNoticeNo();
                    // Single quotes in the key are doubled before the key is put into the
                    // condition text. For example, A'1 becomes A''1.
                    conditions = " endorNo = '" + chooseflag[k].replace("'", "''") + "'";
                    fpoTotDtoListTmp = uifpototaction.findByConditions(conditions);
                    // Each endorsement's result collection is added as one element, which builds a
                    // list of lists. The loop at the generation step casts each element back to
                    // ArrayList.
                    fpoTotDtoList.add(fpoTotDtoListTmp);
                }

                // The selected notices must all belong to one reinsurance policy. More than one
                // match aborts with code -5008.
                fcoRepolicyDtoList = uifcorepolicyaction.getInfoByNoticeNos(noticeNo);
                if(fcoRepolicyDtoList.size() > 1)
                {
                    genFlag = true;
                    throw new UserException(-98, -5008, getClass().getName());
                }
		Iterator itrepolicy = fcoRepolicyDtoList.iterator();
                do
                {
                    if(!itrepolicy.hasNext())
                        break;
                    FcoRepolicyDto fcorepolicydto = (FcoRepolicyDto)itrepolicy.next();
                    // The sixth character of the flag (index 5) must be "1", or the request fails
                    // with code -5007. A flag shorter than six characters throws
                    // StringIndexOutOfBoundsException instead.
                    if(!fcorepolicydto.getFlag().substring(5, 6).equals("1"))
                    {
                        genFlag = true;
                        throw new UserException(-98, -5007, getClass().getName());
                    }
                    httpsession.setAttribute("fcoRepolicyDto", fcorepolicydto);
                    conditions = " repolicyno = '" + fcorepolicydto.getRepolicyNo() + "'";
                    fcoRetotDtoList = uifcoretotaction.findByConditions(conditions);
                    // The target currency for the "pg" rates comes from the reinsurance policy. If
                    // no policy row was found, the currency stays the empty string and
                    // fcoRetotDtoList stays empty.
                    currency = fcorepolicydto.getCurrency();
                } while(true);
                if(!genFlag)
                {
                    // This is the default when every endorsement total already has a converted
                    // counterpart. It becomes "toexch" as soon as one does not.
                    forward = "togenendor";
                    Iterator itptottmp = fpoTotDtoList.iterator();
                    do
                    {
                        if(!itptottmp.hasNext())
                            break;
                        fpoTotDtoListTmp = (ArrayList)itptottmp.next();
                        Iterator itptot = fpoTotDtoListTmp.iterator();
                        FpoTotDto fpototdto = null;
                        FcoRetotDto fcoretotdto = null;
                        while(itptot.hasNext()) 
                        {
                            findFlag = false;
                            fpototdto = (FpoTotDto)itptot.next();
                            for(Iterator itretot = fcoRetotDtoList.iterator(); itretot.hasNext();)
                            {
                                fcoretotdto = (FcoRetotDto)itretot.next();
                                // A total counts as already converted only when a reinsurance
                                // total has both the same source currency and the same notice
                                // number.
                                if(!fpototdto.getSCurrency().equals(fcoretotdto.getSCurrency()) || !fpototdto.getNoticeNo().equals(fcoretotdto.getNoticeNo()))
                                    continue;
                                findFlag = true;
                                break;
                            }

                            if(!findFlag)
                            {
                                exchresultdto = new ExchResultDto();
                                exchresultdto.setSCurrency(fpototdto.getSCurrency());
                                exchresultdto.setTCurrency(currency);
                                sCurrency = fpototdto.getSCurrency();
                                // The start date comes from the endorsement loaded last in the
                                // lookup loop, so every missing rate here uses that one date.
                                exchRate = uiprpdexchaction.getExchRate(sCurrency, currency, fpoendordto.getStartDate());
                                exchresultdto.setExchRate(exchRate);
                                exchResultList.add(exchresultdto);
                                forward = "toexch";
                            }
                        }

                    } while(true);
                    httpservletrequest.setAttribute("type1", type);
                    exchviewhelper.exchResultDtoToRequest(httpservletrequest, exchResultList);
                } else
                {
                    // Routes to the failure page with a fixed message stored under "content".
                    forward = "checkfail";
                    httpservletrequest.setAttribute("content", "\u6279\u5355\u6240\u6279\u5206\u4FDD\u901A\u77E5\u53F7\u4E0D\u540C\u5C5E\u4E8E\u4E00\u5F20\u5206\u4FDD\u5355,\u8BF7\u91CD\u65B0\u9009\u62E9");
                }
            }
            if(biztype.equals("modacc"))
            {
                AccViewHelper accviewhelper = new AccViewHelper();
                // This branch depends on an AccAddiDto already stored in the session under
                // "accAddiDto". Without it, the calls below throw NullPointerException.
                AccAddiDto accadditdto = (AccAddiDto)httpsession.getAttribute("accAddiDto");
                sCurrency = httpservletrequest.getParameter("fzAccCurrency1");
                currency = httpservletrequest.getParameter("fzAccCurrency");
                System.out.println("currency" + currency);
                // Converts from "fzAccCurrency1" to "fzAccCurrency" as of the account date. The
                // rate and the new currency are then written onto the session's account object
                // itself.
                exchRate = uiprpdexchaction.getExchRate(sCurrency, currency, accadditdto.getFzAccDto().getAccDate());
                accadditdto.getFzAccDto().setExchRate1(exchRate);
                accadditdto.getFzAccDto().setCurrency(currency);
                accviewhelper.AccToRequest(httpservletrequest, accadditdto);
                // The forward name is the account type, with "M" appended when the account kind is
                // "M". For example, type "A" with kind "M" forwards to "AM".
                forward = accadditdto.getFzAccDto().getAccType();
                if(accadditdto.getFzAccDto().getAccKind().equals("M"))
                    forward += "M";
            }
        }
        catch(UserException usee)
        {
            // All three handlers rethrow the exception unchanged, so failures reach the Struts
            // exception handling as they were thrown.
            throw usee;
        }
        catch(SQLException sqlexception)
        {
            throw sqlexception;
        }
        catch(Exception e)
        {
            throw e;
        }
        // If no branch matched biztype, the forward is still the initial "success".
        return actionmapping.findForward(forward);
    }
}
