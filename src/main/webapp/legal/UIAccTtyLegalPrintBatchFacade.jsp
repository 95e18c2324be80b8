<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIAccTtyLegalPrintBatchFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>batch print statutory treaty accounts for treaty+period (accType LB/LR)</h3>
<form method="post" action="<%=request.getContextPath()%>/legal/UIAccTtyLegalPrintBatchFacade.do">
  <table>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
    <tr><td>accType</td><td><input name="accType" list="accType_list" value="<%=request.getParameter("accType") == null ? "" : request.getParameter("accType")%>"><datalist id="accType_list"><option>LB</option><option>LR</option></datalist></td></tr>
    <tr><td>accPeriod</td><td><input name="accPeriod" value="<%=request.getParameter("accPeriod") == null ? "" : request.getParameter("accPeriod")%>"></td></tr>
    <tr><td>remarks</td><td><input name="remarks" value="<%=request.getParameter("remarks") == null ? "" : request.getParameter("remarks")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
