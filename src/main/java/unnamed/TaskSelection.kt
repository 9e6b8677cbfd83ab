package unnamed

import net.minecraft.client.Minecraft
import java.util.UUID

/** Opens the card of a task of the board in the open task screen. */
object TaskSelection {

    fun select(uuid: UUID) {
        val screen = Minecraft.func_71410_x().field_71462_r as? TasksScreen ?: return
        val task = TaskBoard.INSTANCE.findTask(uuid) ?: return
        screen.setState(task)
    }
}
