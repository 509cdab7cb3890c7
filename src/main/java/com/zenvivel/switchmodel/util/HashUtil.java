/*
 * Hex hashing helpers. hexDigest turns the digest of a string into two lowercase hex digits per
 * byte, and makeSignature hashes with SHA-1 and then MD5 over fixed strings placed around a
 * number.
 */
package com.zenvivel.switchmodel.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {
    public static String hexDigest(String input, String algorithm) {
        try {
            MessageDigest instance = MessageDigest.getInstance(algorithm);
            instance.update(input.getBytes());
            byte[] digest = instance.digest();
            StringBuffer stringBuffer = new StringBuffer();
            for (byte value : digest) {
                // Masking maps a signed byte to 0..255, so -1 becomes 255 and gives "ff". A value
                // such as 10 gives "a", which is padded to "0a".
                int unsigned = value & 255;
                String hexString = Integer.toHexString(unsigned);
                if (hexString.length() < 2) {
                    stringBuffer.append(0);
                }
                stringBuffer.append(hexString);
            }
            return stringBuffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String makeSignature(long rng) {
        return hexDigest(hexDigest(rng + "YOUR_SIGN_SECRET" + rng, "SHA-1") + "YOUR_SIGN_SALT", "MD5");
    }
}
