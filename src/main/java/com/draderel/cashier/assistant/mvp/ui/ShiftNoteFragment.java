/*
 * The fragment shows the current shift's takings by payment method, lets the cashier hand over the
 * shift, and lists past shifts with a detail pane for the chosen one. getData sets the default
 * filters and page size and asks the presenter only for statistics. The presenter answers through
 * getStatistic, getList, getDetail and afterOp. The history is fetched the first time its tab
 * opens, then paged through the pull-to-refresh listener, which shares pageindex and totalCount
 * with getList. The date picker only changes the filter fields, so a separate search is needed to
 * apply them.
 */
package com.draderel.cashier.assistant.mvp.ui;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draderel.cashier.assistant.R;
import com.draderel.cashier.assistant.View.ShiftDialog;
import com.draderel.cashier.assistant.View.picktime.OnSureLisener;
import com.draderel.cashier.assistant.View.picktime.PickDateUtils;
import com.draderel.cashier.assistant.mvp.base.BaseActivity;
import com.draderel.cashier.assistant.mvp.base.RxBaseFragment;
import com.draderel.cashier.assistant.mvp.ui.adpter.ShiftItemAdapter;
import com.draderel.cashier.assistant.mvp.ui.bean.ShiftNote;
import com.draderel.cashier.assistant.mvp.ui.bean.ShiftNoteDetail;
import com.draderel.cashier.assistant.mvp.ui.bean.ShiftStatic;
import com.draderel.cashier.assistant.mvp.ui.contract.ShiftContract;
import com.draderel.cashier.assistant.mvp.ui.presenter.ShiftPresenter;
import com.draderel.cashier.assistant.utils.DateUtil;
import com.draderel.cashier.assistant.utils.JsonParse;
import com.draderel.cashier.assistant.utils.OnPullRefreshListener;
import com.draderel.cashier.assistant.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShiftNoteFragment extends RxBaseFragment<ShiftPresenter>
        implements ShiftContract.View {

    /**
     * Stays true until the first page reaches getList. While it is true, opening the history tab
     * triggers a fetch; later tab switches reuse the loaded list.
     */
    private boolean isFirst = true;

    @Override
    protected void initInject() {
        // Fills this fragment's injected members from the fragment component.
        getFragmentComponent().inject(this);
    }

    private ShiftItemAdapter listAdapter;
    /**
     * The adapter is built on this same instance, which is cleared and appended in place, so the
     * adapter sees changes after notifyDataSetChanged.
     */
    private List<ShiftNote.ShiftHistoryBean> list = new ArrayList<>();

    /**
     * Total from the server's last page response. pageindex counts pages already loaded and
     * doubles as the zero-based index of the next page.
     */
    private int totalCount = 0;
    private int pageindex;
    private int pageSize;
    /**
     * These filter fields go unchanged into every paged request. In the shown code id and
     * shiftTime stay empty strings.
     */
    private String id;
    private String shiftTime;
    private String startTime;
    private String endTime;

    @Override
    protected void initViews() {
        listAdapter = new ShiftItemAdapter(mActivity, list);
        final ListView actualListView = lv.getRefreshableView();
        lv.setAdapter(listAdapter);
        registerForContextMenu(actualListView);
        // BOTH enables pull-down to refresh and pull-up to load more.
        lv.setMode(PullToRefreshBase.Mode.BOTH);

        lv.setOnRefreshListener(new OnPullRefreshListener() {
            @Override
            public void fresh() {
                freshData();
            }

            @Override
            public void more() {
                //加载更多
                if (pageindex * pageSize >= totalCount) {
                    // Loaded pages already cover the total, e.g. two pages of 20 against a total
                    // of 40 gives 2*20=40 >= 40. Before any load both sides are 0, so pulling up
                    // also lands here.
                    ShowToast("已全部加载");
                    // Without this the pull indicator would stay spinning, since no request is
                    // made.
                    lv.onRefreshComplete();
                    return;
                }
                // pageindex is not advanced here; getList advances it once the page arrives.
                presenter.GetShiftNotePaged(id, shiftTime, startTime, endTime, pageindex, pageSize);

            }
        });
    }

    public void freshData() {
        // Guards calls made before the presenter is available.
        if (presenter == null) {
            return;
        }
        // Page 0 makes getList replace the list and reselect the first row.
        pageindex = 0;
        presenter.GetShiftNotePaged(id, shiftTime, startTime, endTime, pageindex, pageSize);

    }

    public void freshStatic() {
        if (presenter != null)
            presenter.GetShiftStatics_Extends();
    }

    @Override
    protected void getData() {

        id = "";
        shiftTime = "";
        startTime = DateUtil.getSevenDate();
        endTime = DateUtil.getNextDate();
        pageindex = 0;
        pageSize = 20;

        // Only the summary loads here; the history waits for the tab.
        presenter.GetShiftStatics_Extends();


    }


    /**
     * Views without a suffix show the current shift and are filled by getStatistic; views ending
     * in 2 show the selected past shift and are filled by getDetail.
     */
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvHistory)
    TextView tvHistory;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvWechat)
    TextView tvWechat;
    @BindView(R.id.tvAlipay)
    TextView tvAlipay;
    @BindView(R.id.tvStoreValue)
    TextView tvStoreValue;
    @BindView(R.id.tvCoupon)
    TextView tvCoupon;
    @BindView(R.id.tvPoint)
    TextView tvPoint;
    @BindView(R.id.tvBankCard)
    TextView tvBankCard;
    @BindView(R.id.tvCash)
    TextView tvCash;
    @BindView(R.id.tvOther)
    TextView tvOther;
    @BindView(R.id.tvShiftNote)
    TextView tvShiftNote;
    @BindView(R.id.layDetail)
    LinearLayout layDetail;
    @BindView(R.id.layInfo)
    LinearLayout layInfo;
    @BindView(R.id.tvSearchTime)
    TextView tvSearchTime;
    @BindView(R.id.laySearchTime)
    LinearLayout laySearchTime;
    @BindView(R.id.btnSearch)
    TextView btnSearch;
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.lv)
    PullToRefreshListView lv;
    @BindView(R.id.tvShiftTime)
    TextView tvShiftTime;
    @BindView(R.id.layHistory)
    LinearLayout layHistory;
    @BindView(R.id.tvWechat2)
    TextView tvWechat2;
    @BindView(R.id.tvAlipay2)
    TextView tvAlipay2;
    @BindView(R.id.tvStoreValue2)
    TextView tvStoreValue2;
    @BindView(R.id.tvCoupon2)
    TextView tvCoupon2;
    @BindView(R.id.tvPoint2)
    TextView tvPoint2;
    @BindView(R.id.tvBankCard2)
    TextView tvBankCard2;
    @BindView(R.id.tvCash2)
    TextView tvCash2;
    @BindView(R.id.tvOther2)
    TextView tvOther2;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.tvTotalShift)
    TextView tvTotalShift;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shift_note;
    }


    @OnClick({R.id.tvHistory, R.id.tvShiftNote, R.id.btnSearch, R.id.btnBack,R.id.laySearchTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvHistory: {
                // INVISIBLE keeps layInfo's space in the layout while the history is shown.
                layInfo.setVisibility(View.INVISIBLE);
                layHistory.setVisibility(View.VISIBLE);
                // Uses the current pageindex, which is still 0 until a first page has arrived.
                if (isFirst) {
                    presenter.GetShiftNotePaged(id, shiftTime, startTime, endTime, pageindex, pageSize);
                }
                break;
            }
            case R.id.tvShiftNote: {
                ShiftDialog shiftDialog = new ShiftDialog(mActivity);
                // The cancel listener does nothing of its own.
                shiftDialog.builder().setRightButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }

                }).setLeftButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // These parameters are serialized to JSON for AddShiftNote; a success
                        // reaches afterOp.
                        Map<String, String> param = new HashMap<>(4);
                        param.put("moneyUp", "");
                        param.put("moneyDown", "");
                        param.put("moneyShift", "");
                        param.put("meno", "");
                        String json = JsonParse.toJsonString(param);
                        presenter.AddShiftNote(json);
                    }
                }).show();

                break;
            }
            case R.id.btnSearch: {
                // Restarts paging from page 0 with whatever filters the date picker last set.
                freshData();
                break;
            }
            case R.id.btnBack: {
                layInfo.setVisibility(View.VISIBLE);
                layHistory.setVisibility(View.GONE);
                break;
            }

            case R.id.laySearchTime:

                //回调里拿到时间用于提交
                showCustomView();
                break;
        }
    }


    @Override
    public void afterOp(String value) {
        // Confirming the message calls loginAgin on the host, so the host must be a BaseActivity
        // or the cast throws ClassCastException.
        showMsgO("提示", "交班成功! 退出系统", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((BaseActivity) getActivity()).loginAgin();


            }
        });
    }

    @Override
    public void getStatistic(List<ShiftStatic> list) {

        // A null or empty result leaves the previous values on screen.
        if (list != null && list.size() > 0) {
            // Turns the list into a label-to-value map. Labels missing from it give null, which
            // getDefaultAmt shows as 0.00.
            Map<String, String> statics = Utils.transferData(list);
            tvTime.setText(getDefaultAmt(statics.get("交班时间")));
            tvTotal.setText(getDefaultAmt(statics.get("当前营业额")));
            tvWechat.setText(getDefaultAmt(statics.get("微信")));
            tvAlipay.setText(getDefaultAmt(statics.get("支付宝")));
            tvStoreValue.setText(getDefaultAmt(statics.get("储值")));
            tvCoupon.setText(getDefaultAmt(statics.get("优惠券")));
            tvPoint.setText(getDefaultAmt(statics.get("积分")));
            tvBankCard.setText(getDefaultAmt(statics.get("银行卡")));
            tvCash.setText(getDefaultAmt(statics.get("现金")));
            tvOther.setText(getDefaultAmt(statics.get("其他")));


        }

    }

    /**
     * Null or empty text becomes "0.00", so amounts never show blank.
     */
    private String getDefaultAmt(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0.00";
        }
        return value;
    }

    @Override
    public void getList(ShiftNote notes) {

        isFirst = false;

        // Ends the pull indicator whether or not this load came from a pull.
        lv.onRefreshComplete();

        // A first-page result replaces the list; later pages append to it.
        if (pageindex == 0)
            list.clear();


        // A null history list would make addAll throw a NullPointerException.
        List<ShiftNote.ShiftHistoryBean> items = notes.getShiftHistory();
        totalCount = notes.getCount();
        list.addAll(items);

        listAdapter.notifyDataSetChanged();
        // After the first page pageindex is 1, which the selection check below relies on.
        pageindex++;


        // Reattached on every page. A click stores the row in curItem and requests its detail.
        listAdapter.setOnClickListener(new ShiftItemAdapter.ClickMe() {
            @Override
            public void click(int pos) {
                curItem = list.get(pos);
                presenter.GetShiftInfoById(curItem.getId());
            }
        });


        /**
         * 默认第一个
         */
        if (pageindex == 1) {
            // Only after the first page, the first row is auto-selected and its detail requested;
            // later pages keep the current selection.
            if (list.size() > 0) {
                presenter.GetShiftInfoById(list.get(0).getId());
                listAdapter.setSelectPos(0);
                listAdapter.notifyDataSetChanged();
            }
        }

        // The list and the empty view swap so that exactly one is visible.
        empty.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        lv.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);


    }

    private ShiftNote.ShiftHistoryBean curItem;

    @Override
    public void getDetail(ShiftNoteDetail detail) {

        // A null detail leaves the previously shown detail unchanged.
        if (detail == null) {
            return;
        }

        // Fields are shown as returned, with no default for missing values, unlike getStatistic.
        tvShiftTime.setText("交班时间:  " + detail.getStartTime() + " 至 " + detail.getEndTime());
        tvTotalShift.setText(detail.getSalesMoney());
        tvWechat2.setText(detail.getWechatPay());
        tvAlipay2.setText(detail.getAliPay());
        tvStoreValue2.setText(detail.getStoreValue());
        tvCoupon2.setText(detail.getCouponPay());
        tvPoint2.setText(detail.getPointPay());
        tvBankCard2.setText(detail.getBankCardPay());
        tvCash2.setText(detail.getCashPay());
        tvOther2.setText(detail.getOther());


    }


    private void showCustomView() {



        // The callback only updates startTime, endTime and the label; nothing is fetched until the
        // search button is pressed.
        PickDateUtils.showDatePickDialog(getActivity(), new OnSureLisener() {
            @Override
            public void onSure(Date begin, Date end) {
                // Clearing both dates restores the default range from DateUtil and blanks the
                // label. If only one is null, Calendar.setTime throws a NullPointerException.
                if(begin==null&&end==null){
                    startTime = DateUtil.getSevenDate();
                    endTime = DateUtil.getNextDate();
                    tvSearchTime.setText("");
                    return;
                }
                Calendar cal = Calendar.getInstance();

                cal.setTime(begin);
                // MONTH is zero-based, hence the +1. Month and day are not zero-padded, so the
                // fifth day of the third month yields "-3-5".
                String start = String.format("%d-%d-%d", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE));
                String startTxt = String.format("%d年%d月%d日", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE));

                cal = Calendar.getInstance();
                cal.setTime(end);
                String endStr = String.format("%d-%d-%d", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE));
                String endTxt = String.format("%d年%d月%d日", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE));
                Log.d("ShiftNoteFragment", "onSure: start:" + start);
                Log.d("ShiftNoteFragment", "onSure: end:" + endStr);


                if (TextUtils.isEmpty(start) || TextUtils.isEmpty(endStr))
                    return;

                // The filter values are the dash-formatted strings; the label uses the readable
                // form.
                startTime = start;
                endTime = endStr;
                tvSearchTime.setText(startTxt + " 至 " + endTxt);


            }
        });


    }



}
