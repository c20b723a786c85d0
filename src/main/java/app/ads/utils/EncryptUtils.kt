package app.ads.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec

/**
 * DES with the given transformation (e.g. "DES/ECB/PKCS5Padding"; iv only for modes that take
 * one). The cipher bytes travel as Base64 text, so a caller may keep them in a String: encryptDes
 * returns the Base64 of the cipher bytes and decryptDes takes that Base64 back. Null on failure.
 */
object EncryptUtils {

    @JvmStatic
    fun encryptDes(data: ByteArray, key: ByteArray, transformation: String, iv: ByteArray?): ByteArray {
        val cipher = desCipher(Cipher.ENCRYPT_MODE, key, transformation, iv)
        return Base64.encode(cipher.doFinal(data), Base64.NO_WRAP)
    }

    @JvmStatic
    fun decryptDes(data: ByteArray, key: ByteArray, transformation: String, iv: ByteArray?): ByteArray? {
        return try {
            desCipher(Cipher.DECRYPT_MODE, key, transformation, iv).doFinal(Base64.decode(data, Base64.NO_WRAP))
        } catch (e: Exception) {
            null
        }
    }

    private fun desCipher(mode: Int, key: ByteArray, transformation: String, iv: ByteArray?): Cipher {
        val secretKey = SecretKeyFactory.getInstance("DES").generateSecret(DESKeySpec(key))
        val cipher = Cipher.getInstance(transformation)
        if (iv == null) {
            cipher.init(mode, secretKey)
        } else {
            cipher.init(mode, secretKey, IvParameterSpec(iv))
        }
        return cipher
    }
}
