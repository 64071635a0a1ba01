package unnamed

typealias EncodeError = RecorderError
