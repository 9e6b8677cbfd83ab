package unnamed

import gg.borealis.ui.core.UiContext
import gg.borealis.ui.widgets.Box
import gg.borealis.ui.widgets.Button
import gg.borealis.ui.widgets.Label
import gg.borealis.ui.widgets.TextArea
import java.util.UUID
import unnamed.TaskText.translate as t

/**
 * The editor card for one task, or a blank card for creating one.
 *
 * Status and the assignee edit in place, but saving is deferred: each edit only mutates this card's state,
 * and a single save button at the bottom writes the whole thing through [TaskRepository] and closes the
 * window if the title isn't blank.
 */
class TaskCard private constructor(
    /** The offer this card edits, or null when it's blank and creates a new one. */
    internal val offer: ShopOffer?,
    /** The card's live draft — mutated in place by each edit; saved all at once by the save button. */
    internal var title: String,
    internal var description: String,
    internal var status: TaskState,
    internal var note: String?,
) : LabeledComponent {

    /** A validation message shown above the save button, set when a save attempt is rejected. */
    internal var errorMessage: String? = null

    /** The UUID of the edited offer, or null when the card is blank. */
    val ownerUuid: UUID? get() = offer?.ownerUuid

    /**
     * A blank title falls back to the "new" label, so an empty draft still shows a name.
     */
    override var label: String
        get() = title.ifBlank { t("gui.borealisexpansion.tasks.card.new") }
        set(value) { errorMessage = value }

    override fun render(context: UiContext, box: Box, target: DragHandler) {
        val theme = context.theme
        val store: TaskBoard = target.listener
        // Blur callbacks for the inputs, run on every left click inside the card and before an assignee search.
        val reloadTargets = ArrayList<() -> Unit>()
        // The card is the root: its mouse handler fires every reload target before the click lands, so
        // clicking anywhere inside the card blurs whatever input held focus.
        val card: Box = object : Box() {
            override fun mouseClicked(mouseX: Float, mouseY: Float, mouseButton: Int): Boolean {
                // Only a left click blurs the inputs. The blur runs before super, so focus is
                // released before the click reaches any child.
                if (mouseButton == 0) reloadTargets.forEach { it() }
                return super.mouseClicked(mouseX, mouseY, mouseButton)
            }

            override fun keyTyped(typedChar: Char, keyCode: Int): Boolean =
                // Let the focused input consume the key first; only a key nothing else handled falls
                // through to the card, where Escape (key code 1) closes the window.
                if (super.keyTyped(typedChar, keyCode)) true
                else if (keyCode == 1) {
                    // Escape reaches this branch only when no focused input consumed the key.
                    target.detach(); true
                } else false
        }
        card.width = box.width
        card.height = box.height
        box.add(card)

        val headerH = context.css(14f)
        val inputH = context.css(26f)
        val gap = context.css(18f)
        val gLabel = context.css(4f)
        val segH = context.css(30f)
        val buttonH = context.css(28f)
        val metaH = context.css(14f)
        val errorH = context.css(12f)

        // ── layout from the bottom up: save button, error line, meta line, then the rest ──
        val buttonY = box.height - buttonH
        // The layout is computed from the bottom edge up so the save button always sits flush with
        // the box's bottom. With a box height of 400 and css returning its argument: buttonY 372,
        // errorY 354, metaY 334, assigneeY 290, assigneeLabelY 272, statusY 224, statusLabelY 206.
        val errorY = buttonY - context.css(6f) - errorH
        val metaY = errorY - context.css(6f) - metaH
        val assigneeY = metaY - gap - inputH
        val assigneeLabelY = assigneeY - gLabel - headerH
        val statusY = assigneeLabelY - gap - segH
        val statusLabelY = statusY - gLabel - headerH

        // The validation message shown back after a rejected save.
        val errorLabel = Label(errorMessage ?: "", context.css(9f), theme.error, Label.Align.CENTER)
        errorLabel.setAutoSizing(false); errorLabel.width = box.width; errorLabel.height = errorH; errorLabel.y = errorY
        card.add(errorLabel)

        // ── editing: every driver writes its live draft only — the save button sends it all ──
        var y = 0f

        // Title, with a live "current/max" counter.
        val titleCount = addSectionLabel(context, card, "gui.borealisexpansion.tasks.card.section.title", y, box.width, headerH)
        y += headerH + gLabel
        val titleInput = TextInputBox(
            context.css(12f), t("gui.borealisexpansion.tasks.card.title.placeholder"), TaskBoard.MAX_TITLE_LENGTH)
        titleInput.x = 0f; titleInput.y = y; titleInput.width = box.width; titleInput.height = inputH
        titleInput.layoutField()
        titleInput.setText(title)
        // The handler is attached only after setText, so the initial text never runs through it.
        // That is why the counter is filled by hand on the next line.
        titleInput.onChanged = TaskTitleChangeHandler(this, titleCount, errorLabel)
        titleCount.text = t("gui.borealisexpansion.tasks.counter", title.length.toString(), TaskBoard.MAX_TITLE_LENGTH.toString())
        card.add(titleInput)
        reloadTargets.add(TitleInputBlur(titleInput))
        y += inputH + gap

        // Description, with a live "current/max" counter.
        val descCount = addSectionLabel(context, card, "gui.borealisexpansion.tasks.card.section.description", y, box.width, headerH)
        y += headerH + gLabel
        // Stretch to fill the space above the status section, but never below 60 css units.
        val areaH = (statusLabelY - gap - y).coerceAtLeast(context.css(60f))
        val descArea = TextArea(context.css(11f), t("gui.borealisexpansion.tasks.card.description.placeholder"))
        descArea.x = 0f; descArea.y = y; descArea.width = box.width; descArea.height = areaH
        descArea.maxChars = 300
        descArea.text = description
        // As with the title, the initial text is set before this handler exists, so the counter
        // below is filled directly.
        descArea.onChanged = TaskDescriptionChangeHandler(this, descCount)
        descCount.text = t("gui.borealisexpansion.tasks.counter", description.length.toString(), "300")
        card.add(descArea)
        reloadTargets.add(DescriptionAreaBlur(descArea))

        // Status — a segmented control.
        val statusLabel = UiStyles.mutedLabel(context, t("gui.borealisexpansion.tasks.card.section.status"))
        statusLabel.y = statusLabelY
        card.add(statusLabel)
        val statusControl = SegmentedControl(context, box.width, segH, TaskStatusProvider(this),
            onSelect = { status = it })
        statusControl.y = statusY
        card.add(statusControl)

        // Assignee — a search row that opens the member picker.
        val assigneeLabel = UiStyles.mutedLabel(context, t("gui.borealisexpansion.tasks.card.section.assignee"))
        assigneeLabel.y = assigneeLabelY
        card.add(assigneeLabel)
        val picker = MemberPicker(context, target.getHintSize(), target.getTargetY(), store.categories,
            MemberPickerNoteProvider(this), MemberPickerNoteSetter(this))
        target.addChild(picker)
        val assigneeRow = AssigneePicker(box.width, inputH, context.css(11f),
            AssigneePickerNoteProvider(this), {
                // Inputs lose focus before the picker opens, so nothing stays focused behind it.
                reloadTargets.forEach { it() }
                picker.show()
            })
        assigneeRow.y = assigneeY
        card.add(assigneeRow)

        // Read-only attribution meta, full width, in muted text.
        val meta = Label(UiStyles.truncateToWidth(buildMetaText(), context.css(9f), box.width), context.css(9f), theme.textMuted)
        meta.setAutoSizing(false); meta.width = box.width; meta.y = metaY
        card.add(meta)

        // ── the save button and the delete button, both pinned to the bottom ──
        val saveW = context.css(120f)
        val deleteW = context.css(100f)
        val saveButton = Button(t("gui.borealisexpansion.tasks.card.save"), context.css(12f), {
            if (title.isBlank()) {
                errorMessage = t("gui.borealisexpansion.tasks.denied.invalid")
                target.reset()                          // repaint the error line; the window stays open
            } else {
                // The save comes before detach so the draft is written while the card still
                // exists. save also clears errorMessage.
                save()
                target.detach()
            }
        })
        saveButton.x = box.width - saveW; saveButton.y = buttonY; saveButton.width = saveW; saveButton.height = buttonH
        card.add(saveButton)

        // Only a card editing an existing offer shows delete; a blank card has nothing to remove.
        if (offer != null) {
            val delete = UiStyles.primaryButton(context, t("gui.borealisexpansion.tasks.card.delete"), context.css(12f),
                TaskDeleteAction(this, target))
            delete.x = 0f; delete.y = buttonY; delete.width = deleteW; delete.height = buttonH
            card.add(delete)
        }
    }

    /** Writes the whole draft through [TaskRepository]: a new task for a blank card, else an update of the edited one. */
    internal fun save() {
        // The message is cleared so a rejected attempt's text is not shown again after a
        // successful save.
        errorMessage = null
        if (offer == null) {
            TaskRepository.save(title, description, status, note)
        } else {
            // An existing task is addressed by its offer's ownerUuid; a blank card has none and
            // takes the other overload.
            TaskRepository.save(offer.ownerUuid, title, description, status, note)
        }
    }

    /** The attribution line: owner name, creation time, item id and update time. */
    private fun buildMetaText(): String =
        if (offer == null) t("gui.borealisexpansion.tasks.card.meta.new")
        else t("gui.borealisexpansion.tasks.card.meta",
            offer.ownerName, TimeFormatter.format(offer.price),
            offer.itemId, TimeFormatter.format(offer.amount))

    /** Adds a field header at y, with its live counter float-right at the same height. */
    private fun addSectionLabel(context: UiContext, box: Box, key: String, y: Float, width: Float, height: Float): Label {
        val header = UiStyles.mutedLabel(context, t(key))
        header.y = y
        box.add(header)
        val counter = Label("", context.css(9f), context.theme.textMuted, Label.Align.RIGHT)
        counter.setAutoSizing(false); counter.width = width; counter.height = height; counter.y = y
        box.add(counter)
        return counter
    }

    /**
     * of seeds the draft from the offer's fields; blank starts empty with status NOT_STARTED and
     * no note.
     */
    companion object {
        /** A card editing an existing [offer]. */
        @JvmStatic
        fun of(offer: ShopOffer): TaskCard =
            TaskCard(offer, offer.title, offer.shopName, offer.kind, offer.note)

        /** A blank card for creating a task. */
        @JvmStatic
        fun blank(): TaskCard =
            TaskCard(null, "", "", TaskState.NOT_STARTED, null)
    }
}
