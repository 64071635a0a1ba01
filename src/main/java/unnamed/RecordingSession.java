/*
 * The active recording that encoded audio belongs to.
 */
package unnamed;

public interface RecordingSession
{
}
