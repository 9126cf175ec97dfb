/*
 * Encodes BuyPacket as an int tradeIndex, three doubles x, y and z, and an int countOperation, and
 * decodes them in the same order. Each public method goes through a Generic step and then a
 * Concretic step.
 */
package ru.quateria.customaddons.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = BuyPacket.class)
public class BuyPacketSerializer implements ISerializer<BuyPacket>
{
    @Override
    public BuyPacket unserialize(final ByteBuf data) {
        return this.unserialize_BuyPacket_Generic(data);
    }
    
    /**
     * If this write order changes, the read in unserialize_BuyPacket_Concretic must change with
     * it. Otherwise the values land in the wrong constructor parameters.
     */
    void serialize_BuyPacket_Concretic(final BuyPacket packet, final ByteBuf buf) {
        this.serialize_Int_Generic(packet.getTradeIndex(), buf);
        this.serialize_Double_Generic(packet.getX(), buf);
        this.serialize_Double_Generic(packet.getY(), buf);
        this.serialize_Double_Generic(packet.getZ(), buf);
        this.serialize_Int_Generic(packet.getCountOperation(), buf);
    }
    
    void serialize_BuyPacket_Generic(final BuyPacket packet, final ByteBuf buf) {
        this.serialize_BuyPacket_Concretic(packet, buf);
    }
    
    @Override
    public void serialize(final BuyPacket packet, final ByteBuf buf) {
        this.serialize_BuyPacket_Generic(packet, buf);
    }
    
    BuyPacket unserialize_BuyPacket_Concretic(final ByteBuf buf) {
        // Java evaluates arguments left to right, so the reads follow the written order: tradeIndex, x,
        // y, z, countOperation.
        return new BuyPacket(this.unserialize_Int_Generic(buf), this.unserialize_Double_Generic(buf), this.unserialize_Double_Generic(buf), this.unserialize_Double_Generic(buf), this.unserialize_Int_Generic(buf));
    }
    
    BuyPacket unserialize_BuyPacket_Generic(final ByteBuf buf) {
        return this.unserialize_BuyPacket_Concretic(buf);
    }
}
