/*
 * Writes and reads AdvancedTraderInventoryPacket on a netty ByteBuf as a single NBTTagCompound.
 * Each public method goes through a Generic step and then a Concretic step. The compound itself is
 * written and read by serialize_NBTTagCompound_Generic and unserialize_NBTTagCompound_Generic.
 */
package ru.quateria.customaddons.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = AdvancedTraderInventoryPacket.class)
public class AdvancedTraderInventoryPacketSerializer implements ISerializer<AdvancedTraderInventoryPacket>
{
    @Override
    public void serialize(final AdvancedTraderInventoryPacket packet, final ByteBuf buf) {
        this.serialize_AdvancedTraderInventoryPacket_Generic(packet, buf);
    }
    
    @Override
    public AdvancedTraderInventoryPacket unserialize(final ByteBuf data) {
        return this.unserialize_AdvancedTraderInventoryPacket_Generic(data);
    }
    
    AdvancedTraderInventoryPacket unserialize_AdvancedTraderInventoryPacket_Generic(final ByteBuf buf) {
        return this.unserialize_AdvancedTraderInventoryPacket_Concretic(buf);
    }
    
    /**
     * nbt is the only field written, so reading one compound back is enough to rebuild the whole
     * packet.
     */
    void serialize_AdvancedTraderInventoryPacket_Concretic(final AdvancedTraderInventoryPacket packet, final ByteBuf buf) {
        this.serialize_NBTTagCompound_Generic(packet.getNbt(), buf);
    }
    
    void serialize_AdvancedTraderInventoryPacket_Generic(final AdvancedTraderInventoryPacket packet, final ByteBuf buf) {
        this.serialize_AdvancedTraderInventoryPacket_Concretic(packet, buf);
    }
    
    /**
     * Rebuilds the packet through its public constructor, from the one compound that was written.
     */
    AdvancedTraderInventoryPacket unserialize_AdvancedTraderInventoryPacket_Concretic(final ByteBuf buf) {
        return new AdvancedTraderInventoryPacket(this.unserialize_NBTTagCompound_Generic(buf));
    }
}
