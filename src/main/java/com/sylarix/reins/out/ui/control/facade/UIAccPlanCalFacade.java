/*
 * Recalculates a reinsurance bill that the user has edited and sends the result back to a page
 * named after the bill type. The working bill, an AccAddiDto, lives in the session under
 * accAddiDto. execute first records the bill's current lists in a second DTO and resets selected
 * lists on the session copy. It then fills the copy from the form and recalculates either the
 * items or the plans, depending on modType. The updated bill is stored back in the session, so the
 * next request continues from it.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.out.dto.custom.AccAddiDto;
import com.sylarix.reins.out.ui.control.action.UIAccPlanCalAction;
import com.sylarix.reins.out.ui.control.viewhelper.AccViewHelper;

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

/**
 * <p>Title: 再保系统</p>
 */
public class UIAccPlanCalFacade extends Action{
  public UIAccPlanCalFacade() {
  }

  /**
   * execute
   *
   * @param actionMapping ActionMapping
   * @param actionForm ActionForm
   * @param httpServletRequest HttpServletRequest
   * @param httpServletResponse HttpServletResponse
   * @return ActionForward
   * @throws java.lang.Exception
   */
  public ActionForward execute(ActionMapping actionMapping,
                               ActionForm actionForm,
                               HttpServletRequest httpServletRequest,
                               HttpServletResponse httpServletResponse)
      throws
      Exception {
    String forward = ""; //返回页面

    UIAccPlanCalAction uiAccPlanCalAction = new UIAccPlanCalAction();
    Collection fzItemDtoList = new ArrayList(); //清空项目信息
    Collection fzPlanMainDtoList = new ArrayList(); //清空方案信息
    Collection mergePlanList = new ArrayList(); //清空方案信息
    Iterator itfzplanmain = null;
    HttpSession session = httpServletRequest.getSession();
    AccViewHelper accViewHelper = new AccViewHelper();

    String accType = httpServletRequest.getParameter("accType"); //单据类型
    String accKind = httpServletRequest.getParameter("accKind"); //单据状态
    // accKind must not be null, since its length is read later when the forward name is built.
    System.out.println("accKindaccKind"+accKind);
    String modType = httpServletRequest.getParameter("modType"); //修改方式 item:修改项目,planmain:修改方案

    AccAddiDto accAddiOldDto = new AccAddiDto(); //原结算账户(未修改时)
    AccAddiDto accAddiNewDto = new AccAddiDto(); //新结算账户(修改后)
    try {

      /**
       * 数据结构
       * (1) 债务信息——单据的债务关系：负债为正，债权为负
       * (2) 方案信息——单据的结算账户的结算金额：总方案的结算方式合同间合并、合同内合并、最优化合并为单据类型的结算方式。
       * (3) 项目信息——单据的方案结算金额：每个项目的总项目的结算方式合同间合并、合同内合并、最优化合并为单据类型的结算方式。
       * (4) 精算信息——项目的项目结算金额：项目算法的计算结果
       */
      accAddiNewDto = (AccAddiDto) session.getAttribute("accAddiDto");
      //(1) 准备原账户
      accAddiOldDto.setFzAccDto(accAddiNewDto.getFzAccDto()); //结算账户信息
      // This snapshot has to be taken before the lists are replaced below. Otherwise the old bill
      // would show the cleared lists, and the balance calculation would have nothing to compare
      // against.
      accAddiOldDto.setFzItemDtoList(accAddiNewDto.getFzItemDtoList()); //项目信息
      accAddiOldDto.setFzPlanMainDtoList(accAddiNewDto.getFzPlanMainDtoList()); //方案信息
      accAddiOldDto.setFzPlanDetailDtoList(accAddiNewDto.getFzPlanDetailDtoList()); //方案明细信息
      accAddiOldDto.setMergePlanList(accAddiNewDto.getMergePlanList()); //合并后的方案信息
      accAddiOldDto.setMergePlanDetailList(accAddiNewDto.
                                           getMergePlanDetailList()); //合并后的方案的每个项目信息

      //(2) 准备新账户
      accAddiNewDto.setFzItemDtoList(fzItemDtoList); //清空项目信息(每次计算要清空项目列表)
      // Only types "10" and "00" reset their plan lists: "10" the merged plans, "00" the in-treaty
      // plans. Any other type keeps both.
      if (accType.equals("10")) {
        accAddiNewDto.setMergePlanList(mergePlanList); //清空合并方案信息
      }
      if (accType.equals("00")) {
        accAddiNewDto.setFzPlanMainDtoList(fzPlanMainDtoList); //清空方案信息(合同内方案)
      }
      System.out.println("requestToAcc begin");
      //(3) 把页面修改后的信息赋到新账户
      accViewHelper.requestToAcc(httpServletRequest, accAddiNewDto, accType);
      System.out.println("requestToAcc end");

      //(4) 计算账户
      if (modType.equals("item")) { //修改项目信息
        // The second character of accType selects the algorithm: "0" for the statutory bill, "1"
        // for the treaty bill. For example, "00" and "10" both reach calBalanceForLF.
        if (accType.substring(1, 2).equals("0")) {
          uiAccPlanCalAction.calBalanceForLF(accAddiNewDto, accAddiOldDto,
                                             accType); //法定分保分出账单_手工
        }
        if (accType.substring(1, 2).equals("1")) {
          uiAccPlanCalAction.calBalanceForHT(accAddiNewDto, accAddiOldDto,
                                             accType); //合约分保分出账单_手工
        }
      }

      if (modType.equals("planmain")) { //修改方案信息
        //处理方案明细AND方案主表
        if (accType.equals("10")) {
          // The planmain mode needs accType "10" or "00". For any other type, itfzplanmain stays
          // null when the loop below starts.
          itfzplanmain = accAddiNewDto.getMergePlanList().iterator(); //处理所有合并的方案
        }
        if (accType.equals("00")) {
          itfzplanmain = accAddiNewDto.getFzPlanMainDtoList().iterator(); //处理所有总方案
        }
        while (itfzplanmain.hasNext()) {
          FzPlanMainDto fzPlanMainDto = (FzPlanMainDto) itfzplanmain.next();
          if (accType.equals("10")) {
            // Each plan is recalculated by its serial number against the same new bill, so the
            // results build up in accAddiNewDto.
            uiAccPlanCalAction.calPlanDetailO(fzPlanMainDto.getSerialNo(),
                                              accAddiNewDto); //按最优化合并处理总项目信息
          }
          if (accType.equals("00")) {
            uiAccPlanCalAction.calPlanDetailI(fzPlanMainDto.getSerialNo(),
                                              accAddiNewDto); //按合同内合并处理方案的所有项目
          }
        }
      }

      //(5) 把项目总账和信息赋到页面显示
      accViewHelper.AccToRequest(httpServletRequest, accAddiNewDto);
      // Writing the bill back lets the next edit start from these results. The old DTO is
      // discarded.
      session.setAttribute("accAddiDto", accAddiNewDto);

          if(accKind.length()>0)
          {
	          if(accKind.equals("M"))
	          {
	        	  // A manual bill appends its kind to the forward name. For example, accType "10"
	        	  // with accKind "M" forwards to "10M", while other kinds use "10".
	        	  accType = accType+accKind;
	          }
          }
      System.out.println("acctype555555555555555555"+accType);
     // The forward name is the bill type itself, so the struts mapping must define one forward per
     // type, plus each "M" variant.
     forward = accType;
    }
    catch (Exception e) {
      throw e;
    }

    return actionMapping.findForward(forward);
  }

}
