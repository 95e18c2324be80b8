<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIAccRepolicyReendorListFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>export list of facultative repolicies/reendors (outType)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIAccRepolicyReendorListFacade.do">
  <table>
    <tr><td>outType</td><td><input name="outType" value="<%=request.getParameter("outType") == null ? "" : request.getParameter("outType")%>"></td></tr>
    <tr><td>accPayDate</td><td><input name="accPayDate" value="<%=request.getParameter("accPayDate") == null ? "" : request.getParameter("accPayDate")%>"></td></tr>
    <tr><td>comCode</td><td><input name="comCode" value="<%=request.getParameter("comCode") == null ? "" : request.getParameter("comCode")%>"></td></tr>
    <tr><td>classCode</td><td><input name="classCode" value="<%=request.getParameter("classCode") == null ? "" : request.getParameter("classCode")%>"></td></tr>
    <tr><td>riskCode</td><td><input name="riskCode" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"></td></tr>
    <tr><td>currency</td><td><input name="currency" value="<%=request.getParameter("currency") == null ? "" : request.getParameter("currency")%>"></td></tr>
    <tr><td>startDateTag</td><td><input name="startDateTag" list="startDateTag_list" value="<%=request.getParameter("startDateTag") == null ? "" : request.getParameter("startDateTag")%>"><datalist id="startDateTag_list"><option>=</option><option>&gt;</option><option>&lt;</option><option>&gt;=</option><option>&lt;=</option></datalist></td></tr>
    <tr><td>comCodeTag</td><td><input name="comCodeTag" value="<%=request.getParameter("comCodeTag") == null ? "" : request.getParameter("comCodeTag")%>"></td></tr>
    <tr><td>classCodeTag</td><td><input name="classCodeTag" value="<%=request.getParameter("classCodeTag") == null ? "" : request.getParameter("classCodeTag")%>"></td></tr>
    <tr><td>riskCodeTag</td><td><input name="riskCodeTag" value="<%=request.getParameter("riskCodeTag") == null ? "" : request.getParameter("riskCodeTag")%>"></td></tr>
    <tr><td>currencyTag</td><td><input name="currencyTag" value="<%=request.getParameter("currencyTag") == null ? "" : request.getParameter("currencyTag")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
