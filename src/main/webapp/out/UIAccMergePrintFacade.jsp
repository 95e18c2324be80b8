<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIAccMergePrintFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>print merged facultative bills (accNo list)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIAccMergePrintFacade.do">
  <table>
    <tr><td>accNo</td><td><input name="accNo" value="<%=request.getParameter("accNo") == null ? "" : request.getParameter("accNo")%>"></td></tr>
    <tr><td>endorFlag</td><td><input name="endorFlag" list="endorFlag_list" value="<%=request.getParameter("endorFlag") == null ? "" : request.getParameter("endorFlag")%>"><datalist id="endorFlag_list"><option>0</option><option>1</option></datalist></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
