// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): map instances opened by map portals; instances are kept in-process.
package gg.borealis.megaserver.api.maps;

import gg.borealis.megaserver.api.ApiFuture;
import gg.borealis.megaserver.api.OperationError;
import gg.borealis.megaserver.api.OperationResult;

import java.util.HashSet;
import java.util.Set;

public class MapsApi {
    private final Set<String> instances = new HashSet<>();

    public synchronized ApiFuture<OperationResult<Boolean>> destroyInstance(String mapName) {
        if (!instances.remove(mapName))
            return ApiFuture.completed(OperationResult.error(new OperationError(404, "no such map instance")));
        return ApiFuture.completed(OperationResult.ok(true));
    }
}
