/*
 * Holder that ParcelCreator kind 9 fills after construction: extras (field 1), features (field 2),
 * a status (field 3) and a nested ConfigData (field 4).
 */
package unnamed;

import android.os.Bundle;

public final class ConnectionInfo
{
    public Bundle extras;
    public ApiFeature[] features;
    public int status;
    public ConfigData configData;
}
