// Stand-in for FML 1.7.10's FMLCommonHandler: the side that runs now (SERVER, or CLIENT while client work
// runs), and the host's tick, a stand-in call that hands work queued for a side (packets) to that side.
package cpw.mods.fml.common;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Supplier;

import cpw.mods.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private final Queue<Map.Entry<Side, Runnable>> queue = new ConcurrentLinkedQueue<>();
    private Side side = Side.SERVER;

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    /**
     * FML's getSide gives the physical side; here it is SERVER unless runOn has switched it.
     */
    public Side getSide() {
        return side;
    }

    public <T> T runOn(Side runSide, Supplier<T> work) {
        Side before = side;
        side = runSide;
        try {
            return work.get();
        } finally {
            side = before;
        }
    }

    public void enqueue(Side runSide, Runnable work) {
        queue.add(new AbstractMap.SimpleEntry<>(runSide, work));
    }

    /** Runs, in order, what was queued before this tick; what they queue waits for the next one. */
    public void tick() {
        for (int n = queue.size(); n > 0; n--) {
            Map.Entry<Side, Runnable> work = queue.poll();
            runOn(work.getKey(), () -> {
                work.getValue().run();
                return null;
            });
        }
    }
}
