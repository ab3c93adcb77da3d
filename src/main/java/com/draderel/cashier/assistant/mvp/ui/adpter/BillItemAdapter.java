package com.draderel.cashier.assistant.mvp.ui.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draderel.cashier.assistant.R;
import com.draderel.cashier.assistant.mvp.ui.bean.BillListBean;

import java.util.List;

/**
 * 账单列表
 */
public class BillItemAdapter extends BaseAdapter {
    private Context context;
    private List<BillListBean.AccountdetailsBean> list;
    private int selectPos = -1;
    private ClickMe clickMe;

    public BillItemAdapter(Context context, List<BillListBean.AccountdetailsBean> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bill, parent, false);
            holder = new ViewHolder();
            holder.tvBillNumber = (TextView) convertView.findViewById(R.id.tvItemBillNumber);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tvItemTime);
            holder.tvMoney = (TextView) convertView.findViewById(R.id.tvItemMoney);
            holder.tvPayType = (TextView) convertView.findViewById(R.id.tvItemPayType);
            holder.tvState = (TextView) convertView.findViewById(R.id.tvItemState);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BillListBean.AccountdetailsBean bean = list.get(position);
        holder.tvBillNumber.setText("单据号: " + bean.getBillnumber());
        holder.tvTime.setText(bean.getOperatetime());
        holder.tvMoney.setText("¥" + bean.getRealpay());
        holder.tvPayType.setText(bean.getCheckouttype());
        holder.tvState.setVisibility(bean.isIsundo() ? View.VISIBLE : View.GONE);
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
        TextView tvBillNumber;
        TextView tvTime;
        TextView tvMoney;
        TextView tvPayType;
        TextView tvState;
    }

    public interface ClickMe {
        void click(int pos);
    }
}
