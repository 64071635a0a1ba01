/*
 * Finishes relocating a biometric app key once the user has authenticated: the decrypted app key
 * is stored again, encrypted with the authenticated cipher, in the alias's key preferences file
 * (with the cipher's IV beside it), and the pending result completes.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import javax.crypto.Cipher;

public class BiometricKeyCallback implements ResultCallback
{
    // The preferences entry that holds the wrapped app key (DocumentTreeHandler reads the same one)
    static final String APP_KEY = "BVGhpcyBpcyB0aGUga2V5IGZvciBhIHNlY3VyZSBzdG9yYWdlIEFFUyBLZXkK";

    private final DocumentTreeHandler owner;
    private final StorageOptions options;
    private final Cipher cipher;
    private final byte[] keyBytes;
    private final ResultCallback callback;

    // kind is this callback's own role number; the relocation passes 6
    public BiometricKeyCallback(DocumentTreeHandler owner, StorageOptions options, Cipher cipher, byte[] keyBytes,
        ResultCallback callback, int kind)
    {
        this.owner = owner;
        this.options = options;
        this.cipher = cipher;
        this.keyBytes = keyBytes;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result)
    {
        try
        {
            // owner is the relocation (fourth = its SecureStorage)
            SecureStorage storage = (SecureStorage) owner.fourth;
            String wrapped = Base64.encodeToString(cipher.doFinal(keyBytes), Base64.DEFAULT);
            storage.context.getSharedPreferences(options.keyPrefsFor(options.keyAlias()).fileName(), Context.MODE_PRIVATE).edit()
                .putString(APP_KEY, wrapped)
                .putString(APP_KEY + "_iv", Base64.encodeToString(cipher.getIV(), Base64.DEFAULT))
                .apply();
            callback.onSuccess(null);
        }
        catch (Exception e)
        {
            callback.onFailure(e);
        }
    }

    @Override
    public void onFailure(Exception error)
    {
        callback.onFailure(error);
    }
}
