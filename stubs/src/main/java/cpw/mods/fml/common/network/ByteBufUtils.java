// Stand-in for FML 1.7.10's ByteBufUtils: a tag crosses as its Java serialized bytes, length first.
package cpw.mods.fml.common.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import io.netty.buffer.ByteBuf;
import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils {
    /**
     * FML writes compressed NBT after a short length, and -1 for null; here Java serialization
     * follows an int length.
     */
    public static void writeTag(ByteBuf to, NBTTagCompound tag) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(tag);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        to.writeInt(bytes.size());
        to.writeBytes(bytes.toByteArray());
    }

    public static NBTTagCompound readTag(ByteBuf from) {
        byte[] bytes = new byte[from.readInt()];
        from.readBytes(bytes);
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return (NBTTagCompound) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
