package unnamed

open class Ticket {
    class Builder(category: Category) : Ticket()
}
