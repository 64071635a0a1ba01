/*
 * Lifecycle states of a VideoEncoder.
 */
package unnamed;

public enum EncoderState
{
    CONFIGURED,
    STARTED,
    PAUSED,
    PENDING_START,
    PENDING_START_PAUSED,
    PENDING_RELEASE,
    ERROR,
    RELEASED
}
