/*
 * Turns text into the cipher text sent to the server and back. aesEncryptString runs the UTF-8
 * bytes through a Cipher from cipher(ENCRYPT_MODE) and Base64-encodes the result, and
 * aesDecryptString undoes these steps in reverse order. Each call builds its own Cipher, so the
 * two methods share no state.
 */
package com.briviza.lightweight.utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The wire encoding shared with the server: AES/CBC/PKCS5Padding with the fixed key and IV
 * below, the cipher text in Base64 (no line breaks). Text is UTF-8.
 */
public class AESCipher {

    private static final String KEY = "Lw8fQ2mZt6Rk1Vx3";
    private static final String IV = "p4Hn7Ys0Jc2Ge9Ua";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /**
     * A private constructor leaves the two static methods as the only way in.
     */
    private AESCipher() {
    }

    public static String aesEncryptString(String content) throws GeneralSecurityException {
        // A null content throws NullPointerException here. Any failure inside the cipher surfaces
        // as GeneralSecurityException.
        byte[] encrypted = cipher(Cipher.ENCRYPT_MODE).doFinal(content.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(encrypted);
    }

    public static String aesDecryptString(String content) throws GeneralSecurityException {
        // trim() drops surrounding whitespace and line breaks, which the basic Base64 decoder
        // rejects with IllegalArgumentException. Cipher text that is not a whole number of blocks,
        // or that has bad padding, throws a GeneralSecurityException subclass.
        byte[] decrypted = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(content.trim()));
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode) throws GeneralSecurityException {
        // A Cipher keeps its state between init and doFinal, so a fresh instance is made per call
        // rather than sharing one across threads.
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode,
                new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
