/*
 * Binds a BillFragment to the views of its layout. The constructor looks up each required view
 * under the given source view by resource id and stores it in the fragment's matching field. For
 * laySearchTime, btnSearch, tvRevoke and laySpinner it also keeps the view here and attaches a
 * debouncing click listener that forwards to the fragment's onViewClicked. unbind reverses all of
 * this and must come after the constructor, once only.
 */
package com.draderel.cashier.assistant.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draderel.cashier.assistant.R;
import com.draderel.cashier.assistant.View.ClearEditText;

public class BillFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private BillFragment target;

  /**
   * The four clickable views are kept here so unbind can still detach their listeners after it has
   * nulled the fragment's own fields.
   */
  private View view2131165348;
  private View view2131165244;
  private View view2131165492;
  private View view2131165351;

  /**
   * Runs on the UI thread, since it reads views and attaches listeners to them.
   */
  @UiThread
  public BillFragment_ViewBinding(final BillFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is absent under source or the view
    // has another type, so a layout change surfaces here rather than as a later null.
    target.tvSpinner = Utils.findRequiredViewAsType(source, R.id.tvSpinner, "field 'tvSpinner'", TextView.class);
    target.etSearchBillNumber = Utils.findRequiredViewAsType(source, R.id.etSearchBillNumber, "field 'etSearchBillNumber'", ClearEditText.class);
    target.tvSearchTime = Utils.findRequiredViewAsType(source, R.id.tvSearchTime, "field 'tvSearchTime'", TextView.class);
    // The description names both the field and the method, so a lookup failure reports every
    // binding that depends on this view.
    view = Utils.findRequiredView(source, R.id.laySearchTime, "field 'laySearchTime' and method 'onViewClicked'");
    target.laySearchTime = Utils.castView(view, R.id.laySearchTime, "field 'laySearchTime'", LinearLayout.class);
    view2131165348 = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on; it is the only thing that tells apart the four sources
        // sharing this one handler.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", TextView.class);
    view2131165244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tvSummary, "field 'tvSummary'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", PullToRefreshListView.class);
    target.tvBillNumber = Utils.findRequiredViewAsType(source, R.id.tvBillNumber, "field 'tvBillNumber'", TextView.class);
    target.tvAmtTag1 = Utils.findRequiredViewAsType(source, R.id.tvAmtTag1, "field 'tvAmtTag1'", TextView.class);
    target.tvTotalAdd = Utils.findRequiredViewAsType(source, R.id.tvTotalAdd, "field 'tvTotalAdd'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tvFree, "field 'tvFree'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tvPayWay, "field 'tvPayWay'", TextView.class);
    target.tvOpTime = Utils.findRequiredViewAsType(source, R.id.tvOpTime, "field 'tvOpTime'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRevoke, "field 'tvRevoke' and method 'onViewClicked'");
    target.tvRevoke = Utils.castView(view, R.id.tvRevoke, "field 'tvRevoke'", TextView.class);
    view2131165492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageArrow = Utils.findRequiredViewAsType(source, R.id.imageArrow, "field 'imageArrow'", ImageView.class);
    target.laySearch = Utils.findRequiredViewAsType(source, R.id.laySearch, "field 'laySearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.laySpinner, "field 'laySpinner' and method 'onViewClicked'");
    target.laySpinner = Utils.castView(view, R.id.laySpinner, "field 'laySpinner'", LinearLayout.class);
    view2131165351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no type check, unlike the other fields.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.layStatus = Utils.findRequiredViewAsType(source, R.id.layStatus, "field 'layStatus'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this method so the fields and listeners are still
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    BillFragment target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any repeat call hit the check above.
    this.target = null;

    target.tvSpinner = null;
    target.etSearchBillNumber = null;
    target.tvSearchTime = null;
    target.laySearchTime = null;
    target.btnSearch = null;
    target.tvSummary = null;
    target.lv = null;
    target.tvBillNumber = null;
    target.tvAmtTag1 = null;
    target.tvTotalAdd = null;
    target.tvName = null;
    target.tvFree = null;
    target.tvPoint = null;
    target.tvPayWay = null;
    target.tvOpTime = null;
    target.tvRemark = null;
    target.tvRevoke = null;
    target.imageArrow = null;
    target.laySearch = null;
    target.laySpinner = null;
    target.empty = null;
    target.layStatus = null;
    target.tvStatus = null;

    // Each anonymous listener captures the final target parameter, so leaving the listeners
    // attached would keep the fragment reachable from the views.
    view2131165348.setOnClickListener(null);
    view2131165348 = null;
    view2131165244.setOnClickListener(null);
    view2131165244 = null;
    view2131165492.setOnClickListener(null);
    view2131165492 = null;
    view2131165351.setOnClickListener(null);
    view2131165351 = null;
  }
}
