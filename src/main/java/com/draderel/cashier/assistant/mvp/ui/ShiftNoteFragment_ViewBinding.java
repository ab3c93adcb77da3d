/*
 * Connects a shift-note screen's layout to the view fields of a ShiftNoteFragment and sends clicks
 * on five of those views to the fragment's one onViewClicked handler. The constructor finds each
 * view by resource id under the given root, casts it to the field's type and stores it on the
 * fragment. It also keeps its own reference to each clickable view so the listener can be removed
 * later. unbind reverses the work by clearing every fragment field and then detaching the five
 * listeners, and each instance can be unbound only once.
 */
package com.draderel.cashier.assistant.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draderel.cashier.assistant.R;

public class ShiftNoteFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; set to null by unbind, which is how a second unbind call
   * is detected.
   */
  private ShiftNoteFragment target;

  /**
   * Untyped references to the five clickable views, kept only so unbind can remove their listeners
   * after the fragment's fields are cleared.
   */
  private View tvHistoryView;
  private View tvShiftNoteView;
  private View laySearchTimeView;
  private View btnSearchView;
  private View btnBackView;

  /**
   * Must run on the UI thread. Any missing required id makes the ButterKnife lookup throw, so the
   * fragment is never left half bound by a layout lacking one of these views.
   */
  @UiThread
  public ShiftNoteFragment_ViewBinding(final ShiftNoteFragment target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // The description string appears only in the error message if the view is missing, naming both
    // the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.tvHistory, "field 'tvHistory' and method 'onViewClicked'");
    // Lookup and cast are separate steps here, unlike the plain fields, because the uncast view is
    // also kept in tvHistoryView for listener removal.
    target.tvHistory = Utils.castView(view, R.id.tvHistory, "field 'tvHistory'", TextView.class);
    tvHistoryView = view;
    // The listener passes the clicked view through unchanged, so onViewClicked must tell the five
    // sources apart by the view it receives. The debouncing base class filters rapid repeat clicks
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tvWechat, "field 'tvWechat'", TextView.class);
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tvAlipay, "field 'tvAlipay'", TextView.class);
    target.tvStoreValue = Utils.findRequiredViewAsType(source, R.id.tvStoreValue, "field 'tvStoreValue'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tvCoupon, "field 'tvCoupon'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tvBankCard, "field 'tvBankCard'", TextView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tvCash, "field 'tvCash'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvShiftNote, "field 'tvShiftNote' and method 'onViewClicked'");
    target.tvShiftNote = Utils.castView(view, R.id.tvShiftNote, "field 'tvShiftNote'", TextView.class);
    tvShiftNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two LinearLayout fields are cast to LinearLayout rather than TextView; a layout that
    // uses another type at that id fails the cast here.
    target.layDetail = Utils.findRequiredViewAsType(source, R.id.layDetail, "field 'layDetail'", LinearLayout.class);
    target.layInfo = Utils.findRequiredViewAsType(source, R.id.layInfo, "field 'layInfo'", LinearLayout.class);
    target.tvSearchTime = Utils.findRequiredViewAsType(source, R.id.tvSearchTime, "field 'tvSearchTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.laySearchTime, "field 'laySearchTime' and method 'onViewClicked'");
    target.laySearchTime = Utils.castView(view, R.id.laySearchTime, "field 'laySearchTime'", LinearLayout.class);
    laySearchTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", TextView.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", TextView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is bound as the pull-to-refresh wrapper type, not as a plain ListView.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", PullToRefreshListView.class);
    target.tvShiftTime = Utils.findRequiredViewAsType(source, R.id.tvShiftTime, "field 'tvShiftTime'", TextView.class);
    target.layHistory = Utils.findRequiredViewAsType(source, R.id.layHistory, "field 'layHistory'", LinearLayout.class);
    target.tvWechat2 = Utils.findRequiredViewAsType(source, R.id.tvWechat2, "field 'tvWechat2'", TextView.class);
    target.tvAlipay2 = Utils.findRequiredViewAsType(source, R.id.tvAlipay2, "field 'tvAlipay2'", TextView.class);
    target.tvStoreValue2 = Utils.findRequiredViewAsType(source, R.id.tvStoreValue2, "field 'tvStoreValue2'", TextView.class);
    target.tvCoupon2 = Utils.findRequiredViewAsType(source, R.id.tvCoupon2, "field 'tvCoupon2'", TextView.class);
    target.tvPoint2 = Utils.findRequiredViewAsType(source, R.id.tvPoint2, "field 'tvPoint2'", TextView.class);
    target.tvBankCard2 = Utils.findRequiredViewAsType(source, R.id.tvBankCard2, "field 'tvBankCard2'", TextView.class);
    target.tvCash2 = Utils.findRequiredViewAsType(source, R.id.tvCash2, "field 'tvCash2'", TextView.class);
    target.tvOther2 = Utils.findRequiredViewAsType(source, R.id.tvOther2, "field 'tvOther2'", TextView.class);
    // Bound as a bare View with no cast, so any view type at this id is accepted.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.tvTotalShift = Utils.findRequiredViewAsType(source, R.id.tvTotalShift, "field 'tvTotalShift'", TextView.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, or the fields and
   * listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShiftNoteFragment target = this.target;
    // A second call, or a call after the target was cleared, fails here instead of touching null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a later call is rejected, even though the
    // local copy is still used below.
    this.target = null;

    target.tvTime = null;
    target.tvHistory = null;
    target.tvTotal = null;
    target.tvWechat = null;
    target.tvAlipay = null;
    target.tvStoreValue = null;
    target.tvCoupon = null;
    target.tvPoint = null;
    target.tvBankCard = null;
    target.tvCash = null;
    target.tvOther = null;
    target.tvShiftNote = null;
    target.layDetail = null;
    target.layInfo = null;
    target.tvSearchTime = null;
    target.laySearchTime = null;
    target.btnSearch = null;
    target.btnBack = null;
    target.lv = null;
    target.tvShiftTime = null;
    target.layHistory = null;
    target.tvWechat2 = null;
    target.tvAlipay2 = null;
    target.tvStoreValue2 = null;
    target.tvCoupon2 = null;
    target.tvPoint2 = null;
    target.tvBankCard2 = null;
    target.tvCash2 = null;
    target.tvOther2 = null;
    target.empty = null;
    target.tvTotalShift = null;

    // The listeners are anonymous classes that capture the fragment, so removing them stops the
    // views from keeping it reachable once the bindings are cleared.
    tvHistoryView.setOnClickListener(null);
    tvHistoryView = null;
    tvShiftNoteView.setOnClickListener(null);
    tvShiftNoteView = null;
    laySearchTimeView.setOnClickListener(null);
    laySearchTimeView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
