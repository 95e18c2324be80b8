// Stands in for the maker's framework (com.sylarix.utility, the older utility layer): checked business error.
package com.sylarix.utility.error;

/** Business error: error type, error code, the place it was raised and an optional detail text. */
public class UserException extends Exception {
    public UserException(int errorType, int errorCode, String location) {
        this(errorType, errorCode, location, null);
    }

    public UserException(int errorType, int errorCode, String location, String detailMessage) {
        super(errorType + "/" + errorCode + " " + location + (detailMessage == null ? "" : " " + detailMessage));
    }
}
