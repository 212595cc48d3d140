// Stand-in for walle com.meituan.android.walle.WalleChannelReader: reads the channel from the APK Signing Block, or null.
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final String MAGIC = "APK Sig Block 42";

    private WalleChannelReader() {
    }

    /** The "channel" of the JSON that walle writes under its block id in the app's APK; null with no APK, block or channel. */
    public static String getChannel(Context context) {
        String apk = context == null || context.getApplicationInfo() == null ? null : context.getApplicationInfo().sourceDir;
        if (apk == null || !new File(apk).isFile()) {
            return null;
        }
        try (RandomAccessFile f = new RandomAccessFile(apk, "r")) {
            long cd = centralDirectoryOffset(f);
            if (cd < 32) {
                return null;
            }
            ByteBuffer footer = read(f, cd - 24, 24);
            long size = footer.getLong();
            if (!MAGIC.equals(new String(footer.array(), 8, 16, StandardCharsets.US_ASCII)) || size < 24 || size > cd - 8) {
                return null;
            }
            ByteBuffer pairs = read(f, cd - size, (int) size - 24);
            while (pairs.remaining() >= 12) {
                long len = pairs.getLong();
                if (len < 4 || len > pairs.remaining()) {
                    return null;
                }
                int id = pairs.getInt();
                byte[] value = new byte[(int) len - 4];
                pairs.get(value);
                if (id == CHANNEL_BLOCK_ID) {
                    String channel = new JSONObject(new String(value, StandardCharsets.UTF_8)).optString("channel", null);
                    return channel == null || channel.isEmpty() ? null : channel;
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /** From the ZIP end-of-central-directory record, found by scanning back over a possible comment; -1 if absent. */
    private static long centralDirectoryOffset(RandomAccessFile f) throws Exception {
        long length = f.length();
        int tail = (int) Math.min(length, 22 + 0xFFFF);
        ByteBuffer b = read(f, length - tail, tail);
        for (int i = tail - 22; i >= 0; i--) {
            if (b.getInt(i) == 0x06054b50 && (b.getShort(i + 20) & 0xFFFF) == tail - 22 - i) {
                return b.getInt(i + 16) & 0xFFFFFFFFL;
            }
        }
        return -1;
    }

    private static ByteBuffer read(RandomAccessFile f, long at, int n) throws Exception {
        byte[] bytes = new byte[n];
        f.seek(at);
        f.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
