<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIRisksAndClaimsProfileFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>report: risks and claims profile by sum-insured band</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIRisksAndClaimsProfileFacade.do">
  <table>
    <tr><td>startInsuranceDate</td><td><input name="startInsuranceDate" value="<%=request.getParameter("startInsuranceDate") == null ? "" : request.getParameter("startInsuranceDate")%>"></td></tr>
    <tr><td>endInsuranceDate</td><td><input name="endInsuranceDate" value="<%=request.getParameter("endInsuranceDate") == null ? "" : request.getParameter("endInsuranceDate")%>"></td></tr>
    <tr><td>validdateStart</td><td><input name="validdateStart" value="<%=request.getParameter("validdateStart") == null ? "" : request.getParameter("validdateStart")%>"></td></tr>
    <tr><td>validdateEnd</td><td><input name="validdateEnd" value="<%=request.getParameter("validdateEnd") == null ? "" : request.getParameter("validdateEnd")%>"></td></tr>
    <tr><td>underWriteEndDateStart</td><td><input name="underWriteEndDateStart" value="<%=request.getParameter("underWriteEndDateStart") == null ? "" : request.getParameter("underWriteEndDateStart")%>"></td></tr>
    <tr><td>underWriteEndDateEnd</td><td><input name="underWriteEndDateEnd" value="<%=request.getParameter("underWriteEndDateEnd") == null ? "" : request.getParameter("underWriteEndDateEnd")%>"></td></tr>
    <tr><td>riskCode</td><td><input name="riskCode" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"></td></tr>
    <tr><td>amountBlock</td><td><input name="amountBlock" value="<%=request.getParameter("amountBlock") == null ? "" : request.getParameter("amountBlock")%>"></td></tr>
    <tr><td>excel</td><td><input name="excel" value="<%=request.getParameter("excel") == null ? "" : request.getParameter("excel")%>"></td></tr>
    <tr><td>section</td><td><input name="section" value="<%=request.getParameter("section") == null ? "" : request.getParameter("section")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
