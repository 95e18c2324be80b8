// SKELETON
package com.sylarix.reins.workflow.dto.domain;

public class SwfLogReinsDto implements java.io.Serializable {
}
