// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): the shops index; no server answers here, so every call is refused.
package gg.borealis.megaserver.api.shops;

import gg.borealis.megaserver.api.Api;
import gg.borealis.megaserver.api.ApiFuture;
import gg.borealis.megaserver.api.OperationResult;

import java.util.List;

public class ShopsApi {
    public ApiFuture<OperationResult<ShopsHello>> hello(int protocolVersion) {
        return Api.refused();
    }

    public ApiFuture<OperationResult<ShopReportResult>> report(List<ShopUpsert> upserts) {
        return Api.refused();
    }

    public ApiFuture<List<ShopUpsert>> shopsIn(int dimension) {
        return Api.failed();
    }

    public ApiFuture<List<ShopCard>> sample(int count) {
        return Api.failed();
    }

    public ApiFuture<List<ShopAnnotation>> annotations() {
        return Api.failed();
    }
}
