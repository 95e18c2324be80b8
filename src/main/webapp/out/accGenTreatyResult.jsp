<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,com.sylarix.reins.temptable.bl.facade.BLTemp_operate_resultFacade,com.sylarix.reins.temptable.dto.domain.Temp_operate_resultDto" %>
<html><head><title>UIAccGenFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>treaty bills generated: the outcome of each treaty (resultflag 1 done, 0 failed)</h3>
<table border=1 class="list">
  <tr><th>resultno</th><th>resultflag</th><th>resultreason</th></tr>
<%
  for (Iterator it = new BLTemp_operate_resultFacade().findByConditions(" resulttype='treaty'").iterator(); it.hasNext(); ) {
    Temp_operate_resultDto dto = (Temp_operate_resultDto) it.next();
%>  <tr><td><%=dto.getResultno()%></td><td><%=dto.getResultflag()%></td><td><%=dto.getResultreason()%></td></tr>
<%
  }
%>
</table>
</body></html>
