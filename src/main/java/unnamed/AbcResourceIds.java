package unnamed;

/**
 * static final ints are inlined into callers, so changing one requires recompiling them.
 */
public final class AbcResourceIds {
    public static final int abc_allow_stacked_button_bar = 2130903041;

    public static final int abc_config_actionMenuItemAllCaps = 2130903042;

    public static final int abc_action_bar_embed_tabs = 2130903040;
}
