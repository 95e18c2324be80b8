<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIWorkFlowPreQueryAction</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>opens the reinsurance workflow query page (always forward success)</h3>
<form method="post" action="<%=request.getContextPath()%>/workflow/UIWorkFlowPreQueryAction.do">
  <table>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
