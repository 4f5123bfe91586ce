/*
 * Provides a simple login form. A click sends the trimmed user name and password to
 * _LoginViewModel. Its uid LiveData shows a toast and, on success, the returned id. Its commands
 * stream runs each action with a handler that logs when loading starts and ends.
 */
package com.zalmerix.exhibition.view.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.viewmodel._LoginViewModel;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.userName)
    EditText userName;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.login)
    Button login;
    private _LoginViewModel loginViewModel;

    @BindView(R.id.uid)
    TextView uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before observeViewModel, because the uid observer writes to the bound
        // TextView.
        ButterKnife.bind(this);
        observeViewModel();
    }

    private void observeViewModel() {
        loginViewModel = new ViewModelProvider(this).get(_LoginViewModel.class);
        loginViewModel.uid.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // "error" is the failure marker. Any other value counts as a user id. A null value
                // would throw here.
                if (s.equals("error")) {
                    Toast.makeText(AppContextUtil.appContex, "error", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(AppContextUtil.appContex, "success", Toast.LENGTH_SHORT).show();
                    uid.setText(s);
                }

            }
        });
        // Each emitted command calls back into this handler, which only writes log lines.
        loginViewModel.commands.observe(this, action -> action.exec(new _LoginViewModel.ProjectListVmHandler() {
            @Override
            public void onLoadingStart() {
                Log.d("debug,", "start");

            }

            @Override
            public void onLoadingEnd() {
                Log.d("debug,", "end");
            }
        }));
    }

    @OnClick(R.id.login)
    public void onViewClicked() {
        // Surrounding whitespace is trimmed. Empty values are still passed on to the view model.
        String user = userName.getText().toString().trim();
        String pass = password.getText().toString().trim();
        loginViewModel.login(user, pass);
    }
}
