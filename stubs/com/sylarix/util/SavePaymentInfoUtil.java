// Stands in for the maker's framework (com.sylarix.util): the client that sends payment data to the
// payment platform. No payment platform runs beside this program, so every call fails as an
// unreachable platform would, and the caller takes its "call failed" path.
package com.sylarix.util;

public class SavePaymentInfoUtil {
    /** Sends the request XML (mode "single" for one payment) and would return the platform's reply XML. */
    public static String savePaymentInfo(String xml, String mode) throws Exception {
        throw new java.net.ConnectException("payment platform not available");
    }
}
