/*
 * Downloads a URL to a local file in one blocking call, streaming the body in 1 KB chunks and
 * overwriting any existing file.
 */
package com.caldelia.updateVison;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownUtil {



    /* 连接与读取超时均为10秒 */
    private static final int TIMEOUT = 10 * 1000;

    public void downloadUpdateFile(String down_url, String file)
            throws Exception {
        HttpURLConnection con = null;
        URL url = null;
        InputStream is = null;
        FileOutputStream fs = null;
        int size = 0;
        byte[] buf = new byte[1024];
        url = new URL(down_url);
        con = ( HttpURLConnection ) url.openConnection();
        con.setConnectTimeout(TIMEOUT);
        con.setReadTimeout(TIMEOUT);
        con.getContentLength();
        // Only 404 is turned into an exception here; other error codes surface when getInputStream
        // throws.
        if (con.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
            throw new Exception("fail!");
        }
        try {
            is = con.getInputStream();

            // false means truncate, so a shorter download never leaves old bytes at the end of the
            // file.
            fs = new FileOutputStream(file, false);

            while (( size = is.read(buf) ) != -1) {
                fs.write(buf, 0, size);
            }
        } finally {
            /* 关闭所有打开的对象 */
            try {
                if (is != null) {
                    is.close();
                }
            } finally {
                try {
                    if (fs != null) {
                        fs.close();
                    }
                } finally {
                    con.disconnect();
                }
            }
        }
    }
}
