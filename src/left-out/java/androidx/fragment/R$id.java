/*
 * Holds three fixed int id constants, read statically by name.
 */
package androidx.fragment;

public final class R$id {
    public static final int fragment_container_view_tag = 2131296928;
    public static final int special_effects_controller_view_tag = 2131297632;
    public static final int visible_removing_fragment_view_tag = 2131297860;

    /**
     * Private so no other class can create an instance.
     */
    private R$id() {
    }
}
