/*
 * Hashes a string with MD5 and returns the digest as 32 lowercase hex characters.
 */
package tech.cylavik.component.network;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class Md5 {
    public String str;
    public Md5(){
    }

    public static String md5s(String plainText) {
        String re_md5 = new String();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input is hashed in that
            // encoding.
            md.update(plainText.getBytes());
            byte b[] = md.digest();

            int i;

            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                // Bytes are signed, so negatives are shifted into 0..255 and values below 16 get a
                // leading zero: -1 becomes 255, giving "ff", and 5 gives "05".
                i = b[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }

            // 32位加密
            re_md5 = buf.toString();

        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the untouched initial string is returned.
            return re_md5;
        }
        return re_md5;
    }
}
