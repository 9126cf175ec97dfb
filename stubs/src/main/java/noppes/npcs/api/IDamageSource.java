// Stand-in for CustomNPC+'s scripted damage source.
package noppes.npcs.api;

import net.minecraft.util.DamageSource;

public interface IDamageSource {
    DamageSource getMCDamageSource();
}
