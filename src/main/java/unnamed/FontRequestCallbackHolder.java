/*
 * Loads the emoji font from its font provider on the executor set under lock, and reports the
 * typeface or the failure to the LoadCallback.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.provider.FontRequest;
import android.provider.FontsContract;

import java.util.concurrent.Executor;

/**
 * Fetches the emoji font from its provider through FontsContract on the executor and builds a
 * Typeface from the result. The caller must set executor, under lock, before calling load. The
 * callback gets onLoaded with the typeface, or onFailed when fetching or building fails.
 */
public final class FontRequestCallbackHolder
{
    public final Object lock = new Object();
    public Executor executor;
    private final Context context;
    private final FontRequest request;

    public FontRequestCallbackHolder(Context context, FontRequest request)
    {
        this.context = context;
        this.request = request;
    }

    public void load(LoadCallback callback)
    {
        Executor loadExecutor;
        // The lock only guards reading executor. The task is handed over outside the lock, so the
        // fetch runs without holding it.
        synchronized (lock)
        {
            loadExecutor = executor;
        }
        loadExecutor.execute(() ->
        {
            try
            {
                FontsContract.FontFamilyResult result = FontsContract.fetchFonts(context, null, request);
                if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK)
                {
                    throw new RuntimeException("Fetching the emoji font failed with status " + result.getStatusCode());
                }
                Typeface typeface = FontsContract.buildTypeface(context, null, result.getFonts());
                if (typeface == null)
                {
                    throw new RuntimeException("The emoji font could not be opened");
                }
                callback.onLoaded(typeface);
            }
            catch (Throwable t)
            {
                callback.onFailed(t);
            }
        });
    }
}
