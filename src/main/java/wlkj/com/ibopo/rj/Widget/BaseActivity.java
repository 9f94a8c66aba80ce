package wlkj.com.ibopo.rj.Widget;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Base of the app's screens.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Bound by the ExamActivity and ExaminePracticeActivity bindings (R.id.text).
     */
    public TextView text;

    /**
     * Opens the given screen for a result: its callers read what it sets in onActivityResult.
     */
    protected void transfer(Class<?> cls) {
        startActivityForResult(new Intent(this, cls), 0);
    }

    /**
     * Opens the given screen with one String extra: value under key.
     */
    protected void transfer(Class<?> cls, String value, String key) {
        Intent intent = new Intent(this, cls);
        intent.putExtra(key, value);
        startActivity(intent);
    }
}
