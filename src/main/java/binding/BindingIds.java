package binding;

/**
 * The variable ids of the keyboard module's data bindings (its BR), as its mapper names them.
 */
public class BindingIds {
    public static final int all = 0;

    public static final int act = 1;

    public static final int language = 2;
}
