/*
 * A failed request as the screens see it: the server's code (empty for transport failures) and a
 * message to show.
 */
package com.caldelia.http.Exception;

public class ApiException extends Exception {
    private final String code;

    public ApiException(String code, String message) {
        super(message);
        this.code = code;
    }

    public ApiException(String message) {
        this("", message);
    }

    public String getCode() {
        return code;
    }
}
