/*
 * Holds the outcome of a verification-code request: a success flag, a code and an integer
 * smsnumber, each read and written directly with no checks.
 */
package com.caldelia.location.bean;

public class VerificationCodeBean {
    private int smsnumber;
    /**
     * The accessors call this property success while the field itself is IsSuccess; it is false
     * until set.
     */
    private boolean IsSuccess;
    private String code;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public int getSmsnumber() {
        return smsnumber;
    }

    public void setSmsnumber(int smsnumber) {
        this.smsnumber = smsnumber;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
