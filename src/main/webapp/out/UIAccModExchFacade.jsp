<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIAccModExchFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>change bill exchange rate/currency and recalc plan</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIAccModExchFacade.do">
  <table>
    <tr><td>fzAccCurrency</td><td><input name="fzAccCurrency" list="fzAccCurrency_list" value="<%=request.getParameter("fzAccCurrency") == null ? "" : request.getParameter("fzAccCurrency")%>"><datalist id="fzAccCurrency_list"><option>JPY</option></datalist></td></tr>
    <tr><td>fzAccExchRate1</td><td><input name="fzAccExchRate1" value="<%=request.getParameter("fzAccExchRate1") == null ? "" : request.getParameter("fzAccExchRate1")%>"></td></tr>
    <tr><td>fzAccAccDate</td><td><input name="fzAccAccDate" value="<%=request.getParameter("fzAccAccDate") == null ? "" : request.getParameter("fzAccAccDate")%>"></td></tr>
    <tr><td>memo</td><td><input name="memo" value="<%=request.getParameter("memo") == null ? "" : request.getParameter("memo")%>"></td></tr>
    <tr><td>remarks</td><td><input name="remarks" value="<%=request.getParameter("remarks") == null ? "" : request.getParameter("remarks")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
