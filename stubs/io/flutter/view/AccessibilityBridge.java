/*
 * Stand-in for the Flutter engine's accessibility bridge, which platform-view controllers attach
 * to; used only as a type.
 */
package io.flutter.view;

public class AccessibilityBridge
{
}
