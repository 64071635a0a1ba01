/*
 * The input of a track: Mapper turns it into the value that TrackSink sends.
 */
package unnamed;

public interface Source
{
    Object get();
}
