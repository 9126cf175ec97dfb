// Stand-in for ElegantNetworking's @ElegantPacket, which marks a packet class.
package hohserg.elegant.networking.api;

public @interface ElegantPacket {
}
