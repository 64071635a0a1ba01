package unnamed

// The reply callback of invokeMethod takes the same three answers as an incoming call's result.
typealias InvokeCallback = Callback
