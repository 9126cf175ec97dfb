package ru.quateria.customaddons.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

/**
 * Writes an ExecuteCommandPacket as its command string alone, using serialize_String_Generic, and
 * rebuilds the packet from one string read with unserialize_String_Generic. Both public entry
 * points go through a Generic method and then a Concretic method.
 */
@SerializerMark(
   packetClass = ExecuteCommandPacket.class
)
public class ExecuteCommandPacketSerializer implements ISerializer<ExecuteCommandPacket> {
   void serialize_ExecuteCommandPacket_Concretic(ExecuteCommandPacket packet, ByteBuf buf) {
      // The only field on the wire. Its encoding comes from serialize_String_Generic, and the
      // Concretic read must use the matching string reader.
      this.serialize_String_Generic(packet.getCommand(), buf);
   }

   @Override
   public ExecuteCommandPacket unserialize(ByteBuf buf) {
      return this.unserialize_ExecuteCommandPacket_Generic(buf);
   }

   ExecuteCommandPacket unserialize_ExecuteCommandPacket_Generic(ByteBuf buf) {
      return this.unserialize_ExecuteCommandPacket_Concretic(buf);
   }

   void serialize_ExecuteCommandPacket_Generic(ExecuteCommandPacket packet, ByteBuf buf) {
      this.serialize_ExecuteCommandPacket_Concretic(packet, buf);
   }

   @Override
   public void serialize(ExecuteCommandPacket packet, ByteBuf buf) {
      this.serialize_ExecuteCommandPacket_Generic(packet, buf);
   }

   ExecuteCommandPacket unserialize_ExecuteCommandPacket_Concretic(ByteBuf buf) {
      // Reads exactly one string and passes it to the constructor, so the write and read sides
      // stay the same size.
      return new ExecuteCommandPacket(this.unserialize_String_Generic(buf));
   }
}
