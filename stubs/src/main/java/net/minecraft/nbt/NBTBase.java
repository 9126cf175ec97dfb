// Stand-in for Minecraft 1.7.10's NBTBase. Tags cross as Java serialized bytes (see ByteBufUtils).
package net.minecraft.nbt;

import java.io.Serializable;

public abstract class NBTBase implements Serializable {
}
