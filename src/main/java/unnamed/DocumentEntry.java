/*
 * One child document of a document tree: its document id, display name, and whether it is a
 * directory.
 */
package unnamed;

public final class DocumentEntry
{
    public final String id;
    public final String name;
    public final boolean isDirectory;

    public DocumentEntry(String id, String name, boolean isDirectory)
    {
        this.id = id;
        this.name = name;
        this.isDirectory = isDirectory;
    }
}
