/*
 * Sink that records capture errors.
 */
package unnamed;

public interface ErrorTracker
{
    void record(Throwable error);
}
