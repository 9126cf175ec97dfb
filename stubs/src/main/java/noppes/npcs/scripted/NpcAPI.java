// Stand-in for CustomNPC+'s NpcAPI: the bus that its scripted events are posted to.
package noppes.npcs.scripted;

import cpw.mods.fml.common.eventhandler.EventBus;

public class NpcAPI {
    public static final EventBus EVENT_BUS = new EventBus();
}
