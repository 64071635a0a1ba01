/*
 * Builds the emoji font request for the device's system emoji font provider, or returns null when
 * the device has none.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.provider.FontRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Looks up content providers that answer the emoji-font load intent and builds a font request from
 * the first one installed as a system app. The request holds that provider's authority, its
 * package, the font query and the package's signing certificates. The result wraps the request in
 * a loader that fetches the font. When no system provider answers, the method returns null.
 */
public final class FontProviders
{
    private FontProviders()
    {
    }

    public static FontRequestResult create(Context context) throws PackageManager.NameNotFoundException
    {
        PackageManager pm = context.getPackageManager();
        for (ResolveInfo info : pm.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0))
        {
            ProviderInfo provider = info.providerInfo;
            if ((provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0)
            {
                continue;
            }
            List<byte[]> certs = new ArrayList<>();
            // If the provider's package cannot be found here, NameNotFoundException propagates to
            // the caller and no later provider is tried.
            for (Signature signature : pm.getPackageInfo(provider.packageName, PackageManager.GET_SIGNATURES).signatures)
            {
                certs.add(signature.toByteArray());
            }
            // singletonList makes all of the package's signatures one certificate set.
            FontRequest request = new FontRequest(provider.authority, provider.packageName, "emojicompat-emoji-font", Collections.singletonList(certs));
            return new FontRequestResult(new FontRequestCallbackHolder(context, request));
        }
        return null;
    }
}
