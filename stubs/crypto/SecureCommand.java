// Stand-in for the AnyPark SDK's secure command builder (its source is not in the app): AES-encrypted gate commands in the stand-in's own frame layout.
package crypto;

import java.io.ByteArrayOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Frame: a 3-byte header (0x02, command, body length) then the body, AES/CBC of
 * [id(4) | device random(4) | command(1) | payload length(1) | payload] zero-padded to 16 bytes.
 * Fragments (for Bluetooth LE) are [command | 0x80 on the last one, index, piece of the body].
 */
public class SecureCommand {

    private static final byte START = 0x02;
    private static final int LAST_FRAGMENT = 0x80;

    private final byte[] key;
    private final byte[] iv;
    private final byte[] random;
    private final byte[] payload;
    private final byte[] id;
    private final boolean parameterCommand;

    /**
     * @param payload clock bytes for a clock write, the parameter request for a parameter command, or null
     * @param parameterCommand true when the payload is a parameter request
     */
    public SecureCommand(byte[] key, byte[] iv, byte[] random, byte[] payload, byte[] id, boolean parameterCommand) {
        this.key = key;
        this.iv = iv;
        this.random = random == null ? new byte[4] : random;
        this.payload = payload == null ? new byte[0] : payload;
        this.id = id == null ? new byte[4] : id;
        this.parameterCommand = parameterCommand;
    }

    public byte[] buildCommand(byte command) {
        return frame(command);
    }

    public byte[] buildParamCommand(byte command) {
        if (!parameterCommand) {
            throw new IllegalStateException("not built for a parameter command");
        }
        return frame(command);
    }

    public byte[] buildFragment(byte[] piece, byte command, int index) {
        return fragment(piece, (byte) (command & 0x7f), index);
    }

    public byte[] buildLastFragment(byte[] piece, byte command, int index) {
        return fragment(piece, (byte) ((command & 0x7f) | LAST_FRAGMENT), index);
    }

    private static byte[] fragment(byte[] piece, byte first, int index) {
        byte[] out = new byte[piece.length + 2];
        out[0] = first;
        out[1] = (byte) index;
        System.arraycopy(piece, 0, out, 2, piece.length);
        return out;
    }

    private byte[] frame(byte command) {
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        plain.write(id, 0, Math.min(4, id.length));
        for (int i = id.length; i < 4; i++) {
            plain.write(0);
        }
        plain.write(random, 0, Math.min(4, random.length));
        for (int i = random.length; i < 4; i++) {
            plain.write(0);
        }
        plain.write(command);
        plain.write(payload.length);
        plain.write(payload, 0, payload.length);
        while (plain.size() % 16 != 0) {
            plain.write(0);
        }
        byte[] body = encrypt(plain.toByteArray());
        byte[] out = new byte[body.length + 3];
        out[0] = START;
        out[1] = command;
        out[2] = (byte) body.length;
        System.arraycopy(body, 0, out, 3, body.length);
        return out;
    }

    private byte[] encrypt(byte[] plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(plain);
        } catch (Exception e) {
            throw new IllegalStateException("AES unavailable or bad key/IV", e);
        }
    }
}
