// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): item transfers between endpoints; no server answers here, so every call is refused.
package gg.borealis.megaserver.api.transfer;

import gg.borealis.megaserver.api.Api;
import gg.borealis.megaserver.api.ApiFuture;
import gg.borealis.megaserver.api.OperationResult;

import java.util.UUID;

public class TransferApi {
    public ApiFuture<OperationResult<UUID>> registerTarget(UUID targetId, UUID ownerId) {
        return Api.refused();
    }

    public ApiFuture<OperationResult<TargetCheckpointResult>> targetCheckpoint(UUID targetId, long checkpoint, boolean durable) {
        return Api.refused();
    }
}
