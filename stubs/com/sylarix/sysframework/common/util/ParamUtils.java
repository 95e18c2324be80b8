// Stands in for the maker's framework (com.sylarix.sysframework): typed request parameters.
package com.sylarix.sysframework.common.util;

import javax.servlet.http.HttpServletRequest;

/**
 * Reads request parameters. Number readers give the default for a missing, empty or
 * non-numeric value; array readers give an empty array for a missing parameter.
 */
public class ParamUtils {
    private HttpServletRequest request;

    public ParamUtils(HttpServletRequest request) {
        this.request = request;
    }

    public String getParameter(String name) {
        return request.getParameter(name);
    }

    public String[] getParameterValues(String name) {
        String[] values = request.getParameterValues(name);
        return values == null ? new String[0] : values;
    }

    private static double toDouble(String s, double dflt) {
        try {
            return s == null || s.trim().length() == 0 ? dflt : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static int toInt(String s, int dflt) {
        try {
            return s == null || s.trim().length() == 0 ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    public double getDoubleParameter(String name, double dflt) {
        return toDouble(request.getParameter(name), dflt);
    }

    public double[] getDoubleParameterValues(String name, double dflt) {
        String[] values = getParameterValues(name);
        double[] result = new double[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = toDouble(values[i], dflt);
        }
        return result;
    }

    public int getIntParameter(String name, int dflt) {
        return toInt(request.getParameter(name), dflt);
    }

    public int[] getIntParameterValues(String name, int dflt) {
        String[] values = getParameterValues(name);
        int[] result = new int[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = toInt(values[i], dflt);
        }
        return result;
    }
}
