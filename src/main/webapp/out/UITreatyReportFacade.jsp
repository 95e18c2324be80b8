<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UITreatyReportFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>treaty statistics print (bizeType TreatyReport1/2/3)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UITreatyReportFacade.do" onsubmit="for (var i = 0; i < this.elements.length; i++) { if (this.elements[i].value === '' && this.elements[i].hasAttribute('data-if-filled')) this.elements[i].disabled = true; }">
  <table>
    <tr><td>payDateStart</td><td><input name="payDateStart" value="<%=request.getParameter("payDateStart") == null ? "" : request.getParameter("payDateStart")%>"></td></tr>
    <tr><td>payDateEnd</td><td><input name="payDateEnd" value="<%=request.getParameter("payDateEnd") == null ? "" : request.getParameter("payDateEnd")%>"></td></tr>
    <tr><td>bizeType</td><td><input name="bizeType" list="bizeType_list" value="<%=request.getParameter("bizeType") == null ? "" : request.getParameter("bizeType")%>"><datalist id="bizeType_list"><option>TreatyReport1</option><option>TreatyReport2</option><option>TreatyReport3</option></datalist></td></tr>
    <tr><td>chooseFlag</td><td><input type="hidden" name="chooseFlag" value=""><input name="chooseFlag" data-if-filled value="<%=request.getParameter("chooseFlag") == null ? "" : request.getParameter("chooseFlag")%>"><input name="chooseFlag" data-if-filled value=""></td></tr>
    <tr><td>optTypeE</td><td><input name="optTypeE" value="<%=request.getParameter("optTypeE") == null ? "" : request.getParameter("optTypeE")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
