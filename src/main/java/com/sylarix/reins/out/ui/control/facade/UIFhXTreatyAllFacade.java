/*
 * Dispatches a Struts request for ceded treaties, their layers, their bills and shared plans,
 * based on the actionType parameter. Each matching branch calls one or two methods on a fresh
 * UIFhXTreatyAllAction, which reads the request and fills it with data. The branch then picks a
 * logical forward name, which Struts resolves to a page through the mapping. The one exception is
 * the "checked" action, which looks up a reinsurer's location and writes a short flag straight
 * into the response instead of forwarding.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.ui.control.action.UIFhXTreatyAllAction;
import com.sylarix.reins.utility.dto.domain.PrpDReinsDto;
import com.sylarix.reins.utility.ui.control.action.UIPrpDReinsAction;

import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 分出合约、层、账单及共享方案的请求分发
 */
public class UIFhXTreatyAllFacade extends Action {

    /**
     * Returns the forward whose name was chosen by the branch matching actionType, or null after
     * "checked" has written its own response body. Every handler call runs before the forward is
     * resolved, so an exception from the action propagates out of execute and no forward is
     * returned.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response) throws Exception {
        String actionType = request.getParameter("actionType");
        // Copies the action type into a request attribute so the target page can tell which
        // operation produced it, for example insert versus update on the shared FhXLayer page.
        request.setAttribute("actionType", actionType);
        // The forward defaults to the action type itself, so a value that matches no branch below,
        // or an unmatched accType under beforeInputXAcc, looks up a forward with that same name.
        String forward = actionType;
        // A new action object is built for every request, including "checked" and requests with no
        // actionType, so no state carries over between requests.
        UIFhXTreatyAllAction uifhXTreatyAllAction = new UIFhXTreatyAllAction();
        // The branches below are separate if statements rather than else-if, but each compares
        // against a distinct literal, so at most one branch runs. The only exception is the
        // combined accShareQuery/accShareShow test, which is a single branch.
        if (actionType != null) {
            /**
             * 分出合约登记信息
             */
            if (actionType.equals("prepareInsert")) {
                uifhXTreatyAllAction.prepareInsert(request, response);
                forward = "FhXTreaty";
            }
            if (actionType.equals("saveFhXTreaty")) {
                uifhXTreatyAllAction.saveFhXTreaty(request, response);
                forward = "FhXTreaty";
            }
            /**
             * 分出层登记信息
             */
            if (actionType.equals("prepareXLayerInsert")) {
                uifhXTreatyAllAction.prepareXLayerInsert(request, response);
                forward = "FhXLayer";
            }
            if (actionType.equals("saveFhXLayer")) {
                forward = "FhXLayer";
                // A flag of "0" from saveFhXLayer switches to the success page; any other value,
                // including null, keeps the layer entry page so the user stays on the form.
                String flag = uifhXTreatyAllAction.saveFhXLayer(request, response, actionType);
                if ("0".equals(flag)) {
                    forward = "success";
                }
            }
            /**
             * 分出层复制信息
             */
            if (actionType.equals("saveCopyFhXLayer")) {
                forward = "FhXLayer";
                // The copy path reuses saveFhXLayer, and the only difference is the action type
                // passed in. Its result is handled exactly as in saveFhXLayer: "0" goes to
                // success, anything else stays on FhXLayer.
                String flag = uifhXTreatyAllAction.saveFhXLayer(request, response, actionType);
                if ("0".equals(flag)) {
                    forward = "success";
                }
            }
            /**
             * 分出合约和层的显示列表
             */
            if (actionType.equals("viewList")) {
                uifhXTreatyAllAction.prepareViewList(request, response);
                forward = "viewList";
            }
            if (actionType.equals("viewListPlan")) {
                // viewListPlan loads the same list data and opens the same page as viewList.
                uifhXTreatyAllAction.prepareViewList(request, response);

                forward = "viewList";
            }
            /**
             * 删除分出合约信息
             */
            if (actionType.equals("deleteFhXTreaty")) {
                uifhXTreatyAllAction.deleteFhXTreaty(request, response);
                forward = "success";
            }
            /**
             * 结算分出合约信息
             */
            if (actionType.equals("settleFhXTreaty")) {
                uifhXTreatyAllAction.settleFhXTreaty(request, response);
                forward = "success";
            }

            /**
             * 续转分出合约信息
             */
            if (actionType.equals("renewalFhXTreaty")) {
                uifhXTreatyAllAction.renewalFhXTreaty(request, response);
                forward = "success";
            }

            /**
             * 查看分出合约信息
             */
            if (actionType.equals("viewFhXTreaty")) {
                uifhXTreatyAllAction.viewFhXTreaty(request, response);
                forward = "ViewFhXTreaty";
            }
            /**
             * 查看分出层信息
             */
            if (actionType.equals("viewFhXLayer")) {
                // If viewFhXLayer returns "0", the user is sent to the success page instead of the
                // layer detail page.
                String flag = uifhXTreatyAllAction.viewFhXLayer(request, response, actionType);
                forward = "ViewFhXLayer";
                if ("0".equals(flag)) {
                    forward = "success";
                }
            }
            /**
             * 更改分出合约信息的初始化
             */
            if (actionType.equals("updateFhXTreaty")) {
                uifhXTreatyAllAction.viewFhXTreaty(request, response);
                forward = "ViewFhXTreaty";
            }
            /**
             * 更改和保存分出合约信息
             */
            if (actionType.equals("updateSaveFhXTreaty")) {
                uifhXTreatyAllAction.saveFhXTreaty(request, response);
                forward = "ViewFhXTreaty";
            }
            /**
             * 更改分出层信息的初始化
             */
            if (actionType.equals("updateFhXLayer")) {
                // This is the reverse of viewFhXLayer's mapping. A "0" flag opens the editable
                // FhXLayer form, while any other flag shows the read-only ViewFhXLayer page.
                String flag = uifhXTreatyAllAction.viewFhXLayer(request, response, actionType);
                forward = "ViewFhXLayer";
                if ("0".equals(flag)) {
                    forward = "FhXLayer";
                }
            }
            /**
             * 更改和保存分出层信息
             */
            if (actionType.equals("updateSaveFhXLayer")) {
                forward = "ViewFhXLayer";
                // The flag returned by saveFhXLayer is replaced by the result of viewFhXLayer on
                // the next line. The choice between ViewFhXLayer and success therefore depends
                // only on the view call, which runs after the save.
                String flag = uifhXTreatyAllAction.saveFhXLayer(request, response, actionType);
                flag = uifhXTreatyAllAction.viewFhXLayer(request, response, actionType);
                if ("0".equals(flag)) {
                    forward = "success";
                }
            }
            /**
             * 删除分出层信息
             */
            if (actionType.equals("deleteFhXLayer")) {
                forward = "ViewFhXLayer";
                // The forward becomes success whenever deleteFhXLayer returns normally, so the
                // earlier ViewFhXLayer value only remains if the call throws, and in that case
                // execute exits anyway.
                uifhXTreatyAllAction.deleteFhXLayer(request, response);
                forward = "success";
            }
            /**
             * 增加分出层信息的初始化
             */
            if (actionType.equals("addFhXLayer")) {
                uifhXTreatyAllAction.addFhXLayer(request, response);
                forward = "FhXLayer";
            }
            /**
             * 分出分保账单登记信息入口
             */
            if (actionType.equals("beforeInputXAcc")) {
                // accType picks the bill entry screen. "1" lists treaties for a treaty bill, while
                // "2" or "3" both use the list built by prepareXAccViewList. Any other value,
                // including a missing one, leaves the forward as "beforeInputXAcc".
                String accType = request.getParameter("accType");
                request.setAttribute("accType", accType);
                /**
                 * 合约账单登记信息
                 */
                if ("1".equals(accType)) {
                    uifhXTreatyAllAction.prepareViewList(request, response);
                    forward = "FhXAccViewList";
                }
                /**
                 * 临分账单登记信息
                 */
                else if("2".equals(accType) || "3".equals(accType)){
                    uifhXTreatyAllAction.prepareXAccViewList(request, response);
                    forward = "FhXAccInput";
                }
            }
            /**
             * 分出账单登记信息
             */
            if (actionType.equals("insertXAcc")) {
                uifhXTreatyAllAction.insertXAcc(request, response);
                forward = "success";
            }
            /**
             * 分出账单保存信息
             */
            if (actionType.equals("saveXAcc")) {
                uifhXTreatyAllAction.saveXAcc(request, response);
                forward = "success";
            }
            /**
             * 分出账单查看列表
             */
            if (actionType.equals("viewXAccList")) {
                uifhXTreatyAllAction.viewXAccList(request, response);
                forward = "ViewXAccList";
            }
            /**
             * 分出账单查看列表的初始化
             */
            if (actionType.equals("viewXAccListIni")) {
                uifhXTreatyAllAction.viewXAccListIni(request, response);
                forward = "ViewXAccList";
            }
            /**
             * 账单具体查看
             */
            if (actionType.equals("viewAcc")) {
                uifhXTreatyAllAction.beforeUpdateXAcc(request, response);
                forward = "viewXAcc";
                // viewType is read from request attributes after beforeUpdateXAcc has run, so
                // whatever is stored there by then decides the page. "old" maps to oldView,
                // "oldXAcc" maps to OldViewXAcc, and anything else keeps viewXAcc.
                String viewType = (String) request.getAttribute("viewType");
                if ("old".equals(viewType)) {
                    forward = "oldView";
                } else if ("oldXAcc".equals(viewType)) {
                    forward = "OldViewXAcc";
                }
            }
            /**
             * 修改帐单的初始化
             */
            if (actionType.equals("beforeUpdateXAcc")) {
                uifhXTreatyAllAction.beforeUpdateXAcc(request, response);
                forward = "beforeUpdateXAcc";
                // This uses the same attribute check as viewAcc, but only "oldXAcc" changes the
                // page here. A value of "old" still opens beforeUpdateXAcc.
                String viewType = (String) request.getAttribute("viewType");
                if ("oldXAcc".equals(viewType)) {
                    forward = "oldUpdateXAcc";
                }
            }
            /**
             * 修改帐单
             */
            if (actionType.equals("updateXAcc")) {
                uifhXTreatyAllAction.updateXAcc(request, response);
                forward = "success";
            }
            /**
             * 结算帐单
             */
            if (actionType.equals("settleAcc")) {
                uifhXTreatyAllAction.settleAcc(request, response);
                forward = "success";
            }
            /**
             * 删除帐单
             */
            if (actionType.equals("deleteAcc")) {
                uifhXTreatyAllAction.deleteAcc(request, response);
                forward = "success";
            }
            /**
             * 打印帐单
             */
            if (actionType.equals("printAcc")) {
                uifhXTreatyAllAction.printAcc(request, response);
                // dataFlag is read as a request attribute after printAcc has run. Only the exact
                // string "1" selects printXAcc, and null or any other value selects printXAccOld.
                String dataFlag = (String) request.getAttribute("dataFlag");
                if ("1".equals(dataFlag)) {
                    forward = "printXAcc";
                } else {
                    forward = "printXAccOld";
                }
            }

            /**
             * 分保账单批量录入
             */
            if (actionType.equals("uploadExcel")) {
                uifhXTreatyAllAction.uploadExcel(request, response);
                forward = "uploadExcel";
            }
            /**
             * 分出合约账单统计列表页面
             */
            if (actionType.equals("accShareQuery") || actionType.equals("accShareShow")) {
                // Both the query action and the show action load the general list and open the
                // same statistics page.
                uifhXTreatyAllAction.prepareViewList(request, response);
                forward = "accShareQuery";
            }
            /**
             * 分出合约账单统计
             */
            if (actionType.equals("accShare")) {
                uifhXTreatyAllAction.accShareYGList(request, response);
                forward = "success";
            }
            /**
             * 分出合约账单统计明细信息查询
             */
            if (actionType.equals("accShareShowDetail")) {
                uifhXTreatyAllAction.accShareShowDetail(request, response);
                forward = "accShareShowDetail";
            }
            /**
             * 分出合约账单统计明细信息查询
             */
            if (actionType.equals("accShareShowDetail1")) {
                // This calls the same detail query as accShareShowDetail and differs only in the
                // target page.
                uifhXTreatyAllAction.accShareShowDetail(request, response);
                forward = "accShareShowDetail1";
            }
            if (actionType.equals("accShareSettle")) {
                uifhXTreatyAllAction.accShareSettle(request, response);
                forward = "success";
            }
            /*共享方案帐单信息*/
            if (actionType.equals("viewListG")) {
                uifhXTreatyAllAction.prepareViewList(request, response);
                forward = "viewListG";
            }
            if (actionType.equals("autoXAccG")) {
                uifhXTreatyAllAction.autoXAccG(request, response);
                forward = "autoXAccG";
            }
            if (actionType.equals("autoXAccGShare")) {
                uifhXTreatyAllAction.autoXAccGShare(request, response);
                forward = "autoXAccGShareList";
            }
            /**
             * 分出合约共享方案数据维护
             **/
            //增加分出合约共享方案
            if (actionType.equals("addFhXPlan")) {
                uifhXTreatyAllAction.addFhXPlan(request, response);
                forward = "XPlanEdit";
            }
            //修改分出合约共享方案
            if (actionType.equals("updateFhXPlanBefore")) {
                // The update-before and view actions for a shared plan both load the plan through
                // prepareXPlanList and open XPlanEdit. Any difference between editing and viewing
                // can only come from the actionType attribute set earlier.
                uifhXTreatyAllAction.prepareXPlanList(request, response);
                forward = "XPlanEdit";
            }
            //查看分出合约共享方案
            if (actionType.equals("viewFhXPlan")) {
                uifhXTreatyAllAction.prepareXPlanList(request, response);
                forward = "XPlanEdit";
            }
            //删除分出合约共享方案
            if (actionType.equals("deleteFhXPlan")) {
                uifhXTreatyAllAction.deleteFhXPlan(request, response);
                forward = "success";
            }
            //保存分出合约共享方案
            if (actionType.equals("saveFhXPlan")) {
                uifhXTreatyAllAction.saveFhXPlan(request, response);
                forward = "success";
            }
            //修改保存分出合约共享方案
            if (actionType.equals("updateFhXPlan")) {
                uifhXTreatyAllAction.updateFhXPlan(request, response);
                forward = "success";
            }
        }
        /*
         * 根据再保人所在地返回境内外标志
         */
        if ("checked".equals(actionType)) {
            String reinsCode = request.getParameter("reinsCode");
            String withholdFlag = "";
            // withholdFlag stays empty when reinsCode is missing or blank, when no reinsurer
            // record is found, or when the location flag is neither "D" nor "F".
            if (null != reinsCode && !"".equals(reinsCode)) {
                PrpDReinsDto prpDReinsDto = new UIPrpDReinsAction().findByPrimaryKey(reinsCode);
                if (null != prpDReinsDto) {
                    if ("D".equals(prpDReinsDto.getLocationFlag())) {
                        withholdFlag = "0";//国内单位
                    } else if ("F".equals(prpDReinsDto.getLocationFlag())) {
                        withholdFlag = "1";//国外单位
                    }
                }

            }
            // The flag is written as the whole response body, and returning null tells Struts not
            // to forward to any page, so the caller receives just "0", "1" or an empty string.
            response.setContentType("text/html; charset=utf-8");
            PrintWriter pw = response.getWriter();
            pw.print(withholdFlag);
            return null;
        }
        // Every forwarded request prints its chosen forward name to standard error.
        System.err.println(forward);
        // The chosen name must match a forward configured for this mapping. With a null actionType
        // no branch runs, so forward is null here.
        return mapping.findForward(forward);
    }
}
