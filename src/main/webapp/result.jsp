<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,java.beans.*,java.lang.reflect.*" %>
<html>
<head><title>reins</title></head>
<body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<%!
  // the shared result page: shows what the action left in the request and the session
  String esc(Object o) {
    return String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }
  boolean plain(Object v) {
    return v == null || v instanceof String || v instanceof Number || v instanceof Boolean
        || v instanceof Date || v instanceof Character || v instanceof Throwable;
  }
  PropertyDescriptor[] props(Object bean) throws Exception {
    List<PropertyDescriptor> l = new ArrayList<PropertyDescriptor>();
    for (PropertyDescriptor p : Introspector.getBeanInfo(bean.getClass(), Object.class).getPropertyDescriptors()) {
      if (p.getReadMethod() != null && p.getReadMethod().getParameterTypes().length == 0) l.add(p);
    }
    return l.toArray(new PropertyDescriptor[0]);
  }
  Object read(PropertyDescriptor p, Object bean) {
    try { return p.getReadMethod().invoke(bean); } catch (Exception e) { return ""; }
  }
  void show(JspWriter out, Object v, int depth) throws Exception {
    if (v instanceof Object[]) v = Arrays.asList((Object[]) v);
    if (plain(v)) {
      out.print(esc(v));
    } else if (v instanceof Map) {
      out.print("<table border=1>");
      for (Object e : ((Map) v).entrySet()) {
        out.print("<tr><td>" + esc(((Map.Entry) e).getKey()) + "</td><td>");
        show(out, ((Map.Entry) e).getValue(), depth + 1);
        out.print("</td></tr>");
      }
      out.print("</table>");
    } else if (v instanceof Collection) {
      Collection c = (Collection) v;
      Object first = c.isEmpty() ? null : c.iterator().next();
      out.print("<table border=1 class=\"list\">");
      if (first == null || plain(first) || depth > 1) {
        for (Object o : c) { out.print("<tr><td>"); show(out, o, depth + 1); out.print("</td></tr>"); }
      } else {
        PropertyDescriptor[] ps = props(first);
        out.print("<tr>");
        for (PropertyDescriptor p : ps) out.print("<th>" + p.getName() + "</th>");
        out.print("</tr>");
        for (Object o : c) {
          out.print("<tr>");
          for (PropertyDescriptor p : ps) { out.print("<td>"); Object x = read(p, o); if (plain(x)) out.print(esc(x)); out.print("</td>"); }
          out.print("</tr>");
        }
      }
      out.print("</table>");
    } else if (depth > 2) {
      out.print(esc(v));
    } else {
      out.print("<table border=1>");
      for (PropertyDescriptor p : props(v)) {
        out.print("<tr><td>" + p.getName() + "</td><td>");
        show(out, read(p, v), depth + 1);
        out.print("</td></tr>");
      }
      out.print("</table>");
    }
  }
%>
<%
  Throwable ex = (Throwable) request.getAttribute("org.apache.struts.action.EXCEPTION");
  if (ex != null) {
%><h3>Error</h3><pre class="error"><%=esc(ex)%></pre><%
  }
%>
<h3>Result</h3>
<table border=1>
<%
  for (Enumeration en = request.getAttributeNames(); en.hasMoreElements(); ) {
    String name = (String) en.nextElement();
    if (name.startsWith("org.apache.") || name.startsWith("javax.") || name.startsWith("org.eclipse.")) continue;
    out.print("<tr><td>" + name + "</td><td>");
    show(out, request.getAttribute(name), 0);
    out.println("</td></tr>");
  }
%>
</table>
<h3>Session</h3>
<table border=1>
<%
  for (Enumeration en = session.getAttributeNames(); en.hasMoreElements(); ) {
    String name = (String) en.nextElement();
    if (name.startsWith("org.apache.") || name.startsWith("menu") || name.equals("user") || name.equals("grade")) continue;
    out.print("<tr><td>" + name + "</td><td>");
    show(out, session.getAttribute(name), 1);
    out.println("</td></tr>");
  }
%>
</table>
</body>
</html>
