/*
 * The ciphers that wrap a storage's app key. Each algorithm's keyCipher builds, for given options,
 * the key cipher whose javax.crypto Cipher is handed to the biometric prompt.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public enum KeyCipherAlgorithm
{
    AES_GCM_NoPadding(KeyCipher::new);

    public final Factory keyCipher;

    KeyCipherAlgorithm(Factory keyCipher)
    {
        this.keyCipher = keyCipher;
    }

    public interface Factory
    {
        KeyCipher create(Context context, StorageOptions options) throws Exception;
    }

    /**
     * An AES key kept under the options' alias in the alias's key preferences file (created on
     * first use); getCipher gives a fresh AES/GCM/NoPadding cipher for encrypting with it, and
     * encrypt seals a value with such a cipher, its IV first.
     */
    public static final class KeyCipher implements ValueCipher
    {
        private final SecretKey key;

        KeyCipher(Context context, StorageOptions options) throws Exception
        {
            String alias = options.keyAlias();
            SharedPreferences prefs = context.getSharedPreferences(options.keyPrefsFor(alias).fileName(), Context.MODE_PRIVATE);
            String stored = prefs.getString(alias, null);
            if (stored == null)
            {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                generator.init(256);
                stored = Base64.encodeToString(generator.generateKey().getEncoded(), Base64.DEFAULT);
                prefs.edit().putString(alias, stored).apply();
            }
            key = new SecretKeySpec(Base64.decode(stored, Base64.DEFAULT), "AES");
        }

        public Cipher getCipher(Context context) throws Exception
        {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher;
        }

        @Override
        public byte[] encrypt(byte[] input) throws Exception
        {
            Cipher cipher = getCipher(null);
            byte[] iv = cipher.getIV();
            byte[] sealed = cipher.doFinal(input);
            byte[] out = Arrays.copyOf(iv, iv.length + sealed.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return out;
        }
    }
}
