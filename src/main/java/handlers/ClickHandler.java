/*
 * Callback interface for a part that takes a forwarded click.
 */
package handlers;

/**
 * A screen part that handles a click handed to it by BackNavigationClickListener.
 */
public interface ClickHandler {
    void handleClick();
}
