package toggle;

/**
 * Stand-in for the toggle library's switch listener (com.github.angads25.toggle is not served
 * here): LabeledSwitch calls it with the new state after a tap.
 */
public interface ToggleListener {
    void onToggled(boolean enabled);
}
