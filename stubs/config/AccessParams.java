// Stand-in for the AnyPark SDK's access parameters (its source is not in the app): the key, IV and id a gate certificate carries.
package config;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public class AccessParams {

    private byte[] key = new byte[16];
    private byte[] iv = new byte[16];
    private byte[] id = new byte[4];

    /**
     * Reads a certificate. As the stand-in understands it: 72 or more hex digits are the 16-byte
     * key, the 16-byte IV and the 4-byte id, in that order; any other text is turned into the
     * three by SHA-256, so the same certificate always gives the same values.
     */
    public void parse(String certificate) {
        String text = certificate == null ? "" : certificate.trim();
        if (text.length() >= 72 && text.matches("[0-9a-fA-F]+")) {
            byte[] bytes = new byte[36];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
            }
            key = Arrays.copyOfRange(bytes, 0, 16);
            iv = Arrays.copyOfRange(bytes, 16, 32);
            id = Arrays.copyOfRange(bytes, 32, 36);
        } else {
            byte[] digest = sha256(text);
            key = Arrays.copyOfRange(digest, 0, 16);
            iv = Arrays.copyOfRange(digest, 16, 32);
            id = Arrays.copyOfRange(sha256("id:" + text), 0, 4);
        }
    }

    public byte[] getKey() {
        return key.clone();
    }

    public byte[] getIv() {
        return iv.clone();
    }

    public byte[] getId() {
        return id.clone();
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
