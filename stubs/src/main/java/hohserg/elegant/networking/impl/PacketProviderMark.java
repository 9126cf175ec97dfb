// Stand-in for ElegantNetworking's @PacketProviderMark, which marks a packet provider.
package hohserg.elegant.networking.impl;

public @interface PacketProviderMark {
}
