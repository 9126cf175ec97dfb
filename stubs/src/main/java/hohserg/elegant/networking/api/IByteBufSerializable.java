// Stand-in for ElegantNetworking's IByteBufSerializable: what crosses the network.
package hohserg.elegant.networking.api;

public interface IByteBufSerializable {
}
