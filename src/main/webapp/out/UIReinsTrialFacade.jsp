<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIReinsTrialFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>cession trial calculation (分保试算) for a certificate/danger unit (CertiType T proposal, P policy, E endorsement; C/Y claim)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIReinsTrialFacade.do">
  <table>
    <tr><td>CertiNo</td><td><input name="CertiNo" value="<%=request.getParameter("CertiNo") == null ? "" : request.getParameter("CertiNo")%>"></td></tr>
    <tr><td>CertiNoEnd</td><td><input name="CertiNoEnd" list="CertiNoEnd_list" value="<%=request.getParameter("CertiNoEnd") == null ? "" : request.getParameter("CertiNoEnd")%>"><datalist id="CertiNoEnd_list"><option>nohave</option><option>null</option></datalist></td></tr>
    <tr><td>CertiType</td><td><input name="CertiType" list="CertiType_list" value="<%=request.getParameter("CertiType") == null ? "" : request.getParameter("CertiType")%>"><datalist id="CertiType_list"><option>T</option><option>P</option><option>E</option><option>C</option><option>Y</option></datalist></td></tr>
    <tr><td>ClassCode</td><td><input name="ClassCode" value="<%=request.getParameter("ClassCode") == null ? "" : request.getParameter("ClassCode")%>"></td></tr>
    <tr><td>hiRetCurrency</td><td><input name="hiRetCurrency" value="<%=request.getParameter("hiRetCurrency") == null ? "" : request.getParameter("hiRetCurrency")%>"></td></tr>
    <tr><td>hiRetentionValue</td><td><input name="hiRetentionValue" value="<%=request.getParameter("hiRetentionValue") == null ? "" : request.getParameter("hiRetentionValue")%>"></td></tr>
    <tr><td>ExItemKind</td><td><input name="ExItemKind" value="<%=request.getParameter("ExItemKind") == null ? "" : request.getParameter("ExItemKind")%>"></td></tr>
    <tr><td>ExItemFlag</td><td><input name="ExItemFlag" value="<%=request.getParameter("ExItemFlag") == null ? "" : request.getParameter("ExItemFlag")%>"></td></tr>
    <tr><td>ClaimNo</td><td><input name="ClaimNo" value="<%=request.getParameter("ClaimNo") == null ? "" : request.getParameter("ClaimNo")%>"></td></tr>
    <tr><td>dangerNo</td><td><input name="dangerNo" value="<%=request.getParameter("dangerNo") == null ? "" : request.getParameter("dangerNo")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
