/*
 * Computes a file's MD5 digest as a 32-character lowercase hex string. It returns null if the path
 * is not an existing regular file or if reading fails.
 */
package com.meizu.store.util;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class FileMd5 {

    public static String getMd5ForPath(String path) {
        File file = new File(path);
        return getMd5(file);
    }

    public static String getMd5(File file) {
        String result = null;
        if (file.exists() && file.isFile()) {
            MessageDigest digest;
            FileInputStream in = null;
            byte buffer[] = new byte[8192];
            int len;
            try {
                digest = MessageDigest.getInstance("MD5");
                in = new FileInputStream(file);
                // Reads in 8 KB chunks, so large files never have to fit in memory.
                while ((len = in.read(buffer)) != -1) {
                    digest.update(buffer, 0, len);
                }
                result = new BigInteger(1, digest.digest()).toString(16);
                // BigInteger drops leading zeros, so a digest that begins with a zero byte would
                // print short; left-padding restores the fixed 32-digit width.
                while (result.length() < 32) {
                    result = "0" + result;
                }
            } catch (Exception e) {
                LogUtil.errorWithThrowable("getMd5", e);
            } finally {
                try {
                    in.close();
                } catch (Exception e2) {
                    // try close anyway
                }
            }
        }
        return result;
    }
}
