/*
 * Stand-in for the Flutter engine's FlutterJNI: b() logs a message through the engine, and
 * IsSurfaceControlEnabled() tells whether platform views render through SurfaceControl.
 */
package io.flutter.embedding.engine;

import android.util.Log;

public class FlutterJNI
{
    private final boolean surfaceControlEnabled;

    public FlutterJNI(boolean surfaceControlEnabled)
    {
        this.surfaceControlEnabled = surfaceControlEnabled;
    }

    public static void b(String message)
    {
        Log.i("flutter", message);
    }

    public boolean IsSurfaceControlEnabled()
    {
        return surfaceControlEnabled;
    }
}
