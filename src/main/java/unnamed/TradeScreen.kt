/*
 * Builds a centred panel holding a title, a CloseButton, a Tabs row and a host Box, and lets the
 * selected page draw its content into it. The pages are fixed at construction, and selectedTab
 * indexes into them. Changes from the event bus, the store and the task holder call refresh, which
 * reruns func_73866_w_ unless field_146297_k is null or a build is running. func_146281_b closes
 * those subscriptions and clears shared state.
 */
package unnamed

import gg.borealis.ui.core.Component
import gg.borealis.ui.core.UiContext
import gg.borealis.ui.core.UiScreen
import gg.borealis.ui.widgets.Box
import gg.borealis.ui.widgets.Tabs

/**
 * Hosts the trade screen: a panel with a close button, a [Tabs] row and the
 * active tab's content within a [Box].
 */
class TradeScreen : UiScreen(), Layoutable {

    init {
        TradeItemCatalog.invalidateIfStale()
    }

    private val eventBus = SessionHolder.getCurrent()
    private val store = ListingRouter.listingStore()
    private val taskHolder = TaskHolderPolicy.selectTaskHolder()

    // Optional tabs are only added when their feature is available.
    private val pages: List<UiElement> = buildList {
        // BulkTradeTab is always added, so the list is never empty and selectedTab 0 is always
        // valid.
        if (ListingRouter.isEnabled()) add(BlocksTab(store))
        add(BulkTradeTab(eventBus))
        if (TaskHolderPolicy.isAllowed()) add(TaskTab(taskHolder))
    }
    private var selectedTab = 0

    private var refreshSubscription: AutoCloseable? = null
    private var registrySubscription: AutoCloseable? = null
    private var taskSubscription: AutoCloseable? = null

    // Swapped to a fresh Box on rebuild; attach() adds into it
    private var contentBox = Box()
    override val bounds: Bounds = Bounds.DEFAULT
    override val preferredWidth: Float get() = contentBox.width
    override val preferredHeight: Float get() = contentBox.height
    /**
     * Components go into the Box made by the latest build, which is why contentBox is replaced
     * before each page draws.
     */
    override fun attach(component: Component) {
        contentBox.add(component)
    }

    /**
     * Set only while build runs, so refresh and the task subscription skip work during a rebuild.
     */
    private var building = false

    override fun func_73866_w_() {
        val previous = root
        super.func_73866_w_()
        // previous is read before super's call so carryState gets both the old and the new root.
        UiStateCarrier.carryState(previous, root)
    }

    override fun refresh() {
        if (field_146297_k == null) return
        if (building) return // already rebuilding
        func_73866_w_()
    }

    init {
        // This init follows the property declarations, so eventBus, store, taskHolder and pages
        // are set before the subscriptions are made.
        MarketClient.instance.onChange = TradeScreenRefresh(this)
        refreshSubscription = eventBus.subscribe {
            if (pages[selectedTab] is BulkTradeTab) {
                refresh()
            }
        }
        registrySubscription = store.subscribe {
            val receipt = store.feedback
            // Closed feedback clears the store and calls func_147108_a(null) instead of
            // rebuilding.
            if (receipt is Feedback.Closed) {
                // Closed: drop data and close the screen
                store.clear()
                field_146297_k?.func_147108_a(null)
            } else if (pages[selectedTab] is BlocksTab) {
                refresh()
            }
        }
        taskSubscription = taskHolder.subscribe {
            val tab = pages[selectedTab]
            // Re-attaches the task tab without a full rebuild, only when field_146297_k is set and
            // no build is running.
            if (tab is TaskTab && field_146297_k != null && !building) tab.attach(this)
        }
    }

    override fun func_146281_b() {
        refreshSubscription?.close(); refreshSubscription = null
        // A no-op callback stops later market changes from reaching this screen.
        MarketClient.instance.onChange = {}
        eventBus.setTrigger(null); eventBus.clearTasks()
        registrySubscription?.close(); registrySubscription = null
        store.clear()
        taskSubscription?.close(); taskSubscription = null
        taskHolder.clearTasks()
        (taskHolder as? MarketClient)?.clearSession()
        ChipPosition.close()
        super.func_146281_b()
    }

    override fun build(context: UiContext): Component {
        building = true
        try {
            return buildScreen(context)
        } finally {
            building = false
        }
    }

    private fun buildScreen(context: UiContext): Component {
        val root = Box()

        val pad = context.css(20f)
        // Screen size minus 28 css units, capped at 880 by 560; if css returns its input, a width
        // of 1000 gives 880 and a width of 600 gives 572.
        val panelW = minOf(field_146294_l - context.css(28f), context.css(880f))
        val panelH = minOf(field_146295_m - context.css(28f), context.css(560f))

        // centered panel
        val frame = Box(UiPresets.cardStyle(context)).apply {
            width = panelW
            height = panelH
            x = (field_146294_l - panelW) / 2f
            y = (field_146295_m - panelH) / 2f
        }
        root.add(frame)

        // header
        val header = UiPresets.centeredLabel(
            context,
            TradingText.translate("gui.borealisexpansion.trading.title"),
            panelW
        ).apply { y = context.css(14f) }
        frame.add(header)
        frame.add(CloseButton(context.css(30f), panelW, context, context.theme.textMuted, context.theme.error) {
            field_146297_k.func_147108_a(null)
        })

        // tab bar
        val tabBars = Tabs(
            pages.map { TradingText.translate(it.title) }, // tabs
            context.css(13f), // font size
            context.css(6f), // gap betwen tabs
        ).apply {
            x = pad
            y = context.css(46f)
            height = context.css(26f)
            selected = selectedTab
            onSelect = { selectTab(it) }
        }
        frame.add(tabBars)

        // host box for the active tab
        val top = context.css(84f)
        val content = Box().apply {
            x = pad
            y = top
            width = panelW - 2 * pad
            // With panelH 560, top 84 and pad 20, height is 456.
            height = panelH - top - pad
        }
        frame.add(content)

        // Full-screen box for components the tab adds through attach()
        contentBox = Box().apply {
            width = field_146294_l.toFloat()
            height = field_146295_m.toFloat()
        }
        pages[selectedTab].draw(context, content, this)
        root.add(contentBox)

        return root
    }

    private fun selectTab(index: Int) {
        // Picking the current tab or an index outside pages does nothing, so there is no reset and
        // no rebuild.
        if (index == selectedTab || index !in pages.indices) return
        pages[selectedTab].reset()
        selectedTab = index
        refresh()
    }
}
