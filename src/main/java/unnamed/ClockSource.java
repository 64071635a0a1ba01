/*
 * The timebase of the video frames' timestamps.
 */
package unnamed;

public enum ClockSource
{
    UPTIME,
    REALTIME
}
