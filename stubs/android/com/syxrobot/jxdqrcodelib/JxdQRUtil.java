// Stand-in for the JXD QR scanner's settings holder: keeps the scan settings it is given; nothing draws or beeps.
package com.syxrobot.jxdqrcodelib;

public class JxdQRUtil {
    private static JxdQRUtil sInstance;

    private boolean mBeep;
    private boolean mShowPoint;
    private int mScanSpeed;
    private int mQrLineWidth;
    private int mScanLineColor;
    private int mQrStrokeWidth;

    public static synchronized JxdQRUtil getInstance() {
        if (sInstance == null) {
            sInstance = new JxdQRUtil();
        }
        return sInstance;
    }

    public void setBeep(boolean beep) {
        mBeep = beep;
    }

    public void setShowPoint(boolean showPoint) {
        mShowPoint = showPoint;
    }

    public void setScanSpeed(int scanSpeed) {
        mScanSpeed = scanSpeed;
    }

    public void setQrLineWidth(int qrLineWidth) {
        mQrLineWidth = qrLineWidth;
    }

    public void setScanLineColor(int scanLineColor) {
        mScanLineColor = scanLineColor;
    }

    public void setQrStrokeWidth(int qrStrokeWidth) {
        mQrStrokeWidth = qrStrokeWidth;
    }
}
