/*
 * Declares an empty class in the wxapi package with no members.
 */
package com.caldelia.smartbox.wxapi;

public class WXEntryActivity {

}
