/*
 * The system loader part of the native library loader (kind 12).
 */
package unnamed;

public class SystemLibraryLoader
{
    // This object's own role number
    final int kind;

    public SystemLibraryLoader(int kind)
    {
        this.kind = kind;
    }
}
