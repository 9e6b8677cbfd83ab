package unnamed;

import net.minecraft.client.resources.I18n;

/**
 * Пункт меню с вложенными пунктами
 */
public class MenuEntry {
    protected final String id;            // Уникальный идентификатор
    protected final String name;          // Название
    protected final String translationKey; // Ключ локализации
    protected final String[] tags;        // Теги
    protected final boolean enabled;      // Активно ли
    protected final boolean visible;      // Видимо ли
    /**
     * Starts as an empty array, so a new entry has no children rather than null.
     */
    protected MenuEntry[] children = new MenuEntry[0]; // Вложенные пункты

    /**
     * Создает новый пункт меню
     *
     * @param id             Уникальный идентификатор
     * @param name           Название
     * @param translationKey Ключ локализации
     * @param enabled        Активен ли
     * @param visible        Видим ли
     * @param tags           Теги
     */
    public MenuEntry(String id, String name, String translationKey, boolean enabled, boolean visible, String... tags) {
        this.id = id;
        this.name = name;
        this.translationKey = translationKey;
        this.enabled = enabled;
        this.visible = visible;
        // Tags are stored as given. When none are passed, this is an empty array.
        this.tags = tags;
    }

    /**
     * Keeps the passed array itself. A call with no arguments stores an empty array.
     */
    public void setChildren(MenuEntry... children) {
        this.children = children;
    }

    /**
     * The slot number is the only format argument given to the translation.
     */
    public String format(int slot){
        return I18n.func_135052_a(translationKey, slot);
    }

    public MenuEntry[] getChildren() {return children;}

    public String getId() {return id;}
    public String getName() {return name;}
    public String getTranslationKey() {return translationKey;}
    /**
     * Returns the internal array, so changing its elements changes this entry.
     */
    public String[] getTags() {return tags;}
    public boolean isEnabled() {return enabled;}
    public boolean isVisible() {return visible;}
}
