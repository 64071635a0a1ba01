/*
 * Maps a Source to the value that TrackSink sends.
 */
package unnamed;

public final class Mapper
{
    private Mapper()
    {
    }

    public static Object map(Source source)
    {
        return source.get();
    }
}
