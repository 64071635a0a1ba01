/*
 * Supplies the Context in which the emoji font provider is looked up.
 */
package unnamed;

import android.content.Context;

public final class EmojiInitializer
{
    public final Context context;

    public EmojiInitializer(Context context)
    {
        this.context = context;
    }
}
