// Stand-in for the unserved AiLink BLE SDK's cipher (its native library is not served
// either). The stand-in's own cipher, not the vendor's: [encrypt] is AES-128 (ECB) of a 16-byte block under the
// stand-in's key (the handshake: each side proves it holds the key by encrypting the other's challenge);
// [mcuEncrypt] XORs the scale's data with the command id and a key, so the same call encrypts and decrypts.
package com.pinwang.ailinkble;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AiLinkPwdUtil {
    private static final byte[] KEY = "AiLinkStandInKey".getBytes(StandardCharsets.US_ASCII);

    private AiLinkPwdUtil() {
    }

    /** [legacy] (false at every call) would pick the SDK's older key, which this stand-in has not. */
    public static byte[] encrypt(byte[] block, boolean legacy) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            return cipher.doFinal(block);
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] mcuEncrypt(byte[] code, byte[] key, byte[] data) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ key[i % key.length] ^ code[i % code.length]);
        }
        return out;
    }
}
