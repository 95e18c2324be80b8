<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIClaimAndPolicyInforFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>report: policy vs claim reconciliation</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIClaimAndPolicyInforFacade.do">
  <table>
    <tr><td>direction</td><td><input name="direction" list="direction_list" value="<%=request.getParameter("direction") == null ? "" : request.getParameter("direction")%>"><datalist id="direction_list"><option>clanpol</option></datalist></td></tr>
    <tr><td>startInsuranceDate</td><td><input name="startInsuranceDate" value="<%=request.getParameter("startInsuranceDate") == null ? "" : request.getParameter("startInsuranceDate")%>"></td></tr>
    <tr><td>endInsuranceDate</td><td><input name="endInsuranceDate" value="<%=request.getParameter("endInsuranceDate") == null ? "" : request.getParameter("endInsuranceDate")%>"></td></tr>
    <tr><td>validdateStart</td><td><input name="validdateStart" value="<%=request.getParameter("validdateStart") == null ? "" : request.getParameter("validdateStart")%>"></td></tr>
    <tr><td>validdateEnd</td><td><input name="validdateEnd" value="<%=request.getParameter("validdateEnd") == null ? "" : request.getParameter("validdateEnd")%>"></td></tr>
    <tr><td>underWriteEndDateStart</td><td><input name="underWriteEndDateStart" value="<%=request.getParameter("underWriteEndDateStart") == null ? "" : request.getParameter("underWriteEndDateStart")%>"></td></tr>
    <tr><td>underWriteEndDateEnd</td><td><input name="underWriteEndDateEnd" value="<%=request.getParameter("underWriteEndDateEnd") == null ? "" : request.getParameter("underWriteEndDateEnd")%>"></td></tr>
    <tr><td>damageStarDate</td><td><input name="damageStarDate" value="<%=request.getParameter("damageStarDate") == null ? "" : request.getParameter("damageStarDate")%>"></td></tr>
    <tr><td>damageEndDate</td><td><input name="damageEndDate" value="<%=request.getParameter("damageEndDate") == null ? "" : request.getParameter("damageEndDate")%>"></td></tr>
    <tr><td>riskcode</td><td><input name="riskcode" value="<%=request.getParameter("riskcode") == null ? "" : request.getParameter("riskcode")%>"></td></tr>
    <tr><td>excel</td><td><input name="excel" value="<%=request.getParameter("excel") == null ? "" : request.getParameter("excel")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
