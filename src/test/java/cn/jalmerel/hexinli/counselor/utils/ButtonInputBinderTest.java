/*
 * Checks under Robolectric that the login screen's button is enabled only while both the phone and
 * password fields hold text, and is disabled again when the phone field is cleared.
 */
package cn.jalmerel.hexinli.counselor.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.user.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class ButtonInputBinderTest {

    @Test
    public void loginButtonIsEnabledOnlyWhilePhoneAndPasswordAreTyped() {
        // setup() takes the activity through create, start and resume, so its layout exists before
        // findViewById runs.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = (EditText) activity.findViewById(R.id.et_phone);
        EditText password = (EditText) activity.findViewById(R.id.et_password);
        Button login = (Button) activity.findViewById(R.id.btn_login);

        // Both fields start empty.
        assertFalse(login.isEnabled());
        phone.setText("13800138000");
        assertFalse(login.isEnabled());
        password.setText("abc123");
        assertTrue(login.isEnabled());
        phone.setText("");
        assertFalse(login.isEnabled());
    }
}
