/*
 * The encrypted key-value store: values live Base64-encoded in one SharedPreferences file, key
 * material is unlocked through the device's biometric prompt.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;
import android.util.Log;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;

public class SecureStorage
{
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    public final Context context;
    public final StorageOptions options;
    public final SharedPreferences preferences;

    public SecureStorage(Context context, StorageOptions options)
    {
        this.context = context;
        this.options = options;
        this.preferences = context.getSharedPreferences("FlutterSecureStorage", Context.MODE_PRIVATE);
    }

    /**
     * Logs a failed operation. With resetOnError the stored data is wiped and true asks the caller
     * to retry once; otherwise the caller reports the error.
     */
    public static boolean handleError(SecureStorage storage, String operation, String key, Exception error)
    {
        Log.e("FlutterSecureStorage", "Failed to " + operation + " " + key, error);
        if (!storage.options.resetOnError())
        {
            return false;
        }
        storage.preferences.edit().clear().apply();
        return true;
    }

    /**
     * Asks the user to authenticate for the cipher; callback gets the authentication result, or
     * the prompt's error (cancelling included).
     */
    public void authenticate(Cipher cipher, ResultCallback callback)
    {
        Executor executor = context.getMainExecutor();
        new BiometricPrompt.Builder(context)
            .setTitle("Authenticate")
            .setNegativeButton("Cancel", executor,
                (dialog, which) -> callback.onFailure(new Exception("Authentication cancelled")))
            .build()
            .authenticate(new BiometricPrompt.CryptoObject(cipher), new CancellationSignal(), executor,
                new BiometricPrompt.AuthenticationCallback()
                {
                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result)
                    {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence message)
                    {
                        callback.onFailure(new Exception(String.valueOf(message)));
                    }
                });
    }

    public void deleteAll(MethodInvocation call, ResultCallback callback)
    {
        preferences.edit().clear().apply();
        callback.onSuccess(null);
    }
}
