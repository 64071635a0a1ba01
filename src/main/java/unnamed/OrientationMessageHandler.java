/*
 * Handles incoming orientation calls, with the operation fixed at construction choosing one of
 * five actions. Operation 0 creates an OrientationManager under a given id, 1 starts orientation
 * listening, 2 stops it, 3 reports the display rotation, and any other value returns the manager's
 * current orientation as text. Each call receives a List of arguments, runs its action inside
 * try/catch, and sends exactly one reply built by ReplyWrapper: wrapResult on success, or
 * wrapError with three entries on failure. Operations 1 and 2 change the listener and
 * lastOrientation state held by the manager, and starting drops any old listener by itself.
 */
package unnamed;

import android.util.Log;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;

import java.util.List;
import java.util.Objects;

public final class OrientationMessageHandler implements MessageHandler
{
    /**
     * Fixed for each handler instance; values 0 to 3 are explicit cases, and every other value
     * runs the orientation-string branch.
     */
    public final int operation;

    /**
     * Provides the instance manager used by operation 0; the other operations only null-check it.
     */
    public final ApiRegistrar plugin;

    public OrientationMessageHandler(ApiRegistrar plugin, int operation)
    {
        this.operation = operation;
        this.plugin = plugin;
    }

    /**
     * message must be a non-null List whose first element is the operation's input. The
     * null checks and casts on it sit outside the try, so a bad argument throws to the caller
     * instead of being sent back as an error reply.
     */
    @Override
    public final void handleCall(Object message, Reply result)
    {
        switch (this.operation)
        {
            case 0:
            {
                Objects.requireNonNull(message);

                List argList = (List) message;
                // The first argument is a Long that serves as the key for the new
                // OrientationManager in instanceManager.
                Long identifierArg = (Long) argList.get(0);
                Objects.requireNonNull(identifierArg);

                List wrapped;

                try
                {
                    // Registers a new OrientationManager, built with plugin, under that key; the
                    // success reply carries null.
                    this.plugin.host.instanceManager.addInstance(identifierArg, new OrientationManager(this.plugin));
                    wrapped = ReplyWrapper.wrapResult(null);
                }
                catch (Throwable exception)
                {
                    // A PlatformError supplies its own code, message and details as the three
                    // error entries; any other Throwable is reported by class name, toString, and
                    // a string combining the cause and the stack trace.
                    if (exception instanceof PlatformError)
                    {
                        PlatformError pigeonError = (PlatformError) exception;
                        wrapped = ReplyWrapper.wrapError(new Object[]{pigeonError.code, pigeonError.message, pigeonError.details});
                    }
                    else
                    {
                        /* Throwable that is not a PlatformError. */
                        wrapped = ReplyWrapper.wrapError(new String[]{exception.getClass().getSimpleName(), exception.toString(),
                                "Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(
                                        exception)});
                    }
                }

                // reply is called once on every path, after either wrapResult or wrapError.
                result.reply(wrapped);
                break;
            }
            case 1:
            {
                Objects.requireNonNull(message);

                List argList2 = (List) message;
                // Here the first argument is an already registered OrientationManager rather than
                // a key.
                OrientationManager managerArg = (OrientationManager) argList2.get(0);
                Objects.requireNonNull(managerArg);

                List wrapped2;

                try
                {
                    Objects.requireNonNull(this.plugin);

                    /* Drop any running listener before starting a new one. */
                    OrientationEventListener oldListener =
                            managerArg.listener;

                    if (oldListener != null)
                    {
                        // Teardown order: lastOrientation is cleared, the old listener is
                        // disabled, then the field is set to null, so no stale listener remains
                        // when the new one is assigned.
                        managerArg.lastOrientation = null;
                        oldListener.disable();
                        managerArg.listener = null;
                    }

                    // A fresh OrientationWatcher is created with the manager's
                    // registrar.host.context and enabled at once; calling operation 1 twice leaves
                    // only the second watcher enabled.
                    managerArg.listener = new OrientationWatcher(managerArg,
                            managerArg.registrar.host.context, 1);
                    managerArg.listener.enable();
                    wrapped2 = ReplyWrapper.wrapResult(null);
                }
                catch (Throwable exception2)
                {
                    if (exception2 instanceof PlatformError)
                    {
                        PlatformError pigeonError2 = (PlatformError) exception2;
                        wrapped2 = ReplyWrapper.wrapError(new Object[]{pigeonError2.code, pigeonError2.message, pigeonError2.details});
                    }
                    else
                    {
                        /* Throwable that is not a PlatformError. */
                        wrapped2 =
                                ReplyWrapper.wrapError(new String[]{exception2.getClass().getSimpleName(), exception2.toString(),
                                        "Cause: " + exception2.getCause() + ", Stacktrace: " + Log.getStackTraceString(
                                                exception2)});
                    }
                }

                result.reply(wrapped2);
                break;
            }

            case 2:
            {
                Objects.requireNonNull(message);

                List argList3 = (List) message;
                OrientationManager managerArg = (OrientationManager) argList3.get(0);
                Objects.requireNonNull(managerArg);

                List wrapped3;

                try
                {
                    Objects.requireNonNull(this.plugin);

                    OrientationEventListener oldListener =
                            managerArg.listener;

                    // Same teardown as operation 1 without the restart; if no listener is set,
                    // nothing changes and the reply is still a success carrying null.
                    if (oldListener != null)
                    {
                        managerArg.lastOrientation = null;
                        oldListener.disable();
                        managerArg.listener = null;
                    }

                    wrapped3 = ReplyWrapper.wrapResult(null);
                }
                catch (Throwable exception3)
                {
                    if (exception3 instanceof PlatformError)
                    {
                        PlatformError pigeonError3 = (PlatformError) exception3;
                        wrapped3 = ReplyWrapper.wrapError(new Object[]{pigeonError3.code, pigeonError3.message, pigeonError3.details});
                    }
                    else
                    {
                        /* Throwable that is not a PlatformError. */
                        wrapped3 =
                                ReplyWrapper.wrapError(new String[]{exception3.getClass().getSimpleName(), exception3.toString(),
                                        "Cause: " + exception3.getCause() + ", Stacktrace: " + Log.getStackTraceString(
                                                exception3)});
                    }
                }

                result.reply(wrapped3);
                break;
            }

            case 3:
            {
                Objects.requireNonNull(message);

                List argList4 = (List) message;
                OrientationManager managerArg = (OrientationManager) argList4.get(0);
                Objects.requireNonNull(managerArg);

                List wrapped4;

                try
                {
                    Objects.requireNonNull(this.plugin);

                    Display display = managerArg
                            .registrar
                            .host
                            .getDisplay();

                    int rotationCode;

                    // getDisplay can return null; in that case a warning is logged and ROTATION_0
                    // is reported instead of failing the call.
                    if (display == null)
                    {
                        Log.w("DeviceOrientationManager", "Cannot get display: "
                                + "Activity may be null (destroyed or not yet attached) due to a race condition.");
                        rotationCode = Surface.ROTATION_0;
                    }
                    else
                    {
                        rotationCode = display.getRotation();
                    }

                    // The rotation int is widened to long before wrapping, so the reply value is a
                    // Long; for example, ROTATION_90 is sent as 1L.
                    wrapped4 = ReplyWrapper.wrapResult((long) rotationCode);
                }
                catch (Throwable exception4)
                {
                    if (exception4 instanceof PlatformError)
                    {
                        PlatformError pigeonError4 = (PlatformError) exception4;
                        wrapped4 = ReplyWrapper.wrapError(new Object[]{pigeonError4.code, pigeonError4.message, pigeonError4.details});
                    }
                    else
                    {
                        /* Throwable that is not a PlatformError. */
                        wrapped4 =
                                ReplyWrapper.wrapError(new String[]{exception4.getClass().getSimpleName(), exception4.toString(),
                                        "Cause: " + exception4.getCause() + ", Stacktrace: " + Log.getStackTraceString(
                                                exception4)});
                    }
                }

                result.reply(wrapped4);
                break;
            }

            default:
            {
                Objects.requireNonNull(message);

                List argList5 = (List) message;
                OrientationManager managerArg = (OrientationManager) argList5.get(0);
                Objects.requireNonNull(managerArg);

                List wrapped5;

                try
                {
                    Objects.requireNonNull(this.plugin);

                    // Sends the toString text of getOrientation(); if getOrientation returns null,
                    // the resulting NullPointerException is caught and sent as an error reply.
                    wrapped5 = ReplyWrapper.wrapResult(managerArg.getOrientation().toString());
                }
                catch (Throwable exception5)
                {
                    if (exception5 instanceof PlatformError)
                    {
                        PlatformError pigeonError5 = (PlatformError) exception5;
                        wrapped5 = ReplyWrapper.wrapError(new Object[]{pigeonError5.code, pigeonError5.message, pigeonError5.details});
                    }
                    else
                    {
                        /* Throwable that is not a PlatformError. */
                        wrapped5 =
                                ReplyWrapper.wrapError(new String[]{exception5.getClass().getSimpleName(), exception5.toString(),
                                        "Cause: " + exception5.getCause() + ", Stacktrace: " + Log.getStackTraceString(
                                                exception5)});
                    }
                }

                result.reply(wrapped5);
                break;
            }
        }
    }
}
