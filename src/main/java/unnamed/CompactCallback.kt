package unnamed

private class CompactCallback(receiver: unnamed.CompactFormatter) : (Long) -> String by (receiver::compact)
