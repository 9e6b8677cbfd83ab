package unnamed

class EntryGroup
