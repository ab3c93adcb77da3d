package com.draderel.cashier.assistant.View.spinerwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draderel.cashier.assistant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉列表适配器, 选中项高亮
 */
public abstract class AbstractSpinerAdapter<T> extends BaseAdapter {

    public interface IOnItemSelectListener {
        void onItemClick(int pos);
    }

    private Context mContext;
    private List<T> mObjects = new ArrayList<T>();
    private int mSelectItem = 0;

    public AbstractSpinerAdapter(Context context) {
        mContext = context;
    }

    public void refreshData(List<T> objects, int selIndex) {
        mObjects = objects;
        setSelectIndex(selIndex);
    }

    public void setSelectIndex(int selIndex) {
        mSelectItem = selIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public Object getItem(int pos) {
        return mObjects.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_spiner, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.tvSpinerItem);
        tv.setText(getItem(pos).toString());
        tv.setTextColor(mContext.getResources().getColor(pos == mSelectItem ? R.color.selected_input : R.color.btg_global_black));
        return convertView;
    }
}
