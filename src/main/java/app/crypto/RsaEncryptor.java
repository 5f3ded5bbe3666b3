/*
 * Encrypts bytes with an RSA public key given as Base64 X.509 text. It cuts the input into chunks
 * small enough for PKCS#1 v1.5 padding, encrypts each chunk with one cipher, and joins the
 * ciphertext blocks into a single Base64 string. Any failure is reported and yields null.
 */
package app.crypto;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import app.report.ErrorReporter;

public final class RsaEncryptor {

    /**
     * Ciphertext bytes per block for a 2048-bit modulus: 2048 / 8 = 256. Here it only sizes the
     * output buffer.
     */
    public static int encryptedBlockSize = 2048 / 8;
    /**
     * PKCS#1 v1.5 padding needs at least 11 bytes, so each chunk holds at most 256 - 11 = 245
     * plaintext bytes.
     */
    public static int maxPlainBlockSize = encryptedBlockSize - 11;

    public static String encryptWithPublicKey(String publicKey, byte[] plainData) {
        // 明文长度
        final int plainDataLength = plainData.length;
        // 明文需要分成 bolckCnt个块
        int bolckCnt = plainDataLength / maxPlainBlockSize;
        // Ceiling division: 500 bytes gives 500 / 245 = 2, plus one for the 10-byte remainder, so
        // 3 blocks and 768 output bytes.
        if (plainData.length % maxPlainBlockSize != 0) {
            bolckCnt += 1; // 最后一块不是满块
        }

        final ByteArrayOutputStream outPutStream = new ByteArrayOutputStream(bolckCnt * encryptedBlockSize);
        try {
            final Cipher teeCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            final byte[] encodedKey = Base64.decode(publicKey, Base64.DEFAULT);
            final X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(encodedKey);
            final KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            teeCipher.init(Cipher.ENCRYPT_MODE, keyFactory.generatePublic(publicKeySpec));

            // 对分块的数据进行加密操作
            for (int offset = 0; offset < plainData.length; ) {
                int blockSize = plainData.length - offset;
                if (blockSize > maxPlainBlockSize) {
                    blockSize = maxPlainBlockSize;
                }
                // Each chunk needs its own doFinal, because RSA/ECB encrypts one block per call.
                // An empty input never enters the loop and returns the encoding of zero bytes.
                final byte[] encryptedBlock = teeCipher.doFinal(plainData, offset, blockSize);
                outPutStream.write(encryptedBlock);
                // 根据分块大小调整起始位置
                offset += blockSize;
            }

            return Base64.encodeToString(outPutStream.toByteArray(), Base64.DEFAULT);

        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.INSTANCE.report(e);
        } finally {
            try {
                outPutStream.close();
            } catch (IOException e) {
                ErrorReporter.INSTANCE.report(e);
                e.printStackTrace();
            }
        }
        return null;
    }
}
