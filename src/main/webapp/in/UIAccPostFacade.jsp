<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIAccPostFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>save inward account (opttype Add/Edit) incl. plan/plan-detail calculation</h3>
<form method="post" action="<%=request.getContextPath()%>/in/UIAccPostFacade.do">
  <table>
    <tr><td>type1</td><td><input name="type1" list="type1_list" value="<%=request.getParameter("type1") == null ? "" : request.getParameter("type1")%>"><datalist id="type1_list"><option>Treaty</option></datalist></td></tr>
    <tr><td>opttype</td><td><input name="opttype" list="opttype_list" value="<%=request.getParameter("opttype") == null ? "" : request.getParameter("opttype")%>"><datalist id="opttype_list"><option>Add</option><option>Edit</option></datalist></td></tr>
    <tr><td>accPeriodYear</td><td><input name="accPeriodYear" value="<%=request.getParameter("accPeriodYear") == null ? "" : request.getParameter("accPeriodYear")%>"></td></tr>
    <tr><td>accPeriodAfter</td><td><input name="accPeriodAfter" value="<%=request.getParameter("accPeriodAfter") == null ? "" : request.getParameter("accPeriodAfter")%>"></td></tr>
    <tr><td>fzAcc_yourRef</td><td><input name="fzAcc_yourRef" value="<%=request.getParameter("fzAcc_yourRef") == null ? "" : request.getParameter("fzAcc_yourRef")%>"></td></tr>
    <tr><td>fzAcc_currency</td><td><input name="fzAcc_currency" value="<%=request.getParameter("fzAcc_currency") == null ? "" : request.getParameter("fzAcc_currency")%>"></td></tr>
    <tr><td>fzAcc_osLoss</td><td><input name="fzAcc_osLoss" value="<%=request.getParameter("fzAcc_osLoss") == null ? "" : request.getParameter("fzAcc_osLoss")%>"></td></tr>
    <tr><td>accKind</td><td><input name="accKind" value="<%=request.getParameter("accKind") == null ? "" : request.getParameter("accKind")%>"></td></tr>
    <tr><td>uwYear</td><td><input name="uwYear" value="<%=request.getParameter("uwYear") == null ? "" : request.getParameter("uwYear")%>"></td></tr>
    <tr><td>classCode</td><td><input name="classCode" value="<%=request.getParameter("classCode") == null ? "" : request.getParameter("classCode")%>"></td></tr>
    <tr><td>periodType</td><td><input name="periodType" value="<%=request.getParameter("periodType") == null ? "" : request.getParameter("periodType")%>"></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
    <tr><td>treatyName</td><td><input name="treatyName" value="<%=request.getParameter("treatyName") == null ? "" : request.getParameter("treatyName")%>"></td></tr>
    <tr><td>fzAcc_reinsCode</td><td><input name="fzAcc_reinsCode" value="<%=request.getParameter("fzAcc_reinsCode") == null ? "" : request.getParameter("fzAcc_reinsCode")%>"></td></tr>
    <tr><td>fzAcc_reinsName</td><td><input name="fzAcc_reinsName" value="<%=request.getParameter("fzAcc_reinsName") == null ? "" : request.getParameter("fzAcc_reinsName")%>"></td></tr>
    <tr><td>fzAcc_payCode</td><td><input name="fzAcc_payCode" value="<%=request.getParameter("fzAcc_payCode") == null ? "" : request.getParameter("fzAcc_payCode")%>"></td></tr>
    <tr><td>fzAcc_payName</td><td><input name="fzAcc_payName" value="<%=request.getParameter("fzAcc_payName") == null ? "" : request.getParameter("fzAcc_payName")%>"></td></tr>
    <tr><td>memo</td><td><input name="memo" value="<%=request.getParameter("memo") == null ? "" : request.getParameter("memo")%>"></td></tr>
    <tr><td>remarks</td><td><input name="remarks" value="<%=request.getParameter("remarks") == null ? "" : request.getParameter("remarks")%>"></td></tr>
    <tr><td>repolicyNo</td><td><input name="repolicyNo" value="<%=request.getParameter("repolicyNo") == null ? "" : request.getParameter("repolicyNo")%>"></td></tr>
    <tr><td>recertifyNo</td><td><input name="recertifyNo" value="<%=request.getParameter("recertifyNo") == null ? "" : request.getParameter("recertifyNo")%>"></td></tr>
    <tr><td>drCertifyNo</td><td><input name="drCertifyNo" value="<%=request.getParameter("drCertifyNo") == null ? "" : request.getParameter("drCertifyNo")%>"></td></tr>
    <tr><td>fzAcc_insuredName</td><td><input name="fzAcc_insuredName" value="<%=request.getParameter("fzAcc_insuredName") == null ? "" : request.getParameter("fzAcc_insuredName")%>"></td></tr>
    <tr><td>settleDate</td><td><input name="settleDate" value="<%=request.getParameter("settleDate") == null ? "" : request.getParameter("settleDate")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
