// Stands in for the claim system: workflow model navigation (model tables SwfNode, SwfPath) and log numbers (SwfLog, SwfPathLog).
package com.sylarix.claim.ui.control.action;

import com.sylarix.claim.dto.domain.SwfNodeDto;
import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * A model is a set of nodes (SwfNode: ModelNo, NodeNo) joined by paths (SwfPath: ModelNo, PathNo,
 * StartNodeNo, EndNodeNo).
 */
public class UIWorkFlowAction {

    public SwfNodeDto findModelNodeByPrimaryKey(final int modelNo, final int nodeNo) throws Exception {
        return (SwfNodeDto) TableAccess.inTransaction(new TableAccess.Work() {
            public Object run(DBManager dbManager) throws Exception {
                return TableAccess.first(dbManager, SwfNodeDto.class,
                        "select * from SwfNode where ModelNo = ? and NodeNo = ?", modelNo, nodeNo);
            }
        });
    }

    /** The lowest-numbered node meeting the conditions (used as given), or null. */
    public SwfNodeDto findModelFirstNodeByCondition(final String conditions) throws Exception {
        return (SwfNodeDto) TableAccess.inTransaction(new TableAccess.Work() {
            public Object run(DBManager dbManager) throws Exception {
                return TableAccess.first(dbManager, SwfNodeDto.class,
                        "select * from SwfNode where " + conditions + " order by NodeNo");
            }
        });
    }

    /**
     * The end nodes of the model's paths leaving nodeNo, in path order. A path with a condition
     * business number is taken only for that number.
     */
    public Collection findModelNextNodes(final int modelNo, final int nodeNo, final String conditionBusinessNo)
            throws Exception {
        return (Collection) TableAccess.inTransaction(new TableAccess.Work() {
            public Object run(DBManager dbManager) throws Exception {
                return TableAccess.find(dbManager, SwfNodeDto.class, "select n.* from SwfPath p, SwfNode n"
                        + " where p.ModelNo = ? and p.StartNodeNo = ? and n.ModelNo = p.ModelNo"
                        + " and n.NodeNo = p.EndNodeNo and (p.ConditionBusinessNo is null or p.ConditionBusinessNo = ?)"
                        + " order by p.PathNo", modelNo, nodeNo, conditionBusinessNo);
            }
        });
    }

    /** The start nodes of the model's paths entering nodeNo, in path order. */
    public Collection findModelPerviousNodes(final int modelNo, final int nodeNo) throws Exception {
        return (Collection) TableAccess.inTransaction(new TableAccess.Work() {
            public Object run(DBManager dbManager) throws Exception {
                return TableAccess.find(dbManager, SwfNodeDto.class, "select n.* from SwfPath p, SwfNode n"
                        + " where p.ModelNo = ? and p.EndNodeNo = ? and n.ModelNo = p.ModelNo"
                        + " and n.NodeNo = p.StartNodeNo order by p.PathNo", modelNo, nodeNo);
            }
        });
    }

    /** The number of the flow's next log: its highest log number plus 1, 1 when it has none. */
    public int getSwfLogMaxLogNo(String flowId) throws Exception {
        return max("select max(LogNo) from SwfLog where FlowID = ?", flowId) + 1;
    }

    /** The number of the flow's next path log: its highest path number plus 1, 1 when it has none. */
    public int getSwfPathLogMaxPathNo(String flowId) throws Exception {
        return max("select max(PathNo) from SwfPathLog where FlowID = ?", flowId) + 1;
    }

    private int max(final String sql, final String flowId) throws Exception {
        String value = (String) TableAccess.inTransaction(new TableAccess.Work() {
            public Object run(DBManager dbManager) throws Exception {
                return TableAccess.value(dbManager, sql, flowId);
            }
        });
        return value == null ? 0 : new java.math.BigDecimal(value).intValue();
    }
}
