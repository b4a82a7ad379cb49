/*
 * Enum of network kinds a piece of work can require.
 */
package work;

/**
 * The kind of network a piece of work asks for.
 */
public enum NetworkType {
    CONNECTED,
    METERED,
    NOT_ROAMING,
    UNMETERED,
    TEMPORARILY_UNMETERED
}
