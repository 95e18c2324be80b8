<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIRepayFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>outward claim recovery (FloRepay): Query/View/check/delCheck/delete/logOff/arrange/Print by operateType; check/delCheck/arrange take the list page to return to in pageNo (1 unless filled; Query gets pageNo only when filled)</h3>
<form method="post" action="<%=request.getContextPath()%>/repay.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'), o = e.getAttribute('data-omit-for'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; if (o && o.split(':')[1].split(' ').indexOf(this.elements[o.split(':')[0]].value) >= 0) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>operateType</td><td><input name="operateType" list="operateType_list" value="<%=request.getParameter("operateType") == null ? "" : request.getParameter("operateType")%>"><datalist id="operateType_list"><option>Print</option><option>Query</option><option>View</option><option>arrange</option><option>check</option><option>delCheck</option><option>delete</option><option>logOff</option></datalist></td></tr>
    <tr><td>queryType</td><td><input name="queryType" list="queryType_list" value="<%=request.getParameter("queryType") == null ? "" : request.getParameter("queryType")%>"><datalist id="queryType_list"><option>A</option><option>L</option><option>Q</option></datalist></td></tr>
    <tr><td>reinsType</td><td><input name="reinsType" list="reinsType_list" value="<%=request.getParameter("reinsType") == null ? "" : request.getParameter("reinsType")%>"><datalist id="reinsType_list"><option>0</option><option>1</option><option>2</option></datalist></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
    <tr><td>treatyNoTag</td><td><input name="treatyNoTag" value="<%=request.getParameter("treatyNoTag") == null ? "" : request.getParameter("treatyNoTag")%>"></td></tr>
    <tr><td>pageType</td><td><input name="pageType" list="pageType_list" value="<%=request.getParameter("pageType") == null ? "" : request.getParameter("pageType")%>"><datalist id="pageType_list"><option>FeoWaitingTask1</option></datalist></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"><input type="hidden" name="pageNo" data-omit-for="operateType:Query" value="1"></td></tr>
    <tr><td>repayNo</td><td><input name="repayNo" value="<%=request.getParameter("repayNo") == null ? "" : request.getParameter("repayNo")%>"></td></tr>
    <tr><td>rowsPerPage</td><td><input name="rowsPerPage" data-if-filled value="<%=request.getParameter("rowsPerPage") == null ? "" : request.getParameter("rowsPerPage")%>"></td></tr>
    <tr><td>chooseFlag</td><td><input type="hidden" name="chooseFlag" value=""><input name="chooseFlag" data-row="chooseFlag-1" value="<%=request.getParameter("chooseFlag") == null ? "" : request.getParameter("chooseFlag")%>"><input name="chooseFlag" data-row="chooseFlag-2" value=""></td></tr>
    <tr><td>clsAccPeriod</td><td><input name="clsAccPeriod" value="<%=request.getParameter("clsAccPeriod") == null ? "" : request.getParameter("clsAccPeriod")%>"></td></tr>
    <tr><td>sumTotal</td><td><input name="sumTotal" value="<%=request.getParameter("sumTotal") == null ? "" : request.getParameter("sumTotal")%>"></td></tr>
    <tr><td>claimNo</td><td><input name="claimNo" value="<%=request.getParameter("claimNo") == null ? "" : request.getParameter("claimNo")%>"></td></tr>
    <tr><td>policyNo</td><td><input name="policyNo" value="<%=request.getParameter("policyNo") == null ? "" : request.getParameter("policyNo")%>"></td></tr>
    <tr><td>repolicyNo</td><td><input name="repolicyNo" value="<%=request.getParameter("repolicyNo") == null ? "" : request.getParameter("repolicyNo")%>"></td></tr>
    <tr><td>damageReason</td><td><input name="damageReason" value="<%=request.getParameter("damageReason") == null ? "" : request.getParameter("damageReason")%>"></td></tr>
    <tr><td>insuredName</td><td><input name="insuredName" value="<%=request.getParameter("insuredName") == null ? "" : request.getParameter("insuredName")%>"></td></tr>
    <tr><td>damageDate</td><td><input name="damageDate" value="<%=request.getParameter("damageDate") == null ? "" : request.getParameter("damageDate")%>"></td></tr>
    <tr><td>IncludeSubCompany</td><td><input name="IncludeSubCompany" list="IncludeSubCompany_list" value="<%=request.getParameter("IncludeSubCompany") == null ? "" : request.getParameter("IncludeSubCompany")%>"><datalist id="IncludeSubCompany_list"><option>1</option></datalist></td></tr>
    <tr><td>prpallCertino</td><td><input name="prpallCertino" value="<%=request.getParameter("prpallCertino") == null ? "" : request.getParameter("prpallCertino")%>"></td></tr>
    <tr><td>biztype</td><td><input name="biztype" list="biztype_list" value="<%=request.getParameter("biztype") == null ? "" : request.getParameter("biztype")%>"><datalist id="biztype_list"><option>C</option><option>E</option><option>P</option></datalist></td></tr>
    <tr><td>approve</td><td><input name="approve" value="<%=request.getParameter("approve") == null ? "" : request.getParameter("approve")%>"></td></tr>
    <tr><td>ReinsureFlag</td><td><input name="ReinsureFlag" value="<%=request.getParameter("ReinsureFlag") == null ? "" : request.getParameter("ReinsureFlag")%>"></td></tr>
    <tr><td>insuredNameTag</td><td><input name="insuredNameTag" list="insuredNameTag_list" value="<%=request.getParameter("insuredNameTag") == null ? "" : request.getParameter("insuredNameTag")%>"><datalist id="insuredNameTag_list"><option>*</option><option>=</option></datalist></td></tr>
    <tr><td>payNo</td><td><input name="payNo" value="<%=request.getParameter("payNo") == null ? "" : request.getParameter("payNo")%>"></td></tr>
    <tr><td>updaterCode</td><td><input name="updaterCode" value="<%=request.getParameter("updaterCode") == null ? "" : request.getParameter("updaterCode")%>"></td></tr>
    <tr><td>classCode</td><td><input name="classCode" value="<%=request.getParameter("classCode") == null ? "" : request.getParameter("classCode")%>"></td></tr>
    <tr><td>riskCode</td><td><input name="riskCode" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"></td></tr>
    <tr><td>uwYear</td><td><input name="uwYear" value="<%=request.getParameter("uwYear") == null ? "" : request.getParameter("uwYear")%>"></td></tr>
    <tr><td>currency</td><td><input name="currency" value="<%=request.getParameter("currency") == null ? "" : request.getParameter("currency")%>"></td></tr>
    <tr><td>comCode</td><td><input name="comCode" value="<%=request.getParameter("comCode") == null ? "" : request.getParameter("comCode")%>"></td></tr>
    <tr><td>endCaseFlag</td><td><input name="endCaseFlag" value="<%=request.getParameter("endCaseFlag") == null ? "" : request.getParameter("endCaseFlag")%>"></td></tr>
    <tr><td>startDate</td><td><input name="startDate" value="<%=request.getParameter("startDate") == null ? "" : request.getParameter("startDate")%>"></td></tr>
    <tr><td>reportDate</td><td><input name="reportDate" value="<%=request.getParameter("reportDate") == null ? "" : request.getParameter("reportDate")%>"></td></tr>
    <tr><td>damageCode</td><td><input name="damageCode" value="<%=request.getParameter("damageCode") == null ? "" : request.getParameter("damageCode")%>"></td></tr>
    <tr><td>dangerNo</td><td><input name="dangerNo" value="<%=request.getParameter("dangerNo") == null ? "" : request.getParameter("dangerNo")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
