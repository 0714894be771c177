// Stand-in for the smart lock library's native code (com.galsania.locklib.smartlock), which the
// first commit lacks: the lock's own way of making one-time codes is in its firmware and is not
// rebuilt here. This plain stand-in makes an 8-digit code from the same inputs (SHA-256 of them), so
// that equal inputs give equal codes and different ones differ.
package com.galsania.locklib.smartlock;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SmartLockNative {
    private SmartLockNative() {
    }

    /** A code from the administrator password (its first len characters) and a sequence number. */
    public static String SmartLock_CRYPTkey(String adminPwd, int len, long seqno) {
        return code(adminPwd.substring(0, Math.min(len, adminPwd.length())) + "#" + seqno);
    }

    /** A code from a JSON description of its limits (administrator, mode, count, dates). */
    public static String SmartLock_CRYPTkey_Limit(String json) {
        return code(json);
    }

    private static String code(String input) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(input.getBytes(StandardCharsets.UTF_8));
            long value = 0;
            for (int i = 0; i < 8; i++) {
                value = (value << 8) | (hash[i] & 0xff);
            }
            return String.format("%08d", Math.floorMod(value, 100_000_000L));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
