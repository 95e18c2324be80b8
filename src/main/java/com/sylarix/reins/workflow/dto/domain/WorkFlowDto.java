// SKELETON
package com.sylarix.reins.workflow.dto.domain;

public class WorkFlowDto implements java.io.Serializable {
}
