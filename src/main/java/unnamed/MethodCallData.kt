package unnamed

typealias MethodCallData = MethodInvocation
