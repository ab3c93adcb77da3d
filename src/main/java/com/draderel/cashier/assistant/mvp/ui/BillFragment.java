/*
 * Shows a paged, filterable list of bills for the stored business account, with a detail panel for
 * the selected bill and a way to revoke it. Every query goes through the presenter using shared
 * query fields: date range, bill type, search text, page index and page size. Results come back
 * through afterOp, which replaces or appends rows; for a first page it also selects the top row
 * and asks for its detail, which getItemDetail then shows. The type spinner and the date picker
 * only change those fields, so nothing is fetched until search, pull to refresh or pull for more
 * is used. Revoke sends the selected bill's guid with a bill type code, and afterRevoke marks the
 * matching row as undone.
 */
package com.draderel.cashier.assistant.mvp.ui;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draderel.cashier.assistant.R;
import com.draderel.cashier.assistant.View.ClearEditText;
import com.draderel.cashier.assistant.View.picktime.OnSureLisener;
import com.draderel.cashier.assistant.View.picktime.PickDateUtils;
import com.draderel.cashier.assistant.View.spinerwindow.AbstractSpinerAdapter;
import com.draderel.cashier.assistant.View.spinerwindow.CustemSpinerAdapter;
import com.draderel.cashier.assistant.View.spinerwindow.SpinerPopWindow;
import com.draderel.cashier.assistant.mvp.base.RxBaseFragment;
import com.draderel.cashier.assistant.mvp.ui.adpter.BillItemAdapter;
import com.draderel.cashier.assistant.mvp.ui.bean.BillDetail;
import com.draderel.cashier.assistant.mvp.ui.bean.BillListBean;
import com.draderel.cashier.assistant.mvp.ui.bean.RevokeRe;
import com.draderel.cashier.assistant.mvp.ui.contract.BillContract;
import com.draderel.cashier.assistant.mvp.ui.presenter.BillPresenter;
import com.draderel.cashier.assistant.utils.Cache;
import com.draderel.cashier.assistant.utils.DateUtil;
import com.draderel.cashier.assistant.utils.JsonParse;
import com.draderel.cashier.assistant.utils.LogUtil;
import com.draderel.cashier.assistant.utils.OnPullRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class BillFragment extends RxBaseFragment<BillPresenter> implements BillContract.View {

    @BindView(R.id.tvSpinner)
    TextView tvSpinner;
    @BindView(R.id.tvSearchTime)
    TextView tvSearchTime;
    @BindView(R.id.tvSummary)
    TextView tvSummary;
    @BindView(R.id.lv)
    PullToRefreshListView lv;
    @BindView(R.id.tvBillNumber)
    TextView tvBillNumber;
    @BindView(R.id.tvAmtTag1)
    TextView tvAmtTag1;
    @BindView(R.id.tvTotalAdd)
    TextView tvTotalAdd;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvFree)
    TextView tvFree;
    @BindView(R.id.tvPoint)
    TextView tvPoint;
    @BindView(R.id.tvPayWay)
    TextView tvPayWay;
    @BindView(R.id.tvOpTime)
    TextView tvOpTime;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.etSearchBillNumber)
    ClearEditText etSearchBillNumber;
    @BindView(R.id.laySearchTime)
    LinearLayout laySearchTime;
    @BindView(R.id.btnSearch)
    TextView btnSearch;
    @BindView(R.id.tvRevoke)
    TextView tvRevoke;

    /**
     * Query parameters passed unchanged to every getBillData call; dateperiod and isundo stay
     * empty, and searchtype is set only by the spinner.
     */
    private String useraccount, startdate, enddate, dateperiod, isundo, searchtype, searchvalue;
    private BillItemAdapter listAdapter;
    private RotateAnimation animation;
    private RotateAnimation reverseAnimation;
    @BindView(R.id.imageArrow)
    ImageView imageArrow;
    @BindView(R.id.laySearch)
    LinearLayout laySearch;
    @BindView(R.id.laySpinner)
    LinearLayout laySpinner;
    private SpinerPopWindow mSpinerPopWindow;
    private AbstractSpinerAdapter mAdapter;
    private List<String> nameList = new ArrayList<>(3);
    private List<BillListBean.AccountdetailsBean> list = new ArrayList<>();
    /**
     * Index of the next page to request. It is reset to 0 for a fresh query and raised by one
     * after each page arrives, so 0 here on arrival means the list is replaced.
     */
    private int pageindex;
    /**
     * Total number of pages reported by the last response. It starts at 0, so pulling for more
     * before any response only shows the "all loaded" toast.
     */
    private int pageCount = 0;
    private int pageSize;
    /**
     * Detail of the bill shown in the panel; the revoke confirmation reads its bill type, so it
     * must have been set by getItemDetail first.
     */
    private BillDetail.BillDetailBean bean;
    /**
     * Guid of the first row of the latest first page, used for revoke while no row has been
     * clicked.
     */
    private String guid ="";
    /**
     * Row the user clicked; null after a first page loads, which makes revoke fall back to guid.
     */
    private BillListBean.AccountdetailsBean curItem;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.layStatus)
    LinearLayout layStatus;
    @BindView(R.id.tvStatus)
    TextView tvStatus;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bill;
    }

    @Override
    protected void getData() {
        // The default range runs from today 00:00:00 to the next day 00:00:00, with "|" between
        // date and time, the same format showCustomView produces.
        startdate = DateUtil.getCurrentDate() + "|00:00:00";
        enddate = DateUtil.getNextDate() + "|00:00:00";
        dateperiod = "";
        isundo = "";
        searchtype = "";
        searchvalue = "";
        pageindex = 0;
        pageSize =20;
        useraccount = Cache.getString(mActivity, "businessAccount");

        // Initial load, page 0 with 20 rows; the response arrives in afterOp.
        presenter.getBillData(startdate, enddate, dateperiod, isundo, searchtype, searchvalue, pageindex,pageSize, useraccount);

    }


    public void freshData() {
        // Guards against calls made before views are bound or the presenter is injected; in that
        // case nothing happens.
        if (etSearchBillNumber != null&&presenter != null) {
            // Page 0 makes afterOp clear the list instead of appending, and auto-select the first
            // row again.
            pageindex = 0;
            searchvalue = etSearchBillNumber.getText().toString().trim();
            presenter.getBillData(startdate, enddate, dateperiod, isundo, searchtype, searchvalue, pageindex, pageSize,useraccount);
        }
    }

    @Override
    public void getItemDetail(BillDetail res) {
        bean = res.getBillDetail();
        if (res == null || bean == null) {
            return;

        }
        // Type 3 labels the amount as an original price and type 4 as a recharge total; for any
        // other type the label keeps its previous text.
        if (bean.getBillType() == 3) {
            tvAmtTag1.setText("原价金额: ");
        } else if (bean.getBillType() == 4) {
            tvAmtTag1.setText("充值总额: ");
        }
        tvBillNumber.setText("单据号: " + bean.getBillNumber());
        tvTotalAdd.setText("" + bean.getOriginalTotalMoney());
        tvFree.setText("" + bean.getTotalPaid());
        tvName.setText(bean.getTrueName());
        tvPoint.setText("" + bean.getGetpoint());
        tvPayWay.setText(bean.getPaytype());
        tvOpTime.setText(bean.getOperateTime());
        tvRemark.setText(bean.getMeno());
        // An already undone bill hides the revoke button; INVISIBLE keeps its layout space.
        tvRevoke.setVisibility(bean.isIsundo()?View.INVISIBLE:View.VISIBLE);
        //设置状态
        if (!(TextUtils.isEmpty(bean.getStatusName()) && TextUtils.isEmpty(bean.getMessage()))) {
            layStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(bean.getStatusName() + (TextUtils.isEmpty(bean.getMessage()) ? "" : "[" + bean.getMessage() + "]"));
        } else {
            layStatus.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initViews() {
        listAdapter = new BillItemAdapter(mActivity, list);
        lv.setAdapter(listAdapter);
        // The context menu is registered on the inner ListView, not on the pull-to-refresh
        // wrapper.
        registerForContextMenu(lv.getRefreshableView());
        // BOTH enables pulling down, which calls fresh, and pulling up, which calls more.
        lv.setMode(PullToRefreshBase.Mode.BOTH);
        lv.setOnRefreshListener(new OnPullRefreshListener() {
            @Override
            public void fresh() {
                freshData();
            }

            @Override
            public void more() {
                // Paging stops once pageindex reaches pageCount. With pageCount 3, pages 0, 1 and
                // 2 are requested, then pageindex 3 stops further loads; onRefreshComplete is
                // still needed here to end the pull indicator.
                if (pageindex >= pageCount) {
                    ShowToast("已全部加载");
                    lv.onRefreshComplete();
                    return;
                }
                // The search text is reread so a page appended later uses the current box
                // contents.
                searchvalue = etSearchBillNumber.getText().toString().trim();
                presenter.getBillData(startdate, enddate, dateperiod, isundo, searchtype, searchvalue, pageindex, pageSize,useraccount);
            }
        });
        initSpinner();
    }

    private void initSpinner() {
        // Position in nameList maps to searchtype: 0 is no filter, 1 is "3" and 2 is "4", the same
        // codes getItemDetail uses to label bill types.
        nameList.clear();
        nameList.add("消费类型");
        nameList.add("消费");
        nameList.add("充值");
        mAdapter = new CustemSpinerAdapter(mActivity);
        mAdapter.refreshData(nameList, 0);
        mSpinerPopWindow = new SpinerPopWindow(mActivity);
        mSpinerPopWindow.setAdatper(mAdapter);
        mSpinerPopWindow.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {
            @Override
            public void onItemClick(int pos) {
                if (pos >= 0 && pos <= nameList.size()) {
                    String value = nameList.get(pos);
                    tvSpinner.setText(value);
                    mAdapter.setSelectIndex(pos);
                    LogUtil.d("mSpinerPopWindow pos=" + pos);
                    // Choosing a type only stores searchtype and resets paging; the list changes
                    // on the next search or refresh.
                    if (pos == 0) {
                        searchtype="";
                    }
                    if (pos == 1) {
                        searchtype="3";
                    }
                    if (pos == 2) {
                        searchtype="4";
                    }
                    pageindex=0;
                }
            }
        });
        mSpinerPopWindow.setOutsideTouchable(false);
        // Closing the popup by any route turns the arrow back, pairing with the open rotation
        // started in onViewClicked.
        mSpinerPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                arrowAnimation(false);
            }
        });
    }

    private void arrowAnimation(boolean open) {
        if (open) {
            // Rotates the arrow half a turn about its centre. fillAfter keeps the end pose, and
            // clearAnimation stops any running rotation so open and close do not overlap.
            animation =
                    new RotateAnimation(0f, -180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setInterpolator(new LinearInterpolator());
            animation.setDuration(250);
            animation.setFillAfter(true);
            imageArrow.clearAnimation();
            imageArrow.startAnimation(animation);
        } else {
            reverseAnimation =
                    new RotateAnimation(-180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            reverseAnimation.setInterpolator(new LinearInterpolator());
            reverseAnimation.setDuration(200);
            reverseAnimation.setFillAfter(true);
            imageArrow.clearAnimation();
            imageArrow.startAnimation(reverseAnimation);
        }
    }


    @Override
    public void afterOp(BillListBean res) {
        // The pull indicator is ended first, whichever direction started the request.
        lv.onRefreshComplete();
        if (pageindex == 0) {
            list.clear();
        }
        List<BillListBean.AccountdetailsBean> listTmp = res.getAccountdetails();
        // pageCount is refreshed from every response, so a changed filter can shorten or extend
        // paging.
        pageCount = res.getPagecount();
        list.addAll(listTmp);
        listAdapter.notifyDataSetChanged();
        pageindex += 1;
        // The click listener is reattached on every response. It reads from list, so positions
        // stay valid as pages are appended.
        listAdapter.setOnClickListener(new BillItemAdapter.ClickMe() {
            @Override
            public void click(int pos) {
                curItem = list.get(pos);
                presenter.getBillDetail(curItem.getBillnumber());
            }
        });
        setShowTextDetial(res.getTotolcount(), res.getTotalmoney());
        empty.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        lv.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
        // After the increment, pageindex 1 means a first page was just loaded. The top row is then
        // selected and its detail requested, and curItem is cleared so revoke falls back to this
        // row's guid.
        if (pageindex == 1&&list.size()>0) {
            guid = list.get(0).getGuid();
            curItem = null;
            presenter.getBillDetail(list.get(0).getBillnumber());
            listAdapter.setSelectPos(0);
            listAdapter.notifyDataSetChanged();

        }
    }


    private void setShowTextDetial(int count, String money) {
        String strNum = "交易" + count + "笔, 共计" + money + "元";
        int index1 = 2;
        // Span offsets follow the fixed text around the numbers. With count 12 and money "30.50",
        // the text "交易12笔, 共计30.50元" colours the characters at 2–4 and 9–14; the 5 skips the five
        // characters between count and money.
        int index2 = index1 + String.valueOf(count).length();
        int index3 = index2+5;
        int index4 = index3+money.length();
        SpannableStringBuilder style = new SpannableStringBuilder(strNum);
        style.setSpan(new ForegroundColorSpan(Color.RED), index1, index2,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.RED), index3, index4,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvSummary.setText(style);

    }


    @Override
    public void afterRevoke(RevokeRe res) {
        showMsg("退单成功");
        tvRevoke.setVisibility(View.INVISIBLE);
        // Only the first row whose bill number matches is marked as undone, and the adapter
        // redraws it.
        for (BillListBean.AccountdetailsBean accountdetailsBean : list) {
            if (accountdetailsBean.getBillnumber().equals(res.getBillnumber())) {
                accountdetailsBean.setIsundo(true);
                break;
            }
        }
        listAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.laySpinner, R.id.laySearchTime, R.id.btnSearch,R.id.tvRevoke})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.laySpinner:
                arrowAnimation(true);
                mSpinerPopWindow.showAsDropDown(laySearch);
                break;
            case R.id.laySearchTime:
                showCustomView();
                break;
            case R.id.btnSearch:
                freshData();
                break;
            case R.id.tvRevoke:
                showMsg("提示", "确定退单?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String,String> map = new HashMap<>(2);
                        // The clicked row's guid is used when there is one, otherwise the guid of
                        // the auto-selected first row.
                        map.put("guid",curItem!=null?curItem.getGuid():guid);
                        // A bill of type 4, the recharge type, is sent as billtype "2", and any
                        // other type as "6".
                        map.put("billtype",bean.getBillType()==4?"2":"6");
                        String data = JsonParse.toJsonString(map);
                        presenter.revokeBill(data);
                    }
                });

                break;

        }
    }


    /**
     * 弹出选择框
     */
    private void showCustomView() {

        // The dialog returns Date objects, which are turned into a query string and a display
        // label.
        PickDateUtils.showDatePickDialog(getActivity(), new OnSureLisener() {
            @Override
            public void onSure(Date startDate, Date endDate) {
                String start = "";
                String end = "";
                String startDis = "";
                String endDis = "";
                // Clearing both dates restores the default one-day range and empties the label,
                // without fetching.
                if (startDate == null && endDate == null) {
                    startdate = DateUtil.getCurrentDate() + "|00:00:00";
                    enddate = DateUtil.getNextDate() + "|00:00:00";
                    tvSearchTime.setText("");
                    return;
                }
                Calendar startCalendar = Calendar.getInstance();
                startCalendar.setTime(startDate);
                int startYear = startCalendar.get(Calendar.YEAR);
                int startMonth = startCalendar.get(Calendar.MONTH) + 1;
                int startDay = startCalendar.get(Calendar.DAY_OF_MONTH);
                int startHour = startCalendar.get(Calendar.HOUR_OF_DAY);
                int startMin = startCalendar.get(Calendar.MINUTE);
                int startSecond = startCalendar.get(Calendar.SECOND);
                // The numbers are not zero padded: 9:07:05 becomes "9:7:5", and months are shifted
                // from Calendar's 0-based values.
                start = String.format("%d-%d-%d|%d:%d:%d", startYear, startMonth, startDay, startHour, startMin, startSecond);
                startDis = String.format("%d年%d月%d日", startYear, startMonth, startDay);
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTime(endDate);
                int endYear = endCalendar.get(Calendar.YEAR);
                int endMonth = endCalendar.get(Calendar.MONTH) + 1;
                int endDay = endCalendar.get(Calendar.DAY_OF_MONTH);
                int endHour = endCalendar.get(Calendar.HOUR_OF_DAY);
                int endMin = endCalendar.get(Calendar.MINUTE);
                int endSecond = endCalendar.get(Calendar.SECOND);
                end = String.format("%d-%d-%d|%d:%d:%d", endYear, endMonth, endDay, endHour, endMin, endSecond);
                endDis = String.format("%d年%d月%d日", endYear, endMonth, endDay);
                Log.d("jack", "onSure: start:" + start);
                Log.d("jack", "onSure: end:" + end);
                // Only the stored range and the label change here; the list reloads when search or
                // refresh runs.
                if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                    startdate = start;
                    enddate = end;
                    tvSearchTime.setText(startDis + " 至 " + endDis);

                }
            }
        });
    }


}
