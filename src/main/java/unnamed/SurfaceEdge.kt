package unnamed

typealias SurfaceEdge = ChannelCallbackHolder
