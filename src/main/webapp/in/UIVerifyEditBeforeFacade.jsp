<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIVerifyEditBeforeFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>inward underwriting-verification work list by biztype verifycb (policies) / verifypg (endorsements) / verifylp (claims)</h3>
<form method="post" action="<%=request.getContextPath()%>/ReinsinVerifyQuery.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>biztype</td><td><input name="biztype" list="biztype_list" value="<%=request.getParameter("biztype") == null ? "" : request.getParameter("biztype")%>"><datalist id="biztype_list"><option>verifycb</option><option>verifylp</option><option>verifypg</option></datalist></td></tr>
    <tr><td>optType</td><td><input name="optType" value="<%=request.getParameter("optType") == null ? "" : request.getParameter("optType")%>"></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>rowsPerPage</td><td><input name="rowsPerPage" data-if-filled value="<%=request.getParameter("rowsPerPage") == null ? "" : request.getParameter("rowsPerPage")%>"></td></tr>
    <tr><td>type</td><td><input name="type" value="<%=request.getParameter("type") == null ? "" : request.getParameter("type")%>"></td></tr>
    <tr><td>UnderWriteFlag</td><td><input name="UnderWriteFlag" data-if-filled value="<%=request.getParameter("UnderWriteFlag") == null ? "" : request.getParameter("UnderWriteFlag")%>"></td></tr>
    <tr><td>reinsName</td><td><input name="reinsName" value="<%=request.getParameter("reinsName") == null ? "" : request.getParameter("reinsName")%>"></td></tr>
    <tr><td>recertifyNo</td><td><input name="recertifyNo" value="<%=request.getParameter("recertifyNo") == null ? "" : request.getParameter("recertifyNo")%>"></td></tr>
    <tr><td>comCode</td><td><input name="comCode" value="<%=request.getParameter("comCode") == null ? "" : request.getParameter("comCode")%>"></td></tr>
    <tr><td>classCode</td><td><input name="classCode" value="<%=request.getParameter("classCode") == null ? "" : request.getParameter("classCode")%>"></td></tr>
    <tr><td>riskCode</td><td><input name="riskCode" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"></td></tr>
    <tr><td>currency</td><td><input name="currency" value="<%=request.getParameter("currency") == null ? "" : request.getParameter("currency")%>"></td></tr>
    <tr><td>insuredName</td><td><input name="insuredName" value="<%=request.getParameter("insuredName") == null ? "" : request.getParameter("insuredName")%>"></td></tr>
    <tr><td>reinsNameTag</td><td><input name="reinsNameTag" value="<%=request.getParameter("reinsNameTag") == null ? "" : request.getParameter("reinsNameTag")%>"></td></tr>
    <tr><td>currencyTag</td><td><input name="currencyTag" value="<%=request.getParameter("currencyTag") == null ? "" : request.getParameter("currencyTag")%>"></td></tr>
    <tr><td>repayNo</td><td><input name="repayNo" value="<%=request.getParameter("repayNo") == null ? "" : request.getParameter("repayNo")%>"></td></tr>
    <tr><td>yourPayNo</td><td><input name="yourPayNo" value="<%=request.getParameter("yourPayNo") == null ? "" : request.getParameter("yourPayNo")%>"></td></tr>
    <tr><td>uwYear</td><td><input name="uwYear" value="<%=request.getParameter("uwYear") == null ? "" : request.getParameter("uwYear")%>"></td></tr>
    <tr><td>damageCode</td><td><input name="damageCode" value="<%=request.getParameter("damageCode") == null ? "" : request.getParameter("damageCode")%>"></td></tr>
    <tr><td>approverCode</td><td><input name="approverCode" value="<%=request.getParameter("approverCode") == null ? "" : request.getParameter("approverCode")%>"></td></tr>
    <tr><td>startDate</td><td><input name="startDate" value="<%=request.getParameter("startDate") == null ? "" : request.getParameter("startDate")%>"></td></tr>
    <tr><td>inputDate</td><td><input name="inputDate" value="<%=request.getParameter("inputDate") == null ? "" : request.getParameter("inputDate")%>"></td></tr>
    <tr><td>damageDate</td><td><input name="damageDate" value="<%=request.getParameter("damageDate") == null ? "" : request.getParameter("damageDate")%>"></td></tr>
    <tr><td>prpcmainreinsIn.policyno</td><td><input name="prpcmainreinsIn.policyno" value="<%=request.getParameter("prpcmainreinsIn.policyno") == null ? "" : request.getParameter("prpcmainreinsIn.policyno")%>"></td></tr>
    <tr><td>prpcmainreinsIn.comCode</td><td><input name="prpcmainreinsIn.comCode" value="<%=request.getParameter("prpcmainreinsIn.comCode") == null ? "" : request.getParameter("prpcmainreinsIn.comCode")%>"></td></tr>
    <tr><td>prpcmainreinsIn.classCode</td><td><input name="prpcmainreinsIn.classCode" value="<%=request.getParameter("prpcmainreinsIn.classCode") == null ? "" : request.getParameter("prpcmainreinsIn.classCode")%>"></td></tr>
    <tr><td>prpcmainreinsIn.riskCode</td><td><input name="prpcmainreinsIn.riskCode" value="<%=request.getParameter("prpcmainreinsIn.riskCode") == null ? "" : request.getParameter("prpcmainreinsIn.riskCode")%>"></td></tr>
    <tr><td>prpcmainreinsIn.currency</td><td><input name="prpcmainreinsIn.currency" value="<%=request.getParameter("prpcmainreinsIn.currency") == null ? "" : request.getParameter("prpcmainreinsIn.currency")%>"></td></tr>
    <tr><td>prpcmainreinsIn.insuredName</td><td><input name="prpcmainreinsIn.insuredName" value="<%=request.getParameter("prpcmainreinsIn.insuredName") == null ? "" : request.getParameter("prpcmainreinsIn.insuredName")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
