// Stand-in for CustomNPC+'s NpcEvent and its DiedEvent.
package noppes.npcs.scripted.event;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.util.DamageSource;

import noppes.npcs.api.IDamageSource;
import noppes.npcs.api.item.IItemStack;
import noppes.npcs.entity.EntityNPCInterface;
import noppes.npcs.scripted.entity.ScriptNpc;

public class NpcEvent extends Event {
    public final ScriptNpc npc;

    public NpcEvent(EntityNPCInterface npc) {
        this.npc = new ScriptNpc(npc);
    }

    public static class DiedEvent extends NpcEvent {
        public final IDamageSource damageSource;
        private IItemStack[] droppedItems;

        public DiedEvent(EntityNPCInterface npc, DamageSource source, IItemStack[] droppedItems) {
            super(npc);
            this.damageSource = () -> source;
            this.droppedItems = droppedItems;
        }

        public IItemStack[] getDroppedItems() {
            return droppedItems;
        }

        public void setDroppedItems(IItemStack[] droppedItems) {
            this.droppedItems = droppedItems;
        }
    }
}
