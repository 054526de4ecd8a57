/*
 * Holds int constants that identify string resources, so code can pass a number to a resource
 * lookup instead of the text itself. Every field is static and final, so each value is fixed and
 * read without an instance. The class keeps no state and needs no call order.
 */
package androidx.appcompat;

public final class R$string {
    /**
     * Values rise by one from here through abc_toolbar_collapse_description, while
     * search_menu_title sits well apart. Callers should refer to the names rather than rely on
     * this spacing.
     */
    public static final int abc_action_bar_home_description = 0x7f130075;
    public static final int abc_action_bar_up_description = 0x7f130076;
    public static final int abc_action_menu_overflow_description = 0x7f130077;
    public static final int abc_action_mode_done = 0x7f130078;
    public static final int abc_activity_chooser_view_see_all = 0x7f130079;
    public static final int abc_activitychooserview_choose_application = 0x7f13007a;
    public static final int abc_capital_off = 0x7f13007b;
    public static final int abc_capital_on = 0x7f13007c;
    public static final int abc_menu_alt_shortcut_label = 0x7f13007d;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f13007e;
    public static final int abc_menu_delete_shortcut_label = 0x7f13007f;
    public static final int abc_menu_enter_shortcut_label = 0x7f130080;
    public static final int abc_menu_function_shortcut_label = 0x7f130081;
    public static final int abc_menu_meta_shortcut_label = 0x7f130082;
    public static final int abc_menu_shift_shortcut_label = 0x7f130083;
    public static final int abc_menu_space_shortcut_label = 0x7f130084;
    public static final int abc_menu_sym_shortcut_label = 0x7f130085;
    public static final int abc_prepend_shortcut_label = 0x7f130086;
    public static final int abc_search_hint = 0x7f130087;
    public static final int abc_searchview_description_clear = 0x7f130088;
    public static final int abc_searchview_description_query = 0x7f130089;
    public static final int abc_searchview_description_search = 0x7f13008a;
    public static final int abc_searchview_description_submit = 0x7f13008b;
    public static final int abc_searchview_description_voice = 0x7f13008c;
    public static final int abc_shareactionprovider_share_with = 0x7f13008d;
    public static final int abc_shareactionprovider_share_with_application = 0x7f13008e;
    public static final int abc_toolbar_collapse_description = 0x7f13008f;
    public static final int search_menu_title = 0x7f130471;

    /**
     * The private constructor blocks instantiation, since the class only holds static constants.
     */
    private R$string() {}
}
