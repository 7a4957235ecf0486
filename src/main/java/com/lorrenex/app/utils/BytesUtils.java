/*
 * Static helpers that turn bytes into hex or bit strings, join two bytes into an unsigned 16-bit
 * int, and compute an HMAC-SHA256 digest as lowercase hex.
 */
package com.lorrenex.app.utils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

public class BytesUtils {

  public static String byteArrayToHex(byte[] a) {
    // Each byte becomes exactly two hex digits. %02x treats a negative byte as unsigned, so (byte)
    // 0xAB prints ab, not a sign-extended value.
    StringBuilder sb = new StringBuilder(a.length * 2);
    for (byte b : a) {
      sb.append(String.format("%02x", b));
    }
    return sb.toString();
  }

  public static String generateHashWithHmac256(String message, String keyString) {
    try {
      // Any failure, including an unknown algorithm or a rejected key, is caught, and the method
      // then returns an empty string.
      String digest = bytesToHex(hmac("HmacSHA256", keyString.getBytes(), message.getBytes()));
      Timber.d("message digest: %s", digest);
      return digest;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  public static String byteToBitString(byte b) {
    // mask to the low 8 bits so negative bytes don't expand to 32 bits
    return String.format("%8s", Integer.toBinaryString(b & 0xFF)).replaceAll(" ", "0");
  }

  private static byte[] hmac(String algorithm, byte[] key, byte[] message)
      throws NoSuchAlgorithmException, InvalidKeyException {
    Mac mac = Mac.getInstance(algorithm);
    mac.init(new SecretKeySpec(key, algorithm));
    return mac.doFinal(message);
  }

  private static String bytesToHex(byte[] bytes) {
    final char[] hexArray = "0123456789abcdef".toCharArray();
    char[] hexChars = new char[bytes.length * 2];
    for (int j = 0; j < bytes.length; j++) {
      // Masking keeps v in 0..255, so both v >>> 4 and v & 0x0F index 0..15. For example, byte -1
      // gives v = 255 and the chars f and f.
      int v = bytes[j] & 0xFF;
      hexChars[j * 2] = hexArray[v >>> 4];
      hexChars[j * 2 + 1] = hexArray[v & 0x0F];
    }
    return new String(hexChars);
  }

  public static int toInt(byte hb, byte lb) {
    // Both bytes are masked before combining, so the result is 0..65535. For example, hb = 0x01
    // and lb = (byte) 0xFF give 256 | 255 = 511.
    int hb_i = (hb & 0xFF) << 8;
    int lb_i = 0xFF & lb;
    return hb_i | lb_i;
  }
}
