<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIRecertifyFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>outward account work list (摊回确认): repolicies P / reendors E / claims C,L / treaties T for Gen/Maintenance/Settle/Print</h3>
<form method="post" action="<%=request.getContextPath()%>/recertifyQuery.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>biztype</td><td><input name="biztype" list="biztype_list" value="<%=request.getParameter("biztype") == null ? "" : request.getParameter("biztype")%>"><datalist id="biztype_list"><option>C</option><option>E</option><option>L</option><option>P</option><option>T</option></datalist></td></tr>
    <tr><td>operateType</td><td><input name="operateType" list="operateType_list" value="<%=request.getParameter("operateType") == null ? "" : request.getParameter("operateType")%>"><datalist id="operateType_list"><option>Gen</option><option>Maintenance</option><option>Print</option><option>Settle</option></datalist></td></tr>
    <tr><td>reinsOutType</td><td><input name="reinsOutType" list="reinsOutType_list" value="<%=request.getParameter("reinsOutType") == null ? "" : request.getParameter("reinsOutType")%>"><datalist id="reinsOutType_list"><option>in</option></datalist></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>recertifyNo</td><td><input name="recertifyNo" value="<%=request.getParameter("recertifyNo") == null ? "" : request.getParameter("recertifyNo")%>"></td></tr>
    <tr><td>recertifyNoTag</td><td><input name="recertifyNoTag" list="recertifyNoTag_list" value="<%=request.getParameter("recertifyNoTag") == null ? "" : request.getParameter("recertifyNoTag")%>"><datalist id="recertifyNoTag_list"><option>*</option></datalist></td></tr>
    <tr><td>queryType</td><td><input name="queryType" value="<%=request.getParameter("queryType") == null ? "" : request.getParameter("queryType")%>"></td></tr>
    <tr><td>IncludeSubCompany</td><td><input name="IncludeSubCompany" list="IncludeSubCompany_list" value="<%=request.getParameter("IncludeSubCompany") == null ? "" : request.getParameter("IncludeSubCompany")%>"><datalist id="IncludeSubCompany_list"><option>1</option></datalist></td></tr>
    <tr><td>reinsType</td><td><input name="reinsType" value="<%=request.getParameter("reinsType") == null ? "" : request.getParameter("reinsType")%>"></td></tr>
    <tr><td>prpallCertino</td><td><input name="prpallCertino" data-if-filled value="<%=request.getParameter("prpallCertino") == null ? "" : request.getParameter("prpallCertino")%>"></td></tr>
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
    <tr><td>repolicyNo</td><td><input name="repolicyNo" value="<%=request.getParameter("repolicyNo") == null ? "" : request.getParameter("repolicyNo")%>"></td></tr>
    <tr><td>enquiryNo</td><td><input name="enquiryNo" value="<%=request.getParameter("enquiryNo") == null ? "" : request.getParameter("enquiryNo")%>"></td></tr>
    <tr><td>proposalNo</td><td><input name="proposalNo" value="<%=request.getParameter("proposalNo") == null ? "" : request.getParameter("proposalNo")%>"></td></tr>
    <tr><td>type</td><td><input name="type" list="type_list" value="<%=request.getParameter("type") == null ? "" : request.getParameter("type")%>"><datalist id="type_list"><option>A</option></datalist></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
    <tr><td>treatyNoTag</td><td><input name="treatyNoTag" value="<%=request.getParameter("treatyNoTag") == null ? "" : request.getParameter("treatyNoTag")%>"></td></tr>
    <tr><td>reendorNo</td><td><input name="reendorNo" value="<%=request.getParameter("reendorNo") == null ? "" : request.getParameter("reendorNo")%>"></td></tr>
    <tr><td>endorNo</td><td><input name="endorNo" value="<%=request.getParameter("endorNo") == null ? "" : request.getParameter("endorNo")%>"></td></tr>
    <tr><td>endorDate</td><td><input name="endorDate" value="<%=request.getParameter("endorDate") == null ? "" : request.getParameter("endorDate")%>"></td></tr>
    <tr><td>endorType</td><td><input name="endorType" value="<%=request.getParameter("endorType") == null ? "" : request.getParameter("endorType")%>"></td></tr>
    <tr><td>postFlag</td><td><input name="postFlag" value="<%=request.getParameter("postFlag") == null ? "" : request.getParameter("postFlag")%>"></td></tr>
    <tr><td>updaterCode</td><td><input name="updaterCode" value="<%=request.getParameter("updaterCode") == null ? "" : request.getParameter("updaterCode")%>"></td></tr>
    <tr><td>reportDate</td><td><input name="reportDate" value="<%=request.getParameter("reportDate") == null ? "" : request.getParameter("reportDate")%>"></td></tr>
    <tr><td>ReinsureFlag</td><td><input name="ReinsureFlag" value="<%=request.getParameter("ReinsureFlag") == null ? "" : request.getParameter("ReinsureFlag")%>"></td></tr>
    <tr><td>repayNo</td><td><input name="repayNo" value="<%=request.getParameter("repayNo") == null ? "" : request.getParameter("repayNo")%>"></td></tr>
    <tr><td>payNo</td><td><input name="payNo" value="<%=request.getParameter("payNo") == null ? "" : request.getParameter("payNo")%>"></td></tr>
    <tr><td>damageDate</td><td><input name="damageDate" value="<%=request.getParameter("damageDate") == null ? "" : request.getParameter("damageDate")%>"></td></tr>
    <tr><td>endCaseFlag</td><td><input name="endCaseFlag" value="<%=request.getParameter("endCaseFlag") == null ? "" : request.getParameter("endCaseFlag")%>"></td></tr>
    <tr><td>damageCode</td><td><input name="damageCode" value="<%=request.getParameter("damageCode") == null ? "" : request.getParameter("damageCode")%>"></td></tr>
    <tr><td>claimNo</td><td><input name="claimNo" value="<%=request.getParameter("claimNo") == null ? "" : request.getParameter("claimNo")%>"></td></tr>
    <tr><td>yourPolicyNo</td><td><input name="yourPolicyNo" value="<%=request.getParameter("yourPolicyNo") == null ? "" : request.getParameter("yourPolicyNo")%>"></td></tr>
    <tr><td>brokerCode</td><td><input name="brokerCode" value="<%=request.getParameter("brokerCode") == null ? "" : request.getParameter("brokerCode")%>"></td></tr>
    <tr><td>reinsCode</td><td><input name="reinsCode" value="<%=request.getParameter("reinsCode") == null ? "" : request.getParameter("reinsCode")%>"></td></tr>
    <tr><td>inputDate</td><td><input name="inputDate" value="<%=request.getParameter("inputDate") == null ? "" : request.getParameter("inputDate")%>"></td></tr>
    <tr><td>treatyType</td><td><input name="treatyType" value="<%=request.getParameter("treatyType") == null ? "" : request.getParameter("treatyType")%>"></td></tr>
    <tr><td>refNo</td><td><input name="refNo" value="<%=request.getParameter("refNo") == null ? "" : request.getParameter("refNo")%>"></td></tr>
    <tr><td>treatyName</td><td><input name="treatyName" value="<%=request.getParameter("treatyName") == null ? "" : request.getParameter("treatyName")%>"></td></tr>
    <tr><td>stateFlag</td><td><input name="stateFlag" value="<%=request.getParameter("stateFlag") == null ? "" : request.getParameter("stateFlag")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
