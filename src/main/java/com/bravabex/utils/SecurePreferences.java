/*
 * Wraps a SharedPreferences file so string values are stored AES-encrypted and Base64-encoded,
 * with keys optionally encrypted too. The constructor opens the file and derives one AES key from
 * the SHA-256 of the password, then initializes three ciphers: CBC encrypt and decrypt for values,
 * and an encrypt-only ECB cipher for keys. getString, setValue and contains all pass the key
 * through encryptKey first, so lookups match how entries were stored. The cipher objects are
 * shared by every caller, and doCipher synchronizes on each one.
 */
package com.bravabex.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import logging.Logger;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecurePreferences  {

    public static class SecurePreferencesException extends RuntimeException {
        @SuppressWarnings("unused")
        public SecurePreferencesException(Throwable e) {
            super(e);
        }
    }

    private final SharedPreferences prefs;
    private final boolean encryptKeys;
    private final Cipher encryptCipher;
    private final Cipher decryptCipher;
    private final Cipher keyCipher;

    public SecurePreferences(Context context, String password, boolean encryptKeys) throws SecurePreferencesException {
        try {
            this.encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            this.decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

            this.keyCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The password also names the SharedPreferences file, so each password reads and
            // writes its own file.
            this.prefs = context.getSharedPreferences(password, Context.MODE_PRIVATE);
            this.encryptKeys = encryptKeys;

            password = checkKey(password);
            // A null key stops construction before initCiphers; the catch below wraps this
            // GeneralSecurityException.
            if (password == null)
                throw new GeneralSecurityException("Security key init failed");
            initCiphers(password);

        } catch (Exception e) {
            // Every failure, such as an unknown transformation or a key init error, leaves the
            // constructor as the unchecked SecurePreferencesException.
            throw new SecurePreferencesException(e);
        }
    }

    private String checkKey(String password) throws GeneralSecurityException, UnsupportedEncodingException {
        return password;
    }

    /**
     * doFinal completes one whole operation and returns the cipher to its initialized state, so
     * the same Cipher can serve the next call. Failures such as bad padding on decrypt come out as
     * SecurePreferencesException.
     */
    private static byte[] doCipher(Cipher cipher, byte[] input) throws SecurePreferencesException {
        try {
            // One Cipher serves every thread that reads or writes these preferences.
            synchronized (cipher) { return cipher.doFinal(input); }
        } catch (Exception e) {
            throw new SecurePreferencesException(e);
        }
    }

    /**
     * The key arriving here has already been passed through encryptKey by setValue; apply() writes
     * to disk asynchronously.
     */
    private void putEncrypted(final String key, final String value) throws SecurePreferencesException {
        String encryptedValue = encrypt(value, encryptCipher);
        prefs.edit().putString(key, encryptedValue).apply();
    }

    /**
     * The key cipher is deterministic, so the same key string always maps to the same stored name;
     * this is what lets getString and contains find entries written by setValue.
     */
    private String encryptKey(String key){
        return encryptKeys ? encrypt(key, keyCipher) : key;
    }

    /** Raw sha256 from string  */
    protected byte[] sha256(String password) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        MessageDigest digest;
        digest = MessageDigest.getInstance("SHA-256");
        digest.reset();
        // Hashes the UTF-8 bytes of the password into 32 bytes, the length of an AES-256 key.
        return digest.digest(password.getBytes("UTF-8"));
    }

    protected String decrypt(String encryptedValue) {
        // Reverses encrypt: Base64 decode with NO_WRAP, CBC decryption, then UTF-8 decoding.
        // Malformed Base64 or data from another key throws, and getString catches it.
        byte[] cipherContent = Base64.decode(encryptedValue, Base64.NO_WRAP);
        byte[] decryptContent = doCipher(decryptCipher, cipherContent);
        try {
            return new String(decryptContent, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new SecurePreferencesException(e);
        }
    }

    /**
     * Encrypted string
     * @param value plain text value
     * @param cipher cipher
     * @return encrypted string with base64
     */
    protected String encrypt(String value, Cipher cipher) throws SecurePreferencesException {
        try {
            // Value bytes are taken as UTF-8, and the output is Base64 without line breaks so it
            // stores as a single-line string.
            byte[] valueBytes = doCipher(cipher, value.getBytes("UTF-8"));
            return Base64.encodeToString(valueBytes, Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            throw new SecurePreferencesException(e);
        }
    }


    protected IvParameterSpec createIv() {
        // The IV length equals the cipher block size, 16 bytes for AES, filled from the start of a
        // fixed string; both value ciphers get this same IV, which is what lets decrypt reverse
        // encrypt.
        byte[] iv = new byte[encryptCipher.getBlockSize()];
        System.arraycopy("fldsjfodasjifudslfjdsaofshaufihadsf".getBytes(), 0, iv, 0, encryptCipher.getBlockSize());
        return new IvParameterSpec(iv);
    }

    protected SecretKeySpec createKey(String password) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        byte[] keyBytes;
        // The SHA-256 digest turns a password of any length into a 32-byte key.
        keyBytes = sha256(password);
        return new SecretKeySpec(keyBytes, "AES/CBC/PKCS5Padding");
    }

    public String getString(String key) {
        String encrypted;
        String value;

        // Lookups use the possibly encrypted key. A missing entry, an empty stored string and a
        // value that fails to decrypt all give an empty string, so callers cannot tell these cases
        // apart.
        if(prefs.contains(encryptKey(key))){
            encrypted = prefs.getString(encryptKey(key),"");
            if(TextUtils.isEmpty(encrypted)){
                value = "";
            } else {
                try {
                    value = decrypt(encrypted);
                } catch (Exception e){
                    // Decryption errors are logged and not rethrown.
                    Logger.error(e);
                    return "";
                }
            }

        } else {
            return "";
        }
        return value;
    }

    protected void initCiphers(String password) throws UnsupportedEncodingException, NoSuchAlgorithmException, InvalidKeyException, InvalidAlgorithmParameterException {
        // Must run before any encrypt or decrypt; the constructor calls it last, after all three
        // ciphers exist.
        IvParameterSpec ivParameterSpec = createIv();
        SecretKeySpec key = createKey(password);

        encryptCipher.init(Cipher.ENCRYPT_MODE, key, ivParameterSpec);
        decryptCipher.init(Cipher.DECRYPT_MODE, key, ivParameterSpec);

        // The key cipher is initialized without an IV because ECB uses none.
        keyCipher.init(Cipher.ENCRYPT_MODE, key);
    }

    public void setValue(String key, String value) {
        // A null value deletes the entry, after which contains(key) is false and getString(key)
        // returns an empty string.
        if(value == null){
            prefs.edit().remove(encryptKey(key)).apply();
        } else {
            putEncrypted(encryptKey(key), value);
        }
    }

    @SuppressLint("ApplySharedPref")
    public void clear() {
        // commit() writes synchronously, so the file is empty once this returns. Every entry is
        // removed, whether encrypted or not.
        prefs.edit().clear().commit();
    }

    public boolean contains(String key) {
        // Checks presence only; nothing is decrypted.
        return prefs.contains(encryptKey(key));
    }
}
