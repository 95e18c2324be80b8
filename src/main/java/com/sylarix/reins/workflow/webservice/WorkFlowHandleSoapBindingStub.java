/*
 * Calls the remote generateWorkFlow operation over SOAP with Apache Axis. The constructor fixes
 * the Service and the endpoint once. Every call then builds a fresh Call from that Service,
 * declares one string in and one string out, applies the stub's request headers and attachments,
 * and returns the reply string.
 */
package com.sylarix.reins.workflow.webservice;

/**
 * Axis client stub of the WorkFlowHandle port: generateWorkFlow sends the flow task XML as one
 * RPC call (namespace urn:WorkFlowHandle) to the address the stub was made for.
 */
public class WorkFlowHandleSoapBindingStub extends org.apache.axis.client.Stub implements WorkFlowHandleService {

    public WorkFlowHandleSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service)
            throws org.apache.axis.AxisFault {
        // Without a supplied Service a default Axis one is made, so createCall below always has a
        // Service to use.
        if (service == null) {
            super.service = new org.apache.axis.client.Service();
        } else {
            super.service = service;
        }
        super.cachedEndpoint = endpointURL;
    }

    public String generateWorkFlow(String flowTaskXML) throws java.rmi.RemoteException {
        try {
            org.apache.axis.client.Call call = (org.apache.axis.client.Call) super.service.createCall();
            call.setTargetEndpointAddress(super.cachedEndpoint);
            call.setOperationName(new javax.xml.namespace.QName("urn:WorkFlowHandle", "generateWorkFlow"));
            call.addParameter("flowTaskXML", org.apache.axis.Constants.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
            call.setReturnType(org.apache.axis.Constants.XSD_STRING);
            setRequestHeaders(call);
            setAttachments(call);
            return (String) call.invoke(new Object[] { flowTaskXML });
        } catch (javax.xml.rpc.ServiceException e) {
            throw org.apache.axis.AxisFault.makeFault(e);
        }
    }
}
