/*
 * An audio source's state together with the recording callback and the executor it runs on. The
 * callback may only be registered while the state is CONFIGURED (before the source starts).
 */
package unnamed;

import java.util.concurrent.Executor;

public final class AudioRecordHolder
{
    public enum State
    {
        CONFIGURED,
        STARTED,
        RELEASED
    }

    public State state = State.CONFIGURED;
    public Executor callbackExecutor;
    public MethodInvocation callback;
}
