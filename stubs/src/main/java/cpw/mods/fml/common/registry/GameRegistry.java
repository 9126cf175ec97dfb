// Stand-in for FML 1.7.10's GameRegistry: items go into the item registry.
package cpw.mods.fml.common.registry;

import net.minecraft.item.Item;

public class GameRegistry {
    public static void registerItem(Item item, String name) {
        // The name is ignored here; FML registers the item under it.
        Item.REGISTRY.add(item);
    }
}
