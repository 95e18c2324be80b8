<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIParticularsPostFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>save policy particulars (calls UIPolicyAction.save with null dto) and return to notice list</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIParticularsPostFacade.do">
  <table>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
