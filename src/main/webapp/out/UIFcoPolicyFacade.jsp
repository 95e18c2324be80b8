<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIFcoPolicyFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>outward policy-notice (FcoPolicy) list: query/logOff/Delete by operateType</h3>
<form method="post" action="<%=request.getContextPath()%>/fcoPolicyQuery.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>operateType</td><td><input name="operateType" list="operateType_list" value="<%=request.getParameter("operateType") == null ? "" : request.getParameter("operateType")%>"><datalist id="operateType_list"><option>Delete</option><option>logOff</option></datalist></td></tr>
    <tr><td>oldType</td><td><input name="oldType" list="oldType_list" value="<%=request.getParameter("oldType") == null ? "" : request.getParameter("oldType")%>"><datalist id="oldType_list"><option>gen</option></datalist></td></tr>
    <tr><td>operateCount</td><td><input name="operateCount" list="operateCount_list" value="<%=request.getParameter("operateCount") == null ? "" : request.getParameter("operateCount")%>"><datalist id="operateCount_list"><option>first</option></datalist></td></tr>
    <tr><td>taskCode</td><td><input name="taskCode" value="<%=request.getParameter("taskCode") == null ? "" : request.getParameter("taskCode")%>"></td></tr>
    <tr><td>noticeNo</td><td><input name="noticeNo" value="<%=request.getParameter("noticeNo") == null ? "" : request.getParameter("noticeNo")%>"></td></tr>
    <tr><td>flag</td><td><input name="flag" value="<%=request.getParameter("flag") == null ? "" : request.getParameter("flag")%>"></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>reinsMode</td><td><input name="reinsMode" value="<%=request.getParameter("reinsMode") == null ? "" : request.getParameter("reinsMode")%>"></td></tr>
    <tr><td>arrange</td><td><input name="arrange" value="<%=request.getParameter("arrange") == null ? "" : request.getParameter("arrange")%>"></td></tr>
    <tr><td>coinsType</td><td><input name="coinsType" value="<%=request.getParameter("coinsType") == null ? "" : request.getParameter("coinsType")%>"></td></tr>
    <tr><td>operateState</td><td><input name="operateState" value="<%=request.getParameter("operateState") == null ? "" : request.getParameter("operateState")%>"></td></tr>
    <tr><td>insuredName</td><td><input name="insuredName" value="<%=request.getParameter("insuredName") == null ? "" : request.getParameter("insuredName")%>"></td></tr>
    <tr><td>insuredNameTag</td><td><input name="insuredNameTag" list="insuredNameTag_list" value="<%=request.getParameter("insuredNameTag") == null ? "" : request.getParameter("insuredNameTag")%>"><datalist id="insuredNameTag_list"><option>*</option><option>=</option></datalist></td></tr>
    <tr><td>groupCode</td><td><input name="groupCode" value="<%=request.getParameter("groupCode") == null ? "" : request.getParameter("groupCode")%>"></td></tr>
    <tr><td>policyNo</td><td><input name="policyNo" value="<%=request.getParameter("policyNo") == null ? "" : request.getParameter("policyNo")%>"></td></tr>
    <tr><td>classCode</td><td><input name="classCode" value="<%=request.getParameter("classCode") == null ? "" : request.getParameter("classCode")%>"></td></tr>
    <tr><td>riskCode</td><td><input name="riskCode" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"></td></tr>
    <tr><td>comCode</td><td><input name="comCode" value="<%=request.getParameter("comCode") == null ? "" : request.getParameter("comCode")%>"></td></tr>
    <tr><td>uwYear</td><td><input name="uwYear" value="<%=request.getParameter("uwYear") == null ? "" : request.getParameter("uwYear")%>"></td></tr>
    <tr><td>mainPolicyNo</td><td><input name="mainPolicyNo" value="<%=request.getParameter("mainPolicyNo") == null ? "" : request.getParameter("mainPolicyNo")%>"></td></tr>
    <tr><td>currency</td><td><input name="currency" value="<%=request.getParameter("currency") == null ? "" : request.getParameter("currency")%>"></td></tr>
    <tr><td>updaterCode</td><td><input name="updaterCode" value="<%=request.getParameter("updaterCode") == null ? "" : request.getParameter("updaterCode")%>"></td></tr>
    <tr><td>startDate</td><td><input name="startDate" value="<%=request.getParameter("startDate") == null ? "" : request.getParameter("startDate")%>"></td></tr>
    <tr><td>reportDate</td><td><input name="reportDate" value="<%=request.getParameter("reportDate") == null ? "" : request.getParameter("reportDate")%>"></td></tr>
    <tr><td>remarks</td><td><input name="remarks" value="<%=request.getParameter("remarks") == null ? "" : request.getParameter("remarks")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
