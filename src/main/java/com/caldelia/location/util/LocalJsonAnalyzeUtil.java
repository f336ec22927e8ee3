/*
 * Reads a JSON file of the app's assets into an object of the given class.
 */
package com.caldelia.location.util;

import android.content.Context;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class LocalJsonAnalyzeUtil {

    /**
     * Parses the asset fileName with Gson into clazz; null when the file cannot be read or
     * parsed.
     */
    public static <T> T JsonToObject(Context context, String fileName, Class<T> clazz) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new Gson().fromJson(out.toString("UTF-8"), clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
