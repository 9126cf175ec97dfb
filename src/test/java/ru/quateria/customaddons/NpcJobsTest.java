/*
 * Tests two NPC roles. RoleCommand makes the client send a stored command on interaction, and its
 * setup screen saves edits to the server's copy. RoleAttackXp puts an NPC's death drops into the
 * inventory of the player who killed it. The client and server copies are separate NPCs, and tick
 * delivers the packets between them.
 */
package ru.quateria.customaddons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import noppes.npcs.NoppesUtilServer;
import noppes.npcs.api.item.IItemStack;
import noppes.npcs.client.gui.util.GuiNpcTextField;
import noppes.npcs.entity.EntityNPCInterface;
import noppes.npcs.scripted.NpcAPI;
import noppes.npcs.scripted.event.NpcEvent;

import org.junit.jupiter.api.Test;

import ru.quateria.customaddons.client.gui.GuiSetupCommand;
import ru.quateria.customaddons.common.roles.RoleAttackXp;
import ru.quateria.customaddons.common.roles.RoleCommand;

class NpcJobsTest {
    private final World world = new World();

    /**
     * Attaches the command role to a new NPC, so the role's npc and the NPC's roleInterface point
     * at each other.
     */
    private RoleCommand commandNpc(String command) {
        EntityNPCInterface npc = TestHost.npc(world);
        RoleCommand role = new RoleCommand(npc);
        role.setCommand(command);
        npc.roleInterface = role;
        return role;
    }

    @Test
    void commandNpcMakesTheClientSendItsCommandAndAnEmptyOneNothing() throws Exception {
        EntityClientPlayerMP player = TestHost.player(world);
        RoleCommand role = commandNpc("/warp spawn");

        role.interact(player);
        // Nothing is sent during the interaction itself; the message appears only after a tick.
        assertEquals(0, player.sentMessages.size());
        TestHost.tick();
        assertEquals(1, player.sentMessages.size());
        assertTrue(player.sentMessages.get(0).endsWith("/warp spawn"));

        // An empty command sends nothing, so the count stays at 1.
        role.setCommand("");
        role.interact(player);
        TestHost.tick();
        assertEquals(1, player.sentMessages.size());
    }

    @Test
    void commandSetupScreenSavesAChangedCommandToTheServerAndAnUnchangedOneNot() throws Exception {
        EntityClientPlayerMP gameMaster = TestHost.player(world);
        RoleCommand onClient = commandNpc("/old");
        RoleCommand onServer = commandNpc("/old");
        // Marks the server copy as the NPC the game master edits, so saved changes land there.
        NoppesUtilServer.setEditingNpc(gameMaster, onServer.npc);
        GuiSetupCommand gui = new GuiSetupCommand(onClient.npc);
        Minecraft.func_71410_x().func_147108_a(gui);
        GuiNpcTextField field = gui.getTextField(1);
        assertEquals("/old", field.func_146179_b());

        field.func_146180_a("/new");
        // Losing focus copies the text into the client role at once, while the server copy changes
        // only after the packet is delivered.
        field.unFocused();
        assertEquals("/new", onClient.getCommand());
        TestHost.tick();
        assertEquals("/new", onServer.getCommand());

        // The field still reads /new, the same as the client role, so losing focus again sends
        // nothing and the server keeps /other.
        onServer.setCommand("/other");
        field.unFocused();
        TestHost.tick();
        assertEquals("/other", onServer.getCommand());
    }

    @Test
    void attackXpNpcDropsGoToTheKillingPlayerOnly() throws Exception {
        EntityClientPlayerMP player = TestHost.player(world);
        EntityNPCInterface npc = TestHost.npc(world);
        npc.roleInterface = new RoleAttackXp(npc);
        ItemStack drop = new ItemStack(TestHost.DIAMOND, 2);

        NpcEvent.DiedEvent byPlayer = new NpcEvent.DiedEvent(npc, DamageSource.func_76365_a(player), new IItemStack[] {() -> drop});
        NpcAPI.EVENT_BUS.post(byPlayer);
        // The drops move into the killer's inventory, leaving the event with none.
        assertEquals(0, byPlayer.getDroppedItems().length);
        assertEquals(2, TestHost.count(player, TestHost.DIAMOND));

        NpcEvent.DiedEvent byFall = new NpcEvent.DiedEvent(npc, new DamageSource("fall"), new IItemStack[] {() -> drop});
        NpcAPI.EVENT_BUS.post(byFall);
        // A death without a player killer keeps its drop.
        assertEquals(1, byFall.getDroppedItems().length);

        NpcEvent.DiedEvent otherRole = new NpcEvent.DiedEvent(commandNpc("/x").npc, DamageSource.func_76365_a(player), new IItemStack[] {() -> drop});
        NpcAPI.EVENT_BUS.post(otherRole);
        // An NPC with another role keeps its drop, and the player gets nothing more.
        assertEquals(1, otherRole.getDroppedItems().length);
        assertEquals(2, TestHost.count(player, TestHost.DIAMOND));

        EntityClientPlayerMP fullPlayer = TestHost.player(world);
        // Every main slot holds a full coal stack, leaving no room for the diamonds.
        Arrays.fill(fullPlayer.field_71071_by.field_70462_a, new ItemStack(TestHost.COAL, 64));
        ItemStack noRoom = new ItemStack(TestHost.DIAMOND, 2);
        NpcEvent.DiedEvent byFullPlayer = new NpcEvent.DiedEvent(npc, DamageSource.func_76365_a(fullPlayer), new IItemStack[] {() -> noRoom});
        NpcAPI.EVENT_BUS.post(byFullPlayer);
        // The drop stays in the event when the killer has no room.
        assertEquals(1, byFullPlayer.getDroppedItems().length);
    }
}
