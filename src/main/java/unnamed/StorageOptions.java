/*
 * Options of a secure storage: the key alias, whether the wrapped app key sits in one shared
 * preferences file or in one per alias, and whether a failure may wipe the stored data.
 */
package unnamed;

public record StorageOptions(String keyAlias, boolean usesSharedKeyPrefs, boolean resetOnError)
{
    public KeyPrefs sharedKeyPrefs()
    {
        return new KeyPrefs("FlutterSecureKeyStorage");
    }

    public KeyPrefs keyPrefsFor(String alias)
    {
        return new KeyPrefs("FlutterSecureKeyStorage_" + alias);
    }

    // The SharedPreferences file that holds key material
    public record KeyPrefs(String fileName)
    {
    }
}
