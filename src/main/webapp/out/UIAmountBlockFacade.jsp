<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIAmountBlockFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>report: policies/claims by sum-insured band (amountBlock)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIAmountBlockFacade.do">
  <table>
    <tr><td>direction</td><td><input name="direction" list="direction_list" value="<%=request.getParameter("direction") == null ? "" : request.getParameter("direction")%>"><datalist id="direction_list"><option>abr</option></datalist></td></tr>
    <tr><td>startInsuranceDate</td><td><input name="startInsuranceDate" value="<%=request.getParameter("startInsuranceDate") == null ? "" : request.getParameter("startInsuranceDate")%>"></td></tr>
    <tr><td>endInsuranceDate</td><td><input name="endInsuranceDate" value="<%=request.getParameter("endInsuranceDate") == null ? "" : request.getParameter("endInsuranceDate")%>"></td></tr>
    <tr><td>validdateStart</td><td><input name="validdateStart" value="<%=request.getParameter("validdateStart") == null ? "" : request.getParameter("validdateStart")%>"></td></tr>
    <tr><td>validdateEnd</td><td><input name="validdateEnd" value="<%=request.getParameter("validdateEnd") == null ? "" : request.getParameter("validdateEnd")%>"></td></tr>
    <tr><td>underWriteEndDateStart</td><td><input name="underWriteEndDateStart" value="<%=request.getParameter("underWriteEndDateStart") == null ? "" : request.getParameter("underWriteEndDateStart")%>"></td></tr>
    <tr><td>underWriteEndDateEnd</td><td><input name="underWriteEndDateEnd" value="<%=request.getParameter("underWriteEndDateEnd") == null ? "" : request.getParameter("underWriteEndDateEnd")%>"></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
    <tr><td>classCode</td><td><input name="classCode" list="classCode_list" value="<%=request.getParameter("classCode") == null ? "" : request.getParameter("classCode")%>"><datalist id="classCode_list"><option>01,03,04,05</option><option>08</option><option>09</option><option>11</option></datalist></td></tr>
    <tr><td>amountBlock</td><td><input name="amountBlock" value="<%=request.getParameter("amountBlock") == null ? "" : request.getParameter("amountBlock")%>"></td></tr>
    <tr><td>excel</td><td><input name="excel" list="excel_list" value="<%=request.getParameter("excel") == null ? "" : request.getParameter("excel")%>"><datalist id="excel_list"><option>0</option></datalist></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
