// Stand-in for FirebaseUI Auth's sign-in screen: one button per provider; a tap signs in a new
// (not anonymous) user and returns RESULT_OK. Backing out returns RESULT_CANCELED with no data.
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;

public class KickoffActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("Sign in");
        layout.addView(title);
        ArrayList<String> providers = getIntent().getStringArrayListExtra(AuthUI.EXTRA_PROVIDERS);
        for (String provider : providers) {
            Button button = new Button(this);
            button.setText("Sign in with " + provider);
            button.setOnClickListener(view -> signIn());
            layout.addView(button);
        }
        setContentView(layout);
    }

    private void signIn() {
        FirebaseAuth.getInstance().signInWithNewUser();
        setResult(RESULT_OK, new Intent().putExtra(IdpResponse.EXTRA_ERROR_CODE, 0));
        finish();
    }
}
