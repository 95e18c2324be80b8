// SKELETON
package com.sylarix.reins.workflow.webservice;

public class WorkFlowHandleSoapBindingStub implements java.io.Serializable {
}
