package com.draderel.cashier.assistant.mvp.ui.presenter;

import com.draderel.cashier.assistant.mvp.base.RxPresenter;
import com.draderel.cashier.assistant.mvp.base.rx.CommonSubscriber;
import com.draderel.cashier.assistant.mvp.module.DataManager;
import com.draderel.cashier.assistant.mvp.ui.bean.ShiftNote;
import com.draderel.cashier.assistant.mvp.ui.bean.ShiftNoteDetail;
import com.draderel.cashier.assistant.mvp.ui.bean.ShiftStatic;
import com.draderel.cashier.assistant.mvp.ui.contract.ShiftContract;
import com.draderel.cashier.assistant.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class ShiftPresenter extends RxPresenter<ShiftContract.View> implements ShiftContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public ShiftPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void GetShiftNotePaged(String id, String shiftTime, String startTime, String endTime, int pageIndex, int pageSize) {
        addSubscribe(mDataManager.GetShiftNotePaged(id, startTime, endTime, shiftTime, pageIndex, pageSize)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleJsonMessage2Result())
                .subscribeWith(new CommonSubscriber<ShiftNote>(view, false) {
                    @Override
                    public void onNext(ShiftNote shiftNote) {
                        view.getList(shiftNote);
                    }
                }));
    }

    @Override
    public void GetShiftStatics_Extends() {
        addSubscribe(mDataManager.GetShiftStatics_Extends()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleJsonMessageResult())
                .subscribeWith(new CommonSubscriber<List<ShiftStatic>>(view, false) {
                    @Override
                    public void onNext(List<ShiftStatic> list) {
                        view.getStatistic(list);
                    }
                }));
    }

    @Override
    public void GetShiftInfoById(String id) {
        addSubscribe(mDataManager.GetShiftInfoById(id)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleJsonMessageResult())
                .subscribeWith(new CommonSubscriber<ShiftNoteDetail>(view, false) {
                    @Override
                    public void onNext(ShiftNoteDetail detail) {
                        view.getDetail(detail);
                    }
                }));
    }

    @Override
    public void AddShiftNote(String json) {
        addSubscribe(mDataManager.AddShiftNote(json)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleJsonMessageResult())
                .subscribeWith(new CommonSubscriber<String>(view, false) {
                    @Override
                    public void onNext(String message) {
                        view.afterOp(message);
                    }
                }));
    }
}
