<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIEnquiryAcceptFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>facultative acceptance-enquiry list query</h3>
<form method="post" action="<%=request.getContextPath()%>/feoEnquiryAcceptQuery.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>optType</td><td><input name="optType" value="<%=request.getParameter("optType") == null ? "" : request.getParameter("optType")%>"></td></tr>
    <tr><td>acceptEnquiryFlag</td><td><input name="acceptEnquiryFlag" value="<%=request.getParameter("acceptEnquiryFlag") == null ? "" : request.getParameter("acceptEnquiryFlag")%>"></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>verifyFlag</td><td><input name="verifyFlag" list="verifyFlag_list" value="<%=request.getParameter("verifyFlag") == null ? "" : request.getParameter("verifyFlag")%>"><datalist id="verifyFlag_list"><option>×</option></datalist></td></tr>
    <tr><td>enquirytype</td><td><input name="enquirytype" list="enquirytype_list" value="<%=request.getParameter("enquirytype") == null ? "" : request.getParameter("enquirytype")%>"><datalist id="enquirytype_list"><option>E</option><option>P</option><option>T</option><option>T,P</option><option>U</option></datalist></td></tr>
    <tr><td>enquiryNo</td><td><input name="enquiryNo" value="<%=request.getParameter("enquiryNo") == null ? "" : request.getParameter("enquiryNo")%>"></td></tr>
    <tr><td>certiNo</td><td><input name="certiNo" value="<%=request.getParameter("certiNo") == null ? "" : request.getParameter("certiNo")%>"></td></tr>
    <tr><td>connectionNo</td><td><input name="connectionNo" value="<%=request.getParameter("connectionNo") == null ? "" : request.getParameter("connectionNo")%>"></td></tr>
    <tr><td>policyNo</td><td><input name="policyNo" value="<%=request.getParameter("policyNo") == null ? "" : request.getParameter("policyNo")%>"></td></tr>
    <tr><td>classCode</td><td><input name="classCode" value="<%=request.getParameter("classCode") == null ? "" : request.getParameter("classCode")%>"></td></tr>
    <tr><td>riskCode</td><td><input name="riskCode" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"></td></tr>
    <tr><td>comCode</td><td><input name="comCode" value="<%=request.getParameter("comCode") == null ? "" : request.getParameter("comCode")%>"></td></tr>
    <tr><td>currency</td><td><input name="currency" value="<%=request.getParameter("currency") == null ? "" : request.getParameter("currency")%>"></td></tr>
    <tr><td>startDate</td><td><input name="startDate" value="<%=request.getParameter("startDate") == null ? "" : request.getParameter("startDate")%>"></td></tr>
    <tr><td>insuredName</td><td><input name="insuredName" value="<%=request.getParameter("insuredName") == null ? "" : request.getParameter("insuredName")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
