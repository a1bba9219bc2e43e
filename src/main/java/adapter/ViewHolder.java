/*
 * Caches a ListView row's inflated root view and its child views for BaseListAdapter. getHolder
 * inflates a new row when none is recycled and stores the holder in the row's tag. Later calls get
 * the holder back from that tag and update its position. findView looks up each id once and keeps
 * the result in a SparseArray.
 */
package adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewHolder {
    public View itemView;
    public SparseArray<View> views = new SparseArray<>();
    public int position;

    public static ViewHolder getHolder(View itemView, Context context, ViewGroup parent, int layoutId, int position) {
        if (itemView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        ViewHolder holder = (ViewHolder) itemView.getTag();
        holder.position = position;
        return holder;
    }

    public ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        // Passing the parent lets the root's layout parameters be resolved against it.
        // attachToRoot is false, so the ListView adds the row itself.
        this.itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        this.position = position;
        itemView.setTag(this);
    }

    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView tv = findView(viewId);
        tv.setText(text);
        return this;
    }

    public View getItemView() {
        return itemView;
    }
}
