package com.draderel.cashier.assistant.mvp.ui.adpter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draderel.cashier.assistant.R;
import com.draderel.cashier.assistant.mvp.ui.bean.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 已安装的可启动应用列表
 */
public class AppItemAdapter extends BaseAdapter {
    private Context context;
    private List<AppInfo> list = new ArrayList<>();
    private int selectPos = -1;
    private ClickMe clickMe;

    public AppItemAdapter(Context context) {
        this.context = context;
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo info : infos) {
            AppInfo appInfo = new AppInfo();
            appInfo.setName(info.loadLabel(pm).toString());
            appInfo.setPackageName(info.activityInfo.packageName);
            appInfo.setIcon(info.loadIcon(pm));
            list.add(appInfo);
        }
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_app, parent, false);
            holder = new ViewHolder();
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.ivItemIcon);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvItemName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AppInfo appInfo = list.get(position);
        holder.ivIcon.setImageDrawable(appInfo.getIcon());
        holder.tvName.setText(appInfo.getName());
        convertView.setBackgroundColor(context.getResources().getColor(position == selectPos ? R.color.item_selected : R.color.white));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPos = position;
                notifyDataSetChanged();
                if (clickMe != null) {
                    clickMe.click(list.get(position));
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        ImageView ivIcon;
        TextView tvName;
    }

    public interface ClickMe {
        void click(AppInfo bean);
    }
}
