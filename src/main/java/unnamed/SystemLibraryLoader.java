/*
 * The system loader part of the native library loader (kind 12).
 */
package unnamed;

public class SystemLibraryLoader
{
    public SystemLibraryLoader(int kind)
    {
    }
}
