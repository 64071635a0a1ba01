/*
 * The installer part of the native library loader (kind 12).
 */
package unnamed;

public class LibraryInstaller
{
    public LibraryInstaller(int kind)
    {
    }
}
