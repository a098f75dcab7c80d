/*
 * Builds a device identifier by hashing the Wi-Fi MAC address with SHA-1. When the MAC equals the
 * fixed value checked below, ANDROID_ID is hashed instead. The digest is rendered as 40 lowercase
 * hex characters.
 */
package com.jalmero.televzr.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtils {

    private HashUtils() {
    }

    @SuppressLint("HardwareIds")
    public static String generateDeviceId(Context context) {
        String deviceId = null;
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            String macAddress = wm.getConnectionInfo().getMacAddress();
            if ("02:00:00:00:00:00".equals(macAddress)) {
                macAddress = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            deviceId = convertToSha1(macAddress);
        } catch (Exception ex) {
            Logger.logError("HashUtils", ex.getMessage(), ex);
        }

        return deviceId;
    }

    private static String convertToSha1(String text) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        byte[] textBytes = text.getBytes("iso-8859-1");
        md.update(textBytes, 0, textBytes.length);
        byte[] sha1hash = md.digest();
        return convertToHex(sha1hash);
    }

    private static String convertToHex(byte[] data) {
        StringBuilder buf = new StringBuilder();
        for (byte byteChar : data) {
            int halfbyte = (byteChar >>> 4) & 0x0F;
            int two_halfs = 0;
            // The do-while runs twice per byte, because two_halfs++ < 1 is true only on the first
            // test: it writes the high nibble, then the low one, so byte 0xAF gives 'a' then 'f'.
            do {
                buf.append((0 <= halfbyte) && (halfbyte <= 9) ? (char) ('0' + halfbyte) : (char) ('a' + (halfbyte - 10)));
                halfbyte = byteChar & 0x0F;
            } while (two_halfs++ < 1);
        }
        return buf.toString();
    }
}
