/*
 * Caches the title text, check image and row layout of one language list item, found once by id
 * when the holder is built so that binding can reuse them.
 */
package announcer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.tech.app.find_my_lost_phone.R;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {

    public TextView title;
    public ImageView checkBox;
    public LinearLayout itemLayout;

    public LanguageViewHolder(@NonNull View itemView) {
        super(itemView);

        title = (TextView) itemView.findViewById(R.id.my_text);
        itemLayout = itemView.findViewById(R.id.linear_listviewItem);
        checkBox = (ImageView) itemView.findViewById(R.id.cb_listview);
    }
}
