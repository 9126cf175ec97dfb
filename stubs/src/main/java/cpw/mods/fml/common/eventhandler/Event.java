// Stand-in for FML 1.7.10's Event.
package cpw.mods.fml.common.eventhandler;

/**
 * Unlike FML's Event, it has no cancelling or result.
 */
public class Event {
}
