// Stand-in for ElegantNetworking's ISerializer: a packet's serializer, with the helpers that write and read
// each field to and from a netty ByteBuf.
package hohserg.elegant.networking.impl;

import cpw.mods.fml.common.network.ByteBufUtils;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.charset.StandardCharsets;
import java.util.function.Supplier;

import net.minecraft.nbt.NBTTagCompound;

public interface ISerializer<T> {
    void serialize(T value, ByteBuf buf);

    T unserialize(ByteBuf buf);

    /**
     * Writes the packet now with the serializer marked for its class (named after it, as the annotation
     * processor names them), and gives the reading of a copy from those bytes.
     */
    @SuppressWarnings("unchecked")
    static <P> Supplier<P> transfer(P packet) {
        ISerializer<P> serializer;
        try {
            Class<?> type = Class.forName(packet.getClass().getName() + "Serializer");
            if (type.getAnnotation(SerializerMark.class).packetClass() != packet.getClass()) {
                throw new IllegalStateException(type + " is not marked for " + packet.getClass());
            }
            serializer = (ISerializer<P>) type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ByteBuf buf = Unpooled.buffer();
        serializer.serialize(packet, buf);
        return () -> serializer.unserialize(buf);
    }

    default void serialize_Int_Generic(int value, ByteBuf buf) {
        buf.writeInt(value);
    }

    default int unserialize_Int_Generic(ByteBuf buf) {
        return buf.readInt();
    }

    default void serialize_Float_Generic(float value, ByteBuf buf) {
        buf.writeFloat(value);
    }

    default float unserialize_Float_Generic(ByteBuf buf) {
        return buf.readFloat();
    }

    default void serialize_Double_Generic(double value, ByteBuf buf) {
        buf.writeDouble(value);
    }

    default double unserialize_Double_Generic(ByteBuf buf) {
        return buf.readDouble();
    }

    default void serialize_String_Generic(String value, ByteBuf buf) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        buf.writeInt(bytes.length);
        buf.writeBytes(bytes);
    }

    default String unserialize_String_Generic(ByteBuf buf) {
        byte[] bytes = new byte[buf.readInt()];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    default void serialize_NBTTagCompound_Generic(NBTTagCompound value, ByteBuf buf) {
        ByteBufUtils.writeTag(buf, value);
    }

    default NBTTagCompound unserialize_NBTTagCompound_Generic(ByteBuf buf) {
        return ByteBufUtils.readTag(buf);
    }
}
