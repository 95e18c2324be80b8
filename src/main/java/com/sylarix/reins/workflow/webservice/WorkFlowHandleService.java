/*
 * Remote interface with one call that takes a flow-task XML string and returns a string.
 */
package com.sylarix.reins.workflow.webservice;

public interface WorkFlowHandleService extends java.rmi.Remote {
    public String generateWorkFlow(String flowTaskXML) throws java.rmi.RemoteException;
}
