package com.draderel.cashier.assistant.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jungly.gridpasswordview.GridPasswordView;
import com.draderel.cashier.assistant.R;

public class AuthCodeView extends LinearLayout {

    private GridPasswordView authcode_password;
    private ImageView ivClose;
    private TextView tvError;
    private Context context;
    private AuthCodeViewInterface authCodeViewInterface;
    public void setAuthCodeViewInterface(AuthCodeViewInterface authCodeViewInterface) {
        this.authCodeViewInterface = authCodeViewInterface;
    }
    public AuthCodeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.auth_code_view, this, true);
        authcode_password = (GridPasswordView) view.findViewById(R.id.authcode_password);
        ivClose = (ImageView) view.findViewById(R.id.ivClose);
        tvError = (TextView) view.findViewById(R.id.tvError);
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                authCodeViewInterface.textclose();
            }
        });
        authcode_password.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onChanged(String psw) {

            }

            @Override
            public void onMaxLength(String psw) {
                authCodeViewInterface.passwordInputFinish(psw);
            }
        });
    }
    public void setNotice(boolean showError){
        if(showError){
            tvError.setVisibility(VISIBLE);
        }else{
            tvError.setVisibility(GONE);
        }

    }
    public interface AuthCodeViewInterface{
        void passwordInputFinish(String psw);
        void textclose();
    }
}
