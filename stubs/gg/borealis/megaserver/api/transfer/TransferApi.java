// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): item transfers between endpoints; no server answers here, so every call is refused.
package gg.borealis.megaserver.api.transfer;

import gg.borealis.megaserver.api.Api;
import gg.borealis.megaserver.api.ApiFuture;
import gg.borealis.megaserver.api.OperationResult;
import gg.borealis.megaserver.api.world.WorldEpochs;

import java.util.Collection;
import java.util.List;
import java.util.UUID;

public class TransferApi {
    public ApiFuture<OperationResult<UUID>> registerSource(UUID sourceId, UUID ownerId, String label) {
        return Api.refused();
    }

    public ApiFuture<OperationResult<UUID>> registerTarget(UUID targetId, UUID ownerId) {
        return Api.refused();
    }

    public ApiFuture<OperationResult<UUID>> send(UUID sourceId, UUID targetId, long ticket, String itemId, int meta,
                                                 long count, byte[] data) {
        return Api.refused();
    }

    public ApiFuture<List<TransferRecord>> transfers(Collection<UUID> transferIds) {
        return Api.failed();
    }

    public ApiFuture<OperationResult<CheckpointResult>> checkpoint(UUID sourceId, long checkpoint, boolean durable) {
        return Api.refused();
    }

    public ApiFuture<OperationResult<TargetCheckpointResult>> targetCheckpoint(UUID targetId, long checkpoint, boolean durable) {
        return Api.refused();
    }

    public ApiFuture<List<ReturnedItems>> claimReturns(UUID sourceId) {
        return Api.failed();
    }

    public WorldEpochs worldEpochs() {
        return null;
    }
}
