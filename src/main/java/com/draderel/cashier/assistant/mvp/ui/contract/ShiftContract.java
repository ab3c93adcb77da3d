/*
 * Declares the shift screen's view and presenter. The paged shift list query feeds getList, the
 * statistics request feeds getStatistic, and the lookup by id feeds getDetail. Adding a shift note
 * reports back through afterOp with a plain message string rather than a bean.
 */
package com.draderel.cashier.assistant.mvp.ui.contract;

import com.draderel.cashier.assistant.mvp.base.BasePresenter;
import com.draderel.cashier.assistant.mvp.base.BaseView;
import com.draderel.cashier.assistant.mvp.ui.bean.ShiftNote;
import com.draderel.cashier.assistant.mvp.ui.bean.ShiftNoteDetail;
import com.draderel.cashier.assistant.mvp.ui.bean.ShiftStatic;

import java.util.List;

public class ShiftContract {
    public interface View extends BaseView{
        void getList(ShiftNote shifts);
        void getStatistic(List<ShiftStatic> staticsList);
        void getDetail(ShiftNoteDetail sd);
        void afterOp(String message);
    }

    public interface Presenter extends BasePresenter<View>{
        void GetShiftNotePaged(String id,String shiftTime,String startTime,String endTime,int pageIndex,int pageSize);

        void GetShiftStatics_Extends();

        void GetShiftInfoById(String id);

        void AddShiftNote(String json);
    }
}
