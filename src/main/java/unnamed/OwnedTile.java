package unnamed;

import java.util.UUID;

public interface OwnedTile {
    void setOwnerId(UUID ownerId);

    void setOwnerName(String ownerName);

    void setPermission(boolean permission);
}
