/*
 * The installer part of the native library loader (kind 12).
 */
package unnamed;

public class LibraryInstaller
{
    // This object's own role number
    final int kind;

    public LibraryInstaller(int kind)
    {
        this.kind = kind;
    }
}
