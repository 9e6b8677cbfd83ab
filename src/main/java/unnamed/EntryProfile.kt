package unnamed

enum class EntryProfile {
    Default,
}
