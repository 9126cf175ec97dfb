// Stand-in for FML 1.7.10's FMLPreInitializationEvent.
package cpw.mods.fml.common.event;

/**
 * Empty here, unlike FML's, which hands out the config file and log.
 */
public class FMLPreInitializationEvent {
}
