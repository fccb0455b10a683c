// Stand-in for the unserved AiLink BLE SDK's frame codec (under its R8 name): the
// handshake packets (A6, length, type 0x23 challenge / 0x24 answer, 16 bytes, checksum), their payload, and the
// scale's data frames decrypted with the key its address gives (AiLinkPwdUtil.mcuEncrypt).
package codec;

import com.pinwang.ailinkble.AiLinkPwdUtil;

import java.util.Arrays;

public final class ImageResourcesKt {
    private ImageResourcesKt() {
    }

    public static byte[] buildPacket(int type, byte[] payload) {
        byte[] packet = new byte[payload.length + 4];
        packet[0] = (byte) 0xA6;
        packet[1] = (byte) (payload.length + 1);
        packet[2] = (byte) type;
        System.arraycopy(payload, 0, packet, 3, payload.length);
        byte sum = 0;
        for (int i = 1; i < packet.length - 1; i++) {
            sum += packet[i];
        }
        packet[packet.length - 1] = sum;
        return packet;
    }

    public static byte[] decryptPayload(byte[] packet) {
        return Arrays.copyOfRange(packet, 3, 2 + (packet[1] & 255));
    }

    public static byte[] encryptFrame(byte[] code, byte[] data, String address) {
        String[] parts = address.split(":");
        byte[] key = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            key[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return AiLinkPwdUtil.mcuEncrypt(code, key, data);
    }

    /** Encrypts [data] in place, block by block (the SDK's encrypted writes). */
    public static void processEncrypted(byte[] data) {
        for (int i = 0; i + 16 <= data.length; i += 16) {
            byte[] block = AiLinkPwdUtil.encrypt(Arrays.copyOfRange(data, i, i + 16), false);
            System.arraycopy(block, 0, data, i, 16);
        }
    }
}
