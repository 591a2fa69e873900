package io.belrenix.pop_app_android.storage.database.model;

/**
 * A command the server sends with a reply, in its action field.
 */
public enum Action {
    UPDATE;

    /**
     * The action named by the command, in any case; null for no command or an unknown one.
     */
    public static Action getEnumFromCommand(String command) {
        if (command == null) return null;
        for (Action action : values()) {
            if (action.name().equalsIgnoreCase(command)) return action;
        }
        return null;
    }
}
