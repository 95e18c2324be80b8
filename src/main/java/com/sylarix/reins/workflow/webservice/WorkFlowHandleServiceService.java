/*
 * JAX-RPC service contract that exposes the WorkFlowHandle endpoint address and hands out
 * WorkFlowHandleService proxies, either for that address or for a given URL.
 */
package com.sylarix.reins.workflow.webservice;

public interface WorkFlowHandleServiceService extends javax.xml.rpc.Service {
    public String getWorkFlowHandleAddress();

    public WorkFlowHandleService getWorkFlowHandle() throws javax.xml.rpc.ServiceException;

    public WorkFlowHandleService getWorkFlowHandle(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
