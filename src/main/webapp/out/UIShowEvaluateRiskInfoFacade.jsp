<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIShowEvaluateRiskInfoFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>show risk-evaluation info of proposal/endorsement/policy danger units</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIShowEvaluateRiskInfoFacade.do">
  <table>
    <tr><td>enquiryType</td><td><input name="enquiryType" list="enquiryType_list" value="<%=request.getParameter("enquiryType") == null ? "" : request.getParameter("enquiryType")%>"><datalist id="enquiryType_list"><option>E</option><option>P</option><option>T</option></datalist></td></tr>
    <tr><td>proposalNo</td><td><input name="proposalNo" value="<%=request.getParameter("proposalNo") == null ? "" : request.getParameter("proposalNo")%>"></td></tr>
    <tr><td>endorseNo</td><td><input name="endorseNo" value="<%=request.getParameter("endorseNo") == null ? "" : request.getParameter("endorseNo")%>"></td></tr>
    <tr><td>policyNo</td><td><input name="policyNo" value="<%=request.getParameter("policyNo") == null ? "" : request.getParameter("policyNo")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
