// SKELETON
package com.sylarix.reins.workflow.dto.domain;

public class SwfFlowMainReinsDto implements java.io.Serializable {
}
