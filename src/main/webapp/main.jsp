<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,java.beans.*,java.lang.reflect.*" %>
<html>
<head><title>reins</title></head>
<body>
<p><%=session.getAttribute("userName")%> (<%=session.getAttribute("userCode")%>, <%=session.getAttribute("comCode")%>)
 <%=session.getAttribute("subSystemName")%> - <a href="<%=request.getContextPath()%>/login.jsp">log in again</a></p>
<%!
  // prints the menu tree that log-in left in the session (UtiMenuDto: name, url, children)
  Object prop(Object bean, String name) throws Exception {
    Method m = bean.getClass().getMethod("get" + Character.toUpperCase(name.charAt(0)) + name.substring(1));
    return m.invoke(bean);
  }
  void menu(JspWriter out, List menus, String ctx) throws Exception {
    if (menus == null) return;
    out.println("<ul>");
    for (Object m : menus) {
      Object url = prop(m, "url");
      String href = url == null || "".equals(url) ? null : url.toString();
      if (href != null && href.startsWith("/") && !href.startsWith(ctx)) href = ctx + href;
      out.println("<li>" + (href == null ? String.valueOf(prop(m, "name")) : "<a href=\"" + href + "\">" + prop(m, "name") + "</a>"));
      menu(out, (List) prop(m, "children"), ctx);
      out.println("</li>");
    }
    out.println("</ul>");
  }
%>
<% menu(out, (List) session.getAttribute("menuList"), request.getContextPath()); %>
</body>
</html>
