/*
 * The timebase of the video frames' timestamps. Only the type is used, so it names no constants.
 */
package unnamed;

public enum ClockSource
{
}
