package unnamed;

public class ModState {

    public static boolean clientHandlersEnabled;
}
