package unnamed

class ItemGroup
