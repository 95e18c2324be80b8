<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIFcoRepolicyFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>outward repolicy list: query/logOff/Delete; forward = queryType</h3>
<form method="post" action="<%=request.getContextPath()%>/fcoRepolicyQuery.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>queryType</td><td><input name="queryType" list="queryType_list" value="<%=request.getParameter("queryType") == null ? "" : request.getParameter("queryType")%>"><datalist id="queryType_list"><option>A</option><option>Q</option></datalist></td></tr>
    <tr><td>operateType</td><td><input name="operateType" list="operateType_list" value="<%=request.getParameter("operateType") == null ? "" : request.getParameter("operateType")%>"><datalist id="operateType_list"><option>Delete</option><option>logOff</option></datalist></td></tr>
    <tr><td>reinsType</td><td><input name="reinsType" list="reinsType_list" value="<%=request.getParameter("reinsType") == null ? "" : request.getParameter("reinsType")%>"><datalist id="reinsType_list"><option>0</option><option>1</option><option>2</option></datalist></td></tr>
    <tr><td>repolicyNo</td><td><input name="repolicyNo" value="<%=request.getParameter("repolicyNo") == null ? "" : request.getParameter("repolicyNo")%>"></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>IncludeSubCompany</td><td><input name="IncludeSubCompany" list="IncludeSubCompany_list" value="<%=request.getParameter("IncludeSubCompany") == null ? "" : request.getParameter("IncludeSubCompany")%>"><datalist id="IncludeSubCompany_list"><option>1</option></datalist></td></tr>
    <tr><td>prpallCertino</td><td><input name="prpallCertino" value="<%=request.getParameter("prpallCertino") == null ? "" : request.getParameter("prpallCertino")%>"></td></tr>
    <tr><td>biztype</td><td><input name="biztype" list="biztype_list" value="<%=request.getParameter("biztype") == null ? "" : request.getParameter("biztype")%>"><datalist id="biztype_list"><option>C</option><option>E</option><option>P</option></datalist></td></tr>
    <tr><td>approve</td><td><input name="approve" value="<%=request.getParameter("approve") == null ? "" : request.getParameter("approve")%>"></td></tr>
    <tr><td>reinsureFlag</td><td><input name="reinsureFlag" list="reinsureFlag_list" value="<%=request.getParameter("reinsureFlag") == null ? "" : request.getParameter("reinsureFlag")%>"><datalist id="reinsureFlag_list"><option>6</option></datalist></td></tr>
    <tr><td>insuredName</td><td><input name="insuredName" value="<%=request.getParameter("insuredName") == null ? "" : request.getParameter("insuredName")%>"></td></tr>
    <tr><td>insuredNameTag</td><td><input name="insuredNameTag" list="insuredNameTag_list" value="<%=request.getParameter("insuredNameTag") == null ? "" : request.getParameter("insuredNameTag")%>"><datalist id="insuredNameTag_list"><option>*</option><option>=</option></datalist></td></tr>
    <tr><td>policyNo</td><td><input name="policyNo" value="<%=request.getParameter("policyNo") == null ? "" : request.getParameter("policyNo")%>"></td></tr>
    <tr><td>dangerNo</td><td><input name="dangerNo" value="<%=request.getParameter("dangerNo") == null ? "" : request.getParameter("dangerNo")%>"></td></tr>
    <tr><td>comCode</td><td><input name="comCode" value="<%=request.getParameter("comCode") == null ? "" : request.getParameter("comCode")%>"></td></tr>
    <tr><td>classCode</td><td><input name="classCode" value="<%=request.getParameter("classCode") == null ? "" : request.getParameter("classCode")%>"></td></tr>
    <tr><td>riskCode</td><td><input name="riskCode" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"></td></tr>
    <tr><td>uwYear</td><td><input name="uwYear" value="<%=request.getParameter("uwYear") == null ? "" : request.getParameter("uwYear")%>"></td></tr>
    <tr><td>currency</td><td><input name="currency" value="<%=request.getParameter("currency") == null ? "" : request.getParameter("currency")%>"></td></tr>
    <tr><td>startDate</td><td><input name="startDate" value="<%=request.getParameter("startDate") == null ? "" : request.getParameter("startDate")%>"></td></tr>
    <tr><td>enquiryNo</td><td><input name="enquiryNo" value="<%=request.getParameter("enquiryNo") == null ? "" : request.getParameter("enquiryNo")%>"></td></tr>
    <tr><td>proposalNo</td><td><input name="proposalNo" value="<%=request.getParameter("proposalNo") == null ? "" : request.getParameter("proposalNo")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
