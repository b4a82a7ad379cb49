/*
 * Base for a search field: a subclass supplies onTextCleared, and editText is set from outside.
 */
package search;

import android.widget.EditText;

/**
 * A search field whose clear button (ToolbarClickListener) empties editText and then calls
 * onTextCleared.
 */
public abstract class SearchBox {
    public EditText editText;

    public abstract void onTextCleared();
}
