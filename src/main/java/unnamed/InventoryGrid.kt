package unnamed

class InventoryGrid {
    class Entry
}
