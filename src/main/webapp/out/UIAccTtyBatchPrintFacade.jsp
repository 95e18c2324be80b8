<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIAccTtyBatchPrintFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>batch print treaty bills (printType BatchB/BatchR)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIAccTtyBatchPrintFacade.do">
  <table>
    <tr><td>printType</td><td><input name="printType" list="printType_list" value="<%=request.getParameter("printType") == null ? "" : request.getParameter("printType")%>"><datalist id="printType_list"><option>BatchB</option><option>BatchR</option></datalist></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
    <tr><td>sectionNo</td><td><input name="sectionNo" value="<%=request.getParameter("sectionNo") == null ? "" : request.getParameter("sectionNo")%>"></td></tr>
    <tr><td>startDate</td><td><input name="startDate" value="<%=request.getParameter("startDate") == null ? "" : request.getParameter("startDate")%>"></td></tr>
    <tr><td>endDate</td><td><input name="endDate" value="<%=request.getParameter("endDate") == null ? "" : request.getParameter("endDate")%>"></td></tr>
    <tr><td>reinscode</td><td><input name="reinscode" value="<%=request.getParameter("reinscode") == null ? "" : request.getParameter("reinscode")%>"></td></tr>
    <tr><td>acckindradio</td><td><input name="acckindradio" list="acckindradio_list" value="<%=request.getParameter("acckindradio") == null ? "" : request.getParameter("acckindradio")%>"><datalist id="acckindradio_list"><option>G</option><option>I</option></datalist></td></tr>
    <tr><td>estimateAccPeriod</td><td><input name="estimateAccPeriod" value="<%=request.getParameter("estimateAccPeriod") == null ? "" : request.getParameter("estimateAccPeriod")%>"></td></tr>
    <tr><td>accPeriod</td><td><input name="accPeriod" value="<%=request.getParameter("accPeriod") == null ? "" : request.getParameter("accPeriod")%>"></td></tr>
    <tr><td>includeSubCom</td><td><input name="includeSubCom" value="<%=request.getParameter("includeSubCom") == null ? "" : request.getParameter("includeSubCom")%>"></td></tr>
    <tr><td>comCode</td><td><input name="comCode" value="<%=request.getParameter("comCode") == null ? "" : request.getParameter("comCode")%>"></td></tr>
    <tr><td>remarks</td><td><input name="remarks" value="<%=request.getParameter("remarks") == null ? "" : request.getParameter("remarks")%>"></td></tr>
    <tr><td>endorFlag</td><td><input name="endorFlag" list="endorFlag_list" value="<%=request.getParameter("endorFlag") == null ? "" : request.getParameter("endorFlag")%>"><datalist id="endorFlag_list"><option>0</option><option>1</option></datalist></td></tr>
    <tr><td>excel</td><td><input name="excel" value="<%=request.getParameter("excel") == null ? "" : request.getParameter("excel")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
