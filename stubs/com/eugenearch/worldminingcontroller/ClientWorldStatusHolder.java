// Stand-in for World Mining Controller (1.12): the mining limit the server last sent to the client (-1: none).
package com.eugenearch.worldminingcontroller;

public final class ClientWorldStatusHolder {
    public static int limit = -1;

    private ClientWorldStatusHolder() {
    }
}
