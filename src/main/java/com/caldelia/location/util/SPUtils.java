/*
 * Shared values of the pay flow: payresult is the last pay result that the pay screen shows.
 */
package com.caldelia.location.util;

public class SPUtils {
    public static int payresult;
}
