// Stand-in for ElegantNetworking's IPacketProvider: a packet class and the mod it belongs to.
package hohserg.elegant.networking.impl;

import hohserg.elegant.networking.api.IByteBufSerializable;

public interface IPacketProvider {
    String modid();

    Class<? extends IByteBufSerializable> getPacketClass();
}
