// SKELETON
package com.sylarix.reins.workflow.dto.domain;

public class SwfLogReinsStoreDto implements java.io.Serializable {
}
