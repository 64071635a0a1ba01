/*
 * Audio state of a recorder: DISABLED means audio is not recorded.
 */
package unnamed;

public enum AudioState
{
    DISABLED
}
