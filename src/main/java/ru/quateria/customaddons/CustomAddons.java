/*
 * Mod entry point, declared to load after customnpcs and to require it. It forwards each FML
 * lifecycle event to the proxy that FML injects for the current side. The static block fills an
 * int table, then a string table indexed by it, then names the logger from that table.
 */
package ru.quateria.customaddons;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import ru.quateria.customaddons.proxy.CommonProxy;

@Mod(
        modid = "customaddons",
        version = "1.0.0",
        name = "customaddons",
        dependencies = "required-after:customnpcs"
)
public class CustomAddons {
    /**
     * FML fills this field before any event handler runs: with ClientProxy on a client and with
     * CommonProxy on a dedicated server.
     */
    @SidedProxy(
            clientSide = "ru.quateria.customaddons.proxy.ClientProxy",
            serverSide = "ru.quateria.customaddons.proxy.CommonProxy"
    )
    public static CommonProxy proxy;

    @Mod.Instance("customaddons")
    public static CustomAddons instance;

    private static int[] intConstants;

    private static String[] stringConstants;

    /**
     * Worked out, the first expression is 0x30 & ~0x30, which is 0, and the second is 1. The
     * string table therefore has one slot, at index 0.
     */
    private static void initIntConstants() {
        intConstants = new int[2];
        intConstants[0] = (0x4e ^ 0x40 ^ (0x1f ^ 0x21)) & (" ".length() ^ (0xa8 ^ 0x99) ^ -" ".length());
        intConstants[1] = " ".length();
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[1]];
        stringConstants[intConstants[0]] = xorDecode("", "");
    }

    public static final Logger logger;

    static {
        // Order matters: initStringConstants indexes with intConstants, and the logger reads the
        // string slot. Swapping any two of these lines would hit a null array.
        initIntConstants();
        initStringConstants();
        logger = LogManager.getLogger(stringConstants[intConstants[0]]);
    }

    private static boolean lessThan(int a, int b) {
        return a < b;
    }

    /**
     * The input is Base64-decoded and read as UTF-8, then each char is XORed with the key char at
     * keyIndex modulo the key length, so the key repeats. A key of length 3 applies key[0],
     * key[1], key[2], key[0] to four chars. Because the modulo divides by the key length, any
     * nonempty decoded text needs a nonempty key.
     */
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = intConstants[0];
        while (lessThan(index, length)) {
            char c = chars[index];
            sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++index;
            "".length();
            if ((0xa8 ^ 0xac) <= 0) return null;
        }
        return String.valueOf(sb);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // init, preInit and postInit carry no logic of their own, so any side-specific work goes
        // into the proxy classes.
        proxy.init(event);
    }

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        proxy.postInit(event);
    }
}
