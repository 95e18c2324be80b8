<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIShowSimReinsVerifyFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>show simulated cession (PrpTreinsCeded) of a proposalNo</h3>
<form method="post" action="<%=request.getContextPath()%>/in/UIShowSimReinsVerifyFacade.do">
  <table>
    <tr><td>proposalNo</td><td><input name="proposalNo" value="<%=request.getParameter("proposalNo") == null ? "" : request.getParameter("proposalNo")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
