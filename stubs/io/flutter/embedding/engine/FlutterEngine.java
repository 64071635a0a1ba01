/*
 * Stand-in for the Flutter engine: it only gives its Dart executor, the binary messenger.
 */
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine
{
    private final DartExecutor dartExecutor = new DartExecutor();

    public DartExecutor getDartExecutor()
    {
        return dartExecutor;
    }
}
