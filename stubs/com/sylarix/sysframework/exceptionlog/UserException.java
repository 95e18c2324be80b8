// Stands in for the maker's framework (com.sylarix.sysframework): the application's checked error.
package com.sylarix.sysframework.exceptionlog;

/**
 * Business error: an error type (-98 for most business checks), an error code, the place it was
 * raised and an optional detail text for the user.
 */
public class UserException extends Exception {
    private int errorType;
    private int errorCode;
    private String location;
    private String detailMessage;

    public UserException(int errorType, int errorCode, String location) {
        this(errorType, errorCode, location, null);
    }

    public UserException(int errorType, int errorCode, String location, String detailMessage) {
        super(errorType + "/" + errorCode + " " + location + (detailMessage == null ? "" : " " + detailMessage));
        this.errorType = errorType;
        this.errorCode = errorCode;
        this.location = location;
        this.detailMessage = detailMessage;
    }

    /** The detail text if one was given, else the standard text of the error code. */
    public String getErrorMessage() {
        if (detailMessage != null && detailMessage.length() > 0) {
            return detailMessage;
        }
        switch (errorCode) {
            case -12001:
                return "无满足条件的记录";
            default:
                return "错误(" + errorType + "/" + errorCode + ")：" + location;
        }
    }
}
