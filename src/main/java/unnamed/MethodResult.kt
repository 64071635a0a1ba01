package unnamed

typealias MethodResult = Callback
