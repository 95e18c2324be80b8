<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UISlipPrintFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>print facultative slip (printKind T/P/E; page by riskCode)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UISlipPrintFacade.do">
  <table>
    <tr><td>printType</td><td><input name="printType" list="printType_list" value="<%=request.getParameter("printType") == null ? "" : request.getParameter("printType")%>"><datalist id="printType_list"><option>RepolicyParticularsPrint</option></datalist></td></tr>
    <tr><td>type</td><td><input name="type" list="type_list" value="<%=request.getParameter("type") == null ? "" : request.getParameter("type")%>"><datalist id="type_list"><option>all</option><option>one</option></datalist></td></tr>
    <tr><td>riskCode</td><td><input name="riskCode" list="riskCode_list" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"><datalist id="riskCode_list"><option>1501</option><option>1515</option><option>1516</option></datalist></td></tr>
    <tr><td>printKind</td><td><input name="printKind" list="printKind_list" value="<%=request.getParameter("printKind") == null ? "" : request.getParameter("printKind")%>"><datalist id="printKind_list"><option>E</option><option>P</option><option>T</option></datalist></td></tr>
    <tr><td>enquiryNo</td><td><input name="enquiryNo" value="<%=request.getParameter("enquiryNo") == null ? "" : request.getParameter("enquiryNo")%>"></td></tr>
    <tr><td>dangerNo</td><td><input name="dangerNo" value="<%=request.getParameter("dangerNo") == null ? "" : request.getParameter("dangerNo")%>"></td></tr>
    <tr><td>repolicyNo</td><td><input name="repolicyNo" value="<%=request.getParameter("repolicyNo") == null ? "" : request.getParameter("repolicyNo")%>"></td></tr>
    <tr><td>policyNo</td><td><input name="policyNo" value="<%=request.getParameter("policyNo") == null ? "" : request.getParameter("policyNo")%>"></td></tr>
    <tr><td>reendorNo</td><td><input name="reendorNo" value="<%=request.getParameter("reendorNo") == null ? "" : request.getParameter("reendorNo")%>"></td></tr>
    <tr><td>endorNo</td><td><input name="endorNo" value="<%=request.getParameter("endorNo") == null ? "" : request.getParameter("endorNo")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
