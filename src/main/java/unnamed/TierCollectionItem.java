package unnamed;

import ru.nikitavov.starngelib.api.item.CustomItem;

public class TierCollectionItem extends CustomItem {

    public TierCollectionItem() {
        super(ExpansionMod.instance, "tier_collection");
    }
}
