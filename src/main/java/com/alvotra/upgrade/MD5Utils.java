/*
 * Computes MD5 digests as lowercase hexadecimal strings, either of a string's bytes in the
 * platform default charset or of a whole file's contents. Both methods write two hex characters
 * for each of the 16 digest bytes. They fail differently: toMD5 returns an empty string if MD5 is
 * unavailable, while fileMD5 returns null in that case and passes any IOException on to the
 * caller.
 */
package com.alvotra.upgrade;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MD5Utils {

    private MD5Utils() {

    }

    /**
     * 获取字符串的md5值
     */
    public static String toMD5(String text) {
        String md5str = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(text.getBytes());
            byte[] byte01 = digest.digest();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < byte01.length; i++) {
                // Java bytes are signed, so adding 256 maps a negative byte such as -1 to 255
                // before formatting.
                int temp = byte01[i];
                if (temp < 0) {
                    temp += 256;
                }
                // Pads values below 16, e.g. 10 becomes 0a, so every byte takes exactly two
                // characters.
                if (temp < 16) {
                    builder.append("0");
                }
                builder.append(Integer.toHexString(temp));
            }
            md5str = builder.toString();
            md5str = builder.toString();
        } catch (NoSuchAlgorithmException exception) {

        }
        return md5str;
    }

    /**
     * 获取文件的md5值
     */
    public static String fileMD5(String filepath) throws IOException {
        MessageDigest md;
        FileInputStream fis = null;
        DigestInputStream dis = null;
        try {
            md = MessageDigest.getInstance("MD5");
            fis = new FileInputStream(filepath);
            dis = new DigestInputStream(fis, md);

            byte[] buffer = new byte[256 * 1024];
            // Each read through the DigestInputStream feeds its bytes into md, and the buffer
            // contents themselves are not used.
            while (dis.read(buffer) > 0)
                ;
            byte[] md5 = dis.getMessageDigest().digest();
            return byteArrayToHex(md5);

        } catch (NoSuchAlgorithmException e) {
        } finally {
            try {
                dis.close();
            } catch (Exception e) {
            }
            try {
                fis.close();
            } catch (Exception e) {
            }
        }
        return null;
    }

    private static String byteArrayToHex(byte[] bytes) {
        char[] hex = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f'};
        char[] result = new char[bytes.length * 2];
        int index = 0;
        for (byte i : bytes) {
            // The unsigned shift and mask pick the high nibble and the mask alone picks the low
            // one, e.g. byte 0xAB gives a, then b.
            result[index++] = hex[(i >>> 4) & 0x0f];
            result[index++] = hex[i & 0x0f];
        }
        return new String(result);
    }
}
