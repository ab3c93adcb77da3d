/*
 * Runs a cashier screen with two input areas. The upper area is a keypad calculator whose equation
 * lives in showStr and tvEquation, with the evaluated amount in tvAmtResult. The lower area, et,
 * holds a scanned or typed pay code or member card number; isTop decides which area keypad input
 * edits, and isLeft decides between pay-code and member-card mode. In pay-code mode a valid code
 * and positive amount open PaymentAct; in member-card mode the presenter reads the card,
 * getCardInfo picks a path, passwordInputFinish sends the payment, and afterPay resets the screen.
 * EventBus delivers scans, clears and update URLs between initInject and onDestroy.
 */
package com.draderel.cashier.assistant.mvp.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draderel.cashier.assistant.R;
import com.draderel.cashier.assistant.View.AuthCodeView;
import com.draderel.cashier.assistant.View.TrigonView;
import com.draderel.cashier.assistant.mvp.base.RxBaseFragment;
import com.draderel.cashier.assistant.mvp.ui.bean.CardInfo;
import com.draderel.cashier.assistant.mvp.ui.bean.MemberPayResult;
import com.draderel.cashier.assistant.mvp.ui.bean.Paramters;
import com.draderel.cashier.assistant.mvp.ui.contract.CashierContract;
import com.draderel.cashier.assistant.mvp.ui.presenter.CashierPresenter;
import com.draderel.cashier.assistant.utils.ArithHelper;
import com.draderel.cashier.assistant.utils.CalculatorUtils;
import com.draderel.cashier.assistant.utils.EventBean;
import com.draderel.cashier.assistant.utils.JsonParse;
import com.draderel.cashier.assistant.utils.StringUtils;
import com.draderel.cashier.assistant.utils.Utils;
import com.draderel.cashier.assistant.utils.tts.TTSUtil;

import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收款
 *
 */
public class CashierFragment extends RxBaseFragment<CashierPresenter> implements CashierContract.View, AuthCodeView.AuthCodeViewInterface {
    /**
     * Static, so one value is shared by every instance of this class; selectArea writes it and
     * caculator reads it to route keys to the equation (true) or to et (false).
     */
    private static boolean isTop = true;//表示输入上方还是下方  true-上方 false-下方   上方默认

    @BindView(R.id.tvPayCode)
    TextView tvPayCode;
    @BindView(R.id.tvMemberCard)
    TextView tvMemberCard;

    /**
     * Picks the path btnPay takes (codeModel or membercardModel) and whether a scanned code in
     * event type 5 is checked and paid or only shown.
     */
    private boolean isLeft = true;//是否点击选择收款码方式输入 true----收款码  false----会员卡输入方式
    @BindView(R.id.et)
    TextView et;
    /**
     * Stays 0 until getParams receives parameters; getCardInfo compares the amount with it to
     * decide whether the password popup is needed.
     */
    private int maxValueForNoSecret = 0;//免密最大金额

    //计算区域
    //下面为初始化内容
    private StringBuilder showStr = new StringBuilder();
    /**
     * Shown in tvAmtResult when show() resets an overflowing result.
     */
    private String CALCULATOR_ZERO = "0.00";

    @BindView(R.id.layInputNums)
    LinearLayout layInputNums;//数字键区域
    @BindView(R.id.layAmtHint)
    LinearLayout layAmtHint;//输入提示区域
    @BindView(R.id.tvAmtResult)
    TextView tvAmtResult;//计算结果
    @BindView(R.id.tvEquation)
    TextView tvEquation;

    @BindView(R.id.btnAdd)
    Button btnAdd;
    @BindView(R.id.btnClear)
    Button btnClear;
    @BindView(R.id.btnDelete)
    ImageButton btnDelete;
    @BindView(R.id.btnDot)
    Button btnDot;
    @BindView(R.id.btnPay)
    Button btnPay;

    @BindView(R.id.btn0)
    Button btn0;
    @BindView(R.id.btn1)
    Button btn1;
    @BindView(R.id.btn2)
    Button btn2;
    @BindView(R.id.btn3)
    Button btn3;
    @BindView(R.id.btn4)
    Button btn4;
    @BindView(R.id.btn5)
    Button btn5;
    @BindView(R.id.btn6)
    Button btn6;
    @BindView(R.id.btn7)
    Button btn7;
    @BindView(R.id.btn8)
    Button btn8;
    @BindView(R.id.btn9)
    Button btn9;

    /**
     * caculator skips evaluation when the appended text equals one of these; point() scans back to
     * the nearest one to find the current operand.
     */
    public String[] symbol = {"+", "-", "\u00D7", "\u00F7"};   // + - × ÷

    @BindView(R.id.btn50)
    Button btn50;
    @BindView(R.id.btn100)
    Button btn100;
    @BindView(R.id.btn200)
    Button btn200;
    @BindView(R.id.btn500)
    Button btn500;
    @BindView(R.id.layInput1)
    LinearLayout layInput1;
    @BindView(R.id.layInput2)
    LinearLayout layInput2;

    /**
     * Recreated on every initAuthCodeView call; textclose dismisses whichever instance is current.
     */
    private PopupWindow popAuthCode;
    private AuthCodeView authCodeView;
    //页面中间需要变换颜色图片区域
    @BindView(R.id.middleView)
    TrigonView middleView;

    @Override
    protected void initInject() {
        // Injection supplies presenter before any call uses it; EventBus rejects registering the
        // same subscriber twice, so the check keeps a repeated call from failing.
        getFragmentComponent().inject(this);
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cashier;
    }


    @Override
    protected void getData() {
        // The reply arrives asynchronously in getParams; the lines after it reset the screen to
        // pay-code mode with the amount area selected.
        presenter.GetPrintAssistanDefaultParams();

        isLeft = true;
        changeInputMethod();
        selectArea(true);
    }

    @Override
    public void getParams(Paramters paramters) {
        // A null reply keeps the previous limit, which is 0 if none has arrived.
        if (paramters != null)
            maxValueForNoSecret = paramters.getMaxValueForNoSecret();
    }

    @Override
    public void afterPay(MemberPayResult memberPayResult) {
        showMsg(memberPayResult.getFailReason());
        // btnPay moved the selection to the lower area, and caculator only clears the equation
        // while isTop is true, so the selection must move back first or "clear" would empty et
        // instead.
        selectArea(true);
        caculator("clear");//每次成功后，只执行清除操作，其它初始化工作放在响应EventBus中的清除当前页面中其它内容

        textclose();//密码验证界面关闭
        // Speaks the paid total from the result, not the amount typed on this screen.
        TTSUtil.onlineTTS(getActivity(), "成功收款" + memberPayResult.getTotalPaid() + "元");//成功收款
    }


    @Override
    public void getCardInfo(CardInfo cardInfo) {
        // The amount comes from the evaluated result, not from the raw equation in showStr.
        String msg = tvAmtResult.getText().toString();

        // Counts characters after the first dot; with no dot indexOf gives -1, so the whole string
        // counts. "12.346" becomes "12.35", "500" becomes "500.00", "12.5" is kept.
        if (msg.substring(msg.indexOf(".") + 1).length() > 2) {//抹零
            msg = String.format(Locale.US, "%.2f", Double.parseDouble(msg));
        }

        //判断卡余额与收款金额大小
        if (ArithHelper.strcompareTo(msg, cardInfo.getAvailableValue() + "")) {
            //跳转到 有密码的支付方式
            Intent intent = new Intent(getActivity(), PaymentAct.class);
            // Reached when ArithHelper.strcompareTo holds for the amount and the card's available
            // value; only the "tag" extra is sent, with no amount or card number.
            intent.putExtra("tag", "value");
            // Needed when starting an activity from a context outside an existing task; codeModel
            // adds it too, while the scan path in consumeEventBus does not.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            //判断免密最大值与收款金额大小
            if (ArithHelper.strcompareTo(msg, maxValueForNoSecret + "")) {
                // The password popup; its AuthCodeView later calls passwordInputFinish with the
                // entered password.
                initAuthCodeView();
            } else {
                // When the comparison with maxValueForNoSecret does not hold, the payment goes out
                // at once with an empty password.
                passwordInputFinish("");
            }
        }
    }

    /**
     * Handlers touch views, so delivery is forced onto the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void consumeEventBus(EventBean messEvent) {
        // Type 5 carries a scanned code, 10 clears the code field, 6 resets the page, 7 carries an
        // update URL; other types are ignored.
        switch (messEvent.getType()) {
            case 5://扫码
                String sweepCode = messEvent.getData().toString();
                if (!TextUtils.isEmpty(sweepCode)) {
                    // The scan is shown in et in both modes, but only pay-code mode validates it
                    // and opens PaymentAct, with the same amount checks and two-decimal trimming
                    // as codeModel.
                    et.setText(sweepCode);
                    if (isLeft) {//收款码
                        if (Utils.isPayCode(sweepCode)) {
                            String msg = tvAmtResult.getText().toString();
                            // parseDouble runs only on text StringUtils.isNumeric accepts; zero or
                            // negative amounts get a toast instead of a payment.
                            if (StringUtils.isNumeric(msg)) {
                                if (Double.parseDouble(msg) > 0) {
                                    if (msg.substring(msg.indexOf(".") + 1).length() > 2) {//抹零
                                        msg = String.format(Locale.US, "%.2f", Double.parseDouble(msg));
                                    }
                                    Intent intent = new Intent(getActivity(), PaymentAct.class);
                                    intent.putExtra("DynamicId", sweepCode);
                                    intent.putExtra("totalCash", msg);
                                    startActivity(intent);
                                } else {
                                    ShowToast("金额为0或有误");
                                }
                            } else {
                                ShowToast("金额输入有误");
                            }
                        } else {
                            ShowToast("非法付款码");
                        }
                    }
                }

                break;
            // Only the code field is emptied; the equation and amount stay.
            case 10:
                et.setText("");//清除输入的数据
                break;
            case 6://在切换界面时，主动变更一下本页面中选中状态

                // Selecting the upper area first makes the following "clear" empty the equation
                // rather than et; et is then emptied directly.
                selectArea(true);

                //清除之前内容
                caculator("clear");
                et.setText("");
                break;
            case 7://更新检测版本
                // The cast requires the host activity to be MainActivity, or a ClassCastException
                // follows.
                String url = messEvent.getData().toString();
                ((MainActivity) getActivity()).updateApp(url);
                break;
            default:
                break;
        }
    }


    /**
     * 切换输入选择
     */
    private void changeInputMethod() {
        // Each tab's text and background colours come from isLeft, so the selected tab is always
        // white on selected_input and the other black on unselect_input.
        tvPayCode.setTextColor(getResources().getColor(isLeft ? R.color.white : R.color.btg_global_black));
        tvPayCode.setBackgroundColor(getResources().getColor(isLeft ? R.color.selected_input : R.color.unselect_input));

        tvMemberCard.setTextColor(getResources().getColor(!isLeft ? R.color.white : R.color.btg_global_black));
        tvMemberCard.setBackgroundColor(getResources().getColor(!isLeft ? R.color.selected_input : R.color.unselect_input));

        // Passes the same mode flag to the custom middle view so its look follows the chosen tab.
        middleView.changeStatus(isLeft);

        // The selected tab shows the payment_code drawable and the other tab membership_card, so
        // the icons swap with isLeft rather than staying tied to each tab.
        tvPayCode.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(isLeft ? R.drawable.payment_code : R.drawable.membership_card), null, null);
        tvMemberCard.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(!isLeft ? R.drawable.payment_code : R.drawable.membership_card), null, null);

        // Only the hint changes; text already in et stays when the mode switches.
        et.setHint(isLeft ? "请输入付款码" : "请输入会员卡");
    }


    /**
     * 选择输入区域
     *
     * @param selected true-上方金额输入 false-下方付款码/会员卡输入
     */
    private void selectArea(boolean selected) {
        // Only the flag and the two backgrounds change; neither area's content is cleared.
        isTop = selected;
        if (isTop) {
            layInput1.setBackground(getResources().getDrawable(R.drawable.input_radius_selected));
            layInput2.setBackground(getResources().getDrawable(R.drawable.input_radius));
        } else {
            layInput1.setBackground(getResources().getDrawable(R.drawable.input_radius));
            layInput2.setBackground(getResources().getDrawable(R.drawable.input_radius_selected));
        }
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.tvPayCode, R.id.tvMemberCard, R.id.btnPay,
            R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6,
            R.id.btn7, R.id.btn8, R.id.btn9, R.id.btnDot, R.id.btnClear, R.id.btnDelete,
            R.id.btnAdd, R.id.btn50, R.id.btn100, R.id.btn200, R.id.btn500,
            R.id.layInput1, R.id.layInput2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvPayCode:
                isLeft = true;
                changeInputMethod();
                break;
            case R.id.tvMemberCard:
                isLeft = false;
                changeInputMethod();
                break;
            case R.id.btnPay://下一步
                // The lower area is selected before validation, so keypad digits go to et
                // afterwards until the upper area is chosen again.
                selectArea(false);
                if (isLeft) {
                    codeModel();
                } else {
                    membercardModel();
                }
                break;
            case R.id.btn1:
                caculator("1");
                break;
            case R.id.btn2:
                caculator("2");
                break;
            case R.id.btn3:
                caculator("3");
                break;
            case R.id.btn4:
                caculator("4");
                break;
            case R.id.btn5:
                caculator("5");
                break;
            case R.id.btn6:
                caculator("6");
                break;
            case R.id.btn7:
                caculator("7");
                break;
            case R.id.btn8:
                caculator("8");
                break;
            case R.id.btn9:
                caculator("9");
                break;
            case R.id.btnClear:
                caculator("clear");
                break;
            case R.id.btnDelete:
                // Delete is ignored while the equation is empty or exactly "0".
                if (checkZeroPosition(showStr.toString())) {
                    return;
                }
                caculator("delete");
                break;
            case R.id.btnDot:
                point();
                break;
            case R.id.btn0:
                caculator("0");
                break;
            case R.id.btnAdd:
                // Blocks "+" on an empty or "0" equation and after a trailing dot or operator, so
                // strings like "5++" or "5.+" never form.
                if (checkZeroPosition(showStr.toString())) {
                    return;
                }
                if (checkResultEndChar(showStr.toString())) {
                    return;
                }
                caculator("+");
                break;
            case R.id.btn50:
                // Each quick-amount key selects the upper area, clears it and appends the whole
                // amount, so "100" replaces any equation and is evaluated straight away.
                selectArea(true);
                caculator("clear");
                caculator("50");
                break;
            case R.id.btn100:
                selectArea(true);
                caculator("clear");
                caculator("100");
                break;
            case R.id.btn200:
                selectArea(true);
                caculator("clear");
                caculator("200");
                break;
            case R.id.btn500:
                selectArea(true);
                caculator("clear");
                caculator("500");
                break;
            case R.id.layInput1:
                selectArea(true);
                break;
            case R.id.layInput2:
                selectArea(false);
                break;
        }
    }


    /**
     * 付款码方式
     */
    private void codeModel() {
        // The code is read from et, filled by typing or by a type-5 scan.
        final String sweepCode = et.getText().toString();
        if (TextUtils.isEmpty(sweepCode)) {
            ShowToast("请扫码或手动输入付款码");
            return;
        }

        if (Utils.isPayCode(sweepCode)) {
            String msg = tvAmtResult.getText().toString();
            if (StringUtils.isNumeric(msg)) {
                if (Double.parseDouble(msg) > 0) {
                    // Same trimming as elsewhere: "8.999" becomes "9.00" before being sent as
                    // totalCash.
                    if (msg.substring(msg.indexOf(".") + 1).length() > 2) {//抹零
                        msg = String.format(Locale.US, "%.2f", Double.parseDouble(msg));
                    }
                    Intent intent = new Intent(getActivity(), PaymentAct.class);
                    intent.putExtra("DynamicId", sweepCode);
                    intent.putExtra("totalCash", msg);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    ShowToast("金额为0或有误");
                }
            } else {
                ShowToast("金额输入有误");
            }
        } else {
            ShowToast("输入的付款码不正确");
        }
    }

    /**
     * 会员卡方式
     */
    private void membercardModel() {
        // Only checks the inputs and hands the card number to the presenter; the flow continues in
        // getCardInfo when the card data arrives.
        String msg = tvAmtResult.getText().toString();
        String membercardNumber = et.getText().toString();

        if (TextUtils.isEmpty(membercardNumber)) {
            ShowToast("会员卡号为空");
            return;
        }

        if (StringUtils.isNumeric(msg)) {
            if (Double.parseDouble(msg) > 0) {

                presenter.ReadMemberCard(membercardNumber);
            } else {
                ShowToast("金额为0或有误");
            }
        } else {
            ShowToast("金额输入有误");
        }

    }

    /**
     * 密码验证
     */
    private void initAuthCodeView() {
        // The keyboard is closed for et before the popup opens and reopened after it shows, for
        // the password input.
        Utils.closeSoftInput(getActivity(), et);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_auth_code, null);
        authCodeView = (AuthCodeView) contentView.findViewById(R.id.pop_authcodeview);
        // Routes the popup's callbacks to passwordInputFinish and textclose in this fragment.
        authCodeView.setAuthCodeViewInterface(this);
        // The last argument makes the popup focusable so it can take keyboard input; full-screen
        // size covers the cashier screen.
        popAuthCode = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popAuthCode.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // With INPUT_METHOD_NEEDED and ADJUST_RESIZE the popup asks for the keyboard and resizes
        // to fit it instead of being covered.
        popAuthCode.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popAuthCode.showAtLocation(et, Gravity.CENTER, 0, 0);
        Utils.showSoftInputFromWindow(getActivity());
    }

    @Override
    public void textclose() {
        // Safe to call before any popup exists, as afterPay does after every payment.
        if (null != popAuthCode && popAuthCode.isShowing()) {
            popAuthCode.dismiss();
        }
    }

    @Override
    public void passwordInputFinish(String pwd) {
        // The amount and card number are re-read now, so edits made after the card was read go
        // into the request.
        String msg = tvAmtResult.getText().toString();
        if (StringUtils.isNumeric(msg)) {
            if (Double.parseDouble(msg) > 0) {

                if (msg.substring(msg.indexOf(".") + 1).length() > 2) {//抹零
                    msg = String.format(Locale.US, "%.2f", Double.parseDouble(msg));
                }

                // Three entries become the JSON body for MemberCardPay; password is "" on the
                // no-password path from getCardInfo.
                HashMap<String, String> requestMap = new HashMap<String, String>(3);
                requestMap.put("money", msg);
                requestMap.put("memberCardId", et.getText().toString());
                requestMap.put("password", pwd);

                presenter.MemberCardPay(JsonParse.toJsonString(requestMap));
            } else {
                ShowToast("金额为0或有误");
            }
        } else {
            ShowToast("金额输入有误");
        }
    }


    /**
     * Adds a dot only if the operand after the last operator has none.
     */
    private void point() {
        String equation = tvEquation.getText().toString();
        int length = equation.length();

        // No dot on an empty equation or right after an operator.
        if (length == 0 || equation.endsWith("+") | equation.endsWith("-") | equation.endsWith("x") | equation.endsWith("÷")) {
            return;
        }

        boolean isContains = false;  //判断字符中是否含有"."的标志---已经有小数点，不能再加了
        // Walks characters from the end: a dot sets isContains, an operator ends the scan. "1.5+2"
        // reaches "+" with no dot seen and gets "1.5+2."; "1.5" has no operator, sees its dot, and
        // gets none.
        while (length > 0) {                       // 对字符串中每个字符进行判断
            for (int i = 0; i < symbol.length; i++) {
                String charc = equation.substring(length - 1, length);
                Log.d("calc  \t", " charc = " + charc + " symbol = " + symbol[i]);
                if (charc.equals(".")) {// 判断目前已读字符中是否有"."
                    isContains = true;
                }
                if (charc.equals(symbol[i])) {
                    Log.d("calc  \t", "iscontains" + isContains);
                    if (!isContains) {
                        caculator(".");
                    }
                    return;
                }
            }
            length--;
        }
        if (!isContains) {
            caculator(".");
        }


    }


    /**
     * Upper area: edit showStr and re-evaluate. Lower area: digits, clear and delete edit et
     * instead.
     */
    private void caculator(String msg) {
        if (isTop) {
            if (msg.equals("clear")) {
                clearStringBuffer(showStr);
                showStr.append("");
                tvEquation.setText(showStr);
            } else if (msg.equals("delete")) {//判断输入的最后一个字符
                if (showStr.length() <= 0) {
                    return;
                }
                // Drops the last character; if the rest ends in a dot or operator it is evaluated
                // without it, so "12+3" becomes "12+" and shows 12.
                String dropLastStr = showStr.substring(0, showStr.length() - 1);
                clearStringBuffer(showStr);
                showStr.append(dropLastStr);
                tvEquation.setText(showStr);
                if (checkResultEndChar(showStr.toString())) {
                    caculatorResult(showStr.substring(0, showStr.length() - 1));//转换之后的结果
                    return;
                }
            } else {
                // Appended text is shown at once, but a dot or operator skips evaluation, so
                // tvAmtResult keeps the last complete value.
                showStr.append(msg);
                tvEquation.setText(showStr);
                if (msg.equals(".")) {//输入小数点时不计算
                    return;
                }
                for (int i = 0; i < symbol.length; i++) {
                    if (symbol[i].equals(msg)) {
                        //输入运算符时不计算
                        return;
                    }
                }
            }
            if (!showStr.equals("")) {
                caculatorResult(showStr.toString());
            }
        } else {

            // The substring test accepts each single digit; "clear", "delete", "." and "+" fail it
            // and are handled below or ignored.
            if ("1234567890".contains(msg)) {
                et.setText(et.getText() + msg);
            }
            if (msg.equals("clear")) {
                et.setText("");
            }
            if (msg.equals("delete")) {
                String temp = et.getText().toString();
                // Drops one character, and one left or none empties the field.
                if (temp.length() > 1) {
                    et.setText(temp.substring(0, temp.length() - 1));
                } else {
                    et.setText("");
                }
            }
            return;
        }
    }


    public void caculatorResult(String msg) {

        // Turns the display symbols into ASCII operators before CalculatorUtils evaluates the
        // string.
        msg = msg.replaceAll("÷", "/");
        msg = msg.replaceAll("×", "*");
        String result = CalculatorUtils.getCalculator().calculate(msg);

        // The evaluated result goes through Utils.deductZeroAndPoint before display and range
        // checks.
        show(Utils.deductZeroAndPoint(result));

    }


    private void show(String msg) {

        String text = msg;

        // Strips one leading zero from results like "07", giving "7", and rewrites showStr to
        // match; "0.5" is kept. tvEquation is not refreshed here.
        if(text.length()>1&&text.startsWith("0")&&!text.startsWith("0.")){
            clearStringBuffer(showStr);
            showStr.append(text.substring(1));
            text = text.substring(1);
        }

        // Exponent notation resets the result to 0.00 and empties the equation.
        if (text.contains("e")||text.contains("E")) {
            clearStringBuffer(showStr);
            showStr.append("");
            text = CALCULATOR_ZERO;
            tvEquation.setText("");
            ShowToast("数值太大，结果溢出");
        }
        if (StringUtils.isNumeric(text)) {//全为数字的，要判断是否长度大于9
            // A result StringUtils.isNumeric accepts with over 9 characters is reset, leaving "0"
            // in showStr.
            if (text.length() > 9) {
                text = CALCULATOR_ZERO;
                clearStringBuffer(showStr);
                showStr.append("0");
                tvEquation.setText("");
                ShowToast("数值太大，计算错误");
            }
        }

        String[] result = text.split("\\.");
        // An integer part of 9 or more digits, such as "123456789", triggers caculator("delete"),
        // which removes the last key and re-evaluates to "12345678" through this method again.
        if (result[0].length() >= 9) {
            ShowToast("金额不能超过1亿");
            caculator("delete");
        } else {
            // More than two decimals, such as "1.234", also deletes the last key, giving "1.23";
            // neither rejecting branch writes tvAmtResult, the re-evaluation does.
            if (result.length > 1 && result[1].length() > 2) {
                ShowToast("只能输入小数点后两位");
                caculator("delete");
            } else {
                tvAmtResult.setText(text);
            }
        }

    }

    /**
     * True when the text ends in a dot or any of the four operator symbols.
     */
    private boolean checkResultEndChar(String result) {
        if (result.endsWith(".") || result.endsWith("+") || result.endsWith("-") || result.endsWith("×") || result.endsWith("÷")) {
            return true;
        }
        return false;
    }

    /**
     * Empties the builder in place, so showStr keeps the same object.
     */
    private void clearStringBuffer(StringBuilder sb) {
        sb.delete(0, sb.length());
    }


    /**
     * Treats both an empty equation and a lone "0" as nothing to act on.
     */
    private boolean checkZeroPosition(String str) {//判断是否为空或为0
        if (str.length() == 0 || "0".equals(str)) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public void onDestroy() {
        // Unregistered so EventBus stops delivering events to this destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
