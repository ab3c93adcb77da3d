package com.draderel.cashier.assistant.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draderel.cashier.assistant.R;
import com.draderel.cashier.assistant.View.TrigonView;

public class CashierFragment_ViewBinding implements Unbinder {
  private CashierFragment target;
  private View view_tvPayCode;
  private View view_tvMemberCard;
  private View view_btnAdd;
  private View view_btnClear;
  private View view_btnDelete;
  private View view_btnDot;
  private View view_btnPay;
  private View view_btn0;
  private View view_btn1;
  private View view_btn2;
  private View view_btn3;
  private View view_btn4;
  private View view_btn5;
  private View view_btn6;
  private View view_btn7;
  private View view_btn8;
  private View view_btn9;
  private View view_btn50;
  private View view_btn100;
  private View view_btn200;
  private View view_btn500;
  private View view_layInput1;
  private View view_layInput2;

  @UiThread
  public CashierFragment_ViewBinding(final CashierFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvPayCode, "field 'tvPayCode' and method 'onViewClicked'");
    target.tvPayCode = Utils.castView(view, R.id.tvPayCode, "field 'tvPayCode'", TextView.class);
    view_tvPayCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMemberCard, "field 'tvMemberCard' and method 'onViewClicked'");
    target.tvMemberCard = Utils.castView(view, R.id.tvMemberCard, "field 'tvMemberCard'", TextView.class);
    view_tvMemberCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", TextView.class);
    target.layInputNums = Utils.findRequiredViewAsType(source, R.id.layInputNums, "field 'layInputNums'", LinearLayout.class);
    target.layAmtHint = Utils.findRequiredViewAsType(source, R.id.layAmtHint, "field 'layAmtHint'", LinearLayout.class);
    target.tvAmtResult = Utils.findRequiredViewAsType(source, R.id.tvAmtResult, "field 'tvAmtResult'", TextView.class);
    target.tvEquation = Utils.findRequiredViewAsType(source, R.id.tvEquation, "field 'tvEquation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", Button.class);
    view_btnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btnClear, "field 'btnClear'", Button.class);
    view_btnClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", ImageButton.class);
    view_btnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDot, "field 'btnDot' and method 'onViewClicked'");
    target.btnDot = Utils.castView(view, R.id.btnDot, "field 'btnDot'", Button.class);
    view_btnDot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", Button.class);
    view_btnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn0, "field 'btn0' and method 'onViewClicked'");
    target.btn0 = Utils.castView(view, R.id.btn0, "field 'btn0'", Button.class);
    view_btn0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", Button.class);
    view_btn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", Button.class);
    view_btn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn3, "field 'btn3' and method 'onViewClicked'");
    target.btn3 = Utils.castView(view, R.id.btn3, "field 'btn3'", Button.class);
    view_btn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn4, "field 'btn4' and method 'onViewClicked'");
    target.btn4 = Utils.castView(view, R.id.btn4, "field 'btn4'", Button.class);
    view_btn4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn5, "field 'btn5' and method 'onViewClicked'");
    target.btn5 = Utils.castView(view, R.id.btn5, "field 'btn5'", Button.class);
    view_btn5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn6, "field 'btn6' and method 'onViewClicked'");
    target.btn6 = Utils.castView(view, R.id.btn6, "field 'btn6'", Button.class);
    view_btn6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn7, "field 'btn7' and method 'onViewClicked'");
    target.btn7 = Utils.castView(view, R.id.btn7, "field 'btn7'", Button.class);
    view_btn7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn8, "field 'btn8' and method 'onViewClicked'");
    target.btn8 = Utils.castView(view, R.id.btn8, "field 'btn8'", Button.class);
    view_btn8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn9, "field 'btn9' and method 'onViewClicked'");
    target.btn9 = Utils.castView(view, R.id.btn9, "field 'btn9'", Button.class);
    view_btn9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn50, "field 'btn50' and method 'onViewClicked'");
    target.btn50 = Utils.castView(view, R.id.btn50, "field 'btn50'", Button.class);
    view_btn50 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn100, "field 'btn100' and method 'onViewClicked'");
    target.btn100 = Utils.castView(view, R.id.btn100, "field 'btn100'", Button.class);
    view_btn100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn200, "field 'btn200' and method 'onViewClicked'");
    target.btn200 = Utils.castView(view, R.id.btn200, "field 'btn200'", Button.class);
    view_btn200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn500, "field 'btn500' and method 'onViewClicked'");
    target.btn500 = Utils.castView(view, R.id.btn500, "field 'btn500'", Button.class);
    view_btn500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layInput1, "field 'layInput1' and method 'onViewClicked'");
    target.layInput1 = Utils.castView(view, R.id.layInput1, "field 'layInput1'", LinearLayout.class);
    view_layInput1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layInput2, "field 'layInput2' and method 'onViewClicked'");
    target.layInput2 = Utils.castView(view, R.id.layInput2, "field 'layInput2'", LinearLayout.class);
    view_layInput2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.middleView = Utils.findRequiredViewAsType(source, R.id.middleView, "field 'middleView'", TrigonView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashierFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayCode = null;
    target.tvMemberCard = null;
    target.et = null;
    target.layInputNums = null;
    target.layAmtHint = null;
    target.tvAmtResult = null;
    target.tvEquation = null;
    target.btnAdd = null;
    target.btnClear = null;
    target.btnDelete = null;
    target.btnDot = null;
    target.btnPay = null;
    target.btn0 = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.btn5 = null;
    target.btn6 = null;
    target.btn7 = null;
    target.btn8 = null;
    target.btn9 = null;
    target.btn50 = null;
    target.btn100 = null;
    target.btn200 = null;
    target.btn500 = null;
    target.layInput1 = null;
    target.layInput2 = null;
    target.middleView = null;

    view_tvPayCode.setOnClickListener(null);
    view_tvPayCode = null;
    view_tvMemberCard.setOnClickListener(null);
    view_tvMemberCard = null;
    view_btnAdd.setOnClickListener(null);
    view_btnAdd = null;
    view_btnClear.setOnClickListener(null);
    view_btnClear = null;
    view_btnDelete.setOnClickListener(null);
    view_btnDelete = null;
    view_btnDot.setOnClickListener(null);
    view_btnDot = null;
    view_btnPay.setOnClickListener(null);
    view_btnPay = null;
    view_btn0.setOnClickListener(null);
    view_btn0 = null;
    view_btn1.setOnClickListener(null);
    view_btn1 = null;
    view_btn2.setOnClickListener(null);
    view_btn2 = null;
    view_btn3.setOnClickListener(null);
    view_btn3 = null;
    view_btn4.setOnClickListener(null);
    view_btn4 = null;
    view_btn5.setOnClickListener(null);
    view_btn5 = null;
    view_btn6.setOnClickListener(null);
    view_btn6 = null;
    view_btn7.setOnClickListener(null);
    view_btn7 = null;
    view_btn8.setOnClickListener(null);
    view_btn8 = null;
    view_btn9.setOnClickListener(null);
    view_btn9 = null;
    view_btn50.setOnClickListener(null);
    view_btn50 = null;
    view_btn100.setOnClickListener(null);
    view_btn100 = null;
    view_btn200.setOnClickListener(null);
    view_btn200 = null;
    view_btn500.setOnClickListener(null);
    view_btn500 = null;
    view_layInput1.setOnClickListener(null);
    view_layInput1 = null;
    view_layInput2.setOnClickListener(null);
    view_layInput2 = null;
  }
}
