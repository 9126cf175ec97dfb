/*
 * The server handles a buy request inside a lambda given to Invoke.server. First, a static map of
 * each player's last accepted click time rejects requests that come too fast. Next,
 * GuiHandler.findTrader looks up the NPC at the sent coordinates, and its RoleAdvancedTrader runs
 * trade repeatedly. Finally, a BuyUpdateGuiPacket goes back to the player, whose open
 * GuiAdvancedTrader then calls updateStates.
 */
package ru.quateria.customaddons.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;

import noppes.npcs.entity.EntityNPCInterface;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.customaddons.common.roles.RoleAdvancedTrader;

/**
 * Client-to-server packet: make the trade at tradeIndex countOperation times with the trader at x, y, z.
 */
@ElegantPacket
public final class BuyPacket implements ClientToServerPacket {
    private final double z;

    public double getZ() {
        return this.z;
    }

    /**
     * The argument order matches the wire order in BuyPacketSerializer: tradeIndex, x, y, z,
     * countOperation.
     */
    public BuyPacket(final int tradeIndex, final double x, final double y, final double z, final int countOperation) {
        this.tradeIndex = tradeIndex;
        this.x = x;
        this.y = y;
        this.z = z;
        this.countOperation = countOperation;
    }
    private final double y;
    private final double x;

    public int getCountOperation() {
        return this.countOperation;
    }

    public double getY() {
        return this.y;
    }
    private final int countOperation;
    private final int tradeIndex;

    public double getX() {
        return this.x;
    }
    /**
     * One map is shared by every BuyPacket and every player, keyed by func_110124_au (the player's
     * UUID). Entries are overwritten and never removed here.
     */
    private static HashMap<UUID, Long> clickCd = new HashMap<>();
    public int getTradeIndex() {
        return this.tradeIndex;
    }

    @Override
    public void onReceive(final EntityPlayerMP player) {
        Invoke.server(() -> {
            final long now = System.currentTimeMillis();
            final Long lastClick = clickCd.get(player.func_110124_au());
            // A request within 500 ms of the last accepted one is dropped with no reply. For
            // example, with the last click at 10000, a request at 10300 gives 300 < 500 and
            // returns, while one at 10600 is accepted. Rejected requests do not move the stored
            // time.
            if (lastClick != null && now - lastClick < 500L) {
                return;
            }
            clickCd.put(player.func_110124_au(), now);
            // If no trader is found, nothing is traded and no GUI update is sent.
            final EntityNPCInterface npc = GuiHandler.findTrader(player.field_70170_p, this.x, this.y, this.z);
            if (npc == null) {
                return;
            }
            // The cast assumes the NPC found has a RoleAdvancedTrader as its roleInterface.
            final RoleAdvancedTrader role = (RoleAdvancedTrader) npc.roleInterface;
            // Stops at the first trade that returns false, so a count of 5 with only 2 possible
            // trades performs 2. A count of zero or less skips the loop but still sends the
            // update.
            for (int i = 0; i < this.countOperation; ++i) {
                if (!role.trade(player, this.tradeIndex)) {
                    break;
                }
            }
            new BuyUpdateGuiPacket().sendToPlayer(player);
        });
    }
}
