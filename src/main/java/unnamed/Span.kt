package unnamed

class Span(val from: Endpoint, val to: Endpoint, val count: Int = 0)
