package com.lorbedor.app.utils;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.spongycastle.jce.provider.BouncyCastleProvider;

/**
 * RSA加密工具
 */
public class RSA {
  static {
    // 将spongycastle注册为首选的安全提供者
    Security.insertProviderAt(new BouncyCastleProvider(), 1);
  }

  /**
   * All members are static, so there is no need to create an instance.
   */
  public RSA() {
  }

  /**
   * Neither encrypt nor decrypt here uses this padding; both always use PKCS1.
   */
  @Deprecated
  public final static String RSA_ECB_OAEPWITH_SHA1_AND_MGF1_PADDING = "RSA/ECB/OAEPWithSHA1AndMGF1Padding";
  public final static String RSA_ECB_PKCS1_PADDING = "RSA/ECB/PKCS1Padding";
  private static final String TAG = "RSA";
  /**
   * These constants are public, so callers elsewhere may depend on their exact values.
   */
  public static final String pre = "skdf";
  public static final String suf = "mdana";

  /**
   * Encrypts the given byte rsaArray using the provided key
   * 
   * @param key
   *          RSA Key (PrivateKey or PublicKey)
   * @param content
   *          Encryption byte rsaArray
   * @return The encrypted byte rsaArray
   * @throws NoSuchPaddingException
   * @throws NoSuchAlgorithmException
   * @throws InvalidKeyException
   * @throws BadPaddingException
   * @throws IllegalBlockSizeException
   */
  public static byte[] encrypt(Key key, byte[] content) throws NoSuchPaddingException, NoSuchAlgorithmException,
      InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
    // With PKCS1 padding the input may be at most the key size in bytes minus 11, e.g. 245 bytes
    // for a 2048-bit key; longer input throws IllegalBlockSizeException.
    Cipher cipher = Cipher.getInstance(RSA_ECB_PKCS1_PADDING);
    cipher.init(Cipher.ENCRYPT_MODE, key);

    // PKCS1 padding is random, so encrypting the same input twice gives different ciphertext.
    return cipher.doFinal(content);
  }

  /**
   * Encrypts the given String using the provided key
   * 
   * @param key
   *          RSA Key (PrivateKey or PublicKey)
   * @param input
   *          Encryption content
   * @return Base64 encoded <code>String</code> representing the content's
   *         encrypted and encoded form, this is primarily provided for
   *         serialization and other scenarios where a String based result is
   *         necessary
   * @throws BadPaddingException
   * @throws IllegalBlockSizeException
   * @throws NoSuchPaddingException
   * @throws NoSuchAlgorithmException
   * @throws InvalidKeyException
   */
  public static String encryptToBase64(Key key, String input) throws IllegalBlockSizeException, InvalidKeyException,
      BadPaddingException, NoSuchAlgorithmException, NoSuchPaddingException {
    // getBytes uses the platform default charset, and stringify decodes with the default charset
    // too, so both ends must share it.
    byte[] cipher = encrypt(key, input.getBytes());
    // Base64.DEFAULT wraps lines at 76 characters and ends with a newline; the receiver has to
    // accept that layout.
    return android.util.Base64.encodeToString(cipher, Base64.DEFAULT);
  }

  /**
   * Decrypts the given byte rsaArray using the provided key
   * 
   * @param key
   *          RSA Key (PrivateKey or PublicKey)
   * @param input
   *          Decryption byte rsaArray
   * @return The decrypted byte rsaArray<br />
   * @throws InvalidKeyException
   * @throws BadPaddingException
   * @throws IllegalBlockSizeException
   * @throws NoSuchPaddingException
   * @throws NoSuchAlgorithmException
   */
  public static byte[] decrypt(Key key, byte[] input) throws InvalidKeyException, BadPaddingException,
      IllegalBlockSizeException, NoSuchPaddingException, NoSuchAlgorithmException {
    Cipher cipher = Cipher.getInstance(RSA_ECB_PKCS1_PADDING);
    cipher.init(Cipher.DECRYPT_MODE, key);

    return cipher.doFinal(input);
  }

  /**
   * Decrypts the given <code>String</code> using the provided key.
   * 
   * @param key
   *          RSA Key (PrivateKey or PublicKey)
   * @param base64Input
   *          Base64 encoded <code>String</code> representing the content's
   *          encrypted and encoded form, this is primarily provided for
   *          serialization and other scenarios where a String based result is
   *          necessary
   * @return The decrypted <code>String</code><br />
   * @throws IllegalBlockSizeException
   * @throws NoSuchAlgorithmException
   * @throws BadPaddingException
   * @throws NoSuchPaddingException
   * @throws InvalidKeyException
   */
  public static String decryptFromBase64(Key key, String base64Input) throws IllegalBlockSizeException,
      BadPaddingException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException {
    // Base64.decode throws IllegalArgumentException on malformed input, which is not among the
    // declared exceptions.
    byte[] input = Base64.decode(base64Input, Base64.DEFAULT);
    return stringify(decrypt(key, input));
  }

  /**
   * 加密<code>String</code>, 返回Base64对象, 请使用PublicKey加密
   * 
   * @param plainText
   *          要加密的内容
   */
  public static String doEncrypt(String plainText) {
    return encryptWithKey("", plainText);
  }

  /**
   * 加密<code>String</code>, 返回Base64对象
   * 
   * @param publicKey
   *          加密公钥
   * @param plainText
   *          要加密的内容
   */
  public static String encryptWithKey(String publicKey, String plainText) {
    // All checked crypto and key-parsing errors are rethrown unchecked, so callers get no checked
    // exception to handle.
    try {
      PublicKey p = Crypto.getRSAPublicKeyFromString(publicKey);
      return encryptToBase64(p, plainText);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * 解密
   * 
   * @param privateKey
   *          使用PublicKey加密,使用配对的PrivateKey解密
   * @param base64Text
   *          要解密的Base64内容
   * @return 返回解密后的String
   * @throws Exception
   */
  public static String doDecryptWithKey(String privateKey, String base64Text) throws Exception {
    // Unlike encryptWithKey, this lets every checked exception reach the caller.
    PrivateKey p = Crypto.getRSAPrivateKeyFromString(privateKey);
    String str = decryptFromBase64(p, base64Text);

    return str;
  }
  
  public static String stringify(byte [] bytes){
    return stringify(new String(bytes));
  }

  /**
   * 逐字符复制字符串
   * 
   * @param input
   *          源String
   * @return String 返回复制后的String
   */
  private static String stringify(String input) {
    String sBuffer = "";

    for (int i = 0; i < input.length(); i++) {
      char c = input.charAt(i);
      sBuffer = sBuffer + c;
    }

    return sBuffer;
  }
}
