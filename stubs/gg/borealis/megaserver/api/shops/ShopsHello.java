// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): shops hello answer.
package gg.borealis.megaserver.api.shops;

public class ShopsHello {
    private final int protocolVersion;
    private final int capabilities;

    public ShopsHello(int protocolVersion, int capabilities) {
        this.protocolVersion = protocolVersion;
        this.capabilities = capabilities;
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }

    public int getCapabilities() {
        return capabilities;
    }

    @Override
    public String toString() {
        return "ShopsHello{" + "protocolVersion=" + protocolVersion + ", " + "capabilities=" + capabilities + "}";
    }
}
