package com.draderel.cashier.assistant.mvp.ui.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draderel.cashier.assistant.R;
import com.draderel.cashier.assistant.mvp.ui.bean.ShiftNote;

import java.util.List;

/**
 * 交班历史列表
 */
public class ShiftItemAdapter extends BaseAdapter {
    private Context context;
    private List<ShiftNote.ShiftHistoryBean> list;
    private int selectPos = -1;
    private ClickMe clickMe;

    public ShiftItemAdapter(Context context, List<ShiftNote.ShiftHistoryBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    public void setOnClickListener(ClickMe clickMe) {
        this.clickMe = clickMe;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shift, parent, false);
            holder = new ViewHolder();
            holder.tvShiftTime = (TextView) convertView.findViewById(R.id.tvItemShiftTime);
            holder.tvUser = (TextView) convertView.findViewById(R.id.tvItemUser);
            holder.tvMoney = (TextView) convertView.findViewById(R.id.tvItemMoney);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShiftNote.ShiftHistoryBean bean = list.get(position);
        holder.tvShiftTime.setText("交班时间: " + bean.getShiftTime());
        holder.tvUser.setText("交班人: " + bean.getUserAccount());
        holder.tvMoney.setText("¥" + String.format("%.2f", bean.getTotalMoney()));
        convertView.setBackgroundColor(context.getResources().getColor(position == selectPos ? R.color.item_selected : R.color.white));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPos = position;
                notifyDataSetChanged();
                if (clickMe != null) {
                    clickMe.click(position);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView tvShiftTime;
        TextView tvUser;
        TextView tvMoney;
    }

    public interface ClickMe {
        void click(int pos);
    }
}
