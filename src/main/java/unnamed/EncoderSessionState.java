/*
 * Lifecycle states of an EncoderSession. A new session is NOT_INITIALIZED; it holds a surface
 * request while INITIALIZING or READY.
 */
package unnamed;

public enum EncoderSessionState
{
    NOT_INITIALIZED,
    INITIALIZING,
    PENDING_RELEASE,
    READY,
    RELEASED
}
