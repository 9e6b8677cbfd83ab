/*
 * Builds the tasks panel: a scroll view of draggable active task rows, then a dimmed finished
 * section, an empty notice, an error line and a create button. The label setter does not rename
 * the tab. It stores an error message that the next render shows above the button. Row delete
 * callbacks clear that error and select the task owner. The create button sets or clears the error
 * depending on whether the store is full.
 */
package unnamed

import gg.borealis.ui.core.UiContext
import gg.borealis.ui.widgets.Box
import gg.borealis.ui.widgets.Button
import gg.borealis.ui.widgets.Label
import gg.borealis.ui.widgets.ScrollView
import unnamed.TaskText.translate

class TasksTab : LabeledComponent {
    private var errorMessage: String? = null
    private val dragController = DragReorderLayout()

    override var label: String
        get() =
            translate("gui.borealisexpansion.tasks.title")
        set(value) { errorMessage = value }

    val isDragging: Boolean
        get() = dragController.isDragging()

    fun hasError(): Boolean = errorMessage != null

    override fun render(
        context: UiContext,
        panelRoot: Box,
        panel: DragHandler,
    ) {
        val theme = context.theme
        val store = panel.listener
        val footerHeight = context.css(44f)
        val pad = UiStyles.padding(context)
        val gap = context.css(6f)
        // Row width leaves padding on both sides plus a further 12 css units.
        val rowWidth = panelRoot.width - pad * 2 - context.css(12f)

        val scrollView = ScrollView(0f)
        scrollView.width = panelRoot.width
        // The scroll view stops above the footer strip, so the error label and button stay fixed
        // below the list.
        scrollView.height = panelRoot.height - footerHeight
        scrollView.contentPadding = pad
        panelRoot.add(scrollView)

        val contentBox = DraggableBox(dragController)
        contentBox.width = panelRoot.width
        scrollView.add(contentBox)

        // listY is the top of the next row, and each row moves it down by its own height plus gap.
        var listY = pad
        val assignees = mutableListOf<TaskAssigneeBox>()
        for (task in store.getActiveTasks()) {
            // Active rows are not dimmed and get the drag controller, and clicking one sets the
            // panel state to that task.
            val assignee = TaskAssigneeBox(context, task, rowWidth, false, dragController,
                onClick = { panel.setState(task) },
                onDelete = { errorMessage = null; TaskSelection.select(task.ownerUuid) })
            assignee.x = pad
            assignee.y = listY
            listY += assignee.height + gap
            contentBox.add(assignee)
            assignees.add(assignee)
        }

        val finished = store.getFinishedTasks()
        if (finished.isNotEmpty()) {
            val header = MutedLabel(
                context,
                translate("gui.borealisexpansion.tasks.list.finished"),
                context.css(10f),
            )
            header.x = pad
            header.y = listY + context.css(6f)
            header.width = rowWidth
            header.height = context.css(18f)
            contentBox.add(header)
            // Rows resume 4 css units under the header: the header starts at listY+6 with height
            // 18, so the first finished row lands at listY+28.
            listY = header.y + header.height + context.css(4f)

            for (task in finished) {
                // Finished rows are dimmed and get no drag controller, so they cannot be dragged.
                val assignee =
                    TaskAssigneeBox(
                        context,
                        task,
                        rowWidth,
                        dimmed = true,
                        null,
                        onDelete = { errorMessage = null; TaskSelection.select(task.ownerUuid) },
                        onClick = { panel.setState(task) },
                    )
                assignee.x = pad
                assignee.y = listY
                listY += assignee.height + gap
                contentBox.add(assignee)
            }
        }

        // Content height comes from the final listY so the scroll view can reach every row.
        contentBox.height = listY

        // Only the active rows take part in dragging
        dragController.bind(store, contentBox, assignees)

        // The empty notice depends on the store's total count, not on the two lists just drawn.
        if (store.getTaskCount() == 0) {
            val empty = Label(
                translate("gui.borealisexpansion.tasks.list.empty"),
                context.css(12f),
                theme.textMuted,
                Label.Align.CENTER,
            )
            empty.autoSizing = false
            empty.width = panelRoot.width
            empty.y = context.css(40f)
            panelRoot.add(empty)
        }

        val errLabel = errorMessage
        if (errLabel != null) {
            val err = Label(errLabel, context.css(9f), theme.error, Label.Align.CENTER)
            err.autoSizing = false
            err.width = panelRoot.width
            // The error sits at the top of the footer, above the button pinned to the bottom edge.
            err.y = panelRoot.height - footerHeight
            panelRoot.add(err)
        }

        val btnWidth = context.css(170f)
        val btn = Button(translate("gui.borealisexpansion.tasks.list.create"), context.css(12f), {
            // When full, the error is set with 50 filled into the message and the panel is
            // detached; otherwise the error is cleared and onDragEnd runs.
            if (store.isFull()) {
                errorMessage = translate("gui.borealisexpansion.tasks.list.full", "50")
                panel.detach()
            } else {
                errorMessage = null
                panel.onDragEnd()
            }
        })
        btn.width = btnWidth
        btn.height = context.css(28f)
        btn.x = (panelRoot.width - btnWidth) / 2
        btn.y = panelRoot.height - btn.height
        panelRoot.add(btn)
    }
}
