package unnamed

typealias DeferredTask = DispatchRunnable
