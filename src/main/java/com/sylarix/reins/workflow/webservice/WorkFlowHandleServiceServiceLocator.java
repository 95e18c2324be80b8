/*
 * Axis client-side locator that builds WorkFlowHandleSoapBindingStub proxies for its single
 * WorkFlowHandle port. The endpoint address and the WSDD port name are mutable instance fields
 * that each stub-building path reads at call time. This means setEndpointAddress or
 * setWorkFlowHandleEndpointAddress must run before getWorkFlowHandle or getPort for the new
 * address to be used. getPort by QName sends the local name "WorkFlowHandle" to
 * getWorkFlowHandle() and every other name through getPort by interface class.
 */
package com.sylarix.reins.workflow.webservice;

public class WorkFlowHandleServiceServiceLocator extends org.apache.axis.client.Service implements WorkFlowHandleServiceService {

    public WorkFlowHandleServiceServiceLocator() {
    }


    public WorkFlowHandleServiceServiceLocator(org.apache.axis.EngineConfiguration config) {
        super(config);
    }

    public WorkFlowHandleServiceServiceLocator(String wsdlLoc, javax.xml.namespace.QName sName) throws javax.xml.rpc.ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for WorkFlowHandle
    private String WorkFlowHandle_address = "http://127.0.0.1:7001/reins/services/WorkFlowHandle";

    public String getWorkFlowHandleAddress() {
        return WorkFlowHandle_address;
    }

    // The WSDD service name defaults to the port name.
    private String WorkFlowHandleWSDDServiceName = "WorkFlowHandle";

    /**
     * The port name is read each time a stub is built, so a later change affects only stubs built
     * after it.
     */
    public String getWorkFlowHandleWSDDServiceName() {
        return WorkFlowHandleWSDDServiceName;
    }

    public void setWorkFlowHandleWSDDServiceName(String name) {
        WorkFlowHandleWSDDServiceName = name;
    }

    /**
     * Parses the stored address afresh on each call; a malformed address surfaces as a
     * ServiceException wrapping the MalformedURLException.
     */
    public WorkFlowHandleService getWorkFlowHandle() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(WorkFlowHandle_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getWorkFlowHandle(endpoint);

    }

    public WorkFlowHandleService getWorkFlowHandle(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            WorkFlowHandleSoapBindingStub _stub = new WorkFlowHandleSoapBindingStub(portAddress, this);
            _stub.setPortName(getWorkFlowHandleWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            // An AxisFault while building the stub makes this return null instead of throwing, so
            // callers must check the result for null.
            return null;
        }
    }

    /**
     * Only updates the field; the next getWorkFlowHandle() or getPort call picks up the new
     * address.
     */
    public void setWorkFlowHandleEndpointAddress(String address) {
        WorkFlowHandle_address = address;
    }

    /**
     * Only interfaces assignable to WorkFlowHandleService get a stub, and any failure inside,
     * including a bad URL, is wrapped in ServiceException. Any other interface, including null,
     * falls through to the no-stub exception below.
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            if (WorkFlowHandleService.class.isAssignableFrom(serviceEndpointInterface)) {
                WorkFlowHandleSoapBindingStub _stub = new WorkFlowHandleSoapBindingStub(new java.net.URL(WorkFlowHandle_address), this);
                _stub.setPortName(getWorkFlowHandleWSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * A null QName defers to the class-based lookup. For a port named, say, "Other", the
     * class-based stub is built and then given that QName as its port name.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        // Only the local part is compared, so any namespace whose local part is WorkFlowHandle
        // takes this branch.
        if ("WorkFlowHandle".equals(inputPortName)) {
            return getWorkFlowHandle();
        }
        else  {
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        // A new QName is built on every call, but its namespace and local name are fixed.
        return new javax.xml.namespace.QName("urn:WorkFlowHandle", "WorkFlowHandleServiceService");
    }
    
    
    /**
     * Built on the first getPorts call and reused afterwards; it holds one entry.
     */
    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("urn:WorkFlowHandle", "WorkFlowHandle"));
        }
        return ports.iterator();
    }

    public void setEndpointAddress(String portName, String address) throws javax.xml.rpc.ServiceException {
        
// Matching is exact and case-sensitive, so "workflowhandle" takes the exception branch.
if ("WorkFlowHandle".equals(portName)) {
            setWorkFlowHandleEndpointAddress(address);
        }
        else 
{ // Unknown Port Name
            throw new javax.xml.rpc.ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    public void setEndpointAddress(javax.xml.namespace.QName portName, String address) throws javax.xml.rpc.ServiceException {
        // Only the QName's local part is passed on, so its namespace is ignored; a null QName
        // throws NullPointerException here.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
