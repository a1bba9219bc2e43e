/*
 * Base for ListView adapters that reuse rows through ViewHolder. getView takes or inflates a
 * holder for the recycled view and passes it, with the item, to the subclass's convert. It then
 * returns the holder's root view, so subclasses only implement convert.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    public List<T> data;
    public Context context;
    public int layoutId;

    public BaseListAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.data = data;
        this.layoutId = layoutId;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return null == data ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.getHolder(convertView, context, parent, layoutId, position);
        convert(holder, getItem(position));
        return holder.getItemView();
    }

    public abstract void convert(ViewHolder holder, T t);
}
