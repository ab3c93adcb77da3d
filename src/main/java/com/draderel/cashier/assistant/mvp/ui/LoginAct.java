package com.draderel.cashier.assistant.mvp.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.draderel.cashier.assistant.R;
import com.draderel.cashier.assistant.mvp.base.RxBaseAct;
import com.draderel.cashier.assistant.mvp.ui.bean.UserInfo;
import com.draderel.cashier.assistant.mvp.ui.contract.LoginContract;
import com.draderel.cashier.assistant.mvp.ui.presenter.LoginPresenter;
import com.draderel.cashier.assistant.utils.Cache;
import com.draderel.cashier.assistant.utils.JsonParse;
import com.draderel.cashier.assistant.utils.Utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 登录
 */
public class LoginAct extends RxBaseAct<LoginPresenter> implements LoginContract.View {

    private EditText etBusinessAccount;
    private EditText etUserAccount;
    private EditText etPassword;
    private Button btnLogin;

    private String account;
    private String userAccount;
    private String password;//MD5 后的密码

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initInject() {
        getActComponent().injectAct(this);
    }

    @Override
    public void setDimension() {
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        etBusinessAccount = (EditText) findViewById(R.id.etBusinessAccount);
        etUserAccount = (EditText) findViewById(R.id.etUserAccount);
        etPassword = (EditText) findViewById(R.id.etPassword);
        btnLogin = (Button) findViewById(R.id.btnLogin);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAndLogin();
            }
        });
    }

    @Override
    protected void initGetData() {
        etBusinessAccount.setText(Cache.getString(this, "businessAccount"));
        etUserAccount.setText(Cache.getString(this, "userAccount"));
        //保存过密码则直接登录
        String savedPassword = Cache.getString(this, "password");
        if (!TextUtils.isEmpty(savedPassword)
                && !TextUtils.isEmpty(etBusinessAccount.getText())
                && !TextUtils.isEmpty(etUserAccount.getText())) {
            login(etBusinessAccount.getText().toString().trim(),
                    etUserAccount.getText().toString().trim(), savedPassword);
        }
    }

    private void checkAndLogin() {
        String account = etBusinessAccount.getText().toString().trim();
        String userAccount = etUserAccount.getText().toString().trim();
        String pwd = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            Toast.makeText(this, "请输入商户账号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(userAccount)) {
            Toast.makeText(this, "请输入用户账号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        login(account, userAccount, Utils.MD5(pwd));
    }

    private void login(String account, String userAccount, String md5Password) {
        this.account = account;
        this.userAccount = userAccount;
        this.password = md5Password;
        Map<String, String> map = new LinkedHashMap<>(3);
        map.put("account", account);
        map.put("useraccount", userAccount);
        map.put("password", md5Password);
        showDialoge("登录中...");
        mPresenter.login(JsonParse.toJsonString(map));
    }

    @Override
    public void afterOp(UserInfo userInfo) {
        dissMissDialoge();
        Cache.setString(this, "businessAccount", account);
        Cache.setString(this, "userAccount", userAccount);
        Cache.setString(this, "password", password);
        Cache.setString(this, "loginticket", userInfo.getLoginticket());
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void showError(String message) {
        dissMissDialoge();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
