package com.draderel.cashier.assistant.View.picktime;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.draderel.cashier.assistant.R;
import com.draderel.cashier.assistant.View.picktime.bean.DateBean;
import com.draderel.cashier.assistant.View.picktime.bean.DateType;
import com.draderel.cashier.assistant.View.picktime.view.WheelView;

import java.util.Calendar;
import java.util.Date;

/**
 * 选择开始日期和结束日期
 */
public class PickDateUtils {

    public static void showDatePickDialog(Context context, final OnSureLisener lisener) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_pick_date, null);
        final WheelView[] start = initWheels(view, R.id.pickStartYear, R.id.pickStartMonth, R.id.pickStartDay);
        final WheelView[] end = initWheels(view, R.id.pickEndYear, R.id.pickEndMonth, R.id.pickEndDay);

        final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        view.findViewById(R.id.pickClear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lisener.onSure(null, null);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.pickSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date startDate = toBean(start).getDate(DateType.START);
                Date endDate = toBean(end).getDate(DateType.END);
                lisener.onSure(startDate, endDate);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 年月日三个滚轮, 初始为今天, 日的范围随年月变化
     */
    private static WheelView[] initWheels(View view, int yearId, int monthId, int dayId) {
        final WheelView year = (WheelView) view.findViewById(yearId);
        final WheelView month = (WheelView) view.findViewById(monthId);
        final WheelView day = (WheelView) view.findViewById(dayId);
        Calendar today = Calendar.getInstance();
        year.setMinValue(today.get(Calendar.YEAR) - 10);
        year.setMaxValue(today.get(Calendar.YEAR));
        year.setValue(today.get(Calendar.YEAR));
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setValue(today.get(Calendar.MONTH) + 1);
        day.setMinValue(1);
        day.setMaxValue(today.getActualMaximum(Calendar.DAY_OF_MONTH));
        day.setValue(today.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar cal = Calendar.getInstance();
                cal.clear();
                cal.set(year.getValue(), month.getValue() - 1, 1);
                day.setMaxValue(cal.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        year.setOnValueChangedListener(listener);
        month.setOnValueChangedListener(listener);
        return new WheelView[]{year, month, day};
    }

    private static DateBean toBean(WheelView[] wheels) {
        return new DateBean(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue());
    }
}
