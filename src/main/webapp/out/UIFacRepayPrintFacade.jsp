<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIFacRepayPrintFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>facultative claim list print/export (dates, company, class, risk)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIFacRepayPrintFacade.do">
  <table>
    <tr><td>startDate</td><td><input name="startDate" value="<%=request.getParameter("startDate") == null ? "" : request.getParameter("startDate")%>"></td></tr>
    <tr><td>startDate2</td><td><input name="startDate2" value="<%=request.getParameter("startDate2") == null ? "" : request.getParameter("startDate2")%>"></td></tr>
    <tr><td>comCode</td><td><input name="comCode" value="<%=request.getParameter("comCode") == null ? "" : request.getParameter("comCode")%>"></td></tr>
    <tr><td>classCode</td><td><input name="classCode" value="<%=request.getParameter("classCode") == null ? "" : request.getParameter("classCode")%>"></td></tr>
    <tr><td>riskCode</td><td><input name="riskCode" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"></td></tr>
    <tr><td>currency</td><td><input name="currency" value="<%=request.getParameter("currency") == null ? "" : request.getParameter("currency")%>"></td></tr>
    <tr><td>outType</td><td><input name="outType" value="<%=request.getParameter("outType") == null ? "" : request.getParameter("outType")%>"></td></tr>
    <tr><td>accpaydate</td><td><input name="accpaydate" value="<%=request.getParameter("accpaydate") == null ? "" : request.getParameter("accpaydate")%>"></td></tr>
    <tr><td>accpaydateTag</td><td><input name="accpaydateTag" list="accpaydateTag_list" value="<%=request.getParameter("accpaydateTag") == null ? "" : request.getParameter("accpaydateTag")%>"><datalist id="accpaydateTag_list"><option>=</option><option>&gt;</option><option>&lt;</option><option>&gt;=</option><option>&lt;=</option><option>:</option></datalist></td></tr>
    <tr><td>accpaydate2</td><td><input name="accpaydate2" value="<%=request.getParameter("accpaydate2") == null ? "" : request.getParameter("accpaydate2")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
