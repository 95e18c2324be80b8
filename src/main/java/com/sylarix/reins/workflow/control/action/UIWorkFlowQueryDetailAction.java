/*
 * Struts action for one workflow's detail page. It loads the flow's main record, its path records
 * and its log nodes, labels each node with its status name from the ReinsWorkFlowStatus code
 * table, and lays the nodes out as a tree for drawing. createNodeTree walks the path records out
 * from node 1 and gives each log a layer plus the start and end node numbers of the path that
 * reaches it. orderFlowList then removes repeated edges, groups the nodes by layer, numbers their
 * positions within each layer and formats how long each node stayed. The ordered list, the main
 * record, the paths and the status codes go to the view as request attributes.
 */
package com.sylarix.reins.workflow.control.action;

import com.sylarix.claim.bl.facade.BLSwfPathLogFacade;
import com.sylarix.claim.dto.domain.SwfPathLogDto;
import com.sylarix.platform.bl.facade.BLPrpDcodeFacade;
import com.sylarix.platform.dto.domain.PrpDcodeDto;
import com.sylarix.reins.workflow.bl.facade.BLSwfFlowMainReinsFacade;
import com.sylarix.reins.workflow.bl.facade.BLSwfLogReinsFacade;
import com.sylarix.reins.workflow.dto.domain.SwfFlowMainReinsDto;
import com.sylarix.reins.workflow.dto.domain.SwfLogReinsDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIWorkFlowQueryDetailAction extends Action {
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		String forward = "success";

		// flowid is used raw for the primary-key lookup, and with its quotes doubled inside the
		// two condition strings.
		String flowId = request.getParameter("flowid");
		// 拼入SQL条件时转义单引号
		String safeFlowId = flowId == null ? null : flowId.replace("'", "''");
		
		BLSwfFlowMainReinsFacade blSwfFlowMainReinsFacade = new BLSwfFlowMainReinsFacade();
		BLSwfPathLogFacade blSwfPathLogFacade = new BLSwfPathLogFacade();
		//查询工作流信息
		SwfFlowMainReinsDto swfFlowMain = blSwfFlowMainReinsFacade.findByPrimaryKey(flowId);
		//查询流程路径
		List<SwfPathLogDto> swfPathLogList = (ArrayList)blSwfPathLogFacade.findByConditions(" flowID='"+safeFlowId+"'");
		//查询流程状态的描述
		BLPrpDcodeFacade blPrpDcodeFacade = new BLPrpDcodeFacade();
		// The status code rows feed the name map below and are also handed to the view unchanged.
		List<PrpDcodeDto> flowStatus = (ArrayList)blPrpDcodeFacade.findByConditions("codeType='ReinsWorkFlowStatus'");
		//组成状态名称Map
		Map<String,String> flowStatusNameMap = new HashMap<String,String>();
		for(PrpDcodeDto dto : flowStatus){
			// Each code value maps to its Chinese name; if a code appears twice, the name read
			// last is kept.
			flowStatusNameMap.put(dto.getCodeCode(), dto.getCodeCName());
		}
		//查询流程实例
		String conditon = " flowID='"+safeFlowId+"'";
		BLSwfLogReinsFacade blSwfLogReinsFacade = new BLSwfLogReinsFacade();
		// The same flow condition is passed for both condition arguments.
		PageRecord pageRecord = blSwfLogReinsFacade.findAllStatusByConditions(conditon, conditon, 0, 0);
		List<SwfLogReinsDto> swfLogList = (List)pageRecord.getResult();
		for(SwfLogReinsDto dto:swfLogList){
			// A node whose status has no entry in the code table gets a null name.
			dto.setNodeStatusName(flowStatusNameMap.get(dto.getNodeStatus()));
		}
        //进行了级别计算和排序的节点树列表
        //树的结构：能遍历所有的节点，将同一层级的节点放到一起，画在同一行中
		List<SwfLogReinsDto> swfLogTreeList;
        //第一层起始节点
        int treeLayerDeep = 0;
        int treeStartNodeNo = 1;          
        //得到被更新后的swfTree的列表
        swfLogTreeList = new ArrayList<SwfLogReinsDto>();
        // The log whose node number is 1 becomes the root, with layer 1, start 0 and end 1. If no
        // such log exists, the depth stays 0, so the first children end up on layer 1.
        for(SwfLogReinsDto dto:swfLogList){
        	if (dto.getNodeNo() == 1) {
                treeLayerDeep = 1;
                dto.setTreeLayer(treeLayerDeep);
                dto.setStartNodeNo(0);
                dto.setEndNodeNo(1);
                break;
        	}
        }
        
        //根据查询出的路径，给节点加上层级和起始节点，结束节点的属性
        createNodeTree(swfLogTreeList, swfLogList, swfPathLogList,
                         treeStartNodeNo, treeLayerDeep);
        //将第一条日志加上
        swfLogTreeList.add(swfLogList.get(0));
        
        //进行调整，计算节点位置和停留时间
        List<SwfLogReinsDto> treeList = new ArrayList<SwfLogReinsDto>();
        treeList = orderFlowList(swfLogTreeList);
        
        request.setAttribute("swfFlowMain", swfFlowMain);
        request.setAttribute("treeList", treeList);
        request.setAttribute("swfPathLogList", swfPathLogList);
        request.setAttribute("flowStatus", flowStatus);
		// 导向查询页面
		return mapping.findForward(forward);
	}

    //以下是对树形进行处理，显示出来合理一点
    private List<SwfLogReinsDto> orderFlowList(List<SwfLogReinsDto> sourceList){
        // Works in three passes over sourceList. The first drops entries that repeat an earlier
        // entry's start node, end node and layer, keeping the first. The second collects the
        // survivors layer by layer from 1 upward. The third gives each entry its layer's node
        // count and a position within the layer. A last loop formats each node's stay from flow-in
        // time to submit time.
        List<SwfLogReinsDto> sameLayerList = new ArrayList<SwfLogReinsDto>();
        List<SwfLogReinsDto> noSameNodeList = new ArrayList<SwfLogReinsDto>();
        List<SwfLogReinsDto> orderList = new ArrayList<SwfLogReinsDto>();
        SwfLogReinsDto swfLogSource;
        SwfLogReinsDto swfLogDiff;
        SwfLogReinsDto swfLogList;
        SwfLogReinsDto swfLogOrder;
        SwfLogReinsDto swfLogListStopTime;

        //相同节点的起始节点号
        int startNodeNo = 0;
        int endNodeNo = 0;
        //层级编号表示，表示节点在树中的深度
        int treeLayerDeep = 0;
        //同一层级的节点的排版计算
        int countLayerSameNode = 0;

        //将相同层次的节点中相同提交节点和相同起始节点的条件去掉，得出一个不同节点排序链表
        for (int i = 0; i < sourceList.size(); i++) {
        //得到当前节点为排序节点
            swfLogSource = sourceList.get(i);

            //得到当前的源的起始节点数和提交节点数，层级深度
            startNodeNo = swfLogSource.getStartNodeNo();
            endNodeNo = swfLogSource.getEndNodeNo();
            treeLayerDeep = swfLogSource.getTreeLayer();
            //查找同层排序链表中是否有相同的起始和提交节点信息
            for (int k = 0; k < noSameNodeList.size(); k ++) {
                swfLogDiff = noSameNodeList.get(k);
                if (swfLogDiff.getStartNodeNo() == startNodeNo &&
                    swfLogDiff.getEndNodeNo() == endNodeNo &&
                    swfLogDiff.getTreeLayer() == treeLayerDeep) {
                    // countLayerSameNode is only a found flag here; it is reset to 0 after each
                    // source entry.
                    countLayerSameNode = 1;
                    break;
                }
            }
            if (countLayerSameNode == 0) {
                noSameNodeList.add(swfLogSource);
            }
            countLayerSameNode = 0;
        }

        //按层级顺序得出节点排序链表
        for (int k = 0; k < noSameNodeList.size(); k++) {
            for (int i = 0; i < noSameNodeList.size(); i++) {
                swfLogList = noSameNodeList.get(i);
                if (swfLogList.getTreeLayer() == k + 1) {
                    sameLayerList.add(swfLogList);
                }
            }
        }

        int nodeCount = 0;
        //节点在同一层级中的位置
        int nodePosOrder = 0;
        //上一个节点的层级
        int oldLayer = 0;
        //当前节点的层级
        int currLayer = 0;
        for (int k = 0; k < sameLayerList.size(); k++) {
            swfLogOrder = sameLayerList.get(k);
            // The first entry is compared against layer 1, so a layer-1 entry takes the same-layer
            // branch, where a counter of zero becomes 1.
            if (k == 0) {
                oldLayer = 1;
            }
            else {
                oldLayer = currLayer;
            }
            currLayer = swfLogOrder.getTreeLayer();
            for (int i = 0; i < sameLayerList.size(); i++) {
                swfLogList = sameLayerList.get(i);
                if (swfLogList.getTreeLayer() == currLayer) {
                    nodeCount++;
                }
            }
            currLayer = swfLogOrder.getTreeLayer();
            //得到同一层级上的相同节点数
            swfLogOrder.setCountNode(nodeCount);
            if (oldLayer == currLayer) {
                if (nodePosOrder > 0) {
                    nodePosOrder--;
                }
                else {
                    nodePosOrder = 1;
                }
                swfLogOrder.setNodePosLayer(nodePosOrder);
            }
            else {
              // Example: a layer of three nodes entered from another layer gets positions 1, 3 and
              // 2 in list order. The first node sets the counter to count + 1 = 4, and each
              // following node lowers it by one before use.
              nodePosOrder = 1;
              swfLogOrder.setNodePosLayer(nodePosOrder);
              nodePosOrder = nodeCount + 1;
            }
            orderList.add(swfLogOrder);
            nodeCount = 0;
        }


        //处理时间问题
        int size = orderList.size();
        DateTime beginTime = null;
        DateTime endTime = null;
        String flowInTime = "";
        String submitTime = "";
        int stopTime = 0;
        boolean isDate = false;
        //判断日期是否有效
        boolean isDateInput = false;
        StringBuffer stopTimeDesc = null;
        for (int i = 0; i < size; i++) {
            swfLogListStopTime = orderList.get(i);
            //得到流入时间与提交时间
            flowInTime = swfLogListStopTime.getFlowInTime();
            submitTime = swfLogListStopTime.getSubmitTime();
            // Missing times, including the literal text "null", leave the node's stop time and
            // description unset.
            if (flowInTime == null || flowInTime.equals("null") || flowInTime.equals("") ||
                submitTime == null || submitTime.equals("null") || submitTime.equals("")) {
                //直接进行下一个节点
                stopTime = 0;
                continue;
            }
            //判断是否为时间类型
            isDate = isDateTime(flowInTime);
            if (isDate) {
                if (flowInTime.length() < 11) {
                    beginTime = new DateTime(flowInTime,13);
                }
                else {
                    beginTime = new DateTime(flowInTime,16);
                }
                isDateInput = true;
            }
            else {
                isDateInput = false;

            }

            isDate = isDateTime(submitTime);

            if (isDate) {
                if (submitTime.length() < 11) {
                    endTime = new DateTime(submitTime,13);
                }
                else {
                    endTime = new DateTime(submitTime,16);
                }
                isDateInput = true;
            }
            else {
                isDateInput = false;
            }



            if (isDateInput) {
                // The stay in milliseconds is stored raw, then split into days, hours, minutes and
                // seconds by integer division and remainder. Example: 90061000 ms gives 1 day with
                // 3661000 left, then 1 hour with 61000 left, then 1 minute with 1000 left, then 1
                // second, shown as 1天1小时1分钟1秒.
                long diffTime = endTime.getTime() - beginTime.getTime();
                swfLogListStopTime.setStopTime(diffTime);
                long dayToMiins = 86400000;
                long hourToMiins = 3600000;
                long minuteToMiins = 60000;
                int secondToMiins = 1000;
                long dayCount = 0;
                long hourCount = 0;
                long minuteCount = 0;
                int secondCount = 0;
                dayCount = diffTime / dayToMiins;
                long remainNum = diffTime % dayToMiins;
                // A zero remainder leaves the smaller units at 0; a negative difference also
                // leaves them at 0, and only dayCount can turn negative.
                if (remainNum > 0) {
                    hourCount = remainNum / hourToMiins;
                    remainNum = remainNum %hourToMiins;
                    if (remainNum > 0) {
                        minuteCount = remainNum / minuteToMiins;
                        remainNum = remainNum % minuteToMiins;
                        if (remainNum > 0) {
                            // The (int) cast applies to remainNum before the division; remainNum
                            // is under 60000 here, so the cast keeps its value.
                            secondCount = (int)remainNum / secondToMiins;
                        }
                        else {
                            secondCount = 0;
                        }
                    }
                    else {
                        minuteCount = 0;
                    }
                }
                else {
                    hourCount = 0;
                }

                stopTimeDesc = new StringBuffer();
                stopTimeDesc = stopTimeDesc.append(dayCount + "天" + hourCount + "小时" + minuteCount + "分钟" + secondCount + "秒");
            }
            else {
                stopTimeDesc = new StringBuffer();
                stopTimeDesc = stopTimeDesc.append("日期格式不正确");
            }
            swfLogListStopTime.setStopTimeDesc(stopTimeDesc.toString());
        }

        return orderList;
    }

    /**
     * Both length branches give true, so the result is false only when the check throws, as it
     * does for null.
     */
    private boolean isDateTime(String sourceDateTime) {
        boolean isDate = false;
        try {
            if (sourceDateTime.length() < 11) {
                isDate = true;
            }
            else {
                isDate = true;
            }
        }catch (Exception ex) {
            System.out.println("不是日期：" + sourceDateTime);
            isDate = false;
        }

        return isDate;
    }

    /**
     * Depth-first walk of the path records. Each path that starts at treeStartNodeNo leads to the
     * log whose logNo equals the path's end node; that log gets a layer and the path's start and
     * end numbers and is appended to swfLogTreeList, and if further paths leave that end node, the
     * walk recurses from it. The layer rises by one for a node's first outgoing path, and its
     * siblings share that layer. treeLayerDeep is passed by value, so each level of recursion
     * keeps its own depth. Example: paths 1→2, 1→3 and 2→4 append 2 and 3 on layer 2 and 4 on
     * layer 3, in the order 2, 4, 3.
     */
    private static void createNodeTree(List<SwfLogReinsDto> swfLogTreeList,
                                       List<SwfLogReinsDto> swfLogList,
                                       List<SwfPathLogDto> swfPathLogList,
                                       int treeStartNodeNo,
                                       int treeLayerDeep){
        SwfPathLogDto swfPathLogNodeDto;
        SwfLogReinsDto swfLogNodeDto;
        SwfPathLogDto swfPathLogLayerDto;
        int treeEndNodeNo = 0;
        List<SwfPathLogDto> layerPathList = new ArrayList<SwfPathLogDto>();
        //查找从起始节点号出发有几个节点路径
       for (int i = 0; i < swfPathLogList.size(); i++) {
         swfPathLogNodeDto = swfPathLogList.get(i);
         if (swfPathLogNodeDto.getStartNodeNo() == treeStartNodeNo) {
           layerPathList.add(swfPathLogNodeDto);
         }
       }
       for (int k = 0; k < layerPathList.size(); k++) {
         swfPathLogLayerDto = layerPathList.get(k);
         //得到节点路径的结束节点号
         treeEndNodeNo = swfPathLogLayerDto.getEndNodeNo();
         // Both branches match and update the log in the same way; only this branch goes on below
         // the node.
         if (isExistNextNode(swfPathLogList, treeEndNodeNo)) {
           for (int i = 0; i < swfLogList.size(); i++) {
             swfLogNodeDto = swfLogList.get(i);
             // Logs are matched here by logNo against path node numbers, while the root in execute
             // was picked by getNodeNo.
             if (swfLogNodeDto.getLogNo() == treeEndNodeNo) {
               if (k == 0) {
                 treeLayerDeep++;
               }
               swfLogNodeDto.setTreeLayer(treeLayerDeep);
               swfLogNodeDto.setStartNodeNo(swfPathLogLayerDto.
                                            getStartNodeNo());
               swfLogNodeDto.setEndNodeNo(swfPathLogLayerDto.getEndNodeNo());
              swfLogTreeList.add(swfLogNodeDto);
               createNodeTree(swfLogTreeList, swfLogList, swfPathLogList,
                                treeEndNodeNo, treeLayerDeep);
               // Only the first log with that number is used for this path.
               break;
             }
           }
         }
         else {
           for (int i = 0; i < swfLogList.size(); i++) {
             swfLogNodeDto = swfLogList.get(i);
             if (swfLogNodeDto.getLogNo() == treeEndNodeNo) {
               if (k == 0) {
                 treeLayerDeep++;
               }
               swfLogNodeDto.setTreeLayer(treeLayerDeep);
               swfLogNodeDto.setStartNodeNo(swfPathLogLayerDto.
                                            getStartNodeNo());
               swfLogNodeDto.setEndNodeNo(swfPathLogLayerDto.getEndNodeNo());
               swfLogTreeList.add(swfLogNodeDto);
               break;
             }
           }
         }
       }
       treeLayerDeep--;
    }


       /**
        * Returns true when any path record starts at startNode, meaning the node has outgoing
        * paths; the loop scans the whole list even after it finds a match.
        */
       private static boolean isExistNextNode(List<SwfPathLogDto> sourceList,int startNode) {
         SwfPathLogDto swfPathLogNodeDto;
         boolean isExist = false;

         for (int i = 0; i < sourceList.size(); i++) {
           swfPathLogNodeDto = sourceList.get(i);
           if (swfPathLogNodeDto.getStartNodeNo() == startNode) {
             isExist = true;
           }
         }

         return isExist;
      }
}
