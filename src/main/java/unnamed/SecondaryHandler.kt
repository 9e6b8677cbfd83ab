package unnamed

interface SecondaryHandler
