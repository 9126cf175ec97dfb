package ru.quateria.customaddons.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

/**
 * Serializes BuyUpdateGuiPacket as an empty payload: nothing is written, and each read returns a
 * new packet with no state. The public serialize and unserialize methods each pass through a
 * Generic method and then a Concretic method.
 */
@SerializerMark(
   packetClass = BuyUpdateGuiPacket.class
)
public class BuyUpdateGuiPacketSerializer implements ISerializer<BuyUpdateGuiPacket> {
   void serialize_BuyUpdateGuiPacket_Generic(BuyUpdateGuiPacket packet, ByteBuf buf) {
      this.serialize_BuyUpdateGuiPacket_Concretic(packet, buf);
   }

   /**
    * Writes no bytes. Any field added to the packet must be written here and read back in the same
    * order in unserialize_BuyUpdateGuiPacket_Concretic.
    */
   void serialize_BuyUpdateGuiPacket_Concretic(BuyUpdateGuiPacket packet, ByteBuf buf) {
   }

   BuyUpdateGuiPacket unserialize_BuyUpdateGuiPacket_Concretic(ByteBuf buf) {
      // No bytes are consumed, so any later reads from this buffer start where they started before
      // this call.
      return new BuyUpdateGuiPacket();
   }

   @Override
   public void serialize(BuyUpdateGuiPacket packet, ByteBuf buf) {
      this.serialize_BuyUpdateGuiPacket_Generic(packet, buf);
   }

   @Override
   public BuyUpdateGuiPacket unserialize(ByteBuf buf) {
      return this.unserialize_BuyUpdateGuiPacket_Generic(buf);
   }

   BuyUpdateGuiPacket unserialize_BuyUpdateGuiPacket_Generic(ByteBuf buf) {
      return this.unserialize_BuyUpdateGuiPacket_Concretic(buf);
   }
}
