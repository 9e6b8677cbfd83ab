package unnamed

enum class Category {
    GENERIC,
}
