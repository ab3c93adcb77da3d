/*
 * Fills the view fields of a MainActivity from a layout root and sends clicks on six of those
 * views to the activity's one onViewClicked handler, then undoes both in unbind. The two-argument
 * constructor does all the binding: it looks up each view under the root, casts it to the field's
 * type, and keeps a private reference to each clickable view. unbind then nulls the activity's
 * fields and detaches the listeners through those private references. The constructor runs before
 * unbind, and unbind may run only once.
 */
package com.draderel.cashier.assistant.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draderel.cashier.assistant.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * These six fields hold the clickable views. They are written only in the constructor and are
   * still needed in unbind after the activity's own fields are nulled.
   */
  private View view2131165336;

  private View view2131165334;

  private View view2131165350;

  private View view2131165349;

  private View view2131165255;

  private View view2131165372;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window; the
    // content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not the given
    // class; the string names the field in that error.
    target.ivCashier = Utils.findRequiredViewAsType(source, R.id.ivCashier, "field 'ivCashier'", ImageView.class);
    target.ivCashierTag = Utils.findRequiredViewAsType(source, R.id.ivCashierTag, "field 'ivCashierTag'", ImageView.class);
    // A view that fills a field and also takes clicks is looked up once, cast, and the same
    // instance is stored privately so its listener can still be removed later.
    view = Utils.findRequiredView(source, R.id.layCashier, "field 'layCashier' and method 'onViewClicked'");
    target.layCashier = Utils.castView(view, R.id.layCashier, "field 'layCashier'", RelativeLayout.class);
    view2131165336 = view;
    // DebouncingOnClickListener ignores a click that follows another before its re-enable posts
    // back to the main thread, so a quick double tap reaches the handler once. All six views share
    // onViewClicked, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBill = Utils.findRequiredViewAsType(source, R.id.ivBill, "field 'ivBill'", ImageView.class);
    target.ivBillTag = Utils.findRequiredViewAsType(source, R.id.ivBillTag, "field 'ivBillTag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layBill, "field 'layBill' and method 'onViewClicked'");
    target.layBill = Utils.castView(view, R.id.layBill, "field 'layBill'", RelativeLayout.class);
    view2131165334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShiftNote = Utils.findRequiredViewAsType(source, R.id.ivShiftNote, "field 'ivShiftNote'", ImageView.class);
    target.ivShiftNoteTag = Utils.findRequiredViewAsType(source, R.id.ivShiftNoteTag, "field 'ivShiftNoteTag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layShiftNote, "field 'layShiftNote' and method 'onViewClicked'");
    target.layShiftNote = Utils.castView(view, R.id.layShiftNote, "field 'layShiftNote'", RelativeLayout.class);
    view2131165350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
    target.ivSettingTag = Utils.findRequiredViewAsType(source, R.id.ivSettingTag, "field 'ivSettingTag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.laySetting, "field 'laySetting' and method 'onViewClicked'");
    target.laySetting = Utils.castView(view, R.id.laySetting, "field 'laySetting'", RelativeLayout.class);
    view2131165349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: no listener is set, so unbind only nulls their fields.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.tvBusinessName = Utils.findRequiredViewAsType(source, R.id.tvBusinessName, "field 'tvBusinessName'", TextView.class);
    // close and more are ImageViews rather than RelativeLayouts but follow the same find, cast,
    // store and listen steps.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view2131165255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", ImageView.class);
    view2131165372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserAccount = Utils.findRequiredViewAsType(source, R.id.tvUserAccount, "field 'tvUserAccount'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    target.tvShiftNoteTag = Utils.findRequiredViewAsType(source, R.id.tvShiftNoteTag, "field 'tvShiftNoteTag'", TextView.class);
    target.tvSettingTag = Utils.findRequiredViewAsType(source, R.id.tvSettingTag, "field 'tvSettingTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Copying target to a local and checking it makes a second unbind throw IllegalStateException
    // instead of failing on the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCashier = null;
    target.ivCashierTag = null;
    target.layCashier = null;
    target.ivBill = null;
    target.ivBillTag = null;
    target.layBill = null;
    target.ivShiftNote = null;
    target.ivShiftNoteTag = null;
    target.layShiftNote = null;
    target.ivSetting = null;
    target.ivSettingTag = null;
    target.laySetting = null;
    target.tvVersion = null;
    target.tvBusinessName = null;
    target.close = null;
    target.more = null;
    target.tvUserAccount = null;
    target.tvAccount = null;
    target.tvShiftNoteTag = null;
    target.tvSettingTag = null;

    // Listeners are removed through the private copies because the activity's fields are already
    // null. Each listener captures target, so clearing it stops the view from keeping the activity
    // reachable.
    view2131165336.setOnClickListener(null);
    view2131165336 = null;
    view2131165334.setOnClickListener(null);
    view2131165334 = null;
    view2131165350.setOnClickListener(null);
    view2131165350 = null;
    view2131165349.setOnClickListener(null);
    view2131165349 = null;
    view2131165255.setOnClickListener(null);
    view2131165255 = null;
    view2131165372.setOnClickListener(null);
    view2131165372 = null;
  }
}
