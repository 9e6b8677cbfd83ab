package unnamed

sealed class TaskRecord {
    class RecordEntry(val entry: String) : TaskRecord()
}
