/*
 * Converts PacketSyncMoney to and from a ByteBuf for the networking library. serialize and
 * unserialize each pass through a Generic step and then a Concretic step. The packet's only field,
 * money, goes through the Float helpers, and reading rebuilds the packet with its all-args
 * constructor.
 */
package ru.quateria.customaddons;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

/**
 * The annotation ties this serializer to PacketSyncMoney, so the two sides must agree on the field
 * order in the buffer.
 */
@SerializerMark(packetClass = PacketSyncMoney.class)
public class PacketSyncMoneySerializer implements ISerializer<PacketSyncMoney> {
    void serialize_PacketSyncMoney_Generic(PacketSyncMoney x, ByteBuf buf) {
        serialize_PacketSyncMoney_Concretic(x, buf);
    }

    PacketSyncMoney unserialize_PacketSyncMoney_Generic(ByteBuf buf) {
        return unserialize_PacketSyncMoney_Concretic(buf);
    }

    void serialize_PacketSyncMoney_Concretic(PacketSyncMoney x, ByteBuf buf) {
        serialize_Float_Generic(x.getMoney(), buf);
    }

    @Override
    public void serialize(PacketSyncMoney x, ByteBuf buf) {
        serialize_PacketSyncMoney_Generic(x, buf);
    }

    @Override
    public PacketSyncMoney unserialize(ByteBuf buf) {
        return unserialize_PacketSyncMoney_Generic(buf);
    }

    PacketSyncMoney unserialize_PacketSyncMoney_Concretic(ByteBuf buf) {
        // The read must mirror the single float that the serialize path writes. Adding a packet
        // field means changing both paths in the same order.
        return new PacketSyncMoney(unserialize_Float_Generic(buf));
    }
}
