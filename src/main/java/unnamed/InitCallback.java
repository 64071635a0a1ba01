/*
 * Receives the outcome of loading the emoji font: the typeface, or the failure.
 */
package unnamed;

import android.graphics.Typeface;

public interface InitCallback
{
    void onLoaded(Typeface typeface);

    void onFailed(Throwable error);
}
