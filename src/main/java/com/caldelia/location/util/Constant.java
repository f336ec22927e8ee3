/*
 * Fixed values of the app: appkey is the key appended to signed request parameters.
 */
package com.caldelia.location.util;

public class Constant {
    public static final String appkey = "YOUR_APP_KEY";
}
