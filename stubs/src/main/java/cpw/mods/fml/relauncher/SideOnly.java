// Stand-in for FML 1.7.10's @SideOnly.
package cpw.mods.fml.relauncher;

/**
 * Nothing strips the marked members here, unlike FML, which removes them on the other side.
 */
public @interface SideOnly {
    Side value();
}
