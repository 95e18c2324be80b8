<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIRecertifyFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>inward work list for accounting: lists inward policies (cb) / endorsements (pg) / claims (lp) / accounts (Acc) / treaties (InTreaty) by biztype</h3>
<form method="post" action="<%=request.getContextPath()%>/RecertifyInQuery.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>biztype</td><td><input name="biztype" list="biztype_list" value="<%=request.getParameter("biztype") == null ? "" : request.getParameter("biztype")%>"><datalist id="biztype_list"><option>Acc</option><option>InTreaty</option><option>cb</option><option>lp</option><option>pg</option></datalist></td></tr>
    <tr><td>optType</td><td><input name="optType" value="<%=request.getParameter("optType") == null ? "" : request.getParameter("optType")%>"></td></tr>
    <tr><td>chooseflag</td><td><input type="hidden" name="chooseflag" value=""><input name="chooseflag" data-row="chooseflag-1" value="<%=request.getParameter("chooseflag") == null ? "" : request.getParameter("chooseflag")%>"><input name="chooseflag" data-row="chooseflag-2" value=""></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>rowsPerPage</td><td><input name="rowsPerPage" data-if-filled value="<%=request.getParameter("rowsPerPage") == null ? "" : request.getParameter("rowsPerPage")%>"></td></tr>
    <tr><td>recertifyNo</td><td><input name="recertifyNo" value="<%=request.getParameter("recertifyNo") == null ? "" : request.getParameter("recertifyNo")%>"></td></tr>
    <tr><td>repolicyNoTag</td><td><input name="repolicyNoTag" list="repolicyNoTag_list" value="<%=request.getParameter("repolicyNoTag") == null ? "" : request.getParameter("repolicyNoTag")%>"><datalist id="repolicyNoTag_list"><option>*</option></datalist></td></tr>
    <tr><td>type</td><td><input name="type" value="<%=request.getParameter("type") == null ? "" : request.getParameter("type")%>"></td></tr>
    <tr><td>repolicyNo</td><td><input name="repolicyNo" value="<%=request.getParameter("repolicyNo") == null ? "" : request.getParameter("repolicyNo")%>"></td></tr>
    <tr><td>yourPolicyNo</td><td><input name="yourPolicyNo" value="<%=request.getParameter("yourPolicyNo") == null ? "" : request.getParameter("yourPolicyNo")%>"></td></tr>
    <tr><td>policyNo</td><td><input name="policyNo" value="<%=request.getParameter("policyNo") == null ? "" : request.getParameter("policyNo")%>"></td></tr>
    <tr><td>comCode</td><td><input name="comCode" value="<%=request.getParameter("comCode") == null ? "" : request.getParameter("comCode")%>"></td></tr>
    <tr><td>brokerCode</td><td><input name="brokerCode" value="<%=request.getParameter("brokerCode") == null ? "" : request.getParameter("brokerCode")%>"></td></tr>
    <tr><td>reinsCode</td><td><input name="reinsCode" value="<%=request.getParameter("reinsCode") == null ? "" : request.getParameter("reinsCode")%>"></td></tr>
    <tr><td>classCode</td><td><input name="classCode" value="<%=request.getParameter("classCode") == null ? "" : request.getParameter("classCode")%>"></td></tr>
    <tr><td>riskCode</td><td><input name="riskCode" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"></td></tr>
    <tr><td>uwYear</td><td><input name="uwYear" value="<%=request.getParameter("uwYear") == null ? "" : request.getParameter("uwYear")%>"></td></tr>
    <tr><td>currency</td><td><input name="currency" value="<%=request.getParameter("currency") == null ? "" : request.getParameter("currency")%>"></td></tr>
    <tr><td>insuredName</td><td><input name="insuredName" value="<%=request.getParameter("insuredName") == null ? "" : request.getParameter("insuredName")%>"></td></tr>
    <tr><td>startDate</td><td><input name="startDate" value="<%=request.getParameter("startDate") == null ? "" : request.getParameter("startDate")%>"></td></tr>
    <tr><td>inputDate</td><td><input name="inputDate" value="<%=request.getParameter("inputDate") == null ? "" : request.getParameter("inputDate")%>"></td></tr>
    <tr><td>dangerNo</td><td><input name="dangerNo" value="<%=request.getParameter("dangerNo") == null ? "" : request.getParameter("dangerNo")%>"></td></tr>
    <tr><td>approverCode</td><td><input name="approverCode" value="<%=request.getParameter("approverCode") == null ? "" : request.getParameter("approverCode")%>"></td></tr>
    <tr><td>repayNo</td><td><input name="repayNo" value="<%=request.getParameter("repayNo") == null ? "" : request.getParameter("repayNo")%>"></td></tr>
    <tr><td>yourPayNo</td><td><input name="yourPayNo" value="<%=request.getParameter("yourPayNo") == null ? "" : request.getParameter("yourPayNo")%>"></td></tr>
    <tr><td>damageCode</td><td><input name="damageCode" value="<%=request.getParameter("damageCode") == null ? "" : request.getParameter("damageCode")%>"></td></tr>
    <tr><td>damageDate</td><td><input name="damageDate" value="<%=request.getParameter("damageDate") == null ? "" : request.getParameter("damageDate")%>"></td></tr>
    <tr><td>approve</td><td><input name="approve" list="approve_list" value="<%=request.getParameter("approve") == null ? "" : request.getParameter("approve")%>"><datalist id="approve_list"><option>0</option></datalist></td></tr>
    <tr><td>reendorNo</td><td><input name="reendorNo" value="<%=request.getParameter("reendorNo") == null ? "" : request.getParameter("reendorNo")%>"></td></tr>
    <tr><td>yourendorNo</td><td><input name="yourendorNo" value="<%=request.getParameter("yourendorNo") == null ? "" : request.getParameter("yourendorNo")%>"></td></tr>
    <tr><td>yourrepolicyNo</td><td><input name="yourrepolicyNo" value="<%=request.getParameter("yourrepolicyNo") == null ? "" : request.getParameter("yourrepolicyNo")%>"></td></tr>
    <tr><td>operatorCode</td><td><input name="operatorCode" value="<%=request.getParameter("operatorCode") == null ? "" : request.getParameter("operatorCode")%>"></td></tr>
    <tr><td>endorDate</td><td><input name="endorDate" value="<%=request.getParameter("endorDate") == null ? "" : request.getParameter("endorDate")%>"></td></tr>
    <tr><td>handlerCode</td><td><input name="handlerCode" value="<%=request.getParameter("handlerCode") == null ? "" : request.getParameter("handlerCode")%>"></td></tr>
    <tr><td>treatyType</td><td><input name="treatyType" value="<%=request.getParameter("treatyType") == null ? "" : request.getParameter("treatyType")%>"></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
    <tr><td>refNo</td><td><input name="refNo" value="<%=request.getParameter("refNo") == null ? "" : request.getParameter("refNo")%>"></td></tr>
    <tr><td>treatyName</td><td><input name="treatyName" value="<%=request.getParameter("treatyName") == null ? "" : request.getParameter("treatyName")%>"></td></tr>
    <tr><td>stateFlag</td><td><input name="stateFlag" value="<%=request.getParameter("stateFlag") == null ? "" : request.getParameter("stateFlag")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
