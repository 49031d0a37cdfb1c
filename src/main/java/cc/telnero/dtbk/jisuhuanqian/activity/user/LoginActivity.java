/*
 * The login button posts both fields as typed, with no local checks. The reply is handled on the
 * main thread. A null reply and a nonzero code both end in a toast and keep the screen open.
 */
package cc.telnero.dtbk.jisuhuanqian.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;
import android.widget.Toast;

import org.json.JSONObject;

import cc.telnero.dtbk.R;
import cc.telnero.dtbk.common.utils.HttpUtils;
import cc.telnero.dtbk.jisuhuanqian.activity.home.MineFragment;
import cc.telnero.dtbk.jisuhuanqian.config.UserManager;

/**
 * Logs in with a phone number and a password. On success it saves the login, tells MineFragment
 * and closes.
 */
public class LoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        EditText phone = findViewById(R.id.et_phone);
        EditText password = findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(v -> login(phone.getText().toString(), password.getText().toString()));
    }

    private void login(String phone, String password) {
        HttpUtils.post("login", json -> {
            if (json != null && json.optInt("code") == 0) {
                JSONObject data = json.optJSONObject("data");
                // Saved before broadcasting, so a receiver that checks UserManager already sees
                // the token; apply updates the in-memory prefs at once.
                UserManager.getInstance().saveLogin(data.optString("uid"), data.optString("token"));
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(MineFragment.ACTION_LOGIN_SUCCEED));
                finish();
            } else {
                // A null reply shows 网络连接失败; otherwise it shows the server's msg, such as 手机号或密码错误
                // for a wrong password.
                Toast.makeText(this, json == null ? "网络连接失败" : json.optString("msg"), Toast.LENGTH_SHORT).show();
            }
        }, "phone", phone, "password", password);
    }
}
