/*
 * Phone login: asks the server to send an SMS code to the phone, then logs in with the phone and
 * that code, stores the session and closes. An empty phone or code is refused with a toast.
 */
package com.rallalio.origami.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.rallalio.mylibrary.net.observer.MyObserver;
import com.rallalio.mylibrary.util.ToastUtils;
import com.rallalio.origami.R;
import com.rallalio.origami.bean.PhoneLoginResponse;
import com.rallalio.origami.net.HttpEngine;
import com.rallalio.origami.util.AppUtils;

import java.util.List;

public class LoginActivity extends AppCompatActivity {
    /**
     * Both fields are read again on each tap, so every request sends the current text.
     */
    private EditText etPhone;
    private EditText etCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ((TextView) findViewById(R.id.tvTitle)).setText("手机号登录");
        findViewById(R.id.imgBack).setOnClickListener(v -> finish());
        etPhone = findViewById(R.id.etPhone);
        etCode = findViewById(R.id.etCode);
        findViewById(R.id.tvGetCode).setOnClickListener(v -> getCode());
        findViewById(R.id.tvLogin).setOnClickListener(v -> login());
    }

    private void getCode() {
        // trim makes a phone of only spaces count as empty and be refused.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号");
            return;
        }
        // The data of the code request is not used; only success or failure matters. MyObserver
        // drops the request and reports through onFail when there is no network.
        HttpEngine.getCode(phone, new MyObserver<List<Object>>(this) {
            @Override
            public void onSuccess(List<Object> data) {
                ToastUtils.show("验证码已发送");
            }

            @Override
            public void onFail(String msg) {
                // msg is the server's message, the network error text or MyObserver's no-network
                // text.
                ToastUtils.show(msg);
            }
        });
    }

    private void login() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            // The phone is checked first, so with both fields empty the toast asks for the phone.
            ToastUtils.show(TextUtils.isEmpty(phone) ? "请输入手机号" : "请输入验证码");
            return;
        }
        HttpEngine.phoneLogin(phone, code, new MyObserver<PhoneLoginResponse>(this) {
            @Override
            public void onSuccess(PhoneLoginResponse phoneLoginResponse) {
                // The session is stored before the screen closes; a failed login leaves it open
                // with the message shown.
                AppUtils.saveLogin(LoginActivity.this, phoneLoginResponse);
                finish();
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.show(msg);
            }
        });
    }
}
